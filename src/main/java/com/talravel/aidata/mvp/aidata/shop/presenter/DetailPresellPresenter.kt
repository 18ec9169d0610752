/*
 * Fetches one page of presell goods for a type code, choosing between three RetrofitHelper calls
 * that take the same JSON body and getConfigHeaders. Parameters are copied and completed with
 * default dates and paging before Gson serializes them. Replies flow to
 * DetailPresellGoodsDataSubscriber, which calls back mView.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.shop.impl.DetailPresellContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class DetailPresellPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<DetailPresellContract.View>(),
    DetailPresellContract.Presenter<DetailPresellContract.View> {

    override fun getGoodsData(params: HashMap<String, Any>, type: String) {
        val buildParams: HashMap<String, Any> = buildParams(params)
        // pageNo is read from the caller's params, so an omitted pageNo reaches the subscriber as
        // null even though "1" is sent.
        val pageNo = params["pageNo"]?.toString()?.toIntOrNull()
        val jsonString = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(buildParams))
        // "1" selects getNewHotBook and "2" selects getFullPrePayBook. Any other value falls
        // through to getPrePayBook.
        val mSubscriber = (if (type == "1") {
            mRetrofit.getNewHotBook(jsonString, getConfigHeaders())
        } else if (type == "2") {
            mRetrofit.getFullPrePayBook(jsonString, getConfigHeaders())
        } else {
            mRetrofit.getPrePayBook(jsonString, getConfigHeaders())
        })
            .compose(rxSchedulerHelper())
            .subscribeWith(
                DetailPresellGoodsDataSubscriber(this, pageNo, mView)
            )
        addSubscribe(mSubscriber)
    }

    private fun buildParams(params: HashMap<String, Any>):  HashMap<String, Any> {
        val buildParams: HashMap<String, Any> = HashMap()
        buildParams.putAll(params)
        addDateParam(buildParams)
        addDefPageParam(buildParams)
        // Returns the single copy, so the caller's map keeps its own values.
        return  buildParams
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
        // Unlike DetailNewPresenter, a blank start or end date sets both dates to yesterday,
        // giving a one-day range.
        if (startDate.isBlank() || endDate.isBlank())
            params.run {
                this["startDate"] = DateUtils.getYesterdayDate()
                this["endDate"] = DateUtils.getYesterdayDate()
            }
    }
}
