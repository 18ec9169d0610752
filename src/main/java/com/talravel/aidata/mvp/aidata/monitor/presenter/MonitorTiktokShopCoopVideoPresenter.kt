/*
 * Loads a paged list of monitored shop videos and the user's shop groups for the bound view.
 * getVideoList rebuilds the shared request map from the presenter's sort and group fields, caches
 * a copy of the final parameters, posts them as JSON and routes the reply to first-page or
 * next-page callbacks. setRank only stores the sort fields, so the caller must call getVideoList
 * afterwards. getTiktokGroup reuses group lists held on HomePresenter before falling back to the
 * network.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokShopCoopVideoContract
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class MonitorTiktokShopCoopVideoPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : BaseMonitorPresenter<MonitorTiktokShopCoopVideoContract.View>(), MonitorTiktokShopCoopVideoContract.Presenter<MonitorTiktokShopCoopVideoContract.View> {

    /**
     * Page counter, reset to 1 on a fresh load and incremented for each further page.
     */
    private var mPageNo = 1
    var mSortField = "likeNumDelta"
    var mSortType = "desc"
    /**
     * Sent as the only element of shopGroupIds.
     */
    var mGroupId = "-4"
    /**
     * Request body reused across calls, so keys set by callers persist while paging, sort and
     * query keys are overwritten on every request.
     */
    var mMap: HashMap<String, Any> = HashMap()

    override fun getVideoList(showLoading: Boolean) {
        DouyinMonitorIndustryCodec.normalize(mMap)
        // showLoading also means first page: true restarts at page 1, false asks for the next
        // page.
        if (showLoading) {
            mPageNo = 1
        } else {
            mPageNo += 1
        }
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        mMap["sortType"] = mSortType.toString()
        mMap["sortField"] = mSortField
        mMap["queryType"] = "MonitorShopVideo"
        mMap["isMonitorShop"] = "1"
        mMap["shopGroupIds"] = listOf(mGroupId)
        saveAccessPath(mMap)
        // toMap takes a new map, so later changes to mMap do not alter the cached parameters.
        mFinalRequestParamsCached = mMap.toMap()
        val json: String = GsonUtil.mGson.toJson(mMap)
        addSubscribe(mRetrofit.getTikTokGalleryInfo(NetworkUtils.buildJsonMediaType(json))
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<TikTokGalleryBean>>(mView, showLoading) {

                override fun onSuccess(mData: BaseResponse<TikTokGalleryBean>) {
                    if (mData.success == true) {
                        // The page number decides whether rows replace the list or are appended to
                        // it.
                        if (mPageNo == 1) {
                            // Fewer rows than the page size of 20 ends paging: 13 rows gives true,
                            // and a null list counts as 0, which also gives true.
                            mView?.onNewListResult(mData.result?.resultList, !((mData.result?.resultList?.size ?: 0) >= 20))
                        } else {
                            mView?.onAddListResult(mData.result?.resultList, !((mData.result?.resultList?.size ?: 0) >= 20))
                        }
                    } else {
                        // A failed first page shows the empty-list error, while a failed later
                        // page reports a load-more error.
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
        // If either cached list has entries, both are returned without a request.
        if (HomePresenter.mTiktokShopMyList.isNotEmpty() || HomePresenter.mTiktokShopTeamList.isNotEmpty()) {
            val result = TypeGroupBean(HomePresenter.mTiktokShopMyList, HomePresenter.mTiktokShopTeamList)
            mView?.onGetTiktokGroupSuc(result)
            return
        }
        addSubscribe(mRetrofit.getTiktokShopGroup()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                    if (mData.success == true) {
                        // The result is stored under a fixed group label before the view gets it.
                        AppUtils.saveGroupMessage(mData.result, "抖音店铺")
                        mView?.onGetTiktokGroupSuc(mData.result)
                    } else {
                        // An unsuccessful reply still reaches the view, as null.
                        mView?.onGetTiktokGroupSuc(null)
                    }
                }

            }))
    }

    override fun setRank(field: String, type: String) {
        // An unchanged sort returns early; neither branch triggers a reload.
        if (field == mSortField && type == mSortType) {
            return
        }
        mSortField = field
        mSortType = type
    }

}
