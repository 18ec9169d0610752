/*
 * Hosts the sub-tabs of one monitoring type (blogger, brand or note) in a ViewPager, with a tab
 * strip (mStl) and a horizontal RecyclerView of tags (mRvSubTitle) kept in step with it.
 * initWidget reads the type and the wanted sub-title from the arguments and registers the tab and
 * page listeners, then calls initRecycler. initRecycler loads that type's title array, builds one
 * page fragment per title and selects the starting page. Every tab change and every return to
 * visibility sends a tracking event through setBuriedPointEvent, with mCurrentTitle as the tab
 * name.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.zxh.monitor.view.ZxhMonitorActivity
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.brand.ZxhMonitorBrandCoopHostFragment
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.brand.ZxhMonitorBrandCoopNoteFragment
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.brand.ZxhMonitorBrandOverviewFragment
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.host.ZxhMonitorHostCoopBrandFragment
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.host.ZxhMonitorHostNoteListFragment
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.host.ZxhMonitorHostOverviewFragment
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.host.ZxhMonitorHostRealtimeNoteListFragment
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.host.live.ZxhMonitorLiveContainerFragment
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.note.ZxhMonitorNoteFragment
import com.talravel.aidata.utils.BuriedPointUtil
import kotlinx.android.synthetic.main.fragment_sub_monitor.*

class ZxhMonitorSubFragment : BaseFragment() {

    // Tag adapter whose selection mirrors the current page; the click handler reads its
    // mSelectTitle.
    private var mSubTitleAdapter: HomeGoodsLibTypeAdapter? = null
    // Page fragments built by initRecycler, index-aligned with mTitleList.
    private var mFragments = ArrayList<Fragment>()
    // Title of the shown tab; it starts as the "subTitle" argument and is used as the tab name in
    // tracking events.
    private var mCurrentTitle = ""
    private var mTitleList = ArrayList<String>()

    var mMonitoringType = ""

    override fun initWidget() {
        super.initWidget()
        // A missing "type" argument falls back to the blogger type.
        mMonitoringType = arguments?.getString("type") ?: ZxhMonitorActivity.BLOGGER
        mCurrentTitle = arguments?.getString("subTitle") ?: ""
        mStl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // getOrNull gives an empty title for a position outside the list, so the fallback
                // tab name below is used.
                mCurrentTitle = mTitleList.getOrNull(position) ?: ""
                mSubTitleAdapter?.selectItem(position)
                // An empty title is replaced by a fixed default tab name matched on the type; any
                // other type gets an empty name.
                setBuriedPointEvent(mMonitoringType, mCurrentTitle.ifEmpty {
                    when (mMonitoringType) {
                        "达人" -> "笔记列表"
                        "品牌" -> "合作笔记"
                        else -> ""
                    }
                })
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // getColor(int) without a theme is deprecated on newer APIs but still returns the resource
        // colour.
        mVpFollow.setBackgroundColor(resources.getColor(R.color.gray_fafbfc))
        // The listeners are registered before initRecycler runs, so they are in place when it sets
        // the starting page.
        mVpFollow.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                mCurrentTitle = mTitleList.getOrNull(position) ?: ""
                mSubTitleAdapter?.selectItem(position)
                setBuriedPointEvent(mMonitoringType, mCurrentTitle.ifEmpty {
                    when (mMonitoringType) {
                        "达人" -> "笔记列表"
                        "品牌" -> "合作笔记"
                        else -> ""
                    }
                })
                // The cast only holds because initRecycler installs a LinearLayoutManager.
                val mLinearLayoutManager = mRvSubTitle.layoutManager as LinearLayoutManager
                val firstVisiblePosition =
                    mLinearLayoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisiblePosition =
                    mLinearLayoutManager.findLastCompletelyVisibleItemPosition()
                // The tag strip scrolls only when the selected tag is not fully shown; with tags 0
                // to 3 fully visible, selecting page 5 scrolls to it and selecting page 2 does
                // not.
                if (firstVisiblePosition > position || lastVisiblePosition < position) {
                    mRvSubTitle.scrollToPosition(position)
                }
            }
        })
        initRecycler()
    }

    // Each time the fragment becomes visible again, the current tab is tracked once more.
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        setBuriedPointEvent(mMonitoringType, mCurrentTitle.ifEmpty {
            when (mMonitoringType) {
                "达人" -> "笔记列表"
                "品牌" -> "合作笔记"
                else -> ""
            }
        })
    }

    // title is matched against the literal type names; the note event carries no tab parameter,
    // and any other value sends nothing.
    private fun setBuriedPointEvent(title: String, subPage: String) {
        when (title) {
            "BLOGGER" -> BuriedPointUtil.buriedPoint(
                requireContext(),
                "zxh_monitor_center_influencer_page",
                "知小红监控中心-达人",
                mapOf("tab" to subPage)
            )

            "BRAND" -> BuriedPointUtil.buriedPoint(
                requireContext(),
                "zxh_monitor_center_brand_page",
                "知小红监控中心-品牌",
                mapOf("tab" to subPage)
            )

            "NOTE" -> BuriedPointUtil.buriedPoint(
                requireContext(),
                "zxh_monitor_center_note_page",
                "知小红监控中心-笔记"
            )
        }
    }

    override fun getLayoutId() = R.layout.fragment_sub_monitor

    private fun initRecycler() {
        // Only the title list is rebuilt here; fragments are appended to mFragments.
        mTitleList = ArrayList()
        if (mMonitoringType == ZxhMonitorActivity.BLOGGER) {
            mTitleList.addAll(resources.getStringArray(R.array.array_monitoring_zxh_host_title))
            mTitleList.forEach {
                val bundle = Bundle()
                // Any title not listed opens the host overview page, and each page gets an empty
                // Bundle.
                val fragment = when (it) {
                    "合作品牌" -> ZxhMonitorHostCoopBrandFragment()
                    "笔记列表" -> ZxhMonitorHostNoteListFragment()
                    "实时笔记" -> ZxhMonitorHostRealtimeNoteListFragment()
                    "直播列表" -> ZxhMonitorLiveContainerFragment()
                    else -> ZxhMonitorHostOverviewFragment()
                }
                fragment.arguments = bundle
                mFragments.add(fragment)
            }
        } else if (mMonitoringType == ZxhMonitorActivity.BRAND) {
            mTitleList.addAll(resources.getStringArray(R.array.array_monitoring_zxh_brand_title))
            mTitleList.forEach {
                val bundle = Bundle()
                val fragment = when (it) {
                    "品牌列表" -> ZxhMonitorBrandOverviewFragment()
                    "合作笔记" -> ZxhMonitorBrandCoopNoteFragment()
                    else -> ZxhMonitorBrandCoopHostFragment()
                }
                fragment.arguments = bundle
                mFragments.add(fragment)
            }
        } else if (mMonitoringType == ZxhMonitorActivity.NOTE) {
            mTitleList.addAll(resources.getStringArray(R.array.array_monitoring_zxh_note_title))
            mTitleList.forEach {
                val bundle = Bundle()
                // For the note type every title gets the same kind of page.
                val fragment = ZxhMonitorNoteFragment()
                fragment.arguments = bundle
                mFragments.add(fragment)
            }
        }
        mSubTitleAdapter = HomeGoodsLibTypeAdapter(R.layout.item_zxh_tags)
        mRvSubTitle.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mRvSubTitle.adapter = mSubTitleAdapter
        // With one title the tag strip is hidden and no click listener is set.
        if (mTitleList.size == 1) {
            mRvSubTitle.visibility = View.GONE
        } else {
            mRvSubTitle.visibility = View.VISIBLE
            mSubTitleAdapter?.setOnItemClickListener { _, _, position ->
                //当前位置等于点中位置时，不做跳转处理
                if (mSubTitleAdapter?.mSelectTitle == mTitleList[position]) {
                    return@setOnItemClickListener
                }
                mVpFollow.currentItem = position
                mSubTitleAdapter?.selectItem(position)
            }
        }
        mSubTitleAdapter?.setNewData(mTitleList)
        // With no titles the method returns before any pager adapter is set.
        if (mTitleList.size == 0) return
        mSubTitleAdapter?.selectItem(0)
        //默认定位到第一个，如果设置了跳转位置则取跳转位置
        var defaultPosition = 0
        // With no requested sub-title, page 0 is used. A requested title not in the list also
        // gives page 0, but mCurrentTitle keeps that title until the next tab change.
        if (mCurrentTitle == "") {
            mCurrentTitle = mTitleList[0]
        } else {
            defaultPosition = mTitleList.indexOf(mCurrentTitle)
            if (defaultPosition < 0) {
                defaultPosition = 0
            }
        }

        val adapter = FragmentAdapter(childFragmentManager, mTitleList.toTypedArray(), mFragments,false)
        mVpFollow.setAdapter(adapter)
        mStl.setViewPager(mVpFollow, mTitleList.toTypedArray())

        // Setting the limit to the page count keeps every page alive once created; with four
        // titles, all four fragments stay attached while the user switches tabs.
        mVpFollow.offscreenPageLimit = mFragments.size
        mVpFollow.currentItem = defaultPosition
        mStl.onPageSelected(defaultPosition)

        // Each tab title gets the selector background, and only the starting tab is marked
        // selected.
        mFragments.forEachIndexed { index, _ ->
            mStl.getTitleView(index).setBackgroundResource(R.drawable.hot_category_tag_normal_selector)
            mStl.getTitleView(index).isSelected = index == defaultPosition
        }
    }
}
