/*
 * The presenter loads brand detail data for a date range and optional sale and cooperation trend
 * types. It also loads sale info for a rank name, turns a trend list into trend data for one type,
 * and runs commodity analysis live or from cache. It also fetches activities. The view receives
 * the title, sale info, sale and cooperation trends, goods analysis and activity results, and
 * finishLoadData signals that loading has ended.
 */
package com.talravel.aidata.mvp.tiktok.brand.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.tiktok.brand.model.CommodityAnalyzeModel
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandDetail
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleBean
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleTrend

interface TikTokBrandSubOverviewContract {
    interface View : BaseContract.BaseView {
        fun showBrandDetailTitle(brand: String?)
        fun showBrandSaleInfo(rankName: String, bean: TikTokBrandSaleBean?)
        fun showBrandSaleTrend(list: List<TikTokBrandSaleTrend>?)
        fun showBrandCoopTrend(list: List<TikTokBrandSaleTrend>?)
        fun showGoodsAnalyze(list: List<CommodityAnalyzeModel>?)
        fun onTiktokLibraryActivityDetailSuc(result: ArrayList<TiktokLibraryActivityBean>?)
        fun finishLoadData()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getBrandDetailDataInfo(
            brand: String,
            startDate: String,
            endDate: String,
            saleTrendType: Int?,
            coopTrendType: Int?
        )
        fun getBrandSaleInfo(brand: String, rankName: String, startDate: String, endDate: String)
        fun getBrandDataTrend(trendList: List<TikTokBrandDetail.Trend>?, saleTrendType: Int)
        /**
         * Callers may omit both arguments; they then default to rootCategoryId "-1" and
         * DATA_TYPE_SALE_AMOUNT.
         */
        fun getBrandCommodityAnalysis(
            brand: String,
            rootCategoryId: String = "-1",
            dataType: Int = DATA_TYPE_SALE_AMOUNT
        )
        /**
         * Takes one of the DATA_TYPE codes below; its name says it reads cached analysis instead
         * of requesting by brand.
         */
        fun getBrandCommodityAnalysisInCache(
            dateType: Int
        )
        fun getActivities()

        /**
         * These three codes, 1, 2 and 3, are the values passed as dataType or dateType to the
         * commodity analysis methods.
         */
        companion object {
            const val DATA_TYPE_SALE_AMOUNT = 1
            const val DATA_TYPE_GOODS_NUM = 2
            const val DATA_TYPE_SALE_VOLUME = 3
        }
    }
}
