package com.talravel.aidata.network.helper

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.brand.model.BrandDetailModel
import com.talravel.aidata.mvp.aidata.brand.model.EBrandModel
import com.talravel.aidata.mvp.aidata.brand.model.RecentBrandModel
import com.talravel.aidata.mvp.aidata.browse.model.GoodsInfoBean
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.GoodsLibActiveBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.mine.model.MonitorBean
import com.talravel.aidata.mvp.aidata.radar.model.RadarShopBean
import com.talravel.aidata.mvp.aidata.radar.model.ResultBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgHistoryBean
import com.talravel.aidata.mvp.zhikuan.design.model.DesignInfoBean
import com.talravel.aidata.mvp.zhikuan.findbrand.model.BrandBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.publish.model.PublishInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.network.api.ApiService

import io.reactivex.Flowable

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody

// Thin wrappers that forward requests to the API service.
class RetrofitHelper constructor(private val mApiService: ApiService) {


    fun getAlikeInspirationItem(
        requestBody: RequestBody,
        pageNo: Int,
        pageSize: Int,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> =
        mApiService.getAlikeInspirationItem(requestBody, pageNo, pageSize, headers)

    fun getRadarStatistics(): Flowable<BaseResponse<ResultBean>> =
        mApiService.getRadarStatistics()

    fun getRadarShopData(
        currentDate: String,
        shopId: String
    ): Flowable<BaseResponse<RadarShopBean>> =
        mApiService.getRadarShopData(currentDate, shopId)

    fun getBrowseGoodsInfo(
        id: String,
        itemId: String
    ): Flowable<BaseResponse<GoodsInfoBean>> =
        mApiService.getBrowseGoodsInfo(id, itemId)

    /**
     * The wrapper takes start and pageSizeValue before the body but forwards the body first. Keep
     * this mapping in step if either signature changes, because swapping the two Ints still
     * compiles.
     */
    fun getBrandSelectList(
        start: Int,
        pageSizeValue: Int,
        requestBody: RequestBody,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<BrandTrendBean>>> =
        mApiService.getBrandSelectList(requestBody, start, pageSizeValue, headers)

    /**
     * The arguments are reordered here as in getBrandSelectList: the body goes first, then start
     * and pageSizeValue.
     */
    fun getPublishList(
        start: Int,
        pageSizeValue: Int,
        requestBody: RequestBody,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<BrandTrendBean>>> =
        mApiService.getPublishList(requestBody, start, pageSizeValue, headers)

    fun getBrandInfo(
        requestBody: RequestBody
    ) : Flowable<BaseResponse<BrandInfoBean>> =
        mApiService.getBrandInfo(requestBody)

    fun getPublishInfo(
        showId: String
    ): Flowable<BaseResponse<PublishInfoBean>> =
        mApiService.getPublishInfo(showId)

    /**
     * This overload is picked only when both platformId and industry are given. Neither is
     * defaulted or null-checked here.
     */
    fun getBrandList(
        platformId: String, industry: String
    ): Flowable<BaseListResponse<BrandBean>> =
        mApiService.getBrandList(platformId, industry)

    /**
     * A null or omitted industry is sent as an empty string, so the service call never receives
     * null. A single String argument resolves to this overload, not the two-argument one above.
     */
    fun getBrandList(industry: String? = null): Flowable<BaseListResponse<BrandBean>> =
        mApiService.getBrandList(industry ?: "")

    fun getBrandUpdateList(
        start: Int,
        pageSizeValue: Int,
        subscribeType: String
    ): Flowable<BaseResponse<BasePageResponse<BrandInfoBean>>> =
        mApiService.getBrandUpdateList(start, pageSizeValue, subscribeType)

    fun getBrandDetailInfo(
        brand: String
    ): Flowable<BaseResponse<BrandMainInfoBean>> =
        mApiService.getBrandDetailInfo(brand)

    fun getImgBoxInfo(
        mainUrl: String
    ): Flowable<BaseListResponse<ImgBoxBean>> =
        mApiService.getImgBoxInfo(mainUrl)

    fun getSearchHistoryList(
        start: Int, pageSize: Int
    ): Flowable<BaseListResponse<ImgHistoryBean>> =
        mApiService.getSearchHistoryList(start, pageSize)

    fun deleteSearchHistory(): Flowable<BaseResponse<Boolean>> =
        mApiService.deleteSearchHistory()

    fun addSearchHistory(url: String): Flowable<BaseResponse<Boolean>> =
        mApiService.addSearchHistory(url)

    fun getSubscribeTopicList(
        start: Int, pageSize: Int, requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<TopicBean>>> =
        mApiService.getSubscribeTopicList(start, pageSize, requestBody)

    fun getTopDesignList(
        requestBody: RequestBody
    ): Flowable<BaseListResponse<DesignInfoBean>> =
        mApiService.getTopDesignList(requestBody)

    fun subscribeTopic(topicId: String): Flowable<BaseResponse<Any>> =
        mApiService.subscribeTopic(topicId)

    fun unsubscribeTopic(topicId: String): Flowable<BaseResponse<Any>> =
        mApiService.unsubscribeTopic(topicId)

    /**
     * Headers default to an empty map, so callers that don't need extra headers can leave them
     * out. The same holds for the other search wrappers below.
     */
    fun searchBrandList(
        requestBody: RequestBody,
        start: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<BrandMainInfoBean>>> =
        mApiService.searchBrandList(requestBody, start, pageSize, headers)

    fun searchTopicList(
        requestBody: RequestBody,
        start: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<TopicBean>>> =
        mApiService.searchTopicList(requestBody, start, pageSize, headers)

    fun searchRunwayList(
        requestBody: RequestBody,
        start: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<BrandTrendBean>>> =
        mApiService.searchRunwayList(requestBody, start, pageSize, headers)

    fun getTopicInfo(
        topicId: String
    ): Flowable<BaseResponse<TopicBean>> =
        mApiService.getTopicInfo(topicId)

    fun getHotBrandList(
        requestBody: RequestBody, start: Int, pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<BrandMainInfoBean>>> =
        mApiService.getHotBrandList(requestBody, start, pageSize)

    fun getTopicList(
        hotType: String, start: Int, pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<TopicBean>>> =
        mApiService.getTopicList(hotType, start, pageSize)

    /**
     * An explicit null is mapped back to "1", so passing null behaves the same as omitting the
     * argument.
     */
    fun getCategoryList(type: String? = "1"): Flowable<BaseResponse<ArrayList<CategoryBean>>> =
        mApiService.getCategoryList(type ?: "1")

    fun getMonitorList(
        pageNo: Int, pageSize: Int, teamFilterStatus: String
    ): Flowable<BaseResponse<BasePageResponse<MonitorBean>>> =
        mApiService.getMonitorList(pageNo, pageSize, teamFilterStatus)

    /**
     * This body-based overload returns the same paged type as the one taking pageNo, pageSize and
     * teamFilterStatus, so callers can switch between them without changing how they read the
     * result.
     */
    fun getMonitorList(
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<MonitorBean>>> =
        mApiService.getMonitorList(requestBody)

    /**
     * An explicit null for isShowDefault becomes "1", which matches the default. Only sourceType
     * changes between calls that don't set it.
     */
    fun getBloggerGroupList(
        sourceType: Int, isShowDefault: String? = "1"
    ): Flowable<BaseResponse<BloggerGroupListBean>> =
        mApiService.getBloggerGroupList(sourceType, isShowDefault ?: "1")

    // Adds the date-adjust header on top of the caller's headers.
    fun getMonitorHotSell(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getMonitorHotSell(requestBody, headers.toMutableMap().apply {
            // The put runs after the copy, so this key always ends up "1" even if the caller's
            // headers already held another value for it. The caller's map is left unchanged
            // because toMutableMap returns a new map.
            put("key_adjust_date", "1")
        })

    fun getNewHotBook(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getNewHotBook(requestBody, headers)

    fun getFullPrePayBook(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getFullPrePayBook(requestBody, headers)

    fun getPrePayBook(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getPrePayBook(requestBody, headers)

    /**
     * Unlike its sibling list calls, this one has no default for headers, so every caller must
     * pass a map, even an empty one.
     */
    fun getNewSell(
        requestBody: RequestBody,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getNewSell(requestBody, headers)

    fun getAgeList(
        rootCategoryId: String, categoryId: String = ""
    ): Flowable<BaseResponse<List<String>>> =
        mApiService.getAgeList(rootCategoryId, categoryId)

    fun getSeasonList(id: String): Flowable<BaseResponse<List<String>>> =
        mApiService.getSeasonList(id)

    fun getActivities(): Flowable<BaseResponse<List<GoodsLibActiveBean>>> =
        mApiService.getActivities()

    fun getGoodsAll(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getGoodsAll(requestBody, headers)

    fun searchTaobaoGoods(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.searchTaobaoGoods(requestBody, headers)

    fun getGoodsRecommmend(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getGoodsRecommend(requestBody, headers)

    fun getGoodsNewsRecommend(
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getGoodsNewsRecommend(requestBody)

    fun getGoodsHot(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getGoodsHot(requestBody, headers)

    /**
     * This overload takes only a String and returns a plain list, while the one taking a
     * RequestBody with start and pageSize returns a paged response.
     */
    fun getHotBrandList(
        rootCategoryId: String
    ): Flowable<BaseResponse<ArrayList<EBrandModel>>> =
        mApiService.getHotBrandList(rootCategoryId)

    /**
     * If start and pageSize are omitted, the request is for the first 24 results (start 0,
     * pageSize 24). This overload needs two Strings, so a call with one String goes to the
     * searchBrand below.
     */
    fun searchBrand(
        rootCategoryId: String,
        brandName: String,
        start: Int = 0,
        pageSize: Int = 24
    ): Flowable<BaseResponse<BasePageResponse<EBrandModel>>> =
        mApiService.searchBrand(rootCategoryId, brandName, start, pageSize)

    /**
     * The second argument is always 12, whatever the caller passes, and only limit varies per
     * call.
     */
    fun getVisitList(limit: Int): Flowable<BaseResponse<ArrayList<RecentBrandModel>>> =
        mApiService.getVisitList(limit, 12)

    fun getIndustryGoodsList(
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getIndustryGoodsList(requestBody)

    fun getBrandInfo(
        rootCategoryId: String, brandName: String
    ): Flowable<BaseResponse<BrandDetailModel>> =
        mApiService.getBrandInfo(rootCategoryId, brandName)

    /**
     * A single-String overload that returns one BrandMainInfoBean rather than a page of
     * EBrandModel.
     */
    fun searchBrand(queryTitle: String): Flowable<BaseResponse<BrandMainInfoBean>> =
        mApiService.searchBrand(queryTitle)

    fun findShopNew(): Flowable<BaseResponse<BasePageResponse<FindShopModel>>> =
        mApiService.findShopNew()

    fun findShopRise(): Flowable<BaseResponse<BasePageResponse<FindShopModel>>> =
        mApiService.findShopRise()

    fun findShopSelect(
        map: HashMap<String, Any>
    ): Flowable<BaseResponse<BasePageResponse<FindShopModel>>> =
        mApiService.findShopSelect(map)

    fun findShopRecommend(
        lastShopId: String, pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<FindShopModel>>> =
        mApiService.findShopRecommend(lastShopId, pageSize)

    fun findShopAll(
        map: HashMap<String, Any>
    ): Flowable<BaseResponse<BasePageResponse<FindShopModel>>> =
        mApiService.findShopAll(map)

}
