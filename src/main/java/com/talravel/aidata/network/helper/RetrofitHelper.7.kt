package com.talravel.aidata.network.helper

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.RecentUpdateBloggerBean
import com.talravel.aidata.mvp.aidata.login.model.UserTeamInfo
import com.talravel.aidata.mvp.aidata.mine.model.AllAuthInfoBean
import com.talravel.aidata.mvp.aidata.mine.model.TeamQuotaBean
import com.talravel.aidata.mvp.aidata.monitor.model.RecentUpdateSiteBean
import com.talravel.aidata.mvp.aidata.team.model.TeamStatusBean
import com.talravel.aidata.mvp.aidata.team.model.UserResourceBean
import com.talravel.aidata.mvp.tiktok.brand.model.CommodityAnalysis
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandDetail
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleBean
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryBean
import com.talravel.aidata.mvp.tiktok.live.model.BarrageBean
import com.talravel.aidata.mvp.tiktok.live.model.BringGoodsAnalyzeBean
import com.talravel.aidata.mvp.tiktok.live.model.FanPortraitBean
import com.talravel.aidata.mvp.tiktok.live.model.LuckyBagsBean
import com.talravel.aidata.mvp.tiktok.live.model.TikTokAudioSource
import com.talravel.aidata.mvp.tiktok.mine.model.BindingBloggerInfoBean
import com.talravel.aidata.mvp.tiktok.mine.model.BloggerFollowBean
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindResultBean
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindState
import com.talravel.aidata.mvp.tiktok.mine.model.XhsBindBloggerInfo
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseBrandBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerRecommend
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsBestNote
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsLikeCollectRatioBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsNoteBasicDataBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsNoteDataTrend
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsNoteHot
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.mvp.zhikuan.top.model.XhsBloggerTopBean
import com.talravel.aidata.mvp.zhikuan.top.model.XhsBrandTopBean
import com.talravel.aidata.mvp.zhikuan.top.model.XhsTopHotWordsBean
import com.talravel.aidata.network.api.ApiService
import io.reactivex.Flowable
import okhttp3.RequestBody

// Network call wrappers, each forwarding its arguments to the shared ApiService.
class RetrofitHelper(private val mApiService: ApiService) {


    /**
     * Every method in this class returns the Flowable from ApiService unchanged. No retries,
     * threading, header handling or error mapping is added here, so any such behaviour belongs to
     * callers or to ApiService.
     */
    fun getMemberSummary(): Flowable<BaseResponse<TeamStatusBean>> {
        return mApiService.getMemberSummary()
    }

    fun deleteDepartment(departmentId: String): Flowable<BaseResponse<Any>> {
       return mApiService.deleteDepartment(departmentId)
    }

    fun editDepartment(requestBody: RequestBody):Flowable<BaseResponse<Any>>{
        return mApiService.editDepartment(requestBody)
    }

    fun createDepartment(requestBody: RequestBody):Flowable<BaseResponse<Any>>{
        return mApiService.createDepartment(requestBody)
    }

    fun exitTeam(requestBody: RequestBody):Flowable<BaseResponse<Any>>{
        return mApiService.exitTeam(requestBody)
    }

    fun sendQuitCode(phone:String,region:String):Flowable<BaseResponse<Any>>{
        // phone and region are forwarded as separate strings in this order, and both are String,
        // so swapping them still compiles.
        return mApiService.sendQuitCode(phone, region)
    }

    fun editMemberRole(requestBody: RequestBody):Flowable<BaseResponse<Any>>{
        return mApiService.editMemberRole(requestBody)
    }

    fun updateUserFreezeStatus(requestBody: RequestBody):Flowable<BaseResponse<Any>>{
        return mApiService.updateUserFreezeStatus(requestBody)
    }

    fun updateUserDepartment(requestBody: RequestBody):Flowable<BaseResponse<Any>>{
        return mApiService.updateUserDepartment(requestBody)
    }

    fun checkUserResource(userId:String):Flowable<BaseResponse<UserResourceBean>>{
        return mApiService.checkUserResource(userId)
    }

    fun transSuperManagerAuth(requestBody: RequestBody):Flowable<BaseResponse<Any>>{
        return mApiService.transSuperManagerAuth(requestBody)
    }

    fun transUserResource(requestBody: RequestBody):Flowable<BaseResponse<String>>{
        // The response carries a String rather than Any, unlike the other team edits above.
        return mApiService.transUserResource(requestBody)
    }

    fun saveGroupIndex(requestBody: RequestBody): Flowable<BaseResponse<Any>>{
        return mApiService.saveGroupIndex(requestBody)
    }

    fun deleteBloggerGroup(groupId:String,sourceType:String):Flowable<BaseResponse<Any>>{
       // This delete also passes sourceType, while the tiktok shop and host group deletes below
       // take only the group id.
       return mApiService.deleteBloggerGroup(groupId,sourceType)
    }

    fun deleteTiktokShopGroup(groupId:String):Flowable<BaseResponse<Any>>{
       return mApiService.deleteTiktokShopGroup(groupId)
    }

    fun deleteTiktokHostGroup(groupId:String):Flowable<BaseResponse<Any>>{
        return mApiService.deleteTiktokHostGroup(groupId)
    }

    fun editBloggerGroupInfo(requestBody: RequestBody):Flowable<BaseResponse<String>>{
        // Edit and save both return a String in the response, and both take the whole group as a
        // request body.
        return mApiService.editBloggerGroupInfo(requestBody)
    }

    fun saveBloggerGroupInfo(requestBody: RequestBody):Flowable<BaseResponse<String>>{
        return mApiService.saveBloggerGroupInfo(requestBody)
    }

    fun getBloggerGroupInfo(groupId:String):Flowable<BaseResponse<BloggerGroupListBean.Self>>{
        return mApiService.getBloggerGroupInfo(groupId)
    }

    /**
     * When headers is omitted, a new empty HashMap is built on every call, so no map is shared
     * between calls. The request goes to getTikTokGallery, whose name differs from this wrapper's.
     * searchTiktokBrand has no such default, so its callers must always pass headers.
     */
    fun getTikTokGalleryInfo(requestBody: RequestBody,headers: Map<String,String> = HashMap()):Flowable<BaseResponse<TikTokGalleryBean>>{
        return mApiService.getTikTokGallery(requestBody,headers)
    }

    fun searchTiktokBrand(params:HashMap<String,Any>,headers: Map<String,String>):Flowable<BaseResponse<BasePageResponse<TiktokBaseBrandBean>>>{
        return mApiService.searchTiktokBrand(params,headers)
    }

    fun getStreamerInGroups(streamerId:String):Flowable<BaseResponse<ArrayList<TeamGroupBean>>>{
        return mApiService.getStreamerInGroups(streamerId)
    }

    fun getShopInGroups(shopId:String):Flowable<BaseResponse<ArrayList<TeamGroupBean>>>{
        return mApiService.getShopInGroups(shopId)
    }

    fun bringGoodsAnalyze(params: HashMap<String, String>): Flowable<BaseListResponse<BringGoodsAnalyzeBean>> {
        // This returns BaseListResponse rather than BaseResponse, so callers unwrap it differently
        // from most calls in this class.
        return mApiService.bringGoodsAnalyze(params)
    }

    fun getLuckyBagsAnalyze(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<LuckyBagsBean>>> {
        return mApiService.getLuckyBagsAnalyze(requestBody)
    }
    fun getBarrageList(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<BarrageBean>>> {
        return mApiService.getBarrageList(requestBody)
    }
    fun getFanPortraitList(requestBody: RequestBody): Flowable<BaseResponse<FanPortraitBean>> {
        return mApiService.getFanPortraitList(requestBody)
    }
    fun getBrandSaleInfo(params: HashMap<String, String>):Flowable<BaseResponse<TikTokBrandSaleBean>> {
        return mApiService.getBrandSaleInfo(params)
    }
    fun getBrandDetailDataInfo(brand: String):Flowable<BaseResponse<TikTokBrandDetail>> {
        // This call and getTikTokBrandTrendInfo both return TikTokBrandDetail. This one is keyed
        // by the brand string, the trend call by a request body.
        return mApiService.getBrandDetailDataInfo(brand)
    }
    fun getTikTokBrandTrendInfo(requestBody: RequestBody):Flowable<BaseResponse<TikTokBrandDetail>> {
        return mApiService.getTikTokBrandTrendInfo(requestBody)
    }
    fun getBrandCommodityAnalysis(brand: String,rootCategoryId:String):Flowable<BaseResponse<CommodityAnalysis>> {
        // brand and rootCategoryId are both String and passed by position, so their order must
        // match the service method.
        return mApiService.getBrandCommodityAnalysis(brand, rootCategoryId)
    }

    fun getTeamQuota():Flowable<BaseResponse<TeamQuotaBean>>{
        return mApiService.getTeamQuota()
    }

    fun getDataService():Flowable<BaseResponse<UserTeamInfo>>{
        return mApiService.getDataService()
    }

    fun getAllDataService(signStatus:Int):Flowable<BaseResponse<ArrayList<AllAuthInfoBean>>>{
        return mApiService.getAllDataService(signStatus)
    }

    fun modifyTeamName(teamName:String):Flowable<BaseResponse<String>>{
        return mApiService.modifyTeamName(teamName)
    }

    fun getIndustryPreFullList(requestBody: RequestBody):Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>{
        return mApiService.getIndustryPreFullList(requestBody)
    }

    fun getIndustryPreNewList(requestBody: RequestBody):Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>{
        return mApiService.getIndustryPreNewList(requestBody)
    }

    fun getIndustryPrePayList(requestBody: RequestBody):Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>{
        return mApiService.getIndustryPrePayList(requestBody)
    }

    fun getBloggerRecommendMonitorList(bloggerId:String, sourceType:String, start:Int = 0, pageSize:Int = 30):Flowable<BaseResponse<BloggerRecommend>>{
        // If start and pageSize are left out, 0 and 30 are passed on. Callers that load more than
        // the first page must pass start themselves.
        return mApiService.getBloggerRecommendMonitorList(bloggerId, sourceType, start, pageSize)
    }

    // 知款-小红书笔记分析 start
    fun getXhsNoteAnalyzeBasicData(requestBody: RequestBody): Flowable<BaseResponse<XhsNoteBasicDataBean>> {
        return mApiService.getXhsNoteAnalyzeBasicData(requestBody)
    }

    fun getXhsNoteAnalyzeDataTrend(requestBody: RequestBody): Flowable<BaseResponse<XhsNoteDataTrend>> {
        return mApiService.getXhsNoteAnalyzeDataTrend(requestBody)
    }

    fun getXhsNoteAnalyzeNoteHot(requestBody: RequestBody): Flowable<BaseResponse<XhsNoteHot>> {
        return mApiService.getXhsNoteAnalyzeNoteHot(requestBody)
    }

    fun getXhsNoteLikeCollectRatio(requestBody: RequestBody): Flowable<BaseResponse<XhsLikeCollectRatioBean>> {
        return mApiService.getXhsNoteLikeCollectRatio(requestBody)
    }

    fun getXhsNoteBestNote(requestBody: RequestBody): Flowable<BaseResponse<XhsBestNote>> {
        return mApiService.getXhsNoteBestNote(requestBody)
    }

    // 知款-小红书笔记分析 end

    // 知款-时间表 start
    fun getRecentUpdateSubscribeBlogger(requestBody: RequestBody): Flowable<BaseResponse<RecentUpdateBloggerBean>> {
        return mApiService.getRecentUpdateSubscribeBlogger(requestBody)
    }
    fun getRecentUpdateSubscribeSite(requestBody: RequestBody): Flowable<BaseResponse<RecentUpdateSiteBean>> {
        return mApiService.getRecentUpdateSubscribeSite(requestBody)
    }
    // 知款-时间表 end

    // 小红书热点 start
    fun getXhsTopHotWordsList(start:Int , pageSize:Int,
                              gender:String,
                              rankStatus:Int,
                              type:Int,
                              headers: Map<String,String>): Flowable<BaseResponse<BasePageResponse<XhsTopHotWordsBean>>> {
        // start, pageSize, rankStatus and type are all Int and passed by position, so a mix-up
        // compiles and only shows in the results. Named arguments guard against this.
        return mApiService.getXhsTopHotWordsList(start, pageSize, gender, rankStatus, type, headers)
    }

    fun getXhsBloggerTopList(requestBody: RequestBody, start:Int , pageSize:Int, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<XhsBloggerTopBean>>> {
        return mApiService.getXhsBloggerTopList(requestBody, start, pageSize, headers)
    }

    fun getXhsBrandTopList(requestBody: RequestBody, start:Int , pageSize:Int, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<XhsBrandTopBean>>> {
        return mApiService.getXhsBrandTopList(requestBody, start, pageSize, headers)
    }

    // 小红书热点 end

    /**
     * 直播讲解音频
     * @param liveId 节目ID
     */
    fun getTiktokDetailAudioSource(liveId: String): Flowable<BaseResponse<TikTokAudioSource>> {
        return mApiService.getTiktokDetailAudioSource(liveId)
    }

    /**
     * 验证 ins 账号
     */
    fun getBindingBloggerInfo(nickName: String): Flowable<BaseResponse<BindingBloggerInfoBean>> {
        return mApiService.getBindingBloggerInfo(nickName)
    }

    /**
     * 绑定 ins 博主
     */
    fun requestBindInsBlogger(body: RequestBody): Flowable<BaseResponse<InsBindResultBean>> {
        return mApiService.requestBindInsBlogger(body)
    }

    /**
     * 绑定 xhs 博主
     */
    fun requestBindXhsBlogger(body: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.requestBindXhsBlogger(body)
    }

    /**
     * 获取 已绑定 的小红书博主列表
     */
    fun getXhsBindList(): Flowable<BaseListResponse<XhsBindBloggerInfo>> {
        // This call also returns BaseListResponse rather than BaseResponse.
        return mApiService.getXhsBindList()
    }

    /**
     * 获取 ins 绑定状态
     */
    fun getInsBindState(): Flowable<BaseResponse<InsBindState>> {
        // The wrapper and service names differ: getInsBindState forwards to
        // getInsBloggerBindStatus, so search for both names when tracing this call.
        return mApiService.getInsBloggerBindStatus()
    }

    /**
     * 更新 ins 博主
     */
    fun reloadInsBlogger(): Flowable<BaseResponse<Any>> {
        return mApiService.reloadInsBlogger()
    }

    /**
     * 更新 xhs 博主
     */
    fun reloadXhsBlogger(bloggerId: String): Flowable<BaseResponse<Any>> {
        return mApiService.reloadXhsBlogger(bloggerId)
    }

    /**
     * 解绑 ins博主
     */
    fun unbindInsBlogger(body: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.unbindInsBlogger(body)
    }

    /**
     * 解绑 xhs博主
     */
    fun unbindXhsBlogger(body: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.unbindXhsBlogger(body)
    }

    /**
     * 获取 已绑定 ins 博主的关注列表
     */
    fun getBindInsBloggerFollowList(
        bloggerId: String,
        typeList: String,
        pageSize: Int,
        pageNo: Int
    ): Flowable<BaseResponse<BasePageResponse<BloggerFollowBean>>> {
        // pageSize comes before pageNo, and both are Int, so swapped arguments still compile and
        // only show up as wrong pages. Keep this order, or use named arguments.
        return mApiService.getBindInsBloggerFollowList(bloggerId, typeList, pageSize, pageNo)
    }

    /**
     * 获取 已绑定 xhs 博主的关注列表
     */
    fun getBindXhsBloggerFollowList(
        bloggerId: String,
        typeList: String,
        pageSize: Int,
        pageNo: Int
    ): Flowable<BaseResponse<BasePageResponse<BloggerFollowBean>>> {
        // This uses the same order as the ins version, pageSize then pageNo, and the same two Int
        // arguments can be swapped without a compile error.
        return mApiService.getBindXhsBloggerFollowList(bloggerId, typeList, pageSize, pageNo)
    }

    /**
     * ins 批量订阅
     */
    fun subscribeAndIncludeInsBlogger(
        bloggerId: String,
        nickName: String
    ): Flowable<BaseResponse<Int>> {
        // The ins version needs nickName as well as bloggerId, while the xhs version below takes
        // only bloggerId. Both return an Int in the response.
        return mApiService.subscribeAndIncludeInsBlogger(bloggerId, nickName)
    }

    /**
     * xhs 批量订阅
     */
    fun subscribeAndIncludeXhsBlogger(bloggerId: String): Flowable<BaseResponse<Int>> {
        return mApiService.subscribeAndIncludeXhsBlogger(bloggerId)
    }

    /**
     * ins 修改一键监控状态
     */
    fun insOneKeyMonitor(): Flowable<BaseResponse<Any>> {
        // This overload takes no arguments and the one below takes a bloggerId. Kotlin picks
        // between them by argument count, so adding or dropping the argument at a call site
        // silently switches to the other service call.
        return mApiService.insOneKeyMonitor()
    }

    /**
     * xhs 修改一键监控状态
     */
    fun xhsOneKeyMonitor(bloggerId: String): Flowable<BaseResponse<Any>> {
        return mApiService.xhsOneKeyMonitor(bloggerId)
    }

    /**
     * ins一键监控
     */
    fun insOneKeyMonitor(bloggerId: String):Flowable<BaseResponse<Any>>{
        // This is the bloggerId overload of insOneKeyMonitor; see the no-argument version above
        // before changing either one.
        return mApiService.insOneKeyMonitor(bloggerId)
    }

    /**
     * ins批量监控
     */
    fun insBatchMonitor(body:RequestBody):Flowable<BaseResponse<Any>>{
        return mApiService.insBatchMonitor(body)
    }
}
