// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.biz;

public class ConfigurationBean implements java.io.Serializable {
}
