/*
 * Pairs a Presenter that lists, creates, renames and deletes departments with a View that receives
 * the list and the id and name of a renamed or deleted department.
 */
package com.talravel.aidata.mvp.aidata.team.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.login.model.DepartmentBean

import java.util.ArrayList

interface DepartmentManageContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getDepartmentList()

        fun createDepartment(name: String)

        fun editDepartmentName(departmentId: String, departmentName: String)

        fun deleteDepartmentList(departmentId: String)
    }

    interface View : BaseContract.BaseView {
        /**
         * The list is nullable, so the View has to handle a missing result.
         */
        fun onGetDepartmentsList(result: ArrayList<DepartmentBean>?)

        fun onEditDepartmentNameSuc(id: String, name: String)

        fun onDeleteDepartmentSuc(id: String)
    }
}
