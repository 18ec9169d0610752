/*
 * Builds a tabbed leaderboard screen that holds one child page per platform in a ViewPager driven
 * by a SlideTabLayout. initWidget fills mFragmentList and mTitleList together, so index i in each
 * refers to the same tab. The first three tabs always exist, either as a leaderboard page or as a
 * NoAuthFragment placeholder, while the fourth is added only when its visibility check passes. The
 * incoming arguments choose the opening tab and are forwarded only to the matching child page. The
 * public methods find the current or target child by index and route intro, page selection and
 * search calls to it by its type.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentLeaderBoardBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.aidata.selection.model.SupportIntroFunctionEvent
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.widget.SlideTabLayout

import org.greenrobot.eventbus.EventBus

class LeaderBoardRootFragment :BaseFragment(){
    private val binding by viewBinding(FragmentLeaderBoardBinding::bind)

    /**
     * Parallel to mTitleList, with the same order and length. Any new tab must be added to both,
     * or the adapter, the title lookups and onPageSelected will pair the wrong title and page.
     */
    private val mFragmentList: MutableList<Fragment> = mutableListOf()
    private lateinit var mBinding: FragmentLeaderBoardBinding

    /**
     * Assigned at the end of initViewPager. initTabLayout, selectTitle and the page listener read
     * it, so they must run after initWidget.
     */
    private lateinit var mTitleList: Array<String>

    override fun createViewByViewBinding() {
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        // The order matters: initTabLayout reads mTitleList and the pager's currentItem, and both
        // are set here.
        initViewPager()

        initTabLayout()

    }

    private fun initViewPager() {
        val titleList = mutableListOf<String>()
        // The bundle copies topType (with its default), subPage and the request params from this
        // fragment's arguments. It is handed only to the child whose platform id equals the
        // "platformId" argument, so the other tabs open with their own defaults.
        val bundle = Bundle()
        arguments?.let {
            if (it.getInt("platformId") != null) {
                //把跳转参数转交给目标平台的子页面
                val topType = it.getString("topType", "商品")
                bundle.putString("topType", topType)

                val subPage = it.getString("subPage", "")
                bundle.putString("subPage", subPage)

                val requestParams = it.getString(ApiConstants.REQUEST_PARAMS, "")
                bundle.putString(ApiConstants.REQUEST_PARAMS, requestParams)
            }
        }

        titleList.add("淘系")
        //淘系标签页有权限
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            val fragment = TaoBaoLeaderBoardRootFragment().apply {
                // The -1 default means that missing arguments or a missing key never match a
                // platform id, so no bundle is attached.
                if (this@LeaderBoardRootFragment.arguments?.getInt("platformId", -1) == ApiConstants.PLATFORM_ID_TAOBAO) {
                    arguments = bundle
                }
            }

            mFragmentList.add(fragment)
        } else {
            mFragmentList.add(
                NoAuthFragment.newInstance(
                    8,
                    "extra_leader_board"
                )
            )
        }

        titleList.add("抖音")
        //抖音标签页有权限
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            val fragment = TikTokLeaderBoardRootFragment().apply {
                if (this@LeaderBoardRootFragment.arguments?.getInt("platformId", -1) == ApiConstants.PLATFORM_ID_TIKTOK) {
                    arguments = bundle
                }
            }

            mFragmentList.add(fragment)
        } else {
            mFragmentList.add(
                NoAuthFragment.newInstance(
                    18,
                    "extra_leader_board"
                )
            )
        }

        titleList.add("INS")
        //ins标签页有权限
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            val fragment = InsLeaderBoardRootFragment().apply {
                if (this@LeaderBoardRootFragment.arguments?.getInt("platformId", -1) == ApiConstants.PLATFORM_ID_INS) {
                    arguments = bundle
                }
            }

            mFragmentList.add(fragment)
        } else {
            mFragmentList.add(
                NoAuthFragment.newInstance(
                    11,
                    "extra_leader_board"
                )
            )
        }

        //小红书标签页有权限
        if (AppUtils.checkHasVisibleXhsAuth()) {
            // Unlike the first three tabs, this title and page are added only when the check
            // passes, with no placeholder. Both lists therefore hold three or four entries.
            titleList.add("小红书")
            val fragment = XhsLeaderBoardRootFragment().apply {
                if (this@LeaderBoardRootFragment.arguments?.getInt("platformId", -1) == ApiConstants.PLATFORM_ID_XHS) {
                    arguments = bundle
                }
            }

            mFragmentList.add(fragment)
        }

        mTitleList = titleList.toTypedArray()
        mBinding.mVp.apply {
            adapter = RemoveableFragmentAdapter(
                childFragmentManager,
                mTitleList,
                mFragmentList,
                false
            )
            // Setting the limit to the tab count keeps every child page alive, so switching tabs
            // does not recreate them.
            offscreenPageLimit = mTitleList.size
            isScrollEnabled(false)
            canScrollHorizontally(false)
            // Picks the opening tab by title lookup, because titles are added in a fixed order.
            // For example, an INS platform id gives index 2.
            currentItem = when (arguments?.getInt("platformId")) {
                ApiConstants.PLATFORM_ID_TIKTOK -> {
                    titleList.indexOf("抖音")
                }
                ApiConstants.PLATFORM_ID_INS -> {
                    titleList.indexOf("INS")
                }
                ApiConstants.PLATFORM_ID_XHS -> {
                    titleList.indexOf("小红书")
                }
                ApiConstants.PLATFORM_ID_TAOBAO -> {
                    titleList.indexOf("淘系")
                }
                else -> 0
            }

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Posts whether the intro entry applies. It is false for a NoAuthFragment
                // placeholder, and false for the fourth tab when its child reports "热词" as the
                // selected top type. In every other case it is true.
                override fun onPageSelected(position: Int) {
                    //小红书热词板块和无权限页不支持介绍功能
                    val showIntro = if (mTitleList[position] == "小红书" && (mFragmentList[position] as? XhsLeaderBoardRootFragment)?.getSelectTopType() == "热词"){
                        false
                    }else{
                        mFragmentList[position] !is NoAuthFragment
                    }
                    EventBus.getDefault().post(SupportIntroFunctionEvent(showIntro))

                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }
    }

    private fun initTabLayout() {
        // Tabs are added in mTitleList order, so a tab index equals a pager index, and selecting a
        // tab moves the pager to that page.
        mBinding.mTabLayout.addTabs(*mTitleList).setOnTabSelectListener(object :
            SlideTabLayout.OnTabSelectListener {
            override fun onSelect(index: Int, tab: SlideTabLayout.Tab) {
                mBinding.mVp.currentItem = index
            }
        })

        // Syncs the tab strip with the opening page that initViewPager chose.
        mBinding.mTabLayout.setCurrentSelectIndex(mBinding.mVp.currentItem)

    }


    fun showLeaderBoardIntro() {
        // Acts only while resumed. The current child is dispatched by type, and placeholder pages
        // match no branch and are ignored.
        if (!isResumed) return
        val fragment = mFragmentList[mBinding.mVp.currentItem]
        when (fragment) {
            is TaoBaoLeaderBoardRootFragment -> {
                fragment.showLeaderBoardIntro()
            }
            is TikTokLeaderBoardRootFragment -> {
                fragment.showLeaderBoardIntro()
            }
            is InsLeaderBoardRootFragment -> {
                fragment.showLeaderBoardIntro()
            }
            is XhsLeaderBoardRootFragment ->{
                fragment.showLeaderBoardIntro()
            }
        }
    }


    fun selectTitle(platformId: Int, topType: String, subTitle: String,requestParams:String = "") {
        Log.d("aaaaa", "$topType/$subTitle/$platformId")
        // Any id that is not recognized falls back to the first title. If the mapped title is
        // absent because the fourth tab is hidden, targetIndex is -1 and nothing changes.
        val title: String = when (platformId) {
            ApiConstants.PLATFORM_ID_INS -> "INS"
            ApiConstants.PLATFORM_ID_TIKTOK -> "抖音"
            ApiConstants.PLATFORM_ID_XHS -> "小红书"
            else -> "淘系"
        }
        val targetIndex = mTitleList.indexOf(title)
        if (targetIndex >= 0) {
            mBinding.mTabLayout.setCurrentSelectIndex(targetIndex)

            // Jumps without smooth scrolling. The call then forwards topType, subTitle and
            // requestParams only when the target child is a leaderboard page rather than a
            // placeholder.
            mBinding.mVp.setCurrentItem(targetIndex, false)

            when(val fragment = mFragmentList[targetIndex]){
                is TaoBaoLeaderBoardRootFragment ->fragment.setLeaderBoardPage(topType, subTitle,requestParams)
                is TikTokLeaderBoardRootFragment -> fragment.setLeaderBoardPage(topType, subTitle,requestParams)
                is InsLeaderBoardRootFragment -> fragment.setLeaderBoardPage(topType, subTitle,requestParams)
                is XhsLeaderBoardRootFragment -> fragment.setLeaderBoardPage(topType, subTitle,requestParams)
            }
        }
    }






    override fun getPagePath(): String {
        return "排行榜"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_leader_board
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Records a tracking event with the tab parameter each time this fragment becomes visible.
        BuriedPointUtil.buriedPoint(
            context,
            "xp",
            "选品",
            mapOf(
                "tab" to "榜单"
            )
        )
    }

    fun navigateToSearch() {

        // getOrNull returns null for an index outside the list. Only the TaoBao page type supports
        // search, and every other case returns without action.
        when (val currentFragment = mFragmentList.getOrNull(mBinding.mVp.currentItem)) {
            is TaoBaoLeaderBoardRootFragment -> {
                currentFragment.navigateToSearch()
            }
            else -> {
                return
            }
        }
    }
}
