/*
 * Loads the paged follow list of one bound blogger, and toggles or adds monitoring of bloggers in
 * that list. mSourceType picks the Instagram or the Xiaohongshu endpoints. The caller sets
 * mSourceType, mType and mBloggerId, and they are read when each request is built or answered.
 * Each request is registered with addSubscribe. A successful response reaches mView, and status
 * changes are also posted on the default EventBus.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.tiktok.mine.event.BatchSubscribeStatusChange
import com.talravel.aidata.mvp.tiktok.mine.impl.BindDetailSubContract
import com.talravel.aidata.mvp.tiktok.mine.model.BloggerFollowBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.ClickableToastUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import org.greenrobot.eventbus.EventBus

import javax.inject.Inject

class BindDetailSubPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<BindDetailSubContract.View>(), BindDetailSubContract.Presenter<BindDetailSubContract
    .View> {

    // Chooses the endpoint family: 1 selects the Instagram calls. With 5, each loaded item also
    // gets followId copied into bloggerId.
    var mSourceType = 0
    // Never sent with any request here; it is only forwarded inside both EventBus events.
    var mType = ""
    var mBloggerId = ""
    var mPageSize = 20
    // The last page that loaded successfully. It advances only in onSuccess, so a failed load-more
    // asks for the same page again on retry.
    var mPageNo = 1

    // A refresh resets to page 1. Load-more asks for the next page and keeps it once the response
    // succeeds.
    override fun getBloggerFollowList(type: String, isLoadMore: Boolean) {
        if (!isLoadMore) {
            mPageNo = 1
        }
        // Example: after pages 1 and 2 have loaded, mPageNo is 2, so a load-more requests 3 and a
        // refresh requests 1.
        val pageNo = if (isLoadMore) mPageNo + 1 else mPageNo
        // Maps the type filter to format codes. Any value other than "0" or "2", including empty,
        // sends no format filter.
        val formats = when (type) {
            "" -> arrayOf<Int>()
            "0" -> arrayOf(0)
            "2" -> arrayOf(1, 2)
            else -> arrayOf<Int>()
        }
        // Joins the codes with commas, e.g. [1, 2] builds "1,2," and the trim below leaves "1,2";
        // with no codes the string stays empty.
        var formatStr = ""
        formats.forEach {
            formatStr += "$it,"
        }
        if (formatStr.endsWith(",")) {
            formatStr = formatStr.subSequence(0, formatStr.length - 1).toString()
        }
        // source type 1 is Instagram, everything else uses the Xiaohongshu endpoint
        val flowable = (if (mSourceType == 1) {
            mRetrofit.getBindInsBloggerFollowList(mBloggerId, formatStr, mPageSize, pageNo)
        } else {
            mRetrofit.getBindXhsBloggerFollowList(mBloggerId, formatStr, mPageSize, pageNo)
        }).compose(rxSchedulerHelper())
        addSubscribe(flowable.subscribeWith(object :
            BaseSubscriber<BaseResponse<BasePageResponse<BloggerFollowBean>>>(mView, !isLoadMore) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<BloggerFollowBean>>) {
                // A non-success response is dropped without touching the view or the page counter.
                if (mData.success == true) {
                    mPageNo = pageNo
                    // A null result also leaves the view untouched, though the page counter has
                    // already advanced.
                    mData.result?.let { result ->
                        val resultList = mutableListOf<BloggerFollowBean>().apply {
                            result.resultList?.let { addAll(it) }
                        }
                        if (mSourceType == 5) {
                            resultList.forEach {
                                it.bloggerId = it.followId
                            }
                        }
                        // Load-more goes to showMoreFollowBloggerList and a refresh goes to
                        // refreshFollowBloggerList; both get the total count, defaulting to 0.
                        if (isLoadMore) {
                            mView?.showMoreFollowBloggerList(result.resultCount ?: 0, resultList)
                        } else {
                            mView?.refreshFollowBloggerList(mData.result?.resultCount ?: 0,
                                    resultList)
                        }
                    }
                }
            }
        }))
    }

    // currentSubscribed is the state before the call: true unsubscribes and false subscribes. The
    // sourceType argument, not mSourceType, picks the endpoint and goes into the first event.
    override fun changSubscribeStatus(currentSubscribed: Boolean, bloggerId: String,
                                      sourceType: Int) {
        val flowable = (if (currentSubscribed) {
            mRetrofit.unSubscribeBlogger(bloggerId, sourceType)
        } else {
            mRetrofit.subscribeBlogger(bloggerId, sourceType)
        }).compose(rxSchedulerHelper())
        addSubscribe(flowable.subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
            override fun onSuccess(mData: BaseResponse<Any>) {
                if (mData.success == true) {
                    if (currentSubscribed) {
                        ToastUtils.showCenterToast(TipsToastUtils.SUCCESS,
                                App.instance.getString(R.string.already_cancel_monitoring), true)
                    } else {
                        ToastUtils.showClickToast(ClickableToastUtils.MONITOR_SUC, bloggerId,
                                "博主", sourceType)
                    }
                    // The posted code is 2 after subscribing and 0 after unsubscribing;
                    // subscribeAndIncludeBlogger posts 1 instead.
                    val isSub = !currentSubscribed
                    val subscribe = if (isSub) {
                        2
                    } else {
                        0
                    }
                    refreshSubUiStatus(isSub, sourceType, bloggerId, subscribe)
                } else {
                    mView?.showError(mData.errorDesc)
                }
            }
        }))
    }

    // Posts two events in order: a per-blogger change carrying the given source type and mType,
    // then a batch change keyed by the presenter's own mSourceType and mType.
    private fun refreshSubUiStatus(isSub: Boolean, sourceType: Int, bloggerId: String,
                                   subscribe: Int) {
        EventBus.getDefault().post(SubscribeStatusChangeEventBean(bloggerId, isSub, sourceType,
                mType, subscribe))
        EventBus.getDefault().post(BatchSubscribeStatusChange(mSourceType, mType))
    }

    // nickName is sent only on the Instagram path, and the Xiaohongshu call takes just the id. On
    // success the view is told first, then the events are posted with code 1.
    override fun subscribeAndIncludeBlogger(bloggerId: String, nickName: String, groupId: String) {
        val flowable = (if (mSourceType == 1) {
            mRetrofit.subscribeAndIncludeInsBlogger(bloggerId, nickName)
        } else {
            mRetrofit.subscribeAndIncludeXhsBlogger(bloggerId)
        }).compose(rxSchedulerHelper())
        addSubscribe(flowable.subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<Int>) {
                if (mData.success == true) {
                    ToastUtils.showClickToast(ClickableToastUtils.MONITOR_SUC, bloggerId,
                            "博主", mSourceType)
                    mView?.subscribeAndIncludeBloggerSuccess(bloggerId)
                    refreshSubUiStatus(true, mSourceType, bloggerId, 1)
                } else {
                    mView?.showError(mData.errorDesc)
                }
            }
        }))
    }

}
