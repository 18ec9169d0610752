/*
 * Runs the settings screen. initWidget attaches click listeners to layout rows; each row opens
 * another screen or a dialog, and dialog callbacks pass the user's choice to the injected
 * SettingPresenter. Results come back through the SettingContract.View callbacks, which hide the
 * loading indicator that was shown before the request. Preference delegates (SpUserInfoUtils,
 * SpUtils) are read when a click happens, and their values choose the dialog branch and the labels
 * shown. mPresenter is set by the injection in initInject, so initPresenter depends on that having
 * run; onDestroy closes any dialog still on screen.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity.setting

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.home.model.VersionCheckBean
import com.talravel.aidata.mvp.aidata.home.view.dialog.UpdateVersionDialog
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginFirstActivity
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.PrivacyPolicyWebActivity
import com.talravel.aidata.mvp.aidata.login.view.support.AppUpgradeHelper
import com.talravel.aidata.mvp.aidata.mine.impl.SettingContract
import com.talravel.aidata.mvp.aidata.mine.presenter.SettingPresenter
import com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo.AccountActivity
import com.talravel.aidata.mvp.aidata.mine.view.dialog.CacheDialog
import com.talravel.aidata.mvp.aidata.mine.view.dialog.DebugSettingDialog
import com.talravel.aidata.mvp.aidata.mine.view.dialog.LogoutDialog
import com.talravel.aidata.mvp.aidata.team.view.dialog.ExitTeamCodeConfirmDialog
import com.talravel.aidata.mvp.aidata.team.view.dialog.ExitTeamConfirmDialog
import com.talravel.aidata.mvp.aidata.team.view.dialog.SuperManagerExitTipsDialog
import com.talravel.aidata.mvp.goodidea.sample.view.activity.ManageSampleActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

class SettingActivity : BaseInjectActivity<SettingPresenter>(), SettingContract.View {

    /**
     * Both dialogs are kept in fields so their own confirm callbacks and onDestroy can dismiss
     * them. Every click builds a new instance, which replaces the previous one.
     */
    var mCacheDialog: CacheDialog? = null
    var mLogoutDialog: LogoutDialog? = null
    private var mVersionDialog: UpdateVersionDialog? = null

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
        ZhiYiNormalTitleBarSupport
            .Builder(this)
                .setTitle("设置")
                .titleViewBackgroundColor(Color.WHITE)
                .showRightIcon(false)
            .build()
    }

    override fun getLayoutId(): Int {
        return R.layout.acivity_setting
    }

    override fun onResume() {
        super.onResume()
        Log.d("onResume", "onResume")
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d("onConfigurationChanged", "onConfigurationChanged")
    }
    override fun initWidget() {
        // A missing extra becomes an empty string, so the sample-management row is shown only for
        // the exact value "zk" and is hidden for any other value or for none.
        val enterType = intent.getStringExtra("enterType") ?: ""
        if (enterType == "zk") {
            findViewById<ConstraintLayout>(R.id.mClSampleManage).setVisibility(View.VISIBLE)
            findViewById<ConstraintLayout>(R.id.mClSampleManage).setOnClickListener {
                startActivity(Intent(this, ManageSampleActivity::class.java))
            }
        } else {
            findViewById<ConstraintLayout>(R.id.mClSampleManage).setVisibility(View.GONE)
        }
        findViewById<TextView>(R.id.tvVersion).setText(AppUtils.getVerName(this@SettingActivity))
        findViewById<ConstraintLayout>(R.id.clVersion).setOnClickListener {
            downloadVersionFile()
        }
        findViewById<ConstraintLayout>(R.id.clCache).setOnClickListener {
            // The confirm callback asks the presenter to clear the cache and then dismisses this
            // same dialog through the field.
            mCacheDialog = CacheDialog(this) {
                mPresenter.clearCache()
                mCacheDialog?.dismiss()
            }
            mCacheDialog?.show()
        }
        findViewById<ConstraintLayout>(R.id.clLogout).setOnClickListener {
            mLogoutDialog = LogoutDialog(this) {
                // Loading is shown before the request and stays up until onLogoutSuccess or
                // onLogoutError hides it.
                showLoading()
                mPresenter.logout()
                mLogoutDialog?.dismiss()
            }
            mLogoutDialog?.show()
        }
        // The debug row is hidden on every start, whatever the intent carries.
        findViewById<ConstraintLayout>(R.id.mClDebugSetting).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.mClSetting).setOnClickListener {
            startActivity(Intent(this, AccountActivity::class.java))
        }
        findViewById<ConstraintLayout>(R.id.mClPrivacyPolicy).setOnClickListener {
            startActivity(Intent(this, PrivacyPolicyWebActivity::class.java))
        }

        findViewById<ConstraintLayout>(R.id.mClExitTeam).setOnClickListener {
            // The delegate reads the stored value when the click happens, not when the screen
            // opens. Only "1" takes the first branch; the default "" and every other value go to
            // the two-step confirmation.
            val spMemberType by SpUserInfoUtils("memberType", "")
            if (spMemberType == "1") {// 超管退出
                SuperManagerExitTipsDialog(this).show()
            } else {//普通成员退出
                // When the user confirms, getCodeDialog opens the code-entry step that actually
                // triggers the exit.
                val teamExitDialog = ExitTeamConfirmDialog(this) {
                    getCodeDialog()
                }
                val spTeamName by SpUserInfoUtils("teamName", "")
                teamExitDialog.show()
                teamExitDialog.initTitle(spTeamName)
            }
        }
        initRecommendStatus()
    }

    private fun initWidgetLambda4(view: View): Boolean {
        findViewById<ConstraintLayout>(R.id.mClDebugSetting).visibility = View.VISIBLE
        return true
    }

    private fun initWidgetLambda5(view: View) {
        startActivity(Intent(this, DebugSettingActivity::class.java))
    }

    //退出团队 验证码
    fun getCodeDialog() {
        // The first callback asks the presenter to send a code, and the second passes the typed
        // code to exitTeam. The first argument is ignored in both.
        val codeDialog = ExitTeamCodeConfirmDialog(this,  mOnSendCode = { _ ->
            mPresenter.sendQuitCode()
        }) { _, code ->
            mPresenter.exitTeam(code)
        }
        codeDialog.show()
        val phone by SpUserInfoUtils("phone", "")
        codeDialog.initTitle(phone)
    }

    private fun initRecommendStatus() {
        // This mutable delegate falls back to the first option when nothing is stored. The
        // assignment in changeType below writes the choice back through the same delegate, so the
        // label and the stored value match.
        var USER_RECOMMEND_STATUS by SpUtils("USER_RECOMMEND_STATUS", "打开")
        findViewById<TextView>(R.id.mTvCloseRecommendStatus).text = USER_RECOMMEND_STATUS
        findViewById<ConstraintLayout>(R.id.mClCloseRecommend).setOnClickListener {
            val selectDateTypeList: MutableList<String> = mutableListOf()
            selectDateTypeList.add("打开")
            selectDateTypeList.add("关闭")
            // A new two-option list and dialog are built on every click. selectedType gets the
            // current value so that option can be marked.
            val selectType =
                DebugSettingDialog(this, R.layout.dialog_sale_trend_type,
                    changeType = {
                        findViewById<TextView>(R.id.mTvCloseRecommendStatus).text = it
                        USER_RECOMMEND_STATUS = it
                        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_RECCOMEND_SETTING))
                    }
                )
            selectType.selectedType(USER_RECOMMEND_STATUS, selectDateTypeList)
            selectType.show()
        }
    }

    override fun loadData() {
        super.loadData()
        // The answer arrives asynchronously through setCacheSize.
        mPresenter.getCacheSize()
    }

    override fun onLogoutError(error: String?) {
        hideLoading()
        showError(error)
    }

    override fun onLogoutSuccess() {
        hideLoading()
        // The upload manager is shut down before leaving, so no upload work carries on from the
        // logged-out session.
        App.instance.mApiComponent.getUploadStyleManager().onDestroy()
        val intent = Intent(this, LoginFirstActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun setCacheSize(it: String?) {
        findViewById<TextView>(R.id.tvCache).setText(it)
    }

    override fun showError(msg: String?) {
        super.showError(msg)
        // A null message skips the toast, but the base handler still runs.
        msg?.run {
            ToastUtils.showToast(this)
        }
    }

    override fun onGetVersionError(error: String?) {
        hideLoading()
        this.showError(error)
    }

    override fun showUpdateVersion(result: VersionCheckBean?) {
        hideLoading()
    }


    private fun downloadVersionFile() {
        // The indicator stays visible until the download helper calls back into the lambda.
        showLoading()
        AppUpgradeHelper(this).download({
            hideLoading()
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Safe calls skip any dialog that was never created, and only dialogs still on screen are
        // dismissed.
        if(mCacheDialog?.isShowing == true){
            mCacheDialog?.dismiss()
        }
        if(mLogoutDialog?.isShowing == true){
            mLogoutDialog?.dismiss()
        }
        if(mVersionDialog?.isShowing == true){
            mVersionDialog?.dismiss()
        }
    }

    override fun enableAutoIdentifyLink(): Boolean {
        return false
    }

}
