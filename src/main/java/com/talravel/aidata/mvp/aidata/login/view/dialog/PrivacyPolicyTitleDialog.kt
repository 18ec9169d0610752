/*
 * Shows a modal notice with a tappable 《隐私政策》 link and two buttons. Each button passes true or
 * false to mOnConfirm and then dismisses the dialog. initView sizes the root view and clears the
 * window background before onCreate fills in the texts.
 */
package com.talravel.aidata.mvp.aidata.login.view.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogPrivacyPolicyExitBinding
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.PrivacyPolicyWebActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ClickableUtils

/**
 * 不同意隐私政策时的再次确认：确认（true）重新查看隐私政策，取消（false）退出应用
 */
class PrivacyPolicyTitleDialog(
    context: Context,
    private val mActivity: Activity,
    private val mOnConfirm: (Boolean) -> Unit
) : BaseDialogV2<DialogPrivacyPolicyExitBinding>(context, R.layout.dialog_privacy_policy_exit, DialogPrivacyPolicyExitBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 只能通过按钮关闭
        setCanceledOnTouchOutside(false)
        // Also turns off the back key, so mOnConfirm is only ever invoked from the two buttons.
        setCancelable(false)

        mBinding.mTvTitle.text = "温馨提示"
        val detailStr = "我们非常重视您的个人信息和隐私保护，您需要同意《隐私政策》后才能继续使用本应用。若您不同意，将无法使用我们的产品和服务。"
        val detailSpannableStr = SpannableString(detailStr)
        // Both spans run from start to start + 6, which covers the six characters of 《隐私政策》
        // including the title marks.
        val start = detailStr.indexOf("《隐私政策》")
        // The link opens PrivacyPolicyWebActivity from mActivity, not from the dialog's own
        // context.
        detailSpannableStr.setSpan(ClickableUtils(View.OnClickListener {
            mActivity.startActivity(Intent(mActivity, PrivacyPolicyWebActivity::class.java))
        }), start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        detailSpannableStr.setSpan(ForegroundColorSpan(AppUtils.getColor(R.color.blue_2f54eb)), start,
            start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.mTvDetail.text = detailSpannableStr
        // Without LinkMovementMethod the clickable span would not receive taps.
        mBinding.mTvDetail.movementMethod = LinkMovementMethod.getInstance()

        mBinding.mTvConfirm.text = "查看隐私政策"
        mBinding.mTvConfirm.setOnClickListener {
            // The callback runs before dismiss, so it still sees the dialog as showing.
            mOnConfirm.invoke(true)
            dismiss()
        }
        mBinding.mTvCancel.text = "不同意并退出"
        mBinding.mTvCancel.setOnClickListener {
            mOnConfirm.invoke(false)
            dismiss()
        }
    }

    /**
     * Overridden with an empty body, so the base class's version does not run.
     */
    override fun shadowDismiss() {}

    override fun initView(rootView: View) {
        // The width is the screen width minus 64 dp. For example, if dp2px(64f) gives 192 px, a
        // 1080 px screen yields 888 px.
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(64f)
        rootView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A transparent window background leaves only the layout's own drawing visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
