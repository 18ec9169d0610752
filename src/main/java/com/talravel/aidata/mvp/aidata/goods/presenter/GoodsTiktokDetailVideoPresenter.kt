/*
 * Keeps a goods item's id, date range and rank settings, and uses them to request the item's video
 * summary and its paged video list. The setters must run before the requests, because both
 * requests read these fields when they are made. Responses go to GoodsVideoInfoSubscriber and
 * GoodsVideoListSubscriber, which report back through this presenter's view. getParam hands out
 * the same filters without the paging fields.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsTiktokDetailVideoContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import java.util.HashMap
import javax.inject.Inject

class GoodsTiktokDetailVideoPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<GoodsTiktokDetailVideoContract.View>(),
    GoodsTiktokDetailVideoContract.Presenter<GoodsTiktokDetailVideoContract.View> {
    private var mStartData = ""
    private var mEndData = ""
    private var mItemId = ""
    private var mRankType = 1
    private var mRankStatus = 1
    /**
     * Internal so that GoodsVideoListSubscriber can read it when it is created; it starts at page
     * 1.
     */
    internal var mPageNo = 1

    override fun setRangeData(startData: String, endData: String) {
        mStartData = startData
        mEndData = endData
    }

    override fun setItemId(itemId: String) {
        mItemId = itemId
    }

    /**
     * range is not sent to the server; the subscriber hands it back to the view unchanged with the
     * result.
     */
    override fun getGoodsVideoInfo(range: Int) {
        addSubscribe(
            mRetrofit.getGoodVideoInfoBean(mItemId, mStartData, mEndData)
                .compose(rxSchedulerHelper())
                .subscribeWith(GoodsVideoInfoSubscriber(this@GoodsTiktokDetailVideoPresenter,
                    range, mView))
        )
    }

    override fun getGoodsVideoList(isShowLoading: Boolean) {
        // True restarts at page 1. False moves one page on, and nothing here decrements the
        // counter afterwards.
        if (isShowLoading) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        // Every value is sent as a string, the page size included.
        val map = HashMap<String, String>()
        map["pageNo"] = mPageNo.toString()
        map["pageSize"] = "20"
        map["itemId"] = mItemId
        map["startDate"] = mStartData
        map["endDate"] = mEndData
        map["rankStatus"] = mRankStatus.toString()
        map["rankType"] = mRankType.toString()
        val param = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        addSubscribe(mRetrofit.getGoodsVideoList(param)
            .compose(rxSchedulerHelper())
            .subscribeWith(GoodsVideoListSubscriber(this@GoodsTiktokDetailVideoPresenter,
                isShowLoading, mView)))
    }

    override fun setRankType(rankStatus: Int, rankType: Int) {
        mRankStatus = rankStatus
        mRankType = rankType
    }

    /**
     * Same filter values as the list request, minus pageNo and pageSize.
     */
    override fun getParam(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["itemId"] = mItemId
        map["startDate"] = mStartData
        map["endDate"] = mEndData
        map["rankStatus"] = mRankStatus.toString()
        map["rankType"] = mRankType.toString()
        return map
    }
}
