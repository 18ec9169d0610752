package com.talravel.aidata.network.api

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.mvp.aidata.goods.model.NewInfoBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.BasePatternBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.RecentCategoryBean
import com.talravel.aidata.mvp.aidata.home.model.RecentUpdateBloggerBean
import com.talravel.aidata.mvp.aidata.home.model.ReportTypeMappingBean
import com.talravel.aidata.mvp.aidata.home.model.ShortCutBean
import com.talravel.aidata.mvp.aidata.home.model.SiteFilterDataBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.lib.model.BaseSiteBean
import com.talravel.aidata.mvp.aidata.monitor.model.RecentUpdateSiteBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.radar.model.RadarGoodsBean
import com.talravel.aidata.mvp.aidata.radar.model.RadarShopBean
import com.talravel.aidata.mvp.aidata.radar.model.ResultBean
import com.talravel.aidata.mvp.aidata.report.model.BannerBean
import com.talravel.aidata.mvp.aidata.report.model.ReportContentEntityBean
import com.talravel.aidata.mvp.aidata.report.model.ReportImageBean
import com.talravel.aidata.mvp.aidata.report.model.ReportPicViewBean
import com.talravel.aidata.mvp.aidata.report.model.ReportTypeBean
import com.talravel.aidata.mvp.aidata.search.model.ShopTagBean
import com.talravel.aidata.mvp.aidata.shop.model.DetailNewBean
import com.talravel.aidata.mvp.aidata.shop.model.NewTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.SaleTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopInfoBean
import com.talravel.aidata.mvp.aidata.trend.model.HotWordsModel
import com.talravel.aidata.mvp.aidata.worktab.model.InspirationTreeNodeBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.TeamPropertyBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleLabelBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveInfoBean
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopVideoInfoBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgHistoryBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationCollectUserBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternHotWordsBean
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternThemeBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PicTagBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.publish.model.PublishInfoBean
import com.talravel.aidata.mvp.zhikuan.site.model.SiteDetailInfoBean
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import io.reactivex.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.ArrayList
import java.util.HashMap

/**
 * Each method only describes a request, and nothing is sent until the returned Flowable is
 * subscribed. With Retrofit's RxJava adapter, every new subscription issues a fresh HTTP call.
 */
interface ApiService {

    @POST("/zhikuan/mobile/patterns/page")
    fun getPatternPageList(@Body requestBody: RequestBody,
                           @Query("pageNo") pageNo: Int,
                           @Query("pageSize") pageSize: Int,
                           @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<BasePageResponse<BasePatternBean>>>

    @POST("/zhikuan/mobile/pattern/topic/page-list")
    fun getPatternThemePageList(@Body requestBody: RequestBody,
                                @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<BasePageResponse<PatternThemeBean>>>

    /**
     * The map is sent as query parameters, and the response body carries the result as a bare
     * String, not as a bean.
     */
    @GET("/zhikuan/mobile/patterns/vectorization")
    fun getPatternVectorizationUrl(@QueryMap map: Map<String, String>):
            Flowable<BaseResponse<String>>

    @GET("/zhikuan/mobile/patterns/word-list")
    fun getPatternsHotWordsList(): Flowable<BaseListResponse<PatternHotWordsBean>>

    @GET("/zhikuan/v2-0/img-tag/list-img-tag")
    fun getPicTags(@Query("entityId") entityId: String): Flowable<BaseListResponse<PicTagBean>>

    /**
     * This overload differs from the next one only by the type of its third argument. An Int
     * selects the image-bus path with platformId, and a String selects the inspiration path with
     * inspirationId.
     */
    @GET("/zhikuan/v2-0/image-bus/blog-detail")
    fun getPictureDetail(@Query("unionId") unionId: String, @Query("blogId")
    blogId: String, @Query("platformId") platformId: Int):
            Flowable<BaseListResponse<PictureDetailBean>>

    /**
     * This overload is chosen when the third argument is a String. It sends inspirationId to the
     * inspiration path, not platformId to image-bus.
     */
    @GET("/zhikuan/v2-0/inspiration/blog-detail")
    fun getPictureDetail(@Query("unionId") unionId: String, @Query("blogId")
    blogId: String, @Query("inspirationId") inspirationId: String):
            Flowable<BaseListResponse<PictureDetailBean>>

    @GET("/zhikuan/v2-0/inspiration/blog-detail-v2")
    fun getPictureDetailV2(@Query("unionId") unionId: String, @Query("blogId")
    blogId: String, @Query("inspirationId") inspirationId: String, @Query("shareUrl") shareUrl: String):
            Flowable<BaseListResponse<PictureDetailBean>>

    @GET("/zhikuan/v2-0/pinterest/blogger/get-blogger-info")
    fun getPinterestBloggerInfo(@Query("bloggerId") bloggerId: String):
            Flowable<BaseResponse<BloggerInfoBean>>

    @GET("/zhikuan/v2-0/pinterest/board/get-board-info")
    fun getPinterestBoardInfo(@Query("boardId") boardId: String): Flowable<BaseResponse<PinterestPaletteBean>>

    @POST("/zhikuan/v2-0/pinterest/board/list-board")
    fun getPinterestPaletteList(@Body body: RequestBody, @Query("pageNo") pageNo: Int,
                                @Query("pageSize") pageSize: Int, @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<BasePageResponse<PinterestPaletteBean>>>

    @GET("/zhikuan/v2-0/platform/platform-filter-list")
    fun getPlatformFilterList(@Query("gender") gender: String):
            Flowable<BaseResponse<ArrayList<SiteFilterDataBean>>>

    /**
     * This endpoint pages by a start query parameter, not pageNo. Keep the caller's counter in the
     * form this name expects.
     */
    @POST("/zhikuan/v2-0/platform/list-site-merge-info")
    fun getPlatformList(@Body requestBody: RequestBody, @Query("start") start: Int,
                        @Query("pageSize") pageSize: Int): Flowable<BaseResponse<BasePageResponse<BaseSiteBean>>>

    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/android/keyword/analyse/list")
    fun getPopularWords(@Body requestBody: RequestBody):
            Flowable<BaseResponse<BasePageResponse<HotWordsModel>>>

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's own path
     * segments rather than the host root. The request URL therefore depends on how the base URL
     * ends, unlike the slash-prefixed paths here.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("dataline-boot/android/v2-1-0/item/monitor-pre-pay-list")
    fun getPrePayBook(@Body requestBody: RequestBody, @HeaderMap headers: Map<String, String> = mapOf(
    )): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    @GET("/dataline-boot/android/item/taobao-item-property")
    fun getProperty(@Query("categoryId") categoryId: String): Flowable<BaseResponse<ArrayList<PropertyBean>>>

    /**
     * The String pair selects this overload on the zhikuan path, and it returns TeamPropertyBean.
     * A HashMap selects the dataline-boot overload below, which returns PropertyBean instead.
     */
    @GET("/zhikuan/v2-0/mn/property/list")
    fun getPropertyList(@Query("targetType") targetType: String, @Query("gender") gender: String):
            Flowable<BaseListResponse<TeamPropertyBean>>

    /**
     * Every map entry becomes a query parameter, so the map has to hold all the keys the endpoint
     * needs, the category included.
     */
    @GET("/dataline-boot/android/item/taobao-item-property-v2")
    fun getPropertyList(@QueryMap map: HashMap<String, String>):
            Flowable<BaseResponse<ArrayList<PropertyBean>>>

    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/android/v2-1-0/monitor/trend/property-trend")
    fun getPropertyTrendMonitor(@Body requestBody: RequestBody):
            Flowable<BaseResponse<ArrayList<SaleTrendBean>>>

    @GET("/zhikuan/v2-0/runway/get-detail-info")
    fun getPublishInfo(@Query("showId") showId: String):
            Flowable<BaseResponse<PublishInfoBean>>

    /**
     * This endpoint pages with start and pageSize, not pageNo. Check which one a caller's paging
     * helper fills before reusing it.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/zhikuan/v2-0/runway/list")
    fun getPublishList(@Body requestBody: RequestBody, @Query("start") start: Int,
                       @Query("pageSize") pageSize: Int, @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<BasePageResponse<BrandTrendBean>>>

    @GET("/zhikuan/v2-0/inspiration/get-quick-inspiration")
    fun getQuickInspiration(@Query("blogId") blogId: String, @Query("platformId")
    platformId: String, @Query("sitePlatformId") sitePlatformId: String):
            Flowable<BaseResponse<InspirationDetailBean>>

    /**
     * Each value is sent through toString, and a null value makes Retrofit fail the call rather
     * than skip the parameter.
     */
    @GET("/dataline-boot/mobile/new-item/radar/list")
    fun getRadarMainGoodsData(@QueryMap params: HashMap<String, Any>):
            Flowable<BaseResponse<BasePageResponse<RadarGoodsBean>>>

    @GET("/dataline-boot/mobile/new-item/radar/new-item-data")
    fun getRadarShopData(@Query("currentDate") currentDate: String, @Query("shopId")
    shopId: String): Flowable<BaseResponse<RadarShopBean>>

    @GET("/dataline-boot/mobile/new-item/radar/statistics")
    fun getRadarStatistics(): Flowable<BaseResponse<ResultBean>>

    @GET("/dataline-boot/mobile/homepage/recent-categories")
    fun getRecentCategories(): Flowable<BaseResponse<RecentCategoryBean>>

    @POST("/zhikuan/v2-0/inspiration/list-recent-collect-inspiration")
    fun getRecentSampleInspiration(@Body requestBody: RequestBody):
            Flowable<BaseListResponse<InspirationTreeNodeBean>>

    /**
     * This shares its path with getRecentUpdateSubscribeSite below. The server answers one
     * endpoint, and the caller picks the bean by which method it calls, so the request body has to
     * ask for blogger entries.
     */
    @POST("/zhikuan/v2-0/subscribe/sub-publish-list")
    fun getRecentUpdateSubscribeBlogger(@Body requestBody: RequestBody):
            Flowable<BaseResponse<RecentUpdateBloggerBean>>

    /**
     * This is the same endpoint as getRecentUpdateSubscribeBlogger, parsed as
     * RecentUpdateSiteBean. The body has to ask for site entries, or the fields will not match
     * this bean.
     */
    @POST("/zhikuan/v2-0/subscribe/sub-publish-list")
    fun getRecentUpdateSubscribeSite(@Body requestBody: RequestBody):
            Flowable<BaseResponse<RecentUpdateSiteBean>>

    @GET("/zhikuan/v2-0/platform/list-site-visit-history")
    fun getRecentVisitSites(): Flowable<BaseListResponse<SiteDetailInfoBean>>

    /**
     * limit caps how many items come back in this unpaged list.
     */
    @GET("/zhikuan/v2-0/inspiration/recently-used")
    fun getRecentlyUsed(@Query("limit") limit: Int):
            Flowable<BaseResponse<ArrayList<InspirationBean>>>

    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/zhikuan/v2-0/inspiration/recommend-blog-by-inspiration")
    fun getRecommendBlogByInspiration(@Body body: RequestBody, @Query("pageNo") pageNo: Int,
                                      @Query("pageSize") pageSize: Int):
            Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    @GET("/dataline-boot/mobile/monitor/shop-group/recommend-group")
    fun getRecommendGroup(@Query("shopId") shopId: String, @Query("itemId") itemId: String):
            Flowable<BaseResponse<ArrayList<TeamGroupBean>>>

    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/zhikuan/v2-0/recommend/hobby-recommend-list")
    fun getRecommendList(@Body requestBody: RequestBody, @Query("start") start:
    Int, @Query("pageSize") pageSize: Int): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    @GET("/operation/industry/report/list-banner")
    fun getReportBannerList(@Query("appCode") appCode: String):
            Flowable<BaseListResponse<BannerBean>>

    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/zhikuan/v2-0/search/get-entity-by-urls")
    fun getReportContentEntityByUrl(@Body body: RequestBody):
            Flowable<BaseResponse<ReportContentEntityBean>>

    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/operation/industry/image/image-gallery")
    fun getReportImageList(@Body requestBody: RequestBody):
            Flowable<BaseListResponse<ReportImageBean>>

    @GET("/operation/industry/report/label/list-tree")
    fun getReportLabelListTree(): Flowable<BaseListResponse<ReportTypeBean>>

    @GET("/operation/industry/report/v1/get-report-published")
    fun getReportPublishedList(@Query("reportKey") reportKey: String): Flowable<BaseResponse<ReportPicViewBean>>

    @GET("/operation/industry/report/get-type")
    fun getReportType(): Flowable<BaseListResponse<ReportTypeBean>>

    @GET("/operation/industry/report/get-type-mobile-mapping")
    fun getReportTypeMapping(): Flowable<BaseListResponse<ReportTypeMappingBean>>

    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/mobile/shop/sale-trend")
    fun getSaleTrendAllData(@Body requestBody: RequestBody, @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<SaleTrendBean>>

    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/mobile/shop/newold-trend")
    fun getSaleTrendData(@Body requestBody: RequestBody, @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<ArrayList<SaleTrendBean>>>

    @GET("/zhikuan/v2-0/inspiration/list-team-purchase-user")
    fun getSamePicInfo(@Query("itemId") itemId: String):
            Flowable<BaseListResponse<InspirationCollectUserBean>>

    @POST("/zhikuan/v2-0/inspiration/list-collect-inspiration-tree")
    fun getSampleInspirationTree(@Body requestBody: RequestBody):
            Flowable<BaseResponse<BasePageResponse<InspirationTreeNodeBean>>>

    @GET("/zhikuan/v2-0/inspiration/get-label-list")
    fun getSampleLabelList(): Flowable<BaseResponse<SampleLabelBean>>

    /**
     * Retrofit rejects a null query map, and null keys or values inside it, when the call is
     * built, even though the type here is nullable. Pass an empty map to send no extra parameters.
     */
    @GET("/zhikuan/v2-0/mn/sample/get-sample-process")
    fun getSampleProcessList(@QueryMap params: HashMap<String, String>?):
            Flowable<BaseListResponse<SampleProcessBean>>

    @GET("/zhikuan/v2-0/search/list-image-search-history")
    fun getSearchHistoryList(@Query("start") start: Int, @Query("pageSize") pageSize: Int):
            Flowable<BaseListResponse<ImgHistoryBean>>

    /**
     * When rootCateGoryId is null, Retrofit leaves the rootCategoryId parameter out of the URL
     * rather than sending an empty value.
     */
    @GET("/dataline-boot/android/hot/season")
    fun getSeasonList(@Query("rootCategoryId") rootCateGoryId: String?): Flowable<BaseResponse<List<String>>>

    @GET("/dataline-boot/android/group/shop-item-all-groups")
    fun getSettingShopGroup(@Query("shopId") shopId: String, @Query("itemId")
    itemId: String): Flowable<BaseResponse<TypeGroupBean>>

    /**
     * The share link comes back as a bare String inside BaseResponse. There is no bean to extend.
     */
    @GET("/zhikuan/v2-0/inspiration/generate-share-url")
    fun getShareLink(@Query("inspirationId") inspirationId: String):
            Flowable<BaseResponse<String>>

    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/android/v2-1-0/item/shop/all-item-list")
    fun getShopDetailAllGoodsData(@Body requestBody: RequestBody, @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * The header map parameter here is named header, not headers, so callers passing it by name
     * must use that spelling.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/android/v2-1-0/item/shop/hot-item-list")
    fun getShopDetailHotGoodsData(@Body requestBody: RequestBody, @HeaderMap header: Map<String, String> = mapOf()):
            Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/mobile/shop/shelf-history/item-list")
    fun getShopDetailNewGoodsData(@Body requestBody: RequestBody):
            Flowable<BaseResponse<BasePageResponse<DetailNewBean>>>

    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/mobile/shop/shelf-history/summary/v2")
    fun getShopDetailNewInfo(@Body requestBody: RequestBody):
            Flowable<BaseResponse<NewInfoBean>>

    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/mobile/shop/category-trend")
    fun getShopDetailNewTrend(@Body requestBody: RequestBody, @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<NewTrendBean>>

    /**
     * This uses the same path and signature as getShopDetailAllGoodsData, so both methods send
     * identical requests. Changing the path or return type of one does not change the other.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/android/v2-1-0/item/shop/all-item-list")
    fun getShopDetailPictureAllGoodsData(@Body requestBody: RequestBody, @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    @GET("/dataline-boot/mobile/live-bus/douyin/shop/monitor/status")
    fun getShopIdFollowedStatus(@Query("shopId") shopId: String):
            Flowable<BaseResponse<Boolean>>

    /**
     * The argument is named streamerId, but it is sent as the shopId query parameter.
     */
    @GET("/dataline-boot/mobile/douyin/shop-group/shop-groups")
    fun getShopInGroups(@Query("shopId") streamerId: String): Flowable<BaseResponse<ArrayList<TeamGroupBean>>>

    @GET("/dataline-boot/android/shop/info")
    fun getShopInfo(@Query("shopId") shopId: String): Flowable<BaseResponse<ShopInfoBean>>

    /**
     * startTime and endTime go out as startDate and endDate, so pass them in the form the date
     * parameters expect.
     */
    @GET("/dataline-boot/mobile/v1-1-5/live-bus/goods-info/relate-live-summary")
    fun getShopLiveInfoBean(@Query("shopId") shopId: String,
                            @Query("startDate") startTime: String,
                            @Query("endDate") endTime: String): Flowable<BaseResponse<TiktokGoodsLiveInfoBean>>

    @GET("/dataline-boot/mobile/shop/hot-keyword")
    fun getShopTag(@Query("shopId") shopId: String): Flowable<BaseResponse<ShopTagBean>>

    /**
     * startTime and endTime go out as startDate and endDate, in the same way as
     * getShopLiveInfoBean.
     */
    @GET("/dataline-boot/mobile/v1-1-5/live-bus/goods-info/relate-video-summary")
    fun getShopVideoInfoBean(@Query("shopId") shopId: String,
                             @Query("startDate") startTime: String,
                             @Query("endDate") endTime: String): Flowable<BaseResponse<TiktokShopVideoInfoBean>>

    /**
     * Each value is sent through toString, and a null value makes Retrofit fail the call rather
     * than skip the parameter.
     */
    @GET("/dataline-boot/mobile/live-bus/video/search")
    fun getShopVideoList(@QueryMap params: HashMap<String, Any>,
                         @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>

    @GET("/dataline-boot/mobile/homepage/shortcut/get")
    fun getShortCutList(): Flowable<BaseListResponse<ShortCutBean>>

    /**
     * This overload and the next hit the same path. This one sends only shopId, and any other
     * filters or paging go through the map overload.
     */
    @GET("/dataline-boot/android/shop/similar-shop-list")
    fun getSimilarShopList(@Query("shopId") shopId: String):
            Flowable<BaseResponse<BasePageResponse<FindShopModel>>>

    /**
     * Retrofit converts each value with toString, so numbers and booleans arrive as their text
     * form. A null key or value fails the call.
     */
    @GET("/dataline-boot/android/shop/similar-shop-list")
    fun getSimilarShopList(@QueryMap map: HashMap<String, Any>):
            Flowable<BaseResponse<BasePageResponse<FindShopModel>>>

}
