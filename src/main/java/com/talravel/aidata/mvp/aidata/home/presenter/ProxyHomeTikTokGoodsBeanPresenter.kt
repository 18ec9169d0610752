/*
 * Loads the TikTok library goods list by posting the list params as a JSON body with
 * configHeaders. The "title" key is removed in two places so the request never carries it.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject

class ProxyHomeTikTokGoodsBeanPresenter @Inject constructor() :
    ZxhBaseListPresenter<MonitorTiktokGoodsBean, ZxhBaseListContract.View<MonitorTiktokGoodsBean>>() {

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        // Removed after the base class has added its common params, so any title it puts in is
        // dropped.
        map.remove("title")
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>> {
        // Removed again because the map may have gained a title after setOtherCommonParams ran.
        map.remove("title")
        return mRetrofit.getTiktokLibraryGoodsList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(
                    map
                )
            ), configHeaders
        )
    }
}
