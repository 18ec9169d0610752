/*
 * Shows a paged, pull-to-refresh list of monitored shops for one selected group, and lets the user
 * switch groups through a two-level popup, follow or unfollow a shop, and open a shop's detail
 * screen. The presenter loads pages through getMonitorList(mGroupId, …), passing true on refresh
 * and group changes and false on load-more, and answers through onGetMonitorSuc or
 * onGetMonitorFail. Group data arrives through onGetShopGroupSuc, which tidies both group lists
 * and then opens the popup. mGroupId and mType are shared state: group picks, the popup, event-bus
 * handlers and refresh all read or reset them. initWidget must run before loadData or requestData,
 * because both call into mAdapter.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.MyTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.mine.impl.MonitorShopContract
import com.talravel.aidata.mvp.aidata.mine.model.MonitorBean
import com.talravel.aidata.mvp.aidata.mine.model.WatchMen
import com.talravel.aidata.mvp.aidata.mine.presenter.MonitorShopPresenter
import com.talravel.aidata.mvp.aidata.mine.view.activity.OnMonitorPageSelectListener
import com.talravel.aidata.mvp.aidata.mine.view.adapter.MyMonitorAdapter
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import kotlinx.android.synthetic.main.fragment_mine_monitor_shop.*
import kotlinx.android.synthetic.main.layout_monitor_center_empty.view.*
import kotlinx.android.synthetic.main.popwindow_monitor_group.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.HashMap
import com.talravel.aidata.constants.Constants

class MonitorMyTaobaoShopFragment : BaseInjectFragment<MonitorShopPresenter>(), MonitorShopContract.View, OnMonitorPageSelectListener{

    /**
     * Main list adapter. Its mType decides which branch the follow callback takes and which
     * wording the empty view uses. It is built with "2", but setType(mType) switches it to "1"
     * before any data arrives.
     */
    private var mAdapter : MyMonitorAdapter?= null
    private var mGroupAdapter: HomeTeamFirstAdapter?=null
    private var mSecondAdapter:MyTeamSecondAdapter?=null
    /**
     * Built lazily on the first showPopWindow call and reused afterwards, so its adapters and
     * listeners are wired only once.
     */
    private var mWindow: PopupWindow? = null
    /**
     * Makes requestData start the first load only once when the "isLoad" argument is false.
     */
    private var mIsInited: Boolean = false
    private var mFollowSettingDialog: FollowSettingDialog? = null
    private var mShopGroupSettingDialog: ShopGroupSettingDialog? = null
    /**
     * Rebuilt from the server's team group list whenever that list is non-empty. Together with
     * mMyList, it is used only to check whether mGroupId still exists.
     */
    private var mTeamGroupList = ArrayList<TeamGroupBean>()
    /**
     * "1" is set when the first popup tab is used and "2" when the second tab is used; it is
     * passed to mAdapter through setType.
     */
    private var mType = "1"       //默认显示我的监控列表
    /**
     * Starts at "-4", the same value the code falls back to whenever the selected group is no
     * longer found.
     */
    private var mGroupId = "-4"
    /**
     * Group lists shown in the popup's second level, replaced by onGetShopGroupSuc. mMyList
     * belongs to tab 0 and mTeamList to tab 1.
     */
    var mMyList = ArrayList<TeamGroupBean>()
    var mTeamList = ArrayList<TeamGroupBean>()

    /**
     * Read from the "isLoad" argument. When true, loadData fetches and requestData does nothing;
     * when false, the reverse applies.
     */
    private var mIsLoad = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_monitor_shop
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Paired with the unregister call in onDestroy; the two @Subscribe handlers below depend
        // on this registration.
        EventBus.getDefault().register(this)
        mIsLoad = arguments?.getBoolean("isLoad", false) ?: false

        // The popup is not opened here. It opens only from onGetShopGroupSuc, so if loading groups
        // fails, nothing appears, because onGetShopGroupFail is empty.
        mViewGroup.setOnClickListener{
            //获取分组数据
            mPresenter.getShopGroup()
        }



        mSwList.isRefreshing = false
        mSwList.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.app_color
            )
        )
        // Refetches page one of the current group without changing mType. onGetMonitorSuc turns
        // the spinner off.
        mSwList.setOnRefreshListener {
            mPresenter.getMonitorList(mGroupId, true)
            hideLoading()
        }

        // Follow-button callback for a row. For type "1", a monitored row opens
        // FollowSettingDialog, and its cancel action goes through onBaseSubscribeItemClick with
        // true; an unmonitored row sends tracking and then subscribes with false. For any other
        // type, the team rules below apply.
        mAdapter = MyMonitorAdapter(requireActivity(), R.layout.item_my_monitor,"2"){
            mItem->
            if(mAdapter?.mType=="1")
            {
                if (mItem?.isMonitored == true)
                {
                    // Stops a second dialog from being stacked on top of one that is still
                    // showing.
                    if (mFollowSettingDialog != null && mFollowSettingDialog!!.isShowing)
                    {
                        return@MyMonitorAdapter
                    }
                    mFollowSettingDialog = FollowSettingDialog(
                        requireContext(),
                        mItem.shopId  ?:"",
                        {
                            // The dialog hands back a shop id, and showDialog opens the
                            // group-setting dialog for it.
                            showDialog(it)
                        },
                        {
                            onBaseSubscribeItemClick(
                                "淘系店铺",
                                mItem.shopId,
                                true,
                                this::class.java.name
                            )
                        }
                    )
                    mFollowSettingDialog?.show()
                }
                else
                {
                    //八爪鱼埋点
                    var map:HashMap<String,String> = HashMap()
                    map.put("monitored_entity","淘系店铺")
                    BuriedPointUtil.buriedPoint(context,"monitoring_click","监控点击",map)
                    TrackLogManager.sendZhiyiNewTrackLog(5400011,"", null, null, "淘系店铺")

                    onBaseSubscribeItemClick(
                        "淘系店铺",
                        mItem?.shopId,
                        false,
                        this::class.java.name
                    )
                }
                // Stops type "1" from falling through into the team branch below.
                return@MyMonitorAdapter
            }
            // On the team view, a row counts as followed if anyone is watching it. For example,
            // isMonitored false with one watchMen entry still opens the dialog, and cancelling
            // calls teamFollowCancel, whose success arrives in onCancelTeamMonitorSuccess.
            if((mItem?.watchMen?.size?:0)>0||(mItem?.isMonitored == true) ){
                if (mFollowSettingDialog != null && mFollowSettingDialog!!.isShowing)
            {
                return@MyMonitorAdapter
            }
                mFollowSettingDialog = FollowSettingDialog(
                    requireContext(),
                    mItem?.shopId?:"",
                    {
                        showDialog(it)
                    },
                    {
                        mPresenter.teamFollowCancel(mItem?.shopId?:"")
                    }
                )
                mFollowSettingDialog?.show()
            }else{
                //八爪鱼埋点
                var map:HashMap<String,String> = HashMap()
                map.put("monitored_entity","淘系店铺")
                BuriedPointUtil.buriedPoint(context,"monitoring_click","监控点击",map)

                TrackLogManager.sendZhiyiNewTrackLog(5400011,"", null, null, "淘系店铺")

                    onBaseSubscribeItemClick(
                        "淘系店铺",
                        mItem?.shopId,
                        false,
                        this::class.java.name
                    )
            }

        }
        // Opening the detail screen is debounced by isFastClick. The row is copied into a
        // ShopMonitorItemBean and passed as JSON under "shopInfo", with isGoodsPage set to false.
        mAdapter!!.setOnItemClickListener { _, _, position ->
            if (AppUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            val item = mAdapter?.data?.get(position)
            val shopMonitorItemBean = ShopMonitorItemBean(
                follow = item?.isMonitored,
                sellerName = item?.sellerName,
                shopId = item?.shopId,
                shopName = item?.shopName,
                logoUrl = item?.logoUrl
            )
            val intent = Intent(activity, ShopDetailActivity::class.java).putExtra(
                "shopInfo",
                GsonUtil.mGson.toJson(shopMonitorItemBean)
            )
            intent.putExtra("isGoodsPage", false)
            startActivity(intent)
        }
        mRvList.layoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)

        mRvList.adapter = mAdapter
        // The empty text is built here, from the list type set just before it, and again when a
        // group is picked; a setType call on its own does not rebuild it.
        mAdapter?.setType(mType)
        setShopEmptyView()
        // Load-more asks for the next page of the same mGroupId, passing false, so paging always
        // follows the group currently on screen.
        mAdapter?.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener {
                mPresenter.getMonitorList(mGroupId, false)
            },
            mRvList
        )
    }

    /**
     * Runs only when mIsLoad is set. It forces type "1" but keeps whatever mGroupId is current.
     */
    override fun loadData() {
        super.loadData()
        if (mIsLoad){
            //获取监控列表
            mType = "1"
            mAdapter?.setType(mType)
            mPresenter.getMonitorList(mGroupId, true)
        }

    }

    /**
     * The first load happens here only when mIsLoad is false and mAdapter already exists, meaning
     * initWidget has run. mIsInited then blocks any later call.
     */
    override fun requestData() {
        if (mIsLoad){
            return
        }
        if (!mIsInited) {
            if(mAdapter!=null){
                mType = "1"
                mAdapter!!.setType(mType)
                mPresenter.getMonitorList(mGroupId, true)
                mIsInited = true
            }
        }
    }


    /**
     * An empty result on page one clears the rows and shows the empty view. On a later page it
     * only ends load-more and keeps the rows already shown. For example, pageNo 3 with no items
     * calls loadMoreEnd, while pageNo 1 with items replaces the data.
     */
    override fun onGetMonitorSuc(
        pageNo: Int,
        list: ArrayList<MonitorBean>?
    ) {
        mSwList.isRefreshing = false
        if (list.isNullOrEmpty()) {
            if (pageNo == 1) {
                mAdapter?.setNewData(null)
                mAdapter?.isUseEmpty(true)
            }
            mAdapter?.loadMoreEnd()
            return
        }

        mAdapter?.isUseEmpty(false)

        if (pageNo == 1) {
            mAdapter?.setNewData(list)

        } else {
            mAdapter?.addData(list)
        }
        mAdapter?.loadMoreComplete()
    }

    /**
     * Inflates a new empty view on every call and reads mAdapter.mType at that moment. Type "1"
     * fills in "您" and "团队监控"; any other type fills in "您的团队" and "我的监控".
     */
    private fun setShopEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        emptyView.mTvNoPictureTitle.visibility = View.VISIBLE
        emptyView.mTvNoPictureTitle.text = String.format(
            AppUtils.getString(R.string.not_monitor_manage_title_tips),
            if (mAdapter?.mType=="1") "您" else "您的团队","淘系店铺")
        emptyView.mTvNoPicture.text = String.format(
            AppUtils.getString(R.string.not_monitor_manage_tips),
            if (mAdapter?.mType=="1") "团队监控" else "我的监控")
        mAdapter?.setEmptyView(emptyView)
    }

    private fun showPopWindow() {
        // The popup is built once. Each reopen reselects the first-level tab from whichever list
        // holds mGroupId, checking the team list first. If neither list holds it, the group resets
        // to "-4" on the personal tab and the list is refetched.
        if (mWindow == null) {
            val contentView =
                layoutInflater.inflate(R.layout.popwindow_monitor_group, null)
            initGroup(contentView)
            // A full-screen popup. The top strip and shadow wired in initGroup dismiss it.
            mWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Any way of closing the popup turns the arrow back.
            mWindow?.setOnDismissListener {
                AnimationUtil.animateCollapse(mIvDown)
            }
            mWindow?.isOutsideTouchable = true
            // Being focusable lets outside taps and the back key dismiss the popup instead of
            // passing them to the list beneath.
            mWindow?.isFocusable = true
        } else {
            // On the first open, this branch is skipped; initGroup chooses the tab from
            // mAdapter.mType instead.
            if (mTeamList.filter { it.groupId == mGroupId }.isNotEmpty()) {
                mGroupAdapter?.mPosition = 1
                mSecondAdapter?.mGroupId = mGroupId
                mSecondAdapter?.setNewData(mTeamList)
            } else if (mMyList.filter { it.groupId == mGroupId }.isNotEmpty()) {
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.mGroupId = mGroupId
                mSecondAdapter?.setNewData(mMyList)
            } else {
                mGroupId = "-4"
                mTvShopGroup.text = "我的监控"
                mType = "1"
                mAdapter?.setType(mType)
                setShopEmptyView()
                mPresenter.getMonitorList(mGroupId, true)
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.mGroupId = mGroupId
                mSecondAdapter?.setNewData(mMyList)
            }
            mGroupAdapter?.notifyDataSetChanged()
        }
        AnimationUtil.animateExpand(mIvDown)
        // Anchored to the group bar at the top with no offset.
        mWindow?.showAtLocation(
            mClShopGroup,
            Gravity.TOP,
            0,
            0
        )
    }

    /**
     * Wires the popup's two levels. The first level holds two fixed tabs, and the second level
     * lists the groups of the selected tab, marking the one whose id matches mGroupId.
     */
    private fun initGroup(contentView: View) {
        contentView.mRvListFirst?.layoutManager = LinearLayoutManager(mContext,RecyclerView.VERTICAL,false)
        val params = contentView.mViewTop?.layoutParams as ConstraintLayout.LayoutParams
        params.height = AppUtils.dp2px(146F)
        contentView.mViewTop?.layoutParams = params

        mGroupAdapter = HomeTeamFirstAdapter( R.layout.item_home_team)
        contentView.mRvListFirst?.adapter = mGroupAdapter
        mSecondAdapter = MyTeamSecondAdapter( R.layout.item_home_team)
        // Switching tabs only changes which groups are listed; mGroupId stays the same and nothing
        // is fetched until a group is tapped. toList hands the adapter a separate list, so later
        // changes to mMyList or mTeamList do not show until data is set again.
        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            mGroupAdapter?.mPosition = position
            if (position == 0) {
                mSecondAdapter?.setNewData(mMyList.toList())
            } else {
                if (mTeamList.isNotEmpty()){
                    mSecondAdapter?.setNewData(mTeamList.toList())
                }else{
                    mSecondAdapter?.setNewData(null)
                    mSecondAdapter?.isUseEmpty(true)
                }

            }
            mGroupAdapter?.notifyDataSetChanged()
        }
        contentView.mViewTop?.setOnClickListener {
            mWindow?.dismiss()
        }
        contentView.mVShadow?.setOnClickListener {
            mWindow?.dismiss()
        }
        // Index 0 and index 1 match the mPosition checks used throughout this class.
        mGroupAdapter?.setNewData(arrayListOf("我的监控", "团队监控"))

        mTvShopGroup.text = "我的监控"

        contentView.mRvListSecond?.layoutManager = LinearLayoutManager(this.context,RecyclerView.VERTICAL,false)
        contentView.mRvListSecond?.adapter = mSecondAdapter
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_team_group, contentView.mRvListSecond,false)
        mSecondAdapter?.setEmptyView(emptyView)
        // The empty view stays off until the team tab is chosen with no team groups.
        mSecondAdapter?.isUseEmpty(false)
        // Tapping the group that is already selected just closes the popup. Any other group
        // updates the highlight, scrolls the main list back to the top if it has rows, then sets
        // the type and fetches page one.
        mSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as TeamGroupBean
            if(item.groupId  == mGroupId){
                mWindow?.dismiss()
            }else{
                mGroupId = item.groupId ?: ""
                mSecondAdapter?.mGroupName = item.groupName ?: ""
                mSecondAdapter?.mGroupId = item.groupId ?: ""
                mSecondAdapter?.notifyDataSetChanged()
                if (mAdapter?.data?.size != 0) {
                    mRvList?.scrollToPosition(0)
                }
                // The first-level tab sets the list type, and initGroupParam turns the tapped
                // item's id into mGroupId before page 1 is requested, so refresh and load-more
                // use the same value.
                val firstGroupName = if (mGroupAdapter?.mPosition == 0) {
                    mAdapter?.setType("1")
                    mType = "1"
                    initGroupParam("我的监控", item.groupName ?: "", item.groupId ?: "")
                    mPresenter.getMonitorList(mGroupId, true)
                    "我的监控"
                } else if (mGroupAdapter?.mPosition == 1) {
                    mAdapter?.setType("2")
                    mType = "2"
                    initGroupParam("团队监控", item.groupName ?: "", item.groupId ?: "")
                    mPresenter.getMonitorList(mGroupId, true)
                    "团队监控"
                } else {
                    ""
                }
                // For example, the team tab with a group named "A" gives "团队监控-A". If mPosition is
                // neither 0 nor 1, nothing is fetched and the label starts with "-".
                mTvShopGroup.text = "$firstGroupName-${mSecondAdapter?.mGroupName}"
                setShopEmptyView()
                mWindow?.dismiss()
            }
        }

        // The first open picks its tab from the current list type rather than by searching for
        // mGroupId.
        if (mAdapter?.mType == "2"){
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mGroupId
            mSecondAdapter?.setNewData(mTeamList)
        }else{
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.mGroupId = mGroupId
            mSecondAdapter?.setNewData(mMyList)
        }
        mGroupAdapter?.notifyDataSetChanged()

    }

    /**
     * Turns a tapped group into mGroupId. For example, ("我的监控", _, "12") gives "12"; ("我的监控", _,
     * "") gives "-3"; ("团队监控", _, "7") gives "7"; ("团队监控", _, "") gives "-4". Only the first and
     * third arguments are read.
     */
    private fun initGroupParam(
        firstGroupName: String,
        secondGroupName:String,
        secondGroupId:String
    ){
        if(firstGroupName  == "我的监控" && secondGroupId.isNotBlank()){
            mGroupId = secondGroupId

        }else if(firstGroupName  == "我的监控"){
            mGroupId = "-3"
        }else if (firstGroupName  == "团队监控" && secondGroupId.isNotBlank()){
            mGroupId = secondGroupId
            }else{
                mGroupId = "-4"
            }

    }


    /**
     * Handles pages the same way onGetMonitorSuc does, but it does not reset the swipe-refresh
     * indicator.
     */
    override fun onGetMonitorFail(
        pageNo: Int,
        list: ArrayList<MonitorBean>?
    ) {

        if (list.isNullOrEmpty()) {
            if (pageNo == 1) {
                mAdapter?.setNewData(null)
                mAdapter?.isUseEmpty(true)
            }

            mAdapter?.loadMoreEnd()
            return
        }

        mAdapter?.isUseEmpty(false)
        if (pageNo == 1) {
            mAdapter?.setNewData(list)
        } else {
            mAdapter?.addData(list)
        }
        mAdapter?.loadMoreComplete()

    }

    /**
     * Re-binds every row from the current data. A toast appears only when a description was given.
     */
    override fun onAddMonitorError(errorDesc: String?) {
        mAdapter?.notifyDataSetChanged()
        if (null != errorDesc) {
            ToastUtils.showToast(errorDesc)
        }
    }

    /**
     * Updates only the first row with a matching shopId: it empties the watchers, marks the row
     * unmonitored and clears followTime. If no row matches, the only effect is a redraw.
     */
    override fun onCancelTeamMonitorSuccess(shopId: String, result: Boolean) {
        val findItem = mAdapter?.data?.find {
            it.shopId == shopId
        }
        findItem?.watchMen?.clear()
        findItem?.isMonitored = false
        findItem?.followTime = ""
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Each list is replaced only when the response has entries for it, so an empty response keeps
     * the previous groups. The code then labels the "-4" entry in mMyList and the "-3" entry in
     * mTeamList as "全部分组".
     */
    override fun onGetShopGroupSuc(bean: TypeGroupBean?) {
        if(bean?.myGroupList?.isNotEmpty() == true){
            mMyList = bean.myGroupList!!
        }
        mMyList.forEach{
            if(it.groupId == "-4"){
                it.groupName = "全部分组"
            }
        }
        if(bean?.teamGroupList?.isNotEmpty() == true){
            mTeamList = bean.teamGroupList!!
        }
        // Both values are read through SpUserInfoUtils; when nothing is stored, the defaults are
        // "1" and "".
        val teamSharingType by SpUserInfoUtils("teamSharingType", "1")
        val spMemberType by SpUserInfoUtils("memberType", "")
        mTeamList.forEach{
            if(it.groupId == "-3"){
                Log.d("全部分组",  "全部分组")
                it.groupName = "全部分组"
            }
        }
        // Drops a leading "-3" entry depending on the stored settings. For example, sharing "3"
        // with member "2" removes it; sharing "2" with member "2" keeps it; sharing "3" with
        // member "1" keeps it; sharing "1" always keeps it.
        if (teamSharingType != "1" && (spMemberType == "3" || teamSharingType != "2") && !(spMemberType == "1" && teamSharingType == "3") && mTeamList.size>0 && mTeamList[0].groupId == "-3"){
            mTeamList.remove(mTeamList[0])
        }
        // A trailing "-6" entry is kept only for member type "1".
        if(spMemberType != "1" && mTeamList.isNotEmpty()){
            if (mTeamList[mTeamList.size-1].groupId == "-6" ){
                mTeamList.removeAt(mTeamList.size-1)
            }
        }


        if(!bean?.teamGroupList.isNullOrEmpty()){
            mTeamGroupList.clear()
            mTeamGroupList.addAll(bean?.teamGroupList!!)
        }
        //如果没有包含选择的分组，返回全部分组
        if (mTeamGroupList.filter { it.groupId == mGroupId }.isNullOrEmpty() && mMyList.filter { it.groupId == mGroupId }.isNullOrEmpty()){
            mGroupId = "-4"
            mTvShopGroup.text = "我的监控"

            //重新刷新列表
            mPresenter.getMonitorList(mGroupId, true)
        }

        showPopWindow()
    }



    override fun onGetShopGroupFail(bean: TypeGroupBean?) {

    }

    /**
     * Creates a new dialog on every call, replacing the stored reference. The third argument is
     * always "".
     */
    fun showDialog(shopId:String){
        mShopGroupSettingDialog = ShopGroupSettingDialog(requireActivity(), shopId,"")
        mShopGroupSettingDialog?.show()
    }

    /**
     * Ignores events whose type is not "淘系店铺", and ignores events with a null id. Unlike
     * onCancelTeamMonitorSuccess, it updates every row with that shopId and sets followTime to
     * today.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if (event.type == "淘系店铺") {
            val id = event.id ?: return
            val isSubscribed = event.isSubscribed
            val nickName by SpUserInfoUtils("name", "")
            val avatar by SpUserInfoUtils("avatar", "")
            val userId by SpUserInfoUtils("userId", 0)

            mAdapter?.data?.forEachIndexed { index, monitorBean ->
                if (monitorBean.shopId == id) {
                    monitorBean?.isMonitored = isSubscribed
                    monitorBean?.followTime = DateUtils.getTodayDate()
                    if(isSubscribed){
                        // The watcher entry is built from the stored avatar, userId (0 if nothing
                        // is stored) and name.
                        monitorBean?.watchMen?.add(WatchMen(avatar,userId,nickName))
                    }else{
                        // Removes only the entries whose id equals the current userId; entries
                        // with a null id are kept.
                        monitorBean?.watchMen = monitorBean?.watchMen?.filter {
                            it.id == null || it.id != userId} as ArrayList<WatchMen>?
                    }
                    mAdapter?.notifyItemChanged(index)
                }
            }

        }
    }

    /**
     * 当前选中的分组被删除时，重置为全部分组并刷新列表
     * **/
    @Subscribe
    fun onEvent(event:BaseEventBean){
        // Acts only on delete events whose payload is a String equal to mGroupId. Unlike the
        // popup's fallback, it does not reset mType.
        if(event.eventId == Constants.EVENT_EDIT_GROUP_FOR_RESULT&&event.eventObjId=="delete"
            &&event.eventObj!=null&&event.eventObj is String){
            if (mGroupId == event.eventObj){
                mGroupId = "-4"
                mTvShopGroup.text = "我的监控"

                //重新刷新列表
                mPresenter.getMonitorList(mGroupId, true)
            }

        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in initWidget, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
}
