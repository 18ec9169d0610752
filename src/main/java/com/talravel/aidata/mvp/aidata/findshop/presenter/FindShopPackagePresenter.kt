/*
 * Fetches shop packages and the shops inside one package, and sends dismiss and viewed actions for
 * packages, reporting each outcome to the attached view. Every method builds a BaseSubscriber
 * whose onSuccess checks the response's success flag before calling the view. It then registers
 * the Retrofit call, composed with rxSchedulerHelper, through addSubscribe. The only state kept
 * between calls is the shop-list page counter. A fresh load resets that counter, load-more reads
 * it, and only a successful response for the next page advances it.
 */
package com.talravel.aidata.mvp.aidata.findshop.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.findshop.impl.FindShopPackageContract
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopPackageBean
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopPackageShopBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import java.util.ArrayList

import javax.inject.Inject

/**
 * RetrofitHelper is injected. mView is only used through safe calls, so a callback that arrives
 * with no view attached does nothing.
 */
class FindShopPackagePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
        RxPresenter<FindShopPackageContract.View>(),
        FindShopPackageContract.Presenter<FindShopPackageContract.View> {
    /**
     * Page of the package shop list last loaded. It is 1 on a fresh load and goes up by one for
     * each further page.
     */
    private var mPageNo = 1

    override fun getPackageList(isShowLoading: Boolean) {
        val subscriber = object :
                BaseSubscriber<BaseResponse<ArrayList<FindShopPackageBean>>>(mView, isShowLoading) {
            override fun onSuccess(mData: BaseResponse<ArrayList<FindShopPackageBean>>) {
                // Any response whose success flag is not true, null included, reaches the view as
                // a null list.
                if (mData.success == true) {
                    mView?.onPackageListSuc(mData.result)
                } else {
                    mView?.onPackageListSuc(null)
                }
            }
        }
        addSubscribe(mRetrofit.findShopPackageList()
                .compose(rxSchedulerHelper())
                .subscribeWith(subscriber))

    }

    override fun dismissPackageView(packageIds: List<Long>) {
        // An empty id list sends no request and produces no callback.
        if (packageIds.isEmpty()){
            return
        }
        val subscriber = object :
                BaseSubscriber<BaseResponse<Any>>(mView, false) {
            override fun onSuccess(mData: BaseResponse<Any>) {
                // Only a successful response reaches the view, echoing the ids that were sent. Any
                // other response gets no call from this subscriber.
                if (mData.success == true) {
                    mView?.onPackagesDismissed(packageIds)
                }
            }
        }
        addSubscribe(mRetrofit.dismissFindShopPackageView(packageIds)
                .compose(rxSchedulerHelper())
                .subscribeWith(subscriber))
    }

    override fun viewPackage(packageId: String) {
        val subscriber = object :
                BaseSubscriber<BaseResponse<Any>>(mView, false) {
            override fun onSuccess(mData: BaseResponse<Any>) {
                // As with dismissal, only success is reported, with the same id that was sent.
                if (mData.success == true) {
                    mView?.onPackageViewed(packageId)
                }
            }
        }
        addSubscribe(mRetrofit.viewFindShopPackage(packageId)
                .compose(rxSchedulerHelper())
                .subscribeWith(subscriber))
    }

    override fun getPackageShopList(packageId: String, isShowLoading: Boolean) {
        // A fresh load restarts at the first page, otherwise the next page is requested
        if (isShowLoading) {
            mPageNo = 1
        }
        // The counter moves only once the next page has loaded; the request and the callback both
        // use this page.
        val pageNo = if (isShowLoading) 1 else mPageNo + 1
        val subscriber = object :
                BaseSubscriber<BaseResponse<BasePageResponse<FindShopPackageShopBean>>>(mView, isShowLoading) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<FindShopPackageShopBean>>) {
                if (mData.success==true){
                    // The check stops a stale or repeated response from moving the counter. If two
                    // load-more calls both ask for page 2, the first success sets mPageNo to 2,
                    // and the second sees 2 != 3 and leaves it. A page-1 response never changes
                    // it.
                    if (pageNo == mPageNo + 1) {
                        mPageNo = pageNo
                    }
                    mView?.onPackageShopDataSuc(pageNo, mData.result?.resultList)
                }else{
                    // On failure the counter stays put, so the next load-more asks for the same
                    // page again.
                    mView?.onPackageShopDataSuc(pageNo, null)
                }
            }
        }
        // Each page requests 20 shops.
        addSubscribe(mRetrofit.findShopPackageShopList(packageId, pageNo, 20)
                .compose(rxSchedulerHelper())
                .subscribeWith(subscriber))
    }
}
