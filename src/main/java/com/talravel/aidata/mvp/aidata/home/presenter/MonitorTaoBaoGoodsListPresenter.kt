/*
 * Fetches one page of monitored Taobao goods for the shared list presenter, which supplies the
 * request map and consumes the returned Flowable.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class MonitorTaoBaoGoodsListPresenter:ZxhBaseListPresenter<HomeMainGoodsBean,ZxhBaseListContract.View<HomeMainGoodsBean>>() {

    /**
     * Every entry in the map is serialized with Gson into a JSON body and posted to the monitor
     * goods endpoint with the configured headers.
     */
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> {
        val mediaType = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        return mRetrofit.getMonitorGoodsData(mediaType, getConfigHeaders())
    }
}
