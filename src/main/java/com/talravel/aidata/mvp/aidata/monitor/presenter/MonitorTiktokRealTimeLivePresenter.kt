/*
 * Loads pages of live sessions from the real-time host monitor endpoint and passes them to the
 * view, and also supplies the host group list. getLiveList first normalizes the shared mMap with
 * DouyinMonitorIndustryCodec, then writes paging, sort and group fields and drops date_type. It
 * stops before sending when the industry value is empty. Both that guard and a server failure go
 * through onPageFailed, which keeps mPageNo in step with the pages the view has actually received.
 * setRank only stores sort state, so the caller must call getLiveList(true) afterwards.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokHostRealTimeLiveContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class MonitorTiktokRealTimeLivePresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : BaseMonitorPresenter<MonitorTiktokHostRealTimeLiveContract.View>(),
    MonitorTiktokHostRealTimeLiveContract.Presenter<MonitorTiktokHostRealTimeLiveContract.View> {

    /**
     * Page counter that starts at 1. It goes up before each load-more request and is restored by
     * onPageFailed.
     */
    private var mPageNo = 1
    var mSortField = "saleVolume"
    var mSortType = "desc"
    var mGroupId = "-4"
    /**
     * Request body that persists across calls. Keys set by callers stay between requests, while
     * paging, sort and group fields are rewritten on every call.
     */
    var mMap: MutableMap<String, Any> = mutableMapOf()

    override fun getLiveList(showLoading: Boolean) {
        // The codec runs before the paging, sort and group fields are written for this call.
        DouyinMonitorIndustryCodec.normalize(mMap)
        if (showLoading) {
            mPageNo = 1
        } else {
            mPageNo++
        }

        mMap["pageNo"] = "$mPageNo"
        mMap["pageSize"] = "20"

        mMap["sortType"] = mSortType
        mMap["sortField"] = mSortField

        mMap["streamerGroupIds"] = listOf(mGroupId)

        // date_type is removed on every call, so it never reaches this request even if a caller
        // puts it in mMap.
        mMap.remove("date_type")

        // An empty industry string stops the call. No request is sent, the page counter is
        // restored and the view gets the matching error callback.
        if (mMap["industry"] == "") {
            onPageFailed()
            return
        }
        // The JSON is built only after the guard, so saveAccessPath is never called for a blocked
        // request.
        val json = GsonUtil.mGson.toJson(mMap)
        saveAccessPath(mMap)
        addSubscribe(
            mRetrofit.getMonitorHostRealTimeLiveList(
                NetworkUtils.buildJsonMediaType(json),
                getConfigHeaders()
            )
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>(
                        mView,
                        showLoading
                    ) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseLiveBean>>) {
                        if (mData.success == true) {
                            val list = mData.result?.resultList
                            // Fewer than 20 rows, including a null list counted as 0, marks the
                            // last page.
                            val size = mData.result?.resultList?.size ?: 0
                            if (mPageNo == 1) {
                                mView?.onNewListResult(list, size < 20)
                            } else {
                                mView?.onAddListResult(list, size < 20)
                            }
                        } else {
                            onPageFailed()
                        }
                    }
                })
        )
    }

    /**
     * A failed first page shows the empty-list error. A failed later page restores the page
     * counter and shows the load-more error.
     */
    private fun onPageFailed() {
        // For example, if load-more raised mPageNo from 2 to 3 and that page fails, it drops back
        // to 2, and the next load-more requests page 3 again.
        if (mPageNo == 1) {
            mView?.onListResultEmptyError()
        } else {
            mPageNo--
            mView?.onListResultNextError()
        }
    }

    override fun getTiktokGroup() {
        // The network is used only when both cached lists are empty. On server success the groups
        // are saved through AppUtils and then forwarded, and on failure the view receives null.
        if (HomePresenter.mTiktokHostMyList.isEmpty() && HomePresenter.mTiktokHostTeamList.isEmpty()) {
            addSubscribe(
                mRetrofit.getTiktokHostGroup().compose(rxSchedulerHelper())
                    .subscribeWith(object :
                        BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                        override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                            if (mData.success == true) {
                                AppUtils.saveGroupMessage(mData.result, "抖音达人")
                                mView?.onGetTiktokGroupSuc(mData.result)
                            } else {
                                mView?.onGetTiktokGroupSuc(null)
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

    /**
     * A call with the current sort pair returns early. Any other call only stores the new values
     * and sends no request.
     */
    override fun setRank(field: String, type: String) {
        if (field == mSortField && type == mSortType) {
            return
        }
        mSortField = field
        mSortType = type
    }
}
