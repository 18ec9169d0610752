/*
 * Drives the paged goods list of the image gallery. Callers set the category, sort and filter
 * fields, then call getGoodsData with true to start over or false to fetch the next page. The page
 * counter and has-more flag persist between calls. Each request advances the counter first, and a
 * failed load-more rolls it back. getDetailPageData fetches one explicit page from the same
 * endpoint with the caller's parameters and does not touch that counter.
 */
package com.talravel.aidata.mvp.aidata.piclib.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.piclib.impl.TaobaoNewImageGalleryContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TaobaoNewImageGalleryPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<TaobaoNewImageGalleryContract.View>(),
    TaobaoNewImageGalleryContract.Presenter<TaobaoNewImageGalleryContract.View> {

    /**
     * This value is sent as a one-element rootCategoryIdList only when it is not blank, and blank
     * means no root-category filter.
     */
    var mRootCategoryId: String = ""
    var mCategoryIds: ArrayList<String> = arrayListOf()
    var mSortField: String = "firstInsertTime"
    var mSortType: String = "desc"
    /**
     * These entries are merged after the base fields, so an entry with the same key, e.g.
     * sortField, replaces the value taken from mSortField.
     */
    val mFilterParams = LinkedHashMap<String, Any>()

    private var mPageNo = 1
    private var mHasMore: Boolean = true

    override fun getGoodsData(isRefresh: Boolean) {
        // Once a short page has cleared mHasMore, load-more calls return without a request until a
        // refresh resets it.
        if (!isRefresh && !mHasMore) return
        if (isRefresh) {
            mPageNo = 1
            mHasMore = true
        } else {
            mPageNo++
        }
        val param = hashMapOf<String, Any>(
            "pageNo" to mPageNo,
            "pageSize" to 20,
            "sortField" to mSortField,
            "sortType" to mSortType,
            "inspirationModeFlag" to 1
        )
        param.putAll(mFilterParams)
        if (mRootCategoryId.isNotBlank()) param["rootCategoryIdList"] = listOf(mRootCategoryId)
        // The category lists are written after the filters, so they replace filter entries with
        // the same keys.
        if (mCategoryIds.isNotEmpty()) param["categoryIdList"] = mCategoryIds

        val json = GsonUtil.mGson.toJson(param)
        val body = NetworkUtils.buildJsonMediaType(json)
        val subscriber = mRetrofit.getTaobaoNewImageGalleryList(
            body,
            getConfigHeaders()
        )
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isRefresh) {

                override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                    if (mData.success == true) {
                        val list = mData.result?.resultList ?: emptyList()
                        // A page shorter than the page size means there is nothing more to load
                        mHasMore = list.size >= 20
                        mView?.onGetGoodsListSuccess(mPageNo, list)
                    } else {
                        // Rolling back a failed load-more makes the next call retry the same page.
                        // A failed request for page 3 leaves mPageNo at 2, which is the value
                        // reported to the view, and the next load asks for 3 again. A failed
                        // refresh keeps page 1 and leaves mHasMore true.
                        if (!isRefresh) mPageNo--
                        mView?.onGetGoodsListError(mPageNo, mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (!isRefresh) mPageNo--
                    mView?.onGetGoodsListError(mPageNo, e.message)
                }
            })
        addSubscribeWithCancel(subscriber)
    }

    override fun getDetailPageData(pageNo: Int, params: Map<String, Any>) {
        // pageNo and pageSize are put after the caller's entries, so any values for them in params
        // are overridden and the page size is always 20.
        val newParams = HashMap<String, Any>().apply {
            putAll(params)
            put("pageNo", pageNo)
            put("pageSize", 20)
        }
        val json = GsonUtil.mGson.toJson(newParams)
        val body = NetworkUtils.buildJsonMediaType(json)
        val subscriber = mRetrofit.getTaobaoNewImageGalleryList(
            body,
            getConfigHeaders()
        )
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, false) {

                override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                    if (mData.success == true) {
                        // Callbacks carry the requested pageNo, and a successful response with no
                        // result gives the view an empty list.
                        mView?.onGetDetailPageSuccess(
                            pageNo,
                            mData.result?.resultList ?: mutableListOf()
                        )
                    } else {
                        mView?.onGetDetailPageError(pageNo, mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetDetailPageError(pageNo, e.message)
                }
            })
        addSubscribeWithCancel(subscriber)
    }
}
