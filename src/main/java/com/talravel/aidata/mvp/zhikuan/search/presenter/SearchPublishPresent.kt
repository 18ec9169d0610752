/*
 * Runs a paged search for published items. setSearchParams resets the offset to 0 and
 * getNextPageSearch moves it forward by 20 before each call to doSearch. mPlatformId chooses
 * between the runway and fashion-shoot endpoints. Each response is routed by the offset it was
 * requested with: offset 0 replaces the view's list and any later offset appends to it. Every
 * subscription is passed to addSubscribe.
 */
package com.talravel.aidata.mvp.zhikuan.search.presenter

import com.google.gson.JsonObject
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.search.impl.SearchPublishContract
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class SearchPublishPresent @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<SearchPublishContract.View>(),
    SearchPublishContract.Presenter<SearchPublishContract.View> {
    /**
     * Offset of the next request, in steps of the page size 20.
     */
    var mStart = 0
    private var mKeyWords = ""
    /**
     * Read by doSearch to choose the endpoint and the body fields.
     */
    var mPlatformId = ApiConstants.PLATFORM_ID_PUBLISHED
    private var mRank = 1

    /**
     * Null arguments keep their previous values, and each call starts again at offset 0.
     */
    override fun setSearchParams(rank: Int?, sourceType: Int?, keyWords: String?) {
        rank?.let {
            mRank = it
        }
        keyWords?.let {
            mKeyWords = it
        }
        getFirstPageSearch()
    }

    private fun getFirstPageSearch() {
        mStart = 0
        doSearch(true)
    }

    override fun getNextPageSearch() {
        // Pages advance by 20, so the third page requests start 40.
        mStart += 20
        doSearch(false)
    }

    fun doSearch(isShowLoading: Boolean) {
        // Callbacks use this captured offset because mStart may already have moved on by the time
        // the response arrives.
        val start = mStart
        val jsonObject = JsonObject()
        // The published platform sends keyWords and rankStatus. Other platforms send only the
        // keyword.
        if (mPlatformId == ApiConstants.PLATFORM_ID_PUBLISHED) {
            jsonObject.addProperty("keyWords", mKeyWords)
            jsonObject.addProperty("rankStatus", mRank)
            val body = NetworkUtils.buildJsonMediaType(jsonObject.toString())
            mRetrofit.searchRunwayList(body, mStart, 20, configHeaders)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BrandTrendBean>>>(
                    mView,
                    isShowLoading
                ) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<BrandTrendBean>>) {
                        // A null success flag counts as a failure.
                        if (mData.success == true) {
                            onResultSuccess(mData, start)
                        } else {
                            onResultError(mData.errorDesc, start)
                        }
                        // The total count is reported only on this branch, and only when mStart is
                        // 0 when the response arrives.
                        if (mStart == 0) {
                            mView?.onGetTotalNumSuc(
                                mData.result?.resultCount?.toString() ?: 0.toString()
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        // The base handling runs first, then the view is told which list load
                        // failed.
                        super.onError(e)
                        onResultError(start = start)
                    }
                }).run {
                    addSubscribe(this)
                }


        } else {
            // This endpoint takes "keyword" in singular form and no rank.
            jsonObject.addProperty("keyword", mKeyWords)
            val body = NetworkUtils.buildJsonMediaType(jsonObject.toString())
            mRetrofit.getFashionShootsList(body, mStart, 20, configHeaders)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BrandTrendBean>>>(
                    mView,
                    isShowLoading
                ) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<BrandTrendBean>>) {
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
                }).run {
                    addSubscribe(this)
                }
        }

    }

    /**
     * errMsg is null for transport errors. An offset of 0 reports a failed first load, and any
     * other offset reports a failed next page.
     */
    private fun onResultError(errMsg: String? = null, start: Int) {
        mView?.showError(errMsg)
        if (start == 0) {
            mView?.onListResultEmptyError()
        } else {
            mView?.onListResultNextError()
        }
    }

    fun onResultSuccess(
        data: BaseResponse<BasePageResponse<BrandTrendBean>>,
        start: Int
    ) {
        // A null or empty list marks the result as empty; the list itself is passed on as is,
        // possibly null.
        val resultList = data.result?.resultList
        val resultIsEmpty = resultList.isNullOrEmpty()
        if (start == 0) {
            mView?.onNewListResult(resultList, resultIsEmpty)
        } else {
            mView?.onAddListResult(resultList, resultIsEmpty)
        }

    }
}
