/*
 * Formats text as indented JSON when its trimmed form is wrapped in braces or brackets. It returns
 * null for null input, for any other text and for text that fails to parse.
 */
package com.pelvalix.common.parser;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonFormatter implements TextFormatter {
    @Override
    public String format(Object object) {
        if (object == null) {
            return null;
        }
        String jsonStr = object.toString();
        StringBuilder jsonFormat = new StringBuilder();
        try {
            if (jsonStr.trim().startsWith("{") && jsonStr.trim().endsWith("}")) {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // Text before the first '{' and after the last '}' is kept around the reindented
                // body. Since the trimmed text starts and ends with them, this is only the
                // surrounding whitespace, kept as is.
                return jsonFormat.append(jsonStr.substring(0, jsonStr.indexOf("{")))
                        .append(jsonObject.toString(INDENT_SPACES))
                        .append(jsonStr.substring(jsonStr.lastIndexOf("}") + 1, jsonStr.length()))
                        .toString();
            } else if (jsonStr.trim().startsWith("[") && jsonStr.trim().endsWith("]")) {
                JSONArray jsonArray = new JSONArray(jsonStr);
                return jsonFormat.append(jsonStr.substring(0, jsonStr.indexOf("[")))
                        .append(jsonArray.toString(INDENT_SPACES))
                        .append(jsonStr.substring(jsonStr.lastIndexOf("]") + 1, jsonStr.length()))
                        .toString();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    protected static final int INDENT_SPACES = 4;
}
