/*
 * Shows a consent dialog whose text names two agreements as tappable links, each opening its own
 * screen. Cancel and confirm report to the optional callback and then close the dialog. A touch
 * outside also closes it, and in that case neither callback method is called.
 */
package com.talravel.aidata.mvp.aidata.login.view.dialog

import android.app.Activity
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import com.binaryfork.spanny.Spanny
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.databinding.DialogPrivacyPolicyAutoAgreeBinding
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.AgreementInfoActivity
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.PrivacyPolicyWebActivity
import com.talravel.aidata.utils.AppUtils

class PrivacyPolicyAutoAgreeDialog(
    val activity: Activity,
    val callback: OnResultCallback? = null
) : BaseDialogV2<DialogPrivacyPolicyAutoAgreeBinding>(activity,
    R.layout.dialog_privacy_policy_auto_agree,
    DialogPrivacyPolicyAutoAgreeBinding::inflate) {

    init {
        setCanceledOnTouchOutside(true)
    }

    override fun initView(contextView: View) {
        // Uses 91.2% of the screen width, truncated; for example, 1080 * 0.912 = 984.96 becomes
        // 984 px.
        contextView.layoutParams?.width = (AppUtils.getScreenWidth() * 0.912f).toInt()
        contextView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        mBinding.run {
            // Without a LinkMovementMethod, taps would not reach the ClickableSpan onClick
            // handlers.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            // Each span is applied only to the segment appended with it, so only the two agreement
            // names are clickable.
            tvContent.text = Spanny("根据相关政策法规规定，你在登录/注册账号时需要阅读并同意《")
                .append("用户服务协议", ClickSpanImpl {
                    startActivity(activity, AgreementInfoActivity::class.java)
                })
                .append("》和《")
                .append("隐私协议", ClickSpanImpl {
                    startActivity(activity, PrivacyPolicyWebActivity::class.java)
                })
                .append("》")

            // With a null callback, the buttons only dismiss the dialog.
            mTvCancel.setOnClickListener {
                callback?.onCancel()
                dismiss()
            }

            mTvConfirm.setOnClickListener {
                callback?.onConfirm()
                dismiss()
            }
        }
    }

    override fun shadowDismiss() {}

    /**
     * Runs the given lambda on tap and draws the link text in black_21 with no underline,
     * replacing the default link colour and underline.
     */
    class ClickSpanImpl(val onClick: () -> Unit) : ClickableSpan() {

        override fun onClick(widget: View) {
            onClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = AppUtils.getColor(R.color.black_21)
        }
    }

    /**
     * Receives the user's choice from the two buttons before the dialog closes.
     */
    interface OnResultCallback {
        fun onCancel()
        fun onConfirm()
    }
}
