/*
 * Hosts a two-page brand pager with a tab strip, built once the enter animation has finished.
 * initTag creates a HotBrandFragment and an IndexBrandAllFragment and keeps tab and page selection
 * in step. After each change it calls pageScrollHide on the second page. checkCanScrollViewPager
 * turns swiping of the outer pager on or off depending on which page is shown and, on the first
 * page, on that page's own position.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.StatusBarUtil

import kotlinx.android.synthetic.main.fragment_find_brand.*

import org.greenrobot.eventbus.EventBus

class FindBrandFragment : BaseZkFragment(){
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        initTag()
    }

    private var mFragments: ArrayList<Fragment> = ArrayList()

    private fun initTag() {
        // The list is cleared first, so running initTag again does not append a second pair of
        // pages.
        mFragments.clear()
        // The titles come from the same array that checkCanScrollViewPager uses for its last-index
        // test.
        val axisValues = resources.getStringArray(R.array.zk_array_find_brand)
        val element = HotBrandFragment()
        val bundle0 = Bundle()
        bundle0.putInt("type",0)
        element.arguments = bundle0
        mFragments.add(element)
        val indexAllFragment = IndexBrandAllFragment()
        val bundle1 = Bundle()
        bundle1.putInt("type",1)
        indexAllFragment.arguments = bundle1
        mFragments.add(indexAllFragment)
        val fragmentAdapter = FragmentAdapter(childFragmentManager, axisValues, mFragments)

        mVpFindBrand.adapter = fragmentAdapter
        mStlFindBrand.setTabData(axisValues)
        mStlFindBrand.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // When the position changes, setting currentItem fires the pager listener, which
                // syncs the strip and rechecks scrolling.
                mVpFindBrand.currentItem = position
                (mFragments[1] as IndexBrandAllFragment).pageScrollHide()
            }

            override fun onTabReselect(position: Int) {

            }

        })
        mVpFindBrand.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                mStlFindBrand.currentTab = position
                checkCanScrollViewPager()
                (mFragments[1] as IndexBrandAllFragment).pageScrollHide()
            }

        })
        mVpFindBrand.currentItem = 0
        // A limit of 2 keeps both pages in memory.
        mVpFindBrand.offscreenPageLimit = 2
        // Sets the initial lock state, because onPageSelected does not fire when the pager is
        // already on item 0.
        checkCanScrollViewPager()
        mTvBack.setOnClickListener {
            pop()
        }
    }
    override fun onBackPressedSupport(): Boolean {
        return super.onBackPressedSupport()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun initStatusBar(viewStatus: View?) {
        viewStatus?.apply {
            layoutParams?.apply {
                // The status view is sized to the status bar height and painted white.
                val statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext!!)
                height = statusBarHeight
            }
        }
        viewStatus?.setBackgroundColor(AppUtils.getColor(R.color.white))
    }

    fun checkCanScrollViewPager() {
        val currentItem = mVpFindBrand.currentItem
        val fragment = mFragments[currentItem]
        // The first page may only scroll once its inner tabs are on their last tab
        val isLast = if (currentItem == 0) {
            (fragment as HotBrandFragment).run {
                // With N titles in the array, the outer pager unlocks only when the inner current
                // item is N-1; with two titles, that is item 1.
                this.currentItem == this@FindBrandFragment.resources.getStringArray(R.array.zk_array_find_brand).size -1
            }
        } else {
            true
        }
        mVpFindBrand.isScrollEnabled(isLast)
    }

    override fun getLayoutId(): Int = R.layout.fragment_find_brand
}
