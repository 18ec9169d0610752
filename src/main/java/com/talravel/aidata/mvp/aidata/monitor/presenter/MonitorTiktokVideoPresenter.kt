/*
 * Builds a paged video-list request from a shared parameter map plus the presenter's sort, group
 * and table settings, posts it as JSON, and passes the rows to the view as a new list or as an
 * appended page. It also supplies streamer groups, either from lists held on HomePresenter or,
 * when both are empty, from the network. getVideoList resets paging when showLoading is true and
 * otherwise moves to the next page, so the first page must be requested before more are loaded.
 * setRank only stores the sort choice, and the next getVideoList call uses it.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokVideoContract
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class MonitorTiktokVideoPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    BaseMonitorPresenter<MonitorTiktokVideoContract.View>(), MonitorTiktokVideoContract.Presenter<MonitorTiktokVideoContract.View> {

    /**
     * Page number starting at 1; a loading request resets it to 1 and every other request
     * increments it before sending.
     */
    private var mPageNo = 1
    var mSortField = "likeNumDelta"
    var mSortType = "desc"
    var mGroupId = "-4"
    var mTableType = "1"
    /**
     * Filter map filled by callers and kept between calls; getVideoList overwrites its paging,
     * sort and query keys in place, so caller values under those keys are replaced.
     */
    var mMap = HashMap<String, Any>()

    override fun getVideoList(showLoading: Boolean) {
        // Runs before the fixed keys are written, so it sees the caller's filters plus any keys
        // left from the previous request.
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
        mMap["streamerProductType"] = mTableType
        mMap["type"] = "0"
        // date_type is removed on every call, so it never reaches the request even if a caller set
        // it.
        mMap.remove("date_type")

        //行业列表特殊情况
        if (mMap["industryList"] == listOf("")) {
            // An industry list holding only one empty string counts as no industry filter and is
            // dropped.
            mMap.remove("industryList")
        }

        // Table type "1" selects MonitorNewVideo; any other value selects MonitorHotVideo.
        mMap["queryType"] = if (mTableType == "1") "MonitorNewVideo" else "MonitorHotVideo"
        mMap["streamerGroupIds"] = listOf(mGroupId)


        saveAccessPath(mMap)
        // Stores a copy of the final params, so later edits to mMap do not change the cached copy.
        setMFinalRequestParamsCached(mMap.toMap())
        addSubscribe(mRetrofit
            .getTikTokGalleryInfo(
                NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap)),
                getConfigHeaders()
            )
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<TikTokGalleryBean>>(mView, showLoading, false) {

                override fun onSuccess(mData: BaseResponse<TikTokGalleryBean>) {
                    if (mData.success == true) {
                        // Page 1 replaces the list and later pages append to it; fewer than 20
                        // rows marks the last page, e.g. 13 rows gives true, and a null list
                        // counts as 0.
                        if (mPageNo == 1) {
                            mView?.onNewListResult(mData.result?.resultList, (mData.result?.resultList?.size ?: 0) < 20)
                        } else {
                            mView?.onAddListResult(mData.result?.resultList, (mData.result?.resultList?.size ?: 0) < 20)
                        }
                    } else {
                        // A failed first page shows the empty or error state, while a failed later
                        // page reports a next-page error.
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
        // The cached lists are used if either one has entries; only when both are empty is the
        // group list fetched and, on success, saved through AppUtils.saveGroupMessage.
        if (HomePresenter.mTiktokHostMyList.isEmpty() && HomePresenter.mTiktokHostTeamList.isEmpty()) {
            addSubscribe(
                mRetrofit.getTiktokHostGroup()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object :
                        BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true, false) {

                        override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                            if (mData.success == true) {
                                AppUtils.saveGroupMessage(mData.result, "抖音达人")
                                mView?.onGetTiktokGroupSuc(mData.result)
                            } else {
                                // A failed response still calls onGetTiktokGroupSuc, with null, so
                                // the view must handle a missing result.
                                mView?.onGetTiktokGroupSuc(null)
                            }
                        }
                    })
            )
        } else {
            val data = TypeGroupBean(HomePresenter.mTiktokHostMyList, HomePresenter.mTiktokHostTeamList)
            mView?.onGetTiktokGroupSuc(data)
        }
    }

    override fun setRank(field: String, type: String) {
        // The same field and type return early; otherwise both are stored, and no request is made
        // here.
        if (field == mSortField && type == mSortType) {
            return
        }
        mSortField = field
        mSortType = type

    }
}
