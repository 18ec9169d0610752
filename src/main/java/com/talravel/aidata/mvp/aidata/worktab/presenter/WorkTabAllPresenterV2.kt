/*
 * Newer list presenter for the same inspiration detail endpoint. The ZxhBaseListPresenter base
 * supplies the parameter map, and request only turns that map into a JSON body.
 */
package com.talravel.aidata.mvp.aidata.worktab.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class WorkTabAllPresenterV2 : ZxhBaseListPresenter<BasePictureBean, ZxhBaseListContract.View<BasePictureBean>>() {

    /**
     * The map is sent exactly as given, with no default keys or platform rewriting.
     */
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        val json = GsonUtil.getMGson().toJson(map)
        val requestBody = NetworkUtils.buildJsonMediaType(json)
        return mRetrofit.getInspirationDetailList(requestBody)
    }

}
