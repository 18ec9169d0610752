/*
 * Fetches a streamer's overview figures for a date range and turns them into a list for the view.
 * getOverViewInfo posts streamerId, startDate and endDate as JSON. On success, it first builds the
 * profile list through the abstract onProcessOverViewInfo and shows it. Only after that does it
 * run the optional processOverViewExtraInfo hook, so subclasses decide what each list contains.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.host.impl.BaseTikTokHostDataAnalysisSubContract
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostOverviewBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

abstract class BaseTikTokHostDataAnalysisSubPresenter<T : BaseTikTokHostDataAnalysisSubContract.View>(val mRetrofit: RetrofitHelper) : RxPresenter<T>(),
        BaseTikTokHostDataAnalysisSubContract.Presenter<T> {
    override fun getOverViewInfo(id: String, startDate: String, endDate: String) {
        val map = HashMap<String, Any>()
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["streamerId"] = id
        val s = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(s)

        addSubscribe(mRetrofit.getTikTokHostOverViewInfo(body)
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<TikTokHostOverviewBean>>(mView, true) {
                        // The success flag is not checked, and a null result is passed straight to
                        // both hooks, so subclasses must handle null.
                        override fun onSuccess(mData: BaseResponse<TikTokHostOverviewBean>) {
                            processOverViewInfo(mData.result)
                            processOverViewExtraInfo(mData.result)
                        }
                    })
        )
    }

    /**
     * Starts from a fresh empty list on every response, so onShowDataProfile is still called with
     * an empty list if the subclass adds nothing.
     */
    private fun processOverViewInfo(bean: TikTokHostOverviewBean?) {
        val dataList: MutableList<HostDataInfoBean> = ArrayList()
        onProcessOverViewInfo(bean, dataList)
        mView?.onShowDataProfile(dataList)
    }

    /**
     * Does nothing by default. Subclasses override it to handle more of the same response after
     * the profile list has been shown.
     */
    protected open fun processOverViewExtraInfo(bean: TikTokHostOverviewBean?) {}
    abstract fun onProcessOverViewInfo(bean: TikTokHostOverviewBean?, list: MutableList<HostDataInfoBean>)
}
