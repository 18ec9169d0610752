/*
 * Builds a tabbed blogger library screen for one platform. The platform id from the arguments
 * picks a source type, a title list and an optional starting tab. Tab pages are built only after
 * the hosting LibManageActivity reports this fragment as current, either in loadData or later
 * through getFirstLoad, and mIsLoad stops the second route from building them again. initViewPager
 * turns the title list into child pages, links the sliding tab strip to the pager and selects the
 * requested tab. Page views are reported through BuriedPointUtil when a page is selected or the
 * fragment becomes visible.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentFindBloggerRootBinding
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.network.support.ApiConstants

/**
 * 博主库根布局
 */
class BloggerLibRootFragment : BaseFragment(), LibManageActivity.OnFirstLoadListener {

    /**
     * Bound in createViewByViewBinding; every later access assumes that step has run.
     */
    private lateinit var mBinding: FragmentFindBloggerRootBinding

    /**
     * Set once the pages are built, so getFirstLoad does not build them again and add duplicate
     * entries to mFragments.
     */
    private var mIsLoad = false
    private var mPlatformId = 0
    private var mSourceType = 1
    private var mSubPageType = SubPageType.ALL
    private val mFragments = ArrayList<Fragment>()

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(FragmentFindBloggerRootBinding::bind)
        mBinding = binding
    }

    override fun initPresenter() {
        super.initPresenter()
        // Missing arguments or a missing key give 0, which matches no platform constant here, so
        // getTitleList returns an empty list.
        mPlatformId = arguments?.getInt("platformId", 0) ?: 0
        // Any platform without its own branch falls back to the same source type as
        // PLATFORM_ID_INS.
        mSourceType = when (mPlatformId) {
            ApiConstants.PLATFORM_ID_INS -> 1
            ApiConstants.PLATFORM_ID_PINTEREST -> 7
            ApiConstants.PLATFORM_ID_XHS -> 5
            else -> 1
        }
        // parseByTitle maps an unknown title to ALL; newInstance never sets "sub_page", so the
        // starting tab stays ALL unless the bundle is filled elsewhere.
        arguments?.getString("sub_page")?.let {
            mSubPageType = SubPageType.parseByTitle(it)
        }
    }

    override fun loadData() {
        super.loadData()
        // When the host does not report this fragment as current, building waits until the host
        // calls getFirstLoad.
        if (activity is LibManageActivity) {
            if ((activity as LibManageActivity).checkIsCurrentFragment(this)) {
                mIsLoad = true
                initViewPager()
            }
        }
    }

    override fun initWidget() {
        super.initWidget()
    }

    /**
     * The order of each list is the page order, because initViewPager adds pages in the same
     * sequence and passes this list as the tab titles.
     */
    private fun getTitleList(): List<String> {
        return when (mPlatformId) {
            ApiConstants.PLATFORM_ID_INS -> listOf("全部", "推荐", "博主包")
            ApiConstants.PLATFORM_ID_XHS -> listOf("全部", "推荐", "黑马博主", "博主包")
            ApiConstants.PLATFORM_ID_PINTEREST -> listOf("全部")
            else -> emptyList()
        }
    }

    private fun initViewPager() {
        val titleList = getTitleList()
        // A single title, as on Pinterest, or an empty list hides the tab strip and turns the top
        // background white.
        val isShowTabLayout = titleList.size > 1
        if (!isShowTabLayout) {
            mBinding.mViewTopBg.setBackgroundColor(Color.WHITE)
        }
        if (titleList.contains("全部")) {
            mFragments.add(BloggerLibListFragment.newInstance(mSourceType, mPlatformId, 1, isShowTabLayout))
        }
        if (titleList.contains("推荐")) {
            mFragments.add(
                BloggerLibListFragment.newInstance(
                    mSourceType,
                    mPlatformId,
                    2,
                    isShowTabLayout
                )
            )
        }
        if (titleList.contains("黑马博主")) {
            mFragments.add(
                BloggerLibListFragment.newInstance(
                    mSourceType,
                    mPlatformId,
                    3,
                    isShowTabLayout
                )
            )
        }
        if (titleList.contains("博主包")) {
            // Source type 1 maps to "0" and any other to "1"; for example, XHS gives source type
            // 5, so "1" is passed.
            mFragments.add(BloggerCompilationAlbumFilterFragment.newInstance(if (mSourceType == 1) "0" else "1"))
        }
        titleList.toTypedArray().let {
            val mAdapter = FragmentAdapter(childFragmentManager, it, mFragments, false)
            mBinding.mVp.adapter = mAdapter
            mBinding.mStl.setCustomTabLayout(R.layout.custom_layout_select_sliding_tab)
            // Marks the "博主包" tab as new, and the key includes the platform id so each platform
            // tracks this flag on its own.
            mBinding.mStl.setShowNewTitleList(
                listOf("博主包"),
                "guide_find_blogger_blogger_pack_new$mPlatformId"
            )
            mBinding.mStl.setIsShowAnimation(false)
            mBinding.mStl.setSelectTextsize(14.0f)
            mBinding.mStl.setTextsize(14.0f)
            mBinding.mStl.setViewPager(mBinding.mVp, it)
            mBinding.mStl.visibility = if (isShowTabLayout) View.VISIBLE else View.GONE
            // Keeps every page alive off screen, so switching tabs does not recreate them.
            mBinding.mVp.offscreenPageLimit = titleList.size
            // Example: RECOMMEND on Pinterest looks for "推荐" in ["全部"], gets -1, and falls back to
            // page 0.
            mBinding.mVp.currentItem = titleList.indexOf(mSubPageType.title).let { index ->
                if (index == -1) 0 else index
            }
        }
        mBinding.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                sendUmEvent(position)
            }
        })
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        sendUmEvent()
    }

    /**
     * The default reads the pager's current item. A null or out-of-range position gives an empty
     * tab key, and the Pinterest event sends no tab at all.
     */
    private fun sendUmEvent(position: Int? = mBinding.mVp.currentItem) {
        val platformId = arguments?.getInt("platformId", 0) ?: 0
        val key = getTitleList().getOrNull(position ?: 0) ?: ""
        when (platformId) {
            ApiConstants.PLATFORM_ID_INS -> {
                BuriedPointUtil.buriedPoint(
                    activity,
                    "ins_expert_library", "ins博主库_页面访问", mapOf("tab" to key)
                )
            }
            ApiConstants.PLATFORM_ID_PINTEREST -> {
                BuriedPointUtil.buriedPoint(
                    activity,
                    "pin_blogger_library_page", "Pinterest博主库_页面访问"
                )
            }
            ApiConstants.PLATFORM_ID_XHS -> {
                BuriedPointUtil.buriedPoint(
                    activity,
                    "xhs_expert_library", "小红书博主库_页面访问", mapOf("tab" to key)
                )
            }
        }
    }

    /**
     * The host calls this when the fragment first becomes current, and it does nothing if pages
     * already exist.
     */
    override fun getFirstLoad() {
        if (mIsLoad) return
        loadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_find_blogger_root
    }

    enum class SubPageType(val title: String, val type: Int) {
        ALL("全部", 1),
        RECOMMEND("推荐", 2),
        DARK_MASTER("黑马博主", 3),
        BLOGGER_PACK("博主包", 4);

        companion object {
            fun parseByTitle(title: String): SubPageType {
                return values().firstOrNull { it.title == title } ?: ALL
            }
        }
    }

    companion object {
        /**
         * Only the platform id is stored, so the fragment opens on its first tab.
         */
        fun newInstance(platformId: Int): BloggerLibRootFragment {
            val fragment = BloggerLibRootFragment()
            val bundle = Bundle()
            bundle.putInt("platformId", platformId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
