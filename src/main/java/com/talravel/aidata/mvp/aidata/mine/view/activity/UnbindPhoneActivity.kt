/*
 * Runs the step that checks the current phone number with an SMS code before a new one is bound.
 * initWidget shows the stored number, disables both buttons, starts a 60-second countdown and asks
 * the presenter to send a code. The resend button repeats those three steps. Next is enabled only
 * once at least 4 characters are typed, and it hands the number and code to the presenter. The
 * contract callbacks jumpToNext and showError then either open BindPhoneActivity or toast the
 * message.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.mine.impl.UnbindPhoneContract
import com.talravel.aidata.mvp.aidata.mine.presenter.UnbindPhonePresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import kotlinx.android.synthetic.main.acivity_unbind_phone.*

class UnbindPhoneActivity: BaseInjectActivity<UnbindPhonePresenter>(), UnbindPhoneContract.View {

    // Kept in a field so onFinish and onDestroy can cancel it; setTimer replaces it with a fresh
    // instance each time.
    private var mTimer: CountDownTimer? = null
    // Delegated to SpUserInfoUtils under the "phone" key with an empty-string default; the same
    // value is both displayed and sent with every request.
    var mPhoneNumber: String by SpUserInfoUtils("phone", "")

    override fun getLayoutId(): Int {
        return R.layout.acivity_unbind_phone
    }

    override fun jumpToNext() {
        startActivity(Intent(this@UnbindPhoneActivity, BindPhoneActivity::class.java))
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

    override fun initWidget() {
        AppUtils.openKeybord(et_code, this)
        App.getInstance().addTempActivity(this)
        addViewListener()
        tv_send_tip.text = getString(R.string.send_tip)+"+86 "+mPhoneNumber
        tv_get_code.isEnabled = false
        tv_next.isEnabled = false
        // The timer starts before the request, so the resend button stays disabled for the whole
        // countdown even if the request fails.
        setTimer()
        mPresenter.getChangePhoneCode(mPhoneNumber)
    }

    private fun addViewListener() {
        et_code.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The length test is an inclusive lower bound: "123" keeps Next disabled and
                // "1234" enables it.
                tv_next.isEnabled = !TextUtils.isEmpty(s) && s.toString().length >= 4
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        tv_get_code.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The button is only clickable after a countdown has finished, so this starts a
                // new 60-second cycle rather than overlapping a running one.
                setTimer()
                tv_get_code.isEnabled = false
                mPresenter.getChangePhoneCode(mPhoneNumber)
            }
        })

        tv_next.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                val code = et_code.text.toString()
                mPresenter.changeOldPhone(mPhoneNumber, code)
            }
        })
    }

    private fun setTimer(){
        // Runs for 60,000 ms and ticks every 1,000 ms.
        mTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            override fun onFinish() {
                // Swaps the countdown text for the re-send label and makes the button clickable
                // again.
                tv_get_code.text = getString(R.string.reget_code)
                mTimer?.cancel()
                tv_get_code.isEnabled = true

            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 59,400 ms left shows as 59.
                val time = millisUntilFinished / 1000
                tv_get_code.text = time.toString()+getString(R.string.get_code_again)
            }
        }
        mTimer!!.start()
    }

    override fun showError(msg: String?) {
        msg?.let { ToastUtils.showLongToast(it) }
    }

    override fun onDestroy() {
        // Cancels before teardown so pending ticks cannot write to views of a destroyed activity.
        mTimer?.cancel()
        mTimer = null
        super.onDestroy()
    }
}
