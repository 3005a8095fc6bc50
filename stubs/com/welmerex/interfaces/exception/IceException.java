// Stand-in for the client's exception for a failed server call, which no registry serves.
package com.welmerex.interfaces.exception;

public class IceException extends Exception {
    public IceException(String message) {
        super(message);
    }

    public IceException(Throwable cause) {
        super(cause);
    }
}
