// Stand-in for the bus client's return code written ahead of serialized values, which no registry serves.
package com.welmerex.busclient;

public class UnmRpcReturnCODE implements java.io.Serializable {
}
