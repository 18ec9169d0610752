/*
 * Runs the paged blogger search behind SearchBloggerContract and toggles blogger subscriptions.
 * setSearchParams stores rank, platform and keywords and restarts at offset 0, and
 * getNextPageSearch advances by 20. Both go through doSearch, which posts a JSON body and routes
 * each reply, tagged with the offset it asked for, to onResultSuccess or onResultError. Those
 * choose between replacing and appending the list, and roll the offset back after a failed later
 * page. Subscription changes are reported on the default EventBus rather than to the view.
 */
package com.talravel.aidata.mvp.zhikuan.search.presenter

import com.google.gson.JsonObject
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.search.impl.SearchBloggerContract
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean

import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 *<p>搜索-博主
 */
open class SearchBloggerPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<SearchBloggerContract.View>()
        , SearchBloggerContract.Presenter<SearchBloggerContract.View> {

    /**
     * Sent as rankStatus; stays 0 until a non-null rank is given.
     */
    private var mRank: Int = 0

    /**
     * Offset of the most recently requested page, moving in steps of 20 to match the page size
     * passed to searchBlogger.
     */
    var mStart: Int = 0

    private var mKeyWords = ""

    /**
     * Platform id sent as sourceType; the value 7 also triggers the userId-to-bloggerId copy on
     * each result.
     */
    var mSourceType: Int = 1

    /**
     * A null argument keeps the previous value, so a caller can change one filter alone; every
     * call reloads from the first page.
     */
    override fun setSearchParams(rank: Int?, sourceType: Int?, keyWords: String?) {
        if (rank != null) {
            mRank = rank
        }
        if (sourceType != null) {
            mSourceType = sourceType
        }
        if (keyWords != null) {
            mKeyWords = keyWords
        }
        getFirstPageSearch()
    }

    private fun getFirstPageSearch() {
        mStart = 0
        doSearch(true)
    }

    /**
     * The offset moves before the request, and if that page fails onResultError moves it back, so
     * a failed load from 20 leaves mStart at 0 again.
     */
    override fun getNextPageSearch() {
        mStart += 20
        doSearch(false)
    }


    private fun doSearch(isShowLoading: Boolean) {
        // Captured so each callback knows which page it answers, even if mStart changes before the
        // reply arrives.
        val current = mStart
        val requestMap = JsonObject().apply {
            addProperty("keyWords", mKeyWords);//关键字
            addProperty("rankStatus", mRank);//梯队
            addProperty("sourceType", mSourceType);//平台id
        }
        mRetrofit.searchBlogger(
                NetworkUtils.buildJsonMediaType(requestMap.toString()),
                mStart, 20, configHeaders)
                .map {
                    // 平台 7 的博主以 userId 作为 bloggerId
                    if (mSourceType == 7) {
                        it.result?.resultList?.forEach {
                            it.bloggerId = it.userId
                        }
                    }
                    it
                }
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<CommonBloggerBean>>>(mView, isShowLoading) {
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
                ?.let {
                    addSubscribeWithCancel(it)
                }
        // Only first-page loads raise the view's loading indicator; BaseSubscriber receives the
        // same isShowLoading flag.
        if (isShowLoading) {
            mView?.showLoading()
        }
    }

    internal fun onResultError(errMsg: String? = null, start: Int) {
        mView?.showError(errMsg)
        if (start == 0) {
            mView?.onListResultEmptyError()
        } else {
            // Step back only while mStart still equals the failed offset, so a newer reset or
            // load-more is not undone: a failed page at 40 leaves mStart at 20, and the next
            // load-more asks for 40 again.
            if (mStart == start) mStart -= 20
            mView?.onListResultNextError()
        }
    }

    fun onResultSuccess(data: BaseResponse<BasePageResponse<CommonBloggerBean>>, start: Int) {
        val list = data.result?.resultList
        // noMore is true only for a null or empty page; a short page, such as 12 items, still
        // reports more.
        val isEmpty = list.isNullOrEmpty()
        if (start == 0) {
            mView?.onNewListResult(list, isEmpty)
        } else {
            mView?.onAddListResult(list, isEmpty)
        }
    }

    /**
     * isSub is the current state, so true unsubscribes and false subscribes. The outcome is posted
     * as a SubscribeStatusChangeEventBean: the flipped state on success, the old one otherwise.
     */
    override fun changSubscribeStatus(isSub: Boolean, id: String?, sourceType: Int) {
        // A null id is sent as an empty string.
        addSubscribe((if (isSub) mRetrofit.unSubscribeBlogger(id ?: "", sourceType)
        else mRetrofit.subscribeBlogger(id ?: "", sourceType))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        refreshSubUiStatus(!isSub, sourceType, id)
                    } else {
                        refreshSubUiStatus(isSub, sourceType, id)
                        mView?.showError(mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    refreshSubUiStatus(isSub, sourceType, id)
                }
            })
        )
    }

    private fun refreshSubUiStatus(isSub: Boolean, sourceType: Int, id: String?) {
        // Posted with the literal "SearchBlogger" as its fourth argument and no type argument,
        // unlike the brand presenter's event.
        EventBus.getDefault().post(SubscribeStatusChangeEventBean(id, isSub, sourceType, "SearchBlogger"))
    }
}
