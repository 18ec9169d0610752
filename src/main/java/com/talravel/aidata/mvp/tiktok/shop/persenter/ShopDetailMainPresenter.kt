/*
 * Fetches one shop's info with the loading indicator shown and hands the result to the view, or
 * toasts the server's error text when the response is not marked successful.
 */
package com.talravel.aidata.mvp.tiktok.shop.persenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.tiktok.shop.impl.ShopDetailMainContract
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class ShopDetailMainPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
        RxPresenter<ShopDetailMainContract.View>(), ShopDetailMainContract.Presenter<ShopDetailMainContract.View> {
    override fun getShopInfo(shopId: String) {
        mRetrofit.getTiktokShopInfo(shopId).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TiktokShopInfoBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TiktokShopInfoBean>) {
                        if (mData.success == true) {
                            // mData.result may be null here; it is passed on as is.
                            mView?.onGetShopInfo(mData.result)
                        } else {
                            // An absent errorDesc is shown as an empty string.
                            ToastUtils.showToast(mData.errorDesc?:"")
                        }
                    }

                })
                .apply { addSubscribe(this) }

    }
}
