package xml.fragments;

import java.util.Objects;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import xml.SoftwareException;
import xml.XmlFragment;

/**
 * Groups the software, version, delivered and download fragments of one entry. A setter given null
 * removes that child, and composeXml then leaves its tag out.
 */
public class SoftwareInfo extends XmlFragment {
	/*
	<softwareInfo>
		<software></software>
		<version></version>
		<delivered></delivered>
		<download></download>
	</softwareInfo>
	 * */

	public static final String softwareInfo = "softwareInfo";

	// node value
	private Software software = null;
	private Version version = null;
	private Delivered delivered = null;
	private Download download = null;

	/**
	 * Children are created before clear() so each one starts at its default or "".
	 */
	public SoftwareInfo() {
		software = new Software();
		version = new Version();
		delivered = new Delivered();
		download = new Download();
		clear();
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!this.getClass().equals(obj.getClass()))
			return false;

		SoftwareInfo objSoftwareInfo = (SoftwareInfo) obj;

		// All four children must be equal for the infos to be equal; removed children are equal.
		if (Objects.equals(software, objSoftwareInfo.software)
				&& Objects.equals(version, objSoftwareInfo.version)
				&& Objects.equals(delivered, objSoftwareInfo.delivered)
				&& Objects.equals(download, objSoftwareInfo.download)) {
			return true;
		} else
			return false;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// Sum of the four child hashes, matching the fields compared in equals; a removed child
		// adds 0.
		return Objects.hashCode(software) +
		Objects.hashCode(version) +
		Objects.hashCode(delivered) +
		Objects.hashCode(download);
	}

	/*
	 * (non-Javadoc)
	 * @see xml.XmlFragment#getXml()
	 */
	public StringBuffer getXml() {
		// Not to be displayed, return an empty Buffer
		if (hidden())
			return new StringBuffer();

		StringBuffer buffer = new StringBuffer();
		buffer.append(openTag(SoftwareInfo.softwareInfo));
		// The argument order here fixes the element order in the output.
		buffer.append(composeXml(software,version,delivered,download));
		buffer.append(closeTag(SoftwareInfo.softwareInfo));
		return buffer;
	}

	/**
	 * Set the default software.
	 * @param software - Default software.
	 */
	public void setDefaultSoftware(Software software) {
		// A null argument removes the child, so it is left out of getXml.
		if (software == null) {
			this.software = null;
		} else {
			if (this.software == null)
				this.software = new Software(software);
			// Runs even right after the copy above, because the copy constructor does not carry
			// the default over.
			this.software.setDefaultSoftware(software);
		}
	}
	/**
	 * Set the software.
	 * @param software - Software.
	 */
	public void setSoftware(Software software) {
		if (software == null) {
			this.software = null;
		} else {
			// An existing child is updated in place, so callers holding it see the new content.
			if (this.software == null)
				this.software = new Software(software);
			else
				this.software.setSoftware(software);
		}			
	}
	/**
	 * Get the software.
	 * @return Software.
	 */
	public Software getSoftware() {
		return software;
	}

	/**
	 * Set the default version.
	 * @param version - Default version.
	 */
	public void setDefaultVersion(Version version) {
		// A null argument removes the child, so it is left out of getXml.
		if (version == null) {
			this.version = null;
		} else {
			if (this.version == null)
				this.version = new Version(version);
			// Runs even right after the copy above, because the copy constructor does not carry
			// the default over.
			this.version.setDefaultVersion(version);
		}
	}
	/**
	 * Set the version.
	 * @param version - Version.
	 */
	public void setVersion(Version version) {
		if (version == null) {
			this.version = null;
		} else {
			if (this.version == null)
				this.version = new Version(version);
			else
				this.version.setVersion(version);
		}			
	}
	/**
	 * Get the version.
	 * @return Version.
	 */
	public Version getVersion() {
		return version;
	}

	/**
	 * Set the default delivered.
	 * @param delivered - Default delivered.
	 */
	public void setDefaultDelivered(Delivered delivered) {
		// A null argument removes the child, so it is left out of getXml.
		if (delivered == null) {
			this.delivered = null;
		} else {
			if (this.delivered == null)
				this.delivered = new Delivered(delivered);
			// Runs even right after the copy above, because the copy constructor does not carry
			// the default over.
			this.delivered.setDefaultDelivered(delivered);
		}
	}
	/**
	 * Set the delivered.
	 * @param delivered - Delivered.
	 */
	public void setDelivered(Delivered delivered) {
		if (delivered == null) {
			this.delivered = null;
		} else {
			if (this.delivered == null)
				this.delivered = new Delivered(delivered);
			else
				this.delivered.setDelivered(delivered);
		}			
	}
	/**
	 * Get the delivered.
	 * @return Delivered.
	 */
	public Delivered getDelivered() {
		return delivered;
	}

	/**
	 * Set the default download.
	 * @param download - Default download.
	 */
	public void setDefaultDownload(Download download) {
		// A null argument removes the child, so it is left out of getXml.
		if (download == null) {
			this.download = null;
		} else {
			if (this.download == null)
				this.download = new Download(download);
			// Runs even right after the copy above, because the copy constructor does not carry
			// the default over.
			this.download.setDefaultDownload(download);
		}
	}
	/**
	 * Set the download.
	 * @param download - Download.
	 */
	public void setDownload(Download download) {
		if (download == null) {
			this.download = null;
		} else {
			if (this.download == null)
				this.download = new Download(download);
			else
				this.download.setDownload(download);
		}			
	}
	/**
	 * Get the download.
	 * @return Download.
	 */
	public Download getDownload() {
		return download;
	}

	/**
	 * Set the default softwareInfo.
	 * @param softwareInfo - Default softwareInfo.
	 */
	public void setDefaultSoftwareInfo(SoftwareInfo softwareInfo) {
		// Each part follows the rules of its default setter, so a null part removes that child
		// here.
		setDefaultSoftware(softwareInfo.getSoftware());
		setDefaultVersion(softwareInfo.getVersion());
		setDefaultDelivered(softwareInfo.getDelivered());
		setDefaultDownload(softwareInfo.getDownload());
	}

	/**
	 * Set the softwareInfo.
	 * @param softwareInfo - SoftwareInfo.
	 */
	public void setSoftwareInfo(SoftwareInfo softwareInfo) {
		// Each part follows the rules of its setter, so a null part removes that child here.
		setSoftware(softwareInfo.getSoftware());
		setVersion(softwareInfo.getVersion());
		setDelivered(softwareInfo.getDelivered());
		setDownload(softwareInfo.getDownload());
	}

	/**
	 * Children are matched by name in any order; a repeated tag overwrites the earlier value, '#'
	 * nodes are skipped and any other name throws SoftwareException.
	 */
	public void set(Node softwareInfoNode)
			throws SoftwareException {

		// Clear the object
		clear();
		// Browse the child nodes of softwareInfo
		NodeList childNodes = softwareInfoNode.getChildNodes();
		String tag = null;
		for (int ichild = 0; ichild < childNodes.getLength(); ichild++) {
			tag = childNodes.item(ichild).getNodeName();
			if (tag.startsWith("#"))
				continue;
			// software
			if (tag.compareTo(Software.software) == 0) {
				// Recreates a child that a null setter removed.
				if (software == null)
					software = new Software();
				software.set(childNodes.item(ichild));
			// version
			} else if (tag.compareTo(Version.version) == 0) {
				if (version == null)
					version = new Version();
				version.set(childNodes.item(ichild));
			// delivered
			} else if (tag.compareTo(Delivered.delivered) == 0) {
				if (delivered == null)
					delivered = new Delivered();
				delivered.set(childNodes.item(ichild));
			// download
			} else if (tag.compareTo(Download.download) == 0) {
				if (download == null)
					download = new Download();
				download.set(childNodes.item(ichild));
			// others
			} else
				throw new SoftwareException(
						tag
								+ " unnexpected child in <softwareInfo> tag");
		}
	}

	public void clear() {
		// Null children stay null; clear() does not recreate them.
		if (software != null)
			software.clear();
		if (version != null)
			version.clear();
		if (delivered != null)
			delivered.clear();
		if (download != null)
			download.clear();
	}
	
	/**
	 * Duplicate an object instance.
	 */
	public SoftwareInfo(SoftwareInfo softwareInfo) {
		this();
		// this() has already created all four children, so setSoftwareInfo copies the contents into
		// them in place; a child removed in the original is removed in the copy.
		setSoftwareInfo(softwareInfo);
	}
	 
}
