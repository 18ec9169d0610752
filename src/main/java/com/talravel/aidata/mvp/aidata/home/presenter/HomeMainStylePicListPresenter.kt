/*
 * Supplies the style-picture page request for the shared ZxhBaseListPresenter paging flow.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import okhttp3.RequestBody

class HomeMainStylePicListPresenter : ZxhBaseListPresenter<BasePictureBean, ZxhBaseListContract.View<BasePictureBean>>() {

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // The page number comes from the start key, not pageNo. A missing or non-Int value becomes
        // 0, and the whole map, start included, is still sent as the JSON body.
        val page = map["start"] as? Int
        val sb = GsonUtil.mGson.toJson(map)
        val body: RequestBody = NetworkUtils.buildJsonMediaType(sb)

        return mRetrofit.getHomeMainStylePicList(body, page ?: 0, configHeaders)
    }
}
