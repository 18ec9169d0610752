/*
 * Builds a tabbed image-search result screen. It picks tab titles from the user's platform
 * permissions, builds one child result fragment per title, and gives each child a Bundle with a
 * platform id, an optional sub platform id and the search image url. The children are shown
 * through a FragmentAdapter behind a ViewPager that is linked to a tab strip. The "platformId"
 * argument decides which tab opens first. mMainUrl and mBean are shared state: values set before
 * initWidget seed every child, and setViewPagerMainUrl pushes later values into the children
 * already built.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentPicSearchResultBinding
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ext.select
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.mvp.zhikuan.camera.view.support.ImageSearchConstants

/**
 * Also acts as a show-guide callback, so the parent can pass its show event down to the result
 * pages.
 */
class CameraResultSubFragment : BaseFragment(), CameraSearchFragment.OnShowGuidePageCallback {

    /**
     * Assigned in createViewByViewBinding, and initWidget reads it, so the binding must be created
     * before initWidget runs.
     */
    private lateinit var mBinding: FragmentPicSearchResultBinding
    private lateinit var mFragmentAdapter: FragmentAdapter
    /**
     * Created only in initWidget; setViewPagerMainUrl and onShow check isInitialized and return
     * early until then.
     */
    private lateinit var mFragments: ArrayList<Fragment>
    /**
     * Every child gets this same instance through setBeans when it is created, so replacing mBean
     * later does not reach existing children by itself.
     */
    private var mBean = ImgBoxBean()
    private var mMainUrl = ""

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentPicSearchResultBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int = R.layout.fragment_pic_search_result

    /**
     * Builds titles, then fragments in the same order, attaches them to the pager, and finally
     * picks the starting tab from the arguments.
     */
    override fun initWidget() {
        super.initWidget()
        mFragments = ArrayList()
        // A missing argument Bundle or missing "url" key leaves an empty url for every child.
        mMainUrl = arguments?.getString("url") ?: ""
        //添加fragment
        val mTitles = ArrayList<String>()
        // 999 is used only when arguments is null; if a Bundle exists without the key,
        // Bundle.getInt returns 0.
        val platformId = arguments?.getInt("platformId") ?: 999
        // "不限" is always the first title and "已采集" (added below) is always the last, whatever
        // permissions the user has.
        val fragmentTitles = arrayListOf(
            "不限",
        )
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            fragmentTitles.add("淘系")
            fragmentTitles.add("淘宝新品图库")
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            fragmentTitles.add("抖音商品")
            fragmentTitles.add("抖音作品")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            fragmentTitles.add(getString(R.string.rank_ins))
        }
        if (AppUtils.checkHasVisibleXhsAuth()) {
            fragmentTitles.add(getString(R.string.xiaohongshu))
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")) {
            fragmentTitles.add(getString(R.string.dewu))
        }

        // Either of the two permissions is enough to add the single combined tab.
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")||AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
            fragmentTitles.add("秀场&预售")
        }
        fragmentTitles.add("已采集")


        // Each branch adds exactly one fragment, so mFragments[i] always belongs to
        // fragmentTitles[i]; the adapter and the tab lookups below depend on this.
        for ((index, ch) in fragmentTitles.withIndex()) {
            // Titles are matched by their display text, and a when takes its first matching
            // branch, so branch order matters if a resource string equals one of the literal
            // titles; any title no branch matches gets the brand platform page.
            when (fragmentTitles[index]) {
                getString(R.string.dewu) -> {
                    val deWuResultPicFragment = CameraResultPicFragment()
                    deWuResultPicFragment.setBeans(mBean)
                    val bundle = Bundle()
                    bundle.putInt("platformId", ApiConstants.PLATFORM_ID_DEWU)
                    bundle.putInt("sub_platformid", -1)
                    bundle.putString("url", mMainUrl)
                    deWuResultPicFragment.arguments = bundle
                    mFragments.add(deWuResultPicFragment)
                }
                getString(R.string.rank_ins) -> {
                    val insResultPicFragment = CameraResultPicFragment()
                    insResultPicFragment.setBeans(mBean)
                    val bundle = Bundle()
                    bundle.putInt("platformId", ApiConstants.PLATFORM_ID_INS)
                    bundle.putInt("sub_platformid", -1)
                    bundle.putString("url", mMainUrl)
                    insResultPicFragment.arguments = bundle
                    mFragments.add(insResultPicFragment)
                }
                getString(R.string.xiaohongshu) -> {
                    val insResultPicFragment = CameraResultPicFragment()
                    insResultPicFragment.setBeans(mBean)
                    val bundle = Bundle()
                    bundle.putInt("platformId", ApiConstants.PLATFORM_ID_XHS)
                    bundle.putInt("sub_platformid", -1)
                    bundle.putString("url", mMainUrl)
                    insResultPicFragment.arguments = bundle
                    mFragments.add(insResultPicFragment)
                }
                getString(R.string.show_site) -> {
                    val resultPicFragment = CameraResultPicFragment()
                    resultPicFragment.setBeans(mBean)
                    val bundle = Bundle()
                    bundle.putInt("platformId", ApiConstants.PLATFORM_ID_PUBLISHED)
                    bundle.putInt("sub_platformid", -1)
                    bundle.putString("url", mMainUrl)
                    resultPicFragment.arguments = bundle
                    mFragments.add(resultPicFragment)
                }
                "秀场&预售" -> {
                    val resultPicFragment = CameraResultPicFragment()
                    resultPicFragment.setBeans(mBean)
                    val bundle = Bundle()
                    // The caller's id becomes the sub filter only if it is a runway/presale id
                    // other than ALL; for example platformId equal to PLATFORM_ID_ALL, or 999,
                    // gives -1.
                    val subPlatformId = if (platformId != ApiConstants.PLATFORM_ID_ALL&&AppUtils.isRunnwayAndPreSalePlatformId(platformId)) platformId else -1
                    bundle.putInt("platformId", ApiConstants.PLATFORM_ID_RUNNWAY_AND_PRESELL)
                    bundle.putInt("sub_platformid", subPlatformId)
                    bundle.putString("url", mMainUrl)
                    resultPicFragment.arguments = bundle
                    mFragments.add(resultPicFragment)
                }
                "已采集" -> {
                    val resultPicFragment = CameraResultPicFragment()
                    resultPicFragment.setBeans(mBean)
                    val bundle = Bundle()
                    bundle.putInt("platformId", ApiConstants.PLATFORM_ID_INSPIRATION)
                    bundle.putInt("sub_platformid", -1)
                    bundle.putString("url", mMainUrl)
                    resultPicFragment.arguments = bundle
                    mFragments.add(resultPicFragment)
                }
                "淘系" -> {
                    // The Taobao, Douyin and "不限" pages receive no "sub_platformid" key.
                    val taobaoResultPicFragment = CameraResultTaobaoFragment()
                    taobaoResultPicFragment.setBeans(mBean)
                    val bundle = Bundle()
                    bundle.putInt("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                    bundle.putString("url", mMainUrl)
                    taobaoResultPicFragment.arguments = bundle
                    mFragments.add(taobaoResultPicFragment)

                }
                "淘宝新品图库" -> {
                    val taobaoResultPicFragment = CameraResultTaobaoNewImageFragment()
                    taobaoResultPicFragment.setBeans(mBean)
                    val bundle = Bundle()
                    // Only this page also gets its title in the arguments.
                    bundle.putString("title", "淘宝新品图库")
                    bundle.putInt("platformId", ImageSearchConstants.PLATFORM_TAOBAO_NEW_IMAGE)
                    bundle.putString("url", mMainUrl)
                    taobaoResultPicFragment.arguments = bundle
                    mFragments.add(taobaoResultPicFragment)
                }
                "抖音商品" -> {
                    val tiktokResultFragment = CameraResultTiktokFragment()
                    tiktokResultFragment.setBeans(mBean)
                    val bundle = Bundle()
                    bundle.putInt("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                    bundle.putString("url", mMainUrl)
                    tiktokResultFragment.arguments = bundle
                    mFragments.add(tiktokResultFragment)
                }
                "抖音作品" -> {
                    val tiktokZuoPinResultFragment = CameraResultTiktokFragment()
                    tiktokZuoPinResultFragment.setBeans(mBean)
                    val bundle = Bundle()
                    bundle.putInt("platformId", ApiConstants.PLATFORM_ID_TIKTOK_GALLERY)
                    bundle.putString("url", mMainUrl)
                    tiktokZuoPinResultFragment.arguments = bundle
                    mFragments.add(tiktokZuoPinResultFragment)
                }
                "不限" -> {
                    val allResultFragment = CameraAllResultFragment()
                    allResultFragment.setBeans(mBean)
                    val bundle = Bundle()
                    bundle.putInt("platformId", ApiConstants.PLATFORM_ID_ALL)
                    bundle.putString("url", mMainUrl)
                    allResultFragment.arguments = bundle
                    mFragments.add(allResultFragment)
                }
                else -> {
                    val resultPicFragment = CameraResultPicFragment()
                    resultPicFragment.setBeans(mBean)
                    val bundle = Bundle()
                    bundle.putInt("platformId", ApiConstants.PLATFORM_ID_BRAND)
                    bundle.putInt("sub_platformid", -1)
                    bundle.putString("url", mMainUrl)
                    resultPicFragment.arguments = bundle
                    mFragments.add(resultPicFragment)
                }
            }
        }

        mTitles.addAll(fragmentTitles)
        if (mTitles.size == 0) {
            mFragments.clear()
            return
        }
        // The title array and mFragments have the same length and order, so the adapter pairs each
        // tab label with its page.
        mFragmentAdapter = FragmentAdapter(childFragmentManager, mTitles.toTypedArray(), mFragments, false)
        mBinding.mVp.setAdapter(mFragmentAdapter)
        // Setting the limit to the tab count keeps every page alive once created, so switching
        // tabs does not recreate them.
        mBinding.mVp.offscreenPageLimit = mTitles.size
        mBinding.mStl.setViewPager(mBinding.mVp, mTitles.toTypedArray())
        mBinding.mVp.isScrollEnabled(true)
        mBinding.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the tab strip's selected look in step with swipes on the pager.
            override fun onPageSelected(position: Int) {
                mBinding.mStl.select(position)
            }

        })

        // When opened from the ZHIKUAN platform with Taobao or Douyin permission, the first tab
        // that is neither "淘系" nor a Douyin tab is chosen. "不限" is always first and passes this
        // filter, so the result is index 0.
        if (platformId == ApiConstants.PLATFORM_ID_ZHIKUAN){
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao") || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
                // select the first tab that is neither Taobao nor Douyin
                val filterTitle = fragmentTitles.filter { it!="淘系" && !it.contains("抖音") }
                // If the filter is empty, getOrNull gives null, indexOf returns -1, and the >= 0
                // check then leaves the selection unchanged.
                fragmentTitles.indexOf(filterTitle.getOrNull(0)).let {
                    if (it>=0){
                        mBinding.mVp.currentItem = it
                        mBinding.mStl.currentTab = it
                    }
                }
            }
        }else{
            // Maps each title back to a numeric id and selects the tab whose id equals the
            // argument. For example, platformId 18 selects "抖音商品" if that tab exists, and 999
            // selects "不限" through the else branch. The loop never breaks, so the last match wins;
            // with no match the pager stays on its first page.
            mTitles.forEachIndexed { index, s ->
                val platformId1 = when (s) {
                    "淘系" -> 8
                    "淘宝新品图库" -> ImageSearchConstants.PLATFORM_TAOBAO_NEW_IMAGE
                    "抖音商品" -> 18
                    "抖音作品" -> 19
                    getString(R.string.rank_ins) -> 11
                    getString(R.string.xiaohongshu) -> 37
                    "已采集" -> -1001
                    "秀场&预售" -> -1003
                    getString(R.string.dewu) -> 38
                    else -> 999
                }
                Log.d("platformId", "${platformId1}/$platformId")
                // A runway/presale argument also selects a tab whose mapped id equals
                // PLATFORM_ID_RUNNWAY_AND_PRESELL, even though the argument is not that id itself.
                if (platformId1 == platformId || (AppUtils.isRunnwayAndPreSalePlatformId(platformId) && platformId1==ApiConstants.PLATFORM_ID_RUNNWAY_AND_PRESELL)) {
                    Log.d("platformId", "${platformId1}/$platformId")
                    mBinding.mVp.setCurrentItem(index)
                    mBinding.mStl.currentTab = index
                }
            }
        }

        // Applies the selected styling to the chosen tab directly, since no page change fires when
        // the pager stays on its current item.
        mBinding.mStl.select(mBinding.mStl.currentTab)
    }

    /**
     * 改变选中状态
     */
    private fun changeTabLayoutSelectState(position: Int) {
        // Bolds only the title at position and clears the others; mFragments.size is used as the
        // tab count because there is one fragment per tab.
        for (i in 0 until mFragments.size) {
            mBinding.mStl.getTitleView(i).paint.isFakeBoldText = position == i
            mBinding.mStl.getTitleView(i).invalidate()
        }
    }

    /**
     * Stores the values first, so a call before initWidget still seeds the children created later;
     * after that, each existing child receives both values.
     */
    fun setViewPagerMainUrl(mainUrl: String, bean: ImgBoxBean) {
        mMainUrl = mainUrl
        mBean = bean
        if (!::mFragments.isInitialized) return
        mFragments.let {
            for (k in it) {
                // Children that match none of these types are skipped and keep their old url and
                // bean.
                when (k) {
                    is CameraAllResultFragment -> {
                        k.setMainUrl(mainUrl)
                        k.setBean(bean)
                    }
                    is CameraResultPicFragment -> {
                        k.setMainUrl(mainUrl)
                        k.setBean(bean)
                    }
                    is CameraResultTaobaoFragment -> {
                        k.setMainUrl(mainUrl)
                        k.setBean(bean)
                    }
                    is CameraResultTaobaoNewImageFragment -> {
                        k.setMainUrl(mainUrl)
                        k.setBean(bean)
                    }
                    is CameraResultTiktokFragment -> {
                        k.setMainUrl(mainUrl)
                        k.setBean(bean)
                    }
                }
            }
        }
    }

    /**
     * Only replaces the stored bean; pages that already exist keep the old one unless
     * setViewPagerMainUrl is called.
     */
    fun setBeans(bean: ImgBoxBean) {
        mBean = bean
    }

    /**
     * Passes the show event to every child that implements the same callback, in tab order; before
     * initWidget it does nothing.
     */
    override fun onShow() {
        if (!::mFragments.isInitialized) return
        mFragments.forEach {
            if (it is CameraSearchFragment.OnShowGuidePageCallback) {
                it.onShow()
            }
        }
    }

}
