/*
 * Supplies the data source for the live-detail goods list. The shared list presenter hands request
 * a parameter map, which is sent as a JSON body to getZxhLiveDetailGoodsList. Each returned goods
 * record is reshaped into the common ZxhBaseGoodsBean, so the base list view can show it like
 * other goods lists.
 */
package com.talravel.aidata.mvp.zxh.live.presenter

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

/**
 * The type parameters bind the shared list presenter and view to ZxhBaseGoodsBean; only the params
 * hook and request are overridden.
 */
class ZxhLiveDetailGoodsListPresenter @Inject constructor() : ZxhBaseListPresenter<ZxhBaseGoodsBean, ZxhBaseListContract.View<ZxhBaseGoodsBean>>(),
    ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseGoodsBean>> {
    /**
     * Adds no parameters of its own beyond what the superclass puts in the map.
     */
    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
    }
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseGoodsBean>>> {
        // The whole param map, including whatever the superclass and setOtherCommonParams put in
        // it, is serialized with Gson into a JSON request body.
        return mRetrofit.getZxhLiveDetailGoodsList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))).map {
            it.generate {
                it?.generate {
                    // A null record list ends up as an empty ArrayList rather than null.
                    it?.map {
                        // Live sale volume and amount fill the aggregate sale fields, and
                        // shopScore is left null. updateTime keeps only the text before the first
                        // "+" in onShelfTime, so "a+b" gives "a" and a null onShelfTime gives
                        // null.
                        ZxhBaseGoodsBean(
                            picUrl = it.picUrl,
                            itemTitle = it.itemTitle,
                            itemId = it.itemId,
                            itemInfo = it.itemInfo,
                            shopInfo = ZxhBaseGoodsBean.ShopInfo(
                                shopLogo = it.shopLogo,
                                shopName = it.shopName,
                                shopId = it.shopId,
                                shopScore = null),
                            updateTime = it.onShelfTime?.split("+")?.getOrNull(0),
                            disPrice = it.disPrice,
                            aggSaleVolume = it.liveSaleVolume,
                            aggSaleAmount = it.liveSaleAmount
                        )
                    }.orEmpty().toArrayList()
                }
            }
        }
    }
}
