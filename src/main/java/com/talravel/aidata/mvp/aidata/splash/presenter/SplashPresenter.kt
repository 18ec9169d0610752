/*
 * Runs the splash-screen account check as a chain of network calls, each started from the previous
 * call's success handler. It refreshes the stored token, asks whether a team exists, and then
 * either checks the trial application state or loads team info. Team info is cached as product,
 * permission and limit values in SpUserInfoUtils preferences. Most outcomes go through onCheckEnd,
 * which pads the time since the start stamp to two seconds and then picks the next screen on the
 * view. A few branches, such as an expired team or the trial-apply flow, call the view directly
 * and skip that delay. Each request's observer is passed to addSubscribe after subscribing.
 */
package com.talravel.aidata.mvp.aidata.splash.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.login.model.TrialCheckStateBean
import com.talravel.aidata.mvp.aidata.login.model.UserTeamInfo
import com.talravel.aidata.mvp.aidata.login.view.activity.InvalidAccountState
import com.talravel.aidata.mvp.aidata.splash.impl.SplashContract
import com.talravel.aidata.mvp.aidata.splash.model.RefreshTokenBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.network.support.transformDataSourceAuthSchedulerHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.firewall.AppFireWallManager
import com.talravel.aidata.utils.trial_limit.TrialLimitManager

import javax.inject.Inject

class SplashPresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    RxPresenter<SplashContract.View>(), SplashContract.Presenter<SplashContract.View> {

    /**
     * startTime is only passed along so that onCheckEnd can measure how long the splash has been
     * shown.
     */
    override fun existTeam(startTime: Long) {
        val observer = object : BaseSubscriber<BaseResponse<Boolean>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<Boolean>) {
                if (mData.success == true) {
                    // A missing result counts as true, so only an explicit false leads to the
                    // trial-apply check; any other answer, including an unsuccessful response,
                    // continues to getUserTeamInfo.
                    val result = mData.result ?: true
                    if (!result) {
                        checkTrialApplyState()
                    } else {
                        getUserTeamInfo(startTime)
                    }
                } else {
                    getUserTeamInfo(startTime)
                }
            }

            override fun onError() {
                super.onError()
                // A transport or server error ends the check as a failure, which leads
                // jumpActivity to the error-retry screen.
                onCheckEnd(startTime, false, null)
            }
        }
        mRetrofitHelper.existTeam()
            .compose(rxSchedulerHelper())
            .subscribeWith(observer)
            .also {
                addSubscribe(observer)
            }
    }

    override fun refreshToken(startTime: Long) {
        // The delegate reads and writes the stored "token" preference, so assigning mToken later
        // persists the refreshed token.
        var mToken by SpUserInfoUtils("token", "")
        // Without a stored token there is nothing to refresh, so the check fails at once without a
        // network call.
        if (mToken.isEmpty()) {
            onCheckEnd(startTime, false, null)
            return
        }

        val observer = object : BaseSubscriber<BaseResponse<RefreshTokenBean>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<RefreshTokenBean>) {
                if (mData.success == true) {
                    val token =  mData.result?.token
                    // The stored token is only overwritten when the response carries one; a
                    // successful reply with no token keeps the old value and still continues the
                    // chain.
                    if (token != null) {
                        mToken = token
                    }
                    // Runs before existTeam so that the preference is reset on every successful
                    // token refresh.
                    setXhsSourceBlacklist()
                    existTeam(startTime)
                } else {
                    onCheckEnd(startTime, false, null)
                }
            }

            override fun onError() {
                super.onError()
                onCheckEnd(startTime, false, null)
            }
        }
        mRetrofitHelper.refreshToken(mToken)
                .compose(rxSchedulerHelper())
                .subscribeWith(observer)
                .also {
                    addSubscribe(observer)
                }
    }

    internal fun setXhsSourceBlacklist() {
        // Writes 0 to the "xhs_source_whitelist_type" preference through the delegate; nothing
        // else in this class reads it.
        var xhsSourceWhitelistType by SpUserInfoUtils("xhs_source_whitelist_type", 0)
        xhsSourceWhitelistType = 0
    }

    /**
     * Only reached when existTeam reports no team. Its outcome is shown directly on the view
     * rather than through onCheckEnd, so the two-second minimum does not apply.
     */
    fun checkTrialApplyState() {
        val observer = object : BaseSubscriber<BaseResponse<TrialCheckStateBean>>(mView) {
            override fun onSuccess(mData: BaseResponse<TrialCheckStateBean>) {
                if (mData.success == true) {
                    // A successful reply with no result means no trial has been applied for yet,
                    // so the open-trial view is shown; otherwise the view receives the
                    // application's status.
                    if (mData.result == null) {
                        mView?.showOpenTrialView() ?: return
                    } else {
                        mView?.showTrialCheckState(mData.result!!.status) ?: return
                    }
                }
            }
        }
        mRetrofitHelper.checkTrialState()
            .compose(rxSchedulerHelper())
            .subscribeWith(observer)
            .also {
                addSubscribe(observer)
            }
    }

    override fun getTrialFunctionState() {

    }

    override fun checkAccountAuth() {
        // Entry point of the whole chain; the current time taken here is the start stamp for the
        // two-second minimum.
        refreshToken(System.currentTimeMillis())
    }

    /**
     * Called only from getUserTeamInfo after the team passed its checks. It turns the item and
     * permission lists into preferences and then ends the check with the collected platform codes.
     */
    internal fun getAccountInfo(startTime: Long, mData: BaseResponse<UserTeamInfo>) {
        if (mData.success == true) {
            // product "21" marks a whale-pick account
            val whalePick = mData.result?.itemList?.filter {
                it.productId == "21"
            }?.isNotEmpty() ?: false
            var isWhalePick by SpUserInfoUtils("isWhalePick", false)
            isWhalePick = whalePick

            val platformAuthCodeList = ArrayList<String>()
            val unSupportPlatformAuthCodeList = ArrayList<String>()

            // Only updated when a product "25" item is present, so without one the previously
            // stored value is kept.
            var hasZxbAuth by SpUserInfoUtils("has_zxb_auth", false)
            mData.result?.itemList?.forEach {
                // Items with no productId are skipped entirely. For example, an item with
                // productId "25" and effect "1" sets has_zxb_auth to true. A mobile-data product
                // with effect "0" goes to the unsupported list.
                val productId = it.productId ?: return@forEach
                if (productId == "25") {
                    hasZxbAuth = it.effect == "1"
                }
                if (AppUtils.checkIsMobileData(productId)) {
                    if (it.effect == "1") {
                        platformAuthCodeList.add(productId)
                    } else {
                        unSupportPlatformAuthCodeList.add(productId)
                    }
                }
            }

            // Entries with a null productId are skipped, and keys not listed below are ignored.
            // The flag-style keys only ever write 1, so a permission missing from this response
            // does not reset an earlier stored flag.
            mData.result?.permList?.forEach {
                it.productId ?: return@forEach
                when (it.orderConfigurationKey) {
                    "ranking_limit" -> {
                        var queryTimeLimit by SpUserInfoUtils(
                            "taobao_rank_limit", 100
                        )
                        queryTimeLimit =
                            if (NumberUtils.checkIsNumber(it.orderConfigurationValue ?: "100")) {
                                it.orderConfigurationValue?.toIntOrNull() ?: 100
                            } else {
                                100
                            }
                    }

                    "data_query_range" -> {
                        var queryTimeLimit by SpUserInfoUtils(
                            "taobao_query_time_limit", 6
                        )
                        queryTimeLimit = if (NumberUtils.checkIsNumber(
                                it.orderConfigurationValue ?: "6"
                            )
                        ) {
                            it.orderConfigurationValue?.toIntOrNull() ?: 6
                        } else {
                            6
                        }
                    }

                    "data_store_range" -> {
                        var queryTimeLimit by SpUserInfoUtils(
                            "taobao_store_range", 3
                        )
                        queryTimeLimit =
                            if (NumberUtils.checkIsNumber(it.orderConfigurationValue ?: "3")) {
                                it.orderConfigurationValue?.toIntOrNull() ?: 3
                            } else {
                                3
                            }
                    }

                    "dy_data_ranking_limit" -> {
                        var queryTimeLimit by SpUserInfoUtils(
                            "douyin_rank_limit", "500"
                        )
                        // Unlike the other limits, this one is stored as a string, with no numeric
                        // check.
                        queryTimeLimit = it.orderConfigurationValue ?: "500"
                    }

                    "dy_data_query_range" -> {
                        var queryTimeLimit by SpUserInfoUtils(
                            "douyin_query_time_limit", 6
                        )
                        queryTimeLimit = if (NumberUtils.checkIsNumber(
                                it.orderConfigurationValue ?: "6"
                            )
                        ) {
                            it.orderConfigurationValue?.toIntOrNull() ?: 6
                        } else {
                            6
                        }
                    }

                    "dl_mobile_industry_pre_sale" -> {
                        var industry by SpUserInfoUtils("INDUSTRY_PRE_SALE", 0)
                        industry = 1
                    }

                    "meinian_sample_manager" -> {
                        var meiNianSampleManager by SpUserInfoUtils(
                            "permission_meinian_sample_manager", 0
                        )
                        meiNianSampleManager = 1
                    }

                    "meinian_sample_clothing" -> {
                        var industry by SpUserInfoUtils(
                            "meinian_sample_clothing", 0
                        )
                        industry = 1
                    }

                    "meinian_blog_limit" -> {
                        var industry by SpUserInfoUtils("meinian_blog_limit", 0)
                        // Stores the value as an Int, or 0 when it is missing or not an integer.
                        industry = it.orderConfigurationValue?.toIntOrNull() ?: 0
                    }

                    "meinian_duplicate_images" -> {
                        var industry by SpUserInfoUtils(
                            "meinian_duplicate_images", 0
                        )
                        industry = 1
                    }

                    "meinian_share_inspiration" -> {
                        var industry by SpUserInfoUtils(
                            "meinian_share_inspiration", 0
                        )
                        industry = 1
                    }

                    "meinian_mark_times" -> {
                        var industry by SpUserInfoUtils("meinian_mark_times", 0)
                        industry = 1
                    }

                    "meinian_blog_recommend" -> {
                        var industry by SpUserInfoUtils(
                            "meinian_blog_recommend", 0
                        )
                        industry = 1
                    }
                }
            }
            // Both code lists are replaced or cleared on every call, so codes from an earlier
            // login never linger.
            if (platformAuthCodeList.isEmpty()) {
                SpUserInfoUtils.clearPreference("userAuthCodeList")
            } else {
                var userAuthCode by SpUserInfoUtils(
                    "userAuthCodeList", emptyList<String>()
                )
                userAuthCode = platformAuthCodeList
            }

            if (unSupportPlatformAuthCodeList.isEmpty()) {
                SpUserInfoUtils.clearPreference("unSupportPlatformAuthCodeList")
            } else {
                var userAuthCode by SpUserInfoUtils(
                    "unSupportPlatformAuthCodeList", emptyList<String>()
                )
                userAuthCode = unSupportPlatformAuthCodeList
            }

            val userId by SpUserInfoUtils("userId", 0)
            // A userId of 0 is treated as not set, and then the firewall account is left
            // unchanged.
            if (userId != 0) {
                AppFireWallManager.setAccount(userId.toString())
            }
            // Success with an empty list still ends at showInvalidAccount in jumpActivity; only a
            // non-empty list leads on to the home or trial screens.
            onCheckEnd(startTime, true, platformAuthCodeList)
        } else {
            onCheckEnd(startTime, false, null)
        }
    }

    fun getUserTeamInfo(startTime: Long) {
        val observer = object : BaseSubscriber<BaseResponse<UserTeamInfo>>(mView, isShowLoading = false) {
            override fun onSuccess(mData: BaseResponse<UserTeamInfo>) {
                // Team info counts as found only on a successful reply whose teamId, signStatus
                // and teamType are all non-blank. Anything else ends the check as a success with
                // no codes, which jumpActivity shows as an invalid account.
                val isFindUserTeamInfo = mData.success == true && mData.result?.teamId.isNullOrBlank().not() && mData.result?.signStatus.isNullOrBlank().not() && mData.result?.teamType.isNullOrBlank().not()
                if (isFindUserTeamInfo) {
                    mData.result?.run {
                        if (teamType.isNullOrBlank().not()) {
                            var cooperationType by SpUserInfoUtils("cooperationType", "")
                            cooperationType = teamType ?: return@run
                        }
                        if (serviceEndTime.isNullOrBlank().not()) {
                            var serviceExpiredEndTime by SpUserInfoUtils("seet", 0L)
                            // The service end time string is stored under "seet" as the timestamp
                            // DateUtils.getTimestamp returns.
                            serviceExpiredEndTime = DateUtils.getTimestamp(serviceEndTime)
                        }
                        // Sign status "3" stops the chain here. Team type "4" that is not yet
                        // marked expired shows TRIAL_FINISH, and every other team shows
                        // TEAM_EXPIRED. The return leaves onSuccess, so getAccountInfo and
                        // onCheckEnd are never called.
                        if (signStatus == "3") {
                            val isTrialTeamExpired by SpUserInfoUtils("is_trial_team_expired", false)
                            if (teamType == "4" && isTrialTeamExpired.not()) {
                                mView?.showInvalidAccount(InvalidAccountState.TRIAL_FINISH.type)
                            } else {
                                mView?.showInvalidAccount(InvalidAccountState.TEAM_EXPIRED.type)
                            }
                            return
                        }
                        getAccountInfo(startTime, mData)
                    }
                } else {
                    onCheckEnd(startTime, true, null)
                }
            }
        }
        // The reply passes through transformDataSourceAuthSchedulerHelper before
        // rxSchedulerHelper, unlike the other requests here, which use rxSchedulerHelper alone.
        mRetrofitHelper.getUserTeamInfo()
            .compose(transformDataSourceAuthSchedulerHelper())
            .compose(rxSchedulerHelper())
            .subscribeWith(observer)
            .also {
                addSubscribe(observer)
            }
    }

    // Keeps the splash screen visible for at least two seconds before navigating.
    internal fun onCheckEnd(startTime: Long, isSuccess: Boolean, userAuthCodeList: List<String>?) {
        // For example, if 700 ms have passed since startTime, the jump is posted to the UI thread
        // after 1300 ms; at 2500 ms it runs immediately on the current thread.
        val time = System.currentTimeMillis() - startTime
        if (time >= 2000L) {
            jumpActivity(isSuccess, userAuthCodeList)
        } else {
            AppUtils.runOnUIDelayed({
                jumpActivity(isSuccess, userAuthCodeList)
            }, 2000 - time)
        }
    }

    private fun jumpActivity(isSuccess: Boolean, userAuthCodeList: List<String>?) {
        // Three outcomes are possible: a failed check opens the error-retry activity, success
        // without codes shows an invalid account, and success with codes continues to
        // onGetAuthSuccess.
        if (isSuccess) {
            if (userAuthCodeList.isNullOrEmpty()) {
                mView?.showInvalidAccount() ?: return
            } else {
                onGetAuthSuccess()
            }
        } else {
            mView?.startErrorRetryActivity()
        }
    }

    private fun onGetAuthSuccess() {
        // Only trial users need the extra read-state request; other users go straight to the home
        // activity.
        if (TrialLimitManager.INSTANCE.isTrialUser()) {
            getTrialSuccessReadState()
        } else {
            onShowSuccessActivity(false)
        }
    }

    private fun onShowSuccessActivity(showTrialSuccessPage: Boolean) {
        if (showTrialSuccessPage) {
            mView?.showTrialSuccessView()
        } else {
            mView?.startHomeActivity()
        }
    }

    private fun getTrialSuccessReadState() {
        val observer = object : BaseSubscriber<BaseResponse<Boolean>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<Boolean>) {
                // The response's success flag is not consulted, and a null result counts as
                // unread. An unread state shows the trial success view once; a read state goes to
                // the home activity.
                val isRead = mData.result ?: false
                onShowSuccessActivity(isRead.not())
            }
        }
        mRetrofitHelper.getTrialSuccessReadState()
            .compose(rxSchedulerHelper())
            .subscribeWith(observer)
            .also {
                addSubscribe(observer)
            }
    }
}
