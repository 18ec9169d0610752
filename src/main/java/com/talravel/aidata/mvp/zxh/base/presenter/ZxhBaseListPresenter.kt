/*
 * A base presenter for paged lists. getFirstList resets to page 1 and getNextList moves one page
 * on, and both call getDataList. getDataList merges the other params and the filter, adds paging,
 * industry and common params, checks the request, caches a copy and sends it. Each answer goes to
 * the view with the current page number, then to onShowTotalDataCount and onRequestSuccess. An
 * optional mChildPresenter can take over the industry params, the common params, the legality
 * check and the request itself.
 */
package com.talravel.aidata.mvp.zxh.base.presenter

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable

abstract class ZxhBaseListPresenter<DATA, T : ZxhBaseListContract.View<DATA>> constructor(
        mRetrofit: RetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()
) : RxPresenter<T>(), ZxhBaseListContract.Presenter<T> {

    /**
     * Read again when the answer arrives, so the view is told the page number current at that
     * moment.
     */
    protected var mPageNo: Int = 1

    protected var mOtherParams: HashMap<String, Any> = hashMapOf()

    /**
     * When non-null, it replaces every assembled map; only restoreStateFromFinalRequestParams sets
     * it here.
     */
    protected var mFinalRequestParams: Map<String, Any>? = null
    /**
     * Holds a read-only copy of the last params sent, or restored ones.
     */
    var mFinalRequestParamsCached: Map<String, Any>? = null

    var mFilterMap: HashMap<String, Any> = hashMapOf()

    protected var mRetrofit: RetrofitHelper = mRetrofit

    var mChildPresenter: ZxhBaseListPresenter<DATA, T>? = null

    /**
     * Makes initChildPresenter run once, on the first request made while a child is set.
     */
    private var isInitChildPresenter = false

    override fun getFirstList(isShowLoading: Boolean) {
        mPageNo = 1
        getDataList(isShowLoading)
    }

    protected open fun getDataList(isShowLoading: Boolean) {

        val mHashMap = HashMap<String, Any>()

        mHashMap.putAll(mOtherParams)
        mHashMap.putAll(mFilterMap)
        generatePagingParams(mHashMap)
        setIndustryParams(mHashMap)
        setOtherCommonParams(mHashMap)

        // Restored params win over the other params, filter, industry and common params; only
        // paging is recomputed, so a restored pageNo of 3 followed by getNextList sends 4.
        if (mFinalRequestParams != null) {
            generateFinalRequestParams(mHashMap)
        }

        // A failed check returns before caching or sending, but mPageNo has already been set by
        // the caller.
        if (!checkRequestLegal()) {
            return
        }

        if (mChildPresenter != null && !isInitChildPresenter) {
            initChildPresenter()
            isInitChildPresenter = true
        }

        mFinalRequestParamsCached = mHashMap.toMap()

        // Both paths get the same map, so a child's request sees the params its parent built.
        val observable = mChildPresenter?.request(mHashMap) ?: request(mHashMap)

        observable.compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<DATA>>>(mView, isShowLoading) {

                    override fun onSuccess(mData: BaseResponse<BasePageResponse<DATA>>) {
                        // If the call is not successful, the view still gets onGetDataListSuc for
                        // this page with a null list, followed by the error text.
                        if (mData.success == true) {
                            mView?.onGetDataListSuc(mPageNo, mData.result?.resultList)
                        } else {
                            mView?.onGetDataListSuc(mPageNo, null)
                            mView?.showError(mData.errorDesc)
                        }
                        // Both run whether or not the call succeeded.
                        onShowTotalDataCount(mData)
                        onRequestSuccess(mData)
                    }
                })?.apply {
                    // A new page or filter cancels the request still under way (e.g. a load-more), whose
                    // answer would otherwise land on the new list as its mPageNo.
                    addSubscribeWithCancel(this)
                }
    }

    protected open fun generateFinalRequestParams(mHashMap: HashMap<String, Any>) {
        // Clearing drops everything merged before, so only the restored map plus paging is sent.
        mHashMap.clear()
        mFinalRequestParams?.apply {
            mHashMap.putAll(this)
        }
        generatePagingParams(mHashMap)
    }

    open fun generatePagingParams(mHashMap: HashMap<String, Any>) {
        mHashMap["pageNo"] = mPageNo
        // The page size is fixed at 20.
        mHashMap["pageSize"] = 20
    }

    open fun setIndustryParams(mHashMap: HashMap<String, Any>) {
        // A child that returns true fills the industry params itself, and no conversion happens
        // here.
        if (mChildPresenter != null && mChildPresenter!!.requestParentDisallowInterceptIndustryParams()) {
            mChildPresenter?.setIndustryParams(mHashMap) ?: return
        } else {
            // Replace a string "industry" list with root/second-level SEO lists
            if (mHashMap["industry"] is List<*>) {
                // Converted only if the first element is a String; an empty list or another
                // element type leaves "industry" as it is. mapNotNull drops later non-strings, so
                // ["a", 1, "b"] becomes ["a", "b"].
                val industry = (mHashMap["industry"] as? List<*>)?.run {
                    if (isEmpty()) {
                        null
                    } else if (get(0) is String) {
                        mapNotNull { it as? String }
                    } else {
                        null
                    }
                }
                // If nothing matches a category, "industry" is still removed and no SEO keys are
                // added.
                industry?.apply {
                    mHashMap.putAll(processIndustryParams(this))
                    mHashMap.remove("industry")
                }
            }
        }

    }

    protected open fun requestParentDisallowInterceptIndustryParams(): Boolean {
        return false
    }

    open fun setOtherCommonParams(mHashMap: HashMap<String, Any>) {
        mChildPresenter?.setOtherCommonParams(mHashMap)
    }

    protected open fun checkRequestLegal(): Boolean {
        // Without a child, every request passes.
        return mChildPresenter?.checkRequestLegal() ?: true
    }

    private fun initChildPresenter() {
        mChildPresenter?.apply {
            isTrialLimitEnable = this@ZxhBaseListPresenter.isTrialLimitEnable
        }
    }

    protected open fun onShowTotalDataCount(data: BaseResponse<BasePageResponse<DATA>>) {
        // A missing result count is shown as 0.
        mView?.onShowTotalDataCount(data.result?.resultCount ?: 0)
    }

    abstract fun request(mHashMap: java.util.HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<DATA>>>

    override fun getNextList() {
        mPageNo++
        getDataList(false)
    }

    override fun setOtherParams(map: Map<String, Any>) {
        // Compares by content, so setting equal params again changes nothing. Neither setter sends
        // a request.
        if (mOtherParams == map) {
            return
        }
        mChildPresenter?.setOtherParams(map)
        mOtherParams.clear()
        mOtherParams.putAll(map)
    }

    override fun setFilter(map: Map<String, Any>) {
        if (mFilterMap == map) {
            return
        }
        mChildPresenter?.setOtherParams(map)
        mFilterMap.clear()
        mFilterMap.putAll(map)
    }

    open fun restoreStateFromFinalRequestParams(params: Map<String, Any>, isSourceList: Boolean) {
        // A missing or non-numeric pageNo falls back to 1. A source list only caches the params
        // and keeps building its own.
        mPageNo = params.getStringValue("pageNo").toIntOrNull() ?: 1
        if (!isSourceList) {
            mFinalRequestParams = params
        }
        mFinalRequestParamsCached = params
    }

    open fun onRequestSuccess(data: BaseResponse<BasePageResponse<DATA>>) {

    }


    companion object {
        /**
         * Values equal to a top-level classifyValue in CategoryUtils.mZxhIndustry go to
         * rootSeoList in input order. Values equal to a child's classifyValue go to secondSeoList
         * in category order. A key is left out when its list is empty, so a null or empty input
         * gives an empty map. For ["A", "a1"], where A is top-level and a1 is a child of A, the
         * result is rootSeoList [A] and secondSeoList [a1].
         */
        fun processIndustryParams(genderList: List<String>?): Map<String, Any> {
            val map = linkedMapOf<String, Any>()
            val firstList = arrayListOf<String>()

            genderList.orEmpty()
                    .forEach {
                        if (CategoryUtils.mZxhIndustry.any { t -> t.classifyValue == it }) {
                            firstList.add(it)
                        }
                    }

            if (firstList.isEmpty()) {
                map.remove("rootSeoList")
            } else {
                map["rootSeoList"] = firstList
            }

            val secondList = arrayListOf<String>()
            CategoryUtils.mZxhIndustry
                    .forEach { grandList ->
                        grandList.childList?.apply {
                            // Skips categories with no selected child. A child whose classifyValue
                            // is null is skipped by return@self.
                            if (any { t -> genderList?.contains(t.classifyValue) == true }) {
                                forEach self@{ firstItem ->
                                    if (genderList?.contains(firstItem.classifyValue) == true) {
                                        secondList.add(firstItem.classifyValue ?: return@self)
                                    }
                                }
                            }
                        }
                    }
            if (secondList.isEmpty()) {
                map.remove("secondSeoList")
            } else {
                map["secondSeoList"] = secondList
            }

            return map
        }
    }
}
