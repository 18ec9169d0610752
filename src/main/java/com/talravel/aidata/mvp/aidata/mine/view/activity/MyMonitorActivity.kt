/*
 * Shows the user's monitored shops in a paged list and, on a second tab, the user's own shop
 * groups. MyMonitorPresenter fills both through the MyMonitorContract.View callbacks. mGroupId
 * selects the group whose shops are fetched, and the popup picker changes it. onGetShopGroupSuc
 * fills mMyList and mTeamList, which the popup reads each time it opens. Row actions call
 * addMonitor, teamFollowCancel or getRecommendGroup, and the matching success callbacks patch the
 * loaded rows in place instead of reloading. Group edits go out as sticky EventBus events with id
 * 98; event 99 coming back triggers a resort or a reload of the groups.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.findshop.view.activity.FindShopActivity
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopSettingDialog
import com.talravel.aidata.mvp.aidata.group.view.activity.EditGroupActivity
import com.talravel.aidata.mvp.aidata.group.view.activity.GroupSortActivity
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeShopActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.MyTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.mine.impl.MyMonitorContract
import com.talravel.aidata.mvp.aidata.mine.model.MonitorBean
import com.talravel.aidata.mvp.aidata.mine.model.WatchMen
import com.talravel.aidata.mvp.aidata.mine.presenter.MyMonitorPresenter
import com.talravel.aidata.mvp.aidata.mine.view.adapter.MyGroupAdapter
import com.talravel.aidata.mvp.aidata.mine.view.adapter.MyMonitorAdapter
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.IconFontTextView

import kotlinx.android.synthetic.main.activity_my_monitor.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registers with EventBus in initWidget and unregisters in onDestroy, so onEventOnResult only
 * receives events between those two calls.
 */
class MyMonitorActivity : BaseInjectActivity<MyMonitorPresenter>(), MyMonitorContract.View {

    /**
     * Shop list adapter. Its mType is "2" by default and "1" after a team group is picked; it
     * decides what a row's button does and which popup column is preselected.
     */
    private lateinit var mAdapter: MyMonitorAdapter
    /**
     * Left popup column with two fixed entries. Its mPosition (0 or 1) records the active side and
     * picks the list type when a group is chosen.
     */
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    /**
     * Backs the group tab. Its data feeds both the sort screen and the id list sent to sortList on
     * event 99.
     */
    private lateinit var mMyGroupAdapter: MyGroupAdapter
    /**
     * Right popup column. Its mGroupId and mGroupName mark the current selection and build the
     * header text.
     */
    private var mSecondAdapter: MyTeamSecondAdapter? = null
    private var mShopGroupSettingDialog: ShopGroupSettingDialog? = null

    private var mShopSettingDialog: ShopSettingDialog? = null

    /**
     * Passed as isAdd to the next ShopGroupSettingDialog. It is set to false just before
     * getRecommendGroup from the settings dialog and reset to true once that dialog is built, so
     * only that path opens it with false.
     */
    private var mIsAutoSetting = true
    /**
     * Copy of the team groups from the last group load that had any. It is taken after
     * onGetShopGroupSuc has pruned mTeamList, because both refer to the same response list. An
     * empty response keeps the previous copy.
     */
    private var mTeamGroupList = arrayListOf<TeamGroupBean>()
    private var mType = "2"

    /**
     * Built lazily by showPopWindow on first open and reused afterwards. It is cleared on event
     * 99, so the next open rebuilds it with fresh adapters.
     */
    private var mWindow: PopupWindow? = null
    /**
     * Group id sent to getMonitorList for the first page and for every load-more page. "-4" is
     * both the starting value and the fallback that initGroupParam picks.
     */
    private var mGroupId = "-4"//监控分组

    /**
     * Injection must run before the presenter is touched in initPresenter and the later calls.
     */
    override fun initInject() {
        getActivityComponent().inject(this)
    }

    /**
     * Attaching this view is what lets the presenter deliver the onGet… and onAdd… callbacks
     * below.
     */
    override fun initPresenter() {
        super.initPresenter()
        (mPresenter as MyMonitorPresenter).attachView(this)
    }


    /**
     * The window draws under the status bar, so the back button's top margin is set to the bar
     * height; for example, a 24 px bar gives a 24 px margin.
     */
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        val mTvBack: IconFontTextView = findViewById(R.id.mTvBack)
        val layoutParams = mTvBack.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(this)
    }

    /**
     * Unchecking mRbGroup does not switch the visible tab, because both tab listeners return early
     * on an uncheck. The list type goes back to "2", page one is requested for the current
     * mGroupId (true here, false on load-more), and the groups are reloaded.
     */
    override fun loadData() {
        super.loadData()
        val mRbGroup: RadioButton = findViewById(R.id.mRbGroup)
        mRbGroup.isChecked = false
        mType = "2"
        mAdapter.setType("2")
        mPresenter.getMonitorList(mGroupId, true)
        mPresenter.getShopGroup()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /********************接收事件 */
    @Subscribe
    fun onEventOnResult(event: BaseEventBean) {
        // Event 99 with an id sends that id first, followed by the user's own group ids. Blanks
        // and the ids -3, -4, -5 and -6 are skipped. For example, id "12" with groups [-4, 7, 9]
        // sends [12, 7, 9]. Without an id, the groups are reloaded. The popup is dropped in both
        // cases.
        when (event.eventId) {
            99 -> {
                mWindow = null
                if (!event.eventObjId.isNullOrBlank()) {
                    var mList: ArrayList<String> = arrayListOf()
                    mList.add(event.eventObjId!!)
                    mMyGroupAdapter.data.forEach {
                        if (it.groupId != "-3" && it.groupId != "-4" && it.groupId != "-5" && it.groupId != "-6") {
                            if (!it.groupId.isNullOrEmpty()) {
                                mList.add(it.groupId!!)
                            }
                        }
                    }
                    mPresenter.sortList(mList)
                } else {
                    mPresenter.getShopGroup()
                }
            }
        }
    }


    /**
     * The shop adapter must exist before load-more is wired and before initTab runs. Its empty
     * view is set before it is attached to mRvList.
     */
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        findViewById<IconFontTextView>(R.id.mTvBack).setOnClickListener { finish() }
        findViewById<View>(R.id.mViewGroup).setOnClickListener {
            showPopWindow()
        }
        findViewById<TextView>(R.id.mTvMyMonitor).setOnClickListener {
            //进入我的监控
            startActivity(Intent(this, HomeShopActivity::class.java))
        }
        mTvBack.setOnClickListener {
            finish()
        }
        mMyGroupAdapter = MyGroupAdapter(this)
        // Clicks on groups "-4" and "-5" are ignored. Any other group is posted sticky with id 98,
        // so EditGroupActivity can still receive it after it starts and registers.
        mMyGroupAdapter.setOnItemClickListener { _, view, position ->
            val mGroupBean = mMyGroupAdapter.data[position]
            if (mGroupBean.groupId == "-4" || mGroupBean.groupId == "-5") {
                return@setOnItemClickListener
            }
            if (AppUtils.isFastClick()) return@setOnItemClickListener
            EventBus.getDefault().postSticky(BaseEventBean(98, mGroupBean))
            val intent = Intent(this, EditGroupActivity::class.java)
            startActivity(intent)
        }
        mRvGroupList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mRvGroupList.adapter = mMyGroupAdapter
        // The empty view is attached but switched off, so nothing flashes before the first group
        // response.
        setEmptyGroupView(mMyGroupAdapter)

        // In type "2", a monitored shop opens the settings dialog: its first action asks for
        // recommended groups (answered by onGetShopGroupSuc(shopId, list)), and its second passes
        // false to addMonitor. An unmonitored shop is added with true at once. In type "1", a shop
        // with any watchers has its team follows cancelled; otherwise it is added.
        mAdapter = MyMonitorAdapter(
            this,
            R.layout.item_my_monitor, "2"
        ) { bean ->
            var mShopId = bean?.shopId ?: ""
            if (mAdapter.mType == "2") {
                if (bean?.isMonitored == true) {
                    mShopSettingDialog = ShopSettingDialog(this, mShopId,
                        completionOne = {
                            //打开店铺设置
                            //添加分组
                            mIsAutoSetting = false
                            mPresenter.getRecommendGroup(it)
                        },
                        completionTwo = {
                            //取消监控
                            mPresenter.addMonitor(it, bean?.isMonitored != true)
                        })
                    if (mShopSettingDialog == null || !mShopSettingDialog!!.isShowing) {
                        mShopSettingDialog?.show()
                    }
                } else {
                    mPresenter.addMonitor(mShopId, !(bean?.isMonitored == true))
                }
            } else {
                //团队取消全部小队
                if ((bean?.watchMen?.size ?: 0) > 0) {
                    mPresenter.teamFollowCancel(mShopId)
                } else {
                    mPresenter.addMonitor(mShopId, true)
                }
            }
        }
        // The detail screen receives the row as JSON under "shopInfo". isTeamMonitored is always
        // false here, and isGoodsPage is passed as false.
        mAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                if (AppUtils.isFastClick()) return@OnItemClickListener
                //进入店铺详情
                val mBean = mAdapter.data[position]
                val shopId = mBean.shopId
                val shopName = mBean.shopName
                val logoUrl = mBean.logoUrl
                val isMonitored = mBean.isMonitored
                val sellerName = mBean.sellerName
                val mG = ShopMonitorItemBean(
                    shopId = shopId,
                    shopName = shopName,
                    logoUrl = logoUrl,
                    isMonitored = isMonitored,
                    isTeamMonitored = false,
                    sellerName = sellerName
                )

                startActivity(
                    Intent(this, ShopDetailActivity::class.java)
                        .putExtra(
                            "shopInfo",
                            GsonUtil.mGson.toJson(mG)
                        )
                        .putExtra("isGoodsPage", false)
                )
            }


        // A null payload with id 98 tells EditGroupActivity to create a group instead of editing
        // one.
        mClGroupCreate.setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            EventBus.getDefault().postSticky(BaseEventBean(98, null))
            val intent = Intent(this, EditGroupActivity::class.java)
            startActivity(intent)
        }
        // The sort screen gets two JSON lists under the extras "101" and "102": own groups without
        // -4 and -5, and team groups without -3 and -6. Copies are filtered, so the adapter data
        // and mTeamGroupList stay intact; for example, own groups [-4, 5, 8] send [5, 8].
        mClGroupSort.setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            //分组管理
            val b1 = arrayListOf<TeamGroupBean>()
            b1.addAll(mMyGroupAdapter.data)
            mMyGroupAdapter.data.forEach {
                if (it.groupId == "-4" || it.groupId == "-5") {
                    b1.remove(it)
                }
            }
            val b2 = arrayListOf<TeamGroupBean>()
            b2.addAll(mTeamGroupList)
            mTeamGroupList.forEach {
                if (it.groupId == "-3" || it.groupId == "-6") {
                    b2.remove(it)
                }
            }
            startActivity(
                Intent(this, GroupSortActivity::class.java)
                    .putExtra(
                        101.toString(),
                        GsonUtil.mGson.toJson(b1)
                    )
                    .putExtra(
                        102.toString(),
                        GsonUtil.mGson.toJson(b2)
                    )
            )
            overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
        mRvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        setEmptyView(mAdapter)
        mRvList.adapter = mAdapter
        // Load-more passes false and reuses the current mGroupId, so the next page continues the
        // same group.
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.getMonitorList(mGroupId, false)
        }, mRvList)
        initTab()
    }

    /**
     * Each tab listener reacts only to being checked and unchecks the other button. That button's
     * listener then returns early, so the two never call each other in a loop.
     */
    private fun initTab() {
        mRbShop.isChecked = true
        //监控店铺
        findViewById<RadioButton>(R.id.mRbShop).setOnCheckedChangeListener { compoundButton, check ->
            if (!check) {
                return@setOnCheckedChangeListener
            }
            mRbGroup.isChecked = false
            mRvList.visibility = View.VISIBLE
            mRvGroupList.visibility = View.GONE
            mClMyGroup.visibility = View.GONE
            mClShopGroup.visibility = View.VISIBLE
        }
        //我的分组
        findViewById<RadioButton>(R.id.mRbGroup).setOnCheckedChangeListener { compoundButton, check ->
            if (!check) {
                return@setOnCheckedChangeListener
            }
            mRbShop.isChecked = false
            mRvList.visibility = View.GONE
            mRvGroupList.visibility = View.VISIBLE
            mClMyGroup.visibility = View.VISIBLE
            // The header counts every row in the group adapter. With 3 groups it reads "我的分组 3";
            // with none, the text is blanked and sorting is hidden.
            if (!mMyGroupAdapter.data.isNullOrEmpty()) {
                mTvMyGroup.text = "我的分组 ${mMyGroupAdapter.data.size}"
                mClGroupSort.visibility = View.VISIBLE
            } else {
                mTvMyGroup.text = ""
                mClGroupSort.visibility = View.GONE
            }
            mClShopGroup.visibility = View.GONE
        }
    }

    /**
     * Tapping the empty view's button opens FindShopActivity. The view stays off until
     * onGetMonitorSuc or onGetMonitorFail finds an empty first page.
     */
    private fun setEmptyView(adapter: MyMonitorAdapter) {
        val view = layoutInflater.inflate(R.layout.empty_monitor, mRvList, false)
        view.findViewById<TextView>(R.id.mTvSubscribe).setOnClickListener {
            startActivity(Intent(this, FindShopActivity::class.java))
        }
        adapter.emptyView = view
        adapter.isUseEmpty(false)
    }

    /**
     * Same setup as setEmptyView, but for the group list. It is switched off here and not turned
     * on again in this class.
     */
    private fun setEmptyGroupView(adapter: MyGroupAdapter) {
        val view = layoutInflater.inflate(R.layout.empty_group, mRvGroupList, false)
        view.findViewById<TextView>(R.id.mTvSubscribe).setOnClickListener {
            startActivity(Intent(this, FindShopActivity::class.java))
        }
        adapter.emptyView = view
        adapter.isUseEmpty(false)
    }

    private fun setTeamEmptyView(adapter: MyMonitorAdapter) {
        val view = layoutInflater.inflate(R.layout.empty_team_group, mRvList, false)
        adapter.emptyView = view
        adapter.isUseEmpty(false)
    }

    /**
     * Page 1 replaces the rows and later pages append. The count shows all loaded rows, so pages
     * of 20 and then 15 show 35. An empty page 1 clears the list and shows the empty view; an
     * empty later page ends load-more.
     */
    override fun onGetMonitorSuc(
        pageNo: Int,
        list: java.util.ArrayList<MonitorBean>?
    ) {
        if (!list.isNullOrEmpty()) {
            mAdapter.isUseEmpty(false)
            if (pageNo == 1) {
                mAdapter.setNewData(list)
            } else {
                mAdapter.addData(list)
            }
            mAdapter.loadMoreComplete()
            mTvShopGroupNum.text = mAdapter.data.size.toString()
            return
        }
        if (pageNo == 1) {
            mAdapter.setNewData(null)
            mAdapter.isUseEmpty(true)
        }
        mTvShopGroupNum.text = mAdapter.data.size.toString()
        mAdapter.loadMoreEnd()
    }

    /**
     * The first call builds a full-screen window (-1 is MATCH_PARENT) that is outside-touchable
     * and focusable, so touches outside it dismiss it. Later calls resync both columns with the
     * current type and mGroupId, since mMyList and mTeamList may have been replaced. The arrow
     * expands on show and collapses on dismiss.
     */
    @SuppressLint("SetTextI18n")
    private fun showPopWindow() {
        if (mWindow == null) {
            val windowContentView = layoutInflater.inflate(R.layout.popwindow_monitor_group, null)
            initGroup(windowContentView)
            mWindow = PopupWindow(windowContentView, -1, -1)
            mWindow?.setOnDismissListener {
                AnimationUtil.animateCollapse(findViewById<IconFontTextView>(R.id.mIvDown))
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        } else {
            if (mAdapter.mType == "1") {
                mGroupAdapter?.mPosition = 1
                mSecondAdapter?.mGroupId = mGroupId
                mSecondAdapter?.setNewData(mTeamList)
            } else {
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.mGroupId = mGroupId
                mSecondAdapter?.setNewData(mMyList)
            }
            mGroupAdapter?.notifyDataSetChanged()
        }
        AnimationUtil.animateExpand(findViewById<IconFontTextView>(R.id.mIvDown))
        //展示
        mWindow?.showAtLocation(
            clTeam,
            Gravity.TOP,
            0,
            0
        )
    }

    /**
     * Both lists are replaced by onGetShopGroupSuc. Left-column clicks give the right column
     * copies via toList, while initGroup and showPopWindow pass the lists themselves.
     */
    var mMyList: ArrayList<TeamGroupBean> = arrayListOf()
    var mTeamList: ArrayList<TeamGroupBean> = arrayListOf()
    /**
     * Sets the top area to 220 dp; tapping it or the shadow closes the window. It also fixes the
     * two left entries and resets the header to its default text.
     */
    private fun initGroup(windowContentView: View?) {
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        val mViewTop = windowContentView?.findViewById<View>(R.id.mViewTop)
        val layoutParams1 = mViewTop?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams1.height = AppUtils.dp2px(220F)
        windowContentView?.findViewById<View>(R.id.mViewTop)?.layoutParams = layoutParams1
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.adapter =
            mGroupAdapter

        mSecondAdapter = MyTeamSecondAdapter(
            R.layout.item_home_team
        )
        // Position 0 shows the user's own groups. Any other position shows the team groups, or the
        // empty view when there are none.
        mGroupAdapter?.setOnItemClickListener { adapter, view, position ->
            mGroupAdapter?.mPosition = position
            if (position == 0) {
                mSecondAdapter?.setNewData(mMyList.toList())
            } else {
                if (mTeamList.isNotEmpty()) {
                    mSecondAdapter?.setNewData(mTeamList.toList())
                } else {
                    mSecondAdapter?.setNewData(null)
                    mSecondAdapter?.isUseEmpty(true)
                }
            }
            mGroupAdapter?.notifyDataSetChanged()
        }
        val list = mutableListOf<String>()
        list.add("我的监控")
        list.add("团队监控")

        //关闭
        windowContentView?.findViewById<View>(R.id.mViewTop)?.setOnClickListener {
            mWindow?.dismiss()
        }
        windowContentView?.findViewById<View>(R.id.mVShadow)?.setOnClickListener {
            mWindow?.dismiss()
        }
        mGroupAdapter?.setNewData(list)
        mTvShopGroup.text = "我的监控-全部店铺"
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.adapter =
            mSecondAdapter
        val view =
            LayoutInflater.from(this).inflate(
                R.layout.empty_team_group,
                windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond),
                false
            )
        mSecondAdapter?.emptyView = view
        mSecondAdapter?.isUseEmpty(false)
        // Picking the current group just closes the window. Otherwise the selection is updated and
        // the list scrolls to the top. The count is blanked until the response arrives. Position 0
        // requests type "2" and position 1 requests type "1", each for page one, and the header
        // becomes "filter-groupName". initGroupParam then normalizes mGroupId for later requests.
        mSecondAdapter?.setOnItemClickListener { _, _, position ->

            val item = mSecondAdapter?.data!![position]
            if (item.groupId == mGroupId) {
                mWindow?.dismiss()
                return@setOnItemClickListener
            }
            mGroupId = item.groupId ?: ""
            mSecondAdapter?.mGroupName = item.groupName ?: ""
            mSecondAdapter?.mGroupId = item.groupId ?: ""
            mSecondAdapter?.notifyDataSetChanged()
            if (mAdapter.data.size != 0) {
                mRvList.scrollToPosition(0)
            }
            mTvShopGroupNum.text = ""
            // The else branch yields an empty filter and sends no request; the header then starts
            // with "-".
            val teamFilter = when (mGroupAdapter?.mPosition) {
                0 -> {
                    mAdapter.setType("2")
                    mPresenter.getMonitorList(mGroupId, true)
                    "我的监控"
                }
                1 -> {
                    mAdapter.setType("1")
                    mPresenter.getMonitorList(mGroupId, true)
                    "团队监控"
                }
                else -> {
                    ""
                }
            }
            mTvShopGroup.text = "$teamFilter-${mSecondAdapter?.mGroupName}"
            initGroupParam(teamFilter, item.groupName ?: "", item.groupId ?: "")
            mWindow?.dismiss()
        }
        // The initial selection mirrors the resync branch in showPopWindow, so a fresh window
        // opens on the side that matches the current list type.
        if (mAdapter.mType == "1") {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mGroupId
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.mGroupId = mGroupId
            mSecondAdapter?.setNewData(mMyList)
        }
        mGroupAdapter?.notifyDataSetChanged()
    }

    /**
     * Non-blank ids are kept for either filter. A blank id becomes "-3" under "我的监控" and "-4"
     * otherwise; for example, ("团队监控", "", "") gives "-4".
     */
    private fun initGroupParam(teamFilter: String, groupName: String, groupId: String) {
        when {
            teamFilter == "我的监控" && groupId.isNotBlank() -> {
                mGroupId = groupId
            }
            teamFilter == "我的监控" -> {
                mGroupId = "-3"
            }
            teamFilter == "团队监控" && groupId.isNotBlank() -> {
                mGroupId = groupId
            }
            else -> {
                mGroupId = "-4"
            }
        }
    }

    /**
     * Handles rows the same way as onGetMonitorSuc but leaves the count text untouched.
     */
    override fun onGetMonitorFail(pageNo: Int, list: java.util.ArrayList<MonitorBean>?) {
        if (!list.isNullOrEmpty()) {
            mAdapter.isUseEmpty(false)
            if (pageNo == 1) {
                mAdapter.setNewData(list)
            } else {
                mAdapter.addData(list)
            }
            mAdapter.loadMoreComplete()
            return
        }
        if (pageNo == 1) {
            mAdapter.setNewData(null)
            mAdapter.isUseEmpty(true)
        }
        mAdapter.loadMoreEnd()
    }

    override fun onAddMonitorError(errorDesc: String) {
        ToastUtils.showToast(errorDesc)
    }

    /**
     * Name, avatar and user id are read from stored user info. On success, the current user is
     * added to the row's watchers. On cancel, watchers whose id equals userId are removed, and
     * entries with a null id are kept. The whole list is then redrawn.
     */
    override fun onAddMonitorSuccess(shopId: String?, result: Boolean) {
        val nickName by SpUserInfoUtils("name", "")
        val avatar by SpUserInfoUtils("avatar", "")
        val userId by SpUserInfoUtils("userId", 0)
        // only the first shop with this id is updated
        run loop@{
            mAdapter.data.forEach {
                if (it.shopId == shopId) {
                    it.isMonitored = result
                    if (result) {
                        it.watchMen?.add(
                            WatchMen(
                                avatar = avatar,
                                id = userId,
                                nickname = nickName
                            )
                        )
                    } else {
                        it.watchMen = it.watchMen?.filter { i ->
                            i.id == null || i.id != userId
                        } as ArrayList<WatchMen>?
                    }
                    return@loop
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Emptying the watchers makes the row's button take the add path in type "1" on its next
     * press.
     */
    override fun onCancelTeamMonitorSuccess(shopId: String, result: Boolean) {
        run loop@{
            mAdapter.data.forEach {
                if (it.shopId == shopId) {
                    it.watchMen?.clear()
                    return@loop
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Clears the group list and hides both its header and the sort button; the popup's lists keep
     * their previous contents.
     */
    override fun onGetShopGroupFail(bean: TypeGroupBean?) {
        mMyGroupAdapter.setNewData(null)
        mTvMyGroup.visibility = View.GONE
        mClGroupSort.visibility = View.GONE
    }

    /**
     * An empty own-group list returns early and leaves mMyList, mTeamList and mTeamGroupList as
     * they were. mMyList is the same list later handed to mMyGroupAdapter, so renaming "-4" here
     * also shows in the tab. A response without team groups keeps the old mTeamList, which is then
     * pruned again.
     */
    @SuppressLint("SetTextI18n")
    override fun onGetShopGroupSuc(bean: TypeGroupBean?) {

        if (bean?.myGroupList.isNullOrEmpty()) {
            mMyGroupAdapter.setNewData(null)
            mTvMyGroup.visibility = View.GONE
            mClGroupSort.visibility = View.GONE
            return
        } else {
            if (!bean?.myGroupList.isNullOrEmpty()) {
                mMyList = bean?.myGroupList!!
            }
            mMyList.forEach {
                if (it.groupId == "-4") {
                    it.groupName = "全部店铺"
                }
            }
            if (!bean?.teamGroupList.isNullOrEmpty()) {
                mTeamList = bean?.teamGroupList!!
            }
            var teamSharingType by SpUserInfoUtils("teamSharingType", "1")
            val spMemberType by SpUserInfoUtils("memberType", "")
            mTeamList.forEach {
                if (it.groupId == "-3") {
                    Log.d("全部店铺", "全部店铺")
                    it.groupName = "全部店铺"
                }
            }

            //去除分组内不应该出现的东西
            if (teamSharingType == "1" || (spMemberType != "3" && teamSharingType == "2") || (spMemberType == "1" && teamSharingType == "3")) {
            } else {
                if (mTeamList.size > 0 && mTeamList[0].groupId == "-3") {
                    mTeamList.remove(mTeamList[0])
                }
            }
            if (spMemberType != "1") {
                if (mTeamList.isNotEmpty()) {
                    if (mTeamList[mTeamList.size - 1].groupId == "-6") {
                        mTeamList.removeAt(mTeamList.size - 1)
                    }
                }
            }
            // The count comes from the response list, which can differ from the adapter only if
            // the response changes before setNewData.
            mTvMyGroup.text = "我的分组 ${bean?.myGroupList?.size ?: 0}"
        }
        if (!bean?.teamGroupList.isNullOrEmpty()) {
            mTeamGroupList.clear()
            mTeamGroupList.addAll(bean?.teamGroupList!!)
        }
        mMyGroupAdapter.setNewData(bean?.myGroupList)
        mTvMyGroup.visibility = View.VISIBLE
        mClGroupSort.visibility = View.VISIBLE
    }

    /**
     * Opens the group dialog for one shop; its first action adds the shop to the chosen group.
     * isAdd reads mIsAutoSetting before the reset, so only the settings-dialog path opens it with
     * false.
     */
    override fun onGetShopGroupSuc(shopId: String, list: ArrayList<TeamGroupBean>?) {
        mShopGroupSettingDialog = ShopGroupSettingDialog(this,
            completionOne = {
                mPresenter.addIntoGroup(shopId, it)
            },
            completionTwo = {
            },
            list = list, isAdd = mIsAutoSetting
        )
        mIsAutoSetting = true
        mShopGroupSettingDialog?.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_monitor
    }
}
