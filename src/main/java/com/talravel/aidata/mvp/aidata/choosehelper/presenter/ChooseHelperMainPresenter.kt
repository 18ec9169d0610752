/*
 * Polls the customer count every five minutes: the first result sets the view's find item, and
 * later results reach the view only when the count crosses between zero and non-zero. mIsFirst
 * drives every branch. Until the first result, failed response or error is handled, failures end
 * the stream and are shown to the view. After that they are dropped so polling continues.
 * mHasCustomer keeps the last yes/no state between ticks.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperMainContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseCustomerCountBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import io.reactivex.Flowable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ChooseHelperMainPresenter@Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<ChooseHelperMainContract.View>(), ChooseHelperMainContract.Presenter<ChooseHelperMainContract.View> {
    /**
     * Set to false once the first result, failed response or error is handled; the error handler
     * inside each request reads it at the moment of failure.
     */
    var mIsFirst = true
    var mHasCustomer = false

    //5分钟拉取一次
    override fun getCustomerCount() {
        // An initial delay of 0 sends a request at once, then one every 300 seconds.
        val subscribe = Flowable.interval(0, 300L, TimeUnit.SECONDS)
            .flatMap {
                mRetrofit.customerCount
                    .onErrorResumeNext { e: Throwable ->
                        if (mIsFirst) Flowable.error<BaseResponse<ChooseCustomerCountBean>>(e)
                        else Flowable.empty<BaseResponse<ChooseCustomerCountBean>>()
                    }
            }
            .compose(rxSchedulerHelper<BaseResponse<ChooseCustomerCountBean>>())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<ChooseCustomerCountBean>>(
                    mView,
                    mIsFirst
                ) {
                override fun onSuccess(mData: BaseResponse<ChooseCustomerCountBean>) {
                    if (mData.success == true) {
                        // A missing result counts as 0, so hasCustomer is false.
                        val customerCount = mData.result?.customerCount ?: 0
                        val hasCustomer=customerCount>0
                        if (mIsFirst) {
                            if (hasCustomer) {
                                mView?.showFindItem(customerCount)
                            }else{
                                mView?.showFindItem(0)
                            }
                            mHasCustomer=hasCustomer
                            mIsFirst = false
                        }else{
                            // Only a change in presence notifies the view: 3 customers going to 0
                            // calls onUserCustomerChanged, but 3 going to 5 does not.
                            if(mHasCustomer==hasCustomer)
                                return
                            mHasCustomer=hasCustomer
                            mView?.onUserCustomerChanged(hasCustomer,customerCount)
                        }

                    } else {
                        // Failed responses after the first one are ignored.
                        if (mIsFirst) {
                            mView?.showFindItem(0)
                            mView?.showError(mData.errorDesc)
                            mIsFirst = false
                        }

                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (mIsFirst) {
                        mView?.showFindItem(0)
                        mIsFirst = false
                        // Starts a new polling stream with mIsFirst already false, so it sends a
                        // request immediately and swallows its own errors.
                        getCustomerCount()
                    }
                }
            })
        addSubscribe(subscribe)
    }
}
