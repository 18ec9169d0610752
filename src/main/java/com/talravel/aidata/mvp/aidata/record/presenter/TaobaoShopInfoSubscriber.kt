/*
 * Shows a Taobao shop card by mapping a ShopInfoBean into strings for showZkIncludeView under code
 * 8, taking the shopId and url from the constructor rather than the response. A failed response
 * and a successful one without a result both go through onError. Its message tells the user the
 * shop link is not included and that inclusion will be attempted.
 */
package com.talravel.aidata.mvp.aidata.record.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.record.impl.AutoIdentifyLinkContract
import com.talravel.aidata.mvp.aidata.shop.model.ShopInfoBean

class TaobaoShopInfoSubscriber(
    private val presenter: AutoIdentifyLinkPresenter,
    private val shopId: String,
    private val url: String,
    view: AutoIdentifyLinkContract.View?
) : BaseSubscriber<BaseResponse<ShopInfoBean>>(view) {
    override fun onSuccess(mData: BaseResponse<ShopInfoBean>) {
        if (mData.success == true) {
            if (mData.result == null) {
                onError()
            } else {
                mData.result?.run {
                    presenter.mView?.showZkIncludeView(8, HashMap<String, String>().apply {
                        put("id", this@TaobaoShopInfoSubscriber.shopId)
                        put("avatar", shopLogo ?: "")
                        put("username", shopName ?: "")
                        put("currentSubscribe", if (followFlag == true) "1" else "0")
                        // Only a crawlImportantStatus of exactly 0 gives notActivated. Null or any
                        // other value, such as 1, counts as included.
                        put("status", if (crawlImportantStatus == null || crawlImportantStatus != 0) "included" else "notActivated")
                        put("url", this@TaobaoShopInfoSubscriber.url)
                    }
                    )
                }
            }
        } else {
            onError()
        }
    }

    override fun onError() {
        super.onError()
        presenter.mView?.onExecuteErrorReturn("该店铺链接未收录，我们将为你尝试收录该店铺")
    }
}
