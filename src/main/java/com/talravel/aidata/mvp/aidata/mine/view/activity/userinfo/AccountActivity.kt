/*
 * Shows the account settings screen, with the stored phone number and region in one text row and a
 * tap on the phone row opening UnbindPhoneActivity. The presenter must be injected by initInject
 * before initPresenter attaches this view to it. The number is read again on every resume.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo

import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.home.model.UserInfoBean
import com.talravel.aidata.mvp.aidata.mine.impl.AccountContract
import com.talravel.aidata.mvp.aidata.mine.presenter.AccountPresenter
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport

/**
 * 账户设置页面
 */
class AccountActivity : BaseInjectActivity<AccountPresenter>(), AccountContract.View {

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * The layout resource name is spelled "acivity_account" and must stay as written to match that
     * resource.
     */
    override fun getLayoutId() = R.layout.acivity_account

    override fun createAndAttachTitleBar() {
        ZhiYiNormalTitleBarSupport.Builder(this)
            .showRightIcon(false)
            .build()
    }

    override fun onResume() {
        super.onResume()
        // The number is read through the SpUserInfoUtils delegate under key "phone", with an empty
        // default. Reading it here, not once at creation, refreshes the row when the user returns
        // from pages opened from this screen.
        val phoneNumber by SpUserInfoUtils("phone", "")
        // The row shows the region, one space, then the number: region R and number N give "R N".
        // With no stored number it shows "R " alone.
        findViewById<TextView>(R.id.tv_phone_number_value).text =
            "${UserInfoBean.phoneRegion} $phoneNumber"
    }

    override fun initWidget() {
        findViewById<ConstraintLayout>(R.id.cl_phone).setOnClickListener {
            startActivity(Intent(this, UnbindPhoneActivity::class.java))
        }
    }
}
