/*
 * Requests one page (20 items) of a live session's goods and passes it to the view. Filters are
 * copied and normalized by DouyinLiveCategoryCodec. If legacy exclusions are still required, the
 * category list is fetched and cached first, and then the call reruns with
 * excludeRootCategoryIdList set. Paging state lives in mPageNo, which is shared across calls.
 */
package com.talravel.aidata.mvp.tiktok.live.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.live.impl.TikTokBringGoodsContract
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean
import com.talravel.aidata.mvp.tiktok.live.view.activity.filter.DouyinLiveCategoryCodec
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class TikTokBringGoodsPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<TikTokBringGoodsContract.View>(), TikTokBringGoodsContract.Presenter<TikTokBringGoodsContract.View> {
    /**
     * Current page, 1-based; it is advanced before a load-more request and rolled back if that
     * request fails.
     */
    internal var mPageNo: Int = 1
    private var legacyCategoryRequest: Disposable? = null

    override fun getGoodsList(liveId: String, rankType: String, isResetPage: Boolean, isLoadMore: Boolean, map: Map<String, Any>?) {
        // Cancels a pending category fetch so a stale retry cannot follow a newer call.
        legacyCategoryRequest?.dispose()
        legacyCategoryRequest = null
        // Works on a copy so normalization and added exclusions never change the caller's map.
        val query = map?.toMutableMap() ?: mutableMapOf()
        // Root ids come from the cached category list; an empty cache gives an empty list.
        val rootCategoryIds = CategoryUtils.mTiktokCategory.mapNotNull { it.first?.id }
        DouyinLiveCategoryCodec.normalizeForNetwork(query, legacyExcludedRoots = rootCategoryIds)
        // Legacy exclusions need the full root category list before the goods request can be built
        if (DouyinLiveCategoryCodec.requiresLegacyExclusions(query)) {
            legacyCategoryRequest = mRetrofit.getTiktokCategoryList().compose(rxSchedulerHelper())
                .subscribe({ result ->
                    val total = result.result.orEmpty()
                    // Blank ids and "-1" are dropped before being sent as exclusions.
                    val excludeIds = total.mapNotNull { it.first?.id }
                        .filter { it.isNotBlank() && it != "-1" }
                    if (result.success != true || excludeIds.isEmpty()) {
                        mView?.showError("行业数据暂未就绪，请稍后重试")
                    } else {
                        // Cached so later calls read the full list.
                        CategoryUtils.mTiktokCategory = ArrayList(total)
                        query["excludeRootCategoryIdList"] = excludeIds.distinct()
                        getGoodsList(liveId, rankType, isResetPage, isLoadMore, query)
                    }
                }, { mView?.showError("行业数据加载失败，请重试") })
            addSubscribe(legacyCategoryRequest!!)
            return
        }
        // Reset is applied after load-more, so it wins: with mPageNo 3 and both flags set, the
        // page becomes 1, not 4.
        if (isLoadMore) mPageNo++
        if (isResetPage) mPageNo = 1
        // Clearing the shared mMap drops the previous request's keys; query entries go in last and
        // win on clashes.
        mMap.clear()
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        mMap["rankType"] = rankType
        mMap["liveId"] = liveId
        mMap.putAll(query)
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        val disposable = mRetrofit.getTiktokLiveGoodsList(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<TiktokLiveGoodsBean>>>(mView,false){
                    override fun onError() {
                        if (isLoadMore) {
                            mPageNo--
                            mPageNo = if (mPageNo > 0) mPageNo else 1
                        }
                    }

                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokLiveGoodsBean>>) {
                        if (mData.success != true || mData.result == null) {
                            // An unsuccessful or empty result goes through the subscriber's error
                            // path with the server's errorDesc.
                            onError(Exception(mData.errorDesc))
                            return
                        }
                        val list = mData.result?.resultList ?: ArrayList(1)
                        // Page 1 replaces the list; later pages append, and an empty page is
                        // flagged to the view.
                        if (mPageNo == 1) {
                            mView?.refreshGoodsDataSuccess(list)
                        } else {
                            mView?.showMoreGoodsList(list, list.isEmpty())
                        }
                    }

                })
        addSubscribe(disposable)

    }


    var mMap: MutableMap<String, Any> = HashMap()
}
