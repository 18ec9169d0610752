/*
 * Declares a live info query by range, with the item id and date range given through setters. The
 * view gets a nullable TiktokGoodsLiveInfoBean back with a range string.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveInfoBean

interface TiktokGoodsDetailLiveContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getGoodsLiveInfo(range: String)
        fun setRangeData(startData: String, endData: String)
        fun setItemId(itemId: String)
    }

    interface View : BaseContract.BaseView {
        fun onGetLiveInfoSuccess(result: TiktokGoodsLiveInfoBean?, range: String)
    }
}
