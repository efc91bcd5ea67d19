/*
 * Unit tests for SoftwareList that parse XML text with the DOM parser, find the root softwareList
 * element by XPath and read it into a list. They then check reading order, error messages, written
 * XML, default lists, copies and equality. The static parse and read helpers are public so the
 * fragment tests can reuse parse. Each test builds its own lists, so no state carries from one
 * test to another.
 */
package xml;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import xml.fragments.SoftwareInfo;

public class SoftwareListTest {

	/**
	 * Comments sit between and inside the entries, and the second entry has its children out of
	 * order and no delivered element. Reading must skip the comments, accept any child order and
	 * leave delivered at its default.
	 */
	private static final String TWO_ENTRIES = "<softwareList>"
			+ "<softwareInfo><software>Editor</software><version>2.1</version>"
			+ "<delivered>2026-03-02</delivered><download>e.zip</download></softwareInfo>"
			+ "<!-- second entry -->"
			+ "<softwareInfo><download>v.zip</download><software>Viewer</software>"
			+ "<!-- no delivered --><version>1.0</version></softwareInfo>"
			+ "</softwareList>";

	/**
	 * Parse a document from a string.
	 * @param xml - XML text.
	 * @return Parsed document.
	 */
	public static Document parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml)));
	}

	/**
	 * Read a list from its text, as a caller finds the softwareList element.
	 * @param xml - XML text.
	 * @return Software list read.
	 */
	public static SoftwareList read(String xml) throws Exception {
		// The absolute path matches only a root element named softwareList, and
		// XPathConstants.NODE returns the first match as a single Node.
		Node node = (Node) XmlFragment.getXPath().evaluate("/softwareList", parse(xml),
				XPathConstants.NODE);
		SoftwareList list = new SoftwareList();
		list.set(node);
		return list;
	}

	/**
	 * The cast is needed because entries come back untyped from getSoftwareInfos; the index
	 * follows document order.
	 */
	private static SoftwareInfo info(SoftwareList list, int index) {
		return (SoftwareInfo) list.getSoftwareInfos().get(index);
	}

	@Test
	public void readKeepsOrderSkipsCommentsAndDefaultsAbsentChildren() throws Exception {
		SoftwareList list = read(TWO_ENTRIES);

		assertEquals(2, list.getSoftwareInfos().size());
		assertEquals("Editor", info(list, 0).getSoftware().getContent());
		assertEquals("2026-03-02", info(list, 0).getDelivered().getContent());
		assertEquals("Viewer", info(list, 1).getSoftware().getContent());
		assertEquals("1.0", info(list, 1).getVersion().getContent());
		assertEquals("v.zip", info(list, 1).getDownload().getContent());
		// An absent child still exists as an object, and its content reads as the empty string.
		assertEquals("", info(list, 1).getDelivered().getContent());
	}

	@Test
	public void unexpectedTagInListThrowsNamingIt() throws Exception {
		try {
			// program is not an allowed child of softwareList, and the message must begin with
			// that tag name and a space.
			read("<softwareList><softwareInfo/><program/></softwareList>");
			fail("no exception");
		} catch (SoftwareException e) {
			assertTrue(e.getMessage().startsWith("program "));
		}
	}

	@Test
	public void writeGivesHeaderEscapesAndParsesBack() throws Exception {
		SoftwareList list = read(TWO_ENTRIES);
		info(list, 0).getSoftware().setContent("Tom & \"Jerry\" <2>");
		list.setXmlFileComment("my list");
		list.setxmlStylesheet("<?xml-stylesheet type=\"text/css\" href=\"list.css\"?>");
		String xml = list.getXml().toString();
		// Both header values are cleared after writing and before the list is compared with its
		// reparsed copy.
		list.setXmlFileComment(null);
		list.setxmlStylesheet(null);

		// The declaration, comment and stylesheet each take their own line, each level indents by
		// three spaces, and the four special characters in the content come out as entities.
		assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!-- my list -->\n"
				+ "<?xml-stylesheet type=\"text/css\" href=\"list.css\"?>\n<softwareList>\n"
				+ "   <softwareInfo>\n      <software>Tom &amp; &quot;Jerry&quot; &lt;2&gt;</software>"));
		// Empty delivered is written as a self-closing tag, and download, which came first in the
		// input, is written after delivered.
		assertTrue(xml.contains("\n      <delivered />\n      <download>v.zip</download>\n   </softwareInfo>\n</softwareList>"));
		// Reading the written text gives an equal list, so the escapes survive the round trip.
		assertEquals(list, read(xml));
	}

	@Test
	public void defaultListGivesNewEntriesAndClearEmptiesList() throws Exception {
		SoftwareList defaults = read(TWO_ENTRIES);
		info(defaults, 0).getVersion().setDefaultContent("1.0");
		info(defaults, 0).getVersion().setContent("2.1");
		info(defaults, 1).getSoftware().setDefaultContent("Reader");
		SoftwareList list = read("<softwareList><softwareInfo/></softwareList>");
		list.setDefaultSoftwareList(defaults);
		// The change comes after the defaults were set, yet the checks below still see Editor, so
		// the list holds its own entries.
		info(defaults, 0).getSoftware().setContent("changed");

		assertEquals(2, list.getSoftwareInfos().size());
		assertEquals("Editor", info(list, 0).getSoftware().getContent());
		assertEquals("2.1", info(list, 0).getVersion().getContent());
		// Clearing an entry returns each child to its default content, or to empty where no
		// default was set.
		info(list, 0).clear();
		info(list, 1).clear();
		assertEquals("1.0", info(list, 0).getVersion().getContent());
		assertEquals("", info(list, 0).getSoftware().getContent());
		assertEquals("Reader", info(list, 1).getSoftware().getContent());
		// Clearing the list empties it rather than refilling it with the default entries.
		list.clear();
		assertTrue(list.getSoftwareInfos().isEmpty());
	}

	@Test
	public void copiesHoldSameEntriesInTheirOwnVector() throws Exception {
		SoftwareList list = read(TWO_ENTRIES);
		// Three ways to copy are tested: the constructor, setSoftwareList and setSoftwareInfos.
		// Removing an entry from each copy must leave the source with two.
		SoftwareList copy = new SoftwareList(list);
		SoftwareList set = new SoftwareList();
		set.setSoftwareList(list);
		SoftwareList infos = new SoftwareList();
		infos.setSoftwareInfos(list.getSoftwareInfos());
		copy.getSoftwareInfos().remove(0);
		set.getSoftwareInfos().remove(0);
		infos.getSoftwareInfos().remove(0);

		assertEquals(2, list.getSoftwareInfos().size());
		// The remaining entry equals the source's second one.
		assertEquals(list.getSoftwareInfos().get(1), copy.getSoftwareInfos().get(0));
		assertEquals(copy, set);
		assertEquals(copy, infos);
	}

	@Test
	public void equalsAndHashCodeFollowEntries() throws Exception {
		SoftwareList list = read(TWO_ENTRIES);
		SoftwareList same = read(TWO_ENTRIES);
		SoftwareList other = read(TWO_ENTRIES);
		info(other, 1).getVersion().setContent("1.1");

		assertEquals(list, same);
		assertEquals(list.hashCode(), same.hashCode());
		assertNotEquals(list, other);
		assertNotEquals(list, new SoftwareList());
		// Comparing with null returns false rather than throwing.
		assertNotEquals(list, null);
	}
}
