/*
 * Runs a paged picture search for one keyword, rank and platform. setSearchParams stores the new
 * inputs and starts a first-page load through the base presenter. getPictureList subscribes to the
 * flow from getRequestFlow and hands each result to onResultSuccess or onResultError. Each handler
 * also gets the mStart value that was captured when the request was sent.
 */
package com.talravel.aidata.mvp.aidata.search.presenter

import com.google.gson.JsonObject
import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.search.impl.SearchInsContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import io.reactivex.Flowable

import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class SearchInsPresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    BasePicturePresenter<SearchInsContract.View>(mRetrofitHelper),
    SearchInsContract.Presenter<SearchInsContract.View> {

    var mKeyWords: String = ""
    var mRank: Int = 1
    var mPlatformId: Int = ApiConstants.PLATFORM_ID_INS

    /**
     * A null argument keeps the value already stored, so passing only keyWords keeps the earlier
     * rank and platform.
     */
    override fun setSearchParams(keyWords: String?, rank: Int?, platformId: Int?) {
        keyWords?.let {
            mKeyWords = it
        }
        rank?.let {
            mRank = it
        }
        platformId?.let {
            mPlatformId = it
        }
        getFirstPictureList(true)
    }

    override fun getPictureList(isShowLoading: Boolean) {
        // The offset is captured here so the handlers know which start a response belongs to, even
        // if mStart changes before it arrives.
        val resultList = mStart
        // If getRequestFlow returns null, nothing is subscribed and nothing is added to the
        // tracked subscriptions.
        getRequestFlow()?.let {
            it.compose(rxSchedulerHelper())?.subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<BasePictureBean>>>(
                    mView, isShowLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<BasePictureBean>>) {
                    if (mData.success == true) {
                        onResultSuccess(mData, resultList)
                    } else {
                        onResultError(mData.errorDesc, resultList)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    onResultError(null, resultList)
                }
            })
        }?.let {
            addSubscribe(it)
        }
    }

    /**
     * The body holds only keyWords, platformId and rankStatus, and the current mStart is sent as
     * the offset with a page size of 20.
     */
    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>? {

        val json = JsonObject().also {
            it.addProperty("keyWords", mKeyWords)
            it.addProperty("platformId", mPlatformId)
            it.addProperty("rankStatus", mRank)
        }

        val body = NetworkUtils.buildJsonMediaType(json.toString())

        return mRetrofitHelper.searchPicture(
            body,
            mStart,
            20
        )
    }
}
