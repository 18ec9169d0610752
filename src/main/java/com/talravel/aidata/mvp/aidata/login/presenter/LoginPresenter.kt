/*
 * Drives a sign-in chain of requests and writes the results into properties delegated to
 * SpUserInfoUtils. Calls run in a fixed order: login, then getUserTeamInfo, then initUserInfo, and
 * finally the team, sharing and auth steps. Each request is registered with addSubscribe. Each
 * step only starts the next one from inside its onSuccess callback. The View is told which screen
 * to show, such as expired team, trial application, invalid account, trial success or home.
 */
package com.talravel.aidata.mvp.aidata.login.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.model.TeamInfoBean
import com.talravel.aidata.mvp.aidata.home.model.UserInfoBean
import com.talravel.aidata.mvp.aidata.login.impl.LoginContract
import com.talravel.aidata.mvp.aidata.login.model.LoginResultBean
import com.talravel.aidata.mvp.aidata.login.model.TeamSharingSettingBean
import com.talravel.aidata.mvp.aidata.login.model.TrialCheckStateBean
import com.talravel.aidata.mvp.aidata.login.model.UserTeamInfo
import com.talravel.aidata.mvp.aidata.login.view.activity.InvalidAccountState
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.network.support.transformDataSourceAuthSchedulerHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.firewall.AppFireWallManager
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.trial_limit.TrialLimitManager

import javax.inject.Inject

/**
 * The presenter keeps no login state in memory apart from mAreaCode. Every other value it writes
 * goes through the SpUserInfoUtils delegates declared at the end of the class.
 */
class LoginPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<LoginContract.View>(), LoginContract.Presenter<LoginContract.View> {

    /**
     * This value is sent with both login and getMessageCode, so changing it before either call
     * changes the area code used for that request.
     */
    var mAreaCode = "+86"

    /**
     * 验证码登录
     */
    override fun login(phone: String,code: String) {
        // Only responses with success true get past the filter. When success is null or false, the
        // loading indicator is hidden at this point and the subscriber below never sees the
        // response.
        mRetrofit.login(phone, code, mAreaCode)
            .compose(rxSchedulerHelper())
            .filter {
                // A null success flag is dropped silently with no error shown. Only an explicit
                // false shows errorDesc.
                if(it.success == null){
                    mView?.hideLoading()
                    return@filter false
                }
                if(it.success == false){
                    mView?.showError(it.errorDesc)
                    mView?.hideLoading()
                    return@filter false
                }
                return@filter true
            }
            .map {
                // The token is written only when result is non-null and its token is non-null.
                // isLogin becomes true whenever result exists, even if the token is null.
                if(it.result != null){
                    it.result?.let { result ->
                        result.token?.let { token ->
                            loaclToken = token
                        }
                    }
                    isLogin = true
                }
                it
            }
            .subscribeWith(object : BaseSubscriber<BaseResponse<LoginResultBean>>(mView,true) {
                    override fun onSuccess(mData: BaseResponse<LoginResultBean>) {
                        // Failed responses were already filtered out above, so in practice this
                        // guard only stops a response whose result is null, for which map also
                        // skipped the token.
                        if(mData.success == false || mData.result == null){
                            return
                        }
                        // The phone number typed in is stored before the team lookup starts. The
                        // rest of the chain starts only from here.
                        phoneSp = phone
                        getUserTeamInfo()
                    }
                })
            .let {
                addSubscribe(it)
            }
    }

    override fun getTrialFunctionState() {
    }

    /**
     * 获取用户团队信息
     */
    override fun getUserTeamInfo() {
        // This request goes through transformDataSourceAuthSchedulerHelper and then
        // rxSchedulerHelper, in that order.
        mRetrofit.getDataService()
            .compose(transformDataSourceAuthSchedulerHelper())
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<UserTeamInfo>>(mView, true, false) {
                override fun onSuccess(mData: BaseResponse<UserTeamInfo>) {
                    val  mResultBean = mData.result
                    // The team is complete only when success is true and teamId, signStatus and
                    // teamType are all non-blank. For example, success true with teamId "T1",
                    // signStatus "1" and teamType "2" is complete, but the same values with a
                    // blank teamType go to the existTeam branch.
                    val isComplete = (mData.success == true && !mResultBean?.teamId.isNullOrBlank()
                            && !mResultBean?.signStatus.isNullOrBlank()
                            && !mResultBean?.teamType.isNullOrBlank())
                    // Error code T142 is checked after isComplete is computed but before it is
                    // used. A disabled account therefore wins over both branches below.
                    if(mData.errorCode == "T142"){
                        mView?.showInvalidAccount(InvalidAccountState.ACCOUNT_DISABLE.type)
                        return
                    }
                    if (isComplete) {
                        mResultBean?.let {
                            if (!mResultBean.teamType.isNullOrBlank()) {
                                teamType = mResultBean.teamType
                            }
                            if (!mResultBean.serviceEndTime.isNullOrBlank()) {
                                seet = DateUtils.getTimestamp(mResultBean.serviceEndTime)
                            }
                            // With signStatus "3", the expired view is shown and initUserInfo is
                            // skipped. isTeamExpired is set only when teamType is also "4". For
                            // example, signStatus "3" with teamType "2" shows the expired view but
                            // leaves the flag unchanged.
                            if (mResultBean.signStatus == "3") {
                                // 如果为试用团队且过期
                                if (mResultBean.teamType == "4") {
                                    isTeamExpired = true
                                }
                                mView?.showTeamExpiredView()
                                return
                            }
                            // The team response is passed along because initUserInfo reads its
                            // itemList and permList after the user info request returns.
                            initUserInfo(mData)
                        }
                    } else {
                        //检测是否已存在团队
                        existTeam(object : BaseSubscriber<BaseResponse<Boolean>>(mView,true){
                                override fun onSuccess(mData: BaseResponse<Boolean>) {
                                    // If the user already has a team, the trial is treated as used
                                    // and SpUserInfoUtils.clearPreference() is called with no key.
                                    // Any other answer, including a failed request, moves on to
                                    // checking the trial application state.
                                    if (mData.success == true && mData.result == true) {
                                        mView?.showAlreadyUseTrialVersionView()
                                        SpUserInfoUtils.clearPreference()
                                    } else {
                                        checkTrialApplyState()
                                    }
                                }
                            }
                        )
                    }
                }

                // The base error handling runs first, then a fixed network error message is shown
                // on top of it.
                override fun onError() {
                    super.onError()
                    mView?.showError("网络异常")
                }
            })
            .let {
                addSubscribe(it)
            }
    }

    /**
     * 获取试用申请状态
     */
    fun checkTrialApplyState() {
        mRetrofit.checkTrialState()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<TrialCheckStateBean>>(mView) {
                override fun onSuccess(mData: BaseResponse<TrialCheckStateBean>) {
                    // Nothing is shown when success is not true. A successful response with no
                    // result means no application exists, so the open-trial view is shown instead
                    // of a status.
                    if (mData.success == true) {
                        if (mData.result == null) {
                            mView?.showOpenTrialView()
                        } else {
                            mView?.showTrialCheckState(mData.result!!.status)
                        }
                    }
                }
            })
            .let {
                addSubscribe(it)
            }
    }

    /**
     * The caller supplies the whole subscriber, so the result handling lives at the call site in
     * getUserTeamInfo.
     */
    private fun existTeam(callback: BaseSubscriber<BaseResponse<Boolean>>) {
        mRetrofit.existTeam()
            .compose(rxSchedulerHelper())
            .subscribeWith(callback)
            .let {
                addSubscribe(it)
            }
    }

    /**
     * 获取用户基本信息
     */
    private fun initUserInfo(mData: BaseResponse<UserTeamInfo>) {
        // mData is the team response from getUserTeamInfo. Its item and permission lists are
        // processed only after the user info call succeeds or fails.
        mRetrofit.getUserInfo()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<UserInfoBean>>(mView) {
                override fun onSuccess(data: BaseResponse<UserInfoBean>) {
                    if (data.success == true) {
                        updateUserInfo(data.result)
                    }
                    if (userId != 0) {
                        AppFireWallManager.setAccount(userId.toString())
                    }

                    // isWhalePick is true when any item has productId "21". A null result or null
                    // itemList gives false.
                    isWhalePick = mData.result?.itemList?.filter { it.productId == "21" }?.isNotEmpty() ?: false

                    val list = ArrayList<String>()
                    val notOpenedlist = ArrayList<String>()

                    // The flag is reset before the loop, so it stays false unless an item with
                    // productId "25" has effect "1". If several such items exist, the last one
                    // decides.
                    hasZxbAuthValue = false

                    // Items with a null productId are skipped entirely and count toward neither
                    // list.
                    mData.result?.itemList?.forEach {
                        val productId = it.productId ?: return@forEach
                        if (productId == "25") {
                            hasZxbAuthValue = it.effect == "1"
                        }
                        // Only products that AppUtils.checkIsMobileData accepts are sorted. Those
                        // with effect "1" go into list (opened) and all others go into
                        // notOpenedlist.
                        if(AppUtils.checkIsMobileData(productId)){
                            if (it.effect == "1") {
                                list.add(productId)
                            } else {
                                notOpenedlist.add(productId)
                            }
                        }
                    }

                    //设置权限限制
                    mData.result?.permList?.let {
                        for (perm in it) {
                            // A permission with a null key is skipped. Keys not listed here are
                            // ignored, and the flag-style keys are only ever set to 1 here, so a
                            // permission missing from the response leaves the earlier value in
                            // place.
                            when (perm.orderConfigurationKey ?: continue) {
                                "dl_mobile_industry_pre_sale" -> industryPreSale = 1
                                "meinian_sample_manager" -> meiNianSampleManager = 1
                                "meinian_sample_clothing" -> meinianSampleClothing = 1
                                "meinian_mark_times" -> meinianMarkTimes = 1
                                "meinian_share_inspiration" -> meinianShareInspiration = 1
                                "meinian_duplicate_images" -> meinianDuplicateImages = 1
                                "meinian_blog_limit" -> {
                                    // The value is parsed as an Int. For example, "20" stores 20,
                                    // while null or "x" stores 0.
                                    meinianBlogLimit = perm.orderConfigurationValue?.toIntOrNull() ?: 0
                                }

                                "meinian_blog_recommend" -> meinianBlogRecommend = 1

                                // 注意可能出现空的情况
                                "dy_data_query_range" -> {
                                    // A null value runs the number check on "6" and then falls
                                    // back to 6. A value that toIntOrNull cannot parse also ends
                                    // as 6 on either branch. For example, "12" stores 12 when
                                    // NumberUtils.checkIsNumber accepts it.
                                    douyinQueryTimeLimit = if (NumberUtils.checkIsNumber(perm.orderConfigurationValue ?: "6"))
                                        perm.orderConfigurationValue?.toIntOrNull() ?: 6 else 6

                                }

                                "data_query_range" -> {
                                    taobaoQueryTimeLimit = if (NumberUtils.checkIsNumber(perm.orderConfigurationValue ?: "6"))
                                        perm.orderConfigurationValue?.toIntOrNull() ?: 6 else 6
                                }

                                "ranking_limit" -> {
                                    taobaoRankLimit = if (NumberUtils.checkIsNumber(perm.orderConfigurationValue ?: "100"))
                                        perm.orderConfigurationValue?.toIntOrNull() ?: 100 else 100
                                }

                                "dy_data_ranking_limit" -> {
                                    // Unlike the other limits, this value is stored as the raw
                                    // string with no number check. Null becomes "500".
                                    douyinRankLimit = perm.orderConfigurationValue ?: "500"
                                }

                                "data_store_range" -> {
                                    taobaoStoreRange = if (NumberUtils.checkIsNumber(perm.orderConfigurationValue ?: "3"))
                                        perm.orderConfigurationValue?.toIntOrNull() ?: 3 else 3
                                }
                            }
                        }
                    }

                    // An empty list calls clearPreference with the same key that userAuthCodeList
                    // is delegated under, instead of writing an empty list. notOpenedlist is
                    // handled the same way below.
                    if (list.isEmpty()) {
                        SpUserInfoUtils.clearPreference("userAuthCodeList")
                    } else {
                        userAuthCodeList = list
                    }

                    if (notOpenedlist.isEmpty()) {
                        SpUserInfoUtils.clearPreference("unSupportPlatformAuthCodeList")
                    } else {
                        unSupportPlatformAuthCodeList = notOpenedlist
                    }
                    // The final steps depend on the success flag of the team response, not the
                    // user info response. These four calls are started together, so their
                    // callbacks can finish in any order.
                    if(mData.success == true){
                        getTeamSharingType()
                        getTeamInfo()
                        setXhsSourceBlacklist()
                        // Because list only holds ids that passed checkIsMobileData, this is true
                        // when any opened id other than "7" exists. For example, ["7"] leads to
                        // showInvalidAccount, while ["7", "12"] continues toward the home or trial
                        // success screen.
                        getAuthList(list.any { AppUtils.checkIsMobileData(it) && it != "7" })
                    }
                }
            })
            .let {
                addSubscribe(it)
            }
    }

    /**
     * 获取团队分享权限
     */
    internal fun getTeamSharingType() {
        mRetrofit.getTeamSharingSetting()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<TeamSharingSettingBean>>(mView,true) {
                override fun onSuccess(mData: BaseResponse<TeamSharingSettingBean>) {
                    // A missing result stores "1", even when the request itself reports failure.
                    teamSharingType = mData.result?.teamSharingType ?: "1"
                }
            })
            .let {
                addSubscribe(it)
            }
    }

    internal fun getTeamInfo(){
        mRetrofit.getTeamInfo()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<TeamInfoBean>>(mView) {
                override fun onSuccess(mData: BaseResponse<TeamInfoBean>) {
                    // Fields are written only on success. Missing values become 0 or an empty
                    // string, which overwrites any earlier team data.
                    if (mData.success == true) {
                        MEMBER_COUNT = mData.result?.memberCount ?: 0
                        departmentId = mData.result?.department?.id ?: ""
                        departmentName = mData.result?.department?.title ?: ""
                        departmentCreateTime = mData.result?.teamCreatedAt ?: ""
                        spTeamId = mData.result?.teamId ?: ""
                        spTeamName = mData.result?.teamName ?: ""
                    }
                }
            })
            .let {
                addSubscribe(it)
            }
    }

    /**
     * 获取短信验证码
     */
    override fun getMessageCode(phone: String) {
        mRetrofit.getMessageCode(phone, mAreaCode)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    // Only an explicit false shows errorDesc. Success true or null produces no
                    // View call here.
                    if (mData.success == false) {
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
            .let {
                addSubscribe(it)
            }
    }

    /**
     * 重置小红书白名单私域的值
     */
    internal fun setXhsSourceBlacklist() {
        // The value is reset to 0 on every successful sign-in, regardless of the server data.
        xhsSourceWhitelistType = 0
    }

    /**
     * 根据是否有移动端数据权限处理登录结果
     */
    internal fun getAuthList(hasMobileAuth: Boolean) {
        // hasMobileAuth comes from initUserInfo. False shows the invalid-account screen with no
        // state argument, unlike the T142 case, which passes ACCOUNT_DISABLE.
        if (hasMobileAuth) {
            onGetAuthSuccess()
        } else {
            mView?.showInvalidAccount()
        }

    }

    private fun onGetAuthSuccess() {
        // Only trial users trigger a network request before navigation. Everyone else goes
        // straight to the home screen.
        if (TrialLimitManager.INSTANCE.isTrialUser()) {
            getTrialSuccessReadState()
        } else {
            onShowSuccessActivity(false)
        }
    }

    private fun onShowSuccessActivity(showTrialSuccessPage: Boolean) {
        // onLoginSuccess is called after either screen is chosen, so it runs exactly once for each
        // navigation.
        if (showTrialSuccessPage) {
            mView?.showTrialSuccessView()
        } else {
            mView?.startHomeActivity()
        }
        mView?.onLoginSuccess()
    }

    private fun getTrialSuccessReadState() {
        mRetrofit.getTrialSuccessReadState()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Boolean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Boolean>) {
                    // A null result is read as already seen. For example, null or true opens the
                    // home screen, and false shows the trial success view.
                    val value = mData.result ?: true
                    onShowSuccessActivity(!value)
                }
            })
            .let {
                addSubscribe(it)
            }
    }

    /**
     * 保存用户基本信息
     */
    internal fun updateUserInfo(userInfoBean: UserInfoBean?) {
        // A null bean writes nothing. Otherwise every field is overwritten, with missing values
        // stored as an empty string or 0, so a null userId gives 0 and
        // AppFireWallManager.setAccount is skipped.
        userInfoBean?.let {
            nickName = it.name ?: ""
            avatar = it.avatar ?: ""
            userId = it.userId ?: 0
            phone = it.phone ?: ""
            region = it.region ?: ""
            sex = it.sex ?: 0
            city = it.city ?: ""
            profession = it.profession ?: ""
            comment = it.intro ?: ""
        }
    }

    /**
     * Each property below reads and writes through SpUserInfoUtils under the key given, with the
     * second argument as its default.
     */
    private var loaclToken by SpUserInfoUtils("token", "")
    private var isLogin by SpUserInfoUtils("isLogin", false)
    private var teamType by SpUserInfoUtils("cooperationType","")
    private var seet by SpUserInfoUtils("seet",0L)
    private var xhsSourceWhitelistType by SpUserInfoUtils("xhs_source_whitelist_type", 0)
    /** 试用团队是否已过期 **/
    private var isTeamExpired by SpUserInfoUtils("is_trial_team_expired", false)

    internal var nickName by SpUserInfoUtils("name", "")
    private var avatar by SpUserInfoUtils("avatar", "")
    internal var userId by SpUserInfoUtils("userId", 0)
    /**
     * Uses the same key "phone" as phoneSp below, so both delegates name the same entry.
     * updateUserInfo writes it after login has stored the typed number.
     */
    private var phone by SpUserInfoUtils("phone", "")
    private var region by SpUserInfoUtils("region", "")
    private var sex by SpUserInfoUtils("sex", 0)
    private var city by SpUserInfoUtils("city", "")
    private var profession by SpUserInfoUtils("profession", "")
    private var comment by SpUserInfoUtils("comment", "")
    /** 登录手机号 */
    private var phoneSp by SpUserInfoUtils("phone", "")

    private var hasZxbAuthValue by SpUserInfoUtils("has_zxb_auth", false)

    private var isWhalePick by SpUserInfoUtils("isWhalePick", false)

    /**
     * These permission flags use 0 as the default, and initUserInfo sets them to 1 when the
     * matching key appears. meinianBlogLimit instead holds the parsed number.
     */
    private var industryPreSale by SpUserInfoUtils("INDUSTRY_PRE_SALE", 0)
    private var meiNianSampleManager by SpUserInfoUtils("permission_meinian_sample_manager", 0)
    private var meinianSampleClothing by SpUserInfoUtils("meinian_sample_clothing", 0)
    private var meinianMarkTimes by SpUserInfoUtils("meinian_mark_times", 0)
    private var meinianShareInspiration by SpUserInfoUtils("meinian_share_inspiration", 0)
    private var meinianDuplicateImages by SpUserInfoUtils("meinian_duplicate_images", 0)
    private var meinianBlogLimit by SpUserInfoUtils("meinian_blog_limit", 0)
    private var meinianBlogRecommend by SpUserInfoUtils("meinian_blog_recommend", 0)

    // 淘宝数据范围权限
    private var taobaoQueryTimeLimit by SpUserInfoUtils("taobao_query_time_limit", 6)
    private var taobaoStoreRange by SpUserInfoUtils("taobao_store_range", 3)
    private var taobaoRankLimit by SpUserInfoUtils("taobao_rank_limit", 100)

    // 抖音数据范围权限
    private var douyinQueryTimeLimit by SpUserInfoUtils("douyin_query_time_limit", 6)
    private var douyinRankLimit by SpUserInfoUtils("douyin_rank_limit", "500")

    /**
     * The list is replaced as a whole on each sign-in, or cleared through clearPreference when no
     * opened mobile product is found.
     */
    private var userAuthCodeList by SpUserInfoUtils("userAuthCodeList", emptyList<String>())

    /** 未开通的产品 productId 列表 **/
    private var unSupportPlatformAuthCodeList by SpUserInfoUtils("unSupportPlatformAuthCodeList", emptyList<String>())

    private var teamSharingType by SpUserInfoUtils("teamSharingType", "1")

    /**
     * Filled only by getTeamInfo on success, together with the department and team fields below.
     */
    private var MEMBER_COUNT by SpUserInfoUtils("MEMBER_COUNT", 0)
    private var departmentId by SpUserInfoUtils("departmentId", "")
    private var departmentName by SpUserInfoUtils("department_NAME", "")
    private var departmentCreateTime by SpUserInfoUtils("department_create_time", "")
    private var spTeamId by SpUserInfoUtils("teamId", "")
    private var spTeamName by SpUserInfoUtils("teamName", "")

}
