/*
 * Backs the screen for a finished or expired trial: leaving the current team, loading team info to
 * learn the user's member type, and logging out. A team quit that the server confirms tells the
 * view, then logs out, which empties static caches of other presenters and clears user
 * preferences. Team info is stored as memberType through SpUserInfoUtils, and the view only learns
 * whether it equals "1".
 */
package com.talravel.aidata.mvp.aidata.trial.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsFilterPresenter
import com.talravel.aidata.mvp.aidata.home.model.TeamInfoBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopMonitorPresenter
import com.talravel.aidata.mvp.aidata.trial.impl.TrialFinishOrExpiredContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TrialFinishOrExpiredPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<TrialFinishOrExpiredContract.View>(), TrialFinishOrExpiredContract.Presenter<TrialFinishOrExpiredContract.View> {

    override fun quitTeam() {
        addSubscribe(mRetrofit.quitTeam()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<String>) {
                        // The response body's own success flag decides the outcome; a null flag
                        // counts as failure, and a null errorDesc shows an empty message.
                        if (mData.success == true) {
                            mView?.quitTeamSuccess()
                            // The view gets quitTeamSuccess before onLogoutSuccess.
                            logout()
                        } else {
                            mView?.showError(mData.errorDesc ?: "")
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Base error handling runs first, then this fixed message is shown as
                        // well.
                        super.onError(e)
                        mView?.showError("退出团队异常")
                    }
                }))
    }

    fun getTeamInfo() {
        addSubscribe(mRetrofit.getTeamInfo()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TeamInfoBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TeamInfoBean>) {
                        // When success is not true nothing is stored and the view is not called.
                        if (mData.success == true) {
                            // A missing result or memberType is stored as "", which makes the view
                            // receive false.
                            val memberType = mData.result?.memberType ?: ""
                            // Persisted member type of the current user
                            var spMemberType: String by SpUserInfoUtils("memberType", "")
                            spMemberType = memberType
                            mView?.showTeamInfo(spMemberType == "1")
                        }
                    }
                }))
    }


    override fun logout() {
        // Memory caches go first, then stored preferences, then the view is notified.
        clearMemoryCache()
        SpUserInfoUtils.clearPreference()
        mView?.onLogoutSuccess()
    }

    private fun clearMemoryCache() {
        HomePresenter.mMyList.clear()
        HomePresenter.mTeamList.clear()
        GoodsFilterPresenter.mCategoryListData = null
        ShopMonitorPresenter.mCanMonitorCount = 0
        GoodsFilterPresenter.mPropertyMap.clear()
    }


}
