/*
 * Loads paged brand lists from one of three requests and hands each page to the view along with
 * its page number. Every request reads its parameters from the shared mutable map mMap.
 * getBrandList sets the page and then picks the request by mEnterType. setKeyWords and setSort
 * store new criteria and reload from page 1. Set mEnterType before the first load, because it
 * decides the endpoint. A response whose success flag is not true reaches the view as a null list.
 */
package com.talravel.aidata.mvp.tiktok.search.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.search.impl.TiktokSearchBrandContract
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseBrandBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TiktokSearchBrandPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<TiktokSearchBrandContract.View>(), TiktokSearchBrandContract.Presenter<TiktokSearchBrandContract.View> {

    /**
     * Page counter. It resets to 1 on refresh and grows by one on each further load.
     */
    private var mPageNo = 1
    private var mKeyWords = ""
    private var mSortField = "1"
    private var mSortType = "1"
    /**
     * The map is never cleared here, so keys from earlier calls stay in it and are sent again with
     * later requests.
     */
    var mMap = hashMapOf<String, Any?>()
    /**
     * Any value other than the two checked strings falls back to the keyword search.
     */
    var mEnterType = ""//入口类别

    /**
     * showLoading also acts as the refresh flag: true, false, false gives pages 1, 2, 3.
     */
    override fun getBrandList(showLoading: Boolean) {
        if (showLoading) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        // pageNo is put into the map before dispatch, so the JSON bodies built by the coop paths
        // carry it too.
        mMap["pageNo"] = mPageNo.toString()
        if (mEnterType == "hostDetailCoopBrand") {//主播详情合作品牌
            getCoopBrandList(showLoading)
        } else if (mEnterType == "monitorCoopBrand") {//监控合作品牌
            getMonitorHostCoopBrandList(showLoading)
        } else {
            searchBrandList(showLoading)
        }
    }

    private fun searchBrandList(showLoading: Boolean) {
        mMap["brandLikeName"] = mKeyWords
        mMap["rankOrder"] = mSortField
        mMap["rankType"] = mSortType
        // Reads the stored limit, or "500" if none is stored.
        val douyinRankLimit by SpUserInfoUtils("douyin_rank_limit", "500")
        mMap["limit"] = douyinRankLimit
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = 20.toString()
        addSubscribe(mRetrofit.searchTiktokBrand(mMap as HashMap<String, Any>, getConfigHeaders()).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseBrandBean>>>(mView, showLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseBrandBean>>) {
                        // Only an explicit true counts as success; a null flag falls to the
                        // failure branch.
                        if (mData.success == true) {
                            mView?.onBrandDataSuc(mPageNo, mData.result?.resultList)
                        } else {
                            mView?.onBrandDataSuc(mPageNo, null)
                        }
                    }
                }))
    }

    override fun setKeyWords(keyWords: String) {
        mKeyWords = keyWords
        getBrandList(true)
    }

    /**
     * The arguments come in the order sortType, sortField, but sortField is sent as rankOrder and
     * sortType as rankType.
     */
    override fun setSort(sortType: String, sortField: String) {
        mSortField = sortField
        mSortType = sortType
        getBrandList(true)
    }

    /**
     * 获取抖音监控下合作列表信息
     */
    private fun getMonitorHostCoopBrandList(isRefresh: Boolean) {
        mMap["keyword"] = mKeyWords
        mMap["pageSize"] = 20.toString()
        // Serializes the whole shared map, including pageNo and any leftover keys, as the JSON
        // request body.
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))

        addSubscribe(mRetrofit.getMonitorHostCoopBrandList(body, getConfigHeaders())
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>>(mView, isRefresh) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>) {
                        if (mData.success == true) {
                            // Both coop paths report through onListSearchDataSuc with an untyped
                            // list, unlike the search path's onBrandDataSuc.
                            mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as ArrayList<Any>?)
                        } else {
                            mView?.onListSearchDataSuc(mPageNo, null)
                        }
                    }
                }))
    }


    /**
     * 获取合作品牌列表信息
     */
    private fun getCoopBrandList(isRefresh: Boolean) {
        mMap["keyword"] = mKeyWords
        mMap["pageSize"] = 20.toString()
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))

        // The page number and the page size of 20 are also passed as separate arguments. Unlike
        // the other two requests, no config headers are sent.
        addSubscribe(mRetrofit.getTikTokHostCoopBrand(body, mPageNo,20)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HostCoopShopBean>>>(mView, isRefresh) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<HostCoopShopBean>>) {
                        if (mData.success == true) {

                            mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as ArrayList<Any>?)
                        } else {
                            mView?.onListSearchDataSuc(mPageNo, null)
                        }
                    }
                }))
    }
}
