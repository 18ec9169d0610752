package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.databinding.FragmentHomeMainBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainContract
import com.talravel.aidata.mvp.aidata.home.model.TabNameBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPresenter
import com.talravel.aidata.mvp.aidata.home.view.support.ITopScrollable
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils

class HomeMainFragment : BaseInjectFragment<HomeMainPresenter>(), HomeMainContract.View {
    private var mFragment = ArrayList<Fragment>()
    private var mGender: String = ""
    private var mTitle = ArrayList<String>()
    private lateinit var mBinding: FragmentHomeMainBinding

    /**
     * Keyed by tabCode. This holds one fragment instance per tab across repeated calls to
     * setFragmentData.
     */
    private val mFragmentVisibleMap: MutableMap<String, Fragment> = mutableMapOf()

    private var mTaobaoCategoryData = ArrayList<CategoryBean>()
    private var mTaobaoRootCategoryId = ""

    /**
     * Builds or reuses the page for one tab and appends it to fragmentList, adding its title to
     * mTitle if not already there. Unknown tab codes add nothing. Fragments are cached by tabCode,
     * so later rebuilds reuse the same instance and keep the arguments it got when created.
     */
    private fun setFragmentData(tab: TabNameBean, fragmentList: ArrayList<Fragment>) {
        when (tab.tabCode) {
            "dl_mobile_choiceness" -> {//精选
                // Titles are kept unique by text. Two tabs with the same title add only one entry,
                // so mTitle and fragmentList can end up with different lengths.
                if (!mTitle.contains(tab.tabName)) {
                    mTitle.add(tab.tabName)
                }
                // Arguments are set only on creation. A later change to mGender or
                // mTaobaoRootCategoryId does not reach a cached fragment.
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainSelectedFragment()
                    fragmentList.add(homeMainFragment.apply {
                        arguments = Bundle().apply {
                            // This runs inside apply before the add, so it reads the size before
                            // this fragment joins the list. It is true only when this page becomes
                            // item 0. With two pages already listed, this page gets false.
                            putBoolean("isLoad", fragmentList.size == 0)
                        }
                    })
                    mFragmentVisibleMap[tab.tabCode] = homeMainFragment
                } else {
                    mFragmentVisibleMap[tab.tabCode]?.apply {
                        fragmentList.add(this)
                    }
                }
            }
            "dl_mobile_trend" -> { //趋势
                if (!mTitle.contains(tab.tabName)) {
                    mTitle.add(tab.tabName)
                }
                // Called on every pass through this tab, including passes that reuse the cached
                // fragment.
                initTrendCategory()
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainTrendFragment()
                    fragmentList.add(homeMainFragment.apply {
                        arguments = Bundle().apply {
                            putBoolean("isLoad", fragmentList.size == 0)
                        }
                    })
                    mFragmentVisibleMap[tab.tabCode] = homeMainFragment
                } else {
                    mFragmentVisibleMap[tab.tabCode]?.apply {
                        fragmentList.add(this)
                    }
                }
            }
            "dl_mobile_zk_style" -> { //风格
                // The title is fixed text, not tab.tabName, so the title check here compares
                // against that same text.
                if (!mTitle.contains("风格")) {
                    mTitle.add("风格")
                }
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainStyleFragment()
                    fragmentList.add(homeMainFragment)
                    mFragmentVisibleMap[tab.tabCode] = homeMainFragment
                } else {
                    mFragmentVisibleMap[tab.tabCode]?.apply {
                        // Here and in the Taobao branch, a cached instance is appended only if
                        // fragmentList does not already hold it.
                        if (!fragmentList.contains(this)) {
                            fragmentList.add(this)
                        }
                    }
                }
            }
            "dl_mobile_platform_brand_selected" -> { //品牌预售
                if (!mTitle.contains("品牌预售")) {
                    mTitle.add("品牌预售")
                }
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainBrandFragment()
                    fragmentList.add(homeMainFragment.apply {
                        arguments = Bundle().apply {
                            putString("type", "品牌预售")
                            putString("title", mGender)
                            putBoolean("isLoad", fragmentList.size == 0)
                        }
                    })
                    mFragmentVisibleMap[tab.tabCode] = homeMainFragment
                } else {
                    mFragmentVisibleMap[tab.tabCode]?.apply {
                        fragmentList.add(this)
                    }
                }
            }

            "dl_mobile_platform_zk_site" -> {//站点
                if (!mTitle.contains(tab.tabName)) {
                    mTitle.add(tab.tabName)
                }
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainSiteFragment()
                    fragmentList.add(homeMainFragment.apply {
                        arguments = Bundle().apply {
                            putString("gender", mGender)
                            // The site page gets SHOW_LIST_GUIDE rather than isLoad. It is true
                            // under the same rule, only when this page is first in the list.
                            putBoolean(
                                "SHOW_LIST_GUIDE",
                                fragmentList.size == 0
                            )
                        }
                    })
                    mFragmentVisibleMap[tab.tabCode] = homeMainFragment
                } else {
                    mFragmentVisibleMap[tab.tabCode]?.apply {
                        fragmentList.add(this)
                    }
                }
            }
            "dl_mobile_platform_taobao" -> {//淘宝
                if (!mTitle.contains("淘系")) {
                    mTitle.add("淘系")
                }
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainTaobaoFragment()
                    fragmentList.add(homeMainFragment.apply {
                        arguments = Bundle().apply {
                            putString("type", "推荐")
                            // Reads whatever root id is current at creation. If this runs before
                            // onTaobaoCategoryDataSuc has set it, the page gets an empty id.
                            putString("id", mTaobaoRootCategoryId)
                            putString("title", "推荐")
                            putBoolean("isLoad", fragmentList.size == 0)
                        }
                    })
                    mFragmentVisibleMap[tab.tabCode] = homeMainFragment
                } else {
                    mFragmentVisibleMap[tab.tabCode]?.apply {
                        if (!fragmentList.contains(this)) {
                            fragmentList.add(this)
                        }
                    }
                }
            }
            "dl_mobile_platform_dy" -> {//抖音
                if (!mTitle.contains("抖音")) {
                    mTitle.add("抖音")
                }
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainTiktokFragment()
                    fragmentList.add(homeMainFragment.apply {
                        arguments = Bundle().apply {
                            putBoolean("isLoad", fragmentList.size == 0)
                        }
                    })
                    mFragmentVisibleMap[tab.tabCode] = homeMainFragment
                } else {
                    mFragmentVisibleMap[tab.tabCode]?.apply {
                        fragmentList.add(this)
                    }
                }
            }
            "dl_mobile_platform_snap_shot" -> {//街拍
                if (!mTitle.contains("街拍")) {
                    mTitle.add("街拍")
                }
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainInsFragment()
                    fragmentList.add(homeMainFragment.apply {
                        arguments = Bundle().apply {
                            // HomeMainInsFragment serves several tab codes. Only this int type and
                            // the shared title and isLoad arguments tell the instances apart.
                            putInt("type", 39)
                            putString("title", mGender)
                            putBoolean("isLoad", fragmentList.size == 0)
                        }
                    })
                    mFragmentVisibleMap[tab.tabCode] = homeMainFragment
                } else {
                    mFragmentVisibleMap[tab.tabCode]?.apply {
                        fragmentList.add(this)
                    }
                }
            }
            "dl_mobile_platform_dewu" -> {//得物
                if (!mTitle.contains("得物")) {
                    mTitle.add("得物")
                }
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainInsFragment()
                    fragmentList.add(homeMainFragment.apply {
                        arguments = Bundle().apply {
                            putInt("type", 38)
                            putString("title", mGender)
                            putBoolean("isLoad", fragmentList.size == 0)
                        }
                    })
                    mFragmentVisibleMap[tab.tabCode] = homeMainFragment
                } else {
                    mFragmentVisibleMap[tab.tabCode]?.apply {
                        fragmentList.add(this)
                    }
                }
            }
            "dl_mobile_platform_ins" -> {//INS
                if (!mTitle.contains("INS")) {
                    mTitle.add("INS")
                }
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainInsFragment()
                    fragmentList.add(homeMainFragment.apply {
                        arguments = Bundle().apply {
                            putInt("type", 11)
                            putString("title", mGender)
                            putBoolean("isLoad", fragmentList.size == 0)
                        }
                    })
                    mFragmentVisibleMap[tab.tabCode] = homeMainFragment
                } else {
                    mFragmentVisibleMap[tab.tabCode]?.apply {
                        fragmentList.add(this)
                    }
                }
            }
            "dl_mobile_platform_pinterest" -> {
                if (!mTitle.contains("Pinterest")) {
                    mTitle.add("Pinterest")
                }
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainInsFragment()
                    fragmentList.add(homeMainFragment.apply {
                        arguments = Bundle().apply {
                            putInt("type", 50)
                            putString("title", mGender)
                            putBoolean("isLoad", fragmentList.size == 0)
                        }
                    })
                    mFragmentVisibleMap[tab.tabCode] = homeMainFragment
                } else {
                    mFragmentVisibleMap[tab.tabCode]?.apply {
                        fragmentList.add(this)
                    }
                }
            }
            "dl_mobile_platform_xhs" -> {//小红书
                // Without the check passing, this tab gets neither a title nor a page. The return
                // leaves setFragmentData, so nothing after the when runs for this tab.
                if (!AppUtils.checkHasVisibleXhsAuth()) {
                    return
                }
                if (!mTitle.contains("小红书")) {
                    mTitle.add("小红书")
                }
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainInsFragment()
                    fragmentList.add(homeMainFragment.apply {
                        arguments = Bundle().apply {
                            putInt("type", 37)
                            putString("title", mGender)
                            putBoolean("isLoad", fragmentList.size == 0)
                        }
                    })
                    mFragmentVisibleMap[tab.tabCode] = homeMainFragment
                } else {
                    mFragmentVisibleMap[tab.tabCode]?.apply {
                        fragmentList.add(this)
                    }
                }
            }
            "dl_mobile_platform_fmp" -> { //大片
                if (!mTitle.contains("大片")) {
                    mTitle.add("大片")
                }
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainFashionShootsFragment()
                    fragmentList.add(homeMainFragment.apply {
                        arguments = Bundle().apply {
                            putString("type", "大片")
                            putString("title", mGender)
                            putBoolean("isLoad", fragmentList.size == 0)
                        }
                    })
                    mFragmentVisibleMap[tab.tabCode] = homeMainFragment
                } else {
                    mFragmentVisibleMap[tab.tabCode]?.apply {
                        fragmentList.add(this)
                    }
                }
            }
            "dl_mobile_platform_pattern" -> {
                if (!mTitle.contains(tab.tabName)) {
                    mTitle.add(tab.tabName)
                }
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainPatternFragment()
                    fragmentList.add(homeMainFragment.apply {
                        // The pattern page gets an empty bundle, with no isLoad, type or gender.
                        arguments = Bundle().apply {
                        }
                    })
                    mFragmentVisibleMap[tab.tabCode] = homeMainFragment
                } else {
                    mFragmentVisibleMap[tab.tabCode]?.apply {
                        fragmentList.add(this)
                    }
                }
            }
            "dl_mobile_platform_runway" -> { //秀场
                if (!mTitle.contains("秀场")) {
                    mTitle.add("秀场")
                }
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainPublishFragment()
                    fragmentList.add(homeMainFragment.apply {
                        arguments = Bundle().apply {
                            putString("type", "秀场")
                            putString("title", mGender)
                            putBoolean("isLoad", fragmentList.size == 0)
                        }
                    })
                    mFragmentVisibleMap[tab.tabCode] = homeMainFragment
                } else {
                    mFragmentVisibleMap[tab.tabCode]?.apply {
                        fragmentList.add(this)
                    }
                }
            }

            else -> {}
        }
    }

    fun getFirstFragmentMoreFilterGuide() {
        Log.d("MoreFilterGuide", "4")
    }

    /**
     * Expands the app bar, then scrolls the current page to the top.
     */
    fun setFragmentScroll() {
        mBinding.mAbl.setExpanded(true)

        val currentItem = mBinding.mVp.currentItem
        // Guards against the pager index running past the fragment list, for example while the
        // list is being rebuilt.
        if (mFragment.size > currentItem) {
            // A when takes its first matching branch. A type listed above that also implements
            // ITopScrollable therefore takes its own branch, not the interface one.
            when (mFragment[currentItem]) {
                is HomeMainTaobaoFragment -> {
                    (mFragment[currentItem] as HomeMainTaobaoFragment).scrollToTop()
                }
                is HomeMainTiktokFragment -> {
                    (mFragment[currentItem] as HomeMainTiktokFragment).scrollToTop()
                }
                is HomeMainInsFragment -> {
                    (mFragment[currentItem] as HomeMainInsFragment).scrollToTop()
                }
                is HomeMainPublishFragment -> {
                    (mFragment[currentItem] as HomeMainPublishFragment).scrollToTop()
                }
                is HomeMainBrandFragment -> {
                    (mFragment[currentItem] as HomeMainBrandFragment).scrollToTop()
                }
                is HomeMainFashionShootsFragment -> {
                    (mFragment[currentItem] as HomeMainFashionShootsFragment).scrollToTop()
                }
                is HomeMainMarketFragment -> {
                    (mFragment[currentItem] as HomeMainMarketFragment).scrollToTop()
                }
                is HomeMainSelectedFragment -> {
                    (mFragment[currentItem] as HomeMainSelectedFragment).scrollToTop()
                }
                is HomeMainTrendFragment -> {
                    (mFragment[currentItem] as HomeMainTrendFragment).scrollToTop()
                }
                is ITopScrollable -> {
                    (mFragment[currentItem] as ITopScrollable).scrollToTop()
                }
                else -> {
                    // Any other page type leaves the scroll as it is, though the app bar has
                    // already been expanded.
                    return
                }
            }
        }
    }

    override fun onTaobaoCategoryDataSuc(list: ArrayList<CategoryBean>) {
        // Replaces the contents of the existing list rather than swapping in a new list object.
        mTaobaoCategoryData.clear()
        mTaobaoCategoryData.addAll(list)
        CategoryUtils.mTaobaoCategory = mTaobaoCategoryData
        // The saved id may not be among the fetched categories. The check below covers that case.
        mTaobaoRootCategoryId = CategoryUtils.getCurrentCategoryId("taobao")
        mGender = CategoryUtils.getCurrentCategoryName("zk")
        // Fall back to the first category when the saved root id is not in the list
        if (mTaobaoCategoryData.filter { it.first?.id == mTaobaoRootCategoryId }.isEmpty()) {
            // If the list is empty too, the root id ends up as an empty string.
            mTaobaoRootCategoryId = mTaobaoCategoryData.getOrNull(0)?.first?.id ?: ""
        }
        // Runs after the root id and mGender are settled. The Douyin category request then follows
        // only once Taobao data has arrived.
        resyncTaobaoIndustryForDouyinSelection()
        mPresenter.getTiktokCategoryData()
    }

}
