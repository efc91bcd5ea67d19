package xml.fragments;

import org.w3c.dom.Node;

import xml.SoftwareException;
import xml.XmlFragment;

/**
 * Leaf fragment holding the text of a delivered element, plus an optional default that clear()
 * restores.
 */
public class Delivered extends XmlFragment {
	/* 
	<delivered>
	</delivered>
	*/
	public static final String delivered = "delivered";

	// node value
	private String deliveredContent = null;
	// default value
	private String deliveredDefaultContent = null;

	/**
	 * clear() sets the content to the default or to "", so a new instance never holds null
	 * content.
	 */
	public Delivered () {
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

		Delivered objDelivered = (Delivered) obj;
		// Equality uses only the current content; the default is ignored.
		if (deliveredContent == null) {
			if (objDelivered.deliveredContent == null)
				return true;
			else
				return false;
		} else {
			if (deliveredContent.equals(objDelivered.deliveredContent)) {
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
		return deliveredContent == null ? 0 : deliveredContent.hashCode();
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
		buffer.append(taginline(Delivered.delivered, toXml(deliveredContent)));
		return buffer;
	}	
	
	/**
	 * Set the content.
	 * @param content - Content.
	 */
	public void setContent(String content) {
		this.deliveredContent = content;
	}

	/**
	 * Get the content.
	 * @return Content.
	 */
	public String getContent() {
		return this.deliveredContent;
	}
	
	/**
	 * Set the default content.
	 * @param content - Default content.
	 */
	public void setDefaultContent(String  content) {
		this.deliveredDefaultContent = content;
		// Setting a default also replaces the current content with it.
		this.deliveredContent = deliveredDefaultContent;
	}
	
	/**
	 * Get the default content.
	 * @return Default content.
	 */
	public String getDefaultContent() {
		return this.deliveredDefaultContent;
	}
	
	/**
	 * Set the content.
	 * @param delivered - Content.
	 */
	public void setDelivered(Delivered delivered) {
		this.setContent(delivered.getContent());
	}
	
	/**
	 * Set the default content.
	 * @param delivered - Default content.
	 */
	public void setDefaultDelivered(Delivered delivered) {
		this.setDefaultContent(delivered.getDefaultContent());
		// Content is applied after the default because setDefaultContent overwrites it.
		this.setContent(delivered.getContent());
	}
 
	/**
	 * Resets to the default first; a null node then throws after that reset.
	 */
	public void set(Node deliveredNode) throws SoftwareException {
		// Clear the object
		clear();
		// Check the node
		if (deliveredNode != null) {
			// Set the content
			this.setContent(deliveredNode.getTextContent());
		} else
			throw new SoftwareException("delivered not Found !");
	}

	/**
	 * Duplicate an object instance.
	 * @param delivered - Instance to be duplicated.
	 */
	public Delivered(Delivered delivered) {
		// Only the content is copied; the default stays null.
		this();
		// Duplicate the delivered
		setDelivered(delivered);
	}	
	
	public void clear() {
		// Falls back to "" when no default is set.
		if (deliveredDefaultContent != null)
			this.setContent(deliveredDefaultContent);
		else
			this.setContent("");
	}
}
