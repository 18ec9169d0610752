/*
 * Shows a confirm and cancel prompt whose confirm button runs the callback but does not close the
 * dialog, so it stays open unless the callback or the caller dismisses it. Cancel just closes it.
 */
package com.talravel.aidata.mvp.aidata.team.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogInviteRebuildBinding
import com.talravel.aidata.utils.AppUtils

class InviteRebuildUrlDialog(context: Context, onConfirm: () -> Unit) :
    BaseDialogV2<DialogInviteRebuildBinding>(context, R.layout.dialog_invite_rebuild, DialogInviteRebuildBinding::inflate) {

    /**
     * This is a public var, so the callback can be replaced after construction, and each click
     * runs whatever value it holds at that moment.
     */
    var mOnConfirm: () -> Unit = onConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.tvConfirm.setOnClickListener {
            mOnConfirm.invoke()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun initView(rootView: View) {
        rootView.layoutParams?.width = AppUtils.screenWidth - AppUtils.dp2px(100f)
        // The height is fixed at 200dp rather than wrapping the content, and the width is the
        // screen width less 100dp.
        rootView.layoutParams?.height = AppUtils.dp2px(200f)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
