/*
 * Loads a shop's video summary and a paged, sorted video list for one publish-date range, and
 * passes both to the contract view. setShopId must run first, because setRangeData stores the
 * dates and sends both requests at once, and setRankType changes the sort and reloads the list
 * from page one. The shop, date and sort fields are shared by every request and by getParam. A
 * sequence counter lets a refresh drop list responses from older requests.
 */
package com.talravel.aidata.mvp.tiktok.shop.persenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.shop.impl.TiktokShopDetailVideoContract
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopVideoInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TiktokShopDetailVideoPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<TiktokShopDetailVideoContract.View>(), TiktokShopDetailVideoContract.Presenter<TiktokShopDetailVideoContract.View>{

    /**
     * Sent as sortType, while mRankStatus is sent as sortField; both start at 1.
     */
    private var mRankType = 1
    private var mRankStatus = 1
    private var mStartData =""
    private var mEndData = ""
    private var mShopId = ""
    /**
     * The same map is reused for every list request, and each call overwrites all of its keys.
     */
    var mMap = HashMap<String, Any>()
    internal var mPageNo = 1
    /**
     * Raised by each refresh; a list response whose captured value differs is ignored.
     */
    private var mListSeq = 0
    override fun setRangeData(startData: String, endData: String,range:Int) {
        mStartData = startData
        mEndData = endData
        // range is not stored; it is only handed back through onGetVideoInfoSuccess with the
        // summary.
        getVideoInfo(range)
        getVideoList(true)
    }

    override fun setShopId(shopId: String) {
        mShopId = shopId
    }

    override fun getVideoInfo(range:Int) {
        mRetrofit.getShopVideoInfoBean(mShopId,mStartData,mEndData)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<TiktokShopVideoInfoBean>>(mView,isShowLoading = true){
                    override fun onSuccess(mData: BaseResponse<TiktokShopVideoInfoBean>) {
                        val bean = mData.result
                        // A success flag with a null result is still treated as an error and shows
                        // errorDesc.
                        if(mData.success == true && bean!=null){
                            mView?.onGetVideoInfoSuccess(bean,range)
                        }else{
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }).apply {
                    addSubscribe(this)
                }
    }

    /**
     * True restarts at page one with a loading dialog. False asks for the next page without a
     * dialog. The page number is advanced once the requested page arrives.
     */
    override fun getVideoList(showLoading: Boolean) {
        if(showLoading){
            mPageNo = 1
            mListSeq += 1
        }
        // Example: after pages 1 and 2 have arrived mPageNo is 2, so a load-more asks for page 3,
        // while a refresh asks for 1.
        val pageNo = if(showLoading) 1 else mPageNo + 1
        val seq = mListSeq
        mMap["pageNo"] = pageNo.toString()
        mMap["pageSize"] = "20"
        mMap["shopId"] = mShopId
        mMap["publishStartDate"] = mStartData
        mMap["publishEndDate"] = mEndData
        mMap["sortField"] = mRankStatus.toString()
        mMap["sortType"] = mRankType.toString()
        mRetrofit
                .getShopVideoList(mMap,getConfigHeaders())
                .compose(rxSchedulerHelper())
                .subscribeWith(object  :BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>(mView,isShowLoading = showLoading){
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseVideoBean>>) {
                        val bean = mData.result
                        val list = bean?.resultList
                        // Example: a load-more leaves with seq 1, then a sort change raises
                        // mListSeq to 2; the late page answer carries 1 and is dropped, so it
                        // cannot reach the new list.
                        if(seq != mListSeq) return
                        if(mData.success == true){
                            // On failure mPageNo is left as it was, so the next load-more asks for
                            // the same page again; list may be null here.
                            mPageNo = pageNo
                            mView?.onVideoDataSuc(pageNo,list)
                        }else{
                            mView?.onGetVideoListError()
                        }
                    }
                }).apply {
                    addSubscribe(this)
                }
    }

    override fun setRankType(rankStatus:Int,rankType: Int) {
        mRankStatus = rankStatus
        mRankType = rankType
        getVideoList(true)
    }

    /**
     * Uses startDate, endDate, rankStatus and rankType as keys, not the names sent in the list
     * request.
     */
    override fun getParam(): HashMap<String, String> {
        val map = HashMap<String,String>()
        map["shopId"] = mShopId
        map["startDate"] = mStartData
        map["endDate"] = mEndData
        map["rankStatus"] = mRankStatus.toString()
        map["rankType"] = mRankType.toString()
        return map
    }
}
