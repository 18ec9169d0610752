/*
 * Asks the server to reload one Xhs blogger by id, typically after an import failed. The request
 * comes from RetrofitHelper and is composed with rxSchedulerHelper. It is subscribed with a
 * BaseSubscriber bound to the view and registered through addSubscribe. A true success flag calls
 * reloadXhsBloggerSuccess on the view, and any other result shows a centered failure toast.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.tiktok.mine.impl.XhsBindDetailImportErrorContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import javax.inject.Inject

class XhsBindDetailImportErrorPresenter @Inject constructor(private val mRetrofit:RetrofitHelper):
    RxPresenter<XhsBindDetailImportErrorContract.View>(), XhsBindDetailImportErrorContract.Presenter<XhsBindDetailImportErrorContract.View> {

    override fun reloadXhsBlogger(bloggerId: String) {
        val flowable = mRetrofit.reloadXhsBlogger(bloggerId)
            .compose(rxSchedulerHelper())
        val subscribeWith = flowable.subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<Any>) {
                // A null success flag counts as failure, just like false.
                if(mData.success == true){
                    mView?.reloadXhsBloggerSuccess()
                }else{
                    // The toast uses the FAIL style and falls back to a fixed message when
                    // errorDesc is null, so it is never blank.
                    ToastUtils.showCenterToast(
                        TipsToastUtils.FAIL,
                        mData.errorDesc ?: "重试失败"
                    )
                }
            }

        })
        addSubscribe(subscribeWith)
    }
}
