/*
 * Declares the view and presenter pair for a shop's paged video list and its summary info. The
 * presenter is configured through setters for shop id, date range and rank before fetching.
 */
package com.talravel.aidata.mvp.tiktok.shop.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopVideoInfoBean

import java.util.ArrayList
import java.util.HashMap

interface TiktokShopDetailVideoContract {
    interface View : BaseContract.BaseView {
        /**
         * The page number comes with each result, and the list may be null; errors go to
         * onGetVideoListError instead.
         */
        fun onVideoDataSuc(pageNo: Int, list: ArrayList<TiktokBaseVideoBean>?)
        fun onGetVideoListError()
        fun onGetVideoInfoSuccess(result: TiktokShopVideoInfoBean, range: Int)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getVideoList(showLoading: Boolean)
        fun getVideoInfo(range: Int)
        fun getParam(): HashMap<String, String>
        /**
         * Unlike the live contract, setting the date range here also takes the range value.
         */
        fun setRangeData(startData: String, endData: String, range: Int)
        fun setShopId(shopId: String)
        fun setRankType(rankStatus: Int, rankType: Int)
    }
}
