/*
 * Builds the request for a paged list of fabrics and turns each returned item into a FabricBean
 * for the list view. The base list presenter supplies the parameter map, and setOtherCommonParams
 * reshapes it first. request then sends the map as a JSON body and converts the page items.
 * Categories go out as ids and come back as names through FabricFilterDataSource, under the same
 * filter key both ways.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.FabricBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ext.generate
import com.talravel.aidata.utils.ext.toArrayList
import com.talravel.filter_ease.core.support.ext.removeLocalParams
import io.reactivex.Flowable

class FabricShopDetailListPresenter :
    ZxhBaseListPresenter<FabricBean, ZxhBaseListContract.View<FabricBean>>() {

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        (map["category"] as? List<String>)?.let {
            map["categoryList"] =
                FabricFilterDataSource.transIdList("品类", it)
        }
        map.remove("category")
        (map["statusList"] as? String)?.let {
            map["statusList"] =
                listOf(it)
        }
        // An absent or empty sort field is not sent
        if ((map["sortField"] as? String).isNullOrEmpty()) {
            map.remove("sortField")
        }
    }

    override fun request(map: java.util.HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<FabricBean>>> {
        return mRetrofit.getFabricShopDetailFabricList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(map.removeLocalParams())
            )
        ).map { response ->
            response.generate {
                it?.generate {
                    (it?.map {
                        // A null item list becomes an empty ArrayList. The list image is the first
                        // comma-separated entry of fabricDetailPic, so "a.jpg,b.jpg" gives
                        // "a.jpg", and a missing source channel becomes "0".
                        FabricBean(
                            fabricId = it.fabricId,
                            fabricName = it.fabricName,
                            priceMin = it.priceMin,
                            priceMax = it.priceMax,
                            priceUnit = it.priceUnit,
                            teamId = it.teamId,
                            company = FabricFilterDataSource.getNameById(
                                "品类",
                                it.category
                            ),
                            itemNum = it.itemNum,
                            itemSaleVolumeWeekly = it.itemSaleVolumeWeekly,
                            localMainUrl = it.fabricDetailPic?.split(",")?.firstOrNull() ?: "",
                            localSourceChannel = it.sourceChannel ?: "0",
                        )
                    } ?: listOf()).toArrayList()
                }
            }
        }
    }
}
