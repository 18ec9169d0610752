/*
 * A centered dialog that confirms leaving a team using a code sent for a given phone. initTitle
 * stores the phone and builds the message, making its last 11 characters coloured and bold. The
 * get-code button disables itself, starts a 60-second countdown that shows the remaining seconds,
 * and calls mOnSendCode with the phone. The confirm button is enabled only while the code field
 * holds exactly 6 characters; it passes the phone and code to mOnConfirm and then dismisses. The
 * mTimerIsRunning flag is shared by setTimer, onFinish and setCodeButtonStatus to drive the
 * get-code button's enabled state.
 */
package com.talravel.aidata.mvp.aidata.team.view.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogExitTeamCodeComfirmBinding
import com.talravel.aidata.utils.AppUtils

class ExitTeamCodeConfirmDialog(
    context: Context,
    private var mOnSendCode: (String) -> Unit,
    private var mOnConfirm: (String, String) -> Unit
) : BaseDialogV2<DialogExitTeamCodeComfirmBinding>(
    context,
    R.layout.dialog_exit_team_code_comfirm,
    DialogExitTeamCodeComfirmBinding::inflate
) {
    private var mPhone: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.mTvConfirm.setOnClickListener {
            // This guard blocks empty input even if the button happens to be enabled.
            if (mBinding.mEtCode.text.toString().isEmpty()) {
                return@setOnClickListener
            }
            mOnConfirm.invoke(mPhone, mBinding.mEtCode.text.toString())
            dismiss()
        }
        mBinding.mTvGetCode.setOnClickListener {
            // Disabling right away blocks a second tap before setTimer applies the same state
            // through the flag.
            it.isEnabled = false
            setTimer()
            // The countdown is already running when the callback is invoked, so the button stays
            // locked whatever the callback does.
            mOnSendCode.invoke(mPhone)
        }
        mBinding.mEtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The check is on length only, not on digits. For example, 5 or 7 characters
                // disable the button with the faded red, and exactly 6 enable it.
                if (s == null || s.length != 6) {
                    mBinding.mTvConfirm.isEnabled = false
                    mBinding.mTvConfirm.setTextColor(AppUtils.getResource().getColor(R.color.red_ff5555_60))
                } else {
                    mBinding.mTvConfirm.setTextColor(AppUtils.getResource().getColor(R.color.red_ff5555))
                    mBinding.mTvConfirm.isEnabled = true
                }
            }

        })
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Holds the current countdown so that onFinish can refer to it.
     */
    private var mTimer: CountDownTimer? = null

    private var mTimerIsRunning = false

    private fun setTimer() {
        mTimerIsRunning = true

        // This counts down 60000 ms with one tick each 1000 ms. The label uses integer division,
        // so 59400 ms remaining shows 59 followed by the suffix string.
        mTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.mTvGetCode.text =
                    (millisUntilFinished / 1000).toString() + AppUtils.getResource()
                        .getString(R.string.get_code_again)
            }

            // On finish, the default label is restored, the flag is cleared, and
            // setCodeButtonStatus re-enables the button.
            override fun onFinish() {
                mBinding.mTvGetCode.text = AppUtils.getResource().getString(R.string.get_code)
                mTimer?.cancel()
                mTimerIsRunning = false
                setCodeButtonStatus()
            }
        }
        mTimer?.start()
        // Runs after the flag is set to true, which keeps the button disabled for the whole
        // countdown.
        setCodeButtonStatus()
    }

    private fun setCodeButtonStatus() {
        mBinding.mTvGetCode.isEnabled = !mTimerIsRunning
    }

    fun initTitle(phone: String) {
        mPhone = phone
        val text = String.format(
            AppUtils.getResource().getString(R.string.tips_exit_team_code_confirm),
            mPhone
        )
        val span = SpannableString(text)
        // The message must be at least 11 characters long, or setSpan throws. For a 30-character
        // message, the span covers indexes 19 to 30.
        span.setSpan(
            ForegroundColorSpan(AppUtils.getResource().getColor(R.color.black_21)),
            span.length - 11,
            span.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        span.setSpan(
            StyleSpan(Typeface.BOLD),
            span.length - 11,
            span.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        mBinding.mTvExitDetail.text = span
        mBinding.mTvExitDetail.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initView(rootView: View) {
        // Same sizing as the delete dialog: the screen width minus 60dp, and nothing is set when
        // layoutParams is null.
        rootView.layoutParams?.width = (AppUtils.getScreenWidth() - AppUtils.dp2px(60f))
        rootView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
