package com.talravel.aidata.network.api

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopPackageBean
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopPackageDismissRequest
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopPackageShopBean
import com.talravel.aidata.mvp.aidata.goods.model.AddHistoryBean
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.home.model.VersionCheckBean
import com.talravel.aidata.mvp.aidata.login.model.TrialCheckStateBean
import com.talravel.aidata.mvp.aidata.record.model.ZkIncludeResultBean
import com.talravel.aidata.mvp.aidata.search.model.AnalysisUrlResultBean
import com.talravel.aidata.mvp.aidata.shop.model.CheckTaobaoShopStatusBean
import com.talravel.aidata.mvp.aidata.shop.model.RecordShopBean
import com.talravel.aidata.mvp.aidata.team.model.UserResourceBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TikTokGoodsSkuInfoBean
import com.talravel.aidata.mvp.tiktok.live.model.BringGoodsAnalyzeBean
import com.talravel.aidata.mvp.tiktok.record.model.RecordHostBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.CheckUrlBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationGuestBean
import com.talravel.aidata.mvp.zhikuan.picture.model.CheckBlogCollectInfoBean

import io.reactivex.Flowable

import java.util.ArrayList
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit service for the app's backends. Each method returns a cold RxJava 2 Flowable: no
 * request is sent until it is subscribed, and every new subscription sends the request again.
 * Paths that start with "/" replace any path on the base URL and keep only its scheme and host. In
 * QueryMap parameters, Retrofit rejects a null key or value with an IllegalArgumentException when
 * the request is built, so callers must leave out absent filters rather than put null. Some
 * endpoints are declared twice. addIntoInspiration and addIntoInspirationV2 differ only in how the
 * response is parsed. clearAllHistory and deleteViewGoods differ in that only deleteViewGoods
 * forces a JSON Content-Type, so clearAllHistory sends whatever media type its RequestBody
 * carries. Keep each pair in step if the endpoint changes.
 */
interface ApiService {

    //查询店铺列表
    @GET("/dataline-boot/android/v2-1-0/shop/shop-list")
    fun findShopAll(@QueryMap map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<FindShopModel>>>

    //上新推荐
    @GET("/dataline-boot/mobile/find-shop/recommend/top-new")
    fun findShopNew(): Flowable<BaseResponse<BasePageResponse<FindShopModel>>>

    //潜力店铺榜
    @GET("/dataline-boot/mobile/find-shop/recommend/potential-shop")
    fun findShopPotential(): Flowable<BaseResponse<BasePageResponse<FindShopModel>>>

    //每日上新
    @GET("/dataline-boot/mobile/find-shop/shop/daily-rec/list")
    fun findShopRecommend(@Query("lastShopId") lastShopId: String, @Query("pageSize") pageSize: Int): Flowable<BaseResponse<BasePageResponse<FindShopModel>>>

    //买手店我拍我货列表
    @GET("/dataline-boot/mobile/v1-2-0/shop/inspiration-shop-list")
    fun findShopInspiration(@QueryMap map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<FindShopModel>>>

    //买手店-解包店铺列表
    @GET("/dataline-boot/mobile/v1-2-0/shop/package-shop-list")
    fun findShopPackageShopList(@Query("packageId") packageId: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Flowable<BaseResponse<BasePageResponse<FindShopPackageShopBean>>>

    //买手店-获取解包列表
    @GET("/dataline-boot/mobile/v1-2-0/shop/package-list")
    fun findShopPackageList(): Flowable<BaseResponse<ArrayList<FindShopPackageBean>>>

    @POST("/dataline-boot/android/shop/follow-add")
    @FormUrlEncoded
    fun addFollowShop(@Field("shopId") shopId: String,@Field("pathName") pathName: String, @Header("source_page") page: String): Flowable<BaseResponse<Any>>

    @POST("/dataline-boot/android/shop/follow-cancel")
    @FormUrlEncoded
    fun cancelFollowShop(@Field("shopId") shopId: String): Flowable<BaseResponse<Any>>

    /**
     * Unlike every other path here, this one has no leading slash. Retrofit therefore resolves it
     * against the base URL's own path instead of the host root, so its final address depends on
     * how the base URL is configured, including whether it ends in a slash. The other endpoints
     * ignore that base path. This is still a GET, so the shop id travels in the query string, and
     * the call returns no payload beyond the BaseResponse wrapper.
     */
    @GET("api/mobile/find-shop/shop/daily-rec/add_black")
    fun addUserHideShop(@Query("shopId") shopId: String): Flowable<BaseResponse<Any>>

    //隐藏店铺
    @GET("/dataline-boot/mobile/find-shop/add-user-hide-shop")
    fun addUserHideTaobaoShop(@Query("shopIds") shopIds: String): Flowable<BaseResponse<Any>>

    //收藏
    @POST("/dataline-boot/android/account/item-collect-add")
    fun collectGoods(@Query("itemId")itemId: String): Flowable<BaseResponse<Any>>

    //取消收藏
    @POST("/dataline-boot/android/account/item-collect-cancel")
    fun cancelCollectGoods(@Query("itemId") itemId: String): Flowable<BaseResponse<Any>>

    //团队版取消收藏
    @POST("/dataline-boot/android/account/item-collect-team-cancel")
    fun cancelCollectTeamTaoBaoGoods(@Query("itemId") itemId: String): Flowable<BaseResponse<Any>>

    //浏览增加埋点
    @GET("/operation/industry/report/view")
    fun addSearchRecord(@Query("reportId") reportId: String): Flowable<BaseResponse<Any>>

    //添加以图搜图历史记录
    @GET("/zhikuan/v2-0/search/add-image-search-history")
    fun addSearchHistory(@Query("mainUrl") mainUrl: String): Flowable<BaseResponse<Boolean>>

    //删除以图搜图历史记录
    @GET("/zhikuan/v2-0/search/remove-img-history")
    fun deleteSearchHistory(): Flowable<BaseResponse<Boolean>>

    //城市树
    @GET("/dataline-boot/mobile/v2-3-0/delivery/city-tree")
    fun cityTree(): Flowable<BaseResponse<ArrayList<BaseAreaBean>>>

    //应用版本检测
    @GET("/dataline-boot/android/version/new-info")
    fun appVersionCheck(@Query("version") versionCode: Int): Flowable<BaseResponse<VersionCheckBean>>

    //首页入口点击
    @GET("/dataline-boot/mobile/homepage/shortcut/click")
    fun clickShortCut(@Query("shortcutId") shortCutId: Int): Flowable<BaseResponse<Any>>

    //绑定手机号
    @GET("/sso-auth/user/check-bind-code")
    fun bindNewPhone(@Query("phone") phone: String, @Query("code") code: String, @Query("region") region: String): Flowable<BaseResponse<String>>

    //灵感墙创建
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/inspiration/save-inspiration-info")
    fun createInspiration(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    //灵感墙修改
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/inspiration/update-inspiration-user")
    fun editInspirationUserAuth(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //灵感墙-创建子灵感
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/inspiration/create-child-inspiration")
    fun createSubInspiration(@Body jsonData: RequestBody): Flowable<BaseResponse<String>>

    //灵感墙删除
    @GET("/zhikuan/v2-0/inspiration/delete-inspiration")
    fun deleteInspiration(@Query("inspirationId") inspirationId: String): Flowable<BaseResponse<Int>>

    //灵感墙选款助手批量存入灵感墙
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/mobile/choose-style/collect/add-into-inspiration")
    fun chooseHelperAddIntoInspiration(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/monitor/delete-groups")
    fun deleteGroup(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //编辑监控分组
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/monitor/alter-group")
    fun editTaobaoGroup(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>


    //创建店铺组
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/monitor/create-new-group")
    fun createTaobaoGroup(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    //灵感墙取消置顶
    @GET("/zhikuan/v2-0/inspiration/remove-top")
    fun cancelInspirationTop(@Query("inspirationId") inspirationId: String): Flowable<BaseResponse<Any>>

    //退出团队
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/sso-auth/team/quit-team")
    fun exitTeam(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //是否存在团队
    @GET("/sso-api/team/user-exist-team")
    fun existTeam(): Flowable<BaseResponse<Boolean>>

    //获取用户资源
    @GET("/dataline-boot/android/team/transfer/resource-items")
    fun checkUserResource(@Query("userId") userId: String): Flowable<BaseResponse<UserResourceBean>>

    //抖音账号列表添加直播监控--新直播监控的达人
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/douyin/streamer-group/add-streamer-group")
    fun addHostIntoGroup(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //新直播监控抖音店铺组添加监控
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/douyin/shop-group/add-shop-group")
    fun addTiktokShopIntoGroup(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //监控店铺组添加店铺
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/monitor/shop-group/add-shop-item")
    fun addShopIntoGroup(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * Same forced-JSON body rule as the other group calls. The creation result comes back as a
     * String in BaseResponse, matching createTiktokShopGroup and editTiktokHostGroup. Renaming and
     * deleting the same streamer group go through separate endpoints: alter-group with a JSON
     * body, and delete-group with the id as a query parameter.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/douyin/streamer-group/create-new-group")
    fun createTiktokHostGroup(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    //新建抖音店铺分组
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/douyin/shop-group/create-new-group")
    fun createTiktokShopGroup(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    //修改主播分组组名
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/douyin/streamer-group/alter-group")
    fun editTiktokHostGroup(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    //新直播监控编辑抖音店铺分组
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/douyin/shop-group/alter-group")
    fun editTiktokShopGroup(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    //删除抖音账号里面的组
    @GET("/dataline-boot/mobile/douyin/streamer-group/delete-group")
    fun deleteTiktokHostGroup(@Query("groupId") groupId: String): Flowable<BaseResponse<Any>>

    //删除抖音店铺组
    @GET("/dataline-boot/mobile/douyin/shop-group/delete-group")
    fun deleteTiktokShopGroup(@Query("groupId") groupId: String): Flowable<BaseResponse<Any>>

    //查询店铺状态
    @GET("/dataline-boot/android/account/shop-authority")
    fun checkTaobaoShopShieldStatus(@Query(value = "shopId") shopId: String): Flowable<BaseResponse<CheckTaobaoShopStatusBean>>

    //直播监控-批量添加主播
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v1-1-4/streamer/submit-record")
    fun addRecordHost(@Body requestBody: RequestBody): Flowable<BaseResponse<RecordHostBean>>

    //直播监控-确认添加主播
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v1-1-4/streamer/confirm-record")
    fun confirmRecordHost(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //新直播监控-人工批量添加主播
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v1-0-7/live-bus/streamer/bind")
    fun bindingHost(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //通过url添加店铺
    @GET("/dataline-boot/mobile/unknown-shop-url-add")
    fun addShopByUrl(@Query("itemUrl") itemUrl: String): Flowable<BaseResponse<RecordShopBean>>

    //直播带货分析
    @GET("/dataline-boot/mobile/v1-2-2/live-bus/live/item-analyse")
    fun bringGoodsAnalyze(@QueryMap params: HashMap<String, String>): Flowable<BaseListResponse<BringGoodsAnalyzeBean>>

    //检测试用状态
    @POST("/sso-api/mobile-trial/is-apply")
    fun checkTrialState(): Flowable<BaseResponse<TrialCheckStateBean>>

    //灵感评论-添加评论
    @POST("/zhikuan/ins/inspiration/comment/add-user-comment")
    fun addBlogComment(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //灵感评论-删除评论
    @GET("/zhikuan/ins/inspiration/comment/delete-user-comment")
    fun deleteBlogComment(@Query("id") id: String): Flowable<BaseResponse<Any>>

    //选款推荐-标记已读
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/mobile/choose-style/recommend/read")
    fun addChooseGoodsViewed(@Body data: RequestBody): Flowable<BaseResponse<Any>>

    //存入灵感墙
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/inspiration/add-into-inspiration-new")
    fun addIntoInspiration(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //存入灵感墙，返回灵感详情
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/inspiration/add-into-inspiration-new")
    fun addIntoInspirationV2(@Body requestBody: RequestBody): Flowable<BaseResponse<InspirationDetailBean>>

    //添加素材
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/materials/add-materials-v1")
    fun addMaterials(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    //添加浏览记录
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/history/add-history")
    fun addNewHistory(@Body requestBody: RequestBody): Flowable<BaseResponse<AddHistoryBean>>

    //清空浏览记录
    @POST("/zhikuan/v2-0/history/del-history")
    fun clearAllHistory(@Body requestBody: RequestBody): Flowable<BaseResponse<AddHistoryBean>>

    //删除浏览记录
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/history/del-history")
    fun deleteViewGoods(@Body requestBody: RequestBody): Flowable<BaseResponse<AddHistoryBean>>

    //灵感墙添加款式信息
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/inspiration/add-style-info-v2")
    fun addStyleInfo(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //小红书-添加监控
    @POST("/xhs-api/mobile/user/monitor/add")
    fun addZxhMonitor(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //小红书-添加屏蔽
    @POST("/xhs-api/mobile/user-black/add-black")
    fun addZxhShield(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //小红书-取消监控
    @POST("/xhs-api/mobile/user/monitor/remove")
    fun cancelZxhMonitor(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //小红书-取消屏蔽
    @POST("/xhs-api/mobile/user-black/remove-black")
    fun cancelZxhShield(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //灵感墙-所有成员列表
    @GET("/zhikuan/v2-0/whale-api/inspiration/all-user-list")
    fun allUserList(): Flowable<BaseResponse<ArrayList<InspirationGuestBean>>>

    //解析链接类型
    @POST("/zhikuan/v2-0/search/accurate-matching")
    fun analysisUrlType(@Body body: RequestBody): Flowable<BaseResponse<AnalysisUrlResultBean>>

    //申请收录博主
    @GET("/zhikuan/v2-0/blogger/apply-blogger-include")
    fun applyBloggerInclude(@Query("nickName") nickName: String): Flowable<BaseResponse<ZkIncludeResultBean>>

    //申请收录小红书博主
    @GET("/zhikuan/v2-0/xhs/blogger/apply-blogger-include-by-blogger-id")
    fun applyXhsBloggerInclude(@Query("bloggerId") bloggerId: String): Flowable<BaseResponse<ZkIncludeResultBean>>

    //批量修改标记状态
    @POST("/zhikuan/v2-0/image-bus/batch-update-mark-status")
    fun batchUpdateMarkStatus(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //选款助手-检查能否取消选中
    @GET("/zhikuan/mobile/choose-style/collect/check-cancel-selection")
    fun canCancelSelectionItem(@QueryMap params: HashMap<String, String>): Flowable<BaseResponse<Boolean>>

    //选款助手-取消选中
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/mobile/choose-style/collect/cancel-customer-selection")
    fun cancelSelectionItem(@Body jsonData: RequestBody): Flowable<BaseResponse<Int>>

    //查询博文收藏信息
    @GET("/zhikuan/v2-0/mn/dynamic/query-operation-dynamic-info")
    fun checkBlogCollectInfo(@Query("targetId") targetId: String, @Query("targetType") targetType: String): Flowable<BaseListResponse<CheckBlogCollectInfoBean>>

    //检查抖音商品sku是否存在
    @GET("/dataline-boot/mobile/live-bus/v1-1-7/goods/sku-is-exist")
    fun checkDyGoodsSkuInfoIsExist(@Query("itemId") itemId: String): Flowable<BaseResponse<TikTokGoodsSkuInfoBean>>

    //样衣-检查链接
    @GET("/zhikuan/v2-0/mn/sample/check-url")
    fun checkUrl(@Query("url") url: String): Flowable<BaseResponse<CheckUrlBean>>

    //样衣-删除
    @GET("/zhikuan/v2-0/mn/sample/delete-sample-info")
    fun deleteSampleInfo(@Query("sampleId") sampleId: String): Flowable<BaseResponse<Any>>

    //样衣-修改
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/mn/sample/update-sample-info")
    fun editSampleInfo(@Body requestBody: RequestBody): Flowable<BaseResponse<Boolean>>

    //部门-新建
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/app-dataline/mobile/department/save")
    fun createDepartment(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //部门-删除
    @POST("/app-dataline/mobile/department/delete")
    fun deleteDepartment(@Query("departmentId") departmentId: String): Flowable<BaseResponse<Any>>

    //部门-修改名称
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/app-dataline/mobile/department/update-name")
    fun editDepartment(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //修改成员角色
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/app-dataline/mobile/data-line/team/edit-member-role")
    fun editMemberRole(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //删除博文标注
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/annotation/delete-blog-annotation")
    fun deleteBlogAnnotation(@Body body: RequestBody): Flowable<BaseResponse<Any>>

    //修改博文标注
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/annotation/modify-blog-annotation")
    fun editBlogAnnotation(@Body body: RequestBody): Flowable<BaseResponse<String>>

    //修改博文图片
    @POST("/zhikuan/v2-0/inspiration/blog/update-blog-image")
    fun editBlogImage(@Body body: RequestBody): Flowable<BaseResponse<Any>>

    //删除博主分组
    @GET("/zhikuan/v2-0/blogger/delete-blogger-group")
    fun deleteBloggerGroup(@Query("groupId") groupId: String, @Query("sourceType") sourceType: String): Flowable<BaseResponse<Any>>

    //移动博主分组
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/blogger/move-blogger-group")
    fun editBloggerGroup(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    //修改博主分组信息
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/blogger/modify-blogger-group-info")
    fun editBloggerGroupInfo(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    //买手店-关闭解包展示
    @POST("/dataline-boot/mobile/v1-2-0/shop/package-view-dismiss")
    fun dismissFindShopPackageView(@Body body: FindShopPackageDismissRequest): Flowable<BaseResponse<Any>>

    //灵感墙修改分享状态
    @GET("/zhikuan/v2-0/inspiration/update-share-status")
    fun editShareStatus(@Query("inspirationId") inspirationId: String, @Query("shareStatus") shareStatus: Int): Flowable<BaseResponse<Any>>

    //退出灵感墙
    @GET("/zhikuan/ins/inspiration/auth/sing-out-inspiration")
    fun exitInspiration(@Query("inspirationId") inspirationId: String): Flowable<BaseResponse<Any>>

}
