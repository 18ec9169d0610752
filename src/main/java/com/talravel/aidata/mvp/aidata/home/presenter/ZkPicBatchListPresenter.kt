package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

/**
 * Fetches a page of picture items by posting the list parameters as a JSON body to the blog-trend
 * endpoint through the inherited retrofit helper.
 */
class ZkPicBatchListPresenter: ZxhBaseListPresenter<BasePictureBean, ZxhBaseListContract.View<BasePictureBean>>() {

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // Every entry in the map is serialized into the body, and configHeaders, inherited from
        // the base presenter, goes with the request.
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        return mRetrofit.getBlogTrendList(body, configHeaders)
    }
}
