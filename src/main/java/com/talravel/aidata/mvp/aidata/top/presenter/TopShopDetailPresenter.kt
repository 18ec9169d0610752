/*
 * Builds the request parameters for a paged shop ranking, posts them as JSON and hands each page
 * to the view. getShopData fills the long-lived mMap from presenter fields and base-class date and
 * category values. It then picks entrance "1" with group ids or entrance "2" without them.
 * getMonitorShop snapshots the map, caches it, records the access path and subscribes. Refreshes
 * from changeRank and load-more calls both go through getShopData, and responses for outdated
 * pages are dropped by comparing page numbers.
 */
package com.talravel.aidata.mvp.aidata.top.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.top.impl.TopShopDetailContract
import com.talravel.aidata.mvp.aidata.top.model.TopShopModel
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.filter_ease.core.support.ext.removeLocalParams

import javax.inject.Inject

class TopShopDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    BaseTaoBaoTopPresenter<TopShopDetailContract.View>(),
    TopShopDetailContract.Presenter<TopShopDetailContract.View> {

    private var mDateRange: String = "1"
    var mRankStatus: String = "1"
    var mTopTitle: String = ""
    internal var mPageNo: Int = 1
    var mTopType: String = "0"
    /**
     * Kept between calls, so keys set from outside, such as entrance and groupId, carry over into
     * later requests.
     */
    var mMap: HashMap<String, Any?> = HashMap()
    /**
     * Copy of the parameter map from the most recent request, replaced on each call.
     */
    var mFinalRequestParamsCached: HashMap<String, Any?> = HashMap()
    var mPropertyString: String = ""
    var mFilterTag: String = ""
    var mBrandList: ArrayList<String> = ArrayList()

    override fun changeRank(type: String) {
        mDateRange = type
        getShopData(true)
    }

    override fun getShopData(isShowLoading: Boolean?) {
        // true restarts at page 1, while false or null advances; after pages 1 and 2, a refresh
        // sends page 1.
        if (isShowLoading == true) mPageNo = 1 else mPageNo++
        mMap["startDate"] = mStartDate
        mMap["endDate"] = mEndDate
        mMap["brandList"] = mBrandList
        mMap["filterTag"] = mFilterTag
        mMap["propertyString"] = mPropertyString
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        // Sent as a string here, but the entrance "2" branch puts in the Int itself.
        mMap["limit"] = checkLimitNum().toString()
        mMap["rootCategoryId"] = mRootCategoryId
        mMap["categoryId"] = mCategoryId
        mMap["rankStatus"] = mRankStatus
        mMap["timeFlag"] = mTimeFlag

        // Entrance "1" is kept only when a caller already set it and the title is not "上新款式榜".
        // Every other case switches to "2" and strips both group keys.
        if (mMap["entrance"] == "1" && mTopTitle != "上新款式榜") {
            mMap["entrance"] = "1"

            // With no groupId, groupIdList is set only if absent: "-4" when
            // HomePresenter.mTeamList is null or empty, else "-3".
            if (mMap["groupId"] == null || mMap["groupId"] == "") {
                if (!mMap.containsKey("groupIdList")) {
                    mMap["groupIdList"] = arrayOf(if (HomePresenter.mTeamList.isNullOrEmpty()) "-4" else "-3")
                }
            } else {
                // A set groupId becomes a one-element array, replacing any earlier list.
                mMap["groupIdList"] = arrayOf(mMap["groupId"])
            }

        } else {
            mMap["limit"] = checkLimitNum()
            mMap["entrance"] = "2"
            mMap.remove("groupIdList")
            mMap.remove("groupId")
        }
        getMonitorShop(isShowLoading)
    }

    private fun getMonitorShop(isShowLoading: Boolean?) {
        // The copy is taken before groupId leaves mMap, so this request carries it but later ones
        // do not unless it is set again.
        val map = HashMap<String, Any?>()
        map.putAll(mMap)
        mMap.remove("groupId")
        val pageNo = mPageNo

        val json = GsonUtil.mGson.toJson(map.removeLocalParams())
        mFinalRequestParamsCached.clear()
        mFinalRequestParamsCached.putAll(map)
        saveAccessPath(map)

        addSubscribe(mRetrofit.findTopShop(NetworkUtils.buildJsonMediaType(json), getConfigHeaders())
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TopShopModel>>>(
                mView, isShowLoading
            ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TopShopModel>>) {
                    // A refresh made since this request set mPageNo back, so this older page is
                    // dropped.
                    if (pageNo > mPageNo) return
                    // A failed response still calls the view, with a null list for that page
                    // number.
                    if (mData.success == true) {
                        // The page number is taken when the request is built, so a newer
                        // getShopData call made in the meantime does not change it.
                        mView?.onShopDataSuc(pageNo, mData.result?.resultList)
                    } else mView?.onShopDataSuc(pageNo, null)
                }

            })
        )
    }

    // Stored rank limit, never below 100
    private fun checkLimitNum(): Int {
        // Delegated read of "taobao_rank_limit" with default 100; a stored 50 yields 100 and a
        // stored 300 yields 300.
        val limit by SpUserInfoUtils("taobao_rank_limit", 100)
        return if (limit > 100) limit else 100
    }

    override fun getConfigHeaders(): MutableMap<String, String> {
        val header = super.getConfigHeaders()
        // Adds key_adjust_date "1" when the view's date title starts with "近", equals "昨日" or
        // equals DateUtils.yesterdayDate; otherwise the base headers go out unchanged.
        if (mView?.getGoodsDateTitle()?.startsWith("近") == true || mView?.getGoodsDateTitle() == "昨日" || mView?.getGoodsDateTitle() == DateUtils.yesterdayDate) {
            header["key_adjust_date"] = "1"
        }
        return header
    }


}
