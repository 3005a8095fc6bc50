// Stand-in for the client's exception, which no registry serves.
package com.welmerex.interfaces.exception;

public class NoPermissionException extends Exception {
}
