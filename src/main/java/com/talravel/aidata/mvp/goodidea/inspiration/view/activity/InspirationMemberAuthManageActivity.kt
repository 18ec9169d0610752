/*
 * Shows the cooperation members of one inspiration and lets the user filter them and change their
 * roles. The intent supplies the inspiration id, the parent id, the edit right and the
 * sub-inspiration flag, and loadData asks the presenter for the member list. onGetMemberListSuc
 * stores the full list in mMemberList, and setData builds the visible rows from the presenter's
 * role, keyword and department filters. Every role change from the add dialog, a row tap or a
 * long-press delete is sent through mPresenter.editInspirationUserAuth as UsersBean entries.
 * onEditUserSuc then patches mMemberList in place instead of refetching it, and onDestroy posts a
 * refresh event if any edit succeeded.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseBottomTypeDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityInspirationManageAuthBinding
import com.talravel.aidata.mvp.goodidea.inspiration.impl.InspirationMemberAuthManageContract
import com.talravel.aidata.mvp.goodidea.inspiration.model.CooperationMemberBean
import com.talravel.aidata.mvp.goodidea.inspiration.presenter.InspirationMemberAuthManagePresenter
import com.talravel.aidata.mvp.goodidea.inspiration.view.adapter.MemberAuthManageAdapter
import com.talravel.aidata.mvp.goodidea.inspiration.view.dialog.AddMemberAuthDialog
import com.talravel.aidata.mvp.goodidea.inspiration.view.dialog.MemberAuthDeleteDialog
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

class InspirationMemberAuthManageActivity : BaseInjectActivity<InspirationMemberAuthManagePresenter>(), InspirationMemberAuthManageContract.View {
    private val mBinding by viewBinding(ActivityInspirationManageAuthBinding::inflate)
    private var mRoleDialog: BaseBottomTypeDialog? = null
    var mDepartmentDialog: BaseBottomTypeDialog? = null
    private var mBaseBottomTypeDialog: BaseBottomTypeDialog? = null
    var mAddMemberAuthDialog: AddMemberAuthDialog? = null
    private var mMemberAuthDeleteDialog: MemberAuthDeleteDialog? = null
    /**
     * Created in initAdapter, which initWidget runs before initTitle, so the click listeners and
     * setData can read its mCurrentRole.
     */
    lateinit var mMemberAuthManageAdapter: MemberAuthManageAdapter

    private var mInspirationId = ""
    private var mHasAuthEditRole = false
    /**
     * Holds the full, unfiltered member list; the adapter only ever receives filtered copies built
     * by setData.
     */
    var mMemberList = ArrayList<CooperationMemberBean>()
    /**
     * Set by onEditUserSuc and read only in onDestroy to decide whether to broadcast a refresh.
     */
    private var mIsEdit = false
    private var mIsSubInspiration = false

    override fun initWidget() {
        super.initWidget()
        mBinding.mTvBack.setOnClickListener { finish() }
        // Missing extras fall back to "" or false; a false edit right hides the add button in
        // initTitle.
        mInspirationId = intent.getStringExtra("id") ?: ""
        mHasAuthEditRole = intent.getBooleanExtra("hasAuthEditRole", false)
        mIsSubInspiration = intent.getBooleanExtra("isSub", false)
        mPresenter.mInspirationId = mInspirationId
        mPresenter.mPInspirationId = intent.getStringExtra("parentId") ?: ""
        // Each text change refilters the cached list locally through setData, with no new request;
        // clearing the field resets the keyword to "" and so removes the keyword filter.
        mBinding.mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(paramEditable: Editable) {
                if (paramEditable.isEmpty()) {
                    mPresenter.mKeyWord = ""
                } else {
                    mPresenter.mKeyWord = paramEditable.toString()
                }
                setData()

            }


            override fun beforeTextChanged(paramCharSequence: CharSequence, paramInt1: Int, paramInt2: Int, paramInt3: Int) {}

            override fun onTextChanged(paramCharSequence: CharSequence, paramInt1: Int, paramInt2: Int, paramInt3: Int) {}
        })
        initAdapter()
        initTitle()
    }

    override fun loadData() {
        super.loadData()
        mPresenter.getInspirationCooperationMemberList()
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setColor(this, resources.getColor(R.color.white), 0)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    private fun initTitle() {
        // Only the button is hidden; its click listener below is still registered.
        if (mIsSubInspiration || !mHasAuthEditRole) {
            mBinding.mIvAdd.visibility = View.GONE
        }
        mBinding.mIvAdd.setOnClickListener {
            // The dialog is built once and reused, and its callbacks read mMemberList live;
            // mCurrentRole is passed as it stood on the first click.
            if (mAddMemberAuthDialog == null) {
                mAddMemberAuthDialog = AddMemberAuthDialog(this, mMemberAuthManageAdapter.mCurrentRole, { editList ->
                    if (mMemberList == editList) {
                        Log.d("editList", "数据无变化")
                    } else {
                        val list = ArrayList<InspirationMemberAuthManagePresenter.UsersBean>()
                        // Pairs each edited entry with the stored member of the same userId and
                        // keeps it only if the role differs; role "0" or null is sent as "-1".
                        // Example: userId 7 edited to "3" while stored as "0" gives UsersBean("3",
                        // "7").
                        for (item in editList) {
                            for (memberItem in mMemberList) {
                                if (item.userId == memberItem.userId && item.role != memberItem.role) {
                                    list.add(InspirationMemberAuthManagePresenter.UsersBean(if (item.role == "0") "-1" else item.role ?: "-1", item.userId ?: ""))
                                }
                            }
                        }

                        if (list.size == 0) {
                            Log.d("editList", "没有数据")
                        } else {
                            mPresenter.editInspirationUserAuth(list)
                        }
                    }
                }, { currentDepartmentId ->
                    val list = arrayListOf<String>()
                    // The options are "all departments", each distinct non-empty department name
                    // whose id is not "-1", and "no department" when any member has id "-1"; name
                    // ends as the last matching name for currentDepartmentId, used for
                    // preselection.
                    list.add("所有部门")
                    var name = ""
                    mMemberList.forEach {
                        if (it.departmentId == currentDepartmentId) {
                            name = it.departmentName ?: ""
                        }
                        if (!list.contains(it.departmentName) && it.departmentId != "-1" && !it.departmentName.isNullOrEmpty()) {
                            list.add(it.departmentName)
                        }
                    }

                    if (mMemberList.filter { it.departmentId == "-1" }.isNotEmpty()) {
                        list.add("无部门")
                    }

                    mDepartmentDialog = BaseBottomTypeDialog(this, name, list) {
                        // The label maps back to the id of the first member whose name, with null
                        // read as "no department", equals it; "all departments" matches no one and
                        // so yields "-1".
                        val itemRoleId = mMemberList.filter { item -> (item.departmentName ?: "无部门") == it }.getOrNull(0)?.departmentId
                                ?: "-1"
                        mAddMemberAuthDialog!!.setDepartment(it, itemRoleId)
                    }

                    mDepartmentDialog?.let {
                        it.setSelectedType(name)
                        it.initData()
                        it.show()
                    }
                }) { userId, status, isMarker ->
                    val list = ArrayList<String>()
                    // The reviewer option appears only for markers, and only when the current
                    // user's role is "2".
                    if (isMarker) {
                        if (mMemberAuthManageAdapter.mCurrentRole == "2") {
                            list.add("审核者")
                        }
                    }
                    list.add("采集者")
                    list.add("查看者")

                    // Members that already have a role can also be reset to "not added"
                    val selectedType = when (status) {
                        "1" -> {
                            list.add("未添加")
                            "审核者"
                        }
                        "3" -> {
                            list.add("未添加")
                            "采集者"
                        }
                        "4" -> {
                            list.add("未添加")
                            "查看者"
                        }
                        else -> ""
                    }

                    // The chosen label maps back to a code: reviewer "1", collector "3", viewer
                    // "4", and anything else, including "not added", gives "0".
                    val baseBottomTypeDialog = BaseBottomTypeDialog(this, selectedType, list) {
                        mAddMemberAuthDialog!!.setUserStatus(userId, when (it) {
                            "审核者" -> "1"
                            "采集者" -> "3"
                            "查看者" -> "4"
                            else -> "0"
                        })
                    }
                    baseBottomTypeDialog.setSelectedType(selectedType)
                    baseBottomTypeDialog.initData()
                    baseBottomTypeDialog.show()
                }
            }

            // Each opening refreshes the dialog's adapter and data, so candidates follow the
            // latest mMemberList.
            mAddMemberAuthDialog?.setAdapter()
            val list = ArrayList<CooperationMemberBean>()
            // Only members without a role can be added
            list.addAll(mMemberList.filter { it.role == "0" || it.role == null })
            mAddMemberAuthDialog?.setData(list)
            mAddMemberAuthDialog?.show()
        }

        // Sub-inspirations never register the department and role filter listeners; setData
        // ignores the department for them anyway.
        if (mIsSubInspiration) {
            mBinding.mClTop.visibility = View.GONE
            return
        }
        mBinding.mViewDepartment.setOnClickListener {
            val list = arrayListOf<String>()
            list.add("所有部门")
            mMemberList.forEach {
                if (!list.contains(it.departmentName) && it.departmentId != "-1" && !it.departmentName.isNullOrEmpty()) {
                    list.add(it.departmentName)
                }
            }

            if (mMemberList.filter { it.departmentId == "-1" }.isNotEmpty()) {
                list.add("无部门")
            }

            mDepartmentDialog = BaseBottomTypeDialog(this, mBinding.mTvDepartmentType.text.toString(), list) {
                // "all departments" clears the filter to "", "no department" maps to "-1", and any
                // other name maps to the id of the first member bearing it.
                mPresenter.mDepartment = if (it == "所有部门") "" else if (it == "无部门") "-1" else mMemberList.filter { item -> (item.departmentName ?: "无部门") == it }.getOrNull(0)?.departmentId ?: ""
                        ?: "-1"
                mBinding.mTvDepartmentType.text = it
                setData()

            }

            mDepartmentDialog?.let {
                it.setSelectedType(mBinding.mTvDepartmentType.text.toString())
                it.initData()
                it.show()
            }
        }

        // Shared by every role filter dialog; an option's index picks the code: 0 gives "", 1
        // gives "1", 2 gives "3", 3 gives "4". Example: picking collector, index 2, sets mRole to
        // "3".
        val list = ArrayList<String>()
        list.add("全部权限")
        list.add("审核者")
        list.add("采集者")
        list.add("查看者")

        mBinding.mViewAuth.setOnClickListener {
            mRoleDialog = BaseBottomTypeDialog(this, mBinding.mTvAuthType.text.toString(), list) {
                mPresenter.mRole = when (list.indexOf(it)) {
                    1 -> "1"
                    2 -> "3"
                    3 -> "4"
                    else -> ""
                }

                mBinding.mTvAuthType.text = it
                setData()
            }

            mRoleDialog?.let {
                it.setSelectedType(mBinding.mTvAuthType.text.toString())
                it.initData()
                it.show()
            }
        }
    }

    private fun initAdapter() {
        // On a sub-inspiration a row click flips inheritance: a row that inherits is sent "-1",
        // otherwise its role is sent, or "4" when it has none. Otherwise a role picker opens
        // preselected with the row's current role label.
        mMemberAuthManageAdapter = MemberAuthManageAdapter(this) {
            if (mIsSubInspiration) {
                mPresenter.editInspirationUserAuth(arrayListOf(InspirationMemberAuthManagePresenter.UsersBean(if (it?.roleInherit == true) "-1" else it?.role ?: "4", it?.userId ?: "")))
            } else {
                val roleStr = when (it?.role) {
                    "1" -> {
                        "审核者"
                    }
                    "2" -> {
                        "拥有者"
                    }
                    "3" -> {
                        "采集者"
                    }
                    "4" -> {
                        "查看者"
                    }
                    else -> "未添加"
                }
                val list = ArrayList<String>()
                if (it?.isMarker == "1") {
                    if (mMemberAuthManageAdapter.mCurrentRole == "2") {
                        list.add("审核者")
                    }
                }

                list.add("采集者")
                list.add("查看者")

                // Only the three listed labels can come back, so the "-1" branch is reached only
                // by other labels.
                mBaseBottomTypeDialog = BaseBottomTypeDialog(this, roleStr, list) { roleName ->
                    mPresenter.editInspirationUserAuth(arrayListOf(InspirationMemberAuthManagePresenter.UsersBean(when (roleName) {
                        "审核者" -> "1"
                        "采集者" -> "3"
                        "查看者" -> "4"
                        else -> "-1"
                    }, it?.userId ?: "")))
                }

                mBaseBottomTypeDialog?.let {
                    it.setSelectedType(roleStr)
                    it.initData()
                    it.show()
                }
            }
        }

        // Deletion needs the edit right plus the role rule below, and it sends "-1" for that user;
        // the listener returns true to mark the long press handled, even when nothing is shown.
        mMemberAuthManageAdapter.setOnItemLongClickListener { adapter, _, position ->
            val bean = adapter.data[position] as CooperationMemberBean
            // Owners can remove anyone but owners, reviewers only collectors and viewers
            val isCanDelete = mMemberAuthManageAdapter.mHasAuthEdit &&
                    when (mMemberAuthManageAdapter.mCurrentRole) {
                        "2" -> {
                            bean.role != "2"
                        }
                        "1" -> {
                            bean.role != "1" && bean.role != "2"
                        }
                        else -> {
                            false
                        }
                    }
            if (isCanDelete) {
                mMemberAuthDeleteDialog = MemberAuthDeleteDialog(this) {
                    mPresenter.editInspirationUserAuth(arrayListOf(InspirationMemberAuthManagePresenter.UsersBean("-1", bean.userId
                            ?: "")))
                }

                mMemberAuthDeleteDialog?.show()
            }
            true
        }

        // These flags are copied once; later changes to the activity fields do not reach the
        // adapter.
        mMemberAuthManageAdapter.mIsSub = mIsSubInspiration
        mMemberAuthManageAdapter.mHasAuthEdit = mHasAuthEditRole
        mBinding.mRvList.layoutManager = LinearLayoutManager(this)
        mBinding.mRvList.adapter = mMemberAuthManageAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_inspiration_manage_auth
    }

    override fun onGetMemberListSuc(list: ArrayList<CooperationMemberBean>?) {
        // A null or empty result keeps the previous list, but setData still runs and redraws it.
        if (!list.isNullOrEmpty()) {
            mMemberList.clear()
            mMemberList.addAll(list)
        }

        setData()
    }

    fun setData() {
        val list = ArrayList<CooperationMemberBean>()
        list.addAll(if (mIsSubInspiration) {
            // Sub-inspirations filter on role, on a keyword found in nickName or phone, on
            // roleInheritOperateAccess or roleInherit, and on having a role other than "0"; the
            // department is not checked here.
            mMemberList.filter { (mPresenter.mRole.isEmpty() || mPresenter.mRole == it.role) && (mPresenter.mKeyWord.isEmpty() || it.nickName?.contains(mPresenter.mKeyWord) == true || it.phone?.contains(mPresenter.mKeyWord) == true) && (it.roleInheritOperateAccess == true || it.roleInherit == true) && (it.role != "0" && it.role != null) }
        } else {
            // Same role, keyword and has-a-role checks, plus the department filter, where "" means
            // any department.
            mMemberList.filter { (mPresenter.mRole.isEmpty() || mPresenter.mRole == it.role) && (mPresenter.mKeyWord.isEmpty() || it.nickName?.contains(mPresenter.mKeyWord) == true || it.phone?.contains(mPresenter.mKeyWord) == true) && (it.role != "0" && it.role != null) && (mPresenter.mDepartment.isEmpty() || it.departmentId == mPresenter.mDepartment) }
        })

        // The stored userId is numeric with default 0, so it is compared as a string; the current
        // role comes from the full list and is "" when the user is absent.
        val userId by SpUserInfoUtils("userId", 0)
        mMemberAuthManageAdapter.mCurrentRole = mMemberList.filter { it.userId == userId.toString() }.getOrNull(0)?.role ?: ""
        // This checks the rows already in the adapter, before the new list replaces them.
        if (mMemberAuthManageAdapter.data.size > 0) {
            mBinding.mRvList.scrollToPosition(0)
        }
        // On sub-inspirations only rows with roleInherit true are counted, so the count can be
        // lower than the number of rows shown.
        mBinding.mTvMemberNumber.text = "(${list.filter { !mIsSubInspiration || it.roleInherit == true }.size})"
        mMemberAuthManageAdapter.setNewData(list)
    }

    /**
     * "-1" means removal: sub-inspirations clear roleInherit, others set role "0", which makes
     * setData drop the member. Other codes set roleInherit true or copy the new role. Users
     * missing from mMemberList are skipped through the null-safe calls.
     */
    override fun onEditUserSuc(list: List<InspirationMemberAuthManagePresenter.UsersBean>) {
        list.forEach { item ->
            val oldData = mMemberList.filter { it.userId == item.userId }.getOrNull(0)
            if (item.role == "-1") {

                if (mIsSubInspiration) {
                    oldData?.roleInherit = false
                } else {
                    oldData?.role = "0"
                }
            } else {
                if (mIsSubInspiration) {
                    oldData?.roleInherit = true
                } else {
                    oldData?.role = item.role
                }
            }
        }

        mIsEdit = true
        setData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mIsEdit) {
            // Carries the inspiration id, so listeners can refresh just that inspiration.
            EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_INSPIRATION, eventObjId = mInspirationId))
        }
    }
}
