/*
 * Fetches a shop's tags with one network call, passes the result to the view and registers the
 * subscription with the presenter.
 */
package com.talravel.aidata.mvp.aidata.search.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.search.impl.TaobaoSearchContract
import com.talravel.aidata.mvp.aidata.search.model.ShopTagBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TaobaoSearchPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<TaobaoSearchContract.View>(), TaobaoSearchContract.Presenter<TaobaoSearchContract.View> {
    /**
     * A false success flag is reported as onGetShopTag(null), so the view gets null both for a
     * failure and for a successful response without a result. Only the view is passed to
     * BaseSubscriber here, with no second argument.
     */
    override fun getShopTag(shopId: String) {
        val subscription = mRetrofit.getShopTag(shopId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ShopTagBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<ShopTagBean>) {
                        if (mData.success == true) {
                            mView?.onGetShopTag(mData.result)
                        } else {
                            mView?.onGetShopTag(null)
                        }
                    }

                })
        addSubscribe(subscription)
    }
}
