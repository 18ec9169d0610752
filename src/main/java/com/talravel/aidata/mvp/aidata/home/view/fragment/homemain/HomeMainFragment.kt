/*
 * Runs the home screen: a collapsing search header, horizontally paged data tabs, a single-choice
 * category picker popup and an upload/bind menu popup. Presenter callbacks fill the category lists
 * in turn: onTaobaoCategoryDataSuc requests the next list, onTiktokCategoryDataSuc then calls
 * getFragmentTitle, and onGetAuthList passes the tab list to setTitle. setTitle builds mTitle and
 * mFragment as index-aligned lists through setFragmentData, reusing pages cached in
 * mFragmentVisibleMap by tab code. Page changes and rebuilds both run initCategoryTitle,
 * setCategoryTitleEnable and the page's first-load call, and syncIndustryOnSourceChange re-saves
 * the previous page's selection when moving onto certain pages. Category choices are written
 * through CategoryUtils or HomeDouyinIndustrySelection, and a BaseRootCategoryChangeEvent pushes
 * the saved values back into the pages.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.graphics.Rect
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentHomeMainBinding
import com.talravel.aidata.databinding.PopWindowSingleRankListBinding
import com.talravel.aidata.databinding.SystemMenuListBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainContract
import com.talravel.aidata.mvp.aidata.home.model.TabNameBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomePopWindowAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.MutableFragmentPagerAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.HomeMainTitleSortDialog
import com.talravel.aidata.mvp.aidata.search.view.adapter.CategoryAdapter
import com.talravel.aidata.mvp.aidata.shop.presenter.FabricFilterDataSource
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.HomeSelectSignSlidingTabLayout
import android.Manifest
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs
import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.record.view.activity.IncludeInformationActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.MineAccountBindActivity
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.home.view.support.IZhiKuanGenderOperate
import com.talravel.aidata.utils.HomeDouyinIndustrySelection
import com.talravel.aidata.mvp.aidata.home.view.dialog.CategoryLimitTipsDialog
import com.talravel.aidata.mvp.tiktok.category.model.DouyinHomeIndustryMapping
import android.util.Log
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.view.dialog.AuthCompareDialog
import android.os.Bundle
import com.talravel.aidata.mvp.aidata.home.view.support.ITopScrollable
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.utils.HomeIndustryTabTarget
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.shouldPropagatePreviousIndustryOnTabChange
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.App
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.UploadInspirationActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

/**
 * Implements HomeMainContract.View. The presenter is injected in initInject and attached in
 * initPresenter, and loadData starts the requests whose callbacks below fill the category lists
 * and, at the end of that chain, the tabs.
 */
class HomeMainFragment : BaseInjectFragment<HomeMainPresenter>(),
    HomeMainContract.View {
    /**
     * Assigned in createViewByViewBinding. Every other method reads its views through this field,
     * and reading it before that assignment throws UninitializedPropertyAccessException, so
     * nothing here may touch views earlier.
     */
    private lateinit var mBinding: FragmentHomeMainBinding
    /**
     * Category picker popup. It is created on the first showPopWindow call and reused afterwards;
     * its dismiss listener collapses the arrow animation on mIconDown.
     */
    private var mWindow: PopupWindow? = null

    //菜单弹窗
    private var mSettingWindow: PopupWindow? = null

    /**
     * Assigned only inside initSystemAdapter, which runs when showPopWindow first builds mWindow.
     * Any use of it must therefore come after the first showPopWindow call, which is why
     * showPopWindow builds the window before touching the adapter.
     */
    private lateinit var mCategoryAdapter: CategoryAdapter
    /**
     * Created once in setTitle on the first rebuild that has matching titles and pages; later
     * rebuilds push new titles and pages into it instead of replacing it. Its old titles are also
     * read in setTitle to keep the previously selected tab selected.
     */
    private var mFragmentAdapter: MutableFragmentPagerAdapter? = null
    /**
     * Pages in ViewPager order, kept index-aligned with mTitle. setTitle replaces the whole list
     * on each rebuild, and most lookups guard the index with a size check or getOrNull because the
     * pager position can be ahead of a rebuild.
     */
    private var mFragment = ArrayList<Fragment>()

    //权限数据源
    private var mAuthList = ArrayList<TabNameBean>()
    /**
     * Filled by onTaobaoCategoryDataSuc. It backs the picker list for the HomeMainTaobaoFragment
     * tab, the label lookup by mTaobaoRootCategoryId and the mapping used in
     * resyncTaobaoIndustryForDouyinSelection.
     */
    private var mTaobaoCategoryData = ArrayList<CategoryBean>()
    /**
     * Filled by onTiktokCategoryDataSuc and shared through CategoryUtils; that callback uses it to
     * check whether the saved root id still exists.
     */
    private var mTiktokCategoryData = ArrayList<CategoryBean>()

    //趋势的类目
    private var mTrendCategoryData = ArrayList<CategoryBean>()
    /**
     * Category list for the "推荐" picker, filled by onAllTaobaoCategoryDataSuc and shared through
     * CategoryUtils.mSelectedCategory.
     */
    private var mSelectedCategoryData = ArrayList<CategoryBean>()

    //更多类目根目录id
    private var mTaobaoRootCategoryId = ""
    /**
     * Saved root id for the HomeMainTiktokFragment pages, reset to the first entry's id, or "" for
     * an empty list, when the saved one is missing from mTiktokCategoryData.
     */
    private var mTiktokRootCategoryId = ""
    /**
     * Tab titles in page order. setFragmentData adds each title at most once, and lookups by title
     * (indexOf and the when branches) decide which platform id, picker list or saved-id key
     * applies to the current page.
     */
    private var mTitle = ArrayList<String>()

    //弹窗相关binding
    private lateinit var mWindowsBinding: PopWindowSingleRankListBinding
    /**
     * Root view inflated for mWindow; the popup and its binding are both built from this same
     * view.
     */
    private var mWindowContentView:View?= null

    //权限菜单导航
    private var mMenuWindowBinding: SystemMenuListBinding? = null

    /**
     * Menu list adapter created in initMenuSystemAdapterWithData; refreshMenuData gives it a fresh
     * item list on every later opening of the menu.
     */
    private var mMenuAdapter: HomePopWindowAdapter? = null

    //实业数据弹窗最后选中位置
    private var mLastIndustrySourcePosition: Int? = null

    var mCurrentShowGuideFragment: String = ""

    /**
     * Created lazily in sortTitle and reused, so its callback to editFragmentTitle is set only
     * once for the fragment's lifetime.
     */
    private var mHomeMainTitleSortDialog: HomeMainTitleSortDialog? = null

    /**
     * Current value shared by the gender-based pages. It is set from CategoryUtils in
     * onTaobaoCategoryDataSuc and changeCategory, passed as the "title" or "gender" argument when
     * those pages are created, and used as their label and as the selected id in their picker.
     */
    private var mGender = ""

    /*Fragment实现可见性统统的map集合*/
    private val mFragmentVisibleMap: MutableMap<String, Fragment> = mutableMapOf()

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentHomeMainBinding::bind)
        mBinding = binding
    }

    val stl: HomeSelectSignSlidingTabLayout?
        get() = mBinding.mStl

    /**
     * Screen bounds of the expanded search bar, built from getLocationOnScreen plus the view's
     * size. A bar at (40, 120) sized 600×80 px gives Rect(40, 120, 640, 200). The values only mean
     * something after the view has been laid out.
     */
    val searchViewLocation: Rect
        get() {
            val location = IntArray(2)
            mBinding.mClSearch.getLocationOnScreen(location)
            return Rect(location[0], location[1], location[0] + mBinding.mClSearch.width, location[1] + mBinding.mClSearch.height)
        }

    val stlGroup: View
        get() = mBinding.mIconSort
    override fun initPresenter() {
        super.initPresenter()
        // Attaches this view so the presenter's results come back through the override callbacks
        // below.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun loadData() {
        // The tab list is not requested here; it is requested later from onTiktokCategoryDataSuc,
        // after the category data has been stored. onAllTaobaoCategoryDataSuc fills the "推荐" list
        // and onGetMemberSuccess may trigger the team group request.
        super.loadData()
        mPresenter.getAllTaobaoCategoryList()
        mPresenter.getMemberList("0")
        mPresenter.getCategoryData()
        FabricFilterDataSource.loadConfig()
    }

    /**获取当前显示的平台标题*/
    fun getCurrentTitle() = mBinding.mTvPlatformName.text.toString()

    fun setCurrentVpPage(title: String) {
        // Matches by exact title. A title hidden by the user or absent from the auth list gives
        // -1, which shows a toast and leaves the pager on its current page.
        val index = mTitle.indexOf(title)
        if (index < 0) {
            ToastUtils.showToast("你已隐藏相关模块，请添加后重新尝试")
            return
        }
        mBinding.mVp.currentItem = index
    }

    /**
     * 发送友盟事件
     */
    fun sendUmEvent() {
        // The size check keeps mTitle[currentItem] in range when this is called before the tabs
        // exist or right after a rebuild shortened them. Each call sends the generic "home_page"
        // event with the tab title as dataSource, then one tab-specific event; only the fallback
        // event carries the params.
        if (!mTitle.isNullOrEmpty() && mTitle.size > mBinding.mVp.currentItem) {
            //当前Fragment的类型名字
            val currentTabName = mTitle[mBinding.mVp.currentItem]
            val params = HashMap<String, Any>()
            params["dataSource"] = mTitle[mBinding.mVp.currentItem]
            BuriedPointUtil.buriedPoint(context, "home_page", "首页", params)
            when (currentTabName) {
                "推荐" -> BuriedPointUtil.buriedPoint(context, "home_recommend", "首页-推荐")
                "趋势" -> BuriedPointUtil.buriedPoint(context, "home_trend", "首页-趋势")
                else -> BuriedPointUtil.buriedPoint(context, "data_page", "数据源首页分别统计", params)
            }
        }
    }

    override fun initWidget() {
        super.initWidget()
        // Registered here and unregistered in onDestroy, so changeCategory and onEvent receive
        // events only between these two calls.
        EventBus.getDefault().register(this)
        // Switches to the compact header once the bar has collapsed to within 4dp of its full
        // scroll range. For a 300 px range at 3x density the threshold is 300 − 12 = 288 px of
        // offset. The visibility checks make each switch happen once per crossing rather than on
        // every offset callback.
        mBinding.mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) >= mBinding.mAbl.totalScrollRange - AppUtils.dp2px(4f)) {
                if (mBinding.mIvSearch.visibility != View.VISIBLE) {
                    mBinding.mIvSearch.visibility = View.VISIBLE
                    mBinding.mTvPlatformName.visibility = View.VISIBLE
                    mBinding.mClSearch.visibility = View.GONE
                }
            } else {
                if (mBinding.mIvSearch.visibility == View.VISIBLE) {
                    mBinding.mTvPlatformName.visibility = View.GONE
                    mBinding.mIvSearch.visibility = View.GONE
                    mBinding.mClSearch.visibility = View.VISIBLE
                }
            }
        })
        // Tapping the compact title expands the header and scrolls the current page to its top
        // through setFragmentScroll.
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

            // syncIndustryOnSourceChange runs first, so any saved selection it rewrites is already
            // in place when initCategoryTitle below reads CategoryUtils and
            // HomeDouyinIndustrySelection for the label. The index guards skip the rest when
            // mFragment or mTitle has not caught up with the pager.
            override fun onPageSelected(position: Int) {
                syncIndustryOnSourceChange(position)
                mBinding.mStl.updateTabStyles()
                if (mFragment.size > position && mTitle.size > position) {
                    if (mTitle[position] == "推荐") {
                        BuriedPointUtil.buriedPoint(context, "home_recommend", "首页-推荐")
                    } else if (mTitle[position] == "趋势") {
                        BuriedPointUtil.buriedPoint(context, "home_trend", "首页-趋势")
                    } else {
                        val map = HashMap<String,Any>()
                        map.put("dataSource",mTitle[position])
                        BuriedPointUtil.buriedPoint(context, "data_page", "数据源首页分别统计",map)
                    }

                    // The category group is shown for every page, and enablement then depends on
                    // page type: the recommend and trend pages are always enabled, most platform
                    // pages need their dl_mobile_platform_* permission, HomeMainSiteFragment needs
                    // checkHasAllSiteAuth and HomeMainPatternFragment is always disabled. Each
                    // branch except the last two also starts the page's first load.
                    initCategoryTitle(position)
                    mBinding.mGroupCategory.visibility = View.VISIBLE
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
                        // One class backs several tabs, so enablement follows this page's own
                        // platformId, converted to a permission code by transPlatformIdIntoDL.
                        val insFragment = mFragment[position] as HomeMainInsFragment
                        setCategoryTitleEnable(AppUtils.checkHasDlPlatformAuth(AppUtils.transPlatformIdIntoDL(insFragment.platformId)))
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
                        setCategoryTitleEnable(AppUtils.checkHasAllSiteAuth())
                    } else if (mFragment[position] is HomeMainPatternFragment) {
                        setCategoryTitleEnable(false)
                    }
                }
            }
        })
        mBinding.mIconCamera.setOnClickListener {
            // Camera search needs a current title to choose the platform; with no tabs the tap is
            // ignored before any permission request.
            if (mTitle.size == 0) {
                return@setOnClickListener
            }
            val map = HashMap<String,Any>()
            map.put("dataSource",mTitle[mBinding.mVp.currentItem])
            BuriedPointUtil.buriedPoint(context, "home_picture_search_click", "首页_图搜点击",map)
            // requestEachCombined emits a single combined result for all three permissions:
            // granted only when every one is granted, and shouldShowRequestPermissionRationale
            // when at least one denial can still be asked again.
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
                    // Titles with a known platform map directly to an id, and the intent is
                    // started by the shared startActivity after this when.
                    when (mTitle[mBinding.mVp.currentItem]) {
                        "得物" -> intent.putExtra("platformId", ApiConstants.PLATFORM_ID_DEWU)
                        "INS" -> intent.putExtra("platformId", ApiConstants.PLATFORM_ID_INS)
                        "小红书" -> intent.putExtra("platformId", ApiConstants.PLATFORM_ID_XHS)
                        "淘系" -> intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                        "抖音" -> intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                        "品牌预售" -> intent.putExtra("platformId", ApiConstants.PLATFORM_ID_BRAND)
                        "秀场" -> intent.putExtra("platformId", ApiConstants.PLATFORM_ID_PUBLISHED)
                        "市场实拍" -> intent.putExtra("platformId", ApiConstants.PLATFORM_ID_MARKET)
                        "大片" -> intent.putExtra("platformId", ApiConstants.PLATFORM_ID_FASHION_SHOOTS)
                        else -> {
                            // Other tabs: use the first platform the user is authorized for
                            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
                                // Other tabs first try dl_mobile_platform_taobao, then
                                // dl_mobile_platform_dy. These branches start the activity
                                // themselves because the return@subscribe below skips the shared
                                // startActivity.
                                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                                startActivity(intent)
                            } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
                                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                                startActivity(intent)
                            } else if (AppUtils.checkHasZkAuth()) {
                                // When checkHasZkAuth passes, the id is the first match in this
                                // fixed order of permission checks, ending with the literal 999
                                // when none match. If all three outer checks fail, no activity is
                                // launched.
                                intent.putExtra(
                                    "platformId",
                                    if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
                                        ApiConstants.PLATFORM_ID_INS
                                    } else if (AppUtils.checkHasVisibleXhsAuth()) {
                                        ApiConstants.PLATFORM_ID_XHS
                                    } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
                                        ApiConstants.PLATFORM_ID_BRAND
                                    } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
                                        ApiConstants.PLATFORM_ID_PUBLISHED
                                    } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item")) {
                                        ApiConstants.PLATFORM_ID_INS
                                    } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
                                        ApiConstants.PLATFORM_ID_RETAIL
                                    } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")) {
                                        ApiConstants.PLATFORM_ID_DEWU
                                    } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot")) {
                                        ApiConstants.PLATFORM_ID_JIEPAI
                                    } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site")) {
                                        ApiConstants.PLATFORM_ID_SSENSE
                                    } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp")) {
                                        ApiConstants.PLATFORM_ID_FASHION_SHOOTS
                                    } else {
                                        999
                                    }
                                )
                                startActivity(intent)
                            }
                            // Leaves the subscriber so the fallback path does not also reach the
                            // startActivity shared by the mapped titles.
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
        // Both the compact search icon and the hint in the expanded bar open the same search.
        mBinding.mIvSearch.setOnClickListener { startSearch() }
        mBinding.mTvSearchTips.setOnClickListener { startSearch() }
    }

    private fun initTrendCategory() {
        // Clears first, so adding the trend tab on each rebuild does not duplicate the entries.
        // The first entry has an empty id and the label "不限", and the list is shared through
        // CategoryUtils.mTrendCategory; setFragmentData calls this every time the trend tab is
        // added.
        mTrendCategoryData.clear()
        mTrendCategoryData.add(CategoryBean(true, CategoryBean.First("", "不限")))
        mTrendCategoryData.add(CategoryBean(true, CategoryBean.First("16", "女装")))
        mTrendCategoryData.add(CategoryBean(true, CategoryBean.First("30", "男装")))
        mTrendCategoryData.add(CategoryBean(true, CategoryBean.First("50008165", "童装")))
        mTrendCategoryData.add(CategoryBean(true, CategoryBean.First("1625", "家居服")))
        CategoryUtils.mTrendCategory = mTrendCategoryData
    }

    /**
     * 显示设置菜单弹窗
     */
    private fun showMenuPopWindow() {
        // The window is built on the first opening only; later openings just refresh the items,
        // because getPopupMenuList depends on the current tab and permissions.
        if (mSettingWindow == null) {
            @SuppressLint("InflateParams")
            val contentView = layoutInflater.inflate(R.layout.system_menu_list, null)
            mMenuWindowBinding = SystemMenuListBinding.bind(contentView)
            initMenuSystemAdapterWithData(mMenuWindowBinding!!)

            // Full-screen window; tapping its background view mCl dismisses it. Clipping is
            // disabled so it can be placed over the status bar area when shown at the top of the
            // decor view.
            mSettingWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                setOnDismissListener {
                }
                isClippingEnabled = false
                mMenuWindowBinding?.mCl?.setOnClickListener {
                    mSettingWindow!!.dismiss()
                }
                isOutsideTouchable = true
                isFocusable = true

            }


            val layoutParams = mBinding.mIconMeinianAdd.layoutParams as ConstraintLayout.LayoutParams
            val params = mMenuWindowBinding?.svUp?.layoutParams as ConstraintLayout.LayoutParams
            // Places the menu panel under the header icon: the icon's top margin plus a 44dp bar
            // plus the status bar height. With a 10 px margin, 132 px for 44dp at 3x density and a
            // 72 px status bar, the margin is 214 px. It is computed once, when the window is
            // first built.
            params.topMargin = layoutParams.topMargin + AppUtils.dp2px(44f) + StatusBarUtil.getStatusBarHeight(requireActivity())
        } else {
            refreshMenuData()
        }

        mSettingWindow?.showAtLocation(requireActivity().window.decorView, Gravity.TOP, 0, 0)
    }

    private fun refreshMenuData() {
        mMenuAdapter?.setNewData(getPopupMenuList())
    }

    /**
     * The two upload items are always present. "收录链接" needs any of checkHasVisibleXhsAuth,
     * dl_mobile_platform_ins, dl_mobile_platform_dy or dl_mobile_platform_taobao; "账号绑定" needs the
     * same set without dl_mobile_platform_taobao. Both are left out while the current title is the
     * one checked by isXhs, so the list holds two to four items.
     */
    private fun getPopupMenuList(): ArrayList<String> {
        val data = arrayListOf<String>().apply {
            add("拍照上传")
            add("上传款式")
            val isXhs = (mTitle.getOrNull(mBinding.mVp.currentItem) ?: "") == "小红书"
            if (!isXhs && (AppUtils.checkHasVisibleXhsAuth() || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")
                            || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy") || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao"))) {
                add("收录链接")
            }


            if (!isXhs && (AppUtils.checkHasVisibleXhsAuth() || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")
                            || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy"))) {
                add("账号绑定")
            }

        }
        return data
    }

    private fun initMenuSystemAdapterWithData(viewBinding: SystemMenuListBinding) {
        // The panel height is fixed at four rows, 4 × 65dp = 260dp, matching the largest list
        // getPopupMenuList can return, whatever the actual item count.
        mMenuAdapter = HomePopWindowAdapter()
        viewBinding.mRvList.layoutManager = LinearLayoutManager(requireActivity())
        viewBinding.mRvList.adapter = mMenuAdapter
        val menuList = getPopupMenuList()
        val params = viewBinding.mLlContent.layoutParams as ConstraintLayout.LayoutParams
        params.height = AppUtils.dp2px(65f) * 4
        // Each click is logged with the item text, routed by that same text, and then closes the
        // menu, including for text that matches no branch.
        mMenuAdapter?.setOnItemClickListener { adapter, view, position ->
            val menuItem = adapter.data[position].toString()
            TrackLogManager.sendZhiyiNewTrackLog(5400007, eventType = "home", kindName = menuItem)
            when (menuItem) {
                "上传款式" -> {
                    startUploadImgActivity(false)
                }
                "拍照上传" -> {
                    startUploadImgActivity(true)
                }
                "收录链接" -> {
                    // 按当前平台标签选择收录类型
                    IncludeInformationActivity.start(supportActivity, when (mTitle[mBinding.mVp.currentItem]) {
                        "INS" -> 11
                        "抖音" -> 18
                        "淘系" -> 8
                        "小红书" -> 37
                        else -> 8
                    })
                }
                "账号绑定" -> {
                    startActivity(Intent(activity, MineAccountBindActivity::class.java))
                }
                else -> {

                }
            }
            mSettingWindow?.dismiss()
        }
        mMenuAdapter?.setNewData(menuList)
    }

    /**
     * 设置品类是否可用
     */
    private fun setCategoryTitleEnable(isEnable: Boolean) {
        // Disabling also makes onCategoryTitleClick return early, because it checks
        // mTvCategory.isEnabled; the click listener itself stays attached to mViewCategory. The
        // black_21_75 color marks the disabled state.
        mBinding.mTvCategory.isEnabled = isEnable
        mBinding.mIconDown.isEnabled = isEnable
        if (isEnable) {
            mBinding.mIconDown.setTextColor(AppUtils.getColor(R.color.black_21))
            mBinding.mTvCategory.setTextColor(AppUtils.getColor(R.color.black_21))
        } else {
            mBinding.mIconDown.setTextColor(AppUtils.getColor(R.color.black_21_75))
            mBinding.mTvCategory.setTextColor(AppUtils.getColor(R.color.black_21_75))
        }
    }

    // Sets the category label and the no-auth tips for the tab at the given position,
    // and toggles the auth panel.
    private fun initCategoryTitle(position: Int? = mBinding.mVp.currentItem) {
        // The platform name falls back to "" when position is outside mTitle, for example while
        // the pages are not built yet.
        mBinding.mTvPlatformName.text = mTitle.getOrNull(position!!)?:""
        if (mAuthList.size > 0) {
            mBinding.mViewCategory.setOnClickListener { onCategoryTitleClick() }
            // Before the pages exist, as when onTiktokCategoryDataSuc calls this ahead of the
            // first setTitle, the label follows the tabCode of the first auth entry with isValid
            // == 1.
            if (mFragment.size == 0) {
                if (mAuthList.filter { it.isValid == 1 }.getOrNull(0)?.tabCode == "dl_mobile_platform_taobao") {
                    // Uses the short name of the entry whose id is mTaobaoRootCategoryId, then its
                    // name, then "" when no entry matches.
                    mBinding.mTvCategory.text = mTaobaoCategoryData.filter {
                        it.first?.id == mTaobaoRootCategoryId
                    }.getOrNull(0)?.first?.rootCategoryShortName ?: mTaobaoCategoryData.filter {
                        it.first?.id == mTaobaoRootCategoryId
                    }.getOrNull(0)?.first?.name ?: ""
                }else if (mAuthList.filter { it.isValid == 1 }.getOrNull(0)?.tabCode == "dl_mobile_platform_dy") {
                    mBinding.mTvCategory.text = HomeDouyinIndustrySelection.title()
                } else if (mAuthList.filter { it.isValid == 1 }.getOrNull(0)?.tabCode == "dl_mobile_choiceness") {
                    val selectedType = "selected"
                    val categoryId = CategoryUtils.getCurrentCategoryId(selectedType)
                    mBinding.mTvCategory.text = CategoryUtils.getTransCategoryName(selectedType,true,categoryId)
                }
                else if (mAuthList.filter { it.isValid == 1 }.getOrNull(0)?.tabCode == "dl_mobile_trend") {
                    val trendType = "trend"
                    val categoryId = CategoryUtils.getCurrentCategoryId(trendType)
                    mBinding.mTvCategory.text = CategoryUtils.getTransCategoryName(trendType,true,categoryId)
                }
                else if (mAuthList.filter { it.isValid == 1 }.getOrNull(0)?.tabCode == "dl_mobile_zk_style") {
                    val trendType = "zk"
                    val categoryId = CategoryUtils.getCurrentCategoryId(trendType)
                    // Only "男装" or "女装" are accepted as the style label; any other saved value,
                    // including an empty one, shows "女装".
                    mBinding.mTvCategory.text =  if (categoryId == "男装" || categoryId == "女装"){
                        categoryId
                    }else{
                        "女装"
                    }
                }
                else {
                    mBinding.mTvCategory.text = mGender
                }
            } else if (mFragment[position] is HomeMainSelectedFragment) {
                val selectedType = "selected"
                val categoryId = CategoryUtils.getCurrentCategoryId(selectedType)
                mBinding.mTvCategory.text = CategoryUtils.getTransCategoryName(selectedType,true,categoryId)
            } else if (mFragment[position] is HomeMainTrendFragment) {
                val trendType = "trend"
                val categoryId = CategoryUtils.getCurrentCategoryId(trendType)
                mBinding.mTvCategory.text = CategoryUtils.getTransCategoryName(trendType,true,categoryId)
            } else if (mFragment[position] is HomeMainTaobaoFragment) {
                // Without checkHasAiDataAuth the label is fixed to "女装" instead of the saved
                // "taobao" category name.
                mBinding.mTvCategory.text = if(AppUtils.checkHasAiDataAuth()){
                    CategoryUtils.getCurrentCategoryName("taobao")
                }else{
                    "女装"
                }
            } else if (mFragment[position] is HomeMainTiktokFragment) {
                mBinding.mTvCategory.text =
                    (mFragment[position] as HomeMainTiktokFragment).getDouyinCategoryTitle()
            } else if (mFragment[position] is HomeMainSiteFragment) {
                mBinding.mTvCategory.text = (mFragment[position] as? IZhiKuanGenderOperate)?.getGender()
            } else {
                mBinding.mTvCategory.text = when (mFragment[position]) {
                    is HomeMainFashionShootsFragment -> (mFragment[position] as HomeMainFashionShootsFragment).title
                    is HomeMainMarketFragment -> (mFragment[position] as HomeMainMarketFragment).getTitle()
                    is HomeMainStyleFragment -> (mFragment[position] as HomeMainStyleFragment).title
                    is HomeMainInsFragment -> when((mFragment[position] as HomeMainInsFragment).platformId){
                        // HomeMainInsFragment pages whose platformId is PLATFORM_ID_INS or
                        // PLATFORM_ID_INS_ITEM show the shared mGender; other platform ids show
                        // the page's own title.
                        ApiConstants.PLATFORM_ID_INS, ApiConstants.PLATFORM_ID_INS_ITEM -> mGender
                        else -> (mFragment[position] as HomeMainInsFragment).getTitle()
                    }
                    else -> mGender
                }
            }
        }else{
            // With no auth list yet, tapping the category area leaves the screen through
            // onBackPressed instead of opening a picker.
            mBinding.mViewCategory.setOnClickListener { activity?.onBackPressed() }
        }

        // Finds the auth entry by matching its tabName against the title at this position. A title
        // that matches no tabName yields "", and the method returns leaving mClAuth as it was.
        val tabCode = mAuthList.firstOrNull { it.tabName == mTitle.getOrNull(position) }?.tabCode ?: ""

        if (tabCode == "") {
            return
        }
        // The trend, choiceness and style tabs never show the no-auth panel. Other tabs show it
        // when checkHasDlPlatformAuth fails for their tab code, with the tip text chosen by code;
        // a code with no case below keeps the previous tip text.
        if (AppUtils.checkHasDlPlatformAuth(tabCode)
            || "dl_mobile_trend" == tabCode
            || "dl_mobile_choiceness" == tabCode
            || "dl_mobile_zk_style" == tabCode) {
            mBinding.mClAuth.visibility = View.GONE
        } else {
            when (tabCode) {
                "dl_mobile_platform_market" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_market)
                }
                "dl_mobile_platform_runway" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_runway)
                }
                "dl_mobile_platform_xhs" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_xhs)
                }
                "dl_mobile_platform_taobao" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_taobao)
                }
                "dl_mobile_platform_dewu" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_dewu)
                }
                "dl_mobile_platform_fmp" -> {
                    mBinding.mTvMainNoAuthTips.text = "汇集全球流行时尚大片，随时捕捉趋势动向"
                }
                "dl_mobile_platform_ins" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_ins)
                }
                "dl_mobile_platform_ins_item" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_ins)
                }
                "dl_mobile_platform_pattern" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_pattern)
                }
                "dl_mobile_platform_pinterest" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_pinterest)
                }
                "dl_mobile_platform_snap_shot" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_jiepai)
                }
                "dl_mobile_platform_zk_site" -> {
                    mBinding.mTvMainNoAuthTips.text = "全新服饰站点频道，一站式聚合多个设计师常看平台"
                }
                "dl_mobile_platform_dy" ->{
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_dy)
                }
                "dl_mobile_platform_brand_selected" ->{
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_brand)
                }
            }

            KhLog.e(mBinding.mTvMainNoAuthTips.text.toString())
            mBinding.mClAuth.visibility = View.VISIBLE
        }

    }

    /**
     * Handles a click on the category title: builds the category list for the
     * current tab and opens the matching pop window or dialog.
     */
    private fun onCategoryTitleClick() {
        // Nothing happens while the label is disabled or before both the pages and the auth list
        // exist. The HomeMainTiktokFragment tab's picker is built from DouyinHomeIndustryMapping
        // options and returns before the generic list below is built.
        if (mBinding.mTvCategory.isEnabled) {
            if (mFragment.size != 0 && mAuthList.size != 0) {
                BuriedPointUtil.buriedPoint(
                    context,
                    "home_industry_click",
                    "首页_行业选择器点击",
                    hashMapOf<String, Any>().apply { put("dataSource", mTitle[mBinding.mVp.currentItem]) })
                if (mTitle.getOrNull(mBinding.mVp.currentItem) == "抖音") {
                    showPopWindow(
                        ArrayList(
                            DouyinHomeIndustryMapping.options().map { it.categoryBean() }),
                        HomeDouyinIndustrySelection.selectedId()
                    )
                    return
                }
                // Builds the generic list by current title. The else branch uses the gender string
                // array and drops entries containing "童" or "鞋" for "街拍", and entries containing
                // "鞋" for "市场实拍" and "大片".
                val list = ArrayList<CategoryBean>()
                when (mTitle.getOrNull(mBinding.mVp.currentItem)) {
                    "淘系" -> {
                        list.addAll(mTaobaoCategoryData)
                    }
                    "推荐" -> {
                        list.addAll(mSelectedCategoryData)
                    }

                    "趋势" -> {
                        list.addAll(mTrendCategoryData)
                    }
                    "风格" -> {
                        list.addAll(
                            listOf(
                                CategoryBean(true, CategoryBean.First("女装", "女装")),
                                CategoryBean(true, CategoryBean.First("男装", "男装"))
                            )
                        )
                    }
                    "站点" -> {
                        (mFragment.getOrNull(mBinding.mVp.currentItem) as? IZhiKuanGenderOperate)?.getSupportGenderList()?.forEach {
                            list.add(CategoryBean(first = CategoryBean.First(it, it)))
                        }
                    }

                    else -> {
                        resources.getStringArray(R.array.inspiration_array_gender).forEach out@{
                            if (mTitle.getOrNull(mBinding.mVp.currentItem) == "街拍" && (it.contains("童") || it.contains("鞋"))) {
                                return@out
                            }
                            if (mTitle.getOrNull(mBinding.mVp.currentItem) == "市场实拍" && it.contains("鞋")) {
                                return@out
                            }
                            if (mTitle.getOrNull(mBinding.mVp.currentItem) == "大片" && it.contains("鞋")) {
                                return@out
                            }
                            list.add(
                                CategoryBean(
                                    first = CategoryBean.First(
                                        it,
                                        it
                                    )
                                )
                            )
                        }

                    }
                }
                // An empty list, for example a site page with no supported genders, opens nothing.
                if (list.isEmpty()) return
                // A single entry on the checked tabs opens CategoryLimitTipsDialog with that
                // entry's short name or name. Its callback opens the full mTaobaoCategoryData list
                // with the saved "taobao" id, not the one-entry list.
                if (list.size == 1 && (mTitle[mBinding.mVp.currentItem] == "淘系" ||
                            mTitle[mBinding.mVp.currentItem] == "抖音")
                ) {
                    CategoryLimitTipsDialog(
                        list[0].first?.rootCategoryShortName ?: list[0].first?.name ?: "",
                        mContext!!,
                    ) {
                        showPopWindow(mTaobaoCategoryData, CategoryUtils.getCurrentCategoryId("taobao"))
                    }.show()
                    return
                }
                when {
                    // The selected id passed to showPopWindow is the saved "taobao" id, the
                    // recommend or trend page's root id, or for gender pages the value the page
                    // currently shows, the same source initCategoryTitle uses for the label.
                    mTitle[mBinding.mVp.currentItem] == "淘系" ->
                        showPopWindow(list, CategoryUtils.getCurrentCategoryId("taobao"))
                    mTitle[mBinding.mVp.currentItem] == "推荐" -> {
                        showPopWindow(
                            list,
                            (mFragment[mBinding.mVp.currentItem] as HomeMainSelectedFragment).getRootId()
                        )
                    }
                    mTitle[mBinding.mVp.currentItem] == "趋势" -> {
                        showPopWindow(
                            list,
                            (mFragment[mBinding.mVp.currentItem] as HomeMainTrendFragment).getCurrentRootId()
                        )
                    }
                    else ->
                        showPopWindow(
                            list, when (val curFragment = mFragment[mBinding.mVp.currentItem]) {
                                is HomeMainInsFragment -> {
                                    if (curFragment.platformId == ApiConstants.PLATFORM_ID_INS || curFragment.platformId == ApiConstants.PLATFORM_ID_INS_ITEM)
                                        mGender
                                    else curFragment.getTitle()
                                }
                                is HomeMainMarketFragment -> {
                                    curFragment.getTitle()
                                }
                                is HomeMainStyleFragment -> {
                                    curFragment.title
                                }
                                is HomeMainSiteFragment -> {
                                    curFragment.getGender()
                                }
                                else -> mGender
                            }
                        )
                }
            }
        }
    }

    private fun showPopWindow(list: ArrayList<CategoryBean>, id: String?) {
        // An empty list opens nothing. The window, binding and adapter are built on the first call
        // only, so mCategoryAdapter exists before it is used further down.
        if(list.size == 0) return
        if (mWindow == null) {
            mWindowContentView =
                layoutInflater.inflate(R.layout.pop_window_single_rank_list, null)
            mWindow = PopupWindow(
                mWindowContentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            mWindowsBinding = PopWindowSingleRankListBinding.bind(mWindowContentView!!).apply {
                val layoutParams = mViewTop.layoutParams as ConstraintLayout.LayoutParams
                // topToTop = -1 clears the parent-top constraint (-1 is ConstraintLayout's UNSET),
                // so mViewTop now sits directly under mDropdownPanel.
                layoutParams.topToTop = -1
                layoutParams.topToBottom = R.id.mDropdownPanel
                layoutParams.topMargin = 0
                mViewTop.layoutParams = layoutParams

                // 初始化列表
                mWindowContentView?.let {
                    // Creates mCategoryAdapter and its click handling; this is the only place it
                    // is assigned.
                    initSystemAdapter(this)
                }
                // pop消失监听
                mWindow?.setOnDismissListener {
                    AnimationUtil.animateCollapse(mBinding.mIconDown)
                }
                // 取消点击事件
                mSingleCl.setOnClickListener {
                    mWindow!!.dismiss()
                }

                mWindow?.isOutsideTouchable = true
                mWindow?.isFocusable = true

                (mRvSingleList.layoutParams as ConstraintLayout.LayoutParams).topMargin = AppUtils.dp2px(48f)
            }
        }
        // Each opening plays the expand animation on the arrow; the dismiss listener set above
        // plays the collapse animation.
        AnimationUtil.animateExpand(mBinding.mIconDown)
        // The selected id is set before the new data, so items bound after setNewData already see
        // it.
        mCategoryAdapter.mSelectedId = id

        mCategoryAdapter.setNewData(list)
        // Short lists get one 53dp row each, e.g. 6 items → 318dp, and fit without scrolling.
        // Lists of 10 or more fill the screen below the header (screen height minus 74dp, the
        // status bar and 44dp) and scroll to the selected entry, or to the top when the id is not
        // in the list.
        if (list.size < 10) {
            (mWindowsBinding?.mRvSingleList?.layoutParams as ConstraintLayout.LayoutParams).height =
                list.size * AppUtils.dp2px(53f)
        } else {
            (mWindowsBinding?.mRvSingleList?.layoutParams as ConstraintLayout.LayoutParams).height =
                AppUtils.getScreenHeight() - AppUtils.dp2px(74f) - (StatusBarUtil.getStatusBarHeight(
                requireContext())) - AppUtils.dp2px(44f)
            val item = list.firstOrNull { it.first?.id == id }
            var index = list.indexOf(item)
            if (index < 0){
                index = 0
            }
            mWindowsBinding?.mRvSingleList?.scrollToPosition(index)


        }
        // showAtLocation uses mViewCategory only for its window token; the position comes from
        // Gravity.TOP with zero offsets.
        mWindow?.showAtLocation(mBinding.mViewCategory, Gravity.TOP, 0, 0)
    }

    private fun initSystemAdapter(view: PopWindowSingleRankListBinding) {
        view.mRvSingleList.layoutManager = LinearLayoutManager(context)
        mCategoryAdapter = CategoryAdapter("")
        // Handles picks from the shared list; the current title decides where the choice is saved.
        mCategoryAdapter.setOnItemClickListener { _, _, position ->
            // 点击之后pop消失,列表重置
            val item = mCategoryAdapter.data[position]
            // Tapping the already selected entry does nothing and leaves the popup open.
            if(mCategoryAdapter.mSelectedId == item.first?.id ?: ""){
                return@setOnItemClickListener
            }

            mCategoryAdapter.mSelectedId = item.first?.id ?: ""
            Log.d("defaultTrendRootId","${mCategoryAdapter.mSelectedId}/")
            // 抖音页的行业选择单独保存
            if( mTitle.getOrNull(mBinding.mVp.currentItem) == "抖音"){
                // This tab stores its choice through HomeDouyinIndustrySelection instead of
                // CategoryUtils and takes its label from that selection.
                HomeDouyinIndustrySelection.select(item.first?.id ?: "")
                mBinding.mTvCategory.text = HomeDouyinIndustrySelection.title()
                mCategoryAdapter.notifyDataSetChanged()
                mWindow?.dismiss()
                return@setOnItemClickListener
            }
            // Other tabs save through CategoryUtils under a key picked by title; any title not
            // listed, such as the gender pages, saves under "zk".
            CategoryUtils.changeSavedId(item.first?.id ?: "", when(mTitle.getOrNull(mBinding.mVp.currentItem)){
                "推荐" -> "selected"
                "趋势" -> "trend"
                "淘系" -> "taobao"
                "抖音" -> "tiktok"
                else -> "zk"
            })
            // The label uses the short name, then the name, then "", the same order
            // initCategoryTitle uses for the category list.
            mBinding.mTvCategory.text = (item.first?.rootCategoryShortName ?: item.first?.name ?: "")
            mCategoryAdapter.notifyDataSetChanged()
            mWindow?.dismiss()
        }
        view.mRvSingleList.adapter = mCategoryAdapter
    }

    private fun sortTitle() {
        // The choiceness tab is left out of the editor, and with nothing else to sort the dialog
        // is not shown.
        val fragmentTitleList = mAuthList.filter { it.tabCode != "dl_mobile_choiceness" }
        if (fragmentTitleList.isEmpty()) {
            return
        }
        if (mHomeMainTitleSortDialog == null) {
            mHomeMainTitleSortDialog = HomeMainTitleSortDialog(requireActivity()) {
                mPresenter.editFragmentTitle(it)
            }
        }

        // The first list holds valid or locally invalidated entries, each passed through copy()
        // and refreshOps(); the second holds invalid entries not marked locally invalid. The
        // dialog's result goes to editFragmentTitle.
        mHomeMainTitleSortDialog?.setList(
            fragmentTitleList
                .filter { it.isValid == 1 || it.localInValid == 1 }
                .map { it.copy().apply { refreshOps() } },
            fragmentTitleList
                .filter { it.isValid == 0 && it.localInValid != 1 }
        )
        mHomeMainTitleSortDialog?.show()
    }

    private fun setTitle() {
        // Rebuilds mTitle and mFragment from mAuthList: valid visible entries first in list order,
        // then every invalid entry, so tabs without permission still appear after the others.
        mTitle.clear()

        mBinding.mTvAskNow.setOnClickListener { showCallPhoneDialog() }

        val tempFragmentList = arrayListOf<Fragment>()
        // Valid but hidden entries are dropped from mFragmentVisibleMap, so showing them again
        // later creates a new page instead of reusing the old one.
        mAuthList.filter { it.isValid == 1 && it.isVisible == 0 }.forEach {
            mFragmentVisibleMap.remove(it.tabCode)
        }
        mAuthList.filter { it.isValid == 1 && it.isVisible == 1 }.forEach {
            setFragmentData(it, tempFragmentList)
        }

        mAuthList.filter { it.isValid == 0 }.forEach {

            setFragmentData(it, tempFragmentList)
        }
        // Keeps the selected tab across a rebuild by reading the adapter's old title at the
        // current item and finding it in the new mTitle. Old titles [推荐, 趋势, 风格] on item 2 with
        // new order [风格, 推荐, 趋势] give position 0. A missing title, or any call before the adapter
        // exists, selects position 0.
        var currentTitle =
            mFragmentAdapter?.getTitle()?.let {
                if (it.isNotEmpty()) {
                    it[mBinding.mVp.currentItem]
                } else {
                    mTitle.getOrNull(0)
                }
            } ?: mTitle.getOrNull(0)
        var currentPosition = mTitle.indexOfFirst { it == currentTitle }
        if (currentPosition < 0 || currentPosition >= (mFragmentAdapter?.getTitle()?.size ?: 0)) {
            currentPosition = 0
        }

        // A "type" extra asking for the HomeMainTaobaoFragment title opens that tab when its
        // permission is missing, so its no-auth panel shows; the extra is then cleared so later
        // rebuilds do not jump there again.
        val type = activity?.intent?.getStringExtra("type")
        if (type == "淘系" && !AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")
        ) {
            currentPosition = mTitle.indexOf("淘系")
            activity?.intent?.putExtra("type", "")
        }
        mFragment = tempFragmentList


        // Stops when titles and pages differ in count or there are no tabs; the new mTitle and
        // mFragment are kept, but the adapter and tab strip are not touched.
        if (mFragment.size != mTitle.size
            || mTitle.size == 0
        ) {
            return
        }
        // First build: creates the adapter, styles the tab strip and keeps mAuthList.size pages
        // alive on each side, which is at least the page count because each page comes from an
        // auth entry.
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
            mBinding.mVp.setOffscreenPageLimit(
                mAuthList.size
            )

            // Analytics for the page shown first: the generic "home_page" event plus the
            // tab-specific one, since no page selection has happened yet.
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
            // Later rebuilds reuse the adapter with the new titles and pages and rebind the tab
            // strip; any exception there is only printed.
            try {

                mFragmentAdapter?.setTitle(mTitle.toTypedArray())
                mFragmentAdapter?.setFragment(mFragment)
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
        // The chosen page gets the same label, enablement and first-load treatment as in
        // onPageSelected, because setCurrentItem below does not fire onPageSelected when the item
        // is unchanged.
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
                            currentFragment.platformId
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
        // Recorded before setCurrentItem, so an onPageSelected fired by this jump sees equal old
        // and new positions and propagates no selection.
        mLastIndustrySourcePosition = currentPosition
        mBinding.mVp.setCurrentItem(currentPosition, true)
        // Moves the indicator to the selected tab at once; updateTabStyles is posted so it runs
        // after the strip has laid out its tabs.
        mBinding.mStl.onPageScrolled(currentPosition, 0f, 0)
        mBinding.mStl.post { mBinding.mStl.updateTabStyles() }
        // cooperationType comes from SpUserInfoUtils; the value "4" shows the about link that
        // opens AuthCompareDialog, any other value hides it.
        val cooperationType: String by SpUserInfoUtils(
            "cooperationType",
            ""
        )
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

    private fun setFragmentData(tab: TabNameBean, fragmentList: ArrayList<Fragment>) {
        // Appends one title and one page for a known tab code; unknown codes add nothing. A page
        // cached in mFragmentVisibleMap is reused with its state and original arguments, otherwise
        // a new one is created and cached. The argument bundle is built before add runs, so
        // "isLoad" is true only for the first page in the list.
        when (tab.tabCode) {
            "dl_mobile_choiceness" -> {//精选
                // Titles are added only when absent, but the page is added either way, so a
                // repeated title leaves the page list longer than mTitle and setTitle then stops
                // early.
                if (!mTitle.contains(tab.tabName)) {
                    mTitle.add(tab.tabName)
                }
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainSelectedFragment()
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
            "dl_mobile_trend" -> { //趋势
                if (!mTitle.contains(tab.tabName)) {
                    mTitle.add(tab.tabName)
                }
                // Refreshes the fixed trend list each time this tab is added.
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
                // This tab uses the fixed title "风格" rather than tab.tabName, and a cached page is
                // added only if it is not already in the list.
                if (!mTitle.contains("风格")) {
                    mTitle.add("风格")
                }
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainStyleFragment()
                    fragmentList.add(homeMainFragment)
                    mFragmentVisibleMap[tab.tabCode] = homeMainFragment
                } else {
                    mFragmentVisibleMap[tab.tabCode]?.apply {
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
                // A new page gets the fixed type "品牌预售" and the current mGender as "title"; a
                // cached page keeps the value it was created with.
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
                // The site page receives mGender under "gender" and its first-page flag under
                // "SHOW_LIST_GUIDE" instead of "isLoad".
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainSiteFragment()
                    fragmentList.add(homeMainFragment.apply {
                        arguments = Bundle().apply {
                            putString("gender", mGender)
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
                // A new page starts from mTaobaoRootCategoryId as it stands when the tabs are
                // built; a cached page is added only if not already present.
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainTaobaoFragment()
                    fragmentList.add(homeMainFragment.apply {
                        arguments = Bundle().apply {
                            putString("type", "推荐")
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
                // Several tab codes share HomeMainInsFragment and differ only in the int "type"
                // argument, which is passed as it stands.
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainInsFragment()
                    fragmentList.add(homeMainFragment.apply {
                        arguments = Bundle().apply {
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
                // Without checkHasVisibleXhsAuth neither the title nor the page is added, so
                // mTitle and the page list stay aligned.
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
                // The pattern page gets an empty argument bundle and no first-page flag.
                if (mFragmentVisibleMap[tab.tabCode] == null) {
                    val homeMainFragment = HomeMainPatternFragment()
                    fragmentList.add(homeMainFragment.apply {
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

    fun setFragmentScroll() {
        // Expands the app bar before scrolling the page. Concrete page types are matched before
        // the ITopScrollable interface, and any other page is left where it is.
        mBinding.mAbl.setExpanded(true)

        val currentItem = mBinding.mVp.currentItem
        if (mFragment.size > currentItem) {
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
                    return
                }
            }
        }
    }

    override fun onTaobaoCategoryDataSuc(list: ArrayList<CategoryBean>) {
        // Stores the list and shares it through CategoryUtils, then restores the saved "taobao"
        // root id and the saved "zk" name into mGender.
        mTaobaoCategoryData.clear()
        mTaobaoCategoryData.addAll(list)
        CategoryUtils.mTaobaoCategory = mTaobaoCategoryData
        mTaobaoRootCategoryId = CategoryUtils.getCurrentCategoryId("taobao")
        mGender = CategoryUtils.getCurrentCategoryName("zk")
        // Fall back to the first category when the saved root id is not in the list
        if (mTaobaoCategoryData.filter { it.first?.id == mTaobaoRootCategoryId }.isEmpty()) {
            mTaobaoRootCategoryId = mTaobaoCategoryData.getOrNull(0)?.first?.id ?: ""
        }
        // Runs after mTaobaoCategoryData is filled, since the mapping looks up its entries there,
        // and before the next request continues the load chain.
        resyncTaobaoIndustryForDouyinSelection()
        mPresenter.getTiktokCategoryData()
    }

    private fun resyncTaobaoIndustryForDouyinSelection() {
        // Reads the saved industry id under "homeDouyinIndustryV2" plus the user id (default 0)
        // and returns when no mapping option has that id. For user 7 the keys used are
        // "homeDouyinIndustryV27" and "7".
        val userId by SpUserInfoUtils<Int>("userId", 0)
        val douyinIndustryId by SpUtils<String>("homeDouyinIndustryV2$userId", "")
        val industryOption = DouyinHomeIndustryMapping.options()
            .firstOrNull { it.node.id == douyinIndustryId }
            ?: return
        // Maps the option's rule onto mTaobaoCategoryData; when that id is non-empty and differs
        // from the value under the plain user id key, the saved industry is selected again through
        // HomeDouyinIndustrySelection.select.
        val expectedTaobaoId = DouyinHomeIndustryMapping.taobaoFor(
            industryOption.rule,
            mTaobaoCategoryData
        )?.first?.id.orEmpty()

        val taobaoIndustryId by SpUtils<String>(userId.toString(), "")
        if (expectedTaobaoId.isNotEmpty() && expectedTaobaoId != taobaoIndustryId) {
            HomeDouyinIndustrySelection.select(douyinIndustryId)
        }
    }

    override fun onGetAuthList(list: List<TabNameBean>?) {
        // A null or empty list is ignored, leaving the current tabs in place.
        if (list.isNullOrEmpty()) {
            return
        }
        mAuthList.clear()
        mAuthList.addAll(list)
        setTitle()
        // Posted through mView so the guide runs after this pass; the cast assumes the host is
        // HomeActivity and throws ClassCastException otherwise.
        mView?.post {
            (activity as HomeActivity).showHomeBarGuide()
        }
    }

    override fun onTiktokCategoryDataSuc(list: ArrayList<CategoryBean>) {
        // Same steps as onTaobaoCategoryDataSuc for this list: store it, share it through
        // setMTiktokCategory, restore the saved "tiktok" root id and fall back to the first entry
        // or "" when it is missing.
        mTiktokCategoryData.clear()
        list?.let {
            if (it.isNotEmpty()) {
                mTiktokCategoryData.addAll(it)
            }
        }
        CategoryUtils.setMTiktokCategory(mTiktokCategoryData)
        mTiktokRootCategoryId = CategoryUtils.getCurrentCategoryId("tiktok")
        val subListTemp = mTiktokCategoryData.filter {
            it.first?.id == mTiktokRootCategoryId
        }
        if (subListTemp.isEmpty()) {
            mTiktokRootCategoryId = mTiktokCategoryData.getOrNull(0)?.first?.id ?: ""
        }
        // On the first load no pages exist yet, so the label comes from the first valid auth
        // entry.
        initCategoryTitle()
        // Once loadCategoryList finishes, three gender category lists are fetched and the tab list
        // is requested, the last step of the chain started by loadData.
        NetworkUtils.loadCategoryList(requireActivity(), mPresenter.mView) {
            NetworkUtils.getZkCategoryByGender("童装",this)
            NetworkUtils.getZkCategoryByGender("男童",this)
            NetworkUtils.getZkCategoryByGender("女童",this)
            mPresenter.getFragmentTitle()
        }
    }

    override fun onTeamGroupListError() {
        // Builds fallback group lists into HomePresenter's shared fields. The personal list always
        // holds "-4", selected, and "-5". The team list gets one "-3" entry when teamSharingType
        // is "1", when it is "2" and memberType is not "3", or when it is "3" and memberType is
        // "1"; type "2" with memberType "3" leaves it empty.
        val myGroupList = arrayListOf<TeamGroupBean>()
        myGroupList.add(TeamGroupBean("-4","全部分组", isSelected = true))
        myGroupList.add(TeamGroupBean("-5","未分组"))
        val teamGroupList = arrayListOf<TeamGroupBean>()
        val teamSharingType by SpUserInfoUtils<String>("teamSharingType", "1")
        val memberType by SpUserInfoUtils<String>("memberType", "")
        if (teamSharingType == "1") {
            teamGroupList.add(TeamGroupBean("-3","全部分组"))
        } else if (memberType != "3" && teamSharingType == "2") {
            teamGroupList.add(TeamGroupBean("-3","全部分组"))
        }
        if (memberType == "1"&&teamSharingType == "3") {
            teamGroupList.add(TeamGroupBean("-3","全部分组"))
        }
        HomePresenter.mMyList = myGroupList
        HomePresenter.mTeamList = teamGroupList
    }

    /**
    * 根品类变化时，把当前品类同步到各个页签
    */
    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
        // Reloads the saved "taobao", "tiktok" and "zk" values, then pushes the matching value
        // into each page of a listed type, telling each whether it is the current page.
        mTaobaoRootCategoryId = CategoryUtils.getCurrentCategoryId("taobao")
        mTiktokRootCategoryId = CategoryUtils.getCurrentCategoryId("tiktok")
        mGender = CategoryUtils.getCurrentCategoryId("zk")
        mFragment.forEachIndexed { index, it ->
            val isCurrentItem = index == mBinding.mVp.currentItem
            when (it) {
                is HomeMainTaobaoFragment -> {
                    it.setRootCategoryId(mTaobaoRootCategoryId, "", isCurrentItem)
                }
                is HomeMainTiktokFragment -> {
                    it.setHomeIndustry(HomeDouyinIndustrySelection.selectedId(), isCurrentItem)
                }
                is HomeMainSelectedFragment -> {
                    it.setRootId(CategoryUtils.getCurrentCategoryId("selected"))
                }
                is HomeMainTrendFragment -> {
                    it.setRootId(CategoryUtils.getCurrentCategoryId("trend"))
                }

                is HomeMainInsFragment -> {
                    it.setGender(mGender,isCurrentItem)
                }
                is HomeMainStyleFragment -> {
                    it.setGender(mGender)
                }
                is HomeMainPublishFragment -> {
                    it.setName(mGender,isCurrentItem)
                }
                is HomeMainBrandFragment -> {
                    it.setName(mGender,isCurrentItem)
                }
                is HomeMainFashionShootsFragment -> {
                    it.setName(mGender,isCurrentItem)
                }
                is HomeMainMarketFragment -> {
                    it.setTitle(mGender,isCurrentItem)
                }
                is HomeMainSiteFragment -> {
                    it.setGender(mGender)
                }
            }
            // The label is rebuilt right after the current page has received its new value.
            if (index == mBinding.mVp.currentItem) {
                initCategoryTitle(mBinding.mVp.currentItem)
            }
        }
    }

    private fun syncIndustryOnSourceChange(newPosition: Int) {
        // Always records the new position. The first call after creation, with no previous
        // position, and re-selecting the same page change nothing.
        val oldPosition = mLastIndustrySourcePosition
        mLastIndustrySourcePosition = newPosition
        if (oldPosition == null || oldPosition == newPosition) {
            return
        }
        val targetFragment = mFragment.getOrNull(newPosition)
        // Only moves onto a HomeMainTiktokFragment or HomeMainTaobaoFragment page can propagate,
        // and shouldPropagatePreviousIndustryOnTabChange decides for that target.
        val target = when (targetFragment) {
            is HomeMainTiktokFragment -> HomeIndustryTabTarget.DOUYIN
            is HomeMainTaobaoFragment -> HomeIndustryTabTarget.TAOBAO
            else -> return
        }
        if (!shouldPropagatePreviousIndustryOnTabChange(target)) {
            return
        }
        // The previous page's current selection is saved again under its own key with forceSync =
        // true. Moving from the "推荐" page onto a HomeMainTaobaoFragment page re-saves
        // getCurrentCategoryId("selected") under "selected". A pattern page or an index no longer
        // in mFragment saves nothing; gender pages save their shown value under "zk".
        when (val oldFragment = mFragment.getOrNull(oldPosition)) {
            is HomeMainTiktokFragment -> {
                HomeDouyinIndustrySelection.select(HomeDouyinIndustrySelection.selectedId())
            }
            is HomeMainTaobaoFragment -> {
                CategoryUtils.changeSavedId(CategoryUtils.getCurrentCategoryId("taobao"), "taobao", forceSync = true)
            }
            is HomeMainSelectedFragment -> {
                CategoryUtils.changeSavedId(CategoryUtils.getCurrentCategoryId("selected"), "selected", forceSync = true)
            }
            is HomeMainTrendFragment -> {
                CategoryUtils.changeSavedId(CategoryUtils.getCurrentCategoryId("trend"), "trend", forceSync = true)
            }
            is HomeMainPatternFragment, null -> Unit
            else -> {
                val zhiKuanCategoryId = when (oldFragment) {
                    is HomeMainSiteFragment -> oldFragment.getGender()
                    is HomeMainInsFragment -> oldFragment.getTitle()
                    is HomeMainFashionShootsFragment -> oldFragment.title
                    is HomeMainMarketFragment -> oldFragment.getTitle()
                    is HomeMainStyleFragment -> oldFragment.title
                    else -> mGender
                }
                CategoryUtils.changeSavedId(zhiKuanCategoryId, "zk", forceSync = true)
            }
        }
    }

    fun updateDouyinCategoryTitle(title: String) {
        // Changes the label only while a HomeMainTiktokFragment is the current page, so a call
        // from that page while off screen leaves another tab's label alone.
        if (mFragment.getOrNull(mBinding.mVp.currentItem) is HomeMainTiktokFragment) {
            mBinding.mTvCategory.text = title
        }
    }

    override fun onGetMemberSuccess(resultList: List<MemberInfoBean>?) {
        // The member list itself is not used; success only triggers the team group request, and
        // only with dl_mobile_platform_taobao permission.
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao") ) {
            mPresenter.getTeamGroupList()
        }

    }

    override fun onTeamGroupListSuc(bean: TypeGroupBean?) {
    }

    override fun onBannerDataSuc(resultList: ArrayList<String>?) {
        // Pages implementing OnHomeBannerShowListener are notified in page order; only the first
        // such page gets true, and a null result is passed on as an empty list.
        val bannerShowFragmentList = arrayListOf<OnHomeBannerShowListener>()
        mFragment.forEach {
            if (it is OnHomeBannerShowListener) {
                bannerShowFragmentList.add(it)
            }
        }
        bannerShowFragmentList.forEachIndexed { index, onHomeBannerShowListener ->
            onHomeBannerShowListener.onBannerShow(index == 0, resultList ?: arrayListOf())
        }
    }

    override fun onAllTaobaoCategoryDataSuc(list: ArrayList<CategoryBean>) {
        // Fills the list shown by the "推荐" picker and shares it through
        // CategoryUtils.mSelectedCategory.
        mSelectedCategoryData.clear()
        mSelectedCategoryData.addAll(list)
        CategoryUtils.mSelectedCategory = mSelectedCategoryData
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initWidget so no event reaches this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_main

    public fun showCallPhoneDialog() {
        startActivity(Intent(activity, ContractUsActivity::class.java))
    }

    @Subscribe
    fun onEvent(event: BaseEventBean) {
        // The jump events do nothing when the target title is not among the tabs; otherwise
        // backToFirstActivity runs before the pager switches page.
        if (event.eventId == Constants.EVENT_EDIT_GROUP_FOR_RESULT) {
            mPresenter.getTeamGroupList()
        } else if (event.eventId == Constants.EVENT_JUMP_INTO_HOME_SITE_PAGE) { //站点
            event.eventObjId
            val find = mTitle.indexOf("站点")
            if (find<0){
                return
            }
            App.instance.backToFirstActivity()
            mBinding.mVp.setCurrentItem(find)
        } else if (event.eventId == Constants.EVENT_JUMP_INTO_HOME_TAOBAO) { //淘系
            val find = mTitle.indexOf("淘系")
            if (find<0){
                return
            }
            App.instance.backToFirstActivity()
            mBinding.mVp.setCurrentItem(find)
        }

        else if (event.eventId == Constants.EVENT_RECCOMEND_SETTING) { // reload the first page of the data tabs
            // Clears each page's first-load flag and calls its load method again; only
            // HomeMainInsFragment pages with PLATFORM_ID_INS or PLATFORM_ID_XHS are included among
            // those pages.
            mFragment.forEach {
                when(it){
                    is HomeMainTiktokFragment->{
                        it.isFirstLoad = false
                        it.getFirstPage()
                    }
                    is HomeMainTaobaoFragment->{
                        it.isFirstLoad = false
                        it.getFirstLoad()
                    }
                    is HomeMainInsFragment->{
                        if (it.platformId == ApiConstants.PLATFORM_ID_INS
                                || it.platformId == ApiConstants.PLATFORM_ID_XHS){
                            it.mIsFirstLoad = false
                            it.getFirstLoad()
                        }
                    }
                }
            }
        }
    }

    /**
     * The camera path also asks for CAMERA. One combined result decides, as with the camera search
     * button, and the "type" extra carries isCamera to UploadInspirationActivity.
     */
    @SuppressLint("CheckResult")
    private fun startUploadImgActivity(isCamera: Boolean) {
        RxPermissions(this).run {
            if (isCamera) {
                requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )

            } else {
                requestEachCombined(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }.subscribe({
            if (it.granted) {
                // 用户已经同意该权限
                val intent = Intent(activity, UploadInspirationActivity::class.java)
                intent.putExtra("type", isCamera)
                startActivity(intent)
            } else if (it.shouldShowRequestPermissionRationale) {
                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                ToastUtils.showToast("请先授权所需权限")
            } else {
                // 用户拒绝了该权限，并且选中『不再询问』
                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
        })
    }

    private fun startSearch() {
        // Returns when there are no tabs, because the event reads the current title by index.
        if (mTitle.isEmpty()) return
        //单击事件
        BuriedPointUtil.buriedPoint(
            context,
            "home_search_click",
            "首页_搜索栏点击",
            HashMap<String, Any>().apply {
                put("dataSource", mTitle[mBinding.mVp.currentItem])
            }
        )
        startActivity(Intent(activity, SearchActivity::class.java))
    }

    fun locateToFirstAuthZkPage() {//跳转到第一个开通权益的页面
        // Searches the adapter's page list, not mFragment, for the first page of the listed types;
        // with no adapter or no such page the pager stays where it is.
        val firstAuthItemPosition =
            mFragmentAdapter?.getFragment()?.let { fragmentList ->
                fragmentList.indexOfFirst { fragment ->
                    fragment is HomeMainInsFragment ||
                            fragment is HomeMainStyleFragment ||
                            fragment is HomeMainMarketFragment ||
                            fragment is HomeMainBrandFragment ||
                            fragment is HomeMainPublishFragment ||
                            fragment is HomeMainFashionShootsFragment ||
                            fragment is HomeMainSiteFragment ||
                            fragment is HomeMainPatternFragment
                }
            }
                ?: -1
        if (firstAuthItemPosition < 0) return
        mBinding.mVp.currentItem = firstAuthItemPosition
    }

    fun homeSelectedShowGuide() {
        (mFragment.firstOrNull { it is HomeMainSelectedFragment } as? HomeMainSelectedFragment)?.let {
            it.showGuide()
        }
    }

}
