package com.talravel.aidata.network.helper

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodItemInfoChangeBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsMonitorBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsPropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSummaryBean
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.home.model.NoticeBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.top.model.TopFilterModel
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveDetailBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTrendBean
import com.talravel.aidata.mvp.tiktok.home.model.TiktokBaseGoodsBean
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopBrandBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopGoodsBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopHostBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopLiveBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopShopBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopTopicBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopVideoBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationGuestBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SubInspirationBean
import com.talravel.aidata.network.api.ApiService
import io.reactivex.Flowable
import okhttp3.RequestBody

// Wrapper methods that forward requests to mApiService and return their Flowables.
class RetrofitHelper(private val mApiService: ApiService) {

    //商品属性
    fun getGoodsPropertyInfo(itemId: String): Flowable<BaseListResponse<GoodsPropertyBean>> = mApiService.getGoodsPropertyInfo(itemId)

    //店铺分析-商品总览
    fun getGoodsSummaryInfo(itemId: String): Flowable<BaseResponse<GoodsSummaryBean>> = mApiService.getGoodsSummaryInfo(itemId,true)

    //店铺分析-商品总览-商品列表
    fun getItemChangeInfoList(jsonData: RequestBody): Flowable<BaseListResponse<GoodItemInfoChangeBean>> = mApiService.getItemChangeInfoList(jsonData)

    //获取商品流量累计列表
    fun getItemChangeInfo(jsonData: RequestBody): Flowable<BaseResponse<GoodsMonitorBean>> = mApiService.getItemChangeInfo(jsonData)

    //获取我的监控商品数量
    fun getTeamGoodsMonitors(): Flowable<BaseResponse<Int>> = mApiService.getTeamGoodsMonitors()

    /**
     * itemIdList is a single String, so a caller with several ids must combine them before
     * calling. No splitting or validation happens here.
     */
    fun sendRecommendReadList(
        type: String,
        itemIdList: String
    ): Flowable<BaseResponse<Any>> = mApiService.sendRecommendReadList(type,itemIdList)

    /**
     * This takes a HashMap of parameters rather than a RequestBody like the neighbouring monitor
     * calls. Callers must build the map, not a JSON body.
     */
    fun getMonitorHostList(params: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>> = mApiService.getMonitorHostList(params)

    fun getMonitorHostOverviewList(jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<MonitorHostOverviewBean>>> = mApiService.getMonitorHostOverviewList(jsonData)

    fun getMonitorShopList(params: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<TiktokBaseShopBean>>> = mApiService.getMonitorShopList(params)

    /**
     * headers defaults to an empty map, so callers with no extra headers can leave it out. The map
     * is handed to mApiService as given; nothing is added or removed here.
     */
    fun getMonitorHostLiveGoodsList(jsonData: RequestBody,headers:Map<String,String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>> = mApiService.getMonitorHostLiveGoodsList(jsonData,headers)

    /**
     * Same header default as getMonitorHostLiveGoodsList. Only the service call it forwards to
     * differs.
     */
    fun getMonitorHostVideoGoodsList(jsonData: RequestBody,headers:Map<String,String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>> = mApiService.getMonitorHostVideoGoodsList(jsonData,headers)

    /**
     * Same empty-map header default. The body format is whatever the caller builds; nothing is
     * checked here.
     */
    fun getMonitorShopGoodsList(jsonData: RequestBody, headers: Map<String, String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>> = mApiService.getMonitorShopGoodsList(jsonData,headers)

    /**
     * Unlike the monitor goods lists, headers has no default here. Every caller must pass a map,
     * even an empty one.
     */
    fun searchTiktokGoodsList(jsonData: RequestBody, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<TiktokBaseGoodsBean>>> = mApiService.searchTiktokGoodsList(jsonData,headers)

    /**
     * headers is required here too. Pass an empty map when no extra headers are needed.
     */
    fun getMonitorHostTodayGoodsList(jsonData: RequestBody, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>> = mApiService.getMonitorHostTodayGoodsList(jsonData,headers)

    fun searchHostTiktokGoodsList(jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<HostGoodsModel>>> = mApiService.searchHostTiktokGoodsList(jsonData)

    fun searchShopTiktokGoodsList(
        jsonData: RequestBody,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HostGoodsModel>>> = mApiService.searchShopTiktokGoodsList(jsonData,headers)

    fun searchTiktokHostList(
        jsonData: RequestBody,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>> = mApiService.searchTiktokHostList(jsonData,headers)

    fun searchTiktokLiveList(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>> = mApiService.searchTiktokLiveList(params,headers)

    fun searchTiktokShopList(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseShopBean>>> = mApiService.searchTiktokShopList(params,headers)

    fun searchTiktokVideoList(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>> = mApiService.searchTiktokVideoList(params,headers)

    /**
     * Paging comes as separate pageNo and pageSizeValue arguments beside the JSON body. Both ints
     * are forwarded unchecked, so zero or negative values reach the service as they are.
     */
    fun searchHostLiveList(
        pageNo: Int,
        pageSizeValue: Int,
        jsonData: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>> = mApiService.searchHostLiveList(pageNo,pageSizeValue,jsonData)

    fun searchHostVideoList(params: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>> = mApiService.searchHostVideoList(params)

    fun getMonitorLiveList(
        jsonData: RequestBody,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>> = mApiService.getMonitorLiveList(jsonData,headers)

    /**
     * The six values are forwarded in declaration order, and the String parameters are easy to
     * swap. limit is passed as given and is not range-checked here.
     */
    fun findTopFilterBrand(
        rootCategoryId: String,
        saleDate: String,
        shopType: String,
        type: String,
        categoryId: String,
        limit: Int
    ): Flowable<BaseResponse<ArrayList<TopFilterModel>>>  = mApiService.findTopFilterBrand(rootCategoryId,saleDate,shopType,type,categoryId,limit)

    fun findTiktokTopGoods(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopGoodsBean>>> = mApiService.findTiktokTopGoods(params,headers)

    fun findTiktokTopHost(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopHostBean>>> = mApiService.findTiktokTopHost(params,headers)

    fun findTiktokGoodsVideo(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopVideoBean>>> = mApiService.findTiktokGoodsVideo(params,headers)

    fun findTiktokTopShop(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopShopBean>>> = mApiService.findTiktokTopShop(params,headers)

    fun findTiktokTopBrand(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopBrandBean>>> = mApiService.findTiktokTopBrand(params,headers)

    fun findTiktokTopTopic(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopTopicBean>>> = mApiService.findTiktokTopTopic(params,headers)

    fun findTiktokTopLive(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopLiveBean>>> = mApiService.findTiktokTopLive(params,headers)

    fun getTiktokCategoryList(): Flowable<BaseResponse<ArrayList<CategoryBean>>> = mApiService.getTiktokCategoryList()

    /**
     * This returns DouyinCategoryNode items, while getTiktokCategoryList returns CategoryBean
     * items. The two results are not interchangeable for callers.
     */
    fun getTiktokCategoryListV2(): Flowable<BaseResponse<ArrayList<DouyinCategoryNode>>> = mApiService.getTiktokCategoryListV2()

    fun getTiktokStyleList(id: String): Flowable<BaseResponse<ArrayList<String>>> = mApiService.getTiktokStyleList(id)

    /**
     * rootId may be null and is forwarded as null. No default root is substituted here.
     */
    fun getTiktokStyleListForNewRoot(rootId: String?): Flowable<BaseResponse<ArrayList<String>>> = mApiService.getTiktokStyleListForNewRoot(rootId)

    fun getTiktokStyleList(industry: String, filter: Boolean): Flowable<BaseResponse<ArrayList<String>>> = mApiService.getTiktokStyleList(industry, false)

    fun getTiktokLiveGoodsList(jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokLiveGoodsBean>>> =mApiService.getTiktokLiveGoodsList(jsonData)

    fun getNotice(): Flowable<BaseResponse<NoticeBean>> = mApiService.getNotice()

    /**
     * version is passed through unchanged. The caller chooses which notice version is marked as
     * read.
     */
    fun readNotice(version: String): Flowable<BaseResponse<Any>> = mApiService.readNotice(version)

    fun getTiktokGoodsDetail(itemId: String): Flowable<BaseResponse<TiktokGoodsDetailBean>> = mApiService.getTiktokGoodsDetail(itemId)

    fun getShopIdFollowedStatus(shopId: String): Flowable<BaseResponse<Boolean>> = mApiService.getShopIdFollowedStatus(shopId)

    fun getTiktokLiveInfo(id: String): Flowable<BaseResponse<TiktokLiveBean>> = mApiService.getTiktokLiveInfo(id)

    fun followHost(jsonData: RequestBody): Flowable<BaseResponse<Any>> = mApiService.followHost(jsonData)

    fun followTiktokShop(jsonData: RequestBody): Flowable<BaseResponse<Any>> = mApiService.followTiktokShop(jsonData)

    fun unfollowTiktokShop(jsonData: RequestBody): Flowable<BaseResponse<Any>> = mApiService.unfollowTiktokShop(jsonData)

    fun unfollowHost(jsonData: RequestBody): Flowable<BaseResponse<Any>> = mApiService.unfollowHost(jsonData)

    /**
     * The dates are plain Strings whose format and order are not checked here. A start after the
     * end is forwarded unchanged.
     */
    fun getGoodsLiveAndFeedData(
        startDate: String,
        endDate: String,
        itemId: String,
        goodsType: String
    ): Flowable<BaseResponse<TiktokGoodsLiveDetailBean>> = mApiService.getGoodsLiveAndFeedData(startDate,endDate,itemId,goodsType)

    fun getHostInfo(jsonData: RequestBody): Flowable<BaseResponse<HostInfoBean>> = mApiService.getHostInfo(jsonData)

    /**
     * The argument order differs from getGoodsLiveAndFeedData: itemId comes first here, then
     * startDate and endDate. Swapping them still compiles because all three are Strings.
     */
    fun getTiktokGoodsSaleTrend(
        itemId: String,
        startDate: String,
        endDate: String
    ): Flowable<BaseResponse<BasePageResponse<TiktokGoodsSaleTrendBean>>> = mApiService.getTiktokGoodsSaleTrend(itemId,startDate,endDate)


    /**
     * The wrapper name differs from the service method it calls, cityTree. Search for both names
     * when tracing this request.
     */
    fun getCityTree(): Flowable<BaseResponse<ArrayList<BaseAreaBean>>> {
        return mApiService.cityTree()
    }

    fun createSubInspiration(jsonData: RequestBody): Flowable<BaseResponse<String>> {
        return mApiService.createSubInspiration(jsonData)
    }


    fun getSubInspiration(
        sortType:String,
        inspirationId:String,
        keyWord:String,
        shareUrl: String
    ): Flowable<BaseResponse<ArrayList<SubInspirationBean>>> {
        // All four arguments are non-null Strings forwarded in this order. A caller without a
        // keyword or share link must still supply a non-null value.
        return mApiService.getSubInspiration(sortType,inspirationId,keyWord,shareUrl)
    }

    fun getAllInspiration(queryType: String): Flowable<BaseResponse<AllInspirationBean>> {
        return mApiService.getAllInspiration(queryType)
    }

    fun editShareStatus(
        inspirationId: String,
        shareStatus: Int
    ): Flowable<BaseResponse<Any>> {
        // shareStatus is forwarded as a raw Int, with no range check here.
        return mApiService.editShareStatus(inspirationId, shareStatus)
    }

    /**
     * The response carries an Int, unlike the Any returned by the follow and share-status calls in
     * this class.
     */
    fun updateListSelectionStatus(body: RequestBody): Flowable<BaseResponse<Int>> {
        return mApiService.updateListSelectionStatus(body)
    }



    fun allUserList(): Flowable<BaseResponse<ArrayList<InspirationGuestBean>>> {
        return mApiService.allUserList()
    }

    fun showStatus(): Flowable<BaseResponse<String>> {
        return mApiService.showStatus()
    }

}
