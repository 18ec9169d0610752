/*
 * Loads pages of goods from the real-time host monitor endpoint and passes them to the view, and
 * also supplies the host group list. getGoodsList writes paging, sort and group fields into the
 * shared mMap, normalizes it, serializes it to JSON, records it through saveAccessPath and keeps a
 * copy, then sends the request. onSuccess uses mPageNo to choose between replacing and appending
 * rows. setRank changes only the sort state, so the caller must call getGoodsList(true) afterwards
 * to reload. getTiktokGroup answers from the HomePresenter static lists when either list has
 * entries, and asks the server otherwise.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokHostRealTimeGoodsContract
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class MonitorTiktokRealTimeGoodsPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : BaseMonitorPresenter<MonitorTiktokHostRealTimeGoodsContract.View>(),
    MonitorTiktokHostRealTimeGoodsContract.Presenter<MonitorTiktokHostRealTimeGoodsContract.View> {

    /**
     * Page counter that starts at 1. It goes up before each load-more request and goes back down
     * if that page fails, so the next load-more asks for the same page again.
     */
    private var mPageNo = 1
    var mSortType = "desc"
    var mGroupId = "-4"
    var mSortField = "saleVolume"
    /**
     * Request body that persists across calls. Keys set from outside, such as filters, stay
     * between requests, while every call overwrites pageNo, pageSize, sortType, sortField and
     * streamerGroupIds.
     */
    var mMap: MutableMap<String, Any> = mutableMapOf()

    /** Real-time data type of the page ("item" for goods); kept for quick-access recovery. */
    var mGoodsType = "item"

    /**
     * True refreshes from page 1 and false loads the next page. For example, after page 3 has
     * loaded, false sends pageNo "4".
     */
    override fun getGoodsList(showLoading: Boolean) {
        if (showLoading) {
            mPageNo = 1
        } else {
            mPageNo++
        }

        mMap["pageNo"] = "$mPageNo"
        mMap["pageSize"] = "20"

        mMap["sortType"] = mSortType
        mMap["sortField"] = mSortField

        // The selected group is sent as a one-element list, for example ["-4"] with the default
        // group.
        mMap["streamerGroupIds"] = listOf(mGroupId)

        // Normalization runs after every field is set and before serialization, so the JSON and
        // the saved path both show the normalized map.
        DouyinCategoryRequestEncoder.normalizeExistingV2(mMap)
        val json = GsonUtil.mGson.toJson(mMap)
        saveAccessPath(mMap)
        // toMap makes a separate copy, so later edits to mMap do not change the cached parameters.
        mFinalRequestParamsCached = mMap.toMap()
        addSubscribe(
            mRetrofit.getMonitorHostRealTimeLiveGoods(
                NetworkUtils.buildJsonMediaType(json),
                getConfigHeaders()
            )
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>(
                        mView,
                        showLoading
                    ) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>) {
                        if (mData.success == true) {
                            val list = mData.result?.resultList
                            // A page with fewer rows than the pageSize of 20 is the last one. For
                            // example, 13 rows, or a null list counted as 0, tells the view there
                            // is nothing more to load.
                            val size = mData.result?.resultList?.size ?: 0
                            if (mPageNo == 1) {
                                mView?.onNewListResult(list, size < 20)
                            } else {
                                mView?.onAddListResult(list, size < 20)
                            }
                        } else {
                            // A first page the server marks unsuccessful shows the empty-list
                            // error. A later page rolls mPageNo back and shows the load-more
                            // error.
                            if (mPageNo == 1) {
                                mView?.onListResultEmptyError()
                            } else {
                                mPageNo--
                                mView?.onListResultNextError()
                            }
                        }
                    }
                })
        )
    }

    override fun getTiktokGroup() {
        // The network is used only when both cached lists are empty. On server success the groups
        // are saved through AppUtils and then forwarded, and on failure the view receives null.
        if (HomePresenter.mTiktokHostMyList.isEmpty() && HomePresenter.mTiktokHostTeamList.isEmpty()) {
            addSubscribe(
                mRetrofit.getTiktokHostGroup().compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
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
