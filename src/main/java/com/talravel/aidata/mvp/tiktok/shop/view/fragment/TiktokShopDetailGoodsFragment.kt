/*
 * Shows a shop's goods as three swipeable tabs. It reads the shop id from the arguments and
 * creates one sub-fragment per tab title, passing it that title and the id. The adapter then binds
 * the sub-fragments to the view pager and the tab strip. initWidget relies on mBinding, so
 * createViewByViewBinding must run first.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.fragment

import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentTiktokHostGoodsBinding

/**
 * @Description:    店铺详情商品页面
 */
class TiktokShopDetailGoodsFragment : BaseFragment() {

    private lateinit var mBinding: FragmentTiktokHostGoodsBinding

    /**
     * Stays empty when no "id" argument is given, and sub-fragments then receive an empty id.
     */
    private var mId: String = ""

    /**
     * One sub-fragment per title, in title order, so each list index matches its tab position.
     */
    private var mFragments = arrayListOf<TiktokShopDetailGoodsSubFragment>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_host_goods
    }

    override fun createViewByViewBinding() {
        val binding: FragmentTiktokHostGoodsBinding by viewBinding(FragmentTiktokHostGoodsBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()

        val titles = arrayListOf(
            "上新商品",
            "热销商品",
            "全部商品"
        )
        mId = arguments?.getString("id") ?: ""

        for (str in titles) {
            val fragment = TiktokShopDetailGoodsSubFragment()
            val bundle = Bundle()
            bundle.putString("title", str)
            bundle.putString("id", mId)
            fragment.arguments = bundle
            mFragments.add(fragment)
        }

        val adapter = FragmentAdapter(childFragmentManager, titles.toTypedArray(), mFragments, false)
        mBinding.mVp.adapter = adapter
        // A limit equal to the page count retains every page instead of recreating it on tab
        // switches.
        mBinding.mVp.offscreenPageLimit = titles.size
        mBinding.mSlTl.setViewPager(mBinding.mVp, titles.toTypedArray())
        if (arguments?.getString("type") == "hot") {
            // Index 1 is the second title, so a "hot" type opens the hot-selling tab.
            mBinding.mVp.currentItem = 1
        }

        initDateRank()
    }

    private fun initDateRank() {
        mBinding.mTvRank.visibility = View.GONE
        mBinding.mIvDown.visibility = View.GONE
    }
}
