/*
 * Dialog with a confirm button that closes itself and then invokes a callback, and a cancel button
 * that only closes. initView fixes the size at the screen width minus 100dp by 200dp, with a
 * transparent window background.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogBloggerIncludeBinding
import com.talravel.aidata.utils.AppUtils

class BloggerIncludeDialog(context: Context, onConfirm: () -> Unit) :
    BaseDialogV2<DialogBloggerIncludeBinding>(
        context,
        R.layout.dialog_blogger_include,
        DialogBloggerIncludeBinding::inflate
    ) {

    /**
     * Public and mutable, so callers can swap the callback after construction. The confirm click
     * reads the current value.
     */
    var mOnConfirm = onConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.tvConfirm.setOnClickListener {
            // Dismisses before invoking the callback, the reverse of the delete dialog's order.
            dismiss()
            mOnConfirm()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun initView(rootView: View) {
        rootView.layoutParams?.apply {
            width = AppUtils.getScreenWidth() - AppUtils.dp2px(100f)
        }
        rootView.layoutParams?.apply {
            // The height is fixed at 200dp rather than wrapping its content.
            height = AppUtils.dp2px(200f)
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
