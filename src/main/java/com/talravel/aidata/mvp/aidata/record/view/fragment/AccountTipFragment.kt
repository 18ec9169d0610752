/*
 * Shows a guide screen for one platform and step. The factory packs a platform id and a type into
 * the arguments, the binding is stored when the view is created, and initWidget reads both values
 * back to choose what to show. All three guide views start hidden, then at most one is made
 * visible for the platform and type pair. Unmatched pairs leave everything hidden, except on
 * TikTok, where the step image is always shown.
 */
package com.talravel.aidata.mvp.aidata.record.view.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentAccountTipBinding
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.network.support.ApiConstants

class AccountTipFragment : BaseFragment() {

    companion object {
        const val EXTRA_TYPE = "extra_type"
        /**
         * The platform id goes under the literal key "platformId", which initWidget must read with
         * the same string; the type goes under EXTRA_TYPE.
         */
        fun newInstance(platformId: Int, type: Int): AccountTipFragment {
            val accountTipFragment = AccountTipFragment()
            val args = Bundle()
            args.putInt("platformId", platformId)
            args.putInt(EXTRA_TYPE, type)
            accountTipFragment.arguments = args
            return accountTipFragment
        }
    }

    /**
     * Assigned in createViewByViewBinding; reading it in initWidget before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentAccountTipBinding

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(FragmentAccountTipBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int = R.layout.fragment_account_tip

    override fun initWidget() {
        super.initWidget()
        // Both values are null when the fragment has no arguments, and getInt gives 0 for a
        // missing key. A null platformId falls to the else branch, where a null type matches
        // nothing.
        val platformId = arguments?.getInt("platformId")
        val extraType = arguments?.getInt(EXTRA_TYPE)

        // Everything is hidden first, so each branch only has to reveal its one view.
        setViewGone(
            mBinding.mLlInsBindAccount,
            mBinding.mLlXhsBindAccount,
            mBinding.ivStep
        )

        when (platformId) {
            //ins 的指导页
            ApiConstants.PLATFORM_ID_INS -> {
                when (extraType) {
                    3 -> {//获取账号
                        setViewVisible(mBinding.ivStep)
                        mBinding.ivStep.setImageResource(R.drawable.ic_ins_get_account)
                    }
                    1 -> {//绑定账号
                        setViewVisible(mBinding.mLlInsBindAccount)
                    }
                    2 -> {
                        setViewVisible(mBinding.ivStep)
                        mBinding.ivStep.setImageResource(R.drawable.ic_ins_get_link_step)
                    }
                }
            }
            //小红书的指导页
            ApiConstants.PLATFORM_ID_XHS -> {
                when (extraType) {
                    1 -> {
                        setViewVisible(mBinding.mLlXhsBindAccount)
                    }
                    2 -> {
                        setViewVisible(mBinding.ivStep)
                        mBinding.ivStep.setImageResource(R.drawable.ic_xhs_get_link)
                    }
                }
            }
            // For example, newInstance(PLATFORM_ID_TIKTOK, 5) still shows ivStep with whatever
            // image it already had, because the visibility call sits outside the type switch.
            ApiConstants.PLATFORM_ID_TIKTOK -> {
                when (extraType) {
                    2 -> {
                        mBinding.ivStep.setImageResource(R.drawable.bg_host_main_guide)
                    }
                    1 -> {
                        mBinding.ivStep.setImageResource(R.drawable.bg_host_mine_guide)
                    }
                }
                setViewVisible(mBinding.ivStep)
                val layoutParam = mBinding.ivStep.layoutParams
                // The margin is changed only when the params support margins; otherwise no offset
                // is applied.
                if (layoutParam is ViewGroup.MarginLayoutParams) {
                    layoutParam.topMargin = AppUtils.dp2px(23f)
                }
            }
            //淘宝-说明页
            else -> {
                // Every platform not matched above, including a null id, lands here, and only type
                // 4 shows anything.
                if (extraType == 4) {
                    setViewVisible(mBinding.ivStep)
                    val layoutParam = mBinding.ivStep.layoutParams
                    if (layoutParam is ViewGroup.MarginLayoutParams) {
                        layoutParam.topMargin = AppUtils.dp2px(23f)
                    }
                    mBinding.ivStep.setImageResource(R.drawable.ic_taobao_get_link)
                }
            }
        }
    }

    private fun setViewVisible(vararg views: View) {
        views.forEach {
            it.visibility = View.VISIBLE
        }
    }

    private fun setViewGone(vararg views: View) {
        views.forEach {
            it.visibility = View.GONE
        }
    }

}
