/*
 * Turns the reply to a TikTok goods-detail request for an already parsed link into one of three
 * view results. On success with a result, it joins the link fields from bean with the price and
 * shop fields from the reply into an ItemCheckBean shown under code 18. On success without a
 * result, it reports the not-included state with the original url. On a failed flag or a transport
 * error it reports an error. Every view call goes through presenter.mView, so nothing is shown
 * while the presenter has no view.
 */
package com.talravel.aidata.mvp.aidata.record.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.record.impl.AutoIdentifyLinkContract
import com.talravel.aidata.mvp.aidata.record.model.ItemCheckBean
import com.talravel.aidata.mvp.aidata.search.model.AnalysisUrlResultBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailBean

class TiktokGoodsInfoSubscriber(
    private val presenter: AutoIdentifyLinkPresenter,
    private val bean: AnalysisUrlResultBean?,
    private val url: String,
    view: AutoIdentifyLinkContract.View?
) : BaseSubscriber<BaseResponse<TiktokGoodsDetailBean>>(view, true) {

    override fun onSuccess(mData: BaseResponse<TiktokGoodsDetailBean>) {
                val result = mData.result
                if (mData.success == true) {
                    if (result != null) {
                        // Missing text falls back to "" and missing prices to "0", so
                        // ItemCheckBean gets non-null strings. isRecorded is passed on as it is.
                        presenter.mView?.showTaoBaoIncludeView(ItemCheckBean(
                                bean?.itemId ?: "",
                                bean?.picUrl ?: "",
                                18,
                                bean?.itemName ?: "",
                                ItemCheckBean.GoodsBean(
                                        result.goodsPrice ?: "0",
                                        result.sprice ?: "0",
                                        result.shopName ?: "",
                                        result.shopId ?: "",
                                        result.isRecorded
                        )))
                    } else {
                        // The success callback runs first with a label and no payload, then the
                        // not-included view gets code 18 and the url the request was made for.
                        presenter.mView?.onExecuteSucReturn("抖音商品（未收录）", null)
                        presenter.mView?.onShowNotIncludeView(18, url)
                    }
                } else {
                    // A failed flag passes the server's errorDesc, while onError below passes
                    // null.
                    presenter.mView?.onExecuteErrorReturn(mData.errorDesc)
                }
    }

    override fun onError() {
        super.onError()
        presenter.mView?.onExecuteErrorReturn(null)
    }
}
