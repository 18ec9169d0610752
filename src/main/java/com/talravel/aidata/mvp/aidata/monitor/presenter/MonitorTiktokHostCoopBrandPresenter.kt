/*
 * Loads pages of brand-cooperation rows for monitored streamers and supplies streamer group lists
 * to the view. getCoopList first normalizes the shared mMap with DouyinMonitorIndustryCodec. It
 * then writes paging, sort, cooperation-type and group keys and drops an industryList that holds
 * only an empty string. The map is posted as JSON to a single endpoint, and the response goes to a
 * first-page or append callback depending on mPageNo. setRank and the public fields only change
 * state that the next getCoopList call reads. getTiktokGroup answers from HomePresenter's lists
 * when either has entries, and otherwise fetches them.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokHostCoopBrandContract
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

/**
 * @description: 达人监控-达人-品牌合作
 */
class MonitorTiktokHostCoopBrandPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    BaseMonitorPresenter<MonitorTiktokHostCoopBrandContract.View>(),
    MonitorTiktokHostCoopBrandContract.Presenter<MonitorTiktokHostCoopBrandContract.View> {

    /**
     * This is the 1-based page last requested: a refresh resets it to 1 and load-more advances it.
     */
    private var mPageNo: Int = 1
    var mSortField: String = "coopSaleVolume"
    var mSortType: String = "desc" //排序方式："desc" "asc"
    /**
     * This is sent as coopType in each request.
     */
    var mType: String = "liveCoop" //合作类型
    var mGroupId: String = "-4"
    /**
     * The map is kept across calls and never cleared here, so keys set by callers or by earlier
     * calls travel in every later request.
     */
    var mMap: MutableMap<String, Any> = mutableMapOf()

    /**
     * true means refresh from page 1 and lets BaseSubscriber show loading; false asks for the next
     * page.
     */
    override fun getCoopList(showLoading: Boolean) {
        // Normalization runs before the paging and sort keys are written, so it sees the map as
        // left by callers and by the previous call.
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
        mMap["coopType"] = mType
        // The single group id is sent wrapped in a one-element list.
        mMap["streamerGroupIds"] = listOf(mGroupId)
        // Example: an industryList of [""] is removed, so no industry filter is sent. ["a", ""] or
        // an empty list does not equal [""] and is kept.
        if (mMap["industryList"] == listOf("")) {
            mMap.remove("industryList")
        }
        val gson = GsonUtil.mGson.toJson(mMap)
        saveAccessPath(mMap)
        val builder =
            mRetrofit.getMonitorHostCoopBrandList(
                NetworkUtils.buildJsonMediaType(gson),
                configHeaders
            )
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>>(
                        mView,
                        showLoading
                    ) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>) {
                        if (mData.success == true) {
                            // Fewer than 20 rows, or a null list counted as 0, tells the view
                            // there are no more pages.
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
                                mView?.onListResultNextError()
                            }
                        }
                    }
                })
        addSubscribe(builder)
    }

    override fun getTiktokGroup() {
        // The network fetch runs only when both cached lists are empty. Otherwise both are wrapped
        // together and returned without a request.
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
     * getCoopList. An unchanged field and type returns early.
     */
    override fun setRank(field: String, type: String) {
        if (field == mSortField && type == mSortType) {
            return
        }
        mSortField = field
        mSortType = type
    }
}
