/*
 * Gives callers one object through which to reach the backend, holding as its only state the
 * ApiService passed to the constructor. Most methods hand their arguments straight to one
 * ApiService method and return its RxJava Flowable, usually a BaseResponse, a BaseListResponse or
 * a BaseResponse holding a BasePageResponse page. Some methods change the arguments on the way:
 * they add fixed page sizes, limits or a key_adjust_date header, turn null into a default, reorder
 * parameters, build a JSON body, or pick one of two endpoints from their input. Two methods return
 * a retrofit2 Call for the caller to execute or enqueue instead of a Flowable. Nothing here
 * subscribes, caches a result or needs another of its methods called first, so the caller decides
 * when a request runs and on which scheduler.
 */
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
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.ZhiKuanFashionStyleBean
import com.talravel.aidata.mvp.aidata.opt.model.OssTokenBean
import com.talravel.aidata.mvp.goodidea.search.view.bean.ImgTagsBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.ShowGoodsBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.design.model.DesignInfoBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean
import com.talravel.aidata.mvp.zhikuan.picture.model.InspirationPicStyleBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeBloggerInfoBean
import com.talravel.aidata.mvp.aidata.brand.model.BrandDetailModel
import com.talravel.aidata.mvp.aidata.brand.model.EBrandModel
import com.talravel.aidata.mvp.aidata.brand.model.RecentBrandModel
import com.talravel.aidata.mvp.aidata.browse.model.GoodsInfoBean
import com.talravel.aidata.mvp.aidata.home.model.GoodsLibActiveBean
import com.talravel.aidata.mvp.aidata.mine.model.MonitorBean
import com.talravel.aidata.mvp.aidata.radar.model.RadarShopBean
import com.talravel.aidata.mvp.aidata.radar.model.ResultBean
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgHistoryBean
import com.talravel.aidata.mvp.zhikuan.findbrand.model.BrandBean
import com.talravel.aidata.mvp.zhikuan.publish.model.PublishInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.common.frame.model.TeamGroupBean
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
import com.talravel.aidata.mvp.aidata.top.model.TopBrandModel
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.aidata.top.model.TopShopModel
import com.talravel.aidata.mvp.aidata.top.model.WordsDateModel
import com.talravel.aidata.mvp.aidata.trend.model.HotWordsModel
import com.talravel.aidata.mvp.aidata.trend.model.IndustryTrendBeanV2
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationCollectUserBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhaleCategoryBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PicTagBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodItemInfoChangeBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsMonitorBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsPropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSummaryBean
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.home.model.NoticeBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewBean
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
import com.talravel.aidata.mvp.aidata.login.model.DepartmentBean
import com.talravel.aidata.mvp.aidata.mine.model.BloggerInGroupBean
import com.talravel.aidata.mvp.aidata.record.model.IncludeParseResultBean
import com.talravel.aidata.mvp.aidata.record.model.InsBloggerInfoBean
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberResultBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.CooperationMemberBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleLabelBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailVideoInfoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveInfoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokLiveFeedsTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokSimilarGoodsBean
import com.talravel.aidata.mvp.tiktok.host.model.HostFansPortraitBean
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerFollowedBean
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerUserBean
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.record.model.RecordHostBean
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopInfoBean
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopVideoInfoBean
import com.talravel.aidata.mvp.zhikuan.camera.model.CameraTiktokGalleryBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.CheckUrlBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SampleCreateResultBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import com.talravel.aidata.mvp.zhikuan.picture.model.BlogInspirationBean
import com.talravel.aidata.mvp.zhikuan.picture.model.CheckBlogCollectInfoBean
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
import com.talravel.aidata.mvp.zhikuan.top.model.XhsBloggerTopBean
import com.talravel.aidata.mvp.zhikuan.top.model.XhsBrandTopBean
import com.talravel.aidata.mvp.zhikuan.top.model.XhsTopHotWordsBean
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
import com.talravel.aidata.mvp.zhikuan.picture.model.PicAnnotationBean
import com.talravel.aidata.utils.aliyun_upload.model.entity.InspirationDto
import javax.inject.Inject
import retrofit2.Call

// Each method forwards a call to the injected ApiService.
import com.talravel.aidata.mvp.aidata.home.model.AverageHueBean
import com.talravel.aidata.mvp.aidata.home.model.RecentBloggerBean
import com.talravel.aidata.mvp.aidata.home.model.RecentShopBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokShopOverviewBean
import com.talravel.aidata.mvp.aidata.piclib.model.ValueChildrenBean
import com.talravel.aidata.mvp.aidata.shop.model.CheckTaobaoShopStatusBean
import com.talravel.aidata.mvp.aidata.shop.model.TiktokShopDetailSaleDataInfoBean
import com.talravel.aidata.mvp.aidata.trend.model.IndustryTrendBean
import com.talravel.aidata.mvp.aidata.trend.model.MonitorOverViewInfoBean
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.GoodsOnSaleSkuBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.SimilarGoodsSummaryInfoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailSaleTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTypeOverviewBean
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostCategoryAnalyzeBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostCoopTrendBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostTrendBean
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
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
import com.talravel.aidata.mvp.zxh.note.model.ZxhCommentBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhMonitorNumBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailInfoBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailOverViewInfoBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailTrendBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhOfficialQueryTemplateBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhTakeGoodCategory
import com.talravel.aidata.mvp.zxh.note.model.ZxhWordsDistributionBean
import com.talravel.aidata.mvp.zxh.shop.model.ZxhBaseShopBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricDetailBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricDictBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricRecommendGoodsBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricShopContactInfoBean
import com.talravel.aidata.mvp.aidata.goods.model.FabricSupportGoodsSourceBean
import com.talravel.aidata.mvp.aidata.goods.model.PromotionFabricBean
import com.talravel.aidata.mvp.aidata.home.model.BannerBloggerPackBean
import com.talravel.aidata.mvp.aidata.home.model.BasePatternBean
import com.talravel.aidata.mvp.aidata.home.model.CommonSuggestionBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainStyleBean
import com.talravel.aidata.mvp.aidata.home.model.PackBean
import com.talravel.aidata.mvp.aidata.home.model.SiteFilterDataBean
import com.talravel.aidata.mvp.aidata.lib.model.BaseSiteBean
import com.talravel.aidata.mvp.aidata.shop.model.FabricFilterBean
import com.talravel.aidata.mvp.aidata.shop.model.FabricShopInfoBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopFabricBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TikTokGoodsSkuInfoBean
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternDetailBean
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternHotWordsBean
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternThemeBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PicCommentBean
import com.talravel.aidata.mvp.zhikuan.site.model.SiteDetailInfoBean
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsDetailPropertyAnalyzeBean
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveDetailAnalyseBean
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveDetailBean
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveDetailGoodsBean
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveHourTrendBean
import com.talravel.aidata.mvp.zxh.monitor.model.ZxhMonitorLiveGoodsBean
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopDetailInfoBean
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopDetailLivePriceBean
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopDetailOverviewInfoBean
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopLiveGoodsBean

/**
 * retrofit的助手类
 */
class RetrofitHelper(private val mApiService: ApiService) {

    /**
     * The response data is a LoginResultBean, and nothing in this class keeps it, so the
     * subscriber must store whatever the app needs from a successful login.
     */
    fun login(phone: String, code: String, region: String): Flowable<BaseResponse<LoginResultBean>> {
        // Named arguments, so reordering the wrapper's parameters cannot swap them silently.
        return mApiService.login(phone = phone, code = code, region = region)
    }

    /**
     * The code comes back typed as a String. This method does not check the phone's format, and it
     * does not remember which number or region was used.
     */
    fun getMessageCode(phone: String, region: String): Flowable<BaseResponse<String>> {
        // region here and in the other code requests must match the value later given to login
        // or bindNewPhone.
        return mApiService.getMessageCode(phone = phone, region = region)
    }

    /**
     * This is a separate ApiService call from getMessageCode but takes the same phone and region
     * arguments. The matching unbindOldPhone takes the code back without any region.
     */
    fun getUnbindPhoneCode(phone: String, region: String): Flowable<BaseResponse<String>> {
        return mApiService.getUnbindPhoneCode(phone = phone, region = region)
    }

    /**
     * This requests the code for the number being bound. bindNewPhone then takes that number, its
     * code and a region again, so callers supply the region twice.
     */
    fun getBindPhoneCode(phone: String, region: String): Flowable<BaseResponse<String>> {
        return mApiService.getBindPhoneCode(phone = phone, region = region)
    }

    /**
     * Only phone and code are forwarded. Unlike bindNewPhone there is no region parameter here.
     */
    fun unbindOldPhone(phone: String, code: String): Flowable<BaseResponse<String>> {
        return mApiService.unbindOldPhone(phone = phone, code = code)
    }

    /**
     * Named arguments keep phone, code and region in their places. The result data is a plain
     * String, with no bean to inspect.
     */
    fun bindNewPhone(phone: String, code: String, region: String): Flowable<BaseResponse<String>> {
        return mApiService.bindNewPhone(phone = phone, code = code, region = region)
    }

    /**
     * This takes no arguments, so nothing here chooses which user is returned. The UserInfoBean is
     * whatever ApiService's call yields.
     */
    fun getUserInfo(): Flowable<BaseResponse<UserInfoBean>> {
        return mApiService.getUserInfo()
    }

    /**
     * The wrapper's userId is sent under ApiService's parameter name id. The data is typed Any, so
     * callers can rely only on the BaseResponse wrapper's own fields.
     */
    fun removeTeamUser(userId: String): Flowable<BaseResponse<Any>> {
        return mApiService.removeTeamUser(id = userId)
    }

    /**
     * No team id is passed. The MonitorCountBean comes from whatever ApiService's call selects.
     */
    fun getTeamMonitorNumber(): Flowable<BaseResponse<MonitorCountBean>> {
        return mApiService.getTeamMonitorNumber()
    }

    /**
     * This reads one setting by its key. The value arrives as a String, and any parsing into
     * numbers or flags is left to the caller.
     */
    fun getCommonSetting(key: String): Flowable<BaseResponse<String>> {
        return mApiService.getCommonSetting(key = key)
    }

    /**
     * Both key and value are Strings, so a caller storing a number or flag must turn it into text
     * first. The reply data is also typed String.
     */
    fun setCommonSetting(key: String, value: String): Flowable<BaseResponse<String>> {
        return mApiService.setCommonSetting(key = key, value = value)
    }

    /**
     * The header map is built here and holds only key_adjust_date = "1". Unlike
     * getMonitorGoodsData there is no headers parameter, so callers cannot add their own headers
     * to this request.
     */
    fun getTeamMonitorShopList(requestBody: RequestBody)
            : Flowable<BaseResponse<BasePageResponse<ShopMonitorItemBean>>> {
        return mApiService.getTeamMonitorShopList(requestBody = requestBody,
                headers = mapOf("key_adjust_date" to "1"))
    }

    /**
     * shopId, pathName and page are passed by position, so their order must match ApiService's
     * declaration. All three are Strings, so a swapped call would still compile.
     */
    fun addFollowShop(shopId: String, pathName: String, page: String)
            : Flowable<BaseResponse<Any>> {
        return mApiService.addFollowShop(shopId, pathName, page)
    }

    /**
     * Only shopId is sent. The pathName and page given to addFollowShop are not repeated when the
     * follow is cancelled.
     */
    fun cancelFollowShop(shopId: String): Flowable<BaseResponse<Any>> {
        return mApiService.cancelFollowShop(shopId)
    }

    /**
     * The whole category list arrives in one ArrayList, with no paging and no filter argument.
     */
    fun getAllTaobaoCategoryList(): Flowable<BaseResponse<ArrayList<CategoryBean>>> {
        return mApiService.getAllTaobaoCategoryList()
    }

    /**
     * This fetches the properties for one categoryId. getPropertyList, the next method, takes a
     * free-form map of values instead.
     */
    fun getProperty(categoryId: String): Flowable<BaseResponse<ArrayList<PropertyBean>>> {
        return mApiService.getProperty(categoryId)
    }

    /**
     * The map goes to ApiService as given. Nothing is added to it, removed from it or checked
     * here.
     */
    fun getPropertyList(map: HashMap<String, String>): Flowable<BaseResponse<ArrayList<PropertyBean>>> {
        return mApiService.getPropertyList(map)
    }

    /**
     * 获取关注分组
     */
    fun getGroupList(): Flowable<BaseResponse<List<GroupListBean>>> {
        // The data is a List rather than a BasePageResponse, so all groups come in one response
        // with no page total.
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
        // The caller's map is copied by toMutableMap before put, so the map passed in stays
        // unchanged. If it already holds key_adjust_date, the copy's value is overwritten with
        // "1". For example, {"a":"b"} reaches ApiService as {"a":"b","key_adjust_date":"1"}, and
        // the default empty map becomes {"key_adjust_date":"1"}.
        return mApiService.getMonitorGoodsData(requestBody = requestBody, headers = headers.toMutableMap().apply {
            put("key_adjust_date", "1")
        })
    }

    /**
     * 获取雷达神店商品数据
     */
    fun getRadarMainGoodsData(params: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<RadarGoodsBean>>>? {
        // The declared return type is nullable even though the body returns ApiService's Flowable
        // directly. Kotlin callers must therefore use ?. or a null check. params is forwarded
        // without change.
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
        // The data is typed Any, so a caller reads success from the BaseResponse wrapper and not
        // from a bean.
        return mApiService.collectGoods(itemId = itemId)
    }

    /**
     * 取消收藏
     */
    fun cancelCollectGoods(itemId: String): Flowable<BaseResponse<Any>> {
        // This is the counterpart of collectGoods and takes the same single itemId.
        return mApiService.cancelCollectGoods(itemId = itemId)
    }

    /**
     * 团队监控取消收藏
     */
    fun cancelCollectTeamTaoBaoGoods(itemId: String): Flowable<BaseResponse<Any>> {
        // This is a different ApiService call from cancelCollectGoods with the same itemId
        // argument. The caller decides which of the two applies.
        return mApiService.cancelCollectTeamTaoBaoGoods(itemId = itemId)
    }

    //********************************      团队相关      *****************************//

    /**
     * 获取成员列表
     */
    fun getMemberList(map: HashMap<String, String>): Flowable<BaseResponse<BasePageResponse<MemberInfoBean>>> {
        // Filters and paging both travel in map. The result is one BasePageResponse page of
        // MemberInfoBean.
        return mApiService.getMemberList(map = map)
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
        // The body is passed through untouched. The data is a plain ArrayList, not a
        // BasePageResponse, so no page total comes back with it.
        return mApiService.getViewHistoryGoodsList(
                requestBody
        )
    }

    /***********************************************搜一搜相关***************************************************************/
    /**
     * 邀请
     */
    fun postInvite(type : String,userId: String): Flowable<BaseResponse<String>> {
        // type comes first and userId second. Both are Strings, so swapping them at a call site
        // would still compile.
        return mApiService.postInvite(type,userId)
    }
    /**
     * 获取邀请链接
     */
    fun getInviteLink(teamId : String, type: String): Flowable<BaseResponse<String>> {
        // teamId comes first, then type. postInvite puts type first, so these two calls order
        // their shared type argument differently.
        return mApiService.getInviteLink(teamId,type)
    }

    /**
     * This overload fixes the page size at 20 and passes it between pageNo and timeRangeType.
     * Kotlin picks the overload by argument count: searchShop("a", 1, 2, "x") lands here with
     * timeRangeType 2. searchShop("a", 1, 20, 2, "x") goes to the next overload with pageSize 20.
     */
    fun searchShop(searchStr: String, pageNo: Int, timeRangeType: Int, rankStatus: String, headers: Map<String, String> = mapOf())
            : Flowable<BaseResponse<BasePageResponse<FindShopModel>>> = mApiService.searchShop(searchStr, pageNo, 20, timeRangeType, rankStatus, headers)

    /**
     * This is the same ApiService call with the caller's own pageSize. In both overloads headers
     * default to an empty map.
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

    fun clearAllHistory(requestBody: RequestBody): Flowable<BaseResponse<AddHistoryBean>> {
        // The result type is AddHistoryBean, the same as addNewHistory and deleteViewGoods. What
        // gets cleared is described entirely by requestBody.
        return mApiService.clearAllHistory(requestBody)
    }

    /**
     * The entries to remove are named in requestBody. Nothing is checked on this side before the
     * call.
     */
    fun deleteViewGoods(requestBody: RequestBody): Flowable<BaseResponse<AddHistoryBean>> {
        return mApiService.deleteViewGoods(requestBody)
    }

    /**
     * The data is a String-to-String HashMap for rootCategoryId. No lookup or caching happens
     * here.
     */
    fun getAllShopTypes(rootCategoryId: String): Flowable<BaseResponse<HashMap<String, String>>> {
        return mApiService.getAllShopTypes(rootCategoryId)
    }

    /**
     * A fresh OssTokenBean is requested on every call. This class does not keep the token, so
     * callers that upload several times decide whether to reuse one.
     */
    fun getOssToken(): Flowable<BaseResponse<OssTokenBean>> {
        return mApiService.getOssToken()
    }

// ------------灵感库------------//


    fun searchPicture(
        requestBody: RequestBody,
        start: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // This uses offset paging: start and pageSize are separate arguments next to the body.
        // headers default to an empty map.
        return mApiService.searchPicture(requestBody, start, pageSize, headers)
    }

    fun searchBlogger(
        requestBody: RequestBody,
        start: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<CommonBloggerBean>>> {
        // The paging and header shape match searchPicture, but each page holds CommonBloggerBean
        // entries.
        return mApiService.searchBlogger(requestBody, start, pageSize, headers)
    }

    /**
     * 查询图片详情
     */
    fun getPictureDetail(
        unionId: String,
        blogId: String,
        platformId: Int
    ): Flowable<BaseListResponse<PictureDetailBean>> {
        // Kotlin picks this overload when the third argument is an Int platformId. The result is a
        // BaseListResponse, not a single bean.
        return mApiService.getPictureDetail(unionId, blogId, platformId)
    }

    /**
     * 查询图片详情 (灵感库)
     */
    fun getPictureDetail(
        unionId: String,
        blogId: String,
        inspirationId: String
    ): Flowable<BaseListResponse<PictureDetailBean>> {
        // Kotlin picks this overload when the third argument is a String. getPictureDetail(u, b,
        // 3) and getPictureDetail(u, b, "3") therefore reach different ApiService methods.
        return mApiService.getPictureDetail(unionId, blogId, inspirationId)
    }

    /**
     * 查询图片详情
     */
    fun getPictureDetailV2(
        unionId: String,
        blogId: String,
        inspirationId: String,
        shareUrl: String
    ): Flowable<BaseListResponse<PictureDetailBean>> {
        // This adds shareUrl to the inspirationId form. All four Strings are passed in the order
        // given, so their order at the call site matters.
        return mApiService.getPictureDetailV2(unionId, blogId, inspirationId, shareUrl)
    }

    /**
     * 获取图片的款式信息
     */
    fun getItemSkuInfoV2(
        entityId: String,
        inspirationId: String
    ): Flowable<BaseResponse<InspirationPicStyleBean>> {
        // entityId goes first and inspirationId second. Both are Strings, so nothing catches a
        // swap.
        return mApiService.getItemSkuInfoV2(entityId, inspirationId)
    }

    /**
     * 查询相似图片
     */
    fun getAlikePicPage(
        requestBody: RequestBody,
        pageNo: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // pageNo here is a page number, not a row offset. getAlikePic, further down, turns an
        // offset into this number before calling the same ApiService method.
        return mApiService.getAlikePicPage(requestBody, pageNo, pageSize, headers)
    }

    /**
     * 相似图片多来源
     */
    fun getAlikeMultiSource(
        requestBody: RequestBody,
        pageNo: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // The paging arguments match getAlikePicPage, but this calls a different ApiService
        // method.
        return mApiService.getAlikeMultiSource(requestBody, pageNo, pageSize, headers)
    }

    /**
     * 相似图片相似淘宝商品
     */
    fun getAlikeTaobaoItem(
        requestBody: RequestBody,
        pageNo: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // The arguments match getAlikePicPage, and the result uses the same BasePictureBean page
        // type.
        return mApiService.getAlikeTaobaoItem(requestBody, pageNo, pageSize, headers)
    }

    /**
     * Only start comes from the caller. The page size is fixed at 20 and cannot be changed through
     * this method.
     */
    fun getRecommendList(
        requestBody: RequestBody,
        start: Int
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mApiService.getRecommendList(requestBody, start, 20)
    }

    /**
     * There are no paging arguments, so any paging must be written into requestBody. headers
     * default to empty.
     */
    fun getBlogTrendList(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mApiService.getBlogTrendList(requestBody, headers)
    }

    /**
     * Only the body is sent. Any paging or filtering is encoded in it.
     */
    fun getTopicTrendList(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mApiService.getTopicTrendList(requestBody)
    }

    /**
     * Like getTopicTrendList, this sends only the body and returns a BasePictureBean page.
     */
    fun getBlogTopList(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mApiService.getBlogTopList(requestBody)
    }

    /**
     * pageSize defaults to 20, and an explicit null also becomes 20 through ?:. For example,
     * getInspirationList(q, r, b, 0, null) asks for 20. Five arguments ending in an Int? resolve
     * here. Eight arguments go to the version with status.
     */
    fun getInspirationList(
        queryType: String,
        rankStatus: String,
        blogId: String,
        start: Int,
        pageSize: Int? = 20
    ): Flowable<BaseResponse<BasePageResponse<InspirationBean>>> {
        return mApiService.getInspirationList(
            queryType,
            rankStatus,
            blogId,
            start,
            pageSize ?: 20
        )
    }

    /**
     * A null pageSize becomes 20 and a null whereUsed becomes 1 before the call. These match the
     * defaults, so ApiService never sees null for either.
     */
    fun searchInspiration(
        queryType: String,
        rankStatus: String,
        keyWords: String,
        start: Int,
        pageSize: Int? = 20,
        whereUsed: Int? = 1
    ): Flowable<BaseResponse<BasePageResponse<InspirationBean>>> {
        return mApiService.searchInspiration(
            queryType,
            rankStatus,
            keyWords,
            start,
            pageSize ?: 20,
            whereUsed ?: 1
        )
    }

    /**
     * shareStatus and topFirstStatus default to "", and a null argument is also sent as "".
     * pageSize and status have no defaults here and must always be given.
     */
    fun getInspirationList(
        queryType: String,
        rankStatus: String,
        blogId: String,
        start: Int,
        pageSize: Int,
        status: Int,
        shareStatus: String? = "",
        topFirstStatus: String? = ""
    ): Flowable<BaseResponse<BasePageResponse<InspirationBean>>> {
        return mApiService.getInspirationList(
            queryType,
            rankStatus,
            blogId,
            start,
            pageSize,
            status,
            shareStatus
                ?: "", topFirstStatus ?: ""
        )
    }

    /**
     * Here pageSize comes before start, the opposite of searchInspiration. Both are Ints, so a
     * swapped call compiles silently.
     */
    fun searchInspirationList(
        queryType: String,
        keyword: String,
        pageSize: Int,
        start: Int
    ): Flowable<BaseResponse<BasePageResponse<InspirationDetailBean>>> {
        return mApiService.searchInspirationList(
            queryType,
            keyword,
            pageSize,
            start
        )
    }

    /**
     * The value 20 is passed to ApiService for every call. Callers have no way to change it.
     */
    fun getRecentlyUsed(): Flowable<BaseResponse<ArrayList<InspirationBean>>> {
        return mApiService.getRecentlyUsed(20)
    }

    /**
     * The data is typed Any. addIntoInspirationV2 takes the same kind of body but returns an
     * InspirationDetailBean.
     */
    fun addIntoInspiration(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.addIntoInspiration(requestBody)
    }

    /**
     * Use this variant when the caller needs the InspirationDetailBean back after adding.
     */
    fun addIntoInspirationV2(requestBody: RequestBody): Flowable<BaseResponse<InspirationDetailBean>> {
        return mApiService.addIntoInspirationV2(requestBody)
    }

    /**
     * The data is a Boolean. uploadIntoInspirationNew returns a BaseListResponse of Strings
     * instead.
     */
    fun uploadIntoInspiration(requestBody: RequestBody): Flowable<BaseResponse<Boolean>> {
        return mApiService.uploadIntoInspiration(requestBody)
    }

    /**
     * The result is a list wrapper of Strings rather than a single Boolean.
     */
    fun uploadIntoInspirationNew(requestBody: RequestBody): Flowable<BaseListResponse<String>> {
        return mApiService.uploadIntoInspirationNew(requestBody)
    }

    /**
     * The data is typed Int rather than a bean.
     */
    fun removeBlogfromInspiration(requestBody: RequestBody): Flowable<BaseResponse<Int>> {
        return mApiService.removeBlogfromInspiration(requestBody)
    }

    /**
     * This returns one BasePictureBean page for the inspiration described in requestBody.
     */
    fun getInspirationDetailList(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mApiService.getInspirationDetailList(requestBody)
    }

    /**
     * It returns the same page type as getInspirationDetailList and differs only in the ApiService
     * method called.
     */
    fun getInspirationDetailListByUrl(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mApiService.getInspirationDetailListByUrl(requestBody)
    }

    /**
     * The result is a BaseListResponse of ImgTagsBean, so there is no page total.
     */
    fun searchImgTags(requestBody: RequestBody): Flowable<BaseListResponse<ImgTagsBean>> {
        return mApiService.searchImgTags(requestBody)
    }

    /**
     * The inspiration is looked up by its id. getInspirationDetailByUrl, next, looks it up by a
     * URL.
     */
    fun getInspirationDetail(
        inspirationId: String
    ): Flowable<BaseResponse<InspirationDetailBean>> {
        return mApiService.getInspirationDetail(inspirationId)
    }

    /**
     * The url is forwarded as given, with no encoding or checking here.
     */
    fun getInspirationDetailByUrl(
        url: String
    ): Flowable<BaseResponse<InspirationDetailBean>> {
        return mApiService.getInspirationDetailByUrl(url)
    }

    /**
     * The data is typed String.
     */
    fun modifyInspiration(requestBody: RequestBody): Flowable<BaseResponse<String>> {
        return mApiService.modifyInspiration(requestBody)
    }

// ------------知款------------//


    fun getBloggerInfo(name: String): Flowable<BaseResponse<BloggerInfoBean>> {
        return mApiService.getBloggerInfo(name, "2")
    }

    /**
     * Only name is sent, with no fixed second argument, unlike getBloggerInfo.
     */
    fun getXhsBloggerInfo(name: String): Flowable<BaseResponse<BloggerInfoBean>> {
        return mApiService.getXhsBloggerInfo(name)
    }

    /**
     * The Pinterest lookup is keyed by id, not by name.
     */
    fun getPinterestBloggerInfo(id: String): Flowable<BaseResponse<BloggerInfoBean>> {
        return mApiService.getPinterestBloggerInfo(id)
    }

    /**
     * This returns a PinterestPaletteBean rather than a BloggerInfoBean.
     */
    fun getPinterestBoardInfo(id: String): Flowable<BaseResponse<PinterestPaletteBean>> {
        return mApiService.getPinterestBoardInfo(id)
    }

    /**
     * The page size is fixed at 20. Only start and the body come from the caller.
     */
    fun getBloggerDetailList(
        requestBody: RequestBody,
        start: Int
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mApiService.getBloggerDetailList(requestBody, start, 20)
    }

    /**
     * The data is a String. deleteInspiration returns an Int instead.
     */
    fun createInspiration(requestBody: RequestBody): Flowable<BaseResponse<String>> {
        return mApiService.createInspiration(requestBody)
    }

    /**
     * The design info is looked up by name alone.
     */
    fun getDesignInfo(name: String): Flowable<BaseResponse<DesignInfoBean>> {
        return mApiService.getDesignInfo(name)
    }

    /**
     * Only the id is sent. The data comes back typed Int.
     */
    fun deleteInspiration(inspirationId: String): Flowable<BaseResponse<Int>> {
        return mApiService.deleteInspiration(inspirationId)
    }

    /**
     * There are no arguments. The whole filter list arrives in one ArrayList.
     */
    fun getFliterData(): Flowable<BaseResponse<ArrayList<FliterDataBean>>> {
        return mApiService.getFliterData()
    }

    /**
     * This takes no arguments. getSitePlatforms filters the same bean type by gender.
     */
    fun getSitePlatformConfig(): Flowable<BaseListResponse<SitePlatformBean>> {
        return mApiService.getSitePlatformConfig()
    }

    /**
     * gender is a String passed as given.
     */
    fun getSitePlatforms(gender: String): Flowable<BaseListResponse<SitePlatformBean>> {
        return mApiService.getSitePlatforms(gender)
    }

    /**
     * The result is a list wrapper, so there are no paging fields.
     */
    fun getZhiKuanFashionStyles(): Flowable<BaseListResponse<ZhiKuanFashionStyleBean>> {
        return mApiService.getZhiKuanFashionStyles()
    }

// ------------我的订阅------------//

    fun getSubscribeBloggerList(sourceType: Int): Flowable<BaseResponse<SubscribeBloggerInfoBean>> {
        return mApiService.getSubscribeBloggerList(sourceType)
    }

    /**
     * The order is start, then pageSizeValue, then the body. start is named as an offset, while
     * getBloggerPackBloggerList names its first argument pageNo.
     */
    fun getSubscribeBloggerBlogList(
        start: Int,
        pageSizeValue: Int,
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<CommonBloggerBean>>> {
        return mApiService.getSubscribeBloggerBlogList(start, pageSizeValue, requestBody)
    }

    /**
     * The first argument is named pageNo, unlike the start of getSubscribeBloggerBlogList.
     */
    fun getBloggerPackBloggerList(
        pageNo: Int,
        pageSizeValue: Int,
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<CommonBloggerBean>>> {
        return mApiService.getBloggerPackBloggerList(pageNo, pageSizeValue, requestBody)
    }

    /**
     * The argument order matches getBloggerPackBloggerList, but each page holds BrandMainInfoBean.
     */
    fun getBrandPackBrandList(
        pageNo: Int,
        pageSizeValue: Int,
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<BrandMainInfoBean>>> {
        return mApiService.getBrandPackBrandList(pageNo, pageSizeValue, requestBody)
    }

    /**
     * The order is start, pageSizeValue, body, and each page holds BrandInfoBean.
     */
    fun getSubscribeBrandList(
        start: Int,
        pageSizeValue: Int,
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<BrandInfoBean>>> {
        return mApiService.getSubscribeBrandList(start, pageSizeValue, requestBody)
    }

    /**
     * bloggerId and sourceType are both needed. unSubscribeBlogger takes the same pair to undo it.
     */
    fun subscribeBlogger(
        bloggerId: String,
        sourceType: Int
    ): Flowable<BaseResponse<Any>> {
        return mApiService.subscribeBlogger(bloggerId, sourceType)
    }

    /**
     * The pair sent here should match what was given to subscribeBlogger.
     */
    fun unSubscribeBlogger(
        bloggerId: String,
        sourceType: Int
    ): Flowable<BaseResponse<Any>> {
        return mApiService.unSubscribeBlogger(bloggerId, sourceType)
    }

    /**
     * The wrapper's (start, bloggerId) become (start, 20, bloggerId) for ApiService, so the fixed
     * page size sits between them.
     */
    fun getBloggerGoodsList(
        start: Int,
        bloggerId: String
    ): Flowable<BaseResponse<BasePageResponse<ShowGoodsBean>>> {
        return mApiService.getBloggerGoodsList(start, 20, bloggerId)
    }

    /**
     * getFindTitle, further down, also calls this same ApiService method.
     */
    fun getFindTitle2(menuPage: String): Flowable<BaseResponse<ArrayList<FliterDataBean>>> {
        return mApiService.getFindTitle2(menuPage)
    }

    /**
     * start comes before pageSizeValue, and the body goes last.
     */
    fun getTopList(
        start: Int,
        pageSizeValue: Int,
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mApiService.getTopList(start, pageSizeValue, requestBody)
    }

    /**
     * headers has no default here, unlike getAlikePicPage.
     */
    fun getAlikeInspirationItem(
        requestBody: RequestBody,
        pageNo: Int,
        pageSize: Int,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> =
        mApiService.getAlikeInspirationItem(requestBody, pageNo, pageSize, headers)

    /**
     * This takes no arguments and returns a single ResultBean.
     */
    fun getRadarStatistics(): Flowable<BaseResponse<ResultBean>> =
        mApiService.getRadarStatistics()

    /**
     * currentDate goes first and shopId second. Both are Strings.
     */
    fun getRadarShopData(
        currentDate: String,
        shopId: String
    ): Flowable<BaseResponse<RadarShopBean>> =
        mApiService.getRadarShopData(currentDate, shopId)

    /**
     * id goes first and itemId second.
     */
    fun getBrowseGoodsInfo(
        id: String,
        itemId: String
    ): Flowable<BaseResponse<GoodsInfoBean>> =
        mApiService.getBrowseGoodsInfo(id, itemId)

    /**
     * The wrapper takes (start, pageSizeValue, requestBody, headers), but ApiService receives
     * (requestBody, start, pageSizeValue, headers). headers has no default. getBrandRecommendList
     * sends an empty map to the same ApiService call.
     */
    fun getBrandSelectList(
        start: Int,
        pageSizeValue: Int,
        requestBody: RequestBody,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<BrandTrendBean>>> =
        mApiService.getBrandSelectList(requestBody, start, pageSizeValue, headers)

    /**
     * The reordering is the same as in getBrandSelectList. getPublishRecommendList further down
     * calls the same ApiService method without headers.
     */
    fun getPublishList(
        start: Int,
        pageSizeValue: Int,
        requestBody: RequestBody,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<BrandTrendBean>>> =
        mApiService.getPublishList(requestBody, start, pageSizeValue, headers)

    /**
     * This overload takes a body and returns a BrandInfoBean. The two-String overload further down
     * returns a BrandDetailModel.
     */
    fun getBrandInfo(
        requestBody: RequestBody
    ) : Flowable<BaseResponse<BrandInfoBean>> =
        mApiService.getBrandInfo(requestBody)

    /**
     * The publish info is looked up by showId alone.
     */
    fun getPublishInfo(
        showId: String
    ): Flowable<BaseResponse<PublishInfoBean>> =
        mApiService.getPublishInfo(showId)

    /**
     * Two Strings select this overload, with platformId first.
     */
    fun getBrandList(
        platformId: String, industry: String
    ): Flowable<BaseListResponse<BrandBean>> =
        mApiService.getBrandList(platformId, industry)

    /**
     * Called with no argument or with null, this sends industry as "". A single String argument
     * selects this overload rather than the two-String one.
     */
    fun getBrandList(industry: String? = null): Flowable<BaseListResponse<BrandBean>> =
        mApiService.getBrandList(industry ?: "")

    /**
     * subscribeType is a String sent after the two paging Ints.
     */
    fun getBrandUpdateList(
        start: Int,
        pageSizeValue: Int,
        subscribeType: String
    ): Flowable<BaseResponse<BasePageResponse<BrandInfoBean>>> =
        mApiService.getBrandUpdateList(start, pageSizeValue, subscribeType)

    /**
     * The brand is looked up by its name string.
     */
    fun getBrandDetailInfo(
        brand: String
    ): Flowable<BaseResponse<BrandMainInfoBean>> =
        mApiService.getBrandDetailInfo(brand)

    /**
     * mainUrl is forwarded as given.
     */
    fun getImgBoxInfo(
        mainUrl: String
    ): Flowable<BaseListResponse<ImgBoxBean>> =
        mApiService.getImgBoxInfo(mainUrl)

    /**
     * The paging is start and pageSize. The result is a list wrapper.
     */
    fun getSearchHistoryList(
        start: Int, pageSize: Int
    ): Flowable<BaseListResponse<ImgHistoryBean>> =
        mApiService.getSearchHistoryList(start, pageSize)

    /**
     * There are no arguments, so the request names no entries. The data is a Boolean.
     */
    fun deleteSearchHistory(): Flowable<BaseResponse<Boolean>> =
        mApiService.deleteSearchHistory()

    /**
     * The url is forwarded as given. The data is a Boolean.
     */
    fun addSearchHistory(url: String): Flowable<BaseResponse<Boolean>> =
        mApiService.addSearchHistory(url)

    /**
     * getSubscribeTopList further down builds the body for this call from its own arguments.
     */
    fun getSubscribeTopicList(
        start: Int, pageSize: Int, requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<TopicBean>>> =
        mApiService.getSubscribeTopicList(start, pageSize, requestBody)

    /**
     * The result is a list wrapper of DesignInfoBean.
     */
    fun getTopDesignList(
        requestBody: RequestBody
    ): Flowable<BaseListResponse<DesignInfoBean>> =
        mApiService.getTopDesignList(requestBody)

    /**
     * topicId alone identifies the subscription. The data is typed Any.
     */
    fun subscribeTopic(topicId: String): Flowable<BaseResponse<Any>> =
        mApiService.subscribeTopic(topicId)

    /**
     * This is the counterpart of subscribeTopic with the same topicId.
     */
    fun unsubscribeTopic(topicId: String): Flowable<BaseResponse<Any>> =
        mApiService.unsubscribeTopic(topicId)

    /**
     * This uses offset paging with headers that default to empty.
     */
    fun searchBrandList(
        requestBody: RequestBody,
        start: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<BrandMainInfoBean>>> =
        mApiService.searchBrandList(requestBody, start, pageSize, headers)

    /**
     * The paging and header shape match searchBrandList, and each page holds TopicBean.
     */
    fun searchTopicList(
        requestBody: RequestBody,
        start: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<TopicBean>>> =
        mApiService.searchTopicList(requestBody, start, pageSize, headers)

    /**
     * The paging and header shape are the same, and each page holds BrandTrendBean.
     */
    fun searchRunwayList(
        requestBody: RequestBody,
        start: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<BrandTrendBean>>> =
        mApiService.searchRunwayList(requestBody, start, pageSize, headers)

    /**
     * A single topic is looked up by its id.
     */
    fun getTopicInfo(
        topicId: String
    ): Flowable<BaseResponse<TopicBean>> =
        mApiService.getTopicInfo(topicId)

    /**
     * Kotlin picks this overload for (RequestBody, Int, Int). A lone String rootCategoryId picks
     * the other getHotBrandList.
     */
    fun getHotBrandList(
        requestBody: RequestBody, start: Int, pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<BrandMainInfoBean>>> =
        mApiService.getHotBrandList(requestBody, start, pageSize)

    /**
     * hotType is a String sent before the paging Ints.
     */
    fun getTopicList(
        hotType: String, start: Int, pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<TopicBean>>> =
        mApiService.getTopicList(hotType, start, pageSize)

    /**
     * type defaults to "1", and an explicit null is also sent as "1". getGoodsCategoryList calls
     * this with the default.
     */
    fun getCategoryList(type: String? = "1"): Flowable<BaseResponse<ArrayList<CategoryBean>>> =
        mApiService.getCategoryList(type ?: "1")

    /**
     * The three-argument form sends paging and teamFilterStatus separately.
     */
    fun getMonitorList(
        pageNo: Int, pageSize: Int, teamFilterStatus: String
    ): Flowable<BaseResponse<BasePageResponse<MonitorBean>>> =
        mApiService.getMonitorList(pageNo, pageSize, teamFilterStatus)

    /**
     * This form puts everything into the body. Kotlin picks it by the single RequestBody argument.
     */
    fun getMonitorList(
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<MonitorBean>>> =
        mApiService.getMonitorList(requestBody)

    /**
     * isShowDefault defaults to "1", and null is also sent as "1". A leading Int selects this
     * overload. A leading String selects the one that adds fixed values.
     */
    fun getBloggerGroupList(
        sourceType: Int, isShowDefault: String? = "1"
    ): Flowable<BaseResponse<BloggerGroupListBean>> =
        mApiService.getBloggerGroupList(sourceType, isShowDefault ?: "1")

    // Adds the date-adjust header on top of the caller's headers.
    fun getMonitorHotSell(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getMonitorHotSell(requestBody, headers.toMutableMap().apply {
            // Like getMonitorGoodsData, this copy overwrites any key_adjust_date the caller
            // supplied with "1".
            put("key_adjust_date", "1")
        })

    /**
     * Unlike getMonitorHotSell, this passes headers through with nothing added.
     */
    fun getNewHotBook(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getNewHotBook(requestBody, headers)

    /**
     * headers are forwarded unchanged, with no key_adjust_date added.
     */
    fun getFullPrePayBook(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getFullPrePayBook(requestBody, headers)

    /**
     * This is the same pass-through shape as getFullPrePayBook.
     */
    fun getPrePayBook(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getPrePayBook(requestBody, headers)

    /**
     * Like its sibling list calls, headers default to none.
     */
    fun getNewSell(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getNewSell(requestBody, headers)

    /**
     * categoryId defaults to "", so a call with only rootCategoryId sends an empty category. The
     * data is a plain List of Strings.
     */
    fun getAgeList(
        rootCategoryId: String, categoryId: String = ""
    ): Flowable<BaseResponse<List<String>>> =
        mApiService.getAgeList(rootCategoryId, categoryId)

    /**
     * The season list is fetched by id and comes back as Strings.
     */
    fun getSeasonList(id: String): Flowable<BaseResponse<List<String>>> =
        mApiService.getSeasonList(id)

    /**
     * There are no arguments. The data is a List of GoodsLibActiveBean.
     */
    fun getActivities(): Flowable<BaseResponse<List<GoodsLibActiveBean>>> =
        mApiService.getActivities()

    /**
     * The bean type is written fully qualified because it has no import.
     */
    fun getHomeActivities(): Flowable<BaseResponse<List<com.talravel.aidata.mvp.aidata.home.model.HomeActivityBean>>> =
        mApiService.getHomeActivities()

    /**
     * headers default to empty and are forwarded unchanged.
     */
    fun getGoodsAll(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getGoodsAll(requestBody, headers)

    /**
     * The shape matches getGoodsAll.
     */
    fun searchTaobaoGoods(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.searchTaobaoGoods(requestBody, headers)

    /**
     * This wrapper's name carries three m's, but it calls ApiService.getGoodsRecommend. Searches
     * for either name find only one side.
     */
    fun getGoodsRecommmend(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getGoodsRecommend(requestBody, headers)

    /**
     * This takes no headers parameter, unlike getGoodsRecommmend.
     */
    fun getGoodsNewsRecommend(
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getGoodsNewsRecommend(requestBody)

    /**
     * headers are forwarded unchanged.
     */
    fun getGoodsHot(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getGoodsHot(requestBody, headers)

    /**
     * A lone String selects this overload. The data is an ArrayList of EBrandModel with no paging.
     */
    fun getHotBrandList(
        rootCategoryId: String
    ): Flowable<BaseResponse<ArrayList<EBrandModel>>> =
        mApiService.getHotBrandList(rootCategoryId)

    /**
     * start defaults to 0 and pageSize to 24. brandName has no default, so a one-String call
     * resolves to the searchBrand(queryTitle) overload instead.
     */
    fun searchBrand(
        rootCategoryId: String,
        brandName: String,
        start: Int = 0,
        pageSize: Int = 24
    ): Flowable<BaseResponse<BasePageResponse<EBrandModel>>> =
        mApiService.searchBrand(rootCategoryId, brandName, start, pageSize)

    /**
     * limit comes from the caller, and 12 is always passed as the second argument.
     */
    fun getVisitList(limit: Int): Flowable<BaseResponse<ArrayList<RecentBrandModel>>> =
        mApiService.getVisitList(limit, 12)

    /**
     * Only the body is sent, and the result is a page.
     */
    fun getIndustryGoodsList(
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        mApiService.getIndustryGoodsList(requestBody)

    /**
     * The two Strings select this overload, which returns a BrandDetailModel.
     */
    fun getBrandInfo(
        rootCategoryId: String, brandName: String
    ): Flowable<BaseResponse<BrandDetailModel>> =
        mApiService.getBrandInfo(rootCategoryId, brandName)

    /**
     * A single String selects this overload.
     */
    fun searchBrand(queryTitle: String): Flowable<BaseResponse<BrandMainInfoBean>> =
        mApiService.searchBrand(queryTitle)

    /**
     * There are no arguments, so the page returned is whatever ApiService's call gives.
     */
    fun findShopNew(): Flowable<BaseResponse<BasePageResponse<FindShopModel>>> =
        mApiService.findShopNew()

    /**
     * This also takes no arguments and returns the same page type.
     */
    fun findShopRise(): Flowable<BaseResponse<BasePageResponse<FindShopModel>>> =
        mApiService.findShopRise()

    /**
     * The map's values are typed Any and are forwarded without conversion.
     */
    fun findShopSelect(
        map: HashMap<String, Any>
    ): Flowable<BaseResponse<BasePageResponse<FindShopModel>>> =
        mApiService.findShopSelect(map)

    /**
     * It takes lastShopId and pageSize, but no page number.
     */
    fun findShopRecommend(
        lastShopId: String, pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<FindShopModel>>> =
        mApiService.findShopRecommend(lastShopId, pageSize)

    /**
     * The map is forwarded as given.
     */
    fun findShopAll(
        map: HashMap<String, Any>
    ): Flowable<BaseResponse<BasePageResponse<FindShopModel>>> =
        mApiService.findShopAll(map)

    /**
     * The shape is the same as findShopAll.
     */
    fun findShopInspiration(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<FindShopModel>>> =
        mApiService.findShopInspiration(map)

    /**
     * The data is an ArrayList with no paging.
     */
    fun findShopPackageList(): Flowable<BaseResponse<ArrayList<FindShopPackageBean>>> =
        mApiService.findShopPackageList()

    /**
     * packageId goes first, then pageNo and pageSize.
     */
    fun findShopPackageShopList(
        packageId: String,
        pageNo: Int,
        pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<FindShopPackageShopBean>>> =
        mApiService.findShopPackageShopList(packageId, pageNo, pageSize)

    /**
     * The ids are wrapped in a FindShopPackageDismissRequest before sending. An empty list is
     * wrapped and sent too, with no check here.
     */
    fun dismissFindShopPackageView(packageIds: List<Long>): Flowable<BaseResponse<Any>> =
        mApiService.dismissFindShopPackageView(FindShopPackageDismissRequest(packageIds))

    /**
     * Only packageId is sent.
     */
    fun viewFindShopPackage(packageId: String): Flowable<BaseResponse<Any>> =
        mApiService.viewFindShopPackage(packageId)

    /**
     * This takes no arguments and returns a FindShopModel page.
     */
    fun findShopPotential(): Flowable<BaseResponse<BasePageResponse<FindShopModel>>> =
        mApiService.findShopPotential()

    /**
     * Several ids travel in one String. Joining them is up to the caller.
     */
    fun addUserHideShop(shopIds: String): Flowable<BaseResponse<Any>> =
        mApiService.addUserHideShop(shopIds)

    /**
     * headers has no default here, so every call must supply a map, even an empty one.
     */
    fun findTopShop(requestBody: RequestBody, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<TopShopModel>>> =
        mApiService.findTopShop(requestBody,headers)

    /**
     * headers are required and forwarded unchanged.
     */
    fun findTopGoods(requestBody: RequestBody, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<TopGoodsModel>>> =
        mApiService.findTopGoods(requestBody,headers)

    /**
     * This has the same shape as findTopGoods but calls a different ApiService method.
     */
    fun findTopGoodsSycm(requestBody: RequestBody, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<TopGoodsModel>>> =
        mApiService.findTopGoodsSycm(requestBody,headers)

    /**
     * This has the same shape again, with another ApiService method.
     */
    fun findTopGoodsV3(requestBody: RequestBody, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<TopGoodsModel>>> =
        mApiService.findTopGoodsV3(requestBody,headers)

    /**
     * The body is forwarded unchanged, and the data is a plain ArrayList.
     */
    fun findTopWords(requestBody: RequestBody): Flowable<BaseResponse<ArrayList<HotWordsModel>>> =
        mApiService.findTopWords(requestBody)

    /**
     * rootCategoryId goes first and categoryId second.
     */
    fun getTopWordsCategory(rootCategoryId:String,categoryId:String): Flowable<BaseResponse<ArrayList<String>>> =
        mApiService.getTopWordsCategory(rootCategoryId,categoryId)

    /**
     * rootCategoryId goes first and dateRange second.
     */
    fun getWordsDate(rootCategoryId:String,dateRange:String): Flowable<BaseResponse<ArrayList<WordsDateModel>>> =
        mApiService.getWordsDate(rootCategoryId,dateRange)

    /**
     * headers default to empty.
     */
    fun findTopBrand(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<TopBrandModel>>> =
        mApiService.findTopBrand(requestBody, headers)

    /**
     * The shape matches findTopBrand.
     */
    fun findTopPreBrand(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<TopBrandModel>>> =
    mApiService.findTopPreBrand(requestBody, headers)

    /**
     * Two Strings select this overload, with type second.
     */
    fun getUserCustom(rootCategoryId:String,type:String): Flowable<BaseResponse<ArrayList<String>>> =
        mApiService.getUserCustom(rootCategoryId,type)

    /**
     * A single String selects this overload.
     */
    fun getUserCustom(rootCategoryId:String): Flowable<BaseResponse<ArrayList<String>>> =
        mApiService.getUserCustom(rootCategoryId)

    /**
     * The data is an ArrayList of Strings.
     */
    fun getTaobaoTopStyleList(requestBody: RequestBody): Flowable<BaseResponse<ArrayList<String>>> =
        mApiService.getTaobaoTopStyleList(requestBody)

    /**
     * The fixed argument "mobile" is always sent. Callers cannot ask for another value.
     */
    fun getReportBannerList(): Flowable<BaseListResponse<BannerBean>> =
        mApiService.getReportBannerList("mobile")

    /**
     * This takes no arguments and returns a list wrapper.
     */
    fun getReportType(): Flowable<BaseListResponse<ReportTypeBean>> =
        mApiService.getReportType()

    /**
     * This returns a ReportModel page.
     */
    fun getTrendReport(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<ReportModel>>> =
        mApiService.getTrendReport(requestBody)

    /**
     * The data is a Boolean, unlike cancelFollowShop, which returns Any for the same shopId.
     */
    fun teamFollowCancel(shopId: String): Flowable<BaseResponse<Boolean>> =
        mApiService.teamFollowCancel(shopId)

    /**
     * The data is an ArrayList of SaleTrendBean.
     */
    fun getPropertyTrendMonitor(requestBody: RequestBody): Flowable<BaseResponse<ArrayList<SaleTrendBean>>> =
        mApiService.getPropertyTrendMonitor(requestBody)

    /**
     * The result type matches getPropertyTrendMonitor, but this calls a different ApiService
     * method.
     */
    fun getCategoryTrendMonitor(requestBody: RequestBody): Flowable<BaseResponse<ArrayList<SaleTrendBean>>> =
        mApiService.getCategoryTrendMonitor(requestBody)

    /**
     * This returns a list wrapper of IndustryTrendBeanV2.
     */
    fun getTrendIndustry(requestBody: RequestBody): Flowable<BaseListResponse<IndustryTrendBeanV2>> =
        mApiService.getTrendIndustry(requestBody)

    /**
     * This returns a paged HotWordsModel result. getHotWords returns a plain list.
     */
    fun getPopularWords(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<HotWordsModel>>> =
        mApiService.getPopularWords(requestBody)

    /**
     * Kotlin picks this getInspirationList overload when the first argument is a RequestBody.
     */
    fun getInspirationList(requestBody: RequestBody, pageNo: Int, pageSize: Int): Flowable<BaseResponse<BasePageResponse<InspirationBean>>> =
        mApiService.getInspirationList(requestBody, pageNo, pageSize)

    /**
     * The data is a plain ArrayList.
     */
    fun getHotWords(requestBody: RequestBody): Flowable<BaseResponse<ArrayList<HotWordsModel>>> =
        mApiService.getHotWords(requestBody)

    /**
     * The shape matches getHotWords.
     */
    fun getOtherWords(requestBody: RequestBody): Flowable<BaseResponse<ArrayList<HotWordsModel>>> =
        mApiService.getOtherWords(requestBody)

    /**
     * rootCategoryId goes first and categoryId second.
     */
    fun getWordsCategoryList(rootCategoryId:String,categoryId:String): Flowable<BaseResponse<ArrayList<String>>> =
        mApiService.getWordsCategoryList(rootCategoryId,categoryId)

    /**
     * rootCategoryId goes first and dateRange second.
     */
    fun getWordsTimeList(rootCategoryId:String,dateRange:String): Flowable<BaseResponse<ArrayList<WordsDateModel>>> =
        mApiService.getWordsTimeList(rootCategoryId,dateRange)

    /**
     * The share link comes back as a String.
     */
    fun getShareLink(id: String): Flowable<BaseResponse<String>> =
        mApiService.getShareLink(id)

    /**
     * The url is forwarded as given. The data is a RecordShopBean.
     */
    fun addShopByUrl(url: String): Flowable<BaseResponse<RecordShopBean>> =
        mApiService.addShopByUrl(url)

    /**
     * Only shopId is sent.
     */
    fun getShopTag(shopId: String): Flowable<BaseResponse<ShopTagBean>> =
        mApiService.getShopTag(shopId)

    /**
     * This wrapper's name does not say Taobao, but it calls ApiService.getTaobaoGroup.
     */
    fun getShopGroup(): Flowable<BaseResponse<TypeGroupBean>> =
        mApiService.getTaobaoGroup()

    /**
     * This takes no arguments and returns the same TypeGroupBean type.
     */
    fun getTiktokShopGroup(): Flowable<BaseResponse<TypeGroupBean>> =
        mApiService.getTiktokShopGroup()

    /**
     * This is the host counterpart of getTiktokShopGroup.
     */
    fun getTiktokHostGroup(): Flowable<BaseResponse<TypeGroupBean>> =
        mApiService.getTiktokHostGroup()

    /**
     * editGroup, further down, calls this same ApiService method.
     */
    fun editTaobaoGroup(requestBody: RequestBody): Flowable<BaseResponse<String>> =
        mApiService.editTaobaoGroup(requestBody)

    /**
     * The data is a String.
     */
    fun editTiktokShopGroup(requestBody: RequestBody): Flowable<BaseResponse<String>> =
        mApiService.editTiktokShopGroup(requestBody)

    /**
     * This is the host counterpart of editTiktokShopGroup.
     */
    fun editTiktokHostGroup(requestBody: RequestBody): Flowable<BaseResponse<String>> =
        mApiService.editTiktokHostGroup(requestBody)

    /**
     * The neutral name createGroup maps to ApiService.createTaobaoGroup.
     */
    fun createGroup(requestBody: RequestBody): Flowable<BaseResponse<String>> =
        mApiService.createTaobaoGroup(requestBody)

    /**
     * The edit half of createGroup: a Taobao group is changed through editTaobaoGroup.
     */
    fun editGroup(requestBody: RequestBody): Flowable<BaseResponse<String>> =
        mApiService.editTaobaoGroup(requestBody)

    /**
     * This takes a body. The Tiktok delete calls further down take a groupId String instead.
     */
    fun deleteGroup(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.deleteGroup(requestBody)

    /**
     * The data is typed Any.
     */
    fun sortGroup(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.sortGroup(requestBody)

    /**
     * This sorts Tiktok shop groups and returns Any.
     */
    fun sortTiktokShopGroup(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.sortTiktokShopGroup(requestBody)

    /**
     * This sorts Tiktok host groups and returns Any.
     */
    fun sortTiktokHostGroup(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.sortTiktokHostGroup(requestBody)

    /**
     * The data is a String.
     */
    fun createTiktokHostGroup(requestBody: RequestBody): Flowable<BaseResponse<String>> =
        mApiService.createTiktokHostGroup(requestBody)

    /**
     * The shape matches createTiktokHostGroup.
     */
    fun createTiktokShopGroup(requestBody: RequestBody): Flowable<BaseResponse<String>> =
        mApiService.createTiktokShopGroup(requestBody)

    /**
     * shopId goes first and itemId second. The data is an ArrayList of TeamGroupBean.
     */
    fun getRecommendGroup(shopId: String, itemId: String): Flowable<BaseResponse<ArrayList<TeamGroupBean>>> =
        mApiService.getRecommendGroup(shopId, itemId)

    /**
     * The arguments are the same as getRecommendGroup, but the result is a TypeGroupBean.
     */
    fun getSettingShopGroup(shopId: String, itemId: String): Flowable<BaseResponse<TypeGroupBean>> =
        mApiService.getSettingShopGroup(shopId, itemId)

    /**
     * The data is typed Any.
     */
    fun addShopIntoGroup(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.addShopIntoGroup(requestBody)

    /**
     * This takes the same body shape and returns Any.
     */
    fun addHostIntoGroup(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.addHostIntoGroup(requestBody)

    /**
     * This takes the same body shape and returns Any.
     */
    fun addTiktokShopIntoGroup(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.addTiktokShopIntoGroup(requestBody)

    //获取品类筛选
    fun getGenderCategoryList(gender: String): Flowable<BaseResponse<ItemTreeValueBean>> =
        mApiService.getGenderCategoryList(gender)

    /**
     * The body is forwarded unchanged, and the data is typed Any.
     */
    fun sendBigData(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.sendBigData(requestBody)

    /**
     * Only itemId is sent.
     */
    fun getItemSku(itemId:String): Flowable<BaseResponse<BaseSkuBean>> =
        mApiService.getItemSku(itemId)

    /**
     * This takes no arguments and returns a list wrapper.
     */
    fun getWhaleCategory(): Flowable<BaseListResponse<WhaleCategoryBean>> =
        mApiService.getWhaleCategory()

    /**
     * All three arguments default to "". A call with no arguments sends three empty Strings.
     */
    fun getQuickInspiration(blogId: String = "", platformId: String = "", sitePlatformId: String = ""): Flowable<BaseResponse<InspirationDetailBean>> =
        mApiService.getQuickInspiration(blogId, platformId, sitePlatformId)

    /**
     * The data is typed Any.
     */
    fun markPic(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.markPic(requestBody)

    /**
     * The shape matches markPic.
     */
    fun unlikePic(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.unlikePic(requestBody)

    /**
     * The shape matches markPic.
     */
    fun operateImg(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.operateImg(requestBody)

    /**
     * Only itemId is sent, and the result is a list wrapper.
     */
    fun getSamePicInfo(itemId: String): Flowable<BaseListResponse<InspirationCollectUserBean>> =
        mApiService.getSamePicInfo(itemId)

    /**
     * Only entityId is sent, and the result is a list wrapper.
     */
    fun getPicTags(entityId: String): Flowable<BaseListResponse<PicTagBean>> =
        mApiService.getPicTags(entityId)

    /**
     * The order flips: the wrapper takes (requestBody, customerTeamId), but ApiService receives
     * (customerTeamId, requestBody). customerTeamId defaults to null and is forwarded as null.
     */
    fun setCustomerPrefer(requestBody: RequestBody, customerTeamId: String? = null): Flowable<BaseResponse<Any>> =
        mApiService.setCustomerPrefer(customerTeamId, requestBody)

    /**
     * The body is forwarded unchanged.
     */
    fun chooseHelperAddIntoInspiration(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.chooseHelperAddIntoInspiration(requestBody)

    /**
     * The body is forwarded unchanged.
     */
    fun unInterestedItem(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.unInterestedItem(requestBody)

    //选品助手详情页埋点
    fun addChooseGoodsViewed(data: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.addChooseGoodsViewed(data)

    //报告已查看
    fun addSearchRecord(reportId: String): Flowable<BaseResponse<Any>> =
        mApiService.addSearchRecord(reportId)

    /**
     * nickName is the key here. applyXhsBloggerInclude takes a bloggerId instead.
     */
    fun applyBloggerInclude(nickName: String): Flowable<BaseResponse<ZkIncludeResultBean>> =
        mApiService.applyBloggerInclude(nickName)

    /**
     * The data is a ZkIncludeResultBean, the same type as applyBloggerInclude.
     */
    fun applyXhsBloggerInclude(bloggerId: String): Flowable<BaseResponse<ZkIncludeResultBean>> =
        mApiService.applyXhsBloggerInclude(bloggerId)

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
     * type goes first and itemIdList second, as one String.
     */
    fun sendRecommendReadList(
        type: String,
        itemIdList: String
    ): Flowable<BaseResponse<Any>> = mApiService.sendRecommendReadList(type,itemIdList)

    /**
     * The map is forwarded without headers.
     */
    fun getMonitorHostList(params: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>> = mApiService.getMonitorHostList(params)

    /**
     * Only the body is sent.
     */
    fun getMonitorHostOverviewList(jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<MonitorHostOverviewBean>>> = mApiService.getMonitorHostOverviewList(jsonData)

    /**
     * The map is forwarded as given.
     */
    fun getMonitorShopList(params: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<TiktokBaseShopBean>>> = mApiService.getMonitorShopList(params)

    /**
     * headers default to empty and are forwarded unchanged.
     */
    fun getMonitorHostLiveGoodsList(jsonData: RequestBody,headers:Map<String,String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>> = mApiService.getMonitorHostLiveGoodsList(jsonData,headers)

    /**
     * The shape matches getMonitorHostLiveGoodsList.
     */
    fun getMonitorHostVideoGoodsList(jsonData: RequestBody,headers:Map<String,String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>> = mApiService.getMonitorHostVideoGoodsList(jsonData,headers)

    /**
     * headers default to empty.
     */
    fun getMonitorShopGoodsList(jsonData: RequestBody, headers: Map<String, String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>> = mApiService.getMonitorShopGoodsList(jsonData,headers)

    /**
     * headers are required here.
     */
    fun searchTiktokGoodsList(jsonData: RequestBody, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<TiktokBaseGoodsBean>>> = mApiService.searchTiktokGoodsList(jsonData,headers)

    /**
     * headers are required here.
     */
    fun getMonitorHostTodayGoodsList(jsonData: RequestBody, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>> = mApiService.getMonitorHostTodayGoodsList(jsonData,headers)

    /**
     * Only the body is sent.
     */
    fun searchHostTiktokGoodsList(jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<HostGoodsModel>>> = mApiService.searchHostTiktokGoodsList(jsonData)

    /**
     * headers are required here.
     */
    fun searchShopTiktokGoodsList(
        jsonData: RequestBody,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<HostGoodsModel>>> = mApiService.searchShopTiktokGoodsList(jsonData,headers)

    /**
     * headers are required here.
     */
    fun searchTiktokHostList(
        jsonData: RequestBody,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>> = mApiService.searchTiktokHostList(jsonData,headers)

    /**
     * The params map values are typed Any.
     */
    fun searchTiktokLiveList(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>> = mApiService.searchTiktokLiveList(params,headers)

    /**
     * The shape matches searchTiktokLiveList.
     */
    fun searchTiktokShopList(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseShopBean>>> = mApiService.searchTiktokShopList(params,headers)

    /**
     * The shape matches searchTiktokLiveList.
     */
    fun searchTiktokVideoList(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>> = mApiService.searchTiktokVideoList(params,headers)

    /**
     * pageNo and pageSizeValue come before the body.
     */
    fun searchHostLiveList(
        pageNo: Int,
        pageSizeValue: Int,
        jsonData: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>> = mApiService.searchHostLiveList(pageNo,pageSizeValue,jsonData)

    /**
     * Only the map is sent, with no headers.
     */
    fun searchHostVideoList(params: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>> = mApiService.searchHostVideoList(params)

    /**
     * headers are required here.
     */
    fun getMonitorLiveList(
        jsonData: RequestBody,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>> = mApiService.getMonitorLiveList(jsonData,headers)

    /**
     * Five Strings and an Int are passed in the order declared. A swap among the Strings would
     * still compile.
     */
    fun findTopFilterBrand(
        rootCategoryId: String,
        saleDate: String,
        shopType: String,
        type: String,
        categoryId: String,
        limit: Int
    ): Flowable<BaseResponse<ArrayList<TopFilterModel>>>  = mApiService.findTopFilterBrand(rootCategoryId,saleDate,shopType,type,categoryId,limit)

    /**
     * The params and headers are both required.
     */
    fun findTiktokTopGoods(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopGoodsBean>>> = mApiService.findTiktokTopGoods(params,headers)

    /**
     * The params and headers are both required.
     */
    fun findTiktokTopHost(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopHostBean>>> = mApiService.findTiktokTopHost(params,headers)

    /**
     * The params and headers are both required.
     */
    fun findTiktokGoodsVideo(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopVideoBean>>> = mApiService.findTiktokGoodsVideo(params,headers)

    /**
     * The params and headers are both required.
     */
    fun findTiktokTopShop(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopShopBean>>> = mApiService.findTiktokTopShop(params,headers)

    /**
     * The params and headers are both required.
     */
    fun findTiktokTopBrand(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopBrandBean>>> = mApiService.findTiktokTopBrand(params,headers)

    /**
     * The params and headers are both required.
     */
    fun findTiktokTopTopic(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopTopicBean>>> = mApiService.findTiktokTopTopic(params,headers)

    /**
     * The params and headers are both required.
     */
    fun findTiktokTopLive(
        params: HashMap<String, Any>,
        headers: Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokTopLiveBean>>> = mApiService.findTiktokTopLive(params,headers)

    /**
     * This returns a flat ArrayList of CategoryBean.
     */
    fun getTiktokCategoryList(): Flowable<BaseResponse<ArrayList<CategoryBean>>> = mApiService.getTiktokCategoryList()

    /**
     * The V2 form returns DouyinCategoryNode entries instead of CategoryBean.
     */
    fun getTiktokCategoryListV2(): Flowable<BaseResponse<ArrayList<DouyinCategoryNode>>> = mApiService.getTiktokCategoryListV2()

    /**
     * A single String id selects this overload.
     */
    fun getTiktokStyleList(id: String): Flowable<BaseResponse<ArrayList<String>>> = mApiService.getTiktokStyleList(id)

    /**
     * rootId may be null and is forwarded as null.
     */
    fun getTiktokStyleListForNewRoot(rootId: String?): Flowable<BaseResponse<ArrayList<String>>> = mApiService.getTiktokStyleListForNewRoot(rootId)

    fun getTiktokStyleList(industry: String, filter: Boolean): Flowable<BaseResponse<ArrayList<String>>> = mApiService.getTiktokStyleList(industry, false)

    /**
     * Only the body is sent.
     */
    fun getTiktokLiveGoodsList(jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokLiveGoodsBean>>> =mApiService.getTiktokLiveGoodsList(jsonData)

    /**
     * This takes no arguments.
     */
    fun getNotice(): Flowable<BaseResponse<NoticeBean>> = mApiService.getNotice()

    /**
     * version is sent as a String.
     */
    fun readNotice(version: String): Flowable<BaseResponse<Any>> = mApiService.readNotice(version)

    /**
     * Only itemId is sent.
     */
    fun getTiktokGoodsDetail(itemId: String): Flowable<BaseResponse<TiktokGoodsDetailBean>> = mApiService.getTiktokGoodsDetail(itemId)

    /**
     * The data is a Boolean.
     */
    fun getShopIdFollowedStatus(shopId: String): Flowable<BaseResponse<Boolean>> = mApiService.getShopIdFollowedStatus(shopId)

    /**
     * Only id is sent.
     */
    fun getTiktokLiveInfo(id: String): Flowable<BaseResponse<TiktokLiveBean>> = mApiService.getTiktokLiveInfo(id)

    /**
     * The body is forwarded unchanged, and the data is typed Any.
     */
    fun followHost(jsonData: RequestBody): Flowable<BaseResponse<Any>> = mApiService.followHost(jsonData)

    /**
     * The shape matches followHost.
     */
    fun followTiktokShop(jsonData: RequestBody): Flowable<BaseResponse<Any>> = mApiService.followTiktokShop(jsonData)

    /**
     * This is the counterpart of followTiktokShop.
     */
    fun unfollowTiktokShop(jsonData: RequestBody): Flowable<BaseResponse<Any>> = mApiService.unfollowTiktokShop(jsonData)

    /**
     * This is the counterpart of followHost.
     */
    fun unfollowHost(jsonData: RequestBody): Flowable<BaseResponse<Any>> = mApiService.unfollowHost(jsonData)

    /**
     * startDate, endDate, itemId and goodsType are passed in this order. All are Strings, so
     * nothing catches a swap.
     */
    fun getGoodsLiveAndFeedData(
        startDate: String,
        endDate: String,
        itemId: String,
        goodsType: String
    ): Flowable<BaseResponse<TiktokGoodsLiveDetailBean>> = mApiService.getGoodsLiveAndFeedData(startDate,endDate,itemId,goodsType)

    /**
     * Only the body is sent.
     */
    fun getHostInfo(jsonData: RequestBody): Flowable<BaseResponse<HostInfoBean>> = mApiService.getHostInfo(jsonData)

    /**
     * Here itemId comes first, then startDate and endDate. getTiktokGoodsLiveFeedTrend takes its
     * dates first.
     */
    fun getTiktokGoodsSaleTrend(
        itemId: String,
        startDate: String,
        endDate: String
    ): Flowable<BaseResponse<BasePageResponse<TiktokGoodsSaleTrendBean>>> = mApiService.getTiktokGoodsSaleTrend(itemId,startDate,endDate)

    /**
     * This wrapper is named getCityTree, but it calls ApiService.cityTree.
     */
    fun getCityTree(): Flowable<BaseResponse<ArrayList<BaseAreaBean>>> {
        return mApiService.cityTree()
    }

    /**
     * The data is a String.
     */
    fun createSubInspiration(jsonData: RequestBody): Flowable<BaseResponse<String>> {
        return mApiService.createSubInspiration(jsonData)
    }

    /**
     * sortType, inspirationId, keyWord and shareUrl are passed in order, all as Strings.
     */
    fun getSubInspiration(
        sortType:String,
        inspirationId:String,
        keyWord:String,
        shareUrl: String
    ): Flowable<BaseResponse<ArrayList<SubInspirationBean>>> {
        return mApiService.getSubInspiration(sortType,inspirationId,keyWord,shareUrl)
    }

    /**
     * queryType is the only argument.
     */
    fun getAllInspiration(queryType: String): Flowable<BaseResponse<AllInspirationBean>> {
        return mApiService.getAllInspiration(queryType)
    }

    /**
     * shareStatus is an Int.
     */
    fun editShareStatus(
        inspirationId: String,
        shareStatus: Int
    ): Flowable<BaseResponse<Any>> {
        return mApiService.editShareStatus(inspirationId, shareStatus)
    }

    /**
     * The data is typed Int.
     */
    fun updateListSelectionStatus(body: RequestBody): Flowable<BaseResponse<Int>> {
        return mApiService.updateListSelectionStatus(body)
    }

    /**
     * This takes no arguments.
     */
    fun allUserList(): Flowable<BaseResponse<ArrayList<InspirationGuestBean>>> {
        return mApiService.allUserList()
    }

    /**
     * The data is a String.
     */
    fun showStatus(): Flowable<BaseResponse<String>> {
        return mApiService.showStatus()
    }

    /*
    * 获取抖音好物某天直播趋势
    * */
    fun getTiktokGoodsLiveFeedTrend(startDate: String, endDate: String, itemId: String): Flowable<BaseResponse<TiktokLiveFeedsTrendBean>> {
        // The wrapper takes (startDate, endDate, itemId), but ApiService receives (itemId,
        // startDate, endDate). Callers should follow this method's own parameter order.
        return mApiService.getTiktokGoodsLiveFeedTrend(itemId, startDate, endDate)
    }

    /**
     * description:毕业参赛（腰封）--商品详情直播信息
     */
    fun getGoodsLiveInfoBean(itemId: String, startTime: String, endTime: String): Flowable<BaseResponse<TiktokGoodsLiveInfoBean>> {
        // The order is itemId, startTime, endTime.
        return mApiService.getGoodsLiveInfoBean(itemId, startTime, endTime)
    }

    /**
     * description:毕业参赛（腰封）--POI详情直播信息
     */
    fun getShopLiveInfoBean(shopId: String, startTime: String, endTime: String): Flowable<BaseResponse<TiktokGoodsLiveInfoBean>> {
        // The order is shopId, startTime, endTime.
        return mApiService.getShopLiveInfoBean(shopId, startTime, endTime)
    }

    /**
     * description:毕业参赛（腰封）--品牌详情直播信息
     */
    fun getBrandLiveInfoBean(brandId: String, startTime: String, endTime: String): Flowable<BaseResponse<TiktokGoodsLiveInfoBean>> {
        // The order is brandId, startTime, endTime.
        return mApiService.getBrandLiveInfoBean(brandId, startTime, endTime)
    }

    /**
     * description:毕业参赛（腰封）--POI详情短视频信息
     */
    fun getShopVideoInfoBean(shopId: String, startTime: String, endTime: String): Flowable<BaseResponse<TiktokShopVideoInfoBean>> {
        // The order is shopId, startTime, endTime.
        return mApiService.getShopVideoInfoBean(shopId, startTime, endTime)
    }

    /**
     * description:毕业参赛（腰封）--品牌详情短视频信息
     */
    fun getBrandVideoInfoBean(shopId: String, startTime: String, endTime: String): Flowable<BaseResponse<TiktokShopVideoInfoBean>> {
        // The first parameter is named shopId, and it is forwarded as the first argument of
        // getBrandVideoInfoBean.
        return mApiService.getBrandVideoInfoBean(shopId, startTime, endTime)
    }

    /*
     *  获取商品详情视频信息（腰封）
     * */
    fun getGoodVideoInfoBean(itemId: String, startTime: String, endTime: String): Flowable<BaseResponse<TiktokGoodsDetailVideoInfoBean>> {
        // The order is itemId, startTime, endTime.
        return mApiService.getGoodVideoInfoBean(itemId, startTime, endTime)
    }

    /*
    * 获取商品详情直播榜单
    * */
    fun getGoodsLiveList(jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>> {
        // Only the body is sent.
        return mApiService.getGoodsLiveList(jsonData)
    }

    /*
    * 获取品牌详情直播榜单
    * */
    fun getBrandLiveList(jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>> {
        // Only the body is sent.
        return mApiService.getBrandLiveList(jsonData)
    }

    /*
    * 获取POI详情视频榜单
    * */
    fun getShopVideoList(params: HashMap<String, Any>, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>> {
        // params and headers are both required.
        return mApiService.getShopVideoList(params, headers)
    }

    /*
    * 获取品牌详情视频榜单
    * */
    fun getBrandVideoList(params: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>> {
        // Only the map is sent, with no headers.
        return mApiService.getBrandVideoList(params)
    }

    /*
    * 获取商品详情视频榜单
    * */
    fun getGoodsVideoList(jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>> {
        // Only the body is sent.
        return mApiService.getGoodsVideoList(jsonData)
    }

    /*
    * 获取商品详情达人榜单
    * */
    fun getGoodsDetailStreamerList(jsonData: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>> {
        // Only the body is sent.
        return mApiService.getGoodsDetailStreamerList(jsonData)
    }

    /*
    * 获取商品详情相似商品榜单
    * */
    fun getDySimilarDataList(currentNum: String, requestBody: RequestBody, pageNo: Int, pageSize: Int, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<TiktokSimilarGoodsBean>>> {
        // currentNum, a String, comes first, followed by the body, pageNo, pageSize and headers.
        return mApiService.getDySimilarDataList(currentNum, requestBody, pageNo, pageSize, headers)
    }

    /**
     * The arguments match getDySimilarDataList, but this calls a different ApiService method.
     */
    fun getDySimilarDataList2(currentNum: String, requestBody: RequestBody, pageNo: Int, pageSize: Int, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<TiktokSimilarGoodsBean>>> {
        return mApiService.getDySimilarDataList2(currentNum, requestBody, pageNo, pageSize, headers)
    }

    /*
    * 获取商品详情关联视频
    * */
    fun getDySimilarGalleryList(requestBody: RequestBody, pageNo: Int, pageSize: Int, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<CameraTiktokGalleryBean>>> {
        // pageNo and pageSize come after the body, and headers are required.
        return mApiService.getDySimilarGalleryList(requestBody, pageNo, pageSize, headers)
    }

    /*
     * 商品详情视频强制下架
     * */
    fun getJudgeShelves(blogId: String): Flowable<BaseResponse<Boolean>> {
        // The data is a Boolean.
        return mApiService.getJudgeShelves(blogId)
    }

    //获取达人粉丝画像信息
    fun getFansPortrait(streamerId: String): Flowable<BaseResponse<HostFansPortraitBean>> {
        // Only streamerId is sent.
        return mApiService.getFansPortrait(streamerId)
    }

    //达人档案添加
    fun addRecordHost(requestBody: RequestBody): Flowable<BaseResponse<RecordHostBean>> {
        // The data is a RecordHostBean.
        return mApiService.addRecordHost(requestBody)
    }

    //达人档案--确认录入时查重
    fun confirmRecordHost(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        // The data is typed Any.
        return mApiService.confirmRecordHost(requestBody)
    }

    //达人档案 ins解析url
    fun parseIncludeUrl(requestBody: RequestBody): Flowable<BaseResponse<IncludeParseResultBean>> {
        // The data is an IncludeParseResultBean.
        return mApiService.parseIncludeUrl(requestBody)
    }

    /**
     * The lookup is keyed by nickName.
     */
    fun getInsBloggerInfoByNickName(nickName: String): Flowable<BaseResponse<InsBloggerInfoBean>> {
        return mApiService.getInsBloggerInfoByNickName(nickName)
    }

    //达人绑定
    fun bindingHost(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.bindingHost(requestBody)
    }

    /**
     * Only shopId is sent.
     */
    fun getTiktokShopInfo(shopId: String): Flowable<BaseResponse<TiktokShopInfoBean>> {
        return mApiService.getTiktokShopInfo(shopId)
    }

    /**
     * Only the body is sent.
     */
    fun getTiktokShopHostList(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>> {
        return mApiService.getTiktokShopHostList(requestBody)
    }

    /**
     * The shape matches getTiktokShopHostList.
     */
    fun getTiktokBrandHostList(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>> {
        return mApiService.getTiktokBrandHostList(requestBody)
    }

    /**
     * This takes no arguments.
     */
    fun getStreamerUserList(): Flowable<BaseResponse<ArrayList<StreamerUserBean>>> {
        return mApiService.getStreamerUserList()
    }

    /**
     * Only streamId is sent.
     */
    fun getStreamerFollowedList(streamId: String): Flowable<BaseResponse<ArrayList<StreamerFollowedBean>>> {
        return mApiService.getStreamerFollowedList(streamId)
    }

    //达人与达人解绑
    fun unBindingHost(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.unBindingHost(requestBody)
    }

    //达人更新主页社媒数据
    fun refreshHostInfo(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.refreshHostInfo(requestBody)
    }

    //视频样片作者信息
    fun getVideoInfo(streamId: String): Flowable<BaseResponse<TiktokBaseVideoBean>> {
        return mApiService.getVideoInfo(streamId)
    }

    /**
     * This takes no arguments.
     */
    fun getFromAreaList(): Flowable<BaseResponse<ArrayList<TiktokFromAreaBean>>> {
        return mApiService.getFromAreaList()
    }

    /**
     * 上传样片信息
     */
    fun uploadSampleInfo(requestBody: RequestBody): Flowable<BaseResponse<SampleCreateResultBean>> {
        return mApiService.uploadSampleInfo(requestBody)
    }

    /**
     * 从选品推款上传样片信息
     */
    fun uploadSampleInfofromPic(requestBody: RequestBody): Flowable<BaseResponse<SampleCreateResultBean>> {
        return mApiService.uploadSampleInfofromPic(requestBody)
    }

    /**
     * 编辑样片信息
     */
    fun editSampleInfo(requestBody: RequestBody): Flowable<BaseResponse<Boolean>> {
        return mApiService.editSampleInfo(requestBody)
    }

    /**
     * 删除样片
     */
    fun deleteSampleInfo(sampleId: String): Flowable<BaseResponse<Any>> {
        return mApiService.deleteSampleInfo(sampleId)
    }

    /**
     * 获取样片列表
     */
    fun querySampleInfo(start: Int, pageSize: Int, requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<SamplePicInfoBean>>> {
        return mApiService.querySampleInfo(start, pageSize, requestBody)
    }

    //获取样片详情信息
    fun querySampleDetailInfo(id: String): Flowable<BaseResponse<SamplePicInfoBean>> {
        return mApiService.querySampleDetailInfo(id)
    }

    /**
     * 选品推款添加在研选款
     */
    fun addStyleInfo(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.addStyleInfo(requestBody)
    }

    /**
     *移动图片到灵感
     */
    fun movePicIntoInspiration(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.movePicIntoInspiration(requestBody)
    }

    /**
     * Seven values are forwarded in order: queryType, rankStatus, topFirstStatus, start, pageSize,
     * shareUrl, parentId.
     */
    fun searchChildInspirationList(queryType: String, rankStatus: String,
                                   topFirstStatus: String, start: Int,
                                   pageSize: Int, shareUrl: String, parentId: String): Flowable<BaseResponse<BasePageResponse<InspirationBean>>> {
        return mApiService.searchChildInspirationList(queryType, rankStatus, topFirstStatus,
                start, pageSize, shareUrl, parentId)
    }

    /**
     * 灵感置顶
     */
    fun setInspirationTop(inspirationId: String): Flowable<BaseResponse<Any>> {
        return mApiService.setInspirationTop(inspirationId)
    }

    /**
     * 退出灵感
     */
    fun exitInspiration(inspirationId: String): Flowable<BaseResponse<Any>> {
        return mApiService.exitInspiration(inspirationId)
    }

    /**
     * 取消灵感置顶
     */
    fun cancelInspirationTop(inspirationId: String): Flowable<BaseResponse<Any>> {
        return mApiService.cancelInspirationTop(inspirationId)
    }

    /**
     * Only blogId is sent.
     */
    fun getBlogInspirationList(blogId: String): Flowable<BaseListResponse<BlogInspirationBean>> {
        return mApiService.getBlogInspirationList(blogId)
    }

    /**
     * 获取样片的标签信息
     */
    fun getSampleLabelList(): Flowable<BaseResponse<SampleLabelBean>> {
        return mApiService.getSampleLabelList()
    }

    /**
     * 获取灵感成员的合作成员
     */
    fun getInspirationCooperationMemberList(params: HashMap<String, String>): Flowable<BaseListResponse<CooperationMemberBean>> {
        return mApiService.getInspirationCooperationMemberList(params)
    }

    /**
     * 灵感分配给成员
     */
    fun giveInspirationToMember(inspirationId: String, userId: String): Flowable<BaseResponse<Any>> {
        return mApiService.giveInspirationToMember(inspirationId, userId)
    }

    /**
     * 编辑成员的文件夹操作权限
     */
    fun editInspirationUserAuth(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.editInspirationUserAuth(requestBody)
    }

    /**
     * 查询ins，tiktok 链接的classify
     */
    fun checkUrl(url: String): Flowable<BaseResponse<CheckUrlBean>> {
        return mApiService.checkUrl(url)
    }

    /**
     * 校验博主笔记是否需要重新解析
     */
    fun checkBlogCollectInfo(targetId: String, targetType: String): Flowable<BaseListResponse<CheckBlogCollectInfoBean>> {
        return mApiService.checkBlogCollectInfo(targetId, targetType)
    }

    /**
     * 添加灵感素材
     */
    fun addMaterials(requestBody: RequestBody): Flowable<BaseResponse<String>> {
        return mApiService.addMaterials(requestBody)
    }

    //移动子灵感到灵感文件夹  inspirationId 目标灵感id
    fun moveChildInspiration(requestBody: RequestBody, inspirationId: String): Flowable<BaseResponse<Any>> {
        return mApiService.moveChildInspiration(requestBody, inspirationId)
    }

    /*
    * 上传达人到阅读清单
    * */
    fun sendTiktokRecommendReadList(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.sendTiktokRecommendReadList(requestBody)
    }

    /**
     * A leading String selects this overload. After bloggerId and sourceType it always adds the
     * fixed values "3" and "1".
     */
    fun getBloggerGroupList(bloggerId: String, sourceType: String): Flowable<BaseResponse<BasePageResponse<BloggerInGroupBean>>> {
        return mApiService.getBloggerGroupList(bloggerId, sourceType, "3", "1")
    }

    /**
     * The data is typed Any.
     */
    fun editBloggerGroup(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.editBloggerGroup(requestBody)
    }

    /**
     * 生产介面使用接口
     */
    fun getZkTopRankingListNew(requestBody: RequestBody, start: Int,
                               pageSize: Int, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mApiService.getZkTopRankingListNew(requestBody, start, pageSize, headers)
    }

    /**
     * A String shopId selects this overload.
     */
    fun getSimilarShopList(shopId: String): Flowable<BaseResponse<BasePageResponse<FindShopModel>>> {
        return mApiService.getSimilarShopList(shopId)
    }

    /**
     * A HashMap selects this overload.
     */
    fun getSimilarShopList(map:HashMap<String,Any>): Flowable<BaseResponse<BasePageResponse<FindShopModel>>> {
        return mApiService.getSimilarShopList(map)
    }

    /**
     * 获取部门列表
     */
    fun getDepartmentsList(teamId: String): Flowable<BaseResponse<ArrayList<DepartmentBean>>> {
        return mApiService.getDepartmentsList(teamId)
    }

    /**
     * 获取搜索的成员
     */
    fun searchTeamMember(keyWords: String, departmentId: String, memberType: String, freezeStatus: String): Flowable<BaseResponse<TeamManageMemberResultBean>> {
        return mApiService.searchTeamMember(keyWords, departmentId, memberType, freezeStatus)
    }

    /**
     * This takes no arguments.
     */
    fun getMemberSummary(): Flowable<BaseResponse<TeamStatusBean>> {
        return mApiService.getMemberSummary()
    }

    /**
     * Only departmentId is sent.
     */
    fun deleteDepartment(departmentId: String): Flowable<BaseResponse<Any>> {
       return mApiService.deleteDepartment(departmentId)
    }

    /**
     * The data is typed Any.
     */
    fun editDepartment(requestBody: RequestBody):Flowable<BaseResponse<Any>>{
        return mApiService.editDepartment(requestBody)
    }

    /**
     * The data is typed Any.
     */
    fun createDepartment(requestBody: RequestBody):Flowable<BaseResponse<Any>>{
        return mApiService.createDepartment(requestBody)
    }

    /**
     * The data is typed Any.
     */
    fun exitTeam(requestBody: RequestBody):Flowable<BaseResponse<Any>>{
        return mApiService.exitTeam(requestBody)
    }

    /**
     * phone goes first and region second.
     */
    fun sendQuitCode(phone:String,region:String):Flowable<BaseResponse<Any>>{
        return mApiService.sendQuitCode(phone, region)
    }

    /**
     * The data is typed Any.
     */
    fun editMemberRole(requestBody: RequestBody):Flowable<BaseResponse<Any>>{
        return mApiService.editMemberRole(requestBody)
    }

    /**
     * The data is typed Any.
     */
    fun updateUserFreezeStatus(requestBody: RequestBody):Flowable<BaseResponse<Any>>{
        return mApiService.updateUserFreezeStatus(requestBody)
    }

    /**
     * The data is typed Any.
     */
    fun updateUserDepartment(requestBody: RequestBody):Flowable<BaseResponse<Any>>{
        return mApiService.updateUserDepartment(requestBody)
    }

    /**
     * Only userId is sent.
     */
    fun checkUserResource(userId:String):Flowable<BaseResponse<UserResourceBean>>{
        return mApiService.checkUserResource(userId)
    }

    /**
     * The data is typed Any.
     */
    fun transSuperManagerAuth(requestBody: RequestBody):Flowable<BaseResponse<Any>>{
        return mApiService.transSuperManagerAuth(requestBody)
    }

    /**
     * The data is a String.
     */
    fun transUserResource(requestBody: RequestBody):Flowable<BaseResponse<String>>{
        return mApiService.transUserResource(requestBody)
    }

    /**
     * The data is typed Any.
     */
    fun saveGroupIndex(requestBody: RequestBody): Flowable<BaseResponse<Any>>{
        return mApiService.saveGroupIndex(requestBody)
    }

    /**
     * groupId goes first and sourceType second.
     */
    fun deleteBloggerGroup(groupId:String,sourceType:String):Flowable<BaseResponse<Any>>{
       return mApiService.deleteBloggerGroup(groupId,sourceType)
    }

    /**
     * Only groupId is sent.
     */
    fun deleteTiktokShopGroup(groupId:String):Flowable<BaseResponse<Any>>{
       return mApiService.deleteTiktokShopGroup(groupId)
    }

    /**
     * Only groupId is sent.
     */
    fun deleteTiktokHostGroup(groupId:String):Flowable<BaseResponse<Any>>{
        return mApiService.deleteTiktokHostGroup(groupId)
    }

    /**
     * The data is a String.
     */
    fun editBloggerGroupInfo(requestBody: RequestBody):Flowable<BaseResponse<String>>{
        return mApiService.editBloggerGroupInfo(requestBody)
    }

    /**
     * The data is a String.
     */
    fun saveBloggerGroupInfo(requestBody: RequestBody):Flowable<BaseResponse<String>>{
        return mApiService.saveBloggerGroupInfo(requestBody)
    }

    /**
     * The data is the nested BloggerGroupListBean.Self.
     */
    fun getBloggerGroupInfo(groupId:String):Flowable<BaseResponse<BloggerGroupListBean.Self>>{
        return mApiService.getBloggerGroupInfo(groupId)
    }

    /**
     * headers default to a new empty HashMap. The wrapper's name differs from ApiService's
     * getTikTokGallery.
     */
    fun getTikTokGalleryInfo(requestBody: RequestBody,headers: Map<String,String> = HashMap()):Flowable<BaseResponse<TikTokGalleryBean>>{
        return mApiService.getTikTokGallery(requestBody,headers)
    }

    /**
     * params and headers are both required.
     */
    fun searchTiktokBrand(params:HashMap<String,Any>,headers: Map<String,String>):Flowable<BaseResponse<BasePageResponse<TiktokBaseBrandBean>>>{
        return mApiService.searchTiktokBrand(params,headers)
    }

    /**
     * Only streamerId is sent.
     */
    fun getStreamerInGroups(streamerId:String):Flowable<BaseResponse<ArrayList<TeamGroupBean>>>{
        return mApiService.getStreamerInGroups(streamerId)
    }

    /**
     * Only shopId is sent.
     */
    fun getShopInGroups(shopId:String):Flowable<BaseResponse<ArrayList<TeamGroupBean>>>{
        return mApiService.getShopInGroups(shopId)
    }

    /**
     * The params map is forwarded as given.
     */
    fun bringGoodsAnalyze(params: HashMap<String, String>): Flowable<BaseListResponse<BringGoodsAnalyzeBean>> {
        return mApiService.bringGoodsAnalyze(params)
    }

    /**
     * Only the body is sent.
     */
    fun getLuckyBagsAnalyze(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<LuckyBagsBean>>> {
        return mApiService.getLuckyBagsAnalyze(requestBody)
    }

    /**
     * Only the body is sent.
     */
    fun getBarrageList(requestBody: RequestBody): Flowable<BaseResponse<BasePageResponse<BarrageBean>>> {
        return mApiService.getBarrageList(requestBody)
    }

    /**
     * Only the body is sent.
     */
    fun getFanPortraitList(requestBody: RequestBody): Flowable<BaseResponse<FanPortraitBean>> {
        return mApiService.getFanPortraitList(requestBody)
    }

    /**
     * The params map is forwarded as given.
     */
    fun getBrandSaleInfo(params: HashMap<String, String>):Flowable<BaseResponse<TikTokBrandSaleBean>> {
        return mApiService.getBrandSaleInfo(params)
    }

    /**
     * The brand is sent as a String.
     */
    fun getBrandDetailDataInfo(brand: String):Flowable<BaseResponse<TikTokBrandDetail>> {
        return mApiService.getBrandDetailDataInfo(brand)
    }

    /**
     * The data is a TikTokBrandDetail.
     */
    fun getTikTokBrandTrendInfo(requestBody: RequestBody):Flowable<BaseResponse<TikTokBrandDetail>> {
        return mApiService.getTikTokBrandTrendInfo(requestBody)
    }

    /**
     * categoryVersion defaults to "latest".
     */
    fun getBrandCommodityAnalysis(brand: String,rootCategoryId:String, categoryVersion: String = "latest"):Flowable<BaseResponse<CommodityAnalysis>> {
        return mApiService.getBrandCommodityAnalysis(brand, rootCategoryId, categoryVersion)
    }

    /**
     * This takes no arguments.
     */
    fun getTeamQuota():Flowable<BaseResponse<TeamQuotaBean>>{
        return mApiService.getTeamQuota()
    }

    /**
     * This takes no arguments.
     */
    fun getDataService():Flowable<BaseResponse<UserTeamInfo>>{
        return mApiService.getDataService()
    }

    /**
     * signStatus is an Int.
     */
    fun getAllDataService(signStatus:Int):Flowable<BaseResponse<ArrayList<AllAuthInfoBean>>>{
        return mApiService.getAllDataService(signStatus)
    }

    /**
     * The data is a String.
     */
    fun modifyTeamName(teamName:String):Flowable<BaseResponse<String>>{
        return mApiService.modifyTeamName(teamName)
    }

    /**
     * Only the body is sent.
     */
    fun getIndustryPreFullList(requestBody: RequestBody):Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>{
        return mApiService.getIndustryPreFullList(requestBody)
    }

    /**
     * Only the body is sent.
     */
    fun getIndustryPreNewList(requestBody: RequestBody):Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>{
        return mApiService.getIndustryPreNewList(requestBody)
    }

    /**
     * Only the body is sent.
     */
    fun getIndustryPrePayList(requestBody: RequestBody):Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>{
        return mApiService.getIndustryPrePayList(requestBody)
    }

    /**
     * start defaults to 0 and pageSize to 30.
     */
    fun getBloggerRecommendMonitorList(bloggerId:String, sourceType:String, start:Int = 0, pageSize:Int = 30):Flowable<BaseResponse<BloggerRecommend>>{
        return mApiService.getBloggerRecommendMonitorList(bloggerId, sourceType, start, pageSize)
    }

    // 知款-小红书笔记分析 start
    fun getXhsNoteAnalyzeBasicData(requestBody: RequestBody): Flowable<BaseResponse<XhsNoteBasicDataBean?>> {
        return mApiService.getXhsNoteAnalyzeBasicData(requestBody)
    }

    /**
     * The data type is nullable.
     */
    fun getXhsNoteAnalyzeDataTrend(requestBody: RequestBody): Flowable<BaseResponse<XhsNoteDataTrend?>> {
        return mApiService.getXhsNoteAnalyzeDataTrend(requestBody)
    }

    /**
     * The data type is nullable.
     */
    fun getXhsNoteAnalyzeNoteHot(requestBody: RequestBody): Flowable<BaseResponse<XhsNoteHot?>> {
        return mApiService.getXhsNoteAnalyzeNoteHot(requestBody)
    }

    /**
     * The data type is nullable.
     */
    fun getXhsNoteLikeCollectRatio(requestBody: RequestBody): Flowable<BaseResponse<XhsLikeCollectRatioBean?>> {
        return mApiService.getXhsNoteLikeCollectRatio(requestBody)
    }

    /**
     * The data type is nullable.
     */
    fun getXhsNoteBestNote(requestBody: RequestBody): Flowable<BaseResponse<XhsBestNote?>> {
        return mApiService.getXhsNoteBestNote(requestBody)
    }

    // 知款-小红书笔记分析 end

    // 知款-时间表 start
    fun getRecentUpdateSubscribeBlogger(requestBody: RequestBody): Flowable<BaseResponse<RecentUpdateBloggerBean>> {
        return mApiService.getRecentUpdateSubscribeBlogger(requestBody)
    }

    /**
     * Only the body is sent.
     */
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
        // The Ints start, pageSize, rankStatus and type are mixed with gender and headers. A swap
        // among the Ints would compile.
        return mApiService.getXhsTopHotWordsList(start, pageSize, gender, rankStatus, type, headers)
    }

    /**
     * start and pageSize follow the body, and headers are required.
     */
    fun getXhsBloggerTopList(requestBody: RequestBody, start:Int , pageSize:Int, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<XhsBloggerTopBean>>> {
        return mApiService.getXhsBloggerTopList(requestBody, start, pageSize, headers)
    }

    /**
     * The shape matches getXhsBloggerTopList.
     */
    fun getXhsBrandTopList(requestBody: RequestBody, start:Int , pageSize:Int, headers: Map<String, String>): Flowable<BaseResponse<BasePageResponse<XhsBrandTopBean>>> {
        return mApiService.getXhsBrandTopList(requestBody, start, pageSize, headers)
    }

    // 小红书热点 end

    /**
     * 直播讲解音频
     * @param liveId 节目ID
     */
    fun getTiktokDetailAudioSource(liveId: String): Flowable<BaseResponse<TikTokAudioSource>> {
        // Only liveId is sent.
        return mApiService.getTiktokDetailAudioSource(liveId)
    }

    /**
     * 验证 ins 账号
     */
    fun getBindingBloggerInfo(nickName: String): Flowable<BaseResponse<BindingBloggerInfoBean>> {
        // nickName is the key.
        return mApiService.getBindingBloggerInfo(nickName)
    }

    /**
     * 绑定 ins 博主
     */
    fun requestBindInsBlogger(body: RequestBody): Flowable<BaseResponse<InsBindResultBean>> {
        // The data is an InsBindResultBean.
        return mApiService.requestBindInsBlogger(body)
    }

    /**
     * 绑定 xhs 博主
     */
    fun requestBindXhsBlogger(body: RequestBody): Flowable<BaseResponse<Any>> {
        // The data is typed Any.
        return mApiService.requestBindXhsBlogger(body)
    }

    /**
     * 获取 已绑定 的小红书博主列表
     */
    fun getXhsBindList(): Flowable<BaseListResponse<XhsBindBloggerInfo>> {
        // This takes no arguments.
        return mApiService.getXhsBindList()
    }

    /**
     * 获取 ins 绑定状态
     */
    fun getInsBindState(): Flowable<BaseResponse<InsBindState>> {
        // This wrapper is named getInsBindState, but it calls ApiService.getInsBloggerBindStatus.
        return mApiService.getInsBloggerBindStatus()
    }

    /**
     * 更新 ins 博主
     */
    fun reloadInsBlogger(): Flowable<BaseResponse<Any>> {
        // The no-argument form. reloadInsBlogger(bloggerId) further down is another overload.
        return mApiService.reloadInsBlogger()
    }

    /**
     * 更新 xhs 博主
     */
    fun reloadXhsBlogger(bloggerId: String): Flowable<BaseResponse<Any>> {
        // Only bloggerId is sent.
        return mApiService.reloadXhsBlogger(bloggerId)
    }

    /**
     * 解绑 ins博主
     */
    fun unbindInsBlogger(body: RequestBody): Flowable<BaseResponse<Any>> {
        // The body is forwarded unchanged.
        return mApiService.unbindInsBlogger(body)
    }

    /**
     * 解绑 xhs博主
     */
    fun unbindXhsBlogger(body: RequestBody): Flowable<BaseResponse<Any>> {
        // The body is forwarded unchanged.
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
        // pageSize comes before pageNo. Both are Ints, so swapping them compiles.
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
        // The order is the same as the ins version: pageSize, then pageNo.
        return mApiService.getBindXhsBloggerFollowList(bloggerId, typeList, pageSize, pageNo)
    }

    /**
     * ins 批量订阅
     */
    fun subscribeAndIncludeInsBlogger(
        bloggerId: String,
        nickName: String
    ): Flowable<BaseResponse<Int>> {
        // bloggerId goes first and nickName second.
        return mApiService.subscribeAndIncludeInsBlogger(bloggerId, nickName)
    }

    /**
     * xhs 批量订阅
     */
    fun subscribeAndIncludeXhsBlogger(bloggerId: String): Flowable<BaseResponse<Int>> {
        // Only bloggerId is sent.
        return mApiService.subscribeAndIncludeXhsBlogger(bloggerId)
    }

    /**
     * ins 修改一键监控状态
     */
    fun insOneKeyMonitor(): Flowable<BaseResponse<Any>> {
        // The no-argument overload. insOneKeyMonitor(bloggerId) further down is the other.
        return mApiService.insOneKeyMonitor()
    }

    /**
     * xhs 修改一键监控状态
     */
    fun xhsOneKeyMonitor(bloggerId: String): Flowable<BaseResponse<Any>> {
        // Only bloggerId is sent.
        return mApiService.xhsOneKeyMonitor(bloggerId)
    }

    /**
     * ins一键监控
     */
    fun insOneKeyMonitor(bloggerId: String):Flowable<BaseResponse<Any>>{
        // A String argument selects this overload.
        return mApiService.insOneKeyMonitor(bloggerId)
    }

    /**
     * ins批量监控
     */
    fun insBatchMonitor(body:RequestBody):Flowable<BaseResponse<Any>>{
        // The data is typed Any.
        return mApiService.insBatchMonitor(body)
    }

    /**
     * 小红书批量监控
     */
    fun xhsBatchMonitor(body: RequestBody): Flowable<BaseResponse<Any>> {
        // The data is typed Any.
        return mApiService.xhsBatchMonitor(body)
    }

    fun requestOpenTrial(body: RequestBody): Flowable<BaseResponse<String>> {
        // The data is a String.
        return mApiService.requestOpenTrial(body)
    }

    fun getUserTeamInfo(): Flowable<BaseResponse<UserTeamInfo>> {
        // This is the Flowable form. getUserTeamInfoSync returns the same data type as a Call.
        return mApiService.getUserTeamInfo()
    }

    fun getTrialFunctionEnableState(): Flowable<BaseResponse<Boolean>> {
        // The data is a Boolean.
        return mApiService.getTrialFunctionEnableState()
    }

    /**
     * This returns a retrofit2 Call, so the caller chooses execute on the current thread or
     * enqueue. It is the Call form of getUserTeamInfo.
     */
    fun getUserTeamInfoSync(): Call<BaseResponse<UserTeamInfo>> {
        return mApiService.getUserTeamInfoSync()
    }

    /**
     * The data is a String.
     */
    fun quitTeam(): Flowable<BaseResponse<String>> {
        return mApiService.quitTeam()
    }

    /**
     * The data is a Boolean.
     */
    fun existTeam(): Flowable<BaseResponse<Boolean>> {
        return mApiService.existTeam()
    }

    /**
     * The data is a Boolean.
     */
    fun trialSuccessStateRead(): Flowable<BaseResponse<Boolean>> {
        return mApiService.trialSuccessStateRead()
    }

    /**
     * The data is a Boolean.
     */
    fun getTrialSuccessReadState(): Flowable<BaseResponse<Boolean>> {
        return mApiService.getTrialSuccessReadState()
    }

    /**
     * 试用过程校验
     */
    fun checkTrialState(): Flowable<BaseResponse<TrialCheckStateBean>> {
        // This takes no arguments.
        return mApiService.checkTrialState()
    }

    /**
     * Only rootCategoryId is sent.
     */
    fun getHomeTaobaoRecommendCategory(rootCategoryId: String): Flowable<BaseListResponse<HomeMainTaobaoRecommendCategoryBean>> {
        return mApiService.getHomeTaobaoRecommendCategory(rootCategoryId)
    }

    /**
     * The data is a Boolean.
     */
    fun setHomeTaobaoRecommendCategoryTop(body: RequestBody): Flowable<BaseResponse<Boolean>> {
        return mApiService.setHomeTaobaoRecommendCategoryTop(body)
    }

    /**
     * The data is typed Any.
     */
    fun recordZhikuanViewBlog(body: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.recordZhikuanViewBlog(body)
    }

    /**
     * This takes no arguments.
     */
    fun loadTemplateList(): Flowable<BaseListResponse<ChooseTemplateBean>> {
        return mApiService.loadTemplateList()
    }

    /**
     * The body goes first, then pageSize.
     */
    fun loadTemplatePicList(
        body: RequestBody,
        pageSize: Int
    ): Flowable<BaseResponse<ArrayList<ChooseTemplatePicBean>>> {
        return mApiService.loadTemplatePicList(body, pageSize)
    }

    /**
     * This takes no arguments.
     */
    fun getHomeMainTiktokMonitorInfo(): Flowable<BaseResponse<HomeMainTiktokMonitorInfoBean>> {
        return mApiService.getHomeMainTiktokMonitorInfo()
    }

    /**
     * This takes no arguments.
     */
    fun getHomeMainTaobaoMonitorInfo(): Flowable<BaseResponse<HomeMainTaobaoMonitorInfoBean>> {
        return mApiService.getHomeMainTaobaoMonitorInfo()
    }

    /**删除模板列表
     *
     */
    fun requestDeleteTemplate(body: RequestBody): Flowable<BaseResponse<Any>> {
        // The data is typed Any.
        return mApiService.requestDeleteTemplate(body)
    }

    /**
     * 选款-创建新模板
     */
    fun requestCreateChooseTemplate(requestBody: RequestBody): Flowable<BaseResponse<String>> {
        // The data is a String.
        return mApiService.requestCreateChooseTemplate(requestBody)
    }

    /**
     * 选款-编辑模板
     */
    fun requestEditChooseTemplate(requestBody: RequestBody): Flowable<BaseResponse<String>> {
        // The data is a String.
        return mApiService.requestEditChooseTemplate(requestBody)
    }

    /**
     * 选款-模板次数
     */
    fun getChooseTemplateLimit(): Flowable<BaseResponse<ChooseTemplateLimitBean>> {
        // This takes no arguments.
        return mApiService.getChooseTemplateLimit()
    }

    /**
     * 获取顶部轮播banner
     */
    fun getTestBanner(positionId: Int, limit: Int): Flowable<BaseListResponse<HomeBannerBean>> {
        // positionId goes first and limit second.
        return mApiService.getTestBanner(positionId, limit)
    }

    /**
     * 点击快捷
     */
    fun clickShortCut(shortCutId: Int): Flowable<BaseResponse<Any>> {
        // shortCutId is an Int.
        return mApiService.clickShortCut(shortCutId)
    }

    /**
     * 获取快捷列表
     */
    fun getShortCutList(): Flowable<BaseListResponse<ShortCutBean>> {
        // This takes no arguments.
        return mApiService.getShortCutList()
    }

    /**
     * 获取ins监控
     */
    fun getInsMonitorInfo(): Flowable<BaseResponse<ZkMonitorBean>> {
        // This takes no arguments.
        return mApiService.getInsMonitorInfo()
    }

    /**
     * 获取xhs监控
     */
    fun getXhsMonitorInfo(): Flowable<BaseResponse<ZkMonitorBean>> {
        // This takes no arguments.
        return mApiService.getXhsMonitorInfo()
    }

    /**
     * 获取tab 列表
     */
    fun getTabList(): Flowable<BaseListResponse<TabNameBean>> {
        // This takes no arguments.
        return mApiService.getTabList()
    }

    /**
     * 修改tab 列表
     */
    fun updateTabList(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        // The data is typed Any.
        return mApiService.updateTabList(requestBody)
    }

    /**
     * This takes no arguments.
     */
    fun getReportTypeMapping(): Flowable<BaseListResponse<ReportTypeMappingBean>> {
        return mApiService.getReportTypeMapping()
    }

    /**
     * 获取热销-新品推荐 最近浏览品类
     */
    fun getRecentCategories(): Flowable<BaseResponse<RecentCategoryBean>> {
        // This takes no arguments.
        return mApiService.getRecentCategories()
    }

    /**
     * Only the body is sent.
     */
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

    /**
     * Only the body is sent.
     */
    fun getRecentSampleInspiration(requestBody: RequestBody): Flowable<BaseListResponse<InspirationTreeNodeBean>> {
        return mApiService.getRecentSampleInspiration(requestBody)
    }

    /**
     * Only the body is sent.
     */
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
        // The choice depends only on newRootCategoryId being non-null. rootCategoryId is not used
        // in that branch.
        return if (newRootCategoryId != null) {
            // ifEmpty turns an empty categoryId into null. For example, ("r", "", "n") sends ("n",
            // null), while ("r", "5", "n") sends ("n", "5").
            mApiService.getTiktokCategoryPropertyV2(newRootCategoryId, categoryId.ifEmpty { null })
        } else {
            // When newRootCategoryId is null, rootCategoryId, which may itself be null, and
            // categoryId go to the older call unchanged.
            mApiService.getTiktokIndustryAndCategoryProperty(rootCategoryId, categoryId)
        }
    }

    /**
     * 上报埋点数据
     **/
    fun reportBuriedPoint(url: String, body: RequestBody): Flowable<Any> {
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
        return mApiService.getLastAccessPath(15)
    }

    /**
     * 获取经常访问的

     *  */

    fun getFrequentlyAccessPath(): Flowable<BaseListResponse<AccessPathBean>> {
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
        return mApiService.getTiktokGoodsLiveTrendData(startDate,endDate,itemId)
    }

    /**获取商品视频趋势数据
     */
    fun getTiktokGoodsVideoTrendData(
        startDate: String,
        endDate: String,
        itemId: String,
    ): Flowable<BaseResponse<TiktokGoodsLiveTrendDataBean>> {
        return mApiService.getTiktokGoodsVideoTrendData(startDate,endDate,itemId)
    }

    /**
     *获取主播列表
     */
    fun getTiktokHostLibList(
        body: RequestBody,
        headers:Map<String, String>
    ): Flowable<BaseResponse<BasePageResponse<TiktokBaseHostBean>>> {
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
        return mApiService.getTikTokHostSimilarList(id)
    }

    //博主趋势
    fun getTiktokHostTrend(
        body: RequestBody
    ): Flowable<BaseListResponse<TikTokHostTrendBean>> {
        return mApiService.getTiktokHostTrend(body)
    }

    /**
     * 商品品类分析
     */
    fun getTikTokHostGoodsCategoryAnalyze(
        body: RequestBody
    ): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>> {
        return mApiService.getTikTokHostGoodsCategoryAnalyze(body)
    }

    /**
     * 商品价格分析
     */
    fun getTikTokHostGoodsPriceAnalyze(
        body: RequestBody
    ): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>> {
        return mApiService.getTikTokHostGoodsPriceAnalyze(body)
    }

    /**
     * 商品交货期分析
     */
    fun getTikTokHostGoodsDeliveryAnalyze(
        body: RequestBody
    ): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>> {
        return mApiService.getTikTokHostGoodsDeliveryAnalyze(body)
    }

    /**
     * 商品销售方式分析
     */
    fun getTikTokHostGoodsSaleAnalyze(
        body: RequestBody
    ): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>> {
        return mApiService.getTikTokHostGoodsSaleAnalyze(body)
    }

    /**
     * 商品适合季节分析
     */
    fun getTikTokHostGoodsSeasonAnalyze(
        body: RequestBody
    ): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>> {
        return mApiService.getTikTokHostGoodsSeasonAnalyze(body)
    }

    /**
     * 商品货源地分析
     */
    fun getTikTokHostGoodsSourceAnalyze(
        body: RequestBody
    ): Flowable<BaseListResponse<TikTokHostCategoryAnalyzeBean>> {
        return mApiService.getTikTokHostGoodsSourceAnalyze(body)
    }

    /**
     * 博主合作店铺列表
     */
    fun getTikTokHostCoopShop(
        body: RequestBody,
        pageNo: Int,
        pageSize: Int,
    ): Flowable<BaseResponse<BasePageResponse<HostCoopShopBean>>> {
        return mApiService.getTikTokHostCoopShop(
            body,
            pageNo,
            pageSize
        )
    }

    /**
     * 博主合作品牌列表
     */
    fun getTikTokHostCoopBrand(
        body: RequestBody,
        pageNo: Int,
        pageSize: Int,
    ): Flowable<BaseResponse<BasePageResponse<HostCoopShopBean>>> {
        return mApiService.getTikTokHostCoopBrand(
            body,
            pageNo,
            pageSize
        )
    }

    /**
     * 博主合作趋势
     */
    fun getTikTokCoopTrend(
        body: RequestBody
    ): Flowable<BaseResponse<TikTokHostCoopTrendBean>> {
        return mApiService.getTikTokCoopTrend(body)
    }

    /**
     * The fixed value 4 is always sent.
     */
    fun getInsRecentBloggerList(): Flowable<BaseListResponse<RecentBloggerBean>> {
        return mApiService.getInsRecentBloggerList(4)
    }

    /**
     * The fixed value 4 is always sent.
     */
    fun getXhsRecentBloggerList(): Flowable<BaseListResponse<RecentBloggerBean>> {
        return mApiService.getXhsRecentBloggerList(4)
    }

    /**
     * The fixed value 4 is always sent.
     */
    fun getTiktokRecentHostList(): Flowable<BaseListResponse<TiktokBaseHostBean>> {
        return mApiService.getTiktokRecentHostList(4)
    }

    /**
     * The fixed value 4 is always sent.
     */
    fun getTiktokRecentShopList(): Flowable<BaseListResponse<RecentShopBean>> {
        return mApiService.getTiktokRecentShopList(4)
    }

    /**
     * The fixed value 4 is always sent.
     */
    fun getTaobaoRecentShopList(): Flowable<BaseListResponse<RecentShopBean>> {
        return mApiService.getTaobaoRecentShopList(4)
    }

    /**
     * Only the body is sent.
     */
    fun getTikTokVideoList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>> {
        return mApiService.getTikTokVideoList(body)
    }

    /**
     * 获取款号关联信息
     */
    fun getTaobaoGoodsSummaryInfoBean(body: RequestBody): Flowable<BaseResponse<SimilarGoodsSummaryInfoBean>> {
        return mApiService.getTaobaoGoodsSummaryInfoBean(body)
    }

    /**
     * This takes no arguments.
     */
    fun getTiktokYearSeasonList(): Flowable<BaseListResponse<String>> {
        return mApiService.getTiktokYearSeasonList()
    }

    /**
     * 博主 实时直播间商品
     */
    fun getMonitorHostRealTimeLiveGoods(body: RequestBody, headers: Map<String, String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>{
        return mApiService.getMonitorHostRealTimeLiveGoods(body, headers)
    }

    /**
     * 博主 实时直播间列表
     */
    fun getMonitorHostRealTimeLiveList(body: RequestBody, headers: Map<String, String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>{
        return mApiService.getMonitorHostRealTimeLiveList(body, headers)
    }

    /**
     * 博主关注店铺
     */
    fun getMonitorHostCoopShopList(body: RequestBody, headers: Map<String, String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>>{
        return mApiService.getMonitorHostCoopShopList(body, headers)
    }

    /**
     * 博主 关注品牌
     */
    fun getMonitorHostCoopBrandList(body: RequestBody, headers: Map<String, String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>>{
        return mApiService.getMonitorHostCoopBrandList(body, headers)
    }

    //店铺概览
    fun getMonitorShopOverviewList(body: RequestBody, headers: Map<String, String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<MonitorTiktokShopOverviewBean>>>{
        return mApiService.getMonitorShopOverviewList(body, headers)
    }

    //店铺 关注带货博主
    fun getMonitorShopCoopHostList(body: RequestBody, headers: Map<String, String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>>{
        return mApiService.getMonitorShopCoopHostList(body, headers)
    }

    //店铺 关注带货直播间
    fun getMonitorShopCoopLiveList(body: RequestBody, headers: Map<String, String> = emptyMap()): Flowable<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>{
        return mApiService.getMonitorShopCoopLiveList(body, headers)
    }

    /**
     * 获取商品销售类型分布数据
     * @param itemId 商品id
     */
    fun getTiktokGoodsDetailSaleTypeDistribution(
        startDate: String,
        endDate: String,
        itemId: String
    ): Flowable<BaseResponse<TiktokGoodsSaleTypeOverviewBean>> {
        return mApiService.getTiktokGoodsDetailSaleTypeDistribution(startDate,endDate,itemId)
    }

    /**
     * 获取商品详情成交收入趋势
     */
    fun getTiktokGoodsDetailSaleTrend(
        startDate: String,
        endDate: String,
        itemId: String,
        queryType: String
    ): Flowable<BaseListResponse<TiktokGoodsDetailSaleTrendBean>> {
        return mApiService.getTiktokGoodsDetailSaleTrend(startDate,endDate,itemId,queryType)
    }

    fun getPinterestPaletteList(
        body: RequestBody,
        mPageNO: Int,
        mPageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<PinterestPaletteBean>>> {
        return mApiService.getPinterestPaletteList(body,mPageNO,mPageSize,headers)
    }

    /**
     * The query suffix is appended as text. Because it begins with '?', it forms the whole query
     * string only when imageUrl has none. The result is an AverageHueBean, not a BaseResponse.
     */
    fun getAverageHue(imageUrl:String): Flowable<AverageHueBean>{
        return mApiService.getAverageHue(imageUrl+"?x-oss-process=image/average-hue")
    }

    /**
     * This uses the same URL building as getAverageHue, but returns a retrofit2 Call for the
     * caller to execute or enqueue.
     */
    fun getAverageHue2(imageUrl:String): Call<AverageHueBean>{
        return mApiService.getAverageHue2(imageUrl+"?x-oss-process=image/average-hue")
    }

    /**
     * 获取商品SKU占比
     */
    fun getTiktokGoodsDetailSkuDistribution(
        itemId: String,
        type: String,
        count: String
    ): Flowable<BaseListResponse<GoodsSkuTrendBean>> {
        return mApiService.getTiktokGoodsDetailSkuDistribution(itemId,type,count)
    }

    /**
     * 获取商品销售SKU趋势
     */
    fun getTiktokGoodsDetailSkuTrend(
        itemId: String,
        type: String
    ): Flowable<BaseListResponse<GoodsSkuTrendBean.SkuTrend>> {
        return mApiService.getTiktokGoodsDetailSkuTrend(itemId,type)
    }

    /**
     * 获取在售SKU信息
     */
    fun getTiktokGoodsDetailOnSaleSkuInfo(
        itemId: String
    ): Flowable<BaseResponse<BasePageResponse<GoodsOnSaleSkuBean>>> {
        return mApiService.getTiktokGoodsDetailOnSaleSkuInfo(itemId)
    }

    /**
     * 获取趋势-行业概览月度
     */
    fun getTrendIndustryOverViewInfo(
        body: RequestBody
    ): Flowable<BaseResponse<IndustryTrendBean>>{
        return mApiService.getTrendIndustryOverViewInfo(body)
    }

    /**
     * 获取趋势-我的概览月度
     */
    fun getTrendMonitorOverViewInfo(
        body: RequestBody
    ): Flowable<BaseResponse<MonitorOverViewInfoBean>>{
        return mApiService.getTrendMonitorOverViewInfo(body)
    }

    /**
     * 获取店铺-在售SKU
     */
    fun getTiktokShopDetailOnSaleSkuInfo(
        shopId: String,
        type: String
    ): Flowable<BaseResponse<TiktokShopDetailSaleDataInfoBean>> {
        return mApiService.getTiktokShopDetailOnSaleSkuInfo(shopId, type)
    }

    /**
     * 获取二级风格列表
     */
    fun getDoubleListShopStyleList(
        rootCategoryId: String
    ): Flowable<BaseListResponse<ValueChildrenBean>> {
        return mApiService.getDoubleListShopStyleList(rootCategoryId)
    }

    /**
     * 获取店铺详情趋势月度
     * */
    fun getTaobaoShopDetailMonthDataTrend(
        body: RequestBody,headers: Map<String, String>
    ): Flowable<BaseResponse<NewTrendBean>> {
        return mApiService.getTaobaoShopDetailMonthDataTrend(body, headers)
    }

    /**
     * 请求屏蔽商品
     * */
    fun requestShieldGoods(body: RequestBody): Flowable<BaseResponse<Any>>{
        return mApiService.requestShieldGoods(body)
    }

    /**
     * 请求取消屏蔽商品
     * */
    fun requestUnmaskGoods(body: RequestBody): Flowable<BaseResponse<Any>>{
        return mApiService.requestUnmaskGoods(body)
    }

    /**
     * 请求屏蔽店铺
     * */
    fun requestShieldShop(body: RequestBody): Flowable<BaseResponse<Any>>{
        return mApiService.requestShieldShop(body)
    }

    /**
     * 请求取消屏蔽店铺
     * */
    fun requestUnmaskShop(body: RequestBody): Flowable<BaseResponse<Any>>{
        return mApiService.requestUnmaskShop(body)
    }

    /**
     * 获取品牌动态列表
     * */
    fun getFashionShootsList(
        requestBody: RequestBody,
        start: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<BrandTrendBean>>>{
        return mApiService.getFashionShootsList(requestBody,start,pageSize,headers)
    }

    /**
     * 获取品牌动态详情
     * */
    fun getFashionShootsDetailInfo(articleId:String): Flowable<BaseResponse<BasePictureBean.FashionMasterpieceDataDTO>>{
        return mApiService.getFashionShootsDetailInfo(articleId)
    }

    /**
     * 获取博主合集
     * */
    fun getBloggerPack(
        body: RequestBody,
        start: Int,
        pageSize: Int,
    ): Flowable<BaseResponse<BasePageResponse<BloggerPackBean>>> {
        return mApiService.getBloggerPack(body,start, pageSize)
    }

    /**
     * 获取淘宝店铺屏蔽状态
     * */
    fun checkTaobaoShopShieldStatus(shopId:String):Flowable<BaseResponse<CheckTaobaoShopStatusBean>>{
        return mApiService.checkTaobaoShopShieldStatus(shopId)
    }

    /**
     * 智能排序-按时间
     */
    fun getSmartSortTimeList(body:RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>> {
        return mApiService.getSmartSortTimeList(body)
    }

    /**
     * 智能排序-最近收藏
     */
    fun getSmartSortRecentList(body:RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>> {
        return mApiService.getSmartSortRecentList(body)
    }

    /**
     * 智能排序-按品类
     */
    fun getSmartSortCategoryList(body:RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>> {
        return mApiService.getSmartSortCategoryList(body)
    }

    /**
     * 智能排序-设计元素
     */
    fun getSmartSortDesignElementList(body:RequestBody): Flowable<BaseListResponse<ArrayList<WorkTabSmartSortBean.ItemBean>>> {
        return mApiService.getSmartSortDesignElementList(body)
    }

    /**
     * 智能排序-颜色
     */
    fun getSmartSortColorList(body:RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>> {
        return mApiService.getSmartSortColorList(body)
    }

    /**
     * 智能排序-来源列表
     */
    fun getSmartSortSourceList(body:RequestBody): Flowable<BaseListResponse<WorkTabSmartSortBean.ItemBean>> {
        return mApiService.getSmartSortSourceList(body)
    }

    /**
     * 搜索小红书
     * */
    fun searchZxhNoteList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> {
        return mApiService.searchZxhNoteList(body)
    }

    /**
     * Only the body is sent.
     */
    fun getZxhNoteRecommendList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> =
        mApiService.getZxhNoteRecommendList(body)

    /**
     * Only the body is sent.
     */
    fun searchZxhStreamerList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> =
        mApiService.searchZxhStreamerList(body)

    /**
     * Only the body is sent.
     */
    fun searchZxhBrandList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseBrandBean>>> =
        mApiService.searchZxhBrandList(body)

    /**
     * Only the body is sent.
     */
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

    /**
     * This takes no arguments.
     */
    fun getZxhIndustryList(): Flowable<BaseListResponse<ZxhIndustryBean>> =
        mApiService.getZxhIndustryList()

    /**
     * This takes no arguments.
     */
    fun getZxhGoodsCategory(): Flowable<BaseListResponse<ZxhGoodsCategoryBean>> =
        mApiService.getZxhGoodsCategory()

    fun getZxhBrandDetail(body: RequestBody): Flowable<BaseResponse<BrandDetailInfoBean>> =
        mApiService.getZxhBrandDetail(body)

    fun getZxhBrandDetailOverViewInfo(body: RequestBody): Flowable<BaseResponse<BrandDetailSummaryBean>> =
        mApiService.getZxhBrandDetailOverViewInfo(body)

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

    fun getZxhNoteDetailInfo(noteId: String): Flowable<BaseResponse<ZxhNoteDetailInfoBean>> =
        mApiService.getZxhNoteDetailInfo(noteId)

    fun getZxhNoteDetailOverViewInfo(body: RequestBody): Flowable<BaseResponse<ZxhNoteDetailOverViewInfoBean>> =
        mApiService.getZxhNoteDetailOverViewInfo(body)

    fun getZxhNoteDetailTrend(body: RequestBody): Flowable<BaseListResponse<ZxhNoteDetailTrendBean>> =
        mApiService.getZxhNoteDetailTrend(body)

    fun getZxhNoteSimilarList(body: RequestBody): Flowable<BaseListResponse<ZxhBaseNoteBean>> =
        mApiService.getZxhNoteSimilarList(body)

    /**
     * type defaults to "OV_CONTENT".
     */
    fun getZxhHostRedOvContentList(type: String = "OV_CONTENT"): Flowable<BaseListResponse<String>> =
        mApiService.getZxhHostRedOvContentList(type)

    fun getZxhHostAuthenticationList(): Flowable<BaseListResponse<String>> =
        mApiService.getZxhHostAuthenticationList()

    fun getZxhHostLevelList(): Flowable<BaseListResponse<String>> =
        mApiService.getZxhHostLevelList()

    fun addZxhMonitor(body: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.addZxhMonitor(body)

    fun cancelZxhMonitor(body: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.cancelZxhMonitor(body)

    /**
     * The default map is {"limit": "100"}. Passing any map replaces it, so the limit is sent only
     * if the caller includes it.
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

    fun getZxhHighFrequencyComment(body: RequestBody): Flowable<BaseListResponse<ZxhWordsDistributionBean>> =
        mApiService.getZxhHighFrequencyComment(body)

    fun getZxhMonitorNumInfo(monitorType: String): Flowable<BaseResponse<ZxhMonitorNumBean>> =
        mApiService.getZxhMonitorNumInfo(monitorType)

    fun getZxhTbActivityList(): Flowable<BaseListResponse<ZxhActivityModel>> =
        mApiService.getZxhTbActivityList()

    /**
     * The wrapper is spelled getZxgXhsActivityList, but it calls ApiService.getZxhXhsActivityList.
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

    fun addZxhShield(body: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.addZxhShield(body)

    fun cancelZxhShield(body: RequestBody): Flowable<BaseResponse<Any>> =
        mApiService.cancelZxhShield(body)

    fun getReportLabelListTree(): Flowable<BaseListResponse<ReportTypeBean>> =
        mApiService.getReportLabelListTree()

    fun getZxhTakeGoodsCategoryList(): Flowable<BaseListResponse<ZxhTakeGoodCategory>> =
        mApiService.getZxhTakeGoodsCategoryList()

    fun getTiktokLiveTrend(id: String): Flowable<BaseListResponse<TiktokLiveTrendBean>> =
        mApiService.getTiktokLiveTrend(id)

    fun getTiktokLiveSelectorList(body: RequestBody): Flowable<BaseResponse<TiktokLiveSelectorBean>> =
        mApiService.getTiktokLiveSelectorList(body)

    fun getTiktokLiveIndustrySelectorList(body: RequestBody): Flowable<BaseResponse<TiktokLiveSelectorBean>> =
        mApiService.getTiktokLiveIndustrySelectorList(body)

    fun getZxhHostLibRecommentList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> =
        mApiService.getZxhHostLibRecommentList(body)

    fun getZxhOfficialQueryTemplateList(source: String): Flowable<BaseListResponse<ZxhOfficialQueryTemplateBean>> =
        mApiService.getZxhOfficialQueryTemplateList(source)

    fun getTiktokTopActivity(): Flowable<BaseResponse<TiktokTopActivityBean>> =
        mApiService.getTiktokTopActivityList()

    /**
     * The fixed argument "2" is always sent.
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

    fun getZxhMonitorHostLiveGoodsList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhMonitorLiveGoodsBean>>> = mApiService.getZxhMonitorHostLiveGoodsList(body)

    fun getZxhLiveLibList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseLiveBean>>> = mApiService.getZxhLiveLibList(body)

    fun getZxhGoodsDetailRelativeLives(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseLiveBean>>> = mApiService.getZxhGoodsDetailRelativeLives(body)

    fun getZxhGoodsDetailProperties(body: RequestBody): Flowable<BaseListResponse<ZxhGoodsDetailPropertyAnalyzeBean>> = mApiService.getZxhGoodsDetailProperties(body)

    fun getZxhLiveDetailInfo(liveId: String): Flowable<BaseResponse<ZxhLiveDetailBean>> = mApiService.getZxhLiveDetailInfo(liveId)

    fun getZxhLiveDetailHourTrend(liveId: String): Flowable<BaseListResponse<ZxhLiveHourTrendBean>> = mApiService.getZxhLiveDetailHourTrend(liveId)

    fun getZxhLiveDetailGoodsList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhLiveDetailGoodsBean>>> = mApiService.getZxhLiveDetailGoodsList(body)

    fun getZxhLiveDetailShopAnalyseList(body: RequestBody): Flowable<BaseListResponse<ZxhLiveDetailAnalyseBean>> = mApiService.getZxhLiveDetailShopAnalyseList(body)

    fun getZxhLiveDetailIndustryAnalyseList(body: RequestBody): Flowable<BaseListResponse<ZxhLiveDetailAnalyseBean>> = mApiService.getZxhLiveDetailIndustryAnalyseList(body)

    fun getZxhLiveDetailCategoryAnalyseList(body: RequestBody): Flowable<BaseListResponse<ZxhLiveDetailAnalyseBean>> = mApiService.getZxhLiveDetailCategoryAnalyseList(body)

    fun getZxhLiveDetailPriceAnalyseList(body: RequestBody): Flowable<BaseListResponse<ZxhLiveDetailAnalyseBean>> = mApiService.getZxhLiveDetailPriceAnalyseList(body)

    fun getZxhLiveDetailBrandAnalyseList(body: RequestBody): Flowable<BaseListResponse<ZxhLiveDetailAnalyseBean>> = mApiService.getZxhLiveDetailBrandAnalyseList(body)

    fun getZxhShopSaleTrend(body: RequestBody): Flowable<BaseResponse<ZxhGoodsSaleTrendBean>> = mApiService.getZxhShopSaleTrend(body)

    fun getZxhShopInteractTrend(body: RequestBody): Flowable<BaseResponse<ZxhGoodsInteractTrendBean>> = mApiService.getZxhShopInteractTrend(body)

    fun getZxhShopOverViewInfo(body: RequestBody): Flowable<BaseResponse<ZxhShopDetailOverviewInfoBean>> = mApiService.getZxhShopOverViewInfo(body)

    fun getZxhShopDetailInfo(body: RequestBody): Flowable<BaseResponse<ZxhShopDetailInfoBean>> = mApiService.getZxhShopDetailInfo(body)

    fun getZxhShopDetailGoodsList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseGoodsBean>>> = mApiService.getZxhShopDetailGoodsList(body)

    fun getZxhShopDetailNoteList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseNoteBean>>> = mApiService.getZxhShopDetailNoteList(body)

    fun getZxhShopDetailLiveList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseLiveBean>>> = mApiService.getZxhShopDetailLiveList(body)

    fun getZxhShopDetailLiveHostList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> = mApiService.getZxhShopDetailLiveHostList(body)

    /**
     * The wrapper says CoopHost, but it calls ApiService.getZxhShopDetailHostList.
     */
    fun getZxhShopDetailCoopHostList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> = mApiService.getZxhShopDetailHostList(body)

    fun getZxhShopDetailLiveGoodsList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ZxhShopLiveGoodsBean>>> = mApiService.getZxhShopDetailLiveGoodsList(body)

    fun getZxhShopDetailLivePriceRangeList(body: RequestBody): Flowable<BaseListResponse<ZxhShopDetailLivePriceBean>> = mApiService.getZxhShopDetailLivePriceRangeList(body)

    fun getZxhShopDetailCategoryList(body: RequestBody): Flowable<BaseListResponse<ZxhShopDetailLivePriceBean>> = mApiService.getZxhShopDetailCategoryList(body)

    fun batchUpdateMarkStatus(body: RequestBody): Flowable<BaseResponse<Any>> = mApiService.batchUpdateMarkStatus(body)

    /**
     * Only platformId is sent.
     */
    fun getSiteDetailInfo(platformId: String): Flowable<BaseResponse<SiteDetailInfoBean>> {
        return mApiService.getSiteDetailInfo(platformId)
    }

    /**
     * This takes no arguments.
     */
    fun getRecentVisitSites(): Flowable<BaseListResponse<SiteDetailInfoBean>> {
        return mApiService.getRecentVisitSites()
    }

    /**
     * The data is typed Any.
     */
    fun reportSiteView(platformId: String): Flowable<BaseResponse<Any>> {
        return mApiService.reportSiteView(platformId)
    }

    fun getBannerBloggerPackContent(): Flowable<BaseListResponse<BannerBloggerPackBean>> =
        mApiService.getBannerBloggerPackContent()

    /**
     * Only gender is sent.
     */
    fun getPlatformFilterList(gender: String): Flowable<BaseResponse<ArrayList<SiteFilterDataBean>>> {
        return mApiService.getPlatformFilterList(gender)
    }

    /**
     * start and pageSize follow the body.
     */
    fun getPlatformList(
        body: RequestBody,
        start: Int,
        pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<BaseSiteBean>>> {
        return mApiService.getPlatformList(body, start, pageSize)
    }

    /**
     * The data is a String.
     */
    fun getZxbQrCode(): Flowable<BaseResponse<String>> {
        return mApiService.getZxbQrCode()
    }

    /**
     * Only the body is sent.
     */
    fun getHomeMainStyleList(body: RequestBody): Flowable<BaseListResponse<HomeMainStyleBean>> {
        return mApiService.getHomeMainStyleList(body)
    }

    fun getHomeMainStylePicList(
        body: RequestBody,
        start: Int,
        headers: Map<String, String> = mapOf()
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // The page size is fixed at 20, and only start varies.
        val pageSize = 20
        return mApiService.getHomeMainStylePicList(body, start, pageSize, headers)
    }

    /**
     * itemId goes first and type second.
     */
    fun getGoodsSkuListOnStock(
        itemId: String,
        type: String
    ): Flowable<BaseListResponse<GoodsSkuTrendBean>> {
        return mApiService.getGoodsSkuListOnStock(itemId, type)
    }

    /**
     * Several ids travel in one String.
     */
    fun addUserHideTaobaoShop(shopIds: String): Flowable<BaseResponse<Any>> {
        return mApiService.addUserHideTaobaoShop(shopIds)
    }

    /**
     * Only itemId is sent.
     */
    fun checkDyGoodsSkuInfoIsExist(itemId: String): Flowable<BaseResponse<TikTokGoodsSkuInfoBean>> {
        return mApiService.checkDyGoodsSkuInfoIsExist(itemId)
    }

    /**
     * The data is a Boolean.
     */
    fun saveCommonSuggestionFilters(body: RequestBody): Flowable<BaseResponse<Boolean>> {
        return mApiService.saveCommonSuggestionFilters(body)
    }

    /**
     * Only page is sent.
     */
    fun getCommonSuggestionFilters(page: String): Flowable<BaseResponse<CommonSuggestionBean>> {
        return mApiService.getCommonSuggestionFilters(page)
    }

    /**
     * Only teamId is sent.
     */
    fun getFabricShopInfo(teamId: String): Flowable<BaseResponse<FabricShopInfoBean>> {
        return mApiService.getFabricShopInfo(teamId)
    }

    /**
     * This takes no arguments.
     */
    fun getFabricShopFilterList(): Flowable<BaseListResponse<FabricFilterBean>> {
        return mApiService.getFabricShopFilterList()
    }

    /**
     * The map is forwarded as given.
     */
    fun getTaoBaoGoodsAssociatedFabric(params: Map<String, String>): Flowable<BaseResponse<PromotionFabricBean>> {
        return mApiService.getTaoBaoGoodsAssociatedFabric(params)
    }

    /**
     * Only the body is sent.
     */
    fun getFabricDetail(body: RequestBody): Flowable<BaseResponse<FabricDetailBean>> {
        return mApiService.getFabricDetail(body)
    }

    /**
     * This takes no arguments.
     */
    fun getFabricSelectionDicts(): Flowable<BaseListResponse<FabricDictBean>> {
        return mApiService.getFabricSelectionDicts()
    }

    /**
     * Only the body is sent.
     */
    fun getFabricRecommendGoods(body: RequestBody): Flowable<BaseListResponse<FabricRecommendGoodsBean>> {
        return mApiService.getFabricRecommendGoods(body)
    }

    /**
     * Only the body is sent.
     */
    fun getFabricSupportGoodsSources(body: RequestBody): Flowable<BaseResponse<FabricSupportGoodsSourceBean>> {
        return mApiService.getFabricSupportGoodsSources(body)
    }

    /**
     * Only the body is sent.
     */
    fun getFabricShopDetailFabricList(body: RequestBody): Flowable<BaseResponse<BasePageResponse<ShopFabricBean>>> {
        return mApiService.getFabricShopDetailFabricList(body)
    }

    /**
     * Only id is sent.
     */
    fun getFabricShopContactInfo(id: String): Flowable<BaseResponse<FabricShopContactInfoBean>> {
        return mApiService.getFabricShopContactInfo(id)
    }

    /**
     * The data is a Boolean.
     */
    fun reportRecommendFabrics(body: RequestBody): Flowable<BaseResponse<Boolean>> {
        return mApiService.reportRecommendFabrics(body)
    }

    /**
     * The data is typed Any.
     */
    fun reportFabricConsultation(body: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.reportFabricConsultation(body)
    }

    /**
     * The data is typed Any.
     */
    fun reportFabricShopConsultation(body: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.reportFabricShopConsultation(body)
    }

    fun getBlogCommentList(id: String): Flowable<BaseListResponse<PicCommentBean>> {
        // blogSource is fixed at "0" and sent before id. getBlogCommentNum uses the same value.
        val blogSource = "0"
        return mApiService.getBlogCommentList(blogSource, id)
    }

    /**
     * Only id is sent, with no blogSource.
     */
    fun deleteBlogComment(id: String): Flowable<BaseResponse<Any>> {
        return mApiService.deleteBlogComment(id)
    }

    fun getBlogCommentNum(id: String): Flowable<BaseResponse<Int>> {
        // The "0" matches getBlogCommentList, so the count and the list are asked for the same
        // source.
        val blogSource = "0"
        return mApiService.getBlogCommentNum(blogSource, id)
    }

    /**
     * The data is typed Any.
     */
    fun addBlogComment(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.addBlogComment(requestBody)
    }

    /**
     * pageNo and pageSize follow the body.
     */
    fun getPatternPageList(
        requestBody: RequestBody,
        pageNo: Int,
        pageSize: Int,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<BasePatternBean>>> {
        return mApiService.getPatternPageList(requestBody, pageNo, pageSize, headers)
    }

    /**
     * There are no paging arguments.
     */
    fun getPatternThemePageList(
        requestBody: RequestBody,
        headers: Map<String, String> = emptyMap()
    ): Flowable<BaseResponse<BasePageResponse<PatternThemeBean>>> {
        return mApiService.getPatternThemePageList(requestBody, headers)
    }

    /**
     * This takes no arguments.
     */
    fun getPatternsHotWordsList(): Flowable<BaseListResponse<PatternHotWordsBean>> {
        return mApiService.getPatternsHotWordsList()
    }

    /**
     * imageGroupEntityId goes first and sourceType second.
     */
    fun getPatternDetail(
        imageGroupEntityId: String,
        sourceType: String,
    ): Flowable<BaseListResponse<PatternDetailBean>> {
        return mApiService.getPatternDetail(imageGroupEntityId, sourceType)
    }

    /**
     * The map is forwarded as given.
     */
    fun reportPackAnnounceClick(params: Map<String, String>): Flowable<BaseResponse<Any>> {
        return mApiService.reportPackAnnounceClick(params)
    }

    /**
     * This wrapper is named getUpdatePacks, but it calls ApiService.getPackUpdateLists.
     */
    fun getUpdatePacks(params: Map<String, String>): Flowable<BaseListResponse<PackBean>> {
        return mApiService.getPackUpdateLists(params)
    }

    /**
     * The data is a String.
     */
    fun getPatternCrispUpScaleUrl(params: Map<String, String>): Flowable<BaseResponse<String>> {
        return mApiService.getPatternCrispUpScaleUrl(params)
    }

    /**
     * The data is a String.
     */
    fun getPatternVectorizationUrl(params: Map<String, String>): Flowable<BaseResponse<String>> {
        return mApiService.getPatternVectorizationUrl(params)
    }

    /**
     * This takes no arguments.
     */
    fun getInsBindList(): Flowable<BaseListResponse<InsBindState>> {
        return mApiService.getInsBindList()
    }

    /**
     * A String argument selects this overload over the no-argument reloadInsBlogger.
     */
    fun reloadInsBlogger(bloggerId: String): Flowable<BaseResponse<Any>> {
        return mApiService.reloadInsBlogger(bloggerId)
    }

    /**
     * This is a separate call from unbindInsBlogger.
     */
    fun unbindingInsBlogger(requestBody: RequestBody): Flowable<BaseResponse<Any>> {
        return mApiService.unbindingInsBlogger(requestBody)
    }

    /**
     * 选款助手 - 能否取消选中. The values go into the query as text.
     */
    fun canCancelSelectionItem(params: Map<String, Any>): Flowable<BaseResponse<Boolean>> =
        mApiService.canCancelSelectionItem(HashMap(params.mapValues { it.value.toString() }))

    /**
     * 选款助手 - 取消选中
     */
    fun cancelSelectionItem(requestBody: RequestBody): Flowable<BaseResponse<Int>> =
        mApiService.cancelSelectionItem(requestBody)

    /**
     * 选款助手 - 选中
     */
    fun selectionItem(requestBody: RequestBody): Flowable<BaseResponse<Int>> =
        mApiService.selectionItem(requestBody)

    /**
     * 品牌潮流列表, paged by row offset.
     */
    fun getBrandRecommendList(
        start: Int,
        pageSize: Int,
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<BrandTrendBean>>> =
        mApiService.getBrandSelectList(requestBody, start, pageSize, emptyMap())

    /**
     * 秀场发布列表, paged by row offset.
     */
    fun getPublishRecommendList(
        start: Int,
        pageSize: Int,
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<BrandTrendBean>>> =
        mApiService.getPublishList(requestBody, start, pageSize)

    /**
     * 博主列表 for the filters in requestBody (sourceType ...), paged by row offset.
     */
    fun getSubscribeRecommemdBloggerBlogList(
        start: Int,
        pageSize: Int,
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<CommonBloggerBean>>> =
        mApiService.getSubscribeBloggerBlogList(start, pageSize, requestBody)

    /**
     * 查询相似图片 from a row offset: the endpoint counts pages from 1, so start becomes
     * start / pageSize + 1.
     */
    fun getAlikePic(
        start: Int,
        pageSize: Int,
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> =
        mApiService.getAlikePicPage(requestBody, start / pageSize + 1, pageSize, emptyMap())

    /** The menu items of menuPage (the find-title menu); the endpoint takes no type, so type is not sent. */
    fun getFindTitle(menuPage: String, type: Int): Flowable<BaseResponse<ArrayList<FliterDataBean>>> =
        mApiService.getFindTitle2(menuPage)

    /** The subscribed topics of query type type, from start, pageSize at a time. */
    fun getSubscribeTopList(
        type: String, start: Int, pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean>>> {
        // Gson's JsonObject collects the fields that become the request body.
        val jsonObject = com.google.gson.JsonObject()
        // The body field is named queryType, while this method's parameter is named type.
        jsonObject.addProperty("queryType", type)
        // start is written into the JSON and also passed again as a separate argument.
        jsonObject.addProperty("start", start)
        // For example, type "1", start 0 and pageSize 20 give
        // {"queryType":"1","start":0,"pageSize":20}.
        jsonObject.addProperty("pageSize", pageSize)
        // NetworkUtils.buildJsonMediaType turns the JSON text into the RequestBody that
        // getSubscribeTopicList takes.
        return mApiService.getSubscribeTopicList(start, pageSize, com.talravel.aidata.utils.NetworkUtils.buildJsonMediaType(jsonObject.toString()))
    }

    /** The recommended bloggers of the find-blogger list; the backend call is unknown in this build. */
    fun getRecommendBloggerList(
        requestBody: RequestBody, start: Int
    ): Flowable<BaseResponse<BasePageResponse<com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean>>> =
        Flowable.error(UnsupportedOperationException("getRecommendBloggerList: no endpoint in this build"))

    /** Subscribes every blogger of the hot-blogger list; the backend call is unknown in this build. */
    fun subscribeHotBloggerList(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        Flowable.error(UnsupportedOperationException("subscribeHotBloggerList: no endpoint in this build"))

    /** Subscribes every blogger of the selected-blogger list; the backend call is unknown in this build. */
    fun subscribeSelectBloggerList(requestBody: RequestBody): Flowable<BaseResponse<Any>> =
        Flowable.error(UnsupportedOperationException("subscribeSelectBloggerList: no endpoint in this build"))

    /** The subscribed bloggers that posted last; the backend call is unknown in this build. */
    fun getSubscribeLastUpdateBlogger(
        sourceType: Int, type: Int, start: Int, pageSize: Int
    ): Flowable<BaseResponse<BasePageResponse<com.talravel.aidata.mvp.zhikuan.subscribe.model.UpdateBloggerBean>>> =
        Flowable.error(UnsupportedOperationException("getSubscribeLastUpdateBlogger: no endpoint in this build"))

    /** The time from which a subscribed blogger's new posts count; the backend call is unknown in this build. */
    fun getBlogStartTime(sourceType: Int, bloggerId: String): Flowable<BaseResponse<String>> =
        Flowable.error(UnsupportedOperationException("getBlogStartTime: no endpoint in this build"))

    /** A subscribed blogger's new posts; the backend call is unknown in this build. */
    fun getSubscribeUpdateBlogList(
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean>>> =
        Flowable.error(UnsupportedOperationException("getSubscribeUpdateBlogList: no endpoint in this build"))

    /** The entries of the home's quick-entry row; the backend call is unknown in this build. */
    fun getHomePageItem(
        menuPage: String
    ): Flowable<BaseResponse<ArrayList<com.talravel.aidata.mvp.zhikuan.trend.view.model.HomePageItemBean>>> =
        Flowable.error(UnsupportedOperationException("getHomePageItem: no endpoint in this build"))

    /** Monitored shops of a shop group: the backend call is unknown, ApiService has no endpoint for it. */
    fun getGroupMonitorList(
        groupId: String
    ): Flowable<BaseResponse<ArrayList<com.talravel.aidata.mvp.aidata.group.model.GroupShopBean>>> =
        Flowable.error(UnsupportedOperationException("getGroupMonitorList: no endpoint in this build"))

    /** The customers offered by the choose helper's goods filter; the backend call is unknown in this build. */
    fun getFilterCustomerList(): Flowable<BaseListResponse<com.talravel.aidata.mvp.aidata.choosehelper.model.FilterCustomerBean>> =
        Flowable.error(UnsupportedOperationException("getFilterCustomerList: no endpoint in this build"))

    /** A page of the choose helper's collected goods of type type; the backend call is unknown in this build. */
    fun getChooseTodayCollectList(
        pageNo: Int, pageSize: Int, type: Int
    ): Flowable<BaseResponse<BasePageResponse<com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseTodayCollectListBean>>> =
        Flowable.error(UnsupportedOperationException("getChooseTodayCollectList: no endpoint in this build"))

    /** The choose helper's collect counts and ranking; the backend call is unknown in this build. */
    val collectCount: Flowable<BaseResponse<com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseRecommendCountBean>>
        get() = Flowable.error(UnsupportedOperationException("collectCount: no endpoint in this build"))

    /** The number of the user's choose-helper customers; the backend call is unknown in this build. */
    val customerCount: Flowable<BaseResponse<com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseCustomerCountBean>>
        get() = Flowable.error(UnsupportedOperationException("customerCount: no endpoint in this build"))

    /** The choose preference of customer customerTeamId (the user's own when null); the backend call is unknown in this build. */
    fun getCustomerPrefer(
        customerTeamId: String? = null
    ): Flowable<BaseResponse<com.talravel.aidata.mvp.aidata.choosehelper.model.MyPreferBean>> =
        Flowable.error(UnsupportedOperationException("getCustomerPrefer: no endpoint in this build"))

    /** The details of customer customerTeamId; the backend call is unknown in this build. */
    fun getCustomerInfo(
        customerTeamId: String
    ): Flowable<BaseResponse<com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseCustomerInfoBean?>> =
        Flowable.error(UnsupportedOperationException("getCustomerInfo: no endpoint in this build"))

    /** A page of a customer's goods, the list type in the headers; the backend call is unknown in this build. */
    fun getCustomerGoodsList(
        headers: HashMap<String, String>, requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseGoodsItemListBean>>> =
        Flowable.error(UnsupportedOperationException("getCustomerGoodsList: no endpoint in this build"))

    /** A page of a customer's goods, paging, customer and type in params; the backend call is unknown in this build. */
    fun getCustomerGoodsList(
        params: HashMap<String, String>
    ): Flowable<BaseResponse<BasePageResponse<com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseCustomerGoodsListBean>>> =
        Flowable.error(UnsupportedOperationException("getCustomerGoodsList: no endpoint in this build"))

    /** A page of the user's choose-helper customers; the backend call is unknown in this build. */
    fun getCustomerList(
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseCustomerListBean>>> =
        Flowable.error(UnsupportedOperationException("getCustomerList: no endpoint in this build"))

    /** The summary figures of the user's choose-helper page; the backend call is unknown in this build. */
    fun getMySummaryData(): Flowable<BaseResponse<com.talravel.aidata.mvp.aidata.choosehelper.model.SummaryBean>> =
        Flowable.error(UnsupportedOperationException("getMySummaryData: no endpoint in this build"))

    /** A page of the goods the user selected for customers; the backend call is unknown in this build. */
    fun getChooseMineSelectionGoodsList(
        headers: HashMap<String, String>, requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseGoodsItemListBean>>> =
        Flowable.error(UnsupportedOperationException("getChooseMineSelectionGoodsList: no endpoint in this build"))

    /** A page of the goods customers bought from the user's choice; the backend call is unknown in this build. */
    fun getChooseMineBuyGoodsList(
        headers: HashMap<String, String>, requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseGoodsItemListBean>>> =
        Flowable.error(UnsupportedOperationException("getChooseMineBuyGoodsList: no endpoint in this build"))

    /** The customers a goods itemId can be selected for; the backend call is unknown in this build. */
    fun getSelectionCustomerList(
        itemId: String
    ): Flowable<BaseResponse<com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseSelectionCustomerBean>> =
        Flowable.error(UnsupportedOperationException("getSelectionCustomerList: no endpoint in this build"))

    /** A page of the user's chosen goods of type type; the backend call is unknown in this build. */
    fun getMyChooseList(
        pageNo: Int, pageSize: Int, type: String
    ): Flowable<BaseResponse<BasePageResponse<com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseHelperItemBean>>> =
        Flowable.error(UnsupportedOperationException("getMyChooseList: no endpoint in this build"))

    /** Today's recommended goods of the choose helper; the backend call is unknown in this build. */
    fun getChooseStyleRecommendList(): Flowable<BaseListResponse<com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseStyleTodayListBean>> =
        Flowable.error(UnsupportedOperationException("getChooseStyleRecommendList: no endpoint in this build"))

    /** The user's own category models of the opt screen; the backend call is unknown in this build. */
    fun getOptCategoryList(): Flowable<BaseResponse<ArrayList<com.talravel.aidata.mvp.aidata.opt.model.OptCategoryModelBean>>> =
        Flowable.error(UnsupportedOperationException("getOptCategoryList: no endpoint in this build"))

    /** The official category models shown when the user has none; the backend call is unknown in this build. */
    fun getOptCategoryOfficialList(): Flowable<BaseResponse<ArrayList<com.talravel.aidata.mvp.aidata.opt.model.OptCategoryModelBean>>> =
        Flowable.error(UnsupportedOperationException("getOptCategoryOfficialList: no endpoint in this build"))

    /** The hot tags of a root category on the opt screen; the backend call is unknown in this build. */
    fun getOptHotTagList(
        rootCategoryId: String
    ): Flowable<BaseResponse<ArrayList<com.talravel.aidata.mvp.aidata.opt.model.OptHotTagBean>>> =
        Flowable.error(UnsupportedOperationException("getOptHotTagList: no endpoint in this build"))

    /** The recommended hot goods of a root category (query map); the backend call is unknown in this build. */
    fun getHotRecommendGoodsList(
        map: HashMap<String, String>
    ): Flowable<BaseResponse<BasePageResponse<com.talravel.aidata.mvp.aidata.shop.model.CompetitorGoodsBean>>> =
        Flowable.error(UnsupportedOperationException("getHotRecommendGoodsList: no endpoint in this build"))

    /** The hot-selling goods of a root category; the backend call is unknown in this build. */
    fun getCategoryHotSaleGoodsList(
        requestBody: RequestBody
    ): Flowable<BaseResponse<ArrayList<com.talravel.aidata.mvp.aidata.shop.model.CompetitorGoodsBean>>> =
        Flowable.error(UnsupportedOperationException("getCategoryHotSaleGoodsList: no endpoint in this build"))

    /** The newly recommended goods of a root category; the backend call is unknown in this build. */
    fun getNewRecommendData(
        requestBody: RequestBody
    ): Flowable<BaseResponse<ArrayList<com.talravel.aidata.mvp.aidata.shop.model.CompetitorGoodsBean>>> =
        Flowable.error(UnsupportedOperationException("getNewRecommendData: no endpoint in this build"))

    /** The goods matching a category model's filters, a page at a time; the backend call is unknown in this build. */
    fun getHotCategoryGoodsList(
        map: HashMap<String, Any?>
    ): Flowable<BaseResponse<BasePageResponse<com.talravel.aidata.mvp.aidata.shop.model.CompetitorGoodsBean>>> =
        Flowable.error(UnsupportedOperationException("getHotCategoryGoodsList: no endpoint in this build"))

    /** Deletes a category model ({"id": id}); the backend call is unknown in this build. */
    fun deleteModel(
        requestBody: RequestBody
    ): Flowable<BaseResponse<com.talravel.aidata.mvp.aidata.opt.model.IntBooleanBean>> =
        Flowable.error(UnsupportedOperationException("deleteModel: no endpoint in this build"))

    /** Creates a category model from its filter map; the backend call is unknown in this build. */
    fun createCategoryModel(
        requestBody: RequestBody
    ): Flowable<BaseResponse<com.talravel.aidata.mvp.aidata.opt.model.IntBooleanBean>> =
        Flowable.error(UnsupportedOperationException("createCategoryModel: no endpoint in this build"))

    /** Saves an edited category model; the backend call is unknown in this build. */
    fun editCategoryModel(
        requestBody: RequestBody
    ): Flowable<BaseResponse<com.talravel.aidata.mvp.aidata.opt.model.IntBooleanBean>> =
        Flowable.error(UnsupportedOperationException("editCategoryModel: no endpoint in this build"))

    /** The goods categories, the same hot taobao category list the goods filter caches. */
    fun getGoodsCategoryList(): Flowable<BaseResponse<ArrayList<CategoryBean>>> = getCategoryList()

    /** The sale-time options of the type search filter; the backend call is unknown in this build. */
    fun getSaleTimeList(): Flowable<BaseResponse<ArrayList<com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel>>> =
        Flowable.error(UnsupportedOperationException("getSaleTimeList: no endpoint in this build"))

    /** The home's recommended goods (first page, query map); the backend call is unknown in this build. */
    fun getHomeRecommendGoodsList(
        map: HashMap<String, Any>
    ): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> =
        Flowable.error(UnsupportedOperationException("getHomeRecommendGoodsList: no endpoint in this build"))

    /** A host's summary figures over a date range; the backend call is unknown in this build. */
    fun getHostSummaryInfo(
        requestBody: RequestBody
    ): Flowable<BaseResponse<com.talravel.aidata.mvp.tiktok.host.model.HostSummaryBean>> =
        Flowable.error(UnsupportedOperationException("getHostSummaryInfo: no endpoint in this build"))

    /** A host's live trend over the last 30 days; the backend call is unknown in this build. */
    fun getLiveTrendData(
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<com.talravel.aidata.mvp.tiktok.host.model.HostLiveTrendBean>>> =
        Flowable.error(UnsupportedOperationException("getLiveTrendData: no endpoint in this build"))

    /** A host's brand window sales and their trend; the backend call is unknown in this build. */
    fun getBrandTrendData(
        streamerId: String
    ): Flowable<BaseResponse<com.talravel.aidata.mvp.tiktok.host.model.BrandWindowSaleBean>> =
        Flowable.error(UnsupportedOperationException("getBrandTrendData: no endpoint in this build"))

    /** A host's video trend over the last 30 days; the backend call is unknown in this build. */
    fun getVideoTrendData(
        requestBody: RequestBody
    ): Flowable<BaseResponse<BasePageResponse<com.talravel.aidata.mvp.tiktok.host.model.HostVideoTrendBean>>> =
        Flowable.error(UnsupportedOperationException("getVideoTrendData: no endpoint in this build"))

    /** A host's hot-selling categories over the last 30 days; the backend call is unknown in this build. */
    fun getHostCategoryTrendData(
        requestBody: RequestBody
    ): Flowable<BaseResponse<ArrayList<com.talravel.aidata.mvp.tiktok.host.model.HostCategoryBean>>> =
        Flowable.error(UnsupportedOperationException("getHostCategoryTrendData: no endpoint in this build"))

    /** A host's price bands over the last 30 days; the backend call is unknown in this build. */
    fun getHostPriceTrendData(
        requestBody: RequestBody
    ): Flowable<BaseResponse<ArrayList<com.talravel.aidata.mvp.tiktok.host.model.HostCategoryBean>>> =
        Flowable.error(UnsupportedOperationException("getHostPriceTrendData: no endpoint in this build"))
}
