/*
 * Declares a paged video list. Date range, rank settings and item id are set through setters,
 * getParam exposes the request map, and the view gets a page number with a nullable list or an
 * error.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean

interface TiktokGoodsDetailVideoListContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getParam(): HashMap<String, Any>
        fun getGoodsVideoList(isShowLoading: Boolean)
        fun setRangeData(startData: String, endData: String)
        fun setRankType(rankStatus: Int, rankType: Int)
        fun setItemId(itemId: String)
    }

    interface View : BaseContract.BaseView {
        fun onGetVideoListSuccess(pageNo: Int, resultList: ArrayList<TiktokBaseVideoBean>?)
        fun onGetVideoListError()
    }
}
