/*
 * Declares host trend analysis. The item id is set apart from the query, and the view gets the
 * TiktokLiveFeedsTrendBean back with the data type and flag.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokLiveFeedsTrendBean

interface TiktokGoodsDetailHostAnalysisContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * Overrides inherit this false default, and callers may still pass null explicitly.
         */
        fun getGoodsHostTrend(dateType: String, dataType: String, isGetAll: Boolean? = false)
        fun setItemId(itemId: String)
    }

    interface View : BaseContract.BaseView {
        fun onGetGoodsHostTrend(result: TiktokLiveFeedsTrendBean?, dataType: String, isGetAll: Boolean? = false)
    }
}
