/*
 * Pages a fixed list of fragments, with optional titles, through a FragmentPagerAdapter. Item ids
 * are offset by baseId, so after changeId the pager treats each position as a new fragment instead
 * of reusing cached ones. When isClear is set, destroyItem skips the base class so fragments stay
 * attached.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.util.Log
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MonitorFragmentAdapter(fm: FragmentManager, titleList: Array<String>? = null, fragmentList: List<Fragment>) : FragmentPagerAdapter(fm) {
    private var mFragmentList: List<Fragment>? = fragmentList
    private var isClear = false
    private var mTitle: Array<String>? = titleList

    constructor(fm: FragmentManager, titleList: Array<String>? = null, fragmentList: List<Fragment>,
                isClear:Boolean) : this(fm,titleList,fragmentList) {
        this.isClear = isClear
    }

    /**
     * @param fm
     * @param fragmentList
     * @param isClear 为true时切换页面不销毁Fragment
     */
    constructor(fm: FragmentManager, fragmentList: List<Fragment>,isClear:Boolean = false) : this(fm,null,fragmentList,isClear)
    override fun getPageTitle(position: Int): CharSequence? {
        // Titles may be shorter than the fragment list; for example 2 titles for 3 pages give an
        // empty title at position 2.
        return if (position >= (mTitle?.size ?: 0)) "" else mTitle?.get(position)
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList!![position]
    }

    override fun getCount(): Int {
        return mFragmentList!!.size
    }
    //viewPager动态修改内容，需要调用添加该方法
    private var baseId = 0;
    override fun getItemId(position: Int): Long {
        Log.e("XSD", "getItemId: " + (baseId + position));
        // The id is baseId plus position, for example baseId 10 and position 2 give 12.
        return super.getItemId(baseId + position)
    }

    fun changeId(id:Int){
        baseId = id;
    }

    /**
     * 当isClear为true时，就不调用父类方法，保留引用
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (!isClear){
            super.destroyItem(container, position, obj)
        }
    }

}
