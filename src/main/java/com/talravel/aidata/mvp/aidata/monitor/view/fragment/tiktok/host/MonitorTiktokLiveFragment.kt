/*
 * Shows a paged list of TikTok host live sessions in the monitor console, driven by three
 * controls: a filter dialog, a two-level sort dropdown and a group popup. Each control writes its
 * choice into shared state (mChooseResultParams, the presenter's mMap, mGroupId and mOtherParams)
 * and then calls requestData, which asks the presenter for the first page. The presenter answers
 * through onNewListResult, onAddListResult and the error callbacks, which drive the adapter's
 * load-more state. The group lists arrive through onGetTiktokGroupSuc or from HomePresenter.
 * onRecoverRequestParams and onSyncRecoverParams rebuild the same state from saved maps,
 * quickSyncParams pushes it out, and industry changes are broadcast on EventBus.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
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
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokLiveContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokLivePresenter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorTiktokLiveAdapter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BaseMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.live.MonitorTiktokHostLiveDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.live.MonitorTiktokHostLiveFilterItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.live.MonitorTiktokHostLiveParamsCovert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok.MonitorTitTokHostLiveRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.MonitorTikTokHostPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.recover.MonitorTiktokLiveSyncRecover
import com.talravel.aidata.mvp.aidata.monitor.view.popmanager.DoubleListRankPopupManager
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.mvp.tiktok.category.view.DouyinMonitorIndustryDisplayConvert
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus

class MonitorTiktokLiveFragment: BaseMonitorFragment<MonitorTiktokLivePresenter>(), MonitorTiktokLiveContract.View {
    /**
     * Assigned only in initMonitorLiveAdapter, which runs from initWidget, so scrollToTop,
     * setEmptyView and the list callbacks must not run before initWidget.
     */
    private lateinit var mAdapter: MonitorTiktokLiveAdapter

    /**
     * Filled by createViewByViewBinding; every view access in this class goes through it.
     */
    private lateinit var mBinding: FragmentTiktokMonitorDetailBinding

    private val mRankAdapter: BaseRankAdapter = BaseRankAdapter()
    /**
     * Maps each first-level sort title to its descending and ascending option, in display order.
     * Filled in initRankPopWindow and searched in onRecoverRequestParams to find which title owns
     * a restored option.
     */
    private var mRankMap: LinkedHashMap<String, List<String>> = LinkedHashMap()
    private var mRankPopupManager: DoubleListRankPopupManager? = null
    /**
     * The current sort selection, used to preselect the popup on expand. While either string is
     * empty, no preselection is applied.
     */
    private var mRankFirstTitle: String = ""
    private var mRankSecondTitle: String = ""

    //分组数据
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    private var mSecondAdapter: HomeTeamSecondAdapter? = null
    /**
     * Replaced by onGetTiktokGroupSuc only when the server returns a non-empty list, and replaced
     * by HomePresenter's list in showGroupPopWindow.
     */
    private var mTeamList = ArrayList<TeamGroupBean>()
    private var mMyList = ArrayList<TeamGroupBean>()
    /**
     * Set by the recovery paths so the next onGetTiktokGroupSuc keeps the restored label instead
     * of deriving one from mGroupId. It is cleared once used.
     */
    private var mRecoverGroupName: String = ""

    /**
     * Built lazily and only once by initGroupWindow. After that, list changes reach it only
     * through mGroupAdapter and mSecondAdapter.
     */
    private var mGroupWindow: PopupWindow? = null
    private lateinit var mGroupWindowBinding: PopwindowMonitorGroupBinding

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokMonitorDetailBinding::bind)
        mBinding = binding
    }

    /**
     * Does nothing while the list is empty, so no scroll is requested on an empty adapter.
     */
    fun scrollToTop() {
        if (mAdapter.data.isNotEmpty()) {
            mBinding.mRvList?.scrollToPosition(0)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_monitor_detail

    override fun initPresenter() {
        super.initPresenter()

        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()

        fragmentComponent.inject(this)
    }

    /**
     * Configures mFilterFragment with the host-live item register, data fetcher, industry display
     * converter and params converter, which decide what the dialog shows and how its selections
     * become request params.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment.setFilterItemRegister(MonitorTiktokHostLiveFilterItemRegister(this.requireActivity()))
            .setDataFetcher(MonitorTiktokHostLiveDataFetcher())
            .setDataConvert(DouyinMonitorIndustryDisplayConvert())
            .setDataParamsConvert(MonitorTiktokHostLiveParamsCovert())
    }

    /**
     * Also used as the fragment tag when the filter dialog is shown in initWidget.
     */
    override fun getFilterName(): String = "监控台抖音达人监控直播"

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // The optional rootCategoryId argument preselects an industry. It is translated to a
        // TikTok category name and written to both the initial filter params and the request map,
        // so the first request and the dialog agree.
        val rootCategoryId = arguments?.getString("rootCategoryId").orEmpty()
        if (rootCategoryId != "") {
            mChooseInitParams["industry"] =
                CategoryUtils.getTransCategoryName("tiktok", true, rootCategoryId)
            mPresenter.mMap["industry"] =
                CategoryUtils.getTransCategoryName("tiktok", true, rootCategoryId)
        }
        resetDefaultData()
    }

    /**
     * Writes the same window, DateUtils.getDate(-30) through yesterday, into three maps: the
     * dialog's initial values, the current result and the request map. The first request therefore
     * matches what the dialog shows.
     */
    private fun resetDefaultData() {
        mChooseInitParams.put("dateStart", DateUtils.getDate(-30))
        mChooseInitParams.put("dateEnd", DateUtils.getYesterdayDate())

        mChooseResultParams.put("dateStart", DateUtils.getDate(-30))
        mChooseResultParams.put("dateEnd", DateUtils.getYesterdayDate())

        mPresenter.mMap.put("dateStart", DateUtils.getDate(-30))
        mPresenter.mMap.put("dateEnd", DateUtils.getYesterdayDate())

        // Builds the zy_statistics_time_v2 entry inside mChooseInitParams from the two dates and
        // the "近30天" label. The next two statements copy it out, so this call must come first.
        QuickAccessExtraParamsUtils.disposeExtraDateMessage(
            mChooseInitParams,
            "zy_statistics_time_v2",
            mChooseInitParams.getStringValue("dateStart"),
            mChooseInitParams.getStringValue("dateEnd"),
            "近30天"
        )

        mPresenter.mOtherParams["zy_statistics_time_v2"] =
            mChooseInitParams["zy_statistics_time_v2"]

        // The !! relies on disposeExtraDateMessage having stored this key; if it has not, this
        // line throws.
        mChooseResultParams["zy_statistics_time_v2"] =
            mChooseInitParams["zy_statistics_time_v2"]!!

        // Records the currently shown group label as a recovery helper, so a restored page can
        // show the same group text.
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
    }

    override fun initWidget() {
        super.initWidget()

        mBinding.mTvTypeRank.text = "我的监控"

        // lastParams is snapshotted before processChooseMap replaces mChooseResultParams, so
        // notifyIndustryChanged can compare old against new. After that come the badge, the
        // first-page reload and the outward sync.
        mBinding.mViewChoose.setOnClickListener {
            mFilterFragment.setFilterData { chooseMap ->
                val lastParams = mChooseResultParams.toMap()
                processChooseMap(chooseMap)
                notifyIndustryChanged(lastParams, mChooseResultParams)
                setFilterNum()
                requestData()
                quickSyncParams()
            }.show(childFragmentManager, getFilterName())
        }

        // Matches the default selection set at the end of initRankPopWindow.
        mBinding.mViewRank.content = "直播销量降序"
        initRankPopWindow()
        // 分组
        mBinding.mViewType.setOnClickListener {
            showGroupPopWindow()
        }
        initMonitorLiveAdapter()
        // Runs during initWidget, so it uses whatever measured heights the views have at that
        // moment.
        checkShadowIsNeedShow()
    }

    /**
     * Hides the shadow when the scrollable header content is taller than its max-width container,
     * and shows it otherwise.
     */
    private fun checkShadowIsNeedShow() {
        val rankContentHeight = mBinding.mHsv.measuredHeight
        val maxSize = mBinding.mClMaxWidth.measuredHeight
        if (rankContentHeight > maxSize) mBinding.mViewShadow.visibility = View.GONE else mBinding.mViewShadow.visibility =
            View.VISIBLE
    }

    private fun initRankPopWindow() {
        // The manager is created only once. Repeated calls still re-register the dropdown callback
        // and reset the map and the default selection.
        if (mRankPopupManager == null) {
            mRankPopupManager =
                DoubleListRankPopupManager(mContext!!, object : DoubleListRankPopupManager.OnDropDownPopupCallback {
                    override fun onItemClickListener(title: String, subTitle: String) {
                        mRankFirstTitle = title
                        mRankSecondTitle = subTitle
                        mBinding.mViewRank.content = subTitle
                        checkShadowIsNeedShow()
                        // Each title maps to one sort field passed to setRank, with 1 for the
                        // descending option and 0 for the ascending one. For example, "观看人次" with
                        // "观看人次降序" calls setRank("11", 1). An unmatched subtitle leaves the sort
                        // unchanged, but the list is still reloaded below.
                        when (title) {
                            "销量" -> {
                                //直播销量降序/直播销量升序
                                if (subTitle == "直播销量降序") {
                                    mPresenter.setRank("5", 1)
                                } else if (subTitle == "直播销量升序") {
                                    mPresenter.setRank("5", 0)
                                }
                            }
                            "销售额" -> {
                                //直播销售额降序/直播销售额升序
                                if (subTitle == "直播销售额降序") {
                                    mPresenter.setRank("6", 1)
                                } else if (subTitle == "直播销售额升序") {
                                    mPresenter.setRank("6", 0)
                                }
                            }
                            "观看人次" -> {
                                //观看人次降序 /观看人次升序
                                if (subTitle == "观看人次降序") {
                                    mPresenter.setRank("11", 1)
                                } else if (subTitle == "观看人次升序") {
                                    mPresenter.setRank("11", 0)
                                }
                            }
                            "商品数" -> {
                                //商品数降序/商品数升序
                                if (subTitle == "商品数降序") {
                                    mPresenter.setRank("4", 1)
                                } else if (subTitle == "商品数升序") {
                                    mPresenter.setRank("4", 0)
                                }
                            }
                            "开播时间" -> {
                                //开播时间降序 /开播时间升序
                                if (subTitle == "开播时间降序") {
                                    mPresenter.setRank("10", 1)
                                } else if (subTitle == "开播时间升序") {
                                    mPresenter.setRank("10", 0)
                                }
                            }
                        }
                        requestData()
                    }

                    override fun configWindows(window: PopupWindow) {
                        // Collapses the dropdown view whenever the popup closes, including outside
                        // taps, so its arrow state stays in step.
                        window.setOnDismissListener {
                            mBinding.mViewRank.shrink()
                        }
                    }
                })
        }
        mBinding.mViewRank.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // Data is pushed on every expand, so the popup always reflects the current
                // mRankMap and selection.
                mRankPopupManager?.setAdapterData(mRankMap)
                if (mRankFirstTitle != "" && mRankSecondTitle != "")
                    mRankPopupManager?.setSelect(mRankFirstTitle, mRankSecondTitle)
                mRankPopupManager?.showPopupWindow(mBinding.mViewRank)
            }

            override fun onShrink() {

            }
        })
        // Cleared first so the map holds exactly these five titles in this order.
        mRankMap.clear()
        mRankMap.put("销量", listOf("直播销量降序", "直播销量升序"))
        mRankMap.put("销售额", listOf("直播销售额降序", "直播销售额升序"))
        mRankMap.put("观看人次", listOf("观看人次降序", "观看人次升序"))
        mRankMap.put("商品数", listOf("商品数降序", "商品数升序"))
        mRankMap.put("开播时间", listOf("开播时间降序", "开播时间升序"))
        // The default is sales descending, the same as the label set in initWidget.
        mRankFirstTitle = "销量"
        mRankSecondTitle = "直播销量降序"
        mBinding.mViewRank.content = mRankSecondTitle
    }

    /**
     * Replaces both the result params and the presenter's request map wholesale with chooseMap.
     * Each map is normalized separately by DouyinMonitorIndustryCodec, so the industry keys take
     * one form in both. The zy_statistics_time keys in mOtherParams are then brought in line with
     * the new request map, and the group label helper is refreshed.
     */
    internal fun processChooseMap(chooseMap: Map<String, Any?>) {
        mChooseResultParams.clear()
        mChooseResultParams.putAll(chooseMap as Map<String, Any>)
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(chooseMap)
        DouyinMonitorIndustryCodec.normalize(mPresenter.mMap)

        QuickAccessExtraParamsUtils.replaceOtherParams(
            mPresenter.mOtherParams,
            mPresenter.mMap,
            listOf("zy_statistics_time")
        )
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
    }

    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {
        // An empty or null group list keeps the previous mMyList rather than clearing it.
        bean?.myGroupList?.let {
            // 注意：下面是用-4来判断是我的监控还是全部分组！！！！！！
            if (it.isNotEmpty()) {
                mMyList = it
            }
        }
        mMyList.forEach {
            // The entry with id "-4" is relabelled "全部分组" in place. Because the list objects are
            // shared, this changes the beans themselves.
            if (it.groupId.equals("-4")) {
                it.groupName = "全部分组"
            }
        }

        bean?.teamGroupList?.let {
            if (it.isNotEmpty()) {
                mTeamList = it
            }
        }
        // Read from stored user info, with "1" and "" as defaults when nothing is stored.
        val teamSharingType by SpUserInfoUtils("teamSharingType", "1")
        val spMemberType by SpUserInfoUtils("memberType", "")
        mTeamList.forEach {
            if (it.groupId.equals("-3")) {
                Log.d("全部分组","全部分组")
                it.groupName = "全部分组"
            }
        }


        // Drops the leading "-3" entry in every case except three: teamSharingType "1"; type "2"
        // with a member type other than "3"; or member "1" with type "3". For example, type "3"
        // with member "2" removes it, while type "2" with member "1" keeps it.
        if (teamSharingType != "1"
            && (spMemberType == "3" || teamSharingType != "2")
            && !(spMemberType == "1" && teamSharingType == "3")
            && mTeamList.size > 0
            && mTeamList[0].groupId == "-3") {
            mTeamList.remove(mTeamList[0])
        }

        // Drops a trailing "-6" entry for any member type other than "1".
        if (spMemberType != "1" && mTeamList.isNotEmpty() && mTeamList[mTeamList.size - 1].groupId == "-6") {
            mTeamList.removeAt(mTeamList.size - 1)
        }
        // The window is built before the label is set, because initGroup reads mTeamList, mMyList
        // and mGroupId to choose its initial tab.
        initGroupWindow()
        if (mRecoverGroupName.isNotBlank()) {
            mBinding.mTvTypeRank.text = mRecoverGroupName
            mRecoverGroupName = ""
        } else {
            // If the id is in neither list, the label is left unchanged. For example, mGroupId
            // "-3" found in the team list shows "团队监控", and any other team id shows that group's
            // name, falling back to "团队监控".
            if (mTeamList.any { it.groupId == mPresenter.mGroupId }) {
                mBinding.mTvTypeRank.text = if (mPresenter.mGroupId == "-3") "团队监控" else mTeamList.find {
                    it.groupId == mPresenter.mGroupId
                }?.groupName ?: "团队监控"
            } else if (mMyList.any { it.groupId == mPresenter.mGroupId }) {
                mBinding.mTvTypeRank.text = if (mPresenter.mGroupId == "-4") "我的监控" else mMyList.find {
                    it.groupId == mPresenter.mGroupId
                }?.groupName ?: "我的监控"
            }
        }
    }

    private fun initGroupWindow() {
        if (mGroupWindow == null) {
            // With no activity, it returns without building the window, and callers then see a
            // null mGroupWindow.
            val inflater = mActivity?.layoutInflater
                ?: return
            val windowContentView = inflater.inflate(R.layout.popwindow_monitor_group, null)
            mGroupWindowBinding = PopwindowMonitorGroupBinding.bind(windowContentView)
            initGroup(mGroupWindowBinding)
            // The window is full-screen. Closing it animates the group label's arrow back to its
            // collapsed state.
            mGroupWindow = PopupWindow(windowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                setOnDismissListener {
                    AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, false)
                }
            }
            mGroupWindowBinding.mClFilter.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            mGroupWindowBinding.mViewTop.visibility = View.GONE
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }

    private fun showGroupPopWindow() {
        // Takes the current lists from HomePresenter's static fields, which replaces anything
        // onGetTiktokGroupSuc stored.
        mMyList = HomePresenter.mTiktokHostMyList
        mTeamList = HomePresenter.mTiktokHostTeamList
        initGroupWindow()
        // Opens on the tab whose list contains the current group. If neither list has it, the
        // group resets to "-4", the label resets, and the list reloads before the window is shown.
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
        // Pads the window content so it starts at the list's top edge. For example, a list top at
        // y=300 on screen with a status bar of 60 gives a top padding of 240.
        IntArray(2).also {
            mBinding.mRvList.getLocationOnScreen(it)
            mGroupWindowBinding.mClFilter.setPadding(0, it[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)
        }
        mGroupWindow?.showAtLocation(mBinding.mTvTypeRank, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Sets up both levels of the group popup. The first level holds two fixed tabs, and the second
     * holds the groups of the chosen tab.
     */
    private fun initGroup(windowContentView: PopwindowMonitorGroupBinding) {
        windowContentView.mRvListFirst.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)

        windowContentView.mRvListFirst.adapter = mGroupAdapter
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)

        // Tab 0 shows a copy of mMyList. Tab 1 shows a copy of mTeamList, or null when it is
        // empty, and null lets the empty view appear.
        mGroupAdapter?.setOnItemClickListener { adapter, view, position ->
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

        windowContentView.mVShadow?.setOnClickListener {
            mGroupWindow?.dismiss()
        }
        // Tab labels indexed by mGroupAdapter.mPosition. They are also reused for the label of the
        // first row of the second list.
        val myList = ArrayList<String>()
        myList.add("我的监控")
        myList.add("团队监控")
        mGroupAdapter?.setNewData(myList)

        windowContentView.mRvListSecond.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        windowContentView.mRvListSecond.adapter = mSecondAdapter
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_team_group,
            windowContentView.mRvListSecond, false)
        mSecondAdapter?.emptyView = emptyView
        mSecondAdapter?.isUseEmpty(true)
        mSecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as TeamGroupBean
            // Tapping the already selected group only closes the window; nothing is reloaded.
            if (bean.groupId == mPresenter.mGroupId) {
                mGroupWindow?.dismiss()
                return@setOnItemClickListener
            }
            mSecondAdapter?.mGroupId = bean.groupId.orEmpty()
            mPresenter.mGroupId = bean.groupId.orEmpty()
            mSecondAdapter?.notifyDataSetChanged()
            // Row 0 shows the tab label instead of the group name. For example, on the team tab,
            // row 0 shows "团队监控", and any other row shows its groupName.
            mBinding.mTvTypeRank.text =
                if (position == 0) mGroupAdapter?.let { myList[it.mPosition] }
                else "${bean.groupName}"
            checkShadowIsNeedShow()

            mPresenter.mShouldSavePath = true
            mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
            // zy_is_team_group is present with value "1" only when the team tab was active, so it
            // is removed first to clear a value left from an earlier choice.
            mPresenter.mOtherParams.remove("zy_is_team_group")
            if(mGroupAdapter?.mPosition == 1){
                mPresenter.mOtherParams["zy_is_team_group"]="1"
            }
            requestData()
            quickSyncParams()
            mGroupWindow?.dismiss()
        }

        // Only "-3" opens on the team tab; every other id opens on the personal tab.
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
     * Builds the live list adapter. A row tap opens the live detail screen with the row's id,
     * title and cover, using empty strings when the item or a field is null.
     */
    private fun initMonitorLiveAdapter() {
        mAdapter = MonitorTiktokLiveAdapter()
        mAdapter.mType = "达人直播"
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item: TiktokBaseLiveBean? = mAdapter.data[position]
            val intent = Intent(activity, TiktokLiveDetailActivity::class.java)
            intent.putExtra("id", item?.liveId ?: "")
            intent.putExtra("title", item?.liveTitle ?: "")
            intent.putExtra("coverUrl", item?.coverUrl ?: "")
            startActivity(intent)
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mAdapter
        setEmptyView()
        // The empty view stays off until lazyLoadData turns it on, so it is not shown before the
        // first load finishes.
        mAdapter.isUseEmpty(false)
        mBinding.mRvList.adapter = mAdapter
        // Load-more asks for the next page with false, while requestData asks for the first page
        // with true.
        mAdapter.setOnLoadMoreListener({
            mPresenter.getLiveList(false)
        }, mBinding.mRvList)
    }

    /**
     * Builds a new empty view each call from the filter badge. If the badge is visible with "1",
     * it shows the monitor tip without a title. If it is visible with any other count, it shows
     * the filter-empty title and detail. If it is hidden, it shows the monitor tip.
     */
    private fun setEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        val viewBinding = LayoutMonitorCenterEmptyBinding.bind(emptyView)
        if (mBinding.mTvLibChooseNum.visibility != View.GONE) {
            if (mBinding.mTvLibChooseNum.text == "1") {
                viewBinding.mTvNoPictureTitle.visibility = View.GONE
                viewBinding.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
            } else {
                viewBinding.mTvNoPictureTitle.visibility = View.VISIBLE
                viewBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                viewBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
            }
        } else {
            viewBinding.mTvNoPictureTitle.visibility = View.GONE
            viewBinding.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
        }
        mAdapter.emptyView = emptyView
    }

    /**
     * Switches to the given group and reloads the first page, without touching the label or the
     * popup adapters.
     */
    fun setGroupId(groupId: String) {
        mPresenter.mGroupId = groupId
        requestData()
    }

    override fun onListResultEmptyError() {
        // Clearing the data and completing load-more lets the empty view show, if it has been
        // enabled.
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    override fun onNewListResult(data: MutableList<TiktokBaseLiveBean>?, noMore: Boolean) {
        // Scrolls to the top while the old rows are still present, and resets the trial wrapper
        // before the new first page replaces them.
        scrollToTop()
        mTrialRestrictionViewDelegate?.resetWrapper()
        mAdapter.setNewData(data)
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(data: MutableList<TiktokBaseLiveBean>?, noMore: Boolean) {
        // An empty or null page ends loading at once. The flag passed to loadMoreEnd comes from
        // the trial delegate, or false when there is none.
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
            return
        }
        mAdapter.addData(data)
        if (noMore) {
            mAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onListResultNextError() {
        mAdapter.loadMoreFail()
    }

    /**
     * The first visible load: enables the empty view, requests the first page and the group lists,
     * and refreshes the filter badge.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mAdapter.isUseEmpty(true)
        requestData()
        mPresenter.getTiktokGroup()
        setFilterNum()
    }

    internal fun requestData() {
        mPresenter.getLiveList(true)
    }

    override fun createPageParamsRecover(): IQuickAccessRecover = MonitorTitTokHostLiveRecover()

    /**
     * Restores the sort from saved params, and a sortType that is not a number falls back to 1. If
     * no title in mRankMap lists rankName, the previous titles stay in place.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val rankName: String = recoverParams.getStringValue("rank_name")
        val rankSortField: String = recoverParams.getStringValue("sortField")
        val rankSortType: String = recoverParams.getStringValue("sortType")
        mPresenter.mSortField = rankSortField
        mPresenter.mSortType = rankSortType.toIntOrNull() ?: 1
        mBinding.mViewRank.content = rankName
        mRankAdapter.select(rankName)
        mRankMap.entries.find { it.value.contains(rankName) }?.let {
            mRankFirstTitle = it.key
            mRankSecondTitle = rankName
        }

        val groupName: String = recoverParams.getStringValue("zy_group_name")
        val rGroupId: String = recoverParams.getStringValue("groupId")
        val rIsTeamGroup: String = recoverParams.getStringValue("zy_is_team_group")

        // The restored group id and label are set here. mRecoverGroupName stops the later group
        // callback from overwriting this label.
        mPresenter.mGroupId = rGroupId
        mBinding.mTvTypeRank.text = groupName
        mRecoverGroupName = groupName

        val lastParams = mChooseResultParams.toMap()

        val chooseMap: Map<String, Any> =
            (recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any>).orEmpty()
        processChooseMap(chooseMap)

        // Runs after processChooseMap, so saved extra params replace whatever replaceOtherParams
        // produced.
        recoverParams["recover_extra_params"]?.let {
            if (it is Map<*, *>) {
                mPresenter.mOtherParams.clear()
                mPresenter.mOtherParams.putAll(it as Map<String, Any>)
            }
        }

        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", rIsTeamGroup)

        // Pushes the restored values into the filter dialog. The forced notify posts the industry
        // event even when the id is unchanged, provided the new id is not null.
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)

        notifyIndustryChanged(lastParams, mChooseResultParams, true)
        quickSyncParams()
    }

    /**
     * Unlike onRecoverRequestParams, this resets to the defaults first and then overlays the
     * synced values. Keys missing from the sync, such as the date window, fall back to
     * mChooseInitParams.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)
        val groupName: String = params.getStringValue("zy_group_name")
        val rGroupId: String = params.getStringValue("groupId")
        val rIsTeamGroup: String = params.getStringValue("zy_is_team_group")

        mPresenter.mGroupId = rGroupId
        mBinding.mTvTypeRank.text = groupName
        mRecoverGroupName = groupName

        // mOtherParams is cleared and resetDefaultData puts back zy_statistics_time_v2 before any
        // synced extra params overlay it.
        mPresenter.mOtherParams.clear()
        resetDefaultData()
        (params["recover_extra_params"] as? Map<String, Any>)?.let {
            mPresenter.mOtherParams.putAll(it)
        }

        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", rIsTeamGroup)

        val originParams = mChooseResultParams.toMap()

        val targetParams = mutableMapOf<String, Any?>()
        targetParams.putAll(mChooseInitParams)
        (params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any>)?.let {
            targetParams.putAll(it)
        }
        processChooseMap(targetParams)
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        notifyIndustryChanged(originParams, mChooseResultParams, true)

    }

    /**
     * Returns early when the codec resolves the same id for the new root and the current
     * selection, or when the translated industry name is already selected. Otherwise it resets
     * every filter to just that industry plus the default dates, and reloads.
     */
    fun setCategoryName(rootCategoryId: String) {
        val currentLegacyId = DouyinMonitorIndustryCodec.restoredId(
            mapOf("rootCategoryId" to rootCategoryId),
            legacyRoots = CategoryUtils.mTiktokCategory
        )
        val selectedLegacyId = DouyinMonitorIndustryCodec.restoredId(
            mChooseResultParams,
            legacyRoots = CategoryUtils.mTiktokCategory
        )
        if (currentLegacyId.orEmpty() == selectedLegacyId.orEmpty()) {
            return
        }
        val targetIndustry = CategoryUtils.getTransCategoryName("tiktok", true, rootCategoryId)
        if (targetIndustry == (mChooseResultParams["industry"] ?: "")) {
            return
        }
        mChooseResultParams.clear()
        mPresenter.mMap.clear()
        // The dialog's values are changed only when it has been initialized. Otherwise only the
        // params maps change.
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
            mFilterFragment.updateFilterItemValue("TikTok_item_tiktok_industry", mapOf("industry" to targetIndustry))
        }
        mPresenter.mOtherParams.clear()
        resetDefaultData()
        mChooseResultParams["industry"] = targetIndustry
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)
        // The request map receives the normalized result params, including the default dates
        // written by resetDefaultData.
        mPresenter.mMap.putAll(mChooseResultParams)
        setFilterNum()
        mPresenter.getLiveList(true)
    }

    /**
     * Does nothing while the fragment is hidden. The sticky event carries the presenter's request
     * map, so the search screen can read the current query once it starts.
     */
    fun toSearchActivity() {
        if (isHidden) {
            return
        }
        val intent = Intent(activity, TikTokSearchActivity::class.java)
        intent.putExtra("enterType", "monitorLive")
        intent.putExtra("type", "live")
        EventBus.getDefault().postSticky(ListSearchBaseMapEvent().apply {
            anyMap = mPresenter.mMap
        })
        startActivity(intent)
    }

    internal fun setFilterNum() {
        // The count is 0 until the filter dialog exists. The badge shows only for a non-zero
        // count, and setEmptyView is then rebuilt because it reads this badge.
        val chooseNum = if (isFilterInit()) {
            mFilterFragment.getFilterSelectedNum()
        } else {
            0
        }
        Log.d("setFilterNum  num --:", "$chooseNum")
        if (chooseNum != 0) {
            mBinding.mTvLibChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvLibChooseNum.visibility = View.GONE
        }
        mBinding.mTvLibChooseNum.text = chooseNum.toString()
        setEmptyView()
    }

    override fun onStop() {
        super.onStop()
        // Hides any loading indicators when the fragment stops, so none stay visible after it
        // returns.
        hideFragmentLoadingAll()
    }

    /**
     * Wraps the live list so trial restrictions can be shown there, as used in onNewListResult and
     * onAddListResult.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TrialRestrictionViewDelegate(
            getSupportActivity(),
            mBinding.mRvList,
        )
    }

    override fun getPagePath(): String = "直播"

    /**
     * Appends the selected industry to the base path. For example, base path P with industry "美妆"
     * gives "P/美妆", and no industry gives P alone.
     */
    override fun getAbsolutePagePath(): String {
        val categoryName = mChooseResultParams["industry"] as? String
        if (categoryName.isNullOrEmpty()) {
            return super.getAbsolutePagePath()
        }
        return "${super.getAbsolutePagePath()}/${categoryName}"
    }

    override fun createSyncPage(): SyncPage = MonitorTikTokHostPageFactory.getMonitorTikTokLivePage(getSyncPageId())

    override fun getSyncModuleId(): String = "monitor_tiktok_host"

    override fun createPageSyncRecover(): BaseSyncRecover = MonitorTiktokLiveSyncRecover()

    /**
     * Later puts win: result params come first, then the group label and id, then the non-null
     * extra params. So an extra param with the same key overrides an earlier value.
     */
    override fun quickSyncParams() {
        super.quickSyncParams()
        val syncMap = mutableMapOf<String, Any>()
        syncMap.putAll(mChooseResultParams)
        syncMap.put("zy_group_name", mBinding.mTvTypeRank.text.toString())
        syncMap.put("groupId", mPresenter.mGroupId)
        syncMap.putAll(mPresenter.mOtherParams.toNotNullValueMap())
        syncParams(syncMap)
    }

    /**
     * Posts a category change event when the resolved industry id differs, or whenever forceUpdate
     * is set. If the new map resolves to null, nothing is posted even when forced. For example,
     * old "A" and new "B" post "B", and old and new "A" post only when forced.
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
     * Turns on the trial limit for this page, which works together with the delegate created in
     * createTrialRestrictionViewDelegate.
     */
    override fun enablePageTrialLimit(): Boolean {
        return true
    }
}
