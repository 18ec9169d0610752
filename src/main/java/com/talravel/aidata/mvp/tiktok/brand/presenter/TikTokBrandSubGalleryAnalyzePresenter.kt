/*
 * Loads one brand's video summary and its paged video list for a date range, with a chosen sort.
 * Brand, dates, sort and page number are kept as fields and read when each request is built. Call
 * setBrand before setRangeData, because setRangeData starts both requests at once. setRankType
 * reloads only the list, and getParam reports the current filters.
 */
package com.talravel.aidata.mvp.tiktok.brand.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.brand.impl.TikTokBrandSubGalleryAnalyzeContract
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopVideoInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TikTokBrandSubGalleryAnalyzePresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<TikTokBrandSubGalleryAnalyzeContract.View>(), TikTokBrandSubGalleryAnalyzeContract.Presenter<TikTokBrandSubGalleryAnalyzeContract.View> {

    /**
     * Sent as sortType. mRankStatus below is sent as sortField, and both start at 1.
     */
    private var mRankType = 1
    private var mRankStatus = 1
    private var mStartData = ""
    private var mEndData = ""
    private var mBrand = ""
    /**
     * Reset to 1 or incremented by getGalleryList before each list request.
     */
    private var mPageNo = 1
    /**
     * Shared and never cleared, so each request overwrites its seven keys, and any other keys put
     * in by callers stay in it.
     */
    var mMap: HashMap<String, Any> = HashMap()

    override fun setRangeData(startData: String, endData: String, range: Int) {
        mStartData = startData
        mEndData = endData
        getGalleryInfo(range)
        getGalleryList(true)
    }

    /**
     * Only stores the brand and triggers no request.
     */
    override fun setBrand(brand: String) {
        mBrand = brand
    }


    /**
     * The range is passed back unchanged in the success callback. Failure is shown when success is
     * not true or when the result is null.
     */
    override fun getGalleryInfo(range: Int) {
        addSubscribe(
            mRetrofit.getBrandVideoInfoBean(mBrand, mStartData, mEndData)
            .compose(rxSchedulerHelper())
            .subscribeWith( object : BaseSubscriber<BaseResponse<TiktokShopVideoInfoBean>>(mView, true){
                override fun onSuccess(mData: BaseResponse<TiktokShopVideoInfoBean>) {
                    val info = mData.result
                    if (mData.success == true && info != null) {
                        mView?.onGetGalleryInfoSuccess(info, range)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            }))

    }

    /**
     * With showLoading true the list restarts at page 1. With false it asks for the next page, so
     * a first load followed by two more calls asks for page 3.
     */
    override fun getGalleryList(showLoading: Boolean) {
        if (showLoading) {
            mPageNo = 1
        } else {
            mPageNo += 1
        }
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        mMap["brand"] = mBrand
        mMap["publishStartDate"] = mStartData
        mMap["publishEndDate"] = mEndData
        mMap["sortField"] = mRankStatus.toString()
        mMap["sortType"] = mRankType.toString()

        addSubscribe(
            mRetrofit.getBrandVideoList(mMap)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>(mView,showLoading){
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseVideoBean>>) {
                    val data = mData.result
                    val list = data?.resultList
                    // A null list is still passed on when success is true. mPageNo is read when
                    // the response arrives, not when the request was sent.
                    if (mData.success == true) {
                        mView?.onGalleryListSuc(mPageNo, list)
                    } else {
                        mView?.onGetGalleryListError()

                    }
                }
            }))
    }

    /**
     * Restarts the list at page 1. The summary from getGalleryInfo is not reloaded.
     */
    override fun setRankType(rankStatus: Int, rankType: Int) {

        mRankStatus = rankStatus
        mRankType = rankType
        getGalleryList(true)
    }

    /**
     * Builds a new map on each call. The sort values go under rankStatus and rankType here, while
     * the request map uses sortField and sortType.
     */
    override fun getParam(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["brand"] = mBrand
        map["publishStartDate"] = mStartData
        map["publishEndDate"] = mEndData
        map["rankStatus"] = mRankStatus.toString()
        map["rankType"] = mRankType.toString()
        return map
    }

}
