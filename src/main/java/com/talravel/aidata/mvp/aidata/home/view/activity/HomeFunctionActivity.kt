/*
 * Opens a screen whose title and single content fragment both come from a FunctionConfig passed in
 * the launching Intent. launch stores the config as an extra, initVariables reads it back under
 * the same key, and initWidget uses it for the title bar text and for picking the fragment, so
 * initVariables must run before initWidget. The status bar is made transparent, and the title bar
 * is pushed down by the status bar height.
 */
package com.talravel.aidata.mvp.aidata.home.view.activity

import android.content.Context
import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActHomeFunctionBinding
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.recommend.MonitorDynamicFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.recommend.QuickAccessFragment
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.widget.marginLayoutParams

class HomeFunctionActivity : BaseActivity() {

    companion object {

        const val EXTRA_FUNCTION_CONFIG = "extra_function_config"

        /**
         * The extra key used here must match the one read in initVariables, or the screen throws
         * on open.
         */
        fun launch(context: Context, entity: FunctionConfig) {
            val intent = Intent(context, HomeFunctionActivity::class.java)
            intent.putExtra(EXTRA_FUNCTION_CONFIG, entity)
            context.startActivity(intent)
        }

    }

    private val mBinding: ActHomeFunctionBinding by viewBinding {
        ActHomeFunctionBinding.inflate(it)
    }

    private lateinit var mConfig: FunctionConfig

    override fun initVariables() {
        super.initVariables()
        // Failing fast here means mConfig, a lateinit, is always set before initWidget reads it.
        mConfig = intent?.getParcelableExtra(EXTRA_FUNCTION_CONFIG)
            ?: throw IllegalArgumentException("FunctionConfig配置不能为空")
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        // With a transparent status bar the title bar would sit under it, so its top margin is set
        // to the status bar height; if the layout params are not margin params, nothing is
        // adjusted.
        mBinding.mTitleBar.marginLayoutParams?.apply {
            topMargin = StatusBarUtil.getStatusBarHeight(this@HomeFunctionActivity)
        }
    }

    override fun initWidget() {
        super.initWidget()
        mBinding.mTitleBar.apply {
            setTitle(mConfig.name)
        }
        createSubFragment()

    }

    private fun createSubFragment() {
        // A fixed tag and container mean the screen holds one content fragment, and the factory
        // lambda leaves building it to FragmentHelper.
        FragmentHelper.addOrShowFragment(
            supportFragmentManager,
            R.id.mFlContent,
            "HomeFunctionFragment",
            { createSubFragmentByConfig() }
        )
    }

    private fun createSubFragmentByConfig(): BaseFragment {
        // Matching is on the exact config name, so any other name throws and the screen crashes
        // unless a branch is added here.
        return when (mConfig.name) {
            "最近访问" -> QuickAccessFragment()
            "监控动态" -> MonitorDynamicFragment()
            else -> throw IllegalArgumentException("不支持的类型")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_home_function
    }

}
