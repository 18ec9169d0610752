/*
 * Holds the brand, date range, ranking options and paging for the brand live-analysis screen, and
 * turns them into two requests. One is a summary fetch that takes the brand and dates as
 * arguments; the other is a paged list fetch sent as a JSON body. The setters only store values
 * and nothing reloads by itself, so callers set the brand, range and rank options before calling
 * getLiveInfo or getLiveList. getParam exposes the same filters, fixed to page 1. Results and
 * failures go to the view's callbacks.
 */
package com.talravel.aidata.mvp.tiktok.brand.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.tiktok.brand.impl.TikTokBrandSubLiveAnalyzeContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable

import javax.inject.Inject

class TikTokBrandSubLiveAnalyzePresenter @Inject constructor(
        private val mRetrofit: RetrofitHelper) : RxPresenter<TikTokBrandSubLiveAnalyzeContract.View>(), TikTokBrandSubLiveAnalyzeContract.Presenter<TikTokBrandSubLiveAnalyzeContract.View> {

    /**
     * The rank status and type are sent as strings and both default to 1.
     */
    private var mRankStatus = 1

    private var mRankType = 1

    /**
     * This is public, so it can be set directly as well as through setRangeData.
     */
    var mStartData: String = ""

    var mEndData: String = ""

    private var mBrand: String = ""

    private var mPageNo: Int = 1

    /**
     * getLiveList sends this page size, while getParam writes its own literal "20".
     */
    private var mPageSize: Int = 20


    override fun setRankType(rankStatus: Int, rankType: Int) {
        mRankStatus = rankStatus
        mRankType = rankType
    }

    override fun setRangeData(startData: String, endData: String) {
        mStartData = startData
        mEndData = endData
    }


    override fun setBrand(brand: String) {
        mBrand = brand
    }

    /**
     * Builds a new map on each call. pageNo is always "1" whatever mPageNo holds.
     */
    override fun getParam(): HashMap<String,Any> {
        return hashMapOf(
                Pair("brand", mBrand),
                Pair("startDate", mStartData),
                Pair("endDate", mEndData),
                Pair("rankStatus", mRankStatus.toString()),
                Pair("rankType", mRankType.toString()),
                Pair("pageNo", "1"),
                Pair("pageSize", "20")
        )
    }

    /**
     * range is not sent to the server; it is only passed back to the view with the result. A
     * loading indicator is always shown.
     */
    override fun getLiveInfo(range: Int) {
        val flowable: Flowable<BaseResponse<TiktokGoodsLiveInfoBean>> = mRetrofit.getBrandLiveInfoBean(mBrand,mStartData, mEndData).compose(rxSchedulerHelper())
        addSubscribe(flowable.subscribeWith(object : BaseSubscriber<BaseResponse<TiktokGoodsLiveInfoBean>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<TiktokGoodsLiveInfoBean>) {
                // A successful response with a null result is treated as a failure, and the view
                // gets showError with errorDesc.
                if (mData.success == true && mData.result != null) {
                    mView?.onGetLiveInfoSuccess(mData.result!!, range)
                } else {
                    mView?.showError(mData.errorDesc)
                }
            }
        }))
    }

    /**
     * A true value resets to page 1. A false value moves to the next page, so three calls of true,
     * false, false request pages 1, 2 and 3.
     */
    override fun getLiveList(isShowLoading: Boolean) {
        if (isShowLoading) {
            mPageNo = 1
        } else {
            ++mPageNo
        }
        // A fresh map per call means no key from an earlier request can carry over.
        val map = hashMapOf<String, Any>()
        map["brand"] = mBrand
        map["startDate"] = mStartData
        map["endDate"] = mEndData
        map["rankStatus"] = mRankStatus.toString()
        map["rankType"] = mRankType.toString()
        map["pageNo"] = mPageNo.toString()
        map["pageSize"] = mPageSize.toString()

        val s = GsonUtil.mGson.toJson(map)
        val requestBody = NetworkUtils.buildJsonMediaType(s)
        val flowable: Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>> = mRetrofit.getBrandLiveList(requestBody).compose(rxSchedulerHelper())
        addSubscribe(flowable.subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>(mView, isShowLoading) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseLiveBean>>) {
                // The list is read before success is checked, so a successful response with no
                // result passes null to the view.
                val findList = mData.result?.resultList
                if (mData.success == true) {
                    mView?.onGetLiveListSuccess(mPageNo, findList)
                } else {
                    // An unsuccessful response goes through onError, so the view gets both the
                    // base error handling and onGetLiveListError.
                    this.onError()
                }
            }

            // super runs first so BaseSubscriber's own error handling still happens before the
            // view is told the list failed.
            override fun onError() {
                super.onError()
                mView?.onGetLiveListError()
            }
        }))
    }


}
