/*
 * Shows the user's monitored shops as a paged list for one chosen day or date range, and switches
 * to a list of recommended shops to add when the monitored count is zero. Presenter callbacks feed
 * the two lists. A popup lets the user pick "my" or "team" monitoring and a group; the choice is
 * written into HomePresenter's static fields and user preferences, then an EventBus event makes
 * this fragment reload itself. Shared state such as mPageNo, mStartDate, mEndDate and mRankStatus
 * is read by sendGetShopListRequest, so every trigger (refresh, load more, date arrows, date
 * picker, sort tabs) sets those fields first and then sends the request.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.talravel.aidata.R
import com.talravel.aidata.adapter.HomeRecommendShopAdapter
import com.talravel.aidata.adapter.HomeShopAdapter
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.behavior.ShopTitleBehavior
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeShopActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.shop.impl.ShopMonitorContract
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.mvp.aidata.shop.model.MonitorCountBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopMonitorPresenter
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.receiver.DateChangeReceiver
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.FloatingActionButton
import com.talravel.aidata.widget.IconFontTextView

import java.util.ArrayList
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * View side of ShopMonitorContract; mPresenter must be injected by initInject before initPresenter
 * attaches this fragment to it.
 */
class ShopMonitorFragment : BaseInjectFragment<ShopMonitorPresenter>(), ShopMonitorContract.View {
    /**
     * 判断当前账号是历史2年账号还是历史1年账号，并存储可查看日期时间戳
     */
    private var mCanPickerDateTimestamp: Long = 0L

    /**
     * 结束日期
     */
    internal var mEndDate: String? = null
    /**
     * First column of the group popup; its mPosition (0 or 1) records which of the two tabs is
     * selected and drives the teamType mapping.
     */
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    private var mHomeShopItemAdapter: HomeShopAdapter? = null

    /**
     * 新加入的监控店铺数量
     */
    private var mNewAddMonitorCount = 0


    /**
     * One-based page of the monitored list. Load more increments it before the request, a failed
     * later page decrements it, and refresh, date and sort changes reset it to 1.
     */
    private var mPageNo = 1
    /**
     * Sent as the page size, while onShopListSuccess ends load-more by its own threshold of more
     * than 10 rows, not by this value.
     */
    private var mPageSize = 20

    /**检索的店铺排序字段*/
    private var mRankStatus: String? = null

    private var mRecommendShopAdapter: HomeRecommendShopAdapter? = null
    private var mSecondAdapter: HomeTeamSecondAdapter? = null

    /**
     * 开始日期
     */
    internal var mStartDate: String? = null
    /**
     * Created on the first showPopWindow and reused afterwards; later openings only resync the
     * adapters.
     */
    private var mWindow: PopupWindow? = null

    /**
     * Registered in registerReceiver during initWidget and unregistered in onDestroyView, so the
     * two must stay paired.
     */
    private var mDateChangeReceiver: DateChangeReceiver? = null

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun showHotItemImage(picUrl: String?) {
    }

    override fun showNewItemPic(picUrl: String?) {
    }

    override fun showPresellItemPic(picUrl: String?) {
    }

    override fun onAddMonitorSystemError() {
    }

    /**
     * 获取团队列表成功
     */
    override fun onGetGroupDataSuccess(result: MutableList<GroupTypeBean>) {
        // The popup fills its lists from HomePresenter.mMyList and mTeamList; this callback only
        // ends the loading shown by the title clicks.
        hideLoading()
        showPopWindow()
    }

    fun showPopWindow() {
        // The first call builds the window. Later calls take the else branch, which reselects the
        // tab from HomePresenter.mTeamFilterStatus so a stale selection from a dismissed popup is
        // not shown.
        if (mWindow == null) {
            val windowContentView = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            initGroup(windowContentView)

            // Focusable plus outside-touchable lets a tap outside or the back key close the
            // window, and the dismiss listener rolls the arrow back.
            mWindow = PopupWindow(windowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mWindow?.setOnDismissListener {
                AnimationUtil.animateCollapse(requireView().findViewById<ImageView>(R.id.iv_down))
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        } else {
            if (HomePresenter.mTeamFilterStatus == "1" || HomePresenter.mTeamFilterStatus == "3") {
                mGroupAdapter?.mPosition = 1
                mSecondAdapter?.setNewData(HomePresenter.mTeamList)
                // The elvis only replaces null: a blank "" group id stored by the popup click
                // stays blank and is not reset to the default.
                HomePresenter.mGroupId = HomePresenter.mGroupId ?: "-3"
            } else {
                //我的店铺或团队店铺
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.setNewData(HomePresenter.mMyList)
                HomePresenter.mGroupId = HomePresenter.mGroupId ?: "-4"
            }
            mGroupAdapter?.notifyDataSetChanged()
        }
        AnimationUtil.animateExpand(requireView().findViewById<ImageView>(R.id.iv_down))
        // PopupWindow.showAtLocation uses the anchor only for its window, so Gravity.TOP with 0,0
        // pins the popup to the top of that window.
        mWindow?.showAtLocation(requireView().findViewById(R.id.ll_action_title), Gravity.TOP, 0, 0)
    }

    private fun initGroup(windowContentView: View?) {
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.apply {
            layoutManager = LinearLayoutManager(this@ShopMonitorFragment.mContext, LinearLayoutManager.VERTICAL, false)
        }
        // The adapter is created before the click listener below captures it; mSecondAdapter is
        // created next for the same reason.
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.apply {
            adapter = mGroupAdapter
        }
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)

        mGroupAdapter?.setOnItemClickListener { adapter, view, position ->
            mGroupAdapter?.mPosition = position
            // Tab 0 shows mMyList and tab 1 shows mTeamList. toList hands the adapter a separate
            // copy, and an empty team list clears the second column and turns on its empty view.
            if (position == 0) {
                val list = HomePresenter.mMyList.toList()
                mSecondAdapter?.setNewData(list)
            } else if (HomePresenter.mTeamList.isNotEmpty()) {
                val list = HomePresenter.mTeamList.toList()
                mSecondAdapter?.setNewData(list)
            } else {
                mSecondAdapter?.setNewData(null)
                mSecondAdapter?.isUseEmpty(true)
            }
            mGroupAdapter?.notifyDataSetChanged()
        }
        val list = ArrayList<String>()
        list.add("我的监控")
        list.add("团队监控")
        windowContentView?.findViewById<View>(R.id.mViewTop)?.setOnClickListener {
            mWindow?.dismiss()
        }
        windowContentView?.findViewById<View>(R.id.mVShadow)?.setOnClickListener {
            mWindow?.dismiss()
        }
        mGroupAdapter?.setNewData(list)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.apply {
            layoutManager = LinearLayoutManager(this@ShopMonitorFragment.context, LinearLayoutManager.VERTICAL, false)
        }
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.apply {
            adapter = mSecondAdapter
        }
        val view = LayoutInflater.from(context).inflate(R.layout.empty_team_group, windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond), false)
        // The empty view starts disabled so it does not flash before a tab is chosen; the
        // empty-team branch of the tab listener turns it on.
        mSecondAdapter?.emptyView = view
        mSecondAdapter?.isUseEmpty(false)
        mSecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as TeamGroupBean
            // Choosing the group that is already active only closes the popup, with no stored
            // value changed and no reload.
            if (bean.groupId == HomePresenter.mGroupId) {
                mWindow?.dismiss()
                return@setOnItemClickListener
            }
            mSecondAdapter?.apply {
                this.mGroupName = bean.groupName ?: ""
            }
            HomePresenter.mGroupId = bean.groupId ?: ""
            mSecondAdapter?.notifyDataSetChanged()

            // Property delegated to SpUserInfoUtils under key "teamType"; each assignment below
            // goes through the delegate's setter.
            var teamType by SpUserInfoUtils("teamType", "")
            // Worked mapping: tab 0 gives "2" for row 0 and "4" for other rows. Tab 1 gives "1"
            // only for row 0 whose groupId is "-3", and "3" otherwise; for example, row 2 of tab 1
            // stores "3" and, with a non-blank group, sends a group track log.
            if (mGroupAdapter?.mPosition == 0) {
                //我的店铺或团队店铺
                if (position == 0) {
                    teamType = "2"//我的店铺 2
                } else {
                    teamType = "4"//团队店铺4
                }
            } else if (mGroupAdapter?.mPosition == 1) {
                if (position == 0 && bean.groupId == "-3") {
                    teamType = "1"//全部店铺1
                } else {
                    teamType = "3"//团队监控3
                }
            }
            var group by SpUserInfoUtils("groupId", "")
            group = bean.groupId ?: ""
            var teamName by SpUserInfoUtils("groupName", "")
            teamName = bean.groupName ?: ""
            if (teamType == "3") {
                if (!group.isNullOrBlank()) {
                    TrackLogManager.sendGroupTrackLog(teamName)
                }
            }
            // Runs after groupId, teamType and groupName are written and before the event is
            // posted.
            HomePresenter.initGroupParam()

            // Event id 1 reaches onEventMainThread of this fragment, which resets the title and
            // reloads with page 1.
            EventBus.getDefault().post(BaseEventBean(1))
            mWindow?.dismiss()
        }
        if (HomePresenter.mTeamFilterStatus == "1" || HomePresenter.mTeamFilterStatus == "3") {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.setNewData(HomePresenter.mTeamList)
            HomePresenter.mGroupId = HomePresenter.mGroupId ?: "-3"
        } else {
            //我的店铺或团队店铺
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.setNewData(HomePresenter.mMyList)
            HomePresenter.mGroupId = HomePresenter.mGroupId ?: "-4"
        }
        mGroupAdapter?.notifyDataSetChanged()
    }

    /**
     * 获取团队列表失败
     */
    override fun onGetGroupDataError(errorDesc: String?) {
        hideLoading()
        // A null description hides the loading with no toast.
        errorDesc?.let { ToastUtils.showCenterLongToast(it) }
    }

    override fun onAddMonitorError(errorDesc: String) {
        showError(errorDesc)
    }

    override fun onAddMonitorSuccess(homeMonitorShopItemBean: ShopMonitorItemBean) {
        // A result without shopId changes nothing. Otherwise every recommended row with an equal
        // shopId is marked followed, and the counter grows by one per success.
        if (homeMonitorShopItemBean.shopId == null) return
        mRecommendShopAdapter?.data?.forEach {
            if (it.shopId?.contentEquals(homeMonitorShopItemBean.shopId) == true) {
                it.follow = true
            }
        }
        mRecommendShopAdapter?.notifyDataSetChanged()
        mNewAddMonitorCount++
        showNewMonitorCount()
    }

    /**
     * The card counts shops added from the recommend list; tapping it (see the cvMonitorCount
     * listener) triggers a recount that can switch to the monitored list.
     */
    private fun showNewMonitorCount() {
        //新加入监控成功的店铺数量
        if (mNewAddMonitorCount > 0) {
            requireView().findViewById<CardView>(R.id.cvMonitorCount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvMonitorCount).text =
                String.format(resources.getString(R.string.new_add_monitor_count), mNewAddMonitorCount)
        } else {
            requireView().findViewById<CardView>(R.id.cvMonitorCount).visibility = View.GONE
        }
    }

    /**
     * Shows the empty view without a toast, unlike onGetRecommendShopError.
     */
    override fun onGetRecommendShopSystemError() {
        mRecommendShopAdapter?.isUseEmpty(true)
        mRecommendShopAdapter?.setNewData(null)
    }

    override fun onGetRecommendShopError(result: String?) {
        mRecommendShopAdapter?.isUseEmpty(true)
        mRecommendShopAdapter?.setNewData(null)
        showError(result)
    }

    /**
     * The recommend list is single-page: loadMoreEnd right after setting data means load-more
     * never asks for a second page.
     */
    override fun onGetRecommendShopSuccess(result: BasePageResponse<ShopMonitorItemBean>?) {
        mRecommendShopAdapter?.isUseEmpty(true)
        mRecommendShopAdapter?.setNewData(result?.resultList)
        mRecommendShopAdapter?.loadMoreEnd()
    }

    /**
     * Both refresh spinners are stopped because the request can be started from either list's
     * pull-to-refresh.
     */
    override fun onShopListSystemError(pageNo: Int) {
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.sw_list).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.sw_list).isRefreshing = false
        }
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swRecommendList).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swRecommendList).isRefreshing = false
        }
        hideLoading()
        // Only a first-page failure clears the list. Rows already loaded on later pages stay, and
        // a failed later page is rolled back so the load-more retry asks for it again.
        if (pageNo == 1) {
            mHomeShopItemAdapter?.isUseEmpty(true)
            mHomeShopItemAdapter?.setNewData(null)
        } else {
            // The equality check rolls back only if no newer page request has moved mPageNo since,
            // e.g. a failed page 3 with mPageNo at 3 sets it back to 2.
            if (mPageNo == pageNo) mPageNo--
            mHomeShopItemAdapter?.loadMoreFail()
        }
    }

    override fun onShopListSuccess(pageNo: Int, resultList: List<ShopMonitorItemBean>, count: Int) {
        val isRefreshing = requireView().findViewById<SwipeRefreshLayout>(R.id.sw_list).isRefreshing
        if (isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.sw_list).isRefreshing = false
        }
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swRecommendList).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swRecommendList).isRefreshing = false
        }
        mHomeShopItemAdapter?.isUseEmpty(true)
        // Under filter "2" the subtitle shows the total count from this response. Other filters
        // clear it only when a group is selected; with a blank group id, setMonitorCountSubTitle
        // has already set it.
        if (HomePresenter.mTeamFilterStatus == "2") {
            //监控店铺数量
            requireView().findViewById<TextView>(R.id.tv_monitor_tips).text =
                String.format(resources.getString(R.string.my_shop_monitor_tips), count)
        } else {
            if (!HomePresenter.mGroupId.isNullOrBlank()) {
                requireView().findViewById<TextView>(R.id.tv_monitor_tips).text = ""
            }
        }
        hideLoading()
        resultList?.apply {
            // More than 10 rows keeps load-more open, otherwise the list is ended: with page size
            // 20, a page of 15 allows another page and a page of 10 stops.
            if (this.size > 10) {
                mHomeShopItemAdapter?.loadMoreComplete()
            } else {
                mHomeShopItemAdapter?.loadMoreEnd()
            }
        }
        // Page 1 replaces the rows and recomputes the left date arrow; later pages are appended.
        if (pageNo == 1) {
            initDateLeftButton(!resultList.isNullOrEmpty())
            mHomeShopItemAdapter?.setNewData(resultList)
        } else {
            resultList?.apply {
                mHomeShopItemAdapter?.addData(this)
            }
        }
    }

    /**
     * Same rollback rules as onShopListSystemError, plus a toast and the empty view on both
     * branches.
     */
    override fun onShopListError(pageNo: Int, errorDesc: String?) {
        val isRefreshing = requireView().findViewById<SwipeRefreshLayout>(R.id.sw_list).isRefreshing
        if (isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.sw_list).isRefreshing = false
        }
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swRecommendList).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swRecommendList).isRefreshing = false
        }
        hideLoading()
        mHomeShopItemAdapter?.isUseEmpty(true)
        if (pageNo == 1) {
            mHomeShopItemAdapter?.setNewData(null)
        } else {
            if (mPageNo == pageNo) mPageNo--
            mHomeShopItemAdapter?.loadMoreFail()
        }
        showError(errorDesc)
    }

    override fun onGetMonitorSuccess(result: MonitorCountBean?) {
        result?.let { it ->
            if (it.monitoredNumber > 0) {//已监控数量大于0，显示店铺列表，并刷新列表
                requireView().findViewById<View>(R.id.layoutShop).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.layoutShopRecommend).visibility = View.GONE
                this.setMonitorCountSubTitle(it)
                mPageNo = 1
                var isShowLoading = false
                // A full-screen loading is shown only for filter "1" with no group while no
                // pull-to-refresh spinner is already visible.
                if (HomePresenter.mTeamFilterStatus == "1" && HomePresenter.mGroupId.isNullOrBlank() && !requireView().findViewById<SwipeRefreshLayout>(R.id.sw_list).isRefreshing) {
                    isShowLoading = true
                }
                this.loadShopItemList(isShowLoading, false)
            } else {//展示推荐添加界面，并刷新界面
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.sw_list).isRefreshing) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.sw_list).isRefreshing = false
                }
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.swRecommendList).isRefreshing) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swRecommendList).isRefreshing = false
                }
                requireView().findViewById<View>(R.id.layoutShop).visibility = View.GONE
                requireView().findViewById<View>(R.id.layoutShopRecommend).visibility = View.VISIBLE
                mNewAddMonitorCount = 0
                showNewMonitorCount()
                this@ShopMonitorFragment.loadRecommendShopList()
            }
        }
    }

    /**
     * Only the spinners are stopped; the visible layout is left as it was.
     */
    override fun onGetMonitorError() {
        val isRefreshing = requireView().findViewById<SwipeRefreshLayout>(R.id.sw_list).isRefreshing
        if (isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.sw_list).isRefreshing = false
        }
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swRecommendList).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swRecommendList).isRefreshing = false
        }
    }

    /**
     * The date receiver and EventBus subscription are registered before either list is built, and
     * onDestroyView undoes both.
     */
    override fun initWidget() {
        super.initWidget()
        TrackLogManager.changePage("shopMonitoring")
        registerReceiver()
        EventBus.getDefault().register(this)
        initRecommendShopListWidget()
        initShopListWidget()
    }

    private fun registerReceiver() {
        // On the system ACTION_DATE_CHANGED broadcast, "yesterday" moves, so the right arrow
        // visibility is recomputed.
        mDateChangeReceiver = DateChangeReceiver {
            initDateRightButton()
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED)
        mActivity?.registerReceiver(mDateChangeReceiver, intentFilter)
    }

    private fun initRecommendShopListWidget() {
        requireView().findViewById<View>(R.id.mViewRecommendBack).setOnClickListener {
            (activity as HomeShopActivity).finish()
        }
        requireView().findViewById<CollapsingToolbarLayout>(R.id.cltRecommendShop).setExpandedTitleTypeface(Typeface.DEFAULT_BOLD)
        requireView().findViewById<CollapsingToolbarLayout>(R.id.cltRecommendShop).setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD)

        requireView().findViewById<TextView>(R.id.tvRecommendSubTitle).text = resources.getString(R.string.recommend_add_monitor)
        requireView().findViewById<IconFontTextView>(R.id.tvIconAddMonitor).setOnClickListener {
            val intent = Intent(mContext, SearchActivity::class.java)
            intent.putExtra("type", "1")
            startActivity(intent)
        }

        requireView().findViewById<RecyclerView>(R.id.rvRecommendList).layoutManager = LinearLayoutManager(activity)
        mRecommendShopAdapter = HomeRecommendShopAdapter(this, R.layout.item_home_recommend_shop_list)
        // A child click adds a monitor only for rows not yet followed; followed rows ignore it.
        mRecommendShopAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ShopMonitorItemBean
            if (bean.follow != null && bean.follow!!) {

            } else {
                mPresenter.addMonitor(bean)
            }
        }
        mRecommendShopAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ShopMonitorItemBean
            startActivity(Intent(mActivity, ShopDetailActivity::class.java).putExtra("shopInfo", GsonUtil.mGson.toJson(bean)))
        }

        // The empty view starts disabled so it is not shown before the first response; the
        // recommend callbacks enable it.
        val emptyView = layoutInflater.inflate(R.layout.item_def_empty_goods, null)
        mRecommendShopAdapter?.emptyView = emptyView
        mRecommendShopAdapter?.isUseEmpty(false)

        requireView().findViewById<RecyclerView>(R.id.rvRecommendList).adapter = mRecommendShopAdapter
        // Load-more is attached with an empty callback, so reaching the end requests nothing.
        mRecommendShopAdapter?.setOnLoadMoreListener({ }, requireView().findViewById(R.id.rvRecommendList))
        requireView().findViewById<RecyclerView>(R.id.rvRecommendList).addItemDecoration(RecyclerItemDecoration(1, AppUtils.dp2px(15F)))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swRecommendList).isRefreshing = false
        // Throws NullPointerException if the fragment has no activity while the list is being
        // built.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swRecommendList).setColorSchemeColors(activity?.let {
            ContextCompat.getColor(it, R.color.app_color)
        } ?: throw NullPointerException())
        requireView().findViewById<SwipeRefreshLayout>(R.id.swRecommendList).setOnRefreshListener {
            mPresenter.initTeamMonitorNumber()
        }
        // Tapping the counter card shows the refresh spinner and asks for the monitor count again.
        requireView().findViewById<CardView>(R.id.cvMonitorCount).setOnClickListener {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swRecommendList).isRefreshing = true
            mPresenter.initTeamMonitorNumber()
        }
    }

    private fun loadRecommendShopList() {
        mPresenter.getRecommendShopList()
    }

    /**
     * Requests the team monitor number with false, the banner data and the current list page.
     * isShowLoading controls only the loading of the list request.
     */
    private fun loadShopItemList(isShowLoading: Boolean = true, needRequestCount: Boolean = true) {
        mPresenter.initTeamMonitorNumber(false)
        mPresenter.initShopBannersData()
        sendGetShopListRequest(isShowLoading)
    }

    /**
     * 店铺监控列表
     */
    private fun initShopListWidget() {
        // The team name and the allowed date range are set before the date arrows, which depend on
        // mCanPickerDateTimestamp.
        initTeamName()
        initCanPickerDate()
        requireView().findViewById<View>(R.id.mViewBack).setOnClickListener {
            (activity as HomeShopActivity).finish()
        }
        //默认日期：昨天
        mStartDate = DateUtils.getYesterdayDate()
        mEndDate = DateUtils.getYesterdayDate()
        initDateText()
        initDateRightButton()
        setDatePicker()
        requireView().findViewById<LinearLayout>(R.id.ll_title).setOnClickListener {
            // Reading teamList calls the presenter's getter; this showLoading is balanced by
            // hideLoading in onGetGroupDataSuccess or onGetGroupDataError.
            showLoading()
            mPresenter.teamList
        }
        requireView().findViewById<LinearLayout>(R.id.ll_action_title).setOnClickListener {
            showLoading()
            mPresenter.teamList
        }
        requireView().findViewById<ImageView>(R.id.tv_home_shop_list_left).setOnClickListener {
            // Steps one day back from the start date and collapses any range to that single day,
            // e.g. a range of 2024-03-01 to 2024-03-05 becomes 2024-02-29 alone.
            mStartDate = DateUtils.getBeforeDayByDate(mStartDate)
            mEndDate = mStartDate

            initDateText()
            initDateRightButton()
            mPageNo = 1
            sendGetShopListRequest()
        }
        requireView().findViewById<ImageView>(R.id.tv_home_shop_list_right).setOnClickListener {
            // Same as the left arrow but one day forward; initDateRightButton hides this arrow
            // once the day is yesterday.
            mStartDate = DateUtils.getAfterDayByDate(mStartDate)
            mEndDate = mStartDate

            initDateText()
            initDateRightButton()
            mPageNo = 1
            sendGetShopListRequest()
        }
        requireView().findViewById<IconFontTextView>(R.id.tv_icon_add_shop).setOnClickListener {
            val intent = Intent(mContext, SearchActivity::class.java)
            intent.putExtra("type", "1")
            startActivity(intent)
        }

        //获取布局实例
        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager = layoutManager
        mHomeShopItemAdapter = HomeShopAdapter(this, R.layout.item_home_shop_list)
        val emptyView = layoutInflater.inflate(R.layout.item_def_empty_goods, null)
        mHomeShopItemAdapter?.emptyView = emptyView
        mHomeShopItemAdapter?.isUseEmpty(false)
        // Increments the page before the request and does not show the full-screen loading;
        // failures roll mPageNo back.
        mHomeShopItemAdapter?.setOnLoadMoreListener({
            mPageNo++
            sendGetShopListRequest(false)
        }, requireView().findViewById(R.id.rv_list))
        mHomeShopItemAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ShopMonitorItemBean
            startActivity(Intent(mActivity, ShopDetailActivity::class.java).putExtra("shopInfo", GsonUtil.mGson.toJson(bean)))
        }

        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mHomeShopItemAdapter

        initTopButton(layoutManager)

        requireView().findViewById<SwipeRefreshLayout>(R.id.sw_list).isRefreshing = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.sw_list).setColorSchemeColors(activity?.let {
            ContextCompat.getColor(it, R.color.app_color)
        } ?: throw NullPointerException())
        // With filter "1" and no group, a refresh goes through the monitor count, whose
        // onGetMonitorSuccess then picks the layout; otherwise the list reloads directly without
        // loading.
        requireView().findViewById<SwipeRefreshLayout>(R.id.sw_list).setOnRefreshListener {
            mPageNo = 1
            if (HomePresenter.mTeamFilterStatus == "1" && HomePresenter.mGroupId.isNullOrBlank()) {
                mPresenter.initTeamMonitorNumber()
            } else {
                this@ShopMonitorFragment.loadShopItemList(false, false)
            }
        }
        // The default tab is checked before the change listener is attached, so no request fires
        // here, and mRankStatus is set by hand to match it.
        requireView().findViewById<RadioGroup>(R.id.rg_type).check(R.id.rb_new_top)
        val rb_new = requireView().findViewById<RadioButton>(R.id.rb_new_top)
        val tvPaint1 = rb_new.paint
        tvPaint1.isFakeBoldText = true    //显示加粗字体
        mRankStatus = "1"
        requireView().findViewById<RadioGroup>(R.id.rg_type).setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                // Each tab enlarges and bolds itself, shrinks the other, sets mRankStatus ("1" or
                // "3") and clears the list with the empty view off, then requests page 1 passing
                // the same number as changeStatus; other requests pass 0.
                R.id.rb_new_top -> {
                    requireView().findViewById<RadioButton>(R.id.rb_new_top).textSize = 20f
                    requireView().findViewById<RadioButton>(R.id.rb_sell_top).textSize = 14f
                    val tvPaint = requireView().findViewById<RadioButton>(R.id.rb_new_top).paint
                    tvPaint.isFakeBoldText = true    //显示加粗字体
                    val tvPaint2 = requireView().findViewById<RadioButton>(R.id.rb_sell_top).paint
                    tvPaint2.isFakeBoldText = false  //显示正常字体
                    mRankStatus = "1"
                    mPageNo = 1
                    mHomeShopItemAdapter?.setNewData(null)
                    mHomeShopItemAdapter?.isUseEmpty(false)
                    sendGetShopListRequest(true, 1)
                }

                R.id.rb_sell_top -> {
                    requireView().findViewById<RadioButton>(R.id.rb_sell_top).textSize = 20f
                    requireView().findViewById<RadioButton>(R.id.rb_new_top).textSize = 14f
                    val tvPaint = requireView().findViewById<RadioButton>(R.id.rb_sell_top).paint
                    tvPaint.isFakeBoldText = true    //显示加粗字体
                    val tvPaint2 = requireView().findViewById<RadioButton>(R.id.rb_new_top).paint
                    tvPaint2.isFakeBoldText = false  //显示正常字体
                    mRankStatus = "3"
                    mPageNo = 1
                    mHomeShopItemAdapter?.setNewData(null)
                    mHomeShopItemAdapter?.isUseEmpty(false)
                    sendGetShopListRequest(true, 3)
                }

            }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_title).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_monitor_down).visibility = View.VISIBLE
    }

    private fun initTopButton(layoutManager: LinearLayoutManager) {
        requireView().findViewById<FloatingActionButton>(R.id.fabTop).hide()
        requireView().findViewById<FloatingActionButton>(R.id.fabTop).setOnClickListener(View.OnClickListener {
            requireView().findViewById<RecyclerView>(R.id.rv_list).scrollToPosition(0)
        })
        // Shows the back-to-top button once the last visible row is at index 10 or more, and hides
        // it below that.
        requireView().findViewById<RecyclerView>(R.id.rv_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //当前RecyclerView显示出来的最后一个的item的position
                val isShow = requireView().findViewById<FloatingActionButton>(R.id.fabTop).isShown
                // Skips the recheck when scrolling down (dy > 0) with the button already shown, or
                // scrolling up (dy < 0) with it hidden; every other scroll reevaluates the
                // position.
                if ((dy <= 0 || !isShow) && (dy >= 0 || isShow)) {
                    if (layoutManager.findLastVisibleItemPosition() >= 10) {
                        requireView().findViewById<FloatingActionButton>(R.id.fabTop).show()
                    } else {
                        requireView().findViewById<FloatingActionButton>(R.id.fabTop).hide()
                    }
                }
            }
        })
    }

    /**
     * 初始化 可以选择的日期范围
     */
    private fun initCanPickerDate() {
        // Reads the stored authority list; an empty list leaves the earliest allowed day at 0.
        val userAuthCode by SpUserInfoUtils("userAuthCodeList", emptyList<String>())
        if (userAuthCode.isNotEmpty()) {
            mCanPickerDateTimestamp = if (userAuthCode.contains("history_no_limit")) {
                val calendar = Calendar.getInstance()
                // Calendar.set with year, month and day keeps the current time-of-day fields, so
                // the timestamp is that fixed day at the current clock time.
                calendar.set(2017, Calendar.MAY, 15)
                calendar.timeInMillis
            } else {
                // Without "history_no_limit", "history_two_year" selects the two-year bound and
                // anything else selects the one-year bound.
                if (userAuthCode.contains("history_two_year")) DateUtils.getLast2YearTimestamp() else DateUtils.getLastYearTimestamp()
            }
        }
    }

    /**
     * 设置日期选择
     */
    private fun setDatePicker() {
        requireView().findViewById<LinearLayout>(R.id.ll_data_picker).setOnClickListener {
            val intent = Intent(activity, DatePickerActivity::class.java).apply {
                putExtra("startDate", mStartDate)
                putExtra("endDate", mEndDate)
                putExtra("isHome", true)
            }
            // Request code 101 must match the check in onActivityResult for the picked dates to be
            // applied.
            startActivityForResult(intent, 101)
            activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }

    }

    //设置监控店铺子标题
    private fun setMonitorCountSubTitle(monitorCountModel: MonitorCountBean) {
        if (HomePresenter.mTeamFilterStatus == "1" && HomePresenter.mGroupId.isNullOrBlank()) {//全部店铺
            var subTitle: String
            // A zero remaining count shows the limit text. Otherwise both counts are formatted,
            // e.g. 5 monitored and 15 remaining fill the two placeholders of shop_monitor_counts.
            subTitle = if (monitorCountModel.restfulNumber == 0) {//监控限制
                String.format(resources.getString(R.string.can_not_monitor_anymore))
            } else {
                String.format(resources.getString(R.string.shop_monitor_counts), monitorCountModel.monitoredNumber, monitorCountModel.restfulNumber)
            }
            requireView().findViewById<TextView>(R.id.tv_monitor_tips).text = subTitle
        } else {
            requireView().findViewById<TextView>(R.id.tv_monitor_tips).text = ""
        }
    }

    //用于团队账户赋予全部权限且选择全部店铺权限赋值
    private fun initTeamName() {
        // The stored name "全部店铺" is rewritten through the delegate to one of the two tab labels,
        // picked by whether the current group id is "-3"; other names are shown unchanged in both
        // titles.
        var teamName by SpUserInfoUtils("groupName", "")
        val groupId = HomePresenter.mGroupId
        if (teamName == "全部店铺") {
            if (groupId == "-3") {
                teamName = "团队监控"
            } else {
                teamName = "我的监控"
            }
        }
        requireView().findViewById<TextView>(R.id.tv_group_title).text = teamName
        requireView().findViewById<TextView>(R.id.tv_action_title).text = teamName
    }

    /**
     * Same reload choice as the refresh listener, but loadShopItemList here uses its default
     * full-screen loading.
     */
    override fun onCheckGroupIdEnd() {
        initTeamName()
        mPageNo = 1
        if (HomePresenter.mTeamFilterStatus == "1" && HomePresenter.mGroupId.isNullOrBlank()) {
            mPresenter.initTeamMonitorNumber()
        } else {
            loadShopItemList()
        }
    }

    /**
     * 发送获取店铺列表信息
     *
     * @param isShowLoading 是否显示loading,用于下拉与自动刷新
     * @param status 排序切换类型
     */
    private fun sendGetShopListRequest(isShowLoading: Boolean = true, status: Int = 0) {
        // Null dates fall back to yesterday in the request only; the fields themselves are not
        // changed.
        if (isShowLoading)
            showLoading()
        mPresenter.getMonitorShopList(
            mStartDate ?: DateUtils.getYesterdayDate(), mEndDate ?: DateUtils.getYesterdayDate(),
            mPageSize, mPageNo, rankStatus = mRankStatus, changeStatus = status
        )
    }

    override fun loadData() {
        // Picks the first load from the stored teamType: "1" asks for the monitor count, "3"
        // checks the group id first (see onCheckGroupIdEnd), and any other value, including the
        // empty default, loads page 1 directly.
        val teamType by SpUserInfoUtils("teamType", "")
        teamType.let {
            when (it) {
                "1" -> {//全部店铺
                    mPageNo = 1
                    mPresenter.initTeamMonitorNumber()
                }
                "3" -> {//团队监控
                    mPresenter.checkGroupId()
                }
                else -> {
                    mPageNo = 1
                    loadShopItemList()
                }
            }
        }
    }

    /**
     * 初始化日期
     */
    private fun initDateText() {
        // A single day shows one date; a range shows "start至end".
        if (mStartDate == mEndDate) {
            requireView().findViewById<TextView>(R.id.tv_date).text = mStartDate
        } else {
            requireView().findViewById<TextView>(R.id.tv_date).text = "$mStartDate" + "至" + "$mEndDate"
        }
    }

    /**
     * 初始化左按钮
     */
    private fun initDateLeftButton(hasData: Boolean) {
        // The left arrow shows only for a single day on or after the earliest allowed day, and is
        // hidden for any range.
        if (mStartDate == mEndDate) {
            if (DateUtils.getTimestamp(mStartDate) < mCanPickerDateTimestamp) {
                requireView().findViewById<ImageView>(R.id.tv_home_shop_list_left).visibility = View.GONE
            } else {
                requireView().findViewById<ImageView>(R.id.tv_home_shop_list_left).visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<ImageView>(R.id.tv_home_shop_list_left).visibility = View.GONE
        }
    }

    /**
     * 初始化右按钮
     */
    private fun initDateRightButton() {
        // The right arrow is hidden when the single day is yesterday, which caps stepping at the
        // default day, and it is also hidden for any range.
        if (mStartDate == mEndDate) {
            if (DateUtils.isYesterday(mStartDate)) {
                requireView().findViewById<ImageView>(R.id.tv_home_shop_list_right).visibility = View.GONE
            } else {
                requireView().findViewById<ImageView>(R.id.tv_home_shop_list_right).visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<ImageView>(R.id.tv_home_shop_list_right).visibility = View.GONE
        }
    }

    override fun showError(msg: String?) {
        msg?.let {
            ToastUtils.showLongToast(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled pickers and other request codes.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            mStartDate = data.getStringExtra("startDate")
            mEndDate = data.getStringExtra("endDate")
            // Blank handling: both blank gives yesterday for both, and one blank copies the other,
            // e.g. start blank with end "2024-03-05" gives a single-day range on that date.
            if (mStartDate.isNullOrBlank() && mEndDate.isNullOrBlank()) {
                mStartDate = DateUtils.getYesterdayDate()
                mEndDate = DateUtils.getYesterdayDate()
            } else if (mStartDate.isNullOrBlank()) {
                mStartDate = mEndDate
            } else if (mEndDate.isNullOrBlank()) {
                mEndDate = mStartDate
            }
            // The left arrow is computed here without waiting for data; onShopListSuccess
            // recomputes it when page 1 arrives.
            initDateLeftButton(true)
            initDateRightButton()
            initDateText()
            mPageNo = 1
            sendGetShopListRequest()
        }

    }

    /**
     * Undoes the registrations made in initWidget; if the view is recreated, initWidget registers
     * both again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        mActivity?.unregisterReceiver(mDateChangeReceiver)
    }

    @Subscribe
    fun onEventMainThread(event: BaseEventBean) {
        // Event 1 resets the title and reloads. Event 3 reloads without touching the title, and
        // event 8 only resets the title. Each reload restarts from page 1 and uses the same
        // count-or-list choice as refresh.
        if (event.eventId == 1) {
            initTeamName()
            // Throws if clHeader's CoordinatorLayout behavior is not a ShopTitleBehavior.
            val params = requireView().findViewById<ConstraintLayout>(R.id.clHeader).layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as ShopTitleBehavior
            behavior.resetTitle()
            mPageNo = 1
            if (HomePresenter.mTeamFilterStatus == "1" && HomePresenter.mGroupId.isNullOrBlank()) {
                mPresenter.initTeamMonitorNumber()
            } else {
                loadShopItemList()
            }
        } else if (event.eventId == 3) {
            mPageNo = 1
            if (HomePresenter.mTeamFilterStatus == "1" && HomePresenter.mGroupId.isNullOrBlank()) {
                mPresenter.initTeamMonitorNumber()
            } else {
                loadShopItemList()
            }
        } else if (event.eventId == 8) {
            initTeamName()
            val params = requireView().findViewById<ConstraintLayout>(R.id.clHeader).layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as ShopTitleBehavior
            behavior.resetTitle()
        }
    }

    /**
     * Expose the current range; either value may be null before initShopListWidget sets both to
     * yesterday.
     */
    fun getStartDate(): String? = mStartDate

    fun getEndDate(): String? = mEndDate

    override fun getLayoutId(): Int = R.layout.fragment_home_shop_monitor
}
