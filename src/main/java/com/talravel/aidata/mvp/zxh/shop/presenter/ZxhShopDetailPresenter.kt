/*
 * Loads the detail record for one shop. getShopDetailInfo posts a JSON body holding only shopId,
 * applies rxSchedulerHelper, and hands the stream to addSubscribe. A BaseSubscriber bound to mView
 * delivers either the result or the server's error description to the view.
 */
package com.talravel.aidata.mvp.zxh.shop.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.shop.imp.ZxhShopDetailContract
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopDetailInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

/**
 * This presenter receives RetrofitHelper through its constructor, unlike the list presenters,
 * which use the inherited mRetrofit.
 */
class ZxhShopDetailPresenter @Inject constructor(val retrofitHelper: RetrofitHelper) :
    RxPresenter<ZxhShopDetailContract.View>(),
    ZxhShopDetailContract.Presenter<ZxhShopDetailContract.View> {

    /**
     * Each call starts an independent request, so repeated calls can each deliver a callback to
     * the view.
     */
    override fun getShopDetailInfo(shopId: String) {
        addSubscribe(
            retrofitHelper.getZxhShopDetailInfo(
                NetworkUtils.buildJsonMediaType(
                    GsonUtil.mGson.toJson(
                        mutableMapOf(
                            "shopId" to shopId
                        )
                    )
                )
            ).compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<ZxhShopDetailInfoBean>>(mView, true) {
                    // Only success exactly equal to true counts as success, so a null flag is
                    // handled the same as false.
                    override fun onSuccess(mData: BaseResponse<ZxhShopDetailInfoBean>) {
                        if (mData.success == true) {
                            // mData.result is forwarded even when it is null. If mView is null,
                            // the result is dropped without notice.
                            mView?.onGetShopDetailInfo(mData.result)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
        )
    }

}
