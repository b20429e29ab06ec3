// Stand-in for the data encoders library's encoding failure (com.google.firebase.encoders.EncodingException).
package com.google.firebase.encoders;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) { super(message); }
}
