/*
 * Declares the contract for loading an inspiration's cooperating members and editing their
 * permissions. The edit request and its success callback use the same UsersBean list type.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.goodidea.inspiration.model.CooperationMemberBean
import com.talravel.aidata.mvp.goodidea.inspiration.presenter.InspirationMemberAuthManagePresenter

interface InspirationMemberAuthManageContract {
    interface View : BaseContract.BaseView {
        fun onGetMemberListSuc(list: ArrayList<CooperationMemberBean>?)
        /**
         * UsersBean is nested inside the presenter class, so this contract depends on that
         * implementation class.
         */
        fun onEditUserSuc(list: List<InspirationMemberAuthManagePresenter.UsersBean>)
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        fun getInspirationCooperationMemberList()
        fun editInspirationUserAuth(list: List<InspirationMemberAuthManagePresenter.UsersBean>)
    }
}
