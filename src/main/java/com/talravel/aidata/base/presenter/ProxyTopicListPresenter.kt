/*
 * Loads pages of topics from a search endpoint, 20 at a time, keeping the page offset in `mStart`.
 * `getFirstList` resets that offset and `getNextList` advances it before handing control to the
 * base list presenter. The overridden hooks reshape the parameter map: they rename the industry
 * filter to `gender`, add paging and platform fields, and turn label and category data into
 * `labelMatrix` and `categoryList`. `request` then sends the final map as a JSON body, with the
 * offset and page size as separate arguments.
 */
package com.talravel.aidata.base.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import io.reactivex.Flowable
import javax.inject.Inject

class ProxyTopicListPresenter  @Inject constructor() : ZxhBaseListPresenter<TopicBean, ZxhBaseListContract.View<TopicBean>>() {
    /**
     * Offset of the first topic in the page being loaded. It moves in steps of 20, the page size
     * used in `generatePagingParams` and `request`, so the third page starts at 40.
     */
    var mStart = 0
    var mPlatformId: String = ""


    override fun getFirstList(isShowLoading: Boolean) {
        mStart = 0
        super.getFirstList(isShowLoading)
    }

    override fun getNextList() {
        // The offset must change before `super.getNextList()`, so that the request it triggers
        // asks for the next page and not the same one.
        mStart += 20
        super.getNextList()
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<TopicBean>>> {
        val requestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        // The offset and page size are passed here as arguments, separately from the `start` and
        // `pageSize` keys written into the map.
        return mRetrofit.searchTopicList(requestBody, mStart, 20)
    }

    override fun setIndustryParams(map: HashMap<String, Any>) {
        // The industry value is sent under the key `gender`. Blank or unlimited values are left
        // out, and the `industry` key is removed in every case.
        val gender = map.getStringValue("industry")
        if (gender.isNotBlank() && !gender.checkIsUnLimit()) {
            map["gender"] = gender
        }
        map.remove("industry")
    }

    override fun generatePagingParams(map: HashMap<String, Any>) {
        map["start"] = mStart
        map["pageSize"] = 20
    }

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        if (mPlatformId.isNotBlank()) {
            map["platformId"] = mPlatformId
        }
        // `convertDataToLabelMatrix` fills this list from the map's entries, and the filled list
        // is stored as `labelMatrix`.
        val list: MutableList<List<Any?>> = mutableListOf<List<Any?>>()
        @Suppress("UNCHECKED_CAST")
        QuickAccessExtraParamsUtils.convertDataToLabelMatrix(list, map as MutableMap<String, Any?>)
        map["labelMatrix"] = list
        // If `category_datas` is missing or not a map of string lists, an empty map is converted
        // instead. The raw key is then removed so it is not sent.
        map["categoryList"] = CategoryUtils.convertZkMultiCategoryToList(
            map.get("category_datas") as? Map<String, List<String>> ?: emptyMap()
        )
        map.remove("category_datas")
    }

    fun startDownload(urlList: ArrayList<String>) {
        AppUtils.downloadMainUrl(urlList)
    }

}
