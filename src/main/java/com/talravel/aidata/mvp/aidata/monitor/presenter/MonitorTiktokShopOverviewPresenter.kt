/*
 * Fetches pages of monitored-shop overview rows and the shop group list, and hands each result to
 * the attached view. Callers put filters into mMap, choose mGroupId, and set the sort through
 * setRank. They then call getShopList(true) for page 1 and getShopList(false) for each next page.
 * The response callback reads mPageNo to decide whether the view replaces or appends its list.
 * getTiktokGroup reuses the groups cached on HomePresenter and only requests them when both cached
 * lists are empty.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokShopOverviewContract
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokShopOverviewBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class MonitorTiktokShopOverviewPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : BaseMonitorPresenter<MonitorTiktokShopOverviewContract.View>(), MonitorTiktokShopOverviewContract.Presenter<MonitorTiktokShopOverviewContract.View> {
    /**
     * Page number of the latest request. A loading call resets it to 1 and each paging call adds
     * one.
     */
    private var mPageNo = 1
    var mSortField = "saleVolume"
    var mSortType = "desc"
    var mGroupId = "-4"
    /**
     * Request parameters kept across calls. Caller filters stay until removed, while the paging,
     * sort and group keys are rewritten on every getShopList.
     */
    val mMap = HashMap<String, Any>()

    override fun getShopList(showLoading: Boolean) {
        // Runs before the paging keys are written, so it sees the caller's filters plus any keys
        // left from the previous request.
        DouyinMonitorIndustryCodec.normalize(mMap)
        if (showLoading) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        mMap["sortType"] = mSortType.toString()
        mMap["sortField"] = mSortField
        // The group is sent as a one-element list, for example listOf("-4") by default.
        mMap["shopGroupIds"] = listOf(mGroupId)
        // A list holding only an empty string is dropped, so the request carries no industry
        // filter at all.
        if (mMap["shopMainIndustryIdList"] == listOf<String>("")) {
            mMap.remove("shopMainIndustryIdList")
        }
        saveAccessPath(mMap)
        // Unlike the plain shop list, this request sends the whole map serialized as a JSON body.
        val requestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
        mRetrofit.getMonitorShopOverviewList(requestBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MonitorTiktokShopOverviewBean>>>(mView, showLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorTiktokShopOverviewBean>>) {
                        if (mData.success == true) {
                            if (mPageNo == 1) {
                                // A short page ends paging. For example, 13 rows gives 13 < 20, so
                                // true is passed. A null list counts as 0 rows and also ends
                                // paging.
                                mView?.onNewListResult(mData.result?.resultList, (mData.result?.resultList?.size
                                        ?: 0) < 20)
                            } else {
                                mView?.onAddListResult(mData.result?.resultList, (mData.result?.resultList?.size
                                        ?: 0) < 20)
                            }
                        } else {
                            // A failed first page is reported as an empty-list error, and a failed
                            // later page as a load-more error.
                            if (mPageNo == 1) {
                                mView?.onListResultEmptyError()
                            } else {
                                mView?.onListResultNextError()
                            }
                        }
                    }

                })
                .apply { addSubscribe(this) }
    }

    override fun getTiktokGroup() {
        // The cached lists are wrapped as mine list and team list without a network call unless
        // both are empty.
        if (HomePresenter.mTiktokShopTeamList.isEmpty() && HomePresenter.mTiktokShopMyList.isEmpty()) {
            mRetrofit.getTiktokShopGroup()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                        override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                            if (mData.success == true) {
                                AppUtils.saveGroupMessage(mData.result, "抖音店铺")
                                mView?.onGetTiktokGroupSuc(mData.result)
                            } else {
                                mView?.onGetTiktokGroupSuc(null)
                            }
                        }
                    })
                    .apply { addSubscribe(this) }
        } else {
            mView?.onGetTiktokGroupSuc(TypeGroupBean(HomePresenter.mTiktokShopMyList, HomePresenter.mTiktokShopTeamList))
        }
    }

    /**
     * Only stores the new sort and makes no request, so the caller must reload with
     * getShopList(true) for it to take effect.
     */
    override fun setRank(field: String, type: String) {
        if (field != mSortField || type != mSortType) {
            mSortField = field
            mSortType = type
        }
    }
}
