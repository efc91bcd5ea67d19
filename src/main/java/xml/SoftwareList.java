package xml;

import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import xml.fragments.SoftwareInfo;

/**
 * Software list model containing the software infos.
 */
public class SoftwareList extends XmlFragment {

	/**
	 * Constant keyword of the model.
	 */
	public static final String	softwareList = "softwareList";
	
	/**
	 * Software info list.
	 */
	private Vector<XmlFragment>	softwareInfos = null;
	
	/**
	 * Stylesheet related to the model (optional).
	 */
	private static String xmlStylesheet = null;

	/**
	 * Commentary related to the model (optional).
	 */
	private static String xmlFileComment = null;

	/**
	 * Create a default object instance.
	 */
	public SoftwareList() {
		// The vector must exist before clear(), which skips the wipe while it is null.
		softwareInfos = new Vector<XmlFragment>();
		clear();
	}
	
	
	/**
	 * Set the Stylesheet related to the model (optional).
	 * @param xmlStylesheet
	 */
	public void setxmlStylesheet(String xmlStylesheet) {
		// Static field: the stylesheet is shared by every SoftwareList instance, not kept per
		// object.
		SoftwareList.xmlStylesheet = xmlStylesheet;
	}

	/**
	 * Set the commentary related to the model (optional).
	 * @param xmlFileComment
	 */
	public void setXmlFileComment(String xmlFileComment) {
		// Static field: the file comment is shared by every SoftwareList instance.
		SoftwareList.xmlFileComment = xmlFileComment;
	}

	/**
	 * Two lists are equal when their info vectors hold equal elements in the same order.
	 */
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!this.getClass().equals(obj.getClass()))
			return false;

		SoftwareList objSoftwareList = (SoftwareList) obj;

		if (softwareInfos.equals(objSoftwareList.softwareInfos)) {
			return true;
		} else
			return false;
	}

	public int hashCode() {
		return softwareInfos.hashCode();
	}

	/*
	 * (non-Javadoc)
	 * @see xml.XmlFragment#getXml()
	 */
	public StringBuffer getXml(){
		// Not to be displayed, return an empty Buffer
		if (hidden())
			return new StringBuffer();

		StringBuffer buffer = new StringBuffer();
		
		// Display the Xml header
		buffer.append(toText("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"));

		// The comment is written after the XML declaration, which has to come first in the
		// document.
		if (xmlFileComment != null) {
			buffer.append("\n<!-- ");
			buffer.append(toText(xmlFileComment));
			buffer.append(" -->");
		}
		
		// Display the css header (this is optional)
		if (xmlStylesheet != null) {
			buffer.append("\n");
			buffer.append(toText(xmlStylesheet));
		}
		
		// Restart the level indentation to default level
		level = -1;

		// getXml resets level to -1 just before this, so openTag brings it to 0: the root tag gets
		// no indentation and its children start one step in.
		buffer.append(openTag(softwareList));
		buffer.append(composeXml(softwareInfos));
		buffer.append(closeTag(softwareList));
		return buffer;
	}
		
	/**
	 * Set the software info list.
	 * @param softwareInfos - Software info list.
	 */
	public void setSoftwareInfos(Vector<XmlFragment> softwareInfos) {
		// Elements are copied into the existing vector, so the caller's vector is never kept, but
		// the fragment references inside it are shared.
		this.softwareInfos.removeAllElements();
		if (softwareInfos != null)
			this.softwareInfos.addAll(softwareInfos);
	}


	/**
	 * Get the software info list.
	 * @return Software info list.
	 */
	public Vector<XmlFragment> getSoftwareInfos() {
		return softwareInfos;
	}

	
	/**
	 * Set the default software list.
	 * @param softwareList - Default software list.
	 */
	public void setDefaultSoftwareList(SoftwareList softwareList) {
		// Clear the object
		clear();
		// Give a new software info the defaults and contents of each one of the list
		SoftwareInfo softwareInfo = null;
		for (XmlFragment defaultSoftwareInfo : softwareList.getSoftwareInfos()) {
			softwareInfo = new SoftwareInfo();
			softwareInfo.setDefaultSoftwareInfo((SoftwareInfo) defaultSoftwareInfo);
			softwareInfos.add(softwareInfo);
		}
	}

	/**
	 * Set the software list.
	 * @param softwareList - Software list.
	 */
	public void setSoftwareList(SoftwareList softwareList) {
		
		// Only the info list is taken; the stylesheet and comment are static and already shared.
		setSoftwareInfos(softwareList.getSoftwareInfos());
	}

	/**
	 * Rebuilds the list from a softwareList DOM node. Nodes whose names start with '#' (text,
	 * comments) are skipped; any other element than softwareInfo throws SoftwareException, leaving
	 * the infos read so far in the list.
	 */
	public void set(Node softwareListNode)
			throws SoftwareException {
		
		// Clear the object
		clear();
		// Browse the child nodes of softwareList
		NodeList childNodes = softwareListNode.getChildNodes();
		String tag = null;
		SoftwareInfo softwareInfo = null;
		for (int ichild = 0; ichild < childNodes.getLength(); ichild++) {
			tag = childNodes.item(ichild).getNodeName();
			if (tag.startsWith("#"))
				continue;
			// softwareInfo
			if (tag.compareTo(SoftwareInfo.softwareInfo) == 0) {
				softwareInfo = new SoftwareInfo();
				softwareInfo.set(childNodes.item(ichild));
				softwareInfos.add(softwareInfo);
			}
			// others
			else
				throw new SoftwareException(tag
						+ " unnexpected child in <softwareList> tag");
		}
	}

	public void clear() {
		if (softwareInfos != null)
			this.softwareInfos.removeAllElements();
	}

	/**
	 * Duplicate an object instance.
	 * @param softwareList - Instance to be duplicated.
	 */
	public SoftwareList(SoftwareList softwareList) {
		// this() creates the vector that setSoftwareInfos then fills.
		this();
		// Duplicate the software info list (array of references)
		setSoftwareInfos(new Vector<XmlFragment>(softwareList.getSoftwareInfos()));
	}	
}
