/*
 * Shows a brand's listed goods as three swipeable tabs, each a list fragment built for the same
 * brand. The brand comes from the fragment arguments and must be set before initWidget, which
 * creates one child per tab label, hands them to the pager through a FragmentAdapter and binds the
 * tab strip to that pager.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment

import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.tiktok.brand.view.manager.RoundedCornerManager
import kotlinx.android.synthetic.main.fragment_tiktok_host_goods.*

/**
 * 已上架的商品sub列表
 */
class TikTokBrandSubGoodsFragment: BaseFragment() {
    companion object {
        const val BRAND = "brand"

        /**
         * Stores the brand under BRAND so that initVariables can read it back from the arguments.
         */
        fun newInstance(brand: String): TikTokBrandSubGoodsFragment {
            val fragment = TikTokBrandSubGoodsFragment()
            val bundle = Bundle()
            bundle.putString(BRAND, brand)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mFragments: ArrayList<TikTokBrandSubGoodsListFragment> = ArrayList()

    private var mBrand: String = ""

    override fun initVariables() {
        super.initVariables()
        val arguments = this.arguments
        // If the arguments or the key are missing, the brand is empty rather than null.
        mBrand = arguments?.getString(BRAND) ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_host_goods
    }

    override fun initWidget() {
        super.initWidget()
        RoundedCornerManager.addTopRoundedCorner(mClRoot, R.drawable.shape_left_top_right_top_8dp, 0)

        val list = arrayListOf(
            "上新",
            "热销",
            "全部",
        )

        // Children are added in label order, so tab index i shows the list built with label i.
        list.forEach {
            mFragments.add(TikTokBrandSubGoodsListFragment.newInstance(mBrand, it))
        }

        //商品列表
        val goodsAdapter = FragmentAdapter(childFragmentManager, list.toTypedArray(), mFragments, false)
        mVp.adapter = goodsAdapter
        // The limit equals the tab count (3), so all three lists stay alive instead of being
        // rebuilt when the user swipes away.
        mVp.offscreenPageLimit = list.size
        mSlTl.setViewPager(mVp, list.toTypedArray())

        initDateRank()
    }

    private fun initDateRank(){
        // The rank text and its icon are hidden on this screen.
        mTvRank.visibility = View.GONE
        mIvDown.visibility = View.GONE
    }
}
