/*
 * Supplies pages of recommended goods to the generic ZxhBaseListPresenter. request merges the
 * injected requestParams into the map the base class passes in, then strips the paging keys. It
 * posts the rest as a Gson-encoded JSON body and converts each returned item into a
 * HomeMainGoodsBean.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ext.toBaseResponseWithPageResponse
import com.talravel.aidata.utils.ext.toArrayList

import io.reactivex.Flowable

import javax.inject.Inject

class FabricRecommendTaoBaoGoodsBeanPresenter @Inject constructor(val requestParams:Map<String,String>):
    ZxhBaseListPresenter<HomeMainGoodsBean, ZxhBaseListContract.View<HomeMainGoodsBean>>() {
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> {
        // putAll overwrites any key of the same name already in map with the injected value.
        map.putAll(requestParams)
        // The removal runs after the merge, so paging keys are dropped even when requestParams
        // supplies them. For example, {pageNo=1, pageSize=20} merged with {id=5} is sent as
        // {"id":"5"}.
        map.remove("pageNo")
        map.remove("pageSize")
        val requestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        return mRetrofit.getFabricRecommendGoods(requestBody).map {
            // A null source list gives a null result list. When extraInfo is missing, every field
            // read from it becomes null, while the ID, picture and title are still copied.
            it.toBaseResponseWithPageResponse { list ->
                list?.map { originItem ->
                    HomeMainGoodsBean(
                        itemId = originItem.entityId,
                        picUrl = originItem.picUrl,
                        title=originItem.entityName,
                        saleTime = originItem.extraInfo?.saleTime,
                        cprice = originItem.extraInfo?.cprice,
                        historyMinLeftCprice = originItem.extraInfo?.historyMinLeftCprice,
                        sale30day = originItem.extraInfo?.sale30day,
                        collect = originItem.extraInfo?.collect,
                        shopId = originItem.extraInfo?.shopId,
                        shopLogoUrl = originItem.extraInfo?.shopLogoUrl,
                    )
                }?.toArrayList()
            }
        }.compose(rxSchedulerHelper())
    }
}
