/*
 * Loads paged TikTok brand rankings. changeDate and getBrandData refresh or advance the page.
 * getBrandData fills the shared mMap with paging, category, date, limit and rank-type keys, then
 * adds the rank-category fields and saves the access path. getMonitorGoods sends the query and
 * reports the page it asked for to the view. It drops a reply once a later refresh has reset the
 * page below it.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopBrandContract
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopBrandBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TiktokTopBrandPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    BaseTitTokTopPresenter<TiktokTopBrandContract.View>(),
    TiktokTopBrandContract.Presenter<TiktokTopBrandContract.View> {

    /**
     * Shared by all requests: a refresh sets it to 1 and each load-more adds 1.
     */
    private var mPageNo = 1
    /**
     * Reused across requests, so any key written earlier stays until it is overwritten.
     */
    var mMap = HashMap<String, Any>()

    override fun changeDate(startDate: String, endDate: String) {
        // An unchanged range triggers no reload; any change reloads from page 1.
        if (mStartDate == startDate && mEndDate == endDate) {
            return
        }
        mStartDate = startDate
        mEndDate = endDate
        getBrandData(true)
    }

    override fun getBrandData(isShowLoading: Boolean?) {
        // Both null and false count as load-more: page 3 becomes 4, while true resets it to 1.
        if (isShowLoading == true) {
            mPageNo = 1
        } else {
            mPageNo++
        }

        // "500" is the default given to SpUserInfoUtils for this key.
        val douyinRankLimit by SpUserInfoUtils("douyin_rank_limit", "500")
        mMap.apply {
            put("pageNo", "$mPageNo")
            put("pageSize", "20")
            put("rootCategoryId", mRootCategoryId)
            put("categoryId", mCategoryId)
            put("startDate", mStartDate)
            put("endDate", mEndDate)
            put("limit", douyinRankLimit)
            // Each of the five known titles maps to its brand-rank type; any other title sends an
            // empty type.
            put(
                "type", when(mTopTitle){
                    "抖音热销榜" -> "DouYinReXiaoBrandRank"
                    "作品点赞榜" -> "ZuoPinDianZanBrandRank"
                    "点赞飙升榜" -> "DianZanBiaoShengBrandRank"
                    "新品热销榜" -> "XinPinReXiaoBrandRank"
                    "热销飙升榜" -> "ReXiaoBiaoShengBrandRank"
                    else -> ""
                }
            )
        }
        // Called after the fixed keys are put, so any same-named key it writes replaces them.
        applyRankCategory(mMap)
        saveAccessPath(mMap)
        getMonitorGoods(isShowLoading)
    }

    private fun getMonitorGoods(isShowLoading: Boolean?) {
        // Captured so the reply is matched to its own page: a page-3 request answered after a
        // refresh (mPageNo 1) is dropped, while a page-2 reply that arrives after a load-more to
        // page 3 is still delivered.
        val requestPageNo = mPageNo
        mRetrofit.findTiktokTopBrand(DouyinRankCategoryCodec.query(mMap), getConfigHeaders())
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<TiktokTopBrandBean>>>(
                    mView,
                    isShowLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokTopBrandBean>>) {
                    // A refresh made since this request set mPageNo back, so this older page is dropped.
                    if (requestPageNo > mPageNo) return
                    if (mData.success == true) {
                        // Reports the page this request asked for.
                        mView?.onBrandDataSuc(requestPageNo, mData.result?.resultList)
                    } else {
                        // A failure reports null data for the requested page instead of an error
                        // message.
                        mView?.onBrandDataSuc(requestPageNo, null)
                    }
                }
            })
            .apply {
                addSubscribe(this)
            }
    }


}
