package xml;

import java.util.Enumeration;
import java.util.Vector;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

/**
 * Generic XML fragment.
 */
public abstract class XmlFragment {

	/**
	 * Created lazily by getXPath and shared by all fragments.
	 */
	protected static XPath xpath = null;

	/**
	 * Shared nesting depth that drives indentation; -1 means outside any tag. Being static, one
	 * counter serves every fragment being written.
	 */
	protected static int level = -1;

	private static String indentation = "   ";
	
	private boolean hidden = false;
 	
	/**
	 * Returns the XML of the fragment; hidden fragments return an empty buffer.
	 */
	public abstract StringBuffer getXml();
		
	/**
	 * Hide/show the fragment while getting its content in getXml() method.
	 * @param hidden - true if hidden, false if not.
	 */
	public void hide(boolean hidden) {
		this.hidden = hidden;		
	}
	
	/**
	 * Get the hidden status of the fragment.
	 * @return false of true.
	 */
	public boolean hidden() {
		return hidden;		
	}
	
	/**
	 * Get the current indentation string according to its level.
	 * @return Indentation string.
	 */
	public static String getLevelIndentation(){
		String levelIndentation = "\n";
		
		// Example: level 2 gives a newline followed by six spaces; level 0 or -1 gives the newline
		// alone.
		for (int i = 0; i < level; i++) {
			levelIndentation += indentation;
		}
		return levelIndentation;
	}
	
	
	/**
	 * Get the unique instance of the XPath scope.
	 * @return Unique instance of XPath.
	 */
	public static XPath getXPath(){
		if (xpath == null)
			xpath = XPathFactory.newInstance().newXPath();
		return xpath;
	}

	/**
	 * Compose the XML string of a list of fragments.
	 * @param fragments - Vector of fragments.
	 * @return StringBuffer containing all the fragments XML.
	 */
	protected static StringBuffer composeXml(Vector<XmlFragment> fragments) {

		StringBuffer buffer = new StringBuffer();
		Enumeration<XmlFragment> elements = null;		
		// A null vector yields an empty buffer.
		if (fragments != null){
			elements = fragments.elements();		
			while(elements.hasMoreElements())
				buffer.append(elements.nextElement().getXml());
		}
		return buffer;
	}
	
	/**
	 * Compose the XML string of a list of fragments.
	 * @param fragments - Vector of fragments.
	 * @return StringBuffer containing all the fragments XML.
	 */
	protected static StringBuffer composeXml(XmlFragment ... fragments) {

		StringBuffer buffer = new StringBuffer();
		for (XmlFragment fragment : fragments) {
			// Null fragments are skipped, so a removed child produces no tag.
			if (fragment != null) {
				buffer.append(fragment.getXml());
			}
		}
		return buffer;
	}
	
	/**
	 * Convert a XML string to a text string containing certain characters.
	 * @param xml - XML string.
	 * @return  - Text string.
	 */
	protected static String toText(String xml) {
		
		if (xml == null)
			return "";
		
		// "&amp;" is replaced last so that "&amp;lt;" becomes "&lt;" and not "<".
		return xml
				.replaceAll("&gt;", ">")
				.replaceAll("&lt;", "<")
				.replaceAll("&apos;", "'")
				.replaceAll("&quot;", "\"")
				.replaceAll("&amp;", "&"); // do it at the end !
	}
	
	/**
	 * Convert a text string to a XML string accepting certain characters.
	 * @param text - Text string.
	 * @return  - XML string.
	 */
	public static String toXml(String text) {
		
		if (text == null)
			return "";
		
		// "&" is replaced first so the ampersands added by later steps are not escaped again;
		// "a<b" becomes "a&lt;b".
		return text
				.replaceAll("&", "&amp;") // do it at the beginning !
				.replaceAll(">", "&gt;")
				.replaceAll("<", "&lt;")
				.replaceAll("'", "&apos;")
				.replaceAll("\"", "&quot;");
	}
	
	/**
	 * Create a XML tag string: like <name/>
	 * @param name - Name of the tag
	 * @return XML tag string: like <name/>.
	 */
	protected static String tag(String name) {
		return tag(name, null);
	}

	/**
	 * Create a XML tag string inlined: like <name>text</name>
	 * @param name - Name of the tag
	 * @return XML tag string: like <name>text</name>.
	 */
	public String taginline(String name, String text) {
		return taginline(name, null, text);
	}
	
	/**
	 * Create a XML tag string inlined: like <name>text</name>
	 * @param name - Name of the tag
	 * @param attrs - String containing the fragments attributes/values.
	 * @return Tag string: like <name a1="v1" a2="v2">text</name>.
	 */
	public String taginline(String name, String attrs, String text) {
		String tag = "";
		// Raised only inside an open tag, so a top-level inline tag stays at -1 while a nested one
		// sits one step deeper than its parent.
		if (level >= 0)
			level++;

		// When both attributes and text are empty, the tag is written self-closed.
		if ((attrs != null && !attrs.isEmpty()) || (text != null && !text.isEmpty())) {//specific char sequence
			if (attrs != null && !attrs.isEmpty()) {
				tag = getLevelIndentation() + "<"	+ name + " " + attrs + ">"; // format
			}
			else {
				tag = getLevelIndentation() + "<"	+ name + ">"; // format				
			}
			// Text follows the open tag on the same line, with no indentation inside it.
			tag += text; 
			tag += "</"	+ name +  ">"; // close tag
		} else {
			tag = getLevelIndentation() + "<" + name  + " />"; // format
		}

		// Paired with the raise above, so level returns to its entry value.
		if (level >= 1)
			level--;
		return tag;
	}
	
	/**
	 * Create a XML string fragment, indented according the level (useful for text/xml nodes of a XML tree node).
	 * @param content - Content fragment string.
	 * @return Indented content string.
	 */
	protected static String xml(String content) {

		String xml = content;
		level++;
		// Example: at level 0, "a\nb" becomes a newline, three spaces, "a", a newline, three
		// spaces, "b".
		xml = getLevelIndentation() + xml.replaceAll("\n", getLevelIndentation());
		level--;

		return xml;
	}
	
	/**
	 * Create a XML tag string: like <name/> or <name attrs/>
	 * @param name - Name of the tag
	 * @param attrs - String containing the fragments attributes/values.
	 * @return Tag string: like <name a1="v1" a2="v2"/>.
	 */
	protected static String tag(String name, String attrs) {
		if (level >= 0)
			level++;
		String tag = "";
		if (attrs != null && !attrs.isEmpty()) //specific char sequence: empty string can provide empty attribute value.
			tag = getLevelIndentation() + "<"
					+ name + " " + attrs + " />"; // format tag with attribute(s)
		else
			tag = getLevelIndentation() + "<" + name  + " />"; // format

		if (level >= 1)
			level--;
		return tag;
	}

	/**
	 * Open a xml tag.
	 * @param name - Name of the tag
	 * @return Tag string: like <name>.
	 */
	protected static String openTag(String name){
		return openTag(name,null);
	}
	
	/**
	 * Open a xml tag.
	 * @param name - Name of the tag
	 * @param attrs - String containing the fragments attributes/values.
	 * @return Tag string: like <name attrs>.
	 */
	protected static String openTag(String name, String attrs){
		// Level is raised before indenting, so the tag sits one step deeper than its parent; a
		// matching closeTag must follow to lower it again.
		level++;
		String tag = "";
		if (attrs != null && !attrs.isEmpty()) //specific char sequence: empty string can provide empty attribute value.
			tag = getLevelIndentation() + "<" + name + " " + attrs + ">";
		else
			tag = getLevelIndentation() + "<" + name + ">";
		return tag;
	}
	
	/**
	 * Close a XML tag.
	 * @param name - Name of the tag
	 * @return String to be added at the end to close the xml tag.
	 */
	protected static String closeTag(String name){
		// Indentation is taken before lowering, so the close tag lines up with its open tag.
		String tag = getLevelIndentation() + "</" + name + ">";
		level--;
		return tag;
	}
	
	/**
	 * Create an attribute string for XML fragment tag.
	 * @param name - Name of the attribute.
	 * @param value - Value of the fragments.
	 * @return String to be added in the fragment definition string: like a1="v1".
	 */
	protected static String att(String name, String value) {
		// A null or empty value gives no attribute at all; the trailing space separates it from
		// the next attribute.
		if (value != null && !value.isEmpty()) //specific char sequence
			return name + "=\"" + toXml(value) + "\" ";
		else
			return "";
	}
	
}
