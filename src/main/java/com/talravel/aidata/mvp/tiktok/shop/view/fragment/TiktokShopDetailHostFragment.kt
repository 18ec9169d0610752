/*
 * Shows a shop's cooperating hosts as two pager pages, live-stream cooperation and video
 * cooperation, and each page is a TiktokShopDetailHostSubFragment. initWidget reads the shop id
 * from the arguments. It gives that id and the page's title to each sub-page in a Bundle of its
 * own. The tab bar is then bound to the same pager with the same titles, so tab and page positions
 * match.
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
 * @Description:    店铺详情达人分析页面：直播合作与视频合作的达人，各占一页。
 */
class TiktokShopDetailHostFragment : BaseFragment() {

    private lateinit var mBinding: FragmentTiktokHostGoodsBinding

    private var mId: String = ""

    private var mFragments = arrayListOf<TiktokShopDetailHostSubFragment>()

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
            "直播合作",
            "视频合作"
        )
        // A missing id argument becomes an empty string, and both sub-pages receive that empty id.
        mId = arguments?.getString("id") ?: ""

        for (str in titles) {
            val fragment = TiktokShopDetailHostSubFragment()
            val bundle = Bundle()
            // Each sub-page learns which of the two lists it shows only from this "title" value.
            bundle.putString("title", str)
            bundle.putString("id", mId)
            fragment.arguments = bundle
            mFragments.add(fragment)
        }

        val adapter = FragmentAdapter(childFragmentManager, titles.toTypedArray(), mFragments, false)
        mBinding.mVp.adapter = adapter
        // The limit equals the page count, so the pager never releases either page for being off
        // screen.
        mBinding.mVp.offscreenPageLimit = titles.size
        mBinding.mSlTl.setViewPager(mBinding.mVp, titles.toTypedArray())

        // The rank selector and its arrow in this layout are hidden on this page.
        mBinding.mTvRank.visibility = View.GONE
        mBinding.mIvDown.visibility = View.GONE
    }
}
