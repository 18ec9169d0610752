/*
 * Shows a host's goods in two swipeable tabs, 上新 and 热销, each a sub-fragment that receives its tab
 * title and this fragment's id argument. initWidget builds the tab fragments, attaches them to the
 * pager and tab strip, then hides the rank controls.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.os.Bundle
import android.view.View

import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.utils.DateUtils
import kotlinx.android.synthetic.main.fragment_tiktok_host_goods.*

class HostDetailGoodsFragment : BaseFragment() {

    private var mStartDate = DateUtils.getYesterdayDate()
    private var mId = ""

    private val mFragments = ArrayList<HostDetailGoodsSubFragment>()


    override fun getLayoutId() = R.layout.fragment_tiktok_host_goods

    override fun initWidget() {
        super.initWidget()

        val titleArray = arrayListOf("上新", "热销")

        // A missing argument bundle or id becomes an empty string, and every tab receives that
        // value.
        mId = arguments?.getString("id") ?: ""
        titleArray.forEach {
            val goods = HostDetailGoodsSubFragment()
            val bundle = Bundle()
            bundle.putString("title", it)
            bundle.putString("id", mId)
            goods.arguments = bundle
            mFragments.add(goods)
        }

        val mFragmentAdapter = FragmentAdapter(childFragmentManager, titleArray.toTypedArray(), mFragments, false)
        mVp.adapter = mFragmentAdapter
        // Setting the limit to the tab count keeps both tab fragments alive when switching tabs.
        mVp.offscreenPageLimit = titleArray.size
        mSlTl.setViewPager(mVp, titleArray.toTypedArray())

        initDateRank()
    }


    // This screen has no rank selector, so the rank text and its down arrow are hidden.
    private fun initDateRank() {
        mTvRank.visibility = View.GONE
        mIvDown.visibility = View.GONE
    }

}
