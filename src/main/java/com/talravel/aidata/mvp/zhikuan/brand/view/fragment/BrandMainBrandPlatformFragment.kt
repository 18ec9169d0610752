/*
 * Shows a horizontal tab row above a ViewPager of brand picture-detail pages, with one page per
 * supported platform. The caller passes platform counts through setTabList, which keeps only
 * platform ids 9 and 47. initWidget then builds the tabs and pages from that list, so setTabList
 * must run before initWidget or nothing is built. The tab RecyclerView and the pager stay in step:
 * tapping a tab moves the pager, and swiping the pager reselects the tab.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentBrandMainOtherTabBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ext.scrollToCenter

class BrandMainBrandPlatformFragment : BaseFragment() {

    private lateinit var mBinding: FragmentBrandMainOtherTabBinding

    //存放初始平台id
    private val mInitList = arrayListOf(9, 47)
    /**
     * Created only in initTopTabLayout, so it stays uninitialized if the tab list was empty when
     * initWidget ran.
     */
    private lateinit var mTabAdapter: HomeGoodsLibTypeAdapter
    //父容器tablayout数据
    private var mTabList = arrayListOf<PictureDetailBean.BrandPlatformNumDTOS>()

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentBrandMainOtherTabBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        setViewPager()
    }

    private fun setViewPager() {
        // With an empty list, neither the tab row nor the pager gets an adapter.
        if (mTabList.isEmpty()) return
        initTopTabLayout()
        initViewPager()
    }

    private fun initViewPager() {
        val fragmentList = mutableListOf<Fragment>()
        val titleList = mutableListOf<String>()
        mTabList.forEach {
            // A null imgNum counts as zero, and a platform with no images gets no page. For
            // example, [{9, imgNum 3}, {47, imgNum 0}] yields the single tab 预售.
            if ((it.imgNum?:0) != 0){
                when (it.platformId) {
                    9 -> {
                        // A page is added only when the user holds the matching permission, so
                        // titleList and fragmentList grow together and share indices.
                        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
                            titleList.add("预售")
                            fragmentList.add(BrandMainPublishPictureDetailFragment().apply {
                                this.arguments = Bundle().apply {
                                    // The child gets this fragment's arguments plus a "type"
                                    // string naming the platform it shows.
                                    putAll(this@BrandMainBrandPlatformFragment.arguments)
                                    putString("type", this@BrandMainBrandPlatformFragment.getString(R.string.brand_select))
                                }
                            })
                        }
                    }
                    47 -> {
                        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp")) {
                            titleList.add("时装大片")
                            fragmentList.add(BrandMainPublishPictureDetailFragment().apply {
                                this.arguments = Bundle().apply {
                                    putAll(this@BrandMainBrandPlatformFragment.arguments)
                                    putString("type", this@BrandMainBrandPlatformFragment.getString(R.string.fashion_shoots))
                                }
                            })
                        }
                    }
                }
            }
        }
        // If no platform passed the checks, the tab adapter exists but stays empty and the pager
        // gets no adapter.
        if (titleList.size==0) return
        val brandMainPagerAdapter = FragmentAdapter(
            childFragmentManager, titleList.toTypedArray(), fragmentList, false)
        //tab数据
        mTabAdapter.setNewData(titleList)
        // Highlights the first tab to match the pager's initial page 0.
        mTabAdapter.selectItem(0)
        mBinding.mVp.adapter = brandMainPagerAdapter
        //页面切换时同步选中tab
        mBinding.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the highlighted tab in sync whenever the page changes, whether by swiping or
            // by setting currentItem.
            override fun onPageSelected(position: Int) {
                mTabAdapter.selectItem(position)
            }

        })
    }

    private fun initTopTabLayout() {
        mTabAdapter = HomeGoodsLibTypeAdapter()
        mBinding.mRvTab.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.mRvTab.adapter = mTabAdapter
        mTabAdapter.setOnItemClickListener { adapter, view, position ->
            mTabAdapter.getItem(position) ?: return@setOnItemClickListener
            // Setting currentItem also fires onPageSelected, so the tab is selected along both
            // paths.
            mBinding.mVp.currentItem = position
            mTabAdapter.selectItem(position)
            scrollTabLayoutToPosition(position, view)
        }

    }

    private fun scrollTabLayoutToPosition(position: Int, tabView: View? = null) {
        mTabAdapter.selectItem(position)
        (mBinding.mRvTab.layoutManager as? LinearLayoutManager)?.scrollToCenter(position, tabView)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_brand_main_other_tab
    }

    /**
     * Replaces the previous list, and null leaves it empty. Only entries with platformId 9 or 47
     * are kept, in their given order and including duplicates.
     */
    fun setTabList(mTabList: List<PictureDetailBean.BrandPlatformNumDTOS>?){
        this.mTabList.clear()
        if (mTabList != null) {
            this.mTabList.addAll(mTabList.filter {
                it.platformId in mInitList
            })
        }
    }

}
