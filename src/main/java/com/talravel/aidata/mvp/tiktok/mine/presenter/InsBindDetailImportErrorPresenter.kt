/*
 * Asks the server to reload Instagram bloggers and reports the outcome. Success calls
 * reloadInsBloggerSuccess on the view. A non-success response shows a centered failure toast with
 * errorDesc or a fixed fallback text, and the view is not notified.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.tiktok.mine.impl.InsBindDetailImportErrorContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class InsBindDetailImportErrorPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<InsBindDetailImportErrorContract.View>(),
    InsBindDetailImportErrorContract.Presenter<InsBindDetailImportErrorContract.View> {

    override fun reloadInsBlogger() {
        addSubscribe(
            mRetrofit.reloadInsBlogger()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        // Only an explicit true counts as success; false or a missing flag takes
                        // the toast branch.
                        if (mData.success == true) {
                            mView?.reloadInsBloggerSuccess()
                        } else {
                            ToastUtils.showCenterToast(TipsToastUtils.FAIL, mData.errorDesc ?: "重试失败")
                        }
                    }
                })
        )
    }
}
