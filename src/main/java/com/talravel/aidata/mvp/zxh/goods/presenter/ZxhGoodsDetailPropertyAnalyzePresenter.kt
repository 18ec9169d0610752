/*
 * Requests the property analysis of one goods item and passes the resulting list to the view. The
 * caller must set mGoodsId before calling getPropertyAnalyze, which sends it as the JSON body
 * {"itemId": id} and applies rxSchedulerHelper to the call. It then registers the subscription
 * through addSubscribe. On success the view receives the response's result, or an empty list when
 * that result is null.
 */
package com.talravel.aidata.mvp.zxh.goods.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.goods.impl.ZxhGoodsDetailPropertyAnalyzeContract
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsDetailPropertyAnalyzeBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class ZxhGoodsDetailPropertyAnalyzePresenter @Inject constructor(val retrofitHelper: RetrofitHelper) : RxPresenter<ZxhGoodsDetailPropertyAnalyzeContract.View>(), ZxhGoodsDetailPropertyAnalyzeContract.Presenter<ZxhGoodsDetailPropertyAnalyzeContract.View> {

    /**
     * Starts empty and is sent unchanged, so an unset id still produces a request with an empty
     * itemId.
     */
    var mGoodsId:String = ""

    override fun getPropertyAnalyze() {
        val map = mutableMapOf<String?, Any?>()
        map["itemId"] = mGoodsId
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        retrofitHelper.getZxhGoodsDetailProperties(body).compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<ZxhGoodsDetailPropertyAnalyzeBean>>(mView,true) {
                override fun onSuccess(mData: BaseListResponse<ZxhGoodsDetailPropertyAnalyzeBean>) {
                    // A null result becomes an empty list, so the view always gets a non-null
                    // list.
                    mView?.onShowGoodsDetailPropertyAnalyze(mData.result?: emptyList())
                }

            }).run { addSubscribe(this) }
    }

}
