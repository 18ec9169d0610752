/*
 * Confirm dialog where confirm runs the stored callback and cancel dismisses; initView sizes the
 * root view and clears the window background.
 */
package com.talravel.aidata.mvp.aidata.mine.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogLogoutBinding
import com.talravel.aidata.utils.AppUtils

class LogoutDialog(context: Context, onConfirm: () -> Unit) : BaseDialogV2<DialogLogoutBinding>(context, R.layout.dialog_logout, DialogLogoutBinding::inflate) {

    var mOnConfirm = onConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only runs mOnConfirm and leaves any dismissing to the callback; the field is read at
        // click time, so reassigning it later changes the action.
        mBinding.tvConfirm.setOnClickListener {
            mOnConfirm()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun initView(rootView: View) {
        // Width is the screen width less 100dp and height a fixed 150dp; neither changes if the
        // root has no layout params yet.
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(100f)
        rootView.layoutParams?.height = AppUtils.dp2px(150f)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
