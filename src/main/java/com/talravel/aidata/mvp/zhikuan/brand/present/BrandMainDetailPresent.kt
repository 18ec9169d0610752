/*
 * Loads a brand's main detail and the filter category list, and switches the brand's subscription
 * on or off. loadBrandDetail keeps the requested brand in mBrand and may replace it with a
 * whitespace-trimmed name from the response. Load results go to view callbacks. Subscription
 * outcomes are posted as EventBus events instead, so any screen that listens for
 * SubscribeStatusChangeEventBean can update.
 */
package com.talravel.aidata.mvp.zhikuan.brand.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.brand.impl.BrandMainDetailContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class BrandMainDetailPresent @Inject constructor(
        private val mRetrofitHelper: RetrofitHelper
) : RxPresenter<BrandMainDetailContract.View>()
        ,BrandMainDetailContract.Presenter<BrandMainDetailContract.View>{

    /**
     * Set to the requested brand before the request is made, then overwritten by the trim steps
     * below when the returned name starts or ends with a space.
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
                        // Strips all trailing whitespace from the returned name, so "Abc  "
                        // becomes "Abc"; a null name yields "".
                        mBrand = mData.result?.brand?.replaceFirst("\\s++$".toRegex(), "") ?: ""
                    }
                    if (mData.result?.brand?.startsWith(" ") == true){
                        // Works on mBrand, the result of the step above. For example, " Abc "
                        // first becomes " Abc" and then "Abc".
                        mBrand = mBrand.replaceFirst("^\\s++".toRegex(), "")
                    }
                    mView?.onInfoSuc(mData.result)
                }else{
                    // On failure the view gets both the error callback, with whatever result came
                    // back, and the server's error description.
                    mView?.onInfoError(mData.result)
                    mView?.showError(mData.errorDesc)
                }
            }
        })
        addSubscribe(disposable)
    }

    override fun loadCategoryList() {
        val disposable = mRetrofitHelper.getFliterData()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<FliterDataBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<FliterDataBean>>) {
                        if (mData.success == true) {
                            // A null result becomes an empty list, so the view never receives null
                            // here.
                            mView?.onListResultSuc(mData.result ?: arrayListOf())
                        } else {
                            mView?.onListResultError(mData.result ?: arrayListOf())
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
        addSubscribe(disposable)
    }

    /**
     * Brands are subscribed through the blogger calls with their source type. The outcome is
     * posted as a SubscribeStatusChangeEventBean: the flipped state on success, the old one
     * otherwise.
     */
    override fun changSubscribeStatus(isSub: Boolean, brand: String?, sourceType: Int) {
        // isSub is the current state: true calls the unsubscribe endpoint and false calls
        // subscribe. A null brand is sent as "".
        val disposable = (if (isSub) mRetrofitHelper.unSubscribeBlogger(brand ?: "", sourceType)
                else mRetrofitHelper.subscribeBlogger(brand ?: "", sourceType))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            // Posts the flipped state, because the server accepted the change.
                            refreshSubUiStatus(!isSub, sourceType, brand)
                        } else {
                            refreshSubUiStatus(isSub, sourceType, brand)
                            mView?.showError(mData.errorDesc)
                        }
                    }

                    // The base handling runs first; then the unchanged state is posted, so
                    // listeners get the old state back after a transport error.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        refreshSubUiStatus(isSub, sourceType, brand)
                    }
                })
        addSubscribe(disposable)
    }

    /**
     * Tagged with "BrandMainDetail" and TYPE_BRAND so receivers can tell this brand change apart
     * from other sources of the same event.
     */
    private fun refreshSubUiStatus(isSub: Boolean, sourceType: Int, brand: String?) {
        EventBus.getDefault().post(SubscribeStatusChangeEventBean(brand, isSub, sourceType, "BrandMainDetail",
                type = SubscribeStatusChangeEventBean.TYPE_BRAND))
    }
}
