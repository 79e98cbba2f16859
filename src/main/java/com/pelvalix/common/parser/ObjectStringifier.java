package com.pelvalix.common.parser;

/**
 * Text for one logged value: arrays through ArrayFormatter, anything else through toString.
 */
public final class ObjectStringifier {

    public static String stringify(Object obj) {
        if (obj == null) {
            return "null";
        }
        if (!obj.getClass().isArray()) {
            return obj.toString();
        }
        // Arrays of arrays take the matrix path; getComponentType is never null here because obj
        // is already known to be an array.
        if (obj.getClass().getComponentType().isArray()) {
            return ArrayFormatter.formatMatrix(obj).second;
        }
        return (String) ArrayFormatter.formatArray(obj).second;
    }
}
