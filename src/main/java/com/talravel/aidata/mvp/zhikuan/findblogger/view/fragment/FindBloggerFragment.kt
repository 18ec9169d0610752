/*
 * Shows two pages of blogger list fragments in a pager, each created with a "type" argument of 1
 * or 2, and keeps the pager and the tab strip in step both ways. Filter requests arrive on
 * EventBus as event id 14 and open a filter overlay in flRoot, inflated once and reused after
 * that. A separate parameter map is kept for each source type. Filter results come back through
 * getMap, which merges them into the matching map and reposts them as event id 15.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment

import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.zhikuan.design.model.ChooseManagerEvent
import com.talravel.aidata.mvp.zhikuan.findblogger.view.manager.HotBloggerChooseManager
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.utils.StatusBarUtil

import kotlinx.android.synthetic.main.fragment_find_blogger.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FindBloggerFragment : BaseZkFragment() {

    /**
     * Filter parameters for source type 1. This map is handed to the overlay, and getMap adds or
     * overwrites entries in it but never removes any.
     */
    private val mInsParamMap = HashMap<String, String>()

    /**
     * Filter parameters for every source type other than 1.
     */
    private val mWbParamMap = HashMap<String, String>()

    override fun getLayoutId(): Int = R.layout.fragment_find_blogger

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // The tabs and pages are built only after the enter animation has finished, not in
        // initWidget.
        initTag()
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        // Sizes this layout's own spacer to the real status bar height, while initStatusBar sets
        // the view it is given to a height of 0.
        mViewBloggerStatus.layoutParams.height = StatusBarUtil.getStatusBarHeight(activity!!)
    }

    private fun initTag() {
        // Clearing first keeps the list at exactly two pages if initTag runs more than once.
        mFragments.clear()
        val tabNames = resources.getStringArray(R.array.zk_array_subscribe_blogger)

        // Page 0 gets type 1 and page 1 gets type 2. This order must match the tab names and the
        // position checks in checkCanScrollViewPager.
        mFragments.add(FindBloggerListFragment().apply {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            arguments = bundle
        })

        mFragments.add(FindBloggerListFragment().apply {
            val bundle = Bundle()
            bundle.putInt("type", 2)
            arguments = bundle
        })

        val mAdapter = FragmentAdapter(childFragmentManager, tabNames, mFragments)

        mVpMine.adapter = mAdapter
        mStlHome.setTabData(tabNames)
        mStlHome.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                mVpMine.currentItem = position
            }
        })
        mVpMine.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                mStlHome.currentTab = position
                checkCanScrollViewPager()
            }

        })

        // A "sourceType" argument of 2 opens the second page. Missing arguments, or any other
        // value, open the first page.
        if ((arguments?.getInt("sourceType", 1) ?: 1) == 2) {
            mVpMine.currentItem = 1
        } else {
            mVpMine.currentItem = 0
        }

        mVpMine.offscreenPageLimit = 2
        // Setting item 0 on a fresh pager does not fire onPageSelected, so the scroll check is
        // also run directly here.
        checkCanScrollViewPager()

        mTvBack.setOnClickListener {
            pop()
        }

    }

    private var mChooseLayout: FindPictureImpl? = null

    @Subscribe
    fun showChoose(eventBean: ChooseManagerEvent) {
        // Only event id 14 is handled. An eventType of 1 selects mInsParamMap, and any other value
        // selects mWbParamMap.
        if (eventBean.eventId == 14) {
            val map = if (eventBean.eventType == 1) mInsParamMap else mWbParamMap
            //内容筛筛选
            if (mChooseLayout == null) {
                //加载筛选布局
                layoutInflater.inflate(
                    R.layout.hot_blogger_choose_blur_view,
                    flRoot
                )
                // The first event builds the overlay on the freshly inflated layout. Later events
                // call show on the same instance with the new map and data, and eventObj is
                // expected to be a list of FliterDataBean.
                mChooseLayout = HotBloggerChooseManager(
                    this,
                    flRoot,
                    map,
                    eventBean.eventObj as ArrayList<FliterDataBean>,
                    eventBean.eventType
                )
            } else {
                mChooseLayout!!.show(
                    map, "",
                    data = eventBean.eventObj as ArrayList<FliterDataBean>,
                    souceType = eventBean.eventType
                )
            }

            (activity as? ZkHomeActivity)?.run {
                hideBottomBar()
            }
        }
    }

    //    筛选回调
    fun getMap(map: HashMap<String, String>?, sourceType: Int) {
        // A null map merges nothing but is still posted below.
        if (sourceType == 1) {
            if (map != null) {
                for ((key, value) in map) {
                    mInsParamMap[key] = value
                }
            }
        } else {
            if (map != null) {
                for ((key, value) in map) {
                    mWbParamMap[key] = value
                }
            }
        }

        // The event carries the map as it was received, not the merged parameter map.
        EventBus.getDefault().post(ChooseManagerEvent(15, map, sourceType))
    }

    override fun onBackPressedSupport(): Boolean {
        // Back closes the overlay only while flRoot is visible and an overlay exists; otherwise
        // default back handling runs.
        if (flRoot.visibility == View.VISIBLE && mChooseLayout != null) {
            mChooseLayout?.hide()
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun initStatusBar(viewStatus: View?) {
        viewStatus?.layoutParams?.height = 0
    }


    /**
     * Filled by initTag in page order and indexed by pager position, so it must hold both pages
     * before checkCanScrollViewPager runs.
     */
    private val mFragments = ArrayList<FindBloggerListFragment>()

    //    简单判断viewPager是否能滚动到边界
    fun checkCanScrollViewPager() {
        val position = mVpMine.currentItem
        val currentFragment = mFragments[position]
        var tabIndex = currentFragment.getCurrentItem()

        // The outer swipe is enabled only when the inner list's current item is the one facing the
        // other outer page. For example, it is enabled at position 0 with inner item 1 and
        // disabled at position 0 with inner item 0.
        mVpMine.isScrollEnabled((position == 0 && tabIndex == 1) || (position == 1 && tabIndex == 0))
    }
}
