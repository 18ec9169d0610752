/*
 * Confirm page of scan login. It reads the code from the launching intent, shows the signed-in
 * user's name and sends the code to ScanLoginPresenter when login is tapped. Success shows a toast
 * and closes the page. Failure only shows a toast, so the user can tap again.
 */
package com.talravel.aidata.mvp.aidata.scan.view.activity

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.constants.SpConstants
import com.talravel.aidata.databinding.ActivityScanLoginBinding
import com.talravel.aidata.mvp.aidata.scan.impl.ScanLoginContract
import com.talravel.aidata.mvp.aidata.scan.presenter.ScanLoginPresenter
import com.talravel.aidata.utils.ToastUtils

/**
 * 扫码登录确认：the signed-in account confirms the web client login that the scanned code
 * belongs to. Cancelling just closes the page.
 */
class ScanLoginActivity : BaseInjectActivity<ScanLoginPresenter>(), ScanLoginContract.View {

    companion object {
        /**
         * Intent key that ScanFragment also uses when it puts the scanned code on the intent.
         */
        const val EXTRA_QR_CODE = "qrCode"
    }

    private val mBinding by viewBinding(ActivityScanLoginBinding::bind)

    /**
     * Empty until initVariables reads the intent; empty means no code arrived.
     */
    private var mQrCode = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_login
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
        // A missing extra becomes an empty string, which the login click treats as an expired
        // code.
        mQrCode = intent.getStringExtra(EXTRA_QR_CODE) ?: ""
    }

    override fun initWidget() {
        super.initWidget()
        // Read through the SpUserInfoUtils delegate under SpConstants.NAME, with empty as the
        // default.
        val name: String by SpUserInfoUtils(SpConstants.NAME, "")
        mBinding.mTvUserName.text = name
        mBinding.mTvLogin.setOnClickListener {
            // With a blank code nothing is sent: the user is told to refresh and the page closes.
            if (mQrCode.isBlank()) {
                ToastUtils.showToast("二维码已失效，请刷新后重新扫描")
                finish()
                return@setOnClickListener
            }
            mPresenter.confirmLogin(mQrCode)
        }
        mBinding.mTvCancel.setOnClickListener { finish() }
    }

    override fun onConfirmLoginSuc() {
        ToastUtils.showToast("登录成功")
        finish()
    }

    override fun onConfirmLoginFail(message: String) {
        // The page stays open, so login can be tapped again with the same code.
        ToastUtils.showToast(message)
    }
}
