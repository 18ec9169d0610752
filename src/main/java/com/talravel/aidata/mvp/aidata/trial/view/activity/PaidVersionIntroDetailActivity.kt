/*
 * Shows a detail page for one paid function. start() passes a TrialFunction as a serializable
 * extra and plays an opening animation. initWidget reads the extra back and looks up its
 * PaidFunctionDetailIntroBean in PaidFunctionModel.FUNCTION_MAP. It then fills the name,
 * description and logo, and hands the bean's infoList to a vertical advantage list. finish() plays
 * the matching closing animation. When the extra is absent or has no map entry, the bean stays
 * null, the texts are set to null and a fallback logo is shown.
 */
package com.talravel.aidata.mvp.aidata.trial.view.activity

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityPaidVersionIntroDetailBinding
import com.talravel.aidata.mvp.aidata.trial.model.PaidFunctionDetailIntroBean
import com.talravel.aidata.mvp.aidata.trial.model.PaidFunctionModel
import com.talravel.aidata.mvp.aidata.trial.model.TrialFunction
import com.talravel.aidata.mvp.aidata.trial.view.adapter.PaidIntroDetailAdvantageAdapter
import com.talravel.aidata.utils.AppUtils

class PaidVersionIntroDetailActivity : BaseActivity() {
    companion object {
        const val EXTRA_TYPE = "extra_type"

        fun start(activity: Activity, type: TrialFunction) {
            activity.startActivity(
                Intent(
                    activity,
                    PaidVersionIntroDetailActivity::class.java
                ).apply {
                    putExtra(EXTRA_TYPE, type)
                })
            activity.overridePendingTransition(R.anim.activity_trial_pop_open, 0)
        }
    }

    private val mBinding by viewBinding(ActivityPaidVersionIntroDetailBinding::inflate)
    private lateinit var mPaidIntroDetailAdvantageAdapter: PaidIntroDetailAdvantageAdapter
    private var mType: TrialFunction? = null
    private var mInfoBean: PaidFunctionDetailIntroBean? = null

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)

        // The local topMargin is 44dp in pixels. Inside apply, this.topMargin is the layout-params
        // field, so the close button gets exactly 44dp.
        val topMargin = com.talravel.aidata.utils.AppUtils.dp2px(44F)
        (mBinding.ivClose.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            this.topMargin = topMargin
        }

        (mBinding.mIvLogo.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The logo keeps its layout margin and gains 88dp more. For example, a 20dp margin
            // becomes 108dp, which places it below the close button.
            this.topMargin += topMargin + AppUtils.dp2px(44F)
        }

    }

    override fun initWidget() {
        super.initWidget()
        // The safe cast yields null when the extra is missing or is not a TrialFunction, and
        // mInfoBean then stays null.
        mType = intent.getSerializableExtra(EXTRA_TYPE) as? TrialFunction
        mType?.let { mInfoBean = PaidFunctionModel.FUNCTION_MAP[it] }

        mBinding.ivClose.setOnClickListener {
            finish()
        }

        initRvList()

        mBinding.mTvName.text = mInfoBean?.name
        mBinding.mTvDesc.text = mInfoBean?.desc
        // The fallback drawable is used whenever no bean was found or the bean has no logo.
        mBinding.mIvLogo.setImageResource(mInfoBean?.logoRes ?: R.drawable.ic_trial_intro_detail_zhiyi)
    }

    private fun initRvList() {
        // The adapter receives the possibly null type alongside the bean's list.
        mPaidIntroDetailAdvantageAdapter = PaidIntroDetailAdvantageAdapter(mType)
        mBinding.mRvList.layoutManager = LinearLayoutManager(this)
        mBinding.mRvList.adapter = mPaidIntroDetailAdvantageAdapter
        mPaidIntroDetailAdvantageAdapter.setNewData(mInfoBean?.infoList)
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish() so the exit animation replaces the default one. It
        // mirrors the open animation that start() sets.
        overridePendingTransition(0, R.anim.activity_trial_pop_close)
    }

    override fun getLayoutId(): Int = R.layout.activity_paid_version_intro_detail
}
