/*
 * Pairs a shop group list view with a presenter that loads and reorders groups; the view gets
 * success, failure and sort-done callbacks.
 */
package com.talravel.aidata.mvp.aidata.group.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import java.util.ArrayList

interface GroupManageTbContract {
    interface View : BaseContract.BaseView {
        fun onGetShopGroupSuc(bean: TypeGroupBean?)
        /**
         * The failure callback still receives a bean, which may be null.
         */
        fun onGetShopGroupFail(bean: TypeGroupBean?)
        fun onSortSuc()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getShopGroup()
        fun sortList(idsList: ArrayList<String>, teamIdsList: ArrayList<String>)
    }
}
