/*
 * Runs a paged picture search for a keyword on the selected platform. setSearchParams stores the
 * keyword, rank and platform id, then asks the base class for the first page. getRequestFlow turns
 * that state and the inherited mStart offset into a JSON request for one of two endpoints,
 * depending on the platform. On one branch it also caches the request parameters in
 * mFinalRequestParamsCached.
 */
package com.talravel.aidata.mvp.zhikuan.search.presenter

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.search.impl.SearchPictureContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.trial_limit.interceptor.support.PageUtils
import io.reactivex.Flowable
import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class SearchPicturePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    BasePicturePresenter<SearchPictureContract.View>(
        mRetrofit
    ), SearchPictureContract.Presenter<SearchPictureContract.View> {


    var mKeyWords = ""
    var mRank = 1
    var mPlatformId = ApiConstants.PLATFORM_ID_INS

    /**
     * A null argument keeps the previous value, and every call restarts the search from the first
     * page.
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

    override fun getTotalDataNum(num: String) {
        mView?.onGetDataNum(num)
    }

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>?
        {
            val jsonObject = JsonObject()
            // With no keyword, no request is built and the method returns null.
            if (mKeyWords == "") {
                return null
            }
            jsonObject.addProperty("platformId", mPlatformId)
            jsonObject.addProperty("rankStatus", mRank)
            // These two platforms use the blog trend endpoint. Paging goes inside the body and the
            // field is named "keyword".
            if (mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST || mPlatformId == ApiConstants.PLATFORM_ID_MUSINSA) {
                jsonObject.addProperty("start", mStart)
                jsonObject.addProperty("pageSize", 20)
                jsonObject.addProperty("keyword", mKeyWords)
                val body = NetworkUtils.buildJsonMediaType(jsonObject.toString())
                return mRetrofit.getBlogTrendList(body, configHeaders)
            } else {
                // Other platforms send "keyWords" in the body and pass start and page size 20 as
                // separate call arguments.
                jsonObject.addProperty("keyWords", mKeyWords)
                val body = NetworkUtils.buildJsonMediaType(jsonObject.toString())
                val type = object : TypeToken<MutableMap<String, Any?>>() {

                }.type
                // Keeps a mutable map of the same body with "start" added; only this branch
                // assigns mFinalRequestParamsCached.
                mFinalRequestParamsCached = PageUtils.mMapGson
                    .fromJson<MutableMap<String, Any?>>(jsonObject.toString(), type)
                    ?.toMutableMap()?.apply {
                        this["start"] = mStart
                    }
                return mRetrofit.searchPicture(body, mStart, 20, configHeaders)
            }


        }
}
