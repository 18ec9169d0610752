/*
 * Loads recommended goods, choosing the endpoint from the title and local_goods_type values in the
 * request map. Both keys are read and then removed, so they are not serialized into the JSON body.
 * Only the pair "新品" and "精选" goes to the new-goods recommendation call. Every other combination
 * goes to the general recommendation call with key_adjust_date set to "1".
 */
package com.talravel.aidata.mvp.aidata.lib.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class TaoBaoGoodsLibRecommendListPresenter :
    ZxhBaseListPresenter<HomeMainGoodsBean, ZxhBaseListContract.View<HomeMainGoodsBean>>() {

    private var lastItemId = ""

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> {
        val showType = map.getStringValue("title")
        val localGoodsType = map.getStringValue("local_goods_type")
        map.remove("title")
        map.remove("local_goods_type")
        val mStringContent = GsonUtil.mGson.toJson(map)
        val mRequestBody = NetworkUtils.buildJsonMediaType(mStringContent)
        return when {
            //新品推荐
            localGoodsType == "新品" && showType == "精选" -> {
                mRetrofit.getGoodsNewsRecommend(mRequestBody)
            }
            else -> {
                // For example, "新品" with a blank title, or any other local_goods_type, lands here.
                mRetrofit.getGoodsRecommmend(
                    mRequestBody,
                    mutableMapOf("key_adjust_date" to "1")
                )
            }
        }
    }

    override fun onRequestSuccess(data: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
        super.onRequestSuccess(data)
    }

    override fun restoreStateFromFinalRequestParams(
        params: Map<String, Any>,
        isSourceList: Boolean
    ) {
        lastItemId = params.getStringValue("lastItemId")
    }

    /**
     * Left empty, so this presenter adds no paging keys to the request map.
     */
    override fun generatePagingParams(map: HashMap<String, Any>) {
    }
}
