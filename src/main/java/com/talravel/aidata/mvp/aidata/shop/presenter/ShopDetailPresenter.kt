/*
 * Presenter for a shop detail screen that sends network requests through RetrofitHelper, runs them
 * with rxSchedulerHelper and reports results to the ShopDetailContract.View. Each method builds
 * its request, subscribes with a BaseSubscriber registered via addSubscribe, and maps the
 * BaseResponse success flag to a view callback. initTeamMonitorNumber stores the remaining monitor
 * count in the companion field and then loads the shop info. Body-based calls serialize a HashMap
 * with Gson into a JSON request body.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.shop.impl.ShopDetailContract
import com.talravel.aidata.mvp.aidata.shop.model.CheckTaobaoShopStatusBean
import com.talravel.aidata.mvp.aidata.shop.model.MonitorCountBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class ShopDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<ShopDetailContract.View>(), ShopDetailContract.Presenter<ShopDetailContract.View> {


    companion object {
        /**
         * Shared by every presenter instance. It is overwritten only when the count request
         * reports success, and it becomes 0 if result or restfulNumber is null.
         */
        var mCanMonitorCount: Int = 0
    }

    override fun initTeamMonitorNumber(shopId: String) {
        addSubscribe(mRetrofit
                .getTeamMonitorNumber()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<MonitorCountBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<MonitorCountBean>) {
                        if (mData.success == true) {
                            mCanMonitorCount = mData.result?.restfulNumber ?: 0
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                        // The shop info load is chained here, so it starts only after the count
                        // response arrives, whether its flag is true or not. If the count request
                        // fails in onError, this path never loads the shop info.
                        getShopInfo(shopId)
                    }
                }))
    }
    override fun getShopInfo(shopId: String) {
        addSubscribe(mRetrofit
                .getShopInfo(shopId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ShopInfoBean>>(mView) {

                    override fun onSuccess(mData: BaseResponse<ShopInfoBean>) {

                        // A successful response with a null result counts as a failure, and the !!
                        // below relies on this check.
                        if (mData.success == true && mData.result != null) {
                            mView?.onGetInfoSuccess(mData.result!!)
                        } else {
                            mView?.onGetInfoError(mData.errorDesc)
                        }
                    }

                    // Transport errors reach the view as onGetInfoError with no message, after the
                    // base subscriber's own handling.
                    override fun onError(e: Throwable) {
                        super.onError(e)

                        mView?.onGetInfoError()
                    }
                }))

    }

    override fun getGoodsData(params: HashMap<String, String>) {
        // Falls back to 1 when pageNo is absent or not numeric, so "abc" gives page 1. Only the
        // first page passes true to the subscriber below.
        val pageNo: Int = params["pageNo"]?.toIntOrNull() ?: 1
        // The whole map, pageNo included, becomes the JSON body.
        val jsonParams = GsonUtil.mGson.toJson(params)

        val body = NetworkUtils.buildJsonMediaType(jsonParams)

        addSubscribe(mRetrofit

                .getShopDetailAllGoodsData(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, pageNo == 1) {

                    override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                        if (mData.success == true) {
                            // resultList is null when result is null. pageNo lets the view tell a
                            // first-page load from a later page.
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

    override fun setActivate(shopId: String) {
        val map = HashMap<String, String>()
        map["shopId"] = shopId
        val jsonParam = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(jsonParam)

        addSubscribe(mRetrofit
                .setActivate(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Boolean>>(mView, true) {

                    override fun onSuccess(mData: BaseResponse<Boolean>) {
                        if (mData.success == true) {
                            mView?.onActivateShopSuccess()
                        } else {
                            // A null errorDesc becomes an empty string, because this callback
                            // takes a non-null message.
                            mView?.onActivateShopError(mData.errorDesc ?: "")
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Every transport error shows this fixed busy message instead of a server
                        // message.
                        mView?.onActivateShopError("系统繁忙，请稍后再试")
                    }
                }))

    }

    override fun addIntoGroup(shopId: String, groupIds: ArrayList<String>) {
        val map = HashMap<String, String>()
        map["shopId"] = shopId
        // The groups key is sent only for a non-empty list. With an empty list, subSequence(0, -1)
        // below would throw.
        if (groupIds.size != 0) {
            var idStr = ""
            // Joins ids with trailing commas, so ["3", "7"] gives "3,7,", and the next step trims
            // it to "3,7".
            groupIds.forEach {
                idStr += it + ","
            }
            map["groups"] = idStr.subSequence(0, idStr.length - 1).toString()
        }
        val jsonParam = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(jsonParam)
        addSubscribe(mRetrofit
                .addShopIntoGroup(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    // Only failures are shown, as a long toast. A successful add sends no callback
                    // to the view.
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success != true) {
                            ToastUtils.showLongToast(mData.errorDesc ?: "")
                        }
                    }
                }))
    }

    override fun checkShopStatus(id: String) {
        addSubscribe(mRetrofit
                .checkTaobaoShopShieldStatus(id)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<CheckTaobaoShopStatusBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<CheckTaobaoShopStatusBean>) {
                        if (mData.success == true) {
                            // Passes true only when result is non-null and shopBlackListFlag is
                            // true. A null result or a null flag gives false.
                            mView?.onShopStatusSuccess(mData.result?.shopBlackListFlag == true)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }

                    // This no-argument override only calls the base handling and adds no view
                    // callback.
                    override fun onError() {
                        super.onError()
                    }
                }))
    }

}
