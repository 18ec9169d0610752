/*
 * Loads a paged list of fabric goods through the shared list presenter: it adds fixed filter and
 * sort keys to the common parameters, then posts the whole map as a JSON body to getGoodsAll.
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

/**
 * 面料商品列表
 */
class TaobaoGoodsLibFabricGoodsListPresenter :
        ZxhBaseListPresenter<HomeMainGoodsBean, ZxhBaseListContract.View<HomeMainGoodsBean>>() {

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        // Calling super first keeps the base common params, and the keys set below replace any
        // entries with the same names.
        super.setOtherCommonParams(map)
        map["isFabricItem"] = true
        // Together with sortType, this sorts results by newItemScore from highest to lowest.
        map["sortField"] = "newItemScore"
        map["sortType"] = "desc"
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> {
        // Gson serializes every entry of the map into the JSON request body.
        val requestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        return mRetrofit.getGoodsAll(requestBody)
    }
}
