/*
 * Declares a presenter and view for a paged TiktokBaseHostBean list. The presenter takes an item
 * id and type, a date range and rank settings, then loads a page, and the view gets that page with
 * its number or an error.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean

interface TiktokGoodsDetailAutherContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun initBaseParam(itemId: String, type: Int)
        fun getParam(): HashMap<String, Any>
        fun getGoodsStreamerList(isShowLoading: Boolean)
        fun setRangeData(startDate: String, endDate: String)
        fun setRankType(rankStatus: Int, rankType: Int)
    }

    interface View : BaseContract.BaseView {
        fun onGetGoodsListSuccess(resultList: ArrayList<TiktokBaseHostBean>, pageNo: Int)
        fun onGetGoodsListError()
    }
}
