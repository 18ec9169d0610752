/*
 * Requests the paged notes linked to a monitored brand: monitorType is set to brand, the map is
 * serialised to JSON with Gson, and the response is returned without any mapping.
 */
package com.talravel.aidata.mvp.zxh.monitor.presenter.brand

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.note.presenter.NoteListPresenter
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

/**
 * 监控 品牌-监测品牌下合作笔记的列表
 */
class ZxhMonitorBrandCoopNotePresenter : NoteListPresenter() {
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> {
        // Written into the caller's map, replacing any earlier monitorType.
        map["monitorType"] = "brand"
        return mRetrofit.getZxhMonitorBrandCoopNoteList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(map)
            )
        )
    }
}
