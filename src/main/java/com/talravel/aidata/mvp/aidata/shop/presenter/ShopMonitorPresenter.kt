/*
 * Presenter for a shop-monitoring screen that loads the team's monitor quota, a paged list of
 * monitored shops and the shop group lists, reporting each outcome to the attached view. Every
 * request passes through rxSchedulerHelper, is observed by a BaseSubscriber tied to mView and is
 * registered with addSubscribe. The quota counts live in companion fields, so all instances share
 * them. mGroupId is read when the shop list request is built, so it must be set before
 * getMonitorShopList to filter by group.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.monitor.presenter.BaseMonitorPresenter
import com.talravel.aidata.mvp.aidata.shop.impl.ShopMonitorContract
import com.talravel.aidata.mvp.aidata.shop.model.MonitorCountBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class ShopMonitorPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : BaseMonitorPresenter<ShopMonitorContract.View>(), ShopMonitorContract.Presenter<ShopMonitorContract.View> {

    companion object {
        /**
         * Shared across all instances and updated only by a successful quota response; on failure
         * the previous value stays.
         */
        var mCurrentTeamMonitorNumber: Int = 0

        var mCanMonitorCount: Int = 0
    }

    /**
     * Sent as groupId in every shop list request; stays "0" unless a caller changes it.
     */
    var mGroupId: String = "0"

    /**
     * The counts are stored on every successful response; isRefreshView only decides whether the
     * view is told.
     */
    override fun initTeamMonitorNumber(isRefreshView: Boolean) {
        val subscription = mRetrofit.getTeamMonitorNumber()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<MonitorCountBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<MonitorCountBean>) {
                        if (mData.success == true) {
                            if (isRefreshView) {
                                mView?.onGetMonitorSuccess(mData.result)
                            }
                            // A null result stores 0 for both counts.
                            mCurrentTeamMonitorNumber = mData.result?.monitoredNumber ?: 0
                            mCanMonitorCount = mData.result?.restfulNumber ?: 0
                        } else {
                            // The error text is shown even when isRefreshView is false; only the
                            // error callback is gated.
                            mView?.showError(mData.errorDesc)
                            if (isRefreshView) {
                                mView?.onGetMonitorError()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (isRefreshView) {
                            mView?.onGetMonitorError()
                        }
                    }
                })
        addSubscribe(subscription)
    }

    override fun getMonitorShopList(startDate: String, endDate: String, pageSize: Int, pageNo: Int, shopLikeName: String?, rankStatus: String?, shopType: String?, isTypeChange: Int, otherParams: Map<String, Any>) {
        val requestMap = HashMap<String, Any>()
        // otherParams is copied first so the named arguments below overwrite matching keys, e.g.
        // an otherParams "pageNo" of "9" with pageNo 2 sends "2".
        requestMap.putAll(otherParams)
        // The flag key is dropped before the map is serialized or passed to saveAccessPath.
        requestMap.remove("QUICK_ACCESS_MAP_FLAG")
        requestMap.put("eventType", isTypeChange.toString())
        requestMap.put("startDate", startDate)
        requestMap.put("endDate", endDate)
        requestMap.put("pageSize", pageSize.toString())
        requestMap.put("pageNo", pageNo.toString())
        // Null filters are left out of the body rather than sent as null.
        shopLikeName?.let { requestMap.put("shopLikeName", it) }
        requestMap.put("groupId", mGroupId)
        rankStatus?.let { requestMap.put("rankStatus", it) }
        shopType?.let { requestMap.put("shopType", it) }
        val str = GsonUtil.mGson.toJson(requestMap)
        saveAccessPath(requestMap)
        val body = NetworkUtils.buildJsonMediaType(str)
        val subscription = mRetrofit.getTeamMonitorShopList(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<ShopMonitorItemBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<ShopMonitorItemBean>>) {
                        if (mData.success == true) {
                            // A null result becomes an empty list with count 0, and pageNo is
                            // passed back so the view knows which page answered.
                            mView?.onShopListSuccess(pageNo, mData.result?.resultList ?: emptyList(), mData.result?.resultCount ?: 0)
                        } else {
                            mView?.onShopListError(pageNo, mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Transport failures use a separate callback from server-reported
                        // failures.
                        mView?.onShopListSystemError(pageNo)
                    }
                })
        addSubscribe(subscription)
    }

    override fun getShopGroup() {
        // Only fetch from the network when no cached group lists are available
        if (HomePresenter.mMyList.isEmpty() && HomePresenter.mTeamList.isEmpty()) {
            val subscription = mRetrofit.getShopGroup()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                        override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                            if (mData.success == true) {
                                // The groups are saved only on success.
                                AppUtils.saveGroupMessage(mData.result, "淘系")
                                mView?.onGetShopGroupSuc(mData.result)
                            } else {
                                // A failed response still arrives through the success callback,
                                // with null, so the view must handle null.
                                mView?.onGetShopGroupSuc(null)
                            }
                        }
                    })
            addSubscribe(subscription)
        } else {
            // If either cached list has entries, the view gets both lists without a network call.
            val groupBean = TypeGroupBean(HomePresenter.mMyList, HomePresenter.mTeamList)
            mView?.onGetShopGroupSuc(groupBean)
        }
    }
}
