/*
 * Loads the first five ranked entries for one goods item, as live sessions, videos or hosts, and
 * hands each list to the view through onGetDataListSuc. The view stores the item id with setItemId
 * and may change the date window with setDateRange. getDataList then picks a loader by type. That
 * loader builds a JSON body from a string map, subscribes on the helper's schedulers and registers
 * the subscription with addSubscribe. Every reply reaches the view as ArrayList<Any>?, whatever
 * the entry kind, and a reply whose success is not true is passed on as null.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsSellSubContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TiktokGoodsSellSubPresenter @Inject constructor(private val mRetrofit: RetrofitHelper)
    : RxPresenter<TiktokGoodsSellSubContract.View>(), TiktokGoodsSellSubContract.Presenter<TiktokGoodsSellSubContract.View> {

    private var mItemId = ""
    /**
     * Both defaults come from DateUtils.getDate with offsets -30 and -1, and they stay until
     * setDateRange replaces both at once.
     */
    private var mStartDate: String =  DateUtils.getDate(-30)
    private  var mEndDate: String =DateUtils.getDate(-1)

    override fun setItemId(id: String) {
        mItemId = id
    }

    override fun setDateRange(startDate: String, endDate: String) {
        mStartDate = startDate
        mEndDate = endDate
    }

    /**
     * Type 0 asks for live sessions and 1 for videos. Types 3 and 4 both ask for hosts, with host
     * type "1" and "2". Any other value, 2 included, sends no request and calls nothing on the
     * view, so the view gets no answer.
     */
    override fun getDataList(type: Int, rankStatus:String) {

        when (type) {
            0 -> {
                getLiveList(rankStatus)
            }
            1 -> {
                getVideoList(rankStatus)
            }
            3 -> {
                getHostList("1", rankStatus)
            }
            4 -> {

                getHostList("2", rankStatus)
            }
        }
    }

    /**
     * The type argument is sent as the "type" field, so one endpoint serves both host kinds chosen
     * in getDataList.
     */
    private fun getHostList(type: String,  rankStatus:String) {
        val params = HashMap<String, String>()
        // Only page 1 with a size of 5 is ever requested, and rankType is fixed to "1", so at most
        // the top five entries reach the view.
        params["pageNo"] = "1"
        params["pageSize"] = "5"
        params["itemId"] = mItemId
        params["startDate"] = mStartDate
        params["endDate"] =  DateUtils.getDate(-1)
        params["rankStatus"] = rankStatus
        params["rankType"] = "1"
        params["type"] = type
        // The map is serialized with the shared Gson instance and wrapped as a JSON request body.
        // Every value is a string, so the numbers go out as strings.
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))

        mRetrofit.getGoodsDetailStreamerList(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseHostBean>>) {
                    // Either result or resultList may be null. A null list is passed on as null
                    // even when success is true, so the view must handle null in both cases.
                    val list = mData.result?.resultList
                    if (mData.success == true) {
                        // The cast widens the typed list to ArrayList<Any>?, so a single view
                        // callback serves all three entry kinds.
                        mView?.onGetDataListSuc(list as ArrayList<Any>?)
                    } else {
                        mView?.onGetDataListSuc(null)
                    }
                }
            }).apply { addSubscribe(this) }
    }

    private fun getVideoList( rankStatus:String) {
        // Without an item id the view is answered with null at once, and no request is made.
        if (mItemId.isEmpty()) {
            mView?.onGetDataListSuc(null)
            return
        }
        val params = HashMap<String, String>()
        params["pageNo"] = "1"

        params["pageSize"] = "5"
        params["itemId"] = mItemId
        params["startDate"] = mStartDate
        params["endDate"] =  DateUtils.getDate(-1)
        params["rankStatus"] = rankStatus
        params["rankType"] = "1"
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))

        mRetrofit.getGoodsVideoList(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseVideoBean>>) {
                    val list = mData.result?.resultList
                    if (mData.success == true) {
                        mView?.onGetDataListSuc(list as ArrayList<Any>?)
                    } else {
                        mView?.onGetDataListSuc(null)
                    }
                }
            }).apply { addSubscribe(this) }
    }

    private fun getLiveList(rankStatus: String) {
        // As in the video loader, an empty item id ends the call here with a null answer, before
        // any request.
        if (mItemId.isEmpty()) {
            mView?.onGetDataListSuc(null)

            return
        }
        val params = HashMap<String, String>()
        params["itemId"] = mItemId
        params["pageNo"] = "1"
        params["pageSize"] = "5"
        params["startDate"] = mStartDate
        params["endDate"] = mEndDate
        params["rankStatus"] = rankStatus
        params["rankType"] = "1"
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))
        mRetrofit.getGoodsLiveList(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseLiveBean>>) {
                    val list = mData.result?.resultList
                    if (mData.success == true) {
                        mView?.onGetDataListSuc(list as ArrayList<Any>?)

                    } else {
                        mView?.onGetDataListSuc(null)
                    }
                }
            }).apply { addSubscribe(this) }


    }
}
