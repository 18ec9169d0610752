/*
 * Asks the injected RetrofitHelper for a list of banner entries and passes the first entry's URL
 * and name to the attached view. The request is wrapped in a BaseSubscriber built with the view,
 * and its disposable is handed to RxPresenter through addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.about.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.mvp.aidata.about.impl.AboutZhiyiContract
import com.talravel.aidata.mvp.aidata.home.model.HomeBannerBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class AboutZhiyiPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<AboutZhiyiContract.View>(), AboutZhiyiContract.Presenter<AboutZhiyiContract.View> {

    override fun loadContractUrl() {
        val disposable = mRetrofit.getTestBanner(107, 5)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<HomeBannerBean>>(mView) {
                override fun onSuccess(mData: BaseListResponse<HomeBannerBean>) {
                    // Only an explicit true counts as success; a null flag is treated like false
                    // and nothing reaches the view.
                    if (mData.success == true) {
                        // Only the first entry is used. If the result list is null or empty, or
                        // that entry's srcUrl is null, the view is never called. A missing name
                        // falls back to an empty string, so the view always gets non-null
                        // arguments.
                        mData.result?.firstOrNull()?.srcUrl?.also { url ->
                            mView?.onUrlReturnSuc(url, mData.result?.firstOrNull()?.name ?: "")
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
        addSubscribe(disposable)
    }


}
