/*
 * Loads a paged store rank list for the inherited category and date range. The rank type is picked
 * from mTopTitle, and an optional shop type filter can be added. changeDate and getShopData share
 * one reused query map and the mPageNo counter. Each reply is handed to the view together with the
 * page it was requested for.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopShopContract
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopShopBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import java.util.HashMap

import javax.inject.Inject

class TiktokTopShopPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : BaseTitTokTopPresenter<TiktokTopShopContract.View>(),
    TiktokTopShopContract.Presenter<TiktokTopShopContract.View> {

    var mMap = HashMap<String, Any?>()

    //榜单类型
    var mRankStatus: String = "1"
    //页码
    private var mPageNo:Int = 1
    //店铺类型
    var mShopType: String = ""

    override fun changeDate(startDate: String, endDate: String) {
        // An unchanged range returns early, so no reload happens and the page counter stays put.
        if (mStartDate == startDate && mEndDate == endDate) {
            return
        }
        mStartDate = startDate
        mEndDate = endDate
        getShopData(true)
    }

    override fun getShopData(isShowLoading: Boolean?) {
        // A true flag restarts from page 1; false or null asks for the next page, e.g. page 2
        // after the first load.
        if (isShowLoading == true) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        //榜单数量限制
        val douyinRankLimit by SpUserInfoUtils("douyin_rank_limit","500")
        mMap["limit"] = douyinRankLimit
        mMap["rootCategoryId"] = mRootCategoryId
        mMap["categoryId"] = mCategoryId
        mMap["startDate"] = mStartDate
        mMap["endDate"] = mEndDate
        // The key is removed rather than left in place, since mMap keeps keys from earlier
        // requests and an old shop type would otherwise still be sent.
        if(mShopType == ""){
            mMap.remove("shopType")
        }else{
            mMap["shopType"] = mShopType
        }

        // Each of the five known titles maps to its own type code; any other title sends an empty
        // type.
        mMap["type"] =
            when (mTopTitle) {
                "作品点赞榜"->"ZuoPinDianZanShopRank"
                "抖音热销榜"->"DouYinReXiaoShopRank"
                "新品热销榜"->"XinPinReXiaoShopRank"
                "点赞飙升榜"->"DianZanBiaoShengShopRank"
                "热销飙升榜"->"ReXiaoBiaoShengShopRank"

                else -> ""
            }
        applyRankCategory(mMap)
        //记录访问路径
        saveAccessPath(mMap)
        // Held locally so the reply is matched against the page it asked for, even if later calls
        // move mPageNo.
        val requestPageNo = mPageNo
        mRetrofit.findTiktokTopShop(DouyinRankCategoryCodec.query(mMap),configHeaders)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<TiktokTopShopBean>>>(
                    mView,
                    isShowLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokTopShopBean>>) {
                    // A refresh made since this request set mPageNo back, so this older page is dropped.
                    if (requestPageNo > mPageNo) return
                    if (mData.success == true) {
                        mView?.onShopDataSuc(requestPageNo, mData.result?.resultList)
                    } else {
                        mView?.onShopDataSuc(requestPageNo, null)
                    }
                }
            })
            .apply {
                addSubscribe(this)
            }
    }
}
