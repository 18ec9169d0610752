/*
 * Manages a list of departments: it loads them, creates one through a name dialog, renames one
 * through the same dialog prefilled, and deletes one. Each presenter call comes back through
 * onGetDepartmentsList, onEditDepartmentNameSuc or onDeleteDepartmentSuc. These patch the
 * adapter's data locally rather than fetching the list again. Deleting a department that still has
 * members goes through a confirmation dialog first. The empty placeholder stays disabled until the
 * first list result.
 */
package com.talravel.aidata.mvp.aidata.team.view.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.login.model.DepartmentBean
import com.talravel.aidata.mvp.aidata.team.impl.DepartmentManageContract
import com.talravel.aidata.mvp.aidata.team.presenter.DepartmentManagePresenter
import com.talravel.aidata.mvp.aidata.team.view.adapter.DepartmentManageAdapter
import com.talravel.aidata.mvp.aidata.team.view.dialog.DepartmentDeleteConfirmDialog
import com.talravel.aidata.mvp.aidata.team.view.dialog.EditDepartmentDialog
import kotlinx.android.synthetic.main.activity_department_manage.*
import kotlinx.android.synthetic.main.layout_base_empty.view.*

class DepartmentManageActivity : BaseInjectActivity<DepartmentManagePresenter>(),
    DepartmentManageContract.View {

    private var mDepartmentManageAdapter: DepartmentManageAdapter? = null

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_department_manage
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun loadData() {
        super.loadData()
        mPresenter.getDepartmentList()
    }

    override fun initWidget() {
        super.initWidget()
        mTvBack.setOnClickListener { finish() }
        mIvAdd.setOnClickListener {
            // The dialog's first callback argument is unused here; only the entered name reaches
            // createDepartment. The keyboard opens when the dialog is shown.
            EditDepartmentDialog(this) { _, name ->
                mPresenter.createDepartment(name)
            }.apply {
                setOnShowListener {
                    openKeyboard(this@DepartmentManageActivity)
                }
            }.show()
        }
        initRecycler()
    }

    private fun initRecycler() {
        // The adapter reports a click type string and the tapped department, which may be null.
        mDepartmentManageAdapter = DepartmentManageAdapter { clickType: String, departmentInfo: DepartmentBean? ->
            when (clickType) {
                "edit" -> {
                    EditDepartmentDialog(this) { departmentId, name ->
                        mPresenter.editDepartmentName(departmentId, name)
                    }.apply {
                        setOnShowListener {
                            openKeyboard(this@DepartmentManageActivity)
                        }
                        // The dialog is shown first and then filled with the department's id and
                        // current title, with empty strings when either is missing. Its callback
                        // passes the id and new name to editDepartmentName.
                        show()
                    }.initData(departmentInfo?.id ?: "", departmentInfo?.departmentTitle ?: "")

                }
                "delete" -> {
                    // Only a member count of exactly 0 skips confirmation. A null department or
                    // null count does not equal 0, so it falls to the dialog branch.
                    if (departmentInfo?.memberCounts == 0)
                        departmentInfo.id?.let { mPresenter.deleteDepartmentList(it) }//没有成员的时候不需要弹提示框
                    else {
                        // The confirmation title is "删除" followed by the department name. The
                        // delete request is sent on confirm only if the id is non-null.
                        DepartmentDeleteConfirmDialog(this) {
                            departmentInfo?.id?.let { mPresenter.deleteDepartmentList(it) }
                        }.apply { show() }.initTitle("删除${departmentInfo?.departmentTitle ?: ""}", null)
                    }

                }
            }
        }
        mRvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mRvList.adapter = mDepartmentManageAdapter
        setEmptyView()
    }

    private fun setEmptyView() {
        val view = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        view.mTvNoPictureTitle.visibility = View.GONE
        view.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mDepartmentManageAdapter?.setEmptyView(view)
        // Disabled so the empty message does not appear before the list arrives.
        mDepartmentManageAdapter?.isUseEmpty(false)
    }

    override fun onGetDepartmentsList(result: ArrayList<DepartmentBean>?) {
        // Enabling the empty view here makes a null or empty result show the placeholder.
        mDepartmentManageAdapter?.isUseEmpty(true)
        mDepartmentManageAdapter?.setNewData(result)
    }

    override fun onEditDepartmentNameSuc(id: String, name: String) {
        mDepartmentManageAdapter?.run {
            // Every item with a matching id takes the new title in place, and then the whole list
            // is redrawn.
            data?.forEach {
                if (id == it.id) {
                    it.departmentTitle = name
                }
            }
            notifyDataSetChanged()
        }

    }

    override fun onDeleteDepartmentSuc(id: String) {
        mDepartmentManageAdapter?.run {
            // Rebuilds the list without the deleted id, so ids [a, b, c] after deleting b become
            // [a, c]. If the adapter holds no data, setNewData receives null and the empty view
            // shows.
            setNewData(data?.filter {
                id != it.id
            })
        }
    }
}
