/*
 * Acts as a host that puts a single InsTrendListFragment into mFlInsTrend, fixing its title and
 * passing this fragment's category through.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.fragment

import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkFragment

/**
 * The INS动态 page of the trend screen: the recommended INS posts of the chosen category
 * ("categoryName" argument).
 */
class InsTrendFragment : BaseZkFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_ins_trend

    /**
     * Left empty, so this page does nothing to the status bar view.
     */
    override fun initStatusBar(viewStatus: View?) {}

    override fun initWidget() {
        super.initWidget()
        // A child that already sits in the container, e.g. one restored after recreation, is
        // reused rather than a second one being stacked.
        if (childFragmentManager.findFragmentById(R.id.mFlInsTrend) == null) {
            val fragment = InsTrendListFragment()
            fragment.arguments = Bundle().apply {
                putString("title", "推荐")
                // A missing categoryName argument is passed on as "".
                putString("categoryName", arguments?.getString("categoryName") ?: "")
            }
            // This commits even after state has been saved, in which case the add can be lost.
            childFragmentManager.beginTransaction().add(R.id.mFlInsTrend, fragment).commitAllowingStateLoss()
        }
    }
}
