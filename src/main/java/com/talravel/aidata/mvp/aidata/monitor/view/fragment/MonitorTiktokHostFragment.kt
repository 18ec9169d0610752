/*
 * Shows the signed-in user's monitored TikTok hosts as a paged list, with a sort popup, a
 * two-level group popup and a filter sheet hosted by HomeActivity. Every user choice writes state
 * into the presenter (sort field and type, group id, its filter map, recover params) and then
 * calls getHostList(true). The presenter answers through the contract callbacks, which replace,
 * extend or close paging on mAdapter. The fragment keeps its own filter map with startDate/endDate
 * keys, while the presenter's copy uses dateStart/dateEnd. initWidget must run before loadData or
 * any list callback, because it creates the lateinit mAdapter.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.monitor.MonitorHostAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokHostContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokHostPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorTitTokHostOverViewRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ext.getStringValue
import com.talravel.aidata.widget.IconFontTextView

import org.greenrobot.eventbus.EventBus

class MonitorTiktokHostFragment : BaseMonitorFragment<MonitorTiktokHostPresenter>(), MonitorTiktokHostContract.View {
    /**
     * Created on the first tap of the sort button, then reused for every later show.
     */
    private var mRankWindow: PopupWindow? = null
    /**
     * Holds the sort labels; its mSelectedPosition lets a tap on the current row close the menu
     * without a request.
     */
    private val mRankAdapter: BaseRankAdapter = BaseRankAdapter()
    private var mGroupWindow: PopupWindow? = null
    /**
     * First-level list of the group popup with two rows; its mPosition is 0 for the own-group list
     * and 1 for the team list.
     */
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    private var mSecondAdapter: HomeTeamSecondAdapter? = null
    /**
     * Assigned in initMonitorHostAdapter from initWidget; scrollToTop and the list callbacks throw
     * if they run earlier.
     */
    private lateinit var mAdapter: MonitorHostAdapter
    /**
     * Group label restored from a saved path; it is held until group data arrives, then written to
     * the title and cleared.
     */
    private var mRecoverGroupName = ""

    /**
     * Filter values in the filter sheet's own key names; setFilterNum and setEmptyView read it,
     * and showFilter compares against it.
     */
    val mMap = HashMap<String, String>()

    /**
     * Both lists are replaced either by the server response or by the HomePresenter copies when
     * the group popup opens.
     */
    private var mTeamList: ArrayList<TeamGroupBean> = arrayListOf()
    private var mMyList: ArrayList<TeamGroupBean> = arrayListOf()

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    fun scrollToTop() {
        // Does nothing on an empty list or a detached view.
        mAdapter.data.takeIf { it.isNotEmpty() }?.apply {
            view?.findViewById<RecyclerView>(R.id.mRvList)?.scrollToPosition(0)
        }
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        view?.findViewById<TextView>(R.id.mTvTypeRank)!!.text = "我的监控"
        // "-4" is the starting group id, and showPopWindow falls back to it when the current id is
        // in neither list.
        mPresenter.mGroupId = "-4"
        mPresenter.addRecoverHelpParams("zy_group_name", view?.findViewById<TextView>(R.id.mTvTypeRank)!!.text)

        mPresenter.mIsHomeMonitor = true
        // Both date key pairs default to yesterday, so setFilterNum counts one filter and
        // setEmptyView treats the state as unfiltered.
        mMap["dateStart"] = DateUtils.yesterdayDate
        mMap["dateEnd"] = DateUtils.yesterdayDate
        mMap["startDate"] = DateUtils.yesterdayDate
        mMap["endDate"] = DateUtils.yesterdayDate
        mPresenter.mMap["dateStart"] = DateUtils.yesterdayDate
        mPresenter.mMap["dateEnd"] = DateUtils.yesterdayDate
        mMap["date_type"] = "1"
        // The date type is stored as a recover param so a saved path can restore it.
        mPresenter.addRecoverHelpParams("zy_statistics_time", mMap["date_type"])

        // showFilter receives the current map and returns the chosen one; an equal map skips the
        // request, otherwise both maps are rebuilt, the path is marked for saving, the first page
        // is reloaded and the badge is recounted.
        view?.findViewById<View>(R.id.mViewChoose)!!.setOnClickListener {
            (activity as HomeActivity).showFilter(mMap, "host") {
                //相同就不请求
                if (AppUtils.strMapIsEquals(mMap, it)) {
                    return@showFilter
                }
                processChooseMap(it)
                mPresenter.mShouldSavePath = true
                mPresenter.getHostList(true)
                setFilterNum()
            }
        }

        view?.findViewById<TextView>(R.id.mTvRank)!!.text = "监控时间降序"

        view?.findViewById<View>(R.id.mViewRank)!!.setOnClickListener { showRankPopWindow() }
        view?.findViewById<View>(R.id.mViewType)!!.setOnClickListener { showPopWindow() }

        initMonitorHostAdapter()
    }


    /**
     * On each show, the current toolbar label is reselected, and the menu's top padding is set to
     * the list's screen top minus the status bar height, e.g. a list top at 400 px with a 60 px
     * status bar gives 340 px of padding.
     */
    private fun showRankPopWindow() {
        if (mRankWindow == null) {
            val windowContentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            // The window fills the screen; tapping its background container dismisses it.
            mRankWindow = PopupWindow(windowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(windowContentView)
            // Dismissing reverses the arrow animation that opening started.
            mRankWindow?.setOnDismissListener {
                //排序筛选动画显示与取消
                AnimationUtil.setRankAnimation(view?.findViewById<TextView>(R.id.mTvRank)!!, view?.findViewById<IconFontTextView>(R.id.mIvDown)!!, false)
            }
            windowContentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mRankWindow?.dismiss()
            }
            // With both flags set, touches outside the content and the back key close the window.
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }
        (activity as HomeActivity).scrollToTop()
        //排序筛选动画显示与取消
        AnimationUtil.setRankAnimation(view?.findViewById<TextView>(R.id.mTvRank)!!, view?.findViewById<IconFontTextView>(R.id.mIvDown)!!, true)
        // Selecting by text keeps the highlighted row matched with the toolbar, including a label
        // set by onRecoverRequestParams.
        mRankAdapter.select(view?.findViewById<TextView>(R.id.mTvRank)!!.text.toString())
        val location = IntArray(2)
        view?.findViewById<RecyclerView>(R.id.mRvList)!!.getLocationOnScreen(location)
        mRankWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)

        //排序筛选动画显示与取消
        AnimationUtil.setRankAnimation(view?.findViewById<TextView>(R.id.mTvRank)!!, view?.findViewById<IconFontTextView>(R.id.mIvDown)!!, true)
        mRankWindow?.showAtLocation(view?.findViewById<View>(R.id.mRvList), Gravity.TOP, 0, 0)
    }


    /**
     * Fills the menu from a string array and maps each row index to a presenter sort field and
     * sort type before reloading.
     */
    private fun initRankRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(activity)
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mRankAdapter
        var list: ArrayList<String> = arrayListOf()
        val array = resources.getStringArray(R.array.array_tiktok_monitor_host_rank)
        list.addAll(array)
        mRankAdapter.setNewData(list)
        // The menu closes on every tap; re-tapping the selected row stops there without a request.
        mRankAdapter.setOnItemClickListener { _, _, position ->
            mRankWindow?.dismiss()
            if (position == mRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            mRankAdapter.select(mRankAdapter.data[position])
            this@MonitorTiktokHostFragment.view?.findViewById<TextView>(R.id.mTvRank)!!.text = mRankAdapter.data[position]

            // Rows come in pairs: even rows set sort type 1 and odd rows set 0, on field "1" for
            // rows 0–1, "5" for rows 2–3 and "11" for rows 4–5.
            when (position) {
                0 -> {
                    mPresenter.mSortField = "1"
                    mPresenter.mSortType = 1
                }
                1 -> {
                    mPresenter.mSortField = "1"
                    mPresenter.mSortType = 0
                }
                2 -> {
                    mPresenter.mSortField = "5"
                    mPresenter.mSortType = 1
                }
                3 -> {
                    mPresenter.mSortField = "5"
                    mPresenter.mSortType = 0
                }
                4 -> {
                    mPresenter.mSortField = "11"
                    mPresenter.mSortType = 1
                }
                else -> {
                    mPresenter.mSortField = "11"
                    mPresenter.mSortType = 0
                }
            }
            mPresenter.getHostList(true)
        }
        // Caps the menu at 80% of the screen minus three 44dp rows; on a 2000 px screen where 44dp
        // is 132 px, that is 1600 − 396 = 1204 px.
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank)
                .setMaxHeight(0.8f * AppUtils.screenHeight - 3f * AppUtils.dp2px(44f))
    }

    /**
     * Entries with blank values are dropped from both maps, and the presenter's map renames
     * startDate/endDate to dateStart/dateEnd. For {startDate:A, endDate:B, style:""}, mMap becomes
     * {startDate:A, endDate:B} and the presenter's map becomes {dateStart:A, dateEnd:B}. An empty
     * input leaves mMap empty and sets both presenter date keys to "".
     */
    fun processChooseMap(it: Map<String, String>) {
        mMap.clear()
        mMap.putAll(it.filter { !it.value.isBlank() })
        // Read after mMap is replaced, so this is the new date type, or null if the chosen map has
        // none.
        mPresenter.addRecoverHelpParams("zy_statistics_time", mMap["date_type"])
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(it.filter { !it.value.isBlank() })
        mPresenter.mMap["dateEnd"] = it["endDate"] ?: ""
        mPresenter.mMap["dateStart"] = it["startDate"] ?: ""
        mPresenter.mMap.remove("endDate")
        mPresenter.mMap.remove("startDate")
    }

    /**
     * A null or empty list in the response keeps the previous list. The "-4" entry of the own list
     * and the "-3" entry of the team list both get the same all-groups label.
     */
    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {
        if (bean?.myGroupList?.isNotEmpty() == true) {
            mMyList = bean.myGroupList!!
        }
        for (item in mMyList) {
            if (item.groupId == "-4") {
                item.groupName = "全部分组"
            }
        }
        if (bean?.teamGroupList?.isNotEmpty() == true) {
            mTeamList = bean.teamGroupList!!
        }
        // Read from stored user info, with defaults "1" and "" when nothing is stored.
        val teamSharingType by SpUserInfoUtils("teamSharingType", "1")
        val spMemberType by SpUserInfoUtils("memberType", "")
        for (item in mTeamList) {
            if (item.groupId == "-3") {
                Log.d("全部分组", "全部分组")
                item.groupName = "全部分组"
            }
        }
        // The leading "-3" entry is kept when the sharing type is "1", when the type is "2" unless
        // the member type is "3", and for member type "1" with sharing type "3". For example,
        // sharing "3" with member "2" removes it, and sharing "2" with member "1" keeps it.
        if (teamSharingType != "1" && (spMemberType == "3" || teamSharingType != "2") && !(spMemberType == "1" && teamSharingType == "3") && mTeamList.size > 0 && mTeamList[0].groupId == "-3") {
            mTeamList.removeAt(0)
        }
        // A trailing "-6" entry stays only for member type "1".
        if (spMemberType != "1" && mTeamList.isNotEmpty()) {
            if (mTeamList[mTeamList.size - 1].groupId == "-6") {
                mTeamList.removeAt(mTeamList.size - 1)
            }
        }
        // Builds the popup only if absent, so the group lists it is seeded with are the ones
        // current at that first build.
        initGroupWindow()
        // Re-applies a restored group title after the group load, which may have arrived after the
        // restore.
        if (mRecoverGroupName.isNotBlank()) {
            view?.findViewById<TextView>(R.id.mTvTypeRank)!!.text = mRecoverGroupName
            mRecoverGroupName = ""
        }
    }


    /**
     * Builds the group popup once; dismissing it reverses the group arrow animation, and the top
     * strip of the layout is hidden.
     */
    private fun initGroupWindow() {
        if (mGroupWindow == null) {
            val windowContentView = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            initGroup(windowContentView)
            mGroupWindow = PopupWindow(windowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                setOnDismissListener {
                    AnimationUtil.setRankAnimation(view?.findViewById<TextView>(R.id.mTvTypeRank)!!, view?.findViewById<IconFontTextView>(R.id.mIvTypeDown)!!, false)
                }
            }

            windowContentView?.findViewById<ConstraintLayout>(R.id.mClFilter)?.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            windowContentView?.findViewById<View>(R.id.mViewTop)?.visibility = View.GONE
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }

    /**
     * Reloads both lists from HomePresenter, then opens the tab holding the current group id. The
     * team list is checked first, so an id in both lists opens the team tab. An id in neither list
     * resets the group to "-4", resets the title and reloads before showing.
     */
    private fun showPopWindow() {
        mMyList = HomePresenter.mTiktokHostMyList
        mTeamList = HomePresenter.mTiktokHostTeamList
        initGroupWindow()
        if (mTeamList.filter { it.groupId == mPresenter.mGroupId }.isNotEmpty()) {
            mGroupAdapter?.apply {
                mPosition = 1
            }
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mTeamList)
        } else if (HomePresenter.mTiktokHostMyList.filter { it.groupId == mPresenter.mGroupId }.isNotEmpty()) {
            mGroupAdapter?.apply {
                mPosition = 0
            }
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mMyList)
        } else {
            mPresenter.mGroupId = "-4"
            mGroupAdapter?.apply {
                mPosition = 0
            }
            view?.findViewById<TextView>(R.id.mTvTypeRank)!!.text = "我的监控"
            mPresenter.getHostList(true)
            mSecondAdapter?.setNewData(mMyList)
        }
        mGroupAdapter?.notifyDataSetChanged()
        // The popup is anchored at the group title with bottom gravity and padded down to the
        // list's screen top, as in the sort popup.
        AnimationUtil.setRankAnimation(view?.findViewById<TextView>(R.id.mTvTypeRank)!!, view?.findViewById<IconFontTextView>(R.id.mIvTypeDown)!!, true)
        val location = IntArray(2)
        view?.findViewById<RecyclerView>(R.id.mRvList)!!.getLocationOnScreen(location)
        mGroupWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClFilter)?.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)
        mGroupWindow?.showAtLocation(view?.findViewById<View>(R.id.mTvTypeRank), Gravity.BOTTOM, 0, 0)
    }

    /**
     * The first-level list has two fixed rows, and tapping one swaps the second-level data. The
     * team row with an empty list passes null, which shows the inflated empty view.
     */
    private fun initGroup(windowContentView: View?) {
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.adapter = mGroupAdapter
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            mGroupAdapter?.apply {
                mPosition = position
            }
            if (position == 0) {
                // toList hands the adapter a new list instead of the fragment's own list.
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
        windowContentView?.findViewById<View>(R.id.mVShadow)?.setOnClickListener {
            mGroupWindow?.dismiss()
        }
        val typeArray: ArrayList<String> = arrayListOf("我的监控", "团队监控")
        mGroupAdapter?.setNewData(typeArray)
        //二级相关设置
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.adapter = mSecondAdapter
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_team_group, windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond), false)
        mSecondAdapter?.setEmptyView(emptyView)
        mSecondAdapter?.isUseEmpty(true)
        // Picking the current group only closes the popup. A new group updates the presenter id
        // and the highlight, then sets the title. Row 0 of either list takes the first-level tab
        // label instead of its own name. The title is saved as a recover param. The team flag is
        // set to "1" only from the team tab and removed otherwise, and then the first page is
        // reloaded.
        mSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TeamGroupBean
            mGroupWindow?.dismiss()
            if (bean.groupId != mPresenter.mGroupId) {
                mSecondAdapter?.mGroupId = bean.groupId ?: ""
                mPresenter.mGroupId = bean.groupId ?: ""
                mSecondAdapter?.notifyDataSetChanged()
                view?.findViewById<TextView>(R.id.mTvTypeRank)!!.text = if (position == 0) {
                    mGroupAdapter?.let { typeArray[it.mPosition] }
                } else {
                    bean.groupName.toString()
                }
                mPresenter.mShouldSavePath = true
                mPresenter.addRecoverHelpParams("zy_group_name", view?.findViewById<TextView>(R.id.mTvTypeRank)!!.text)
                mPresenter.mOtherParams.remove("zy_is_team_group")
                if (mGroupAdapter?.mPosition == 1) {
                    mPresenter.mOtherParams["zy_is_team_group"] = "1"
                }
                mPresenter.getHostList(true)
            }
        }
        // The starting tab depends only on whether the current id is "-3"; any other id opens the
        // own-group tab.
        if (mPresenter.mGroupId == "-3") {
            mGroupAdapter?.apply {
                mPosition = 1
            }
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            mGroupAdapter?.apply {
                mPosition = 0
            }
            mSecondAdapter?.setNewData(mMyList)
        }
        mGroupAdapter?.notifyDataSetChanged()

    }

    /**
     * A tap opens the host detail page with streamerId under "id", and load-more asks the
     * presenter for the next page.
     */
    private fun initMonitorHostAdapter() {
        mAdapter = MonitorHostAdapter(this).apply {
            setOnItemClickListener { adapter, _, position ->
                val bean = adapter.data[position] as TiktokBaseHostBean
                val intent = Intent(activity, TikTokHostDetailActivity::class.java)
                intent.putExtra("id", bean.streamerId)
                startActivity(intent)
            }
        }
        view?.findViewById<RecyclerView>(R.id.mRvList)!!.layoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.mRvList)!!.adapter = mAdapter
        setEmptyView()
        // The empty view stays off until loadData turns it on, so it does not show before the
        // first request.
        mAdapter.isUseEmpty(false)
        view?.findViewById<RecyclerView>(R.id.mRvList)!!.adapter = mAdapter
        mAdapter.setOnLoadMoreListener({
            mPresenter.getHostList(false)
        }, view?.findViewById<RecyclerView>(R.id.mRvList))
    }

    /**
     * The filter-empty text shows when the badge is visible and either the count is not "1" or
     * either date differs from yesterday. A badge of "1" with both dates at yesterday gets the
     * default text, while a badge of "2" gets the filter text. setFilterNum calls this after
     * updating the badge, so it reads the new count.
     */
    private fun setEmptyView() {
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_monitor_center_empty, null, false)
        if (view?.findViewById<TextView>(R.id.mTvLibChooseNum)!!.visibility != View.GONE && (view?.findViewById<TextView>(R.id.mTvLibChooseNum)!!.text != "1" || mMap["startDate"] != DateUtils.yesterdayDate || mMap["endDate"] != DateUtils.yesterdayDate)) {
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
            emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
        } else {
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = String.format(AppUtils.getString(R.string.not_monitor_somethings_empty_tips), "抖音达人")
        }
        mAdapter.setEmptyView(emptyView)
    }


    /**
     * Changes the group and reloads, without touching the title or recover params.
     */
    fun setGroupId(groupId: String) {
        mPresenter.mGroupId = groupId
        mPresenter.getHostList(true)
    }

    /**
     * Clears the list so the empty view can show, and stops the load-more spinner.
     */
    override fun onListResultEmptyError() {
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    override fun onNewListResult(data: List<TiktokBaseHostBean>?, noMore: Boolean) {
        // Runs before the data is replaced, so it only scrolls when the old list had items.
        scrollToTop()
        mAdapter.setNewData(data)
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(data: List<TiktokBaseHostBean>?, noMore: Boolean) {
        // A null or empty page ends paging and leaves the current rows unchanged.
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd()
            return
        }
        mAdapter.addData(data)
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onListResultNextError() {
        // Marks the page as failed so load-more can be retried.
        mAdapter.loadMoreFail()
    }

    /**
     * Enables the empty view, requests the first page and the group lists (answered in
     * onGetTiktokGroupSuc), and recounts the badge.
     */
    override fun loadData() {
        super.loadData()
        mAdapter.isUseEmpty(true)
        mPresenter.getHostList(true)
        mPresenter.getTiktokGroup()
        setFilterNum()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_monitor_detail
    }

    override fun getPagePath(): String {
        return "概览"
    }

    /**
     * Supplies the object that restores this page's parameters from a saved quick-access path.
     */
    override fun createPageParamsRecover(): IQuickAccessRecover {
        return MonitorTitTokHostOverViewRecover()
    }

    /**
     * Restores the sort, the rank label and its selection, the group id and title, the team flag
     * and the filters. The group name is also kept in mRecoverGroupName so onGetTiktokGroupSuc can
     * write it again. A missing extras map yields a null team flag, and missing filters become an
     * empty map.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val rankName = recoverParams.getStringValue("rank_name")
        val sortField = recoverParams.getStringValue("sortField")
        val sortType = recoverParams.getStringValue("sortType")
        mPresenter.mSortField = sortField
        // An unparsable sort type falls back to 1, e.g. "" gives 1 and "0" gives 0.
        mPresenter.mSortType = sortType.toIntOrNull() ?: 1
        view?.findViewById<TextView>(R.id.mTvRank)!!.text = rankName
        mRankAdapter.select(rankName)

        val groupName = recoverParams.getStringValue("zy_group_name")
        val groupId = recoverParams.getStringValue("groupId")
        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mPresenter.mGroupId = groupId
        view?.findViewById<TextView>(R.id.mTvTypeRank)!!.text = groupName
        mRecoverGroupName = groupName
        val extras = recoverParams["recover_extra_params"] as? Map<*, *> ?: mapOf<Any, Any>()
        mPresenter.mOtherParams["zy_is_team_group"] = extras["zy_is_team_group"]?.toString()

        val chooseParams = recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, String>
        processChooseMap(chooseParams.orEmpty())
    }

    fun toSearchActivity() {
        val it = Intent(activity, TikTokSearchActivity::class.java)
        it.putExtra("enterType", "monitorHost")
        it.putExtra("type", "host")
        // Posted as a sticky event before the search screen starts, so that screen can receive the
        // presenter's filter map when it registers.
        ListSearchBaseMapEvent()
                .also {
                    it.map = mPresenter.mMap
                }.apply {
                    EventBus.getDefault().postSticky(this)
                }
        startActivity(it)
    }

    /**
     * Counts only the startDate and style keys, so the defaults from initWidget give 1 and dates
     * plus a style give 2. A count of 0 hides the badge, and the empty view is then rebuilt to
     * match.
     */
    fun setFilterNum() {
        var num = 0
        if (mMap.containsKey("startDate")) {
            Log.d("setFilterNum", "1")
            num++
        }
        if (mMap.containsKey("style")) {
            Log.d("setFilterNum", "2")
            num++
        }
        Log.d("setFilterNum  num --:", "" + num)
        if (num != 0) {
            view?.findViewById<TextView>(R.id.mTvLibChooseNum)!!.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.mTvLibChooseNum)!!.visibility = View.GONE
        }
        view?.findViewById<TextView>(R.id.mTvLibChooseNum)!!.text = num.toString()
        setEmptyView()
    }

    override fun onStop() {
        super.onStop()
        // Clears any loading indicators left showing when the page stops.
        hideFragmentLoadingAll()
    }

    /**
     * Appends the top category name to the path, using the fallback label when the lookup returns
     * null; an empty name adds no suffix.
     */
    override fun getAbsolutePagePath(): String {
        val categoryId = mMap["rootCategoryId"] // 一级分类
        val categoryName = CategoryUtils.getTkCategoryNameById(categoryId)
                ?: "不限"
        return if (categoryName.isNotEmpty()) {
            super.getAbsolutePagePath() + "/" + categoryName
        } else super.getAbsolutePagePath()
    }
}
