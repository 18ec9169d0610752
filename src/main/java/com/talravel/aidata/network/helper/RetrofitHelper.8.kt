package com.talravel.aidata.network.helper

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateLimitBean
import com.talravel.aidata.mvp.aidata.home.model.AccessPathBean
import com.talravel.aidata.mvp.aidata.home.model.ChooseTemplatePicBean
import com.talravel.aidata.mvp.aidata.home.model.HomeBannerBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainTaobaoMonitorInfoBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainTaobaoRecommendCategoryBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainTiktokMonitorInfoBean
import com.talravel.aidata.mvp.aidata.home.model.RecentCategoryBean
import com.talravel.aidata.mvp.aidata.home.model.ReportTypeMappingBean
import com.talravel.aidata.mvp.aidata.home.model.ShortCutBean
import com.talravel.aidata.mvp.aidata.home.model.TabNameBean
import com.talravel.aidata.mvp.aidata.home.model.TiktokCategoryPropertyBean
import com.talravel.aidata.mvp.aidata.home.model.ZkMonitorBean
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.aidata.login.model.TeamSharingSettingBean
import com.talravel.aidata.mvp.aidata.login.model.TrialCheckStateBean
import com.talravel.aidata.mvp.aidata.login.model.UserTeamInfo
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.report.model.ReportContentEntityBean
import com.talravel.aidata.mvp.aidata.report.model.ReportImageBean
import com.talravel.aidata.mvp.aidata.report.model.ReportPicViewBean
import com.talravel.aidata.mvp.aidata.search.model.AnalysisUrlResultBean
import com.talravel.aidata.mvp.aidata.search.model.GuessBloggerBean
import com.talravel.aidata.mvp.aidata.search.model.GuessBrandBean
import com.talravel.aidata.mvp.aidata.search.model.GuessShopBean
import com.talravel.aidata.mvp.aidata.selection.model.CategoryTreeBean
import com.talravel.aidata.mvp.aidata.selection.model.TikTokCategoryHostBean
import com.talravel.aidata.mvp.aidata.splash.model.RefreshTokenBean
import com.talravel.aidata.mvp.aidata.worktab.model.CollectorBean
import com.talravel.aidata.mvp.aidata.worktab.model.DuplicateStyleBean
import com.talravel.aidata.mvp.aidata.worktab.model.InspirationTreeNodeBean
import com.talravel.aidata.mvp.aidata.worktab.model.UserWeekCollectBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.TeamPropertyBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveTrendDataBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostOverviewBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostSimilarBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.BrandChooseBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.BrandTypeBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PicAnnotationBean
import com.talravel.aidata.network.api.ApiService
import com.talravel.aidata.utils.aliyun_upload.model.entity.InspirationDto
import io.reactivex.Flowable
import javax.inject.Inject
import okhttp3.RequestBody
import retrofit2.Call

// Each method forwards a call to the injected ApiService.
class RetrofitHelper @Inject constructor(private val mApiService: ApiService) {
    /**
     * 小红书批量监控
     */
    fun xhsBatchMonitor(body: RequestBody): Flowable<BaseResponse<Any>> {
        // No method in this class adds a scheduler, retry, timeout or error mapping. Each Flowable
        // or Call is returned exactly as ApiService produced it, so callers choose threads and
        // handle failures.
        return mApiService.xhsBatchMonitor(body)
    }

    fun requestOpenTrial(body: RequestBody): Flowable<BaseResponse<String>> {
        return mApiService.requestOpenTrial(body)
    }

    fun getUserTeamInfo(): Flowable<BaseResponse<UserTeamInfo>> {
        return mApiService.getUserTeamInfo()
    }

    fun getTrialFunctionEnableState(): Flowable<BaseResponse<Boolean>> {
        return mApiService.getTrialFunctionEnableState()
    }

    fun getUserTeamInfoSync(): Call<BaseResponse<UserTeamInfo>> {
        // This returns a Retrofit Call, not a Flowable, so nothing is sent until the caller runs
        // execute() or enqueue(). execute() blocks the calling thread, so it must not run on the
        // Android main thread. A Call can be executed only once; clone it to retry.
        return mApiService.getUserTeamInfoSync()
    }

    fun quitTeam(): Flowable<BaseResponse<String>> {
        return mApiService.quitTeam()
    }

    fun existTeam(): Flowable<BaseResponse<Boolean>> {
        return mApiService.existTeam()
    }

    fun trialSuccessStateRead(): Flowable<BaseResponse<Boolean>> {
        return mApiService.trialSuccessStateRead()
    }

    fun getTrialSuccessReadState(): Flowable<BaseResponse<Boolean>> {
        return mApiService.getTrialSuccessReadState()
    }

    /**
     * 试用过程校验
     */
    fun checkTrialState(): Flowable<BaseResponse<TrialCheckStateBean>> {
        return mApiService.checkTrialState()
    }

    fun getHomeTaobaoRecommendCategory(rootCategoryId: String): Flowable<BaseListResponse<HomeMainTaobaoRecommendCategoryBean>> {
        return mApiService.getHomeTaobaoRecommendCategory(rootCategoryId)
    }

    fun setHomeTaobaoRecommendCategoryTop(body: RequestBody): Flowable<BaseResponse<Boolean>> {
        return mApiService.setHomeTaobaoRecommendCategoryTop(body)
    }

    fun recordZhikuanViewBlog(body: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.recordZhikuanViewBlog(body)
    }


    fun loadTemplateList(): Flowable<BaseListResponse<ChooseTemplateBean>> {
        return mApiService.loadTemplateList()
    }

    fun loadTemplatePicList(
        body: RequestBody,
        pageSize: Int
    ): Flowable<BaseResponse<ArrayList<ChooseTemplatePicBean>>> {
        // pageSize is passed as its own argument next to the body, so the body should not also be
        // relied on to set the page size.
        return mApiService.loadTemplatePicList(body, pageSize)
    }

    fun getHomeMainTiktokMonitorInfo(): Flowable<BaseResponse<HomeMainTiktokMonitorInfoBean>> {
        return mApiService.getHomeMainTiktokMonitorInfo()
    }

    fun getHomeMainTaobaoMonitorInfo(): Flowable<BaseResponse<HomeMainTaobaoMonitorInfoBean>> {
        return mApiService.getHomeMainTaobaoMonitorInfo()
    }

    /**删除模板列表
     *
     */
    fun requestDeleteTemplate(body: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.requestDeleteTemplate(body)
    }

    /**
     * 选款-创建新模板
     */
    fun requestCreateChooseTemplate(requestBody: RequestBody): Flowable<BaseResponse<String>> {
        return mApiService.requestCreateChooseTemplate(requestBody)
    }

    /**
     * 选款-编辑模板
     */
    fun requestEditChooseTemplate(requestBody: RequestBody): Flowable<BaseResponse<String>> {
        return mApiService.requestEditChooseTemplate(requestBody)
    }

    /**
     * 选款-模板次数
     */
    fun getChooseTemplateLimit(): Flowable<BaseResponse<ChooseTemplateLimitBean>> {
        return mApiService.getChooseTemplateLimit()
    }

    /**
     * 获取顶部轮播banner
     */
    fun getTestBanner(positionId: Int, limit: Int): Flowable<BaseListResponse<HomeBannerBean>> {
        return mApiService.getTestBanner(positionId, limit)
    }

    /**
     * 点击快捷
     */
    fun clickShortCut(shortCutId: Int): Flowable<BaseResponse<Any>> {
        return mApiService.clickShortCut(shortCutId)
    }

    /**
     * 获取快捷列表
     */
    fun getShortCutList(): Flowable<BaseListResponse<ShortCutBean>> {
        return mApiService.getShortCutList()
    }

    /**
     * 获取ins监控
     */
    fun getInsMonitorInfo(): Flowable<BaseResponse<ZkMonitorBean>> {
        return mApiService.getInsMonitorInfo()
    }

    /**
     * 获取xhs监控
     */
    fun getXhsMonitorInfo(): Flowable<BaseResponse<ZkMonitorBean>> {
        return mApiService.getXhsMonitorInfo()
    }

    /**
     * 获取tab 列表
     */
    fun getTabList(): Flowable<BaseListResponse<TabNameBean>> {
        return mApiService.getTabList()
    }

    /**
     * 修改tab 列表
     */
    fun updateTabList(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.updateTabList(requestBody)
    }

    fun getReportTypeMapping(): Flowable<BaseListResponse<ReportTypeMappingBean>> {
        return mApiService.getReportTypeMapping()
    }

    /**
     * 获取热销-新品推荐 最近浏览品类
     */
    fun getRecentCategories(): Flowable<BaseResponse<RecentCategoryBean>> {
        return mApiService.getRecentCategories()
    }

    fun getReportImageList(requestBody: RequestBody): Flowable<BaseListResponse<ReportImageBean>> {
        return mApiService.getReportImageList(requestBody)
    }

    /**
     * 获取热销-新品推荐 品类tree
     */
    fun getCategoryTree(): Flowable<BaseResponse<CategoryTreeBean>> {
        return mApiService.getCategoryTree()
    }

    /**
     * 上报品类点击
     */
    fun requestCategoryClick(body: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.requestCategoryClick(body)
    }

    /**
     * 根据品类获取主播信息
     */
    fun getTitTokHostByCategory(body: RequestBody): Flowable<BaseResponse<BasePageResponse<TikTokCategoryHostBean>>> {
        return mApiService.getTitTokHostByCategory(body)
    }

    /**
     * 获取团队共享开关
     */
    fun getTeamSharingSetting(): Flowable<BaseResponse<TeamSharingSettingBean>> {
        return mApiService.getTeamSharingSetting()
    }

    /**
     * 刷新token
     */
    fun refreshToken(token: String): Flowable<BaseResponse<RefreshTokenBean>> {
        // The token string is passed through unchanged. Any prefix or formatting the request needs
        // must already be in the string.
        return mApiService.refreshToken(token)
    }

    /**
     * 获取雷达搜索相似款列表
     * */
    fun getDuplicateStyleList(
        requestBody: RequestBody,
        start: Int,
        pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<DuplicateStyleBean>>> {
        // start and pageSize are passed as separate arguments alongside the request body. Callers
        // advance start themselves between pages.
        return mApiService.getDuplicateStyleList(requestBody, start, pageSize)
    }

    /**
     * 获取本周所有我收藏到其他功能Tab笔记 数量
     * */
    fun getUserWeekCollectMessage(): Flowable<BaseResponse<UserWeekCollectBean>> {
        return mApiService.getUserWeekCollectMessage()
    }

    /**
     * 获取收藏人列表
     * */
    fun getCollectorList(): Flowable<BaseListResponse<CollectorBean>> {
        return mApiService.getCollectorList()
    }

    /**
     * 根据样衣状态或关键词查询图片
     * */
    fun getSampleProcessList(params: HashMap<String, String>): Flowable<BaseListResponse<SampleProcessBean>> {
        // The params map is passed through unchanged, so every key the caller puts in it goes with
        // the request.
        return mApiService.getSampleProcessList(params)
    }

    /**
     * 更新样衣的状态
     * */
    fun updateSampleStatus(requestBody: RequestBody): Flowable<BaseResponse<SamplePicInfoBean>> {
        return mApiService.updateSampleStatus(requestBody)
    }

    /**
     * 移动笔记到灵感库
     * */
    fun moveBlogToInspiration(requestBody: RequestBody): Flowable<BaseResponse<String>> {
        return mApiService.moveBlogToInspiration(requestBody)
    }

    fun getRecentSampleInspiration(requestBody: RequestBody): Flowable<BaseListResponse<InspirationTreeNodeBean>> {
        return mApiService.getRecentSampleInspiration(requestBody)
    }

    fun getSampleInspirationTree(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<InspirationTreeNodeBean>>> {
        return mApiService.getSampleInspirationTree(requestBody)
    }

    /**
     * 团队本周需要标注的样衣数量
     * */
    fun getTeamNeedMarkTimes(): Flowable<BaseResponse<Int>> {
        return mApiService.getTeamNeedMarkTimes()
    }

    /**
     * 返回的所有列表图片
     */
    fun getDuplicateImageList(
        collectId: String,
    ): Flowable<BaseResponse<DuplicateStyleBean>> {
        return mApiService.getDuplicateImageList(collectId)
    }

    /**
     * 根据属性名称和性别获取 对应属性列表
     */
    fun getPropertyList(
        targetType: String,
        gender: String,
    ): Flowable<BaseListResponse<TeamPropertyBean>> {
        return mApiService.getPropertyList(targetType, gender)
    }


    /**
     * 根据灵感获取推荐笔记列表
     */
    fun getRecommendBlogByInspiration(
        body: RequestBody,
        pageNo: Int
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // The page size is fixed at 20 here, so callers only choose pageNo. Paging with another
        // size means changing this argument, which affects every caller.
        return mApiService.getRecommendBlogByInspiration(body, pageNo, 20)
    }

    /**
     * 获取笔记标注列表
     */
    fun getBlogAnnotationList(
        body: RequestBody,
    ): Flowable<BaseResponse<PicAnnotationBean>> {
        return mApiService.getBlogAnnotationList(body)
    }

    /**
     * 删除标注
     */
    fun deleteBlogAnnotation(
        body: RequestBody,
    ): Flowable<BaseResponse<Any>> {
        return mApiService.deleteBlogAnnotation(body)
    }

    /**
     * 新增标注
     */
    fun saveBlogAnnotation(
        body: RequestBody,
    ): Flowable<BaseResponse<String>> {
        return mApiService.saveBlogAnnotation(body)
    }

    /**
     * 编辑标注
     */
    fun editBlogAnnotation(
        body: RequestBody,
    ): Flowable<BaseResponse<String>> {
        return mApiService.editBlogAnnotation(body)
    }

    /**
     * 更新分组图片
     */
    fun uploadStyleWithMultiImage(
        body: RequestBody,
    ): Flowable<BaseResponse<InspirationDto>> {
        return mApiService.uploadStyleWithMultiImage(body)
    }

    /**
     * 编辑笔记图片
     */
    fun editBlogImage(
        body: RequestBody,
    ): Flowable<BaseResponse<Any>> {
        return mApiService.editBlogImage(body)
    }

    /**
     * 淘系店铺猜你想搜
     */
    fun searchTaobaoGuessShop(
        words: String,
    ): Flowable<BaseResponse<GuessShopBean>> {
        return mApiService.searchTaobaoGuessShop(words)
    }

    /**
     * 猜你想搜达人
     */
    fun searchGuessBlogger(
        words: String,
        sourceType:Int
    ): Flowable<BaseResponse<BasePageResponse<GuessBloggerBean>>> {
        return mApiService.searchGuessBlogger(words,sourceType)
    }

    /**
     * 猜你想搜品牌
     */
    fun searchGuessBrand(
        words: String
    ): Flowable<BaseResponse<BasePageResponse<GuessBrandBean>>> {
        // The second argument is always 3 for brand searches. Unlike searchGuessBlogger, callers
        // cannot choose it, so a caller that needs another value must add a parameter rather than
        // build a different body.
        return mApiService.searchGuessBrand(words, 3)
    }

    /**
     * 獲取tiktok的行業屬性與品類屬性
     */
    fun getTiktokIndustryAndCategoryProperty(
        rootCategoryId: String?,
        categoryId: String,
        newRootCategoryId: String? = null,
    ): Flowable<BaseListResponse<TiktokCategoryPropertyBean>> {
        // When newRootCategoryId is non-null, the V2 endpoint is called and rootCategoryId is
        // ignored. Otherwise the older endpoint gets rootCategoryId, which may be null, together
        // with categoryId. The default of null for newRootCategoryId keeps callers that omit it on
        // the older endpoint.
        return if (newRootCategoryId != null) {
            // An empty categoryId is sent to the V2 endpoint as null, not as an empty string. The
            // older branch below passes categoryId through unchanged, so an empty string reaches
            // that endpoint as it is.
            mApiService.getTiktokCategoryPropertyV2(newRootCategoryId, categoryId.ifEmpty { null })
        } else {
            mApiService.getTiktokIndustryAndCategoryProperty(rootCategoryId, categoryId)
        }
    }

    /**
     * 上报埋点数据
     **/
    fun reportBuriedPoint(url: String, body: RequestBody): Flowable<Any> {
        // The caller supplies the url, so this request does not go to a path fixed in ApiService.
        // The result is Flowable<Any>, not a BaseResponse, so code that expects the BaseResponse
        // wrapper cannot be reused on it.
        return mApiService.reportBuriedPoint(url = url, body = body)
    }

    /**工作台，热销-新品推荐，品牌选
        */
    fun getBrandTypeList(): Flowable<BaseListResponse<BrandTypeBean>> {
        return mApiService.getBrandTypeList()
    }

    /**工作台，热销-新品推荐，品牌选
            */
    fun getBrandChooseList(): Flowable<BaseResponse<BrandChooseBean>> {
        return mApiService.getBrandChooseList()
    }

    /**
     * 获取最新访问的

     *  */

    fun getLastAccessPath(): Flowable<BaseListResponse<AccessPathBean>> {
        // The argument is fixed at 15 for every caller of getLastAccessPath. Changing it changes
        // every screen that uses this method.
        return mApiService.getLastAccessPath(15)
    }

    /**
     * 获取经常访问的

     *  */

    fun getFrequentlyAccessPath(): Flowable<BaseListResponse<AccessPathBean>> {
        // The argument is fixed at 5 for every caller of getFrequentlyAccessPath. It is set
        // separately from the 15 in getLastAccessPath.
        return mApiService.getFrequentlyAccessPath(5)
    }


    /**上报访问的path

     *  */
    fun saveAccessPath(body: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.saveAccessPath(body)
    }

    /**
     * qr code read
     */
    fun qrCodeRead(map: HashMap<String, String>): Flowable<BaseResponse<Any>> {
        // The map is forwarded as given; this method adds or checks no keys.
        return mApiService.qrCodeRead(map)
    }

    /**
     * qrCodeConfirmLogin
     */
    fun qrCodeConfirmLogin(body: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.qrCodeConfirmLogin(body)
    }

    /**
     * 解析url类型
     */
    fun analysisUrlType(body: RequestBody): Flowable<BaseResponse<AnalysisUrlResultBean>> {
        return mApiService.analysisUrlType(body)
    }

    /**
     * 上传图片
     */
    fun uploadTmpImg(url: String): Flowable<BaseResponse<String>> {
        // Only the url string is sent, so the image is not uploaded as bytes by this call.
        return mApiService.uploadTmpImg(url)
    }

    /**
     * 获取报告详情
     */
    fun getReportPublishedList(
        reportKey: String,
    ): Flowable<BaseResponse<ReportPicViewBean>> {
        return mApiService.getReportPublishedList(reportKey)
    }



    /**
     * 根据url提取出来对应字段
     */
    fun getReportContentEntityByUrl(
        body: RequestBody,
    ): Flowable<BaseResponse<ReportContentEntityBean>> {
        return mApiService.getReportContentEntityByUrl(body)
    }


    /**
     * tiktok获取库更新时间
     */
    fun getTiktokGoodsLibTodayUpdateTime(
    ): Flowable<BaseResponse<String>> {
        return mApiService.getTiktokGoodsLibTodayUpdateTime()
    }

    /**
     * 商品库列表
     */
    fun getTiktokGoodsCommonSearch(
        body: RequestBody,
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>> {
        return mApiService.getTiktokGoodsCommonSearch(body)
    }

    /**获取商品直播趋势数据
    */
    fun getTiktokGoodsLiveTrendData(
        startDate: String,
        endDate: String,
        itemId: String,
    ): Flowable<BaseResponse<TiktokGoodsLiveTrendDataBean>> {
        // startDate, endDate and itemId are forwarded in this order. Because all three are
        // Strings, swapping two of them still compiles, so keep the argument order matched to
        // ApiService.
        return mApiService.getTiktokGoodsLiveTrendData(startDate,endDate,itemId)
    }

    /**获取商品视频趋势数据
     */
    fun getTiktokGoodsVideoTrendData(
        startDate: String,
        endDate: String,
        itemId: String,
    ): Flowable<BaseResponse<TiktokGoodsLiveTrendDataBean>> {
        // This takes the same String arguments in the same order as the live-trend call. It also
        // returns TiktokGoodsLiveTrendDataBean, so both trend calls share one result type.
        return mApiService.getTiktokGoodsVideoTrendData(startDate,endDate,itemId)
    }

    /**
     *获取主播列表
     */
    fun getTiktokHostLibList(
        body: RequestBody,
        headers:Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>> {
        // The headers map is forwarded with this request only. Callers must build it for each
        // call, because this method adds no headers of its own.
        return mApiService.getTiktokHostLibList(body,headers)
    }

    /**
     * MCN机构名称列表
     */
    fun getMCNList(): Flowable<BaseResponse<BasePageResponse<MCNBean>>> {
        return mApiService.getMCNList()
    }

    /**
     * 主播概览数据
     */
    fun getTikTokHostOverViewInfo(body: RequestBody): Flowable<BaseResponse<TikTokHostOverviewBean>> {
        return mApiService.getTikTokHostOverViewInfo(body)
    }

    /**
     * 主播相似主播列表
     */
    fun getTikTokHostSimilarList(id:String): Flowable<BaseResponse<BasePageResponse<TikTokHostSimilarBean>>> {
        // The id is passed as a plain String with no body. This differs from
        // getTikTokHostOverViewInfo, which takes a RequestBody.
        return mApiService.getTikTokHostSimilarList(id)
    }


}
