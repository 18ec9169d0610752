/*
 * Feeds a ViewPager from a fragment list with optional tab titles, and the constructors differ
 * only in which of titles and isClear they set. When titles exist, a page's id is the hash of its
 * title, and getItemPosition looks each fragment up in the current list. After setFragment or
 * setTitle, a data-set refresh therefore moves pages to match the new lists and drops any that
 * have disappeared. With isClear true, pages leaving the pager are not passed to the base
 * destroyItem.
 */
package com.talravel.aidata.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import eu.inloop.pager.UpdatableFragmentPagerAdapter

/**
 * 管理 ViewPager 中的 fragment
 */
class FragmentAdapter : UpdatableFragmentPagerAdapter {

    private var mFragmentList: List<Fragment>? = null
    private var isClear: Boolean = false
    private var mTitle: Array<String>? = null

    constructor(
        fm: FragmentManager,
        titleList: Array<String>? = null,
        fragmentList: List<Fragment>
    ) : super(fm) {
        mTitle = titleList
        mFragmentList = fragmentList
    }

    constructor(
        fm: FragmentManager,
        titleList: Array<String>? = null,
        fragmentList: List<Fragment>,
        isClear: Boolean
    ) : super(fm) {
        mTitle = titleList
        mFragmentList = fragmentList
        this.isClear = isClear
    }

    constructor(
        fm: FragmentManager,
        fragmentList: List<Fragment>,
        isClear: Boolean = false
    ) : super(fm) {
        mFragmentList = fragmentList
        this.isClear = isClear
    }

    fun getTitle():Array<String>?{
        return mTitle
    }

    fun setTitle(title: Array<String>){
        mTitle = title
    }

    fun getFragment():List<Fragment>?{
        return mFragmentList
    }

    fun setFragment(fragmentList: List<Fragment>){
        mFragmentList = fragmentList
    }

    override fun getItemId(position: Int): Long {
        // With titles set, the id comes from the title's hash, so a page keeps the same id when
        // its position changes. Without titles, the base position-based id is used.
        return mTitle?.let { mTitle?.get(position).hashCode().toLong() }?:super.getItemId(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Positions past the end of the title array, or any position when there are no titles, get
        // an empty title. For example, with two titles, position 2 gives "".
        return if (position >= (mTitle?.size?:0)) ""  else mTitle?.get(position)
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList!![position]
    }

    /**
     * This is a linear search that uses equals. A fragment no longer in the list yields
     * POSITION_NONE, which tells the ViewPager to remove that page.
     */
    override fun getItemPosition(`object`: Any): Int {
        val fragment = `object` as Fragment
        val size = mFragmentList!!.size
        if (size > 0) {
            var pos = 0
            while (true) {
                val next = pos + 1
                if (mFragmentList?.get(pos)?.equals(fragment) == true) {
                    return pos
                }
                if (next >= size) {
                    return POSITION_NONE
                }
                pos = next
            }
        }
        return POSITION_NONE
    }

    fun getSize( ):Int{
        return mFragmentList?.size ?: 0
    }

    override fun getCount(): Int {
        return mFragmentList!!.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (!isClear){
            super.destroyItem(container, position, obj)
        }

    }


}
