/*
 * Loads two kinds of brand data for a detail screen: brand info for a root category and brand
 * name, and detail info for a single brand. Each method builds a RetrofitHelper request, composes
 * it with rxSchedulerHelper, subscribes with a BaseSubscriber bound to the view and registers the
 * subscription through addSubscribe. Each method reports through one view callback, passing the
 * result on success and null on a failed flag or an error.
 */
package com.talravel.aidata.mvp.aidata.brand.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.brand.impl.BrandDetailContract
import com.talravel.aidata.mvp.aidata.brand.model.BrandDetailModel
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class BrandDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper):RxPresenter<BrandDetailContract.View>(),BrandDetailContract.Presenter<BrandDetailContract.View> {
    /**
     * Set from the arguments of the latest getBrandInfo call before its request is sent, so they
     * hold the last query even when that request fails.
     */
    var mBrandName:String=""
    var mRootId:String=""

    override fun getBrandInfo(rootCategoryId: String, brandName: String) {
        mBrandName=brandName
        mRootId=rootCategoryId
        val flowable=mRetrofit.getBrandInfo(rootCategoryId,brandName).compose(rxSchedulerHelper())
        val subscriber=flowable.subscribeWith(object : BaseSubscriber<BaseResponse<BrandDetailModel>>(mView,true){
            override fun onSuccess(mData: BaseResponse<BrandDetailModel>) {
                // Comparing with true sends both a false and a null flag to the else branch.
                if (mData.success==true){
                    mView?.onGetBrandInfoSuc(mData.result)
                }else{
                    mView?.onGetBrandInfoSuc(null)
                }
            }

            // The base handling runs first, and then the view still gets its callback with null,
            // so it hears back on every outcome.
            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.onGetBrandInfoSuc(null)
            }

        })

        addSubscribe(subscriber)
    }

    override fun loadBrandDetail(brand: String) {
        val flowable=mRetrofit.getBrandDetailInfo(brand).compose(rxSchedulerHelper())
        val subscriber=flowable.subscribeWith(object :BaseSubscriber<BaseResponse<BrandMainInfoBean>>(mView,true){
            override fun onSuccess(mData: BaseResponse<BrandMainInfoBean>) {
                if (mData.success==true){
                    mView?.onInfoReturnSuc(mData.result)
                }else{
                    mView?.onInfoReturnSuc(null)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.onInfoReturnSuc(null)
            }
        })

        addSubscribe(subscriber)
    }
}
