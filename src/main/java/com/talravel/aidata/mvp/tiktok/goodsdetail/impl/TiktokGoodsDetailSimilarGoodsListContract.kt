/*
 * Declares a similar goods list paged by number, with filters passed as a map, plus a summary
 * query whose nullable result goes to the view.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.SimilarGoodsSummaryInfoBean

interface TiktokGoodsDetailSimilarGoodsListContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * Map values are typed Any, so they cannot be null.
         */
        fun getSimilarGoodsList(pageNo: Int, map: HashMap<String, Any>)
        fun getTaobaoGoodsSummaryInfoBean(hashMap: HashMap<String, Any>)
    }

    interface View : BaseContract.BaseView {
        fun onGetGoodsListSuccess(pageNo: Int, result: ArrayList<MonitorTiktokGoodsBean>?)
        fun onGetGoodsSummaryInfoSuc(bean: SimilarGoodsSummaryInfoBean?)

    }
}
