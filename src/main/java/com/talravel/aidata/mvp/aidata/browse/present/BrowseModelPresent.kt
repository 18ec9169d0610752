/*
 * Fetches one goods record by id and item id and applies the shared scheduler transformer. It
 * registers the subscription through addSubscribe and passes successful results to the view.
 */
package com.talravel.aidata.mvp.aidata.browse.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.browse.impl.BrowseModelContract
import com.talravel.aidata.mvp.aidata.browse.model.GoodsInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class BrowseModelPresent @Inject
constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<BrowseModelContract.View>(), BrowseModelContract.Presenter<BrowseModelContract.View> {


    // position is not sent to the server; it is handed back unchanged with the result. A null
    // isChangeInfo becomes false.
    override fun getGoodsInfo(position:Int,id: String, itemId: String, isChangeInfo: Boolean?) {
        addSubscribe(mRetrofit.getBrowseGoodsInfo(id,itemId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<GoodsInfoBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<GoodsInfoBean>) {
                        // Comparing to true skips both false and null, so neither calls the view.
                        // The result passed on may still be null.
                        if (mData.success == true) {
                            mView?.onGoodsInfoSuc(position,mData.result,isChangeInfo?:false)
                        }
                    }
                }))
    }
}
