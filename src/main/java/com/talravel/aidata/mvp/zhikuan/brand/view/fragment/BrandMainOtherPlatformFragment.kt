/*
 * Shows brand pictures split by platform, with a horizontal tab strip over a ViewPager that holds
 * one BrandMainInsPictureDetailFragment per platform. setTabList must run before initWidget,
 * because the list is read only once there and an empty list builds nothing. The tabs and the
 * pager keep each other in step: a tab click moves the pager, and a swipe selects the matching
 * tab. Both use the same positions because the fragments and the tab names are built from mTabList
 * in the same order.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentBrandMainOtherTabBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ext.scrollToCenter
import com.talravel.aidata.network.support.ApiConstants

/**
 * An [Fragment] subclass that contains the other tab fragment.
 */
class BrandMainOtherPlatformFragment : BaseFragment() {

    private lateinit var mBinding: FragmentBrandMainOtherTabBinding

    // Only platforms in this list are shown as tabs
    private val mInitList = arrayListOf(39)

    private lateinit var mTabAdapter: HomeGoodsLibTypeAdapter
    /**
     * Filled only by setTabList, and holds only entries whose platformId is in mInitList.
     */
    private var mTabList: ArrayList<PictureDetailBean.BrandPlatformNumDTOS> = ArrayList()

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentBrandMainOtherTabBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int = R.layout.fragment_brand_main_other_tab

    override fun initWidget() {
        super.initWidget()
        setViewPager()
    }

    private fun setViewPager() {
        // With no tabs, neither the tab strip nor the pager is set up.
        if (mTabList.isEmpty()) return
        // The tab adapter must exist first, because initViewPager fills it.
        initTopTabLayout()
        initViewPager()
    }

    private fun initViewPager() {
        val fragmentList = ArrayList<Fragment>()
        mTabList.forEach {
            // A null platformId falls back to PLATFORM_ID_DEWU, both here and in typeList below,
            // so each tab name matches its fragment.
            val type = AppUtils.transPlatformIdIntoName(it.platformId ?: ApiConstants.PLATFORM_ID_DEWU)
            val tabFragment = BrandMainInsPictureDetailFragment().apply {
                arguments = Bundle().apply {
                    // Each child gets a copy of this fragment's arguments, with its own type and
                    // platformId put on top, replacing any keys with those names.
                    putAll(this@BrandMainOtherPlatformFragment.arguments)
                    putString("type", type)
                    putInt("platformId", it.platformId ?: ApiConstants.PLATFORM_ID_DEWU)
                }
            }
            fragmentList.add(tabFragment)
        }

        val typeList = mTabList.map { AppUtils.transPlatformIdIntoName(it.platformId ?: ApiConstants.PLATFORM_ID_DEWU) }

        val sectionsPagerAdapter =
            FragmentAdapter(childFragmentManager, typeList.toTypedArray(), fragmentList, false)
        mTabAdapter.setNewData(typeList)
        // Highlights the first tab to match the pager's starting page, which is 0.
        mTabAdapter.selectItem(0)
        mBinding.mVp.adapter = sectionsPagerAdapter
        mBinding.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            override fun onPageSelected(position: Int) {
                mTabAdapter.selectItem(position)
            }

        })
    }

    private fun initTopTabLayout() {
        mTabAdapter = HomeGoodsLibTypeAdapter()
        mBinding.mRvTab.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.mRvTab.adapter = mTabAdapter
        mTabAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
            mTabAdapter.getItem(position) ?: return@setOnItemClickListener
            mBinding.mVp.currentItem = position
            mTabAdapter.selectItem(position)
            scrollTabLayoutToPosition(position, view)
        }
    }

    /**
     * Selects the tab, then centers it only when the RecyclerView uses a LinearLayoutManager;
     * tabView may be null.
     */
    private fun scrollTabLayoutToPosition(position: Int, tabView: View? = null) {
        mTabAdapter.selectItem(position)
        (mBinding.mRvTab.layoutManager as? LinearLayoutManager)?.scrollToCenter(position, tabView)
    }

    fun setTabList(list: List<PictureDetailBean.BrandPlatformNumDTOS>?) {
        // Clears first, so a null list leaves no tabs; for example, ids [39, 12] keep only the
        // entry with 39.
        mTabList.clear()

        list?.let {
            mTabList.addAll(it.filter { bean -> mInitList.contains(bean.platformId)})
        }
    }
}
