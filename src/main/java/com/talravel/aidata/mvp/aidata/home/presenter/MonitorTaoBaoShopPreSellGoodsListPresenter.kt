/*
 * Serves pages of a shop's pre-sale goods and chooses one of three endpoints from the "type" entry
 * in the request map.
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

class MonitorTaoBaoShopPreSellGoodsListPresenter:ZxhBaseListPresenter<HomeMainGoodsBean,ZxhBaseListContract.View<HomeMainGoodsBean>>() {

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> {
        // The type is read before serializing but is not removed, so it also goes to the server
        // inside the JSON body.
        val type = map.getStringValue("type")
        val mediaType = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        // A type of "2" or "3" picks a specific endpoint, and any other value, including a missing
        // key, falls through to getNewHotBook. For example, {type:"3", page:1} calls getPrePayBook
        // with both keys in the body.
        return when (type) {
            "2" -> {
                mRetrofit.getFullPrePayBook(mediaType, getConfigHeaders())
            }
            "3" -> {
                mRetrofit.getPrePayBook(mediaType, getConfigHeaders())
            }
            else -> {
                mRetrofit.getNewHotBook(mediaType, getConfigHeaders())

            }
        }
    }
}
