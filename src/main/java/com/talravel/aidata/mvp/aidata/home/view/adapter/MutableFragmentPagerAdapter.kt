/*
 * Feeds a ViewPager from a replaceable fragment list and optional titles, copying the list it is
 * given into its own list. setFragment and setTitle only swap the data and do not notify the pager
 * themselves; after the caller notifies it, getItemPosition reports dropped fragments as
 * POSITION_NONE.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import eu.inloop.pager.UpdatableFragmentPagerAdapter

/**
 * 支持数据更新的ViewPager
 */
class MutableFragmentPagerAdapter(
    fm: FragmentManager,
    private var mTitle: Array<String>? = null,
    fragmentList: List<Fragment>
) : UpdatableFragmentPagerAdapter(fm) {

    private val mFm: FragmentManager

    private val fragments: MutableList<Fragment> =
        ArrayList()

    init {
        mFm = fm
        fragments.addAll(fragmentList)
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * A fragment still in the list reports its new index; one no longer present yields
     * POSITION_NONE, so the pager removes its page.
     */
    override fun getItemPosition(`object`: Any): Int {
        val index = fragments.indexOf(`object`)
        return if (index == -1) POSITION_NONE else index
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTitle?.getOrNull(position) ?: ""
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * The id is the hash of the title at that position, so pages with equal titles share an id;
     * with no title array, or a position past its end, the base id is used.
     */
    override fun getItemId(position: Int): Long {
        return mTitle?.getOrNull(position)?.hashCode()?.toLong() ?: super.getItemId(position)
    }

    fun setFragment(fragmentList: List<Fragment>) {
        fragments.clear()
        fragments.addAll(fragmentList)
    }

    /**
     * Returns the live internal list, so edits made through it change the pager's data.
     */
    fun getFragment() = fragments

    fun getTitle() = mTitle

    fun setTitle(title: Array<String>) {
        this.mTitle = title
    }
}
