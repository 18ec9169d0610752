package com.talravel.aidata.network.api

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.brand.model.EBrandModel
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateCategoryBean
import com.talravel.aidata.mvp.aidata.home.model.ChooseTemplatePicBean
import com.talravel.aidata.mvp.aidata.login.model.LoginResultBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.record.model.IncludeParseResultBean
import com.talravel.aidata.mvp.aidata.search.model.GuessBloggerBean
import com.talravel.aidata.mvp.aidata.search.model.GuessBrandBean
import com.talravel.aidata.mvp.aidata.splash.model.RefreshTokenBean
import com.talravel.aidata.mvp.goodidea.search.view.bean.ImgTagsBean
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindResultBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.mvp.zxh.base.model.ZxhActivityModel
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsInteractTrendBean
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsSaleTrendBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.mvp.zxh.live.model.ZxhBaseLiveBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhTakeGoodCategory
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopDetailLivePriceBean
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopDetailOverviewInfoBean

import io.reactivex.Flowable

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit service for all backend calls. Each method returns a cold Flowable, so no request is
 * sent until it is subscribed, and subscribing twice sends it twice. Paths start with "/", so they
 * resolve from the host root of the base URL and ignore any path the base URL carries.
 */
interface ApiService {
    //用户登录
    @GET("/sso-auth/auth/mobile-phone-code-login")
    fun login(@Query("phone")phone:String, @Query("code") code:String, @Query("region") region:String) : Flowable<BaseResponse<LoginResultBean>>

    //刷新token
    @GET("/sso-auth/auth/refresh-token")
    fun refreshToken(@Query("token")refreshToken: String?): Flowable<BaseResponse<RefreshTokenBean>>

    @GET("/xhs-api/mobile/common/tb-activity-selector-list")
    fun getZxhTbActivityList(): Flowable<BaseListResponse<ZxhActivityModel>>

    @GET("/xhs-api/mobile/common/xhs-activity-selector-list")
    fun getZxhXhsActivityList(): Flowable<BaseListResponse<ZxhActivityModel>>

    @GET("/xhs-api/mobile/common/style-selector-list")
    fun getZxhStyles(): Flowable<BaseListResponse<String>>

    @POST("/xhs-api/mobile/shop/detail/summary")
    fun getZxhShopOverViewInfo(@Body requestBody: RequestBody):Flowable<BaseResponse<ZxhShopDetailOverviewInfoBean>>

    @POST("/xhs-api/mobile/shop/detail/coo-trend")
    fun getZxhShopInteractTrend(@Body requestBody: RequestBody):Flowable<BaseResponse<ZxhGoodsInteractTrendBean>>

    @POST("/xhs-api/mobile/shop/detail/sale-trend")
    fun getZxhShopSaleTrend(@Body requestBody: RequestBody):Flowable<BaseResponse<ZxhGoodsSaleTrendBean>>

    @POST("/xhs-api/mobile/live/shop/live-list")
    fun getZxhShopDetailLiveList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseLiveBean>>>

    @POST("/xhs-api/mobile/item/analysis/top/price-range")
    fun getZxhShopDetailLivePriceRangeList(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhShopDetailLivePriceBean>>

    @POST("/xhs-api/mobile/live/shop/live-user-list")
    fun getZxhShopDetailLiveHostList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>>

    @POST("/xhs-api/mobile/notes/shop/note-list")
    fun getZxhShopDetailNoteList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>>

    /**
     * 主播直播列表
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/streamer/live-list")
    fun searchHostLiveList(@Query("pageNo")pageNo:Int, @Query("pageSize")pageSize:Int, @Body jsonData:RequestBody) : Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>
    /**
     * 主播橱窗商品列表
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/douyin/window-goods/streamer/goods-list")
    fun searchHostTiktokGoodsList(@Body jsonData:RequestBody) : Flowable<BaseResponse<BasePageResponse<HostGoodsModel>>>

    /**
     * BaseUrlType is a custom header sent as written alongside the standard ones. Whatever reads
     * it relies on the exact name and the value "web".
     */
    @GET("/whether-booking")
    @Headers("Content-Type: application/json","Accept: */*","BaseUrlType: web")
    fun isSubmitApplyTrial(@Query("phone") phone:String) :Flowable<BaseResponse<Boolean?>>

    @POST("/zhikuan/v2-0/img-tag/selector")
    @Headers("Content-Type: application/json","Accept: */*")
    fun searchImgTags(@Body requestBody: RequestBody?) : Flowable<BaseListResponse<ImgTagsBean?>>

    //------------------------------------智款获取品牌------------------------------------
    @GET("/zhikuan/v2-0/brand/search")
    fun searchBrand(@Query("brand") brandName:String) : Flowable<BaseResponse<BrandMainInfoBean>>

    @GET("/dataline-boot/android/v2-1-x/brand/search-brand")
    fun searchBrand(@Query("rootCategoryId")rootCategoryId:String?,@Query("brandName")brandName:String?,@Query("start")start:Int,@Query("pageSize")pageSize:Int) : Flowable<BaseResponse<BasePageResponse<EBrandModel>>>

    //用户扫码登录
    @POST("/sso-auth/qr-code/confirm-login")
    fun qrCodeConfirmLogin(@Body body:RequestBody):Flowable<BaseResponse<Any>>
    //二维码状态查询
    @GET("/sso-auth/qr-code/read")
    fun qrCodeRead(@QueryMap map:HashMap<String,String>):Flowable<BaseResponse<Any>>

    /**
     * The sourceId argument is sent under the name parentId. Null shareUrl or sourceId are left
     * out of the query string.
     */
    @GET("/zhikuan/v2-0/inspiration/list-inspiration")
    fun searchChildInspirationList(@Query("queryType") queryType:String,@Query("rankStatus") rankStatus:String,@Query("topFirstStatus") topFirstStatus:String,@Query("start")start: Int,@Query("pageSize")pageSize:Int,@Query("shareUrl")shareUrl:String?,@Query("parentId")sourceId:String?):Flowable<BaseResponse<BasePageResponse<InspirationBean>>>

    /*
  * 获取模板列表
  */
    @Headers("Accept: application/json+number+null")
    @POST("/zhikuan/v2-0/recommend/template/list")
    fun loadTemplateList(): Flowable<BaseListResponse<ChooseTemplateBean>>

    /**
     * AddBackEnd is not a standard HTTP header; it is sent as written. Any code that reads it must
     * change in step if it is renamed or dropped.
     */
    @Headers("Content-Type: application/json","Accept: */*","AddBackEnd:not")
    @POST("/api/recommend-api/zhikuan/recommend/zhikuan/record-view-blog")
    fun recordZhikuanViewBlog(@Body requestBody: RequestBody): Flowable<BaseResponse<Any?>>

    @GET("/api/recommend-api")
    fun loadChooseTemplateCategory(): Flowable<BaseResponse<ChooseTemplateCategoryBean>>

    @GET("/dataline-boot/mobile/sys-msg/click")
    fun readNotice(@Query("version") msgVersion:String): Flowable<BaseResponse<Any>>

    @Headers("Content-Type: application/json","Accept: */*","AddBackEnd:not")
    @POST
    fun reportBuriedPoint(@Url url:String,@Body body:RequestBody): Flowable<Any>

    @POST("/app-dataline/mobile/data-line/team/review-member")
    fun postInvite(@Query("status") type:String,@Query("userId")  id:String) : Flowable<BaseResponse<String>>

    @POST("/app-dataline/mobile/data-line/team/remove-member")
    fun removeTeamUser(@Query("userId") id:String) : Flowable<BaseResponse<Any?>>

    @POST("/app-dataline/mobile/data-line/team/quit-team-derectly")
    fun quitTeam() : Flowable<BaseResponse<String>>

    @GET("/sso-api/team/rename")
    fun modifyTeamName(@Query("teamName") teamName : String) : Flowable<BaseResponse<String>>

    @POST("/zhikuan/v2-0/inspiration/update-quick-collect-inspiration")
    fun moveBlogToInspiration(@Body jsonData: RequestBody) : Flowable<BaseResponse<String>>

    /**
     * A null body is rejected by Retrofit when the call is made. inspirationId travels in the
     * query string, not in the JSON body.
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/inspiration/move-child-inspiration")
    fun moveChildInspiration(@Body jsonData:RequestBody?,@Query("inspirationId") mInspirationId: String): Flowable<BaseResponse<Any?>>

    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/annotation/save-blog-annotation")
    fun saveBlogAnnotation(@Body body: RequestBody) : Flowable<BaseResponse<String?>>

    @POST("/dataline-boot/mobile/option-usage/save")
    fun saveCommonSuggestionFilters(@Body body: RequestBody) : Flowable<BaseResponse<Boolean>>

    @GET("/xhs-api/mobile/tb-category/list-by-filter-zxh")
    fun getZxhTakeGoodsCategoryList(): Flowable<BaseListResponse<ZxhTakeGoodCategory>>

    @GET("/zhikuan/v2-0/inspiration/transfer-inspiration")
    fun giveInspirationToMember(@Query("inspirationId") inspirationId: String, @Query("userId") userId: String): Flowable<BaseResponse<Any>>

    @POST("/zhikuan/v2-0/blogger/batch-subscribe-blogger-and-include")
    fun insBatchMonitor(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    @GET("/zhikuan/v2-0/blogger/automatically-subscribe")
    fun insOneKeyMonitor(): Flowable<BaseResponse<Any>>

    /**
     * Same path as the no-argument overload. That one sends no bloggerId at all, while this one
     * always sends it.
     */
    @GET("/zhikuan/v2-0/blogger/automatically-subscribe")
    fun insOneKeyMonitor(@Query("bloggerId") bloggerId: String): Flowable<BaseResponse<Any>>

    /**
     * The list arrives inside BaseResponse as an ArrayList rather than through BaseListResponse,
     * so its data is read through BaseResponse.
     */
    @POST("/zhikuan/v2-0/recommend/image-list")
    fun loadTemplatePicList(@Body requestBody: RequestBody, @Query("pageSize") pageSize: Int): Flowable<BaseResponse<ArrayList<ChooseTemplatePicBean>>>

    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/update-mark-status")
    fun markPic(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/inspiration/modify-inspiration-info")
    fun modifyInspiration(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/inspiration/move-blogs-to-inspiration")
    fun movePicIntoInspiration(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/operate-img-v2")
    fun operateImg(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    @POST("/zhikuan/v2-0/blogger/parse-include-url")
    fun parseIncludeUrl(@Body requestBody: RequestBody): Flowable<BaseResponse<IncludeParseResultBean>>

    @GET("/zhikuan/v2-0/mn/sample/query-sample-detail")
    fun querySampleDetailInfo(@Query("sampleId") sampleId: String): Flowable<BaseResponse<SamplePicInfoBean>>

    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/mn/sample/query-sample-info")
    fun querySampleInfo(@Query("start") start: Int, @Query("pageSize") pageSize: Int, @Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<SamplePicInfoBean>>>

    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/dataline-boot/mobile/v1-0-7/live-bus/streamer/refresh")
    fun refreshHostInfo(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    @GET("/zhikuan/v2-0/blogger/reload-ins-blogger")
    fun reloadInsBlogger(): Flowable<BaseResponse<Any>>

    /**
     * Same path as the no-argument overload above, but this one always sends the bloggerId query.
     */
    @GET("/zhikuan/v2-0/blogger/reload-ins-blogger")
    fun reloadInsBlogger(@Query("bloggerId") bloggerId: String): Flowable<BaseResponse<Any>>

    @GET("/zhikuan/v2-0/xhs/blogger/reload-xhs-blogger")
    fun reloadXhsBlogger(@Query("bloggerId") bloggerId: String): Flowable<BaseResponse<Any>>

    /**
     * The Int payload is whatever number the server returns for the removal, parsed as is.
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/inspiration/remove-from-inspiration")
    fun removeBlogfromInspiration(@Body requestBody: RequestBody): Flowable<BaseResponse<Int>>

    @POST("/fabric/mobile/fabric/promotion/provide/inquiry-fabric")
    fun reportFabricConsultation(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    @POST("/fabric/mobile/fabric/promotion/provide/inquiry-seller")
    fun reportFabricShopConsultation(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * Every map entry becomes a query parameter. A null value makes Retrofit throw.
     */
    @GET("/zhikuan/v2-0/blogger-pack/add-user-click-history")
    fun reportPackAnnounceClick(@QueryMap map: Map<String, String>): Flowable<BaseResponse<Any>>

    @POST("/fabric/mobile/fabric/promotion/provide/fabrics-record")
    fun reportRecommendFabrics(@Body requestBody: RequestBody): Flowable<BaseResponse<Boolean>>

    @GET("/zhikuan/v2-0/platform/save-site-visit-history")
    fun reportSiteView(@Query("platformId") platformId: String): Flowable<BaseResponse<Any>>

    @POST("/zhikuan/v2-0/blogger/bind-blogger")
    fun requestBindInsBlogger(@Body requestBody: RequestBody): Flowable<BaseResponse<InsBindResultBean>>

    @POST("/zhikuan/v2-0/xhs/blogger/bind")
    fun requestBindXhsBlogger(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    @POST("/dataline-boot/mobile/category/category-click")
    fun requestCategoryClick(@Body body: RequestBody): Flowable<BaseResponse<Any>>

    @POST("/zhikuan/v2-0/recommend/template/add")
    fun requestCreateChooseTemplate(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    @POST("/zhikuan/v2-0/recommend/template/delete")
    fun requestDeleteTemplate(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    @POST("/zhikuan/v2-0/recommend/template/update")
    fun requestEditChooseTemplate(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    @POST("/sso-api/mobile-trial/apply-trial")
    fun requestOpenTrial(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    @POST("/dataline-boot/mobile/blacklist/batch-add-item")
    fun requestShieldGoods(@Body body: RequestBody): Flowable<BaseResponse<Any>>

    @POST("/dataline-boot/mobile/blacklist/batch-add-shop")
    fun requestShieldShop(@Body body: RequestBody): Flowable<BaseResponse<Any>>

    @POST("/dataline-boot/mobile/blacklist/remove-item")
    fun requestUnmaskGoods(@Body body: RequestBody): Flowable<BaseResponse<Any>>

    @POST("/dataline-boot/mobile/blacklist/remove-shop")
    fun requestUnmaskShop(@Body body: RequestBody): Flowable<BaseResponse<Any>>

    @POST("/zhikuan/v2-0/access-path/save")
    fun saveAccessPath(@Body body: RequestBody): Flowable<BaseResponse<Any>>

    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/blogger/save-blogger-group-info")
    fun saveBloggerGroupInfo(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/ins/subscribe/save_group_index")
    fun saveGroupIndex(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/search/blogger-list")
    fun searchBlogger(@Body requestBody: RequestBody, @Query("start") start: Int, @Query("pageSize") pageSize: Int, @HeaderMap headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<CommonBloggerBean>>>

    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/search/brand-list")
    fun searchBrandList(@Body requestBody: RequestBody, @Query("start") start: Int, @Query("pageSize") pageSize: Int, @HeaderMap headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<BrandMainInfoBean>>>

    /**
     * This and searchGuessBrand hit the same endpoint with the same query, differing only in the
     * bean the result is parsed into. The sourceType passed must match the method chosen, or
     * fields will not map.
     */
    @GET("/zhikuan/v2-0/search/list-accurate-prior")
    fun searchGuessBlogger(@Query("keyWords") searchWord: String, @Query("sourceType") sourceType: Int): Flowable<BaseResponse<BasePageResponse<GuessBloggerBean>>>

    @GET("/zhikuan/v2-0/search/list-accurate-prior")
    fun searchGuessBrand(@Query("keyWords") searchWord: String, @Query("sourceType") sourceType: Int): Flowable<BaseResponse<BasePageResponse<GuessBrandBean>>>

    /**
     * Each value is sent as its toString(). A null value in the map makes Retrofit throw instead
     * of skipping the key.
     */
    @GET("/dataline-boot/mobile/live-bus/streamer/product/analyse")
    fun searchHostVideoList(@QueryMap params: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>

    @GET("/zhikuan/v2-0/inspiration/search-inspiration")
    fun searchInspiration(@Query("queryType") queryType: String, @Query("rankStatus") rankStatus: String, @Query("likeName") likeName: String, @Query("start") start: Int, @Query("pageSize") pageSize: Int, @Query("whereUsed") whereUsed: Int): Flowable<BaseResponse<BasePageResponse<InspirationBean>>>

    /**
     * The Int arguments here are pageSize then start, the reverse of the other paged calls.
     * Swapping them still compiles but requests the wrong page.
     */
    @GET("/zhikuan/v2-0/inspiration/search-inspiration-v1")
    fun searchInspirationList(@Query("queryType") queryType: String, @Query("keyword") keyword: String, @Query("pageSize") pageSize: Int, @Query("start") start: Int): Flowable<BaseResponse<BasePageResponse<InspirationDetailBean>>>

    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/search/image-list")
    fun searchPicture(@Body requestBody: RequestBody, @Query("start") start: Int, @Query("pageSize") pageSize: Int, @HeaderMap headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/search/runway-list")
    fun searchRunwayList(@Body requestBody: RequestBody, @Query("start") start: Int, @Query("pageSize") pageSize: Int, @HeaderMap headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<BrandTrendBean>>>

}
