/*
 * Handles the reply to the paged goods-data request of DetailNewPresenter and forwards it to that
 * presenter's current view. The page number the request was made for is passed along with the
 * result.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.shop.impl.DetailNewContract
import com.talravel.aidata.mvp.aidata.shop.model.DetailNewBean

class DetailNewGoodsDataSubscriber(private val presenter: DetailNewPresenter,
                                   private val pageNo: Int?,
                                   view: DetailNewContract.View?) :
    BaseSubscriber<BaseResponse<BasePageResponse<DetailNewBean>>>(view) {
    override fun onSuccess(mData: BaseResponse<BasePageResponse<DetailNewBean>>) {
        // A null success flag counts as failure, so the view gets errorDesc. A successful reply
        // with a null result passes a null list.
        if (mData.success == true) {
            presenter.mView?.onGetGoodsDataSuccess(pageNo, mData.result?.resultList)
        } else {
            presenter.mView?.onGetGoodsDataError(pageNo, mData.errorDesc)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.mView?.onGetGoodsDataError(pageNo)
    }
}
