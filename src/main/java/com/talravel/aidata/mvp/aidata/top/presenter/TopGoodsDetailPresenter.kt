/*
 * Loads paged ranked goods lists for a detail screen: getGoodsData fills the shared request map
 * mMap, appendV283RequestParams adds rank-specific fields chosen by getV283RequestMeta, and
 * getMonitorGoods copies the map, strips keys that are not sent, picks one of three endpoints by
 * mRankStatus and hands the page to the view. mMap persists across calls, so filter keys and a
 * derived groupIdList carry over into later requests. mPageNo is reset on refresh and incremented
 * on load-more, and responses for pages above the current mPageNo are dropped. The last sent
 * params are kept in mFinalRequestParamsCached and can be restored through
 * restoreStateFromFinalRequestParams.
 */
package com.talravel.aidata.mvp.aidata.top.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.top.impl.TopGoodsDetailContract
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.filter_ease.core.support.ext.removeLocalParams
import io.reactivex.Flowable
import javax.inject.Inject

class TopGoodsDetailPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : BaseTaoBaoTopPresenter<TopGoodsDetailContract.View>(),
    TopGoodsDetailContract.Presenter<TopGoodsDetailContract.View> {

    private var mDateRange = "1"
    /**
     * Selects both the request extras and the endpoint; the default "1" matches no rank case, so
     * extras then come from the page title and the plain findTopGoods endpoint is used.
     */
    var mRankStatus = "1"
    var mTopType: String = "0"
    /**
     * Snapshot of the last request params, taken before local params are stripped for the JSON
     * body.
     */
    var mFinalRequestParamsCached: Map<String, Any?>? = null

    private var mPageNo = 1

    /**
     * Kept between loads and open to callers, so keys put here by filters are sent with every
     * later request until removed.
     */
    var mMap = hashMapOf<String, Any?>()

    /**
     * Reloads from page 1 with loading shown.
     */
    override fun changeRank(type: String) {
        mDateRange = type
        getGoodsData(true)
    }


    override fun getGoodsData(isShowLoading: Boolean?) {
        // A true flag means a refresh from page 1; false or null loads the next page, e.g. page 2
        // after page 1.
        if (isShowLoading == true) {
            mPageNo = 1
        } else mPageNo++

        mMap["startDate"] = mStartDate
        mMap["endDate"] = mEndDate
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        mMap["limit"] = checkLimitNum().toString()
        mMap["rootCategoryId"] = mRootCategoryId
        mMap["categoryId"] = mCategoryId
        mMap["rankStatus"] = mRankStatus
        mMap["timeFlag"] = mTimeFlag
        // Runs before the entrance check below, so a default entrance of "2" added here sends the
        // request down the empty-list branch.
        appendV283RequestParams()

        if (mMap["entrance"] == "1") {
            // A non-empty groupId becomes a one-item groupIdList; otherwise an existing
            // groupIdList is kept, and only when none exists is one derived from whether
            // HomePresenter.mTeamList is empty.
            if (mMap.containsKey("groupId") && mMap["groupId"] != null && mMap["groupId"] != "") {
                mMap["groupIdList"] = arrayOf(mMap["groupId"])
            } else if (!mMap.containsKey("groupIdList")) mMap["groupIdList"] =
                if (HomePresenter.mTeamList.isNullOrEmpty()) arrayOf("-4") else arrayOf("-3")
        } else {
            // Outside entrance "1" no group filter is sent: the list is emptied and groupId
            // dropped.
            mMap["groupIdList"] = ArrayList<String>()
            mMap.remove("groupId")
        }

        getMonitorGoods(isShowLoading)
    }

    override fun getConfigHeaders(): MutableMap<String, String> {
        val headersMap = super.getConfigHeaders()

        // Adds the date adjustment header when the view's date title starts with "近", is "昨日", or
        // equals DateUtils.getYesterdayDate(); a null view adds nothing.
        if (mView?.getGoodsDateTitle()?.startsWith("近") == true || mView?.getGoodsDateTitle() == "昨日" || mView?.getGoodsDateTitle() == DateUtils.getYesterdayDate()) {
            headersMap["key_adjust_date"] = "1"
        }
        return headersMap
    }

    private fun getMonitorGoods(isShowLoading: Boolean?) {
        // The copy lets keys be stripped from the request without touching mMap, so shopType and
        // entrance stay available for the next call.
        val monitorMap = hashMapOf<String, Any?>().apply {
            putAll(mMap)
        }
        val requestPageNo = mPageNo
        // groupId has already been turned into groupIdList, so it is removed from mMap and goes
        // out only with this request while the derived list stays.
        mMap.remove("groupId")
        monitorMap.remove("local_ratdio_type")
        // Blank or "force_empty_data" values are left out of the request but remain in mMap.
        if (shouldRemoveRequestParam(monitorMap, "shopType")) {
            monitorMap.remove("shopType")
        }
        if (shouldRemoveRequestParam(monitorMap, "entrance")) {
            monitorMap.remove("entrance")
        }
        // toMap makes a separate copy, so later changes to monitorMap do not reach the cache.
        val finalRequestParams = monitorMap.toMap()
        mFinalRequestParamsCached = finalRequestParams

        val request =
            GsonUtil.mGson.toJson(monitorMap.removeLocalParams())
        saveAccessPath(monitorMap)
        val requestBuilder = NetworkUtils.buildJsonMediaType(request)
        val response: Flowable<BaseResponse<BasePageResponse<TopGoodsModel>>> =
            when {
                // "hot" goes to the V3 endpoint, the four visitor and cart statuses to the Sycm
                // one, and every other status, including title-based ranks, to findTopGoods.
                isAllNetworkHotRank() -> mRetrofit.findTopGoodsV3(requestBuilder, getConfigHeaders())
                isSycmRankStatus() -> mRetrofit.findTopGoodsSycm(requestBuilder, getConfigHeaders())
                else -> mRetrofit.findTopGoods(requestBuilder, getConfigHeaders())
            }
        response
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<TopGoodsModel>>>(
                    mView,
                    isShowLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TopGoodsModel>>) {
                    // A refresh made since this request set mPageNo back, so this older page is
                    // dropped.
                    if (requestPageNo > mPageNo) return
                    if (mData.success == true) {
                        // The page is the one this request asked for. A failed response still
                        // reports that page, with a null list.
                        this@TopGoodsDetailPresenter.mView?.onGoodsDataSuc(requestPageNo, mData.result?.resultList)
                    } else this@TopGoodsDetailPresenter.mView?.onGoodsDataSuc(requestPageNo, null)
                }

            }).also { addSubscribe(it) }

    }

    // The stored rank limit is only used when it exceeds the default of 100.
    private fun checkLimitNum(): Int {
        val queryTimeLimit by SpUserInfoUtils("taobao_rank_limit", 100)
        // E.g. a stored 300 gives 300, while 50 or the default gives 100.
        return if (queryTimeLimit > 100) {
            queryTimeLimit
        } else {
            100
        }
    }

    private fun shouldRemoveRequestParam(params: Map<String, Any?>, key: String): Boolean {
        val value = getStringValue(params, key)
        return value.isBlank() || value == "force_empty_data"
    }

    fun restoreStateFromFinalRequestParams(params: Map<String, Any?>, isSourceList: Boolean) {
        // Only the source list restores; other callers leave the page and cache unchanged.
        if (!isSourceList) return
        // A missing or non-numeric pageNo falls back to 1; e.g. "3" gives mPageNo 3, so the next
        // load-more asks for page 4. mMap itself is not restored.
        mPageNo = getStringValue(params, "pageNo").toIntOrNull() ?: 1
        mFinalRequestParamsCached = params
    }

    private fun appendV283RequestParams() {
        val requestMeta = getV283RequestMeta()
        // With no rank extras, all five rank keys are cleared so values from a previous rank do
        // not carry into this request.
        if (requestMeta == null) {
            mMap.remove("recordStatus")
            mMap.remove("mainType")
            mMap.remove("tab")
            mMap.remove("rankType")
            mMap.remove("rankSource")
            return
        }

        mMap["mainType"] = requestMeta.mainType
        requestMeta.tab?.let {
            mMap["tab"] = it
        } ?: mMap.remove("tab")

        // recordStatus is set when given, left as the filter put it when
        // keepRecordStatusFromFilter is true, and removed otherwise.
        when {
            requestMeta.recordStatus != null -> mMap["recordStatus"] = requestMeta.recordStatus
            requestMeta.keepRecordStatusFromFilter -> Unit
            else -> mMap.remove("recordStatus")
        }

        requestMeta.rankType?.let {
            mMap["rankType"] = it
        } ?: mMap.remove("rankType")

        requestMeta.rankSource?.let {
            mMap["rankSource"] = it
        } ?: mMap.remove("rankSource")

        // The meta's entrance is only a default: a usable entrance already in mMap is kept, while
        // a blank or "force_empty_data" one is replaced.
        if (requestMeta.entrance != null && shouldAppendDefaultEntrance()) {
            mMap["entrance"] = requestMeta.entrance
        }
    }

    private fun shouldAppendDefaultEntrance(): Boolean {
        val entrance = getStringValue(mMap, "entrance")
        return entrance.isBlank() || entrance == "force_empty_data"
    }

    // Resolves the extra request params from the rank status, falling back to the page title.
    private fun getV283RequestMeta(): V283RequestMeta? {
        val title = mOtherParams["title"]?.toString().orEmpty()
        // mRankStatus is checked first; the title is consulted only when the status matches none
        // of the five rank cases.
        return when (mRankStatus) {
            "hot" -> V283RequestMeta(
                mainType = 1,
                recordStatus = null,
                keepRecordStatusFromFilter = true,
                rankType = null,
                rankSource = null,
                entrance = "2"
            )
            "cart", "cartRatio" -> V283RequestMeta(
                mainType = 1,
                recordStatus = 1,
                keepRecordStatusFromFilter = false,
                rankType = if (mRankStatus == "cartRatio") 2 else 1,
                rankSource = 2,
                entrance = "2"
            )
            "visitor", "visitorRatio" -> V283RequestMeta(
                mainType = 1,
                recordStatus = 1,
                keepRecordStatusFromFilter = false,
                rankType = if (mRankStatus == "visitorRatio") 2 else 1,
                rankSource = 1,
                entrance = "2"
            )
            else -> when {
                // In the title branches mRankStatus is neither ratio status, so rankType here is
                // always 1.
                title == "加购榜" -> V283RequestMeta(
                    mainType = 1,
                    recordStatus = 1,
                    keepRecordStatusFromFilter = false,
                    rankType = if (mRankStatus == "cartRatio") 2 else 1,
                    rankSource = 2,
                    entrance = "2"
                )
                title == "访客榜" -> V283RequestMeta(
                    mainType = 1,
                    recordStatus = 1,
                    keepRecordStatusFromFilter = false,
                    rankType = if (mRankStatus == "visitorRatio") 2 else 1,
                    rankSource = 1,
                    entrance = "2"
                )
                title == "全网爆款榜" -> V283RequestMeta(
                    mainType = 1,
                    recordStatus = null,
                    keepRecordStatusFromFilter = true,
                    rankType = null,
                    rankSource = null,
                    entrance = "2"
                )
                else -> null
            }
        }
    }

    private fun isAllNetworkHotRank(): Boolean {
        return mRankStatus == "hot"
    }

    private fun isSycmRankStatus(): Boolean {
        return mRankStatus in listOf("visitor", "visitorRatio", "cart", "cartRatio")
    }

    /**
     * Null fields mean the key is removed from mMap, except recordStatus, which
     * keepRecordStatusFromFilter can keep; entrance is applied only when mMap lacks a usable one.
     */
    private data class V283RequestMeta(
        val tab: String? = null,
        val mainType: Int,
        val rankType: Int? = null,
        val recordStatus: Int? = null,
        val keepRecordStatusFromFilter: Boolean = false,
        val rankSource: Int? = null,
        val entrance: String? = null,
    )
}
