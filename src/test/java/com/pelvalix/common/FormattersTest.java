/*
 * Pins the exact output of the app's text formatters: query strings, JSON, arrays and matrices,
 * masked personal data, money and gold amounts, durations and file sizes. Each test feeds fixed
 * inputs, including null, empty and malformed ones, and compares whole strings, so any change to
 * padding, separators or rounding fails here.
 */
package com.pelvalix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelvalix.casthd.CastTestBase;
import com.pelvalix.casthd.util.MediaQuery;
import com.pelvalix.casthd.util.TimeUtils;
import com.pelvalix.common.click.CastGlobalUtils;
import com.pelvalix.common.parser.ArrayFormatter;
import com.pelvalix.common.parser.JsonFormatter;
import com.pelvalix.common.parser.JsonText;
import com.pelvalix.common.parser.ObjectStringifier;
import com.pelvalix.common.parser.QueryStringFormatter;

import org.junit.Test;

public class FormattersTest extends CastTestBase {

    @Test
    public void queryStringIsAlignedByTheLongestKey() {
        QueryStringFormatter formatter = new QueryStringFormatter();
        // Keys are padded to the longest key, three characters here, so "a" becomes "a   = 1". A
        // key without a value ("flag") is printed alone. The list follows the full URL and a blank
        // line.
        assertEquals("http://h/p?a=1&abc=2&flag\n\na   = 1\nabc = 2\nflag", formatter.format("http://h/p?a=1&abc=2&flag"));
        assertNull(formatter.format(null));
        assertNull(formatter.format(""));
        // A single parameter, or a "?" that comes after the parameters, gives null, the same as
        // null or empty input.
        assertNull(formatter.format("http://h/p?a=1"));
        assertNull(formatter.format("a=1&b=2?c"));
    }

    @Test
    public void jsonFormatterKeepsTextAroundTheBrackets() {
        JsonFormatter formatter = new JsonFormatter();
        // Indentation is four spaces, and the leading spaces and trailing newline around the
        // object are kept, but the closing brace is not indented to match them.
        assertEquals("  {\n    \"a\": 1\n}\n", formatter.format("  {\"a\":1}\n"));
        assertEquals("[\n    1,\n    2\n]", formatter.format("[1,2]"));
        assertNull(formatter.format("{broken"));
        assertNull(formatter.format("plain"));
    }

    @Test
    public void arraysAndMatricesAreFormatted() {
        // Elements are joined by a comma and a tab, and first is 2 for the two elements.
        assertEquals("[1,\t2]", ArrayFormatter.formatArray(new int[]{1, 2}).second);
        assertEquals(2, ArrayFormatter.formatArray(new int[]{1, 2}).first);
        assertEquals("[]", ArrayFormatter.formatArray(new int[0]).second);
        assertEquals("[a,\t[1,\t2]]", ArrayFormatter.formatArray(new Object[]{"a", new long[]{1, 2}}).second);
        // Each matrix row goes on its own line ending in a newline, and rows may differ in length;
        // for one row of two chars, first.second is 2.
        assertEquals("[1,\t2]\n[3]\n", ArrayFormatter.formatMatrix(new Integer[][]{{1, 2}, {3}}).second);
        assertEquals(Integer.valueOf(2), ArrayFormatter.formatMatrix(new char[][]{{'x', 'y'}}).first.second);
        assertEquals(2, ArrayFormatter.countDimensions(new int[1][1]));
        assertEquals("[true]\n", ObjectStringifier.stringify(new boolean[][]{{true}}));
    }

    @Test
    public void jsonTextUnescapesAndIndents() {
        assertEquals("é\ttab\nline\"", JsonText.unescape("\\u00e9\\ttab\\nline\\\""));
        assertEquals("{\n\t\"a\":[\n\t\t1,\n\t\t2\n\t]\n}", JsonText.prettyPrint("{\"a\":[1,2]}"));
        assertEquals("", JsonText.prettyPrint(null));
    }

    @Test
    public void maskingMoneyAndGold() {
        // Eight leading and four trailing digits are kept, with five stars between, although only
        // four digits are hidden. A four-digit number gives an empty string.
        assertEquals("62220000*****1234", CastGlobalUtils.INSTANCE.bankCardNum("6222000012341234"));
        assertEquals("", CastGlobalUtils.INSTANCE.bankCardNum("1234"));
        assertEquals("110***********1234", CastGlobalUtils.INSTANCE.idCardData("110101199001011234"));
        assertEquals("", CastGlobalUtils.INSTANCE.idCardData("12"));
        assertEquals("138****5678", CastGlobalUtils.INSTANCE.telData("13812345678"));
        assertEquals("张**", CastGlobalUtils.INSTANCE.nameToString("张三"));
        assertEquals("", CastGlobalUtils.INSTANCE.nameToString(""));
        assertEquals("3.14", CastGlobalUtils.INSTANCE.moneyToString(3.14159));
        assertEquals("2", CastGlobalUtils.INSTANCE.moneyToString(2.0));
        assertEquals("1.235", CastGlobalUtils.INSTANCE.moneyToString3(1.2346));
        // From 123456 up the amount is shown in 万 with two decimals: 123456 / 10000 = 12.3456
        // gives "12.35". 99999 stays as it is.
        assertEquals("12.35万", CastGlobalUtils.INSTANCE.goldToString(123456));
        assertEquals("99999", CastGlobalUtils.INSTANCE.goldToString(99999));
        assertEquals("0", CastGlobalUtils.INSTANCE.floatToString(0.04));
        assertEquals("2026", CastGlobalUtils.INSTANCE.subTime("2026-12-12", 0, 4));
        // When the string is no longer than the end index, it is returned whole and the start
        // index is ignored.
        assertEquals("2026", CastGlobalUtils.INSTANCE.subTime("2026", 1, 4));
        assertEquals("", CastGlobalUtils.INSTANCE.subTime(null, 0, 4));
    }

    @Test
    public void durationsParseAndFormat() {
        // Hours, minutes and seconds are always two digits each: 36123 s = 10 h 2 min 3 s.
        assertEquals("00:00:09", TimeUtils.formatDuration(9));
        assertEquals("00:00:10", TimeUtils.formatDuration(10));
        assertEquals("00:01:00", TimeUtils.formatDuration(60));
        assertEquals("00:10:05", TimeUtils.formatDuration(605));
        assertEquals("01:00:00", TimeUtils.formatDuration(3600));
        assertEquals("10:02:03", TimeUtils.formatDuration(36123));
        assertEquals(3723, TimeUtils.parseDurationSeconds("01:02:03"));
        assertEquals(0, TimeUtils.extractDuration("/no/such/file"));
        assertEquals("1KB", MediaQuery.formatFileSize(1536L));
        assertEquals("1.5GB", MediaQuery.formatFileSize(1610612736L));
        assertEquals("12B", MediaQuery.formatFileSize(12L));
        assertTrue(MediaQuery.hasWhitespaceInParentPath("/a b/c.mp4"));
    }
}
