/*
 * Loads a paged image-gallery list through the shared list presenter, posting the parameters as
 * JSON together with configHeaders and fixing the paging values.
 */
package com.talravel.aidata.mvp.aidata.piclib.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class TaobaoNewImageGalleryBatchListPresenter :
    ZxhBaseListPresenter<HomeMainGoodsBean, ZxhBaseListContract.View<HomeMainGoodsBean>>() {

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> {
        // Copies the map so inspirationModeFlag goes only into this request body and the map
        // passed in stays unchanged.
        val tempMap = HashMap<String, Any>()
        tempMap.putAll(map)
        tempMap["inspirationModeFlag"] = 1
        val requestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(tempMap))
        // configHeaders comes from the base presenter and is sent along with the body.
        return mRetrofit.getTaobaoNewImageGalleryList(requestBody, configHeaders)
    }

    /**
     * Sets pageNo to 1 and pageSize to 20 on every call without calling super, so any base paging
     * values are replaced.
     */
    override fun generatePagingParams(map: HashMap<String, Any>) {
        map["pageNo"] = 1
        map["pageSize"] = 20
    }

}
