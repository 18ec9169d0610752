/*
 * A prompt dialog whose initView sets defaults that the setters then override: title 提示, button
 * 我知道了, and the tip, close icon and blogger-binding block hidden. The confirm button always
 * dismisses first and only then runs mConfirmFun if one is set. The close icon only dismisses.
 */
package com.talravel.aidata.mvp.aidata.record.view.dialog

import android.content.Context
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogIncludeStatusTipBinding

/**
 * 收录提示弹窗：标题、说明、按钮文字与底部提示可改。Without a confirm function the button only
 * closes the dialog; the close icon shows only when asked for.
 */
class IncludeTipDialog(context: Context) :
    BaseDialogV2<DialogIncludeStatusTipBinding>(context, R.layout.dialog_include_status_tip, DialogIncludeStatusTipBinding::inflate) {

    /**
     * Null until setMConfirmFun is called. A later call replaces the earlier function.
     */
    private var mConfirmFun: (() -> Unit)? = null

    override fun initView(rootView: View) {
        mBinding.mTvTitle.text = "提示"
        mBinding.mTvConfirm.text = "我知道了"
        mBinding.mTvTip.visibility = View.GONE
        mBinding.mIvClose.visibility = View.GONE
        // The blogger-binding block is hidden here, and no method in this class shows it again.
        mBinding.mLlBloggerBinding.visibility = View.GONE
        mBinding.mIvClose.setOnClickListener { dismiss() }
        // Because dismiss is called before the function, anything the function opens appears after
        // this dialog has gone.
        mBinding.mTvConfirm.setOnClickListener {
            dismiss()
            mConfirmFun?.invoke()
        }
    }

    override fun setTitle(title: CharSequence?) {
        // Calls the framework setTitle as well as writing mTvTitle, so the window title and the
        // custom title view hold the same text.
        super.setTitle(title)
        mBinding.mTvTitle.text = title
    }

    fun setMessage(message: String) {
        mBinding.mTvDesc.text = message
    }

    fun setBtText(text: String) {
        mBinding.mTvConfirm.text = text
    }

    /**
     * A blank tip hides the tip line.
     */
    fun setTip(tip: String) {
        mBinding.mTvTip.text = tip
        // isBlank treats whitespace-only text as blank, so a tip of spaces hides the line too.
        mBinding.mTvTip.visibility = if (tip.isBlank()) View.GONE else View.VISIBLE
    }

    fun setShowCloseBt(isShow: Boolean) {
        mBinding.mIvClose.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Runs after the dialog closes on the confirm button.
     */
    fun setMConfirmFun(confirmFun: () -> Unit) {
        mConfirmFun = confirmFun
    }
}
