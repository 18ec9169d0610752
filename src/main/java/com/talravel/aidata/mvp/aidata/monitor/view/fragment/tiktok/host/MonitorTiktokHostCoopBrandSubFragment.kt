/*
 * Shows a paged list of brands that cooperate with the hosts in the current monitor group, and
 * lets the user switch the cooperation type, the sort order, the group, the filters and the root
 * category. Each of these controls writes into mChooseResultParams and the presenter's mMap,
 * mOtherParams and sort state, then calls requestData, which asks the presenter for the first
 * page. The presenter answers through the onNewListResult, onAddListResult and error callbacks,
 * and the load-more listener asks it for the next page. Group lists come from onGetTiktokGroupSuc
 * or from HomePresenter and fill a two-level popup. Saved state comes back through
 * onRecoverRequestParams and onSyncRecoverParams, and quickSyncParams pushes the current state
 * out.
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
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokHostCoopBrandContract
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokHostCoopBrandPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorHostCoopBrandAdapter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BaseMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.coopbrand.MonitorTiktokHostCoopBrandParamsCovert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.coopbrand.MonitorTiktokHostCoopBrandRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.coopshop.MonitorTiktokHostCoopShopDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok.MonitorTikTokHostCoopShopRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.MonitorTikTokHostPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.recover.MonitorTiktokHostCoopBrandSyncRecover
import com.talravel.aidata.mvp.aidata.monitor.view.popmanager.DoubleListRankPopupManager
import com.talravel.aidata.mvp.tiktok.brand.view.activity.TikTokBrandDetailActivity
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.mvp.tiktok.category.view.DouyinMonitorIndustryDisplayConvert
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
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 监控台主监控子模块（合作）
 * 包含主播合作品牌
 * */
class MonitorTiktokHostCoopBrandSubFragment: BaseMonitorFragment<MonitorTiktokHostCoopBrandPresenter>(), MonitorTiktokHostCoopBrandContract.View {
    /**
     * Set in createViewByViewBinding; every other method reads views through it, so that must run
     * before resetDefaultData, initWidget or any list callback.
     */
    internal lateinit var mBinding: FragmentTiktokMonitorDetailBinding

    /**
     * Built in initAdapter; scrollToTop and all the list callbacks dereference it, so initWidget
     * must have run before they are called.
     */
    private lateinit var mAdapter: MonitorHostCoopBrandAdapter
    /**
     * Created once, on the first initRankPopWindow call, and reused when the cooperation type
     * changes.
     */
    private var mRankPopupManager: DoubleListRankPopupManager? = null
    private lateinit var mSaleTypeManager: SimpleRankPopupManager

    /**
     * Built lazily by initGroupWindow; stays null if no activity is attached at that moment, so
     * every use goes through a safe call.
     */
    private var mGroupWindow: PopupWindow? = null
    private lateinit var mGroupWindowBinding: PopwindowMonitorGroupBinding
    /**
     * First-level adapter with two fixed rows; its mPosition is 0 for the personal groups and 1
     * for the team groups.
     */
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    /**
     * Second-level adapter showing the groups of whichever first-level row is selected; mGroupId
     * marks the current group.
     */
    private var mSecondAdapter: HomeTeamSecondAdapter? = null

    /**
     * Rank title to its two sub-options; a LinkedHashMap keeps the insertion order set in
     * initRankPopWindow, which is the order passed to the popup.
     */
    private var mRankMap: LinkedHashMap<String,List<String>> = LinkedHashMap()
    /**
     * Current rank selection, passed to the popup on each expand so it opens with the right rows
     * checked; both are reset whenever the rank map is rebuilt.
     */
    private var mRankFirstTitle: String = ""
    private var mRankSecondTitle: String = ""

    /**
     * Team groups and personal groups; replaced by onGetTiktokGroupSuc only with non-empty lists
     * and by showGroupPopWindow with the HomePresenter lists.
     */
    private var mTeamList = ArrayList<TeamGroupBean>()
    private var mMyList = ArrayList<TeamGroupBean>()

    /**
     * Cooperation type label; "直播合作" selects the live columns and anything else the video columns.
     */
    private var mType ="直播合作"
    /**
     * One-shot group label from a recovery; onGetTiktokGroupSuc shows it once instead of deriving
     * a label, then clears it.
     */
    private var mRecoverGroupName = ""

    fun scrollToTop(){
        // Only scrolls when the adapter already has rows.
        if (mAdapter.data.isNotEmpty()){
            mBinding.mRvList?.scrollToPosition(0)
        }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_tiktok_monitor_detail

    override fun getPagePath(): String =
        "合作品牌"

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun getFilterName(): String =
        "监控台抖音达人监控合作品牌$mType"

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Wires the register, data fetcher, display converter and params converter that the filter
        // dialog uses to build items and turn choices into request params.
        mFilterFragment.setFilterItemRegister(MonitorTiktokHostCoopBrandRegister(requireActivity()))
            .setDataFetcher(MonitorTiktokHostCoopShopDataFetcher())
            .setDataConvert(DouyinMonitorIndustryDisplayConvert())
            .setDataParamsConvert(MonitorTiktokHostCoopBrandParamsCovert())
    }

    /**
     * Appends the first industryList entry to the base path. Example: industryList = ["A"] gives
     * base + "/A"; a missing or empty list, or an empty first entry, gives the base path alone.
     */
    override fun getAbsolutePagePath(): String = ((mChooseResultParams["industryList"] as? ArrayList<*>)?.firstOrNull() as String?).let {
            if (!it.isNullOrEmpty()) {
                super.getAbsolutePagePath() + "/" + it
            } else {
                super.getAbsolutePagePath()
            }
        }

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokMonitorDetailBinding::bind)
        mBinding = binding
    }

    override fun createSyncPage(): SyncPage {
        return MonitorTikTokHostPageFactory.getMonitorTikTokHostCoopBrandPage(getSyncPageId())
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return MonitorTiktokHostCoopBrandSyncRecover()
    }

    override fun initVariables() {
        super.initVariables()
        // Falls back to "直播合作" when no "type" argument is passed.
        mType = arguments?.getString("type") ?: "直播合作"
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // A missing rootCategoryId becomes "", which means no initial industry filter.
        val parentCategoryId = arguments?.getString("rootCategoryId").let {
            it?: ""
        }
        // Maps the type label to the presenter's request type before the defaults are built.
        if (mType == "直播合作"){
            mPresenter.mType = "liveCoop"
        }else{
            mPresenter.mType = "videoCoop"
        }
        if (parentCategoryId != ""){
            // The same translated category name goes into both the initial filter state and the
            // request map, so the first request and the filter dialog agree.
            mChooseInitParams["industryList"] = listOf(CategoryUtils.getTransCategoryName("tiktok", true,parentCategoryId))
            mPresenter.mMap["industryList"] = listOf(CategoryUtils.getTransCategoryName("tiktok", true,parentCategoryId))
        }
        // Reads mBinding.mTvTypeRank, so the binding must already exist here.
        resetDefaultData()
    }

    /**
     * Writes the default date window, from 30 days ago to yesterday, into the init, result and
     * request maps, then derives the statistics-time entry from the init map's dates with the
     * fallback label "近30天".
     */
    private fun resetDefaultData() {
        //构建默认的筛选参数
        mChooseInitParams["startDate"] = DateUtils.getDate(-30)
        mChooseResultParams["startDate"] = DateUtils.getDate(-30)
        mPresenter.mMap["startDate"] = DateUtils.getDate(-30)

        mChooseInitParams["endDate"] = DateUtils.yesterdayDate
        mChooseResultParams["endDate"] = DateUtils.yesterdayDate
        mPresenter.mMap["endDate"] = DateUtils.yesterdayDate

        //处理日期
        QuickAccessExtraParamsUtils.disposeExtraDateMessage(
            mChooseInitParams,
            "zy_statistics_time_v2",
            mChooseInitParams.getStringValue("startDate"),
            mChooseInitParams.getStringValue("endDate"),
            "近30天"
        )
        // Copies the derived statistics-time entry into mOtherParams so it travels with requests
        // and syncs.
        mPresenter.mOtherParams["zy_statistics_time_v2"] = mChooseInitParams["zy_statistics_time_v2"]
        // Records the current group label as a recovery helper param.
        mPresenter.addRecoverHelpParams("zy_group_name",mBinding.mTvTypeRank.text)
    }

    override fun initWidget() {
        super.initWidget()
        // Starts on the personal-monitor label; onGetTiktokGroupSuc or a recovery may replace it
        // later.
        mBinding.mTvTypeRank.text = "我的监控"
        // Must come before initAdapter, although it writes to mAdapter only on a user click.
        initSortPopupManager()

        mBinding.mViewChoose.setOnClickListener {
            // The callback replaces the filter state, refreshes the count badge and empty view,
            // and reloads the first page.
            mFilterFragment.setFilterData {
                processChooseMap(it)
                setFilterNum()
                requestData()
            }.show(childFragmentManager,filterName)
        }
        // Builds the rank map from mPresenter.mType, which inflateChooseInitParams has already
        // set.
        initRankPopWindow()

        mBinding.mViewType.setOnClickListener {
            showGroupPopWindow()
        }


        initAdapter()
        // Sets the row layout type for the adapter and repeats the presenter type choice made in
        // inflateChooseInitParams.
        if (mType == "直播合作"){
            mAdapter.setType("live")
            mPresenter.mType = "liveCoop"
        }else{
            mAdapter.setType("video")
            mPresenter.mType = "videoCoop"
        }

    }

    @SuppressLint("SetTextI18n")
    private fun initRankPopWindow(){
        if (mRankPopupManager == null){
            // mContext is force-unwrapped, so this needs an attached context.
            mRankPopupManager = DoubleListRankPopupManager(mContext!!,object : DoubleListRankPopupManager.OnDropDownPopupCallback{
                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        mBinding.mViewRank.shrink()
                    }
                }

                // Stores both titles so the next expand restores them, shows the sub-title, maps
                // the pair to a sort field and direction, and reloads. Both sales titles map to
                // coopSaleVolume and both amount titles to coopSaleAmount; live versus video is
                // carried by mPresenter.mType instead. A sub-title that matches no branch leaves
                // the sort unchanged but still reloads.
                override fun onItemClickListener(title: String, subTitle: String) {
                    mRankFirstTitle = title
                    mRankSecondTitle = subTitle
                    mBinding.mViewRank.setContent(subTitle)
                    when(title){
                        "关联达人数"->{
                            when(subTitle){
                                "关联达人数降序"->{
                                    mPresenter.setRank("relateStreamerNum","desc")
                                }
                                "关联达人数升序"->{
                                    mPresenter.setRank("relateStreamerNum","asc")
                                }
                            }
                        }
                        "合作作品数"->{
                            when(subTitle){
                                "合作作品数降序"->{
                                    mPresenter.setRank("coopVideoNum","desc")
                                }
                                "合作作品数升序"->{
                                    mPresenter.setRank("coopVideoNum","asc")
                                }
                            }
                        }
                        "合作商品数"->{
                            when(subTitle){
                                "合作商品数降序"->{
                                    mPresenter.setRank("coopItemNum","desc")
                                }
                                "合作商品数升序"->{
                                    mPresenter.setRank("coopItemNum","asc")
                                }
                            }
                        }
                        "合作直播数"->{
                            when(subTitle){
                                "合作直播数降序"->{
                                    mPresenter.setRank("coopLiveNum","desc")
                                }
                                "合作直播数升序"->{
                                    mPresenter.setRank("coopLiveNum","asc")
                                }
                            }
                        }
                        "合作作品销量"->{
                            when(subTitle){
                                "合作作品销量降序"->{
                                    mPresenter.setRank("coopSaleVolume","desc")
                                }
                                "合作作品销量升序"->{
                                    mPresenter.setRank("coopSaleVolume","asc")
                                }
                            }
                        }
                        "合作直播销量"->{
                            when(subTitle){
                                "合作直播销量降序"->{
                                    mPresenter.setRank("coopSaleVolume","desc")
                                }
                                "合作直播销量升序"->{
                                    mPresenter.setRank("coopSaleVolume","asc")
                                }
                            }
                        }
                        "合作作品销售额"->{
                            when(subTitle){
                                "合作作品销售额降序"->{
                                    mPresenter.setRank("coopSaleAmount","desc")
                                }
                                "合作作品销售额升序"->{
                                    mPresenter.setRank("coopSaleAmount","asc")
                                }
                            }
                        }
                        "合作直播销售额"->{
                            when(subTitle){
                                "合作直播销售额降序"->{
                                    mPresenter.setRank("coopSaleAmount","desc")
                                }
                                "合作直播销售额升序"->{
                                    mPresenter.setRank("coopSaleAmount","asc")
                                }
                            }
                        }
                    }
                    requestData()
                }
            })
        }

        // Set again on every call so the callback sees the current rank map.
        mBinding.mViewRank.setOnDropDownCallback(object : DropDownView.OnDropDownCallback{
            override fun onExpand() {
                // The data is handed over on each expand, because a type switch can rebuild
                // mRankMap between openings.
                mRankPopupManager?.setAdapterData(mRankMap)
                // The selection is restored only when both titles are non-empty.
                if (mRankFirstTitle != "" && mRankSecondTitle != ""){
                    mRankPopupManager?.setSelect(mRankFirstTitle,mRankSecondTitle)
                }
                mRankPopupManager?.showPopupWindow(mBinding.mViewRank)
            }

            override fun onShrink() {
                //空实现
            }

        })

        //在这里注入数据
        mRankMap.clear()
        // The live type offers live sales, live amount and live count; the other type offers work
        // sales, work amount and work count. Both share item count and related-host count. The
        // default selection is the first title with its descending option.
        if (mPresenter.mType == "liveCoop"){
            mRankMap["合作直播销量"] = listOf("合作直播销量降序","合作直播销量升序")
            mRankMap["合作直播销售额"] = listOf("合作直播销售额降序","合作直播销售额升序")
            mRankMap["合作直播数"] = listOf("合作直播数降序","合作直播数升序")
            mRankMap["合作商品数"] = listOf("合作商品数降序","合作商品数升序")
            mRankMap["关联达人数"] = listOf("关联达人数降序","关联达人数升序")
            mRankFirstTitle = "合作直播销量"
            mRankSecondTitle = "合作直播销量降序"

        }else  {
            mRankMap["合作作品销量"] = listOf("合作作品销量降序","合作作品销量升序")
            mRankMap["合作作品销售额"] = listOf("合作作品销售额降序","合作作品销售额升序")
            mRankMap["合作作品数"] = listOf("合作作品数降序","合作作品数升序")
            mRankMap["合作商品数"] = listOf("合作商品数降序","合作商品数升序")
            mRankMap["关联达人数"] = listOf("关联达人数降序","关联达人数升序")
            mRankFirstTitle = "合作作品销量"
            mRankSecondTitle = "合作作品销量降序"
        }
        // Shows the default sub-title; initSortPopupManager then sends coopSaleVolume desc to the
        // presenter to match it after a type switch.
        mBinding.mViewRank.setContent(mRankSecondTitle)
    }

    /**
     * 处理选择参数
     * */
    internal fun processChooseMap(it: Map<String, Any?>) {
        // Replaces, rather than merges, both the display map and the request map with the new
        // choices, then normalizes the industry keys in each.
        mChooseResultParams.clear()
        mChooseResultParams.putAll(it as Map<String, Any>)
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(it)
        DouyinMonitorIndustryCodec.normalize(mPresenter.mMap)
        // Carries the "zy_statistics_time" value from the new request map into mOtherParams.
        QuickAccessExtraParamsUtils.replaceOtherParams(
            mPresenter.mOtherParams,
            mPresenter.mMap,
            listOf("zy_statistics_time")
        )
        // Re-records the group label, because a recovery has just cleared or replaced
        // mOtherParams.
        mPresenter.addRecoverHelpParams("zy_group_name",mBinding.mTvTypeRank.text)
    }

    /**
     * Keeps the previous lists when the response has null or empty ones, and relabels the "-4"
     * personal entry and "-3" team entry in place as "全部分组".
     */
    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {
        bean?.myGroupList?.let {
            if (it.isNotEmpty()) {
                mMyList = it
            }
        }
        mMyList.forEach {
            if (it.groupId == "-4"){
                it.groupName = "全部分组"
            }
        }
        bean?.teamGroupList?.let {
            if (it.isNotEmpty()) {
                mTeamList = it
            }
        }
        val teamSharingType: String by SpUserInfoUtils("teamSharingType", "1")
        val memberType: String by SpUserInfoUtils("memberType", "")
        for (information in mTeamList){
            if (information.groupId == "-3"){
                Log.d("全部分组","全部分组")
                information.groupName = "全部分组"
            }
        }
        //按共享方式和成员类型决定是否移除首位的“全部分组”
        if (teamSharingType != "1"
            && (memberType == "3" || teamSharingType != "2")
            && (memberType != "1" || teamSharingType != "3")
            && mTeamList.size > 0 && mTeamList[0].groupId == "-3"
        ) {
            // Drops a leading "-3" entry unless sharing type is "1", or it is "2" with member type
            // other than "3", or it is "3" with member type "1". Example: sharing "2" with member
            // "3" removes it; sharing "3" with member "1" keeps it.
            mTeamList.remove(mTeamList[0])
        }
        // A trailing "-6" team group is kept only for member type "1".
        if (memberType  != "1" && mTeamList.isNotEmpty()){
            //移除末尾 groupId 为 -6 的分组
            if (mTeamList[mTeamList.size - 1].groupId == "-6") {
                mTeamList.removeAt(mTeamList.size - 1)
            }
        }

        // Builds the group popup on first use; later calls return at once because the window
        // already exists.
        initGroupWindow()


        // A recovered label wins once. Otherwise the label is the name of the matching group, with
        // "-3" shown as "团队监控" and "-4" as "我的监控". It stays unchanged when the current id is in
        // neither list.
        if (!mRecoverGroupName.isBlank()){
            mBinding.mTvTypeRank.text = mRecoverGroupName
            mRecoverGroupName = ""
        }else{
            if (mTeamList.any { it.groupId == mPresenter.mGroupId }){
                mBinding.mTvTypeRank.text = if (mPresenter.mGroupId ==  "-3") {
                    "团队监控"
                }else{
                    mTeamList.filter { it.groupId == mPresenter.mGroupId }.firstOrNull()?.groupName?: "团队监控"
                }
            }else if(mMyList.any { it.groupId == mPresenter.mGroupId }){
                mBinding.mTvTypeRank.text = if (mPresenter.mGroupId == "-4" ) {
                    "我的监控"
                }else {
                    mMyList.filter { it.groupId == mPresenter.mGroupId }.firstOrNull()?.groupName?: "我的监控"
                }
            }
        }
    }

    @SuppressLint("SwitchIntDef")
    private fun initGroupWindow(){
        if (mGroupWindow == null){
            // Returns without building anything when the activity is gone.
            val contentView = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group,null) ?: return
            mGroupWindowBinding = PopwindowMonitorGroupBinding.bind(contentView)
            initGroup(mGroupWindowBinding)
            mGroupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            mGroupWindow?.setOnDismissListener {
                // Reverses the dropdown arrow animation whenever the popup closes, whichever way
                // it was dismissed.
                AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, false)
            }

            mGroupWindowBinding.mClFilter.setOnClickListener { mGroupWindow?.dismiss() }
            mGroupWindowBinding.mViewTop.visibility = View.GONE
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }


    private fun showGroupPopWindow() {
        // Takes the lists held by HomePresenter, not the ones filtered in onGetTiktokGroupSuc.
        mMyList = HomePresenter.mTiktokHostMyList
        mTeamList = HomePresenter.mTiktokHostTeamList
        initGroupWindow()
        // Selects the first-level row that contains the current group id.
        if (mTeamList.any { it.groupId == mPresenter.mGroupId }) {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mTeamList)
        }else if (mMyList.any { it.groupId == mPresenter.mGroupId }) {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mMyList)
        }else {
            // When the current id is in neither list, the page falls back to "-4" with the
            // personal label and reloads before the popup opens.
            mPresenter.mGroupId = "-4"
            mGroupAdapter?.mPosition = 0
            mBinding.mTvTypeRank.text = "我的监控"
            requestData()
            mSecondAdapter?.setNewData(mMyList)
        }
        mGroupAdapter?.notifyDataSetChanged()
        AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, true)

        // Pads the popup content by the list's top on screen minus the status bar height, so the
        // group lists start level with the brand list.
        val id = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(id)
        mGroupWindowBinding.mClFilter.setPadding(
            0,
            id[1] - StatusBarUtil.getStatusBarHeight(requireActivity()),
            0,
            0
        )
        mGroupWindow?.showAtLocation(mBinding.mTvTypeRank, Gravity.BOTTOM, 0, 0)
    }

    private fun initGroup(windowContentView: PopwindowMonitorGroupBinding) {
        windowContentView.mRvListFirst.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        windowContentView.mRvListFirst.adapter = mGroupAdapter
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        // Row 0 shows a copy of the personal list; any other row shows a copy of the team list, or
        // no data when it is empty, which lets the empty view set below show.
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
        windowContentView.mVShadow.setOnClickListener {
            mGroupWindow?.dismiss()
        }

        val nameList = ArrayList<String>()
        nameList.add("我的监控")
        nameList.add("团队监控")
        mGroupAdapter?.setNewData(nameList)
        windowContentView.mRvListSecond.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        windowContentView.mRvListSecond.adapter = mSecondAdapter
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_team_group, windowContentView.mRvListSecond as ViewGroup, false)
        mSecondAdapter?.setEmptyView(emptyView)
        mSecondAdapter?.isUseEmpty(true)
        // Picking the current group only closes the popup. A new group is applied with fallbacks
        // "全部分组" for a null name and "-4" for a null id, then pushed to the sync module.
        mSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TeamGroupBean
            mGroupWindow?.dismiss()
            if (bean.groupId != mPresenter.mGroupId) {
                mPresenter.mShouldSavePath = true
                setGroupId(bean.groupName ?: "全部分组", bean.groupId ?: "-4")
                //推送数据到同步模块
                quickSyncParams()

            }
        }

        // The initial row follows the current id: only "-3" opens on the team side, and every
        // other id opens on the personal side.
        if (mPresenter.mGroupId ==  "-3"){
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.setNewData(mTeamList)
        }else {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.setNewData(mMyList)
        }

        mGroupAdapter?.notifyDataSetChanged()

    }

    private fun initAdapter(){
        mAdapter = MonitorHostCoopBrandAdapter()
        // Opens brand detail with the tapped row's brand, or an empty string when the row or brand
        // is missing.
        mAdapter.setOnItemClickListener { _, _, position ->
            //处理点击品牌，进入品牌详情
            val data = mAdapter.data.getOrNull(position)
            TikTokBrandDetailActivity.start(requireContext(),data?.brand.orEmpty())
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mAdapter

        setEmptyView()
        // Keeps the empty view hidden until lazyLoadData turns it on, so nothing empty shows
        // before the first load.
        mAdapter.isUseEmpty(false)
        mBinding.mRvList.adapter = mAdapter
        // Load more asks for the next page; requestData asks for the first page.
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.getCoopList(false)
        }, mBinding.mRvList)
    }

    /**
     * Inflates a new empty view each time it is called, because its text depends on the filter
     * badge. With no badge, or a badge of "1" with the default 30-day window, it shows the monitor
     * tip; any other filter state shows the filter tips.
     */
    private fun setEmptyView() {
        val view = layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        val binding = LayoutMonitorCenterEmptyBinding.bind(view)
        if (mBinding.mTvLibChooseNum.visibility == View.GONE) {
            binding.mTvNoPictureTitle.visibility = View.GONE
            binding.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
        } else {
            if (mBinding.mTvLibChooseNum.text == "1" && mChooseResultParams["startDate"] == DateUtils.getDate(-30) && mChooseResultParams["endDate"] == DateUtils.getDate(-1)) {
                binding.mTvNoPictureTitle.visibility = View.GONE
                binding.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
            } else {
                binding.mTvNoPictureTitle.visibility = View.VISIBLE
                binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
            }
        }
        mAdapter.setEmptyView(view)
    }

    @SuppressLint("SetTextI18n")
    private fun initSortPopupManager() {
        // Options come from the monitoring_host_coop array, and the picked entry becomes mType.
        val sortList = resources.getStringArray(R.array.monitoring_host_coop)
        mBinding.mViewSaleType.visibility = View.VISIBLE
        // mContext is force-unwrapped, as in initRankPopWindow.
        mSaleTypeManager = SimpleRankPopupManager(mContext!!, object : SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                //切换合作类型
                mType = sortList[position]
                mBinding.mViewSaleType.setContent(mType)
                if (mType == "直播合作") {
                    mAdapter.setType("live")
                    mPresenter.mType = "liveCoop"
                } else {
                    mAdapter.setType("video")
                    mPresenter.mType = "videoCoop"
                }
                // Rebuilds the rank options and resets the sort to coopSaleVolume desc, matching
                // the default sub-title of either type, before reloading.
                initRankPopWindow()
                mPresenter.setRank("coopSaleVolume","desc")
                requestData()
            }

            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    mBinding.mViewSaleType.shrink()
                }
            }
        })

        mSaleTypeManager.setAdapterData(sortList.toList())
        mBinding.mViewSaleType.setContent(mType)
        // Preselects the array entry equal to the current mType.
        mSaleTypeManager.setSelect(sortList.indexOf(mType))
        mBinding.mViewSaleType.setOnClickListener {
            mSaleTypeManager.showPopupWindow(it)
        }
    }



    /**
     * Switches the group id and reloads, without touching the label, adapters or team flag.
     */
    fun setGroupId(groupId: String) {
        mPresenter.mGroupId = groupId
        requestData()
    }

    /**
     * "全部分组" is shown as "我的监控" for id "-4" and "团队监控" otherwise. The first-level row is 0 when
     * the id is among the personal groups and 1 otherwise.
     */
    fun setGroupId(groupName: String, groupId: String) {
        mSecondAdapter?.mGroupId = groupId
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = if (groupName == "全部分组") {
            if (groupId == "-4") "我的监控" else "团队监控"
        } else {
            groupName
        }
        //0 为我的监控，1 为团队监控
        if (mMyList.any { it.groupId == groupId }) {
            mGroupAdapter?.mPosition = 0
        } else {
            mGroupAdapter?.mPosition = 1
        }
        mSecondAdapter?.notifyDataSetChanged()
        mGroupAdapter?.notifyDataSetChanged()
        mPresenter.mShouldSavePath = true
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
        // The team flag is sent only when row 1 is selected. Before the popup is built
        // mGroupAdapter is null, so the check is false and the flag is removed.
        if (mGroupAdapter?.mPosition == 1) {
            mPresenter.mOtherParams["zy_is_team_group"] = "1"
        } else {
            mPresenter.mOtherParams.remove("zy_is_team_group")
        }
        requestData()
        checkShadowIsNeedShow()
    }

    /**
     * Hides the shadow when mHsv is measured taller than mClMaxWidth; both use their last measured
     * heights.
     */
    private fun checkShadowIsNeedShow() {
        if (mBinding.mHsv.measuredHeight > mBinding.mClMaxWidth.measuredHeight) {
            mBinding.mViewShadow.visibility = View.GONE
        } else {
            mBinding.mViewShadow.visibility = View.VISIBLE
        }
    }

    override fun onListResultEmptyError() {
        // Clears the list and stops the load-more spinner after a first-page failure with no
        // results.
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()

    }

    /**
     * 获取创建试用受限视图的委托对象
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // Wraps the brand list so the trial-limit view can be attached to it.
        return TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    /**
     * 是否页面层级启用试用限制
     */
    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun onNewListResult(data: List<MonitorTiktokCoopBean>?, noMore: Boolean) {
        // Scrolls while the old rows are still present, because scrollToTop does nothing on an
        // empty adapter.
        scrollToTop()
        // Clears any trial wrapper left from the previous list before new data comes in.
        mTrialRestrictionViewDelegate?.resetWrapper()
        mAdapter.setNewData(data)
        if (noMore) mAdapter.loadMoreEnd()
        else mAdapter.loadMoreComplete()
    }

    override fun onAddListResult(data: List<MonitorTiktokCoopBean>?, noMore: Boolean) {
        // An empty page ends paging; the flag passed to loadMoreEnd comes from
        // wrapTrialRestrictionView, or is false when there is no delegate.
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
            return
        }
        mAdapter.addData(data)
        if (noMore) mAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
        else mAdapter.loadMoreComplete()
    }

    override fun onListResultNextError() {
        // A next-page failure ends paging rather than offering a retry.
        mAdapter.loadMoreEnd()

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Turns the empty view on now that a real load starts.
        mAdapter.isUseEmpty(true)
        requestData()
        // Group data arrives later through onGetTiktokGroupSuc, which may update the group label.
        mPresenter.getTiktokGroup()
        setFilterNum()
    }

    internal fun requestData() {
        mPresenter.getCoopList(true)
    }

    fun toSearchActivity() {
        // Does nothing while the fragment is hidden.
        if (isHidden) return
        val intent = Intent(activity, TikTokSearchActivity::class.java)
        intent.putExtra("enterType", "monitorCoopBrand")
        intent.putExtra("type", "brand")
        // Posted sticky so the search screen can read the request map after it starts.
        EventBus.getDefault().postSticky(ListSearchBaseMapEvent().also {
            it.anyMap = mPresenter.mMap
        })
        startActivity(intent)
    }

    internal fun setFilterNum() {
        // Counts 0 until the filter fragment is initialized.
        val filterSelectedNum = if (isFilterInit()) {
            mFilterFragment.filterSelectedNum
        } else {
            0
        }

        Log.d("setFilterNum  num --:","${filterSelectedNum}")
        if (filterSelectedNum != 0) {
            mBinding.mTvLibChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvLibChooseNum.visibility = View.GONE
        }
        mBinding.mTvLibChooseNum.text = filterSelectedNum.toString()
        // Rebuilds the empty view, because its text depends on the badge visibility and value set
        // here.
        setEmptyView()
    }

    override fun onStop() {
        super.onStop()
        hideFragmentLoadingAll()
    }

    override fun createPageParamsRecover(): IQuickAccessRecover {
        return MonitorTikTokHostCoopShopRecover()
    }

    /**
     * Applies a saved page. It restores the sort fields and rank titles, sets the group id and
     * label, and replaces the filter choices, using an empty map when none are saved. Saved extra
     * params replace mOtherParams only when present. It then records the helper params, forces the
     * filter dialog to show the new values, announces the industry and syncs.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        //处理排序项
        val rankTitle = recoverParams.getStringValue("rank_name")
        val sortField = recoverParams.getStringValue("sortField")
        val sortType = recoverParams.getStringValue("sortType")
        mPresenter.mSortField = sortField
        mPresenter.mSortType = sortType
        mBinding.mViewRank.setContent(rankTitle)
        mRankFirstTitle = recoverParams.getStringValue("rankType")
        mRankSecondTitle = rankTitle


        //处理分组
        val groupName = recoverParams.getStringValue("zy_group_name")
        val groupId = recoverParams.getStringValue("groupId")
        val isTeamGroup = recoverParams.getStringValue("zy_is_team_group")
        mPresenter.mGroupId = groupId
        // The label is set before processChooseMap, which records it as the group helper param.
        mBinding.mTvTypeRank.text = groupName
        mRecoverGroupName = groupName
        // Snapshot taken before the choices change, so notifyIndustryChanged compares the old
        // industry with the new one.
        val old = mChooseResultParams.toMap()
        val chooseParams = recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any?>
        processChooseMap(chooseParams ?: emptyMap())
        //处理其他参数
        val recoverAdditionalParams = recoverParams["recover_extra_params"] as? Map<String, Any?>
        if (recoverAdditionalParams != null) {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(recoverAdditionalParams)
        }
        mPresenter.addRecoverHelpParams("zy_group_name",groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group",isTeamGroup)
        //强制批量更新过滤项的值
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        notifyIndustryChanged(old, mChooseResultParams, true)
        quickSyncParams()
    }

    /**
     * Applies state from the sync module. Unlike a page recovery it restarts from the defaults,
     * layering the incoming choices over mChooseInitParams. Example: incoming choices holding only
     * industryList still get the default dates from the init map. It does not call
     * quickSyncParams.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        //处理分组
        val groupName = params.getStringValue("zy_group_name")
        val groupId = params.getStringValue("groupId")
        val isTeamGroup = params.getStringValue("zy_is_team_group")
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = groupName
        mRecoverGroupName = groupName
        //处理其他参数，先清空，然后重新应用默认的
        mPresenter.mOtherParams.clear()
        resetDefaultData()
        val recoverAdditionalParams = params["recover_extra_params"] as? Map<String, Any?>
        if (recoverAdditionalParams != null) {
            mPresenter.mOtherParams.putAll(recoverAdditionalParams)
        }

        mPresenter.addRecoverHelpParams("zy_group_name",groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group",isTeamGroup)
        val old = mChooseResultParams.toMap()
        val oldChooseParams = mutableMapOf<String, Any?>()
        oldChooseParams.putAll(mChooseInitParams)
        val chooseParams = params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any?>
        if (chooseParams != null) {
            oldChooseParams.putAll(chooseParams)
        }
        processChooseMap(oldChooseParams)
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)

        notifyIndustryChanged(old,mChooseResultParams,true)
    }

    /**
     * 切换类目到指定的类目
     * */
    fun setCategoryName(rootCategoryId: String) {
        // Returns early when the requested root maps to the same restored id as the current
        // choices, or when the translated name already equals the current industryList; a missing
        // industryList compares as [""].
        val requestShowName = DouyinMonitorIndustryCodec.restoredId(mapOf("rootCategoryId" to rootCategoryId), legacyRoots = CategoryUtils.mTiktokCategory)
        val currentShowName = DouyinMonitorIndustryCodec.restoredId(mChooseResultParams, legacyRoots = CategoryUtils.mTiktokCategory)
        if ((requestShowName ?: "") == (currentShowName ?: "")){
            return
        }
        val category = CategoryUtils.getTransCategoryName("tiktok", true,rootCategoryId)
        if (listOf(category) == mChooseResultParams.get("industryList").let { it?: listOf("")}){
            return
        }
        // A new category resets every filter, extra param and default before applying the single
        // industry choice.
        mChooseResultParams.clear()
        mPresenter.mMap.clear()
        // The filter dialog is reset and given the new industry only if it was already
        // initialized.
        if (isFilterInit()){
            mFilterFragment.resetAllFilterItemValue()
            mFilterFragment.updateFilterItemValue("TikTok_item_tiktok_industry", mapOf("industryList" to listOf(category)))
        }
        mPresenter.mOtherParams.clear()
        resetDefaultData()
        mChooseResultParams["industryList"] = listOf(category)
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)
        // Copies the normalized choices into the request map, so both maps match.
        mPresenter.mMap.putAll(mChooseResultParams)

        setFilterNum()
        mPresenter.getCoopList(true)
    }

    override fun getSyncModuleId(): String {
        // Shared sync module id for this page.
        return "monitor_tiktok_host"
    }

    override fun quickSyncParams() {
        super.quickSyncParams()
        // Later puts override earlier keys: choices first, then the group label and id, then the
        // non-null extra params.
        val params = mutableMapOf<String, Any?>()
        params.putAll(mChooseResultParams)
        params["zy_group_name"] = mBinding.mTvTypeRank.text.toString()
        params["groupId"] = mPresenter.mGroupId
        params.putAll(mPresenter.mOtherParams.toNotNullValueMap())
        syncParams(params)
    }

    internal fun notifyIndustryChanged(
        oldMap: Map<String, Any?>?,
        newMap: Map<String, Any?>?,
        forceUpdate: Boolean = false
    ) {
        // Returns without posting when the new map has no industry id, and posts only when the id
        // changed or forceUpdate is true. Example: old "A", new "A", forceUpdate false posts
        // nothing.
        val oldId = DouyinMonitorIndustryCodec.legacyEventId(oldMap.orEmpty())
        val newId = DouyinMonitorIndustryCodec.legacyEventId(newMap.orEmpty()) ?: return
        if (oldId != newId || forceUpdate) {
            EventBus.getDefault().post(BaseMonitorCategoryChangeEvent("zk", newId))
        }
    }
}
