package com.talravel.aidata.mvp.aidata.opt.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogExceptionNoticeBinding
import com.talravel.aidata.utils.AppUtils

/**
 * The notice shown when an opt template cannot be opened on the phone: a fixed message and a
 * confirm button that closes it.
 */
class ExceptionDialog(context: Context) : BaseDialogV2<DialogExceptionNoticeBinding>(context, R.layout.dialog_exception_notice, DialogExceptionNoticeBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.mTvInfo.text = "该模板暂不支持在手机端打开，请前往电脑端查看"
        mBinding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }

    override fun initView(rootView: View) {
        rootView.layoutParams?.width = (AppUtils.getScreenWidth() - AppUtils.dp2px(80f))
        rootView.layoutParams?.height = AppUtils.dp2px(300f)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
