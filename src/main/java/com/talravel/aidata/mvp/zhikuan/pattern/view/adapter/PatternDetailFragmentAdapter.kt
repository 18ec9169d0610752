/*
 * Builds one PatternDetailFragment per pattern bean for a ViewPager and labels pages from an
 * optional title array. The beans are copied into mDataList when the adapter is created, and that
 * list's size sets the page count. Each fragment gets its bean's fields, its position and the
 * outer picture ViewPager, and is recorded in mFragment, which getFragment exposes. destroyItem
 * forwards to the superclass only while isClear is false.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.view.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.mvp.aidata.home.model.BasePatternBean
import com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.PatternDetailFragment

class PatternDetailFragmentAdapter(fm:FragmentManager,titleList:Array<String>? = null, dataList: List<BasePatternBean>?, vpPicture:ViewPager): FragmentPagerAdapter(fm) {
    val mFragment = arrayListOf<Fragment>()
    private var mTitle  = Array<String>(0){""}
    init {
        if (titleList!=null)mTitle = titleList
    }
    var mDataList: ArrayList<BasePatternBean>? = arrayListOf()
    private var isClear:Boolean = false
    private var mVpPicture: ViewPager = vpPicture
    init {
        if (!dataList.isNullOrEmpty()) mDataList?.addAll(dataList)
    }
    fun getFragment():MutableList<Fragment>{
        return mFragment
    }
    override fun getPageTitle(position: Int): CharSequence {
        // Positions past the end of the title array get an empty title instead of an index error,
        // e.g. with 3 titles, position 3 returns "".
        return if (position >= mTitle.size) "" else mTitle[position]
    }
    override fun getItem(position: Int): Fragment {
        val basePatternBean = mDataList?.get(position)
        val transaceFragment = PatternDetailFragment().also {
            // A null or empty sourceType falls back to "abroad", and a missing id or main URL
            // becomes "".
            it.setData(basePatternBean?.imageGroupEntityId?:"",basePatternBean?.sourceType?.firstOrNull()?:"abroad",position,mainUrl = basePatternBean?.mainUrl?:"",basePatternBean?.themeName)
            it.setRootViewPager(mVpPicture)
        }
        // FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment for
        // that position, so mFragment grows once per creation, not once per page shown.
        mFragment.add(transaceFragment)
        return transaceFragment
    }

    override fun getCount(): Int {
        // mDataList starts as an empty list, so with no beans passed in, the count is 0.
        return mDataList?.size!!
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (!isClear) super.destroyItem(container, position, obj)//页面销毁和重建
    }
}
