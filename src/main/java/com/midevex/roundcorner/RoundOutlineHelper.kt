package com.midevex.roundcorner

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds corners through the view outline and hardware clipping rather than drawing a path, so it
 * relies on API 21 outline support.
 */
class RoundOutlineHelper(view: View, context: Context, attributeSet: AttributeSet?, attrs: IntArray, attrIndex: Int) :
    BaseViewHelper(view, context, attributeSet, attrs, attrIndex) {

    @TargetApi(21)
    override fun applyClip(canvas: Canvas?) {
        view.clipToOutline = true
    }

    @TargetApi(21)
    override fun applyOutline(canvas: Canvas?) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Reads size from the helper's view at outline time, so the rectangle tracks the
                // current width and height.
                outline.setRoundRect(0, 0, this@RoundOutlineHelper.view.width, this@RoundOutlineHelper.view.height, radius)
            }

        }
    }

    /**
     * Outline clipping always covers the whole view, so bounds are ignored.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {

    }
}
