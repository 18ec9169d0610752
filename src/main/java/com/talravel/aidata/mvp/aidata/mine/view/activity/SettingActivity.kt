/*
 * Settings screen that shows the app version and wires rows to a version check, cache clearing,
 * logout and account management. Click handlers call the presenter, which reports back through
 * setCacheSize, showUpdateVersion, onLogoutSuccess and the error callbacks. Those callbacks hide
 * the loading indicator that the handlers showed. The dialogs are kept in fields so onDestroy can
 * dismiss any still showing.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.home.model.VersionCheckBean
import com.talravel.aidata.mvp.aidata.home.view.dialog.UpdateVersionDialog
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginFirstActivity
import com.talravel.aidata.mvp.aidata.mine.impl.SettingContract
import com.talravel.aidata.mvp.aidata.mine.presenter.SettingPresenter
import com.talravel.aidata.mvp.aidata.mine.view.dialog.CacheDialog
import com.talravel.aidata.mvp.aidata.mine.view.dialog.LogoutDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.VersionManager
import kotlinx.android.synthetic.main.acivity_setting.*

/**
 *  设置页面
 */
class SettingActivity : BaseInjectActivity<SettingPresenter>(), SettingContract.View {

    private var mCacheDialog: CacheDialog? = null
    private var mLogoutDialog: LogoutDialog? = null
    private var mVersionDialog: UpdateVersionDialog? = null


    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this,Color.WHITE,0)
    }

    override fun initWidget() {

        // The version label shows whatever AppUtils.getVerName returns.
        val localVersionCode = AppUtils.getVerName(this)
        tvVersion.text = localVersionCode

        clVersion.setOnClickListener {
            showLoading()
            mPresenter.getUpdateVersion()
        }

        clCache.setOnClickListener {
            // Each click builds a new confirmation dialog, replacing the field. Confirming clears
            // the cache without a loading indicator.
            mCacheDialog = CacheDialog(this) {
                mPresenter.clearCache()
                mCacheDialog?.dismiss()
            }
            mCacheDialog?.show()
        }

        clLogout.setOnClickListener {
            // Loading is shown before logout, and onLogoutSuccess or onLogoutError hides it.
            mLogoutDialog = LogoutDialog(this) {
                showLoading()
                mPresenter.logout()
                mLogoutDialog?.dismiss()
            }
            mLogoutDialog?.show()
        }
        //debug设置入口
        mClDebugSetting.visibility = View.GONE
        //账号管理
        mClSetting.setOnClickListener {
            // Opens account management, and this screen stays on the back stack.
            startActivity(Intent(this,AccountActivity::class.java))
        }
    }

    override fun loadData() {
        super.loadData()
        // The cache size is requested on load and arrives through setCacheSize.
        mPresenter.getCacheSize()

    }
    /**
     *  退出登录失败
     */
    override fun onLogoutError(error: String?) {
        hideLoading()
        showError(error)
    }
    /**
     *  退出登录成功
     */
    override fun onLogoutSuccess() {
        hideLoading()
        // Opens the login screen without finishing this activity.
        startActivity(Intent(this@SettingActivity, LoginFirstActivity::class.java))
    }
    /**
     *  设置缓存
     */
    override fun setCacheSize(cacheSize: String?) {
        tvCache.text = cacheSize
    }
    override fun showError(msg: String?) {
        super.showError(msg)
        msg?.let { ToastUtils.showToast(it) }
    }

    override fun onGetVersionError(error: String?) {
        hideLoading()
        showError(error)
    }

    override fun showUpdateVersion(result: VersionCheckBean?) {
        hideLoading()
        // A null result, or an isUpdate that is false or null, shows the "current newest" toast
        // instead.
        if (result?.isUpdate == true) {
            // The dialog is built once with the first result that has an update and reused
            // afterwards, so later results do not change its contents.
            if (mVersionDialog == null) {
                mVersionDialog = UpdateVersionDialog(this, result) { url: String ->
                    VersionManager.downloadApp(this@SettingActivity, url)
                }
            }
            mVersionDialog?.show()
        } else {
            ToastUtils.showToast(resources.getString(R.string.current_new))
        }
    }

    // Dismisses any dialog still showing when the screen is destroyed.
    override fun onDestroy() {
        super.onDestroy()
        mCacheDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        mLogoutDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        mVersionDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.acivity_setting
    }


}
