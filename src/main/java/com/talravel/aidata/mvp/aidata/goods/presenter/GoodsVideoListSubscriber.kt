package com.talravel.aidata.mvp.aidata.goods.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsTiktokDetailVideoContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean

class GoodsVideoListSubscriber(private val presenter: GoodsTiktokDetailVideoPresenter, isShowLoading: Boolean, view: GoodsTiktokDetailVideoContract.View?) :
    BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>(view, isShowLoading) {
    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseVideoBean>>) {
        val list = mData.result?.resultList
        // A successful but empty page is reported the same way as a failed request.
        if (mData.success == true && !list.isNullOrEmpty()) {
            // The presenter's current mPageNo is read when the response arrives.
            presenter.mView?.onGetVideoListSuccess(list, presenter.mPageNo)
        } else {
            presenter.mView?.onGetVideoListError()
        }
    }
}
