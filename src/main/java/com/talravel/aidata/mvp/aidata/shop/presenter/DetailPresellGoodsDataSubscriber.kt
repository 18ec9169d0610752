/*
 * Receives the page of HomeMainGoodsBean items from whichever presell request
 * DetailPresellPresenter chose and reports it to that presenter's view, tagged with the requesting
 * pageNo.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.shop.impl.DetailPresellContract

class DetailPresellGoodsDataSubscriber(private val presenter: DetailPresellPresenter,
                                       private val pageNo: Int?,
                                       view: DetailPresellContract.View?):
    BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(view) {
    override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
        if (mData.success == true) {
            // The view is read from the presenter when the reply arrives, not taken from the
            // constructor argument. If it is null by then, the result is dropped.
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
