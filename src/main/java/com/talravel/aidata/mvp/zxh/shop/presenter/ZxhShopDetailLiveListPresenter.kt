/*
 * Supplies the paged live list on a shop detail screen. setOtherCommonParams adds default start
 * and end bounds to the request map, and the start default depends on the realtimeFlag entry.
 * request sends the map as JSON through mRetrofit and returns the response stream without changing
 * it.
 */
package com.talravel.aidata.mvp.zxh.shop.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.live.model.ZxhBaseLiveBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject

class ZxhShopDetailLiveListPresenter @Inject constructor() :
    ZxhBaseListPresenter<ZxhBaseLiveBean, ZxhBaseListContract.View<ZxhBaseLiveBean>>(),
    ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseLiveBean>> {

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        //开始时间
        if (map.getStringValue("minStartTime").isEmpty())
            // Only a real Boolean true selects getDate(-1). A missing key, false, or a non-Boolean
            // value such as the string "true" falls back to getDate(-30).
            map["minStartTime"] = if (map["realtimeFlag"] as? Boolean == true) DateUtils.getDate(-1) else DateUtils.getDate(-30)
        //结束时间
        if (map.getStringValue("maxStartTime").isEmpty())
            map["maxStartTime"] = DateUtils.getDate(-1)
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseLiveBean>>> {
        // No post-processing is done here, so items reach the base list logic exactly as the
        // server returns them.
        return mRetrofit.getZxhShopDetailLiveList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(map)
            )
        )
    }
}
