/*
 * Builds a four-page tabbed pager inside a fragment, picking the page fragment class and the tab
 * titles from the "type" argument. initWidget wires the pages, the adapter and the tab strip
 * together. mFragments is shared with the filter click handler, which forwards each click to
 * whichever page is currently shown through OnFilterClickListener.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.widget.ControlScrollViewPager

class ChooseHelperMineSubPageFragment : BaseFragment() {
    /**
     * Holds the four page fragments in tab order. Both the pager adapter and the filter click
     * handler index into it, so its order must match the tab titles.
     */
    var mFragments:ArrayList<Fragment> = ArrayList()
    private  var type = 0
    interface OnFilterClickListener {
        fun onFilterClick()
    }

    
    override fun getLayoutId(): Int {
        return R.layout.fragment_helper_customer_sub_before_page
    }

    override fun initWidget() {
        super.initWidget()
        // A missing bundle or key yields 0, which takes the buy branch below.
        type= arguments?.getInt("type") ?: 0
        // Clearing first keeps a repeated initWidget call from appending a second set of pages.
        mFragments.clear()
        // Only type 2 builds ChooseHelperMineSubFragment pages; every other value builds
        // ChooseHelperMineBuySubFragment pages. Each page gets a subType of "1" to "4" as a
        // string.
        val tabs= if(type==2) {
            for (i in 1..4) {
                val c = ChooseHelperMineSubFragment()
                val args = Bundle()
                args.putString("subType", i.toString() )
                c.arguments = args
                mFragments.add(c)
            }
            resources.getStringArray(R.array.choose_helper_mine_sub_selection_array)
        }else {
            for (i in 1..4) {
                val c = ChooseHelperMineBuySubFragment()
                val args = Bundle()
                args.putString("subType", i.toString())
                c.arguments = args
                mFragments.add(c)
            }
            resources.getStringArray(R.array.choose_helper_mine_sub_buy_array)
        }
        val mAdapter = FragmentAdapter(
            childFragmentManager,
            tabs, mFragments, false
        )
        requireView().findViewById<ControlScrollViewPager>(com.talravel.aidata.R.id.mVp).adapter = mAdapter
        requireView().findViewById<SlidingTabLayout>(com.talravel.aidata.R.id.mStl).setViewPager(
            requireView().findViewById<ViewPager>(com.talravel.aidata.R.id.mVp),
            tabs
        )
        requireView().findViewById<ControlScrollViewPager>(com.talravel.aidata.R.id.mVp).offscreenPageLimit =
            tabs.size
        requireView().findViewById<SlidingTabLayout>(com.talravel.aidata.R.id.mStl).setCurrentTab(1)
        requireView().findViewById<SlidingTabLayout>(com.talravel.aidata.R.id.mStl).setCurrentTab(0)
        requireView().findViewById<ControlScrollViewPager>(com.talravel.aidata.R.id.mVp).isScrollEnabled(false)
        requireView().findViewById<View>(R.id.mViewChoose).setOnClickListener {
            val currentIndex = requireView().findViewById<ControlScrollViewPager>(R.id.mVp).currentItem
            // The page at the current pager index must implement OnFilterClickListener, otherwise
            // this cast throws ClassCastException.
            val currentFragment = mFragments[currentIndex] as OnFilterClickListener
            currentFragment.onFilterClick()
        }
    }
}
