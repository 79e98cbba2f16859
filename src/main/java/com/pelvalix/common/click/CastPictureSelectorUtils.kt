/*
 * Resolves the file path to use for a media item picked with the PictureSelector library,
 * preferring cropped or compressed output and turning an untouched content URI into a path through
 * CastFileUtils.
 */
package com.pelvalix.common.click

import android.net.Uri

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.pelvalix.common.CastBaseApp

object CastPictureSelectorUtils {
    /**
     * 判断media是否有问题
     */
    fun checkMediaPath(media: LocalMedia): Boolean {
        return PictureMimeType.isContent(getPath(media)) && !media.isCut && !media.isCompressed
    }

    /**
     * 获取media的路径
     */
    fun getPath(media: LocalMedia): String {
        var path: String?
        if (media.isCut && !media.isCompressed) {
            path = media.cutPath
        } else if (!media.isCompressed && (!media.isCut || !media.isCompressed)) {
            path = media.path
        } else {
            path = media.compressPath
        }
        if (path.isNullOrEmpty()) {
            return ""
        }
        if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed) {
            path = CastFileUtils.getPath(CastBaseApp.instance, Uri.parse(path))
        }
        return path
    }
}
