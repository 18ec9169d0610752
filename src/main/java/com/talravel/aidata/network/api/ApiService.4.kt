package com.talravel.aidata.network.api

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.brand.model.EBrandModel
import com.talravel.aidata.mvp.aidata.goods.model.GoodItemInfoChangeBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsMonitorBean
import com.talravel.aidata.mvp.aidata.home.model.AccessPathBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainTaobaoMonitorInfoBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainTaobaoRecommendCategoryBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainTiktokMonitorInfoBean
import com.talravel.aidata.mvp.aidata.home.model.NoticeBean
import com.talravel.aidata.mvp.aidata.home.model.PackBean
import com.talravel.aidata.mvp.aidata.home.model.RecentBloggerBean
import com.talravel.aidata.mvp.aidata.home.model.ZkMonitorBean
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.aidata.mine.model.MonitorBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokShopOverviewBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.opt.model.OssTokenBean
import com.talravel.aidata.mvp.aidata.record.model.InsBloggerInfoBean
import com.talravel.aidata.mvp.aidata.search.model.BaseSkuBean
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.team.model.TeamStatusBean
import com.talravel.aidata.mvp.aidata.trend.model.HotWordsModel
import com.talravel.aidata.mvp.goodidea.inspiration.model.CooperationMemberBean
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean
import com.talravel.aidata.mvp.tiktok.live.model.LuckyBagsBean
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindState
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.InspirationPicStyleBean

import io.reactivex.Flowable

import java.util.ArrayList
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every path starts with "/", so Retrofit resolves it against the host root and drops any path
 * segment on the base URL. Each call returns a cold Flowable, and the request is sent again on
 * every subscription.
 */
interface ApiService {

    /**
     * 发送短信验证码
     */
    @GET("/sso-auth/sms/send-login-code")
    fun getMessageCode(@Query("phone") phone: String, @Query("region") region: String): Flowable<BaseResponse<String>>

    /**
     * Both values are sent as plain strings in the query.
     */
    @GET("/app-dataline/mobile/data-line/team/generate-invite-url")
    fun getInviteLink(@Query("teamId") teamId: String, @Query("type") type: String): Flowable<BaseResponse<String>>

    /**
     * This sends no parameters and returns a summary object rather than a page.
     */
    @GET("/app-dataline/mobile/data-line/team/member-summary")
    fun getMemberSummary(): Flowable<BaseResponse<TeamStatusBean>>

    /**
     * Retrofit throws IllegalArgumentException if the map holds a null key or value. Entries must
     * be filtered before the call.
     */
    @GET("/app-dataline/mobile/data-line/team/member")
    fun getMemberList(@QueryMap map: HashMap<String, String>): Flowable<BaseResponse<BasePageResponse<MemberInfoBean>>>

    @POST("/dataline-boot/mobile/v1-2-2/live-bus/live/lucky-bags")
    fun getLuckyBagsAnalyze(@Body body: RequestBody): Flowable<BaseResponse<BasePageResponse<LuckyBagsBean>>>


    /**
     * 获取抖音达人信息
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/streamer/info")
    fun getHostInfo(@Body jsonData: RequestBody): Flowable<BaseResponse<HostInfoBean>>

    /**
     * 获取抖音达人实时直播
     */
    @POST("/dataline-boot/mobile/live-bus/monitor/monitor-live")
    fun getMonitorHostRealTimeLiveList(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>

    /**
     * 获取抖音达人实时直播商品
     */
    @POST("/dataline-boot/mobile/live-bus/monitor/monitor-live-goods")
    fun getMonitorHostRealTimeLiveGoods(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>

    /**
     * 获取监控抖音店铺下 合作达人
     */
    @POST("/dataline-boot/mobile/live-bus/monitor/shop-coop-streamer")
    fun getMonitorShopCoopHostList(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>>


    /**
     * 获取监控抖音店铺下 合作直播
     */
    @POST("/dataline-boot/mobile/live-bus/monitor/shop-live-list")
    fun getMonitorShopCoopLiveList(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>

    /**
     * 获取监控抖音店铺合作的橱窗商品列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/douyin/window-goods/monitor/goods-list")
    fun getMonitorShopGoodsList(
        @Body jsonData: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>

    /**
     * 获取监控抖音达人合作品牌
     */
    @POST("/dataline-boot/mobile/live-bus/monitor/streamer-coop-brand")
    fun getMonitorHostCoopBrandList(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>>

    /**
     * 获取监控抖音达人合作抖店
     */
    @POST("/dataline-boot/mobile/live-bus/monitor/streamer-coop-shop")
    fun getMonitorHostCoopShopList(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>>


    /**
     * 获取抖音达人直播带货商品
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/monitor/live-goods-list")
    fun getMonitorHostLiveGoodsList(
        @Body jsonData: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>

    /**
     * 获取抖音达人视频带货商品
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/monitor/video-goods-list")
    fun getMonitorHostVideoGoodsList(
        @Body jsonData: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>

    /**
     * 获取抖音达人当日带货商品
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/goods/search")
    fun getMonitorHostTodayGoodsList(
        @Body jsonData: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>

    /**
     * 获取达人监控概况
     */
    @POST("/dataline-boot/mobile/live-bus/monitor/streamer-overview")
    fun getMonitorHostOverviewList(
        @Body body: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<MonitorHostOverviewBean>>>

    /**
     * 获取监控店铺
     */
    @GET("/dataline-boot/mobile/live-bus/douyin/shop/monitor/shop-list")
    fun getMonitorShopList(
        @QueryMap params: HashMap<String, Any>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseShopBean>>>

    /**
     * 获取监控抖音达人
     */
    @GET("/dataline-boot/mobile/live-bus/streamer/monitor")
    fun getMonitorHostList(
        @QueryMap params: HashMap<String, Any>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>

    /**
     * 获取抖音监控店铺概况
     */
    @POST("/dataline-boot/mobile/live-bus/monitor/shop-overview")
    fun getMonitorShopOverviewList(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokShopOverviewBean>>>

    /**
     * 达人直播监控
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/live/monitor")
    fun getMonitorLiveList(@Body jsonData: RequestBody, @HeaderMap headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>

    /**
     * 监控热卖商品
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/android/v2-1-0/item/monitor-list")
    fun getMonitorHotSell(
        @Body requestBody: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * 选品_新品监控
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/android/v2-1-0/item/monitor-new-item-list")
    fun getNewSell(
        @Body requestBody: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>


    /**
     * 监控预上新商品
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/android/v2-1-0/item/monitor-pre-new-list")
    fun getNewHotBook(
        @Body requestBody: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>


    /**
     * 商品监控
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v2-3-1/monitor-item/item-list")
    fun getMonitorGoodsData(
        @Body requestBody: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * 获取热门品牌
     */
    @GET("/dataline-boot/android/v2-1-x/brand/hot-brand")
    fun getHotBrandList(@Query("rootCategoryId") rootCategoryId: String): Flowable<BaseResponse<ArrayList<EBrandModel>>>

    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/android/v2-1-0/item/word/get-intelligent-list")
    fun getHotWords(@Body requestBody: RequestBody): Flowable<BaseResponse<ArrayList<HotWordsModel>>>

    /**
     * This has the same body and result shape as getHotWords but a different endpoint.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/android/v2-1-0/item/word/list-hot-word")
    fun getOtherWords(@Body requestBody: RequestBody): Flowable<BaseResponse<ArrayList<HotWordsModel>>>

    /**
     * Unlike the monitor list calls, these industry lists take no header map, so only the fixed
     * headers are sent.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v2-0-x/item/items-pre-pay-list")
    fun getIndustryPrePayList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * This has the same request and page shape as the pre-pay list, under a different path.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v2-0-x/item/items-pre-new-list")
    fun getIndustryPreNewList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>


    /**
     * This has the same request and page shape as the pre-pay list, under a different path.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v2-0-x/item/items-pre-full-list")
    fun getIndustryPreFullList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * This is the industry list under the android v2-1-0 path, while the pre-sale lists use mobile
     * v2-0-x.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/android/v2-1-0/item/industry-item-list")
    fun getIndustryGoodsList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * This returns BaseListResponse, while its summary counterpart below returns BaseResponse. The
     * two must be unwrapped differently.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/itemInfoChange/change-list")
    fun getItemChangeInfoList(@Body jsonData: RequestBody): Flowable<BaseListResponse<GoodItemInfoChangeBean>>

    /**
     * This takes the same kind of JSON body as change-list but yields a single summary object.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/itemInfoChange/change-summary")
    fun getItemChangeInfo(@Body jsonData: RequestBody): Flowable<BaseResponse<GoodsMonitorBean>>

    /**
     * The itemId is sent as a query string, and the result is a single sku bean.
     */
    @GET("/dataline-boot/mobile/v2-2-0/item/sku-info")
    fun getItemSku(@Query("itemId") itemId: String): Flowable<BaseResponse<BaseSkuBean>>

    /**
     * mainUrl is a full URL passed as a query value, and Retrofit percent-encodes it.
     */
    @GET("/zhikuan/v2-0/image-bus/get-box")
    fun getImgBoxInfo(
        @Query("mainUrl") mainUrl: String
    ): Flowable<BaseListResponse<ImgBoxBean>>

    /**
     * This overloads the GET getHotBrandList but hits a different endpoint. The filter goes in the
     * JSON body while start and pageSize travel in the query string.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/brand/list")
    fun getHotBrandList(
        @Body requestBody: RequestBody,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<BrandMainInfoBean>>>

    /**
     * Filters go in the body, paging in the query, and per-call headers are added on top of the
     * fixed Content-Type and Accept.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/mobile/style-trend/page-trend-img")
    fun getHomeMainStylePicList(
        @Body requestBody: RequestBody,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /**
     * This takes no parameters, and the response is scoped only by the session.
     */
    @GET("/dataline-boot/mobile/homepage/taobao")
    fun getHomeMainTaobaoMonitorInfo(): Flowable<BaseResponse<HomeMainTaobaoMonitorInfoBean>>

    /**
     * This takes no parameters, and the response is scoped only by the session.
     */
    @GET("/dataline-boot/mobile/homepage/dy")
    fun getHomeMainTiktokMonitorInfo(): Flowable<BaseResponse<HomeMainTiktokMonitorInfoBean>>

    /**
     * Results come back as BaseListResponse, not BaseResponse<ArrayList>, unlike getHotBrandList.
     */
    @GET("/dataline-boot/android/item/recommend/hot-category/get")
    fun getHomeTaobaoRecommendCategory(@Query("rootCategoryId") rootCategoryId: String): Flowable<BaseListResponse<HomeMainTaobaoRecommendCategoryBean>>

    /**
     * This takes no parameters, and the response is scoped only by the session.
     */
    @GET("/zhikuan/v2-0/subscribe/homepage/ins")
    fun getInsMonitorInfo(): Flowable<BaseResponse<ZkMonitorBean>>

    /**
     * The argument is sent under the query key "bloggerId", not "nickName", so the server reads it
     * as that field.
     */
    @GET("/zhikuan/v2-0/blogger/get-blogger-info-by-nickname")
    fun getInsBloggerInfoByNickName(@Query("bloggerId") nickName: String): Flowable<BaseResponse<InsBloggerInfoBean>>

    /**
     * Only pageSize is sent, with no offset, so this always fetches the first page.
     */
    @GET("/zhikuan/v2-0/blogger/recent-viewed")
    fun getInsRecentBloggerList(@Query("pageSize") pageSize: Int): Flowable<BaseListResponse<RecentBloggerBean>>

    /**
     * This is the longest of three getInspirationList overloads. It shares its endpoint with the
     * next one and also sends defaultFirstStatus, shareStatus and topFirstStatus.
     */
    @GET("/zhikuan/v2-0/inspiration/list-inspiration")
    fun getInspirationList(
        @Query("queryType") queryType: String,
        @Query("rankStatus") rankStatus: String,
        @Query("blogId") blogId: String,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
        @Query("defaultFirstStatus") defaultFirstStatus: Int
        , @Query("shareStatus") shareStatus: String, @Query("topFirstStatus") topFirstStatus: String,
    ): Flowable<BaseResponse<BasePageResponse<InspirationBean>>>

    /**
     * This has the same endpoint as the overload above, but the last three flags are never sent,
     * so the server receives only these five keys.
     */
    @GET("/zhikuan/v2-0/inspiration/list-inspiration")
    fun getInspirationList(
        @Query("queryType") queryType: String,
        @Query("rankStatus") rankStatus: String,
        @Query("blogId") blogId: String,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
    ): Flowable<BaseResponse<BasePageResponse<InspirationBean>>>

    /**
     * Unlike the other two overloads, this one posts a body to list-inspiration-style and pages
     * with "pageNo" instead of "start".
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/inspiration/list-inspiration-style")
    fun getInspirationList(
        @Body requestBody: RequestBody,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<InspirationBean>>>

    /**
     * This is paged through fields in the body, since no query parameters are sent.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/inspiration/list-blog")
    fun getInspirationDetailList(
        @Body requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /**
     * This takes the same kind of body as list-blog but uses the share-blog endpoint.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/inspiration/list-share-blog")
    fun getInspirationDetailListByUrl(
        @Body requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /**
     * This is the id-based lookup. The share-URL variant below returns the same
     * InspirationDetailBean.
     */
    @GET("/zhikuan/v2-0/inspiration/get-inspiration-info")
    fun getInspirationDetail(@Query("inspirationId") inspirationId: String): Flowable<BaseResponse<InspirationDetailBean>>

    /**
     * shareUrl is sent URL-encoded as a query value. This yields the same bean as the id-based
     * lookup above.
     */
    @GET("/zhikuan/v2-0/inspiration/get-share-inspiration-info")
    fun getInspirationDetailByUrl(@Query("shareUrl") shareUrl: String): Flowable<BaseResponse<InspirationDetailBean>>

    /**
     * Null keys or values in the map make Retrofit throw before any request is sent.
     */
    @GET("/zhikuan/v2-0/inspiration/new-cooperation-user-list")
    fun getInspirationCooperationMemberList(
        @QueryMap params: HashMap<String, String>
    ): Flowable<BaseListResponse<CooperationMemberBean>>

    /**
     * The unionId argument goes out as "entityId". When inspirationId is null, Retrofit leaves
     * that query parameter out of the URL.
     */
    @GET("/zhikuan/v2-0/image-bus/get-style-detail-v2")
    fun getItemSkuInfoV2(
        @Query("entityId") unionId: String,
        @Query("inspirationId") inspirationId: String?
    ): Flowable<BaseResponse<InspirationPicStyleBean>>

    /**
     * This returns a single InsBindState. getInsBindList below returns a list of the same bean.
     */
    @GET("/zhikuan/v2-0/blogger/blogger-bind-status")
    fun getInsBloggerBindStatus(): Flowable<BaseResponse<InsBindState>>

    /**
     * This returns a list of the same bean that getInsBloggerBindStatus returns as a single value.
     */
    @GET("/zhikuan/ins/blogger/list-blogger-bind")
    fun getInsBindList(): Flowable<BaseListResponse<InsBindState>>

    /**
     * This takes no parameters and returns one NoticeBean, not a list.
     */
    @GET("/dataline-boot/mobile/sys-msg/recent")
    fun getNotice(): Flowable<BaseResponse<NoticeBean>>

    /**
     * This overload sends paging in the query string to a GET endpoint. The POST overload below
     * takes everything in a JSON body at a different path. When teamFilterStatus is null, Retrofit
     * omits the key.
     */
    @GET("/dataline-boot/android/v2-1-0/monitor-shop/shop-list")
    fun getMonitorList(
        @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int,
        @Query("teamFilterStatus") teamFilterStatus: String?,
    ): Flowable<BaseResponse<BasePageResponse<MonitorBean>>>

    /**
     * This is the same name as the GET overload above but a different endpoint, picked by argument
     * type. Passing a RequestBody selects this one.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/monitor/shop-list")
    fun getMonitorList(
        @Body requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<MonitorBean>>>

    /**
     * The answer is a Boolean inside BaseResponse, so callers must unwrap the data field.
     */
    @GET("/zhikuan/v2-0/inspiration/judge-shelves")
    fun getJudgeShelves(@Query("blogId") blogId: String): Flowable<BaseResponse<Boolean>>

    /**
     * limit caps how many recent entries come back. No paging offset exists.
     */
    @GET("/zhikuan/v2-0/access-path/recent-list")
    fun getLastAccessPath(
        @Query("limit") limit: Int
    ): Flowable<BaseListResponse<AccessPathBean>>

    /**
     * Both parameters are required. The result is a list even for one entity id.
     */
    @GET("/zhikuan/mobile/patterns/detail")
    fun getPatternDetail(
        @Query("imageGroupEntityId") imageGroupEntityId: String,
        @Query("sourceType") sourceType: String
    ): Flowable<BaseListResponse<PatternDetailBean>>

    /**
     * Every entry becomes a query parameter, and a null key or value makes Retrofit throw.
     */
    @GET("/zhikuan/mobile/patterns/crisp-upscale")
    fun getPatternCrispUpScaleUrl(
        @QueryMap map: Map<String, String>
    ): Flowable<BaseResponse<String>>

    /**
     * Every entry becomes a query parameter, and a null key or value makes Retrofit throw.
     */
    @GET("/zhikuan/v2-0/blogger-pack/list-recent-updated-pack")
    fun getPackUpdateLists(
        @QueryMap map: Map<String, String>
    ): Flowable<BaseListResponse<PackBean>>

    /**
     * The token comes from the sso-api service, not dataline-boot or zhikuan, under the same base
     * host.
     */
    @GET("/sso-api/common/get-oss-upload-token")
    fun getOssToken(): Flowable<BaseResponse<OssTokenBean>>

    /**
     * No paging parameters are sent, though the result is wrapped in BasePageResponse.
     */
    @GET("/dataline-boot/mobile/douyin-common/streamer/mcn-list")
    fun getMCNList(): Flowable<BaseResponse<BasePageResponse<MCNBean>>>

}
