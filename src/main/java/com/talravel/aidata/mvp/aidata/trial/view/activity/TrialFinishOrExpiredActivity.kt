/*
 * A full-screen Android screen shown when a trial ends or the user's team has expired; its type
 * extra picks one of two layouts in the same view. initPresenter reads that extra, initWidget
 * builds the matching layout, and loadData asks the presenter for team info only in the expired
 * case. Presenter callbacks then finish the flow: showTeamInfo reveals the confirm button, and
 * quitTeamSuccess and onLogoutSuccess restart at LoginFirstActivity in a fresh task. Logout is
 * offered in both layouts behind a confirmation dialog.
 */
package com.talravel.aidata.mvp.aidata.trial.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.databinding.ActivityTrialFinishOrExpiredBinding
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginFirstActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.trial.impl.TrialFinishOrExpiredContract
import com.talravel.aidata.mvp.aidata.trial.presenter.TrialFinishOrExpiredPresenter
import com.talravel.aidata.mvp.aidata.trial.view.adapter.TrialFunctionDescAdapter
import com.talravel.aidata.mvp.tiktok.mine.view.dialog.TitleMessageDialog
import com.talravel.aidata.widget.changeVisibleState

/**
 * description 试用结束或团队到期
 */
class TrialFinishOrExpiredActivity : BaseInjectActivity<TrialFinishOrExpiredPresenter>(),
    TrialFinishOrExpiredContract.View {
    companion object {
        private const val EXTRA_TYPE = "extra_type"
        const val TYPE_TRIAL_FINISH = 1
        const val TYPE_TEAM_EXPIRED = 2

        /**
         * Callers pass TYPE_TRIAL_FINISH or TYPE_TEAM_EXPIRED; the value travels as the EXTRA_TYPE
         * int extra and is read back in initPresenter.
         */
        fun start(context: Context, type: Int) {
            if (App.instance.activityIsExist("javaClass")) {
                return
            }
            val intent = Intent(context, TrialFinishOrExpiredActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }


    private val mBinding by viewBinding(ActivityTrialFinishOrExpiredBinding::inflate)

    /**
     * Both dialogs are created on first click and reused afterwards, so their message and confirm
     * callback are reassigned on every click.
     */
    private var mLogoutDialog: TitleMessageDialog? = null
    private var mQuitTeamTipDialog: TitleMessageDialog? = null

    // 默认是体验结束
    private var isTrialFinish = true

    /**
     * finishActivities runs before super.onCreate, so other open screens are closed before this
     * one builds its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 关闭所有页面
        App.instance.finishActivities()
        super.onCreate(savedInstanceState)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
        // A missing extra falls back to trial finish; any other value counts as team expired, so 2
        // gives false and so would 3.
        isTrialFinish = intent.getIntExtra(EXTRA_TYPE, TYPE_TRIAL_FINISH) == TYPE_TRIAL_FINISH
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        // The top padding adds the status bar height to the layout's own top padding, for example
        // 24 + 16 = 40 px; the other three sides are reset to 0.
        mBinding.mClRoot.setPadding(0, statusBarHeight + mBinding.mClRoot.paddingTop, 0, 0)
    }

    override fun initWidget() {
        super.initWidget()

        // Both mode-specific areas start hidden, and exactly one is shown again by the init method
        // chosen below.
        val cl: ConstraintLayout = findViewById(R.id.mClDesc)
        cl.changeVisibleState(false)
        mBinding.mTeamExpiredGroup.visibility = View.GONE

        if (isTrialFinish) {
            initTrialFinishView()
        } else {
            initTeamExpiredView()
        }

        // Logout is wired in both modes; confirming calls the presenter, which reports back
        // through onLogoutSuccess or onLogoutError.
        mBinding.mTvLogout.setOnClickListener {
            if (mLogoutDialog == null) {
                mLogoutDialog = TitleMessageDialog(this, "提示", "")
            }
            mLogoutDialog!!.mMessage = "是否退出本账号？"
            mLogoutDialog!!.mOnConfirm = {
                mPresenter.logout()
            }
            mLogoutDialog!!.show()
        }
    }

    private fun initTrialFinishView() {
        findViewById<ConstraintLayout>(R.id.mClDesc)?.changeVisibleState(true)
        val decorationAdapter = TrialFunctionDescAdapter()
        mBinding.mClDesc.mRvDesc.layoutManager = LinearLayoutManager(this)
        mBinding.mClDesc.mRvDesc.adapter = decorationAdapter
        val decorations = mutableListOf<String>()
        decorations.add("体验版中的全部功能")
        decorations.add("淘系/抖音/INS等更多的服装数据服务")
        decorations.add("电脑和手机随时随地找款体验")
        decorations.add("电商数据大盘分析")
        decorations.add("更多的监控数和订阅数")
        decorations.add("更多的团队成员账号")
        decorationAdapter.setNewData(decorations)

        // In trial mode the confirm button keeps its layout text and leads to the contact screen.
        mBinding.mTvConfirm.setOnClickListener {
            startActivity(ContractUsActivity::class.java)
        }

        mBinding.mClDesc.mTvLearnMore.setOnClickListener {
            startActivity(PaidVersionIntroActivity::class.java)
        }
    }

    override fun loadData() {
        super.loadData()
        // 团队到期时获取团队信息
        if (!isTrialFinish) {
            mPresenter.getTeamInfo()
        }
    }

    private fun initTeamExpiredView() {
        mBinding.mTeamExpiredGroup.visibility = View.VISIBLE
        mBinding.tvTitle.text = "您所在的团队已到期"
        mBinding.mTvConfirm.text = "退出该团队"
        // The confirm button stays hidden until showTeamInfo receives the team info requested in
        // loadData.
        mBinding.mTvConfirm.visibility = View.GONE

        mBinding.mTvContactService.setOnClickListener {
            startActivity(ContractUsActivity::class.java)
        }

        mBinding.mTvConfirm.setOnClickListener {
            // The member type is read from stored user info at click time, with "" as the default
            // when nothing is stored.
            val memberType: String by SpUserInfoUtils("memberType", "")
            // Only the exact value "1" takes the contact branch; an empty or any other value gets
            // the quit-team dialog.
            if (memberType == "1") { // 超级用户，联系客服
                startActivity(ContractUsActivity::class.java)
            } else {  // 普通成员
                if (mQuitTeamTipDialog == null) {
                    mQuitTeamTipDialog = TitleMessageDialog(this, "提示", "")
                }
                mQuitTeamTipDialog!!.mMessage = "确定要退出团队吗?"
                mQuitTeamTipDialog!!.mOnConfirm = {
                    mPresenter.quitTeam()
                }
                mQuitTeamTipDialog!!.show()
            }
        }
    }

    override fun quitTeamSuccess() {
        // CLEAR_TASK together with NEW_TASK makes the login screen the only activity in a fresh
        // task; finish then also closes this one.
        val intent = Intent(this, LoginFirstActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    override fun onLogoutSuccess() {
        //销毁上传款式管理
        App.instance.mApiComponent.getUploadStyleManager().onDestroy()
        val intent = Intent(
            this,
            LoginFirstActivity::class.java
        )
            .setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_ACTIVITY_NEW_TASK
            )
        startActivity(intent)
    }

    override fun onLogoutError(desc: String?) {
        showError(desc)
    }

    override fun showTeamInfo(isSuperTube: Boolean) {
        // A super user never sees the quit button; for everyone else it becomes visible once the
        // team info has loaded.
        mBinding.mTvConfirm.visibility = if (isSuperTube) View.GONE else View.VISIBLE
    }

    /**
     * Returns false to turn off the base class behaviour switched by this flag on this screen.
     */
    override fun enableAutoIdentifyLink(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_trial_finish_or_expired
    }
}
