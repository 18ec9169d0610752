/*
 * Shows a paged list of cooperating shops for one host monitor and opens a shop's detail page on
 * tap. Filter state lives in several maps: mChooseInitParams holds the defaults,
 * mChooseResultParams holds the current selection, and mPresenter.mMap plus
 * mPresenter.mOtherParams hold what the presenter sends. The filter dialog, the group popup, the
 * sort popup and the live/work mode switch each update those maps and call requestData for the
 * first page. The presenter then answers through onNewListResult, onAddListResult or the error
 * callbacks. The recover and sync callbacks rebuild group, sort and filter state from saved maps,
 * and quickSyncParams pushes the current state out through syncParams.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokHostCoopShopContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokHostCoopShopPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorHostCoopShopAdapter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BaseMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.coopshop.MonitorTiktokHostCoopShopDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.coopshop.MonitorTiktokHostCoopShopParamsCovert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.coopshop.MonitorTiktokHostCoopShopRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok.MonitorTikTokHostCoopShopRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.MonitorTikTokHostPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.recover.MonitorTiktokHostCoopShopSyncRecover
import com.talravel.aidata.mvp.aidata.monitor.view.popmanager.DoubleListRankPopupManager
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.mvp.tiktok.category.view.DouyinMonitorIndustryDisplayConvert
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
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
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus

/**
 * mType decides the mode. "直播合作" sets the adapter to "live" and the presenter to "liveCoop"; any
 * other value sets "video" and "videoCoop". The mode also decides which sort options the rank
 * popup offers.
 */
class MonitorTiktokHostCoopShopSubFragment : BaseMonitorFragment<MonitorTiktokHostCoopShopPresenter>(), MonitorTiktokHostCoopShopContract.View {
    /**
     * Created in initAdapter, which initWidget calls. scrollToTop and the list callbacks read it,
     * so they must not run before initWidget.
     */
    private lateinit var mAdapter: MonitorHostCoopShopAdapter
    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_monitor_detail
    }

    /**
     * Assigned in createViewByViewBinding. Every view access in this class goes through it, so
     * that method must run before initWidget.
     */
    internal lateinit var mBinding: FragmentTiktokMonitorDetailBinding

    //===========================================================数据同步==========================================
    override fun getSyncModuleId(): String {
        return "monitor_tiktok_host"
    }

    override fun createSyncPage(): SyncPage {
        return MonitorTikTokHostPageFactory.getMonitorTikTokHostCoopShopPage(getSyncPageId())
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return MonitorTiktokHostCoopShopSyncRecover()
    }

    /**
     * Starts from a copy of the current filter selection, then adds the shown group label, the
     * group id and every non-null extra parameter, in that order. A key that appears twice keeps
     * its later value. It runs after a filter apply, after a group change and at the end of
     * onRecoverRequestParams.
     */
    override fun quickSyncParams() {
        super.quickSyncParams()
        val quickSyncParams = mChooseResultParams.toMutableMap()
        quickSyncParams["zy_group_name"] = mBinding.mTvTypeRank.text.toString()
        quickSyncParams["groupId"] = mPresenter.mGroupId
        quickSyncParams.putAll(mPresenter.mOtherParams.toNotNullValueMap())
        syncParams(quickSyncParams)
    }

    /**
     * With an empty adapter nothing is scrolled.
     */
    fun scrollToTop() {
        if (mAdapter.data.isNotEmpty()) {
            mBinding.mRvList.scrollToPosition(0)
        }
    }

    private var mRankPopupManager: DoubleListRankPopupManager? = null
    /**
     * Sort options keyed by first-level title. A LinkedHashMap keeps the insertion order of the
     * puts in initRankPopWindow, so the popup lists the options in that order.
     */
    private val mRankMap = LinkedHashMap<String, List<String>>()
    /**
     * Together with mRankSecondTitle this remembers the chosen sort so the popup can highlight it
     * again. Both strings are rewritten on each item click, on each initRankPopWindow call and on
     * recover.
     */
    private var mRankFirstTitle = ""
    private var mRankSecondTitle = ""
    /**
     * Default mode label. The "type" argument may replace it in initVariables, and the mode popup
     * may replace it later.
     */
    private var mType = "直播合作"

    override fun initVariables() {
        super.initVariables()
        // A missing argument or a missing "type" key falls back to "直播合作".
        mType = "${arguments?.getString("type") ?: "直播合作"}"
    }

    override fun initPresenter() {
        super.initPresenter()
        // The view must be attached here, before any presenter request can call back into this
        // fragment.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokMonitorDetailBinding::bind)
        mBinding = binding
    }

    override fun getFilterName(): String {
        // The name carries mType, so each mode gets its own filter name. The same string is used
        // as the dialog tag when the dialog is shown.
        return "监控台抖音达人监控合作店铺$mType"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Wires mFilterFragment with the register that builds the filter items, the data fetcher,
        // the industry display converter and the params converter. These are used when the dialog
        // maps a selection back to request parameters.
        mFilterFragment.setFilterItemRegister(MonitorTiktokHostCoopShopRegister(requireActivity()))
            .setDataFetcher(MonitorTiktokHostCoopShopDataFetcher())
            .setDataConvert(DouyinMonitorIndustryDisplayConvert())
            .setDataParamsConvert(MonitorTiktokHostCoopShopParamsCovert())
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // An absent or empty "rootCategoryId" skips the industry preset, so only the default dates
        // are set.
        val rootCategory = arguments?.getString("rootCategoryId") ?: ""
        if (rootCategory != "") {
            val currentCategory =
                CategoryUtils.getTransCategoryName("tiktok", true, rootCategory)
            // The same single-item list goes into the dialog defaults and the presenter map, so
            // the first request and the dialog start out agreeing.
            mChooseInitParams["industryList"] = listOf(currentCategory)
            mPresenter.mMap["industryList"] = listOf(currentCategory)
        }
        // Runs whether or not a category was preset, so the date range is always filled in.
        resetDefaultData()
    }

    /**
     * Writes the last-30-days range into the init, result and presenter maps: start is
     * getDate(-30) and end is yesterday. It then builds the "zy_statistics_time_v2" entry labelled
     * "近30天" in the init params and copies that entry into mOtherParams. onSyncRecoverParams and
     * setCategoryName clear mOtherParams before calling it, so in those paths this entry is the
     * only one left.
     */
    private fun resetDefaultData() {
        mChooseInitParams["startDate"] = (DateUtils.getDate(-30))
        mChooseResultParams["startDate"] = (DateUtils.getDate(-30))
        mPresenter.mMap["startDate"] = (DateUtils.getDate(-30))

        mChooseInitParams["endDate"] = (DateUtils.getYesterdayDate())
        mChooseResultParams["endDate"] = (DateUtils.getYesterdayDate())
        mPresenter.mMap["endDate"] = (DateUtils.getYesterdayDate())
        QuickAccessExtraParamsUtils.disposeExtraDateMessage(
            mChooseInitParams,
            "zy_statistics_time_v2",
            mChooseInitParams.getStringValue("startDate"),
            mChooseInitParams.getStringValue("endDate"),
            "近30天"
        )
        mPresenter.mOtherParams["zy_statistics_time_v2"] = mChooseInitParams["zy_statistics_time_v2"]
        // Records the current group label as a recover help value, so a saved path also restores
        // the group name.
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
    }

    override fun initWidget() {
        super.initWidget()
        // A placeholder label. onGetTiktokGroupSuc or a recover callback may replace it once the
        // groups are known.
        mBinding.mTvTypeRank.text = "我的监控"

        // Reads mType, so it depends on initVariables having run. It only touches mAdapter inside
        // the click callback, so it can run before initAdapter.
        initSortPopupManager()



        mBinding.mViewChoose.setOnClickListener {
            (mFilterFragment as BaseFilterDialogFragment<*, *, *>).setFilterData {
                // The previous selection is copied before processChooseMap replaces it, so
                // notifyIndustryChanged can compare the old industry with the new one.
                val oldParams = mChooseResultParams.toMap()
                processChooseMap(it)
                // Refreshes the badge and the empty view from the dialog's count before the new
                // request goes out.
                setFilterNum()
                requestData()
                notifyIndustryChanged(oldParams, mChooseResultParams)
                // Runs last, so the synced parameters include the new filter values.
                quickSyncParams()
            }
                .show(childFragmentManager, getFilterName())
        }

        mBinding.mViewType.setOnClickListener {
            //点击显示popwindow
            showGroupPopWindow()
        }



        // The adapter has to exist before setType is called on it below.
        initAdapter()
        if (mType == "直播合作") {
            mAdapter.setType("live")
            mPresenter.mType = "liveCoop"
        } else {
            mAdapter.setType("video")
            mPresenter.mType = "videoCoop"
        }
        // Runs after the mode is set because it reads mPresenter.mType to choose between the live
        // and the work sort options.
        initRankPopWindow()
    }

    /**
     * Creates the popup manager only once. Every call rebinds the drop-down callback and rebuilds
     * the options for the current mode.
     */
    private fun initRankPopWindow() {
        if (mRankPopupManager == null) {
            mRankPopupManager =
                DoubleListRankPopupManager(mContext!!, object : DoubleListRankPopupManager.OnDropDownPopupCallback {
                    override fun onItemClickListener(title: String, subTitle: String) {
                        mRankFirstTitle = title
                        mRankSecondTitle = subTitle
                        mBinding.mViewRank.setContent(subTitle)
                        // The first-level title picks the sort field and the subtitle picks the
                        // order. For example, "合作直播数" with "合作直播数升序" calls setRank("coopLiveNum",
                        // "asc"). Both "销量" titles map to coopSaleVolume and both "销售额" titles map
                        // to coopSaleAmount, whatever the mode. A subtitle that matches no branch
                        // leaves the sort unchanged.
                        when (title) {
                            "关联达人数" -> {
                                when (subTitle) {
                                    "关联达人数降序" -> {
                                        mPresenter.setRank("relateStreamerNum", "desc")
                                    }

                                    "关联达人数升序" -> {
                                        mPresenter.setRank("relateStreamerNum", "asc")
                                    }

                                    else -> {

                                    }
                                }
                            }

                            "合作作品数" -> {
                                when (subTitle) {
                                    "合作作品数降序" -> {
                                        mPresenter.setRank("coopVideoNum", "desc")
                                    }

                                    "合作作品数升序" -> {
                                        mPresenter.setRank("coopVideoNum", "asc")
                                    }

                                    else -> {

                                    }
                                }
                            }

                            "合作商品数" -> {
                                when (subTitle) {
                                    "合作商品数降序" -> {
                                        mPresenter.setRank("coopItemNum", "desc")
                                    }

                                    "合作商品数升序" -> {
                                        mPresenter.setRank("coopItemNum", "asc")
                                    }

                                    else -> {

                                    }
                                }
                            }

                            "合作直播数" -> {
                                when (subTitle) {
                                    "合作直播数降序" -> {
                                        mPresenter.setRank("coopLiveNum", "desc")
                                    }

                                    "合作直播数升序" -> {
                                        mPresenter.setRank("coopLiveNum", "asc")
                                    }

                                    else -> {

                                    }
                                }
                            }

                            "合作作品销量" -> {
                                when (subTitle) {
                                    "合作作品销量降序" -> {
                                        mPresenter.setRank("coopSaleVolume", "desc")
                                    }

                                    "合作作品销量升序" -> {
                                        mPresenter.setRank("coopSaleVolume", "asc")
                                    }

                                    else -> {

                                    }
                                }
                            }

                            "合作直播销量" -> {
                                when (subTitle) {
                                    "合作直播销量降序" -> {
                                        mPresenter.setRank("coopSaleVolume", "desc")
                                    }

                                    "合作直播销量升序" -> {
                                        mPresenter.setRank("coopSaleVolume", "asc")
                                    }

                                    else -> {

                                    }
                                }
                            }

                            "合作作品销售额" -> {
                                when (subTitle) {
                                    "合作作品销售额降序" -> {
                                        mPresenter.setRank("coopSaleAmount", "desc")
                                    }

                                    "合作作品销售额升序" -> {
                                        mPresenter.setRank("coopSaleAmount", "asc")
                                    }

                                    else -> {

                                    }
                                }
                            }

                            "合作直播销售额" -> {
                                when (subTitle) {
                                    "合作直播销售额降序" -> {
                                        mPresenter.setRank("coopSaleAmount", "desc")
                                    }

                                    "合作直播销售额升序" -> {
                                        mPresenter.setRank("coopSaleAmount", "asc")
                                    }

                                    else -> {

                                    }
                                }
                            }
                        }
                        // Runs after every item click, including clicks that did not change the
                        // sort.
                        requestData()
                    }

                    override fun configWindows(window: PopupWindow) {
                        window.setOnDismissListener {
                            // Collapses the drop-down view whenever the popup closes, however it
                            // was dismissed.
                            mBinding.mViewRank.shrink()
                        }
                    }
                })
        }
        mBinding.mViewRank.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // The options are handed over on every expand, so options rebuilt by a later mode
                // switch are the ones shown.
                mRankPopupManager?.setAdapterData(mRankMap as HashMap<String, List<String>>)
                // Highlights a choice only when both titles are non-empty.
                if (mRankFirstTitle != "" && mRankSecondTitle != "") {
                    mRankPopupManager?.setSelect(mRankFirstTitle, mRankSecondTitle)
                }
                mRankPopupManager?.showPopupWindow(mBinding.mViewRank as View)
            }

            override fun onShrink() {

            }
        })
        // The options are rebuilt for the current mode on every call. The selection resets to
        // sales volume descending, but only the titles and the label change here. mPresenter's
        // sort is set only by the item callback, by a mode switch or by onRecoverRequestParams.
        mRankMap.clear()
        if (mPresenter.mType == "liveCoop") {
            mRankMap.put("合作直播销量", listOf("合作直播销量降序", "合作直播销量升序"))
            mRankMap.put("合作直播销售额", listOf("合作直播销售额降序", "合作直播销售额升序"))
            mRankMap.put("合作直播数", listOf("合作直播数降序", "合作直播数升序"))
            mRankMap.put("合作商品数", listOf("合作商品数降序", "合作商品数升序"))
            mRankMap.put("关联达人数", listOf("关联达人数降序", "关联达人数升序"))
            mRankFirstTitle = "合作直播销量"
            mRankSecondTitle = "合作直播销量降序"
        } else {
            mRankMap.put("合作作品销量", listOf("合作作品销量降序", "合作作品销量升序"))
            mRankMap.put("合作作品销售额", listOf("合作作品销售额降序", "合作作品销售额升序"))
            mRankMap.put("合作作品数", listOf("合作作品数降序", "合作作品数升序"))
            mRankMap.put("合作商品数", listOf("合作商品数降序", "合作商品数升序"))
            mRankMap.put("关联达人数", listOf("关联达人数降序", "关联达人数升序"))
            mRankFirstTitle = "合作作品销量"
            mRankSecondTitle = "合作作品销量降序"
        }

        mBinding.mViewRank.setContent(mRankSecondTitle)
    }

    /**
     * Replaces both the result map and the presenter map with the given map, and normalizes each
     * one through the industry codec. It then passes mOtherParams, the new presenter map and the
     * key list ["zy_statistics_time"] to replaceOtherParams, and finally records the group label
     * for recover.
     */
    fun processChooseMap(it: Map<String, Any?>) {
        mChooseResultParams.clear()
        mChooseResultParams.putAll(it as Map<String, Any>)
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(it)
        DouyinMonitorIndustryCodec.normalize(mPresenter.mMap)
        QuickAccessExtraParamsUtils.replaceOtherParams(
            mPresenter.mOtherParams,
            mPresenter.mMap,
            listOf("zy_statistics_time")
        )
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
    }

    /**
     * Created lazily by initGroupWindow. It stays null if no activity or inflated view was
     * available, which is why it is only used through safe calls.
     */
    private var mGroupWindow: PopupWindow? = null
    private lateinit var mGroupWindowBinding: PopwindowMonitorGroupBinding
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    private var mSecondAdapter: HomeTeamSecondAdapter? = null
    /**
     * Team groups as last loaded. showGroupPopWindow reassigns this and mMyList to the lists held
     * by HomePresenter, so group entries are edited in the lists this fragment holds at the time.
     */
    private var mTeamList = arrayListOf<TeamGroupBean>()
    private var mMyList = arrayListOf<TeamGroupBean>()

    /**
     * A list is replaced only when the response carries a non-empty one; otherwise the previous
     * list is kept. Entry "-4" in the personal list and entry "-3" in the team list are renamed to
     * "全部分组". Then the team list is trimmed according to the stored sharing type and member type,
     * the group window is made ready and the label is chosen.
     */
    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {
        if (bean?.myGroupList != null && bean.myGroupList?.isNotEmpty() == true) {
            mMyList = bean.myGroupList ?: arrayListOf()
        }
        for (bean in mMyList) {
            if (bean.groupId == "-4") {
                bean.groupName = "全部分组"
            }
        }

        if (bean?.teamGroupList != null && bean.teamGroupList?.isNotEmpty() == true) {
            mTeamList = bean.teamGroupList ?: arrayListOf()
        }

        // Both values are read through SpUserInfoUtils delegates keyed by "teamSharingType" and
        // "memberType".
        val teamSharingType by SpUserInfoUtils("teamSharingType", "1")
        val spMemberType by SpUserInfoUtils("memberType", "")

        for (bean in mTeamList) {
            if (bean.groupId == "-3") {
                Log.d("全部分组", "全部分组")
                bean.groupName = "全部分组"
            }
        }

        // 按共享类型与成员类型决定团队分组中是否保留"全部分组"
        if (teamSharingType == "2") {
            if (spMemberType == "3") {
                if (mTeamList.size > 0 && mTeamList[0].groupId == "-3") {
                    mTeamList.remove(mTeamList[0])
                }
            }
        } else if (teamSharingType != "1") {
            if (teamSharingType != "3" || spMemberType != "1") {
                if (mTeamList.size > 0 && mTeamList[0].groupId == "-3") {
                    mTeamList.remove(mTeamList[0])
                }
            }
        }

        // For every member type except "1", a trailing "-6" entry is removed. Only the last entry
        // is checked.
        if (spMemberType != "1") {
            if (mTeamList.isNotEmpty()) {
                //如果团队里面有未分组
                if (mTeamList[mTeamList.size - 1].groupId == "-6") {
                    mTeamList.removeAt(mTeamList.size - 1)
                }
            }
        }

        initGroupWindow()
        // A label saved by a recover callback wins once and is then cleared, so later group loads
        // derive the label from the group id.
        if (mRecoverGroupName.isNotBlank()) {
            mBinding.mTvTypeRank.text = mRecoverGroupName
            mRecoverGroupName = ""
        } else if (mTeamList.any { it.groupId == mPresenter.mGroupId }) {
            mBinding.mTvTypeRank.text =
                if (mPresenter.mGroupId == "-3") "团队监控" else mTeamList.filter { it.groupId == mPresenter.mGroupId }
                    .firstOrNull()?.groupName ?: "团队监控"
        } else if (mMyList.any { it.groupId == mPresenter.mGroupId }) {
            mBinding.mTvTypeRank.text =
                if (mPresenter.mGroupId == "-4") "我的监控" else mMyList.filter { it.groupId == mPresenter.mGroupId }
                    .firstOrNull()?.groupName ?: "我的监控"
        }
    }

    /**
     * Builds the popup and its adapters only once. If the activity or the inflated view is null it
     * returns without a window.
     */
    private fun initGroupWindow() {
        if (mGroupWindow == null) {
            val view = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
                ?: return
            mGroupWindowBinding = PopwindowMonitorGroupBinding.bind(view)
            initGroup(mGroupWindowBinding)
            mGroupWindow = PopupWindow(
                view,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            ).apply {
                // Runs the arrow animation back to its closed state. showGroupPopWindow starts it
                // with true.
                setOnDismissListener {
                    //还原动画
                    AnimationUtil.setRankAnimation(
                        mBinding.mTvTypeRank,
                        mBinding.mIvTypeDown,
                        false
                    )
                }
            }
            // A tap on the container area outside the lists closes the popup.
            mGroupWindowBinding.mClFilter?.setOnClickListener {
                //点击隐藏
                mGroupWindow?.dismiss()
            }
            mGroupWindowBinding.mViewTop?.visibility = View.GONE
            // With outside touch and focus enabled, taps outside the window and the back key can
            // dismiss it.
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }

    /**
     * Reloads both lists from the lists shared on HomePresenter, then opens the first-level tab
     * that holds the current group id. If neither list holds that id, it falls back to group "-4"
     * with the "我的监控" label and requests data again before the popup opens.
     */
    private fun showGroupPopWindow() {
        mMyList = HomePresenter.mTiktokHostMyList
        mTeamList = HomePresenter.mTiktokHostTeamList
        initGroupWindow()
        if (mTeamList.filter { it.groupId == mPresenter.mGroupId }.isNotEmpty()) {
            //团队有groupId
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mTeamList)

        } else if (mMyList.filter { it.groupId == mPresenter.mGroupId }.isNotEmpty()) {
            //团队无groupId 替换为我的
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mMyList)
        } else {
            //都找不到，设定为我的
            mPresenter.mGroupId = "-4"
            mGroupAdapter?.mPosition = 0
            mBinding.mTvTypeRank.text = "我的监控"
            requestData()
            mSecondAdapter?.setNewData(mMyList)
        }

        mGroupAdapter?.notifyDataSetChanged()
        AnimationUtil.setRankAnimation(
            mBinding.mTvTypeRank,
            mBinding.mIvTypeDown,
            true
        )
        //popwindow顶部对齐列表位置
        val filterPosition = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(filterPosition)
        mGroupWindowBinding.mClFilter.setPadding(
            0,
            filterPosition[1] - StatusBarUtil.getStatusBarHeight(requireActivity()),
            0,
            0
        )
        // The window is full-screen, so the top padding set above is what places its content under
        // the header.
        mGroupWindow?.showAtLocation(mBinding.mTvTypeRank, Gravity.BOTTOM, 0, 0)

    }

    /**
     * The first-level list always holds two entries: index 0 is "我的监控" and index 1 is "团队监控".
     * Clicking an entry swaps the second-level list to a copy of the matching group list. An empty
     * team list gets null data, so the empty view is shown.
     */
    private fun initGroup(windowContentView: PopwindowMonitorGroupBinding) {
        windowContentView.run {
            //初始化一级分组
            mRvListFirst.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
            mRvListFirst.adapter = mGroupAdapter
            //初始化二级 分组
            mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
            //点击一级分组
            mGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                mGroupAdapter?.mPosition = position

                // Position 0 is the personal tab; any other position is treated as the team tab.
                if (position == 0) {//我的分组
                    mSecondAdapter?.setNewData(mMyList.toList())
                } else {//团队分组
                    if (mTeamList.isNotEmpty()) {
                        mSecondAdapter?.setNewData(mTeamList.toList())
                    } else {
                        mSecondAdapter?.setNewData(null)
                    }
                }
                mGroupAdapter?.notifyDataSetChanged()
            }
            mVShadow?.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            val items1 = ArrayList<String>()
            items1.add("我的监控")
            items1.add("团队监控")
            mGroupAdapter?.setNewData(items1)

            mRvListSecond?.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mRvListSecond?.adapter = mSecondAdapter
            //空数据显示
            val emptyView =
                LayoutInflater.from(context).inflate(R.layout.empty_team_group, mRvListSecond, false)
            // The empty layout is shown only while the second-level adapter has no rows.
            mSecondAdapter?.emptyView = emptyView
            mSecondAdapter?.isUseEmpty(true)
            //点击二级分组
            mSecondAdapter?.setOnItemClickListener { adapter, view, position ->
                val teamGroupBean = adapter.data[position] as TeamGroupBean

                mGroupWindow?.dismiss()
                // Clicking the group that is already current only closes the popup. A different
                // group marks the path for saving, applies the group through setGroupId with
                // fallbacks "全部分组" and "-4", and then syncs.
                if (teamGroupBean.groupId != mPresenter.mGroupId) {
                    mPresenter.mShouldSavePath = true
                    setGroupId(
                        teamGroupBean.groupName ?: "全部分组",
                        teamGroupBean.groupId ?: "-4"
                    )
                    quickSyncParams()
                }
            }

            // Only "-3" selects the team tab here; any other team id starts on the personal tab
            // until showGroupPopWindow corrects it.
            if (mPresenter.mGroupId == "-3") {
                mGroupAdapter?.mPosition = 1
                mSecondAdapter?.setNewData(mTeamList)
            } else {
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.setNewData(mMyList)
            }

            mGroupAdapter?.notifyDataSetChanged()

        }
    }

    /**
     * Tapping a row opens the shop detail page with the row's shopId as "id". Load more asks the
     * presenter for the next page with false, while requestData asks for the first page with true.
     */
    private fun initAdapter() {
        mAdapter = MonitorHostCoopShopAdapter()
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = mAdapter.data[position] as MonitorTiktokCoopBean

            val intent = Intent(activity, TiktokShopDetailActivity::class.java)
            intent.putExtra("id", bean.shopId)
            startActivity(intent)
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mAdapter
        setEmptyView()
        // The empty view is ready but stays disabled until lazyLoadData turns it on, so it cannot
        // appear before the first load.
        mAdapter.isUseEmpty(false)
        mBinding.mRvList.adapter = mAdapter
        mAdapter.setOnLoadMoreListener({
            mPresenter.getCoopList(false)
        }, mBinding.mRvList)
    }

    /**
     * The text depends on the badge that setFilterNum just updated. A hidden badge shows the plain
     * monitor tip. A visible badge showing "1", with startDate equal to getDate(-30) and endDate
     * equal to getDate(-1), also shows the plain tip because only the default date range is set.
     * Any other visible count shows the filter tips.
     */
    private fun setEmptyView() {
        val emptyBinding = LayoutMonitorCenterEmptyBinding.inflate(layoutInflater, null, false)
        //判断是重置条件还是全部重置、采用时间进行判断
        if (mBinding.mTvLibChooseNum.visibility != View.GONE) {
            //选中了条件
            if (mBinding.mTvLibChooseNum.text == "1" && mChooseResultParams["startDate"] == DateUtils.getDate(
                    -30
                ) && mChooseResultParams["endDate"] == DateUtils.getDate(-1)
            ) {
                //全部重置
                emptyBinding.mTvNoPictureTitle.visibility = View.GONE
                emptyBinding.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
            } else {
                //筛选条件重置
                emptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
                emptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                emptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
            }
        } else {
            //没有选中条件
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
        }
        mAdapter.setEmptyView(emptyBinding.root)
    }

    private lateinit var mSaleTypeManager: SimpleRankPopupManager


    /**
     * The mode options come from the "monitoring_host_coop" string array. The current mode's index
     * is preselected, and a tap on the mode view opens the list.
     */
    private fun initSortPopupManager() {
        val mList = resources.getStringArray(R.array.monitoring_host_coop)
        mBinding.mViewSaleType.visibility = View.VISIBLE
        mSaleTypeManager = SimpleRankPopupManager(mContext!!, object : SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                // 切换直播合作/作品合作
                mType = mList[position]
                mBinding.mViewSaleType.setContent(mType)
                if (mType == "直播合作") {
                    mAdapter.setType("live")
                    mPresenter.mType = "liveCoop"
                } else {
                    mAdapter.setType("video")
                    mPresenter.mType = "videoCoop"
                }
                mPresenter.setRank("coopSaleVolume", "desc")
                initRankPopWindow()
                requestData()
            }

            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    mBinding.mViewSaleType.shrink()
                }
            }
        })
        mSaleTypeManager.setAdapterData(mList.toList())
        mBinding.mViewSaleType.setContent(mType)
        mSaleTypeManager.setSelect(mList.indexOf(mType))
        mBinding.mViewSaleType.setOnClickListener {
            mSaleTypeManager.showPopupWindow(it)
        }
    }

    /**
     * Changes only the presenter's group id and reloads. The label, the popup adapters and the
     * extra parameters are left as they are.
     */
    fun setGroupId(groupId: String) {
        mPresenter.mGroupId = groupId
        requestData()
    }


    /**
     * Clears the rows, so the empty view shows once lazyLoadData has enabled it, and stops the
     * load-more spinner.
     */
    override fun onListResultEmptyError() {
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    /**
     * A first page replaces all rows. The list is scrolled to top while the old rows are still
     * there, and the trial wrapper is reset before the new data is bound.
     */
    override fun onNewListResult(data: MutableList<MonitorTiktokCoopBean>?, noMore: Boolean) {
        scrollToTop()
        mTrialRestrictionViewDelegate?.resetWrapper()
        mAdapter.setNewData(data)
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * An empty page and a last page both end loading more. The flag passed to loadMoreEnd is
     * whatever wrapTrialRestrictionView returns, or false when there is no trial delegate.
     */
    override fun onAddListResult(data: MutableList<MonitorTiktokCoopBean>?, noMore: Boolean) {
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
        mAdapter.loadMoreEnd()
    }

    /**
     * Runs on the first visible load. It enables the empty view, loads the first page and the
     * groups, and updates the filter badge.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mAdapter.isUseEmpty(true)
        requestData()
        mPresenter.getTiktokGroup()
        setFilterNum()
    }


    /**
     * Always requests the first page. Paging goes through the load-more listener instead.
     */
    fun requestData() {
        mPresenter.getCoopList(true)
    }

    override fun createPageParamsRecover(): IQuickAccessRecover? {
        return MonitorTikTokHostCoopShopRecover()
    }

    /**
     * Set by the recover and sync callbacks and consumed by onGetTiktokGroupSuc, so a restored
     * label survives the group load that follows.
     */
    private var mRecoverGroupName = ""
    /**
     * The label rule: "全部分组" shows "我的监控" for id "-4" and "团队监控" for any other id. Any other name
     * is shown as it is, so ("全部分组", "-3") gives "团队监控". Membership in mMyList picks the
     * first-level tab, and the team tab adds zy_is_team_group = "1" while the personal tab removes
     * it.
     */
    fun setGroupId(groupName: String, groupId: String) {
        mSecondAdapter?.mGroupId = groupId
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = if (groupName == "全部分组") {
            if (groupId == "-4") "我的监控" else "团队监控"
        } else {
            groupName
        }

        if (mMyList.any { it.groupId == groupId }) {
            mGroupAdapter?.mPosition = 0
        } else {
            mGroupAdapter?.mPosition = 1
        }
        mSecondAdapter?.notifyDataSetChanged()
        mGroupAdapter?.notifyDataSetChanged()
        mPresenter.mShouldSavePath = true
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)

        if (mGroupAdapter?.mPosition == 1) {//为团队分组
            mPresenter.mOtherParams["zy_is_team_group"] = "1"
        } else {//我的分组
            mPresenter.mOtherParams.remove("zy_is_team_group")
        }
        requestData()
        checkShadowIsNeedShow()
    }

    /**
     * Hides the shadow when mHsv is taller than mClMaxWidth. Before layout both heights are 0, so
     * the shadow is visible.
     */
    private fun checkShadowIsNeedShow() {
        val measuredHeight = mBinding.mHsv.measuredHeight
        if (measuredHeight > mBinding.mClMaxWidth.measuredHeight) {
            mBinding.mViewShadow.visibility = View.GONE
        } else {
            mBinding.mViewShadow.visibility = View.VISIBLE
        }
    }

    /**
     * Restores the sort straight into the presenter fields rather than through setRank, and
     * restores the labels and titles so the popup highlights the saved choice. It then restores
     * the group, the filter map and the extra parameters, pushes the filters into the dialog,
     * forces an industry event and syncs.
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
        val isTeamGroup = recoverParams.getStringValue("zy_is_team_group")

        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = groupName
        mRecoverGroupName = groupName

        // Taken before processChooseMap replaces the result map, so the industry comparison sees
        // the previous state.
        val oldParams = mChooseResultParams.toMap()

        // A missing or mistyped choose map becomes empty, which clears all filters.
        processChooseMap(
            recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any?> ?: emptyMap()
        )

        (recoverParams["recover_extra_params"] as? Map<String, Any?>)?.let { otherParams ->
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(otherParams)
        }

        mPresenter.addRecoverHelpParams("zy_is_team_group", isTeamGroup)
        mPresenter.addRecoverHelpParams("zy_group_name", groupName)

        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)

        notifyIndustryChanged(oldParams, mChooseResultParams,true)

        quickSyncParams()
    }

    /**
     * Unlike onRecoverRequestParams, this resets to defaults first and then layers the incoming
     * choose map over the init params. A key the sync map lacks therefore keeps its default; for
     * example, a missing startDate keeps the 30-day start. It neither syncs out nor requests data.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        val groupName = params.getStringValue("zy_group_name")
        val groupId = params.getStringValue("groupId")
        val isTeamGroup = params.getStringValue("zy_is_team_group")

        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = groupName
        mRecoverGroupName = groupName

        mPresenter.mOtherParams.clear()
        // Runs after the clear, so the default time entry exists before the incoming extra
        // parameters can overwrite it.
        resetDefaultData()

        (params["recover_extra_params"] as? Map<String, Any?>)?.let { otherParams ->
            mPresenter.mOtherParams.putAll(otherParams)
        }

        val oldParams = mChooseResultParams.toMap()

        val realParams = mutableMapOf<String, Any?>()
        realParams.putAll(mChooseInitParams)
        (params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any?>)?.let {
            realParams.putAll(it)
        }

        processChooseMap(realParams)
        // Copies the non-null extra parameters into the result map as well, so the dialog update
        // below receives them.
        mChooseResultParams.putAll(mPresenter.mOtherParams.toNotNullValueMap())

        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", isTeamGroup)

        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)

        notifyIndustryChanged(oldParams, mChooseResultParams,true)

    }

    /**
     * Returns early if the codec resolves the same category id, or if the translated name equals
     * the first selected industry. Otherwise it discards all filters, keeps only the new industry
     * and the default dates, updates the badge and loads the first page. It posts no industry
     * event.
     */
    fun setCategoryName(rootCategoryId: String) {
        val newCategoryId = DouyinMonitorIndustryCodec.restoredId(
            mapOf("rootCategoryId" to rootCategoryId),
            legacyRoots = CategoryUtils.mTiktokCategory
        ).orEmpty()
        val oldCategoryId = DouyinMonitorIndustryCodec.restoredId(
            mChooseResultParams,
            legacyRoots = CategoryUtils.mTiktokCategory
        ).orEmpty()
        if (newCategoryId == oldCategoryId) return

        val currentCategory =
            CategoryUtils.getTransCategoryName("tiktok", true, rootCategoryId)
        val oldCategories = mChooseResultParams["industryList"] as? List<String>
        val oldCategory = oldCategories?.firstOrNull().orEmpty()
        if (currentCategory == oldCategory) return
        mChooseResultParams.clear()
        mPresenter.mMap.clear()
        // The dialog may not exist yet. In that case only the maps are updated.
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
            mFilterFragment.updateFilterItemValue("TikTok_item_tiktok_industry", mapOf("industryList" to listOf(currentCategory)))
        }
        mPresenter.mOtherParams.clear()
        resetDefaultData()
        mChooseResultParams["industryList"] = listOf(currentCategory)
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)
        mPresenter.mMap.putAll(mChooseResultParams)
        setFilterNum()

        mPresenter.getCoopList(true)
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        return TrialRestrictionViewDelegate(
            supportActivity,
            mBinding.mRvList
        )
    }

    override fun getPagePath(): String {
        return "合作店铺"
    }

    /**
     * Appends the first selected industry to the base path; for example, ["A"] gives "<base>/A".
     * With no industry the base path is used unchanged.
     */
    override fun getAbsolutePagePath(): String {
        return run {
            val category = (mChooseResultParams["industryList"] as? List<String>)?.firstOrNull().orEmpty()
            if (category.isNotEmpty()) "${super.getAbsolutePagePath()}/$category" else super.getAbsolutePagePath()
        }
    }

    /**
     * Does nothing while the fragment is hidden. The sticky event is posted before the activity
     * starts, so the search screen can pick up the presenter map once it registers.
     */
    fun toSearchActivity() {
        if (isHidden) {
            return
        }
        val intent = Intent(activity, TikTokSearchActivity::class.java)
        intent.putExtra("enterType", "monitorCoopShop")
        intent.putExtra("type", "shop")
        val msg = ListSearchBaseMapEvent()
        msg.anyMap = mPresenter.mMap
        EventBus.getDefault().postSticky(msg)
        startActivity(intent)
    }

    /**
     * Reports a count of 0 while the dialog is not initialized. The badge is hidden at 0 but its
     * text is always set, and setEmptyView runs afterwards because it reads the badge.
     */
    fun setFilterNum() {
        val num = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        Log.d("setFilterNum  num --:", "" + num)
        if (num != 0) {
            mBinding.mTvLibChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvLibChooseNum.visibility = View.GONE
        }
        mBinding.mTvLibChooseNum.text = "$num"
        setEmptyView()

    }

    override fun onStop() {
        super.onStop()
        hideFragmentLoadingAll()
    }

    /**
     * Returns without posting when the new map yields no id. Otherwise it posts when the old and
     * new ids differ, for example null then "x", or when forceUpdate is true.
     */
    private fun notifyIndustryChanged(
        oldMap: Map<String, Any?>?,
        newMap: Map<String, Any?>?,
        forceUpdate: Boolean = false
    ) {
        val oldItemId = DouyinMonitorIndustryCodec.legacyEventId(oldMap.orEmpty())
        val newItemId = DouyinMonitorIndustryCodec.legacyEventId(newMap.orEmpty()) ?: return
        if (oldItemId != newItemId || forceUpdate) {
            EventBus.getDefault().post(
                BaseMonitorCategoryChangeEvent("zk", newItemId)
            )
        }
    }




}
