/*
 * Declares a paged host list. The presenter takes host type, date range, rank settings and item id
 * through setters and exposes the request map, and the view gets a page number with a nullable
 * list or an error.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean

interface TiktokGoodsDetailHostListContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun setHostType(hostType: Int, isNeedLoad: Boolean)
        fun getParam(): HashMap<String, Any>
        fun getGoodsHostList(isShowLoading: Boolean)
        fun setRangeData(startData: String, endData: String)
        fun setRankType(rankStatus: Int, rankType: Int)
        fun setItemId(itemId: String)
    }

    interface View : BaseContract.BaseView {
        fun onGetHostListSuccess(pageNo: Int, resultList: ArrayList<TiktokBaseHostBean>?)
        fun onGetHostListError()
    }
}
