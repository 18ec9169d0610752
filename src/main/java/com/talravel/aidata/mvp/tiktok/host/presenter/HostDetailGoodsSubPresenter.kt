/*
 * Fetches a streamer's goods list page by page and passes each page to the view. getGoodsList
 * rebuilds the shared request map from the presenter's fields and sends a normalized copy. It tags
 * each request with a query id, so answers to a superseded refresh are dropped. setSort changes
 * the ordering and starts again from page 1.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailGoodsSubContract
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import java.util.HashMap
import javax.inject.Inject

class HostDetailGoodsSubPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<HostDetailGoodsSubContract.View>(), HostDetailGoodsSubContract.Presenter<HostDetailGoodsSubContract.View> {

    /**
     * A refresh resets this to 1; each load-more adds 1.
     */
    private var mPageNo: Int = 1

    /**
     * Bumped on each refresh; a response carrying an older value is ignored.
     */
    private var mQueryId = 0

    /**
     * Public and reused across calls, so keys that callers put here stay in every later request
     * unless overwritten below.
     */
    var mMap: HashMap<String, Any> = HashMap()

    var mSortField: String = "1"
    private var mSortType: String = "1"

    /**
     * hotFlag is "1" only while this equals its initial value, and "0" for anything else.
     */
    var mType = "热销"
    var mId: String = ""

    var startDate: String = ""
    var endDate: String = ""

    override fun getGoodsList(showLoading: Boolean) {
        // Example: a refresh asks for page 1 under query id n, and two later load-more calls ask
        // for pages 2 and 3 under the same id.
        if (showLoading) {
            mPageNo = 1
            mQueryId++
        } else {
            mPageNo += 1
        }


        if (mType == "热销") {
            mMap.put("hotFlag", "1")
        } else {
            mMap.put("hotFlag", "0")
        }

        mMap.put("streamerId", mId)
        mMap.put("sortField", mSortField)
        mMap.put("sortType", mSortType)
        mMap.put("pageNo", mPageNo.toString())
        mMap.put("pageSize", "20")
        mMap.put("startDate", startDate)
        mMap.put("endDate", endDate)

        // Normalizing a copy leaves the two removed keys in mMap for later calls.
        val normalized = HashMap<String, Any>(mMap)
        DouyinCategoryRequestEncoder.normalizeExistingV2(normalized)
        normalized.remove("zy_douyin_category_info")
        normalized.remove("zy_douyin_selected_category_id")
        val jsonStr = GsonUtil.mGson.toJson(normalized)
        val formBody = NetworkUtils.buildJsonMediaType(jsonStr)
        // Captured so the callback checks and reports this request's values, not ones changed by
        // later calls.
        val queryId = mQueryId
        val pageNo = mPageNo

        mRetrofit.searchHostTiktokGoodsList(formBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HostGoodsModel>>>(mView, showLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<HostGoodsModel>>) {
                        if (queryId != mQueryId) {
                            return
                        }
                        if (mData.success == true) {
                            // The page this request asked for tells the view whether to replace
                            // the list or append to it.
                            mView?.onGoodsDataSuc(pageNo, mData.result?.resultList)
                        } else {
                            // A failed response still reaches the view, with a null list for the
                            // requested page.
                            mView?.onGoodsDataSuc(pageNo, null)
                        }

                    }
                })
                .let { addSubscribe(it) }
    }

    /**
     * Takes sortType before sortField; any sort change drops paging and reloads from page 1 with
     * loading shown.
     */
    override fun setSort(sortType: String, sortField: String) {
        this.mSortField = sortField
        this.mSortType = sortType
        getGoodsList(true)
    }

}
