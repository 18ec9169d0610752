/*
 * Fetches three independent parts of the work-tab home screen: the weekly collection summary, a
 * status string, and up to five banners from one operation slot. Each is its own subscription, and
 * none depends on another's result or order.
 */
package com.talravel.aidata.mvp.aidata.worktab.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.model.HomeBannerBean
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabContract
import com.talravel.aidata.mvp.aidata.worktab.model.UserWeekCollectBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

/**
 * 美念首页：本周采集排名、使用说明链接、运营位消息
 */
class WorkTabPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<WorkTabContract.View>(), WorkTabContract.Presenter<WorkTabContract.View> {

    override fun getUserWeekCollectMessage() {
        addSubscribe(
            mRetrofit.getUserWeekCollectMessage()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<UserWeekCollectBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<UserWeekCollectBean>) {
                        val result = mData.result
                        // The view is called only when the call succeeds with a non-null result.
                        // In every other case it is not told anything.
                        if (mData.success == true && result != null) {
                            mView?.onGetUserWeekCollectMessageSuccess(result)
                        }
                    }
                })
        )
    }

    override fun showStatus() {
        addSubscribe(
            mRetrofit.showStatus()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView) {
                    override fun onSuccess(mData: BaseResponse<String>) {
                        if (mData.success == true) {
                            // A null result is passed on as an empty string.
                            mView?.onGetShowStatus(mData.result ?: "")
                        }
                    }
                })
        )
    }

    override fun getBannerData() {
        addSubscribe(
            mRetrofit.getTestBanner(POSITION_ID_MEINIAN, BANNER_LIMIT)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<HomeBannerBean>>(mView) {
                    override fun onSuccess(mData: BaseListResponse<HomeBannerBean>) {
                        val list = ArrayList<HomeBannerBean>()
                        if (mData.success == true) {
                            mData.result?.let { list.addAll(it) }
                        }
                        // Called on every delivered response, with an empty list when success is
                        // not true or the result is null, so the view is always updated.
                        mView?.onBannerDataSuc(list)
                    }
                })
        )
    }

    companion object {
        /** 美念首页消息运营位 */
        const val POSITION_ID_MEINIAN = 176
        /**
         * At most five banners are requested for slot 176.
         */
        const val BANNER_LIMIT = 5
    }
}
