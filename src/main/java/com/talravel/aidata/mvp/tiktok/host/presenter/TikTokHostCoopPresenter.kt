/*
 * Backs the cooperation tab of a streamer's data analysis. It fetches the shop or brand
 * cooperation breakdown, turns it into pie chart slices, and adds six cooperation cards to the
 * shared overview list. getTikTokCoopTrend sends one JSON request per call. It answers the view
 * through onShowDataAnalyze with slices on success, and with an empty list when the response is
 * unsuccessful or errors. Slice colours come from mColorList, whose length also caps the number of
 * slices.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.host.impl.TikTokHostCoopContract
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostCoopTrendBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostOverviewBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostChartBean.DataType
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TikTokHostCoopPresenter @Inject constructor(mRetrofit: RetrofitHelper) : BaseTikTokHostDataAnalysisSubPresenter<TikTokHostCoopContract.View>(mRetrofit), TikTokHostCoopContract.Presenter<TikTokHostCoopContract.View> {

    /**
     * Loaded once when the presenter is constructed; the !! throws if the application context is
     * not yet set. Its size is the maximum number of pie slices, so a longer colour array shows
     * more items individually before the rest are merged.
     */
    private val mColorList: Array<String> =
        AppUtils.appContext!!.resources.getStringArray(R.array.array_pie_color)

    override fun getTikTokCoopTrend(
        id: String,
        startDate: String,
        endDate: String,
        rankType: String,
        dataType: DataType
    ) {

        val params = HashMap<String, String>()
        params["startDate"] = startDate
        params["endDate"] = endDate
        params["streamerId"] = id
        // Maps the displayed ranking label to the API's analysis type; any unrecognised label,
        // including an empty one, falls back to saleVolume.
        params["itemAnalysisType"] = when (rankType) {
            "销量" -> "saleVolume"
            "销售额" -> "saleAmount"
            "商品数" -> "itemNum"
            else -> "saleVolume"
        }

        // The parameters travel as a JSON request body built from the map, not as query
        // parameters.
        val mParams = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))
        val subscription = mRetrofit.getTikTokCoopTrend(mParams)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<TikTokHostCoopTrendBean>>(mView, false) {
                override fun onSuccess(mData: BaseResponse<TikTokHostCoopTrendBean>) {

                    val dataList: MutableList<PieChartModel> = arrayListOf()

                    if (mData.success == true) {
                        // Any dataType other than the shop analysis reads brandAnalysis, not only
                        // the brand analysis type.
                        val analysiList =
                            if (dataType == DataType.TYPE_COOP_SHOP_ANALYZE) mData.result?.shopAnalysis else mData.result?.brandAnalysis

                        analysiList?.let { list ->

                            list.forEachIndexed { index, item ->

                                item?.run {

                                    // Null items produce no slice, so slice positions can fall
                                    // behind list indices. The last model argument is true only
                                    // when the ranking label contains "销售额".
                                    if (index < mColorList.size) {  // 只有在颜色数组的范围内的才去添加到列表中,超过范围的在后续处理
                                        dataList.add(
                                            PieChartModel(
                                                num,
                                                null,
                                                getAnalyzeItemName(item, dataType, rankType),
                                                numRatio,
                                                mColorList[index % mColorList.size],
                                                rankType.contains("销售额")
                                            )
                                        )
                                    }
                                }
                            }


                            // Example with 8 colours and 10 items: slices for indices 0..7 were
                            // added. Then items 7, 8 and 9 are summed, and slice 7 is overwritten
                            // with the totals. The chart ends with seven named slices plus one
                            // aggregate labelled "其他".
                            if (list.size > mColorList.size) {  // 判断数据是否有超出

                                var otherPercentage = 0.0
                                var otherCount = 0L

                                // The range starts at the last coloured index so that item's own
                                // values are included in the aggregate that replaces its slice.
                                for (index in (mColorList.size - 1) until list.size) {

                                    list[index]?.numRatio?.apply {
                                        otherPercentage += this
                                    }

                                    // num is a string; values that do not parse as Long add
                                    // nothing to the count, just as a null numRatio adds nothing
                                    // to the percentage.
                                    list[index]?.num?.toLongOrNull()?.run {
                                        otherCount += this
                                    }
                                }

                                dataList.last().apply {
                                    item = "其他"
                                    percentage = otherPercentage
                                    count = otherCount.toString()
                                }
                            }
                        }
                    }

                    // Reached for every successful delivery: an unsuccessful flag or a null result
                    // still reaches the view, as an empty list.
                    mView?.onShowDataAnalyze(dataList, dataType)
                }

                // Keeps the base error handling and still answers the view for this dataType, so a
                // failed request is reported as an empty chart.
                override fun onError() {
                    super.onError()
                    mView?.onShowDataAnalyze(emptyList(), dataType)
                }
            })

        // Registers the subscription with the base presenter.
        addSubscribe(subscription)
    }


    /**
     * Picks the slice label by chart type: the shop name for shop analysis and the brand name for
     * brand analysis. Any other chart type gets an empty label.
     */
    private fun getAnalyzeItemName(
        item: TikTokHostCoopTrendBean.Analysi,
        dataType: DataType,
        rankType: String
    ): String? {

        return when (dataType) {
            DataType.TYPE_COOP_SHOP_ANALYZE -> item.shopName
            DataType.TYPE_GOODS_BRAND_ANALYZE -> item.brandName
            else -> ""
        }
    }

    /**
     * Appends six cards in a fixed order, three for shops and then three for brands, each split
     * into total, live and video. A null bean still adds all six cards, with null values. The live
     * and video cards open the same detail pages as the totals, narrowed by commerceType LiveSale
     * or VideoSale.
     */
    override fun onProcessOverViewInfo(
        bean: TikTokHostOverviewBean?,
        list: MutableList<HostDataInfoBean>
    ) {

        list.add(
            HostDataInfoBean(
                "合作店铺",
                bean?.coopShopNum,
                bean?.coopShopNumRatio,
                true,
                TikTokHostDetailJumpEvent("合作", "合作店铺")
            )
        )
        list.add(
            HostDataInfoBean(
                "直播合作店铺",
                bean?.liveCoopShopNum,
                bean?.liveCoopShopNumRatio,
                true,
                TikTokHostDetailJumpEvent("合作", "合作店铺", params = mutableMapOf("commerceType" to "LiveSale"))
            )
        )
        list.add(
            HostDataInfoBean(
                "作品合作店铺",
                bean?.videoCoopShopNum,
                bean?.videoCoopShopNumRatio,
                true,
                TikTokHostDetailJumpEvent("合作", "合作店铺", params = mutableMapOf("commerceType" to "VideoSale"))
            )
        )

        list.add(
            HostDataInfoBean(
                "合作品牌",
                bean?.coopBrandNum,
                bean?.coopBrandNumRatio,
                true,
                TikTokHostDetailJumpEvent("合作", "合作品牌")
            )
        )

        list.add(
            HostDataInfoBean(
                "直播合作品牌",
                bean?.liveCoopBrandNum,
                bean?.liveCoopBrandNumRatio,
                true,
                TikTokHostDetailJumpEvent("合作", "合作品牌", params = mutableMapOf("commerceType" to "LiveSale"))
            )
        )
        list.add(
            HostDataInfoBean(
                "作品合作品牌",
                bean?.videoCoopBrandNum,
                bean?.videoCoopBrandNumRatio,
                true,
                TikTokHostDetailJumpEvent("合作", "合作品牌", params = mutableMapOf("commerceType" to "VideoSale"))
            )
        )
    }

}
