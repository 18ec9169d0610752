/*
 * Loads paged lists of Tiktok live sessions and picks the endpoint from the entry type that
 * callers set beforehand. getLiveList resets or advances the page counter and writes it into the
 * shared request map. It then hands off to a loader that adds the keyword under that endpoint's
 * field name, sends the request and passes the page number and result list to the view. mMap is
 * one shared HashMap that no shown method clears, so keys written by earlier calls go out with
 * later requests. setKeyWords and setSort store new criteria and reload from page one.
 */
package com.talravel.aidata.mvp.tiktok.search.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.tiktok.search.impl.TiktokSearchLiveContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TiktokSearchLivePresenter @Inject
    constructor(private val mRetrofit:RetrofitHelper):RxPresenter<TiktokSearchLiveContract.View>(),
    TiktokSearchLiveContract.Presenter<TiktokSearchLiveContract.View>{

    // Current page. It starts at 1, goes back to 1 on a loading call and goes up by one on each
    // non-loading call.
    private var mPageNo = 1
    private var mKeyWords = ""
    // The two sort values are put into the request only by the search loader, so other entry types
    // ignore them.
    private var mSortField = "1"
    private var mSortType = "1"
    // Public and shared by every loader. Entries that callers add here are serialized into each
    // later request body, or into the search call's parameter map.
    var mMap : HashMap<String, Any> = HashMap()

    // Chooses the endpoint in getLiveList. An empty or unlisted value falls through to the general
    // search loader.
    var mEnterType:String = ""

    // showLoading also means "start over". For example, after pages 1 and 2 have loaded, a false
    // call asks for page 3, and a true call asks for page 1 again. The counter changes before the
    // request is sent.
    override fun getLiveList(showLoading: Boolean){
        if (showLoading){
            mPageNo = 1
        }else{
            mPageNo++
        }
        // The page is stored as a string before dispatch, so each loader's body or map already
        // carries it.
        mMap["pageNo"] = mPageNo.toString()
        // Three monitor entry types share one loader, which switches on mEnterType again to pick
        // its endpoint.
        when(mEnterType){
            "goodsDetailLive" -> getGoodsDetailLiveList(showLoading)
            "brandDetailLive" -> getBrandDetailsLiveList(showLoading)
            "shopDetailLive" -> getShopDetailLiveList(showLoading)
            "monitorShopLive" -> getMonitorLiveList(showLoading)
            "hostDetailLive" -> getHostLiveList(showLoading)
            "realTimeMonitorLive" -> getMonitorLiveList(showLoading)
            "monitorLive" -> getMonitorLiveList(showLoading)
            else -> getSearchLiveList(showLoading)
        }
    }

    // Calls the same endpoint as the goods detail loader but reports through onListSearchDataSuc,
    // casting the list to ArrayList<Any>?.
    private fun getShopDetailLiveList(showLoading: Boolean) {
        mMap["keywords"] = mKeyWords
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        val subscribe = mRetrofit.getGoodsLiveList(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>(mView, showLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseLiveBean>>) {
                    // A null success flag counts as failure. Failure still reports the current
                    // page with a null list, so the view gets a callback either way.
                    if (mData.success == true){
                        mView?.onListSearchDataSuc(mPageNo,mData.result?.resultList as ArrayList<Any>?)
                    }else{
                        mView?.onListSearchDataSuc(mPageNo, null)
                    }
                }
            })
        addSubscribe(subscribe)
    }

    private fun getBrandDetailsLiveList(showLoading: Boolean) {
        mMap["keywords"] = mKeyWords
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        val subscribe = mRetrofit.getBrandLiveList(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>(mView, showLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseLiveBean>>) {
                    if (mData.success == true){
                        mView?.onListSearchDataSuc(mPageNo,mData.result?.resultList as ArrayList<Any>?)
                    }else{
                        mView?.onListSearchDataSuc(mPageNo, null)
                    }
                }
            })
        addSubscribe(subscribe)
    }

    private fun getHostLiveList(showLoading: Boolean) {
        mMap["liveTitle"] = mKeyWords
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        // Page number and a fixed size of 20 are passed as separate arguments, even though the
        // JSON body also holds pageNo.
        val subscribe = mRetrofit.searchHostLiveList(mPageNo,20,body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>(mView, showLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseLiveBean>>) {
                    if (mData.success == true){
                        mView?.onLiveDataSuc(mPageNo,mData.result?.resultList)
                    }else{
                        mView?.onLiveDataSuc(mPageNo, null)
                    }
                }
            })
        addSubscribe(subscribe)
    }

    // isFirst is the same loading and page-reset flag that getLiveList passes to the other
    // loaders.
    private fun getGoodsDetailLiveList(isFirst: Boolean) {
        mMap["keywords"] = mKeyWords
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        val subscribe = mRetrofit.getGoodsLiveList(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>(mView, isFirst) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseLiveBean>>) {
                    if (mData.success == true){
                        mView?.onLiveDataSuc(mPageNo,mData.result?.resultList)
                    }else{
                        mView?.onLiveDataSuc(mPageNo, null)
                    }
                }
            })
        addSubscribe(subscribe)
    }

    private fun getSearchLiveList(showLoading: Boolean) {
        // Unlike the JSON-body loaders, search sends mMap itself together with getConfigHeaders.
        // It also writes sort, page and a fixed page size of "20" into the shared map.
        mMap["liveTitle"] = mKeyWords
        mMap["sortField"] = mSortField
        mMap["sortType"] = mSortType
        // Writes the same page value getLiveList already stored, so this loader's map is complete
        // on its own.
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        val subscribe = mRetrofit.searchTiktokLiveList(mMap, getConfigHeaders())
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>(mView,showLoading){
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseLiveBean>>) {
                    if (mData.success == true){
                        mView?.onLiveDataSuc(mPageNo,mData.result?.resultList)
                    }else{
                        mView?.onLiveDataSuc(mPageNo, null)
                    }
                }
            })
        addSubscribe(subscribe)
    }

    private fun getMonitorLiveList(showLoading: Boolean) {
        // each monitor list endpoint expects the keyword under its own field name
        val flowable = when(mEnterType) {
            "monitorLive" -> {
                mMap["keyword"] = mKeyWords
                val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
                mRetrofit.getMonitorLiveList(body,getConfigHeaders())
            }
            "realTimeMonitorLive" -> {
                mMap["searchKeyword"] = mKeyWords
                val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
                mRetrofit.getMonitorHostRealTimeLiveList(body,getConfigHeaders())
            }
            else -> {
                mMap["liveTitle"] = mKeyWords
                val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
                mRetrofit.getMonitorShopCoopLiveList(body,getConfigHeaders())
            }
        }
        // All three monitor endpoints are expected to return the same response type, so a single
        // subscriber handles every branch.
        val subscribe = flowable
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>(mView, showLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseLiveBean>>) {
                    if (mData.success == true){
                        // The safe cast turns a list that is not an ArrayList into null, so the
                        // view gets the same null as on failure.
                        mView?.onListSearchDataSuc(mPageNo,mData.result?.resultList as? ArrayList<Any>)
                    }else{
                        mView?.onListSearchDataSuc(mPageNo, null)
                    }
                }
            })
        addSubscribe(subscribe)
    }

    // A new keyword always restarts at page 1. The loader writes it under its own field name when
    // the request is built.
    override fun setKeyWords(keyWords: String) {
        mKeyWords = keyWords
        getLiveList(true)
    }

    // The parameters come in the order sortType then sortField. Only the search loader uses them,
    // but the reload here still runs whatever loader mEnterType selects.
    override fun setSort(sortType:String, sortField: String) {
        mSortField = sortField
        mSortType = sortType
        getLiveList(true)
    }
}
