/*
 * Fetches the sales data shown on a TikTok goods detail view and hands each result to the
 * contract's View. Every fetch uses the stored mItemId. The per-date-range fetches first check an
 * in-memory HashMap keyed by the dateType label and reply from it, or else call RetrofitHelper,
 * store a successful result and pass it to the view. The on-sale SKU list and the SKU-info
 * existence check are fetched on every call and never stored. Each request runs through
 * rxSchedulerHelper() and is registered with addSubscribe, which comes from RxPresenter.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailSubContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.GoodsOnSaleSkuBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TikTokGoodsSkuInfoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailSaleTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveDetailBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTypeOverviewBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TiktokGoodsDetailSubPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<TiktokGoodsDetailSubContract.View>(), TiktokGoodsDetailSubContract.Presenter<TiktokGoodsDetailSubContract.View> {

    /**
     * Holds the item id sent with every request. Calls made before setItemId send this initial
     * value instead.
     */
    private var mItemId = ""

    /**
     * Only stores the id. The cached maps are keyed by dateType alone, so results stored for the
     * earlier id are still returned after the id changes.
     */
    override fun setItemId(itemId: String) {
        this.mItemId = itemId
    }

    override fun getTiktokGoodsDetailSkuDistribution(dateType: String) {
        // This checks containsKey rather than looking up a non-null value. A successful response
        // with a null result is therefore stored and returned again later without a new request.
        if (mSaleSkuDataMap.containsKey(dateType)) {
            mView?.onGetSaleSkuDataSuccess(mSaleSkuDataMap[dateType])
        } else {
            // The literal "2" is passed through to the request exactly as written.
            mRetrofit.getTiktokGoodsDetailSkuDistribution(mItemId, dateType, "2")
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseListResponse<GoodsSkuTrendBean>>(mView, true) {
                    override fun onSuccess(mData: BaseListResponse<GoodsSkuTrendBean>) {
                        // Only a response with success equal to true is cached. On any other value
                        // nothing is stored, so the next call with the same dateType sends the
                        // request again.
                        if (mData.success == true) {
                            mSaleSkuDataMap[dateType] = mData.result
                            mView?.onGetSaleSkuDataSuccess(mData.result)
                        } else {
                            // The view first gets null so it can clear its list, and then gets the
                            // server's errorDesc.
                            mView?.onGetSaleSkuDataSuccess(null)
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }).apply {
                    addSubscribe(this)
                }
        }
    }

    /**
     * Works the same way as the SKU distribution fetch, but stores SkuTrend lists in its own map.
     * The two caches are filled separately, even for the same dateType.
     */
    override fun getTiktokGoodsDetailSkuTrend(dateType: String) {
        if (mSaleSkuTrendDataMap.containsKey(dateType)) {
            mView?.onGetSaleSkuTrendDataSuccess(mSaleSkuTrendDataMap[dateType])
        } else {
            mRetrofit.getTiktokGoodsDetailSkuTrend(mItemId, dateType)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseListResponse<GoodsSkuTrendBean.SkuTrend>>(mView, true) {
                    override fun onSuccess(mData: BaseListResponse<GoodsSkuTrendBean.SkuTrend>) {
                        if (mData.success == true) {
                            mSaleSkuTrendDataMap[dateType] = mData.result
                            mView?.onGetSaleSkuTrendDataSuccess(mData.result)
                        } else {
                            mView?.onGetSaleSkuTrendDataSuccess(null)
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }).apply {
                    addSubscribe(this)
                }
        }
    }

    /**
     * Nothing is cached here, so each call makes a request.
     */
    override fun checkDyGoodsSkuInfoIsExist() {
        mRetrofit.checkDyGoodsSkuInfoIsExist(mItemId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<TikTokGoodsSkuInfoBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<TikTokGoodsSkuInfoBean>) {
                    if (mData.success == true) {
                        // Reports true only when the call succeeded and existSkuInfo is neither
                        // null nor empty. A null result or an empty existSkuInfo reports false.
                        mView?.onCheckDyGoodsSkuInfoIsExist(mData.result?.existSkuInfo.isNullOrEmpty().not())
                    } else {
                        // A failed response is reported as false, and no error is shown, unlike
                        // the other fetches in this class.
                        mView?.onCheckDyGoodsSkuInfoIsExist(false)
                    }
                }
            }).apply {
                addSubscribe(this)
            }
    }

    /**
     * The cache key is dateType only, not queryType. After a "近7天" result is stored under one
     * queryType, a later call with a different queryType gets the same list, labelled with the new
     * queryType.
     */
    override fun getTiktokGoodsDetailSaleTrendData(queryType: String, dateType: String) {
        if (mSaleTrendDataMap.containsKey(dateType)) {
            mView?.onGetSaleTrendDataSuccess(queryType, mSaleTrendDataMap[dateType])
        } else {
            // Any label that the when block does not match sends DateUtils.getYesterdayDate() as
            // both the start and the end.
            var startTime = DateUtils.getYesterdayDate()
            var endTime = DateUtils.getYesterdayDate()
            // "今日" uses getDate(0) for both ends. The other three labels change only the start, to
            // an offset of -7, -30 or -90, and leave the end at the yesterday value.
            when (dateType) {
                "今日" -> {
                    startTime = DateUtils.getDate(0)
                    endTime = DateUtils.getDate(0)
                }
                "近7天" -> startTime = DateUtils.getDate(-7)
                "近30天" -> startTime = DateUtils.getDate(-30)
                "近90天" -> startTime = DateUtils.getDate(-90)
            }

            // The literal "daily" is passed through to the request exactly as written.
            mRetrofit.getTiktokGoodsDetailSaleTrend(startTime, endTime, mItemId, "daily")
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseListResponse<TiktokGoodsDetailSaleTrendBean>>(
                        mView,
                        queryType == "DATA_TYPE_ALL"
                    ) {
                    override fun onSuccess(mData: BaseListResponse<TiktokGoodsDetailSaleTrendBean>) {
                        if (mData.success == true) {
                            mSaleTrendDataMap[dateType] = mData.result
                            // queryType is passed back with the data so the view can tell which
                            // request this reply belongs to.
                            mView?.onGetSaleTrendDataSuccess(queryType, mData.result)
                        } else {
                            mView?.onGetSaleTrendDataSuccess(queryType, null)
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }).apply {
                    addSubscribe(this)
                }
        }
    }

    /**
     * Nothing is cached here. Each call asks for the on-sale SKU info and passes on only the
     * page's resultList.
     */
    override fun getTiktokGoodsDetailOnSaleSkuTrend() {
        mRetrofit.getTiktokGoodsDetailOnSaleSkuInfo(mItemId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<GoodsOnSaleSkuBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<GoodsOnSaleSkuBean>>) {
                    if (mData.success == true) {
                        // If the result is null, the safe call gives the view null even though the
                        // response succeeded.
                        mView?.onGetOnSaleSkuTrendSuccess(mData.result?.resultList)
                    } else {
                        mView?.onGetOnSaleSkuTrendSuccess(null)
                        mView?.showError(mData.errorDesc)
                    }
                }
            }).apply {
                addSubscribe(this)
            }
    }

    /**
     * Builds its date range with the same when block as the sale trend fetch, then caches the
     * overview bean under the dateType label.
     */
    override fun getTiktokGoodsDetailSaleTypeDistribution(dateType: String) {
        if (mSaleTypeDataMap.containsKey(dateType)) {
            mView?.onGetSaleTypeDataSuccess(mSaleTypeDataMap[dateType])
        } else {
            var startTime = DateUtils.getYesterdayDate()
            var endTime = DateUtils.getYesterdayDate()
            when (dateType) {
                "今日" -> {
                    startTime = DateUtils.getDate(0)
                    endTime = DateUtils.getDate(0)
                }
                "近7天" -> startTime = DateUtils.getDate(-7)
                "近30天" -> startTime = DateUtils.getDate(-30)
                "近90天" -> startTime = DateUtils.getDate(-90)
            }

            mRetrofit.getTiktokGoodsDetailSaleTypeDistribution(startTime, endTime, mItemId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<TiktokGoodsSaleTypeOverviewBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TiktokGoodsSaleTypeOverviewBean>) {
                        if (mData.success == true) {
                            mSaleTypeDataMap[dateType] = mData.result
                            mView?.onGetSaleTypeDataSuccess(mData.result)
                        } else {
                            mView?.onGetSaleTypeDataSuccess(null)
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }).apply {
                    addSubscribe(this)
                }
        }
    }

    /**
     * Builds its date range the same way, then requests data using the literal "100" and caches
     * the result in mDateDataMap.
     */
    override fun getGoodsDetailDateData(dateType: String) {
        if (mDateDataMap.containsKey(dateType)) {
            mView?.onGetDateDataSuccess(mDateDataMap[dateType])
        } else {
            var startTime = DateUtils.getYesterdayDate()
            var endTime = DateUtils.getYesterdayDate()
            when (dateType) {
                "今日" -> {
                    startTime = DateUtils.getDate(0)
                    endTime = DateUtils.getDate(0)
                }
                "近7天" -> startTime = DateUtils.getDate(-7)
                "近30天" -> startTime = DateUtils.getDate(-30)
                "近90天" -> startTime = DateUtils.getDate(-90)
            }

            mRetrofit.getGoodsLiveAndFeedData(startTime, endTime, mItemId, "100")
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<TiktokGoodsLiveDetailBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TiktokGoodsLiveDetailBean>) {
                        if (mData.success == true) {
                            mDateDataMap[dateType] = mData.result
                            mView?.onGetDateDataSuccess(mData.result)
                        } else {
                            mView?.onGetDateDataSuccess(null)
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }).apply {
                    addSubscribe(this)
                }
        }
    }

    /**
     * These are the per-dateType caches used by the fetch methods. They are public vars, so code
     * outside the class can read, clear or replace them. Nothing in this class ever removes an
     * entry, so each one lasts as long as the presenter.
     */
    var mDateDataMap = HashMap<String, TiktokGoodsLiveDetailBean?>()
    var mSaleTypeDataMap = HashMap<String, TiktokGoodsSaleTypeOverviewBean?>()
    var mSaleTrendDataMap = HashMap<String, ArrayList<TiktokGoodsDetailSaleTrendBean>?>()
    var mSaleSkuDataMap = HashMap<String, ArrayList<GoodsSkuTrendBean>?>()
    var mSaleSkuTrendDataMap = HashMap<String, ArrayList<GoodsSkuTrendBean.SkuTrend>?>()
}
