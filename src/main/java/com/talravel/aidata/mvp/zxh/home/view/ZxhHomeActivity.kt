/*
 * The Xiaohongshu home screen: it shows a row of quick entries, a search bar, a camera button, an
 * industry filter and a ranked list of hosts. The screen closes at once unless AppUtils reports
 * visibility permission. loadData fetches the industry list, and only after that callback does it
 * build the note sub-fragment and the filter popup and request the ranking. The selection restored
 * or confirmed in the popup is stored in mSelectIndustryList, which feeds both the ranking request
 * and the "show more" link. EventBus result events keep each row's monitor flag in step with the
 * subscribe dialog.
 */
package com.talravel.aidata.mvp.zxh.home.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainQuickEntryAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.HomeFunctionDelegate
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseSubscribeDialogFragment
import com.talravel.aidata.mvp.zxh.base.model.BaseZxhSubscribeResultEvent
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource
import com.talravel.aidata.mvp.zxh.brand.model.ZxhDesignLabelDataSource
import com.talravel.aidata.mvp.zxh.brand.view.activity.ZxhBrandLibActivity
import com.talravel.aidata.mvp.zxh.goods.view.activity.ZxhGoodsLibActivity
import com.talravel.aidata.mvp.zxh.home.impl.ZxhHomeContract
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import com.talravel.aidata.mvp.zxh.home.presenter.ZxhHomePresenter
import com.talravel.aidata.mvp.zxh.home.view.adapter.ZxhHostDateTopAdapter
import com.talravel.aidata.mvp.zxh.home.view.fragment.ZxhHomeNoteTitleFragment
import com.talravel.aidata.mvp.zxh.home.view.manager.ZxhIndustryPopManager
import com.talravel.aidata.mvp.zxh.home.view.manager.ZxhTitleBasedIconRetriever
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.mvp.zxh.host.view.activity.ZxhHostDetailActivity
import com.talravel.aidata.mvp.zxh.host.view.activity.ZxhHostLibActivity
import com.talravel.aidata.mvp.zxh.live.view.activity.ZxhLiveLibActivity
import com.talravel.aidata.mvp.zxh.monitor.view.ZxhMonitorActivity
import com.talravel.aidata.mvp.zxh.note.view.activity.ZxhNoteLibActivity
import com.talravel.aidata.mvp.zxh.search.view.ZxhSearchActivity
import com.talravel.aidata.mvp.zxh.shop.view.activity.ZxhShopLibActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.widget.DropDownView

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_zxh_home.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

/**
 * 知小红-首页
 */
class ZxhHomeActivity : BaseInjectActivity<ZxhHomePresenter>(), ZxhHomeContract.View {
    /**
     * Absolute vertical offset of the app bar, written by the offset listener added in
     * initIndustry. onExpand and setAblScroll read it to tell how far the header is already
     * collapsed.
     */
    private var mAblScrollHeight: Int = 0
    /**
     * Assigned only in initIndustry, which runs inside the loadData network callback. Reading it
     * before that callback throws UninitializedPropertyAccessException.
     */
    private lateinit var mGenderIndustryPopupManager: ZxhIndustryPopManager
    private var mHomeMainQuickEntryAdapter: HomeMainQuickEntryAdapter? = null
    private var mSubFragment: BaseFragment? = null

    /**
     * Current industry filter. updateIndustryView clears and refills this same list object, so
     * every holder of the reference sees the new selection.
     */
    private val mSelectIndustryList = arrayListOf<String>()

    private var mAdapter: ZxhHostDateTopAdapter = ZxhHostDateTopAdapter()

    /**
     * Appended to from the loaded industry list and never cleared here. It is handed to the popup
     * as its adapter data.
     */
    private val mIndustryList = arrayListOf<ZxhIndustryBean>()

    /**
     * 订阅用户 dialog
     */
    private var mSubscribeDialog: ZxhBaseSubscribeDialogFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_zxh_home
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * ZxhTimeDataSource and ZxhDesignLabelDataSource are started here, before the industry list is
     * requested.
     */
    override fun loadData() {
        super.loadData()
        ZxhTimeDataSource.loadData()
        ZxhDesignLabelDataSource.loadConfig()
        NetworkUtils.loadZxhIndustryList(this) {
            // A null result leaves the industry list empty, but the sub-fragment, the popup and
            // the ranking request are still set up.
            if (it != null) {
                mIndustryList.addAll(it)
            }
            initSubFragment()
            initIndustry()
            // Runs after initIndustry because building the popup manager may restore a saved
            // selection into mSelectIndustryList, and the first ranking request should use it.
            mPresenter.getHostRank(mSelectIndustryList)
        }
    }

    private fun initHostAdapter() {
        mRvHostList.adapter = mAdapter
        mRvHostList.layoutManager = LinearLayoutManager(this)
        // Opens host detail with the row's xhsUserId under "id". If getItem returns null, the
        // extra is null.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            startActivity(
                Intent(
                    this@ZxhHomeActivity,
                    ZxhHostDetailActivity::class.java
                ).apply {
                    putExtra("id", item?.xhsUserId)
                })
        }

        mAdapter.setOnSubscribeChangeListener {
            // An already monitored host first gets FollowSettingDialog with the shop setting
            // hidden. Choosing cancel there opens the subscribe dialog with status true, and the
            // onSetting callback does nothing. An unmonitored host goes straight to the subscribe
            // dialog with status false.
            if (it.isMonitor == true) {
                FollowSettingDialog(this, it.monitorId ?: "", onSetting = {

                }, onCancelFollow = { _ ->
                    showSubscribeDialog(it.monitorId, it.isMonitor == true)
                }).apply {
                    initHideShopSetting(false)
                    show()
                }
            } else {
                showSubscribeDialog(it.monitorId, it.isMonitor == true)
            }
        }

        setEmptyView()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // The window is made transparent behind the status bar, so the title row is padded down by
        // the status bar height to keep it from drawing underneath.
        mLlTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Returning here skips EventBus registration and all view wiring.
        if (!AppUtils.checkHasVisibleZxhAuth()) {
            finish()
            return
        }
        // Balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        mViewBack.setOnClickListener {
            finish()
        }
        mClSearch.setOnClickListener {
            startActivity(Intent(this, ZxhSearchActivity::class.java))
        }
        mIconCamera.setOnClickListener {
            startActivity(Intent(this, CameraActivity::class.java).apply {
                putExtra("platformId", ApiConstants.PLATFORM_ID_XHS)
            })
        }

        initQuickEntry()
        initHostAdapter()
        BuriedPointUtil.buriedPoint(this, "zxh_home_page", "知小红首页")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initQuickEntry() {
        val homeMainQuickEntryAdapter = HomeMainQuickEntryAdapter(ZxhTitleBasedIconRetriever, function = {
            if (it == "") {
                return@HomeMainQuickEntryAdapter
            }
            when (it) {
                "达人库" -> {
                    startActivity(Intent(this, ZxhHostLibActivity::class.java))
                }
                "笔记库" -> {
                    startActivity(Intent(this, ZxhNoteLibActivity::class.java))
                }
                "品牌库" -> {
                    startActivity(Intent(this, ZxhBrandLibActivity::class.java))
                }
                "直播广场" -> {
                    startActivity(ZxhLiveLibActivity::class.java)
                }
                "商品库" -> {
                    startActivity(ZxhGoodsLibActivity::class.java)
                }
                "店铺库" -> {
                    startActivity(ZxhShopLibActivity::class.java)
                }
                "监控台" -> {
                    startActivity(Intent(this, ZxhMonitorActivity::class.java))
                }
                "自定义" -> {
                    mHomeFunctionDelegate.showSortDialog()
                }
            }
        })
        // Each entry takes a fifth of the screen width, so five fit at once; on a 1080 px screen
        // each item is 216 px.
        homeMainQuickEntryAdapter.itemWidth = AppUtils.getScreenWidth() / 5

        mRvRootQuickEntry.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The indicators update only once scrolling settles. Indicator two shows when the
                // last entry is visible and the first is not. For example, with 8 entries, last
                // visible 7 and first visible 3, indicator two is shown.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = mRvRootQuickEntry.layoutManager
                    if (layoutManager == null) {
                        return
                    }
                    if (layoutManager is LinearLayoutManager) {
                        val manager = layoutManager
                        if (manager.findLastVisibleItemPosition() == homeMainQuickEntryAdapter.data.size - 1 && manager.findFirstVisibleItemPosition() != 0) {
                            mViewSlipOne.visibility = View.INVISIBLE
                            mViewSlipTwo.visibility = View.VISIBLE
                        } else {
                            mViewSlipOne.visibility = View.VISIBLE
                            mViewSlipTwo.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        })

        mRvRootQuickEntry.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mHomeMainQuickEntryAdapter = homeMainQuickEntryAdapter
        mRvRootQuickEntry.adapter = homeMainQuickEntryAdapter
        // First access creates the lazy delegate, which looks up the quick-entry RecyclerView, so
        // the adapter must already be attached here.
        mHomeFunctionDelegate.processFunctionData()
    }

    private fun initSubFragment() {
        // The fragment is keyed by this activity's simple class name. newInstanceByTag supplies a
        // ZxhHomeNoteTitleFragment when none is found under that tag.
        mSubFragment = FragmentHelper.addOrShowFragment(
            supportFragmentManager,
            R.id.mFlHomeContent,
            this::class.java.simpleName, {
                newInstanceByTag()
            })
    }

    private fun initIndustry() {
        // The label is the DateUtils date at offset -1, formatted MM-dd, followed by "日榜".
        mTvDate.text = "${DateUtils.getDate(-1, "MM-dd")}日榜"
        initGenderIndustryPopupManager()
        // AppBarLayout reports offsets that are zero or negative as it collapses, so the absolute
        // value is the scrolled distance.
        mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            mAblScrollHeight = Math.abs(i)
        })
        mViewShowMore.setOnClickListener {
            startActivity(Intent(this, ZxhHostLibActivity::class.java).apply {
                putExtra("industryList", mSelectIndustryList)
            })
        }
        mDvIndustry.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // Before the popup opens, the app bar is scrolled by the part of the quick-entry
                // block still showing. For example, a measured height of 300 with 120 already
                // scrolled gives dy = 180, which moves the filter bar up to the top.
                val behavior = (mAbl.layoutParams as CoordinatorLayout.LayoutParams).behavior
                if (behavior is AppBarLayout.Behavior) {
                    behavior.onNestedPreScroll(
                        mCdl,
                        mAbl,
                        mCvHostList,
                        0,
                        (mClQuickEntry.measuredHeight - mAblScrollHeight),
                        intArrayOf(0,0),
                        ViewCompat.TYPE_NON_TOUCH
                    )
                }

                // The 100 ms delay lets the nested scroll settle before the popup anchors below
                // mClFilter.
                AppUtils.runOnUIDelayed(
                    {
                        mGenderIndustryPopupManager.apply {
                            setSelect(mSelectIndustryList)
                            showPopupWindow(mClFilter)
                        }
                    }, 100
                )
            }

            override fun onShrink() {
            }
        })
    }

    /**
     * Requests a collapse, then reports whether the recorded offset plus 10 dp reaches
     * totalScrollRange. For example, with an offset of 380, 10 dp equal to 30 and a range of 400,
     * 410 >= 400 gives true.
     */
    fun setAblScroll(): Boolean {
        mAbl.setExpanded(false)
        return (mAblScrollHeight + AppUtils.dp2px(10f)) >=
                mAbl.totalScrollRange
    }

    internal fun showSubscribeDialog(
        s: String?,
        isSubscribe: Boolean
    ) {
        val bundles = Bundle()
        // Type "blogger" is the same value onEvent filters on, so results from this dialog update
        // the host list.
        bundles.putString("type", "blogger")
        bundles.putString("id", s)
        bundles.putBoolean("subscribeStatus", isSubscribe)
        (mSubscribeDialog ?: ZxhBaseSubscribeDialogFragment().apply {
            mSubscribeDialog = this
        }).arguments = bundles
        mSubscribeDialog!!.show(
            supportFragmentManager,
            ZxhBaseSubscribeDialogFragment::class.java.simpleName
        )
    }

    private fun initGenderIndustryPopupManager() {
        // Calls mContext!!, so it throws if mContext is null.
        mGenderIndustryPopupManager = ZxhIndustryPopManager(
            mContext!!,
            false,
            object : ZxhIndustryPopManager.OnDropDownPopupCallback {
                // Confirming applies the selection, saves it under the same key that is reloaded
                // below, and requests a fresh ranking.
                override fun onConfirmClick(list: ArrayList<String>) {
                    updateIndustryView(list)
                    mGenderIndustryPopupManager.saveHistoryIndustryList(
                        "HOST_DATE_TOP_INDUSTRY_LIST_NEW",
                        list
                    )
                    mPresenter.getHostRank(list)
                }

                override fun onConfirmClickV2(list: List<ArrayList<String>>) {
                    Log.d("onConfirmClickV2", list.toString())
                }

                override fun configWindows(window: PopupWindow) {
                    // Dismissing the popup by any route collapses the drop-down view.
                    window.setOnDismissListener {
                        mDvIndustry.shrink()
                    }
                }
            }).apply {
            setAdapterData(mIndustryList)
            // The saved selection is restored through transMapToList and updateIndustryView. If
            // nothing was saved, the selection stays empty.
            val map = reloadHistoryIndustryList("HOST_DATE_TOP_INDUSTRY_LIST_NEW")
            if (map != null) {
                updateIndustryView(transMapToList(map))
            }
        }
    }

    @Subscribe
    fun onEvent(event: BaseZxhSubscribeResultEvent) {
        event.apply {
            if (type == "blogger") {
                // Only the first row whose monitorId matches is updated. A row is redrawn only
                // when its flag actually changes.
                if (mAdapter.data.any { it.monitorId == event.id }) {
                    val find = mAdapter.data.first { it.monitorId == event.id }
                    if (find.isMonitor != isSubscribe) {
                        find.isMonitor = isSubscribe
                        mAdapter.notifyItemChanged(mAdapter.data.indexOf(find))
                    }
                }
            }
        }
    }

    fun updateIndustryView(industry: ArrayList<String>) {
        mSelectIndustryList.clear()
        mSelectIndustryList.addAll(industry)
        Log.d("updateIndustryView", mSelectIndustryList.toString())
        // The badge count comes from CategoryUtils, not from the raw list size.
        mDvIndustry.setSelectNum(CategoryUtils.getZxhIndustryCategorySize(industry))
    }

    private fun newInstanceByTag(): BaseFragment {
        return ZxhHomeNoteTitleFragment()
    }

    /**
     * Created on first use in initQuickEntry. The register maps function ids to the titles that
     * initQuickEntry matches on.
     */
    private val mHomeFunctionDelegate by lazy {
        HomeFunctionDelegate(
            this,
            findViewById(com.talravel.aidata.R.id.mRvRootQuickEntry),
            object : HomeFunctionDelegate.Register {
                override fun getFunctionIdNameMap(): Map<String, String> =
                    mapOf(
                        "type_monitor" to "监控台",
                        "type_note_lib" to "笔记库",
                        "type_host_lib" to "达人库",
                        "type_brand_lib" to "品牌库",
                        "type_live_plaza" to "直播广场",
                        "type_goods_lib" to "商品库",
                        "type_shop_lib" to "店铺库"
                    )
                override fun getPlatformId(): Int =
                    49

            }, HomeFunctionDelegate.HorizontalScrollLayoutManager()
        )
    }


    private fun setEmptyView() {
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_base_empty, null, false)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text =
            getString(com.talravel.aidata.R.string.filter_empty_tips)
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text =
            getString(com.talravel.aidata.R.string.filter_empty_detail_tips)
        mAdapter.setEmptyView(emptyView)
        // The empty view stays hidden until the first ranking result arrives, so no "no data"
        // message shows while loading.
        mAdapter.isUseEmpty(false)
    }

    override fun onGetHostRankDataListSuc(result: ArrayList<ZxhBaseHostBean>?) {
        // Empty display is turned on from the first response onward. A null or empty result clears
        // the list and shows the empty view.
        mAdapter.isUseEmpty(true)
        if (result == null || result.isEmpty()) {
            mAdapter.setNewData(null)
            return
        }
        mAdapter.setNewData(result)
    }


}
