/*
 * Builds a swipeable page of topic tabs from a string-array resource, with one detail fragment per
 * entry, and links the tab strip to the pager. initWidget runs the base setup and then initTitle.
 * initTitle creates the fragments, passes them with the titles to FragmentAdapter, and adds a page
 * listener. When a page is selected, the listener asks it to load its data if that page implements
 * OnTopicPageSelectListener. Only the first page gets the isLoad flag, so every other page waits
 * until it is selected before loading.
 */
package com.talravel.aidata.mvp.zhikuan.topic.view.activity

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.zhikuan.topic.view.fragment.FashionTopicDetailFragment
import kotlinx.android.synthetic.main.fragment_fashion_topic.*

class FashionTopicActivity : BaseActivity() {
    // The same list backs the adapter and the page listener, so a fragment's index in it equals
    // its pager position.
    private lateinit var mFragments: ArrayList<Fragment>
    private lateinit var mFragmentAdapter: FragmentAdapter
    private var mDatas: ArrayList<String>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_fashion_topic
    }

    override fun initWidget() {
        super.initWidget()

        initTitle()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    private fun initTitle() {
        mTvBack.setOnClickListener { finish() }
        mFragments = ArrayList()
        mDatas = ArrayList<String>().apply {
            addAll(resources.getStringArray(R.array.zk_array_fashion_topic))
        }
        // One page per topic; the "value" argument is the 1-based topic index
        var index = 0
        mDatas?.forEach {
            val fragment = FashionTopicDetailFragment()
            val bundle = Bundle().apply {
                putString("value", (index + 1).toString())
                // Only page 0 is marked to load by itself, because the listener below reacts to
                // selections made after setup.
                if (index == 0) {
                    putBoolean("isLoad", true)
                }
            }
            fragment.arguments = bundle

            index += 1
            mFragments.add(fragment)
        }
        // The titles keep the same order as mFragments, so tab i labels fragment i.
        val listTitles = mDatas!!.toTypedArray()
        mFragmentAdapter = FragmentAdapter(supportFragmentManager, listTitles, mFragments, false)
        mVpList.adapter = mFragmentAdapter
        mStl.setViewPager(mVpList, listTitles)
        mVpList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // The safe cast skips any page that does not implement OnTopicPageSelectListener
            // without raising an error.
            override fun onPageSelected(position: Int) {
                (mFragments[position] as? OnTopicPageSelectListener)?.requestData()
            }
        })
        // Setting the limit to the page count keeps every created page alive, so data a page has
        // loaded is not dropped when the user swipes away. With an empty array the limit is 0.
        mVpList.offscreenPageLimit = mDatas?.size ?: 0
        // This marks the first tab on the strip only; it does not trigger the pager listener.
        mStl.onPageSelected(0)


    }
}
