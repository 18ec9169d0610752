/*
 * Declares a paged live list. Date range, rank settings and item id come through setters, getParam
 * exposes the request map, and the view gets a page number with a nullable TiktokBaseLiveBean list
 * or an error.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean

interface TiktokGoodsLiveListContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getParam(): HashMap<String, Any>
        fun getGoodsLiveList(isShowLoading: Boolean)
        fun setRangeData(startData: String, endData: String)
        fun setRankType(rankStatus: Int, rankType: Int)
        fun setItemId(itemId: String)
    }

    interface View : BaseContract.BaseView {
        fun onGetGoodsListSuccess(pageNo: Int, resultList: ArrayList<TiktokBaseLiveBean>?)
        fun onGetGoodsListError()
    }
}
