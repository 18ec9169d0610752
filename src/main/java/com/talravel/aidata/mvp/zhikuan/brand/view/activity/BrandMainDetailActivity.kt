/*
 * Shows one brand's detail page. loadData first fetches the platform site list, and only then asks
 * the presenter for the brand detail. onInfoSuc fills the header and the subscribe button, then
 * builds tab titles in mList alongside their fragments in mFragments, choosing tabs by which
 * platforms have images and which the user is authorised for, and binds them to the ViewPager and
 * the tab strip. Subscription state lives in mIsSub, set from the detail response and from
 * EventBus events. Child pages call showDialog, setPage and setRelatedBloggerData to open the
 * gender filter popup, switch tabs by platform id and show the INS blogger entry.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.ActivityBrandMainDetailBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.databinding.SystemMenuListBinding
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.home.support.INestScrollLayoutScrollStateChanged
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.impl.BrandMainDetailContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandRelatedBloggerBean
import com.talravel.aidata.mvp.zhikuan.brand.present.BrandMainDetailPresent
import com.talravel.aidata.mvp.zhikuan.brand.view.dialog.BrandDetailInfoDialog
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.BrandMainBrandPlatformFragment
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.BrandMainInsPictureDetailFragment
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.BrandMainOtherPlatformFragment
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.BrandMainPublishPictureDetailFragment
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.BrandMainSiteFilterFragment
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.BrandMainTotalFragment
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.TrackLogManager
import java.util.UUID
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

/**
 * Acts as the presenter's view, and as the nested-scroll callback whose collapsed hook folds the
 * app bar.
 */
class BrandMainDetailActivity :
    BaseInjectActivity<BrandMainDetailPresent>(), BrandMainDetailContract.View,
    INestScrollLayoutScrollStateChanged {
    /**
     * Stays null until onInfoSuc runs, so an onResume before the detail arrives reports nothing.
     */
    private var mBrandInfo: BrandMainInfoBean? = null
    /**
     * Built on the first showDialog call and reused after that.
     */
    private var mRankWindow: PopupWindow? = null
    /**
     * Built on the first showPopWindow call and reused after that.
     */
    private var mWindow: PopupWindow? = null

    /**
     * Bound only in showDialog's first-creation branch, so no code may read it before that popup
     * has been shown once.
     */
    private lateinit var mRankBinding: PopWindowRankMenuListBinding
    private lateinit var mSystemBinding: SystemMenuListBinding

    private lateinit var mFragmentAdapter: FragmentAdapter

    /**
     * Rebuilt on every showDialog call; item clicks read labels from it by position.
     */
    private var mGenderData = arrayListOf<String>()
    private var mBrandDetailInfoDialog: BrandDetailInfoDialog? = null
    /**
     * Filled in loadData before the detail request, then read by the tab filters in onInfoSuc and
     * by setPage.
     */
    private val mSiteList = arrayListOf<SitePlatformBean>()

    override fun getLayoutId() = R.layout.activity_brand_main_detail

    /**
     * Kept index-aligned with mList: every title is appended together with its fragment, so title
     * i labels page i, and setPage relies on this.
     */
    private lateinit var mFragments: ArrayList<Fragment>
    private var mList = mutableListOf<String>()

    /**
     * Unique to each activity instance, because it is a random UUID followed by the class name; it
     * is passed as "pageId" to the child fragments.
     */
    private val mSourcePageID = UUID.randomUUID().toString() + javaClass.name

    private val mBinding: ActivityBrandMainDetailBinding by viewBinding(ActivityBrandMainDetailBinding::inflate)

    /**
     * Replaced by initRankRv when the gender popup is first built.
     */
    private var mRankAdapter = BaseRankAdapter()
    // 归入“其他”标签的平台
    private val mInitList = arrayListOf(38, 39, 7, 6)
    /**
     * Site platform ids, used when the user lacks standalone site auth and when setPage resolves
     * the 站点 tab.
     */
    private val mInitSitePlatformIdList by lazy { arrayListOf(44, 51, 48, 42, 43) }

    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * Because the window is transparent, content draws under the status bar; the title's top
     * margin is set to the status bar height to push it clear.
     */
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setDarkMode(this)

        (mBinding.mClTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            StatusBarUtil.getStatusBarHeight(this)
    }

    /**
     * Registers with EventBus here, paired with the unregister in onDestroy.
     */
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)

        mBinding.mTvBack.setOnClickListener {
            finish()
        }

        // Disables the base class loading view when one exists.
        mViewLoading?.isEnabled = false

        // verticalOffset runs from 0 when expanded to -totalScrollRange when fully collapsed, so
        // mGroupTop shows only at full collapse; with a range of 300, an offset of -300 shows it
        // and -299 hides it.
        mBinding.mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) == mBinding.mAbl.totalScrollRange) {
                mBinding.mGroupTop.visibility = View.VISIBLE
            } else {
                mBinding.mGroupTop.visibility = View.GONE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        reportBrandDetailPage()
    }

    /**
     * Called from both onResume and onInfoSuc; a null brand id or name is sent as an empty string.
     */
    private fun reportBrandDetailPage() {
        val brandInfo = mBrandInfo ?: return
        val brandId = brandInfo.brandId
        val brand = brandInfo.brand
        BuriedPointUtil.buriedPoint(
            this,
            "brand_detail_page",
            "品牌详情页",
            mapOf(
                "Id" to (brandId ?: ""),
                "brandName" to (brand ?: ""),
            )
        )
    }

    /**
     * Issues the detail request only from inside the site callback, so mSiteList is already filled
     * when onInfoSuc filters platforms.
     */
    override fun loadData() {
        val brand = intent?.getStringExtra("brand") ?: ""
        TrackLogManager.sendZhiyiTrackLog(5200004, brand)
        TrackLogManager.sendZhiyiNewTrackLog(5400010, "", moduleName = "知款品牌")
        SitePlatformDataSource.getAllPlatformSites(object :
            SitePlatformDataSource.OnResultCallback {
            override fun onGetData(sitePlatforms: List<SitePlatformBean>) {
                // Clears first, so a repeated callback replaces the list instead of duplicating
                // entries.
                mSiteList.clear()
                mSiteList.addAll(sitePlatforms)
                mPresenter.loadBrandDetail(
                    intent?.getStringExtra("brand") ?: ""
                )
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }


    /**
     * Rebuilds the whole page from the response; a null bean leaves only the 综合 tab.
     */
    override fun onInfoSuc(brandMainInfoBean: BrandMainInfoBean?) {
        mBrandInfo = brandMainInfoBean
        reportBrandDetailPage()
        // A null platform list becomes empty, so every optional tab condition fails.
        val brandPlatformNumDTOS = brandMainInfoBean?.brandPlatformNumDTOS ?: emptyList()
        if (brandMainInfoBean?.currentSubscribed == 1) {
            mBinding.mTvAddBrand.setText(R.string.added_monitor)
            mBinding.mIconDown.visibility = View.VISIBLE
        } else {
            mBinding.mTvAddBrand.setText(R.string.sub_brand)
            mBinding.mIconDown.visibility = View.GONE
        }
        GlideUtil.loadRoundedImage(brandMainInfoBean?.logo,
            mBinding.mIvTopCover,
            radius = AppUtils.dp2px(4f), placeholder = R.drawable.home_shop_banner_def, error = R.drawable.home_shop_banner_def)
        GlideUtil.loadRoundedImage(brandMainInfoBean?.logo,
            mBinding.mIvCover,
            radius = AppUtils.dp2px(4f), placeholder = R.drawable.home_shop_banner_def, error = R.drawable.home_shop_banner_def)
        // topHeight is the space from the tab strip's top to the screen bottom, plus the status
        // bar and 5dp; with a 2000px screen, the tab at y=600, a 60px status bar and 5dp=15px, it
        // gives 1475.
        val location = IntArray(2)
        mBinding.mSlTl.getLocationOnScreen(location)
        val topHeight = AppUtils.getScreenHeight() - location[1] + StatusBarUtil.getStatusBarHeight(this) + AppUtils.dp2px(5f)

        val briefStr = brandMainInfoBean?.brandDesc
        if (briefStr.isNullOrEmpty()) {
            mBinding.mLlIntro.visibility = View.GONE
        } else {
            mBinding.mLlIntro.visibility = View.VISIBLE
            mBinding.mTvIntro.text = briefStr
            mBinding.mTvAboutIt.setOnClickListener {
                // The dialog is created once, so it keeps the topHeight and briefStr from the
                // first click.
                if (mBrandDetailInfoDialog == null) {
                    mBrandDetailInfoDialog = BrandDetailInfoDialog(this, topHeight, briefStr)
                }
                mBrandDetailInfoDialog!!.show()
            }
        }
        // Null counts as 0; the click handler reads mIsSub rather than the bean, so EventBus
        // updates change what a click does.
        mIsSub = brandMainInfoBean?.currentSubscribed ?: 0
        mBinding.mLlAddBrand.visibility = View.VISIBLE
        mBinding.mLlAddBrand.setOnClickListener {
            // Clicks are ignored while mLoadingCount is positive.
            if (mLoadingCount > 0) {
                return@setOnClickListener
            }
            // When subscribed, a FollowSettingDialog opens, and its second callback calls
            // onBaseSubscribeItemClick with true; otherwise the click is recorded and the call is
            // made directly with false.
            if (mIsSub == 1) {
                val dialog = FollowSettingDialog(
                    this,
                    "", {

                    }, {
                        TrackLogManager.sendZhiyiNewTrackLog(5400011, "brandDetail", moduleName = "品牌")
                        onBaseSubscribeItemClick(
                            "品牌",
                            brandMainInfoBean?.brand,
                            true,
                            this@BrandMainDetailActivity.javaClass.name
                        )
                    }
                )
                dialog.initHideShopSetting(false)
                dialog.show()
            } else {
                BuriedPointUtil.buriedPoint(this,"monitoring_click","监控点击", mapOf(Pair("monitored_entity","品牌")))
                onBaseSubscribeItemClick(
                    "品牌",
                    brandMainInfoBean?.brand,
                    false,
                    this@BrandMainDetailActivity.javaClass.name
                )
            }
        }
        // Both lists are recreated on every response, so tabs never accumulate across calls.
        mFragments = arrayListOf()
        mBinding.mTvBrandName.text = brandMainInfoBean?.brand ?: ""
        mBinding.mTvBrand.text = brandMainInfoBean?.brand ?: ""
        mList = arrayListOf()
        mList.add("综合")
        // This bundle is shared by the total fragment and the site fragment.
        val bundle = Bundle()

        bundle.putString("brand", mPresenter.mBrand)
        bundle.putString("brandId", brandMainInfoBean?.brandId)
        mFragments.add(BrandMainTotalFragment().apply {
            arguments = bundle
        })
        // Index 0 is always the total fragment, added just above.
        val totalData = (mFragments.getOrNull(0) as? BrandMainTotalFragment)
        if (totalData != null) {
            totalData.setTotalData(
                brandMainInfoBean,
                brandPlatformNumDTOS.filter {
                    if (!AppUtils.checkHasDlPlatformAuth(AppUtils.transPlatformIdIntoDL(it.platformId ?: -1))) {
                        AppUtils.checkHasStandaloneSitesAuth() && mSiteList.any { site -> site.platformId == it.platformId.toString() }
                    } else {
                        true
                    }
                }.filter {
                    it.platformId != ApiConstants.PLATFORM_ID_TAOBAO
                }.firstOrNull()?.platformId?.toString() ?: "-1"
            )
        }
        // 秀场
        if (brandPlatformNumDTOS.any { it.platformId == ApiConstants.PLATFORM_ID_PUBLISHED && (it.imgNum ?: 0) > 0 }
            && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
            // The title comes from the show_site string, while setPage looks for the literal 秀场,
            // so that jump matches only when the two texts are equal.
            mList.add(getString(R.string.show_site))
            val fragment = BrandMainPublishPictureDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("type", this@BrandMainDetailActivity.getString(R.string.show_site))
                    putString("brand", this@BrandMainDetailActivity.mPresenter.mBrand)
                    putString("pageId", mSourcePageID)
                    // trialLimit is always passed as "0".
                    putString("trialLimit",  "0")
                }
            }
            mFragments.add(fragment)
        }

        // fmp和品牌风向
        if (brandPlatformNumDTOS.any {
                // Only platform 47 with fmp auth, or 9 with brand_selected auth, can open this
                // tab, and it must also have images.
                if ((it.platformId == 47 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp"))
                    || (it.platformId == 9 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected"))) {
                    (it.imgNum ?: 0) > 0
                } else { false }
            }) {
            mList.add("品牌风向")
            val fragment = BrandMainBrandPlatformFragment().apply {
                arguments = Bundle().apply {
                    putString("type", this@BrandMainDetailActivity.getString(R.string.brand_select))
                    putString("brand", this@BrandMainDetailActivity.mPresenter.mBrand)
                    putString("pageId", mSourcePageID)
                    putString("trialLimit", "0")
                }
                // Receives every entry with a non-null platformId, not only 47 and 9.
                setTabList(brandPlatformNumDTOS.filter { it.platformId != null })
            }
            mFragments.add(fragment)
        }

        // ins
        if (brandPlatformNumDTOS.any { it.platformId == ApiConstants.PLATFORM_ID_INS && (it.imgNum ?: 0) > 0 }
            && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            // Null or empty blogger ids are skipped before the list is handed to the fragment.
            val bloggerIdList = arrayListOf<String>()
            brandMainInfoBean?.insBloggerDTOList?.forEach {
                if (it.bloggerId.isNullOrEmpty().not()) {
                    bloggerIdList.add(it.bloggerId!!)
                }
            }
            mList.add(getString(R.string.rank_ins))
            val fragment = BrandMainInsPictureDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("type", this@BrandMainDetailActivity.getString(R.string.ins_trend))
                    putStringArrayList("bloggerIdList", bloggerIdList)
                    putString("brand", this@BrandMainDetailActivity.mPresenter.mBrand)
                    putString("pageId", mSourcePageID)
                }
                setAccountView(brandMainInfoBean?.insBloggerDTOList)
            }
            mFragments.add(fragment)
        }

        // 站点
        if (brandPlatformNumDTOS.any {
                // With standalone site auth, any platform present in mSiteList counts; without it,
                // the id needs DL auth and must be in mInitSitePlatformIdList. Either way it also
                // needs imgNum above 0.
                if (AppUtils.checkHasStandaloneSitesAuth()) {
                    mSiteList.any { site -> it.platformId.toString() == site.platformId }
                } else {
                    AppUtils.checkHasDlPlatformAuth(AppUtils.transPlatformIdIntoDL(it.platformId ?: 0))
                            && mInitSitePlatformIdList.contains(it.platformId?.toInt() ?: 0)
                }.let { isSite ->
                    isSite && (it.imgNum ?: 0) > 0
                }
            }) {
            mList.add("站点")
            val fragment = BrandMainSiteFilterFragment().apply {
                setSiteList(brandPlatformNumDTOS.filter { it.platformId != null }, brandMainInfoBean?.brand ?: "")
                // Reuses the 综合 bundle, so this fragment gets the same brand and brandId
                // arguments.
                arguments = bundle
            }
            mFragments.add(fragment)
        }

        // 其他
        if (brandPlatformNumDTOS.any { mInitList.contains(it.platformId) && (it.imgNum ?: 0) > 0
                    && AppUtils.checkHasDlPlatformAuth(AppUtils.transPlatformIdIntoDL(it.platformId ?: -1))
            }) {
            // Requires a platform from mInitList that has images and DL auth.
            mList.add("其他")

            val fragment = BrandMainOtherPlatformFragment().apply {
                arguments = Bundle().apply {
                    putString("brand", this@BrandMainDetailActivity.mPresenter.mBrand)
                    putString("pageId", mSourcePageID)
                }
                setTabList(brandPlatformNumDTOS.filter { it.platformId != null })
            }
            mFragments.add(fragment)
        }

        // The adapter binds only after both lists are complete.
        if (mList.isNotEmpty() && mFragments.isNotEmpty()) {

            val listMenu = mList.toTypedArray()

            mFragmentAdapter = FragmentAdapter(supportFragmentManager, listMenu, mFragments, false)
            mBinding.mVp.adapter = mFragmentAdapter
            // Setting the limit to the tab count keeps every page alive while the user swipes.
            mBinding.mVp.offscreenPageLimit = listMenu.size
            mBinding.mSlTl.setViewPager(mBinding.mVp, listMenu)

            // The initial tab comes from the "platformId" extra, defaulting to 999, mapped to a
            // name and looked up among the titles; no match falls back to tab 0.
            val platformName = AppUtils.transPlatformIdIntoName(intent?.getIntExtra("platformId", 999) ?: 999)
            var jumpIndex = listMenu.indexOf(platformName)
            if (jumpIndex < 0) {
                jumpIndex = 0
            }
            mBinding.mSlTl.currentTab = jumpIndex
            // Only the initial tab's title is set bold here.
            mBinding.mSlTl.getTitleView(jumpIndex).paint.isFakeBoldText = true

            mBinding.mTvBack.setOnClickListener {
                finish()
            }
            mBinding.mIvMenu.setOnClickListener {
                showPopWindow()
            }
        }

    }

    /**
     * 1 while subscribed, 0 otherwise; read by the subscribe button's click handler.
     */
    private var mIsSub = 0

    /**
     * Ignores events whose type is not 品牌 and events for other brands, matched on the presenter's
     * mBrand against event.id.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if (event.type != "品牌") {
            return
        }
        if (mPresenter.mBrand == event.id) {
            if (event.isSubscribed) {
                mBinding.mIconDown.visibility = View.VISIBLE
                mBinding.mTvAddBrand.setText(R.string.added_monitor)
            } else {
                mBinding.mIconDown.visibility = View.GONE
                mBinding.mTvAddBrand.setText(R.string.sub_brand)
            }
            mIsSub = if (event.isSubscribed) 1 else 0
        }
    }

    override fun onInfoError(brandMainInfoBean: BrandMainInfoBean?) {

    }

    /**
     * Builds the gender options for the platform: Shopbop and Jiepai get only the first three;
     * Musinsa also gets 鞋靴 unless its id is one of 44, 47, 7 or 6; ids 44, 47, 7 and 6 lose 鞋靴. A
     * platform matching none of these gets all seven.
     */
    fun showDialog(
        selectedGenderName: String, platformId: Int,
        icon: IconFontTextView,
        text: TextView,
        function: (String) -> Unit,
    ) {
        mGenderData = arrayListOf()
        mGenderData.add("不限")
        mGenderData.add("女装")
        mGenderData.add("男装")

        if (platformId != ApiConstants.PLATFORM_ID_SHOPBOP && platformId != ApiConstants.PLATFORM_ID_JIEPAI) {
            if (platformId != ApiConstants.PLATFORM_ID_MUSINSA) {
                mGenderData.add("童装")
                mGenderData.add("男童")
                mGenderData.add("女童")
            }
            if (!listOf(44, 47, 7, 6).contains(platformId)
            ) {
                mGenderData.add("鞋靴")
            }
        }


        // The window, the binding and the adapter are created together on the first call.
        if (mRankWindow == null) {
            val mSystemMenu = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankBinding = PopWindowRankMenuListBinding.bind(mSystemMenu)
            // 创建一个PopuWindow对象
            mRankWindow = PopupWindow(mSystemMenu,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv()
            mRankBinding.mRankCl.setOnClickListener {
                mRankWindow?.dismiss()
            }

            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }
        // Reset on every call so that dismissing animates the current text and icon back.
        mRankWindow?.setOnDismissListener {
            AnimationUtil.setRankAnimation(text, icon, false)
        }
        val location = IntArray(2)
        text.getLocationOnScreen(location)

        // Places the list just below the tapped text; a text at y=400 with a 60px status bar, 40px
        // height and 8dp=24px gives a top padding of 404.
        mRankBinding.mRankCl.setPadding(0,
            location[1] - StatusBarUtil.getStatusBarHeight(this) + text.measuredHeight + AppUtils.dp2px(8f),
            0,
            0)
        AnimationUtil.setRankAnimation(text, icon, true)
        mRankAdapter.setNewData(mGenderData)
        // An unknown selected name falls back to position 0.
        mRankAdapter.setPosition(
            mGenderData.indexOf(selectedGenderName).run {
                if (this < 0) 0 else this
            })
        mRankAdapter.setOnItemClickListener { adapter, view, position ->
            mRankWindow?.dismiss()
            // Picking the already-selected item only dismisses; any other item updates the text
            // and passes its label to the callback.
            if (position == mRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            text.text = mGenderData[position]
            function(mGenderData[position])
        }
        mRankWindow?.showAtLocation(text, Gravity.TOP, 0, 0)
    }

    private fun initRankRv() {
        mRankBinding.mRvRank.layoutManager = LinearLayoutManager(this)
        mRankAdapter = BaseRankAdapter()
        mRankBinding.mRvRank.adapter = mRankAdapter
    }

    /**
     * The menu panel is placed under the menu icon, using the icon's top margin plus its height;
     * this is measured only when the window is first built.
     */
    private fun showPopWindow() {
        if (mWindow == null) {
            val mSystemMenu = layoutInflater.inflate(R.layout.system_menu_list, null)
            mSystemBinding = SystemMenuListBinding.bind(mSystemMenu)
            initSystemAdapter()
            // 创建一个PopuWindow对象
            mWindow = PopupWindow(mSystemMenu,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

            val params = mBinding.mIvMenu.layoutParams as ConstraintLayout.LayoutParams
            val layoutParams = mSystemBinding.svUp.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin =
                params.topMargin + mBinding.mIvMenu.height
            mSystemBinding.mCl.setOnClickListener {
                mWindow!!.dismiss()
            }

            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }
        mWindow?.showAtLocation(mBinding.mIvMenu, Gravity.TOP, 0, 0)
    }

    /**
     * Holds the single 返回首页 entry, which returns to the first activity; the content height is
     * fixed at 65dp.
     */
    private fun initSystemAdapter() {
        val adapter = SystemMenuAdapter()
        mSystemBinding.mRvList.layoutManager = LinearLayoutManager(this)
        mSystemBinding.mRvList.adapter = adapter
        val list =
            arrayListOf("返回首页")
        val params = mSystemBinding.mLlContent.layoutParams as ConstraintLayout.LayoutParams
        params.height = AppUtils.dp2px(65f)
        adapter.setOnItemClickListener { _, _, position ->
            when (list[position]) {
                "返回首页" -> {
                    App.getInstance().backToFirstActivity()
                }
            }
            mWindow?.dismiss()
        }
        adapter.setNewData(list)
    }

    /**
     * Maps a platform id to a tab title and switches to that page if the title exists; otherwise
     * the page stays. mInitList is checked before the sites, so 38 resolves to 其他 and 44 to 站点,
     * and the name 品牌预售 maps to 品牌风向.
     */
    fun setPage(platformId: Int) {
        val current = when {
            mInitList.contains(platformId) -> {
                "其他"
            }
            mSiteList.any{ platformId.toString() == it.platformId } || mInitSitePlatformIdList.contains(platformId) -> {
                "站点"
            }
            platformId == ApiConstants.PLATFORM_ID_PUBLISHED_DETAIL -> {
                "秀场"
            }
            else -> {
                AppUtils.transPlatformIdIntoName(platformId).run {
                    if (this == "品牌预售") "品牌风向" else this
                }
            }
        }
        if (mList.contains(current)) {
            mBinding.mVp.currentItem = mList.indexOf(current)
        }
    }

    /**
     * Uses only the first blogger; the entry is hidden when that blogger's id is null or empty,
     * and a click opens BloggerDetailActivity with type 11.
     */
    fun setRelatedBloggerData(bloggerData: BrandRelatedBloggerBean?) {
        val bloggerIdInfo = bloggerData?.insBloggerDTOS?.getOrNull(0)
        val bloggerId = bloggerIdInfo?.bloggerId
        if (bloggerId.isNullOrEmpty()) {
            mBinding.mLlIns.visibility = View.GONE
        } else {
            mBinding.mLlIns.visibility = View.VISIBLE
            mBinding.mLlIns.setOnClickListener {
                val intent = Intent(this, BloggerDetailActivity::class.java)
                intent.putExtra("type", 11)
                intent.putExtra("bloggerId", bloggerIdInfo?.bloggerId)
                startActivity(intent)
            }
        }
    }

    /**
     * Collapsing the app bar brings the offset listener to full collapse, which shows mGroupTop.
     */
    override fun collapsed() {
        mBinding.mAbl.setExpanded(false)
    }
}
