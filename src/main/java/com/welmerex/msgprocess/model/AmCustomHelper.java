package com.welmerex.msgprocess.model;

/**
 * The name under which the PM switch helpers log.
 */
public class AmCustomHelper {
}
