/*
 * Drives a goods-detail screen by turning view requests into network calls and handing the results
 * back to the view. Each public method builds a request through RetrofitHelper, runs it through
 * rxSchedulerHelper, receives it in a BaseSubscriber tied to mView, and passes the resulting
 * Disposable to addSubscribe from RxPresenter. Responses with success == true go to a matching
 * success callback on the view; other responses and errors go to error callbacks or showError. The
 * only state kept between calls is a per-type cache of SKU trend lists. getBox and uploadTmpImg
 * can call each other to move an image URL onto the expected host before its boxes are fetched.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter

import android.util.Log
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsDetailContract
import com.talravel.aidata.mvp.aidata.goods.model.AddHistoryBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodItemInfoChangeBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsPriceTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsPropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSaleTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSummaryBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.MonitorCountBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopInfoBean
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ToastUtils
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import com.talravel.aidata.constants.Constants

/**
 * The view is always reached through mView?., so a response that arrives while mView is null is
 * dropped without effect.
 */
class GoodsDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<GoodsDetailContract.View>(), GoodsDetailContract.Presenter<GoodsDetailContract.View> {


    /**
     * Caches SKU trend lists keyed by the type string sent to getSkuList. Only non-empty lists are
     * stored, and nothing in this class removes entries, so a cached type is served from memory
     * for the presenter's lifetime.
     */
    private var mSKUTrendMap = HashMap<String, ArrayList<GoodsSkuTrendBean>?>()


    override fun initTeamMonitorNumber(mShopId: String) {
        val mShopMonitorNumberDis = mRetrofit
                .getTeamMonitorNumber()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<MonitorCountBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<MonitorCountBean>) {
                        if (mData.success == true) {
                            // A null result or null restfulNumber is reported as 0 instead of as
                            // an error. Only success != true sends errorDesc to showError.
                            mView?.onShopNumSuc(mData.result?.restfulNumber ?: 0)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
        addSubscribe(mShopMonitorNumberDis)
    }

    override fun getShopInfo(shopId: String) {
        val disposable: Disposable = mRetrofit.getShopInfo(shopId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ShopInfoBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<ShopInfoBean>) {
                        // The view is called only when the response succeeded and carries a
                        // result. Any other response, or an error, leads to no view callback here.
                        if (mData.success == true && mData.result != null) {
                            mView?.onGetInfoSuccess(mData.result!!)
                        }
                    }
                })
        addSubscribe(disposable)

    }

    override fun getGoodsSaleTrend(trendParams: HashMap<String, String>, isSaleAmount: Boolean?) {
        // Both dates must be exactly "" to take this path. A missing key gives null, which is not
        // equal to "", so a map without these keys still sends the request. The chart and its
        // summary text are cleared instead.
        if (trendParams["startDate"] == "" && trendParams["endDate"] == "") {
            mView?.onGetTrendSuccess(null)
            mView?.onGetTrendTextSuc("", "")
            return
        }
        // The whole parameter map is serialized as the JSON body, so every key the caller puts in
        // trendParams is sent as-is.
        val requestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(trendParams))
        val mGoodsTrendDisposable =
                mRetrofit.getGoodsSaleTrend(requestBody)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<GoodsSaleTrendBean>>(mView) {
                            override fun onSuccess(mData: BaseResponse<GoodsSaleTrendBean>) {
                                if (mData.success == true) {
                                    val mGoodTrendList = mData.result?.list?.map {
                                        // Only true selects daySaleAmount; false and null both
                                        // plot daySale, matching the text choice below.
                                        val value = if (isSaleAmount == true) it.daySaleAmount else it.daySale
                                        GoodsTrendBean(value, it.insertDate)
                                    }?.sortedBy {
                                        it.date
                                    }

                                    mView?.onGetTrendSuccess(mGoodTrendList)
                                    // true shows the total sale amount; any other value shows the
                                    // total sale count, matching the chart.
                                    mView?.onGetTrendTextSuc(
                                            if (isSaleAmount != true) mData.result?.totalDaySale
                                                    ?: ""
                                            else mData.result?.totalSaleAmount ?: "",
                                            ""
                                    )
                                } else {
                                    mView?.onGetTrendError(mData.errorDesc)
                                }
                            }

                            // super.onError runs BaseSubscriber's own error handling first, then
                            // the trend error callback fires with no message.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                mView?.onGetTrendError()
                            }
                        })
        addSubscribe(mGoodsTrendDisposable)
    }


    override fun getGoodsPriceTrend(trendParams: HashMap<String, String>) {

        // Uses the same empty-range shortcut as getGoodsSaleTrend: both dates exactly "" clear the
        // chart without a request.
        if (trendParams["startDate"] == "" && trendParams["endDate"] == "") {
            mView?.onGetTrendSuccess(null)
            mView?.onGetTrendTextSuc("", "")
            return
        }
        val requestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(trendParams))
        val mGoodsTrendDisposable =
                mRetrofit.getGoodsPriceTrend(requestBody)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<GoodsPriceTrendBean>>(mView) {
                            override fun onSuccess(mData: BaseResponse<GoodsPriceTrendBean>) {
                                if (mData.success == true) {
                                    val mGoodTrendList = mData.result?.priceTrend?.map {
                                        GoodsTrendBean(it.price,
                                                it.date,
                                                true,
                                                if (it.promotionDTO?.promotionPriceMin != "0") {
                                                    it.promotionDTO?.promotionPriceMin.takeIf {
                                                        it?.isNotBlank() ?: false
                                                    }
                                                            ?: it.price
                                                } else {
                                                    it.price
                                                },
                                                it.promotionDTO?.promotionPriceMax,
                                                true)
                                    }?.sortedBy {
                                        it.date
                                    }


                                    // A second ordering by promotion minimum, ascending, finds the
                                    // lowest one. Null minimums sort last through Float.MAX_VALUE.
                                    // With mins "12" and "9.9", the first element is "9.9".
                                    val mEventPromotionPriceList = mGoodTrendList?.sortedBy {
                                        it.promotionPriceMin?.toFloat() ?: Float.MAX_VALUE
                                    }

                                    // The chart still gets the date-ordered list; the
                                    // price-ordered copy is used only for the third text value.
                                    mView?.onGetTrendSuccess(mGoodTrendList)
                                    // Text slots are max price, min price, then the lowest
                                    // promotion minimum, which is null when the list is empty or
                                    // null.
                                    mView?.onGetTrendTextSuc(
                                            mData.result?.maxPrice ?: "",
                                            mData.result?.minPrice ?: "",
                                            mEventPromotionPriceList?.firstOrNull()?.promotionPriceMin)
                                } else {
                                    mView?.onGetTrendError(mData.errorDesc)
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                mView?.onGetTrendError()
                            }
                        })
        addSubscribe(mGoodsTrendDisposable)
    }


    override fun getGoodsCollectTrend(trendParams: HashMap<String, String>) {
        if (trendParams["startDate"] == "" && trendParams["endDate"] == "") {
            mView?.onGetTrendSuccess(null)
            mView?.onGetTrendTextSuc("", "")
            return
        }
        val requestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(trendParams))
        // Collect trends are read from the same sale-trend endpoint and response type; only the
        // mapped field differs.
        val mGoodsTrendDisposable =
                mRetrofit.getGoodsSaleTrend(requestBody)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<GoodsSaleTrendBean>>(mView) {
                            override fun onSuccess(mData: BaseResponse<GoodsSaleTrendBean>) {
                                if (mData.success == true) {
                                    val mGoodTrendList = mData.result?.list?.map {
                                        // Each point plots dailyCollect against insertDate, and
                                        // the summary text is totalCollect, or "" when it is
                                        // missing.
                                        GoodsTrendBean(it.dailyCollect, it.insertDate)
                                    }?.sortedBy {
                                        it.date
                                    }
                                    mView?.onGetTrendSuccess(mGoodTrendList)
                                    mView?.onGetTrendTextSuc(mData.result?.totalCollect ?: "", "")
                                } else {
                                    mView?.onGetTrendError(mData.errorDesc)
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                mView?.onGetTrendError()
                            }
                        })
        addSubscribe(mGoodsTrendDisposable)
    }

    override fun getSkuList(mItemId: String, type: String) {
        // A cached non-empty list for this type is returned at once without a request, so repeated
        // tab switches don't refetch.
        if (mSKUTrendMap[type].isNullOrEmpty().not()) {
            mView?.onGetSkuTrendSuccess(type, mSKUTrendMap[type])
            return
        }

        // Unlike the trend calls, these parameters go to getGoodsSkuTrend as a plain map rather
        // than as a JSON body.
        val params = HashMap<String, String>().apply {
            put("itemId", mItemId)
            put("type", type)
        }
        val mGoodsTrendDisposable2 = mRetrofit.getGoodsSkuTrend(params)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<GoodsSkuTrendBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<GoodsSkuTrendBean>>) {

                        if (mData.success != true) {
                            mView?.onGetSkuTrendError(type, mData.errorDesc)
                            return
                        }

                        val result = mData.result
                        // A successful but null or empty result is reported as an error with an
                        // empty message. It is not cached, so the next call for this type asks the
                        // server again.
                        if (result.isNullOrEmpty()) {
                            mView?.onGetSkuTrendError(type, "")
                            return
                        }
                        // The cache is filled before the view is told, so a getSkuList call made
                        // from inside the success callback already hits the cache.
                        mSKUTrendMap[type] = result

                        mView?.onGetSkuTrendSuccess(type, mData.result)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetSkuTrendError(type, "")
                    }
                })

        addSubscribe(mGoodsTrendDisposable2)
    }

    override fun getGoodsInfo(itemId: String) {
        val mGoodsDetailDisposable = mRetrofit.getGoodsInfo(itemId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<GoodsDetailBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<GoodsDetailBean>) {
                        if (mData.success == true) {
                            mView?.onGetGoodsDetailSuccess(mData.result)
                        } else {
                            mView?.onGetGoodsDetailError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetGoodsDetailError()
                    }
                })
        addSubscribe(mGoodsDetailDisposable)
    }

    override fun getBox(url: String, rootCategoryId: String?) {
        // A URL that does not contain this host is first sent through uploadTmpImg, which calls
        // back into getBox with the returned URL.
        if (!url.contains("oss-cn-hangzhou.aliyuncs.com")) {
            uploadTmpImg(url, rootCategoryId)
            return
        }
        mRetrofit.getImgBoxInfo(url).compose(rxSchedulerHelper())
                ?.subscribeWith(object : BaseSubscriber<BaseListResponse<ImgBoxBean>>(mView) {
                    override fun onSuccess(mData: BaseListResponse<ImgBoxBean>) {
                        if (mData.success == true) {
                            mView?.onBoxSuc(mData.result, url, rootCategoryId)
                        } else {
                            // On failure the view still receives the url and rootCategoryId with a
                            // null box list, then gets the error text.
                            mView?.onBoxSuc(null, url, rootCategoryId)
                            val errorDesc = mData.errorDesc
                            mView?.showError(errorDesc)
                        }
                    }
                })?.let { addSubscribe(it) }
    }

    private fun uploadTmpImg(oldUrl: String, rootCategoryId: String?) {
        // An empty URL stops here with a toast. This is also where a null upload result ends up:
        // getBox("") comes back here because "" does not contain the host.
        if (oldUrl.isEmpty()) {
            ToastUtils.showToast(AppUtils.resource.getString(R.string.system_error))
            return
        }
        mRetrofit.uploadTmpImg(oldUrl)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<String>) {
                        if (mData.success == true) {
                            // Returning the same URL would send getBox straight back to this
                            // upload with that URL, so that case stops with an error.
                            if (mData.result == oldUrl) {
                                mView?.showError(AppUtils.getString(R.string.system_error))
                                return
                            }
                            // The new URL goes back through getBox. If it contains the host, boxes
                            // are fetched; otherwise it is uploaded again.
                            getBox(mData.result ?: "", rootCategoryId)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
                .let {
                    addSubscribe(it)
                }
    }

    override fun getTeamGoodsMonitors() {
        mRetrofit.getTeamGoodsMonitors()
                .compose(rxSchedulerHelper()).subscribeWith(object
        :
                BaseSubscriber<BaseResponse<Int>>(mView) {
            override fun onSuccess(mData: BaseResponse<Int>) {
                if (mData.success == true) {
                    // The team goods-monitor count is passed through unchanged, including a null
                    // result.
                    mView?.onNumSuc(mData.result)
                } else {
                    val errorDesc = mData.errorDesc
                    mView?.showError(errorDesc)
                }
            }
        })
                ?.let { addSubscribe(it) }
    }

    override fun getGoodsPropertyInfo(itemId: String?) {
        // Starts three independent requests before the property request. Each reports to the view
        // through its own callback, so the view can't rely on the order in which the results
        // arrive.
        getGoodsSummary(itemId)
        getItemChangeInfoList(itemId)
        getTeamGoodsMonitors()
        // A null itemId is sent as "", as in getGoodsSummary and getItemChangeInfoList.
        mRetrofit.getGoodsPropertyInfo(itemId ?: "")
                .compose(rxSchedulerHelper())
                ?.subscribeWith(
                        object : BaseSubscriber<BaseListResponse<GoodsPropertyBean>>(
                                mView,
                                true
                        ) {
                            override fun onSuccess(mData: BaseListResponse<GoodsPropertyBean>) {
                                // A successful response with a null result is treated like a
                                // failure and shows errorDesc.
                                if (mData.success == true && mData.result != null) {
                                    mView?.onGoodsPropertyInfoSuc(itemId, mData.result)
                                } else {
                                    mView?.showError(mData.errorDesc)
                                }
                            }
                        })
                ?.let { addSubscribe(it) }
    }

    override fun getGoodsSummary(itemId: String?) {
        mRetrofit.getGoodsSummaryInfo(itemId ?: "")
                .compose(rxSchedulerHelper())
                ?.subscribeWith(object : BaseSubscriber<BaseResponse<GoodsSummaryBean>>(
                        mView,
                        true
                ) {
                    override fun onSuccess(mData: BaseResponse<GoodsSummaryBean>) {
                        if (mData.success == true) {
                            mView?.onGoodsSummaryInfoSuc(mData.result)
                        } else {
                            // The view is sent null before the error so it can clear or hide the
                            // summary section.
                            mView?.onGoodsSummaryInfoSuc(null)
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
                ?.let { addSubscribe(it) }
    }

    override fun getItemChangeInfoList(itemId: String?) {
        val params = HashMap<String, Any?>().apply {
            put("itemId", itemId ?: "")
            // Asks only for picture, price, title and shelf changes, covering the span from
            // DateUtils.monthBeforeDayDate to DateUtils.todayDate.
            put("changeTypeList", arrayListOf("pic_url", "price", "title", "shelves"))
            put("startDate", DateUtils.monthBeforeDayDate)
            put("endDate", DateUtils.todayDate)
        }
        val requestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))
        mRetrofit.getItemChangeInfoList(requestBody)
                .compose(rxSchedulerHelper())
                ?.subscribeWith(object : BaseSubscriber<BaseListResponse<GoodItemInfoChangeBean>>(
                        mView,
                        true
                ) {
                    override fun onSuccess(mData: BaseListResponse<GoodItemInfoChangeBean>) {
                        if (mData.success == true) {
                            mView?.onGetGoodsChangeInfoSuccess(mData.result)
                        } else {
                            // As with the summary, a failure sends null to the view first and then
                            // shows errorDesc.
                            mView?.onGetGoodsChangeInfoSuccess(null)
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
                ?.let { addSubscribe(it) }
    }

    override fun updateListSelectionStatus(selectionIds: ArrayList<String>, itemId: String) {
        // Sends the item id with the full list of selected team ids. The list is the new complete
        // selection, so an empty list cancels every selection.
        val requestBody =
                NetworkUtils.buildJsonMediaType(
                        GsonUtil.mGson.toJson(
                                hashMapOf<String, Any>(
                                        "itemId" to itemId,
                                        "customerTeamIdList" to selectionIds
                                )
                        )
                )

        mRetrofit.updateListSelectionStatus(requestBody).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Int>) {
                        if (mData.success == true) {
                            // These three events are posted only on success, so EventBus
                            // subscribers refresh counts and statuses only after the server
                            // accepted the change.
                            EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_CHOOSE_SELECTION_COUNT))
                            EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_CHOOSE_ITEM_TODAY_SELECTION_STATUS))
                            EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_CHOOSE_ITEM_SELECTION_STATUS))

                            // The toast wording follows the list sent: an empty list means the
                            // selection was cancelled, anything else means the item was selected.
                            if (selectionIds.isEmpty())
                                ToastUtils.showToast(AppUtils.getString(R.string.choose_goods_cancel_selection))
                            else ToastUtils.showToast(AppUtils.getString(R.string.choose_goods_selected))

                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }

                })?.let { addSubscribe(it) }
    }

    /**
     * Records a history entry. The response is only logged, and the view is never told the
     * outcome.
     */
    override fun addNewHistory(entityId: String, platformId: String) {
        val params = HashMap<String, Any?>().apply {
            put("entityId", entityId)
            put("platformId", platformId)
        }
        mRetrofit.addNewHistory(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params)))
                .compose(rxSchedulerHelper())
                ?.subscribeWith(object : BaseSubscriber<BaseResponse<AddHistoryBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<AddHistoryBean>) {
                        Log.e("addNewHistory", "Success")
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        Log.e("addNewHistory", "err" + e.message)
                    }
                })?.let { addSubscribe(it) }
    }

    /**
     * Success and failure are both reported; an error from the stream reaches cancelCollectError
     * with no message.
     */
    override fun cancelCollect(itemId: String) {
        mRetrofit.cancelCollectGoods(itemId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            mView?.cancelCollectSuccess()
                        } else {
                            mView?.cancelCollectError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.cancelCollectError()
                    }
                }).let { addSubscribe(it) }
    }

    override fun followFindShop(shopId: String, isFollow: Boolean) {
        // isFollow selects the endpoint: true adds a follow, tagged twice with "goodsDetail", and
        // false cancels it. Both requests share the same response handling below.
        val request = if (isFollow) {
            mRetrofit.addFollowShop(shopId, "goodsDetail", "goodsDetail")
        } else {
            mRetrofit.cancelFollowShop(shopId)
        }
        request.compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            // isFollow is echoed back so the view knows which action succeeded and
                            // can set its follow state to match.
                            mView?.onFollowShopSuccess(isFollow)
                        } else {
                            mView?.onFollowShopError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A stream error is reported with null as the message, while a failed
                        // response passes errorDesc.
                        mView?.onFollowShopError(null)
                    }
                }).let { addSubscribe(it) }
    }
}
