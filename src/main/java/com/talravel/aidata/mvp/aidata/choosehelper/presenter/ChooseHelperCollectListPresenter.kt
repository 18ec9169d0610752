/*
 * Fetches the collect count from the server for the collect list screen and passes it to the
 * attached view. The request goes through the injected RetrofitHelper and rxSchedulerHelper. It is
 * registered with addSubscribe, and BaseSubscriber receives mView and false.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperCollectListContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseRecommendCountBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class ChooseHelperCollectListPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<ChooseHelperCollectListContract.View>(), ChooseHelperCollectListContract.Presenter<ChooseHelperCollectListContract.View> {


    override fun getCollectCount() {
        addSubscribe(mRetrofit.collectCount
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ChooseRecommendCountBean>>(mView,false) {
                override fun onSuccess(mData: BaseResponse<ChooseRecommendCountBean>) {
                    // Only a response with success true and a non-null result reaches
                    // onGetCollectCountSuccess, which is why the !! is never reached with null. A
                    // false or null success, or a missing result, goes to showError with
                    // errorDesc.
                    if (mData.success == true && mData.result != null) {
                        mView?.onGetCollectCountSuccess(mData.result!!)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }

            }))
    }
}
