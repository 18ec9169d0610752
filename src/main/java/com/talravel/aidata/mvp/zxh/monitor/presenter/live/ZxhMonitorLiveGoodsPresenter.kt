/*
 * Loads the goods list for a monitored live host and reshapes each item into the shared
 * ZxhBaseGoodsBean. setOtherCommonParams fills in a default metricDate on the query map. request
 * then posts that map as JSON and converts the response page by page, so views built for
 * ZxhBaseGoodsBean can show live goods too.
 */
package com.talravel.aidata.mvp.zxh.monitor.presenter.live

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhBaseGoodsBean
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ext.generate
import com.talravel.aidata.utils.ext.toArrayList
import io.reactivex.Flowable
import javax.inject.Inject

class ZxhMonitorLiveGoodsPresenter @Inject constructor() :
    ZxhBaseListPresenter<ZxhBaseGoodsBean, ZxhBaseListContract.View<ZxhBaseGoodsBean>>(),
    ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseGoodsBean>> {

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        // The check runs after super, so it also sees any metricDate the base class put in. Only
        // an empty value is replaced, and any nonempty value is kept.
        if (map.getStringValue("metricDate").isEmpty()) {
            map["metricDate"] = "recent_30"
        }
    }

    /**
     * The map is serialized with GsonUtil.mGson. The conversion runs inside the Flowable's map, so
     * it happens for each emitted response, not when request is called.
     */
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseGoodsBean>>> {
        return mRetrofit.getZxhMonitorHostLiveGoodsList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(map)
            )
        ).map { response ->
            // Convert live goods beans into the shared goods bean model
            response.generate { page ->
                page?.generate { content ->
                    (content?.map {
                        // Live field names are renamed: minDisPrice becomes disPrice, and
                        // aggLiveSaleVolume and aggLiveSaleAmount become aggSaleVolume and
                        // aggSaleAmount. shopScore is always null. A null content list yields an
                        // empty ArrayList instead of null.
                        ZxhBaseGoodsBean(
                            picUrl = it.picUrl,
                            itemTitle = it.itemTitle,
                            itemId = it.itemId,
                            itemInfo = it.itemInfo,
                            shopInfo = ZxhBaseGoodsBean.ShopInfo(
                                shopLogo = it.shopLogo,
                                shopName = it.shopName,
                                shopId = it.shopId,
                                shopScore = null
                            ),
                            disPrice = it.minDisPrice,
                            aggSaleVolume = it.aggLiveSaleVolume,
                            aggSaleAmount = it.aggLiveSaleAmount,
                        )
                    } ?: emptyList<ZxhBaseGoodsBean>()).toArrayList()
                }
            }
        }
    }
}
