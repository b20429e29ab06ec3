package json.codec;

/**
 * An error reply decoded from a three-element envelope: code, message and details.
 */
public final class ErrorEnvelopeException extends RuntimeException {
    public final String code;
    public final Object details;

    public ErrorEnvelopeException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
