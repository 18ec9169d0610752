/*
 * Supplies the paged list of host entries on a shop detail screen by overriding two hooks of
 * ZxhBaseListPresenter. setOtherCommonParams fills default minStartTime and maxStartTime into the
 * shared request map, and request serialises that same map to a JSON body, posts it through the
 * inherited mRetrofit, and tags every returned item with one fixed list of field labels before
 * passing the response on.
 */
package com.talravel.aidata.mvp.zxh.shop.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject

class ZxhShopDetailLiveHostListPresenter @Inject constructor() :
    ZxhBaseListPresenter<ZxhBaseHostBean, ZxhBaseListContract.View<ZxhBaseHostBean>>(),
    ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseHostBean>> {

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        // super runs first, so these defaults only fill keys that are still empty after the base
        // class has added its own parameters.
        super.setOtherCommonParams(map)
        //开始时间
        if (map.getStringValue("minStartTime").isEmpty())
            // A caller-supplied start time is kept, and the default DateUtils.getDate(-30) is used
            // only when the value is empty.
            map["minStartTime"] = DateUtils.getDate(-30)
        //结束时间
        if (map.getStringValue("maxStartTime").isEmpty())
            map["maxStartTime"] = DateUtils.getDate(-1)
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> {
        return mRetrofit.getZxhShopDetailLiveHostList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(map)
            )
        )
            .map {
                // This list is built once per response, and every item receives the same read-only
                // list instance.
                val showFieldList = listOf(
                    "直播销量",
                    "直播销售额",
                    "商品数",
                    "直播数"
                )
                // If the result or its resultList is null, nothing is tagged and the response
                // passes through unchanged.
                it.result?.resultList?.forEach { item ->
                    item.hostDataInfoList = showFieldList
                }
                // The same response object is emitted, with its items changed in place.
                it
            }
    }
}
