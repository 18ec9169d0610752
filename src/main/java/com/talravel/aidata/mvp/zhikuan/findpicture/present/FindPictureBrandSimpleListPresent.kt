/*
 * Builds the paged picture-list request for the source type chosen in init and sends it as a JSON
 * body. init maps the type to a platform id, so it should run before getRequestFlow.
 * getRequestFlow folds the presenter fields into the shared mParam map and works on a copy of it.
 * For platform 47 it merges the season fields into a list, then serializes the copy, records the
 * parameters and calls getBlogTrendList. requestSaveAccessPath replays the last recorded
 * parameters.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.present

import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.presenter.BasePicMonitorPresenter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureBrandSimpleListContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class FindPictureBrandSimpleListPresent  @Inject constructor(private val mRetrofitHelper: RetrofitHelper)
    : BasePicMonitorPresenter<FindPictureBrandSimpleListContract.View>(mRetrofitHelper),
    FindPictureBrandSimpleListContract.Presenter<FindPictureBrandSimpleListContract.View> {

    var mGender: String = "女装"
    var mBrand: String = ""
    var mMagazineId: String = ""
    var mArticleId: String = ""
    /**
     * Kept between requests. Only sortValues and gender are ever removed, so the other keys keep
     * their last value. Keys put here by callers, such as season or yearMonth, are sent along.
     */
    var mParam = hashMapOf<String, Any>()
    var mSubscribeType: Int = 1
    var mIsMonitor: Boolean = false
    var mPlatformId: Int = ApiConstants.PLATFORM_ID_BRAND
    var mType: String = "品牌预售"
    /**
     * Holds the mParam instance itself, not a copy, so later changes to mParam show through.
     */
    var mRequestParamsCache:Map<String,Any>? = null
    override fun init(type: String) {
        mType = type
        // For example, "杂志" and "大片" both give 47, and any unlisted type gives 38.
        mPlatformId = when(type){
            "品牌预售"->9
            "发发奇"->43
            "秀场"->2
            "杂志"->47
            "大片"->47
            "N-A-P"->42
            "MUSINSA"->51
            "SSENSE"->44
            "SHOPBOP"->48
            else->38
        }
    }

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        if (mIsMonitor) {
            mParam["subscribeType"] = mSubscribeType
        }
        mParam["platformId"] = mPlatformId
        if (mSortValues != null) {
            mParam["sortValues"] = mSortValues!!
        } else {
            mParam.remove("sortValues")
        }
        if (mType == "杂志" && mMagazineId.isNotEmpty()) {
            mParam["magazineId"] = mMagazineId
        }
        if (mArticleId.isNotEmpty()) {
            mParam["articleId"] = mArticleId
        }
        if (mBrand.isNotEmpty()) {
            mParam["brand"] = mBrand
        }
        // "不限" drops the key so no gender filter is sent.
        if (mGender == "不限") {
            mParam.remove("gender")
        } else {
            mParam["gender"] = mGender
        }
        mParam["start"] = mStart
        mParam["pageSize"] = 20
        mParam["sourceType"] = 3
        mParam["rankStatus"] = 1
        // Uses isNotBlank, so a brand of only spaces is sent as brand but without qualityFlag.
        if(mBrand.isNotBlank()){
            mParam["qualityFlag"] = 0
        }
        // A copy, so the platform-47 reshaping below never alters mParam.
        val map = hashMapOf<String, Any>().also {
            it.putAll(mParam)
        }


        // Platform 47 takes "season" and "yearMonth" merged into "seasonList"
        if(mPlatformId==ApiConstants.PLATFORM_ID_FASHION_SHOOTS) {
            // Example: season "A" with no seasonList gives seasonList ["A"]. A later yearMonth "B"
            // extends it to ["A", "B"]. A non-string value is dropped, but its key is still
            // removed.
            map["season"]?.let {
                val list = map["seasonList"] as? List<*>
                val changeList = list?.toMutableList()?: mutableListOf()
                (it as? String)?.let { it1 -> changeList.add(it1) }
                map.remove("season")
                map["seasonList"] = changeList
            }

            map["yearMonth"]?.let {
                val list = map["seasonList"] as? List<*>
                val changeList = list?.toMutableList()?: mutableListOf()
                (it as? String)?.let { it1 -> changeList.add(it1) }
                map.remove("yearMonth")
                map["seasonList"] = changeList
            }
        }

        val data = GsonUtil.mGson.toJson(map)


        // Records the parameters before reshaping for access-path saving, and an immutable
        // snapshot of the reshaped map as the final parameters.
        mRequestParamsCache = mParam
        saveAccessPath(mParam.toNotNullValueMap())
        mFinalRequestParamsCached = map.toMap()
        val body = NetworkUtils.buildJsonMediaType(data)
        return mRetrofitHelper.getBlogTrendList(
            body,
            getConfigHeaders()
        )
    }

    /**
     * Does nothing until getRequestFlow has run once.
     */
    fun requestSaveAccessPath(){
        mRequestParamsCache?.let {
            mShouldSavePath = true
            saveAccessPath(it.toNotNullValueMap())
        }
    }

}
