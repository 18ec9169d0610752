/*
 * Supplies pages of a shop's new goods to the shared list presenter, following the same request
 * pattern as the other Taobao list presenters.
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

class MonitorTaoBaoShopNewGoodsListPresenter:ZxhBaseListPresenter<HomeMainGoodsBean,ZxhBaseListContract.View<HomeMainGoodsBean>>() {

    /**
     * The whole map, paging keys included, becomes the JSON body for getNewSell, sent with the
     * configured headers.
     */
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> {
        val mediaType = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        return mRetrofit.getNewSell(mediaType, getConfigHeaders())
    }
}
