// Stand-in for the file-db library's object stream, which no registry serves: one object in Java serialization.
package org.fc.filedb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectByteArrayOutputStream extends ByteArrayOutputStream {

    public static ObjectByteArrayOutputStream serialize(Object value) throws IOException {
        ObjectByteArrayOutputStream bytes = new ObjectByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        return bytes;
    }

    /** Reads the object back; bytes that are no object stream throw StreamCorruptedException. */
    public static Object getObject(byte[] data) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        }
    }
}
