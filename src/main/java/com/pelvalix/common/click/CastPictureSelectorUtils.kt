package com.pelvalix.common.click

import android.net.Uri

import com.luck.picture.lib.config.b
import com.luck.picture.lib.entity.LocalMedia
import com.pelvalix.common.CastBaseApp

object CastPictureSelectorUtils {
    /**
     * 判断media是否有问题
     */
    fun checkMediaPath(media: LocalMedia): Boolean {
        return b.e(getPath(media)) && !media.v() && !media.u()
    }

    /**
     * 获取media的路径
     */
    fun getPath(media: LocalMedia): String {
        var path: String?
        if (media.v() && !media.u()) {
            path = media.e()
        } else if (!media.u() && (!media.v() || !media.u())) {
            path = media.o()
        } else {
            path = media.d()
        }
        // A null or empty path is returned as "" so callers never get null.
        if (path.isNullOrEmpty()) {
            return ""
        }
        if (b.e(path) && !media.v() && !media.u()) {
            // When the same condition checked by checkMediaPath holds, the path is parsed as a Uri
            // and resolved through CastFileUtils.
            path = CastFileUtils.getPath(CastBaseApp.instance, Uri.parse(path))
        }
        return path
    }
}
