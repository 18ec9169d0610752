/*
 * Fetches home goods library data through RetrofitHelper and passes it to the contract view. Each
 * request follows one path: call an endpoint, apply rxSchedulerHelper, subscribe a BaseSubscriber
 * bound to mView, and register the subscription with addSubscribe from RxPresenter. The view
 * callback runs only when the response's success equals true. Other responses and errors reach the
 * view only through whatever BaseSubscriber does.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.HomeGoodsLibraryContract
import com.talravel.aidata.mvp.aidata.home.model.HomeActivityBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class HomeGoodsLibraryPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
        RxPresenter<HomeGoodsLibraryContract.View>(), HomeGoodsLibraryContract.Presenter<HomeGoodsLibraryContract.View> {

    /**
     * A null result is replaced by an empty list, so on success the view always receives a
     * non-null list.
     */
    override fun getCategoryData() {
        val subScriber = mRetrofit.getCategoryList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<CategoryBean>>) {
                        // Comparing with true treats both false and null as failure, so no view
                        // callback is made.
                        if (mData.success == true) {
                            mView?.onGetCategoryDataSuccess(mData.result ?: arrayListOf())
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
        // Registering hands the subscription to the presenter base class to keep track of.
        addSubscribe(subScriber)
    }

    override fun getActivities() {
        val subScriber = mRetrofit.getHomeActivities()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<List<HomeActivityBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<List<HomeActivityBean>>) {
                        if (mData.success == true) {
                            // Unlike getCategoryData, the result is passed through as it is and
                            // may be null.
                            mView?.onGetActivities(mData.result)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
        addSubscribe(subScriber)
    }

    override fun getUserCustom(rootId: String, type: String) {
        val subScriber = mRetrofit.getUserCustom(rootId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<String>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
                        if (mData.success == true) {
                            mView?.onGetCustom(mData.result)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
        addSubscribe(subScriber)
    }
}
