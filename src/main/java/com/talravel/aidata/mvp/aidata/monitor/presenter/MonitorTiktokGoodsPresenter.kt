/*
 * Loads pages of product rows for monitored streamers and supplies streamer group lists to the
 * view. getGoodsList writes paging, sort, group and table-type keys into the shared mMap and
 * normalizes it. It then turns the map into a JSON body and posts it to one of three endpoints
 * chosen by mTableType. The response goes to a first-page or an append callback on the view.
 * setRank and the public fields only change state that the next getGoodsList call reads.
 * getTiktokGroup answers from the lists held on HomePresenter when either has entries; otherwise
 * it fetches them.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokGoodsContract
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

/**
 * @description:达人 商品
 */
class MonitorTiktokGoodsPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    BaseMonitorPresenter<MonitorTiktokGoodsContract.View>(),
    MonitorTiktokGoodsContract.Presenter<MonitorTiktokGoodsContract.View> {

    /**
     * This is the 1-based page last requested, not the page last received. A refresh resets it to
     * 1 and each load-more call advances it.
     */
    private var mPageNo: Int = 1
    var mSortType: String = "desc"       //排序方式："desc" "asc"
    var mGroupId: String = "-4"
    var mTableType: String = "live"
    var mSortField: String = "liveSaleVolumeTotal"
    /**
     * Reused across calls and never cleared here, so keys set by earlier calls or by callers stay
     * in later requests, except queryType "MonitorToday", which is removed when the table type is
     * not "today".
     */
    var mMap: MutableMap<String, Any> = mutableMapOf()

    /**
     * showLoading also acts as the refresh flag: true restarts at page 1 and lets BaseSubscriber
     * show loading, while false asks for the next page. Example: after a refresh, two load-more
     * calls send pageNo "2" and then "3".
     */
    override fun getGoodsList(showLoading: Boolean) {

        if (showLoading) {
            mPageNo = 1
        } else {
            mPageNo++
        }

        mMap.put("tableType", mTableType)
        mMap.put("pageNo", mPageNo.toString())
        mMap.put("pageSize", "20")
        mMap.put("sortType", mSortType.toString())
        mMap.put("sortField", mSortField)
        // The single group id is sent wrapped in a one-element list.
        mMap.put("streamerGroupIds", listOf(mGroupId))
        // Example: with mTableType "today" the map gets queryType "MonitorToday". A later call
        // with "live" removes it, but a queryType with any other value placed by a caller is left
        // in place.
        if (mTableType == "today") {
            mMap["queryType"] = "MonitorToday"
        } else if (mMap["queryType"] == "MonitorToday") {
            mMap.remove("queryType")
        }
        // This runs before serialization, so the JSON body reflects the normalized map.
        DouyinCategoryRequestEncoder.normalizeExistingV2(mMap)
        val gson = GsonUtil.mGson.toJson(mMap)
        // This key is added after the JSON is built, so it is not in this request's body. It does
        // reach saveAccessPath and the cached parameters, and it stays in mMap for later calls.
        mMap["zy_douyin_talent_commerce_type"] = mTableType
        saveAccessPath(mMap)
        // toMap makes a new map, so later changes to mMap do not alter the cached parameters.
        mFinalRequestParamsCached = mMap.toMap()
        // Only "live" and "video" have their own endpoints; any other table type, "today"
        // included, goes to getTiktokLibraryGoodsList.
        val builder =
            (if (mTableType == "live") {
                mRetrofit.getMonitorHostLiveGoodsList(
                    NetworkUtils.buildJsonMediaType(gson),
                    configHeaders
                )
            } else if (mTableType == "video") {
                mRetrofit.getMonitorHostVideoGoodsList(
                    NetworkUtils.buildJsonMediaType(gson),
                    configHeaders
                )
            } else {
                mRetrofit.getTiktokLibraryGoodsList(
                    NetworkUtils.buildJsonMediaType(gson),
                    configHeaders
                )
            }).compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>(
                        mView,
                        showLoading
                    ) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>) {
                        if (mData.success == true) {
                            // mPageNo is read when the response arrives, not when the request was
                            // sent. Fewer than 20 rows, or a null list counted as 0, marks the
                            // last page.
                            if (mPageNo == 1) {
                                mView?.onNewListResult(
                                    mData.result?.resultList,
                                    (mData.result?.resultList?.size
                                        ?: 0) < 20
                                )
                            } else {
                                mView?.onAddListResult(
                                    mData.result?.resultList,
                                    (mData.result?.resultList?.size
                                        ?: 0) < 20
                                )
                            }
                        } else {
                            if (mPageNo == 1) {
                                mView?.onListResultEmptyError()
                            } else {
                                // This rolls the page back so that the next load-more asks for the
                                // same page again.
                                mPageNo--
                                mView?.onListResultNextError()
                            }
                        }


                    }
                })
        addSubscribe(builder)
    }

    override fun getTiktokGroup() {
        // The network fetch runs only when both cached lists are empty. If either has entries,
        // both are wrapped together and returned without a request.
        if (HomePresenter.mTiktokHostMyList.isEmpty() && HomePresenter.mTiktokHostTeamList.isEmpty()) {
            val build = mRetrofit.getTiktokHostGroup().compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                        if (mData.success == true) {
                            AppUtils.saveGroupMessage(mData.result, "抖音达人")
                            mView?.onGetTiktokGroupSuc(mData.result)
                        } else {
                            // An unsuccessful response still calls back, passing null.
                            mView?.onGetTiktokGroupSuc(null)
                        }
                    }
                })
            addSubscribe(build)
        } else {
            val groupBean =
                TypeGroupBean(HomePresenter.mTiktokHostMyList, HomePresenter.mTiktokHostTeamList)
            mView?.onGetTiktokGroupSuc(groupBean)
        }
    }

    /**
     * This only stores the new sort and issues no request, so the caller must reload with
     * getGoodsList. An unchanged field and type returns early.
     */
    override fun setRank(field: String, type: String) {
        if (field == mSortField && type == mSortType) {
            return
        }
        mSortField = field
        mSortType = type
    }
}
