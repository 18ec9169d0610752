/*
 * Sends a picture search with page size 20, using a map prepared by ZxhBaseListPresenter as both
 * the JSON body and the source of the start offset.
 */
package com.talravel.aidata.mvp.zhikuan.search.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import java.util.HashMap

class SearchPicturePresenterV2 : ZxhBaseListPresenter<BasePictureBean, ZxhBaseListContract.View<BasePictureBean>>() {

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        // Start is the map's "start" value when it is an Int, and 20 otherwise.
        return mRetrofit.searchPicture(body, map["start"] as? Int ?: 20, 20, configHeaders)
    }

}
