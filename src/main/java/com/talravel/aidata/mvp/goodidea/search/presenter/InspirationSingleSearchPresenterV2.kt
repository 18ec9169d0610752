/*
 * Supplies the request for a generic paged picture list shown through ZxhBaseListPresenter: the
 * map it receives is serialized to JSON as it stands, with no fields added or rewritten, and
 * posted to the same inspiration detail-list endpoint that InspirationSingleSearchPresenter uses.
 */
package com.talravel.aidata.mvp.goodidea.search.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class InspirationSingleSearchPresenterV2 : ZxhBaseListPresenter<BasePictureBean, ZxhBaseListContract.View<BasePictureBean>>() {

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        val json = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(json)
        return mRetrofit.getInspirationDetailList(body)
    }
}
