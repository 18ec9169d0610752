/*
 * Requests the paged notes under a monitored blogger: monitorType is set to blogger, the map goes
 * to the server as a JSON body, and the response is returned with no mapping.
 */
package com.talravel.aidata.mvp.zxh.monitor.presenter.host

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.note.presenter.NoteListPresenter
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

/**
 * 监控 人员-监控人员下笔记的列表
 */
class ZxhMonitorHostNoteListPresenter : NoteListPresenter() {
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> {
        // The caller's map keeps this value after the call.
        map["monitorType"] = "blogger"
        return mRetrofit.getZxhMonitorHostNoteList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(map)
            )
        )
    }
}
