/*
 * Shows a brand's host analysis as two tabs, "直播合作" and "视频合作". Each tab is a
 * TiktokBrandSubHostAnalyzeListFragment that receives the brand and its tab title as arguments.
 * The fragments go into a ViewPager linked to the sliding tab bar. The layout is shared with
 * another screen, so its rank and drop-down views are hidden here.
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
 * 品牌详情的达人分析：直播合作与视频合作的达人，各占一页。
 */
class TikTokBrandSubHostAnalyzeFragment : BaseFragment() {

    private val mFragments: ArrayList<TiktokBrandSubHostAnalyzeListFragment> = ArrayList()

    private var mBrand: String = ""

    override fun initVariables() {
        super.initVariables()
        // Falls back to an empty brand when the argument is missing. initWidget reads this value,
        // so it must run after initVariables.
        mBrand = arguments?.getString("brand") ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_host_goods
    }

    override fun initWidget() {
        super.initWidget()
        RoundedCornerManager.addTopRoundedCorner(mClRoot, R.drawable.shape_left_top_right_top_8dp, 0)

        val list = arrayListOf(
            "直播合作",
            "视频合作",
        )

        list.forEach {
            // Each child gets the brand and its own tab title under "title". These are its only
            // inputs.
            mFragments.add(TiktokBrandSubHostAnalyzeListFragment().apply {
                arguments = Bundle().apply {
                    putString("brand", mBrand)
                    putString("title", it)
                }
            })
        }

        val adapter = FragmentAdapter(childFragmentManager, list.toTypedArray(), mFragments, false)
        mVp.adapter = adapter
        // The limit equals the tab count, so every page stays attached and switching tabs does not
        // destroy a page.
        mVp.offscreenPageLimit = list.size
        mSlTl.setViewPager(mVp, list.toTypedArray())

        // These views belong to the shared layout and do not apply to this screen.
        mTvRank.visibility = View.GONE
        mIvDown.visibility = View.GONE
    }
}
