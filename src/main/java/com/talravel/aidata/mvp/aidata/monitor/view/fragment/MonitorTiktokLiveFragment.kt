/*
 * Shows a paged list of monitored live sessions, with a group picker, a sort menu, a filter and a
 * search hand-off, and reloads the list after each change. The fragment keeps two parameter maps
 * in step: its own mMap holds the filter as the filter screen returns it, and the presenter's mMap
 * holds the request form with dateStart/dateEnd keys. Group and sort picks are written to the
 * presenter's mGroupId, mSortField and mSortType before requestData asks for a first page. Results
 * come back through onNewListResult, onAddListResult and the error callbacks. Saved page state
 * returns through onRecoverRequestParams, which sets the same fields the menus set.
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
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokLiveContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokLivePresenter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorLiveAdapter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorTitTokHostLiveRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ext.getStringValue
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate

import kotlinx.android.synthetic.main.fragment_tiktok_monitor_detail.*

import org.greenrobot.eventbus.EventBus

class MonitorTiktokLiveFragment : BaseMonitorFragment<MonitorTiktokLivePresenter>(), MonitorTiktokLiveContract.View {
    override fun initPresenter() {
        super.initPresenter()
        // mPresenter is read here, so the injection done in initInject must already have filled
        // it.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_monitor_detail
    }

    override fun getPagePath(): String {
        return "直播"
    }

    override fun initWidget() {
        super.initWidget()
        mTvTypeRank.text = "我的监控"
        // Records the visible group label under a recover key; onRecoverRequestParams reads the
        // same key back.
        mPresenter.addRecoverHelpParams("zy_group_name", mTvTypeRank.text)

        // Starts on group id -4. showPopWindow falls back to this id when the current id is in
        // neither group list, and onGetTiktokGroupSuc relabels the -4 entry of the personal list.
        mPresenter.mGroupId = "-4"
        // The fragment map carries both date key spellings, but the presenter map only gets
        // dateStart/dateEnd. processChooseMap produces the same split after every filter change.
        mMap["dateStart"] = DateUtils.getYesterdayDate()
        mMap["dateEnd"] = DateUtils.getYesterdayDate()
        mMap["endDate"] = DateUtils.getYesterdayDate()
        mMap["startDate"] = DateUtils.getYesterdayDate()
        mPresenter.mMap["dateStart"] = DateUtils.getYesterdayDate()
        mPresenter.mMap["dateEnd"] = DateUtils.getYesterdayDate()
        mMap["date_type"] = "1"
        // date_type is also stored as a recover hint; processChooseMap stores it again whenever
        // the filter changes.
        mPresenter.addRecoverHelpParams("zy_statistics_time", mMap["date_type"])

        mViewChoose.setOnClickListener {
            (activity as HomeActivity).showFilter(mMap as HashMap<String, String>, "monitorLive") {
                // An unchanged filter returns early, so closing the filter without edits neither
                // reloads nor marks the path to be saved.
                if (AppUtils.strMapIsEquals(mMap as Map<String, String>, it)) {
                    return@showFilter
                }
                // Order matters: both maps are rebuilt before requestData reads the presenter map
                // and before setFilterNum counts keys in mMap and rebuilds the empty view.
                processChooseMap(it)
                mPresenter.mShouldSavePath = true
                requestData()
                setFilterNum()
            }
        }

        mViewSearch.setOnClickListener {
            val intent = Intent(this.activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "monitorLive")
            intent.putExtra("type", "live")
            // Posted as sticky before startActivity, so the event is already held when the search
            // screen subscribes.
            EventBus.getDefault().postSticky(ListSearchBaseMapEvent().apply {
                this.map = mPresenter.mMap
            })
            startActivity(intent)
        }


        // showRankPopWindow passes this text to mRankAdapter.select to mark the current entry, so
        // it should match one of the menu strings.
        mTvRank.text = "直播销量降序"
        mViewRank.setOnClickListener {
            showRankPopWindow()
        }
        val chooseList = ArrayList<String>()
        chooseList.add("我的监控")
        chooseList.add("团队监控")

        mViewType.setOnClickListener {
            showPopWindow()
        }

        initMonitorLiveAdapter()
    }

    /**
     * Built on the first tap and reused afterwards; the isInitialized check keeps it to a single
     * build.
     */
    private lateinit var mRankWindow: PopupWindow
    private fun showRankPopWindow() {
        if (!this::mRankWindow.isInitialized) {
            val windowView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankWindow = PopupWindow(
                windowView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            initRankRv(windowView)
            mRankWindow.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    mTvRank, mIvDown, false
                )
            }

            val cl = windowView.findViewById<ConstraintLayout?>(R.id.mRankCl)
            // Tapping the backdrop container dismisses the window, and the dismiss listener then
            // plays the arrow animation back.
            cl?.setOnClickListener { mRankWindow.dismiss() }

            mRankWindow.apply {
                isOutsideTouchable = true
                isFocusable = true
            }
        }
        (activity as HomeActivity).scrollToTop()
        AnimationUtil.setRankAnimation(
            mTvRank, mIvDown, true
        )
        // The current label is pushed into the adapter on every open, because
        // onRecoverRequestParams can change it while the window is hidden.
        mRankAdapter.select(mTvRank.text.toString())
        // The list's screen Y minus the status bar height becomes top padding, so the menu content
        // begins level with the list inside a full-size window. Example: a list top at 400 px with
        // a 60 px status bar gives 340 px of padding.
        val location = IntArray(2)
        mRvList.getLocationOnScreen(location)
        mRankWindow.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(
            0, location[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0
        )
        AnimationUtil.setRankAnimation(
            mTvRank, mIvDown, true
        )
        mRankWindow.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }

    /**
     * Kept as a field, so its selection survives across menu openings and recovery.
     */
    private val mRankAdapter = BaseRankAdapter()
    private fun initRankRv(windowView: View) {
        windowView.findViewById<MaxHeightRecyclerView?>(R.id.mRvRank)?.layoutManager =
            LinearLayoutManager(activity)
        windowView.findViewById<MaxHeightRecyclerView?>(R.id.mRvRank)?.adapter = mRankAdapter
        val data = ArrayList<String>()
        // Menu entries come from a string array, and the when below maps positions to sort
        // settings, so the array order must stay in step with those branches.
        val stringArray = resources.getStringArray(R.array.array_tiktok_monitor_live_rank)
        data.addAll(stringArray)
        mRankAdapter.setNewData(data)
        mRankAdapter.setOnItemClickListener { _, _, position ->
            mRankWindow.dismiss()
            if (position == mRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            val selectData = mRankAdapter.data[position]
            mRankAdapter.select(selectData)
            mTvRank.text = mRankAdapter.data[position]
            // Rows come in pairs: even positions set mSortType 1 and odd positions set 0 for the
            // same mSortField. Any position from 5 up falls to the else branch with field 10, type
            // 0. Example: position 3 gives field 11, type 0.
            when (position) {
                0 -> {
                    mPresenter.mSortField = "5"
                    mPresenter.mSortType = 1
                }
                1 -> {
                    mPresenter.mSortField = "5"
                    mPresenter.mSortType = 0
                }
                2 -> {
                    mPresenter.mSortField = "11"
                    mPresenter.mSortType = 1
                }
                3 -> {
                    mPresenter.mSortField = "11"
                    mPresenter.mSortType = 0
                }
                4 -> {
                    mPresenter.mSortField = "10"
                    mPresenter.mSortType = 1
                }
                else -> {
                    mPresenter.mSortField = "10"
                    mPresenter.mSortType = 0
                }
            }
            requestData()
        }
        // Caps the menu at 80% of screen height minus three 44dp rows. Example: a 2000 px screen
        // at density 3 gives 1600 − 396 = 1204 px.
        windowView.findViewById<MaxHeightRecyclerView?>(R.id.mRvRank)
            ?.setMaxHeight(AppUtils.getScreenHeight() * 0.8f - AppUtils.dp2px(44f) * 3f)
    }

    /**
     * Filter state as the filter screen returns it, with blank values removed; setFilterNum,
     * setEmptyView and getAbsolutePagePath read it.
     */
    var mMap: HashMap<String, String?> = HashMap()
    /**
     * Rebuilds both maps from the same input and drops null or blank values from each. In the
     * presenter map the date keys are renamed, and a missing date becomes an empty string rather
     * than an absent key. Example: {startDate=a, endDate=b, style=""} leaves mMap {startDate=a,
     * endDate=b} and the presenter map {dateStart=a, dateEnd=b}.
     */
    fun processChooseMap(it: Map<String, String?>) {
        this.mMap.clear()
        this.mMap.putAll(HashMap(it.filterValues { it.isNullOrBlank().not() }))
        mPresenter.addRecoverHelpParams("zy_statistics_time", mMap["date_type"])
        mPresenter.mMap.clear()
        // The cast to Map<String, Any> is unchecked; nulls are filtered out just before it, so no
        // null value reaches the presenter map.
        mPresenter.mMap.putAll(HashMap(it.filterValues { it.isNullOrBlank().not() }) as Map<String, Any>)
        mPresenter.mMap["dateEnd"] = it["endDate"] ?: ""
        mPresenter.mMap["dateStart"] = it["startDate"] ?: ""
        mPresenter.mMap.remove("endDate")
        mPresenter.mMap.remove("startDate")
    }

    private var mGroupWindow: PopupWindow? = null
    private var mMyList = arrayListOf<TeamGroupBean>()
    private var mTeamList = arrayListOf<TeamGroupBean>()

    /**
     * A cached list is replaced only when the reply's list is non-empty, so a null bean or an
     * empty list keeps the earlier contents.
     */
    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {
        bean?.myGroupList?.run {
            if (this.isNotEmpty()) {
                mMyList = this
            }
        }

        // Renames the -4 entry in place on the bean objects, so every list holding those same
        // objects sees the new name.
        mMyList.forEach {
            if (it.groupId == "-4") {
                it.groupName = "全部分组"
            }
        }

        bean?.teamGroupList?.run {
            if (this.isNotEmpty()) {
                mTeamList = this
            }
        }

        // Both values are read through the SpUserInfoUtils delegate, with defaults "1" and "".
        val teamShared by SpUserInfoUtils("teamSharingType", "1")
        val member by SpUserInfoUtils("memberType", "")
        mTeamList.forEach {
            if (it.groupId == "-3") {
                Log.d("全部分组", "全部分组")
                it.groupName = "全部分组"
            }
        }
        // 按团队共享方式和成员类型决定是否移除团队的"全部分组"
        if (teamShared != "1") {
            // The -3 entry is dropped only when it comes first in the list. Traced cases:
            // teamShared "2" with member "3" removes it; teamShared "2" with member "1" keeps it;
            // teamShared "3" with member "1" keeps it; teamShared "3" with member "2" removes it.
            if ((member == "3" || teamShared != "2") && !(member == "1" && teamShared == "3")) {
                if (mTeamList.size > 0 && mTeamList[0].groupId == "-3") {
                    mTeamList.remove(mTeamList[0])
                }
            }

        }
        // Any member type other than "1" loses the last team entry when its id is -6; only the
        // last position is checked.
        if (member != "1" && mTeamList.isNotEmpty()) {
            if (mTeamList[mTeamList.size - 1].groupId == "-6") {
                mTeamList.removeAt(mTeamList.size - 1)
            }
        }

        // Builds the popup on the first successful reply only; later calls return at once because
        // mGroupWindow is already set.
        initGroupWindow()
        // A group label saved by onRecoverRequestParams is applied here and then cleared, so it
        // affects only the first group reply after recovery.
        if (mRecoverGroupName.isNotBlank()) {
            mTvTypeRank.text = mRecoverGroupName
            mRecoverGroupName = ""
        }
    }

    private lateinit var mGroupAdapter: HomeTeamFirstAdapter
    private lateinit var mSecondAdapter: HomeTeamSecondAdapter
    /**
     * Does nothing once the window exists. If mActivity is null the content view is null, but
     * initGroup still creates both adapters, so showPopWindow can use them.
     */
    private fun initGroupWindow() {
        if (mGroupWindow == null) {
            val windowContentView =
                mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            initGroup(windowContentView)

            mGroupWindow = PopupWindow(
                windowContentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mGroupWindow?.let {
                it.setOnDismissListener {
                    AnimationUtil.setRankAnimation(
                        mTvTypeRank, mIvTypeDown, false
                    )
                }
            }
            windowContentView?.findViewById<ConstraintLayout>(R.id.mClFilter)?.setOnClickListener {
                mGroupWindow?.dismiss()
            }

            windowContentView?.findViewById<View>(R.id.mViewTop)?.visibility = View.GONE
            mGroupWindow?.apply {
                isOutsideTouchable = true
                isFocusable = true
            }
        }
    }

    private fun showPopWindow() {
        // Takes the lists held on HomePresenter rather than those from onGetTiktokGroupSuc, so
        // those shared lists decide what the window shows.
        mMyList = HomePresenter.mTiktokHostMyList
        mTeamList = HomePresenter.mTiktokHostTeamList

        initGroupWindow()

        // The current id picks the tab: the team list is checked first, then the personal list. An
        // id in neither list is reset to -4, the label is reset and the list reloads before the
        // window opens. Example: after recovery with an id that no longer exists, the first open
        // shows the personal list and requests data for -4.
        if (mTeamList.any { it.groupId == mPresenter.mGroupId }) {
            mGroupAdapter.mPosition = 1
            mSecondAdapter.mGroupId = mPresenter.mGroupId
            mSecondAdapter.setNewData(mTeamList)
        } else {
            if (mMyList.any { it.groupId == mPresenter.mGroupId }) {
                mGroupAdapter.mPosition = 0
                mSecondAdapter.mGroupId = mPresenter.mGroupId
                mSecondAdapter.setNewData(mMyList)
            } else {
                mPresenter.mGroupId = "-4"
                mGroupAdapter.mPosition = 0
                mTvTypeRank.text = "我的监控"
                requestData()
                mSecondAdapter.setNewData(mMyList)
            }
        }


        mGroupAdapter.notifyDataSetChanged()

        AnimationUtil.setRankAnimation(
            mTvTypeRank, mIvTypeDown, true
        )

        val location = IntArray(2)
        // Uses the same padding rule as the rank menu, measured from mRvList.
        mRvList.getLocationOnScreen(location)
        mGroupWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClFilter)?.setPadding(
            0, location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0
        )
        mGroupWindow?.showAtLocation(mTvTypeRank, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Wires both columns: the first column switches which list the second column shows, and a tap
     * in the second column commits a group.
     */
    private fun initGroup(windowContentView: View?) {
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)
            ?.let {
                it.layoutManager = LinearLayoutManager(
                    mContext, LinearLayoutManager.VERTICAL, false
                )
            }

        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)
            ?.adapter = mGroupAdapter

        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        mGroupAdapter.setOnItemClickListener { _, _, position ->
            mGroupAdapter.mPosition = position
            if (position == 0) {
                // toList hands the adapter a copy, so later removals from the cached lists do not
                // change rows already shown.
                mSecondAdapter.setNewData(mMyList.toList())
            } else {
                if (mTeamList.isNotEmpty()) {
                    mSecondAdapter.setNewData(mTeamList.toList())
                } else {
                    // With no team groups the second column gets null data and shows the
                    // empty_team_group view set up below.
                    mSecondAdapter.setNewData(null)
                }
            }
            mGroupAdapter.notifyDataSetChanged()
        }

        windowContentView?.findViewById<View>(R.id.mVShadow)?.setOnClickListener {
            mGroupWindow?.dismiss()
        }

        val chooseList = ArrayList<String>()
        chooseList.add("我的监控")
        chooseList.add("团队监控")
        mGroupAdapter.setNewData(chooseList)

        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)
            ?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.adapter =
            mSecondAdapter

        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.empty_team_group, windowContentView?.findViewById(R.id.mRvListSecond), false)
        mSecondAdapter.emptyView = emptyView
        // isUseEmpty(true) lets the empty view appear whenever the second column has no rows.
        mSecondAdapter.isUseEmpty(true)

        mSecondAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TeamGroupBean
            // Picking the current group only closes the window; no request is sent.
            if (bean.groupId == mPresenter.mGroupId) {
                mGroupWindow?.dismiss()
            } else {
                mSecondAdapter.mGroupId = bean.groupId ?: ""
                mPresenter.mGroupId = bean.groupId ?: ""
                mSecondAdapter.notifyDataSetChanged()
                // Row 0 takes the tab name from chooseList, so the first entry of either list is
                // labelled with its tab; other rows use the group's own name.
                mTvTypeRank.text = if (position == 0) {
                    chooseList[mGroupAdapter.mPosition]
                } else {
                    bean.groupName.toString()
                }
                mPresenter.mShouldSavePath = true
                mPresenter.addRecoverHelpParams("zy_group_name", mTvTypeRank.text)
                // The flag is cleared and set to "1" only for the team tab, so a personal pick
                // never carries an old flag into the next request or saved path.
                mPresenter.mOtherParams.remove("zy_is_team_group")
                if (mGroupAdapter.mPosition == 1) {
                    mPresenter.mOtherParams["zy_is_team_group"] = "1"
                }
                requestData()
                mGroupWindow?.dismiss()
            }
        }
        // Initial tab: id -3 opens on the team list and every other id on the personal list;
        // showPopWindow chooses the tab again on each open.
        if (mPresenter.mGroupId == "-3") {
            mGroupAdapter.mPosition = 1
            mSecondAdapter.setNewData(mTeamList)
        } else {
            mGroupAdapter.mPosition = 0
            mSecondAdapter.setNewData(mMyList)
        }
        mGroupAdapter.notifyDataSetChanged()
    }

    private lateinit var mAdapter: MonitorLiveAdapter
    private fun initMonitorLiveAdapter() {
        mAdapter = MonitorLiveAdapter(this)
        mAdapter.mIsShowBottomTag = true
        // Rows open the detail screen with id, title and cover URL, each defaulting to an empty
        // string when the bean is null.
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean: TiktokBaseLiveBean? = mAdapter.data[position]
            val intent = Intent(activity, TiktokLiveDetailActivity::class.java)
            intent.putExtra("id", bean?.liveId ?: "")
            intent.putExtra("title", bean?.liveTitle ?: "")
            intent.putExtra("coverUrl", bean?.coverUrl ?: "")
            startActivity(intent)
        }
        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = mAdapter
        setEmptyView()
        // The empty view stays off until loadData turns it on, so no empty message shows before
        // the first request.
        mAdapter.isUseEmpty(false)

        mRvList.adapter = mAdapter
        // Later pages are requested with false, while requestData passes true for a fresh first
        // page.
        mAdapter.setOnLoadMoreListener({
            mPresenter.getLiveList(false)
        }, mRvList)


    }

    private fun setEmptyView() {
        val view = layoutInflater.inflate(
            R.layout.layout_monitor_center_empty, null, false
        )
        // The filter-empty text is chosen when the badge is visible and either its count is not
        // "1" or a date in mMap differs from DateUtils.getDate(-1); otherwise the plain monitor
        // text shows. Example: a badge of 1 with both dates equal to getDate(-1) shows the plain
        // text.
        if (mTvLibChooseNum.visibility != View.GONE && (mTvLibChooseNum.text != "1" || mMap["startDate"] != DateUtils.getDate(
                -1
            ) || mMap["endDate"] != DateUtils.getDate(-1))
        ) {
            view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.mTvNoPictureTitle).text =
                getString(R.string.filter_empty_tips)
            view.findViewById<TextView>(R.id.mTvNoPicture).text =
                getString(R.string.filter_empty_detail_tips)
        } else {
            view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            view.findViewById<TextView>(R.id.mTvNoPicture).text =
                getString(R.string.monitor_empty_tips)
        }
        // A new view is inflated on every call, so setFilterNum refreshes the empty state each
        // time the count changes.
        mAdapter.setEmptyView(view)
    }

    /**
     * Switches group directly; unlike the popup it updates neither the label nor the recover
     * params.
     */
    fun setGroupId(groupId: String) {
        mPresenter.mGroupId = groupId
        requestData()
    }

    override fun onListResultEmptyError() {
        // Clears the rows and ends the loading state; once loadData has enabled the empty view,
        // the adapter shows it.
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    /**
     * Handles a first page: scrolls to the top while old rows are still present, resets the trial
     * restriction wrapper and then replaces all rows. noMore decides whether loading more stays
     * available.
     */
    override fun onNewListResult(data: MutableList<TiktokBaseLiveBean>?, noMore: Boolean) {
        scrollToTop()
        mTrialRestrictionViewDelegate?.resetWrapper()
        mAdapter.setNewData(data)
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(data: MutableList<TiktokBaseLiveBean>?, noMore: Boolean) {
        // An empty page ends paging. The result of wrapTrialRestrictionView, or false when there
        // is no delegate, is passed to loadMoreEnd.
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
        // A failed next page ends paging.
        mAdapter.loadMoreEnd()
    }

    override fun loadData() {
        // Turns on the empty view, requests the first page and the group lists, then refreshes the
        // filter badge and the empty view from mMap.
        super.loadData()
        mAdapter.isUseEmpty(true)
        requestData()
        mPresenter.getTiktokGroup()
        setFilterNum()
    }

    fun requestData() {
        mPresenter.getLiveList(true)
    }

    override fun createPageParamsRecover(): IQuickAccessRecover {
        return MonitorTitTokHostLiveRecover()
    }

    private var mRecoverGroupName = ""
    /**
     * Restores sort, group and filter from saved params; a sortType that is not a number falls
     * back to 1. The group name is also kept in mRecoverGroupName so onGetTiktokGroupSuc can apply
     * it again once the group reply arrives.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val rankName = recoverParams.getStringValue("rank_name")
        val sort = recoverParams.getStringValue("sortField")
        val sortType = recoverParams.getStringValue("sortType")
        mPresenter.mSortField = sort
        mPresenter.mSortType = sortType.toIntOrNull() ?: 1
        mTvRank.text = rankName
        mRankAdapter.select(rankName)


        val groupName = recoverParams.getStringValue("zy_group_name")
        val groupId = recoverParams.getStringValue("groupId")
        mPresenter.mGroupId = groupId
        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mTvTypeRank.text = groupName
        mRecoverGroupName = groupName

        val extraParams = recoverParams["recover_extra_params"] as? Map<String, Any>
            ?: emptyMap()
        // A missing flag stores null under the key rather than removing the key.
        mPresenter.mOtherParams["zy_is_team_group"] =
            extraParams["zy_is_team_group"]?.toString()


        val chooseParams =
            recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, String?> ?: emptyMap()
        // Filter params go through processChooseMap, so the date keys are renamed for the
        // presenter as after a live filter change; a missing entry gives empty maps and empty date
        // strings.
        processChooseMap(chooseParams)
    }

    /**
     * Performs the same search hand-off as the search tap in initWidget, and can be called from
     * outside the fragment.
     */
    fun toSearchActivity() {
        val intent = Intent(this.activity, TikTokSearchActivity::class.java)
        intent.putExtra("enterType", "monitorLive")
        intent.putExtra("type", "live")
        EventBus.getDefault().postSticky(ListSearchBaseMapEvent().apply {
            this.map = mPresenter.mMap
        })
        startActivity(intent)
    }

    /**
     * Counts only two keys, startDate and style, so the badge reads 0 to 2 whatever else mMap
     * holds. Example: a filter with dates and a root category shows 1.
     */
    fun setFilterNum() {
        var num = 0
        if (mMap.containsKey("startDate")) {
            Log.d("setFilterNum", "1")
            num += 1
        }
        if (mMap.containsKey("style")) {
            Log.d("setFilterNum", "2")
            num += 1
        }
        Log.d("setFilterNum  num --:","${num}")
        if (num != 0) {
            mTvLibChooseNum.visibility = View.VISIBLE
        } else {
            mTvLibChooseNum.visibility = View.GONE
        }
        mTvLibChooseNum.text = "$num"
        setEmptyView()
    }

    override fun onStop() {
        super.onStop()
        // Hides every fragment loading indicator when the page stops.
        this.hideFragmentLoadingAll()
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        // The restriction view wraps mRvList; onNewListResult resets it and onAddListResult wraps
        // it when paging ends.
        return TrialRestrictionViewDelegate(supportActivity, mRvList)
    }

    override fun getAbsolutePagePath(): String {
        // When the lookup returns null, the fixed fallback label is used instead, so the plain
        // base path is returned only when the lookup gives an empty string.
        val rootCategoryName = CategoryUtils.getTkCategoryNameById(mMap["rootCategoryId"])
        val categoryName = rootCategoryName ?: "不限"
        return if (categoryName.isNotEmpty()) {
            "${super.getAbsolutePagePath()}/$categoryName"
        } else {
            super.getAbsolutePagePath()
        }
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    fun scrollToTop() {
        // The scroll is skipped when the list has no rows.
        if (mAdapter.data.isNotEmpty()) {
            mRvList?.scrollToPosition(0)
        }
    }
}
