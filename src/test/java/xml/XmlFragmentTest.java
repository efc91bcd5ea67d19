/*
 * Checks that toXml escapes the five XML special characters and that toText undoes it. Both
 * methods turn null into an empty string.
 */
package xml;

import static org.junit.Assert.*;

import org.junit.Test;

public class XmlFragmentTest {

	@Test
	public void toXmlEscapesAndToTextRestores() {
		String text = "a<b> & 'c' \"d\" &lt;";
		String xml = XmlFragment.toXml(text);

		assertEquals("a&lt;b&gt; &amp; &apos;c&apos; &quot;d&quot; &amp;lt;", xml);
		assertEquals(text, XmlFragment.toText(xml));
		assertEquals("", XmlFragment.toXml(null));
		assertEquals("", XmlFragment.toText(null));
	}
}
