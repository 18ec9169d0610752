/*
 * Loads pages of cooperation rows for a shop monitor screen, and the shop group list, and passes
 * them to the contract view. Callers fill mMap with filters and may call setRank, then call
 * getCoopList. Each call rewrites the paging, sort, type and group keys in that same shared map,
 * serializes it to JSON and posts it with the config headers. The page number and sort fields stay
 * on the presenter between calls, so a refresh restarts at page 1 and each later call asks for the
 * next page. getTiktokGroup reuses the group lists held on HomePresenter when there are any.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokShopCoopHostContract
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class MonitorTiktokShopCoopHostPresenter @Inject constructor(mRetrofit: RetrofitHelper) : BaseMonitorPresenter<MonitorTiktokShopCoopHostContract.View>(), MonitorTiktokShopCoopHostContract.Presenter<MonitorTiktokShopCoopHostContract.View> {

    private val mRetrofit: RetrofitHelper = mRetrofit

    //页数
    private var mPageNo = 1

    var mSortField = "coopSaleVolume"

    var mSortType = "desc"

    var mType = "liveCoop"

    var mGroupId = "-4"

    /**
     * Request body shared across calls. Keys set by callers or by earlier calls persist, and
     * getCoopList overwrites only the paging, sort, type and group entries.
     */
    var mMap: MutableMap<String, Any> = mutableMapOf()

    override fun getCoopList(showLoading: Boolean) {
        DouyinMonitorIndustryCodec.normalize(mMap)
        // A loading call starts over at page 1, and any other call moves on one page. For example,
        // after pages 1 and 2 the next non-loading call requests page 3.
        mPageNo = if (showLoading) {
            1
        } else {
            mPageNo + 1
        }
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        mMap["sortType"] = mSortType.toString()
        mMap["sortField"] = mSortField
        mMap["coopType"] = mType
        // The single group id is sent as a one-element list.
        mMap["shopGroupIds"] = listOf(mGroupId)
        // List equality compares contents, so a list holding only an empty string drops the key
        // rather than sending it.
        if (mMap["shopMainIndustryIdList"] == listOf("")) {
            mMap.remove("shopMainIndustryIdList")
        }
        val requestJson = GsonUtil.mGson.toJson(mMap)

        saveAccessPath(mMap)

        // Unlike the live presenter, this request also carries the config headers.
        addSubscribe(mRetrofit.getMonitorShopCoopHostList(
                NetworkUtils.buildJsonMediaType(requestJson),
                getConfigHeaders())
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>>(mView, showLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>) {
                        if (mData.success == true) {
                            // mPageNo decides whether the rows replace the list or are appended to
                            // it. The flag is (size ?: 0) < 20: a full page of 20 means more may
                            // follow, while 7 rows or a null list marks the end.
                            if (mPageNo == 1) {
                                mView?.onNewListResult(mData.result?.resultList, mData.result?.resultList?.size ?: 0 < 20)
                            } else {
                                mView?.onAddListResult(mData.result?.resultList, mData.result?.resultList?.size ?: 0 < 20)
                            }
                        } else {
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
        // The group lists cached on HomePresenter are reused when either one is non-empty. The
        // network is asked only when both are empty, and the fetched result is then saved through
        // AppUtils.
        if (HomePresenter.mTiktokShopMyList.isEmpty()&&HomePresenter.mTiktokShopTeamList.isEmpty()){
            addSubscribe(mRetrofit.getTiktokShopGroup()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                        if (mData.success == true) {
                            AppUtils.saveGroupMessage(mData.result,"抖音店铺")
                            mView?.onGetTiktokGroupSuc(mData.result)
                        } else {
                            // A non-success response still calls back, with null, so the view
                            // learns of it through the same callback.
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
     * Only stores the new order and reloads nothing. The caller must fetch again, normally with
     * showLoading true, for the order to reach the request.
     */
    override fun setRank(field: String, type: String) {
        if (field == mSortField && type == mSortType) {
            return
        }
        mSortField = field
        mSortType = type
    }
}
