/*
 * Builds paged requests for the host overview list and loads host group lists, keeping page, sort
 * and group filters in fields. getHostList fills the shared mMap, removes industryList and
 * date_type in set cases, serializes a HashMap copy to JSON and passes the reply to
 * HostListSubscriber. HostListSubscriber reads mPageNo back to choose between replacing and
 * appending rows. setRank only stores the sort, so getHostList must follow it. getTiktokGroup
 * answers from the HomePresenter cache when either list there is non-empty, and from the network
 * otherwise.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokHostOverviewContract
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class MonitorTiktokHostOverviewPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    BaseMonitorPresenter<MonitorTiktokHostOverviewContract.View>(),
    MonitorTiktokHostOverviewContract.Presenter<MonitorTiktokHostOverviewContract.View> {
    /**
     * This is advanced before the request and read by HostListSubscriber when the reply arrives.
     */
    internal var mPageNo = 1//当前页码
    /**
     * The sort field and sort order are both sent as strings and default to "1".
     */
    var mSortField = "1"//排序字段
    var mSortType = "1"//排序顺序
    var mGroupId: String = "-4"//抖音达人分组ID
    /**
     * mMap keeps its keys across calls; every call removes date_type, and removes industryList
     * when it holds only an empty string.
     */
    val mMap = mutableMapOf<String, Any>()//请求参数

    override fun getHostList(showLoading: Boolean) {
        DouyinMonitorIndustryCodec.normalize(mMap)
        // showLoading true resets to page 1, while false advances the page. For example, the call
        // after page 3 requests page 4.
        mPageNo = if (showLoading) {
            1
        } else {
            mPageNo + 1
        }
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        mMap["sortType"] = "${mSortType}"
        mMap["sortField"] = mSortField
        mMap["streamerGroupIds"] = listOf(mGroupId)
        // An industryList holding only an empty string is left out of the request.
        if (mMap["industryList"] == listOf("")) {
            mMap.remove("industryList")
        }
        mMap.remove("date_type")
        // The JSON body is built from this copy rather than from mMap itself.
        val map = HashMap<String, Any>()
        map.putAll(mMap)
        saveAccessPath(mMap)
        // Unlike the cooperation-shop request, this call passes no config headers.
        addSubscribe(
            mRetrofit.getMonitorHostOverviewList(
                NetworkUtils.buildJsonMediaType(
                    GsonUtil.mGson.toJson(map)
                )
            )
                .compose(rxSchedulerHelper())
                .subscribeWith(
                    HostListSubscriber(
                        this@MonitorTiktokHostOverviewPresenter,
                        showLoading,
                        mView
                    )
                )
        )
    }

    override fun getTiktokGroup() {
        //抖音达人 "我的/团队"分组未缓存时从接口获取，否则直接使用缓存
        if (HomePresenter.mTiktokHostMyList.isEmpty() && HomePresenter.mTiktokHostTeamList.isEmpty()) {
            addSubscribe(
                mRetrofit.getTiktokHostGroup()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object :
                        BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                        override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                            if (mData.success == true) {
                                // On success the group result is stored through AppUtils before it
                                // reaches the view; otherwise the view receives null.
                                AppUtils.saveGroupMessage(
                                    mData.result,
                                    "抖音达人"
                                )
                                this@MonitorTiktokHostOverviewPresenter.mView?.onGetTiktokGroupSuc(mData.result)
                            } else {
                                this@MonitorTiktokHostOverviewPresenter.mView?.onGetTiktokGroupSuc(null)
                            }
                        }
                    })
            )
        } else {
            mView?.onGetTiktokGroupSuc(
                TypeGroupBean(
                    HomePresenter.mTiktokHostMyList,
                    HomePresenter.mTiktokHostTeamList
                )
            )
        }
    }

    override fun setRank(field: String, type: String) {
        // This only updates the fields, and the next getHostList call sends them.
        if (mSortField == field && mSortType == type) {
            return
        }
        mSortField = field
        mSortType = type
    }

}
