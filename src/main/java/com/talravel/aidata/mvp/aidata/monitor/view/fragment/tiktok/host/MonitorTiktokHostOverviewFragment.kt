/*
 * Shows a paged list of monitored TikTok hosts with a filter dialog, a two-level sort popup and a
 * two-level group picker, and turns each user choice into presenter state followed by a page-1
 * reload. The handlers update mChooseResultParams, mPresenter.mMap, mPresenter.mOtherParams or
 * mPresenter.mGroupId, then call getHostList(true), and most then push the state outward through
 * quickSyncParams. Results come back through the contract callbacks, which replace or extend the
 * adapter rows and drive the load-more state. Saved or synced state comes back in through
 * onRecoverRequestParams and onSyncRecoverParams, which rebuild the same maps and labels. Industry
 * changes are posted on EventBus, which is registered in initWidget and unregistered in
 * onDestroyView.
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
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokHostOverviewContract
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokHostOverviewPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorHostOverviewAdapter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BaseMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.host.MonitorHostOverviewDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.host.MonitorTiktokHostOverviewFilterItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.host.MonitorTiktokHostOverviewParamsCovert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok.MonitorTitTokHostOverViewRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.MonitorTikTokHostPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.recover.MonitorTiktokHostOverViewSyncRecover
import com.talravel.aidata.mvp.aidata.monitor.view.popmanager.DoubleListRankPopupManager
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.mvp.tiktok.category.view.DouyinMonitorIndustryDisplayConvert
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The presenter is injected in initInject and attached in initPresenter. mAdapter and mBinding are
 * lateinit, so the list callbacks need initWidget and createViewByViewBinding to have run first.
 */
class MonitorTiktokHostOverviewFragment : BaseMonitorFragment<MonitorTiktokHostOverviewPresenter>(),
    MonitorTiktokHostOverviewContract.View {
    private lateinit var mBinding: FragmentTiktokMonitorDetailBinding

    private lateinit var mAdapter: MonitorHostOverviewAdapter
    private var mRankPopupManager: DoubleListRankPopupManager? = null

    private var mGroupWindow: PopupWindow? = null
    private lateinit var mGroupWindowBinding: PopwindowMonitorGroupBinding
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    private var mSecondAdapter: HomeTeamSecondAdapter? = null

    /**
     * Holds a group label taken from recovered params; onGetTiktokGroupSuc shows it once instead
     * of working out a label from mGroupId, then clears it.
     */
    private var mRecoverGroupName = ""

    /**
     * Insertion-ordered map from each sort category title to its two sub-options. It is rebuilt in
     * initRankPopWindow and handed to the popup on every expand.
     */
    private var mRankMap = linkedMapOf<String, List<String>>()
    /**
     * The current sort choice, kept as popup titles so the popup can mark it again; recovery sets
     * both from saved params.
     */
    private var mRankFirstTitle = ""
    private var mRankSecondTitle = ""

    /**
     * Lists for the group picker's second column. onGetTiktokGroupSuc replaces them only with
     * non-empty results, and showPopWindow replaces them from HomePresenter's shared lists.
     */
    private var mTeamList = arrayListOf<TeamGroupBean>()
    private var mMyList = arrayListOf<TeamGroupBean>()

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokMonitorDetailBinding::bind)
        mBinding = binding
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    fun scrollToTop() {
        // onNewListResult calls this before swapping in new data, so the check sees the rows of
        // the previous page.
        if (mAdapter.data.isNotEmpty())
            mBinding.mRvList.scrollToPosition(0)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun inflateChooseInitParams() {

        // The label is set before resetDate so that the "zy_group_name" recover help param
        // recorded there holds this default.
        mBinding.mTvTypeRank.text = "我的监控"

        // A non-blank rootCategoryId argument preselects one translated industry in both the
        // filter's initial values and the request map, so the first request already carries it.
        val rootId = arguments?.getString("rootCategoryId") ?: ""
        if (rootId != "") {
            mChooseInitParams["industryList"] = listOf(
                CategoryUtils.getTransCategoryName(
                    "tiktok", true, rootId
                )
            )
            mPresenter.mMap["industryList"] = listOf(
                CategoryUtils.getTransCategoryName(
                    "tiktok", true, rootId
                )
            )
        }
        resetDate()
    }

    /**
     * Puts the same range into both maps: start from DateUtils.getDate(-30), end yesterday,
     * labelled "近30天" under "zy_statistics_time_v2". The label is copied into mOtherParams so that
     * quickSyncParams carries it. Callers that clear mOtherParams call this afterwards to put the
     * date label back.
     */
    private fun resetDate() {
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
        mChooseInitParams["startDate"] = DateUtils.getDate(-30)
        mChooseInitParams["endDate"] = DateUtils.getYesterdayDate()

        mPresenter.mMap["startDate"] = DateUtils.getDate(-30)
        mPresenter.mMap["endDate"] = DateUtils.getYesterdayDate()

        QuickAccessExtraParamsUtils.disposeExtraDateMessage(
            mChooseInitParams,
            "zy_statistics_time_v2",
            mChooseInitParams.getStringValue("startDate"),
            mChooseInitParams.getStringValue("endDate"),
            "近30天"
        )
        mPresenter.mOtherParams["zy_statistics_time_v2"] =
            mChooseInitParams["zy_statistics_time_v2"]
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment.setFilterItemRegister(
            MonitorTiktokHostOverviewFilterItemRegister(supportActivity)
        ).setDataFetcher(MonitorHostOverviewDataFetcher())
            .setDataConvert(DouyinMonitorIndustryDisplayConvert())
            .setDataParamsConvert(MonitorTiktokHostOverviewParamsCovert())
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mBinding.mViewChoose.setOnClickListener {
            mFilterFragment.setFilterData { resultMap ->
                val oldMap = mChooseResultParams.toMap()
                processChooseMap(resultMap)
                // Runs after processChooseMap because it rebuilds the empty view, whose text reads
                // the new dates in mChooseResultParams.
                setFilterNum()
                notifyIndustryChanged(oldMap, mChooseResultParams)
                // Set before each user-driven reload in this class; the recovery paths, setGroupId
                // and setCategoryName leave it as it is.
                mPresenter.mShouldSavePath = true
                mPresenter.getHostList(true)
                quickSyncParams()
            }.show(childFragmentManager, getFilterName())
        }
        initRankPopWindow()
        mBinding.mViewSaleType.visibility = View.GONE
        mBinding.mViewType.setOnClickListener {
            showPopWindow()
        }
        initMonitorHostAdapter()
    }

    private fun initRankPopWindow() {
        // The manager is created only once, but each call rebinds the drop-down callback and
        // resets mRankMap and the default selection.
        if (mRankPopupManager == null) {
            mRankPopupManager = DoubleListRankPopupManager(
                mContext!!,
                object : DoubleListRankPopupManager.OnDropDownPopupCallback {
                    override fun onItemClickListener(title: String, subTitle: String) {
                        mRankFirstTitle = title
                        mRankSecondTitle = subTitle
                        mBinding.mViewRank.setContent(subTitle)
                        // Maps the chosen category and direction to a sort field and "desc" or
                        // "asc". For example, "开播数" with "开播数升序" gives setRank("liveNum", "asc").
                        // A title or subtitle not listed here leaves the current sort unchanged
                        // but still reloads page 1.
                        when (title) {
                            "本期销量" -> {
                                when (subTitle) {
                                    "本期销量降序" -> mPresenter.setRank("saleVolume", "desc")
                                    "本期销量升序" -> mPresenter.setRank("saleVolume", "asc")
                                }
                            }
                            "本期销售额" -> {
                                when (subTitle) {
                                    "本期销售额降序" -> mPresenter.setRank("saleAmount", "desc")
                                    "本期销售额升序" -> mPresenter.setRank("saleAmount", "asc")
                                }
                            }
                            "开播数" -> {
                                when (subTitle) {
                                    "开播数降序" -> mPresenter.setRank("liveNum", "desc")
                                    "开播数升序" -> mPresenter.setRank("liveNum", "asc")
                                }
                            }
                            "商品数" -> {
                                when (subTitle) {
                                    "商品数降序" -> mPresenter.setRank("itemNum", "desc")
                                    "商品数升序" -> mPresenter.setRank("itemNum", "asc")
                                }
                            }
                            "作品数" -> {
                                when (subTitle) {
                                    "作品数降序" -> mPresenter.setRank("videoNum", "desc")
                                    "作品数升序" -> mPresenter.setRank("videoNum", "asc")
                                }
                            }
                            else -> {
                            }
                        }
                        mPresenter.mShouldSavePath = true
                        mPresenter.getHostList(true)
                    }

                    override fun configWindows(window: PopupWindow) {
                        // Collapses the drop-down view however the popup is closed.
                        window.setOnDismissListener {
                            mBinding.mViewRank.shrink()
                        }
                    }
                }
            )
        }

        mBinding.mViewRank.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // Data and selection are applied again on every expand, so values changed by
                // recovery appear the next time the popup opens.
                mRankPopupManager?.setAdapterData(mRankMap)
                if (mRankFirstTitle != "" && mRankSecondTitle != "") {
                    mRankPopupManager?.setSelect(mRankFirstTitle, mRankSecondTitle)
                }
                mRankPopupManager?.showPopupWindow(mBinding.mViewRank)

            }

            override fun onShrink() {

            }
        })
        // Entries are added in display order, and each list holds the descending option before the
        // ascending one.
        mRankMap.clear()
        mRankMap["本期销量"] = listOf("本期销量降序", "本期销量升序")
        mRankMap["本期销售额"] = listOf("本期销售额降序", "本期销售额升序")
        mRankMap["开播数"] = listOf("开播数降序", "开播数升序")
        mRankMap["商品数"] = listOf("商品数降序", "商品数升序")
        mRankMap["作品数"] = listOf("作品数降序", "作品数升序")

        // This is only the shown default (sales volume, descending); the presenter's sort is not
        // set here.
        mRankFirstTitle = "本期销量"
        mRankSecondTitle = "本期销量降序"
        mBinding.mViewRank.setContent("本期销量降序")
    }

    /**
     * Replaces both the filter result map and the presenter request map from the same input and
     * normalizes each one separately. mOtherParams is then adjusted through replaceOtherParams for
     * "zy_statistics_time" and "zy_root_category_name", and the current group label is recorded
     * again. Callers that need the old values copy mChooseResultParams first.
     */
    fun processChooseMap(map: Map<String, Any>) {
        mChooseResultParams.clear()
        mChooseResultParams.putAll(map)
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)

        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(map)
        DouyinMonitorIndustryCodec.normalize(mPresenter.mMap)
        QuickAccessExtraParamsUtils.replaceOtherParams(
            mPresenter.mOtherParams,
            mPresenter.mMap,
            arrayListOf("zy_statistics_time", "zy_root_category_name")
        )
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
    }

    /**
     * A null or empty returned list keeps the previous one. Matching entries are renamed to "全部分组"
     * in place. After pruning by sharing and member type, the label is chosen: a pending
     * mRecoverGroupName wins once. Otherwise the list that contains mGroupId decides, with "-3"
     * shown as "团队监控" and "-4" as "我的监控". If neither list has the id, the label stays unchanged.
     */
    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {
        bean?.myGroupList?.apply {
            if (this.isNotEmpty()) {
                mMyList = bean.myGroupList!!
            }
        }
        mMyList.forEach {
            if (it.groupId == "-4") {
                it.groupName = "全部分组"
            }
        }
        bean?.teamGroupList?.apply {
            if (this.isNotEmpty()) {
                mTeamList = bean.teamGroupList!!
            }
        }
        val teamSharingType: String by SpUserInfoUtils("teamSharingType", "1")
        val spMemberType: String by SpUserInfoUtils("memberType", "")

        mTeamList.forEach {
            if (it.groupId == "-3") {
                Log.d("全部分组", "全部分组")
                it.groupName = "全部分组"
            }
        }
        // The leading "-3" entry is only kept for the sharing and member types that may see all team groups
        if (teamSharingType != "1") {
            if ((spMemberType == "3") || (teamSharingType != "2")) {
                if (!((spMemberType == "1") && (teamSharingType == "3"))) {
                    // Only the first element is checked, so a "-3" entry anywhere else in the list
                    // stays.
                    if (mTeamList.size > 0 && mTeamList[0].groupId == "-3") {
                        mTeamList.remove(mTeamList[0])
                    }
                }
            }
        }

        // A trailing "-6" entry is only kept for member type "1"
        if (spMemberType != "1") {
            // Only the last element is checked.
            if (mTeamList.isNotEmpty() && mTeamList.last().groupId == "-6") {
                mTeamList.removeAt(mTeamList.size - 1)
            }
        }
        // The popup is built only on the first call, so its first data comes from the lists pruned
        // above; after that, showPopWindow supplies the data.
        initGroupWindow()
        if (mRecoverGroupName.isNotBlank()) {
            mBinding.mTvTypeRank.text = mRecoverGroupName
            // Cleared so that later group loads work out the label from mGroupId again.
            mRecoverGroupName = ""
        } else {
            if (mTeamList.any { it.groupId == mPresenter.mGroupId }) {
                mBinding.mTvTypeRank.text = if (mPresenter.mGroupId == "-3") {
                    "团队监控"
                } else {
                    // Falls back to "团队监控" when the matching entry has a null name.
                    mTeamList.filter { it.groupId == mPresenter.mGroupId }
                        .firstOrNull()?.groupName ?: "团队监控"
                }
            } else if (mMyList.any { it.groupId == mPresenter.mGroupId }) {
                mBinding.mTvTypeRank.text = if (mPresenter.mGroupId == "-4") {
                    "我的监控"
                } else {
                    mMyList.filter { it.groupId == mPresenter.mGroupId }
                        .firstOrNull()?.groupName ?: "我的监控"
                }
            }
        }
    }

    private fun initGroupWindow() {
        // The window is built once and reused. With no activity attached it returns without
        // building, leaving mGroupWindow null so a later call tries again. The window is
        // full-screen, focusable and closes on outside touches. Tapping mClFilter or the shadow
        // closes it, and closing it reverses the label arrow animation.
        if (mGroupWindow == null) {
            val view = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
                ?: return
            mGroupWindowBinding = PopwindowMonitorGroupBinding.bind(view)
            initGroup(mGroupWindowBinding)
            mGroupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mGroupWindow!!.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, false)
            }
            mGroupWindowBinding.mClFilter.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            mGroupWindowBinding.mViewTop.visibility = View.GONE
            mGroupWindow?.apply {
                isOutsideTouchable = true
                isFocusable = true
            }
        }
    }

    private fun showPopWindow() {
        // The lists are reloaded from HomePresenter's shared lists each time. The team list is
        // checked first to decide which column opens.
        mMyList = HomePresenter.mTiktokHostMyList
        mTeamList = HomePresenter.mTiktokHostTeamList
        initGroupWindow()
        if (mTeamList.any { it.groupId == mPresenter.mGroupId }) {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mTeamList)
        } else if (mMyList.any { it.groupId == mPresenter.mGroupId }) {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mMyList)
        } else {
            // When mGroupId is in neither list, it falls back to "-4" and reloads page 1 without
            // setting mShouldSavePath or syncing.
            mPresenter.mGroupId = "-4"
            mGroupAdapter?.mPosition = 0
            mBinding.mTvTypeRank.text = "我的监控"
            mPresenter.getHostList(true)
            mSecondAdapter?.setNewData(mMyList)
        }

        mGroupAdapter?.notifyDataSetChanged()
        AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, true)
        // Top padding is the list's top on screen minus the status bar height. For example, a list
        // top at 420 px with a 60 px status bar gives 360 px, so the picker content starts where
        // the list starts.
        val pos = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(pos)
        mGroupWindowBinding.mClFilter.setPadding(
            0,
            pos[1] - StatusBarUtil.getStatusBarHeight(requireActivity()),
            0,
            0
        )
        mGroupWindow?.showAtLocation(mBinding.mTvTypeRank, Gravity.BOTTOM, 0, 0)
    }

    private fun initGroup(binding: PopwindowMonitorGroupBinding) {
        // The first column holds the fixed labels "我的监控" (position 0, my list) and "团队监控"
        // (position 1, team list); the second column shows the groups of the chosen one.
        binding.mRvListFirst.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        binding.mRvListFirst.adapter = mGroupAdapter
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)

        // Switching columns only swaps the second column's data, and toList hands it a copy;
        // mGroupId and the request stay the same until a group is picked.
        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            mGroupAdapter?.mPosition = position
            if (position == 0) {
                val list = mMyList.toList()
                mSecondAdapter?.setNewData(list)
            } else {
                if (mTeamList.isNotEmpty()) {
                    val list = mTeamList.toList()
                    mSecondAdapter?.setNewData(list)
                } else {
                    // Null data shows the empty_team_group view, which is enabled below.
                    mSecondAdapter?.setNewData(null)
                }
            }
            mGroupAdapter?.notifyDataSetChanged()
        }

        binding.mVShadow.setOnClickListener {
            mGroupWindow?.dismiss()
        }

        val list = arrayListOf("我的监控", "团队监控")
        mGroupAdapter?.setNewData(list)
        binding.mRvListSecond.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )

        binding.mRvListSecond.adapter = mSecondAdapter
        val empty = LayoutInflater.from(context).inflate(
            R.layout.empty_team_group,
            binding.mRvListSecond,
            false
        )
        mSecondAdapter?.setEmptyView(empty)
        mSecondAdapter?.isUseEmpty(true)

        // Picking the current group only closes the popup. A different group updates the highlight
        // and mGroupId, sets and records the label, and sets "zy_is_team_group" to "1" only when
        // the team column is active (it is removed otherwise). It then reloads page 1 and syncs.
        mSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TeamGroupBean
            mGroupWindow?.dismiss()
            if (bean.groupId != mPresenter.mGroupId) {
                mSecondAdapter?.apply {
                    mGroupId = bean.groupId ?: ""
                }
                mPresenter.mGroupId = bean.groupId ?: ""
                mSecondAdapter?.notifyDataSetChanged()
                // The first entry stands for the whole list, so it shows the list's title
                mBinding.mTvTypeRank.text = if (position == 0) {
                    // list is the first-column label list built above; for example, the first
                    // entry of the team column sets the label to "团队监控".
                    mGroupAdapter?.mPosition?.let { list[it] }
                } else {
                    bean.groupName.toString()
                }
                mPresenter.mShouldSavePath = true
                mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
                mPresenter.mOtherParams.remove("zy_is_team_group")
                if (mGroupAdapter?.mPosition == 1) {
                    mPresenter.mOtherParams["zy_is_team_group"] = "1"
                }
                mPresenter.getHostList(true)
                quickSyncParams()
            }

        }
        // The opening column depends only on whether mGroupId is "-3"; any other id opens the
        // first column.
        if (mPresenter.mGroupId == "-3") {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.setNewData(mMyList)
        }
        mGroupAdapter?.notifyDataSetChanged()
    }

    private fun initMonitorHostAdapter() {
        mAdapter = MonitorHostOverviewAdapter()
        // Tapping a row opens the host detail screen with the row's streamerId under "id".
        mAdapter.setOnItemClickListener { _, _, position ->
            val itemData = mAdapter.data[position] as MonitorHostOverviewBean
            val intent = Intent(activity, TikTokHostDetailActivity::class.java)
            intent.putExtra("id", itemData.streamerId)
            startActivity(intent)
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mAdapter
        setEmptyView()
        // The empty view stays disabled until lazyLoadData turns it on, so no empty state shows
        // before the first request.
        mAdapter.isUseEmpty(false)
        mBinding.mRvList.adapter = mAdapter
        // Each load-more asks the presenter for the next page with getHostList(false).
        mAdapter.setOnLoadMoreListener({
            mPresenter.getHostList(false)
        }, mBinding.mRvList)
    }

    private fun setEmptyView() {
        // Rebuilt on each setFilterNum call, so it follows the current badge and dates. The
        // filter-empty text shows when the badge is visible and either the count is not "1" or a
        // date differs from yesterday. For example, badge "1" with both dates set to yesterday
        // gives the plain message, formatted with "抖音达人".
        val emptyView = LayoutInflater.from(activity)
            .inflate(R.layout.layout_monitor_center_empty, null, false)
        val binding = LayoutMonitorCenterEmptyBinding.bind(emptyView)
        if (mBinding.mTvLibChooseNum.visibility != View.GONE &&
            (mBinding.mTvLibChooseNum.text != "1" || mChooseResultParams["startDate"] != DateUtils.getYesterdayDate() || mChooseResultParams["endDate"] != DateUtils.getYesterdayDate())
        ) {
            binding.mTvNoPictureTitle.visibility = View.VISIBLE
            binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        } else {
            binding.mTvNoPictureTitle.visibility = View.GONE
            binding.mTvNoPicture.text = String.format(
                AppUtils.getString(R.string.not_monitor_somethings_empty_tips), "抖音达人"
            )
        }

        mAdapter.setEmptyView(emptyView)
    }

    fun setGroupId(groupId: String) {
        // Changes the group and reloads page 1 without touching the label, mOtherParams or sync.
        mPresenter.mGroupId = groupId
        mPresenter.getHostList(true)
    }

    override fun onListResultEmptyError() {
        // Clearing the rows lets the empty view show, once lazyLoadData has enabled it.
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    override fun onNewListResult(data: List<MonitorHostOverviewBean>?, noMore: Boolean) {
        // Called before setNewData, so the scroll only happens when old rows exist.
        scrollToTop()
        mAdapter.setNewData(data)
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(data: List<MonitorHostOverviewBean>?, noMore: Boolean) {
        // A null or empty further page ends load-more and leaves the rows untouched.
        if (data == null || data.isEmpty()) {
            mAdapter.loadMoreEnd()
            return
        }
        mAdapter.addData(data)
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onListResultNextError() {
        // A failed next page ends load-more for this list.
        mAdapter.loadMoreEnd()
    }

    override fun lazyLoadData() {
        // First load: enables the empty view, fetches page 1 and the group lists (their result
        // arrives in onGetTiktokGroupSuc), and refreshes the badge.
        super.lazyLoadData()
        mAdapter.isUseEmpty(true)
        mPresenter.getHostList(true)
        mPresenter.getTiktokGroup()
        setFilterNum()
    }

    override fun createPageParamsRecover(): IQuickAccessRecover {
        return MonitorTitTokHostOverViewRecover()
    }

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        // Restores the sort field and type directly on the presenter without calling setRank. It
        // also restores the rank labels, the group id and label, and the recovered extras, which
        // replace mOtherParams only when present. The choose params (an empty map when absent) go
        // through processChooseMap and into the filter dialog, a forced industry event is posted,
        // and the state is synced.
        val rankTitle = recoverParams.getStringValue("rank_name")
        val sortFile = recoverParams.getStringValue("sortField")
        val sortType = recoverParams.getStringValue("sortType")
        mPresenter.mSortField = sortFile
        mPresenter.mSortType = sortType
        mBinding.mViewRank.setContent(rankTitle)

        // "rankType" holds the first-level title, and "rank_name" holds the subtitle.
        mRankFirstTitle = recoverParams.getStringValue("rankType")
        mRankSecondTitle = rankTitle
        val groupName = recoverParams.getStringValue("zy_group_name")
        val groupId = recoverParams.getStringValue("groupId")
        val zyIsTeamGoup = recoverParams.getStringValue("zy_is_team_group")
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = groupName
        // Kept so that the next group load shows this label instead of working one out.
        mRecoverGroupName = groupName
        (recoverParams["recover_extra_params"] as? Map<String, Any>)?.let {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(it)
        }
        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", zyIsTeamGoup)
        val oldMap = mChooseResultParams.toMap()
        processChooseMap(recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: emptyMap())
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        notifyIndustryChanged(oldMap, mChooseResultParams, true)
        quickSyncParams()
    }

    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        // Differs from onRecoverRequestParams in three ways. It always clears mOtherParams and
        // then resets the dates. It layers the synced choose params over mChooseInitParams, so
        // missing keys fall back to initial values such as the 30-day range. It restores no sort
        // state and does not call quickSyncParams.
        val groupName = params.getStringValue("zy_group_name")
        val groupId = params.getStringValue("groupId")
        val zyIsTeamGroup = params.getStringValue("zy_is_team_group")
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = groupName
        mRecoverGroupName = groupName
        mPresenter.mOtherParams.clear()
        // Runs after the clear and before the extras are added, so synced extras override the date
        // label when they carry one.
        resetDate()
        (params["recover_extra_params"] as? Map<String, Any>)?.let {
            mPresenter.mOtherParams.putAll(it)
        }

        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", zyIsTeamGroup)
        val oldMap = mChooseResultParams.toMap()
        val map = linkedMapOf<String, Any>()
        map.putAll(mChooseInitParams)
        (params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any>)?.let { map.putAll(it) }
        processChooseMap(map)
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        notifyIndustryChanged(oldMap, mChooseResultParams, true)
    }

    fun toSearchActivity() {
        // Does nothing while hidden. The presenter's current request map goes to the search screen
        // through a sticky event, posted before the activity starts.
        if (isHidden) return
        val intent = Intent(
            activity,
            TikTokSearchActivity::class.java
        )
        intent.putExtra("enterType", "monitorHost")
        intent.putExtra("type", "host")
        EventBus.getDefault().postSticky(
            ListSearchBaseMapEvent().apply { anyMap = mPresenter.mMap })
        startActivity(
            intent
        )
    }

    fun setFilterNum() {
        // The count is 0 until the filter dialog is initialized, which hides the badge. The method
        // ends by rebuilding the empty view because its text depends on the badge.
        val filterNum = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        if (filterNum != 0) {
            mBinding.mTvLibChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvLibChooseNum.visibility = View.GONE
        }
        mBinding.mTvLibChooseNum.text = filterNum.toString()
        setEmptyView()
    }

    override fun onStop() {
        super.onStop()
        hideFragmentLoadingAll()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initWidget.
        EventBus.getDefault().unregister(this)
    }

    // a host monitored or no longer monitored elsewhere (its detail, CommonMonitorDialogFragment) reloads page 1
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if (event.type == SubscribeStatusChangeEventBean.TYPE_TIKTOK_HOST) {
            mPresenter.getHostList(true)
        }
    }

    override fun getAbsolutePagePath(): String {
        // Appends the first selected industry; for example, industryList ["A"] gives the base path
        // plus "/A". A missing list, an empty list or an empty first entry keeps the base path.
        val industryList = mChooseResultParams["industryList"] as? List<String>
        val dimensionName = industryList?.getOrNull(0)
        return if (dimensionName.isNullOrEmpty())
            super.getAbsolutePagePath()
        else
            super.getAbsolutePagePath() + "/$dimensionName"
    }

    override fun getPagePath(): String = "概览"

    override fun getFilterName(): String = "监控台抖音达人概览"

    override fun getSyncModuleId(): String = "monitor_tiktok_host"

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_monitor_detail

    override fun createPageSyncRecover(): BaseSyncRecover {
        return MonitorTiktokHostOverViewSyncRecover()
    }

    override fun createSyncPage(): SyncPage {
        return MonitorTikTokHostPageFactory.getMonitorTikTokHostOverViewPage(getSyncPageId())
    }

    override fun quickSyncParams() {
        super.quickSyncParams()
        // The sync map is built from the filter results, then the group label and id, then the
        // non-null other params last, so those override any earlier key they share.
        val params = mChooseResultParams.toMutableMap()
        params["zy_group_name"] = mBinding.mTvTypeRank.text.toString()
        params["groupId"] = mPresenter.mGroupId
        params.putAll(mPresenter.mOtherParams.toNotNullValueMap())
        syncParams(params)
    }

    internal fun notifyIndustryChanged(
        oldMap: Map<String, Any?>,
        newMap: Map<String, Any?>,
        forceUpdate: Boolean = false
    ) {
        // Nothing is posted when the new map gives no legacy id. Otherwise the event is posted
        // when the id changes, or always when forceUpdate is set, as the recovery paths do.
        val oldIndustryId = DouyinMonitorIndustryCodec.legacyEventId(oldMap)
        val newIndustryId = DouyinMonitorIndustryCodec.legacyEventId(newMap) ?: return
        if (oldIndustryId != newIndustryId || forceUpdate) {
            EventBus.getDefault().post(BaseMonitorCategoryChangeEvent("zk", newIndustryId))
        }
    }

    fun setCategoryName(rootCategoryId: String) {
        // Two early exits: the restored ids already match, or industryList already equals the
        // single translated name (a missing list counts as [""]). Otherwise all filter state is
        // reset to just this industry plus the default date range, and page 1 is reloaded.
        val incomingId = DouyinMonitorIndustryCodec.restoredId(
            mapOf("rootCategoryId" to rootCategoryId),
            legacyRoots = CategoryUtils.mTiktokCategory
        ).orEmpty()
        val currentId = DouyinMonitorIndustryCodec.restoredId(
            mChooseResultParams,
            legacyRoots = CategoryUtils.mTiktokCategory
        ).orEmpty()
        if (incomingId == currentId) {
            return
        }

        val rootCategoryName = CategoryUtils.getTransCategoryName(
            "tiktok",
            true,
            rootCategoryId
        )
        if (listOf(rootCategoryName) == mChooseResultParams["industryList"] ?: listOf("")){
            return
        }

        // The maps are cleared before resetDate, so the presenter map ends up with the dates plus
        // the normalized industry, while mChooseResultParams gets only the industry.
        mChooseResultParams.clear()
        mPresenter.mMap.clear()

        // The filter dialog is only updated once it is initialized; before that, only the maps
        // change.
        if (isFilterInit()){
            mFilterFragment.resetAllFilterItemValue()
            mFilterFragment.updateFilterItemValue("TikTok_item_tiktok_industry", mapOf("industryList" to listOf(rootCategoryName)))
        }
        mPresenter.mOtherParams.clear()
        resetDate()
        mChooseResultParams["industryList"] = listOf(rootCategoryName)
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)
        mPresenter.mMap.putAll(mChooseResultParams)

        // The badge is refreshed and page 1 reloaded, but no sync is pushed.
        setFilterNum()
        mPresenter.getHostList(true)
    }
}
