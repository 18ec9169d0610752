/*
 * Fetches one pattern's detail through RetrofitHelper and forwards the response's result to the
 * attached view. The request is an Rx stream composed with rxSchedulerHelper and handled by a
 * BaseSubscriber bound to mView. Its disposable is handed to RxPresenter through addSubscribe.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.mvp.zhikuan.pattern.impl.PatternDetailContract
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternDetailBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class PatternDetailPresenter  @Inject constructor(private val mRetrofit: RetrofitHelper):RxPresenter<PatternDetailContract.View>(),PatternDetailContract.Presenter<PatternDetailContract.View> {

    override fun getPatternDetail(id: String?, sourceType:String) {
        // A null id is sent as an empty string, and sourceType is passed through unchanged.
        val disposable = mRetrofit.getPatternDetail(id?:"",sourceType)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<PatternDetailBean>>(mView, true) {
                    override fun onSuccess(data: BaseListResponse<PatternDetailBean>) {
                        data.run {
                            // The result is forwarded without checking the success flag, so
                            // whatever result holds reaches the view.
                            mView?.onGetDetailSuccess(result)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
        addSubscribe(disposable)
    }
}
