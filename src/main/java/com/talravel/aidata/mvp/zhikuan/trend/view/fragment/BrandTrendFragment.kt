/*
 * Builds a two-tab pager under a header with a category title and two "choose" buttons. The "type"
 * argument picks the first tab's fragment: BrandTrendListFragment for "brand",
 * PublishedTrendListFragment otherwise. The second tab is always BrandTrendSimpleListFragment.
 * Switching tabs shows the category controls on tab 0 and the choose buttons on tab 1. Categories
 * picked in the parent TrendFragment's dialog go to the first tab, and filter maps from outside go
 * to the second; both need initWidget to have filled mFragments first.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.zhikuan.design.model.ChooseManagerEvent
import com.talravel.aidata.utils.AppUtils
import kotlinx.android.synthetic.main.fragment_zk_brand_trend.*
import org.greenrobot.eventbus.EventBus

class BrandTrendFragment : BaseZkFragment() {

    private var mDatas: ArrayList<String>? = null
    private lateinit var mFragments: ArrayList<Fragment>
    private var mCategoryName = ""
    private var mType = "publish"

    override fun initWidget() {
        super.initWidget()
        initViewPager()
    }

    private fun initViewPager() {
        mFragments = ArrayList()
        mDatas = ArrayList()
        mDatas?.add("成册")
        mDatas?.add("单图")
        // A missing argument gives "brand", so the "publish" initial value never survives this
        // line.
        mType = arguments?.getString("type")?:"brand"
        // With no argument the title falls back to a fixed placeholder string.
        mCategoryName = arguments?.getString("categoryName")?:"失败"
        mTvCategoryTitle.text = mCategoryName
        mViewCategory.setOnClickListener {
            showDialog()
        }
        mTvChoose.setOnClickListener {
            if (mType == "brand"){
                // The numbers 9 and 2 are the same platformId values given to the child fragments
                // below, so the event agrees with the tab contents.
                EventBus.getDefault().post(ChooseManagerEvent(21, null, 9, null))
            }else{
                EventBus.getDefault().post(ChooseManagerEvent(21, null, 2, null))
            }

        }
        // This second choose view has the same handler as mTvChoose; a change to one must be made
        // to both.
        tvChoose.setOnClickListener {
            if (mType == "brand"){
                EventBus.getDefault().post(ChooseManagerEvent(21, null, 9, null))
            }else{
                EventBus.getDefault().post(ChooseManagerEvent(21, null, 2, null))
            }

        }
        val fragment = if (mType == "brand")BrandTrendListFragment() else PublishedTrendListFragment()
        val bundle = Bundle()
        // One bundle is shared by both tabs, so they get the same platformId and starting
        // category. Later category changes do not update it; they go through setCategoryName
        // instead.
        bundle.putInt("platformId",if(mType == "brand") 9 else 2)
        bundle.putString("categoryName",mCategoryName)
        fragment.arguments = bundle
        mFragments.add(fragment)

        val fragment2 = BrandTrendSimpleListFragment()
        fragment2.arguments = bundle
        mFragments.add(fragment2)
        // The title order must match mFragments: index 0 is the type-dependent list and index 1
        // the simple list, as the casts below assume.
        val titles = mDatas!!.toTypedArray()
        mFragmentAdapter = FragmentAdapter(childFragmentManager, titles, mFragments, false)
        mVpFollow.adapter = mFragmentAdapter
        mSlTl.setViewPager(mVpFollow, titles)
        // The same show/hide rule runs from the tab strip and from the pager, so the header
        // matches whichever callback fires.
        mSlTl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                if (position == 0) {
                    mTvChoose.visibility = View.GONE
                    tvChoose.visibility = View.GONE
                    mViewCategory.visibility = View.VISIBLE
                    mTvCategoryTitle.visibility = View.VISIBLE
                    mTvDown.visibility = View.VISIBLE
                } else {
                    mTvChoose.visibility = View.VISIBLE
                    tvChoose.visibility = View.VISIBLE
                    mViewCategory.visibility = View.GONE
                    mTvCategoryTitle.visibility = View.GONE
                    mTvDown.visibility = View.GONE
                }
            }
        })
        mVpFollow.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    mTvChoose.visibility = View.GONE
                    tvChoose.visibility = View.GONE
                    mViewCategory.visibility = View.VISIBLE
                    mTvCategoryTitle.visibility = View.VISIBLE
                    mTvDown.visibility = View.VISIBLE
                } else {
                    mTvChoose.visibility = View.VISIBLE
                    mViewCategory.visibility = View.GONE
                    tvChoose.visibility = View.VISIBLE
                    mTvCategoryTitle.visibility = View.GONE
                    mTvDown.visibility = View.GONE
                }

            }

        })
        //缓存
        mVpFollow.offscreenPageLimit = 2
        // Tab 0 starts with the "on" shape and the others with "off", and each title gets a 5dp
        // end margin.
        for ((index, _) in titles.withIndex()) {
            //背景
            if (index == 0) {
                mSlTl.getTitleView(0).setBackgroundResource(R.drawable.tab_trend_on_shape)
            } else {
                mSlTl.getTitleView(index).setBackgroundResource(R.drawable.tab_trend_off_shape)
            }
            //外间距
            val titleView = mSlTl.getTitleView(index)
            (titleView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = AppUtils.dp2px(5.0f)
        }
        // After the titles are restyled, the strip is put on page 0 to match the pager's start
        // page.
        mSlTl.onPageSelected(0)
    }

    /**
     * This throws ClassCastException if the parent is not a TrendFragment. A null pick clears both
     * the title and mCategoryName to empty.
     */
    private fun showDialog() {
        (parentFragment as TrendFragment).showDialog(mCategoryName) {
            mTvCategoryTitle.text = it?.name
            mCategoryName = it?.name?:""
            val categoryName = it?.name?:""
            // mType decides which cast is valid, matching the fragment built in initViewPager.
            if (mType == "brand"){
                (mFragments[0] as BrandTrendListFragment).setCategoryName(categoryName)
            }else{
                (mFragments[0] as PublishedTrendListFragment).setCategoryName(categoryName)
            }
        }
    }

    private var mFragmentAdapter: FragmentAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_zk_brand_trend

    override fun initStatusBar(viewStatus: View?) {
    }

    /**
     * Throws if called before initWidget, because mFragments is lateinit.
     */
    fun onChooseTypeResult(map: HashMap<String, String>) {
        (mFragments[1] as BrandTrendSimpleListFragment).onChooseTypeResult(map)
    }

    fun getmMap(): HashMap<String, String> {
        // Returns the simple list's current filter map, the one onChooseTypeResult updates.
        return (mFragments[1] as BrandTrendSimpleListFragment).getmMap()
    }
}
