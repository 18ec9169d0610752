/*
 * Builds the filter map for a picture trend list. setOtherCommonParams first applies the base
 * parameters. It then adds a default platform list, merges three classification lists into
 * platformClassification, turns rank_name into rankStatus, and drops a shopbopViewType of "0".
 * request posts the resulting map as JSON together with the config headers.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class HomeSitePicListPresenter : ZxhBaseListPresenter<BasePictureBean, ZxhBaseListContract.View<BasePictureBean>>() {

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)

        // The default is applied only when neither a platform id nor a platform list is present,
        // so a list the caller supplied is never overwritten.
        if (map.getStringValue("platformId").isBlank() && map["platformIdList"] == null)
            map["platformIdList"] = listOf(-999)

        // Runs after the base parameters are set, so any classification keys they contain are
        // merged too.
        replaceMap(map)

        convertRankNameToParams(map)

        // Only the exact value "0" is dropped; any other view type is sent as it is.
        if (map.getStringValue("shopbopViewType") == "0") {
            map.remove("shopbopViewType")
        }

    }

    /**
     * 将不同的类型归一到新的参数platformClassification
     */
    private fun replaceMap(newMap: HashMap<String, Any>) {
        // The merged list keeps this order: site_classify entries, then special category entries,
        // then motion scene entries. For example, [a] and [b, c] give [a, b, c].
        val tempList = ArrayList<Any?>()
        if (newMap.containsKey("site_classify")) {
            (newMap.get("site_classify") as? List<*>)?.let {
                tempList.addAll(it)
            }
            // The key is removed even when its value is not a list, so such a value is silently
            // discarded.
            newMap.remove("site_classify")
        }

        if (newMap.containsKey("site_special_category")) {
            (newMap.get("site_special_category") as? List<*>)?.let {
                tempList.addAll(it)
            }
            newMap.remove("site_special_category")
        }

        if (newMap.containsKey("site_motion_scene")) {
            (newMap.get("site_motion_scene") as? List<*>)?.let {
                tempList.addAll(it)
            }
            newMap.remove("site_motion_scene")
        }

        // When all three lists are absent or empty, no platformClassification key is added.
        if (tempList.isNotEmpty()) newMap["platformClassification"] = tempList
    }

    private fun convertRankNameToParams(map: HashMap<String, Any>) {
        // rankStatus is always set: "81" only for the one rank name checked here, and "1" for any
        // other value, including a missing one.
        map["rankStatus"] = if (map.getStringValue("rank_name") == "精选") "81" else "1"
        map.remove("rank_name")
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        val strJson = GsonUtil.mGson.toJson(map)
        val requestBody = NetworkUtils.buildJsonMediaType(strJson)
        // Unlike the picture presenters that use an offset, this one sends start and pageSize
        // inside the body unchanged.
        return mRetrofit.getBlogTrendList(requestBody, getConfigHeaders())
    }
}
