/*
 * Stand-in for the client's circuit-ID format bean, which no registry serves. The format string
 * is kept in a fixed buffer of 64 characters, zero-padded; as raw data the bean writes its fields
 * in declaration order.
 */
package com.welmerex.interfaces.anm.bizextra;

import com.welmerex.interfaces.bean.biz.BaseDataBean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class CircuitIDFormatBean extends BaseDataBean {
    public byte formatTemplate;
    public char[] strFormat = new char[64];
    public byte bTrustIpDslam;
    public char ipDslamParm;
    private String strIpDslamId = "";
    public byte bTrustLan;
    public char lamParm;
    private String strLanId = "";

    public String getstrFormat() {
        int end = 0;
        while (end < strFormat.length && strFormat[end] != 0) {
            end++;
        }
        return new String(strFormat, 0, end);
    }

    public void setstrFormat(String format) {
        strFormat = new char[strFormat.length];
        format.getChars(0, Math.min(format.length(), strFormat.length), strFormat, 0);
    }

    public String getstrIpDslamId() {
        return strIpDslamId;
    }

    public void setstrIpDslamId(String strIpDslamId) {
        this.strIpDslamId = strIpDslamId;
    }

    public String getstrLanId() {
        return strLanId;
    }

    public void setstrLanId(String strLanId) {
        this.strLanId = strLanId;
    }

    @Override
    public void write(PayloadParm parm, DataOutputStream out) throws IOException {
        out.writeByte(formatTemplate);
        for (char c : strFormat) {
            out.writeChar(c);
        }
        out.writeByte(bTrustIpDslam);
        out.writeChar(ipDslamParm);
        out.writeUTF(strIpDslamId);
        out.writeByte(bTrustLan);
        out.writeChar(lamParm);
        out.writeUTF(strLanId);
    }

    @Override
    public void read(PayloadParm parm, DataInputStream in) throws IOException {
        formatTemplate = in.readByte();
        for (int i = 0; i < strFormat.length; i++) {
            strFormat[i] = in.readChar();
        }
        bTrustIpDslam = in.readByte();
        ipDslamParm = in.readChar();
        strIpDslamId = in.readUTF();
        bTrustLan = in.readByte();
        lamParm = in.readChar();
        strLanId = in.readUTF();
    }
}
