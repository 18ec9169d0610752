package com.talravel.aidata.network.api

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.PromotionFabricBean
import com.talravel.aidata.mvp.aidata.home.model.HomeBannerBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.RecentShopBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.TabNameBean
import com.talravel.aidata.mvp.aidata.home.model.TeamInfoBean
import com.talravel.aidata.mvp.aidata.home.model.TiktokCategoryPropertyBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.login.model.TeamSharingSettingBean
import com.talravel.aidata.mvp.aidata.mine.model.TeamQuotaBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.shop.model.MonitorCountBean
import com.talravel.aidata.mvp.aidata.shop.model.NewTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandDetail
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.GoodsOnSaleSkuBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.SimilarGoodsSummaryInfoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailSaleTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTypeOverviewBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokLiveFeedsTrendBean
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostCategoryAnalyzeBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostCoopTrendBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostOverviewBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostSimilarBean
import com.talravel.aidata.mvp.tiktok.live.model.TikTokAudioSource
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerFollowedBean
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerUserBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SubInspirationBean
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.site.model.SiteDetailInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeBloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean

import io.reactivex.Flowable

import java.util.ArrayList
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    /**
     * 获取商品简单信息
     */
    @GET("/dataline-boot/mobile/v2-3-0/item/simple-info")
    fun getSimpleGoodsInfo(@Query("itemId") itemId: String): Flowable<BaseResponse<GoodsDetailBean>>

    /**
     * 站点详细信息
     */
    @GET("/zhikuan/v2-0/platform/platform-detail")
    fun getSiteDetailInfo(@Query("platformId") platformId: String): Flowable<BaseResponse<SiteDetailInfoBean>>

    /**
     * 站点categories和platforms
     */
    @GET("/zhikuan/v2-0/platform/list-all-platform")
    fun getSitePlatformConfig(): Flowable<BaseListResponse<SitePlatformBean>>

    /**
     * 站点平台列表
     */
    @GET("/zhikuan/v2-0/platform/category-platform-list")
    fun getSitePlatforms(@Query("gender") gender: String): Flowable<BaseListResponse<SitePlatformBean>>

    /**
     * 获取智能排列分类筛选项目列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/intellect-classify/category-list")
    fun getSmartSortCategoryList(@Body requestBody: RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>>

    /**
     * 获取智能排列颜色筛选项目列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/intellect-classify/color-list")
    fun getSmartSortColorList(@Body requestBody: RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>>

    /**
     * 获取智能排列设计元素筛选项目列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/intellect-classify/design-element-list")
    fun getSmartSortDesignElementList(@Body requestBody: RequestBody): Flowable<BaseListResponse<ArrayList<WorkTabSmartSortBean.ItemBean>>>

    /**
     * 获取智能排列最近筛选项目列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/intellect-classify/recent-list")
    fun getSmartSortRecentList(@Body requestBody: RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>>

    /**
     * 获取智能排列来源筛选项目列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/intellect-classify/source-list")
    fun getSmartSortSourceList(@Body requestBody: RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>>

    /**
     * 获取智能排列时间筛选项目列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/intellect-classify/time-list")
    fun getSmartSortTimeList(@Body requestBody: RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>>

    /**
     * 获取主播关注列表
     */
    @GET("/dataline-boot/mobile/v1-0-7/live-bus/streamer/follows")
    fun getStreamerFollowedList(@Query("streamerId") streamId: String): Flowable<BaseResponse<ArrayList<StreamerFollowedBean>>>

    /**
     * 获取主播现在分组
     */
    @GET("/dataline-boot/mobile/douyin/streamer-group/streamer-groups")
    fun getStreamerInGroups(@Query("streamerId") streamerId: String): Flowable<BaseResponse<ArrayList<TeamGroupBean>>>

    /**
     * 获取主播用户列表
     */
    @GET("/dataline-boot/mobile/v1-0-7/live-bus/streamer/list")
    fun getStreamerUserList(): Flowable<BaseResponse<ArrayList<StreamerUserBean>>>

    /**
     * 获取子灵感列表
     */
    @GET("/zhikuan/v2-0/inspiration/list-child-inspiration")
    fun getSubInspiration(@Query("sortType") sortType: String,
                          @Query("inspirationId") inspirationId: String,
                          @Query("keyword") keyWord: String,
                          @Query("shareUrl") shareUrl: String):Flowable<BaseResponse<ArrayList<SubInspirationBean>>>


    /**
     * 获取订阅博主列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/blogger/list-blogger")
    fun getSubscribeBloggerBlogList(@Query("start") start: Int,
                                    @Query("pageSize") pageSize: Int,
                                    @Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<CommonBloggerBean>>>

    /**
     * 获取订阅博主header
     */
    @GET("/zhikuan/v2-0/common/subscribe/get-subscribed-info")
    fun getSubscribeBloggerList(@Query("sourceType") sourceType: Int ): Flowable<BaseResponse<SubscribeBloggerInfoBean>>

    /**
     * 获取订阅品牌列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/blogger/list-blogger")
    fun getSubscribeBrandList(@Query("start") start: Int,
                              @Query("pageSize") pageSize: Int,
                              @Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<BrandInfoBean>>>

    /**
     * 获取订阅话题列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/subscribe/list-topic")
    fun getSubscribeTopicList(@Query("start") start: Int,
                              @Query("pageSize") pageSize: Int,
                              @Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<TopicBean>>>

    /**
     * 获取首页tab列表
     */
    @POST("/zhikuan/v2-0/homepage/tab/list-new")
    fun getTabList(): Flowable<BaseListResponse<TabNameBean>>

    /**
     *  淘宝商品关联面料
     */
    @GET("/fabric/mobile/fabric/promotion/provide/fabrics")
    fun getTaoBaoGoodsAssociatedFabric(@QueryMap params: Map<String, String>):Flowable<BaseResponse<PromotionFabricBean>>

    /**
     * 获取商品汇总信息
     */
    @POST("/dataline-boot/mobile/live-bus/douyin/window-goods/common-search-simple-summary")
    fun getTaobaoGoodsSummaryInfoBean(@Body body: RequestBody): Flowable<BaseResponse<SimilarGoodsSummaryInfoBean>>

    /**
     * 获取淘宝首页分组列表
     */
    @GET("/dataline-boot/mobile/v2-5-30/group/type-group-list-new")
    fun getTaobaoGroup(): Flowable<BaseResponse<TypeGroupBean>>

    /**
     * 获取淘宝图库主页
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v2-0-x/item/inspiration-img-list")
    fun getTaobaoNewImageGalleryList(@Body requestBody: RequestBody, @HeaderMap headers: Map<String,String>): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>


    /**
     * 获取淘宝特殊筛选，最近浏览的店铺
     */
    @GET("/dataline-boot/mobile/v1-1-0/recent/view/taobao/recent-shop")
    fun getTaobaoRecentShopList(@Query("pageSize") pageSize: Int): Flowable<BaseListResponse<RecentShopBean>>

    /**
     * 获取当月商品趋势
     */
    @POST("/dataline-boot/mobile/shop/category-trend-month")
    fun getTaobaoShopDetailMonthDataTrend(@Body body: RequestBody,@HeaderMap headers: Map<String,String>): Flowable<BaseResponse<NewTrendBean>>

    /**
     * 获取淘宝图库风格列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v2-3-0/item-style-list")
    fun getTaobaoTopStyleList(@Body requestBody: RequestBody): Flowable<BaseResponse<ArrayList<String>>>

    /**
     * 获取团队监控商品剩余数量
     */
    @GET("/dataline-boot/android/account/item-monitor-remain-number")
    fun getTeamGoodsMonitors(): Flowable<BaseResponse<Int>>

    /**
     * 获取团队信息
     */
    @GET("/app-dataline/mobile/data-line/team/get-team-info")
    fun getTeamInfo(): Flowable<BaseResponse<TeamInfoBean>>

    /**
     * 获取团队监控数量
     */
    @GET("/dataline-boot/android/account/team-monitor-number")
    fun getTeamMonitorNumber(): Flowable<BaseResponse<MonitorCountBean>>

    /**
     * 获取团队监控店铺列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/android/v2-1-0/monitor-shop/monitor-list")
    fun getTeamMonitorShopList(@Body requestBody: RequestBody,@HeaderMap headers: Map<String,String>): Flowable<BaseResponse<BasePageResponse<ShopMonitorItemBean>>>

    /**
     * 获取灵感标记次数
     */
    @GET("/zhikuan/v2-0/inspiration/get-team-need-mark-times")
    fun getTeamNeedMarkTimes(): Flowable<BaseResponse<Int>>

    /**
     * 获取团队配额
     */
    @GET("/dataline-boot/android/team/transfer/resource-team")
    fun getTeamQuota(): Flowable<BaseResponse<TeamQuotaBean>>

    /**
     * 获取团队围观设置信息
     */
    @GET("/app-dataline/mobile/data-line/team/team-sharing-setting")
    fun getTeamSharingSetting(): Flowable<BaseResponse<TeamSharingSettingBean>>

    /**
     * 获取运营位banner
     */
    @GET("/operation/common/position/list-task")
    fun getTestBanner(@Query("positionId") positionId: Int, @Query("limit") limit: Int): Flowable<BaseListResponse<HomeBannerBean>>

    /**
     * 获取抖音品牌趋势
     */
    @POST("/dataline-boot/mobile/douyin/brand/brand-trend")
    fun getTikTokBrandTrendInfo(@Body requestBody: RequestBody): Flowable<BaseResponse<TikTokBrandDetail>>

    /**
     * 获取主播合作趋势
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/coop-analysis")
    fun getTikTokCoopTrend(@Body body: RequestBody): Flowable<BaseResponse<TikTokHostCoopTrendBean>>

    /**
     * 抖音图库列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v1-2-3/live-bus/video/common-search")
    fun getTikTokGallery(@Body requestBody: RequestBody,@HeaderMap headers: Map<String,String>): Flowable<BaseResponse<TikTokGalleryBean>>

    /**
     * 获取合作品牌
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/coop-brand")
    fun getTikTokHostCoopBrand(@Body body: RequestBody,@Query("pageNo") start: Int, @Query("pageSize") pageSize: Int): Flowable<BaseResponse<BasePageResponse<HostCoopShopBean>>>

    /**
     * 获取合作店铺
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/coop-shop")
    fun getTikTokHostCoopShop(@Body body: RequestBody,@Query("pageNo") start: Int, @Query("pageSize") pageSize: Int): Flowable<BaseResponse<BasePageResponse<HostCoopShopBean>>>

    /**
     * 获取主播商品品类分布
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/get-streamer-item-category-analysis")
    fun getTikTokHostGoodsCategoryAnalyze(@Body body: RequestBody): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>>

    /**
     * 主播商品上下架分布
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/get-streamer-item-delivery-analysis")
    fun getTikTokHostGoodsDeliveryAnalyze(@Body body: RequestBody): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>>

    /**
     * 主播商品价格分布
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/get-streamer-item-price-analysis")
    fun getTikTokHostGoodsPriceAnalyze(@Body body: RequestBody): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>>

    /**
     * 主播商品销售状态分布
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/get-streamer-item-sale-analysis")
    fun getTikTokHostGoodsSaleAnalyze(@Body body: RequestBody): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>>

    /**
     * 主播商品季节分布
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/get-streamer-item-season-analysis")
    fun getTikTokHostGoodsSeasonAnalyze(@Body body: RequestBody): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>>

    /**
     * 主播商品来源分布
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/get-streamer-item-source-analysis")
    fun getTikTokHostGoodsSourceAnalyze(@Body body: RequestBody): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>>

    /**
     * 获取直播主播总览
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/get-streamer-overview")
    fun getTikTokHostOverViewInfo(@Body body: RequestBody): Flowable<BaseResponse<TikTokHostOverviewBean>>

    /**
     * 获取抖音相似主播列表
     */
    @GET("/dataline-boot/mobile/v1-2-0/live-bus/streamer/similar-list")
    fun getTikTokHostSimilarList(@Query("streamerId") id: String): Flowable<BaseResponse<BasePageResponse<TikTokHostSimilarBean>>>

    /**
     * 抖音主播视频列表
     */
    @POST("/dataline-boot/mobile/live-bus/video/streamer/video-list")
    fun getTikTokVideoList(@Body body: RequestBody):Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>

    /**
     * 根据是否有数据获取分类列表
     */
    @GET("/dataline-boot/mobile/douyin-common/item/category-list")
    fun getTiktokAllCategoryList(@Query("status") status:String): Flowable<BaseResponse<ArrayList<CategoryBean>>>

    /**
     * 获取品牌合作主播列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v1-1-1/douyin/brand/streamer-list")
    fun getTiktokBrandHostList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>

    /**
     * 获取分类列表
     */
    @GET("/dataline-boot/mobile/douyin-common/item/category-list")
    fun getTiktokCategoryList(): Flowable<BaseResponse<ArrayList<CategoryBean>>>

    /*** 获取抖音分类/品类列表V2
     * */
    @GET("/dataline-boot/douyin-common/item/category-list-v2")
    fun getTiktokCategoryListV2(): Flowable<BaseResponse<ArrayList<DouyinCategoryNode>>>


    /**
     * 获取品类属性筛选v2接口
     */
    @GET("/dataline-boot/douyin-common/item/property-selector-list-v2")
    fun getTiktokCategoryPropertyV2(@Query("rootCategoryId") rootCategoryId: String,
                                    @Query("categoryId") categoryId: String,
        ): Flowable<BaseListResponse<TiktokCategoryPropertyBean>>



    /**
     * 获取直播音源
     */
    @GET("/dataline-boot/mobile/v1-2-4/live-bus/live/audi-source")
    fun getTiktokDetailAudioSource(@Query("liveId") liveId: String): Flowable<BaseResponse<TikTokAudioSource>>

    /**
     * 获取商品列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/douyin/window-goods/common-search-simple")
    fun getTiktokGoodsCommonSearch(@Body body: RequestBody): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>

    /**
     * 获取商品详情
     */
    @GET("/dataline-boot/mobile/live-bus/goods/info")
    fun getTiktokGoodsDetail(@Query("itemId") itemId: String): Flowable<BaseResponse<TiktokGoodsDetailBean>>

    /**
     * Sends only itemId, with no page number or size, yet the reply is read as a paged wrapper, so
     * the length of the page it returns is decided entirely by the server. The path is used letter
     * for letter, including the mixed-case "onSale-skuInfo" segment, so it must match the server's
     * spelling exactly. The trailing comma after the single parameter is accepted by Kotlin and
     * has no effect on the request. As with the other itemId calls, the value is always sent
     * because the type is non-null; an empty string still goes out as "itemId=".
     */
    @GET("/dataline-boot/mobile/live-bus/v1-1-7/goods/onSale-skuInfo")
    fun getTiktokGoodsDetailOnSaleSkuInfo(@Query("itemId") itemId: String,): Flowable<BaseResponse<BasePageResponse<GoodsOnSaleSkuBean>>>
    /**
     * 商品详情--销售趋势
     */
    @GET("/dataline-boot/mobile/live-bus/goods/get-goods-trend")
    fun getTiktokGoodsDetailSaleTrend(@Query("startDate") startDate: String,
                                      @Query("endDate") endDate: String,
                                      @Query("itemId") itemId: String,
                                      @Query("queryType") queryType: String): Flowable<BaseListResponse<TiktokGoodsDetailSaleTrendBean>>

    /**
     * 商品详情--销售方式分布
     */
    @GET("/dataline-boot/mobile/live-bus/douyin/window-goods/sale-type-distribution")
    fun getTiktokGoodsDetailSaleTypeDistribution(@Query("startDate") startDate: String,
                                                 @Query("endDate") endDate: String,
                                                 @Query("itemId") itemId: String): Flowable<BaseResponse<TiktokGoodsSaleTypeOverviewBean>>

    /**
     * 商品详情--sku分布
     */
    @GET("/dataline-boot/mobile/live-bus/v1-1-7/goods/sku-distribution")
    fun getTiktokGoodsDetailSkuDistribution(@Query("itemId") itemId: String,
                                            @Query("type") type: String,
                                            @Query("count") count: String): Flowable<BaseListResponse<GoodsSkuTrendBean>>

    /**
     * 商品详情--sku每日趋势
     */
    @GET("/dataline-boot/mobile/live-bus/v1-1-7/goods/sku-daily")
    fun getTiktokGoodsDetailSkuTrend(@Query("itemId") itemId: String,
                                     @Query("type") type: String): Flowable<BaseListResponse<GoodsSkuTrendBean.SkuTrend>>

    /**
     * 获取抖音商品库当天更新时间
     */
    @GET("/dataline-boot/mobile/live-bus/douyin/window-goods/today-update-time")
    fun getTiktokGoodsLibTodayUpdateTime(): Flowable<BaseResponse<String>>

    /**
     * 获取商品直播动销趋势
     */
    @GET("/dataline-boot/mobile/live-bus/live/item/trend")
    fun getTiktokGoodsLiveFeedTrend(@Query("itemId") itemId: String ,
                                    @Query("startDate") startDate: String,
                                    @Query("endDate") endDate: String): Flowable<BaseResponse<TiktokLiveFeedsTrendBean>>

}
