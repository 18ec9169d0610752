/*
 * Declares the contract for editing a group: the presenter saves a group from a ready request
 * body, loads members and loads a group's monitor list. The view has only success callbacks and no
 * error callbacks.
 */
package com.talravel.aidata.mvp.aidata.group.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.aidata.group.model.GroupShopBean
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean

import okhttp3.RequestBody

interface EditGroupContract {

    interface View : BaseContract.BaseView {

        fun onSaveSuc(result: String?)

        fun OnMemberListSuc(resultList: ArrayList<MemberInfoBean>?)

        /**
         * In EditGroupPresenter, pageNo is 1 after a successful response and 0 when the server
         * reports failure.
         */
        fun onGetMonitorSuc(pageNo: Int, resultList: ArrayList<GroupShopBean>?)
    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {

        fun saveGroup(type: String, requestBody: RequestBody)

        fun getMemberList()

        fun getMonitorList(groupId: String, isShowLoading: Boolean?)
    }
}
