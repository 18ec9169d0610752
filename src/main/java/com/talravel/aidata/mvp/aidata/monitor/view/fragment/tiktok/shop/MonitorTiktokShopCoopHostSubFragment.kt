/*
 * Shows a paged list of creators cooperating with monitored shops, switchable between a live mode
 * and a video mode, with sorting, group selection and a filter dialog. Filter state lives in three
 * maps kept in step: mChooseInitParams holds defaults, mChooseResultParams holds the applied
 * filter, and mPresenter.mMap holds the request parameters, with mPresenter.mOtherParams carrying
 * extra recovery values. Sort, mode and group changes write into the presenter and call
 * requestData, and the presenter answers through onNewListResult, onAddListResult or the error
 * callbacks. onRecoverRequestParams and onSyncRecoverParams rebuild the state from saved maps, and
 * quickSyncParams pushes the current state out. inflateChooseInitParams must run before
 * initWidget, because the sort list built in initRankPopWindow is chosen from the mPresenter.mType
 * set there.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter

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
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokShopCoopHostContract
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopCoopHostPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorShopCoopHostAdapter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BaseMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.datafetcher.MonitorTiktokShopCoopHostDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.impl.MonitorTiktokShopCoopHostParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.register.MonitorTiktokShopCoopHostFilterRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok.MonitorTikTokShopCoopHostRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.shop.MonitorTikTokShopPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.shop.recover.MonitorTikTokShopCoopHostSyncRecover
import com.talravel.aidata.mvp.aidata.monitor.view.popmanager.DoubleListRankPopupManager
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.mvp.tiktok.category.view.DouyinMonitorIndustryDisplayConvert
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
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

/**
 * Fragment acting as the contract's View for an injected MonitorTiktokShopCoopHostPresenter, which
 * does the loading and keeps the request maps this class edits directly.
 */
class MonitorTiktokShopCoopHostSubFragment : BaseMonitorFragment<MonitorTiktokShopCoopHostPresenter>(), MonitorTiktokShopCoopHostContract.View {

    /**
     * Maps each first-level sort title to its two second-level options (descending, ascending);
     * LinkedHashMap keeps insertion order, so the popup lists titles in the order
     * initRankPopWindow adds them.
     */
    private var mRankMap = LinkedHashMap<String, List<String>>()
    /**
     * Set in createViewByViewBinding; as a lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mBinding: FragmentTiktokMonitorDetailBinding
    /**
     * Created in initAdapter; scrollToTop, setEmptyView and all list callbacks assume it already
     * exists.
     */
    private lateinit var mAdapter: MonitorShopCoopHostAdapter
    /**
     * Current sort selection; set by the popup callback, the mode defaults in initRankPopWindow
     * and onRecoverRequestParams, and only preselected in the popup when both titles are
     * non-empty.
     */
    private var mRankFirstTitle = ""
    private var mRankSecondTitle = ""

    /**
     * Group popup parts, built once by initGroupWindow; mGroupAdapter.mPosition 0 means the
     * personal list is shown on the right, 1 means the team list.
     */
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    private var mSecondAdapter: HomeTeamSecondAdapter? = null
    private var mGroupWindow: PopupWindow? = null
    private lateinit var mGroupWindowBinding: PopwindowMonitorGroupBinding

    /**
     * Built at most once, on the first initRankPopWindow call.
     */
    private var mRankPopupManager: DoubleListRankPopupManager? = null
    private lateinit var mSaleTypeManager: SimpleRankPopupManager

    /**
     * Replaced by the bean lists in onGetTiktokGroupSuc and by HomePresenter's shared lists in
     * showGroupPopWindow.
     */
    private var mTeamList = ArrayList<TeamGroupBean>()//团队监控
    private var mMyList = ArrayList<TeamGroupBean>()//我的监控

    /**
     * Mode label; exactly "直播合作" selects the live mode and any other value selects the video mode,
     * and it is also part of getFilterName.
     */
    private var mType: String = "直播合作"

    /**
     * Group label restored by a recovery; onGetTiktokGroupSuc shows it once and clears it, so the
     * later group load does not overwrite the restored label.
     */
    private var mRecoverGroupName = ""

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokMonitorDetailBinding::bind)
        mBinding = binding
    }

    /**
     * Skipped when the list is empty, so there is no position 0 to scroll to.
     */
    fun scrollToTop() {
        if (mAdapter.data.isNotEmpty()) {
            mBinding.mRvList.scrollToPosition(0)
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

    /**
     * The name embeds mType, so the filter dialog tag changes whenever the mode picker changes
     * mType.
     */
    override fun getFilterName(): String = "监控台抖音店铺监控合作达人$mType"

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Configures the shared mFilterFragment with register, data fetcher, display converter and
        // parameter converter; the chooseFragment argument is not read here.
        mFilterFragment.setFilterItemRegister(
            MonitorTiktokShopCoopHostFilterRegister(
                requireActivity()
            )
        ).setDataFetcher(MonitorTiktokShopCoopHostDataFetcher()).setDataConvert(
            DouyinMonitorIndustryDisplayConvert()
        ).setDataParamsConvert(MonitorTiktokShopCoopHostParamsConvert())
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // Missing arguments fall back to the live mode label and an empty category.
        mType = arguments?.getString("type") ?: "直播合作"
        var category = arguments?.getString("rootCategoryId") ?: ""
        // A non-empty category goes into both the defaults and the request map as a one-element
        // shopMainIndustryIdList, so the first request is already filtered by it.
        if (category != "") {
            mChooseInitParams["shopMainIndustryIdList"] = listOf(category)
            mPresenter.mMap["shopMainIndustryIdList"] = listOf(category)
        }

        // Anything other than the live label maps to "videoCoop", matching the same rule used in
        // initWidget and the mode picker.
        if (mType == "直播合作") {
            mPresenter.mType = "liveCoop"
        } else {
            mPresenter.mType = "videoCoop"
        }

        resetDefaultData()
    }

    /**
     * Writes the default window, 30 days back through yesterday, into all three maps, records it
     * under zy_statistics_time_v2 with the label "近30天", and copies that entry into
     * mPresenter.mOtherParams. It reads mBinding, so the binding must exist before it runs.
     */
    private fun resetDefaultData() {
        //默认time -30~-1
        mChooseInitParams["startDate"] = DateUtils.getDate(-30)
        mChooseResultParams["startDate"] = DateUtils.getDate(-30)
        mPresenter.mMap["startDate"] = DateUtils.getDate(-30)
        mChooseInitParams["endDate"] = DateUtils.getYesterdayDate()
        mChooseResultParams["endDate"] = DateUtils.getYesterdayDate()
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

        // Records whatever group label is shown at this moment as a recovery helper value.
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
    }

    override fun initWidget() {
        super.initWidget()
        // Order matters below: initSortPopupManager reads mType, initRankPopWindow reads
        // mPresenter.mType, and initAdapter must run before mAdapter.setType.
        mBinding.mTvTypeRank.text = "我的监控"
        initSortPopupManager()

        //筛选
        mBinding.mViewChoose.setOnClickListener {
            // A new ChooseResultShopHandler is passed on every click, and the dialog is shown
            // under the current filter name.
            mFilterFragment.setFilterData(callback = ChooseResultShopHandler(this)).show(childFragmentManager, getFilterName())
        }

        initRankPopWindow()
        //选择组
        mBinding.mViewType.setOnClickListener {
            showGroupPopWindow()
        }

        initAdapter()

        // Repeats the live/video mapping and also tells the adapter which kind of row to display.
        if (mType == "直播合作") {
            mAdapter.setType("live")
            mPresenter.mType = "liveCoop"
        } else {
            mAdapter.setType("video")
            mPresenter.mType = "videoCoop"
        }

    }

    /**
     * Creates the sort popup once. On a pick, the callback maps the title and subtitle to a
     * presenter sort field and direction, then reloads the first page. Example: picking "合作商品数"
     * then "合作商品数升序" calls setRank("coopItemNum", "asc") and then requestData.
     */
    private fun initRankPopWindow() {

        //排序
        if (mRankPopupManager == null) {
            mRankPopupManager =
                DoubleListRankPopupManager(
                    mContext!!,
                    object : DoubleListRankPopupManager.OnDropDownPopupCallback {
                        override fun onItemClickListener(title: String, subTitle: String) {
                            mRankFirstTitle = title
                            mRankSecondTitle = subTitle
                            mBinding.mViewRank.setContent(mRankSecondTitle)

                            // There is no else branch: an unknown title or subtitle leaves the
                            // presenter's sort as it was, but requestData still runs.
                            when (mRankFirstTitle) {
                                "关联店铺数" -> {
                                    if (subTitle == "关联店铺数降序") {
                                        mPresenter.setRank("relateShopNum", "desc")
                                    } else if (subTitle == "关联店铺数升序") {
                                        mPresenter.setRank("relateShopNum", "asc")
                                    }
                                }
                                "合作作品数" -> {
                                    if (subTitle == "合作作品数降序") {
                                        mPresenter.setRank("coopVideoNum", "desc")
                                    } else if (subTitle == "合作作品数升序") {
                                        mPresenter.setRank("coopVideoNum", "asc")
                                    }
                                }
                                "合作商品数" -> {
                                    if (subTitle == "合作商品数降序") {
                                        mPresenter.setRank("coopItemNum", "desc")
                                    } else if (subTitle == "合作商品数升序") {
                                        mPresenter.setRank("coopItemNum", "asc")
                                    }
                                }
                                "合作品类数" -> {
                                    if (subTitle == "合作品类数降序") {
                                        mPresenter.setRank("coopCategoryNum", "desc")
                                    } else if (subTitle == "合作品类数升序") {
                                        mPresenter.setRank("coopCategoryNum", "asc")
                                    }
                                }
                                "合作直播数" -> {
                                    if (subTitle == "合作直播数降序") {
                                        mPresenter.setRank("coopLiveNum", "desc")
                                    } else if (subTitle == "合作直播数升序") {
                                        mPresenter.setRank("coopLiveNum", "asc")
                                    }
                                }
                                "合作作品销量" -> {
                                    if (subTitle == "合作作品销量降序") {
                                        mPresenter.setRank("coopSaleVolume", "desc")
                                    } else if (subTitle == "合作作品销量升序") {
                                        mPresenter.setRank("coopSaleVolume", "asc")
                                    }
                                }
                                "合作直播销量" -> {
                                    // Uses the same field as the video sales entries; mRankMap
                                    // only ever holds one mode's titles, so both never appear in
                                    // the popup together.
                                    if (subTitle == "合作直播销量降序") {
                                        mPresenter.setRank("coopSaleVolume", "desc")
                                    } else if (subTitle == "合作直播销量升序") {
                                        mPresenter.setRank("coopSaleVolume", "asc")
                                    }
                                }
                                "合作作品销售额" -> {
                                    if (subTitle == "合作作品销售额降序") {
                                        mPresenter.setRank("coopSaleAmount", "desc")
                                    } else if (subTitle == "合作作品销售额升序") {
                                        mPresenter.setRank("coopSaleAmount", "asc")
                                    }
                                }
                                "合作直播销售额" -> {
                                    if (subTitle == "合作直播销售额降序") {
                                        mPresenter.setRank("coopSaleAmount", "desc")
                                    } else if (subTitle == "合作直播销售额升序") {
                                        mPresenter.setRank("coopSaleAmount", "asc")
                                    }
                                }
                            }

                            requestData()
                        }

                        override fun configWindows(window: PopupWindow) {
                            // Collapses the dropdown view's expanded state whenever the popup
                            // closes, including on outside taps.
                            window.setOnDismissListener {
                                mBinding.mViewRank.shrink()
                            }
                        }

                    })
        }

        mBinding.mViewRank.setOnDropDownCallback(object :
            DropDownView.OnDropDownCallback {
            // Pushes the map and the current selection into the popup on every expand, so the
            // popup always reflects the latest state.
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

        // Rebuilds the titles for the mode in mPresenter.mType, which must already be set, and
        // sets the visible default to the first title's descending option, for example "合作直播销量降序"
        // in live mode.
        mRankMap.clear()

        if (mPresenter.mType == "liveCoop") {
            mRankMap["合作直播销量"] = listOf("合作直播销量降序", "合作直播销量升序")
            mRankMap["合作直播销售额"] = listOf("合作直播销售额降序", "合作直播销售额升序")
            mRankMap["关联店铺数"] = listOf("关联店铺数降序", "关联店铺数升序")
            mRankMap["合作直播数"] = listOf("合作直播数降序", "合作直播数升序")
            mRankMap["合作商品数"] = listOf("合作商品数降序", "合作商品数升序")
            mRankFirstTitle = "合作直播销量"
            mRankSecondTitle = "合作直播销量降序"
        } else {
            //短视频
            mRankMap["合作作品销量"] = listOf("合作作品销量降序", "合作作品销量升序")
            mRankMap["合作作品销售额"] = listOf("合作作品销售额降序", "合作作品销售额升序")
            mRankMap["合作作品数"] = listOf("合作作品数降序", "合作作品数升序")
            mRankMap["合作商品数"] = listOf("合作商品数降序", "合作商品数升序")
            mRankMap["合作品类数"] = listOf("合作品类数降序", "合作品类数升序")
            mRankFirstTitle = "合作作品销量"
            mRankSecondTitle = "合作作品销量降序"
        }

        mBinding.mViewRank.setContent(mRankSecondTitle)
    }

    /**
     * Replaces rather than merges: both maps are cleared, optionally refilled with the defaults,
     * and then chooseParams is laid over them, so a key present in both takes chooseParams' value.
     * The unchecked cast does no runtime check, so null values are copied in as they are. Both
     * maps are normalized by DouyinMonitorIndustryCodec, and the zy_statistics_time_v2 entry is
     * handed to replaceOtherParams before the current group label is recorded.
     */
    internal fun processChooseMap(
        chooseParams: Map<String, Any?>,
        isAddInitParamsFirst: Boolean = false
    ) {
        mChooseResultParams.clear()
        mPresenter.mMap.clear()
        if (isAddInitParamsFirst) {
            mChooseResultParams.putAll(mChooseInitParams)
            mPresenter.mMap.putAll(mChooseInitParams)
        }

        mChooseResultParams.putAll(chooseParams as Map<String, Any>)
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)
        mPresenter.mMap.putAll(chooseParams as Map<String, Any>)
        DouyinMonitorIndustryCodec.normalize(mPresenter.mMap)
        QuickAccessExtraParamsUtils.replaceOtherParams(
            mPresenter.mOtherParams,
            mPresenter.mMap,
            listOf("zy_statistics_time_v2")
        )
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
    }

    /**
     * A null bean or an empty list keeps the previous list. The lists taken from the bean are the
     * same objects, so the renames and removals below change the bean's lists too.
     */
    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {

        if (bean != null && !bean.myGroupList.isNullOrEmpty()) {
            mMyList = bean.myGroupList!!
        }

        for (itemMyGroup in mMyList) {
            // Renames the "-4" group in the personal list and the "-3" group in the team list to
            // "全部分组".
            if (itemMyGroup.groupId == "-4") {
                itemMyGroup.groupName = "全部分组"
            }
        }

        if (bean != null && !bean.teamGroupList.isNullOrEmpty()) {
            mTeamList = bean.teamGroupList!!
        }

        //权限
        val teamSharingType: String by SpUserInfoUtils(
            "teamSharingType",
            "1"
        )
        val spMemberType: String by SpUserInfoUtils("memberType", "")

        //处理团队分组
        for (itemTeamGroup in mTeamList) {
            if (itemTeamGroup.groupId == "-3") {
                Log.d("全部分组", "全部分组")
                itemTeamGroup.groupName = "全部分组"
            }
        }

        //按分享类型和成员类型决定是否隐藏团队的全部分组
        if (teamSharingType != "1") {
            // Sharing type "1" always keeps the team "-3" group. Otherwise it is dropped unless
            // sharing is "2" with a member type other than "3", or member is "1" with sharing "3".
            // Examples: sharing "2" with member "3" drops it; sharing "3" with member "1" keeps
            // it; sharing "3" with member "2" drops it. Only the first element is checked.
            if ((spMemberType == "3" || teamSharingType != "2") && !(spMemberType == "1" && teamSharingType == "3")) {
                if (mTeamList.size > 0 && mTeamList[0].groupId == "-3") {
                    mTeamList.remove(mTeamList[0])
                }
            }
        }

        //memberType 不为 1 时去掉末尾的 -6 分组
        if (spMemberType != "1" && mTeamList.isNotEmpty()) {
            if (mTeamList[mTeamList.size - 1].groupId == "-6") {
                mTeamList.removeAt(mTeamList.size - 1)
            }
        }

        // Has no effect once the window exists; the adapters are refreshed only when the popup
        // opens.
        initGroupWindow()

        // The restored label wins once. Otherwise the label comes from whichever list holds
        // mPresenter.mGroupId, with "-3" and "-4" shown as the team and personal headings; if
        // neither list matches, the label is left unchanged.
        if (mRecoverGroupName.isNotBlank()) {
            mBinding.mTvTypeRank.text = mRecoverGroupName
            mRecoverGroupName = ""
        } else {
            if (mTeamList.any { it.groupId == mPresenter.mGroupId }) {
                mBinding.mTvTypeRank.text = if (mPresenter.mGroupId == "-3") {
                    "团队监控"
                } else {
                    mTeamList.firstOrNull { it.groupId == mPresenter.mGroupId }?.groupName
                        ?: "团队监控"
                }
            } else if (mMyList.any { it.groupId == mPresenter.mGroupId }) {
                mBinding.mTvTypeRank.text = if (mPresenter.mGroupId == "-4") {
                    "我的监控"
                } else {
                    mMyList.firstOrNull { it.groupId == mPresenter.mGroupId }?.groupName
                        ?: "我的监控"
                }
            }
        }
    }

    /**
     * Builds the popup once; if the activity or inflation yields null, it returns without creating
     * a window, and the later mGroupWindow?. calls then do nothing.
     */
    private fun initGroupWindow() {
        if (mGroupWindow == null) {
            val detailView =
                mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            detailView ?: return
            mGroupWindowBinding = PopwindowMonitorGroupBinding.bind(detailView)
            initGroup()
            // A full-screen window; being focusable and outside-touchable lets taps outside and
            // the back key dismiss it, which also reverses the arrow animation.
            mGroupWindow = PopupWindow(detailView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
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
            // mClFilter tapping and mVShadow tapping (set in initGroup) both dismiss the window.
            mGroupWindowBinding.mViewTop.visibility = View.GONE
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }

    /**
     * Uses the lists shared through HomePresenter rather than this fragment's own, then highlights
     * the side that holds the current group. If neither side holds it, the group falls back to
     * "-4", the label resets to the personal heading, and a reload is triggered before the popup
     * opens.
     */
    private fun showGroupPopWindow() {
        mMyList = HomePresenter.mTiktokShopMyList
        mTeamList = HomePresenter.mTiktokShopTeamList
        initGroupWindow()

        if (mTeamList.any { it.groupId == mPresenter.mGroupId }) {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mTeamList)
        } else if (mMyList.any { it.groupId == mPresenter.mGroupId }) {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mMyList)
        }else {
            mPresenter.mGroupId = "-4"
            mGroupAdapter?.mPosition = 0
            mBinding.mTvTypeRank.text = "我的监控"
            requestData()
            mSecondAdapter?.setNewData(mMyList)
        }

        mGroupAdapter?.notifyDataSetChanged()

        AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, true)

        // Pads the panel so its content starts at the list's top edge. Example: list top at y=400
        // with an 80px status bar gives a top padding of 320.
        val location = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(location)
        mGroupWindowBinding.mClFilter.setPadding(
            0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()),
            0,
            0
        )
        // Anchored at the bottom; the window is full screen, so the padding above sets where the
        // visible part begins.
        mGroupWindow?.showAtLocation(mBinding.mTvTypeRank, Gravity.BOTTOM, 0, 0)
    }

    /**
     * The left column holds two fixed entries: index 0 is the personal list and index 1 is the
     * team list. A click swaps the right column to a toList() snapshot of the chosen list, and an
     * empty team list is passed as null so the empty view shows.
     */
    private fun initGroup() {
        mGroupWindowBinding.mRvListFirst.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        mGroupWindowBinding.mRvListFirst.adapter = mGroupAdapter
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        mGroupAdapter?.setOnItemClickListener { adapter, views, position ->
            mGroupAdapter?.mPosition = position
            if (position == 0) {
                //我的监控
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
        mGroupWindowBinding.mVShadow.setOnClickListener { mGroupWindow?.dismiss() }

        val data = ArrayList<String>()
        data.add("我的监控")
        data.add("团队监控")

        mGroupAdapter?.setNewData(data)

        mGroupWindowBinding.mRvListSecond.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mGroupWindowBinding.mRvListSecond.adapter = mSecondAdapter
        val view = LayoutInflater.from(
            context
        ).inflate(
            R.layout.empty_team_group,
            mGroupWindowBinding.mRvListSecond,
            false
        )
        mSecondAdapter?.setEmptyView(view)
        mSecondAdapter?.isUseEmpty(true)

        // Picking a group always closes the popup and always syncs. setGroupId runs only for a
        // different id, with a missing name or id falling back to "全部分组" and "-4".
        mSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as TeamGroupBean

            mGroupWindow?.dismiss()
            if (data.groupId != mPresenter.mGroupId) {
                mPresenter.mShouldSavePath = true
                setGroupId(data.groupName ?: "全部分组", data.groupId ?: "-4")
            }

            quickSyncParams()
        }

        //默认情况的选择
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
     * Row clicks open the creator detail screen with streamerId under "id". Load-more requests
     * getCoopList(false), while requestData uses true for a fresh first page.
     */
    private fun initAdapter() {
        mAdapter = MonitorShopCoopHostAdapter()

        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as MonitorTiktokCoopBean

            val intent = Intent(activity, TikTokHostDetailActivity::class.java)
                .apply {
                    putExtra("id", data.streamerId)
                }
            startActivity(intent)
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mAdapter
        // The empty view is attached but disabled here; lazyLoadData enables it, so it does not
        // flash before the first load.
        setEmptyView()
        mAdapter.isUseEmpty(false)
        mBinding.mRvList.adapter = mAdapter
        mAdapter.setOnLoadMoreListener({
            mPresenter.getCoopList(false)
        }, mBinding.mRvList)
    }

    /**
     * Builds a new empty view each call. The plain monitor tip is used when the counter is hidden,
     * or when it shows exactly "1" and the dates still equal the 30-day default, meaning only the
     * time filter is set. Any other filter state gets the filter-empty title and detail.
     */
    private fun setEmptyView() {
        val detailView =
            layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        val emptyBinding = LayoutMonitorCenterEmptyBinding.bind(detailView)
        //单选择且只改变时间
        if (mBinding.mTvLibChooseNum.visibility != View.GONE) {
            if (mBinding.mTvLibChooseNum.text == "1"
                && mChooseResultParams["startDate"] == DateUtils.getDate(-30)
                && mChooseResultParams["endDate"] == DateUtils.getDate(-1)
            ) {
                emptyBinding.mTvNoPictureTitle.visibility = View.GONE
                emptyBinding.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
            } else {
                //多选或其他筛选
                emptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
                emptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                emptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
            }
        } else {
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
        }

        mAdapter.setEmptyView(
            detailView
        )
    }

    /**
     * Sets up the mode picker from a string array and preselects mType by index; indexOf gives -1
     * if mType is not in the array.
     */
    private fun initSortPopupManager() {
        val sortList = resources.getStringArray(R.array.monitoring_host_coop)
        mBinding.mViewSaleType.visibility = View.VISIBLE
        mSaleTypeManager = SimpleRankPopupManager(mContext!!, object :
            SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BaseRankAdapter, postion: Int) {
                val content = sortList[postion]
                mType = content
                mBinding.mViewSaleType.setContent(content)

                // Passes a copy because processChooseMap clears mChooseResultParams before reading
                // its argument; passing the map itself would empty the source first. This rebuilds
                // the presenter map from the applied filter.
                processChooseMap(mChooseResultParams.toMap())
                if (mType == "直播合作") {
                    mPresenter.mType = "liveCoop"
                    mAdapter.setType("live")
                } else {
                    mPresenter.mType = "videoCoop"
                    mAdapter.setType("video")
                }
                requestData()
            }

            override fun configWindows(window: PopupWindow) {

            }

        })
        mSaleTypeManager.setAdapterData(sortList.toList())
        mBinding.mViewSaleType.setContent(mType)
        mSaleTypeManager.setSelect(sortList.indexOf(mType))
        mBinding.mViewSaleType.setOnClickListener {
            mSaleTypeManager.showPopupWindow(it)
        }
    }

    /**
     * Changes only the presenter's id and reloads, leaving the label, popup adapters and other
     * params untouched, unlike the two-argument overload.
     */
    fun setGroupId(groupId: String) {
        mPresenter.mGroupId = groupId
        requestData()
    }

    /**
     * Clears the rows and ends the load-more state, so the empty view, if enabled, shows.
     */
    override fun onListResultEmptyError() {
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    /**
     * Scrolls up and resets the trial wrapper before replacing the data, so a new first page never
     * keeps the old position or trial footer.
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
     * Empty data or noMore ends paging, passing the trial delegate's wrap result as loadMoreEnd's
     * flag (false when there is no delegate); otherwise the page is appended and paging continues.
     */
    override fun onAddListResult(data: MutableList<MonitorTiktokCoopBean>?, noMore: Boolean) {
        if (data == null || data.isEmpty()) {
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

    /**
     * Ends paging on a next-page error, so the list does not keep retrying the same page.
     */
    override fun onListResultNextError() {
        mAdapter.loadMoreEnd()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Enables the empty view, loads the first page and the groups, then refreshes the filter
        // counter.
        mAdapter.isUseEmpty(true)
        requestData()
        mPresenter.getTiktokGroup()
        setFilterNum()
    }

    fun requestData() {
        mPresenter.getCoopList(true)
    }

    override fun createPageParamsRecover(): IQuickAccessRecover? {
        return MonitorTikTokShopCoopHostRecover()
    }

    override fun getPagePath(): String {
        return "合作达人"
    }

    /**
     * Label rule: "全部分组" becomes the personal heading for id "-4" and the team heading for any
     * other id; any other name is shown as it is. An id found in the personal list selects side 0;
     * every other id, including one in neither list, selects side 1, which also sets
     * zy_is_team_group to "1".
     */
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

        //判断是我的监控还是团队监控
        if (mMyList.any { it.groupId == groupId }) {
            mGroupAdapter?.mPosition = 0
        } else {
            mGroupAdapter?.mPosition = 1
        }
        mSecondAdapter?.notifyDataSetChanged()
        mGroupAdapter?.notifyDataSetChanged()
        mPresenter.mShouldSavePath = true
        //设置关联信息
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
     * Compares the measured heights from the last layout pass; before the first layout both are 0,
     * so the shadow shows.
     */
    private fun checkShadowIsNeedShow() {
        //打底是否需要显示全
        if (mBinding.mHsv.measuredHeight > mBinding.mClMaxWidth.measuredHeight) {
            mBinding.mViewShadow.visibility = View.GONE
        } else {
            mBinding.mViewShadow.visibility = View.VISIBLE
        }
    }

    /**
     * Restores sort, rank labels and group directly, and keeps the label in mRecoverGroupName for
     * onGetTiktokGroupSuc. The old filter is copied before processChooseMap replaces it so the
     * industry comparison sees both. Other params are replaced only when the saved map has them,
     * and the filter is applied without defaults.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val rankTypeName = recoverParams.getStringValue("rank_name") //子
        val sortField = recoverParams.getStringValue("sortField") //子
        val sortType = recoverParams.getStringValue("sortType") //子
        mPresenter.mSortField = sortField
        mPresenter.mSortType = sortType
        mBinding.mViewRank.setContent(rankTypeName)
        mRankFirstTitle = recoverParams.getStringValue("rankType")
        mRankSecondTitle = rankTypeName
        val groupName =
            recoverParams.getStringValue("zy_group_name")
        val groupId = recoverParams.getStringValue("groupId")
        mPresenter.mGroupId = groupId
        mPresenter.addRecoverHelpParams(
            "zy_group_name",
            groupName
        )
        mBinding.mTvTypeRank.text = groupName
        mRecoverGroupName = groupName
        val oldChooseParams = mChooseResultParams.toMap()


        val newFilter = (recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any?>) ?: mapOf()
        processChooseMap(newFilter)
        val otherParams = recoverParams["recover_extra_params"] as? Map<String, Any?>
        if (otherParams != null) {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(otherParams)
        }

        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        // Forced, so the industry event is posted even when the category is unchanged.
        notifyIndustryChanged(oldChooseParams, mChooseResultParams, true)
        quickSyncParams()
    }


    /**
     * Unlike onRecoverRequestParams, it clears other params, reapplies the defaults, and lays the
     * received filter over the default params. It does not call quickSyncParams.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)
        val groupName = params.getStringValue("zy_group_name")
        val groupId = params.getStringValue("groupId")
        val isTeamGroup = params.getStringValue("zy_is_team_group")
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = groupName
        mRecoverGroupName = groupName

        mPresenter.mOtherParams.clear()
        resetDefaultData()//重置为默认筛选条件
        //其他参数
        (params["recover_extra_params"] as? Map<String, Any?>)?.let {
            mPresenter.mOtherParams.putAll(it)
        }

        mPresenter.addRecoverHelpParams(
            "zy_group_name",
            groupName
        )
        mPresenter.addRecoverHelpParams("zy_is_team_group", isTeamGroup)

        val oldChooseParams = mChooseResultParams.toMap()
        //单独保存 newRootCategoryIdList
        val newRootCategoryIdList = mChooseResultParams["newRootCategoryIdList"]
        processChooseMap(
            (params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any?>) ?: mapOf(),
            isAddInitParamsFirst = true
        )
        newRootCategoryIdList?.let {
            mChooseResultParams["newRootCategoryIdList"] = newRootCategoryIdList
            mPresenter.mMap["newRootCategoryIdList"] = newRootCategoryIdList
        }

        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        notifyIndustryChanged(oldChooseParams, mChooseResultParams, true)
    }

    /**
     * Compares the codec-restored ids of the new category and the current filter, then the raw id
     * against the first shopMainIndustryIdList entry; a match on either returns without changes.
     * Otherwise the whole filter resets to defaults plus this category, and the first page
     * reloads.
     */
    fun setCategoryName(rootCategoryId: String) {
        val rootCategoryDefaultId =
            DouyinMonitorIndustryCodec.restoredId(
                mapOf("rootCategoryId" to rootCategoryId),
                legacyRoots = CategoryUtils.mTiktokCategory
            )
                ?: ""
        val currentRootCategoryId = DouyinMonitorIndustryCodec.restoredId(
            mChooseResultParams,
            legacyRoots = CategoryUtils.mTiktokCategory
        )
            ?: ""
        if (rootCategoryDefaultId == currentRootCategoryId) {
            return
        }

        if (rootCategoryId == (mChooseResultParams["shopMainIndustryIdList"] as? List<String>)?.firstOrNull()) {
            return
        }

        //删除筛选结果和筛选条件，筛选行业默认值
        mChooseResultParams.clear()
        mPresenter.mMap.clear()
        // The filter UI is reset only once initialized; an empty id leaves both the UI and the
        // maps without an industry entry.
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
            if (rootCategoryId != "") {
                mFilterFragment.updateFilterItemValue(
                    "TikTok_item_tiktok_industry_category_bean",
                    mapOf("shopMainIndustryIdList" to listOf(rootCategoryId))
                )
            }
        }

        mPresenter.mOtherParams.clear()
        resetDefaultData()
        if (rootCategoryId != "") {
            mChooseResultParams["shopMainIndustryIdList"] = listOf(rootCategoryId)
        }
        DouyinMonitorIndustryCodec.normalize(mChooseResultParams)

        // The presenter map is filled from the normalized result map after resetDefaultData has
        // written the dates into both maps.
        mPresenter.mMap.putAll(mChooseResultParams)
        setFilterNum()
        mPresenter.getCoopList(true)
    }

    fun toSearchActivity() {
        // Hidden fragments do not open search.
        if (this.isHidden) {
            return
        }
        val intent = Intent(activity, TikTokSearchActivity::class.java)
        intent.putExtra("enterType", "monitorCoopHost")
        intent.putExtra("type", "host")
        val event = ListSearchBaseMapEvent()
        event.anyMap = mPresenter.mMap
        // Posted sticky before starting the activity, so the search screen can read the current
        // request map once it starts.
        EventBus.getDefault().postSticky(event)
        startActivity(intent)
    }

    fun setFilterNum() {
        // Counts 0 while the filter dialog is uninitialized. A count of 0 hides the counter,
        // though its text is still set, and setEmptyView is rebuilt because it reads the counter.
        val num = if (isFilterInit()) {
            mFilterFragment.getFilterSelectedNum()
        } else {
            0
        }
        Log.d("setFilterNum  num --:", "$num")

        if (num != 0) {
            mBinding.mTvLibChooseNum.visibility = View.VISIBLE
        } else
            mBinding.mTvLibChooseNum.visibility = View.GONE

        mBinding.mTvLibChooseNum.text = "$num"

        setEmptyView()
    }

    override fun onStop() {
        super.onStop()
        hideFragmentLoadingAll()
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TrialRestrictionViewDelegate(
            supportActivity,
            mBinding.mRvList
        )
    }

    /**
     * Appends the translated name of the first shop industry id to the base path; an empty name
     * leaves the base path alone.
     */
    override fun getAbsolutePagePath(): String {
        val categoryName =
            CategoryUtils.getTransCategoryName(
                "tiktok",
                true,
                (mChooseResultParams["shopMainIndustryIdList"] as? List<String>)?.firstOrNull()
                    ?: ""
            )
        return if (categoryName.isNotEmpty()) {
            "${super.getAbsolutePagePath()}/$categoryName"
        } else {
            super.getAbsolutePagePath()
        }
    }

    override fun getSyncModuleId(): String {
        return "monitor_tiktok_shop"
    }

    override fun createSyncPage(): SyncPage {
        return MonitorTikTokShopPageFactory.getMonitorTikTokShopCoopHostPage(getSyncPageId())
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return MonitorTikTokShopCoopHostSyncRecover()
    }

    /**
     * Builds the sync map from a copy of the applied filter, then the group label and id, then the
     * non-null other params, which override earlier keys of the same name.
     */
    override fun quickSyncParams() {
        super.quickSyncParams()
        val resultMap = mChooseResultParams.toMutableMap()
        resultMap["zy_group_name"] = mBinding.mTvTypeRank.text.toString()
        resultMap["groupId"] = mPresenter.mGroupId
        resultMap.putAll(mPresenter.mOtherParams.toNotNullValueMap())
        syncParams(resultMap)
    }

    override fun enablePageTrialLimit(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_monitor_detail

    /**
     * Returns when the new map yields no event id. A changed id, including null to non-null, or a
     * forced call posts the category event with the new id.
     */
    internal fun notifyIndustryChanged(
        oldSelectMap: Map<String, Any?>,
        newSelectMap: Map<String, Any?>,
        forceUpdate: Boolean = false
    ) {
        val oldCategoryID = DouyinMonitorIndustryCodec.legacyEventId(oldSelectMap)
        val currentCategoryID = DouyinMonitorIndustryCodec.legacyEventId(newSelectMap) ?: return
        if (oldCategoryID != currentCategoryID || forceUpdate) {
            EventBus.getDefault()
                .post(BaseMonitorCategoryChangeEvent("zk", currentCategoryID))
        }
    }
}
