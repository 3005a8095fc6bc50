// Stand-in for the client's array utilities, which no registry serves.
package com.welmerex.component.util;

import java.util.ArrayList;
import java.util.List;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static boolean isEmpty(java.util.Collection<?> values) {
        return values == null || values.isEmpty();
    }

    public static List<Integer> toArrayList(int[] values) {
        List<Integer> list = new ArrayList<Integer>(values.length);
        for (int value : values) {
            list.add(value);
        }
        return list;
    }

    public static int[] lstToArray(List<Integer> values) {
        int[] array = new int[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = values.get(i);
        }
        return array;
    }

    public static <T> boolean isNullOrEmpty(T[] values) {
        return values == null || values.length == 0;
    }

    public static int[] toPrimitive(List<Integer> values) {
        return lstToArray(values);
    }

    public static int[] toArray(java.util.Collection<Integer> values) {
        return lstToArray(new ArrayList<Integer>(values));
    }

    public static int[] toPrimitive(Integer[] values) {
        int[] array = new int[values.length];
        for (int i = 0; i < array.length; i++) {
            array[i] = values[i];
        }
        return array;
    }
}
