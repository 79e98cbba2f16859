/*
 * Two string helpers for JSON text: unescape turns backslash escapes back into characters, and
 * prettyPrint adds line breaks and tab indentation by scanning characters one at a time without
 * parsing.
 */
package com.pelvalix.common.parser;

public class JsonText {

    public static String unescape(String data) {
        int i = 0;
        int len = data.length();
        char[] chars = new char[4];
        StringBuffer sb = new StringBuffer(len);
        while (i < len) {
            char ch = data.charAt(i++);
            if (ch == '\\') {
                ch = data.charAt(i++);
                if (ch == 'u') {
                    int c = 0;
                    for (int j = 0; j < chars.length; j++) {
                        ch = data.charAt(i++);
                        switch (ch) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                c = (c << 4) + ch - '0';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                c = (c << 4) + 10 + ch - 'A';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                c = (c << 4) + 10 + ch - 'a';
                                break;
                            default:
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }

                    }
                    sb.append((char) c);
                } else {
                    // Escapes other than t, r, n, f and b keep the escaped character itself, so \"
                    // gives a quote and \\ gives one backslash.
                    if (ch == 't') {
                        ch = '\t';
                    } else if (ch == 'r') {
                        ch = '\r';
                    } else if (ch == 'n') {
                        ch = '\n';
                    } else if (ch == 'f') {
                        ch = '\f';
                    } else if (ch == 'b') {
                        ch = '\b';
                    }
                    sb.append(ch);
                }
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * Null or empty input gives an empty string. Brackets and commas inside string values are
     * treated like structural ones, since no quote state is tracked.
     */
    public static String prettyPrint(String json) {
        if (null == json || "".equals(json)) return "";
        StringBuilder sb = new StringBuilder();
        char last = '\0';
        char current = '\0';
        int indent = 0;
        for (int i = 0; i < json.length(); i++) {
            last = current;
            current = json.charAt(i);
            switch (current) {
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indent++;
                    appendIndent(sb, indent);
                    break;
                case '}':
                case ']':
                    // The closing bracket goes on its own line, one level less indented. With
                    // unbalanced input, indent can drop below zero, and appendIndent then writes
                    // nothing.
                    sb.append('\n');
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    // A comma right after a backslash stays on the same line. In {"a":1,"b":2},
                    // the comma after 1 is followed by a new line indented by one tab.
                    if (last != '\\') {
                        sb.append('\n');
                        appendIndent(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }
        return sb.toString();
    }

    private static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }
}
