/*
 * Unchecked exception carrying a message code, so callers and tests can tell failures apart by
 * code instead of by message text.
 */
package nc.core.util.exceptions;

import nc.core.util.enums.MessageCodes;

public class GeneralException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final MessageCodes messageCode;

	public GeneralException(MessageCodes messageCode, String message) {
		super(message);
		this.messageCode = messageCode;
	}

	public MessageCodes getMessageCode() {
		return messageCode;
	}
}
