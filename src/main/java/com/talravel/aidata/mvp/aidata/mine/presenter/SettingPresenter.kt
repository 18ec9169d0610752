/*
 * Backs the settings screen. It measures and clears the on-disk cache, checks for an app update,
 * requests a quit code, and handles leaving a team or logging out. Cache work runs in a hand-built
 * Observable on the io scheduler, with its result delivered on the main thread. Network calls go
 * through RetrofitHelper and rxSchedulerHelper, and every subscription is registered with
 * addSubscribe. Leaving a team and logging out finish the same way. First clearMemoryCache wipes
 * static data held by other presenters, then stored user preferences are cleared, and only then is
 * the view told.
 */
package com.talravel.aidata.mvp.aidata.mine.presenter

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.CacheUtils
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsFilterPresenter
import com.talravel.aidata.mvp.aidata.home.model.UserInfoBean
import com.talravel.aidata.mvp.aidata.home.model.VersionCheckBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.mine.impl.SettingContract
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopMonitorPresenter
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import javax.inject.Inject

class SettingPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<SettingContract.View>(), SettingContract.Presenter<SettingContract.View> {

    override fun getCacheSize() {
        // Emits one size string, computed off the main thread.
        val disposable = Observable.create(ObservableOnSubscribe<String> {
            it.onNext(CacheUtils.getTotalCacheSize(App.instance))
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView?.setCacheSize(it)
                }, {
                    // Failures are only printed, and the view receives no value.
                    it.printStackTrace()
                })
        addSubscribe(disposable)
    }

    override fun sendQuitCode() {
        // The phone number is read at call time from stored user preferences through the
        // SpUserInfoUtils delegate.
        val phone: String by SpUserInfoUtils("phone", "")
        addSubscribe(mRetrofit.sendQuitCode(phone, UserInfoBean.phoneRegion)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        // Only failure has a visible effect here: the server's error text is
                        // toasted when present. Success triggers no view callback.
                        if (mData.success != true) {
                            mData.errorDesc?.let { ToastUtils.showToast(it) }
                        }
                    }
                }))
    }

    override fun exitTeam(code: String) {
        // The request body is {"code": code}, serialised with the shared Gson instance.
        val mMap: MutableMap<String, String> = HashMap()
        mMap["code"] = code
        val mParams = GsonUtil.mGson.toJson(mMap)
        addSubscribe(
                mRetrofit.exitTeam(NetworkUtils.buildJsonMediaType(mParams))
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {

                            override fun onSuccess(mData: BaseResponse<Any>) {
                                if (mData.success == true) {
                                    KhLog.e("开始调用了清除SP ")
                                    // Order matters here. In-memory shared data is cleared before
                                    // preferences, and the view is notified last, matching logout.
                                    clearMemoryCache()
                                    SpUserInfoUtils.clearPreference()
                                    mView?.onLogoutSuccess()
                                } else {
                                    // On failure nothing is cleared and the user stays in the
                                    // team.
                                    mData.errorDesc?.let { ToastUtils.showToast(it) }
                                }
                            }
                        }))
    }

    override fun getUpdateVersion() {
        // The installed app's version code is sent as the check parameter.
        addSubscribe(mRetrofit.appVersionCheck(AppUtils.getVerCode(App.instance))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<VersionCheckBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<VersionCheckBean>) {
                        if (mData.success == true) {
                            mView?.showUpdateVersion(mData.result)
                        } else {
                            mView?.onGetVersionError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Transport errors call onGetVersionError with no argument, while server
                        // failures pass errorDesc.
                        mView?.onGetVersionError()
                    }
                }))
    }

    override fun clearCache() {
        val disposable = Observable.create(ObservableOnSubscribe<String> {
            // Clearing comes before measuring, so the view shows the size actually left afterwards
            // rather than an assumed zero.
            CacheUtils.clearAllCache(App.instance)
            it.onNext(CacheUtils.getTotalCacheSize(App.instance))
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView?.setCacheSize(it)
                }, {
                    it.printStackTrace()
                })
        addSubscribe(disposable)
    }

    /**
     * Logout is purely local. It sends no request and performs the same clearing as a successful
     * exitTeam.
     */
    override fun logout() {
        KhLog.e("开始调用了清除SP ")
        clearMemoryCache()
        SpUserInfoUtils.clearPreference()
        mView?.onLogoutSuccess()
    }


    /**
     * Resets static state shared across presenters. HomePresenter's three lists are emptied in
     * place, GoodsFilterPresenter's category data is nulled and its property map cleared, and
     * ShopMonitorPresenter.mCanMonitorCount is set to 0. Because MonitorShopPresenter.getShopGroup
     * refetches only when both HomePresenter lists are empty, this forces a fresh group fetch
     * afterwards.
     */
    private fun clearMemoryCache() {
        HomePresenter.mMyList.clear()
        HomePresenter.mTeamList.clear()
        HomePresenter.mMemberList.clear()
        GoodsFilterPresenter.mCategoryListData = null
        ShopMonitorPresenter.mCanMonitorCount = 0
        GoodsFilterPresenter.mPropertyMap.clear()
    }
}
