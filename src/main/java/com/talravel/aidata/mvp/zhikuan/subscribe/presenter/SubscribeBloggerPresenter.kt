/*
 * Loads the subscribed-blogger list in pages of 20, fetches summary info and toggles a blogger's
 * subscription, reporting results to the bound view. Both loads send the source type stored by
 * initParams, or 1 if it never ran. Paging state is the offset mStart, which each request captures
 * so its response goes to the new-list or append callbacks. Subscription changes reach listeners
 * as events on the default EventBus rather than through view calls.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.presenter

import android.os.Bundle

import com.google.gson.JsonObject
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.subscribe.impl.SubscribeBloggerContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeBloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import org.greenrobot.eventbus.EventBus

import javax.inject.Inject

import okhttp3.RequestBody

class SubscribeBloggerPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
        RxPresenter<SubscribeBloggerContract.View>(), SubscribeBloggerContract.Presenter<SubscribeBloggerContract.View> {

    /**
     * Source type for list and info requests; stays 1 unless initParams reads another.
     */
    var mSourceType: Int = 1
    /**
     * Offset of the latest requested page, only ever set to 0 or raised by 20: 0, 20, 40.
     */
    var mStart = 0

    override fun initParams(arguments: Bundle?) {
        // A null Bundle or a missing key both give 1.
        mSourceType = arguments?.getInt("sourceType", 1)
                ?: 1
    }

    override fun getNextPageList() {
        // Advances before the request, so the third page is fetched with start 40.
        mStart += 20
        getBloggerList(false)
    }

    override fun getFirstPageList(isShowLoading: Boolean) {
        mStart = 0
        getBloggerList(isShowLoading)
    }

    /**
     * Sends the offset and size both in the JSON body and as call arguments.
     */
    private fun getBloggerList(isShowLoading: Boolean) {
        val requestMap = JsonObject()
        requestMap.addProperty("sourceType", mSourceType)
        requestMap.addProperty("subscribeType", 1)
        requestMap.addProperty("start", mStart)//仅和加载更多参数有关
        // the page offset of this request, used when its result arrives
        val start = mStart
        requestMap.addProperty("pageSize", 20)
        val body: RequestBody = NetworkUtils.buildJsonMediaType(requestMap.toString())
        addSubscribe(mRetrofit.getSubscribeBloggerBlogList(mStart, 20, body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<CommonBloggerBean>>>(mView, isShowLoading) {
                    // Uses the captured start, not mStart, because a later paging call may change
                    // mStart before this response arrives.
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<CommonBloggerBean>>) {
                        // Comparing with true treats a null success flag as a failure.
                        if (mData.success == true) {
                            onResultSuccess(mData, start)
                        } else {
                            onResultError(mData.errorDesc, start)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // No server message exists here, so showError receives null.
                        onResultError(start = start)
                    }
                }))
    }

    /**
     * Offset 0 means the first page failed, so the view gets the empty-state error; any later
     * offset gets only the next-page error.
     */
    private fun onResultError(errorDesc: String? = null, start: Int) {
        mView?.showError(errorDesc)
        if (start == 0) {
            mView?.onListResultEmptyError()
        } else {
            mView?.onListResultNextError()
        }
    }

    private fun onResultSuccess(data: BaseResponse<BasePageResponse<CommonBloggerBean>>, start: Int) {
        val resultList = data.result?.resultList
        // noMore is true only for a null or empty page; a short page of 7 items still reports
        // false.
        val listIsNull = resultList.isNullOrEmpty()
        if (start == 0) {
            mView?.onNewListResult(resultList, listIsNull)
        } else {
            mView?.onAddListResult(resultList, listIsNull)
        }
    }

    /**
     * Uses mSourceType, so initParams must run first for a non-default source.
     */
    override fun getSubscribeBloggerInfo(isShowLoading: Boolean) {
        addSubscribe(mRetrofit.getSubscribeBloggerList(mSourceType)
                .compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<SubscribeBloggerInfoBean>>(mView, isShowLoading) {
            override fun onSuccess(mData: BaseResponse<SubscribeBloggerInfoBean>) {
                if (mData.success == true) {
                    mView?.bindInfoData(mData.result)
                } else {
                    mView?.showError(mData.errorDesc)
                }
            }
        })
        )
    }

    override fun changSubscribeStatus(isSub: Boolean, bloggerId: String?, sourceType: Int) {
        // isSub is the current state: true calls unSubscribeBlogger, false calls subscribeBlogger;
        // a null id is sent as an empty string.
        addSubscribe((if (isSub) mRetrofit.unSubscribeBlogger(bloggerId
                ?: "", sourceType) else mRetrofit.subscribeBlogger(bloggerId
                ?: "", sourceType))
                .compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
            override fun onSuccess(mData: BaseResponse<Any>) {
                if (mData.success == true) {
                    // On success the event carries the flipped state, so isSub true posts false.
                    refreshSubUiStatus(!isSub, sourceType, bloggerId)
                } else {
                    // A rejected call, like a failed one below, posts the unchanged state so
                    // listeners learn nothing changed.
                    refreshSubUiStatus(isSub, sourceType, bloggerId)
                    mView?.showError(mData.errorDesc)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                refreshSubUiStatus(isSub, sourceType, bloggerId)
            }

        })
        )
    }

    /**
     * Posts on the default EventBus with the tag SubscribeBlogger and the caller's sourceType, not
     * mSourceType.
     */
    private fun refreshSubUiStatus(isSub: Boolean, sourceType: Int, bloggerId: String?) {
        EventBus.getDefault().post(SubscribeStatusChangeEventBean(bloggerId, isSub, sourceType, "SubscribeBlogger"))
    }
}
