package com.welmerex.msgprocess.adapters;

import com.welmerex.interfaces.bean.biz.FieldStyle;
import com.welmerex.interfaces.bean.biz.PBProtocolType;

import java.nio.charset.Charset;

import unmapi.servicecfg.ProtocolFormatNode.Proto_Field;

/**
 * What a protocol-format field is: its style, the commands it takes part in and the value that
 * marks it empty; and the device's GBK text.
 */
public class BizConverter {

    /**
     * The charset of all device text in this module.
     */
    static final Charset GBK = Charset.forName("GBK");

    /**
     * The style of a field follows its input type: 1 text, 2 check box, 3 to 9 numbers (int,
     * long, short, byte, positive int, float, double), 10 hex, 11 time, 12 time step, 13 dialog,
     * 14 switch interface index, 15 variable-length text, 16 general IP, 17 fixed-length IP,
     * 18 MAC, 19 IPv4, 24 select list. Any other type is text.
     */
    public static FieldStyle getFieldStyle(Proto_Field field) {
        switch (field.getStDisplay().getIInputType()) {
            case 2: return FieldStyle.BOOLEAN;
            case 3: return FieldStyle.INTGER;
            case 4: return FieldStyle.LONG;
            case 5: return FieldStyle.SHORT;
            case 6: return FieldStyle.BYTE;
            case 7: return FieldStyle.POSITIVEINTGER;
            case 8: return FieldStyle.FLOAT;
            case 9: return FieldStyle.DOUBLE;
            case 10: return FieldStyle.HEX;
            case 11: return FieldStyle.TIME;
            case 12: return FieldStyle.TIMESTEP;
            case 13: return FieldStyle.DIALOG;
            case 14: return FieldStyle.SWITCH_INDEX;
            case 15: return FieldStyle.VARIABLELENGTHSTRING;
            case 16: return FieldStyle.GENERALIP;
            case 17: return FieldStyle.FIXEDLENGTHIP;
            case 18: return FieldStyle.MAC;
            case 19: return FieldStyle.IPV4;
            case 24: return FieldStyle.SELECT;
            default: return FieldStyle.STRING;
        }
    }

    /** The device's GBK text up to its first NUL byte; "" for null. */
    public static String convertString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        int length = 0;
        // Example: the bytes of "ab", NUL, "cd" give "ab".
        while (length < bytes.length && bytes[length] != 0) {
            length++;
        }
        return new String(bytes, 0, length, GBK);
    }

    /**
     * True when the field takes part in the command: bit n of its operation type stands for the
     * PBProtocolType of ordinal n, and a field without one takes part in every command.
     */
    public static boolean hasOperationType(Proto_Field field, PBProtocolType operationType) {
        // Example: ordinal 2 tests mask 4; an operation type of 5 sets bits 0 and 2.
        return !field.hasIOperationType() || (field.getIOperationType() & (1 << operationType.ordinal())) != 0;
    }

    /**
     * The value by which the device marks the field empty: all ones over an integer's width in
     * bytes (4 when not given; 8 gives -1), "" for text, null for floating point.
     */
    public static Object getNullValue(Proto_Field field) {
        switch (field.getIDataType()) {
            case 1:
            case 2:
                int width = field.hasIDataLen() ? field.getIDataLen() : 4;
                // Example: width 1 gives 255 and width 2 gives 65535; at 8 or more the shift would
                // wrap to 0, so -1 is used.
                return width >= 8 ? -1L : (1L << (8 * width)) - 1;
            case 4:
                return "";
            default:
                return null;
        }
    }

    /** True for the styles whose device value is shown otherwise (AbstractPBParser.convertSpecialValue). */
    public static boolean isSpecialField(Proto_Field field) {
        // GENERALIP and FIXEDLENGTHIP count as special, so readRow keeps their bytes, which
        // convertSpecialValue leaves as they are.
        switch (getFieldStyle(field)) {
            case BOOLEAN:
            case TIME:
            case IPV4:
            case MAC:
            case GENERALIP:
            case FIXEDLENGTHIP:
            case VARIABLELENGTHSTRING:
                return true;
            default:
                return false;
        }
    }
}
