/*
 * Shows the trial-application result screen for a TrialState passed through launch(). initWidget
 * reads that state and shows the fragment found under the state's name tag, or adds a new state
 * fragment. It also hides the left group on SUCCESS and wires the left view to a logout
 * confirmation. The presenter calls back into the View methods. showTrialCheckState maps a status
 * code to a state, relaunches this activity with it and finishes the current one. onLogoutSuccess
 * destroys the upload style manager and restarts at login in a cleared task. checkStatus asks the
 * presenter to refresh the token, but only once the presenter is initialized.
 */
package com.talravel.aidata.mvp.aidata.trial.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityTrialCheckStateBinding
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginFirstActivity
import com.talravel.aidata.mvp.aidata.trial.impl.TrialCheckStateContract
import com.talravel.aidata.mvp.aidata.trial.presenter.TrialCheckStatePresenter
import com.talravel.aidata.mvp.aidata.trial.view.fragment.TrialApplyFailedStateFragment
import com.talravel.aidata.mvp.aidata.trial.view.fragment.TrialApplySuccessStateFragment
import com.talravel.aidata.mvp.aidata.trial.view.fragment.TrialSubmitStateFragment
import com.talravel.aidata.mvp.tiktok.mine.view.dialog.TitleMessageDialog

/**
 * 试用成功/失败/提交成功界面
 */
class TrialCheckStateActivity :
    BaseInjectActivity<TrialCheckStatePresenter>(),
    TrialCheckStateContract.View {
    private val mBinding by viewBinding(ActivityTrialCheckStateBinding::inflate)
    companion object {
        const val EXTRA_TRIAL_STATE = "extra_trial_state"
        fun launch(context: Context, trialState: TrialState) {
            context.startActivity(
                Intent(
                    context,
                    TrialCheckStateActivity::class.java
                ).apply {
                    putExtra(EXTRA_TRIAL_STATE, trialState)
                })
        }

        // The enum is Serializable, so launch() can put it in the intent and initWidget can read
        // it back with getSerializableExtra.
        enum class TrialState {
            SUCCESS,
            FAILED,
            CHECKING
        }
    }
    private var mTrialState: TrialState? = null

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        (mBinding.mClTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = statusBarHeight
        }
    }

    override fun initWidget() {
        mTrialState = intent.getSerializableExtra(EXTRA_TRIAL_STATE) as? TrialState
        // Without a valid state, the method returns before adding any fragment or click listener.
        mTrialState ?: return

        val showFragment =
            supportFragmentManager.findFragmentByTag(mTrialState?.name)
        supportFragmentManager.beginTransaction().apply {
            if (showFragment == null) {
                // The else branch is needed because mTrialState is a mutable var, so the compiler
                // cannot treat it as non-null after the earlier check.
                when (mTrialState) {
                    TrialState.FAILED -> {
                        add(R.id.fragment_container, TrialApplyFailedStateFragment())
                    }

                    TrialState.SUCCESS -> {
                        add(R.id.fragment_container, TrialApplySuccessStateFragment())
                    }

                    TrialState.CHECKING -> {
                        add(R.id.fragment_container, TrialSubmitStateFragment())
                    }

                    else -> {}
                }
            } else {
                show(showFragment)
            }
            commit()
        }

        // On success the left group is hidden, so the logout entry is offered only for FAILED and
        // CHECKING.
        mBinding.mLeftGroup.visibility =
            if (mTrialState == TrialState.SUCCESS) {
                View.GONE
            } else {
                View.VISIBLE
            }

        mBinding.mLeftView.setOnClickListener {
            // The dialog is created once and reused. The message and confirm callback are set
            // again on every click, and confirming asks the presenter to log out.
            if (mLogoutDialog == null) {
                mLogoutDialog = TitleMessageDialog(this, "提示", "")
            }
            mLogoutDialog?.let {
                it.mMessage = "是否退出本账号？"
                it.mOnConfirm = {
                    mPresenter.logout()
                }
                it.show()
            }
        }
    }

    override fun showTrialCheckState(status: Int?) {
        // Status 1 maps to SUCCESS and 2 maps to FAILED. Any other value, null included, leaves
        // state null. For example, status 0 shows the still-under-review message and the screen
        // stays as it is.
        val state = when (status) {
            1 -> TrialState.SUCCESS
            2 -> TrialState.FAILED
            else -> null
        }
        if (state == null) {
            showError("您已提交申请，请耐心等待审核")
            return
        }
        // A new instance is started with the new state before this one finishes, so the screen is
        // replaced rather than updated in place.
        launch(this, state)
        finish()
    }

    fun checkStatus() {
        // Without this check, a call that arrives before mPresenter is initialized would never
        // reach refreshToken.
        if (isPresenterInitialized()) {
            mPresenter.refreshToken()
        }
    }

    /**
     * The field is declared here but is first assigned lazily by the left-view click handler in
     * initWidget.
     */
    private var mLogoutDialog: TitleMessageDialog? = null
    override fun onLogoutSuccess() {
        App.getInstance().mApiComponent.getUploadStyleManager().onDestroy()
        val intent = Intent(this, LoginFirstActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun onLogoutError(desc: String?) {
        showError(desc)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_trial_check_state
    }

    override fun enableAutoIdentifyLink(): Boolean {
        return false
    }
}
