/*
 * Stand-in for the bus client's serializer, which no registry serves. It really writes the
 * values, or the values of the holders, in order to a Java object stream, and reads them back
 * into holders in the same order.
 */
package com.welmerex.busclient;

import Ice.ByteSeqHolder;
import Ice.Holder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerializeTool {

    public void save(ByteSeqHolder out, Object... values) {
        out.value = toBytes(values);
    }

    @SuppressWarnings("unchecked")
    public void load(byte[] data, Object... holders) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            for (Object holder : holders) {
                Object value;
                try {
                    value = in.readObject();
                } catch (EOFException ex) {
                    return;
                }
                if (holder instanceof Holder) {
                    ((Holder<Object>) holder).value = value;
                }
            }
        } catch (IOException | ClassNotFoundException ex) {
            throw new IllegalArgumentException("cannot read the serialized values", ex);
        }
    }

    public static byte[] toBytes(Object... values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            for (Object value : values) {
                out.writeObject(value instanceof Holder ? ((Holder<?>) value).value : value);
            }
        } catch (IOException ex) {
            throw new IllegalArgumentException("cannot serialize the values", ex);
        }
        return bytes.toByteArray();
    }
}
