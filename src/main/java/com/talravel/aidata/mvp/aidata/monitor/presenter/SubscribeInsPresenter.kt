/*
 * Presenter for a paged picture feed of subscribed bloggers, plus the blogger group list and a
 * short list of recently updated bloggers. getRequestFlow, an override of the base presenter,
 * combines the filter fields with the inherited paging values mStart and mSortValues into a JSON
 * body for getBlogTrendList. initParams and setSubscribeTypeAndGroupId set those fields. Group
 * list and recent-update results reach the view through BaseSubscriber subscriptions registered
 * with addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import android.os.Bundle
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.RecentUpdateBloggerBean
import com.talravel.aidata.mvp.aidata.monitor.impl.SubscribeInsContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

open class SubscribeInsPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
        BasePicMonitorPresenter<SubscribeInsContract.View>(mRetrofit),
        SubscribeInsContract.Presenter<SubscribeInsContract.View> {

    var mGroupId = 0
    var mSourceType = 0
    var mSubscribeType = 0
    var rankStatus = 1
    var mPlatformId = ApiConstants.PLATFORM_ID_INS
    var mIsOnlyShowCloth = 0

    /**
     * Holds the first successful group list. Failures are not stored, so a later call asks the
     * server again.
     */
    private var mGroupBean: BloggerGroupListBean? = null
    /**
     * This map is reused across getRequestFlow calls and callers can write to it, so a key set by
     * one call stays unless removed. For that reason each optional key is either set or removed on
     * every call.
     */
    val map: MutableMap<String, Any> = mutableMapOf()

    override fun initParams(arguments: Bundle?) {
        // A missing key gives 0, while a null Bundle gives sourceType 1 and PLATFORM_ID_INS.
        mSourceType = arguments?.getInt("sourceType", 0) ?: 1
        mPlatformId = arguments?.getInt("platformId", 0) ?: ApiConstants.PLATFORM_ID_INS
    }

    override fun setSubscribeTypeAndGroupId(subscribeType: Int?, groupId: Int?) {
        // A null subscribeType keeps the previous value, but a null groupId resets the group
        // filter to 0.
        if (subscribeType != null) {
            mSubscribeType = subscribeType
        }
        mGroupId = groupId ?: 0
    }

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        map["start"] = mStart
        map["pageSize"] = 20
        map["rankStatus"] = rankStatus
        map["sourceType"] = mSourceType
        map["platformId"] = mPlatformId
        if (mIsOnlyShowCloth == 1) {
            map["onlyClothes"] = mIsOnlyShowCloth
        } else {
            map.remove("onlyClothes")
        }
        if (mSortValues != null) {
            map["sortValues"] = mSortValues!!
        } else {
            map.remove("sortValues")
        }
        // A positive group id sends bloggerGroupId as a string and omits subscribeType. Otherwise
        // subscribeType 3 is sent, and groupQueryType 1 is added only when mSubscribeType is 1.
        if (mGroupId > 0) {
            map.remove("subscribeType")
            map["bloggerGroupId"] = mGroupId.toString()
            map.remove("groupQueryType")
        } else {
            map["subscribeType"] = 3
            if (mSubscribeType == 1) {
                map["groupQueryType"] = 1
            } else {
                map.remove("groupQueryType")
            }
            map.remove("bloggerGroupId")
        }
        // not_show_sub_blogger_flag is never set here; callers put it into map. A value of "1"
        // becomes showSubBloggerFlag "0", and any other value or no value gives "1". The key is
        // then removed so it is not sent.
        if (map["not_show_sub_blogger_flag"] == "1") {
            map["showSubBloggerFlag"] = "0"
        } else {
            map["showSubBloggerFlag"] = "1"
        }
        map.remove("not_show_sub_blogger_flag")
        val gson = GsonUtil.mGson
        val json = gson.toJson(map)
        saveAccessPath(map)

        // toMap takes a copy, so the cache keeps these exact parameters even after map is changed
        // for the next page.
        mFinalRequestParamsCached = map.toMap()
        val body = NetworkUtils.buildJsonMediaType(json)
        return mRetrofit.getBlogTrendList(body, configHeaders)
    }

    override fun getBloggerGroupList() {
        // A cached result goes straight to the view without a request.
        if (mGroupBean != null) {
            mView?.onBloggerGroupListSuc(mGroupBean!!)
            return
        }
        mRetrofit.getBloggerGroupList(mSourceType).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BloggerGroupListBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<BloggerGroupListBean>) {
                        if (mData.success == true && mData.result != null) {
                            mGroupBean = mData.result
                            mView?.onBloggerGroupListSuc(mData.result!!)
                        } else {
                            mView?.onBloggerGroupListError()
                        }
                    }
                }).run {
                    addSubscribe(this)
                }
    }

    override fun getRecentUpdateBloggerList(isShowLoading: Boolean) {
        val queryMap = HashMap<String, Any>()
        // subscribeType is always 3 here. mSubscribeType only decides whether groupQueryType 1 is
        // added, and a positive group id removes that key again below.
        queryMap["subscribeType"] = 3
        if (mSubscribeType == 1) {
            queryMap["groupQueryType"] = 1
        }
        queryMap["sourceType"] = mSourceType
        queryMap["start"] = 0
        queryMap["pageSize"] = 15
        if (mPlatformId == ApiConstants.PLATFORM_ID_INS_ITEM) {
            queryMap["minInsItemNum"] = 1
        }
        if (mGroupId > 0) {
            queryMap.remove("groupQueryType")
            queryMap["bloggerGroupIdList"] = listOf(mGroupId.toString())
        } else {
            queryMap.remove("bloggerGroupIdList")
        }
        val gson = GsonUtil.mGson
        val json = gson.toJson(queryMap)
        val body = NetworkUtils.buildJsonMediaType(json)
        mRetrofit.getRecentUpdateSubscribeBlogger(body).map {
            // Only Pinterest results are remapped, by copying userId into bloggerId.
            if (mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST) {
                it.result?.resultList?.forEach {
                    it.bloggerId = it.userId
                }
            }
            it
        }.compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<RecentUpdateBloggerBean>>(mView, isShowLoading) {
                    override fun onSuccess(mData: BaseResponse<RecentUpdateBloggerBean>) {
                        if (mData.success == true && mData.result != null) {
                            mView?.showRecentUpdateBloggerList((mData.result.resultList ?: mutableListOf<RecentUpdateBloggerBean.Result>()) as MutableList<RecentUpdateBloggerBean.Result>)
                        } else {
                            mView?.onGetRecentUpdateBloggerListError()
                        }
                    }
                }).run {
                    addSubscribe(this)
                }
    }
}
