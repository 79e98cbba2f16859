/*
 * Formats values for display: the masking helpers keep a fixed prefix and suffix of a string and
 * return an empty string when a substring call throws, the number helpers trim decimals with
 * DecimalFormat, and the view helper sums layout offsets up the parent chain.
 */
package com.pelvalix.common.click

import android.graphics.Rect
import android.view.View
import android.view.ViewParent

import java.text.DecimalFormat

object CastGlobalUtils {

    /**
     * 银行卡脱敏
     */
    fun bankCardNum(it: String): String {
        return try {
            // Needs at least 8 characters or substring throws and the catch returns ""; e.g.
            // 1234567890123456 becomes 12345678*****3456.
            val prefix = it.substring(0, 8)
            val suffix = it.substring(it.length - 4)
            prefix + "*****" + suffix
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 身份证号脱敏
     */
    fun idCardData(it: String): String {
        return try {
            // Input under 4 characters makes the suffix index negative and yields ""; under 7,
            // prefix and suffix share characters.
            val prefix = it.substring(0, 3)
            val suffix = it.substring(it.length - 4)
            prefix + "***********" + suffix
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 电话号码脱敏
     */
    fun telData(it: String): String {
        return try {
            val prefix = it.substring(0, 3)
            val suffix = it.substring(it.length - 4)
            prefix + "****" + suffix
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 姓名脱敏
     */
    fun nameToString(name: String): String {
        return try {
            // Keeps only the first character and appends two stars whatever the name length; an
            // empty name throws and yields "".
            val prefix = name.substring(0, 1)
            prefix + "**"
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun moneyToString(d: Double): String {
        // Up to two decimals with trailing zeros dropped and HALF_EVEN rounding; the decimal
        // separator follows the default locale: 12.5 gives "12.5", 3.456 gives "3.46".
        var s = DecimalFormat("#######.##").format(d)
        if (s == "0.00") {
            s = "0"
        }
        return s
    }

    fun moneyToString3(d: Double): String {
        var s = DecimalFormat("#######.###").format(d)
        if (s == "0.000") {
            s = "0"
        }
        return s
    }

    fun goldToString(gold: Long): String {
        // From 100000 up, shows the value in units of 10000 with the 万 suffix: 123456 gives
        // "12.35万"; below that, the plain integer.
        return if (gold >= 100000) {
            var s = DecimalFormat("#######.##").format(gold / 10000.0)
            if (s == "0.00") {
                s = "0"
            } else {
                s += "万"
            }
            s
        } else {
            gold.toString()
        }
    }

    fun floatToString(d: Double): String? {
        // "0.#" keeps at least one integer digit and at most one decimal: 0.25 gives "0.2" under
        // HALF_EVEN, 3.0 gives "3".
        return DecimalFormat("#####0.#").format(d);
    }

    fun exitLogin() {
        // Logout consists of clearing CastLoginCache.instance.
        CastLoginCache.instance
            .clear()



    }

    fun subTime(time: String?, start: Int, end: Int): String {
        return time?.let {
            // Cuts only when the string is longer than end; a shorter or equal string is returned
            // whole, null gives "", and start > end throws.
            if (it.length > end)
                it.substring(start, end)
            else
                it
        } ?: ""
    }

    fun getRectInScreen(vi: View, r: Rect) {
        val w = vi.width
        val h = vi.height
        r.left = vi.left
        r.top = vi.top
        var y = r.top
        r.right = r.left + w
        r.bottom = y + h

        // Adds each ancestor's left and top so r ends in the root view's coordinates, keeping vi's
        // width and height; scroll offsets and translations are not included.
        var p: ViewParent = vi.parent
        while (p is View) {
            val view = p as View
            r.left += view.left
            r.top += view.top
            y = r.top
            r.right = r.left + w
            r.bottom = y + h
            p = view.parent
        }
    }
}
