/*
 * Loads a paged list of bloggers from one of two sources and lets the view subscribe to every
 * loaded blogger or to a single one. A source type of 1 picks one set of list, subscribe-all and
 * filter endpoints, and any other value picks the other set. The view calls setSearchParams to
 * reset the offset and load page one, then calls getNextPageSearch to move mStart on by 20 and
 * load the next page. mStart, mSourceType and mParam are shared by every request. Each list
 * request keeps its own start so its result can be shown as a new list or as an added page.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.present

import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.zhikuan.findblogger.impl.HotBloggerListDetailContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import java.util.ArrayList

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * Each Rx subscription made here is registered through addSubscribe from RxPresenter. Every
 * response is checked with success == true, so a null flag counts as a failure.
 */
class HotBloggerListDetailPresent @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<HotBloggerListDetailContract.View>(), HotBloggerListDetailContract.Presenter<HotBloggerListDetailContract.View> {
    /**
     * Offset of the most recently requested page. It is 0 after a first-page load, goes up by 20
     * for each next page, and goes back down by 20 when that page fails.
     */
    var mStart: Int = 0
    /**
     * A value of 1 selects the ins list, subscribe-all call and filter catalog; any other value
     * selects the WB ones. It is also sent as sourceType in every request body.
     */
    var mSourceType: Int = 1
    var mBloggerTag: String = ""
    /**
     * Never cleared, so keys put by one request are also sent by later ones on this presenter,
     * except pageSize and start, and the WB-only keys for the ins list, which list requests drop.
     */
    var mParam: HashMap<String, Any> = HashMap()

    /**
     * A null argument keeps the previous value, so calling this with two nulls reloads the first
     * page with the current settings.
     */
    override fun setSearchParams(sourceType: Int?, bloggerTag: String?) {
        sourceType?.let { mSourceType = it }
        bloggerTag?.let { mBloggerTag = it }
        getFirstPageSearch()
    }

    private fun getFirstPageSearch() {
        mStart = 0
        if (mSourceType == 1) {
            doInsSearch(true)
        } else {
            doWBSearch(true)
        }
    }

    override fun getNextPageSearch() {
        // Steps by the fixed page size of 20 used in both list requests. It is advanced before the
        // request and is moved back if that request fails.
        mStart += 20
        if (mSourceType == 1) {
            doInsSearch(false)
        } else {
            doWBSearch(false)
        }
    }


    /**
     * current records the offset at send time, so a callback that arrives after later page loads
     * still knows which page it answers.
     */
    private fun doInsSearch(isShowLoading: Boolean) {
        val current = mStart
        // Removing from the key set also removes the entries from mParam. This drops the store
        // filters that doWBSearch or subInsBloggerAll may have left, and the paging keys set by
        // the subscribe-all calls, because paging here goes as separate arguments (mStart, 20).
        mParam.keys.removeAll(listOf("hasStore", "subscribeType", "orderByNum", "pageSize", "start"))
        mParam.put("sourceType", mSourceType)
        val buildJsonMediaType = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mParam))
        // isShowLoading is true only for the first page, so next-page loads run without the
        // loading indicator.
        mRetrofit.getSubscribeRecommemdBloggerBlogList(mStart, 20, buildJsonMediaType)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<CommonBloggerBean>>>(
                    mView,
                    isShowLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<CommonBloggerBean>>) {
                    if (mData.success == true) {
                        onResultSuccess(mData, current)
                    } else {
                        onResultError(mData.errorDesc, current)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // This runs after the base class has handled the error, and it passes no
                    // message of its own.
                    onResultError(null, current)
                }
            }).apply {
                addSubscribe(this)
            }

    }

    /**
     * This adds the store filters on every call and drops only the paging keys left by the
     * subscribe-all calls. The filters stay in mParam until the next ins list request removes
     * them.
     */
    private fun doWBSearch(isShowLoading: Boolean) {
        val current = mStart
        mParam.keys.removeAll(listOf("pageSize", "start"))
        mParam.put("sourceType", mSourceType)
        mParam.put("hasStore", 1)
        mParam.put("subscribeType", 0)
        mParam.put("orderByNum", -1)
        val buildJsonMediaType = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mParam))
        mRetrofit.getSubscribeBloggerBlogList(mStart, 20, buildJsonMediaType)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<CommonBloggerBean>>>(
                    mView,
                    isShowLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<CommonBloggerBean>>) {
                    if (mData.success == true) {
                        onResultSuccess(mData, current)
                    } else {
                        onResultError(mData.errorDesc, current)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    onResultError(null, current)
                }
            }).apply {
                addSubscribe(this)
            }
    }

    /**
     * This sends the whole mParam, including filters from the last list request, so the
     * subscription covers the same query as the loaded rows. On failure the view gets only the
     * error message and is not refreshed.
     */
    override fun subWbBloggerAll() {
        mParam.put("sourceType", mSourceType)
        // pageSize is the end of the last requested page, so this covers the list from zero through
        // that page. For example, after two next-page loads mStart is 40, giving pageSize 60
        // with start 0.
        mParam.put("pageSize", mStart + 20)
        mParam.put("start", 0)
        val buildJsonMediaType = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mParam))
        mRetrofit.subscribeHotBloggerList(buildJsonMediaType)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        mView?.refreshSubAllUiStatus(true, mSourceType)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }).apply {
                addSubscribe(this)
            }
    }

    /**
     * Unlike the WB call, this sets the store filters itself. They then stay in mParam until the
     * next ins list request removes them.
     */
    override fun subInsBloggerAll() {
        mParam.put("sourceType", mSourceType)
        mParam.put("hasStore", 1)
        mParam.put("subscribeType", 0)
        mParam.put("orderByNum", -1)
        mParam.put("pageSize", mStart + 20)
        mParam.put("start", 0)
        val buildJsonMediaType = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mParam))
        mRetrofit.subscribeSelectBloggerList(buildJsonMediaType)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        mView?.refreshSubAllUiStatus(true, mSourceType)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }).apply {
                addSubscribe(this)
            }
    }

    /**
     * isSub is the current state: true sends an unsubscribe and false sends a subscribe. A null
     * bloggerId is sent as an empty string.
     */
    override fun changSubscribeStatus(isSub: Boolean, bloggerId: String?, sourceType: Int) {
        val observable = if (isSub) {
            mRetrofit.unSubscribeBlogger(bloggerId ?: "", sourceType)
        } else {
            mRetrofit.subscribeBlogger(bloggerId ?: "", sourceType)
        }
        observable
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        // On success the flipped state is posted.
                        refreshSubUiStatus(!isSub, sourceType, bloggerId)
                    } else {
                        // On a failed response or an error, the state from before the call is
                        // posted, so listeners end up with the unchanged status.
                        refreshSubUiStatus(isSub, sourceType, bloggerId)
                        mView?.showError(mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    refreshSubUiStatus(isSub, sourceType, bloggerId)
                }
            }).apply {
                addSubscribe(this)
            }
    }

    /**
     * The change is broadcast on the default EventBus and is not passed to mView. Any screen that
     * shows this blogger can pick it up.
     */
    private fun refreshSubUiStatus(isSub: Boolean, sourceType: Int, bloggerId: String?) {
        val bean = SubscribeStatusChangeEventBean(bloggerId, isSub, sourceType)
        EventBus.getDefault().post(bean)
    }


    /**
     * A start of 0 means the first page failed. For a later page, mStart is rolled back only if no
     * newer page has been requested since. For example, if page 40 fails while mStart is still 40,
     * mStart becomes 20 and the next call asks for 40 again; if mStart has already reached 60, it
     * is left alone.
     */
    private fun onResultError(errMsg: String?, start: Int) {
        mView?.showError(errMsg)
        if (start == 0) {
            mView?.onListResultEmptyError()
        } else {
            if (mStart == start) mStart = start - 20
            mView?.onListResultNextError()
        }
    }

    /**
     * isListEmpty is true when the result is null or its list is null or empty. The list goes to
     * the view unchanged and may be null.
     */
    fun onResultSuccess(data: BaseResponse<BasePageResponse<CommonBloggerBean>>, start: Int) {
        val result = data.result
        val isListEmpty = result?.resultList.isNullOrEmpty()
        val resultList = result?.resultList
        if (start == 0) {
            mView?.onNewListResult(resultList, isListEmpty)
        } else {
            mView?.onAddListResult(resultList, isListEmpty)
        }
    }

    /**
     * The catalog name depends on the source type. There is no onError override, so failures get
     * only the base subscriber's handling.
     */
    override fun getFliterData() {
        val reportCatalog = if (mSourceType == 1) {
            "zk_selected_blogger"
        } else {
            "zk_store_blogger"
        }
        mRetrofit.getFindTitle(reportCatalog, mSourceType)
            .compose(rxSchedulerHelper())
            .subscribeWith(
                object :
                    BaseSubscriber<BaseResponse<ArrayList<FliterDataBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<FliterDataBean>>) {
                        if (mData.success == true) {
                            mView?.initFliter(mData.result)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }).apply { addSubscribe(this) }

    }
}
