/*
 * Shows one host's detail profile: it reads a host id from the launching intent, builds a
 * five-page pager of fragments that all get that id, and fills a header, summary figures and three
 * trend charts (live, video and brand) from beans passed back through its public methods. The app
 * bar offset listener, the mBTL progress listener and the mNsvs scroll listener work together on
 * shared flags (mIsShowTop, mTopTitleShowing, mTagPosition and mIsNeedScroll). These flags decide
 * when the sliding top title bar shows, when mBTL is visible and which title tag is highlighted.
 * Monitoring requests go out through mPresenter.changeFollowHost, and the resulting state comes
 * back as a TiktokHostFollowEvent on EventBus, which repaints every monitor control. initWidget
 * must complete before any data callback runs, because the callbacks cast mFragments entries by
 * index and touch adapters created there.
 */
package com.talravel.aidata.mvp.tiktok.host.view.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.findshop.view.adapter.FindShopTagsAdapter
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuItemBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailContract
import com.talravel.aidata.mvp.tiktok.host.model.BrandWindowSaleBean
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean
import com.talravel.aidata.mvp.tiktok.host.model.HostLiveTrendBean
import com.talravel.aidata.mvp.tiktok.host.model.HostSummaryBean
import com.talravel.aidata.mvp.tiktok.host.model.HostVideoTrendBean
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailPresenter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostGoodsAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostSkuDataAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostTitleAdapter
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostDetailFansFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostDetailGoodsFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostDetailLiveInfoFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostDetailSubFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostDetailVideoListFragment
import com.talravel.aidata.mvp.tiktok.host.view.manager.HostDetailGoodsChooseManager
import com.talravel.aidata.mvp.tiktok.host.view.manager.HostDetailVideoChooseManager
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.top.model.TiktokHostFollowEvent
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.LoadingButton
import kotlinx.android.synthetic.main.activity_tiktok_host_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs
import java.util.Locale

/**
 * Acts as the view side of HostDetailContract. The presenter is attached in initPresenter, and the
 * fragments in mFragments call back into the public methods below to push their loaded data into
 * views owned by this activity.
 */
class HostDetailActivity : BaseInjectActivity<HostDetailPresenter>(), HostDetailContract.View {
    /**
     * Filled by initViewPager in a fixed order. Index 0 is cast to HostDetailSubFragment and index
     * 3 to HostDetailVideoListFragment elsewhere, so reordering the pages breaks those casts.
     */
    private val mFragments = arrayListOf<Fragment>()
    /**
     * Inflated by initEmpty and holds the mTvEmptySubscribe LoadingButton. It stays null until
     * initEmpty runs, so the null-safe calls in initSubBtn and refreshSubUiStatus do nothing
     * before then.
     */
    private var mEmptyView: View? = null
    /**
     * Assigned in initWidget only after the id check passes. onHostInfoSuc reads it whenever the
     * host has style tags.
     */
    private lateinit var mTagAdapter: FindShopTagsAdapter

    /**
     * Taken from the "id" extra, with "" when the extra is absent. It is passed to every fragment,
     * to the presenter and to FollowSettingDialog, and refreshSubUiStatus compares it with
     * event.hostId.
     */
    var mId = ""//达人id
    /**
     * Set in onHostInfoSuc from relateDyShop.shopId, falling back to "". Every changeFollowHost
     * call sends it, so a monitor request made before host info arrives carries "".
     */
    var mShopId = ""//绑定抖音店铺信息
    private var mSkuAdapter: HostSkuDataAdapter? = null
    private var mInfoBean: HostInfoBean? = null
    private var mHostTitleAdapter: HostTitleAdapter? = null
    /**
     * Set to -1 when no tag tap is pending, otherwise to the index of the tapped title tag. While
     * a tap is pending, the scroll listener keeps the highlight unchanged until scrolling reaches
     * that tag's section, then resets this to -1.
     */
    private var mTagPosition = -1
    /**
     * Set when a tag is tapped while mBTL is closed. The progress listener reads it once mBTL is
     * fully expanded, performs the deferred scroll and clears it, so the scroll happens only once.
     */
    private var mIsNeedScroll = false
    /**
     * Replaced by a new ChartManager on every getBrandTrendData call. initBrandManager creates it
     * only when it is still null.
     */
    private var mBrandChartManager: ChartManager? = null
    private var mLiveChartManager: ChartManager? = null
    /**
     * Like the brand manager: created empty by initVideoManager and rebuilt by each
     * getHostVideoTrendData call.
     */
    private var mVideoChartManager: ChartManager? = null
    /**
     * Created lazily by showFilter. When it is non-null and mFlRoot is visible, onKeyDown uses it
     * to consume the back key.
     */
    private var mChooseLayout: TiktokBaseManagerImpl? = null
    private var mVideoChooseLayout: TiktokBaseManagerImpl? = null
    /**
     * Holds the brand chart type currently requested: "1", "2" or "3", matching mRbBrandSales,
     * mRbBrandSaleAmounts and mRbBrandSaleGoodsNums. It starts at "1" because mRbBrandSales is
     * checked first, and it lets the radio listener skip a request for the type already shown.
     */
    private var mBrandType = "1"
    /**
     * True while mClTitleScroll has been slid in by showView. Several listeners read it to choose
     * light or dark status bar mode.
     */
    private var mTopTitleShowing = false

    override fun getLayoutId() = R.layout.activity_tiktok_host_detail
/**
 * True only between onResume and onPause. It gates the top-title and status-bar work in the app
 * bar and mBTL listeners, so layout callbacks that fire while the screen is not in front change
 * nothing there.
 */
private var mIsShowTop = false
    override fun onResume() {
        super.onResume()
        mIsShowTop=true
    }

    override fun onPause() {
        super.onPause()
        mIsShowTop=false
    }
    /**
     * Calls the base loading first, then sends one fixed track-log entry for this screen.
     */
    override fun loadData() {
        super.loadData()
        TrackLogManager.sendZhiyiNewTrackLog(
            5400010,
            "talentDetail",
            null,
            null,
            "抖音达人"
        )
    }



    /**
     * Wiring order matters here. Tag adapter, pager, bottom layout and empty view must all exist
     * before host data arrives, because onHostInfoSuc and the chart callbacks use them directly.
     */
    override fun initWidget() {
        super.initWidget()

        // Registered before the id check, so the unregister in onDestroy always has a matching
        // registration, even when setup stops early.
        EventBus.getDefault().register(this)
        mTvBack.setOnClickListener {
            finish()
        }
        mTvScrollBack.setOnClickListener {
            finish()
        }
        mTvScrollBackBtl.setOnClickListener {
            finish()
        }
        // A missing or blank id shows a toast and returns. The pager, adapters and listeners below
        // are then never created, and the screen keeps its bare layout.
        mId = intent.getStringExtra("id") ?: ""
        if (mId.isBlank()) {
            ToastUtils.showToast(getString(R.string.system_error))
            return
        }
        mViewLoading?.isClickable = false
        mTagAdapter = FindShopTagsAdapter()
        // Style tags scroll horizontally in one row. onHostInfoSuc fills them.
        mRvTagList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mRvTagList.adapter = mTagAdapter

        initViewPager()
        mIvMenuScroll.setOnClickListener {
            showPopWindow()
        }
        mIvMenuScrollBtl.setOnClickListener {
            showPopWindow()
        }
        mIvMenu.setOnClickListener {
            showPopWindow()
        }
        // p1 is the app bar's vertical offset, which goes negative as the bar collapses, hence
        // abs. Up to 80dp of travel keeps the top title hidden; beyond that it is shown. The
        // mTopTitleShowing checks start only one slide per crossing rather than one per pixel.
        // Example: with 80dp equal to 240px, an offset of -120 hides the title and -300 shows it.
        mAbl.addOnOffsetChangedListener { p0, p1 ->
if(mIsShowTop){
            // Each crossing of the threshold toggles showView once; the mTopTitleShowing guards
            // skip every other offset in between.
            if (abs(p1) <= AppUtils.dp2px(80f)) {
                if (mTopTitleShowing) {
                    showView(false)
                }
            } else {
                if (!mTopTitleShowing) {
                    showView(true)
                }
            }
}
            // Runs only on the first page and first tab while the inactive-host list is hidden. It
            // compares the window y of mRvTitles with the point reported by the first fragment. A
            // reported (0, 0) means the fragment has no position yet, so nothing changes. Once
            // mRvTitles sits at or below that point, mBTL is hidden and its scroll and highlight
            // reset to the first tag; above it, mBTL is shown.
            if (mVp.currentItem == 0 && mSlTlHost.currentTab == 0 && mRvEmptyList.visibility != View.VISIBLE) {
                val location = IntArray(2)
                mRvTitles.getLocationInWindow(location)
                var arr = (mFragments[0] as HostDetailSubFragment).getLocation()
                if (arr.contentEquals(intArrayOf(0, 0))) {
                    return@addOnOffsetChangedListener
                }
                if (location[1] >= arr[1]) {
                    if (mBTL.visibility == View.VISIBLE) {
                        mBTL.visibility = View.GONE
                        mNsvs.smoothScrollTo(0, 0)
                        mHostTitleAdapter?.mPosition = 0
                        mHostTitleAdapter?.notifyDataSetChanged()
                    }
                } else {
                    if (mBTL.visibility == View.GONE) {
                        mBTL.visibility = View.VISIBLE
                    }
                }
            }

        }
        // Must follow initViewPager, because the radio listeners set up inside it cast
        // mFragments[0].
        initBottomView()
        // Creates mEmptyView before any host data arrives, so initSubBtn and refreshSubUiStatus
        // can update its button.
        initEmpty()
        BuriedPointUtil.buriedPoint(
            this,
            "douyin_talent_detail_page",
            " 抖音达人详情页"
        )
    }

    /**
     *  展示/隐藏顶部布局，出现时状态栏白色/深色
     */
    private fun showView(isEnter: Boolean) {
        // Drops the call while mClTitleScroll still carries an animation, so mTopTitleShowing
        // never flips mid-slide. The next app bar offset change calls again if the state still
        // differs. The y reset clears any offset left on the bar before the relative slide starts.
        if (mClTitleScroll.animation != null) return
        mTopTitleShowing = isEnter
        if (!isEnter) {
            StatusBarUtil.setDarkMode(this)
            mClTitleScroll.y = 0f
        } else {
            StatusBarUtil.setLightMode(this)
            mClTitleScroll.y = 0f
        }
        // Both slides move by the view's own height: exit goes from 0 to -1 (up and out), enter
        // from -1 to 0 (down into place), each over 300 ms.
        val hideAnimation = if (!isEnter)
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, -1f
            ) else
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0F
            )

        hideAnimation.duration = 300
        hideAnimation.repeatCount = 0
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(arg0: Animation?) {
                // The bar is made visible at the start of an enter slide so the whole slide is
                // seen. It is hidden only at the end of an exit slide so it stays visible while
                // moving out.
                if (isEnter) mClTitleScroll.isVisible = true
            }

            override fun onAnimationRepeat(arg0: Animation) {
            }

            override fun onAnimationEnd(arg0: Animation) {
                if (!isEnter) mClTitleScroll.isVisible = false
            }
        })
        mClTitleScroll.startAnimation(hideAnimation)

    }

/**
 * Binds the same monitor action to three click targets: the scrolled bar, the bottom bar and the
 * header pill. Each click branches on the current text of mTvSubscribe. "已监控" opens
 * FollowSettingDialog with no-op callbacks and shop settings hidden. "监控达人" records a click event
 * and requests monitoring. Any other text does nothing. The text is set below or by
 * refreshSubUiStatus, so those places decide which branch a click takes. Each onHostInfoSuc call
 * rebinds these listeners.
 */
private fun initSubBtn(isSubscribe:Boolean){
    mViewFollow.setOnClickListener {
        if (mTvSubscribe.text == "已监控") {
            FollowSettingDialog(
                this,
                mId,
                { },
                { }
            ).apply {
                initHideShopSetting(true)
            }.show()
        } else if (mTvSubscribe.text == "监控达人") {
            val map = HashMap<String, String>()
            map["monitored_entity"] = "抖音达人"
            BuriedPointUtil.buriedPoint(this, "monitoring_click", "监控点击", map)
            // The last argument is the current monitored state, as in initEmpty, where true means
            // already monitored. Passing false therefore asks to start monitoring.
            mPresenter.changeFollowHost(mShopId, mId, false)
        }
    }
    mViewFollowBtl.setOnClickListener {
        if (mTvSubscribe.text == "已监控") {
            FollowSettingDialog(
                this,
                mId,
                { },
                { }
            ).apply {
                initHideShopSetting(true)
            }.show()
        } else if (mTvSubscribe.text == "监控达人") {
            val map = HashMap<String, String>()
            map["monitored_entity"] = "抖音达人"
            BuriedPointUtil.buriedPoint(this, "monitoring_click", "监控点击", map)
            mPresenter.changeFollowHost(mShopId, mId, false)
        }
    }
    mllSubscribe.setOnClickListener {
        //点击监控
        if (mTvSubscribe.text == "已监控") {
            FollowSettingDialog(
                this,
                mId,
                { },
                { }
            ).apply {
                initHideShopSetting(true)
            }.show()
        } else if (mTvSubscribe.text == "监控达人") {
            val map = HashMap<String, String>()
            map["monitored_entity"] = "抖音达人"
            BuriedPointUtil.buriedPoint(this, "monitoring_click", "监控点击", map)
            mPresenter.changeFollowHost(mShopId, mId, false)
        }
    }
    // Monitored state shows the cancel markers in both header and bottom copies and greys the
    // pill. The empty-view button is set to selected as well, so all copies agree.
    if (isSubscribe) {
        mTvAddFollowBtl.visibility = View.INVISIBLE
        mTvCancelFollowBtl.visibility = View.VISIBLE
        mTvAddFollow.visibility = View.INVISIBLE
        mTvCancelFollow.visibility = View.VISIBLE

        mllSubscribe.setBackgroundResource(R.drawable.common_gray_fa_radius_17_shape)
        mIconSubscribe.setTextColor(resources.getColor(R.color.gray_99))
        mTvSubscribe.setText(R.string.added_monitor)
        mTvSubscribe.setTextColor(resources.getColor(R.color.gray_99))
        mEmptyView?.findViewById<LoadingButton>(R.id.mTvEmptySubscribe)
            ?.changeStatus(LoadingButton.STATUS_SELECTED)
    } else {
        // Unmonitored state shows the add markers, a blue pill and an unselected empty-view
        // button. It also triggers the guide, which itself shows only once per stored flag.
        mTvAddFollow.visibility = View.VISIBLE
        mTvCancelFollow.visibility = View.INVISIBLE
        mTvAddFollowBtl.visibility = View.VISIBLE
        mTvCancelFollowBtl.visibility = View.INVISIBLE
        mEmptyView?.findViewById<LoadingButton>(R.id.mTvEmptySubscribe)
            ?.changeStatus(LoadingButton.STATUS_UNSELECTED)
        mllSubscribe.setBackgroundResource(R.drawable.common_blue_2f_radius_17_shape)
        mIconSubscribe.setTextColor(resources.getColor(R.color.white))
        mTvSubscribe.setText(R.string.monitor_host)
        showHostGuidePopWindow()//未监控时展示引导
        mTvSubscribe.setTextColor(resources.getColor(R.color.white))
    }
}

    /**
     * Makes the window draw under the status bar, then compensates. mClTitle gets a top margin and
     * both status placeholders get a height equal to the status bar height, and mBTL sits 9dp
     * lower than that.
     */
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        (mClTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            StatusBarUtil.getStatusBarHeight(this)
        (mViewStatus.layoutParams as ConstraintLayout.LayoutParams).height =
            StatusBarUtil.getStatusBarHeight(this)
        (mViewStatusBtl.layoutParams as ConstraintLayout.LayoutParams).height =
            StatusBarUtil.getStatusBarHeight(this)
        (mBTL.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            StatusBarUtil.getStatusBarHeight(this) + AppUtils.dp2px(9f)
    }

    /**
     * The list gets an adapter with no data, so it only ever shows mEmptyView. That view offers
     * the monitor button for hosts that are not activated.
     */
    private fun initEmpty() {
        mRvEmptyList.layoutManager = LinearLayoutManager(this)
        val adapter = HostGoodsAdapter()
        mRvEmptyList.adapter = adapter
        mEmptyView = layoutInflater.inflate(R.layout.item_host_unactivate, null)
        mEmptyView?.findViewById<LoadingButton>(R.id.mTvEmptySubscribe)?.setOnClickListener {
            // Taps are ignored while the button shows loading, so one pending request cannot be
            // doubled.
            if (mEmptyView?.findViewById<LoadingButton>(R.id.mTvEmptySubscribe)?.getCurrentStatus() == LoadingButton.STATUS_LOADING)
                return@setOnClickListener
            // Reads the button's state before switching it to loading, because the presenter needs
            // the state as it was. The loading state lasts until refreshSubUiStatus sets selected
            // or unselected from the resulting event.
            var oldSubStatus =
                mEmptyView?.findViewById<LoadingButton>(R.id.mTvEmptySubscribe)?.getCurrentStatus() == LoadingButton.STATUS_SELECTED
            mPresenter.changeFollowHost(mShopId, mId, oldSubStatus)
            mEmptyView?.findViewById<LoadingButton>(R.id.mTvEmptySubscribe)
                ?.changeStatus(LoadingButton.STATUS_LOADING)
        }
        adapter.setEmptyView(mEmptyView)
        adapter.setNewData(null)
    }


    /**
     * The progress value drives the bottom title bar: alpha follows progress directly, and y runs
     * from minus the scroll title's height up to 0. Example: with a 150px-high mClTitleScroll and
     * progress 0.4, y = 150 * (0.4 - 1) = -90 and alpha is 0.4.
     */
    private fun initBottomView() {
        mBTL.setOnProgressListener {
            mClTitleBtl.alpha = it
            mClTitleBtl.y = mClTitleScroll.height * (it - 1)
            mViewShadow.alpha = it
// Status bar and scroll handling run only while resumed. A closed mBTL resets mNsvs to the top,
// hides its title and restores the status bar mode that matches the top title. A fully expanded
// mBTL shows its title with light mode.
if(this.mIsShowTop){
            if (mBTL.isClosed()) {
                mNsvs.smoothScrollTo(0, 0)
                mClTitleBtl.alpha = 0f
                if (mTopTitleShowing) {
                    StatusBarUtil.setLightMode(this)
                } else {
                    StatusBarUtil.setDarkMode(this)
                }
            } else if (mBTL.isExpended()) {
                // Performs the section scroll deferred by a tag tap made while mBTL was closed.
                // Offsets are each section view's top measured from mTvHostDataTitles, with 4dp
                // added for "作品趋势". "带货分析" and any other label scroll to the very bottom.
                if (mIsNeedScroll) {
                    mIsNeedScroll = false
                    when (mHostTitleAdapter?.data?.get(mHostTitleAdapter?.mPosition ?: 0)) {
                        "数据概况" -> mNsvs.smoothScrollTo(0, 0)
                        "直播趋势" -> mNsvs.smoothScrollTo(
                            0,
                            mViewSlipOnes.top - mTvHostDataTitles.top
                        )
                        "作品趋势" -> mNsvs.smoothScrollTo(
                            0,
                            mViewSlipTwos.top - mTvHostDataTitles.top + AppUtils.dp2px(4f)
                        )
                        "销售趋势" -> mNsvs.smoothScrollTo(0, mViewSlips.top - mTvHostDataTitles.top)
                        else -> mNsvs.fullScroll(View.FOCUS_DOWN)
                    }
                }
                mClTitleBtl.alpha = 1f
                StatusBarUtil.setLightMode(this)

            }
}
        }

        // Caps the header name at screen width minus 60dp, so a long name cannot push the controls
        // beside it off screen.
        mTvHostName.maxWidth =
            AppUtils.getScreenWidth() - AppUtils.dp2px(60f)
        // mBTL starts collapsed, so its first expansion comes from a tag tap or the user.
        mBTL.collapse()

        // Order within setup: the SKU list and radio groups first, then the tag row, which also
        // hands mNsvs to mBTL, then empty placeholder charts, so every chart area has a manager
        // before data arrives.
        initSkuView()
        initVideoRadioButton()
        initLiveRadioButton()
        initBrandRadioButton()
        initTagRv()
        initBrandManager()
        initVideoManager()

        // Tapping either the dim overlay or the tip bubble closes both. showTips and the mTvInfos
        // click open them together.
        mView.setOnClickListener {
            mClQuestion.visibility = View.GONE
            mView.visibility = View.GONE
        }
        mClQuestion.setOnClickListener {
            mClQuestion.visibility = View.GONE
            mView.visibility = View.GONE
        }
        mBTL.visibility = View.VISIBLE
    }

    /**
     * Index 4 is the last of the five tabs built in initViewPager, the "粉丝画像" page. GONE removes
     * the tab from the strip's layout rather than leaving a gap.
     */
    fun initFansHide(isHide: Boolean) {
        mSlTlHost.getView(4).visibility = if (isHide) View.GONE else View.VISIBLE

    }


    /**
     * All five pages share one Bundle holding "id". offscreenPageLimit equals the page count, so
     * no page is destroyed while switching. Swiping is turned off, so only the tab strip changes
     * pages.
     */
    private fun initViewPager() {
        mFragments.clear()
        val mValues = arrayListOf("达人概览", "带货商品", "直播分析", "作品分析","粉丝画像")
        val args = Bundle()
        args.putString("id", mId)
        mFragments.add(HostDetailSubFragment().apply {
            arguments = args
        })
        mFragments.add(HostDetailGoodsFragment().apply {
            arguments = args
        })
        mFragments.add(HostDetailLiveInfoFragment().apply {
            arguments = args
        })
        mFragments.add(HostDetailVideoListFragment().apply {
            arguments = args
        })
        mFragments.add(HostDetailFansFragment().apply {
            arguments = args
        })
        val tabsArray = mValues.toTypedArray()
        mVp.adapter =
            RemoveableFragmentAdapter(
                supportFragmentManager,
                tabsArray,
                mFragments,
                false
            )
        mVp.offscreenPageLimit = mValues.size
        mVp.isScrollEnabled(false)
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // Works only when the strip's current tab differs from the new page. It collapses mBTL
            // on every such change. On page 0 it repeats the visibility check from the app bar
            // listener, including its early return when the fragment has no position yet. On any
            // other page it hides mBTL and resets scroll and highlight to the first tag.
            override fun onPageSelected(position: Int) {
                if (position != mSlTlHost.currentTab) {

                    mBTL.collapse()

                    if (position == 0) {
                        val location = IntArray(2)
                        mRvTitles.getLocationInWindow(location)
                        var arr = (mFragments[0] as HostDetailSubFragment).getLocation()
                        if (arr.contentEquals(intArrayOf(0, 0))) {
                            return
                        }
                        if (location[1] >= arr[1]) {
                            if (mBTL.visibility == View.VISIBLE) {
                                mBTL.visibility = View.GONE
                                mNsvs.smoothScrollTo(0, 0)
                                mTagPosition = -1
                                mHostTitleAdapter?.mPosition = 0
                                mHostTitleAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            if (mBTL.visibility == View.GONE) {
                                mBTL.visibility = View.VISIBLE
                            }
                        }
                    } else if (mBTL.visibility == View.VISIBLE) {
                        mBTL.visibility = View.GONE
                        mNsvs.smoothScrollTo(0, 0)
                        mTagPosition = -1
                        mHostTitleAdapter?.mPosition = 0
                        mHostTitleAdapter?.notifyDataSetChanged()
                    }
                // Re-applies the status bar mode implied by mTopTitleShowing, because a collapsed
                // or hidden mBTL may have left the other mode set.
                if(mTopTitleShowing){
                    StatusBarUtil.setLightMode(this@HostDetailActivity)
                }else{
                    StatusBarUtil.setDarkMode(this@HostDetailActivity)
                }
                }
            }
        }

        )

        // Binds the strip to the pager with the same five labels the adapter received, so tab i
        // maps to fragment i.
        mSlTlHost.setViewPager(mVp, tabsArray)

    }

    /**
     * Leaves the status bar in dark mode for whatever screen comes next, and drops the EventBus
     * registration made in initWidget.
     */
    override fun onDestroy() {
        super.onDestroy()
        StatusBarUtil.setDarkMode(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Maps the checked live button to a type string: mRbLiveSale "1", mRbLiveSaleAmout "2",
     * mRbWatcherNum "3", and anything else, including mRbLiveTime, "4". The first fragment then
     * reloads that series, and its result comes back through getHostLiveTrendData.
     */
    private fun initLiveRadioButton() {
        val views = arrayListOf<RadioButton>(
            mRbLiveSale,
            mRbLiveSaleAmout,
            mRbWatcherNum,
            mRbLiveTime
        )
        changeStatus(R.id.mRbLiveSale, views)

        mRgTrendChart.setOnCheckedChangeListener { _, checkedId ->
            changeStatus(checkedId, views)
            // Every check change, even for the same type, triggers a new load; unlike the brand
            // group there is no repeat guard here.
            val distribution = when (checkedId) {
                R.id.mRbLiveSale -> {
                    "1"
                }
                R.id.mRbLiveSaleAmout -> {
                    "2"
                }
                R.id.mRbWatcherNum -> {
                    "3"
                }
                else -> {
                    "4"
                }
            }
            (mFragments[0] as HostDetailSubFragment).getLiveData(distribution)

        }

    }

    /**
     * Starts with four section tags. getBrandTrendData replaces them with five, adding "销售趋势", and
     * both the click branch and the scroll listener cope with either count.
     */
    private fun initTagRv() {
        val array = arrayListOf("数据概况", "直播趋势", "作品趋势", "带货分析")
        mRvTitles.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mHostTitleAdapter = HostTitleAdapter()
        mHostTitleAdapter?.setOnItemClickListener { _, view, position ->

            mTagPosition = position
            // With mBTL closed the scroll cannot happen yet, so the tap expands mBTL and leaves
            // mIsNeedScroll for the progress listener. With mBTL open it scrolls at once, using
            // the same offsets as the deferred path.
            if (mBTL.isClosed()) {
                mIsNeedScroll = true
                mBTL.expand()
            } else {
                when (mHostTitleAdapter?.data?.get(position)) {
                    "数据概况" -> mNsvs.smoothScrollTo(0, 0)
                    "直播趋势" -> mNsvs.smoothScrollTo(
                        0,
                        mViewSlipOnes.top - mTvHostDataTitles.top
                    )
                    "作品趋势" -> mNsvs.smoothScrollTo(
                        0,
                        mViewSlipTwos.top - mTvHostDataTitles.top + AppUtils.dp2px(4f)
                    )
                    "销售趋势" -> mNsvs.smoothScrollTo(0, mViewSlips.top - mTvHostDataTitles.top)
                    else -> mNsvs.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
        mRvTitles.adapter = mHostTitleAdapter
        mHostTitleAdapter?.setNewData(array)
        // Gives mBTL the scroll view it should coordinate with while expanding.
        mBTL.mIsExpandScroll = true
        mBTL.mSv = mNsvs
        // Maps scrollY to the highlighted tag. measuredHeight here is the maximum scroll (content
        // height minus viewport). With no pending tap (mTagPosition -1), the highlight follows the
        // section under scrollY. With a pending tap, the highlight stays on the tapped tag until
        // scrollY enters that tag's section, then the tap is cleared.
        mNsvs.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val measuredHeight = mNsvs.getChildAt(0).measuredHeight - mNsvs.measuredHeight
            Log.d(
                "mHostTitleAdapter",
                "${mHostTitleAdapter?.mPosition}/$mTagPosition"
            )
            // Four tags means the brand section is absent. Example: oneTag 800, twoTag 1600,
            // maximum 2400. scrollY 500 highlights 0, 1000 highlights 1, 2000 highlights 2, and
            // only exactly 2400 highlights 3.
            val isFourType = mHostTitleAdapter?.data?.size==4
            val twoTag = mViewSlipTwos.top - mTvHostDataTitles.top
            val oneTag = mViewSlipOnes.top - mTvHostDataTitles.top
            val salesTag = mViewSlips.top - mTvHostDataTitles.top
            // In the four-tag order, "带货分析" (index 3) is reached only at the bottom. A pending tap
            // on it keeps index 3 lit while scrollY passes through section 2, because that branch
            // changes nothing unless mTagPosition is -1 or 2.
            if (isFourType){
                if (scrollY < oneTag) {
                    if (mTagPosition == -1) {
                        if (mHostTitleAdapter?.mPosition != 0) {
                            mHostTitleAdapter?.mPosition = 0
                            mHostTitleAdapter?.notifyDataSetChanged()
                            return@setOnScrollChangeListener
                        }
                    }
                    if (mTagPosition == 0) {
                        if (mHostTitleAdapter?.mPosition != 0) {
                            mTagPosition = -1
                            mHostTitleAdapter?.mPosition = 0
                            mHostTitleAdapter?.notifyDataSetChanged()
                        }
                    }
                } else if (scrollY >= oneTag && twoTag > scrollY) {
                    if (mTagPosition == -1) {
                        if (mHostTitleAdapter?.mPosition != 1) {
                            mHostTitleAdapter?.mPosition = 1
                            mHostTitleAdapter?.notifyDataSetChanged()
                            return@setOnScrollChangeListener

                        }
                    }
                    if (mTagPosition == 1) {
                        if (mHostTitleAdapter?.mPosition != 1) {
                            mTagPosition = -1
                            mHostTitleAdapter?.mPosition = 1
                            mHostTitleAdapter?.notifyDataSetChanged()
                        }
                    }

                } else if (scrollY >= twoTag && measuredHeight != scrollY) {
                    if (mTagPosition == -1) {
                        if (mHostTitleAdapter?.mPosition != 2) {
                            mHostTitleAdapter?.mPosition = 2
                            mHostTitleAdapter?.notifyDataSetChanged()
                            return@setOnScrollChangeListener
                        }
                    }
                    if (mTagPosition == 2) {
                        if (mHostTitleAdapter?.mPosition != 2) {
                            mTagPosition = -1
                            mHostTitleAdapter?.mPosition = 2
                            mHostTitleAdapter?.notifyDataSetChanged()
                        }
                    }
                } else if (measuredHeight == scrollY || mTagPosition == 3) {
                    if (measuredHeight == scrollY) {
                        mTagPosition = -1
                    }
                    mHostTitleAdapter?.mPosition = 3
                    mHostTitleAdapter?.notifyDataSetChanged()
                } else if (measuredHeight != scrollY) {
                    mTagPosition = -1
                    mHostTitleAdapter?.mPosition = 2
                    mHostTitleAdapter?.notifyDataSetChanged()
                }
            }else{
                // Five-tag order is "数据概况", "销售趋势", "直播趋势", "作品趋势", "带货分析". Thresholds salesTag,
                // oneTag and twoTag split it into indexes 0 to 3, and index 4 lights only at the
                // maximum scroll.
                if (scrollY < mViewSlips.top - mTvHostDataTitles.top) {
                    if (mTagPosition == -1) {
                        if (mHostTitleAdapter?.mPosition != 0) {
                            mHostTitleAdapter?.mPosition = 0
                            mHostTitleAdapter?.notifyDataSetChanged()
                            return@setOnScrollChangeListener
                        }
                    }
                    if (mTagPosition == 0) {
                        if (mHostTitleAdapter?.mPosition != 0) {
                            mTagPosition = -1
                            mHostTitleAdapter?.mPosition = 0
                            mHostTitleAdapter?.notifyDataSetChanged()
                        }
                    }
                } else if (scrollY >= salesTag && oneTag > scrollY) {
                    if (mTagPosition == -1) {
                        if (mHostTitleAdapter?.mPosition != 1) {
                            mHostTitleAdapter?.mPosition = 1
                            mHostTitleAdapter?.notifyDataSetChanged()
                            return@setOnScrollChangeListener

                        }
                    }
                    if (mTagPosition == 1) {
                        if (mHostTitleAdapter?.mPosition != 1) {
                            mTagPosition = -1
                            mHostTitleAdapter?.mPosition = 1
                            mHostTitleAdapter?.notifyDataSetChanged()
                        }
                    }

                } else if (scrollY >= oneTag && twoTag > scrollY) {
                    if (mTagPosition == -1) {
                        if (mHostTitleAdapter?.mPosition != 2) {
                            mHostTitleAdapter?.mPosition = 2
                            mHostTitleAdapter?.notifyDataSetChanged()
                            return@setOnScrollChangeListener
                        }
                    }
                    if (mTagPosition == 2) {
                        if (mHostTitleAdapter?.mPosition != 2) {
                            mTagPosition = -1
                            mHostTitleAdapter?.mPosition = 2
                            mHostTitleAdapter?.notifyDataSetChanged()
                        }
                    }
                } else if (oneTag <= scrollY && measuredHeight != scrollY) {
                    if (mTagPosition == -1) {
                        if (mHostTitleAdapter?.mPosition != 3) {
                            mHostTitleAdapter?.mPosition = 3
                            mHostTitleAdapter?.notifyDataSetChanged()
                            return@setOnScrollChangeListener
                        }
                    }
                    if (mTagPosition == 3) {
                        if (mHostTitleAdapter?.mPosition != 3) {
                            mTagPosition = -1
                            mHostTitleAdapter?.mPosition = 3
                            mHostTitleAdapter?.notifyDataSetChanged()
                        }
                    }
                } else if (measuredHeight == scrollY) {
                    mTagPosition = -1
                    mHostTitleAdapter?.mPosition = 4
                    mHostTitleAdapter?.notifyDataSetChanged()
                }
            }



        }

    }

    /**
     * Public form of the mBTL visibility check from the app bar listener. It acts only on the
     * first page and tab, and does nothing until the first fragment reports a position other than
     * (0, 0).
     */
    fun setVisiblilty() {
        if (mVp.currentItem == 0 && mSlTlHost.currentTab == 0) {
            val location = IntArray(2)
            mRvTitles.getLocationInWindow(location)
            var arr = (mFragments[0] as HostDetailSubFragment).getLocation()
            if (arr.contentEquals(intArrayOf(0, 0))) {
                return
            }
            if (location[1] >= arr[1]) {
                if (mBTL.visibility == View.VISIBLE) {
                    mBTL.visibility = View.GONE
                    mNsvs.smoothScrollTo(0, 0)
                    mHostTitleAdapter?.mPosition = 0
                    mHostTitleAdapter?.notifyDataSetChanged()
                }
            } else {
                if (mBTL.visibility == View.GONE) {
                    mBTL.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Places the tip bubble 5dp below the anchor's on-screen bottom and its arrow svUp 40dp left
     * of the anchor's x. Example: an anchor at y 600 with height 40 and 5dp equal to 15px gives
     * topMargin 655. The text switches to the brand version when hasOfficialBrand is "1".
     */
    fun showTips(view: View, bean: HostInfoBean?) {
        mView.visibility = View.VISIBLE
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        mTvDetail.text = if (bean?.douyinStreamerDO?.hasOfficialBrand == "1")
            resources.getText(R.string.tt_brand_host_detail_info)
        else
            resources.getText(R.string.tt_host_detail_info)
        (mClQuestion.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            location[1] + view.height + AppUtils.dp2px(5f)
        (svUp.layoutParams as ConstraintLayout.LayoutParams).marginStart =
            location[0] - AppUtils.dp2px(40f)
        mClQuestion.visibility = View.VISIBLE
    }

    /**
     * A null bean or one whose isActivated is not true switches to the empty list only, hiding
     * pager, tabs, mBTL, the bottom follow markers and the pill. An activated host restores them
     * only if the empty list is not already GONE, so repeated calls for an active host leave
     * visibility alone.
     */
    fun onHostInfoSuc(bean: HostInfoBean?) {
        mInfoBean = bean
        if (bean?.isActivated != true) {
            mRvEmptyList.visibility = View.VISIBLE
            mVp.visibility = View.GONE
            mSlTlHost.visibility = View.GONE
            mBTL.visibility = View.GONE
            mTvAddFollowBtl.visibility = View.INVISIBLE
            mTvCancelFollowBtl.visibility = View.INVISIBLE
            mllSubscribe.visibility = View.GONE

        } else if (mRvEmptyList.visibility != View.GONE) {
            mRvEmptyList.visibility = View.GONE
            mllSubscribe.visibility = View.VISIBLE
            mVp.visibility = View.VISIBLE
            mSlTlHost.visibility = View.VISIBLE
        }
        // The same name goes to the header and both title bars, with "" when missing.
        mTvHostName.text = bean?.userName ?: ""
        mTvHostNameTitle.text = bean?.userName ?: ""
        mTvHostNameTitleBtl.text = bean?.userName ?: ""
        (mFragments[3] as HostDetailVideoListFragment).setHostInfo(
            bean?.userName ?: "",
            bean?.avatar ?: ""
        )
        // The bubble arrow colour is set here, before any tip can be opened.
        svUp.initPaint(AppUtils.getColor(R.color.gray_2f_88))
        // Same placement rules as showTips, anchored to mTvInfos. It captures this call's bean, so
        // the tip text follows the most recent host info.
        mTvInfos.setOnClickListener {
            mView.visibility = View.VISIBLE
            val location = IntArray(2)
            mTvInfos.getLocationOnScreen(location)
            mTvDetail.text = if (bean?.douyinStreamerDO?.hasOfficialBrand == "1")
                resources.getText(R.string.tt_brand_host_detail_info)
            else
                resources.getText(R.string.tt_host_detail_info)
            (mClQuestion.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                location[1] + mTvInfos.height + AppUtils.dp2px(5f)
            (svUp.layoutParams as ConstraintLayout.LayoutParams).marginStart =
                location[0] - AppUtils.dp2px(40f)
            mClQuestion.visibility = View.VISIBLE
        }
        GlideUtil.loadUserCircle(this, bean?.avatar, mIvHost)
        // Shows shortId unless it is "0", null or empty, in which case uniqueId is shown. Example:
        // shortId "0" with uniqueId "abc" shows "abc".
        mTvTiktokInfo.text = "抖音号：${
            if (bean?.douyinStreamerDO?.shortId != "0" && !bean?.douyinStreamerDO?.shortId.isNullOrEmpty()) bean?.douyinStreamerDO?.shortId
                ?: "" else bean?.douyinStreamerDO?.uniqueId
        }"
        // Gender "2" shows the female icon and "1" the male icon; any other value, including null,
        // hides the icon.
        if (bean?.gender == "2") {
            mIvSex.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.icon_female).into(mIvSex)
        } else if (bean?.gender == "1") {
            mIvSex.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.icon_male).into(mIvSex)
        } else {
            mIvSex.visibility = View.GONE
        }
        // Missing counts pass "0" to NumberUtils.getNumber instead of null.
        mTvFansNum.text = NumberUtils.getNumber(bean?.fansNum ?: "0")
        mTvVideoNum.text = NumberUtils.getNumber(bean?.douyinStreamerDO?.productNum ?: "0")
        mTvLikeNum.text = NumberUtils.getNumber(bean?.douyinStreamerDO?.receiveLikeNum ?: "0")
        // Falls back from briefIntroduction to briefStringroduction, then to "".
        mTvDes.text = bean?.briefIntroduction ?: bean?.briefStringroduction ?: ""
        // A null or empty tag list hides the row; otherwise the adapter gets the list as is.
        if (bean?.douyinStreamerDO?.allStyleTags.isNullOrEmpty()) {
            mRvTagList.visibility = View.GONE
        } else {
            mRvTagList.visibility = View.VISIBLE
            mTagAdapter.setNewData(bean?.douyinStreamerDO?.allStyleTags)
        }
        mShopId = bean?.relateDyShop?.shopId ?: ""
        // The month fan change is formatted and passed to changeNumberSignSpannableString; null
        // shows "-". getHostSummaryInfoSuc sets the same view again from mInfoBean.
        if (bean?.douyinStreamerDO?.monthDeltaFansNum != null) {
            var month = NumberUtils.getNumber(bean?.douyinStreamerDO?.monthDeltaFansNum)
            mTvMonthFansChangeNums.text = AppUtils.changeNumberSignSpannableString(month)
        } else {
            mTvMonthFansChangeNums.text = "-"
        }
        // A missing collectFlag counts as not monitored, which also lets initSubBtn show the
        // one-time guide.
        initSubBtn(bean?.douyinStreamerDO?.collectFlag?:false)
        // An enterprise value of "1" wins with the blue mark. Only otherwise does isVerified "1"
        // give the yellow mark, and anything else hides mIvSign.
        if (bean?.douyinStreamerDO?.enterprise == "1") {
            mIvSign.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.icon_host_rank_v_blue).into(mIvSign)
        } else {
        if (bean?.douyinStreamerDO?.isVerified== "1") {
            Glide.with(this).load(R.drawable.icon_host_rank_v_yellow).into(mIvSign)
            mIvSign.visibility = View.VISIBLE
        } else {
            mIvSign.visibility = View.GONE
        }
        }
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * 刷新关注当前用户UI
     */
    @Subscribe()
    fun refreshSubUiStatus(event: TiktokHostFollowEvent) {
        // Ignores events for other hosts. It repaints the pill and its text, and with them which
        // initSubBtn branch the next click takes. The empty-view button is updated only while the
        // empty list is showing, which also ends its loading state. The bottom add and cancel
        // markers change only for activated hosts, since onHostInfoSuc keeps them hidden
        // otherwise.
        if (mId == event.hostId) {
            if (event.isFollow) {
                mllSubscribe.setBackgroundResource(R.drawable.common_gray_fa_radius_17_shape)
                mIconSubscribe.setTextColor(resources.getColor(R.color.gray_99))
                mTvSubscribe.setText(R.string.added_monitor)
                mTvSubscribe.setTextColor(resources.getColor(R.color.gray_99))
            } else {
                mllSubscribe.setBackgroundResource(R.drawable.common_blue_2f_radius_17_shape)
                mIconSubscribe.setTextColor(resources.getColor(R.color.white))
                mTvSubscribe.setText(R.string.monitor_host)
                mTvSubscribe.setTextColor(resources.getColor(R.color.white))
            }
            if (mRvEmptyList.visibility == View.VISIBLE) {
                mEmptyView?.findViewById<LoadingButton>(R.id.mTvEmptySubscribe)?.changeStatus(
                    if (event.isFollow)
                        LoadingButton.STATUS_SELECTED
                    else
                        LoadingButton.STATUS_UNSELECTED
                )
            }
            if (!event.isFollow) {
                mTvAddFollow.visibility = View.VISIBLE
                mTvCancelFollow.visibility = View.INVISIBLE
                if (mInfoBean?.isActivated == true) {
                    mTvAddFollowBtl.visibility = View.VISIBLE
                    mTvCancelFollowBtl.visibility = View.INVISIBLE
                }
            } else {
                mTvAddFollow.visibility = View.INVISIBLE
                mTvCancelFollow.visibility = View.VISIBLE
                if (mInfoBean?.isActivated == true) {
                    mTvAddFollowBtl.visibility = View.INVISIBLE
                    mTvCancelFollowBtl.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Back first closes the goods filter, then the video filter, only when its container is
     * visible and its manager exists. It consumes the key in either case, so the activity finishes
     * only when neither filter is open.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && mFlRoot.visibility == View.VISIBLE && mChooseLayout != null) {
            mChooseLayout?.hide()
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && mFlVideoRoot.visibility == View.VISIBLE && mVideoChooseLayout != null) {
            mVideoChooseLayout?.hide()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The first call inflates the filter layout into mFlRoot and builds the manager with this
     * paramMap and callback. Later calls reuse that manager through show, with the new map and
     * callback.
     */
    fun showFilter(
        paramMap: HashMap<String, String>,
        function: (paramMap: HashMap<String, String>) -> Unit
    ) {
        if (mChooseLayout == null) {
            layoutInflater.inflate(R.layout.tiktok_host_detail_goods_choose_blur_view, mFlRoot)
            mChooseLayout =
                HostDetailGoodsChooseManager(
                    this,
                    mFlRoot,
                    paramMap,
                    "host",
                    function
                )
        } else {
            mChooseLayout?.show(paramMap, "", function)
        }

    }

    /**
     * Same lazy pattern as showFilter, with the video filter layout inside mFlVideoRoot.
     */
    fun showVideoFilter(
        paramMap: HashMap<String, String>,
        function: (paramMap: HashMap<String, String>) -> Unit
    ) {
        if (mVideoChooseLayout == null) {
            layoutInflater.inflate(R.layout.tiktok_host_detail_video_choose_bur_view, mFlVideoRoot)
            mVideoChooseLayout = HostDetailVideoChooseManager(
                this,
                mFlVideoRoot,
                "video",
                paramMap,
                function
            )
        } else {
            mVideoChooseLayout?.show(paramMap, "", function)
        }
    }

    /**
     * Only the button whose id matches gets fake bold text and the bottom marker drawable. Every
     * other button is unbolded, unchecked and loses its drawables. Example: passing
     * R.id.mRbLiveSaleAmout styles that button and clears the other three.
     */
    private fun changeStatus(selectorViewId: Int, views: List<RadioButton>) {
        views.forEach {
            if (it.id != selectorViewId) {
                it.paint.isFakeBoldText = false
                if (it.isChecked) {
                    it.isChecked = false
                }
                it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                it.paint.isFakeBoldText = true
                it.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    resources.getDrawable(R.drawable.icon_rg_selected)
                )
            }
        }
    }

    /**
     * Maps checked buttons to types: mRbVideoLike "1", mRbVideoCommentNum "2", mRbVideoNum "3",
     * and anything else, including mRbVideoTranspondNum, "4". getHostVideoTrendData uses the same
     * codes to choose the plotted field.
     */
    private fun initVideoRadioButton() {
        val views = arrayListOf<RadioButton>(
            mRbVideoLike,
            mRbVideoCommentNum,
            mRbVideoTranspondNum,
            mRbVideoNum
        )
        mRbVideoLike.isChecked = true
        changeStatus(R.id.mRbVideoLike, views)

        mRgVideoChart.setOnCheckedChangeListener { _, checkedId ->
            changeStatus(checkedId, views)
            val distribution = when (checkedId) {
                R.id.mRbVideoLike -> {
                    "1"
                }
                R.id.mRbVideoCommentNum -> {
                    "2"
                }
                R.id.mRbVideoNum -> {
                    "3"
                }
                else -> {
                    "4"
                }
            }
            (mFragments[0] as HostDetailSubFragment).getVideoData(distribution)

        }

    }

    /**
     * Checks mRbBrandSales to match the initial mBrandType of "1".
     */
    private fun initBrandRadioButton() {
        val views = arrayListOf<RadioButton>(
            mRbBrandSales,
            mRbBrandSaleAmounts,
            mRbBrandSaleGoodsNums
        )
        changeStatus(R.id.mRbBrandSales, views)
        mRbBrandSales.isChecked = true
        // Each branch returns early when mBrandType already holds its type, so re-checking the
        // current button makes no request. An unknown id also returns without one. Otherwise the
        // new type and label are stored before the first fragment is asked for data.
        mRgBrandCharts.setOnCheckedChangeListener { _, checkedId ->//销量  销售额  上架数
            changeStatus(checkedId, views)
            when (checkedId) {
                R.id.mRbBrandSaleAmounts -> {
                    if (mBrandType == "2") return@setOnCheckedChangeListener
                    mBrandType = "2"
                    mTvBrandSubLabels.text = "销售额（元）"
                }
                R.id.mRbBrandSaleGoodsNums -> {
                    if (mBrandType == "3") return@setOnCheckedChangeListener
                    mBrandType = "3"
                    mTvBrandSubLabels.text = "商品数（件）"
                }
                R.id.mRbBrandSales -> {
                    if (mBrandType == "1") return@setOnCheckedChangeListener
                    mBrandType = "1"
                    mTvBrandSubLabels.text = "销量（件）"
                }
                else -> return@setOnCheckedChangeListener
            }
            (mFragments[0] as HostDetailSubFragment).getBrandData(mBrandType)

        }
    }

    fun getBrandTrendData(distribution: String, list: ArrayList<Entry>) {
        Log.d("distribution", "$distribution")
        /**
         * 类型变化时同步标签和选中状态
         */
        if (mBrandType != distribution) {
            // Syncs the type when the delivered data's type differs. Because mBrandType is updated
            // before the radio button is checked, the checked listener that this triggers hits its
            // same-type guard and does not request the data again.
            mBrandType = distribution
            when (distribution) {
                "2" -> {
                    mTvBrandSubLabels.text = "销售额（元）"
                    if (!mRbBrandSaleAmounts.isChecked)
                        mRbBrandSaleAmounts.isChecked = true
                }
                "3" -> {
                    mTvBrandSubLabels.text = "在售商品数（件）"
                    if (!mRbBrandSaleGoodsNums.isChecked)
                        mRbBrandSaleGoodsNums.isChecked = true
                }
                "1" -> {
                    mTvBrandSubLabels.text = "销量（件）"
                    if (!mRbBrandSales.isChecked) {
                        mRbBrandSales.isChecked = true
                    }
                }
            }
        }

        // The first delivery shows the brand section. When the tag list still has four entries it
        // becomes five with "销售趋势" second; the size check stops later deliveries from resetting
        // it.
        mViewSlips.visibility = View.VISIBLE
        mClBrandTrendDatas.visibility = View.VISIBLE
        val isFourType=(mHostTitleAdapter?.data?.size == 4)
        if(mHostTitleAdapter != null&&isFourType){
            val array = arrayListOf("数据概况", "销售趋势","直播趋势",  "作品趋势","带货分析")
            mHostTitleAdapter?.setNewData(array)
        }
        // Each delivery builds a fresh ChartManager over the same views with this type, then
        // renders the given entries.
        val settingModel = ChartSettingModel(
            mLcBrandTrends,
            mLlBrandContents,
            mViewBrandSvs,
            null,
            mTvBrandDates,
            mTvBrandCounts,
            mLlBrandNoDatas
        )
        mBrandChartManager = ChartManager(settingModel).apply {
            mTrendType = distribution
        }
        settingModel.dataList = list
        mBrandChartManager?.initChartView(settingModel)
        mViewBrandSvs.visibility = View.GONE
    }

    /**
     * The label follows the type code. Each bean becomes an Entry with x equal to its index and y
     * equal to the chosen field, with the bean attached; missing values plot as 0. The size check
     * keeps the do-while from running on a null or empty list, which leaves the chart an empty
     * entry list.
     */
    fun getHostVideoTrendData(mVideoDistribution: String, list: ArrayList<HostVideoTrendBean>?) {
        Log.d("videoDistribution", "start")
        val mShowList = arrayListOf<Entry>()
        val size = list?.size ?: 0
        mTvVideoSubLabels.text = when (mVideoDistribution) {
            "1" -> {
                resources.getText(R.string.video_like_number)
            }
            "2" -> {
                resources.getText(R.string.video_comment_number)
            }
            "3" -> {
                resources.getText(R.string.video_number)
            }
            else -> {
                resources.getText(R.string.video_transpond_number)
            }
        }
        if (size > 0) {
            var index = 0;
            do {
                val bean = list?.get(index)
                when (mVideoDistribution) {
                    "1" -> {

                        mShowList.add(
                            Entry(
                                index.toFloat(),
                                bean?.productLikeNum?.toFloat() ?: 0.0f,
                                bean
                            )
                        )
                    }
                    "2" -> {

                        mShowList.add(
                            Entry(
                                index.toFloat(),
                                bean?.productCommentNum?.toFloat() ?: 0.0f,
                                bean
                            )
                        )
                    }
                    "3" -> {

                        mShowList.add(
                            Entry(
                                index.toFloat(),
                                bean?.productNum?.toFloat() ?: 0.0f,
                                bean
                            )
                        )
                    }
                    else -> {
                        mShowList.add(
                            Entry(
                                index.toFloat(),
                                bean?.productForwardNum?.toFloat() ?: 0.0f,
                                bean
                            )
                        )
                    }
                }
                index++;
            } while (index < size)
        }

        val settingModel = ChartSettingModel(
            mLcVideoTrend,
            mLlVideoContent,
            viewSv,
            null,
            mTvVideoDate,
            mTvVideoCount,
            mLlVideoNoData
        )
        mVideoChartManager = ChartManager(settingModel).apply {
            mTrendType = mVideoDistribution
        }
        settingModel.dataList = mShowList
        mVideoChartManager?.initChartView(settingModel)
        viewSv.visibility = View.GONE
        Log.d("videoDistribution", "end")

    }

    /**
     * SKU rows are spaced by RecyclerItemDecoration(5, 10dp). The adapter starts with no data and
     * is told to use its empty view, so the tip shows until onHostSkuSuc passes two or more items.
     */
    private fun initSkuView() {
        mRvSkuList.layoutManager = LinearLayoutManager(this)
        mSkuAdapter = HostSkuDataAdapter(null)
        mRvSkuList.adapter = mSkuAdapter
        mRvSkuList.addItemDecoration(
            RecyclerItemDecoration(
                5,
                AppUtils.dp2px(10f)
            )
        )
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        // The empty layout's title is hidden and only the recommend tip text remains.
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text =
            getString(R.string.recommend_empty_tips)

        mSkuAdapter?.setEmptyView(emptyView)
        mSkuAdapter?.isUseEmpty(true)
    }

    /**
     * liveDistribution:1 销量 2 销售额 3 观看人数 4 直播时长
     */
    fun getHostLiveTrendData(liveDistribution: String, list: ArrayList<HostLiveTrendBean>?) {
        // Entries get x from the index. Type "2" divides liveSaleAmount by 100, "4" turns
        // liveSeconds into hours, and "2" to "4" are rounded to two decimals. Example:
        // liveSaleAmount 12345 gives 123.45, and liveSeconds 5400 gives 1.5.
        Log.d("liveDistribution", "start")
        val mShowList = arrayListOf<Entry>()
        val size = list?.size ?: 0
        when (liveDistribution) {
            "1" -> mTvLiveSubTitles.text = resources.getText(R.string.live_sell_num)
            "2" -> mTvLiveSubTitles.text = resources.getText(R.string.live_sell_amount)
            "3" -> mTvLiveSubTitles.text = resources.getText(R.string.live_watcher_num)
            else -> mTvLiveSubTitles.text = resources.getText(R.string.live_time_hour)
        }
        if (size > 0) {
            var index = 0;
            do {
                val bean = list?.get(index)
                when (liveDistribution) {
                    "1" -> {
                        mShowList.add(
                            Entry(
                                index.toFloat(),
                                bean?.liveSaleVolume?.toFloat() ?: 0.0f,
                                bean
                            )
                        )
                    }
                    "2" -> {
                        // Formatting with Locale.ROOT always uses a dot decimal separator, so the
                        // following toFloat parses the string whatever the device locale is.
                        mShowList.add(
                            Entry(
                                index.toFloat(),
                                String.format(
                                    Locale.ROOT, "%.2f",
                                    (bean?.liveSaleAmount?.toFloat() ?: 0.0f) / 100
                                ).toFloat(),
                                bean
                            )
                        )
                    }
                    "3" -> {
                        mShowList.add(
                            Entry(
                                index.toFloat(), String.format(
                                    Locale.ROOT, "%.2f",
                                    (bean?.liveUserNum?.toFloat() ?: 0.0f)
                                ).toFloat(), bean
                            )
                        )
                    }
                    else -> {
                        mShowList.add(
                            Entry(
                                index.toFloat(),
                                String.format(
                                    Locale.ROOT, "%.2f",
                                    (bean?.liveSeconds?.toFloat() ?: 0.0f) / 3600
                                ).toFloat(),
                                bean
                            )
                        )
                    }
                }
                index++;
            } while (index < size)
        }

        val settingModel = ChartSettingModel(
            mLcLiveTrends,
            mLlLiveContents,
            mViewLiveSvs,
            null,
            mTvLiveDates,
            mTvLiveCounts,
            mLlLiveNoDatas
        )
        mLiveChartManager = ChartManager(settingModel).apply {
            mTrendType = liveDistribution
        }
        settingModel.dataList = mShowList
        mLiveChartManager?.initChartView(settingModel)
        mViewLiveSvs.visibility = View.GONE
        Log.d("liveDistribution", "end")

    }

    /**
     * Brand hosts relabel the two main figures and show 30-day sales volume and amount. Other
     * hosts show sales volume, live count, live likes and product count. Both paths write
     * mTvMonthVideoLikes, and mTvMonthLiveSales too when the volume is present.
     */
    fun getHostSummaryInfoSuc(bean: HostSummaryBean?) {
        if (mInfoBean?.douyinStreamerDO?.hasOfficialBrand == "1") {
            mTvOnes.text = "近30天销量"
            mTvTwos.text = "近30天销售额"
            if (bean?.liveSaleVolume != null) {
                val number = NumberUtils.getNumber(bean?.liveSaleVolume)
                mTvMonthLiveSales.text = AppUtils.changeNumberSignSpannableString(number)
            } else {
                mTvMonthLiveSales.text = "-"
            }
            if (bean?.liveSaleAmount != null) {
                val number = NumberUtils.getAmountNumber(bean?.liveSaleAmount)
                mTvMonthVideoLikes.text = AppUtils.changeNumberSignSpannableString(number)
            } else {
                mTvMonthVideoLikes.text = "-"
            }
        } else {
            if (bean?.liveSaleVolume != null) {
                val number = NumberUtils.getNumber(bean?.liveSaleVolume)
                mTvMonthLiveSales.text = AppUtils.changeNumberSignSpannableString(number)
            } else {
                mTvMonthLiveSales.text = "-"
            }
            mTvLiveNums.text =
                if (bean?.liveNum != null) "开播次数 ${NumberUtils.getNumber(bean?.liveNum)}" else "开播次数 -"
            if (bean?.liveLikeNum != null) {
                val number = NumberUtils.getNumber(bean?.liveLikeNum)
                mTvMonthVideoLikes.text = AppUtils.changeNumberSignSpannableString(number)
            } else {
                mTvMonthVideoLikes.text = "-"
            }
            mTvTotalVideoNums.text =
                if (bean?.productNum != null) "近30天发布作品 ${
                    NumberUtils.getNumber(
                        bean?.productNum
                    )
                }" else "近30天发布作品 -"
        }

        // The 30-day window count is the main figure in mTvYesterdayGoodsNums, and yesterday's
        // count is the labelled line in mTvMonthGoodsNums.
        if (bean?.windowOnsaleItemCount30day != null) {
            val number = NumberUtils.getNumber(bean?.windowOnsaleItemCount30day)
            mTvYesterdayGoodsNums.text = AppUtils.changeNumberSignSpannableString(number)
        } else {
            mTvYesterdayGoodsNums.text = "-"
        }
        mTvMonthGoodsNums.text =
            if (bean?.windowOnsaleItemCountYesterday != null) "昨日橱窗在售商品 ${
                NumberUtils.getNumber(
                    bean?.windowOnsaleItemCountYesterday
                )
            }" else "昨日橱窗在售商品 -"

        // Reads the month fan change from mInfoBean, so it shows "-" unless onHostInfoSuc has
        // already stored a bean.
        if (mInfoBean?.douyinStreamerDO?.monthDeltaFansNum != null) {
            var month = NumberUtils.getNumber(mInfoBean?.douyinStreamerDO?.monthDeltaFansNum)
            mTvMonthFansChangeNums.text = AppUtils.changeNumberSignSpannableString(month)
        } else {
            mTvMonthFansChangeNums.text = "-"
        }

        mTvYesterdayFansChangeNums.text =
            if (bean?.yesterdayDeltaFansNum != null) "昨日新增粉丝 ${
                NumberUtils.getNumber(
                    bean?.yesterdayDeltaFansNum
                )
            }" else "昨日新增粉丝 -"

    }

    /**
     * Creates the video chart once with type "1" and no entries, so the area is drawn before any
     * data arrives.
     */
    private fun initVideoManager() {
        if (mVideoChartManager == null) {
            val settingModel = ChartSettingModel(
                mLcVideoTrend,
                mLlVideoContent,
                viewSv,
                null,
                mTvVideoDate,
                mTvVideoCount,
                mLlVideoNoData
            )
            mVideoChartManager = ChartManager(settingModel).apply {
                mTrendType = "1"
            }
            settingModel.dataList = arrayListOf<Entry>()
            mVideoChartManager?.initChartView(settingModel)
        }
    }

    /**
     * A null, empty or one-item list clears the adapter so its empty tip shows; two or more items
     * are listed.
     */
    fun onHostSkuSuc(list: ArrayList<GoodsSkuItemBean>?) {
        if (list.isNullOrEmpty() || list.size == 1) {
            mSkuAdapter?.setNewData(null)
        } else
            mSkuAdapter?.setNewData(list)

    }

    /**
     * Writes the same two views as the non-brand summary path and onBrandDataSuc, so whichever of
     * these callbacks runs last decides their text.
     */
    fun onHostSummaryInfoYesterDaySuc(bean: HostSummaryBean?) {
        mTvTotalVideoNums.text = if (bean?.liveSaleAmount != null) "昨日销售额 ${
            NumberUtils.getAmountNumber(
                bean?.liveSaleAmount
            )
        }" else "昨日销售额 -"

        mTvLiveNums.text = if (bean?.liveSaleVolume != null) "昨日销量 ${
            NumberUtils.getNumber(
                bean?.liveSaleVolume
            )
        }" else "昨日销量 -"
    }

    /**
     * Creates the brand chart once with type "1" and no entries. getBrandTrendData replaces it on
     * first data.
     */
    private fun initBrandManager() {
        if (mBrandChartManager == null) {
            val settingModel = ChartSettingModel(
                mLcBrandTrends,
                mLlBrandContents,
                mViewBrandSvs,
                null,
                mTvBrandDates,
                mTvBrandCounts,
                mLlBrandNoDatas
            )
            mBrandChartManager = ChartManager(settingModel).apply {
                mTrendType = "1"
            }
            settingModel.dataList = arrayListOf<Entry>()
            mBrandChartManager?.initChartView(settingModel)
        }

    }

    /**
     * Fills the brand figures from window sale data: 30-day volume and amount as main figures, and
     * yesterday's amount and volume as labelled lines. Null fields show "-".
     */
    fun onBrandDataSuc(bean: BrandWindowSaleBean?) {
        if (bean?.saleVolume30day != null) {
            val number = NumberUtils.getNumber(bean?.saleVolume30day)
            mTvMonthLiveSales.text = AppUtils.changeNumberSignSpannableString(number)
        } else {
            mTvMonthLiveSales.text = "-"
        }
        if (bean?.sale30day != null) {
            val number = NumberUtils.getAmountNumber(bean?.sale30day)
            mTvMonthVideoLikes.text = AppUtils.changeNumberSignSpannableString(number)
        } else {
            mTvMonthVideoLikes.text = "-"
        }
        mTvTotalVideoNums.text = if (bean?.saleYesterday != null) "昨日销售额 ${
            NumberUtils.getAmountNumber(
                bean?.saleYesterday
            )
        }" else "昨日销售额 -"

        mTvLiveNums.text = if (bean?.saleVolumeYesterday != null) "昨日销量 ${
            NumberUtils.getNumber(
                bean?.saleVolumeYesterday
            )
        }" else "昨日销量 -"
    }

    /**
     * Built on first use by showPopWindow and reused afterwards.
     */
    private var mWindow: PopupWindow? = null

    /**
     * 点击右上角系统menu，显示pw
     */
    private fun showPopWindow() {
        // The popup is built once, full screen, focusable and closable by outside touch or by
        // tapping its mCl background. Its arrow, svUp looked up inside the popup's own layout, is
        // placed below the menu icon using the icon's top margin plus its height.
        if (mWindow == null) {
            val view = layoutInflater.inflate(R.layout.system_menu_list, null)
            initSystemAdapter(view)
            mWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mWindow?.setOnDismissListener {

            }
            view.findViewById<ConstraintLayout>(R.id.mCl).setOnClickListener {
                mWindow!!.dismiss()
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
            val startItems = (mIvMenu.layoutParams as ConstraintLayout.LayoutParams)
            (view.findViewById<View>(R.id.svUp).layoutParams as ConstraintLayout.LayoutParams).topMargin =
                startItems.topMargin + mIvMenu.height
        }
        // Every call shows the same popup at the top of the window, anchored through mIvMenu for
        // its window token.
        mWindow?.showAtLocation(mIvMenu, Gravity.TOP, 0, 0)
    }


    /**
     * 初始化system adapter 显示扩展功能
     */
    private fun initSystemAdapter(view: View) {
        // The menu has one label, and clicks are dispatched by label text, so a new entry needs
        // both a list item and a matching branch. The content panel is fixed at 65dp tall, and any
        // click dismisses the popup.
        val systemAdapter = SystemMenuAdapter()
        view.findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(this)
        view.findViewById<RecyclerView>(R.id.mRvList).adapter = systemAdapter
        val systemMenus = arrayListOf<String>()
        systemMenus.add("返回首页")
        (view.findViewById<LinearLayout>(R.id.mLlContent).layoutParams as ConstraintLayout.LayoutParams).height =
            AppUtils.dp2px(65f)
        systemAdapter.setOnItemClickListener { _, _, position ->
            when (systemMenus[position]) {
                "返回首页" -> {
                    App.instance.backToFirstActivity()
                }
            }
            mWindow?.dismiss()
        }
        systemAdapter.setNewData(systemMenus)
    }

    /**
     * 监控引导，只显示一次
     */
    private fun showHostGuidePopWindow() {
        // The SpUtils delegate persists the flag under its key, and it is set to true before
        // anything is shown. Later calls, in this session or after a restart, return at once.
        var guides by SpUtils("TIKTOK_HOST_MONITOR_GUIDE", false)
        if (guides) return
        guides = true
        mClMonitor.isVisible = true
        val tips = resources.getString(R.string.monitor_host_tips)
        val builder = SpannableString(tips)
        val htl = StyleSpan(Typeface.BOLD)
        // Bolds only the first "监控" in the tip text, covering two characters from its index.
        builder.setSpan(
            htl, tips.indexOf("监控"), tips.indexOf("监控") + 2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mTvMonitorTips?.text = builder
        mTvMonitorTips?.movementMethod = LinkMovementMethod.getInstance();
        mSvMonitor?.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
        // After 3000 ms a full-screen guide view appears. The first touch on it hides both the
        // guide and mClMonitor, and returns false, so the touch is not consumed by this listener.
        AppUtils.runOnUIDelayed({
            mViewGuide.isVisible = true
            mViewGuide.setOnTouchListener { _, _ ->
                mViewGuide.isVisible = false
                mClMonitor.isVisible = false
                return@setOnTouchListener false
            }
        }, 3000L)
    }

}
