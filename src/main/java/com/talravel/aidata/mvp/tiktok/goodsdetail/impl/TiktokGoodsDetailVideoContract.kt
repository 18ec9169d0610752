/*
 * Declares a video info query by range, with the item id set separately. The view gets a nullable
 * TiktokGoodsDetailVideoInfoBean back with a range string.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailVideoInfoBean

interface TiktokGoodsDetailVideoContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getGoodsVideoInfo(range: String)
        fun setItemId(itemId: String)
    }

    interface View : BaseContract.BaseView {
        fun onGetVideoInfoSuccess(result: TiktokGoodsDetailVideoInfoBean?, range: String)
    }
}
