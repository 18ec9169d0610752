/*
 * Shows the SaaS intro layout as a fragment and opens ContractUsActivity when the mTvContractUs
 * text is tapped.
 */
package com.talravel.aidata.mvp.aidata.about.view.widget

import android.content.Intent
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentZhiyiSaasIntroBinding
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity

class ZhiYiSaaSIntroFragment : BaseFragment() {

    private lateinit var mBinding: FragmentZhiyiSaasIntroBinding

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentZhiyiSaasIntroBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        // requireView throws if the view is not created yet, so initWidget must run after the view
        // exists. If mActivity is null, a tap does nothing.
        requireView().findViewById<TextView>(R.id.mTvContractUs).setOnClickListener {
            mActivity?.startActivity(Intent(mActivity, ContractUsActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_zhiyi_saas_intro
    }
}
