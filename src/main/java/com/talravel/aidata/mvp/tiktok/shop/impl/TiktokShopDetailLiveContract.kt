/*
 * Declares the view and presenter pair for a shop's live-stream list and its summary info. The
 * presenter is configured through setters for shop id, date range and rank, and it builds its
 * request parameters in getParam.
 */
package com.talravel.aidata.mvp.tiktok.shop.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveInfoBean

import java.util.ArrayList
import java.util.HashMap

interface TiktokShopDetailLiveContract {
    interface View : BaseContract.BaseView {
        fun onGetLiveListSuccess(resultList: ArrayList<TiktokBaseLiveBean>)
        fun onGetLiveListError()
        /**
         * The info result arrives with a range Int, the same kind of value that getLiveInfo takes.
         */
        fun onGetLiveInfoSuccess(result: TiktokGoodsLiveInfoBean, range: Int)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getLiveList()
        fun getLiveInfo(range: Int)
        /**
         * Values are typed Any here, unlike the video contract's String-only map.
         */
        fun getParam(): HashMap<String, Any>
        fun setRangeData(startData: String, endData: String)
        fun setShopId(shopId: String)
        fun setRankType(rankStatus: Int, rankType: Int)
    }
}
