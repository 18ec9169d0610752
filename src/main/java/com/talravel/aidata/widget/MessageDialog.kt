/*
 * Shows a centered message in a dialog on BaseDialogV2; confirm runs an optional callback and then
 * dismisses, cancel only dismisses, and initView sizes the root to the screen width minus 60dp.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogLogoutBinding
import com.talravel.aidata.utils.AppUtils

class MessageDialog (
    context: Context,
    val message: String,
    isLazyAddContentView: Boolean = false
) : BaseDialogV2<DialogLogoutBinding>(
    context, R.layout.dialog_logout, isLazyAddContentView,DialogLogoutBinding::inflate
) {
    /**
     * Read when confirm is tapped, so it can be assigned any time before the tap.
     */
    var mOnConfirm: (() -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        window?.setBackgroundDrawableResource(android.R.color.transparent)

        mBinding.tvConfirm.setOnClickListener {
            mOnConfirm?.invoke()
            dismiss()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
        mBinding.tvMessage.text = message
        mBinding.tvMessage.gravity = Gravity.CENTER
    }

    override fun initView(rootView: View) {
        rootView.apply {
            layoutParams.width = AppUtils.screenWidth - AppUtils.dp2px(60F)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
