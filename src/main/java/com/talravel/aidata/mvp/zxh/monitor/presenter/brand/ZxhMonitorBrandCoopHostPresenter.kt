/*
 * Fetches the paged list of hosts who cooperate with a monitored brand, marking the query as a
 * brand monitor and giving every returned host the same four fixed metric labels for display.
 */
package com.talravel.aidata.mvp.zxh.monitor.presenter.brand

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.mvp.zxh.host.presenter.ZxhHostListPresenter
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

/**
 * 监控 品牌-监测品牌下合作达人的列表
 */
class ZxhMonitorBrandCoopHostPresenter : ZxhHostListPresenter() {
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> {
        // The caller's map is changed in place, so this entry stays in it after the call and
        // replaces any monitorType it already held.
        map["monitorType"] = "brand"
        return mRetrofit.getZxhMonitorBrandCoopHostList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(map)
            )
        ).map {
            val localList = listOf(
                "粉丝数",
                "本期合作品牌数",
                "本期合作笔记数",
                "本期合作互动量",
            )
            // If the result or its resultList is null, no labels are set and the response passes
            // through unchanged.
            it.result?.resultList?.forEach { bean ->  bean.hostDataInfoList = localList }
            it
        }
    }
}
