/*
 * Shows a paginated two-column grid of monitored Taobao goods in one of two modes picked by the
 * "title" argument, "在售" or "全部", with a sort popup, a group popup (my monitor or team monitor)
 * and a filter dialog. Sort, group and filter choices are stored in mSortField/mSortType, the
 * presenter's mGroupId and mOtherParams, and mChooseResultParams. getGoodsData turns that state
 * into a presenter request, and the presenter answers through onGetGoodsListSuccess or
 * onGetGoodsListError. The recover and sync callbacks rebuild the same state from saved maps, and
 * quickSyncParams writes it back out. EventBus is registered in initWidget and unregistered in
 * onDestroy.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.ext.toNullValueMap
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentHomeGoodsMonitorTbBinding
import com.talravel.aidata.databinding.LayoutMonitorCenterEmptyBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.databinding.PopwindowMonitorGroupBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.presenter.MonitorTaoBaoGoodsListPresenter
import com.talravel.aidata.mvp.aidata.home.support.requestParentCollapsed
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TaoBaoGoodsBatchOpListFragment
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.list_search.view.activity.ListSearchActivity
import com.talravel.aidata.mvp.aidata.monitor.impl.GoodsMonitorContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.GoodsMonitorPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BaseMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.goods.all.MonitorTaoBaoGoodsAllDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.goods.all.MonitorTaoBaoGoodsAllParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.goods.all.MonitorTaoBaoGoodsAllRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.goods.onsale.MonitorTaoBaoGoodsOnSaleParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.goods.onsale.MonitorTaoBaoGoodsOnSaleRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorTbGoodsRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao.goods.MonitorTaoBaoGoodsPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao.goods.recover.MonitorTbGoodsAllSyncRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.taobao.TaoBaoHomeBeanCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.taobao.TaoBaoHomeBeanDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.CollectToTeamUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToTaoBaoPicSearchUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.base.IFilterItemRegister
import com.talravel.filter_ease.core.base.impl.IParamsConvert
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Description: 监控台--淘宝全量商品
 */
class MonitorTaobaoGoodsAllFragment : BaseMonitorFragment<GoodsMonitorPresenter>(), GoodsMonitorContract.View, View.OnClickListener {
    /**
     * Created in initGoodsView; scrollToTop and the list callbacks read it, so they must not run
     * before initWidget.
     */
    private lateinit var mHomeGoodsAdapter: HomeMainGoodsAdapter
    /**
     * One-based page index sent with each request. Every sort, group or root-category change
     * resets it to 1, load-more increments it, and a failed later page rolls it back.
     */
    var mPageNo =1
    /**
     * Default sort, newest first; processRankParams rewrites both fields and getGoodsData copies
     * them into every request.
     */
    private var mSortField = "collectTime"
    private var mSortType = "desc"
    /**
     * Filled from the arguments in initVariables and compared by exact text to choose the filter
     * set, the sync page and the "在售" sale-status flag.
     */
    private var mTitle = ""
    /**
     * Keeps the grid spacing decoration from being added a second time if initGoodsView runs
     * again.
     */
    private var isFirst: Boolean = true
    private lateinit var mBinding: FragmentHomeGoodsMonitorTbBinding
    /**
     * Bound only the first time showRankPopWindow builds the rank window, and reused on every
     * later show.
     */
    private lateinit var mPopWindowBinding: PopWindowRankMenuListBinding
    /**
     * Bound in initGroupWindow; showPopWindow sets padding on it after calling initGroupWindow.
     */
    private lateinit var mGroupWindowBinding: PopwindowMonitorGroupBinding

    //排名popWindow
    private var mRankWindow: PopupWindow? = null

    //排名adapter
    private var mRankAdapter: BaseRankAdapter? = null

    //团队组adapter
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    /**
     * Second-level list showing the groups of whichever first-level entry is selected: position 0
     * uses mMyList, position 1 uses mTeamList.
     */
    private var mSecondAdapter: HomeTeamSecondAdapter? = null

    //团队组选择
    private var mGroupWindow: PopupWindow? = null

    /**
     * Group lists are replaced by onGetShopGroupSuc when it receives non-empty data, and by
     * HomePresenter's shared lists each time showPopWindow runs.
     */
    private var mMyList = ArrayList<TeamGroupBean>()
    private var mTeamList = ArrayList<TeamGroupBean>()

    /**
     * Pending names from a recover. The rank name is applied and cleared the next time the rank
     * popup is shown, and the group name is applied and cleared when the group list arrives.
     */
    protected var mRecoverRankName = ""
    protected var mRecoverMonitorGroupName = ""

    @SuppressLint("SetTextI18n")
    override fun initVariables() {
        super.initVariables()
        // The root category only goes into the initial filter params when the argument is present
        // and non-empty.
        val rootCategoryId = arguments?.getString("rootCategoryId", "") ?: ""
        if (rootCategoryId != "") {
            mChooseInitParams["rootCategoryId"] = rootCategoryId
        }
        // If the argument is missing, calling toString on null gives the text "null", which
        // matches neither mode.
        mTitle = arguments?.getString("title").toString()
        mPresenter.title = mTitle
    }

    fun scrollToTop() {
        // Skips scrolling while the list is empty.
        if (mHomeGoodsAdapter.data.isNotEmpty()) {
            mBinding.rvGoodsList?.scrollToPosition(0)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)

        val register: IFilterItemRegister
        val convert: IParamsConvert
        val fetcher: BaseDataFetcher
        when (mTitle) {
            "在售" -> {
                register = MonitorTaoBaoGoodsOnSaleRegister(supportActivity)
                convert = MonitorTaoBaoGoodsOnSaleParamsConvert()
                fetcher = MonitorTaoBaoGoodsAllDataFetcher()
            }
            "全部" -> {
                register = MonitorTaoBaoGoodsAllRegister(supportActivity)
                convert = MonitorTaoBaoGoodsAllParamsConvert()
                fetcher = MonitorTaoBaoGoodsAllDataFetcher()
            }
            else -> return
        }

        mFilterFragment
            .setFilterItemRegister(register)
            .setDataFetcher(fetcher)
            .setDataParamsConvert(convert)
        //设置页面数据筛选接口
    }

    /**
     * Resets the initial date range to the 30 days ending yesterday, then clears all extra
     * presenter params. The clear runs before the quick-access helper records the "近30天" label for
     * zy_statistics_time_v2, so the only extra entry left afterwards is that one.
     */
    fun resetQuickAccessDefaultParams() {
        mChooseInitParams["startDate"] = DateUtils.getDate(-30)
        mChooseInitParams["endDate"] = DateUtils.getYesterdayDate()

        mPresenter.mOtherParams.clear()
        //处理额外参数
        QuickAccessExtraParamsUtils.disposeExtraDateMessage(
            mChooseInitParams,
            "zy_statistics_time_v2",
            mChooseInitParams.getStringValue("startDate"),
            mChooseInitParams.getStringValue("endDate"),
            "近30天"
        )
        // Copies whatever the helper left under that key in mChooseInitParams into the presenter's
        // extra params.
        mPresenter.mOtherParams["zy_statistics_time_v2"] = mChooseInitParams["zy_statistics_time_v2"]

    }

    /**
     * Runs after the base class fills the initial params, so the default dates set here override
     * the base values.
     */
    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        resetQuickAccessDefaultParams()
    }

    override fun createPageParamsRecover(): IQuickAccessRecover? {
        return MonitorTbGoodsRecover()
    }

    /**
     * Restores a saved quick-access state: the sort, group id and label, the extra params
     * (replaced, not merged), and the filter choices. It then always posts a category event and
     * pushes the restored state through quickSyncParams. It does not fetch any data itself.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        //获取数据
        val rankName = recoverParams.getStringValue("rank_name")
        processRankParams(rankName)
        // Stored because the rank popup may not exist yet. showRankPopWindow selects this name
        // once the adapter is built.
        mRecoverRankName = rankName

        val groupId = recoverParams.getStringValue("groupId")
        val recoverMonitorGroupName = recoverParams.getStringValue("zy_group_name")
        val isTeamGroup = recoverParams.getStringValue("zy_is_team_group")
        mRecoverMonitorGroupName = recoverMonitorGroupName
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = recoverMonitorGroupName


        // A missing entry, or one that is not a map, gives an empty map, which leaves the extra
        // params empty after the clear.
        val extraParamsMap = recoverParams["recover_extra_params"] as? Map<String, Any?> ?: emptyMap()
        mPresenter.mOtherParams.clear()
        mPresenter.mOtherParams.putAll(extraParamsMap)
        mPresenter.addRecoverHelpParams("zy_group_name", recoverMonitorGroupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", isTeamGroup)

        //恢复值到筛选面板
        val oldChooseParams = mChooseResultParams.toMap()
        val chooseParamsMap = recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: emptyMap()
        mChooseResultParams.clear()
        mChooseResultParams.putAll(chooseParamsMap)
        // Pushes the restored values into the filter panel so it matches mChooseResultParams.
        mFilterFragment.forceBatchUpdateFilterValue(chooseParamsMap)
        // forceUpdate is true, so the category event is posted even when the root category is
        // unchanged.
        notifyIndustryChanged(oldChooseParams, chooseParamsMap, true)

        quickSyncParams()
    }

    @SuppressLint("SetTextI18n")
    override fun initWidget() {
        super.initWidget()
        // Needed for onEvent to receive group-deletion events; onDestroy undoes it.
        EventBus.getDefault().register(this)
        initGoodsView()
    }

    @SuppressLint("SetTextI18n")
    private fun initGoodsView() {
        mBinding.swGoodsList.setRefreshing(false)
        mBinding.swGoodsList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        mBinding.mTvRank.text = "默认"
        mBinding.mTvTypeRank.text = "我的监控"
        // Records the initial group label so a saved path can show it again later.
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
        // Pull-to-refresh reloads page 1 without the loading dialog, because the swipe spinner
        // already shows progress.
        mBinding.swGoodsList.setOnRefreshListener {
            mPageNo = 1
            getGoodsData(false)
        }
        val goodsLayoutManager = GridLayoutManager(supportActivity, 2)
        mBinding.rvGoodsList?.layoutManager = goodsLayoutManager
        mHomeGoodsAdapter = HomeMainGoodsAdapter(requireActivity(), R.layout.item_aidata_goods,"1")

        mBinding.rvGoodsList?.adapter = mHomeGoodsAdapter
        // A tap opens the detail screen for the tapped item.
        mHomeGoodsAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as HomeMainGoodsBean
            startDetailActivity(data)
        }

        //长按
        mHomeGoodsAdapter.setOnItemLongClickListener { _, _, position ->
            val bean = mHomeGoodsAdapter.data[position]
            // Read from the user-info preferences, defaulting to false when it is not stored; it
            // is passed to the dialog below.
            val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
            // The long-press dialog gets collect and download actions for the pressed item. The
            // remaining arguments are positional options of BasePictureDialog.
            val test = BasePictureDialog(
                requireContext(),
                { CollectToTeamUtils.collectTaoBao(this@MonitorTaobaoGoodsAllFragment, bean) },
                { CollectToTeamUtils.downloadTaoBao(this@MonitorTaobaoGoodsAllFragment, bean) },
                {},
                false, null, null, null, isWhalePick, null, true, null, true
            )
            test.setOnPicSearch {
                supportActivity?.let {
                    ToTaoBaoPicSearchUtils.toTaoBaoPicSearchActivity(it, itemId = bean.itemId, isPreciseBatch = false)
                }
            }

            test.setShowCollectBuy {
                // Team collection only runs when the item has an id.
                bean.itemId?.let { CollectToTeamUtils.collectTeamTaoBao(this@MonitorTaobaoGoodsAllFragment, bean) }
            }

            test.setShowBatch {
                (activity?.let { CollectToTeamUtils.batchOpenPermissions(it) }) ?: false
            }
            test.show()
            // Returning true consumes the long press so it does not also count as a normal click.
            true
        }
        if (isFirst) {
            mBinding.rvGoodsList.addItemDecoration(
                RecyclerItemDecoration(
                    73,
                    AppUtils.dp2px(5f)
                )
            )
            isFirst = false
        }
        // Increments the page before fetching. onGetGoodsListError decrements it again if that
        // page fails, so the next load-more asks for the same page.
        mHomeGoodsAdapter.setOnLoadMoreListener({
            mPageNo++
            getGoodsData(false)
        }, mBinding.rvGoodsList!!)
        mBinding.mViewChoose.setOnClickListener(this)

        val rankType = ArrayList<String>()
        val base = resources.getStringArray(R.array.array_monitor_tb_goods)
        rankType.addAll(base)
        // Uses the first entry of the sort resource array as the initial label, replacing the "默认"
        // set above.
        mBinding.mTvRank.text = rankType[0]
        mBinding.mViewRank.setOnClickListener {
            showRankPopWindow()
        }
        mBinding.mViewType.setOnClickListener {
            showPopWindow()
        }
    }

    /**
     * Builds the rank window lazily on first use, then shows it over the whole screen. The menu
     * content is pushed down to the top of the goods list. On the first build, the selection
     * resets to item 0, and a pending recovered rank is applied after that so the recovered rank
     * wins.
     */
    private fun showRankPopWindow() {
        if (mRankWindow == null) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mPopWindowBinding = PopWindowRankMenuListBinding.bind(view)

            mRankWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(mPopWindowBinding)
            //设置pop关闭监听，恢复箭头动画
            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIvDown, false)
            }
            // Tapping the dimmed backdrop closes the menu.
            mPopWindowBinding.mRankCl.setOnClickListener { mRankWindow?.dismiss() }
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
            mRankAdapter?.mSelectedPosition=0
            mBinding.mTvRank.text = mRankAdapter?.getItem(0)
        }
        val location = IntArray(2)
        mBinding.rvGoodsList.getLocationOnScreen(location)
        // Top padding is the list's screen y minus the status bar height. For example, a list at
        // y=400 with a 60px status bar gives 340px.
        mPopWindowBinding.mRankCl.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)
        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIvDown, true)
        mRankWindow?.showAtLocation(mBinding.rvGoodsList, Gravity.TOP, 0, 0)

        // Applies a recovered sort name only once, then clears it so later opens keep the user's
        // own choice.
        if (mRecoverRankName.isNotBlank()) {
            mRankAdapter?.select(mRecoverRankName)
            mBinding.mTvRank.text = mRecoverRankName
            mRecoverRankName = ""
        }
    }

    /**
     * Fills the rank menu from the same resource array as initGoodsView. A tap always closes the
     * window. Tapping the entry that is already selected changes nothing. Any other entry applies
     * its sort, which also resets the page to 1, and refetches with the loading dialog.
     */
    private fun initRankRv(view: PopWindowRankMenuListBinding) {
        view.mRvRank.layoutManager = LinearLayoutManager(context)
        mRankAdapter = BaseRankAdapter()
        view.mRvRank.adapter = mRankAdapter
        val rankType = ArrayList<String>()
        val base = resources.getStringArray(R.array.array_monitor_tb_goods)
        rankType.addAll(base)
        mRankAdapter?.setOnItemClickListener { adapter, view, position ->
            mRankWindow?.dismiss()
            if (null != mRankAdapter && position == mRankAdapter!!.mSelectedPosition) {
                return@setOnItemClickListener
            }
            // Falls back to "默认" if the adapter has no item at that position.
            val rankName = mRankAdapter?.getItem(position) ?: "默认"
            processRankParams(rankName)

            mRankAdapter?.select(rankName)
            mRankAdapter!!.notifyDataSetChanged()
            getGoodsData(true)
        }
        mRankAdapter?.setNewData(rankType)
    }

    /**
     * Maps a sort label to a field and direction and resets the page to 1. For example, "价格升序"
     * gives cPrice asc. An unknown label keeps the previous sort and page but is still shown as
     * the label text.
     */
    private fun processRankParams(rankName: String) {

        when (rankName) {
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
            "价格升序" -> {
                mPageNo = 1
                mSortField = "cPrice"
                mSortType = "asc"
            }
            "价格降序" -> {
                mPageNo = 1
                mSortField = "cPrice"
                mSortType = "desc"
            }
            else -> {}
        }
        mBinding.mTvRank.text = rankName
    }

    override fun onStop() {
        super.onStop()
        // Hides any loading indicator so it does not stay up after the fragment stops.
        hideFragmentLoadingAll()
    }

    /**
     * Opens the detail screen with the item's fields as extras. Only itemId is required: without
     * it a system-error toast is shown and nothing starts, while the other fields are passed even
     * when null.
     */
    private fun startDetailActivity(bean: HomeMainGoodsBean) {
        val picUrl = bean.picUrl
        val collect = bean.collect
        val itemId = bean.itemId
        val cprice = bean.cprice
        val shopName = bean.shopName
        val shopId = bean.shopId
        val comment = bean.commentCount
        val title = bean.title
        val saleTime = bean.saleTime
        if (itemId == null) {
            ToastUtils.showToast(resources.getString(R.string.system_error))
            return
        }

        val intent = Intent(supportActivity, TaoBaoGoodsDetailActivity::class.java)
        intent.putExtra("itemId", itemId)
        intent.putExtra("picUrl", picUrl)
        intent.putExtra("collect", collect)
        intent.putExtra("price", cprice)
        intent.putExtra("shopName", shopName)
        intent.putExtra("shopId", shopId)
        intent.putExtra("comment", comment)
        intent.putExtra("title", title)
        intent.putExtra("saleTime", saleTime)
        startActivity(intent)
    }

    /**
     * First load: fetches page 1 of goods and the team group list, and updates the filter badge.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mPageNo = 1
        getGoodsData()
        mPresenter.getTeamList()
        setFilterNum()
    }

    /**
     * setFilterNum runs first, so the badge and the empty view reflect the current filters. Dates
     * are filled only when absent, the sort is always overwritten, and "在售" adds saleTypeStatus=2.
     * With isUpdateFilter, a new map is built in which replaceOtherParams applies the extra params
     * for the two time keys. Otherwise the live mChooseResultParams map itself is sent.
     */
    internal fun getGoodsData(isShowLoading: Boolean = true, isUpdateFilter: Boolean = false) {
        setFilterNum()
        if (isShowLoading) {
            showLoading()
        }
        // setRootId clears every chosen param, so these defaults put the 30-days-to-yesterday
        // range back before the request.
        if (!mChooseResultParams.containsKey("startDate")) {
            mChooseResultParams["startDate"] = DateUtils.getDate(-30)
        }
        if (!mChooseResultParams.containsKey("endDate")) {
            mChooseResultParams["endDate"] = DateUtils.getYesterdayDate()
        }
        mChooseResultParams["sortField"] = mSortField
        mChooseResultParams["sortType"] = mSortType
        if (mTitle == "在售") {
            mChooseResultParams["saleTypeStatus"] = "2"
        }
        val tempMap = if (isUpdateFilter) {
            // toMutableMap makes a new map, so the replacement below leaves mChooseResultParams
            // untouched.
            val tempMap = mChooseResultParams.toNullValueMap().toMutableMap()
            QuickAccessExtraParamsUtils.replaceOtherParams(mPresenter.mOtherParams, tempMap, listOf("zy_on_sale_time_v2","zy_statistics_time_v2"))
            tempMap.toNotNullValueMap().toMutableMap()
        } else {
            mChooseResultParams
        }
        mPresenter.getGoodsData(mPageNo, tempMap)
    }

    /**
     * Switches the root category. The same id is a no-op. A new id drops every other chosen
     * filter, restores the default date params, and records the category name for saved paths. If
     * the filter dialog has been built, its items are reset and the category item is set to the
     * new id. Page 1 is then fetched with the loading dialog.
     */
    fun setRootId(rootId: String) {
        val oldId = mChooseResultParams["rootCategoryId"] ?: ""
        if (rootId == oldId) return
        mChooseResultParams.clear()
        mChooseResultParams["rootCategoryId"] = rootId
        resetQuickAccessDefaultParams()
        mPresenter.mOtherParams["zy_root_category_name"] = CategoryUtils.getIndustryAndCategoryNameById(rootId, "")?.first
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
            mFilterFragment.updateFilterItemValue("item_taobao_industry_taobao_category", mapOf("rootCategoryId" to rootId))
        }

        setFilterNum()
        mPageNo = 1
        getGoodsData(true)
    }

    /**
     * Only mViewChoose uses this listener. It opens the filter dialog, tagged with getFilterName,
     * and its results are handled by ChooseResultParamsAction.
     */
    override fun onClick(v: View?) {
        mFilterFragment.setFilterData(callback = ChooseResultParamsAction(this)).let {
            it.show(childFragmentManager, getFilterName())
        }
    }

    /**
     * @param oldMap 旧的参数
     * @param newMap 新的参数
     *
     * 分类变化或强制更新时，发送监控台分类变更事件。
     */
    internal fun notifyIndustryChanged(oldMap: Map<String, Any?>, newMap: Map<String, Any?>, forceUpdate: Boolean = false) {
        // A missing id counts as "". For example, old "16" and a new map without the key gives ""
        // versus "16", so the event is posted.
        val newCategoryId = newMap["rootCategoryId"]?.toString() ?: ""
        val oldCategoryId = oldMap["rootCategoryId"]?.toString() ?: ""

        if (newCategoryId != oldCategoryId || forceUpdate) {
            EventBus.getDefault().post(BaseMonitorCategoryChangeEvent("zk", newCategoryId))
        }
    }

    /**
     * Page 1 replaces the list and resets the trial wrapper; later pages append, and a null result
     * appends nothing. More than 10 items keeps load-more open. 10 or fewer ends it, passing the
     * trial-restriction wrap result. For example, 20 items leads to loadMoreComplete and 8 items
     * to loadMoreEnd.
     */
    override fun onGetGoodsListSuccess(pageNo: Int, resultList: List<HomeMainGoodsBean>?) {
        if (mBinding.swGoodsList.isRefreshing) {
            mBinding.swGoodsList.isRefreshing = false
        }
        hideLoading()
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            mHomeGoodsAdapter.setNewData(resultList)
        } else {
            resultList?.let { mHomeGoodsAdapter.addData(it) }
        }
        if ((resultList?.size ?: 0) > 10) mHomeGoodsAdapter.loadMoreComplete()
        else {
            val wrapTrialRestrictionView = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mHomeGoodsAdapter.loadMoreEnd(wrapTrialRestrictionView)
        }
    }

    /**
     * A failed page 1 clears the list. For a later page, the counter is rolled back only if it
     * still equals the failed page. For example, mPageNo 3 fails and becomes 2, so the next
     * load-more asks for 3 again. A refresh that already reset it to 1 is left alone.
     */
    override fun onGetGoodsListError(pageNo: Int, errorDesc: String?) {
        if (mBinding.swGoodsList.isRefreshing) {
            mBinding.swGoodsList.isRefreshing = false
        }
        hideLoading()
        if (pageNo == 1) mHomeGoodsAdapter.setNewData(null) else {
            if (mPageNo == pageNo) mPageNo--
            mHomeGoodsAdapter.loadMoreFail()
        }
        showError(errorDesc)
    }

    override fun onNumSuc(result: Int?) {

    }

    @SuppressLint("SetTextI18n")
    private fun setEmptyView() {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_monitor_center_empty, null, false)
        val emptyBinding = LayoutMonitorCenterEmptyBinding.bind(view)
        when {
            // Reads the badge text that setFilterNum writes just before calling this method.
            mBinding.mTvLibChooseNum.text=="1" && mChooseResultParams["startDate"]== DateUtils.getDate(-30) &&
                    mChooseResultParams["endDate"]== DateUtils.getYesterdayDate() &&
                    mTitle =="在售" -> {
                emptyBinding.mTvNoPictureTitle.visibility = View.GONE
                emptyBinding.mTvNoPicture.text =  getString(R.string.monitor_empty_tips)
            }
            mBinding.mTvLibChooseNum.text=="1" && mChooseResultParams["startDate"]== DateUtils.getDate(-30) &&
                    mChooseResultParams["endDate"]== DateUtils.getYesterdayDate() &&
                    mTitle =="全部" -> {
                emptyBinding.mTvNoPictureTitle.visibility = View.GONE
                emptyBinding.mTvNoPicture.text =  getString(R.string.monitor_empty_tips)
            }
            else -> {
                emptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
                emptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                emptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
            }
        }
        mHomeGoodsAdapter.setEmptyView(view)
    }

    override fun showError(msg: String?) {
        super.showError(msg)
        // Adds a toast for non-null messages on top of the base error handling.
        msg?.let { ToastUtils.showToast(it) }

    }

    /**
     * Processes the group list. Non-empty lists replace the stored ones. The "-4" and "-3" groups
     * are renamed to "全部分组". A leading team "-3" is removed unless the sharing and member rules
     * keep it, and a trailing "-6" is removed for member types other than "1". The window is then
     * built and any pending recovered group label is shown.
     */
    override fun onGetShopGroupSuc(bean: TypeGroupBean?) {
        if (null != bean?.myGroupList && bean.myGroupList!!.isNotEmpty()) {
            mMyList = bean.myGroupList!!
        }
        mMyList.forEach {
            if (it.groupId == "-4") {
                it.groupName = "全部分组"
            }
        }
        if (null != bean?.teamGroupList && bean.teamGroupList!!.isNotEmpty()) {
            mTeamList = bean.teamGroupList!!
        }

        // Both values are read from the user-info preferences, with "1" and "" as their defaults.
        var teamSharingType: String by SpUserInfoUtils("teamSharingType", "1")
        val memberType: String by SpUserInfoUtils("memberType", "")
        mTeamList.forEach {
            if (it.groupId == "-3") {
                Log.d("全部分组", "全部分组")
                it.groupName = "全部分组"
            }
        }
        // Examples: sharing "1" always keeps the entry. Sharing "2" with member "3" removes it,
        // and with member "1" keeps it. Sharing "3" with member "1" keeps it, and with member "2"
        // removes it.
        if (
            teamSharingType != "1" && (memberType == "3" || teamSharingType != "2")
            && (memberType != "1" || teamSharingType != "3")
            && mTeamList.size > 0 && mTeamList[0].groupId == "-3"
        ) {
            mTeamList.removeAt(0)
        }
        // The "-6" group is only checked at the end of the list, and only for member types other
        // than "1".
        if (memberType != "1" && mTeamList.isNotEmpty()) {
            if (mTeamList[mTeamList.size - 1].groupId == "-6") {
                mTeamList.removeAt(mTeamList.size - 1)
            }
        }
        initGroupWindow()
        if (mRecoverMonitorGroupName.isNotBlank()) {
            mBinding.mTvTypeRank.text = mRecoverMonitorGroupName
            mRecoverMonitorGroupName = ""
        }
    }

    /**
     * Builds the group window once and does nothing later. With no activity it returns before
     * building anything.
     */
    private fun initGroupWindow() {
        if (mGroupWindow == null) {
            val view = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null) ?: return
            mGroupWindowBinding = PopwindowMonitorGroupBinding.bind(view)
            initGroup(mGroupWindowBinding)

            mGroupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            //设置pop关闭监听，恢复箭头动画
            mGroupWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, false)
            }

            // Tapping the backdrop closes the group window.
            mGroupWindowBinding.mClFilter.setOnClickListener { mGroupWindow?.dismiss() }
            mGroupWindowBinding.mViewTop.visibility = View.GONE
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPopWindow() {
        // Takes HomePresenter's shared lists every time, replacing the ones stored by
        // onGetShopGroupSuc.
        mMyList = HomePresenter.mMyList
        mTeamList = HomePresenter.mTeamList
        initGroupWindow()
        // The team list is checked first, so an id present in both lists opens on the team tab.
        val mSelTeamList = mTeamList.filter {
            (it.groupId == mPresenter.mGroupId)

        }

        if (mSelTeamList.isNotEmpty()) {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mTeamList)
            //组内展示分组进行标记高亮
        } else {
            val mSecondMyList = HomePresenter.mMyList.filter {
                it.groupId == mPresenter.mGroupId
            }
            if (mSecondMyList.isNotEmpty()) {
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.mGroupId = mPresenter.mGroupId
                mSecondAdapter?.setNewData(mMyList)
            } else {
                mPresenter.mGroupId = "-4"
                mGroupAdapter?.mPosition = 0
                mBinding.mTvTypeRank.text = "我的监控"
                mPageNo = 1
                getGoodsData(true)
                mSecondAdapter?.setNewData(mMyList)
            }
        }
        mGroupAdapter?.notifyDataSetChanged()
        AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, true)
        val location = IntArray(2)
        mBinding.rvGoodsList.getLocationOnScreen(location)
        // Same top padding rule as the rank popup: the list's screen y minus the status bar
        // height.
        mGroupWindowBinding.mClFilter.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)
        mGroupWindow?.showAtLocation(mBinding.mTvTypeRank, Gravity.BOTTOM, 0, 0)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initGroup(windowContentView: PopwindowMonitorGroupBinding) {
        windowContentView.mRvListFirst.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        windowContentView.mRvListFirst.adapter = mGroupAdapter
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            mGroupAdapter?.mPosition = position
            if (position == 0) {
                mSecondAdapter?.setNewData(mMyList.toList())
            } else {
                if (mTeamList.isNotEmpty()) {
                    mSecondAdapter?.setNewData(mTeamList.toList())
                } else {
                    mSecondAdapter?.setNewData(null)
                }
            }
            mGroupAdapter?.notifyDataSetChanged()

        }
        windowContentView.mVShadow.setOnClickListener { mGroupWindow?.dismiss() }
        val selectionTeam = ArrayList<String>()
        selectionTeam.add("我的监控")
        selectionTeam.add("团队监控")
        mGroupAdapter?.setNewData(selectionTeam)
        //初始化分组视图
        windowContentView.mRvListSecond.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        windowContentView.mRvListSecond.adapter = mSecondAdapter
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_team_group, windowContentView.mRvListSecond, false)
        mSecondAdapter?.emptyView = emptyView
        mSecondAdapter?.isUseEmpty(true)
        mSecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val groupBean = adapter.data[position] as TeamGroupBean
            //进行分组选择后的点击处理
            if (groupBean.groupId == mPresenter.mGroupId) {
                mGroupWindow?.dismiss()
            } else {
                mSecondAdapter?.mGroupId = groupBean.groupId ?: ""
                mPresenter.mGroupId = groupBean.groupId ?: ""
                mSecondAdapter?.notifyDataSetChanged()
                // Position 0 shows the first-level tab name, such as "我的监控"; any other position
                // shows the group's own name.
                mBinding.mTvTypeRank.text = if (position == 0) {
                    mGroupAdapter?.let { selectionTeam[it.mPosition] }
                } else {
                    groupBean.groupName.toString()
                }
                mPageNo = 1
                // Flags the new group choice so the presenter saves the path on the next request.
                mPresenter.mShouldSavePath = true
                mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
                // The team flag is removed first and set to "1" only on the team tab, so switching
                // back to my monitor clears it.
                mPresenter.mOtherParams.remove("zy_is_team_group")
                if(mGroupAdapter?.mPosition==1){
                    mPresenter.mOtherParams["zy_is_team_group"]="1"
                }
                quickSyncParams()

                getGoodsData()
                mGroupWindow?.dismiss()
            }
        }

        // The initial tab depends only on whether the current group is "-3"; showPopWindow
        // re-evaluates this on every open.
        if (mPresenter.mGroupId == "-3") {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.setNewData(mMyList)
        }
        mGroupAdapter?.notifyDataSetChanged()
    }

    override fun onGetShopGroupFail(errorDesc: String?) {
        hideLoading()
        errorDesc?.let { ToastUtils.showCenterLongToast(it) }
    }
    override fun cancelCollectTeamTaoBaoGoods(itemId: String) {

    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun setFilterNum() {
        // Counts 0 until the filter dialog exists. The badge is hidden at 0, but its text is still
        // set, because setEmptyView compares that text.
        val num = if (isFilterInit())  mFilterFragment.getFilterSelectedNum()else 0
        Log.d("setFilterNum  num --:", "" + num)
        if (null != mBinding.mTvLibChooseNum) {
            if (num != 0) {
                mBinding.mTvLibChooseNum.visibility = View.VISIBLE
            } else {
                mBinding.mTvLibChooseNum.visibility = View.GONE
            }
            mBinding.mTvLibChooseNum.text = "$num"

        }
        // Runs after the badge text is set, since the empty view depends on it.
        setEmptyView()
    }

    @Subscribe
    fun onEvent(event: BaseEventBean) {
        // Only event 21 with id "delete" is handled. If the deleted group is the one being shown,
        // the fragment falls back to "-4" and "我的监控" and reloads page 1. Other events are ignored.
        when (event.eventId) {
            21 -> {
                if (event.eventObjId == "delete") {
                    if ((event.eventObj != null) && (event.eventObj is String)) {
                        if (mPresenter.mGroupId == (event.eventObj as String)) {
                            mPresenter.mGroupId = "-4"
                            mBinding.mTvTypeRank.text = "我的监控"
                            mPageNo = 1
                            getGoodsData(true)
                        }

                    }
                }
            }
        }
    }
    fun toSearchActivity() {

        // Does nothing while the fragment is hidden.
        if (isHidden) {
            return
        }
        val intent = Intent(activity, ListSearchActivity::class.java)
        intent.putExtra("enterType", "taobaoGoods")
        intent.putExtra("type", "goods")
        val event = ListSearchBaseMapEvent()
        // The presenter builds the request map from the current page and filters, and the result
        // is cast to a string map.
        event.anyMap =
            mPresenter.changeMap(
                mPresenter.buildAndCheckParams(mPageNo, mChooseResultParams)) as MutableMap<String, String>
        // Posted as sticky before the search screen starts, so that screen can read it when it
        // registers.
        EventBus.getDefault().postSticky(event)
        startActivity(intent)
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_goods_monitor_tb
    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun createViewByViewBinding() {
        // Binds the layout through the viewBinding delegate; mBinding must be set before any view
        // is used.
        val binding by viewBinding(FragmentHomeGoodsMonitorTbBinding::bind)
        mBinding = binding
    }
    override fun initInject() {
        fragmentComponent.inject(this)
    }
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        // Wraps the goods list; onGetGoodsListSuccess resets the wrapper and asks it for the end
        // state.
        return TrialRestrictionViewDelegate(supportActivity, mBinding.rvGoodsList)
    }
    override fun getPagePath(): String {
        return mTitle
    }
    /**
     * Appends the root category's Taobao name when it resolves. For example, base path "X" with
     * category name "Y" gives "X/Y". With no name, the base path is returned unchanged.
     */
    override fun getAbsolutePagePath(): String {
        val categoryId = mChooseResultParams["rootCategoryId"]?.toString() ?: ""
        val categoryName = CategoryUtils.getTbCategoryNameById(categoryId) ?: ""
        return if (categoryName.isNotEmpty()) {
            super.getAbsolutePagePath() + "/" + categoryName
        } else {
            super.getAbsolutePagePath()
        }
    }
    override fun getFilterName(): String {
        // Includes the mode title and also serves as the dialog tag in onClick.
        return "监控台-淘系商品-${mTitle}"
    }

    override fun getSyncModuleId(): String {
        return "monitor_tb_goods"
    }
    override fun createPageSyncRecover(): BaseSyncRecover? {
        // Both modes use the same sync recover; only the sync page differs between them.
        return when (mTitle) {
            "全部" -> MonitorTbGoodsAllSyncRecover()
            "在售" -> MonitorTbGoodsAllSyncRecover()
            else -> super.createPageSyncRecover()
        }
    }

    override fun createSyncPage(): SyncPage? {
        return when (mTitle) {
            "全部" -> MonitorTaoBaoGoodsPageFactory.getMonitorTbGoodsAllPage(getSyncPageId())
            "在售" -> MonitorTaoBaoGoodsPageFactory.getMonitorTbGoodsOnSalePage(getSyncPageId())
            else -> super.createSyncPage()
        }
    }

    /**
     * Sync counterpart of onRecoverRequestParams. It does not restore the sort and does not call
     * quickSyncParams. The extras are merged onto freshly reset defaults, so saved keys override
     * the default statistics time.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        val groupId = params.getStringValue("groupId")
        val recoverMonitorGroupName = params.getStringValue("zy_group_name")
        val isTeamGroup = params.getStringValue("zy_is_team_group")
        mRecoverMonitorGroupName = recoverMonitorGroupName
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = recoverMonitorGroupName

        val extraParamsMap = params["recover_extra_params"] as? Map<String, Any?> ?: emptyMap()
        resetQuickAccessDefaultParams()
        mPresenter.mOtherParams.putAll(extraParamsMap)
        mPresenter.addRecoverHelpParams("zy_group_name", recoverMonitorGroupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", isTeamGroup)


        val oldChooseParams = mChooseResultParams.toMap()
        val chooseParamsMap = params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: emptyMap()
        mChooseResultParams.clear()
        mChooseResultParams.putAll(chooseParamsMap)
        mFilterFragment.forceBatchUpdateFilterValue(chooseParamsMap)
        notifyIndustryChanged(oldChooseParams, chooseParamsMap, true)
    }

    override fun quickSyncParams() {
        // Works on a copy of the chosen params. The group label, the team flag ("1" only on the
        // team tab, otherwise ""), the group id and the non-null extras are added last, so they
        // win on any key clash.
        val params = mChooseResultParams.toMutableMap()
        params["zy_group_name"] = mBinding.mTvTypeRank.text.toString()
        params["zy_is_team_group"] = if(mGroupAdapter?.mPosition==1) "1" else ""
        params["groupId"] = mPresenter.mGroupId
        params.putAll(mPresenter.mOtherParams.toNotNullValueMap())
        syncParams(params)
    }
    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    //region 批操作
    override fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable>? {
        // Packs what the batch screen needs: its list fragment and presenter classes, collect and
        // download commands with their transforms, the current items and scroll position, and the
        // presenter's last request params plus the adapter type.
        val collectedDowmsaleTransform = TaoBaoHomeBeanCollectBeanTransform()
        val downloadTransform = TaoBaoHomeBeanDownLoadBeanTransform()
        return BatchOpDataPack(
            listFragmentClass = TaoBaoGoodsBatchOpListFragment::class.java,
            listFragmentPresenterClass = MonitorTaoBaoGoodsListPresenter::class.java,
            supportCommandTypes = listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            supportCommandRequestDataTransforms = mapOf(
                BatchCommandType.COLLECT to collectedDowmsaleTransform,
                BatchCommandType.DOWNLAND to downloadTransform
            ),
            firstVisiblePosition = mBinding.rvGoodsList.getFirstVisibleItemPosition(),
            currentData = mHomeGoodsAdapter.data ?: emptyList(),
            requestParams = (mPresenter.mFinalRequestParamsCached?.toMap() ?: emptyMap())
                .toMutableMap()
                .apply { put("local_taobao_adapter_type", mHomeGoodsAdapter.mType) },
            enableTrialLimit = enablePageTrialLimit()
        )
    }

    override fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        // A missing or non-numeric page falls back to 1.
        mPageNo = dataPack.requestParams.getStringValue("pageNo").toIntOrNull() ?: 1
        // Restores the presenter's request state from the pack before the list is refilled.
        mPresenter.restoreStateFromFinalRequestParams(dataPack.requestParams, true)

        mHomeGoodsAdapter.setNewData(dataPack.currentData.map { it as HomeMainGoodsBean })
        mBinding.rvGoodsList.scrollToPosition(dataPack.firstVisiblePosition)
        // Restores the items and scroll position from the pack, then asks the parent to collapse.
        requestParentCollapsed()
    }
    //endregion
}
