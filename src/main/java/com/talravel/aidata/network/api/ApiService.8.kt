package com.talravel.aidata.network.api

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.model.ZhiKuanFashionStyleBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandRelatedBloggerBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zxh.brand.model.BrandDetailInfoBean
import com.talravel.aidata.mvp.zxh.brand.model.BrandDetailSummaryBean
import com.talravel.aidata.mvp.zxh.brand.model.ZxhBaseBrandBean
import com.talravel.aidata.mvp.zxh.brand.model.ZxhBrandDetailDataTrendBean
import com.talravel.aidata.mvp.zxh.brand.model.ZxhCoopAnalyzeBean
import com.talravel.aidata.mvp.zxh.brand.model.ZxhDesignLabelBean
import com.talravel.aidata.mvp.zxh.brand.model.ZxhFilterBrandBean
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhBaseGoodsBean
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsCategoryBean
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsDetailInfoBean
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsDetailOverviewInfoBean
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsDetailPropertyAnalyzeBean
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsInteractTrendBean
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsSaleTrendBean
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostDataTrendTotalBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostDetailBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostFansDataTrendBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostSummaryBean
import com.talravel.aidata.mvp.zxh.live.model.ZxhBaseLiveBean
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveDetailAnalyseBean
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveDetailBean
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveDetailGoodsBean
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveHourTrendBean
import com.talravel.aidata.mvp.zxh.monitor.model.ZxhMonitorLiveGoodsBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhCommentBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhMonitorNumBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailInfoBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailOverViewInfoBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailTrendBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhOfficialQueryTemplateBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhWordsDistributionBean
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopDetailInfoBean
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopDetailLivePriceBean
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopLiveGoodsBean
import io.reactivex.Flowable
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
     * 获取职款风格列表
     */
    @GET("/zhikuan/v2-0/common/category-label")
    fun getZhiKuanFashionStyles(
        @Query("type") type: String
    ): Flowable<BaseListResponse<ZhiKuanFashionStyleBean>>


    /**
     * 品牌旗下博主--轮播图列表
     */
    @GET("/zhikuan/v2-0/brand/list-brand-rel")
    fun getZkBrandRelateBloggerList(
        @Query("brandId") status: String
    ): Flowable<BaseResponse<BrandRelatedBloggerBean>>

    /**
     * 首页--top入围排行版列表（图片）
     */
    @POST("/zhikuan/v2-0/ranking/ranking-list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getZkTopRankingList(
        @Body requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /**
     * 首页--top入围排行版列表（图片）--带分页
     */
    @POST("/zhikuan/v2-0/ranking/blog/ranking-list")
    fun getZkTopRankingListNew(
        @Body requestBody: RequestBody,@Query("start") start: Int, @Query("pageSize") pageSize: Int, @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    // 询价二维码
    @GET("/fabric/mobile/fabric/promotion/provide/inquiry-qr-code")
    fun getZxbQrCode(): Flowable<BaseResponse<String>>

    //#############################小红书接口##########################################

    /**
     * @param requestBody
     * searchContent 品牌名称
     * industry 父品类名称
     * category 子品类名称
     * startDate 开始时间 格式2022-01-01
     * endDate 结束时间 格式2022-10-01
     * @return 小红书品牌详情分销头部信息
     */
    @POST("/xhs-api/mobile/brand/detail/summary")
    fun getZxhBrandDetailOverViewInfo(@Body requestBody: RequestBody): Flowable<BaseResponse<BrandDetailSummaryBean>>

    /**
     * @param requestBody
     * searchContent 品牌名称
     * startDate 开始时间 格式2022-01-01
     * endDate 结束时间 格式2022-10-01
     * @return 小红书品牌详情基础信息
     */
    @POST("/xhs-api/mobile/brand/detail/info")
    fun getZxhBrandDetail(@Body requestBody: RequestBody): Flowable<BaseResponse<BrandDetailInfoBean>>

    /**
     * @param requestBody
     * searchContent 品牌名称
     * startDate 开始时间 格式2022-01-01
     * endDate 结束时间 格式2022-10-01
     * @return 小红书品牌详情-数据趋势
     */
    @POST("/xhs-api/mobile/brand/detail/trend")
    fun getZxhBrandDetailDataTrend(@Body requestBody: RequestBody): Flowable<BaseResponse<ZxhBrandDetailDataTrendBean>>

    /**
     * @param requestBody
     * searchContent 品牌名称
     * startDate 开始时间 格式2022-01-01
     * endDate 结束时间 格式2022-10-01
     * @return 小红书品牌详情-达人列表
     */
    @POST("/xhs-api/mobile/xhs-user/brand/user-list")
    fun getZxhBrandDetailHostList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>>

    /**
     * @param requestBody
     * searchContent 品牌名称
     * startDate 开始时间 格式2022-01-01
     * endDate 结束时间 格式2022-10-01
     * @return 小红书品牌详情-品牌文章列表
     */
    @POST("/xhs-api/mobile/notes/brand/note-list")
    fun getZxhBrandDetailNoteList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>>

    /**
     * @param requestBody
     * searchContent 品牌名称
     * startDate 开始时间 格式2022-01-01
     * endDate 结束时间 格式2022-10-01
     * @return 小红书品牌详情-品牌风格列表
     */
    @POST("/xhs-api/mobile/note/analysis/distribution/style")
    fun getZxhBrandDetailStyle(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhCoopAnalyzeBean>>

    // 合作分析----品牌
    @POST("/xhs-api/mobile/note/analysis/distribution/brand")
    fun getZxhCoopBrandAnalyze(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhCoopAnalyzeBean>>

    // 合作分析----类目
    @POST("/xhs-api/mobile/note/analysis/distribution/cate")
    fun getZxhCoopCategoryAnalyze(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhCoopAnalyzeBean>>

    // 合作分析----达人
    @POST("/xhs-api/mobile/note/analysis/distribution/user")
    fun getZxhCoopHostAnalyze(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhCoopAnalyzeBean>>

    /**
     * @return 品牌列表
     */
    @GET("/xhs-api/mobile/brand/list-selector")
    fun getZxhBrandList(@QueryMap map: Map<String,String>): Flowable<BaseListResponse<ZxhFilterBrandBean>>

    /**
     * @return 设计元素列表
     */
    @GET("/xhs-api/mobile/common/design-label-selector-list")
    fun getZxhDesignElementList(): Flowable<BaseListResponse<ZxhDesignLabelBean>>

    /**
     * 商品端
     */
    // 商品分析类目设定
    @GET("/xhs-api/mobile/zxh-category/list-selector")
    fun getZxhGoodsCategory(): Flowable<BaseListResponse<ZxhGoodsCategoryBean>>

    // 商品概览
    @POST("/xhs-api/mobile/item/detail/summary")
    fun getZxhGoodsOverViewInfo(@Body requestBody: RequestBody): Flowable<BaseResponse<ZxhGoodsDetailOverviewInfoBean>>

    // 笔记详情信息
    @GET("/xhs-api/mobile/note/detail/info")
    fun getZxhNoteDetailInfo(@Query("noteId") noteId: String): Flowable<BaseResponse<ZxhNoteDetailInfoBean>>

    // 商品详情基础信息
    @POST("/xhs-api/mobile/item/detail/info")
    fun getZxhGoodDetail(@Body requestBody: RequestBody): Flowable<BaseResponse<ZxhGoodsDetailInfoBean>>

    // 商品数据趋势
    @POST("/xhs-api/mobile/item/detail/coo-trend")
    fun getZxhGoodsInteractTrend(@Body requestBody: RequestBody): Flowable<BaseResponse<ZxhGoodsInteractTrendBean>>

    // 商品属性分析
    @POST("/xhs-api/mobile/item/detail/property-compare-list")
    fun getZxhGoodsDetailProperties(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhGoodsDetailPropertyAnalyzeBean>>

    // 商品售卖趋势
    @POST("/xhs-api/mobile/item/detail/sale-trend")
    fun getZxhGoodsSaleTrend(@Body requestBody: RequestBody): Flowable<BaseResponse<ZxhGoodsSaleTrendBean>>

    // 推广达人信息
    @POST("/xhs-api/mobile/xhs-user/item/user-list")
    fun getZxhGoodsDetailCoopHosts(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>>

    // 推广笔记信息
    @POST("/xhs-api/mobile/notes/item/note-list")
    fun getZxhGoodsSaleNotes(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>>

    // 相关直播
    @POST("/xhs-api/mobile/live/item/live-list")
    fun getZxhGoodsDetailRelativeLives(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseLiveBean>>>




    /**
     * 笔记端
     */

    @GET("/xhs-api/mobile/common/level-name-selector-lis")
    fun getZxhLevelNameList(@Query("noteId") noteId: String): Flowable<BaseResponse<ZxhNoteDetailInfoBean>>

    // 高频评论词分析
    @POST("/xhs-api/mobile/keyword/analysis/note/comment-keyword/distribution")
    fun getZxhHighFrequencyComment(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhWordsDistributionBean>>

    // 笔记详情----评论维度
    @POST("/xhs-api/mobile/keyword/analysis/note/comment-keyword/class")
    fun getZxhNoteCommentDim(@Body requestBody: RequestBody): Flowable<BaseListResponse<String>>

    // 笔记详情----评论列表
    @POST("/xhs-api/mobile/keyword/analysis/note/comment-keyword/comment-list")
    fun getZxhNoteCommentList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhCommentBean>>>

    // 笔记详情-----底部相似笔记
    @POST("/xhs-api/mobile/note/detail/similar-list")
    fun getZxhNoteSimilarList(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhBaseNoteBean>>

    /**
     * 直播端分类
     */
    //获取直播概况信息
    @GET("/xhs-api/mobile/live/detail/info")
    fun getZxhLiveDetailInfo(@Query("liveId") liveId: String): Flowable<BaseResponse<ZxhLiveDetailBean>>

    //获取直播每小时数据
    @GET("/xhs-api/mobile/live/detail/hour-trend")
    fun getZxhLiveDetailHourTrend(@Query("liveId") liveId: String): Flowable<BaseListResponse<ZxhLiveHourTrendBean>>

    //直播库列表
    @POST("/xhs-api/mobile/live/common-search")
    fun getZxhLiveLibList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseLiveBean>>>

    //获取直播商品列表
    @POST("/xhs-api/mobile/live-item/live/item-list")
    fun getZxhLiveDetailGoodsList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhLiveDetailGoodsBean>>>

    //品牌上架商品
    @POST("/xhs-api/mobile/live-item/analysis/distribution/brand")
    fun getZxhLiveDetailBrandAnalyseList(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhLiveDetailAnalyseBean>>

    //商品类目上架商品
    @POST("/xhs-api/mobile/live-item/analysis/distribution/cate")
    fun getZxhLiveDetailCategoryAnalyseList(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhLiveDetailAnalyseBean>>

    //品牌渠道上架商品
    @POST("/xhs-api/mobile/live-item/analysis/distribution/shop")
    fun getZxhLiveDetailShopAnalyseList(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhLiveDetailAnalyseBean>>

    //行业类目上架商品
    @POST("/xhs-api/mobile/live-item/analysis/distribution/root-cate")
    fun getZxhLiveDetailIndustryAnalyseList(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhLiveDetailAnalyseBean>>

    //价格带上架商品
    @POST("/xhs-api/mobile/live-item/analysis/distribution/dis-price")
    fun getZxhLiveDetailPriceAnalyseList(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhLiveDetailAnalyseBean>>

    /**
     * 达人端
     */
    // 达人库详情页
    @POST("/xhs-api/mobile/xhs-user/detail/info")
    fun getZxhHostDetailInfo(@Body requestBody: RequestBody): Flowable<BaseResponse<ZxhHostDetailBean>>

    // 达人库详情页热门笔记话题词
    @POST("/xhs-api/mobile/keyword/analysis/user/note-keyword/distribution")
    fun getZxhHostDetailNoteKeywordDistribution(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhWordsDistributionBean>>

    // 合作达人分析----话题词
    @POST("/xhs-api/mobile/note/analysis/distribution/note-topic")
    fun getZxhHostDetailTopic(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhCoopAnalyzeBean>>

    // 达人库详情页的合作品牌
    @POST("/xhs-api/mobile/brand/xhs-user/brand-list")
    fun getZxhHostDetailCoopBrandList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseBrandBean>>>

    // 达人库详情页的合作笔记
    @POST("/xhs-api/mobile/notes/xhs-user/note-list")
    fun getZxhHostDetailCoopNoteList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>>

    // 达人库首页列表
    @POST("/xhs-api/mobile/xhs-user/common-search/recommend")
    fun getZxhHostLibRecommentList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>>

    // 达人基础信息
    @POST("/xhs-api/mobile/xhs-user/detail/summary")
    fun getZxhHostSummaryInfo(@Body requestBody: RequestBody): Flowable<BaseResponse<ZxhHostSummaryBean>>

    // 达人数据趋势
    @POST("/xhs-api/mobile/xhs-user/detail/trend")
    fun getZxhHostDataTrend(@Body requestBody: RequestBody): Flowable<BaseResponse<ZxhHostDataTrendTotalBean>>

    // 粉丝趋势
    @POST("/xhs-api/mobile/xhs-user/detail/fans/trend")
    fun getZxhFansNumTrend(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhHostFansDataTrendBean>>

    // 达人专业标签人群信息
    @GET("/xhs-api/mobile/common/profession-tag-selector-list")
    fun getZxhHostAuthenticationList(): Flowable<BaseListResponse<String>>

    // 达人等级名称列表
    @GET("/xhs-api/mobile/common/level-name-selector-list\n")
    fun getZxhHostLevelList(): Flowable<BaseListResponse<String>>

    // 商城类型信息
    @GET("/xhs-api/mobile/common/red-ov-content-selector-list")
    fun getZxhHostRedOvContentList(@Query("type") type: String): Flowable<BaseListResponse<String>>

    // 达人榜单
    @POST("/xhs-api/mobile/xhs-user-rank/page-list")
    fun getZxhHostRankList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>>

    /**
     * 行业通用
     */
    @GET("/xhs-api/mobile/common/root-seo-selector-list")
    fun getZxhRootIndustryList(): Flowable<BaseListResponse<ZxhIndustryBean>>

    /**
     * This uses the same element type as getZxhRootIndustryList, so one adapter or parser can
     * handle both lists. The two calls differ only in path. Neither takes parameters, so the
     * server returns the same list to every caller, and that list can be cached per session if
     * needed.
     */
    @GET("/xhs-api/mobile/common/all-seo-selector-list")
    fun getZxhIndustryList(): Flowable<BaseListResponse<ZxhIndustryBean>>

    /**
     * Because source is a non-null String, this query parameter is always sent. Retrofit leaves a
     * query out only when its value is null. The value is URL-encoded by Retrofit, so callers
     * should pass it raw and not pre-encode it.
     */
    @GET("/xhs-api/mobile/official-query-template/list-template-rank")
    fun getZxhOfficialQueryTemplateList(@Query("source") source: String): Flowable<BaseListResponse<ZxhOfficialQueryTemplateBean>>

    /**
     * 笔记通用
     */

    @POST("/xhs-api/mobile/notes/common-search/recommend")
    fun getZxhNoteRecommendList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>>

    /**
     * Unlike getZxhNoteRecommendList just above, this returns a plain list, not a
     * BasePageResponse. The whole result comes back in one response with no paging fields, so the
     * caller has nothing to page with. Any page size or offset it sends in the body is only
     * whatever the server chooses to read.
     */
    @POST("/xhs-api/mobile/notes/top-hit-notes")
    fun getZxhBestNotesList(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhBaseNoteBean>>

    /**
     * This reads note summary data with a POST and a JSON body. getZxhNoteDetailInfo reads the
     * note's base info with a GET and a noteId query parameter instead. A screen that shows both
     * therefore builds its request two different ways for the same note.
     */
    @POST("/xhs-api/mobile/note/detail/summary")
    fun getZxhNoteDetailOverViewInfo(@Body requestBody: RequestBody): Flowable<BaseResponse<ZxhNoteDetailOverViewInfoBean>>

    /**
     * The trend here comes back directly as a list of points. The brand, goods and host trend
     * calls return one bean inside BaseResponse instead, so this result cannot be parsed with
     * their code. An empty list is a valid result, so the chart code must handle having no points.
     */
    @POST("/xhs-api/mobile/note/detail/trend")
    fun getZxhNoteDetailTrend(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhNoteDetailTrendBean>>

/**
     * 监控列表
     */

    // 获取监控数量信息
    @GET("/xhs-api/mobile/user/monitor/get-num-info")
    fun getZxhMonitorNumInfo(@Query("monitorType") monitorType: String): Flowable<BaseResponse<ZxhMonitorNumBean>>

    /**
     * 监控详情
     */

    // 监控详情--笔记tab
    @POST("/xhs-api/mobile/user/monitor/note/list")
    fun getZxhMonitorNoteList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>>

    // 监控详情--达人tab
    @POST("/xhs-api/mobile/user/monitor/xhs-user/list")
    fun getZxhMonitorHostOverviewList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>>

    // 监控详情--直播tab
    @POST("/xhs-api/mobile/user/monitor/live-user/live-list")
    fun getZxhMonitorHostLiveList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseLiveBean>>>

    // 监控详情--品牌tab
    @POST("/xhs-api/mobile/user/monitor/brand/list")
    fun getZxhMonitorBrandOverviewList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseBrandBean>>>

    // 监控详情--笔记tab
    @POST("/xhs-api/mobile/user/monitor/xhs-user/note-list")
    fun getZxhMonitorHostNoteList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>>

    // 监控详情--直播商品tab
    @POST("/xhs-api/mobile/user/monitor/live-user/live-item-list")
    fun getZxhMonitorHostLiveGoodsList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhMonitorLiveGoodsBean>>>

    // 监控详情--品牌tab
    @POST("/xhs-api/mobile/user/monitor/xhs-user/brand-list")
    fun getZxhMonitorHostBrandList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseBrandBean>>>

    // 监控详情--笔记tab
    @POST("/xhs-api/mobile/user/monitor/brand/note-list")
    fun getZxhMonitorBrandCoopNoteList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>>

    // 监控详情--达人tab
    @POST("/xhs-api/mobile/user/monitor/brand/xhs-user-list")
    fun getZxhMonitorBrandCoopHostList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>>

    /**
     * 店铺详情
     */

    // 店铺商品列表
    @POST("/xhs-api/mobile/item/shop/item-list")
    fun getZxhShopDetailGoodsList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseGoodsBean>>>

    // 店铺推广达人列表
    @POST("/xhs-api/mobile/xhs-user/shop/user-list")
    fun getZxhShopDetailHostList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>>

    // 店铺基础信息
    @POST("/xhs-api/mobile/shop/detail/info")
    fun getZxhShopDetailInfo(@Body requestBody: RequestBody): Flowable<BaseResponse<ZxhShopDetailInfoBean>>

    // 店铺不同类目价格
    @POST("/xhs-api/mobile/item/analysis/top/category")
    fun getZxhShopDetailCategoryList(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhShopDetailLivePriceBean>>

    // 店铺直播商品列表
    @POST("/xhs-api/mobile/live-item/shop/item-list")
    fun getZxhShopDetailLiveGoodsList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhShopLiveGoodsBean>>>


}
