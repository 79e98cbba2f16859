package com.pelvalix.common.click

import com.pelvalix.common.CastBaseApp

object ScreenUtils {

    /**
     * The system status bar height in pixels, or 0 where the platform defines none.
     */
    fun getStatusBarHeight(): Int {
        val resources = CastBaseApp.instance.resources
        // getIdentifier returns 0 when the platform has no such dimen, hence the check.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
