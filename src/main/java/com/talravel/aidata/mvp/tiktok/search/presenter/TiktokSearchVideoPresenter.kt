/*
 * Loads paged lists of videos for a search screen, picking one of several backend requests by
 * mEnterType and handing each result to the view. A single mutable parameter map, mMap, is shared
 * by every list request, so each branch adds its own keyword key on top of whatever earlier calls
 * left there. getVideoList(true) restarts at page 1 and getVideoList(false) fetches the next page.
 * setKeyWords and setSort change the query and then restart at page 1. The monitor branch stores a
 * snapshot of the parameters it sent, and restoreStateFromFinalRequestParams restores that
 * snapshot together with the page number.
 */
package com.talravel.aidata.mvp.tiktok.search.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryBean
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean
import com.talravel.aidata.mvp.tiktok.search.impl.TiktokSearchVideoContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

/**
 * RetrofitHelper is injected and supplies every request; each subscription is handed to
 * addSubscribe so it is tied to the presenter's lifecycle.
 */
class TiktokSearchVideoPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<TiktokSearchVideoContract.View>(),
    TiktokSearchVideoContract.Presenter<TiktokSearchVideoContract.View> {

    /**
     * Page of the latest request. The response callbacks read this field when the response arrives
     * and pass that value to the view.
     */
    var mPageNo = 1
    private var mKeyWords = ""
    private var mSortField = "1"
    private var mSortType = "1"
    /**
     * Entries are overwritten but never removed. A key written by one branch, such as "videoTitle"
     * or "sortField", stays in the map for the requests that follow.
     */
    var mMap = hashMapOf<String, Any>()
    /**
     * Chooses the request branch in getVideoList. Any value not matched there, including the empty
     * default, runs the general keyword search.
     */
    var mEnterType = ""
    /**
     * Copy of the last monitor request parameters, or the parameters passed to
     * restoreStateFromFinalRequestParams.
     */
    var mFinalRequestParamsCached: Map<String, Any>? = null

    override fun getVideoList(showLoading: Boolean) {
        // showLoading also means "first page": true resets to 1, false moves to the next page.
        // Example: starting from 1, two load-more calls request pages 2 and then 3.
        if (showLoading) mPageNo = 1 else mPageNo++
        mMap["pageNo"] = mPageNo.toString()
        // The request source depends on the screen that opened the list
        when (mEnterType) {
            "tiktokVideoLib" -> getVideoLibList(showLoading)
            "goodsDetailVideo" -> getGoodsVideoList(showLoading)
            "monitorVideo" -> getMonitorVideoList(showLoading)
            "monitorShopVideo" -> getMonitorVideoList(showLoading)
            "hostDetailVideo" -> getHostVideoList()
            "shopDetailVideo" -> getShopVideoList(showLoading)
            else ->getSearchVideoList(showLoading)
        }
    }

    /**
     * Sends mMap as a JSON body, with the search text under "keywords".
     */
    private fun getGoodsVideoList(isShowLoading: Boolean) {
        mMap["keywords"] = mKeyWords
        val map = GsonUtil.mGson.toJson(mMap)
        addSubscribe(
            mRetrofit.getGoodsVideoList(NetworkUtils.buildJsonMediaType(map))
                .compose(rxSchedulerHelper())
                .subscribeWith(
                    object :
                        BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>(
                            mView, isShowLoading
                        ) {
                        override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseVideoBean>>) {
                            // A null success flag counts as failure. In that case the view is
                            // still called, with a null list.
                            if (mData.success == true) {
                                mView?.onListSearchDataSuc(
                                    mPageNo,
                                    mData.result?.resultList as? ArrayList<Any>
                                )
                            } else {
                                mView?.onListSearchDataSuc(mPageNo, null)

                            }
                        }
                    }
                )
        )
    }

    /**
     * Uses its own one-entry map, so mMap and the paging state stay untouched. The loading
     * indicator is always requested, and an unsuccessful or empty result makes no view call.
     */
    override fun getHostInfo(id: String) {
        val map = HashMap<String, Any>()
        map["streamerId"] = id
        val param = GsonUtil.mGson.toJson(map)
        addSubscribe(
            mRetrofit.getHostInfo(
                NetworkUtils.buildJsonMediaType(param)
            )
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<HostInfoBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<HostInfoBean>) {
                        if (mData.success == true) {
                            mData.result?.let { mView?.onHostInfoSuc(it) }
                        }
                    }
                })
        )
    }

    /**
     * Video library request: the search text goes under "videoTitle", and mMap is posted as JSON.
     */
    private fun getVideoLibList(isShowLoading: Boolean) {
        mMap["videoTitle"] = mKeyWords
        val map = GsonUtil.mGson.toJson(mMap)
        addSubscribe(
            mRetrofit.getTikTokGalleryInfo(NetworkUtils.buildJsonMediaType(map))
                .compose(rxSchedulerHelper())
                .subscribeWith(
                    object :
                        BaseSubscriber<BaseResponse<TikTokGalleryBean>>(
                            mView, isShowLoading
                        ) {
                        override fun onSuccess(mData: BaseResponse<TikTokGalleryBean>) {
                            if (mData.success == true) {
                                mView?.onListSearchDataSuc(
                                    mPageNo,
                                    mData.result?.resultList as? ArrayList<Any>
                                )
                            } else {
                                mView?.onListSearchDataSuc(mPageNo, null)

                            }
                        }

                        // Overrides the base error handling with an empty body, so errors in this
                        // branch produce no view call.
                        override fun onError() {
                        }
                    }
                )
        )

    }

    /**
     * Unlike the JSON branches, this one passes mMap directly along with the headers from
     * getConfigHeaders, with the search text under "keyword".
     */
    private fun getShopVideoList(isShowLoading: Boolean) {
        mMap["keyword"] = mKeyWords

        addSubscribe(
            mRetrofit.getShopVideoList(mMap, getConfigHeaders())
                .compose(rxSchedulerHelper())
                .subscribeWith(
                    object :
                        BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>(
                            mView, isShowLoading
                        ) {
                        override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseVideoBean>>) {
                            if (mData.success == true) {
                                mView?.onListSearchDataSuc(
                                    mPageNo,
                                    mData.result?.resultList as? ArrayList<Any>
                                )
                            } else {
                                mView?.onListSearchDataSuc(mPageNo, null)
                            }
                        }
                    }
                )
        )
    }

    /**
     * The map is passed without headers or a JSON body. Loading is shown only for page 1, judged
     * from mPageNo rather than from a parameter.
     */
    private fun getHostVideoList() {
        mMap["keyWord"] = mKeyWords
        addSubscribe(
            mRetrofit.searchHostVideoList(mMap)
                .compose(rxSchedulerHelper())
                .subscribeWith(
                    object :
                        BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>(
                            mView, mPageNo == 1
                        ) {
                        override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseVideoBean>>) {
                            if (mData.success == true) {
                                mView?.onListSearchDataSuc(
                                    mPageNo,
                                    mData.result?.resultList as? ArrayList<Any>
                                )
                            } else {
                                mView?.onListSearchDataSuc(mPageNo, null)
                            }
                        }
                    }
                )
        )
    }

    /**
     * The only branch that sends sort options and a fixed page size of "20". It sets "pageNo"
     * again to the same value getVideoList already wrote.
     */
    private fun getSearchVideoList(isShowLoading: Boolean) {
        mMap["keyword"] = mKeyWords
        mMap["sortField"] = mSortField
        mMap["sortType"] = mSortType
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        addSubscribe(
            mRetrofit.searchTiktokVideoList(mMap, getConfigHeaders())
                .compose(rxSchedulerHelper())
                .subscribeWith(
                    object :
                        BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>(
                            mView, isShowLoading
                        ) {
                        // Results go to onVideoDataSuc as the typed list, without the
                        // ArrayList<Any> cast the other branches use.
                        override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseVideoBean>>) {
                            if (mData.success == true) {
                                mView?.onVideoDataSuc(mPageNo, mData.result?.resultList)
                            } else {
                                mView?.onVideoDataSuc(mPageNo, null)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Changing the keywords always restarts from page 1 with the loading indicator.
     */
    override fun setKeyWords(keyWords: String) {
        mKeyWords = keyWords
        getVideoList(true)
    }

    /**
     * Both sort values are stored before the reload, so the first-page request carries both of
     * them.
     */
    override fun setSort(sortType: String, sortField: String) {
        mSortType = sortType
        mSortField = sortField
        getVideoList(true)
    }

    /**
     * Monitor request: same endpoint and key as the video library, but it also records the
     * parameters it sends.
     */
    private fun getMonitorVideoList(isShowLoading: Boolean) {
        mMap["videoTitle"] = mKeyWords
        // toMap() makes a separate copy, so later writes to mMap do not change the cached
        // snapshot.
        mFinalRequestParamsCached = mMap.toMap()
        addSubscribe(
            mRetrofit.getTikTokGalleryInfo(
                NetworkUtils.buildJsonMediaType(
                    GsonUtil.mGson.toJson(mMap)
                )
            )
                .compose(rxSchedulerHelper())
                .subscribeWith(
                    object :
                        BaseSubscriber<BaseResponse<TikTokGalleryBean>>(
                            mView, isShowLoading
                        ) {

                        override fun onSuccess(mData: BaseResponse<TikTokGalleryBean>) {
                            if (mData.success == true) {
                                mView?.onListSearchDataSuc(
                                    mPageNo,
                                    mData.result?.resultList as? ArrayList<Any>
                                )
                            } else {
                                mView?.onListSearchDataSuc(mPageNo, null)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Does nothing unless isSourceList is true. The params are not copied into mMap, so only the
     * page counter and the cache change.
     */
    fun restoreStateFromFinalRequestParams(params: Map<String, Any>, isSourceList: Boolean) {
        if (!isSourceList) return
        // A value that does not parse as an integer falls back to 1. Example: "3" sets page 3, so
        // the next getVideoList(false) requests page 4.
        mPageNo = params.getStringValue("pageNo").toIntOrNull() ?: 1
        mFinalRequestParamsCached = params
    }

}
