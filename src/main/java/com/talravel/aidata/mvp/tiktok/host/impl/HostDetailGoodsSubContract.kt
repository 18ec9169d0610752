/*
 * Declares paged host-goods loading: setSort stores sort type and field, because getGoodsList
 * takes none. Results return with their page number and a nullable list.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel

interface HostDetailGoodsSubContract {
    interface View: BaseContract.BaseView {
        fun onGoodsDataSuc(pageNo: Int, list: ArrayList<HostGoodsModel>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun setSort(sortType: String, sortField: String)
        fun getGoodsList(showLoading: Boolean = true)
    }
}
