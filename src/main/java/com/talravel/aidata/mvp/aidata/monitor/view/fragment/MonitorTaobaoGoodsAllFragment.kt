/*
 * Shows a paged two-column grid of monitored Taobao goods, with a sort popup, a monitor-group
 * popup and a filter sheet that all feed one shared request map. mParamMap together with
 * mSortField, mSortType and mPageNo forms the query: each popup or filter change edits these
 * fields and calls getGoodsData, which fills in defaults and passes the map to the presenter.
 * Results arrive in onGetGoodsListSuccess or onGetGoodsListError, which replace or append rows and
 * drive the adapter's load-more state. Restoring a saved template writes the parameters first and
 * keeps the rank and group labels pending until the matching popup exists. The fragment is
 * registered on EventBus from initWidget until onDestroy so it can react to group deletions.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.list_search.view.activity.ListSearchActivity
import com.talravel.aidata.mvp.aidata.monitor.impl.GoodsMonitorContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.GoodsMonitorPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorTbGoodsRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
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
import kotlinx.android.synthetic.main.fragment_home_goods_monitor_tb.*
import kotlinx.android.synthetic.main.layout_monitor_center_empty.view.*
import kotlinx.android.synthetic.main.pop_window_rank_menu_list.view.*
import kotlinx.android.synthetic.main.popwindow_monitor_group.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class MonitorTaobaoGoodsAllFragment : BaseMonitorFragment<GoodsMonitorPresenter>(),
    GoodsMonitorContract.View, View.OnClickListener {
    override fun cancelCollectTeamTaoBaoGoods(itemId: String) {
    }
    private var mGroupWindow: PopupWindow? = null //分组弹窗
    private var mGroupAdapter: HomeTeamFirstAdapter? = null  //分组一级菜单
    /**
     * Second-level list of the group popup: it shows either mMyList or mTeamList, depending on
     * which first-level tab is active.
     */
    private var mSecondAdapter: HomeTeamSecondAdapter? = null
    private var mRankWindow: PopupWindow? = null //排序弹窗
    private var mRankAdapter: BaseRankAdapter? = null

    /**
     * Created in initGoodsView, so scrollToTop and the result callbacks must not run before
     * initWidget.
     */
    private lateinit var mHomeGoodsAdapter: HomeMainGoodsAdapter

   /**
    * Page number sent with each goods request. Refresh, sort, group and category changes reset it
    * to 1; load-more increments it; a failed later page decrements it again.
    */
   internal  var mPageNo = 1
    /**
     * Sort field and direction are copied into mParamMap on every request. processRankParams
     * changes them, and the defaults match the "默认" rank entry.
     */
    private var mSortField = "collectTime"
    private  var mSortType = "desc"
    /**
     * Shared query map. initWidget, processChooseMap and setCategoryName rebuild or clear it,
     * getGoodsData tops it up before each request, and setFilterNum counts its keys.
     */
    val mParamMap = HashMap<String, String>()

    /**
     * Taken from the "title" argument. The value "在售" forces saleTypeStatus to "2" in every
     * request path and is excluded from the filter count.
     */
    private var mTitle = ""
    /**
     * Ensures the grid spacing decoration is added only once, even if initGoodsView runs again on
     * the same instance.
     */
    private var isFirst: Boolean = true
    /**
     * Group lists for the "我的监控" and "团队监控" tabs. They are filled by onGetShopGroupSuc and
     * replaced from HomePresenter each time the group popup opens.
     */
    private var mMyList = ArrayList<TeamGroupBean>()
    private var mTeamList = ArrayList<TeamGroupBean>()
    override fun onNumSuc(result: Int?) {

    }

    /**
     * Scrolls only when there are rows, so an empty grid or an empty view is left untouched.
     */
    fun scrollToTop() {
        if (mHomeGoodsAdapter.data.isNotEmpty()) {
            rvGoodsList.scrollToPosition(0)
        }
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_goods_monitor_tb
    }

    /**
     * Sets the default statistics window of the last 30 days ending yesterday, with date_type
     * "30". It also records that window for template saving before the view and its listeners are
     * wired.
     */
    override fun initWidget() {
        EventBus.getDefault().register(this)
        mParamMap["startDate"] = DateUtils.getDate(-30)
        mParamMap["endDate"] = DateUtils.getYesterdayDate()
        mParamMap["date_type"] = "30"
        mPresenter.addRecoverHelpParams("zy_statistics_time",mParamMap["date_type"])
        initGoodsView()
    }
    private fun initGoodsView() {
        // A missing or empty rootCategoryId argument leaves the map without a category, so
        // requests are not narrowed by category.
        arguments?.getString("rootCategoryId", "")?.let {
            if (it != "") {
                mParamMap["rootCategoryId"] = it
            }
        }
        // toString on a null title gives the text "null", so a missing title matches neither "在售"
        // nor "全部" below and the group label keeps its layout text.
        arguments?.getString("title").toString().let {
            mTitle = it
        }
        swGoodsList.isRefreshing = false
        swGoodsList.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.app_color
            )
        )

        /**
         * 在售
         */
        if (mTitle == "在售") {
            mParamMap["saleTypeStatus"] = "2"
            mTvTypeRank.text = "我的监控"
        }
        else if (mTitle == "全部"){
            mTvTypeRank.text = "我的监控"
        }
        // Records the group label that was just set, so a saved template restores the same group
        // name.
        mPresenter.addRecoverHelpParams("zy_group_name",mTvTypeRank.text)
        /**
         * 排序
         */
        mTvRank.text = "默认"
        // A pull-to-refresh reloads page 1 without the full loading view, because the refresh
        // spinner already shows progress.
        swGoodsList.setOnRefreshListener {
            mPageNo = 1
            getGoodsData(false)
        }

        val layoutManager = GridLayoutManager(getSupportActivity(), 2)
        rvGoodsList.layoutManager = layoutManager
        mHomeGoodsAdapter =
            HomeMainGoodsAdapter(requireActivity(), R.layout.item_aidata_goods, "1")
        rvGoodsList.adapter = mHomeGoodsAdapter
        mHomeGoodsAdapter.setOnItemClickListener { adapter, _, i ->
            val entity = adapter.data[i] as HomeMainGoodsBean
            startDetailActivity(entity)
        }
        mHomeGoodsAdapter.setOnItemLongClickListener { adapter, view, position ->
            val goodsBean = mHomeGoodsAdapter.data[position] as HomeMainGoodsBean
            // The flag is read from stored user info each time an item is long-pressed, so the
            // dialog reflects the current value.
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            val dialog = BasePictureDialog(
                requireContext(), {}, {}, {}, false,
                isWhalePick = isWhalePick, isShowPicSearch = true, isShowCollectBuy = true
            )
            dialog.setOnPicSearch {
            }
            dialog.setShowCollectBuy {}
            dialog.show()
            // Returning true consumes the long press, so the item click listener does not fire as
            // well.
            true
        }
        if (isFirst) {
            rvGoodsList.addItemDecoration(
                RecyclerItemDecoration(
                    73,
                    AppUtils.dp2px(5F)
                )
            )
            isFirst = false
        }
        // Load-more requests the next page without the loading view. If that page fails,
        // onGetGoodsListError rolls mPageNo back.
        mHomeGoodsAdapter.setOnLoadMoreListener({
            mPageNo++
            getGoodsData(false)
        }, rvGoodsList)
        mViewChoose.setOnClickListener(this)

        var mRankList = arrayListOf<String>().apply {
            addAll(resources.getStringArray(R.array.array_monitor_tb_goods))
        }
        // The label starts on the first entry of the sort array, which matches the default sort
        // fields.
        mTvRank.setText(mRankList[0])
        mViewRank.setOnClickListener {
            showRankPopWindow()
        }
        mViewType.setOnClickListener {
            showPopWindow()
        }
    }

    /**
     * The popup is built lazily on first use. On that first build the selection is reset to index
     * 0 and the label shows that item, so later openings keep whatever the user last picked.
     */
    private fun showRankPopWindow() {
        if (mRankWindow == null) {
            val windowContentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankWindow = PopupWindow(
                windowContentView,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            initRankRv(windowContentView)
            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    mTvRank,
                    mIvDown,
                    false
                )
            }
            windowContentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.let {
                it.setOnClickListener {
                    mRankWindow?.dismiss()
                }
            }
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
            mRankAdapter?.mSelectedPosition = 0
            mTvRank.text = mRankAdapter?.getItem(0)
        }
        // The top padding aligns the menu content with the top of the goods list. For example,
        // with the list at screen y 400 and a 60 px status bar, the padding is 340.
        val array = IntArray(2)
        rvGoodsList.getLocationOnScreen(array)
        mRankWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.let {
            it.setPadding(0, array[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)
        }
        AnimationUtil.setRankAnimation(mTvRank, mIvDown, true)
        mRankWindow?.showAtLocation(rvGoodsList, Gravity.TOP, 0, 0)
        // A rank name left by a template restore is applied to the adapter and label the first
        // time the popup opens, then cleared so it is used only once.
        if (mRecoverRankName.isNotBlank()) {
            mRankAdapter?.select(mRecoverRankName)
            mTvRank?.text = mRecoverRankName
            mRecoverRankName = ""
        }
    }

    private fun initRankRv(view: View) {
        view.mRvRank.layoutManager = LinearLayoutManager(context)
        mRankAdapter = BaseRankAdapter()
        view.mRvRank.adapter = mRankAdapter

        val mRankList = arrayListOf<String>().apply {
            addAll(resources.getStringArray(R.array.array_monitor_tb_goods))
        }
        // Every tap dismisses the menu first. Tapping the current selection returns early and
        // sends no request. A new choice updates the sort fields, resets the page and reloads with
        // the loading view.
        mRankAdapter?.setOnItemClickListener { adapter, view, position ->
            mRankWindow?.dismiss()
            if (null != mRankAdapter && position == mRankAdapter?.mSelectedPosition) {
                return@setOnItemClickListener
            } else {
                val rankName: String = mRankAdapter?.getItem(position) ?: "默认"
                processRankParams(rankName)
                mRankAdapter?.select(rankName)
                mRankAdapter!!.notifyDataSetChanged()
            }
            getGoodsData()
        }
        mRankAdapter?.setNewData(mRankList)
    }

    /**
     * Both pending names are set by onRecoverRequestParams. They are applied and cleared in
     * showRankPopWindow and onGetShopGroupSuc respectively.
     */
    protected var mRecoverRankName = "" //从我的模板还原的时候先记住rank name，等到下拉窗拉取成功的时候再更新ui
    protected var mRecoverMonitorGroupName = "" //从我的模板还原的时候先记住 monitor group name，等到下拉窗拉取成功的时候再更新ui

    /**
     * Maps a rank label to its sort field and direction and resets the page for known labels. An
     * unknown label leaves the sort and page unchanged but still shows its text on the label.
     */
    private fun processRankParams(rankName: String) {
        when (rankName) {
            "默认" -> {
                mPageNo = 1
                mSortField = "collectTime"
                mSortType = "desc"
            }
            "本期销量降序" -> {
                mPageNo = 1
                mSortField = "aggSaleVolume"
                mSortType = "desc"
            }
            "总销量降序" -> {
                mPageNo = 1
                mSortField = "totalSaleVolume"
                mSortType = "desc"
            }
            "收藏量降序" -> {
                mPageNo = 1
                mSortField = "collect"
                mSortType = "desc"
            }
            "价格降序" -> {
                mPageNo = 1
                mSortField = "cPrice"
                mSortType = "desc"
            }
            "价格升序" -> {
                mPageNo = 1
                mSortField = "cPrice"
                mSortType = "asc"
            }

        }
        mTvRank.text = rankName
    }

    override fun onStop() {
        super.onStop()
        // Hides any loading overlay when the fragment stops, so the overlay does not stay up while
        // the page is in the background.
        hideFragmentLoadingAll()
    }

    private fun startDetailActivity(bean: HomeMainGoodsBean) {
        val itemId = bean.itemId
        val picUrl = bean.picUrl
        val title = bean.title
        val price = bean.cprice
        val shopName = bean.shopName
        val comment = bean.commentCount
        val shopId = bean.shopId
        val collect = bean.collect
        val saleTime = bean.saleTime
        // Goods without an itemId cannot open the detail page, so a generic error toast is shown
        // instead.
        if (itemId == null) {
            ToastUtils.showToast(resources.getString(R.string.system_error))
            return
        }
        val intent = Intent(getSupportActivity(), GoodsDetailActivity::class.java)
        intent.putExtra("itemId", itemId)
        intent.putExtra("picUrl", picUrl)
        intent.putExtra("collect", collect)
        intent.putExtra("price", price)
        intent.putExtra("shopName", shopName)
        intent.putExtra("shopId", shopId)
        intent.putExtra("comment", comment)
        intent.putExtra("title", title)
        intent.putExtra("saleTime", saleTime)
        startActivity(intent)
    }

    /**
     * The first load requests page 1 of the goods, fetches the team groups (answered in
     * onGetShopGroupSuc), and refreshes the filter badge and empty view.
     */
    override fun loadData() {
        super.loadData()
        /**
         * 获取数据
         */
        mPageNo = 1
        getGoodsData()
        /**
         * 获取团队
         */
        mPresenter.getTeamList()
        setFilterNum()
    }

    override fun createPageParamsRecover(): IQuickAccessRecover {
        return MonitorTbGoodsRecover()
    }

    /**
     * Restores a saved template. The rank sets the sort fields at once, while its label waits for
     * the rank popup. The group id goes to the presenter right away, while the label is stored
     * until the group lists arrive. Missing extra or choose maps fall back to empty maps.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val rankName = recoverParams.getStringValue("rank_name")
        processRankParams(rankName)
        mRecoverRankName = rankName

        val groupId = recoverParams.getStringValue("groupId")
        val groupName = recoverParams.getStringValue("zy_group_name")
        mRecoverMonitorGroupName = groupName

        mPresenter.mGroupId = groupId
        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mTvTypeRank.text = groupName

        val otherParams = recoverParams["recover_extra_params"] as? Map<*, *> ?: emptyMap<Any,Any>()
        // The team-group flag is copied from the template's extra params. When it is absent, the
        // value stored is null.
        mPresenter.mOtherParams["zy_is_team_group"] = otherParams["zy_is_team_group"]?.toString()

        val chooseParams = recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String,String> ?: emptyMap<String,String>()
        processChooseMap(chooseParams)
    }

    /**
     * 是否需要显示loading，加载更多时不需要显示loading
     */
    internal fun getGoodsData(isShowLoading: Boolean = true) {
        if (isShowLoading) {
            showLoading()
        }

        // The default 30-day window is re-added only when a key is missing, because
        // processChooseMap and setCategoryName clear the whole map.
        if (!mParamMap.containsKey("startDate")) {
            mParamMap["startDate"] = DateUtils.getDate(-30)
        }
        if (!mParamMap.containsKey("endDate")) {
            mParamMap["endDate"] = DateUtils.getYesterdayDate()
        }
        mParamMap["sortField"] = mSortField
        mParamMap["sortType"] = mSortType
        /**
         * 在售
         */
        if (mTitle == "在售") {
            mParamMap["saleTypeStatus"] = "2"
        }
        //清洗分类名称
        mPresenter.mOtherParams.remove("zy_root_category_name")
        //没有传高度时去掉参考高度
        mParamMap["length"].isNullOrEmpty()?.let{
            if(it){
                mPresenter.mOtherParams.remove("zy_reference_height")
            }else{
                mPresenter.mOtherParams.put("zy_reference_height",mParamMap["length"])
            }
        }
        //清洗分类名称
        var categoryId =  mParamMap.get("categoryId") ?: ""
        var rootCategoryId =  mParamMap.get("rootCategoryId") ?: ""
        if(categoryId.isNotBlank() && rootCategoryId.isNotBlank()){
           val nameInfo =  CategoryUtils.getIndustryAndCategoryNameById(rootCategoryId,categoryId)
            if(!nameInfo?.second.isNullOrBlank()){
                mPresenter.mOtherParams.put("zy_root_category_name",nameInfo?.second.orEmpty())
            }
        }

        mPresenter.getGoodsData(mPageNo, mParamMap)
    }

    /**
     * 外部调用
     */
    fun setCategoryName(rootName: String) {
        if (rootName == mParamMap["rootCategoryId"] ?: "") {
            return
        }
        mParamMap.clear()
        mParamMap["rootCategoryId"] = rootName
        mPageNo = 1
        setFilterNum()
        /**
         * 在售
         */
        if (mTitle == "在售") {
            mParamMap["saleTypeStatus"] = "2"
        }
        getGoodsData()
    }

    /**
     * Tags the map with the sell type for the filter sheet, then opens the sheet on the host
     * activity. The result comes back into processChooseMap; the sheet opens only when the host is
     * HomeActivity.
     */
    override fun onClick(v: View?) {
        if (mTitle == "在售") {
            mParamMap["saleTypeStatus"] = "2"
            mParamMap["Sell_type"] = "在售商品"
        } else {
            mParamMap["Sell_type"] = "全部商品"
        }
        (activity as? HomeActivity)?.showTbGoodsChooseView(mParamMap) {
            processChooseMap(it)
        } //显示筛选弹窗
    }

    /**
     * Rebuilds mParamMap from the filter sheet result. A change in root category, including
     * clearing it, is broadcast as a BaseMonitorCategoryChangeEvent so linked pages can follow.
     * This method does not request data itself.
     */
    fun processChooseMap(map: Map<String, String>) {
        // Read before the clear below, so the new root category can be compared with the previous
        // one.
        val oldRootCategoryId = mParamMap["rootCategoryId"] ?: ""
        mParamMap.clear()
        mPresenter.addRecoverHelpParams("zy_statistics_time",map["date_type"])
        mPresenter.addRecoverHelpParams("zy_on_sale_time",map["sale_date_type"])
        //类目筛选涉及到上一页和下一页之间的类目联动更新
        if (map["rootCategoryId"]?.isNotBlank() != true) {
            if (oldRootCategoryId != "") {
                mParamMap.remove("rootCategoryId")
                EventBus.getDefault().post(BaseMonitorCategoryChangeEvent("zk", ""))
            }
        } else {
            if (map["rootCategoryId"] ?: "" != oldRootCategoryId) {
                mParamMap["rootCategoryId"] = map["rootCategoryId"] ?: ""
                EventBus.getDefault().post(
                    BaseMonitorCategoryChangeEvent(
                        "zk",
                        mParamMap["rootCategoryId"] ?: ""
                    )
                )
            }
        }
        // Values that are blank or "不限" are treated as no filter and left out. For example, {age:
        // "不限", city: "x"} adds only city.
        mParamMap.putAll(
            map.filter {
                !it.value.isNullOrBlank() && it.value != "不限"
            }
        )
        // The live-item flags are always stripped after the merge, so they never reach the request
        // from this sheet.
        mParamMap.remove("isLiveItem")
        mParamMap.remove("isNotLiveItem")
    }

    override fun onGetGoodsListSuccess(pageNo: Int, resultList: List<HomeMainGoodsBean>?) {
        if (swGoodsList.isRefreshing) {
            swGoodsList.isRefreshing = false
        }
        hideLoading()
        // Page 1 replaces the rows and resets the trial-restriction wrapper. Later pages append,
        // and a null list adds nothing.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            mHomeGoodsAdapter.setNewData(resultList)
        } else {
            if (resultList != null) {
                mHomeGoodsAdapter.addData(resultList)
            }
        }

        // More than 10 rows means another page may exist. Otherwise load-more ends, and the
        // delegate decides whether the end shows the trial view. For example, 20 rows leads to
        // loadMoreComplete, while 8 rows or a null list leads to loadMoreEnd.
        if (resultList?.size ?: -1 > 10) {
            mHomeGoodsAdapter.loadMoreComplete()
        } else {
            val showView = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mHomeGoodsAdapter.loadMoreEnd(showView)
        }
    }

    override fun onGetGoodsListError(pageNo: Int, errorDesc: String?) {
        if (swGoodsList.isRefreshing) {
            swGoodsList.isRefreshing = false
        }
        hideLoading()
        // A failed first page clears the grid. A failed later page undoes the increment only if no
        // newer page has started since, then shows the load-more retry state.
        if (pageNo == 1) {
            mHomeGoodsAdapter.setNewData(null)
        } else {
            if (mPageNo == pageNo) mPageNo--
            mHomeGoodsAdapter.loadMoreFail()
        }
        showError(errorDesc)
    }

    override fun cancelCollectSuccess(itemId: String) {

    }

    override fun cancelCollectError(itemId: String, errorDesc: String?) {

    }

    override fun collectSuccess(itemId: String) {
    }

    override fun collectError(itemId: String, errorDesc: String?) {
    }

    /**
     * Picks the empty-view text. Note that the badge reads "1" in the default state because
     * startDate is counted. The default on-sale state, and the default "全部" state, both show the
     * plain monitor tip; any other combination shows the filter-empty title and detail text.
     */
    private fun setEmptyView() {
        val empty = LayoutInflater.from(activity)
            .inflate(R.layout.layout_monitor_center_empty, null, false)
        if (mTvLibChooseNum.text != "1" || mParamMap["startDate"] != DateUtils.getDate(-30) || mParamMap["saleTypeStatus"] != "2" || mParamMap["endDate"] != DateUtils.getYesterdayDate() || mTitle != "在售") {
            if (mTvLibChooseNum.text == "1" && mParamMap["startDate"] == DateUtils.getDate(-30) && mParamMap["endDate"] == DateUtils.getYesterdayDate() && mTitle == "全部") {
                empty.mTvNoPictureTitle.visibility = View.GONE
                empty.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
            } else {
                empty.mTvNoPictureTitle.visibility = View.VISIBLE
                empty.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                empty.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
            }
        } else {
            empty.mTvNoPictureTitle.visibility = View.GONE
            empty.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
        }
        mHomeGoodsAdapter.emptyView = empty
    }

    /**
     * Adds a toast with the message to the base error handling; a null message gives no toast.
     */
    override fun showError(msg: String?) {
        super.showError(msg)
        if (null != msg) {
            ToastUtils.showToast(msg)
        }
    }

    /**
     * Group lists are replaced only when the response has entries, so an empty response keeps the
     * previous lists. Ids "-4" and "-3" are relabelled as the all-groups entry in the two lists.
     */
    override fun onGetShopGroupSuc(bean: TypeGroupBean?) {
        if (!bean?.myGroupList.isNullOrEmpty()) {
            mMyList = bean?.myGroupList ?: arrayListOf()
        }
        for (bean in mMyList) {
            if (bean.groupId == "-4") {
                bean.groupName = "全部分组"
            }
        }
        if (!bean?.teamGroupList.isNullOrEmpty()) {
            mTeamList = bean?.teamGroupList ?: arrayListOf()
        }
        val teamSharingType: String by SpUserInfoUtils("teamSharingType", "1")
        val spMemberType: String by SpUserInfoUtils("memberType", "")
        for (bean in mTeamList) {
            if (bean.groupId == "-3") {
                Log.d("全部分组", "全部分组")
                bean.groupName = "全部分组"
            }
        }
        // Whether the team all-groups entry is kept depends on the stored sharing and member
        // types. For example, teamSharingType "1" keeps it, while teamSharingType "2" with
        // memberType "3" removes it.
        if ((teamSharingType != "1" && (spMemberType == "3" || teamSharingType != "2")) && (spMemberType != "1" || teamSharingType != "3")) {
            //去掉团队列表开头的全部分组
            if (mTeamList.size > 0 && mTeamList[0].groupId == "-3") {
                mTeamList.remove(mTeamList[0])
            }
        }
        // Every member type except "1" loses a trailing "-6" team group.
        if (spMemberType != "1") {
            if (mTeamList.isNotEmpty() && mTeamList[mTeamList.size - 1].groupId == "-6") {
                //去掉团队列表末尾的 -6 分组
                mTeamList.removeAt(mTeamList.size - 1)
            }
        }
        initGroupWindow()
        // A group label left by a template restore replaces the current label once the groups have
        // loaded, then it is cleared.
        if(mRecoverMonitorGroupName.isNotBlank()){
           mTvTypeRank.text =  mRecoverMonitorGroupName
            mRecoverMonitorGroupName = ""
        }
    }

    /**
     * Builds the group popup only once. If there is no activity, the popup is created without
     * content, and the dismiss-on-tap wiring is skipped because the lookups are null-safe.
     */
    private fun initGroupWindow() {
        if (mGroupWindow == null) {
            val inflater = mActivity?.layoutInflater
            val view = if (mActivity != null && null != inflater) {
                inflater.inflate(R.layout.popwindow_monitor_group, null)
            } else {
                null
            }
            initGroup(view)
            mGroupWindow = PopupWindow(
                view,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            mGroupWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    mTvTypeRank,
                    mIvTypeDown,
                    false
                )
            }
            view?.findViewById<ConstraintLayout>(R.id.mClFilter)?.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            view?.findViewById<View>(R.id.mViewTop)?.visibility = View.GONE
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }

    override fun onGetShopGroupFail(errorDesc: String?) {
        hideLoading()
        if (null != errorDesc) {
            ToastUtils.showCenterLongToast(errorDesc)
        }
    }

    /**
     * Refreshes both lists from HomePresenter, then opens on the tab that contains the current
     * group id, checking the team list first. If neither list has the id, the group falls back to
     * "-4" and the goods are reloaded before the popup shows.
     */
    private fun showPopWindow() {
        mMyList = HomePresenter.mMyList
        mTeamList = HomePresenter.mTeamList
        initGroupWindow()
        val contains = mTeamList.filter { it.groupId == mPresenter.mGroupId }
        if (contains.isNotEmpty()) {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            val contains1 = HomePresenter.mMyList.filter { it.groupId == mPresenter.mGroupId }
            if (contains1.isNotEmpty()) {
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.mGroupId = mPresenter.mGroupId
                mSecondAdapter?.setNewData(mMyList)
            } else { //当前分组不存在时回到全部分组
                mPresenter.mGroupId = "-4"
                mGroupAdapter?.mPosition = 0
                mTvTypeRank.text = "我的监控"
                mPageNo = 1
                getGoodsData()
                mSecondAdapter?.setNewData(mMyList)
            }
        }
        mGroupAdapter?.notifyDataSetChanged()

        AnimationUtil.setRankAnimation(
            mTvTypeRank,
            mIvTypeDown,
            true
        )
        val array = IntArray(2)
        rvGoodsList.getLocationOnScreen(array)
        mGroupWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClFilter)?.setPadding(
            0,
            array[1] - StatusBarUtil.getStatusBarHeight(requireActivity()),
            0,
            0
        )
        // The same top padding is applied as in the rank menu, so the popup content lines up with
        // the top of the goods list.
        mGroupWindow?.showAtLocation(mTvTypeRank, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Wires the two-level group picker. The first level always holds the two tabs "我的监控" and
     * "团队监控". Selecting a tab shows a copy of the matching list, so later changes to mMyList or
     * mTeamList do not alter the shown data.
     */
    private fun initGroup(windowContentView: View?) {
        windowContentView?.mRvListFirst?.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        windowContentView?.mRvListFirst?.adapter = mGroupAdapter

        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        mGroupAdapter?.setOnItemClickListener { _, _, i ->
            mGroupAdapter?.mPosition = i
            if (i == 0) {
                val listCopy = mMyList.toList()
                mSecondAdapter?.setNewData(listCopy)
            } else {
                if (mTeamList.isNotEmpty()) {
                    val listCopy = mTeamList.toList()
                    mSecondAdapter?.setNewData(listCopy)
                } else {
                    mSecondAdapter?.setNewData(null)
                }
            }
            mGroupAdapter?.notifyDataSetChanged()
        }
        windowContentView?.findViewById<View>(R.id.mVShadow)
            ?.setOnClickListener { mGroupWindow?.dismiss() }
        val list = ArrayList<String>()
        list.add("我的监控")
        list.add("团队监控")
        mGroupAdapter?.setNewData(list)
        windowContentView?.mRvListSecond?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        windowContentView?.mRvListSecond?.adapter = mSecondAdapter
        val empty = LayoutInflater.from(context)
            .inflate(R.layout.empty_team_group, windowContentView?.mRvListSecond, false)
        mSecondAdapter?.emptyView = empty
        mSecondAdapter?.isUseEmpty(true)

        // Picking the current group only closes the popup. Any other group sets the id on both the
        // adapter and the presenter and resets to page 1. It marks the path for saving, sets
        // zy_is_team_group to "1" only on the team tab, reloads and closes.
        mSecondAdapter?.setOnItemClickListener { adapter, view, i ->
            val entity = adapter.data[i] as TeamGroupBean
            if (entity.groupId == mPresenter.mGroupId) {
                mGroupWindow?.dismiss()
                return@setOnItemClickListener
            }
            mSecondAdapter?.mGroupId = entity.groupId ?: ""
            mPresenter.mGroupId = entity.groupId ?: ""
            mSecondAdapter?.notifyDataSetChanged()
            // The first row of either list is labelled with the tab's own name. Other rows use the
            // group's name.
            mTvTypeRank.text = if (i == 0) {
                mGroupAdapter?.mPosition?.let { list[it] }
            } else {
                entity.groupName.toString()
            }
            mPageNo = 1
            mPresenter.mShouldSavePath = true
            mPresenter.addRecoverHelpParams("zy_group_name",mTvTypeRank.text)
            mPresenter.mOtherParams.remove("zy_is_team_group")
            if(mGroupAdapter?.mPosition == 1){
                mPresenter.mOtherParams.put("zy_is_team_group","1")
            }
            getGoodsData()
            mGroupWindow?.dismiss()
        }
        // On first build, a current group id of "-3" opens the team tab. Any other id opens the
        // "我的监控" tab.
        if (mPresenter.mGroupId == "-3") {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.setNewData(mMyList)
        }
        mGroupAdapter?.notifyDataSetChanged()
    }

    /**
     * 删除分组之后默认跳转全部分组（-4）
     */
    @Subscribe
    fun onEvent(event: BaseEventBean) {
        // Only a delete event carrying the current group id as a String resets the view to "-4"
        // and reloads. Deleting any other group changes nothing here.
        if (event.eventId == Constants.EVENT_EDIT_GROUP_FOR_RESULT) {
            if (event.eventObjId == "delete") {
                if (null != event.eventObj && event.eventObj is String) {
                    if (mPresenter.mGroupId == event.eventObj) {
                        mPresenter.mGroupId = "-4"
                        mTvTypeRank.text = "我的监控"
                        mPageNo = 1
                        getGoodsData()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initWidget.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Counts active filter groups for the badge: each key or min/max pair adds 1. saleTypeStatus
     * is not counted on the "在售" page. For example, the defaults plus a rootCategoryId and
     * minPrice give 3. The empty view is rebuilt afterwards, since its text depends on this count.
     */
    fun setFilterNum() {
        var num = 0
        if (mParamMap["rootCategoryId"] != null && !mParamMap["rootCategoryId"].isNullOrEmpty()) {
            Log.d("setFilterNum", "" + 1)
            num += 1
        }
        if (mParamMap.containsKey("propertyValue")) {
            Log.d("setFilterNum", "2")
            num += 1
        }
        if (mParamMap.containsKey("startDate")) {
            Log.d("setFilterNum", "3")
            num += 1
        }
        if (mParamMap.containsKey("yearSeason")) {
            Log.d("setFilterNum", "4")
            num += 1
        }
        if (mParamMap.containsKey("age")) {
            Log.d("setFilterNum", "5")
            num += 1
        }
        if (mParamMap.containsKey("minPrice") || mParamMap.containsKey("maxPrice")) {
            Log.d("setFilterNum", "6")
            num += 1
        }
        if (mParamMap.containsKey("minVolume") || mParamMap.containsKey("maxVolume")) {
            Log.d("setFilterNum", "7")
            num += 1
        }
        if (mParamMap.containsKey("minCollect") || mParamMap.containsKey("maxCollect")) {
            Log.d("setFilterNum", "8")
            num += 1
        }
        if (mParamMap.containsKey("city")) {
            Log.d("setFilterNum", "9")
            num += 1
        }
        if (mParamMap.containsKey("isNotJhsItem") || mParamMap.containsKey("isJhsItem")) {
            Log.d("setFilterNum", "10")
            num += 1
        }
        if (mParamMap.containsKey("length")) {
            Log.d("setFilterNum", "11")
            num += 1
        }
        if (mParamMap.containsKey("isLiveItem") || mParamMap.containsKey("isNotLiveItem")) {
            Log.d("setFilterNum", "12")
            num += 1
        }
        if (mParamMap.containsKey("saleTypeStatus") && mTitle != "在售") {
            Log.d("setFilterNum", "13")
            num += 1
        }
        if (mParamMap.containsKey("shopType")) {
            Log.d("setFilterNum", "14")
            num += 1
        }
        if (mParamMap.containsKey("shopStyle")) {
            Log.d("setFilterNum", "15")
            num += 1
        }
        if (mParamMap.containsKey("shopLabel")) {
            Log.d("setFilterNum", "16")
            num += 1
        }
        if (mParamMap.containsKey("isNotMallItem") || mParamMap.containsKey("isMallItem")) {
            Log.d("setFilterNum", "17")
            num += 1
        }
        if (mParamMap.containsKey("Sell_DAY_type")) {
            Log.d("setFilterNum", "19")
            num += 1
        }
        if (mParamMap.containsKey("saleStartDate")) {
            Log.d("setFilterNum", "20")
            num += 1
        }
        Log.d("setFilterNum  num --:", ("" + num))
        if (null != mTvLibChooseNum) {
            if (num != 0) {
                mTvLibChooseNum.visibility = View.VISIBLE
            } else {
                mTvLibChooseNum.visibility = View.GONE
            }
            mTvLibChooseNum.text = num.toString()
        }
        setEmptyView()
    }

    /**
     * Sends the current query to the search screen as a sticky event with empty values removed. It
     * is posted before startActivity so the new screen can receive it when it registers.
     */
    fun toSearchActivity() {
        val intent = Intent(activity, ListSearchActivity::class.java)
        intent.putExtra("enterType", "taobaoGoods")
        intent.putExtra("type", "goods")
        val event = ListSearchBaseMapEvent()
        event.anyMap = mPresenter.changeMap(
            mPresenter.buildAndCheckParams(
                mPageNo,
                mParamMap.filter { it.value.isNotEmpty() } as HashMap<String, String>)
        )
        EventBus.getDefault().postSticky(event)
        startActivity(intent)
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TrialRestrictionViewDelegate(supportActivity, rvGoodsList)
    }

    override fun getPagePath(): String {
        return mTitle
    }

    /**
     * Appends the Taobao category name for the current root category when the lookup finds one.
     * Otherwise it returns the base path unchanged.
     */
    override fun getAbsolutePagePath(): String {
        val categoryId = mParamMap["rootCategoryId"]
        var categoryName = CategoryUtils.getTbCategoryNameById(categoryId)?:""
        if(categoryName.isNotEmpty()){
            return super.getAbsolutePagePath()+"/"+categoryName
        }
        return super.getAbsolutePagePath()
    }

    override fun enablePageTrialLimit() = true
}
