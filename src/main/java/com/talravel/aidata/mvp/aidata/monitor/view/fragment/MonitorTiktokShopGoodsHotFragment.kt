/*
 * Shows a two-column, paged list of TikTok shop goods for the 新品 or 热销 monitor tab and lets the
 * user filter, sort, regroup and open items. The fragment keeps its filter state in mMap and
 * copies it into the presenter's mMap, sort fields, group id and table type, and then calls
 * requestData, which asks the presenter for page one. Results come back through the contract
 * callbacks, which fill mAdapter, end paging and pick an empty view. Two lazily built popups, one
 * for sort order and one for monitor groups, change presenter fields and reload. Saved page
 * parameters are restored through onRecoverRequestParams, and EventBus delivers group deletions
 * and category changes.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTikTokGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokShopGoodsDetailContract
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopGoodsPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorTitTokShopHotSaleRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorTitTokShopNewRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getStringValue
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.IconFontTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MonitorTiktokShopGoodsHotFragment : BaseMonitorFragment<MonitorTiktokShopGoodsPresenter>()
    , MonitorTiktokShopGoodsDetailContract.View {

    /**
     * Assigned in initWidget, so scrollToTop and the result callbacks must not run before the view
     * is initialised.
     */
    lateinit var mAdapter: BaseTikTokGoodsAdapter

    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    private var mSecondAdapter: HomeTeamSecondAdapter? = null
    private var mGroupWindow: PopupWindow? = null
    /**
     * Group label restored from saved parameters; onGetTiktokGroupSuc writes it back to the group
     * label once and then clears it.
     */
    private var mRecoverGroupName = ""
    /**
     * Fragment-side filter state. It is mirrored into mPresenter.mMap, and it also holds date_type
     * and dates that setFilterNum and setEmptyView read.
     */
    var mMap = hashMapOf<String,String>()
    /**
     * Taken from the "title" argument; 新品 and 热销 are the only values that get their own setup.
     */
    var mTitle = ""
    private var mRankWindow: PopupWindow? = null
    private val mRankAdapter = BaseRankAdapter()

    /**
     * Scrolls only when items exist; the safe call on view makes this a no-op after the view is
     * gone.
     */
    fun scrollToTop() {
        if (mAdapter.data.isNotEmpty()) {
            view?.findViewById<RecyclerView>(R.id.mRvList)?.scrollToPosition(0)
        }
    }

    /**
     * Takes a category chosen from outside and rebuilds the filters around it; the same id returns
     * early, so nothing is reloaded twice.
     */
    fun setCategoryName(rootCategoryId:String) {
        if ((mMap.get("rootCategoryId")?: "") == rootCategoryId) {
            return
        }
        // All other filters are dropped, and only the category and the default date range for this
        // title stay.
        mMap.clear()
        mMap["rootCategoryId"] = rootCategoryId
        if (mTitle == "新品") {
            mMap["startDate"] = DateUtils.getYesterdayDate()
            mMap["endDate"] = DateUtils.getYesterdayDate()
        }else{
            mMap["startDate"] = DateUtils.getDate(-30)
            mMap["endDate"] = DateUtils.getYesterdayDate()
        }
        // The presenter map is replaced as well, so no earlier filter stays in the request.
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mMap)
        // The badge is recounted before the request so the empty view matches the new filters; for
        // example category plus startDate gives a badge of 2.
        setFilterNum()
        requestData()
    }

    /**
     * Sets up the tab from its arguments: 新品 uses table type 1 with yesterday as both dates, and
     * every other title uses table type 2 starting at getDate(-30); it then wires the list, item
     * clicks, the filter and sort buttons and load-more.
     */
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        // With no arguments or no title, toString on null gives the text "null", which matches
        // neither title branch.
        arguments?.getString("title").toString().let {
            mTitle = it
        }

        view!!.findViewById<TextView>(R.id.mTvTypeRank).text = "我的监控"
        // Starts every tab on group "-4" with the 我的监控 label, which is what saved-path recovery
        // records as zy_group_name.
        mPresenter.mGroupId = "-4"
        mPresenter.addRecoverHelpParams("zy_group_name",view!!.findViewById<TextView>(R.id.mTvTypeRank).text)

        // A non-empty category argument is written to both maps so the first request is already
        // filtered.
        val categoryId = arguments?.getString("rootCategoryId","")?: ""
        if (categoryId != ""){
            mMap["rootCategoryId"] = categoryId
            mPresenter.mMap["rootCategoryId"] = categoryId
        }
        mAdapter = BaseTikTokGoodsAdapter(requireActivity(),R.layout.item_tiktok_goods,"2")
        // Table type, default dates, date_type, sort field and adapter type are set together here;
        // requestData and the rank menu later rely on mTableType to pick their arrays and fields.
        if (mTitle == "新品") {
            mPresenter.mTableType = "1"
            mMap["startDate"] = DateUtils.getYesterdayDate()
            mMap["endDate"] = DateUtils.getYesterdayDate()
            mPresenter.mMap["startDate"] = DateUtils.getYesterdayDate()
            mPresenter.mMap["endDate"] = DateUtils.getYesterdayDate()
            mMap["date_type"] = "1"
            mPresenter.addRecoverHelpParams("zy_include_time",mMap["date_type"])

            view!!.findViewById<TextView>(R.id.mTvRank).text = "昨日销量降序"
            mPresenter.mSortField = "4"
            mPresenter.mSortType = 1
            mAdapter.mType = "2"
        }else if (mTitle == "热销") {
            view!!.findViewById<TextView>(R.id.mTvTypeRank).text = "我的监控"

            mMap["startDate"] = DateUtils.getDate(-30)
            mMap["endDate"] = DateUtils.getYesterdayDate()
            mPresenter.mMap["startDate"] = DateUtils.getDate(-30)
            mPresenter.mMap["endDate"] = DateUtils.getYesterdayDate()
            mMap["date_type"] = "30"
            mPresenter.addRecoverHelpParams("zy_statistics_time",mMap["date_type"])

            view!!.findViewById<TextView>(R.id.mTvRank).text = "本期销量降序"

            mPresenter.mSortField = "1"
            mPresenter.mSortType = 1
            mPresenter.mTableType = "2"
            mAdapter.mType = "3"
        }

        // A tap opens the in-app detail page only for items with isRecorded true; goodsType 101 or
        // 102 selects GoodsDetailActivity and any other type selects TiktokGoodsDetailActivity.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            val picUrl = item.picUrl
            val itemId = item.itemId
            val goodsPrice = item.goodsPrice
            val shopName = item.shopName
            val title = item.title
            val goodsSaleDate = item.latestSaleDate
            itemId?.let {
                val goodsType = item.goodsType?: ""
                if (item.isRecorded == true) {
                    KhLog.e(GsonUtil.mGson.toJson(item))
                    val intent = if (goodsType == "101" || goodsType == "102") {
                        Intent(activity, GoodsDetailActivity::class.java)
                    }else{
                        Intent(activity, TiktokGoodsDetailActivity::class.java)
                    }
                    intent.putExtra("itemId", itemId)
                    intent.putExtra("picUrl", picUrl)
                    intent.putExtra("price", goodsPrice)
                    intent.putExtra("shopName",shopName)
                    intent.putExtra("title",title)
                    intent.putExtra("saleTime",goodsSaleDate)
                    startActivity(intent)
                }else{
                    // Items not recorded leave the app: types 101 and 102 go through
                    // startJumpPage, and the rest open a product page URL built from itemId.
                    if (goodsType == "101" || goodsType == "102") {
                        AppUtils.startJumpPage(requireActivity() as Activity, itemId, true)
                    } else {
                        val url = "https://haohuo.jinritemai.com/views/product/item2?id=${itemId}"
                        AppUtils.startJumpToDouyinGoodsDetail(requireActivity() as Activity, url)
                    }
                }
            } ?: ToastUtils.showToast(resources.getString(R.string.system_error))

        }
        // A long press opens a picture dialog with buy, collect, guard and picture-search actions
        // for the item.
        mAdapter.setOnItemLongClickListener { _, _, position ->
            val item = mAdapter.data[position] as MonitorTiktokGoodsBean
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            // Collect is offered only when the stored isWhalePick flag is true and the goods type
            // is 101 or 102.
            val isShowCollect = isWhalePick && (item.goodsType == "101" || item.goodsType == "102")
            BasePictureDialog(
                requireContext(),
                {
                    val itemId = item.itemId ?: ""
                    if (item.goodsType == "101" || item.goodsType == "102") {
                        AppUtils.startJumpPage(requireActivity() as Activity, itemId, true)
                    } else {
                        AppUtils.startJumpToDouyinGoodsDetail(
                            requireActivity() as Activity,
                            "https://haohuo.jinritemai.com/views/product/item2?id=${itemId}"
                        )
                    }
                },
                {
                    // The collect label is the shop name and the title joined by a dash, for
                    // example "ShopA-Cup".
                    mPresenter.collectGoods(item.itemId!!,item.let { it.shopName + "-" +it.title })
                },
                {},
                false,
                showCollect = isShowCollect, showGuard = true, showGoToBuy = true
            ).apply {
                setOnPicSearch {
                    val intent = Intent(activity, TikTokSearchActivity::class.java)
                    intent.putExtra("picUrl", item.picUrl)
                    startActivity(intent)
                }
                setShowCollectBuy {
                    mPresenter.collectGoods(item.itemId!!,item.let { it.shopName + "-" +it.title })
                }
            }.show()
            true
        }
        view!!.findViewById<RecyclerView>(R.id.mRvList).layoutManager = GridLayoutManager(context, 2)
        view!!.findViewById<RecyclerView>(R.id.mRvList).adapter = mAdapter

        setEmptyView()
        mAdapter.isUseEmpty(false)
        // initWidget runs once per view, so each view gets the decoration once.
        view!!.findViewById<RecyclerView>(R.id.mRvList).addItemDecoration(
            RecyclerItemDecoration(
                73,
                AppUtils.dp2px(5f)
            )
        )

        // Opens the shared filter panel with the current mMap. The returned map replaces the
        // filters, recounts the badge and reloads page one, in that order.
        view!!.findViewById<View>(R.id.mViewChoose).setOnClickListener {
            (activity as HomeActivity).showFilter(mMap,if (mPresenter.mTableType == "1") "shopGoodsNew" else "shopGoodsHot") { map ->
                processChooseMap(map)
                setFilterNum()
                requestData()
            }
        }
        // The rank label and sort field are set again from the table type, so the first entry of
        // the matching string array replaces the label set in the title branches.
        val list = arrayListOf<String>()
        if (mPresenter.mTableType == "1"){
            list.addAll(resources.getStringArray(R.array.array_tiktok_monitor_shop_goods_new_rank))
        }else{
            list.addAll(resources.getStringArray(R.array.array_tiktok_monitor_shop_goods_hot_rank))
        }
        view!!.findViewById<TextView>(R.id.mTvRank).text = list[0]
        if (mPresenter.mTableType == "1"){
            mPresenter.mSortField = "4"
        }else{
            mPresenter.mSortField = "1"
        }

        view!!.findViewById<View>(R.id.mViewRank).setOnClickListener {
            showRankPopWindow()
        }
        view!!.findViewById<View>(R.id.mViewType).setOnClickListener {
            showPopWindow()
        }

        // Load-more asks the presenter for the next page with false; requestData passes true for a
        // fresh first page.
        mAdapter.setOnLoadMoreListener({
            mPresenter.getGoodsList(false)
        },view?.findViewById<RecyclerView>(R.id.mRvList))
    }

    /**
     * The rank popup is built on the first call and reused after that. Each call reselects the
     * current label and reloads the option list for the current table type.
     */
    private fun showRankPopWindow() {
        if (mRankWindow == null) {
            val mRecommentView =
                layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null) // 布局
            mRankWindow =
                PopupWindow(mRecommentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(mRecommentView)
            // Closing the popup by any route plays the arrow animation back to its closed state.
            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    view!!.findViewById<TextView>(R.id.mTvRank),
                    view!!.findViewById<IconFontTextView>(R.id.mIvDown),
                    false
                )
            }
            // Tapping the full-screen backdrop closes the menu.
            mRecommentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mRankWindow?.dismiss()
            }
            mRankWindow?.setOutsideTouchable(true)
            mRankWindow?.isFocusable = true
        }
        (activity as HomeActivity).scrollToTop()
        AnimationUtil.setRankAnimation(
            view!!.findViewById<TextView>(R.id.mTvRank),
            view!!.findViewById<IconFontTextView>(R.id.mIvDown),
            true
        )
        // Highlights the option whose text equals the current label, so a label restored from
        // saved parameters is matched too.
        mRankAdapter.select(view!!.findViewById<TextView>(R.id.mTvRank).text.toString())

        val list = arrayListOf<String>()
        if (mPresenter.mTableType == "1"){
            list.addAll(resources.getStringArray(R.array.array_tiktok_monitor_shop_goods_new_rank))
        }else{
            list.addAll(resources.getStringArray(R.array.array_tiktok_monitor_shop_goods_hot_rank))
        }
        mRankAdapter.setNewData(list)

        // The top padding is the list's screen top minus the status bar height; for example a list
        // at y 400 with a 60 px status bar gives 340 px, which places the menu at the list's top
        // edge.
        var location = intArrayOf(0, 0)
        view!!.findViewById<RecyclerView>(R.id.mRvList).getLocationOnScreen(location)
        mRankWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)
            ?.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        AnimationUtil.setRankAnimation(
            view!!.findViewById<TextView>(R.id.mTvRank),
            view!!.findViewById<IconFontTextView>(R.id.mIvDown),
            true
        )
        mRankWindow?.showAtLocation(view?.findViewById<View>(R.id.mRvList), Gravity.TOP, 0, 0)
    }

    /**
     * Connects the rank list to mRankAdapter, maps the chosen position to a presenter sort field
     * and sort type, and reloads; it caps the list at 80% of the screen minus three 44 dp rows.
     */
    private fun initRankRv(mRecommentView: View) {
        mRecommentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager =
            LinearLayoutManager(activity)
        mRecommentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mRankAdapter
        mRankAdapter.setOnItemClickListener { _, _, position ->
            mRankWindow?.dismiss()
            // Picking the option that is already selected only closes the menu and does not
            // reload.
            if (position == mRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            mRankAdapter.select(mRankAdapter.data[position])

            view!!.findViewById<TextView>(R.id.mTvRank).text = mRankAdapter.data[position]
            // Options come in pairs with sort type 1 then 0. Positions 0 and 1 use the table-type
            // field ("4" for table 1, "1" otherwise), 2 and 3 use "17", 4 and 5 use "2", and 6
            // uses "3". Any higher position also uses "3" with type 0; for example position 3
            // gives field "17" and type 0.
            when (position) {
                0 -> {
                    if (mPresenter.mTableType == "1"){
                        mPresenter.mSortField = "4"
                    }else{
                        mPresenter.mSortField = "1"
                    }
                    mPresenter.mSortType = 1
                }
                1 -> {
                    if (mPresenter.mTableType == "1"){
                        mPresenter.mSortField = "4"
                    }else{
                        mPresenter.mSortField = "1"
                    }
                    mPresenter.mSortType = 0
                }
                2 -> {
                    mPresenter.mSortField = "17"
                    mPresenter.mSortType = 1
                }
                3 -> {
                    mPresenter.mSortField = "17"
                    mPresenter.mSortType = 0
                }
                4 -> {
                    mPresenter.mSortField = "2"
                    mPresenter.mSortType = 1
                }
                5->{
                    mPresenter.mSortField = "2"
                    mPresenter.mSortType = 0
                }
                6 -> {
                    mPresenter.mSortField = "3"
                    mPresenter.mSortType = 1
                }
                else -> {
                    mPresenter.mSortField = "3"
                    mPresenter.mSortType = 0
                }
            }


            requestData()

        }
        mRecommentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).setMaxHeight(AppUtils.getScreenHeight() * 0.8f - AppUtils.dp2px(44f) * 3f)
    }

    /*
    * 应用筛选面板返回的筛选条件
    * */
    fun processChooseMap(map: Map<String, String>) {
        mMap.clear()


        // The 热销 tab stores the panel's date_type as zy_statistics_time, and every other title
        // stores it as zy_include_time.
        if (mTitle == "热销") {
            mPresenter.addRecoverHelpParams("zy_statistics_time",map["date_type"])
        }else{
            mPresenter.addRecoverHelpParams("zy_include_time",map["date_type"])
        }

        val isCategoryEmpty = map["rootCategoryId"].isNullOrBlank()
        if (!isCategoryEmpty) {
            // The elvis binds tighter than !=, and mMap was cleared just above, so the right side
            // is "" here and any non-blank category posts the change event.
            if (map["rootCategoryId"] != mMap["rootCategoryId"] ?: "") {
                mMap["rootCategoryId"] = map["rootCategoryId"] ?: ""
                EventBus.getDefault()
                    .post(BaseMonitorCategoryChangeEvent("zk", mMap["rootCategoryId"] ?: ""))
            }
        }else {
            // A missing or whitespace-only category posts an empty category change, while an exact
            // empty string posts nothing.
            if (map["rootCategoryId"] != "") {
                mMap.remove("rootCategoryId")
                EventBus.getDefault()
                    .post(BaseMonitorCategoryChangeEvent("zk", ""))
            }
        }
        // Blank values are dropped, so a cleared field removes its key and setFilterNum no longer
        // counts it.
        mMap.putAll(map.filter { !it.value.isNullOrBlank() })

        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(map.filter { !it.value.isNullOrBlank() })
    }

    /**
     * Builds the group popup only once; showPopWindow and onGetTiktokGroupSuc both call it, and
     * the window and adapters are kept after the first call.
     */
    private fun initGroupWindow() {
        if (mGroupWindow == null) {
            val windowContentView = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            initGroup(windowContentView)
            mGroupWindow = PopupWindow(
                windowContentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mGroupWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    view!!.findViewById<TextView>(R.id.mTvTypeRank),
                    view!!.findViewById<IconFontTextView>(R.id.mIvTypeDown),
                    false
                )
            }
            windowContentView?.findViewById<ConstraintLayout>(R.id.mClFilter)?.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            // The top strip of the shared group layout is hidden in this fragment.
            windowContentView?.findViewById<View>(R.id.mViewTop)?.visibility = View.GONE
            mGroupWindow?.setOutsideTouchable(true)
            mGroupWindow?.isFocusable = true
        }
    }
    /**
     * Group lists for the 我的监控 and 团队监控 tabs; onGetTiktokGroupSuc and showPopWindow both replace
     * them.
     */
    private var mMyList = arrayListOf<TeamGroupBean>()
    private var mTeamList = arrayListOf<TeamGroupBean>()
    /**
     * Loads the group lists from HomePresenter's shared lists and opens the popup on the tab that
     * holds the current group, checking the team list first.
     */
    private fun showPopWindow() {
        mMyList = HomePresenter.mTiktokShopMyList
        mTeamList = HomePresenter.mTiktokShopTeamList
        initGroupWindow()

        var isInMonitorTeamList = mTeamList.filter { it.groupId == mPresenter.mGroupId }
        if (isInMonitorTeamList.isNotEmpty()) {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mTeamList)

        } else {
            var isInMyList = mMyList.filter { it.groupId == mPresenter.mGroupId }
            if (isInMyList.isNotEmpty()) {
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.mGroupId = mPresenter.mGroupId
                mSecondAdapter?.setNewData(mMyList)
            } else {
                mPresenter.mGroupId = "-4"
                mGroupAdapter?.mPosition = 0
                view!!.findViewById<TextView>(R.id.mTvTypeRank).text = "我的监控"
                requestData()
                mSecondAdapter?.setNewData(mMyList)
            }
        }

        mGroupAdapter?.notifyDataSetChanged()
        AnimationUtil.setRankAnimation(
            view!!.findViewById<TextView>(R.id.mTvTypeRank),
            view!!.findViewById<IconFontTextView>(R.id.mIvTypeDown),
            true
        )

        // The same list-top minus status-bar padding as the rank popup lines the group panel up
        // with the list.
        var location = intArrayOf(0, 0)
        view!!.findViewById<RecyclerView>(R.id.mRvList).getLocationOnScreen(location)
        mGroupWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClFilter)
            ?.setPadding(0,location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()),0,0)
        mGroupWindow?.showAtLocation(view?.findViewById<View>(R.id.mTvTypeRank), Gravity.BOTTOM, 0, 0)
    }

    /**
     * Builds the two-level group picker: the first adapter switches between the my and team tabs,
     * and the second lists that tab's groups and applies a tapped group.
     */
    private fun initGroup(windowContentView: View?) {
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.adapter = mGroupAdapter
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        // Tab 0 shows the my list and tab 1 the team list, copied through toList; an empty team
        // list sets null so the empty_team_group view is shown.
        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            mGroupAdapter?.mPosition = position
            if (position == 0) {
                val list = mMyList.toList()
                mSecondAdapter?.setNewData(list)
            } else if (mTeamList.isNotEmpty()) {
                val list = mTeamList.toList()
                mSecondAdapter?.setNewData(list)
            } else {
                mSecondAdapter?.setNewData(null)
            }
            mGroupAdapter?.notifyDataSetChanged()
        }

        windowContentView?.findViewById<View>(R.id.mVShadow)?.setOnClickListener {
            mGroupWindow?.dismiss()
        }

        val list = arrayListOf<String>()
        list.add("我的监控")
        list.add("团队监控")
        mGroupAdapter?.setNewData(list)

        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.adapter = mSecondAdapter
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.empty_team_group, windowContentView?.findViewById<ViewGroup>(R.id.mRvListSecond), false)
        //查询组数为0的时候显示
        mSecondAdapter?.setEmptyView(emptyView)
        mSecondAdapter?.isUseEmpty(true)
        mSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TeamGroupBean
            mGroupWindow?.dismiss()

            // Reselecting the current group only closes the popup.
            if (bean.groupId == mPresenter.mGroupId) {
                return@setOnItemClickListener
            }

            mSecondAdapter?.mGroupId = bean.groupId ?: ""
            mSecondAdapter?.notifyDataSetChanged()
            // The first row of either tab is labelled with the tab name from list, "我的监控" or
            // "团队监控"; other rows use the group's own name.
            view!!.findViewById<TextView>(R.id.mTvTypeRank).text = if (position == 0) {
                mGroupAdapter?.let { list[it.mPosition] }
            } else {
                bean.groupName.toString()
            }

            mPresenter.mShouldSavePath = true//点击切换监控，存储路径
            mPresenter.addRecoverHelpParams("zy_group_name",view!!.findViewById<TextView>(R.id.mTvTypeRank).text)
            // The team flag is cleared and set again only when the team tab is active, so a saved
            // path marks the group source correctly.
            mPresenter.mOtherParams.remove("zy_is_team_group")
            if (mGroupAdapter?.mPosition == 1) {
                mPresenter.mOtherParams["zy_is_team_group"] = "1"
            }
            setGroupId(bean.groupId ?: "")
        }
        // Group "-3" opens the picker on the team tab, and any other group opens on the my tab.
        if (mPresenter.mGroupId == "-3"){
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.setNewData(mTeamList)
        }else{
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.setNewData(mMyList)
        }
        mGroupAdapter?.notifyDataSetChanged()
    }

    /**
     * Takes the group lists from the presenter, renames the "-4" and "-3" groups, removes a
     * leading "-3" and a trailing "-6" depending on stored user settings, then ensures the popup
     * exists and applies any pending restored label.
     */
    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {
        // A null or empty list from the server keeps the previous list.
        if (!bean?.myGroupList.isNullOrEmpty()) {
            mMyList = bean?.myGroupList!!
        }
        mMyList.forEach {
            if (it.groupId == "-4") {
                it.groupName = "全部分组"
            }
        }
        if (!bean?.teamGroupList.isNullOrEmpty()) {
            mTeamList = bean?.teamGroupList!!
        }

        val teamSharingType by SpUserInfoUtils("teamSharingType", "1")
        val spMemberType by SpUserInfoUtils("memberType","")

        mTeamList.forEach {
            if (it.groupId == "-3") {
                Log.d("全部分组","全部分组")
                it.groupName = "全部分组"
            }
        }
        // The "-3" group is kept when teamSharingType is "1", when it is "2" and memberType is not
        // "3", or when it is "3" and memberType is "1"; for example teamSharingType "2" with
        // memberType "3" removes it.
        if (teamSharingType == "1" || (spMemberType != "3" && teamSharingType == "2") || (spMemberType == "1" && teamSharingType == "3")) {
            // 保留 "-3" 分组
        }else{
            if (mTeamList.size > 0 && mTeamList[0].groupId == "-3"){
                mTeamList.remove(mTeamList[0])
            }
        }
        // Unless memberType is "1", a "-6" group in the last place of the team list is removed.
        if (spMemberType!="1" && mTeamList.isNotEmpty()) {
            if(mTeamList[mTeamList.size - 1].groupId == "-6")
                mTeamList.removeAt(mTeamList.size - 1)
        }

        initGroupWindow()
        // A label held from recovery replaces the one set while the groups were loading, and is
        // then used only once.
        if (mRecoverGroupName.isNotBlank()) {
            view!!.findViewById<TextView>(R.id.mTvTypeRank).text = mRecoverGroupName
            mRecoverGroupName = ""
        }
    }

    /**
     * Picks the empty-state text from the filter badge, so setFilterNum must have updated the
     * badge first; the call in initWidget uses whatever the layout shows at that point.
     */
    private fun setEmptyView() {
        val emptyView =
            LayoutInflater.from(activity).inflate(R.layout.layout_monitor_center_empty, null, false)
        when {
            view!!.findViewById<TextView>(R.id.mTvLibChooseNum).visibility != View.GONE -> {
                // A badge of 1 with the tab's default date range means the only filter is the
                // default one, so the plain monitor tip is shown without a title.
                if (mTitle == "新品" && (view!!.findViewById<TextView>(R.id.mTvLibChooseNum).text == "1" && (mMap["startDate"] == DateUtils.getYesterdayDate() && mMap["endDate"] == DateUtils.getYesterdayDate()))) {
                    emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
                    emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.monitor_empty_tips)
                } else if (mTitle == "热销" && (view!!.findViewById<TextView>(R.id.mTvLibChooseNum).text == "1" && (mMap["startDate"] == DateUtils.getDate(-30) && mMap["endDate"] == DateUtils.getYesterdayDate()))) {
                    emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
                    emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.monitor_empty_tips)
                } else {
                    // Any other active filter shows the filter title and detail tips.
                    if (mTitle == "热销"){
                        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
                        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
                        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
                    }else{
                        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
                        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
                        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
                    }
                }
            }
            else -> {
                emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
                emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.monitor_empty_tips)
            }
        }
        mAdapter.setEmptyView(emptyView)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_monitor_detail
    }

    override fun getPagePath(): String = mTitle

    /**
     * Adds the name of the current root category to the base page path. An unknown id gives "不限",
     * and an empty name leaves the base path as it is.
     */
    override fun getAbsolutePagePath(): String {
        val tkCategoryNameById = CategoryUtils.getTkCategoryNameById(mMap["rootCategoryId"]) ?: "不限"
        return if (tkCategoryNameById.isNotEmpty()) {
            super.getAbsolutePagePath() + "/" + tkCategoryNameById
        } else {
            super.getAbsolutePagePath()
        }

    }

    override fun enablePageTrialLimit() = true

    /**
     * The first load asks for the goods and the group lists together and then sets the badge; the
     * group result arrives separately in onGetTiktokGroupSuc.
     */
    override fun loadData() {
        super.loadData()
        requestData()
        mPresenter.getTiktokGroup()
        setFilterNum()
    }

    /**
     * The category name parameter is removed first, so a name from an earlier request never stays.
     * It is set again only when both categoryId and rootCategoryId are non-blank and the lookup
     * gives a non-blank name.
     */
    fun requestData() {
        mPresenter.mOtherParams.remove("zy_root_category_name")
        val categoryId = mPresenter.mMap["categoryId"] ?: ""
        val rootCategoryId = mPresenter.mMap["rootCategoryId"] ?: ""
        if (categoryId.isNotBlank() && rootCategoryId.isNotBlank()) {
            val second = CategoryUtils.getIndustryAndCategoryNameById(
                rootCategoryId,
                categoryId,
                CategoryUtils.mTiktokCategory
            )?.second
            if (!second.isNullOrBlank()) {
                mPresenter.mOtherParams["zy_root_category_name"] = second
            }
        }
        // true asks for a fresh first page, and the result comes back in onNewListResult.
        mPresenter.getGoodsList(true)
    }

    override fun createPageParamsRecover(): IQuickAccessRecover? = when(mTitle) {
        "热销" -> MonitorTitTokShopHotSaleRecover()
        "新品" -> MonitorTitTokShopNewRecover()
        else -> null
    }

    /**
     * Restores the sort, group and filters from a saved page path: the sort type falls back to 1
     * when it is not a number, and the group label is also held in mRecoverGroupName so
     * onGetTiktokGroupSuc can apply it again.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {

        val name = recoverParams.getStringValue("rank_name")
        val sortFiled = recoverParams.getStringValue("sortField")
        val sortType = recoverParams.getStringValue("sortType")
        mPresenter.mSortField = sortFiled
        mPresenter.mSortType = sortType.toIntOrNull() ?: 1
        view!!.findViewById<TextView>(R.id.mTvRank).text = name
        mRankAdapter.select(name)

        val groupName = recoverParams.getStringValue("zy_group_name")
        val groupId = recoverParams.getStringValue("groupId")
        mPresenter.mGroupId = groupId
        mPresenter.addRecoverHelpParams("zy_group_name",groupName)
        view!!.findViewById<TextView>(R.id.mTvTypeRank).text = groupName
        mRecoverGroupName = groupName

        // A value that is not a map gives an empty map, which stores null for zy_is_team_group.
        val extraParams = recoverParams["recover_extra_params"] as? Map<String,Any> ?: emptyMap()
        mPresenter.mOtherParams["zy_is_team_group"] = extraParams["zy_is_team_group"]?.toString()

        // The saved filter map goes through the same path as the filter panel, so the category
        // event and the presenter map are updated the same way.
        val chooseParams = recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String,String> ?: emptyMap()
        processChooseMap(chooseParams)

    }

    /**
     * Clears the list and turns on the empty view; turning it on is needed because initWidget
     * switched it off.
     */
    override fun onListResultEmptyError() {
        mAdapter.isUseEmpty(true)
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    /**
     * A fresh page scrolls to the top and resets the trial wrapper before the new data is set,
     * then either ends paging or leaves it open.
     */
    override fun onNewListResult(data: MutableList<MonitorTiktokGoodsBean>?, noMore: Boolean) {
        scrollToTop()
        mTrialRestrictionViewDelegate?.resetWrapper()
        mAdapter.setNewData(data)
        mAdapter.isUseEmpty(true)
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(data: MutableList<MonitorTiktokGoodsBean>?, noMore: Boolean) {
        // An empty next page ends paging; the trial delegate decides whether the end is shown with
        // its wrapper, and without a delegate it is false.
        if (data.isNullOrEmpty()) {
            val wrapper = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mAdapter.loadMoreEnd(wrapper)
            return
        }
        mAdapter.addData(data)
        if (noMore) {
            val wrapper = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mAdapter.loadMoreEnd(wrapper)
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * A failed next page stops paging and allows the empty view.
     */
    override fun onListResultNextError() {
        mAdapter.loadMoreEnd()
        mAdapter.isUseEmpty(true)
    }

    /**
     * Zero monitored shops replaces the empty view with the not-monitoring tip; a non-zero count
     * changes nothing, and a later setEmptyView call replaces this view.
     */
    override fun onGetMonitorTiktokShopNumberSuc(number: Int) {
        if (number == 0) {
            val emptyView =
                LayoutInflater.from(activity).inflate(R.layout.layout_monitor_center_empty, null, false)
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            emptyView.findViewById<TextView>(R.id.mTvNoPicture).text =
                String.format(AppUtils.getString(R.string.not_monitor_somethings_empty_tips), "抖音店铺")
            mAdapter.setEmptyView(emptyView)
            mAdapter.isUseEmpty(true)
        }
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TrialRestrictionViewDelegate(supportActivity, view!!.findViewById<RecyclerView>(R.id.mRvList))
    }

    /**
     * Changing the group always reloads page one.
     */
    private fun setGroupId(groupId: String) {
        mPresenter.mGroupId = groupId
        requestData()
    }

    /**
     * Opens the goods search screen with the presenter's current filter map, which is posted as a
     * sticky event so the search screen still receives it if it subscribes after starting.
     */
    fun toSearchActivity(){
        val intent = Intent(activity, TikTokSearchActivity::class.java)
        intent.putExtra("enterType","monitorShopGoods")
        intent.putExtra("type", "goods")
        val event = ListSearchBaseMapEvent()
        event.map = mPresenter.mMap
        EventBus.getDefault().postSticky(event)
        startActivity(intent)
    }

    /**
     * Counts the active filter groups for the badge, up to five: category, date range, ship
     * address, hot style and sales volume. For example rootCategoryId, startDate, endDate,
     * saleVolumeMin and saleVolumeMax give 3, because endDate is not counted and the two volume
     * bounds count once.
     */
    fun setFilterNum(){
        val  map = mMap.filter { it.value.isNotBlank() }
        var num = 0
        if (map.containsKey("rootCategoryId")){
            num += 1
            Log.d("setFilterNum","1")
        }
        if (map.containsKey("startDate")){
            num += 1
            Log.d("setFilterNum","2")
        }
        if (map.containsKey("shipAddress")){
            num += 1
            Log.d("setFilterNum","3")
        }
        if (map.containsKey("isHotStyleRank")){
            num += 1
            Log.d("setFilterNum","4")
        }
        if (map.containsKey("saleVolumeMax") || map.containsKey("saleVolumeMin")){
            num += 1
            Log.d("setFilterNum","4")
        }

        Log.d("setFilterNum  num --:","$num")

        // A count of 0 hides the badge, and setEmptyView then reads that hidden state.
        view?.findViewById<TextView>(R.id.mTvLibChooseNum)?.also {
            it.visibility = if (num != 0) View.VISIBLE else View.GONE
            it.text = "${num}"
        }
        setEmptyView()
    }

    override fun onStop() {
        super.onStop()
        hideFragmentLoadingAll()
    }

    /**
     * Unregisters to match the register call in initWidget, which runs once per view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: BaseEventBean) {
        // Event 97 always reloads the group lists. A "delete" whose String object equals the
        // current group id first moves the tab to group "-4" and reloads the goods.
        when (event.eventId) {
            97 -> {
                if (event.eventObjId == "delete") {
                    if (event.eventObj != null && event.eventObj is String) {
                        if (mPresenter.mGroupId == event.eventObj) {
                            view!!.findViewById<TextView>(R.id.mTvTypeRank).text = "我的监控"
                            setGroupId("-4")
                        }
                    }
                }
                mPresenter.getTiktokGroup()
            }
        }
    }

}
