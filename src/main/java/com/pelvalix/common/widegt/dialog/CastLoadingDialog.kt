/*
 * A dialog that keeps the LoadingDialogBinding passed to initView; reading binding before initView
 * runs throws.
 */
package com.pelvalix.common.widegt.dialog

import android.content.Context
import com.pelvalix.common.databinding.LoadingDialogBinding

class CastLoadingDialog (context: Context, style: Int) :
    CastBaseDialog<LoadingDialogBinding>(context, style) {

    lateinit var binding:LoadingDialogBinding
    override fun initView(binding: LoadingDialogBinding) {
        this.binding = binding
    }
}
