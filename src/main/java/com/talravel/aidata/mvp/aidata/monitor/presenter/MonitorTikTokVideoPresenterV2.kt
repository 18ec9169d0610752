/*
 * Loads TikTok gallery videos through the base list presenter. The endpoint returns its own result
 * shape, so request maps each response into a BaseResponse around a BasePageResponse that the list
 * base type expects. Unlike the goods presenters, it sends the map as is, with only title removed
 * and no null filtering or category normalization.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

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

class MonitorTikTokVideoPresenterV2 @Inject constructor() :
    ZxhBaseListPresenter<TikTokGalleryItem, ZxhBaseListContract.View<TikTokGalleryItem>>() {

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        map.remove("title")
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<TikTokGalleryItem>>> {
        map.remove("title")
        // The caller's map is serialized directly, so every entry it holds, apart from title, goes
        // into the JSON body.
        val json = GsonUtil.mGson.toJson(map)
        val buildJsonMediaType = NetworkUtils.buildJsonMediaType(json)
        // The scheduler transform is applied before the mapping, so the conversion below runs
        // after the schedulers that rxSchedulerHelper sets.
        return mRetrofit.getTikTokGalleryInfo(buildJsonMediaType, configHeaders)
            .compose(rxSchedulerHelper()).map {
                // A null result gives a page whose fields are all null and whose list is empty.
                // currentPageNo, pageSize, resultCount and start are converted with toInt(), and
                // the other fields pass through unchanged.
                val bean = it.result
                BaseResponse(
                    it.errorCode,
                    it.errorDesc,
                    BasePageResponse(
                        bean?.param,
                        bean?.boundaryId,
                        bean?.currentPageNo?.toInt(),
                        bean?.needCount,
                        bean?.pageSize?.toInt(),
                        bean?.resultCount?.toInt(),
                        arrayListOf<TikTokGalleryItem>().apply {
                            // A null resultList leaves the list empty, so the page list is never
                            // null.
                            bean?.resultList?.let { list -> addAll(list) }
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
