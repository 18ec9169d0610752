/*
 * Submits a shop link for recording and reports the outcome to the view. addShop runs the call
 * through rxSchedulerHelper and registers its subscriber with addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.shop.impl.RecordShopContract
import com.talravel.aidata.mvp.aidata.shop.model.RecordShopBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class RecordShopPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<RecordShopContract.View>(),
    RecordShopContract.Presenter<RecordShopContract.View> {
    override fun addShop(url: String) {
        mRetrofit.addShopByUrl(url)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<RecordShopBean>>(mView, true) {
                    override fun onSuccess(data: BaseResponse<RecordShopBean>) {
                        // Unlike the shop-detail presenter, this one passes on a successful
                        // response even when its result is null, and a failure reaches the view
                        // without any error text.
                        if (data.success == true) {
                            mView?.onRecordSuc(data.result)
                        } else {
                            mView?.onRecordError()
                        }
                    }
                }).apply { addSubscribe(this) }
    }
}
