/*
 * Lists live-stream records for one monitor page, with a filter dialog, a two-level sort dropdown
 * and a two-level group picker that all feed the presenter's request maps. Filter choices live in
 * two places, mChooseResultParams and mPresenter.mMap, while the date label and group flags sit in
 * mPresenter.mOtherParams. Each path that changes them (filter result, quick-access recovery, sync
 * recovery, category switch) rewrites these maps and then asks the presenter for page one. The
 * presenter answers through the contract callbacks, which replace or append adapter rows and set
 * the load-more state. Group lists come from getTiktokGroup, are trimmed by stored user settings
 * and then fill the group popup.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentTiktokMonitorDetailBinding
import com.talravel.aidata.databinding.LayoutMonitorCenterEmptyBinding
import com.talravel.aidata.databinding.PopwindowMonitorGroupBinding
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokShopCoopLiveContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopCoopLivePresenter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorTiktokLiveAdapter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BaseMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.datafetcher.MonitorTiktokShopCoopLiveDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.impl.MonitorTiktokShopCoopLiveParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.register.MonitorTiktokShopCoopLiveFilterRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok.MonitorTiktokShopCoopLiveRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.shop.MonitorTikTokShopPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.shop.recover.MonitorTikTokShopCoopLiveSyncRecover
import com.talravel.aidata.mvp.aidata.monitor.view.popmanager.DoubleListRankPopupManager
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.mvp.tiktok.category.view.DouyinMonitorIndustryDisplayConvert
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus

class MonitorTiktokShopCoopLiveFragment: BaseMonitorFragment<MonitorTiktokShopCoopLivePresenter>(), MonitorTiktokShopCoopLiveContract.View {

    private lateinit var mBinding: FragmentTiktokMonitorDetailBinding
    private lateinit var mAdapter: MonitorTiktokLiveAdapter
    private lateinit var mGroupWindowBinding: PopwindowMonitorGroupBinding
    private var mGroupWindow: PopupWindow? = null
    private var mGroupAdapter : HomeTeamFirstAdapter? = null

    private var mSecondAdapter : HomeTeamSecondAdapter? = null

    private var mRankPopupManager: DoubleListRankPopupManager? = null
    //排名相关数据
    private var mRankMap = linkedMapOf<String, List<String>>()
    /**
     * mRankFirstTitle is the first-level key and mRankSecondTitle the full sort label; onExpand
     * preselects them in the popup only when both are non-empty.
     */
    private var mRankFirstTitle = ""
    private var mRankSecondTitle = ""

    /**
     * Cached group lists for the two popup tabs; onGetTiktokGroupSuc replaces them only with
     * non-empty lists, and showGroupPopWindow swaps in HomePresenter's shared lists.
     */
    private var mTeamList = arrayListOf<TeamGroupBean>()
    private var mMyList = arrayListOf<TeamGroupBean>()
    /**
     * Group label restored from recovery; onGetTiktokGroupSuc shows it once in place of the
     * computed label and then clears it.
     */
    private var mRecoverGroupName = ""

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokMonitorDetailBinding::bind)
        mBinding = binding
    }

    fun scrollToTop() {
        // Scrolls only when rows exist, so an empty list is left as it is.
        if (mAdapter.data.isNotEmpty()) {
            mBinding.mRvList?.scrollToPosition(0)
        }
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun getFilterName(): String {
        return "监控台抖音店铺合作直播"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment
            .setFilterItemRegister(MonitorTiktokShopCoopLiveFilterRegister(requireActivity()))
            .setDataFetcher(MonitorTiktokShopCoopLiveDataFetcher())
            .setDataConvert(DouyinMonitorIndustryDisplayConvert())
            .setDataParamsConvert(MonitorTiktokShopCoopLiveParamsConvert())
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // A non-empty rootCategoryId argument preselects the industry in both the dialog defaults
        // and the request map; an empty one leaves industry unset.
        val rootCategoryId =  this.arguments?.getString("rootCategoryId") ?: ""
        if (rootCategoryId.isNotEmpty()) {
            mChooseInitParams["shopMainIndustryIdList"] = listOf(rootCategoryId)
            mPresenter.mMap["shopMainIndustryIdList"] = listOf(rootCategoryId)
        }
        // Date defaults are applied after the industry, so every entry path starts with the same
        // live-date range.
        resetDefaultData()
    }

    private fun resetDefaultData(){
        // Start comes from DateUtils.getDate(-30) and end from getYesterdayDate, written into the
        // dialog defaults, the chosen results and the request map so all three agree.
        mChooseInitParams["startLiveDate"] = DateUtils.getDate(-30)
        mChooseInitParams["endLiveDate"] = DateUtils.getYesterdayDate()
        mChooseResultParams["startLiveDate"] = DateUtils.getDate(-30)
        mChooseResultParams["endLiveDate"] = DateUtils.getYesterdayDate()
        mPresenter.mMap["startLiveDate"] = DateUtils.getDate(-30)
        mPresenter.mMap["endLiveDate"] = DateUtils.getYesterdayDate()
        // Builds the zk_live_time_v2 entry in mChooseInitParams from the start and end dates, and
        // the next two lines copy it into the presenter's other params and the chosen results.
        QuickAccessExtraParamsUtils.disposeExtraDateMessage(mChooseInitParams, "zk_live_time_v2", mChooseInitParams.getStringValue("startLiveDate"), mChooseInitParams.getStringValue("endLiveDate"), "近30天")
        mPresenter.mOtherParams["zk_live_time_v2"] =  mChooseInitParams["zk_live_time_v2"]
        mChooseResultParams["zk_live_time_v2"] =  mChooseInitParams["zk_live_time_v2"]!!
        // Reads the current group label, so mBinding must already be bound when this runs.
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
    }

    override fun initWidget() {
        super.initWidget()
        mBinding.mTvTypeRank.text = "我的监控"
        mBinding.mViewChoose.setOnClickListener {
            // Every open passes a new choose listener that wraps this fragment.
            mFilterFragment.setFilterData(callback = MonitorTiktokShopCoopLiveChooseListener(this)).show(childFragmentManager, getFilterName())
        }
        initRankPopWindow()
        mBinding.mViewType.setOnClickListener {
            showGroupPopWindow()
        }
        //排名下拉框灰色背景
        mBinding.mViewShadow.visibility = View.GONE
        // The list adapter is built last, after the rank and group click handlers are wired.
        initMonitorLiveAdapter()
    }

    private fun initRankPopWindow(){
        if (mRankPopupManager == null) {
            // The popup manager is created only once; later calls reuse it and only rewire the
            // dropdown and rank data.
            mRankPopupManager = DoubleListRankPopupManager(mContext!!, object : DoubleListRankPopupManager.OnDropDownPopupCallback{
                override fun onItemClickListener(title: String, subTitle: String) {
                    mRankFirstTitle = title
                    mRankSecondTitle = subTitle
                    mBinding.mViewRank.setContent(subTitle)
                    // Maps each second-level label to a sort field and an asc or desc order; a
                    // label with no match leaves the presenter's sort unchanged but still triggers
                    // the request below.
                    when (subTitle) {
                        "直播销售额升序" -> mPresenter.setRank("liveSaleAmount", "asc")
                        "直播销售额降序" -> mPresenter.setRank("liveSaleAmount", "desc")
                        "直播销量升序" -> mPresenter.setRank("liveSaleVolume", "asc")
                        "直播销量降序" -> mPresenter.setRank("liveSaleVolume", "desc")
                        "开播时间升序" -> mPresenter.setRank("liveStartTime", "asc")
                        "开播时间降序" -> mPresenter.setRank("liveStartTime", "desc")
                        "上架商品数升序" -> mPresenter.setRank("liveGoodsNum", "asc")
                        "上架商品数降序" -> mPresenter.setRank("liveGoodsNum", "desc")
                        "关联店铺数升序" -> mPresenter.setRank("liveShopNum", "asc")
                        "关联店铺数降序" -> mPresenter.setRank("liveShopNum", "desc")
                        "上架品类数升序" -> mPresenter.setRank("liveCategoryNum", "asc")
                        "上架品类数降序" -> mPresenter.setRank("liveCategoryNum", "desc")
                    }
                    // Any rank choice reloads from the first page.
                    this@MonitorTiktokShopCoopLiveFragment.requestData()
                }
                override fun configWindows(window: PopupWindow) {
                    // Closing the popup by any means collapses the dropdown arrow.
                    window.setOnDismissListener {
                        mBinding.mViewRank.shrink()
                    }
                }

            })
        }
        mBinding.mViewRank.setOnDropDownCallback(object : DropDownView.OnDropDownCallback{
            override fun onExpand() {
                // Data is pushed on every expand, so changes to mRankMap show up the next time the
                // popup opens.
                mRankPopupManager?.setAdapterData(mRankMap)
                if (mRankFirstTitle != "" && mRankSecondTitle != "") {
                    mRankPopupManager?.setSelect(mRankFirstTitle, mRankSecondTitle)
                }
                mRankPopupManager?.showPopupWindow(mBinding.mViewRank)
            }
            override fun onShrink() {

            }

        })
        // A linked map keeps insertion order, so sales volume is the first key and the default
        // selection set just below.
        mRankMap.clear()
        mRankMap["直播销量"] = listOf("直播销量降序", "直播销量升序")
        mRankMap["直播销售额"] = listOf("直播销售额降序", "直播销售额升序")
        mRankMap["关联店铺数"] = listOf("关联店铺数降序", "关联店铺数升序")
        mRankMap["上架商品数"] = listOf("上架商品数降序", "上架商品数升序")
        mRankMap["上架品类数"] = listOf("上架品类数降序", "上架品类数升序")
        mRankMap["开播时间"] = listOf("开播时间降序", "开播时间升序")
        // The default sort is the first key's descending label; no setRank call is made here, so
        // the presenter's own default sort must already match.
        mRankFirstTitle = "直播销量"
        mRankSecondTitle = "直播销量降序"
        mBinding.mViewRank.setContent(mRankSecondTitle)
    }

    fun processChooseMap(it: Map<String, Any>){
        // The same input map replaces both the chosen results and the request map, and each copy
        // is normalized on its own by DouyinMonitorIndustryCodec.
        mChooseResultParams.clear()
        mChooseResultParams.putAll(it)
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(it)
        DouyinMonitorIndustryCodec.normalize(mPresenter.mMap)
        // Passes the presenter's other params, the new request map and the key list holding
        // zk_live_time_v2 to QuickAccessExtraParamsUtils.replaceOtherParams.
        QuickAccessExtraParamsUtils.replaceOtherParams(mPresenter.mOtherParams, mPresenter.mMap, listOf("zk_live_time_v2"))
        // Records the current group label as recovery helper data, so a saved path reopens on the
        // same group.
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
    }

    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {
        // A null or empty list from the server keeps the previously cached list instead of
        // clearing it.
        bean?.myGroupList?.let {
            if (it.isNotEmpty()) {
                mMyList = it
            }
        }

        // The entry with id -4 in the personal list and the entry with id -3 in the team list are
        // both given the same fixed label.
        mMyList.forEach {
            if (it.groupId == "-4") {
                it.groupName = "全部分组"
            }
        }

        bean?.teamGroupList?.let {
            if (it.isNotEmpty()) {
                mTeamList = it
            }
        }

        // Both settings are read through the SpUserInfoUtils delegate; teamSharingType falls back
        // to "1" and memberType to an empty string.
        val teamSharingType by SpUserInfoUtils("teamSharingType", "1")
        val spMemberType by SpUserInfoUtils("memberType", "")

        for(item in mTeamList){
            if(item.groupId == "-3"){
                Log.d("全部分组","全部分组")
                item.groupName = "全部分组"
            }
        }

        // Drops a leading -3 team entry unless one of three setting pairs holds. Example:
        // teamSharingType "2" with memberType "3" fails all three (the middle one needs memberType
        // other than "3", the last needs "1" with "3"), so the entry is removed.
        if(!(teamSharingType == "1" ||(spMemberType !="3"&&teamSharingType == "2") || (spMemberType == "1"&&teamSharingType == "3"))) {
            if (mTeamList.size > 0 && mTeamList[0].groupId == "-3") {
                mTeamList.remove(mTeamList[0])
            }
        }
        // Any memberType other than "1" removes a trailing -6 team entry; only the last position
        // is checked.
        if(spMemberType !="1"){
            if (mTeamList.isNotEmpty() && mTeamList[mTeamList.size - 1].groupId == "-6") {
                mTeamList.removeAt(mTeamList.size - 1)
            }
        }

        initGroupWindow()

        // A pending recovered label wins once; otherwise the label follows whichever list contains
        // the current group id, and stays unchanged if neither does.
        if (mRecoverGroupName.isNotBlank()) {
            mBinding.mTvTypeRank.text = mRecoverGroupName
            mRecoverGroupName = ""
        } else {
            // The team list is checked first, so an id present in both lists shows the team label.
            // The ids -3 and -4 show the fixed tab labels instead of the entry's own name.
            when {
                mTeamList.any { it.groupId == mPresenter.mGroupId } ->
                    mBinding.mTvTypeRank.text = if (mPresenter.mGroupId == "-3") "团队监控" else (mTeamList.firstOrNull { it.groupId == mPresenter.mGroupId }?.groupName ?: "团队监控")

                mMyList.any { it.groupId == mPresenter.mGroupId } ->
                    mBinding.mTvTypeRank.text = if (mPresenter.mGroupId == "-4") "我的监控" else (mMyList.firstOrNull { it.groupId == mPresenter.mGroupId }?.groupName ?: "我的监控")
            }
        }

    }

    private fun initGroupWindow(){
        // The popup is built only once; if the activity or its inflater is null, the method
        // returns without building it and a later call retries.
        if (mGroupWindow == null) {
            val view = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null) ?: return
            mGroupWindowBinding = PopwindowMonitorGroupBinding.bind(view)
            initGroup(mGroupWindowBinding)
            // The window fills the whole screen; the top padding set in showGroupPopWindow pushes
            // its content down to the list area.
            mGroupWindow = PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            mGroupWindow!!.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, false)
            }

            // A tap on the padded container area closes the popup.
            mGroupWindowBinding.mClFilter.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            // 空白处隐藏
            mGroupWindowBinding.mViewTop.visibility = View.GONE
            // Outside-touchable and focusable let a touch outside the window or the back key
            // dismiss it, which runs the arrow animation above.
            mGroupWindow?.let {
                it.isOutsideTouchable = true
                it.isFocusable = true
            }
        }
    }
    private fun showGroupPopWindow() {
        //刷新列表
        mMyList = HomePresenter.mTiktokShopMyList
        mTeamList = HomePresenter.mTiktokShopTeamList
        initGroupWindow()
        // Picks the first-level tab from the list that holds the current group id; when neither
        // holds it, the fragment falls back to group -4, resets the label and reloads.
        when {
            mTeamList.any { it.groupId == mPresenter.mGroupId } -> {
                mGroupAdapter?.mPosition = 1
                mSecondAdapter?.mGroupId = mPresenter.mGroupId
                mSecondAdapter?.setNewData(mTeamList)
            }
            mMyList.any { it.groupId == mPresenter.mGroupId } -> {
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.mGroupId = mPresenter.mGroupId
                mSecondAdapter?.setNewData(mMyList)
            }
            else -> {
                mPresenter.mGroupId = "-4"
                mGroupAdapter?.mPosition = 0
                mBinding.mTvTypeRank.text = "我的监控"
                requestData() //切换自动请求
                mSecondAdapter?.setNewData(mMyList)
            }
        }
        mGroupAdapter?.notifyDataSetChanged()
        AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, true)

        // Top padding is the list's screen y minus the status bar height; with the list at 400 px
        // and a 60 px status bar, the content begins 340 px down, level with the list.
        val rvPos = intArrayOf(0, 0)
        mBinding.mRvList.getLocationOnScreen(rvPos)
        mGroupWindowBinding.mClFilter.setPadding(
            0,
            rvPos[1] - StatusBarUtil.getStatusBarHeight(requireActivity()),
            0,
            0
        )
        // Gravity.BOTTOM on a full-screen window places it over the whole screen; the anchor view
        // only provides the window token.
        mGroupWindow?.showAtLocation(mBinding.mTvTypeRank, Gravity.BOTTOM, 0, 0)
    }
    private fun initGroup(binding: PopwindowMonitorGroupBinding) {
        binding.mRvListFirst.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        binding.mRvListFirst.adapter = mGroupAdapter
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        // Tab 0 shows the personal groups; any other tab shows the team groups, or null when that
        // list is empty, which brings up the empty view set below.
        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            mGroupAdapter?.mPosition = position
            if (position == 0){
                // toList hands the adapter a new list, so later changes to the adapter's data do
                // not touch the cached list.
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

        binding.mVShadow.setOnClickListener {
            mGroupWindow?.dismiss()
        }

        // Tab order sets the meaning of mPosition: 0 is the personal tab and 1 is the team tab, as
        // used for the team flag and the label below.
        val lists = arrayListOf<String>()
        lists.add("我的监控")
        lists.add("团队监控")
        mGroupAdapter?.setNewData(lists)
        binding.mRvListSecond?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.mRvListSecond?.adapter = mSecondAdapter

        // Inflated with the second list as parent but not attached, so its layout params fit that
        // list; the adapter shows it while its data is empty.
        val groupView = LayoutInflater.from(context)
            .inflate(
                R.layout.empty_team_group,
                binding.mRvListSecond,
                false
            )
        mSecondAdapter?.setEmptyView(groupView)
        mSecondAdapter?.isUseEmpty(true)

        // Choosing a group updates the adapter highlight, the presenter id, the label, the
        // recovery data and the team flag, then reloads, syncs and closes the popup.
        mSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TeamGroupBean
            //防止切换为相同的分组id
            if (bean.groupId == mPresenter.mGroupId) {
                mGroupWindow?.dismiss()
                return@setOnItemClickListener
            }
            // The adapter's own mGroupId marks the highlighted row, so it must change before
            // notifyDataSetChanged.
            mSecondAdapter?.let { adapter ->
                adapter.mGroupId = bean.groupId ?: ""
            }
            mPresenter.mGroupId = bean.groupId ?: ""
            mSecondAdapter?.notifyDataSetChanged()
            // The first row in either tab takes the tab's own label rather than the group name;
            // any other row shows its group name.
            mBinding.mTvTypeRank.text = if (position == 0) mGroupAdapter?.let { lists[it.mPosition] } else bean.groupName.toString()
            mPresenter.mShouldSavePath = true //保存分组路径参数
            mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
            // The team flag is cleared on every switch and set to "1" only while the team tab is
            // active, so it never carries over from an earlier team choice.
            mPresenter.mOtherParams.remove("zy_is_team_group")
            if (mGroupAdapter?.mPosition == 1) {
                mPresenter.mOtherParams["zy_is_team_group"] = "1"
            }
            // Requests before syncing, so the sync reads the same group id and label the request
            // used.
            requestData()
            quickSyncParams()
            mGroupWindow?.dismiss()
        }

        // At setup only group -3 opens on the team tab; every other id opens on the personal tab.
        if(mPresenter.mGroupId == "-3") {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.setNewData(mMyList)
        }
        mGroupAdapter?.notifyDataSetChanged()
    }

    private fun initMonitorLiveAdapter(){
        mAdapter = MonitorTiktokLiveAdapter()
        mAdapter.mType = "店铺直播"
        // Adds item spacing of AppUtils.dp2px(5f), with 73 passed as the decoration's first
        // argument.
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        // Opens the detail screen with the row's live id, title and cover URL; a missing value is
        // sent as an empty string.
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position]
            val intent = Intent(activity, TiktokLiveDetailActivity::class.java)
            intent.putExtra("id", bean?.liveId.orEmpty())
            intent.putExtra("title", bean?.liveTitle.orEmpty())
            intent.putExtra("coverUrl", bean?.coverUrl.orEmpty())
            startActivity(intent)
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        setEmptyView()
        // The empty view stays off until lazyLoadData turns it on, so it never flashes before the
        // first request.
        mAdapter.isUseEmpty(false)
        mBinding.mRvList.adapter = mAdapter
        // Load-more asks the presenter for the next page (false means not a refresh), with results
        // arriving through onAddListResult.
        mAdapter.setOnLoadMoreListener({
            mPresenter.getLiveList(false)
        }, mBinding.mRvList)
    }

    private fun setEmptyView(){
        val view = layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        val binding = LayoutMonitorCenterEmptyBinding.bind(view)
        // The text depends on the filter badge: a hidden badge or a count of "1" gives only the
        // monitor-empty tip; any other visible count, such as "2", shows the filter-empty title
        // and detail.
        if(mBinding.mTvLibChooseNum.visibility != View.GONE) {
            if(mBinding.mTvLibChooseNum.text != "1") {
                binding.mTvNoPictureTitle.visibility = View.VISIBLE
                binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
            } else {
                binding.mTvNoPictureTitle.visibility = View.GONE
                binding.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
            }
        } else {
            binding.mTvNoPictureTitle.visibility = View.GONE
            binding.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
        }
        // A new empty view is inflated and set on each call, so the text follows the badge state
        // at the time of the call.
        mAdapter.setEmptyView(view)
    }

    /**
     * Sets the group without touching the label or the team flag, then reloads from page one.
     */
    fun setGroupId(groupId: String) {
        mPresenter.mGroupId = groupId
        requestData()
    }

    override fun onListResultEmptyError() {
        // Null clears the rows so the empty view can show, and loadMoreComplete resets the footer.
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    override fun onNewListResult(data: MutableList<TiktokBaseLiveBean>?, noMore: Boolean) {
        // Scrolls and resets the trial wrapper before the new rows are set, so each new first page
        // starts at the top without the trial view.
        scrollToTop()
        mTrialRestrictionViewDelegate?.resetWrapper()
        mAdapter.setNewData(data)
        if(noMore){
            mAdapter.loadMoreEnd()
        }else{
            mAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(data: MutableList<TiktokBaseLiveBean>?, noMore: Boolean) {
        // An empty page and a last page both end load-more, passing whatever the trial delegate's
        // wrapTrialRestrictionView returns, or false when there is no delegate.
        if(data.isNullOrEmpty()){
            mAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
            return
        }
        mAdapter.addData(data)
        if(noMore){
            mAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
        }else{
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * A next-page error ends load-more, so no more pages are requested until a fresh first-page
     * load.
     */
    override fun onListResultNextError() {
        mAdapter.loadMoreEnd()
    }


    /**
     * First visible load turns on the empty view, loads page one, fetches groups and refreshes the
     * filter badge.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mAdapter.isUseEmpty(true)
        requestData()
        mPresenter.getTiktokGroup()
        setFilterNum()
    }

    fun requestData(){
        mPresenter.getLiveList(true)
    }

    override fun createPageParamsRecover(): IQuickAccessRecover = MonitorTiktokShopCoopLiveRecover()

    /**
     * Restores sort, rank titles, group, other params and filter choices from a saved quick-access
     * entry, then pushes them to the filter dialog and syncs.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val extraSortName = recoverParams.getStringValue("rank_name")
        val extraSortField = recoverParams.getStringValue("sortField")
        val extraSortType = recoverParams.getStringValue("sortType")
        mPresenter.mSortField = extraSortField
        mPresenter.mSortType = extraSortType
        mBinding.mViewRank.setContent(extraSortName)
        // Setting both rank titles makes the next popup expand preselect the restored sort.
        mRankFirstTitle = recoverParams.getStringValue("rankType")
        mRankSecondTitle = extraSortName

        val rootGroupName = recoverParams.getStringValue("zy_group_name")
        val rootGroupId = recoverParams.getStringValue("groupId")
        val isTeamGroup = recoverParams.getStringValue("zy_is_team_group")
        mPresenter.mGroupId = rootGroupId
        mBinding.mTvTypeRank.text = rootGroupName
        mRecoverGroupName = rootGroupName
        // Other params are replaced wholesale by recover_extra_params; when that is missing or not
        // a map they stay empty.
        mPresenter.mOtherParams.clear()
        (recoverParams["recover_extra_params"] as? Map<String, Any>)?.let {
            mPresenter.mOtherParams.putAll(it)
        }
        mPresenter.addRecoverHelpParams("zy_group_name", rootGroupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", isTeamGroup)

        // Snapshot taken before processChooseMap so notifyIndustryChanged can compare; forceUpdate
        // true posts the event even when the industry is the same.
        val oldMap = mChooseResultParams.toMap()
        processChooseMap(recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: mapOf())
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        notifyIndustryChanged(oldMap, mChooseResultParams, true)
        quickSyncParams()
    }

    /**
     * Like quick-access recovery, but it resets the default dates first and overlays the incoming
     * choices on the dialog defaults instead of replacing them.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)

        val rootGroupName = params.getStringValue("zy_group_name")
        val rootGroupId = params.getStringValue("groupId")
        val isTeamGroup = params.getStringValue("zy_is_team_group")
        mPresenter.mGroupId = rootGroupId
        mBinding.mTvTypeRank.text = rootGroupName
        mRecoverGroupName = rootGroupName

        // Other params are cleared, then resetDefaultData writes back the date label, and only
        // then is recover_extra_params laid over them.
        mPresenter.mOtherParams.clear()
        resetDefaultData()
        (params["recover_extra_params"] as? Map<String, Any>)?.let {
            mPresenter.mOtherParams.putAll(it)
        }
        mPresenter.addRecoverHelpParams("zy_group_name", rootGroupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", isTeamGroup)

        val oldMap = mChooseResultParams.toMap()
        // Kept aside because processChooseMap clears the chosen results; when it is present it is
        // written back to both maps afterwards.
        val tempNewRootCategoryIdList = mChooseResultParams["newRootCategoryIdList"]
        val mergeParams = mutableMapOf<String, Any>()
        // Incoming choices are put after the defaults, so a key present in both takes the incoming
        // value.
        mergeParams.putAll(mChooseInitParams)
        (params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any>)?.let {
            mergeParams.putAll(it)
        }
        processChooseMap(mergeParams)
        if (tempNewRootCategoryIdList != null) {
            mChooseResultParams["newRootCategoryIdList"] = tempNewRootCategoryIdList
            mPresenter.mMap["newRootCategoryIdList"] = tempNewRootCategoryIdList
        }
        // This path sets no rank and does not call quickSyncParams itself.
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        notifyIndustryChanged(oldMap, mChooseResultParams, true)
    }
    /**
     * Switches the page to one industry, clearing every other filter and the other params, and
     * reloads from page one.
     */
    fun setCategoryName(rootCategoryId: String) {
        val categoryId = DouyinMonitorIndustryCodec.restoredId(mapOf("rootCategoryId" to rootCategoryId), legacyRoots = CategoryUtils.mTiktokCategory).orEmpty()
        val oldCategoryId = DouyinMonitorIndustryCodec.restoredId(mChooseResultParams, legacyRoots = CategoryUtils.mTiktokCategory).orEmpty()
        // Returns early when the codec resolves the same id for the new and current choices, using
        // CategoryUtils.mTiktokCategory as legacy roots.
        if (categoryId == oldCategoryId) return
        val category = ((mChooseResultParams["shopMainIndustryIdList"] as? List<String>)?.firstOrNull()).orEmpty()
        // A second early return when the raw id already equals the first chosen shop industry.
        if (rootCategoryId == category) return
        mChooseResultParams.clear()
        mPresenter.mMap.clear()
        // Filter items are reset only once the dialog exists; otherwise the maps alone carry the
        // new industry.
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
            mFilterFragment.updateFilterItemValue("shopMainIndustryIdList", mapOf("shopMainIndustryIdList" to listOf(rootCategoryId)))
        }
        mPresenter.mOtherParams.clear()
        resetDefaultData()
        mChooseResultParams["shopMainIndustryIdList"] = listOf(rootCategoryId)
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)
        mPresenter.mMap.putAll(mChooseResultParams)
        setFilterNum()
        mPresenter.getLiveList(true)
    }

    fun toSearchActivity() {
        // Skipped while the fragment is hidden, so only the visible page opens search.
        if (isHidden) return
        val intent = Intent(activity, TikTokSearchActivity::class.java)
        intent.putExtra("enterType", "monitorShopLive")
        intent.putExtra("type", "live")
        val event = ListSearchBaseMapEvent()
        // Posted sticky before startActivity, so the search screen receives the current request
        // map when it registers on EventBus.
        event.anyMap = mPresenter.mMap
        EventBus.getDefault().postSticky(event)
        startActivity(intent)
    }

    fun setFilterNum() {
        // Counts zero until the filter dialog is built, which hides the badge.
        val num = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        Log.d("setFilterNum  num --:", "$num")
        //右上角的filter
        mBinding.mTvLibChooseNum.visibility = if (num != 0) View.VISIBLE else View.GONE
        mBinding.mTvLibChooseNum.setText("$num")
        // Rebuilds the empty view because its text depends on the badge just set.
        setEmptyView()
    }

    override fun onStop() {
        super.onStop()
        hideFragmentLoadingAll()
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate =
        TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_monitor_detail
    }

    override fun getPagePath(): String {
        return "合作直播"
    }

    /**
     * Appends the translated first shop industry name to the parent path when that name is
     * non-empty.
     */
    override fun getAbsolutePagePath(): String {
        val category = ((mChooseResultParams["shopMainIndustryIdList"] as? List<String>)?.firstOrNull()).orEmpty()
        val categoryName = CategoryUtils.getTransCategoryName("tiktok", true, category)
        return if (categoryName.isNotEmpty()) "${super.getAbsolutePagePath()}/$categoryName" else super.getAbsolutePagePath()
    }

    override fun getSyncModuleId(): String {
        return "monitor_tiktok_shop"
    }

    override fun createSyncPage(): SyncPage {
        return MonitorTikTokShopPageFactory.getMonitorTikTokShopCoopLivePage(getSyncPageId())
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return MonitorTikTokShopCoopLiveSyncRecover()
    }

    /**
     * Builds sync data from the chosen filters plus the group label and id; other params are put
     * last with null values removed, so they win on key clashes.
     */
    override fun quickSyncParams() {
        super.quickSyncParams()
        val params = mChooseResultParams.toMutableMap()
        params["zy_group_name"] = mBinding.mTvTypeRank.text.toString()
        params["groupId"] = mPresenter.mGroupId
        params.putAll(mPresenter.mOtherParams.toNotNullValueMap())
        syncParams(params)
    }
    /**
     * Posts an industry-change event only when the new legacy id is non-null and differs from the
     * old one, or when forceUpdate is true.
     */
    internal fun notifyIndustryChanged(oldMap: Map<String, Any?>, newMap: Map<String, Any?>, forceUpdate: Boolean = false) {
        val oldIndustry = DouyinMonitorIndustryCodec.legacyEventId(oldMap)
        val newIndustry = DouyinMonitorIndustryCodec.legacyEventId(newMap)
        // A null new industry never posts, even when forced.
        if (newIndustry == null) return
        if (oldIndustry == newIndustry && forceUpdate.not()) return
        EventBus.getDefault().post(BaseMonitorCategoryChangeEvent("zk", newIndustry))
    }

    override fun enablePageTrialLimit(): Boolean = true

}
