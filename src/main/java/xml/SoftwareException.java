/*
 * Checked exception thrown when parsing meets a missing node or an unexpected child tag.
 */
package xml;

public class SoftwareException extends Exception {

	public SoftwareException(String message) {
		super(message);
	}

}
