/*
 * Shows a paged, pull-to-refresh list of monitored TikTok hosts for one selected group, with a
 * two-level popup for switching between personal and team groups. The presenter holds the selected
 * group id and the date filter, fetches pages, and calls back into the result and error methods
 * here; those callbacks rebuild the empty view and set the adapter's load-more state. Group lists
 * come back through onGetTiktokGroupSuc, are filtered by the stored member and sharing types, and
 * feed the popup. In the popup, the first adapter picks "我的监控" or "团队监控" and the second adapter
 * picks a group. EventBus handlers, registered in initWidget and unregistered in onDestroyView,
 * update each row's follow state and reset the selection when the current group is deleted.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.mine.view.adapter.MonitorTiktokHostAdapter
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokHostContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokHostPresenter
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.host.view.dialog.HostGroupSettingDialog
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.TrackLogManager
import kotlinx.android.synthetic.main.fragment_mine_monitor_host.*
import kotlinx.android.synthetic.main.popwindow_monitor_group.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class MonitorMyTiktokHostFragment : BaseInjectFragment<MonitorTiktokHostPresenter>(),
    MonitorTiktokHostContract.View {

    @Suppress("UNCHECKED_CAST")
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_monitor_host
    }

    private lateinit var mAdapter: MonitorTiktokHostAdapter
    private val mMap = hashMapOf<String, String>()
    private var mGroupWindow: PopupWindow? = null
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    /**
     * Team groups shown on the popup's second level, replaced by group results and by
     * HomePresenter's shared list each time the popup opens.
     */
    private var mTeamList = arrayListOf<TeamGroupBean>()
    /**
     * Personal groups for the second level, replaced from the same sources as mTeamList.
     */
    private var mMyList = arrayListOf<TeamGroupBean>()
    private var mSecondAdapter: HomeTeamSecondAdapter? = null

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        // Delegated read keyed by "tiktokSelectedGroupId" with default "-4"; that value becomes
        // the presenter's group id before the first page is requested.
        val groupId by SpUserInfoUtils("tiktokSelectedGroupId", "-4")
        mPresenter.mGroupId = groupId
        mSwList.isRefreshing = false;
        mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        // A swipe asks for the first page again and hides the base loading view right away, so
        // only the swipe spinner shows; every result and error callback turns that spinner off.
        mSwList.setOnRefreshListener {
            mPresenter.getHostList(true)
            hideLoading()
        }
        mMap["dateStart"] = DateUtils.getYesterdayDate()
        mMap["dateEnd"] = DateUtils.getYesterdayDate()
        mMap["startDate"] = DateUtils.getYesterdayDate()
        mMap["endDate"] = DateUtils.getYesterdayDate()
        // Start and end are both yesterday, so the presenter's list covers a single day.
        mPresenter.mMap["dateStart"] = DateUtils.getYesterdayDate()
        mPresenter.mMap["dateEnd"] = DateUtils.getYesterdayDate()
        initMonitorHostAdapter()
        mTvGroup.text = "我的监控"
        mViewGroup.setOnClickListener {
            showPopWindow()
        }
    }

    private fun initMonitorHostAdapter() {
        // The callback receives the tapped row's bean. Followed rows open the follow settings
        // dialog, whose two actions open group settings or call onBaseSubscribeItemClick with
        // true. Unfollowed rows log tracking and then call it with false. The row's new state
        // arrives later through refreshSubUiStatus.
        mAdapter = MonitorTiktokHostAdapter(requireActivity() as Activity, R.layout.item_my_monitor){
            if (it?.isFollowed == true){
                FollowSettingDialog(requireContext(), it?.streamerId ?: "", { _ ->
                    HostGroupSettingDialog(requireActivity() as Activity,it?.streamerId ?: "").show()
                },{ _ ->
                    onBaseSubscribeItemClick("抖音达人", it?.streamerId, true, javaClass.name)
                }).apply { initHideShopSetting(true) }.show()
                mAdapter.notifyDataSetChanged()
            } else {
                val map = HashMap<String, String>()
                map["monitored_entity"] = "抖音达人"
                BuriedPointUtil.buriedPoint(context, "monitoring_click","监控点击",map)
                TrackLogManager.sendZhiyiNewTrackLog(
                    5400011, ""
                    , null, null, "抖音达人", null, null, null, null, null
                )
                onBaseSubscribeItemClick("抖音达人", it?.streamerId, false, javaClass.name)
            }
        }
        // A row tap opens the host detail screen, passing streamerId under the "id" extra.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter!!.data[position] as TiktokBaseHostBean
            val intent = Intent(activity, TikTokHostDetailActivity::class.java)
            intent.putExtra("id", bean.streamerId)
            startActivity(intent)
        }
        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = mAdapter
        setEmptyView()
        // The empty view stays off until loadData turns it on at the first request, so the
        // placeholder does not flash before any result.
        mAdapter.isUseEmpty(false)
        mRvList.adapter = mAdapter
        // Load-more asks the presenter for the next page; passing false, rather than true as on
        // refresh, marks it as an append.
        mAdapter.setOnLoadMoreListener({ mPresenter.getHostList(false) }, mRvList)
    }

    private fun setEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
        // These texts are fixed from mAdapter.mType when the view is created. The view is built
        // again on each first-page result, so a later change of mType is picked up then.
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text =
            String.format(
                AppUtils.getString(R.string.not_monitor_manage_title_tips),
                if (mAdapter.mType == "1") "您" else "您的团队",
                "抖音达人"
            )
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = String.format(
            AppUtils.getString(R.string.not_monitor_manage_tips),
            if (mAdapter.mType == "1") "团队监控" else "我的监控"
        )
        mAdapter.emptyView = emptyView
    }

    /**
     * Clears the rows so the freshly built empty view shows; loadMoreComplete leaves the footer in
     * its idle state.
     */
    override fun onListResultEmptyError() {
        mSwList.isRefreshing = false;
        setEmptyView()
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    override fun onNewListResult(data: List<TiktokBaseHostBean>?, noMore: Boolean) {
        mSwList.isRefreshing = false;
        setEmptyView()
        // Replaces all rows. Scrolling to the top only when rows exist keeps a new group or
        // refresh from opening part-way down the old list.
        mAdapter.setNewData(data)
        if (!data.isNullOrEmpty()) {
            mRvList?.scrollToPosition(0)
        }
        // loadMoreEnd stops further load-more callbacks; loadMoreComplete allows the next page to
        // be requested.
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(data: List<TiktokBaseHostBean>?, noMore: Boolean) {
        mSwList.isRefreshing = false;
        // An empty next page is treated as the end of the list, even when noMore is false.
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.addData(data)
            if (noMore) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.loadMoreComplete()
            }
        }
    }

    /**
     * A failed next page ends load-more instead of offering a retry; a swipe refresh starts paging
     * again.
     */
    override fun onListResultNextError() {
        mSwList.isRefreshing = false;
        mAdapter.loadMoreEnd()
    }

    override fun loadData() {
        super.loadData()
        mPresenter.getTiktokGroup()
        mAdapter.isUseEmpty(true)
        mPresenter.getHostList(true)
    }

    /**
     * Null or empty lists in the result keep the previous lists. The "-4" personal entry and the
     * "-3" team entry are then renamed to "全部分组".
     */
    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {
        bean?.myGroupList?.let {
            if (it.isNotEmpty()) {
                mMyList = bean.myGroupList!!
            }
        }
        mMyList.forEach {
            if (it.groupId == "-4") {
                it.groupName = "全部分组"
            }
        }
        bean?.teamGroupList?.let {
            if (it.isNotEmpty()) {
                mTeamList = bean.teamGroupList!!
            }
        }
        val teamSharingType by SpUserInfoUtils("teamSharingType", "1")
        val spMemberType by SpUserInfoUtils("memberType", "")
        mTeamList.forEach {
            if (it.groupId == "-3") {
                Log.d("全部分组", "全部分组")
                it.groupName = "全部分组"
            }
        }
        // 按团队共享类型和成员类型决定是否移除首位的 -3 分组
        if (!(teamSharingType == "1" || (spMemberType != "3" && teamSharingType == "2") || (spMemberType == "1" && teamSharingType == "3"))) {
            // Only the first element is checked. For example, with teamSharingType "3" and
            // memberType "2", all three allowed cases are false, so a leading "-3" is removed;
            // with teamSharingType "1" it is never removed.
            if (mTeamList.size > 0 && mTeamList[0].groupId == "-3") {
                mTeamList.remove(mTeamList[0])
            }
        }
        // 成员类型不为 1 时移除末尾的 -6 分组
        if (spMemberType != "1") {
            // Only the last element is checked, so a "-6" group anywhere else stays in the list.
            if (mTeamList.isNotEmpty()) {
                if (mTeamList[mTeamList.size - 1].groupId == "-6") {
                    mTeamList.removeAt(mTeamList.size - 1)
                }
            }
        }
        // The popup is built only once, so later group results reach its second level only when
        // showPopWindow or a first-level click calls setNewData.
        initGroupWindow()
    }

    private fun initGroupWindow() {
        if (mGroupWindow == null) {
            val windowContentView: View? =
                mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            initGroup(windowContentView)
            mGroupWindow = PopupWindow(
                windowContentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Reverses the arrow animation that showPopWindow starts, whichever way the popup
            // closes.
            mGroupWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvGroup, mIvDown, false)
            }
            windowContentView?.mClFilter?.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            windowContentView?.mViewTop?.visibility = View.GONE
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }

    private fun showPopWindow() {
        // The popup always uses HomePresenter's shared lists, so lists filtered in
        // onGetTiktokGroupSuc are replaced here on every open.
        mMyList = HomePresenter.mTiktokHostMyList
        mTeamList = HomePresenter.mTiktokHostTeamList
        initGroupWindow()
        // The tab is chosen by where the current id is found, checking the team list first. If the
        // id is in neither list, for example because its group was removed, the selection falls
        // back to "-4" on the personal tab and the list reloads.
        if (mTeamList.any { it.groupId == mPresenter.mGroupId }) {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.setNewData(mTeamList)
        } else if (HomePresenter.mTiktokHostMyList.any { it.groupId == mPresenter.mGroupId }) {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.setNewData(mMyList)
        } else {
            mPresenter.mGroupId = "-4"
            mGroupAdapter?.mPosition = 0
            mAdapter.mType = "1"
            mTvGroup.text = "我的监控"
            mPresenter.getHostList(true)
            mSecondAdapter?.setNewData(mMyList)
        }
        mGroupAdapter?.notifyDataSetChanged()
        AnimationUtil.setRankAnimation(mTvGroup, mIvDown, true)
        // The filter panel is padded down to the list's on-screen top minus the status bar height,
        // so the full-screen popup's content starts below the group header.
        val location = IntArray(2)
        mRvList.getLocationOnScreen(location)
        mGroupWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClFilter)
            ?.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)
        mGroupWindow?.showAtLocation(mTvGroup, Gravity.BOTTOM, 0, 0)
    }

    private fun initGroup(windowContentView: View?) {
        windowContentView?.mRvListFirst?.layoutManager = LinearLayoutManager(
            mContext, RecyclerView.VERTICAL, false
        )
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        windowContentView?.mRvListFirst?.adapter = mGroupAdapter
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        // Switching tabs swaps the second level between the personal and team lists; toList hands
        // the adapter a copy rather than the fragment's own list.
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
        windowContentView?.mVShadow?.setOnClickListener {
            mGroupWindow?.dismiss()
        }
        val list = arrayListOf<String>()
        list.add("我的监控")
        list.add("团队监控")
        mGroupAdapter?.setNewData(list)
        windowContentView?.mRvListSecond?.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )
        windowContentView?.mRvListSecond?.adapter = mSecondAdapter
        val view5 = LayoutInflater.from(context)
            .inflate(R.layout.empty_team_group, windowContentView?.mRvListSecond, false)
        mSecondAdapter?.emptyView = view5
        mSecondAdapter?.isUseEmpty(true)
        // The popup always closes, but the list reloads only when a different group is picked.
        mSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            mGroupWindow?.dismiss()
            val itemData = adapter.data[position] as TeamGroupBean
            if (itemData.groupId != mPresenter.mGroupId) {
                mSecondAdapter?.mGroupId = itemData.groupId ?: ""
                mPresenter.mGroupId = itemData.groupId ?: ""
                mSecondAdapter?.notifyDataSetChanged()
                // The first entry on either tab shows the tab label instead of the group name.
                mTvGroup.text = if (position == 0) {
                    mGroupAdapter?.let { list[it.mPosition] }
                } else {
                    "${itemData.groupName}"
                }
                // mType is the tab position plus one, so "1" for personal and "2" for team;
                // setEmptyView reads it when the next result arrives.
                mAdapter.mType = "${(mGroupAdapter?.mPosition ?: 0) + 1}"
                mPresenter.getHostList(true)
            }
        }
        // The initial tab depends only on the id "-3"; showPopWindow recomputes the tab from list
        // membership each time the popup opens.
        if (mPresenter.mGroupId == "-3") {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.setNewData(mMyList)
        }
        mGroupAdapter?.notifyDataSetChanged()
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Events for other types, or with no id, are ignored.
        if (event.type != "抖音达人") return
        val targetId = event.id ?: return
        val targetStatus = event.isSubscribed
        // Every row with a matching streamerId gets the new state and today's follow date, and
        // only those rows are redrawn.
        mAdapter.data.forEachIndexed { index, tiktokMonitorItemBean ->
            if (tiktokMonitorItemBean.streamerId == targetId) {
                tiktokMonitorItemBean.isFollowed = targetStatus
                tiktokMonitorItemBean.followTime = DateUtils.getTodayDate()
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initWidget.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any group-edit result refetches the groups. A deletion of the currently selected group also
     * resets the selection to "-4" on the personal tab and reloads the list.
     */
    @Subscribe
    fun onEvent(event: BaseEventBean) {
        if (event.eventId == Constants.EVENT_EDIT_TIKTOK_HOST_GROUP_FOR_RESULT) {
            if (event.eventObjId == "delete") {
                if (event.eventObj != null && event.eventObj is String && mPresenter.mGroupId == event.eventObj) {
                    mTvGroup.text = "我的监控"
                    mPresenter.mGroupId = "-4"
                    mAdapter.mType = "1"
                    mPresenter.getHostList(true)
                }
            }
            mPresenter.getTiktokGroup()
        }
    }
}
