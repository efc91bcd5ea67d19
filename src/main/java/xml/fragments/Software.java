package xml.fragments;

import org.w3c.dom.Node;

import xml.SoftwareException;
import xml.XmlFragment;

/**
 * Leaf fragment holding the text of a software element, plus an optional default that clear()
 * restores.
 */
public class Software extends XmlFragment {
	/* 
	<software>
	</software>
	*/
	public static final String software = "software";

	// node value
	private String softwareContent = null;
	// default value
	private String softwareDefaultContent = null;

	/**
	 * clear() sets the content to the default or to "", so a new instance never holds null
	 * content.
	 */
	public Software () {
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

		Software objSoftware = (Software) obj;
		// Equality uses only the current content; the default is ignored.
		if (softwareContent == null) {
			if (objSoftware.softwareContent == null)
				return true;
			else
				return false;
		} else {
			if (softwareContent.equals(objSoftware.softwareContent)) {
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
		return softwareContent == null ? 0 : softwareContent.hashCode();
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
		buffer.append(taginline(Software.software, toXml(softwareContent)));
		return buffer;
	}	
	
	/**
	 * Set the content.
	 * @param content - Content.
	 */
	public void setContent(String content) {
		this.softwareContent = content;
	}

	/**
	 * Get the content.
	 * @return Content.
	 */
	public String getContent() {
		return this.softwareContent;
	}
	
	/**
	 * Set the default content.
	 * @param content - Default content.
	 */
	public void setDefaultContent(String  content) {
		this.softwareDefaultContent = content;
		// Setting a default also replaces the current content with it.
		this.softwareContent = softwareDefaultContent;
	}
	
	/**
	 * Get the default content.
	 * @return Default content.
	 */
	public String getDefaultContent() {
		return this.softwareDefaultContent;
	}
	
	/**
	 * Set the content.
	 * @param software - Content.
	 */
	public void setSoftware(Software software) {
		this.setContent(software.getContent());
	}
	
	/**
	 * Set the default content.
	 * @param software - Default content.
	 */
	public void setDefaultSoftware(Software software) {
		this.setDefaultContent(software.getDefaultContent());
		// Content is applied after the default because setDefaultContent overwrites it.
		this.setContent(software.getContent());
	}
 
	/**
	 * Resets to the default first; a null node then throws after that reset.
	 */
	public void set(Node softwareNode) throws SoftwareException {
		// Clear the object
		clear();
		// Check the node
		if (softwareNode != null) {
			// Set the content
			this.setContent(softwareNode.getTextContent());
		} else
			throw new SoftwareException("software not Found !");
	}

	/**
	 * Duplicate an object instance.
	 * @param software - Instance to be duplicated.
	 */
	public Software(Software software) {
		// Only the content is copied; the default stays null.
		this();
		// Duplicate the software
		setSoftware(software);
	}	
	
	public void clear() {
		// Falls back to "" when no default is set.
		if (softwareDefaultContent != null)
			this.setContent(softwareDefaultContent);
		else
			this.setContent("");
	}
}
