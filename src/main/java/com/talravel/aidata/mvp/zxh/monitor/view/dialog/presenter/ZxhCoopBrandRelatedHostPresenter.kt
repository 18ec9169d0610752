/*
 * Requests hosts related to a cooperation brand, then gives each returned host a fixed list of
 * four metric labels and hides its monitor button.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.dialog.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.mvp.zxh.host.presenter.ZxhHostListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class ZxhCoopBrandRelatedHostPresenter : ZxhHostListPresenter() {
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> {
        // This writes into the caller's map, so the monitor type stays in it after the call, and
        // the map is then serialized as the JSON body.
        map["monitorType"] = "blogger"
        val json = GsonUtil.mGson.toJson(map)
        return mRetrofit.getCoopBrandRelatedHostList(NetworkUtils.buildJsonMediaType(json))
            .map {
                val dailyList = listOf(
                    "粉丝数",
                    "本期笔记数",
                    "爆文率",
                    "本期合作互动量"
                )
                // A null result or list leaves the response unchanged, and every host shares the
                // same label list instance.
                it.result?.resultList?.forEach { bean ->
                    bean.apply {
                        this.hostDataInfoList = dailyList
                        isHideMonitorBtn = true
                    }
                }
                it
            }
    }
}
