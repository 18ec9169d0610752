/*
 * Builds the paged request for the monitored-site list and loads the site's blogger groups.
 * getRequestFlow fills the shared map with paging, sort and either group or subscribe-type fields,
 * and merges the site filter lists through replaceMap. It then caches the result, serializes it to
 * JSON and posts it. setSubscribeTypeAndGroupId should run before getRequestFlow, because those
 * two fields pick the branch. getSiteGroupList calls the network only until one successful
 * response is cached in mGroupBean.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import android.os.Bundle

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorSiteContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import io.reactivex.Flowable

import javax.inject.Inject

class MonitorSitePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    BasePicMonitorPresenter<MonitorSiteContract.View>(mRetrofit), MonitorSiteContract.Presenter<MonitorSiteContract.View> {

    /**
     * Keeps its previous value when a null type is passed; a value of 1 adds groupQueryType=1 in
     * the non-group branch.
     */
    var mSubscribeType: Int = 1
    /**
     * Any value above 0 switches the request to group mode, sent as bloggerGroupId.
     */
    var mGroupId: Int = 0
    /**
     * Set only when a group-list response has success == true; once set, getSiteGroupList returns
     * it with no request.
     */
    private var mGroupBean: BloggerGroupListBean? = null

    override fun setSubscribeTypeAndGroupId(subscribeType: Int?, groupId: Int?) {
        if (subscribeType != null) {
            mSubscribeType = subscribeType
        }
        // Unlike the subscribe type, a null groupId resets this to 0 and so leaves group mode.
        mGroupId = groupId ?: 0
    }

    override fun initParams(arguments: Bundle?) {

    }

    /**
     * The map is public and kept between calls, so keys from an earlier branch or page stay unless
     * they are removed; this is why each branch removes the other branch's keys.
     */
    val map: MutableMap<String, Any> = linkedMapOf()
    var rankStatus: Int = 1
    var mSourceType: Int = 8
    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // mStart comes from the base presenter, and the page size is fixed at 20.
        map["start"] = mStart
        map["pageSize"] = 20
        map["sourceType"] = mSourceType
        // Removing the key when there are no sort values keeps a stale sortValues from an earlier
        // page out of the body.
        mSortValues.let {
            if (it != null) {
                map["sortValues"] = it
            } else {
                map.remove("sortValues")
            }
        }
        // Example: mGroupId = 5 sends bloggerGroupId "5" as a string and drops subscribeType and
        // groupQueryType; with mGroupId = 0 and mSubscribeType = 1 it sends subscribeType 3 and
        // groupQueryType 1.
        if (mGroupId > 0) {
            map.remove("subscribeType")
            map.remove("groupQueryType")
            map["bloggerGroupId"] = mGroupId.toString()
        } else {
            map["subscribeType"] = 3
            if (mSubscribeType == 1) {
                map["groupQueryType"] = 1
            } else {
                map.remove("groupQueryType")
            }
            map.remove("bloggerGroupId")

        }

        // replaceMap works on a copy, so the shared map keeps its raw filter keys, and the cached
        // params are stored as a separate read-only copy.
        val newMap = replaceMap(map)
        mFinalRequestParamsCached = newMap.toMap()
        val json = GsonUtil.mGson.toJson(newMap)
        saveAccessPath(newMap)
        val buildJsonMediaType = NetworkUtils.buildJsonMediaType(json)
        return mRetrofit.getBlogTrendList(buildJsonMediaType,configHeaders)
    }

    /**
     * 将站点分类相关筛选项合并为 platformClassification
     */
    private fun replaceMap(map: Map<String, Any>): Map<String, Any> {
        // Example: site_classify = [a, b] and site_motion_scene = [c] give platformClassification
        // = [a, b, c]. A value that is not a List is still removed but adds nothing, and if every
        // list is empty no platformClassification key is written.
        val list = arrayListOf<Any>()
        val newMap = map.toMutableMap()
        if (newMap.containsKey("site_classify")) {
            (newMap["site_classify"] as? List<Any>)?.let { list.addAll(it) }
            newMap.remove("site_classify")
        }
        if (newMap.containsKey("site_special_category")) {
            (newMap["site_special_category"] as? List<Any>)?.let { list.addAll(it) }
            newMap.remove("site_special_category")
        }

        if (newMap.containsKey("site_motion_scene")) {
            (newMap["site_motion_scene"] as? List<Any>)?.let { list.addAll(it) }
            newMap.remove("site_motion_scene")
        }

        if (list.isNotEmpty()) {
            newMap["platformClassification"] = list
        }
        return newMap
    }

    /**
     * A non-null cache is delivered at once. Otherwise a success response with success == true is
     * cached and passed on, and any other value reports onSiteGroupListError. A null result is
     * passed to the view but leaves the cache empty, so the next call fetches again.
     */
    override fun getSiteGroupList() {
        val bloggerGroupBean = mGroupBean
        if(bloggerGroupBean!=null){
            mView?.onSiteGroupListSuc(bloggerGroupBean)
            return
        }
        val subscribe = mRetrofit
            .getBloggerGroupList(mSourceType)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BloggerGroupListBean>>(mView, true,false) {
                override fun onSuccess(mData: BaseResponse<BloggerGroupListBean>) {
                    if (mData.success == true) {
                        mGroupBean = mData.result
                        this@MonitorSitePresenter.mView?.onSiteGroupListSuc(mData.result)
                    } else {
                        this@MonitorSitePresenter.mView?.onSiteGroupListError()
                    }
                }

            })
        addSubscribe(subscribe)
    }


}
