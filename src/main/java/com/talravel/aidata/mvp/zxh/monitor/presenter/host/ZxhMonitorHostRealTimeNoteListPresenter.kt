/*
 * Fetches the real-time note list for monitored hosts. It extends NoteListPresenter and overrides
 * only request, which fixes three query fields before sending the map as a JSON body.
 */
package com.talravel.aidata.mvp.zxh.monitor.presenter.host

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.note.presenter.NoteListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class ZxhMonitorHostRealTimeNoteListPresenter : NoteListPresenter() {


    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> {
        // These three assignments overwrite any values the caller set for the same keys, so every
        // request asks for blogger, recent_0 and REAL_TIME.
        map["monitorType"] = "blogger"
        map["metricDate"] = "recent_0"
        map["queryType"] = "REAL_TIME"
        return mRetrofit.getZxhMonitorHostNoteList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(map)
            )
        )
    }
}
