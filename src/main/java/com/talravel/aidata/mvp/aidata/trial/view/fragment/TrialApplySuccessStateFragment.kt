/*
 * Shows the screen for a successful trial application, with buttons to go home, contact service or
 * open an AuthCompareDialog, and marks the trial success as read when its widgets are set up.
 * isJumpToHome, set by the confirm button and read in onDestroy, keeps HomeActivity from being
 * started twice. When the fragment is destroyed without that button and no HomeActivity exists, it
 * still opens HomeActivity and finishes the host activity.
 */
package com.talravel.aidata.mvp.aidata.trial.view.fragment

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.databinding.FragmentTrialApplySuccessBinding
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.dialog.AuthCompareDialog
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.utils.trial_limit.TrialLimitManager

class TrialApplySuccessStateFragment : BaseFragment() {

    private lateinit var mBinding: FragmentTrialApplySuccessBinding

    /**
     * True once the confirm button has started HomeActivity; read only in onDestroy.
     */
    private var isJumpToHome = false

    override fun createViewByViewBinding() {
        val binding: FragmentTrialApplySuccessBinding by viewBinding(
            FragmentTrialApplySuccessBinding::bind
        )
        mBinding = binding
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_trial_apply_success
    }

    override fun initWidget() {
        super.initWidget()
        mBinding.mTvConfirm.setOnClickListener {
            activity?.startActivity(HomeActivity::class.java)
            // Set before finish so the onDestroy that follows skips its own HomeActivity launch.
            isJumpToHome = true
            activity?.finish()
        }
        mBinding.mFlContactService.setOnClickListener {
            activity?.startActivity(ContractUsActivity::class.java)
        }
        mBinding.mFlLearnZhiyi.setOnClickListener {
            AuthCompareDialog(requireActivity()).show()
        }
        // Runs each time initWidget runs, not on any user action.
        TrialLimitManager.INSTANCE.trialSuccessRead()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Opens home only when no HomeActivity is alive and the confirm button was not used.
        if (!App.instance.activityIsExist(HomeActivity::class.java.name) && !isJumpToHome) {
            activity?.startActivity(HomeActivity::class.java)
            activity?.finish()
        }
    }
}
