/*
 * Runs the account-binding requests (list, reload, unbind, one-key monitor) against either the Ins
 * or the Xhs endpoints and hands results to the attached view. Each request is chosen by
 * mSourceType when the method runs, so initSourceType has to be called first to reach the Ins
 * endpoints; until then the default value routes everything to Xhs. Every call goes through
 * rxSchedulerHelper and a BaseSubscriber built with mView. Every resulting subscription is
 * registered with addSubscribe so the presenter can dispose of it.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.mine.impl.XhsBindDetailContract
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindState
import com.talravel.aidata.mvp.tiktok.mine.model.XhsBindBloggerInfo
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class XhsBindDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<XhsBindDetailContract.View>(), XhsBindDetailContract.Presenter<XhsBindDetailContract.View>  {
    // 1 selects the Ins endpoints, any other value the Xhs ones
    private var mSourceType: Int = 5

    /**
     * Only stores the value; requests already in flight keep the endpoint they were started with.
     */
    override fun initSourceType(sourceType: Int) {
        mSourceType = sourceType
    }

    override fun getXhsBindList() {
        // The two branches differ in element type (InsBindState vs XhsBindBloggerInfo) and in
        // which view callback receives the list.
        if(mSourceType == 1){
            val subscription = mRetrofit.getInsBindList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<InsBindState>>(mView,true) {
                    override fun onSuccess(mData: BaseListResponse<InsBindState>) {
                        // Anything other than true drops the response without telling the view or
                        // showing a toast.
                        if (mData.success == true) {
                            val list = mutableListOf<InsBindState>()
                            // A null result still produces a call to the view with an empty list
                            // rather than skipping it.
                            mData.result?.let { list.addAll(it) }
                            mView?.showInsBindList(list)
                        }
                    }
                })
            addSubscribe(subscription)
        }else{
            val subscription = mRetrofit.getXhsBindList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<XhsBindBloggerInfo>>(mView,true) {
                    override fun onSuccess(mData: BaseListResponse<XhsBindBloggerInfo>) {
                        if (mData.success == true) {
                            val list = mutableListOf<XhsBindBloggerInfo>()
                            mData.result?.let { list.addAll(it) }
                            mView?.showXhsBindList(list)
                        }
                    }
                })
            addSubscribe(subscription)
        }
    }

    override fun reloadXhsBlogger(bloggerId: String) {
        // The if-expression yields the subscription from either branch so one addSubscribe below
        // registers it; both branches report success through the same reloadXhsBloggerSuccess
        // callback with the original bloggerId.
        val subscription = if(mSourceType == 1){
            mRetrofit.reloadInsBlogger(bloggerId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView,true){
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if(mData.success == true){
                            mView?.reloadXhsBloggerSuccess(bloggerId)
                        }else{
                            // Falls back to the fixed failure text when the server sends no
                            // errorDesc.
                            ToastUtils.showCenterToast(TipsToastUtils.FAIL,mData.errorDesc?:"同步更新失败")
                        }
                    }
                })
        }else{
            mRetrofit.reloadXhsBlogger(bloggerId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView,true){
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if(mData.success == true){
                            mView?.reloadXhsBloggerSuccess(bloggerId)
                        }else{
                            ToastUtils.showCenterToast(TipsToastUtils.FAIL,mData.errorDesc?:"同步更新失败")
                        }
                    }
                })
        }
        addSubscribe(subscription)
    }

    override fun unbindXhsBlogger(bloggerId: String?, changeAccount: Boolean) {
        // The body is a JSON object with a single bloggerId key, e.g. bloggerId "42" becomes
        // {"bloggerId":"42"}.
        val jsonBody = HashMap<String, String?>(2)
        jsonBody["bloggerId"] = bloggerId
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(jsonBody))

        // The if-expression only selects the Observable; the compose and subscribe chain below
        // applies to whichever endpoint was picked.
        val subscription = if(mSourceType == 1){
            mRetrofit.unbindInsBlogger(body)
        }else{
            mRetrofit.unbindXhsBlogger(body)
        }
        .compose(rxSchedulerHelper())
        .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView,true) {
            override fun onSuccess(mData: BaseResponse<Any>) {
                if (mData.success == true) {
                    // changeAccount affects only which success message is toasted; the view
                    // callback is the same either way.
                    ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, if (changeAccount) "更换账号成功" else "解绑成功",true)
                    mView?.unbindXhsBloggerSuccess()
                }
            }
        })
        addSubscribe(subscription)
    }

    override fun xhsOneKeyMonitor(bloggerId: String) {
        val subscription = if(mSourceType == 1){
            mRetrofit.insOneKeyMonitor(bloggerId)
        }else{
            mRetrofit.xhsOneKeyMonitor(bloggerId)
        }
        .compose(rxSchedulerHelper())
        .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView,true) {
            override fun onSuccess(mData: BaseResponse<Any>) {
                if (mData.success == true) {
                    mView?.xhsOneKeyMonitorSuccess()
                }else{
                    // The third argument is true exactly when errorDesc is null or empty, i.e.
                    // when the fixed fallback message is the one shown.
                    ToastUtils.showCenterToast(TipsToastUtils.FAIL, mData.errorDesc?:"一键监控失败，请稍后再试",mData.errorDesc.isNullOrEmpty())
                }
            }
        })
        addSubscribe(subscription)
    }

}
