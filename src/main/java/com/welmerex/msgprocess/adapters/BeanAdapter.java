/*
 * Builds a server-side struct from a client bean by following an XML mapping resource.
 * changeBeanToIce finds the element for the bean's class or its nearest mapped superclass. It then
 * creates the named struct class through its no-argument constructor. Next, property reads each
 * mapped property, and the value is set on the struct's public field after convert. Mappings
 * parsed by mappings are cached per resource path in a shared concurrent map, so later calls skip
 * parsing.
 */
package com.welmerex.msgprocess.adapters;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Turns a client bean into the server's Ice struct by a mapping file on the class path: each
 * {@code <bean class="..." ice="...">} names the Ice class of a bean class, and each
 * {@code <field bean="property" ice="field"/>} copies a bean property to a public field of the
 * Ice struct, numbers converted to the field's type.
 */
public class BeanAdapter {

    /**
     * Maps a resource path to that file's bean elements, keyed by each element's class attribute.
     */
    private static final Map<String, Map<String, Element>> MAPPINGS = new ConcurrentHashMap<String, Map<String, Element>>();

    public static Object changeBeanToIce(String xmlPath, Object bean) {
        Element mapping = null;
        // Walks up the superclass chain, so a subclass with no entry of its own uses its parent's
        // entry; the most specific mapped class wins.
        for (Class<?> type = bean.getClass(); type != null && mapping == null; type = type.getSuperclass()) {
            mapping = mappings(xmlPath).get(type.getName());
        }
        if (mapping == null) {
            throw new IllegalArgumentException("no mapping for " + bean.getClass().getName() + " in " + xmlPath);
        }
        try {
            Object ice = Class.forName(mapping.getAttribute("ice")).getDeclaredConstructor().newInstance();
            NodeList fields = mapping.getElementsByTagName("field");
            for (int i = 0; i < fields.getLength(); i++) {
                Element field = (Element) fields.item(i);
                Object value = property(bean, field.getAttribute("bean"));
                // A null property is skipped, leaving the struct field at whatever its constructor
                // set.
                if (value != null) {
                    // getField sees only public fields, inherited ones included; a missing name
                    // throws NoSuchFieldException, which is rethrown as IllegalArgumentException.
                    Field iceField = ice.getClass().getField(field.getAttribute("ice"));
                    iceField.set(ice, convert(value, iceField.getType()));
                }
            }
            return ice;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("cannot map " + bean.getClass().getName() + " by " + xmlPath, ex);
        }
    }

    private static Map<String, Element> mappings(String xmlPath) {
        // When the read fails, the exception leaves computeIfAbsent and nothing is stored, so the
        // next call for this path tries again.
        return MAPPINGS.computeIfAbsent(xmlPath, path -> {
            Map<String, Element> byClass = new LinkedHashMap<String, Element>();
            try (InputStream in = BeanAdapter.class.getResourceAsStream(path)) {
                NodeList beans = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                        .getElementsByTagName("bean");
                for (int i = 0; i < beans.getLength(); i++) {
                    Element element = (Element) beans.item(i);
                    // If two elements name the same class, the later one replaces the earlier.
                    byClass.put(element.getAttribute("class"), element);
                }
            } catch (Exception ex) {
                throw new IllegalArgumentException("cannot read the bean mapping " + path, ex);
            }
            return byClass;
        });
    }

    private static Object property(Object bean, String name) throws ReflectiveOperationException {
        // Example: the name "enabled" tries getEnabled(), then isEnabled() when no getter exists.
        String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        try {
            return bean.getClass().getMethod("get" + suffix).invoke(bean);
        } catch (NoSuchMethodException ex) {
            return bean.getClass().getMethod("is" + suffix).invoke(bean);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        // Narrowing keeps only the low bits: a Long 300 set into a byte field becomes 44.
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == short.class || type == Short.class) {
            return number.shortValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        // A number bound for any other type, such as an Object field, is passed unchanged.
        return value;
    }
}
