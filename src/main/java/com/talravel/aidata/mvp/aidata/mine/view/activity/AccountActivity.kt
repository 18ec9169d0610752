/*
 * Shows the user's stored phone number and opens UnbindPhoneActivity when the phone row is tapped.
 * Setup runs through the base-class hooks: initInject fills mPresenter, which initPresenter then
 * attaches to this view.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.content.Intent
import android.graphics.Color
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.mine.impl.AccountContract
import com.talravel.aidata.mvp.aidata.mine.presenter.AccountPresenter
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.StatusBarUtil
import kotlinx.android.synthetic.main.acivity_account.*

class AccountActivity : BaseInjectActivity<AccountPresenter>(), AccountContract.View {

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.acivity_account

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initWidget() {
        cl_phone.setOnClickListener {
            startActivity(Intent(this, UnbindPhoneActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()

        // Read inside onResume so the label refreshes every time the screen returns, such as after
        // UnbindPhoneActivity; with the default empty value it shows just "+86 ".
        var phoneNumber: String by SpUserInfoUtils("phone", "")
        tv_phone_number_value.text = "+86 $phoneNumber"
    }

}
