/*
 * Extension properties convert dp and sp values to pixels and measure text line height, all
 * reading the display metrics of the CastBaseApp instance, so that instance must exist before they
 * are used.
 */
package com.pelvalix.common.click

import android.graphics.Paint
import android.util.TypedValue

import com.pelvalix.common.CastBaseApp

/**
 * 描述：dp 转 px
 */
val Int.dp: Int
    get() {
        val scale = CastBaseApp.instance.resources.displayMetrics.density
        // Rounds half away from zero: at density 2.75, 3.dp is 8.25 + 0.5 → 8, and -3.dp gives -8
        // rather than -7.
        val half = if (this * scale >= 0) 0.5f else -0.5f
        return (this * scale + half).toInt()
    }

/**
 * 描述：dp 转 px
 */
val Float.dp: Float
    get() {
        // Same rounding as Int.dp, returned as a Float.
        return this.dpi.toFloat()
    }

/**
 * 描述：dp 转 px
 */
val Float.dpi: Int
    get() {
        val scale = CastBaseApp.instance.resources.displayMetrics.density
        val half = if (this * scale >= 0) 0.5f else -0.5f
        return (this * scale + half).toInt()
    }

/**
 * 描述：文字大小转换
 */
val Int.sp: Int
    get() {
        return (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, this.toFloat(),
            CastBaseApp.instance.resources.displayMetrics
        ) + 0.5f).toInt()
    }

/**
 * 描述：文字大小转换
 */
val Float.sp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, this,
            CastBaseApp.instance.resources.displayMetrics
        )
    }

/**
 * 描述：文字高度
 */
val Int.textHeight: Int
    get() {
        val paint = Paint()

        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, this.toFloat(),
            CastBaseApp.instance.resources.displayMetrics
        )

        // Height is descent minus ascent (ascent is negative), excluding leading, rounded to
        // nearest; a new Paint is built on every read.
        return (paint.fontMetrics.descent - paint.fontMetrics.ascent + 0.5f).toInt()
    }

/**
 * 描述：文字高度
 */
val Float.textHeight: Float
    get() {
        val paint = Paint()
        // Unlike Int.textHeight, the result is left unrounded.
        paint.textSize = this.sp
        return paint.fontMetrics.descent - paint.fontMetrics.ascent
    }
