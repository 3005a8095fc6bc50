// Stand-in for the client's exception for a failed query, which no registry serves.
package com.welmerex.interfaces.exception;

import com.welmerex.interfaces.bean.ErrorCode;

public class QueryException extends Exception {
    private final ErrorCode errorCode;

    public QueryException(ErrorCode errorCode) {
        super(String.valueOf(errorCode));
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
