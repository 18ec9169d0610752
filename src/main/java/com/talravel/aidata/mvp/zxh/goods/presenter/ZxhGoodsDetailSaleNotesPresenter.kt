/*
 * Loads the sale notes of a goods item by reusing NoteListPresenter and changing only the
 * endpoint.
 */
package com.talravel.aidata.mvp.zxh.goods.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.note.presenter.NoteListPresenter
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

class ZxhGoodsDetailSaleNotesPresenter :
    NoteListPresenter() {

    /**
     * Sends the whole parameter map as JSON to getZxhGoodsSaleNotes without adding or removing any
     * keys.
     */
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> {
        return mRetrofit.getZxhGoodsSaleNotes(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
    }
}
