/*
 * Shows the screen for a failed account authorization check. Its retry button asks the presenter
 * to check again. The presenter then calls startHomeActivity through the contract view to open
 * home.
 */
package com.talravel.aidata.mvp.aidata.splash.view

import android.content.Intent
import android.graphics.Color
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityAuthCheckErrorBinding
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.splash.impl.AuthCheckErrorContract
import com.talravel.aidata.mvp.aidata.splash.presenter.AuthCheckErrorPresenter

class AuthCheckErrorActivity : BaseInjectActivity<AuthCheckErrorPresenter>(),
    AuthCheckErrorContract.View {

    /**
     * Binding built by the ActivityAuthCheckErrorBinding inflater; it gives access to the retry
     * view.
     */
    private val mBinding by viewBinding(ActivityAuthCheckErrorBinding::inflate)

    override fun getLayoutId(): Int {
        return R.layout.activity_auth_check_error
    }

    override fun initInject() {
        getActivityComponent().inject(this)
    }

    override fun initPresenter() {
        // Relies on mPresenter having been set by the injection in initInject.
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initWidget() {
        mBinding.mTvRetry.setOnClickListener {
            mPresenter.checkAccountAuth()
        }
    }

    override fun startHomeActivity() {
        startActivity(Intent(this, HomeActivity::class.java))
        // Passing zero for both animations turns off the transition; finish removes this screen,
        // so pressing back does not return to it.
        overridePendingTransition(0, 0)
        finish()
    }
}
