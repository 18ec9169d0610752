package com.talravel.aidata.mvp.tiktok.shop.persenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.tiktok.shop.impl.ShopDetailContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TiktokShopDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
        RxPresenter<ShopDetailContract.View>(), ShopDetailContract.Presenter<ShopDetailContract.View> {

    /**
     * A loading indicator is shown while the status loads.
     */
    fun getShopIdFollowedStatus(shopId: String) {
        mRetrofit.getShopIdFollowedStatus(shopId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Boolean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Boolean>) {
                        if (mData.success == true) {
                            // A null result is reported as not followed.
                            mView?.onShopFollowedStatusSuc(mData.result?: false)
                        } else {
                            // On failure the view still gets false, so it always receives a
                            // status.
                            mView?.onShopFollowedStatusSuc(false)
                            ToastUtils.showToast(mData.errorDesc?:"")
                        }
                    }

                })
                .apply { addSubscribe(this) }
    }

}
