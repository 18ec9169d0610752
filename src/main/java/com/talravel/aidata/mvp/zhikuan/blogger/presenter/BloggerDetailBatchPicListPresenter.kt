/*
 * Builds the paged request for a blogger's picture list: the caller's whole parameter map is
 * serialized into a JSON body, and its "start" entry is also passed separately as the page offset.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class BloggerDetailBatchPicListPresenter : ZxhBaseListPresenter<BasePictureBean, ZxhBaseListContract.View<BasePictureBean>>() {


    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {

        //页码
        val start = map.getStringValue("start")

        val s = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(s)

        // A start value that does not parse as an integer, such as "abc", falls back to offset 0
        // through toIntOrNull.
        return mRetrofit.getBloggerDetailList(body, start.toIntOrNull() ?: 0)
    }
}
