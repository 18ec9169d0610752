/*
 * Builds a swipeable set of topic detail pages with a tab strip. Tab titles and page values come
 * from the host activity's category entries for this page name, or from a string array when there
 * are none. Titles and fragments are filled in step, so index i of one matches index i of the
 * other. The same titles feed both the adapter and mStl. Selecting a page asks its fragment for
 * data if it implements OnTopicPageSelectListener.
 */
package com.talravel.aidata.mvp.zhikuan.topic.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.utils.StatusBarUtil
import kotlinx.android.synthetic.main.fragment_fashion_topic.*

/**
 * 时尚话题
 */
class FashionTopicFragment: BaseZkFragment() {

    private var mFragmentAdapter: FragmentAdapter?=null
    private var mDatas: ArrayList<String>?=null
    private lateinit var mFragments: ArrayList<Fragment>

    override fun initWidget() {
        super.initWidget()
        initTitle()
    }


    override fun initStatusBar(viewStatus: View?) {
        // Needs the fragment to be attached, since context!! throws otherwise; it sizes the status
        // view to the status bar height.
        viewStatus?.layoutParams?.height = StatusBarUtil.getStatusBarHeight(context!!)
        viewStatus?.setBackgroundColor(ContextCompat.getColor(mContext!!,R.color.white))
    }

    private fun initTitle() {
        mTvBack.setOnClickListener {
            pop()
        }
        // The cast assumes the host is ZkHomeActivity; a null categoryData, or no entry with this
        // page name, falls through to the string-array branch.
        val categoryData = (activity as ZkHomeActivity).categoryData
            ?.filter { it.pageName == "时尚话题页" }
        mFragments= arrayListOf()
        mDatas= arrayListOf()
        if (categoryData.isNullOrEmpty()){
            mDatas?.addAll(resources.getStringArray(R.array.zk_array_fashion_topic))
            mDatas?.forEachIndexed { index, _ ->
                val mFragment = FashionTopicDetailFragment()
                val bundle = Bundle()
                // Values are one-based positions, so the third title in the array gets "3", and
                // only index 0 is marked with isLoad.
                bundle.putString("value", (index + 1).toString())
                if (index == 0) {
                    bundle.putBoolean("isLoad", true)
                }
                mFragment.arguments = bundle
                mFragments.add(mFragment)
            }
        }else{
            categoryData.forEachIndexed { index, bean ->
                val mFragment = FashionTopicDetailFragment()
                val bundle = Bundle()
                // A null itemValue becomes "1", and a null itemName becomes an empty tab title.
                bundle.putString("value", (bean.itemValue ?: "1"))
                if (index == 0) {
                    bundle.putBoolean("isLoad", true)
                }
                mFragment.arguments = bundle
                mFragments.add(mFragment)
                mDatas?.add(bean.itemName ?:"")
            }
        }
        mFragmentAdapter = FragmentAdapter(childFragmentManager, mDatas!!.toTypedArray(), mFragments, false)
        mVpList.adapter = mFragmentAdapter
        mStl.setViewPager(mVpList, mDatas!!.toTypedArray())
        mVpList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                (mFragments[position] as? OnTopicPageSelectListener)?.requestData()
            }

        })
        // Keeps every page alive once it is created, so swiping never rebuilds one.
        mVpList.offscreenPageLimit=mDatas?.size?:0

        mStl.onPageSelected(0)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_fashion_topic
    }

}
