/*
 * Runs the paged brand search behind SearchBrandContract and toggles brand subscriptions.
 * setSearchParams updates rank and keywords and restarts at offset 0, and getNextPageSearch
 * advances by 20. doSearch builds a map of keywords, rank and the platform ids the user is
 * authorized for, then serializes it with Gson and posts it. Each reply carries the offset it
 * asked for into onResultSuccess or onResultError, which choose between replacing and appending
 * the list and roll the offset back after a failed later page. Subscription results go out on the
 * default EventBus as brand-type events.
 */
package com.talravel.aidata.mvp.zhikuan.search.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.search.impl.SearchBrandContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean

import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 *<p>品牌
 */
class SearchBrandPresent @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<SearchBrandContract.View>()
        , SearchBrandContract.Presenter<SearchBrandContract.View> {

    /**
     * Offset of the most recently requested page; moves in steps of 20, the page size sent to
     * searchBrandList.
     */
    var mStart: Int = 0

    private var mKeyWords = ""

    var mSourceType: Int = 9

    /**
     * Sent as rankStatus; starts at 1 until setSearchParams passes a non-null rank.
     */
    private var mRank: Int = 1

    /**
     * A null rank or keyWords keeps the previous value; every call reloads from offset 0.
     */
    override fun setSearchParams(rank: Int?, sourceType: Int?, keyWords: String?) {
        if (rank != null) {
            mRank = rank
        }
        if (keyWords != null) {
            mKeyWords = keyWords
        }
        getFirstPageSearch()
    }

    private fun getFirstPageSearch() {
        mStart = 0
        doSearch(true)
    }

    override fun getNextPageSearch() {
        mStart += 20
        doSearch(false)
    }

    private fun doSearch(isShowLoading: Boolean) {
        // Captured so callbacks know which page they answer, even if mStart moves before the
        // reply.
        val current = mStart
        val param = HashMap<String, Any>().apply {
            this["keyWords"] = mKeyWords
            this["rankStatus"] = mRank
        }
        // 仅搜索有权限的平台
        val idList = ArrayList<Int>().apply {
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
                add(9)
            }
            //时装周
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
                add(2)
            }
            //得物
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")) {
                add(38)
            }
            //ins
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
                add(11)
            }
            //小红书
            if (AppUtils.checkHasVisibleXhsAuth()) {
                add(37)
            }
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item")) {
                add(41)
            }
        }
        // With no authorized platform the key is left out entirely rather than sent as an empty
        // list.
        if (idList.size > 0) {
            param["platformIdList"] = idList
        }
        mRetrofit.searchBrandList(
                NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(param)),
                mStart, 20, configHeaders)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BrandMainInfoBean>>>(mView, isShowLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<BrandMainInfoBean>>) {
                        if (mData.success == true) {
                            onResultSuccess(mData, current)
                        } else {
                            onResultError(mData.errorDesc, current)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onResultError(start = current)
                    }
                })
                .let {
                    addSubscribe(it)
                }
    }

    internal fun onResultError(errMsg: String? = null, start: Int) {
        mView?.showError(errMsg)
        // The equality guard below skips the step-back when a newer reset or load-more has already
        // moved mStart, for example when a reply for offset 40 arrives after setSearchParams has
        // reset it to 0.
        if (start == 0) {
            mView?.onListResultEmptyError()
        } else {
            // Step the offset back so retrying load-more requests the page that failed again.
            if (mStart == start) {
                mStart -= 20
            }
            mView?.onListResultNextError()
        }
    }

    fun onResultSuccess(data: BaseResponse<BasePageResponse<BrandMainInfoBean>>, start: Int) {
        val list = data.result?.resultList
        // noMore is true only for a null or empty page; any non-empty page, even a short one,
        // reports more.
        val isEmpty = list.isNullOrEmpty()
        if (start == 0) {
            mView?.onNewListResult(list, isEmpty)
        } else {
            mView?.onAddListResult(list, isEmpty)
        }
    }

    /**
     * isSub is the current state, so true unsubscribes and false subscribes. The outcome is posted
     * as a SubscribeStatusChangeEventBean: the flipped state on success, the old one otherwise.
     */
    override fun changSubscribeStatus(isSub: Boolean, id: String?, sourceType: Int) {
        // A null id is sent as an empty string; the blogger subscribe endpoints are called here
        // with the given sourceType.
        addSubscribe((if (isSub) mRetrofit.unSubscribeBlogger(id ?: "", sourceType)
        else mRetrofit.subscribeBlogger(id ?: "", sourceType))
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
        // Unlike the blogger presenter's event, this one carries TYPE_BRAND and the literal
        // "SearchBrand".
        EventBus.getDefault().post(SubscribeStatusChangeEventBean(id, isSub, sourceType, "SearchBrand", type = SubscribeStatusChangeEventBean.TYPE_BRAND))
    }
}
