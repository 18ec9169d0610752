package com.talravel.aidata.network.api

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.brand.model.RecentBrandModel
import com.talravel.aidata.mvp.aidata.home.model.RecentBloggerBean
import com.talravel.aidata.mvp.aidata.home.model.RecentShopBean
import com.talravel.aidata.mvp.aidata.home.model.TiktokCategoryPropertyBean
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.model.UserInfoBean
import com.talravel.aidata.mvp.aidata.home.model.ZkMonitorBean
import com.talravel.aidata.mvp.aidata.login.model.UserTeamInfo
import com.talravel.aidata.mvp.aidata.mine.model.HistoryGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.mvp.aidata.selection.model.TikTokCategoryHostBean
import com.talravel.aidata.mvp.aidata.shop.model.CategoryGoodsBean
import com.talravel.aidata.mvp.aidata.shop.model.TiktokShopDetailSaleDataInfoBean
import com.talravel.aidata.mvp.aidata.shop.model.TrendCategoryBean
import com.talravel.aidata.mvp.aidata.top.model.WordsDateModel
import com.talravel.aidata.mvp.aidata.trend.model.IndustryTrendBean
import com.talravel.aidata.mvp.aidata.trend.model.IndustryTrendBeanV2
import com.talravel.aidata.mvp.aidata.trend.model.MonitorOverViewInfoBean
import com.talravel.aidata.mvp.aidata.worktab.model.UserWeekCollectBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveTrendDataBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTrendBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostTrendBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveSelectorBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveTrendBean
import com.talravel.aidata.mvp.tiktok.mine.model.XhsBindBloggerInfo
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopInfoBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopActivityBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsBestNote
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsLikeCollectRatioBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsNoteBasicDataBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsNoteDataTrend
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsNoteHot
import com.talravel.aidata.mvp.zhikuan.design.model.DesignInfoBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhaleCategoryBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.top.model.XhsBloggerTopBean
import com.talravel.aidata.mvp.zhikuan.top.model.XhsBrandTopBean
import com.talravel.aidata.mvp.zhikuan.top.model.XhsTopHotWordsBean

import io.reactivex.Flowable

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * All paths start with "/", so Retrofit resolves them against the host of the base URL and drops
 * any path the base URL carries. Each Flowable here is cold: nothing is sent until subscription,
 * and every new subscription issues a new request.
 */
interface ApiService {

    @GET("/dataline-boot/mobile/douyin/streamer-group/type-group-list")
    fun getTiktokHostGroup(): Flowable<BaseResponse<TypeGroupBean>>

    /**
     * Retrofit applies a static Content-Type header to the request body, replacing the media type
     * the RequestBody was built with. The body text must still be JSON to match it.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )
    /**
     * Entries from the header map are added to the static headers for this call only. Retrofit
     * throws at call time if the map is null or holds a null value.
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/list-streamer")
    fun getTiktokHostLibList(
        @Body jsonData: RequestBody,
        @HeaderMap headers: MutableMap<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>

    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/get-streamer-trend")
    fun getTiktokHostTrend(@Body body: RequestBody): Flowable<BaseListResponse<TikTokHostTrendBean>>

    @POST("/dataline-boot/mobile/category/dy-category-streamers")
    fun getTitTokHostByCategory(@Body body: RequestBody): Flowable<BaseResponse<BasePageResponse<TikTokCategoryHostBean>>>

    @GET("/dataline-boot/mobile/live-bus/live/trend")
    fun getTiktokLiveTrend(@Query("liveId") liveId: String): Flowable<BaseListResponse<TiktokLiveTrendBean>>

    /**
     * This GET has no body, so Retrofit sends Content-Type as an ordinary header.
     */
    @GET("/dataline-boot/mobile/live-bus/live/item/live-trend")
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )
    /**
     * The three parameters are plain Strings, so swapping positional arguments compiles but sends
     * wrong values. Note that itemId comes last here but first in getTiktokGoodsSaleTrend.
     */
    fun getTiktokGoodsLiveTrendData(
        @Query("startDate") startDate: String, @Query("endDate") endDate: String,
        @Query("itemId") itemId: String
    ): Flowable<BaseResponse<TiktokGoodsLiveTrendDataBean>>

    @GET("/dataline-boot/mobile/live-bus/live/item/video-trend")
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )
    fun getTiktokGoodsVideoTrendData(
        @Query("startDate") startDate: String, @Query("endDate") endDate: String,
        @Query("itemId") itemId: String
    ): Flowable<BaseResponse<TiktokGoodsLiveTrendDataBean>>

    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )
    @POST("/dataline-boot/mobile/v1-2-1/live-bus/goods/recommend")
    fun getTiktokLibraryRecommendGoodsList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>

    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )
    @POST("/dataline-boot/mobile/live-bus/douyin/window-goods/common-search")
    fun getTiktokLibraryGoodsList(
        @Body requestBody: RequestBody,
        @HeaderMap headers: MutableMap<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>

    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )
    @POST("/dataline-boot/mobile/live-bus/live/goods-list")
    fun getTiktokLiveGoodsList(@Body jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokLiveGoodsBean>>>

    @GET("/dataline-boot/mobile/douyin/shop-group/type-group-list")
    fun getTiktokShopGroup(): Flowable<BaseResponse<TypeGroupBean>>

    /**
     * itemId comes first here, unlike the live and video trend calls. Check the argument order
     * when switching between them.
     */
    @GET("/dataline-boot/mobile/v1-0-5/live-bus/goods/window-sale/trend")
    fun getTiktokGoodsSaleTrend(
        @Query("itemId") itemId: String, @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Flowable<BaseResponse<BasePageResponse<TiktokGoodsSaleTrendBean>>>

    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )
    @POST("/dataline-boot/mobile/v1-0-7/live-bus/streamer/shop/streamer-list")
    fun getTiktokShopHostList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>

    @GET("/dataline-boot/mobile/live-bus/video/info")
    fun getVideoInfo(@Query("videoId") videoId: String): Flowable<BaseResponse<TiktokBaseVideoBean>>

    @GET("/dataline-boot/mobile/live-bus/streamer/style-tags")
    fun getTiktokStyleList(@Query("rootCategoryId") rootCategoryId: String): Flowable<BaseResponse<ArrayList<String>>>

    /**
     * This returns a Call instead of a Flowable, so the caller runs it directly. execute() blocks
     * the calling thread and must not run on Android's main thread. It hits the same endpoint as
     * getUserTeamInfo.
     */
    @GET("/sso-api/team/auth-info")
    fun getUserTeamInfoSync(): Call<BaseResponse<UserTeamInfo>>

    @GET("/sso-api/team/auth-info")
    fun getUserTeamInfo(): Flowable<BaseResponse<UserTeamInfo>>

    @GET("/sso-api/user/get-info")
    fun getUserInfo(): Flowable<BaseResponse<UserInfoBean>>

    @GET("/dataline-boot/mobile/live-bus/live/info")
    fun getTiktokLiveInfo(@Query("liveId") liveId: String): Flowable<BaseResponse<TiktokLiveBean>>

    @POST("/dataline-boot/mobile/douyin-common/item/live-goods-selector-list")
    fun getTiktokLiveSelectorList(@Body requestBody: RequestBody): Flowable<BaseResponse<TiktokLiveSelectorBean>>

    @POST("/dataline-boot/mobile/douyin-common/item/live-goods-industry-selector-list")
    fun getTiktokLiveIndustrySelectorList(@Body requestBody: RequestBody): Flowable<BaseResponse<TiktokLiveSelectorBean>>

    @GET("/dataline-boot/mobile/shop/sale-info")
    fun getTiktokShopDetailOnSaleSkuInfo(
        @Query("shopId") shopId: String,
        @Query("type") type: String
    ): Flowable<BaseResponse<TiktokShopDetailSaleDataInfoBean>>

    @GET("/dataline-boot/mobile/v1-0-7/douyin/shop/info")
    fun getTiktokShopInfo(@Query("shopId") shopId: String): Flowable<BaseResponse<TiktokShopInfoBean>>

    /**
     * This shares its path with the rootCategoryId overload; the two differ only in which query
     * keys are sent. A null industry drops that parameter from the URL instead of sending text.
     * filter goes out as "true" or "false".
     */
    @GET("/dataline-boot/mobile/live-bus/streamer/style-tags")
    fun getTiktokStyleList(
        @Query("industry") industry: String?,
        @Query("filter") filter: Boolean
    ): Flowable<BaseResponse<ArrayList<String>>>

    /**
     * Same path again, keyed by newRootCategoryId, so the server sees a third distinct parameter
     * set.
     */
    @GET("/dataline-boot/mobile/live-bus/streamer/style-tags")
    fun getTiktokStyleListForNewRoot(@Query("newRootCategoryId") newRootCategoryId: String): Flowable<BaseResponse<ArrayList<String>>>

    @GET("/dataline-boot/mobile/douyin-common/item/date-selector-list")
    fun getTiktokTopActivityList(): Flowable<BaseResponse<TiktokTopActivityBean>>

    @GET("/dataline-boot/mobile/douyin-common/item/property-selector-list")
    fun getTiktokIndustryAndCategoryProperty(
        @Query("rootCategoryId") rootCategoryId: String,
        @Query("categoryId") categoryId: String
    ): Flowable<BaseListResponse<TiktokCategoryPropertyBean>>

    @GET("/dataline-boot/douyin-common/item/activity-selector-list")
    fun getTiktokLibraryActivity(): Flowable<BaseResponse<ArrayList<TiktokLibraryActivityBean>>>

    @GET("/dataline-boot/mobile/douyin-common/item/year-season-list")
    fun getTiktokYearSeasonList(): Flowable<BaseListResponse<String>>

    @GET("/dataline-boot/mobile/v1-1-0/recent/view/douyin/recent-streamer")
    fun getTiktokRecentHostList(@Query("pageSize") pageSize: Int): Flowable<BaseListResponse<TiktokBaseHostBean>>

    @GET("/dataline-boot/mobile/v1-1-0/recent/view/douyin/recent-shop")
    fun getTiktokRecentShopList(@Query("pageSize") pageSize: Int): Flowable<BaseListResponse<RecentShopBean>>

    @POST("/zhikuan/v2-0/top/list-design")
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )
    fun getTopDesignList(@Body requestBody: RequestBody): Flowable<BaseListResponse<DesignInfoBean>>

    @POST("/zhikuan/v2-0/top/list-blog")
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )
    /**
     * Paging goes in the query string and the filters go in the JSON body. Both are needed on the
     * same request.
     */
    fun getTopList(@Query("start") start: Int, @Query("pageSize") pageSize: Int, @Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    @GET("/zhikuan/v2-0/ins/topic/compute-topic-info")
    fun getTopicInfo(@Query("topicId") topicId: String): Flowable<BaseResponse<TopicBean>>

    @GET("/zhikuan/v2-0/image-bus/topic/list-hot-topic")
    fun getTopicList(
        @Query("hotType") hotType: String,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<TopicBean>>>

    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )
    @POST("/zhikuan/v2-0/image-bus/label-selector/list-blog")
    fun getTopicTrendList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    @GET("/sso-api/mobile-trial/trial-enabled")
    fun getTrialFunctionEnableState(): Flowable<BaseResponse<Boolean>>

    @POST("/sso-api/mobile-trial/is-read")
    fun getTrialSuccessReadState(): Flowable<BaseResponse<Boolean>>

    /**
     * The body is not given a JSON Content-Type here, so the RequestBody's own media type is what
     * goes out.
     */
    @POST("/zhikuan/v2-0/history/list-records-v2")
    fun getViewHistoryGoodsList(@Body requestBody: RequestBody): Flowable<BaseResponse<ArrayList<HistoryGoodsBean>>>

    @POST("/dataline-boot/mobile/trend/trend-list")
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )
    fun getTrendIndustry(@Body requestBody: RequestBody): Flowable<BaseListResponse<IndustryTrendBeanV2>>

    @POST("/dataline-boot/mobile/trend/industry/summary")
    fun getTrendIndustryOverViewInfo(@Body body: RequestBody): Flowable<BaseResponse<IndustryTrendBean>>

    @POST("/dataline-boot/mobile/trend/monitor/summary")
    fun getTrendMonitorOverViewInfo(@Body body: RequestBody): Flowable<BaseResponse<MonitorOverViewInfoBean>>

    @POST("/dataline-boot/android/monitor/trend/category-top")
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )
    fun getTrendCategory(
        @Body requestBody: RequestBody,
        @HeaderMap headers: MutableMap<String, String>
    ): Flowable<BaseResponse<ArrayList<TrendCategoryBean>>>

    @POST("/dataline-boot/android/v2-1-0/item/shop/top-item-list")
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )
    fun getTrendCategoryGoods(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<CategoryGoodsBean>>>

    /**
     * Unlike most calls, this path is outside /dataline-boot and /zhikuan. It still resolves
     * against the same base host.
     */
    @POST("/operation/industry/report/list-report-page")
    fun getTrendReport(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ReportModel>>>

    /**
     * Retrofit URL-encodes query values, so callers pass raw phone and region text.
     */
    @GET("/sso-auth/sms/send-unbind-code")
    fun getUnbindPhoneCode(@Query("phone") phone: String, @Query("region") region: String): Flowable<BaseResponse<String>>

    @GET("/dataline-boot/android/v2-1-x/brand/visit-list")
    fun getVisitList(
        @Query("limit") limit: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResponse<ArrayList<RecentBrandModel>>>

    @GET("/zhikuan/v2-0/mn/propagate/blog-this-week-collect")
    fun getUserWeekCollectMessage(): Flowable<BaseResponse<UserWeekCollectBean>>

    /**
     * The one-argument overload calls get-all-custom and the two-argument one calls
     * get-user-custom. Picking an overload by arity therefore changes the endpoint, not just the
     * query.
     */
    @GET("/dataline-boot/android/v2-1-0/industry/get-all-custom")
    fun getUserCustom(@Query("rootCategoryId") rootCategoryId: String): Flowable<BaseResponse<ArrayList<String>>>

    @GET("/dataline-boot/android/v2-1-0/industry/get-user-custom")
    fun getUserCustom(
        @Query("rootCategoryId") rootCategoryId: String,
        @Query("type") type: String
    ): Flowable<BaseResponse<ArrayList<String>>>

    /**
     * The path and parameters are the same as getWordsCategoryList, so both produce an identical
     * request.
     */
    @GET("/dataline-boot/android/v2-1-0/item/word/get-category-list")
    fun getTopWordsCategory(
        @Query("rootCategoryId") rootCategoryId: String,
        @Query("categoryId") categoryId: String
    ): Flowable<BaseResponse<ArrayList<String>>>

    @GET("/dataline-boot/android/v2-1-0/item/word/get-category-list")
    fun getWordsCategoryList(
        @Query("rootCategoryId") rootCategoryId: String,
        @Query("categoryId") categoryId: String
    ): Flowable<BaseResponse<ArrayList<String>>>

    @GET("/dataline-boot/android/v2-1-0/item/word/get-update-date-list")
    fun getWordsTimeList(
        @Query("rootCategoryId") rootCategoryId: String,
        @Query("dateRange") dateRange: String
    ): Flowable<BaseResponse<ArrayList<WordsDateModel>>>

    @GET("/dataline-boot/android/v2-1-0/item/word/get-intelligent-date-list")
    fun getWordsDate(
        @Query("rootCategoryId") rootCategoryId: String,
        @Query("dateRange") dateRange: String
    ): Flowable<BaseResponse<ArrayList<WordsDateModel>>>

    @Headers("AddBackEnd:not")
    @POST("/whale-api/v1_0/sample-manage/goods/category-selector")
    fun getWhaleCategory(): Flowable<BaseListResponse<WhaleCategoryBean>>

    @GET("/zhikuan/v2-0/xhs/blogger/list")
    fun getXhsBindList(): Flowable<BaseListResponse<XhsBindBloggerInfo>>

    @GET("/zhikuan/v2-0/xhs/blogger/get-blogger-info")
    fun getXhsBloggerInfo(@Query("bloggerId") bloggerId: String): Flowable<BaseResponse<BloggerInfoBean>>

    @POST("/zhikuan/v2-0/ranking/brand/ranking-list")
    fun getXhsBrandTopList(
        @Body requestBody: RequestBody,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: MutableMap<String, String>
    ): Flowable<BaseResponse<BasePageResponse<XhsBrandTopBean>>>

    @POST("/zhikuan/v2-0/ranking/blogger/ranking-list")
    fun getXhsBloggerTopList(
        @Body requestBody: RequestBody,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: MutableMap<String, String>
    ): Flowable<BaseResponse<BasePageResponse<XhsBloggerTopBean>>>

    @GET("/zhikuan/v2-0/subscribe/homepage/xhs")
    fun getXhsMonitorInfo(): Flowable<BaseResponse<ZkMonitorBean>>

    @POST("/zhikuan/v2-0/xhs/blog/list-basics-data")
    fun getXhsNoteAnalyzeBasicData(@Body requestBody: RequestBody): Flowable<BaseResponse<XhsNoteBasicDataBean>>

    @POST("/zhikuan/v2-0/xhs/blog/list-blog-trend")
    fun getXhsNoteAnalyzeDataTrend(@Body requestBody: RequestBody): Flowable<BaseResponse<XhsNoteDataTrend>>

    @POST("/zhikuan/v2-0/xhs/blog/list-word")
    fun getXhsNoteAnalyzeNoteHot(@Body requestBody: RequestBody): Flowable<BaseResponse<XhsNoteHot>>

    @POST("/zhikuan/v2-0/xhs/blog/list-hot-blog")
    fun getXhsNoteBestNote(@Body requestBody: RequestBody): Flowable<BaseResponse<XhsBestNote>>

    @POST("/zhikuan/v2-0/xhs/blog/list-ratio")
    fun getXhsNoteLikeCollectRatio(@Body requestBody: RequestBody): Flowable<BaseResponse<XhsLikeCollectRatioBean>>

    @GET("/zhikuan/v2-0/xhs/blogger/recent-viewed")
    fun getXhsRecentBloggerList(@Query("pageSize") pageSize: Int): Flowable<BaseListResponse<RecentBloggerBean>>

    /**
     * rankStatus and type are sent as decimal text of the Int. gender is sent verbatim after URL
     * encoding.
     */
    @GET("/zhikuan/v2-0/xhs/blog/list-word-rank")
    fun getXhsTopHotWordsList(
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
        @Query("gender") gender: String,
        @Query("rankStatus") rankStatus: Int,
        @Query("type") type: Int,
        @HeaderMap headers: MutableMap<String, String>
    ): Flowable<BaseResponse<BasePageResponse<XhsTopHotWordsBean>>>

}
