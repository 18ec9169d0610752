/*
 * Dialog with a fixed title, a message, and confirm and cancel buttons. The viewBinding delegate
 * supplies the binding, which onCreate sets as content before it sizes the window. Confirm runs
 * mOnConfirm and then dismisses, while cancel only dismisses. onStart writes the texts into the
 * views.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager

import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.DialogTitleMessagePromptBinding
import com.talravel.aidata.utils.AppUtils

class TitleMessageDialog(context: Context, val title: String, var message: String) :
    Dialog(context) {
    var mOnConfirm: (() -> Unit)? = null
    /**
     * This field starts as the constructor message. onStart displays mMessage, not message, so any
     * text change must be made through mMessage.
     */
    var mMessage: String = message
    private val mBinding by viewBinding(DialogTitleMessagePromptBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        window?.attributes?.width = (AppUtils.getScreenWidth() - AppUtils.dp2px(64f))
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        mBinding.tvConfirm.setOnClickListener {
            mOnConfirm?.invoke()
            dismiss()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()
        mBinding.tvMessage.text = mMessage
        mBinding.tvTitle.text = title
    }
}
