/*
 * Shows the team's members with department, status and role filters, and routes member management
 * through TeamManagePresenter. onResume requests the team summary. Until a member search succeeds
 * or an event clears mIsLoadData, it also requests the department list and a member search;
 * results return through the TeamManageContract.View callbacks below. All three filters share one
 * lazily built PopupWindow and BaseRankAdapter, and mCurrentRankType tells the open, click and
 * dismiss code which filter is active. An empty filter value means no filter. Row taps and the
 * settings menu open chains of dialogs whose confirmations call the presenter, and several success
 * callbacks patch adapter rows in place.
 */
package com.talravel.aidata.mvp.aidata.team.view.activity

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.login.model.DepartmentBean
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginFirstActivity
import com.talravel.aidata.mvp.aidata.team.impl.TeamManageContract
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberBean
import com.talravel.aidata.mvp.aidata.team.model.TeamStatusBean
import com.talravel.aidata.mvp.aidata.team.presenter.TeamManagePresenter
import com.talravel.aidata.mvp.aidata.team.view.adapter.TeamManageAdapter
import com.talravel.aidata.mvp.aidata.team.view.dialog.BanMemberConfirmDialog
import com.talravel.aidata.mvp.aidata.team.view.dialog.BanMemberSucDialog
import com.talravel.aidata.mvp.aidata.team.view.dialog.ChooseMemberToGiveResourceDialog
import com.talravel.aidata.mvp.aidata.team.view.dialog.ExitTeamCodeConfirmDialog
import com.talravel.aidata.mvp.aidata.team.view.dialog.ExitTeamConfirmDialog
import com.talravel.aidata.mvp.aidata.team.view.dialog.ManageMemberDialog
import com.talravel.aidata.mvp.aidata.team.view.dialog.RemoveMemberTipsDialog
import com.talravel.aidata.mvp.aidata.team.view.dialog.SetRoleDialog
import com.talravel.aidata.mvp.aidata.team.view.dialog.SuperManagerExitTipsDialog
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TeamManageActivity : BaseInjectActivity<TeamManagePresenter>(), TeamManageContract.View {

    /**
     * Adapter for the main member list, created once in initAdapter; onSearchTeamMemberSuc
     * replaces its data and the update callbacks patch its rows.
     */
    private var mTeamManageAdapter: TeamManageAdapter? = null
    /**
     * Set true on the first successful member search, after which onResume skips reloading
     * departments and members. Events 93 and 94 clear it to force a reload on the next resume, and
     * a failed search leaves it false so the next resume retries.
     */
    private var mIsLoadData = false
    /**
     * Settings menu popup, built on first open by showSettingPopWindow and reused afterwards.
     */
    private var mSettingWindow: PopupWindow? = null
    private var mSystemMenuAdapter: SystemMenuAdapter? = null
    /**
     * Adapter shared by all three filter dropdowns; showPopWindow swaps its items and selected
     * position on every open.
     */
    private var mRankAdapter: BaseRankAdapter? = null
    /**
     * Single popup reused for every filter; mWindowContentView keeps its inflated content so the
     * top padding can be recomputed on each open.
     */
    private var mWindow: PopupWindow? = null
    private var mWindowContentView: View? = null
    /**
     * Set to "1", "2" or "3" by the department, status and role filter clicks before showPopWindow
     * runs; the item click and dismiss listeners read it later to know which filter they belong
     * to.
     */
    private var mCurrentRankType = "-1"//当前是哪个排行榜
    /**
     * Empty means no department filter; otherwise it holds an id taken from mDepartmentList.
     */
    private var mDepartmentId = ""//当前选中的部门id
    /**
     * Once loaded, index 0 is the placeholder added by onGetDepartmentsList, so positions in the
     * department dropdown map straight onto this list.
     */
    private val mDepartmentList = arrayListOf<DepartmentBean>()
    /**
     * Holds the chosen status label text itself, not an index, and that text is what gets sent to
     * the search.
     */
    private var mStatusType = ""//当前选中的状态
    private val mStatusTypeList = arrayListOf<String>()
    /**
     * Like mStatusType, the role label text is the filter value.
     */
    private var mRoleType = ""//当前选中的角色类型
    private val mRoleTypeList = arrayListOf<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_team_manage
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Needed for the @Subscribe onEvent below; it must stay paired with the unregister in
        // onDestroy so EventBus drops its reference to this activity.
        EventBus.getDefault().register(this)
        findViewById<IconFontTextView>(R.id.mTvBack).setOnClickListener {
            finish()
        }
        findViewById<IconFontTextView>(R.id.mIconMenu).setOnClickListener {
            showSettingPopWindow()
        }
        findViewById<IconFontTextView>(R.id.mIconCheckMember).setOnClickListener {
            startActivity(Intent(this, CheckNewMemberActivity::class.java))
        }
        // Each filter click records which dropdown is meant before showing the shared popup.
        findViewById<View>(R.id.mViewDepartment).setOnClickListener {
            mCurrentRankType = "1"
            showPopWindow()
        }
        findViewById<View>(R.id.mViewStatus).setOnClickListener {
            mCurrentRankType = "2"
            showPopWindow()

        }
        findViewById<View>(R.id.mViewRole).setOnClickListener {
            mCurrentRankType = "3"
            showPopWindow()
        }
        // initRankData fills the status and role lists that the dropdowns read.
        initAdapter()
        initRankData()
    }

    override fun onResume() {
        super.onResume()
        // The summary is refreshed on every resume, so the member counter and review badge update
        // after returning from other screens.
        mPresenter.getMemberSummary()
        if (!mIsLoadData) {
            mPresenter.getDepartmentList()
            // The last argument is always true here, because this branch runs only while
            // mIsLoadData is false. onGetDepartmentsList reruns the search if the selected
            // department no longer exists.
            mPresenter.searchTeamMember("", mDepartmentId, mRoleType, mStatusType, !mIsLoadData)
        }
    }

    /**
     * Copies the status and role string arrays. The item click treats position 0 of each as the
     * 'all' choice, mapping it to an empty filter.
     */
    private fun initRankData() {
        mStatusTypeList.clear()
        mStatusTypeList.addAll(resources.getStringArray(R.array.array_team_manage_status))
        mRoleTypeList.clear()
        mRoleTypeList.addAll(resources.getStringArray(R.array.array_team_manage_role))
    }

    /**
     * Opens the shared filter dropdown for the filter named by mCurrentRankType, building the
     * popup on first use.
     */
    private fun showPopWindow() {
        if (mWindow == null) {
            mWindowContentView = LayoutInflater.from(this).inflate(R.layout.pop_window_rank_menu_list, null)
            mWindow = PopupWindow(mWindowContentView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            initRankRv(mWindowContentView!!)
            // The dismiss listener is registered only once, so it reads mCurrentRankType at
            // dismiss time to reverse the arrow animation of whichever filter opened the popup;
            // the matching forward animation runs further down with true.
            mWindow?.setOnDismissListener {
                when (mCurrentRankType) {
                    "1" -> {
                        val mTvDepartmentType = findViewById<TextView>(R.id.mTvDepartmentType)
                        val mIvDepartmentDown = findViewById<IconFontTextView>(R.id.mIvDepartmentDown)
                        AnimationUtil.setRankAnimation(mTvDepartmentType, mIvDepartmentDown, false)
                    }
                    "2" -> {
                        val mTvStatusType = findViewById<TextView>(R.id.mTvStatusType)
                        val mIvStatusDown = findViewById<IconFontTextView>(R.id.mIvStatusDown)
                        AnimationUtil.setRankAnimation(mTvStatusType, mIvStatusDown, false)

                    }
                    "3" -> {
                        val mTvRoleType = findViewById<TextView>(R.id.mTvRoleType)
                        val mIvRoleDown = findViewById<IconFontTextView>(R.id.mIvRoleDown)
                        AnimationUtil.setRankAnimation(mTvRoleType, mIvRoleDown, false)
                    }
                }
            }
            // Tapping the backdrop around the list closes the popup.
            mWindowContentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mWindow?.dismiss()
            }
            mWindow?.isOutsideTouchable = true
            // Outside-touchable and focusable let outside taps and the back key close the popup,
            // which also fires the dismiss listener.
            mWindow?.isFocusable = true
        }
        val mRankCl = mWindowContentView?.findViewById<ConstraintLayout>(R.id.mRankCl)
        val location = IntArray(2)
        findViewById<RecyclerView>(R.id.mRvList).getLocationOnScreen(location)
        // The top padding starts the dropdown at the member list's top edge. For example, with the
        // list at y=400 on screen and a 60px status bar, the padding is 340.
        mRankCl?.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(this), 0, 0)
        val list = arrayListOf<String>()
        when (mCurrentRankType) {
            "1" -> {
                // An empty filter selects position 0, the placeholder. Otherwise the stored value
                // is looked up, and indexOfFirst yields -1 when it is missing from the list.
                if (mDepartmentId == "") {
                    mRankAdapter?.setPosition(0)
                } else {
                    val index = mDepartmentList.indexOfFirst { it.id == mDepartmentId }
                    mRankAdapter?.setPosition(index)
                }
                // Null titles become empty strings so that item positions stay aligned with
                // mDepartmentList.
                for (item in mDepartmentList) {
                    list.add(item.departmentTitle ?: "")
                }
                val mTvDepartmentType = findViewById<TextView>(R.id.mTvDepartmentType)
                val mIvDepartmentDown = findViewById<IconFontTextView>(R.id.mIvDepartmentDown)
                AnimationUtil.setRankAnimation(mTvDepartmentType, mIvDepartmentDown, true)
            }
            "2" -> {
                if (mStatusType == "") {
                    mRankAdapter?.setPosition(0)
                } else {
                    val index = mStatusTypeList.indexOfFirst { it == mStatusType }
                    mRankAdapter?.setPosition(index)
                }
                list.addAll(mStatusTypeList)
                val mTvStatusType = findViewById<TextView>(R.id.mTvStatusType)
                val mIvStatusDown = findViewById<IconFontTextView>(R.id.mIvStatusDown)
                AnimationUtil.setRankAnimation(mTvStatusType, mIvStatusDown, true)
            }
            "3" -> {
                if (mRoleType == "") {
                    mRankAdapter?.setPosition(0)
                } else {
                    val index = mRoleTypeList.indexOfFirst { it == mRoleType }
                    mRankAdapter?.setPosition(index)
                }
                list.addAll(mRoleTypeList)
                val mTvRoleType = findViewById<TextView>(R.id.mTvRoleType)
                val mIvRoleDown = findViewById<IconFontTextView>(R.id.mIvRoleDown)
                AnimationUtil.setRankAnimation(mTvRoleType, mIvRoleDown, true)
            }
        }
        // Items are replaced on every open because the same adapter serves all three filters.
        mRankAdapter?.setNewData(list)
        mWindow?.showAtLocation(findViewById<RecyclerView>(R.id.mRvList), Gravity.TOP, 0, 0)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    /**
     * Builds the dropdown list once, inside the popup content; its single click handler serves all
     * three filters through mCurrentRankType.
     */
    private fun initRankRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(this)
        mRankAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mRankAdapter
        mRankAdapter?.setOnItemClickListener { _, _, position ->
            mWindow?.dismiss()
            // The popup closes on every tap, but picking the row that is already selected returns
            // before any search.
            if (mRankAdapter != null && position == mRankAdapter?.mSelectedPosition) {
                return@setOnItemClickListener
            }
            mRankAdapter?.setPosition(position)
            // Position 0 clears the filter and shows the 'all' label. Other positions take the
            // entry at that index, and getOrNull falls back to an empty value if the list has no
            // such entry.
            when (mCurrentRankType) {
                "1" -> {
                    if (position == 0) {
                        mDepartmentId = ""
                        val mTvDepartmentType = findViewById<TextView>(R.id.mTvDepartmentType)
                        mTvDepartmentType.text = "全部部门"
                    } else {
                        val item = mDepartmentList.getOrNull(position)
                        mDepartmentId = item?.id ?: ""
                        val mTvDepartmentType = findViewById<TextView>(R.id.mTvDepartmentType)
                        mTvDepartmentType.text = item?.departmentTitle ?: ""
                    }
                }
                "2" -> {
                    if (position == 0) {
                        mStatusType = ""
                        val mTvStatusTypeType = findViewById<TextView>(R.id.mTvStatusType)
                        mTvStatusTypeType.text = "全部状态"
                    } else {
                        val item = mStatusTypeList.getOrNull(position)
                        mStatusType = item ?: ""
                        val mTvStatusTypeType = findViewById<TextView>(R.id.mTvStatusType)
                        mTvStatusTypeType.text = item ?: ""
                    }
                }
                "3" -> {
                    if (position == 0) {
                        mRoleType = ""
                        val mTvRoleTypeType = findViewById<TextView>(R.id.mTvRoleType)
                        mTvRoleTypeType.text = "全部角色"
                    } else {
                        val item = mRoleTypeList.getOrNull(position)
                        mRoleType = item ?: ""
                        val mTvRoleTypeType = findViewById<TextView>(R.id.mTvRoleType)
                        mTvRoleTypeType.text = item ?: ""
                    }
                }

            }
            // Any changed selection reruns the search with all three filters and asks for a scroll
            // to the top.
            mPresenter.searchTeamMember("", mDepartmentId, mRoleType, mStatusType, true)
        }
    }

    /**
     * Sets up the member list. Each row tap opens a ManageMemberDialog, and the action chosen
     * there leads to a confirm dialog, a picker or another screen, all capturing the tapped bean.
     */
    private fun initAdapter() {
        mTeamManageAdapter = TeamManageAdapter(this) { bean ->
            if (mManageMemberDialog != null && mManageMemberDialog!!.isShowing) {
                // A second tap while the member dialog is showing is ignored; otherwise a fresh
                // dialog replaces the stored one.
                return@TeamManageAdapter
            }
            mManageMemberDialog = ManageMemberDialog(this) { type ->
                when (type) {
                    "remove" -> {
                        // The callback value "remove" deletes the member; any other value opens
                        // GiveResourceActivity for that member instead.
                        RemoveMemberTipsDialog(this) { giveAuth ->
                            if (giveAuth == "remove") {
                                mPresenter.removeTeamUser(bean?.id ?: "")
                            } else {
                                val intent = Intent(this, GiveResourceActivity::class.java)
                                intent.putExtra("userId", bean?.id ?: "")
                                intent.putExtra("userName", bean?.name ?: "")
                                startActivity(intent)
                            }
                        }.apply {
                            show()
                            initTitle(bean?.name ?: "")
                        }
                    }
                    "active" -> {
                        BanMemberConfirmDialog(this) {
                            // The active and ban branches differ only in the status sent, "1" or
                            // "3", and the title mode passed to the dialog.
                            mPresenter.updateUserFreezeStatus("1", bean?.id ?: "")
                        }.apply {
                            show()
                            initTitle(bean?.name ?: "", "active")
                        }
                    }
                    "ban" -> {
                        BanMemberConfirmDialog(this) {
                            mPresenter.updateUserFreezeStatus("3", bean?.id ?: "")
                        }.apply {
                            show()
                            initTitle(bean?.name ?: "", "ban")
                        }
                    }
                    "giveAuth" -> {
                        val intent = Intent(this, GiveResourceActivity::class.java)
                        intent.putExtra("userId", bean?.id ?: "")
                        intent.putExtra("userName", bean?.name ?: "")
                        startActivity(intent)
                    }
                    "changeDepartment" -> {
                        // The picker lists only real departments, dropping empty titles and the
                        // placeholder, so its positions do not match mDepartmentList indexes.
                        val list = arrayListOf<String>()
                        mDepartmentList.forEach {
                            if (!it.departmentTitle.isNullOrEmpty() && it.departmentTitle != "全部部门") {
                                list.add(it.departmentTitle ?: "")
                            }
                        }
                        // The title of the member's current department marks the preselected row,
                        // or nothing when the id is not found.
                        val currentObj = mDepartmentList.firstOrNull { it.id == bean?.departmentId }?.departmentTitle
                                ?: ""
                        // The first callback shows the member dialog again if it is no longer
                        // showing.
                        SetRoleDialog(this, {
                            if (mManageMemberDialog != null) {
                                if (!mManageMemberDialog!!.isShowing) {
                                    mManageMemberDialog?.show()
                                }
                            }
                        }) { position ->
                            val newDepartment = mDepartmentList.firstOrNull { item -> item.departmentTitle == list[position] }
                            // The picked title is mapped back to a department by title, so with
                            // duplicate titles the first match wins; a miss sends an empty name
                            // and id.
                            mPresenter.updateUserDepartment(newDepartment?.departmentTitle ?: "", newDepartment?.id ?: "", bean?.id ?: "")
                        }.apply {
                            show()
                            setRvData(list, currentObj)
                            initTips(bean?.name ?: "", "setDepartment")
                        }
                    }
                    "setRole" -> {
                        // The role array is copied and its first two entries are dropped, leaving
                        // picker rows 0 and 1 mapped to memberType "2" and "3". With a four-entry
                        // array, array entries 2 and 3 become picker rows 0 and 1.
                        val list2 = resources.getStringArray(R.array.array_team_manage_role)
                        val list = arrayListOf<String>()
                        list.addAll(list2)
                        list.removeAt(0)
                        list.removeAt(0)
                        // Members of any other type get no preselected row.
                        val currentRole = when (bean?.memberType) {
                            "2" -> list[0]
                            "3" -> list[1]
                            else -> ""
                        }
                        SetRoleDialog(this, {
                            if (mManageMemberDialog != null) {
                                if (!mManageMemberDialog!!.isShowing) {
                                    mManageMemberDialog?.show()
                                }
                            }
                        }) { position ->
                            val newType = when (position) {
                                0 -> "2"
                                1 -> "3"
                                else -> ""
                            }
                            // Positions beyond 1 give an empty type, and no request is sent.
                            if (newType.isNotEmpty()) {
                                mPresenter.editMemberRole(bean?.id ?: "", newType)
                            }
                        }.apply {
                            show()
                            setRvData(list, currentRole)
                            initTips(bean?.name ?: "", "setRole")
                        }
                    }
                }
            }
            // The dialog is shown first, then initDialogView receives the member's freeze status,
            // defaulting to "1" when absent.
            mManageMemberDialog?.show()
            mManageMemberDialog?.initDialogView(bean?.freezeStatus ?: "1")
        }
        findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.mRvList).adapter = mTeamManageAdapter
        // The load-more callback does nothing; onSearchTeamMemberSuc ends load-more after applying
        // data.
        mTeamManageAdapter?.setOnLoadMoreListener({

        }, findViewById(R.id.mRvList))
        // The empty view stays off until a search result arrives, so it does not appear before the
        // first load.
        mTeamManageAdapter?.isUseEmpty(false)
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        mTeamManageAdapter?.setEmptyView(emptyView)
    }

    /**
     * Opens the settings menu. The popup is built once, but its items are rebuilt on every open
     * from the memberType held by SpUserInfoUtils.
     */
    private fun showSettingPopWindow() {
        if (mSettingWindow == null) {
            val view = layoutInflater.inflate(R.layout.system_menu_list, null)
            initSystemAdapter(view)
            mSettingWindow = PopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            view.findViewById<ConstraintLayout>(R.id.mCl).setOnClickListener { mSettingWindow!!.dismiss() }
            mSettingWindow?.isOutsideTouchable = true
            mSettingWindow?.isFocusable = true
            (view.findViewById<View>(R.id.svUp).layoutParams as ConstraintLayout.LayoutParams).topMargin = AppUtils.dp2px(50f)
        }
        val memberType: String by SpUserInfoUtils("memberType", "")
        val list = arrayListOf<String>()
        list.add("返回首页")
        // Any memberType other than "1", "2" or "3" gets only the first entry.
        when (memberType) {
            //普通用户
            "3" -> {
                list.add("退出团队")
            }
            //管理员
            "2" -> {
                list.add("添加成员")
                list.add("退出团队")
            }
            //超级管理员
            "1" -> {
                list.add("添加成员")
                list.add("部门管理")
                list.add("退出团队")
                list.add("移交团队")
            }

        }
        // The content height is 50dp per item plus 10dp. A super admin's five items give 260dp,
        // and a single item gives 60dp.
        mSystemMenuAdapter?.setNewData(list)
        (mSettingWindow?.contentView?.findViewById<LinearLayout>(R.id.mLlContent)?.layoutParams as ConstraintLayout.LayoutParams).height = AppUtils.dp2px(50f) * list.size + AppUtils.dp2px(10f)
        mSettingWindow?.showAtLocation(findViewById<IconFontTextView>(R.id.mIconMenu), Gravity.TOP, 0, 0)
    }

    /**
     * Menu clicks are matched by label text, so these labels must equal the ones added in
     * showSettingPopWindow.
     */
    private fun initSystemAdapter(view: View) {
        mSystemMenuAdapter = SystemMenuAdapter()
        view.findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(this)
        view.findViewById<RecyclerView>(R.id.mRvList).adapter = mSystemMenuAdapter
        mSystemMenuAdapter?.setOnItemClickListener { _, _, position ->
            val list = mSystemMenuAdapter?.data ?: arrayListOf()
            mSettingWindow?.dismiss()
            when (list.getOrNull(position)) {
                "返回首页" -> {
                    App.getInstance().backToFirstActivity()
                }
                "部门管理" -> {
                    startActivity(Intent(this, DepartmentManageActivity::class.java))
                }
                "添加成员" -> {
                    startActivity(Intent(this, InviteMemberActivity::class.java))
                }
                "退出团队" -> {
                    //超管只弹出提示，其他成员确认后再通过验证码退出
                    val memberType: String by SpUserInfoUtils("memberType", "")
                    if (memberType == "1") {
                        SuperManagerExitTipsDialog(this@TeamManageActivity).show()
                    } else {
                        ExitTeamConfirmDialog(this@TeamManageActivity) {
                            getCodeDialog()
                        }.apply {
                            val teamName: String by SpUserInfoUtils("teamName", "")
                            show()
                            initTitle(teamName)
                        }
                    }
                }
                "移交团队" -> {
                    // Rapid repeat taps are ignored, so only one member fetch and one picker
                    // dialog start.
                    if (AppUtils.isFastClick()) {
                        return@setOnItemClickListener
                    }
                    // The result arrives in onSearchTeamMemberAllSuc, which opens the member
                    // picker.
                    mPresenter.searchTeamMemberAll()
                }
            }
        }
    }

    /**
     * Second step of leaving the team: the first callback asks the presenter to send a code, and
     * the second passes the entered code to exitTeam. The title shows the phone stored in
     * SpUserInfoUtils.
     */
    internal fun getCodeDialog() {
        ExitTeamCodeConfirmDialog(this@TeamManageActivity, {
            mPresenter.sendQuitCode()
        }) { _, code ->
            mPresenter.exitTeam(code)
        }.apply {
            val phone: String by SpUserInfoUtils("phone", "")
            show()
            initTitle(phone)
        }
    }

    /**
     * A null message shows nothing, and mIsLoadData stays false, so the next resume retries the
     * load.
     */
    override fun onSearchTeamMemberError(errorDesc: String?) {
        if (errorDesc != null) {
            ToastUtils.showToast(errorDesc)
        }

    }

    /**
     * Applies a search result and marks the data as loaded; isShowLoading also decides whether to
     * scroll back to the top.
     */
    override fun onSearchTeamMemberSuc(result: ArrayList<TeamManageMemberBean>?, isShowLoading: Boolean) {
        mIsLoadData = true
        // The empty view is enabled only for a null or empty result.
        mTeamManageAdapter?.isUseEmpty(result.isNullOrEmpty())
        // When the new result equals the current data, the adapter is left untouched and only the
        // scroll can happen; loadMoreEnd is not called on this path.
        if (mTeamManageAdapter?.data?.equals(result) == true) {
            if (!mTeamManageAdapter?.data.isNullOrEmpty() && isShowLoading) {
                findViewById<RecyclerView>(R.id.mRvList)?.scrollToPosition(0)
            }
            return
        }
        mTeamManageAdapter?.setNewData(result)
        if (!result.isNullOrEmpty() && isShowLoading) {
            findViewById<RecyclerView>(R.id.mRvList)?.scrollToPosition(0)
        }
        mTeamManageAdapter?.loadMoreEnd()
    }

    /**
     * A null summary hides the counter. Otherwise it shows count over limit, so memberCount 8 and
     * memberLimit 20 give "(8/20)", with 0 for missing values.
     */
    override fun onSummarySuc(bean: TeamStatusBean?) {
        if (bean == null) {
            findViewById<TextView>(R.id.mTvTeamDetail).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.mTvTeamDetail).visibility = View.VISIBLE
            findViewById<TextView>(R.id.mTvTeamDetail).text = "(${bean.memberCount ?: 0}/${bean.memberLimit ?: 0})"
            val memberType: String by SpUserInfoUtils("memberType", "")
            // memberType "3" hides the review icon. For other types, the badge appears only when
            // reviewCount is above 0.
            if (memberType == "3") {
                findViewById<IconFontTextView>(R.id.mIconCheckMember).visibility = View.GONE
            } else {
                findViewById<IconFontTextView>(R.id.mIconCheckMember).visibility = View.VISIBLE
                if ((bean.reviewCount ?: 0) > 0) {
                    findViewById<TextView>(R.id.mTvReviewNum).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.mTvReviewNum).text = "${bean.reviewCount ?: 0}"
                } else {
                    findViewById<TextView>(R.id.mTvReviewNum).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Rebuilds the department list with the 'all' placeholder at index 0, then checks whether the
     * selected department still exists.
     */
    override fun onGetDepartmentsList(result: ArrayList<DepartmentBean>?) {
        mDepartmentList.clear()
        mDepartmentList.add(DepartmentBean("", 0, "全部部门", null))
        if (result != null) {
            mDepartmentList.addAll(result)
        }
        // Taken when a department is selected but missing from the result, including a null
        // result. The selection and label reset, and the search reruns without a department.
        if (result?.filter { it.id == mDepartmentId }.isNullOrEmpty() && mDepartmentId != "") {
            //当前选中的部门已经不存在了！
            mDepartmentId = ""
            findViewById<TextView>(R.id.mTvDepartmentType).text = "全部部门"
            mPresenter.searchTeamMember("", mDepartmentId, mRoleType, mStatusType, true)
        } else if (result.isNullOrEmpty()) {
            //列表没有数据!
            if (mDepartmentId != "") {
                mPresenter.searchTeamMember("", "", mRoleType, mStatusType, true)
            }
            mDepartmentId = ""
            findViewById<TextView>(R.id.mTvDepartmentType).text = "全部部门"
        } else if (!mDepartmentList.any { e -> e.id == mDepartmentId } && mDepartmentId != "") {
            //内存中已不存在当前选中的部门
            mDepartmentId = ""
            findViewById<TextView>(R.id.mTvDepartmentType).text = "全部部门"
            mPresenter.searchTeamMember("", mDepartmentId, mRoleType, mStatusType, true)
        } else {
            // Otherwise the label shows the selected title; with no selection, the empty id
            // matches the placeholder, so its title is shown.
            findViewById<TextView>(R.id.mTvDepartmentType).text = mDepartmentList.firstOrNull { it.id == mDepartmentId }?.departmentTitle
                    ?: "全部部门"
        }

    }

    /**
     * A removal reloads the list with the current filters instead of patching rows.
     */
    override fun removeTeamUserSuccess() {
        ToastUtils.showToast("移除成员成功")
        mPresenter.searchTeamMember("", mDepartmentId, mRoleType, mStatusType, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onLogoutError(error: String?) {
        showError(error)
    }

    override fun onLogoutSuccess() {
        // Clearing the task leaves LoginFirstActivity as the only screen in it.
        val intent = Intent(this, LoginFirstActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Patches the matching row's freezeStatus and redraws every row without refetching, so the
     * active filters are not reapplied until the next search.
     */
    override fun onUpdateUserFreezeStatusSuc(freezeStatus: String, userId: String) {
        mTeamManageAdapter?.data?.forEach {
            if (it.id == userId) {
                it.freezeStatus = freezeStatus
            }
        }
        mTeamManageAdapter?.notifyDataSetChanged()
        // Status "3", the value sent by the ban action, is followed by a dialog whose callback
        // opens GiveResourceActivity for that member.
        if (freezeStatus == "3") {
            val item = mTeamManageAdapter?.data?.firstOrNull { it.id == userId }
            BanMemberSucDialog(this){
                val intent = Intent(this, GiveResourceActivity::class.java)
                intent.putExtra("userId", item?.id ?: "")
                intent.putExtra("userName", item?.name ?: "")
                startActivity(intent)
            }.show()
        }
    }

    /**
     * Patches the member's role in place, like the freeze update, without a new search.
     */
    override fun onEditMemberRoleSuc(userId: String, targetType: String) {
        mTeamManageAdapter?.data?.forEach {
            if (it.id == userId) {
                it.memberType = targetType
            }
        }
        mTeamManageAdapter?.notifyDataSetChanged()
    }

    override fun onTransSuperManagerAuthSuc() {
        // After the team is handed over, HomeActivity starts in a cleared task.
        val intent = Intent(this, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onSearchTeamMemberAllSuc(result: MutableList<TeamManageMemberBean>) {
        // The picker's callback gives the chosen member's id and name; a confirmation dialog then
        // calls transSuperManagerAuth.
        ChooseMemberToGiveResourceDialog(this) { id, name ->
            BanMemberConfirmDialog(this) {
                mPresenter.transSuperManagerAuth(id)
            }.apply {
                show()
                initTitle(name, "giveAuth")
            }
        }.apply {
            show()
            initData(this@TeamManageActivity, result, "将团队移交给")
        }
    }

    /**
     * Copies the new department name and id onto the matching row and redraws without a new
     * search.
     */
    override fun onUpdateUserDepartmentSuc(departmentName: String, departmentId: String, userId: String) {
        mTeamManageAdapter?.data?.forEach {
            if (it.id == userId) {
                it.department = departmentName
                it.departmentId = departmentId
            }
        }
        mTeamManageAdapter?.notifyDataSetChanged()
    }

    /**
     * 统一处理event
     */
    @Subscribe
    fun onEvent(event: BaseEventBean) {

        // Events 93 and 94 only mark the data stale; the reload happens on the next onResume, not
        // here.
        when (event.eventId) {
            93 -> {
                mIsLoadData = false
            }
            94 -> {
                mIsLoadData = false
            }
        }
    }
    /**
     * The current member dialog, kept so that row taps can be ignored while it shows and the
     * picker dialogs can show it again.
     */
    internal var mManageMemberDialog: ManageMemberDialog? = null
}
