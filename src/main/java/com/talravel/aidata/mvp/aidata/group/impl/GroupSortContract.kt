/*
 * Declares the contract for ordering and deleting shop groups: the presenter loads the groups,
 * deletes them by id and saves two orderings, and the view hears load results and sort completion.
 */
package com.talravel.aidata.mvp.aidata.group.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean

interface GroupSortContract {

    interface View : BaseContract.BaseView {

        fun onGetShopGroupSuc(result: TypeGroupBean?)

        fun onGetShopGroupFail(result: TypeGroupBean?)

        fun onSortSuc()
    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {

        fun getShopGroup()

        fun deleteGroup(idsList: ArrayList<String>)

        /**
         * Both orderings are saved one after the other by GroupSortPresenter.
         */
        fun sortList(idsList: ArrayList<String>, teamIdsList: ArrayList<String>)
    }
}
