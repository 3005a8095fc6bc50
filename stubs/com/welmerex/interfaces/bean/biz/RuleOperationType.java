// Stand-in for the client's enum, which no registry serves.
package com.welmerex.interfaces.bean.biz;

public enum RuleOperationType {
    SET_READONLY, SET_VALUE
}
