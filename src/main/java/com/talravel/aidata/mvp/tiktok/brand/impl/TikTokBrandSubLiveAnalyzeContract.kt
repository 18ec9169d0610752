/*
 * The presenter takes brand, rank type and a start and end date through setters. getParam returns
 * a map with values of any type. It loads live summary info for a range and paged live lists. The
 * view gets info with its range, each page with its number and a nullable list, or a list error.
 */
package com.talravel.aidata.mvp.tiktok.brand.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveInfoBean

interface TikTokBrandSubLiveAnalyzeContract {
    interface View : BaseContract.BaseView {
        fun onGetLiveInfoSuccess(result: TiktokGoodsLiveInfoBean, range: Int)
        fun onGetLiveListSuccess(pageNo: Int, resultList: ArrayList<TiktokBaseLiveBean>?)
        fun onGetLiveListError()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun setBrand(brand: String)

        fun setRankType(rankStatus: Int, rankType: Int)

        fun setRangeData(startData: String, endData: String)

        fun getParam(): HashMap<String, Any>
        fun getLiveInfo(range: Int)

        fun getLiveList(isShowLoading: Boolean)
    }
}
