/*
 * Shows a paged list of live sessions for a monitoring page, narrowed by a filter dialog, a
 * two-level sort dropdown and a my/team group picker popup. Each control writes its choice into
 * presenter state (mMap, mOtherParams, mGroupId, sort field and type) and then calls requestData,
 * which asks the presenter for page one. The presenter answers through onNewListResult,
 * onAddListResult and the error callbacks, and these drive the adapter's load-more state.
 * mChooseResultParams and mPresenter.mMap hold the same filter choices and are rewritten together
 * by processChooseMap, so the filter dialog, quick-access recover and page-sync recover all go
 * through it, and the category switch mirrors it. initWidget must run before lazyLoadData and the
 * list callbacks because it creates mAdapter and the sort popups, while the group lists only
 * arrive after getTiktokGroup answers in onGetTiktokGroupSuc.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokHostRealTimeLiveContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokRealTimeLivePresenter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorTiktokLiveAdapter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BaseMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.realtime.MonitorTiktokHostRealTimeLiveDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.realtime.MonitorTiktokHostRealTimeLiveParamsCovert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.realtime.MonitorTiktokHostRealTimeLiveRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok.realtime.MonitorTiktokHostRealTimeLiveRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.MonitorTikTokHostPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.recover.MonitorTiktokRealTimeLiveSyncRecover
import com.talravel.aidata.mvp.aidata.monitor.view.popmanager.DoubleListRankPopupManager
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.mvp.tiktok.category.view.DouyinMonitorIndustryDisplayConvert
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus

/**
 * The fragment is injected in initInject and attached as the presenter's view in initPresenter, so
 * both must have run before any method here touches mPresenter.
 */
class MonitorTiktokHostRealTimeLiveFragment : BaseMonitorFragment<MonitorTiktokRealTimeLivePresenter>(),
    MonitorTiktokHostRealTimeLiveContract.View {

    /**
     * Sale-type dropdown over R.array.monitoring_host_real_time; it is set in
     * initSortPopupManager, which initWidget calls, so it is uninitialized before that.
     */
    private lateinit var mSaleTypeManager: SimpleRankPopupManager
    /**
     * Maps each first-level sort label to its two second-level labels. The LinkedHashMap keeps the
     * insertion order set in initRankPopWindow when it is handed to the popup.
     */
    private var mRankMap: LinkedHashMap<String, List<String>> = LinkedHashMap()
    /**
     * Currently selected first- and second-level sort labels. Both must be non-empty for onExpand
     * to reselect them, and onRecoverRequestParams overwrites them from saved params.
     */
    private var mRankFirstTitle: String = ""
    private var mRankSecondTitle: String = ""
    /**
     * Created on the first initRankPopWindow call and reused afterwards.
     */
    private var mRankPopupManager: DoubleListRankPopupManager? = null

    /**
     * Bound in createViewByViewBinding; every view access here assumes that has run.
     */
    lateinit var mBinding: FragmentTiktokMonitorDetailBinding

    /**
     * Group picker popup, built lazily by initGroupWindow. It stays null until then, and also
     * stays null if mActivity was null at that time.
     */
    private var mGroupWindow: PopupWindow? = null
    /**
     * Left column of the picker with two fixed rows; its mPosition 0 selects the my list and any
     * other position selects the team list.
     */
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    /**
     * Right column listing the groups of whichever side mGroupAdapter has selected; its mGroupId
     * marks the current group.
     */
    private var mSecondAdapter: HomeTeamSecondAdapter? = null
    private lateinit var mGroupWindowBinding: PopwindowMonitorGroupBinding
    /**
     * Team and personal group lists. They are replaced from onGetTiktokGroupSuc and from
     * HomePresenter's shared lists each time the picker opens.
     */
    private var mTeamList = arrayListOf<TeamGroupBean>()
    private var mMyList = arrayListOf<TeamGroupBean>()
    /**
     * Group label restored by a recover or sync. onGetTiktokGroupSuc shows it once instead of
     * deriving a label, then clears it.
     */
    private var mRecoverGroupName: String = ""

    /**
     * Created in initMonitorLiveAdapter; scrollToTop and the list callbacks require it.
     */
    private lateinit var mAdapter: MonitorTiktokLiveAdapter

    override fun getPagePath(): String = "实时数据"

    override fun enablePageTrialLimit(): Boolean = true

    /**
     * Appends the chosen industry when the filter holds a non-empty String under "industry". For
     * example, industry X gives "<parent path>/X", while a missing, empty or non-String value
     * leaves the parent path unchanged.
     */
    override fun getAbsolutePagePath(): String {
            val chooseResultParams: Map<String, Any> = mChooseResultParams
            val industry = chooseResultParams["industry"] as? String
            return if (!industry.isNullOrEmpty()) {
                "${super.getAbsolutePagePath()}/$industry"
            } else {
                super.getAbsolutePagePath()
            }
        }

    /**
     * Only scrolls when rows exist, so an empty list is left alone.
     */
    fun scrollToTop() {
        if (mAdapter.data.isNotEmpty()) mBinding.mRvList.scrollToPosition(0)
    }

    override fun getFilterName(): String = "监控台抖音达人监控实时直播"

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * Configures mFilterFragment in one builder chain with the real-time live register, fetcher,
     * industry display converter and params converter.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment
            .setFilterItemRegister(MonitorTiktokHostRealTimeLiveRegister())
            .setDataFetcher(MonitorTiktokHostRealTimeLiveDataFetcher())
            .setDataConvert(DouyinMonitorIndustryDisplayConvert())
            .setDataParamsConvert(MonitorTiktokHostRealTimeLiveParamsCovert())
    }

    /**
     * When the host passes a non-empty rootCategoryId argument, both the filter's initial choice
     * and the presenter's query get the same translated industry name, so the dialog and the first
     * request agree.
     */
    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        val inflateRootCategoryId = arguments?.getString("rootCategoryId") ?: ""
        if (inflateRootCategoryId != "") {
            mChooseInitParams["industry"] =
                CategoryUtils.getTransCategoryName("tiktok", true, inflateRootCategoryId)
            mPresenter.mMap["industry"] =
                CategoryUtils.getTransCategoryName("tiktok", true, inflateRootCategoryId)
        }

        // Runs even without a category, so the recover helper params are always recorded.
        resetDefaultData()
    }

    /**
     * Stores the helper params a saved quick-access path needs: the fixed "live" data type and the
     * group label currently shown. The label is read from the view, so callers must update
     * mTvTypeRank first.
     */
    @SuppressLint("SetTextI18n")
    private fun resetDefaultData() {
        mPresenter.addRecoverHelpParams("zy_douyin_talent_realtime_data_type", "live")
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
    }

    override fun getSyncModuleId(): String = "monitor_tiktok_host"

    /**
     * Builds the sync page descriptor for this module from getSyncPageId.
     */
    override fun createSyncPage(): SyncPage {
        return MonitorTikTokHostPageFactory.getMonitorTikTokRealTimeLivePage(getSyncPageId())
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return MonitorTiktokRealTimeLiveSyncRecover()
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_tiktok_monitor_detail

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokMonitorDetailBinding::bind)
        mBinding = binding
    }

    /**
     * Merges the filter choices, the current groupId and the non-null extra params into one map
     * and syncs it. Later puts win, so an extra param keyed groupId would replace mGroupId.
     */
    override fun quickSyncParams() {
        super.quickSyncParams()
        val newChoose = mutableMapOf<String, Any>().apply {
            putAll(mChooseResultParams)
            this["groupId"] = mPresenter.mGroupId
            putAll(mPresenter.mOtherParams.toNotNullValueMap())
        }
        syncParams(newChoose)
    }

    /**
     * Reads the starting group from arguments, falling back to "-4", then sets up the sale-type,
     * filter, search, sort and group controls before creating the list adapter.
     */
    override fun initWidget() {
        super.initWidget()
        val groupId = arguments?.getString("groupId") ?: "-4"
        mPresenter.mGroupId = groupId

        // Initial label; it is replaced once group data or a recover arrives.
        mBinding.mTvTypeRank.text = "我的监控"
        initSortPopupManager()
        mBinding.mViewChoose.setOnClickListener {
            mFilterFragment.setFilterData { choose ->
                val oldMap = mChooseResultParams.toMap()
                // The old choices are snapshotted first so notifyIndustryChanged can compare
                // industries. processChooseMap must run before it and before setFilterNum and
                // requestData, which all read the rewritten maps.
                processChooseMap(choose)
                notifyIndustryChanged(oldMap, mChooseResultParams)
                setFilterNum()
                requestData()
            }.show(childFragmentManager, filterName)
        }


        // Opens search with the current query. The sticky event is posted before startActivity so
        // the new screen can receive it when it subscribes.
        mBinding.mViewSearch.setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java).apply {
                putExtra("enterType", "monitorLive")
                putExtra("type", "live")
            }
            EventBus.getDefault().postSticky(ListSearchBaseMapEvent().apply {
                anyMap = mPresenter.mMap
            })
            startActivity(intent)
        }

        // Matches the default selection set at the end of initRankPopWindow.
        mBinding.mViewRank.setContent("直播销量降序")
        initRankPopWindow()
        mBinding.mViewType.setOnClickListener {
            showGroupPopWindow()
        }
        initMonitorLiveAdapter()
    }

    /**
     * Creates the two-level sort popup once, hooks it to the mViewRank dropdown, fills mRankMap
     * and selects the "直播销量降序" default.
     */
    private fun initRankPopWindow() {
        if (mRankPopupManager == null) {
            val callback = object : DoubleListRankPopupManager.OnDropDownPopupCallback {
                // Maps the chosen label pair to a sort field and direction. For example, title
                // "销售额" with subtitle "直播销售额升序" gives setRank("saleAmount", "asc"). A pair
                // matching no branch leaves the presenter's sort unchanged but still reloads page
                // one.
                override fun onItemClickListener(title: String, subTitle: String) {
                    mRankFirstTitle = title
                    mRankSecondTitle = subTitle
                    mBinding.mViewRank.setContent(subTitle)

                    when (title) {
                        "销量" -> {
                            if (subTitle == "直播销量降序") {
                                mPresenter.setRank("saleVolume", "desc")
                            } else if (subTitle == "直播销量升序") {
                                mPresenter.setRank("saleVolume", "asc")
                            }
                        }
                        "销售额" -> {
                            if (subTitle == "直播销售额降序") {
                                mPresenter.setRank("saleAmount", "desc")
                            } else if (subTitle == "直播销售额升序") {
                                mPresenter.setRank("saleAmount", "asc")
                            }
                        }
                        "在线人数" -> {
                            if (subTitle == "在线人数降序") {
                                mPresenter.setRank("currentUserNum", "desc")
                            } else if (subTitle == "在线人数升序") {
                                mPresenter.setRank("currentUserNum", "asc")
                            }
                        }
                        "开播时间" -> {
                            if (subTitle == "开播时间降序") {
                                mPresenter.setRank("startTime", "desc")
                            } else if (subTitle == "开播时间升序") {
                                mPresenter.setRank("startTime", "asc")
                            }
                        }
                        "上架新品数" -> {
                            if (subTitle == "上架新品数降序") {
                                mPresenter.setRank("newItemNum", "desc")
                            } else if (subTitle == "上架新品数升序") {
                                mPresenter.setRank("newItemNum", "asc")
                            }
                        }
                    }
                    requestData()
                }

                override fun configWindows(window: PopupWindow) {
                    // Collapses the dropdown indicator whenever the popup is dismissed.
                    window.setOnDismissListener {
                        mBinding.mViewRank.shrink()
                    }
                }
            }
            // mContext is asserted non-null, so this must run while the fragment is attached.
            mRankPopupManager = DoubleListRankPopupManager(mContext!!, callback)
        }

        mBinding.mViewRank.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            // Data is set again on every expand so the popup reflects mRankMap and the latest
            // selection, including one restored by onRecoverRequestParams.
            override fun onExpand() {
                mRankPopupManager?.setAdapterData(mRankMap)
                if (mRankFirstTitle != "" && mRankSecondTitle != "") {
                    mRankPopupManager?.setSelect(mRankFirstTitle, mRankSecondTitle)
                }
                mRankPopupManager?.showPopupWindow(mBinding.mViewRank)
            }

            override fun onShrink() {
            }
        })

        // Cleared first so only these five groups remain; the keys must match the titles tested in
        // the click callback.
        mRankMap.clear()
        mRankMap["销量"] = listOf("直播销量降序", "直播销量升序")
        mRankMap["销售额"] = listOf("直播销售额降序", "直播销售额升序")
        mRankMap["在线人数"] = listOf("在线人数降序", "在线人数升序")
        mRankMap["上架新品数"] = listOf("上架新品数降序", "上架新品数升序")
        mRankMap["开播时间"] = listOf("开播时间降序", "开播时间升序")

        // Default selection only; no request is made here, so the first request uses whatever sort
        // the presenter already holds.
        mRankFirstTitle = "销量"
        mRankSecondTitle = "直播销量降序"
        mBinding.mViewRank.setContent(mRankSecondTitle)
    }

    /**
     * Replaces both copies of the filter choices with choose instead of merging, treating null as
     * empty, and normalizes each copy separately through DouyinMonitorIndustryCodec. The
     * presenter's extra params are then updated from mMap with "zy_statistics_time" as the key
     * list, and the group label is recorded again for recovery.
     */
    internal fun processChooseMap(choose: Map<String, Any>?) {
        val safeChoose = choose.orEmpty()
        mChooseResultParams.clear()
        mChooseResultParams.putAll(safeChoose)
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)

        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(safeChoose)
        DouyinMonitorIndustryCodec.normalize(mPresenter.mMap)
        QuickAccessExtraParamsUtils.replaceOtherParams(
            mPresenter.mOtherParams,
            mPresenter.mMap,
            listOf("zy_statistics_time")
        )
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
    }

    /**
     * Posts a BaseMonitorCategoryChangeEvent with the new legacy id when it differs from the old
     * one or forceUpdate is set. A null new id returns without posting, even when forced. For
     * example, old null and new "A" posts "A", while old "A" and new "A" posts nothing unless
     * forced.
     */
    internal fun notifyIndustryChanged(
        oldMap: Map<String, Any?>,
        newMap: Map<String, Any?>,
        forceUpdate: Boolean = false
    ) {
        val oldId = DouyinMonitorIndustryCodec.legacyEventId(oldMap)
        val newId = DouyinMonitorIndustryCodec.legacyEventId(newMap) ?: return
        if (oldId != newId || forceUpdate) {
            EventBus.getDefault().post(BaseMonitorCategoryChangeEvent("zk", newId))
        }
    }

    /**
     * Keeps the previous lists when the response carries a null or empty list, relabels the "-4"
     * and "-3" entries as "全部分组", trims the team list by the stored sharing settings, builds the
     * picker and then chooses the header label.
     */
    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {
        val tempList: ArrayList<TeamGroupBean>? = bean?.myGroupList
        if (!tempList.isNullOrEmpty()) {
            mMyList = tempList
        }
        mMyList.forEach {
            if (it.groupId == "-4") {
                it.groupName = "全部分组"
            }
        }
        val tempList1 = bean?.teamGroupList
        if (!tempList1.isNullOrEmpty()) {
            mTeamList = tempList1
        }


        // Both values are read through SpUserInfoUtils, with "1" and "" as the second arguments.
        val teamSharingType: String by SpUserInfoUtils("teamSharingType", "1")
        val memberType: String by SpUserInfoUtils("memberType", "")
        mTeamList.forEach {
            if (it.groupId == "-3") {
                Log.d("全部分组", "全部分组")
                it.groupName = "全部分组"
            }
        }

        // Drop the leading "all team groups" entry unless sharing settings allow it
        if (teamSharingType != "1" && (memberType == "3" || teamSharingType != "2") && (memberType != "1" || teamSharingType != "3")) {
            // The enclosing test keeps the "-3" entry when teamSharingType is "1", when it is "2"
            // and memberType isn't "3", or when it is "3" and memberType is "1". For example, type
            // "3" with member "2" passes the test, and the first entry is removed only if its id
            // is "-3".
            if (mTeamList.size > 0) {
                if (mTeamList[0].groupId == "-3") {
                    mTeamList.remove(mTeamList[0])
                }
            }
        }
        // Only the last entry is checked: a trailing "-6" group is dropped whenever memberType
        // isn't "1".
        if (memberType != "1" && mTeamList.isNotEmpty()) {
            if (mTeamList[mTeamList.size - 1].groupId == "-6") {
                mTeamList.removeAt(mTeamList.size - 1)
            }
        }
        // Builds the popup on the first response; later calls return at once because the window
        // already exists.
        initGroupWindow()

        // A restored label wins once, so a recover isn't overwritten. Otherwise the label follows
        // whichever list holds mGroupId, checking the team list first, and stays unchanged if
        // neither list holds it.
        if (mRecoverGroupName.isNotBlank()) {
            mBinding.mTvTypeRank.text = mRecoverGroupName
            mRecoverGroupName = ""
        } else {
            when {
                mTeamList.any { it.groupId == mPresenter.mGroupId } -> {
                    // The "-3" id always shows "团队监控"; other team ids show their name, or "团队监控"
                    // when that name is null.
                    mBinding.mTvTypeRank.text =
                        if (mPresenter.mGroupId == "-3") "团队监控" else mTeamList.firstOrNull { it.groupId == mPresenter.mGroupId }?.groupName ?: "团队监控"
                }

                mMyList.any { it.groupId == mPresenter.mGroupId } -> {
                    // Same rule for the my side: "-4" shows "我的监控", and other ids show their name
                    // or "我的监控" when it is null.
                    mBinding.mTvTypeRank.text =
                        if (mPresenter.mGroupId == "-4") "我的监控" else mMyList.firstOrNull { it.groupId == mPresenter.mGroupId }?.groupName ?: "我的监控"
                }
            }
        }
    }

    /**
     * Inflates the picker once as a full-screen, focusable popup that outside touches dismiss.
     * Dismissing it reverses the header arrow animation. It returns without building when
     * mActivity or its inflater is null, leaving mGroupWindow null so a later call tries again.
     */
    @SuppressLint("InflateParams")
    private fun initGroupWindow() {
        if (mGroupWindow == null) {
            val popView: View = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null) ?: return
            mGroupWindowBinding = PopwindowMonitorGroupBinding.bind(popView)
            initGroup(mGroupWindowBinding)
            mGroupWindow = PopupWindow(
                popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mGroupWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, false)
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
     * Refreshes both lists from HomePresenter's shared lists, then points the picker at the side
     * that holds mGroupId. If neither list holds it, the group falls back to "-4", the label
     * resets and page one reloads before the popup opens.
     */
    private fun showGroupPopWindow() {
        mMyList = HomePresenter.mTiktokHostMyList
        mTeamList = HomePresenter.mTiktokHostTeamList
        initGroupWindow()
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
                requestData()
                mSecondAdapter?.setNewData(mMyList)
            }
        }
        mGroupAdapter?.notifyDataSetChanged()

        AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, true)

        // Pads the popup content so it starts at the list's top on screen minus the status bar
        // height. For example, a list top of 400 px with a 60 px status bar gives 340 px of
        // padding.
        val location = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(location)
        mGroupWindowBinding.mClFilter?.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)
        mGroupWindow?.showAtLocation(mBinding.mTvTypeRank, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Builds both picker columns: two fixed labels on the left, and on the right an adapter with
     * an empty view. It then picks the initially selected side from mGroupId.
     */
    private fun initGroup(windowContentView: PopwindowMonitorGroupBinding?) {
        windowContentView?.mRvListFirst?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        windowContentView?.mRvListFirst?.adapter = mGroupAdapter
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        // Switching sides gives the right column a copy of the chosen list; an empty team list
        // becomes null, which clears the column.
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
        windowContentView?.mVShadow?.setOnClickListener {
            mGroupWindow?.dismiss()
        }

        val list: ArrayList<String> = arrayListOf()
        list.add("我的监控")
        list.add("团队监控")
        mGroupAdapter?.setNewData(list)

        windowContentView?.mRvListSecond?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        windowContentView?.mRvListSecond?.adapter = mSecondAdapter
        val view5 = LayoutInflater.from(context).inflate(R.layout.empty_team_group, windowContentView?.mRvListSecond, false)
        mSecondAdapter?.emptyView = view5
        mSecondAdapter?.isUseEmpty(true)
        // Picking a different group hands the name and id to the parent fragment, which must be a
        // MonitorTiktokHostRealTimeFragment for the cast, and then syncs params. A null name or id
        // falls back to "全部分组" or "-4". Re-picking the current group only closes the popup.
        mSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TeamGroupBean
            mGroupWindow?.dismiss()
            if (bean.groupId != mPresenter.mGroupId) {
                mPresenter.mShouldSavePath = true
                (parentFragment as MonitorTiktokHostRealTimeFragment).setGroupId(bean.groupName ?: "全部分组", bean.groupId ?: "-4")
                quickSyncParams()
            }
        }

        // Only "-3" opens on the team side here; every other id, including other team ids, starts
        // on the my side until showGroupPopWindow sets the side.
        when (mPresenter.mGroupId) {
            "-3" -> {
                mGroupAdapter?.mPosition = 1
                mSecondAdapter?.setNewData(mTeamList)
            }
            else -> {
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.setNewData(mMyList)
            }
        }
        mGroupAdapter?.notifyDataSetChanged()
    }

    /**
     * Tapping a row opens the live detail screen with the row's id, title and cover URL, each
     * defaulting to an empty string when null. Reaching the end asks the presenter for the next
     * page.
     */
    private fun initMonitorLiveAdapter() {
        mAdapter = MonitorTiktokLiveAdapter()
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            val intent = Intent(activity, TiktokLiveDetailActivity::class.java).apply {
                putExtra("id", item?.liveId ?: "")
                putExtra("title", item?.liveTitle ?: "")
                putExtra("coverUrl", item?.coverUrl ?: "")

            }
            startActivity(intent)
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mAdapter
        setEmptyView()
        // The empty view stays off until lazyLoadData turns it on, so it isn't shown before the
        // first request.
        mAdapter.isUseEmpty(false)
        mBinding.mRvList.adapter = mAdapter
        mAdapter.setOnLoadMoreListener({
            // Load-more passes false, while requestData passes true for a fresh first page.
            mPresenter.getLiveList(false)
        }, mBinding.mRvList)
    }

    /**
     * Rebuilds the empty view to match the filter badge. When the badge is GONE, only the
     * monitor_empty_tips text shows; otherwise the filter_empty_tips title and
     * filter_empty_detail_tips text show. setFilterNum sets the badge before calling this.
     */
    @SuppressLint("InflateParams")
    private fun setEmptyView() {
        val empty = layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        val monitorCenterEmptyBinding = LayoutMonitorCenterEmptyBinding.bind(empty)

        if (mBinding.mTvLibChooseNum.visibility == View.GONE) {
            monitorCenterEmptyBinding.mTvNoPictureTitle.visibility = View.GONE
            monitorCenterEmptyBinding.mTvNoPicture.text =
                getString(R.string.monitor_empty_tips)
        } else {
            monitorCenterEmptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            monitorCenterEmptyBinding.mTvNoPictureTitle.text =
                getString(R.string.filter_empty_tips)
            monitorCenterEmptyBinding.mTvNoPicture.text =
                getString(R.string.filter_empty_detail_tips)
        }

        mAdapter.setEmptyView(empty)

    }

    /**
     * Fills the sale-type dropdown from R.array.monitoring_host_real_time and preselects index 0
     * with the label "实时直播". Choosing an item only changes the shown label and sends no request.
     */
    private fun initSortPopupManager() {
        val items = resources.getStringArray(R.array.monitoring_host_real_time)
        mBinding.mViewSaleType.visibility = View.VISIBLE
        val callback = object : SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                mBinding.mViewSaleType.setContent(items[position])
            }

            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    mBinding.mViewSaleType.shrink()
                }
            }
        }
        // mContext is asserted non-null here as well, so this needs an attached fragment.
        mSaleTypeManager = SimpleRankPopupManager(mContext!!, callback)
        mSaleTypeManager.setAdapterData(items.toList())
        mBinding.mViewSaleType.setContent("实时直播")
        mSaleTypeManager.setSelect(0)
        mBinding.mViewSaleType.setOnClickListener {
            mSaleTypeManager.showPopupWindow(it)
        }
    }

    /**
     * Switches the presenter group without touching labels or the picker, then reloads page one;
     * the two-argument overload updates those too.
     */
    fun setGroupId(groupId: String) {
        mPresenter.mGroupId = groupId
        requestData()
    }

    /**
     * Clears the rows and completes the load-more state.
     */
    override fun onListResultEmptyError() {
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    /**
     * Handles a fresh first page: scrolls to the top if old rows exist, resets the trial-limit
     * wrapper, then replaces the rows. noMore decides whether load-more ends or stays available.
     */
    override fun onNewListResult(data: MutableList<TiktokBaseLiveBean>?, noMore: Boolean) {
        scrollToTop()
        mTrialRestrictionViewDelegate?.resetWrapper()
        mAdapter.setNewData(data)
        if (noMore) mAdapter.loadMoreEnd() else mAdapter.loadMoreComplete()
    }

    /**
     * Appends a next page. Empty data or noMore ends loading and passes loadMoreEnd whether the
     * trial-limit delegate wrapped its view, or false when there is no delegate.
     */
    override fun onAddListResult(data: MutableList<TiktokBaseLiveBean>?, noMore: Boolean) {
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
            return
        }
        mAdapter.addData(data)
        if (noMore) mAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false) else mAdapter.loadMoreComplete()
    }

    override fun onListResultNextError() {
        mAdapter.loadMoreEnd()
    }

    /**
     * Runs on the first visible load: turns the empty view on, requests page one and the group
     * lists, and shows the filter badge count.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mAdapter.isUseEmpty(true)
        requestData()
        mPresenter.getTiktokGroup()
        setFilterNum()
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        // Attaches the trial restriction view to the live list.
        return TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    /**
     * Every user-driven change ends here; true asks the presenter for page one.
     */
    internal fun requestData() {
        mPresenter.getLiveList(true)
    }

    override fun createPageParamsRecover(): IQuickAccessRecover {
        return MonitorTiktokHostRealTimeLiveRecover()
    }

    /**
     * Applies a picked group. It stores the id and shows "我的监控" or "团队监控" for the name "全部分组",
     * depending on whether the id is "-4", or the name itself otherwise. The side is chosen by
     * membership in mMyList, so an id in neither list counts as team. The zy_is_team_group extra
     * follows the side, the label is saved for recovery, page one reloads and the header shadow is
     * checked again.
     */
    @SuppressLint("SetTextI18n")
    fun setGroupId(groupName: String, groupId: String) {
        mSecondAdapter?.mGroupId = groupId
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = if (groupName == "全部分组") {
            if (groupId == "-4") {
                "我的监控"
            } else {
                "团队监控"
            }
        } else {
            groupName
        }

        val inMyList = mMyList.any { it.groupId == groupId }
        if (inMyList) {
            mGroupAdapter?.mPosition = 0
        } else {
            mGroupAdapter?.mPosition = 1
        }
        mSecondAdapter?.notifyDataSetChanged()
        mGroupAdapter?.notifyDataSetChanged()

        mPresenter.mShouldSavePath = true
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
        if (mGroupAdapter?.mPosition == 1) {
            mPresenter.mOtherParams["zy_is_team_group"] = "1"
        } else {
            mPresenter.mOtherParams.remove("zy_is_team_group")
        }
        requestData()
        checkShadowIsNeedShow()
    }

    /**
     * Hides the shadow when mHsv measures taller than mClMaxWidth and shows it otherwise. Measured
     * heights are used, so before the first layout both read 0 and the shadow shows.
     */
    private fun checkShadowIsNeedShow() {
        val hsvHeight = mBinding.mHsv.measuredHeight
        val clHeight = mBinding.mClMaxWidth.measuredHeight
        if (hsvHeight > clHeight) {
            mBinding.mViewShadow.visibility = View.GONE
        } else {
            mBinding.mViewShadow.visibility = View.VISIBLE
        }
    }

    /**
     * Restores a saved quick-access path: sort, group, filter choices, extra params and then the
     * filter dialog values. The industry event is forced so listeners learn the restored category
     * even when it is unchanged, and quickSyncParams pushes the merged state at the end.
     */
    @SuppressLint("SetTextI18n")
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val rankName = recoverParams.getStringValue("rank_name")
        val sortField = recoverParams.getStringValue("sortField")
        val sortType = recoverParams.getStringValue("sortType")
        // Sort state goes straight to the presenter, and the rank labels are restored so the next
        // dropdown expand reselects them.
        mPresenter.mSortField = sortField
        mPresenter.mSortType = sortType
        mBinding.mViewRank.setContent(rankName)
        mRankFirstTitle = recoverParams.getStringValue("rankType")
        mRankSecondTitle = rankName

        val groupName = recoverParams.getStringValue("zy_group_name")
        val groupId = recoverParams.getStringValue("groupId")
        val isTeamGroup = recoverParams.getStringValue("zy_is_team_group")
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = groupName
        // Kept so onGetTiktokGroupSuc shows this label instead of deriving one.
        mRecoverGroupName = groupName

        val oldMap = mChooseResultParams.toMap()
        // A missing or non-map entry gives null, which processChooseMap treats as no filter.
        val choose = recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any>
        processChooseMap(choose)
        (recoverParams["recover_extra_params"] as? Map<String, Any>)?.let { extra ->
            mPresenter.mOtherParams.clear()
            // Saved extras replace the presenter's extras only when present; otherwise the ones
            // set by processChooseMap stay.
            mPresenter.mOtherParams.putAll(extra)
        }
        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", isTeamGroup)
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)

        notifyIndustryChanged(oldMap, mChooseResultParams, true)

        quickSyncParams()
    }

    /**
     * Performs the same group, filter and extras restore as onRecoverRequestParams, but driven by
     * page sync. It leaves the sort untouched, adds the default helper params again and doesn't
     * call quickSyncParams.
     */
    @SuppressLint("SetTextI18n")
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        val groupName = params.getStringValue("zy_group_name")
        val groupId = params.getStringValue("groupId")
        val isTeamGroup = params.getStringValue("zy_is_team_group")
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = groupName
        mRecoverGroupName = groupName

        val oldMap = mChooseResultParams.toMap()
        val choose = params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any>
        processChooseMap(choose)
        (params["recover_extra_params"] as? Map<String, Any>)?.let { extra ->
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(extra)
        }
        // Runs after the view label is set, so the default helpers pick up the restored group
        // name.
        resetDefaultData()
        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", isTeamGroup)
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)

        notifyIndustryChanged(oldMap, mChooseResultParams, true)
    }

    /**
     * Switches the list to another root category. It returns early when the codec resolves both
     * ids to the same value (null counts as empty) or the translated name equals the current
     * "industry". Otherwise all filter choices and extras are dropped, the dialog is reset to only
     * the new industry if it is built, and page one reloads.
     */
    @SuppressLint("SetTextI18n")
    fun setCategoryName(rootCategoryId: String) {
        val requestIndustryId = DouyinMonitorIndustryCodec.restoredId(
            mapOf("rootCategoryId" to rootCategoryId),
            legacyRoots = CategoryUtils.mTiktokCategory
        )
        val currentIndustryId = DouyinMonitorIndustryCodec.restoredId(
            mChooseResultParams,
            legacyRoots = CategoryUtils.mTiktokCategory
        )
        if ((requestIndustryId ?: "") == (currentIndustryId ?: "")) return
        val newIndustry = CategoryUtils.getTransCategoryName("tiktok", true, rootCategoryId)
        // With no industry set the comparison is against "", so an empty translated name also
        // returns.
        if (newIndustry == mChooseResultParams["industry"] ?: "") return

        mChooseResultParams.clear()
        mPresenter.mMap.clear()
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
            mFilterFragment.updateFilterItemValue(
                "TikTok_item_tiktok_industry",
                mapOf(
                    "industry" to newIndustry
                )
            )
        }
        mPresenter.mOtherParams.clear()
        resetDefaultData()
        // Set after resetDefaultData and normalized before copying, so both maps carry the same
        // normalized value.
        mChooseResultParams["industry"] = newIndustry
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)
        mPresenter.mMap.putAll(mChooseResultParams)
        setFilterNum()
        mPresenter.getLiveList(true)
    }

    /**
     * Does nothing while hidden; otherwise it opens search like the search button, but with the
     * "realTimeMonitorLive" entry type.
     */
    fun toSearchActivity() {
        if (isHidden) return
        val intent = Intent(activity, TikTokSearchActivity::class.java).apply {
            putExtra("enterType", "realTimeMonitorLive")
            putExtra("type", "live")
        }
        EventBus.getDefault().postSticky(ListSearchBaseMapEvent().apply {
            anyMap = mPresenter.mMap
        })
        startActivity(intent)
    }

    /**
     * Counts the selected filter items (0 before the dialog is built) and shows the badge only for
     * a non-zero count. It then rebuilds the empty view, because its text depends on the badge's
     * visibility.
     */
    @SuppressLint("SetTextI18n")
    internal fun setFilterNum() {
        val filterSelectedNum = if (isFilterInit()) {
            mFilterFragment.getFilterSelectedNum()
        } else {
            0
        }
        Log.d("setFilterNum  num --:", "" + filterSelectedNum)
        if (filterSelectedNum != 0) {  //当选择项数量不为0，显示，否则不显示
            mBinding.mTvLibChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvLibChooseNum.visibility = View.GONE
        }

        mBinding.mTvLibChooseNum.text = filterSelectedNum.toString()
        setEmptyView()
    }

    /**
     * Hides every fragment loading indicator when the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        hideFragmentLoadingAll()
    }


}
