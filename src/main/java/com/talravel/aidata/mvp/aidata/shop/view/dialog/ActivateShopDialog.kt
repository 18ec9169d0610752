/*
 * Asks the user to confirm with a two-button dialog. Confirm runs the supplied callback and then
 * dismisses the dialog, while cancel only dismisses it. initView sizes the content to the screen
 * width minus 100dp and a fixed height of 200dp.
 */
package com.talravel.aidata.mvp.aidata.shop.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogActivateShopBinding
import com.talravel.aidata.utils.AppUtils

class ActivateShopDialog(context: Context, onConfirm: () -> Unit) :
    BaseDialogV2<DialogActivateShopBinding>(
        context,
        R.layout.dialog_activate_shop,
        DialogActivateShopBinding::inflate
    ) {

    var mOnConfirm = onConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.tvConfirm.setOnClickListener {
            // The callback runs before dismiss, so it is called while the dialog is still showing.
            mOnConfirm.invoke()
            dismiss()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun initView(rootView: View) {
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(100f)
        rootView.layoutParams?.height = AppUtils.dp2px(200f)
        // A transparent window background means only the layout's own background is drawn around
        // the content.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
