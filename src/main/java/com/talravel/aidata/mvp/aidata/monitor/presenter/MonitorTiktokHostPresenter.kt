/*
 * Loads a paged, sorted list of monitored Tiktok hosts and the host groups used to filter it.
 * getHostList rebuilds the shared mMap from the page counter, sort settings and group id, then
 * sends a copy of it as the request. The reply goes to the view as a new list for page 1 and as an
 * appended list for later pages. getTiktokGroup reuses the group lists held on HomePresenter when
 * either is non-empty and otherwise fetches them. Callers set mSortField, mSortType, mGroupId and
 * mIsHomeMonitor before calling getHostList.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokHostContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class MonitorTiktokHostPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : BaseMonitorPresenter<MonitorTiktokHostContract.View>(),
        MonitorTiktokHostContract.Presenter<MonitorTiktokHostContract.View> {

    /**
     * Page counter shared by request building and the response handler, so a failed later page can
     * roll it back.
     */
    private var mPageNo: Int = 1
    var mSortField = "1"
    var mSortType = 1
    var mIsHomeMonitor: Boolean = false
    var mGroupId: String = "-4"
    /**
     * Public and reused across calls, so any key a caller puts here stays in every later request
     * unless it is removed below.
     */
    val mMap = mutableMapOf<String, Any>()

    override fun getHostList(showLoading: Boolean) {
        // showLoading doubles as the fresh-load flag: true restarts at page 1, false asks for the
        // next one, so after pages 1 and 2 a false call requests page 3.
        if (showLoading) mPageNo = 1 else mPageNo++
        if (!mIsHomeMonitor){
            mMap.remove("dateEnd")
            mMap.remove("dateStart")
        }
        mMap.remove("endDate")
        mMap.remove("startDate")
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        mMap["sortType"] = mSortType.toString()
        mMap["sortField"] = mSortField
        mMap["groupId"] = mGroupId
        mMap.remove("date_type")
        // A fresh HashMap holds the entries as they stand now, so later edits to mMap do not
        // change this request's parameters.
        val param = HashMap<String,Any>()
        param.putAll(mMap)
        saveAccessPath(mMap)
        addSubscribe(mRetrofit.getMonitorHostList(param).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>(mView, showLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseHostBean>>) {
                        if (mData.success == true) {
                            if (mPageNo == 1)
                                // A page shorter than the pageSize of 20 marks the end of the
                                // list; a null list counts as size 0, so it also reports the end.
                                mView?.onNewListResult(mData.result?.resultList, mData.result?.resultList?.size?:0 < 20)
                            else
                                mView?.onAddListResult(mData.result?.resultList, mData.result?.resultList?.size?:0 < 20)
                        } else {
                            // On failure, page 1 shows the empty error; a later page steps the
                            // counter back so the next call asks for the failed page again, e.g.
                            // failing on page 3 leaves it at 2.
                            if (mPageNo == 1)
                                mView?.onListResultEmptyError()
                            else {
                                mPageNo--
                                mView?.onListResultNextError()
                            }
                        }
                    }
                }))
    }

    override fun getTiktokGroup() {
        // A network fetch happens only when both cached lists are null or empty.
        if (HomePresenter.mTiktokHostMyList.isNullOrEmpty() && HomePresenter.mTiktokHostTeamList.isNullOrEmpty()) {
            addSubscribe(mRetrofit.getTiktokHostGroup().compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                        override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                            if (mData.success == true) {
                                // Stores the fetched groups under a fixed group label before
                                // passing them to the view.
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
}
