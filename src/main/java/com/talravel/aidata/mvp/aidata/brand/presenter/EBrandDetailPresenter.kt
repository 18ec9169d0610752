/*
 * Fetches a brand's goods list page by page and keeps the page counter in step with refreshes,
 * load-more calls and failures. Each call merges the caller-filled mMap with the brand, paging and
 * sort fields into a JSON body for getIndustryGoodsList. mSortField and mSortType are read on
 * every call, so they must be set before the request that should use them.
 */
package com.talravel.aidata.mvp.aidata.brand.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.brand.impl.EBrandDetailContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class EBrandDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<EBrandDetailContract.View>(), EBrandDetailContract.Presenter<EBrandDetailContract.View> {
    private var mPageNo = 1
    /**
     * Copied into each request before the fixed keys, so any brandList, pageNo, pageSize, limit,
     * sortField or sortType entry of its own is overwritten.
     */
    val mMap = HashMap<String, Any>()
    var mSortField: String = ""
    var mSortType: String = ""

    override fun getGoodsList(brandName: String, isShowLoading: Boolean?) {
        // True restarts at page 1. False or null moves to the next page before the request is
        // sent, and a failed later page moves the counter back so the next load-more asks it again.
        if (isShowLoading == true) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        val pageNo = mPageNo
        val innerMap = HashMap<String, Any>()
        innerMap.putAll(mMap)
        innerMap["brandList"] = arrayListOf(brandName)
        innerMap["pageNo"] = pageNo
        innerMap["pageSize"] = 20
        innerMap["limit"] = 1000
        innerMap["sortField"] = mSortField
        innerMap["sortType"] = mSortType
        val str = GsonUtil.mGson.toJson(innerMap)
        val body = NetworkUtils.buildJsonMediaType(str)

        val flowable = mRetrofit.getIndustryGoodsList(body).compose(rxSchedulerHelper())
        val subscriber = flowable.subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                if (mData.success == true) {
                    // The page number is captured when the request is built.
                    mView?.onGetGoodsListSuccess(pageNo, mData.result?.resultList)
                } else {
                    mView?.onGetGoodsListError(pageNo, mData.errorDesc)
                    // The counter moves back only if no newer call has changed it. If page 3 fails
                    // while mPageNo is 3, the counter becomes 2. If a refresh has meanwhile reset
                    // the counter to 1, 3 no longer matches and nothing changes. Page 1 is never
                    // rolled back.
                    if (pageNo > 1 && pageNo == mPageNo) mPageNo--
                }
            }

            // This override tells the view nothing and only applies the same guarded rollback.
            override fun onError() {
                if (pageNo > 1 && pageNo == mPageNo) mPageNo--
            }
        })
        addSubscribe(subscriber)
    }
}
