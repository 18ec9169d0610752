/*
 * Builds the request map for the note search list and posts it as a JSON body.
 * setOtherCommonParams adds design-label filters and a default metric date on top of the base
 * presenter's common parameters. request then serializes the whole map with Gson for
 * searchZxhNoteList.
 */
package com.talravel.aidata.mvp.zxh.note.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.brand.model.ZxhDesignLabelDataSource
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

import javax.inject.Inject

open class NoteListPresenter @Inject constructor() :
    ZxhBaseListPresenter<ZxhBaseNoteBean, ZxhBaseListContract.View<ZxhBaseNoteBean>>(),
    ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseNoteBean>> {

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        // The base parameters go in first, so the keys set below overwrite any the base put under
        // the same name.
        super.setOtherCommonParams(map)

        with(ZxhDesignLabelDataSource) {
            val boxLabelRetList = getDesignLabelParamList(map)

            // The boxLabelRetList key is left out entirely when getDesignLabelParamList returns an
            // empty list.
            if (boxLabelRetList.isNotEmpty()) {
                map["boxLabelRetList"] = boxLabelRetList
            }
        }

        // When metricDate reads as empty it defaults to "total_0"; a non-empty value from the
        // caller is kept as is.
        if (map.getStringValue("metricDate").isEmpty()) {
            map["metricDate"] = "total_0"
        }

    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> {
        return mRetrofit.searchZxhNoteList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
    }
}
