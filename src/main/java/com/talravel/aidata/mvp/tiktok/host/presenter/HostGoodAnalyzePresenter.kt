/*
 * Builds a JSON request for one goods-analysis chart of a streamer and turns the reply into
 * pie-chart slices for the view. getAnalyzeData merges the date range, streamer id, the analysis
 * type derived from the rank label and any caller-set mParams. It then normalizes category fields
 * and picks the endpoint by chart type. Each result row becomes a PieChartModel whose label field
 * depends on the chart type and whose colour comes from a resource palette. Errors deliver an
 * empty list for the same chart type.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.host.impl.HostGoodsAnalyzeContract
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostCategoryAnalyzeBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostChartBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import okhttp3.RequestBody
import javax.inject.Inject

class HostGoodAnalyzePresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper,
) : RxPresenter<HostGoodsAnalyzeContract.View>(),
    HostGoodsAnalyzeContract.Presenter<HostGoodsAnalyzeContract.View> {

    /**
     * Extra filters set by the caller. They are merged after the defaults, so a key with the same
     * name here replaces the value built in getAnalyzeData.
     */
    val mParams = mutableMapOf<String, Any>()

    var mStreamerId = ""

    /**
     * Palette read once when the presenter is built; slices cycle through it by index.
     */
    private val mColorList = AppUtils.appContext!!.resources.getStringArray(R.array.array_pie_color)

    override fun getAnalyzeData(startDate: String, endDate: String, rankType: String, dataType: TikTokHostChartBean.DataType) {
        val map = hashMapOf<String, Any>().apply {
            put("startDate", startDate)
            put("endDate", endDate)
            put("streamerId", mStreamerId)
            // Maps the rank label to the server's analysis field; any label other than the two
            // listed falls back to saleVolume.
            put(
                "itemAnalysisType", when (rankType) {
                    "销售额" -> "saleAmount"
                    "商品数" -> "itemNum"
                    else -> "saleVolume"
                }
            )
            // Only the sale chart sends commerceType, and mParams can still override it.
            if (dataType == TikTokHostChartBean.DataType.TYPE_SALE) put("commerceType", "All")
        }

        map.putAll(mParams)
        // Category entries are normalized first, then the two raw category keys are removed so
        // they are not sent in the JSON body.
        DouyinCategoryRequestEncoder.normalizeExistingV2(map)
        map.remove("zy_douyin_category_info")
        map.remove("zy_douyin_selected_category_id")
        val json = GsonUtil.mGson.toJson(map)
        // If the chart type has no endpoint the source is null, so no request is made and the view
        // receives no callback.
        getAnalyzeDataSource(dataType, NetworkUtils.buildJsonMediaType(json))
            ?.compose(rxSchedulerHelper())
            ?.subscribeWith(object : BaseSubscriber<BaseListResponse<TikTokHostCategoryAnalyzeBean>>(mView, true) {

                override fun onSuccess(mData: BaseListResponse<TikTokHostCategoryAnalyzeBean>) {
                    val mList = mutableListOf<PieChartModel>()
                    if (mData.success == true) {
                        // Colours wrap with index modulo palette size: with 8 colours, the ninth
                        // row (index 8) reuses the first colour. A response that is not successful
                        // skips this loop and shows an empty chart.
                        mData.result?.forEachIndexed { index, analyzeBean ->
                            val item = PieChartModel(
                                analyzeBean.num,
                                item = getAnalyzeItemName(analyzeBean, dataType, rankType),
                                percentage = analyzeBean.numRatio,
                                color = mColorList[index % mColorList.size],
                                isAmount = rankType.contains("销售额")
                            )
                            mList.add(item)
                        }
                    }

                    mView?.onShowDataAnalyze(mList, dataType)
                }

                override fun onError() {
                    super.onError()
                    // After the base error handling, the view still gets an empty list tagged with
                    // this chart type.
                    mView?.onShowDataAnalyze(listOf(), dataType)
                }
            })
            ?.let { addSubscribe(it) }
    }

    /**
     * Chooses the slice label per chart type. The category chart prefers the root category name
     * and falls back to categoryName when that is null or empty. The sale chart picks the volume
     * or amount range by rank label.
     */
    private fun getAnalyzeItemName(item: TikTokHostCategoryAnalyzeBean, dataType: TikTokHostChartBean.DataType, rankType: String): String? {
        return when (dataType) {
            TikTokHostChartBean.DataType.TYPE_INDUSTRY_AND_CATEGORY -> if (item.rootCategoryName.isNullOrEmpty()) {
                item.categoryName
            } else {
                item.rootCategoryName
            }
            TikTokHostChartBean.DataType.TYPE_PRICE -> {
                item.priceRange
            }
            TikTokHostChartBean.DataType.TYPE_DELIVERY -> {
                item.deliveryAddress
            }
            TikTokHostChartBean.DataType.TYPE_SALE -> {
                if (rankType == "销量") {
                    item.saleVolumeRange
                } else {
                    item.saleAmountRange
                }
            }
            TikTokHostChartBean.DataType.TYPE_YEAR_SEASON -> {
                item.yearSeason
            }
            TikTokHostChartBean.DataType.TYPE_GOODS_SOURCE -> {
                item.itemTypeSourceName
            }
            else -> ""
        }
    }

    /**
     * Maps each chart type to its endpoint; returning null for any other type makes getAnalyzeData
     * skip the call.
     */
    private fun getAnalyzeDataSource(dataType: TikTokHostChartBean.DataType, toRequestBody: RequestBody): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>>? {
        return when (dataType) {
            TikTokHostChartBean.DataType.TYPE_INDUSTRY_AND_CATEGORY -> {
                mRetrofit.getTikTokHostGoodsCategoryAnalyze(toRequestBody)
            }
            TikTokHostChartBean.DataType.TYPE_PRICE -> {
                mRetrofit.getTikTokHostGoodsPriceAnalyze(toRequestBody)
            }
            TikTokHostChartBean.DataType.TYPE_DELIVERY -> {
                mRetrofit.getTikTokHostGoodsDeliveryAnalyze(toRequestBody)
            }
            TikTokHostChartBean.DataType.TYPE_SALE -> {
                mRetrofit.getTikTokHostGoodsSaleAnalyze(toRequestBody)
            }
            TikTokHostChartBean.DataType.TYPE_YEAR_SEASON -> {
                mRetrofit.getTikTokHostGoodsSeasonAnalyze(toRequestBody)
            }
            TikTokHostChartBean.DataType.TYPE_GOODS_SOURCE -> {
                mRetrofit.getTikTokHostGoodsSourceAnalyze(toRequestBody)
            }
            else -> null
        }
    }

}
