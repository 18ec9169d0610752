/*
 * Builds a paged, sorted and date-filtered brand goods search from the presenter's mutable fields
 * and hands each page's list to the view. Callers set the public fields (brand, type, sort, dates)
 * and then call getGoodsList. setSort changes the sort and reloads from page one. mMap lives
 * across calls, so each optional key is either overwritten or explicitly removed on every request.
 * The page counter is shared state that the success callback reads when the response arrives.
 */
package com.talravel.aidata.mvp.tiktok.brand.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.brand.impl.TikTokBrandSubGoodsContract
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable

import javax.inject.Inject

class TikTokBrandSubGoodsPresenter @Inject constructor(private val mRetrofit: RetrofitHelper
) : RxPresenter<TikTokBrandSubGoodsContract.View>(), TikTokBrandSubGoodsContract.Presenter<TikTokBrandSubGoodsContract.View> {

    /**
     * Page counter: reset to 1 on a refresh and incremented for each load-more call.
     */
    private var mPageNo = 1
    /**
     * Reused request map; no key is cleared between calls except the optional ones removed in
     * getGoodsList.
     */
    var mMap = HashMap<String, Any>()
    var mSortField = "1"
    var mSortType = "1"
    /**
     * getGoodsList compares this against the literal default to set hotFlag to "1"; any other
     * value sends "0".
     */
    var mType = "热销"
    var mBrand = ""
    var mSortStartTime = ""
    var mSortEndTime = ""
    var mStartTime = DateUtils.getDate(-30)
    var mEndTime = DateUtils.getDate(-1)

    /**
     * A true showLoading value means a fresh load from page 1. False asks for the next page: after
     * pages 1 and 2 have loaded, a false call requests page 3. The flag is also passed to
     * BaseSubscriber.
     */
    override fun getGoodsList(showLoading: Boolean) {
        mPageNo = if (showLoading) {
            1
        } else {
            ++mPageNo
        }
        if (mType == "热销") {
            mMap["hotFlag"] = "1"
        } else {
            mMap["hotFlag"] = "0"
        }
        mMap["brand"] = mBrand
        mMap["sortField"] = mSortField
        mMap["sortType"] = mSortType
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        // An empty string means no filter. The key must be removed because the map persists, so a
        // value set by an earlier call would otherwise still be sent.
        if (mSortStartTime == "") {
            mMap.remove("sortStartTime")
        } else {
            mMap["sortStartTime"] = mSortStartTime
        }
        if (mSortEndTime == "") {
            mMap.remove("sortEndTime")
        } else {
            mMap["sortEndTime"] = mSortEndTime
        }
        if (mStartTime == "") {
            mMap.remove("startDate")
        } else {
            mMap["startDate"] = mStartTime
        }
        if (mEndTime == "") {
            mMap.remove("endDate")
        } else {
            mMap["endDate"] = mEndTime
        }
        // The whole map is serialized as the JSON body and sent with the headers from
        // getConfigHeaders.
        val map = GsonUtil.mGson.toJson(mMap)
        val requestBody = NetworkUtils.buildJsonMediaType(map)
        val flowable: Flowable<BaseResponse<BasePageResponse<HostGoodsModel>>> = mRetrofit.searchShopTiktokGoodsList(requestBody, getConfigHeaders()).compose(rxSchedulerHelper())
        addSubscribe(flowable.subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HostGoodsModel>>>(mView, showLoading) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<HostGoodsModel>>) {
                if (mData.success == true) {
                    mView?.onGoodsDataSuc(mPageNo, mData.result?.resultList)
                } else {
                    // An unsuccessful response still reaches onGoodsDataSuc, with the current page
                    // number and a null list, rather than an error callback.
                    mView?.onGoodsDataSuc(mPageNo, null)
                }
            }
        }))
    }

    /**
     * Stores both sort values and then reloads from page 1 with loading shown.
     */
    override fun setSort(sortType: String, sortField: String) {
        mSortType = sortType
        mSortField = sortField
        this.getGoodsList(true)
    }

}
