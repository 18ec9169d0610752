/*
 * Loads per-type SKU stock trend lists for an item and keeps the last successful list in memory,
 * keyed by type. A repeated request for the same type is then answered from that map without a
 * network call.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsSellDetailContract
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class GoodsSellDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<GoodsSellDetailContract.View>(), GoodsSellDetailContract.Presenter<GoodsSellDetailContract.View> {

    private val mSkuListOnStock = mutableMapOf<String, ArrayList<GoodsSkuTrendBean>>()

    override fun getItemSkuOnStock(itemId: String, type: String) {
        // Only a non-empty cached list short-circuits. A missing or empty entry falls through to a
        // fresh request. The key is type alone.
        if(mSkuListOnStock[type]!=null && mSkuListOnStock[type]!!.isNotEmpty()){
            mView?.onGetItemSkuOnStockSuc(mSkuListOnStock[type])
            return
        }
        mRetrofit.getGoodsSkuListOnStock(itemId, type)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<GoodsSkuTrendBean>>(mView, true) {
                override fun onSuccess(response: BaseListResponse<GoodsSkuTrendBean>) {
                    if (response.success == true && response.result != null) {
                        // Clearing first keeps at most one type cached: after loading type A and
                        // then type B, asking for A again goes back to the server.
                        mSkuListOnStock.clear()
                        // An empty list is stored too, but the isNotEmpty check above means the
                        // next call for that type still refetches.
                        response.result?.let { mSkuListOnStock.put(type, it) }
                        mView?.onGetItemSkuOnStockSuc(response.result)
                    } else {
                        mView?.showError(response.errorDesc)
                    }
                }
            })
            .also { addSubscribe(it) }

    }

}
