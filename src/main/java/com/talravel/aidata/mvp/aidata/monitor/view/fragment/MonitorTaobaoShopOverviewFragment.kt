/*
 * Drives a paged, pull-to-refresh list of monitored shops inside HomeActivity, filtered by date
 * range, rank type, monitoring group and root category. User actions such as the filter sheet, the
 * rank dropdown, the group popup, refresh and load-more update fields like mMap,
 * mStartDate/mEndDate, mRankStatus, mIsTypeChange and the presenter's mGroupId. Where a fresh list
 * is needed they reset mPageNo to 1, and every list request then goes through
 * sendGetShopListRequest. The presenter callbacks onShopListSuccess, onShopListError and
 * onShopListSystemError write results into the adapter and undo the page increment when a
 * load-more fails. EventBus and a date-change receiver are registered in initWidget and released
 * in onDestroyView, so the two places must stay paired.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.MyTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.monitor.HomeShopOverviewAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.list_search.view.activity.ListSearchActivity
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorTbShopOverViewRecover
import com.talravel.aidata.mvp.aidata.shop.impl.ShopMonitorContract
import com.talravel.aidata.mvp.aidata.shop.model.MonitorCountBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopMonitorPresenter
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.receiver.DateChangeReceiver
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.utils.ext.getStringValue

import java.util.ArrayList
import java.util.Calendar

import kotlinx.android.synthetic.main.fragment_home_shop_overview_monitor.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements ShopMonitorContract.View so ShopMonitorPresenter can report list, group and
 * monitor-count results back; the presenter is injected in initInject and this view is attached to
 * it in initPresenter.
 */
class MonitorTaobaoShopOverviewFragment : BaseMonitorFragment<ShopMonitorPresenter>(),ShopMonitorContract.View {
    /**
     * Page size sent with every list request and also handed to the search page in
     * toSearchActivity.
     */
    private var mPageSize = 20
    /**
     * Earliest selectable timestamp, computed by initCanPickerDate from the stored query limit.
     */
    private var mCanPickerDateTimestamp: Long = 0L
    /**
     * Start of the date range; when null, sendGetShopListRequest and toSearchActivity use
     * yesterday's date instead.
     */
    internal var mStartDate : String? = null
    internal var mEndDate : String? = null
    /**
     * Page counter starting at 1; it is reset to 1 whenever filters change, raised by load-more,
     * and lowered again when that page fails.
     */
    private var mPageNo = 1
    private var mGroupWindow: PopupWindow? = null
    private var mHomeShopItemAdapter: HomeShopOverviewAdapter? = null
    private var mDateChangeReceiver : DateChangeReceiver? = null
    /**
     * Which dropdown is open: 2 for the rank list, 1 for the group dropdown, 0 for none; the
     * closing code reads it to reverse the matching arrow animation.
     */
    var mType = 0
    private var mGroupAdapter : HomeTeamFirstAdapter ? = null
    private var mSecondAdapter : MyTeamSecondAdapter ? = null

    /**
     * Rank type sent with the list request and the search page; it is kept in step with
     * mRankStatus, so 1 goes with "1" and 3 with "3".
     */
    private var mIsTypeChange = 1
    private lateinit var  mWorkTabTypeAdapter: BaseRankAdapter
    /**
     * Rank status passed to getMonitorShopList; initShopListWidget starts it at "1".
     */
    private var mRankStatus : String ? = null
    /**
     * 筛选条件
     * */
    val mMap = hashMapOf<String,String>()
    /**
     * Group lists taken from HomePresenter; showGroupPopWindow reads both again before each popup,
     * so the dropdown shows the latest lists.
     */
    private var mMyList: ArrayList<TeamGroupBean> = HomePresenter.mMyList
    private var mTeamList: ArrayList<TeamGroupBean> = HomePresenter.mTeamList
    /**
     * Shop count of the selected group; setEmptyView uses zero versus non-zero to choose which
     * empty message to show.
     */
    var mGroupShopCount = 0

    /**
     * 列表滚动到最顶部
     * */
    fun scrollToTop() {
        // With no rows, or before the adapter exists, there is nothing to scroll, so rv_list is
        // left alone.
        if(mHomeShopItemAdapter?.data.isNullOrEmpty()){
            return
        }
        rv_list.scrollToPosition(0)
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_shop_overview_monitor

    override fun getPagePath(): String = "概览"

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        TrackLogManager.changePage("shopMonitoring")
        registerReceiver()
        initShopListWidget()
    }

    override fun onGetGroupDataError(errorDesc: String?) {
        hideLoading()
        if (errorDesc != null) {
            ToastUtils.showCenterLongToast(errorDesc)
        }
    }

    override fun onShopListSystemError(pageNo: Int) {
        // Every list callback first stops the pull-to-refresh spinner and the loading overlay, so
        // neither stays on after a response.
        if (sw_list.isRefreshing) {
            sw_list.isRefreshing = false
        }
        hideLoading()
        // A failed first page clears the rows and shows the empty view; a failed later page only
        // marks load-more as failed, so rows already loaded stay.
        if (pageNo == 1) {
            mHomeShopItemAdapter?.isUseEmpty(true)
            mHomeShopItemAdapter?.setNewData(null)
        } else {
            // Undoes the load-more increment so the next scroll asks for the same page again. For
            // example, the counter goes 2→3, page 3 fails, it goes back to 2, and the next
            // load-more asks for 3 again. The equality check leaves the counter alone if a newer
            // request has already changed it.
            if (mPageNo == pageNo) mPageNo--
            mHomeShopItemAdapter?.loadMoreFail()
        }
    }

    override fun onGetShopGroupSuc(list: TypeGroupBean?) {
        // The popup is built from HomePresenter.mMyList and mTeamList rather than from the
        // callback argument.
        showGroupPopWindow()
    }

    override fun onShopListSuccess(pageNo: Int, resultList: List<ShopMonitorItemBean>, count: Int) {
        if (sw_list.isRefreshing) {
            sw_list.isRefreshing = false
        }
        // The empty view is turned on only once a response arrives; initShopListWidget and rank
        // changes turn it off, so no empty message shows while a request is pending.
        mHomeShopItemAdapter?.isUseEmpty(true)
        hideLoading()
        resultList?.run {
            // A page with more than 10 rows keeps load-more open, and 10 or fewer ends it. With
            // mPageSize 20, a page of 15 rows leaves load-more on, while a page of 8 stops it.
            if (this.size > 10) {
                mHomeShopItemAdapter?.loadMoreComplete()
            } else {
                mHomeShopItemAdapter?.loadMoreEnd()
            }
        }
        // Page 1 replaces all rows and jumps back to the top when there is data; any later page is
        // appended.
        if (pageNo == 1) {
            mHomeShopItemAdapter?.setNewData(resultList)
            if(!resultList.isNullOrEmpty()){
                rv_list.scrollToPosition(0)
            }
        } else {
            resultList?.run {
                mHomeShopItemAdapter?.addData(this)
            }
        }
    }

    override fun onShopListError(pageNo: Int, errorDesc: String?) {
        if (sw_list.isRefreshing) {
            sw_list.isRefreshing = false
        }
        hideLoading()
        mHomeShopItemAdapter?.isUseEmpty(true)
        if (pageNo == 1) {
            mHomeShopItemAdapter?.setNewData(null)
        } else {
            if (mPageNo == pageNo) mPageNo--
            mHomeShopItemAdapter?.loadMoreFail()
        }
        // Unlike the system-error path, this one also shows the message as a toast through
        // showError.
        showError(errorDesc)
    }

    override fun onGetMonitorSuccess(result: MonitorCountBean?) {
        // A null count is ignored. Otherwise the list reloads from page 1, showing the loading
        // overlay only when the reload did not come from pull-to-refresh.
        result ?: return
        mPageNo = 1
        loadShopItemList(!sw_list.isRefreshing)
    }

    override fun onGetMonitorError() {
        if (sw_list.isRefreshing) {
            sw_list.isRefreshing = false
        }
    }

    private fun loadShopItemList(isShowLoading:Boolean = true){
        // Refreshes the monitor counts, passing false, and then requests the list for the current
        // mPageNo.
        mPresenter.initTeamMonitorNumber(false)
        sendGetShopListRequest(isShowLoading)
    }

    override fun onStop() {
        super.onStop()
        // Closes the rank dropdown and its shadow when the fragment stops, so they are not still
        // open when it returns.
        if(mRvRank.visibility == View.VISIBLE){
            mRvRank.visibility = View.GONE
            mViewShadow.visibility = View.GONE
        }
        hideFragmentLoadingAll()
    }

    private fun initCanPickerDate() {
        // Reads the stored query limit through the SpUserInfoUtils delegate, with 0 as the
        // default.
        val dateRange : Int by  SpUserInfoUtils("taobao_query_time_limit", 0)
        // A negative limit gives a fixed calendar date. A limit of 24 gives DateUtils'
        // two-years-back timestamp, and any other value, including the default 0, gives one year
        // back.
        mCanPickerDateTimestamp = if(dateRange < 0) {
            Calendar.getInstance().run {
                set(Calendar.YEAR, 2017)
                set(Calendar.MONTH, Calendar.MAY)
                set(Calendar.DAY_OF_MONTH, 15)
                timeInMillis
            }
        }else {
            if (dateRange == 24){
                DateUtils.getLast2YearTimestamp()
            } else {
                DateUtils.getLastYearTimestamp()
            }
        }
    }

    private fun registerReceiver() {
        // Listens for ACTION_DATE_CHANGED on the host activity; onDestroyView unregisters the same
        // receiver instance.
        mDateChangeReceiver = DateChangeReceiver()
        val mFilter = IntentFilter()
        //日期变化时系统会发送此广播
        mFilter.addAction(Intent.ACTION_DATE_CHANGED)
        mActivity?.registerReceiver(mDateChangeReceiver, mFilter)

    }
    /**
     * 初始化店铺概览列表
     * */
    private fun initShopListWidget() {
        //榜单
        mTvSecondGroup.text="上新榜单"
        //分组
        mTvGroup.text="我的监控"
        // The "我的监控" label with group id "-4" is the starting selection; showGroupPopWindow and
        // the delete event fall back to the same pair.
        mPresenter.addRecoverHelpParams("zy_group_name",mTvGroup.text)
        mPresenter.mGroupId = "-4"
        //时间查询条件
        mMap["startDate"] = DateUtils.getYesterdayDate()
        mMap["endDate"] = DateUtils.getYesterdayDate()
        mViewChoose.setOnClickListener {
            (activity as HomeActivity).showFilter(mMap,"shop"){
                // If the filter comes back unchanged, no request is sent. Otherwise blank values
                // are dropped before storing, so a cleared date leaves mStartDate/mEndDate null
                // and later requests fall back to yesterday.
                if (AppUtils.strMapIsEquals(mMap,it)){
                    return@showFilter
                }
                mMap.clear()
                mMap.putAll(it.filter { !it.value.isBlank() })
                mStartDate =mMap["startDate"]
                mEndDate = mMap["endDate"]
                // Records the date type for page-path recovery and flags the presenter to save the
                // path.
                mPresenter.addRecoverHelpParams("zy_statistics_time", mMap["date_type"])
                mPresenter.mShouldSavePath = true
                mPageNo = 1
                sendGetShopListRequest()
                setFilterNum()
            }
        }
        initCanPickerDate()

        mStartDate = DateUtils.getYesterdayDate()
        mEndDate = DateUtils.getYesterdayDate()
        // "1" is the default date type, and it is also recorded for page-path recovery.
        mMap["date_type"] = "1"
        mPresenter.addRecoverHelpParams("zy_statistics_time", mMap["date_type"])
        val manager = LinearLayoutManager(activity)
        rv_list.layoutManager = manager
        mHomeShopItemAdapter = HomeShopOverviewAdapter(this, R.layout.item_home_shop_list)
        // The empty view is built now but kept off until the first response; see
        // onShopListSuccess.
        setEmptyView()
        mHomeShopItemAdapter?.isUseEmpty(false)
        mHomeShopItemAdapter?.setOnLoadMoreListener({
            // Load-more raises the page before asking for it, and the error callbacks lower it
            // again on failure; no loading overlay is shown.
            mPageNo++
            sendGetShopListRequest(false)
        }, rv_list)
        // Opens the shop detail page with the whole row serialized to JSON by Gson under
        // "shopInfo".
        mHomeShopItemAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ShopMonitorItemBean
            startActivity(Intent(mActivity, ShopDetailActivity::class.java).apply {
                putExtra("shopInfo", GsonUtil.mGson.toJson(item))
            })
        }
        rv_list.adapter = mHomeShopItemAdapter
        sw_list.isRefreshing = false
        sw_list.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        // Pull-to-refresh goes through loadShopItemList, so the monitor counts refresh too. No
        // loading overlay is shown because the spinner is already visible.
        sw_list.setOnRefreshListener {
            mPageNo = 1
            loadShopItemList(false)
        }
        mRankStatus = "1"
        val workTabSort  = arrayListOf<String>()
        // The rank options come from a string-array resource, and the code matches selections by
        // their label text.
        val strings: Array<String> = resources.getStringArray(R.array.array_monitor_tb_shop_overview)
        workTabSort.addAll(strings)
        //榜单类型筛选
        mViewSecondGroup.setOnClickListener {
            // Opening the list scrolls the host to the top, turns the arrow, sets mType to 2 and
            // binds the item-click listener again before showing the list.
            if (mRvRank.visibility != View.VISIBLE) {
                (activity as HomeActivity).scrollToTop()
                AnimationUtil.setRankAnimation(mTvSecondGroup, mIvSecondDown, true)
                mType = 2
                mWorkTabTypeAdapter.setOnItemClickListener { _, _, position ->
                    mRvRank.visibility = View.GONE
                    mViewShadow.visibility = View.GONE
                    mType = 0
                    AnimationUtil.setRankAnimation(mTvSecondGroup, mIvSecondDown, false)
                    // Picking the rank that is already selected only closes the list, with no
                    // reload.
                    if (position == mWorkTabTypeAdapter.mSelectedPosition) {
                        return@setOnItemClickListener
                    }
                    mWorkTabTypeAdapter.mSelectedPosition = position
                    mWorkTabTypeAdapter.notifyDataSetChanged()
                    val selectText: String =
                            mWorkTabTypeAdapter.data[position]
                    // Each known label sets mRankStatus and mIsTypeChange together, then clears
                    // the rows and hides the empty view until the new page arrives. Any other
                    // label keeps the previous rank values but still changes the title and
                    // reloads.
                    if(selectText == "上新榜单"){
                        mRankStatus = "1"
                        mPageNo = 1
                        mHomeShopItemAdapter?.setNewData(null)
                        mHomeShopItemAdapter?.isUseEmpty(false)
                        mIsTypeChange = 1
                    }else if(selectText == "销量榜单"){
                        mRankStatus = "3"
                        mPageNo = 1
                        mHomeShopItemAdapter?.setNewData(null)
                        mHomeShopItemAdapter?.isUseEmpty(false)
                        mIsTypeChange = 3
                    }
                    mTvSecondGroup.text = mWorkTabTypeAdapter.data[position]
                    sendGetShopListRequest()
                }
                // indexOf returns -1 when the current title is not in the array, so no row is
                // marked as selected.
                mWorkTabTypeAdapter.mSelectedPosition =workTabSort.indexOf(mTvSecondGroup.text.toString())
                mWorkTabTypeAdapter.setNewData(workTabSort)
                mRvRank.visibility = View.VISIBLE
                mViewShadow.visibility = View.VISIBLE
            } else {
                // Closing reverses whichever arrow mType says is open, hides the list and shadow,
                // then resets mType to 0.
                if (mType == 2) {
                    AnimationUtil.setRankAnimation(mTvSecondGroup, mIvSecondDown, false)
                } else if (mType == 1) {
                    AnimationUtil.setRankAnimation(mTvGroup, mIvDown, false)
                }
                mRvRank.visibility = View.GONE
                mViewShadow.visibility = View.GONE
                mType = 0
            }
        }
        //分组
        mViewGroup.setOnClickListener {
            // The group button only asks the presenter for group data; the popup opens later in
            // onGetShopGroupSuc.
            mPresenter.getShopGroup()
        }


        initRankRv()
    }
    private fun initRankRv(){
        mRvRank.layoutManager = LinearLayoutManager(activity)
        mWorkTabTypeAdapter = BaseRankAdapter()
        mRvRank.adapter = mWorkTabTypeAdapter
        // Tapping the shadow closes the dropdown the same way the toggle does.
        mViewShadow.setOnClickListener {
            mRvRank.visibility = View.GONE
            mViewShadow.visibility = View.GONE
            if(mType == 1){
                AnimationUtil.setRankAnimation(mTvGroup, mIvDown,false)
            }else if(mType == 2){
                AnimationUtil.setRankAnimation(mTvSecondGroup, mIvSecondDown,false)
            }
            mType = 0

        }
    }
    /**
     * 分组弹窗
     * */
    private fun initGroupType() {
        // The popup is built once and then reused. initGroup creates mGroupAdapter and
        // mSecondAdapter here, so both are null until the first popup.
        if (mGroupWindow == null) {
            val view = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            initGroup(view)
            // The window fills the screen; tapping mClFilter dismisses it, and dismissing always
            // resets the group arrow.
            mGroupWindow = PopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT)
            mGroupWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvGroup, mIvDown, false)
            }
            view?.findViewById<ConstraintLayout>(R.id.mClFilter)?.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            view?.findViewById<View>(R.id.mViewTop)?.visibility = View.GONE
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }
    private fun showGroupPopWindow(){
        mMyList = HomePresenter.mMyList
        mTeamList = HomePresenter.mTeamList
        initGroupType()
        //判断当前分组属于团队监控还是我的监控
        var isExist = mTeamList.filter { it.groupId == mPresenter.mGroupId }.isNotEmpty()
        if (isExist) {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            isExist = HomePresenter.mMyList.filter { it.groupId == mPresenter.mGroupId }.isNotEmpty()
            if (isExist) {
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.mGroupId = mPresenter.mGroupId
                mSecondAdapter?.setNewData(mMyList)
            } else {
                mPresenter.mGroupId = "-4"
                mGroupAdapter?.mPosition = 0
                mTvGoodsGroup.text = "我的监控"
                mPageNo = 1
                sendGetShopListRequest(true)
                mSecondAdapter?.setNewData(mMyList)
            }
        }

        mGroupAdapter?.notifyDataSetChanged()
        AnimationUtil.setRankAnimation(mTvGroup, mIvDown, true)
        // Moves the panel down to where the list starts. For example, with the list top at y 300
        // on screen and a status bar 60 tall, the content gets 240 of top padding.
        val location = IntArray(2)
        rv_list.getLocationOnScreen(location)
        mGroupWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClFilter)
                ?.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)
        mGroupWindow?.showAtLocation(rv_list, Gravity.TOP, 0, 0)
    }
    /**
     * Sets up the two-level group picker: position 0 of the first list shows mMyList and position
     * 1 shows mTeamList. Each is passed as a toList copy.
     */
    private fun initGroup(windowContentView: View?) {
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.adapter = mGroupAdapter
        mSecondAdapter= MyTeamSecondAdapter(R.layout.item_home_team)
        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            mGroupAdapter?.mPosition = position
            if (position == 0) {
                mMyList.toList().run {
                    mSecondAdapter?.setNewData(this)
                }
            } else {
                if (mTeamList.isNotEmpty()) {
                    mTeamList.toList().run {
                        mSecondAdapter?.setNewData(this)
                    }
                } else {
                    // An empty team list clears the second list and turns on its empty view.
                    mSecondAdapter?.setNewData(null)
                    mSecondAdapter?.isUseEmpty(true)
                }
            }
            mGroupAdapter?.notifyDataSetChanged()
        }
        mGroupAdapter?.setNewData(arrayListOf("我的监控", "团队监控"))
        //给分组列表中的第下拉列表赋值 默认是我的监控
        mTvGroup.text = "我的监控"
        // The starting shop count comes from the first group in the "my" list, or 0 when that list
        // is empty.
        mGroupShopCount = mMyList.getOrNull(0)?.shopCount ?: 0
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.adapter = mSecondAdapter
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_team_group, windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond), false)
        mSecondAdapter?.setNewData(mMyList.toList())
        mSecondAdapter?.setEmptyView(emptyView)
        // The second list's empty view stays off until the team tab is chosen with no team groups.
        mSecondAdapter?.isUseEmpty(false)

        mSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as TeamGroupBean
            // The popup always closes; choosing the group that is already selected changes nothing
            // else.
            mGroupWindow?.dismiss()
            if (item.groupId == mPresenter.mGroupId) {
                return@setOnItemClickListener
            }
            mPresenter.mGroupId = item.groupId.orEmpty()
            mSecondAdapter?.mGroupName = item.groupName ?: ""
            mSecondAdapter?.mGroupId = item.groupId ?: ""
            mSecondAdapter?.notifyDataSetChanged()
            //团队监控选项
            val whichProgressMonitor = when (mGroupAdapter?.mPosition) {
                0 -> "我的监控"
                1 -> "团队监控"
                else -> ""
            }
            // Choosing the "团队监控" or "全部分组" entry under the team tab labels the button "团队监控", and
            // the same applies to "我的监控" under the "my" tab. Any other group shows its own name.
            val isShow = ("团队监控" == whichProgressMonitor) && (mSecondAdapter?.mGroupName == "团队监控" || mSecondAdapter?.mGroupName == "全部分组")
            val isShow1 = ("我的监控" == whichProgressMonitor) && (mSecondAdapter?.mGroupName == "我的监控" || mSecondAdapter?.mGroupName == "全部分组")
            val tabText = when {
                isShow -> "团队监控"
                isShow1 -> "我的监控"
                else -> mSecondAdapter?.mGroupName.toString()
            }
            mTvGroup.text =tabText
            mGroupShopCount = item.shopCount?:0
            setFilterNum()
            mPresenter.mShouldSavePath = true
            mPresenter.addRecoverHelpParams("zy_group_name", mTvGroup.text.toString())
            // Removing the flag first means it is present only while a team group is selected.
            mPresenter.mOtherParams.remove("zy_is_team_group")
            if (mGroupAdapter?.mPosition == 1) {
                mPresenter.mOtherParams["zy_is_team_group"] = "1"
            }
            //按所选分组重新请求列表
            initGroupParam(whichProgressMonitor, item.groupId ?: "")
        }
        setFilterNum()
    }
    /**
     * A non-blank id from either tab is used as is. A blank id under "我的监控" becomes "-3", and
     * everything else becomes "-4". Then page 1 is reloaded with the loading overlay.
     */
    private fun initGroupParam(teamFilter:String,groupId:String){
        if (teamFilter == "我的监控" && groupId.isNotBlank()) {
            mPresenter.mGroupId = groupId
        } else if (teamFilter == "我的监控") {
            mPresenter.mGroupId = "-3"
        } else if (teamFilter == "团队监控" && groupId.isNotBlank()) {
            mPresenter.mGroupId = groupId
        } else {
            mPresenter.mGroupId = "-4"
        }
        mPageNo = 1
        sendGetShopListRequest(true)
    }
    internal fun sendGetShopListRequest(showLoading:Boolean = true) {
        if (showLoading) {
            showLoading()
        }
        // A null date on either end falls back to yesterday, so the request always has both dates.
        val startDate = mStartDate ?: DateUtils.getYesterdayDate()
        val endDate = mEndDate ?: DateUtils.getYesterdayDate()
        mPresenter.getMonitorShopList(startDate, endDate, mPageSize, mPageNo, null, mRankStatus,
                null,mIsTypeChange)
    }
    /**
     * 跳转到列表搜索页
     * */
    fun toSearchActivity() {
        val intentSearch = Intent(activity, ListSearchActivity::class.java)
        intentSearch.putExtra("enterType", "taobaoShop")
        intentSearch.putExtra("type", "shop")
        val event = ListSearchBaseMapEvent()
        val anyMap = hashMapOf<String, Any>()
        // The search page gets the current rank type, dates, page size, group id and rank status,
        // with a null status sent as "".
        anyMap["eventType"] = mIsTypeChange.toString()
        anyMap["startDate"] = mStartDate ?: DateUtils.getYesterdayDate()
        anyMap["endDate"] = mEndDate ?: DateUtils.getYesterdayDate()
        anyMap["pageSize"] = mPageSize.toString()
        anyMap["groupId"] = mPresenter.mGroupId
        anyMap["rankStatus"] = mRankStatus?:""
        event.anyMap = anyMap
        // Posted as a sticky event before the activity starts, so the search page can still
        // receive the map when it subscribes.
        EventBus.getDefault().postSticky(event)
        startActivity(intentSearch)
    }
    private fun setEmptyView(){
        val view = layoutInflater.inflate(R.layout.layout_monitor_center_empty,null,false)
        // With no shops in the group, the "not monitoring" tip is shown without a title; otherwise
        // the filter-empty title and detail are shown.
        if (mGroupShopCount == 0) {
            view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            view.findViewById<TextView>(R.id.mTvNoPicture).text =
                    String.format(AppUtils.getString(R.string.not_monitor_somethings_empty_tips), "淘系店铺")
        } else {
            view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
            view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
        }
        mHomeShopItemAdapter?.setEmptyView(view)
    }

    /**
     * Starts from page 1: refreshes the monitor counts with the default argument, requests the
     * list with the loading overlay, then updates the filter badge.
     */
    override fun loadData() {
        super.loadData()
        mPageNo = 1
        mPresenter.initTeamMonitorNumber()

        sendGetShopListRequest()
        setFilterNum()
    }

    /**
     * 创建页面参数恢复器
     */
    override fun createPageParamsRecover(): IQuickAccessRecover? {
        return MonitorTbShopOverViewRecover()
    }

    /**
     * 恢复请求参数
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        // Restores rank, group, extra flags and the filter map from saved page parameters; it does
        // not send a request itself.
        val rankName = recoverParams.getStringValue("rank_name")
        val groupId = recoverParams.getStringValue("groupId")
        if (rankName == "上新榜单") {
            mRankStatus = "1"
            mPageNo = 1
            mHomeShopItemAdapter?.setNewData(null)
            mHomeShopItemAdapter?.isUseEmpty(false)
            mIsTypeChange = 1
        } else if (rankName == "销量榜单") {
            mRankStatus = "3"
            mPageNo = 1
            mHomeShopItemAdapter?.setNewData(null)
            mHomeShopItemAdapter?.isUseEmpty(false)
            mIsTypeChange = 3
        }
        mWorkTabTypeAdapter.select(rankName)
        mTvSecondGroup.text = rankName
        val zyGroupName = recoverParams.getStringValue("zy_group_name")
        mPresenter.mGroupId = groupId
        mPresenter.addRecoverHelpParams("zy_group_name", zyGroupName)
        mTvGroup.text = zyGroupName
        val recoverExtraParams: Map<String, Any> =
                recoverParams["recover_extra_params"] as? Map<String, Any> ?: emptyMap()
        // The team flag is stored even when it is missing from the extras, in which case its value
        // is null.
        mPresenter.mOtherParams["zy_is_team_group"] = recoverExtraParams["zy_is_team_group"]?.toString()
        // A missing filter map, or one that is not a map, becomes empty, which leaves
        // mStartDate/mEndDate null until a request falls back to yesterday.
        val map: Map<String, String> = recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, String> ?: emptyMap()
        mMap.clear()
        mMap.putAll(map)
        mStartDate = mMap["startDate"]
        mEndDate = mMap["endDate"]
        mPresenter.addRecoverHelpParams("zy_statistics_time", mMap["date_type"])
    }

    override fun showError(msg: String?) {
        if (msg != null) {
            ToastUtils.showLongToast(msg)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Normalizes the returned range: if both ends are blank, both become yesterday; if only
        // one is blank, it copies the other. Then page 1 is reloaded.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            mStartDate = data.getStringExtra("startDate")
            mEndDate = data.getStringExtra("endDate")
            if (mStartDate.isNullOrBlank() && mEndDate.isNullOrBlank()) {
                mStartDate = DateUtils.getYesterdayDate()
                mEndDate = DateUtils.getYesterdayDate()
            } else if (mStartDate.isNullOrBlank()) {
                mStartDate = mEndDate
            } else if (mEndDate.isNullOrBlank()) {
                mEndDate = mStartDate
            }
            mPageNo = 1
            sendGetShopListRequest()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the EventBus and receiver registrations made in initWidget.
        EventBus.getDefault().unregister(this)
        mActivity?.unregisterReceiver(mDateChangeReceiver)
    }

    fun getStartDate() = mStartDate
    fun getEndDate() = mEndDate

    /**
     * 首页切换一级类目时传入：同一类目不处理，否则记入筛选条件并从第一页重新请求
     */
    fun setRootId(rootId: String) {
        // A missing key counts as "", so setRootId("") on a fresh filter does nothing, while any
        // other id is stored and page 1 is reloaded.
        if ((mMap["rootCategoryId"] ?: "") == rootId) {
            return
        }
        mMap["rootCategoryId"] = rootId
        mPageNo = 1
        sendGetShopListRequest()
    }
    /**
     * Posts the monitor category change when the chosen root category differs from the old one.
     */
    internal fun notifyIndustryChanged(oldMap: Map<String, Any?>, newMap: Map<String, Any?>) {
        // Missing ids count as "". An old map without the key and a new one with "5" post an
        // event; two maps without it post nothing.
        val newCategoryId = newMap["rootCategoryId"]?.toString() ?: ""
        val oldCategoryId = oldMap["rootCategoryId"]?.toString() ?: ""
        if (newCategoryId != oldCategoryId) {
            EventBus.getDefault().post(com.talravel.aidata.mvp.aidata.home.model.BaseMonitorCategoryChangeEvent("zk", newCategoryId))
        }
    }

    fun setFilterNum() {
        var num = 0
        //筛选图标显示
        if (mMap.containsKey("startDate")){
            Log.d("setFilterNum","1")
            num+=1
        }
        Log.d("setFilterNum  num --:","" +num)
        //筛选图标显示
        if (num!=0){
            mTvLibChooseNum.visibility= View.VISIBLE
        }else{
            mTvLibChooseNum.visibility= View.GONE
        }
        mTvLibChooseNum.text= num.toString()
        // Rebuilds the empty view, so callers must update mGroupShopCount before calling this, as
        // the group item click does.
        setEmptyView()
    }
    // a shop monitored or no longer monitored elsewhere (CommonMonitorDialogFragment's event) reloads the list
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Only changes for this shop type reload the list, from page 1 and without the loading
        // overlay.
        if (event.type == SubscribeStatusChangeEventBean.TYPE_TAOBAO_SHOP) {
            mPageNo = 1
            loadShopItemList(false)
        }
    }

    @Subscribe
    fun onEvent(event: BaseEventBean) {
        when (event.eventId) {
            21 -> {
                // When the deleted group is the one currently selected, the fragment falls back to
                // "-4" and "我的监控" and reloads page 1.
                if (event.eventObjId == "delete" && event.eventObj != null && event.eventObj is String) {
                    if (mPresenter.mGroupId == event.eventObj) {
                        mPresenter.mGroupId = "-4"
                        mTvGroup.text = "我的监控"
                        mPageNo = 1
                        sendGetShopListRequest(true)
                    }
                }
            }
        }
    }
}
