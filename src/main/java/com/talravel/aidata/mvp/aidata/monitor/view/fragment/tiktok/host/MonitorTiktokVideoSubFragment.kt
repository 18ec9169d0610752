/*
 * Shows monitored TikTok host videos in a two-column grid, backed by one of two tables: mTableType
 * "1" when the "type" argument is not "热门", and "0" when it is. Sort choices from the rank popup,
 * group choices from the group popup and filter results are written into the presenter's mMap,
 * mOtherParams and sort fields, and each rank or group change calls mPresenter.getVideoList(true)
 * to reload. The presenter answers through onNewListResult, onAddListResult and the two error
 * callbacks, which feed MonitorVideoAdapterV2 and its load-more state. Saved and synced page
 * states come back through onRecoverRequestParams and onSyncRecoverParams, which rebuild the same
 * maps and post an industry change event. mTableType must be set, by inflateChooseInitParams or
 * initWidget, before the filter, the sync page or the default dates are built, because each of
 * them branches on it.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentTiktokMonitorDetailBinding
import com.talravel.aidata.databinding.LayoutMonitorCenterEmptyBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.databinding.PopwindowMonitorGroupBinding
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyTikTokVideoBeanPresenter
import com.talravel.aidata.mvp.aidata.home.support.requestParentCollapsed
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TikTokVideoListFragment
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokVideoContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokVideoPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorVideoAdapterV2
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BaseMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.video.MonitorTiktokHostVideoHotDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.video.MonitorTiktokHostVideoHotFilterItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.video.MonitorTiktokHostVideoHotParamsCovert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.video.MonitorTiktokHostVideoNewDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.video.MonitorTiktokHostVideoNewFilterItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.video.MonitorTiktokHostVideoNewParamsCovert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok.MonitorTitTokHostVideoRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.MonitorTikTokHostPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.recover.MonitorTiktokVideoSyncRecover
import com.talravel.aidata.mvp.aidata.monitor.view.popmanager.DoubleListRankPopupManager
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TiktokVideoBeanCollectTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TiktokVideoBeanDownLoadTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.mvp.tiktok.category.view.DouyinMonitorIndustryDisplayConvert
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryItem
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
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

class MonitorTiktokVideoSubFragment :
    BaseMonitorFragment<MonitorTiktokVideoPresenter>(),
    MonitorTiktokVideoContract.View {

    /**
     * Assigned in createViewByViewBinding; every view access below depends on that call having run
     * first.
     */
    private lateinit var mBinding: FragmentTiktokMonitorDetailBinding
    /**
     * Assigned only the first time showTypePopWindow builds its popup.
     */
    private lateinit var mTypeWindowBinding: PopWindowRankMenuListBinding
    /**
     * Assigned in initGroupWindow, and only once an activity inflater is available.
     */
    private lateinit var mGroupWindowBinding: PopwindowMonitorGroupBinding
    /**
     * Left column of the group popup, holding the two rows "我的监控" and "团队监控"; mPosition 0 marks
     * the personal side and 1 marks the team side.
     */
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    private var mGroupWindow: PopupWindow? = null
    private var mTypeWindow: PopupWindow? = null
    /**
     * Right column of the group popup; it lists the groups of whichever side is chosen in the left
     * column, and mGroupId highlights the current group.
     */
    private var mSecondAdapter: HomeTeamSecondAdapter? = null
    private lateinit var mAdapter: MonitorVideoAdapterV2
    /**
     * Created once, lazily, in initRankPopWindow and reused on every later expand.
     */
    private var mRankPopupManager: DoubleListRankPopupManager? = null
    /**
     * First-level and second-level titles of the current sort. They preselect the popup row and
     * are overwritten by popup clicks, by initRankMap defaults and by request recovery.
     */
    private var mRankFirstTitle = ""
    private var mRankSecondTitle = ""
    /**
     * A LinkedHashMap, so the popup shows its categories in insertion order: 互动数, 关联商品数, then
     * 发布时间.
     */
    private var mRankMap: HashMap<String, List<String>> = LinkedHashMap()
    /**
     * Lists the two table choices, "最新" and "热门", in the type popup.
     */
    private val mTypeAdapter = BaseRankAdapter()
    /**
     * Personal and team group lists. A non-empty group response replaces them, and showPopWindow
     * reassigns them from HomePresenter before each show.
     */
    private var mTeamList: ArrayList<TeamGroupBean> = arrayListOf()
    private var mMyList: ArrayList<TeamGroupBean> = arrayListOf()
    /**
     * Group label restored from saved params. onGetTiktokGroupSuc shows it once in place of its
     * own lookup, then clears it.
     */
    private var mRecoverGroupName = ""
    /**
     * Table label taken from the "type" argument. It is compared only against "热门" and "最新", and
     * any other value selects the "1" table.
     */
    private var mType = ""

    override fun createViewByViewBinding() {
        // Reading the delegated property here resolves the binding once, and every other method
        // then reads the cached mBinding.
        val binding by viewBinding(FragmentTiktokMonitorDetailBinding::bind)
        mBinding = binding
    }

    override fun initVariables() {
        super.initVariables()
        // Falls back to "-4" when no group is passed; "-4" is the id that showPopWindow also
        // resets to when the current id matches no known group.
        mPresenter.mGroupId = arguments?.getString("groupId") ?: "-4"
        mType = arguments?.getString("type") ?: "最新"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_monitor_detail
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Requests the first page before the group list, then updates the filter badge and the
        // empty view from the current filter state.
        mPresenter.getVideoList(true)
        mPresenter.getTiktokGroup()
        setFilterNum()
    }

    override fun createPageParamsRecover(): IQuickAccessRecover {
        return MonitorTitTokHostVideoRecover()
    }

    override fun getFilterName(): String {
        // The name carries mType, so the two tables register separate filter names; it is also the
        // tag used when the filter dialog is shown.
        return "监控台抖音达人作品-${mType}"
    }

    override fun createSyncPage(): SyncPage {
        // Chooses the sync page by table type, so mTableType has to be set before this is called.
        return if (mPresenter.mTableType == "1") {
            MonitorTikTokHostPageFactory.getMonitorTikTokNewVideoPage(getSyncPageId())
        } else {
            MonitorTikTokHostPageFactory.getMonitorTikTokHotVideoPage(getSyncPageId())
        }
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return MonitorTiktokVideoSyncRecover()
    }

    override fun getSyncModuleId(): String {
        return "monitor_tiktok_host"
    }

    override fun quickSyncParams() {
        super.quickSyncParams()
        // Later puts override earlier ones. Filter results go in first, then the shown group label
        // and id, then non-null extra params, so an extra param with the same key as a filter key
        // wins.
        val currentParams = mutableMapOf<String, Any?>().apply {
            putAll(mChooseResultParams)
            put("zy_group_name", mBinding.mTvTypeRank.text.toString())
            put("groupId", mPresenter.mGroupId)
            putAll(mPresenter.mOtherParams.toNotNullValueMap())
        }
        syncParams(params = currentParams)
    }

    override fun getPagePath(): String {
        return "作品"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Register, params converter and data fetcher are each picked by the same mTableType test,
        // so all three always belong to the same table; only the industry display converter is
        // shared.
        mFilterFragment.setFilterItemRegister(
            if (mPresenter.mTableType == "1") {
                MonitorTiktokHostVideoNewFilterItemRegister(supportActivity)
            } else {
                MonitorTiktokHostVideoHotFilterItemRegister(supportActivity)
            }
        ).setDataParamsConvert(
            if (mPresenter.mTableType == "1") {
                MonitorTiktokHostVideoNewParamsCovert()
            } else {
                MonitorTiktokHostVideoHotParamsCovert()
            }
        ).setDataFetcher(
            if (mPresenter.mTableType == "1") {
                MonitorTiktokHostVideoNewDataFetcher()
            } else {
                MonitorTiktokHostVideoHotDataFetcher()
            }
        ).setDataConvert(
            DouyinMonitorIndustryDisplayConvert()
        )
    }

    /**
     * Replays a saved request: the sort field and order go to the presenter, the rank label and
     * titles go to the popup, then the group, the table label, the filter values and the extra
     * params follow.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val mValueName = recoverParams.getStringValue("rank_name")
        val sortField = recoverParams.getStringValue("sortField")
        val sortType = recoverParams.getStringValue("sortType")
        mPresenter.mSortField = sortField
        mPresenter.mSortType = sortType
        mBinding.mViewRank.setContent(mValueName)
        mRankFirstTitle = recoverParams.getStringValue("rankType")
        mRankSecondTitle = mValueName
        val mRankListTypeName = recoverParams.getStringValue("zy_group_name")
        val mRankListTypeId = recoverParams.getStringValue("groupId")
        mPresenter.mGroupId = mRankListTypeId
        mPresenter.addRecoverHelpParams("zy_group_name", mRankListTypeName)
        mBinding.mTvTypeRank.text = mRankListTypeName
        mRecoverGroupName = mRankListTypeName
        // The table label here follows mType, not mTableType.
        if (mType == "最新") {
            mBinding.mViewSaleType.setContent("最新")
        } else {
            mBinding.mViewSaleType.setContent("热门")
        }
        // The snapshot is taken before processChooseMap replaces mChooseResultParams, so
        // notifyIndustryChanged can compare the old industry with the new one.
        val oldParams = mChooseResultParams.toMap()
        processChooseMap(recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any?> ?: emptyMap())

        (recoverParams["recover_extra_params"] as? Map<String, Any?>)?.let {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(it)
        }

        // Pushed to the filter UI only after mChooseResultParams has been rebuilt, so the dialog
        // shows the restored values.
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)

        // forceUpdate posts the event even when the industry is unchanged, as long as the new map
        // yields an id.
        notifyIndustryChanged(oldParams, mChooseResultParams, forceUpdate = true)
    }

    /**
     * Unlike onRecoverRequestParams, this clears the extra params and reruns resetDefaultData
     * first. The default date ranges become the base, and the synced values then overwrite them.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        val mRankPageName = params.getStringValue("zy_group_name")
        val mRankId = params.getStringValue("groupId")
        val mRankIsSide = params.getStringValue("zy_is_team_group")

        mPresenter.mGroupId = mRankId
        mBinding.mTvTypeRank.text = mRankPageName
        mRecoverGroupName = mRankPageName
        mPresenter.mOtherParams.clear()
        resetDefaultData()
        (params["recover_extra_params"] as? Map<String, Any?>)?.let {
            mPresenter.mOtherParams.putAll(it)
        }

        val oldParams = mChooseResultParams.toMap()
        // Starts from the initial choose params and lays the synced choose params over them, so
        // any key the sync omits keeps its initial value rather than being dropped.
        val chooseDefaultParams = mutableMapOf<String, Any?>().apply {
            putAll(mChooseInitParams)
            (params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any?>)?.let {
                putAll(it)
            }
        }
        processChooseMap(chooseDefaultParams)
        // Runs after processChooseMap, which itself writes zy_group_name from the label, and adds
        // the team flag that processChooseMap does not carry.
        mPresenter.addRecoverHelpParams("zy_group_name", mRankPageName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", mRankIsSide)
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        notifyIndustryChanged(oldParams, mChooseResultParams, forceUpdate = true)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * Builds the rank popup manager once. Each item click maps a title and subtitle pair to a sort
     * field and order, then reloads the first page.
     */
    private fun initRankPopWindow() {

        if (mRankPopupManager == null) {
            mRankPopupManager = DoubleListRankPopupManager(
                mContext!!,
                object : DoubleListRankPopupManager.OnDropDownPopupCallback {
                    override fun onItemClickListener(title: String, subTitle: String) {
                        mRankFirstTitle = title
                        mRankSecondTitle = subTitle
                        mBinding.mViewRank.setContent(subTitle)
                        // Each pair maps to one sort field and direction; for example "互动数" with
                        // "本期评论数升序" calls setRank("commentNumDelta", "asc"). An unmatched pair
                        // leaves the sort unchanged but still triggers a reload.
                        when (title) {
                            "互动数" -> when (subTitle) {
                                "本期点赞数降序" -> {
                                    mPresenter.setRank("likeNumDelta", "desc")
                                }
                                "本期点赞数升序" -> {
                                    mPresenter.setRank("likeNumDelta", "asc")
                                }
                                "本期评论数降序" -> {
                                    mPresenter.setRank("commentNumDelta", "desc")
                                }
                                "本期评论数升序" -> {
                                    mPresenter.setRank("commentNumDelta", "asc")
                                }
                            }
                            "发布时间" -> {
                                if (subTitle == "发布时间降序") {
                                    mPresenter.setRank("publishTime", "desc")
                                } else if (subTitle == "发布时间升序") {
                                    mPresenter.setRank("publishTime", "asc")
                                }
                            }
                            "关联商品数" -> {
                                if (subTitle == "关联商品数降序") {
                                    mPresenter.setRank("originItemNum", "desc")
                                } else if (subTitle == "关联商品数升序") {
                                    mPresenter.setRank("originItemNum", "asc")
                                }
                            }
                        }
                        // The shadow check and the path-save flag are set before the reload
                        // request is made.
                        checkShadowIsNeedShow()
                        mPresenter.mShouldSavePath = true
                        mPresenter.getVideoList(true)
                    }

                    override fun configWindows(window: PopupWindow) {
                        // Dismissing the popup collapses the dropdown arrow, whichever way it was
                        // closed.
                        window.setOnDismissListener {
                            mBinding.mViewRank.shrink()
                        }
                    }
                }
            )
        }

        mBinding.mViewRank.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // Data and selection are fed again on every expand, so the popup reflects titles
                // changed by recovery since the last show.
                mRankPopupManager?.setAdapterData(mRankMap)
                // Preselection is skipped when either title is empty.
                if (mRankFirstTitle != "" && mRankSecondTitle != "") {
                    mRankPopupManager?.setSelect(mRankFirstTitle, mRankSecondTitle)
                }
                mRankPopupManager?.showPopupWindow(mBinding.mViewRank)
            }

            override fun onShrink() {
            }

        })
        // Runs last, so the default titles "互动数" and "本期点赞数降序" are in place until a popup click or
        // a recovery replaces them.
        initRankMap()
    }

    private fun initRankMap() {
        mRankMap["互动数"] = listOf(
            "本期点赞数降序",
            "本期点赞数升序",
            "本期评论数降序",
            "本期评论数升序"
        )
        mRankMap["关联商品数"] = listOf(
            "关联商品数降序",
            "关联商品数升序"
        )
        mRankMap["发布时间"] = listOf(
            "发布时间降序",
            "发布时间升序"
        )
        mRankFirstTitle = "互动数"
        mRankSecondTitle = "本期点赞数降序"
        mBinding.mViewRank.setContent(mRankSecondTitle)
    }

    private fun checkShadowIsNeedShow() {
        // Compares measured heights from the last layout pass. For example, if mHsv measures 120
        // and mClMaxWidth measures 100, the shadow is hidden; at 100 and 100 it is shown.
        val hsvHeight = mBinding.mHsv.measuredHeight
        if (hsvHeight > mBinding.mClMaxWidth.measuredHeight) {
            mBinding.mViewShadow.visibility = View.GONE
        } else {
            mBinding.mViewShadow.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the full-screen type popup on first use, then on every show reselects the current
     * label and pads the content so it starts where the list starts on screen.
     */
    private fun showTypePopWindow() {
        if (mTypeWindow == null) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null) ?: return

            mTypeWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mTypeWindowBinding = PopWindowRankMenuListBinding.bind(view)
            initTypeRv(mTypeWindowBinding)
            mTypeWindow?.setOnDismissListener {
                mBinding.mViewSaleType.shrink()
            }
            mTypeWindowBinding.mRankCl.setOnClickListener {
                mTypeWindow?.dismiss()
            }
            mTypeWindow?.isOutsideTouchable = true
            mTypeWindow?.isFocusable = true
        }
        mTypeAdapter.select(mBinding.mViewSaleType.getContent().toString())
        val location = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(location)
        // Top padding is the list's screen y minus the status bar height; for example, a list at y
        // 400 with a 60 px status bar gives 340.
        mTypeWindowBinding.mRankCl.setPadding(
            0, location[1] - (StatusBarUtil.getStatusBarHeight((requireContext()))),
            0, 0
        )

        mTypeWindow?.showAtLocation(mBinding.mRvList, Gravity.TOP, 0, 0)
    }

    private fun initTypeRv(view: PopWindowRankMenuListBinding) {
        view.mRvRank.layoutManager = LinearLayoutManager(activity)
        view.mRvRank.adapter = mTypeAdapter
        // A click dismisses the popup and hands the chosen label to the parent. This requires the
        // parent fragment to be a MonitorTiktokVideoFragment, or the cast throws.
        mTypeAdapter.setOnItemClickListener { _, _, position ->
            mTypeWindow?.dismiss()
            val parent = parentFragment as MonitorTiktokVideoFragment
            parent.setItemType(mTypeAdapter.data[position] as String)
        }
        val typeList = ArrayList<String>()
        typeList.add("最新")
        typeList.add("热门")
        mTypeAdapter.setNewData(typeList)
        // The dropdown label follows mTableType: "1" shows "最新" and anything else shows "热门".
        if (mPresenter.mTableType == "1") {
            mBinding.mViewSaleType.setContent("最新")
        } else {
            mBinding.mViewSaleType.setContent("热门")
        }
        mTypeAdapter.select(mBinding.mViewSaleType.getContent().toString())
        // Caps the list at 80% of screen height minus three 44dp rows; for example, a 2000 px
        // screen with 44dp = 132 px gives 1600 − 396 = 1204 px.
        view.mRvRank.setMaxHeight(AppUtils.getScreenHeight() * 0.8f - AppUtils.dp2px(44f) * 3)
    }

    fun scrollToTop() {
        // Does nothing while the adapter is empty.
        if (mAdapter.data.isNotEmpty()) {
            mBinding.mRvList?.scrollToPosition(0)
        }
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * Sets the table type from mType, with "热门" giving "0" and anything else "1". It adds the
     * translated root industry to both the initial choose params and the request map when the
     * translation is not empty, then fills in the default dates.
     */
    override fun inflateChooseInitParams() {
        val rootCategoryId = arguments?.getString("rootCategoryId") ?: ""
        if (mType == "热门") {
            mPresenter.mTableType = "0"
        } else {
            mPresenter.mTableType = "1"
        }
        val initIndustry = CategoryUtils.getTransCategoryName("tiktok", true, rootCategoryId)
        if (initIndustry != "") {
            mChooseInitParams["industryList"] = listOf(initIndustry)
            mPresenter.mMap["industryList"] = listOf(initIndustry)
        }
        resetDefaultData()
    }

    /**
     * Writes the default dates into the initial params, the current params and the presenter map,
     * so all three agree. The "1" table uses yesterday for both the statistics range and the
     * publish range. The "0" table uses getDate(-30) through yesterday for statistics and clears
     * both publish bounds to "".
     */
    private fun resetDefaultData() {
        val initDate = if (mPresenter.mTableType == "1") {
            mPresenter.addRecoverHelpParams("zy_statistics_time", "1")
            DateUtils.getYesterdayDate()
        } else {
            mPresenter.addRecoverHelpParams("zy_statistics_time", "30")
            DateUtils.getDate(-30)
        }
        mChooseInitParams["sortStartDate"] = initDate
        mChooseResultParams["sortStartDate"] = initDate
        mPresenter.mMap["sortStartDate"] = initDate
        mChooseInitParams["sortEndDate"] = DateUtils.getYesterdayDate()
        mChooseResultParams["sortEndDate"] = DateUtils.getYesterdayDate()
        mPresenter.mMap["sortEndDate"] = DateUtils.getYesterdayDate()
        // Reads the group label from mBinding, so the binding must exist before this runs.
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
        if (mPresenter.mTableType == "1") {
            mChooseInitParams["minPublishTime"] = DateUtils.getYesterdayDate()
            mChooseResultParams["minPublishTime"] = DateUtils.getYesterdayDate()
            mPresenter.mMap["minPublishTime"] = DateUtils.getYesterdayDate()
            mChooseInitParams["maxPublishTime"] = DateUtils.getYesterdayDate()
            mChooseResultParams["maxPublishTime"] = DateUtils.getYesterdayDate()
            mPresenter.mMap["maxPublishTime"] = DateUtils.getYesterdayDate()
            // Stores a display entry for each date range in mChooseInitParams, built from the
            // range just written and labelled "昨日"; the entries are then copied into mOtherParams.
            QuickAccessExtraParamsUtils.disposeExtraDateMessage(mChooseInitParams, "zy_statistics_time_v2", mChooseInitParams.getStringValue("sortStartDate"), mChooseInitParams.getStringValue("sortEndDate"), "昨日")
            QuickAccessExtraParamsUtils.disposeExtraDateMessage(mChooseInitParams, "zy_post_time_v2", mChooseInitParams.getStringValue("minPublishTime"), mChooseInitParams.getStringValue("maxPublishTime"), "昨日")
            mPresenter.mOtherParams["zy_statistics_time_v2"] = mChooseInitParams["zy_statistics_time_v2"]
            mPresenter.mOtherParams["zy_post_time_v2"] = mChooseInitParams["zy_post_time_v2"]
        } else {
            mChooseInitParams["minPublishTime"] = ""
            mChooseResultParams["minPublishTime"] = ""
            mPresenter.mMap["minPublishTime"] = ""
            mChooseInitParams["maxPublishTime"] = ""
            mChooseResultParams["maxPublishTime"] = ""
            mPresenter.mMap["maxPublishTime"] = ""
            // The "0" table has no publish range, so only the statistics entry, labelled "近30天",
            // is produced and copied.
            QuickAccessExtraParamsUtils.disposeExtraDateMessage(mChooseInitParams, "zy_statistics_time_v2", mChooseInitParams.getStringValue("sortStartDate"), mChooseInitParams.getStringValue("sortEndDate"), "近30天")
            mPresenter.mOtherParams["zy_statistics_time_v2"] = mChooseInitParams["zy_statistics_time_v2"]
        }

        // The filter UI is updated only once it exists; before that, the values stay in the maps
        // alone.
        if (isFilterInit()) {
            mFilterFragment.forceBatchUpdateFilterValue(mChooseInitParams)
        }
    }

    override fun initWidget() {
        super.initWidget()
        // Caps the header width at the screen width minus the filter button's current width.
        mBinding.mClMaxWidth.maxWidth = AppUtils.getScreenWidth() - mBinding.mViewChoose.width
        mBinding.mTvTypeRank.text = "我的监控"
        mAdapter = MonitorVideoAdapterV2(this)

        // Derives the table type directly from the argument, as inflateChooseInitParams does from
        // mType: only "热门" gives "0", and a missing argument gives "1". The adapter receives the
        // same type.
        if (arguments?.getString("type") != "热门") {
            mPresenter.mTableType = "1"
            mAdapter.mType = "1"
        } else {
            mPresenter.mTableType = "0"
            mAdapter.mType = "0"
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val media = mAdapter.data[position]

            // Rows with no video id show a toast instead of opening the detail screen.
            if (media.videoId.isNullOrEmpty()) {
                ToastUtils.showToast("数据异常")
                return@setOnItemClickListener
            }
            val intent = Intent(activity, VideoDetailActivity::class.java)
            intent.putExtra("id", media.videoId ?: "")
            startActivity(intent)
        }
        // A long press opens the collect dialog for the row and redraws the list when it finishes;
        // returning true consumes the press, so no normal click follows.
        mAdapter.setOnItemLongClickListener { _, _, position ->
            mAdapter.getItem(position)?.let {
                mTikTokGalleryCollectManager?.showCollectDialog(it.videoId.orEmpty(), it.coverUrl.orEmpty(), true) {
                    mAdapter.notifyDataSetChanged()
                }
            }
            true
        }

        // The empty view stays off until a result arrives, so it does not flash before the first
        // load; the result callbacks turn it back on.
        mAdapter.isUseEmpty(false)
        mBinding.mRvList.layoutManager =
            GridLayoutManager(context, 2)
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        mBinding.mRvList.adapter = mAdapter
        setEmptyView()

        // The search entry is hidden here, although its click listener below is still attached.
        mBinding.mViewSearch.visibility = View.GONE
        mBinding.mIvSearch.visibility = View.GONE
        mBinding.mTvSearch.visibility = View.GONE
        mBinding.mViewChoose.setOnClickListener {
            // Opens the filter dialog with a result handler bound to this fragment, tagged with
            // the table-specific filter name.
            mFilterFragment.setFilterData(callback = ChooseResultVideoHandler(this)).show(childFragmentManager, getFilterName())
        }
        initRankPopWindow()

        mBinding.mViewType.setOnClickListener {
            showPopWindow()
        }
        mBinding.mViewSaleType.visibility = View.VISIBLE
        mBinding.mViewSaleType.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                showTypePopWindow()
            }

            override fun onShrink() {
            }
        })
        if (mPresenter.mTableType == "1") {
            mBinding.mViewSaleType.setContent("最新")
        } else {
            mBinding.mViewSaleType.setContent("热门")
        }
        mBinding.mTvTypeRank.text = "我的监控"
        // Scrolling to the end requests the next page, with false meaning a page is appended
        // rather than the list being reset.
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.getVideoList(false)
        }, mBinding.mRvList)

        mBinding.mViewSearch.setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "monitorVideo")
            intent.putExtra("type", "video")
            val filterEvent = ListSearchBaseMapEvent()
            filterEvent.anyMap = mPresenter.mMap
            // The sticky post lets the search activity read the current request map after it
            // starts.
            EventBus.getDefault().postSticky(filterEvent)
            startActivity(intent)
        }
    }

    /**
     * Replaces the current params and the presenter map with the incoming map and normalizes the
     * industry keys in each. It then updates the extra params from the new map and records the
     * shown group label as a recovery helper.
     */
    internal fun processChooseMap(it: Map<String, Any?>) {
        mChooseResultParams.clear()
        mChooseResultParams.putAll(it as Map<String, Any>)
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(it)
        DouyinMonitorIndustryCodec.normalize(mPresenter.mMap)
        QuickAccessExtraParamsUtils.replaceOtherParams(mPresenter.mOtherParams, mPresenter.mMap)
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
    }

    /**
     * Switches the industry to the given root category. It returns early when the restored legacy
     * id already matches the current selection, or when the translated name already heads
     * industryList; otherwise it clears every param, resets the filter to just this industry,
     * reapplies the default dates and reloads.
     */
    fun setCategoryName(rootCategoryId: String) {
        val legacyMonitorIndustryId = DouyinMonitorIndustryCodec.restoredId(
            params = mapOf("rootCategoryId" to rootCategoryId),
            legacyRoots = CategoryUtils.mTiktokCategory
        )
        val selectedIndustryId = DouyinMonitorIndustryCodec.restoredId(
            params = mChooseResultParams,
            legacyRoots = CategoryUtils.mTiktokCategory
        )
        if (legacyMonitorIndustryId.orEmpty() == selectedIndustryId.orEmpty()) {
            return
        }
        val category = CategoryUtils.getTransCategoryName(
            "tiktok",
            true,
            rootCategoryId
        )
        // Compares against the first industryList entry, or "" when the list is missing or empty.
        if (category == ((mChooseResultParams["industryList"] as? List<*>)?.firstOrNull() as? String).orEmpty()) return
        mChooseResultParams.clear()
        mPresenter.mMap.clear()
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
            mFilterFragment.updateFilterItemValue("TikTok_item_tiktok_industry", mapOf("industryList" to listOf(category)))
        }
        mPresenter.mOtherParams.clear()
        // The extra params and the maps must be cleared before this call, because resetDefaultData
        // writes the date defaults back into them; the industry is added after it.
        resetDefaultData()
        mChooseResultParams["industryList"] = listOf(category)
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)
        mPresenter.mMap.putAll(mChooseResultParams)
        setFilterNum()
        mPresenter.getVideoList(true)
    }

    /**
     * A null or empty list in the response keeps the previously held list. In the personal list,
     * id "-4" is renamed "全部分组".
     */
    override fun onGetTiktokGroupSuc(mTikTokHostList: TypeGroupBean?) {
        val myGroup = mTikTokHostList?.myGroupList
        if (!myGroup.isNullOrEmpty()) {
            mMyList = myGroup
        }
        for (group in mMyList) {
            if (group.groupId == "-4") {
                group.groupName = "全部分组"
            }
        }
        val teamGroup = mTikTokHostList?.teamGroupList
        if (!teamGroup.isNullOrEmpty()) {
            mTeamList = teamGroup
        }
        // Both values are read from stored user info, with "1" and "" as the defaults.
        val teamSharingType: String by SpUserInfoUtils("teamSharingType", "1")
        val spMemberType: String by SpUserInfoUtils("memberType", "")
        // 处理全部分组
        for (group in mTeamList) {
            // In the team list, id "-3" is renamed the same way.
            if (group.groupId == "-3") {
                Log.d("全部分组","全部分组")
                group.groupName = "全部分组"
            }
        }
        // The leading "-3" team group is removed when sharing type is not "1", member type is "3"
        // or sharing type is not "2", and the pair is not member "1" with sharing "3". For
        // example, sharing "2" with member "3" removes it, sharing "2" with member "1" keeps it,
        // and sharing "3" with member "2" removes it.
        if (teamSharingType != "1" && (spMemberType == "3" || teamSharingType != "2") && !(spMemberType == "1" && teamSharingType == "3")) {
            if (mTeamList.isNotEmpty() && mTeamList[0].groupId == "-3") {
                mTeamList.remove(mTeamList[0])
            }
        }
        // 成员类型不为 1 时移除末尾的 -6 分组
        if (spMemberType != "1") {
            if (mTeamList.isNotEmpty()) {
                if (mTeamList[mTeamList.size - 1].groupId == "-6") {
                    mTeamList.removeAt((mTeamList.size - 1))
                }
            }
        }
        // Only creates the popup if it is missing; it does not refresh the adapters' data.
        initGroupWindow()

        // A restored group label takes priority once and skips the lookup below.
        if (mRecoverGroupName.isNotBlank()) {
            mBinding.mTvTypeRank.text = mRecoverGroupName
            mRecoverGroupName = ""
            return
        }
        when {
            // The team list is checked first, so an id present in both lists gets a team label;
            // "-3" always shows "团队监控". When neither list holds the id, the label is left as it
            // was.
            mTeamList.any { it.groupId == mPresenter.mGroupId } -> {
                mBinding.mTvTypeRank.text = if (mPresenter.mGroupId == "-3") {
                    "团队监控"
                } else {
                    mTeamList.firstOrNull { it.groupId == mPresenter.mGroupId }?.groupName ?: "团队监控"
                }
            }

            mMyList.any { it.groupId == mPresenter.mGroupId } -> {
                mBinding.mTvTypeRank.text = if (mPresenter.mGroupId == "-4") {
                    "我的监控"
                } else {
                    mMyList.firstOrNull { it.groupId == mPresenter.mGroupId }?.groupName ?: "我的监控"
                }
            }
            else -> {}
        }
    }

    private fun initGroupWindow() {
        // When no activity inflater is available, this returns without creating anything, and a
        // later call tries again.
        if (mGroupWindow == null) {
            val view = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null) ?: return

            mGroupWindowBinding = PopwindowMonitorGroupBinding.bind(view)
            initGroup(mGroupWindowBinding)
            mGroupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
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
     * Refreshes the lists from HomePresenter before each show and opens the side that holds the
     * current group id. When neither side holds it, the id is reset to "-4" with the "我的监控" label
     * and the first page reloads.
     */
    private fun showPopWindow() {
        // 获取我的分组与团队分组
        mMyList = HomePresenter.Companion.mTiktokHostMyList
        mTeamList = HomePresenter.Companion.mTiktokHostTeamList

        initGroupWindow()
        when {
            mTeamList.any { it.groupId == mPresenter.mGroupId } -> {
                mGroupAdapter?.mPosition = 1
                mSecondAdapter?.mGroupId = mPresenter.mGroupId
                mSecondAdapter?.setNewData(mTeamList)
            }
            HomePresenter.Companion.mTiktokHostMyList.any { it.groupId == mPresenter.mGroupId } -> {
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.mGroupId = mPresenter.mGroupId
                mSecondAdapter?.setNewData(mMyList)
            }
            else -> {
                mPresenter.mGroupId = "-4"
                mGroupAdapter?.mPosition = 0
                mBinding.mTvTypeRank.text = "我的监控"
                mPresenter.getVideoList(true)
                mSecondAdapter?.setNewData(mMyList)
            }
        }

        mGroupAdapter?.notifyDataSetChanged()
        AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, true)
        val location = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(location)
        // The content is padded to the list's screen top minus the status bar height, matching the
        // type popup.
        mGroupWindowBinding.mClFilter.setPadding(
            0, location[1] - (StatusBarUtil.getStatusBarHeight(requireActivity())),
            0, 0
        )

        mGroupWindow?.showAtLocation(mBinding.mTvTypeRank, Gravity.BOTTOM, 0, 0)
    }


    /**
     * Sets up both columns. A left click swaps the right column to a copy of the chosen side, and
     * a right click switches the group through the parent fragment.
     */
    private fun initGroup(binding: PopwindowMonitorGroupBinding) {

        binding.mRvListFirst.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        binding.mRvListFirst.adapter = mGroupAdapter
        // 第二列分组名
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            mGroupAdapter?.mPosition = position
            // Row 0 is the personal side. The team side shows the adapter's empty view, by passing
            // null, when the team list is empty.
            if (position == 0) {
                val mMyListData: List<TeamGroupBean> = mMyList.toList()
                mSecondAdapter?.setNewData(mMyListData)
            } else {
                if (mTeamList.isNotEmpty()) {
                    val mTeamListData: List<TeamGroupBean> = mTeamList.toList()
                    mSecondAdapter?.setNewData(mTeamListData)
                } else {
                    mSecondAdapter?.setNewData(null)
                }
            }
            mGroupAdapter?.notifyDataSetChanged()
        }
        binding.mVShadow?.setOnClickListener {
            mGroupWindow?.dismiss()
        }

        val typeList = ArrayList<String>()
        typeList.add("我的监控")
        typeList.add("团队监控")
        mGroupAdapter?.setNewData(typeList)

        binding.mRvListSecond?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.mRvListSecond?.adapter = mSecondAdapter
        val mEmptyView: View = LayoutInflater.from(context).inflate(
            R.layout.empty_team_group,
            binding.mRvListSecond, false
        )
        mSecondAdapter?.setEmptyView(mEmptyView)
        mSecondAdapter?.isUseEmpty(true)
        mSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TeamGroupBean
            mGroupWindow?.dismiss()
            // Reselecting the current group only closes the popup. A different group is passed to
            // the parent with "全部分组" and "-4" as fallbacks, then synced.
            if (bean.groupId != mPresenter.mGroupId) {
                mPresenter.mShouldSavePath = true
                val parent = parentFragment as MonitorTiktokVideoFragment
                parent.setGroupId(bean.groupName ?: "全部分组", bean.groupId ?: "-4")
                quickSyncParams()
            }

        }
        // Only "-3" opens on the team side here; other team ids start on the personal side until
        // showPopWindow works out the side from the lists.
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
     * Applies a group chosen in the popup. "全部分组" becomes "我的监控" for "-4" and "团队监控" for any other
     * id, so ("全部分组", "-3") shows "团队监控". The left column is 0 only when the personal list holds
     * the id, so an id found in neither list counts as team.
     */
    fun setGroupId(groupName: String, groupId: String) {
        mSecondAdapter?.mGroupId = groupId
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text =
            if (groupName == "全部分组") {
                if (groupId == "-4") {
                    "我的监控"
                } else {
                    "团队监控"
                }
            } else {
                groupName
            }
        mGroupAdapter?.mPosition = if (mMyList.any { it.groupId == groupId }) {
            0
        } else {
            1
        }
        mSecondAdapter?.notifyDataSetChanged()
        mGroupAdapter?.notifyDataSetChanged()
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
        // The team flag in the extra params is set to "1" or removed to match the column, and the
        // request then carries it.
        if (mGroupAdapter?.mPosition == 1) {
            mPresenter.mOtherParams["zy_is_team_group"] = "1"
        } else {
            mPresenter.mOtherParams.remove("zy_is_team_group")
        }
        mPresenter.getVideoList(true)
        checkShadowIsNeedShow()
    }

    /**
     * Rebuilds the empty view from the current badge state. With no badge, or with a badge of "1"
     * while both statistics dates equal getDate(-1), the monitor tip is shown; any other filter
     * state shows the filter-empty title and detail.
     */
    private fun setEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        val emptyBinding = LayoutMonitorCenterEmptyBinding.bind(emptyView)
        if (mBinding.mTvLibChooseNum.visibility == View.GONE) {
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
        } else if (mBinding.mTvLibChooseNum.text == "1" && mChooseResultParams["sortStartDate"] == DateUtils.getDate(-1) && mChooseResultParams["sortEndDate"] == DateUtils.getDate(-1)) {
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
     * Sets only the id and reloads; the label, column and team flag are left as they are.
     */
    fun setGroupId(groupId: String) {
        mPresenter.mGroupId = groupId
        mPresenter.getVideoList(true)
    }

    override fun onListResultEmptyError() {
        // Clears the rows so the empty view appears, and ends any pending load-more.
        mAdapter.isUseEmpty(true)
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    override fun onNewListResult(data: List<TikTokGalleryItem>?, noMore: Boolean) {
        // Scrolls before the data is replaced, because scrollToTop checks the old rows; the trial
        // wrapper is also reset for the new list.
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

    override fun onAddListResult(data: List<TikTokGalleryItem>?, noMore: Boolean) {
        if (data.isNullOrEmpty()) {
            // An empty or final page ends load-more. The flag passed along comes from the trial
            // delegate's wrap call, and is false when there is no delegate.
            mAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
        } else {
            mAdapter.addData(data)
            if (noMore) {
                mAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
            } else {
                mAdapter.loadMoreComplete()
            }
        }
    }

    override fun onListResultNextError() {
        // A failed next page ends load-more instead of leaving it pending.
        mAdapter.loadMoreEnd()
        mAdapter.isUseEmpty(true)
    }

    fun getCurrentPage(): Int {
        // Table "1" maps to page 0 and any other value to page 1, the same order as "最新" and "热门"
        // in the type list.
        return when (mPresenter.mTableType) {
            "1" -> {
                0
            }
            else -> {
                1
            }
        }
    }

    fun toSearchActivity() {
        // Does nothing while the fragment is hidden. Otherwise it posts the request map as a
        // sticky event, as the search click listener does.
        if (isHidden) return
        val intent = Intent(activity, TikTokSearchActivity::class.java)
        intent.putExtra("enterType", "monitorVideo")
        intent.putExtra("type", "video")

        val filterEvent = ListSearchBaseMapEvent()
        filterEvent.anyMap = mPresenter.mMap
        EventBus.getDefault().postSticky(filterEvent)
        startActivity(intent)
    }

    internal fun setFilterNum() {
        // The count is 0 until the filter fragment exists. The badge is shown only for a non-zero
        // count, and the empty view is rebuilt because it reads the badge.
        val filterSelectedNum = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        if (filterSelectedNum != 0) {
            mBinding.mTvLibChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvLibChooseNum.visibility = View.GONE
        }
        mBinding.mTvLibChooseNum.text = filterSelectedNum.toString()
        setEmptyView()
    }

    override fun onStop() {
        super.onStop()
        // Clears any loading indicator still shown when the fragment stops.
        hideFragmentLoadingAll()
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    override fun enablePageTrialLimit(): Boolean = true

    override fun getAbsolutePagePath(): String {
        // Appends the first industryList entry to the parent path when one exists; for example,
        // base path "p" with industry "x" gives "p/x".
        val mCategory = (mChooseResultParams["industryList"] as? List<*>)?.firstOrNull() as? String ?: ""
        return if (mCategory.isNotEmpty()) {
            super.getAbsolutePagePath() + "/" + mCategory
        } else {
            super.getAbsolutePagePath()
        }
    }

    /**
     * Posts a category change event when the legacy id derived from newMap differs from oldMap's,
     * or when forced. Nothing is posted when newMap yields no id, even with forceUpdate set.
     */
    internal fun notifyIndustryChanged(oldMap: Map<String, Any?>, newMap: Map<String, Any?>, forceUpdate: Boolean = false) {
        val oldSubCategoryId = DouyinMonitorIndustryCodec.legacyEventId(oldMap)
        val newSubCategoryId = DouyinMonitorIndustryCodec.legacyEventId(newMap)
        if (newSubCategoryId == null) {
            return
        }
        if (oldSubCategoryId != newSubCategoryId || forceUpdate) {
            EventBus.getDefault().post(
                BaseMonitorCategoryChangeEvent("zk", newSubCategoryId)
            )
        }
    }

    /**
     * Packs the current rows, the first visible position and the final request params, so a batch
     * list can take over and later hand the state back through restoreSourceListState. Only
     * collect and download are offered, each with its own transform.
     */
    override fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable> {
        return BatchOpDataPack(
            listFragmentClass = TikTokVideoListFragment::class.java,
            listFragmentPresenterClass = ProxyTikTokVideoBeanPresenter::class.java,
            currentData = mAdapter.data ?: emptyList(),
            firstVisiblePosition = mBinding.mRvList.getFirstVisibleItemPosition(),
            requestParams = getFinalRequestParams(),
            supportCommandTypes = listOf(
                BatchCommandType.COLLECT,
                BatchCommandType.DOWNLAND
            ),
            supportCommandRequestDataTransforms = mapOf(
                BatchCommandType.COLLECT to TiktokVideoBeanCollectTransform(),
                BatchCommandType.DOWNLAND to TiktokVideoBeanDownLoadTransform()
            ),
            enableTrialLimit = true
        )
    }


    fun getFinalRequestParams(): Map<String, Any?> {
        // "title" carries the adapter type, "1" or "0". The cached params are added after it, so a
        // cached "title" key would replace it.
        return HashMap<String, Any?>().apply {
            put("title", mAdapter.mType)
            putAll(mPresenter.getMFinalRequestParamsCached().orEmpty())
        }
    }

    override fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        // Restores the presenter's request state first, then the rows and the scroll position from
        // the pack, and finally asks the parent to collapse.
        mPresenter.restoreStateFromFinalRequestParams(dataPack.requestParams, true)
        mAdapter.setNewData(dataPack.currentData.map { it as TikTokGalleryItem })

        mBinding.mRvList.scrollToPosition(dataPack.firstVisiblePosition)
        requestParentCollapsed()
    }
}
