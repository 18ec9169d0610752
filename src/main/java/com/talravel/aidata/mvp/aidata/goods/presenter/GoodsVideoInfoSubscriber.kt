/*
 * Handles the video-summary response by passing a successful, non-null result to the view together
 * with the range given at request time. Every other case, including success with a null result,
 * sends errorDesc to showError. The view is read from the presenter when the response arrives.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsTiktokDetailVideoContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailVideoInfoBean

class GoodsVideoInfoSubscriber(private val presenter: GoodsTiktokDetailVideoPresenter, private val range: Int, view: GoodsTiktokDetailVideoContract.View?) :
    BaseSubscriber<BaseResponse<TiktokGoodsDetailVideoInfoBean>>(view, true) {
    override fun onSuccess(mData: BaseResponse<TiktokGoodsDetailVideoInfoBean>) {
        val info = mData.result
        if (mData.success == true && info != null) {
            presenter.mView?.onGetVideoInfoSuccess(info, range)
        } else {
            presenter.mView?.showError(mData.errorDesc)
        }
    }
}
