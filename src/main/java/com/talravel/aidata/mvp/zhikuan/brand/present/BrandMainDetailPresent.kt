package com.talravel.aidata.mvp.zhikuan.brand.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.brand.impl.BrandMainDetailContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class BrandMainDetailPresent @Inject constructor(
        private val mRetrofitHelper: RetrofitHelper
) : RxPresenter<BrandMainDetailContract.View>()
        ,BrandMainDetailContract.Presenter<BrandMainDetailContract.View>{

    /**
     * Holds the requested brand until a successful reply, then the server's name with whitespace
     * trimmed.
     */
    var mBrand = ""

    override fun loadBrandDetail(brand: String) {
        mBrand = brand
        val flowable = mRetrofitHelper
                .getBrandDetailInfo(brand)
                .compose(rxSchedulerHelper())
        val disposable = flowable.subscribeWith(object : BaseSubscriber<BaseResponse<BrandMainInfoBean>>(mView, true){
            override fun onSuccess(mData: BaseResponse<BrandMainInfoBean>) {
                if (mData.success == true){
                    // trim surrounding whitespace of the returned brand name
                    if (mData.result?.brand?.endsWith(" ") == true){
                        // Runs only when the server name ends in a space, and replaces mBrand with
                        // that name minus trailing whitespace. For example, "Nike  " becomes
                        // "Nike".
                        mBrand = mData.result?.brand?.replaceFirst("\\s++$".toRegex(), "") ?: ""
                    }
                    // The leading trim works on mBrand, so " Nike " ends up as "Nike" after both
                    // steps.
                    if (mData.result?.brand?.startsWith(" ") == true){
                        mBrand = mBrand.replaceFirst("^\\s++".toRegex(), "")
                    }
                    mView?.onInfoSuc(mData.result)
                }else{
                    // On failure the view gets the result for its error state and the server's
                    // error text.
                    mView?.onInfoError(mData.result)
                    mView?.showError(mData.errorDesc)
                }
            }
        })
        addSubscribe(disposable)
    }
}
