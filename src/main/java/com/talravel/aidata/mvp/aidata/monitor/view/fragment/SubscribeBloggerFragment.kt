/*
 * Shows a two-column staggered grid of pictures from monitored bloggers on one platform (INS, XHS
 * or INS item), with a horizontal strip of recently updated bloggers as the grid header. The sort
 * popup, the clothing-only switch, the group popup and the HomeActivity filter panel each write
 * their choice into the presenter: rankStatus, mIsOnlyShowCloth, the subscribe type and group id,
 * `map` and `mOtherParams`. Each then calls getFirstPictureList(true) to reload from the first
 * page. mParamMap keeps the raw filter choices, and mPresenter.map keeps the request form built
 * from them by onChooseTypeResult or setGender. The presenter reports back through the
 * SubscribeInsContract.View callbacks. EventBus is registered in initWidget and unregistered in
 * onDestroyView.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.RecentUpdateBloggerBean
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.RecentUpdateBloggerAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.mine.view.activity.MonitorManageActivity
import com.talravel.aidata.mvp.aidata.monitor.impl.SubscribeInsContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.SubscribeInsPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorBloggerInsItemRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorBloggerInsRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorBloggerXhsRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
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
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getStringValue
import kotlinx.android.synthetic.main.fragment_sub_ins.*
import kotlinx.android.synthetic.main.header_recent_update_blogger_list.view.*
import kotlinx.android.synthetic.main.layout_monitor_center_empty.view.*
import kotlinx.android.synthetic.main.pop_window_rank_menu_list.view.*
import kotlinx.android.synthetic.main.popwindow_monitor_group.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

/**
 * mPresenter and mPictureAdapter are not declared here and are inherited from
 * BasePictureMonitorFragment; several overrides below are hooks that the base class calls.
 */
class SubscribeBloggerFragment : BasePictureMonitorFragment<SubscribeInsPresenter>(), SubscribeInsContract.View {

    /**
     * Raw filter selections keyed by filter-panel keys such as "gender", "region" or
     * "categoryFirstName"; a value of "不限" is treated as no restriction. It is passed to the
     * filter panel and compared against the panel's result to skip unchanged filters.
     */
    var mParamMap = HashMap<String, String>()
    /**
     * Blogger count of the selected group; zero makes setEmptyView show the "not monitoring"
     * message instead of the monitor or filter messages.
     */
    private var mCurrentMonitorNumber: Int = 0
    /**
     * Group popup, built once in initGroupType and reused by showGroupPopWindow.
     */
    private var mGroupWindow: PopupWindow? = null
    /**
     * Sort popup, built on the first showRankPopWindow call and reused afterwards.
     */
    private var mRankWindow: PopupWindow? = null
    /**
     * Sort-option adapter, reassigned by both initRankRv overloads; after the sort popup is first
     * built it refers to the popup's list rather than the inline mRvRank list.
     */
    private var mWorkTabTypeAdapter: BaseRankAdapter? = null
    /**
     * Starts as INS but is overwritten from the "platformId" argument in initWidget.
     */
    private var platformId: Int = ApiConstants.PLATFORM_ID_INS
    /**
     * Set by initBloggerListView during createAdapter; showRecentUpdateBloggerList relies on it
     * being initialized by then.
     */
    private lateinit var mUpdateBloggerAdapter: RecentUpdateBloggerAdapter

    //一级分组（我的监控/团队监控）
    private lateinit var mFirstAdapter: BloggerTeamFirstAdapter
    //二级分组（具体的组）
    private lateinit var mSecondAdapter: BloggerTeamSecondAdapter

    override fun initInject() {
        super.initInject()
        // Runs the fragment's injection after the base class's, so mPresenter is populated before
        // initPresenter uses it.
        getFragmentComponent().inject(this)
    }

    /**
     * Exposes the presenter's source type to callers outside the fragment.
     */
    val type: Int
        get() = mPresenter.mSourceType

    /**
     * The presenter is attached and reads the fragment arguments before the subscribe type is set.
     * Type 1 is the branch this file labels "我的监控"; the group id is left to the presenter's
     * one-argument overload.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        mPresenter.initParams(arguments)
        mPresenter.setSubscribeTypeAndGroupId(1)
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        // A missing key in non-null arguments yields 0, not INS; only absent arguments fall back
        // to PLATFORM_ID_INS.
        platformId = arguments?.getInt("platformId", 0) ?: ApiConstants.PLATFORM_ID_INS
        val gender = arguments?.getString("gender", "") ?: ""
        Log.d("gender", gender)
        // Gender is written to both maps, so the first request and setFilterNum agree; an empty
        // gender adds nothing.
        if (gender != "") {
            mParamMap.put("gender", gender)
            mPresenter.map.put("gender", gender)
        }

        // Initial sort label; initRankRv(view) or onRecoverRequestParams replace it later.
        mTvRank.text = "最新发布"

        //只看服饰开关
        mViewSwitch.setOnClickListener {
            // Toggling maps the selected state to 1 or 0, marks the path to be saved, and reloads
            // from the first page.
            mSwitch.isSelected = !mSwitch.isSelected
            if (mSwitch.isSelected) mPresenter.mIsOnlyShowCloth = 1
            else mPresenter.mIsOnlyShowCloth = 0
            mPresenter.mShouldSavePath = true
            mPresenter.getFirstPictureList(true)
        }
        //排序按钮
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS_ITEM) {
            mViewRank.visibility = View.GONE
            mTvRank.visibility = View.GONE
            mIconRank.visibility = View.GONE
        } else {
            mViewRank.setOnClickListener {
                showRankPopWindow()
            }
        }
        //分组按钮
        initGroupType()
        // Tapping only requests the group list; the popup is shown later, by onBloggerGroupListSuc
        // on success.
        mViewType.setOnClickListener {
            mPresenter.getBloggerGroupList()
        }
        // Records the current group label so a saved page path can restore it.
        mPresenter.addRecoverHelpParams("zy_group_name", mTvType.text)


        //---------------筛选设置--------------------
        mViewChoose.setOnClickListener {
            // Filters open only when hosted by HomeActivity. For INS item the "IS_SHOW_GENDER"
            // flag is written into mParamMap itself, so it becomes part of the map compared on
            // return.
            if (activity is HomeActivity) {
                if (platformId == ApiConstants.PLATFORM_ID_INS_ITEM) {
                    mParamMap.put("IS_SHOW_GENDER", "1")
                }
                (activity as? HomeActivity)?.showFliter(platformId, mParamMap) { onChooseTypeResult(it) }
            }
        }


        // Sets up the inline sort list and its shadow; this is the overload without a view.
        initRankRv()
        // mCurrentMonitorNumber is still 0 here, so the initial empty view carries the "not
        // monitoring" text.
        setEmptyView()
    }

    /**
     * Called from createAdapter, so the header exists as soon as the picture adapter does.
     */
    private fun initBloggerListView(adapter: ZkBasePictureAdapter) {
        // The header is inflated without a parent; its horizontal list shows recently updated
        // bloggers, and mClAllBlogger opens the full blogger management page.
        val headerView = LayoutInflater.from(mContext).inflate(R.layout.header_recent_update_blogger_list, null)
        adapter.setHeaderView(headerView)
        mUpdateBloggerAdapter = RecentUpdateBloggerAdapter()
        headerView.mRvBloggerList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        headerView.mRvBloggerList.adapter = mUpdateBloggerAdapter
        headerView.mClAllBlogger.setOnClickListener {
            // Passes the current source type, subscribe type, group id and group label, so the
            // management page opens on the same group.
            MonitorManageActivity.start(mContext!!, hashMapOf(
                    Pair("extra_page_type", "page_value_blogger"),
                    Pair("sourceType", mPresenter.mSourceType),
                    Pair("subscribeType", mPresenter.mSubscribeType),
                    Pair("bloggerGroupId", mPresenter.mGroupId),
                    Pair("bloggerGroupName", mTvType.text.toString())
            ))
        }
        // Opens the blogger detail page. The "type" extra is the literal 11 for the INS item
        // platform (checked on the presenter) and otherwise the presenter's platform id;
        // "type_goods" is added only when the fragment's own platformId is INS item.
        mUpdateBloggerAdapter.setOnItemClickListener { _, _, position ->
            val item = mUpdateBloggerAdapter.getItem(position) as RecentUpdateBloggerBean.Result
            val intent = Intent(activity, BloggerDetailActivity::class.java)
            intent.putExtra("bloggerId", item.bloggerId)
            intent.putExtra("type", if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS_ITEM) 11 else mPresenter.mPlatformId)
            if (platformId == ApiConstants.PLATFORM_ID_INS_ITEM) {
                intent.putExtra("extra_page_type", "type_goods")
            }
            activity?.startActivity(intent)
        }
    }

    /**
     * 显示排序弹框
     */
    private fun showRankPopWindow() {
        // The window is built on the first call only; later calls reuse it with the options and
        // selection it already holds.
        if (mRankWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // Fills the popup's list and rebinds mWorkTabTypeAdapter to it.
            initRankRv(contentView)

            // Any dismissal, whether from the backdrop, an outside touch or an option tap, turns
            // the sort arrow back.
            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvRank, mIconRank, false)
            }


            // mRankCl fills the window, so a tap outside the option list closes it.
            contentView.mRankCl?.setOnClickListener {
                mRankWindow?.dismiss()
            }
            // Outside-touchable plus focusable lets outside taps and the back key dismiss the
            // window.
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true

        }
        AnimationUtil.setRankAnimation(mTvRank, mIconRank, true)
        // The top padding is the list's screen Y minus the status bar height, so the menu starts
        // at the list's top edge. For example, a list at y=400 with a 60px status bar gives 340px
        // of padding.
        val listPosition = IntArray(2)
        mRvList.getLocationOnScreen(listPosition)
        mRankWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(0, listPosition[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)
        AnimationUtil.setRankAnimation(mTvRank, mIconRank, true)
        mRankWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }

    //初始化排序弹窗
    private fun initRankRv(view: View) {
        // XHS uses its own option array; every other platform shares array_monitor_blogger_rank.
        view.mRvRank.layoutManager = LinearLayoutManager(context)
        mWorkTabTypeAdapter = BaseRankAdapter()

        view.mRvRank.adapter = mWorkTabTypeAdapter
        val data = ArrayList<String>()
        if (platformId == ApiConstants.PLATFORM_ID_XHS) {
            data.addAll(resources.getStringArray(R.array.array_monitor_blogger_rank_xhs))
        } else {
            data.addAll(resources.getStringArray(R.array.array_monitor_blogger_rank))
        }
        mWorkTabTypeAdapter?.setNewData(data)

        // A sort name recovered before the popup existed is applied once and then cleared, so
        // later builds fall back to the first option.
        if (mRecoverRankName.isNotBlank()) {
            mWorkTabTypeAdapter?.select(mRecoverRankName)
            mTvRank.text = mRecoverRankName
            mRecoverRankName = ""
        } else {
            mTvRank.text = data[0]
            mWorkTabTypeAdapter?.mSelectedPosition = 0
            mWorkTabTypeAdapter?.notifyDataSetChanged()
        }
        //排序按钮列表的监听
        mWorkTabTypeAdapter?.setOnItemClickListener { _, _, position ->
            mRankWindow?.dismiss()
            // Re-tapping the current option only closes the popup, with no reload.
            if (mWorkTabTypeAdapter?.let { position == it.mSelectedPosition } == true) {
                return@setOnItemClickListener
            }
            mWorkTabTypeAdapter?.setPosition(position)

            // The request code depends on both the label and the platform: "最新发布" gives 1
            // everywhere, "点赞最多" gives 2 (INS) or 20 (XHS), "评论最多" 3 or 21, "赞粉比最多" 31 or 33, and
            // "收藏最多" 22 on XHS only. A label and platform pair without a branch leaves rankStatus
            // as it was.
            when (mWorkTabTypeAdapter?.data?.get(position)) {
                "最新发布" -> {
                    mPresenter.rankStatus = 1
                }
                "点赞最多" -> {
                    if (platformId == ApiConstants.PLATFORM_ID_INS) {
                        mPresenter.rankStatus = 2
                    } else if (platformId == ApiConstants.PLATFORM_ID_XHS) {
                        mPresenter.rankStatus = 20
                    }
                }
                "评论最多" -> {
                    if (platformId == ApiConstants.PLATFORM_ID_INS) {
                        mPresenter.rankStatus = 3
                    } else if (platformId == ApiConstants.PLATFORM_ID_XHS) {
                        mPresenter.rankStatus = 21
                    }
                }
                "赞粉比最多" -> {
                    if (platformId == ApiConstants.PLATFORM_ID_INS) {
                        mPresenter.rankStatus = 31
                    } else if (platformId == ApiConstants.PLATFORM_ID_XHS) {
                        mPresenter.rankStatus = 33
                    }
                }
                "收藏最多" -> {
                    if (platformId == ApiConstants.PLATFORM_ID_XHS) {
                        mPresenter.rankStatus = 22
                    }
                }
            }
            // The label is updated and the list reloads from the first page with the new
            // rankStatus.
            mTvRank.text = mWorkTabTypeAdapter?.data?.get(position)
            mPresenter.getFirstPictureList(true)

        }

    }

    /**
     * 初始化分组配置
     */
    private fun initGroupType() {
        // Runs once. If mActivity is null the content view is null, but initTeamGroup still
        // creates both adapters because every view access in it is null-safe.
        if (mGroupWindow == null) {
            val contentView = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            initTeamGroup(contentView)
            mGroupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mGroupWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvType, mTvTypeDown, false)
            }
            contentView?.mClFilter?.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            // mViewTop is hidden in this popup.
            contentView?.mViewTop?.visibility=View.GONE
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }

    /**
     * Called only after a successful group-list fetch; it uses the same padding formula as the
     * sort popup, so the panel starts at the list's top.
     */
    private fun showGroupPopWindow() {
        val listPosition = IntArray(2)
        mRvList.getLocationOnScreen(listPosition)
        mGroupWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClFilter)?.setPadding(0, listPosition[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)
        AnimationUtil.setRankAnimation(mTvType, mTvTypeDown, true)
        mGroupWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }

    /**
     * Builds a two-level picker. The first level holds two fixed entries, "我的监控" (groupType 1) and
     * "团队监控" (groupType 2); the second level lists that entry's groups, seeded with a "全部监控" entry
     * whose id is -1 or -2. onBloggerGroupListSuc later replaces both lists with server data.
     */
    private fun initTeamGroup(windowContentView: View?) {
        windowContentView?.mRvListFirst?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mFirstAdapter = BloggerTeamFirstAdapter(R.layout.item_home_team)
        // Choosing a first-level entry only swaps the second-level list; the request changes only
        // when a second-level item is picked.
        mFirstAdapter.setOnItemClickListener { _, _, position ->
            mFirstAdapter.mPosition = position
            val data = mFirstAdapter.data[position] as BloggerGroupListBean
            mSecondAdapter.setNewData(data.selfList)
            mFirstAdapter.notifyDataSetChanged()

        }
        windowContentView?.mRvListFirst?.adapter = mFirstAdapter
        val firstData = ArrayList<BloggerGroupListBean>()
        val myTeamData = listOf(
                BloggerGroupListBean.Self(id = -1, groupName = "全部监控", groupId = "-1")
        )
        val firstBean = BloggerGroupListBean(myTeamData, groupName = "我的监控", groupType = 1)
        val groupTeamData = listOf(
                BloggerGroupListBean.Self(id = -2, groupName = "全部监控", groupId = "-2")
        )
        val secondBean = BloggerGroupListBean(groupTeamData, groupName = "团队监控", groupType = 2)
        firstData.add(firstBean)
        firstData.add(secondBean)
        mFirstAdapter.mPosition = 0
        mFirstAdapter.setNewData(firstData)
        mTvType.text = "我的监控"
        // A selected id of -1 marks "all" of my monitoring as selected; the first-level click
        // listener above touches mSecondAdapter only at tap time, after this assignment.
        mSecondAdapter = BloggerTeamSecondAdapter(R.layout.item_home_team)
        mSecondAdapter.mSelectedId = -1

        windowContentView?.mRvListSecond?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        windowContentView?.mRvListSecond?.adapter = mSecondAdapter
        // The empty layout is attached but switched off, so an empty group level shows nothing.
        val empty = layoutInflater.inflate(R.layout.empty_team_group, windowContentView?.mRvListSecond, false)
        mSecondAdapter.setEmptyView(empty)

        mSecondAdapter.isUseEmpty(false)
        // Every tap closes the popup; tapping the already selected id stops here.
        mSecondAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as BloggerGroupListBean.Self
            mGroupWindow?.dismiss()
            if (mSecondAdapter.mSelectedId == item.id) {
                return@setOnItemClickListener
            }
            // A null id is stored as 0.
            mSecondAdapter.mSelectedId = item.id ?: 0

            // The two "all" entries select subscribe type 1 or 2 with their negative ids and sum
            // bloggerNum over the visible list. For example, entries [all (null), A (3), B (5)]
            // give 8.
            if (item.id == -1) {
                mPresenter.setSubscribeTypeAndGroupId(1, -1)
                mTvType.text = "我的监控"
                mCurrentMonitorNumber = 0
                mSecondAdapter.data.forEach {
                    mCurrentMonitorNumber += it?.bloggerNum ?: 0
                }
            } else if (item.id == -2) {
                mPresenter.setSubscribeTypeAndGroupId(2, -2)

                mTvType.text = "团队监控"
                mCurrentMonitorNumber = 0
                mSecondAdapter.data.forEach {
                    mCurrentMonitorNumber += it?.bloggerNum ?: 0
                }
            } else {
                // A real group's type comes from the groupType that onBloggerGroupListSuc stamped
                // on it: 1 selects my subscriptions, anything else selects team.
                if (item.groupType == 1) {
                    mPresenter.setSubscribeTypeAndGroupId(1, item.id)
                } else {
                    mPresenter.setSubscribeTypeAndGroupId(2, item.id)
                }
                mCurrentMonitorNumber = item.bloggerNum ?: 0
                mTvType.text = item.groupName
            }
            // The empty view is refreshed for the new count and the recovery label is updated.
            // "zy_is_team_group" is set to "1" only while the team level is open; then the header
            // strip and the first page reload.
            setEmptyView()
            mPresenter.mShouldSavePath = true
            mPresenter.addRecoverHelpParams("zy_group_name", mTvType.text)
            mPresenter.mOtherParams.remove("zy_is_team_group")
            if (mFirstAdapter.mPosition == 1) {
                mPresenter.mOtherParams.put("zy_is_team_group", "1")
            }
            mPresenter.getRecentUpdateBloggerList(false)
            mPresenter.getFirstPictureList(true)
            mSecondAdapter.notifyDataSetChanged()
        }

        // The initial second level is the "我的监控" list, holding just its "all" entry.
        mSecondAdapter.setNewData(firstBean.selfList)
    }

    /**
     * Rebuilds both levels from the server lists and stamps groupType 1 or 2 onto each received
     * item, so later taps know which subscribe type to use.
     */
    override fun onBloggerGroupListSuc(bean: BloggerGroupListBean) {
        val firstData = ArrayList<BloggerGroupListBean>()
        val myTeamData = arrayListOf(
                BloggerGroupListBean.Self(id = -1, groupName = "全部监控", groupId = "-1")
        )
        bean?.selfList?.forEach {
            it.groupType = 1
            myTeamData.add(it)
        }
        val firstBean = BloggerGroupListBean(myTeamData, groupName = "我的监控", groupType = 1)
        val groupTeamData = arrayListOf(
                BloggerGroupListBean.Self(id = -2, groupName = "全部监控", groupId = "-2")
        )
        bean?.teamList?.forEach {
            it.groupType = 2
            groupTeamData.add(it)
        }
        val secondBean = BloggerGroupListBean(groupTeamData, groupName = "团队监控", groupType = 2)
        firstData.add(firstBean)
        firstData.add(secondBean)
        // The reset runs only if the current group id is in neither list and the subscribe type is
        // not 2; then the view returns to "all" of my monitoring and reloads. Because the lists
        // contain ids -1 and -2, those ids never trigger it.
        if (firstBean.selfList?.filter { it.id == mPresenter.mGroupId }.isNullOrEmpty()) {
            if (secondBean.selfList?.filter { it.id == mPresenter.mGroupId }.isNullOrEmpty()) {
                if (mPresenter.mSubscribeType != 2) {
                    mPresenter.setSubscribeTypeAndGroupId(1, -1)
                    mTvType.text = "我的监控"
                    mPresenter.getRecentUpdateBloggerList(false)
                    mPresenter.getFirstPictureList(true)
                }
            }
        }
        // The count is summed over the whole "我的监控" list only when that label is showing; other
        // labels keep the count set at selection time.
        if (mTvType.text == "我的监控") {
            mSecondAdapter.mSelectedId = -1
            mCurrentMonitorNumber = 0
            firstBean.selfList?.forEach {
                mCurrentMonitorNumber += it.bloggerNum ?: 0
            }
        }

        // The popup opens on the level that contains the current group. On the team level the
        // matching team entry is selected, falling back to -2 when none matches.
        if (firstBean.selfList?.filter { it.id == mPresenter.mGroupId }.isNullOrEmpty()) {
            mFirstAdapter.mPosition = 1
            val item = secondBean.selfList?.firstOrNull {
                it.id == mPresenter.mGroupId
            }
            mSecondAdapter.mSelectedId = item?.id ?: -2
            mSecondAdapter.setNewData(secondBean.selfList)
        } else {
            mSecondAdapter.mSelectedId = mPresenter.mGroupId
            mSecondAdapter.setNewData(firstBean.selfList)
            mFirstAdapter.mPosition = 0
        }
        setEmptyView()

        // The first-level data is replaced, with mPosition already set above, before the popup is
        // shown.
        mFirstAdapter.setNewData(firstData)
        showGroupPopWindow()
    }

    override fun onGetRecentUpdateBloggerListError() {
        ToastUtils.showToast("获取最近更新博主列表失败")
    }

    private fun initRankRv() {
        // This inline list gets an empty adapter; tapping the shadow hides the list and the shadow
        // and resets the arrow.
        mRvRank.layoutManager = LinearLayoutManager(activity)
        mWorkTabTypeAdapter = BaseRankAdapter()

        mRvRank.adapter = mWorkTabTypeAdapter

        mViewShadow.setOnClickListener {
            mRvRank.visibility = View.GONE
            mViewShadow.visibility = View.GONE
            AnimationUtil.setRankAnimation(mTvRank, mIconRank, false)

        }
    }

    override fun onBloggerGroupListError() {
        ToastUtils.showToast(R.string.get_blogger_list_error)
    }

    /**
     * Only a count of zero is handled: the empty view switches to the "no monitored bloggers" text
     * and is enabled. Other counts leave it unchanged.
     */
    override fun onMonitorBloggerNumber(number: Int) {
        if (number == 0) {
            //条件：没有监控博主
            val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_monitor_center_empty, null, false)
            emptyView.mTvNoPictureTitle.visibility = View.GONE
            emptyView.mTvNoPicture.text = String.format(AppUtils.getString(R.string.not_monitor_somethings_empty_tips), "博主")
            mPictureAdapter?.setEmptyView(emptyView)
            mPictureAdapter?.isUseEmpty(true)
        }
    }

    override fun showRecentUpdateBloggerList(list: MutableList<RecentUpdateBloggerBean.Result>) {
        // The strip lives in the picture adapter's header. An empty list hides it together with
        // the "all bloggers" entry; otherwise at most the first 15 items are shown, scrolled back
        // to the start.
        val headerLayout = mPictureAdapter?.headerLayout
        headerLayout?.run {
            if (list.isNullOrEmpty()) {
                mClAllBlogger.visibility = View.GONE
                mRvBloggerList.visibility = View.GONE
            } else {
                mClAllBlogger.visibility = View.VISIBLE
                mRvBloggerList.visibility = View.VISIBLE
                mUpdateBloggerAdapter.setNewData(list.take(15))
                mRvBloggerList.scrollToPosition(0)
            }
        }
    }

    override fun loadData() {
        // Saved parameters are restored first, so the header and first-page requests, and the
        // filter badge, use the recovered state.
        recoverRequestParams()
        mPresenter.getRecentUpdateBloggerList(false)
        mPresenter.getFirstPictureList(true)
        setFilterNum()
    }

    /**
     * Holds a recovered sort label until the sort popup is built and consumes it in
     * initRankRv(view).
     */
    private var mRecoverRankName = ""
    override fun createPageParamsRecover(): IQuickAccessRecover? {
        // Each platform has its own recovery helper; any other platform gets null.
        return when (platformId) {
            ApiConstants.PLATFORM_ID_INS -> MonitorBloggerInsRecover()
            ApiConstants.PLATFORM_ID_XHS -> MonitorBloggerXhsRecover()
            ApiConstants.PLATFORM_ID_INS_ITEM -> MonitorBloggerInsItemRecover()
            else -> null
        }
    }

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val rankStatus = recoverParams.getStringValue("rankStatus")
        val rankName = recoverParams.getStringValue("rank_name")
        // A non-numeric rankStatus falls back to 1; the name is kept so the popup can select it
        // when built.
        mPresenter.rankStatus = rankStatus.toIntOrNull() ?: 1
        mTvRank.text = rankName
        mRecoverRankName = rankName
        mWorkTabTypeAdapter?.select(rankName)

        val onlyClothes = recoverParams.getStringValue("onlyClothes")
        // Only "1" turns the clothing-only switch on.
        mSwitch.isSelected = (onlyClothes == "1")
        mPresenter.mIsOnlyShowCloth = if (mSwitch.isSelected) 1 else 0


        // Non-numeric subscribe type or group id values are passed on as null.
        mPresenter.setSubscribeTypeAndGroupId(recoverParams.getStringValue("subscribeType").toIntOrNull(), recoverParams.getStringValue("bloggerGroupId").toIntOrNull())
        mTvType.text = recoverParams.getStringValue("zy_group_name")
        mPresenter.addRecoverHelpParams("zy_group_name", mTvType.text)

        val extraParams = recoverParams["recover_extra_params"] as? Map<String, Any> ?: mapOf()
        // The flag is put even when absent, in which case its value is null.
        mPresenter.mOtherParams.put("zy_is_team_group", extraParams["zy_is_team_group"]?.toString())

        val choosePamasMap = recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, String> ?: mapOf()
        // Filters are replayed with requestData=false, so no picture request is made here.
        onChooseTypeResult(choosePamasMap, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the register call in initWidget.
        EventBus.getDefault().unregister(this)
    }
    override fun createAdapter(): BasePictureAdapter {
        // The empty view starts disabled and is shown together with the header once enabled;
        // building the header here also creates mUpdateBloggerAdapter.
        return ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture).apply {
            isUseEmpty(false)
            setHeaderAndEmpty(true)
            initBloggerListView(this)
        }
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        // The gap is 10dp/2 = 5dp, converted to pixels.
        return RecyclerItemDecoration(72, AppUtils.dp2px(10f / 2))
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two vertical columns.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        val intent = Intent(activity, PictureDetailPageActivity::class.java)
        // The list and index travel as a sticky event posted before the activity starts, so the
        // detail page can read them after it is created.
        EventBus.getDefault().postSticky(PictureDetailPageDataEvent(data, index))
        startActivity(intent)
    }

    override fun getPagePath(): String {
        // The path segment depends on platformId; any other platform gets an empty string.
        return when (platformId) {
            ApiConstants.PLATFORM_ID_INS -> "INS帖子"
            ApiConstants.PLATFORM_ID_XHS -> "小红书"
            ApiConstants.PLATFORM_ID_INS_ITEM -> "INS商品"
            else -> ""
        }
    }

    override fun getAbsolutePagePath(): String {
        // A missing gender contributes "不限", for example base + "/不限"; only a gender stored as an
        // empty string leaves the path unchanged.
        val filterPath = mParamMap["gender"] ?: "不限"
        return if (filterPath.isNotEmpty()) {
            super.getAbsolutePagePath() + "/" + filterPath
        } else {
            super.getAbsolutePagePath()
        }
    }

    override fun enablePageTrialLimit(): Boolean {
        // Enables the page's trial limit.
        return true
    }


    /**
     * Rebuilds the request map from a filter-panel result; an unchanged result returns early, so
     * nothing reloads.
     */
    fun onChooseTypeResult(paramsMap: Map<String, String>, requestData: Boolean = true) {
        if (AppUtils.strMapIsEquals(mParamMap, paramsMap)) {
            return
        }
        mParamMap.clear()
        for (entry in paramsMap) {
            mParamMap.put(entry.key, entry.value)
        }

        // Clearing drops every previous filter; only keys set below survive.
        mPresenter.map.clear()

        // Stores the post time choice for path recovery.
        mPresenter.addRecoverHelpParams("zy_post_time", mParamMap["blog_time_type"])

        val labelMatrix = ArrayList<ArrayList<String>>()
        // After the clear above, map has no "gender", so this comparison is always true: gender is
        // rewritten and the category change event is posted on every applied change. "不限" or a
        // blank value becomes "".
        if (mPresenter.map["gender"] != (mParamMap["gender"] ?: "")) {
            if (mParamMap["gender"] != "不限") {
                if (!mParamMap["gender"].isNullOrBlank()) {

                    mPresenter.map.put("gender", mParamMap["gender"] ?: "")

                } else {

                    mPresenter.map.put("gender", "")
                }
            } else {

                mPresenter.map.put("gender", "")
            }
            EventBus.getDefault().post(BaseMonitorCategoryChangeEvent("", mPresenter.map["gender"]?.toString() ?: ""))
        }
        if (!mParamMap["region"].isNullOrBlank()) {
            if (mParamMap["region"] != "不限") {
                // The region is sent as a single-item "bloggerTags" list.
                mPresenter.map.put("bloggerTags", arrayListOf(mParamMap["region"]!!))
            }
        }
        if (!mParamMap["season"].isNullOrBlank()) {
            if (mParamMap["season"] != "不限") {
                mPresenter.map.put("season", mParamMap["season"]!!)
            }
        }

        if (!mParamMap["noteType"].isNullOrBlank()) {
            if (mParamMap["noteType"] != "不限") {
                // "图文笔记" maps to 1 and "视频笔记" to 2; any other label adds no noteType.
                when (mParamMap["noteType"]!!) {
                    "图文笔记" -> {
                        mPresenter.map.put("noteType", 1)
                    }
                    "视频笔记" -> {
                        mPresenter.map.put("noteType", 2)
                    }
                }

            }
        }


        // Category is processed first, so its row, if any, is the first row of labelMatrix.
        addIntoList(labelMatrix, "categoryFirstName", "categorySecondName")
        if (!mParamMap["blogTimeStart"].isNullOrBlank()) {
            if (mParamMap["blogTimeStart"] != "不限") {
                mPresenter.map.put("blogTimeStart", mParamMap["blogTimeStart"]!!)
            }
        }
        if (!mParamMap["blogTimeEnd"].isNullOrBlank()) {
            if (mParamMap["blogTimeEnd"] != "不限") {
                mPresenter.map.put("blogTimeEnd", mParamMap["blogTimeEnd"]!!)
            }
        }
        // Stale recovery extras are removed first, so a cleared filter does not linger.
        mPresenter.mOtherParams.remove("zy_style_list")
        if (!mParamMap["styleFirstName"].isNullOrBlank()) {
            if (mParamMap["styleFirstName"] != "不限") {
                val list = ArrayList<String>()
                // The style value is comma-separated; "a,b" becomes the row ["a", "b"].
                list.addAll((mParamMap["styleFirstName"] ?: "").split(","))
                labelMatrix.add(list)
                mPresenter.mOtherParams.put("zy_style_list", list)
            }
        }
        mPresenter.mOtherParams.remove("zy_color")
        if (!mParamMap["colorName"].isNullOrBlank()) {
            if (mParamMap["colorName"] != "不限") {
                val list = arrayListOf<String>(mParamMap["colorName"]!!)
                labelMatrix.add(list)
                mPresenter.mOtherParams.put("zy_color", list)
            }
        }
        mPresenter.mOtherParams.remove("zy_contour")
        if (!mParamMap["silhouette"].isNullOrBlank()) {
            if (mParamMap["silhouette"] != "不限") {
                val list = arrayListOf<String>(mParamMap["silhouette"]!!)
                labelMatrix.add(list)
                mPresenter.mOtherParams.put("zy_contour", list)
            }
        }
        addIntoList(labelMatrix, "liningFirstName", "liningSecondName")
        addIntoList(labelMatrix, "patternsFirstName", "patternsSecondName")
        addIntoList(labelMatrix, "ingredientsFirstName", "ingredientsSecondName")
        addIntoList(labelMatrix, "collarTypeFirstName", "collarTypeSecondName")
        addIntoList(labelMatrix, "technologyFirstName", "technologySecondName")

        // Empty rows are dropped; each remaining row counts as one filter in setFilterNum.
        val list = labelMatrix.filter {
            it.isNotEmpty()
        } as ArrayList<ArrayList<String>>
        mPresenter.map["labelMatrix"] = list
        // Recovery passes false, so only interactive changes trigger a reload.
        if (requestData) {
            mPresenter.mShouldSavePath = true
            mPresenter.getFirstPictureList(true)
        }
        setFilterNum()
    }

    /**
     * Adds one labelMatrix row for a parent/child filter pair. A specific child gives [child]. A
     * child of "不限" gives CategoryUtils' list for the parent if it is non-empty, else [parent]. A
     * blank child gives the mapped list if the key exists, else [parent]. secondList collects only
     * the children actually used.
     */
    private fun addIntoList(list: ArrayList<ArrayList<String>>, itemName: String, childName: String) {
        var secondList = ArrayList<String>()
        if (!mParamMap[itemName].isNullOrBlank()) {
            if (mParamMap[itemName] != "不限") {
                if (!mParamMap[childName].isNullOrBlank()) {
                    if (mParamMap[childName] != "不限") {
                        list.add(arrayListOf(mParamMap[childName]!!))
                        secondList.add(mParamMap[childName]!!)
                    } else {
                        if (!CategoryUtils.getMap()[mParamMap[itemName]].isNullOrEmpty()) {
                            list.add(CategoryUtils.getMap()[mParamMap[itemName]]!!)
                            secondList.addAll(CategoryUtils.getMap()[mParamMap[itemName]]!!)
                        } else {
                            list.add(arrayListOf(mParamMap[itemName]!!))
                        }
                    }
                } else {
                    if (CategoryUtils.getMap().containsKey(mParamMap[itemName]!!)) {
                        list.add(CategoryUtils.getMap()[mParamMap[itemName]]!!)
                        secondList.addAll(CategoryUtils.getMap()[mParamMap[itemName]]!!)
                    } else {
                        list.add(arrayListOf(mParamMap[itemName]!!))
                    }
                }
            }
        }

        // Five filter families store a {parent: children} recovery extra under their own key;
        // category uses its own two keys below.
        val filterExtraName = when (itemName) {
            "collarTypeFirstName" -> "zy_collar_info"
            "patternsFirstName" -> "zy_texture_info"
            "technologyFirstName" -> "zy_technology_info"
            "liningFirstName" -> "zy_material_info"
            "ingredientsFirstName" -> "zy_auxiliary_info"
            else -> null
        }
        // Each extra is removed first and re-added only for a real parent value, so clearing the
        // filter also clears its extra.
        if (!filterExtraName.isNullOrBlank()) {
            mPresenter.mOtherParams.remove(filterExtraName)
            if (mParamMap[itemName] != "不限") {
                if (!mParamMap[itemName].isNullOrBlank()) {
                    mPresenter.mOtherParams.put(filterExtraName, mapOf(Pair(mParamMap[itemName], secondList)))
                }
            }
        } else if (itemName == "categoryFirstName") {
            // The category extras are dropped when no children were resolved. For example, an
            // unmapped parent gives row [parent] but an empty secondList. The "all" list is kept
            // only for more than one child; parent "X" with child "Y" gives zy_category_info {X:
            // [Y]} and no "all" list.
            if (secondList.isEmpty() || mParamMap[itemName].isNullOrBlank()) {
                mPresenter.mOtherParams.remove("zy_root_category_all_list")
                mPresenter.mOtherParams.remove("zy_category_info")
            } else {
                if (secondList.size > 1) {
                    mPresenter.mOtherParams.put("zy_root_category_all_list", listOf(mParamMap[itemName]))
                } else {
                    mPresenter.mOtherParams.remove("zy_root_category_all_list")
                }
                mPresenter.mOtherParams.put("zy_category_info", mapOf(mParamMap[itemName] to secondList))
            }
        }

    }

    override fun onStop() {
        super.onStop()
        // Clears any loading indicators left visible when the fragment stops.
        hideFragmentLoadingAll()
    }


    /**
     * Counts active filters for the badge. Gender and region count when non-blank, including "不限";
     * season, noteType and blogTimeStart count when present; each labelMatrix row counts once. For
     * example, gender plus two label rows gives 3, and zero hides the badge.
     */
    private fun setFilterNum() {
        var num = 0
        if (!mParamMap["gender"].isNullOrBlank()) {
            num++
            Log.d("setFilterNum", "1")

        }
        if (mPresenter.map.containsKey("season")) {
            Log.d("setFilterNum", "2")

            num++
        }
        if (!mParamMap["region"].isNullOrBlank()) {
            Log.d("setFilterNum", "2")

            num++
        }

        if (mPresenter.map.containsKey("labelMatrix")) {
            Log.d("setFilterNum", "3")

            var list = ArrayList<ArrayList<String>>()
            if (mPresenter.map["labelMatrix"] != null) {
                list = mPresenter.map["labelMatrix"] as ArrayList<ArrayList<String>>
            }
            num += list.size
        }
        if (mPresenter.map.containsKey("noteType")) {
            Log.d("setFilterNum", "4")

            num++
        }
        if (mPresenter.map.containsKey("blogTimeStart")) {
            Log.d("setFilterNum", "5")
            num++
        }

        Log.d("setFilterNum  num --:", "$num")
        mTvLibChooseNum?.let {
            it.visibility = if (num != 0) View.VISIBLE else View.GONE
            it.text = "$num"
        }
        // The empty view is refreshed last because its wording depends on the badge's visibility.
        setEmptyView()
    }


    /**
     * Inflates a fresh view on each call and only replaces it; whether it is shown is left to
     * isUseEmpty elsewhere. A zero count gives the platform-specific "not monitoring" text;
     * otherwise the text is the plain monitor tip when no filter is active, or the filter tips
     * when one is.
     */
    private fun setEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        if (mCurrentMonitorNumber == 0) {
            emptyView.mTvNoPictureTitle.visibility = View.GONE
            emptyView.mTvNoPicture.text = String.format(AppUtils.getString(R.string.not_monitor_somethings_empty_tips), "${if (platformId == ApiConstants.PLATFORM_ID_INS || platformId == ApiConstants.PLATFORM_ID_INS_ITEM) "INS" else "小红书"}博主")
        } else {
            if (mTvLibChooseNum.visibility == View.GONE) {
                emptyView.mTvNoPictureTitle.visibility = View.GONE
                emptyView.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
            } else {
                emptyView.mTvNoPictureTitle.visibility = View.VISIBLE
                emptyView.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                emptyView.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
            }
        }
        mPictureAdapter?.setEmptyView(emptyView)

    }

    fun setGender(gender: String) {
        // An unchanged gender does nothing. Otherwise every other filter is cleared, leaving only
        // the new gender (or nothing if it is empty), and the first page reloads.
        if ((mParamMap["gender"] ?: "") == gender) {
            return
        }
        mParamMap.clear()
        mPresenter.map.clear()
        if (gender != "") {
            mParamMap.put("gender", gender)
            mPresenter.map.put("gender", gender)
        }
        mPresenter.getFirstPictureList(true)
        setFilterNum()
    }

    @Subscribe
    fun onEvent(event: BaseEventBean) {
        // Reacts only to "delete" group-edit events for this fragment's source type whose id
        // string matches the current group; the view then falls back to "all" of my monitoring and
        // reloads.
        if (event.eventId == Constants.EVENT_EDIT_BLOGGER_GROUP_FOR_RESULT) {
            Log.d("BLOGGER_GROUP", "${mPresenter.mSourceType}/1")
            if (event.eventObjId == "delete" && "${mPresenter.mSourceType}"  == event.eventSubObj) {
                Log.d("BLOGGER_GROUP", "${mPresenter.mSourceType}/2${event.eventObj}")
                if (event.eventObj != null && event.eventObj is String) {
                    Log.d("BLOGGER_GROUP", "${mPresenter.mSourceType}/3${mPresenter.mGroupId}")
                    if (mPresenter.mGroupId.toString() == event.eventObj as String) {
                        Log.d("BLOGGER_GROUP", "${mPresenter.mSourceType}/4")
                        mTvType.text = "我的监控"
                        mSecondAdapter.mSelectedId = -1
                        mPresenter.setSubscribeTypeAndGroupId(1, -1)
                        mPresenter.getRecentUpdateBloggerList(false)
                        mPresenter.getFirstPictureList(true)
                    }
                }
            }
        }
    }
    fun scrollToTop() {
        // Scrolls only when pictures are loaded.
        if (!mPictureAdapter?.data.isNullOrEmpty()) {
            view?.findViewById<RecyclerView>(R.id.mRvList)?.scrollToPosition(0)
        }
    }
    /**
     * 订阅相关的event bus
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Any subscription change reloads both the header strip and the first page.
        mPresenter.getRecentUpdateBloggerList(false)
        mPresenter.getFirstPictureList(true)
    }
}
