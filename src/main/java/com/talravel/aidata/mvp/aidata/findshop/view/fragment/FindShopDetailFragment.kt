/*
 * Shows one tab of a shop list whose behaviour is chosen by the "title" argument. Requests go
 * through the injected FindShopDetailPresenter, which calls back onShopDataSuc or
 * onShopDataMoreSuc to fill the FindShopAdapter. The tabs "精选", "全部" and "店铺优选" also wire a
 * FilterDialogFragment, whose results are copied into the presenter's mMap before a reload. "店铺优选"
 * adds a sort popup that sets the presenter's sort field and direction. setIndustry may arrive
 * before the presenter is attached; it then only stores the industry for lazyLoadData to use.
 * Monitor-state changes arrive over EventBus, which is registered in initWidget and unregistered
 * in onDestroy.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentFindShopBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.PopWindowMonitorShopBinding
import com.talravel.aidata.databinding.PopWindowSingleRankListBinding
import com.talravel.aidata.mvp.aidata.findshop.impl.FindShopDetailContract
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.mvp.aidata.findshop.presenter.FindShopDetailPresenter
import com.talravel.aidata.mvp.aidata.findshop.view.adapter.FindShopAdapter
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.all.TaoBaoShopAllDataFetcher
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.all.TaoBaoShopAllParamsConvert
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.all.TaoBaoShopAllRegister
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.all.TaoBaoShopAllSortItemGrouper
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.all.TaoBaoShopAllSorter
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.inspiration.TaoBaoShopInspirationDataFetcher
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.inspiration.TaoBaoShopInspirationGrouper
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.inspiration.TaoBaoShopInspirationParamsConvert
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.inspiration.TaoBaoShopInspirationRegister
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.inspiration.TaoBaoShopInspirationSorter
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.select.TaoBaoSelectedDataFetcher
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.select.TaoBaoSelectedParamsConvert
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.select.TaoBaoShopSelectedItemRegister
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.piclib.view.activity.TaobaoNewImageGalleryDetailActivity
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.ChangeDataLoadMoreView
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.filter_ease.core.base.FilterDialogFragment

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Most behaviour branches on mTitle, so adding a tab means checking every string comparison below:
 * isFilterPage, isInspirationPage, showFilter, initFilterFragment, lazyLoadData and both data
 * callbacks.
 */
class FindShopDetailFragment : BaseInjectLazyLoadFragment<FindShopDetailPresenter>(), FindShopDetailContract.View {

    private lateinit var mBinding: FragmentFindShopBinding
    override fun getLayoutId(): Int = R.layout.fragment_find_shop

    /**
     * Tab title that selects this fragment's behaviour. It defaults to "推荐" and is replaced in
     * initVariables by the "title" argument when one is given.
     */
    private var mTitle = "推荐"
    /**
     * Root category id and its display name, set through setIndustry. An empty string means no
     * industry is chosen, which lazyLoadData and setFilterNum treat as a separate case.
     */
    private var mIndustry = ""
    private var mName = ""

    /** The root category (industry) id this list is filtered by. */
    val rootCategoryId: String
        get() = mIndustry
    /**
     * Created in initWidget. setFilterNum checks isInitialized before touching it, because it can
     * run from initFilterBarView before the adapter exists.
     */
    private lateinit var mFindShopAdapter: FindShopAdapter
    /**
     * Set to true in initPresenter. Until then, setIndustry only records its arguments and returns
     * without touching views or the presenter.
     */
    private var mIsInitPresentered = false
    /**
     * Guide popup that points at a row's add-monitor button. It is created once on first use and
     * reused afterwards.
     */
    private var mMonitorShopGuideWindow: PopupWindow? = null
    private var mShopGroupSettingDialog: ShopGroupSettingDialog?=null
    /**
     * Bound inside showInspirationSortWindow and showShopGuidePopWindow on their first call, so
     * they must not be read before those windows are built.
     */
    private lateinit var mInspirationSortWindowBinding: PopWindowSingleRankListBinding
    private lateinit var mPopWindowMonitorShopBinding: PopWindowMonitorShopBinding
    private var mInspirationSortWindow: PopupWindow? = null  //选款灵感页面中的排序弹窗
    /**
     * Adapter for the inspiration sort popup. It is filled with mInspirationSortList and tracks
     * the chosen row through setPosition.
     */
    private val mInspirationSortAdapter = BaseRankAdapter()
    /**
     * Labels shown in the sort popup, in display order. Each one must match a branch in
     * processInspirationSort, or selecting it clears the sort field and type.
     */
    private val mInspirationSortList = listOf("近30天上新数降序", "近30天上新数升序", "收录商品数降序", "收录商品数升序")
    /**
     * Label applied when the inspiration tab is first set up. It must be one of the entries in
     * mInspirationSortList.
     */
    private val mDefaultInspirationSort="近30天上新数降序"
    private var mFollowSettingDialog: FollowSettingDialog? = null

    /**
     * Reads the tab title before initWidget runs, because almost every setup step below branches
     * on mTitle.
     */
    override fun initVariables() {
        super.initVariables()
        mTitle = arguments?.getString("title", mTitle) ?: mTitle
    }

    /**
     * Builds the list, the swipe refresh, the filter bar and the sort bar, then installs the item
     * callbacks. Order matters: initFilterBarView runs before the check on mClFilter visibility,
     * which decides whether the item decoration is added.
     */
    override fun initWidget() {
        super.initWidget()
        // Pairs with the unregister in onDestroy. Without it, onEventMainThread would receive no
        // monitor-state changes.
        EventBus.getDefault().register(this)
        initFilterBarView()
        mBinding.mSwList.isRefreshing=false
        mBinding.mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        // Pull-to-refresh calls getData with (true, mTitle, true). Both data callbacks turn the
        // spinner off again.
        mBinding.mSwList.setOnRefreshListener {
            mPresenter.getData(true, mTitle,true)
        }
        //初始化选款灵感排序组件
        initInspirationSortView()
        mBinding.mRvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The spacing decoration is added only when the filter bar is hidden, that is, on tabs
        // that are not filter pages.
        if (mBinding.mClFilter.visibility == View.GONE) {
            val itemDecoration = RecyclerItemDecoration(13, AppUtils.dp2px(5f))
            mBinding.mRvList.addItemDecoration(itemDecoration)
        }
        // The adapter callback receives a row model and a position. A position of -1 opens the
        // shop itself with isGoodsPage set; any other position indexes into that row's
        // topNewItemList.
        mFindShopAdapter = FindShopAdapter(this, mTitle) { item, position ->
            if (position == -1) {
                val intent = Intent(mActivity, ShopDetailActivity::class.java)
                    .putExtra("shopInfo", GsonUtil.mGson.toJson(item.run {
                        ShopMonitorItemBean(
                            follow = follow,
                            isTmall = isTmall,
                            shopId = shopId,
                            shopName = shopName,
                            shopUrl = shopUrl,
                            sellerName = sellerName
                        )
                    }))
                intent.putExtra("isGoodsPage", true)
                startActivity(intent)
            } else {
                //点击单品
                if (position >= 0 && item.topNewItemList?.size?:0 > position) {
                    if (isInspirationPage()){
                        //图片主题详情
                        startInspirationPictureGoodsDetail(item,position)
                    }else{
                        //淘宝商品详情
                        val picUrl = item.topNewItemList?.getOrNull(position)?.picUrl
                        // Each field is read separately through getOrNull, so every value may be
                        // null. Only a missing itemId stops the navigation.
                        val collect = item.topNewItemList?.getOrNull(position)?.collect
                        val itemId = item.topNewItemList?.getOrNull(position)?.itemId
                        val price = item.topNewItemList?.getOrNull(position)?.cPrice?.toString()
                        val shopName = item.shopName
                        val shopId = item.topNewItemList?.getOrNull(position)?.shopId
                        val title = item.topNewItemList?.getOrNull(position)?.title
                        val saleTime = item.topNewItemList?.getOrNull(position)?.saleTime
                        // itemId is the one extra the goods detail screen receives that is checked
                        // here. Without it the tap ends with an error toast.
                        if (itemId == null) {
                            ToastUtils.showToast(resources.getString(R.string.system_error))
                            return@FindShopAdapter
                        }
                        val intent = Intent(requireContext(), TaoBaoGoodsDetailActivity::class.java)
                        intent.putExtra("itemId", itemId)
                        intent.putExtra("picUrl", picUrl)
                        intent.putExtra("collect", collect)
                        intent.putExtra("price", price)
                        intent.putExtra("shopName", shopName)
                        intent.putExtra("shopId", shopId)
                        intent.putExtra("title", title)
                        intent.putExtra("saleTime", saleTime)
                        startActivity(intent)
                    }
                } else {
                    // Reached when the position is outside topNewItemList, including when that
                    // list is null.
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                }
            }
        }.apply {
            // Read once during setup. If the guide has already been recorded as shown, no scroll
            // listener is installed at all.
            val guides by SpUtils("SHOP_MONITOR_GUIDE", false)
            if (!guides){
                // Checks for the monitor guide only when scrolling comes to rest; the dragging and
                // settling states just log.
                mBinding.mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // 停止滑动时检查是否需要展示监控引导
                        super.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                Log.d("position", "SCROLL_STATE_IDLE")
                                checkSubBtn(recyclerView)
                            }
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                Log.d("position", "SCROLL_STATE_DRAGGING")
                            }
                            RecyclerView.SCROLL_STATE_SETTLING -> {
                                Log.d("position", "SCROLL_STATE_SETTLING")
                            }
                        }
                    }
                })
            }


            // Long-press "hide this shop" is offered only on the "推荐" tab. It sends the shop id to
            // addUserHideTaobaoPotentialShop, or an empty string when the id is null.
            if (mTitle == "推荐") {
                setOnItemLongClickListener { _, _, position ->
                    val findShopModel = mFindShopAdapter.data[position] as FindShopModel
                    // BasePictureDialog is created with positional flags and no-op callbacks. Only
                    // its unlike action is hooked up here.
                    val basePictureDialog = BasePictureDialog(
                        requireActivity(), {}, {}, {}, false, null, null, true, null, null, false, false, false
                    )
                    basePictureDialog.setShowUnLike {
                        mPresenter.addUserHideTaobaoPotentialShop(findShopModel.shopId ?: "")
                    }
                    basePictureDialog.show()
                    // Returning true consumes the long press, so a normal click is not fired as
                    // well.
                    return@setOnItemLongClickListener true
                }
            }
            // A row tap packs only the monitor-relevant fields into a ShopMonitorItemBean,
            // serialises it with Gson as "shopInfo", and records a click event.
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                val intent = Intent(mActivity, ShopDetailActivity::class.java)
                    .putExtra("shopInfo", GsonUtil.mGson.toJson(item.run {

                        ShopMonitorItemBean(
                            follow = follow,
                            isTmall = isTmall,
                            shopId = shopId,
                            shopName = shopName,
                            shopUrl = shopUrl,
                            sellerName = sellerName
                        )
                    }))
                startActivity(intent)
                BuriedPointUtil.buriedPoint(
                    activity, "tao_shop_library_click", "淘系店铺库_内容点击"
                )
            }
            // The monitor button branches on the row's follow flag. A row already being monitored
            // opens FollowSettingDialog. A false or null flag logs tracking events and then starts
            // monitoring through onBaseSubscribeItemClick.
            setOnSubscribeChangeListener {
                // FollowSettingDialog gets two callbacks: one sends the monitor click again for a
                // shop id, and the other is onAddBlackSuc, which removes that shop's row from this
                // list.
                if (it.follow == true){
                    //已监控，弹出监控设置
                    mFollowSettingDialog = FollowSettingDialog(requireContext(),it.shopId?:"",
                        { shopId ->
                            onBaseSubscribeItemClick(
                                "淘系店铺", shopId, false, this@FindShopDetailFragment::class.java.name
                            )
                        },
                        this@FindShopDetailFragment::onAddBlackSuc
                    )
                    if (mFollowSettingDialog?.isShowing==true){
                        return@setOnSubscribeChangeListener
                    }
                    mFollowSettingDialog?.show()
                } else {
                    //未监控，埋点后发起监控
                    val map = HashMap<String, String>()
                    map["monitored_entity"]="淘系店铺"
                    // Two tracking calls run before the monitor request, both tagging the entity
                    // as "淘系店铺". The same type string is what onEventMainThread filters on.
                    BuriedPointUtil.buriedPoint(
                        context, "monitoring_click", "监控点击", map
                    )
                    TrackLogManager.sendZhiyiNewTrackLog(
                        5400011, "", null, null, "淘系店铺", null, null, null, null,null
                    )
                    onBaseSubscribeItemClick(
                        "淘系店铺", it.shopId, false, this@FindShopDetailFragment::class.java.name
                    )
                }
            }
            // Load more passes true as the first getData argument only on the "推荐" tab and false
            // on every other tab. Both cases use false as the third argument.
            val requestLoadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
                if (mTitle == "推荐") {
                    mPresenter.getData(true, mTitle, false)
                } else {
                    mPresenter.getData(false, mTitle, false)
                }
            }
            // Binds load-more to mRvList, so reaching the end of the list triggers
            // requestLoadMoreListener.
            setOnLoadMoreListener(requestLoadMoreListener, mBinding.mRvList)
        }



        mBinding.mRvList.adapter = mFindShopAdapter
        // On "推荐", the end-of-list footer is the clickable ChangeDataLoadMoreView. Both data
        // callbacks call loadMoreEnd for this tab after each result.
        if (mTitle == "推荐") {
            val changeDataLoadMoreView = ChangeDataLoadMoreView()
            mFindShopAdapter.enableLoadMoreEndClick(true)
            mFindShopAdapter.setLoadMoreView(changeDataLoadMoreView)
        }
        // Installs the empty view but keeps it disabled. The data callbacks turn it on when a
        // result comes back empty.
        setEmptyView(mFindShopAdapter)
    }
    //店铺监控列表是否出现引导图
    private fun checkSubBtn(recyclerView: RecyclerView?) {
        // Finds the first fully visible row whose follow flag is false and opens the guide popup
        // over its add button. It does nothing if the guide is already recorded or the fragment is
        // not visible.
        if (recyclerView == null) return
        // A delegated var: reads and the assignment in the loop go through SpUtils under the same
        // key that initWidget reads.
        var guides by SpUtils("SHOP_MONITOR_GUIDE", false)
        if (guides||!mIsFragmentVisible){
            return
        }
        // Only fully visible rows count, so a row cut off at either edge never gets the guide.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        // Adapter indices are compared directly with layout positions. For example, with rows 2 to
        // 4 fully visible, the first of those rows whose follow flag is false is chosen.
        mFindShopAdapter.data.forEachIndexed { index, shopMonitorItemBean ->
            if (firstItemPosition <= index && index <= lastItemPosition) {
                // A follow value of null does not count as unfollowed here, because the test is
                // for false specifically.
                if (!guides && shopMonitorItemBean.follow == false){
                    //可见且没有显示过引导图
                    guides = true
                    // getViewByPosition returns null for rows that have no bound view. In that
                    // case the guide is not shown, although guides has already been assigned.
                    val targetView = mFindShopAdapter.getViewByPosition(index, R.id.mCIBtnAdd)
                    if (targetView != null) {
                        showShopGuidePopWindow(targetView)
                    }
                }
            }
        }
    }

    /**
     * Shows a full-screen guide popup whose content is pushed down to the target button's screen
     * height. The window and its binding are built on the first call and reused after that.
     */
    private fun showShopGuidePopWindow(targetView: View) {
        if (mMonitorShopGuideWindow == null) {
            val inflate = layoutInflater.inflate(R.layout.pop_window_monitor_shop, null)
            mPopWindowMonitorShopBinding = PopWindowMonitorShopBinding.bind(inflate)
            // MATCH_PARENT in both directions makes the popup cover the whole screen. Its content
            // is then positioned with top padding instead of a y offset.
            mMonitorShopGuideWindow = PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                isOutsideTouchable = true
            }
            mMonitorShopGuideWindow?.isFocusable = true
            mPopWindowMonitorShopBinding.mClMonitorShop.visibility = View.VISIBLE
            val monitorShopTips = resources.getString(R.string.monitor_shop_tips)
            // Bolds the first occurrence of the two-character word "监控" in the tip text.
            // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start of the span becomes bold,
            // while text inserted at the end does not.
            SpannableString(monitorShopTips).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    monitorShopTips.indexOf("监控"),
                    monitorShopTips.indexOf("监控") + 2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                mPopWindowMonitorShopBinding.mTvMonitorTips.text = this
            }
            // LinkMovementMethod lets clickable spans inside the tip text receive taps.
            mPopWindowMonitorShopBinding.mTvMonitorTips.movementMethod = LinkMovementMethod.getInstance()
            mPopWindowMonitorShopBinding.mSvMonitor.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
            // The dismiss-on-touch listener is attached only after 250 ms, so touches during that
            // first interval do not close the guide.
            AppUtils.runOnUIDelayed({
                // Returning false leaves the touch unconsumed after dismissing the window.
                mPopWindowMonitorShopBinding.mClMonitorShop.setOnTouchListener { _, _ ->
                    mMonitorShopGuideWindow?.dismiss()
                    false
                }
            }, 250L)
        }
        // Recomputed on every show, because the target row's screen position changes as the list
        // scrolls. For example, a button at y=900 with 4dp equal to 12px gives a top padding of
        // 912.
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        mPopWindowMonitorShopBinding.mClMonitorShop.setPadding(0, location[1] + AppUtils.dp2px(4f), 0, 0)
        mMonitorShopGuideWindow?.showAtLocation(targetView, Gravity.TOP, 0, 0)
    }

    /**
     * Shows the sort bar only on the "店铺优选" tab. It applies the default sort without a request,
     * since lazyLoadData issues the first fetch.
     */
    private fun initInspirationSortView() {
        val inspirationPage = isInspirationPage()
        mBinding.mTvInspirationSort.changeVisibleState(inspirationPage)
        mBinding.mIvInspirationSortDown.changeVisibleState(inspirationPage)
        mBinding.mViewInspirationSort.changeVisibleState(inspirationPage)
        if (!inspirationPage) {
            return
        }
        // request=false only sets the presenter's sort fields and the label; it does not reload.
        processInspirationSort(mDefaultInspirationSort, false)
        mBinding.mViewInspirationSort.setOnClickListener {
            showInspirationSortWindow()
        }
    }

    /**
     * Shows the filter bar and its badge only on filter pages. It always hides the category title,
     * arrow and area, and wires the filter dialog only when the tab is a filter page.
     */
    private fun initFilterBarView() {
        mBinding.mClFilter.changeVisibleState(isFilterPage())
        mBinding.mTvChoose.changeVisibleState(isFilterPage())
        mBinding.tvChoose.changeVisibleState(isFilterPage())
        mBinding.mViewChoose.changeVisibleState(isFilterPage())
        mBinding.mTvCategoryTitle.changeVisibleState(false)
        mBinding.mIconDown.changeVisibleState(false)
        mBinding.mViewCategory.changeVisibleState(false)
        if (!isFilterPage()) {
            return
        }
        // Sets the badge before the adapter exists. setFilterNum skips the empty-view update in
        // that case.
        setFilterNum()
        mBinding.mViewChoose.setOnClickListener {
            showFilter()
        }
    }

    /**
     * Opens the inspiration sort list just below the sort bar. The window, its binding and its
     * click handling are built once, on the first call.
     */
    private fun showInspirationSortWindow() {
        if (mInspirationSortWindow == null) {
            val windowContentView = layoutInflater.inflate(R.layout.pop_window_single_rank_list, null)
            mInspirationSortWindowBinding = PopWindowSingleRankListBinding.bind(windowContentView)
            mInspirationSortWindow = PopupWindow(
                windowContentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mInspirationSortWindowBinding.mRvSingleList.layoutManager = LinearLayoutManager(context)
            mInspirationSortWindowBinding.mRvSingleList.adapter = mInspirationSortAdapter
            // Selecting an option marks it, applies it with a reload, and closes the popup. A null
            // item is ignored.
            mInspirationSortAdapter.setOnItemClickListener { _, _, position ->
                val rankName = mInspirationSortAdapter.getItem(position) ?: return@setOnItemClickListener
                mInspirationSortAdapter.setPosition(position)
                processInspirationSort(rankName)
                mInspirationSortWindow?.dismiss()
            }
            mInspirationSortAdapter.setNewData(mInspirationSortList)
            // The full-screen background acts as a tap-to-dismiss area around the list.
            mInspirationSortWindowBinding.mSingleCl.setOnClickListener {
                mInspirationSortWindow?.dismiss()
            }
            mInspirationSortWindow?.isOutsideTouchable = true
            mInspirationSortWindow?.isFocusable = true
        }
        val location = IntArray(2)
        mBinding.mViewInspirationSort.getLocationOnScreen(location)
        // Top padding is the sort bar's screen y minus the status bar height, plus the bar's
        // height and 8dp. For example, 600 − 60 + 120 + 24 gives 684px.
        val paddingTop = location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()) +
                mBinding.mViewInspirationSort.height + AppUtils.dp2px(8f)
        mInspirationSortWindowBinding.mSingleCl.setPadding(0, paddingTop, 0, 0)
        // Caps the list at four 50dp rows, which fits the four entries in mInspirationSortList.
        mInspirationSortWindowBinding.mRvSingleList.setMaxHeight(AppUtils.dp2px(50f).toFloat() * 4)
        // Shown over mRvList with Gravity.TOP and zero offsets. Its position on screen comes from
        // the padding set above.
        mInspirationSortWindow?.showAtLocation(mBinding.mRvList, Gravity.TOP, 0, 0)
    }

    /**
     * Turns a sort label into the presenter's mSortField and mSortType and shows the label in the
     * sort bar. Any unknown label clears both fields to empty strings.
     */
    private fun processInspirationSort(rankName: String, request: Boolean = true) {
        // Each "升序" label maps to "asc" and each "降序" label to "desc", on
        // recentCollectedItemCount30 or totalCollectedItemCount.
        when (rankName) {
            "近30天上新数升序" -> {
                mPresenter.mSortField = "recentCollectedItemCount30"
                mPresenter.mSortType = "asc"
            }
            "近30天上新数降序" -> {
                mPresenter.mSortField = "recentCollectedItemCount30"
                mPresenter.mSortType = "desc"
            }
            "收录商品数升序" -> {
                mPresenter.mSortField = "totalCollectedItemCount"
                mPresenter.mSortType = "asc"
            }
            "收录商品数降序" -> {
                mPresenter.mSortField = "totalCollectedItemCount"
                mPresenter.mSortType = "desc"
            }
            else -> {
                mPresenter.mSortField = ""
                mPresenter.mSortType = ""
            }
        }
        mBinding.mTvInspirationSort.text = rankName
        // By default the change is applied with getData(true, mTitle, false).
        // initInspirationSortView passes false to only set the state.
        if (request) {
            mPresenter.getData(true, mTitle, false)
        }
    }

    /**
     * Builds a HomeMainGoodsBean list from the row's topNewItemList and opens the picture gallery
     * at the tapped index.
     */
    private fun startInspirationPictureGoodsDetail(bean: FindShopModel, position: Int) {
        // 只保留有商品id的单品
        val goodsList = bean.topNewItemList?.mapNotNull { dto ->
            val itemId = dto.itemId?.takeIf { !it.isBlank() } ?: return@mapNotNull null
            // Item entries without a value fall back to shop-level or other item fields. For
            // example, the shop id comes from the shop when the item lacks one, and usePrice takes
            // cPrice, then sPrice, then price.
            HomeMainGoodsBean(
                categoryId = dto.categoryId,
                categoryName = dto.categoryName,
                collect = dto.collect,
                collectFlag = dto.collectFlag,
                commentCount = dto.commentCount,
                cPrice = dto.cPrice?.toString(),
                firstDayCollect = dto.firstDayCollect,
                firstDaySalesVolume = dto.firstDaySalesVolume,
                firstInsertTime = dto.firstInsertTime ?: dto.saleTime,
                firstMonthSalesVolume = dto.firstMonthSalesVolume,
                itemId = itemId,
                picUrl = dto.picUrl,
                rootCategoryId = dto.rootCategoryId,
                rootCategoryName = dto.rootCategoryName,
                sale30Day = dto.sale30Day,
                sale30dayInsertTime = dto.sale30dayInsertTime,
                saleTime = dto.saleTime,
                shopId = dto.shopId ?: bean.shopId,
                shopLogo = bean.logoUrl,
                shopLogoUrl = bean.logoUrl,
                shopName = bean.shopName,
                shopStyle = bean.shopStyle,
                shopType = bean.shopType,
                sPrice = dto.sPrice?.toString() ?: dto.price,
                title = dto.title,
                totalSalesVolume = dto.totalSalesVolume,
                usePrice = dto.cPrice?.toString() ?: dto.sPrice?.toString() ?: dto.price
            )
        } ?: emptyList()
        // Items with a null or blank itemId were dropped above, so the index is checked against
        // the filtered size. For example, 3 kept items accept positions 0 to 2.
        if (goodsList.isNotEmpty() && position >= 0 && position <= goodsList.size - 1) {
            startActivity(
                Intent(requireContext(), TaobaoNewImageGalleryDetailActivity::class.java)
                    .putExtra("goodsDetailDataList", GsonUtil.mGson.toJson(ArrayList(goodsList)))
                    .putExtra("goodsDetailInitialIndex", position)
                    .putExtra("goodsDetailMode", "picture")
            )
            return
        }
        ToastUtils.showToast(resources.getString(R.string.system_error))
    }

    /**
     * "店铺优选" is the inspiration tab. isFilterPage also counts it as a filter page.
     */
    private fun isInspirationPage() = mTitle == "店铺优选"

    /**
     * Binds mBinding through the viewBinding delegate. Views may be accessed only after this has
     * run.
     */
    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentFindShopBinding::bind)
        mBinding = binding
    }

    /**
     * Exactly three titles count as filter pages. Every other tab hides the filter bar and never
     * opens the filter dialog.
     */
    private fun isFilterPage(): Boolean {
        return mTitle == "精选" || mTitle == "全部"||isInspirationPage()
    }

    /**
     * Opens the filter dialog for the current filter tab. Each branch ignores a result equal to
     * the current selection. Otherwise it copies the result into mChooseResultParams and into the
     * presenter's mMap, refreshes the parent's badge, and reloads.
     */
    fun showFilter() {
        if (mTitle == "精选") {
            // The parentFragment cast assumes this fragment is hosted by FindShopFragment. With
            // any other parent it throws.
            val showFragment = mFilterFragment.setFilterData(LinkedHashMap()) { returnParams ->
                if (returnParams == mChooseResultParams) {
                    return@setFilterData
                }
                mChooseResultParams.clear()
                mChooseResultParams.putAll(returnParams)
                mPresenter.mMap.clear()
                mPresenter.mMap.putAll(returnParams)
                // On "精选", the "style" entry drives the reload through setStyle; when the key is
                // absent, "全部" is used.
                val s = (returnParams["style"]?.toString() ?: "全部").also {
                    (parentFragment as FindShopFragment).setFilterNum()
                }
                setStyle(s)
            }
            // The dialog is shown under the tag from getFilterName.
            showFragment.show(childFragmentManager, getFilterName())
        } else if (mTitle == "全部") {
            // "全部" and "店铺优选" reload directly with getData(true, mTitle, false) instead of going
            // through setStyle.
            val showFragment = mFilterFragment.setFilterData(LinkedHashMap()) { returnParams ->
                if (returnParams == mChooseResultParams) {
                    return@setFilterData
                }
                mChooseResultParams.clear()
                mChooseResultParams.putAll(returnParams)
                mPresenter.mMap.clear()
                mPresenter.mMap.putAll(returnParams)
                (parentFragment as FindShopFragment).setFilterNum()
                mPresenter.getData(true, mTitle, false)
            }
            showFragment.show(childFragmentManager, getFilterName())
        }else if (isInspirationPage()){
            val showFragment = mFilterFragment.setFilterData(LinkedHashMap()) { returnParams ->
                if (returnParams == mChooseResultParams) {
                    return@setFilterData
                }
                mChooseResultParams.clear()
                mChooseResultParams.putAll(returnParams)
                mPresenter.mMap.clear()
                mPresenter.mMap.putAll(returnParams)
                (parentFragment as FindShopFragment).setFilterNum()
                mPresenter.getData(true, mTitle, false)
            }
            showFragment.show(childFragmentManager, getFilterName())
        }
    }

    /**
     * Plugs a register, fetcher, params converter, grouper and sorter into the filter dialog for
     * each filter tab. Other titles leave the dialog unconfigured.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        when (mTitle) {
            "精选" -> {
                val filterItemRegister = TaoBaoShopSelectedItemRegister()
                val filterParamsConvert = TaoBaoSelectedParamsConvert()
                val filterDataFetcher = TaoBaoSelectedDataFetcher()
                // "精选" reuses the "全部" grouper and sorter with its own register, converter and
                // fetcher.
                val filterGrouper = TaoBaoShopAllSortItemGrouper()
                val filterSorter = TaoBaoShopAllSorter()
                mFilterFragment.setFilterItemRegister(filterItemRegister)
                    .setDataFetcher(filterDataFetcher)
                    .setDataParamsConvert(filterParamsConvert)
                    .setFilterEntityGrouper(filterGrouper)
                    .setFilterEntitySorter(filterSorter)
            }
            "全部" -> {
                val filterItemRegister = TaoBaoShopAllRegister()
                val filterParamsConvert = TaoBaoShopAllParamsConvert()
                val filterDataFetcher = TaoBaoShopAllDataFetcher()
                val filterGrouper = TaoBaoShopAllSortItemGrouper()
                val filterSorter = TaoBaoShopAllSorter()
                mFilterFragment.setFilterItemRegister(filterItemRegister)
                    .setDataFetcher(filterDataFetcher)
                    .setDataParamsConvert(filterParamsConvert)
                    .setFilterEntityGrouper(filterGrouper)
                    .setFilterEntitySorter(filterSorter)
            }
            "店铺优选"->{
                // "店铺优选" has its own implementation of all five components.
                val filterItemRegister = TaoBaoShopInspirationRegister()
                val filterParamsConvert = TaoBaoShopInspirationParamsConvert()
                val filterDataFetcher = TaoBaoShopInspirationDataFetcher()
                val filterGrouper = TaoBaoShopInspirationGrouper()
                val filterSorter = TaoBaoShopInspirationSorter()
                mFilterFragment.setFilterItemRegister(filterItemRegister)
                    .setDataFetcher(filterDataFetcher)
                    .setDataParamsConvert(filterParamsConvert)
                    .setFilterEntityGrouper(filterGrouper)
                    .setFilterEntitySorter(filterSorter)
            }
        }
    }

    /**
     * After the filter dialog is initialised, returns its selected count. Before that, returns a
     * fixed count: 2 for "全部" and 1 for every other title.
     */
    fun getFilterNum(): Int {
        return if (isFilterInit()) {
            mFilterFragment.getFilterSelectedNum()
        } else {
            if (mTitle == "全部") {
                2
            } else if (isInspirationPage()){
                1
            }else {
                1
            }
        }
    }

    /**
     * Gives the fragment tag "淘系店铺库-" plus the title on filter pages, and an empty string
     * everywhere else.
     */
    override fun getFilterName(): String {
        if (mTitle == "精选" || mTitle == "全部" || isInspirationPage()) {
            return "淘系店铺库-${mTitle}"
        }
        return ""
    }

    /**
     * Public entry point for refreshing the badge and the empty-view text.
     */
    fun refreshFilterNum() {
        setFilterNum()
    }

    /**
     * Sets the badge from the filter dialog's selected count. Before initialisation, the count is
     * 1 when an industry is set on a filter page and 0 otherwise. A count of 0 hides the badge.
     */
    private fun setFilterNum() {
        var filterCount = if (isFilterInit()) {
            mFilterFragment.getFilterSelectedNum()
        } else {
            if (mIndustry.isEmpty() || !isFilterPage()) 0 else 1
        }
        if (filterCount == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        mBinding.mTvChooseNum.text = filterCount.toString()
        // The badge's visibility decides the empty-view text, so the empty view is rebuilt
        // whenever the count changes, once the adapter exists.
        if (::mFindShopAdapter.isInitialized) {
            setEmptyView(mFindShopAdapter)
        }
    }

    /**
     * Picks the empty-state text by whether the filter badge is visible. A hidden badge gives the
     * plain tip with no title; a visible badge gives the filter title and detail text.
     */
    private fun setEmptyView(adapter: FindShopAdapter) {
        // Inflated without a parent each time, so every call replaces the previous empty view.
        val emptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        if (mBinding.mTvChooseNum.visibility == View.GONE) {
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.run {
                text = getString(R.string.recommend_empty_tips)
            }
        } else {
            emptyBinding.mTvNoPictureTitle.run {
                visibility = View.VISIBLE
                text = getString(R.string.filter_empty_tips)
            }
            emptyBinding.mTvNoPicture.run {
                text = getString(R.string.filter_empty_detail_tips)
            }
        }
        adapter.setEmptyView(emptyBinding.root)
        // Disabled until a data callback or an industry reset finds nothing to show.
        adapter.isUseEmpty(false)
    }

    /**
     * First load when the fragment becomes visible. On "精选" and "全部", a request is made only when
     * both mIndustry and mName are set. When both are empty, the list is cleared to the empty
     * state and nothing is fetched. When only one is set, nothing happens.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        // On the inspiration tab, a stored industry goes through setIndustry so that the presenter
        // map and filter are reset first. Without an industry, it fetches directly.
        if (isInspirationPage()&&mIndustry.isNotEmpty()){
            setIndustry(mIndustry,mName)
        }else if (isInspirationPage()){
            mPresenter.getData(true,mTitle)
        }else if (mTitle == "精选" || mTitle == "全部") {
            if (mName != "" && mIndustry != "") {
                setIndustry(mIndustry, mName)
            } else if (mIndustry == "" && mName == "") {
                // Records the empty industry in the presenter map and the industry filter item,
                // then refreshes the badge, which counts 0 here.
                mPresenter.mMap["rootCategoryId"] = mIndustry
                mBinding.mTvCategoryTitle.visibility = View.GONE
                mBinding.mIconDown.visibility = View.GONE
                mFindShopAdapter.setNewData(null)
                mFindShopAdapter.isUseEmpty(true)
                mFilterFragment.updateFilterItemValue("item_taobao_industry", mapOf("rootCategoryId" to mIndustry))
                setFilterNum()
            }
        } else {
            // Non-filter tabs fetch straight away with getData(true, mTitle).
            mPresenter.getData(true, mTitle)
        }
    }

    /**
     * Seeds the filter dialog's initial parameters with the current industry. "全部" also gets
     * startDate and endDate from DateUtils.getDate with offsets −7 and −1.
     */
    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        mChooseInitParams["rootCategoryId"] = mIndustry
        when(mTitle){
            "全部"->{
                mChooseInitParams["startDate"] = DateUtils.getDate(-7)
                mChooseInitParams["endDate"] = DateUtils.getDate(-1)
            }
        }
    }

    /**
     * Sets the flag that lets later setIndustry calls reach the presenter and views.
     */
    override fun initPresenter() {
        super.initPresenter()
        mIsInitPresentered = true
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * Handles the main data result. It stops the refresh spinner, then chooses between the empty
     * state, a full replace, or an append based on the title and the presenter's mPageNo.
     */
    override fun onShopDataSuc(shopDataList: ArrayList<FindShopModel>?) {
        if (mBinding.mSwList.isRefreshing){
            mBinding.mSwList.isRefreshing=false
        }
        // A null or empty result clears the list, ends load-more and enables the empty view.
        if (shopDataList.isNullOrEmpty()) {
            mFindShopAdapter.setNewData(null)
            mFindShopAdapter.loadMoreEnd()
            mFindShopAdapter.isUseEmpty(true)
            return
        }
        mFindShopAdapter.isUseEmpty(false)
        // "推荐" always replaces the list and ends load-more, then checks for the monitor guide
        // after 250 ms, once the new rows are laid out.
        if (mTitle == "推荐") {
            mFindShopAdapter.setNewData(shopDataList)
            mFindShopAdapter.loadMoreEnd()
            mBinding.mRvList.scrollToPosition(0)
            AppUtils.runOnUIDelayed({ checkSubBtn(mBinding.mRvList) }, 250L)
        } else {
            // Page 1 replaces the list and scrolls to the top, while later pages append and allow
            // more pages.
            if (mPresenter.mPageNo == 1) {
                mFindShopAdapter.setNewData(shopDataList)
                mBinding.mRvList.scrollToPosition(0)
                AppUtils.runOnUIDelayed({ checkSubBtn(mBinding.mRvList) }, 250L)
                // The first page is final for these titles. Other titles keep load-more open.
                if (mTitle == "最新" || mTitle == "飙升" || mTitle == "推荐" || mTitle == "潜力") {
                    mFindShopAdapter.loadMoreEnd()
                } else {
                    mFindShopAdapter.loadMoreComplete()
                }
                // On "潜力", the ids of the rows just shown are joined with commas, skipping null
                // ids, and passed to addUserHideTaobaoPotentialShop. For example, rows A, null and
                // B give "A,B".
                if (mTitle == "潜力") {
                    var shopIds = ""
                    for (item in shopDataList) {
                        val shopId = item.shopId ?: continue
                        if (shopIds == "") {
                            shopIds = shopId
                        } else {
                            shopIds += ",$shopId"
                        }
                    }
                    mPresenter.addUserHideTaobaoPotentialShop(shopIds)
                }
            } else {
                mFindShopAdapter.addData(shopDataList)
                mFindShopAdapter.loadMoreComplete()
            }
        }
    }

    /**
     * Removes the first row whose shopId equals the given id. When no row matches, indexOf(null)
     * returns −1 and nothing is removed.
     */
    override fun onAddBlackSuc(potentialShopId: String) {

        val allData = mFindShopAdapter.data
        val deleteList = mFindShopAdapter.data.filter { it.shopId == potentialShopId }
        val index = allData.indexOf(deleteList.getOrNull(0))
        if (index< 0) return
        mFindShopAdapter.remove(index)
    }

    /**
     * Opens ShopGroupSettingDialog for the shop and keeps a reference to it.
     */
    override fun onGetShopGroupSuc(shopId: String, allGroupList: ArrayList<TeamGroupBean>?) {
        mShopGroupSettingDialog = ShopGroupSettingDialog(requireActivity(),shopId,"").apply {
            show()
        }
    }

    /**
     * Handles the alternate data result. An empty result ends load-more and shows the empty view
     * only on page 1, so a later empty page keeps the rows already loaded.
     */
    override fun onShopDataMoreSuc(shopDataList: ArrayList<FindShopModel>?) {
        if (mBinding.mSwList.isRefreshing){
            mBinding.mSwList.isRefreshing=false
        }
        if (shopDataList.isNullOrEmpty()) {
            mFindShopAdapter.loadMoreEnd()
            if (mPresenter.mPageNo == 1) {
                mFindShopAdapter.isUseEmpty(true)
            } else {
                mFindShopAdapter.isUseEmpty(false)
            }
            return
        }
        mFindShopAdapter.isUseEmpty(false)
        // "推荐" and "潜力" replace the whole list and end load-more, whatever the page number.
        if (mTitle == "推荐") {
            mFindShopAdapter.setNewData(shopDataList)
            mFindShopAdapter.loadMoreEnd()
            mBinding.mRvList.scrollToPosition(0)
        } else if (mTitle == "潜力") {
            mFindShopAdapter.setNewData(shopDataList)
            mFindShopAdapter.loadMoreEnd()
            mBinding.mRvList.scrollToPosition(0)
        } else {
            if (mPresenter.mPageNo == 1) {
                mFindShopAdapter.setNewData(shopDataList)
                mBinding.mRvList.scrollToPosition(0)
                // On the first page, "最新" and "飙升" end load-more, while other titles leave it
                // open; later pages append.
                if (mTitle == "最新" || mTitle == "飙升") {
                    mFindShopAdapter.loadMoreEnd()
                } else {
                    mFindShopAdapter.loadMoreComplete()
                }
            } else {
                mFindShopAdapter.addData(shopDataList)
                mFindShopAdapter.loadMoreComplete()
            }
        }
    }

    /**
     * Stores the industry and its name, then resets the query to that industry and reloads. Before
     * initPresenter has run it only stores the values, which lazyLoadData uses later.
     */
    fun setIndustry(industry: String, name: String,isClear:Boolean?=false) {
        mIndustry = industry
        mName = name
        if (mIsInitPresentered.not()) {
            return
        }
        mBinding.mTvCategoryTitle.visibility = View.GONE
        mBinding.mIconDown.visibility = View.GONE
        mBinding.mViewCategory.visibility = View.GONE
        // When both values are empty, the list is cleared and the empty view enabled before the
        // request.
        if (industry == "" && name == "") {
            mFindShopAdapter.setNewData(null)
            mFindShopAdapter.isUseEmpty(true)
        }
        // Clears every other filter entry from the presenter map, leaving only rootCategoryId.
        mPresenter.mMap.clear()
        mPresenter.mMap["rootCategoryId"] = mIndustry
        // Once the filter dialog exists, its items are reset, the industry item is set to the new
        // id, the chosen results are cleared and the badge is recounted.
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
            mFilterFragment.updateFilterItemValue("item_taobao_industry", mapOf("rootCategoryId" to industry))
            mChooseResultParams.clear()
            setFilterNum()
        }
        // isClear empties the list before the reload, even when an industry is given.
        if (isClear == true){
            mFindShopAdapter.setNewData(null)
        }
        mPresenter.getData(true, mTitle)
    }

    /**
     * Shows the filter bar only when isShow is true; false or null hides it.
     */
    fun setTagVisibility(isShow: Boolean? = false) {
        if (mBinding.mClFilter == null) return
        if (isShow == true) {
            mBinding.mClFilter.visibility = View.VISIBLE
        } else {
            mBinding.mClFilter.visibility = View.GONE
        }
    }

    /**
     * Used by the "精选" filter: it stores the style on the presenter and reloads from the first
     * request.
     */
    private fun setStyle(style: String) {
        mPresenter.mStyle = style
        mPresenter.getData(true, mTitle)
    }

    /**
     * Receives monitor-state changes posted on EventBus. Only events typed "淘系店铺" with a non-null
     * id are handled.
     */
    @Subscribe
    fun onEventMainThread(eventBusBean: SubscribeStatusChangeEventBean) {
        if (eventBusBean.type == "淘系店铺") {
            val id = eventBusBean.id ?: return
            val isFollow = eventBusBean.isSubscribed
            val allData = mFindShopAdapter.data
            // Every row with a matching shopId gets the new follow flag and is redrawn, so
            // duplicate rows of one shop stay in step.
            allData.forEachIndexed { index, findShopModel ->
                if (id == findShopModel.shopId) {
                    findShopModel.follow = isFollow
                    mFindShopAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Balances the EventBus registration made in initWidget.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Dismisses the monitor guide when the tab is hidden. checkSubBtn also refuses to show it
     * while the fragment is not visible.
     */
    override fun onFragmentInVisible() {
        super.onFragmentInVisible()
        if (mMonitorShopGuideWindow?.isShowing == true) {
            mMonitorShopGuideWindow?.dismiss()
        }
    }
}
