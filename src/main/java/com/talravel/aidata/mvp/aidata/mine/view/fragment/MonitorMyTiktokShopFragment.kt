/*
 * Shows a paged, pull-to-refresh list of monitored shops, filtered by a group id held in the
 * presenter, with a popup for picking a group under two top-level tabs ("my" and "team"). The
 * presenter fetches pages and answers through onNewListResult, onAddListResult and the two error
 * callbacks, which fill the adapter and settle the refresh and load-more state. Group lists are
 * read from class-level lists on HomePresenter each time the popup opens, and the popup is built
 * once and reused. EventBus events keep follow flags and the selected group in step with changes
 * made elsewhere; registration happens in initWidget and is undone in onDestroy.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

import android.content.Intent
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
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.mine.view.adapter.MonitorTiktokShopAdapter
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokShopContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopPresenter
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.mvp.tiktok.shop.view.dialog.TiktokShopGroupSettingDialog
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.TrackLogManager
import kotlinx.android.synthetic.main.fragment_mine_monitor_shop.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class MonitorMyTiktokShopFragment :BaseInjectFragment<MonitorTiktokShopPresenter>(), MonitorTiktokShopContract.View {

    /**
     * adapter列表
     */
    private lateinit var mAdapter: MonitorTiktokShopAdapter

    /**
     * 分组弹窗
     */
    private var mGroupWindow: PopupWindow? = null

    /**
     * 分组adapter
     */
    private var mGroupAdapter: HomeTeamFirstAdapter? = null

    /**
     * 分组二级adapter
     */
    private var mSecondAdapter: HomeTeamSecondAdapter? = null

    private val mMap = HashMap<String, String >()


    /**
     * 团队分组
     */
    private var mTeamList: ArrayList<TeamGroupBean> = ArrayList()

    /**
     * 我的分组
     */
    private var mMyList: ArrayList<TeamGroupBean> = ArrayList()


    /**
     * The sort field is set before the view is attached, so the first list request this fragment
     * triggers already carries it.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.mSortField = "6"
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_monitor_shop
    }

    override fun initWidget() {
        super.initWidget()
        // Registration is required for refreshSubUiStatus and onEvent to receive events, and it is
        // paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        mMap["startDate"] = DateUtils.getYesterdayDate()
        mMap["endDate"] = DateUtils.getYesterdayDate()
        // Both ends of the presenter's date range are yesterday, so the list covers a single day.
        mPresenter.mMap["startDate"] = DateUtils.getYesterdayDate()
        mPresenter.mMap["endDate"] = DateUtils.getYesterdayDate()

        var collection: ArrayList<String> = ArrayList()
        collection.addAll(resources.getStringArray(R.array.array_tiktok_monitor_shop_rank))
        mSwList.isRefreshing = false
        mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        // Pull-to-refresh asks for the first page with true; the load-more listener below asks
        // with false.
        mSwList.setOnRefreshListener {
            mPresenter.getShopList(true)
            hideLoading()
        }

        mViewGroup.setOnClickListener {
            showPopWindow()
        }
        initMonitorHostAdapter()
    }

    private fun initMonitorHostAdapter() {
        // The lambda gets the tapped row's bean. For a followed shop it opens a settings dialog
        // offering group assignment or unsubscribing (current state true passed on). Otherwise it
        // records tracking and subscribes (state false passed on).
        mAdapter = MonitorTiktokShopAdapter(requireActivity(), R.layout.item_my_monitor) {
            if (it?.isFollowed == true) {
                FollowSettingDialog(
                    requireContext(),
                    it.shopId ?: "",
                    { _ ->
                        TiktokShopGroupSettingDialog(requireActivity(), it.shopId ?: "").show()
                    },
                    { _ ->
                        onBaseSubscribeItemClick(
                            "抖音店铺",
                            it.shopId,
                            true,
                            this::class.java.name
                        )
                    }).apply {
                    initHideShopSetting(true)
                }.show()
                mAdapter.notifyDataSetChanged()
            } else {
                BuriedPointUtil.buriedPoint(
                    context,
                    "monitoring_click",
                    "监控点击",
                    mutableMapOf<String, String>().apply {
                        put(
                            "monitored_entity",
                            "抖音店铺"
                        )
                    })
                TrackLogManager.sendZhiyiNewTrackLog(5400011, "", null,null,"抖音店铺");
                onBaseSubscribeItemClick("抖音店铺", it?.shopId,
                    false, this::class.java.name)
            }
        }
        // A row tap opens the shop detail screen, passing shopId under the "id" extra.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position] as TiktokBaseShopBean
            startActivity(
                Intent(this@MonitorMyTiktokShopFragment.activity, TiktokShopDetailActivity::class.java)
                .putExtra("id", item.shopId)
            )
        }
        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = mAdapter
        // setEmptyView reads mAdapter.mType, so it must run after the adapter exists. Turning the
        // empty view off keeps the empty message hidden until loadData turns it back on.
        setEmptyView()
        mAdapter.isUseEmpty(false)
        mRvList.adapter = mAdapter
        mAdapter.setOnLoadMoreListener({
            mPresenter.getShopList(false)
        }, mRvList)
    }

    /**
     * 空页面
     */
    private fun setEmptyView() {
        // The texts depend on mAdapter.mType: with "1" the title is filled with "您" and the hint
        // points to "团队监控"; with any other value they read "您的团队" and "我的监控".
        val view = layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.mTvNoPictureTitle).text = String.format(
            AppUtils.getString(
                R.string.not_monitor_manage_title_tips
            ),
            if (mAdapter.mType == "1") "您" else "您的团队",
            "抖音店铺"
        )
        view.findViewById<TextView>(R.id.mTvNoPicture).text = String.format(
            AppUtils.getString(
                R.string.not_monitor_manage_tips
            ),
            if (mAdapter.mType == "1") "团队监控" else "我的监控"
        )
        mAdapter.setEmptyView(view)
    }


    /**
     * 加载筛选弹窗
     */
    private fun initGroupWindow() {
        // The window and its adapters are built only on the first call; later calls, including the
        // one from onGetTiktokGroupSuc, do nothing.
        if (mGroupWindow == null) {
            val windowContentView =
                mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            initGroup(windowContentView)
            mGroupWindow = PopupWindow(windowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mGroupWindow?.setOnDismissListener {
                // Reverses the arrow animation that showPopWindow starts, however the popup is
                // closed.
                AnimationUtil.setRankAnimation(mTvShopGroup, mIvDown, false)
            }
            // Tapping the popup's filter container closes it.
            windowContentView?.findViewById<ConstraintLayout>(R.id.mClFilter)?.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            windowContentView?.findViewById<View>(R.id.mViewTop)?.visibility = View.GONE
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true

        }
    }

    /**
     * Chooses the opening tab from the current group id: found among team groups gives tab 1 with
     * the team list; found among "my" groups gives tab 0; found in neither resets to "-4", labels
     * it "我的监控" and reloads. For example, a group deleted elsewhere falls into the last case.
     */
    private fun showPopWindow() {
        mMyList = HomePresenter.mTiktokShopMyList
        mTeamList = HomePresenter.mTiktokShopTeamList
        initGroupWindow()
        val list = mTeamList.filter {
            it.groupId == mPresenter.mGroupId
        }
        if (list.isNotEmpty()) {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            val list = HomePresenter.mTiktokShopMyList.filter {
                it.groupId == mPresenter.mGroupId
            }
            if (list.isNotEmpty()) {
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.setNewData(mMyList)
            } else {
                mPresenter.mGroupId = "-4"
                mGroupAdapter?.mPosition = 0
                mTvShopGroup.text = "我的监控"
                mPresenter.getShopList(true)
                mSecondAdapter?.setNewData(mMyList)
            }
        }
        mGroupAdapter?.notifyDataSetChanged()
        AnimationUtil.setRankAnimation(mTvShopGroup, mIvDown, true)
        // Top padding equals the list's screen Y minus the status bar height. For a list at Y 400
        // with a 60-pixel status bar, the content starts 340 pixels down, level with the list's
        // top.
        val intArr = IntArray(2)
        mRvList.getLocationOnScreen(intArr)
        mGroupWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClFilter)
            ?.setPadding(0, intArr[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)
        // The popup is anchored to the group label.
        mGroupWindow?.showAtLocation(mTvShopGroup, Gravity.BOTTOM, 0, 0)
    }


    /**
     * 加载分组
     */
    private fun initGroup(windowContentView: View?) {
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.adapter = mGroupAdapter
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        // Switching tabs swaps in a copy of that tab's list. An empty team list is set as null so
        // the empty layout shows.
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
        windowContentView?.findViewById<View>(R.id.mVShadow)?.setOnClickListener {
            mGroupWindow?.dismiss()
        }

        val list = ArrayList<String>()
        list.add("我的监控")
        list.add("团队监控")
        mGroupAdapter?.setNewData(list)

        // 第二级目录
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.adapter = mSecondAdapter

        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_team_group, windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond), false)
        mSecondAdapter?.emptyView = emptyView
        mSecondAdapter?.isUseEmpty(true)
        // A second-level tap always closes the popup, but acts only when the group differs from
        // the current one. It then highlights the group and sets the label. The mType becomes "1"
        // for tab 0 and "2" otherwise, the empty view is rebuilt to match, and the first page
        // reloads.
        mSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = (adapter.data[position] as TeamGroupBean)
            mGroupWindow?.dismiss()
            if (item.groupId != mPresenter.mGroupId) {
                mSecondAdapter?.mGroupId = item.groupId?:""
                mSecondAdapter?.notifyDataSetChanged()
                // The first entry of either list is labelled with its tab name ("我的监控" or "团队监控")
                // rather than its group name.
                mTvShopGroup.text = if (position == 0) mGroupAdapter?.mPosition?.let { list[it] } else item.groupName.toString()
                if (mGroupAdapter?.mPosition == 0) {
                    mAdapter.mType = "1"
                } else {
                    mAdapter.mType = "2"
                }
                setEmptyView()
                setGroupId(item.groupId?:"")
            }
        }
        // Initial tab: group id "-3" opens on the team tab, any other id on the "my" tab.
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
     * Group data arriving builds the popup ahead of its first opening.
     */
    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {
        initGroupWindow()
    }

    /**
     * 设置分组id
     */
    fun setGroupId(groupId: String) {
        mPresenter.mGroupId = groupId
        mPresenter.getShopList(true)
    }

    /**
     * Clears the rows and stops the load-more spinner; once loadData has enabled it, the empty
     * view appears.
     */
    override fun onListResultEmptyError() {
        mSwList.isRefreshing = false
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    /**
     * Replaces all rows and jumps to the top only when rows exist. noMore disables further paging,
     * and otherwise paging stays armed for the next page.
     */
    override fun onNewListResult(data: MutableList<TiktokBaseShopBean>?, noMore: Boolean) {
        mAdapter.setNewData(data)
        if (data?.isNotEmpty() == true) {
            mRvList.scrollToPosition(0)
        }
        mSwList.isRefreshing = false
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * A null or empty page ends paging without touching existing rows.
     */
    override fun onAddListResult(data: MutableList<TiktokBaseShopBean>?, noMore: Boolean) {
        mSwList.isRefreshing = false
        if (data == null || data.isEmpty()) {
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

    /**
     * A failed next page ends paging rather than leaving the spinner running.
     */
    override fun onListResultNextError() {
        mSwList.isRefreshing = false
        mAdapter.loadMoreEnd()
    }

    /**
     * Enables the empty view, then loads the first page and the group lists.
     */
    override fun loadData() {
        super.loadData()
        mAdapter.isUseEmpty(true)
        mPresenter.getShopList(true)
        mPresenter.getTiktokGroup()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only events of type "抖音店铺" with a non-null id apply. Every row whose shopId matches gets the
     * new follow flag and today's date as follow time, and each changed row is redrawn.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if (event.type != "抖音店铺") {
            return
        }
        val id = event.id ?: return

        event.isSubscribed.let {
            mAdapter.data.forEachIndexed { index, bean ->
                if ((bean as TiktokBaseShopBean).shopId == id) {
                    bean.isFollowed = it
                    bean.followTime = DateUtils.getTodayDate()
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * After a group edit, groups are always re-fetched. If the edit deleted the currently selected
     * group, the view first falls back to "-4" with the "my" label and empty text, then reloads.
     */
    @Subscribe
    fun onEvent(event: BaseEventBean) {
        if (event.eventId == Constants.EVENT_EDIT_TIKTOK_SHOP_GROUP_FOR_RESULT) {
            if (event.eventObjId == "delete" && event.eventObj != null && event.eventObj is String) {
                if (mPresenter.mGroupId == (event.eventObj as String)) {
                    mTvShopGroup.text = "我的监控"
                    mAdapter.mType = "1"
                    setGroupId("-4")
                }
            }
            mPresenter.getTiktokGroup()
        }
    }
}
