/*
 * Loads a topic list in pages of 20 by offset for a search title. A new title restarts at offset
 * 0, and each next-page call advances by 20. Each request keeps the offset it started with. That
 * offset routes success or failure to the first-page or the appended-page callbacks.
 */
package com.talravel.aidata.mvp.zhikuan.topic.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.topic.impl.FashionTopicDetailContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class FashionTopicDetailPresent @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<FashionTopicDetailContract.View>(),
    FashionTopicDetailContract.Presenter<FashionTopicDetailContract.View> {

    /**
     * Offset of the last requested page, always a multiple of 20, such as 0, 20 or 40.
     */
    var mStart = 0
    var mTitleValue = ""

    /**
     * A null title keeps the previous title. Every call resets the offset to 0 and shows loading.
     */
    override fun setSearchParams(title: String?) {
        if (title != null) {
            mTitleValue = title
        }
        getFirstPageSearch()
    }

    private fun getFirstPageSearch() {
        mStart = 0
        doSearch(true)
    }

    override fun getNextPageSearch() {
        // The offset moves forward before the request, so successive calls ask for 20, then 40,
        // then 60.
        mStart += 20
        doSearch(false)
    }

    fun doSearch(isShowLoading: Boolean) {
        // Captured so the callbacks below use this request's offset, even if mStart changes again
        // before the response arrives.
        val start = mStart
        addSubscribe(
            mRetrofit.getTopicList(mTitleValue, mStart, 20).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TopicBean>>>(
                    mView,
                    isShowLoading = isShowLoading
                ) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TopicBean>>) {
                        if (mData.success == true) {
                            onResultSuccess(mData, start)
                        } else {
                            onResultError(mData.errorDesc, start)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onResultError(start = start)
                    }
                })
        )
    }

    /**
     * Shows the message, which is null for thrown errors. Offset 0 means no list could be shown;
     * any other offset means only the next page failed.
     */
    fun onResultError(errMsg: String? = null, start: Int) {
        mView?.showError(errMsg)
        if (start == 0){
            mView?.onListResultEmptyError()
        }else{
            mView?.onListResultNextError()
        }
    }

    fun onResultSuccess(
        data: BaseResponse<BasePageResponse<TopicBean>>,
        start: Int
    ) {
        val result = data.result?.resultList
        // Only a null or empty page ends paging. A short page, such as 5 items, still reports
        // noMore as false.
        val noMore = result.isNullOrEmpty()
        if (start == 0) {
            mView?.onNewListResult(result, noMore)
        } else {
            mView?.onAddListResult(result, noMore)
        }
    }

}
