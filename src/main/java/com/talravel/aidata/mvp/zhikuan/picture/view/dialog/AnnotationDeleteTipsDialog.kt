/*
 * Confirmation dialog for deleting an annotation. onCreate hides the detail text, sets the title
 * and button labels, and wires the buttons. initView sizes the root view and clears the window
 * background.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogDeletePicBinding
import com.talravel.aidata.utils.AppUtils

class AnnotationDeleteTipsDialog(context: Context, onConfirm: () -> Unit) :
    BaseDialogV2<DialogDeletePicBinding>(
        context,
        R.layout.dialog_delete_pic,
        DialogDeletePicBinding::inflate
    ) {

    /**
     * Runs only from the confirm button, before the dialog dismisses.
     */
    private var mOnConfirm = onConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.mTvDetail.visibility = View.GONE
        mBinding.mTvTitle.text = "删除该条批注？"
        // Adds 27dp above and below the title, since the detail line is hidden.
        mBinding.mTvTitle.setPadding(0, AppUtils.dp2px(27f), 0, AppUtils.dp2px(27f))
        mBinding.tvConfirm.setOnClickListener {
            mOnConfirm()
            dismiss()
        }
        mBinding.tvConfirm.setTextColor(context.resources.getColor(R.color.red_f5212d))
        mBinding.tvConfirm.text = "删除"

        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
        mBinding.mTvCancel.text = "不删除"
    }

    /**
     * Replaces the title and both button labels. onCreate sets these texts itself, so the
     * replacement stays only if this runs after onCreate.
     */
    fun setTitle(title:String){
        mBinding.mTvTitle.text = title
        mBinding.mTvCancel.text = "取消"
        mBinding.tvConfirm.text = "确定"
    }

    override fun initView(rootView: View) {
        // Sets the width to the screen width minus 100dp, only when layout params already exist.
        rootView.layoutParams?.apply {
            width = AppUtils.getScreenWidth() - AppUtils.dp2px(100f)
        }
        rootView.layoutParams?.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Clears the window background so only the layout's own drawing shows.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

}
