/*
 * Loads TikTok gallery videos by posting the params as a JSON body, with "title" stripped as in
 * the other list presenters. Scheduling is applied before the response is rebuilt into a new
 * BaseResponse holding a new BasePageResponse.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryItem
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import javax.inject.Inject

class ProxyTikTokVideoBeanPresenter @Inject constructor() :
    ZxhBaseListPresenter<TikTokGalleryItem, ZxhBaseListContract.View<TikTokGalleryItem>>() {
    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        // Runs after the base common params are set, so a title added there is dropped.
        map.remove("title")
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<TikTokGalleryItem>>> {
        map.remove("title")
        return mRetrofit.getTikTokGalleryInfo(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(
                    map
                )
            ), configHeaders
        ).compose(rxSchedulerHelper())
            .map {
                // bean is null when the server sends no result. Every page field then becomes null
                // and the item list is empty, not null.
                val bean = it.result
                // Arguments are passed by position and must follow the BasePageResponse
                // constructor order. currentPageNo, pageSize, resultCount and start go through
                // toInt, while param, boundaryId, needCount and both total page count fields pass
                // through unchanged. errorCode, errorDesc, success and code are copied from the
                // original response.
                return@map BaseResponse<BasePageResponse<TikTokGalleryItem>>(
                    it.errorCode,
                    it.errorDesc,
                    BasePageResponse(
                        bean?.param,
                        bean?.boundaryId,
                        bean?.currentPageNo?.toInt(),
                        bean?.needCount,
                        bean?.pageSize?.toInt(),
                        bean?.resultCount?.toInt(),
                        arrayListOf<TikTokGalleryItem>().also { list ->
                            bean?.resultList?.let { list.addAll(it) }
                        },
                        bean?.start?.toInt(),
                        bean?.totalPageCount,
                        bean?.totallPageCount
                    ),
                    it.success,
                    it.code
                )
            }
    }

}
