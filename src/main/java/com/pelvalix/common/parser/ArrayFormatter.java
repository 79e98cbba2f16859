/*
 * Turns primitive and object arrays into readable text. formatMatrix picks the branch matching the
 * element type of a two-dimensional array and hands each row to formatArray. formatArray does the
 * same dispatch for one dimension and joins the elements with a comma and a tab inside brackets.
 * countDimensions works from an object's string form instead of its type.
 */
package com.pelvalix.common.parser;

import android.util.Pair;

public final class ArrayFormatter {

    /**
     * Returns a pair where first value represents a pair of [rowCount, colCount]
     * of given matrix and second represents the matrix itself as pretty-formatted String.
     */
    public static Pair<Pair<Integer, Integer>, String> formatMatrix(Object obj) {
        int rowCount = 0, colCount = 0;
        StringBuilder builder = new StringBuilder();
        if (obj instanceof int[][]) {
            int[][] arr = (int[][]) obj;
            rowCount = arr.length;
            // colCount comes from the first row only; rows of other lengths in a jagged array are
            // still printed in full. An empty matrix gives 0 and 0 without reading arr[0].
            colCount = rowCount == 0 ? 0 : arr[0].length;
            for (int[] anArr : arr) {
                // Each row becomes one line ending in a newline. For {{1,2},{3}} the counts are 2
                // and 2, and the text is "[1,\t2]" then "[3]", each followed by a newline.
                builder.append(formatArray(anArr).second);
                builder.append("\n");
            }
        } else if (obj instanceof byte[][]) {
            byte[][] arr = (byte[][]) obj;
            rowCount = arr.length;
            colCount = rowCount == 0 ? 0 : arr[0].length;
            for (byte[] anArr : arr) {
                builder.append(formatArray(anArr).second);
                builder.append("\n");
            }
        } else if (obj instanceof short[][]) {
            short[][] arr = (short[][]) obj;
            rowCount = arr.length;
            colCount = rowCount == 0 ? 0 : arr[0].length;
            for (short[] anArr : arr) {
                builder.append(formatArray(anArr).second);
                builder.append("\n");
            }
        } else if (obj instanceof long[][]) {
            long[][] arr = (long[][]) obj;
            rowCount = arr.length;
            colCount = rowCount == 0 ? 0 : arr[0].length;
            for (long[] anArr : arr) {
                builder.append(formatArray(anArr).second);
                builder.append("\n");
            }
        } else if (obj instanceof float[][]) {
            float[][] arr = (float[][]) obj;
            rowCount = arr.length;
            colCount = rowCount == 0 ? 0 : arr[0].length;
            for (float[] anArr : arr) {
                builder.append(formatArray(anArr).second);
                builder.append("\n");
            }
        } else if (obj instanceof double[][]) {
            double[][] arr = (double[][]) obj;
            rowCount = arr.length;
            colCount = rowCount == 0 ? 0 : arr[0].length;
            for (double[] anArr : arr) {
                builder.append(formatArray(anArr).second);
                builder.append("\n");
            }
        } else if (obj instanceof boolean[][]) {
            boolean[][] arr = (boolean[][]) obj;
            rowCount = arr.length;
            colCount = rowCount == 0 ? 0 : arr[0].length;
            for (boolean[] anArr : arr) {
                builder.append(formatArray(anArr).second);
                builder.append("\n");
            }
        } else if (obj instanceof char[][]) {
            char[][] arr = (char[][]) obj;
            rowCount = arr.length;
            colCount = rowCount == 0 ? 0 : arr[0].length;
            for (char[] anArr : arr) {
                builder.append(formatArray(anArr).second);
                builder.append("\n");
            }
        } else {
            // Anything not matched above is cast to Object[][]. A non-array or a one-dimensional
            // array throws ClassCastException, and a null input passes the cast and fails on
            // arr.length.
            Object[][] arr = (Object[][]) obj;
            rowCount = arr.length;
            colCount = rowCount == 0 ? 0 : arr[0].length;
            for (Object[] anArr : arr) {
                builder.append(formatArray(anArr).second);
                builder.append("\n");
            }
        }
        return Pair.create(Pair.create(rowCount, colCount), builder.toString());
    }

    /**
     * Returns a pair where first value is the size of given array and second represents
     * the array itself as pretty-formatted String.
     */
    public static Pair formatArray(Object obj) {
        StringBuilder builder = new StringBuilder("[");
        int count = 0;
        // Each branch records the length and appends every element followed by ",\t"; the
        // separator after the last element is trimmed below.
        if (obj instanceof int[]) {
            int[] arr = (int[]) obj;
            count = arr.length;
            for (int anArr : arr) {
                builder.append(anArr);
                builder.append(",\t");
            }
        } else if (obj instanceof byte[]) {
            byte[] arr = (byte[]) obj;
            count = arr.length;
            for (byte anArr : arr) {
                builder.append(anArr);
                builder.append(",\t");
            }
        } else if (obj instanceof short[]) {
            short[] arr = (short[]) obj;
            count = arr.length;
            for (short anArr : arr) {
                builder.append(anArr);
                builder.append(",\t");
            }
        } else if (obj instanceof long[]) {
            long[] arr = (long[]) obj;
            count = arr.length;
            for (long anArr : arr) {
                builder.append(anArr);
                builder.append(",\t");
            }
        } else if (obj instanceof float[]) {
            float[] arr = (float[]) obj;
            count = arr.length;
            for (float anArr : arr) {
                builder.append(anArr);
                builder.append(",\t");
            }
        } else if (obj instanceof double[]) {
            double[] arr = (double[]) obj;
            count = arr.length;
            for (double anArr : arr) {
                builder.append(anArr);
                builder.append(",\t");
            }
        } else if (obj instanceof boolean[]) {
            boolean[] arr = (boolean[]) obj;
            count = arr.length;
            for (boolean anArr : arr) {
                builder.append(anArr);
                builder.append(",\t");
            }
        } else if (obj instanceof char[]) {
            char[] arr = (char[]) obj;
            count = arr.length;
            // Chars are appended as characters, not numeric codes, so {'a','b'} gives "[a,\tb]".
            for (char anArr : arr) {
                builder.append(anArr);
                builder.append(",\t");
            }
        } else {
            // Other input is cast to Object[]. A null input passes the cast and then throws
            // NullPointerException on arr.length, and a non-array throws ClassCastException.
            Object[] arr = (Object[]) obj;
            count = arr.length;
            for (Object anArr : arr) {
                builder.append(ObjectStringifier.stringify(anArr));
                builder.append(",\t");
            }
        }
        // Swaps the trailing ",\t" for "]", e.g. {1,2} gives "[1,\t2]". An empty array has no
        // trailing ",\t", so it gives "[]".
        builder.replace(builder.length() - (count == 0 ? 0 : 2), builder.length(), "]");
        return Pair.create(count, builder.toString());
    }

    /**
     * Counts the leading '[' characters of obj.toString(). For an array's default string form,
     * such as "[[I@" plus a hash for an int[][], that count equals its number of dimensions. Any
     * other object whose text starts with '[', such as a List, is counted the same way, and a null
     * obj throws NullPointerException.
     */
    public static int countDimensions(Object obj) {
        int arrCount = 0;
        for (int i = 0; i < obj.toString().length(); i++) {
            if (obj.toString().charAt(i) == '[') {
                arrCount++;
            } else {
                // Stops at the first non-bracket character, so brackets later in the text are not
                // counted.
                break;
            }
        }
        return arrCount;
    }
}
