package com.pelvalix.common.click

import android.app.Activity
import android.view.View
import android.view.WindowManager

object StatusBarUtils {

    fun setFullScreen(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * A translucent bar lets the content draw beneath it, which the screens' status bar spacer
     * views make room for; light mode gives the bar dark icons.
     */
    fun setStatusBarColor(activity: Activity, isTranslucent: Boolean, color: Int, lightMode: Boolean) {
        val window = activity.window
        // The status bar colour only takes effect while the window draws the system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        // Built from visible every time, so flags set earlier on the decor view are replaced, not
        // kept.
        var flags = View.SYSTEM_UI_FLAG_VISIBLE
        if (isTranslucent) {
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        if (lightMode) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
    }
}
