/*
 * Declares video trend analysis. The item id is set separately, and the view gets a nullable Trend
 * list back along with a data type and flag.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.Trend

interface TiktokGoodsDetailVideoAnalysisContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getGoodsVideoTrend(dateType: String, dataType: String, isGetAll: Boolean? = false)
        fun setItemId(itemId: String)
    }

    interface View : BaseContract.BaseView {
        fun onGetGoodsVideoTrend(result: List<Trend>?, dataType: String, isGetAll: Boolean? = false)
    }
}
