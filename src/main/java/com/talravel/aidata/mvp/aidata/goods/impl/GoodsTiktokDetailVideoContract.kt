/*
 * Declares the view callbacks and presenter calls for loading a paged video list and per-range
 * video info for one goods item. The presenter holds the item id, a rank status and type, and a
 * start and end date through setters. Results come back to the view with a page number or range,
 * and list failures are reported through an error callback.
 */
package com.talravel.aidata.mvp.aidata.goods.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailVideoInfoBean

interface GoodsTiktokDetailVideoContract {
    interface View : BaseContract.BaseView {
        fun onGetVideoListSuccess(resultList: ArrayList<TiktokBaseVideoBean>, pageNo: Int)
        fun onGetVideoListError()
        fun onGetVideoInfoSuccess(result: TiktokGoodsDetailVideoInfoBean, range: Int)

    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {

        fun getParam(): HashMap<String, String>

        fun setRankType(rankStatus: Int, rankType: Int)

        fun setItemId(itemId: String)

        fun getGoodsVideoList(isShowLoading: Boolean)

        fun setRangeData(startData: String, endData: String)

        fun getGoodsVideoInfo(range: Int)

    }
}
