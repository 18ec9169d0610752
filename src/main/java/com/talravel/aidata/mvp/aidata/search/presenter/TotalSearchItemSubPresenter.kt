/*
 * Runs a small keyword search against one of three backends, chosen by a type label, and hands
 * each result list back to the view tagged with that label. doSearch routes to one of three
 * private methods. Each one builds a JSON body from fixed defaults, merges the caller's params
 * over them, sends it through the injected RetrofitHelper and registers the subscription with the
 * presenter base. Success with a false flag, an error and a list of the wrong type all end in the
 * same view callback with null, so the view always receives its label back.
 */
package com.talravel.aidata.mvp.aidata.search.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.search.impl.TotalSearchItemSubContract
import com.talravel.aidata.mvp.tiktok.home.model.TiktokBaseGoodsBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

/**
 * The mView used by the callbacks comes from RxPresenter and may be null, so every callback
 * reaches the view through a safe call.
 */
class TotalSearchItemSubPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<TotalSearchItemSubContract.View>(), TotalSearchItemSubContract.Presenter<TotalSearchItemSubContract.View>{
    /**
     * Passes the list straight to AppUtils; this presenter holds no download state.
     */
    override fun startDownload(urlList: ArrayList<String>) {
        AppUtils.downloadMainUrl(urlList)
    }

    /**
     * Matching is on the exact string, so any other label, including unknown or misspelled ones,
     * goes to the picture search.
     */
    override fun doSearch(keyWords: String,type:String,params:Map<String,Any?>){
        if (type == "淘系商品"){
            searchTaobaoGoodsList(keyWords,type,params)
        }else if (type == "抖音商品"){
            searchTiktokGoodsList(keyWords,type,params)
        }else{
            getPictureList(keyWords,type,params)
        }
    }

    private fun searchTaobaoGoodsList(keyWords: String,type: String,params: Map<String, Any?>) {
        val paramsMap: HashMap<String, Any?> = HashMap()
        // The defaults request page 1 with four items.
        paramsMap["limit"] = 4
        paramsMap["sortField"] = "score"
        paramsMap["sortType"] = "desc"
        paramsMap["pageNo"] = 1
        paramsMap["itemLikeName"] = keyWords
        paramsMap["pageSize"] = 4
        // putAll runs after the defaults, so caller keys win. For example, params holding pageSize
        // 20 replace the 4, while limit stays 4 unless it is passed too.
        paramsMap.putAll(params)
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(paramsMap))
        mRetrofit.searchTaobaoGoods(
            body,
            getConfigHeaders()
        ).compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(
                mView,true
            ){
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                    if (mData.success == true) {
                        // The as? cast yields null when resultList is null or not an ArrayList, so
                        // the view gets the same null as on failure.
                        mView?.onGetSearchListSuc(type, mData.result?.resultList as? ArrayList<Any>)
                    } else {
                        mView?.onGetSearchListSuc(type, null)
                    }
                }

                override fun onError(e: Throwable) {
                    // The base handling runs first, then the view is still told the search for
                    // this type ended with no list.
                    super.onError(e)
                    mView?.onGetSearchListSuc(type, null)
                }
            }).run { addSubscribe(this) }
    }

    private fun searchTiktokGoodsList(keyWords: String,type: String,params: Map<String, Any?>) {
        val paramsMap: HashMap<String, Any?> = HashMap()
        paramsMap["keyword"] = keyWords
        // tabType is serialized as a JSON string, while pageSize and pageNo go out as numbers.
        paramsMap["tabType"] = "3"
        paramsMap["sortField"] = "hotScore"
        paramsMap["sortType"] = "desc"
        paramsMap["pageSize"] = 4
        paramsMap["pageNo"] = 1
        paramsMap.putAll(params)
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(paramsMap))
        mRetrofit.searchTiktokGoodsList(
            body,
            getConfigHeaders()
        )
        .compose(rxSchedulerHelper())
        .subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseGoodsBean>>>(mView,true){
            override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseGoodsBean>>) {
                if (mData.success == true){
                    mView?.onGetSearchListSuc(type, mData.result?.resultList as? ArrayList<Any>)
                }else{
                    mView?.onGetSearchListSuc(type, null)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.onGetSearchListSuc(type, null)
            }
        }).run { addSubscribe(this) }
    }

    private fun getPictureList(keyWords: String,type: String,params: Map<String, Any?>) {
        val paramsMap: HashMap<String, Any?> = HashMap()
        paramsMap["keyWords"] = keyWords
        // For example, "小红书款式" gives platformId 37 and rankStatus 110, while any unmatched label
        // gets 38 and 25. Caller params can still override both values.
        paramsMap["platformId"] = when(type){
            "INS款式" -> 11
            "小红书款式" -> 37
            "Pinterest款式" -> 50
            else -> 38
        }
        paramsMap["rankStatus"] = when(type){
            "INS款式" -> 110
            "小红书款式" -> 110
            "Pinterest款式" -> 30
            else -> 25
        }
        paramsMap.putAll(params)
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(paramsMap))
        // Paging for pictures goes as call arguments (0 and 4) rather than in the body, and no
        // config headers are sent.
        mRetrofit.searchPicture(
            body,
            0,
            4
        ).compose(rxSchedulerHelper())
            ?.subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BasePictureBean>>>(
                mView,true
            ){
                override fun onSuccess(mData: BaseResponse<BasePageResponse<BasePictureBean>>) {
                    if (mData.success == true) {
                        mView?.onGetSearchListSuc(type, mData.result?.resultList as? ArrayList<Any>)
                    } else {
                        mView?.onGetSearchListSuc(type, null )
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetSearchListSuc(type, null )
                }
            })
            ?.run { addSubscribeWithCancel(this) }
    }

}
