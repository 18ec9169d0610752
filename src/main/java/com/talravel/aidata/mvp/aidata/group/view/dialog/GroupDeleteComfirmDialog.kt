/*
 * Shows a fixed-size confirmation dialog for deleting a group: confirm runs the mOnConfirm
 * callback and then dismisses, while cancel only dismisses.
 */
package com.talravel.aidata.mvp.aidata.group.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogDeleteGroupComfirmBinding
import com.talravel.aidata.utils.AppUtils

class GroupDeleteComfirmDialog(context: Context, var mOnConfirm: () -> Unit) : BaseDialogV2<DialogDeleteGroupComfirmBinding>(context, R.layout.dialog_delete_group_comfirm, DialogDeleteGroupComfirmBinding::inflate) {

    override fun initView(rootView: View) {
        // Width is the screen width minus 100dp, so a 1080px-wide screen where dp2px(100f) returns
        // 300 gives a 780px dialog; height is fixed at 230dp.
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(100f)
        rootView.layoutParams?.height = AppUtils.dp2px(230f)
        // Clears the window's default background so only the inflated layout is drawn.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.tvConfirm.setOnClickListener {
            // The callback runs before dismiss, so it fires while the dialog is still showing.
            mOnConfirm.invoke()
            dismiss()
        }

        mBinding.mTvCancel.setOnClickListener { dismiss() }
    }
}
