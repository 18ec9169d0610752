/*
 * Loads a paged list of hosts for one goods item, filtered by date range, host type, sort and any
 * extra fields in mParamHashMap, and passes each page to the view. Setters store the item id,
 * range, sort and host type, and setHostType can also start a fresh load. getGoodsHostList
 * rebuilds the JSON body from these fields on each call. A refresh counter read by the response
 * callback drops answers sent before the latest refresh. getParam exposes the same filters without
 * a page number.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailHostListContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TiktokGoodsDetailHostListPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<TiktokGoodsDetailHostListContract.View>(),
    TiktokGoodsDetailHostListContract.Presenter<TiktokGoodsDetailHostListContract.View> {

    /**
     * Public and also set through setRankType; both values are sent as strings.
     */
    var mRankType = 1
    var mRankStatus = 1
    /**
     * The range defaults to DateUtils.getDate(-30) through yesterday until setRangeData replaces
     * it.
     */
    private var mStartData = DateUtils.getDate(-30)
    private var mEndData = DateUtils.getYesterdayDate()
    private var mItemId = ""

    internal var mPageNo = 1
    // Counts page-1 requests, so an answer sent before a newer one (new range, sort or filter)
    // is dropped.
    private var mRefreshCount = 0

    private var mHostType = 1

    /**
     * Extra fields are merged last in both getGoodsHostList and getParam, so a key here replaces a
     * built-in key of the same name; for example, a "type" entry overrides mHostType.
     */
    var mParamHashMap: HashMap<String, Any> = HashMap()
    override fun setItemId(itemId: String) {
        mItemId = itemId
    }

    override fun setRangeData(startData: String, endData: String) {
        mStartData = startData
        mEndData = endData
    }

    /**
     * true restarts at page 1 and bumps the refresh counter; false asks for the next page under
     * the current counter.
     */
    override fun getGoodsHostList(isShowLoading: Boolean) {
        if (isShowLoading) {
            mPageNo = 1
            mRefreshCount++
        } else {
            mPageNo++
        }
        val pageNo = mPageNo
        val refreshCount = mRefreshCount
        val param = HashMap<String, Any>()
        param["pageNo"] = pageNo.toString()
        param["pageSize"] = "20"
        param["itemId"] = mItemId
        param["startDate"] = mStartData
        param["endDate"] = mEndData
        param["type"] = mHostType.toString()
        param["rankStatus"] = mRankStatus.toString()
        param["rankType"] = mRankType.toString()
        param.putAll(mParamHashMap)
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
                        // Older answers are dropped without calling the view. For example, a
                        // refresh sets the counter to 5, then setHostType starts another refresh
                        // that sets it to 6; the first answer still arrives, compares 5 with 6 and
                        // is ignored.
                        if (refreshCount != mRefreshCount) return

                        val mResult = mData.result
                        val data = mResult?.resultList
                        // A failure and an empty list both call onGetHostListSuccess with null
                        // data, so the view always gets the page number and decides how to show an
                        // empty page.
                        if (mData.success == true && data?.isNotEmpty() == true) {
                            mView?.onGetHostListSuccess(pageNo, data)
                        } else {
                            mView?.onGetHostListSuccess(pageNo, null)
                        }

                    }

                }
            )
            .also { addSubscribe(it) }
    }

    override fun setRankType(
        rankStatus: Int,
        rankType: Int
    ) {
        mRankStatus = rankStatus
        mRankType = rankType
    }

    /**
     * Unlike getGoodsHostList, no pageNo is added, and type is put as an Int rather than a string.
     */
    override fun getParam(): HashMap<String, Any> {
        val param = HashMap<String, Any>()
        param["itemId"] = mItemId
        param["startDate"] = mStartData
        param["endDate"] = mEndData
        param["rankStatus"] = mRankStatus.toString()
        param["rankType"] = mRankType.toString()
        param["pageSize"] = "20"
        param["type"] = mHostType
        param.putAll(mParamHashMap)
        return param
    }

    /**
     * When isNeedLoad is true, a refresh runs at once from page 1 with the new type; otherwise the
     * type only takes effect on the next load.
     */
    override fun setHostType(hostType: Int, isNeedLoad: Boolean) {
        mHostType = hostType
        if (isNeedLoad) {
            getGoodsHostList(true)
        }
    }
}
