package com.talravel.aidata.network.helper

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.mvp.aidata.goods.model.AddHistoryBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsPriceTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSaleTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.NewInfoBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.TeamInfoBean
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.aidata.home.model.UserInfoBean
import com.talravel.aidata.mvp.aidata.home.model.VersionCheckBean
import com.talravel.aidata.mvp.aidata.login.model.LoginResultBean
import com.talravel.aidata.mvp.aidata.mine.model.HistoryGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.radar.model.RadarGoodsBean
import com.talravel.aidata.mvp.aidata.shop.model.CategoryGoodsBean
import com.talravel.aidata.mvp.aidata.shop.model.DetailNewBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupListBean
import com.talravel.aidata.mvp.aidata.shop.model.MonitorCountBean
import com.talravel.aidata.mvp.aidata.shop.model.NewTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.SaleTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopInfoBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.model.TrendCategoryBean
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.network.api.ApiService

import io.reactivex.Flowable

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * retrofit的助手类
 */
class RetrofitHelper(private val mApiService: ApiService) {

    /**
     * Every method forwards to mApiService without retry, caching or error mapping. The only
     * values added here are the fixed headers and the page size marked below. The default headers
     * = mapOf() sends no extra headers.
     */
    fun login(phone: String, code: String, region: String): Flowable<BaseResponse<LoginResultBean>> {
        // Named arguments map code to smsCode and region to phoneCode. Reordering the wrapper's
        // parameters therefore cannot swap them silently.
        return mApiService.login(phone = phone, smsCode = code, phoneCode = region)
    }

    fun getMessageCode(phone: String, region: String): Flowable<BaseResponse<String>> {
        // region is passed as phoneCode here and in the other code requests, so it must match the
        // value later given to login or bindNewPhone.
        return mApiService.getMessageCode(phone = phone, phoneCode = region)
    }

    fun getUnbindPhoneCode(phone: String, region: String): Flowable<BaseResponse<String>> {
        return mApiService.getUnbindPhoneCode(phone = phone, phoneCode = region)
    }

    fun getBindPhoneCode(phone: String, region: String): Flowable<BaseResponse<String>> {
        return mApiService.getBindPhoneCode(phone = phone, phoneCode = region)
    }

    fun unbindOldPhone(phone: String, code: String): Flowable<BaseResponse<String>> {
        // Unbinding takes no region, unlike bindNewPhone. The old number is sent with its code
        // only.
        return mApiService.unbindOldPhone(phone = phone, smsCode = code)
    }

    fun bindNewPhone(phone: String, code: String, region: String): Flowable<BaseResponse<String>> {
        return mApiService.bindNewPhone(phone = phone, smsCode = code, phoneCode = region)
    }

    fun getUserInfo(): Flowable<BaseResponse<UserInfoBean>> {
        return mApiService.getUserInfo()
    }

    fun removeTeamUser(userId: String): Flowable<BaseResponse<Any>> {
        return mApiService.removeTeamUser(userId = userId)
    }

    fun getTeamMonitorNumber(): Flowable<BaseResponse<MonitorCountBean>> {
        return mApiService.getTeamMonitorNumber()
    }

    fun getCommonSetting(key: String): Flowable<BaseResponse<String>> {
        return mApiService.getCommonSetting(key = key)
    }

    fun setCommonSetting(key: String, value: String): Flowable<BaseResponse<String>> {
        return mApiService.setCommonSetting(key = key, value = value)
    }

    fun getTeamMonitorShopList(requestBody: RequestBody)
            : Flowable<BaseResponse<BasePageResponse<ShopMonitorItemBean>>> {
        // Always sends "key_adjust_date" = "1", the same header getMonitorGoodsData forces. Unlike
        // most methods here, callers cannot pass extra headers.
        return mApiService.getTeamMonitorShopList(requestBody = requestBody,
                headers = mapOf("key_adjust_date" to "1"))
    }

    fun addFollowShop(shopId: String, pathName: String, page: String)
            : Flowable<BaseResponse<Any>> {
        // The arguments are positional, so shopId, pathName and page must stay in the order
        // ApiService declares.
        return mApiService.addFollowShop(shopId, pathName, page)
    }

    fun cancelFollowShop(shopId: String): Flowable<BaseResponse<Any>> {
        return mApiService.cancelFollowShop(shopId)
    }

    fun getAllTaobaoCategoryList(): Flowable<BaseResponse<ArrayList<CategoryBean>>> {
        return mApiService.getAllTaobaoCategoryList()
    }

    fun getProperty(categoryId: String): Flowable<BaseResponse<ArrayList<PropertyBean>>> {
        return mApiService.getProperty(categoryId)
    }

    /**
     * The map is passed as given. Entries the caller leaves out are not filled in here.
     */
    fun getPropertyList(map: HashMap<String, String>): Flowable<BaseResponse<ArrayList<PropertyBean>>> {
        return mApiService.getPropertyList(map)
    }

    /**
     * 获取关注分组
     */
    fun getGroupList(): Flowable<BaseResponse<List<GroupListBean>>> {
        return mApiService.getGroupList()
    }

    /**
     * 获取团队基本信息
     */
    fun getTeamInfo(): Flowable<BaseResponse<TeamInfoBean>> =
            mApiService.getTeamInfo()

    //********************************      店铺相关      *****************************//

    /**
     * 店铺存活信息
     */
    fun getShopInfo(shopId: String): Flowable<BaseResponse<ShopInfoBean>> = mApiService.getShopInfo(shopId)

    /**
     * 获取店铺销售趋势
     */
    fun getSaleTrendData(requestBody: RequestBody, headers: Map<String, String> = mapOf()): Flowable<BaseResponse<ArrayList<SaleTrendBean>>> = mApiService.getSaleTrendData(requestBody, headers)

    /**
     * 获取店铺销售趋势(不区分时间精度)
     */
    fun getSaleTrendAllData(requestBody: RequestBody, headers: Map<String, String> = mapOf()): Flowable<BaseResponse<SaleTrendBean>> = mApiService.getSaleTrendAllData(requestBody, headers)

    /**
     * 获取店铺品类趋势
    */
    fun getTrendCategory(requestBody: RequestBody, configHeader: Map<String, String>): Flowable<BaseResponse<ArrayList<TrendCategoryBean>>> = mApiService.getTrendCategory(requestBody,configHeader)

    /**
     * 店铺详情-上新
     */
    fun getShopDetailNewGoodsData(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<DetailNewBean>>> = mApiService.getShopDetailNewGoodsData(requestBody)

    /**
     * 店铺详情-新品信息图
     */
    fun getShopDetailNewInfo(requestBody: RequestBody): Flowable<BaseResponse<NewInfoBean>> = mApiService.getShopDetailNewInfo(requestBody)

    /**
     * 店铺详情-爆款-所有
     */
    fun getShopDetailHotGoodsData(requestBody: RequestBody, headers: Map<String, String> = mapOf()): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> = mApiService.getShopDetailHotGoodsData(requestBody, headers)

    /**
     * 店铺详情下 所有数据接口
     */
    fun getShopDetailAllGoodsData(requestBody: RequestBody, headers: Map<String, String> = mapOf()): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> = mApiService.getShopDetailAllGoodsData(requestBody, headers)

    /**
     * 店铺详情下 图册接口
     */
    fun getShopDetailPictureAllGoodsData(requestBody: RequestBody, headers: Map<String, String> = mapOf()): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> = mApiService.getShopDetailPictureAllGoodsData(requestBody, headers)

    /**
     * 图册下单获取商品
     */
    fun getTaobaoNewImageGalleryList(requestBody: RequestBody, headers: Map<String, String> = mapOf()): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> = mApiService.getTaobaoNewImageGalleryList(requestBody, headers)

    /**
     * 获取品类趋势商品列表
     * @param requestBody 请求体
     */
    fun getTrendCategoryGoods(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<CategoryGoodsBean>>> =
            mApiService.getTrendCategoryGoods(requestBody)

    /**
     * 激活
     */
    fun setActivate(requestBody: RequestBody): Flowable<BaseResponse<Boolean>> =
            mApiService.setActivate(requestBody)
    //********************************      监控相关      *****************************//

    /**
     * 监控获取商品数据
     */
    fun getMonitorGoodsData(requestBody: RequestBody, headers: Map<String, String> = mapOf())
            : Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> {
        // The caller's map is copied by toMutableMap, so it is never changed, and
        // "key_adjust_date" = "1" is always sent. A value the caller gives for that key is
        // overwritten, and an empty default map results in that single header.
        return mApiService.getMonitorGoodsData(requestBody = requestBody, headersMap = headers.toMutableMap().apply {
            put("key_adjust_date", "1")
        })
    }

    /**
     * 获取雷达神店商品数据
     */
    fun getRadarMainGoodsData(params: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<RadarGoodsBean>>>? {
        // The return type is nullable, so Kotlin makes callers use a safe call or a null check
        // before subscribing.
        return mApiService.getRadarMainGoodsData(params)
    }


    //********************************      商品相关      *****************************//

    /**
     * 商品基本信息
     */
    fun getGoodsInfo(itemId: String) = mApiService.getGoodsInfo(itemId)

    /**
     * 查看简易商品基本信息
     */
    fun getSimpleGoodsInfo(itemId: String) = mApiService.getSimpleGoodsInfo(itemId)

    /**
     * 获取商品销售趋势
     */
    fun getGoodsSaleTrend(requestBody: RequestBody): Flowable<BaseResponse<GoodsSaleTrendBean>> =
            mApiService.getGoodsSaleTrend(requestBody)

    /**
     * 获取商品价格走势
     */
    fun getGoodsPriceTrend(requestBody: RequestBody): Flowable<BaseResponse<GoodsPriceTrendBean>> =
            mApiService.getGoodsPriceTrend(requestBody)

    /**
     * 获取商品sku趋势
     */
    fun getGoodsSkuTrend(trendMap: HashMap<String, String>): Flowable<BaseResponse<ArrayList<GoodsSkuTrendBean>>> =
            mApiService.getGoodsSkuTrend(trendMap)

    /**
     * 收藏商品
     */
    fun collectGoods(itemId: String): Flowable<BaseResponse<Any>> {
        return mApiService.collectGoods(itemId = itemId)
    }

    /**
     * 取消收藏
     */
    fun cancelCollectGoods(itemId: String): Flowable<BaseResponse<Any>> {
        return mApiService.cancelCollectGoods(itemId = itemId)
    }

    /**
     * 团队监控取消收藏
     */
    fun cancelCollectTeamTaoBaoGoods(itemId: String): Flowable<BaseResponse<Any>> {
        return mApiService.cancelCollectTeamTaoBaoGoods(itemId = itemId)
    }

    //********************************      团队相关      *****************************//

    /**
     * 获取成员列表
     */
    fun getMemberList(map: HashMap<String, String>): Flowable<BaseResponse<BasePageResponse<MemberInfoBean>>> {
        return mApiService.getMemberList(params = map)
    }


    /***********************************************活动库相关********************************************************/


    /**
     * 获取活动列表
     */
    fun getTiktokLibraryActivity(): Flowable<BaseResponse<ArrayList<TiktokLibraryActivityBean>>> = mApiService.getTiktokLibraryActivity()

    /**
     * 新增浏览记录
     */
    fun addNewHistory(requestBody: RequestBody): Flowable<BaseResponse<AddHistoryBean>> = mApiService.addNewHistory(requestBody)

    /**
     * 根据活动id获取所有商品数据
     */
    fun getTiktokLibraryGoodsList(requestBody: RequestBody, headers:Map<String,String> = mapOf()): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>> =
            mApiService.getTiktokLibraryGoodsList(requestBody,headers)

    /**
     * 根据活动id获取为您推荐商品数据
     */
    fun getTiktokLibraryRecommendGoodsList(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>> = mApiService.getTiktokLibraryRecommendGoodsList(requestBody)

    /***********************************************活动库相关********************************************************/


    /***********************************************浏览记录********************************************************/
    /**
     * 商品浏览历史列表
     */
    fun getViewHistoryGoodsList(requestBody: RequestBody)
    :Flowable<BaseResponse<ArrayList<HistoryGoodsBean>>> {
        return mApiService.getViewHistoryGoodsList(
                requestBody
        )
    }

    /***********************************************搜一搜相关***************************************************************/
    /**
     * 邀请
     */
    fun postInvite(type : String,userId: String): Flowable<BaseResponse<String>> {
        // type comes before userId here, but getInviteLink takes teamId before type. Keep the
        // positional order of each call when editing.
        return mApiService.postInvite(type,userId)
    }
    /**
     * 获取邀请链接
     */
    fun getInviteLink(teamId : String, type: String): Flowable<BaseResponse<String>> {
        return mApiService.getInviteLink(teamId,type)
    }

    /**
     * This overload fixes pageSize at 20. Page n then covers results 20*(n-1)+1 to 20*n, so page 3
     * asks for results 41 to 60.
     */
    fun searchShop(searchStr: String, pageNo: Int, timeRangeType: Int, rankStatus: String, headers: Map<String, String> = mapOf())
            : Flowable<BaseResponse<BasePageResponse<FindShopModel>>> = mApiService.searchShop(searchStr, pageNo, 20, timeRangeType, rankStatus, headers)

    /**
     * Overloads are chosen by argument count: four fixed arguments pick the version with a page
     * size of 20, five pick this one. Naming pageSize also selects this one.
     */
    fun searchShop(searchStr: String, pageNo: Int, pageSize: Int, timeRangeType: Int, rankStatus: String, headers: Map<String, String> = mapOf())
            : Flowable<BaseResponse<BasePageResponse<FindShopModel>>> = mApiService.searchShop(searchStr, pageNo, pageSize, timeRangeType, rankStatus, headers)

    /**
     * 上传用户头像
     */
    fun uploadUserAvatar(fileToMultipart: MultipartBody.Part): Flowable<BaseResponse<String>> = mApiService.uploadUserAvatar(fileToMultipart)

    /**
     * 更新用户信息
     */
    fun updateUserInfo(requestBody: RequestBody): Flowable<BaseResponse<Any>> = mApiService.updateUserInfo(requestBody)

    /**
     * 检查新版本
     */
    fun appVersionCheck(versionCode: Int): Flowable<BaseResponse<VersionCheckBean>> = mApiService.appVersionCheck(versionCode)

    /**
     * 获取店铺上新趋势
     */
    fun getShopDetailNewTrend(requestBody: RequestBody, configHeader: Map<String, String> = mapOf()): Flowable<BaseResponse<NewTrendBean>> = mApiService.getShopDetailNewTrend(requestBody, configHeader)
/***********************************************搜一搜相关***************************************************************/

}
