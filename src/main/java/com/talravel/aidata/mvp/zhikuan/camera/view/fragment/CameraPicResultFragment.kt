/*
 * Shows a photo-search result as five tabbed pages, each a CameraResultFragment that gets its own
 * platformId and the image url through its arguments. initWidget builds the pages, links the
 * ViewPager and the segment tab bar both ways, and reports app bar expand and collapse to the
 * parent CameraFragment. setViewPagerMainUrl later pushes a new url and ImgBoxBean to every page
 * and returns to the first tab, while initMap and getFragment act only on the page now shown.
 * mFragments is filled only in initWidget, so that must run before the other methods.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.widget.ControlScrollViewPager
import kotlinx.android.synthetic.main.fragment_pic_search_result.*
import java.util.ArrayList
import java.util.HashMap

/**
 * 拍照搜索结果列表页面
 */
class CameraPicResultFragment : BaseZkFragment() {

    /**
     * Built in initWidget from the titles and pages and kept for the fragment's life.
     */
    private lateinit var mFragmentAdapter: FragmentAdapter
    /**
     * Holds pages in tab order; setViewPagerMainUrl, initMap and getFragment throw if called
     * before initWidget assigns it.
     */
    private lateinit var mFragments: ArrayList<Fragment>
    /**
     * Last value given to setScrollFlag, starting false.
     */
    private var mIsScroll = false
    /**
     * Handed to each page at creation; a later setBeans changes only this field, not pages already
     * built.
     */
    private var mBean = ImgBoxBean()
    private var mMainUrl = ""

    override fun initWidget() {
        super.initWidget()
        mFragments = ArrayList()
        // With no arguments or no "url" key this is "", and each page then gets that empty url.
        mMainUrl = arguments?.getString("url") ?: ""
        val titles = ArrayList<String>().apply {
            add(getString(R.string.all))
            add(getString(R.string.rank_ins))
            add(getString(R.string.rank_wb))
            add(getString(R.string.show_site))
            add(getString(R.string.brand_select))
        }
        // One page per title, so tab index and page index match; index 0 gets platformId 999, 1
        // gets 11, 2 gets 20, 3 gets 2, and 4 falls to 9.
        for (i in titles.indices) {
            val fragment = CameraResultFragment()
            fragment.setBeans(mBean)
            val mBundle = Bundle()
            // platform id for each tab
            mBundle.putInt(
                "platformId", when (i) {
                    0 -> 999
                    1 -> 11
                    2 -> 20
                    3 -> 2
                    else -> 9
                }
            )
            mBundle.putString("url", mMainUrl)
            fragment.arguments = mBundle
            mFragments.add(fragment)
        }
        // Offset 0 means fully expanded and an offset equal to totalScrollRange means fully
        // collapsed; offsets in between report nothing. The cast requires the parent fragment to
        // be a CameraFragment.
        mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (Math.abs(verticalOffset) == 0) {//展开
                (parentFragment as CameraFragment).setAblExpanded(true)
            } else if (Math.abs(verticalOffset) == mAbl.totalScrollRange) {//合并
                (parentFragment as CameraFragment).setAblExpanded(false)
            }
        })
        val array = titles.toTypedArray()
        mFragmentAdapter = FragmentAdapter(childFragmentManager, array, mFragments, false)
        mVp.adapter = mFragmentAdapter
        // A limit equal to the page count keeps all five pages alive, so the fragments held in
        // mFragments keep their state when tabs change.
        mVp.offscreenPageLimit = array.size
        mStl.setViewPager(mVp, array)
        mStl.currentTab = 0
        mVp.currentItem = 0
        // Swiping is off, so pages change only through tab taps or code.
        mVp.isScrollEnabled(false)
        // Together with the page listener below this keeps tab and page in step in both
        // directions.
        mStl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mVp.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }

        })
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                mStl.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    fun setViewPagerMainUrl(mainUrl: String, bean: ImgBoxBean) {
        mMainUrl = mainUrl
        mBean = bean
        // false jumps without the scroll animation.
        mVp.setCurrentItem(0, false)
        for (i in mFragments.indices) {
            val camera = mFragments[i] as CameraResultFragment
            camera.setMainUrl(mainUrl)
            camera.setBean(bean)
        }
    }

    fun setBeans(bean: ImgBoxBean) {
        mBean = bean
    }

    fun initMap(paramMap: HashMap<String, String>) {
        // Falls back to page 0 when mVp is null.
        val fragment = mFragments[mVp?.currentItem ?: 0] as CameraResultFragment
        fragment.onChooseTypeResult(paramMap)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pic_search_result
    }

    override fun initStatusBar(viewStatus: View) {

    }

    fun getFragment(): CameraResultFragment {
        return mFragments[mVp?.currentItem ?: 0] as CameraResultFragment
    }

    override fun initRootBottomBar() {

    }

    fun setScrollFlag(isScroll: Boolean) {
        Log.d("isScroll_1", isScroll.toString())
        // Repeating the current value changes nothing.
        if (isScroll == mIsScroll)
            return
        mIsScroll = isScroll
    }
}
