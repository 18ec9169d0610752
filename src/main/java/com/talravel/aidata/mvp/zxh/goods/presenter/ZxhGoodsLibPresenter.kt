/*
 * Searches the goods library through searchZxhGoodsList. Before each request, setOtherCommonParams
 * normalizes the filters. metricDate defaults to "total_0". Each shop-score bound is parsed as an
 * integer and divided by 100 into a float, and a bound that does not parse is dropped. The class
 * is open, so subclasses can adjust these rules.
 */
package com.talravel.aidata.mvp.zxh.goods.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhBaseGoodsBean
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

import javax.inject.Inject

open class ZxhGoodsLibPresenter @Inject constructor() :
    ZxhBaseListPresenter<ZxhBaseGoodsBean, ZxhBaseListContract.View<ZxhBaseGoodsBean>>(),
    ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseGoodsBean>> {

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        // Applies the default whenever the stored metricDate reads as empty, whether it is missing
        // or blank.
        if (map.getStringValue("metricDate").isEmpty()){
            map["metricDate"] = "total_0"
        }
        // For example, "450" becomes 4.5f. "4.5" or an empty value fails toIntOrNull, so the key
        // is removed instead.
        map.getStringValue("minShopScore").toIntOrNull()?.let { map["minShopScore"] = it/100.0f } ?: map.remove("minShopScore")
        map.getStringValue("maxShopScore").toIntOrNull()?.let{ map["maxShopScore"] = it/100.0f } ?: map.remove("maxShopScore")
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseGoodsBean>>> {
        return mRetrofit.searchZxhGoodsList(
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        )
    }
}
