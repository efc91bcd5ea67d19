package xml.fragments;

import org.w3c.dom.Node;

import xml.SoftwareException;
import xml.XmlFragment;

public class Version extends XmlFragment {
	/* 
	<version>
	</version>
	*/
	public static final String version = "version";

	// node value
	private String versionContent = null;
	// default value
	private String versionDefaultContent = null;

	public Version () {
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

		Version objVersion = (Version) obj;
		if (versionContent == null) {
			if (objVersion.versionContent == null)
				return true;
			else
				return false;
		} else {
			if (versionContent.equals(objVersion.versionContent)) {
				return true;
			} else
				return false;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return versionContent == null ? 0 : versionContent.hashCode();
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
		buffer.append(taginline(Version.version, toXml(versionContent)));
		return buffer;
	}	
	
	/**
	 * Set the content.
	 * @param content - Content.
	 */
	public void setContent(String content) {
		this.versionContent = content;
	}

	/**
	 * Get the content.
	 * @return Content.
	 */
	public String getContent() {
		return this.versionContent;
	}
	
	/**
	 * Set the default content.
	 * @param content - Default content.
	 */
	public void setDefaultContent(String  content) {
		this.versionDefaultContent = content;
		this.versionContent = versionDefaultContent;
	}
	
	/**
	 * Get the default content.
	 * @return Default content.
	 */
	public String getDefaultContent() {
		return this.versionDefaultContent;
	}
	
	/**
	 * Set the content.
	 * @param version - Content.
	 */
	public void setVersion(Version version) {
		this.setContent(version.getContent());
	}
	
	/**
	 * Set the default content.
	 * @param version - Default content.
	 */
	public void setDefaultVersion(Version version) {
		this.setDefaultContent(version.getDefaultContent());
		this.setContent(version.getContent());
	}
 
	public void set(Node versionNode) throws SoftwareException {
		// Clear the object
		clear();
		// Check the node
		if (versionNode != null) {
			// Set the content
			this.setContent(versionNode.getTextContent());
		} else
			throw new SoftwareException("version not Found !");
	}

	/**
	 * Duplicate an object instance.
	 * @param version - Instance to be duplicated.
	 */
	public Version(Version version) {
		this();
		// Duplicate the version
		setVersion(version);
	}	
	
	public void clear() {
		if (versionDefaultContent != null)
			this.setContent(versionDefaultContent);
		else
			this.setContent("");
	}
}
