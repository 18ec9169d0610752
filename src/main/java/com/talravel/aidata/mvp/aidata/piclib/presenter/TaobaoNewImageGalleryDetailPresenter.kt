/*
 * Loads a shop's info and one page of that shop's goods, each through RetrofitHelper with
 * rxSchedulerHelper applied and the subscription registered via addSubscribeWithCancel. Results
 * reach the view only through callbacks that carry the caller's shop id or page number, so the
 * view can match each reply to its request. Only a success flag of exactly true counts as success.
 * A false or null flag, or a thrown error, goes to the matching error callback with errorDesc or
 * the exception message.
 */
package com.talravel.aidata.mvp.aidata.piclib.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.piclib.impl.TaobaoNewImageGalleryDetailContract
import com.talravel.aidata.mvp.aidata.shop.model.ShopInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TaobaoNewImageGalleryDetailPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<TaobaoNewImageGalleryDetailContract.View>(),
    TaobaoNewImageGalleryDetailContract.Presenter<TaobaoNewImageGalleryDetailContract.View> {

    override fun getShopInfo(shopId: String) {
        val subscriber = mRetrofit.getShopInfo(shopId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ShopInfoBean>>(mView) {

                override fun onSuccess(mData: BaseResponse<ShopInfoBean>) {
                    // A null success flag counts as failure. A successful response with no result
                    // also goes to the error callback, so onGetShopInfoSuccess is only called with
                    // a non-null bean.
                    if (mData.success == true && mData.result != null) {
                        mView?.onGetShopInfoSuccess(shopId, mData.result!!)
                    } else {
                        mView?.onGetShopInfoError(shopId, mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    // The base handling runs first, then the view gets the shop-specific error
                    // with the exception message, which may be null.
                    super.onError(e)
                    mView?.onGetShopInfoError(shopId, e.message)
                }
            })
        addSubscribeWithCancel(subscriber)
    }

    override fun getPictureShopGoodsPageData(params: HashMap<String, Any>) {
        // This number only labels the callbacks. A missing or non-numeric pageNo, e.g. "abc", is
        // reported as page 1, while the original value is still sent in the body.
        val pageNo = params["pageNo"]?.toString()?.toIntOrNull() ?: 1
        // Copying into a new map leaves the caller's map unchanged while keeping
        // shopDetailPictureMode out of the request body.
        val newParams = HashMap<String, Any>().apply {
            putAll(params)
            remove("shopDetailPictureMode")
            // Fall back to a page size of 20 when none is given
            if (this["pageSize"]?.toString().isNullOrBlank()) put("pageSize", "20")
        }
        val json = GsonUtil.mGson.toJson(newParams)
        val body = NetworkUtils.buildJsonMediaType(json)
        val headers = mapOf("key_adjust_date" to "1")
        val subscriber = mRetrofit.getShopDetailPictureAllGoodsData(body, headers)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, false) {

                override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                    if (mData.success == true) {
                        // A successful response with no result gives the view an empty list rather
                        // than an error.
                        mView?.onGetPictureShopGoodsPageSuccess(
                            pageNo,
                            mData.result?.resultList ?: mutableListOf()
                        )
                    } else {
                        mView?.onGetPictureShopGoodsPageError(pageNo, mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetPictureShopGoodsPageError(pageNo, e.message)
                }
            })
        addSubscribeWithCancel(subscriber)
    }
}
