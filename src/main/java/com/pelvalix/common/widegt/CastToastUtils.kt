/*
 * Shows centered toasts that use the custom_toast layout, taking text either from a string
 * resource or directly as a string. Every overload ends in the nullable-text version. That version
 * cancels the toast kept in the shared field, then inflates and shows a new one, so each call
 * replaces the previous toast.
 */
package com.pelvalix.common.widegt

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.pelvalix.common.CastBaseApp
import com.pelvalix.common.R

object CastToastUtils {

    /**
     * Last toast shown, kept so the next call can cancel it.
     */
    private var toast:Toast?=null

    fun showToast(resId:Int){
        val txt = CastBaseApp.instance.resources.getString(resId)
        showToast(txt)
    }
    /**
     * 显示去的资源文件里的土司
     */
    fun showToast(resId:Int,duration: Int){
        val txt = CastBaseApp.instance.resources.getString(resId)
       showToast(txt,duration)
    }

    /**
     * 显示提示信息
     * @param str 需要显示的土司
     */
    fun showToast(str:String){
        showToast(str, Toast.LENGTH_SHORT)
    }

    /**
     * 显示提示信息
     * @param text 需要显示的土司
     * @param duration 显示的时长
     */
    fun showToast(text:String?,duration:Int = Toast.LENGTH_SHORT){
        // Null text shows nothing and leaves the current toast on screen.
        text?.let {
            toast?.cancel()
            val inflater = CastBaseApp.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = inflater.inflate(R.layout.custom_toast, null)
            val textView = view.findViewById<TextView>(R.id.text)
            // Only text containing "<font" is parsed as HTML; any other markup appears as literal
            // characters.
            if (it.contains("<font")){
                textView.text = Html.fromHtml(it)
            }else{
                textView.text = it
            }
            toast = Toast(CastBaseApp.instance)
            toast?.duration = duration
            toast?.setGravity(Gravity.CENTER, 0, 0)
            toast?.view = view
            toast?.show()
        }



    }

}
