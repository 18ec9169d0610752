package com.talravel.aidata.network.api

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.search.model.GuessShopBean
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberResultBean
import com.talravel.aidata.mvp.tiktok.home.model.TiktokBaseGoodsBean
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseBrandBean
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SampleCreateResultBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zxh.brand.model.ZxhBaseBrandBean
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhBaseGoodsBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.shop.model.ZxhBaseShopBean
import com.talravel.aidata.utils.aliyun_upload.model.entity.InspirationDto
import io.reactivex.Flowable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    ///dataline-boot/android/v2-1-0/shop/shop-list
    //店铺搜索
    @GET("/dataline-boot/android/v2-1-0/shop/shop-list")
    fun searchShop(
        @Query("shopLikeName") searchStr: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("timeRangeType") timeRangeType: Int,
        @Query("rankStatus") rankStatus: String,
        @HeaderMap headers: MutableMap<String, String>
    ):
            Flowable<BaseResponse<BasePageResponse<FindShopModel>>>

    //淘宝商品搜索
    @POST("/dataline-boot/android/v2-1-0/item/search-all")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun searchTaobaoGoods(
        @Body requestBody: RequestBody,
        @HeaderMap headers: MutableMap<String, String>
    ):
            Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    //淘宝店铺联想
    @GET("/dataline-boot/android/account/search/guess")
    fun searchTaobaoGuessShop(
        @Query("searchWord") searchWord: String,
    ): Flowable<BaseResponse<GuessShopBean>>

    ///dataline-boot/mobile/live-bus/streamer/search
    //抖音主播搜索
    @POST("/dataline-boot/mobile/live-bus/streamer/search")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun searchTiktokHostList(
        @Body jsonData: RequestBody,
        @HeaderMap headers: MutableMap<String, String>
    ):
            Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>

    ///dataline-boot/mobile/v1-1-0/douyin/shop/search
    //抖音店铺搜索
    @POST("/dataline-boot/mobile/v1-1-0/douyin/shop/search")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun searchTiktokShopList(
        @Body params: HashMap<String, Any>,
        @HeaderMap headers: MutableMap<String, String>,
        @Query("pageNo") pageNo: String? = params["pageNo"]?.toString(),
        @Query("pageSize") pageSize: String? = params["pageSize"]?.toString()
    ):
            Flowable<BaseResponse<BasePageResponse<TiktokBaseShopBean>>>

    ///dataline-boot/mobile/live-bus/douyin/window-goods/goods-list
    //抖音橱窗商品列表
    @POST("/dataline-boot/mobile/live-bus/douyin/window-goods/goods-list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun searchShopTiktokGoodsList(
        @Body jsonData: RequestBody,
        @HeaderMap headers: MutableMap<String, String>
    ):
            Flowable<BaseResponse<BasePageResponse<HostGoodsModel>>>

    ///dataline-boot/mobile/live-bus/goods/search
    //抖音商品搜索
    @POST("/dataline-boot/mobile/live-bus/goods/search")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun searchTiktokGoodsList(
        @Body jsonData: RequestBody,
        @HeaderMap headers: MutableMap<String, String>
    ):
            Flowable<BaseResponse<BasePageResponse<TiktokBaseGoodsBean>>>

    ///dataline-boot/mobile/v1-1-1/douyin/brand/search
    //抖音品牌搜索
    @GET("/dataline-boot/mobile/v1-1-1/douyin/brand/search")
    fun searchTiktokBrand(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap headers: MutableMap<String, String>
    ):
            Flowable<BaseResponse<BasePageResponse<TiktokBaseBrandBean>>>

    ///zhikuan/v2-0/search/topic-list
    //灵感库话题搜索
    @POST("/zhikuan/v2-0/search/topic-list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun searchTopicList(
        @Body requestBody: RequestBody,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: MutableMap<String, String>
    ):

            Flowable<BaseResponse<BasePageResponse<TopicBean>>>

    ///dataline-boot/mobile/v1-1-0/live-bus/live/search
    //抖音直播搜索
    @GET("/dataline-boot/mobile/v1-1-0/live-bus/live/search")
    fun searchTiktokLiveList(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap headers: MutableMap<String, String>
    ):

            Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>

    ///dataline-boot/mobile/live-bus/video/search
    //抖音视频搜索
    @GET("/dataline-boot/mobile/live-bus/video/search")
    fun searchTiktokVideoList(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap headers: MutableMap<String, String>
    ):

            Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>

    /**
     * Counterpart of subscribeBlogger. Both take the blogger id plus an Int sourceType.
     */
    @GET("/zhikuan/v2-0/common/subscribe/cancel-subscribe-blogger")
    fun unSubscribeBlogger(
        @Query("bloggerId") bloggerId: String,
        @Query("sourceType") sourceType: Int
    ): Flowable<BaseResponse<Any>>

    //小红书笔记搜索
    @POST("/xhs-api/mobile/notes/common-search")
    fun searchZxhNoteList(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>>

    /**
     * These common-search calls take only a body and, unlike the Tiktok searches, no per-call
     * header map. No Content-Type is declared, so the body's own media type is sent.
     */
    @POST("/xhs-api/mobile/xhs-user/common-search")
    fun searchZxhStreamerList(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>>

    @POST("/xhs-api/mobile/shop/common-search")
    fun searchZxhShopList(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<BasePageResponse<ZxhBaseShopBean>>>

    @POST("/xhs-api/mobile/item/common-search")
    fun searchZxhGoodsList(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<BasePageResponse<ZxhBaseGoodsBean>>>

    @POST("/xhs-api/mobile/brand/common-search")
    fun searchZxhBrandList(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<BasePageResponse<ZxhBaseBrandBean>>>

    @POST("/dataline-boot/android/team/transfer/transfer-user-res")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun transUserResource(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    /**
     * The result is parsed as a wrapped Int. updateListSelectionStatus and both
     * subscribe-and-include calls use the same wrapper type.
     */
    @POST("/zhikuan/mobile/choose-style/collect/save-customer-selection")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun selectionItem(
        @Body jsonData: RequestBody,
    ): Flowable<BaseResponse<@JvmSuppressWildcards Int>>

    //设备数据上报，BaseUrlName 头指定单独的服务地址，AddBackEnd 头表示不拼接后端路径
    @POST("api/collect/device/1.0")
    @Headers(
        "Content-Type: application/json",
        "Accept: */*",
        "BaseUrlName: http://collect.example:8888/",
        "AddBackEnd:not"
    )
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root. Adding a slash would drop any path segment the base URL carries.
     */
    fun sendBigData(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * The phone number and region are sent in the query string, so they appear in the request URL.
     */
    @GET("/sso-auth/sms/send-quit-code")
    fun sendQuitCode(
        @Query("phone") phone: String,
        @Query("region") region: String,
    ): Flowable<BaseResponse<Any>>

    /**
     * The phone number and verification code are sent in the query string, so they appear in the
     * request URL.
     */
    @GET("/sso-auth/user/check-unbind-code")
    fun unbindOldPhone(
        @Query("phone") phone: String,
        @Query("code") code: String,
    ): Flowable<BaseResponse<String>>

    /**
     * itemIdList is a single query value, so the caller must join the ids into one string before
     * calling. Retrofit URL-encodes it as a whole.
     */
    @GET("/dataline-boot/mobile/read/recommend-item-list")
    fun sendRecommendReadList(
        @Query("type") type: String,
        @Query("itemIdList") itemIdList: String,
    ): Flowable<BaseResponse<Any>>

    @POST("/dataline-boot/mobile/v1-2-1/live-bus/goods/viewed-item")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun sendTiktokRecommendReadList(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    @POST("/dataline-boot/android/shop/activate")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun setActivate(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Boolean>>

    /**
     * Both key and value go in the query string of a GET, so they appear URL-encoded in the
     * request URL.
     */
    @GET("/sso-api/common/setting/set")
    fun setCommonSetting(
        @Query("key") key: String,
        @Query("value") value: String,
    ): Flowable<BaseResponse<String>>

    /**
     * customerTeamId travels in the URL and the preference data travels in the JSON body. Both are
     * sent on every call.
     */
    @POST("/zhikuan/mobile/choose-style/recommend/preference/set")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun setCustomerPrefer(
        @Query("customerTeamId") customerTeamId: String,
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    @POST("/dataline-boot/android/item/recommend/hot-category/set-top")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun setHomeTaobaoRecommendCategoryTop(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Boolean>>

    @GET("/zhikuan/v2-0/inspiration/set-top")
    fun setInspirationTop(
        @Query("inspirationId") inspirationId: String,
    ): Flowable<BaseResponse<Any>>

    @GET("/zhikuan/v2-0/help/inspiration/show-status")
    fun showStatus(
    ): Flowable<BaseResponse<String>>

    /**
     * The three group-order calls share one shape and differ only by path: monitor groups here,
     * then Tiktok host groups and Tiktok shop groups.
     */
    @POST("/dataline-boot/mobile/monitor/set-group-order")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun sortGroup(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    @POST("/dataline-boot/mobile/douyin/streamer-group/set-group-order")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun sortTiktokHostGroup(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    @POST("/dataline-boot/mobile/douyin/shop-group/set-group-order")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun sortTiktokShopGroup(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * Unlike the Xhs variant below, this call also sends the blogger's nickname.
     */
    @GET("/zhikuan/v2-0/blogger/subscribe-blogger-and-include")
    fun subscribeAndIncludeInsBlogger(
        @Query("bloggerId") bloggerId: String,
        @Query("nickName") nickName: String,
    ): Flowable<BaseResponse<@JvmSuppressWildcards Int>>

    @GET("/zhikuan/v2-0/xhs/blogger/subscribe-blogger-and-include")
    fun subscribeAndIncludeXhsBlogger(
        @Query("bloggerId") bloggerId: String,
    ): Flowable<BaseResponse<@JvmSuppressWildcards Int>>

    @GET("/zhikuan/v2-0/common/subscribe/subscribe-blogger")
    fun subscribeBlogger(
        @Query("bloggerId") bloggerId: String,
        @Query("sourceType") sourceType: Int,
    ): Flowable<BaseResponse<Any>>

    @GET("/zhikuan/v2-0/ins/topic/subscribe-topic")
    fun subscribeTopic(
        @Query("topicId") topicId: String,
    ): Flowable<BaseResponse<Any>>

    /**
     * The shop id goes in the URL query, and the POST is sent with an empty body.
     */
    @POST("/dataline-boot/android/shop/team-follow-cancel")
    fun teamFollowCancel(
        @Query("shopId") shopId: String,
    ): Flowable<BaseResponse<Boolean>>

    @POST("/sso-auth/team/transfer-super-admin")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun transSuperManagerAuth(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * Takes no parameters, so the POST is sent with an empty body.
     */
    @POST("/sso-api/mobile-trial/update-read")
    fun trialSuccessStateRead(
    ): Flowable<BaseResponse<Boolean>>

    @POST("/dataline-boot/mobile/v1-0-7/live-bus/streamer/unbind")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun unBindingHost(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    @POST("/zhikuan/mobile/choose-style/recommend/uninterested")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun unInterestedItem(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    @POST("/dataline-boot/mobile/live-bus/streamer/cancel")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun unfollowHost(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    @POST("/dataline-boot/mobile/live-bus/douyin/shop/monitor/cancel")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun unfollowTiktokShop(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    @POST("/zhikuan/v2-0/user-uninterested/save")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun unlikePic(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    @GET("/zhikuan/v2-0/ins/topic/cancel-subscribe-topic")
    fun unsubscribeTopic(
        @Query("topicId") topicId: String,
    ): Flowable<BaseResponse<Any>>

    @POST("/zhikuan/mobile/choose-style/collect/update-customer-selection")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun updateListSelectionStatus(
        @Body jsonData: RequestBody,
    ): Flowable<BaseResponse<@JvmSuppressWildcards Int>>

    /**
     * Unlike the sample-info posts, no Content-Type is declared here, so the body's media type
     * decides it.
     */
    @POST("/zhikuan/v2-0/mn/sample/update-step-status")
    fun updateSampleStatus(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<SamplePicInfoBean>>

    @POST("/zhikuan/v2-0/homepage/tab/update")
    fun updateTabList(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    @POST("/app-dataline/mobile/department/update-user-department")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun updateUserDepartment(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    @POST("/app-dataline/mobile/data-line/team/update-user-freeze-status")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun updateUserFreezeStatus(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    @POST("/sso-api/user/edit-info")
    fun updateUserInfo(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    @POST("/zhikuan/v2-0/user-img/upload-img")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun uploadIntoInspiration(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Boolean>>

    /**
     * Unlike upload-img, this result is parsed as a BaseListResponse of Strings, so the two upload
     * calls cannot share one response type.
     */
    @POST("/zhikuan/v2-0/user-img/upload-img-result")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun uploadIntoInspirationNew(
        @Body requestBody: RequestBody,
    ): Flowable<BaseListResponse<String>>

    /**
     * Both sample-info calls return a SampleCreateResultBean. The upgrade variant below posts to a
     * separate path.
     */
    @POST("/zhikuan/v2-0/mn/sample/add-sample-info")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun uploadSampleInfo(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<SampleCreateResultBean>>

    @POST("/zhikuan/v2-0/mn/sample/upgrade-sample-info")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun uploadSampleInfofromPic(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<SampleCreateResultBean>>

    /**
     * No Content-Type is declared here, so the server receives the media type of the passed
     * RequestBody. A body built without one is sent without one.
     */
    @POST("/zhikuan/v2-0/user-img/collect-img")
    fun uploadStyleWithMultiImage(
        @Body body: RequestBody,
    ): Flowable<BaseResponse<InspirationDto>>

    @GET("/zhikuan/v2-0/search/upload-tmp-img")
    fun uploadTmpImg(
        @Query("imageUrl") imageUrl: String,
    ): Flowable<BaseResponse<String>>

    @Multipart
    @POST("/sso-api/common/user/upload-avatar")
    fun uploadUserAvatar(
        @Part fileToMultipart: MultipartBody.Part,
    ): Flowable<BaseResponse<String>>

    /**
     * packageId is sent as a query parameter, and the POST is sent with an empty body.
     */
    @POST("/dataline-boot/mobile/v1-2-0/shop/package-view")
    fun viewFindShopPackage(
        @Query("packageId") packageId: String,
    ): Flowable<BaseResponse<Any>>

    /**
     * Takes the same body type as unbindingInsBlogger below but posts to the v2-0 path.
     */
    @POST("/zhikuan/v2-0/blogger/cancel-bind-blogger")
    fun unbindInsBlogger(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    @POST("/zhikuan/ins/blogger/cancel-bind-blogger")
    fun unbindingInsBlogger(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    @POST("/zhikuan/v2-0/xhs/blogger/unbind")
    fun unbindXhsBlogger(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>


    //小红书批量关注
    @POST("/zhikuan/v2-0/xhs/blogger/batch-subscribe-blogger-and-include")
    fun xhsBatchMonitor(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>


    //小红书关注
    @GET("/zhikuan/v2-0/xhs/blogger/automatically-subscribe")
    fun xhsOneKeyMonitor(
        @Query("bloggerId") bloggerId: String,
    ): Flowable<BaseResponse<Any>>

    /**
     * All four values are non-null Strings, so each is always sent. An empty string goes out as an
     * empty parameter such as "keywords=" and is not left off; Retrofit omits a query parameter
     * only when its value is null.
     */
    @GET("/app-dataline/mobile/data-line/team/search-member")
    fun searchTeamMember(@Query("keywords") keywords: String,
                         @Query("departmentId") departmentId: String,
                         @Query("memberType") memberType: String,
                         @Query("freezeStatus") freezeStatus: String
                         ): Flowable<BaseResponse<TeamManageMemberResultBean>>
}
