/*
 * Shows one streamer's detail page, keyed by the "id" extra. The flow starts in loadData, which
 * asks the presenter for host info. The presenter answers through the View callbacks:
 * onShowHostCommonInfo fills the header, and then either onHostInfoSuc builds every section or
 * onShowUnActivatedState hides them. Each section's date selector sends its own presenter request,
 * and the results come back in onShowDataProfile, onShowSaleProfileData or onShowTrendData. The
 * methods share mId, the five sell-goods fragments in mFragmentList and the per-type chart
 * managers. The activity is registered with EventBus from initWidget until onDestroy so that
 * subscription changes made elsewhere reach this page.
 */
package com.talravel.aidata.mvp.tiktok.host.view.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import com.github.mikephil.charting.data.Entry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.chart.AmountOnePointValueFormatter
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.chart.NumOnePointValueFormatter
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityTiktokHostDetailV2Binding
import com.talravel.aidata.databinding.LayoutTiktokHostTrendChartBinding
import com.talravel.aidata.mvp.aidata.findshop.view.adapter.FindShopTagsAdapter
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean
import com.talravel.aidata.mvp.aidata.home.model.RecentRefreshBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleTrend
import com.talravel.aidata.mvp.tiktok.brand.view.activity.TikTokBrandDetailActivity
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailContractV2
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDateModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostOverviewBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostSimilarBean
import com.talravel.aidata.mvp.tiktok.host.model.getFansNumber
import com.talravel.aidata.mvp.tiktok.host.model.getLikeNumber
import com.talravel.aidata.mvp.tiktok.host.model.getTikTokAccount
import com.talravel.aidata.mvp.tiktok.host.model.getVideoNumber
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailPresenterV2
import com.talravel.aidata.mvp.tiktok.host.view.adapter.DateTagSelectorAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostSimilarMasterAdapter
import com.talravel.aidata.mvp.tiktok.host.view.dialog.HostGroupSettingDialog
import com.talravel.aidata.mvp.tiktok.host.view.dialog.TikTokHostDetailDialog
import com.talravel.aidata.mvp.tiktok.host.view.fragment.BaseTikTokHostSellGoodsFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostDataAnalysisFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostSellGoodsFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostSellGoodsLiveFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostSellGoodsShopFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostSellGoodsVideoFragment
import com.talravel.aidata.mvp.tiktok.host.view.support.TikTokDataInfoDecoration
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NavigateBarUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.f21ForegroundSpan
import com.talravel.aidata.widget.LoadingButton
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.check
import com.talravel.aidata.widget.nest_scroll.TopBottomCoordinatorLayout
import com.talravel.aidata.widget.new_guide.NewGuide
import com.talravel.aidata.widget.new_guide.model.GuidePage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

/**
 * Acts as the View for HostDetailPresenterV2. Every data callback from the presenter lands here
 * and is turned into view updates on mBinding.
 */
class TikTokHostDetailActivity : BaseInjectActivity<HostDetailPresenterV2>(), HostDetailContractV2.View {

    /**
     * One shared listener instance is attached to all three subscribe buttons by
     * initSubscribeState. Whichever button is tapped, the same presenter flag decides between
     * subscribing and opening the settings dialog.
     */
    private var mOnSubscribeClickListener = OnSubscribeClickListener()

    /**
     * Created only on the first response whose style tag list is non-empty. A host without tags
     * never creates it.
     */
    private lateinit var mTagAdapter: FindShopTagsAdapter

    /**
     * Created on the first initDataProfileView call and reused afterwards. The isInitialized check
     * keeps the grid from getting a second decoration and listener.
     */
    private lateinit var mDataProfileAdapter: HostDataInfoAdapter

    /**
     * Its initialization doubles as the "already built" flag for the whole sell-goods section.
     * onShowSaleProfileData writes to it directly, so sell data must not arrive before
     * initSellGoodsProfileView has run.
     */
    private lateinit var mSaleGoodsProfileAdapter: HostDataInfoAdapter

    /**
     * Built on the first non-empty similar-host list. An empty list only hides the card and leaves
     * this uninitialized.
     */
    private lateinit var mTikTokHostSimilarMasterAdapter: TikTokHostSimilarMasterAdapter

    /**
     * Holds the sell section's current date range. The hot-category and price-band entries read it
     * when tapped, so they follow whatever date the user last picked here.
     */
    private lateinit var mSaleGoodsDateAdapter: DateTagSelectorAdapter

    /**
     * The host id used everywhere on this page: presenter requests, fragment arguments,
     * subscription calls, and matching incoming subscription events.
     */
    private var mId = ""

    /**
     * Cached in onShowHostCommonInfo. It is read only once, when the live fragment is created, so
     * a later name change does not reach that fragment.
     */
    private var mHostName = ""

    /**
     * Same as the name: the value cached at the time the live fragment is created is the one it
     * keeps.
     */
    private var mHostAvatar = ""

    /**
     * Created on the first tap of the right title icon and reused for every later tap.
     */
    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null

    /**
     * Keyed by trend type, so the sales-volume chart and the sales-amount chart each keep one
     * ChartManager that is reused on every date change.
     */
    private val mChartManagerMap = mutableMapOf<Int, ChartManager?>()

    /**
     * The order must match the tab labels in initSaleGoodsViewPager: live, works, goods, live
     * shops, works shops. The tab position is used directly as the pager page index.
     */
    private val mFragmentList: MutableList<BaseTikTokHostSellGoodsFragment<*, *>> =
        ArrayList()

    /**
     * 当前下面滚动视图的状态，收起就是在看标题栏，展开就是在看下面的数据视图（数据分析）
     */
    private var isBottomViewShrink = true

    /**
     * Becomes true once the top scroll view passes 120dp. Together with isBottomViewShrink, it
     * decides whether the small sub-header is shown.
     */
    private var isReachScrollValue = false

    /**
     * Used both to look up an existing analysis fragment and to recognise it in the lifecycle
     * callback that reveals the bottom view.
     */
    private val TAG_BOTTOM_FRAGMENT = "TikTokHostDataAnalysisFragment"

    /**
     * Shared by every date selector on the page. Indexes returned by getDateIndex and by
     * getSelectPosition are interpreted against this list.
     */
    private val mDateList: List<DateBean> = TikTokHostDateModel.dateList

    //默认的筛选时间
    private var mDefaultDateBean = TikTokHostDateModel.getDateByDesc("近30天")

    /**
     * Lazily inflated by the viewBinding delegate. Every view access on the page goes through this
     * one binding.
     */
    internal val mBinding: ActivityTiktokHostDetailV2Binding by viewBinding(ActivityTiktokHostDetailV2Binding::inflate)

    /**
     * Attaches this view and copies mId into the presenter. mId must already be set by
     * initVariables, because later changes to mId are not copied again.
     */
    override fun initPresenter() {
        mPresenter.attachView(this)
        mPresenter.mStreamId = mId
    }

    /**
     * Fills mPresenter. initPresenter uses mPresenter, so injection has to come first.
     */
    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initVariables() {
        super.initVariables()
        // A missing extra becomes an empty id, and the presenter (once injected, in initPresenter)
        // and every fragment receive the same value.
        val id = intent?.getStringExtra("id") ?: ""
        mId = id
    }

    /**
     * Makes the window draw under the status bar. The title bar is then pushed down by the status
     * bar height so it does not sit beneath it.
     */
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        val titleBarLayout = mBinding.mTitleBar.layoutParams as ViewGroup.MarginLayoutParams
        // Adds to the existing margin instead of setting it, so this must run once per inflated
        // layout or the offset would stack.
        titleBarLayout.topMargin += statusBarHeight
        StatusBarUtil.setLightMode(this)
        fitBottomLineNavigate()
    }

    /**
     * Only on devices where hasLineNavigationBar is true, the bottom scroll view is given a fixed
     * height of screen height minus status bar height. The callback's isShowing and height
     * arguments are not used, so the height is the same whether the bar is showing or not.
     */
    private fun fitBottomLineNavigate() {
        //适配底部虚拟按键高度
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        if (NavigateBarUtils.hasLineNavigationBar(this)) {
            //有线
            NavigateBarUtils.isNavigationBarExist(
                this,
                object : NavigateBarUtils.OnNavigationStateListener {
                    override fun onNavigationState(isShowing: Boolean, height: Int) {
                        val scrollView = mBinding.mScrollBottomView.root
                        val layoutParams = scrollView.layoutParams
                        layoutParams.height = AppUtils.getScreenHeight() - statusBarHeight
                        scrollView.requestLayout()
                    }
                }
            )
        }
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        // Compares scrollY with a 120dp threshold. For example, at density 3 the threshold is
        // 360px, so scrollY 400 sets the flag and shows the sub-header, and scrollY 300 clears it.
        mBinding.mScrollTopView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (abs(scrollY) <= AppUtils.dp2px(120f)) {
                isReachScrollValue = false
                changeSubTitleViewVisibleState()
            } else {
                isReachScrollValue = true
                changeSubTitleViewVisibleState()
            }
        })
        // In SHRINK the bottom navigate bar is shown. In any other state it is hidden while the
        // bottom data view takes over. Both branches then re-evaluate the sub-header.
        mBinding.mTopBottomCoordinatorLayout.mOnStateChangeListener =
            object : TopBottomCoordinatorLayout.OnStateChangeListener {
                override fun onChanged(state: TopBottomCoordinatorLayout.State) {
                    if (state == TopBottomCoordinatorLayout.State.SHRINK) {
                        isBottomViewShrink = true
                        mBinding.mNavigateBar.visibility = View.VISIBLE
                        changeSubTitleViewVisibleState()
                    } else {
                        mBinding.mNavigateBar.visibility = View.GONE
                        isBottomViewShrink = false
                        changeSubTitleViewVisibleState()
                    }
                }

            }

        // The right title icon opens the menu popup anchored to the tapped view.
        mBinding.mTitleBar.getTitleBarViewHolder()
            .setOnClickListener(R.id.titleBarIvRightIcon, View.OnClickListener {
                showMenuPopWindow(it)
            })
    }

    /**
     * Only host info is requested here. Similar hosts are requested later from onHostInfoSuc, and
     * the date-based data comes from the section selectors.
     */
    override fun loadData() {
        mPresenter.getHostInfo(mId)

    }

    /**
     * Sends a tracking event with the host id on every resume, not just on the first one.
     */
    override fun onResume() {
        super.onResume()
        BuriedPointUtil.buriedPoint(
            this,
            "douyin_talent_detail_page",
            "抖音达人详情页",
            mapOf("Id" to mId)
        )
    }

    /**
     * 顶部右侧按钮
     */
    private fun showMenuPopWindow(anchorView: View) {
        // The popup and its callback are built once. Later taps reuse them.
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager =
                SimpleMenuPopupManager(this, object : SimpleMenuPopupManager.OnMenuPopupCallback {
                    // The menu has one item. A click is matched by comparing the label string, so
                    // both places must use the same resource.
                    override fun onBindData(data: MutableList<String>) {
                        data.add(getString(R.string.back_to_home))
                    }

                    override fun onItemClickListener(item: String) {
                        if (item == getString(R.string.back_to_home)) {
                            App.getInstance().backToFirstActivity()
                        }
                    }

                })
        }
        mSimpleMenuPopupManager?.showPopupWindow(anchorView)
    }

    /**
     * 更新底部视图顶部的背景颜色
     */
    private fun updateTopBottomCoordinatorLayoutBg(isExpand: Boolean) {
        // The coloured strip is shown only when the bottom view is fully expanded. Otherwise it is
        // transparent.
        val topShadow = mBinding.mScrollBottomView.mTopShadow
        if (isExpand) {
            topShadow.setBackgroundColor(
                Color.parseColor("#FFEBEEFA")
            )
        } else {
            topShadow.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * 改变子头部view的状态
     */
    private fun changeSubTitleViewVisibleState() {
        // The sub-header shows when the top is scrolled past the threshold or the bottom view is
        // not shrunk. For example, scrollY 0 with the bottom expanded still shows it. The
        // background colour follows the layout's own mState, not the flag.
        val visible = isReachScrollValue || (!isBottomViewShrink)
        mBinding.mSubHeadGroup.changeVisibleState(visible)
        val isExpand =
            mBinding.mTopBottomCoordinatorLayout.mState == TopBottomCoordinatorLayout.State.EXPAND
        updateTopBottomCoordinatorLayoutBg(isExpand)
    }

    /**
     * 底部数据分析
     */
    private fun initBottomScrollFragment(bean: HostInfoBean) {
        // Registered non-recursively, so only fragments added directly to supportFragmentManager
        // are seen. When the analysis fragment resumes, the hidden bottom view is faded in, the
        // navigate bar is coloured, and coordinator scrolling is enabled.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)
                    if (f.tag == TAG_BOTTOM_FRAGMENT) {
                        mBinding.mScrollBottomView.root.alpha = 1f
                        mBinding.mNavigateBar.setBackgroundColor(Color.parseColor("#FFEBEEFA"))
                        mBinding.mTopBottomCoordinatorLayout.setEnableScroll(true)
                    }
                }
            }, false
        )
        // Made VISIBLE so it lays out, but at alpha 0. The callback above is the only place that
        // reveals it.
        mBinding.mScrollBottomView.root.alpha = 0f
        mBinding.mScrollBottomView.root.visibility = View.VISIBLE
        val registerSwitchFragment = supportFragmentManager.beginTransaction()
        // An existing fragment found by tag is only shown, so a repeated call does not add a
        // second copy. Otherwise a new one is created with mId and added under the tag.
        var fragment = supportFragmentManager.findFragmentByTag(TAG_BOTTOM_FRAGMENT)
        if (fragment == null) {
            fragment = FragmentHelper.newInstance(
                TikTokHostDataAnalysisFragment::class.java,
                mId
            )
            registerSwitchFragment.add(
                R.id.mScrollBottomContainer, fragment,
                TAG_BOTTOM_FRAGMENT
            )
        } else {
            registerSwitchFragment.show(fragment)
        }
        // commitAllowingStateLoss lets the commit go through even if the activity state has
        // already been saved, instead of throwing.
        registerSwitchFragment.commitAllowingStateLoss()
    }

    private fun initSimilarMasterView(simList: List<TikTokHostSimilarBean>) {
        // An empty list hides the card and returns before any adapter setup.
        if (simList.isEmpty()) {
            mBinding.mSimilarMasterView.root.changeVisibleState(false)
            return
        }
        if (!this::mTikTokHostSimilarMasterAdapter.isInitialized) {
            mBinding.mSimilarMasterView.mHeader.mTvTitTokHostTitle.text = "相似达人"
            mTikTokHostSimilarMasterAdapter = TikTokHostSimilarMasterAdapter()
            mBinding.mSimilarMasterView.mHeader.mTagSelector.visibility = View.GONE
            mBinding.mSimilarMasterView.mRvSimilarMaster.apply {
                layoutManager = LinearLayoutManager(this@TikTokHostDetailActivity, RecyclerView.HORIZONTAL, false)
                adapter = mTikTokHostSimilarMasterAdapter
            }
            // A tap opens a new instance of this same activity for the tapped streamerId, stacking
            // detail pages. An item that is missing at that position is ignored.
            mTikTokHostSimilarMasterAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mTikTokHostSimilarMasterAdapter.getItem(position) ?: return@setOnItemClickListener
                val intent = Intent(this, TikTokHostDetailActivity::class.java)
                intent.putExtra("id", item.streamerId)
                startActivity(intent)
            }
        }
        mTikTokHostSimilarMasterAdapter.setNewData(simList)
    }

    private fun initHostTagView() {
        // Adapter and horizontal layout manager are set once. Later responses only replace the
        // data.
        if (!this::mTagAdapter.isInitialized) {
            mTagAdapter = FindShopTagsAdapter(R.layout.item_tiktok_host_tag)
            mBinding.mBaseInfoCv.mRvTagList.layoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            mBinding.mBaseInfoCv.mRvTagList.adapter = mTagAdapter
        }
    }

    /**
     * 数据概况
     */
    private fun initDataProfileView(dataList: List<HostDataInfoBean>? = null) {
        // The first call comes from onHostInfoSuc with no data and builds the selector and grid.
        // Later calls from onShowDataProfile skip setup and only replace the list.
        if (!this::mDataProfileAdapter.isInitialized) {
            mBinding.mDataProfileCv.mHeader.mTvTitTokHostTitle.text = "数据概况"
            val dateSelectorAdapter = DateTagSelectorAdapter(mDateList)
            // Choosing a date asks the presenter for overview data for that range. The result
            // comes back in onShowDataProfile.
            dateSelectorAdapter.setOnItemClickListener { _, _, item ->
                mPresenter.getTikTokHostOverViewInfo(item.startDate, item.endDate)
            }
            //默认选择时间
            val indexOf = TikTokHostDateModel.getDateIndex(mDefaultDateBean)
            // Preselects the default date's index in mDateList.
            mBinding.mDataProfileCv.mHeader.mTagSelector.setAdapter(
                dateSelectorAdapter,
                indexOf
            )
            mDataProfileAdapter = HostDataInfoAdapter()
            mBinding.mDataProfileCv.mRvDataList.apply {
                layoutManager = GridLayoutManager(this@TikTokHostDetailActivity, 3)
                addItemDecoration(TikTokDataInfoDecoration())
                adapter = mDataProfileAdapter
            }
            // Only items flagged showNextIcon navigate. The presenter receives the item together
            // with the date currently selected in this card.
            mDataProfileAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mDataProfileAdapter.getItem(position)
                if (item?.showNextIcon == true) {
                    val selectItem = dateSelectorAdapter.getSelectItem()
                    mPresenter.requestNavigatePage(selectItem, item)
                }
            }
        }
        mDataProfileAdapter.setNewData(dataList)
    }

    /**
     * Public entry point for opening the bottom data view. With the coordinator unscrolled, it
     * sets the bottom sheet behavior to expanded, if there is one. Otherwise it asks the
     * coordinator to expand. It does nothing when the root's params are not CoordinatorLayout
     * params.
     */
    fun expandBottomView() {
        val coordinatorLayoutParams = mBinding.mScrollBottomView.root.layoutParams as? CoordinatorLayout.LayoutParams
        if (coordinatorLayoutParams != null) {
            if (mBinding.mTopBottomCoordinatorLayout.scrollY == 0) {
                val behavior = coordinatorLayoutParams.behavior as? BottomSheetBehavior<*>
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                mBinding.mTopBottomCoordinatorLayout.expand()
            }
        }
    }

    private fun initSellGoodsProfileView() {
        // Guard so the five fragments are added only once. A second host-info response would
        // otherwise double mFragmentList.
        if (this::mSaleGoodsProfileAdapter.isInitialized) return
        mBinding.mSellGoodsProfileCv.mHeader.mTvTitTokHostTitle.text = "带货概况"
        // The live fragment is the only one given the cached name and avatar. The two shop
        // fragments differ only by the live/works label argument.
        mFragmentList.add(
            TikTokHostSellGoodsLiveFragment.newInstance(
                mId, mHostName, mHostAvatar
            )
        )
        mFragmentList.add(
            TikTokHostSellGoodsVideoFragment.newInstance(
                mId
            )
        )
        mFragmentList.add(
            TikTokHostSellGoodsFragment.newInstance(
                mId
            )
        )
        mFragmentList.add(
            TikTokHostSellGoodsShopFragment.newInstance(
                mId,
                "直播"
            )
        )
        mFragmentList.add(
            TikTokHostSellGoodsShopFragment.newInstance(
                mId,
                "作品"
            )
        )
        //下面的数据列表
        mSaleGoodsProfileAdapter = HostDataInfoAdapter()
        mBinding.mSellGoodsProfileCv.mRvSellGoodsDataList.apply {
            layoutManager = GridLayoutManager(this@TikTokHostDetailActivity, 3)
            addItemDecoration(TikTokDataInfoDecoration())
            adapter = mSaleGoodsProfileAdapter
        }
        mSaleGoodsDateAdapter = DateTagSelectorAdapter(mDateList)
        // A date change both requests fresh sell profile data and pushes the same range into all
        // five fragments, so the tabs stay on the same period as the grid.
        mSaleGoodsDateAdapter.setOnItemClickListener { _, _, item ->
            mPresenter.getSellGoodsProfile(item.startDate, item.endDate)
            notifySellFragmentParamsChanged { it.setDate(item.startDate, item.endDate) }
        }
        //默认选择时间
        val indexOf = TikTokHostDateModel.getDateIndex(mDefaultDateBean)
        mBinding.mSellGoodsProfileCv.mHeader.mTagSelector.setAdapter(
            mSaleGoodsDateAdapter,
            indexOf
        )
        // The hot button maps to the hot label and any other checked id maps to the latest label.
        // The label is pushed to every fragment, and then the hot-only entries are updated.
        mBinding.mSellGoodsProfileCv.mRgRank.setOnCheckedChangeListener { _, checkedId ->
            mBinding.mSellGoodsProfileCv.mRgRank.check(checkedId, true)
            notifySellFragmentParamsChanged { it.setRankType(if (checkedId == mBinding.mSellGoodsProfileCv.mRbHot.id) "最热" else "最新") }
            updateSellMoreFunctionState()
        }
        // The group is cleared before the hot button is checked, so the starting selection is the
        // hot ranking whatever the layout preset.
        mBinding.mSellGoodsProfileCv.mRgRank.clearCheck()
        mBinding.mSellGoodsProfileCv.mRgRank.check(
            mBinding.mSellGoodsProfileCv.mRbHot.id, true
        )
        // The pager is built last, once mFragmentList holds all five fragments in tab order.
        initSaleGoodsViewPager()
    }

    /**
     * Builds the five tab labels. A tab tap moves the pager, and a page change highlights the tab,
     * which keeps the two in step.
     */
    private fun initSaleGoodsViewPager() {
        val tabList = ArrayList<String>()
        tabList.add("直播")
        tabList.add("作品")
        tabList.add("商品")
        tabList.add("直播合作店铺")
        tabList.add("作品合作店铺")
        //初始化tab选择
        val mGoodsLibTypeAdapter = HomeGoodsLibTypeAdapter()
        mGoodsLibTypeAdapter.setNewData(tabList)
        mGoodsLibTypeAdapter.setOnItemClickListener { adapter, view, position ->
            mBinding.mSellGoodsProfileCv.mVp.currentItem = position
            val scrollLayout = mBinding.mSellGoodsProfileCv.mRvTabLayout.layoutManager as? LinearLayoutManager
            if (scrollLayout != null) {
                scrollToCenter(scrollLayout, position, view)
            }
        }
        mBinding.mSellGoodsProfileCv.mRvTabLayout.apply {
            layoutManager = LinearLayoutManager(this@TikTokHostDetailActivity, RecyclerView.HORIZONTAL, false)
            adapter = mGoodsLibTypeAdapter
        }
        // A page limit equal to the tab count keeps all five pages alive, not just the neighbours
        // of the current one.
        mBinding.mSellGoodsProfileCv.mVp.offscreenPageLimit = tabList.size
        mBinding.mSellGoodsProfileCv.mVp.adapter = FragmentAdapter(
            supportFragmentManager, tabList.toTypedArray(),
            mFragmentList, false
        )
        // Paging is driven through the tab list taps.
        mBinding.mSellGoodsProfileCv.mVp.isScrollEnabled(false)
        mBinding.mSellGoodsProfileCv.mVp.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    mGoodsLibTypeAdapter.selectItem(position)
                }
            }
        )
        // Highlights the first tab to match the pager's starting page 0.
        mGoodsLibTypeAdapter.selectItem(0)
    }

    /**
     * The offset is half the screen width minus half the item width. For example, a 1080px screen
     * and a 240px tab give 540 − 120 = 420, which places the tab's left edge at 420px, centred. A
     * null view falls back to an 80dp width.
     */
    private fun scrollToCenter(scrollLayout: LinearLayoutManager?, secondIndex: Int, childAt: View?) {
        val view = childAt
        val viewWidth = view?.width ?: AppUtils.dp2px(80f)
        //屏幕宽度的一半
        val rvWidth = AppUtils.getDisplayMetrics().widthPixels / 2
        val offset = rvWidth - viewWidth / 2
        scrollLayout?.scrollToPositionWithOffset(secondIndex, offset)
    }

    /**
     * 控制热销类目和价格带分析的展开状态
     */
    private fun updateSellMoreFunctionState() {
        // Both entry rows are shown only while the hot ranking is checked. Their click listeners
        // are rebound on each such change, replacing the previous ones.
        val isHotRank =
            mBinding.mSellGoodsProfileCv.mRgRank.checkedRadioButtonId == mBinding.mSellGoodsProfileCv.mRbHot.id
        mBinding.mSellGoodsProfileCv.mLlHotCategoryNext.root.changeVisibleState(isHotRank)
        mBinding.mSellGoodsProfileCv.mLlPriceAnalyzeNext.root.changeVisibleState(isHotRank)
        if (!isHotRank) return
        mBinding.mSellGoodsProfileCv.mLlHotCategoryNext.mTvName.text = "热销类目"
        mBinding.mSellGoodsProfileCv.mLlPriceAnalyzeNext.mTvName.text = "价格带分析"
        mBinding.mSellGoodsProfileCv.mLlPriceAnalyzeNext.root.setOnClickListener {
            //点击价格带分析
            val selectItem = mSaleGoodsDateAdapter.getSelectItem()
            // Posts a jump event carrying the sell section's selected range. With no selection,
            // both dates are sent as empty strings.
            EventBus.getDefault().post(
                TikTokHostDetailJumpEvent(
                    "商品", "商品分析", "价格带分析", mutableMapOf(
                        "startDate" to (selectItem?.startDate ?: ""),
                        "endDate" to (selectItem?.endDate ?: "")
                    )
                )
            )
        }
        mBinding.mSellGoodsProfileCv.mLlHotCategoryNext.root.setOnClickListener {
            //点击热销类目
            val selectItem = mSaleGoodsDateAdapter.getSelectItem()
            EventBus.getDefault().post(
                TikTokHostDetailJumpEvent(
                    "商品", "商品分析", "行业/品类分析", mutableMapOf(
                        "startDate" to (selectItem?.startDate ?: ""),
                        "endDate" to (selectItem?.endDate ?: "")
                    )
                )
            )
        }
    }

    /**
     * Applies the change to every fragment in the list, whether or not its page is currently
     * shown.
     */
    private fun notifySellFragmentParamsChanged(function: (BaseTikTokHostSellGoodsFragment<*, *>) -> Unit) {
        mFragmentList.forEach {
            function.invoke(it)
        }
    }

    /**
     * Handles an active host: hides the unactivated placeholder, starts the bottom analysis
     * fragment, fills brand, shop, description and tags, then builds the sections and requests
     * similar hosts.
     */
    override fun onHostInfoSuc(bean: HostInfoBean) {
        mBinding.mHostUnActiveView.root.visibility = View.GONE
        initBottomScrollFragment(bean)
        //关联品牌
        val relateBrand = bean.relateBrand?.brand ?: ""
        // A missing or empty brand hides the whole brand row.
        mBinding.mBaseInfoCv.mRelateBrandGroup.visibility = if (relateBrand.isEmpty()) {
            View.GONE
        } else View.VISIBLE
        mBinding.mBaseInfoCv.mTvRelateBrand.text = relateBrand
        mBinding.mBaseInfoCv.mViewRelateBrand.isEnabled = false
        mBinding.mBaseInfoCv.mViewRelateBrand.setOnClickListener {
            TikTokBrandDetailActivity.start(
                this@TikTokHostDetailActivity,
                bean.relateBrand?.brand ?: ""
            )
        }
        //关联店铺
        val relateShop = bean.relateDyShop?.shopName
        // A null or empty shop name hides the row. The click passes shopId, which may be null, as
        // the "id" extra.
        mBinding.mBaseInfoCv.mRelateShopGroup.visibility = if (relateShop.isNullOrEmpty()) {
            View.GONE
        } else View.VISIBLE
        mBinding.mBaseInfoCv.mTvRelateShop.text = relateShop
        mBinding.mBaseInfoCv.mViewRelateShop.setOnClickListener {
            val intent = Intent(this@TikTokHostDetailActivity, TiktokShopDetailActivity::class.java)
            intent.putExtra("id", bean.relateDyShop?.shopId)
            startActivity(intent)
        }
        //描述
        val mDesStr = bean.briefIntroduction ?: bean.briefStringroduction ?: ""
        mBinding.mBaseInfoCv.mTvDes.changeVisibleState(!mDesStr.isBlank())
        mBinding.mBaseInfoCv.mTvDes.text = mDesStr
        //标签
        if (bean.douyinStreamerDO?.allStyleTags.isNullOrEmpty()) {
            mBinding.mBaseInfoCv.mRvTagList.visibility = View.GONE
        } else {
            mBinding.mBaseInfoCv.mRvTagList.visibility = View.VISIBLE
            initHostTagView()
            mTagAdapter.setNewData(bean.douyinStreamerDO?.allStyleTags)
        }
        mBinding.mBaseInfoCv.mTvLookMore.setOnClickListener {
            // The dialog receives the whole bean and shows the full info.
            TikTokHostDetailDialog(this@TikTokHostDetailActivity).bindData(bean).show()
        }
        //数据概况
        initDataProfileView()
        initSellGoodsProfileView()
        //初始化销量趋势和销售额趋势
        initSaleVolumeView()
        initSaleAmountView()
        //增加相似达人的查询
        mPresenter.getSimilarHostList(mId)
        //更新最近浏览的达人
        EventBus.getDefault().post(RecentRefreshBean(RecentItemBean.DataType.TIKTOK_HOST))
    }

    /**
     * Picking a date requests the sales-amount trend. The result comes back through
     * onShowTrendData with the same type.
     */
    private fun initSaleAmountView() {
        mBinding.mSaleAmountTrendView.mHeader.mTvTitTokHostTitle.text = "带货销售额趋势"
        val dateSelectorAdapter = DateTagSelectorAdapter(mDateList)
        dateSelectorAdapter.setOnItemClickListener { _, _, item ->
            mPresenter.getTiktokHostTrend(TikTokBrandSaleTrend.TYPE_SALE_AMOUNT, item.startDate, item.endDate)
        }
        //默认选择时间
        val indexOf = TikTokHostDateModel.getDateIndex(mDefaultDateBean)
        mBinding.mSaleAmountTrendView.mHeader.mTagSelector.setAdapter(
            dateSelectorAdapter,
            indexOf
        )
    }

    /**
     * Mirrors initSaleAmountView for the sales-volume type.
     */
    private fun initSaleVolumeView() {
        mBinding.mSaleVolumeTrendView.mHeader.mTvTitTokHostTitle.text = "带货销量趋势"
        val dateSelectorAdapter = DateTagSelectorAdapter(mDateList)
        dateSelectorAdapter.setOnItemClickListener { _, _, item ->
            mPresenter.getTiktokHostTrend(TikTokBrandSaleTrend.TYPE_SALE_VOLUME, item.startDate, item.endDate)
        }
        //默认选择时间
        val indexOf = TikTokHostDateModel.getDateIndex(mDefaultDateBean)
        mBinding.mSaleVolumeTrendView.mHeader.mTagSelector.setAdapter(dateSelectorAdapter, indexOf)
    }

    /**
     * Disables coordinator scrolling, shows the placeholder, and hides subscribe, relations, tags,
     * description, every data card and the bottom tab view.
     */
    override fun onShowUnActivatedState(bean: HostInfoBean) {
        mBinding.mTopBottomCoordinatorLayout.setEnableScroll(false)
        //未激活状态显示
        mBinding.mHostUnActiveView.root.visibility = View.VISIBLE

        mBinding.mBaseInfoCv.mTvSubscribe.visibility = View.GONE//隐藏添加监控
        mBinding.mBaseInfoCv.mRelateShopGroup.visibility = View.GONE
        mBinding.mBaseInfoCv.mRelateBrandGroup.visibility = View.GONE

        mBinding.mBaseInfoCv.mRvTagList.visibility = View.GONE
        mBinding.mBaseInfoCv.mTvLookMore.visibility = View.GONE
        mBinding.mBaseInfoCv.mTvDes.visibility = View.GONE
        //下面的内容关闭
        mBinding.mDataProfileCv.root.visibility = View.GONE
        mBinding.mSellGoodsProfileCv.root.visibility = View.GONE
        mBinding.mSaleVolumeTrendView.root.visibility = View.GONE
        mBinding.mSaleAmountTrendView.root.visibility = View.GONE
        mBinding.mSimilarMasterView.root.visibility = View.GONE
        //隐藏下面tab模式
        mBinding.mScrollBottomView.root.visibility = View.GONE
        //调整高度，占满屏幕
        mBinding.mHostUnActiveView.root.layoutParams.height =
            if (mBinding.mTopBottomCoordinatorLayout.height == 0) AppUtils.getScreenHeight() else
                mBinding.mTopBottomCoordinatorLayout.height
        mBinding.mHostUnActiveView.root.requestLayout()
    }

    /**
     * Fills the header card and the compact title bar with the same name, avatar and account. Name
     * and avatar are also cached for the live fragment.
     */
    override fun onShowHostCommonInfo(bean: HostInfoBean) {
        val userName = bean.userName ?: ""
        mBinding.mBaseInfoCv.mTvHostName.text = userName
        mBinding.tvTitleHostName.text = userName
        mHostName = userName
        GlideUtil.loadUserCircle(this, bean.avatar, mBinding.mBaseInfoCv.mIvHost)
        GlideUtil.loadUserCircle(this, bean.avatar, mBinding.ivTitleAvatar)
        mHostAvatar = bean.avatar ?: ""
        val douyinStreamerDO = bean.douyinStreamerDO
        // An enterprise flag of "1" shows the blue badge and wins over isVerified. Otherwise
        // isVerified "1" shows the yellow badge, and anything else hides it.
        if (douyinStreamerDO?.enterprise == "1") {
            mBinding.mBaseInfoCv.mIvSign.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.icon_host_rank_v_blue)
                .into(mBinding.mBaseInfoCv.mIvSign)
        } else {
            if (douyinStreamerDO?.isVerified == "1") {
                Glide.with(this).load(R.drawable.icon_host_rank_v_yellow)
                    .into(mBinding.mBaseInfoCv.mIvSign)
                mBinding.mBaseInfoCv.mIvSign.visibility = View.VISIBLE
            } else {
                mBinding.mBaseInfoCv.mIvSign.visibility = View.GONE
            }
        }
        val tiktokAccount = "抖音号：${bean.getTikTokAccount()}"
        mBinding.mBaseInfoCv.mTvTiktokInfo.text = tiktokAccount
        mBinding.tvTitleHostAccount.text = tiktokAccount
        // Gender "2" shows the female icon and "1" the male icon. Any other value, including null,
        // hides the icon.
        if (bean.gender == "2") {
            mBinding.mBaseInfoCv.mIvSex.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.icon_female).into(mBinding.mBaseInfoCv.mIvSex)
        } else if (bean.gender == "1") {
            mBinding.mBaseInfoCv.mIvSex.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.icon_male).into(mBinding.mBaseInfoCv.mIvSex)
        } else mBinding.mBaseInfoCv.mIvSex.visibility = View.GONE
        //更新统计人数
        mBinding.mBaseInfoCv.mTvFansNum.text = bean.getFansNumber()
        mBinding.mBaseInfoCv.mTvVideoNum.text = bean.getVideoNumber()
        mBinding.mBaseInfoCv.mTvLikeNum.text = bean.getLikeNumber()
        // Only a collectFlag of exactly true counts as subscribed. A null flag is treated as not
        // subscribed.
        initSubscribeState(douyinStreamerDO?.collectFlag == true)
    }

    /**
     * The first callback opens group settings for this host. The second re-enters the base
     * subscribe flow with the true flag, while the click listener uses false for a first
     * subscription.
     */
    override fun onShowSubscribeSettingView() {
        FollowSettingDialog(this, mId, {
            //分组设置回调
            HostGroupSettingDialog(this@TikTokHostDetailActivity, mId).show()
        }, {
            onBaseSubscribeItemClick(
                "抖音达人",
                mId, true,
                javaClass.name
            )
        }).also {
            it.initHideShopSetting(true)
            it.show()
        }
    }

    /**
     * Replaces the grid data first, then builds the summary sentence for the date currently
     * selected in this card. If that index is outside the date list, it returns before the text,
     * so the grid updates but the old sentence stays.
     */
    override fun onShowDataProfile(
        bean: TikTokHostOverviewBean,
        list: List<HostDataInfoBean>
    ) {
        initDataProfileView(list)
        val indexOfPosition = mBinding.mDataProfileCv.mHeader.mTagSelector.getSelectPosition()
        val curDateModel = TikTokHostDateModel.dateList.getOrNull(indexOfPosition)
            ?: return
        // Shares are computed by computeRatio(part, total) for live and video against the overall
        // amount and volume. Missing category names are shown as "-". Every value carries the
        // highlight span.
        val spanny = Spanny()
            .append(curDateModel.desc, f21ForegroundSpan)
            .append("，该达人累计销售额达")
            .append(NumberUtils.getAmountNumber(bean.saleAmount), f21ForegroundSpan)
            .append("（直播占")
            .append(NumberUtils.computeRatio(bean.liveSaleAmount, bean.saleAmount), f21ForegroundSpan)
            .append("、视频占")
            .append(NumberUtils.computeRatio(bean.videoSaleAmount, bean.saleAmount), f21ForegroundSpan)
            .append("）， 累计销量达")
            .append(NumberUtils.getNumber(bean.saleVolume), f21ForegroundSpan)
            .append("（直播占")
            .append(NumberUtils.computeRatio(bean.liveSaleVolume, bean.saleVolume), f21ForegroundSpan)
            .append("、视频占")
            .append(NumberUtils.computeRatio(bean.videoSaleVolume, bean.saleVolume), f21ForegroundSpan)
            .append("）。累计合作店铺")
            .append(NumberUtils.getNumber(bean.coopShopNum), f21ForegroundSpan)
            .append("家，带货品类")
            .append(NumberUtils.getNumber(bean.cateNum), f21ForegroundSpan)
            .append("种，其中上架最多的品类为")
            .append((bean.itemNumMostCategoryName ?: "-"), f21ForegroundSpan)
            .append("，销售最好的品类为")
            .append((bean.saleVolumeMostCategoryName ?: "-"), f21ForegroundSpan)
            .append("，销售额最好的品类为")
            .append((bean.saleAmountMostCategoryName ?: "-"), f21ForegroundSpan)
            .append("。累计发布视频")
            .append(NumberUtils.getNumber(bean.videoNum), f21ForegroundSpan)
            .append(" 条，涨粉")
            .append(NumberUtils.getNumber(bean.deltaFanNum), f21ForegroundSpan)
            .append("。")

        // The old spans are reset before new text is set, so highlighting from a previous date
        // does not carry over.
        mBinding.mDataProfileCv.mTvStatistic.resetSpan()
        mBinding.mDataProfileCv.mTvStatistic.text = spanny
    }

    override fun onShowSimilarHostList(simList: List<TikTokHostSimilarBean>) {
        initSimilarMasterView(simList)
    }

    /**
     * The volume type maps to the volume chart and anything else to the amount chart. An empty
     * list shows the no-data view and returns without touching the existing chart.
     */
    override fun onShowTrendData(type: Int, list: List<TikTokBrandSaleTrend>) {
        val tikTokHostTrendChartView: LayoutTiktokHostTrendChartBinding =
            if (type == TikTokBrandSaleTrend.TYPE_SALE_VOLUME) {
                mBinding.mSaleVolumeTrendView
            } else mBinding.mSaleAmountTrendView
        if (list.isEmpty()) {
            tikTokHostTrendChartView.mLlBrandNoData.changeVisibleState(true)
            return
        }
        tikTokHostTrendChartView.mLlBrandNoData.changeVisibleState(false)
        initTrendChartManager(type, list)
    }

    /**
     * Relies on mSaleGoodsProfileAdapter having been created by initSellGoodsProfileView.
     */
    override fun onShowSaleProfileData(list: List<HostDataInfoBean>) {
        mSaleGoodsProfileAdapter.setNewData(list)
    }

    /**
     * Reuses the type's cached ChartManager and its setting model, or builds both on first use.
     * Each bean becomes an entry at x = index, y = value. For example, values 5, 8, 2 give points
     * (0,5), (1,8), (2,2).
     */
    private fun initTrendChartManager(
        type: Int,
        list: List<TikTokBrandSaleTrend>
    ) {
        val isSaleAmount = type == TikTokBrandSaleTrend.TYPE_SALE_AMOUNT
        val tikTokHostTrendChartView: LayoutTiktokHostTrendChartBinding =
            if (isSaleAmount) {
                mBinding.mSaleAmountTrendView
            } else mBinding.mSaleVolumeTrendView
        var settingModel: ChartSettingModel? = mChartManagerMap[type]?.settingModel
        val chartManager = mChartManagerMap[type] ?: run {
            val newSettingModel = ChartSettingModel(
                tikTokHostTrendChartView.mLcTrend,
                tikTokHostTrendChartView.mLlBrandContent,
                tikTokHostTrendChartView.mViewBrandSv,
                null,
                tikTokHostTrendChartView.mTvBrandDate,
                tikTokHostTrendChartView.mTvBrandCount,
                tikTokHostTrendChartView.mLlBrandNoData
            )
            settingModel = newSettingModel
            ChartManager(newSettingModel).apply {
                // Amount charts format the y axis as money and volume charts as counts, both with
                // one decimal place.
                yAxisValueFormatter = if (isSaleAmount) AmountOnePointValueFormatter else NumOnePointValueFormatter
                // Cached inside apply, so the next date change for this type takes the reuse
                // branch above.
                mChartManagerMap[type] = this
            }
        }
        val sourceList = list
        val entryList = ArrayList<Entry>()
        sourceList.forEachIndexed { index, bean ->
            val value = bean.value
            entryList.add(Entry(index.toFloat(), value.toFloat(), bean))
        }
        // The new entries replace the model's data before initChartView redraws from it.
        settingModel?.also {
            it.dataList = entryList
        }
        //初始化图表
        settingModel?.also {
            chartManager.initChartView(it)
            // Adds 14 on the left and right and 16 at the bottom around the plot.
            it.chartView.setExtraOffsets(14f, 0f, 14f, 16f)
        }
        tikTokHostTrendChartView.mLcTrend.requestLayout()
        tikTokHostTrendChartView.mLcTrend.invalidate()
    }

    /**
     * Sets the subscribed or unsubscribed look on the title bar, the header card and the
     * placeholder's button. The unsubscribed branch also offers the guide. All three listeners are
     * rebound on every call.
     */
    private fun initSubscribeState(isAdded: Boolean) {
        if (isAdded) {
            //已订阅
            mBinding.tvTitleSubscribe.text = getString(R.string.added_monitor)
            mBinding.mBaseInfoCv.mTvSubscribe.setText(R.string.added_monitor)
            mBinding.mBaseInfoCv.mTvSubscribe.setTextColor(resources.getColor(R.color.gray_99))
            mBinding.mBaseInfoCv.mTvSubscribe.setBackgroundResource(R.drawable.common_gray_fa_radius_17_shape)

            //未激活布局中的监控按钮
            mBinding.mHostUnActiveView?.mTvEmptySubscribe?.changeStatus(LoadingButton.STATUS_SELECTED)
        } else {
            mBinding.mHostUnActiveView?.mTvEmptySubscribe?.changeStatus(LoadingButton.STATUS_UNSELECTED)
            //未订阅
            mBinding.tvTitleSubscribe.text = getString(R.string.monitor_host)
            mBinding.mBaseInfoCv.mTvSubscribe.setText(R.string.monitor_host)
            mBinding.mBaseInfoCv.mTvSubscribe.setTextColor(resources.getColor(R.color.white))
            mBinding.mBaseInfoCv.mTvSubscribe.setBackgroundResource(R.drawable.common_blue_2f_radius_17_shape)
            showHostGuidePopWindow()
        }
        mBinding.tvTitleSubscribe.setOnClickListener(mOnSubscribeClickListener)
        mBinding.mHostUnActiveView?.mTvEmptySubscribe?.setOnClickListener(
            mOnSubscribeClickListener
        )
        mBinding.mBaseInfoCv.mTvSubscribe.setOnClickListener(
            mOnSubscribeClickListener
        )
    }

    /**
     * The flag is persisted through the SpUtils delegate. The first call writes true before
     * showing the guide, so later calls return early and the guide appears once.
     */
    private fun showHostGuidePopWindow() {
        var guides by SpUtils(
            "TIKTOK_HOST_MONITOR_GUIDE",
            false
        )
        if (guides) {
            return
        }
        guides = true
        val newGuide = NewGuide.with(this)
        val guide = GuidePage.obtain()
            .anchor(mBinding.mBaseInfoCv.mTvSubscribe)
            .showCount(1)
            .offsetYWithDp(5)
            .setLayoutRes(
                R.layout.guide_add_monitor, "监控达人"
            ).align(GuidePage.Align.RIGHT)
        newGuide.addGuidePage(guide)
        newGuide.show()
    }

    /**
     * Reads the presenter's current flag on each tap. When not subscribed it starts the subscribe
     * flow, and when subscribed it opens the settings dialog.
     */
    inner class OnSubscribeClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            if (!mPresenter.isSubscribeHost) {
                onBaseSubscribeItemClick(
                    "抖音达人",
                    mId, false,
                    javaClass.name
                )
            } else {
                onShowSubscribeSettingView()
            }
        }
    }

    /**
     * Reacts only to events for this host id and the matching type label. It updates the buttons
     * and the presenter flag together so the next tap takes the right branch.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if (mId == event.id && event.type == "抖音达人") {
            initSubscribeState(event.isSubscribed)
            mPresenter.isSubscribeHost = event.isSubscribed
        }
    }

    /**
     * Unregisters before super so no event is delivered while the activity is being torn down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * After a configuration change the coordinator's scroll state is reset to its initial layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mBinding.mTopBottomCoordinatorLayout.resetState()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tiktok_host_detail_v2
    }

}
