/*
 * Sends the given parameter map as a JSON body to the blog top-list call. The result is returned
 * as the paged picture stream that the generic list presenter consumes.
 */
package com.talravel.aidata.mvp.zhikuan.topic.present

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

class TopicBatchListPresenter : ZxhBaseListPresenter<BasePictureBean, ZxhBaseListContract.View<BasePictureBean>>() {

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mRetrofit.getBlogTopList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
    }
}
