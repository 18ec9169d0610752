/*
 * Shows a two-column grid of monitored Douyin goods for one monitoring group in one of three modes
 * ("直播带货", "作品带货" or "今日新品"), with filter, sort, mode and group pickers above it. The mode held in
 * mTitle drives the rest: resetDefaultData sets the date window in mChooseInitParams and in the
 * presenter's mMap, initRankStatus picks mTableType and mSortField, and initRankMap fills the sort
 * menu. A group choice is written to mPresenter.mGroupId and to the "zy_is_team_group" entry of
 * mOtherParams, and then requestData reloads page one. The presenter answers through
 * onNewListResult, onAddListResult and the error hooks. The recover and sync hooks restore group,
 * sort and filters, and quickSyncParams publishes the current state.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import android.annotation.SuppressLint
import com.talravel.aidata.mvp.aidata.collect.view.activity.CollectBuyActivity
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentTiktokMonitorDetailBinding
import com.talravel.aidata.databinding.LayoutMonitorCenterEmptyBinding
import com.talravel.aidata.databinding.PopwindowMonitorGroupBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.support.requestParentCollapsed
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTiktokGoodsAdapterV2
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TikTokGoodsListFragment
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokGoodsContract
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTikTokGoodsPresenterV2
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokGoodsPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BaseMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.goods.MonitorTiktokHostGoodsDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.goods.MonitorTiktokHostGoodsParamsCovert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.goods.MonitorTiktokHostGoodsRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok.MonitorTikTokHostGoodsRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.MonitorTikTokHostPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.recover.MonitorTiktokGoodsSyncRecover
import com.talravel.aidata.mvp.aidata.monitor.view.popmanager.DoubleListRankPopupManager
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TiktokHomeGoodsBeanCollectTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TiktokHomeGoodsBeanDownLoadTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.defaults.DouyinEntryCategoryDefaults
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus

class MonitorTiktokGoodsFragment :
    BaseMonitorFragment<MonitorTiktokGoodsPresenter>(), MonitorTiktokGoodsContract.View {
    /**
     * Bound in createViewByViewBinding; every view access below assumes that has already run.
     */
    lateinit var mBinding: FragmentTiktokMonitorDetailBinding
    /**
     * Current mode title. It selects the date window, table type, sort defaults, sort menu,
     * adapter label and filter-dialog name, and it falls back to "直播带货" when no "goodsType"
     * argument is given.
     */
    var mTitle = "直播带货"

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokMonitorDetailBinding::bind)
        mBinding = binding
    }

    @SuppressLint("SetTextI18n")
    override fun initVariables() {
        super.initVariables()
        // Read here and again in initWidget, so both setup paths start from the same argument.
        mTitle = arguments?.getString("goodsType") ?: "直播带货"
    }

    @SuppressLint("SetTextI18n")
    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        val rootCategoryId = arguments?.getString("rootCategoryId")
        if (!rootCategoryId.isNullOrBlank()) {
            // A missing or blank argument leaves any existing rootCategoryId entry as it is.
            mChooseInitParams["rootCategoryId"] = rootCategoryId
        }
        // Copies category entries from the init params into the presenter's request map, so the
        // first request carries them.
        DouyinEntryCategoryDefaults.copyCategory(mChooseInitParams, mPresenter.mMap)
        mBinding.mTvTypeRank.text = "我的监控"
        // Starts on group "-4" with the label "我的监控"; showGroupPopWindow falls back to the same
        // pair when the current id is in neither list.
        mPresenter.mGroupId = "-4"
        // Records the shown group label so that path recovery can put it back.
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
        checkShadowIsNeedShow()
        // Runs after the group defaults are set, because it ends with the filter refresh and
        // initRankStatus.
        resetDefaultData()
    }

    /**
     * Hides the shadow only when mHsv is measured taller than mClMaxWidth. Before layout both
     * heights are 0, so 0 > 0 is false and the shadow shows; each label change re-checks it.
     */
    internal fun checkShadowIsNeedShow() {
        if (mBinding.mHsv.measuredHeight > mBinding.mClMaxWidth.measuredHeight) {
            mBinding.mViewShadow.visibility = View.GONE
        } else {
            mBinding.mViewShadow.visibility = View.VISIBLE
        }
    }

    //按带货类型恢复默认时间筛选
    @SuppressLint("SetTextI18n")
    private fun resetDefaultData() {
        // Keeps the init params, which the filter UI shows, and mPresenter.mMap, which is sent, in
        // step. In live mode both maps get startLiveDate = DateUtils.getDate(-30) and endLiveDate
        // = yesterday, and the publish-time keys are dropped so a window left over from another
        // mode cannot reach the request.
        if (mTitle == "直播带货") {
            //近30天
            mChooseInitParams["startLiveDate"] =
                DateUtils.getDate(-30)
            mChooseInitParams["endLiveDate"] =
                DateUtils.getYesterdayDate()
            // Passes the live-date range to QuickAccessExtraParamsUtils under "zk_live_time_v2"
            // with the "近30天" label, together with the init params.
            QuickAccessExtraParamsUtils.disposeExtraDateMessage(
                mChooseInitParams,
                "zk_live_time_v2",
                mChooseInitParams.getStringValue("startLiveDate"),
                mChooseInitParams.getStringValue("endLiveDate"),
                "近30天"
            )
            mPresenter.mMap["startLiveDate"] =
                DateUtils.getDate(-30)
            mPresenter.mMap["endLiveDate"] =
                DateUtils.getYesterdayDate()
            mChooseInitParams.remove("zy_post_time")
            mChooseInitParams.remove("minPublishTime")
            mChooseInitParams.remove("maxPublishTime")
            mPresenter.mMap.remove("minPublishTime")
            mPresenter.mMap.remove("maxPublishTime")
        } else {
            // Every non-live mode drops the live-date keys first. Only "作品带货" then gets a publish
            // window, running from DateUtils.getDate(-30) to DateUtils.getDate(-1).
            mChooseInitParams.remove("zy_live_time")
            mChooseInitParams.remove("startLiveDate")
            mChooseInitParams.remove("endLiveDate")
            mPresenter.mMap.remove("startLiveDate")
            mPresenter.mMap.remove("endLiveDate")
            if (mTitle == "作品带货") {
                mChooseInitParams["minPublishTime"] =
                    DateUtils.getDate(-30)
                mChooseInitParams["maxPublishTime"] =
                    DateUtils.getDate(-1)
                mPresenter.mMap["minPublishTime"] =
                    DateUtils.getDate(-30)
                mPresenter.mMap["maxPublishTime"] =
                    DateUtils.getDate(-1)
                QuickAccessExtraParamsUtils.disposeExtraDateMessage(
                    mChooseInitParams,
                    "zy_post_time_v2",
                    mChooseInitParams.getStringValue("minPublishTime"),
                    mChooseInitParams.getStringValue("maxPublishTime"),
                    "近30天"
                )
            } else {
                // "今日新品", and any other title, sends no date window at all.
                mChooseInitParams.remove("zy_post_time")
                mChooseInitParams.remove("minPublishTime")
                mChooseInitParams.remove("maxPublishTime")
                mPresenter.mMap.remove("minPublishTime")
                mPresenter.mMap.remove("maxPublishTime")
            }

        }

        // Runs only when the filter dialog already exists: it clears the dialog's values, gives it
        // the new title, pushes the init params back into it and refreshes the count badge.
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
            mFilterFragment.setFilterData(mapOf("title" to mTitle)) {}
            mFilterFragment.forceBatchUpdateFilterValue(mChooseInitParams)
            setFilterNum()
        }
        // The sort defaults depend on the mode, so every mode reset ends here.
        initRankStatus()
    }


    @SuppressLint("SetTextI18n")
    override fun initWidget() {
        super.initWidget()
        mTitle = arguments?.getString("goodsType") ?: "直播带货"
        // Runs after mTitle is read, because the adapter's type label is derived from it.
        initAdapter()
        mBinding.mViewChoose.setOnClickListener {
            // The dialog is tagged with getFilterName, which includes the mode, and its choice
            // handler is built around this fragment.
            mFilterFragment.setFilterData(mapOf("title" to mTitle), ChooseMapHandler(this)).show(childFragmentManager, getFilterName())
        }
        initSortPopupManager()
        initRankPopWindow()
        // Sets the table type, the sort field and the sort menu for the starting mode.
        initRankStatus()
        //切换监控团队
        mBinding.mViewType.setOnClickListener {
            showGroupPopWindow()
        }
    }

    /**
     * The adapter's type label for a mode title. Any title other than the two listed gets the
     * "直播" label. getFinalRequestParams sends this label as "title".
     */
    private fun adapterTypeFor(title: String) = when (title) {
        "作品带货" -> "作品"
        "今日新品" -> "今日"
        else -> "直播"
    }

    private fun initAdapter() {
        // A row tap either opens an in-app detail page or jumps out of the app, and a long press
        // opens the picture dialog. Rows come only from the presenter callbacks further down.
        mAdapter = BaseTiktokGoodsAdapterV2()
        mAdapter.mType = adapterTypeFor(mTitle)
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            val picUrl = item.picUrl
            val itemId = item.itemId
            val price = item.goodsPrice
            val shopName = item.shopName
            val title = item.title
            val saleTime = item.latestSaleDate
            //跳转前判断itemId是否为空
            if (itemId == null) {
                // A missing itemId ends the tap with this toast, because both detail screens and
                // both jump helpers need it.
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            // A null goodsType becomes "", which falls into the Douyin branches below.
            val goodsType = item.goodsType ?: ""
            // Only rows with isRecorded == true open an in-app detail page. Types "101" and "102"
            // go to TaoBaoGoodsDetailActivity and every other type goes to
            // TiktokGoodsDetailActivity, each with the same six extras.
            if (item.isRecorded == true) {
                //只针对收录的商品跳转详情
                KhLog.e(GsonUtil.mGson.toJson(item))
                when (goodsType) {
                    "101", "102" -> {
                        val intent = Intent(getActivity(), TaoBaoGoodsDetailActivity::class.java)
                        intent.putExtra("itemId", itemId)
                        intent.putExtra("picUrl", picUrl)
                        intent.putExtra("price", price)
                        intent.putExtra("shopName", shopName)
                        intent.putExtra("title", title)
                        intent.putExtra("saleTime", saleTime)
                        startActivity(intent)

                    }

                    else -> {
                        val intent = Intent(getActivity(), TiktokGoodsDetailActivity::class.java)
                        intent.putExtra("itemId", itemId)
                        intent.putExtra("picUrl", picUrl)
                        intent.putExtra("price", price)
                        intent.putExtra("shopName", shopName)
                        intent.putExtra("title", title)
                        intent.putExtra("saleTime", saleTime)
                        startActivity(intent)
                    }
                }
                return@setOnItemClickListener
            }
            // Rows that are not recorded leave the app. Types "101" and "102" go through
            // AppUtils.startJumpPage; all others go through AppUtils.startJumpToDouyinGoodsDetail
            // with a product URL built from itemId.
            if (goodsType == "101" || goodsType == "102") {
                AppUtils.startJumpPage(
                    requireActivity(), itemId, true
                )
            } else {
                val url = "https://haohuo.jinritemai.com/views/product/item2?id=" + itemId
                AppUtils.startJumpToDouyinGoodsDetail(requireActivity(), url, itemId)
            }
        }
        mAdapter.setOnItemLongClickListener { _, _, position ->
            val item = mAdapter.data[position]
            // Batch mode is offered only when the stored "isWhalePick" flag is true and the row's
            // type is "101" or "102".
            val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
            val showBatch = isWhalePick && (item.goodsType == "101" || item.goodsType == "102")
            // In this dialog the collect action hands the row's itemId to AppUtils.copyText.
            val dialog = BasePictureDialog(context = requireContext(),
                onCollect = {
                    item.itemId?.let { AppUtils.copyText(requireActivity(), it) }
                },
                onDownLoad = {
                },
                {},
                isShowRemove = false,
                isShowDownload = true,
                isShowBatch = showBatch,
                isShowCollectBuy = true
            )
            dialog.setOnPicSearch {
                //引入通用拍同款dialog
                CameraPermissionAction(this, item).invoke()
            }
            dialog.setShowBatch {
                showBatchOpWidgetV2()
            }
            dialog.setShowCollectBuy {
                // 直接新开页面
                val intent = Intent(context, CollectBuyActivity::class.java)
                // For rows of type "101" or "102", the shop_id extra is the row's cateIds and
                // shop_type is "2". Every other row sends shopId with shop_type "1".
                val shopId = if (item.goodsType == "101" || item.goodsType == "102") {
                    item.cateIds
                } else {
                    item.shopId
                }
                intent.putExtra("shop_id", shopId)
                intent.putExtra(
                    "shop_type",
                    if (item.goodsType == "101" || item.goodsType == "102") "2" else "1"
                )
                startActivity(intent)
            }
            dialog.show()
            return@setOnItemLongClickListener true
        }

        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        mBinding.mRvList.adapter = mAdapter
        // Needs mAdapter to be assigned already, and reads mTvLibChooseNum to choose its message.
        setEmptyView()
        mBinding.mRvList.addItemDecoration(
            RecyclerItemDecoration(73,
                AppUtils.dp2px(5f)))
        //加载数据，滚动自动添加
        mAdapter.setOnLoadMoreListener({
            // Reaching the end of the list asks for the next page with getGoodsList(false);
            // requestData asks for page one with true.
            mPresenter.getGoodsList(false)
        }, mBinding.mRvList)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Wires the filter dialog with the host-goods register, data fetcher and params converter.
        mFilterFragment
            .setFilterItemRegister(MonitorTiktokHostGoodsRegister(requireActivity()))
            .setDataFetcher(MonitorTiktokHostGoodsDataFetcher())
            .setDataParamsConvert(MonitorTiktokHostGoodsParamsCovert())
    }

    override fun getFilterName(): String {
        // Includes the mode, so each mode gets its own dialog tag, for example "监控台抖音达人监控商品-作品带货".
        return "监控台抖音达人监控商品-$mTitle"
    }

    override fun createSyncPage(): SyncPage {
        return MonitorTikTokHostPageFactory.getMonitorTikTokGoodsPage(getSyncPageId())
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return MonitorTiktokGoodsSyncRecover()
    }

    /**
     * Group lists behind the group popup, refreshed both in onGetTiktokGroupSuc and from
     * HomePresenter's lists in showGroupPopWindow.
     */
    private var mTeamList = ArrayList<TeamGroupBean>()
    private var mMyList = ArrayList<TeamGroupBean>()
    /**
     * Group label held by the recover hooks until onGetTiktokGroupSuc applies it and clears it.
     */
    private var mRecoverGroupName = ""
    override fun quickSyncParams() {
        super.quickSyncParams()
        // Sends the chosen filter result, the current groupId and the non-null extra params, such
        // as "zy_is_team_group", to syncParams.
        val map: MutableMap<String, Any?> = mChooseResultParams.toMutableMap()
        map["groupId"] = mPresenter.mGroupId
        map.putAll(mPresenter.mOtherParams.toNotNullValueMap())
        syncParams(map)
    }

    internal lateinit var mRankPopupManager: DoubleListRankPopupManager

    private fun initRankPopWindow() {
        // The manager is created once; repeated calls only reattach the drop-down callback.
        if (!this::mRankPopupManager.isInitialized) {
            mRankPopupManager = DoubleListRankPopupManager(mContext!!, RankPopWindowCallback(this))
        }

        mBinding.mViewRank.setOnDropDownCallback(RankDropDownCallback(this))
    }

    /**
     * Default top-level and second-level sort titles; initRankMap sets both for each mode.
     */
    var mRankFirstTitle = ""
    var mRankSecondTitle = ""

    @SuppressLint("SetTextI18n")
    private fun initRankMap() {
        // Rebuilt from scratch for each mode, and the LinkedHashMap keeps keys in insertion order.
        // "今日新品" has no "时间" entry and four price options. A title not listed leaves the map empty
        // and both titles unchanged.
        mRankMap.clear()
        when (mTitle) {
            "直播带货" -> {
                mRankMap["直播销量"] = listOf("直播销量降序", "直播销量升序")
                mRankMap["直播销售额"] = listOf("直播销售额降序", "直播销售额升序")
                mRankMap["价格"] = listOf("直播价降序", "直播价升序")
                mRankMap["时间"] = listOf("收录时间降序", "收录时间升序")

                mRankFirstTitle = "直播销量"
                mRankSecondTitle = "直播销量降序"

            }
            "作品带货" -> {
                mRankMap["作品销量"] = listOf("作品销量降序", "作品销量升序")
                mRankMap["作品销售额"] = listOf("作品销售额降序", "作品销售额升序")
                mRankMap["价格"] = listOf("当前价格降序", "当前价格升序")
                mRankMap["时间"] = listOf("收录时间降序", "收录时间升序")

                mRankFirstTitle = "作品销量"
                mRankSecondTitle = "作品销量降序"
            }
            "今日新品" -> {
                mRankMap["今日销量"] = listOf("今日销量降序", "今日销量升序")
                mRankMap["今日销售额"] = listOf("今日销售额降序", "今日销售额升序")
                mRankMap["价格"] = listOf("现价降序", "现价升序", "历史最低价降序", "历史最低价升序")

                mRankFirstTitle = "今日销量"
                mRankSecondTitle = "今日销量降序"
            }
        }
        // The drop-down shows the second-level title, for example "直播销量降序" in live mode.
        mBinding.mViewRank.setContent(mRankSecondTitle)
        checkShadowIsNeedShow()
    }


    /**
     * Maps each top-level sort name to its ordered options; initRankMap fills it.
     */
    var mRankMap = LinkedHashMap<String, List<String>>()

    override fun createPageParamsRecover(): IQuickAccessRecover {
        return MonitorTikTokHostGoodsRecover()
    }

    /**
     * 处理筛选条件
     */
    fun processChooseMap(map: Map<String, Any>) {
        // Category entries from the new selection are copied back into the init params, so a later
        // reset starts from them.
        DouyinEntryCategoryDefaults.copyCategory(map, mChooseInitParams)
        // The result params and the presenter map are both replaced wholesale by the selection, so
        // any key missing from it is dropped from the next request.
        mChooseResultParams.clear()
        mChooseResultParams.putAll(map)
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(map)
        QuickAccessExtraParamsUtils.replaceOtherParams(mPresenter.mOtherParams,
            mPresenter.mMap,
            listOf("zy_include_time_v2"))
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
    }


    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {
        // A null or empty list from the server keeps the previous list. Group "-4" in the personal
        // list and "-3" in the team list are both renamed "全部分组".
        val myGroupList = bean?.myGroupList
        if (!myGroupList.isNullOrEmpty()) {
            mMyList = myGroupList
        }
        mMyList.forEach {
            if (it.groupId == "-4") {
                it.groupName = "全部分组"
            }
        }
        bean?.let {
            if (!it.teamGroupList.isNullOrEmpty()) {
                mTeamList = it.teamGroupList!!
            }
        }
        val teamSharingType: String by SpUserInfoUtils("teamSharingType", "1")
        val memberType: String by SpUserInfoUtils("memberType", "")
        mTeamList.forEach {
            if (it.groupId == "-3") {
                Log.d("全部分组", "全部分组")
                it.groupName = "全部分组"
            }
        }
        //按团队共享类型和成员类型决定是否保留团队的全部分组
        if ((teamSharingType != "1" && (memberType == "3" || teamSharingType != "2")) && !(memberType == "1" && teamSharingType == "3")) {
            // The team list's leading "-3" entry is removed only when the condition above holds.
            // With teamSharingType "3" and memberType "2" the condition is true and the entry
            // goes. With "2"/"2" it is false, and with "3"/"1" the exclusion keeps the entry.
            if (mTeamList.size > 0 && mTeamList[0].groupId == "-3") {
                mTeamList.remove(mTeamList[0])
            }
        }
        // Unless memberType is "1", a trailing "-6" entry is removed; only the last position is
        // checked.
        if (memberType != "1") {
            if (mTeamList.isNotEmpty()) {
                if (mTeamList[mTeamList.size - 1].groupId == "-6") {
                    mTeamList.removeAt(mTeamList.size - 1)
                }
            }
        }
        // Builds the popup if it is missing. A label held from recovery is applied only now, once
        // group data has arrived.
        initGroupWindow()
        if (mRecoverGroupName.isNotBlank()) {
            mBinding.mTvTypeRank.text = mRecoverGroupName
            mRecoverGroupName = ""
            checkShadowIsNeedShow()
        }
    }

    private var mGroupWindow: PopupWindow? = null
    private lateinit var mGroupWindowBinding: PopwindowMonitorGroupBinding

    @SuppressLint("ClickableViewAccessibility")
    private fun initGroupWindow() {
        // The window is built once and reused. If there is no activity or no inflated view, no
        // window is made and mGroupWindowBinding stays unset.
        if (mGroupWindow == null) {
            val windowContentView: View? =
                mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            if (windowContentView == null) {
                //空，不继续执行
                return
            }
            mGroupWindowBinding = PopwindowMonitorGroupBinding.bind(windowContentView)
            initGroup(mGroupWindowBinding)
            mGroupWindow = PopupWindow(
                windowContentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Any dismissal plays the closing arrow animation, which matches the opening one in
            // showGroupPopWindow.
            mGroupWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    mBinding.mTvTypeRank, mBinding.mIvTypeDown, false
                )
            }
            mGroupWindowBinding.mClFilter.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            mGroupWindowBinding.mViewTop.visibility = View.GONE
            // Focusable and outside-touchable, so a tap outside the window or the back key closes
            // it.
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }

    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    private var mSecondAdapter: HomeTeamSecondAdapter? = null
    /**
     * Reloads both lists from HomePresenter's static lists and then opens the tab holding the
     * current group: the team tab if mTeamList has it, otherwise the personal tab if the personal
     * list has it. If neither has it, the group resets to "-4" ("我的监控") and page one reloads.
     */
    private fun showGroupPopWindow() {
        //更新组获取
        mMyList = HomePresenter.mTiktokHostMyList
        mTeamList = HomePresenter.mTiktokHostTeamList

        initGroupWindow()
        if (mTeamList.filter { it.groupId == mPresenter.mGroupId }.isNotEmpty()) {
            //在团队组ID中
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            if (HomePresenter.mTiktokHostMyList.filter { it.groupId == mPresenter.mGroupId }
                    .isNotEmpty()) {
                //在我的里面
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.mGroupId = mPresenter.mGroupId
                mSecondAdapter?.setNewData(mMyList)
            } else {
                //两个都没有
                mPresenter.mGroupId = "-4"
                mGroupAdapter?.mPosition = 0
                mBinding.mTvTypeRank.text = "我的监控"
                requestData()
                mSecondAdapter?.setNewData(mMyList)
            }
        }

        checkShadowIsNeedShow()
        mGroupAdapter?.notifyDataSetChanged()
        AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, true)
        // Pads the content down by the list's screen Y minus the status bar height, so the choices
        // start where the grid starts. A list top at 600px with a 60px status bar gives 540px of
        // top padding.
        val location = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(location)
        mGroupWindowBinding.mClFilter?.setPadding(
            0, (location[1] - StatusBarUtil.getStatusBarHeight(requireActivity())), 0, 0
        )
        mGroupWindow?.showAtLocation(mBinding.mTvTypeRank, Gravity.BOTTOM, 0, 0)

    }

    private fun initGroup(windowContentView: PopwindowMonitorGroupBinding) {
        windowContentView.mRvListFirst.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // The first column has two fixed entries, index 0 "我的监控" and index 1 "团队监控". Its mPosition
        // decides which list the second column shows.
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        windowContentView.mRvListFirst.adapter = mGroupAdapter
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            mGroupAdapter?.mPosition = position
            when (position) {
                0 -> {
                    // Tab 0 shows a copy of the personal list. Any other tab shows a copy of the
                    // team list, or null when that list is empty, so the empty view appears.
                    val list = mMyList.toList()
                    mSecondAdapter?.setNewData(list)
                }
                else -> {
                    if (mTeamList.isNotEmpty()) {
                        mSecondAdapter?.setNewData(mTeamList.toList())
                    } else {
                        mSecondAdapter?.setNewData(null)
                    }
                }
            }
            mGroupAdapter?.notifyDataSetChanged()
        }
        windowContentView.mVShadow.setOnClickListener {
            mGroupWindow?.dismiss()
        }

        val list = ArrayList<String>()
        list.add("我的监控")
        list.add("团队监控")
        mGroupAdapter?.setNewData(list)
        windowContentView.mRvListSecond.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        windowContentView.mRvListSecond.adapter = mSecondAdapter
        val empty = LayoutInflater.from(context)
            .inflate(R.layout.empty_team_group, windowContentView.mRvListSecond, false)
        mSecondAdapter?.setEmptyView(empty)
        mSecondAdapter?.isUseEmpty(true)
        // Picking the current group only closes the popup. Picking a different one updates
        // mGroupId, the label, the recovery params and "zy_is_team_group" (set only on the team
        // tab), then reloads, syncs and closes.
        mSecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val msg: TeamGroupBean = adapter.data[position] as TeamGroupBean
            if (msg.groupId != mPresenter.mGroupId) {
                //更新
                mSecondAdapter?.mGroupId = msg.groupId ?: ""
                mPresenter.mGroupId = msg.groupId ?: ""

                mSecondAdapter?.notifyDataSetChanged()
                // Row 0 takes its tab's own name, so the "全部分组" row shows "我的监控" or "团队监控"; other
                // rows show their group name.
                mBinding.mTvTypeRank.text =
                    if (position == 0) mGroupAdapter?.let { list[it.mPosition] } else msg.groupName.toString()
                mPresenter.mShouldSavePath = true
                mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)

                mPresenter.mOtherParams.remove("zy_is_team_group")
                if (mGroupAdapter?.mPosition == 1) {
                    mPresenter.mOtherParams["zy_is_team_group"] = "1"
                }
                requestData()
                quickSyncParams()
                checkShadowIsNeedShow()
                mGroupWindow?.dismiss()
            } else {
                mGroupWindow?.dismiss()
            }
        }
        // Opens on the team tab only when the group is "-3"; any other id starts on the personal
        // tab.
        if (mPresenter.mGroupId == "-3") {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.setNewData(mMyList)
        }
        mGroupAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    fun setGroupId(groupName: String, groupId: String) {
        mSecondAdapter?.mGroupId = groupId
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text =
            if (groupName == "全部分组") (if (groupId == "-4") "我的监控" else "团队监控") else groupName
        if (mMyList.any { it.groupId == groupId }) {
            mGroupAdapter?.mPosition = 0
        } else {
            mGroupAdapter?.mPosition = 1
        }
        mSecondAdapter?.notifyDataSetChanged()
        mGroupAdapter?.notifyDataSetChanged()
        mPresenter.mShouldSavePath = true
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
        if (mGroupAdapter?.mPosition == 1) {
            mPresenter.mOtherParams.put("zy_is_team_group", "1")
        } else {
            mPresenter.mOtherParams.remove("zy_is_team_group")
        }

        //groupId变动时需要都重新获取一些数据
        requestData()
        checkShadowIsNeedShow()
    }

    /**
     * Chooses between two messages. With no filters active (badge hidden), only the monitor tip
     * shows; with filters active, a title and a detail tip point at the filter. setFilterNum calls
     * this again, so the message follows the badge.
     */
    private fun setEmptyView() {
        val emptyView = LayoutInflater.from(activity)
            .inflate(R.layout.layout_monitor_center_empty, null, false)
        val emptyBinding = LayoutMonitorCenterEmptyBinding.bind(emptyView)
        if (mBinding.mTvLibChooseNum.visibility == View.GONE) {
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
        } else {
            emptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mAdapter.setEmptyView(emptyView)
    }

    /**
     * Assigned in initAdapter; the result callbacks and scrollToTop need it to be assigned first.
     */
    private lateinit var mAdapter: BaseTiktokGoodsAdapterV2

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * First visible load: page one, then the group list (whose answer arrives in
     * onGetTiktokGroupSuc), then the filter badge.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        requestData()
        mPresenter.getTiktokGroup()
        setFilterNum()
    }



    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_monitor_detail
    }

    fun requestData() {
        // Every first-page request goes out without the "QUICK_ACCESS_MAP_FLAG" key.
        mPresenter.mMap.remove("QUICK_ACCESS_MAP_FLAG")
        mPresenter.getGoodsList(true)
    }

    //----------全部的的排序配置---------------
    private lateinit var mSaleTypeManager: SimpleRankPopupManager

    private fun initSortPopupManager() {
        // Mode names come from R.array.monitoring_host_goods, and the popup's position indexes
        // into this array.
        val rankList = resources.getStringArray(R.array.monitoring_host_goods)
        mBinding.mViewSaleType.visibility = View.VISIBLE
        mSaleTypeManager = SimpleRankPopupManager(mContext!!, object : SimpleRankPopupManager.OnDropDownPopupCallback {
          override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
            // An index outside the array keeps the current mode. A valid pick sets mTableType
            // ("作品带货" gives "video", "今日新品" gives "today", anything else "live"), clears the sort
            // field and updates the label and adapter type.
            mTitle = rankList.getOrNull(position) ?: mTitle
            //添加接口连接的map key
            mPresenter.mTableType =
                when (mTitle) {
                    "作品带货" -> "video"
                    "直播带货" -> "live"
                    "今日新品" -> "today"
                    else -> "live"
                }
            mPresenter.mSortField = ""
            mSaleTypeManager.setSelect(rankList.indexOf(mTitle))
            initSortPopupManager()
            mBinding.mViewSaleType.setContent(mTitle)
            mAdapter.mType = adapterTypeFor(mTitle)
            //排序初始化
            resetDefaultData()

            // resetDefaultData has just ended in initRankStatus, which set the mode's table type
            // and sort field again before this reload.
            requestData()
          }

          override fun configWindows(window: PopupWindow) {
            window.setOnDismissListener { mBinding.mViewSaleType.shrink() }
          }
        })
        mSaleTypeManager.setAdapterData(rankList.toList())

        mBinding.mViewSaleType.setContent(mTitle)
        mBinding.mViewSaleType.setOnClickListener {
            // Marks the current mode before the list is shown; indexOf gives -1 when mTitle is not
            // in the array.
            mSaleTypeManager.setSelect(rankList.indexOf(mTitle))
            mSaleTypeManager.showPopupWindow(it)
        }
    }

    /**
     * Restores, in order, the sort field and sort type, the group and its label, the extra params
     * and the filter selection, then republishes with quickSyncParams. initRankMap rebuilds the
     * sort menu for the current mode.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val rankName = recoverParams.getStringValue("rank_name")
        val sortField = recoverParams.getStringValue("sortField")
        val sortType = recoverParams.getStringValue("sortType")
        mPresenter.mSortField = sortField
        mPresenter.mSortType = sortType
        mBinding.mViewSaleType.setContent(mTitle)
        mRankFirstTitle = recoverParams.getStringValue("rankType")
        mRankSecondTitle = rankName
        initRankMap()

        //团队
        val groupName = recoverParams.getStringValue("zy_group_name")
        val groupId = recoverParams.getStringValue("groupId")
        val isTeamGroup = recoverParams.getStringValue("zy_is_team_group")

        mPresenter.mGroupId = groupId

        mBinding.mTvTypeRank.text = groupName
        checkShadowIsNeedShow()

        //分组列表返回后再恢复分组名
        mRecoverGroupName = groupName

        (recoverParams["recover_extra_params"] as? Map<String, Any>)?.let {
            // This block runs only when "recover_extra_params" is a map; otherwise mOtherParams
            // stays as it is.
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(it)
        }
        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", isTeamGroup)

        // A missing choose map counts as empty, which clears every filter selection.
        processChooseMap(recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: mapOf())
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        
        quickSyncParams()
    }

    /**
     * Restores the group the same way as onRecoverRequestParams, without sort, filters or extra
     * params.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        val groupName = params.getStringValue("zy_group_name")
        val groupId = params.getStringValue("groupId")
        val isTeamGroup = params.getStringValue("zy_is_team_group")
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = groupName
        checkShadowIsNeedShow()
        mRecoverGroupName = groupName
        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", isTeamGroup)
    }

    fun scrollToTop() {
        // Does nothing when the list is empty.
        if (mAdapter.data.isNotEmpty()) {
            mBinding.mRvList.scrollToPosition(0)
        }
    }

    /**
     * Maps each mode to a table type and a default sort field. Any title other than the first two
     * gets "today" and "saleVolumeToday".
     */
    private fun initRankStatus() {
        when (mTitle) {
            "直播带货" -> {
                mPresenter.mTableType = "live"
                mPresenter.mSortField = "liveSaleVolumeTotal"
            }
            "作品带货" -> {
                mPresenter.mTableType = "video"
                mPresenter.mSortField = "videoSaleVolume"
            }
            else -> {
                mPresenter.mTableType = "today"
                mPresenter.mSortField = "saleVolumeToday"
            }
        }
        initRankMap()
    }

    override fun onListResultEmptyError() {
        // Clears the rows so the empty view shows, and marks loading-more complete.
        mAdapter.isUseEmpty(true)
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    override fun onNewListResult(data: List<MonitorTiktokGoodsBean>?, noMore: Boolean) {
        // A new first page scrolls to the top and resets the trial wrapper before the rows are
        // replaced. noMore decides whether load-more ends or stays armed.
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

    override fun onAddListResult(data: List<MonitorTiktokGoodsBean>?, noMore: Boolean) {
        // An empty next page ends load-more. The flag passed is whatever wrapTrialRestrictionView
        // returns, or false when there is no delegate.
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView()
                ?: false)
            return
        }

        mAdapter.addData(data)
        if (noMore) {
            mAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView()
                ?: false)
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onListResultNextError() {
        // A failed next page stops any further load-more.
        mAdapter.loadMoreEnd()
        mAdapter.isUseEmpty(true)
    }

    fun setCategoryName(rootCategoryId: String) {
    }

    fun toSearchActivity() {
        // Does nothing while the fragment is hidden. The presenter's map reaches the search screen
        // as a sticky EventBus event, posted before the activity starts, so the event is waiting
        // when that screen subscribes.
        if (isHidden) return
        val intent = Intent(activity, TikTokSearchActivity::class.java)
        intent.putExtra("enterType", "monitorGoods")
        intent.putExtra("type", "goods")
        val event = ListSearchBaseMapEvent()
        event.anyMap = mPresenter.mMap
        EventBus.getDefault().postSticky(event)
        startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    fun setFilterNum() {
        // The count drives both the badge and, through setEmptyView, the empty message.
        val num = mFilterFragment.getFilterSelectedNum()
        Log.d("setFilterNum  num --:", "$num")
        mBinding.mTvLibChooseNum.visibility = if (num != 0) View.VISIBLE else View.GONE
        mBinding.mTvLibChooseNum.text = "$num"
        setEmptyView()
    }

    override fun onStop() {
        super.onStop()
        // Hides any loading indicator once the fragment stops.
        hideFragmentLoadingAll()
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // Wraps the list with the trial-restriction view; supportActivity must be non-null here.
        return TrialRestrictionViewDelegate(supportActivity!!, mBinding.mRvList)
    }

    override fun getPagePath(): String {
        return "商品"
    }

    /**
     * Restores the presenter from the request params, puts the rows back as
     * MonitorTiktokGoodsBean, scrolls to the saved position and collapses the parent.
     */
    override fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        mPresenter.restoreStateFromFinalRequestParams(dataPack.requestParams, true)
        mAdapter.setNewData(dataPack.currentData.mapTo(arrayListOf()) {
            it as MonitorTiktokGoodsBean
        })
        mBinding.mRvList.scrollToPosition(dataPack.firstVisiblePosition)
        requestParentCollapsed()
    }

    /**
     * Packs the current rows, the first visible position and the final request params for the
     * batch screen, which supports collect and download with one transform for each.
     */
    override fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable> {
        val collectTransform = TiktokHomeGoodsBeanCollectTransform()
        val downLoadTransform = TiktokHomeGoodsBeanDownLoadTransform()
        return BatchOpDataPack(listFragmentClass = TikTokGoodsListFragment::class.java,
            listFragmentPresenterClass = MonitorTikTokGoodsPresenterV2::class.java,
            currentData = mAdapter.data ?: listOf(),
            firstVisiblePosition = mBinding.mRvList.getFirstVisibleItemPosition(),
            getFinalRequestParams(),
            supportCommandTypes = listOf(BatchCommandType.COLLECT,
                BatchCommandType.DOWNLAND),
            mapOf(BatchCommandType.COLLECT to collectTransform,
                BatchCommandType.DOWNLAND to downLoadTransform),
            true)
    }

    override fun getSyncModuleId(): String {
        return "monitor_tiktok_host"
    }

    /**
     * "title" is put first, so a "title" key in the cached params replaces the adapter label. With
     * adapter label "直播" and no cached title, the result has "title" = "直播".
     */
    fun getFinalRequestParams(): MutableMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            put("title", mAdapter.mType)
            putAll(mPresenter.getMFinalRequestParamsCached() ?: mutableMapOf())
        }
    }
}
