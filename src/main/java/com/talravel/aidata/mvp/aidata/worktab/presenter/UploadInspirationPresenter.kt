/*
 * Fetches one page of inspirations from a start offset and passes it to the view through a
 * subscription registered with addSubscribe. Both the success and failure branches of a response
 * end in onAddInspirationListResult, so the view can update paging either way. Only a thrown
 * request error skips that call.
 */
package com.talravel.aidata.mvp.aidata.worktab.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.worktab.impl.UploadInspirationContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class UploadInspirationPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
        RxPresenter<UploadInspirationContract.View>(), UploadInspirationContract.Presenter<UploadInspirationContract.View> {

    override fun getInspirationList(start: Int) {
        // The first three arguments are fixed for every call, so only start changes from page to
        // page.
        addSubscribe(mRetrofit.getInspirationList("3", "-3", "", start)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<InspirationBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<InspirationBean>>) {
                        when {
                            mData.success == true -> {
                                // A null or empty resultList counts as no more data, so a page
                                // with zero items ends paging.
                                val isNoMoreData: Boolean = mData.result?.resultList.isNullOrEmpty()
                                mView?.onAddInspirationListResult(mData.result?.resultList, isNoMoreData)
                            }
                            else -> {
                                mView?.showError(mData.errorDesc)
                                val isNoMoreData: Boolean = mData.result?.resultList.isNullOrEmpty()
                                mView?.onAddInspirationListResult(mData.result?.resultList, isNoMoreData)
                            }
                        }
                    }

                })
        )
    }
}
