/*
 * Loads a host's cooperation notes by overriding only the request of NoteListPresenter. It adds
 * the host id from mHostId to the parameter map and returns the call without reshaping its
 * response.
 */
package com.talravel.aidata.mvp.zxh.host.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.note.presenter.NoteListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class ZxhHostDetailNoteListPresenter : NoteListPresenter() {
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> {
        map["xhsUserId"] = mHostId

        // A metricDate already set by the caller is kept; otherwise total_0 is sent.
        if (!map.containsKey("metricDate")) {
            map.put("metricDate", "total_0")
        }
        return mRetrofit
            .getZxhHostDetailCoopNoteList(
                NetworkUtils.buildJsonMediaType(
                    GsonUtil.mGson.toJson(
                        map
                    )
                )
            )
    }

    var mHostId = ""
}
