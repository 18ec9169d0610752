/*
 * Loads a recommended picture list. The base paging keys are converted here: start becomes the
 * integer offset argument, while pageSize and sortValues are stripped from the JSON body.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class HomeSelectedZkPicListPresenter : ZxhBaseListPresenter<BasePictureBean, ZxhBaseListContract.View<BasePictureBean>>() {

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // A missing or non-numeric start falls back to 0. For example, "40" gives offset 40 and
        // "abc" gives 0.
        val offset = map.getStringValue("start").toIntOrNull() ?: 0
        // These keys are removed only after the offset has been read, so the body carries only the
        // filter parameters.
        map.remove("start")
        map.remove("pageSize")
        map.remove("sortValues")
        val strJson = GsonUtil.mGson.toJson(map)
        val requestBody = NetworkUtils.buildJsonMediaType(strJson)
        return mRetrofit.getRecommendList(requestBody, offset)
    }
}
