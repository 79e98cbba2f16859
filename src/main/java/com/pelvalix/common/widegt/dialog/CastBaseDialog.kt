package com.pelvalix.common.widegt.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Dialog whose content is the binding named by the subclass, inflated by reflection when the
 * dialog is first created and handed to initView.
 */
abstract class CastBaseDialog<VB : ViewBinding>(context: Context, style: Int) : Dialog(context, style) {

    abstract fun initView(binding: VB)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // VB is read from the direct superclass's type argument, so a subclass must name a
        // concrete binding class; a subclass that is itself generic fails this cast.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // Calls the binding's static inflate(LayoutInflater), with a null receiver because the
        // method is static.
        @Suppress("UNCHECKED_CAST")
        val binding = type.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        initView(binding)
    }
}
