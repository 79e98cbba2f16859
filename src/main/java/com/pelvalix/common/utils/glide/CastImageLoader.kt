/*
 * Supplies images to the XPopup image viewer through Glide. loadImage shows the source at its
 * original size rather than scaled to the view. getImageFile waits for Glide to download the
 * source and returns the resulting file.
 */
package com.pelvalix.common.utils.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

class CastImageLoader : XPopupImageLoader {
    override fun loadImage(position: Int, url: Any, imageView: ImageView) {
        Glide.with(imageView).load(url).apply(RequestOptions().override(Target.SIZE_ORIGINAL))
            .into(imageView)
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        var file: File? = null
        try {
            file =
                Glide.with(context).downloadOnly().load(uri).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

}
