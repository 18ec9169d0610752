/*
 * A confirmation dialog whose title, tip and button texts are fixed in initView. The description
 * comes from mDesc. Both the mDesc setter and setShowTipView write to mBinding immediately, so
 * they rely on the binding being ready when called.
 */
package com.talravel.aidata.mvp.aidata.record.view.dialog

import android.content.Context
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogIncludeSubmitSuccessBinding

/**
 * 提交收录成功弹窗。mDesc is the description under the title; the tip line about the update time
 * shows only when asked for.
 */
class IncludeSubmitSuccessDialog(context: Context) :
    BaseDialogV2<DialogIncludeSubmitSuccessBinding>(context, R.layout.dialog_include_submit_success, DialogIncludeSubmitSuccessBinding::inflate) {

    var mDesc: String = ""
        set(value) {
            field = value
            // The text is set here rather than in initView, so a later change updates a dialog
            // that is already on screen.
            mBinding.mTvContent.text = value
        }

    override fun initView(rootView: View) {
        mBinding.mTvMessage.text = "提交成功"
        mBinding.mTvTip.text = "数据更新后可在监控中查看"
        // Hidden by default. Only setShowTipView(true) brings the tip line back.
        mBinding.mTvTip.visibility = View.GONE
        mBinding.mTvConfirm.text = "我知道了"
        mBinding.mTvConfirm.setOnClickListener { dismiss() }
    }

    fun setShowTipView(isShow: Boolean) {
        mBinding.mTvTip.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
