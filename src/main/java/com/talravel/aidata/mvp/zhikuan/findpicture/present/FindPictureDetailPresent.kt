/*
 * Builds and sends the paged picture-list request for one platform and hands the results back to
 * the view. Filter state lives in mutable fields, which callers set through init, initList,
 * changeRankStatus and changeTitle. getPictureList calls getRequestFlow, which writes those fields
 * into mParam and then copies it. It rewrites keys on the copy, may save that copy to
 * QuickAccessManager, then caches and posts it as JSON. The offset mStart and cursor mSortValues
 * come from the base presenter and go into each request.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.present

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.IPagePath
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * The injected RetrofitHelper goes both to the base presenter and to getBlogTrendList here.
 */
class FindPictureDetailPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    BasePicturePresenter<FindPictureDetailContract.View>(mRetrofitHelper),
    FindPictureDetailContract.Presenter<FindPictureDetailContract.View> {

    //平台id
    var mPlatformId: Int = ApiConstants.PLATFORM_ID_INS

    //筛选参数
    var mParam = HashMap<String, Any>()

    //(标题)排行类型
    var mRankStatus = "0"

    //品牌
    var mBrand = ""

    //(标题)性别
    var mGender = "不限"

    /**
     * The clothing title of pages that put it into mParam["gender"] themselves; "" for none.
     */
    var mTitle = ""

    /**
     * The platform id set by init (mPlatformId), under the name some pages read it by.
     */
    var mType: Int
        get() = mPlatformId
        set(value) {
            // Writing mType changes the platform that the next getRequestFlow call sends.
            mPlatformId = value
        }

    //博主集合
    var  mBloggerIdList = arrayListOf<String>()

    //这些平台不传 rankStatus
    private val mInitList = arrayListOf(39, 7, 6)

    var mOtherParams: MutableMap<String, Any?> = mutableMapOf()

    /**
     * One-shot flag: getRequestFlow saves the quick-access path once when it is true and then
     * clears it, so later page loads do not save again.
     */
    var mSavePath = false

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>? {
        // Platforms not matched here leave whatever sourceType mParam already holds.
        if (mPlatformId == ApiConstants.PLATFORM_ID_DEWU) {
            mParam["sourceType"] = 3
        } else if (mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            if (mBrand == "") {
                mParam["qualityFlag"] = 0
            }
            mParam["sourceType"] = 5
        } else if (mPlatformId == ApiConstants.PLATFORM_ID_INS) {
            mParam["sourceType"] = 1
        }
        // The default "不限" value drops the gender key instead of sending it.
        if(mGender =="不限"){
            mParam.remove("gender")
        }else{
            mParam["gender"] = mGender
        }
        // Platforms listed in mInitList get no rankStatus key at all.
        if (mInitList.contains(mPlatformId)) {
            mParam.remove("rankStatus")
        } else {
            mParam["rankStatus"] = mRankStatus
        }
        // All-site requests send platformIdList instead of platformId; a missing or empty list is
        // sent as [-999].
        if (mPlatformId == ApiConstants.PLATFORM_ID_ALL_SITE){
            val tempList: ArrayList<Int> = mParam["platformIdList"] as? ArrayList<Int> ?: ArrayList()
            if (tempList.isEmpty()){
                tempList.add(-999)
            }
            mParam["platformIdList"] = tempList
        }else{
            mParam["platformId"] = mPlatformId
        }
        mParam["start"] = mStart
        mParam["pageSize"] = 20
        // Removing the key stops a cursor from an earlier request being resent.
        if (mSortValues != null) {
            mParam["sortValues"] = mSortValues!!
        } else {
            mParam.remove("sortValues")
        }
        if (mBloggerIdList.isNotEmpty()) {
            mParam["bloggerIdList"] = mBloggerIdList
        } else {
            mParam.remove("bloggerIdList")
        }
        if (mBrand.isNotBlank()) {
            mParam["brand"] = mBrand
            mParam["qualityFlag"] = 0
        }
        // The copy keeps the rewrites below out of mParam, which holds the filter values the UI
        // set for later requests.
        val newMap = mutableMapOf<String, Any>()
        newMap.putAll(mParam)
        // Inverts the flag: "1" sends showSubBloggerFlag "0", and any other value or no value
        // sends "1".
        if (newMap["not_show_sub_blogger_flag"] == "1"){
            newMap["showSubBloggerFlag"] = "0"
        }else{
            newMap["showSubBloggerFlag"] = "1"
        }
        replaceMap(newMap)
        newMap.remove("not_show_sub_blogger_flag")
        processLowFanHotStyle(newMap)
        if (mSavePath){
            // The map is saved before processExtraParams, so the stored copy still holds the raw
            // percent ratios and the lowFansHotStyle and large-style flags.
            QuickAccessManager.save(mView?.let { it as? IPagePath }?.getAbsolutePagePath()?:"",newMap,mOtherParams)
            mSavePath = false
        }
        val finalParam = processExtraParams(newMap)
        // Caches the exact map that is serialized and posted.
        mFinalRequestParamsCached = finalParam.toMap()
        val jsonStr = GsonUtil.mGson.toJson(finalParam)
        val mediaType = NetworkUtils.buildJsonMediaType(jsonStr)
        return mRetrofitHelper.getBlogTrendList(mediaType,getConfigHeaders())
    }


    /***
     * 将 site_classify、site_special_category 和 site_motion_scene 中的值移入到 platformClassification 中，并且去除
     * site_classify、site_special_category 和 site_motion_scene 字段
     */
    private fun replaceMap(newMap: MutableMap<String, Any>) {
        // Example: site_classify ["a"] and site_motion_scene ["b"] give platformClassification
        // ["a","b"]. A key is removed even when its value is not a List.
        val list = mutableListOf<String>()
        if (newMap.containsKey("site_classify")) {
            (newMap["site_classify"] as? List<String>)?.let {
                list.addAll(it)
            }
            newMap.remove("site_classify")
        }
        if (newMap.containsKey("site_special_category")) {
            (newMap["site_special_category"] as? List<String>)?.let {
                list.addAll(it)
            }
            newMap.remove("site_special_category")
        }
        if (newMap.containsKey("site_motion_scene")) {
            (newMap["site_motion_scene"] as? List<String>)?.let {
                list.addAll(it)
            }
            newMap.remove("site_motion_scene")
        }
        // If nothing was gathered, an existing platformClassification is left as it is.
        if (list.isNotEmpty()) {
            newMap["platformClassification"] = list
        }
    }

    /***
     * 处理低粉爆款的特殊处理
     */
    private fun processLowFanHotStyle(map: MutableMap<String, Any>){
        val lowFansHotStyle = map["lowFansHotStyle"] as? Boolean ?: false
        val minLikeNum = getStringValue(map, "minLikeNum")
        val maxLikeNum = getStringValue(map, "maxLikeNum")
        val minFansNum = getStringValue(map, "minFansNum")
        val maxFansNum = getStringValue(map, "maxFansNum")
        // Defaults apply only when all four bounds are blank. With lowFansHotStyle true and
        // nothing else set, this gives minLikeNum "1000" and maxFansNum "10000". Setting any one
        // bound leaves all four as given.
        if (lowFansHotStyle
            && minLikeNum.isBlank() && maxLikeNum.isBlank()
            && maxFansNum.isBlank() && minFansNum.isBlank()
        ) {
            map["minLikeNum"] = "1000"
            map["maxFansNum"] = "10000"
        }

        val onlyShowLargeStyle = map[ApiConstants.ONLY_SHOW_LARGE_STYLE] as? Boolean ?: false
        if (onlyShowLargeStyle) {
            // Appends a ["大码"] group, so [["x"]] becomes [["x"],["大码"]] and a missing matrix
            // becomes [["大码"]].
            val list = arrayListOf<Any>()
            list.addAll((map["labelMatrix"] as? List<Any>)?:listOf())
            list.add(listOf("大码"))
            map["labelMatrix"] = list
        }
    }
    /**
     * 处理额外的参数，但是不改变param的结构
     */
    private fun processExtraParams(param: Map<String, Any>): Map<String, Any> {
        // Works on a copy, so the map already passed to QuickAccessManager keeps its values.
        val now = param.toMutableMap()
        processRatio("minLikeFansRatio", "maxLikeFansRatio", now)
        processRatio("minLikeCollectRatio", "maxLikeCollectRatio", now)
        // These two flags are only used for the rewrites above, so they are removed before
        // sending.
        now.remove(ApiConstants.ONLY_SHOW_LARGE_STYLE)
        now.remove("lowFansHotStyle")
        return now
    }

    /**
     * 将比例字段转化成小数形式发给后端
     */
    private fun processRatio(minKey: String, maxKey: String, now: MutableMap<String, Any>) {
        // Values are parsed as whole numbers and divided by 100, so "25" becomes 0.25. A blank or
        // non-integer value such as "2.5" fails toLongOrNull and is sent unchanged.
        val minRatio = getStringValue(now, minKey).toLongOrNull()
        val maxRatio = getStringValue(now, maxKey).toLongOrNull()
        minRatio?.let {
            now[minKey] = (minRatio.toDouble() / 100)
        }
        maxRatio?.let {
            now[maxKey] = (maxRatio.toDouble() / 100)
        }
    }

    override fun getPictureList(isShowLoading: Boolean) {
        // The offset is captured before the request, so both callbacks report the page this
        // request asked for, even if mStart changes before the response arrives.
        val start = mStart
        getRequestFlow()?.compose(rxSchedulerHelper())
            ?.subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BasePictureBean>>>(mView,isShowLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<BasePictureBean>>) {
                    // A null success counts as failure and passes the server's errorDesc to
                    // onResultError.
                    if (mData.success == true) {
                        onResultSuccess(mData, start)
                    } else {
                        onResultError(mData.errorDesc, start)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // After the base subscriber handles the throwable, the load is reported as
                    // failed with no message.
                    onResultError(start = start)
                }
            })?.apply { addSubscribe(this) }

    }


    /**
     * Only stores the platform id; no request is made here.
     */
    override fun init(type: Int) {
        mPlatformId = type
    }

    override fun changeRankStatus(rankStatus: String) {
        // A new rank type restarts paging: the cursor is cleared and the offset reset to 0 before
        // the first page reloads.
        mRankStatus = rankStatus
        mSortValues = null
        mStart = 0
        getFirstPictureList(true)
    }
    override fun changeTitle(title: String) {
        // Unlike changeRankStatus, this does not reset mSortValues or mStart before calling
        // getFirstPictureList.
        mGender = title
        getFirstPictureList(true)
    }

    override fun initList(list: ArrayList<String>) {
        // Replaces the list reference; an empty list removes bloggerIdList from the next request.
        mBloggerIdList = list
    }


}
