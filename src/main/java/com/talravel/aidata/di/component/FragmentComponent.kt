/*
 * Declares the Dagger component that fills the @Inject members of the app's fragments and a few
 * other screens. A screen builds or receives a FragmentComponent and calls the inject overload
 * that matches its own class. Dagger's generated implementation then sets that class's injectable
 * fields and methods from FragmentModule's bindings and from the provision methods exposed by
 * ApiComponent. Apart from getActivity, every method here is a members-injection overload keyed by
 * one exact class, so each new injectable screen needs its own line. Bindings scoped with
 * FragmentScope are cached per component object and shared by every screen injected through that
 * same object.
 */
package com.talravel.aidata.di.component

import android.app.Activity

import com.talravel.aidata.base.BasePatternListFragment
import com.talravel.aidata.base.PatternThemeListFragment
import com.talravel.aidata.base.base_list.fragment.ZhiKuanBloggerListFragment
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPaletteListFragment
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPicListFragment
import com.talravel.aidata.base.base_list.fragment.ZhiKuanTopicListFragment
import com.talravel.aidata.di.module.FragmentModule
import com.talravel.aidata.di.scope.FragmentScope
import com.talravel.aidata.mvp.aidata.about.view.AboutZhiYiFragment
import com.talravel.aidata.mvp.aidata.brand.view.fragment.BrandInsPictureDetailFragment
import com.talravel.aidata.mvp.aidata.brand.view.fragment.BrandPublishPictureDetailFragment
import com.talravel.aidata.mvp.aidata.brand.view.fragment.EBrandDetailFragment
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.FindShopDetailFragment
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.FindShopFragment
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.FindShopPackageDetailFragment
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.FindShopPackageFragment
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsSellDetailFragment
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsSimilarFragment
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsSimilarPicFragment
import com.talravel.aidata.mvp.aidata.goods.view.fragment.TaoBaoGoodsDetailFragment
import com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric.FabricAttrInfoFragment
import com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric.FabricDetailFragment
import com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric.FabricListFragment
import com.talravel.aidata.mvp.aidata.goods.view.fragment.tiktok.GoodsDetailTiktokMainFragment
import com.talravel.aidata.mvp.aidata.group.view.fragment.GroupManageBloggerFragment
import com.talravel.aidata.mvp.aidata.group.view.fragment.GroupManageTbFragment
import com.talravel.aidata.mvp.aidata.group.view.fragment.GroupManageTiktokFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.HomeMineFragment
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MineFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainInsFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainMarketFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainPatternFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainSelectedFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainSiteFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainStyleFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainTaobaoFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainTiktokFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainTrendFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeTikTokGoodsListFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TaoBaoGoodsBatchOpListFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TikTokGoodsListFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TikTokVideoListFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.recommend.MonitorDynamicFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.recommend.QuickAccessFragment
import com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.host.TiktokHostLibFragment
import com.talravel.aidata.mvp.aidata.lib.view.fragment.zk.site.ZkBaseSiteListFragment
import com.talravel.aidata.mvp.aidata.lib.view.fragment.zk.site.ZkSiteLibFilterFragment
import com.talravel.aidata.mvp.aidata.list_search.view.fragment.ListSearchFragment
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMySiteFragment
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMyTaobaoGoodsFragment
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMyTaobaoShopFragment
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMyTiktokHostFragment
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMyTiktokShopFragment
import com.talravel.aidata.mvp.aidata.mine.view.fragment.SubscribeMyBloggerFragment
import com.talravel.aidata.mvp.aidata.mine.view.fragment.SubscribeMyBrandFragment
import com.talravel.aidata.mvp.aidata.mine.view.fragment.SubscribeMyTopicFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.HomeMonitoringFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao.MonitorTaobaoGoodsAllFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao.MonitorTaobaoGoodsFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao.MonitorTaobaoShopOverviewFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokGoodsFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostCoopBrandFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostCoopBrandSubFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostCoopShopFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostCoopShopSubFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostOverviewFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostRealTimeGoodsFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostRealTimeLiveFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokLiveFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokVideoSubFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTikTokShopCoopVideoListFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTiktokShopCoopHostSubFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTiktokShopCoopLiveFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTiktokShopCoopVideoFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTiktokShopGoodsSubFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTiktokShopOverviewFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorSiteFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorTopicFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.SubscribeBloggerFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.SubscribeBrandFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.SubscribeTopicOverviewFragment
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.HomeGoodsLibraryAllFragment
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.HomeGoodsLibraryDetailFragment
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.TaobaoFabricGoodsListFragment
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.TaobaoGoodsLibraryFabricFragment
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.TaobaoGoodsLibraryFragment
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.TaobaoGoodsLibraryNewImageFragment
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.TikTokGoodsLibListFragment
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.TikTokGoodsLibrarySubFragment
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.TiktokGoodsLibFragment
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.TiktokLibraryFragment
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.zhikuan.FindPictureFragment
import com.talravel.aidata.mvp.aidata.radar.view.fragment.RadarGoodsListFragment
import com.talravel.aidata.mvp.aidata.record.view.fragment.IncludeInfoFragment
import com.talravel.aidata.mvp.aidata.report.view.fragment.ReportDetailBatchListFragment
import com.talravel.aidata.mvp.aidata.scan.view.fragment.ScanFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.report.ReportListFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.taobao.SearchGoodsFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.taobao.SearchShopFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.taobao.SearchShopGoodsFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchBrandFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchGoodsFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchHostFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchLiveFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchShopFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchVideoFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.total.TotalSearchFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.total.TotalSearchItemSubFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.total.TotalSearchMainBodySubFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchBrandFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchPictureFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchPinterestPaletteFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchPublishFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchTopicFragment
import com.talravel.aidata.mvp.aidata.selection.view.fragment.category.TaoBaoCategoryFragment
import com.talravel.aidata.mvp.aidata.selection.view.fragment.category.TikTokCategoryFragment
import com.talravel.aidata.mvp.aidata.selection.view.fragment.choosetemplate.ChooseTemplateFragment
import com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product.TaoBaoNewProductFragment
import com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product.TikTokNewProductFragment
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.TaoBaoLeaderBoardRootFragment
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.TikTokLeaderBoardRootFragment
import com.talravel.aidata.mvp.aidata.shop.view.fragment.DetailGoodsFragment
import com.talravel.aidata.mvp.aidata.shop.view.fragment.DetailHotFragment
import com.talravel.aidata.mvp.aidata.shop.view.fragment.DetailMainFragment
import com.talravel.aidata.mvp.aidata.shop.view.fragment.DetailNewFragment
import com.talravel.aidata.mvp.aidata.shop.view.fragment.DetailPresellFragment
import com.talravel.aidata.mvp.aidata.shop.view.fragment.ShopDetailRecommendShopFragment
import com.talravel.aidata.mvp.aidata.top.view.fragment.TaoBaoLeaderBoardGoodsListFragment
import com.talravel.aidata.mvp.aidata.top.view.fragment.TopBrandsDetailFragmentV2
import com.talravel.aidata.mvp.aidata.top.view.fragment.TopGoodsDetailFragmentV2
import com.talravel.aidata.mvp.aidata.top.view.fragment.TopShopDetailFragmentV2
import com.talravel.aidata.mvp.aidata.top.view.fragment.TopWordsDetailFragmentV2
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortAllActivity
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.WorkTabAllFragment
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.WorkTabFragment
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.WorkTabInspirationFragment
import com.talravel.aidata.mvp.goodidea.sample.view.fragment.SampleDetailFragment
import com.talravel.aidata.mvp.goodidea.search.view.fragment.InspirationSearchPicFragment
import com.talravel.aidata.mvp.goodidea.search.view.fragment.InspirationSearchSampleFragment
import com.talravel.aidata.mvp.goodidea.search.view.fragment.InspirationSingleSearchFragment
import com.talravel.aidata.mvp.goodidea.search.view.fragment.SearchInspirationFragment
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubGalleryAnalyzeFragment
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubGoodsListFragment
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubHostAnalyzeFragment
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubLiveAnalyzeFragment
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubOverviewFragment
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TiktokBrandSubHostAnalyzeListFragment
import com.talravel.aidata.mvp.tiktok.gallery.view.fragment.TikTokGallerySubFragment
import com.talravel.aidata.mvp.tiktok.gallery.view.fragment.TiktokGalleryFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.GoodsTiktokDetailVideoFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailAutherFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailAutherSubFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailSimilarStyleFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailSubFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TiktokGoodsSellSubFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TiktokGoodsSimilarFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.host.TiktokGoodsDetailHostAnalysisFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.host.TiktokGoodsDetailHostFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.host.TiktokGoodsDetailHostListFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.live.TikTokGoodsDetailLiveFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.live.TiktokGoodsDetailLiveAnalysisFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.live.TiktokGoodsDetailLiveListFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.video.TiktokGoodsDetailVideoAnalysisFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.video.TiktokGoodsDetailVideoFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.video.TiktokGoodsDetailVideoListFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostCooperateBrandFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostCooperateShopFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostDetailFansFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostGoodsAnalysisFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostGoodsListFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostLiveAnalysisFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostLiveListFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostVideoAnalysisFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostVideoListFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokCooperationFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostGoodsFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostLiveFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostSellGoodsFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostSellGoodsLiveFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostSellGoodsShopFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostSellGoodsVideoFragment
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostVideoFragment
import com.talravel.aidata.mvp.tiktok.mine.view.fragment.BindDetailSubFragment
import com.talravel.aidata.mvp.tiktok.mine.view.fragment.InsBindDetailImportErrorFragment
import com.talravel.aidata.mvp.tiktok.mine.view.fragment.InsBindDetailImportSuccessFragment
import com.talravel.aidata.mvp.tiktok.mine.view.fragment.XhsBindDetailImportErrorFragment
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailGoodsSubFragment
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailHostSubFragment
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailLiveFragment
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailMainFragment
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailVideoFragment
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopBrandFragmentV2
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopGoodsFragmentV2
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopHostFragmentV2
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopLiveFragmentV2
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopShopFragmentV2
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopTopicFragmentV2
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopVideoFragmentV2
import com.talravel.aidata.mvp.tiktok.top.view.fragment.batch.TikTokTopGoodsListFragment
import com.talravel.aidata.mvp.tiktok.top.view.fragment.batch.TikTokTopVideoListFragment
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerInsGoodsFragment
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerNoteAnalyzeFragment
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerPinterestBoardFragment
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerPostsFragment
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerPostsSearchFragment
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerRecommendMonitorFragment
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerShowCaseListFragment
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.BrandMainInsPictureDetailFragment
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.BrandMainTotalFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraAllResultFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultPicFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultTaobaoFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultTaobaoNewImageFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultTiktokFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraSearchFragment
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.DesignDetailListFragment
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.BaseCompilationAlbumListFragment
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.BloggerLibListFragment
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.BrandPackFragment
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.HotBrandDetailFragment
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.HotBrandFragment
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.IndexBrandAllFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandDetailFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandSimpleListFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureDetailFragment
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationDetailListFragment
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.MoreInspirationFragment
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.SubInspirationListFragment
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.PaletteLibFragment
import com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.PatternDetailFragment
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.PictureDetailFragment
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.PictureSimiarPicFragment
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration.InspirationPictureDetailFragment
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration.InspirationPictureDetailInfoFragment
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration.InspirationPictureDetailStyleDuplicationFragment
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration.InspirationPictureDetailTotalFragment
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopPictureFragment1
import com.talravel.aidata.mvp.zhikuan.topic.view.fragment.FashionTopicDetailFragment
import com.talravel.aidata.mvp.zhikuan.toplist.view.TopListDesignFragment
import com.talravel.aidata.mvp.zxh.base.fragment.subscribe.ZxhSubscribeDialogFragment
import com.talravel.aidata.mvp.zxh.brand.view.fragment.ZxhBrandDetailOverviewFragment
import com.talravel.aidata.mvp.zxh.brand.view.fragment.ZxhBrandListFragment
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsDetailOverViewFragment
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsDetailPropertyAnalyzeFragment
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsListFragment
import com.talravel.aidata.mvp.zxh.host.view.fragment.HostLibTitleContainerFragment
import com.talravel.aidata.mvp.zxh.host.view.fragment.ZxhHostListFragment
import com.talravel.aidata.mvp.zxh.host.view.fragment.detail.ZxhHostDetailOverviewFragment
import com.talravel.aidata.mvp.zxh.live.view.base.ZxhLiveListFragment
import com.talravel.aidata.mvp.zxh.live.view.fragment.detail.ZxhLiveDetailAnalyseFragment
import com.talravel.aidata.mvp.zxh.live.view.fragment.detail.ZxhLiveDetailOverviewFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.NoteListFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.ZxhNoteDetailCommentAnalyzeFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.ZxhNoteDetailOverViewFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.note_lib.NoteLibTitleContainerFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.note_lib.RealTimeNoteTitleContainerFragment
import com.talravel.aidata.mvp.zxh.shop.view.fragment.ZxhShopListFragment
import com.talravel.aidata.mvp.zxh.shop.view.fragment.detail.ZxhShopDetailOverviewFragment

import dagger.Component

/**
 * Dagger lets a FragmentScope component hold only unscoped bindings and bindings marked
 * FragmentScope; a module binding with any other scope annotation stops code generation. A scoped
 * binding lives exactly as long as the component object that created it. For example, if one
 * component is built per fragment, each fragment gets its own instance; if one component serves
 * two fragments, both receive the same instance. The ApiComponent dependency is not imported, so
 * it resolves from this same package, and only the types it exposes through provision methods can
 * be injected from it.
 */
@FragmentScope
@Component(
    modules = [FragmentModule::class],
    dependencies = [ApiComponent::class]
)
/**
 * Dagger generates the implementation of this interface at compile time, and that is where all
 * resolution errors surface. A type requested by an injected member, or by getActivity, must be
 * bound in FragmentModule or exposed by ApiComponent; otherwise the build fails rather than the
 * app at run time. The generated builder needs the ApiComponent instance before build(), and it
 * throws an IllegalStateException if that instance was never set. Each call on this interface runs
 * synchronously on the caller's thread.
 */
interface FragmentComponent {
    /**
     * 获取activity
     * @return 返回activity
     */
    fun getActivity():Activity

    fun inject(fragment: BasePatternListFragment)
    /**
     * Kotlin picks among these overloads at compile time by the argument's static type, not its
     * runtime class. Calling inject(this) inside PatternThemeListFragment selects this line, even
     * when the running object is a subclass, because `this` there is typed as
     * PatternThemeListFragment.
     */
    fun inject(fragment: PatternThemeListFragment)
    /**
     * These four types from the base_list package follow the same rule as the overload above.
     * Injection reaches fields declared in the named class and its parents, never fields declared
     * further down the hierarchy.
     */
    fun inject(fragment: ZhiKuanBloggerListFragment)
    fun inject(fragment: ZhiKuanPaletteListFragment)
    fun inject(fragment: ZhiKuanPicListFragment)
    fun inject(fragment: ZhiKuanTopicListFragment)
    fun inject(fragment: AboutZhiYiFragment)
    /**
     * Each call re-assigns every injectable member of the instance. Unscoped bindings produce
     * fresh objects on every call, while FragmentScope bindings hand back the object already
     * cached in this component. Calling inject twice on one fragment can therefore replace some
     * fields with new objects and keep others unchanged.
     */
    fun inject(fragment: BrandInsPictureDetailFragment)
    fun inject(fragment: BrandPublishPictureDetailFragment)
    fun inject(fragment: EBrandDetailFragment)
    fun inject(fragment: FindShopDetailFragment)
    fun inject(fragment: FindShopFragment)
    /**
     * This parameter type is written with its full package instead of an import, and Kotlin treats
     * both forms as the same type. Two overloads naming one identical class would be a
     * conflicting-overload compile error, so a class may appear on at most one line here.
     */
    fun inject(fragment: com.talravel.aidata.mvp.aidata.choosehelper.view.fragment.ChooseHelperFindCategoryFragment)
    fun inject(fragment: FindShopPackageDetailFragment)
    fun inject(fragment: FindShopPackageFragment)
    fun inject(fragment: GoodsSellDetailFragment)
    fun inject(fragment: GoodsSimilarFragment)
    fun inject(fragment: GoodsSimilarPicFragment)
    fun inject(fragment: TaoBaoGoodsDetailFragment)
    fun inject(fragment: FabricAttrInfoFragment)
    fun inject(fragment: FabricDetailFragment)
    fun inject(fragment: FabricListFragment)
    fun inject(fragment: GoodsDetailTiktokMainFragment)
    fun inject(fragment: GroupManageBloggerFragment)
    fun inject(fragment: GroupManageTbFragment)
    fun inject(fragment: GroupManageTiktokFragment)
    /**
     * HomeMineFragment and MineFragment sit in different packages and are unrelated parameter
     * types as far as these overloads are concerned, so each one gets its own generated injection
     * body.
     */
    fun inject(fragment: HomeMineFragment)
    fun inject(fragment: MineFragment)
    /**
     * Injecting HomeMainFragment touches only that one instance. Any child fragment it creates is
     * a separate object and must call inject with its own overload, such as the homemain overloads
     * that follow.
     */
    fun inject(fragment: HomeMainFragment)
    fun inject(fragment: HomeMainInsFragment)
    fun inject(fragment: HomeMainMarketFragment)
    fun inject(fragment: HomeMainPatternFragment)
    fun inject(fragment: HomeMainSelectedFragment)
    fun inject(fragment: HomeMainSiteFragment)
    fun inject(fragment: HomeMainStyleFragment)
    fun inject(fragment: HomeMainTaobaoFragment)
    fun inject(fragment: HomeMainTiktokFragment)
    fun inject(fragment: HomeMainTrendFragment)
    /**
     * The homemain list fragments below are matched by exact type like every other line. Renaming
     * or moving one of these classes means updating its import above, or this overload no longer
     * compiles.
     */
    fun inject(fragment: HomeTikTokGoodsListFragment)
    fun inject(fragment: TaoBaoGoodsBatchOpListFragment)
    fun inject(fragment: TikTokGoodsListFragment)
    fun inject(fragment: TikTokVideoListFragment)
    /**
     * MonitorDynamicFragment and QuickAccessFragment come from a nested recommend package, but
     * that nesting has no effect on injection. Only the class type on the parameter decides which
     * generated body runs.
     */
    fun inject(fragment: MonitorDynamicFragment)
    fun inject(fragment: QuickAccessFragment)
    fun inject(fragment: TiktokHostLibFragment)
    /**
     * ZkBaseSiteListFragment takes the same base-type rule as BasePatternListFragment. A subclass
     * passed through this overload gets only the members declared on ZkBaseSiteListFragment and
     * its parents.
     */
    fun inject(fragment: ZkBaseSiteListFragment)
    fun inject(fragment: ZkSiteLibFilterFragment)
    fun inject(fragment: ListSearchFragment)
    fun inject(fragment: MonitorMySiteFragment)
    fun inject(fragment: MonitorMyTaobaoGoodsFragment)
    fun inject(fragment: MonitorMyTaobaoShopFragment)
    fun inject(fragment: MonitorMyTiktokHostFragment)
    fun inject(fragment: MonitorMyTiktokShopFragment)
    fun inject(fragment: SubscribeMyBloggerFragment)
    /**
     * This overload takes the aidata.mine SubscribeMyBrandFragment. The zhikuan.subscribe class
     * with the same simple name has its own fully qualified overload further down. Call sites bind
     * by type, so a file that imports either class reaches the correct line without any change
     * here.
     */
    fun inject(fragment: SubscribeMyBrandFragment)
    /**
     * This takes the aidata.mine SubscribeMyTopicFragment, while the zhikuan.subscribe class of
     * that name is matched by a separate fully qualified overload.
     */
    fun inject(fragment: SubscribeMyTopicFragment)
    fun inject(fragment: HomeMonitoringFragment)
    /**
     * This takes the monitor.view.fragment.taobao MonitorTaobaoGoodsAllFragment, imported above.
     * The class of the same simple name directly in monitor.view.fragment is a different type with
     * its own fully qualified overload near the end.
     */
    fun inject(fragment: MonitorTaobaoGoodsAllFragment)
    fun inject(fragment: MonitorTaobaoGoodsFragment)
    fun inject(fragment: MonitorTaobaoShopOverviewFragment)
    fun inject(fragment: MonitorTiktokGoodsFragment)
    fun inject(fragment: MonitorTiktokHostCoopBrandFragment)
    fun inject(fragment: MonitorTiktokHostCoopBrandSubFragment)
    fun inject(fragment: MonitorTiktokHostCoopShopFragment)
    fun inject(fragment: MonitorTiktokHostCoopShopSubFragment)
    fun inject(fragment: MonitorTiktokHostOverviewFragment)
    fun inject(fragment: MonitorTiktokHostRealTimeGoodsFragment)
    fun inject(fragment: MonitorTiktokHostRealTimeLiveFragment)
    /**
     * This overload takes the tiktok.host MonitorTiktokLiveFragment. Another class with that
     * simple name, in monitor.view.fragment, is injected only through its own fully qualified
     * line.
     */
    fun inject(fragment: MonitorTiktokLiveFragment)
    fun inject(fragment: MonitorTiktokVideoSubFragment)
    fun inject(fragment: MonitorTikTokShopCoopVideoListFragment)
    fun inject(fragment: MonitorTiktokShopCoopHostSubFragment)
    fun inject(fragment: MonitorTiktokShopCoopLiveFragment)
    fun inject(fragment: MonitorTiktokShopCoopVideoFragment)
    fun inject(fragment: MonitorTiktokShopGoodsSubFragment)
    /**
     * This takes the tiktok.shop MonitorTiktokShopOverviewFragment. The same simple name in
     * monitor.view.fragment resolves to a different overload.
     */
    fun inject(fragment: MonitorTiktokShopOverviewFragment)
    fun inject(fragment: MonitorSiteFragment)
    /**
     * The zhikuan MonitorTopicFragment, SubscribeBloggerFragment, SubscribeBrandFragment and
     * SubscribeTopicOverviewFragment imported here each share a simple name with a class in
     * monitor.view.fragment. SubscribeBloggerFragment and SubscribeBrandFragment also share a name
     * with classes in zhikuan.subscribe.view. That makes up to three distinct overloads per simple
     * name, and the choice depends only on which package the caller's type comes from.
     */
    fun inject(fragment: MonitorTopicFragment)
    fun inject(fragment: SubscribeBloggerFragment)
    fun inject(fragment: SubscribeBrandFragment)
    fun inject(fragment: SubscribeTopicOverviewFragment)
    fun inject(fragment: HomeGoodsLibraryAllFragment)
    /**
     * This overload takes the piclib taobaogoodslib HomeGoodsLibraryDetailFragment. The
     * home.view.fragment class of the same name is matched by the last overload in the interface.
     */
    fun inject(fragment: HomeGoodsLibraryDetailFragment)
    fun inject(fragment: TaobaoFabricGoodsListFragment)
    fun inject(fragment: TaobaoGoodsLibraryFabricFragment)
    fun inject(fragment: TaobaoGoodsLibraryFragment)
    fun inject(fragment: TaobaoGoodsLibraryNewImageFragment)
    fun inject(fragment: TikTokGoodsLibListFragment)
    fun inject(fragment: TikTokGoodsLibrarySubFragment)
    fun inject(fragment: TiktokGoodsLibFragment)
    fun inject(fragment: TiktokLibraryFragment)
    /**
     * This takes the piclib zhikuan FindPictureFragment, imported above. The zhikuan.findpicture
     * FindPictureFragment is a different type with a fully qualified overload later in the file.
     */
    fun inject(fragment: FindPictureFragment)
    fun inject(fragment: RadarGoodsListFragment)
    fun inject(fragment: IncludeInfoFragment)
    /**
     * This takes the report.view.fragment ReportDetailBatchListFragment. The class of that name
     * under report.view.activity has its own overload further down.
     */
    fun inject(fragment: ReportDetailBatchListFragment)
    fun inject(fragment: ScanFragment)
    /**
     * This takes the search.view.fragment.report ReportListFragment. The report.view.fragment
     * ReportListFragment is a separate type with its own overload.
     */
    fun inject(fragment: ReportListFragment)
    /**
     * This overload is for the taobao search SearchGoodsFragment. The SearchGoodsFragment directly
     * under search.view.fragment is matched by another line.
     */
    fun inject(fragment: SearchGoodsFragment)
    fun inject(fragment: SearchShopFragment)
    fun inject(fragment: SearchShopGoodsFragment)
    fun inject(fragment: TiktokSearchBrandFragment)
    fun inject(fragment: TiktokSearchGoodsFragment)
    fun inject(fragment: TiktokSearchHostFragment)
    fun inject(fragment: TiktokSearchLiveFragment)
    fun inject(fragment: TiktokSearchShopFragment)
    fun inject(fragment: TiktokSearchVideoFragment)
    fun inject(fragment: TotalSearchFragment)
    fun inject(fragment: TotalSearchItemSubFragment)
    fun inject(fragment: TotalSearchMainBodySubFragment)
    /**
     * The zk search fragments from this point each have a distinct class. The blogger search
     * variant is listed separately near the end with its full package name.
     */
    fun inject(fragment: ZkSearchBrandFragment)
    fun inject(fragment: ZkSearchPictureFragment)
    fun inject(fragment: ZkSearchPinterestPaletteFragment)
    fun inject(fragment: ZkSearchPublishFragment)
    fun inject(fragment: ZkSearchTopicFragment)
    fun inject(fragment: TaoBaoCategoryFragment)
    fun inject(fragment: TikTokCategoryFragment)
    /**
     * Kotlin resolves every call to one of these overloads before the app runs. A call whose
     * argument type is not listed here, and is not a subtype of any listed type, fails to compile
     * instead of silently skipping injection.
     */
    fun inject(fragment: ChooseTemplateFragment)
    fun inject(fragment: TaoBaoNewProductFragment)
    //选品
    fun inject(fragment: TikTokNewProductFragment)
    /**
     * TaoBaoLeaderBoardRootFragment and TikTokLeaderBoardRootFragment are unrelated types, so each
     * needs its own overload even though the two lines look alike.
     */
    fun inject(fragment: TaoBaoLeaderBoardRootFragment)
    fun inject(fragment: TikTokLeaderBoardRootFragment)
    fun inject(fragment: DetailGoodsFragment)
    fun inject(fragment: DetailHotFragment)
    /**
     * The shop detail overloads from DetailGoodsFragment to DetailPresellFragment are independent
     * of one another. Injecting one of these fragments does not inject its siblings.
     */
    fun inject(fragment: DetailMainFragment)
    fun inject(fragment: DetailNewFragment)
    fun inject(fragment: DetailPresellFragment)
    fun inject(fragment: ShopDetailRecommendShopFragment)
    fun inject(fragment: TaoBaoLeaderBoardGoodsListFragment)
    /**
     * Parameter names such as fragmentV2 mean nothing to Dagger and do not affect overload choice,
     * because callers pass the fragment positionally and only its type selects the method.
     */
    fun inject(fragmentV2: TopBrandsDetailFragmentV2)
    fun inject(fragment: TopGoodsDetailFragmentV2)
    fun inject(fragmentV2: TopShopDetailFragmentV2)
    /**
     * The V2 detail classes are types separate from TopBrandsDetailFragment,
     * TopGoodsDetailFragment, TopShopDetailFragment and TopWordsDetailFragment, which have their
     * own fully qualified overloads. A V2 instance is never routed to a non-V2 line unless it is a
     * subclass of that type.
     */
    fun inject(fragmentV2: TopWordsDetailFragmentV2)
    //工作台
    fun inject(fragment : WorkTabSmartSortAllActivity)
    /**
     * Dagger's members injection works on any class type, not only on fragments. The work-tab
     * overloads are therefore called the same way: inject(this) before any injected member is
     * used.
     */
    fun inject(fragment : WorkTabAllFragment)
    fun inject(fragment : WorkTabFragment)
    fun inject(fragment : WorkTabInspirationFragment)
    /**
     * The goodidea sample and inspiration search fragments start here and follow the same
     * exact-type rule as the aidata and tiktok overloads.
     */
    fun inject(fragment : SampleDetailFragment)
    fun inject(fragment : InspirationSearchPicFragment)
    fun inject(fragment : InspirationSearchSampleFragment)
    fun inject(fragment : InspirationSingleSearchFragment)
    fun inject(fragment : SearchInspirationFragment)
    /**
     * The tiktok brand sub-fragments each get their own overload. The parameter name fragmentSub
     * on the goods list line is cosmetic, like the other renamed parameters.
     */
    fun inject(fragment: TikTokBrandSubGalleryAnalyzeFragment)
    fun inject(fragmentSub: TikTokBrandSubGoodsListFragment)
    fun inject(fragment : TikTokBrandSubHostAnalyzeFragment)
    fun inject(fragment: TikTokBrandSubLiveAnalyzeFragment)
    fun inject(fragment : TikTokBrandSubOverviewFragment)
    fun inject(fragment : TiktokBrandSubHostAnalyzeListFragment)
    /**
     * TikTokGallerySubFragment and TiktokGalleryFragment differ in case as well as in suffix.
     * Kotlin type names are case-sensitive, so these are two unrelated overloads.
     */
    fun inject(fragment : TikTokGallerySubFragment)
    fun inject(fragment : TiktokGalleryFragment)
    /**
     * The goodsdetail overloads from here through the video group cover nested host, live and
     * video packages. Moving one of these classes to another package only requires changing its
     * import line.
     */
    fun inject(fragment : GoodsTiktokDetailVideoFragment)
    fun inject(fragment : TikTokGoodsDetailAutherFragment)
    fun inject(fragment : TikTokGoodsDetailAutherSubFragment)
    fun inject(fragment : TikTokGoodsDetailSimilarStyleFragment)
    fun inject(fragment : TikTokGoodsDetailSubFragment)
    fun inject(fragment : TiktokGoodsSellSubFragment)
    fun inject(fragment : TiktokGoodsSimilarFragment)
    /**
     * The host analysis, host, and host list fragments under goodsdetail.host are injected
     * separately. If one of them hosts the others as children, each child still calls its own
     * overload.
     */
    fun inject(fragment : TiktokGoodsDetailHostAnalysisFragment)
    fun inject(fragment : TiktokGoodsDetailHostFragment)
    fun inject(fragment : TiktokGoodsDetailHostListFragment)
    fun inject(fragment : TikTokGoodsDetailLiveFragment)
    fun inject(fragment : TiktokGoodsDetailLiveAnalysisFragment)
    fun inject(fragment : TiktokGoodsDetailLiveListFragment)
    fun inject(fragment : TiktokGoodsDetailVideoAnalysisFragment)
    fun inject(fragment : TiktokGoodsDetailVideoFragment)
    fun inject(fragment : TiktokGoodsDetailVideoListFragment)
    /**
     * The tiktok.host overloads from here through TikTokHostVideoFragment cover seventeen classes.
     * HostDetailLiveInfoFragment from the same package is listed near the end with its full name.
     */
    fun inject(fragment : HostCooperateBrandFragment)
    fun inject(fragment : HostCooperateShopFragment)
    fun inject(fragment : HostDetailFansFragment)
    fun inject(fragment : HostGoodsAnalysisFragment)
    fun inject(fragment : HostGoodsListFragment)
    fun inject(fragment : HostLiveAnalysisFragment)
    fun inject(fragment : HostLiveListFragment)
    fun inject(fragment : HostVideoAnalysisFragment)
    fun inject(fragment : HostVideoListFragment)
    fun inject(fragment : TikTokCooperationFragment)
    fun inject(fragment : TikTokHostGoodsFragment)
    fun inject(fragment : TikTokHostLiveFragment)
    fun inject(fragment : TikTokHostSellGoodsFragment)
    fun inject(fragment : TikTokHostSellGoodsLiveFragment)
    fun inject(fragment : TikTokHostSellGoodsShopFragment)
    fun inject(fragment : TikTokHostSellGoodsVideoFragment)
    fun inject(fragment : TikTokHostVideoFragment)
    /**
     * The bind-detail fragments from tiktok.mine get the same per-class injection. Their shared
     * Ins and Xhs naming gives no shared overload.
     */
    fun inject(fragment : BindDetailSubFragment)
    fun inject(fragment : InsBindDetailImportErrorFragment)
    fun inject(fragment : InsBindDetailImportSuccessFragment)
    fun inject(fragment : XhsBindDetailImportErrorFragment)
    /**
     * The tiktok shop detail sub-fragments are each injected by exact type. Injecting
     * TiktokShopDetailMainFragment does not reach the others.
     */
    fun inject(fragment: TiktokShopDetailGoodsSubFragment)
    fun inject(fragment: TiktokShopDetailHostSubFragment)
    fun inject(fragment: TiktokShopDetailLiveFragment)
    fun inject(fragment: TiktokShopDetailMainFragment)
    fun inject(fragment: TiktokShopDetailVideoFragment)
    /**
     * These seven V2 top fragments are distinct from the non-V2 TiktokTop classes that have fully
     * qualified overloads lower down. Both sets stay injectable as long as both sets of lines are
     * kept.
     */
    fun inject(fragmentV2: TiktokTopBrandFragmentV2)
    fun inject(fragmentV2: TiktokTopGoodsFragmentV2)
    fun inject(fragmentV2: TiktokTopHostFragmentV2)
    fun inject(fragmentV2: TiktokTopLiveFragmentV2)
    fun inject(fragmentV2: TiktokTopShopFragmentV2)
    fun inject(fragmentV2: TiktokTopTopicFragmentV2)
    fun inject(fragmentV2: TiktokTopVideoFragmentV2)
    /**
     * The batch list fragments in top.view.fragment.batch are separate types from
     * TikTokGoodsListFragment and TikTokVideoListFragment in the home package.
     */
    fun inject(fragment: TikTokTopGoodsListFragment)
    fun inject(fragment: TikTokTopVideoListFragment)
    // 达人库
    fun inject(fragment: BloggerInsGoodsFragment)
    /**
     * The zhikuan blogger fragments continue the existing blogger-library section.
     * BloggerDetailFragment and BloggerDetailListFragment from the same package are listed later
     * with full names.
     */
    fun inject(fragment: BloggerNoteAnalyzeFragment)
    fun inject(fragment: BloggerPinterestBoardFragment)
    fun inject(fragment: BloggerPostsFragment)
    fun inject(fragment: BloggerPostsSearchFragment)
    fun inject(fragment: BloggerRecommendMonitorFragment)
    fun inject(fragment: BloggerShowCaseListFragment)
    // 品牌库详情
    fun inject(fragment: BrandMainInsPictureDetailFragment)
    /**
     * This BrandMainInsPictureDetailFragment comes from zhikuan.brand.view.fragment. The class of
     * that name under zhikuan.brand.view is another type with its own overload.
     */
    fun inject(fragment: BrandMainTotalFragment)
    // 拍图搜
    fun inject(fragment: CameraAllResultFragment)
    /**
     * The camera result overloads here sit beside CameraFragment, CameraHistoryFragment,
     * CameraResultFragment and CameraResultGoodsFragment from the same package, which are written
     * fully qualified near the end. All ten are distinct types.
     */
    fun inject(fragment: CameraResultPicFragment)
    fun inject(fragment: CameraResultTaobaoFragment)
    fun inject(fragment: CameraResultTaobaoNewImageFragment)
    fun inject(fragment: CameraResultTiktokFragment)
    fun inject(fragment: CameraSearchFragment)
    fun inject(fragment: DesignDetailListFragment)
    /**
     * BaseCompilationAlbumListFragment follows the base-type rule. A subclass reaching this
     * overload gets only the members declared on this class and its parents injected.
     */
    fun inject(fragment: BaseCompilationAlbumListFragment)
    fun inject(fragment: BloggerLibListFragment)
    fun inject(fragment: BrandPackFragment)

    /**
     * The zhikuan.findbrand overloads from BrandPackFragment to IndexBrandAllFragment are
     * separated by blank lines only. Each is still a plain members-injection method.
     */
    fun inject(fragment: HotBrandDetailFragment)

    fun inject(fragment: HotBrandFragment)

    fun inject(fragment: IndexBrandAllFragment)

    /**
     * The findpicture detail overloads share their package with the zhikuan.findpicture
     * FindPictureFragment and FindPictureMarketDetailFragment listed later in full.
     */
    fun inject(fragment: FindPictureBrandDetailFragment)
    fun inject(fragment: FindPictureBrandSimpleListFragment)
    fun inject(fragment: FindPictureDetailFragment)
    fun inject(fragment: InspirationDetailListFragment)
    fun inject(fragment: MoreInspirationFragment)
    fun inject(fragment: SubInspirationListFragment)

    fun inject(fragment: PaletteLibFragment)
    fun inject(fragment: PatternDetailFragment)
    /**
     * PictureDetailFragment and PictureSimiarPicFragment here come from
     * zhikuan.picture.view.fragment. Classes with the same simple names in zhikuan.picture.view
     * have separate overloads, as does the matching InspirationPictureDetailFragment pair.
     */
    fun inject(fragment: PictureDetailFragment)
    fun inject(fragment: PictureSimiarPicFragment)
    fun inject(fragment: InspirationPictureDetailFragment)
    fun inject(fragment: InspirationPictureDetailInfoFragment)
    fun inject(fragment: InspirationPictureDetailStyleDuplicationFragment)
    fun inject(fragment: InspirationPictureDetailTotalFragment)
    /**
     * ZkTopPictureFragment1 is a different class from ZkTopPictureFragment, and the two are
     * matched by different overloads. The parameter name fragment1 has no effect.
     */
    fun inject(fragment1 : ZkTopPictureFragment1)
    fun inject(fragment: FashionTopicDetailFragment)
    fun inject(fragment : TopListDesignFragment)
    /**
     * A dialog fragment is injected the same way. It must call inject on itself before it reads
     * injected members.
     */
    fun inject(fragment: ZxhSubscribeDialogFragment)
    fun inject(fragment: ZxhBrandDetailOverviewFragment)
    fun inject(fragment: ZxhBrandListFragment)
    fun inject(fragment: ZxhGoodsDetailOverViewFragment)
    fun inject(fragment: ZxhGoodsDetailPropertyAnalyzeFragment)
    fun inject(fragment: ZxhGoodsListFragment)
    fun inject(fragment: HostLibTitleContainerFragment)
    /**
     * The zxh overloads from here are matched by type as well. Names such as streamerListFragment
     * and noteListFragment are cosmetic.
     */
    fun inject(streamerListFragment: ZxhHostListFragment)
    fun inject(fragment: ZxhHostDetailOverviewFragment)
    fun inject(fragment: ZxhLiveListFragment)
    fun inject(fragment: ZxhLiveDetailAnalyseFragment)
    fun inject(fragment: ZxhLiveDetailOverviewFragment)
    fun inject(noteListFragment: NoteListFragment)
    fun inject(fragment: ZxhNoteDetailCommentAnalyzeFragment)
    fun inject(fragment: ZxhNoteDetailOverViewFragment)
    fun inject(fragment: NoteLibTitleContainerFragment)
    fun inject(fragment: RealTimeNoteTitleContainerFragment)
    fun inject(fragment: ZxhShopListFragment)
    fun inject(fragment: ZxhShopDetailOverviewFragment)
    /**
     * From this line on, each parameter type is written with its full package, so these classes
     * need no imports and cannot collide with the same-named classes imported at the top. Adding
     * an overload here keeps it distinct from an existing simple name in another package.
     */
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraHistoryFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultGoodsFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureMarketDetailFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationBatchFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationDetailFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationEditFragment)
    /**
     * This is the zhikuan.picture.view InspirationPictureDetailFragment, a different type from the
     * one in picture.view.fragment.inspiration imported above.
     */
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.picture.view.InspirationPictureDetailFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.picture.view.PictureDetailFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.picture.view.PreviewPictureFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.picture.view.PictureSimiarPicFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerDetailFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.brand.view.BrandMainDetailFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.brand.view.BrandMainPublishPictureDetailFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.design.view.fragment.DesignDetailFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.search.view.SearchBloggerFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.search.view.SearchBrandFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.search.view.SearchPublishFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.search.view.SearchTopicFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.toplist.view.TopListFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerDetailListFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.brand.view.BrandDetailFragment)
    /**
     * This is the zhikuan.brand.view BrandMainInsPictureDetailFragment, not the one imported from
     * zhikuan.brand.view.fragment.
     */
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.brand.view.BrandMainInsPictureDetailFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.search.view.SearchPictureFragment)
    /**
     * The ZkTop fragments with a trailing 1 and those without are separate types, and each has its
     * own overload. Deleting one line leaves only the other class injectable.
     */
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopBloggerFragment1)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopBrandFragment1)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopHotWordsFragment1)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.top.view.fragment.InsTopFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.top.view.fragment.XhsTopFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopBloggerFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopBrandFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopHotWordsFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopPictureFragment)
    /**
     * These non-V2 tiktok top fragments are matched independently of the V2 overloads above.
     */
    fun inject(fragment: com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopFragment)
    fun inject(fragment: com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopBrandFragment)
    fun inject(fragment: com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopHostFragment)
    fun inject(fragment: com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopLiveFragment)
    fun inject(fragment: com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopShopFragment)
    fun inject(fragment: com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopTopicFragment)
    fun inject(fragment: com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopVideoFragment)
    /**
     * The aidata top detail classes here are the non-V2 counterparts of the V2 overloads, and both
     * sets stay in use only through their own lines.
     */
    fun inject(fragment: com.talravel.aidata.mvp.aidata.top.view.fragment.TaobaoTopFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.top.view.fragment.TopBrandsDetailFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.top.view.fragment.TopGoodsDetailFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.top.view.fragment.TopShopDetailFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.top.view.fragment.TopWordsDetailFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.topic.view.fragment.TopicDetailFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.toplist.view.TopListDetailFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.FindBloggerListDetailFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.FindBloggerListFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.HotBloggerListDetailFragment)
    /**
     * The zhikuan.mine inspiration and smart-sort fragments are injected individually.
     * ZkSmartSortAllFragment and ZkSmartSortFragment are different types.
     */
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.mine.view.fragment.InspirationListFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkInpirationFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkInspirationAllFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkInspirationSubFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkSmartSortAllFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkSmartSortFragment)
    /**
     * The zhikuan.subscribe classes here share simple names with classes in aidata.monitor and
     * aidata.mine. The full package on each line keeps every one of them a separate overload.
     */
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeBloggerFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeBrandFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeInsFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeMyBrandFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeMyTopicFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeTopicFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeUpdatePictureFragment)
    /**
     * The zhikuan trend fragments each have an overload. Injecting TrendFragment does not inject
     * any of the list fragments it may contain.
     */
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.trend.view.fragment.BloggerTrendListFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.trend.view.fragment.BrandTrendListFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.trend.view.fragment.BrandTrendSimpleListFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.trend.view.fragment.InsTrendListFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.trend.view.fragment.MarketTrendListFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.trend.view.fragment.PublishedTrendListFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.trend.view.fragment.RetailTrendListFragment)
    fun inject(fragment: com.talravel.aidata.mvp.zhikuan.trend.view.fragment.TrendFragment)
    /**
     * This ReportDetailBatchListFragment lives under report.view.activity and is distinct from the
     * report.view.fragment class imported above.
     */
    fun inject(fragment: com.talravel.aidata.mvp.aidata.report.view.activity.ReportDetailBatchListFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.report.view.activity.ReportFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.report.view.fragment.FindInspirationFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.report.view.fragment.FindReportFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.report.view.fragment.HomeFindReportFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.report.view.fragment.ReportListFragment)
    /**
     * This block takes the monitor.view.fragment classes whose simple names also exist in the
     * monitor taobao, tiktok and zhikuan subpackages imported above.
     */
    fun inject(fragment: com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTaobaoGoodsAllFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTiktokHostFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTiktokLiveFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTiktokShopOverviewFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTopicFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.monitor.view.fragment.SubscribeBloggerFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.monitor.view.fragment.SubscribeBrandFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.monitor.view.fragment.SubscribeTopicOverviewFragment)
    /**
     * This SearchGoodsFragment sits directly under search.view.fragment, apart from the taobao one
     * imported at the top.
     */
    fun inject(fragment: com.talravel.aidata.mvp.aidata.search.view.fragment.SearchGoodsFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchBloggerFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.IndustryPreSaleDetailFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.choosehelper.view.fragment.ChooseHelperCollectAllFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.worktab.view.fragment.WorkTabOptFragment)
    fun inject(fragment: com.talravel.aidata.mvp.tiktok.host.view.fragment.HostDetailLiveInfoFragment)
    /**
     * The three home.view.fragment goods library classes are separate from the piclib ones. The
     * last overload in particular is distinct from the imported HomeGoodsLibraryDetailFragment.
     */
    fun inject(fragment: com.talravel.aidata.mvp.aidata.home.view.fragment.HomeGoodsLibraryFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.home.view.fragment.HomeGoodsLibrarySubFragment)
    fun inject(fragment: com.talravel.aidata.mvp.aidata.home.view.fragment.HomeGoodsLibraryDetailFragment)
}
