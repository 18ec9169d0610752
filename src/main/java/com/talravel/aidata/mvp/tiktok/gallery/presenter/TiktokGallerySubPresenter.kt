/*
 * Loads the gallery list page by page, keeping the page number and the last request parameters
 * between calls. Each call moves the page, rebuilds the parameters from the caller's map without
 * blank values, adds paging fields and posts them as JSON. A reply for page 1 replaces the view's
 * list, and a reply for a later page appends to it. A failed load-more steps the page back, so the
 * next load-more asks for the same page again.
 */
package com.talravel.aidata.mvp.tiktok.gallery.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.gallery.impl.TiktokGallerySubContract
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TiktokGallerySubPresenter @Inject
constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<TiktokGallerySubContract.View>(), TiktokGallerySubContract.Presenter<TiktokGallerySubContract.View> {

    var mPage = 1
    // Counts page resets, so a reply sent before a newer reset (new filter or sort) is dropped.
    private var mRefreshCount = 0

    var mRequestParams = HashMap<String, Any>()

    override fun getTikTokGalleryInfo(map: Map<String, Any>, isResetPage: Boolean, isLoadMore: Boolean) {
        // If both flags are true, the reset runs second and wins: page 3 becomes 4 and then 1.
        if (isLoadMore) {
            mPage++
        }
        if (isResetPage) {
            mPage = 1
            mRefreshCount++
        }
        // This snapshot is compared in onSuccess with the live counter.
        val refreshCount = mRefreshCount
        updateRequestParams(map)
        mRequestParams["pageNo"] = mPage
        // Copied before the async call, so a later call that changes mPage does not change which
        // branch this reply takes.
        val requestPage = mPage
        mRequestParams["pageSize"] = 20
        mRequestParams["limit"] = 10000
        // a single group id given as text is sent as a one-element list
        if (mRequestParams["streamerGroupIds"] != null && (mRequestParams["streamerGroupIds"] is String) && mRequestParams["streamerGroupIds"].toString().isNotEmpty()) {
            val newParams = arrayListOf<String>()
            newParams.add(mRequestParams["streamerGroupIds"].toString())
            mRequestParams["streamerGroupIds"] = newParams
            mRequestParams.remove("isMonitorStreamer")
        }
        val json = GsonUtil.mGson.toJson(mRequestParams)
        val jsonType = NetworkUtils.buildJsonMediaType(json)
        val addSubscribe = mRetrofit.getTikTokGalleryInfo(jsonType)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TikTokGalleryBean>>(mView, !isLoadMore) {
                    override fun onSuccess(mData: BaseResponse<TikTokGalleryBean>) {
                        if (refreshCount != mRefreshCount) return
                        val result = mData.result
                        if (mData.success == true && result != null) {
                            var list = result.resultList
                            if (list == null) {
                                list = arrayListOf()
                            }
                            // The page this request asked for decides which branch runs.
                            if (requestPage == 1) {
                                mView?.refreshGalleryListSuccess(list)
                            } else {
                                // The view's flag means no more data: an empty page ends the list.
                                mView?.showMoreGalleryList(list, list.isEmpty())
                            }
                        } else {
                            // A reply whose success is not true, or whose result is null, goes to
                            // onError with the server's error text.
                            onError(Exception(mData.errorDesc))
                        }
                    }

                    // Undoes the load-more increment and keeps the page at least 1; for example,
                    // page 1 moves to 2, and if that load fails it goes back to 1.
                    override fun onError() {
                        if (isLoadMore) {
                            mPage--
                            mPage = if (mPage > 0) mPage else 1
                        }
                    }
                })
        addSubscribe(addSubscribe)
    }

    private fun updateRequestParams(map: Map<String, Any>) {
        // Cleared first so keys from the previous call do not carry over; entries that are null or
        // an empty string are then removed through the iterator, since removing inside a map loop
        // would throw.
        mRequestParams.clear()
        map.forEach {
            mRequestParams[it.key] = it.value
        }
        val it = mRequestParams.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (item.value == "" || item.value == null) {
                it.remove()
            }
        }
    }
}
