/*
 * Shows a Taobao goods item for a link. A successful response with a result becomes an
 * ItemCheckBean with goods fields and the Taobao platform id, passed to showTaoBaoIncludeView. A
 * successful response without a result shows the not-included view under code 8 with the original
 * url. A failed response goes through onError, which reports an error with no message.
 */
package com.talravel.aidata.mvp.aidata.record.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.record.impl.AutoIdentifyLinkContract
import com.talravel.aidata.mvp.aidata.record.model.ItemCheckBean
import com.talravel.aidata.network.support.ApiConstants

class TaoBaoGoodsInfoSubscriber(
    private val presenter: AutoIdentifyLinkPresenter,
    private val url: String,
    view: AutoIdentifyLinkContract.View?
) : BaseSubscriber<BaseResponse<GoodsDetailBean>>(view) {
    override fun onSuccess(mData: BaseResponse<GoodsDetailBean>) {
        if (mData.success == true) {
            if (mData.result == null) {
                presenter.mView?.onShowNotIncludeView(8, url)
            } else {
                // A null price becomes 0 before toString, so a missing curSprice reaches the view
                // as "0". Other missing text fields become empty strings.
                mData.result?.let {
                    presenter.mView?.showTaoBaoIncludeView(
                        ItemCheckBean(
                            id = it.itemId ?: "",
                            mainUrl = it.picUrl ?: "",
                            platformId = ApiConstants.PLATFORM_ID_TAOBAO,
                            title = it.title ?: "",
                            goodsBean = ItemCheckBean.GoodsBean(
                                cPrice = (it.curCprice ?: 0).toString(),
                                rPrice = (it.curSprice ?: 0).toString(),
                                shopName = it.shopName ?: "",
                                shopId = it.shopId ?: ""
                            )
                        )
                    )
                }
            }
        } else {
            onError()
        }
    }

    override fun onError() {
        super.onError()
        presenter.mView?.onExecuteErrorReturn(null)
    }
}
