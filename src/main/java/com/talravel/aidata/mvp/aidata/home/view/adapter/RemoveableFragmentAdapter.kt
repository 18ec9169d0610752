/*
 * Supplies a fixed list of fragments to a ViewPager, with optional tab titles. Titles are looked
 * up by position and fall back to an empty string past the end of the title array, so that array
 * may be shorter than the fragment list. The adapter stores the title of the page the pager marks
 * as primary, which getCurrentTitle returns. With isClear set, destroyItem skips the base class,
 * so pages are not torn down when they leave the pager's range.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class RemoveableFragmentAdapter : FragmentStatePagerAdapter {
    private var mFragmentList: List<Fragment>? = null
    /**
     * Empty by default, so the fragment-only constructor gives every page an empty title.
     */
    private var mTitle = arrayOf<String>()
    private var isClear: Boolean = false
    private var mCurrenctTitle = ""
    private var mType = ""

    constructor(fm: FragmentManager, fragmentList: List<Fragment>, isClear: Boolean = false) : super(fm) {
        mFragmentList = fragmentList
        this.isClear = isClear
    }

    constructor(fm: FragmentManager, titleList: Array<String>, fragmentList: List<Fragment>) : super(fm) {
        this.mTitle = titleList
        this.mFragmentList = fragmentList
    }

    constructor(fm: FragmentManager, titleList: Array<String>, fragmentList: List<Fragment>, isClear: Boolean) : super(fm) {
        this.mTitle = titleList
        this.mFragmentList = fragmentList
        this.isClear = isClear
    }

    public fun setmType(type: String){
        mType= type
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position >= mTitle.size) {
            ""
        } else {
            mTitle[position]
        }
    }

    public fun getCurrentTitle(): String {
        return mCurrenctTitle
    }


    override fun getItem(position: Int): Fragment {
        // Neighbouring pages that the pager builds ahead of time also pass through here, so this
        // can briefly hold an off-screen page's title.
        mCurrenctTitle = if (position >= mTitle.size) {
            ""
        } else {
            mTitle[position]
        }
        return mFragmentList!![position]
    }

    override fun getCount(): Int {
        return mFragmentList!!.size
    }

    // The pager reports the visible page here, so the current title follows the shown page
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        mCurrenctTitle = if (position >= mTitle.size) {
            ""
        } else {
            mTitle[position]
        }
    }

    // When isClear is set, pages are kept instead of being destroyed
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (!isClear) {
            super.destroyItem(container, position, `object`)
        }
    }

}
