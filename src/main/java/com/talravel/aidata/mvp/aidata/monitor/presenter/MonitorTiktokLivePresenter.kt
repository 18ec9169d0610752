/*
 * Loads a paged, sorted list of monitored Tiktok live sessions and the host groups used to filter
 * it. getLiveList normalizes the shared mMap, adds paging, sort and group fields, and sends it as
 * a JSON body with config headers. Page 1 replaces the view's list and later pages are appended to
 * it. setRank only stores a new sort, which takes effect on the next getLiveList call.
 * getTiktokGroup shares its group source with the host presenter.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokLiveContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class MonitorTiktokLivePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : BaseMonitorPresenter<MonitorTiktokLiveContract.View>(),
        MonitorTiktokLiveContract.Presenter<MonitorTiktokLiveContract.View> {

    /**
     * Page counter shared by request building and the response handler, so a failed later page can
     * roll it back.
     */
    private var mPageNo: Int = 1
    var mSortField = "5"
    var mSortType = 1
    var mGroupId: String = "-4"
    var mMap = mutableMapOf<String, Any>()

    override fun getLiveList(showLoading: Boolean) {
        // Runs on the shared map on each call, before paging and sort fields are added, so those
        // fields are not changed by it.
        DouyinMonitorIndustryCodec.normalize(mMap)
        // true restarts at page 1 and false moves to the next page, e.g. from 2 to 3.
        if (showLoading) mPageNo = 1 else mPageNo++
        mMap.remove("endDate")
        mMap.remove("startDate")
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        mMap["sortType"] = mSortType.toString()
        mMap["sortField"] = mSortField
        // The group filter goes out as a one-element list, unlike the host request's single
        // groupId string.
        mMap["groupIdList"] = listOf(mGroupId)
        mMap.remove("date_type")
        // Serialized only after all edits, so the JSON body matches the final state of mMap.
        val mJsonStr = GsonUtil.mGson.toJson(mMap)
        saveAccessPath(mMap)
        addSubscribe(mRetrofit.getMonitorLiveList(NetworkUtils.buildJsonMediaType(mJsonStr),getConfigHeaders()).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>(mView, showLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseLiveBean>>) {
                        if (mData.success == true) {
                            if (mPageNo == 1)
                                // Fewer than 20 items, or a null list counted as 0, tells the view
                                // there are no more pages.
                                mView?.onNewListResult(mData.result?.resultList, mData.result?.resultList?.size?:0 < 20)
                            else
                                mView?.onAddListResult(mData.result?.resultList, mData.result?.resultList?.size?:0 < 20)
                        } else {
                            // Failure on page 1 shows the empty error instead of a next-page
                            // error.
                            if (mPageNo == 1)
                                mView?.onListResultEmptyError()
                            else {
                                // Steps back so the retry asks the failed page again.
                                mPageNo--
                                mView?.onListResultNextError()
                            }
                        }
                    }
                }))
    }


    override fun getTiktokGroup() {
        // Cached lists are reused when either is non-empty; a fetch happens only when both are
        // null or empty.
        if (HomePresenter.mTiktokHostMyList.isNullOrEmpty() && HomePresenter.mTiktokHostTeamList.isNullOrEmpty()) {
            addSubscribe(mRetrofit.getTiktokHostGroup().compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                        override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                            if (mData.success == true) {
                                // The fetched groups are stored under the same label the host
                                // presenter uses.
                                AppUtils.saveGroupMessage(mData.result,"抖音达人")
                                mView?.onGetTiktokGroupSuc(mData.result)
                            } else {
                                // A failed reply reaches the view as a null group.
                                mView?.onGetTiktokGroupSuc(null)
                            }
                        }

                    }))
        }else{
            mView?.onGetTiktokGroupSuc(TypeGroupBean(HomePresenter.mTiktokHostMyList,HomePresenter.mTiktokHostTeamList))
        }
    }

    override fun setRank(field: String, type: Int) {
        // An unchanged field and type return early; a change only updates the sort state, and the
        // list is not reloaded here.
        if (field == mSortField && type == mSortType) return
        mSortField = field
        mSortType = type

    }
}
