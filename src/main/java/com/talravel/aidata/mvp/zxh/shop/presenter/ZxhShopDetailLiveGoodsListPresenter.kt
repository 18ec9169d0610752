/*
 * Loads the goods a brand sold in live rooms and turns each raw live-goods record into the shared
 * goods bean the base list presenter displays. setOtherCommonParams adds a default start-time
 * window to the request map after the base defaults. request posts the whole map as JSON and
 * rewrites the page's list inside the response.
 */
package com.talravel.aidata.mvp.zxh.shop.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhBaseGoodsBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ext.generate
import com.talravel.aidata.utils.ext.toArrayList
import io.reactivex.Flowable
import javax.inject.Inject

/**
 *
 * @Description: 品牌详情-直播间-上播商品
 */
class ZxhShopDetailLiveGoodsListPresenter @Inject constructor() :
    ZxhBaseListPresenter<ZxhBaseGoodsBean, ZxhBaseListContract.View<ZxhBaseGoodsBean>>(),
    ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseGoodsBean>> {


    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        // As in the host list, a default is written only when the key is empty, so a caller's
        // chosen start-time range always wins.
        if (map.getStringValue("minStartTime").isEmpty()) {
            //近30天
            map["minStartTime"] = DateUtils.getDate(-30)

        }
        if (map.getStringValue("maxStartTime").isEmpty()) {
            //昨日
            map["maxStartTime"] = DateUtils.getDate(-1)
        }
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseGoodsBean>>> {
        return mRetrofit.getZxhShopDetailLiveGoodsList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(
                    map
                )
            )
        )
            .map { bean ->
                bean.generate {
                    // The nested generate calls rebuild the response around the converted list; a
                    // null raw list becomes an empty ArrayList rather than null.
                    it?.generate {
                        (it?.map {
                            // The raw record keeps shop fields flat, so they are grouped into
                            // ShopInfo, with shopScore left null. recordTime and disPrice come
                            // from the nested itemInfo and become null when it is missing. The
                            // live-specific sale totals fill the generic aggSale fields, while
                            // aggLiveNum, maxOriPrice, minDisPrice and locationProv are not
                            // copied.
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
                                recordTime = it.itemInfo?.recordTime,
                                disPrice = it.itemInfo?.disPrice,
                                aggSaleVolume = it.aggLiveSaleVolume,
                                aggSaleAmount = it.aggLiveSaleAmount
                            )
                        } ?: emptyList<ZxhBaseGoodsBean>()).toArrayList()
                    }
                }
            }
    }

}
