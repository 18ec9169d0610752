package com.talravel.aidata.network.helper

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopPackageBean
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopPackageDismissRequest
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopPackageShopBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.record.model.ZkIncludeResultBean
import com.talravel.aidata.mvp.aidata.report.model.BannerBean
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.mvp.aidata.report.model.ReportTypeBean
import com.talravel.aidata.mvp.aidata.search.model.BaseSkuBean
import com.talravel.aidata.mvp.aidata.search.model.ShopTagBean
import com.talravel.aidata.mvp.aidata.shop.model.RecordShopBean
import com.talravel.aidata.mvp.aidata.shop.model.SaleTrendBean
import com.talravel.aidata.mvp.aidata.top.model.TopBrandModel
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.aidata.top.model.TopShopModel
import com.talravel.aidata.mvp.aidata.top.model.WordsDateModel
import com.talravel.aidata.mvp.aidata.trend.model.HotWordsModel
import com.talravel.aidata.mvp.aidata.trend.model.IndustryTrendBeanV2
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationCollectUserBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhaleCategoryBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PicTagBean
import com.talravel.aidata.network.api.ApiService
import io.reactivex.Flowable
import okhttp3.RequestBody

/**
 * Every method forwards straight to mApiService with no error handling, retries, thread switching
 * or response unwrapping, so subscribers must handle errors and scheduling themselves. The only
 * work done here is wrapping a list, fixing a literal, filling defaults and reordering arguments.
 */
class RetrofitHelper constructor(private val mApiService: ApiService) {

    fun findShopInspiration(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<FindShopModel>>> =
        mApiService.findShopInspiration(map)

    fun findShopPackageList(): Flowable<BaseResponse<ArrayList<FindShopPackageBean>>> =
        mApiService.findShopPackageList()

    /**
     * pageNo and pageSize go through without range checks. A zero or negative value reaches
     * ApiService unchanged.
     */
    fun findShopPackageShopList(
        packageId: String,
        pageNo: Int,
        pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<FindShopPackageShopBean>>> =
        mApiService.findShopPackageShopList(packageId, pageNo, pageSize)

    /**
     * The ids are wrapped in a FindShopPackageDismissRequest before sending, and the list is not
     * checked. An empty or duplicate list is passed on unchanged.
     */
    fun dismissFindShopPackageView(packageIds: List<Long>): Flowable<BaseResponse<Any>> =
        mApiService.dismissFindShopPackageView(FindShopPackageDismissRequest(packageIds))

    fun viewFindShopPackage(packageId: String): Flowable<BaseResponse<Any>> =
        mApiService.viewFindShopPackage(packageId)

    fun findShopPotential(): Flowable<BaseResponse<BasePageResponse<FindShopModel>>> =
        mApiService.findShopPotential()

    /**
     * A single string is forwarded as is, so any joining of several shop ids into it is the
     * caller's job.
     */
    fun addUserHideShop(shopIds: String): Flowable<BaseResponse<Any>> =
        mApiService.addUserHideShop(shopIds)

    fun findTopShop(requestBody: RequestBody, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<TopShopModel>>> =
        mApiService.findTopShop(requestBody,headers)

    fun findTopGoods(requestBody: RequestBody, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<TopGoodsModel>>> =
        mApiService.findTopGoods(requestBody,headers)

    fun findTopGoodsSycm(requestBody: RequestBody, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<TopGoodsModel>>> =
        mApiService.findTopGoodsSycm(requestBody,headers)

    fun findTopGoodsV3(requestBody: RequestBody, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<TopGoodsModel>>> =
        mApiService.findTopGoodsV3(requestBody,headers)

    fun findTopWords(requestBody: RequestBody): Flowable<BaseResponse<ArrayList<HotWordsModel>>> =
        mApiService.findTopWords(requestBody)

    /**
     * This has the same parameters as getWordsCategoryList but calls a different ApiService
     * method. Keep the two apart.
     */
    fun getTopWordsCategory(rootCategoryId:String,categoryId:String): Flowable<BaseResponse<ArrayList<String>>> =
        mApiService.getTopWordsCategory(rootCategoryId,categoryId)

    /**
     * This has the same parameters as getWordsTimeList but calls a different ApiService method.
     * Keep the two apart.
     */
    fun getWordsDate(rootCategoryId:String,dateRange:String): Flowable<BaseResponse<ArrayList<WordsDateModel>>> =
        mApiService.getWordsDate(rootCategoryId,dateRange)

    /**
     * Headers default to an empty map, so callers can leave them out. In contrast, findTopShop and
     * the findTopGoods variants require the caller to supply headers.
     */
    fun findTopBrand(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<TopBrandModel>>> =
        mApiService.findTopBrand(requestBody, headers)

    /**
     * This takes the same default-header rule as findTopBrand but calls a separate ApiService
     * method. The two are not interchangeable.
     */
    fun findTopPreBrand(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<TopBrandModel>>> =
    mApiService.findTopPreBrand(requestBody, headers)

    fun getUserCustom(rootCategoryId:String,type:String): Flowable<BaseResponse<ArrayList<String>>> =
        mApiService.getUserCustom(rootCategoryId,type)

    /**
     * This overload calls the one-argument ApiService method, not the two-argument one with some
     * default type. Do not merge it into the overload above.
     */
    fun getUserCustom(rootCategoryId:String): Flowable<BaseResponse<ArrayList<String>>> =
        mApiService.getUserCustom(rootCategoryId)

    fun getTaobaoTopStyleList(requestBody: RequestBody): Flowable<BaseResponse<ArrayList<String>>> =
        mApiService.getTaobaoTopStyleList(requestBody)

    /**
     * The platform argument is fixed to "mobile", so no caller can request banners for any other
     * value through this helper.
     */
    fun getReportBannerList(): Flowable<BaseListResponse<BannerBean>> =
        mApiService.getReportBannerList("mobile")

    fun getReportType(): Flowable<BaseListResponse<ReportTypeBean>> =
        mApiService.getReportType()

    fun getTrendReport(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ReportModel>>> =
        mApiService.getTrendReport(requestBody)

    fun teamFollowCancel(shopId: String): Flowable<BaseResponse<Boolean>> =
        mApiService.teamFollowCancel(shopId)

    fun getPropertyTrendMonitor(requestBody: RequestBody): Flowable<BaseResponse<ArrayList<SaleTrendBean>>> =
        mApiService.getPropertyTrendMonitor(requestBody)

    fun getCategoryTrendMonitor(requestBody: RequestBody): Flowable<BaseResponse<ArrayList<SaleTrendBean>>> =
        mApiService.getCategoryTrendMonitor(requestBody)

    fun getTrendIndustry(requestBody: RequestBody): Flowable<BaseListResponse<IndustryTrendBeanV2>> =
        mApiService.getTrendIndustry(requestBody)

    fun getPopularWords(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<HotWordsModel>>> =
        mApiService.getPopularWords(requestBody)

    /**
     * The body holds the filters while paging travels as separate arguments, so changing the page
     * needs no new body.
     */
    fun getInspirationList(requestBody: RequestBody, pageNo: Int, pageSize: Int): Flowable<BaseResponse<BasePageResponse<InspirationBean>>> =
        mApiService.getInspirationList(requestBody, pageNo, pageSize)

    fun getHotWords(requestBody: RequestBody): Flowable<BaseResponse<ArrayList<HotWordsModel>>> =
        mApiService.getHotWords(requestBody)

    fun getOtherWords(requestBody: RequestBody): Flowable<BaseResponse<ArrayList<HotWordsModel>>> =
        mApiService.getOtherWords(requestBody)

    fun getWordsCategoryList(rootCategoryId:String,categoryId:String): Flowable<BaseResponse<ArrayList<String>>> =
        mApiService.getWordsCategoryList(rootCategoryId,categoryId)

    fun getWordsTimeList(rootCategoryId:String,dateRange:String): Flowable<BaseResponse<ArrayList<WordsDateModel>>> =
        mApiService.getWordsTimeList(rootCategoryId,dateRange)

    fun getShareLink(id: String): Flowable<BaseResponse<String>> =
        mApiService.getShareLink(id)

    fun addShopByUrl(url: String): Flowable<BaseResponse<RecordShopBean>> =
        mApiService.addShopByUrl(url)

    fun getShopTag(shopId: String): Flowable<BaseResponse<ShopTagBean>> =
        mApiService.getShopTag(shopId)

    /**
     * This forwards to getTaobaoGroup even though the name has no platform in it. The Tiktok shop
     * and host groups have their own methods below, so this one returns only the Taobao set.
     */
    fun getShopGroup(): Flowable<BaseResponse<TypeGroupBean>> =
        mApiService.getTaobaoGroup()

    fun getTiktokShopGroup(): Flowable<BaseResponse<TypeGroupBean>> =
        mApiService.getTiktokShopGroup()

    fun getTiktokHostGroup(): Flowable<BaseResponse<TypeGroupBean>> =
        mApiService.getTiktokHostGroup()

    fun editTaobaoGroup(requestBody: RequestBody): Flowable<BaseResponse<String>> =
        mApiService.editTaobaoGroup(requestBody)

    fun editTiktokShopGroup(requestBody: RequestBody): Flowable<BaseResponse<String>> =
        mApiService.editTiktokShopGroup(requestBody)

    fun editTiktokHostGroup(requestBody: RequestBody): Flowable<BaseResponse<String>> =
        mApiService.editTiktokHostGroup(requestBody)

    /**
     * This forwards to createTaobaoGroup, which pairs it with getShopGroup and editTaobaoGroup.
     * Tiktok groups are created through createTiktokHostGroup and createTiktokShopGroup.
     */
    fun createGroup(requestBody: RequestBody): Flowable<BaseResponse<String>> =
        mApiService.createTaobaoGroup(requestBody)

    /**
     * Unlike create and sort, delete has no Tiktok-specific variant, so every group deletion goes
     * through this one method.
     */
    fun deleteGroup(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.deleteGroup(requestBody)

    fun sortGroup(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.sortGroup(requestBody)

    fun sortTiktokShopGroup(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.sortTiktokShopGroup(requestBody)

    fun sortTiktokHostGroup(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.sortTiktokHostGroup(requestBody)

    fun createTiktokHostGroup(requestBody: RequestBody): Flowable<BaseResponse<String>> =
        mApiService.createTiktokHostGroup(requestBody)

    fun createTiktokShopGroup(requestBody: RequestBody): Flowable<BaseResponse<String>> =
        mApiService.createTiktokShopGroup(requestBody)

    fun getRecommendGroup(shopId: String, itemId: String): Flowable<BaseResponse<ArrayList<TeamGroupBean>>> =
        mApiService.getRecommendGroup(shopId, itemId)

    fun getSettingShopGroup(shopId: String, itemId: String): Flowable<BaseResponse<TypeGroupBean>> =
        mApiService.getSettingShopGroup(shopId, itemId)

    fun addShopIntoGroup(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.addShopIntoGroup(requestBody)

    fun addHostIntoGroup(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.addHostIntoGroup(requestBody)

    fun addTiktokShopIntoGroup(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.addTiktokShopIntoGroup(requestBody)

    //获取品类筛选
    fun getGenderCategoryList(gender: String): Flowable<BaseResponse<ItemTreeValueBean>> =
        mApiService.getGenderCategoryList(gender)

    fun sendBigData(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.sendBigData(requestBody)

    fun getItemSku(itemId:String): Flowable<BaseResponse<BaseSkuBean>> =
        mApiService.getItemSku(itemId)

    fun getWhaleCategory(): Flowable<BaseListResponse<WhaleCategoryBean>> =
        mApiService.getWhaleCategory()

    /**
     * All three ids default to an empty string, so an omitted id is still sent to ApiService as a
     * value rather than being left out.
     */
    fun getQuickInspiration(blogId: String = "", platformId: String = "", sitePlatformId: String = ""): Flowable<BaseResponse<InspirationDetailBean>> =
        mApiService.getQuickInspiration(blogId, platformId, sitePlatformId)

    fun markPic(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.markPic(requestBody)

    fun unlikePic(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.unlikePic(requestBody)

    fun operateImg(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.operateImg(requestBody)

    fun getSamePicInfo(itemId: String): Flowable<BaseListResponse<InspirationCollectUserBean>> =
        mApiService.getSamePicInfo(itemId)

    fun getPicTags(entityId: String): Flowable<BaseListResponse<PicTagBean>> =
        mApiService.getPicTags(entityId)

    /**
     * The ApiService call takes customerTeamId first and the body second, the reverse of this
     * signature. When customerTeamId is omitted, null is forwarded as is rather than being
     * replaced by a default id.
     */
    fun setCustomerPrefer(requestBody: RequestBody, customerTeamId: String? = null): Flowable<BaseResponse<Any>> =
        mApiService.setCustomerPrefer(customerTeamId, requestBody)

    fun chooseHelperAddIntoInspiration(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.chooseHelperAddIntoInspiration(requestBody)

    fun unInterestedItem(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.unInterestedItem(requestBody)

    //选品助手详情页埋点
    fun addChooseGoodsViewed(data: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.addChooseGoodsViewed(data)
    //报告已查看
    fun addSearchRecord(reportId: String): Flowable<BaseResponse<Any>> =
        mApiService.addSearchRecord(reportId)

    fun applyBloggerInclude(nickName: String): Flowable<BaseResponse<ZkIncludeResultBean>> =
        mApiService.applyBloggerInclude(nickName)

    fun applyXhsBloggerInclude(bloggerId: String): Flowable<BaseResponse<ZkIncludeResultBean>> =
        mApiService.applyXhsBloggerInclude(bloggerId)
}
