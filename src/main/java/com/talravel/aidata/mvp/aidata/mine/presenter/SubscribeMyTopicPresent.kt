/*
 * Loads the subscribed-topic list page by page, ten items per request, using mStart as the running
 * offset. getFirstPage resets the offset and shows a loading indicator, while getNextPageSearch
 * moves the offset on by ten without one. Each request builds a JSON query, records it through
 * saveAccessPath, then posts it. The reply goes to onResultSuccess or onResultError along with the
 * offset the request was sent with, so the view can tell a fresh list from an appended page.
 */
package com.talravel.aidata.mvp.aidata.mine.presenter

import com.google.gson.JsonObject
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.mvp.aidata.mine.impl.SubscribeMyTopicContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.BaseMonitorPresenter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class SubscribeMyTopicPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) : BaseMonitorPresenter<SubscribeMyTopicContract.View>(),
        SubscribeMyTopicContract.Presenter<SubscribeMyTopicContract.View> {
    /**
     * Offset of the page most recently requested, always a multiple of 10 to match pageSize.
     */
    var mStart = 0
    var mType = "全部监控"
    var queryType = 1

    override fun init(type: String) {
        this.mType = type
    }

    override fun getNextPageSearch() {
        mStart += 10
        getBloggerList(false)
    }

    override fun getFirstPage() {
        mStart = 0
        getBloggerList(true)
    }

    private fun getBloggerList(isShowLoading:Boolean) {
        val jsonObject = JsonObject().apply {
            addProperty("queryType",queryType)
            addProperty("start",mStart)
            // any filter other than "all" is sorted by blog time, newest first
            if (mType != "全部监控") {
                addProperty("orderByBlogTime",-1)
            }
            addProperty("pageSize",10)
        }
        // Keeps the offset this request used, so the callbacks still see it if mStart moves before
        // the reply arrives.
        val start = mStart
        saveAccessPath(QuickAccessManager.parseJson(jsonObject.toString()).toNotNullValueMap())
        val body = NetworkUtils.buildJsonMediaType(jsonObject.toString())
        // The offset and the page size of 10 are passed as arguments and are also in the JSON
        // body.
        mRetrofitHelper.getSubscribeTopicList(mStart, 10,body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TopicBean>>>(mView, isShowLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TopicBean>>) {
                        if (mData.success == true) {
                            onResultSuccess(mData,start)
                        } else {
                            onResultError(mData.errorDesc,start)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onResultError(start = start)
                    }
                })
                .let {
                    addSubscribe(it)
                }
    }

    private fun onResultError(errorDesc: String? = null,start:Int) {
        mView?.showError(errorDesc)
        // A failed first page leaves nothing to show, so the view gets the empty-list error.
        if (start == 0) {
            mView?.onListResultEmptyError()
        }else {
            // The offset is rolled back only if no newer request has moved it. For example, if
            // start 20 fails while mStart is still 20, mStart becomes 10, and the next
            // getNextPageSearch asks for 20 again.
            if (mStart == start) mStart = start - 10
            mView?.onListResultNextError()
        }
    }

    private fun onResultSuccess(data: BaseResponse<BasePageResponse<TopicBean>>, start: Int) {
        val list = data.result?.resultList
        val size = 10
        // a short or empty page means there is nothing more to load
        val isLoadEnd = list.isNullOrEmpty() || list.size < size

        // Offset 0 replaces the whole list, and any other offset appends to it.
        if (start== 0) {
            mView?.onNewListResult(list, isLoadEnd)
        } else {
            mView?.onAddListResult(list, isLoadEnd)
        }
    }

}
