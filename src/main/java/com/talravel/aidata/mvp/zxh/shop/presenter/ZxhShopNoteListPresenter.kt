/*
 * Supplies the paged note list on a shop detail screen. It relies fully on ZxhBaseListPresenter to
 * build the parameters and only overrides request.
 */
package com.talravel.aidata.mvp.zxh.shop.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject

class ZxhShopNoteListPresenter @Inject constructor() :
    ZxhBaseListPresenter<ZxhBaseNoteBean, ZxhBaseListContract.View<ZxhBaseNoteBean>>(),
    ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseNoteBean>> {

    /**
     * The map is sent as JSON exactly as the base class built it, and the response is returned
     * unchanged.
     */
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> {
        return mRetrofit.getZxhShopDetailNoteList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(map)
            )
        )
    }
}
