/*
 * Shows the screen after a trial opens: a one-shot confetti Lottie animation, a vertical list of
 * trial features, and buttons for the paid-version intro, contact us or home. The isJumpToHome
 * flag links the confirm button with onDestroy. Confirm starts HomeActivity and sets the flag, so
 * onDestroy does not start it again. Any other exit starts HomeActivity only when the App reports
 * that no HomeActivity exists.
 */
package com.talravel.aidata.mvp.aidata.trial.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.databinding.ActivityOpenTrialSuccessBinding
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.trial.view.adapter.TrialFunctionDescAdapter
import com.talravel.aidata.utils.AppUtils

class OpenTrialSuccessActivity : BaseActivity() {
    private val mBinding by viewBinding(ActivityOpenTrialSuccessBinding::inflate)
    /**
     * Set only by the confirm button, and read in onDestroy so HomeActivity is not started twice.
     */
    private var isJumpToHome = false
    private val mTrialFunctionDescAdapter = TrialFunctionDescAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_open_trial_success
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        // The window draws under the transparent status bar, so its height is added to the title's
        // top margin; the as? cast leaves the margin unchanged when the params are not margin
        // params.
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        (mBinding.tvTitleLeft.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin += statusBarHeight }
    }

    /**
     * Plays the animation once from progress 0, at 1.1 scale and normal speed, and uses a hardware
     * layer only while it runs.
     */
    private fun showSuccessfulTrialAnim(view: LottieAnimationView) {
        view.apply {
            setProgress(0F)
            loop(false)
            // Moves the view up by half of screen width times 0.36533332; for example, a 1080 px
            // wide screen gives 1080 × 0.36533332 / 2 ≈ 197 px up.
            translationY = -AppUtils.getScreenWidth() * 0.36533332F / 2
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Drops the hardware layer once playback ends so it does not keep holding
                    // memory.
                    setLayerType(View.LAYER_TYPE_NONE, null)
                }
            })
            speed = 1.0F
            scaleX = 1.1F
            scaleY = 1.1F
            playAnimation()
        }
    }

    override fun initWidget() {
        super.initWidget()
        initFunctionDescView()
        mBinding.mClDesc.mTvLearnMore.setOnClickListener {
            startActivity(PaidVersionIntroActivity::class.java)
        }
        mBinding.mTvContactService.setOnClickListener {
            startActivity(ContractUsActivity::class.java)
        }
        mBinding.mTvConfirm.setOnClickListener {
            startActivity(HomeActivity::class.java)
            // The flag is set before finish, so the onDestroy that follows skips its own
            // HomeActivity launch.
            isJumpToHome = true
            finish()
        }

        mBinding.mLAVConfetti.apply {
            showSuccessfulTrialAnim(this)
        }

    }

    private fun initFunctionDescView() {
        mBinding.mClDesc.mRvDesc.apply {
            layoutManager = LinearLayoutManager(this@OpenTrialSuccessActivity)
            adapter = mTrialFunctionDescAdapter
        }

        val list =
            arrayListOf(
                "体验版中的全部功能",
                "淘系/抖音/INS等更多的服装数据服务",
                "电脑和手机随时随地找款体验",
                "电商数据大盘分析",
                "更多的监控数和订阅数",
                "更多的团队成员账号"
            )
        // Replaces the adapter's contents with these six fixed lines, shown in this order.
        mTrialFunctionDescAdapter.setNewData(list)
    }


    override fun onDestroy() {
        super.onDestroy()
        // On back or any exit other than confirm, the user still reaches home, but only if the App
        // does not already list a HomeActivity as existing.
        if (!App.instance.activityIsExist(HomeActivity::class.java.name) && !isJumpToHome) {
            startActivity(HomeActivity::class.java)
            finish()
        }
    }


}
