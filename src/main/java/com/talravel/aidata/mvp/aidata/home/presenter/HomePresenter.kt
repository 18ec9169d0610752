/*
 * Drives the home screen's network calls through RetrofitHelper, and each call is built the same
 * way: the request is composed with rxSchedulerHelper, subscribed with a BaseSubscriber bound to
 * mView, and the subscription is handed to addSubscribe. Most results are written to preferences
 * through SpUserInfoUtils property delegates instead of being returned; only addShop and
 * getRecentNotice pass data to the view. Two calls start further requests: initAccountInfo stores
 * product and permission settings and then loads the team sharing type, and initUserInfo stores
 * the profile and then loads team info and the member list. The companion object holds list and
 * group state that every instance and the separate subscriber classes share.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import android.os.Build
import android.util.Log
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.impl.HomeContract
import com.talravel.aidata.mvp.aidata.home.model.NoticeBean
import com.talravel.aidata.mvp.aidata.home.model.UserInfoBean
import com.talravel.aidata.mvp.aidata.login.model.UserTeamInfo
import com.talravel.aidata.mvp.aidata.shop.model.RecordShopBean
import com.talravel.aidata.mvp.aidata.splash.model.DeviceInfoBean
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.network.support.transformDataSourceAuthSchedulerHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import kotlin.text.toIntOrNull
import com.talravel.aidata.constants.Constants

class HomePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<HomeContract.View>(), HomeContract.Presenter<HomeContract.View> {

    /**
     * Submits a shop link. On success the saved record goes to onRecordSuc; otherwise errorDesc is
     * shown as a long toast, or an empty toast when the server sent no description.
     */
    override fun addShop(url: String) {
        mRetrofit.addShopByUrl(url)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<RecordShopBean>>(mView, true){
                    override fun onSuccess(mData: BaseResponse<RecordShopBean>) {
                        if (mData.success == true) {
                            mView?.onRecordSuc(mData.result)
                        } else {
                            ToastUtils.showLongToast(mData.errorDesc ?: "")
                        }
                    }

                })
                .apply { addSubscribe(this) }
    }

    /**
     * Fetches members with the fixed query values type 2 and queryType 1. MemberListSubscriber
     * replaces mMemberInfoList with the result, so readers of that list see the last successful
     * load.
     */
    private fun getMemberList() {
        val map = HashMap<String, String>()
        map["type"] = "2"
        map["queryType"] = "1"
        mRetrofit.getMemberList(map)
                .compose(rxSchedulerHelper())
                .subscribeWith(MemberListSubscriber(mView))
                .apply { addSubscribe(this) }
    }

    /**
     * State kept on the class rather than the instance, so it outlives any one presenter and can
     * be read and written by other classes such as MemberListSubscriber.
     */
    companion object {
        /**
         * The six TeamGroupBean lists start empty and are not written by code in this class; every
         * presenter instance shares them.
         */
        var mMyList = arrayListOf<TeamGroupBean>()
        var mTeamList = arrayListOf<TeamGroupBean>()

        var mTiktokHostMyList = arrayListOf<TeamGroupBean>()
        var mTiktokHostTeamList = arrayListOf<TeamGroupBean>()

        var mTiktokShopMyList = arrayListOf<TeamGroupBean>()
        var mTiktokShopTeamList = arrayListOf<TeamGroupBean>()

        var mMemberList = arrayListOf<TeamManageMemberBean>()
        /**
         * Refilled by MemberListSubscriber on each successful member list response and left
         * unchanged when a response fails.
         */
        var mMemberInfoList = arrayListOf<MemberInfoBean>()
        var mTestIds = arrayListOf<String>()

        /** Current monitor group: "1" team all, "2" my monitor, "3" team group, "4" my group. */
        var mTeamFilterStatus: String? = null
        /**
         * Null when no group id is stored; initGroupParam sets it.
         */
        var mGroupId: String? = null

        /** Whether ReportActivity shows its back button when event 84 arrives. */
        var mIsBack = false

        /** Reloads the group selection stored under teamType / groupId; a blank id means none. */
        fun initGroupParam() {
            // Both values are read from preferences at call time and default to empty strings when
            // nothing is stored.
            val teamType by SpUserInfoUtils("teamType", "")
            val groupId by SpUserInfoUtils("groupId", "")
            mTeamFilterStatus = teamType
            // A blank stored id becomes null, so a missing group and a blank saved value look the
            // same to callers.
            mGroupId = if (groupId.isBlank()) null else groupId
        }
    }

    /*
    上报安装统计数据（含设备信息）
     */
    override fun sendBigDataForInstall() {
        // Builds the install report as a map that Gson serialises into a single JSON body;
        // device_info becomes a nested object inside it.
        val map = hashMapOf<String, Any>()
        map["channel"] = "0"
        map["app_id"] = "com.talravel.aidata"
        var systemVersion = ""
        // Maps the API level to its Android release name. For example, SDK_INT 28 yields "9.0",
        // while any level outside 9 to 30 matches no branch and leaves systemVersion empty.
        when (Build.VERSION.SDK_INT) {
            9 -> systemVersion = "2.3"
            10 -> systemVersion = "2.3.3"
            11 -> systemVersion = "3.0"
            12 -> systemVersion = "3.1"
            13 -> systemVersion = "3.2"
            14 -> systemVersion = "4.0"
            15 -> systemVersion = "4.0.3"
            16 -> systemVersion = "4.1"
            17 -> systemVersion = "4.2"
            18 -> systemVersion = "4.3"
            19 -> systemVersion = "4.4"
            20 -> systemVersion = "4.4W"
            21 -> systemVersion = "5.0"
            22 -> systemVersion = "5.1"
            23 -> systemVersion = "6.0"
            24 -> systemVersion = "7.0"
            25 -> systemVersion = "7.1.1"
            26 -> systemVersion = "8.0"
            27 -> systemVersion = "8.1"
            28 -> systemVersion = "9.0"
            29 -> systemVersion = "10.0"
            30 -> systemVersion = "11.0"
        }
        // Resolution is sent as width*height, so a 1080 by 2340 screen gives "1080*2340". The raw
        // API level is sent next to the derived release name.
        map["device_info"] = DeviceInfoBean(AppUtils.getAndroidID(), AppUtils.getDeviceBrand(), "android", AppUtils.getDeviceType(), AppUtils.getScreenDpi(), Build.VERSION.SDK_INT.toString(), systemVersion, "${AppUtils.getScreenWidth()}*${AppUtils.getScreenHeight()}")
        // SendBigDataSubscriber stores whether the server accepted the report in the
        // is_first_install preference.
        mRetrofit.sendBigData(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
                .compose(rxSchedulerHelper())
                .subscribeWith(SendBigDataSubscriber(mView))
                .apply { addSubscribe(this) }
    }

    /**
     * Loads the account's products and permission settings, stores them, and goes on to fetch the
     * team sharing type only on success. On failure errorDesc goes to showError and the chain
     * stops.
     */
    override fun initAccountInfo() {
        mRetrofit.getDataService()
                .compose(transformDataSourceAuthSchedulerHelper())
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<UserTeamInfo>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<UserTeamInfo>) {
                        if (mData.success == true) {
                            // isWhalePick becomes true when any item has productId "21", and false
                            // when none does or the item list is missing.
                            var isWhalePick by SpUserInfoUtils("isWhalePick", false)
                            isWhalePick = !(mData.result?.itemList?.filter { it.productId=="21" }.isNullOrEmpty())
                            val codeList = arrayListOf<String>()
                            val unsupportPlatCodeList = arrayListOf<String>()
                            var hasZxbAuthValue by SpUserInfoUtils("has_zxb_auth", false)//是否有助手版权限
                            // Items without a productId are skipped. For productId "25",
                            // has_zxb_auth is set from whether effect is "1". This happens before
                            // the checkIsMobileData filter, so it is recorded even for an item
                            // that the filter rejects. Items that pass the filter go into codeList
                            // when effect is "1" and into unsupportPlatCodeList otherwise.
                            mData.result?.itemList?.forEach {
                                val pid = it.productId ?: return@forEach
                                if(pid == "25") hasZxbAuthValue = it.effect == "1"
                                if(!AppUtils.checkIsMobileData(pid)) return@forEach
                                if (it.effect == "1") {
                                    codeList.add(pid)
                                } else {
                                    unsupportPlatCodeList.add(pid)
                                }
                            }
                            // Each permission entry's key selects a preference to update, and
                            // unknown keys are ignored. Flag keys are written as 1 when their
                            // entry is present; this method writes nothing to them otherwise.
                            mData.result?.permList?.forEach{
                                when(it.orderConfigurationKey){
                                    "data_query_range" -> {
                                        // Numeric limit: a value such as "12" is stored as 12, and
                                        // a non-numeric value falls back to 6. A null value is
                                        // checked as "6" and then also yields 6.
                                        var queryTimeLimit by SpUserInfoUtils("taobao_query_time_limit", 6)
                                        queryTimeLimit = if (NumberUtils.checkIsNumber(it?.orderConfigurationValue
                                                        ?: "6")) {
                                            it?.orderConfigurationValue?.toIntOrNull() ?: 6
                                        } else {
                                            6
                                        }
                                    }

                                    "ranking_limit" -> {
                                        // Same rule with a fallback of 100; the raw value is also
                                        // logged.
                                        var queryTimeLimit by SpUserInfoUtils("taobao_rank_limit", 100)
                                        queryTimeLimit = if (NumberUtils.checkIsNumber(it.orderConfigurationValue ?: "100")) {
                                            Log.d("orderConfiguration1", it.orderConfigurationValue ?: "///")
                                            it.orderConfigurationValue?.toIntOrNull() ?: 100
                                        } else {
                                            100
                                        }
                                    }

                                    "dl_mobile_industry_pre_sale" -> {
                                        // The presence of this entry alone sets the flag; its
                                        // value is never read.
                                        var industry by SpUserInfoUtils("INDUSTRY_PRE_SALE", 0)
                                        industry = 1
                                    }

                                    "meinian_sample_manager" -> {
                                        var meiNianSampleManager by SpUserInfoUtils("permission_meinian_sample_manager", 0)
                                        meiNianSampleManager = 1
                                    }

                                    "dy_data_query_range" -> {//抖音搜索起始时间
                                        // Same numeric rule as data_query_range, with fallback 6,
                                        // stored under its own key.
                                        var queryTimeLimit by SpUserInfoUtils("douyin_query_time_limit", 6)
                                        queryTimeLimit = if (NumberUtils.checkIsNumber(it?.orderConfigurationValue
                                                        ?: "6")) {
                                            it?.orderConfigurationValue?.toIntOrNull() ?: 6
                                        } else {
                                            6
                                        }
                                    }

                                    "dy_data_ranking_limit" -> {//抖音查看销售排行榜
                                        // Stored as the raw string without parsing, with "500"
                                        // when the value is null.
                                        var douyinRankLimit by SpUserInfoUtils("douyin_rank_limit", "500")
                                        douyinRankLimit = it?.orderConfigurationValue ?: "500"
                                    }

                                    "meinian_sample_clothing" -> {
                                        var industry by SpUserInfoUtils("meinian_sample_clothing", 0)//是否解锁服装版本地商品预览
                                        industry = 1
                                    }

                                    "meinian_duplicate_images" -> {//美纳-搜款同款-是否可以同屏查看同款商品对相似度超过某个值的图片对
                                        var industry by SpUserInfoUtils("meinian_duplicate_images", 0)
                                        industry = 1
                                    }

                                    "meinian_share_inspiration" -> {//美纳-搜款同款-是否可以把同款比例很大的商品列表里面，记录到共享记录
                                        var industry by SpUserInfoUtils("meinian_share_inspiration", 0)
                                        industry = 1
                                    }

                                    "meinian_blog_limit" -> {//美纳-大盘搜索天数限制
                                        var industry by SpUserInfoUtils("meinian_blog_limit", 0)
                                        // Parsed without the number check, so any value
                                        // toIntOrNull rejects is stored as 0.
                                        industry = it?.orderConfigurationValue?.toIntOrNull() ?: 0
                                    }

                                    "meinian_blog_recommend" -> {//美纳-大盘-是否可以使用我的推荐数据
                                        var industry by SpUserInfoUtils("meinian_blog_recommend", 0)
                                        industry = 1
                                    }

                                    "data_store_range" -> {
                                        // Same numeric rule with a fallback of 3.
                                        var queryTimeLimit by SpUserInfoUtils("taobao_store_range", 3)
                                        queryTimeLimit = if (NumberUtils.checkIsNumber(it.orderConfigurationValue
                                                        ?: "3")) {
                                            it.orderConfigurationValue?.toIntOrNull() ?: 3
                                        } else {
                                            3
                                        }
                                    }

                                    "meinian_mark_times" -> {//美纳是否可以标记花花噗款
                                        var industry by SpUserInfoUtils("meinian_mark_times", 0)
                                        industry = 1
                                    }
                                }
                            }
                            // An empty list removes the preference instead of storing an empty
                            // list; the unsupported list below follows the same rule.
                            if(codeList.isEmpty()) SpUserInfoUtils.clearPreference("userAuthCodeList")
                            else {
                                var userAuthCode by SpUserInfoUtils("userAuthCodeList",emptyList<String>())
                                userAuthCode = codeList
                            }
                            if(unsupportPlatCodeList.isEmpty()) SpUserInfoUtils.clearPreference("unSupportPlatformAuthCodeList")
                            else {
                                var userAuthCode by SpUserInfoUtils("unSupportPlatformAuthCodeList",emptyList<String>())
                                userAuthCode = unsupportPlatCodeList
                            }
                            // Runs only after every account setting above has been written.
                            getTeamSharingType()
                        } else {
                            mView?.showError(mData.errorDesc)
                        }

                    }

                })
                .apply { addSubscribe(this) }
    }

    /**
     * The qualified this@HomePresenter makes addSubscribe resolve to the presenter, because inside
     * apply the receiver is the subscriber.
     */
    private fun getTeamSharingType() {
        mRetrofit.getTeamSharingSetting()
                .compose(rxSchedulerHelper())
                .subscribeWith(TeamSharingTypeSubscriber(mView))
                .apply { this@HomePresenter.addSubscribe(this) }
    }

    /**
     * On success, stores the profile, starts the team info and member list requests, refreshes the
     * view and posts REFRESH_USER_INFO on the EventBus. The two requests are separate
     * subscriptions, so the refresh and the event do not wait for their results. A response whose
     * success is not true does nothing.
     */
    override fun initUserInfo() {
        mRetrofit.getUserInfo()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<UserInfoBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<UserInfoBean>) {
                        if (mData.success == true) {
                            //存储用户数据到SharedPreference
                            updateUserInfo(mData.result)
                            getTeamInfo()
                            getMemberList()

                            mView?.refreshView()
                            EventBus.getDefault().post(BaseEventBean(Constants.REFRESH_USER_INFO))
                        }
                    }

                })
                .apply { addSubscribe(this) }
    }

    /**
     * Null input writes nothing. Otherwise every field is overwritten, and null fields are stored
     * as empty strings or 0, so a missing field clears the value saved before. The intro field is
     * stored under the comment key.
     */
    private fun updateUserInfo(userInfoBean: UserInfoBean?) {
        userInfoBean?.let {
            var nickName by SpUserInfoUtils("name", "")
            nickName = it.name ?: ""
            var avatar by SpUserInfoUtils("avatar", "")
            avatar = it.avatar ?: ""
            var userId by SpUserInfoUtils("userId", 0)
            Log.d("userId====", it.userId.toString())
            userId = it.userId ?: 0
            var phone by SpUserInfoUtils("phone", "")
            phone = it.phone ?: ""
            var region by SpUserInfoUtils("region", "")
            region = it.region ?: ""
            var sex by SpUserInfoUtils("sex", 0)
            sex = it.sex ?: 0
            var city by SpUserInfoUtils("city", "")
            city = it.city ?: ""
            var profession by SpUserInfoUtils("profession", "")
            profession = it.profession ?: ""
            var comment by SpUserInfoUtils("comment", "")
            comment = it.intro ?: ""
        }
    }

    /**
     * TeamInfoSubscriber writes the team and department fields to preferences; nothing is passed
     * to the view.
     */
    override fun getTeamInfo() {
        mRetrofit.getTeamInfo()
                .compose(rxSchedulerHelper())
                .subscribeWith(TeamInfoSubscriber(mView))
                .apply { addSubscribe(this) }
    }

    /**
     * The view is notified only when the response succeeded and carries a notice; any other
     * response is dropped without a message.
     */
    override fun getRecentNotice() {
        mRetrofit.getNotice()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<NoticeBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<NoticeBean>) {
                        if (mData.success == true && mData.result != null) {
                            mView?.onNoticeSuc(mData.result)
                        }
                    }

                })
                .apply { addSubscribe(this) }
    }

    /**
     * Marks a notice as read; ReadNoticeSubscriber takes no action on the response.
     */
    override fun readNotice(id: String) {
        mRetrofit.readNotice(id)
                .compose(rxSchedulerHelper())
                .subscribeWith(ReadNoticeSubscriber(mView))
                .apply { addSubscribe(this) }
    }


}
