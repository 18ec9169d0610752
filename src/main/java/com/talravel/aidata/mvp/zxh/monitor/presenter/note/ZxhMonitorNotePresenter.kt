/*
 * Builds the note-list request for the monitor screen: it adds a monitorType of "note" to the
 * parameter map, serializes the map with Gson and sends it as a JSON body to the monitor note-list
 * endpoint.
 */
package com.talravel.aidata.mvp.zxh.monitor.presenter.note

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.note.presenter.NoteListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class ZxhMonitorNotePresenter : NoteListPresenter() {

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> {
        // The caller's map is changed in place, so this key stays in it after the call.
        map["monitorType"] = "note"
        val json = GsonUtil.mGson.toJson(map)
        return mRetrofit.getZxhMonitorNoteList(NetworkUtils.buildJsonMediaType(json))
    }
}
