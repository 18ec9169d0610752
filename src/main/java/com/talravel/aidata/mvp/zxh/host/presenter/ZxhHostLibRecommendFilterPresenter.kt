/*
 * Fetches the recommended host library list rather than the search list, posting the filter map as
 * a JSON body. It then stamps every returned bean with one fixed four-label list, whatever the
 * sort field.
 */
package com.talravel.aidata.mvp.zxh.host.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

class ZxhHostLibRecommendFilterPresenter : ZxhHostListPresenter() {

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> {
        return mRetrofit.getZxhHostLibRecommentList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))).map {
            // A single list instance is assigned to every bean in the page, not a copy per bean.
            val list = listOf("粉丝数","本期笔记数","爆文率","平均互动量")
            // If result or resultList is null, the response passes through untouched.
            it.result?.resultList?.forEach { bean ->
                bean.hostDataInfoList = list
            }
            return@map it
        }
    }
}
