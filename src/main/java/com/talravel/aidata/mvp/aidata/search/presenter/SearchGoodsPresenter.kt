/*
 * Searches goods one page at a time and reports each page to the view. Every call writes sort,
 * paging and optional shop keys into the caller's map, then posts the map as JSON with the config
 * headers. Because mSortField, mSortType and mShopId are public, they must be set before
 * getGoodsData for them to take effect. mPageNo resets to 1 on a loading call and moves forward
 * otherwise.
 */
package com.talravel.aidata.mvp.aidata.search.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.search.impl.SearchGoodsContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class SearchGoodsPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<SearchGoodsContract.View>(), SearchGoodsContract.Presenter<SearchGoodsContract.View> {

    private var mPageNo = 1
    // Counts the requests sent, so only a failure of the newest one steps mPageNo back.
    private var mRequestNo = 0
    var mSortField = "score"
    var mSortType = "desc"
    var mShopId: String = ""

    override fun getGoodsData(map: HashMap<String, Any>, isShowLoading: Boolean?) {
        // A null or false isShowLoading counts as a request for the next page, so page 3 becomes
        // 4, while true starts again at 1.
        mPageNo = if (isShowLoading == true) 1 else mPageNo + 1
        val requestNo = ++mRequestNo

        // Keys are written into the caller's map and stay there after the call. shopId is only put
        // when it is non-empty, so a shopId left in a reused map from an earlier call is still
        // sent.
        map.apply {
            this["limit"] = 6000
            this["sortField"] = mSortField
            this["sortType"] = mSortType
            this["pageNo"] = mPageNo
            this["pageSize"] = 20
            if (mShopId.isNotEmpty()) {
                this["shopId"] = mShopId
            }
        }
        mRetrofit.searchTaobaoGoods(
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)),
            getConfigHeaders()
        )
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(
                    mView,
                    isShowLoading
                ) {

                override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                    if (mData.success == true) {
                        // mPageNo is read when the response arrives, so if a newer call has been
                        // made since, the view sees that newer page number.
                        mView?.onSearchSuccess(mPageNo, mData.result?.resultList ?: mutableListOf())
                    } else {
                        mView?.onSearchError(mPageNo, mData.errorDesc)
                        // A failed later page steps back, so a retry asks for that page again.
                        if (requestNo == mRequestNo && mPageNo > 1) mPageNo--
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onSearchError(mPageNo)
                    if (requestNo == mRequestNo && mPageNo > 1) mPageNo--
                }
            }).apply {
                addSubscribe(this)
            }
    }

}
