/*
 * Loads a shop's goods list one page at a time. getGoodsList writes the filter, sort and page
 * fields into the shared mMap, sends a normalized copy as a JSON body, and passes the result and
 * the page number to the view. setSort changes the sort fields and reloads from page 1. Callers
 * set mShopId, mType and the dates before the first call.
 */
package com.talravel.aidata.mvp.tiktok.shop.persenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailGoodsSubContract
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.tiktok.live.view.activity.filter.DouyinLiveCategoryCodec
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class ShopDetailGoodsSubPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<HostDetailGoodsSubContract.View>(), HostDetailGoodsSubContract.Presenter<HostDetailGoodsSubContract.View> {

    private var mPageNo = 1
    /**
     * Kept across calls: each request overwrites the keys set below, while any other keys callers
     * put here stay and are sent as well.
     */
    var mMap = hashMapOf<String,Any>()
    var mSortField="1"
    private var mSortType="1"
    var mType="热销商品"
    var mShopId=""
    var mStartDate=""
    var mEndDate=""

    override fun getGoodsList(showLoading: Boolean) {
        // When showLoading is true the list restarts at page 1; otherwise the next page is
        // requested, e.g. page 3 after page 2.
        mPageNo =if(showLoading) 1 else mPageNo+1
        if(mType=="热销商品"){
            mMap["hotFlag"]="1"
        }else{
            mMap["hotFlag"]="0"
        }
        mMap["shopId"]=mShopId
        mMap["sortField"]=mSortField
        mMap["sortType"]=mSortType
        mMap["pageNo"]="$mPageNo"
        mMap["startDate"]=mStartDate
        mMap["endDate"]=mEndDate
        mMap["pageSize"]="20"

        // Normalization runs on a copy, so mMap keeps its own values for the next call.
        val dataParam = HashMap(mMap)
        DouyinLiveCategoryCodec.normalizeForNetwork(dataParam)
        val mRequestBodyStr = GsonUtil.mGson.toJson(dataParam)
        val mRequestBody = NetworkUtils.buildJsonMediaType(mRequestBodyStr)
        val observable = mRetrofit.searchShopTiktokGoodsList(mRequestBody, getConfigHeaders())
        addSubscribe(observable.compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HostGoodsModel>>>(mView,showLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HostGoodsModel>>) {
                    // A null success counts as failure, and the view then gets null for this page.
                    if (mData.success==true) {
                        mView?.onGoodsDataSuc(mPageNo, mData.result?.resultList)
                    } else {
                        mView?.onGoodsDataSuc(mPageNo, null)
                    }
                }
            }))
    }


    override fun setSort(sortType: String, sortField: String) {
        mSortField=sortField
        mSortType = sortType
        getGoodsList(true)
    }


}
