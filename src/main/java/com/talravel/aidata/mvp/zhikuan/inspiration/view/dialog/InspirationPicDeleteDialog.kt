/*
 * Shows a delete prompt for pictures with a fixed tips title and one of two detail messages,
 * chosen by mIsFromAll. Sizing matches the plain delete dialog: the width is the screen width less
 * dp2px(40f), and the height wraps its content. Confirm passes mIsSelect to mOnConfirm and then
 * dismisses; cancel only dismisses.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogInspirationDeleteBinding
import com.talravel.aidata.utils.AppUtils

class InspirationPicDeleteDialog(
    context: Context,
    private val mIsFromAll: Boolean? = false,
    private val mOnConfirm: (Boolean) -> Unit) : BaseDialogV2<DialogInspirationDeleteBinding>(context, R.layout.dialog_inspiration_pic_delete,DialogInspirationDeleteBinding::inflate) {

    private var mIsSelect = false

    override fun initView(rootView: View) {
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(40f)
        rootView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.mTvTitle.text = context.getText(R.string.tips)
        // Only true selects pic_delete_title; both false and null fall through to
        // inspiration_pic_delete_title.
        mBinding.mTvDetail.text = if (mIsFromAll == true) context.getText(R.string.pic_delete_title)
        else context.getText(R.string.inspiration_pic_delete_title)

        // The callback runs before dismiss(), so the dialog is still showing while mOnConfirm
        // executes.
        mBinding.tvConfirm.setOnClickListener {
            mOnConfirm(mIsSelect)
            dismiss()
        }

        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

}
