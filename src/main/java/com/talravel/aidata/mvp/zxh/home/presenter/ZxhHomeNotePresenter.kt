/*
 * Supplies the note-list request for a shared paged list presenter. It pins the date window and
 * posts the caller's parameter map as a JSON body.
 */
package com.talravel.aidata.mvp.zxh.home.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

import javax.inject.Inject

class ZxhHomeNotePresenter @Inject constructor() :
    ZxhBaseListPresenter<ZxhBaseNoteBean, ZxhBaseListContract.View<ZxhBaseNoteBean>>(), ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseNoteBean>> {

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> {
        // Overwrites any metricDate the caller set, so this list always asks for the same window.
        map["metricDate"] = "recent_1"
        // Serialises the whole map, including any other keys, into the request body.
        return mRetrofit.searchZxhNoteList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))

    }

}
