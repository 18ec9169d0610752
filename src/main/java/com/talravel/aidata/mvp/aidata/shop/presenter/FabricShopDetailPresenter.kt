/*
 * Loads one fabric shop's details by id and passes them to the view. getShopInfo stops with a
 * toast when the id is empty. Otherwise it runs the call through rxSchedulerHelper and registers
 * its subscriber with addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.shop.impl.FabricShopDetailContract
import com.talravel.aidata.mvp.aidata.shop.model.FabricShopInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ToastUtils
import javax.inject.Inject

class FabricShopDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<FabricShopDetailContract.View>(),
    FabricShopDetailContract.Presenter<FabricShopDetailContract.View> {
    override fun getShopInfo(shopId: String) {
        if (shopId.isEmpty()) {
            ToastUtils.showToast("店铺ID异常")
            return
        }
        mRetrofit.getFabricShopInfo(shopId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<FabricShopInfoBean>>(mView, true)
            {
                override fun onSuccess(mData: BaseResponse<FabricShopInfoBean>) {
                    // Only a response that is flagged successful and carries a result reaches
                    // onGetShopInfoSuccess, so a success with a null result is reported through
                    // showError as well.
                    if (mData.success == true && mData.result != null) {
                        mView?.onGetShopInfoSuccess(mData.result)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            }).apply { addSubscribe(this) }
    }
}
