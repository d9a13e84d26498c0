/*
 * Base for the viewer's checked exceptions; each one carries a ViewerExceptionCode and a temporary
 * flag. Every constructor appends the code to the message using the enum's name. For example,
 * "Timeout" with NETWORK_UNAVAILABLE becomes "Timeout (Code NETWORK_UNAVAILABLE)". Constructors
 * without a temporary argument leave the flag false.
 */
package de.obtalor.mammamia;

public abstract class ViewerException extends Exception {

    private static final long serialVersionUID = 1L;
    private final ViewerExceptionCode _errorCode;
    
    public ViewerException(ViewerExceptionCode code, String message) {
        super(message + " (Code " + code + ")");
        this._errorCode = code;
    }
    
    public ViewerException(ViewerExceptionCode code, String message, Throwable inner) {
        super(message + " (Code " + code + ")", inner);
        this._errorCode = code;
    }

    public ViewerException(ViewerExceptionCode code, String message, Throwable cause, boolean temporary) {
        super(message + " (Code " + code + ")", cause);
        this._errorCode = code;
        this.temporary = temporary;
    }

    public ViewerException(ViewerExceptionCode code, String message, boolean temporary) {
        super(message + " (Code " + code + ")");
        this._errorCode = code;
        this.temporary = temporary;
    }

    public ViewerExceptionCode getErrorCode() {
        return _errorCode;
    }
    
    /**
     * Returns null here; subclasses override it to supply text for the user.
     */
    public String getUserFacingErrorMessage() {
        return null;
    }
    
    /**
     * Indicates that the exception is temporary.
     */
    public boolean temporary = false;
}
