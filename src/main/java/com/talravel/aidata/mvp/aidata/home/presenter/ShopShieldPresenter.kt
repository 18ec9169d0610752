/*
 * Sends shop shield and unmask requests and queries a shop's shield status, reporting each result
 * to the view. The shield and unmask requests post the single shop id as a JSON array. A response
 * whose success flag isn't true goes through the subscriber's own onError, so the view gets the
 * same failure callback as for a transport error. Each subscription is registered through
 * addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.impl.ShopShieldContract
import com.talravel.aidata.mvp.aidata.shop.model.CheckTaobaoShopStatusBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

class ShopShieldPresenter : RxPresenter<ShopShieldContract.View>(), ShopShieldContract.Presenter<ShopShieldContract.View> {

    /**
     * Taken from the application's API component when the presenter is built, so App.instance must
     * already be set up by then.
     */
    var mRetrofit: RetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()

    override fun requestShieldShop(id: String) {
        // The body is a one-element JSON array, so id "42" is sent as ["42"].
        val shopIdList = listOf(id)
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(shopIdList))

        mRetrofit.requestShieldShop(body).compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<Any>) {
                // A null or false success flag both take the false branch.
                when (mData.success == true) {
                    true -> {
                        mView?.onShieldSuccess()
                    }
                    false -> {
                        onError()
                    }
                }
            }

            // Runs the base error handling first, then tells the view that shielding failed.
            override fun onError() {
                super.onError()
                mView?.onShieldFailed()
            }
        }).also {
            addSubscribe(it)
        }
    }

    /**
     * Has the same structure as requestShieldShop, but uses the unmask endpoint and the unmask
     * callbacks.
     */
    override fun requestUnmaskShop(id: String) {
        val shopIdList = listOf(id)
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(shopIdList))

        mRetrofit.requestUnmaskShop(body).compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<Any>) {
                when (mData.success == true) {
                    true -> {
                        mView?.onUnmaskSuccess()
                    }
                    false -> {
                        onError()
                    }
                }
            }

            override fun onError() {
                super.onError()
                mView?.onUnmaskFailed()
            }
        }).also {
            addSubscribe(it)
        }
    }

    /**
     * The id is passed directly to the call here, not wrapped in a JSON body.
     */
    override fun checkShopStatus(id: String) {
        mRetrofit.checkTaobaoShopShieldStatus(id).compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<CheckTaobaoShopStatusBean>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<CheckTaobaoShopStatusBean>) {
                when (mData.success == true) {
                    true -> {
                        // A null result or null flag is reported as false.
                        mView?.onShopStatusSuccess(mData.result?.shopBlackListFlag == true)
                    }
                    false -> {
                        onError()
                    }
                }
            }

            override fun onError() {
                super.onError()
            }
        }).also {
            addSubscribe(it)
        }
    }
}
