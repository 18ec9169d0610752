/*
 * Loads the type-search filter data and passes it to the attached view. All four methods follow
 * the same path: a RetrofitHelper request is composed with rxSchedulerHelper, subscribed with a
 * BaseSubscriber built from the current mView, and handed to addSubscribe from RxPresenter. A
 * result reaches the view only when the response's success flag is true. The methods share no
 * state beyond mView, so they can be called in any order.
 */
package com.talravel.aidata.mvp.aidata.search.presenter

import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.search.impl.TypeSearchContract
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TypeSearchPresenter @Inject constructor(private val mRetrofit: RetrofitHelper)
    : RxPresenter<TypeSearchContract.View>(),
    TypeSearchContract.Presenter<TypeSearchContract.View> {

    override fun getCategoryData() {
        addSubscribe(mRetrofit.getCategoryList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<CategoryBean>>) {
                        // success is compared with true, so both false and null skip the view;
                        // result is passed on as it is, so the view may receive null.
                        if (mData.success == true){
                            // mView is read again when the response arrives; if it is null at that
                            // point, the result is dropped.
                            mView?.onGetCategorySuc(mData.result)
                        }
                    }
                    // Adds no handling of its own, so errors go straight to BaseSubscriber's
                    // onError.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }))
    }

    override fun getSaleTimeList() {
        addSubscribe(mRetrofit.getSaleTimeList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<SaleTimeModel>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<SaleTimeModel>>) {
                        if (mData.success == true){
                            mView?.onGetSaleTimeSuc(mData.result)
                        }
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }))
    }

    /**
     * The id is passed unchanged to getAgeList; getSeasonData below does the same with
     * getSeasonList, and both deliver a plain list of strings.
     */
    override fun getAgeData(id: String) {
        addSubscribe(mRetrofit.getAgeList(id)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<List<String>>>(mView, true){
                    override fun onSuccess(mData: BaseResponse<List<String>>) {
                        if (mData.success == true){
                            mView?.onGetAgeSuc(mData.result)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }))
    }

    override fun getSeasonData(id: String) {
        addSubscribe(mRetrofit.getSeasonList(id)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<List<String>>>(mView, true){
                    override fun onSuccess(mData: BaseResponse<List<String>>) {
                        if (mData.success == true){
                            mView?.onGetSeasonSuc(mData.result)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                }))
    }
}
