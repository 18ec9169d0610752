/*
 * Shows one Taobao-family shop: a header, tabbed goods pages, monitoring controls and tips, and,
 * for shops with crawl status 0, an activation entry over a paged goods grid. Startup reads a JSON
 * shop item from the intent for the header and shop id, builds the pager and starts presenter
 * requests, whose results come back through the onXxx callbacks. onGetInfoSuccess is the hub: it
 * may switch between five pages and a single picture-mode page, refreshes tips and labels, and
 * pushes a state 1, 2 or 3 into the page fragments. EventBus events keep follow, shield and badge
 * state in step, and TrackLogManager is told which page is shown.
 */
package com.talravel.aidata.mvp.aidata.shop.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.adapter.ShopDetailTagAdapter
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.FlowLayoutManager
import com.talravel.aidata.databinding.ActivityShopDetailBinding
import com.talravel.aidata.databinding.ItemDefEmptyGoodsBinding
import com.talravel.aidata.databinding.SystemMenuListBinding
import com.talravel.aidata.mvp.aidata.brand.view.activity.EBrandDetailActivity
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean
import com.talravel.aidata.mvp.aidata.home.model.RecentRefreshBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.AllAuthGuideDialog
import com.talravel.aidata.mvp.aidata.opt.view.dialog.ErrorMsgDialog
import com.talravel.aidata.mvp.aidata.shop.impl.ShopDetailContract
import com.talravel.aidata.mvp.aidata.shop.model.ShopInfoBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopDetailPresenter
import com.talravel.aidata.mvp.aidata.shop.view.dialog.ActivateShopDialog
import com.talravel.aidata.mvp.aidata.shop.view.dialog.ShieldShopSettingDialog
import com.talravel.aidata.mvp.aidata.shop.view.fragment.DetailMainFragment
import com.talravel.aidata.mvp.aidata.shop.view.fragment.ShopDetailMainFragment
import com.talravel.aidata.mvp.tiktok.brand.view.widget.TipPopupManager
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppConfig
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.changeVisibleState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

/**
 * Acts as the presenter's view and as the click listener for the monitor button, which is the only
 * view that registers this activity as its listener here.
 */
class ShopDetailActivity : BaseInjectActivity<ShopDetailPresenter>(),
    ShopDetailContract.View, View.OnClickListener {

    private val mBinding: ActivityShopDetailBinding by viewBinding(ActivityShopDetailBinding::inflate)


    /**
     * Shop id taken from the intent JSON in getShopId. Presenter requests, fragment arguments and
     * EventBus matches all use it, so it must be set before setupShopDetailPages runs.
     */
    internal var mShopId: String = ""
    /**
     * Follow time from the last shop info. Blank means there is no monitor time to show, and the
     * unsubscribe event clears it before refetching.
     */
    private var mRecordDate = ""
    private var mShopType: String? = null
    /**
     * Only onGetInfoSuccess changes this. While false the pager has five pages; while true it has
     * only the all-goods page. Every position-based branch therefore checks it first.
     */
    private var mIsPictureMode = false
    /**
     * Mirrors the last shouldUsePictureMode result, and makes the delayed-data banner show even
     * for followed shops.
     */
    private var mIsPureImageTypeShop = false
    private var mIsTmall: Boolean = false
    /**
     * Set only by isFollow. It decides whether a tap on the monitor button is handled as followed
     * or not, and it is passed to the shield dialog.
     */
    private var mIsFollow = false
    /**
     * These five are recreated on every setupShopDetailPages call, so each call replaces the
     * instances the pager showed before.
     */
    private lateinit var mDetailMainFragment: DetailMainFragment
    private lateinit var mDetailNewFragment: ShopDetailMainFragment
    private lateinit var mDetailPresellFragment: ShopDetailMainFragment
    private lateinit var mDetailHotFragment: ShopDetailMainFragment
    private lateinit var mDetailGoodsFragment: ShopDetailMainFragment
    private var mDetailTagAdapter: ShopDetailTagAdapter? = null
    /**
     * Pager pages in tab order. An index here equals a ViewPager position, which the tracking code
     * relies on when it casts positions 1 to 4 to ShopDetailMainFragment.
     */
    private val mFragments = ArrayList<Fragment>()
    private var mActivateShopDialog: ActivateShopDialog? = null
    private var mWindow: PopupWindow? = null
    private lateinit var mWindowBinding: SystemMenuListBinding
    private var mGoodsAdapter: HomeMainGoodsAdapter? = null
    /**
     * Page of the goods grid for unactivated shops. It is raised before each load-more request and
     * lowered again when a later page fails.
     */
    private var mPageNo = 1
    /**
     * First non-blank, trimmed tip from the shop info, or null. Read through getMonitorTipText.
     */
    private var mBackendMonitorTip: String? = null
    private lateinit var mMonitorInfoManager: TipPopupManager
    /**
     * True when the delayed-data banner should show. It is set from shop info or a follow result
     * and read by showMonitorTips.
     */
    private var mShouldShowMonitorStatusTip = false

    /**
     * 屏蔽店铺
     */
    internal var mIsShield = false

    /**
     * 店铺设置弹窗
     */
    internal var mShopGroupSettingDialog: ShopGroupSettingDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_shop_detail

    /**
     * Lets the window draw under the status bar, and sizes the viewStatus placeholder to the
     * status bar height so content starts below it.
     */
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this@ShopDetailActivity)
        val layoutParams = mBinding.viewStatus.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this@ShopDetailActivity)
    }


    override fun initInject() {
        activityComponent.inject(this@ShopDetailActivity)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * Order matters here: getShopId must run first because the tracking event, the tab layout and
     * every fragment argument read mShopId.
     */
    override fun initWidget() {
        // Paired with the unregister in onDestroy. The @Subscribe methods below receive events
        // only while registered.
        EventBus.getDefault().register(this@ShopDetailActivity)
        getShopId()
        BuriedPointUtil.buriedPoint(
            this@ShopDetailActivity,
            "tao_store_detail_page",
            "淘系店铺详情页",
            mapOf("Id" to mShopId)
        )

        initMonitorInfoPopManager()

        mViewLoading?.setClickable(false)
        mBinding.rvStyleTag.addItemDecoration(
            RecyclerItemDecoration(
                49,
                AppUtils.dp2px(4f)
            )
        )
        // Global value shared through ApiConstants; initShopDownRv lowers it to 63 for unactivated
        // shops.
        ApiConstants.SHOP_DETAIL_TITLE_BEHAVIOR_MARIGN = 82
        val bundle = Bundle()
        bundle.putString("shopId", mShopId)
        mBinding.stlShopDetail.setShopId(mShopId)
        val lastYearDate = DateUtils.getLastYearDate()
        val yesterdayDate = DateUtils.getYesterdayDate()
        bundle.putString("startDate", lastYearDate)
        bundle.putString("endDate", yesterdayDate)
        // mIsPictureMode is only changed by onGetInfoSuccess, so this first build normally gives
        // the five-page layout.
        setupShopDetailPages()
        mBinding.vpShopDetail.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Reports a page name for the selected page. Positions 1 to 3 refine the name with the
            // fragment's own inner page: position 2 with inner page 0 reports
            // shopDetailPresaleNewHot, inner page 1 reports shopDetailPresaleFullBook, and inner
            // pages 2 and up report shopDetailPresaleBook. In picture mode only position 0 exists,
            // so only that position is reported.
            override fun onPageSelected(position: Int) {
                if (mIsPictureMode) {
                    if (position == 0) {
                        TrackLogManager.changePage("shopDetailAll")
                    }
                    return
                }
                val curPosition: Int =
                    if (position == 0) {
                        0
                    } else {
                        val shopDetailMainFragment = mFragments[position] as ShopDetailMainFragment
                        shopDetailMainFragment.getCurrentPage()
                    }
                when (position) {
                    1 -> {
                        if (curPosition == 0) {
                            TrackLogManager.changePage("shopDetailNewFirst")
                        } else {
                            TrackLogManager.changePage("shopDetailNewNotFirst")
                        }
                    }
                    2 -> {
                        when (curPosition) {
                            0 -> {
                                TrackLogManager.changePage("shopDetailPresaleNewHot")
                            }
                            1 -> {
                                TrackLogManager.changePage("shopDetailPresaleFullBook")
                            }
                            else -> {
                                TrackLogManager.changePage("shopDetailPresaleBook")
                            }
                        }
                    }
                    3 -> {
                        if (curPosition == 0) {
                            TrackLogManager.changePage("shopDetailHotGoods")
                        } else {
                            TrackLogManager.changePage("shopDetailHotRise")
                        }
                    }
                    4 -> {
                        TrackLogManager.changePage("shopDetailAll")
                    }
                    0 -> {
                        (mFragments[0] as DetailMainFragment).resetData()
                        TrackLogManager.changePage("shopDetailOverview")
                    }
                }
            }

        })
        // Deep-link flags: isNewPage opens position 1 and isGoodsPage opens position 4, and the
        // goods flag is applied second. Because the page-change listener is already attached,
        // moving the pager here also fires onPageSelected, which reports its own page name on top
        // of the explicit calls.
        var mIsNewProduct = intent.getBooleanExtra("isNewPage", false)
        if (!mIsPictureMode && mIsNewProduct) {
            mBinding.vpShopDetail.currentItem = 1
            TrackLogManager.changePage("shopDetailNewFirst", mShopId)

        } else {
            TrackLogManager.changePage(if (mIsPictureMode) "shopDetailAll" else "shopDetailOverview", mShopId)

        }

        if (intent.getBooleanExtra("isGoodsPage", false)) {
            if (mIsPictureMode) {
                mBinding.vpShopDetail.currentItem = 0
                TrackLogManager.changePage("shopDetailAll", mShopId)
            } else {
                mBinding.vpShopDetail.currentItem = 4
            }
        }
        // Repeats onPageSelected's mapping for tab taps. Position 0 here only reports the overview
        // page; it does not reset the fragment.
        mBinding.stlShopDetail.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (mIsPictureMode) {
                    if (position == 0) {
                        TrackLogManager.changePage("shopDetailAll")
                    }
                    return
                }
                val curPosition: Int =
                    if (position == 0) {
                        0
                    } else {
                        val shopDetailMainFragment = mFragments[position] as ShopDetailMainFragment
                        shopDetailMainFragment.getCurrentPage()
                    }
                when (position) {
                    1 -> {
                        if (curPosition == 0) {
                            TrackLogManager.changePage("shopDetailNewFirst")
                        } else {
                            TrackLogManager.changePage("shopDetailNewNotFirst")
                        }
                    }
                    2 -> {
                        when (curPosition) {
                            0 -> {
                                TrackLogManager.changePage("shopDetailPresaleNewHot")
                            }
                            1 -> {
                                TrackLogManager.changePage("shopDetailPresaleFullBook")
                            }
                            else -> {
                                TrackLogManager.changePage("shopDetailPresaleBook")
                            }
                        }
                    }
                    3 -> {
                        if (curPosition == 0) {
                            TrackLogManager.changePage("shopDetailHotGoods")
                        } else {
                            TrackLogManager.changePage("shopDetailHotRise")
                        }
                    }
                    4 -> {
                        TrackLogManager.changePage("shopDetailAll")
                    }
                    0 -> {
                        TrackLogManager.changePage("shopDetailOverview")
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }

        })
        mBinding.mTvBack.setOnClickListener {
            finish()
        }
        mBinding.mllSubscribe.setOnClickListener(this)
        mBinding.mIvMenu.setOnClickListener {
            showPopWindow()
        }
        // Switches the header between its collapsed look (white bars, dark icons, title shown,
        // monitor info hidden, larger monitor icon) and its expanded look (blue bars, white
        // icons). The 20 px slack makes the collapsed look start early. With totalScrollRange 300,
        // an offset of -280 gives 300 and collapses, while -279 gives 299 and stays expanded. The
        // title's visibility doubles as the current-look flag, so each branch runs once per
        // transition, not on every offset.
        mBinding.mAblGoods.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (kotlin.math.abs(verticalOffset) + 20 >= mBinding.mAblGoods.totalScrollRange && mBinding.mTvTopTitle.visibility == View.GONE) {
                mBinding.mTvTopTitle.visibility = View.VISIBLE
                StatusBarUtil.setLightMode(this)
                mBinding.mTvSetActive.setTextColor(
                    AppUtils.getResource()
                        .getColor(R.color.black_21)
                )
                mBinding.mTvIconActive.setTextColor(
                    AppUtils.getResource()
                        .getColor(R.color.black_21)
                )
                mBinding.mTvBack.setTextColor(
                    AppUtils.getResource()
                        .getColor(R.color.black_21)
                )
                mBinding.mIvMenu.setTextColor(
                    AppUtils.getResource()
                        .getColor(R.color.black_21)
                )
                mBinding.mClMonitorInfo.visibility = View.GONE
                mBinding.mIconMonitor.textSize = 20f
                mBinding.mIconMonitor.setTextColor(
                    AppUtils.getResource()
                        .getColor(R.color.black_21)
                )

                mBinding.viewStatus.setBackgroundColor(
                    AppUtils.getResource()
                        .getColor(R.color.white)
                )
                mBinding.viewCollapsingToolBg.setBackgroundColor(
                    AppUtils.getResource()
                        .getColor(R.color.white)
                )
            } else if (kotlin.math.abs(verticalOffset) + 20 < mBinding.mAblGoods.totalScrollRange && mBinding.mTvTopTitle.visibility == View.VISIBLE) {
                mBinding.viewCollapsingToolBg.setBackgroundColor(
                    AppUtils.getResource()
                        .getColor(R.color.blue_2f54eb)
                )
                mBinding.mTvTopTitle.visibility = View.GONE
                mBinding.mIconMonitor.textSize = 10f
                mBinding.mIconMonitor.setTextColor(
                    AppUtils.getResource()
                        .getColor(R.color.white)
                )
                // On expand, the monitor info comes back only if the shop is not pending
                // activation and there is a tip or a record date to show.
                enableMonitorTip(!mPendingActive)
                StatusBarUtil.setDarkMode(this)
                mBinding.viewStatus.setBackgroundColor(
                    AppUtils.getResource()
                        .getColor(R.color.blue_2f54eb)
                )
                mBinding.mTvSetActive.setTextColor(
                    AppUtils.getResource()
                        .getColor(R.color.white)
                )
                mBinding.mTvIconActive.setTextColor(
                    AppUtils.getResource()
                        .getColor(R.color.white)
                )
                mBinding.mTvBack.setTextColor(
                    AppUtils.getResource()
                        .getColor(R.color.white)
                )
                mBinding.mIvMenu.setTextColor(
                    AppUtils.getResource()
                        .getColor(R.color.white)
                )
            }
        })

        // mShouldShowMonitorStatusTip is still false unless shop info or a follow result arrived
        // earlier, so this normally hides the banner.
        showMonitorTips()
    }

    /**
     * Rebuilds the pager from scratch for the current mode. In picture mode only the all-goods
     * fragment is added and the tab strip is hidden. Otherwise the overview plus four
     * ShopDetailMainFragment pages of type "1" to "4" are added in tab order. The overview
     * fragment is created in both modes, so mDetailMainFragment is always initialized, but it is
     * attached only in normal mode. offscreenPageLimit equals the page count, so every page is
     * retained when switching tabs.
     */
    private fun setupShopDetailPages() {
        val titles =
            if (mIsPictureMode) {
                arrayOf("全部商品")
            } else {
                resources.getStringArray(R.array.array_shop_detail_tabs)
            }
        mFragments.clear()
        mDetailMainFragment = DetailMainFragment()
        mDetailNewFragment = createShopDetailMainFragment("1")
        mDetailPresellFragment = createShopDetailMainFragment("2")
        mDetailHotFragment = createShopDetailMainFragment("3")
        mDetailGoodsFragment = createShopDetailMainFragment("4")
        if (mIsPictureMode) {
            mFragments.add(mDetailGoodsFragment)
            mBinding.stlShopDetail.visibility = View.GONE
        } else {
            mBinding.stlShopDetail.visibility = View.VISIBLE
            mFragments.add(mDetailMainFragment)
            mFragments.add(mDetailNewFragment)
            mFragments.add(mDetailPresellFragment)
            mFragments.add(mDetailHotFragment)
            mFragments.add(mDetailGoodsFragment)
        }
        val mHomeFragmentAdapter =
            FragmentAdapter(supportFragmentManager, titles, mFragments, false)
        mBinding.vpShopDetail.adapter = mHomeFragmentAdapter
        mBinding.vpShopDetail.offscreenPageLimit = titles.size
        if (!mIsPictureMode) {
            mBinding.stlShopDetail.setViewPager(mBinding.vpShopDetail, titles)
            // Syncs the tab strip's selected tab with the pager's current item right after
            // binding.
            mBinding.stlShopDetail.onPageSelected(mBinding.vpShopDetail.currentItem)
        }
    }

    /**
     * Each page gets the shop id, its page type and the current mode as arguments. It must
     * therefore be created after mShopId and mIsPictureMode hold their current values.
     */
    private fun createShopDetailMainFragment(type: String): ShopDetailMainFragment {
        val fragment = ShopDetailMainFragment()
        fragment.arguments = Bundle().apply {
            putString("shopId", mShopId)
            putString("type", type)
            putBoolean("shopDetailPictureMode", mIsPictureMode)
        }
        return fragment
    }

    /**
     * Decides picture mode from the shop info. An explicit shopDetailMode wins after trimming and
     * lowercasing, so " Picture " counts as picture, and "normal" or "default" count as not. Any
     * other mode, including null, falls back to the comma-separated tags. For example, tags
     * "img_type, hot" become [img_type, hot] and give picture mode, unless "sale_type" is also
     * present. imgTypeFlag true acts like the img_type tag. The result is also stored in
     * mIsPureImageTypeShop.
     */
    private fun shouldUsePictureMode(result: ShopInfoBean): Boolean {
        val mode = result.shopDetailMode?.trim()?.lowercase()
        val usePictureMode = when (mode) {
            "picture" -> true
            "normal", "default" -> false
            else -> {
                val tags = result.tags?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
                    ?: emptyList()
                (result.imgTypeFlag == true || "img_type" in tags) && !("sale_type" in tags)
            }
        }
        mIsPureImageTypeShop = usePictureMode
        return usePictureMode
    }

    /**
     * The popup starts empty. Each tap on the monitor info area fetches the current text, so a tap
     * with no tip and no record date does nothing.
     */
    private fun initMonitorInfoPopManager() {
        mMonitorInfoManager = TipPopupManager(this)
        mMonitorInfoManager.setTip("")
        mBinding.mViewMonitorInfo.setOnClickListener {
            val tip = getMonitorPopupText()
            if (tip.isBlank()) return@setOnClickListener
            mMonitorInfoManager.setTip(tip)
            mMonitorInfoManager.showPopupWindow(mBinding.mIconMonitor)
        }
    }

    //关闭顶部
    fun setTopClose() {
        // Collapses the app bar; the offset listener in initWidget then applies the collapsed
        // colours.
        mBinding.mAblGoods.setExpanded(false)

    }

    /**
     * Parses the "shopInfo" extra as a ShopMonitorItemBean, fills the header from it, then stores
     * its id. A missing extra or a blank id shows a system-error toast and calls finish().
     * finish() only schedules the close, so initWidget continues after this returns, with mShopId
     * left empty.
     */
    private fun getShopId() {
        val shopInfoString = intent?.getStringExtra("shopInfo")
        if (shopInfoString.isNullOrBlank()) {
            ToastUtils.showToast(R.string.system_error)
            finish()
            return
        }
        val shopInfo = GsonUtil.mGson.fromJson(shopInfoString, ShopMonitorItemBean::class.java)
        initShopInfoFromList(shopInfo)
        val shopId = shopInfo.shopId
        if (shopId.isNullOrBlank()) {
            ToastUtils.showToast(R.string.system_error)
            finish()
            return
        }
        mShopId = shopId
    }

    /**
     * Starts the team-monitor-count and shield-status requests, then shows the loading view. For
     * cooperationType "4" the all-auth guide dialog is shown once. The guide preference holds
     * comma-terminated keys, and this key is appended through the SpUserInfoUtils delegate after
     * showing. If the delegate stores it, the contains check passes on later visits.
     */
    override fun loadData() {
        mPresenter.initTeamMonitorNumber(mShopId)
        mPresenter.checkShopStatus(mShopId)
        TrackLogManager.sendZhiyiNewTrackLog(5400010, "shopDetail", null, null, "淘系店铺")
        showLoading()
        val cooperationType: String by SpUserInfoUtils("cooperationType", "")
        if (cooperationType == "4") {
            var guide: String by SpUserInfoUtils("guide", "")
            if (!guide.contains("GUIDE_SHOP_DETAIL_ALL_AUTH,")) {
                AllAuthGuideDialog(this, "店铺详情").show()
                guide += "GUIDE_SHOP_DETAIL_ALL_AUTH,"
            }
        }
    }

    /**
     * Header values from the list item are shown at once, before shop info arrives;
     * onGetInfoSuccess later overwrites them from the server data. A null follow flag leaves the
     * follow button untouched.
     */
    private fun initShopInfoFromList(itemBean: ShopMonitorItemBean) {
        mShopType = itemBean.shopType
        mIsTmall = itemBean.isTmall ?: false
        setShopLogo(itemBean.logoUrl)
        setShopName(itemBean.shopName)
        isTmall(itemBean.isTmall)
        isFollow(itemBean.follow)
    }

    /**
     * A null visibility changes neither the brand row nor the title padding; only the brand text
     * and the click are updated. When the brand row is hidden, the title gets 18dp of bottom
     * padding. Each call replaces the click listener, which opens EBrandDetailActivity with this
     * brand and an empty root category.
     */
    private fun setBrand(brand: String?, visibility: Int?) {
        if (visibility != null) {
            mBinding.mLlBrand.visibility = visibility
            if (visibility == View.VISIBLE) {
                mBinding.mClTitle.setPadding(0, 0, 0, 0)
            } else {
                mBinding.mClTitle.setPadding(0, 0, 0, AppUtils.dp2px(18f))
            }
        }

        mBinding.mTvBrandName.text = brand
        mBinding.mLlBrand.setOnClickListener {
            val detailIntent = Intent(this, EBrandDetailActivity::class.java)
            detailIntent.putExtra("rootCategoryId", "")
            detailIntent.putExtra("brandName", brand)
            startActivity(detailIntent)
        }
    }


    /**
     * Null is ignored. Otherwise it stores the flag, restyles the monitor button, then sets the
     * monitor info label from mRecordDate. A non-empty date shows the formatted monitor time; an
     * empty one shows the description label only when a backend tip exists. The label set in the
     * not-followed branch is therefore always replaced by the lines below.
     */
    private fun isFollow(followFlag: Boolean?) {
        if (followFlag == null) return
        mIsFollow = followFlag
        if (followFlag) {
            mBinding.mllSubscribe.setBackgroundResource(R.drawable.common_gray_fa_radius_17_shape)
            mBinding.mTvSubscribe.setText(R.string.added_monitor)
            mBinding.mTvSubscribe.setTextColor(resources.getColor(R.color.gray_99))
        } else {
            mBinding.mTvMonitorInfo.text = "监控说明"
            mBinding.mllSubscribe.setBackgroundResource(R.drawable.common_blue_2f_radius_17_shape)
            mBinding.mTvSubscribe.setText(R.string.monitor_shop)
            mBinding.mTvSubscribe.setTextColor(resources.getColor(R.color.white))
        }
        if (mRecordDate == "") {
            mBinding.mTvMonitorInfo.text = if (getMonitorTipText().isNotBlank()) {
                "监控说明"
            } else {
                ""
            }
        } else {
            mBinding.mTvMonitorInfo.text =
                "监控时间：${DateUtils.formatDateFromStr(mRecordDate, DateUtils.YMD_BREAK)}"
        }
    }

    /**
     * Returns the stored backend tip, or an empty string when it is null or blank, so callers only
     * need isBlank checks.
     */
    private fun getMonitorTipText(): String {
        return mBackendMonitorTip?.takeIf { it.isNotBlank() } ?: ""
    }

    /**
     * The popup text prefers the backend tip. Without one but with a record date, it formats the
     * string resource with that date. With neither, it returns an empty string, which the tap
     * handler treats as nothing to show.
     */
    private fun getMonitorPopupText(): String {
        val tip = getMonitorTipText()
        if (tip.isNotBlank()) {
            return tip
        }
        if (mRecordDate.isNotBlank()) {
            return String.format(
                getString(R.string.tb_shop_detail_already_monitor_info),
                DateUtils.formatDateFromStr(mRecordDate, DateUtils.YMD_BREAK)
            )
        }
        return ""
    }

    /**
     * A blank tip hides both the banner and mViewBg. A non-blank tip shows the banner with
     * clickable links enabled. With show true, mViewBg is hidden; with false, its visibility is
     * left as it was. All callers here pass true.
     */
    private fun updateMonitorTipBanner(tip: String, show: Boolean) {
        if (tip.isBlank()) {
            mBinding.mLlShopMonitorTips.visibility = View.GONE
            mBinding.mViewBg.visibility = View.GONE
            return
        }
        mBinding.mLlShopMonitorTips.visibility = View.VISIBLE
        mBinding.mTvShopMonitorTips.text = tip
        mBinding.mTvShopMonitorTips.movementMethod = LinkMovementMethod.getInstance()
        if (show) {
            mBinding.mViewBg.visibility = View.GONE
        }
    }

    /**
     * The delay banner shows when the shop is not followed (followFlag false or null) or is a pure
     * image-type shop. For example, followFlag true with mIsPureImageTypeShop false hides it. Call
     * this after shouldUsePictureMode so the image-type flag is current.
     */
    private fun updateMonitorStatusTip(result: ShopInfoBean) {
        mShouldShowMonitorStatusTip = result.followFlag != true || mIsPureImageTypeShop
        if (!mShouldShowMonitorStatusTip) {
            updateMonitorTipBanner("", true)
            return
        }
        updateMonitorTipBanner(getString(R.string.monitor_shop_data_delay_tips), true)
    }

    /**
     * Takes the first non-blank of monitorTip, monitorTipText and monitorTips, trimmed, as the
     * backend tip. The monitor info block shows when there is a tip or a record date and the shop
     * is not pending activation. Here mPendingActive still holds the previous result;
     * checkShopViewPermission updates it later in onGetInfoSuccess and then re-evaluates the block
     * through enableMonitorTip.
     */
    private fun bindMonitorTip(result: ShopInfoBean) {
        val backendTip = listOf(result.monitorTip, result.monitorTipText, result.monitorTips)
            .firstOrNull { !it.isNullOrBlank() }
            ?.trim()
        mBackendMonitorTip = backendTip
        mBinding.mTvMonitorInfo.text = if (mRecordDate.isBlank()) {
            if (backendTip.isNullOrBlank()) {
                ""
            } else {
                "监控说明"
            }
        } else {
            "监控时间：${DateUtils.formatDateFromStr(mRecordDate, DateUtils.YMD_BREAK)}"
        }
        changeVisibleState(
            mBinding.mClMonitorInfo,
            (!backendTip.isNullOrBlank() || mRecordDate.isNotBlank()) && !mPendingActive
        )
    }

    /**
     * Tags come from labelType and labelStyle, each split on commas with blank parts dropped, so
     * "A,,B" and "C" give [A, B, C]. With no tags the tag list is hidden. In every case the brand
     * row shows only for a non-empty brand when the user has AI data auth. A new FlowLayoutManager
     * and adapter are installed on each call that has tags.
     */
    private fun setTags(labelType: String?, labelStyle: String?, brand:String?) {
        if (labelStyle.isNullOrBlank() && labelType.isNullOrBlank()) {
            mBinding.rvStyleTag.visibility = View.GONE
            if (!brand.isNullOrEmpty() && AppUtils.checkHasAiDataAuth()) {
                setBrand(brand, View.VISIBLE)
            }else{
                setBrand(brand, View.GONE)
            }
            return
        }

        val tags = arrayListOf<String>()
        labelType?.split(",")?.filter { it.isNotBlank() }?.let { tags.addAll(it) }
        labelStyle?.split(",")?.filter { it.isNotBlank() }?.let { tags.addAll(it) }
        if (tags.isNullOrEmpty()) {//标签为空 隐藏标签列
            mBinding.rvStyleTag.visibility = View.GONE
            if (!brand.isNullOrEmpty() && AppUtils.checkHasAiDataAuth()) {
                setBrand(brand, View.VISIBLE)
            }
            else {
                setBrand(brand, View.GONE)
            }
            return
        }

        //有标签显示标签列
        if (!brand.isNullOrEmpty() && AppUtils.checkHasAiDataAuth()) {
            setBrand(brand, View.VISIBLE)
        }
        else {
            setBrand(brand, View.GONE)
        }
        mBinding.rvStyleTag.visibility = View.VISIBLE
        mBinding.rvStyleTag.layoutManager =
            FlowLayoutManager(this@ShopDetailActivity, false)
        mDetailTagAdapter = ShopDetailTagAdapter(R.layout.item_shop_detail_tag)
        mBinding.rvStyleTag.adapter = mDetailTagAdapter
        mDetailTagAdapter?.setNewData(tags)

    }

    private fun isTmall(tmall: Boolean?) {
        mBinding.ivTmall.visibility = if (tmall == true) View.VISIBLE else View.GONE
    }

    /**
     * Shows the fan count ("0" when null), followed by the formatted crawl time only when one is
     * given.
     */
    private fun setShopInfo(shopFansCount: String?, crawTime: String?) {
        mBinding.mTvShopInfo.text = "${shopFansCount ?: "0"}粉丝" +
                if (crawTime.isNullOrEmpty()) {
                    ""
                } else {
                    "·收录时间：${DateUtils.formatToYMD(crawTime)}"
                }
    }


    /**
     * The same name fills both the expanded header and the collapsed top title.
     */
    private fun setShopName(shopName: String?) {
        mBinding.tvShopName.text = shopName
        mBinding.mTvTopTitle.text = shopName
    }

    private fun setShopLogo(shopLogo: String?) {
        GlideUtil.loadRoundedFormatDpImageWithDef(
            this@ShopDetailActivity,
            shopLogo,
            72,
            mBinding.ivAvatar,
            AppUtils.dp2px(4f),
            R.drawable.home_shop_banner_def
        )
    }

    /**
     * Hides loading, then shows the error dialog, which only appears for a non-null message.
     */
    override fun onGetInfoError(errDesc: String?) {
        hideLoading()
        showError(errDesc)
    }

    /**
     * mRecordDate is set first because bindMonitorTip, isFollow and the popup text all read it. If
     * the mode derived from this info differs from the current one, the pager is rebuilt, moved to
     * position 0 and the page name is reported again. Fragments are fed only after that, so they
     * get the data in the new layout. Tips, header and tags follow, then checkShopViewPermission,
     * which sets mPendingActive and the page state.
     */
    override fun onGetInfoSuccess(result: ShopInfoBean) {
        hideLoading()
        mRecordDate = result.followTime ?: ""
        mShopType = result.shopType
        mIsTmall = result.shopType == "1"
        val usePictureMode = shouldUsePictureMode(result)
        if (usePictureMode != mIsPictureMode) {
            mIsPictureMode = usePictureMode
            setupShopDetailPages()
            mBinding.vpShopDetail.currentItem = 0
            TrackLogManager.changePage(
                if (mIsPictureMode) "shopDetailAll" else "shopDetailOverview",
                mShopId
            )
        }
        if (!mIsPictureMode) {
            // In picture mode the overview fragment is not in the pager, so it is skipped.
            mDetailMainFragment.setShopInfo(result)
        }
        bindMonitorTip(result)
        updateMonitorStatusTip(result)
        setShopLogo(result.shopLogo)
        setShopName(result.shopName)
        setShopInfo(result.fansCount, result.crawlTime)
        isTmall( result.shopType == "1")
        setTags(result.labelType, result.labelStyle, result.brand)
        checkShopViewPermission(result)
        // The dialog is given the shield and follow flags current at the time of the tap.
        mBinding.mIconMore.setOnClickListener {
            ShieldShopSettingDialog(
                this@ShopDetailActivity,
                mShopId,
                ShopDetailActivityShieldCallback1(this),
                ShopDetailActivityShieldCallback2(this)
            ).apply {
                setIsShieldShop(mIsShield)
                initHideShopSetting(mIsFollow)
                show()
            }
        }
        // The risk-control tip popup shows on its own only while the count manager accepts that
        // key and a backend tip exists. useKey then records the display under the same key.
        if (AppConfig.mCountManager.isAccept("taobao_shop_risk_control_monitor_tip") && getMonitorTipText().isNotBlank()) {
            mMonitorInfoManager.setTip(getMonitorTipText())
            mMonitorInfoManager.showPopupWindow(mBinding.mIconMonitor)
            AppConfig.mCountManager.useKey("taobao_shop_risk_control_monitor_tip")
        }
        // Posts a RecentRefreshBean for the TAOBAO_SHOP data type to other subscribers.
        EventBus.getDefault().post(RecentRefreshBean(RecentItemBean.DataType.TAOBAO_SHOP))
    }

    /**
     * Shows the monitor info block only when enabled and at least one of the backend tip or record
     * date is present. For example, enable true with both blank keeps it hidden.
     */
    private fun enableMonitorTip(enable: Boolean) {
        changeVisibleState(
            view = mBinding.mClMonitorInfo,
            isShow = enable && !(getMonitorTipText().isBlank() && mRecordDate.isBlank())
        )
    }

    /**
     * 检查查看权限
     */
    private fun checkShopViewPermission(result: ShopInfoBean) {
        // State 1 means crawlImportantStatus is exactly 0: the shop is unactivated and the goods
        // grid is shown. State 2 covers picture mode (which also hides the tabs and grid) or a
        // shop with neither the user's nor the team's follow flag true. State 3 means followed by
        // the user or team in normal mode. The checks run in that order, so a followed shop in
        // picture mode gets 2 and an unactivated followed shop gets 1. These values equal the
        // companion constants.
        val state =
            if (result.crawlImportantStatus != null && result.crawlImportantStatus == 0) {
                initShopDownRv()
                1
            } else if (mIsPictureMode) {
                mBinding.mllSubscribe.visibility = View.VISIBLE
                mBinding.stlShopDetail.visibility = View.GONE
                mBinding.mRvList.visibility = View.GONE
                2
            } else if (result.followFlag == true || result.teamFollowFlag == true) {
                mBinding.mllSubscribe.visibility = View.VISIBLE
                3
            } else {
                mBinding.mllSubscribe.visibility = View.VISIBLE
                2
            }
        // Stored for the header offset listener and bindMonitorTip, which hide the monitor info
        // while activation is pending.
        mPendingActive = state == 1
        enableMonitorTip(!mPendingActive)
        mBinding.mTvIndustry.text = "行业：${result.labelIndustry ?: ""}"
        if (!mIsPictureMode) {
            mDetailMainFragment.isFollowed(state)
        }
        isFollow(result.followFlag == true)
        // The all-goods fragment is in the pager in both modes, so it always gets the state; the
        // other three get it only in normal mode.
        mDetailGoodsFragment.canShowShopData(state)
        if (!mIsPictureMode) {
            mDetailHotFragment.canShowShopData(state)
            mDetailPresellFragment.canShowShopData(state)
            mDetailNewFragment.canShowShopData(state)
        }
    }

    /**
     * Stays false until shop info with crawlImportantStatus 0 arrives.
     */
    private var mPendingActive = false

    /**
     * 店铺未激活时展示激活入口和商品列表
     */
    private fun initShopDownRv() {
        // The adapter and its listeners are built only on the first call. Every call requests the
        // first page again.
        mBinding.tvShopType.text = "未激活"
        mBinding.tvShopType.visibility = View.VISIBLE
        mBinding.mTvIconActive.visibility = View.VISIBLE
        mBinding.mTvSetActive.visibility = View.VISIBLE
        mBinding.stlShopDetail.visibility = View.GONE
        mBinding.mllSubscribe.visibility = View.GONE
        // Lowers the shared title margin from the 82 set in initWidget.
        ApiConstants.SHOP_DETAIL_TITLE_BEHAVIOR_MARIGN = 63
        // The activation dialog is created on the first tap and reused; a tap while it is already
        // showing does nothing.
        mBinding.mTvSetActive.setOnClickListener {
            if (mActivateShopDialog == null) {
                mActivateShopDialog = ActivateShopDialog(
                    this,
                    ShopDetailActivityActivateCallback(this)
                )
            }
            if (mActivateShopDialog?.isShowing != true) {
                mActivateShopDialog?.show()
            }
        }

        mBinding.mRvList.visibility = View.VISIBLE
        if (mGoodsAdapter == null) {
            mBinding.mRvList.layoutManager = GridLayoutManager(mContext, 2)
            mGoodsAdapter = HomeMainGoodsAdapter(
                this,
                R.layout.item_aidata_goods,
                "7"
            )
            mBinding.mRvList.adapter = mGoodsAdapter
            mBinding.mRvList.addItemDecoration(
                RecyclerItemDecoration(24, AppUtils.dp2px(5f))
            )
            // Load more raises mPageNo before the request. onGetGoodsDataError lowers it again for
            // a failed later page, so the next attempt asks for the same page.
            mGoodsAdapter?.setOnLoadMoreListener(
                {
                    mPageNo += 1
                    mPresenter.getGoodsData(buildMap())
                },
                mBinding.mRvList
            )
            // Item taps open the goods page only for a non-blank itemId.
            mGoodsAdapter?.setOnItemClickListener { _, _, position ->
                val itemId = mGoodsAdapter?.data?.get(position)?.itemId ?: ""
                if (itemId.isNotBlank()) {
                    AppUtils.startJumpPage(
                        this@ShopDetailActivity,
                        itemId,
                        true
                    )
                }
            }
            // Returning true consumes the long press without any other action.
            mGoodsAdapter?.setOnItemLongClickListener { adapter, view, position ->
                return@setOnItemLongClickListener true
            }
            // An empty view with the no-goods text is attached and then switched off with
            // isUseEmpty(false). The shop-down notice is added as the list header.
            val inflate =
                layoutInflater.inflate(R.layout.item_def_empty_goods, null)
            val emptyBinding = ItemDefEmptyGoodsBinding.bind(inflate)
            emptyBinding.tvError.text = resources.getString(R.string.no_goods)
            mGoodsAdapter?.emptyView = inflate
            val headView = layoutInflater.inflate(R.layout.header_shop_down_notice, null)
            mGoodsAdapter?.setHeaderView(headView)
            mGoodsAdapter?.isUseEmpty(false)
        }
        mPageNo = 1
        mPresenter.getGoodsData(buildMap())
    }

    /**
     * Builds the request for one page of 20 goods from this shop, sorted by 30-day sales in
     * descending order. The sales window runs from last year's date to yesterday and is recomputed
     * on every call.
     */
    private fun buildMap(): HashMap<String, String> {
        val map = hashMapOf<String, String>()
        map["pageNo"] = mPageNo.toString()
        map["pageSize"] = "20"
        map["sortField"] = "sale30day"
        map["sortType"] = "desc"
        map["shopId"] = mShopId
        map["saleStartDate"] = DateUtils.getLastYearDate()
        map["saleEndDate"] = DateUtils.getYesterdayDate()
        return map
    }

    /**
     * A null message shows nothing; otherwise each call opens a new dialog.
     */
    override fun showError(errDesc: String?) {
        errDesc?.let {
            ErrorMsgDialog(this@ShopDetailActivity, it).show()
        }
    }


    /**
     * Falls back to a default message when none is given; the third argument is true exactly when
     * that fallback is used.
     */
    override fun onFollowShopError(errDesc: String?) {
        ToastUtils.showCenterToast(
            TipsToastUtils.FAIL, errDesc ?: "监控失败，请稍后再试",
            errDesc.isNullOrEmpty()
        )
        hideLoading()
    }

    /**
     * Broadcasts the new follow state for the shop list and updates the button and delay banner at
     * once. It then refetches shop info so the monitor time and tips come from the server; either
     * result of that fetch calls hideLoading.
     */
    override fun onFollowShopSuccess(followFlag: Boolean) {
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_SHOP_LIST, mShopId, null, followFlag))
        isFollow(followFlag)
        // Same rule as updateMonitorStatusTip, applied to the new flag before the refetch returns.
        mShouldShowMonitorStatusTip = followFlag != true || mIsPureImageTypeShop
        if (mShouldShowMonitorStatusTip) {
            updateMonitorTipBanner(getString(R.string.monitor_shop_data_delay_tips), true)
        } else {
            updateMonitorTipBanner("", true)
        }
        mPresenter.getShopInfo(mShopId)
    }

    /**
     * Handles only the monitor button. Fast repeat taps, and users without AI data auth, are
     * stopped first. A followed shop goes to onBaseSubscribeItemClick with true and no loading
     * view. An unfollowed one is tracked, handled with false, and shows the loading view.
     */
    override fun onClick(v: View?) {
        if (AppUtils.isFastClick()) return
        if (!AppUtils.checkHasAiDataAuth()) {
            ToastUtils.showToast("暂无淘系数据源监控权限，如需开通请联系销售或客服。")
            return
        }
        if (mIsFollow) {
            onBaseSubscribeItemClick("淘系店铺", mShopId, true, this::class.java.name)
        } else {
            val countParam = HashMap<String, String>()
            countParam["monitored_entity"] = "淘系店铺"
            BuriedPointUtil.buriedPoint(this, "monitoring_click", "监控点击", countParam)
            TrackLogManager.sendZhiyiNewTrackLog(5400011, "shopDetail", null, null, "淘系店铺")
            onBaseSubscribeItemClick("淘系店铺", mShopId, false, this::class.java.name)

            showLoading()
        }
    }

    /**
     * Reports the current page again when the screen comes back from the background. It uses the
     * same mapping as the page listener but does not reset the overview fragment.
     */
    override fun onRestart() {
        super.onRestart()
        if (mIsPictureMode) {
            if (mBinding.vpShopDetail.currentItem == 0) {
                TrackLogManager.changePage("shopDetailAll")
            }
            return
        }
        val curPosition: Int =
            if (mBinding.vpShopDetail.currentItem == 0) {
                0
            } else {
                val shopDetailMainFragment = mFragments[mBinding.vpShopDetail.currentItem] as ShopDetailMainFragment
                shopDetailMainFragment.getCurrentPage()
            }
        when (mBinding.vpShopDetail.currentItem) {
            1 -> {
                if (curPosition == 0) {
                    TrackLogManager.changePage("shopDetailNewFirst")
                } else {
                    TrackLogManager.changePage("shopDetailNewNotFirst")
                }
            }
            2 -> {
                when (curPosition) {
                    0 -> {
                        TrackLogManager.changePage("shopDetailPresaleNewHot")
                    }
                    1 -> {
                        TrackLogManager.changePage("shopDetailPresaleFullBook")
                    }
                    else -> {
                        TrackLogManager.changePage("shopDetailPresaleBook")
                    }
                }
            }
            3 -> {
                if (curPosition == 0) {
                    TrackLogManager.changePage("shopDetailHotGoods")
                } else {
                    TrackLogManager.changePage("shopDetailHotRise")
                }
            }
            4 -> {
                TrackLogManager.changePage("shopDetailAll")
            }
            0 -> {
                TrackLogManager.changePage("shopDetailOverview")

            }
        }
    }

    /**
     * More than 10 items marks loading as complete so another page can load; 10 or fewer, or null,
     * ends loading. With pageSize 20, a page of 15 allows more while a page of 8 ends. Page 1
     * replaces the list, later pages append, and a null later page appends nothing.
     */
    override fun onGetGoodsDataSuccess(pageNo: Int?, data: List<HomeMainGoodsBean>?) {
        val size = data?.size
        if (size != null && size > 10) {
            mGoodsAdapter?.loadMoreComplete()
        } else {
            mGoodsAdapter?.loadMoreEnd()
        }
        if (pageNo == 1) {
            mGoodsAdapter?.setNewData(data)
        } else {
            data?.let { mGoodsAdapter?.addData(it) }
        }
    }

    /**
     * A failed first page clears the list. A failed later page rolls mPageNo back and marks
     * load-more as failed. Both cases show the error.
     */
    override fun onGetGoodsDataError(pageNo: Int?, errDesc: String?) {
        if (pageNo == 1) {
            mGoodsAdapter?.setNewData(null)
        } else {
            mPageNo -= 1
            mGoodsAdapter?.loadMoreFail()
        }
        showError(errDesc)
    }

    /**
     * Shield state from the presenter's check, read when the shield dialog opens.
     */
    override fun onShopStatusSuccess(result: Boolean) {
        mIsShield = result
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun refreshShopNew(eventBean: BaseEventBean) {
        // Receives every BaseEventBean, as does onEventMainThread, but only handles
        // EVENT_REFRESH_SHOP_DETAIL_NEW_NUM for this shop. eventObj holds a numeric string: -1
        // hides the new-goods sign on the tab strip, and any other number is passed to
        // setMNewGoodsItem. Both branches redraw the strip.
        Log.d("mBinding.stlShopDetail", "3")
        if (eventBean.eventId == Constants.EVENT_REFRESH_SHOP_DETAIL_NEW_NUM) {
            Log.d("mBinding.stlShopDetail", "${eventBean.eventObjId}/${mShopId}")
            if (mShopId == eventBean.eventObjId) {
                Log.d("mBinding.stlShopDetail", "5")
                if ((eventBean.eventObj as String).toInt() == -1) {
                    mBinding.stlShopDetail.setShowNewSign(false)
                    Log.d("mBinding.stlShopDetail", "2")
                    mBinding.stlShopDetail.notifyDataSetChanged()
                } else {
                    Log.d("mBinding.stlShopDetail", "1")
                    mBinding.stlShopDetail.setMNewGoodsItem((eventBean.eventObj as String).toInt())
                    mBinding.stlShopDetail.notifyDataSetChanged()
                    Log.d("mBinding.stlShopDetail", (eventBean.eventObj as String))

                }
            }
        }
    }

    // 监听店铺是否被屏蔽
    @Subscribe
    fun onEventMainThread(event: BaseEventBean) {
        if (event.eventId == Constants.EVENT_CHANGE_SHOP_SHIELD_STATE) {
            // Events whose is_shield param is not a Boolean, or that lack an id, are ignored. A
            // matching id updates mIsShield for the next time the shield dialog opens.
            val isShield = event.params?.get("is_shield") as? Boolean ?: return
            val id = event.params?.get("id") ?: return
            if (id == mShopId) {
                mIsShield = isShield
            }
        }
    }

    //监听关注状态事件
    @Subscribe
    fun refreshShopNew(eventBean: SubscribeStatusChangeEventBean) {
        // On unsubscribe, the record date and follow button are reset at once, so the old monitor
        // time is gone before the refetch returns. On subscribe, only the refetch is needed.
        val subscribeItemId = eventBean.id as String
        if (subscribeItemId == mShopId) {
            if (eventBean.isSubscribed) {
                mPresenter.getShopInfo(mShopId)
            } else {
                mRecordDate = ""
                isFollow(false)
                mPresenter.getShopInfo(mShopId)
            }
        }
    }

    override fun onActivateShopError(errDesc: String?) {
        ToastUtils.showLongToast(errDesc ?: "系统繁忙,请稍后再试")
    }

    override fun onActivateShopSuccess() {
        ToastUtils.showToast("激活店铺成功")
    }

    /**
     * The menu popup is built on first use and reused. It fills the screen, and tapping its
     * background dismisses it. The list's top margin is the menu icon's top margin plus its
     * height, so it appears just under the icon.
     */
    private fun showPopWindow() {
        if (mWindow == null) {
            val inflate = layoutInflater.inflate(R.layout.system_menu_list, null)
            mWindowBinding = SystemMenuListBinding.bind(inflate)
            initSystemAdapter(mWindowBinding)
            mWindow = PopupWindow(
                inflate,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            ).apply {
                this.setOnDismissListener {
                }
            }
            mWindowBinding.mCl.setOnClickListener {
                mWindow!!.dismiss()
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
            val layoutParams = mBinding.mIvMenu.layoutParams as ConstraintLayout.LayoutParams
            val layoutParams1 = mWindowBinding.svUp.layoutParams as ConstraintLayout.LayoutParams
            layoutParams1.topMargin = layoutParams.topMargin + mBinding.mIvMenu.height

        }
        mWindow?.showAtLocation(mBinding.mIvMenu, Gravity.TOP, 0, 0)
    }

    /**
     * A one-item menu whose only entry returns to the app's first activity; any tap dismisses the
     * popup. The content height is set to 50dp to fit that single row.
     */
    private fun initSystemAdapter(view: SystemMenuListBinding) {
        val adapter = SystemMenuAdapter()
        view.mRvList.layoutManager = LinearLayoutManager(this)
        view.mRvList.adapter = adapter
        val list = arrayListOf<String>()
        list.add("返回首页")
        (view.mLlContent.layoutParams as ConstraintLayout.LayoutParams).height =
            AppUtils.dp2px(50f)
        adapter.setOnItemClickListener { adapter, view, position ->
            if (list[position] == "返回首页") {
                App.getInstance().backToFirstActivity()
            }
            mWindow?.dismiss()
        }
        adapter.setNewData(list)
    }

    /**
     * Applies mShouldShowMonitorStatusTip to the banner, showing either the delayed-data tip or
     * nothing.
     */
    private fun showMonitorTips() {
        if (mShouldShowMonitorStatusTip) {
            updateMonitorTipBanner(getString(R.string.monitor_shop_data_delay_tips), true)
            return
        }
        updateMonitorTipBanner("", true)
    }


    /**
     * When mViewBg is showing on pause, both it and the banner are hidden, so neither is visible
     * when the screen returns.
     */
    override fun onPause() {
        super.onPause()
        if (mBinding.mViewBg.visibility == View.VISIBLE) {
            mBinding.mViewBg.visibility = View.GONE
            Log.d("totalScrollRange", "222")
            mBinding.mLlShopMonitorTips.visibility = View.GONE
        }
    }


    companion object {
        const val NO_DAILY_DATA = 1
        const val NOT_FOLLOW = 2
        const val FOLLOW = 3
    }
}
