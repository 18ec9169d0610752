/*
 * Loads paged shop lists for a search screen and passes each page to the view. getShopList sets
 * the page number in the shared mMap, then chooses one of four requests based on mEnterType. Each
 * request adds its own fields to that same map, turns it into a request, and subscribes through
 * addSubscribe with the scheduler transform. The callbacks read mPageNo when the response arrives.
 * setKeyWords and setSort store their value and reload from page 1, and keys left in mMap by one
 * request stay there for later ones.
 */
package com.talravel.aidata.mvp.tiktok.search.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokShopOverviewBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinHomeCategoryCodec
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.search.impl.TiktokSearchShopContract
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TiktokSearchShopPresenter @Inject constructor(private val mRetrofit: RetrofitHelper)
    : RxPresenter<TiktokSearchShopContract.View>(), TiktokSearchShopContract.Presenter<TiktokSearchShopContract.View> {
    /**
     * Current page, starting at 1; a refresh resets it and a load-more increments it.
     */
    var mPageNo = 1
    private var mKeyWords = ""
    private var mSortField = "1"
    private var mSortType = "1"
    /**
     * Request parameters shared by every request path and never cleared here, so keys set by
     * callers or by earlier requests carry over to later requests.
     */
    var mMap: HashMap<String, Any> = HashMap()
    var mEnterType: String = ""
    var mTitle: String = ""
    var mIndustry: String = ""
    var mIndustryId: String = ""
    var mMinPrice: String = ""
    var mMaxPrice: String = ""
    /**
     * showLoading also selects refresh versus load-more: true restarts at page 1, while false
     * moves to the next page. For example, after pages 1 and 2 have loaded, a false call requests
     * page 3.
     */
    override fun getShopList(showLoading: Boolean) {
        if (showLoading) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        mMap["pageNo"] = mPageNo.toString()
        // Any other entry type, including the empty default, falls through to the shop library
        // search below.
        when (mEnterType) {
            "hostDetailCoopShop" -> {
                getCoopShopList(showLoading)
                return
            }
            "monitorCoopShop" -> {
                getMonitorHostCoopShopList(showLoading)
                return
            }
            "monitorShop" -> {
                getMonitorShopList(showLoading)
                return
            }
        }
        getSearchShopList(showLoading)
    }

    /**
     * 获取抖音达人合作店铺
     */
    private fun getCoopShopList(showLoading: Boolean) {
        mMap["keyword"] = mKeyWords
        mMap["pageSize"] = "20"


        var params = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        // The page number and the fixed size of 20 are passed as call arguments in addition to
        // being in the JSON body.
        addSubscribe(mRetrofit.getTikTokHostCoopShop(params, mPageNo, 20)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HostCoopShopBean>>>(mView, showLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<HostCoopShopBean>>) {
                        if (mData.success == true) {
                            // The view gets null whenever success is not true, so a failure and a
                            // missing result look the same to it.
                            mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as ArrayList<Any>?)
                        } else {
                            mView?.onListSearchDataSuc(mPageNo, null)
                        }
                    }
                }))
    }

    /**
     * 获取监控达人合作店铺
     */
    private fun getMonitorHostCoopShopList(showLoading: Boolean) {
        mMap["keyword"] = mKeyWords


        var params = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        // This path adds no pageSize of its own, so the body carries a pageSize only if another
        // path or a caller put one in the map.
        addSubscribe(mRetrofit.getMonitorHostCoopShopList(params)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>>(mView, showLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>) {
                        if (mData.success == true) {
                            mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as ArrayList<Any>?)
                        } else {
                            mView?.onListSearchDataSuc(mPageNo, null)
                        }
                    }
                }))
    }


    private fun getMonitorShopList(showLoading: Boolean) {
        mMap["keyword"] = mKeyWords

        var params = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        addSubscribe(mRetrofit.getMonitorShopOverviewList(params)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MonitorTiktokShopOverviewBean>>>(mView, showLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorTiktokShopOverviewBean>>) {
                        if (mData.success == true) {
                            mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as ArrayList<Any>?)
                        } else {
                            mView?.onListSearchDataSuc(mPageNo, null)
                        }
                    }
                }))
    }


    /**
     * 搜索店铺  店铺库
     */
    private fun getSearchShopList(showLoading: Boolean) {
        mMap["shopLikeName"] = mKeyWords
        mMap["rankOrder"] = mSortField
        mMap["rankType"] = mSortType
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        // Price bounds apply only to the default entry type outside 店铺库. An empty bound is removed
        // so that a value from an earlier filter is not sent again.
        if (mEnterType == "" && mTitle != "店铺库") {
            if (mMinPrice.isEmpty()) {
                mMap.remove("minAveragePrice")
            } else {
                mMap["minAveragePrice"] = mMinPrice
            }
            if (mMaxPrice.isEmpty()) {
                mMap.remove("maxAveragePrice")
            } else {
                mMap["maxAveragePrice"] = mMaxPrice
            }
        }
        // Category handling is checked in this order: the 店铺库 title first, then any category keys,
        // then the industry label. "不限" removes the label so no industry filter is sent.
        if (mTitle == "店铺库") {
            DouyinHomeCategoryCodec.normalizeRootOnly(mMap)
        } else if (mMap.containsKey("newCategoryIdList") || mMap.containsKey("newRootCategoryId")) {
            DouyinHomeCategoryCodec.normalize(mMap)
        } else if (mIndustry == "不限") {
            mMap.remove("labelIndustry")
        } else {
            mMap["labelIndustry"] = mIndustry
        }
        // Unlike the other paths, the map is sent as the map returned by shopRequestParams,
        // together with getConfigHeaders(), rather than as a JSON body.
        addSubscribe(mRetrofit.searchTiktokShopList(DouyinCategoryRequestEncoder.shopRequestParams(mMap) as HashMap<String, Any>, getConfigHeaders())
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseShopBean>>>(mView, showLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseShopBean>>) {
                        if (mData.success == true) {
                            // This path reports through onShopDataSuc with the typed shop list
                            // rather than through onListSearchDataSuc.
                            mView?.onShopDataSuc(mPageNo, mData.result?.resultList)
                        } else {
                            mView?.onShopDataSuc(mPageNo, null)
                        }
                    }
                }))
    }


    /**
     * A new keyword always reloads from page 1 and shows the loading state.
     */
    override fun setKeyWords(keyWords: String) {
        mKeyWords = keyWords
        getShopList(true)
    }

    /**
     * The arguments are sortType then sortField, and they are sent as rankType and rankOrder
     * respectively in the shop library search.
     */
    override fun setSort(sortType: String, sortField: String) {
        mSortField = sortField
        mSortType = sortType
        getShopList(true)
    }
}
