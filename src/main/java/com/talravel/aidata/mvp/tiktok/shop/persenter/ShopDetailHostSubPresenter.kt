/*
 * Pages through hosts linked to a shop or brand: callers set mType, mId or mBrand, then
 * getHostList builds the request body in the shared mMap from these fields and hands each page to
 * the view with its page number. setSort swaps the ranking and reloads from page one.
 */
package com.talravel.aidata.mvp.tiktok.shop.persenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.tiktok.shop.impl.ShopDetailHostSubContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class ShopDetailHostSubPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
        RxPresenter<ShopDetailHostSubContract.View>(), ShopDetailHostSubContract.Presenter<ShopDetailHostSubContract.View> {

    private var mPageNo = 1
    /**
     * Every request reuses this map, so keys set by callers or by earlier calls are sent again.
     */
    var mMap = HashMap<String, Any>()
    var mSortField: String = "1"
    private var mSortType: String = "1"
    var mType = "直播合作"
    var mId = ""
    var mBrand = ""

    override fun getHostList(showLoading: Boolean) {
        // A loading call restarts at page 1; any other call moves to the next page before sending,
        // so the first load-more asks for page 2.
        if (showLoading) mPageNo = 1
        else mPageNo++
        if (mType == "直播合作") {
            mMap["type"] = "1"
        } else {
            mMap["type"] = "2"
        }
        if (mId != "") mMap["shopId"] = mId
        else if (mBrand != "") mMap["brand"] = mBrand
        mMap["rankStatus"] = mSortField
        mMap["rankType"] = mSortType
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        val toJson = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mMap))

        // The endpoint follows mBrand alone, while the body key above prefers mId: with both set,
        // shopId goes to the brand endpoint.
        val hostList = if (mBrand != "") mRetrofit.getTiktokBrandHostList(toJson) else mRetrofit.getTiktokShopHostList(toJson)
        addSubscribe(hostList.compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>(mView, showLoading) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseHostBean>>) {
                if (mData.success == true) {
                    mView?.onHostDataSuc(mPageNo, mData.result?.resultList)
                } else {
                    mView?.onHostDataSuc(mPageNo, null)
                }
            }

        }))
    }

    override fun setSort(sortType: String, sortField: String) {
        this.mSortField = sortField
        this.mSortType = sortType
        getHostList(true)
    }
}
