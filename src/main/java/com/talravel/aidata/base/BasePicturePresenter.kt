/*
 * Drives a paged picture list. A subclass supplies the request stream, and this presenter keeps
 * the offset, the page number and the sort cursor. getFirstPictureList resets that state and
 * getNextPictureList advances it, then both call getPictureList. getPictureList sends each
 * response to the view either as a new list or as an appended page. After a non-empty page, the
 * cursor is written into the cached request params, and restoreStateFromFinalRequestParams can
 * load those params back.
 */
package com.talravel.aidata.base

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import io.reactivex.Flowable
import com.talravel.aidata.network.support.ApiConstants

abstract class BasePicturePresenter<T : BasePictureContract.View>(private var mRetrofitHelper: RetrofitHelper) :
    RxPresenter<T>(), BasePictureContract.Presenter<T> {

    /**
     * Offset of the current page: 0 is the first page, and each next page adds 20 (20, 40, ...).
     */
    var mStart = 0

    //翻页标识
    var mSortValues :List<String>? = null

    /**
     * Stays null until assigned; while it is null, the sortValues update after each page is
     * skipped.
     */
    var mFinalRequestParamsCached: Map<String, Any?>? = null

    var mPageNo: Int = 1


    override fun getStart(): Int {
        return mStart
    }


    override fun getNextPictureList() {
        mStart += 20
        mPageNo++
        getPictureList(false)
    }

    override fun deletePicture(id: String) {
    }

    override fun getFirstPictureList(showLoading: Boolean) {
        mStart = 0
        mPageNo = 1
        mSortValues = null
        getPictureList(showLoading)
    }

    open fun getPictureList(isShowLoading: Boolean) {
        // Captured here so the callbacks route by this request's offset, even if mStart changes
        // before the response arrives.
        val start = mStart
        getRequestFlow()
            ?.compose(rxSchedulerHelper())
            ?.subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<BasePictureBean>>>(mView, isShowLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<BasePictureBean>>) {
                    // Called before the success check, so a failed response with no result still
                    // reports "0".
                    getTotalDataNum((mData.result?.resultCount?:0).toString())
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
            })?.also {
                addSubscribe(it)
            }
    }

    protected open fun getTotalDataNum(num:String){

    }

    abstract fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>?

    open fun onResultError(errMsg: String? = null, start: Int) {
        mView?.showError(errMsg)
        // A start of 0 means the first page failed, so the view shows the empty-list error;
        // otherwise only loading more failed.
        if (start == 0) {
            mView?.onListResultEmptyError()
        } else {
            mView?.onListResultNextError()
        }
    }

    open fun onDoPictureSuccess(){

    }

    open fun onResultSuccess(
        data: BaseResponse<BasePageResponse<BasePictureBean>>,
        start: Int
    ) {

        // Keeps items with a positive platformId and a non-empty mainUrl, and items whose
        // platformId equals PLATFORM_ID_ALL_SITE whatever their URL; a null platformId counts as
        // 0.
        val resultNoLimit = data.result?.resultList?.filter {
            (it.platformId ?: 0).run { this > 0 && !it.mainUrl.isNullOrEmpty() } || it.platformId == ApiConstants.PLATFORM_ID_ALL_SITE
        }

        val isEmpty = resultNoLimit.isNullOrEmpty()

        // True when the server returned items but the filter dropped them all, e.g. 5 items that
        // all have an empty mainUrl.
        val isPartResult =
            !data.result?.resultList.isNullOrEmpty() && resultNoLimit?.isEmpty() == true

        if (start == 0) {
            mView?.onNewListResult(resultNoLimit, isEmpty, isPartResult)
        } else {
            mView?.onAddListResult(resultNoLimit, isEmpty, isPartResult)
        }

        // The cursor comes from the unfiltered list, so paging moves past items the filter
        // dropped.
        if (!data.result?.resultList.isNullOrEmpty()) {
            mSortValues = data.result!!.resultList?.lastOrNull()?.sortValues
            // Builds a new map instead of changing the cached one.
            mFinalRequestParamsCached = mFinalRequestParamsCached?.toMutableMap()?.also {
                it["sortValues"] = mSortValues
            }
        }

    }

    override fun startDownload(urlList: ArrayList<String>) {
        AppUtils.downloadMainUrl(urlList)
    }

    fun restoreStateFromFinalRequestParams(
        params: Map<String, Any?>,
        isSourceList: Boolean
    ) {

        if (!isSourceList) {
            return
        }

        // A missing or non-numeric value falls back to the first-page default.
        mPageNo = getStringValue(params, "pageNo").toIntOrNull() ?: 1

        mStart = getStringValue(params, "start").toIntOrNull() ?: 0

        mSortValues = params["sortValues"] as? List<String>

        mFinalRequestParamsCached = params
    }

}
