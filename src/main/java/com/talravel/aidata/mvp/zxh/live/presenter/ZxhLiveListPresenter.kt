/*
 * Provides a live list for the shared paging list presenter, sent to the host live list endpoint.
 * The overridden hooks adjust the request parameter map, and request serializes that whole map
 * with Gson into a JSON body.
 */
package com.talravel.aidata.mvp.zxh.live.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.live.model.ZxhBaseLiveBean
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

import javax.inject.Inject

class ZxhLiveListPresenter @Inject constructor() :
    ZxhBaseListPresenter<ZxhBaseLiveBean, ZxhBaseListContract.View<ZxhBaseLiveBean>>(),ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseLiveBean>>{

    override fun setIndustryParams(map: HashMap<String, Any>) {
        super.setIndustryParams(map)
        // The API expects the industry under the key "rootCategoryId"
        if (map.containsKey("industry")) {
            // For example, {"industry": "5"} becomes {"rootCategoryId": "5"}.
            map["rootCategoryId"] = map.getValue("industry")
        }
        // Runs whether or not the key existed, so the map never carries industry afterward.
        map.remove("industry")
    }

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        // Only delegates to the base hook and adds nothing.
        super.setOtherCommonParams(map)
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseLiveBean>>> {
        // Every entry left in the map, including rootCategoryId, is sent as the request body.
        return mRetrofit.getZxhMonitorHostLiveList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
    }

}
