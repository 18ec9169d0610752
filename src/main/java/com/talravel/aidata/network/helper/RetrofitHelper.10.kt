package com.talravel.aidata.network.helper

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.report.model.ReportTypeBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveSelectorBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveTrendBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopActivityBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandRelatedBloggerBean
import com.talravel.aidata.mvp.zxh.base.model.ZxhActivityModel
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
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsInteractTrendBean
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsSaleTrendBean
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostDataTrendTotalBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostDetailBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostFansDataTrendBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostSummaryBean
import com.talravel.aidata.mvp.zxh.live.model.ZxhBaseLiveBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhCommentBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhMonitorNumBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailInfoBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailOverViewInfoBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailTrendBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhOfficialQueryTemplateBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhTakeGoodCategory
import com.talravel.aidata.mvp.zxh.note.model.ZxhWordsDistributionBean
import com.talravel.aidata.mvp.zxh.shop.model.ZxhBaseShopBean
import com.talravel.aidata.network.api.ApiService
import io.reactivex.Flowable
import java.util.ArrayList
import okhttp3.RequestBody

/**
 * Wraps the API service; each method forwards its request to mApiService.
 */
class RetrofitHelper {

    /**
     * Must be assigned before any method here runs. Reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException, so every call below fails until then. Each method
     * hands back the service's Flowable unchanged, with no threading, retry or error mapping
     * added, so callers own scheduling and error handling.
     */
    private lateinit var mApiService: ApiService

    /**
     * Paged endpoints return BaseResponse wrapping BasePageResponse. Unpaged lists come back as
     * BaseListResponse instead, so callers must unwrap the two shapes differently. The request
     * body is forwarded as given and is not checked or copied here.
     */
    fun getZxhNoteRecommendList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> =
        mApiService.getZxhNoteRecommendList(body)

    fun searchZxhStreamerList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> =
        mApiService.searchZxhStreamerList(body)

    fun searchZxhBrandList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseBrandBean>>> =
        mApiService.searchZxhBrandList(body)

    fun searchZxhGoodsList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseGoodsBean>>> =
        mApiService.searchZxhGoodsList(body)

    fun getZxhMonitorHostNoteList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> =
        mApiService.getZxhMonitorHostNoteList(body)

    fun getZxhMonitorHostBrandList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseBrandBean>>> =
        mApiService.getZxhMonitorHostBrandList(body)

    fun getZxhMonitorHostOverviewList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> =
        mApiService.getZxhMonitorHostOverviewList(body)

    fun getZxhMonitorBrandOverviewList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseBrandBean>>> =
        mApiService.getZxhMonitorBrandOverviewList(body)

    fun getZxhMonitorBrandCoopHostList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> =
        mApiService.getZxhMonitorBrandCoopHostList(body)

    fun getZxhMonitorBrandCoopNoteList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> =
        mApiService.getZxhMonitorBrandCoopNoteList(body)

    fun getZxhMonitorNoteList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> =
        mApiService.getZxhMonitorNoteList(body)

    fun getZxhHostRankList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> =
        mApiService.getZxhHostRankList(body)

    fun getZxhIndustryList(): Flowable<BaseListResponse<ZxhIndustryBean>> =
        mApiService.getZxhIndustryList()

    fun getZxhGoodsCategory(): Flowable<BaseListResponse<ZxhGoodsCategoryBean>> =
        mApiService.getZxhGoodsCategory()

    fun getZxhBrandDetail(body: RequestBody): Flowable<BaseResponse<BrandDetailInfoBean>> =
        mApiService.getZxhBrandDetail(body)

    fun getZxhBrandDetailOverViewInfo(body: RequestBody): Flowable<BaseResponse<BrandDetailSummaryBean>> =
        mApiService.getZxhBrandDetailOverViewInfo(body)

    /**
     * This endpoint, getZxhCoopCategoryAnalyze, getZxhBrandDetailStyle, getZxhHostDetailTopic and
     * getZxhCoopBrandAnalyze all decode into ZxhCoopAnalyzeBean. A change to that bean affects all
     * five.
     */
    fun getZxhCoopHostAnalyze(body: RequestBody): Flowable<BaseListResponse<ZxhCoopAnalyzeBean>> =
        mApiService.getZxhCoopHostAnalyze(body)

    fun getZxhCoopCategoryAnalyze(body: RequestBody): Flowable<BaseListResponse<ZxhCoopAnalyzeBean>> =
        mApiService.getZxhCoopCategoryAnalyze(body)

    fun getZxhBrandDetailStyle(body: RequestBody): Flowable<BaseListResponse<ZxhCoopAnalyzeBean>> =
        mApiService.getZxhBrandDetailStyle(body)

    fun getZxhBestNotesList(body: RequestBody): Flowable<BaseListResponse<ZxhBaseNoteBean>> =
        mApiService.getZxhBestNotesList(body)

    fun getZxhBrandDetailDataTrend(body: RequestBody): Flowable<BaseResponse<ZxhBrandDetailDataTrendBean>> =
        mApiService.getZxhBrandDetailDataTrend(body)

    fun getZxhDesignElementList(): Flowable<BaseListResponse<ZxhDesignLabelBean>> =
        mApiService.getZxhDesignElementList()

    fun getZxhBrandDetailNoteList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> =
        mApiService.getZxhBrandDetailNoteList(body)

    fun getZxhBrandDetailHostList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> =
        mApiService.getZxhBrandDetailHostList(body)

    /**
     * This takes the raw note id rather than a RequestBody, so callers pass the identifier
     * directly. An empty id is forwarded unchanged.
     */
    fun getZxhNoteDetailInfo(noteId: String): Flowable<BaseResponse<ZxhNoteDetailInfoBean>> =
        mApiService.getZxhNoteDetailInfo(noteId)

    fun getZxhNoteDetailOverViewInfo(body: RequestBody): Flowable<BaseResponse<ZxhNoteDetailOverViewInfoBean>> =
        mApiService.getZxhNoteDetailOverViewInfo(body)

    fun getZxhNoteDetailTrend(body: RequestBody): Flowable<BaseListResponse<ZxhNoteDetailTrendBean>> =
        mApiService.getZxhNoteDetailTrend(body)

    fun getZxhNoteSimilarList(body: RequestBody): Flowable<BaseListResponse<ZxhBaseNoteBean>> =
        mApiService.getZxhNoteSimilarList(body)

    /**
     * "OV_CONTENT" is used only when the caller omits the argument. Any other string is forwarded
     * as-is, and an empty string is not swapped for the default.
     */
    fun getZxhHostRedOvContentList(type: String = "OV_CONTENT"): Flowable<BaseListResponse<String>> =
        mApiService.getZxhHostRedOvContentList(type)

    fun getZxhHostAuthenticationList(): Flowable<BaseListResponse<String>> =
        mApiService.getZxhHostAuthenticationList()

    fun getZxhHostLevelList(): Flowable<BaseListResponse<String>> =
        mApiService.getZxhHostLevelList()

    /**
     * The payload is typed Any, so only the BaseResponse envelope fields are usable. This applies
     * equally to cancelZxhMonitor and the shield calls.
     */
    fun addZxhMonitor(body: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.addZxhMonitor(body)

    /**
     * The request body is forwarded without change. Whether cancelling an entry that is not
     * monitored is an error is decided by the service response.
     */
    fun cancelZxhMonitor(body: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.cancelZxhMonitor(body)

    /**
     * The default map only applies when no argument is passed. Any map a caller supplies replaces
     * it entirely, so a custom map without "limit" sends no limit at all. For example,
     * mapOf("name" to "x") sends just that one entry.
     */
    fun getZxhBrandList(map: Map<String, String> = mapOf("limit" to "100")): Flowable<BaseListResponse<ZxhFilterBrandBean>> =
        mApiService.getZxhBrandList(map)

    fun getCoopBrandRelatedHostList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> =
        mApiService.getCoopBrandRelatedHostList(body)

    fun getZxhHostDetailInfo(body: RequestBody): Flowable<BaseResponse<ZxhHostDetailBean>> =
        mApiService.getZxhHostDetailInfo(body)

    fun getZxhHostSummaryInfo(body: RequestBody): Flowable<BaseResponse<ZxhHostSummaryBean>> =
        mApiService.getZxhHostSummaryInfo(body)

    fun getZxhHostDetailCoopBrandList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseBrandBean>>> =
        mApiService.getZxhHostDetailCoopBrandList(body)

    fun getZxhHostDetailCoopNoteList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> =
        mApiService.getZxhHostDetailCoopNoteList(body)

    fun getZxhNoteCommentList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhCommentBean>>> =
        mApiService.getZxhNoteCommentList(body)

    fun getZxhNoteCommentDim(body: RequestBody): Flowable<BaseListResponse<String>> =
        mApiService.getZxhNoteCommentDim(body)

    /**
     * This shares ZxhWordsDistributionBean with getZxhHostDetailNoteKeywordDistribution, so the
     * two responses must keep the same shape.
     */
    fun getZxhHighFrequencyComment(body: RequestBody): Flowable<BaseListResponse<ZxhWordsDistributionBean>> =
        mApiService.getZxhHighFrequencyComment(body)

    /**
     * monitorType is forwarded verbatim. No set of accepted values is enforced here.
     */
    fun getZxhMonitorNumInfo(monitorType: String): Flowable<BaseResponse<ZxhMonitorNumBean>> =
        mApiService.getZxhMonitorNumInfo(monitorType)

    fun getZxhTbActivityList(): Flowable<BaseListResponse<ZxhActivityModel>> =
        mApiService.getZxhTbActivityList()

    /**
     * This helper name and the service method it forwards to are spelled differently. Searching
     * for one name will not find the other.
     */
    fun getZxgXhsActivityList(): Flowable<BaseListResponse<ZxhActivityModel>> =
        mApiService.getZxhXhsActivityList()

    fun getZxhHostDetailNoteKeywordDistribution(body: RequestBody): Flowable<BaseListResponse<ZxhWordsDistributionBean>> =
        mApiService.getZxhHostDetailNoteKeywordDistribution(body)

    fun getZxhHostDetailTopic(body: RequestBody): Flowable<BaseListResponse<ZxhCoopAnalyzeBean>> =
        mApiService.getZxhHostDetailTopic(body)

    fun getZxhCoopBrandAnalyze(body: RequestBody): Flowable<BaseListResponse<ZxhCoopAnalyzeBean>> =
        mApiService.getZxhCoopBrandAnalyze(body)

    fun getZxhFansNumTrend(body: RequestBody): Flowable<BaseListResponse<ZxhHostFansDataTrendBean>> =
        mApiService.getZxhFansNumTrend(body)

    fun getZxhHostDataTrend(body: RequestBody): Flowable<BaseResponse<ZxhHostDataTrendTotalBean>> =
        mApiService.getZxhHostDataTrend(body)

    /**
     * Like the monitor calls, the payload is Any, so success has to be read from the BaseResponse
     * envelope.
     */
    fun addZxhShield(body: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.addZxhShield(body)

    fun cancelZxhShield(body: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.cancelZxhShield(body)

    fun getReportLabelListTree(): Flowable<BaseListResponse<ReportTypeBean>> =
        mApiService.getReportLabelListTree()

    fun getZxhTakeGoodsCategoryList(): Flowable<BaseListResponse<ZxhTakeGoodCategory>> =
        mApiService.getZxhTakeGoodsCategoryList()

    /**
     * The id is forwarded verbatim. The result is an unpaged list, so every trend point arrives in
     * a single response.
     */
    fun getTiktokLiveTrend(id: String): Flowable<BaseListResponse<TiktokLiveTrendBean>> =
        mApiService.getTiktokLiveTrend(id)

    fun getTiktokLiveSelectorList(body: RequestBody): Flowable<BaseResponse<TiktokLiveSelectorBean>> =
        mApiService.getTiktokLiveSelectorList(body)

    fun getTiktokLiveIndustrySelectorList(body: RequestBody): Flowable<BaseResponse<TiktokLiveSelectorBean>> =
        mApiService.getTiktokLiveIndustrySelectorList(body)

    fun getZxhHostLibRecommentList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> =
        mApiService.getZxhHostLibRecommentList(body)

    /**
     * source is passed straight through. The helper adds no default, unlike
     * getZxhHostRedOvContentList.
     */
    fun getZxhOfficialQueryTemplateList(source: String): Flowable<BaseListResponse<ZxhOfficialQueryTemplateBean>> =
        mApiService.getZxhOfficialQueryTemplateList(source)

    /**
     * Forwards to getTiktokTopActivityList, but the result is a single TiktokTopActivityBean
     * inside BaseResponse, not a list response.
     */
    fun getTiktokTopActivity(): Flowable<BaseResponse<TiktokTopActivityBean>> =
        mApiService.getTiktokTopActivityList()

    /**
     * The literal "2" is always sent, so callers cannot ask for another value through this helper.
     * The payload is typed as java.util.ArrayList rather than a Kotlin List.
     */
    fun getTiktokAllCategoryList(): Flowable<BaseResponse<ArrayList<CategoryBean>>> =
        mApiService.getTiktokAllCategoryList("2")

    fun getZkBrandRelateBloggerList(brandId: String): Flowable<BaseResponse<BrandRelatedBloggerBean>> =
        mApiService.getZkBrandRelateBloggerList(brandId)

    fun getZxhGoodDetail(body: RequestBody): Flowable<BaseResponse<ZxhGoodsDetailInfoBean>> =
        mApiService.getZxhGoodDetail(body)

    fun searchZxhShopList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseShopBean>>> =
        mApiService.searchZxhShopList(body)

    fun getZxhGoodsOverViewInfo(body: RequestBody): Flowable<BaseResponse<ZxhGoodsDetailOverviewInfoBean>> =
        mApiService.getZxhGoodsOverViewInfo(body)

    fun getZxhGoodsSaleTrend(body: RequestBody): Flowable<BaseResponse<ZxhGoodsSaleTrendBean>> =
        mApiService.getZxhGoodsSaleTrend(body)

    fun getZxhGoodsInteractTrend(body: RequestBody): Flowable<BaseResponse<ZxhGoodsInteractTrendBean>> =
        mApiService.getZxhGoodsInteractTrend(body)

    fun getZxhGoodsSaleNotes(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> =
        mApiService.getZxhGoodsSaleNotes(body)

    fun getZxhStyles(): Flowable<BaseListResponse<String>> =
        mApiService.getZxhStyles()

    fun getZxhGoodsDetailCoopHosts(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> =
        mApiService.getZxhGoodsDetailCoopHosts(body)

    fun getZxhMonitorHostLiveList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseLiveBean>>> =
        mApiService.getZxhMonitorHostLiveList(body)

}
