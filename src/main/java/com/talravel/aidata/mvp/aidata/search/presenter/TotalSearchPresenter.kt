/*
 * Runs the search screen's quick lookups: for each platform permission the user holds, it fires a
 * separate "guess" request for a shop, a brand or a blogger, and it runs one brand-list search.
 * Each request goes through rxSchedulerHelper and is registered with addSubscribe. Its result is
 * passed to a view callback on mView. An unsuccessful response or a stream error calls the same
 * callback with null, so the view hears back from every request that was started. mSearchWords is
 * the only state kept between calls, and only searchBrand reads or writes it.
 */
package com.talravel.aidata.mvp.aidata.search.presenter

import android.util.Log
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.search.impl.TotalSearchContract
import com.talravel.aidata.mvp.aidata.search.model.GuessBloggerBean
import com.talravel.aidata.mvp.aidata.search.model.GuessBrandBean
import com.talravel.aidata.mvp.aidata.search.model.GuessShopBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import okhttp3.RequestBody

/**
 * The RetrofitHelper comes through constructor injection, and the view is reached through the
 * inherited mView, which is used with safe calls everywhere because it can be null.
 */
class TotalSearchPresenter @Inject constructor(private val mRetrofit: RetrofitHelper): RxPresenter<TotalSearchContract.View>(), TotalSearchContract.Presenter<TotalSearchContract.View> {

    /**
     * Holds the keywords of the last searchBrand call, which are compared with the next call's
     * keywords to skip repeats.
     */
    private var mSearchWords = ""

    /**
     * Up to five independent requests start here, one for each passing permission check, and their
     * callbacks can arrive in any order. A user with none of these permissions triggers no request
     * and gets no callback.
     */
    override fun searchGuessList(keyWords: String) {

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            searchGuessShop(keyWords)
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
            searchGuessBrand(keyWords)
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            // With both the ins and pinterest permissions, two blogger requests run, with source
            // types 1 and 7, and the view tells them apart by the sourceType argument.
            searchGuessBlogger(keyWords, INS_SOURCE_TYPE)
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")) {
            searchGuessBlogger(keyWords, PINTEREST_SOURCE_TYPE)
        }
        if (AppUtils.checkHasVisibleXhsAuth()) {
            searchGuessBlogger(keyWords, XHD_SOURCE_TYPE)
        }


    }

    private fun searchGuessShop(keyWords: String) {

        addSubscribe(mRetrofit.searchTaobaoGuessShop(keyWords).compose(rxSchedulerHelper()).subscribeWith(object :BaseSubscriber<BaseResponse<GuessShopBean>>(mView){
            override fun onSuccess(mData: BaseResponse<GuessShopBean>) {
                if (mData.success == true) {

                    // Only a non-null result whose type equals 1 reaches the view, and a result of
                    // any other type is reported as null.
                    if (mData.result != null && mData.result?.type == 1) {
                        mView?.onSearchGuessShopSuc(mData.result)
                    } else {
                        mView?.onSearchGuessShopSuc(null)
                    }

                } else {
                    mView?.onSearchGuessShopSuc(null)
                    // An error description that is null is logged as an empty string.
                    Log.d("searchGuessShopError", mData.errorDesc ?: "")
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.onSearchGuessShopSuc(null)
            }

        }))

    }

    private fun searchGuessBrand(keyWords: String) {

        addSubscribe(mRetrofit.searchGuessBrand(keyWords).compose(rxSchedulerHelper()).subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<GuessBrandBean>>>(mView){
            override fun onSuccess(mData: BaseResponse<BasePageResponse<GuessBrandBean>>) {
                if (mData.success == true) {

                    // Only the first brand is shown, and getOrNull turns an empty or missing list
                    // into null instead of throwing.
                    mView?.onSearchGuessBrandSuc(mData.result?.resultList?.getOrNull(0))

                } else {
                    mView?.onSearchGuessBrandSuc(null)
                    Log.d("searchGuessBrandError", mData.errorDesc ?: "")
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.onSearchGuessBrandSuc(null)
            }
        }))
    }

    /**
     * These values are sent to the API as sourceType and are also passed back to the view, so each
     * blogger callback can be matched to its request.
     */
    private val INS_SOURCE_TYPE = 1
    private val PINTEREST_SOURCE_TYPE = 7
    private val XHD_SOURCE_TYPE = 5
    private fun searchGuessBlogger(keyWords: String, sourceType:Int) {

        addSubscribe(
                mRetrofit.searchGuessBlogger(keyWords, sourceType)
                        .map {
                            // Pinterest results carry their id in userId
                            if(sourceType == PINTEREST_SOURCE_TYPE){
                                // This runs on every response before the subscriber sees it, and
                                // it overwrites bloggerId on each item; responses for other source
                                // types pass through unchanged.
                                it.result?.resultList?.forEach { item->
                                    item.bloggerId = item.userId
                                }
                            }
                            // The same response object is returned, changed in place.
                            it
                        }
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<GuessBloggerBean>>>(mView) {
                            override fun onSuccess(mData: BaseResponse<BasePageResponse<GuessBloggerBean>>) {
                                if (mData.success == true) {

                                    // As with brands, only the first blogger in the list is
                                    // reported, tagged with the source type that was requested.
                                    mView?.onSearchGuessBloggerSuc(sourceType, mData.result?.resultList?.getOrNull(0))

                                } else {
                                    mView?.onSearchGuessBloggerSuc(sourceType, null)
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                mView?.onSearchGuessBloggerSuc(sourceType, null)
                            }

                        }))
    }

    override fun searchBrand(keyWords: String) {
        // mSearchWords is updated before the request is sent, so if that request fails, searching
        // the same words again does nothing until different words have been searched.
        if (keyWords == mSearchWords){
            return
        }

        mSearchWords = keyWords

        val map = HashMap<String, Any>()
        map["keyWords"] = keyWords
        map["rankStatus"] = 1

        // Ids are added in a fixed order, one for each permission held; for example,
        // brand_selected plus ins alone gives [9, 11].
        val platformList = ArrayList<Int>()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
            platformList.add(9)
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
            platformList.add(2)
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")) {
            platformList.add(38)
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            platformList.add(11)
        }

        if (AppUtils.checkHasVisibleXhsAuth()) {
            platformList.add(37)
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item")) {
            platformList.add(41)
        }

        // When no permission passes, the platformIdList key is left out of the body entirely
        // rather than sent as an empty array.
        if (platformList.size > 0){
            map["platformIdList"] = platformList
        }

        val mJsonStr = GsonUtil.mGson.toJson(map)
        val mRequestBody: RequestBody =  NetworkUtils.buildJsonMediaType(mJsonStr)

        // The arguments 0 and 2 are fixed, so repeat searches always ask for the same slice of
        // results.
        addSubscribe(mRetrofit.searchBrandList(mRequestBody, 0, 2).compose(rxSchedulerHelper()).subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<BrandMainInfoBean>>>(mView, false){
            override fun onSuccess(mData: BaseResponse<BasePageResponse<BrandMainInfoBean>>) {
                if (mData.success == true) {
                    // The whole list is forwarded, and it is null when the result or its list is
                    // absent.
                    mView?.onSearchBrandListSuc(mData.result?.resultList)
                } else {
                    mView?.onSearchBrandListSuc(null)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.onSearchBrandListSuc(null)
            }
        }))
    }

}
