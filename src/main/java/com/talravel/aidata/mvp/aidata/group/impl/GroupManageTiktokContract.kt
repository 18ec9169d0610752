/*
 * Declares the same shop group view and presenter methods as the Tb contract, but as separate
 * types, so an implementation of one does not satisfy the other.
 */
package com.talravel.aidata.mvp.aidata.group.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import java.util.ArrayList

/**店铺分组*/
interface GroupManageTiktokContract {
    interface View : BaseContract.BaseView {
        fun onGetShopGroupSuc(bean: TypeGroupBean?)
        fun onGetShopGroupFail(bean: TypeGroupBean?)
        fun onSortSuc()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getShopGroup()
        fun sortList(idsList: ArrayList<String>, teamIdsList: ArrayList<String>)
    }
}
