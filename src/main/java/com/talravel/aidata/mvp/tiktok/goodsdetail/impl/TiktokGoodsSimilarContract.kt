/*
 * Declares a similar goods query built from a filter map with a first-load flag. The view gets a
 * page of TiktokSimilarGoodsBean, an error text or a params list.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokSimilarGoodsBean

interface TiktokGoodsSimilarContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getDySimilarDataList(map: Map<String, Any>, isFirst: Boolean)
    }

    interface View : BaseContract.BaseView {
        fun onGetGoodsListSuccess(pageNo: Int, result: ArrayList<TiktokSimilarGoodsBean>)
        fun onGetGoodsListError(errorDesc: String?)
        fun onParamsReturn(list: MutableList<String>?)
    }
}
