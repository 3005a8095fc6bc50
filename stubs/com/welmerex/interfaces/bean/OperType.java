// Stand-in for the client's enum, which no registry serves.
package com.welmerex.interfaces.bean;

public enum OperType {
    create, update, delete, read
}
