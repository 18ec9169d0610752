/*
 * Fetches a recommended goods list by posting the parameter map as JSON. The "title" key is
 * removed both when common parameters are set and again just before sending. This way it never
 * reaches this endpoint, even if something adds it between those two steps.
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

/**
 * The constructor is marked for injection, so this presenter can be supplied by the dependency
 * graph.
 */
class HomeSelectedTikTokGoodsListPresenter @Inject constructor() : ZxhBaseListPresenter<MonitorTiktokGoodsBean, ZxhBaseListContract.View<MonitorTiktokGoodsBean>>(){

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        // Removing the key after super runs discards any title that the base class set.
        map.remove("title")
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>> {
        map.remove("title")
        val strJson = GsonUtil.mGson.toJson(map)
        val requestBody = NetworkUtils.buildJsonMediaType(strJson)
        return mRetrofit.getTiktokLibraryRecommendGoodsList(requestBody)

    }
}
