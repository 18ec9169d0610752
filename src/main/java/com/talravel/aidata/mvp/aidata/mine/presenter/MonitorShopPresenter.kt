/*
 * Drives the monitored-shop screen. It loads shop groups, pages through the shops monitored in one
 * group, and cancels a team's monitoring of a shop, reporting each outcome to the attached view.
 * Every request goes through RetrofitHelper and is switched to the app's schedulers by
 * rxSchedulerHelper. Each request is registered with addSubscribe, so RxPresenter owns its
 * disposal. Shop groups come from HomePresenter's static lists whenever either list holds data, so
 * this presenter reads state that other presenters fill and clear. Paging state is a single
 * counter that getMonitorList either resets or advances on every call.
 */
package com.talravel.aidata.mvp.aidata.mine.presenter

import com.google.gson.JsonObject
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.mine.impl.MonitorShopContract
import com.talravel.aidata.mvp.aidata.mine.model.MonitorBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class MonitorShopPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<MonitorShopContract.View>(), MonitorShopContract.Presenter<MonitorShopContract.View> {

    /**
     * Page number of the latest monitor list request. It starts at 1 and is changed only by
     * getMonitorList.
     */
    private var mPageNo = 1

    override fun getShopGroup() {
        // Only when both cached lists are empty is a request sent; otherwise the cached group is returned
        if (HomePresenter.mMyList.isNullOrEmpty() && HomePresenter.mTeamList.isNullOrEmpty()) {
            addSubscribe(mRetrofit.getShopGroup()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                        override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                            if (mData.success==true) {
                                // The fetched group is stored through AppUtils under a fixed label
                                // before the view sees it.
                                AppUtils.saveGroupMessage(mData.result,"淘系")
                                mView?.onGetShopGroupSuc(mData.result)
                            } else {
                                // A server-side failure reports null rather than any error text.
                                mView?.onGetShopGroupFail(null)
                            }
                        }
                    }))
        } else {
            // The cached path makes no network call and shows no loading state. It wraps the two
            // shared lists in a new TypeGroupBean.
            mView?.onGetShopGroupSuc(TypeGroupBean(HomePresenter.mMyList,HomePresenter.mTeamList))
        }

    }

    /**
     * A true isShowLoading means a fresh load: the page resets to 1 and loading is shown. False or
     * null means the next page. Example: calls with true, false, false request pages 1, 2 and 3.
     */
    override fun getMonitorList(groupId: String, isShowLoading: Boolean?) {
        if (isShowLoading ==true) {
            mPageNo = 1
        } else {
            mPageNo += 1
        }
        // Copied into a local so that callbacks keep this call's page even if a later call changes
        // mPageNo before this response arrives.
        val pageNo = mPageNo
        val requestObj = JsonObject().apply {
            addProperty("pageNo", pageNo)
            addProperty("pageSize", 200)
            addProperty("groupId", groupId)
        }
        // The body sent looks like {"pageNo":1,"pageSize":200,"groupId":"…"}, with a fixed page
        // size of 200.
        val mediaType = NetworkUtils.buildJsonMediaType(requestObj.toString())
        addSubscribe(
                mRetrofit.getMonitorList(mediaType)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<MonitorBean>>>(mView,isShowLoading){
                            override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorBean>>) {
                                if (mData.success ==true) {
                                    // The page reported here is the one this request asked for.
                                    mView?.onGetMonitorSuc(pageNo,mData.result?.resultList)
                                } else {
                                    // The failure path still forwards whatever list the response
                                    // carried, which may be null.
                                    mView?.onGetMonitorFail(pageNo,mData.result?.resultList)
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                // Transport or parsing errors run the base handling first, then
                                // report a failure for the same page with no list.
                                mView?.onGetMonitorFail(pageNo, null)
                            }
                        }))

    }

    override fun teamFollowCancel(shopId: String) {
        addSubscribe(mRetrofit.teamFollowCancel(shopId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<Boolean>>(mView){
                    override fun onSuccess(mData: BaseResponse<Boolean>) {
                        if (mData.success ==true) {
                            // The shopId is echoed back together with false, so the view knows
                            // which entry changed.
                            mView?.onCancelTeamMonitorSuccess(shopId,false)
                        } else {
                            // Shows the server's error text, or a fixed fallback when that text is
                            // null. The last argument is true only when errorDesc is null or
                            // empty.
                            ToastUtils.showCenterToast(TipsToastUtils.FAIL,mData.errorDesc?:"取消监控失败，请稍后再试",mData.errorDesc.isNullOrEmpty())
                            // Server refusals and transport errors both end in onAddMonitorError.
                            // Here it gets the server text, and in onError it gets null.
                            mView?.onAddMonitorError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onAddMonitorError(null)
                    }
                })
        )
    }
}
