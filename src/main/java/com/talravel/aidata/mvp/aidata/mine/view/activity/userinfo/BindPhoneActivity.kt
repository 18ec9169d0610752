/*
 * Binds a new phone number to the account. The user picks an area code from a drop-down dialog,
 * types a number, requests a code (which starts a 60-second countdown) and then confirms with the
 * code. Both button states come from the field contents plus the shared mTimerIsRunning flag. Any
 * number equal to the stored one is rejected. The area code lives in mPresenter.mAreaCode. On
 * success, bindNewSuccess stores the number and the area selection, then closes every temporary
 * activity, this one included.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo

import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.login.model.AreaCodeBean
import com.talravel.aidata.mvp.aidata.login.view.dialog.area_code.PhoneAreaCodeController
import com.talravel.aidata.mvp.aidata.login.view.dialog.area_code.PhoneAreaCodeSelectDialog
import com.talravel.aidata.mvp.aidata.mine.impl.BindPhoneContract
import com.talravel.aidata.mvp.aidata.mine.presenter.BindPhonePresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.DropDownView

/**
 * 绑定新手机页面
 */
class BindPhoneActivity : BaseInjectActivity<BindPhonePresenter>(), BindPhoneContract.View {

    // 本地缓存的手机号
    var mPhoneNumber by SpUserInfoUtils("phone", "")
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private var mTimer: CountDownTimer? = null
    /**
     * While true, the get-code button stays disabled even when the phone text changes.
     */
    private var mTimerIsRunning = false
    /**
     * Created on first expand and reused on later expands.
     */
    private var mAreaCodeDialog: PhoneAreaCodeSelectDialog? = null
    /**
     * Used to preselect the dialog entry and saved on success. addViewListener replaces this
     * default with the last saved selection.
     */
    private var mCurrentSelectAreaName = "中国大陆"

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun getLayoutId() = R.layout.activity_bind_phone

    override fun initWidget() {
        AppUtils.openKeyboard(findViewById(R.id.et_phone), this)
        // 加入临时页面，绑定成功后统一关闭
        App.getInstance().addTempActivity(this)
        // Sets the first enabled states for the still-empty fields before the listeners are
        // attached.
        initViewStatus()
        addViewListener()
    }

    private fun initAreaCodeSelectorAndShow() {
        if (mAreaCodeDialog == null) {
            mAreaCodeDialog = PhoneAreaCodeSelectDialog(this)
        }
        // Both listeners are set on every call, whether the dialog is new or reused.
        mAreaCodeDialog!!.setOnDismissListener {
            // Collapses the drop-down when the dialog closes, so its expanded look matches the
            // dialog.
            findViewById<DropDownView>(R.id.mDvAreaCode).shrink()
        }
        mAreaCodeDialog!!.setOnPhoneAreaCodeSelectCallback(object : PhoneAreaCodeSelectDialog.OnPhoneAreaCodeSelectCallback {
            override fun onSelect(item: AreaCodeBean) {
                // The trimmed code goes to the presenter and the drop-down. The area name is kept
                // for preselection and for saving after a successful bind.
                mPresenter.mAreaCode = item.code.trim()
                findViewById<DropDownView>(R.id.mDvAreaCode).setContent(mPresenter.mAreaCode)
                mCurrentSelectAreaName = item.cn
            }
        }).selectByName(mCurrentSelectAreaName).show()
    }

    private fun addViewListener() {
        // A phone change can affect both buttons, so both states are computed again.
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                initViewStatus()
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
        })
        // The code field affects only the confirm button.
        findViewById<EditText>(R.id.et_code).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                setLoginButtonStatus()
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
        })
        findViewById<TextView>(R.id.tv_get_code).setOnClickListener {
            // Disabled right away so repeated taps can't send several requests before the
            // countdown starts.
            it.isEnabled = false
            val phone = findViewById<EditText>(R.id.et_phone).text.toString()
            // Compares only the typed text against the stored number, with no area code, so
            // re-entering the current number is refused.
            if (phone == mPhoneNumber) {
                ToastUtils.showToast(resources.getString(R.string.can_not_bind_old_phone))
                return@setOnClickListener
            }
            mPresenter.getBindPhoneCode(phone)
            setTimer()
        }
        findViewById<TextView>(R.id.tv_enter).setOnClickListener {
            val phone = findViewById<EditText>(R.id.et_phone).text.toString()
            if (phone == mPhoneNumber) {
                ToastUtils.showToast(resources.getString(R.string.can_not_bind_old_phone))
                return@setOnClickListener
            }
            val code = findViewById<EditText>(R.id.et_code).text.toString()
            mPresenter.bindNewPhone(phone, code)
        }

        findViewById<DropDownView>(R.id.mDvAreaCode).setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                initAreaCodeSelectorAndShow()
            }

            override fun onShrink() {
            }
        })
        // The pair's first value is the area name and its second is the code. This restores the
        // last selection saved by bindNewSuccess.
        val areaCode = PhoneAreaCodeController.readSelectArea()
        mCurrentSelectAreaName = areaCode.first
        mPresenter.mAreaCode = areaCode.second
        findViewById<DropDownView>(R.id.mDvAreaCode).setContent(mPresenter.mAreaCode)
    }

    /**
     *初始化控件显示状态
     */
    private fun initViewStatus() {
        setCodeButtonStatus()
        setLoginButtonStatus()
    }

    /**
     *确认按钮是否可以点击
     */
    private fun setLoginButtonStatus() {
        val phone = findViewById<EditText>(R.id.et_phone).text
        val code = findViewById<EditText>(R.id.et_code).text
        // Confirm needs a non-blank phone and a code of at least 4 characters. For example, "123"
        // leaves it disabled and "1234" enables it.
        findViewById<TextView>(R.id.tv_enter).isEnabled = phone != null && !phone.isBlank() && code.length >= 4
    }

    /**
     *获取验证码按钮是否可以点击
     */
    private fun setCodeButtonStatus() {
        val phone = findViewById<EditText>(R.id.et_phone).text
        // Get-code needs a non-blank phone and no running countdown.
        findViewById<TextView>(R.id.tv_get_code).isEnabled = phone != null && !phone.isBlank() && !mTimerIsRunning
    }

    /**
     *设置获取验证码倒计时
     */
    private fun setTimer() {
        mTimerIsRunning = true
        // Counts down 60 s in 1 s ticks. The label shows the whole seconds left, so a tick at
        // 59500 ms shows 59 followed by the get_code_again text.
        object : CountDownTimer(60000, 1000) {
            override fun onTick(p0: Long) {
                findViewById<TextView>(R.id.tv_get_code).text = (p0 / 1000).toString() + getString(R.string.get_code_again)
            }

            override fun onFinish() {
                // Clears the flag before setCodeButtonStatus, so the button can be enabled again
                // if the phone field is not blank.
                mTimerIsRunning = false
                findViewById<TextView>(R.id.tv_get_code).text = getString(R.string.reget_code)
                mTimer?.cancel()
                setCodeButtonStatus()
            }
        }.also {
            // Stored before start so onDestroy can cancel this timer.
            mTimer = it
        }.start()
    }


    override fun onDestroy() {
        // Stops ticks from touching views after the activity is gone.
        mTimer?.cancel()
        mTimer = null
        super.onDestroy()
    }

    override fun showError(msg: String?) {
        // A null message shows nothing.
        msg?.let { ToastUtils.showLongToast(it) }
    }

    override fun bindNewSuccess(phone: String) {
        // Writes through the "phone" delegate, so later duplicate checks and AccountActivity's row
        // see the new number.
        mPhoneNumber = phone
        // Makes this selection the one that readSelectArea returns next time.
        PhoneAreaCodeController.saveSelectAreaName(mCurrentSelectAreaName, mPresenter.mAreaCode)
        // Finishes the temporary activities, this one included, since initWidget added it.
        App.getInstance().finishTempActivities();
    }
}
