/*
 * Confirmation dialog asking whether to remove a member. onCreate sets the title, hides the detail
 * text and wires both buttons, while initView sizes the content and clears the window background.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogCameraHistoryDeleteBinding
import com.talravel.aidata.utils.AppUtils

class MemberAuthDeleteDialog(context: Context,onConfirm:()->Unit) :
    BaseDialogV2<DialogCameraHistoryDeleteBinding>(
        context,
        R.layout.dialog_camera_history_delete,
        DialogCameraHistoryDeleteBinding::inflate
    ) {

    /**
     * Mutable, so the action run on confirm can be replaced after construction.
     */
    var mOnConfirm=onConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.mTvTitle.text="确认移除成员吗"
        mBinding.mTvDetail.visibility=View.GONE
        mBinding.tvConfirm.setOnClickListener {
            // The dialog is dismissed before the removal action runs.
            dismiss()
            mOnConfirm.invoke()
        }

        mBinding.mTvCancel.setOnClickListener{
            dismiss()
        }
    }


    override fun initView(rootView: View) {
        rootView.layoutParams?.let {
            // Width is the screen width less 100dp, and the height then wraps the content.
            it.width = AppUtils.getScreenWidth() - AppUtils.dp2px(100.0f)
        }
        rootView.layoutParams?.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.apply {
            // A transparent window background lets only the layout's own background show.
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

}
