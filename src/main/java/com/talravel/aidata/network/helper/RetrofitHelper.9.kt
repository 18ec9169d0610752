package com.talravel.aidata.network.helper

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.aidata.home.model.AverageHueBean
import com.talravel.aidata.mvp.aidata.home.model.RecentBloggerBean
import com.talravel.aidata.mvp.aidata.home.model.RecentShopBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokShopOverviewBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.piclib.model.ValueChildrenBean
import com.talravel.aidata.mvp.aidata.shop.model.CheckTaobaoShopStatusBean
import com.talravel.aidata.mvp.aidata.shop.model.NewTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.TiktokShopDetailSaleDataInfoBean
import com.talravel.aidata.mvp.aidata.trend.model.IndustryTrendBean
import com.talravel.aidata.mvp.aidata.trend.model.MonitorOverViewInfoBean
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.GoodsOnSaleSkuBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.SimilarGoodsSummaryInfoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailSaleTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTypeOverviewBean
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostCategoryAnalyzeBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostCoopTrendBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostTrendBean
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.network.api.ApiService

import io.reactivex.Flowable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.Call

/**
 * Thin pass-through over ApiService. Every method forwards its arguments unchanged and returns the
 * service's result as is, with no caching, retry or error mapping. The Flowables are cold, so no
 * request goes out until something subscribes, and each new subscription sends the request again.
 */
class RetrofitHelper(private val mApiService: ApiService) {

    //博主趋势
    fun getTiktokHostTrend(
        body: RequestBody
    ): Flowable<BaseListResponse<TikTokHostTrendBean>> {
        return mApiService.getTiktokHostTrend(body)
    }

    /**
     * 商品品类分析
     */
    fun getTikTokHostGoodsCategoryAnalyze(
        body: RequestBody
    ): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>> {
        return mApiService.getTikTokHostGoodsCategoryAnalyze(body)
    }

    /**
     * 商品价格分析
     */
    fun getTikTokHostGoodsPriceAnalyze(
        body: RequestBody
    ): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>> {
        // The price, delivery, sale, season and source analyses all reuse
        // TikTokHostCategoryAnalyzeBean. A change to that bean therefore affects all six host
        // analysis calls.
        return mApiService.getTikTokHostGoodsPriceAnalyze(body)
    }

    /**
     * 商品交货期分析
     */
    fun getTikTokHostGoodsDeliveryAnalyze(
        body: RequestBody
    ): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>> {
        return mApiService.getTikTokHostGoodsDeliveryAnalyze(body)
    }

    /**
     * 商品销售方式分析
     */
    fun getTikTokHostGoodsSaleAnalyze(
        body: RequestBody
    ): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>> {
        return mApiService.getTikTokHostGoodsSaleAnalyze(body)
    }

    /**
     * 商品适合季节分析
     */
    fun getTikTokHostGoodsSeasonAnalyze(
        body: RequestBody
    ): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>> {
        return mApiService.getTikTokHostGoodsSeasonAnalyze(body)
    }

    /**
     * 商品货源地分析
     */
    fun getTikTokHostGoodsSourceAnalyze(
        body: RequestBody
    ): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>> {
        return mApiService.getTikTokHostGoodsSourceAnalyze(body)
    }

    /**
     * 博主合作店铺列表
     */
    fun getTikTokHostCoopShop(
        body: RequestBody,
        pageNo: Int,
        pageSize: Int,
    ): Flowable<BaseResponse<BasePageResponse<HostCoopShopBean>>> {
        // pageNo and pageSize are not range-checked. Zero or negative values reach the server
        // unchanged.
        return mApiService.getTikTokHostCoopShop(
            body,
            pageNo,
            pageSize
        )
    }

    /**
     * 博主合作品牌列表
     */
    fun getTikTokHostCoopBrand(
        body: RequestBody,
        pageNo: Int,
        pageSize: Int,
    ): Flowable<BaseResponse<BasePageResponse<HostCoopShopBean>>> {
        // Brands come back as HostCoopShopBean, the same type as the shop list. A change to that
        // bean affects both endpoints.
        return mApiService.getTikTokHostCoopBrand(
            body,
            pageNo,
            pageSize
        )
    }

    /**
     * 博主合作趋势
     */
    fun getTikTokCoopTrend(
        body: RequestBody
    ): Flowable<BaseResponse<TikTokHostCoopTrendBean>> {
        return mApiService.getTikTokCoopTrend(body)
    }

    fun getInsRecentBloggerList(): Flowable<BaseListResponse<RecentBloggerBean>> {
        // All five recent-list methods pass the same fixed 4, and callers cannot choose it.
        // Changing it in one method does not change the others.
        return mApiService.getInsRecentBloggerList(4)
    }

    fun getXhsRecentBloggerList(): Flowable<BaseListResponse<RecentBloggerBean>> {
        return mApiService.getXhsRecentBloggerList(4)
    }

    fun getTiktokRecentHostList(): Flowable<BaseListResponse<TiktokBaseHostBean>> {
        return mApiService.getTiktokRecentHostList(4)
    }

    fun getTiktokRecentShopList(): Flowable<BaseListResponse<RecentShopBean>> {
        return mApiService.getTiktokRecentShopList(4)
    }

    fun getTaobaoRecentShopList(): Flowable<BaseListResponse<RecentShopBean>> {
        return mApiService.getTaobaoRecentShopList(4)
    }

    fun getTikTokVideoList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>> {
        return mApiService.getTikTokVideoList(body)
    }

    /**
     * 获取款号关联信息
     */
    fun getTaobaoGoodsSummaryInfoBean(body: RequestBody): Flowable<BaseResponse<SimilarGoodsSummaryInfoBean>> {
        return mApiService.getTaobaoGoodsSummaryInfoBean(body)
    }

    fun getTiktokYearSeasonList(): Flowable<BaseListResponse<String>> {
        return mApiService.getTiktokYearSeasonList()
    }

    /**
     * 博主 实时直播间商品
     */
    fun getMonitorHostRealTimeLiveGoods(body: RequestBody, headers: Map<String, String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>{
        // headers default to an empty map, so callers may leave them out. Whatever map is given
        // reaches the service unchanged. The monitor methods below use the same default.
        return mApiService.getMonitorHostRealTimeLiveGoods(body, headers)
    }

    /**
     * 博主 实时直播间列表
     */
    fun getMonitorHostRealTimeLiveList(body: RequestBody, headers: Map<String, String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>{
        return mApiService.getMonitorHostRealTimeLiveList(body, headers)
    }

    /**
     * 博主关注店铺
     */
    fun getMonitorHostCoopShopList(body: RequestBody, headers: Map<String, String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>>{
        return mApiService.getMonitorHostCoopShopList(body, headers)
    }

    /**
     * 博主 关注品牌
     */
    fun getMonitorHostCoopBrandList(body: RequestBody, headers: Map<String, String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>>{
        return mApiService.getMonitorHostCoopBrandList(body, headers)
    }

    //店铺概览
    fun getMonitorShopOverviewList(body: RequestBody, headers: Map<String, String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<MonitorTiktokShopOverviewBean>>>{
        return mApiService.getMonitorShopOverviewList(body, headers)
    }

    //店铺 关注带货博主
    fun getMonitorShopCoopHostList(body: RequestBody, headers: Map<String, String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>>{
        return mApiService.getMonitorShopCoopHostList(body, headers)
    }

    //店铺 关注带货直播间
    fun getMonitorShopCoopLiveList(body: RequestBody, headers: Map<String, String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>{
        return mApiService.getMonitorShopCoopLiveList(body, headers)
    }

    /**
     * 获取商品销售类型分布数据
     * @param itemId 商品id
     */
    fun getTiktokGoodsDetailSaleTypeDistribution(
        startDate: String,
        endDate: String,
        itemId: String
    ): Flowable<BaseResponse<TiktokGoodsSaleTypeOverviewBean>> {
        // startDate, endDate and itemId are all String and pass through without checking or
        // formatting. The order must match the service's parameters, because a swapped pair still
        // compiles.
        return mApiService.getTiktokGoodsDetailSaleTypeDistribution(startDate,endDate,itemId)
    }

    /**
     * 获取商品详情成交收入趋势
     */
    fun getTiktokGoodsDetailSaleTrend(
        startDate: String,
        endDate: String,
        itemId: String,
        queryType: String
    ): Flowable<BaseListResponse<TiktokGoodsDetailSaleTrendBean>> {
        // queryType is passed as a free String with no check against allowed values. The server
        // decides what it accepts.
        return mApiService.getTiktokGoodsDetailSaleTrend(startDate,endDate,itemId,queryType)
    }

    fun getPinterestPaletteList(
        body: RequestBody,
        mPageNO: Int,
        mPageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<PinterestPaletteBean>>> {
        // The page arguments sit between body and headers. Because headers has a default, a call
        // with only three arguments still compiles and sends an empty header map.
        return mApiService.getPinterestPaletteList(body,mPageNO,mPageSize,headers)
    }

    fun getAverageHue(imageUrl:String): Flowable<AverageHueBean>{
        // Appends the OSS image-processing parameter, so the response carries the average hue
        // rather than the image itself. The suffix starts the query string with "?", so imageUrl
        // is expected to have no query of its own. For example, "a.jpg" is requested as
        // "a.jpg?x-oss-process=image/average-hue".
        return mApiService.getAverageHue(imageUrl+"?x-oss-process=image/average-hue")
    }

    fun getAverageHue2(imageUrl:String): Call<AverageHueBean>{
        // Uses the same suffix as getAverageHue, but returns a Retrofit Call instead of a
        // Flowable. Nothing is sent until the caller runs execute() or enqueue(), and execute()
        // blocks the calling thread.
        return mApiService.getAverageHue2(imageUrl+"?x-oss-process=image/average-hue")
    }

    /**
     * 获取商品SKU占比
     */
    fun getTiktokGoodsDetailSkuDistribution(
        itemId: String,
        type: String,
        count: String
    ): Flowable<BaseListResponse<GoodsSkuTrendBean>> {
        // itemId, type and count are all String here too. Their order must match the service call,
        // since a swap would not be caught by the compiler.
        return mApiService.getTiktokGoodsDetailSkuDistribution(itemId,type,count)
    }

    /**
     * 获取商品销售SKU趋势
     */
    fun getTiktokGoodsDetailSkuTrend(
        itemId: String,
        type: String
    ): Flowable<BaseListResponse<GoodsSkuTrendBean.SkuTrend>> {
        return mApiService.getTiktokGoodsDetailSkuTrend(itemId,type)
    }


    /**
     * 获取在售SKU信息
     */
    fun getTiktokGoodsDetailOnSaleSkuInfo(
        itemId: String
    ): Flowable<BaseResponse<BasePageResponse<GoodsOnSaleSkuBean>>> {
        return mApiService.getTiktokGoodsDetailOnSaleSkuInfo(itemId)
    }

    /**
     * 获取趋势-行业概览月度
     */
    fun getTrendIndustryOverViewInfo(
        body: RequestBody
    ): Flowable<BaseResponse<IndustryTrendBean>>{
        return mApiService.getTrendIndustryOverViewInfo(body)
    }

    /**
     * 获取趋势-我的概览月度
     */
    fun getTrendMonitorOverViewInfo(
        body: RequestBody
    ): Flowable<BaseResponse<MonitorOverViewInfoBean>>{
        return mApiService.getTrendMonitorOverViewInfo(body)
    }

    /**
     * 获取店铺-在售SKU
     */
    fun getTiktokShopDetailOnSaleSkuInfo(
        shopId: String,
        type: String
    ): Flowable<BaseResponse<TiktokShopDetailSaleDataInfoBean>> {
        // shopId and type are both String, so swapping them compiles but sends the wrong values.
        return mApiService.getTiktokShopDetailOnSaleSkuInfo(shopId, type)
    }

    /**
     * 获取二级风格列表
     */
    fun getDoubleListShopStyleList(
        rootCategoryId: String
    ): Flowable<BaseListResponse<ValueChildrenBean>> {
        return mApiService.getDoubleListShopStyleList(rootCategoryId)
    }

    /**
     * 获取店铺详情趋势月度
     * */
    fun getTaobaoShopDetailMonthDataTrend(
        body: RequestBody,headers: Map<String, String>
    ): Flowable<BaseResponse<NewTrendBean>> {
        // Unlike the other header-taking methods, headers has no default here. Every caller must
        // pass a map, even an empty one.
        return mApiService.getTaobaoShopDetailMonthDataTrend(body, headers)
    }
    /**
     * 请求屏蔽商品
     * */
    fun requestShieldGoods(body: RequestBody): Flowable<BaseResponse<Any>>{
        // The payload is typed Any, so callers can rely only on the BaseResponse envelope. The
        // same holds for the three shield and unmask calls below.
        return mApiService.requestShieldGoods(body)
    }
    /**
     * 请求取消屏蔽商品
     * */
    fun requestUnmaskGoods(body: RequestBody): Flowable<BaseResponse<Any>>{
        return mApiService.requestUnmaskGoods(body)
    }
    /**
     * 请求屏蔽店铺
     * */
    fun requestShieldShop(body: RequestBody): Flowable<BaseResponse<Any>>{
        return mApiService.requestShieldShop(body)
    }
    /**
     * 请求取消屏蔽店铺
     * */
    fun requestUnmaskShop(body: RequestBody): Flowable<BaseResponse<Any>>{
        return mApiService.requestUnmaskShop(body)
    }

    /**
     * 获取品牌动态列表
     * */
    fun getFashionShootsList(
        requestBody: RequestBody,
        start: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<BrandTrendBean>>>{
        return mApiService.getFashionShootsList(requestBody,start,pageSize,headers)
    }

    /**
     * 获取品牌动态详情
     * */
    fun getFashionShootsDetailInfo(articleId:String): Flowable<BaseResponse<BasePictureBean.FashionMasterpieceDataDTO>>{
        return mApiService.getFashionShootsDetailInfo(articleId)
    }

    /**
     * 获取博主合集
     * */
    fun getBloggerPack(
        body: RequestBody,
        start: Int,
        pageSize: Int,
    ): Flowable<BaseResponse<BasePageResponse<BloggerPackBean>>> {
        return mApiService.getBloggerPack(body,start, pageSize)
    }

    /**
     * 获取淘宝店铺屏蔽状态
     * */
    fun checkTaobaoShopShieldStatus(shopId:String):Flowable<BaseResponse<CheckTaobaoShopStatusBean>>{
        return mApiService.checkTaobaoShopShieldStatus(shopId)
    }

    /**
     * 智能排序-按时间
     */
    fun getSmartSortTimeList(body:RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>> {
        return mApiService.getSmartSortTimeList(body)
    }

    /**
     * 智能排序-最近收藏
     */
    fun getSmartSortRecentList(body:RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>> {
        return mApiService.getSmartSortRecentList(body)
    }

    /**
     * 智能排序-按品类
     */
    fun getSmartSortCategoryList(body:RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>> {
        return mApiService.getSmartSortCategoryList(body)
    }

    /**
     * 智能排序-设计元素
     */
    fun getSmartSortDesignElementList(body:RequestBody): Flowable<BaseListResponse<ArrayList<WorkTabSmartSortBean.ItemBean>>> {
        // Each list item is itself an ArrayList of ItemBean, one level deeper than the other
        // smart-sort lists. Callers must iterate twice or flatten the result.
        return mApiService.getSmartSortDesignElementList(body)
    }

    /**
     * 智能排序-颜色
     */
    fun getSmartSortColorList(body:RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>> {
        return mApiService.getSmartSortColorList(body)
    }

    /**
     * 智能排序-来源列表
     */
    fun getSmartSortSourceList(body:RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>> {
        return mApiService.getSmartSortSourceList(body)
    }
    /**
     * 搜索小红书
     * */
    fun searchZxhNoteList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> {
        return mApiService.searchZxhNoteList(body)
    }
}
