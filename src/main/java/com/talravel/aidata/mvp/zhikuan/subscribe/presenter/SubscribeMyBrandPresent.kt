/*
 * Loads the user's subscribed brands in pages of 10 and sends subscribe or unsubscribe requests
 * for a single item. getFirstPage and getNextPageSearch set the shared offset mStart, then
 * getBloggerList builds a JSON body and a Retrofit request. The request's subscriber routes the
 * response to onResultSuccess or onResultError by the offset captured when the request was made.
 * Subscription changes are announced through EventBus, not through the view. init stores the
 * filter that later page loads read, so it has to run before getFirstPage to affect the first
 * page.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.presenter

import com.google.gson.JsonObject
import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.impl.SubscribeMyBrandContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeBloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * 品牌订阅
 */
class SubscribeMyBrandPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper)
    : RxPresenter<SubscribeMyBrandContract.View>(), SubscribeMyBrandContract.Presenter<SubscribeMyBrandContract.View> {

    /**
     * Offset of the page being requested, moving in steps of 10 to match pageSize: after
     * getFirstPage and two getNextPageSearch calls it is 20.
     */
    var mStart = 0
    /**
     * Filter stored by init; only a value other than this default adds the orderByBlogTime field
     * to the request body.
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
        jsonObject.addProperty("sourceType", 3)
        jsonObject.addProperty("subscribeType", 1)
        jsonObject.addProperty("start", mStart)

        //周期内的默认就是按照博主的最近发博时间逆序
        if (mType != "\u5168\u90e8\u8ba2\u9605") {
            jsonObject.addProperty("orderByBlogTime", -1)
        }
        jsonObject.addProperty("pageSize", 10)

        // The start value is copied in, so a response is judged by the offset it was requested
        // with, not by mStart as it stands when the response arrives.
        class BloggerBrandSubscriber(private val start: Int, private val showLoading: Boolean, view: BaseContract.BaseView?, b: Boolean?) : BaseSubscriber<BaseResponse<BasePageResponse<BrandInfoBean>>>(view, b) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<BrandInfoBean>>) {
                if (mData.success == true) {
                    onResultSuccess(mData, start)
                } else {
                    onResultError(mData.errorDesc, start)
                }
            }

            // BaseSubscriber's own error handling runs first; the list is then reported as failed
            // with a null description.
            override fun onError(e: Throwable) {
                super.onError(e)
                onResultError(null, start)
            }
        }

        // The offset and page size go both as call arguments and inside the JSON body, so the two
        // values and the step in getNextPageSearch have to change together.
        val d = mRetrofitHelper.getSubscribeBrandList(mStart,10, NetworkUtils.buildJsonMediaType(jsonObject.toString()))
                .compose(rxSchedulerHelper())
                .subscribeWith(BloggerBrandSubscriber(mStart, showLoading, mView, showLoading))
        addSubscribe(d)
    }

    /**
     * A failure at offset 0 goes to the empty-list error callback, and a failure at any later
     * offset goes to the next-page error callback.
     */
    private fun onResultError(errorDesc: String?, start: Int) {
        mView?.showError(errorDesc)
        if (start == 0) {
            mView?.onListResultEmptyError()
        } else {
            mView?.onListResultNextError()
        }
    }

    private fun onResultSuccess(data: BaseResponse<BasePageResponse<BrandInfoBean>>, start: Int) {
        val list = data.result?.resultList
        // True only when the page is null or empty; a page of 7 or of 10 items gives false.
        val hasMore = list.isNullOrEmpty()
        // Offset 0 is delivered as a new list, and any other offset as an addition to the current
        // one.
        if (start == 0) {
            mView?.onNewListResult(list, hasMore)
        } else {
            mView?.onAddListResult(list, hasMore)
        }
    }

    /**
     * isSub is the state before the change: true sends an unsubscribe request, and false sends a
     * subscribe request. On success the posted event carries the flipped state. On a failed
     * response or an error it carries the unchanged isSub, so the previous state can be restored.
     */
    override fun changSubscribeStatus(isSub: Boolean, bloggerId: String?, sourceType: Int) {
        class ChangeSubscribeStatusSubscriber(private val isSub: Boolean, private val sourceType: Int, private val bloggerId: String?, view: BaseContract.BaseView?) : BaseSubscriber<BaseResponse<Any>>(view) {
            override fun onSuccess(mData: BaseResponse<Any>) {
                if (mData.success == true) {
                    refreshSubUiStatus(!isSub, sourceType, bloggerId)
                } else {
                    refreshSubUiStatus(isSub, sourceType, bloggerId)
                    this@SubscribeMyBrandPresent.mView?.showError(mData.errorDesc)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                refreshSubUiStatus(isSub, sourceType, bloggerId)
            }
        }

        val d = if (isSub) {
            // A null id is sent as an empty string, while the posted event keeps the original id,
            // null included.
            mRetrofitHelper.unSubscribeBlogger(bloggerId?:"",sourceType)
        } else {
            mRetrofitHelper.subscribeBlogger(bloggerId?:"",sourceType)
        }.compose(rxSchedulerHelper()).subscribeWith(ChangeSubscribeStatusSubscriber(isSub, sourceType, bloggerId, mView))

        addSubscribe(d)
    }

    private fun refreshSubUiStatus(isSub: Boolean, sourceType: Int, bloggerId: String?) {
        // The fixed tag marks the event as coming from the brand presenter.
        EventBus.getDefault().post(SubscribeStatusChangeEventBean(bloggerId, isSub, sourceType, "SubscribeBrand"))
    }

    override fun getSubscribeBloggerInfo(isShowLoading: Boolean) {
        class SubscribeBloggerInfoSubscriber(view: BaseContract.BaseView?, b: Boolean?) : BaseSubscriber<BaseResponse<SubscribeBloggerInfoBean>>(view, b) {
            override fun onSuccess(mData: BaseResponse<SubscribeBloggerInfoBean>) {
                if (mData.success == true) {
                    this@SubscribeMyBrandPresent.mView?.bindInfoData(mData.result)
                } else {
                    this@SubscribeMyBrandPresent.mView?.showError(mData.errorDesc)
                }
            }
        }

        // On success the result goes straight to bindInfoData. onError is not overridden here, so
        // request errors get only BaseSubscriber's handling.
        val d = mRetrofitHelper.getSubscribeBloggerList(3)
                .compose(rxSchedulerHelper())
                .subscribeWith(SubscribeBloggerInfoSubscriber(mView, false))
        addSubscribe(d)
    }
}
