/*
 * Shows monitored sites as a two-column staggered picture list, filtered by a chosen monitor group
 * and by filter-dialog choices. Picking a group in the popup hands a subscribe type and group id
 * to the presenter, which the recent-update delegate and getFirstPictureList then read. Filter
 * results go through onChooseTypeResult into the presenter's map, and saved or synced parameters
 * are applied back through the same method. EventBus is registered in initWidget and unregistered
 * in onDestroyView, and the platform callback is released there too. The second-level adapter and
 * mCurrentMonitorNumber drive both the group label and the empty-view text.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentMonitorSiteBinding
import com.talravel.aidata.databinding.LayoutMonitorCenterEmptyBinding
import com.talravel.aidata.databinding.PopwindowMonitorGroupBinding
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.home.presenter.ZkPicBatchListPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkSitePictureAdapter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeZhiKuanPicListFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site.sort.HomeSiteFilterEntitySorter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorSiteContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorSitePresenter
import com.talravel.aidata.mvp.aidata.monitor.support.RecentUpdateSiteListDelegate
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BasePictureMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.site.MonitorSiteDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.site.MonitorSiteFilterItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.site.MonitorSiteParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorSiteRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.blogger.MonitorBloggerPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.site.MonitorSiteSyncRecover
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.BloggerTeamFirstAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.BloggerTeamSecondAdapter
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

/**
 * Group popup state lives in mFirstAdapter.mPosition (0 is the own-monitor tab, 1 the team tab)
 * and in mSecondAdapter.mSelectedId, which holds -1 or -2 for the synthetic "全部监控" rows or a real
 * group id.
 */
class MonitorSiteFragment : BasePictureMonitorFragment<MonitorSitePresenter>(),MonitorSiteContract.View{
    lateinit var mBinding: FragmentMonitorSiteBinding
    /**
     * Sum of bloggerNum over the chosen group's rows; zero makes setEmptyView show the "nothing
     * monitored" text instead of the filter or empty-data text.
     */
    var mCurrentMonitorNumber = 0
    private var mGroupWindow: PopupWindow? = null
    private lateinit var mGroupWindowBinding: PopwindowMonitorGroupBinding
    /**
     * Passed to SitePlatformDataSource in lazyLoadData and unregistered in onDestroyView, so the
     * data source never keeps this fragment past its view.
     */
    private val mSitePlatformCallback = SitePlatformCallback(this)
    var mStandaloneSitePlatforms: List<SitePlatformBean>? = null
    /**
     * Lazy, so the delegate is built on its first requestData or setGroupName call.
     */
    private val mRecentUpdateSiteListDelegate: RecentUpdateSiteListDelegate by lazy {
        MonitorSiteRecentUpdateDelegate(this)
    }
    /**
     * Assigned in initTeamGroup; any group click, group-list result or setGender reading it before
     * initGroupType has built the popup throws UninitializedPropertyAccessException.
     */
    private lateinit var mFirstAdapter: BloggerTeamFirstAdapter

    private lateinit var mSecondAdapter: BloggerTeamSecondAdapter


    override fun getLayoutId(): Int {
        return R.layout.fragment_monitor_site
    }

    /**
     * The binding comes from the viewBinding delegate and is stored once, so later methods can use
     * mBinding directly.
     */
    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentMonitorSiteBinding::bind)
        mBinding = binding
    }

    /**
     * Starts the standalone-platform lookup and loads the recent-update strip for whatever type
     * and group the presenter holds at this point.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        SitePlatformDataSource.getStandaloneSitesPlatformSites(mSitePlatformCallback)
        mRecentUpdateSiteListDelegate.requestData(
            mPresenter.mSubscribeType,
            mPresenter.mGroupId
        )
    }

    /**
     * A new dialog is built on each long press, and only for BasePictureBean items; the listener
     * returns true for every row, so the long click is always consumed.
     */
    override fun setLongClick() {
        mPictureAdapter?.setOnItemLongClickListener { adapter, _, position ->
            val bean = adapter.getItem(position)

            if (bean is BasePictureBean) {
                mBasePictureDialog = BasePictureDialog(
                    requireContext(),
                    LongClickShareAction(bean, this@MonitorSiteFragment, bean),
                    LongClickCollectAction(this@MonitorSiteFragment, bean),
                    LongClickNoopAction,
                    false,
                    isShowShield = isShowShield()
                )
                // Runs before the search, show/dismiss and batch hooks are attached, and before
                // show, so the base class sees the dialog while it is still being set up.
                onItemLongClick(bean, mBasePictureDialog!!)
                mBasePictureDialog?.setOnPicSearch(
                    LongClickPicSearchAction(this@MonitorSiteFragment, bean)
                )
                mBasePictureDialog?.setOnShowListener {
                    onOnDialogStatusChanged(true)
                }
                mBasePictureDialog?.setOnDismissListener {
                    onOnDialogStatusChanged(false)
                }
                mBasePictureDialog?.setShowBatch(
                    LongClickBatchAction(this@MonitorSiteFragment)
                )
                mBasePictureDialog?.show()
            }
            true
        }
    }

    /**
     * attachView runs before initParams so the presenter has its view before reading arguments;
     * type 1 matches the own-monitor tab that initTeamGroup selects first.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        mPresenter.initParams(arguments)
        mPresenter.setSubscribeTypeAndGroupId(1)

    }

    /**
     * An empty adapter is left alone, so nothing scrolls when there are no pictures.
     */
    fun scrollToTop() {
        if (mPictureAdapter?.data?.isNotEmpty() == true) {
            mBinding.mRvList.scrollToPosition(0)
        }
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * Fills the inherited mFilterFragment with the site register, data fetcher, params converter
     * and sorter that the dialog needs before it can be shown.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment
            .setFilterItemRegister(MonitorSiteFilterItemRegister(supportActivity))
            .setDataFetcher(MonitorSiteDataFetcher())
            .setDataParamsConvert(MonitorSiteParamsConvert())
            .setFilterEntitySorter(HomeSiteFilterEntitySorter)
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // A missing or empty "gender" argument leaves both the initial choose params and the
        // presenter map without a gender.
        val gender = arguments?.getString("gender", "") ?: ""

        Log.d("gender", gender)

        if (gender != "") {
            mChooseInitParams["gender"] = gender
            mPresenter.map["gender"] = gender
        }
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)

        initGroupType()

        // Tapping only requests the group list; the popup opens in onSiteGroupListSuc, so a failed
        // request shows a toast and no popup.
        mBinding.mViewType.setOnClickListener {
            mPresenter.getSiteGroupList()
        }
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvType.text)
        // The dialog's result goes to onChooseTypeResult with its defaults, so a changed choice
        // triggers a first-page reload.
        mBinding.mViewChoose.setOnClickListener {
            mFilterFragment.setFilterData { onChooseTypeResult(it) }
                .show(childFragmentManager, getFilterName())
        }
        setEmptyView()
    }

    /**
     * Builds the popup once; if there is no activity to inflate with, it returns and mGroupWindow
     * stays null.
     */
    private fun initGroupType() {
        if (mGroupWindow == null) {
            val view = mActivity?.layoutInflater?.inflate(
                R.layout.popwindow_monitor_group,
                null
            ) ?: return
            mGroupWindowBinding = PopwindowMonitorGroupBinding.bind(view)
            initTeamGroup(mGroupWindowBinding)
            mGroupWindow = PopupWindow(
                view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                // Turns the group arrow back whenever the popup closes, however it closes.
                setOnDismissListener {
                    AnimationUtil.setRankAnimation(mBinding.mTvType, mBinding.mTvTypeDown, false)
                }
            }
            // mClFilter fills the popup, so tapping the dimmed area below the lists closes it.
            mGroupWindowBinding.mClFilter.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            mGroupWindowBinding.mViewTop.visibility = View.GONE
            // Outside touches and focus let taps outside the popup or the back key dismiss it.
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }

    /**
     * The popup is full screen at the top, so its content is pushed down to the scroll view's
     * screen position less the status bar; with the scroll view at y=300 and a 70px bar, the top
     * padding is 230.
     */
    private fun showGroupPopWindow() {
        val intArray = IntArray(2)
        mBinding.mScrollView.getLocationOnScreen(intArray)
        mGroupWindowBinding.mClFilter.setPadding(
            0,
            intArray[1] - StatusBarUtil.getStatusBarHeight(requireActivity()),
            0,
            0
        )
        AnimationUtil.setRankAnimation(mBinding.mTvType, mBinding.mTvTypeDown, true)
        mGroupWindow?.showAtLocation(mBinding.mViewType, Gravity.TOP, 0, 0)
    }

    /**
     * Sets up both lists with placeholder data: each tab holds only its synthetic "全部监控" row (id
     * -1 for own, -2 for team) until onSiteGroupListSuc replaces them with real groups.
     */
    private fun initTeamGroup(groupBinding: PopwindowMonitorGroupBinding) {
        groupBinding.mRvListFirst
            .apply {
                layoutManager = LinearLayoutManager(this@MonitorSiteFragment.context, RecyclerView.VERTICAL, false)
            }


        mFirstAdapter = BloggerTeamFirstAdapter(R.layout.item_home_team).apply {
            // A first-level tap stores the tab index and shows that tab's rows; both tabs keep
            // their groups in selfList.
            setOnItemClickListener { _, _, position ->
                mPosition = position
                mSecondAdapter.setNewData((data[position] as BloggerGroupListBean).selfList)
                notifyDataSetChanged()

            }
        }
        groupBinding.mRvListFirst.adapter = mFirstAdapter
        val mDataList = ArrayList<BloggerGroupListBean>()

        val mTeamList = ArrayList<BloggerGroupListBean.Self>()

        mTeamList.add(
            BloggerGroupListBean.Self(
                1,
                groupName = "全部监控",
                id = -1
            )
        )
        // groupType 1 and 2 are the subscribe types later passed to the presenter for the own and
        // team tabs.
        val mSelfGroupBean = BloggerGroupListBean(mTeamList, groupName = "我的监控", groupType = 1)

        val mTeamList2 = ArrayList<BloggerGroupListBean.Self>()
        mTeamList2.add(
            BloggerGroupListBean.Self(
                2,
                groupName = "全部监控",
                id = -2
            )
        )
        val mTeamGroupBean = BloggerGroupListBean(mTeamList2, groupName = "团队监控", groupType = 2)
        mDataList.add(mSelfGroupBean)

        mDataList.add(mTeamGroupBean)
        mFirstAdapter.mPosition = 0
        mFirstAdapter.setNewData(mDataList)
        mBinding.mTvType.text = "我的监控"

        mSecondAdapter = BloggerTeamSecondAdapter(R.layout.item_home_team)
        // -1 highlights the own-monitor "全部监控" row, matching the type set in initPresenter.
        mSecondAdapter.mSelectedId = -1
        groupBinding.mRvListSecond?.apply {
            layoutManager = LinearLayoutManager(this@MonitorSiteFragment.context, RecyclerView.VERTICAL, false)
        }
        groupBinding.mRvListSecond?.adapter = mSecondAdapter
        val emptyLayout: View =
            layoutInflater.inflate(R.layout.empty_team_group, groupBinding.mRvListSecond, false)
        mSecondAdapter.setEmptyView(emptyLayout)
        // The empty layout is attached but turned off, so an empty group list shows no
        // placeholder.
        mSecondAdapter.isUseEmpty(false)


        // Applies a chosen group: it updates the presenter type and id, the label and the monitor
        // count, then reloads the recent strip and the first page.
        mSecondAdapter.setOnItemClickListener { adapter, view, position ->

            val bean = (adapter.data[position] as BloggerGroupListBean.Self)
            mGroupWindow?.dismiss()
            // Tapping the already selected row only closes the popup and triggers no reload; a
            // null id is stored as 0.
            if (mSecondAdapter.mSelectedId != bean.id?.toInt()) {
                mSecondAdapter.mSelectedId = bean.id ?: 0
                // The synthetic rows select a whole tab, so the count is the sum over every row
                // shown; rows with bloggerNum 3, 5 and null give 8.
                if (bean.id?.toInt() == -1) {
                    mPresenter.setSubscribeTypeAndGroupId(1, -1)
                    mBinding.mTvType.text = "我的监控"
                    mCurrentMonitorNumber = 0
                    for (item in mSecondAdapter.data) {
                        mCurrentMonitorNumber = mCurrentMonitorNumber + (item?.bloggerNum?.toInt()
                            ?: 0)
                    }
                } else if (bean.id?.toInt() == -2) {
                    mPresenter.setSubscribeTypeAndGroupId(2, -2)
                    mBinding.mTvType.text = "团队监控"
                    mCurrentMonitorNumber = 0
                    for (item in mSecondAdapter.data) {
                        mCurrentMonitorNumber = mCurrentMonitorNumber + (item?.bloggerNum?.toInt()
                            ?: 0)
                    }
                } else {
                    // groupType is stamped 1 or 2 in onSiteGroupListSuc; any value other than 1 is
                    // treated as a team group.
                    bean.let {
                        if (it.groupType?.toInt() == 1) {
                            mPresenter.setSubscribeTypeAndGroupId(1, it.id)
                        } else {
                            mPresenter.setSubscribeTypeAndGroupId(2, it.id)
                        }
                        mCurrentMonitorNumber = it.bloggerNum?.toInt() ?: 0
                        mBinding.mTvType.text = it.groupName
                    }
                }
                // Called after mCurrentMonitorNumber is updated, so the empty text matches the new
                // group.
                setEmptyView()
                mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvType.text)
                // The team flag is rebuilt on every pick: it is removed first and set to "1" only
                // while the team tab (position 1) is active.
                mPresenter.mOtherParams.remove("zy_is_team_group")
                if (mFirstAdapter.mPosition == 1) {
                    mPresenter.mOtherParams["zy_is_team_group"] = "1"
                }
                //刷新最近更新栏目
                mRecentUpdateSiteListDelegate.requestData(
                    mPresenter.mSubscribeType,
                    mPresenter.mGroupId
                )
                mRecentUpdateSiteListDelegate.setGroupName(mBinding.mTvType.text.toString())
                mPresenter.getFirstPictureList(true)
                mSecondAdapter.notifyDataSetChanged()
            }
        }
        // The own-monitor rows are shown first, in line with mPosition 0.
        mSecondAdapter.setNewData(mSelfGroupBean.selfList)
    }


    /**
     * Rebuilds both tabs from the server lists with the synthetic rows placed in front; a null
     * bean leaves each tab with only its "全部监控" row.
     */
    override fun onSiteGroupListSuc(bean: BloggerGroupListBean?) {
        val mDataList = ArrayList<BloggerGroupListBean>()

        val mSelfList = ArrayList<BloggerGroupListBean.Self>()
        mSelfList.add(
            BloggerGroupListBean.Self(
                1,
                groupName = "全部监控",
                id = -1
            )
        )
        // Stamping groupType lets the row click handler choose subscribe type 1 or 2 for a real
        // group.
        bean?.selfList?.forEach {
            it.groupType = 1
            mSelfList.add(it)
        }
        val mSelfGroupBean = BloggerGroupListBean(mSelfList, groupName = "我的监控", groupType = 1)

        val mTeamList2 = ArrayList<BloggerGroupListBean.Self>()

        mTeamList2.add(
            BloggerGroupListBean.Self(
                2,
                groupName = "全部监控",
                id = -2
            )
        )
        bean?.teamList?.forEach {
            it.groupType = 2
            mTeamList2.add(it)
        }
        val mTeamGroupBean = BloggerGroupListBean(mTeamList2, groupName = "团队监控", groupType = 2)
        mDataList.add(mSelfGroupBean)
        mDataList.add(mTeamGroupBean)

        // When the current group id is in neither list and the type is not 2, the selection falls
        // back to own/-1 and data reloads; for example group 42 that was removed under type 1
        // resets to own-all, while a missing team group keeps its selection.
        if (mSelfGroupBean.selfList?.filter { it.id == mPresenter.mGroupId }
                .isNullOrEmpty()) {
            if (mTeamGroupBean.selfList?.filter { it.id == mPresenter.mGroupId }
                    .isNullOrEmpty() && mPresenter.mSubscribeType != 2) {
                mPresenter.setSubscribeTypeAndGroupId(1, -1)
                mBinding.mTvType.text = "我的监控"
                mRecentUpdateSiteListDelegate.setGroupName(mBinding.mTvType.text.toString())
                mRecentUpdateSiteListDelegate.requestData(1, mPresenter.mGroupId)
                mPresenter.getFirstPictureList(true)
            }
        }
        // For the own "全部监控" label, the count is the sum of bloggerNum over the own rows.
        if (mBinding.mTvType.text == "我的监控") {
            mSecondAdapter.mSelectedId = -1
            mCurrentMonitorNumber = 0
            mSelfGroupBean.selfList?.forEach {
                mCurrentMonitorNumber += (it.bloggerNum?.toInt() ?: 0)
            }
        }

        // Decides which tab opens: an id not in the own list opens the team tab and highlights the
        // matching row, or -2 when none matches.
        if (mSelfGroupBean.selfList?.filter { it.id == mPresenter.mGroupId }
                .isNullOrEmpty()) {
            mFirstAdapter.mPosition = 1
            mSecondAdapter.mSelectedId = mTeamGroupBean.selfList
                ?.firstOrNull { it.id == mPresenter.mGroupId }?.id?.toInt() ?: -2
            mSecondAdapter.setNewData(mTeamGroupBean.selfList)
        } else {
            mSecondAdapter.mSelectedId = mPresenter.mGroupId
            mSecondAdapter.setNewData(mSelfGroupBean.selfList)
            mFirstAdapter.mPosition = 0
        }
        setEmptyView()
        mFirstAdapter.setNewData(mDataList)
        // This is the only place the popup is shown, after both adapters hold fresh data.
        showGroupPopWindow()
    }

    override fun onGetRecentUpdateSiteListError() {
        ToastUtils.showToast("获取最近更新博主列表失败")
    }

    override fun onSiteGroupListError() {
        ToastUtils.showToast(R.string.get_site_list_error)
    }

    /**
     * Only zero installs a fresh "nothing monitored" empty view and turns it on; other counts
     * leave the current empty view as it is.
     */
    override fun onMonitorSiteNumber(number: Int) {
        //提示监控内容为空
        if (number == 0) {
            val view: View = LayoutInflater.from(activity)
                .inflate(R.layout.layout_monitor_center_empty, null, false)
            val emptyBinding: LayoutMonitorCenterEmptyBinding = LayoutMonitorCenterEmptyBinding.bind(view)
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = String.format(
                AppUtils.getString(R.string.not_monitor_somethings_empty_tips),
                "站点"
            )
            mPictureAdapter?.emptyView = view
            mPictureAdapter?.isUseEmpty(true)
        }
    }

    override fun createPageParamsRecover(): IQuickAccessRecover {
        return MonitorSiteRecover()
    }

    /**
     * Restores a saved entry: type and group id come from strings, so a non-numeric value reaches
     * the presenter as null; then the label, extra params and filter choices are applied without a
     * request.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        mPresenter.setSubscribeTypeAndGroupId(
            recoverParams.getStringValue("subscribeType")
                .toIntOrNull(),
            recoverParams.getStringValue("bloggerGroupId")
                .toIntOrNull()
        )

        mBinding.mTvType.text = recoverParams.getStringValue("zy_group_name")
        val isTeamGroup = recoverParams.getStringValue("zy_is_team_group")
        // The extra params replace mOtherParams only when stored as a Map; any other value keeps
        // the current ones.
        val toMap = (recoverParams["recover_extra_params"] as? Map<String, Any?>)
        if (toMap != null) {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(toMap)
        }

        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvType.text)
        mPresenter.addRecoverHelpParams("zy_is_team_group", isTeamGroup)

        // requestData is false, so restoring does not reload here; the filter dialog and badge are
        // updated afterwards and the result is synced.
        onChooseTypeResult(
            recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any?> ?: emptyMap(),
            false
        )
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        setFilterNum()
        quickSyncParams()
    }

    /**
     * Like onRecoverRequestParams, but mOtherParams goes into the choose map under
     * QUICK_ACCESS_MAP_FLAG, no gender event is posted and no sync is sent.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)
        (params["recover_extra_params"] as? Map<String, Any?>)?.let {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(it)
        }
        val mutableMapOf = mutableMapOf<String, Any?>()
        // replaceQuickAccessData later drops this key from the presenter map, while
        // mChooseResultParams keeps it.
        mutableMapOf["QUICK_ACCESS_MAP_FLAG"] = mPresenter.mOtherParams.toNotNullValueMap()
        (params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any?>)?.let {
            mutableMapOf.putAll(it)
        }
        onChooseTypeResult(
            mutableMapOf,
            false,
            sendGenderChangedEvent = false
        )

        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        setFilterNum()
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Only subscription changes of type "站点" reload the recent strip and the first page.
        if (event.type != "站点") return
        //刷新最近更新栏目
        mRecentUpdateSiteListDelegate.requestData(
            mPresenter.mSubscribeType,
            mPresenter.mGroupId
        )
        mPresenter.getFirstPictureList(true)
    }

    /**
     * Undoes the registrations from lazyLoadData and initWidget.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        SitePlatformDataSource.unRegisterResultCallback(mSitePlatformCallback)
        EventBus.getDefault().unregister(this)
    }

    override fun createAdapter(): BasePictureAdapter {
        return ZkSitePictureAdapter(requireActivity()).apply {
            // The empty view stays on and is shown together with any header.
            isUseEmpty(true)
            setHeaderAndEmpty(true)
        }
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(72, AppUtils.dp2px(5f))
    }

    /**
     * Two columns, vertical scroll, with staggered item heights.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        val intent = Intent(activity, PictureDetailPageActivity::class.java)
        // The list goes as a sticky event posted before the activity starts, so the detail page
        // can read it after it subscribes.
        EventBus.getDefault().postSticky(PictureDetailPageDataEvent(data, index))
        startActivity(intent)
    }

    /**
     * Applies a filter result: it copies the map, may post a gender-change event, rebuilds the
     * presenter map with labelMatrix and categoryList, and reloads when requestData is true.
     */
    fun onChooseTypeResult(
        paramsMap: Map<String, Any?>,
        requestData: Boolean = true,
        sendGenderChangedEvent: Boolean = true
    ) {
        // Map equality compares contents, so re-applying the same choices does nothing and sends
        // no request.
        if (mChooseResultParams == paramsMap) return
        mChooseResultParams.clear()
        paramsMap.forEach {
            (mChooseResultParams as MutableMap<String, Any?>)[it.key] = it.value
        }
        if (sendGenderChangedEvent) {
            // The old gender is read from the presenter map before it is cleared below; a missing
            // gender counts as "".
            val beforeGender = mPresenter.map["gender"] ?: ""
            val afterGender = mChooseResultParams["gender"] ?: ""
            if (beforeGender != afterGender) notifyIndustryChanged()
        }
        mPresenter.map.clear()
        mPresenter.map.putAll(mChooseResultParams)
        QuickAccessExtraParamsUtils.replaceOtherParams(
            mPresenter.mOtherParams,
            mPresenter.map,
            mutableListOf(
                "zy_post_time_v2",
                "zy_root_category_all_list",
                "zy_category_info",
                "onlySuit"
            )
        )
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvType.text)
        // labelMatrix is derived from the new presenter map and stored back into it for the
        // request.
        val labelMatrix = mutableListOf<MutableList<String>>()
        QuickAccessExtraParamsUtils.convertDataToLabelMatrix(
            labelMatrix,
            mPresenter.map
        )
        mPresenter.map["labelMatrix"] = labelMatrix
        // category_datas is turned into a list under categoryList and then removed from the
        // presenter map, while mChooseResultParams keeps the raw form.
        mPresenter.map["categoryList"] = CategoryUtils.convertZkMultiCategoryToList(
            mChooseResultParams["category_datas"] as? Map<String, Any?> ?: emptyMap()
        )
        mPresenter.map.remove("category_datas")
        replaceQuickAccessData()
        if (requestData) {
            mPresenter.getFirstPictureList(true)
        }

        setFilterNum()
    }

    /**
     * Posts the "zk" source with the current gender, or "" when none is set.
     */
    protected fun notifyIndustryChanged() {
        EventBus.getDefault().post(
            BaseMonitorCategoryChangeEvent("zk", mChooseResultParams["gender"]?.toString() ?: "")
        )
    }

    private fun replaceQuickAccessData() {
        mPresenter.map.remove("QUICK_ACCESS_MAP_FLAG")
    }

    override fun onStop() {
        super.onStop()
        // Hides all loading indicators when the fragment stops, so none stay visible when it comes
        // back.
        hideFragmentLoadingAll()
    }

    /**
     * The count is 0 until the filter dialog exists; the badge is shown only for a non-zero count.
     */
    private fun setFilterNum() {
        val num = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        Log.d("setFilterNum  num --:", "$num")

        if (num != 0) {
            mBinding.mTvLibChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvLibChooseNum.visibility = View.GONE
        }
        mBinding.mTvLibChooseNum.text = num.toString()
        // Runs after the badge visibility is set, because setEmptyView reads it to pick the filter
        // text.
        setEmptyView()
    }



    /**
     * Inflates a new empty view each call with one of three texts: "nothing monitored" when the
     * count is 0, plain empty-data text when no filter is set, or the filter title and detail when
     * the badge is visible.
     */
    protected fun setEmptyView() {
        val view: View =
            layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        val emptyBinding: LayoutMonitorCenterEmptyBinding = LayoutMonitorCenterEmptyBinding.bind(view)
        //提示监控内容为空

        if (mCurrentMonitorNumber == 0) {
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = String.format(
                AppUtils.getString(R.string.not_monitor_somethings_empty_tips), "站点"
            )

        } else {
            if (mBinding.mTvLibChooseNum.visibility == View.GONE) {
                emptyBinding.mTvNoPictureTitle.visibility = View.GONE
                emptyBinding.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
            } else {
                emptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
                emptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                emptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
            }
        }
        mPictureAdapter?.emptyView = view
    }

    /**
     * Switching gender wipes all other filter choices and extra params; an equal gender (with
     * missing treated as "") returns without changes.
     */
    fun setGender(gender: String) {
        if ((mChooseResultParams["gender"] ?: "") == gender) return
        mChooseResultParams.clear()
        mPresenter.map.clear()
        if (gender != "") {
            mChooseResultParams["gender"] = gender
            mPresenter.map["gender"] = gender
        }
        // Filter items are reset only when the dialog exists; otherwise only the two maps carry
        // the gender.
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
            mFilterFragment.updateFilterItemValue("gender", mapOf("gender" to gender))
        }
        // mOtherParams is cleared, then the group label and team flag are added back so the
        // current group is kept.
        mPresenter.mOtherParams.clear()
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvType.text)
        mPresenter.mOtherParams.remove("zy_is_team_group")
        if (mFirstAdapter.mPosition == 1) {
            mPresenter.mOtherParams["zy_is_team_group"] = "1"
        }
        mFilterFragment.updateFilterItemValue("ZhiKuan_item_gender", mapOf("gender" to gender))
        mPresenter.getFirstPictureList(true)
        setFilterNum()
    }

    /**
     * Handles group deletion only when eventObjId is "delete" and eventSubObj matches the
     * presenter source type; a non-String eventObj ends the handler.
     */
    @Subscribe
    fun onEvent(event: BaseEventBean) {
        if (event.eventId == Constants.EVENT_EDIT_BLOGGER_GROUP_FOR_RESULT) {
            Log.d("BLOGGER_GROUP", mPresenter.mSourceType.toString() + "/1")

            if (event.eventObjId == "delete"
                && mPresenter.mSourceType.toString() == event.eventSubObj
            ) {
                Log.d("BLOGGER_GROUP", mPresenter.mSourceType.toString() + "/2" + event.eventObj)
                event.eventObj?.let {
                    if (it !is String) {
                        return
                    }
                    Log.d("BLOGGER_GROUP", mPresenter.mSourceType.toString() + "/3" + mPresenter.mGroupId)

                    // Only deleting the group now shown resets to own "全部监控" and reloads both the
                    // list and the recent strip.
                    if (mPresenter.mGroupId.toString() == it) {
                        Log.d("BLOGGER_GROUP", mPresenter.mSourceType.toString() + "/4")

                        mBinding.mTvType.text = "我的监控"
                        mSecondAdapter.mSelectedId = -1
                        mRecentUpdateSiteListDelegate.setGroupName(mBinding.mTvType.text.toString())
                        mPresenter.setSubscribeTypeAndGroupId(1, -1)
                        mPresenter.getFirstPictureList(true)
                        mRecentUpdateSiteListDelegate.requestData(
                            1,
                            mPresenter.mGroupId
                        )
                    }
                }

            }
        }
    }

    /**
     * Also used as the fragment tag when the filter dialog is shown.
     */
    override fun getFilterName(): String {
        return "监控台-监控站点"
    }


    override fun getPagePath(): String {
        return "站点"
    }

    /**
     * Appends the gender as a path segment: "女" gives base + "/女", a missing or non-String gender
     * gives base + "/不限", and "" adds nothing.
     */
    override fun getAbsolutePagePath(): String {
        return super.getAbsolutePagePath() + ((mChooseResultParams["gender"] as? String
            ?: "不限").takeIf {
            it.isNotEmpty()
        }?.let { "/$it" } ?: "")
    }


    override fun createSyncPage(): SyncPage {
        return MonitorBloggerPageFactory.getMonitorSite(getSyncPageId())
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return MonitorSiteSyncRecover()
    }

    /**
     * The sync payload is the filter choices plus label, group id and type; mOtherParams is added
     * last, so its keys win over any with the same name.
     */
    override fun quickSyncParams() {
        super.quickSyncParams()
        val invoke = mChooseResultParams.toMutableMap().also {
            it["zy_group_name"] = mBinding.mTvType.text.toString()
            it["bloggerGroupId"] = mPresenter.mGroupId.toString()
            it["subscribeType"] = mPresenter.mSubscribeType.toString()
            it.putAll(mPresenter.mOtherParams.toNotNullValueMap())
        }
        syncParams(invoke)
    }

    override fun getSyncModuleId(): String {
        return "monitor_site"
    }

    /**
     * Hands the loaded pictures, first visible position and final request params to the batch
     * page, with collect and download as the only commands, each with its bean transform.
     */
    override fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable> {
        return BatchOpDataPack(
            HomeZhiKuanPicListFragment::class.java,
            ZkPicBatchListPresenter::class.java,
            mPictureAdapter?.data ?: emptyList(),
            mBinding.mRvList.getFirstVisibleItemPosition(),
            getFinalRequestParams(),
            listOf(
                BatchCommandType.COLLECT,
                BatchCommandType.DOWNLAND
            ),
            mapOf(
                BatchCommandType.COLLECT to ZkCollectBeanTransform(),
                BatchCommandType.DOWNLAND to ZkDownLoadBeanTransform()
            ),
            enablePageTrialLimit()
        )
    }

    /**
     * Always true, so the batch pack created above is built with the page trial limit on.
     */
    override fun enablePageTrialLimit(): Boolean {
        return true
    }


}
