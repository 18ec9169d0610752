/*
 * Paged list presenter for blogger search that keeps its own offset in steps of 20 and moves a
 * real industry value into the gender key. It adds a sourceType for certain platform ids. It posts
 * the map as JSON to searchBlogger with the offset, a page size of 20 and the config headers.
 */
package com.talravel.aidata.base.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import io.reactivex.Flowable
import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

open class ProxyBloggerListPresenter @Inject constructor() :
    ZxhBaseListPresenter<CommonBloggerBean, ZxhBaseListContract.View<CommonBloggerBean>>() {
    /**
     * Offset of the current page: getFirstList resets it to 0 and each getNextList adds 20, so the
     * third page asks from 40.
     */
    var mStart = 0

    var mSortValues: List<String>? = null

    override fun getFirstList(isShowLoading: Boolean) {
        mStart = 0
        mSortValues = null
        // The reset happens before super, so the first request is built with offset 0.
        super.getFirstList(isShowLoading)
    }

    override fun getNextList() {
        mStart += 20
        super.getNextList()
    }

    override fun setIndustryParams(map: HashMap<String, Any>) {
        val industry = map.getStringValue("industry")
        // A blank or unlimited industry leaves gender untouched; in every case the industry key is
        // dropped.
        if (!industry.isNullOrBlank() && !industry.checkIsUnLimit()) {//所属行业
            map["gender"] = industry
        }
        map.remove("industry")
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<CommonBloggerBean>>> {
        val strJson = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(strJson)
        return mRetrofit.searchBlogger(body, mStart, 20, getConfigHeaders())
    }

    override fun generatePagingParams(map: HashMap<String, Any>) {
        map["start"] = mStart
        map["pageSize"] = 20
    }

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        // A missing or non-Int platformId matches no branch, so no sourceType is set.
        val platformId = map["platformId"] as? Int
        when (platformId) {//根据平台调整参数
            ApiConstants.PLATFORM_ID_INS -> {
                map["sourceType"] = 1
            }
            ApiConstants.PLATFORM_ID_XHS -> {
                map["sourceType"] = 5
            }
            ApiConstants.PLATFORM_ID_PINTEREST -> {
                map["sourceType"] = 7
            }
        }
    }
}
