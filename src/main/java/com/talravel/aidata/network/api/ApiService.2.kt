package com.talravel.aidata.network.api

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.brand.model.BrandDetailModel
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.AverageHueBean
import com.talravel.aidata.mvp.aidata.home.model.BannerBloggerPackBean
import com.talravel.aidata.mvp.aidata.home.model.GoodsLibActiveBean
import com.talravel.aidata.mvp.aidata.mine.model.AllAuthInfoBean
import com.talravel.aidata.mvp.aidata.mine.model.BloggerInGroupBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.top.model.TopBrandModel
import com.talravel.aidata.mvp.aidata.top.model.TopFilterModel
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.aidata.top.model.TopShopModel
import com.talravel.aidata.mvp.aidata.trend.model.HotWordsModel
import com.talravel.aidata.mvp.tiktok.brand.model.CommodityAnalysis
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandDetail
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveInfoBean
import com.talravel.aidata.mvp.tiktok.live.model.BarrageBean
import com.talravel.aidata.mvp.tiktok.mine.model.BindingBloggerInfoBean
import com.talravel.aidata.mvp.tiktok.mine.model.BloggerFollowBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopBrandBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopGoodsBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopHostBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopLiveBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopShopBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopTopicBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopVideoBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerRecommend
import com.talravel.aidata.mvp.zhikuan.blogger.model.ShowGoodsBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean
import com.talravel.aidata.mvp.zhikuan.findbrand.model.BrandBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.BrandChooseBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean
import com.talravel.aidata.mvp.zhikuan.picture.model.BlogInspirationBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PicAnnotationBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PicCommentBean
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean

import io.reactivex.Flowable

import java.util.ArrayList
import java.util.HashMap
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    /**
     * 找店 - 上升中
     */
    @GET("/dataline-boot/mobile/find-shop/recommend/top-rise")
    fun findShopRise(): Flowable<BaseResponse<BasePageResponse<FindShopModel>>>

    /**
     * 找店 - 精选
     */
    @GET("/dataline-boot/mobile/find-shop/shop/list")
    fun findShopSelect(@QueryMap map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<FindShopModel>>>

    /**
     * 热销 - 抖音商品视频热销排行
     */
    @GET("/dataline-boot/mobile/v1-1-9/rank/douyin/video")
    fun findTiktokGoodsVideo(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap param: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopVideoBean>>>

    /**
     * 热销 - 抖音品牌热销排行
     */
    @GET("/dataline-boot/mobile/v1-1-9/rank/douyin/brand")
    fun findTiktokTopBrand(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap param: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopBrandBean>>>

    /**
     * 热销 - 抖音商品热销排行
     */
    @GET("/dataline-boot/mobile/v1-1-9/rank/douyin/item")
    fun findTiktokTopGoods(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap param: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopGoodsBean>>>

    /**
     * 热销 - 抖音达人热销排行
     */
    @GET("/dataline-boot/mobile/v1-1-9/rank/douyin/streamer")
    fun findTiktokTopHost(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap param: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopHostBean>>>

    /**
     * 热销 - 抖音商品直播热销排行
     */
    @GET("/dataline-boot/mobile/v1-1-9/rank/douyin/live")
    fun findTiktokTopLive(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap param: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopLiveBean>>>

    /**
     * 热销 - 抖音店铺热销排行
     */
    @GET("/dataline-boot/mobile/v1-1-9/rank/douyin/shop")
    fun findTiktokTopShop(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap param: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopShopBean>>>

    /**
     * 热销 - 抖音商品话题热销排行
     */
    @GET("/dataline-boot/mobile/v1-1-9/rank/douyin/topic")
    fun findTiktokTopTopic(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap param: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopTopicBean>>>

    /**
     * 排行 - 品牌排行
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v2-3-0/rank/brand-list")
    fun findTopBrand(
        @Body requestBody: RequestBody,
        @HeaderMap param: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TopBrandModel>>>

    /**
     * 排行 - 品牌排行 - 搜索品牌
     */
    @GET("/dataline-boot/mobile/v2-3-0/rank/get-brand-list")
    fun findTopFilterBrand(
        @Query("rootCategoryId") rootCategoryId: String,
        @Query("saleDate") saleDate: String,
        @Query("shopType") shopType: String,
        @Query("type") type: String,
        @Query("categoryId") categoryId: String,
        @Query("limit") limit: Int
    ): Flowable<BaseResponse<ArrayList<TopFilterModel>>>

    /**
     * 排行 - 商品排行
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v2-3-0/rank/item-list")
    fun findTopGoods(
        @Body requestBody: RequestBody,
        @HeaderMap param: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TopGoodsModel>>>

    /**
     * 排行 - 商品排行（sycm）
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v2-5-6/rank/item-list-sycm")
    fun findTopGoodsSycm(
        @Body requestBody: RequestBody,
        @HeaderMap param: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TopGoodsModel>>>

    /**
     * 排行 - 商品排行（v3）
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v2-5-6/rank/item-list-v3")
    fun findTopGoodsV3(
        @Body requestBody: RequestBody,
        @HeaderMap param: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TopGoodsModel>>>

    /**
     * 排行 - 品牌预售排行榜
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v2-3-0/rank/brand/pre-sale-rank-list")
    fun findTopPreBrand(
        @Body requestBody: RequestBody,
        @HeaderMap param: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TopBrandModel>>>

    /**
     * 排行 - 店铺排行
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v2-3-0/rank/shop-list")
    fun findTopShop(
        @Body requestBody: RequestBody,
        @HeaderMap param: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TopShopModel>>>

    /**
     * 排行 - 热词列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/android/v2-1-0/item/word/list-hot-word")
    fun findTopWords(
        @Body requestBody: RequestBody
    ): Flowable<BaseResponse<ArrayList<HotWordsModel>>>

    /**
     * 关注达人
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/streamer/follow")
    fun followHost(
        @Body requestBody: RequestBody
    ): Flowable<BaseResponse<Any>>

    /**
     * 关注抖音店铺
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/douyin/shop/monitor/follow")
    fun followTiktokShop(
        @Body requestBody: RequestBody
    ): Flowable<BaseResponse<Any>>

    /**
     * 获取所有活动
     */
    @GET("/dataline-boot/android/v2-1-0/item/get-activity-list")
    fun getActivities(): Flowable<BaseResponse<List<GoodsLibActiveBean>>>

    /**
     * 获取年龄层列表
     */
    @GET("/dataline-boot/android/hot/age")
    fun getAgeList(
        @Query("rootCategoryId") rootCateGoryId: String?,
        @Query("categoryId") categoryId: String?
    ): Flowable<BaseResponse<List<String>>>

    /**
     * 关联商品 - 灵感相似推荐
     */
    @POST("/zhikuan/v2-0/image-bus/inspiration/alike-inspiration")
    fun getAlikeInspirationItem(
        @Body requestBody: RequestBody,
        @Query("pageNo") start: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /**
     * 关联商品 - 多来源相似推荐
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/item/alike-multi-source")
    fun getAlikeMultiSource(
        @Body requestBody: RequestBody,
        @Query("pageNo") start: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /**
     * 关联商品 - 商品相似推荐
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/item/alike-inspiration")
    fun getAlikePicPage(
        @Body requestBody: RequestBody,
        @Query("pageNo") start: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /**
     * 关联商品 - 淘宝相似商品
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/item/alike-tb-item")
    fun getAlikeTaobaoItem(
        @Body requestBody: RequestBody,
        @Query("pageNo") start: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /**
     * 账号服务 - 获取所有的服务权限信息
     */
    @GET("/sso-api/team/list-item")
    fun getAllDataService(@Query("signStatus") status: Int): Flowable<BaseResponse<ArrayList<AllAuthInfoBean>>>

    /**
     * 灵感 - 获取所有的灵感信息
     */
    @GET("/zhikuan/v2-0/inspiration/selector")
    fun getAllInspiration(
        @Query("queryType") queryType: String
    ): Flowable<BaseResponse<AllInspirationBean>>

    /**
     * 获取所有的店铺类型
     */
    @GET("/dataline-boot/android/shop/tag/shop-types")
    fun getAllShopTypes(
        @Query("rootCategoryId") rootCategoryId: String
    ): Flowable<BaseResponse<HashMap<String, String>>>

    /**
     * 获取全部淘宝分类
     */
    @GET("/dataline-boot/hot/all-taobao-category")
    fun getAllTaobaoCategoryList(): Flowable<BaseResponse<ArrayList<CategoryBean>>>

    /**
     * 获取图片平均色值
     */
    @GET
    @Headers("AddBackEnd:not")
    fun getAverageHue(@Url url: String): Flowable<AverageHueBean>

    /**
     * 获取图片平均色值
     */
    @GET()
    @Headers("AddBackEnd:not")
    fun getAverageHue2(@Url url: String): Call<AverageHueBean>

    /**
     * 博主包首页列表
     */
    @GET("/zhikuan/v2-0/blogger-pack/list-content-pack")
    fun getBannerBloggerPackContent(): Flowable<BaseListResponse<BannerBloggerPackBean>>

    /**
     * 直播 - 弹幕关键词列表
     */
    @POST("/dataline-boot/mobile/v1-2-2/live-bus/live/keywords")
    fun getBarrageList(
        @Body requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<BarrageBean>>>

    /**
     * 已绑定-关注博主列表
     */
    @GET("/zhikuan/v2-0/blogger/follow-list")
    fun getBindInsBloggerFollowList(
        @Query("bloggerId") bloggerId: String,
        @Query(value = "typeList", encoded = true) typeList: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int
    ): Flowable<BaseResponse<BasePageResponse<BloggerFollowBean>>>

    /**
     * 绑定手机号 - 发送验证码
     */
    @GET("/sso-auth/sms/send-bind-code")
    fun getBindPhoneCode(
        @Query("phone") phone: String,
        @Query("region") region: String
    ): Flowable<BaseResponse<String>>

    /**
     * 已绑定-小红书关注博主列表
     */
    @GET("/zhikuan/v2-0/xhs/blogger/follow-list")
    fun getBindXhsBloggerFollowList(
        @Query("bloggerId") bloggerId: String,
        @Query(value = "typeList", encoded = true) typeList: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int
    ): Flowable<BaseResponse<BasePageResponse<BloggerFollowBean>>>

    /**
     * 绑定博主 - 查询博主详情
     */
    @GET("/zhikuan/v2-0/blogger/detail")
    fun getBindingBloggerInfo(
        @Query("nickName") nikeName: String?
    ): Flowable<BaseResponse<BindingBloggerInfoBean>>

    /**
     * 标注灵感列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/annotation/get-inspiration-blog-annotation")
    fun getBlogAnnotationList(
        @Body body: RequestBody
    ): Flowable<BaseResponse<PicAnnotationBean>>

    // ------------------ 笔记详情 ------------------

    /**
     * 查询评论列表
     */
    @GET("/zhikuan/ins/inspiration/comment/get-user-comment")
    fun getBlogCommentList(
        @Query("type") type: String,
        @Query("collectOrSampleId") collectId: String
    ): Flowable<BaseListResponse<PicCommentBean>>

    /**
     * 查询评论总数
     */
    @GET("/zhikuan/ins/inspiration/comment/count-user-comment")
    fun getBlogCommentNum(
        @Query("type") type: String,
        @Query("collectOrSampleId") id: String
    ): Flowable<BaseResponse<Int>>

    /**
     * 笔记详情 -- 灵感列表
     */
    @GET("/zhikuan/v2-0/inspiration/query-collect-dynamic")
    fun getBlogInspirationList(
        @Query("blogId") blogId: String
    ): Flowable<BaseListResponse<BlogInspirationBean>>

    /**
     * 话题 -- 笔记列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/topic/label-selector/list-blog")
    fun getBlogTopList(
        @Body requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /**
     * 笔记列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/label-selector/list-blog")
    fun getBlogTrendList(
        @Body requestBody: RequestBody,
        @HeaderMap param: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /**
     * 博主详情 -- 笔记列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/blogger/label-selector/list-blog")
    fun getBloggerDetailList(
        @Body requestBody: RequestBody,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /*微博博主商品列表*/
    @GET("/zhikuan/v2-0/wb/blogger/shop/item-list")
    fun getBloggerGoodsList(
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int, @Query("bloggerId") bloggerId: String
    ): Flowable<BaseResponse<BasePageResponse<ShowGoodsBean>>>


    /**
     * 查询博主分组信息
     */
    @GET("/zhikuan/v2-0/blogger/get-blogger-group-info")
    fun getBloggerGroupInfo(
        @Query("groupId") groupId: String
    ): Flowable<BaseResponse<BloggerGroupListBean.Self>>

    /**
     * 获取博主所有分组
     */
    @GET("/zhikuan/v2-0/blogger/list-all-blogger-group")
    fun getBloggerGroupList(
        @Query("sourceType") sourceType: Int,
        @Query("isShowDefault") isShowDefault: String
    ): Flowable<BaseResponse<BloggerGroupListBean>>

    /**
     * 获取博主所在分组
     */
    @GET("/zhikuan/v2-0/blogger/list-blogger-group")
    fun getBloggerGroupList(
        @Query("bloggerId") bloggerId: String,
        @Query("sourceType") sourceType: String,
        @Query("queryType") queryType: String,
        @Query("contentEditFlag") contentEditFlag: String
    ): Flowable<BaseResponse<BasePageResponse<BloggerInGroupBean>>>

    /**
     * 查看博主详情
     */
    @GET("/zhikuan/v2-0/blogger/get-blogger-info")
    fun getBloggerInfo(
        @Query("bloggerId") id: String,
        @Query("dataScope") dataScope: String
    ): Flowable<BaseResponse<BloggerInfoBean>>

    /**
     * 博主包获取用户所有博主包列表
     */
    @POST("/zhikuan/v2-0/blogger-pack/list-blogger-pack")
    fun getBloggerPack(
        @Body requestBody: RequestBody,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<BloggerPackBean>>>

    /**
     * 查询博主包内的博主
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/blogger-pack/list-blogger")
    fun getBloggerPackBloggerList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Body requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<CommonBloggerBean>>>

    /**
     * 获取博主推荐页的数据列表
     */
    @GET("/zhikuan/v2-0/recommend/blogger-recommend-list")
    fun getBloggerRecommendMonitorList(
        @Query("bloggerId") bloggerId: String,
        @Query("sourceType") sourceType: String,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResponse<BloggerRecommend>>

    /**
     * 品牌选项列表
     */
    @GET("/zhikuan/v2-0/brand/list-brand-filter-tag")
    fun getBrandChooseList(): Flowable<BaseResponse<BrandChooseBean>>

    /**
     * 抖音品牌商品分析
     */
    @GET("/dataline-boot/mobile/v1-1-1/douyin/brand/goods-analysis")
    fun getBrandCommodityAnalysis(
        @Query("brand") brand: String,
        @Query("rootCategoryId") id: String, @Query("categoryVersion") version: String
    ): Flowable<BaseResponse<CommodityAnalysis?>>

    /**
     * 抖音品牌详情
     */
    @GET("/dataline-boot/mobile/v1-1-1/douyin/brand/info")
    fun getBrandDetailDataInfo(
        @Query("brand") brand: String
    ): Flowable<BaseResponse<TikTokBrandDetail>>

    /**
     * 品牌详情
     */
    @GET("/zhikuan/v2-0/brand/get")
    fun getBrandDetailInfo(
        @Query("brand") brand: String
    ): Flowable<BaseResponse<BrandMainInfoBean>>

    /**
     * 看板 -- 品牌详情页
     */
    @GET("/dataline-boot/android/v2-1-x/brand/info")
    fun getBrandInfo(
        @Query("rootCategoryId") rootCategoryId: String?,
        @Query("brandName") brandName: String?
    ): Flowable<BaseResponse<BrandDetailModel>>

    /**
     * 品牌选款 - 品牌详情
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/brand-selected/get-detail-info")
    fun getBrandInfo(
        @Body body: RequestBody?
    ): Flowable<BaseResponse<BrandInfoBean>>

    /**
     * 查询品牌列表
     */
    @GET("/zhikuan/v2-0/common/list-brand-name")
    fun getBrandList(
        @Query("industry") industry: String
    ): Flowable<BaseListResponse<BrandBean>>

    /**
     * 查询品牌列表
     */
    @GET("/zhikuan/v2-0/common/list-brand-name")
    fun getBrandList(
        @Query("platformId") platformId: String,
        @Query("industry") industry: String
    ): Flowable<BaseListResponse<BrandBean>>

    /**
     * 查询品牌关联直播 -- 统计
     */
    @GET("/dataline-boot/mobile/v1-1-5/live-bus/goods-info/relate-live-summary")
    fun getBrandLiveInfoBean(
        @Query("brand") brand: String,
        @Query("startDate") startTime: String,
        @Query("endDate") endTime: String
    ): Flowable<BaseResponse<TiktokGoodsLiveInfoBean>>

    /**
     * 查询品牌关联直播列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v1-1-1/douyin/brand/live-list")
    fun getBrandLiveList(
        @Body jsonData: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>

}
