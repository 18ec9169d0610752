/*
 * Declares one Retrofit service interface for every HTTP call the app makes to its backend path
 * families: /dataline-boot, /zhikuan, /xhs-api, /sso-auth, /sso-api, /app-dataline, /fabric and
 * /operation. Retrofit builds the implementation from the annotations. The verb and path come from
 * @GET or @POST, and each argument becomes a query pair, form field, header, multipart part or
 * request body. The response is converted into the declared bean, usually wrapped in BaseResponse,
 * BaseListResponse or BaseResponse of BasePageResponse. Almost every method returns an RxJava
 * Flowable, so the request is only sent when the caller subscribes; the two Call-returning methods
 * are executed or enqueued by the caller. The interface keeps no state, so each call stands on its
 * own.
 */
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
import com.talravel.aidata.mvp.aidata.brand.model.BrandDetailModel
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
import retrofit2.Call
import retrofit2.http.HeaderMap
import retrofit2.http.Url
import com.talravel.aidata.mvp.aidata.browse.model.GoodsInfoBean
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateLimitBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricDetailBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricDictBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricRecommendGoodsBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricShopContactInfoBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricSupportGoodsSourceBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsPriceTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsPropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSaleTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSummaryBean
import com.talravel.aidata.mvp.aidata.home.model.AccessPathBean
import com.talravel.aidata.mvp.aidata.home.model.CommonSuggestionBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainStyleBean
import com.talravel.aidata.mvp.aidata.login.model.DepartmentBean
import com.talravel.aidata.mvp.aidata.login.model.UserTeamInfo
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.piclib.model.ValueChildrenBean
import com.talravel.aidata.mvp.aidata.selection.model.CategoryTreeBean
import com.talravel.aidata.mvp.aidata.shop.model.FabricFilterBean
import com.talravel.aidata.mvp.aidata.shop.model.FabricShopInfoBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupListBean
import com.talravel.aidata.mvp.aidata.shop.model.SaleTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopFabricBean
import com.talravel.aidata.mvp.aidata.worktab.model.CollectorBean
import com.talravel.aidata.mvp.aidata.worktab.model.DuplicateStyleBean
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailVideoInfoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveDetailBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokSimilarGoodsBean
import com.talravel.aidata.mvp.tiktok.host.model.HostFansPortraitBean
import com.talravel.aidata.mvp.tiktok.live.model.FanPortraitBean
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopVideoInfoBean
import com.talravel.aidata.mvp.zhikuan.camera.model.CameraTiktokGalleryBean
import com.talravel.aidata.mvp.zhikuan.design.model.DesignInfoBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.BrandTypeBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.mvp.aidata.brand.model.EBrandModel
import com.talravel.aidata.mvp.aidata.goods.model.GoodItemInfoChangeBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsMonitorBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainTaobaoMonitorInfoBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainTaobaoRecommendCategoryBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainTiktokMonitorInfoBean
import com.talravel.aidata.mvp.aidata.home.model.NoticeBean
import com.talravel.aidata.mvp.aidata.home.model.PackBean
import com.talravel.aidata.mvp.aidata.home.model.RecentBloggerBean
import com.talravel.aidata.mvp.aidata.home.model.ZkMonitorBean
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.aidata.mine.model.MonitorBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokShopOverviewBean
import com.talravel.aidata.mvp.aidata.opt.model.OssTokenBean
import com.talravel.aidata.mvp.aidata.record.model.InsBloggerInfoBean
import com.talravel.aidata.mvp.aidata.search.model.BaseSkuBean
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.team.model.TeamStatusBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.CooperationMemberBean
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean
import com.talravel.aidata.mvp.tiktok.live.model.LuckyBagsBean
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindState
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.InspirationPicStyleBean
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.goods.model.NewInfoBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.BasePatternBean
import com.talravel.aidata.mvp.aidata.home.model.RecentCategoryBean
import com.talravel.aidata.mvp.aidata.home.model.RecentUpdateBloggerBean
import com.talravel.aidata.mvp.aidata.home.model.ReportTypeMappingBean
import com.talravel.aidata.mvp.aidata.home.model.ShortCutBean
import com.talravel.aidata.mvp.aidata.home.model.SiteFilterDataBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.lib.model.BaseSiteBean
import com.talravel.aidata.mvp.aidata.monitor.model.RecentUpdateSiteBean
import com.talravel.aidata.mvp.aidata.radar.model.RadarGoodsBean
import com.talravel.aidata.mvp.aidata.radar.model.RadarShopBean
import com.talravel.aidata.mvp.aidata.radar.model.ResultBean
import com.talravel.aidata.mvp.aidata.report.model.BannerBean
import com.talravel.aidata.mvp.aidata.report.model.ReportContentEntityBean
import com.talravel.aidata.mvp.aidata.report.model.ReportImageBean
import com.talravel.aidata.mvp.aidata.report.model.ReportPicViewBean
import com.talravel.aidata.mvp.aidata.report.model.ReportTypeBean
import com.talravel.aidata.mvp.aidata.search.model.ShopTagBean
import com.talravel.aidata.mvp.aidata.shop.model.DetailNewBean
import com.talravel.aidata.mvp.aidata.shop.model.NewTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopInfoBean
import com.talravel.aidata.mvp.aidata.worktab.model.InspirationTreeNodeBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.TeamPropertyBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleLabelBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgHistoryBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationCollectUserBean
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternHotWordsBean
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternThemeBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PicTagBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.publish.model.PublishInfoBean
import com.talravel.aidata.mvp.zhikuan.site.model.SiteDetailInfoBean
import com.talravel.aidata.mvp.aidata.goods.model.PromotionFabricBean
import com.talravel.aidata.mvp.aidata.home.model.HomeBannerBean
import com.talravel.aidata.mvp.aidata.home.model.RecentShopBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.TabNameBean
import com.talravel.aidata.mvp.aidata.home.model.TeamInfoBean
import com.talravel.aidata.mvp.aidata.home.model.TiktokCategoryPropertyBean
import com.talravel.aidata.mvp.aidata.login.model.TeamSharingSettingBean
import com.talravel.aidata.mvp.aidata.mine.model.TeamQuotaBean
import com.talravel.aidata.mvp.aidata.shop.model.MonitorCountBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.GoodsOnSaleSkuBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.SimilarGoodsSummaryInfoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailSaleTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTypeOverviewBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokLiveFeedsTrendBean
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostCategoryAnalyzeBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostCoopTrendBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostOverviewBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostSimilarBean
import com.talravel.aidata.mvp.tiktok.live.model.TikTokAudioSource
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerFollowedBean
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerUserBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SubInspirationBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeBloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.aidata.brand.model.RecentBrandModel
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.aidata.home.model.UserInfoBean
import com.talravel.aidata.mvp.aidata.mine.model.HistoryGoodsBean
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.mvp.aidata.selection.model.TikTokCategoryHostBean
import com.talravel.aidata.mvp.aidata.shop.model.CategoryGoodsBean
import com.talravel.aidata.mvp.aidata.shop.model.TiktokShopDetailSaleDataInfoBean
import com.talravel.aidata.mvp.aidata.shop.model.TrendCategoryBean
import com.talravel.aidata.mvp.aidata.top.model.WordsDateModel
import com.talravel.aidata.mvp.aidata.trend.model.IndustryTrendBean
import com.talravel.aidata.mvp.aidata.trend.model.IndustryTrendBeanV2
import com.talravel.aidata.mvp.aidata.trend.model.MonitorOverViewInfoBean
import com.talravel.aidata.mvp.aidata.worktab.model.UserWeekCollectBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveTrendDataBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTrendBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostTrendBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveSelectorBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveTrendBean
import com.talravel.aidata.mvp.tiktok.mine.model.XhsBindBloggerInfo
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopInfoBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopActivityBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsBestNote
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsLikeCollectRatioBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsNoteBasicDataBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsNoteDataTrend
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsNoteHot
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhaleCategoryBean
import com.talravel.aidata.mvp.zhikuan.top.model.XhsBloggerTopBean
import com.talravel.aidata.mvp.zhikuan.top.model.XhsBrandTopBean
import com.talravel.aidata.mvp.zhikuan.top.model.XhsTopHotWordsBean
import com.talravel.aidata.mvp.aidata.home.model.ZhiKuanFashionStyleBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandRelatedBloggerBean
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
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateCategoryBean
import com.talravel.aidata.mvp.aidata.home.model.ChooseTemplatePicBean
import com.talravel.aidata.mvp.aidata.login.model.LoginResultBean
import com.talravel.aidata.mvp.aidata.record.model.IncludeParseResultBean
import com.talravel.aidata.mvp.aidata.search.model.GuessBloggerBean
import com.talravel.aidata.mvp.aidata.search.model.GuessBrandBean
import com.talravel.aidata.mvp.aidata.splash.model.RefreshTokenBean
import com.talravel.aidata.mvp.goodidea.search.view.bean.ImgTagsBean
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindResultBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import com.talravel.aidata.mvp.zxh.base.model.ZxhActivityModel
import com.talravel.aidata.mvp.zxh.note.model.ZxhTakeGoodCategory
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopDetailOverviewInfoBean
import com.talravel.aidata.mvp.aidata.search.model.GuessShopBean
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberResultBean
import com.talravel.aidata.mvp.tiktok.home.model.TiktokBaseGoodsBean
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseBrandBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SampleCreateResultBean
import com.talravel.aidata.mvp.zxh.shop.model.ZxhBaseShopBean
import com.talravel.aidata.utils.aliyun_upload.model.entity.InspirationDto
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.Part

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

    /**
     * Form-encoded like addFollowShop, but it sends only the shopId field and no source_page
     * header. teamFollowCancel near the end posts to the team-follow-cancel path and sends shopId
     * as a URL query instead of a form field.
     */
    @POST("/dataline-boot/android/shop/follow-cancel")
    @FormUrlEncoded
    fun cancelFollowShop(@Field("shopId") shopId: String): Flowable<BaseResponse<Any>>

    /**
     * This path has no leading slash and starts with api/, so Retrofit appends it to the base
     * URL's own path instead of resolving it from the host root as the neighbouring calls do. The
     * shop ID goes as a query on a GET. addUserHideTaobaoShop, next, sends a shopIds string to a
     * /dataline-boot path.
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

    /**
     * The caller builds requestBody as JSON that names the groups, and Retrofit passes it through
     * unchanged because it is already an okhttp3 RequestBody. editTaobaoGroup and
     * createTaobaoGroup below use the same /dataline-boot/mobile/monitor prefix, and sortGroup
     * later posts to set-group-order under it.
     */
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
     * Creates a group under the douyin streamer-group path and returns the server's String result.
     * createTiktokShopGroup follows with the shop-group path. editTiktokHostGroup,
     * deleteTiktokHostGroup and sortTiktokHostGroup act on the same streamer groups through
     * alter-group, delete-group and set-group-order.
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
     * The same activity list, read into the goods-library home's bean.
     */
    @GET("/dataline-boot/android/v2-1-0/item/get-activity-list")
    fun getHomeActivities(): Flowable<BaseResponse<List<com.talravel.aidata.mvp.aidata.home.model.HomeActivityBean>>>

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
    ): Flowable<BaseResponse<CommodityAnalysis>>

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

    /**
     * 博主包品牌列表
     */
    @POST("/zhikuan/v2-0/blogger-pack/list-blogger")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getBrandPackBrandList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Body requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<BrandMainInfoBean>>>

    /**
     * 品牌销售数据
     */
    @GET("/dataline-boot/mobile/v1-1-1/douyin/brand/sale-detail")
    fun getBrandSaleInfo(@QueryMap params: HashMap<String, String>): Flowable<BaseResponse<TikTokBrandSaleBean>>

    /**
     * 品牌潮流列表
     */
    @POST("/zhikuan/v2-0/brand-selected/list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getBrandSelectList(
        @Body requestBody: RequestBody, @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: Map<String, String>,
    ): Flowable<BaseResponse<BasePageResponse<BrandTrendBean>>>

    /**
     * 品牌类型列表
     */
    @GET("/zhikuan/v2-0/brand/count-brand-type")
    fun getBrandTypeList(): Flowable<BaseListResponse<BrandTypeBean>>

    /**
     * 获取品牌更新信息
     */
    @GET("/zhikuan/v2-0/subscribe/publish-brand-list")
    fun getBrandUpdateList(
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
        @Query("subscribeType") subscribeType: String
    ): Flowable<BaseResponse<BasePageResponse<BrandInfoBean>>>

    /**
     * 品牌关联视频数据汇总
     */
    @GET("/dataline-boot/mobile/v1-1-5/live-bus/goods-info/relate-video-summary")
    fun getBrandVideoInfoBean(
        @Query("brand") brand: String,
        @Query("startDate") startTime: String,
        @Query("endDate") endTime: String,
    ): Flowable<BaseResponse<TiktokShopVideoInfoBean>>

    /**
     * 品牌视频
     */
    @GET("/dataline-boot/mobile/v1-1-1/douyin/brand/video-list")
    fun getBrandVideoList(@QueryMap params: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>

    /**
     * 获取商品详情
     */
    @GET("/dataline-boot/mobile/new-item/radar/item/info")
    fun getBrowseGoodsInfo(
        @Query("id") id: String,
        @Query("itemId") itemId: String
    ): Flowable<BaseResponse<GoodsInfoBean>>

    /**
     * The hot category list for one type value comes back as an ArrayList inside BaseResponse, not
     * as a BaseListResponse. It uses the same CategoryBean element type as
     * getAllTaobaoCategoryList and the two douyin category-list calls, so one bean serves all
     * four.
     */
    @GET("/dataline-boot/android/hot/hot-taobao-category")
    fun getCategoryList(@Query("type") type: String):
            Flowable<BaseResponse<ArrayList<CategoryBean>>>

    /**
     * 获取类目树
     */
    @GET("/dataline-boot/mobile/category/category-tree")
    fun getCategoryTree(): Flowable<BaseResponse<CategoryTreeBean>>

    /**
     * Posts a JSON trend filter and reads a list of SaleTrendBean points. getPropertyTrendMonitor
     * further down posts to property-trend under the same monitor/trend path and reads the same
     * bean. getSaleTrendData also reads SaleTrendBean lists, so these chart calls share one point
     * shape.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/android/v2-1-0/monitor/trend/category-trend")
    fun getCategoryTrendMonitor(@Body requestBody: RequestBody): Flowable<BaseResponse<ArrayList<SaleTrendBean>>>

    /**
     * 获取可选模板数量
     */
    @GET("/zhikuan/v2-0/recommend/template/limit")
    fun getChooseTemplateLimit(): Flowable<BaseResponse<ChooseTemplateLimitBean>>

    /**
     * 获取灵感馆采集者列表
     */
    @GET("/zhikuan/v2-0/inspiration/user-selector")
    fun getCollectorList(): Flowable<BaseListResponse<CollectorBean>>

    /**
     * 获取配置信息
     */
    @GET("/sso-api/common/setting/get")
    fun getCommonSetting(@Query("key") key: String): Flowable<BaseResponse<String>>

    /**
     * 获取常用筛选字段列表
     */
    @GET("/dataline-boot/mobile/option-usage/get")
    fun getCommonSuggestionFilters(@Query("page") page: String): Flowable<BaseResponse<CommonSuggestionBean>>

    /**
     * Pages users related to the body's filter from the xhs-api monitor path. No fixed
     * Content-Type header is declared, so the media type sent is the one the caller's RequestBody
     * carries. Items use ZxhBaseHostBean, the host bean that the other xhs-api user lists in this
     * interface also read.
     */
    @POST("/xhs-api/mobile/user/monitor/xhs-user/related-user-list")
    fun getCoopBrandRelatedHostList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>>

    /**
     * 获取团队授权信息
     */
    @GET("/sso-api/team/auth-info")
    fun getDataService(): Flowable<BaseResponse<UserTeamInfo>>

    /**
     * Lists departments for one teamId. createDepartment, editDepartment and deleteDepartment,
     * near the top, and updateUserDepartment, near the end, all write to /app-dataline department
     * endpoints. deleteDepartment sends its ID as a query on a POST instead of a JSON body.
     */
    @GET("/app-dataline/mobile/department/list")
    fun getDepartmentsList(@Query("teamId") teamId: String): Flowable<BaseResponse<ArrayList<DepartmentBean>>>

    /**
     * 获取设计款信息
     */
    @GET("/zhikuan/v2-0/top/get-design")
    fun getDesignInfo(@Query("name") name: String): Flowable<BaseResponse<DesignInfoBean>>

    /**
     * 两级店铺风格列表
     */
    @GET("/dataline-boot/android/v2-1-0/industry/get-shop-style")
    fun getDoubleListShopStyleList(@Query("rootCategoryId") rootCategoryId: String): Flowable<BaseListResponse<ValueChildrenBean>>

    /**
     * 获取重复图片列表
     */
    @GET("/zhikuan/v2-0/mn/collect-statistic/v2/duplicate-image")
    fun getDuplicateImageList(
        @Query("collectId") collectId: String
    ): Flowable<BaseResponse<DuplicateStyleBean>>

    /**
     * 获取原始款列表
     */
    @POST("/zhikuan/v2-0/mn/collect-statistic/v2/duplicate-images")
    fun getDuplicateStyleList(
        @Body body: RequestBody,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<DuplicateStyleBean>>>

    /**
     * 相似抖音商品
     */
    @POST("/zhikuan/v2-0/image-bus/item/alike-dy-item")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getDySimilarDataList(
        @Header("trial_current_num") currentNum: String,
        @Body requestBody: RequestBody, @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: Map<String, String>,
    ): Flowable<BaseResponse<BasePageResponse<TiktokSimilarGoodsBean>>>

    /**
     * Same path, annotations, parameters and result type as getDySimilarDataList just above, so
     * both build an identical request. currentNum goes out as the trial_current_num header
     * alongside any entries of headers. pageNo and pageSize become queries, and the similarity
     * filter is the JSON body.
     */
    @POST("/zhikuan/v2-0/image-bus/item/alike-dy-item")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getDySimilarDataList2(
        @Header("trial_current_num") currentNum: String,
        @Body requestBody: RequestBody, @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: Map<String, String>,
    ): Flowable<BaseResponse<BasePageResponse<TiktokSimilarGoodsBean>>>

    /**
     * 相似抖音视频
     */
    @POST("/zhikuan/v2-0/image-bus/item/alike-dy-video")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getDySimilarGalleryList(
        @Body requestBody: RequestBody, @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: Map<String, String>,
    ): Flowable<BaseResponse<BasePageResponse<CameraTiktokGalleryBean>>>

    /**
     * 获取面料详情
     */
    @POST("/fabric/mobile/fabric/promotion/provide/fabric-detail")
    fun getFabricDetail(@Body requestBody: RequestBody):
            Flowable<BaseResponse<FabricDetailBean>>

    /**
     * 获取面料商品供应信息
     */
    @GET("/fabric/mobile/fabric/promotion/provide/query-promotion-company")
    fun getFabricProviderInfo(): Flowable<BaseListResponse<FabricFilterBean>>

    /**
     * Posts the caller's body to the /fabric recommend service and reads a flat list rather than a
     * page. No fixed headers are declared, so the Content-Type comes from the RequestBody the
     * caller supplies; a body built without a media type goes out without that header.
     */
    @POST("/fabric/mobile/recommend/case-list-detail-page")
    fun getFabricRecommendGoods(@Body requestBody: RequestBody):
            Flowable<BaseListResponse<FabricRecommendGoodsBean>>

    /**
     * 获取面料筛选字典
     */
    @GET("/fabric/mobile/selection/dict/list")
    fun getFabricSelectionDicts(): Flowable<BaseListResponse<FabricDictBean>>

    /**
     * Shares the query-promotion-company path with getFabricProviderInfo but adds a fabricId
     * query. The payload is read as one FabricShopContactInfoBean instead of a list of
     * FabricFilterBean, so the same endpoint is parsed in two shapes depending on which method is
     * called.
     */
    @GET("/fabric/mobile/fabric/promotion/provide/query-promotion-company")
    fun getFabricShopContactInfo(@Query("fabricId") fabricId: String):
            Flowable<BaseResponse<FabricShopContactInfoBean>>

    /**
     * Pages a merchant's fabrics into ShopFabricBean items. No start or pageNo query is declared,
     * so the merchant, the paging and any filters all have to be inside the JSON body the caller
     * builds.
     */
    @POST("/fabric/mobile/merchant/fabric-page")
    fun getFabricShopDetailFabricList(@Body requestBody: RequestBody):
            Flowable<BaseResponse<BasePageResponse<ShopFabricBean>>>

    /**
     * Same GET as getFabricSelectionDicts, but the list is read into FabricFilterBean instead of
     * FabricDictBean. The converter fills whichever fields each bean declares from the one
     * dictionary response, so the two beans can read different parts of it.
     */
    @GET("/fabric/mobile/selection/dict/list")
    fun getFabricShopFilterList(): Flowable<BaseListResponse<FabricFilterBean>>

    /**
     * Loads a fabric merchant's profile keyed by teamId, not by a shop ID.
     * getFabricShopDetailFabricList pages the same merchant's fabrics from the
     * merchant/fabric-page path.
     */
    @GET("/fabric/mobile/merchant/info")
    fun getFabricShopInfo(@Query("teamId") teamId: String):
            Flowable<BaseResponse<FabricShopInfoBean>>

    /**
     * Posts a JSON filter to fabric-source-channels and reads one FabricSupportGoodsSourceBean,
     * not a list. As with the other /fabric posts, the Content-Type header comes from the
     * RequestBody itself.
     */
    @POST("/fabric/mobile/recommend/fabric-source-channels")
    fun getFabricSupportGoodsSources(
        @Body requestBody: RequestBody
    ): Flowable<BaseResponse<FabricSupportGoodsSourceBean>>

    /**
     * 获取直播间粉丝画像
     */
    @POST("/dataline-boot/mobile/v1-2-2/live-bus/live/fans-portrait")
    fun getFanPortraitList(@Body requestBody: RequestBody): Flowable<BaseResponse<FanPortraitBean>>

    /**
     * GET by streamerId for a streamer's fan portrait. getFanPortraitList just above is the
     * live-room variant: it is a POST with a JSON body and reads FanPortraitBean instead of
     * HostFansPortraitBean.
     */
    @GET("/dataline-boot/mobile/live-bus/streamer/fans-portrait")
    fun getFansPortrait(@Query("streamerId") streamerId: String): Flowable<BaseResponse<HostFansPortraitBean>>

    /**
     * Reads one fashion-masterpiece article by articleId into the nested type
     * BasePictureBean.FashionMasterpieceDataDTO rather than into a top-level bean.
     * getFashionShootsList, next, pages the same fashion-masterpiece area.
     */
    @GET("/zhikuan/v2-0/fashion-masterpiece/get-info")
    fun getFashionShootsDetailInfo(
        @Query("articleId") articleId: String
    ): Flowable<BaseResponse<BasePictureBean.FashionMasterpieceDataDTO>>

    /**
     * start and pageSize go as queries, the filters as the JSON body and headers as extra request
     * headers. Items are read as BrandTrendBean, the element type also used by getBrandSelectList,
     * getPublishList and searchRunwayList, so these four lists share one item shape.
     */
    @POST("/zhikuan/v2-0/fashion-masterpiece/page")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getFashionShootsList(
        @Body requestBody: RequestBody, @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: Map<String, String>,
    ): Flowable<BaseResponse<BasePageResponse<BrandTrendBean>>>

    /**
     * 获取找图二级筛选列表
     */
    @GET("/zhikuan/v2-0/common/list-menu-item")
    fun getFindTitle2(@Query("menuPage") menuPage: String): Flowable<BaseResponse<ArrayList<FliterDataBean>>>

    /**
     * 获取筛选列表
     */
    @GET("/zhikuan/v2-0/common/list-common-menu-item-v2")
    fun getFliterData(): Flowable<BaseResponse<ArrayList<FliterDataBean>>>

    /**
     * Sends limit as a query and reads AccessPathBean records from frequently-list.
     * getLastAccessPath reads recent-list with the same limit and bean, and saveAccessPath posts
     * new records to the same access-path area.
     */
    @GET("/zhikuan/v2-0/access-path/frequently-list")
    fun getFrequentlyAccessPath(
        @Query("limit") limit: Int
    ): Flowable<BaseListResponse<AccessPathBean>>

    /**
     * Same city-tree GET as cityTree near the top, read into TiktokFromAreaBean instead of
     * BaseAreaBean. One response can therefore feed two screens, each with its own bean.
     */
    @GET("/dataline-boot/mobile/v2-3-0/delivery/city-tree")
    fun getFromAreaList(): Flowable<BaseResponse<ArrayList<TiktokFromAreaBean>>>

    /**
     * Pages the monitor pre-full goods list with the JSON body carrying paging and filters and
     * headers adding per-request headers. getPrePayBook and getNewHotBook read the pre-pay and
     * pre-new lists into the same HomeMainGoodsBean pages.
     */
    @POST("/dataline-boot/android/v2-1-0/item/monitor-pre-full-list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getFullPrePayBook(
        @Body requestBody: RequestBody, @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * 获取女装或男装的分类列表
     */
    @GET("/zhikuan/v2-0/common/list-category")
    fun getGenderCategoryList(@Query("gender") gender: String): Flowable<BaseResponse<ItemTreeValueBean>>

    /**
     * 商品关联视频详情
     */
    @GET("/dataline-boot/mobile/v1-1-5/live-bus/goods-info/relate-video-summary")
    fun getGoodVideoInfoBean(
        @Query("itemId") itemId: String,
        @Query("startDate") startTime: String,
        @Query("endDate") endTime: String,
    ): Flowable<BaseResponse<TiktokGoodsDetailVideoInfoBean>>

    /**
     * Pages simple-item-list into HomeMainGoodsBean. That element type is shared with getGoodsHot,
     * getGoodsRecommend, the monitor lists and searchTaobaoGoods, so these lists all parse into
     * one bean.
     */
    @POST("/dataline-boot/android/v2-1-0/item/simple-item-list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getGoodsAll(
        @Body requestBody: RequestBody, @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * 商品-相关主播列表
     */
    @POST("/dataline-boot/mobile/live-bus/streamer/item/streamer-list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getGoodsDetailStreamerList(@Body jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>

    /**
     * Differs from getGoodsAll only in its path, item/list instead of item/simple-item-list.
     * Choosing between the two picks the server-side list; parsing and headers stay the same.
     */
    @POST("/dataline-boot/android/v2-1-0/item/list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getGoodsHot(
        @Body requestBody: RequestBody, @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * 商品详情
     */
    @GET("/dataline-boot/android/v2-1-0/item/info")
    fun getGoodsInfo(
        @Query("itemId") itemId: String
    ): Flowable<BaseResponse<GoodsDetailBean>>

    /**
     * 直播/内容列表
     */
    @GET("/dataline-boot/mobile/v2-4-0/item/live-product-info")
    fun getGoodsLiveAndFeedData(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("itemId") itemId: String,
        @Query("goodsType") goodsType: String,
    ): Flowable<BaseResponse<TiktokGoodsLiveDetailBean>>

    /**
     * 商品关联直播数据汇总
     */
    @GET("/dataline-boot/mobile/v1-1-5/live-bus/goods-info/relate-live-summary")
    fun getGoodsLiveInfoBean(
        @Query("itemId") itemId: String,
        @Query("startDate") startTime: String,
        @Query("endDate") endTime: String,
    ): Flowable<BaseResponse<TiktokGoodsLiveInfoBean>>

    /**
     * 商品-相关直播列表
     */
    @POST("/dataline-boot/mobile/live-bus/live/item/live-list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getGoodsLiveList(@Body jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>

    /**
     * 获取选款新款推荐
     */
    @POST("/dataline-boot/android/v2-1-0/item/new-item-recommend")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getGoodsNewsRecommend(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * 商品价格走势
     */
    @POST("/dataline-boot/mobile/v2_3_7/item/price-trend")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getGoodsPriceTrend(@Body requestBody: RequestBody): Flowable<BaseResponse<GoodsPriceTrendBean>>

    /**
     * 商品属性-商品详情
     */
    @GET("/dataline-boot/mobile/v2_3_7/item/property-info-item")
    fun getGoodsPropertyInfo(@Query("itemId") itemId: String): Flowable<BaseListResponse<GoodsPropertyBean>>

    /**
     * 获取选款推荐
     */
    @POST("/dataline-boot/android/v2-1-0/item/recommend")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getGoodsRecommend(
        @Body requestBody: RequestBody, @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * 商品销售趋势
     */
    @POST("/dataline-boot/android/v2-1-0/item/sale-trend")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getGoodsSaleTrend(@Body requestBody: RequestBody): Flowable<BaseResponse<GoodsSaleTrendBean>>

    /**
     * 获取在架规格量趋势
     */
    @GET("/dataline-boot/mobile/item/sku-trend-on-stock")
    fun getGoodsSkuListOnStock(
        @Query("itemId") itemId: String,
        @Query("type") type: String,
    ): Flowable<BaseListResponse<GoodsSkuTrendBean>>

    /**
     * Sends each entry of trendParams as a query pair in the map's iteration order, so {itemId=9,
     * type=color} becomes itemId=9&type=color and an empty map sends none. The result is an
     * ArrayList of GoodsSkuTrendBean inside BaseResponse, unlike getGoodsSkuListOnStock, which
     * reads a BaseListResponse.
     */
    @GET("/dataline-boot/android/v1.0.1/item/sku-trend")
    fun getGoodsSkuTrend(@QueryMap trendParams: HashMap<String, String>):
            Flowable<BaseResponse<ArrayList<GoodsSkuTrendBean>>>

    /**
     * 获取商品规格评论
     */
    @GET("/dataline-boot/mobile/v2_3_7/item/comment/summary")
    fun getGoodsSummaryInfo(
        @Query("itemId") itemId: String, @Query("needExtraInfo") needExtraInfo: Boolean
    ): Flowable<BaseResponse<GoodsSummaryBean>>

    /**
     * 商品-相关视频列表
     */
    @POST("/dataline-boot/mobile/live-bus/video/item/video-list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getGoodsVideoList(@Body jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>

    /**
     * 获取集团列表
     */
    @GET("/dataline-boot/android/group/group-list")
    fun getGroupList(): Flowable<BaseResponse<List<GroupListBean>>>

    /**
     * Posts the JSON filter to the style-trend term-word list and reads a flat list of
     * HomeMainStyleBean. getHomeMainStylePicList further down pages images from the same
     * style-trend area.
     */
    @POST("/zhikuan/mobile/style-trend/term-word-list")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun getHomeMainStyleList(@Body requestBody: RequestBody): Flowable<BaseListResponse<HomeMainStyleBean>>

    /**
     * 发送短信验证码
     */
    @GET("/sso-auth/sms/send-login-code")
    fun getMessageCode(@Query("phone") phone: String, @Query("region") region: String): Flowable<BaseResponse<String>>

    /**
     * Asks the server to generate an invite URL for teamId and type and returns it as a String.
     * postInvite later posts a status and a userId to review-member under the same team path.
     */
    @GET("/app-dataline/mobile/data-line/team/generate-invite-url")
    fun getInviteLink(@Query("teamId") teamId: String, @Query("type") type: String): Flowable<BaseResponse<String>>

    /**
     * Reads member counts into TeamStatusBean with no argument at all, so no team ID is sent.
     * getMemberList, next, pages the members themselves.
     */
    @GET("/app-dataline/mobile/data-line/team/member-summary")
    fun getMemberSummary(): Flowable<BaseResponse<TeamStatusBean>>

    /**
     * Every map entry becomes a query pair, and the result is a paged MemberInfoBean list.
     * searchTeamMember at the end of the interface uses the search-member path with four fixed
     * queries instead of a map.
     */
    @GET("/app-dataline/mobile/data-line/team/member")
    fun getMemberList(@QueryMap map: HashMap<String, String>): Flowable<BaseResponse<BasePageResponse<MemberInfoBean>>>

    /**
     * Posts a live filter and reads a paged LuckyBagsBean list. No fixed Content-Type is declared,
     * so the media type is whatever the caller's RequestBody sets.
     */
    @POST("/dataline-boot/mobile/v1-2-2/live-bus/live/lucky-bags")
    fun getLuckyBagsAnalyze(@Body body: RequestBody): Flowable<BaseResponse<BasePageResponse<LuckyBagsBean>>>

    /**
     * 获取抖音达人信息
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/streamer/info")
    fun getHostInfo(@Body jsonData: RequestBody): Flowable<BaseResponse<HostInfoBean>>

    /**
     * 获取抖音达人实时直播
     */
    @POST("/dataline-boot/mobile/live-bus/monitor/monitor-live")
    fun getMonitorHostRealTimeLiveList(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>

    /**
     * 获取抖音达人实时直播商品
     */
    @POST("/dataline-boot/mobile/live-bus/monitor/monitor-live-goods")
    fun getMonitorHostRealTimeLiveGoods(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>

    /**
     * 获取监控抖音店铺下 合作达人
     */
    @POST("/dataline-boot/mobile/live-bus/monitor/shop-coop-streamer")
    fun getMonitorShopCoopHostList(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>>

    /**
     * 获取监控抖音店铺下 合作直播
     */
    @POST("/dataline-boot/mobile/live-bus/monitor/shop-live-list")
    fun getMonitorShopCoopLiveList(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>

    /**
     * 获取监控抖音店铺合作的橱窗商品列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/douyin/window-goods/monitor/goods-list")
    fun getMonitorShopGoodsList(
        @Body jsonData: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>

    /**
     * 获取监控抖音达人合作品牌
     */
    @POST("/dataline-boot/mobile/live-bus/monitor/streamer-coop-brand")
    fun getMonitorHostCoopBrandList(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>>

    /**
     * 获取监控抖音达人合作抖店
     */
    @POST("/dataline-boot/mobile/live-bus/monitor/streamer-coop-shop")
    fun getMonitorHostCoopShopList(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>>

    /**
     * 获取抖音达人直播带货商品
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/monitor/live-goods-list")
    fun getMonitorHostLiveGoodsList(
        @Body jsonData: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>

    /**
     * 获取抖音达人视频带货商品
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/monitor/video-goods-list")
    fun getMonitorHostVideoGoodsList(
        @Body jsonData: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>

    /**
     * 获取抖音达人当日带货商品
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/goods/search")
    fun getMonitorHostTodayGoodsList(
        @Body jsonData: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>

    /**
     * 获取达人监控概况
     */
    @POST("/dataline-boot/mobile/live-bus/monitor/streamer-overview")
    fun getMonitorHostOverviewList(
        @Body body: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<MonitorHostOverviewBean>>>

    /**
     * 获取监控店铺
     */
    @GET("/dataline-boot/mobile/live-bus/douyin/shop/monitor/shop-list")
    fun getMonitorShopList(
        @QueryMap params: HashMap<String, Any>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseShopBean>>>

    /**
     * 获取监控抖音达人
     */
    @GET("/dataline-boot/mobile/live-bus/streamer/monitor")
    fun getMonitorHostList(
        @QueryMap params: HashMap<String, Any>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>

    /**
     * 获取抖音监控店铺概况
     */
    @POST("/dataline-boot/mobile/live-bus/monitor/shop-overview")
    fun getMonitorShopOverviewList(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokShopOverviewBean>>>

    /**
     * 达人直播监控
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/live/monitor")
    fun getMonitorLiveList(@Body jsonData: RequestBody, @HeaderMap headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>

    /**
     * 监控热卖商品
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/android/v2-1-0/item/monitor-list")
    fun getMonitorHotSell(
        @Body requestBody: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * 选品_新品监控
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/android/v2-1-0/item/monitor-new-item-list")
    fun getNewSell(
        @Body requestBody: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * 监控预上新商品
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/android/v2-1-0/item/monitor-pre-new-list")
    fun getNewHotBook(
        @Body requestBody: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * 商品监控
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v2-3-1/monitor-item/item-list")
    fun getMonitorGoodsData(
        @Body requestBody: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * 获取热门品牌
     */
    @GET("/dataline-boot/android/v2-1-x/brand/hot-brand")
    fun getHotBrandList(@Query("rootCategoryId") rootCategoryId: String): Flowable<BaseResponse<ArrayList<EBrandModel>>>

    /**
     * Posts to get-intelligent-list. getOtherWords, next, and findTopWords earlier both post to
     * list-hot-word with the same types, so those two build the same request under different
     * names.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/android/v2-1-0/item/word/get-intelligent-list")
    fun getHotWords(@Body requestBody: RequestBody): Flowable<BaseResponse<ArrayList<HotWordsModel>>>

    /**
     * Identical path, headers, body and result to findTopWords.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/android/v2-1-0/item/word/list-hot-word")
    fun getOtherWords(@Body requestBody: RequestBody): Flowable<BaseResponse<ArrayList<HotWordsModel>>>

    /**
     * Industry-wide pre-pay list, paged by the JSON body. The pre-new and pre-full methods below
     * have the same signature and differ only in path. Unlike getFullPrePayBook, this family takes
     * no header map.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v2-0-x/item/items-pre-pay-list")
    fun getIndustryPrePayList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * Pre-new counterpart of getIndustryPrePayList; only the path differs.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v2-0-x/item/items-pre-new-list")
    fun getIndustryPreNewList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * Pre-full counterpart of getIndustryPrePayList; only the path differs.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v2-0-x/item/items-pre-full-list")
    fun getIndustryPreFullList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * Pages industry goods into HomeMainGoodsBean. Unlike getGoodsHot and getGoodsAll it takes no
     * header map, so only the two fixed headers are sent.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/android/v2-1-0/item/industry-item-list")
    fun getIndustryGoodsList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * Reads item information changes as a flat BaseListResponse. getItemChangeInfo, next, posts a
     * body to change-summary and reads a single GoodsMonitorBean.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/itemInfoChange/change-list")
    fun getItemChangeInfoList(@Body jsonData: RequestBody): Flowable<BaseListResponse<GoodItemInfoChangeBean>>

    /**
     * Summary for the same change data as getItemChangeInfoList, read as one GoodsMonitorBean.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/itemInfoChange/change-summary")
    fun getItemChangeInfo(@Body jsonData: RequestBody): Flowable<BaseResponse<GoodsMonitorBean>>

    /**
     * SKU info for one itemId, read into BaseSkuBean.
     */
    @GET("/dataline-boot/mobile/v2-2-0/item/sku-info")
    fun getItemSku(@Query("itemId") itemId: String): Flowable<BaseResponse<BaseSkuBean>>

    /**
     * The image URL is sent as the mainUrl query. Retrofit URL-encodes it, so a URL that has its
     * own ? and & still arrives as one parameter. The boxes come back as a list of ImgBoxBean.
     */
    @GET("/zhikuan/v2-0/image-bus/get-box")
    fun getImgBoxInfo(
        @Query("mainUrl") mainUrl: String
    ): Flowable<BaseListResponse<ImgBoxBean>>

    /**
     * Kotlin picks this overload by its argument types. With a RequestBody it POSTs to
     * /zhikuan/v2-0/brand/list with start and pageSize queries and reads BrandMainInfoBean pages.
     * With a single String it calls the dataline hot-brand GET and reads EBrandModel.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/brand/list")
    fun getHotBrandList(
        @Body requestBody: RequestBody,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<BrandMainInfoBean>>>

    /**
     * Pages style-trend images with start and pageSize as queries. headers is sent on top of the
     * two fixed headers, and items are read as BasePictureBean.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/mobile/style-trend/page-trend-img")
    fun getHomeMainStylePicList(
        @Body requestBody: RequestBody,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /**
     * No parameters; reads the homepage monitor summary from /homepage/taobao. The dy call below
     * reads the parallel HomeMainTiktokMonitorInfoBean.
     */
    @GET("/dataline-boot/mobile/homepage/taobao")
    fun getHomeMainTaobaoMonitorInfo(): Flowable<BaseResponse<HomeMainTaobaoMonitorInfoBean>>

    /**
     * Parallel to getHomeMainTaobaoMonitorInfo, for the /homepage/dy block.
     */
    @GET("/dataline-boot/mobile/homepage/dy")
    fun getHomeMainTiktokMonitorInfo(): Flowable<BaseResponse<HomeMainTiktokMonitorInfoBean>>

    /**
     * Reads recommended hot categories for one root category. setHomeTaobaoRecommendCategoryTop
     * near the end posts to set-top under the same hot-category path.
     */
    @GET("/dataline-boot/android/item/recommend/hot-category/get")
    fun getHomeTaobaoRecommendCategory(@Query("rootCategoryId") rootCategoryId: String): Flowable<BaseListResponse<HomeMainTaobaoRecommendCategoryBean>>

    /**
     * Reads the subscription summary from subscribe/homepage/ins. getXhsMonitorInfo reads the same
     * ZkMonitorBean from subscribe/homepage/xhs.
     */
    @GET("/zhikuan/v2-0/subscribe/homepage/ins")
    fun getInsMonitorInfo(): Flowable<BaseResponse<ZkMonitorBean>>

    /**
     * The Kotlin parameter is called nickName, but the value is sent under the query name
     * bloggerId, so the server receives bloggerId=<value>.
     */
    @GET("/zhikuan/v2-0/blogger/get-blogger-info-by-nickname")
    fun getInsBloggerInfoByNickName(@Query("bloggerId") nickName: String): Flowable<BaseResponse<InsBloggerInfoBean>>

    /**
     * pageSize is the only query. getXhsRecentBloggerList reads the same RecentBloggerBean list
     * from the xhs blogger path.
     */
    @GET("/zhikuan/v2-0/blogger/recent-viewed")
    fun getInsRecentBloggerList(@Query("pageSize") pageSize: Int): Flowable<BaseListResponse<RecentBloggerBean>>

    /**
     * Longest of three getInspirationList overloads. All eight values go as queries, and Int
     * values are written in decimal, so start 0 and pageSize 20 become start=0&pageSize=20. This
     * overload and the five-argument one both call list-inspiration; searchChildInspirationList
     * calls it too, with parentId.
     */
    @GET("/zhikuan/v2-0/inspiration/list-inspiration")
    fun getInspirationList(
        @Query("queryType") queryType: String,
        @Query("rankStatus") rankStatus: String,
        @Query("blogId") blogId: String,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
        @Query("defaultFirstStatus") defaultFirstStatus: Int
        , @Query("shareStatus") shareStatus: String, @Query("topFirstStatus") topFirstStatus: String,
    ): Flowable<BaseResponse<BasePageResponse<InspirationBean>>>

    /**
     * Five-argument overload of the same GET. defaultFirstStatus, shareStatus and topFirstStatus
     * are simply absent from the URL.
     */
    @GET("/zhikuan/v2-0/inspiration/list-inspiration")
    fun getInspirationList(
        @Query("queryType") queryType: String,
        @Query("rankStatus") rankStatus: String,
        @Query("blogId") blogId: String,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
    ): Flowable<BaseResponse<BasePageResponse<InspirationBean>>>

    /**
     * Kotlin selects this overload when the first argument is a RequestBody. It POSTs to
     * list-inspiration-style and pages with pageNo rather than start, and reads the same
     * InspirationBean pages.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/inspiration/list-inspiration-style")
    fun getInspirationList(
        @Body requestBody: RequestBody,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<InspirationBean>>>

    /**
     * Posts the inspiration query and reads a page of BasePictureBean.
     * getInspirationDetailListByUrl, next, uses list-share-blog with the same types.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/inspiration/list-blog")
    fun getInspirationDetailList(
        @Body requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /**
     * Shared-link counterpart of getInspirationDetailList. No query is declared, so the share
     * reference has to be inside the JSON body.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/inspiration/list-share-blog")
    fun getInspirationDetailListByUrl(
        @Body requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /**
     * Reads one inspiration by inspirationId. getInspirationDetailByUrl, next, reads the same
     * InspirationDetailBean from a shareUrl instead.
     */
    @GET("/zhikuan/v2-0/inspiration/get-inspiration-info")
    fun getInspirationDetail(@Query("inspirationId") inspirationId: String): Flowable<BaseResponse<InspirationDetailBean>>

    /**
     * shareUrl is URL-encoded into the query, so a full link with its own query string still
     * reaches the server as a single parameter.
     */
    @GET("/zhikuan/v2-0/inspiration/get-share-inspiration-info")
    fun getInspirationDetailByUrl(@Query("shareUrl") shareUrl: String): Flowable<BaseResponse<InspirationDetailBean>>

    /**
     * Each entry of params becomes a query pair; an empty map sends the request without filters.
     * The members come back as a flat CooperationMemberBean list.
     */
    @GET("/zhikuan/v2-0/inspiration/new-cooperation-user-list")
    fun getInspirationCooperationMemberList(
        @QueryMap params: HashMap<String, String>
    ): Flowable<BaseListResponse<CooperationMemberBean>>

    /**
     * The unionId argument is sent as entityId. A null inspirationId is dropped from the URL by
     * Retrofit, so without an inspiration the request carries only entityId.
     */
    @GET("/zhikuan/v2-0/image-bus/get-style-detail-v2")
    fun getItemSkuInfoV2(
        @Query("entityId") unionId: String,
        @Query("inspirationId") inspirationId: String?
    ): Flowable<BaseResponse<InspirationPicStyleBean>>

    /**
     * Reads one InsBindState. getInsBindList, next, reads a list of the same type from a
     * /zhikuan/ins path rather than /zhikuan/v2-0.
     */
    @GET("/zhikuan/v2-0/blogger/blogger-bind-status")
    fun getInsBloggerBindStatus(): Flowable<BaseResponse<InsBindState>>

    /**
     * List form of the bind state; it uses the /zhikuan/ins prefix that the comment and
     * unbindingInsBlogger calls also use.
     */
    @GET("/zhikuan/ins/blogger/list-blogger-bind")
    fun getInsBindList(): Flowable<BaseListResponse<InsBindState>>

    /**
     * Reads the latest system message into NoticeBean. readNotice, later, sends a version string
     * to the click endpoint of the same sys-msg path.
     */
    @GET("/dataline-boot/mobile/sys-msg/recent")
    fun getNotice(): Flowable<BaseResponse<NoticeBean>>

    /**
     * GET overload with pageNo and pageSize queries. A null teamFilterStatus is left out of the
     * URL. The RequestBody overload below posts to a different path but reads the same MonitorBean
     * pages.
     */
    @GET("/dataline-boot/android/v2-1-0/monitor-shop/shop-list")
    fun getMonitorList(
        @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int,
        @Query("teamFilterStatus") teamFilterStatus: String?,
    ): Flowable<BaseResponse<BasePageResponse<MonitorBean>>>

    /**
     * Chosen when a RequestBody is passed. Paging and filters travel in the JSON body, and the
     * path is monitor/shop-list instead of monitor-shop/shop-list.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/monitor/shop-list")
    fun getMonitorList(
        @Body requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<MonitorBean>>>

    /**
     * Reads a Boolean for one blogId from judge-shelves.
     */
    @GET("/zhikuan/v2-0/inspiration/judge-shelves")
    fun getJudgeShelves(@Query("blogId") blogId: String): Flowable<BaseResponse<Boolean>>

    /**
     * Recent counterpart of getFrequentlyAccessPath, with the same limit query and the same
     * AccessPathBean list.
     */
    @GET("/zhikuan/v2-0/access-path/recent-list")
    fun getLastAccessPath(
        @Query("limit") limit: Int
    ): Flowable<BaseListResponse<AccessPathBean>>

    /**
     * Detail for one image group, keyed by imageGroupEntityId and sourceType. It comes back as a
     * list of PatternDetailBean, not a single object.
     */
    @GET("/zhikuan/mobile/patterns/detail")
    fun getPatternDetail(
        @Query("imageGroupEntityId") imageGroupEntityId: String,
        @Query("sourceType") sourceType: String
    ): Flowable<BaseListResponse<PatternDetailBean>>

    /**
     * Every map entry becomes a query pair and the result is a String. getPatternVectorizationUrl
     * further down has the same shape on the vectorization endpoint.
     */
    @GET("/zhikuan/mobile/patterns/crisp-upscale")
    fun getPatternCrispUpScaleUrl(
        @QueryMap map: Map<String, String>
    ): Flowable<BaseResponse<String>>

    /**
     * Every map entry becomes a query pair and the packs come back as a flat PackBean list.
     * reportPackAnnounceClick later takes the same Map<String, String> form for the pack
     * click-history endpoint.
     */
    @GET("/zhikuan/v2-0/blogger-pack/list-recent-updated-pack")
    fun getPackUpdateLists(
        @QueryMap map: Map<String, String>
    ): Flowable<BaseListResponse<PackBean>>

    /**
     * Fetches an upload token from sso-api with no parameters, read into OssTokenBean.
     */
    @GET("/sso-api/common/get-oss-upload-token")
    fun getOssToken(): Flowable<BaseResponse<OssTokenBean>>

    /**
     * Reads MCN entries as one BasePageResponse although no paging parameters are sent.
     */
    @GET("/dataline-boot/mobile/douyin-common/streamer/mcn-list")
    fun getMCNList(): Flowable<BaseResponse<BasePageResponse<MCNBean>>>

    /**
     * headers defaults to an empty map, so Kotlin callers may omit it and no extra headers are
     * added. pageNo and pageSize go as queries and the pattern filter is the body. No fixed
     * Content-Type is declared, so the body's own media type is used.
     */
    @POST("/zhikuan/mobile/patterns/page")
    fun getPatternPageList(@Body requestBody: RequestBody,
                           @Query("pageNo") pageNo: Int,
                           @Query("pageSize") pageSize: Int,
                           @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<BasePageResponse<BasePatternBean>>>

    /**
     * Only the body and headers are declared. Any paging for pattern topics has to be in the body,
     * and headers again defaults to empty.
     */
    @POST("/zhikuan/mobile/pattern/topic/page-list")
    fun getPatternThemePageList(@Body requestBody: RequestBody,
                                @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<BasePageResponse<PatternThemeBean>>>

    /**
     * All parameters go through the query map, and the String result is read the same way as
     * getPatternCrispUpScaleUrl.
     */
    @GET("/zhikuan/mobile/patterns/vectorization")
    fun getPatternVectorizationUrl(@QueryMap map: Map<String, String>):
            Flowable<BaseResponse<String>>

    /**
     * No parameters; reads the pattern hot words list.
     */
    @GET("/zhikuan/mobile/patterns/word-list")
    fun getPatternsHotWordsList(): Flowable<BaseListResponse<PatternHotWordsBean>>

    /**
     * Tags for one image entityId, returned as a flat PicTagBean list.
     */
    @GET("/zhikuan/v2-0/img-tag/list-img-tag")
    fun getPicTags(@Query("entityId") entityId: String): Flowable<BaseListResponse<PicTagBean>>

    /**
     * The two getPictureDetail overloads differ only in their third parameter. An Int selects this
     * image-bus blog-detail path with platformId; a String selects the inspiration blog-detail
     * path with inspirationId. A value of the wrong type therefore calls the other endpoint.
     */
    @GET("/zhikuan/v2-0/image-bus/blog-detail")
    fun getPictureDetail(@Query("unionId") unionId: String, @Query("blogId")
    blogId: String, @Query("platformId") platformId: Int):
            Flowable<BaseListResponse<PictureDetailBean>>

    /**
     * Inspiration-scoped detail, selected by a String third argument. getPictureDetailV2, next,
     * adds shareUrl and uses blog-detail-v2, with the same PictureDetailBean list.
     */
    @GET("/zhikuan/v2-0/inspiration/blog-detail")
    fun getPictureDetail(@Query("unionId") unionId: String, @Query("blogId")
    blogId: String, @Query("inspirationId") inspirationId: String):
            Flowable<BaseListResponse<PictureDetailBean>>

    /**
     * All four values are always sent. An empty string is not dropped the way a null would be, so
     * an empty shareUrl goes out as shareUrl= with no value.
     */
    @GET("/zhikuan/v2-0/inspiration/blog-detail-v2")
    fun getPictureDetailV2(@Query("unionId") unionId: String, @Query("blogId")
    blogId: String, @Query("inspirationId") inspirationId: String, @Query("shareUrl") shareUrl: String):
            Flowable<BaseListResponse<PictureDetailBean>>

    /**
     * Reads the same BloggerInfoBean that getBloggerInfo and getXhsBloggerInfo use, from the
     * pinterest blogger path, so one profile screen can parse all three.
     */
    @GET("/zhikuan/v2-0/pinterest/blogger/get-blogger-info")
    fun getPinterestBloggerInfo(@Query("bloggerId") bloggerId: String):
            Flowable<BaseResponse<BloggerInfoBean>>

    /**
     * One board by boardId, read into PinterestPaletteBean, the element type that
     * getPinterestPaletteList pages.
     */
    @GET("/zhikuan/v2-0/pinterest/board/get-board-info")
    fun getPinterestBoardInfo(@Query("boardId") boardId: String): Flowable<BaseResponse<PinterestPaletteBean>>

    /**
     * Pages boards with pageNo and pageSize queries and the filter as the body; headers defaults
     * to an empty map.
     */
    @POST("/zhikuan/v2-0/pinterest/board/list-board")
    fun getPinterestPaletteList(@Body body: RequestBody, @Query("pageNo") pageNo: Int,
                                @Query("pageSize") pageSize: Int, @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<BasePageResponse<PinterestPaletteBean>>>

    /**
     * Site filter data for the given gender value, as an ArrayList inside BaseResponse.
     */
    @GET("/zhikuan/v2-0/platform/platform-filter-list")
    fun getPlatformFilterList(@Query("gender") gender: String):
            Flowable<BaseResponse<ArrayList<SiteFilterDataBean>>>

    /**
     * Pages merged site info with start and pageSize queries, with the filter in the JSON body.
     */
    @POST("/zhikuan/v2-0/platform/list-site-merge-info")
    fun getPlatformList(@Body requestBody: RequestBody, @Query("start") start: Int,
                        @Query("pageSize") pageSize: Int): Flowable<BaseResponse<BasePageResponse<BaseSiteBean>>>

    /**
     * The header strings have no space after the colon. Retrofit splits each at the first colon
     * and trims the value, so they send the same headers as the spaced form used elsewhere.
     * Results are pages of HotWordsModel, the bean that findTopWords and getHotWords read as flat
     * lists.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/android/keyword/analyse/list")
    fun getPopularWords(@Body requestBody: RequestBody):
            Flowable<BaseResponse<BasePageResponse<HotWordsModel>>>

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path,
     * unlike the absolute paths of getFullPrePayBook and getNewHotBook. headers defaults to an
     * empty map.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("dataline-boot/android/v2-1-0/item/monitor-pre-pay-list")
    fun getPrePayBook(@Body requestBody: RequestBody, @HeaderMap headers: Map<String, String> = mapOf(
    )): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * Taobao item properties for one categoryId. getPropertyList with a HashMap reaches the v2
     * endpoint with any query filters.
     */
    @GET("/dataline-boot/android/item/taobao-item-property")
    fun getProperty(@Query("categoryId") categoryId: String): Flowable<BaseResponse<ArrayList<PropertyBean>>>

    /**
     * The two-String overload calls the zhikuan mn/property list and reads TeamPropertyBean. It
     * shares only its name with the HashMap overload below, which calls a dataline endpoint and
     * reads PropertyBean.
     */
    @GET("/zhikuan/v2-0/mn/property/list")
    fun getPropertyList(@Query("targetType") targetType: String, @Query("gender") gender: String):
            Flowable<BaseListResponse<TeamPropertyBean>>

    /**
     * HashMap overload; every entry becomes a query pair on taobao-item-property-v2.
     */
    @GET("/dataline-boot/android/item/taobao-item-property-v2")
    fun getPropertyList(@QueryMap map: HashMap<String, String>):
            Flowable<BaseResponse<ArrayList<PropertyBean>>>

    /**
     * Property-trend sibling of getCategoryTrendMonitor, with the same SaleTrendBean list.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/android/v2-1-0/monitor/trend/property-trend")
    fun getPropertyTrendMonitor(@Body requestBody: RequestBody):
            Flowable<BaseResponse<ArrayList<SaleTrendBean>>>

    /**
     * Runway show detail keyed by showId, read into PublishInfoBean.
     */
    @GET("/zhikuan/v2-0/runway/get-detail-info")
    fun getPublishInfo(@Query("showId") showId: String):
            Flowable<BaseResponse<PublishInfoBean>>

    /**
     * Pages the runway list with start and pageSize, reading items as BrandTrendBean.
     * searchRunwayList pages search results into the same type, and headers defaults to empty.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/zhikuan/v2-0/runway/list")
    fun getPublishList(@Body requestBody: RequestBody, @Query("start") start: Int,
                       @Query("pageSize") pageSize: Int, @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<BasePageResponse<BrandTrendBean>>>

    /**
     * Both platformId and sitePlatformId are sent as strings next to blogId, and the result is a
     * full InspirationDetailBean.
     */
    @GET("/zhikuan/v2-0/inspiration/get-quick-inspiration")
    fun getQuickInspiration(@Query("blogId") blogId: String, @Query("platformId")
    platformId: String, @Query("sitePlatformId") sitePlatformId: String):
            Flowable<BaseResponse<InspirationDetailBean>>

    /**
     * Each map entry becomes a query, and the Any values are turned into strings with toString by
     * default, so an Int 1 is sent as "1".
     */
    @GET("/dataline-boot/mobile/new-item/radar/list")
    fun getRadarMainGoodsData(@QueryMap params: HashMap<String, Any>):
            Flowable<BaseResponse<BasePageResponse<RadarGoodsBean>>>

    /**
     * The currentDate string is sent exactly as the caller formats it, together with shopId.
     */
    @GET("/dataline-boot/mobile/new-item/radar/new-item-data")
    fun getRadarShopData(@Query("currentDate") currentDate: String, @Query("shopId")
    shopId: String): Flowable<BaseResponse<RadarShopBean>>

    /**
     * No parameters; reads radar statistics into ResultBean.
     */
    @GET("/dataline-boot/mobile/new-item/radar/statistics")
    fun getRadarStatistics(): Flowable<BaseResponse<ResultBean>>

    /**
     * No parameters; reads recent categories from the homepage path.
     */
    @GET("/dataline-boot/mobile/homepage/recent-categories")
    fun getRecentCategories(): Flowable<BaseResponse<RecentCategoryBean>>

    /**
     * Posts a filter and reads recent inspiration tree nodes as a flat list.
     * getSampleInspirationTree further down pages the full tree with the same node type.
     */
    @POST("/zhikuan/v2-0/inspiration/list-recent-collect-inspiration")
    fun getRecentSampleInspiration(@Body requestBody: RequestBody):
            Flowable<BaseListResponse<InspirationTreeNodeBean>>

    /**
     * getRecentUpdateSubscribeBlogger and getRecentUpdateSubscribeSite post to the same
     * sub-publish-list path. Whatever the body asks for comes back, and each method reads it into
     * its own bean.
     */
    @POST("/zhikuan/v2-0/subscribe/sub-publish-list")
    fun getRecentUpdateSubscribeBlogger(@Body requestBody: RequestBody):
            Flowable<BaseResponse<RecentUpdateBloggerBean>>

    /**
     * Site reading of the same sub-publish-list call, into RecentUpdateSiteBean.
     */
    @POST("/zhikuan/v2-0/subscribe/sub-publish-list")
    fun getRecentUpdateSubscribeSite(@Body requestBody: RequestBody):
            Flowable<BaseResponse<RecentUpdateSiteBean>>

    /**
     * No parameters; reads the site visit history as SiteDetailInfoBean. reportSiteView later
     * posts a platformId to save-site-visit-history.
     */
    @GET("/zhikuan/v2-0/platform/list-site-visit-history")
    fun getRecentVisitSites(): Flowable<BaseListResponse<SiteDetailInfoBean>>

    /**
     * limit is passed to the server and the result is an ArrayList inside BaseResponse, not a
     * BaseListResponse.
     */
    @GET("/zhikuan/v2-0/inspiration/recently-used")
    fun getRecentlyUsed(@Query("limit") limit: Int):
            Flowable<BaseResponse<ArrayList<InspirationBean>>>

    /**
     * Recommends blogs for the inspiration described in the body, paged with pageNo and pageSize,
     * and reads BasePictureBean pages.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/zhikuan/v2-0/inspiration/recommend-blog-by-inspiration")
    fun getRecommendBlogByInspiration(@Body body: RequestBody, @Query("pageNo") pageNo: Int,
                                      @Query("pageSize") pageSize: Int):
            Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /**
     * Sends shopId and itemId and reads TeamGroupBean suggestions. getSettingShopGroup reads all
     * groups for the same pair into TypeGroupBean.
     */
    @GET("/dataline-boot/mobile/monitor/shop-group/recommend-group")
    fun getRecommendGroup(@Query("shopId") shopId: String, @Query("itemId") itemId: String):
            Flowable<BaseResponse<ArrayList<TeamGroupBean>>>

    /**
     * Posts the hobby filter and pages with start and pageSize, reading BasePictureBean.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/zhikuan/v2-0/recommend/hobby-recommend-list")
    fun getRecommendList(@Body requestBody: RequestBody, @Query("start") start:
    Int, @Query("pageSize") pageSize: Int): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /**
     * Reads banners for one appCode from the /operation report service.
     */
    @GET("/operation/industry/report/list-banner")
    fun getReportBannerList(@Query("appCode") appCode: String):
            Flowable<BaseListResponse<BannerBean>>

    /**
     * Posts the URLs inside the JSON body and reads the matching entities into
     * ReportContentEntityBean.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/zhikuan/v2-0/search/get-entity-by-urls")
    fun getReportContentEntityByUrl(@Body body: RequestBody):
            Flowable<BaseResponse<ReportContentEntityBean>>

    /**
     * Posts a gallery query to /operation and reads a flat ReportImageBean list.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/operation/industry/image/image-gallery")
    fun getReportImageList(@Body requestBody: RequestBody):
            Flowable<BaseListResponse<ReportImageBean>>

    /**
     * No parameters; reads the label tree into the same ReportTypeBean list that getReportType
     * reads.
     */
    @GET("/operation/industry/report/label/list-tree")
    fun getReportLabelListTree(): Flowable<BaseListResponse<ReportTypeBean>>

    /**
     * Reads published report content for one reportKey into ReportPicViewBean.
     */
    @GET("/operation/industry/report/v1/get-report-published")
    fun getReportPublishedList(@Query("reportKey") reportKey: String): Flowable<BaseResponse<ReportPicViewBean>>

    /**
     * No parameters; reads report types into ReportTypeBean.
     */
    @GET("/operation/industry/report/get-type")
    fun getReportType(): Flowable<BaseListResponse<ReportTypeBean>>

    /**
     * No parameters; reads the mobile mapping of report types.
     */
    @GET("/operation/industry/report/get-type-mobile-mapping")
    fun getReportTypeMapping(): Flowable<BaseListResponse<ReportTypeMappingBean>>

    /**
     * Reads the shop sale trend as one SaleTrendBean. getSaleTrendData, next, posts to
     * newold-trend and reads a list of the same bean. headers defaults to empty for both.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/mobile/shop/sale-trend")
    fun getSaleTrendAllData(@Body requestBody: RequestBody, @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<SaleTrendBean>>

    /**
     * List form of the shop trend from newold-trend, with headers defaulting to empty.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/mobile/shop/newold-trend")
    fun getSaleTrendData(@Body requestBody: RequestBody, @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<ArrayList<SaleTrendBean>>>

    /**
     * Sends itemId to list-team-purchase-user and reads InspirationCollectUserBean entries.
     */
    @GET("/zhikuan/v2-0/inspiration/list-team-purchase-user")
    fun getSamePicInfo(@Query("itemId") itemId: String):
            Flowable<BaseListResponse<InspirationCollectUserBean>>

    /**
     * Posts a filter and pages InspirationTreeNodeBean, the node type getRecentSampleInspiration
     * also reads.
     */
    @POST("/zhikuan/v2-0/inspiration/list-collect-inspiration-tree")
    fun getSampleInspirationTree(@Body requestBody: RequestBody):
            Flowable<BaseResponse<BasePageResponse<InspirationTreeNodeBean>>>

    /**
     * No parameters; reads the label list into SampleLabelBean.
     */
    @GET("/zhikuan/v2-0/inspiration/get-label-list")
    fun getSampleLabelList(): Flowable<BaseResponse<SampleLabelBean>>

    /**
     * Each entry of the query map becomes a query pair for the sample process list.
     */
    @GET("/zhikuan/v2-0/mn/sample/get-sample-process")
    fun getSampleProcessList(@QueryMap params: HashMap<String, String>?):
            Flowable<BaseListResponse<SampleProcessBean>>

    /**
     * Pages image search history with start and pageSize. addSearchHistory and deleteSearchHistory
     * near the top write to the same search area.
     */
    @GET("/zhikuan/v2-0/search/list-image-search-history")
    fun getSearchHistoryList(@Query("start") start: Int, @Query("pageSize") pageSize: Int):
            Flowable<BaseListResponse<ImgHistoryBean>>

    /**
     * A null rootCateGoryId is omitted from the URL. The seasons come back as a String list, just
     * as getAgeList returns age bands.
     */
    @GET("/dataline-boot/android/hot/season")
    fun getSeasonList(@Query("rootCategoryId") rootCateGoryId: String?): Flowable<BaseResponse<List<String>>>

    /**
     * Sends shopId and itemId and reads every group in TypeGroupBean.
     */
    @GET("/dataline-boot/android/group/shop-item-all-groups")
    fun getSettingShopGroup(@Query("shopId") shopId: String, @Query("itemId")
    itemId: String): Flowable<BaseResponse<TypeGroupBean>>

    /**
     * Returns the share link for one inspiration as a String. getInspirationDetailByUrl reads an
     * inspiration back from such a shareUrl.
     */
    @GET("/zhikuan/v2-0/inspiration/generate-share-url")
    fun getShareLink(@Query("inspirationId") inspirationId: String):
            Flowable<BaseResponse<String>>

    /**
     * Reads all goods of a shop into HomeMainGoodsBean pages. getShopDetailPictureAllGoodsData
     * further down posts to this same path with the same types, so the two differ in name only.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/android/v2-1-0/item/shop/all-item-list")
    fun getShopDetailAllGoodsData(@Body requestBody: RequestBody, @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * Hot goods of a shop. Its header-map parameter is called header but is sent the same way as
     * the headers maps elsewhere, and it defaults to empty.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/android/v2-1-0/item/shop/hot-item-list")
    fun getShopDetailHotGoodsData(@Body requestBody: RequestBody, @HeaderMap header: Map<String, String> = mapOf()):
            Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * Pages shelf-history items into DetailNewBean. getShopDetailNewInfo, next, reads the summary
     * for the same history.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/mobile/shop/shelf-history/item-list")
    fun getShopDetailNewGoodsData(@Body requestBody: RequestBody):
            Flowable<BaseResponse<BasePageResponse<DetailNewBean>>>

    /**
     * Shelf-history summary read into NewInfoBean.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/mobile/shop/shelf-history/summary/v2")
    fun getShopDetailNewInfo(@Body requestBody: RequestBody):
            Flowable<BaseResponse<NewInfoBean>>

    /**
     * Category trend of a shop. getTaobaoShopDetailMonthDataTrend reads the month variant into the
     * same NewTrendBean.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/mobile/shop/category-trend")
    fun getShopDetailNewTrend(@Body requestBody: RequestBody, @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<NewTrendBean>>

    /**
     * Same path, body and result as getShopDetailAllGoodsData.
     */
    @Headers("Content-Type:application/json", "Accept:*/*")
    @POST("/dataline-boot/android/v2-1-0/item/shop/all-item-list")
    fun getShopDetailPictureAllGoodsData(@Body requestBody: RequestBody, @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * Reads a Boolean for one shopId from the douyin shop monitor status endpoint.
     * followTiktokShop and unfollowTiktokShop post to follow and cancel under the same monitor
     * path.
     */
    @GET("/dataline-boot/mobile/live-bus/douyin/shop/monitor/status")
    fun getShopIdFollowedStatus(@Query("shopId") shopId: String):
            Flowable<BaseResponse<Boolean>>

    /**
     * The Kotlin parameter is named streamerId, but it is sent as the shopId query. Groups come
     * back as TeamGroupBean, as in getStreamerInGroups.
     */
    @GET("/dataline-boot/mobile/douyin/shop-group/shop-groups")
    fun getShopInGroups(@Query("shopId") streamerId: String): Flowable<BaseResponse<ArrayList<TeamGroupBean>>>

    /**
     * Shop profile for one shopId, read into ShopInfoBean.
     */
    @GET("/dataline-boot/android/shop/info")
    fun getShopInfo(@Query("shopId") shopId: String): Flowable<BaseResponse<ShopInfoBean>>

    /**
     * Same relate-live-summary GET as getBrandLiveInfoBean and getGoodsLiveInfoBean. Which ID
     * query is sent, shopId here, brand or itemId there, selects the subject, and all three read
     * TiktokGoodsLiveInfoBean.
     */
    @GET("/dataline-boot/mobile/v1-1-5/live-bus/goods-info/relate-live-summary")
    fun getShopLiveInfoBean(@Query("shopId") shopId: String,
                            @Query("startDate") startTime: String,
                            @Query("endDate") endTime: String): Flowable<BaseResponse<TiktokGoodsLiveInfoBean>>

    /**
     * Hot keywords for one shopId, read into ShopTagBean.
     */
    @GET("/dataline-boot/mobile/shop/hot-keyword")
    fun getShopTag(@Query("shopId") shopId: String): Flowable<BaseResponse<ShopTagBean>>

    /**
     * relate-video-summary keyed by shopId. getBrandVideoInfoBean sends brand and reads the same
     * bean, while getGoodVideoInfoBean sends itemId and reads TiktokGoodsDetailVideoInfoBean.
     */
    @GET("/dataline-boot/mobile/v1-1-5/live-bus/goods-info/relate-video-summary")
    fun getShopVideoInfoBean(@Query("shopId") shopId: String,
                             @Query("startDate") startTime: String,
                             @Query("endDate") endTime: String): Flowable<BaseResponse<TiktokShopVideoInfoBean>>

    /**
     * Same GET as searchTiktokVideoList further down. Map values are converted to strings, and
     * headers defaults to empty.
     */
    @GET("/dataline-boot/mobile/live-bus/video/search")
    fun getShopVideoList(@QueryMap params: HashMap<String, Any>,
                         @HeaderMap headers: Map<String, String> = mapOf()):
            Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>

    /**
     * No parameters; reads the homepage shortcuts. clickShortCut near the top reports a click with
     * an Int shortcutId.
     */
    @GET("/dataline-boot/mobile/homepage/shortcut/get")
    fun getShortCutList(): Flowable<BaseListResponse<ShortCutBean>>

    /**
     * Overload that sends only shopId.
     */
    @GET("/dataline-boot/android/shop/similar-shop-list")
    fun getSimilarShopList(@Query("shopId") shopId: String):
            Flowable<BaseResponse<BasePageResponse<FindShopModel>>>

    /**
     * Map overload of the same similar-shop GET; every entry, shopId included, becomes a query
     * pair.
     */
    @GET("/dataline-boot/android/shop/similar-shop-list")
    fun getSimilarShopList(@QueryMap map: HashMap<String, Any>):
            Flowable<BaseResponse<BasePageResponse<FindShopModel>>>

    /**
     * 获取商品简单信息
     */
    @GET("/dataline-boot/mobile/v2-3-0/item/simple-info")
    fun getSimpleGoodsInfo(@Query("itemId") itemId: String): Flowable<BaseResponse<GoodsDetailBean>>

    /**
     * 站点详细信息
     */
    @GET("/zhikuan/v2-0/platform/platform-detail")
    fun getSiteDetailInfo(@Query("platformId") platformId: String): Flowable<BaseResponse<SiteDetailInfoBean>>

    /**
     * 站点categories和platforms
     */
    @GET("/zhikuan/v2-0/platform/list-all-platform")
    fun getSitePlatformConfig(): Flowable<BaseListResponse<SitePlatformBean>>

    /**
     * 站点平台列表
     */
    @GET("/zhikuan/v2-0/platform/category-platform-list")
    fun getSitePlatforms(@Query("gender") gender: String): Flowable<BaseListResponse<SitePlatformBean>>

    /**
     * 获取智能排列分类筛选项目列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/intellect-classify/category-list")
    fun getSmartSortCategoryList(@Body requestBody: RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>>

    /**
     * 获取智能排列颜色筛选项目列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/intellect-classify/color-list")
    fun getSmartSortColorList(@Body requestBody: RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>>

    /**
     * 获取智能排列设计元素筛选项目列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/intellect-classify/design-element-list")
    fun getSmartSortDesignElementList(@Body requestBody: RequestBody): Flowable<BaseListResponse<ArrayList<WorkTabSmartSortBean.ItemBean>>>

    /**
     * 获取智能排列最近筛选项目列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/intellect-classify/recent-list")
    fun getSmartSortRecentList(@Body requestBody: RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>>

    /**
     * 获取智能排列来源筛选项目列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/intellect-classify/source-list")
    fun getSmartSortSourceList(@Body requestBody: RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>>

    /**
     * 获取智能排列时间筛选项目列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/intellect-classify/time-list")
    fun getSmartSortTimeList(@Body requestBody: RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>>

    /**
     * 获取主播关注列表
     */
    @GET("/dataline-boot/mobile/v1-0-7/live-bus/streamer/follows")
    fun getStreamerFollowedList(@Query("streamerId") streamId: String): Flowable<BaseResponse<ArrayList<StreamerFollowedBean>>>

    /**
     * 获取主播现在分组
     */
    @GET("/dataline-boot/mobile/douyin/streamer-group/streamer-groups")
    fun getStreamerInGroups(@Query("streamerId") streamerId: String): Flowable<BaseResponse<ArrayList<TeamGroupBean>>>

    /**
     * 获取主播用户列表
     */
    @GET("/dataline-boot/mobile/v1-0-7/live-bus/streamer/list")
    fun getStreamerUserList(): Flowable<BaseResponse<ArrayList<StreamerUserBean>>>

    /**
     * 获取子灵感列表
     */
    @GET("/zhikuan/v2-0/inspiration/list-child-inspiration")
    fun getSubInspiration(@Query("sortType") sortType: String,
                          @Query("inspirationId") inspirationId: String,
                          @Query("keyword") keyWord: String,
                          @Query("shareUrl") shareUrl: String):Flowable<BaseResponse<ArrayList<SubInspirationBean>>>

    /**
     * 获取订阅博主列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/blogger/list-blogger")
    fun getSubscribeBloggerBlogList(@Query("start") start: Int,
                                    @Query("pageSize") pageSize: Int,
                                    @Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<CommonBloggerBean>>>

    /**
     * 获取订阅博主header
     */
    @GET("/zhikuan/v2-0/common/subscribe/get-subscribed-info")
    fun getSubscribeBloggerList(@Query("sourceType") sourceType: Int ): Flowable<BaseResponse<SubscribeBloggerInfoBean>>

    /**
     * 获取订阅品牌列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/blogger/list-blogger")
    fun getSubscribeBrandList(@Query("start") start: Int,
                              @Query("pageSize") pageSize: Int,
                              @Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<BrandInfoBean>>>

    /**
     * 获取订阅话题列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/subscribe/list-topic")
    fun getSubscribeTopicList(@Query("start") start: Int,
                              @Query("pageSize") pageSize: Int,
                              @Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<TopicBean>>>

    /**
     * 获取首页tab列表
     */
    @POST("/zhikuan/v2-0/homepage/tab/list-new")
    fun getTabList(): Flowable<BaseListResponse<TabNameBean>>

    /**
     *  淘宝商品关联面料
     */
    @GET("/fabric/mobile/fabric/promotion/provide/fabrics")
    fun getTaoBaoGoodsAssociatedFabric(@QueryMap params: Map<String, String>):Flowable<BaseResponse<PromotionFabricBean>>

    /**
     * 获取商品汇总信息
     */
    @POST("/dataline-boot/mobile/live-bus/douyin/window-goods/common-search-simple-summary")
    fun getTaobaoGoodsSummaryInfoBean(@Body body: RequestBody): Flowable<BaseResponse<SimilarGoodsSummaryInfoBean>>

    /**
     * 获取淘宝首页分组列表
     */
    @GET("/dataline-boot/mobile/v2-5-30/group/type-group-list-new")
    fun getTaobaoGroup(): Flowable<BaseResponse<TypeGroupBean>>

    /**
     * 获取淘宝图库主页
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v2-0-x/item/inspiration-img-list")
    fun getTaobaoNewImageGalleryList(@Body requestBody: RequestBody, @HeaderMap headers: Map<String,String>): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>

    /**
     * 获取淘宝特殊筛选，最近浏览的店铺
     */
    @GET("/dataline-boot/mobile/v1-1-0/recent/view/taobao/recent-shop")
    fun getTaobaoRecentShopList(@Query("pageSize") pageSize: Int): Flowable<BaseListResponse<RecentShopBean>>

    /**
     * 获取当月商品趋势
     */
    @POST("/dataline-boot/mobile/shop/category-trend-month")
    fun getTaobaoShopDetailMonthDataTrend(@Body body: RequestBody,@HeaderMap headers: Map<String,String>): Flowable<BaseResponse<NewTrendBean>>

    /**
     * 获取淘宝图库风格列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v2-3-0/item-style-list")
    fun getTaobaoTopStyleList(@Body requestBody: RequestBody): Flowable<BaseResponse<ArrayList<String>>>

    /**
     * 获取团队监控商品剩余数量
     */
    @GET("/dataline-boot/android/account/item-monitor-remain-number")
    fun getTeamGoodsMonitors(): Flowable<BaseResponse<Int>>

    /**
     * 获取团队信息
     */
    @GET("/app-dataline/mobile/data-line/team/get-team-info")
    fun getTeamInfo(): Flowable<BaseResponse<TeamInfoBean>>

    /**
     * 获取团队监控数量
     */
    @GET("/dataline-boot/android/account/team-monitor-number")
    fun getTeamMonitorNumber(): Flowable<BaseResponse<MonitorCountBean>>

    /**
     * 获取团队监控店铺列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/android/v2-1-0/monitor-shop/monitor-list")
    fun getTeamMonitorShopList(@Body requestBody: RequestBody,@HeaderMap headers: Map<String,String>): Flowable<BaseResponse<BasePageResponse<ShopMonitorItemBean>>>

    /**
     * 获取灵感标记次数
     */
    @GET("/zhikuan/v2-0/inspiration/get-team-need-mark-times")
    fun getTeamNeedMarkTimes(): Flowable<BaseResponse<Int>>

    /**
     * 获取团队配额
     */
    @GET("/dataline-boot/android/team/transfer/resource-team")
    fun getTeamQuota(): Flowable<BaseResponse<TeamQuotaBean>>

    /**
     * 获取团队围观设置信息
     */
    @GET("/app-dataline/mobile/data-line/team/team-sharing-setting")
    fun getTeamSharingSetting(): Flowable<BaseResponse<TeamSharingSettingBean>>

    /**
     * 获取运营位banner
     */
    @GET("/operation/common/position/list-task")
    fun getTestBanner(@Query("positionId") positionId: Int, @Query("limit") limit: Int): Flowable<BaseListResponse<HomeBannerBean>>

    /**
     * 获取抖音品牌趋势
     */
    @POST("/dataline-boot/mobile/douyin/brand/brand-trend")
    fun getTikTokBrandTrendInfo(@Body requestBody: RequestBody): Flowable<BaseResponse<TikTokBrandDetail>>

    /**
     * 获取主播合作趋势
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/coop-analysis")
    fun getTikTokCoopTrend(@Body body: RequestBody): Flowable<BaseResponse<TikTokHostCoopTrendBean>>

    /**
     * 抖音图库列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v1-2-3/live-bus/video/common-search")
    fun getTikTokGallery(@Body requestBody: RequestBody,@HeaderMap headers: Map<String,String>): Flowable<BaseResponse<TikTokGalleryBean>>

    /**
     * 获取合作品牌
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/coop-brand")
    fun getTikTokHostCoopBrand(@Body body: RequestBody,@Query("pageNo") start: Int, @Query("pageSize") pageSize: Int): Flowable<BaseResponse<BasePageResponse<HostCoopShopBean>>>

    /**
     * 获取合作店铺
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/coop-shop")
    fun getTikTokHostCoopShop(@Body body: RequestBody,@Query("pageNo") start: Int, @Query("pageSize") pageSize: Int): Flowable<BaseResponse<BasePageResponse<HostCoopShopBean>>>

    /**
     * 获取主播商品品类分布
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/get-streamer-item-category-analysis")
    fun getTikTokHostGoodsCategoryAnalyze(@Body body: RequestBody): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>>

    /**
     * 主播商品上下架分布
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/get-streamer-item-delivery-analysis")
    fun getTikTokHostGoodsDeliveryAnalyze(@Body body: RequestBody): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>>

    /**
     * 主播商品价格分布
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/get-streamer-item-price-analysis")
    fun getTikTokHostGoodsPriceAnalyze(@Body body: RequestBody): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>>

    /**
     * 主播商品销售状态分布
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/get-streamer-item-sale-analysis")
    fun getTikTokHostGoodsSaleAnalyze(@Body body: RequestBody): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>>

    /**
     * 主播商品季节分布
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/get-streamer-item-season-analysis")
    fun getTikTokHostGoodsSeasonAnalyze(@Body body: RequestBody): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>>

    /**
     * 主播商品来源分布
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/get-streamer-item-source-analysis")
    fun getTikTokHostGoodsSourceAnalyze(@Body body: RequestBody): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>>

    /**
     * 获取直播主播总览
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/get-streamer-overview")
    fun getTikTokHostOverViewInfo(@Body body: RequestBody): Flowable<BaseResponse<TikTokHostOverviewBean>>

    /**
     * 获取抖音相似主播列表
     */
    @GET("/dataline-boot/mobile/v1-2-0/live-bus/streamer/similar-list")
    fun getTikTokHostSimilarList(@Query("streamerId") id: String): Flowable<BaseResponse<BasePageResponse<TikTokHostSimilarBean>>>

    /**
     * 抖音主播视频列表
     */
    @POST("/dataline-boot/mobile/live-bus/video/streamer/video-list")
    fun getTikTokVideoList(@Body body: RequestBody):Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>

    /**
     * 根据是否有数据获取分类列表
     */
    @GET("/dataline-boot/mobile/douyin-common/item/category-list")
    fun getTiktokAllCategoryList(@Query("status") status:String): Flowable<BaseResponse<ArrayList<CategoryBean>>>

    /**
     * 获取品牌合作主播列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/v1-1-1/douyin/brand/streamer-list")
    fun getTiktokBrandHostList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>

    /**
     * 获取分类列表
     */
    @GET("/dataline-boot/mobile/douyin-common/item/category-list")
    fun getTiktokCategoryList(): Flowable<BaseResponse<ArrayList<CategoryBean>>>

    /*** 获取抖音分类/品类列表V2
     * */
    @GET("/dataline-boot/douyin-common/item/category-list-v2")
    fun getTiktokCategoryListV2(): Flowable<BaseResponse<ArrayList<DouyinCategoryNode>>>

    /**
     * 获取品类属性筛选v2接口
     */
    @GET("/dataline-boot/douyin-common/item/property-selector-list-v2")
    fun getTiktokCategoryPropertyV2(@Query("rootCategoryId") rootCategoryId: String,
                                    @Query("categoryId") categoryId: String?,
        ): Flowable<BaseListResponse<TiktokCategoryPropertyBean>>

    /**
     * 获取直播音源
     */
    @GET("/dataline-boot/mobile/v1-2-4/live-bus/live/audi-source")
    fun getTiktokDetailAudioSource(@Query("liveId") liveId: String): Flowable<BaseResponse<TikTokAudioSource>>

    /**
     * 获取商品列表
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/douyin/window-goods/common-search-simple")
    fun getTiktokGoodsCommonSearch(@Body body: RequestBody): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>

    /**
     * 获取商品详情
     */
    @GET("/dataline-boot/mobile/live-bus/goods/info")
    fun getTiktokGoodsDetail(@Query("itemId") itemId: String): Flowable<BaseResponse<TiktokGoodsDetailBean>>

    /**
     * Reads on-sale SKUs for one itemId as a page, although no paging query is sent.
     */
    @GET("/dataline-boot/mobile/live-bus/v1-1-7/goods/onSale-skuInfo")
    fun getTiktokGoodsDetailOnSaleSkuInfo(@Query("itemId") itemId: String,): Flowable<BaseResponse<BasePageResponse<GoodsOnSaleSkuBean>>>

    /**
     * 商品详情--销售趋势
     */
    @GET("/dataline-boot/mobile/live-bus/goods/get-goods-trend")
    fun getTiktokGoodsDetailSaleTrend(@Query("startDate") startDate: String,
                                      @Query("endDate") endDate: String,
                                      @Query("itemId") itemId: String,
                                      @Query("queryType") queryType: String): Flowable<BaseListResponse<TiktokGoodsDetailSaleTrendBean>>

    /**
     * 商品详情--销售方式分布
     */
    @GET("/dataline-boot/mobile/live-bus/douyin/window-goods/sale-type-distribution")
    fun getTiktokGoodsDetailSaleTypeDistribution(@Query("startDate") startDate: String,
                                                 @Query("endDate") endDate: String,
                                                 @Query("itemId") itemId: String): Flowable<BaseResponse<TiktokGoodsSaleTypeOverviewBean>>

    /**
     * 商品详情--sku分布
     */
    @GET("/dataline-boot/mobile/live-bus/v1-1-7/goods/sku-distribution")
    fun getTiktokGoodsDetailSkuDistribution(@Query("itemId") itemId: String,
                                            @Query("type") type: String,
                                            @Query("count") count: String): Flowable<BaseListResponse<GoodsSkuTrendBean>>

    /**
     * 商品详情--sku每日趋势
     */
    @GET("/dataline-boot/mobile/live-bus/v1-1-7/goods/sku-daily")
    fun getTiktokGoodsDetailSkuTrend(@Query("itemId") itemId: String,
                                     @Query("type") type: String): Flowable<BaseListResponse<GoodsSkuTrendBean.SkuTrend>>

    /**
     * 获取抖音商品库当天更新时间
     */
    @GET("/dataline-boot/mobile/live-bus/douyin/window-goods/today-update-time")
    fun getTiktokGoodsLibTodayUpdateTime(): Flowable<BaseResponse<String>>

    /**
     * 获取商品直播动销趋势
     */
    @GET("/dataline-boot/mobile/live-bus/live/item/trend")
    fun getTiktokGoodsLiveFeedTrend(@Query("itemId") itemId: String ,
                                    @Query("startDate") startDate: String,
                                    @Query("endDate") endDate: String): Flowable<BaseResponse<TiktokLiveFeedsTrendBean>>

    /**
     * No parameters; reads streamer type groups. getTiktokShopGroup and getTaobaoGroup read the
     * same TypeGroupBean from their own paths.
     */
    @GET("/dataline-boot/mobile/douyin/streamer-group/type-group-list")
    fun getTiktokHostGroup(): Flowable<BaseResponse<TypeGroupBean>>

    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )

    /**
     * Pages streamers from the v1-3-4 list-streamer endpoint with extra headers from the map.
     * Items are TiktokBaseHostBean, the same type that searchTiktokHostList and getMonitorHostList
     * return.
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/list-streamer")
    fun getTiktokHostLibList(
        @Body jsonData: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>

    /**
     * Posts a streamer query and reads trend points as a flat TikTokHostTrendBean list.
     */
    @POST("/dataline-boot/mobile/v1-3-4/live-bus/streamer/get-streamer-trend")
    fun getTiktokHostTrend(@Body body: RequestBody): Flowable<BaseListResponse<TikTokHostTrendBean>>

    /**
     * Posts a category in the body and pages the matching streamers into TikTokCategoryHostBean.
     */
    @POST("/dataline-boot/mobile/category/dy-category-streamers")
    fun getTitTokHostByCategory(@Body body: RequestBody): Flowable<BaseResponse<BasePageResponse<TikTokCategoryHostBean>>>

    /**
     * Trend points for one liveId, read as a flat list.
     */
    @GET("/dataline-boot/mobile/live-bus/live/trend")
    fun getTiktokLiveTrend(@Query("liveId") liveId: String): Flowable<BaseListResponse<TiktokLiveTrendBean>>

    /**
     * These annotations, with the blank line after them, attach to getTiktokGoodsLiveTrendData.
     * Retrofit still sends the fixed Content-Type header even though a GET has no body.
     */
    @GET("/dataline-boot/mobile/live-bus/live/item/live-trend")
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )

    /**
     * startDate, endDate and itemId go as queries. getTiktokGoodsVideoTrendData takes the same
     * three values for video-trend and reads the same bean.
     */
    fun getTiktokGoodsLiveTrendData(
        @Query("startDate") startDate: String, @Query("endDate") endDate: String,
        @Query("itemId") itemId: String
    ): Flowable<BaseResponse<TiktokGoodsLiveTrendDataBean>>

    /**
     * Same annotation pattern as the live trend above, here for the video-trend path; they attach
     * to the function after the blank line.
     */
    @GET("/dataline-boot/mobile/live-bus/live/item/video-trend")
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )

    /**
     * Video counterpart of getTiktokGoodsLiveTrendData, reading the same
     * TiktokGoodsLiveTrendDataBean.
     */
    fun getTiktokGoodsVideoTrendData(
        @Query("startDate") startDate: String, @Query("endDate") endDate: String,
        @Query("itemId") itemId: String
    ): Flowable<BaseResponse<TiktokGoodsLiveTrendDataBean>>

    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )

    /**
     * Pages recommended library goods into MonitorTiktokGoodsBean. sendTiktokRecommendReadList
     * near the end posts to viewed-item under the same live-bus goods path.
     */
    @POST("/dataline-boot/mobile/v1-2-1/live-bus/goods/recommend")
    fun getTiktokLibraryRecommendGoodsList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>

    /**
     * The annotations for getTiktokLibraryGoodsList, below the blank line.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )

    /**
     * Common search over window goods with extra headers. getTiktokGoodsCommonSearch posts to the
     * -simple variant of this path without a header map and reads the same bean.
     */
    @POST("/dataline-boot/mobile/live-bus/douyin/window-goods/common-search")
    fun getTiktokLibraryGoodsList(
        @Body requestBody: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>

    /**
     * The annotations for getTiktokLiveGoodsList, below the blank line.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )

    /**
     * Posts a live query and pages its goods into TiktokLiveGoodsBean.
     */
    @POST("/dataline-boot/mobile/live-bus/live/goods-list")
    fun getTiktokLiveGoodsList(@Body jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokLiveGoodsBean>>>

    /**
     * No parameters; reads shop type groups into TypeGroupBean.
     */
    @GET("/dataline-boot/mobile/douyin/shop-group/type-group-list")
    fun getTiktokShopGroup(): Flowable<BaseResponse<TypeGroupBean>>

    /**
     * Sends itemId and a date range, and reads the window sale trend as a page of points.
     */
    @GET("/dataline-boot/mobile/v1-0-5/live-bus/goods/window-sale/trend")
    fun getTiktokGoodsSaleTrend(
        @Query("itemId") itemId: String, @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Flowable<BaseResponse<BasePageResponse<TiktokGoodsSaleTrendBean>>>

    /**
     * The annotations for getTiktokShopHostList, below the blank line.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )

    /**
     * Posts a filter naming the shop and pages the related streamers into TiktokBaseHostBean.
     */
    @POST("/dataline-boot/mobile/v1-0-7/live-bus/streamer/shop/streamer-list")
    fun getTiktokShopHostList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>

    /**
     * Reads one video by videoId into TiktokBaseVideoBean, the element type of the video list
     * calls.
     */
    @GET("/dataline-boot/mobile/live-bus/video/info")
    fun getVideoInfo(@Query("videoId") videoId: String): Flowable<BaseResponse<TiktokBaseVideoBean>>

    /**
     * Three methods call style-tags: this one sends rootCategoryId, the overload with industry and
     * filter sends those two, and getTiktokStyleListForNewRoot sends newRootCategoryId. All three
     * read a String list.
     */
    @GET("/dataline-boot/mobile/live-bus/streamer/style-tags")
    fun getTiktokStyleList(@Query("rootCategoryId") rootCategoryId: String): Flowable<BaseResponse<ArrayList<String>>>

    /**
     * Same auth-info GET as getUserTeamInfo and getDataService, but as a Call. execute() blocks
     * the calling thread until the response arrives and Android rejects network access on the main
     * thread, so it has to run off it. enqueue() returns at once.
     */
    @GET("/sso-api/team/auth-info")
    fun getUserTeamInfoSync(): Call<BaseResponse<UserTeamInfo>>

    /**
     * Flowable form of the auth-info call, identical to getDataService.
     */
    @GET("/sso-api/team/auth-info")
    fun getUserTeamInfo(): Flowable<BaseResponse<UserTeamInfo>>

    /**
     * No parameters; reads the current user. updateUserInfo near the end posts edits to edit-info.
     */
    @GET("/sso-api/user/get-info")
    fun getUserInfo(): Flowable<BaseResponse<UserInfoBean>>

    /**
     * Reads one live by liveId into TiktokLiveBean.
     */
    @GET("/dataline-boot/mobile/live-bus/live/info")
    fun getTiktokLiveInfo(@Query("liveId") liveId: String): Flowable<BaseResponse<TiktokLiveBean>>

    /**
     * Posts a filter and reads selector options for live goods. The industry variant below reads
     * the same TiktokLiveSelectorBean.
     */
    @POST("/dataline-boot/mobile/douyin-common/item/live-goods-selector-list")
    fun getTiktokLiveSelectorList(@Body requestBody: RequestBody): Flowable<BaseResponse<TiktokLiveSelectorBean>>

    /**
     * Industry variant of getTiktokLiveSelectorList, with the same body and bean.
     */
    @POST("/dataline-boot/mobile/douyin-common/item/live-goods-industry-selector-list")
    fun getTiktokLiveIndustrySelectorList(@Body requestBody: RequestBody): Flowable<BaseResponse<TiktokLiveSelectorBean>>

    /**
     * Calls /mobile/shop/sale-info with shopId and type and reads
     * TiktokShopDetailSaleDataInfoBean.
     */
    @GET("/dataline-boot/mobile/shop/sale-info")
    fun getTiktokShopDetailOnSaleSkuInfo(
        @Query("shopId") shopId: String,
        @Query("type") type: String
    ): Flowable<BaseResponse<TiktokShopDetailSaleDataInfoBean>>

    /**
     * Shop profile for one shopId from the v1-0-7 douyin shop info path.
     */
    @GET("/dataline-boot/mobile/v1-0-7/douyin/shop/info")
    fun getTiktokShopInfo(@Query("shopId") shopId: String): Flowable<BaseResponse<TiktokShopInfoBean>>

    /**
     * filter is a Boolean, sent as true or false. A null industry is left out of the query.
     */
    @GET("/dataline-boot/mobile/live-bus/streamer/style-tags")
    fun getTiktokStyleList(
        @Query("industry") industry: String?,
        @Query("filter") filter: Boolean
    ): Flowable<BaseResponse<ArrayList<String>>>

    /**
     * A null newRootCategoryId leaves the query empty, so style-tags is called with no parameters
     * at all.
     */
    @GET("/dataline-boot/mobile/live-bus/streamer/style-tags")
    fun getTiktokStyleListForNewRoot(@Query("newRootCategoryId") newRootCategoryId: String?): Flowable<BaseResponse<ArrayList<String>>>

    /**
     * No parameters; reads the date selector into TiktokTopActivityBean.
     */
    @GET("/dataline-boot/mobile/douyin-common/item/date-selector-list")
    fun getTiktokTopActivityList(): Flowable<BaseResponse<TiktokTopActivityBean>>

    /**
     * A null rootCategoryId is omitted, while categoryId is always sent.
     * getTiktokCategoryPropertyV2 reads the same bean from the v2 path.
     */
    @GET("/dataline-boot/mobile/douyin-common/item/property-selector-list")
    fun getTiktokIndustryAndCategoryProperty(
        @Query("rootCategoryId") rootCategoryId: String?,
        @Query("categoryId") categoryId: String
    ): Flowable<BaseListResponse<TiktokCategoryPropertyBean>>

    /**
     * No parameters; reads library activities as an ArrayList inside BaseResponse.
     */
    @GET("/dataline-boot/douyin-common/item/activity-selector-list")
    fun getTiktokLibraryActivity(): Flowable<BaseResponse<ArrayList<TiktokLibraryActivityBean>>>

    /**
     * No parameters; reads year and season labels as a String list.
     */
    @GET("/dataline-boot/mobile/douyin-common/item/year-season-list")
    fun getTiktokYearSeasonList(): Flowable<BaseListResponse<String>>

    /**
     * pageSize is the only query; the streamers come back as a flat TiktokBaseHostBean list.
     */
    @GET("/dataline-boot/mobile/v1-1-0/recent/view/douyin/recent-streamer")
    fun getTiktokRecentHostList(@Query("pageSize") pageSize: Int): Flowable<BaseListResponse<TiktokBaseHostBean>>

    /**
     * Same RecentShopBean list as getTaobaoRecentShopList, read from the douyin recent path.
     */
    @GET("/dataline-boot/mobile/v1-1-0/recent/view/douyin/recent-shop")
    fun getTiktokRecentShopList(@Query("pageSize") pageSize: Int): Flowable<BaseListResponse<RecentShopBean>>

    @POST("/zhikuan/v2-0/top/list-design")
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )

    /**
     * Posts a filter and reads a flat DesignInfoBean list. getDesignInfo reads one design by name
     * into the same bean.
     */
    fun getTopDesignList(@Body requestBody: RequestBody): Flowable<BaseListResponse<DesignInfoBean>>

    @POST("/zhikuan/v2-0/top/list-blog")
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )

    /**
     * start and pageSize come before the body in the parameter list. Retrofit does not depend on
     * parameter order, so the body is still sent as the request body.
     */
    fun getTopList(@Query("start") start: Int, @Query("pageSize") pageSize: Int, @Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /**
     * Reads a topic by topicId. subscribeTopic and unsubscribeTopic later send the same topicId.
     */
    @GET("/zhikuan/v2-0/ins/topic/compute-topic-info")
    fun getTopicInfo(@Query("topicId") topicId: String): Flowable<BaseResponse<TopicBean>>

    /**
     * Sends hotType with start and pageSize and pages TopicBean.
     */
    @GET("/zhikuan/v2-0/image-bus/topic/list-hot-topic")
    fun getTopicList(
        @Query("hotType") hotType: String,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<TopicBean>>>

    /**
     * The annotations for getTopicTrendList, below the blank line.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )

    /**
     * Same path as getBlogTrendList but without a header map, so only the two fixed headers go
     * out.
     */
    @POST("/zhikuan/v2-0/image-bus/label-selector/list-blog")
    fun getTopicTrendList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /**
     * No parameters; reads a Boolean from trial-enabled.
     */
    @GET("/sso-api/mobile-trial/trial-enabled")
    fun getTrialFunctionEnableState(): Flowable<BaseResponse<Boolean>>

    /**
     * A POST without a body parameter: Retrofit sends an empty request body, because POST requires
     * one. trialSuccessStateRead near the end posts to update-read the same way.
     */
    @POST("/sso-api/mobile-trial/is-read")
    fun getTrialSuccessReadState(): Flowable<BaseResponse<Boolean>>

    /**
     * Posts a history query and reads an ArrayList of HistoryGoodsBean.
     */
    @POST("/zhikuan/v2-0/history/list-records-v2")
    fun getViewHistoryGoodsList(@Body requestBody: RequestBody): Flowable<BaseResponse<ArrayList<HistoryGoodsBean>>>

    @POST("/dataline-boot/mobile/trend/trend-list")
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )

    /**
     * Reads the industry trend list as IndustryTrendBeanV2. getTrendIndustryOverViewInfo, next,
     * reads the industry summary as IndustryTrendBean.
     */
    fun getTrendIndustry(@Body requestBody: RequestBody): Flowable<BaseListResponse<IndustryTrendBeanV2>>

    /**
     * Industry summary read into IndustryTrendBean. No fixed Content-Type is declared, so the
     * body's media type is sent.
     */
    @POST("/dataline-boot/mobile/trend/industry/summary")
    fun getTrendIndustryOverViewInfo(@Body body: RequestBody): Flowable<BaseResponse<IndustryTrendBean>>

    /**
     * Monitor summary read into MonitorOverViewInfoBean, with the same body style as the industry
     * summary.
     */
    @POST("/dataline-boot/mobile/trend/monitor/summary")
    fun getTrendMonitorOverViewInfo(@Body body: RequestBody): Flowable<BaseResponse<MonitorOverViewInfoBean>>

    @POST("/dataline-boot/android/monitor/trend/category-top")
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )

    /**
     * Posts the filter with extra headers and reads an ArrayList of TrendCategoryBean.
     */
    fun getTrendCategory(
        @Body requestBody: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<ArrayList<TrendCategoryBean>>>

    @POST("/dataline-boot/android/v2-1-0/item/shop/top-item-list")
    @Headers(
        "Content-Type: application/json",
        "Accept: */*"
    )

    /**
     * Pages a shop's top items into CategoryGoodsBean.
     */
    fun getTrendCategoryGoods(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<CategoryGoodsBean>>>

    /**
     * Posts a report query to /operation and pages ReportModel.
     */
    @POST("/operation/industry/report/list-report-page")
    fun getTrendReport(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ReportModel>>>

    /**
     * Sends phone and region as queries. unbindOldPhone near the end sends phone and code to
     * check-unbind-code.
     */
    @GET("/sso-auth/sms/send-unbind-code")
    fun getUnbindPhoneCode(@Query("phone") phone: String, @Query("region") region: String): Flowable<BaseResponse<String>>

    /**
     * Both limit and pageSize are sent as queries, and the brands come back as an ArrayList of
     * RecentBrandModel.
     */
    @GET("/dataline-boot/android/v2-1-x/brand/visit-list")
    fun getVisitList(
        @Query("limit") limit: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResponse<ArrayList<RecentBrandModel>>>

    /**
     * No parameters; reads this week's collection summary.
     */
    @GET("/zhikuan/v2-0/mn/propagate/blog-this-week-collect")
    fun getUserWeekCollectMessage(): Flowable<BaseResponse<UserWeekCollectBean>>

    /**
     * The two getUserCustom overloads call different paths: with one argument get-all-custom, with
     * two get-user-custom plus a type query. Both read a String list.
     */
    @GET("/dataline-boot/android/v2-1-0/industry/get-all-custom")
    fun getUserCustom(@Query("rootCategoryId") rootCategoryId: String): Flowable<BaseResponse<ArrayList<String>>>

    /**
     * Two-argument overload; it adds the type query and calls get-user-custom.
     */
    @GET("/dataline-boot/android/v2-1-0/industry/get-user-custom")
    fun getUserCustom(
        @Query("rootCategoryId") rootCategoryId: String,
        @Query("type") type: String
    ): Flowable<BaseResponse<ArrayList<String>>>

    /**
     * getTopWordsCategory and getWordsCategoryList are the same GET with the same parameters and
     * result.
     */
    @GET("/dataline-boot/android/v2-1-0/item/word/get-category-list")
    fun getTopWordsCategory(
        @Query("rootCategoryId") rootCategoryId: String,
        @Query("categoryId") categoryId: String
    ): Flowable<BaseResponse<ArrayList<String>>>

    /**
     * Same request as getTopWordsCategory.
     */
    @GET("/dataline-boot/android/v2-1-0/item/word/get-category-list")
    fun getWordsCategoryList(
        @Query("rootCategoryId") rootCategoryId: String,
        @Query("categoryId") categoryId: String
    ): Flowable<BaseResponse<ArrayList<String>>>

    /**
     * Reads update dates for a root category and dateRange. getWordsDate, next, reads the
     * intelligent dates into the same WordsDateModel list.
     */
    @GET("/dataline-boot/android/v2-1-0/item/word/get-update-date-list")
    fun getWordsTimeList(
        @Query("rootCategoryId") rootCategoryId: String,
        @Query("dateRange") dateRange: String
    ): Flowable<BaseResponse<ArrayList<WordsDateModel>>>

    /**
     * Intelligent-date counterpart of getWordsTimeList.
     */
    @GET("/dataline-boot/android/v2-1-0/item/word/get-intelligent-date-list")
    fun getWordsDate(
        @Query("rootCategoryId") rootCategoryId: String,
        @Query("dateRange") dateRange: String
    ): Flowable<BaseResponse<ArrayList<WordsDateModel>>>

    /**
     * A POST with no parameters, so Retrofit sends an empty body. It carries the AddBackEnd:not
     * header that sendBigData documents, and its path starts with /whale-api.
     */
    @Headers("AddBackEnd:not")
    @POST("/whale-api/v1_0/sample-manage/goods/category-selector")
    fun getWhaleCategory(): Flowable<BaseListResponse<WhaleCategoryBean>>

    /**
     * No parameters; reads the bound xhs bloggers into XhsBindBloggerInfo.
     */
    @GET("/zhikuan/v2-0/xhs/blogger/list")
    fun getXhsBindList(): Flowable<BaseListResponse<XhsBindBloggerInfo>>

    /**
     * Reads an xhs blogger by bloggerId into the shared BloggerInfoBean.
     */
    @GET("/zhikuan/v2-0/xhs/blogger/get-blogger-info")
    fun getXhsBloggerInfo(@Query("bloggerId") bloggerId: String): Flowable<BaseResponse<BloggerInfoBean>>

    /**
     * Pages the brand ranking with start and pageSize, with filters in the body and extra headers.
     * getXhsBloggerTopList, next, follows the same pattern.
     */
    @POST("/zhikuan/v2-0/ranking/brand/ranking-list")
    fun getXhsBrandTopList(
        @Body requestBody: RequestBody,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<XhsBrandTopBean>>>

    /**
     * Blogger ranking, built the same way as getXhsBrandTopList.
     */
    @POST("/zhikuan/v2-0/ranking/blogger/ranking-list")
    fun getXhsBloggerTopList(
        @Body requestBody: RequestBody,
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<XhsBloggerTopBean>>>

    /**
     * Reads the xhs homepage block into ZkMonitorBean, the bean getInsMonitorInfo also reads.
     */
    @GET("/zhikuan/v2-0/subscribe/homepage/xhs")
    fun getXhsMonitorInfo(): Flowable<BaseResponse<ZkMonitorBean>>

    /**
     * The nullable type argument makes Kotlin callers treat the data as possibly null. The four
     * note-analysis calls below declare their beans the same way.
     */
    @POST("/zhikuan/v2-0/xhs/blog/list-basics-data")
    fun getXhsNoteAnalyzeBasicData(@Body requestBody: RequestBody): Flowable<BaseResponse<XhsNoteBasicDataBean?>>

    /**
     * Note trend data, read as a nullable XhsNoteDataTrend.
     */
    @POST("/zhikuan/v2-0/xhs/blog/list-blog-trend")
    fun getXhsNoteAnalyzeDataTrend(@Body requestBody: RequestBody): Flowable<BaseResponse<XhsNoteDataTrend?>>

    /**
     * Hot note words, read as a nullable XhsNoteHot.
     */
    @POST("/zhikuan/v2-0/xhs/blog/list-word")
    fun getXhsNoteAnalyzeNoteHot(@Body requestBody: RequestBody): Flowable<BaseResponse<XhsNoteHot?>>

    /**
     * Best-performing note data, read as a nullable XhsBestNote.
     */
    @POST("/zhikuan/v2-0/xhs/blog/list-hot-blog")
    fun getXhsNoteBestNote(@Body requestBody: RequestBody): Flowable<BaseResponse<XhsBestNote?>>

    /**
     * Like-to-collect ratio, read as a nullable XhsLikeCollectRatioBean.
     */
    @POST("/zhikuan/v2-0/xhs/blog/list-ratio")
    fun getXhsNoteLikeCollectRatio(@Body requestBody: RequestBody): Flowable<BaseResponse<XhsLikeCollectRatioBean?>>

    /**
     * pageSize is the only query; reads the same RecentBloggerBean list that
     * getInsRecentBloggerList reads.
     */
    @GET("/zhikuan/v2-0/xhs/blogger/recent-viewed")
    fun getXhsRecentBloggerList(@Query("pageSize") pageSize: Int): Flowable<BaseListResponse<RecentBloggerBean>>

    /**
     * rankStatus and type are Ints written as decimal strings, and gender is sent as given. Paging
     * uses start and pageSize, and headers adds any extra headers.
     */
    @GET("/zhikuan/v2-0/xhs/blog/list-word-rank")
    fun getXhsTopHotWordsList(
        @Query("start") start: Int,
        @Query("pageSize") pageSize: Int,
        @Query("gender") gender: String,
        @Query("rankStatus") rankStatus: Int,
        @Query("type") type: Int,
        @HeaderMap headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<XhsTopHotWordsBean>>>

    /**
     * 获取职款风格列表
     */
    @GET("/zhikuan/v2-0/common/category-label")
    fun getZhiKuanFashionStyles(
        @Query("type") type: String? = null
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
     * Reads every seo selector industry. getZxhRootIndustryList above reads the root-seo list, and
     * both use ZxhIndustryBean.
     */
    @GET("/xhs-api/mobile/common/all-seo-selector-list")
    fun getZxhIndustryList(): Flowable<BaseListResponse<ZxhIndustryBean>>

    /**
     * Sends source as a query and reads query template ranks into ZxhOfficialQueryTemplateBean.
     */
    @GET("/xhs-api/mobile/official-query-template/list-template-rank")
    fun getZxhOfficialQueryTemplateList(@Query("source") source: String): Flowable<BaseListResponse<ZxhOfficialQueryTemplateBean>>

    /**
     * 笔记通用
     */

    @POST("/xhs-api/mobile/notes/common-search/recommend")
    fun getZxhNoteRecommendList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>>

    /**
     * Posts a note query and reads a flat list of ZxhBaseNoteBean, not a page.
     */
    @POST("/xhs-api/mobile/notes/top-hit-notes")
    fun getZxhBestNotesList(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhBaseNoteBean>>

    /**
     * Posts the note reference and reads the overview into ZxhNoteDetailOverViewInfoBean.
     */
    @POST("/xhs-api/mobile/note/detail/summary")
    fun getZxhNoteDetailOverViewInfo(@Body requestBody: RequestBody): Flowable<BaseResponse<ZxhNoteDetailOverViewInfoBean>>

    /**
     * Note trend points read as a flat ZxhNoteDetailTrendBean list.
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

    //用户登录
    @GET("/sso-auth/auth/mobile-phone-code-login")
    fun login(@Query("phone")phone:String, @Query("code") code:String, @Query("region") region:String) : Flowable<BaseResponse<LoginResultBean>>

    //刷新token
    @GET("/sso-auth/auth/refresh-token")
    fun refreshToken(@Query("token")refreshToken: String?): Flowable<BaseResponse<RefreshTokenBean>>

    /**
     * getZxhTbActivityList and getZxhXhsActivityList, next, read two different selector lists into
     * the same ZxhActivityModel.
     */
    @GET("/xhs-api/mobile/common/tb-activity-selector-list")
    fun getZxhTbActivityList(): Flowable<BaseListResponse<ZxhActivityModel>>

    /**
     * xhs counterpart of getZxhTbActivityList.
     */
    @GET("/xhs-api/mobile/common/xhs-activity-selector-list")
    fun getZxhXhsActivityList(): Flowable<BaseListResponse<ZxhActivityModel>>

    /**
     * No parameters; reads the style names as a String list.
     */
    @GET("/xhs-api/mobile/common/style-selector-list")
    fun getZxhStyles(): Flowable<BaseListResponse<String>>

    /**
     * Posts the shop reference and reads the overview into ZxhShopDetailOverviewInfoBean.
     */
    @POST("/xhs-api/mobile/shop/detail/summary")
    fun getZxhShopOverViewInfo(@Body requestBody: RequestBody):Flowable<BaseResponse<ZxhShopDetailOverviewInfoBean>>

    /**
     * The shop interaction trend reuses ZxhGoodsInteractTrendBean from the goods detail, so shop
     * and goods charts parse the same shape.
     */
    @POST("/xhs-api/mobile/shop/detail/coo-trend")
    fun getZxhShopInteractTrend(@Body requestBody: RequestBody):Flowable<BaseResponse<ZxhGoodsInteractTrendBean>>

    /**
     * The shop sale trend reuses ZxhGoodsSaleTrendBean, as getZxhGoodsSaleTrend does.
     */
    @POST("/xhs-api/mobile/shop/detail/sale-trend")
    fun getZxhShopSaleTrend(@Body requestBody: RequestBody):Flowable<BaseResponse<ZxhGoodsSaleTrendBean>>

    /**
     * Pages the shop's lives into ZxhBaseLiveBean, the live item type the other xhs live lists
     * use.
     */
    @POST("/xhs-api/mobile/live/shop/live-list")
    fun getZxhShopDetailLiveList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseLiveBean>>>

    /**
     * Price-range breakdown read into ZxhShopDetailLivePriceBean, the bean
     * getZxhShopDetailCategoryList also reads.
     */
    @POST("/xhs-api/mobile/item/analysis/top/price-range")
    fun getZxhShopDetailLivePriceRangeList(@Body requestBody: RequestBody): Flowable<BaseListResponse<ZxhShopDetailLivePriceBean>>

    /**
     * Pages the live hosts of a shop into ZxhBaseHostBean.
     */
    @POST("/xhs-api/mobile/live/shop/live-user-list")
    fun getZxhShopDetailLiveHostList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>>

    /**
     * Pages the notes of a shop into ZxhBaseNoteBean.
     */
    @POST("/xhs-api/mobile/notes/shop/note-list")
    fun getZxhShopDetailNoteList(@Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>>

    /**
     * 主播直播列表
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/streamer/live-list")
    fun searchHostLiveList(@Query("pageNo")pageNo:Int, @Query("pageSize")pageSize:Int, @Body jsonData:RequestBody) : Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>

    /**
     * 主播橱窗商品列表
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/dataline-boot/mobile/live-bus/douyin/window-goods/streamer/goods-list")
    fun searchHostTiktokGoodsList(@Body jsonData:RequestBody) : Flowable<BaseResponse<BasePageResponse<HostGoodsModel>>>

    /**
     * The BaseUrlType: web header goes out with the JSON headers. The result type
     * BaseResponse<Boolean?> lets the Boolean itself be null.
     */
    @GET("/whether-booking")
    @Headers("Content-Type: application/json","Accept: */*","BaseUrlType: web")
    fun isSubmitApplyTrial(@Query("phone") phone:String) :Flowable<BaseResponse<Boolean?>>

    /**
     * Posts the tag query and reads ImgTagsBean entries as a flat list.
     */
    @POST("/zhikuan/v2-0/img-tag/selector")
    @Headers("Content-Type: application/json","Accept: */*")
    fun searchImgTags(@Body requestBody: RequestBody?) : Flowable<BaseListResponse<ImgTagsBean>>

    //------------------------------------智款获取品牌------------------------------------
    @GET("/zhikuan/v2-0/brand/search")
    fun searchBrand(@Query("brand") brandName:String) : Flowable<BaseResponse<BrandMainInfoBean>>

    /**
     * The one-String searchBrand above calls zhikuan brand/search; this four-argument overload
     * calls the dataline brand search and pages EBrandModel. A null rootCategoryId or brandName is
     * left out of the URL.
     */
    @GET("/dataline-boot/android/v2-1-x/brand/search-brand")
    fun searchBrand(@Query("rootCategoryId")rootCategoryId:String?,@Query("brandName")brandName:String?,@Query("start")start:Int,@Query("pageSize")pageSize:Int) : Flowable<BaseResponse<BasePageResponse<EBrandModel>>>

    //用户扫码登录
    @POST("/sso-auth/qr-code/confirm-login")
    fun qrCodeConfirmLogin(@Body body:RequestBody):Flowable<BaseResponse<Any>>

    //二维码状态查询
    @GET("/sso-auth/qr-code/read")
    fun qrCodeRead(@QueryMap map:HashMap<String,String>):Flowable<BaseResponse<Any>>

    /**
     * Same list-inspiration path as getInspirationList, with parentId added. A null shareUrl or
     * sourceId is omitted, so only the non-null filters reach the server.
     */
    @GET("/zhikuan/v2-0/inspiration/list-inspiration")
    fun searchChildInspirationList(@Query("queryType") queryType:String,@Query("rankStatus") rankStatus:String,@Query("topFirstStatus") topFirstStatus:String,@Query("start")start: Int,@Query("pageSize")pageSize:Int,@Query("shareUrl")shareUrl:String?,@Query("parentId")sourceId:String?):Flowable<BaseResponse<BasePageResponse<InspirationBean>>>

    /*
  * 获取模板列表
  */
    @Headers("Accept: application/json+number+null")
    @POST("/zhikuan/v2-0/recommend/template/list")
    fun loadTemplateList(): Flowable<BaseListResponse<ChooseTemplateBean>>

    /**
     * Carries AddBackEnd:not and posts the JSON view record to the recommend-api path.
     */
    @Headers("Content-Type: application/json","Accept: */*","AddBackEnd:not")
    @POST("/api/recommend-api/zhikuan/recommend/zhikuan/record-view-blog")
    fun recordZhikuanViewBlog(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * A GET on /api/recommend-api with no further path or parameters, read into
     * ChooseTemplateCategoryBean.
     */
    @GET("/api/recommend-api")
    fun loadChooseTemplateCategory(): Flowable<BaseResponse<ChooseTemplateCategoryBean>>

    /**
     * Sends the msgVersion string as the version query on a GET.
     */
    @GET("/dataline-boot/mobile/sys-msg/click")
    fun readNotice(@Query("version") msgVersion:String): Flowable<BaseResponse<Any>>

    @Headers("Content-Type: application/json","Accept: */*","AddBackEnd:not")
    @POST
    fun reportBuriedPoint(@Url url:String,@Body body:RequestBody): Flowable<Any>

    /**
     * A POST with only query parameters: status and userId go in the URL, and Retrofit sends an
     * empty body.
     */
    @POST("/app-dataline/mobile/data-line/team/review-member")
    fun postInvite(@Query("status") type:String,@Query("userId")  id:String) : Flowable<BaseResponse<String>>

    /**
     * A POST with only a userId query, so the body is empty.
     */
    @POST("/app-dataline/mobile/data-line/team/remove-member")
    fun removeTeamUser(@Query("userId") id:String) : Flowable<BaseResponse<Any>>

    /**
     * A POST with no parameters and an empty body. exitTeam near the top posts a JSON body to a
     * different /sso-auth path.
     */
    @POST("/app-dataline/mobile/data-line/team/quit-team-derectly")
    fun quitTeam() : Flowable<BaseResponse<String>>

    /**
     * The new team name is URL-encoded into the query of a GET, so spaces or non-ASCII characters
     * arrive intact.
     */
    @GET("/sso-api/team/rename")
    fun modifyTeamName(@Query("teamName") teamName : String) : Flowable<BaseResponse<String>>

    /**
     * No fixed Content-Type is declared, so the body's own media type is sent; the String result
     * comes straight back to the caller.
     */
    @POST("/zhikuan/v2-0/inspiration/update-quick-collect-inspiration")
    fun moveBlogToInspiration(@Body jsonData: RequestBody) : Flowable<BaseResponse<String>>

    /**
     * Posts the JSON body together with an inspirationId query to move-child-inspiration.
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/inspiration/move-child-inspiration")
    fun moveChildInspiration(@Body jsonData:RequestBody?,@Query("inspirationId") mInspirationId: String): Flowable<BaseResponse<Any>>

    /**
     * Returns a String on save. editBlogAnnotation and deleteBlogAnnotation post to the modify and
     * delete paths of the same annotation area.
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/annotation/save-blog-annotation")
    fun saveBlogAnnotation(@Body body: RequestBody) : Flowable<BaseResponse<String>>

    /**
     * Stores option usage and returns a Boolean. getCommonSuggestionFilters reads the get endpoint
     * of the same path for one page name.
     */
    @POST("/dataline-boot/mobile/option-usage/save")
    fun saveCommonSuggestionFilters(@Body body: RequestBody) : Flowable<BaseResponse<Boolean>>

    /**
     * No parameters; reads the take-goods categories into ZxhTakeGoodCategory.
     */
    @GET("/xhs-api/mobile/tb-category/list-by-filter-zxh")
    fun getZxhTakeGoodsCategoryList(): Flowable<BaseListResponse<ZxhTakeGoodCategory>>

    /**
     * Sends the inspirationId and the target userId as queries to transfer-inspiration.
     */
    @GET("/zhikuan/v2-0/inspiration/transfer-inspiration")
    fun giveInspirationToMember(@Query("inspirationId") inspirationId: String, @Query("userId") userId: String): Flowable<BaseResponse<Any>>

    /**
     * Posts the blogger list for batch subscribe and include. xhsBatchMonitor at the end does the
     * same on the xhs path.
     */
    @POST("/zhikuan/v2-0/blogger/batch-subscribe-blogger-and-include")
    fun insBatchMonitor(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * The two insOneKeyMonitor overloads share the automatically-subscribe path: this one sends no
     * query, and the next sends bloggerId.
     */
    @GET("/zhikuan/v2-0/blogger/automatically-subscribe")
    fun insOneKeyMonitor(): Flowable<BaseResponse<Any>>

    /**
     * bloggerId overload of insOneKeyMonitor. xhsOneKeyMonitor at the end calls the xhs version of
     * the path.
     */
    @GET("/zhikuan/v2-0/blogger/automatically-subscribe")
    fun insOneKeyMonitor(@Query("bloggerId") bloggerId: String): Flowable<BaseResponse<Any>>

    /**
     * pageSize is the only query, so any page position has to be in the body. The result is an
     * ArrayList of ChooseTemplatePicBean.
     */
    @POST("/zhikuan/v2-0/recommend/image-list")
    fun loadTemplatePicList(@Body requestBody: RequestBody, @Query("pageSize") pageSize: Int): Flowable<BaseResponse<ArrayList<ChooseTemplatePicBean>>>

    /**
     * Posts one mark change to update-mark-status. batchUpdateMarkStatus near the top posts to
     * batch-update-mark-status.
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/update-mark-status")
    fun markPic(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * Posts the edited inspiration and reads a String back.
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/inspiration/modify-inspiration-info")
    fun modifyInspiration(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    /**
     * Posts the blog selection and the target inspiration in one JSON body.
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/inspiration/move-blogs-to-inspiration")
    fun movePicIntoInspiration(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * Posts the image operation to operate-img-v2.
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/image-bus/operate-img-v2")
    fun operateImg(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * Posts the URL to parse and reads IncludeParseResultBean.
     */
    @POST("/zhikuan/v2-0/blogger/parse-include-url")
    fun parseIncludeUrl(@Body requestBody: RequestBody): Flowable<BaseResponse<IncludeParseResultBean>>

    /**
     * Reads one sample by sampleId into SamplePicInfoBean.
     */
    @GET("/zhikuan/v2-0/mn/sample/query-sample-detail")
    fun querySampleDetailInfo(@Query("sampleId") sampleId: String): Flowable<BaseResponse<SamplePicInfoBean>>

    /**
     * Pages samples with start and pageSize, with the filter in the JSON body, into the same
     * SamplePicInfoBean.
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/mn/sample/query-sample-info")
    fun querySampleInfo(@Query("start") start: Int, @Query("pageSize") pageSize: Int, @Body requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<SamplePicInfoBean>>>

    /**
     * Posts the streamer reference to refresh under the v1-0-7 streamer path.
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/dataline-boot/mobile/v1-0-7/live-bus/streamer/refresh")
    fun refreshHostInfo(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * The two reloadInsBlogger overloads share the path: this one sends no query, and the next
     * sends bloggerId.
     */
    @GET("/zhikuan/v2-0/blogger/reload-ins-blogger")
    fun reloadInsBlogger(): Flowable<BaseResponse<Any>>

    /**
     * bloggerId overload of reloadInsBlogger.
     */
    @GET("/zhikuan/v2-0/blogger/reload-ins-blogger")
    fun reloadInsBlogger(@Query("bloggerId") bloggerId: String): Flowable<BaseResponse<Any>>

    /**
     * xhs counterpart of the bloggerId reload.
     */
    @GET("/zhikuan/v2-0/xhs/blogger/reload-xhs-blogger")
    fun reloadXhsBlogger(@Query("bloggerId") bloggerId: String): Flowable<BaseResponse<Any>>

    /**
     * Returns an Int, the same result type deleteInspiration uses.
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/inspiration/remove-from-inspiration")
    fun removeBlogfromInspiration(@Body requestBody: RequestBody): Flowable<BaseResponse<Int>>

    /**
     * Posts the fabric inquiry to inquiry-fabric. reportFabricShopConsultation, next, posts to
     * inquiry-seller.
     */
    @POST("/fabric/mobile/fabric/promotion/provide/inquiry-fabric")
    fun reportFabricConsultation(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * Seller-side inquiry, built the same way as reportFabricConsultation.
     */
    @POST("/fabric/mobile/fabric/promotion/provide/inquiry-seller")
    fun reportFabricShopConsultation(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * Each map entry becomes a query pair for add-user-click-history.
     */
    @GET("/zhikuan/v2-0/blogger-pack/add-user-click-history")
    fun reportPackAnnounceClick(@QueryMap map: Map<String, String>): Flowable<BaseResponse<Any>>

    /**
     * Posts the recommended-fabric record and reads a Boolean.
     */
    @POST("/fabric/mobile/fabric/promotion/provide/fabrics-record")
    fun reportRecommendFabrics(@Body requestBody: RequestBody): Flowable<BaseResponse<Boolean>>

    /**
     * Sends platformId to save-site-visit-history. getRecentVisitSites reads the history list.
     */
    @GET("/zhikuan/v2-0/platform/save-site-visit-history")
    fun reportSiteView(@Query("platformId") platformId: String): Flowable<BaseResponse<Any>>

    /**
     * Posts the binding request and reads InsBindResultBean; unbindInsBlogger and
     * unbindingInsBlogger post the cancels.
     */
    @POST("/zhikuan/v2-0/blogger/bind-blogger")
    fun requestBindInsBlogger(@Body requestBody: RequestBody): Flowable<BaseResponse<InsBindResultBean>>

    /**
     * xhs bind; unbindXhsBlogger near the end posts the unbind.
     */
    @POST("/zhikuan/v2-0/xhs/blogger/bind")
    fun requestBindXhsBlogger(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * Posts the clicked category to category-click.
     */
    @POST("/dataline-boot/mobile/category/category-click")
    fun requestCategoryClick(@Body body: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * Creates a template and returns its String result. requestEditChooseTemplate and
     * requestDeleteTemplate use the update and delete paths of the same template area.
     */
    @POST("/zhikuan/v2-0/recommend/template/add")
    fun requestCreateChooseTemplate(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    /**
     * Posts the template to delete.
     */
    @POST("/zhikuan/v2-0/recommend/template/delete")
    fun requestDeleteTemplate(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * Posts the edited template and returns a String.
     */
    @POST("/zhikuan/v2-0/recommend/template/update")
    fun requestEditChooseTemplate(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    /**
     * Posts the trial application and returns a String. checkTrialState near the top posts to
     * is-apply of the same mobile-trial path.
     */
    @POST("/sso-api/mobile-trial/apply-trial")
    fun requestOpenTrial(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    /**
     * Posts items to the blacklist. requestUnmaskGoods posts to remove-item of the same path.
     */
    @POST("/dataline-boot/mobile/blacklist/batch-add-item")
    fun requestShieldGoods(@Body body: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * Posts shops to the blacklist. requestUnmaskShop posts to remove-shop.
     */
    @POST("/dataline-boot/mobile/blacklist/batch-add-shop")
    fun requestShieldShop(@Body body: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * Posts to remove-item, the reverse of requestShieldGoods.
     */
    @POST("/dataline-boot/mobile/blacklist/remove-item")
    fun requestUnmaskGoods(@Body body: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * Posts to remove-shop, the reverse of requestShieldShop.
     */
    @POST("/dataline-boot/mobile/blacklist/remove-shop")
    fun requestUnmaskShop(@Body body: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * Posts a new access-path record. getFrequentlyAccessPath and getLastAccessPath read the
     * lists.
     */
    @POST("/zhikuan/v2-0/access-path/save")
    fun saveAccessPath(@Body body: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * Saves a blogger group and returns a String. editBloggerGroupInfo and deleteBloggerGroup near
     * the top act on existing groups.
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/blogger/save-blogger-group-info")
    fun saveBloggerGroupInfo(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    /**
     * Posts the group order to save_group_index under /zhikuan/ins.
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/ins/subscribe/save_group_index")
    fun saveGroupIndex(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * Pages blogger search results with start and pageSize into CommonBloggerBean, the type
     * getBloggerPackBloggerList also reads.
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/search/blogger-list")
    fun searchBlogger(@Body requestBody: RequestBody, @Query("start") start: Int, @Query("pageSize") pageSize: Int, @HeaderMap headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<CommonBloggerBean>>>

    /**
     * Pages brand search results into BrandMainInfoBean, the type getHotBrandList and
     * getBrandPackBrandList also read.
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/search/brand-list")
    fun searchBrandList(@Body requestBody: RequestBody, @Query("start") start: Int, @Query("pageSize") pageSize: Int, @HeaderMap headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<BrandMainInfoBean>>>

    /**
     * searchGuessBlogger and searchGuessBrand send the same list-accurate-prior query and differ
     * only in the bean each reads the page into.
     */
    @GET("/zhikuan/v2-0/search/list-accurate-prior")
    fun searchGuessBlogger(@Query("keyWords") searchWord: String, @Query("sourceType") sourceType: Int): Flowable<BaseResponse<BasePageResponse<GuessBloggerBean>>>

    /**
     * Same request as searchGuessBlogger, read into GuessBrandBean.
     */
    @GET("/zhikuan/v2-0/search/list-accurate-prior")
    fun searchGuessBrand(@Query("keyWords") searchWord: String, @Query("sourceType") sourceType: Int): Flowable<BaseResponse<BasePageResponse<GuessBrandBean>>>

    /**
     * Calls streamer product/analyse with the map as query pairs and reads TiktokBaseVideoBean
     * pages.
     */
    @GET("/dataline-boot/mobile/live-bus/streamer/product/analyse")
    fun searchHostVideoList(@QueryMap params: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>

    /**
     * All six values go as queries, and the Int ones are written in decimal.
     */
    @GET("/zhikuan/v2-0/inspiration/search-inspiration")
    fun searchInspiration(@Query("queryType") queryType: String, @Query("rankStatus") rankStatus: String, @Query("likeName") likeName: String, @Query("start") start: Int, @Query("pageSize") pageSize: Int, @Query("whereUsed") whereUsed: Int): Flowable<BaseResponse<BasePageResponse<InspirationBean>>>

    /**
     * Calls search-inspiration-v1 and pages InspirationDetailBean rather than InspirationBean.
     */
    @GET("/zhikuan/v2-0/inspiration/search-inspiration-v1")
    fun searchInspirationList(@Query("queryType") queryType: String, @Query("keyword") keyword: String, @Query("pageSize") pageSize: Int, @Query("start") start: Int): Flowable<BaseResponse<BasePageResponse<InspirationDetailBean>>>

    /**
     * Pages image search results with start and pageSize into BasePictureBean.
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/search/image-list")
    fun searchPicture(@Body requestBody: RequestBody, @Query("start") start: Int, @Query("pageSize") pageSize: Int, @HeaderMap headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>

    /**
     * Pages runway search results into BrandTrendBean, as getPublishList does.
     */
    @Headers("Content-Type: application/json","Accept: */*")
    @POST("/zhikuan/v2-0/search/runway-list")
    fun searchRunwayList(@Body requestBody: RequestBody, @Query("start") start: Int, @Query("pageSize") pageSize: Int, @HeaderMap headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<BrandTrendBean>>>

    ///dataline-boot/android/v2-1-0/shop/shop-list
    //店铺搜索
    @GET("/dataline-boot/android/v2-1-0/shop/shop-list")
    fun searchShop(
        @Query("shopLikeName") searchStr: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("timeRangeType") timeRangeType: Int,
        @Query("rankStatus") rankStatus: String,
        @HeaderMap headers: Map<String, String>
    ):
            Flowable<BaseResponse<BasePageResponse<FindShopModel>>>

    //淘宝商品搜索
    @POST("/dataline-boot/android/v2-1-0/item/search-all")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun searchTaobaoGoods(
        @Body requestBody: RequestBody,
        @HeaderMap headers: Map<String, String>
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
        @HeaderMap headers: Map<String, String>
    ):
            Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>

    ///dataline-boot/mobile/v1-1-0/douyin/shop/search
    //抖音店铺搜索
    @POST("/dataline-boot/mobile/v1-1-0/douyin/shop/search")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun searchTiktokShopList(
        @Body params: HashMap<String, Any>,
        @HeaderMap headers: Map<String, String>,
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
        @HeaderMap headers: Map<String, String>
    ):
            Flowable<BaseResponse<BasePageResponse<HostGoodsModel>>>

    ///dataline-boot/mobile/live-bus/goods/search
    //抖音商品搜索
    @POST("/dataline-boot/mobile/live-bus/goods/search")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun searchTiktokGoodsList(
        @Body jsonData: RequestBody,
        @HeaderMap headers: Map<String, String>
    ):
            Flowable<BaseResponse<BasePageResponse<TiktokBaseGoodsBean>>>

    ///dataline-boot/mobile/v1-1-1/douyin/brand/search
    //抖音品牌搜索
    @GET("/dataline-boot/mobile/v1-1-1/douyin/brand/search")
    fun searchTiktokBrand(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap headers: Map<String, String>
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
        @HeaderMap headers: Map<String, String>
    ):

            Flowable<BaseResponse<BasePageResponse<TopicBean>>>

    ///dataline-boot/mobile/v1-1-0/live-bus/live/search
    //抖音直播搜索
    @GET("/dataline-boot/mobile/v1-1-0/live-bus/live/search")
    fun searchTiktokLiveList(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap headers: Map<String, String>
    ):

            Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>

    ///dataline-boot/mobile/live-bus/video/search
    //抖音视频搜索
    @GET("/dataline-boot/mobile/live-bus/video/search")
    fun searchTiktokVideoList(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap headers: Map<String, String>
    ):

            Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>

    /**
     * Sends bloggerId and sourceType to cancel-subscribe-blogger. subscribeBlogger near the end
     * sends the same pair to subscribe-blogger.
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
     * Posts the search body to xhs-user common-search and pages ZxhBaseHostBean.
     */
    @POST("/xhs-api/mobile/xhs-user/common-search")
    fun searchZxhStreamerList(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>>

    /**
     * Posts the search body to shop common-search and pages ZxhBaseShopBean.
     */
    @POST("/xhs-api/mobile/shop/common-search")
    fun searchZxhShopList(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<BasePageResponse<ZxhBaseShopBean>>>

    /**
     * Posts the search body to item common-search and pages ZxhBaseGoodsBean.
     */
    @POST("/xhs-api/mobile/item/common-search")
    fun searchZxhGoodsList(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<BasePageResponse<ZxhBaseGoodsBean>>>

    /**
     * Posts the search body to brand common-search and pages ZxhBaseBrandBean.
     */
    @POST("/xhs-api/mobile/brand/common-search")
    fun searchZxhBrandList(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<BasePageResponse<ZxhBaseBrandBean>>>

    /**
     * Posts the transfer request and returns a String. checkUserResource near the top reads
     * resource items for a userId under the same team/transfer path.
     */
    @POST("/dataline-boot/android/team/transfer/transfer-user-res")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun transUserResource(@Body requestBody: RequestBody): Flowable<BaseResponse<String>>

    /**
     * Posts the selection and reads an Int. updateListSelectionStatus and cancelSelectionItem use
     * the update and cancel paths of the same selection area.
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
     * Takes the annotations above despite the blank line. The JSON body is posted to the relative
     * path api/collect/device/1.0 with the headers listed there.
     */
    fun sendBigData(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * Sends phone and region to send-quit-code; the result is read as Any.
     */
    @GET("/sso-auth/sms/send-quit-code")
    fun sendQuitCode(
        @Query("phone") phone: String,
        @Query("region") region: String,
    ): Flowable<BaseResponse<Any>>

    /**
     * Sends phone and code to check-unbind-code, pairing with getUnbindPhoneCode, and returns a
     * String.
     */
    @GET("/sso-auth/user/check-unbind-code")
    fun unbindOldPhone(
        @Query("phone") phone: String,
        @Query("code") code: String,
    ): Flowable<BaseResponse<String>>

    /**
     * itemIdList is a single String, so any list of IDs has to be joined by the caller before it
     * goes into the query.
     */
    @GET("/dataline-boot/mobile/read/recommend-item-list")
    fun sendRecommendReadList(
        @Query("type") type: String,
        @Query("itemIdList") itemIdList: String,
    ): Flowable<BaseResponse<Any>>

    /**
     * Posts viewed douyin items to viewed-item. sendRecommendReadList, above, sends its list as a
     * query instead of a body.
     */
    @POST("/dataline-boot/mobile/v1-2-1/live-bus/goods/viewed-item")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun sendTiktokRecommendReadList(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * Posts the activation body and reads a Boolean.
     */
    @POST("/dataline-boot/android/shop/activate")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun setActivate(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Boolean>>

    /**
     * Sends key and value as GET queries. getCommonSetting reads a value back by key.
     */
    @GET("/sso-api/common/setting/set")
    fun setCommonSetting(
        @Query("key") key: String,
        @Query("value") value: String,
    ): Flowable<BaseResponse<String>>

    /**
     * A null customerTeamId is left out of the URL, so only the JSON body carries the preference.
     */
    @POST("/zhikuan/mobile/choose-style/recommend/preference/set")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun setCustomerPrefer(
        @Query("customerTeamId") customerTeamId: String?,
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * Posts the category to pin and reads a Boolean. getHomeTaobaoRecommendCategory reads the
     * list.
     */
    @POST("/dataline-boot/android/item/recommend/hot-category/set-top")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun setHomeTaobaoRecommendCategoryTop(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Boolean>>

    /**
     * Sends inspirationId to set-top. cancelInspirationTop near the top sends it to remove-top.
     */
    @GET("/zhikuan/v2-0/inspiration/set-top")
    fun setInspirationTop(
        @Query("inspirationId") inspirationId: String,
    ): Flowable<BaseResponse<Any>>

    /**
     * No parameters; reads a String from show-status.
     */
    @GET("/zhikuan/v2-0/help/inspiration/show-status")
    fun showStatus(
    ): Flowable<BaseResponse<String>>

    /**
     * Posts the monitor group order to set-group-order.
     */
    @POST("/dataline-boot/mobile/monitor/set-group-order")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun sortGroup(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * Streamer-group version of sortGroup, on the douyin streamer-group path.
     */
    @POST("/dataline-boot/mobile/douyin/streamer-group/set-group-order")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun sortTiktokHostGroup(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * Shop-group version of sortGroup, on the douyin shop-group path.
     */
    @POST("/dataline-boot/mobile/douyin/shop-group/set-group-order")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun sortTiktokShopGroup(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * Sends bloggerId and nickName as queries and reads an Int.
     */
    @GET("/zhikuan/v2-0/blogger/subscribe-blogger-and-include")
    fun subscribeAndIncludeInsBlogger(
        @Query("bloggerId") bloggerId: String,
        @Query("nickName") nickName: String,
    ): Flowable<BaseResponse<@JvmSuppressWildcards Int>>

    /**
     * xhs counterpart of the subscribe-and-include call; it sends only bloggerId.
     */
    @GET("/zhikuan/v2-0/xhs/blogger/subscribe-blogger-and-include")
    fun subscribeAndIncludeXhsBlogger(
        @Query("bloggerId") bloggerId: String,
    ): Flowable<BaseResponse<@JvmSuppressWildcards Int>>

    /**
     * Sends bloggerId and sourceType to subscribe-blogger. unSubscribeBlogger above sends the same
     * pair to cancel it.
     */
    @GET("/zhikuan/v2-0/common/subscribe/subscribe-blogger")
    fun subscribeBlogger(
        @Query("bloggerId") bloggerId: String,
        @Query("sourceType") sourceType: Int,
    ): Flowable<BaseResponse<Any>>

    /**
     * Sends topicId to subscribe-topic. unsubscribeTopic, later, sends it to
     * cancel-subscribe-topic.
     */
    @GET("/zhikuan/v2-0/ins/topic/subscribe-topic")
    fun subscribeTopic(
        @Query("topicId") topicId: String,
    ): Flowable<BaseResponse<Any>>

    /**
     * A POST with only a shopId query, so Retrofit sends an empty body. This differs from
     * cancelFollowShop, which posts a form body.
     */
    @POST("/dataline-boot/android/shop/team-follow-cancel")
    fun teamFollowCancel(
        @Query("shopId") shopId: String,
    ): Flowable<BaseResponse<Boolean>>

    /**
     * Posts the transfer request to transfer-super-admin under /sso-auth.
     */
    @POST("/sso-auth/team/transfer-super-admin")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun transSuperManagerAuth(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * A POST with no parameters and an empty body. getTrialSuccessReadState reads the is-read
     * flag.
     */
    @POST("/sso-api/mobile-trial/update-read")
    fun trialSuccessStateRead(
    ): Flowable<BaseResponse<Boolean>>

    /**
     * Posts to streamer/unbind, the reverse of bindingHost near the top.
     */
    @POST("/dataline-boot/mobile/v1-0-7/live-bus/streamer/unbind")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun unBindingHost(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * Posts the item marked as uninterested to the choose-style recommend path.
     */
    @POST("/zhikuan/mobile/choose-style/recommend/uninterested")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun unInterestedItem(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * Posts to streamer/cancel, the reverse of followHost.
     */
    @POST("/dataline-boot/mobile/live-bus/streamer/cancel")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun unfollowHost(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * Posts to shop/monitor/cancel, the reverse of followTiktokShop.
     */
    @POST("/dataline-boot/mobile/live-bus/douyin/shop/monitor/cancel")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun unfollowTiktokShop(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * Posts the picture to user-uninterested/save.
     */
    @POST("/zhikuan/v2-0/user-uninterested/save")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun unlikePic(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * Sends topicId to cancel-subscribe-topic.
     */
    @GET("/zhikuan/v2-0/ins/topic/cancel-subscribe-topic")
    fun unsubscribeTopic(
        @Query("topicId") topicId: String,
    ): Flowable<BaseResponse<Any>>

    /**
     * Posts the selection update and reads an Int, as selectionItem does.
     */
    @POST("/zhikuan/mobile/choose-style/collect/update-customer-selection")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun updateListSelectionStatus(
        @Body jsonData: RequestBody,
    ): Flowable<BaseResponse<@JvmSuppressWildcards Int>>

    /**
     * Posts the step change and reads the updated SamplePicInfoBean.
     */
    @POST("/zhikuan/v2-0/mn/sample/update-step-status")
    fun updateSampleStatus(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<SamplePicInfoBean>>

    /**
     * Posts the tab configuration to tab/update. getTabList posts to list-new under the same
     * homepage tab path.
     */
    @POST("/zhikuan/v2-0/homepage/tab/update")
    fun updateTabList(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * Posts the user-to-department assignment. getDepartmentsList reads the departments.
     */
    @POST("/app-dataline/mobile/department/update-user-department")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun updateUserDepartment(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * Posts the freeze change. searchTeamMember can filter members by freezeStatus.
     */
    @POST("/app-dataline/mobile/data-line/team/update-user-freeze-status")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun updateUserFreezeStatus(@Body requestBody: RequestBody): Flowable<BaseResponse<Any>>

    /**
     * Posts user edits to edit-info. getUserInfo reads the profile.
     */
    @POST("/sso-api/user/edit-info")
    fun updateUserInfo(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * Posts the image to upload-img and reads a Boolean. uploadIntoInspirationNew, next, posts to
     * upload-img-result and reads a String list.
     */
    @POST("/zhikuan/v2-0/user-img/upload-img")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun uploadIntoInspiration(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Boolean>>

    /**
     * The result is a BaseListResponse of String rather than the Boolean that
     * uploadIntoInspiration reads.
     */
    @POST("/zhikuan/v2-0/user-img/upload-img-result")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun uploadIntoInspirationNew(
        @Body requestBody: RequestBody,
    ): Flowable<BaseListResponse<String>>

    /**
     * Posts a new sample and reads SampleCreateResultBean. uploadSampleInfofromPic, next, posts to
     * upgrade-sample-info with the same result type.
     */
    @POST("/zhikuan/v2-0/mn/sample/add-sample-info")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun uploadSampleInfo(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<SampleCreateResultBean>>

    /**
     * Upgrade path for creating a sample from a picture, with the same result as uploadSampleInfo.
     */
    @POST("/zhikuan/v2-0/mn/sample/upgrade-sample-info")
    @Headers("Content-Type: application/json", "Accept: */*")
    fun uploadSampleInfofromPic(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<SampleCreateResultBean>>

    /**
     * No fixed Content-Type is declared, so the media type comes from the RequestBody. The result
     * is read into InspirationDto.
     */
    @POST("/zhikuan/v2-0/user-img/collect-img")
    fun uploadStyleWithMultiImage(
        @Body body: RequestBody,
    ): Flowable<BaseResponse<InspirationDto>>

    /**
     * The image URL is URL-encoded into the imageUrl query and the server returns a String.
     */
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
     * A POST with only a packageId query, so the body is empty. dismissFindShopPackageView near
     * the top posts a FindShopPackageDismissRequest object that the converter serializes.
     */
    @POST("/dataline-boot/mobile/v1-2-0/shop/package-view")
    fun viewFindShopPackage(
        @Query("packageId") packageId: String,
    ): Flowable<BaseResponse<Any>>

    /**
     * Posts to the /zhikuan/v2-0 cancel-bind-blogger path. unbindingInsBlogger, next, posts to the
     * /zhikuan/ins version of the same path.
     */
    @POST("/zhikuan/v2-0/blogger/cancel-bind-blogger")
    fun unbindInsBlogger(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * /zhikuan/ins variant of the cancel-bind call.
     */
    @POST("/zhikuan/ins/blogger/cancel-bind-blogger")
    fun unbindingInsBlogger(
        @Body requestBody: RequestBody,
    ): Flowable<BaseResponse<Any>>

    /**
     * Posts to xhs blogger unbind, the reverse of requestBindXhsBlogger.
     */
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
     * All four filters are non-null Strings, so each is always sent. An empty string goes out as
     * keywords= with no value rather than being dropped.
     */
    @GET("/app-dataline/mobile/data-line/team/search-member")
    fun searchTeamMember(@Query("keywords") keywords: String,
                         @Query("departmentId") departmentId: String,
                         @Query("memberType") memberType: String,
                         @Query("freezeStatus") freezeStatus: String
                         ): Flowable<BaseResponse<TeamManageMemberResultBean>>

}
