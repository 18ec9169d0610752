/*
 * Backs the unbind-old-phone screen with two calls: one requests a verification code for a phone,
 * and the other submits the phone and code. Each subscription is passed to addSubscribe. The two
 * calls read the nullable success flag differently, so they treat a null flag in opposite ways.
 */
package com.talravel.aidata.mvp.aidata.mine.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.model.UserInfoBean
import com.talravel.aidata.mvp.aidata.mine.impl.UnbindPhoneContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class UnbindPhonePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<UnbindPhoneContract.View>(),UnbindPhoneContract.Presenter<UnbindPhoneContract.View>{
    override fun changeOldPhone(phone: String, code: String) {
        mRetrofit.unbindOldPhone(phone, code)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView){
                    override fun onSuccess(mData: BaseResponse<String>) {
                        // takeIf gives null both for false and for a null flag, so the elvis
                        // branch shows errorDesc in either case. Only an explicit true moves on to
                        // the next step.
                        mData.success?.takeIf { it }?.let {
                            mView?.jumpToNext()
                        } ?: mView?.showError(mData.errorDesc)
                    }
                })
                .let {
                    addSubscribe(it)
                }
    }

    override fun getChangePhoneCode(phone:String) {
        mRetrofit.getUnbindPhoneCode(phone,UserInfoBean.phoneRegion)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView){
                    override fun onSuccess(mData: BaseResponse<String>) {
                        // takeUnless keeps only an explicit false, so a null flag is treated like
                        // success and nothing is shown.
                        mData.success?.takeUnless { it }?.let {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
                .let {
                    addSubscribe(it)
                }
    }

}
