/*
 * Loads the hot-words list for the pattern library and delivers it to the attached view. The
 * RetrofitHelper request is composed with rxSchedulerHelper and observed by a BaseSubscriber tied
 * to mView, and the disposable is registered through addSubscribe.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.mvp.zhikuan.pattern.impl.PatternLibContract
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternHotWordsBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class PatternLibPresenter  @Inject constructor(private val mRetrofit: RetrofitHelper): RxPresenter<PatternLibContract.View>(),PatternLibContract.Presenter<PatternLibContract.View> {

    override fun getHotWords() {
        val disposable = mRetrofit.getPatternsHotWordsList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<PatternHotWordsBean>>(mView,true){
                    override fun onSuccess(data: BaseListResponse<PatternHotWordsBean>) {
                        // The view is called only when success is exactly true and result is
                        // non-null. A false or null flag, or a null result, ends with no callback.
                        if(data.success == true){
                             data.result?.let {
                                 mView?.onGetHotWordsSuccess(it)
                             }
                        }
                    }

                })
        addSubscribe(disposable)
    }
}
