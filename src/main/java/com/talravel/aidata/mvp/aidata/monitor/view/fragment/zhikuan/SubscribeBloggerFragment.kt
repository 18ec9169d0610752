/*
 * Shows a two-column grid of pictures from monitored bloggers on one platform, with a header strip
 * of recently updated bloggers, a group menu, a sort menu, a clothes-only switch and a filter
 * dialog. The platformId read from the arguments chooses the filter setup, the kind of sort menu,
 * the page-path labels and the recover and sync objects. Every user choice is written into
 * presenter state (rankStatus, mIsOnlyShowCloth, map, mOtherParams, subscribe type and group id),
 * and then getFirstPictureList(true) reloads the list. The presenter answers through view
 * callbacks such as onBloggerGroupListSuc and showRecentUpdateBloggerList. Saved state returns
 * through onRecoverRequestParams and onSyncRecoverParams, while quickSyncParams writes it out
 * under the same keys.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentSubInsBinding
import com.talravel.aidata.databinding.HeaderRecentUpdateBloggerListBinding
import com.talravel.aidata.databinding.LayoutMonitorCenterEmptyBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.databinding.PopwindowMonitorGroupBinding
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.RecentUpdateBloggerBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.RecentUpdateBloggerAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.mine.view.activity.MonitorManageActivity
import com.talravel.aidata.mvp.aidata.monitor.impl.SubscribeInsContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.SubscribeInsPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BasePictureMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.MonitorBloggerDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.MonitorBloggerParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.ins.MonitorBloggerInsFilterItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.ins.MonitorInsPicBloggerParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.pinterest.pic.MonitorBloggerPinterestPicDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.pinterest.pic.MonitorBloggerPinterestPicItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.pinterest.pic.MonitorBloggerPinterestPicParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.register.MonitorBloggerInsItemFilterItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.register.MonitorBloggerXhsFilterItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorBloggerInsItemRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorBloggerInsRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorBloggerPinterestRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorBloggerXhsRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.blogger.MonitorBloggerPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.blogger.recover.MonitorInsBloggerSyncRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.MultiRankPopupManager
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.tiktok.gallery.view.adapter.TiktokSecondAdapter2
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ZkPicLibRankModel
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
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils.convertDataToLabelMatrix
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.filter_ease.core.base.FilterDialogFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

/**
 * Open base for monitored-blogger pages: subclasses may override generateRankList,
 * convertRankNameToParams, getRecentLayoutAdapter and notifyIndustryChanged. EventBus registration
 * starts in initWidget and ends in onDestroyView.
 */
open class SubscribeBloggerFragment :
    BasePictureMonitorFragment<SubscribeInsPresenter>(), SubscribeInsContract.View {

    /**
     * Assigned in createViewByViewBinding and used by nearly every method, so nothing may touch it
     * before that runs.
     */
    protected lateinit var mBinding: FragmentSubInsBinding

    /**
     * Binding of the group popup, bound once inside initGroupType; showGroupPopWindow and
     * onBloggerGroupListSuc depend on it.
     */
    private lateinit var mGroupWindowBinding: PopwindowMonitorGroupBinding
    /**
     * Bound on the first showRankPopWindow call only; later calls reuse it.
     */
    private lateinit var mRankPopWindowBinding: PopWindowRankMenuListBinding
    /**
     * Null until showRankPopWindow first runs; that null check is what keeps the window from being
     * built twice.
     */
    private var mRankWindow: PopupWindow? = null
    /**
     * Built once by initGroupType during initWidget and then reused for every group menu display.
     */
    private var mGroupWindow: PopupWindow? = null

    /**
     * Set in initBloggerListView, which createAdapter calls, so showRecentUpdateBloggerList can
     * hide or show the header parts.
     */
    private lateinit var mHeaderViewBinding: HeaderRecentUpdateBloggerListBinding

    /**
     * First-level group menu with two fixed sections; mPosition 0 is the personal section and 1 is
     * the team section, and that index decides the zy_is_team_group flag.
     */
    private lateinit var mFirstAdapter: BloggerTeamFirstAdapter
    /**
     * Second-level group menu; mSelectedId marks the highlighted entry, where -1 and -2 are the
     * "全部监控" entries of the two sections.
     */
    private lateinit var mSecondAdapter: BloggerTeamSecondAdapter

    /**
     * Shared by both initRankRv overloads, so the one called last owns it; opening the
     * single-level sort popup replaces the inline list's adapter.
     */
    private var mWorkTabTypeAdapter: BaseRankAdapter? = null

    /**
     * Adapter for the horizontal header list, created in initBloggerListView.
     */
    private lateinit var mUpdateBloggerAdapter: RecentUpdateBloggerAdapter

    /**
     * Replaced in initVariables by the "platformId" argument; a missing argument yields 0 from
     * getInt, not the INS default.
     */
    private var platformId = ApiConstants.PLATFORM_ID_INS

    //用于恢复查询参数的时候选择对应排序，但是这时候排序列表还没准备好，因此需要先用全局变量接收，列表配置好后再设置选中值
    private var mRecoverRankName = ""

    /**
     * Two-level sort menu, created only for INS and XHS in initMultiGradeRank; it stays null on
     * other platforms, and the ?. calls then do nothing.
     */
    private var mMutiRankPopupManager: MultiRankPopupManager? = null

    /**
     * First-level sort name mapped to its second-level choices, filled once from ZkPicLibRankModel
     * for the monitor scene.
     */
    private val mMapSort = hashMapOf<String, List<TikTokGalleryChildItem>>()

    /**
     * First-level names, in the order the rank map returned them, handed with mMapSort to the
     * popup manager.
     */
    private val mSortList = arrayListOf<String>()

    /**
     * Blogger count of the selected group. It stays 0 until a group is picked or the group list
     * arrives, and 0 makes setEmptyView show the not-monitoring text.
     */
    private var mCurrentMonitorNumber = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_sub_ins
    }

    override fun createViewByViewBinding() {
        // The viewBinding delegate binds the already inflated fragment_sub_ins layout; the result
        // is kept in mBinding for the fragment's life.
        val binding by viewBinding(FragmentSubInsBinding::bind)
        mBinding = binding
    }

    /**
     * Attaches the view, hands the fragment arguments to the presenter, then sets subscribe type 1
     * so the first query matches the "我的监控" label set in initGroupType.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        mPresenter.initParams(arguments)
        mPresenter.setSubscribeTypeAndGroupId(1)
    }

    /***
     * 置顶
     */
    fun scrollToTop() {
        // Scrolls only when the picture adapter holds items; a null adapter or empty list leaves
        // the list alone.
        if (!mPictureAdapter?.data.isNullOrEmpty()) {
            mBinding.mRvList?.scrollToPosition(0)
        }
    }

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    /**
     * Builds the filter name from the platform argument, also used as the dialog's fragment tag;
     * for example PLATFORM_ID_XHS gives "监控台监控博主小红书", and any unlisted id falls back to "INS".
     */
    override fun getFilterName(): String {
        val pname = arguments?.getInt("platformId", 0) ?: ApiConstants.PLATFORM_ID_INS
        val showName = when (pname) {
            ApiConstants.PLATFORM_ID_XHS -> "小红书"
            ApiConstants.PLATFORM_ID_INS_ITEM -> "INS商品"
            ApiConstants.PLATFORM_ID_PINTEREST -> "Pinterest"
            else -> "INS"
        }
        return "监控台监控博主$showName"
    }

    /**
     * Wires the filter dialog with a platform-specific item register, parameter converter and data
     * fetcher. INS, XHS and INS_ITEM share MonitorBloggerDataFetcher, and Pinterest has its own
     * trio. An unlisted platform leaves the dialog unconfigured.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        val pname = arguments?.getInt("platformId", 0) ?: ApiConstants.PLATFORM_ID_INS
        when (pname) {
            ApiConstants.PLATFORM_ID_INS -> {
                // INS alone uses the picture-blogger converter; XHS and INS_ITEM use the plain
                // MonitorBloggerParamsConvert.
                val filterItemRegister = MonitorBloggerInsFilterItemRegister(supportActivity)
                mFilterFragment.setFilterItemRegister(filterItemRegister)
                    //添加解析器
                    .setDataParamsConvert(MonitorInsPicBloggerParamsConvert())
                    .setDataFetcher(MonitorBloggerDataFetcher())
            }

            ApiConstants.PLATFORM_ID_XHS -> {
                mFilterFragment.setFilterItemRegister(
                    MonitorBloggerXhsFilterItemRegister(
                        supportActivity
                    )
                )
                    .setDataParamsConvert(MonitorBloggerParamsConvert())
                    .setDataFetcher(MonitorBloggerDataFetcher())
            }

            ApiConstants.PLATFORM_ID_INS_ITEM -> {
                val filterItemRegister = MonitorBloggerInsItemFilterItemRegister(supportActivity)
                mFilterFragment.setFilterItemRegister(filterItemRegister)
                    .setDataParamsConvert(MonitorBloggerParamsConvert())
                    .setDataFetcher(MonitorBloggerDataFetcher())
            }
            ApiConstants.PLATFORM_ID_PINTEREST ->{
                val filterItemRegister = MonitorBloggerPinterestPicItemRegister(supportActivity)
                mFilterFragment.setFilterItemRegister(filterItemRegister)
                    .setDataParamsConvert(MonitorBloggerPinterestPicParamsConvert())
                    .setDataFetcher(MonitorBloggerPinterestPicDataFetcher())
            }

            else -> {
            }
        }
    }

    override fun initVariables() {
        super.initVariables()
        platformId = arguments?.getInt("platformId", 0) ?: ApiConstants.PLATFORM_ID_INS
    }

    //初始化选择交互参数
    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // A non-empty gender argument seeds both the filter's initial choices and the presenter's
        // query map, so the first request and the dialog agree. An empty or missing value adds
        // nothing.
        val gender = arguments?.getString("gender", "") ?: ""
        Log.d("gender", gender)
        if (gender != "") {
            mChooseInitParams.put("gender", gender)
            mPresenter.map.put("gender", gender)
        }
    }

    /**
     * Fills mMapSort and mSortList before building the popup manager, because
     * initMultiRankPopupManager passes both collections to it. Only initWidget calls this, once,
     * so the lists start empty.
     */
    private fun initMultiGradeRank() {
        ZkPicLibRankModel.getRankList(mPresenter.mPlatformId, "monitor").apply {
            mMapSort.putAll(this)
            mSortList.addAll(this.keys)
        }
        initMultiRankPopupManager()
    }


    private fun initMultiRankPopupManager() {
        // Two-level sort popup: choosing a second-level item sets rankStatus and reloads, and
        // dismissing the window turns the arrow back.
        mMutiRankPopupManager =
            MultiRankPopupManager(
                mContext!!,
                object : MultiRankPopupManager.OnDropDownPopupCallback {
                    override fun onSecondItemClickListener(
                        adapter: TiktokSecondAdapter2,
                        firstRank: String,
                        secondRankPosition: Int
                    ) {

                        // Looks up the chosen item under its first-level key; if the key is absent
                        // the result is null and the label, rankStatus and list stay unchanged.
                        val rankName =
                            mMapSort[firstRank]?.get(secondRankPosition)

                        if (rankName != null) {
                            mBinding.mTvRank.text = rankName.name
                            // The item's type text is parsed with toInt, so it must hold digits or
                            // the click throws.
                            mPresenter.rankStatus = rankName.type.toInt()
                            mPresenter.getFirstPictureList(true)
                        }
                    }

                    override fun configWindows(window: PopupWindow) {
                        // Dismissal by any route (outside tap, back key or item pick) resets the
                        // sort label and arrow animation.
                        window.setOnDismissListener {
                            mBinding.apply {
                                AnimationUtil.setRankAnimation(
                                    mTvRank,
                                    mIconRank,
                                    false
                                )
                            }
                        }
                    }
                })
        // Preselects "时间"/"最新发布" and sets rankStatus 1, which matches the "最新发布" label initWidget
        // shows.
        mMutiRankPopupManager?.setAdapterData(mSortList, mMapSort)
        mMutiRankPopupManager?.select("时间", "最新发布")
        mPresenter.rankStatus = 1
    }

    override fun initWidget() {
        super.initWidget()
        // Registered here and unregistered in onDestroyView, so refreshSubUiStatus and onEvent
        // only receive events while the view exists.
        EventBus.getDefault().register(this)
        mBinding.mTvRank.text = "最新发布"
        mBinding.run {
            // Toggling the switch flips its selected state, maps it to mIsOnlyShowCloth 1 or 0,
            // marks the path for saving, reloads and pushes the new state to sync.
            mViewSwitch.setOnClickListener {
                mSwitch.isSelected = !mSwitch.isSelected
                when (mSwitch.isSelected) {
                    true -> {
                        mPresenter.mIsOnlyShowCloth = 1
                    }
                    false -> {
                        mPresenter.mIsOnlyShowCloth = 0
                    }
                }
                mPresenter.mShouldSavePath = true
                mPresenter.getFirstPictureList(true)
                quickSyncParams()
            }
        }


        // Sort UI by platform: INS_ITEM hides it, INS and XHS get the two-level popup, and every
        // other platform gets the single-level popup built from generateRankList.
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS_ITEM) {
            mBinding.mViewRank.visibility = View.GONE
            mBinding.mTvRank.visibility = View.GONE
            mBinding.mIconRank.visibility = View.GONE
        }
        else if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            initMultiGradeRank()
            mBinding.mViewRank.setOnClickListener {
                // The !! holds because initMultiGradeRank, called just above in this same branch,
                // creates the manager.
                mMutiRankPopupManager!!.showPopupWindow(mBinding.mViewRank)
                AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, true)
            }
        } else {
            mBinding.mViewRank.setOnClickListener {
            showRankPopWindow()
            }
        }
        //初始化分组类型弹窗
        initGroupType()
        //分组弹窗点击事件，控制显示监控/团队下拉菜单
        mBinding.mViewType.setOnClickListener {
            // Only requests the group list; the popup opens in onBloggerGroupListSuc, so a failed
            // request shows a toast and no menu.
            mPresenter.getBloggerGroupList()
        }
        // Records the current group label ("我的监控" after initGroupType) so recovery can restore it.
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvType.text)
        mBinding.mViewChoose.setOnClickListener {

            // Opens the filter dialog with the platform id; its result goes to onChooseTypeResult
            // with the defaults, which reload the list and may post a gender event.
            mFilterFragment.setFilterData(
                mutableMapOf<String, Any>("platformId" to platformId),
                { onChooseTypeResult(it) }
            )
                .show(childFragmentManager, getFilterName())
        }
        // Sets up the inline sort list and its shadow, then installs the first empty view, which
        // with a zero count shows the not-monitoring text.
        initRankRv()
        setEmptyView()
    }

    /**
     * Puts a header on the given adapter: a horizontal list of recently updated bloggers plus an
     * "all" entry. The "all" entry opens MonitorManageActivity with the current source type,
     * subscribe type, group id and group label. Tapping a blogger opens BloggerDetailActivity.
     */
    protected fun initBloggerListView(adapter: BaseQuickAdapter<*, BaseViewHolder>) {
        val headerView = LayoutInflater.from(mContext)
            .inflate(R.layout.header_recent_update_blogger_list, null)
        val headerViewBinding = HeaderRecentUpdateBloggerListBinding.bind(headerView)
        adapter.setHeaderView(headerView)
        mHeaderViewBinding = headerViewBinding
        mUpdateBloggerAdapter = RecentUpdateBloggerAdapter()
        headerViewBinding.mRvBloggerList.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        headerViewBinding.mRvBloggerList.adapter = mUpdateBloggerAdapter
        headerViewBinding.mClAllBlogger.setOnClickListener {
            MonitorManageActivity.start(mContext!!, hashMapOf(
                "extra_page_type" to "page_value_blogger",
                "sourceType" to mPresenter.mSourceType,
                "subscribeType" to mPresenter.mSubscribeType,
                "bloggerGroupId" to mPresenter.mGroupId,
                "bloggerGroupName" to mBinding.mTvType.text.toString()
            ))
        }
        // Items are cast to RecentUpdateBloggerBean.Result, the type showRecentUpdateBloggerList
        // feeds into this adapter.
        mUpdateBloggerAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as RecentUpdateBloggerBean.Result
            val intent = Intent(getActivity(), BloggerDetailActivity::class.java)
            intent.putExtra("bloggerId", item.bloggerId)
            // INS_ITEM sends the fixed type 11; every other platform sends its own presenter
            // platform id.
            intent.putExtra(
                "type",
                if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS_ITEM) 11 else mPresenter.mPlatformId
            )
            if (platformId == ApiConstants.PLATFORM_ID_INS_ITEM) {
                intent.putExtra("extra_page_type", "type_goods")
            }
            getActivity()?.startActivity(intent)
        }
    }

    /**
     * 显示排序弹窗
     */
    private fun showRankPopWindow() {
        if (mRankWindow == null) {
            val rootView: View =
                layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null, false)
            mRankPopWindowBinding = PopWindowRankMenuListBinding.bind(rootView)
            mRankWindow = PopupWindow(rootView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            // Also replaces mWorkTabTypeAdapter with the popup's adapter, so later select calls in
            // onRecoverRequestParams act on this list.
            initRankRv(mRankPopWindowBinding)

            //重要，记得在dismiss的时候执行动画
            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    mBinding.mTvRank,
                    mBinding.mIconRank,
                    false
                )
            }
            mRankPopWindowBinding.mRankCl.setOnClickListener {
                mRankWindow?.dismiss()
            }
            // Outside touches and focus let a tap outside or the back key dismiss the window,
            // which runs the arrow-reset listener above.
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }

        //图表清单下拉动画
        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, true)
        //title所占高度位置
        val xy = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(xy)
        //设置popUpWindow
        mRankPopWindowBinding.mRankCl.setPadding(
            0,
            xy[1] - StatusBarUtil.getStatusBarHeight(
                requireActivity()
            ), 0, 0
        )

        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, true)
        // Shown full-screen from the top of the window; the padding set above positions the
        // visible menu.
        mRankWindow?.showAtLocation(mBinding.mRvList, Gravity.TOP, 0, 0)
    }

    /**
     * Only Pinterest gets entries, read from a string array; every other platform returns an empty
     * list unless a subclass overrides this.
     */
    protected open fun generateRankList(): List<String> {
        val list = mutableListOf<String>()
        when (platformId) {
            ApiConstants.PLATFORM_ID_PINTEREST -> {
                list.addAll(
                    resources.getStringArray(R.array.array_monitor_blogger_rank_pinterest_pic)
                        .toList()
                )
            }
        }
        return list
    }

    /**
     * Fills the popup's sort list from generateRankList and picks the initial selection: a pending
     * recovered name if one exists, otherwise index 0.
     */
    private fun initRankRv(view: PopWindowRankMenuListBinding) {
        view.mRvRank.layoutManager = LinearLayoutManager(context)
        mWorkTabTypeAdapter = BaseRankAdapter()
        view.mRvRank.adapter = mWorkTabTypeAdapter
        val arrayList = arrayListOf<String>()
        arrayList.addAll(generateRankList())

        //列表
        mWorkTabTypeAdapter?.setNewData(arrayList)

        //恢复状态保持上次选择的排序方式
        if (mRecoverRankName.isNotBlank()) {
            // Uses the name saved by onRecoverRequestParams before this list existed, then clears
            // it so later rebuilds fall back to index 0.
            mWorkTabTypeAdapter?.select(mRecoverRankName)
            mBinding.mTvRank.text = mRecoverRankName
            mRecoverRankName = ""
        } else {
            //默认选中第一项
            mBinding.mTvRank.text = arrayList[0]
            // Selecting index 0 and notifying the adapter marks the first row; the label shows the
            // same first name.
            mWorkTabTypeAdapter?.mSelectedPosition = 0
            mWorkTabTypeAdapter?.notifyDataSetChanged()
        }

        //监听点击事件
        mWorkTabTypeAdapter?.setOnItemClickListener { _, _, position ->
            mRankWindow?.dismiss()
            // Re-picking the current row only closes the menu; a new row updates the selection,
            // maps its name to rankStatus, updates the label and reloads.
            if (mWorkTabTypeAdapter != null && position == mWorkTabTypeAdapter!!.mSelectedPosition) return@setOnItemClickListener
            mWorkTabTypeAdapter?.setPosition(position)
            val rankType = mWorkTabTypeAdapter?.data?.get(position)
            convertRankNameToParams(rankType)
            mBinding.mTvRank.text = rankType
            mPresenter.getFirstPictureList(true)
        }

    }

    //对选择的排序进行解析
    protected open fun convertRankNameToParams(rankName: String?) {
        when (rankName) {
            "最新发布" -> mPresenter.rankStatus = 1
            "点赞最多" -> {
                when (platformId) {
                    ApiConstants.PLATFORM_ID_INS -> mPresenter.rankStatus = 2
                    ApiConstants.PLATFORM_ID_XHS -> mPresenter.rankStatus = 20
                    ApiConstants.PLATFORM_ID_PINTEREST -> mPresenter.rankStatus = 71
                }
            }
            "评论最多" -> {
                when (platformId) {
                    ApiConstants.PLATFORM_ID_INS -> mPresenter.rankStatus = 3
                    ApiConstants.PLATFORM_ID_XHS -> mPresenter.rankStatus = 21
                }
            }
            "赞粉比最多" -> {
                when (platformId) {
                    ApiConstants.PLATFORM_ID_INS -> mPresenter.rankStatus = 31
                    ApiConstants.PLATFORM_ID_XHS -> mPresenter.rankStatus = 33
                }
            }
            "收藏最多" -> {
                when (platformId) {
                    ApiConstants.PLATFORM_ID_PINTEREST -> mPresenter.rankStatus = 70
                    ApiConstants.PLATFORM_ID_XHS -> mPresenter.rankStatus = 22
                }
            }
        }
    }

    /**
     * 初始化分组选择
     */
    private fun initGroupType() {
        // Builds the group popup once. If no activity is attached yet, the method returns early
        // and the window stays null.
        if (mGroupWindow == null) {
            val rootView =
                mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null, false)
                    ?: return
            mGroupWindowBinding = PopwindowMonitorGroupBinding.bind(rootView)
            // Runs before the window exists; it also sets the group label to "我的监控" and installs
            // the fixed default menu.
            initTeamGroup(mGroupWindowBinding)
            mGroupWindow = PopupWindow(
                rootView,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )

            //重要，记得在dismiss的时候执行动画
            mGroupWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    mBinding.mTvType,
                    mBinding.mTvTypeDown,
                    false
                )
            }

            // Tapping the padded background outside the menu closes it.
            mGroupWindowBinding.mClFilter.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            // Hides mViewTop in the group popup.
            mGroupWindowBinding.mViewTop.visibility = View.GONE
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }


    /**
     * 显示分组筛选POPUPWINDOW
     */
    private fun showGroupPopWindow() {
        //设置popUpWindow
        val xy = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(xy)
        mGroupWindowBinding.mClFilter?.setPadding(
            0,
            xy[1] - StatusBarUtil.getStatusBarHeight(
                requireActivity()
            ), 0, 0
        )

        AnimationUtil.setRankAnimation(mBinding.mTvType, mBinding.mTvTypeDown, true)
        mGroupWindow?.showAtLocation(mBinding.mRvList, Gravity.TOP, 0, 0)
    }

    /**
     * Builds the two-level group menu with fixed defaults, "我的监控" (groupType 1, entry id -1) and
     * "团队监控" (groupType 2, entry id -2). A first-level tap only swaps the second list. A
     * second-level tap changes the query.
     */
    private fun initTeamGroup(binding: PopwindowMonitorGroupBinding) {
        binding.mRvListFirst.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mFirstAdapter = BloggerTeamFirstAdapter(R.layout.item_home_team)

        //监听点击事件
        mFirstAdapter.setOnItemClickListener { adapter, _, position ->
            //设置选中position
            mFirstAdapter.mPosition = position
            // The tapped section's children, including its "全部监控" entry, replace the second list.
            val data = adapter.data[position] as BloggerGroupListBean
            mSecondAdapter.setNewData(data.selfList)
            mFirstAdapter.notifyDataSetChanged()
        }
        binding.mRvListFirst.adapter = mFirstAdapter
        val arrayList = arrayListOf<BloggerGroupListBean>()

        val selfEntity = BloggerGroupListBean(
            groupType = 1,
            groupName = "我的监控",
            selfList = listOf(
                BloggerGroupListBean.Self(
                    id = -1,
                    groupType = 1,
                    groupName = "全部监控"
                )
            )
        )

        val teamEntity =
            BloggerGroupListBean(
                groupType = 2,
                groupName = "团队监控",
                selfList = listOf(
                    BloggerGroupListBean.Self(
                        id = -2,
                        groupType = 2,
                        groupName = "全部监控"
                    )
                )
            )

        arrayList.add(selfEntity)
        arrayList.add(teamEntity)
        //默认选择一级菜单：我的监控
        mFirstAdapter.mPosition = 0
        mFirstAdapter.setNewData(arrayList)
        mBinding.mTvType.text = "我的监控"

        mSecondAdapter = BloggerTeamSecondAdapter(R.layout.item_home_team)
        // Starts with the personal "全部监控" entry highlighted, which matches the subscribe type 1
        // set in initPresenter.
        mSecondAdapter.mSelectedId = -1

        binding.mRvListSecond.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.mRvListSecond.adapter = mSecondAdapter
        val view =
            layoutInflater.inflate(
                R.layout.empty_team_group,
                binding.mRvListSecond,
                false
            )
        // The empty view is registered but switched off, so an empty second list shows nothing.
        mSecondAdapter.setEmptyView(view)
        mSecondAdapter.isUseEmpty(false)

        //监听点击事件
        mSecondAdapter.setOnItemClickListener { adapter, _, position ->
            val second = adapter.data[position] as BloggerGroupListBean.Self
            mGroupWindow?.dismiss()
            if (mSecondAdapter.mSelectedId == second.id) return@setOnItemClickListener
            //设置选中id，用于右边item是否展示选中状态
            mSecondAdapter.mSelectedId = second.id ?: 0
            // The "all" entries set subscribe type 1 or 2 with their own sentinel id, and the
            // count sums bloggerNum across the visible list; for example [all(null), A(3), B(5)]
            // gives 8, since null adds 0.
            if (second.id == -1) {
                mPresenter.setSubscribeTypeAndGroupId(1, -1)
                mBinding.mTvType.text = "我的监控"
                mCurrentMonitorNumber = 0
                mSecondAdapter.data.forEach {
                    mCurrentMonitorNumber += it?.bloggerNum ?: 0
                }
            } else if (second.id == -2) {
                mPresenter.setSubscribeTypeAndGroupId(2, -2)
                mBinding.mTvType.text = "团队监控"
                mCurrentMonitorNumber = 0
                mSecondAdapter.data.forEach {
                    mCurrentMonitorNumber += it?.bloggerNum ?: 0
                }
            } else {
                // A real group takes its subscribe type from groupType (1 stays 1, anything else
                // becomes 2), and the count is that group's own bloggerNum.
                if (second.groupType == 1) {
                    mPresenter.setSubscribeTypeAndGroupId(1, second.id)
                } else {
                    mPresenter.setSubscribeTypeAndGroupId(2, second.id)
                }
                mCurrentMonitorNumber = second.bloggerNum ?: 0
                mBinding.mTvType.text = second.groupName
            }
            // Refreshes the empty view for the new count, records the label, and sets
            // zy_is_team_group to "1" only when the team section is active. It then reloads both
            // the header and the list.
            setEmptyView()
            mPresenter.mShouldSavePath = true
            mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvType.text)
            mPresenter.mOtherParams.remove("zy_is_team_group")
            if (mFirstAdapter.mPosition == 1) {
                mPresenter.mOtherParams["zy_is_team_group"] = "1"
            }
            mPresenter.getRecentUpdateBloggerList(false)
            mPresenter.getFirstPictureList(true)
            mSecondAdapter.notifyDataSetChanged()
        }
        // The initial second list is the personal section's single "全部监控" entry.
        mSecondAdapter.setNewData(selfEntity.selfList)
    }

    /**
     * Rebuilds both menu sections from the server response. Each gets its sentinel "全部监控" entry
     * first, and the returned groups are stamped with groupType 1 or 2 in place. It then repairs
     * the current selection, recounts and opens the popup.
     */
    override fun onBloggerGroupListSuc(data: BloggerGroupListBean) {
        //显示下拉menu
        val list = arrayListOf<BloggerGroupListBean>()

        val selfData = data?.run {
            val selfList = arrayListOf<BloggerGroupListBean.Self>()
            val allData = BloggerGroupListBean.Self(
                id = -1,
                groupType = 1,
                groupName = "全部监控"
            )
            selfList.add(allData)
            // onEach changes the response's own Self objects, so their groupType also changes in
            // the data object.
            selfList.addAll(this.selfList?.onEach { it.groupType = 1 } ?: mutableListOf())
            BloggerGroupListBean(groupName = "我的监控", groupType = 1, selfList = selfList)
        } ?: BloggerGroupListBean(
            groupName = "我的监控",
            groupType = 1,
            selfList = listOf(
                BloggerGroupListBean.Self(
                    id = -1,
                    groupType = 1,
                    groupName = "全部监控"
                )
            )
        )

        val teamData = data?.run {
            val selfList = arrayListOf<BloggerGroupListBean.Self>()
            val allData = BloggerGroupListBean.Self(
                id = -2,
                groupType = 2,
                groupName = "全部监控"
            )
            selfList.add(allData)
            selfList.addAll(this.teamList?.onEach { it.groupType = 2 } ?: mutableListOf())
            BloggerGroupListBean(groupName = "团队监控", groupType = 2, selfList = selfList)
        } ?: BloggerGroupListBean(
            groupName = "团队监控",
            groupType = 2,
            selfList = listOf(
                BloggerGroupListBean.Self(
                    id = -2,
                    groupType = 2,
                    groupName = "全部监控"
                )
            )
        )

        list.add(selfData)
        list.add(teamData)


        // When the current group id appears in neither section and the subscribe type is not 2,
        // the page resets to personal "全部监控" and reloads; for example type 1 with group 57 missing
        // falls back to -1. A missing id under type 2 is kept.
        if (selfData.selfList?.filter { it.id == mPresenter.mGroupId.toInt() }.isNullOrEmpty()
            && teamData.selfList?.filter { it.id == mPresenter.mGroupId.toInt() }.isNullOrEmpty()
            && mPresenter.mSubscribeType != 2
        ) {
            mPresenter.setSubscribeTypeAndGroupId(1, -1)
            mBinding.mTvType.text = "我的监控"
            mPresenter.getRecentUpdateBloggerList(false)
            mPresenter.getFirstPictureList(true)
        }

        // Only the personal "all" label triggers a recount here, summing every personal entry's
        // bloggerNum; other labels keep the count from the last menu tap.
        if (mBinding.mTvType.text == "我的监控") {
            mSecondAdapter.mSelectedId = -1
            mCurrentMonitorNumber = 0
            selfData.selfList?.forEach {
                mCurrentMonitorNumber += it.bloggerNum ?: 0
            }
        }

        // Opens the menu on the section holding the current group: personal when its id is found
        // there, otherwise team, where a missing id highlights -2.
        if (selfData.selfList?.filter { it.id == mPresenter.mGroupId.toInt() }
                .isNullOrEmpty()) {
            mFirstAdapter.mPosition = 1
            mSecondAdapter.mSelectedId =
                teamData.selfList?.find { it.id == mPresenter.mGroupId.toInt() }?.id ?: -2
            mSecondAdapter.setNewData(teamData.selfList)
        } else {
            mFirstAdapter.mPosition = 0
            mSecondAdapter.mSelectedId = mPresenter.mGroupId
            mSecondAdapter.setNewData(selfData.selfList)
        }

        setEmptyView()

        mFirstAdapter.setNewData(list)
        // The popup is shown only after both lists and the selection are in place.
        showGroupPopWindow()
    }

    override fun onGetRecentUpdateBloggerListError() {
        ToastUtils.showToast("获取最近更新博主列表失败")
    }

    /**
     * Inline sort list inside the fragment layout; tapping the shadow hides the list and shadow
     * and resets the arrow.
     */
    private fun initRankRv() {
        mBinding.mRvRank.layoutManager = LinearLayoutManager(getActivity())
        mWorkTabTypeAdapter = BaseRankAdapter()
        mBinding.mRvRank.adapter = mWorkTabTypeAdapter

        mBinding.mViewShadow.setOnClickListener {
            mBinding.mRvRank.visibility = View.GONE
            mBinding.mViewShadow.visibility = View.GONE
            AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, false)
        }
    }

    override fun onBloggerGroupListError() {
        ToastUtils.showToast(R.string.get_blogger_list_error)
    }

    /**
     * A zero count swaps in a "not monitoring bloggers" empty view and enables it; any other count
     * leaves the current empty view in place.
     */
    override fun onMonitorBloggerNumber(number: Int) {
        if (number == 0) {
            val emptyraw =
                LayoutInflater.from(getActivity()).inflate(R.layout.layout_monitor_center_empty, null, false)
            val emptyBinding = LayoutMonitorCenterEmptyBinding.bind(emptyraw)
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text =
                String.format(
                    AppUtils.getString(R.string.not_monitor_somethings_empty_tips),
                    "博主"
                )

            mPictureAdapter?.setEmptyView(emptyraw)
            mPictureAdapter?.isUseEmpty(true)
        }
    }

    override fun showRecentUpdateBloggerList(ResultList: MutableList<RecentUpdateBloggerBean.Result>) {
        // Runs only when the adapter has a header layout. An empty result hides the "all" entry
        // and the strip. Otherwise the strip shows at most the first 15 bloggers and scrolls back
        // to the start.
        getRecentLayoutAdapter()?.headerLayout?.apply {
            if (ResultList.isNullOrEmpty()) {
                mHeaderViewBinding.mClAllBlogger.visibility = View.GONE
                mHeaderViewBinding.mRvBloggerList.visibility = View.GONE
            } else {
                mHeaderViewBinding.mClAllBlogger.visibility = View.VISIBLE
                mHeaderViewBinding.mRvBloggerList.visibility = View.VISIBLE
                mUpdateBloggerAdapter.setNewData(
                    ResultList.take(15)
                )
                mHeaderViewBinding.mRvBloggerList.scrollToPosition(0)
            }
        }
    }

    /**
     * Adapter whose header holds the recent-blogger strip; subclasses that place the header on
     * another adapter override this.
     */
    open fun getRecentLayoutAdapter(): BaseQuickAdapter<*, BaseViewHolder>? {
        return mPictureAdapter
    }

    /**
     * After the base load, fetches the recent-blogger header and refreshes the filter count badge.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter.getRecentUpdateBloggerList(false)
        setFilterNum()
    }

    /**
     * Chooses the quick-access recover object by platform; an unlisted platform returns null.
     */
    override fun createPageParamsRecover(): IQuickAccessRecover? {
        return when (platformId) {
            ApiConstants.PLATFORM_ID_INS -> MonitorBloggerInsRecover()
            ApiConstants.PLATFORM_ID_XHS -> MonitorBloggerXhsRecover()
            ApiConstants.PLATFORM_ID_INS_ITEM -> MonitorBloggerInsItemRecover()
            ApiConstants.PLATFORM_ID_PINTEREST -> MonitorBloggerPinterestRecover()
            else -> null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val rankStatus = recoverParams.getStringValue("rankStatus")
        val rankName = recoverParams.getStringValue("rank_name")
        val firstRankName = recoverParams.getStringValue(ApiConstants.FIRST_RANK_NAME)
        mPresenter.rankStatus = rankStatus.toIntOrNull() ?: 1
        mBinding.mTvRank.text = rankName

        mRecoverRankName = rankName
        // Selects the name in whichever sort UI exists; both calls are skipped when that UI was
        // never built.
        mWorkTabTypeAdapter?.select(rankName)
        mMutiRankPopupManager?.select(firstRankName, rankName)

        val onlyClothes = recoverParams.getStringValue("onlyClothes")
        mBinding.mSwitch.isSelected = onlyClothes == "1"
        mPresenter.mIsOnlyShowCloth = if (mBinding.mSwitch.isSelected) 1 else 0

        // Both values are parsed with toIntOrNull, so malformed text reaches the presenter as
        // null.
        mPresenter.setSubscribeTypeAndGroupId(
            recoverParams.getStringValue("subscribeType").toIntOrNull(),
            recoverParams.getStringValue("bloggerGroupId").toIntOrNull()
        )

        mBinding.mTvType.text = recoverParams.getStringValue("zy_group_name")
        val chooseParamsMap: Map<String, Any?> =
            recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any?> ?: emptyMap()

        // requestData is false, so this restores parameters without a reload; the gender event is
        // still sent when the gender differs.
        onChooseTypeResult(chooseParamsMap, false)
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        setFilterNum()

        val isteamgroup = recoverParams.getStringValue("zy_is_team_group")
        val helpParams: Map<String, Any?>? =
            recoverParams["recover_extra_params"] as? Map<String, Any?>

        if (helpParams != null) {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(helpParams)
        }

        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvType.text)
        mPresenter.addRecoverHelpParams("zy_is_team_group", isteamgroup)
        // Pushes the restored state out again so synced pages see the same values.
        quickSyncParams()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSyncRecoverParams(params: Map<String, *>) {
        super.onSyncRecoverParams(params)

        val onlyClothes = params.getStringValue("onlyClothes")
        mBinding.mSwitch.isSelected = onlyClothes == "1"
        mPresenter.mIsOnlyShowCloth = if (mBinding.mSwitch.isSelected) 1 else 0

        val helpParams: Map<String, Any?>? =
            params["recover_extra_params"] as? Map<String, Any?>

        if (helpParams != null) {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(helpParams)
        }

        val chooseParams = mutableMapOf<String, Any?>().apply {
            put("QUICK_ACCESS_MAP_FLAG", mPresenter.mOtherParams.toNotNullValueMap())
            (params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any?>)?.run {
                putAll(this)
            }
        }

        // onChooseTypeResult drops QUICK_ACCESS_MAP_FLAG from the presenter map, but it stays in
        // mChooseResultParams, which is what the filter dialog receives next.
        onChooseTypeResult(chooseParams, false, false)
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        setFilterNum()
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if (event.type == "博主" && event.sourceType == mPresenter.mSourceType) {
            mPresenter.getRecentUpdateBloggerList(false)
            mPresenter.getFirstPictureList(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in initWidget.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The header is installed here, so mHeaderViewBinding exists before any list data arrives. The
     * empty view stays off until onMonitorBloggerNumber enables it, and header and empty view can
     * show together.
     */
    override fun createAdapter(): BasePictureAdapter {
        val adapter = ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture)
        adapter.isUseEmpty(false)
        adapter.setHeaderAndEmpty(true)
        initBloggerListView(adapter as BaseQuickAdapter<*, BaseViewHolder>)
        return adapter
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(72, AppUtils.dp2px(5f))
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two-column vertical staggered grid.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        val skipIntent = Intent(getActivity(), PictureDetailPageActivity::class.java)
        // Posted sticky before the activity starts, so the list and index are already available
        // when the detail page subscribes.
        EventBus.getDefault()
            .postSticky(
                PictureDetailPageDataEvent(
                    data,
                    index
                )
            )
        startActivity(skipIntent)
    }

    /**
     * 筛选条件更改
     */
    fun onChooseTypeResult(paramsMap: Map<String, *>, requestData: Boolean = true, sendGenderChangedEvent: Boolean = true) {
        //检测是否跟上次一样，没必要重复请求
        if (mChooseResultParams == paramsMap) return
        mChooseResultParams.clear()
        paramsMap.forEach {
            (mChooseResultParams as MutableMap<String, Any?>)[it.key] = it.value
        }
        //性别与上次不同时发送通知
        if (sendGenderChangedEvent) {
            // Must run before the presenter map is cleared below, since it compares the previous
            // gender there with the new one; absent and "" count as equal.
            if ((mPresenter.map["gender"] ?: "") != (mChooseResultParams["gender"] ?: "")) {
                notifyIndustryChanged()
            }
        }
        mPresenter.map.clear()
        mPresenter.map.putAll(mChooseResultParams)
        // Replaces the listed keys in mOtherParams with their new values from the query map,
        // keeping saved extras in step with the new filter.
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
        val labelMatrix: MutableList<Any?> = mutableListOf()
        // labelMatrix is derived from the full presenter map, and categoryList from the
        // "category_datas" map (empty when missing or not a map); the raw "category_datas" key is
        // then removed.
        QuickAccessExtraParamsUtils.convertDataToLabelMatrix(labelMatrix, mPresenter.map)
        mPresenter.map["labelMatrix"] = labelMatrix
        mPresenter.map["categoryList"] =
            CategoryUtils.convertZkMultiCategoryToList(mChooseResultParams["category_datas"] as? Map<String, Any?>
                ?: mapOf())
        mPresenter.map.remove("category_datas")

        //移除快速访问标识
        replaceQuickAccessData()
        //刷新列表
        if (requestData) {
            mPresenter.mShouldSavePath = true
            mPresenter.getFirstPictureList(true)
        }
        //更新筛选项选中个数
        setFilterNum()
    }

    /**
     * 类目发生改变通知
     */
    protected open fun notifyIndustryChanged() {
        // Posts the new gender as a string, "" when none is chosen, with an empty first argument.
        EventBus.getDefault().post(BaseMonitorCategoryChangeEvent("", "${mChooseResultParams["gender"] ?: ""}"))
    }

    private fun replaceQuickAccessData() {
        mPresenter.map.remove("QUICK_ACCESS_MAP_FLAG")
    }

    override fun onStop() {
        super.onStop()
        // Clears any loading indicators left over when the fragment stops.
        hideFragmentLoadingAll()
    }

    /**
     * Shows the number of chosen filter items as a badge, 0 when the filter dialog is not
     * initialised, and hides it at 0. Afterwards the empty view is rebuilt, because its text
     * depends on the badge's visibility.
     */
    private fun setFilterNum() {
        val num = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        Log.d("setFilterNum  num --:", "$num")
        if (num != 0) {
            mBinding.mTvLibChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvLibChooseNum.visibility = View.GONE
        }
        mBinding.mTvLibChooseNum.text = "$num"
        setEmptyView()
    }

    /**
     * 初始化占位图
     */
    protected fun setEmptyView(adapter: BaseQuickAdapter<*, BaseViewHolder>? = null) {
        val rooView =
            layoutInflater!!.inflate(R.layout.layout_monitor_center_empty, null, false)
        val binding = LayoutMonitorCenterEmptyBinding.bind(rooView)
        //监控数量为0
        if (mCurrentMonitorNumber == 0) {
            binding?.apply {
                mTvNoPictureTitle.visibility = View.GONE
                mTvNoPicture.text =
                    String.format(
                        AppUtils.getString(R.string.not_monitor_somethings_empty_tips),
                        "${when (platformId) {
                            ApiConstants.PLATFORM_ID_INS, ApiConstants.PLATFORM_ID_INS_ITEM -> "INS"
                            ApiConstants.PLATFORM_ID_PINTEREST -> "Pinterest"
                            else -> "小红书"
                        }}博主"
                    )
            }
        } else {
            if (mBinding.mTvLibChooseNum.visibility != View.GONE) {
                binding?.run {
                    mTvNoPictureTitle.visibility = View.VISIBLE
                    mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                    mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
                }
            } else {
                binding?.run {
                    mTvNoPictureTitle.visibility = View.GONE
                    mTvNoPicture.text = getString(R.string.monitor_empty_tips)
                }
            }
        }

        // With no adapter given, the view goes to mPictureAdapter, and nothing happens if that is
        // null.
        if (adapter == null) {
            mPictureAdapter?.setEmptyView(rooView)
        } else {
            adapter.setEmptyView(rooView)
        }
    }

    /**
     * Switches gender from outside. The same value returns early. Otherwise all chosen filters and
     * the query map are cleared except gender, the dialog is reset when initialised, and
     * mOtherParams is rebuilt with the group label and team flag. Then the list reloads.
     */
    fun setGender(gender: String) {
        if ((mChooseResultParams["gender"] ?: "") == gender) return
        mChooseResultParams.clear()
        mPresenter.map.clear()
        // An empty gender clears it entirely instead of storing "".
        if (gender != "") {
            mChooseResultParams["gender"] = gender
            mPresenter.map["gender"] = gender
        }
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
            mFilterFragment.updateFilterItemValue(
                "gender",
                mapOf(
                    "gender" to gender
                )
            )
        }

        mPresenter.mOtherParams.clear()
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvType.text)
        mPresenter.mOtherParams.remove("zy_is_team_group")
        if (mFirstAdapter.mPosition == 1) {
            mPresenter.mOtherParams["zy_is_team_group"] = "1"
        }

        // Also updates the "ZhiKuan_item_gender" item, separately from the generic "gender" item
        // above.
        mFilterFragment.updateFilterItemValue(
            "ZhiKuan_item_gender",
            mapOf(
                "gender" to gender
            )
        )

        mPresenter.getFirstPictureList(true)
        setFilterNum()
    }

    @Subscribe
    fun onEvent(event: BaseEventBean) {
        if (event.eventId == Constants.EVENT_EDIT_BLOGGER_GROUP_FOR_RESULT) {
            Log.d("BLOGGER_GROUP", "${mPresenter.mSourceType}/1")
            if (event.eventObjId == "delete" && (mPresenter.mSourceType).toString() == event.eventSubObj) {
                Log.d("BLOGGER_GROUP", "${mPresenter.mSourceType}/2${event.eventObj}")
                if (event.eventObj is String) {
                    Log.d("BLOGGER_GROUP", "${mPresenter.mSourceType}/3${(mPresenter.mGroupId)}")
                    if ((mPresenter.mGroupId).toString() == event.eventObj) {
                        Log.d("BLOGGER_GROUP", "${mPresenter.mSourceType}/4")
                        mBinding.mTvType.text = "我的监控"
                        mSecondAdapter.mSelectedId = -1
                        mPresenter.setSubscribeTypeAndGroupId(1, -1)
                        mPresenter.getRecentUpdateBloggerList(false)
                        mPresenter.getFirstPictureList(true)
                    }
                }
            }
        }
    }

    /**
     * Page label per platform, empty for unlisted ids.
     */
    override fun getPagePath(): String {
        return when (platformId) {
            ApiConstants.PLATFORM_ID_INS -> "INS帖子"
            ApiConstants.PLATFORM_ID_XHS -> "小红书"
            ApiConstants.PLATFORM_ID_INS_ITEM -> "INS商品"
            ApiConstants.PLATFORM_ID_PINTEREST -> "PIN图片"
            else -> ""
        }
    }

    /**
     * Appends the chosen gender to the base path, using "不限" when it is absent or not a String;
     * only an empty gender string gives the bare base path. For example base "P" with no gender
     * gives "P/不限".
     */
    override fun getAbsolutePagePath(): String {
        val gender = (mChooseResultParams["gender"] as? String) ?: "不限"
        return if (gender.isNotEmpty()) {
            super.getAbsolutePagePath() + "/" + gender
        } else {
            super.getAbsolutePagePath()
        }
    }

    /**
     * Builds the sync page for the platform with this page's sync id; other platforms use the base
     * class.
     */
    override fun createSyncPage(): SyncPage? {
        return when (platformId) {
            ApiConstants.PLATFORM_ID_INS -> MonitorBloggerPageFactory.getMonitorInsBlogger(getSyncPageId())
            ApiConstants.PLATFORM_ID_XHS -> MonitorBloggerPageFactory.getMonitorXhsBlogger(getSyncPageId())
            ApiConstants.PLATFORM_ID_INS_ITEM -> MonitorBloggerPageFactory.getMonitorInsItemBlogger(getSyncPageId())
            ApiConstants.PLATFORM_ID_PINTEREST -> MonitorBloggerPageFactory.getMonitorPinterestBlogger(getSyncPageId())
            else -> super.createSyncPage()
        }
    }

    override fun createPageSyncRecover(): BaseSyncRecover? {
        return when (platformId) {
            // All four platforms share the same sync recover object.
            ApiConstants.PLATFORM_ID_INS, ApiConstants.PLATFORM_ID_XHS, ApiConstants.PLATFORM_ID_INS_ITEM, ApiConstants.PLATFORM_ID_PINTEREST -> MonitorInsBloggerSyncRecover()
            else -> super.createPageSyncRecover()
        }
    }

    /**
     * Snapshots the state for sync: chosen filters first, then group label, group id, subscribe
     * type and the clothes flag as strings, and finally the non-null extras. Later entries
     * overwrite earlier same-named keys. The key names match those read back in
     * onRecoverRequestParams and onSyncRecoverParams.
     */
    override fun quickSyncParams() {
        super.quickSyncParams()
        val params = mutableMapOf<String, Any?>().also {
            it += mChooseResultParams
            it["zy_group_name"] = mBinding.mTvType.text.toString()
            it["bloggerGroupId"] = mPresenter.mGroupId.toString()
            it["subscribeType"] = mPresenter.mSubscribeType.toString()
            it["onlyClothes"] = if (mBinding.mSwitch.isSelected) "1" else "0"
            it += mPresenter.mOtherParams.toNotNullValueMap()
        }
        syncParams(params)
    }

    override fun enableBatchOp(): Boolean {
        return true
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun getSyncModuleId(): String {
        // Module id under which this page's state is synced.
        return "monitor_blogger"
    }
}
