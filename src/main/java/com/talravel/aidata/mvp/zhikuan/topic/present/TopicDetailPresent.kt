/*
 * Drives a topic's detail screen. init stores the topic id and name. The picture list is requested
 * with a shared parameter map that is rebuilt on each call, and its final values are cached. Topic
 * info is loaded separately. Subscribe toggles post their result as an EventBus event instead of
 * calling the view.
 */
package com.talravel.aidata.mvp.zhikuan.topic.present

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeTopicStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.topic.impl.TopicDetailContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import io.reactivex.Flowable

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class TopicDetailPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    BasePicturePresenter<TopicDetailContract.View>(mRetrofitHelper),
    TopicDetailContract.Presenter<TopicDetailContract.View> {
    /**
     * Sent as rankStatus on every list request. changeRankStatus replaces it and reloads.
     */
    var mRankStatus = "1"
    /**
     * Reused across requests, so optional keys are removed explicitly to keep a previous request's
     * value from leaking into the next.
     */
    var mParam = mutableMapOf<String, Any?>()
    private var mTopicId = ""
    private var mTopicName = ""

    /**
     * Only the value 1 adds onlyClothes to the request. Any other value drops the key.
     */
    var mIsOnlyShowCloth = 0

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // With no sort values the key is removed, so a first-page request does not carry the last
        // page's cursor.
        mSortValues?.let {
            mParam["sortValues"] = it
        } ?: let {
            mParam.remove("sortValues")
        }
        mParam["sourceType"] = 4
        mParam["rankStatus"] = mRankStatus
        // mStart and mSortValues come from the base picture presenter.
        mParam["start"] = mStart
        mParam["blogTopicName"] = mTopicName
        mParam["platformId"] = 11
        mParam["pageSize"] = 20

        if (mIsOnlyShowCloth == 1){
            mParam["onlyClothes"] = mIsOnlyShowCloth
        }else{
            mParam.remove("onlyClothes")
        }

        val param = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mParam))
        // toMap takes a copy, so later edits to mParam leave this snapshot unchanged.
        mFinalRequestParamsCached = mParam.toMap()
        return mRetrofitHelper.getBlogTopList(param)
    }

    /**
     * Must run before getTopicInfo or any list request. Otherwise the empty initial id and name
     * are sent.
     */
    override fun init(topicId: String, topicName: String) {
        mTopicId = topicId
        mTopicName = topicName
    }

    /**
     * Uses the id stored by init and shows loading while the request runs.
     */
    override fun getTopicInfo() {
        addSubscribe(
            mRetrofitHelper.getTopicInfo(mTopicId).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TopicBean>>(mView, isShowLoading = true) {
                    override fun onSuccess(mData: BaseResponse<TopicBean>) {
                        if (mData.success == true) {
                            mView?.onInfoReturnSuc(mData.result)
                        } else {
                            // The view still gets the result on failure, possibly null, before the
                            // error message is shown.
                            mView?.onInfoReturnSuc(mData.result)
                            mView?.showError(mData.errorDesc)
                        }
                    }

                })
        )
    }

    /**
     * Resets paging through the base presenter's first-page load, so the new rank applies from the
     * start of the list.
     */
    override fun changeRankStatus(rankStatus: String) {
        mRankStatus = rankStatus
        getFirstPictureList(true)
    }

    /**
     * isSub is the current state, so true unsubscribes and false subscribes. The outcome is posted
     * as a SubscribeTopicStatusChangeEventBean: the flipped state on success, the old one
     * otherwise.
     */
    override fun changSubscribeStatus(isSub: Boolean, topicId: String) {
        addSubscribe(
            (if (isSub) mRetrofitHelper.unsubscribeTopic(topicId) else mRetrofitHelper.subscribeTopic(topicId))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            refreshSubUiStatus(!isSub, topicId)
                        } else {
                            refreshSubUiStatus(isSub, topicId)
                            mView?.showError(mData.errorDesc)
                        }
                    }

                    // A network or thrown error leaves the state unchanged, and the old state is
                    // posted after the base subscriber has handled the error.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        refreshSubUiStatus(isSub, topicId)
                    }
                })
        )
    }

    private fun refreshSubUiStatus(isSub: Boolean, topicId: String) {
        // Listeners receive the topic id, the resulting state, the value 2 and the "TopicDetail"
        // tag as they stand.
        EventBus.getDefault().post(SubscribeTopicStatusChangeEventBean(topicId, isSub, 2, "TopicDetail"))
    }
}
