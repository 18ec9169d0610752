package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentHomeMainBinding
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainContract
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPresenter
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

class HomeMainFragment : BaseInjectFragment<HomeMainPresenter>(), HomeMainContract.View {

    private lateinit var mBinding: FragmentHomeMainBinding
    private var mFragment = ArrayList<Fragment>()
    private var mTitle = ArrayList<String>()

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mBinding.mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) >= mBinding.mAbl.totalScrollRange - AppUtils.dp2px(4f)) {
                // The listener fires on every scroll offset, so the visibility check makes each
                // swap happen once per threshold crossing, not on every frame.
                if (mBinding.mIvSearch.visibility != View.VISIBLE) {
                    mBinding.mIvSearch.visibility = View.VISIBLE
                    mBinding.mTvPlatformName.visibility = View.VISIBLE
                    mBinding.mClSearch.visibility = View.GONE
                }
            } else {
                // The icon visibility tracks which layout is showing, so only the first offset
                // below the threshold restores the expanded search bar.
                if (mBinding.mIvSearch.visibility == View.VISIBLE) {
                    mBinding.mTvPlatformName.visibility = View.GONE
                    mBinding.mIvSearch.visibility = View.GONE
                    mBinding.mClSearch.visibility = View.VISIBLE
                }
            }
        })
        mBinding.mTvPlatformName.setOnClickListener {
            setFragmentScroll()
        }
        mBinding.mIconMeinianAdd.setOnClickListener {
            showMenuPopWindow()
        }
        (mBinding.mViewStatus.layoutParams as ConstraintLayout.LayoutParams).height =
            StatusBarUtil.getStatusBarHeight(requireContext())
        mBinding.mIconSort.setOnClickListener {
            sortTitle()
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
                syncIndustryOnSourceChange(position)
                mBinding.mStl.updateTabStyles()
                // Guards the index into both lists, since a page can be selected while the lists
                // are shorter than the pager's position.
                if (mFragment.size > position && mTitle.size > position) {
                    if (mTitle[position] == "推荐") {
                        BuriedPointUtil.buriedPoint(context, "home_recommend", "首页-推荐")
                    } else if (mTitle[position] == "趋势") {
                        BuriedPointUtil.buriedPoint(context, "home_trend", "首页-趋势")
                    } else {
                        // Tabs other than the recommend and trend tabs share one event, told apart
                        // by the tab title sent as dataSource.
                        val map = HashMap<String,Any>()
                        map.put("dataSource",mTitle[position])
                        BuriedPointUtil.buriedPoint(context, "data_page", "数据源首页分别统计",map)
                    }

                    initCategoryTitle(position)
                    mBinding.mGroupCategory.visibility = View.VISIBLE
                    // Each tab type enables the category title according to its own platform
                    // permission and then triggers its first load. The site and pattern tabs only
                    // set enablement and start no load here.
                    if (mFragment[position] is HomeMainSelectedFragment) {
                        (mFragment[position] as HomeMainSelectedFragment).getFirstLoad()
                        setCategoryTitleEnable(true)
                    } else if (mFragment[position] is HomeMainTrendFragment) {
                        (mFragment[position] as HomeMainTrendFragment).getFirstLoad()
                        setCategoryTitleEnable(true)
                    } else if (mFragment[position] is HomeMainTaobaoFragment) {
                        setCategoryTitleEnable(AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao"))
                        (mFragment[position] as HomeMainTaobaoFragment).getFirstLoad()
                    } else if (mFragment[position] is HomeMainTiktokFragment) {
                        setCategoryTitleEnable(AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy"))
                        (mFragment[position] as HomeMainTiktokFragment).getFirstPage()
                    } else if (mFragment[position] is HomeMainInsFragment) {
                        val insFragment = mFragment[position] as HomeMainInsFragment
                        setCategoryTitleEnable(AppUtils.checkHasDlPlatformAuth(AppUtils.transPlatformIdIntoDL(insFragment.getPlatformId())))
                        insFragment.getFirstLoad()
                    } else if (mFragment[position] is HomeMainPublishFragment) {
                        setCategoryTitleEnable(AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway"))
                        (mFragment[position] as HomeMainPublishFragment).getFirstPage()
                    } else if (mFragment[position] is HomeMainBrandFragment) {
                        setCategoryTitleEnable(AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected"))
                        (mFragment[position] as HomeMainBrandFragment).getFirstPage()
                    } else if (mFragment[position] is HomeMainFashionShootsFragment) {
                        setCategoryTitleEnable(AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp"))
                        (mFragment[position] as HomeMainFashionShootsFragment).getFirstPage()
                    } else if (mFragment[position] is HomeMainMarketFragment) {
                        setCategoryTitleEnable(AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market"))
                        (mFragment[position] as HomeMainMarketFragment).getFirstLoad()
                    } else if (mFragment[position] is HomeMainSiteFragment) {
                        // The site tab is gated by the all-site check, not by a single platform
                        // permission.
                        setCategoryTitleEnable(AppUtils.checkHasAllSiteAuth())
                    } else if (mFragment[position] is HomeMainPatternFragment) {
                        // The category title is always disabled on the pattern tab.
                        setCategoryTitleEnable(false)
                    }
                }
            }
        })
        mBinding.mIconCamera.setOnClickListener {
            // mTitle is indexed by the pager's current item below, so with no tabs there is
            // nothing to read.
            if (mTitle.size == 0) {
                return@setOnClickListener
            }
            val map = HashMap<String,Any>()
            // The analytics event records the title of the tab that is current when the camera is
            // tapped.
            map.put("dataSource",mTitle[mBinding.mVp.currentItem])
            BuriedPointUtil.buriedPoint(context, "home_picture_search_click", "首页_图搜点击",map)
            // requestEachCombined emits one result for all three permissions, so granted is true
            // only when every one is granted.
            RxPermissions(this).requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).subscribe {
                if (it.granted) {
                    val intent = Intent(
                        context,
                        CameraActivity::class.java
                    )
                    // The title is read again when the permission result arrives, using whatever
                    // tab is current at that point.
                    when (mTitle[mBinding.mVp.currentItem]) {
                        "得物" -> intent.putExtra("platformId", 38)
                        "INS" -> intent.putExtra("platformId", 11)
                        "小红书" -> intent.putExtra("platformId", 37)
                        "淘系" -> intent.putExtra("platformId", 8)
                        "抖音" -> intent.putExtra("platformId", 18)
                        "品牌预售" -> intent.putExtra("platformId", 9)
                        "秀场" -> intent.putExtra("platformId", 2)
                        "市场实拍" -> intent.putExtra("platformId", 7)
                        "大片" -> intent.putExtra("platformId", 47)
                        else -> {
                            // Other tabs: use the first platform the user is authorized for
                            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
                                intent.putExtra("platformId", 8)
                                startActivity(intent)
                            } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
                                intent.putExtra("platformId", 18)
                                startActivity(intent)
                            } else if (AppUtils.checkHasZkAuth()) {
                                // The first platform permission that passes, in this order, picks
                                // the id, and 999 is used when none pass.
                                intent.putExtra(
                                    "platformId",
                                    if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
                                        11
                                    } else if (AppUtils.checkHasVisibleXhsAuth()) {
                                        37
                                    } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
                                        9
                                    } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
                                        2
                                    } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item")) {
                                        11
                                    } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
                                        6
                                    } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")) {
                                        38
                                    } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot")) {
                                        39
                                    } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site")) {
                                        44
                                    } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp")) {
                                        47
                                    } else {
                                        999
                                    }
                                )
                                startActivity(intent)
                            }
                            // This branch starts the activity itself. Returning skips the
                            // startActivity below, so the activity is never launched twice. With
                            // no Taobao, Douyin or checkHasZkAuth access, nothing is started.
                            return@subscribe
                        }
                    }
                    startActivity(intent)
                } else if (it.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
        }
        mBinding.mIvSearch.setOnClickListener { startSearch() }
        mBinding.mTvSearchTips.setOnClickListener { startSearch() }
    }
}
