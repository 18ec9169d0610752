/*
 * Presenter for a host detail screen. Each public method builds a request, usually a JSON body
 * made from a string map, runs it through rxSchedulerHelper, hands the result to the view and
 * registers the subscription with addSubscribe. mStreamId is shared state: the trend and overview
 * requests read it instead of taking an id, so it must be set before those calls.
 * getTikTokHostOverViewInfo and getSellGoodsProfile share one private overview request and differ
 * only in the rows they build from it. requestNavigatePage stamps a row's navigation event with
 * the chosen date range and posts it on the default EventBus.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleTrend
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailContractV2
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostOverviewBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostSimilarBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostTrendBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * All network calls go through the injected RetrofitHelper, and every disposable is handed to the
 * RxPresenter base through addSubscribe.
 */
class HostDetailPresenterV2 @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<HostDetailContractV2.View>(),
    HostDetailContractV2.Presenter<HostDetailContractV2.View> {
    /**
     * Sent as streamerId by getTiktokHostTrend and getOverViewInfo. It stays an empty string until
     * a caller assigns it, and getHostInfo does not set it, so those requests carry an empty id
     * until then.
     */
    var mStreamId: String = ""
    /**
     * Written only by a successful getHostInfo response. It is true only when collectFlag is
     * exactly true, so a null streamer object or a null flag gives false.
     */
    var isSubscribeHost: Boolean = false

    override fun getHostInfo(id: String) {
        val jointParams: MutableMap<String, String> = hashMapOf<String, String>()
        jointParams["streamerId"] = id
       // The body is the map serialized by Gson, for example {"streamerId":"42"} for id "42".
       val combineDisposable =  mRetrofit.getHostInfo(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(
                    jointParams
                )
            )
        )
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<HostInfoBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<HostInfoBean>) {
                    // Nothing reaches the view when success is not true or result is null.
                    if (mData.success == true) {
                        mData.result?.let {result ->
                            isSubscribeHost = result.douyinStreamerDO?.collectFlag == true
                            // The common info is shown first on every successful result. After
                            // that exactly one of the two callbacks follows, and a null
                            // isActivated counts as not activated.
                            mView?.onShowHostCommonInfo(result)
                            if (result.isActivated == true) {
                                mView?.onHostInfoSuc(result)
                            } else {
                                mView?.onShowUnActivatedState(result)
                            }
                        }

                    }
                }
            })
        addSubscribe(combineDisposable)
    }

    override fun getTiktokHostTrend(type: Int, startDate: String, endDate: String) {
        val jointParams: MutableMap<String, String> = hashMapOf<String, String>()
        // trendType is fixed here. The type parameter does not change the request; it only chooses
        // which field getSaleTrend reads from each entry.
        jointParams["trendType"] = "saleTrend"
        jointParams["startDate"] = startDate
        jointParams["endDate"] = endDate
        jointParams["streamerId"] = mStreamId
        val combineDisposable =  mRetrofit.getTiktokHostTrend(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(
                    jointParams
                )
            )
        )
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseListResponse<TikTokHostTrendBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<TikTokHostTrendBean>) {
                    // The view always gets type and a list. The list is empty when success is not
                    // true or result is null.
                    val list = mutableListOf<TikTokBrandSaleTrend>()
                    if (mData.success == true) {
                        mData.result?.forEach {
                            list.add(getSaleTrend(it, type))
                        }
                    }
                    mView?.onShowTrendData(type, list)
                }
            })
        addSubscribe(combineDisposable)
    }

    internal fun getSaleTrend(
        item: TikTokHostTrendBean,
        type: Int
    ): TikTokBrandSaleTrend {
        // Any type other than TYPE_SALE_AMOUNT selects saleVolume.
        val value = if (type == TikTokBrandSaleTrend.TYPE_SALE_AMOUNT) item.saleAmount else item.saleVolume

        // A missing date becomes an empty string. The chosen field is parsed with toLongOrNull, so
        // "1234" gives 1234, while "12.5", "" or null give 0.
        return TikTokBrandSaleTrend(
            item.recordDate ?: "",
            (value?.toLongOrNull() ?: 0),
            type
        )
    }

    override fun getSimilarHostList(id: String) {
        // This request passes the id directly instead of a JSON body, and it does not read
        // mStreamId.
        val combineDisposable = mRetrofit.getTikTokHostSimilarList(id = id)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<TikTokHostSimilarBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TikTokHostSimilarBean>>) {
                    val resultList = mutableListOf<TikTokHostSimilarBean>()
                    if (mData.success == true) {
                        mData.result?.resultList?.let {
                            resultList.addAll(it)
                        }
                    }
                    // The view gets an empty list when success is not true, or when the page or
                    // its resultList is null.
                    mView?.onShowSimilarHostList(resultList)
                }

                // After the base error handling runs, the view still receives an empty list, so
                // the similar-host section is answered on failure too.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onShowSimilarHostList(emptyList())
                }
            })
        addSubscribe(combineDisposable)
    }

    /**
     * This helper is shared by the two overview methods. The consumer runs only when success is
     * true. It receives mData.result unchanged, and there is no error override, so a failure
     * invokes neither consumer.
     */
    private fun getOverViewInfo(
        startDate: String,
        endDate: String,
        success: Consumer<TikTokHostOverviewBean>
    ) {
        val jointParams: MutableMap<String, String> = hashMapOf<String, String>()
        jointParams["startDate"] = startDate
        jointParams["endDate"] = endDate
        jointParams["streamerId"] = mStreamId
        val combineDisposable =  mRetrofit.getTikTokHostOverViewInfo(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(
                    jointParams
                )
            )
        )
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<TikTokHostOverviewBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<TikTokHostOverviewBean>) {
                    if (mData.success == true) {
                        success.accept(mData.result)
                    }
                }
            })
        addSubscribe(combineDisposable)
    }

    /**
     * Six rows are built in a fixed order, each with showNextIcon set and a navigation event
     * carrying one to three string arguments. The raw bean and the rows both go to
     * onShowDataProfile.
     */
    override fun getTikTokHostOverViewInfo(startDate: String, endDate: String) {
        getOverViewInfo(startDate, endDate, Consumer {
            val dataList = mutableListOf<HostDataInfoBean>()
            dataList.add(
                HostDataInfoBean(
                    typeName = "新增作品",
                    value = it.videoNum,
                    chainRatio = it.videoNumRatio,
                    showNextIcon = true,
                    navigateEvent = TikTokHostDetailJumpEvent("作品", "作品列表")
                )
            )
            dataList.add(
                HostDataInfoBean(
                    typeName = "直播场次",
                    value = it.liveNum,
                    chainRatio = it.liveNumRatio,
                    showNextIcon = true,
                    navigateEvent = TikTokHostDetailJumpEvent("直播", "直播列表")
                )
            )
            dataList.add(
                HostDataInfoBean(
                    typeName = "带货商品",
                    value = it.itemNum,
                    chainRatio = it.itemNumRatio,
                    showNextIcon = true,
                    navigateEvent = TikTokHostDetailJumpEvent("商品", "商品列表", "热销")
                )
            )
            // The value comes from deltaFanNum, but the ratio comes from deltaFansNumRatio.
            dataList.add(
                HostDataInfoBean(
                    typeName = "新增粉丝数",
                    value = it.deltaFanNum,
                    chainRatio = it.deltaFansNumRatio,
                    showNextIcon = true,
                    navigateEvent = TikTokHostDetailJumpEvent("粉丝")
                )
            )
            dataList.add(
                HostDataInfoBean(
                    typeName = "获赞数",
                    value = it.videoLikeNum,
                    chainRatio = it.videoLikeNumRatio,
                    showNextIcon = true,
                    navigateEvent = TikTokHostDetailJumpEvent("作品", "作品分析", "作品点赞趋势")
                )
            )
            dataList.add(
                HostDataInfoBean(
                    typeName = "合作店铺数",
                    value = it.coopShopNum,
                    chainRatio = it.coopShopNumRatio,
                    showNextIcon = true,
                    navigateEvent = TikTokHostDetailJumpEvent("合作", "合作店铺")
                )
            )
            mView?.onShowDataProfile(it, dataList)
        })
    }

    /**
     * The same overview request is read here for six sales rows. None of them has a navigateEvent,
     * so requestNavigatePage ignores these rows. Only the list is passed to the view.
     */
    override fun getSellGoodsProfile(startDate: String, endDate: String) {
        getOverViewInfo(startDate, endDate, Consumer {
            val dataList = mutableListOf<HostDataInfoBean>()
            dataList.add(
                HostDataInfoBean(
                    typeName = "带货销量",
                    value = it.saleVolume,
                    chainRatio = it.saleVolumeRatio
                )
            )
            dataList.add(
                HostDataInfoBean(
                    typeName = "直播销量",
                    value = it.liveSaleVolume,
                    chainRatio = it.liveSaleVolumeRatio
                )
            )
            dataList.add(
                HostDataInfoBean(
                    typeName = "作品销量",
                    value = it.videoSaleVolume,
                    chainRatio = it.videoSaleVolumeRatio
                )
            )
            // The sales rows come in two groups of three: overall, live and video volume, then the
            // same three for amount.
            dataList.add(
                HostDataInfoBean(
                    typeName = "带货销售额",
                    value = it.saleAmount,
                    chainRatio = it.saleAmountRatio
                )
            )
            dataList.add(
                HostDataInfoBean(
                    typeName = "直播销售额",
                    value = it.liveSaleAmount,
                    chainRatio = it.liveSaleAmountRatio
                )
            )
            dataList.add(
                HostDataInfoBean(
                    typeName = "作品销售额",
                    value = it.videoSaleAmount,
                    chainRatio = it.videoSaleAmountRatio
                )
            )
            mView?.onShowSaleProfileData(dataList)
        })
    }

    /**
     * Nothing happens when dateBean is null or the item has no event.
     */
    override fun requestNavigatePage(dateBean: DateBean?, item: HostDataInfoBean) {
        if (dateBean != null && item.navigateEvent != null) {
            // The dates are written into the params map of the event the item holds. Navigating
            // again with another range overwrites them. If params is null, the event is posted
            // without dates.
            item.navigateEvent?.params?.let {
                it["startDate"] = dateBean.startDate
                it["endDate"] = dateBean.endDate
            }
            // The event goes to the default EventBus, and whichever subscriber is registered for
            // TikTokHostDetailJumpEvent handles the navigation.
            EventBus.getDefault().post(item.navigateEvent)
        }

    }

}
