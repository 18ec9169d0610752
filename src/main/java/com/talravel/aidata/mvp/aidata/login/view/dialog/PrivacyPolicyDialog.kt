/*
 * Shows a bottom privacy dialog that cannot be cancelled and loads its body from a string
 * resource. Spans are placed by searching that text for fixed phrases: one phrase becomes a blue
 * link to PrivacyPolicyWebActivity, and three others are set in bold. The user's choice is
 * reported once through mOnConfirm, true for confirm and false for cancel, before the dialog
 * closes.
 */
package com.talravel.aidata.mvp.aidata.login.view.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogPrivacyPolicyBinding
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.PrivacyPolicyWebActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ClickableUtils

class PrivacyPolicyDialog(
    context: Context,
    private val mActivity: Activity,
    private val mOnConfirm: (Boolean) -> Unit
) : BaseBottomDialog<DialogPrivacyPolicyBinding>(context, R.layout.dialog_privacy_policy, DialogPrivacyPolicyBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog can only be left through its two buttons, so mOnConfirm always gets an
        // answer.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val detailStr = context.resources.getString(R.string.privacy_policy_detail)
        val detailSpannableStr = SpannableString(detailStr)

        // Each range ends at the start plus the phrase length. "《隐私政策》" is 6 characters, and the
        // 5, 4 and 8 below match "APP类型", "基本功能" and "必要个人信息范围". indexOf finds the first match, so
        // only the first occurrence of each phrase is styled.
        detailSpannableStr.setSpan(ClickableUtils(View.OnClickListener {
            mActivity.startActivity(Intent(mActivity, PrivacyPolicyWebActivity::class.java))
        }), detailStr.indexOf("《隐私政策》"),
            detailStr.indexOf("《隐私政策》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        detailSpannableStr.setSpan(StyleSpan(Typeface.BOLD), detailStr.indexOf("APP类型"),
            detailStr.indexOf("APP类型") + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        detailSpannableStr.setSpan(StyleSpan(Typeface.BOLD), detailStr.indexOf("基本功能"),
            detailStr.indexOf("基本功能") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        detailSpannableStr.setSpan(StyleSpan(Typeface.BOLD), detailStr.indexOf("必要个人信息范围"),
            detailStr.indexOf("必要个人信息范围") + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The blue colour covers the same range as the clickable span above.
        detailSpannableStr.setSpan(ForegroundColorSpan(AppUtils.getColor(R.color.blue_2f54eb)), detailStr.indexOf("《隐私政策》"),
            detailStr.indexOf("《隐私政策》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.mTvDetail.text = detailSpannableStr
        // Needed so taps on the clickable span reach its listener.
        mBinding.mTvDetail.movementMethod = LinkMovementMethod.getInstance()

        mBinding.mTvConfirm.setOnClickListener {
            mOnConfirm.invoke(true)
            dismiss()
        }

        // Cancel reports false, letting the caller tell a refusal from consent.
        mBinding.mTvCancel.setOnClickListener {
            mOnConfirm.invoke(false)
            dismiss()
        }
    }

    override fun shadowDismiss() {}

    override fun initView(rootView: View) {
        // Spans the full screen width with a wrapped height, and the window background is cleared
        // so only the layout's own background shows.
        rootView.layoutParams?.width = AppUtils.getScreenWidth()
        rootView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
