// Stand-in for the client's exception for a failed query, which no registry serves.
package com.welmerex.interfaces.exception;

public class QueryException extends Exception {
    public QueryException(String message) {
        super(message);
    }
}
