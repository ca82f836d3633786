/*
 * Unchecked exception for native codec status codes: throwIfError returns zero or positive codes
 * unchanged and throws on any negative one.
 */
package io.beekeeper.opus;

public class OpusError extends RuntimeException {
    public OpusError() {}

    public OpusError(String message) {
        super(message);
    }

    public static int throwIfError(int error) {
        return throwIfError(error, "Error from codec");
    }

    public static int throwIfError(int opusError, String errorMessage) {
        if (opusError < 0) {
            throw new OpusError(errorMessage + ": " + opusError);
        } else {
            return opusError;
        }
    }
}
