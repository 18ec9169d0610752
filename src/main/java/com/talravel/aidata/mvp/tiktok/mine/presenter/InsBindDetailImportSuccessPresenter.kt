/*
 * Runs three server actions for the Ins blogger screen: reloading the bound blogger, unbinding a
 * blogger and turning on one-key monitoring. Each method builds a request on RetrofitHelper,
 * applies rxSchedulerHelper, handles the reply in a BaseSubscriber tied to mView, and registers it
 * through addSubscribe. Only a response whose success is exactly true counts as success and
 * triggers the matching View callback. On failure, the reload and monitor methods show a centered
 * toast, while the unbind method does nothing. A successful unbind also sets the "ins_bind" flag
 * to false; MineAccountBindPresenter writes the same flag.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.tiktok.mine.impl.InsBindDetailImportSuccessContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class InsBindDetailImportSuccessPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<InsBindDetailImportSuccessContract.View>(), InsBindDetailImportSuccessContract.Presenter<InsBindDetailImportSuccessContract.View> {

    override fun reloadInsBlogger() {
        addSubscribe(mRetrofit.reloadInsBlogger()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView,true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            mView?.reloadInsBloggerSuccess()
                        }else{
                            // A success of false or null shows errorDesc here, and the fixed
                            // fallback text is used only when errorDesc is null, so an empty
                            // string is shown as it is.
                            ToastUtils.showCenterToast(TipsToastUtils.FAIL, mData.errorDesc ?: "同步更新失败")
                        }
                    }
                }))
    }

    override fun unbindInsBlogger(bloggerId: String, nickname: String) {
        // The body has two entries, and the JSON key is "nickName" even though the parameter is
        // nickname. HashMap fixes no key order, so the body may come out as
        // {"nickName":"a","bloggerId":"7"}.
        val map = HashMap<String, String>(2)
        map["bloggerId"] = bloggerId
        map["nickName"] = nickname
        addSubscribe(mRetrofit.unbindInsBlogger(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView,true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        // A false or null success gets no toast here, unlike the other two
                        // methods.
                        if (mData.success == true) {
                            // The assignment goes through the SpUserInfoUtils delegate's setter
                            // under "ins_bind", and the local is never read again. It runs before
                            // the View callback, so the flag is already false when the view
                            // reacts.
                            var isBindState by SpUserInfoUtils("ins_bind", false)
                            isBindState = false
                            mView?.unBindInsBloggerSuccess()
                        }
                    }
                }))
    }

    override fun insOneKeyMonitor() {
        addSubscribe(mRetrofit.insOneKeyMonitor()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        mView?.insOneKeyMonitorSuccess()
                    } else {
                        // Unlike reloadInsBlogger, a null or empty errorDesc falls back to the
                        // fixed message here. The third argument is true exactly when that
                        // fallback text is used.
                        ToastUtils.showCenterToast(
                            TipsToastUtils.FAIL,
                            mData.errorDesc.takeUnless { it.isNullOrEmpty() } ?: "一键监控失败，请稍后再试",
                            mData.errorDesc.isNullOrEmpty()
                        )
                    }
                }
            }))
    }
}
