/*
 * Shows the monitored TikTok videos as a two-column paged grid and lets the user change sort
 * order, the "新品"/"热门" table type, the monitor group and the filter panel values. Each of these
 * choices writes fields on the presenter (mSortField, mSortType, mTableType, mGroupId, mMap,
 * mOtherParams) and then calls getVideoList(true); load-more calls getVideoList(false). The
 * presenter answers through onNewListResult, onAddListResult and the two error callbacks. Filter
 * state is kept twice: mMap uses startDate/endDate for the filter panel, and the presenter's mMap
 * uses dateStart/dateEnd, so every change must update both. mAdapter is lateinit and is assigned
 * in initWidget, so any method that touches it, onRecoverRequestParams included, must run after
 * initWidget.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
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
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokVideoContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokVideoPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorVideoAdapter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorTitTokHostVideoRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getStringValue
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.IconFontTextView

import org.greenrobot.eventbus.EventBus

/**
 * Implements the contract View so the presenter can push list results and group data back into
 * this fragment; page-level behaviour such as trial limits and page paths comes from the overrides
 * of BaseMonitorFragment.
 */
class MonitorTiktokVideoFragment : BaseMonitorFragment<MonitorTiktokVideoPresenter>(), MonitorTiktokVideoContract.View {
    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_monitor_detail
    }

    /**
     * Its mType is set to "1" or "2" everywhere mPresenter.mTableType is set, so the item layout
     * follows the current table type.
     */
    private lateinit var mAdapter: MonitorVideoAdapter
    /**
     * Built on the first showRankPopWindow call and reused afterwards; only the list contents and
     * padding are refreshed on each show.
     */
    private var mRankWindow: PopupWindow? = null
    /**
     * Both group adapters are created in initGroup, so they stay null until the group window is
     * first built; this is why every use goes through ?.
     */
    private var mGroupAdapter : HomeTeamFirstAdapter? = null
    private var mSecondAdapter : HomeTeamSecondAdapter? = null
    private var mGroupWindow: PopupWindow? = null
    /**
     * Values for the filter panel, keyed as the panel expects (startDate, endDate, date_type,
     * style, ...); it is handed to HomeActivity.showFilter and read by setFilterNum, setEmptyView
     * and getAbsolutePagePath.
     */
    var mMap = HashMap<String, String>()
    private var mTypeWindow: PopupWindow? = null
    /**
     * One adapter lists the sort options and the other lists the two table types; each tracks its
     * own mSelectedPosition, which the click handlers compare against to ignore re-selection.
     */
    private val mRankAdapter = BaseRankAdapter()
    private val mTypeAdapter = BaseRankAdapter()
    /**
     * Replaced by onGetTiktokGroupSuc only when the response list is non-empty, and replaced again
     * from HomePresenter's lists each time showPopWindow runs.
     */
    private var mTeamList = arrayListOf<TeamGroupBean>()
    private var mMyList = arrayListOf<TeamGroupBean>()
    /**
     * Holds a group label restored by onRecoverRequestParams until onGetTiktokGroupSuc reapplies
     * it to the group title and clears it.
     */
    private var mRecoverGroupName = ""

    override fun getPagePath(): String {
        return "作品"
    }

    /**
     * getVideoList(true) is the reload used after every filter change, while getTiktokGroup fills
     * the group popup through onGetTiktokGroupSuc; setFilterNum then sizes the filter badge from
     * the values initWidget put into mMap.
     */
    override fun loadData() {
        super.loadData()
        mPresenter.getVideoList(true)
        mPresenter.getTiktokGroup()
        setFilterNum()
    }


    override fun createPageParamsRecover(): IQuickAccessRecover {
        return MonitorTitTokHostVideoRecover()
    }

    /**
     * Restores sort, group, team flag, table type and filter values from a saved params map.
     * Example: sortType "0" becomes 0, while an empty or non-numeric sortType falls back to 1
     * through toIntOrNull.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val rankName:String = recoverParams.getStringValue("rank_name")
        val sortField:String = recoverParams.getStringValue("sortField")
        val sortType:String = recoverParams.getStringValue("sortType")
        mPresenter.mSortField = sortField
        mPresenter.mSortType = sortType.toIntOrNull() ?: 1
        // The label and the adapter selection are both set from the same rankName, so
        // showRankPopWindow later finds the matching row by text.
        mView.findViewById<TextView>(R.id.mTvRank).text = rankName
        mRankAdapter.select(rankName)

        val zyGroupName:String = recoverParams.getStringValue("zy_group_name")
        val groupId:String = recoverParams.getStringValue("groupId")
        mPresenter.mGroupId = groupId
        mPresenter.addRecoverHelpParams("zy_group_name", zyGroupName)
        mView.findViewById<TextView>(R.id.mTvTypeRankMine).text = zyGroupName
        // Kept because the group title can be written again once groups load; onGetTiktokGroupSuc
        // puts this name back and then clears it.
        mRecoverGroupName = zyGroupName

        // The team flag sits one level down in recover_extra_params; if that entry is not a map,
        // or has no zy_is_team_group key, the stored value is null.
        mPresenter.mOtherParams["zy_is_team_group"] = ((recoverParams["recover_extra_params"] as? Map<*, *>)
                ?: emptyMap<String, Any>())["zy_is_team_group"]?.toString()
        val streamerProductType: String = recoverParams.getStringValue("streamerProductType")
        // Only the exact string "1" restores the new-product table; any other value, an empty one
        // included, restores table type "2".
        if (streamerProductType == "1") {
            mPresenter.mTableType = "1"
            mAdapter.mType = "1"
            mView.findViewById<TextView>(R.id.mTvTypeRank).text ="新品"
        }else{
            mPresenter.mTableType = "2"
            mAdapter.mType = "2"
            mView.findViewById<TextView>(R.id.mTvTypeRank).text ="热门"
        }
        // If CHOOSE_PARAMS is absent or not a map, an empty map is passed, which clears both
        // filter maps and leaves the presenter with yesterday as dateStart and dateEnd.
        processChooseMap((recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, String>)?: emptyMap())
    }

    override fun initPresenter() {
        super.initPresenter()
        // Registers this fragment as the presenter's view so its list callbacks reach the methods
        // below.
        mPresenter.attachView(this)
    }

    /**
     * Builds the sort popup once, then on every show refills it with the sort list for the current
     * table type and selects the row whose text matches the current label.
     */
    private fun showRankPopWindow() {
        if (mRankWindow == null) {
            val windowContentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankWindow = PopupWindow(windowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(windowContentView)
            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mView.findViewById(R.id.mTvRank), mView.findViewById(R.id.mIvDown), false)
            }
            windowContentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mRankWindow?.dismiss()
            }
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }
        (activity as HomeActivity).scrollToTop()
        val rankList = mutableListOf<String>()
        if(mPresenter.mTableType=="1")
            rankList.addAll(this.resources.getStringArray(R.array.array_tiktok_monitor_new_video_rank))
        else
            rankList.addAll(this.resources.getStringArray(R.array.array_tiktok_monitor_hot_video_rank))
        AnimationUtil.setRankAnimation(mView.findViewById(R.id.mTvRank), mView.findViewById(R.id.mIvDown), true)
        // indexOf returns -1 when the label is not in the list, for example a restored rankName
        // that belongs to the other table type, and then no row is marked selected.
        mRankAdapter.mSelectedPosition = rankList.indexOf(mView.findViewById<TextView>(R.id.mTvRank).text.toString())
        mRankAdapter.setNewData(rankList)

        // Place the popup content just below the list's top edge
        val locations = IntArray(2)
        // Example: if the list's top is at y = 400 px and the status bar is 60 px, the content
        // gets 340 px of top padding inside the full-screen popup shown at Gravity.TOP.
        mView.findViewById<RecyclerView>(R.id.mRvList).getLocationOnScreen(locations)
        mRankWindow?.contentView?.findViewById<ConstraintLayout?>(R.id.mRankCl)?.setPadding(0, locations[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)

        AnimationUtil.setRankAnimation(mView.findViewById(R.id.mTvRank), mView.findViewById(R.id.mIvDown), true)
        mRankWindow?.showAtLocation(mView.findViewById(R.id.mRvList), Gravity.TOP, 0, 0)
    }

    /**
     * Maps the clicked row to a sort field and direction on the presenter and reloads the first
     * page.
     */
    private fun initRankRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(this@MonitorTiktokVideoFragment.activity)
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mRankAdapter
        mRankAdapter.setOnItemClickListener { _, _, position ->
            mRankWindow?.dismiss()
            // Tapping the row that is already selected only closes the popup, so it causes no
            // reload.
            if (position == mRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            mRankAdapter.select(mRankAdapter.data[position] as String)
            mView?.findViewById<TextView>(R.id.mTvRank)?.text = (mRankAdapter.data[position] as String)
            // Rows come in pairs: 0/1 use field "9", 2/3 use "16", and 4 and beyond use "13"; even
            // rows set mSortType 1 and odd rows set 0. For example, row 3 gives "16" with 0.
            when (position) {
                0 -> {
                    mPresenter.mSortField = "9"
                    mPresenter.mSortType = 1
                }

                1 -> {
                    mPresenter.mSortField = "9"
                    mPresenter.mSortType = 0
                }

                2 -> {
                    mPresenter.mSortField = "16"
                    mPresenter.mSortType = 1
                }

                3 -> {
                    mPresenter.mSortField = "16"
                    mPresenter.mSortType = 0
                }

                4 -> {
                    mPresenter.mSortField = "13"
                    mPresenter.mSortType = 1
                }

                else -> {
                    mPresenter.mSortField = "13"
                    mPresenter.mSortType = 0
                }
            }
            mView?.findViewById<TextView>(R.id.mTvRank)?.text = (mRankAdapter.data[position] as String)
            mPresenter.getVideoList(true)
        }
        // Example: on a 2000 px screen where 44 dp is 132 px, the cap is 1600 − 396 = 1204 px.
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).setMaxHeight(AppUtils.getScreenHeight() * 0.80f - AppUtils.dp2px(44f) * 3f)
    }
    /**
     * Same pattern as the sort popup, but here the selection is matched against the current
     * table-type label.
     */
    private fun showTypePopWindow() {
        if (mTypeWindow == null) {
            val windowContentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mTypeWindow = PopupWindow(windowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initTypeRv(windowContentView)
            mTypeWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mView.findViewById(R.id.mTvTypeRank), mView.findViewById(R.id.mIvTypeDown), false)
            }
            windowContentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mTypeWindow?.dismiss()
            }
            mTypeWindow?.isOutsideTouchable = true
            mTypeWindow?.isFocusable = true
        }
        (activity as HomeActivity).scrollToTop()
        mTypeAdapter.select(mView.findViewById<TextView>(R.id.mTvTypeRank).text.toString())
        val locations = IntArray(2)
        mView.findViewById<RecyclerView>(R.id.mRvList).getLocationOnScreen(locations)
        mTypeWindow?.contentView?.findViewById<ConstraintLayout?>(R.id.mRankCl)?.setPadding(0, locations[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)

        AnimationUtil.setRankAnimation(mView.findViewById(R.id.mTvTypeRank), mView.findViewById(R.id.mIvTypeDown), true)
        mTypeWindow?.showAtLocation(mView.findViewById(R.id.mRvList), Gravity.TOP, 0, 0)
    }

    /**
     * Switching the table type resets the sort to field "9" with type 1, which is row 0 of the
     * sort list, and resets the date range. "新品" gets yesterday only, and "热门" gets getDate(-30)
     * through yesterday.
     */
    private fun initTypeRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(this@MonitorTiktokVideoFragment.activity)
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mTypeAdapter
        mTypeAdapter.setOnItemClickListener { _, _, position ->
            mTypeWindow?.dismiss()
            if (position == mTypeAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            mTypeAdapter.select(mTypeAdapter.data[position] as String)
            mPresenter.mSortField = "9"
            mPresenter.mSortType = 1
            if (position == 0) {
                mPresenter.mTableType = "1"
                mAdapter.mType = "1"
                // Both maps receive the same dates under their own key names; updating only one
                // would leave the filter panel and the request out of step.
                mMap["startDate"] = DateUtils.getYesterdayDate()
                mMap["endDate"] = DateUtils.getYesterdayDate()
                mPresenter.mMap["dateStart"] = DateUtils.getYesterdayDate()
                mPresenter.mMap["dateEnd"] = DateUtils.getYesterdayDate()
            } else {
                mAdapter.mType = "2"
                mPresenter.mTableType = "2"
                mMap["startDate"] = DateUtils.getDate(-30)
                mMap["endDate"] = DateUtils.getYesterdayDate()
                mPresenter.mMap["dateStart"] = DateUtils.getDate(-30)
                mPresenter.mMap["dateEnd"] = DateUtils.getYesterdayDate()
            }

            // The rank label is reset to the first entry of the new type's sort list, which
            // matches the "9"/1 sort just set.
            val rankList = mutableListOf<String>()
            if(mPresenter.mTableType=="1")
                rankList.addAll(this.resources.getStringArray(R.array.array_tiktok_monitor_new_video_rank))
            else
                rankList.addAll(this.resources.getStringArray(R.array.array_tiktok_monitor_hot_video_rank))
            mView.findViewById<TextView>(R.id.mTvRank).text = rankList[0]

            mView?.findViewById<TextView>(R.id.mTvTypeRank)?.text = (mTypeAdapter.data[position] as String)
            // This flag is set here and on group change before reloading, but not on sort change
            // in initRankRv.
            mPresenter.mShouldSavePath = true
            mPresenter.getVideoList(true)
        }
        // Position 0 must be "新品" and position 1 "热门", because the click handler above picks table
        // type "1" for position 0.
        val typeList = mutableListOf<String>()
        typeList.add("新品")
        typeList.add("热门")
        mTypeAdapter.setNewData(typeList)
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).setMaxHeight(AppUtils.getScreenHeight() * 0.80f - AppUtils.dp2px(44f) * 3f)
    }
    /**
     * Scrolls only when the adapter holds data; mView is read with ?. so a missing root view does
     * nothing.
     */
    fun scrollToTop(){
        val data = mAdapter.data
        if (data.isNotEmpty()) {
            mView?.findViewById<RecyclerView>(R.id.mRvList)?.scrollToPosition(0)
        }
    }


    override fun initInject() {
        super.initInject()
        // Injects the presenter and other dependencies; the presenter is used in initPresenter and
        // later, so this injection has to happen first.
        fragmentComponent.inject(this)
    }

    /**
     * Sets the starting state: table type "新品", group "-4" labelled "我的监控", date range yesterday
     * only, date_type "1". It also creates mAdapter and wires every click, popup and load-more
     * listener.
     */
    override fun initWidget() {
        super.initWidget()
        // If mViewChoose has not been laid out yet, its width reads 0 and the limit is the full
        // screen width.
        mView.findViewById<ConstraintLayout>(R.id.mClMaxWidth).maxWidth = AppUtils.getScreenWidth() - mView.findViewById<View>(R.id.mViewChoose).width
        mView.findViewById<TextView>(R.id.mTvTypeRank).text="新品"
        mView.findViewById<TextView>(R.id.mTvTypeRankMine).text="我的监控"
        mPresenter.addRecoverHelpParams("zy_group_name",mView.findViewById<TextView>(R.id.mTvTypeRankMine).text)
        // "-4" is the default group; onGetTiktokGroupSuc renames it in the my-group list, and
        // showPopWindow falls back to it when the current id is in neither list.
        mPresenter.mGroupId = "-4"
        mMap["startDate"] = DateUtils.getYesterdayDate()
        mMap["endDate"] = DateUtils.getYesterdayDate()
        mPresenter.mMap["dateStart"] = DateUtils.getYesterdayDate()
        mPresenter.mMap["dateEnd"] = DateUtils.getYesterdayDate()
        mMap["date_type"]="1"
        mPresenter.addRecoverHelpParams("zy_post_time",mMap["date_type"])
        // mAdapter is first assigned here; anything that reads it before this line throws because
        // it is lateinit.
        mAdapter = MonitorVideoAdapter(this)
        mPresenter.mTableType = "1"
        mAdapter.mType = "1"
        mView.findViewById<TextView>(R.id.mTvTypeRankMine).visibility = View.VISIBLE
        mView.findViewById<IconFontTextView>(R.id.mIvTypeDownMine).visibility = View.VISIBLE
        mView.findViewById<View>(R.id.mViewTypeMine).visibility = View.VISIBLE
        // A row whose videoId is null or empty only shows a toast; otherwise the id is passed to
        // VideoDetailActivity under the key "id".
        mAdapter.setOnItemClickListener { _, _, position ->

            val bean = mAdapter.data[position] as TiktokBaseVideoBean
            if (bean.videoId.isNullOrEmpty()) {
                ToastUtils.showToast("数据异常")
                return@setOnItemClickListener
            }
            val intent = Intent(activity, VideoDetailActivity::class.java)
            intent.putExtra("id", bean.videoId ?: "")
            startActivity(intent)
        }
        // Returns true so the long press is consumed and no click follows; the collect dialog
        // opens only when the item exists and mTikTokGalleryCollectManager is non-null.
        mAdapter.setOnItemLongClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            if (item != null) {
                mTikTokGalleryCollectManager?.let {
                    it.showCollectDialog(item.videoId ?: "", item.coverUrl ?: "")
                }
            }
            true
        }
        // The empty view stays off until the first result or error callback turns it on, so an
        // empty layout is not shown before the first load finishes.
        mAdapter.isUseEmpty(false)
        mView.findViewById<RecyclerView>(R.id.mRvList).layoutManager = GridLayoutManager(context, 2)
        mView.findViewById<RecyclerView>(R.id.mRvList).addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5F)))
        mView.findViewById<RecyclerView>(R.id.mRvList).adapter=mAdapter
        setEmptyView()
        mView.findViewById<View>(R.id.mViewSearch).visibility = View.GONE
        mView.findViewById<ImageView>(R.id.mIvSearch).visibility = View.GONE
        mView.findViewById<TextView>(R.id.mTvSearch).visibility = View.GONE
        // The panel key follows the table type ("videoNew" for "1", "videoHot" otherwise), and the
        // chosen values come back through processChooseMap.
        mView.findViewById<View>(R.id.mViewChoose).setOnClickListener {
            (activity as HomeActivity).showFilter(mMap, (if (mPresenter.mTableType == "1") "videoNew" else "videoHot")) { chooseMap ->
                processChooseMap(chooseMap)
            }
        }
        val rankList = mutableListOf<String>()
        if(mPresenter.mTableType=="1")
            rankList.addAll(this.resources.getStringArray(R.array.array_tiktok_monitor_new_video_rank))
        else
            rankList.addAll(this.resources.getStringArray(R.array.array_tiktok_monitor_hot_video_rank))
        // The initial rank label is the first entry of the new-product list, because mTableType
        // was just set to "1".
        mView.findViewById<TextView>(R.id.mTvRank).text = rankList[0]
        mView.findViewById<View>(R.id.mViewRank).setOnClickListener {
            showRankPopWindow()
        }
        mView.findViewById<View>(R.id.mViewType).setOnClickListener {
            showTypePopWindow()
        }
        mView.findViewById<View>(R.id.mViewTypeMine).setOnClickListener{
            showPopWindow()
        }
        // Load-more asks for the next page; results arrive in onAddListResult or
        // onListResultNextError.
        mAdapter.setOnLoadMoreListener({
            mPresenter.getVideoList(false)
        }, mView.findViewById<RecyclerView>(R.id.mRvList))
        // The presenter's filter map goes to TikTokSearchActivity as a sticky EventBus event
        // posted before the activity starts, so a subscriber that registers afterwards still
        // receives it.
        mView.findViewById<View>(R.id.mViewSearch).setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "monitorVideo")
            intent.putExtra("type", "video")
            val obj = ListSearchBaseMapEvent()
            obj.map = mPresenter.mMap
            EventBus.getDefault().postSticky(obj)
            startActivity(intent)
        }
    }
    /**
     * Replaces both maps with the non-blank chosen values, then renames the dates for the
     * presenter. Example: {startDate:"A", endDate:"B", style:""} gives mMap {startDate:A,
     * endDate:B} and presenter {dateStart:A, dateEnd:B}; a missing date falls back to yesterday.
     */
    fun processChooseMap(params: Map<String, String>) {
        mMap.clear()
        mMap.putAll(params.filterValues { it.isNotBlank() })
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(params.filterValues { it.isNotBlank() })
        // If the panel returned no date_type, null is registered as zy_post_time.
        mPresenter.addRecoverHelpParams("zy_post_time",mMap["date_type"])
        mPresenter.mMap["dateStart"] = mMap["startDate"] ?: DateUtils.getYesterdayDate()
        mPresenter.mMap.remove("startDate")
        mPresenter.mMap["dateEnd"] = mMap["endDate"] ?: DateUtils.getYesterdayDate()
        mPresenter.mMap.remove("endDate")
    }
    /**
     * Keeps the previous group lists when the response has none, labels the "-4" my-group and "-3"
     * team-group entries "全部分组", and trims the team list based on the teamSharingType and
     * memberType values read through SpUserInfoUtils (defaults "1" and "").
     */
    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {
        if (!bean?.myGroupList.isNullOrEmpty()) mMyList = bean?.myGroupList!!
        mMyList.forEach {
            when (it.groupId) {
                "-4" -> {
                    it.groupName = "全部分组"
                }
            }
        }

        if (!bean?.teamGroupList.isNullOrEmpty()) mTeamList = bean?.teamGroupList!!
        val teamSharingType by SpUserInfoUtils("teamSharingType", "1")
        val spMemberType by SpUserInfoUtils("memberType", "")
        mTeamList.forEach {
            when (it.groupId) {
                "-3" -> {Log.d("全部分组","全部分组")
                    it.groupName = "全部分组"
                }
            }
        }
        // Drop the leading "-3" team entry unless the sharing type / member type combination allows it
        if (teamSharingType != "1") {
            if (spMemberType == "3" || teamSharingType != "2") {
                if (!(spMemberType == "1" && teamSharingType == "3")) {
                    if (mTeamList.size > 0 && mTeamList[0].groupId == "-3") {
                        mTeamList.remove(mTeamList[0])
                    }
                }
            }

        }

        // Drop the trailing "-6" team entry unless the member type is "1"
        if (spMemberType != "1") {
            // Only the last element is checked, so at most one "-6" entry is removed.
            if (mTeamList.isNotEmpty()) {
                if (mTeamList.get(mTeamList.size - 1).groupId == "-6") {
                    mTeamList.removeAt(mTeamList.size - 1)
                }
            }
        }
        // On the first call this builds the popup, and initGroup selects the tab from the current
        // mGroupId.
        initGroupWindow()
        // A restored group name overrides the title once groups are available, then it is cleared
        // so later loads do not reapply it.
        if(mRecoverGroupName.isNotBlank()){
            mView.findViewById<TextView>(R.id.mTvTypeRankMine).text = mRecoverGroupName
            mRecoverGroupName = ""
        }
    }
    /**
     * Builds the group popup once; later calls do nothing, so list refreshes happen in
     * showPopWindow.
     */
    private fun initGroupWindow() {
        if (mGroupWindow == null) {
            val mLayoutGroup = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            initGroup(mLayoutGroup)
            mGroupWindow = PopupWindow(mLayoutGroup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mGroupWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mView.findViewById(R.id.mTvTypeRankMine), mView.findViewById(R.id.mIvTypeDownMine), false)
            }
            mLayoutGroup?.findViewById<ConstraintLayout>(R.id.mClFilter)?.setOnClickListener {
                if (mGroupWindow != null) {
                    mGroupWindow!!.dismiss()
                }
            }
            mLayoutGroup?.findViewById<View>(R.id.mViewTop)?.visibility = View.GONE
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }
    /**
     * Reloads the group lists from HomePresenter, then opens the tab that contains the current
     * group id: the team list is checked first, then the my-group list.
     */
    private fun showPopWindow() {
        mMyList = HomePresenter.mTiktokHostMyList
        mTeamList = HomePresenter.mTiktokHostTeamList
        initGroupWindow()
        // Holds the team groups whose id equals the current mGroupId; a non-empty result means the
        // current group is a team group.
        val groupId = mTeamList.filter { it.groupId == mPresenter.mGroupId }

        if (groupId.isNotEmpty()) {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            val myGroupMatches = HomePresenter.mTiktokHostMyList.filter { it.groupId == mPresenter.mGroupId }
            if (myGroupMatches.isNotEmpty()) {
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.mGroupId = mPresenter.mGroupId
                mSecondAdapter?.setNewData(mMyList)
            }else{
                // Example: if the current id matches no group in either list, the selection resets
                // to "-4", the title to "我的监控", and the first page is reloaded before the popup
                // appears.
                mPresenter.mGroupId = "-4"
                mGroupAdapter?.mPosition = 0
                mView.findViewById<TextView>(R.id.mTvTypeRankMine).text = "我的监控"
                mPresenter.getVideoList(true)
                mSecondAdapter?.setNewData(mMyList)
            }
        }

        mGroupAdapter?.notifyDataSetChanged()
        AnimationUtil.setRankAnimation(mView.findViewById(R.id.mTvTypeRankMine), mView.findViewById(R.id.mIvTypeDownMine), true)
        val locations = IntArray(2)
        mView.findViewById<RecyclerView>(R.id.mRvList).getLocationOnScreen(locations)
        // Uses the same padding rule as the sort popup, so the group list starts at the video
        // list's top edge.
        mGroupWindow?.contentView?.findViewById<ConstraintLayout?>(R.id.mClFilter)?.setPadding(0, locations[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)
        mGroupWindow?.showAtLocation(mView.findViewById(R.id.mTvTypeRankMine), Gravity.BOTTOM, 0, 0)
    }

    /**
     * Sets up the two-level group popup. The first list has the tabs "我的监控" (index 0) and "团队监控"
     * (index 1), and the second list shows the groups of the chosen tab.
     */
    private fun initGroup(windowContentView: View?) {
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.adapter = mGroupAdapter
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            mGroupAdapter?.mPosition = position
            if (position == 0) {
                // toList hands the adapter a copy, so later reassignment of mMyList or mTeamList
                // does not change the rows shown.
                val filterType = mMyList.toList()
                mSecondAdapter?.setNewData(filterType)
            } else {
                if (mTeamList.isNotEmpty()) {
                    val filterType = mTeamList.toList()
                    mSecondAdapter?.setNewData(filterType)
                } else {
                    // Null data with the empty view enabled shows the empty_team_group layout.
                    mSecondAdapter?.setNewData(null)
                }
            }

            mGroupAdapter?.notifyDataSetChanged()
        }
        windowContentView?.findViewById<View>(R.id.mVShadow)?.setOnClickListener {
            mGroupWindow?.dismiss()
        }
        val groupList = mutableListOf<String>()
        groupList.add("我的监控")
        groupList.add("团队监控")
        mGroupAdapter?.setNewData(groupList)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.adapter = mSecondAdapter
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_team_group, windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond), false)
        mSecondAdapter?.setEmptyView(emptyView)
        mSecondAdapter?.isUseEmpty(true)

        // Picking the current group only closes the popup. Picking another group stores its id,
        // sets the title, marks team groups with zy_is_team_group "1", reloads and closes.
        mSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val secondBean = adapter.data[position] as TeamGroupBean
            if (secondBean.groupId == mPresenter.mGroupId) {
                mGroupWindow?.dismiss()
            } else {
                mSecondAdapter?.mGroupId = secondBean.groupId ?: ""
                mPresenter.mGroupId = secondBean.groupId ?: ""

                mSecondAdapter?.notifyDataSetChanged()
                // Row 0 takes the tab's own name as the title. Example: row 0 on the team tab
                // gives "团队监控", while any other row uses the group's name.
                mView.findViewById<TextView>(R.id.mTvTypeRankMine).text =
                    if (position == 0) mGroupAdapter?.let { groupList[it.mPosition] } else secondBean.groupName.toString()
                mPresenter.mShouldSavePath = true
                mPresenter.addRecoverHelpParams("zy_group_name",mView.findViewById<TextView>(R.id.mTvTypeRankMine).text)
                // The flag is removed first so that a my-group selection never keeps a team flag
                // from an earlier choice.
                mPresenter.mOtherParams.remove("zy_is_team_group")
                if(mGroupAdapter?.mPosition==1)
                    mPresenter.mOtherParams["zy_is_team_group"] = "1"
                mPresenter.getVideoList(true)
                mGroupWindow?.dismiss()
            }
        }
        // Only "-3" opens the team tab at build time; any other id, the default "-4" included,
        // opens the my-group tab.
        val filterType5 = if (mPresenter.mGroupId == "-3") {
            mGroupAdapter?.mPosition = 1
            mTeamList
        } else {
            mGroupAdapter?.mPosition = 0
            mMyList
        }
        mSecondAdapter?.setNewData(filterType5)
        mGroupAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds the empty-list view from the filter badge. The plain monitor tip is shown when no
     * filter counts, or when the only counted filter is the one-day range at getDate(-1);
     * otherwise the filter-empty texts are shown.
     */
    private fun setEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        // Example: a badge of "2" always takes the else branch; a badge of "1" shows the plain tip
        // only if both dates equal getDate(-1).
        if (mView.findViewById<TextView>(R.id.mTvLibChooseNum).visibility == View.GONE || (mView.findViewById<TextView>(R.id.mTvLibChooseNum).text == "1" && mMap["startDate"] == DateUtils.getDate(-1) && mMap["endDate"] == DateUtils.getDate(-1))) {
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.monitor_empty_tips)
        } else {
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
            emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
        }
        mAdapter.setEmptyView(emptyView)
    }

    /**
     * Changes the group and reloads the first page, but leaves the group title and popup selection
     * unchanged.
     */
    fun setGroupId(groupId: String) {
        mPresenter.mGroupId = groupId
        mPresenter.getVideoList(true)
    }

    /**
     * Clears the list and enables the empty view so the empty layout set by setEmptyView appears.
     */
    override fun onListResultEmptyError() {
        mAdapter.isUseEmpty(true)
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    /**
     * Handles a first-page result. It scrolls to the top, resets the trial-restriction wrapper,
     * and replaces the data; noMore then either ends or re-arms load-more.
     */
    override fun onNewListResult(data: List<TiktokBaseVideoBean>?, noMore: Boolean) {
        scrollToTop()
        mTrialRestrictionViewDelegate?.resetWrapper()
        mAdapter.setNewData(data)
        mAdapter.isUseEmpty(true)
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * An empty or null page ends paging the same way a final page does. The argument comes from
     * wrapTrialRestrictionView and is false when there is no delegate.
     */
    override fun onAddListResult(data: List<TiktokBaseVideoBean>?, noMore: Boolean) {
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
        // Ends paging on a next-page error, so load-more stops until a new first-page load.
        mAdapter.loadMoreEnd()
        mAdapter.isUseEmpty(true)
    }
    /**
     * Maps table type "1" to 0 and anything else to 1, the same order as the two rows of the type
     * popup.
     */
    fun getCurrentPage(): Int {
        return if(mPresenter.mTableType =="1"){
            0
        }else{
            1
        }
    }
    /**
     * Does the same as the mViewSearch click in initWidget: it posts the presenter map as a sticky
     * event and opens search for videos.
     */
    fun toSearchActivity(){
        val intent = Intent(activity, TikTokSearchActivity::class.java)
        intent.putExtra("enterType", "monitorVideo")
        intent.putExtra("type", "video")
        val obj = ListSearchBaseMapEvent()
        obj.map = mPresenter.mMap
        EventBus.getDefault().postSticky(obj)
        startActivity(intent)
    }
    /**
     * Counts the non-blank startDate, style and hasSaleGoods entries in mMap, shows the count on
     * the badge (hidden at zero), and rebuilds the empty view from it. Example: the initWidget
     * state has only startDate set, so the badge shows 1.
     */
    fun setFilterNum() {
        var num = 0
        val params = mMap.filterValues { it.isNotBlank() }
        if (params.containsKey("startDate")) {
            num += 1
            Log.d("setFilterNum", "1")
        }
        if (params.containsKey("style")) {
            num += 1
            Log.d("setFilterNum", "2")
        }
        if (params.containsKey("hasSaleGoods")) {
            num += 1
            Log.d("setFilterNum", "3")
        }

        Log.d("setFilterNum  num --:", "" + num)
        if (num != 0) {
            mView.findViewById<TextView>(R.id.mTvLibChooseNum).visibility = View.VISIBLE
        } else {
            mView.findViewById<TextView>(R.id.mTvLibChooseNum).visibility = View.GONE
        }
        mView.findViewById<TextView>(R.id.mTvLibChooseNum).text = "$num"
        setEmptyView()
    }


    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // The delegate is bound to the video list, which it wraps when paging ends in
        // onAddListResult and resets in onNewListResult.
        return TrialRestrictionViewDelegate(supportActivity, mView.findViewById(R.id.mRvList))
    }

    /**
     * Appends the category name for rootCategoryId, or "不限" when none is found; an empty name
     * returned by the lookup leaves the base path unchanged.
     */
    override fun getAbsolutePagePath(): String {
        val categoryI =  CategoryUtils.getTkCategoryNameById(mMap["rootCategoryId"])?:"不限"
        return if (categoryI.isNotEmpty()) {
            "${super.getAbsolutePagePath()}/$categoryI"
        } else {
            super.getAbsolutePagePath()
        }
    }

    override fun enablePageTrialLimit(): Boolean {
        // Turns on the trial limit for this page, which the delegate above applies to the video
        // list.
        return true
    }

    override fun onStop() {
        super.onStop()
        // Hides any loading indicators when the fragment stops, so none stay visible if a request
        // was still running.
        hideFragmentLoadingAll()
    }
}
