/*
 * Runs a paged keyword search whose endpoint is chosen by mEnterType, and lets a goods row be
 * shielded or unshielded. The view calls setKeyWords to start a new search and
 * getListSearch(false) to load the next page. Both go through getListSearch, which updates the
 * shared page counters and writes them into mMap before calling one request method. Each request
 * method adds its keyword key to mMap, serializes the map as a JSON body and registers the
 * subscription with addSubscribe. A response reaches onListSearchDataSuc only if no newer
 * first-page search has started since the request, which mSearchSeq tracks.
 */
package com.talravel.aidata.mvp.aidata.list_search.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.list_search.impl.ListSearchContract
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.top.model.TopBrandModel
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.aidata.top.model.TopShopModel
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.filter_ease.core.support.ext.removeLocalParams

import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

/**
 * Built by injection with the RetrofitHelper that supplies every endpoint called below.
 */
class ListSearchPresenter @Inject
constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<ListSearchContract.View>(),
    ListSearchContract.Presenter<ListSearchContract.View> {

    // 1-based page number for endpoints that page by number. It is reset to 1 on a fresh search
    // and raised by 1 on each load-more.
    private var mPageNo = 1
    // Raised each time the list restarts from the first page.
    private var mSearchSeq = 0
    // Last keyword given to setKeyWords. Each request copies it into mMap under its own key:
    // itemLikeName, searchKey, likeName or shopLikeName.
    var mKeyWords = ""
    // 0-based offset for the brand and topic lists, stepped by 10 to match their page size of 10.
    // After a fresh search and two load-mores it is 20, while mPageNo is 3.
    var mStart = 0
    // Request body shared by every search and kept across calls, so values a caller puts here and
    // keys written by earlier requests stay in later bodies. For leaderboard types it may also
    // hold a local_HEADERS map.
    var mMap: HashMap<String, Any> = hashMapOf()

    //淘宝：taobaoShop, 淘宝商品：taobaoGoods， 品牌：brand， 话题：topic
    var mEnterType: String = ""


    // Stores the keyword and restarts at the first page, because the default showLoading is true.
    override fun setKeyWords(keyWords: String) {
        mKeyWords = keyWords
        getListSearch()
    }

    // When showLoading is true the search is fresh: mSearchSeq is bumped so replies to older
    // requests are ignored, and both counters are reset. When it is false, both counters advance
    // for the next page. Both counters move whatever the type, but only the one that matches
    // mEnterType is written into mMap. A type that matches no branch sends no request.
    override fun getListSearch(showLoading: Boolean) {
        if (showLoading) {
            mSearchSeq++
            mPageNo = 1
            mStart = 0
        } else {
            mPageNo++
            mStart += 10
        }

        when (mEnterType) {
            "taobaoShop" -> {
                mMap["pageNo"] = mPageNo.toString()
                searchTaobaoShop()
            }
            "taobaoGoods" -> {
                mMap["pageNo"] = mPageNo.toString()
                getTaobaoGoodsList()
            }
            "brand" -> {
                mMap["start"] = mStart.toString()
                getBrandList()
            }
            "topic" -> {
                mMap["start"] = mStart.toString()
                getTopicList()
            }
            "leaderborad_taobaoBrand" -> {
                mMap["pageNo"] = mPageNo.toString()
                getTopTaoBaoBrand()
            }
            "leaderborad_taobaoGoods" -> {
                mMap["pageNo"] = mPageNo.toString()
                getTopTaoBaoGoods()
            }
            "leaderborad_taobaoShops" -> {
                mMap["pageNo"] = mPageNo.toString()
                getTopTaoBaoShops()
            }
        }
    }

    /**
     * Description 搜索淘宝商品
     */
    private fun getTaobaoGoodsList() {
        mMap["itemLikeName"] = mKeyWords
        // Captured now so the callback can drop a reply that arrives after a fresh search, and can
        // still report the page this request asked for even if mPageNo has moved on.
        val seq = mSearchSeq
        val pageNo = mPageNo
        val json = GsonUtil.mGson.toJson(mMap)
        val jsonBody = NetworkUtils.buildJsonMediaType(json)
        // The second BaseSubscriber argument is true only for the first page.
        val disposable = mRetrofit.getMonitorGoodsData(jsonBody, getConfigHeaders()).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, mPageNo == 1) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                        // Example: a page-2 request holds seq 1. If setKeyWords runs before the
                        // reply comes back, mSearchSeq is 2 and the reply is discarded.
                        if (seq != mSearchSeq) return
                        // A success value of false or null reports a null list for the requested
                        // page.
                        if (mData.success == true) {
                            // A null result gives a null list. The list is cast to ArrayList<Any>?
                            // for the view.
                            mView?.onListSearchDataSuc(pageNo, mData.result?.resultList as ArrayList<Any>?)
                        } else {
                            mView?.onListSearchDataSuc(pageNo, null)
                        }
                    }

                })
        addSubscribe(disposable)
    }

    /**
     * Description 搜索top淘宝商品
     */
    private fun getTopTaoBaoGoods() {
        mMap["searchKey"] = mKeyWords
        // If mMap holds a Map under local_HEADERS, a mutable copy of it becomes the headers. If
        // the entry is missing or is not a Map, the safe cast yields null and the config headers
        // are used instead.
        val headers = (mMap["local_HEADERS"] as? Map<String, String>)?.toMutableMap() ?: getConfigHeaders()
        val seq = mSearchSeq
        // The body is serialized from mMap.removeLocalParams() rather than from mMap itself,
        // unlike the non-leaderboard searches.
        val json = GsonUtil.mGson.toJson(mMap.removeLocalParams())
        val jsonBody = NetworkUtils.buildJsonMediaType(json)
        val disposable = mRetrofit.findTopGoods(jsonBody, headers).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TopGoodsModel>>>(mView, mPageNo == 1) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TopGoodsModel>>) {
                        if (seq != mSearchSeq) return
                        if (mData.success == true) {
                            // The leaderboard callbacks report mPageNo as it reads when the reply
                            // arrives, not a page captured at request time.
                            mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as ArrayList<Any>?)
                        } else {
                            mView?.onListSearchDataSuc(mPageNo, null)
                        }
                    }

                })
        addSubscribe(disposable)
    }

    /**
     * Description 搜索top淘宝店铺
     */
    private fun getTopTaoBaoShops() {
        mMap["searchKey"] = mKeyWords
        val headers = (mMap["local_HEADERS"] as? Map<String, String>)?.toMutableMap() ?: getConfigHeaders()
        val seq = mSearchSeq
        val json = GsonUtil.mGson.toJson(mMap.removeLocalParams())
        val jsonBody = NetworkUtils.buildJsonMediaType(json)
        // Same flow as getTopTaoBaoGoods, sent to findTopShop and returning TopShopModel rows.
        val disposable = mRetrofit.findTopShop(jsonBody, headers).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TopShopModel>>>(mView, mPageNo == 1) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TopShopModel>>) {
                        if (seq != mSearchSeq) return
                        if (mData.success == true) {
                            mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as ArrayList<Any>?)
                        } else {
                            mView?.onListSearchDataSuc(mPageNo, null)
                        }
                    }

                })
        addSubscribe(disposable)
    }

    /**
     * Description 搜索top淘宝品牌
     */
    private fun getTopTaoBaoBrand() {
        // Like the other leaderboard searches, the keyword goes under searchKey.
        mMap["searchKey"] = mKeyWords
        val headers = (mMap["local_HEADERS"] as? Map<String, String>)?.toMutableMap() ?: getConfigHeaders()
        val seq = mSearchSeq
        val json = GsonUtil.mGson.toJson(mMap.removeLocalParams())
        val jsonBody = NetworkUtils.buildJsonMediaType(json)
        // A rankStatus of exactly "preSaleVolume" in mMap selects findTopPreBrand.
        val disposable = if (mMap["rankStatus"] == "preSaleVolume") {
            mRetrofit.findTopPreBrand(jsonBody, headers).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TopBrandModel>>>(mView, mPageNo == 1) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TopBrandModel>>) {
                        if (seq != mSearchSeq) return
                        if (mData.success == true) {
                            mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as ArrayList<Any>?)
                        } else {
                            mView?.onListSearchDataSuc(mPageNo, null)
                        }
                    }

                })
        } else {
            // Any other rankStatus, including none, uses findTopBrand. Its callback is the same as
            // the branch above.
            mRetrofit.findTopBrand(jsonBody, headers).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TopBrandModel>>>(mView, mPageNo == 1) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TopBrandModel>>) {
                        if (seq != mSearchSeq) return
                        if (mData.success == true) {
                            mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as ArrayList<Any>?)
                        } else {
                            mView?.onListSearchDataSuc(mPageNo, null)
                        }
                    }

                })
        }
        // Only the one disposable from whichever branch ran is registered.
        addSubscribe(disposable)
    }

    /**
     * Description 搜索知款话题
     */
    private fun getTopicList() {
        // Topic and brand searches send the keyword as likeName and page by offset.
        mMap["likeName"] = mKeyWords
        val seq = mSearchSeq
        val json = GsonUtil.mGson.toJson(mMap)
        val jsonBody = NetworkUtils.buildJsonMediaType(json)
        // The offset mStart and a fixed size of 10 are passed as call arguments, in addition to
        // start inside mMap. No headers argument is given. The subscriber flag here is true only
        // when mStart is 0.
        val disposable = mRetrofit.getSubscribeTopicList(mStart, 10, jsonBody).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TopicBean>>>(mView, mStart == 0) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TopicBean>>) {
                        if (seq != mSearchSeq) return
                        if (mData.success == true) {
                            mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as ArrayList<Any>?)
                        } else {
                            mView?.onListSearchDataSuc(mPageNo, null)
                        }
                    }

                })
        addSubscribe(disposable)
    }

    /**
     * Description 搜索知款品牌
     */
    private fun getBrandList() {
        // Same flow as getTopicList, sent to getSubscribeBrandList and returning BrandInfoBean
        // rows.
        mMap["likeName"] = mKeyWords
        val seq = mSearchSeq
        val json = GsonUtil.mGson.toJson(mMap)
        val jsonBody = NetworkUtils.buildJsonMediaType(json)
        val disposable = mRetrofit.getSubscribeBrandList(mStart, 10, jsonBody).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BrandInfoBean>>>(mView, mStart == 0) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<BrandInfoBean>>) {
                        if (seq != mSearchSeq) return
                        if (mData.success == true) {
                            mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as ArrayList<Any>?)
                        } else {
                            mView?.onListSearchDataSuc(mPageNo, null)
                        }
                    }

                })
        addSubscribe(disposable)
    }


    /**
     * Description 搜索淘宝店铺
     */
    private fun searchTaobaoShop() {
        // The shop search sends shopLikeName and pages by pageNo. It calls getTeamMonitorShopList
        // with the body only, so no headers are passed.
        mMap["shopLikeName"] = mKeyWords
        val seq = mSearchSeq
        val json = GsonUtil.mGson.toJson(mMap)
        val jsonBody = NetworkUtils.buildJsonMediaType(json)
        val disposable = mRetrofit.getTeamMonitorShopList(jsonBody).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<ShopMonitorItemBean>>>(mView, mPageNo == 1) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<ShopMonitorItemBean>>) {
                        if (seq != mSearchSeq) return
                        if (mData.success == true) {
                            mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as ArrayList<Any>?)
                        } else {
                            mView?.onListSearchDataSuc(mPageNo, null)
                        }
                    }

                })
        addSubscribe(disposable)
    }

    /**
     * 屏蔽商品：成功后该商品标为已屏蔽，并通知列表（事件101，与屏蔽弹窗相同）
     */
    fun shieldAssetGoods(itemId: String?, bean: HomeMainGoodsBean) {
        changeGoodsShield(itemId ?: "", bean, true)
    }

    /**
     * 取消屏蔽商品
     */
    fun cancelShield(itemId: String?, bean: HomeMainGoodsBean) {
        changeGoodsShield(itemId ?: "", bean, false)
    }

    // Shared by shield and unshield: the flag picks the endpoint and becomes the bean's new
    // isShield. A null itemId from either caller arrives here as "". These requests do not check
    // mSearchSeq, so a fresh search does not discard their replies.
    private fun changeGoodsShield(itemId: String, bean: HomeMainGoodsBean, isShield: Boolean) {
        // The endpoints take a JSON array of ids.
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(listOf(itemId)))
        val request = if (isShield) mRetrofit.requestShieldGoods(body) else mRetrofit.requestUnmaskGoods(body)
        addSubscribe(request.compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        // The bean is changed in place only after success. The event then carries
                        // the id and the new state to other listeners.
                        bean.isShield = isShield
                        EventBus.getDefault().post(
                            BaseEventBean(eventId = Constants.EVENT_CHANGE_GOODS_SHIELD_STATE, params = mapOf("id" to itemId, "is_shield" to isShield))
                        )
                    } else {
                        // On failure the bean keeps its state and the view shows errorDesc.
                        mView?.showError(mData.errorDesc)
                    }
                }
            }))
    }
}
