/*
 * Handles one page of the video list and reports it with the page number that was current when the
 * request was made. A failed response and an empty or missing list both go to onGetVideoListError,
 * which receives no details.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsTiktokDetailVideoContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean

class GoodsVideoListSubscriber(private val presenter: GoodsTiktokDetailVideoPresenter, isShowLoading: Boolean, view: GoodsTiktokDetailVideoContract.View?) :
    BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>(view, isShowLoading) {
    /**
     * Read during construction, right after getGoodsVideoList has updated mPageNo, so later calls
     * that move the counter do not change what this response reports.
     */
    private val pageNo = presenter.mPageNo

    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseVideoBean>>) {
        val list = mData.result?.resultList
        if (mData.success == true && !list.isNullOrEmpty()) {
            // The page number captured when this request was created is reported.
            presenter.mView?.onGetVideoListSuccess(list, pageNo)
        } else {
            presenter.mView?.onGetVideoListError()
        }
    }
}
