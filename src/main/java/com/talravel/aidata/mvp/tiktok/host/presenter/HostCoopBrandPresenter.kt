/*
 * Loads one page of cooperating brands for a streamer and passes it to the attached view.
 * getCoopBrandList first moves mPageNo, then serialises the date range, sort, streamer, paging and
 * the extras in mParams into a JSON body, and subscribes through BaseSubscriber. The public filter
 * fields are read when each request is built, so set them before calling.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.host.impl.HostCoopBrandContract
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class HostCoopBrandPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<HostCoopBrandContract.View>(), HostCoopBrandContract.Presenter<HostCoopBrandContract.View> {

    var mSortField: String = ""
    var mSortType: String = ""
    /**
     * Extra filter entries merged last into every request, so a key here replaces the built-in
     * value of the same name.
     */
    var mParams: MutableMap<String, Any> = linkedMapOf()
    var mStartDate = ""
    var mEndDate = ""

    /**
     * Page number of the last requested list; starts at 1 and is rolled back when a request fails.
     */
    private var mPageNo = 1
    private var mPageSize = 20

    override fun getCoopBrandList(streamerId: String, isRefresh: Boolean) {
        // Refresh restarts at page 1; otherwise load-more asks for the next page, e.g. 3 becomes
        // 4.
        if (isRefresh) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        val params = linkedMapOf<String, Any>()
        params["startDate"] = mStartDate
        params["endDate"] = mEndDate
        params["sortField"] = mSortField
        params["sortType"] = mSortType
        params["streamerId"] = streamerId
        params["pageNo"] = mPageNo
        params["pageSize"] = mPageSize
        params.putAll(mParams)

        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))
        val preFlowable = mRetrofit.getTikTokHostCoopBrand(body,mPageNo, mPageSize)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<HostCoopShopBean>>>(
                    mView,
                    isRefresh
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HostCoopShopBean>>) {
                    // Success must be exactly true and the list present; anything else goes
                    // through onError.
                    if (mData.success == true && mData.result?.resultList != null) {
                        mView?.onShowCoopBrandList(mData.result?.resultList!!, isRefresh)
                    } else {
                        onError()
                    }
                }

                override fun onError() {
                    super.onError()
                    mView?.onShowCoopBrandList(emptyList(), isRefresh)
                    // Undoes the increment so the next load-more asks for the same page again,
                    // e.g. 4 back to 3.
                    mPageNo--
                }
            })
        addSubscribe(preFlowable)
    }

    /**
     * Returns a new map with the current date, sort and extra filters, without streamerId or
     * paging.
     */
    fun getSearchParams(): MutableMap<String, Any> {
        val params = linkedMapOf<String,Any>()
        params["startDate"] = mStartDate
        params["endDate"] = mEndDate
        params["sortField"] = mSortField
        params["sortType"] = mSortType
        params.putAll(mParams)
        return params
    }
}
