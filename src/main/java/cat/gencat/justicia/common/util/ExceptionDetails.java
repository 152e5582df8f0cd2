/*
 * Pairs an error code with its message arguments so they can be serialized; the arguments array is
 * stored and returned as passed, without copying.
 */
package cat.gencat.justicia.common.util;

import java.io.Serializable;

/**
 * Codi i arguments d'un error.
 */
public class ExceptionDetails implements Serializable {

	private final String errorCode;
	private final String[] arguments;

	public ExceptionDetails(String errorCode, String[] arguments) {
		this.errorCode = errorCode;
		this.arguments = arguments;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String[] getArguments() {
		return arguments;
	}
}
