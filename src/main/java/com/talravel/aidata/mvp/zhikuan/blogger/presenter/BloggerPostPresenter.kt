/*
 * Builds the request that fetches a blogger's or a Pinterest board's posts for the shared
 * picture-list presenter. Callers set mId, mSourceType, mGender, mRankStatus, mIsOnlyShowCloth and
 * isPinterestBoard. getRequestFlow then writes these filters into mParam, serializes it to JSON
 * and calls getBloggerDetailList with the inherited mStart. Because mParam persists between calls,
 * each optional key is either set or removed on every call.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.blogger.impl.BloggerPostContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject

open class BloggerPostPresenter @Inject constructor(private val mRetrofit: RetrofitHelper
) : BasePicturePresenter<BloggerPostContract.View>(mRetrofit), BloggerPostContract.Presenter<BloggerPostContract.View> {

    var mIsOnlyShowCloth = 0

    var mId = ""
    var mSourceType = 1
    var mGender:String = "不限"
    var mRankStatus:String = "1"
    /**
     * Reused across requests: keys written in one call stay unless a later call overwrites or
     * removes them.
     */
    var mParam: HashMap<String, Any> = hashMapOf()
    var isPinterestBoard = false



    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {

        // pinterest画板的接口用id作为pinterestBoardId，不能用bloggerId
        if (mSourceType == 7 && isPinterestBoard){
            mParam["pinterestBoardId"] = mId
        }else{
            mParam["bloggerId"] = mId
        }

        if (mGender == "不限" || mGender == "行业" ){
            mParam.remove("gender")
        }else{
            mParam["gender"] = mGender
        }
        // Maps source type to platform id. Source type 1 gives 11, 7 gives 50, and any other
        // value, such as 3, gives 37.
        mParam["platformId"] = when(mSourceType){
            1 -> 11
            7 -> 50
            else -> 37
        }
        mParam["duplicateFilter"] = false
        mParam["qualityFlag"] = 0
        mParam["rankStatus"] = mRankStatus
        mParam["sourceType"] = mSourceType
        mParam["pageSize"] = 20

        mParam["start"] = mStart

        // The flag is sent only when it equals 1; for any other value the key is removed so that
        // an earlier request's flag is not resent.
        if (mIsOnlyShowCloth == 1){
            mParam["onlyClothes"] = mIsOnlyShowCloth
        }else{
            mParam.remove("onlyClothes")
        }

        // Sort values are sent only when the inherited list is non-empty; otherwise the key is
        // removed so that stale values from an earlier request are not resent.
        if (!mSortValues.isNullOrEmpty()){
            mParam["sortValues"] = mSortValues!!
        }else{
            mParam.remove("sortValues")
        }

        val gson = GsonUtil.mGson
        val json = gson.toJson(mParam)

        // The cache is a separate copy of the final parameters, so later edits to mParam do not
        // change it.
        mFinalRequestParamsCached = mParam.toMutableMap().also {
            it["start"] = mStart
        }

        return mRetrofit.getBloggerDetailList(NetworkUtils.buildJsonMediaType(json),mStart)
    }

}
