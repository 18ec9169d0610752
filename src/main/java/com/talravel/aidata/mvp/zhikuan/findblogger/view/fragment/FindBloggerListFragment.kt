/*
 * Builds a tabbed pager of blogger lists from a filter menu supplied through the presenter. The
 * presenter is injected, attached and given the source type in initWidget. initTitle then turns
 * the menu into tab titles, creates one list fragment per title, and binds them to mVpList and the
 * mStl strip. Page changes ask the selected page to load its data and let the parent fragment
 * recheck whether its own pager may scroll. getCurrentItem reports the position as a code for that
 * parent.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.findblogger.impl.FindBloggerListContract
import com.talravel.aidata.mvp.zhikuan.findblogger.present.FindBloggerListPresent
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.utils.AppUtils

import kotlinx.android.synthetic.main.fragment_find_blogger_list.*

class FindBloggerListFragment : BaseZkInjectFragment<FindBloggerListPresent>(), FindBloggerListContract.View {
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        mPresenter.attachView(this)
        // The type falls back to 1 only when arguments is null; a Bundle without the key makes
        // getInt return 0.
        mPresenter.initSourceType(arguments?.getInt("type") ?: 1)
    }

    private var mFragmentAdapter: FragmentAdapter? = null
    lateinit var mFragments: ArrayList<Fragment>
    private var mDatas: ArrayList<String>? = null

    override fun initTitle(list: ArrayList<FliterDataBean>?) {
        // Titles go into mDatas and filter values into values, two parallel lists, so that each
        // page index matches its own value.
        val mType = mPresenter.mType
        mFragments = ArrayList()
        mDatas = ArrayList()
        val values = ArrayList<String>()
        list?.forEachIndexed { index, findBloggerMenuBean ->
            mDatas?.add(findBloggerMenuBean.itemName ?: "")
            values.add(findBloggerMenuBean.itemValue ?: "")
            // After the first menu item, an extra title chosen by mType is inserted with a blank
            // value. For example, items A and B with type 1 give titles A, the type 1 title, B and
            // values a, blank, b.
            if (index == 0) {
                when (mPresenter.mType) {
                    1 -> {
                        mDatas?.add("精选")
                        mStl.setIconText(AppUtils.getString(R.string.icon_blogger_best))
                    }
                    2 -> {
                        mDatas?.add("带货红人")
                        mStl.setIconText(AppUtils.getString(R.string.icon_blogger_red))
                    }
                }
                values.add(" ")
            }
        }
        val axisValues = ArrayList<String>()
        // Position 1 always gets a HotBloggerListDetailFragment with no value. Every other
        // position gets a FindBloggerListDetailFragment with its filter value, and only position 0
        // is flagged to load at once.
        mDatas?.forEachIndexed { position, s ->
            if (position == 1) {
                val listFragment = HotBloggerListDetailFragment()
                val bundle = Bundle()
                bundle.putString("title", s)
                bundle.putInt("type", arguments?.getInt("type") ?: 1)
                listFragment.arguments = bundle
                mFragments.add(listFragment)
                axisValues.add(s)
            } else {
                val listFragment = FindBloggerListDetailFragment()
                val bundle = Bundle()
                bundle.putString("title", s)
                if (position == 0) {
                    bundle.putBoolean("isLoad", true)
                }
                bundle.putInt("type", arguments?.getInt("type") ?: 1)
                bundle.putString("value", values[position])
                listFragment.arguments = bundle
                mFragments.add(listFragment)
                axisValues.add(s)
            }
        }
        val array = axisValues.toTypedArray()
        mFragmentAdapter = FragmentAdapter(childFragmentManager, array, mFragments, false)
        mVpList.adapter = mFragmentAdapter
        mStl.setViewPager(mVpList, array)
        mVpList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The newly shown page fetches its data if it implements OnPageSelectListener. A
            // FindBloggerFragment parent then re-evaluates whether its pager may scroll.
            override fun onPageSelected(position: Int) {
                (mFragments[position] as? OnPageSelectListener)?.requestData()
                (parentFragment as? FindBloggerFragment)?.checkCanScrollViewPager()
            }
        })
        // The limit covers every page, so switching tabs does not destroy and rebuild them.
        mVpList.offscreenPageLimit = mDatas?.size ?: 0
        // Marks the first tab as selected in the strip.
        mStl.onPageSelected(0)
    }

    /**
     * 1:最后一页
     * 2:除第一页和最后一页外的其他页
     * 0:第一页或页面未初始化
     */
    fun getCurrentItem(): Int {
        // Returns 0 before initTitle has run, because mFragments is lateinit. With three pages,
        // item 2 gives 1, item 1 gives 2 and item 0 gives 0. With a single page, item 0 gives 1,
        // because the last-page test runs first.
        return if (mVpList != null && this::mFragments.isInitialized) {
            when {
                mVpList.currentItem == mFragments.size - 1 -> 1
                mVpList.currentItem != 0 -> 2
                else -> 0
            }
        } else {
            0
        }
    }

    override fun initStatusBar(viewStatus: View?) {

    }

    override fun getLayoutId(): Int = R.layout.fragment_find_blogger_list
}
