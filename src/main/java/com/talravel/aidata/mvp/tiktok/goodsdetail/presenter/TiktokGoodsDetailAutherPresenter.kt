/*
 * Loads a paged list of streamers for one goods item and passes each page to the view.
 * initBaseParam sets the item id and page type, and setRankType and setRangeData set the sort and
 * the date range. All of these should be set before getGoodsStreamerList builds its JSON request
 * from them. A refresh restarts at page 1 while a load-more moves to the next page, and a refresh
 * counter read by the response callback lets older answers be dropped. getParam returns the same
 * filters, fixed at page 1, as a map.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailAutherContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TiktokGoodsDetailAutherPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<TiktokGoodsDetailAutherContract.View>(), TiktokGoodsDetailAutherContract.Presenter<TiktokGoodsDetailAutherContract.View> {

    /**
     * Sent as the "type" field of the request; set only through initBaseParam and defaults to 1.
     */
    private var mPageType: Int = 1
    private var mRankType: Int = 1
    private var mRankStatus: Int = 1
    //主播列表开始时间
    private var mStartData: String = ""
    //主播列表结束时间
    private var mEndData = ""

    private var mItemId: String = ""

    internal var mPageNo = 1
    // Counts page-1 requests, so an answer sent before a newer one (new range, sort or filter)
    // is dropped.
    private var mRefreshCount = 0

    override fun initBaseParam(itemId: String, type: Int) {
        mItemId = itemId
        mPageType = type
    }

    /**
     * true means refresh: the page goes back to 1 and the counter advances. false means load the
     * next page under the current counter. For example, after a refresh (page 1, counter 3) two
     * load-mores send pages 2 and 3, both tagged 3; if a refresh comes between them, the counter
     * becomes 4 and their answers are ignored.
     */
    override fun getGoodsStreamerList(isShowLoading: Boolean) {
        if (isShowLoading) {
            mPageNo = 1
            mRefreshCount++
        } else {
            mPageNo++
        }
        // Page and counter are copied into locals so the callback checks the values from send
        // time, not whatever the fields hold when the answer arrives.
        val pageNo = mPageNo
        val refreshCount = mRefreshCount
        val param = HashMap<String, Any>()
        param["pageNo"] = pageNo.toString()
        param["pageSize"] = "20"
        param["itemId"] = mItemId
        param["startDate"] = mStartData
        param["endDate"] = mEndData
        param["rankStatus"] = mRankStatus.toString()
        param["rankType"] = mRankType.toString()
        param["type"] = mPageType
        val strParams = GsonUtil.mGson.toJson(param)

        val body = NetworkUtils.buildJsonMediaType(strParams)
        mRetrofit.getGoodsDetailStreamerList(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(
                object :
                    BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>(
                        mView,
                        isShowLoading = isShowLoading
                    ) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseHostBean>>) {
                        if (refreshCount != mRefreshCount) return
                        val mResult = mData.result
                        val data = mResult?.resultList
                        // A failed response and a successful but null or empty list both go to
                        // onGetGoodsListError, so this path does not tell the view which of the
                        // two happened.
                        if (mData.success == true && data?.isNotEmpty() == true) {
                            mView?.onGetGoodsListSuccess(data, pageNo)//主播列表添加
                        } else {
                            mView?.onGetGoodsListError()
                        }

                    }
                }
            )
            .also { addSubscribe(it) }
    }

    override fun setRankType(rankStatus: Int, rankType: Int) {
        mRankStatus = rankStatus
        mRankType = rankType
    }

    override fun setRangeData(startDate: String, endDate: String) {
        mStartData = startDate
        mEndData = endDate
    }

    /**
     * Builds the same filters as a request but always with pageNo "1" and type as a string, and it
     * does not touch mPageNo or the refresh counter.
     */
    override fun getParam(): HashMap<String, Any> {
        val param = HashMap<String, Any>()
        param["itemId"] = mItemId
        param["startDate"] = mStartData
        param["endDate"] = mEndData
        param["pageNo"] = "1"
        param["pageSize"] = "20"
        param["rankStatus"] = mRankStatus.toString()
        param["rankType"] = mRankType.toString()
        param["type"] = mPageType.toString()
        return param
    }
}
