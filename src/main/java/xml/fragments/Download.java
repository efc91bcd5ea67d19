package xml.fragments;

import org.w3c.dom.Node;

import xml.SoftwareException;
import xml.XmlFragment;

/**
 * Leaf fragment holding the text of a download element, plus an optional default that clear()
 * restores.
 */
public class Download extends XmlFragment {
	/* 
	<download>
	</download>
	*/
	public static final String download = "download";

	// node value
	private String downloadContent = null;
	// default value
	private String downloadDefaultContent = null;

	/**
	 * clear() sets the content to the default or to "", so a new instance never holds null
	 * content.
	 */
	public Download () {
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

		Download objDownload = (Download) obj;
		// Equality uses only the current content; the default is ignored.
		if (downloadContent == null) {
			if (objDownload.downloadContent == null)
				return true;
			else
				return false;
		} else {
			if (downloadContent.equals(objDownload.downloadContent)) {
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
		return downloadContent == null ? 0 : downloadContent.hashCode();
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
		// Content is escaped on output, while set() stores the unescaped text from the DOM.
		buffer.append(taginline(Download.download, toXml(downloadContent)));
		return buffer;
	}	
	
	/**
	 * Set the content.
	 * @param content - Content.
	 */
	public void setContent(String content) {
		this.downloadContent = content;
	}

	/**
	 * Get the content.
	 * @return Content.
	 */
	public String getContent() {
		return this.downloadContent;
	}
	
	/**
	 * Set the default content.
	 * @param content - Default content.
	 */
	public void setDefaultContent(String  content) {
		this.downloadDefaultContent = content;
		// Setting a default also replaces the current content with it.
		this.downloadContent = downloadDefaultContent;
	}
	
	/**
	 * Get the default content.
	 * @return Default content.
	 */
	public String getDefaultContent() {
		return this.downloadDefaultContent;
	}
	
	/**
	 * Set the content.
	 * @param download - Content.
	 */
	public void setDownload(Download download) {
		this.setContent(download.getContent());
	}
	
	/**
	 * Set the default content.
	 * @param download - Default content.
	 */
	public void setDefaultDownload(Download download) {
		this.setDefaultContent(download.getDefaultContent());
		// Content is applied after the default because setDefaultContent overwrites it.
		this.setContent(download.getContent());
	}
 
	/**
	 * Resets to the default first; a null node then throws after that reset.
	 */
	public void set(Node downloadNode) throws SoftwareException {
		// Clear the object
		clear();
		// Check the node
		if (downloadNode != null) {
			// Set the content
			this.setContent(downloadNode.getTextContent());
		} else
			throw new SoftwareException("download not Found !");
	}

	/**
	 * Duplicate an object instance.
	 * @param download - Instance to be duplicated.
	 */
	public Download(Download download) {
		// Only the content is copied; the default stays null.
		this();
		// Duplicate the download
		setDownload(download);
	}	
	
	public void clear() {
		// Falls back to "" when no default is set.
		if (downloadDefaultContent != null)
			this.setContent(downloadDefaultContent);
		else
			this.setContent("");
	}
}
