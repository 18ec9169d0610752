/*
 * Handles the reply to DetailNewPresenter's info request and passes the single NewInfoBean to that
 * presenter's current view on success.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.goods.model.NewInfoBean
import com.talravel.aidata.mvp.aidata.shop.impl.DetailNewContract

class DetailNewInfoSubscriber(private val presenter: DetailNewPresenter,
                                                  private val pageNo: Int?,
                                                  view: DetailNewContract.View?) :
    BaseSubscriber<BaseResponse<NewInfoBean>>(view) {
    override fun onSuccess(mData: BaseResponse<NewInfoBean>) {
        if (mData.success == true) {
            presenter.mView?.onGetGoodsInfoSuccess(mData.result)
        } else {
            // Failures reuse the goods-data error callback, keyed by pageNo. A null success flag
            // also lands here.
            presenter.mView?.onGetGoodsDataError(pageNo, mData.errorDesc)
        }
    }

    override fun onError(e: Throwable) {
        // super.onError runs first, then the view is told of the failure with no message.
        super.onError(e)
        presenter.mView?.onGetGoodsDataError(pageNo)
    }
}
