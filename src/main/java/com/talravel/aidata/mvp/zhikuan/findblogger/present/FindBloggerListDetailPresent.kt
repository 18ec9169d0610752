/*
 * Loads a paged list of bloggers for a detail screen and changes a blogger's subscription.
 * setSearchParams stores the filters and restarts at offset 0, and getNextPageSearch moves the
 * offset on by 20 before requesting again. Each request keeps the offset it was sent with, so its
 * callbacks can tell a first page (replace the list, or report an empty error) from a later page
 * (append, or step the offset back). Subscription changes call the network and then post the
 * resulting state on EventBus instead of updating the view directly.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.present

import com.google.gson.JsonObject
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.zhikuan.findblogger.impl.FindBloggerListDetailContract
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class FindBloggerListDetailPresent @Inject constructor(private val mRetrofit: RetrofitHelper)
    : RxPresenter<FindBloggerListDetailContract.View>(), FindBloggerListDetailContract.Presenter<FindBloggerListDetailContract.View> {

    /**
     * Offset of the page most recently requested, moved in steps of 20 to match the page size sent
     * in doSearch.
     */
    var mStart = 0
    var mSourceType = 1
    var mBloggerTag = ""
    var mBloggerInt = ""
    /**
     * Null arguments leave the previous value in place, so callers can change one filter at a
     * time; any call always reloads from the first page.
     */
    override fun setSearchParams(sourceType: Int?, bloggerTag: String?, bloggerId: String?) {
        sourceType?.let {
            mSourceType = sourceType
        }
        bloggerTag?.let {
            mBloggerTag = bloggerTag
        }
        bloggerId?.let {
            mBloggerInt = bloggerId
        }

        getFirstPageSearch()
    }

    private fun getFirstPageSearch() {
        mStart = 0
        doSearch(true)
    }

    /**
     * The offset is advanced before the request, so a failed request must undo it; onResultError
     * does that.
     */
    override fun getNextPageSearch() {
        mStart += 20
        doSearch(false)
    }

    fun doSearch(isShowLoading: Boolean) {
        // Keeps the offset this request used, because mStart may change while it is in flight; the
        // callbacks compare against this value, not the field.
        val current = mStart
        val jsonObject = JsonObject()
        jsonObject.addProperty("rankStatus", 1)
        jsonObject.addProperty("sourceType", mSourceType)
        // The value stored from the bloggerId argument is sent under the "hotType" key.
        jsonObject.addProperty("hotType", mBloggerInt)
        jsonObject.addProperty("dataScope", 2)
        jsonObject.addProperty("orderByNum", -1)
        jsonObject.addProperty("subscribeType", 0)

        val body = NetworkUtils.buildJsonMediaType(jsonObject.toString())

        addSubscribe(
                mRetrofit
                        .getSubscribeBloggerBlogList(mStart, 20, body)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object :
                                BaseSubscriber<BaseResponse<BasePageResponse<CommonBloggerBean>>>(mView, isShowLoading) {
                            override fun onSuccess(mData: BaseResponse<BasePageResponse<CommonBloggerBean>>) {
                                if (mData.success == true) {
                                    onResultSuccess(mData, current)
                                } else {
                                    onResultError(mData.errorDesc, current)
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                onResultError(start = current)
                            }
                        })
        )
    }

    private fun doRecommendSearch() {
        // This local copy shadows the field: the request reads this.mStart, while the callbacks
        // use the copy taken here.
        val mStart = mStart
        val jsonObject = JsonObject()
        jsonObject.addProperty("sourceType", mSourceType)

        val body = NetworkUtils.buildJsonMediaType(jsonObject.toString())

        addSubscribe(
                mRetrofit
                        .getRecommendBloggerList(body, this.mStart)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object :
                                BaseSubscriber<BaseResponse<BasePageResponse<CommonBloggerBean>>>(mView, true) {
                            override fun onSuccess(mData: BaseResponse<BasePageResponse<CommonBloggerBean>>) {
                                if (mData.success == true) {
                                    onResultSuccess(mData, mStart)
                                } else {
                                    onResultError(mData.errorDesc, mStart)
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                onResultError(start = mStart)
                            }
                        })
        )
    }

    /**
     * isSub is the state before the tap: true calls unSubscribeBlogger and false calls
     * subscribeBlogger; a null id is sent as an empty string.
     */
    override fun changSubscribeStatus(isSub: Boolean, bloggerId: String?, sourceType: Int) {
        addSubscribe(
                (if (isSub) mRetrofit
                        .unSubscribeBlogger(bloggerId ?: "", sourceType)
                else
                    mRetrofit
                            .subscribeBlogger(bloggerId ?: "", sourceType))
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                            override fun onSuccess(mData: BaseResponse<Any>) {
                                if (mData.success == true) {
                                    // On success the flipped state is posted, for example true
                                    // becomes false after an unsubscribe.
                                    refreshSubUiStatus(!isSub, sourceType, bloggerId)
                                } else {
                                    // On a failed response the old state is posted again so
                                    // listeners can undo an optimistic toggle.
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
     * Posts the state on the default EventBus so every registered subscriber sees it, not only
     * this presenter's view.
     */
    private fun refreshSubUiStatus(
            isSub: Boolean,
            sourceType: Int,
            bloggerId: String?
    ) {
        EventBus.getDefault()
                .post(SubscribeStatusChangeEventBean(
                        id = bloggerId,
                        isSubscribed = isSub,
                        sourceType = sourceType
                ))
    }

    private fun onResultError(errMsg: String? = null, start: Int) {
        mView?.showError(errMsg)
        // Offset 0 means the first page failed, so the view shows its empty or error state instead
        // of a load-more error.
        if (start == 0) {
            mView?.onListResultEmptyError()
        } else {
            // Steps back only if no newer page was requested since. For example, if the request at
            // 40 fails while mStart is still 40, it becomes 20, so the next getNextPageSearch asks
            // for 40 again.
            if (mStart == start) mStart = start - 20
            mView?.onListResultNextError()
        }
    }

    fun onResultSuccess(data: BaseResponse<BasePageResponse<CommonBloggerBean>>, start: Int) {
        val resultList = data.result?.resultList
        // A null result, a null list or an empty list all count as empty, and the possibly null
        // list is still passed on.
        val isEmpty = resultList.isNullOrEmpty()
        if (start == 0) {
            mView?.onNewListResult(resultList, isEmpty)
        } else {
            mView?.onAddListResult(resultList, isEmpty)
        }
    }
}
