/*
 * Drives the first step of changing the bound phone: a verification code is requested for the
 * stored number as soon as the screen opens, and the user types it to confirm the old number. A
 * 60-second CountDownTimer gates the resend view, which is enabled only when the timer finishes,
 * while the next view unlocks once at least four characters are typed. Confirming passes the
 * number and code to the presenter, and jumpToNext opens BindPhoneActivity.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.home.model.UserInfoBean
import com.talravel.aidata.mvp.aidata.mine.impl.UnbindPhoneContract
import com.talravel.aidata.mvp.aidata.mine.presenter.UnbindPhonePresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport
import kotlinx.android.synthetic.main.acivity_unbind_phone.*

class UnbindPhoneActivity : BaseInjectActivity<UnbindPhonePresenter>(), UnbindPhoneContract.View {

    override fun getLayoutId(): Int {
        return R.layout.acivity_unbind_phone
    }

    //手机号码
    var mPhoneNumber by SpUserInfoUtils("phone", "")

    // Holds the running countdown so onDestroy can cancel it.
    private var mTimer: CountDownTimer? = null

    override fun jumpToNext() {
        startActivity(Intent(this, BindPhoneActivity::class.java))
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun createAndAttachTitleBar() {
        ZhiYiNormalTitleBarSupport.Builder(this)
            .showRightIcon(false)
            .build()
    }

    override fun initWidget() {
        AppUtils.openKeyboard(et_code, this)
        App.getInstance().addTempActivity(this)
        addViewListener()
        tv_send_tip.text = getString(R.string.send_tip) + UserInfoBean.phoneRegion + " " + mPhoneNumber

        // Both start disabled: resend waits for the timer started below and next waits for a code.
        tv_get_code.isEnabled = false
        tv_next.isEnabled = false
        setTimer()
        mPresenter.getChangePhoneCode(mPhoneNumber)
    }

    private fun addViewListener() {
        et_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // TextUtils.isEmpty also covers null; a 3-character code keeps next disabled,
                // while 4 or more enables it.
                tv_next.isEnabled = !TextUtils.isEmpty(s) && s.toString().length >= 4
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // Restarts the countdown and disables itself before requesting a new code, so it stays
        // untappable until onFinish enables it again.
        tv_get_code.setOnClickListener {
            setTimer()
            tv_get_code.isEnabled = false
            mPresenter.getChangePhoneCode(mPhoneNumber)
        }

        tv_next.setOnClickListener {
            val code = et_code.text.toString()
            mPresenter.changeOldPhone(mPhoneNumber, code)
        }
    }

    private fun setTimer() {
        mTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59,500 ms left shows 59.
                val s = millisUntilFinished / 1000
                tv_get_code.text = s.toString() + getString(R.string.get_code_again)
            }

            override fun onFinish() {
                tv_get_code.text = getString(R.string.reget_code)
                mTimer?.cancel()
                tv_get_code.isEnabled = true
            }
        }
        mTimer?.start()
    }

    // Cancelling stops later onTick calls from writing to tv_get_code after the activity is gone.
    override fun onDestroy() {
        mTimer?.cancel()
        mTimer = null
        super.onDestroy()
    }

    // Replaces the inherited handling without calling super; a null message shows nothing.
    override fun showError(msg: String?) {
        msg?.let {
            ToastUtils.showLongToast(msg)
        }
    }
}
