/*
 * Declares live trend analysis. The item id is set separately, and the view gets a nullable Trend
 * list with a data type and flag.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.Trend

interface TiktokGoodsLiveAnalysisContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getGoodsLiveTrend(dateType: String, dataType: String, isGetAll: Boolean? = false)
        fun setItemId(itemId: String)
    }

    interface View : BaseContract.BaseView {
        fun onGetGoodsLiveTrend(result: List<Trend>?, dataType: String, isGetAll: Boolean? = false
        )
    }
}
