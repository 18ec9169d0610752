package com.talravel.aidata.network.helper

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.goods.model.FabricDetailBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricDictBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricRecommendGoodsBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricShopContactInfoBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricSupportGoodsSourceBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.PromotionFabricBean
import com.talravel.aidata.mvp.aidata.home.model.BannerBloggerPackBean
import com.talravel.aidata.mvp.aidata.home.model.BasePatternBean
import com.talravel.aidata.mvp.aidata.home.model.CommonSuggestionBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainStyleBean
import com.talravel.aidata.mvp.aidata.home.model.PackBean
import com.talravel.aidata.mvp.aidata.home.model.SiteFilterDataBean
import com.talravel.aidata.mvp.aidata.lib.model.BaseSiteBean
import com.talravel.aidata.mvp.aidata.shop.model.FabricFilterBean
import com.talravel.aidata.mvp.aidata.shop.model.FabricShopInfoBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopFabricBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TikTokGoodsSkuInfoBean
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindState
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternDetailBean
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternHotWordsBean
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternThemeBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PicCommentBean
import com.talravel.aidata.mvp.zhikuan.site.model.SiteDetailInfoBean
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhBaseGoodsBean
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsDetailPropertyAnalyzeBean
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsInteractTrendBean
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsSaleTrendBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.mvp.zxh.live.model.ZxhBaseLiveBean
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveDetailAnalyseBean
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveDetailBean
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveDetailGoodsBean
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveHourTrendBean
import com.talravel.aidata.mvp.zxh.monitor.model.ZxhMonitorLiveGoodsBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopDetailInfoBean
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopDetailLivePriceBean
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopDetailOverviewInfoBean
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopLiveGoodsBean
import com.talravel.aidata.network.api.ApiService
import io.reactivex.Flowable
import okhttp3.RequestBody
import java.util.ArrayList

// Wraps the API service: each request method forwards its call to it.
class RetrofitHelper(private val mApiService: ApiService) {

    /**
     * Each method returns the service's Flowable without subscribing to it, so no request is made
     * until a caller subscribes, and every subscription is handled by the service on its own.
     */
    fun getZxhMonitorHostLiveGoodsList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhMonitorLiveGoodsBean>>> = mApiService.getZxhMonitorHostLiveGoodsList(body)
    fun getZxhLiveLibList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseLiveBean>>> = mApiService.getZxhLiveLibList(body)
    fun getZxhGoodsDetailRelativeLives(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseLiveBean>>> = mApiService.getZxhGoodsDetailRelativeLives(body)
    /**
     * This result comes back as a BaseListResponse rather than a paged response, so there is no
     * paging to drive; the whole list arrives in one reply.
     */
    fun getZxhGoodsDetailProperties(body: RequestBody): Flowable<BaseListResponse<ZxhGoodsDetailPropertyAnalyzeBean>> = mApiService.getZxhGoodsDetailProperties(body)

    fun getZxhLiveDetailInfo(liveId: String): Flowable<BaseResponse<ZxhLiveDetailBean>> = mApiService.getZxhLiveDetailInfo(liveId)
    fun getZxhLiveDetailHourTrend(liveId: String): Flowable<BaseListResponse<ZxhLiveHourTrendBean>> = mApiService.getZxhLiveDetailHourTrend(liveId)
    fun getZxhLiveDetailGoodsList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhLiveDetailGoodsBean>>> = mApiService.getZxhLiveDetailGoodsList(body)
    fun getZxhLiveDetailShopAnalyseList(body: RequestBody): Flowable<BaseListResponse<ZxhLiveDetailAnalyseBean>> = mApiService.getZxhLiveDetailShopAnalyseList(body)
    fun getZxhLiveDetailIndustryAnalyseList(body: RequestBody): Flowable<BaseListResponse<ZxhLiveDetailAnalyseBean>> = mApiService.getZxhLiveDetailIndustryAnalyseList(body)
    fun getZxhLiveDetailCategoryAnalyseList(body: RequestBody): Flowable<BaseListResponse<ZxhLiveDetailAnalyseBean>> = mApiService.getZxhLiveDetailCategoryAnalyseList(body)
    fun getZxhLiveDetailPriceAnalyseList(body: RequestBody): Flowable<BaseListResponse<ZxhLiveDetailAnalyseBean>> = mApiService.getZxhLiveDetailPriceAnalyseList(body)
    fun getZxhLiveDetailBrandAnalyseList(body: RequestBody): Flowable<BaseListResponse<ZxhLiveDetailAnalyseBean>> = mApiService.getZxhLiveDetailBrandAnalyseList(body)

    fun getZxhShopSaleTrend(body: RequestBody): Flowable<BaseResponse<ZxhGoodsSaleTrendBean>> = mApiService.getZxhShopSaleTrend(body)
    fun getZxhShopInteractTrend(body: RequestBody): Flowable<BaseResponse<ZxhGoodsInteractTrendBean>> = mApiService.getZxhShopInteractTrend(body)
    fun getZxhShopOverViewInfo(body: RequestBody): Flowable<BaseResponse<ZxhShopDetailOverviewInfoBean>> = mApiService.getZxhShopOverViewInfo(body)
    fun getZxhShopDetailInfo(body: RequestBody): Flowable<BaseResponse<ZxhShopDetailInfoBean>> = mApiService.getZxhShopDetailInfo(body)

    fun getZxhShopDetailGoodsList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseGoodsBean>>> = mApiService.getZxhShopDetailGoodsList(body)
    fun getZxhShopDetailNoteList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> = mApiService.getZxhShopDetailNoteList(body)
    fun getZxhShopDetailLiveList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseLiveBean>>> = mApiService.getZxhShopDetailLiveList(body)
    fun getZxhShopDetailLiveHostList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> = mApiService.getZxhShopDetailLiveHostList(body)
    /**
     * Forwards to getZxhShopDetailHostList, not getZxhShopDetailLiveHostList, so this and the
     * method above hit different service calls despite the similar names and identical result
     * type.
     */
    fun getZxhShopDetailCoopHostList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> = mApiService.getZxhShopDetailHostList(body)
    fun getZxhShopDetailLiveGoodsList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhShopLiveGoodsBean>>> = mApiService.getZxhShopDetailLiveGoodsList(body)
    fun getZxhShopDetailLivePriceRangeList(body: RequestBody): Flowable<BaseListResponse<ZxhShopDetailLivePriceBean>> = mApiService.getZxhShopDetailLivePriceRangeList(body)
    fun getZxhShopDetailCategoryList(body: RequestBody): Flowable<BaseListResponse<ZxhShopDetailLivePriceBean>> = mApiService.getZxhShopDetailCategoryList(body)
    /**
     * The result type is Any, so callers can rely only on the wrapper's status, not on any
     * payload.
     */
    fun batchUpdateMarkStatus(body: RequestBody): Flowable<BaseResponse<Any>> = mApiService.batchUpdateMarkStatus(body)

    fun getSiteDetailInfo(platformId: String): Flowable<BaseResponse<SiteDetailInfoBean>> {
        return mApiService.getSiteDetailInfo(platformId)
    }

    fun getRecentVisitSites(): Flowable<BaseListResponse<SiteDetailInfoBean>> {
        return mApiService.getRecentVisitSites()
    }

    fun reportSiteView(platformId: String): Flowable<BaseResponse<Any>> {
        return mApiService.reportSiteView(platformId)
    }

    fun getBannerBloggerPackContent(): Flowable<BaseListResponse<BannerBloggerPackBean>> =
        mApiService.getBannerBloggerPackContent()

    /**
     * Unlike most list calls here, this returns a BaseResponse holding an ArrayList rather than a
     * BaseListResponse, so callers read the list out of the response's data.
     */
    fun getPlatformFilterList(gender: String): Flowable<BaseResponse<ArrayList<SiteFilterDataBean>>> {
        return mApiService.getPlatformFilterList(gender)
    }

    /**
     * The filter goes in the body while start and pageSize travel as separate arguments, so the
     * body need not repeat paging fields.
     */
    fun getPlatformList(
        body: RequestBody,
        start: Int,
        pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<BaseSiteBean>>> {
        return mApiService.getPlatformList(body, start, pageSize)
    }

    fun getZxbQrCode(): Flowable<BaseResponse<String>> {
        return mApiService.getZxbQrCode()
    }

    fun getHomeMainStyleList(body: RequestBody): Flowable<BaseListResponse<HomeMainStyleBean>> {
        return mApiService.getHomeMainStyleList(body)
    }

    /**
     * Headers default to an empty map, so callers that add no extra headers still pass a non-null
     * map through to the service.
     */
    fun getHomeMainStylePicList(
        body: RequestBody,
        start: Int,
        headers: Map<String, String> = mapOf()
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // The page size is fixed here rather than taken from the caller, so every page is
        // requested as 20 items; callers paging by start must step with that size in mind.
        val pageSize = 20
        return mApiService.getHomeMainStylePicList(body, start, pageSize, headers)
    }

    /**
     * Both the item id and the type string are passed straight through, so their accepted values
     * are set by the service.
     */
    fun getGoodsSkuListOnStock(
        itemId: String,
        type: String
    ): Flowable<BaseListResponse<GoodsSkuTrendBean>> {
        return mApiService.getGoodsSkuListOnStock(itemId, type)
    }

    fun addUserHideTaobaoShop(shopIds: String): Flowable<BaseResponse<Any>> {
        return mApiService.addUserHideTaobaoShop(shopIds)
    }

    fun checkDyGoodsSkuInfoIsExist(itemId: String): Flowable<BaseResponse<TikTokGoodsSkuInfoBean>> {
        return mApiService.checkDyGoodsSkuInfoIsExist(itemId)
    }

    fun saveCommonSuggestionFilters(body: RequestBody): Flowable<BaseResponse<Boolean>> {
        return mApiService.saveCommonSuggestionFilters(body)
    }

    fun getCommonSuggestionFilters(page: String): Flowable<BaseResponse<CommonSuggestionBean>> {
        return mApiService.getCommonSuggestionFilters(page)
    }

    fun getFabricShopInfo(teamId: String): Flowable<BaseResponse<FabricShopInfoBean>> {
        return mApiService.getFabricShopInfo(teamId)
    }

    fun getFabricShopFilterList(): Flowable<BaseListResponse<FabricFilterBean>> {
        return mApiService.getFabricShopFilterList()
    }

    /**
     * The map is forwarded as is; keys and values are not checked here, so an empty map is sent as
     * an empty set of parameters.
     */
    fun getTaoBaoGoodsAssociatedFabric(params: Map<String, String>): Flowable<BaseResponse<PromotionFabricBean>> {
        return mApiService.getTaoBaoGoodsAssociatedFabric(params)
    }

    fun getFabricDetail(body: RequestBody): Flowable<BaseResponse<FabricDetailBean>> {
        return mApiService.getFabricDetail(body)
    }

    fun getFabricSelectionDicts(): Flowable<BaseListResponse<FabricDictBean>> {
        return mApiService.getFabricSelectionDicts()
    }

    fun getFabricRecommendGoods(body: RequestBody): Flowable<BaseListResponse<FabricRecommendGoodsBean>> {
        return mApiService.getFabricRecommendGoods(body)
    }

    fun getFabricSupportGoodsSources(body: RequestBody): Flowable<BaseResponse<FabricSupportGoodsSourceBean>> {
        return mApiService.getFabricSupportGoodsSources(body)
    }

    fun getFabricShopDetailFabricList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ShopFabricBean>>> {
        return mApiService.getFabricShopDetailFabricList(body)
    }

    fun getFabricShopContactInfo(id: String): Flowable<BaseResponse<FabricShopContactInfoBean>> {
        return mApiService.getFabricShopContactInfo(id)
    }

    fun reportRecommendFabrics(body: RequestBody): Flowable<BaseResponse<Boolean>> {
        return mApiService.reportRecommendFabrics(body)
    }

    fun reportFabricConsultation(body: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.reportFabricConsultation(body)
    }

    fun reportFabricShopConsultation(body: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.reportFabricShopConsultation(body)
    }

    fun getBlogCommentList(id: String): Flowable<BaseListResponse<PicCommentBean>> {
        // The same fixed source value "0" is sent here and by getBlogCommentNum; changing it in
        // one place only would make the count describe a different set than the list.
        val blogSource = "0"
        return mApiService.getBlogCommentList(blogSource, id)
    }

    fun deleteBlogComment(id: String): Flowable<BaseResponse<Any>> {
        return mApiService.deleteBlogComment(id)
    }

    fun getBlogCommentNum(id: String): Flowable<BaseResponse<Int>> {
        // Must stay in step with the source value used by getBlogCommentList so the count matches
        // the listed comments.
        val blogSource = "0"
        return mApiService.getBlogCommentNum(blogSource, id)
    }

    fun addBlogComment(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.addBlogComment(requestBody)
    }

    /**
     * Unlike getHomeMainStylePicList, the caller chooses both the page number and the page size;
     * headers again default to empty.
     */
    fun getPatternPageList(
        requestBody: RequestBody,
        pageNo: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<BasePatternBean>>> {
        return mApiService.getPatternPageList(requestBody, pageNo, pageSize, headers)
    }

    /**
     * Paging for themes is carried only in the request body, since no page number or size is
     * passed separately.
     */
    fun getPatternThemePageList(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<PatternThemeBean>>> {
        return mApiService.getPatternThemePageList(requestBody, headers)
    }

    fun getPatternsHotWordsList(): Flowable<BaseListResponse<PatternHotWordsBean>> {
        return mApiService.getPatternsHotWordsList()
    }

    /**
     * One entity id and a source type yield a list of details, not a single bean.
     */
    fun getPatternDetail(
        imageGroupEntityId: String,
        sourceType: String,
    ): Flowable<BaseListResponse<PatternDetailBean>> {
        return mApiService.getPatternDetail(imageGroupEntityId, sourceType)
    }

    fun reportPackAnnounceClick(params: Map<String, String>): Flowable<BaseResponse<Any>> {
        return mApiService.reportPackAnnounceClick(params)
    }

    /**
     * The wrapper name differs from the service method: this forwards to getPackUpdateLists with
     * the params map unchanged.
     */
    fun getUpdatePacks(params: Map<String, String>): Flowable<BaseListResponse<PackBean>> {
        return mApiService.getPackUpdateLists(params)
    }

    /**
     * Both image-processing calls return only a string in the response data, taken from the params
     * map as given.
     */
    fun getPatternCrispUpScaleUrl(params: Map<String, String>): Flowable<BaseResponse<String>> {
        return mApiService.getPatternCrispUpScaleUrl(params)
    }

    fun getPatternVectorizationUrl(params: Map<String, String>): Flowable<BaseResponse<String>> {
        return mApiService.getPatternVectorizationUrl(params)
    }


    /**
     * No arguments; the bind state list is whatever the service returns for the current session.
     */
    fun getInsBindList(): Flowable<BaseListResponse<InsBindState>> {
        return mApiService.getInsBindList()
    }

    fun reloadInsBlogger(bloggerId: String): Flowable<BaseResponse<Any>> {
        return mApiService.reloadInsBlogger(bloggerId)
    }

    /**
     * Unbinding takes a request body while reload takes a bare blogger id, so the two are not
     * interchangeable in how the blogger is identified.
     */
    fun unbindingInsBlogger(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.unbindingInsBlogger(requestBody)
    }

}
