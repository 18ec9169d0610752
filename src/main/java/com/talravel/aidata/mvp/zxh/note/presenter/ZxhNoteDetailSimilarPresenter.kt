/*
 * Supplies the similar-notes list to NoteListPresenter's shared list flow by overriding its
 * request check and its request. Requests are refused while mHostId is blank. The plain list
 * response is reshaped into the page form that the base class expects.
 */
package com.talravel.aidata.mvp.zxh.note.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

class ZxhNoteDetailSimilarPresenter : NoteListPresenter() {

    var mId = ""
    var mHostId = ""

    override fun checkRequestLegal(): Boolean {
        // Whitespace-only ids also count as blank and block the request.
        return !mHostId.isBlank()
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> {
        with(map) {
            // Clearing drops any keys already in the map, so the request carries only these three,
            // with a fixed limit of 40.
            clear()

            put("noteId", mId)
            put("xhsUserId", mHostId)
            put("limit", 40)
        }
        return mRetrofit.getZxhNoteSimilarList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .map {
                // Wrap the plain list response into a single-page response
                val page = BasePageResponse(null, null, null, null, null, it.result?.size, it.result, null, null, null)
                // errorCode, errorDesc and success are carried over. A null result leaves both the
                // size and list arguments of the page null.
                BaseResponse(it.errorCode, it.errorDesc, page, it.success, null)
            }
    }
}
