/*
 * Paged list presenter for pictures that combines an offset stepping by 20 with a sortValues
 * cursor taken from the last item of each non-empty page. Before posting the map as JSON to
 * getBloggerDetailList, it rewrites the industry, platform, label and category entries. The cursor
 * is also written into the cached final request parameters. restoreStateFromFinalRequestParams
 * reads start and sortValues back, so a restored list resumes where it stopped.
 */
package com.talravel.aidata.base.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import io.reactivex.Flowable
import javax.inject.Inject

open class ProxyPicListPresenter @Inject constructor() :
    ZxhBaseListPresenter<BasePictureBean, ZxhBaseListContract.View<BasePictureBean>>() {
    var mStart = 0

    var mSortValues: List<String>? = null
    /**
     * Copied into the map only when not blank, and then it overrides any platformId already there.
     */
    var mPlatformId: String = ""

    override fun getFirstList(isShowLoading: Boolean) {
        mStart = 0
        mSortValues = null
        super.getFirstList(isShowLoading)
    }

    override fun getNextList() {
        mStart += 20
        super.getNextList()
    }

    override fun setIndustryParams(map: HashMap<String, Any>) {
        val industry = map.getStringValue("industry")
        if (!industry.isNullOrBlank() && !industry.checkIsUnLimit()) {//所属行业
            map["gender"] = industry
        }
        map.remove("industry")
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        val strJson = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(strJson)
        // The second argument is fixed at 0; paging travels only as start, pageSize and sortValues
        // in the body.
        return mRetrofit.getBloggerDetailList(body, 0)
    }

    override fun generatePagingParams(map: HashMap<String, Any>) {
        map["start"] = mStart
        map["pageSize"] = 20
        // Absent on the first page because getFirstList clears it; later pages send the cursor of
        // the previous page's last item.
        mSortValues?.let {
            map["sortValues"] = it
        }
    }

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        if (mPlatformId.isNotBlank()){
            map["platformId"] = mPlatformId
        }
        // The matrix is filled from the map's own entries and then stored back under labelMatrix.
        val labelMatrix = arrayListOf<List<Any?>>()
        @Suppress("UNCHECKED_CAST")
        QuickAccessExtraParamsUtils.convertDataToLabelMatrix(labelMatrix, map as MutableMap<String, Any?>)
        map["labelMatrix"] = labelMatrix
        @Suppress("UNCHECKED_CAST")
        val categoryData = map["category_datas"] as? Map<String, List<String>>
        // A missing or wrongly typed category_datas becomes an empty map, and the raw key is
        // removed so only categoryList is sent.
        map["categoryList"] = CategoryUtils.convertZkMultiCategoryToList(categoryData ?: emptyMap())
        map.remove("category_datas")

    }

    override fun onRequestSuccess(data: BaseResponse<BasePageResponse<BasePictureBean>>) {
        super.onRequestSuccess(data)
        val allFeatureList = data.result?.resultList
        // An empty page leaves both the cursor and the cache unchanged.
        if (!allFeatureList.isNullOrEmpty()) {//记录当前sortValues
            mSortValues = allFeatureList.lastOrNull()?.sortValues
            mFinalRequestParamsCached = mFinalRequestParamsCached?.toMutableMap()?.apply {
                // Removes sortValues from the cache when the last item has none, so a restore
                // won't reuse a stale cursor.
                mSortValues?.let { set("sortValues", it) } ?: remove("sortValues")
            }
        }
    }

    fun startDownload(urlList: ArrayList<String>) {
        AppUtils.downloadMainUrl(urlList)
    }

    override fun restoreStateFromFinalRequestParams(
        params: Map<String, Any>,
        isSourceList: Boolean
    ) {
        // start is read as text; a missing or non-numeric value falls back to 0.
        mStart = params.getStringValue("start").toIntOrNull() ?: 0
        @Suppress("UNCHECKED_CAST")
        mSortValues = params["sortValues"] as? List<String>
        super.restoreStateFromFinalRequestParams(params, isSourceList)
    }
}
