/*
 * Shows a message dialog with the given text and one confirm button that dismisses it. The text
 * and click handler are bound after super.onCreate, and initView sizes the root view to the screen
 * width minus 80dp by 300dp on a transparent window.
 */
package com.talravel.aidata.mvp.aidata.opt.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogExceptionNoticeBinding
import com.talravel.aidata.utils.AppUtils

class ErrorMsgDialog(context: Context,private val tips:String):BaseDialogV2<DialogExceptionNoticeBinding>(context,R.layout.dialog_exception_notice,DialogExceptionNoticeBinding::inflate){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.mTvInfo.text = tips
        mBinding.tvConfirm.setOnClickListener {
            dismiss()
        }

    }

    override fun initView(rootView: View) {
        // If the root view has no layout params, the safe calls leave its size unchanged.
        rootView.layoutParams?.width = (AppUtils.getScreenWidth() - AppUtils.dp2px(80f))
        rootView.layoutParams?.height = AppUtils.dp2px(300f)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }


}
