/*
 * Fetches the current Ins blogger bind state on each call and hands it to the view. The request
 * goes through RetrofitHelper.getInsBindState and rxSchedulerHelper, is handled by a
 * BaseSubscriber tied to mView, and is registered with addSubscribe.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.tiktok.mine.impl.InsBindDetailContract
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindState
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class InsBindDetailPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<InsBindDetailContract.View>(), InsBindDetailContract.Presenter<InsBindDetailContract.View> {

    override fun getInsBloggerBindStatus() {
        addSubscribe(mRetrofit.getInsBindState()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<InsBindState>>(mView,true) {
                    override fun onSuccess(mData: BaseResponse<InsBindState>) {
                        // The view is updated only when success is exactly true and result is
                        // non-null. Any other response leaves the view untouched and shows no
                        // toast.
                        if (mData.success == true) {
                            val ins = mData.result
                            if (null != ins){
                                mView?.showBindBloggerInfo(ins)
                            }
                        }
                    }
                }))
    }
}
