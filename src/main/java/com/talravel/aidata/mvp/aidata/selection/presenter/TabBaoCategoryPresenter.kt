/*
 * Loads category trees, Douyin category data, hot words and paged host lists through the injected
 * RetrofitHelper, and reports the results to the attached view. Each request runs through
 * rxSchedulerHelper, is subscribed with a BaseSubscriber bound to mView, and is registered with
 * addSubscribe. Hot words need a per-root date range cached in mDateMap; when no range is cached,
 * getDateList fetches one, stores it and calls getHotWords again. Host paging keeps a page counter
 * and a generation counter, so replies to requests made before a refresh are dropped.
 */
package com.talravel.aidata.mvp.aidata.selection.presenter

import androidx.collection.ArrayMap
import com.google.gson.JsonObject
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.selection.impl.TaoBaoCategoryContract
import com.talravel.aidata.mvp.aidata.selection.model.CategoryTreeBean
import com.talravel.aidata.mvp.aidata.selection.model.TikTokCategoryHostBean
import com.talravel.aidata.mvp.aidata.top.model.WordsDateModel
import com.talravel.aidata.mvp.aidata.trend.model.HotWordsModel
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TabBaoCategoryPresenter @Inject constructor(val mRetrofit:RetrofitHelper)
    : RxPresenter<TaoBaoCategoryContract.View>() ,TaoBaoCategoryContract.Presenter<TaoBaoCategoryContract.View>{


    /**
     * Current host page: reset to 1 on refresh, raised before a load-more request, and lowered
     * again when that request fails, so a retry asks for the same page.
     */
    private var mPageNo = 1
    private var mPageSize = 20
    /**
     * Overall cap on hosts. With a page size of 20, load-more is refused once mPageNo reaches 5,
     * because 100 - 20*5 = 0, so at most five pages are requested.
     */
    private val mLimit = 100
    /**
     * Raised on every host refresh; each request keeps the value it started with and compares it
     * in its callbacks.
     */
    private var mHostRequestGeneration = 0
    /**
     * Date range per root category id, filled by getDateList and read by getHotWords; entries are
     * only added or overwritten.
     */
    private var mDateMap = mutableMapOf<String,WordsDateModel>()



    /**
     * Taobao requests are delayed by 500 ms. The tree comes back whole, and only the child nodes
     * of the first root whose name matches the flag are passed on.
     */
    override fun getCategoryTree(isTaoBao:Boolean){
        val observable = mRetrofit.getCategoryTree()
            .delay((if(isTaoBao) 500 else 0).toLong(), TimeUnit.MILLISECONDS)
            .compose(rxSchedulerHelper<BaseResponse<CategoryTreeBean>>())
            .subscribeWith(object : BaseSubscriber<BaseResponse<CategoryTreeBean>>(
                mView, isTaoBao) {

                override fun onSuccess(mData: BaseResponse<CategoryTreeBean>) {
                    val list = ArrayList<CategoryTreeBean.Category.ChildNode>()
                    // When success is false, the view gets no callback at all; when no root
                    // matches, it gets an empty list.
                    if (mData.success == true) {
                        mData.result?.categories?.filter {
                            if (isTaoBao){
                                it.categoryName == "淘系"
                            }else{
                                it.categoryName == "抖衣"
                            }
                        }?.getOrNull(0)?.childNodes?.let {
                            list.addAll(it)
                        }
                        mView?.showCateTreeSuccess(list)
                    }
                }
            })


        addSubscribe(observable)
    }

    /**
     * The store update decides whether fresh data is usable; otherwise any cached tree is
     * delivered in its place.
     */
    override fun getDouyinCategoryData() {
        val observable = mRetrofit.getTiktokCategoryListV2()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<DouyinCategoryNode>>>(mView, false) {

                override fun onSuccess(mData: BaseResponse<ArrayList<DouyinCategoryNode>>) {
                    if (mData.success == true) {
                        // A null metrics result from the update is handled like a failed response
                        // and falls through to the cache.
                        val metrics = DouyinCategoryStore.update(mData.result)
                        if (metrics != null) {
                            mView?.onGetDouyinCategoryDataSuccess(DouyinCategoryStore.roots, metrics)
                            return
                        }
                    }
                    // The server's errorDesc is preferred over the default message when the cache
                    // cannot be used.
                    deliverCachedDouyinTreeOrFailure(mData.errorDesc ?: "品类数据加载失败，请稍后重试")
                }

                override fun onError(e: Throwable) {
                    // The base error handling runs first, then the cached tree or a failure is
                    // reported.
                    super.onError(e)
                    deliverCachedDouyinTreeOrFailure("品类数据加载失败，请稍后重试")
                }
            })
        addSubscribe(observable)
    }

    /**
     * The cache counts as usable only when roots is non-empty and metrics is non-null; otherwise
     * the view gets the failure message.
     */
    private fun deliverCachedDouyinTreeOrFailure(message: String) {
        val roots = DouyinCategoryStore.roots
        val metrics = DouyinCategoryStore.metrics
        if (roots.isNotEmpty() && metrics != null) {
            mView?.onGetDouyinCategoryDataSuccess(roots, metrics)
        } else {
            mView?.onGetDouyinCategoryDataFailure(message)
        }
    }

    override fun getHotWords(rootCategoryId: String?) {
        // Roots that are not supported get a null result right away, with no request.
        if (rootCategoryId !in CategoryUtils.mTaobaoTopSupportWordsIndustryList){
            mView?.onWordsDataSuc(null)
            return
        }

        // On a cache miss, getDateList runs and calls back into this method once it has stored a
        // range. If the date list is empty, no words callback reaches the view.
        mDateMap[rootCategoryId]?.let {
            val limit = 20
            val json = JsonObject().apply {
                addProperty("limit",limit)
                // The "2" date range matches the range requested by getDateList. The cached
                // startDate and endDate become lastUpdateDate and updateDate.
                addProperty("dateRange","2")
                addProperty("rootCategoryId",rootCategoryId)
                addProperty("categoryId","")
                addProperty("wordType",2)
                addProperty("lastUpdateDate",it.startDate)
                addProperty("updateDate",it.endDate)
            }.toString()
            val body = NetworkUtils.buildJsonMediaType(json)

            val observable = mRetrofit.findTopWords(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<HotWordsModel>>>(
                    mView, true) {

                    override fun onSuccess(mData: BaseResponse<ArrayList<HotWordsModel>>) {
                        // A non-success reply gives null; a successful reply with no result gives
                        // an empty list.
                        if (mData.success == true) {
                            val list = ArrayList<HotWordsModel>()
                            mData.result?.let {
                                list.addAll(it)
                            }
                            mView?.onWordsDataSuc(list)
                        }else{
                            mView?.onWordsDataSuc(null)
                        }
                    }
                })
            addSubscribe(observable)
        }?:run {
            // A null id is sent as an empty string.
            getDateList(rootCategoryId?:"")
        }

    }

    override fun requestCategoryClick(categoryId: String, isTaoBao: Boolean ,shouldRefreshData:Boolean) {
        // Blank ids are ignored without a request.
        if (categoryId.isBlank())return

        val param = ArrayMap<String,String>(1)
        param["categoryId"] = categoryId
        val json = GsonUtil.mGson.toJson(param)
        val requestBody = NetworkUtils.buildJsonMediaType(json)
        val observable = mRetrofit.requestCategoryClick(requestBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(
                mView, false) {

                // The reply content and its success flag are not checked. Any completed call can
                // reload the tree with the same isTaoBao flag, including its 500 ms delay.
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (shouldRefreshData){
                        getCategoryTree(isTaoBao)
                    }
                }
            })
        addSubscribe(observable)
    }

    /**
     * Caches the first returned range for the root, then re-enters getHotWords, which now finds
     * the cache and sends the words request. A null or empty result stores nothing.
     */
    fun getDateList(rootCategoryId: String) {
        val observable = mRetrofit.getWordsTimeList(rootCategoryId,"2")
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<WordsDateModel>>>(
                mView, true) {

                override fun onSuccess(mData: BaseResponse<ArrayList<WordsDateModel>>) {
                    mData.result?.getOrNull(0)?.let {
                        mDateMap[rootCategoryId] = it
                        getHotWords(rootCategoryId)
                    }
                }
            })

        addSubscribe(observable)
    }

    override fun getTitTokHostByCategory(rootCategoryId: String, isRefresh: Boolean) {
        // A refresh starts a new generation, so still-running load-more or refresh replies are
        // ignored.
        if (isRefresh) {
            mHostRequestGeneration++
            mPageNo = 1
        } else {
            // For example, with mPageNo at 5 the check gives 0, so an empty list is sent without a
            // request.
            if (mLimit - mPageSize * mPageNo <= 0) {
                mView?.onLoadMoreHosts(emptyList())
                return
            }
            mPageNo++
        }

        val param = ArrayMap<String, String>(4)
        param["newRootCategoryId"] = rootCategoryId
        param["pageNo"] = mPageNo.toString()
        param["pageSize"] = mPageSize.toString()
        param["limit"] = mLimit.toString()
        val json = GsonUtil.mGson.toJson(param)
        val requestBody = NetworkUtils.buildJsonMediaType(json)
        // Captured now so the callbacks can tell whether a later refresh has replaced this
        // request.
        val requestGeneration = mHostRequestGeneration
        val observable = mRetrofit.getTitTokHostByCategory(requestBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TikTokCategoryHostBean>>>(
                mView, false) {

                override fun onSuccess(mData: BaseResponse<BasePageResponse<TikTokCategoryHostBean>>) {
                    // Ignore responses from requests superseded by a later refresh
                    if (requestGeneration != mHostRequestGeneration) return
                    if (mData.success != true) {
                        // A failed load-more lowers the page back, so the next load-more asks for
                        // the same page again.
                        if (!isRefresh) {
                            mPageNo--
                        }
                        mView?.onHostLoadFailure(isRefresh)
                        return
                    }

                    val list = ArrayList<TikTokCategoryHostBean>()
                    // A null resultList gives an empty list, which still goes to the view.
                    mData.result?.resultList?.let {
                        list.addAll(it)
                    }
                    if (isRefresh) {
                        mView?.onRefreshHosts(list)
                    } else {
                        mView?.onLoadMoreHosts(list)
                    }
                }

                override fun onError(e: Throwable) {
                    // Stale errors are dropped completely, including the base handling in
                    // super.onError.
                    if (requestGeneration != mHostRequestGeneration) return
                    super.onError(e)
                    // The same page rollback as for a non-success reply, so paging stays in step
                    // after network errors.
                    if (!isRefresh) {
                        mPageNo--
                    }
                    mView?.onHostLoadFailure(isRefresh)
                }
            })
        addSubscribe(observable)
    }

}
