/*
 * Checks an account's trial status after login and, when the status is 1, loads team, user and
 * permission data and writes it through SpUserInfoUtils-delegated properties before telling the
 * view. Control runs as a chain of requests. refreshToken may renew the token, and
 * checkTrialApplyState reads the status. getUserTeamInfo then fetches the data-service response,
 * and initUserInfo fetches the user profile and starts getTeamSharingType and getTeamInfo. Each
 * request is passed to addSubscribe and reports to mView, which may be null. logout makes no
 * request and clears the shared presenter caches and the delegated preferences.
 */
package com.talravel.aidata.mvp.aidata.trial.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsFilterPresenter
import com.talravel.aidata.mvp.aidata.home.model.TeamInfoBean
import com.talravel.aidata.mvp.aidata.home.model.UserInfoBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.login.model.TeamSharingSettingBean
import com.talravel.aidata.mvp.aidata.login.model.TrialCheckStateBean
import com.talravel.aidata.mvp.aidata.login.model.UserTeamInfo
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopMonitorPresenter
import com.talravel.aidata.mvp.aidata.splash.model.RefreshTokenBean
import com.talravel.aidata.mvp.aidata.trial.impl.TrialCheckStateContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.network.support.transformDataSourceAuthSchedulerHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

/**
 * The RetrofitHelper comes in by injection, and every request in this class is built from it and
 * handed to addSubscribe.
 */
class TrialCheckStatePresenter @Inject constructor(val mRetrofit: RetrofitHelper)
    : RxPresenter<TrialCheckStateContract.View>(), TrialCheckStateContract.Presenter<TrialCheckStateContract.View> {

    override fun refreshToken() {
        // Reads go through the delegate keyed "token", which defaults to empty. An empty value
        // means there is nothing to renew, so the trial check runs at once.
        var mToken: String by SpUserInfoUtils("token", "")
        if (mToken.isEmpty()) {
            checkTrialApplyState()
        } else {
            addSubscribe(mRetrofit.refreshToken(mToken)
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<RefreshTokenBean>>(mView, true) {
                        override fun onSuccess(mData: BaseResponse<RefreshTokenBean>) {
                            if (mData.success == true) {
                                // A successful response without a token keeps the old value, and
                                // the trial check still runs.
                                mData.result?.token?.let {
                                    mToken = it
                                }
                                checkTrialApplyState()
                            } else {
                                // On a failed response the chain stops here, and when errorDesc is
                                // null the view gets no message at all.
                                mData.errorDesc?.let { mView?.showError(it) }
                            }
                        }

                        override fun onError() {
                            // The base subscriber's own error handling runs first, then the fixed
                            // network-error message is shown.
                            super.onError()
                            mView?.showError("网络异常")
                        }
                    }))

        }
    }

    override fun checkTrialApplyState() {
        addSubscribe(mRetrofit.checkTrialState()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TrialCheckStateBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TrialCheckStateBean>) {
                        val status = mData.result?.status
                        // Only status 1 goes on to the data loads, and the view then hears of the
                        // state later from initUserInfo. Any other value, including null when
                        // result is missing, goes straight to the view; for example, status 0
                        // gives showTrialCheckState(0).
                        if (status != null && status == 1) {
                            getUserTeamInfo()
                        } else {
                            mView?.showTrialCheckState(status)
                        }
                    }
                }))
    }

    override fun logout() {
        // Logout is local only: in-memory caches are reset first, then the preferences are
        // cleared, then the view is told.
        clearMemoryCache()
        SpUserInfoUtils.clearPreference()
        mView?.onLogoutSuccess()
    }

    private fun clearMemoryCache() {
        // This resets shared state held on HomePresenter, GoodsFilterPresenter and
        // ShopMonitorPresenter. Without it, the lists, category data, property map and monitor
        // count of the previous account would outlive the logout.
        HomePresenter.mMyList.clear()
        HomePresenter.mTeamList.clear()
        GoodsFilterPresenter.mCategoryListData = null
        ShopMonitorPresenter.mCanMonitorCount = 0
        GoodsFilterPresenter.mPropertyMap.clear()
    }

    fun getUserTeamInfo() {
        // Unlike the other requests here, this call is composed with
        // transformDataSourceAuthSchedulerHelper ahead of rxSchedulerHelper.
        addSubscribe(mRetrofit.getDataService()
                .compose(transformDataSourceAuthSchedulerHelper())
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<UserTeamInfo>>(mView, true,false) {

                    override fun onSuccess(mData: BaseResponse<UserTeamInfo>) {
                        val result = mData.result
                        if (result != null) {
                            // A blank teamType or serviceEndTime leaves the earlier stored value
                            // in place instead of overwriting it.
                            if (!result.teamType.isNullOrBlank()) {
                                var teamType: String by SpUserInfoUtils("cooperationType", "")
                                teamType = result.teamType
                            }
                            if (!result.serviceEndTime.isNullOrBlank()) {
                                var serviceExpiredEndTime: Long by SpUserInfoUtils("seet", 0L)
                                // The end-time string is converted by DateUtils.getTimestamp and
                                // kept as a Long under the key "seet".
                                serviceExpiredEndTime = DateUtils.getTimestamp(result.serviceEndTime)
                            }
                        }
                        // This runs whatever the result, even with a null result or a false
                        // success flag, because initUserInfo checks mData.success itself at its
                        // end.
                        initUserInfo(mData)
                    }

                    override fun onError() {
                        super.onError()
                        mView?.showError("网络异常")
                    }
                }))
    }

    internal fun updateUserInfo(userInfoBean: UserInfoBean?) {
        // A null bean changes nothing. Otherwise every field is overwritten, with a null field
        // written as "" or 0, so a partial profile wipes older values; intro is kept under the key
        // "comment".
        userInfoBean?.let {
            var nickName: String by SpUserInfoUtils("name", "")
            nickName = it.name ?: ""
            var avatar: String by SpUserInfoUtils("avatar", "")
            avatar = it.avatar ?: ""
            var userId: Int by SpUserInfoUtils("userId", 0)
            userId = it.userId ?: 0
            var phone: String by SpUserInfoUtils("phone", "")
            phone = it.phone ?: ""
            var region: String by SpUserInfoUtils("region", "")
            region = it.region ?: ""
            var sex: Int by SpUserInfoUtils("sex", 0)
            sex = it.sex ?: 0
            var city: String by SpUserInfoUtils("city", "")
            city = it.city ?: ""
            var profession: String by SpUserInfoUtils("profession", "")
            profession = it.profession ?: ""
            var comment: String by SpUserInfoUtils("comment", "")
            comment = it.intro ?: ""
        }
    }

    private fun initUserInfo(mData: BaseResponse<UserTeamInfo>) {
        addSubscribe(mRetrofit.getUserInfo()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<UserInfoBean>>(mView) {
                    // The profile is applied only when success is true, but everything after it
                    // runs on any delivered response. That code works from the earlier
                    // data-service response mData, not from data.
                    override fun onSuccess(data: BaseResponse<UserInfoBean>) {
                        if (data.success == true) {
                            updateUserInfo(data.result)
                        }

                        var isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
                        // This is true when at least one item matches, and false when result or
                        // itemList is null.
                        isWhalePick = mData.result?.itemList?.any {
                            it.productId == "21"
                        } ?: false
                        val userAuthCodeList = ArrayList<String>()
                        val unSupportPlatformAuthCodeList = ArrayList<String>()
                        // The flag is written only when an item matches, so with no such item the
                        // previous value stays. With several matching items, the last one wins.
                        var hasZxbAuthValue: Boolean by SpUserInfoUtils("has_zxb_auth", false)
                        mData.result?.itemList?.forEach {
                            // Items without a productId are skipped entirely.
                            val productId = it.productId ?: return@forEach
                            if (productId == "25") {//1是有 0是没有
                                hasZxbAuthValue = it.effect == "1"
                            }
                            // Only product ids accepted by AppUtils.checkIsMobileData are sorted.
                            // They go into the enabled list when effect is "1" and into the
                            // unsupported list otherwise, for example when effect is "0" or null.
                            if (AppUtils.checkIsMobileData(productId)) {
                                if (it.effect == "1") {
                                    userAuthCodeList.add(productId)
                                } else {
                                    unSupportPlatformAuthCodeList.add(productId)
                                }
                            }
                        }
                        // Numeric limits fall back to their defaults when the value is missing or not a number
                        mData.result?.permList?.forEach {
                            // Entries with no productId or no orderConfigurationKey are ignored,
                            // and keys not matched below fall into the empty else branch.
                            if (it.productId == null) {
                                return@forEach
                            }
                            val key = it.orderConfigurationKey ?: return@forEach
                            when (key) {
                                "data_store_range" -> {
                                    var taobaoStoreRange: Int by SpUserInfoUtils("taobao_store_range", 3)
                                    // The value must pass both NumberUtils.checkIsNumber and
                                    // toIntOrNull on the original value. "12" gives 12, while
                                    // null, "abc" or "1.5" give 3.
                                    taobaoStoreRange = (it.orderConfigurationValue ?: "3").run {
                                        if (NumberUtils.checkIsNumber(this)) it.orderConfigurationValue?.toIntOrNull() ?: 3 else 3
                                    }
                                }
                                "data_query_range" -> {
                                    var taobaoQueryTimeLimit: Int by SpUserInfoUtils("taobao_query_time_limit", 6)
                                    // This uses the same two-step parse as the store range, with a
                                    // default of 6.
                                    taobaoQueryTimeLimit = (it.orderConfigurationValue ?: "6").run {
                                        if (NumberUtils.checkIsNumber(this)) it.orderConfigurationValue?.toIntOrNull() ?: 6 else 6
                                    }
                                }
                                "ranking_limit" -> {
                                    var taobaoRankLimit: Int by SpUserInfoUtils("taobao_rank_limit", 100)
                                    // This uses the same parse with a default of 100. A value such
                                    // as "5000000000" exceeds Int, so toIntOrNull returns null and
                                    // 100 is kept.
                                    taobaoRankLimit = (it.orderConfigurationValue ?: "100").run {
                                        if (NumberUtils.checkIsNumber(this)) it.orderConfigurationValue?.toIntOrNull() ?: 100 else 100
                                    }
                                }
                                "dy_data_ranking_limit" -> {
                                    var douyinRankLimit: String by SpUserInfoUtils("douyin_rank_limit", "500")
                                    // This limit is stored as a String with no numeric check, so
                                    // the raw value goes in as given.
                                    douyinRankLimit = it.orderConfigurationValue ?: "500"
                                }
                                "dy_data_query_range" -> {
                                    var douyinQueryTimeLimit: Int by SpUserInfoUtils("douyin_query_time_limit", 6)
                                    // This uses the same two-step parse with a default of 6.
                                    douyinQueryTimeLimit = (it.orderConfigurationValue ?: "6").run {
                                        if (NumberUtils.checkIsNumber(this)) it.orderConfigurationValue?.toIntOrNull() ?: 6 else 6
                                    }
                                }
                                "meinian_blog_limit" -> {
                                    var meinianBlogLimit: Int by SpUserInfoUtils("meinian_blog_limit", 0)
                                    // This is parsed with toIntOrNull alone, so anything
                                    // unparsable becomes 0.
                                    meinianBlogLimit = it.orderConfigurationValue?.toIntOrNull() ?: 0
                                }
                                "meinian_blog_recommend" -> {
                                    var meinianBlogRecommend: Int by SpUserInfoUtils("meinian_blog_recommend", 0)
                                    // For this and each later key, the flag is set to 1 whenever
                                    // the key is present, whatever its value. A key absent from
                                    // permList leaves its earlier flag unchanged.
                                    meinianBlogRecommend = 1
                                }
                                "meinian_duplicate_images" -> {
                                    var meinianDuplicateImages: Int by SpUserInfoUtils("meinian_duplicate_images", 0)
                                    meinianDuplicateImages = 1
                                }
                                "meinian_share_inspiration" -> {
                                    var meinianShareInspiration: Int by SpUserInfoUtils("meinian_share_inspiration", 0)
                                    meinianShareInspiration = 1
                                }
                                "meinian_sample_clothing" -> {
                                    var meinianSampleClothing: Int by SpUserInfoUtils("meinian_sample_clothing", 0)
                                    meinianSampleClothing = 1
                                }
                                "meinian_sample_manager" -> {
                                    // The stored key carries a permission_ prefix that the config
                                    // key does not.
                                    var meinianSampleManager: Int by SpUserInfoUtils("permission_meinian_sample_manager", 0)
                                    meinianSampleManager = 1
                                }
                                "meinian_mark_times" -> {
                                    var meinianMarkTimes: Int by SpUserInfoUtils("meinian_mark_times", 0)
                                    meinianMarkTimes = 1
                                }
                                "dl_mobile_industry_pre_sale" -> {
                                    var industryPreSale: Int by SpUserInfoUtils("INDUSTRY_PRE_SALE", 0)
                                    industryPreSale = 1
                                }
                                else -> {
                                }
                            }
                        }
                        // An empty list removes the key through clearPreference instead of saving
                        // an empty list, and the unsupported list below follows the same rule.
                        if (userAuthCodeList.isEmpty()) {
                            SpUserInfoUtils.clearPreference("userAuthCodeList")
                        } else {
                            var userAuthCode: List<String> by SpUserInfoUtils("userAuthCodeList", listOf())
                            userAuthCode = userAuthCodeList
                        }
                        if (unSupportPlatformAuthCodeList.isEmpty()) {
                            SpUserInfoUtils.clearPreference("unSupportPlatformAuthCodeList")
                        } else {
                            var userAuthCode: List<String> by SpUserInfoUtils("unSupportPlatformAuthCodeList",
                                    listOf())
                            userAuthCode = unSupportPlatformAuthCodeList
                        }

                        // The outcome depends on the data-service response, not the profile
                        // response. getTeamSharingType and getTeamInfo start without being
                        // awaited, so the view may be told state 1 before their values are
                        // written.
                        if (mData.success == true) {
                            getTeamSharingType()
                            getTeamInfo()
                            mView?.showTrialCheckState(1)
                        } else {
                            // errorDesc may be null and is passed on unchanged.
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }))
    }

    internal fun getTeamSharingType() {
        addSubscribe(mRetrofit.getTeamSharingSetting()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TeamSharingSettingBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TeamSharingSettingBean>) {
                        var teamSharingType: String by SpUserInfoUtils("teamSharingType", "1")
                        // The success flag is not checked here; when result or teamSharingType is
                        // missing, "1" is written.
                        teamSharingType = mData.result?.teamSharingType?: "1"
                    }
                }))
    }

    internal fun getTeamInfo() {
        addSubscribe(mRetrofit.getTeamInfo()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TeamInfoBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<TeamInfoBean>) {
                        // Nothing is written unless success is true. When it is, missing fields
                        // become 0 or "" and overwrite earlier values.
                        if (mData.success == true) {
                            var memberCount: Int by SpUserInfoUtils("MEMBER_COUNT", 0)
                            memberCount = mData.result?.memberCount ?: 0
                            var departmentId: String by SpUserInfoUtils("departmentId", "")
                            departmentId = mData.result?.department?.id ?: ""
                            var departmentName: String by SpUserInfoUtils("department_NAME", "")
                            departmentName = mData.result?.department?.title ?: ""
                            var departmentCreateTime: String by SpUserInfoUtils("department_create_time", "")
                            departmentCreateTime = mData.result?.teamCreatedAt ?: ""
                        }
                    }
                }))
    }
}
