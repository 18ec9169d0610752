/*
 * Shows a two-column, paged goods list for a real-time data tab, backed by
 * MonitorTiktokRealTimeGoodsPresenter, which holds the request state and calls back into the list
 * result methods. That state covers the group id, sort field and type, goods type, filter map mMap
 * and extra params mOtherParams. Picking a filter, sort, sale type or monitor group writes into
 * that state and then calls requestData for page one; load-more asks for later pages. Group
 * choices come from a two-level popup, filled by onGetTiktokGroupSuc and refreshed from
 * HomePresenter's shared lists when it opens. Recover and sync callbacks restore group, sort and
 * filter state from saved maps, and quickSyncParams writes the current state back out.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.widget.DropDownView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.ext.getStringValue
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
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTiktokGoodsAdapterV2
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TikTokGoodsListFragment
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokHostRealTimeGoodsContract
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTikTokRealTimeGoodsPresenterV2
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokRealTimeGoodsPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BaseMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.realtime.MonitorTiktokHostRealTimeGoodsDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.realtime.MonitorTiktokHostRealTimeGoodsParamsCovert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.realtime.MonitorTiktokHostRealTimeGoodsRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok.realtime.MonitorTiktokHostRealTimeGoodsRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.MonitorTikTokHostPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.recover.MonitorTiktokRealTimeGoodsSyncRecover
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
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.filter_ease.core.base.FilterDialogFragment

import org.greenrobot.eventbus.EventBus

/**
 * @Describe 监控台抖音达人监控-实时数据商品列表
 */
class MonitorTiktokHostRealTimeGoodsFragment: BaseMonitorFragment<MonitorTiktokRealTimeGoodsPresenter>(), MonitorTiktokHostRealTimeGoodsContract.View {

    /**
     * Assigned in createViewByViewBinding; as a lateinit property, reading it before that call
     * throws, and every view access in this class goes through it.
     */
    internal lateinit var mBinding: FragmentTiktokMonitorDetailBinding

    /**
     * Created in initAdapter. scrollToTop, the list result callbacks, getFinalRequestParams and
     * generateBatchOpDataPackV2 all read it, so they need initWidget to have run.
     */
    private lateinit var mAdapter: BaseTiktokGoodsAdapterV2
    /**
     * First-level adapter of the group popup, holding the entries 我的监控 and 团队监控. Its mPosition (0
     * or 1) marks the selected entry. It stays null until initGroup runs, hence the safe calls
     * everywhere.
     */
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    /**
     * Second-level adapter listing the TeamGroupBean entries of the chosen first-level entry; its
     * mGroupId marks the group currently applied.
     */
    private var mSecondAdapter: HomeTeamSecondAdapter? = null

    /**
     * Created at most once in initRankPopWindow and reused; it shows mRankMap as a two-level list.
     */
    internal var mRankPopupManager: DoubleListRankPopupManager? = null
    /**
     * Team groups. onGetTiktokGroupSuc replaces this only with a non-empty response list, and
     * showGroupPopWindow reassigns it from HomePresenter.mTiktokHostTeamList each time the popup
     * opens.
     */
    private var mTeamList= arrayListOf<TeamGroupBean>()
    /**
     * The user's own groups, updated under the same rules as mTeamList but from myGroupList and
     * HomePresenter.mTiktokHostMyList.
     */
    private var mMyList= arrayListOf<TeamGroupBean>()
    /**
     * Set together with mGroupWindow in initGroupWindow; the binding is usable only once the
     * window exists.
     */
    private lateinit var mGroupWindowBinding: PopwindowMonitorGroupBinding
    private var mGroupWindow: PopupWindow? = null

    /**
     * Drives the sale-type drop-down on mViewSaleType; set in initSortPopupManager.
     */
    private lateinit var mSaleTypeManager: SimpleRankPopupManager
    override fun createViewByViewBinding() {
        // The delegated binding is copied into a plain field so the rest of the class can reach
        // the views directly.
        val binding by viewBinding(FragmentTiktokMonitorDetailBinding::bind)
        mBinding = binding
    }

    /**
     * 回到顶部
     */
    fun scrollToTop(){
        // onNewListResult calls this before swapping in a new first page so it starts at the top;
        // while the adapter holds no goods the call does nothing.
        if (mAdapter.data.isNotEmpty()){
            mBinding.mRvList.scrollToPosition(0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_monitor_detail
    }

    /**
     * Seeds the initial filter choices. A non-blank rootCategoryId argument overrides the base
     * value, the group label returns to 我的监控, and filters and sort go back to their defaults.
     */
    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // A missing or blank argument leaves whatever the base class already put under
        // rootCategoryId.
        arguments?.getString("rootCategoryId")?.let {
            if (it.isNotBlank()){
                mChooseInitParams["rootCategoryId"] = it
            }
        }
        // Called after the rootCategoryId override, so that value is already in mChooseInitParams
        // when both maps are handed over.
        DouyinEntryCategoryDefaults.copyCategory(
            mChooseInitParams,
            mPresenter.mMap
        )
        // Matches the -4 group id that initWidget falls back to when no groupId argument is given.
        mBinding.mTvTypeRank.text="我的监控"
        checkShadowIsNeedShow()
        resetDefaultData()
    }

    /**
     * 重置筛选/排序等默认值
     */
    private fun resetDefaultData(){
        // Filter values are reset only once the filter fragment exists, so a call before that
        // touches only the sort titles and the recover helper params.
        if (isFilterInit()){
            mFilterFragment.resetAllFilterItemValue()
            setFilterNum()
        }
        initRankStatus()
        // The recover helper params are refreshed so a saved path records the current group label
        // and the item data type.
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
        mPresenter.addRecoverHelpParams("zy_douyin_talent_realtime_data_type", "item")
    }

    override fun initWidget() {
        super.initWidget()
        // A missing groupId argument falls back to -4, the id that setGroupId shows as 我的监控 when
        // the name is 全部分组.
        mPresenter.mGroupId=arguments?.getString("groupId") ?: "-4"
        initAdapter()
        mBinding.mViewChoose.setOnClickListener {
            // The callback runs when the dialog confirms: it updates the selected-count badge, and
            // with it the empty view, before requesting page one with the new values.
            mFilterFragment.setFilterData {
                setFilterNum()
                requestData()
            }.show(childFragmentManager, getFilterName())
        }

        initSortPopupManager()
        initRankPopWindow()
        // Rebuilds mRankMap and sets the default titles 销量 / 直播销量降序 shown in mViewRank.
        initRankStatus()

        mBinding.mViewType.setOnClickListener {
            showGroupPopWindow()
        }
    }

    private fun initAdapter() {
        mAdapter = BaseTiktokGoodsAdapterV2()
        mAdapter.mType = "实时商品"
        // A tap opens goods detail. Goods without sourceGoodsId only show a system error toast.
        // Goods not recorded go to an external jump: AppUtils.startJumpPage for goodsType 101 or
        // 102, otherwise a product page URL built from itemId. Recorded goods open
        // TaoBaoGoodsDetailActivity for 101 or 102 and TiktokGoodsDetailActivity otherwise.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            val picUrl = item.picUrl
            val itemId = item.sourceGoodsId
            val price = item.goodsPrice
            val shopName = item.shopName
            val title = item.title
            val saleTime = item.latestSaleDate
            if (itemId == null) {
                val string = resources.getString(R.string.system_error)
                ToastUtils.showToast(string)
                return@setOnItemClickListener
            }
            // A null goodsType becomes an empty string, which takes the non-101/102 branch in both
            // checks below.
            val goodsType = item.goodsType ?: ""
            //判断跳转哪个平台
            if (item.isRecorded != true) {
                if (goodsType == "101" || goodsType == "102") {
                    AppUtils.startJumpPage(requireActivity(), itemId, true)
                } else {
                    val url = "https://haohuo.jinritemai.com/views/product/item2?id=$itemId"
                    AppUtils.startJumpToDouyinGoodsDetail(
                        requireActivity(),
                        url,
                        itemId
                    )
                }
                return@setOnItemClickListener
            }
            // The whole item is serialised to JSON only for the log; the activity receives just
            // the separate extras below.
            val s = GsonUtil.mGson.toJson(item)
            KhLog.e(s)
            val intent = if (goodsType == "101" || goodsType == "102") {
                Intent(activity, TaoBaoGoodsDetailActivity::class.java)
            } else {
                Intent(activity, TiktokGoodsDetailActivity::class.java)
            }
            // price carries goodsPrice and saleTime carries latestSaleDate under these keys.
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("price", price)
            intent.putExtra("shopName", shopName)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
        }

        // A long press opens BasePictureDialog for that row: save picture, copy title, an empty
        // third action, plus picture search, batch mode and an optional collect-buy entry.
        mAdapter.setOnItemLongClickListener {_,_,position->
            val goods = mAdapter.data[position]
            // Read from user preferences on every long press; collect-buy shows only when it is
            // true and goodsType is 101 or 102.
            val isWhalePick by SpUserInfoUtils<Boolean>("isWhalePick", false)
            val basePictureDialog = BasePictureDialog(
                requireContext(),
                {
                    // A null picUrl or title makes the matching action do nothing.
                    goods.picUrl?.let { AppUtils.savePicture(requireContext(), it) }
                },
                {
                    goods.title?.let { AppUtils.copyText(requireContext(), it) }
                },
                {},
                false,
                isShowCollectBuy = isWhalePick && (goods.goodsType == "101" || goods.goodsType == "102"),
                isShowPicSearch = true,
                isShowBatch = true
            )
            basePictureDialog.setShowBatch {
                showBatchOpWidgetV2()
            }
            basePictureDialog.setOnPicSearch {
                // Picture search branches on standardCategoryId rather than goodsType: 101 opens
                // the same-style list, any other value opens style search, and a null picUrl
                // passes an empty string.
                if (goods.standardCategoryId =="101"){
                    AppUtils.startJumpSameStyleList(activity, "",goods.picUrl?:"")
                }else{
                    AppUtils.startJumpToSearchStyle(activity, goods.picUrl?:"")
                }
            }
            // Collect-buy opens the same product page URL used for unrecorded goods; it does
            // nothing when sourceGoodsId is null.
            basePictureDialog.setShowCollectBuy {
                goods.sourceGoodsId?.let {
                    AppUtils.startJumpToDouyinGoodsDetail(
                        requireActivity(),
                        "https://haohuo.jinritemai.com/views/product/item2?id=$it",
                        it
                    )
                }
            }
            basePictureDialog.show()
            // Returning true marks the long press as consumed, so no plain click follows.
            return@setOnItemLongClickListener true
        }

        // Two columns; the item decoration is given 73 and 5dp converted to pixels.
        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        mBinding.mRvList.adapter = mAdapter
        // Built now and rebuilt by setFilterNum, because its text depends on whether the filter
        // badge is visible.
        setEmptyView()
        mBinding.mRvList.addItemDecoration(
            RecyclerItemDecoration(
                73, AppUtils.dp2px(5F)
            ))
        // Load-more calls getGoodsList(false), while requestData uses true for a fresh load;
        // results arrive in onAddListResult or onListResultNextError.
        mAdapter.setOnLoadMoreListener({
            mPresenter.getGoodsList(false)
        }, mBinding.mRvList)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Configures mFilterFragment with the item register, data fetcher and params converter of
        // the real-time goods filter.
        mFilterFragment
            .setFilterItemRegister(MonitorTiktokHostRealTimeGoodsRegister())
            .setDataFetcher(MonitorTiktokHostRealTimeGoodsDataFetcher())
            .setDataParamsConvert(MonitorTiktokHostRealTimeGoodsParamsCovert())
    }

    override fun createSyncPage(): SyncPage {
        // The sync page is built by the host monitor factory from getSyncPageId, and
        // createPageSyncRecover supplies its matching recover object.
        return MonitorTikTokHostPageFactory.getMonitorTikTokRealTimeGoodsPage(getSyncPageId())
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return MonitorTiktokRealTimeGoodsSyncRecover();
    }

    /**
     * Publishes the current state to sync. Copying mChooseResultParams keeps the group label and
     * groupId out of the filter map itself. E.g. with group -4 shown as 我的监控, the synced map holds
     * the filters plus zy_group_name=我的监控 and groupId=-4.
     */
    override fun quickSyncParams() {
        super.quickSyncParams()
        val filterParams = mChooseResultParams.toMutableMap()
        filterParams["zy_group_name"] = mBinding.mTvTypeRank.text.toString()
        filterParams["groupId"] = mPresenter.mGroupId
        syncParams(filterParams)
    }

    override fun getSyncModuleId(): String {
        return "monitor_tiktok_host"
    }

    private fun initRankPopWindow() {
        if (mRankPopupManager==null){
            // A pick stores both titles, sets mSortType to the second title and mSortField to the
            // first entry of mRankMap under the first title. Example: 销售额 / 直播销售额升序 gives
            // mSortType 直播销售额升序 and mSortField 直播销售额降序; an unknown first title gives an empty
            // field.
            mRankPopupManager= DoubleListRankPopupManager(mContext!!, object : DoubleListRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(firstTitle: String, secondTitle: String) {
                    mRankFirstTitle = firstTitle
                    mRankSecondTitle = secondTitle
                    mPresenter.mSortType = secondTitle
                    mPresenter.mSortField = mRankMap[firstTitle]?.get(0) ?: ""
                    quickSyncParams()
                    requestData()
                    mBinding.mViewRank.setContent(mRankSecondTitle)
                }

                override fun configWindows(window: PopupWindow) {
                }
            })
        }
        // On every expand the popup is refilled from mRankMap and the current titles, so titles
        // changed by a recover are preselected. It is anchored at mViewChoose.
        mBinding.mViewRank.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                mRankPopupManager?.setAdapterData(mRankMap)
                mRankPopupManager?.setSelect(mRankFirstTitle, mRankSecondTitle)
                mRankPopupManager?.showPopupWindow(mBinding.mViewChoose)
            }

            override fun onShrink() {
                mRankPopupManager?.mWindow?.dismiss()
            }
        })
    }

    /**
     * Shows mViewShadow unless mHsv is measured taller than mClMaxWidth. Both heights are 0 before
     * layout, so calls made that early leave the shadow visible.
     */
    internal fun checkShadowIsNeedShow() {
        if (mBinding.mHsv.measuredHeight > mBinding.mClMaxWidth.measuredHeight) {
            mBinding.mViewShadow.visibility = View.GONE
        } else {
            mBinding.mViewShadow.visibility = View.VISIBLE
        }
    }

    /**
     * Applies a group: sets the id on the presenter and the second list, updates the label and
     * first-level selection, then requests page one. The label uses groupName as is, except 全部分组,
     * which shows 我的监控 for id -4 and 团队监控 for any other id.
     */
    fun setGroupId(groupName: String,groupId: String) {
        mSecondAdapter?.mGroupId = groupId
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = if (groupName!="全部分组") groupName else if (groupId=="-4") "我的监控" else "团队监控"
        //设置选中状态
        val isMyList=mMyList.any { it.groupId==groupId }
        if (isMyList) {
            mGroupAdapter?.mPosition = 0
        } else {
            mGroupAdapter?.mPosition = 1
        }
        mSecondAdapter?.notifyDataSetChanged()
        mGroupAdapter?.notifyDataSetChanged()
        mPresenter.mShouldSavePath = true
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
        // zy_is_team_group=1 is sent only while the team entry is selected; moving back to my
        // groups removes the key.
        if (mGroupAdapter?.mPosition == 1) {
            mPresenter.mOtherParams["zy_is_team_group"] = "1"
        } else {
            mPresenter.mOtherParams.remove("zy_is_team_group")
        }
        requestData()
        checkShadowIsNeedShow()
    }

    /**=========================== 排序相关 start ========================================*/
    internal val mRankMap = linkedMapOf<String, List<String>>()

    /**
     * Maps each first-level sort title to its two second-level titles, in display order. Only the
     * shown titles are reset here; the presenter's sort fields keep their values.
     */
    private fun initRankMap() {
        mRankMap.clear()
        mRankMap["销量"] = listOf("直播销量降序", "直播销量升序")
        mRankMap["销售额"] = listOf("直播销售额降序", "直播销售额升序")
        mRankMap["直播价"] = listOf("直播价降序", "直播价升序")
        mRankMap["收录时间"] = listOf("收录时间降序", "收录时间升序")
        mRankFirstTitle = "销量"
        mRankSecondTitle = "直播销量降序"
        mBinding.mViewRank.setContent(mRankSecondTitle)
        checkShadowIsNeedShow()
    }

    /**
     * Currently selected first- and second-level sort titles; mViewRank shows the second, and the
     * popup preselects both.
     */
    internal var mRankFirstTitle = ""
    internal var mRankSecondTitle = ""
    /** =========================== 排序相关 end ====================================== */

    /**=========================== 数据 start ====================================== */
    private var mRecoverGroupName = ""

    /**
     * Replaces both the shown filter choices and the presenter's request map with map, so keys
     * absent from map are dropped and an empty map clears every filter. replaceOtherParams is then
     * called with mOtherParams, mMap and the key zy_statistics_time.
     */
    internal fun processChooseMap(map: Map<String, Any>) {
        mChooseResultParams.clear()
        mChooseResultParams.putAll(map)
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(map)
        QuickAccessExtraParamsUtils.replaceOtherParams(
            mPresenter.mOtherParams,
            mPresenter.mMap,
            listOf("zy_statistics_time")
        )
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
    }

    /**
     * Receives the group lists. Null or empty lists keep the previous ones, and the -4 entry of my
     * list and the -3 entry of the team list are renamed 全部分组. The team list is then trimmed by
     * preferences, the popup is built if needed, and the group label is chosen.
     */
    override fun onGetTiktokGroupSuc(data: TypeGroupBean?) {
        data?.myGroupList?.let {
            if (it.isNotEmpty()) {
                mMyList = it
            }
        }
        for (index in mMyList) {
            if (index.groupId.equals("-4")) {
                index.groupName = "全部分组"
            }
        }
        data?.teamGroupList?.let {
            if (it.isNotEmpty()) {
                mTeamList = it
            }
        }
        // Both preference values are read each time this callback runs; teamSharingType defaults
        // to 1, which always keeps the team 全部分组 entry.
        val teamSharingType: String by SpUserInfoUtils("teamSharingType", "1")
        val spMemberType: String by SpUserInfoUtils("memberType", "")
        //团队列表中 -3 分组显示为全部分组
        for (i in mTeamList) {
            if (i.groupId.equals("-3")) {
                Log.d("全部分组", "全部分组")
                i.groupName = "全部分组"
            }
        }
        //按共享类型与成员类型决定是否保留团队列表首项的全部分组
        if (!(teamSharingType == "1" || (spMemberType != "3" && teamSharingType == "2") || (spMemberType == "1" && teamSharingType == "3"))) {
            if (mTeamList.size > 0 && mTeamList[0].groupId.equals("-3")) {
                mTeamList.remove(mTeamList[0])
            }
        }
        //成员类型不为 1 时移除末尾的 -6 分组
        if (spMemberType != "1") {
            if (mTeamList.isNotEmpty()) {
                // Only the last entry is checked, so a -6 group anywhere else in the list stays.
                if (mTeamList[mTeamList.size - 1].groupId.equals("-6")) {
                    mTeamList.removeAt(mTeamList.size - 1)
                }
            }
        }
        // The popup is built on the first call only; later calls keep the existing window and
        // adapters.
        initGroupWindow()
        var groupName = ""
        // A recovered name wins once and is then cleared, so later refreshes look the name up by
        // mGroupId, team list first.
        if (mRecoverGroupName.isNotBlank()) {
            groupName = mRecoverGroupName
            mRecoverGroupName = ""
            checkShadowIsNeedShow()
        } else if (mTeamList.any { it.groupId == mPresenter.mGroupId }) {
            groupName = mTeamList.find {
                it.groupId == mPresenter.mGroupId
            }?.groupName ?: "团队监控"
        } else if (mMyList.any { it.groupId == mPresenter.mGroupId }) {
            groupName = mMyList.find {
                it.groupId == mPresenter.mGroupId
            }?.groupName ?: "我的监控"
        }
        // 全部分组 never shows as the label; it becomes 我的监控 whichever list it came from. With nothing
        // recovered and no list holding mGroupId, groupName stays empty and so does the label.
        mBinding.mTvTypeRank.text=if (groupName!="全部分组") groupName else "我的监控"
        checkShadowIsNeedShow()
    }

    private fun initGroupWindow() {
        // Builds the full-screen group popup once and returns without a window while the fragment
        // has no activity. Dismissing reverses the arrow animation, tapping mClFilter closes it,
        // and outside-touch plus focus let outside taps close it too.
        if (mGroupWindow == null) {
            val popupView = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null) ?: return
            mGroupWindowBinding = PopwindowMonitorGroupBinding.bind(popupView)
            initGroup(mGroupWindowBinding)
            mGroupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mGroupWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    mBinding.mTvTypeRank,
                    mBinding.mIvTypeDown,
                    false
                )
            }
            mGroupWindowBinding.mClFilter.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            mGroupWindowBinding.mViewTop.visibility = View.GONE
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }

    /**
     * Refreshes both lists from HomePresenter's shared lists, then preselects the side holding
     * mGroupId. If neither holds it, the group resets to -4 and 我的监控 and page one is requested
     * again before the popup opens.
     */
    private fun showGroupPopWindow() {
        mMyList = HomePresenter.mTiktokHostMyList
        mTeamList = HomePresenter.mTiktokHostTeamList
        initGroupWindow()
        if (mTeamList.any { it.groupId == mPresenter.mGroupId }) {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mTeamList)
        } else if (HomePresenter.mTiktokHostMyList.any { it.groupId == mPresenter.mGroupId }) {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mMyList)
        } else {
            mPresenter.mGroupId = "-4"
            mGroupAdapter?.mPosition = 0
            mBinding.mTvTypeRank.text = "我的监控"
            requestData()
            mSecondAdapter?.setNewData(mMyList)
        }
        checkShadowIsNeedShow()
        mGroupAdapter?.notifyDataSetChanged()
        AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, true)
        // The popup is MATCH_PARENT at the bottom, so the top padding is the list's screen y minus
        // the status bar height. E.g. a list at y=400 with a 60px status bar gives 340px, pushing
        // the content down to where the list starts.
        val location = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(location)
        mGroupWindowBinding.mClFilter.setPadding(
            0, location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0
        )
        mGroupWindow?.showAtLocation(mBinding.mTvTypeRank, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Sets up both group lists inside the popup. Tapping the first list switches the second to my
     * or team groups, and tapping a second-list group applies it.
     */
    private fun initGroup(binding: PopwindowMonitorGroupBinding?) {
        binding?.mRvListFirst?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        binding?.mRvListFirst?.adapter = mGroupAdapter
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        mGroupAdapter?.setOnItemClickListener { adapter, view, position ->
            mGroupAdapter?.mPosition = position
            if (position == 0) {
                // The first-list taps hand the adapter copies made by toList, while the other
                // paths hand it mMyList and mTeamList themselves; an empty team list passes null,
                // which shows the empty view.
                mSecondAdapter?.setNewData(mMyList.toList())
            } else {
                if (mTeamList.isNotEmpty()) mSecondAdapter?.setNewData(mTeamList.toList())
                else mSecondAdapter?.setNewData(null)
            }
            mGroupAdapter?.notifyDataSetChanged()
        }
        binding?.mVShadow?.setOnClickListener {
            mGroupWindow?.dismiss()
        }

        val mGroupList: ArrayList<String> = ArrayList()
        mGroupList.add("我的监控")
        mGroupList.add("团队监控")
        mGroupAdapter?.setNewData(mGroupList)

        binding?.mRvListSecond?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.mRvListSecond?.adapter = mSecondAdapter
        val view3 = LayoutInflater.from(context).inflate(R.layout.empty_team_group, binding?.mRvListSecond, false)
        mSecondAdapter?.setEmptyView(view3)
        mSecondAdapter?.isUseEmpty(true)
        mSecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            val bean = item as TeamGroupBean
            // Picking the group already applied only closes the popup, without a request or sync.
            if (bean.groupId == mPresenter.mGroupId) {
                mGroupWindow?.dismiss()
            } else {
                // This requires the parent to be a MonitorTiktokHostRealTimeFragment, or the cast
                // fails. A null name or id falls back to 全部分组 and -4, which setGroupId shows as
                // 我的监控.
                val fragment = parentFragment as MonitorTiktokHostRealTimeFragment
                fragment.setGroupId(bean.groupName ?: "全部分组",bean.groupId ?: "-4")
                mGroupWindow?.dismiss()
                quickSyncParams()
            }
        }

        // Initial side: only id -3 opens on the team list. Any other id, including other team ids,
        // starts on my list until showGroupPopWindow chooses again.
        if (mPresenter.mGroupId == "-3") {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.setNewData(mMyList)
        }
        mGroupAdapter?.notifyDataSetChanged()
    }
    /**=========================== 数据 end ====================================== */

    private fun setEmptyView() {
        // Chooses the empty text by filter state: with the badge hidden it shows the plain monitor
        // tip and no title; with filters selected it shows the filter-empty title and detail.
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_monitor_center_empty, null, false)
        val binding = LayoutMonitorCenterEmptyBinding.bind(view)
        if (mBinding.mTvLibChooseNum.visibility == View.GONE) {
            binding.mTvNoPictureTitle.visibility = View.GONE
            binding.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
        } else {
            binding.mTvNoPictureTitle.visibility = View.VISIBLE
            binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mAdapter.setEmptyView(view)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching lets the presenter deliver the list and group callbacks to this fragment.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // First load: page one of goods, then the group lists, which arrive in
        // onGetTiktokGroupSuc, then the filter badge.
        requestData()
        mPresenter.getTiktokGroup()
        setFilterNum()
    }

    fun requestData() {
        // Each fresh load first drops QUICK_ACCESS_MAP_FLAG from mMap and then asks for page one;
        // load-more calls getGoodsList directly and leaves the map as it is.
        mPresenter.mMap.remove("QUICK_ACCESS_MAP_FLAG")
        mPresenter.getGoodsList(true)
    }

    override fun createPageParamsRecover(): IQuickAccessRecover {
        return MonitorTiktokHostRealTimeGoodsRecover()
    }

    private fun initSortPopupManager() {
        // Fills the sale-type popup from the monitoring_host_real_time array. The label starts as
        // 实时商品 with index 1 preselected.
        val sortType=resources.getStringArray(R.array.monitoring_host_real_time)
        mBinding.mViewSaleType.visibility=View.VISIBLE
        mSaleTypeManager = SimpleRankPopupManager(mContext!!, object : SimpleRankPopupManager.OnDropDownPopupCallback {
          override fun onItemClickListener(adapter: BaseRankAdapter, index: Int) {
            // getOrNull keeps an index past the array end from throwing; the label then stays as
            // it was.
            sortType.getOrNull(index)?.let { mBinding.mViewSaleType.setContent(it) }
            mPresenter.mShouldSavePath=true
            // Indexes 0 and 1 set the goods type to item and show mViewType; any other index
            // leaves both unchanged. Every pick still records the type for recover and requests
            // page one.
            when (index) {
                0 -> {
                    mPresenter.mGoodsType = "item"
                    mBinding.mViewType.visibility = View.VISIBLE
                }
                1 -> {
                    mPresenter.mGoodsType = "item"
                    mBinding.mViewType.visibility = View.VISIBLE
                }
            }
            mPresenter.addRecoverHelpParams("zy_douyin_talent_realtime_data_type", mPresenter.mGoodsType)
            requestData()
          }

          override fun configWindows(window: PopupWindow) {
          }
        })
        mSaleTypeManager.setAdapterData(sortType.toList())
        mBinding.mViewSaleType.setContent("实时商品")
        mSaleTypeManager.setSelect(1)
        mBinding.mViewSaleType.setOnClickListener {
            mSaleTypeManager.showPopupWindow(it)
        }
    }

    /**
     * Restores a saved page. The sort defaults are rebuilt first, then the saved sortField and
     * sortType go straight to the presenter. Group id, label and pending recover name follow, the
     * saved filters replace the current ones and reach the filter dialog, and sync is published
     * last.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val rankName = recoverParams.getStringValue("rank_name")
        val sortField = recoverParams.getStringValue("sortField")
        val sortType = recoverParams.getStringValue("sortType")
        initRankMap()
        mPresenter.mSortField = sortField
        mPresenter.mSortType = sortType
        // A sort the recover cannot name keeps the default titles.
        if (rankName.isNotEmpty()) {
            mRankFirstTitle = recoverParams.getStringValue("rankType")
            mRankSecondTitle = rankName
            mBinding.mViewRank.setContent(mRankSecondTitle)
        }

        val groupName = recoverParams.getStringValue("zy_group_name")
        val groupId = recoverParams.getStringValue("groupId")
        val isTeamGroup = recoverParams.getStringValue("zy_is_team_group")
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text=groupName
        checkShadowIsNeedShow()
        // Kept so the next onGetTiktokGroupSuc shows this saved name instead of looking the id up.
        mRecoverGroupName = groupName
        //恢复额外参数
        recoverParams.get("recover_extra_params")?.let {
            @Suppress("UNCHECKED_CAST")
            it as? Map<String, Any>
        }?.let {
            // Reached only when the value is a map; otherwise mOtherParams keeps its current
            // entries.
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(it)
        }
        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", isTeamGroup)

        // A missing or non-map CHOOSE_PARAMS becomes an empty map, which clears every filter in
        // processChooseMap.
        processChooseMap(recoverParams[ApiConstants.CHOOSE_PARAMS].let {
            @Suppress("UNCHECKED_CAST")
            it as? Map<String, Any>
        }.orEmpty())
        // Pushes the restored values into the filter dialog so its selections match the request
        // map.
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)

        quickSyncParams()
    }

    /**
     * Restores synced state like onRecoverRequestParams. It reads no sort keys: resetDefaultData
     * returns filters and sort to their defaults before the synced filters are applied, and it
     * does not publish sync.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        val groupName = params.getStringValue("zy_group_name")
        val groupId = params.getStringValue("groupId")
        val isTeamGroup = params.getStringValue("zy_is_team_group")
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = groupName
        checkShadowIsNeedShow()
        mRecoverGroupName = groupName
        //恢复额外参数
        params.get("recover_extra_params")?.let {
            @Suppress("UNCHECKED_CAST")
            it as? Map<String, Any>
        }?.let {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(it)
        }
        // Runs after the label is set, so the recover helper param it writes already holds the
        // synced group name; its filter reset is then overwritten by processChooseMap.
        resetDefaultData()
        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", isTeamGroup)

        processChooseMap(params[ApiConstants.CHOOSE_PARAMS].let {
            @Suppress("UNCHECKED_CAST")
            it as? Map<String, Any>
        }.orEmpty())
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
    }

    /**
     * 恢复/重置排序参数及展示文本默认值
     */
    private fun initRankStatus() {
        initRankMap()
    }

    override fun onListResultEmptyError() {
        // Clears every row so the empty view shows, and stops the load-more spinner.
        mAdapter.isUseEmpty(true)
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    /**
     * Replaces the list with a first page. It scrolls to the top, resets the trial restriction
     * delegate and ends load-more when noMore is set.
     */
    override fun onNewListResult(result: List<MonitorTiktokGoodsBean>?, noMore: Boolean) {
        scrollToTop()
        mTrialRestrictionViewDelegate?.resetWrapper()
        mAdapter.setNewData(result)
        mAdapter.isUseEmpty(true)
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(result: List<MonitorTiktokGoodsBean>?, noMore: Boolean) {
        // An empty or null later page counts as the end. The trial restriction delegate may add
        // its view, and its answer is passed to loadMoreEnd; a null delegate passes false.
        if (result == null || result.isEmpty()) {
            val hasAdd = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mAdapter.loadMoreEnd(hasAdd)
            return
        }
        // The rows are appended before load-more ends, so the delegate works on the full list when
        // noMore is set.
        mAdapter.addData(result)
        if (noMore) {
            val hasAdd = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mAdapter.loadMoreEnd(hasAdd)
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onListResultNextError() {
        // A failed later page only ends load-more; rows already shown stay.
        mAdapter.loadMoreEnd()
        mAdapter.isUseEmpty(true)
    }

    /**
     * 跳转搜索页
     */
    fun toSearchActivity() {
        // Ignored while the fragment is hidden. The request map is posted as a sticky event before
        // the activity starts, so the search page can pick it up once created.
        if (isHidden) return
        val intent = Intent(activity, TikTokSearchActivity::class.java)
        intent.putExtra("enterType", "realTimeMonitorGoods")
        intent.putExtra("type", "goods")
        val event = ListSearchBaseMapEvent()
        event.anyMap = mPresenter.mMap
        EventBus.getDefault().postSticky(event)
        startActivity(intent)
    }

    override fun onStop() {
        super.onStop()
        // Clears any loading overlay when the fragment stops.
        hideFragmentLoadingAll()
    }

    /**
     * The badge shows the selected filter count and hides at 0. The empty view is rebuilt
     * afterwards because setEmptyView chooses its text from this badge's visibility.
     */
    internal fun setFilterNum() {
        val number = mFilterFragment.getFilterSelectedNum()
        Log.d("setFilterNum  num --:", "$number")
        if (number != 0) {
            mBinding.mTvLibChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvLibChooseNum.visibility = View.GONE
        }
        mBinding.mTvLibChooseNum.text = "$number"
        setEmptyView()
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // The delegate wraps mRvList; onNewListResult resets it and onAddListResult asks it to add
        // its view at the end of the list.
        return TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    /**
     * Packs data for batch collect and download: the loaded goods, the first visible position, the
     * params from getFinalRequestParams, and one transform per command. Fragment and presenter
     * classes are passed as types.
     */
    override fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable> {
        val collectTransform = TiktokHomeGoodsBeanCollectTransform()
        val downloadTransform = TiktokHomeGoodsBeanDownLoadTransform()
        return BatchOpDataPack(
            TikTokGoodsListFragment::class.java,
            MonitorTikTokRealTimeGoodsPresenterV2::class.java,
            mAdapter.data.orEmpty(),
            mBinding.mRvList.getFirstVisibleItemPosition(),
            getFinalRequestParams(),
            listOf(
                BatchCommandType.COLLECT,
                BatchCommandType.DOWNLAND,
            ),
            mapOf(
                BatchCommandType.COLLECT to collectTransform,
                BatchCommandType.DOWNLAND to downloadTransform
            ),
            true
        )
    }

    override fun getPagePath(): String {
        return "实时数据"
    }

    override fun getAbsolutePagePath(): String {
        return super.getAbsolutePagePath()
    }

    /**
     * Builds a new map with title set to the adapter type (实时商品), then the presenter's cached
     * final params. A cached title key overrides the first one, and a null cache adds nothing.
     */
    fun getFinalRequestParams(): Map<String, Any?> {
        return HashMap<String, Any?>().apply {
            put("title",mAdapter.mType)
            putAll(mPresenter.mFinalRequestParamsCached.orEmpty())
        }
    }

    /**
     * Also used as the tag when initWidget shows the filter dialog.
     */
    override fun getFilterName(): String {
        return "监控台抖音达人监控实时商品"
    }

}
