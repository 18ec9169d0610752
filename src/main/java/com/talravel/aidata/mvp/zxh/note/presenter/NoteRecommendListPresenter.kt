/*
 * Fetches recommended notes by fixing sort and filter keys in the request map before posting it as
 * a JSON body to getZxhNoteRecommendList.
 */
package com.talravel.aidata.mvp.zxh.note.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

import javax.inject.Inject

open class NoteRecommendListPresenter @Inject constructor() :
    ZxhBaseListPresenter<ZxhBaseNoteBean, ZxhBaseListContract.View<ZxhBaseNoteBean>>(),
    ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseNoteBean>> {
    /**
     * Writes into the caller's map in place, so these five keys replace any values already there
     * and stay in the map after the call; for example, a sortField set to anything else is always
     * sent as recommendScore, descending.
     */
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> {
        map["sortField"] = "recommendScore"
        map["sortOrder"] = "desc"
        map["excludeUserBlackFlag"] = "1"
        map["excludeUserBlackWordFlag"] = "1"
        map["searchLike"] = ""
        return mRetrofit.getZxhNoteRecommendList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(map)
            )
        )
    }
}
