// Stand-in for the client's exception, which no registry serves.
package com.welmerex.interfaces.exception;

public class BeanAdaptException extends Exception {
    public BeanAdaptException(String message) {
        super(message);
    }
}
