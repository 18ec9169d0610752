/*
 * Builds and sends the paged picture-list request for one label on one platform, using the shared
 * parameters in mParam. init sets the label and platform, and should be called before the first
 * page loads. getRequestFlow then adds the platform, sort, paging and label fields to mParam. It
 * copies mParam into a per-request map and applies the platform-specific rank, season, gender and
 * classification rules to that copy. The copy is serialized to JSON, cached in
 * mFinalRequestParamsCached and sent through getBlogTrendList. mStart, mSortValues and the header
 * and reload helpers are inherited from BasePicturePresenter.
 */
package com.talravel.aidata.mvp.zhikuan.design.present

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.design.impl.DesignDetailListContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class DesignDetailListPresent @Inject constructor(
    private val mRetrofitHelper: RetrofitHelper
) :
    BasePicturePresenter<DesignDetailListContract.View>(mRetrofitHelper),
    DesignDetailListContract.Presenter<DesignDetailListContract.View> {

    /**
     * Filter parameters shared with callers and mutated in place by getRequestFlow, so keys it
     * adds (platformIdList, labelMatrix) persist into later page requests.
     */
    var mParam = HashMap<String, Any>()
    var mLabelName = ""
    var mDesignType = ""
    var mPlatformId = ApiConstants.PLATFORM_ID_INS
    private var mRankStatus = "1"

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // A caller-supplied platformIdList wins and the single platformId is dropped; otherwise
        // the list is built from mPlatformId, and because the key then stays in mParam, later
        // calls reuse that list.
        if (mParam.containsKey("platformIdList")) {
            mParam.remove("platformId")
        } else {
            mParam["platformIdList"] = listOf(mPlatformId)
        }
        // Copied to a local so the null check smart-casts the inherited mutable property.
        val sortValues = mSortValues
        if (sortValues != null) {
            mParam["sortValues"] = sortValues
        } else {
            mParam.remove("sortValues")
        }
        mParam["start"] = mStart
        mParam["pageSize"] = 20
        val list = listOf(mLabelName)
        // Appends the current label as its own row. For example, with mLabelName "a": null or
        // empty gives [["a"]], [["b"]] gives [["b"],["a"]], and [["a"]] stays as is, so repeated
        // page loads add no duplicate rows.
        val labelMatrix = mParam["labelMatrix"] as? List<List<String>>
        val newLabelMatrix = if (labelMatrix.isNullOrEmpty()) {
            listOf(list)
        } else {
            if (labelMatrix.contains(list)) labelMatrix else labelMatrix.toMutableList()
                .apply { add(list) }
        }
        mParam["labelMatrix"] = newLabelMatrix

        // Per-request copy, so the platform rewrites below never leak back into mParam.
        val map = HashMap<String, Any>()
        map.putAll(mParam)
        // Rank defaults to "1"; only INS, XHS and PINTEREST use the value set by changeRankStatus.
        var rankStatus = "1"
        when (mPlatformId) {
            ApiConstants.PLATFORM_ID_INS, ApiConstants.PLATFORM_ID_XHS, ApiConstants.PLATFORM_ID_PINTEREST -> {
                rankStatus = mRankStatus
            }

            ApiConstants.PLATFORM_ID_FASHION_SHOOTS -> {
                // 将 season / yearMonth 合并到 seasonList
                if (map["season"] != null) {
                    // Appends season and then yearMonth to seasonList and removes the single keys.
                    // For example, seasonList ["x"], season "y" and yearMonth "z" give
                    // ["x","y","z"].
                    val list =
                        (map["seasonList"] as? List<*>)?.toMutableList() ?: mutableListOf()
                    (map["season"] as? String)?.let { list.add(it) }
                    map["seasonList"] = list
                    map.remove("season")
                }
                if (map["yearMonth"] != null) {
                    val list =
                        (map["seasonList"] as? List<*>)?.toMutableList() ?: mutableListOf()
                    (map["yearMonth"] as? String)?.let { list.add(it) }
                    map.remove("yearMonth")
                    map["seasonList"] = list
                }
            }
        }
        map["rankStatus"] = rankStatus

        // A missing or empty gender becomes "女装". A gender containing "鞋" becomes "女装" on MUSINSA,
        // JIEPAI and SHOPBOP, and one containing "童" becomes "女装" on JIEPAI and SHOPBOP only.
        if (map["gender"] != null && map["gender"] != "") {
            if (mPlatformId == ApiConstants.PLATFORM_ID_MUSINSA) {
                if ((map["gender"] as? String)?.contains("鞋") == true) {
                    map["gender"] = "女装"
                }
            } else if (mPlatformId == ApiConstants.PLATFORM_ID_JIEPAI || mPlatformId == ApiConstants.PLATFORM_ID_SHOPBOP) {
                if ((map["gender"] as? String)?.contains("鞋") == true) {
                    map["gender"] = "女装"
                } else if ((map["gender"] as? String)?.contains("童") == true) {
                    map["gender"] = "女装"
                }
            }
        } else {
            map["gender"] = "女装"
        }

        // Runs after rankStatus is set, so replaceMap's removal of that key takes effect for
        // ALL_SITE requests.
        if (mPlatformId == ApiConstants.PLATFORM_ID_ALL_SITE){
            replaceMap(map)
        }


        val mRequestBody =
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        // Snapshot of exactly what was serialized for this request.
        mFinalRequestParamsCached = map.toMap()
        return mRetrofitHelper.getBlogTrendList(mRequestBody, getConfigHeaders())
    }

    /**
     * 将 site_classify、site_special_category、site_motion_scene 的值
     * 合并到 platformClassification 中并移除这些 key
     * @param map 接口请求参数
     */
    private fun replaceMap(map: HashMap<String, Any>) {
        // Any existing platformClassification entries come first, then site_classify,
        // site_special_category and site_motion_scene in that order.
        val mPlatformClassification = arrayListOf<Any?>()
        // With none of the three keys present, the map is left untouched, including rankStatus.
        if (
            !map.containsKey("site_classify")
            && !map.containsKey("site_special_category")
            && !map.containsKey("site_motion_scene")
        )
            return
        //移除排序参数
        map.remove("rankStatus")
        (map["platformClassification"] as? List<*>)?.let { mPlatformClassification.addAll(it) }

        if (map.containsKey("site_classify")) {
            (map["site_classify"] as? List<*>)?.let { mPlatformClassification.addAll(it) }
            map.remove("site_classify")
        }
        if (map.containsKey("site_special_category")) {
            (map["site_special_category"] as? List<*>)?.let {
                mPlatformClassification.addAll(
                    it
                )
            }
            map.remove("site_special_category")
        }
        if (map.containsKey("site_motion_scene")) {
            (map["site_motion_scene"] as? ArrayList<*>)?.let {
                mPlatformClassification.addAll(
                    it
                )
            }
            map.remove("site_motion_scene")
        }
        // An empty merge leaves any existing platformClassification unchanged rather than writing
        // an empty list.
        if (mPlatformClassification.size > 0) {
            map["platformClassification"] = mPlatformClassification
        }
    }

    override fun init(title: String?, type: Int?) {
        // A null title becomes an empty label, which getRequestFlow still adds to labelMatrix as
        // [""].
        this.mLabelName = title ?: ""
        this.mPlatformId = type ?: ApiConstants.PLATFORM_ID_INS
    }

    override fun changeRankStatus(rankStatus: String) {
        this.mRankStatus = rankStatus
        // The new rank takes effect on the reload because getRequestFlow reads mRankStatus when it
        // builds each request.
        getFirstPictureList(true)
    }


}
