/*
 * Shows a paged, sortable list of monitored shops, filtered by industry, date range and monitoring
 * group, and opens a shop's detail screen when a row is tapped. Three controls feed the same
 * query: the filter dialog rewrites mChooseResultParams and the presenter's mMap, the rank popup
 * sets the presenter's sort field and order, and the group popup sets mPresenter.mGroupId. Each
 * control then calls mPresenter.getShopList(true), and the presenter answers through
 * onNewListResult, onAddListResult or the error callbacks. Saved or synced state comes back
 * through onRecoverRequestParams and onSyncRecoverParams, and quickSyncParams pushes the current
 * state out. EventBus subscriptions start in initWidget and end in onDestroyView.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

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
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentTiktokMonitorDetailBinding
import com.talravel.aidata.databinding.LayoutMonitorCenterEmptyBinding
import com.talravel.aidata.databinding.PopwindowMonitorGroupBinding
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokShopOverviewContract
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokShopOverviewBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopOverviewPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorTiktokShopOverviewAdapter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BaseMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.datafetcher.MonitorTiktokShopDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.impl.MonitorTiktokShopParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.register.MonitorTiktokShopInfoFilterItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok.MonitorTitTokShopOverViewRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.shop.MonitorTikTokShopPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.shop.recover.MonitorTikTokShopCoopOverViewSyncRecover
import com.talravel.aidata.mvp.aidata.monitor.view.popmanager.DoubleListRankPopupManager
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.mvp.tiktok.category.view.DouyinMonitorIndustryDisplayConvert
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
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
import com.talravel.aidata.constants.Constants

/**
 * 抖音监控台-监控店铺概览
 */
class MonitorTiktokShopOverviewFragment : BaseMonitorFragment<MonitorTiktokShopOverviewPresenter>(),
        MonitorTiktokShopOverviewContract.View {
    private lateinit var mBinding: FragmentTiktokMonitorDetailBinding

    /**
     * Created only in initMonitorHostAdapter, which runs from initWidget. scrollToTop,
     * setEmptyView and the list callbacks must not run before that, or this lateinit property
     * throws.
     */
    private lateinit var mAdapter: MonitorTiktokShopOverviewAdapter
    /**
     * Bound only inside initGroupWindow, and only when the popup layout inflates. showPopWindow
     * reads it right after calling initGroupWindow.
     */
    private lateinit var mGroupWindowBinding: PopwindowMonitorGroupBinding
    /**
     * First popup column, with two rows: "我的监控" at 0 and "团队监控" at 1. Its mPosition records which
     * of the two lists the second column shows.
     */
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    private var mSecondAdapter: HomeTeamSecondAdapter? = null
    private var mGroupWindow: PopupWindow? = null
    /**
     * Group label taken from restored params. The next onGetTiktokGroupSuc shows it once instead
     * of deriving a label from the group lists, then clears it.
     */
    private var mRecoverGroupName = ""

    private var mRankPopupManager: DoubleListRankPopupManager? = null

    private var mRankFirstTitle = ""
    private var mRankSecondTitle = ""
    /**
     * Maps each first-level rank title to its second-level options and keeps them in insertion
     * order. Filled by initRankMap and handed to the popup manager each time the dropdown expands.
     */
    private val mRankMap = LinkedHashMap<String, List<String>>()

    /**
     * Team groups and own groups from the last group request. onGetTiktokGroupSuc replaces each
     * one only when the response carries a non-empty list, so an empty response keeps the previous
     * entries.
     */
    private var mTeamList = arrayListOf<TeamGroupBean>()
    private var mMyList = arrayListOf<TeamGroupBean>()

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokMonitorDetailBinding::bind)
        mBinding = binding
    }

    /**
     * The filter dialog uses this register, fetcher and display converter to build its items. It
     * uses the params converter to turn the picked values into the map that processChooseMap later
     * receives.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment.setFilterItemRegister(MonitorTiktokShopInfoFilterItemRegister(supportActivity))
                .setDataFetcher(MonitorTiktokShopDataFetcher())
                .setDataConvert(DouyinMonitorIndustryDisplayConvert())
                .setDataParamsConvert(MonitorTiktokShopParamsConvert())
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    fun scrollToTop(){
        if (mAdapter.data.isNotEmpty()) {
            mBinding.mRvList?.scrollToPosition(0)
        }
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * Seeds the industry filter only when the fragment's "rootCategoryId" argument is present and
     * non-empty. Elvis binds tighter than !=, so a missing argument compares as "". The value goes
     * into both the filter's initial params and the presenter's query map, and the default date
     * range is then added.
     */
    override fun inflateChooseInitParams() {
        if (arguments?.getString("rootCategoryId") ?: "" != "") {
            mChooseInitParams["shopMainIndustryIdList"] = listOf(arguments?.getString("rootCategoryId") ?: "")
            mPresenter.mMap["shopMainIndustryIdList"] = listOf(arguments?.getString("rootCategoryId") ?: "")
        }
        resetDate()

    }

    /**
     * Writes the default 30-day window into both the filter's initial params and the presenter's
     * query map. The group label is recorded first, so saved paths keep it alongside the dates.
     */
    private fun resetDate() {
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
//        本期默认是1个月数据
        mChooseInitParams["startDate"] = DateUtils.getDate(-30)
        mChooseInitParams["endDate"] = DateUtils.getYesterdayDate()
        mPresenter.mMap["startDate"] = DateUtils.getDate(-30)
        mPresenter.mMap["endDate"] = DateUtils.getYesterdayDate()
        // Stores the "近30天" date label in mChooseInitParams under "zy_statistics_time_v2". The
        // next line reads that entry back and copies it into the presenter's extra params.
        QuickAccessExtraParamsUtils.disposeExtraDateMessage(mChooseInitParams, "zy_statistics_time_v2", mChooseInitParams.getStringValue("startDate"), mChooseInitParams.getStringValue("endDate"), "近30天")
        mPresenter.mOtherParams["zy_statistics_time_v2"] = mChooseInitParams["zy_statistics_time_v2"]
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mBinding.mViewChoose.setOnClickListener {
            // A confirmed filter result flows through these steps in order. The old params are
            // snapshotted before processChooseMap clears them, so notifyIndustryChanged can
            // compare old and new. The badge count is then refreshed, page 1 is reloaded, and the
            // new state is synced.
            mFilterFragment.setFilterData { chooseMap ->
                val oldMap = mChooseResultParams.toMap()
                processChooseMap(chooseMap)
                setFilterNum()
                mPresenter.getShopList(true)
                notifyIndustryChanged(oldMap, mChooseResultParams)
                quickSyncParams()
            }.show(childFragmentManager, filterName)
        }
        mBinding.mViewType.setOnClickListener {
            showPopWindow()
        }
        // initMonitorHostAdapter must run here, because lazyLoadData later calls
        // mAdapter.isUseEmpty on the adapter it creates.
        initRankPopWindow()
        initMonitorHostAdapter()
    }

    private fun initRankPopWindow() {
        // The popup manager is built once and reused. Later calls only reattach the dropdown
        // callback and reset the rank map and the default selection.
        if (mRankPopupManager == null) {
            mRankPopupManager = DoubleListRankPopupManager(mContext!!, object : DoubleListRankPopupManager.OnDropDownPopupCallback {
                // Records the pick so the popup can re-select it next time and shows the subtitle
                // on the dropdown. The pair is then mapped to a sort field and order, for example
                // "销量" + "直播销量升序" gives setRank("liveSaleVolume", "asc"). A pair with no matching
                // branch leaves the presenter's sort as it was, but the list still reloads.
                override fun onItemClickListener(title: String, subTitle: String) {
                    mRankFirstTitle = title
                    mRankSecondTitle = subTitle
                    mBinding.mViewRank.setContent(subTitle)
                    when (title) {
                        "销量" -> {
                            when (subTitle) {
                                "本期销量降序" -> {
                                    mPresenter.setRank("saleVolume", "desc")
                                }
                                "本期销量升序" -> {
                                    mPresenter.setRank("saleVolume", "asc")
                                }
                                "直播销量升序" -> {
                                    mPresenter.setRank("liveSaleVolume", "asc")
                                }
                                "直播销量降序" -> {
                                    mPresenter.setRank("liveSaleVolume", "desc")
                                }
                                "作品销量升序" -> {
                                    mPresenter.setRank("videoSaleVolume", "asc")
                                }
                                "作品销量降序" -> {
                                    mPresenter.setRank("videoSaleVolume", "desc")
                                }
                                "商品卡销量升序" -> {
                                    mPresenter.setRank("cardSaleVolume", "asc")
                                }
                                "商品卡销量降序" -> {
                                    mPresenter.setRank("cardSaleVolume", "desc")
                                }
                            }
                        }
                        "销售额" -> {
                            when (subTitle) {
                                "本期销售额升序" -> {
                                    mPresenter.setRank("saleAmount", "asc")
                                }
                                "本期销售额降序" -> {
                                    mPresenter.setRank("saleAmount", "desc")
                                }
                                "直播销售额升序" -> {
                                    mPresenter.setRank("liveSaleAmount", "asc")
                                }
                                "直播销售额降序" -> {
                                    mPresenter.setRank("liveSaleAmount", "desc")
                                }
                                "作品销售额升序" -> {
                                    mPresenter.setRank("videoSaleAmount", "asc")
                                }
                                "作品销售额降序" -> {
                                    mPresenter.setRank("videoSaleAmount", "desc")
                                }
                                "商品卡销售额升序" -> {
                                    mPresenter.setRank("cardSaleAmount", "asc")
                                }
                                "商品卡销售额降序" -> {
                                    mPresenter.setRank("cardSaleAmount", "desc")
                                }
                            }
                        }
                        "在售商品数" -> {
                            when (subTitle) {
                                "在售商品数升序" -> {
                                    mPresenter.setRank("onsaleItemNum", "asc")
                                }
                                "在售商品数降序" -> {
                                    mPresenter.setRank("onsaleItemNum", "desc")
                                }
                            }
                        }
                        "合作达人数" -> {
                            when (subTitle) {
                                "合作达人数升序" -> {
                                    mPresenter.setRank("streamerNum", "asc")
                                }
                                "合作达人数降序" -> {
                                    mPresenter.setRank("streamerNum", "desc")
                                }
                            }
                        }

                        "合作总数" -> {
                            when (subTitle) {
                                "合作总数升序" -> {
                                    mPresenter.setRank("totalCoopNum", "asc")
                                }
                                "合作总数降序" -> {
                                    mPresenter.setRank("totalCoopNum", "desc")
                                }
                            }
                        }
                    }
                    // The shadow is re-checked because the new dropdown text can change the
                    // header's measured height. The list then reloads from page 1 with the new
                    // sort.
                    checkShadowIsNeedShow()
                    mPresenter.getShopList(true)
                }

                override fun configWindows(window: PopupWindow) {
                    // Collapses the dropdown arrow however the popup is closed, including outside
                    // taps.
                    window.setOnDismissListener {
                        mBinding.mViewRank.shrink()
                    }
                }
            })
        }
        mBinding.mViewRank.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            // The rank map and the last pick are pushed on every expand, so the popup always opens
            // with the current selection highlighted. Before any pick both titles are "", and
            // setSelect is skipped.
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

        // Sets the default selection to "销量" / "本期销量降序" and shows it on the dropdown. It does not
        // call setRank, so the presenter's own sort fields stay as they are until the user picks
        // or params are restored.
        initRankMap()

        checkShadowIsNeedShow()
    }

    private fun initRankMap() {
        mRankMap["销量"] = listOf("本期销量降序", "本期销量升序", "直播销量降序", "直播销量升序", "作品销量降序", "作品销量升序", "商品卡销量降序", "商品卡销量升序")
        mRankMap["销售额"] = listOf("本期销售额降序", "本期销售额升序", "直播销售额降序", "直播销售额升序", "作品销售额降序", "作品销售额升序", "商品卡销售额降序", "商品卡销售额升序")
        mRankMap["在售商品数"] = listOf("在售商品数降序", "在售商品数升序")
        mRankMap["合作达人数"] = listOf("合作达人数降序", "合作达人数升序")
        mRankMap["合作总数"] = listOf("合作总数降序", "合作总数升序")

        mRankFirstTitle = "销量"
        mRankSecondTitle = "本期销量降序"
        mBinding.mViewRank.setContent(mRankSecondTitle)
    }

    /**
     * Hides the shadow only when mHsv measures taller than mClMaxWidth. Before layout both heights
     * are 0, so the shadow shows.
     */
    private fun checkShadowIsNeedShow() {
        if (mBinding.mHsv.measuredHeight > mBinding.mClMaxWidth.measuredHeight) {
            mBinding.mViewShadow.visibility = View.GONE
        } else {
            mBinding.mViewShadow.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces both the filter result map and the presenter's query map with chooseMap, then
     * normalizes each one's industry entries on its own. Neither map keeps keys from before. The
     * presenter's extra params are then updated from the new query map, and the current group
     * label is recorded again for saved paths.
     */
    internal fun processChooseMap(chooseMap: Map<String, Any>) {
        mChooseResultParams.clear()
        mChooseResultParams.putAll(chooseMap)
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)

        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(chooseMap)
        DouyinMonitorIndustryCodec.normalize(mPresenter.mMap)
        QuickAccessExtraParamsUtils.replaceOtherParams(mPresenter.mOtherParams, mPresenter.mMap)
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)

    }

    /**
     * Builds the group popup only once. If the activity or the inflated view is null it returns
     * without creating the window, and later calls try again.
     */
    private fun initGroupWindow() {
        if (mGroupWindow == null) {
            val popView =
                    mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            if (popView == null) return
            mGroupWindowBinding = PopwindowMonitorGroupBinding.bind(popView)
            initGroup(mGroupWindowBinding)
            // The window is full-screen; showPopWindow adds top padding to mClFilter so the
            // visible panel starts where the list begins.
            mGroupWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Closing the window by any route plays the label's collapse animation, which matches
            // the expand animation played in showPopWindow.
            mGroupWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, false)
            }
            mGroupWindowBinding.mClFilter.setOnClickListener { mGroupWindow?.dismiss() }
            mGroupWindowBinding.mViewTop.visibility = View.GONE
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }

    /**
     * Before showing, the popup is pointed at whichever list holds the current group id. The team
     * list is checked first (column 1), then the own list (column 0).
     */
    private fun showPopWindow() {
        initGroupWindow()
        if (mTeamList.filter { it.groupId == mPresenter.mGroupId }.isNotEmpty()) {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mTeamList)
        } else if (mMyList.filter { it.groupId == mPresenter.mGroupId }.isNotEmpty()) {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mMyList)
        } else {
            // If neither list holds the current id, for example after that group was removed, the
            // fragment falls back to group "-4" with the "我的监控" label. It reloads page 1 before
            // the popup opens.
            mPresenter.mGroupId = "-4"
            mGroupAdapter?.mPosition = 0
            mBinding.mTvTypeRank.text = "我的监控"
            mPresenter.getShopList(true)
            mSecondAdapter?.setNewData(mMyList)
        }
        mGroupAdapter?.notifyDataSetChanged()


        AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, true)

        // Moves the panel down so its top lines up with the list's top edge on screen. The
        // status-bar height is subtracted because the window's content is measured from below the
        // status bar.
        val location = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(location)

        mGroupWindowBinding.mClFilter.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)
        mGroupWindow?.showAtLocation(mBinding.mTvTypeRank, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Wires both popup columns. The first column switches the second between own groups (row 0)
     * and team groups (row 1). The second column applies the tapped group. An empty-state view is
     * shown when the chosen list has no groups.
     */
    private fun initGroup(binding: PopwindowMonitorGroupBinding?) {
        binding?.mRvListFirst?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        binding?.mRvListFirst?.adapter = mGroupAdapter

        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        mGroupAdapter?.setOnItemClickListener { adapter, view, position ->
            mGroupAdapter?.mPosition = position
            if (position == 0) {
                // toList() passes the adapter a copy, so changes the adapter makes to its data do
                // not reach mMyList or mTeamList.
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
        binding?.mVShadow?.setOnClickListener {
            mGroupWindow?.dismiss()
        }
        val list = ArrayList<String>()
        list.add("我的监控")
        list.add("团队监控")
        mGroupAdapter?.setNewData(list)
        binding?.mRvListSecond?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.mRvListSecond?.adapter = mSecondAdapter
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_team_group, binding?.mRvListSecond as ViewGroup?, false)
        mSecondAdapter?.emptyView = emptyView
        mSecondAdapter?.isUseEmpty(true)
        // Always closes the popup. It only reloads when the tapped group differs from the current
        // one, so tapping the active group does nothing more.
        mSecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as TeamGroupBean
            mGroupWindow?.dismiss()
            if (item.groupId != mPresenter.mGroupId) {
                mSecondAdapter?.mGroupId = item.groupId ?: ""
                mSecondAdapter?.notifyDataSetChanged()
                // For the first row the label comes from the first column's title ("我的监控" or
                // "团队监控") rather than the group's own name. Every other row uses the group's name.
                mBinding.mTvTypeRank.text = if (position == 0) {
                    mGroupAdapter?.let { list[it.mPosition] }
                } else {
                    item.groupName.toString()
                }
                mPresenter.mShouldSavePath = true
                //选择分组后保存在接入路径中

                mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
                // The team flag is removed and then set again only for team groups, so switching
                // from a team group to an own group does not leave a stale "1" in the extra
                // params.
                mPresenter.mOtherParams.remove("zy_is_team_group")
                if (mGroupAdapter?.mPosition == 1) {
                    mPresenter.mOtherParams["zy_is_team_group"] = "1"
                }

                setGroupId(item.groupId ?: "")
                quickSyncParams()
            }
        }

        // Picks the initial column from the current group id: "-3" opens the team list, and every
        // other id opens the own list.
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
     * Rebuilds both group lists from the response and renames the "-4" own entry and the "-3" team
     * entry to "全部分组". It then trims entries by stored user settings and sets the group label.
     */
    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {
        val mList = bean?.myGroupList
        if (!mList.isNullOrEmpty()) {
            mMyList = mList
        }
        mMyList.forEach {
            if (it.groupId == "-4") {
                it.groupName = "全部分组"
            }
        }
        val teamList = bean?.teamGroupList
        if (!teamList.isNullOrEmpty()) {
            mTeamList = teamList
        }
        // Read from stored user info, with defaults "1" for teamSharingType and "" for memberType.
        val teamSharingType: String by SpUserInfoUtils("teamSharingType", "1")
        val spMemberType: String by SpUserInfoUtils("memberType", "")
        mTeamList.forEach {
            if (it.groupId == "-3") {
                Log.d("全部分组", "全部分组")
                it.groupName = "全部分组"
            }
        }
        // The first team entry is removed when it is "-3" and all three tests pass. Examples:
        // teamSharingType "2" with memberType "3" removes it. teamSharingType "2" with memberType
        // "1" keeps it. teamSharingType "3" with memberType "1" keeps it. teamSharingType "1"
        // always keeps it.
        if (teamSharingType != "1") {
            if (spMemberType == "3" || teamSharingType != "2") {
                if (!(spMemberType == "1" && teamSharingType == "3")) {
                    //移除团队的全部分组
                    if (mTeamList.isNotEmpty() && mTeamList[0].groupId == "-3") {
                        mTeamList.removeAt(0)
                    }
                }
            }
        }
        // For every memberType except "1", a trailing "-6" team entry is dropped. Only the last
        // position is checked.
        if (spMemberType != "1") {
            if (mTeamList.isNotEmpty() && mTeamList[mTeamList.size - 1].groupId == "-6") {
                mTeamList.removeAt(mTeamList.size - 1)
            }
        }
        // Makes sure the popup exists so its adapters are present once the lists have loaded.
        initGroupWindow()
        // A restored label takes priority and is used only once. Otherwise the label is looked up
        // in the team list, then the own list. The all-group ids "-3" and "-4" show the column
        // title, and an unknown id leaves the label unchanged.
        if (mRecoverGroupName.isNotBlank()) {
            mBinding.mTvTypeRank.text = mRecoverGroupName
            mRecoverGroupName = ""
        } else {
            if (mTeamList.any { it.groupId == mPresenter.mGroupId }) {
                mBinding.mTvTypeRank.text = if (mPresenter.mGroupId == "-3") {
                    "团队监控"
                } else {
                    mTeamList.filter {
                        it.groupId == mPresenter.mGroupId
                    }.firstOrNull()?.groupName
                            ?: "团队监控"
                }
            } else if (mMyList.any { it.groupId == mPresenter.mGroupId }) {
                mBinding.mTvTypeRank.text = if (mPresenter.mGroupId == "-4") {
                    "我的监控"
                } else {
                    mMyList.filter {
                        it.groupId == mPresenter.mGroupId
                    }.firstOrNull()?.groupName
                            ?: "我的监控"
                }
            }
        }
    }

    private fun initMonitorHostAdapter() {

        mAdapter = MonitorTiktokShopOverviewAdapter()
        // Opens the shop detail screen, passing the row's shopId as the "id" extra.
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position] as MonitorTiktokShopOverviewBean
            val intent = Intent(activity, TiktokShopDetailActivity::class.java)
            intent.putExtra("id", bean.shopId)
            startActivity(intent)
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mAdapter
        setEmptyView()
        // Scrolling to the end asks the presenter for the next page. onAddListResult and
        // onListResultNextError then end or complete the load-more state.
        mAdapter.setOnLoadMoreListener({ mPresenter.getShopList(false) }, mBinding.mRvList)
    }

    /**
     * Builds a new empty view on each call, so it reflects the current filter badge and dates. The
     * "not monitored" message is shown only when the badge reads "1" and both startDate and
     * endDate equal DateUtils.getDate(-1). Any other state shows the generic "no filter result"
     * tips.
     */
    private fun setEmptyView() {
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_monitor_center_empty, null, false)
        val bind = LayoutMonitorCenterEmptyBinding.bind(emptyView)
        if (mBinding.mTvLibChooseNum.text == "1" && mChooseResultParams["startDate"] == DateUtils.getDate(-1) && mChooseResultParams["endDate"] == DateUtils.getDate(-1)) {
            bind.mTvNoPictureTitle.visibility = View.GONE
            bind.mTvNoPicture.text = String.format(AppUtils.getString(R.string.not_monitor_somethings_empty_tips), "抖音店铺")
        } else {
            bind.mTvNoPictureTitle.visibility = View.VISIBLE
            bind.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            bind.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }

        mAdapter.setEmptyView(emptyView)
    }

    /**
     * Every group change goes through here and restarts the list at page 1.
     */
    private fun setGroupId(groupId: String) {
        mPresenter.mGroupId = groupId
        mPresenter.getShopList(true)

    }

    /**
     * Clears the rows so the empty view appears, and closes any load-more in progress.
     */
    override fun onListResultEmptyError() {
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    override fun onNewListResult(
        data: List<MonitorTiktokShopOverviewBean>?,
        noMore: Boolean
    ) {
        // Replaces all rows and jumps back to the top only when there is data. noMore then decides
        // whether load-more stays active.
        mAdapter.setNewData(data)
        if (!data.isNullOrEmpty()) {
            mBinding.mRvList.scrollToPosition(0)
        }
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(
        data: List<MonitorTiktokShopOverviewBean>?,
        noMore: Boolean
    ) {
        // An empty or null page ends paging without touching the rows already shown.
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.addData(data)
            if (noMore) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.loadMoreComplete()
            }
        }
    }

    override fun onListResultNextError() {
        mAdapter.loadMoreEnd()
    }

    /**
     * On first visible load: turns on the empty view, requests the group lists and page 1
     * together, and shows the filter badge.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mAdapter.isUseEmpty(true)
        mPresenter.getTiktokGroup()
        mPresenter.getShopList(true)
        setFilterNum()
    }

    override fun createPageParamsRecover(): IQuickAccessRecover =
        MonitorTitTokShopOverViewRecover()

    override fun getPagePath(): String = "概览"


    /**
     * Applies a saved access path: sort, rank pick, group id and label, extra params, and filter
     * values. The extra params are replaced only when the saved map contains them. The filter
     * dialog is then force-updated to match. The industry event is sent even when the industry did
     * not change.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val rankName = recoverParams.getStringValue("rank_name")
        val sortField = recoverParams.getStringValue("sortField")
        val sortType = recoverParams.getStringValue("sortType")
        mPresenter.mSortField = sortField
        mPresenter.mSortType = sortType
        mBinding.mViewRank.setContent(rankName)

        mRankFirstTitle = recoverParams.getStringValue("rankType")
        mRankSecondTitle = rankName

        val groupName = recoverParams.getStringValue("zy_group_name")
        val groupId = recoverParams.getStringValue("groupId")
        val teamGroup = recoverParams.getStringValue("zy_is_team_group")
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = groupName
        // Kept so the group response that arrives later does not overwrite the restored label.
        mRecoverGroupName = groupName

        (recoverParams["recover_extra_params"] as? Map<String, Any>)?.let {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(it)
        }
        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", teamGroup)

        // Snapshotted before processChooseMap clears mChooseResultParams, so the industry
        // comparison sees the old values.
        val oldStandardEventMap = mChooseResultParams.toMap()

        val chooseParams = recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: emptyMap()
        processChooseMap(chooseParams)
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)

        notifyIndustryChanged(oldStandardEventMap, mChooseResultParams, true)
    }

    /**
     * Applies state synced from another page. Unlike onRecoverRequestParams, it always clears the
     * extra params and resets the default dates before adding the synced extras. The filter values
     * are built from the initial params, with the synced ones overriding them. The current
     * newRootCategoryIdList is kept, because it is put back after processChooseMap replaces the
     * maps.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)
        val groupName = params.getStringValue("zy_group_name")
        val groupId = params.getStringValue("groupId")
        val teamGroup = params.getStringValue("zy_is_team_group")
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = groupName
        mRecoverGroupName = groupName
        mPresenter.mOtherParams.clear()
        resetDate()
        (params["recover_extra_params"] as? Map<String, Any>)?.let {
            mPresenter.mOtherParams.putAll(it)
        }
        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", teamGroup)

        val oldStandardEventMap = mChooseResultParams.toMap()
        // Read before processChooseMap replaces the maps. When present, it is written back into
        // both the filter result and the presenter's query map.
        val acacCateList = mChooseResultParams["newRootCategoryIdList"]
        val mergedParams = linkedMapOf<String, Any>()
        mergedParams.putAll(mChooseInitParams)
        val chooseParams = params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any>
        chooseParams?.let { mergedParams.putAll(it) }
        processChooseMap(mergedParams)
        if (acacCateList != null) {
            mChooseResultParams["newRootCategoryIdList"] = acacCateList
            mPresenter.mMap["newRootCategoryIdList"] = acacCateList
        }
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        notifyIndustryChanged(oldStandardEventMap, mChooseResultParams, true)
    }

    /**
     * Does nothing while the fragment is hidden. The presenter's current query map is posted as a
     * sticky event before the search screen starts, so it is available when the screen subscribes.
     */
    fun toSearchActivity() {
        if (isHidden) return
        val intent = Intent(activity, TikTokSearchActivity::class.java)
        intent.putExtra("enterType", "monitorShop")
        intent.putExtra("type", "shop")
        EventBus.getDefault().postSticky(ListSearchBaseMapEvent().apply { anyMap = mPresenter.mMap })
        startActivity(intent)
    }



    /**
     * Shows the badge only for a non-zero count and reads 0 before the filter dialog is
     * initialized. It rebuilds the empty view, whose message depends on this badge text.
     */
    internal fun setFilterNum() {
        val count = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        if (count != 0) {
            mBinding.mTvLibChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvLibChooseNum.visibility = View.GONE
        }
        mBinding.mTvLibChooseNum.text = count.toString()
        setEmptyView()
    }

    override fun getFilterName(): String = "监控台抖音监控店铺概览"

    override fun getSyncModuleId(): String = "monitor_tiktok_shop"

    override fun createSyncPage(): SyncPage =
            MonitorTikTokShopPageFactory.getMonitorTikTokShopOverView(getSyncPageId())

    override fun createPageSyncRecover(): BaseSyncRecover =
            MonitorTikTokShopCoopOverViewSyncRecover()

    /**
     * Sends the filter result plus the group label and id. The non-null extra params are added
     * last, so on a shared key they override the filter values.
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
     * Posts the category-change event only when the new params give a non-null event id that
     * differs from the old one. forceUpdate skips the equality check. Example: old and new both
     * give the same id, so nothing is posted unless forced.
     */
    internal fun notifyIndustryChanged(
        oldMap: Map<String, Any>,
        newMap: Map<String, Any>,
        forceUpdate: Boolean = false
    ) {
        val oldEventId = DouyinMonitorIndustryCodec.legacyEventId(oldMap)
        val newEventId = DouyinMonitorIndustryCodec.legacyEventId(newMap) ?: return
        if (oldEventId == newEventId && !forceUpdate) {
            return
        }
        EventBus.getDefault().post(BaseMonitorCategoryChangeEvent("zk", newEventId))
    }

    /**
     * 品类变更
     */
    fun setCategoryName(rootCategoryId: String) {
        // Both ids are restored in the same way, and a null id counts as "". If they match, or if
        // rootCategoryId already equals the first shopMainIndustryIdList entry, nothing changes.
        val standardRootId = DouyinMonitorIndustryCodec.restoredId(
            mapOf("rootCategoryId" to rootCategoryId),
            legacyRoots = CategoryUtils.mTiktokCategory
        )
        val currentRootId = DouyinMonitorIndustryCodec.restoredId(
            mChooseResultParams,
            legacyRoots = CategoryUtils.mTiktokCategory
        )
        if ((standardRootId ?: "") == (currentRootId ?: "")) {
            return
        }
        if (rootCategoryId == ((mChooseResultParams["shopMainIndustryIdList"] as? List<String>)?.firstOrNull() ?: "")) {
            return
        }
        // A real category change resets everything: filter values, the query map, extra params and
        // dates. It then sets the single industry, normalizes it, copies it into the query map,
        // refreshes the badge and reloads page 1.
        mChooseResultParams.clear()
        mPresenter.mMap.clear()
        // Filter items are updated only when the dialog has been initialized. The industry value
        // stored in mChooseResultParams is still applied to the query either way.
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
            mFilterFragment.updateFilterItemValue("shopMainIndustryIdList", mapOf("shopMainIndustryIdList" to listOf(rootCategoryId)))
        }
        mPresenter.mOtherParams.clear()
        resetDate()
        mChooseResultParams["shopMainIndustryIdList"] = listOf(rootCategoryId)
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)
        mPresenter.mMap.putAll(mChooseResultParams)
        setFilterNum()
        mPresenter.getShopList(true)
    }

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_monitor_detail

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initWidget, so events stop arriving once the view is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        // Loading indicators are cleared when the fragment stops, so none stay on screen after the
        // user leaves.
        hideFragmentLoadingAll()
    }

    // a shop monitored or no longer monitored elsewhere (its detail, CommonMonitorDialogFragment) reloads page 1
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if (event.type == SubscribeStatusChangeEventBean.TYPE_TIKTOK_SHOP) {
            mPresenter.getShopList(true)
        }
    }

    @Subscribe
    fun onEvent(event: BaseEventBean) {
        // Reacts to group edits. If the deleted group is the one being shown, the view switches to
        // "-4" labelled "我的监控" and reloads. The group lists are fetched again for every edit
        // result, not just for deletions.
        if (event.eventId == Constants.EVENT_EDIT_TIKTOK_SHOP_GROUP_FOR_RESULT) {
            if (event.eventObjId == "delete") {
                if (event.eventObj != null && event.eventObj is String) {
                    if (mPresenter.mGroupId == event.eventObj as String) {
                        mBinding.mTvTypeRank.text = "我的监控"
                        setGroupId("-4")
                    }
                }
            }
            mPresenter.getTiktokGroup()
        }
    }
}
