/*
 * Loads a page of hot goods for a shop detail. The request covers a date range and a page.
 * buildParams copies the caller's map, then fills in a default date range and default paging. The
 * result is posted as JSON together with a key_adjust_date map. The page number taken from the
 * caller's original map travels back with the success or error callback, so the view can match the
 * response to the page it asked for.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.shop.impl.DetailHotContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import java.util.HashMap

import javax.inject.Inject

class DetailHotPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<DetailHotContract.View>(), DetailHotContract.Presenter<DetailHotContract.View> {
    override fun getGoodsData(params: HashMap<String, Any>) {
        val realParams = buildParams(params)
        // Read from the original map before defaults are applied. If the caller omits pageNo, the
        // callbacks get null while the request sends "1". Non-numeric text also gives null.
        val pageNo = params["pageNo"]?.toString()?.toIntOrNull()
        val paramsStr = GsonUtil.mGson.toJson(realParams)
        val body = NetworkUtils.buildJsonMediaType(paramsStr)
        addSubscribe(mRetrofit.getShopDetailHotGoodsData(body, mapOf("key_adjust_date" to "1"))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                    // A null success is handled like false and reports errorDesc.
                    if (mData.success == true) {
                        mView?.onGetGoodsDataSuccess(pageNo, mData.result?.resultList)
                    } else {
                        mView?.onGetGoodsDataError(pageNo, mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    // After the base subscriber's handling, the view is told of the failure for
                    // this page without a message.
                    super.onError(e)
                    mView?.onGetGoodsDataError(pageNo)
                }
            }))
    }

    private fun buildParams(params: HashMap<String, Any>): HashMap<String, Any> {
        // The copy keeps the caller's map unchanged. The two helpers touch separate keys, so their
        // order does not affect the result.
        val realParams = HashMap<String, Any>()
        realParams.putAll(params)
        addDateParam(realParams)
        addDefPageParam(realParams)
        return realParams
    }

    private fun addDefPageParam(params: HashMap<String, Any>) {
        if (params["pageSize"]?.toString().isNullOrBlank()) {
            params["pageSize"] = "20"
        }
        if (params["pageNo"]?.toString().isNullOrBlank()) {
            params["pageNo"] = "1"
        }
    }

    private fun addDateParam(params: HashMap<String, Any>) {
        val startDate: String = params["startDate"]?.toString() ?: ""
        val endDate: String = params["endDate"]?.toString() ?: ""
        // If either bound is missing or blank, both are replaced. A lone startDate of "2020-01-01"
        // is therefore discarded, and the range becomes whatever getLastYearDate and
        // getYesterdayDate return.
        if (startDate.isBlank() || endDate.isBlank()) {
            params["startDate"] = DateUtils.getLastYearDate()
            params["endDate"] = DateUtils.getYesterdayDate()
        }
    }
}
