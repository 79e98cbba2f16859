/*
 * Styles one range of a TextView's text with an absolute text size and an optional colour,
 * converting the size from sp to pixels first.
 */
package com.pelvalix.common.click

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object CastFontSizeUtils {

    //颜色格式  #FD8D04
    fun setSubsection (
        content: String,
        startIndex: Int,
        endIndex: Int,
        textView: TextView,
        startSize: Int,
        color: String? = null
    ) {

        val spannableString = SpannableStringBuilder(content)
        // The colour is optional; Color.parseColor throws IllegalArgumentException on a string it
        // cannot parse.
        color?.let {
            val parseColor = Color.parseColor(it) //解析颜色
            val foregroundColorSpan = ForegroundColorSpan(parseColor)
            spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val sizeSpan = AbsoluteSizeSpan(sp2px(textView.context, startSize.toFloat()))
        // setSpan throws if startIndex..endIndex is reversed or outside content;
        // EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge unstyled.
        spannableString.setSpan(sizeSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = spannableString
    }

    fun sp2px(context: Context, spValue: Float): Int {
        // scaledDensity includes the user's font scale; e.g. 14 sp at 3.0 gives 42 px, truncated
        // rather than rounded.
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale).toInt()
    }



}
