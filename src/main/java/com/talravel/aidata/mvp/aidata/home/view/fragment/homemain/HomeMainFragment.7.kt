package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.FragmentHomeMainBinding
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainContract
import com.talravel.aidata.mvp.aidata.home.model.TabNameBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.MutableFragmentPagerAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.AuthCompareDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil

class HomeMainFragment : BaseInjectFragment<HomeMainPresenter>(), HomeMainContract.View {

    private var mFragment: ArrayList<Fragment> = ArrayList<Fragment>()
    private var mFragmentAdapter: MutableFragmentPagerAdapter? = null
    private var mLastIndustrySourcePosition: Int? = null
    private var mTitle: ArrayList<String> = ArrayList<String>()
    private var mAuthList: ArrayList<TabNameBean> = ArrayList<TabNameBean>()
    private val mFragmentVisibleMap: MutableMap<String, Fragment> = LinkedHashMap()
    private lateinit var mBinding: FragmentHomeMainBinding


    private fun setTitle() {
        mTitle.clear()

        mBinding.mTvAskNow.setOnClickListener { showCallPhoneDialog() }

        val tempFragmentList = arrayListOf<Fragment>()
        // Valid tabs that are now hidden are dropped from the visible-fragment map before the
        // rebuild.
        mAuthList.filter { it.isValid == 1 && it.isVisible == 0 }.forEach {
            mFragmentVisibleMap.remove(it.tabCode)
        }
        // Valid, visible entries go first and invalid ones after, so anything setFragmentData
        // appends follows that order.
        mAuthList.filter { it.isValid == 1 && it.isVisible == 1 }.forEach {
            setFragmentData(it, tempFragmentList)
        }

        mAuthList.filter { it.isValid == 0 }.forEach {

            setFragmentData(it, tempFragmentList)
        }
        // The selected tab is carried over by title, not index: it is read from the adapter's old
        // titles at the pager's current item. If there is no adapter or it has no titles, the
        // first new title is used.
        var currentTitle =
            mFragmentAdapter?.title?.let {
                if (it.isNotEmpty()) {
                    it[mBinding.mVp.currentItem]
                } else {
                    mTitle.getOrNull(0)
                }
            } ?: mTitle.getOrNull(0)
        var currentPosition = mTitle.indexOfFirst { it == currentTitle }
        // With no adapter yet the bound is 0, so the first build always starts on tab 0 and any
        // remembered title only matters on later rebuilds.
        if (currentPosition < 0 || currentPosition >= (mFragmentAdapter?.title?.size ?: 0)) {
            currentPosition = 0
        }

        val type = activity?.intent?.getStringExtra("type")
        // A "淘系" type extra on the activity intent jumps to that tab when the user lacks taobao
        // platform auth. The extra is blanked so the jump happens only once.
        if (type == "淘系" && !AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")
        ) {
            currentPosition = mTitle.indexOf("淘系")
            activity?.intent?.putExtra("type", "")
        }
        mFragment = tempFragmentList


        // Stop when titles and fragments disagree in count or there are no titles, because the
        // adapter and tab strip need matching, non-empty arrays.
        if (mFragment.size != mTitle.size
            || mTitle.size == 0
        ) {
            return
        }
        if (mFragmentAdapter == null) {
//            设置首页分类栏的adapter
            mFragmentAdapter = MutableFragmentPagerAdapter(
                childFragmentManager,
                mTitle.toTypedArray(),
                tempFragmentList
            )
            mBinding.mVp.adapter = mFragmentAdapter
            mBinding.mStl.setItemLayoutId(R.layout.layout_home_select_sliding_tab_v2)
            mBinding.mStl.setSelectTextsize(20F)
            mBinding.mStl.setTextsize(16F)
//            不同就不滚动了
            if (mFragment.size != mTitle.size) {
                Log.d("error", "标题数量和界面数量不同")
                return
            }
            mBinding.mStl.setViewPager(mBinding.mVp, mTitle.toTypedArray())
            // The off-screen limit equals the auth list size, so every tab page stays alive while
            // swiping.
            mBinding.mVp.setOffscreenPageLimit(
                mAuthList.size
            )

            // The page-view tracking points are only sent when the adapter is first created, not
            // on later rebuilds.
            val map: HashMap<String, String> = HashMap()
            map["dataSource"] = mTitle[currentPosition]
            BuriedPointUtil.buriedPoint(
                context,
                "home_page",
                "首页",
                map
            )
//            加一个额外的埋点
            if (mTitle[currentPosition] == "推荐") {
                BuriedPointUtil.buriedPoint(
                    context,
                    "home_recommend",
                    "首页-推荐"
                )
            } else if (mTitle[currentPosition] == "趋势") {
                BuriedPointUtil.buriedPoint(
                    context,
                    "home_trend",
                    "首页-趋势"
                )
            } else {
                BuriedPointUtil.buriedPoint(
                    context,
                    "data_page",
                    "数据源首页分别统计",
                    map
                )
            }
            mPresenter.getBannerData()
        } else {
//            不同就不滚动了
            if (mFragment.size != mTitle.size) {
                Log.d("error", "标题数量和界面数量不同")
                return
            }
            try {

                // On rebuild the existing adapter is given the new arrays in place and refreshed,
                // then the tab strip is rebound to the new titles.
                mFragmentAdapter?.title = mTitle.toTypedArray()
                mFragmentAdapter?.fragment = mFragment
                mFragmentAdapter?.notifyDataSetChanged()
                if (mFragment.size != mTitle.size) {
                    return
                }
                mBinding.mStl.setViewPager(mBinding.mVp, mTitle.toTypedArray())
                mPresenter.getBannerData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The category title is enabled from the platform auth of the page now shown, and that
        // page is asked to load its first data.
        if (mFragment.size > currentPosition) {
            initCategoryTitle(currentPosition)
            val currentFragment = mFragment[currentPosition]
            if (currentFragment is HomeMainTaobaoFragment) {
//            淘系
                setCategoryTitleEnable(AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao"))
                currentFragment.getFirstLoad()
            } else if (currentFragment is HomeMainSelectedFragment) {
//            精选
                setCategoryTitleEnable(true)
                currentFragment.getFirstLoad()
            } else if (currentFragment is HomeMainTrendFragment) {
//            趋势
                setCategoryTitleEnable(true)
                currentFragment.getFirstLoad()
            } else if (currentFragment is HomeMainTiktokFragment) {
//            抖音
                setCategoryTitleEnable(AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy"))
                currentFragment.getFirstPage()
            } else if (currentFragment is HomeMainInsFragment) {
                setCategoryTitleEnable(
                    AppUtils.checkHasDlPlatformAuth(
                        AppUtils.transPlatformIdIntoDL(
                            currentFragment.getPlatformId()
                        )
                    )
                )
                currentFragment.getFirstLoad()
            } else if (currentFragment is HomeMainPublishFragment) {
//            秀场
                setCategoryTitleEnable(AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway"))
                currentFragment.getFirstPage()
            } else if (currentFragment is HomeMainBrandFragment) {
//            品牌
                setCategoryTitleEnable(AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected"))
                currentFragment.getFirstPage()
            } else if (currentFragment is HomeMainFashionShootsFragment) {
//                时尚大片
                setCategoryTitleEnable(AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp"))

                currentFragment.getFirstPage()
            } else if (currentFragment is HomeMainMarketFragment) {
//            市场
                setCategoryTitleEnable(AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market"))
                currentFragment.getFirstLoad()
            } else if (currentFragment is HomeMainSiteFragment) {
//            跨境
                setCategoryTitleEnable(
                    AppUtils.checkHasAllSiteAuth()
                )
            } else if (currentFragment is HomeMainPatternFragment) {
//                款式分析
                setCategoryTitleEnable(false)
            }
        }
        mLastIndustrySourcePosition = currentPosition
        mBinding.mVp.setCurrentItem(currentPosition, true)
        // Moving the indicator with a zero offset puts it on the tab at once. The style refresh is
        // posted so it runs after the strip lays out.
        mBinding.mStl.onPageScrolled(currentPosition, 0f, 0)
        mBinding.mStl.post { mBinding.mStl.updateTabStyles() }
        val cooperationType: String by SpUserInfoUtils(
            "cooperationType",
            ""
        )
        // Only cooperationType "4" shows the about entry, and tapping it opens the auth comparison
        // dialog.
        if (cooperationType == "4") {
//        个人版
            mBinding.mTvAboutInfo.visibility= View.VISIBLE
            mBinding.mTvAboutInfo.setOnClickListener {
                AuthCompareDialog(mActivity!!).show()
            }
        } else {
            mBinding.mTvAboutInfo.visibility= View.GONE
        }
    }

}
