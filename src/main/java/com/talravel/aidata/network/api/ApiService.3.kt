package com.talravel.aidata.network.api

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.browse.model.GoodsInfoBean
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateLimitBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricDetailBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricDictBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricRecommendGoodsBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricShopContactInfoBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricSupportGoodsSourceBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsPriceTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsPropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSaleTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSummaryBean
import com.talravel.aidata.mvp.aidata.home.model.AccessPathBean
import com.talravel.aidata.mvp.aidata.home.model.CommonSuggestionBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainStyleBean
import com.talravel.aidata.mvp.aidata.login.model.DepartmentBean
import com.talravel.aidata.mvp.aidata.login.model.UserTeamInfo
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.piclib.model.ValueChildrenBean
import com.talravel.aidata.mvp.aidata.selection.model.CategoryTreeBean
import com.talravel.aidata.mvp.aidata.shop.model.FabricFilterBean
import com.talravel.aidata.mvp.aidata.shop.model.FabricShopInfoBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupListBean
import com.talravel.aidata.mvp.aidata.shop.model.SaleTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopFabricBean
import com.talravel.aidata.mvp.aidata.worktab.model.CollectorBean
import com.talravel.aidata.mvp.aidata.worktab.model.DuplicateStyleBean
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailVideoInfoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveDetailBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveInfoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokSimilarGoodsBean
import com.talravel.aidata.mvp.tiktok.host.model.HostFansPortraitBean
import com.talravel.aidata.mvp.tiktok.live.model.FanPortraitBean
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopVideoInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.camera.model.CameraTiktokGalleryBean
import com.talravel.aidata.mvp.zhikuan.design.model.DesignInfoBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.BrandTypeBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean

import io.reactivex.Flowable

import java.util.ArrayList
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every path starts with "/", so Retrofit resolves it against the host of the base URL and drops
 * any path the base URL carries. Each call returns a Flowable, and no request is sent until it is
 * subscribed. Paging differs between endpoints: some take "pageNo" and others take "start", so
 * callers must pass the parameter that method declares.
 */
interface ApiService {

    /**
     * 博主包品牌列表
     */
    @POST("/zhikuan/v2-0/blogger-pack/list-blogger")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getBrandPackBrandList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Body requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<BrandMainInfoBean>>>


    /**
     * 品牌销售数据
     */
    @GET("/dataline-boot/mobile/v1-1-1/douyin/brand/sale-detail")
    fun getBrandSaleInfo(@QueryMap params: HashMap<String, String>): Flowable<BaseResponse<TikTokBrandSaleBean>>

    /**
     * 品牌潮流列表
     */
    @POST("/zhikuan/v2-0/brand-selected/list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getBrandSelectList(
        @Body requestBody: RequestBody, @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: Map<String, String>,
    ): Flowable<BaseResponse<BasePageResponse<BrandTrendBean>>>


    /**
     * 品牌类型列表
     */
    @GET("/zhikuan/v2-0/brand/count-brand-type")
    fun getBrandTypeList(): Flowable<BaseListResponse<BrandTypeBean>>


    /**
     * 获取品牌更新信息
     */
    @GET("/zhikuan/v2-0/subscribe/publish-brand-list")
    fun getBrandUpdateList(
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
        @Query("subscribeType") subscribeType: String
    ): Flowable<BaseResponse<BasePageResponse<BrandInfoBean>>>

    /**
     * 品牌关联视频数据汇总
     */
    @GET("/dataline-boot/mobile/v1-1-5/live-bus/goods-info/relate-video-summary")
    fun getBrandVideoInfoBean(
        @Query("brand") brand: String,
        @Query("startDate") startTime: String,
        @Query("endDate") endTime: String,
    ): Flowable<BaseResponse<TiktokShopVideoInfoBean>>


    /**
     * 品牌视频
     */
    @GET("/dataline-boot/mobile/v1-1-1/douyin/brand/video-list")
    fun getBrandVideoList(@QueryMap params: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>

    /**
     * 获取商品详情
     */
    @GET("/dataline-boot/mobile/new-item/radar/item/info")
    fun getBrowseGoodsInfo(
        @Query("id") id: String,
        @Query("itemId") itemId: String
    ): Flowable<BaseResponse<GoodsInfoBean>>

    /**
     * The list arrives inside BaseResponse instead of BaseListResponse, so callers read it from
     * the generic data field. The declared return may be null.
     */
    @GET("/dataline-boot/android/hot/hot-taobao-category")
    fun getCategoryList(@Query("type") type: String):
            Flowable<BaseResponse<ArrayList<CategoryBean>>>?

    /**
     * 获取类目树
     */
    @GET("/dataline-boot/mobile/category/category-tree")
    fun getCategoryTree(): Flowable<BaseResponse<CategoryTreeBean>>

    /**
     * The fixed Content-Type header is applied to the request body, so it replaces whatever media
     * type the RequestBody was built with. The order of the annotations does not matter.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/android/v2-1-0/monitor/trend/category-trend")
    fun getCategoryTrendMonitor(@Body requestBody: RequestBody): Flowable<BaseResponse<ArrayList<SaleTrendBean>>>

    /**
     * 获取可选模板数量
     */
    @GET("/zhikuan/v2-0/recommend/template/limit")
    fun getChooseTemplateLimit(): Flowable<BaseResponse<ChooseTemplateLimitBean>>


    /**
     * 获取灵感馆采集者列表
     */
    @GET("/zhikuan/v2-0/inspiration/user-selector")
    fun getCollectorList(): Flowable<BaseListResponse<CollectorBean>>

    /**
     * 获取配置信息
     */
    @GET("/sso-api/common/setting/get")
    fun getCommonSetting(@Query("key") key: String): Flowable<BaseResponse<String>?>?

    /**
     * 获取常用筛选字段列表
     */
    @GET("/dataline-boot/mobile/option-usage/get")
    fun getCommonSuggestionFilters(@Query("page") page: String): Flowable<BaseResponse<CommonSuggestionBean>>

    /**
     * No Content-Type header is declared here, so the media type sent is the one the caller gave
     * the RequestBody. Callers must build it as JSON themselves if the service expects JSON.
     */
    @POST("/xhs-api/mobile/user/monitor/xhs-user/related-user-list")
    fun getCoopBrandRelatedHostList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>>

    /**
     * 获取团队授权信息
     */
    @GET("/sso-api/team/auth-info")
    fun getDataService(): Flowable<BaseResponse<UserTeamInfo>>


    /**
     * teamId is a non-null String, so it is always sent. An empty value still goes out as
     * "teamId=" rather than being omitted.
     */
    @GET("/app-dataline/mobile/department/list")
    fun getDepartmentsList(@Query("teamId") teamId: String): Flowable<BaseResponse<ArrayList<DepartmentBean>>>

    /**
     * 获取设计款信息
     */
    @GET("/zhikuan/v2-0/top/get-design")
    fun getDesignInfo(@Query("name") name: String): Flowable<BaseResponse<DesignInfoBean>>?


    /**
     * 两级店铺风格列表
     */
    @GET("/dataline-boot/android/v2-1-0/industry/get-shop-style")
    fun getDoubleListShopStyleList(@Query("rootCategoryId") rootCategoryId: String): Flowable<BaseListResponse<ValueChildrenBean>>

    /**
     * 获取重复图片列表
     */
    @GET("/zhikuan/v2-0/mn/collect-statistic/v2/duplicate-image")
    fun getDuplicateImageList(
        @Query("collectId") collectId: String
    ): Flowable<BaseResponse<DuplicateStyleBean>>


    /**
     * 获取原始款列表
     */
    @POST("/zhikuan/v2-0/mn/collect-statistic/v2/duplicate-images")
    fun getDuplicateStyleList(
        @Body body: RequestBody,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<DuplicateStyleBean>>>

    /**
     * 相似抖音商品
     */
    @POST("/zhikuan/v2-0/image-bus/item/alike-dy-item")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getDySimilarDataList(
        @Header("trial_current_num") currentNum: String,
        @Body requestBody: RequestBody, @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: Map<String, String>,
    ): Flowable<BaseResponse<BasePageResponse<TiktokSimilarGoodsBean>>>

    /**
     * This declares the same endpoint, fixed headers, parameters and return type as
     * getDySimilarDataList. A change to one is not carried to the other. The trial_current_num
     * value is sent as a header on every call, in addition to the entries in headers.
     */
    @POST("/zhikuan/v2-0/image-bus/item/alike-dy-item")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getDySimilarDataList2(
        @Header("trial_current_num") currentNum: String,
        @Body requestBody: RequestBody, @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: Map<String, String>,
    ): Flowable<BaseResponse<BasePageResponse<TiktokSimilarGoodsBean>>>


    /**
     * 相似抖音视频
     */
    @POST("/zhikuan/v2-0/image-bus/item/alike-dy-video")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getDySimilarGalleryList(
        @Body requestBody: RequestBody, @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: Map<String, String>,
    ): Flowable<BaseResponse<BasePageResponse<CameraTiktokGalleryBean>>>

    /**
     * 获取面料详情
     */
    @POST("/fabric/mobile/fabric/promotion/provide/fabric-detail")
    fun getFabricDetail(@Body requestBody: RequestBody):
            Flowable<BaseResponse<FabricDetailBean>>?

    /**
     * 获取面料商品供应信息
     */
    @GET("/fabric/mobile/fabric/promotion/provide/query-promotion-company")
    fun getFabricProviderInfo(): Flowable<BaseListResponse<FabricFilterBean>>

    /**
     * No Content-Type header is declared, so the RequestBody's own media type is sent as is. The
     * response is read as BaseListResponse rather than a page.
     */
    @POST("/fabric/mobile/recommend/case-list-detail-page")
    fun getFabricRecommendGoods(@Body requestBody: RequestBody):
            Flowable<BaseListResponse<FabricRecommendGoodsBean>>?

    /**
     * 获取面料筛选字典
     */
    @GET("/fabric/mobile/selection/dict/list")
    fun getFabricSelectionDicts(): Flowable<BaseListResponse<FabricDictBean>>

    /**
     * This uses the same path as getFabricProviderInfo, but it adds fabricId and reads the data as
     * a single FabricShopContactInfoBean rather than a list. Callers must handle a null data
     * field.
     */
    @GET("/fabric/mobile/fabric/promotion/provide/query-promotion-company")
    fun getFabricShopContactInfo(@Query("fabricId") fabricId: String):
            Flowable<BaseResponse<FabricShopContactInfoBean?>?>

    /**
     * No fixed Content-Type header is declared, so the RequestBody's own media type is used. The
     * response is a page even though no paging parameter appears in the signature, so any paging
     * fields travel inside the body.
     */
    @POST("/fabric/mobile/merchant/fabric-page")
    fun getFabricShopDetailFabricList(@Body requestBody: RequestBody):
            Flowable<BaseResponse<BasePageResponse<ShopFabricBean>>>

    /**
     * This uses the same path as getFabricSelectionDicts, but it parses the payload as
     * FabricFilterBean instead of FabricDictBean. The same JSON has to fit both beans.
     */
    @GET("/fabric/mobile/selection/dict/list")
    fun getFabricShopFilterList(): Flowable<BaseListResponse<FabricFilterBean>>

    /**
     * teamId is always sent as a query parameter, including when it is empty. Callers must handle
     * a null Flowable, since the declared return type allows it.
     */
    @GET("/fabric/mobile/merchant/info")
    fun getFabricShopInfo(@Query("teamId") teamId: String):
            Flowable<BaseResponse<FabricShopInfoBean>>?

    @POST("/fabric/mobile/recommend/fabric-source-channels")
    fun getFabricSupportGoodsSources(
        @Body requestBody: RequestBody
    ): Flowable<BaseResponse<FabricSupportGoodsSourceBean>>


    /**
     * 获取直播间粉丝画像
     */
    @POST("/dataline-boot/mobile/v1-2-2/live-bus/live/fans-portrait")
    fun getFanPortraitList(@Body requestBody: RequestBody): Flowable<BaseResponse<FanPortraitBean>>

    /**
     * This is a GET keyed by streamerId and is read into HostFansPortraitBean. getFanPortraitList
     * instead posts a body and returns FanPortraitBean, so the two are not interchangeable.
     */
    @GET("/dataline-boot/mobile/live-bus/streamer/fans-portrait")
    fun getFansPortrait(@Query("streamerId") streamerId: String): Flowable<BaseResponse<HostFansPortraitBean>>

    /**
     * The response data is read into the nested BasePictureBean.FashionMasterpieceDataDTO type,
     * not into BasePictureBean itself. articleId is always sent, even when empty.
     */
    @GET("/zhikuan/v2-0/fashion-masterpiece/get-info")
    fun getFashionShootsDetailInfo(
        @Query("articleId") articleId: String
    ): Flowable<BaseResponse<BasePictureBean.FashionMasterpieceDataDTO>>?

    @POST("/zhikuan/v2-0/fashion-masterpiece/page")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getFashionShootsList(
        @Body requestBody: RequestBody, @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: Map<String, String>,
    ): Flowable<BaseResponse<BasePageResponse<BrandTrendBean>>>

    /**
     * 获取找图二级筛选列表
     */
    @GET("/zhikuan/v2-0/common/list-menu-item")
    fun getFindTitle2(@Query("menuPage") menuPage: String): Flowable<BaseResponse<ArrayList<FliterDataBean>>>

    /**
     * 获取筛选列表
     */
    @GET("/zhikuan/v2-0/common/list-common-menu-item-v2")
    fun getFliterData(): Flowable<BaseResponse<ArrayList<FliterDataBean>?>?>?

    @GET("/zhikuan/v2-0/access-path/frequently-list")
    fun getFrequentlyAccessPath(
        @Query("limit") limit: Int
    ): Flowable<BaseListResponse<AccessPathBean>?>

    /**
     * This takes no parameters. The city tree is returned as an ArrayList inside BaseResponse.
     */
    @GET("/dataline-boot/mobile/v2-3-0/delivery/city-tree")
    fun getFromAreaList(): Flowable<BaseResponse<ArrayList<TiktokFromAreaBean>>>

    /**
     * No query parameters are declared, so any paging or filter values go in the JSON body.
     * Entries in headers are added to the two fixed headers on each call.
     */
    @POST("/dataline-boot/android/v2-1-0/item/monitor-pre-full-list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getFullPrePayBook(
        @Body requestBody: RequestBody, @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>


    /**
     * 获取女装或男装的分类列表
     */
    @GET("/zhikuan/v2-0/common/list-category")
    fun getGenderCategoryList(@Query("gender") gender: String): Flowable<BaseResponse<ItemTreeValueBean>>

    /**
     * 商品关联视频详情
     */
    @GET("/dataline-boot/mobile/v1-1-5/live-bus/goods-info/relate-video-summary")
    fun getGoodVideoInfoBean(
        @Query("itemId") itemId: String,
        @Query("startDate") startTime: String,
        @Query("endDate") endTime: String,
    ): Flowable<BaseResponse<TiktokGoodsDetailVideoInfoBean>>


    /**
     * This has the same shape as getGoodsHot and getFullPrePayBook, each on its own path. Paging
     * goes in the body, and per-call headers come from headers.
     */
    @POST("/dataline-boot/android/v2-1-0/item/simple-item-list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getGoodsAll(
        @Body requestBody: RequestBody, @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * 商品-相关主播列表
     */
    @POST("/dataline-boot/mobile/live-bus/streamer/item/streamer-list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getGoodsDetailStreamerList(@Body jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>

    /**
     * The result is a page of HomeMainGoodsBean, but the page position is not a query parameter.
     * It must be set in the JSON body.
     */
    @POST("/dataline-boot/android/v2-1-0/item/list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getGoodsHot(
        @Body requestBody: RequestBody, @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * 商品详情
     */
    @GET("/dataline-boot/android/v2-1-0/item/info")
    fun getGoodsInfo(
        @Query("itemId") itemId: String
    ): Flowable<BaseResponse<GoodsDetailBean>>

    /**
     * 直播/内容列表
     */
    @GET("/dataline-boot/mobile/v2-4-0/item/live-product-info")
    fun getGoodsLiveAndFeedData(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("itemId") itemId: String,
        @Query("goodsType") goodsType: String,
    ): Flowable<BaseResponse<TiktokGoodsLiveDetailBean>>

    /**
     * 商品关联直播数据汇总
     */
    @GET("/dataline-boot/mobile/v1-1-5/live-bus/goods-info/relate-live-summary")
    fun getGoodsLiveInfoBean(
        @Query("itemId") itemId: String,
        @Query("startDate") startTime: String,
        @Query("endDate") endTime: String,
    ): Flowable<BaseResponse<TiktokGoodsLiveInfoBean>>

    /**
     * 商品-相关直播列表
     */
    @POST("/dataline-boot/mobile/live-bus/live/item/live-list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getGoodsLiveList(@Body jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>

    /**
     * 获取选款新款推荐
     */
    @POST("/dataline-boot/android/v2-1-0/item/new-item-recommend")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getGoodsNewsRecommend(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * 商品价格走势
     */
    @POST("/dataline-boot/mobile/v2_3_7/item/price-trend")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getGoodsPriceTrend(@Body requestBody: RequestBody): Flowable<BaseResponse<GoodsPriceTrendBean>>


    /**
     * 商品属性-商品详情
     */
    @GET("/dataline-boot/mobile/v2_3_7/item/property-info-item")
    fun getGoodsPropertyInfo(@Query("itemId") itemId: String): Flowable<BaseListResponse<GoodsPropertyBean>>

    /**
     * 获取选款推荐
     */
    @POST("/dataline-boot/android/v2-1-0/item/recommend")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getGoodsRecommend(
        @Body requestBody: RequestBody, @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * 商品销售趋势
     */
    @POST("/dataline-boot/android/v2-1-0/item/sale-trend")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getGoodsSaleTrend(@Body requestBody: RequestBody): Flowable<BaseResponse<GoodsSaleTrendBean>>

    /**
     * 获取在架规格量趋势
     */
    @GET("/dataline-boot/mobile/item/sku-trend-on-stock")
    fun getGoodsSkuListOnStock(
        @Query("itemId") itemId: String,
        @Query("type") type: String,
    ): Flowable<BaseListResponse<GoodsSkuTrendBean>>

    /**
     * The version segment is written with dots, unlike the hyphen and underscore forms used
     * elsewhere, and it must stay exactly as written. Each map entry becomes one query parameter.
     * HashMap iteration order is unspecified, so the order of the parameters in the URL is not
     * fixed.
     */
    @GET("/dataline-boot/android/v1.0.1/item/sku-trend")
    fun getGoodsSkuTrend(@QueryMap trendParams: HashMap<String, String>):
            Flowable<BaseResponse<ArrayList<GoodsSkuTrendBean>>>?

    /**
     * 获取商品规格评论
     */
    @GET("/dataline-boot/mobile/v2_3_7/item/comment/summary")
    fun getGoodsSummaryInfo(
        @Query("itemId") itemId: String, @Query("needExtraInfo") needExtraInfo: Boolean
    ): Flowable<BaseResponse<GoodsSummaryBean>>

    /**
     * 商品-相关视频列表
     */
    @POST("/dataline-boot/mobile/live-bus/video/item/video-list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getGoodsVideoList(@Body jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>


    /**
     * 获取集团列表
     */
    @GET("/dataline-boot/android/group/group-list")
    fun getGroupList(): Flowable<BaseResponse<MutableList<GroupListBean>>>

    /**
     * This posts under /zhikuan/mobile rather than a versioned /zhikuan/v2-0 path. The result is
     * read as a plain list with no paging wrapper.
     */
    @POST("/zhikuan/mobile/style-trend/term-word-list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getHomeMainStyleList(@Body requestBody: RequestBody): Flowable<BaseListResponse<HomeMainStyleBean>>
}
