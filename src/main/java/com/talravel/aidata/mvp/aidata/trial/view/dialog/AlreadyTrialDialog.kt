/*
 * Bottom dialog telling the user that the account's single trial is used up, with the final phrase
 * of the message drawn in a dark grey span. Each action button calls the optional callback first
 * and then dismisses, while the close icon only dismisses.
 */
package com.talravel.aidata.mvp.aidata.trial.view.dialog

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import com.binaryfork.spanny.Spanny
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogAlreadyTrialBinding

class AlreadyTrialDialog(context: Context) : BaseBottomDialog<DialogAlreadyTrialBinding>(context, R.layout.dialog_already_trial, DialogAlreadyTrialBinding::inflate) {

    interface OnResultCallback {
        //联系客服
        fun onContactService()

        //了解更多
        fun onLearnMore()
    }

    /**
     * When null, both action buttons just close the dialog.
     */
    var mOnResultCallback: OnResultCallback? = null

    override fun initView(rootView: View) {
        val spanny = Spanny()
        // Only the second appended phrase carries the colour span; the first keeps the view's own
        // text colour.
        spanny.append("一个账号仅有一次试用机会，如需继续使用请联系销售或客服")
                .append("开通付费版", ForegroundColorSpan(Color.parseColor("#FF4D4D4D")))
        mBinding.tvDes.text = spanny

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.mTvContactService.setOnClickListener {
            mOnResultCallback?.onContactService()
            dismiss()
        }

        mBinding.mTvLearnMore.setOnClickListener {
            mOnResultCallback?.onLearnMore()
            dismiss()
        }
    }

}
