/*
 * Loads a page of shop-detail goods from one of two endpoints. getGoodsData copies the caller's
 * map through buildParams, which fills in paging defaults. It then strips the picture-mode flag
 * from the copy and sends the rest as a JSON body. The flag picks the picture endpoint or the
 * regular one. Both calls get the same key_adjust_date map. The page number read from the caller's
 * original map travels back with every success or error callback, so the view can tell which page
 * answered.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.shop.impl.DetailGoodsContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import java.util.HashMap

import javax.inject.Inject

class DetailGoodsPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<DetailGoodsContract.View>(), DetailGoodsContract.Presenter<DetailGoodsContract.View> {
    override fun getGoodsData(params: HashMap<String, Any>) {
        val realParams = buildParams(params)
        // Read from the original map, not the defaulted copy. If the caller omits pageNo, the view
        // receives null even though the request sends "1". A non-numeric value such as "a" also
        // gives null.
        val pageNo = params["pageNo"]?.toString()?.toIntOrNull()
        // remove on the copy keeps the flag out of the JSON body. Only the Boolean true selects
        // picture mode, so the string "true" goes to the regular endpoint.
        val isShopDetailPictureMode = realParams.remove("shopDetailPictureMode") == true
        val paramsStr = GsonUtil.mGson.toJson(realParams)
        val body = NetworkUtils.buildJsonMediaType(paramsStr)
        addSubscribe((if (isShopDetailPictureMode) {
            mRetrofit.getShopDetailPictureAllGoodsData(body, mapOf("key_adjust_date" to "1"))
        } else {
            mRetrofit.getShopDetailAllGoodsData(body, mapOf("key_adjust_date" to "1"))
        })
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                    if (mData.success == true) {
                        mView?.onGetGoodsDataSuccess(pageNo, mData.result?.resultList)
                    } else {
                        mView?.onGetGoodsDataError(pageNo, mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetGoodsDataError(pageNo)
                }
            }))
    }

    /**
     * Copying into a new map means the defaults and the later flag removal never change the
     * caller's map.
     */
    private fun buildParams(params: HashMap<String, Any>): HashMap<String, Any> {
        val realParams = HashMap<String, Any>()
        realParams.putAll(params)
        addDefPageParam(realParams)
        return realParams
    }

    private fun addDefPageParam(params: HashMap<String, Any>) {
        // A missing key or a blank string counts as unset. Any other value, such as the Int 0, is
        // kept as is.
        if (params["pageSize"]?.toString().isNullOrBlank()) {
            params["pageSize"] = "20"
        }
        if (params["pageNo"]?.toString().isNullOrBlank()) {
            params["pageNo"] = "1"
        }
    }
}
