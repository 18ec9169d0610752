/*
 * Builds the blogger-trend page request from subscription, source, platform, group, ranking and
 * sort settings held on the presenter, and returns it as a Flowable for the caller to subscribe
 * to. On the first page, where mStart is 0, it also sends a separate request for the monitored
 * blogger count and reports that count to the view. mParamsMap persists across calls, so optional
 * keys are removed whenever their condition fails. initParams and setSubscribeTypeAndGroupId must
 * run before getRequestFlow for their values to be sent.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import android.os.Bundle

import com.google.gson.JsonObject
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.impl.SubscribeInsContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import io.reactivex.Flowable

import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class MonitorTopicPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    BasePicMonitorPresenter<SubscribeInsContract.View>(mRetrofit),
    SubscribeInsContract.Presenter<SubscribeInsContract.View> {

    //订阅类型
    var mSubscribeType = 0

    //来源类型
    var mSourceType = 4

    //分组id
    var mGroupId: Int = 0

    //是否只显示服饰类型
    var mIsOnlyShowCloth: Int = 0

    //榜单类型
    var rankStatus = 1

    override fun initParams(arguments: Bundle?) {
        // With a Bundle present, a missing sourceType reads as 0, and only a null Bundle gives 1;
        // likewise a missing platformId gives 0, and a null Bundle gives PLATFORM_ID_INS.
        mSourceType = arguments?.getInt("sourceType", 0) ?: 1
        mPlatformId = arguments?.getInt("platformId", 0) ?: ApiConstants.PLATFORM_ID_INS
    }

    /**
     * Reused for every request; getRequestFlow rewrites its keys on each call.
     */
    val mParamsMap = mutableMapOf<String, Any>()

    /** The same request map as mParamsMap, under the name the older topic page uses. */
    val map: MutableMap<String, Any>
        get() = mParamsMap

    //公共参数
    var mPlatformId = 0

    /**
     * Runs after the declaration above, so mPlatformId is PLATFORM_ID_INS until initParams
     * replaces it.
     */
    init {
        mPlatformId = ApiConstants.PLATFORM_ID_INS
    }

    /**
     * A null subscribeType keeps the current type, but a null groupId resets the group to 0, which
     * getRequestFlow treats as no group filter.
     */
    override fun setSubscribeTypeAndGroupId(subscribeType: Int?, groupId: Int?) {
        if (subscribeType != null) {
            this.mSubscribeType = subscribeType
        }
        this.mGroupId = groupId ?: 0
    }

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        mParamsMap["start"] = mStart
        mParamsMap["pageSize"] = 20
        mParamsMap["subscribeType"] = mSubscribeType
        mParamsMap["rankStatus"] = rankStatus
        mParamsMap["sourceType"] = mSourceType
        mParamsMap["platformId"] = mPlatformId
        // onlyClothes is sent only when the flag is exactly 1.
        if (mIsOnlyShowCloth == 1) {
            mParamsMap["onlyClothes"] = mIsOnlyShowCloth
        } else {
            mParamsMap.remove("onlyClothes")
        }
        if (mSortValues != null) {
            mParamsMap["sortValues"] = mSortValues!!
        } else {
            mParamsMap.remove("sortValues")
        }
        // Only positive group ids are sent, as strings; 0, -1 and -2 all drop the key.
        // getMonitorBlogger differs: it sends every id except -1 and -2, including 0, as a number.
        if (mGroupId > 0) {
            mParamsMap["bloggerGroupId"] = mGroupId.toString()
        } else {
            mParamsMap.remove("bloggerGroupId")
        }

        // The blogger count is requested only for the first page, alongside the list request
        // returned below.
        if (mStart == 0) {
            getMonitorBlogger()
        }
        val toJson = GsonUtil.mGson.toJson(mParamsMap)
        saveAccessPath(mParamsMap)
        // Caches a copy, so later changes to mParamsMap do not affect it.
        mFinalRequestParamsCached = mParamsMap.toMap()
        val create = NetworkUtils.buildJsonMediaType(toJson)
        return mRetrofit.getBlogTrendList(create, getConfigHeaders())
    }

    private fun getMonitorBlogger() {

        // Builds its own body apart from mParamsMap, so the platform, sort, rank and clothes
        // settings do not apply to the count.
        val jsonObject = JsonObject()
        jsonObject.addProperty("sourceType", mSourceType)
        jsonObject.addProperty("subscribeType", mSubscribeType)
        jsonObject.addProperty("start", 0)
        // -1 and -2 are special group ids that are not sent
        if (mGroupId != -1 && mGroupId != -2) {
            jsonObject.addProperty("bloggerGroupId", mGroupId)
        }
        jsonObject.addProperty("pageSize", 20)
        val json = jsonObject.toString()
        val create = NetworkUtils.buildJsonMediaType(json)
        // This runs only when mStart is 0, so the path start and the body start are both 0.
        addSubscribe(mRetrofit.getSubscribeBloggerBlogList(mStart, 20, create)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<CommonBloggerBean>>>(
                    mView,
                    false,
                    false
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<CommonBloggerBean>>) {
                    if (mData.success == true) {
                        // Only resultCount is used; a missing result reports 0, and a failed
                        // response leaves the view unchanged.
                        mView?.onMonitorBloggerNumber(mData.result?.resultCount ?: 0)
                    }
                }
            }))


    }

    override fun getBloggerGroupList() {
    }

    override fun getRecentUpdateBloggerList(isShowLoading: Boolean) {
    }


}
