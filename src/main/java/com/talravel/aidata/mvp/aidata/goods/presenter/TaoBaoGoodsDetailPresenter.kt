/*
 * Fetches the fabrics linked to a goods item for the view and reports, once, that those fabrics
 * were shown. getRelativeFabric requests the fabrics and stamps each one with the request's
 * entityId, sourceChannel and first picture URL. It caches the list and hands it to the view; the
 * view gets an empty list when fabric details can't be shown or the request fails.
 * reportRecommendFabrics reads only that cache, so nothing is sent until a fetch has succeeded
 * with a non-empty list. isReportExpose limits reporting to one in-flight or completed report, and
 * clears when a report fails so a later call can retry.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.impl.TaoBaoGoodsDetailContract
import com.talravel.aidata.mvp.aidata.goods.model.FabricBean
import com.talravel.aidata.mvp.aidata.goods.model.PromotionFabricBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TaoBaoGoodsDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<TaoBaoGoodsDetailContract.View>()
    , TaoBaoGoodsDetailContract.Presenter<TaoBaoGoodsDetailContract.View> {

    /**
     * Written only by a successful fetch and null before that; a failed fetch leaves any earlier
     * list in place.
     */
    private var mRecommendFabricsCache: List<FabricBean>? = null
    /**
     * Set as soon as a report is started, not when it succeeds, so calls made while a report is in
     * flight return early.
     */
    private var isReportExpose: Boolean = false

    override fun getRelativeFabric(goodsId: String) {
        if (!AppUtils.canShowFabricDetail()) {
            mView?.onGetRelativeFabric(emptyList())
            return
        }
        val map = mutableMapOf<String, String>()
        map["entityId"] = goodsId
        map["sourceChannel"] = "1"
        val subscribe = mRetrofit.getTaoBaoGoodsAssociatedFabric(map).map {
            // Fabrics are stamped on the network result before the scheduler switch, so the cache
            // and the view both see the filled fields.
            it.result?.apply {
                promotionFabrics?.forEach { bean ->
                    bean.localEntityId = map.getStringValue("entityId")
                    bean.localSourceChannel = map.getStringValue("sourceChannel")
                    // picUrl is comma-separated: "a.jpg,b.jpg" gives "a.jpg", and a null picUrl
                    // gives "".
                    bean.localMainUrl = bean.picUrl?.split(",")?.firstOrNull() ?: ""
                }
            }
            it
        }.compose(rxSchedulerHelper()).subscribeWith(object :
            BaseSubscriber<BaseResponse<PromotionFabricBean>>(
                mView, true
            ) {
            override fun onSuccess(mData: BaseResponse<PromotionFabricBean>) {
                mRecommendFabricsCache = mData.result?.promotionFabrics
                mView?.onGetRelativeFabric(mRecommendFabricsCache ?: emptyList())
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.onGetRelativeFabric(emptyList())
            }
        })
        addSubscribe(subscribe)
    }

    override fun reportRecommendFabrics(goodsId: String) {
        if (mRecommendFabricsCache == null || mRecommendFabricsCache.isNullOrEmpty() || isReportExpose) {
            return
        }
        isReportExpose = true
        val map = mutableMapOf<String, Any>()
        map["entityId"] = goodsId
        map["sourceChannel"] = "1"
        // The stamped local fields of each fabric are serialized along with the rest of the bean.
        map["promotionFabrics"] = mRecommendFabricsCache ?: emptyList<FabricBean>()
        val toJson = GsonUtil.mGson.toJson(map)
        val requestBody = NetworkUtils.buildJsonMediaType(toJson)
        val subscribe = mRetrofit.reportRecommendFabrics(requestBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Boolean>>(mView) {
                override fun onSuccess(mData: BaseResponse<Boolean>) {
                    // A null or false result counts as a failed report and allows another attempt.
                    if (mData.result != true) {
                        isReportExpose = false
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    isReportExpose = false
                }
            })
        addSubscribe(subscribe)
    }
}
