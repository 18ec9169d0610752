/*
 * Pages one SampleDetailFragment for each entry of dataList, passing the entry's id as the "id"
 * argument. Titles come from an optional array, and positions past its end get an empty title.
 * instantiateItem records the fragment shown at each position. This lets setData ask that page to
 * refreshData.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.mvp.goodidea.sample.view.fragment.SampleDetailFragment
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean

class SampleDetailFragmentAdapter(
    fm: FragmentManager,
    titleList: Array<String>? = null,
    dataList: List<SamplePicInfoBean>?,
    vpPicture: ViewPager
) :
    FragmentPagerAdapter(fm) {

    /**
     * A null title array becomes empty, so every position then gets an empty title.
     */
    private var mTitle: Array<String> = titleList ?: arrayOf()
    /**
     * Maps each position to its fragment and is filled in instantiateItem. An entry is overwritten
     * when that position is instantiated again.
     */
    private val mPageFragment = HashMap<Int, SampleDetailFragment>()
    private var mDataList = dataList
    private var mVpPicture = vpPicture

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position >= mTitle.size) {
            ""
        } else {
            mTitle[position]
        }
    }

    /**
     * FragmentPagerAdapter calls this only for pages the FragmentManager does not already hold.
     */
    override fun getItem(position: Int): Fragment {

        // getCount is 0 when the list is null, so the pager only asks for positions inside a
        // non-null list.
        val data = mDataList?.get(position)
        val fragment = SampleDetailFragment()

        val bundle = Bundle()
        // An entry with no id gets an empty string.
        bundle.putString("id", data?.id ?: "")
        fragment.arguments = bundle

        return fragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // When the FragmentManager already holds a fragment for this page, super returns that
        // fragment without calling getItem. Recording here catches the fragment that is actually
        // shown.
        val item = super.instantiateItem(container, position)
        (item as? SampleDetailFragment)?.let { mPageFragment[position] = it }
        return item
    }

    /**
     * A position with no fragment is ignored. This includes a page that has not been created yet.
     */
    fun setData(position: Int) {
        val fragment = mPageFragment[position]
        fragment?.refreshData()
    }

    override fun getCount(): Int {
        // A null list gives zero pages.
        return mDataList?.size ?: 0
    }

}
