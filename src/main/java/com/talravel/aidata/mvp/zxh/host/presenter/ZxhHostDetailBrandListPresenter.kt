/*
 * Loads the brands a host has worked with by reusing the paging flow of ZxhBrandListPresenter and
 * swapping only the request. The request adds the host id to the caller's parameter map. It then
 * fills each returned item's mLocalBean with a name, monitor state and two data rows, so the
 * shared brand list can display it.
 */
package com.talravel.aidata.mvp.zxh.host.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.brand.model.ZxhBaseBrandBean
import com.talravel.aidata.mvp.zxh.brand.model.ZxhBrandListBean
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhBrandListPresenter
import com.talravel.aidata.mvp.zxh.home.model.ZxhHostDataInfoBean
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class ZxhHostDetailBrandListPresenter : ZxhBrandListPresenter() {

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseBrandBean>>> {
        // Writes into the map passed in, and if mHostId was never set the empty default is sent.
        map["xhsUserId"] = mHostId

        return mRetrofit
            .getZxhHostDetailCoopBrandList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .map {
                // A null result or resultList skips the loop, and the response passes through
                // untouched. Missing names and counts become empty strings, and a null isMonitor
                // becomes false.
                it.result?.resultList?.forEach { item ->
                    item.mLocalBean = ZxhBrandListBean(
                        item.brandName ?: "",
                        item.monitorId,
                        item.isMonitor == true,
                        ArrayList<ZxhHostDataInfoBean>().apply {
                            add(
                                ZxhHostDataInfoBean(
                                    "本期关联笔记",
                                    item.aggNoteNum ?: ""
                                )
                            )
                            add(
                                ZxhHostDataInfoBean(
                                    "本期互动量",
                                    item.aggInteractionNum ?: ""
                                )
                            )
                        },
                        ArrayList()
                    )
                }
                return@map it
            }
    }

    var mHostId = ""
}
