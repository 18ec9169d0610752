/*
 * Loads pages of live sessions for a shop monitor screen, and the shop group list, and hands them
 * to the contract view. mMap carries the caller's filters. Each getLiveList call normalizes it,
 * sets the paging, sort and group keys, and posts it as JSON without config headers. The page
 * number and sort order stay on the presenter between calls, and setRank only changes what the
 * next request sends. Group lists come from the HomePresenter cache when present and from the
 * network otherwise.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokShopCoopLiveContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class MonitorTiktokShopCoopLivePresenter @Inject constructor(mRetrofit: RetrofitHelper) : BaseMonitorPresenter<MonitorTiktokShopCoopLiveContract.View>(), MonitorTiktokShopCoopLiveContract.Presenter<MonitorTiktokShopCoopLiveContract.View> {

    private val mRetrofit: RetrofitHelper = mRetrofit

    //页数
    private var mPageNo = 1

    var mSortField = "liveSaleVolume"

    var mSortType = "desc"

    var mGroupId = "-4"

    /**
     * Shared request map that lives across calls, so filters left by earlier calls are sent again
     * until they are overwritten or removed.
     */
    var mMap: HashMap<String, Any> = HashMap()

    override fun getLiveList(showLoading: Boolean) {
        // normalize expects a MutableMap, and a HashMap is one, so the cast always succeeds.
        DouyinMonitorIndustryCodec.normalize(mMap as MutableMap<String, Any>)
        // A refresh resets to page 1, and a load-more call adds one. For example, page 4 is
        // followed by page 5.
        mPageNo = if (showLoading) {
            1
        } else {
            mPageNo + 1
        }
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        mMap["sortType"] = mSortType.toString()
        mMap["sortField"] = mSortField
        // A list holding only an empty string is removed, so the key is left out of the JSON.
        if (mMap["shopMainIndustryIdList"] == listOf("")) {
            mMap.remove("shopMainIndustryIdList")
        }
        mMap["shopGroupIds"] = listOf(mGroupId)

        saveAccessPath(mMap)


        // The body is serialized inline right after saveAccessPath, so both see the same map
        // contents.
        addSubscribe(mRetrofit.getMonitorShopCoopLiveList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap)))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>(mView, showLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseLiveBean>>) {
                        if (mData.success == true) {
                            // The current mPageNo picks between a fresh list and an appended one.
                            // (size ?: 0) < 20 flags the last page: 20 rows means more may follow,
                            // while 12 rows or a null list ends paging.
                            if (mPageNo == 1) {
                                mView?.onNewListResult(mData.result?.resultList, mData.result?.resultList?.size ?: 0 < 20)
                            } else {
                                mView?.onAddListResult(mData.result?.resultList, mData.result?.resultList?.size ?: 0 < 20)
                            }
                        } else {
                            // On a non-success response, page 1 reports an empty-list error and
                            // later pages report a next-page error.
                            if (mPageNo == 1) {
                                mView?.onListResultEmptyError()
                            } else {
                                mView?.onListResultNextError()
                            }
                        }
                    }
                }))
    }

    override fun getTiktokGroup() {
        // Skips the request when HomePresenter already holds either group list, and wraps both
        // lists into a TypeGroupBean instead.
        if (HomePresenter.mTiktokShopMyList.isEmpty()&&HomePresenter.mTiktokShopTeamList.isEmpty()){
            addSubscribe(mRetrofit.getTiktokShopGroup()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                        if (mData.success == true) {
                            AppUtils.saveGroupMessage(mData.result,"抖音店铺")
                            mView?.onGetTiktokGroupSuc(mData.result)
                        } else {
                            mView?.onGetTiktokGroupSuc(null)
                        }
                    }
                }))
        }else{
            val result = TypeGroupBean(
                HomePresenter.mTiktokShopMyList,
                HomePresenter.mTiktokShopTeamList
            )
            mView?.onGetTiktokGroupSuc(result)
        }

    }

    /**
     * Saves the new sort only; getLiveList must be called again for it to reach the server.
     */
    override fun setRank(field: String, type: String) {
        if (field == mSortField && type == mSortType) {
            return
        }
        mSortField = field
        mSortType = type
    }
}
