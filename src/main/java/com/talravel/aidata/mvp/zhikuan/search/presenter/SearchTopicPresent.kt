/*
 * Runs a keyword topic search in pages of 20 and subscribes or unsubscribes topics, reporting
 * results to the view and over EventBus. setSearchParams stores the filters and restarts at offset
 * 0, and getNextPageSearch moves the offset forward by 20. Both then call doSearch, which takes a
 * snapshot of the offset so that its callbacks can tell a first page from a later one. The
 * snapshot also lets a failed later page move mStart back. Subscription calls report their outcome
 * only through the posted event.
 */
package com.talravel.aidata.mvp.zhikuan.search.presenter

import com.google.gson.JsonObject
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.search.impl.SearchTopicContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeTopicStatusChangeEventBean
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class SearchTopicPresent @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<SearchTopicContract.View>(),
    SearchTopicContract.Presenter<SearchTopicContract.View> {

    private var mKeyWords: String = ""
    private var mRank: Int = 1


    /**
     * sourceType is ignored. A null rank or keyWords keeps the value from the earlier call.
     */
    override fun setSearchParams(rank: Int?, sourceType: Int?, keyWords: String?) {
        rank?.let { mRank = it }
        keyWords?.let { mKeyWords = it }

        getFirstPageSearch()
    }

    /**
     * Offset of the most recently requested page. It goes 0, 20, 40 and so on, and is sent as the
     * start argument with a page size of 20.
     */
    var mStart: Int = 0
    private fun getFirstPageSearch() {
        mStart = 0
        doSearch(true)
    }

    override fun getNextPageSearch() {
        mStart += 20
        doSearch(false)
    }

    fun doSearch(isShowLoading: Boolean) {
        // Callbacks use this snapshot, not mStart, to decide new list versus appended page,
        // because mStart may change before the response arrives.
        val current = mStart
        val body = JsonObject().apply {
            addProperty("keyWords", mKeyWords)
            addProperty("rankStatus", mRank)
        }.let { return@let NetworkUtils.buildJsonMediaType(it.toString()) }
        mRetrofit.searchTopicList(body, mStart, 20, getConfigHeaders()).compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TopicBean>>>(mView, isShowLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TopicBean>>) {
                    // This reads the live mStart, not the snapshot, and runs before the success
                    // flag is checked, so a failed first page still reports a count of "0".
                    if (mStart == 0) mView?.onGetData(mData.result?.resultCount?.toString() ?: "0")

                    if (mData.success == true) {
                        onResultSuccess(mData, current)
                    } else {
                        onResultError(mData.errorDesc, current)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A transport failure takes the same path as a server-reported failure, but
                    // with no message.
                    onResultError(start = current)
                }

            }).apply {
                // The subscription is passed to the presenter's addSubscribe, so it is tracked
                // with the presenter's other requests.
                addSubscribe(this)
            }
    }

    /**
     * If the page at 40 fails while mStart is still 40, mStart drops back to 20, so the next
     * getNextPageSearch asks for 40 again. If mStart has already moved, it is left alone.
     */
    private fun onResultError(errMsg: String? = null, start: Int) {
        mView?.showError(errMsg)
        if (start == 0) {
            mView?.onListResultEmptyError()
        } else {
            if (mStart == start) mStart -= 20
            mView?.onListResultNextError()
        }
    }

    fun onResultSuccess(data: BaseResponse<BasePageResponse<TopicBean>>, start: Int) {
        val list = data.result?.resultList
        // Only a null or empty page marks the end. A short page of 5 items still reports isLast
        // false, so one more empty request follows.
        val isLast = list.isNullOrEmpty()
        if (start == 0) {
            mView?.onNewListResult(list, isLast)
        } else {
            mView?.onAddListResult(list, isLast)
        }
    }

    /**
     * isSub is the current state, so true unsubscribes and false subscribes. The outcome is posted
     * as a SubscribeTopicStatusChangeEventBean: the flipped state on success, the old one
     * otherwise.
     */
    override fun changSubscribeStatus(isSub: Boolean, id: String?, sourceType: Int) {
        // A null id is sent as an empty string.
        addSubscribe((if (isSub) mRetrofit.unsubscribeTopic(id ?: "") else mRetrofit.subscribeTopic(id ?: ""))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        refreshSubUiStatus(!isSub, sourceType, id)
                    } else {
                        refreshSubUiStatus(isSub, sourceType, id)
                        mView?.showError(mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    refreshSubUiStatus(isSub, sourceType, id)
                }
            })
        )
    }

    private fun refreshSubUiStatus(isSub: Boolean, sourceType: Int, id: String?) {
        // Here isSub is the state to display, not the one requested. The "SearchTopic" tag names
        // this screen as the event's origin.
        EventBus.getDefault().post(SubscribeTopicStatusChangeEventBean(id, isSub, sourceType, "SearchTopic"))
    }
}
