/*
 * Runs the welcome guide: it reads which flow started it, makes the status bar transparent and
 * pads the root below it, then loads four page layouts into a GuidePagesView. A callback starts
 * animations on the first page. Each page change swaps the Next and Find buttons and checks the
 * matching indicator. Skip or Find opens the trial or login screen and closes this one.
 */
package com.talravel.aidata.mvp.aidata.guide.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RadioButton
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityGuidePagesBinding
import com.talravel.aidata.mvp.aidata.guide.widget.GuidePagesView
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginFirstActivity
import com.talravel.aidata.mvp.aidata.trial.view.activity.OpenTrialActivity

/**
 * 功能：欢迎引导页
 */
class GuidePagesActivity : BaseActivity() {

    private val mBinding by viewBinding(ActivityGuidePagesBinding::inflate)
    /**
     * Radio buttons of the indicator group in child order; the page position indexes into this
     * list.
     */
    val mIndicators = mutableListOf<RadioButton>()
    /**
     * Any value other than TYPE_TRIAL leads to the login screen; TYPE_LOGIN is used when the extra
     * is absent.
     */
    private var mType = TYPE_LOGIN

    override fun enableAutoIdentifyLink(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_pages
    }

    override fun initVariables() {
        super.initVariables()
        mType = intent.getIntExtra(EXTRA_TYPE, TYPE_LOGIN)
    }

    override fun initStatusBar() {
        super.initStatusBar()

        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setDarkMode(this)

        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        mBinding.mClRoot.let {
            // Adds the status bar height to the existing top padding and sets the other sides to
            // zero.
            it.setPadding(0, statusBarHeight + it.paddingTop, 0, 0)
        }
    }

    override fun initWidget() {
        super.initWidget()

        // Must run before any page change callback, since onPageSelect reads mIndicators by
        // position.
        initIndicator()

        // The lambda gets a ViewGroup and a list of views; the remaining arguments are the page
        // layouts, in order.
        mBinding.mGpv.setUp({ firstPage: ViewGroup, views: List<View> ->
            firstPage.findViewById<View>(R.id.mClPage2).let {
                val animation = AnimationUtils.loadAnimation(App.instance, R.anim.anim_guide_first)
                it.startAnimation(animation)
            }

            firstPage.let {
                val animation =
                    AnimationUtils.loadAnimation(App.instance, R.anim.anim_guide_first_img)
                // Looked up in the list rather than with findViewById; if no view has this id, the
                // animation is skipped.
                val mIvQuestion = views.firstOrNull { it.id == R.id.mIvQuestion }
                mIvQuestion?.startAnimation(animation)
            }
        }, R.layout.layout_guide_page2, R.layout.layout_guide_page3,
            R.layout.layout_guide_page4, R.layout.layout_guide_page5)

        mBinding.mGpv.mOnGuidePageChangeListener = object : GuidePagesView.OnGuidePageChangeListener {
            override fun onPageSelect(position: Int, isLastPage: Boolean) {
                // On the last page, Next is hidden and Find is shown in its place; every other
                // page shows the reverse.
                mBinding.mTvNext.visibility = if (isLastPage) View.GONE else View.VISIBLE
                mBinding.mTvFind.visibility = if (isLastPage) View.VISIBLE else View.GONE

                // The group needs a RadioButton for each page position, e.g. position 3 reads the
                // fourth radio button.
                val rb = mIndicators[position]
                mBinding.mRgIndicator.check(rb.id)
            }
        }

        mBinding.mTvNext.setOnClickListener {
            mBinding.mGpv.nextPage()
        }

        // Skip and Find lead to the same screen, chosen by mType.
        mBinding.mTvSkip.setOnClickListener {
            jumpToActivity()
        }

        mBinding.mTvFind.setOnClickListener {
            jumpToActivity()
        }
    }

    private fun jumpToActivity() {
        if (mType == TYPE_TRIAL) {
            val intent = Intent(this, OpenTrialActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this, LoginFirstActivity::class.java)
            startActivity(intent)
        }
        // Closes the guide so that going back does not return to it.
        finish()
    }

    private fun initIndicator() {
        val childCount = mBinding.mRgIndicator.childCount
        for (i in 0 until childCount) {
            val childAt: View = mBinding.mRgIndicator.getChildAt(i)
            // Other children are skipped, so indicator positions count radio buttons only.
            if (childAt is RadioButton) {
                mIndicators.add(childAt)
            }
        }
        // 拦截点击，不传递到下层
        mBinding.viewMask.setOnClickListener {
        }
    }

    companion object {

        const val EXTRA_TYPE = "extra_type"
        /**
         * Distinct values checked by jumpToActivity; only TYPE_TRIAL changes the destination.
         */
        const val TYPE_LOGIN = 0x01
        const val TYPE_TRIAL = 0x02

        /**
         * Starts the guide with the given type, which picks the screen opened when the user leaves
         * it.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, GuidePagesActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }
}
