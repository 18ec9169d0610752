/*
 * Sends this detail screen's two requests, info and paged goods data, as JSON bodies through
 * RetrofitHelper. Each call copies the caller's parameters and fills in missing dates and paging.
 * It then serializes the map with Gson, applies rxSchedulerHelper and subscribes a subscriber that
 * reports to mView. The resulting subscription is handed to addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.shop.impl.DetailNewContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class DetailNewPresenter @Inject constructor(private val mRetrofit: RetrofitHelper): RxPresenter<DetailNewContract.View>(),
    DetailNewContract.Presenter<DetailNewContract.View> {

    override fun getShopDetailNewInfo(buildParams: HashMap<String, Any>) {
        val params: HashMap<String, Any> = buildParams(buildParams)
        // pageNo is read from the caller's map before defaults are added. If the caller left it
        // out, the subscriber gets null while the request body carries "1".
        val pageNo = buildParams["pageNo"]?.toString()?.toIntOrNull()
        val jsonString = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))
        val mSubscriber = mRetrofit.getShopDetailNewInfo(jsonString)
            .compose(rxSchedulerHelper())
            .subscribeWith(DetailNewInfoSubscriber(this,pageNo, mView))
        addSubscribe(mSubscriber)
    }

    override fun getGoodsData(buildParams: HashMap<String, Any>) {
        val params: HashMap<String, Any> = buildParams(buildParams)
        val pageNo = buildParams["pageNo"]?.toString()?.toIntOrNull()
        val jsonString = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))
        val mSubscriber = mRetrofit.getShopDetailNewGoodsData(jsonString)
            .compose(rxSchedulerHelper())
            .subscribeWith(DetailNewGoodsDataSubscriber(this,pageNo, mView))

        addSubscribe(mSubscriber)
    }

    /**
     * Works on copies, so the caller's map is never changed. Dates are filled before paging
     * defaults, though neither step reads the other's keys.
     */
    private fun buildParams(params: HashMap<String, Any>):  HashMap<String, Any> {
        val buildParams: HashMap<String, Any> = HashMap()
        buildParams.putAll(params)
        addDateParam(buildParams)
        addDefPageParam(buildParams)

        val result: HashMap<String, Any> = HashMap()
        result.putAll(buildParams)
        return  result
    }

    private fun addDefPageParam(params: HashMap<String, Any>) {
        //初始化分页相关参数
        if (params["pageSize"]?.toString().isNullOrBlank()){
            params["pageSize"] = "20"
        }
        if (params["pageNo"]?.toString().isNullOrBlank()){
            params["pageNo"] = "1"
        }
    }

    private fun addDateParam(params: HashMap<String, Any>) {
        val startDate = params["startDate"]?.toString() ?: ""
        val endDate = params["endDate"]?.toString() ?: ""
        // If either date is blank, both are replaced, so a lone startDate is dropped. The range
        // becomes DateUtils.getLastYearDate to getYesterdayDate.
        if (startDate.isBlank() || endDate.isBlank())
            params.run {
                this["startDate"] = DateUtils.getLastYearDate()
                this["endDate"] = DateUtils.getYesterdayDate()
            }
    }
}
