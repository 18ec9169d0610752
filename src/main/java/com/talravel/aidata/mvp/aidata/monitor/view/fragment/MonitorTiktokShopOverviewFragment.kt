/*
 * Shows a paged list of monitored TikTok shops that the user can filter by date, re-sort, and
 * scope to a personal or team group, and opens a shop's detail screen on tap. Each control (the
 * filter sheet, the sort popup and the group popup) writes its choice into the presenter's mMap,
 * mSortField/mSortType or mGroupId, then calls getShopList(true) to reload from the first page.
 * The presenter answers through the contract callbacks, which replace or append adapter data and
 * drive the load-more state. The same presenter state is rebuilt from saved parameters in
 * onRecoverRequestParams, and group changes from other screens arrive as EventBus events.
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
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokShopContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorShopAdapter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorTitTokShopOverViewRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ext.getStringValue
import kotlinx.android.synthetic.main.fragment_tiktok_monitor_detail.*
import kotlinx.android.synthetic.main.layout_monitor_center_empty.view.*
import kotlinx.android.synthetic.main.pop_window_rank_menu_list.view.*
import kotlinx.android.synthetic.main.popwindow_monitor_group.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class MonitorTiktokShopOverviewFragment : BaseMonitorFragment<MonitorTiktokShopPresenter>(), MonitorTiktokShopContract.View {

    /**
     * Assigned in initMonitorHostAdapter from initWidget, so scrollToTop and every list callback
     * need initWidget to have run first.
     */
    private lateinit var mAdapter: MonitorShopAdapter
    /**
     * The group popup's adapters stay null until initGroupWindow first builds that popup, which is
     * why every use goes through a safe call.
     */
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    private var mGroupWindow: PopupWindow? = null
    private var mRankWindow: PopupWindow? = null
    private var mSecondAdapter: HomeTeamSecondAdapter? = null
    /**
     * Holds a restored group label until the group list arrives; onGetTiktokGroupSuc writes it to
     * mTvTypeRank and then clears it, so the label survives the group reload.
     */
    private var mRecoverGroupName = ""

    /**
     * The fragment's own copy of the chosen filters, kept beside the presenter's mMap; the filter
     * sheet compares against it to skip unchanged selections, and setFilterNum and setEmptyView
     * read its dates.
     */
    val mMap: HashMap<String, String> = hashMapOf()

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * 滚动到页面顶部
     */
    fun scrollToTop(){
        // Only scrolls when rows exist, so an empty list is left alone.
        if(mAdapter.data.isNotEmpty()){
            mRvList?.scrollToPosition(0)
        }

    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_monitor_detail

    override fun getPagePath() = "概览"

    override fun initWidget() {
        super.initWidget()
        // Registered here and unregistered in onDestroyView, so onEvent only receives events while
        // the view exists.
        EventBus.getDefault().register(this)
        // "-4" is the default group; showPopWindow and onEvent fall back to the same id when the
        // current group can no longer be found.
        mPresenter.mGroupId = "-4"
        mTvTypeRank.text = "我的监控"
        mPresenter.addRecoverHelpParams("zy_group_name", mTvTypeRank.text)
        // Both the fragment map and the presenter map start with the same single-day range, so the
        // first comparison in the filter callback sees matching values.
        mMap["startDate"] = DateUtils.getYesterdayDate()
        mMap["endDate"] = DateUtils.getYesterdayDate()
        mPresenter.mMap["startDate"] = DateUtils.getYesterdayDate()
        mPresenter.mMap["endDate"] = DateUtils.getYesterdayDate()
        mMap["date_type"] = "1"
        mPresenter.addRecoverHelpParams("zy_statistics_time", mMap["date_type"])
        mPresenter.mSortField = "1"
        mPresenter.mSortType = 1
        mViewChoose.setOnClickListener {
            (activity as HomeActivity).showFilter(mMap, "shop") {
                // A filter result identical to mMap is ignored, so closing the sheet without
                // changes does not trigger a reload.
                if (!AppUtils.strMapIsEquals(mMap, it)) {
                    //开始真正搜索
                    //填充选中项
                    processChooseMap(it)
                    //刷新列表逻辑
                    mPresenter.mShouldSavePath = true
                    mPresenter.getShopList(true)
                    setFilterNum()
                }
            }
        }
        // Only the first title is used here, to show the default sort label, which matches the
        // initial field "1" and type 1 set just above.
        val mRankTitle = arrayListOf<String>().apply { addAll(resources.getStringArray(R.array.array_tiktok_monitor_shop_rank)) }

        mTvRank.text = mRankTitle[0]

        mViewRank.setOnClickListener {
            showRankPopWindow()
        }

        mViewType.setOnClickListener {
            showPopWindow()
        }

        initMonitorHostAdapter()
    }

    /**
     * 弹出排序框
     */
    private fun showRankPopWindow() {
        // The popup is built once and reused; later calls skip the inflate and only refresh the
        // selection and position.
        mRankWindow = mRankWindow ?: kotlin.run {
            val windowContentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            PopupWindow(windowContentView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT).apply {
                initRankRv(windowContentView)
                setOnDismissListener {
                    showRankPopWindowDismiss()
                }
                // The full-screen container dismisses on tap, so a tap on the dimmed area outside
                // the menu closes it.
                windowContentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                    mRankWindow?.dismiss()
                }
                isOutsideTouchable = true
                isFocusable = true
            }
        }
        (activity as HomeActivity).scrollToTop()
        AnimationUtil.setRankAnimation(mTvRank, mIvDown, true)
        // Marks the current label as selected so the menu reflects choices made elsewhere, such as
        // a restored rank name.
        mRankAdapter.select(mTvRank.text.toString())
        val location = IntArray(2)
        mRvList.getLocationOnScreen(location)
        // Top padding is the list's screen y minus the status bar height, placing the menu right
        // under the header; for example, a list at y=400 with a 60 px status bar gives 340 px of
        // padding.
        mRankWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        AnimationUtil.setRankAnimation(mTvRank, mIvDown, true)
        mRankWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }

    /**
     * Dismissal, whether by item tap, container tap or outside touch, always reverses the arrow
     * animation started on open.
     */
    private fun showRankPopWindowDismiss() {
        AnimationUtil.setRankAnimation(mTvRank, mIvDown, false)
    }

    /**
     * Shared between initRankRv, showRankPopWindow and onRecoverRequestParams, so a restored
     * selection also applies to a popup that has not been built yet.
     */
    private val mRankAdapter = BaseRankAdapter()

    /**
     * 初始化排序菜单
     */
    private fun initRankRv(view: View) {
        view.mRvRank.layoutManager = LinearLayoutManager(activity)
        view.mRvRank.adapter = mRankAdapter
        val mRankTitle = arrayListOf<String>().apply { addAll(resources.getStringArray(R.array.array_tiktok_monitor_shop_rank)) }
        mRankAdapter.setNewData(mRankTitle)
        mRankAdapter.setOnItemClickListener { _, _, position ->
            mRankWindow?.dismiss()
            // Tapping the row that is already selected only closes the menu and sends no request.
            if (position == mRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            mRankAdapter.select(mRankAdapter.data[position])
            mTvRank.text = mRankAdapter.data[position]
          // Rows map in pairs onto a sort field, with sort type 1 for the first row of each pair
          // and 0 for the second: for example, position 3 gives field "2" and type 0, and any
          // position above 4 falls to field "6" with type 0.
          when(position) {
                 0 ->{
                    mPresenter.mSortField ="1"
                    mPresenter.mSortType = 1
                }
                1 ->{
                    mPresenter.mSortField = "1"
                    mPresenter.mSortType = 0
                }
                 2 ->{
                    mPresenter.mSortField ="2"
                    mPresenter.mSortType = 1
                }
                 3 ->{
                    mPresenter.mSortField ="2"
                    mPresenter.mSortType = 0
                 }
                 4 ->{
                    mPresenter.mSortField ="6"
                    mPresenter.mSortType = 1
                }
                else ->{
                    mPresenter.mSortField ="6"
                    mPresenter.mSortType = 0
                }
            }
            mPresenter.getShopList(true)
        }
        // Caps the menu at 80% of screen height minus three 44 dp rows, so a long list scrolls
        // instead of covering the screen.
        view.mRvRank.setMaxHeight(AppUtils.getScreenHeight() * 0.8f - AppUtils.dp2px(44f) * 3)
    }

    /**
     * Replaces rather than merges both maps, dropping blank values, so a key cleared in the sheet
     * disappears from later requests; an empty map clears every filter.
     */
    fun processChooseMap(it: Map<String, String>) {
        mMap.clear()
        mMap.putAll(it.filter { it.value.isNotBlank() })
        // Re-records the date type for page recovery, because the new selection may have changed
        // it.
        mPresenter.addRecoverHelpParams("zy_statistics_time", mMap["date_type"])
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(it.filter { it.value.isNotBlank() })
    }

    /**
     * 初始化团队弹框
     */
    private fun initGroupWindow() {
        // Builds the group popup lazily, once; both showPopWindow and onGetTiktokGroupSuc call it,
        // so the first of the two to run creates it.
        if (mGroupWindow == null) {
            val windowContentView = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            initGroup(windowContentView)
            mGroupWindow = PopupWindow(windowContentView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            mGroupWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvTypeRank, mIvTypeDown, false)
            }
            windowContentView?.findViewById<ConstraintLayout>(R.id.mClFilter)?.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            // The top spacer is hidden so the popup starts at the padding set in showPopWindow.
            windowContentView?.findViewById<View>(R.id.mViewTop)?.visibility = View.GONE
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }

    private var mMyList = arrayListOf<TeamGroupBean>()
    private var mTeamList = arrayListOf<TeamGroupBean>()


    /**
     * Selects the tab holding the current group id by checking the team list first and then the
     * personal list; if neither contains it, the id is reset to "-4" and the list is reloaded, so
     * the header never names a group that no longer exists.
     */
    private fun showPopWindow() {
        //获取团队
        mMyList = HomePresenter.mTiktokShopMyList
        mTeamList = HomePresenter.mTiktokShopTeamList
        initGroupWindow()
        val filter: List<TeamGroupBean>
        mTeamList.apply {
            filter = this.filter {
                it.groupId == mPresenter.mGroupId
            }
        }
        if (filter.isNotEmpty()) {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            val filter1 = arrayListOf<TeamGroupBean>()
            mMyList.apply {
                filter1.addAll(this.filter {
                    it.groupId == mPresenter.mGroupId
                })
            }
            if (filter1.isNotEmpty()) {
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.mGroupId = mPresenter.mGroupId
                mSecondAdapter?.setNewData(mMyList)
            } else {
                mPresenter.mGroupId = "-4"
                mGroupAdapter?.mPosition = 0
                mTvTypeRank.text = "我的监控"
                mPresenter.getShopList(true)
                mSecondAdapter?.setNewData(mMyList)
            }
        }
        mGroupAdapter?.notifyDataSetChanged()
        AnimationUtil.setRankAnimation(mTvTypeRank, mIvTypeDown, true)
        val location = IntArray(2)
        mRvList.getLocationOnScreen(location)
        // Uses the same padding rule as the sort popup so both popups line up under the list
        // header.
        mGroupWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClFilter)?.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)
        mGroupWindow?.showAtLocation(mTvTypeRank, Gravity.BOTTOM, 0, 0)
    }

    /**
     * 初始化团队分组
     */
    private fun initGroup(windowContentView: View?) {
        windowContentView?.mRvListFirst?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        windowContentView?.mRvListFirst?.adapter = mGroupAdapter
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        // The first adapter works as a two-tab switch: row 0 shows the personal groups and any
        // other row shows the team groups, or null when there are none, which makes the empty view
        // appear.
        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            mGroupAdapter?.mPosition = position
            if (position == 0) {
                // A copy is passed, so the adapter holds a snapshot of the list at the moment of
                // the tap.
                val list = mMyList.toList()
                mSecondAdapter?.setNewData(list)
            } else {
                if (mTeamList.isNotEmpty()) {
                    val list1 = mTeamList.toList()
                    mSecondAdapter?.setNewData(list1)
                } else {
                    mSecondAdapter?.setNewData(null)
                }

            }
            mGroupAdapter?.notifyDataSetChanged()
        }
        windowContentView?.findViewById<View>(R.id.mVShadow)?.setOnClickListener {
            mGroupWindow?.dismiss()
        }
        val mTitles = arrayListOf<String>()
        mTitles.add("我的监控")
        mTitles.add("团队监控")
        mGroupAdapter?.setNewData(mTitles)
        windowContentView?.mRvListSecond?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        windowContentView?.mRvListSecond?.adapter = mSecondAdapter
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.empty_team_group, windowContentView?.mRvListSecond as ViewGroup?, false)
        mSecondAdapter?.setEmptyView(emptyView)
        mSecondAdapter?.isUseEmpty(true)
        // Picking the group that is already current only closes the popup; any other pick updates
        // the header, the recovery labels and the team flag, then reloads through setGroupId.
        mSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TeamGroupBean
            mGroupWindow?.dismiss()
            if (bean.groupId != mPresenter.mGroupId) {
                mSecondAdapter?.mGroupId = bean.groupId ?: ""
                mSecondAdapter?.notifyDataSetChanged()
                // The first row of a tab is labelled with that tab's title rather than with its
                // own group name.
                mTvTypeRank.text = if (position == 0) {
                    mGroupAdapter?.let { mTitles[it.mPosition] }
                } else {
                    bean.groupName.toString()
                }
                mPresenter.mShouldSavePath = true
                mPresenter.addRecoverHelpParams("zy_group_name", mTvTypeRank.text)
                // The team flag is removed first and set again only when the team tab is active,
                // so switching back to a personal group clears it.
                mPresenter.mOtherParams.remove("zy_is_team_group")
                if(mGroupAdapter?.mPosition == 1){
                    mPresenter.mOtherParams["zy_is_team_group"] = "1"
                }
                setGroupId(bean.groupId ?: "")
            }
        }
        // The starting tab follows the group id when the popup is first built, with "-3" opening
        // the team tab.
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
     * Lists are replaced only by non-empty results, so an empty or null response keeps the
     * previous groups.
     */
    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {
        if (bean?.myGroupList != null && bean.myGroupList!!.isNotEmpty()) {
            mMyList = bean.myGroupList!!
        }
        // Renames the "-4" entry in the personal list and the "-3" entry in the team list to a
        // shared label.
        mMyList.forEach {
            if(it.groupId=="-4"){
                it.groupName="全部分组"
            }
        }
        if (bean?.teamGroupList != null && bean.teamGroupList!!.isNotEmpty()) {
            mTeamList = bean.teamGroupList!!
        }
        val teamSharingType by SpUserInfoUtils<String>("teamSharingType", "1")
        val spMemberType by SpUserInfoUtils<String>("memberType", "")
        mTeamList.forEach {
            if (it.groupId == "-3") {
                Log.d("全部分组", "全部分组")
                it.groupName = "全部分组"
            }
        }
        // Drops the leading "-3" team entry depending on the stored sharing and member types; for
        // example, sharing "2" with member "3" removes it, sharing "2" with member "1" keeps it,
        // and the default sharing "1" always keeps it.
        if (teamSharingType != "1" && (spMemberType == "3" || teamSharingType != "2") && (spMemberType != "1" || teamSharingType != "3")) {
            //去掉列表中的全部分组
            if (mTeamList.size > 0 && mTeamList[0].groupId == "-3") {
                mTeamList.remove(mTeamList[0])
            }
        }
        // For any member type other than "1", a trailing "-6" entry is removed from the team list.
        if (spMemberType != "1") {
            if (mTeamList.isNotEmpty() && mTeamList[mTeamList.size - 1].groupId == "-6") {
                mTeamList.removeAt(mTeamList.size - 1)
            }
        }
        initGroupWindow()
        if(mRecoverGroupName.isNotBlank()){
            mTvTypeRank.text = mRecoverGroupName
            mRecoverGroupName = ""
        }

    }

    /**
     * 初始化监控列表
     */
    private fun initMonitorHostAdapter() {
        mAdapter = MonitorShopAdapter(this@MonitorTiktokShopOverviewFragment, "MonitorShopDetailFragment")
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as TiktokBaseShopBean
            val intent = Intent(activity, TiktokShopDetailActivity::class.java)
            intent.putExtra("id", item.shopId)
            startActivity(intent)
        }

        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = mAdapter
        setEmptyView()
        mAdapter.setOnLoadMoreListener({
            mPresenter.getShopList(false)
        }, mRvList)
    }

    /**
     * The empty view is inflated again on each call, so its text follows the current badge count
     * and dates.
     */
    private fun setEmptyView() {
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_monitor_center_empty, null, false)
        // The plain "nothing monitored" text is shown only when the badge reads "1" and both dates
        // equal DateUtils.getDate(-1); any other range gets the "no filter results" text.
        if (mTvLibChooseNum.text == "1" && mMap["startDate"] == DateUtils.getDate(-1) && mMap["endDate"] == DateUtils.getDate(-1)) {
            emptyView.mTvNoPictureTitle.visibility = View.GONE
            emptyView.mTvNoPicture.text = String.format(AppUtils.getString(R.string.not_monitor_somethings_empty_tips), "抖音店铺")
        } else {
            emptyView.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyView.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyView.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mAdapter.setEmptyView(emptyView)
    }

    /**
     * 设置团队Id
     * @param groupId 团队Id
     */
    private fun setGroupId(groupId: String) {
        mPresenter.mGroupId = groupId
        mPresenter.getShopList(true)
    }

    override fun onListResultEmptyError() {
        // A null result clears the rows, so the empty view set by setEmptyView appears.
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    override fun onNewListResult(data: MutableList<TiktokBaseShopBean>?, noMore: Boolean) {
        mAdapter.setNewData(data)
        if (!data.isNullOrEmpty()) {
            // A fresh first page resets the scroll so the top rows are shown after a filter, sort
            // or group change.
            mRvList?.scrollToPosition(0)
        }
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(data: MutableList<TiktokBaseShopBean>?, noMore: Boolean) {
        // An empty next page ends paging instead of appending nothing.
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

    override fun onListResultNextError() {
        mAdapter.loadMoreEnd()
    }

    /**
     * Enabling the empty view here keeps it hidden until the first real load; groups and the first
     * page are requested together, and the badge is refreshed afterwards.
     */
    override fun loadData() {
        super.loadData()
        mAdapter.isUseEmpty(true)
        mPresenter.getTiktokGroup()
        mPresenter.getShopList(true)
        setFilterNum()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        hideFragmentLoadingAll()
    }

    /**
     * 创建分页恢复功能
     */
    override fun createPageParamsRecover(): IQuickAccessRecover {
        return MonitorTitTokShopOverViewRecover()
    }

    /**
     * 处理分页恢复参数
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {

        val rankName  = recoverParams.getStringValue("rank_name")
        val sortField = recoverParams.getStringValue("sortField")
        val sortType  = recoverParams.getStringValue("sortType")

        // A sort type that is not a number falls back to 1, the same default set in initWidget.
        mPresenter.mSortField = sortField
        mPresenter.mSortType  = sortType.toIntOrNull()?:1
        mTvRank.text = rankName
        mRankAdapter.select(rankName)

        val groupName = recoverParams.getStringValue("zy_group_name")
        val groupId = recoverParams.getStringValue("groupId")
        mPresenter.mGroupId = groupId
        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        mTvTypeRank.text = groupName
        // Kept so that onGetTiktokGroupSuc can put this label back after the group list reloads.
        mRecoverGroupName = groupName

        //团队的参数 尤其注意
        val recoverExtraParams = recoverParams["recover_extra_params"]?.let { it as? Map<*,*> }?:kotlin.run { mapOf<Any,Any>() }
        mPresenter.mOtherParams["zy_is_team_group"] = recoverExtraParams["zy_is_team_group"]?.toString()

        val chooseParams = recoverParams[ApiConstants.CHOOSE_PARAMS]?.let { it as? Map<String,String> }
        // Missing chosen filters are treated as an empty map, which clears both filter maps.
        processChooseMap(chooseParams?:emptyMap())
    }

    fun toSearchActivity() {
        val intent = Intent(activity, TikTokSearchActivity::class.java)
        intent.putExtra("enterType", "monitorShop")
        intent.putExtra("type", "shop")
        val event = ListSearchBaseMapEvent()
        // The sticky event carries the presenter's filter map to the search screen, so the search
        // starts from the same filters.
        event.map = mPresenter.mMap
        EventBus.getDefault().postSticky(event)
        startActivity(intent)
    }

    /**
     * The count only checks for a start date, so it is always 0 or 1; it controls the badge, and
     * setEmptyView compares its text.
     */
    fun setFilterNum() {
        var filterNum = 0
        if (mMap.containsKey("startDate")) {
            Log.d("setFilterNum", "1")
            filterNum++
        }
        Log.d("setFilterNum  num --:", "" + filterNum)
        if (filterNum != 0) {
            mTvLibChooseNum.visibility = View.VISIBLE
        } else {
            mTvLibChooseNum.visibility = View.GONE
        }
        mTvLibChooseNum.text = "$filterNum"
        setEmptyView()
    }


    /**
     * 监听监测库变化
     * @param event 消息体
     */
    @Subscribe
    fun onEvent(event: BaseEventBean) {
        // Only group edit results are handled; when the deleted group is the current one, the list
        // falls back to "-4", and the groups are fetched again after any such edit.
        if (event.eventId == Constants.EVENT_EDIT_TIKTOK_SHOP_GROUP_FOR_RESULT) {
            if (event.eventObjId == "delete" && event.eventObj != null && event.eventObj is String) {
                if (mPresenter.mGroupId == event.eventObj) {
                    mTvTypeRank.text = "我的监控"
                    setGroupId("-4")
                }
            }
            mPresenter.getTiktokGroup()

        }
    }
}
