/*
 * Centered confirmation dialog that shows a caller-given title and detail text. Confirm runs the
 * callback and then closes, while cancel only closes. The width is the screen width minus 100dp,
 * and the height wraps its content.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogDeletePicBinding
import com.talravel.aidata.utils.AppUtils

class DeleteTipsDialog(
    context: Context,
    title: String? = "",
    detail: String? = "",
    onConfirm: () -> Unit
) : BaseDialogV2<DialogDeletePicBinding>(
    context,
    R.layout.dialog_delete_pic, DialogDeletePicBinding::inflate
) {
    private val mTitle = title
    private val mDetail = detail
    private val mOnConfirm = onConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.tvConfirm.setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            mOnConfirm.invoke()
            dismiss()
        }

        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        // Texts are applied on every show, after the base show has run.
        super.show()
        mBinding.mTvTitle.text = mTitle
        mBinding.mTvDetail.text = mDetail
    }

    override fun initView(rootView: View) {
        rootView.layoutParams?.let {
            // With a 1080px screen and a density of 3, 100dp is 300px, so the dialog is 780px
            // wide.
            it.width = AppUtils.getScreenWidth() - AppUtils.dp2px(100f)
        }
        rootView.layoutParams?.let {
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // A transparent window background leaves only the layout's own shape visible.
        window?.setBackgroundDrawableResource( android.R.color.transparent)
    }
}
