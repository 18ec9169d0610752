/*
 * Declares a host info query by range. The item id is set separately, and the view gets the
 * TiktokLiveFeedsTrendBean back with a range string.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokLiveFeedsTrendBean

interface TiktokGoodsDetailHostContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getGoodsHostInfo(range: String, isNeedReturnTrend: Boolean? = false)
        fun setItemId(itemId: String)
    }

    interface View : BaseContract.BaseView {
        fun onGetHostInfoSuccess(result: TiktokLiveFeedsTrendBean?, range: String)
    }
}
