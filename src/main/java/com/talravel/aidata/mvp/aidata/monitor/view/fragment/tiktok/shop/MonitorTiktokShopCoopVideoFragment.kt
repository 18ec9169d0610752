/*
 * Shows a two-column, paged grid of TikTok video items whose filters, sort order and monitor group
 * are all chosen on this screen, and re-runs the first-page request whenever any of them changes.
 * Filter state lives in three maps that must be kept in step: mChooseInitParams holds the
 * defaults, mChooseResultParams holds the current selection, and the presenter's mMap holds what
 * is sent. Extra quick-access values are kept apart in mOtherParams. The presenter calls back
 * through the View contract with whole pages, appended pages, errors and the group lists. Saved or
 * synced states come back through the recover methods, which rebuild all of these maps and labels.
 * Any change is pushed out again through quickSyncParams.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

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
import com.talravel.aidata.databinding.PopwindowMonitorGroupBinding
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyTikTokVideoBeanPresenter
import com.talravel.aidata.mvp.aidata.home.support.requestParentCollapsed
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokShopCoopVideoContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopCoopVideoPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorShopCoopVideoAdapter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BaseMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.datafetcher.MonitorTiktokShopCoopVideoDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.impl.MonitorTiktokShopCoopVideoParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.register.MonitorTiktokShopCoopVideoFilterRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok.MonitorTiktokShopCoopVideoRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.shop.MonitorTikTokShopPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.shop.recover.MonitorTikTokShopCoopVideoSyncRecover
import com.talravel.aidata.mvp.aidata.monitor.view.popmanager.DoubleListRankPopupManager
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

class MonitorTiktokShopCoopVideoFragment : BaseMonitorFragment<MonitorTiktokShopCoopVideoPresenter>(), MonitorTiktokShopCoopVideoContract.View {

    /**
     * Created in initMonitorLiveAdapter, which runs from initWidget, so list callbacks and
     * lazyLoadData must not run before initWidget.
     */
    private lateinit var mAdapter: MonitorShopCoopVideoAdapter
    private lateinit var mBinding: FragmentTiktokMonitorDetailBinding
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    private var mSecondAdapter: HomeTeamSecondAdapter? = null
    private var mRankPopupManager: DoubleListRankPopupManager? = null
    /**
     * A LinkedHashMap, so the sort popup lists its categories in the order they are inserted in
     * initRankPopWindow.
     */
    private var mRankMap = LinkedHashMap<String, List<String>>()
    /**
     * Only assigned inside initGroupWindow after the popup layout has been inflated, and
     * showGroupPopWindow reads it right after calling initGroupWindow.
     */
    private lateinit var mGroupWindowBinding: PopwindowMonitorGroupBinding//下拉列表
    private var mGroupWindow: PopupWindow? = null
    /**
     * Team groups for the second popup column; they come from onGetTiktokGroupSuc or from
     * HomePresenter's shared lists in showGroupPopWindow.
     */
    private var mTeamList = ArrayList<TeamGroupBean>()
    private var mMyList = ArrayList<TeamGroupBean>()
    /**
     * The current sort category and option label; onExpand uses them to highlight the current
     * choice again.
     */
    private var mRankFirstTitle = ""
    private var mRankSecondTitle = ""
    /**
     * A group label set by the recover paths and used once by onGetTiktokGroupSuc, so that the
     * group reply does not overwrite a restored label. It is cleared after that use.
     */
    private var mRecoverGroupName = ""
    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokMonitorDetailBinding::bind)
        mBinding = binding
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * The filter dialog gets its item register, data fetcher, industry display converter and
     * params converter here, which decide what it shows and what map it hands back.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment
            .setFilterItemRegister(MonitorTiktokShopCoopVideoFilterRegister(requireActivity()))
            .setDataFetcher(MonitorTiktokShopCoopVideoDataFetcher())
            .setDataConvert(DouyinMonitorIndustryDisplayConvert())
            .setDataParamsConvert(MonitorTiktokShopCoopVideoParamsConvert())
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        //id不为空时 默认传入对应行业
        (arguments?.getString("rootCategoryId") ?: "").let {
            // An empty or missing rootCategoryId leaves the industry unset.
            if (it != "") {
                // The id is turned into an industry name for "tiktok", and that name is written
                // into all three maps so the dialog defaults, the current selection and the
                // request agree.
                val industry = CategoryUtils.getTransCategoryName("tiktok", true, it)
                mChooseInitParams["industry"] = industry
                mPresenter.mMap["industry"] = industry
                mChooseResultParams["industry"] = industry
            }
        }
        // Only date and time-window keys are reset here, so the industry written above stays in
        // place.
        resetDefaultData()
    }
    /**
     * Sets both the statistics window and the publish-time window to run from
     * DateUtils.getDate(-30) to DateUtils.getYesterdayDate() in the init, result and request maps.
     * It also builds the matching v2 quick-access descriptors and copies them into mOtherParams.
     */
    private fun resetDefaultData(){
        mChooseInitParams["sortStartDate"] = DateUtils.getDate(-30)
        mChooseInitParams["sortEndDate"] = DateUtils.getYesterdayDate()
        mChooseResultParams["sortStartDate"] = DateUtils.getDate(-30)
        mChooseResultParams["sortEndDate"] = DateUtils.getYesterdayDate()
        mPresenter.mMap["sortStartDate"]= DateUtils.getDate(-30)
        mPresenter.mMap["sortEndDate"]= DateUtils.getYesterdayDate()

        mChooseInitParams["zy_statistics_time"]="30"
        mChooseResultParams["zy_statistics_time"]="30"
        // This call must leave a value under "zy_statistics_time_v2" in mChooseInitParams, because
        // the line that copies it into mChooseResultParams uses !! and throws on null.
        QuickAccessExtraParamsUtils.disposeExtraDateMessage(
            mChooseInitParams,
            "zy_statistics_time_v2",
            mChooseInitParams.getStringValue("sortStartDate"),
            mChooseInitParams.getStringValue("sortEndDate"),
            "近30天"
        )
        mPresenter.mOtherParams["zy_statistics_time_v2"] =
            mChooseInitParams["zy_statistics_time_v2"]
        mChooseResultParams["zy_statistics_time_v2"] =
            mChooseInitParams["zy_statistics_time_v2"]!!

        mChooseInitParams["minPublishTime"] = DateUtils.getDate(-30)
        mChooseInitParams["maxPublishTime"] = DateUtils.getYesterdayDate()
        mChooseResultParams["minPublishTime"] = DateUtils.getDate(-30)
        mChooseResultParams["maxPublishTime"] = DateUtils.getYesterdayDate()
        mPresenter.mMap["minPublishTime"]= DateUtils.getDate(-30)
        mPresenter.mMap["maxPublishTime"]= DateUtils.getYesterdayDate()
        // Same rule as for the statistics window: "zy_post_time_v2" must be present after this
        // call or the !! below throws.
        QuickAccessExtraParamsUtils.disposeExtraDateMessage(
            mChooseInitParams,
            "zy_post_time_v2",
            mChooseInitParams.getStringValue("minPublishTime"),
            mChooseInitParams.getStringValue("maxPublishTime"),
            "近30天"
        )
        mPresenter.mOtherParams["zy_post_time_v2"] =
            mChooseInitParams["zy_post_time_v2"]
        mChooseResultParams["zy_post_time_v2"] =
            mChooseInitParams["zy_post_time_v2"]!!

        // Stores whatever group label is showing at this moment, so a saved path can bring the
        // group name back later.
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
    }
    override fun initWidget() {
        super.initWidget()
        mBinding.mTvTypeRank.text = "我的监控"
        // When the filter is confirmed, the maps are replaced first so the request uses the new
        // values. The badge and empty view are updated before the data comes back, and the new
        // state is synced last.
        mBinding.mViewChoose.setOnClickListener {
            mFilterFragment.setFilterData {
                processChooseMap(it)
                setFilterNum()
                requestData()
                quickSyncParams()
            }.show(childFragmentManager, getFilterName())
        }

        initRankPopWindow()
        mBinding.mViewType.setOnClickListener {
            showGroupPopWindow()
        }

        // The shadow view is hidden in this screen; the group popup draws its own backdrop.
        mBinding.mViewShadow.visibility = View.GONE
        initMonitorLiveAdapter()
    }

    /**
     * Builds the sort popup manager only once, binds the dropdown to it and fills the default sort
     * categories. The dropdown label is set to the default option, but the presenter's sort is not
     * set here.
     */
    private fun initRankPopWindow() {
        if (mRankPopupManager == null) {
            // mContext must be non-null here or the !! throws.
            mRankPopupManager = DoubleListRankPopupManager(mContext!!, object : DoubleListRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(title: String, subTitle: String) {
                    this@MonitorTiktokShopCoopVideoFragment.mRankFirstTitle = title
                    this@MonitorTiktokShopCoopVideoFragment.mRankSecondTitle = subTitle
                    mBinding.mViewRank.setContent(subTitle)
                    // Matching is done on the exact label strings. For example, "互动数" with
                    // "本期评论数升序" ends up as setRank("commentNumDelta", "asc"). A pair that matches
                    // nothing leaves the presenter's sort as it was, but data is still requested
                    // below.
                    when (title) {
                        "发布时间" -> {
                            if (subTitle == "发布时间降序") {
                                mPresenter.setRank("publishTime", "desc")
                            } else if (subTitle == "发布时间升序") {
                                mPresenter.setRank("publishTime", "asc")
                            }
                        }
                        "互动数" -> {
                            when (subTitle) {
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
                        }
                        "关联商品数" -> {
                            if (subTitle == "关联商品数降序") {
                                mPresenter.setRank("originItemNum", "desc")
                            } else if (subTitle == "关联商品数升序") {
                                mPresenter.setRank("originItemNum", "asc")
                            }
                        }
                    }
                    this@MonitorTiktokShopCoopVideoFragment.requestData()
                }

                override fun configWindows(window: PopupWindow) {
                    // Shrinks the dropdown when the popup closes, so its arrow state follows the
                    // popup however it was dismissed.
                    window.setOnDismissListener {
                        mBinding.mViewRank.shrink()
                    }
                }

            })
        }
        mBinding.mViewRank.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onShrink() {
            }

            override fun onExpand() {
                // The map and the selection are pushed in again on every expand, so the popup
                // always shows the current mRankMap and choice.
                mRankPopupManager?.setAdapterData(mRankMap)
                if (mRankFirstTitle != "" && mRankSecondTitle != "") {
                    mRankPopupManager?.setSelect(mRankFirstTitle, mRankSecondTitle)
                }
                mRankPopupManager?.showPopupWindow(mBinding.mViewRank)
            }
        })

        mRankMap.clear()
        mRankMap["互动数"] = listOf("本期点赞数降序", "本期点赞数升序", "本期评论数降序", "本期评论数升序")
        mRankMap["关联商品数"] = listOf("关联商品数降序", "关联商品数升序")
        mRankMap["发布时间"] = listOf("发布时间降序", "发布时间升序")
        mRankFirstTitle = "互动数"
        mRankSecondTitle = "本期点赞数降序"
        mBinding.mViewRank.setContent(mRankSecondTitle)
    }
    /**
     * 统一筛选回调处理
     */
    fun processChooseMap(it: Map<String, Any>, ){
        // Handles every filter result: the result map and the request map are each replaced, not
        // merged, with their own copy of the incoming map. Each copy is then normalized for
        // industry on its own, and the quick-access extras are updated from the new request map.
        mChooseResultParams.clear()
        mChooseResultParams.putAll(it)
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)

        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(it)
        DouyinMonitorIndustryCodec.normalize(mPresenter.mMap)

        // mOtherParams is updated from the new mMap for the listed key. Which values move is
        // decided by QuickAccessExtraParamsUtils.
        QuickAccessExtraParamsUtils.replaceOtherParams(
            mPresenter.mOtherParams,
            mPresenter.mMap,
            listOf("zy_statistics_time"))

        //统一添加辅助页面信息
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
    }

    /**
     * Takes in the group lists from the presenter. A null or empty list keeps the previous list,
     * and the special ids "-4" and "-3" get fixed display names. Access rules then decide which
     * special entries stay, and the group label is finally set.
     */
    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {
        bean?.myGroupList?.let {
            if (it.isNotEmpty()) {
                this.mMyList = it
            }
        }
        mMyList.forEach {
            if ("-4" == it.groupId) {
                it.groupName = "全部分组"
            }
        }
        //给上方的团队下拉列表数据赋值
        bean?.teamGroupList?.let {
            if (it.isNotEmpty()) {
                this.mTeamList = it
            }
        }
        // Reads stored user values, with defaults of "1" for teamSharingType and empty for
        // memberType.
        val teamSharingType by SpUserInfoUtils("teamSharingType", "1")
        val memberType by SpUserInfoUtils("memberType", "")

        mTeamList.forEach {
            if ("-3" == it.groupId) {
                Log.d("全部分组", "全部分组")
                it.groupName = "全部分组"
            }
        }

        // The leading "-3" entry is removed unless sharing type is "1" or one of the two exempt
        // pairs holds. For example, type "2" with member "3" matches neither pair, so it is
        // removed. Type "2" with member "1" keeps it.
        if (teamSharingType != "1") {
            if ((memberType != "3" && teamSharingType == "2") || (memberType == "1" && teamSharingType == "3")) {

            } else {
                if (mTeamList.size > 0) {
                    if (mTeamList[0].groupId == "-3") {
                        mTeamList.remove(mTeamList[0])
                    }
                }
            }
        }

        // A trailing "-6" entry is kept only for memberType "1".
        if (memberType != "1") {
            if (mTeamList.isNotEmpty()) {
                if (mTeamList[mTeamList.size - 1].groupId == "-6") {
                    mTeamList.removeAt(mTeamList.size - 1)
                }
            }
        }

        initGroupWindow()

        // With no pending recovered name, the label follows the list that contains the current
        // group id. "-3" shows the team title, "-4" shows the my-monitor title, and any other id
        // shows its group name. If neither list holds the id, the label is left alone.
        if (mRecoverGroupName.isBlank()) {
            if (mTeamList.any { monitorGroupBean -> monitorGroupBean.groupId == mPresenter.mGroupId }) {
                mBinding.mTvTypeRank.text = if (mPresenter.mGroupId == "-3") {
                    "团队监控"
                } else {
                    mTeamList.filter { monitorGroupBean -> monitorGroupBean.groupId == mPresenter.mGroupId }
                        .firstOrNull()?.groupName ?: "团队监控"
                }
            } else if (mMyList.any { monitorGroupBean -> monitorGroupBean.groupId == mPresenter.mGroupId }) {
                mBinding.mTvTypeRank.text = if (mPresenter.mGroupId == "-4") {
                    "我的监控"
                } else {
                    mMyList.filter { monitorGroupBean -> monitorGroupBean.groupId == mPresenter.mGroupId }
                        .firstOrNull()?.groupName ?: "我的监控"
                }
            }
        } else {
            mBinding.mTvTypeRank.text = mRecoverGroupName
            mRecoverGroupName = ""
        }

    }

    /**
     * Builds the full-screen group popup only once. If the activity or its inflater is missing, it
     * returns with no window and the binding left unset.
     */
    private fun initGroupWindow() {
        if (mGroupWindow == null) {
            val view = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null) ?: return
            mGroupWindowBinding = PopwindowMonitorGroupBinding.bind(view)
            initGroup(mGroupWindowBinding)
            mGroupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mGroupWindow?.setOnDismissListener {
                // Reverses the arrow animation however the popup is closed.
                AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, false)
            }
            mGroupWindowBinding.mClFilter.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            mGroupWindowBinding.mViewTop.visibility = View.GONE
            mGroupWindow?.apply {
                // Outside touches and focus let a tap outside, or back, close the popup.
                isOutsideTouchable = true
                isFocusable = true
            }
        }
    }

    /**
     * Reloads both lists from HomePresenter's shared fields, which overwrites what
     * onGetTiktokGroupSuc stored. It then opens the tab that holds the current group id.
     */
    private fun showGroupPopWindow() {
        mMyList = HomePresenter.mTiktokShopMyList
        mTeamList = HomePresenter.mTiktokShopTeamList
        initGroupWindow()

        if (mTeamList.filter { bean -> bean.groupId == mPresenter.mGroupId }.isNotEmpty()) {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mTeamList)
        } else if (mMyList.filter { monitorTeamBean -> monitorTeamBean.groupId == mPresenter.mGroupId }.isNotEmpty()) {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mMyList)
        } else {
            // An id found in neither list falls back to "-4" and reloads at once, so the screen
            // never keeps a group it cannot show.
            mPresenter.mGroupId = "-4"
            mGroupAdapter?.mPosition = 0
            mBinding.mTvTypeRank.text = "我的监控"
            requestData()
            mSecondAdapter?.setNewData(mMyList)
        }

        mGroupAdapter?.notifyDataSetChanged()
        AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, true)
        // The popup content is padded down to the list's top, less the status bar. For example, a
        // list top at y=400 with a 60px status bar gives 340px of padding.
        val location = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(location)
        mGroupWindowBinding.mClFilter.setPadding(0, location[1] - requireActivity().let { activityContext -> StatusBarUtil.getStatusBarHeight(activityContext) }, 0, 0)
        mGroupWindow?.showAtLocation(mBinding.mTvTypeRank, Gravity.BOTTOM, 0, 0)
    }

    /**
     * The first column has two fixed tabs, index 0 for my groups and index 1 for team groups. The
     * second column shows the groups of the selected tab.
     */
    private fun initGroup(binding: PopwindowMonitorGroupBinding) {
        binding.mRvListFirst.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        binding.mRvListFirst.adapter = mGroupAdapter

        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        // Switching tabs only changes the second column's data; nothing is requested until a group
        // is picked.
        mGroupAdapter?.setOnItemClickListener { adapter, view, position ->
            mGroupAdapter?.mPosition = position
            if (position == 0) {
                // toList gives the adapter a snapshot, so later changes to mMyList or mTeamList do
                // not reach the shown rows.
                mSecondAdapter?.setNewData(mMyList.toList())
            } else if (mTeamList.isNotEmpty()) {
                mSecondAdapter?.setNewData(mTeamList.toList())
            } else {
                // Null data with isUseEmpty(true) shows the empty-team layout.
                mSecondAdapter?.setNewData(null)
            }
            mGroupAdapter?.notifyDataSetChanged()
        }
        binding.mVShadow?.setOnClickListener {
            mGroupWindow?.dismiss()
        }

        val list = ArrayList<String>()
        list.add("我的监控")
        list.add("团队监控")
        mGroupAdapter?.setNewData(list)

        binding.mRvListSecond.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.mRvListSecond.adapter = mSecondAdapter
        val emptyTeamGroup = LayoutInflater.from(context).inflate(R.layout.empty_team_group, binding.mRvListSecond, false)
        mSecondAdapter?.emptyView = emptyTeamGroup
        mSecondAdapter?.isUseEmpty(true)
        // Picking the group already selected only closes the popup. Any other pick updates the id,
        // label, saved-path flag and team marker, then requests, syncs and closes.
        mSecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as TeamGroupBean
            if (item.groupId == mPresenter.mGroupId) {
                mGroupWindow?.dismiss()
                return@setOnItemClickListener
            }
            mSecondAdapter?.mGroupId = item.groupId.orEmpty()
            mPresenter.mGroupId = item.groupId.orEmpty()
            mSecondAdapter?.notifyDataSetChanged()
            // The first row of either tab is labelled with the tab title instead of its own group
            // name.
            mBinding.mTvTypeRank.text = if (position == 0) {
                mGroupAdapter?.mPosition?.let { list[it] }
            } else item.groupName.toString()

            mPresenter.mShouldSavePath = true
            //团队监控路径保存
            mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)

            // "zy_is_team_group" is removed first and set to "1" only on the team tab, so
            // switching back to my groups clears it.
            mPresenter.mOtherParams.remove("zy_is_team_group")
            if (mGroupAdapter?.mPosition == 1){
                //快捷入口请求参数
                mPresenter.mOtherParams["zy_is_team_group"]="1"
            }

            requestData()

            //快速同步筛选项
            quickSyncParams()
            mGroupWindow?.dismiss()
        }

        // Only the exact id "-3" opens the team tab at first. Other team ids start on my tab until
        // showGroupPopWindow picks the tab again.
        if (mPresenter.mGroupId == "-3") {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.setNewData(mMyList)
        }
        mGroupAdapter?.notifyDataSetChanged()
    }

    private fun initMonitorLiveAdapter() {
        mAdapter = MonitorShopCoopVideoAdapter()
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        // An item whose videoId is null or empty is blocked with a toast.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // A null item falls through to the detail page with an empty id.
            if (item != null && item.videoId.isNullOrEmpty()) {
                ToastUtils.showToast("数据异常")
                return@setOnItemClickListener
            }
            val it = Intent(activity, VideoDetailActivity::class.java)
            it.putExtra("id", item?.videoId ?: "")
            startActivity(it)
        }
        // Opens the collect dialog for the pressed video and refreshes all rows afterwards.
        // Returning true consumes the press, so no click follows.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            if (item != null) {
                mTikTokGalleryCollectManager?.showCollectDialog(item.videoId ?: "", item.coverUrl ?: "", true) {
                    mAdapter.notifyDataSetChanged()
                }
            }
            true
        }

        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)

        // The empty view is attached but turned off until lazyLoadData turns it on, so nothing
        // "empty" shows before the first request.
        setEmptyView()
        mAdapter.isUseEmpty(false)
        mBinding.mRvList.adapter = mAdapter
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // false asks the presenter for the next page instead of the first.
            mPresenter.getVideoList(false)
        }, mBinding.mRvList)
    }

    /**
     * Re-inflates the empty view on each call. When the badge is visible with any count other than
     * "1", it shows the filter-empty title and detail. For count "1" or a hidden badge, it shows
     * only the monitor-empty tip.
     */
    private fun setEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        val emptyBinding = LayoutMonitorCenterEmptyBinding.bind(emptyView)
        if (mBinding.mTvLibChooseNum.visibility != View.GONE) {
            if (mBinding.mTvLibChooseNum.text != "1") {
                emptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
                emptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                emptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
            } else {
                emptyBinding.mTvNoPictureTitle.visibility = View.GONE
                emptyBinding.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
            }
        } else {
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
        }
        mAdapter.emptyView = emptyView
    }

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_monitor_detail

    override fun getPagePath(): String {
        return "合作作品"
    }

    override fun getSyncModuleId(): String {
        return "monitor_tiktok_shop"
    }

    override fun getFilterName(): String {
        return "监控台抖音店铺合作作品"
    }

    /**
     * Changes the group and reloads, but leaves the group label as it is.
     */
    fun setGroupId(groupId: String) {
        mPresenter.mGroupId = groupId
        requestData()
    }

    /**
     * Clears the grid and ends the load-more spinner.
     */
    override fun onListResultEmptyError() {
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    override fun onNewListResult(data: List<TikTokGalleryItem>?, noMore: Boolean) {
        // Scrolls while the old data is still in place, since scrollToTop does nothing on an empty
        // list. The trial wrapper is then reset before the new page goes in.
        scrollToTop()
        mTrialRestrictionViewDelegate?.resetWrapper()
        mAdapter.setNewData(data)
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(data: List<TikTokGalleryItem>?, noMore: Boolean) {
        // An empty next page counts as the end. The trial delegate's result decides whether
        // loadMoreEnd hides the footer.
        if (data == null || data.isEmpty()) {
            val hasShown = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mAdapter.loadMoreEnd(hasShown)
            return
        }
        mAdapter.addData(data)
        if (noMore) {
            // On the last page, the same trial check decides whether the end footer is hidden.
            val hasShown = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mAdapter.loadMoreEnd(hasShown)
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onListResultNextError() {
        mAdapter.loadMoreEnd()
    }

    /**
     * Turns on the empty view, requests the first page, fetches the groups (whose reply lands in
     * onGetTiktokGroupSuc) and updates the filter badge.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mAdapter.isUseEmpty(true)
        requestData()
        mPresenter.getTiktokGroup()
        setFilterNum()
    }

    fun requestData() {
        mPresenter.getVideoList(true)
    }

    fun scrollToTop() {
        if (mAdapter.data.isNotEmpty()) {
            mBinding.mRvList.scrollToPosition(0)
        }
    }

    override fun createPageParamsRecover(): IQuickAccessRecover? {
        return MonitorTiktokShopCoopVideoRecover()
    }

    /**
     * Restores a saved quick-access state. Sort field and type go straight to the presenter, group
     * id and label are restored, and mRecoverGroupName guards the label against the later group
     * reply. The filter maps are rebuilt, and the extras, when present, replace mOtherParams
     * entirely.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val rankName = recoverParams.getStringValue("rank_name")
        val sortField = recoverParams.getStringValue("sortField")
        val sortType = recoverParams.getStringValue("sortType")
        mPresenter.mSortField = sortField
        mPresenter.mSortType = sortType
        mBinding.mViewRank.setContent(rankName)
        mRankFirstTitle=recoverParams.getStringValue("rankType")
        mRankSecondTitle = rankName

        val groupName = recoverParams.getStringValue("zy_group_name")
        val groupId=recoverParams.getStringValue("groupId")
        val isTeamGroup = recoverParams.getStringValue("zy_is_team_group")

        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = groupName
        mRecoverGroupName = groupName

        //加入原筛选项  用于通知控件刷新
        val oldParams = mChooseResultParams.toMap()

        // A missing or non-map CHOOSE_PARAMS becomes an empty map, which clears every filter.
        processChooseMap(recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: emptyMap())
        val extraParams = recoverParams["recover_extra_params"] as? Map<String, Any>
        if (extraParams != null) {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(extraParams)
        }
        // The help params are added after the extras have replaced mOtherParams.
        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", isTeamGroup)

        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        // forceUpdate posts the industry event even when the industry did not change.
        notifyIndustryChanged(oldParams, mChooseResultParams, true)

        //快速同步筛选项
        quickSyncParams()
    }

    /**
     * Restores a synced state. Unlike onRecoverRequestParams, it starts from the default init
     * params and lays the synced choices over them. It also rebuilds the default date extras
     * before adding the synced extras.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)

        val groupName = params.getStringValue("zy_group_name")
        val groupId=params.getStringValue("groupId")
        val isTeamGroup = params.getStringValue("zy_is_team_group")

        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = groupName
        mRecoverGroupName = groupName

        mPresenter.mOtherParams.clear()
        resetDefaultData()
        val extraParams = params["recover_extra_params"] as? Map<String, Any>
        if (extraParams != null) {
            mPresenter.mOtherParams.putAll(extraParams)
        }
        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group", isTeamGroup)

        val oldParams = mChooseResultParams.toMap()
        // Read before processChooseMap replaces the map, so the previous category list survives
        // the sync.
        val newRootCategoryIdList = mChooseResultParams["newRootCategoryIdList"]
        val newParams = LinkedHashMap<String, Any>()
        newParams.putAll(mChooseInitParams)
        val selectParamMap = params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any>
        if (selectParamMap != null) {
            newParams.putAll(selectParamMap)
        }
        processChooseMap(newParams)
        // The kept list is written back into both maps and wins over any value that came with the
        // sync.
        if (newRootCategoryIdList != null) {
            mChooseResultParams["newRootCategoryIdList"] = newRootCategoryIdList
            mPresenter.mMap["newRootCategoryIdList"] = newRootCategoryIdList
        }
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        notifyIndustryChanged(oldParams, mChooseResultParams, true)
    }

    /**
     * Switches the industry from outside the screen. It does nothing when the restored industry
     * codes match (a null compares as empty) or when the translated name is already selected.
     * Otherwise every filter is reset to the defaults plus the new industry, and the first page is
     * reloaded.
     */
    fun setCategoryName(rootCategoryId: String) {
        val beforeIndustryCode = DouyinMonitorIndustryCodec.restoredId(mapOf("rootCategoryId" to rootCategoryId), legacyRoots = CategoryUtils.mTiktokCategory)
        val afterIndustryCode = DouyinMonitorIndustryCodec.restoredId(mChooseResultParams, legacyRoots = CategoryUtils.mTiktokCategory)
        if ((beforeIndustryCode ?: "") == (afterIndustryCode ?: "")) {
            return
        }
        val categoryName = CategoryUtils.getTransCategoryName("tiktok", true, rootCategoryId)
        if (categoryName == (mChooseResultParams["industry"] ?: "")) {
            return
        }

        mChooseResultParams.clear()
        mPresenter.mMap.clear()
        // The dialog's items are only reset when the dialog has been initialized.
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
            mFilterFragment.updateFilterItemValue("industry", mapOf("industry" to categoryName))
        }

        mPresenter.mOtherParams.clear()
        //重置时间默认数据

        resetDefaultData()
        mChooseResultParams["industry"] = categoryName
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)
        // The request map is filled from the result map after normalization, so both hold the same
        // values.
        mPresenter.mMap.putAll(mChooseResultParams)
        setFilterNum()
        mPresenter.getVideoList(true)
    }

    /**
     * Does nothing while hidden. Otherwise it posts the live request map as a sticky event before
     * starting the search screen, so that screen can read it after it starts.
     */
    fun toSearchActivity() {
        if (isHidden) {
            return
        }
        val intent = Intent(activity, TikTokSearchActivity::class.java)
        intent.putExtra("enterType", "monitorShopVideo")
        intent.putExtra("type", "video")
        ListSearchBaseMapEvent().also { event ->
            event.anyMap = mPresenter.mMap
        }.let { event ->
            EventBus.getDefault().postSticky(event)
        }
        startActivity(intent)

    }

    fun setFilterNum() {
        // Counts as 0 until the filter dialog exists. A zero count hides the badge but still sets
        // its text, and the empty view is then rebuilt to match.
        val num = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        Log.d("setFilterNum  num --:", "" + num)
        if (num != 0) {
            mBinding.mTvLibChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvLibChooseNum.visibility = View.GONE
        }
        mBinding.mTvLibChooseNum.text = num.toString()
        //更新空布局
        setEmptyView()
    }

    override fun onStop() {
        super.onStop()
        hideFragmentLoadingAll()
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        supportActivity.let {
            // The trial restriction view is attached to the video grid.
            return TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
        }
    }

    //自定义父路径用来进行辅助路径保存
    override fun getAbsolutePagePath(): String {
        // A non-empty String industry is appended to the base path. For example, base "A" with
        // industry "X" gives "A/X". A missing or non-String industry leaves the base path.
        return (mChooseResultParams["industry"] as? String).orEmpty().takeIf { it.isNotEmpty() }?.let {
            "${super.getAbsolutePagePath()}/$it"
        } ?: super.getAbsolutePagePath()
    }

    override fun createSyncPage(): SyncPage {
        return MonitorTikTokShopPageFactory.getMonitorTikTokShopCoopVideoPage(getSyncPageId())
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return MonitorTikTokShopCoopVideoSyncRecover()
    }

    /**
     * Syncs a copy of the current selection plus group name and id. The non-null quick-access
     * extras are put last, so they win on any shared key.
     */
    override fun quickSyncParams() {
        super.quickSyncParams()
        val finalParamsMap = mChooseResultParams.toMutableMap().apply {
            put("zy_group_name", mBinding.mTvTypeRank.text.toString())
            put("groupId", mPresenter.mGroupId)

            putAll(mPresenter.mOtherParams.toNotNullValueMap())
        }
        syncParams(finalParamsMap)
    }

    /**
     * Posts nothing when the new map has no category id. Otherwise it posts when the id changed or
     * when forced.
     */
    internal fun notifyIndustryChanged(oldMap: Map<String, Any>, newMap: Map<String, Any>, forceUpdate: Boolean = false) {
        val oldCategoryId = DouyinMonitorIndustryCodec.legacyEventId(oldMap)
        val newCategoryId = DouyinMonitorIndustryCodec.legacyEventId(newMap)
        if (newCategoryId == null) {
            return
        }
        if (oldCategoryId != newCategoryId || forceUpdate) {
            EventBus.getDefault().post(BaseMonitorCategoryChangeEvent("zk", newCategoryId))
        }
    }

    /**
     * Packs the current rows, first visible position and request snapshot for batch handling, with
     * collect and download as the allowed commands, each paired with its transform.
     */
    override fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable> {
        val collectTransform = TiktokVideoBeanCollectTransform()
        val downloadTransform = TiktokVideoBeanDownLoadTransform()
        return BatchOpDataPack(
            MonitorTikTokShopCoopVideoListFragment::class.java,
            ProxyTikTokVideoBeanPresenter::class.java,
            mAdapter.data ?: emptyList(),
            mBinding.mRvList.getFirstVisibleItemPosition(),
            getFinalRequestParams(),
            listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            mapOf(
                BatchCommandType.COLLECT to collectTransform,
                BatchCommandType.DOWNLAND to downloadTransform
            ),
            true
        )
    }

    //获取加工后的请求参数，用于记录原页面的数据状态（批量管理）
    fun getFinalRequestParams(): Map<String, Any> {
        // A copy of the presenter's cached final params, or an empty map when none is cached, so
        // later presenter changes do not alter a pack already built.
        val params = HashMap<String, Any>()
        params.putAll((mPresenter.mFinalRequestParamsCached ?: emptyMap()) as Map<String, Any>)
        return params
    }

    /**
     * Returns from batch mode. The presenter's request state is restored from the pack, its rows
     * are put back as TikTokGalleryItem, the grid scrolls to the saved position and the parent is
     * asked to collapse.
     */
    override fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {

        mPresenter.restoreStateFromFinalRequestParams(dataPack.requestParams, true)

        mAdapter.setNewData(dataPack.currentData.map { it as TikTokGalleryItem })
        mBinding.mRvList.scrollToPosition(dataPack.firstVisiblePosition)

        this.requestParentCollapsed()
    }

    override fun enablePageTrialLimit(): Boolean = true

}
