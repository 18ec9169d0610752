/*
 * Loads the paged hosts for a monitored blogger. It marks the query as a blogger monitor and
 * copies the publish-time bounds into date keys before posting it as JSON. It then gives each
 * returned host four metric labels, and the first label depends on the sort field.
 */
package com.talravel.aidata.mvp.zxh.monitor.presenter.host

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.mvp.zxh.host.presenter.ZxhHostListPresenter
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

/**
 * 监控 人员-监控人员下达人的列表
 */
class ZxhMonitorHostOverviewPresenter : ZxhHostListPresenter() {
    /**
     * The casts below let a possibly null value be written into a map typed to hold only non-null
     * values.
     */
    @Suppress("UNCHECKED_CAST")
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> {
        map["monitorType"] = "blogger"
        // the publish time bounds may be absent, in which case null is stored as-is
        (map as MutableMap<String, Any?>)["startDate"] = map["minPublishTime"]
        (map as MutableMap<String, Any?>)["endDate"] = map["maxPublishTime"]
        return mRetrofit.getZxhMonitorHostOverviewList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(map)
            )
        ).map {
            // The label is read from the same map after the request. Only the sortField
            // "aggFanNum" switches the first label to "涨粉数". Any other value, or none, keeps
            // "粉丝数".
            val localList = listOf(
                if (map["sortField"] == "aggFanNum") "涨粉数" else "粉丝数",
                "本期笔记数",
                "本期点赞数",
                "本期互动量",
            )
            it.result?.resultList?.forEach { bean ->  bean.hostDataInfoList = localList }
            it
        }
    }
}
