import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import xml.SoftwareException;
import xml.SoftwareList;
import xml.XmlFragment;
import xml.fragments.Delivered;
import xml.fragments.Download;
import xml.fragments.Software;
import xml.fragments.SoftwareInfo;
import xml.fragments.Version;

/**
 * Reads the software list file given as argument, adds one entry and prints the list as XML.
 * Run: java -cp target/classes example/Example.java example/softwareList.xml
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// Parse the file and find its softwareList element
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(args[0]);
		// Evaluates to the softwareList element at the document root, the same lookup the tests
		// use.
		Node node = (Node) XmlFragment.getXPath().evaluate("/" + SoftwareList.softwareList, document,
				XPathConstants.NODE);

		// Read the list
		SoftwareList list = new SoftwareList();
		try {
			// A tag the list does not expect throws SoftwareException, whose message begins with
			// that tag's name.
			list.set(node);
		} catch (SoftwareException e) {
			System.out.println(e.getMessage());
			// Exits with status 1, so a list that failed to read is never printed.
			System.exit(1);
		}

		// Add one entry built in code
		SoftwareInfo info = new SoftwareInfo();
		Software software = new Software();
		software.setContent("Player");
		info.setSoftware(software);
		Version version = new Version();
		version.setContent("3.0");
		info.setVersion(version);
		Delivered delivered = new Delivered();
		delivered.setContent("2026-12-12");
		info.setDelivered(delivered);
		Download download = new Download();
		download.setContent("https://example.org/player-3.0.zip");
		info.setDownload(download);
		// The getter returns the list's own vector, so adding here changes what getXml prints.
		list.getSoftwareInfos().add(info);

		// Print the list
		list.setXmlFileComment("Software list read from " + args[0]);
		// Output begins with the XML declaration, then the file comment, then the list.
		System.out.println(list.getXml());
	}
}
