/*
 * Stand-in for the client's configuration utilities, which no registry serves: an IPv4 address
 * in dotted text becomes its four bytes (and an address held in an int, high byte first, becomes
 * dotted text), an address with its family prefix ("IPV4;" or "IPV6;") its raw bytes and back,
 * a MAC address's bytes become hex pairs joined by colons, and a table's new rows get one cell
 * per field, each holding the field's default value.
 */
package com.welmerex.component.util;

import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.FieldElement;
import com.welmerex.interfaces.bean.biz.NodeDataBean;
import com.welmerex.interfaces.bean.biz.TableDataBean;
import com.welmerex.interfaces.bean.biz.TableElement;

import com.google.common.net.InetAddresses;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public final class ConfigUtils {

    private ConfigUtils() {
    }

    public static byte[] generalIPToBytes(String ip) {
        String[] parts = ip.split("\\.");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i].trim());
        }
        return bytes;
    }

    /** "IPV4;a.b.c.d" or "IPV6;..." as the address's 4 or 16 bytes. */
    public static byte[] newIpToByte(String ip) {
        return InetAddresses.forString(ip.substring(ip.indexOf(';') + 1)).getAddress();
    }

    /** 4 or 16 address bytes as "IPV4;a.b.c.d" or "IPV6;...". */
    public static String newByteToIp(byte[] bytes) throws UnknownHostException {
        return (bytes.length == 4 ? "IPV4;" : "IPV6;") + InetAddresses.toAddrString(InetAddress.getByAddress(bytes));
    }

    /** The rows of tableData followed by rowCount new rows of tableElement's fields. */
    public static List<NodeDataBean> createNewRowDataBean(TableElement tableElement, TableDataBean tableData,
            int rowCount, BusinessBean bean) {
        List<NodeDataBean> rows = new ArrayList<NodeDataBean>(tableData.getNodeData().getNodes());
        for (int i = 0; i < rowCount; i++) {
            NodeDataBean row = new NodeDataBean();
            for (FieldElement field : tableElement.getFieldElements()) {
                row.addNode(new NodeDataBean(field.getDefaultValue(), 0));
            }
            rows.add(row);
        }
        return rows;
    }

    public static String iPv4ToString(int ip) {
        return ((ip >>> 24) & 0xFF) + "." + ((ip >>> 16) & 0xFF) + "." + ((ip >>> 8) & 0xFF) + "." + (ip & 0xFF);
    }

    public static String macToString(byte[] mac) {
        StringBuilder text = new StringBuilder();
        for (byte b : mac) {
            text.append(text.length() == 0 ? "" : ":").append(String.format("%02X", b & 0xFF));
        }
        return text.toString();
    }
}
