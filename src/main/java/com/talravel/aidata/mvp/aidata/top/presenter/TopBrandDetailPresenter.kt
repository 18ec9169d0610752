/*
 * Drives a brand-ranking detail screen. getBrandData and getGoodsData write paging, category, date
 * and filter values into the shared mMap. Their private helpers then serialize it, cache the final
 * parameters in mFinalRequestParamsCached, and subscribe to the brand, pre-sale brand or goods
 * endpoint. Both list paths share one mPageNo, and each response is tagged with the page it
 * requested so that pages made stale by a refresh are dropped. getFilterBrandData separately
 * fetches brand filter options.
 */
package com.talravel.aidata.mvp.aidata.top.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.top.impl.TopBrandDetailContract
import com.talravel.aidata.mvp.aidata.top.model.TopBrandModel
import com.talravel.aidata.mvp.aidata.top.model.TopFilterModel
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.filter_ease.core.support.ext.removeLocalParams
import javax.inject.Inject

class TopBrandDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : BaseTaoBaoTopPresenter<TopBrandDetailContract.View>(),
        TopBrandDetailContract.Presenter<TopBrandDetailContract.View> {

    var mRankStatus: String = ""

    var mShowType = "brand"

    /**
     * Adds key_adjust_date "1" to the base headers when the goods date title starts with 近, equals
     * 昨日 or equals DateUtils.getYesterdayDate(); a null view or title leaves the headers as the
     * base returned them.
     */
    override fun getConfigHeaders() = super.getConfigHeaders().also {
        if (mView?.getGoodsDateTitle()?.startsWith("近") == true
                || mView?.getGoodsDateTitle() == "昨日"
                || mView?.getGoodsDateTitle() == DateUtils.getYesterdayDate()) {
            it["key_adjust_date"] = "1"
        }
    }

    var mTopType: String = "0"
    /**
     * This counter is shared by brand and goods paging, so switching between the two lists
     * continues from the same count unless isShowLoading is true.
     */
    private var mPageNo: Int = 1
    var mMap: HashMap<String, Any?> = HashMap()
    var mPropertyString: String = ""
    var mFilterTag: String = ""
    var mBrandList: java.util.ArrayList<String> = java.util.ArrayList()
    var mFinalRequestParamsCached: Map<String, Any?>? = null

    /**
     * Returns the stored taobao_rank_limit (default 100) but never less than 100; for example, a
     * stored 50 gives 100 and a stored 300 gives 300.
     */
    private fun checkLimitNum(): Int {
        val queryTimeLimit by SpUserInfoUtils("taobao_rank_limit", 100)
        return if (queryTimeLimit > 100) queryTimeLimit else 100
    }

    override fun getBrandData(isShowLoading: Boolean?) {
        // Only true restarts at page 1; both null and false count as load-more and advance the
        // page.
        if (isShowLoading == true) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        mMap["limit"] = checkLimitNum().toString()
        mMap["rootCategoryId"] = mRootCategoryId
        mMap["categoryId"] = mCategoryId
        mMap["rankStatus"] = mRankStatus
        mMap["filterTag"] = mFilterTag
        mMap["propertyString"] = mPropertyString
        mMap["startDate"] = mStartDate
        mMap["endDate"] = mEndDate
        mMap["timeFlag"] = mTimeFlag
        // The group branch applies only when entrance is already "1" and the screen shows brands;
        // any other case forces entrance "2" and drops groupIdList.
        if (mMap["entrance"] == "1" && mShowType == "brand") {
            mMap["entrance"] = "1"
            // A non-blank groupId becomes a one-element groupIdList; otherwise an existing
            // groupIdList is kept as it is.
            if (mMap.containsKey("groupId") && mMap["groupId"] != null && mMap["groupId"] != "") {
                mMap["groupIdList"] = arrayOf(mMap["groupId"])
            } else if (!mMap.containsKey("groupIdList")) {
                // 未指定分组时：有团队用 -3，否则用 -4
                mMap["groupIdList"] = arrayOf(if (HomePresenter.mTeamList != null && HomePresenter.mTeamList!!.isNotEmpty()) "-3" else "-4")
            }
        } else {
            // On this path, limit is overwritten with the Int value, so it is serialized as a
            // number rather than the string set above.
            mMap["limit"] = checkLimitNum()
            mMap["entrance"] = "2"
            mMap.remove("groupIdList")
        }
        getMonitorBrand(isShowLoading)
    }

    private fun getMonitorBrand(isShowLoading: Boolean?) {
        // The request works on a copy, so whatever removeLocalParams or saveAccessPath do to it
        // leaves mMap untouched.
        val requestParams: HashMap<String, Any?> = HashMap()
        // groupId is removed from mMap itself, so later calls keep using the groupIdList already
        // stored there.
        mMap.remove("groupId")
        requestParams.putAll(mMap)
        val params = GsonUtil.mGson.toJson(requestParams.removeLocalParams())
        saveAccessPath(requestParams)
        val requestBody = NetworkUtils.buildJsonMediaType(params)
        mFinalRequestParamsCached = requestParams.toMutableMap()
        // A preSaleVolume ranking uses the pre-sale brand endpoint, and every other rankStatus
        // uses findTopBrand; both get the same body and headers.
        val observable = if (mMap["rankStatus"] == "preSaleVolume") {
            mRetrofit.findTopPreBrand(requestBody, configHeaders)
        } else {
            mRetrofit.findTopBrand(requestBody, configHeaders)
        }.compose(rxSchedulerHelper())
        // The page is captured now because mPageNo can change before the reply arrives. For
        // example, a load-more sends page 3, a refresh then sets mPageNo to 1, and the late page-3
        // reply is discarded.
        val requestPageNo = mPageNo
        val disposable = observable.subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TopBrandModel>>>(mView, isShowLoading) {

            override fun onSuccess(mData: BaseResponse<BasePageResponse<TopBrandModel>>) {
                // A refresh made since this request set mPageNo back, so this older page is dropped.
                if (requestPageNo > mPageNo) return
                if (mData.success == true) {
                    // The page is the one this request asked for; a failed response still reports
                    // that page with a null list.
                    mView?.onBrandDataSuc(requestPageNo, mData.result?.resultList)
                } else {
                    mView?.onBrandDataSuc(requestPageNo, null)
                }
            }
        })
        addSubscribe(disposable)
    }


    override fun getGoodsData(isShowLoading: Boolean?) {
        if (isShowLoading == true) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        // Unlike the brand path, goods requests always use entrance "2" and send brandList, and
        // they omit timeFlag and both group keys.
        mMap["brandList"] = mBrandList
        mMap["filterTag"] = mFilterTag
        mMap["propertyString"] = mPropertyString
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        mMap["limit"] = checkLimitNum().toString()
        mMap["rootCategoryId"] = mRootCategoryId
        mMap["categoryId"] = mCategoryId
        mMap["rankStatus"] = mRankStatus
        mMap["startDate"] = mStartDate
        mMap["endDate"] = mEndDate
        // This replaces the string limit written a few lines above with the Int value.
        mMap["limit"] = checkLimitNum()
        mMap["entrance"] = "2"
        mMap.remove("groupIdList")
        mMap.remove("groupId")
        getMonitorGoods(isShowLoading)
    }

    private fun getMonitorGoods(isShowLoading: Boolean?) {
        // Here mMap itself is serialized and passed to saveAccessPath, and the cache receives a
        // read-only snapshot taken with toMap().
        val params = GsonUtil.mGson.toJson(mMap.removeLocalParams())
        saveAccessPath(mMap)
        val requestParams: Map<String, Any?> = mMap.toMap()
        mFinalRequestParamsCached = requestParams
        val requestBody = NetworkUtils.buildJsonMediaType(params)
        val observable = mRetrofit.findTopGoods(requestBody, configHeaders).compose(rxSchedulerHelper())
        val requestPageNo = mPageNo
        val disposable = observable.subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TopGoodsModel>>>(mView, isShowLoading) {

            override fun onSuccess(mData: BaseResponse<BasePageResponse<TopGoodsModel>>) {
                // A refresh made since this request set mPageNo back, so this older page is dropped.
                if (requestPageNo > mPageNo) return
                if (mData.success == true) {
                    mView?.onGoodsDataSuc(requestPageNo, mData.result?.resultList)
                } else {
                    mView?.onGoodsDataSuc(requestPageNo, null)
                }
            }
        })
        addSubscribe(disposable)
    }

    override fun getFilterBrandData() {
        // The shop type falls back to "2" when getStringValue yields null for shopType.
        val type = mMap.getStringValue("shopType") ?: "2"

        // Without a start date, the query uses DateUtils.getMonth(0) with "-01" appended.
        val date = if (mStartDate.isNotEmpty()) {
            mStartDate
        } else {
            "${DateUtils.getMonth(0)}-01"
        }
        val observable = mRetrofit.findTopFilterBrand(mRootCategoryId, date, type, mTopType, mCategoryId, checkLimitNum())
                .compose(rxSchedulerHelper())
        // No isShowLoading is passed here, unlike the list requests, and a failed response reports
        // null to the view.
        val disposable = observable.subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<TopFilterModel>>>(mView) {
            override fun onSuccess(mData: BaseResponse<ArrayList<TopFilterModel>>) {
                if (mData.success == true) {
                    mView?.onGetTopBrandData(mData.result)
                } else {
                    mView?.onGetTopBrandData(null)
                }
            }
        })
        addSubscribe(disposable)
    }


}
