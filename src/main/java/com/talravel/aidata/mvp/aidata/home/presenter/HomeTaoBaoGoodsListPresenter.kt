/*
 * Fetches hot-selling goods. It takes a local goods type marker out of the parameters and uses it
 * to pick between two endpoints. Both endpoints receive the same JSON body and the config headers
 * plus an extra key_adjust_date header.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class HomeTaoBaoGoodsListPresenter : ZxhBaseListPresenter<HomeMainGoodsBean, ZxhBaseListContract.View<HomeMainGoodsBean>>() {

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> {
        // The value is read and then removed, so this routing marker never appears in the request
        // body.
        val localGoodsType = map.getStringValue("local_goods_type")
        map.remove("local_goods_type")
        val strJson = GsonUtil.mGson.toJson(map)
        val requestBody = NetworkUtils.buildJsonMediaType(strJson)
        // Copies the config headers into a mutable map so the extra header does not change the map
        // returned by getConfigHeaders.
        val headers = getConfigHeaders().toMutableMap()
        headers["key_adjust_date"] = "1"
        // Only the one literal checked here goes to getGoodsHot; any other value goes to
        // getMonitorHotSell.
        return if (localGoodsType == "看全网")
            mRetrofit.getGoodsHot(requestBody,headers)
        else
            mRetrofit.getMonitorHotSell(requestBody, headers)
    }


}
