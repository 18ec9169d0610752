/*
 * Loads the home screen's monitoring summary, one card per platform that the user is authorised to
 * see. getMonitorDynamicData checks each platform's permission on its own and starts a separate
 * request for each one allowed. The requests run independently, so their results can reach the
 * view in any order. Every request ends in exactly one onGetMonitorInfoSuc call, tagged with that
 * platform's label. Two counts mean data was loaded, and (null, null) means the success flag was
 * not true or the request failed. Each subscription is passed to addSubscribe on the RxPresenter
 * base.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.impl.MonitorDynamicContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainTaobaoMonitorInfoBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainTiktokMonitorInfoBean
import com.talravel.aidata.mvp.aidata.home.model.ZkMonitorBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

/**
 * RetrofitHelper is injected and is the only source of the four summary endpoints used below.
 */
class MonitorDynamicPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<MonitorDynamicContract.View>(), MonitorDynamicContract.Presenter<MonitorDynamicContract.View> {

    /**
     * The four checks are not exclusive, so anywhere from zero to four requests may start. If none
     * pass, the view gets no callback at all.
     */
    override fun getMonitorDynamicData() {
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            getHomeMainTiktokMonitorInfo()
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            getHomeMainTaobaoMonitorInfo()
        }
        // Unlike the other three platforms, this one is gated by its own visibility check rather
        // than by a checkHasDlPlatformAuth key.
        if (AppUtils.checkHasVisibleXhsAuth()) {
            getXhsMonitorInfo()
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            getInsMonitorInfo()
        }
    }

    // 抖音达人实时监控主页信息
    private fun getHomeMainTiktokMonitorInfo() {
        // The scheduler transformer is applied before subscribing, and the same chain is used for
        // all four platforms.
        val tiktokMonitorInfoSubscriber = mRetrofit.getHomeMainTiktokMonitorInfo()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<HomeMainTiktokMonitorInfoBean>>(mView, false) {

                    override fun onSuccess(mData: BaseResponse<HomeMainTiktokMonitorInfoBean>) {
                        // The comparison with true sends both false and a null success flag to the
                        // else branch. For example, success=null gives (label, null, null), while
                        // success=true with a null result gives (label, 0, 0).
                        if (mData.success == true) {
                            mView?.onGetMonitorInfoSuc("抖音达人", mData.result?.streamerCount ?: 0, mData.result?.yesterdayLiveGoodsCount ?: 0)
                        } else {
                            mView?.onGetMonitorInfoSuc("抖音达人", null, null)
                        }
                    }

                    // super.onError runs first so the base subscriber does its own error handling
                    // before the card is marked as failed with nulls.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetMonitorInfoSuc("抖音达人", null, null)
                    }
                })
        // Registering the subscriber keeps its disposable with the presenter instead of leaving it
        // unowned.
        addSubscribe(tiktokMonitorInfoSubscriber)
    }

    // 淘宝实时监控主页信息
    private fun getHomeMainTaobaoMonitorInfo() {
        val taobaoMonitorInfoSubscriber = mRetrofit.getHomeMainTaobaoMonitorInfo()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<HomeMainTaobaoMonitorInfoBean>>(mView, false) {

                    override fun onSuccess(mData: BaseResponse<HomeMainTaobaoMonitorInfoBean>) {
                        if (mData.success == true) {
                            // As on the other platforms, missing counts fall back to 0 when the
                            // response succeeds.
                            mView?.onGetMonitorInfoSuc("淘系店铺", mData.result?.shopCount ?: 0, mData.result?.yesterdayNewItemCount ?: 0)
                        } else {
                            mView?.onGetMonitorInfoSuc("淘系店铺", null, null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetMonitorInfoSuc("淘系店铺", null, null)
                    }
                })
        addSubscribe(taobaoMonitorInfoSubscriber)
    }

    // 小红书实时监控主页信息
    private fun getXhsMonitorInfo() {
        // This platform and the next one share ZkMonitorBean and read the same two fields,
        // bloggerCount and blogNum, differing only in endpoint and label.
        val taobaoMonitorInfoSubscriber = mRetrofit.getXhsMonitorInfo()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ZkMonitorBean>>(mView, false) {

                    override fun onSuccess(mData: BaseResponse<ZkMonitorBean>) {
                        if (mData.success == true) {
                            mView?.onGetMonitorInfoSuc("小红书博主", mData.result?.bloggerCount ?: 0, mData.result?.blogNum ?: 0)
                        } else {
                            mView?.onGetMonitorInfoSuc("小红书博主", null, null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetMonitorInfoSuc("小红书博主", null, null)
                    }
                })
        addSubscribe(taobaoMonitorInfoSubscriber)
    }

    // Ins实时监控主页信息
    private fun getInsMonitorInfo() {
        // The Ins request follows the same success, null and failure rules as the other three
        // platforms.
        val taobaoMonitorInfoSubscriber = mRetrofit.getInsMonitorInfo()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ZkMonitorBean>>(mView, false) {

                    override fun onSuccess(mData: BaseResponse<ZkMonitorBean>) {
                        if (mData.success == true) {
                            mView?.onGetMonitorInfoSuc("INS博主", mData.result?.bloggerCount ?: 0, mData.result?.blogNum ?: 0)
                        } else {
                            mView?.onGetMonitorInfoSuc("INS博主", null, null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetMonitorInfoSuc("INS博主", null, null)
                    }
                })
        addSubscribe(taobaoMonitorInfoSubscriber)
    }
}
