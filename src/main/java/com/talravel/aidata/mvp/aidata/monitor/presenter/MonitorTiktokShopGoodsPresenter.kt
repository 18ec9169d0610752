/*
 * Loads a paged list of goods for monitored Douyin shops, along with the shop count for the
 * selected group and the shop group list. getGoodsList builds the shared mMap from the paging,
 * sort, group and table-type fields, sends it as a JSON body, and routes the response to either
 * the "new" or "append" list callback. The first page also triggers getShopNumber. setRank only
 * updates the sort fields, so the caller must call getGoodsList(true) afterwards to reload.
 * getTiktokGroup reuses the group lists cached on HomePresenter and only makes a request when both
 * lists are empty.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokShopGoodsDetailContract
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class MonitorTiktokShopGoodsPresenter @Inject constructor(private val mRetrofit: RetrofitHelper)
    : BaseMonitorPresenter<MonitorTiktokShopGoodsDetailContract.View>(), MonitorTiktokShopGoodsDetailContract.Presenter<MonitorTiktokShopGoodsDetailContract.View> {
    /**
     * Current page, starting at 1. It is reset or advanced only by getGoodsList.
     */
    private var mPageNo = 1
    var mSortField = "saleVolumeDaily"
    var mSortType = "desc"
    var mGroupId = "-4"
    var mTableType = "1"
    /**
     * Reused across calls. Each call overwrites only the keys it sets, so any other keys put here
     * by the caller carry into every request.
     */
    var mMap: HashMap<String, Any> = hashMapOf()

    /**
     * Pass true to start over at page 1 (fresh load) and false to load the next page. For example,
     * three calls with true, false, false request pages 1, 2 and 3.
     */
    override fun getGoodsList(showLoading: Boolean) {
        if (showLoading) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        mMap["sortType"] = mSortType
        mMap["sortField"] = mSortField
        mMap["shopGroupIds"] = listOf(mGroupId)
        mMap["tableType"] = mTableType
        // Table type "1" queries new sales. Any other value queries hot sales.
        if (mTableType == "1") {
            mMap["queryType"] = "MonitorShopNewSale"
        } else {
            mMap["queryType"] = "MonitorShopHotSale"
        }
        // Normalization runs before serialization, so the JSON body and the cached parameters both
        // reflect the normalized map.
        DouyinCategoryRequestEncoder.normalizeExistingV2(mMap)
        val msg = GsonUtil.mGson.toJson(mMap)
        saveAccessPath(mMap)
        // Stores a copy, so later changes to mMap do not change the cached parameters.
        setMFinalRequestParamsCached(mMap.toMap())
        addSubscribe(mRetrofit.getTiktokLibraryGoodsList(NetworkUtils.buildJsonMediaType(msg), configHeaders)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>(mView, showLoading) {
                    // The page number is read when the response arrives. The second callback
                    // argument is true when fewer than 20 rows came back: 13 rows gives true, and
                    // a null list counts as 0 and also gives true.
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>) {
                        if (mData.success == true) {
                            if (mPageNo == 1) {
                                mView?.onNewListResult(mData.result?.resultList, (mData.result?.resultList?.size
                                        ?: 0) < 20)
                            } else {
                                mView?.onAddListResult(mData.result?.resultList, (mData.result?.resultList?.size
                                        ?: 0) < 20)
                            }
                        } else {
                            // On a failed response, page 1 gets the empty-list error and any later
                            // page gets the load-more error.
                            if (mPageNo == 1) {
                                mView?.onListResultEmptyError()
                            } else {
                                mView?.onListResultNextError()
                            }
                        }
                    }
                }))

        mMap["tableType"] = mTableType
        // The shop count is refreshed only with a fresh first-page load, not while paging.
        if (mPageNo == 1) {
            getShopNumber()
        }
    }

    /**
     * Uses its own fixed query map, not mMap. Only resultCount is reported (0 when absent), and
     * unsuccessful responses are ignored.
     */
    private fun getShopNumber() {
        val map = hashMapOf<String, Any>()
        map["pageNo"] = "1"
        map["pageSize"] = "20"
        map["sortType"] = "1"
        map["sortField"] = "6"
        map["groupId"] = mGroupId
        addSubscribe(mRetrofit.getMonitorShopList(map)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseShopBean>>>(mView){
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseShopBean>>) {
                        if (mData.success == true) {
                            mView?.onGetMonitorTiktokShopNumberSuc(mData.result?.resultCount ?: 0)
                        }
                    }
                }))
    }

    override fun getTiktokGroup() {
        // The network is used only when both cached lists are empty. If either list has entries,
        // both are wrapped and returned immediately.
        if (HomePresenter.mTiktokShopTeamList.isEmpty() && HomePresenter.mTiktokShopMyList.isEmpty()) {
            addSubscribe(mRetrofit.getTiktokShopGroup()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true){
                        override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                            if (mData.success == true) {
                                AppUtils.saveGroupMessage(mData.result, "抖音店铺")
                                mView?.onGetTiktokGroupSuc(mData.result)
                            } else {
                                // A failed response reports null, so the view must handle a
                                // missing group list.
                                mView?.onGetTiktokGroupSuc(null)
                            }
                        }
                    }))
        } else {
            val bean = TypeGroupBean(HomePresenter.mTiktokShopMyList, HomePresenter.mTiktokShopTeamList)
            mView?.onGetTiktokGroupSuc(bean)
        }
    }

    override fun setRank(field: String, type: String) {
        // Does nothing if the same field and direction are already selected.
        if (field == mSortField && type == mSortType){
            return
        }
        mSortField = field
        mSortType = type
    }

}
