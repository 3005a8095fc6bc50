// Stand-in for the client's bean utility, which no registry serves: clone is a deep copy through a Java object stream.
package com.welmerex.interfaces.bean.am;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class BeanUtil {

    private BeanUtil() {
    }

    /** A deep copy of a serializable bean. */
    public static Object clone(Object bean) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(bean);
        } catch (IOException ex) {
            throw new IllegalArgumentException("cannot copy the bean", ex);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException ex) {
            throw new IllegalArgumentException("cannot copy the bean", ex);
        }
    }
}
