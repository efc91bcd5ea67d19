/*
 * Unit tests for SoftwareInfo and the leaf fragments Software, Version, Delivered and Download,
 * reading root elements parsed through SoftwareListTest.parse. They check errors on unknown tags
 * and null nodes, overwriting and defaults while reading, and hidden or removed children when
 * writing. They also check clear, copying by value, and equality and hashing, including a child
 * set to null.
 */
package xml.fragments;

import static org.junit.Assert.*;

import org.junit.Test;
import org.w3c.dom.Node;

import xml.SoftwareException;
import xml.SoftwareListTest;

public class SoftwareInfoTest {

	/**
	 * The root element itself is returned, because set takes the softwareInfo element and not the
	 * document.
	 */
	private static Node node(String xml) throws Exception {
		return SoftwareListTest.parse(xml).getDocumentElement();
	}

	private static SoftwareInfo read(String xml) throws Exception {
		SoftwareInfo info = new SoftwareInfo();
		info.set(node(xml));
		return info;
	}

	@Test
	public void unexpectedTagInInfoAndNullLeafNodeThrow() throws Exception {
		try {
			read("<softwareInfo><software>a</software><name>b</name></softwareInfo>");
			fail("no exception");
		} catch (SoftwareException e) {
			assertTrue(e.getMessage().startsWith("name "));
		}
		try {
			new Version().set(null);
			fail("no exception");
		} catch (SoftwareException e) {
			// For a null node, the message names the leaf's own tag.
			assertEquals("version not Found !", e.getMessage());
		}
	}

	@Test
	public void repeatedTagOverwritesAndAbsentChildKeepsDefault() throws Exception {
		SoftwareInfo info = new SoftwareInfo();
		info.getDelivered().setDefaultContent("unknown");
		info.getDelivered().setContent("2026-01-01");
		// Reading resets the absent delivered from 2026-01-01 back to its default, unknown. The
		// second version element overwrites the first, giving 2.
		info.set(node("<softwareInfo><version>1</version><version>2</version></softwareInfo>"));

		assertEquals("2", info.getVersion().getContent());
		assertEquals("unknown", info.getDelivered().getContent());
		// Software has no default, so it reads as empty.
		assertEquals("", info.getSoftware().getContent());
	}

	@Test
	public void hiddenOrRemovedChildIsLeftOutUntilRead() throws Exception {
		SoftwareInfo info = read("<softwareInfo><software>a</software><version>1</version>"
				+ "<delivered>d</delivered><download>z</download></softwareInfo>");
		// Hiding a child and setting it to null both leave it out of the output, while delivered
		// is still written.
		info.getSoftware().hide(true);
		info.setVersion(null);
		String xml = info.getXml().toString();

		assertFalse(xml.contains("<software>"));
		assertFalse(xml.contains("<version>"));
		assertTrue(xml.contains("<delivered>d</delivered>"));
		// Hiding the whole info makes it write nothing at all.
		info.hide(true);
		assertEquals("", info.getXml().toString());
		info.hide(false);
		// Reading again recreates the version that had been set to null.
		info.set(node("<softwareInfo><version>2</version></softwareInfo>"));
		assertTrue(info.getXml().toString().contains("<version>2</version>"));
	}

	@Test
	public void clearRestoresDefaults() throws Exception {
		Software software = new Software();
		software.setDefaultContent("editor");
		software.setContent("viewer");
		Version version = new Version();
		version.setDefaultContent("1.0");
		SoftwareInfo defaults = new SoftwareInfo();
		defaults.setDefaultSoftware(software);
		defaults.setDefaultVersion(version);
		// A Delivered with no default makes clear give empty content.
		defaults.setDefaultDelivered(new Delivered());
		defaults.getDownload().setDefaultContent("none");
		SoftwareInfo info = new SoftwareInfo();
		info.setDefaultSoftwareInfo(defaults);

		// setDefaultSoftwareInfo also takes the current contents of the defaults, so software
		// reads viewer before any clear.
		assertEquals("viewer", info.getSoftware().getContent());
		info.getVersion().setContent("2.0");
		info.getDownload().setContent("x.zip");
		// Clearing restores the defaults: editor, 1.0, empty, and none. The none default was set
		// directly on the defaults' download.
		info.clear();
		assertEquals("editor", info.getSoftware().getContent());
		assertEquals("1.0", info.getVersion().getContent());
		assertEquals("", info.getDelivered().getContent());
		assertEquals("none", info.getDownload().getContent());
	}

	@Test
	public void copiesTakeValuesNotInstances() throws Exception {
		SoftwareInfo info = read("<softwareInfo><software>a</software><version>1</version>"
				+ "</softwareInfo>");
		SoftwareInfo copy = new SoftwareInfo(info);
		SoftwareInfo set = new SoftwareInfo();
		set.setSoftwareInfo(info);
		Download download = new Download();
		// setDownload fills an existing fragment, so the result is equal to the source but is a
		// separate instance.
		download.setDownload(set.getDownload());
		// Changing the source after copying leaves both copies holding a.
		info.getSoftware().setContent("b");

		assertEquals("a", copy.getSoftware().getContent());
		assertEquals("a", set.getSoftware().getContent());
		assertEquals("1", set.getVersion().getContent());
		assertEquals(set.getDownload(), download);
		assertNotSame(set.getDownload(), download);
	}

	@Test
	public void equalsAndHashCodeCompareContent() throws Exception {
		String xml = "<softwareInfo><software>a</software><version>1</version></softwareInfo>";
		SoftwareInfo info = read(xml);
		SoftwareInfo same = read(xml);
		Delivered delivered = new Delivered();
		delivered.setDefaultContent("d");
		Delivered content = new Delivered();
		content.setContent("d");

		assertEquals(info, same);
		assertEquals(info.hashCode(), same.hashCode());
		same.getVersion().setContent("2");
		assertNotEquals(info, same);
		// A default of d and a set content of d compare equal and hash alike.
		assertEquals(delivered, content);
		assertEquals(delivered.hashCode(), content.hashCode());
		assertNotEquals(delivered, new Delivered());
		assertNotEquals(delivered, new Download());
	}

	@Test
	public void removedChildIsComparedHashedAndCopiedAsAbsent() throws Exception {
		SoftwareInfo info = new SoftwareInfo();
		// The null child stays null through the copy constructor and still compares equal.
		info.setVersion(null);
		SoftwareInfo copy = new SoftwareInfo(info);

		assertNull(copy.getVersion());
		assertEquals(info, copy);
		assertEquals(info.hashCode(), copy.hashCode());
		// The comparison is checked in both directions, so a null child on either side makes the
		// two infos unequal.
		assertNotEquals(info, new SoftwareInfo());
		assertNotEquals(new SoftwareInfo(), info);
	}
}
