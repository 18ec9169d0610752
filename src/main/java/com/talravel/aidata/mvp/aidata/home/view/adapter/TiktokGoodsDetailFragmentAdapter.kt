/*
 * Feeds a fixed list of fragments to a ViewPager, with no page titles. Pages are returned by index
 * from the list given at construction, and the page count is that list's size. When isClear is
 * set, destroyItem does not reach the base class, so pages are kept once created.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TiktokGoodsDetailFragmentAdapter : FragmentStatePagerAdapter {
    private var mFragmentList: List<Fragment>? = null
    private var isClear: Boolean = false
    private var mCurrenctTitle = ""
    private var mType = ""

    constructor(fm: FragmentManager, fragmentList: List<Fragment>) : super(fm) {
        mFragmentList = fragmentList
    }

    /**
     * A call with two arguments resolves to the constructor above, which needs no default, so this
     * one is reached only when isClear is passed.
     */
    constructor(fm: FragmentManager, fragmentList: List<Fragment>, isClear: Boolean = false) : super(fm) {
        mFragmentList = fragmentList
        this.isClear = isClear
    }

    public fun getCurrentTitle(): String {
        return mCurrenctTitle
    }


    override fun getItem(position: Int): Fragment {

        return mFragmentList!![position]
    }

    override fun getCount(): Int {
        return mFragmentList!!.size
    }

    // When isClear is set, pages are kept instead of being destroyed
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (!isClear) {
            super.destroyItem(container, position, `object`)
        }
    }

}
