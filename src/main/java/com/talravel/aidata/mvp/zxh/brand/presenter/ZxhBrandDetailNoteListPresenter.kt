/*
 * Restricts the inherited note list request to one brand by putting its id into the request map.
 * The whole map is sent as a JSON body, and the page from the brand detail note endpoint is
 * returned unchanged.
 */
package com.talravel.aidata.mvp.zxh.brand.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.note.presenter.NoteListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class ZxhBrandDetailNoteListPresenter : NoteListPresenter() {

    /**
     * This is read at each request call, so assign the brand before the first page loads.
     */
    var mBrandId = ""


    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> {
        map["brandId"] = mBrandId
        return mRetrofit.getZxhBrandDetailNoteList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(map)
            )
        )
    }

}
