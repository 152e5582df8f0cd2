/*
 * A checked business error whose code doubles as the exception message. The code and arguments are
 * wrapped once, at construction, in the ExceptionDetails that the getter returns.
 */
package cat.gencat.justicia.common.util;

/**
 * Error de negoci: un codi d'error i els seus arguments.
 */
public class JusticiaBusinessException extends Exception {

	private final ExceptionDetails exceptionDetails;

	public JusticiaBusinessException(String errorCode, String... arguments) {
		// Passes a null cause, for errors that have no underlying exception.
		this(errorCode, null, arguments);
	}

	public JusticiaBusinessException(String errorCode, Throwable causa, String... arguments) {
		super(errorCode, causa);
		exceptionDetails = new ExceptionDetails(errorCode, arguments);
	}

	public ExceptionDetails getExceptionDetails() {
		return exceptionDetails;
	}
}
