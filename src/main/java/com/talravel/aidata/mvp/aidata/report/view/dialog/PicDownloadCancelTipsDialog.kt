/*
 * Asks for confirmation before leaving a page while a report download is running, reusing the
 * inspiration-delete layout and binding through BaseDialogV2. Confirm runs the callback and then
 * dismisses the dialog. Cancel only dismisses it.
 */
package com.talravel.aidata.mvp.aidata.report.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogInspirationDeleteBinding
import com.talravel.aidata.utils.AppUtils

class PicDownloadCancelTipsDialog(context: Context,onConfirm:()->Unit): BaseDialogV2<DialogInspirationDeleteBinding>(context, R.layout.dialog_inspiration_pic_delete,
    DialogInspirationDeleteBinding::inflate){

    private var mOnConfirm: () -> Unit = onConfirm

    override fun initView(rootView: View) {
        // The safe calls leave the size unchanged when the root view has no layout params yet.
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(40f)
        rootView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.mTvTitle.text = context.getText(R.string.tips)
        // The detail warns that leaving the page will interrupt the download.
        mBinding.mTvDetail.text = "当前页面正在下载报告，退出页面将中断下载，是否继续退出"
        mBinding.tvConfirm.setOnClickListener {
            // The callback runs before the dismiss, so it acts while the dialog is still showing.
            mOnConfirm()
            dismiss()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }
}
