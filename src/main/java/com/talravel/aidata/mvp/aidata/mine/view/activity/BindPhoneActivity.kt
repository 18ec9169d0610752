/*
 * Collects a new 11-digit phone number, requests a verification code for it and submits the number
 * with the code to the presenter to bind it. Text watchers re-check which buttons are enabled. The
 * get-code button is also blocked during a 60-second countdown. Both buttons refuse the number
 * already held in mPhoneNumber. On success, bindNewSuccess stores the new number and finishes the
 * temp activities, which include this one.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.mine.impl.BindPhoneContract
import com.talravel.aidata.mvp.aidata.mine.presenter.BindPhonePresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_bind_phone.*

class BindPhoneActivity : BaseInjectActivity<BindPhonePresenter>(), BindPhoneContract.View {

    // Kept so onDestroy can cancel the countdown; mTimerIsRunning keeps the get-code button
    // disabled while it runs.
    private var mTimer: CountDownTimer? = null
    private var mTimerIsRunning = false

    // Delegate keyed "phone" with default ""; AccountActivity reads the same key.
    var mPhoneNumber: String by SpUserInfoUtils("phone", "")

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_bind_phone

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initWidget() {
        AppUtils.openKeybord(et_phone, this)
        // Registered so finishTempActivities in bindNewSuccess can close this screen.
        App.getInstance().addTempActivity(this)

        // Sets the button states before any typing, so empty fields start disabled.
        initViewStatus()
        addViewListener()

    }

    private fun addViewListener() {
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Phone edits affect both buttons, while code edits only affect the enter button.
                initViewStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        et_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setLoginButtonStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        tv_get_code.setOnClickListener {
            // Disabled at once against repeat taps; on the same-number branch it stays disabled
            // until a phone edit re-runs setCodeButtonStatus.
            it.isEnabled = false

            val phone = et_phone.text.toString()

            if (phone == mPhoneNumber) {
                val content = resources.getString(R.string.can_not_bind_old_phone)
                ToastUtils.showToast(content)
                return@setOnClickListener
            }

            mPresenter.getBindPhoneCode(phone)
            // The countdown starts as soon as the request is sent.
            setTimer()
        }

        tv_enter.setOnClickListener {

            val phone = et_phone.text.toString()

            if (phone == mPhoneNumber) {
                val content = resources.getString(R.string.can_not_bind_old_phone)
                ToastUtils.showToast(content)
                return@setOnClickListener
            }

            val code = et_code.text.toString()
            mPresenter.bindNewPhone(phone, code)

        }
    }

    private fun initViewStatus() {
        setCodeButtonStatus()
        setLoginButtonStatus()
    }

    /**
     * 登录按钮可用判断
     * */
    private fun setLoginButtonStatus() {

        //手机号
        val mobile = et_phone.text
        //验证码
        val code = et_code.text


        // For example, a 10-character number is rejected, while 11 characters with a 4-character
        // code enable the button.
        tv_enter.isEnabled = !mobile.isNullOrBlank() && (mobile.length == 11) && (code.length >= 4)
    }

    /**
     * 验证码按钮可用状态
     */
    internal fun setCodeButtonStatus() {
        val mobile = et_phone.text
        // Even a valid number leaves the button disabled while mTimerIsRunning is true.
        tv_get_code.isEnabled = !mobile.isNullOrBlank() && (mobile.length == 11) && (!mTimerIsRunning)
    }

    private fun setTimer() {
        mTimerIsRunning = true
        // Runs 60,000 ms in 1,000 ms ticks.
        mTimer = object : CountDownTimer(1000L * 60, 1000L) {
            override fun onFinish() {
                mTimerIsRunning = false
                tv_get_code.text = getString(R.string.reget_code)

                mTimer?.cancel()
                // Re-enables the button only if the phone field still holds 11 non-blank
                // characters.
                setCodeButtonStatus()
            }

            override fun onTick(millisUntilFinished: Long) {
                // For example, 42,300 ms left shows 42.
                val time = millisUntilFinished / 1000.toLong()
                tv_get_code.text = time.toString() + "${getString(R.string.get_code_again)}"
            }
        }

        mTimer?.start()
    }

    override fun bindNewSuccess(phone: String) {
        // Writing through the delegate stores the number under "phone".
        mPhoneNumber = phone

        App.getInstance().finishTempActivities()

    }

    override fun onDestroy() {
        // Cancelled so no tick or finish callback updates the views after destruction.
        mTimer?.cancel()
        super.onDestroy()
    }

    override fun showError(msg: String?) {
        // A null message shows no toast.
        msg?.run {
            ToastUtils.showLongToast(this)
        }
    }

}
