/*
 * Loads one page of up to 15 recently updated subscribed bloggers and passes it to the view.
 * Callers set the mutable filter fields before calling getRecentUpdateBloggerList. That method
 * turns the fields into a JSON body, reshapes the response on the RxJava chain according to
 * platform or source type, and delivers it through a BaseSubscriber registered with addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.RecentUpdateBloggerBean
import com.talravel.aidata.mvp.aidata.monitor.impl.RecentUpdateListContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.network.support.ApiConstants

class RecentUpdateListPresenter : RxPresenter<RecentUpdateListContract.View>(), RecentUpdateListContract.Presenter<RecentUpdateListContract.View> {
    /**
     * Taken from the application-wide component when the presenter is built, so App.instance must
     * already be set up by then.
     */
    private val mRetrofit: RetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()

    var rankStatus = 1
    var mSourceType = 0
    var mPlatformId = ApiConstants.PLATFORM_ID_INS
    var mGroupId = 0
    var mSubscribeType = 0

    override fun getRecentUpdateBloggerList(isShowLoading: Boolean) {
        val queryMap = HashMap<String, Any>()
        // When mSourceType is 8, the subscribeType sent is always 3, and mSubscribeType only
        // decides whether groupQueryType 1 is added; otherwise mSubscribeType is sent as it is.
        if (mSourceType == 8) {
            queryMap["subscribeType"] = 3
            if (mSubscribeType == 1) {
                queryMap["groupQueryType"] = 1
            }
        } else {
            queryMap["subscribeType"] = mSubscribeType
        }
        queryMap["sourceType"] = mSourceType
        queryMap["start"] = 0
        queryMap["pageSize"] = 15
        if (mPlatformId == ApiConstants.PLATFORM_ID_INS_ITEM) {
            queryMap["minInsItemNum"] = 1
        }
        // A positive group id replaces groupQueryType with a one-element string list; for example,
        // mGroupId 12 sends bloggerGroupIdList ["12"].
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
            // Copies source-specific fields into nickName, headImg and bloggerId so the view reads
            // the same properties for every source. The Pinterest check is tested before the
            // source type checks, so it takes precedence.
            if (mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST) {
                it.result?.resultList?.forEach {
                    it.bloggerId = it.userId
                }
            } else if (mSourceType == 3) {
                it.result?.resultList?.forEach {
                    it.nickName = it.brand
                    it.headImg = it.logo
                }
            } else if (mSourceType == 8) {
                it.result?.resultList?.forEach {
                    it.nickName = it.platformName
                    it.headImg = it.cover
                    it.bloggerId = it.platformId
                }
            }
            it
        }.compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<RecentUpdateBloggerBean>>(mView, isShowLoading) {

                    override fun onSuccess(mData: BaseResponse<RecentUpdateBloggerBean>) {
                        // This subscriber captures queryMap, so comparing it with the current
                        // mSubscribeType drops a response whose request was sent before
                        // mSubscribeType changed. Source type 8 skips this check because 3 was
                        // sent in place of mSubscribeType.
                        if (mSourceType == 8 || queryMap["subscribeType"] == mSubscribeType) {
                            if (mData.success == true && mData.result != null) {
                                // A missing resultList is passed to the view as an empty list.
                                mView?.showRecentUpdateBloggerList((mData.result.resultList ?: mutableListOf<RecentUpdateBloggerBean.Result>()) as MutableList<RecentUpdateBloggerBean.Result>)
                            } else {
                                mView?.onGetRecentUpdateBloggerListError()
                            }
                        }
                    }
                }).run {
                    addSubscribe(this)
                }
    }
}
