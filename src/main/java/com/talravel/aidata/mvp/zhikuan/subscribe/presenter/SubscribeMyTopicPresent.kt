/*
 * Loads the user's followed topics in pages of 10 and follows or unfollows a single topic, with
 * the same structure as the brand presenter. getFirstPage resets the shared offset mStart and
 * getNextPageSearch advances it. Either call then builds a JSON body and a Retrofit request whose
 * subscriber reports success or failure by the offset it was created with. Follow changes go out
 * as EventBus events, not as view calls. init must be called before loading for its filter to
 * apply.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.presenter

import com.google.gson.JsonObject
import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.zhikuan.subscribe.impl.SubscribeMyTopicContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeBloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeTopicStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * 关注话题
 */
class SubscribeMyTopicPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper)
    : RxPresenter<SubscribeMyTopicContract.View>(), SubscribeMyTopicContract.Presenter<SubscribeMyTopicContract.View> {

    /**
     * Current request offset, moving in steps of 10 to match pageSize: after getFirstPage and
     * three getNextPageSearch calls it is 30.
     */
    var mStart = 0
    /**
     * Filter stored by init; any value other than this default adds orderByBlogTime to the body.
     */
    private var mType = "\u5168\u90e8\u8ba2\u9605"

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

    private fun getBloggerList(showLoading: Boolean) {
        //创建一个JsonObject
        val jsonObject = JsonObject()
        jsonObject.addProperty("queryType", 1)
        jsonObject.addProperty("start", mStart)

        //周期内的默认就是按照博主的最近发博时间逆序
        if (mType != "\u5168\u90e8\u8ba2\u9605") {
            jsonObject.addProperty("orderByBlogTime", -1)
        }
        jsonObject.addProperty("pageSize", 10)

        // Keeps its own copy of the offset, so a response is sorted into first-page or next-page
        // handling by the offset it was requested with.
        class BloggerTopicSubscriber(private val start: Int, private val showLoading: Boolean, view: BaseContract.BaseView?, b: Boolean?) : BaseSubscriber<BaseResponse<BasePageResponse<TopicBean>>>(view, b) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<TopicBean>>) {
                if (mData.success == true) {
                    onResultSuccess(mData, start)
                } else {
                    onResultError(mData.errorDesc, start)
                }
            }

            // After BaseSubscriber's handling, the failure is reported with no description text.
            override fun onError(e: Throwable) {
                super.onError(e)
                onResultError(null, start)
            }
        }

        // Offset and page size are passed as call arguments and also in the body; both must stay
        // equal to the step of 10 in getNextPageSearch.
        val d = mRetrofitHelper.getSubscribeTopicList(mStart,10, NetworkUtils.buildJsonMediaType(jsonObject.toString()))
                .compose(rxSchedulerHelper())
                .subscribeWith(BloggerTopicSubscriber(mStart, showLoading, mView, showLoading))
        addSubscribe(d)
    }

    /**
     * A failure at offset 0 goes to the empty-list error callback, and a later offset goes to the
     * next-page error callback.
     */
    private fun onResultError(errorDesc: String?, start: Int) {
        mView?.showError(errorDesc)
        if (start == 0) {
            mView?.onListResultEmptyError()
        } else {
            mView?.onListResultNextError()
        }
    }

    private fun onResultSuccess(data: BaseResponse<BasePageResponse<TopicBean>>, start: Int) {
        val list = data.result?.resultList
        // True when the page is null, empty or shorter than 10 items: a page of 7 gives true, and
        // a full page of 10 gives false.
        val hasMore = list.isNullOrEmpty() || list.size<10
        if (start == 0) {
            mView?.onNewListResult(list, hasMore)
        } else {
            mView?.onAddListResult(list, hasMore)
        }
    }

    /**
     * isSub is the state before the change: true sends unsubscribeTopic, and false sends
     * subscribeTopic. The posted event carries !isSub on success, and the unchanged isSub on a
     * failed response or an error. sourceType is not sent to either request; it is only passed on
     * in the event.
     */
    override fun changSubscribeStatus(isSub: Boolean, topicId: String?, sourceType: Int) {
        class ChangeTopicSubscribeStatusSubscriber(private val isSub: Boolean, private val sourceType: Int, private val topicId: String?, view: BaseContract.BaseView?) : BaseSubscriber<BaseResponse<Any>>(view) {
            override fun onSuccess(mData: BaseResponse<Any>) {
                if (mData.success == true) {
                    refreshSubUiStatus(!isSub,sourceType, topicId)
                } else {
                    refreshSubUiStatus(isSub,sourceType,topicId)
                    this@SubscribeMyTopicPresent.mView?.showError(mData.errorDesc)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                refreshSubUiStatus(isSub, sourceType, topicId)
            }
        }

        val d = if (isSub) {
            // A null id is sent as an empty string, while the event keeps the original id, null
            // included.
            mRetrofitHelper.unsubscribeTopic(topicId?:"")
        } else {
            mRetrofitHelper.subscribeTopic(topicId?:"")
        }.compose(rxSchedulerHelper()).subscribeWith(ChangeTopicSubscribeStatusSubscriber(isSub, sourceType, topicId, mView))

        addSubscribe(d)
    }

    private fun refreshSubUiStatus(isSub: Boolean, sourceType: Int, topicId: String?) {
        // The fixed tag marks the event as coming from the topic presenter.
        EventBus.getDefault().post(SubscribeTopicStatusChangeEventBean(topicId, isSub, sourceType, "SubscribeTopic"))
    }

    override fun getSubscribeBloggerInfo(isShowLoading: Boolean) {
        class SubscribeBloggerInfoSubscriber(view: BaseContract.BaseView?, b: Boolean?) : BaseSubscriber<BaseResponse<SubscribeBloggerInfoBean>>(view, b) {
            override fun onSuccess(mData: BaseResponse<SubscribeBloggerInfoBean>) {
                if (mData.success == true) {
                    this@SubscribeMyTopicPresent.mView?.bindInfoData(mData.result)
                } else {
                    this@SubscribeMyTopicPresent.mView?.showError(mData.errorDesc)
                }
            }
        }

        // On success the result goes to bindInfoData. There is no onError override, so request
        // errors get only BaseSubscriber's handling.
        val d = mRetrofitHelper.getSubscribeBloggerList(3)
                .compose(rxSchedulerHelper())
                .subscribeWith(SubscribeBloggerInfoSubscriber(mView, false))
        addSubscribe(d)
    }
}
