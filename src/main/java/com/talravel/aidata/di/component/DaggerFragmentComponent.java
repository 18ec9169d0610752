/*
 * Implements FragmentComponent by giving each fragment, and one activity, its presenter: each
 * public inject overload hands its argument to a private injectX helper, which builds a presenter
 * and stores it through BaseInjectFragment_MembersInjector, BaseZkInjectFragment_MembersInjector
 * or BaseInjectActivity_MembersInjector. Most presenters come from private getters that fetch the
 * Retrofit helper from the ApiComponent and reject a null with Preconditions.checkNotNull; a few
 * take no arguments and never touch the ApiComponent. The only shared state is the ApiComponent
 * reference and a memoized Activity provider, both set once in initialize from the Builder. Obtain
 * the component through builder() with fragmentModule and apiComponent set before build(); no
 * presenter is cached, so every non-empty injection creates a new one.
 */
package com.talravel.aidata.di.component;

import android.app.Activity;
import com.talravel.aidata.base.presenter.ProxyPatternListPresenter;
import com.talravel.aidata.base.presenter.ProxyPatternThemeListPresenter;
import com.talravel.aidata.di.module.FragmentModule_ProvideActivityFactory;
import com.talravel.aidata.mvp.aidata.brand.view.fragment.BrandInsPictureDetailFragment;
import com.talravel.aidata.mvp.aidata.brand.view.fragment.BrandPublishPictureDetailFragment;
import com.talravel.aidata.mvp.aidata.brand.view.fragment.EBrandDetailFragment;
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.FindShopDetailFragment;
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.FindShopPackageDetailFragment;
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.FindShopPackageFragment;
import com.talravel.aidata.mvp.aidata.goods.presenter.FabricAttrInfoPresenter;
import com.talravel.aidata.mvp.aidata.goods.presenter.FabricDetailPresenter;
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsDetailPresenter;
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsSellDetailPresenter;
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsTiktokDetailVideoPresenter;
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsSimilarFragment;
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsSimilarPicFragment;
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainSiteFilterPresenter;
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainStylePresenter;
import com.talravel.aidata.mvp.aidata.home.presenter.MonitorDynamicPresenter;
import com.talravel.aidata.mvp.aidata.home.presenter.QuickAccessPresenter;
import com.talravel.aidata.mvp.aidata.home.view.fragment.HomeMineFragment;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MineFragment;
import com.talravel.aidata.mvp.aidata.mine.presenter.MineFragmentPresenter;
import com.talravel.aidata.mvp.aidata.lib.presenter.ZkSiteLibFilterPresenter;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.SubscribeMyBloggerFragment;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.SubscribeMyBrandFragment;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.SubscribeMyTopicFragment;
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorSitePresenter;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTaobaoGoodsFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.SubscribeBloggerFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.SubscribeBrandFragment;
import com.talravel.aidata.mvp.aidata.piclib.presenter.TaobaoNewImageGalleryPresenter;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.HomeGoodsLibraryDetailFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.TaobaoGoodsLibraryFragment;
import com.talravel.aidata.mvp.aidata.radar.view.fragment.RadarGoodsListFragment;
import com.talravel.aidata.mvp.aidata.search.presenter.SearchPinterestBoardPresenter;
import com.talravel.aidata.mvp.aidata.search.view.fragment.report.ReportListFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.taobao.SearchGoodsFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.taobao.SearchShopFragment;
import com.talravel.aidata.mvp.aidata.shop.view.fragment.DetailGoodsFragment;
import com.talravel.aidata.mvp.aidata.shop.view.fragment.DetailHotFragment;
import com.talravel.aidata.mvp.aidata.shop.view.fragment.DetailMainFragment;
import com.talravel.aidata.mvp.aidata.shop.view.fragment.DetailNewFragment;
import com.talravel.aidata.mvp.aidata.shop.view.fragment.DetailPresellFragment;
import com.talravel.aidata.mvp.aidata.shop.view.fragment.ShopDetailRecommendShopFragment;
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.WorkTabFragment;
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.WorkTabInspirationFragment;
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerShowCaseListFragment;
import com.talravel.aidata.mvp.zhikuan.brand.present.BrandMainTotalPresenter;
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.BrandMainInsPictureDetailFragment;
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraAllResultPresent;
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultPicFragment;
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultTaobaoFragment;
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.DesignDetailListFragment;
import com.talravel.aidata.mvp.zhikuan.findbrand.present.BrandPackPresenter;
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.HotBrandDetailFragment;
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.IndexBrandAllFragment;
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandDetailFragment;
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandSimpleListFragment;
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureDetailFragment;
import com.talravel.aidata.mvp.zhikuan.pattern.presenter.PatternDetailPresenter;
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.PictureDetailFragment;
import com.talravel.aidata.mvp.zhikuan.topic.view.fragment.FashionTopicDetailFragment;
import com.talravel.aidata.mvp.zhikuan.toplist.view.TopListDesignFragment;
import com.talravel.aidata.mvp.zxh.base.fragment.subscribe.ZxhSubscribePresenter;
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhBrandDetailOverViewPresenter;
import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhGoodsDetailOverViewPresenter;
import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhGoodsDetailPropertyAnalyzePresenter;
import com.talravel.aidata.mvp.zxh.host.presenter.ZxhHostDetailOverviewPresenter;
import com.talravel.aidata.mvp.zxh.live.presenter.ZxhLiveDetailAnalysePresenter;
import com.talravel.aidata.mvp.zxh.live.presenter.ZxhLiveDetailOverviewPresenter;
import com.talravel.aidata.mvp.zxh.note.presenter.LibChannelPresenter;
import com.talravel.aidata.mvp.zxh.note.presenter.ZxhNoteDetailCommentAnalyzePresenter;
import com.talravel.aidata.mvp.zxh.note.presenter.ZxhNoteDetailOverViewInfoPresenter;
import com.talravel.aidata.mvp.zxh.shop.presenter.ZxhShopDetailOverviewPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.FindShopFragment;
import com.talravel.aidata.mvp.aidata.goods.view.fragment.tiktok.GoodsDetailTiktokMainFragment;
import com.talravel.aidata.mvp.aidata.group.view.fragment.GroupManageBloggerFragment;
import com.talravel.aidata.mvp.aidata.group.view.fragment.GroupManageTbFragment;
import com.talravel.aidata.mvp.aidata.group.view.fragment.GroupManageTiktokFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainInsFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainMarketFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainSelectedFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainTaobaoFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainTiktokFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainTrendFragment;
import com.talravel.aidata.mvp.aidata.list_search.view.fragment.ListSearchFragment;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMyTaobaoGoodsFragment;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMyTaobaoShopFragment;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMyTiktokHostFragment;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMyTiktokShopFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao.MonitorTaobaoGoodsAllFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTaobaoShopOverviewFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokGoodsFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostOverviewFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokLiveFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokVideoSubFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTiktokShopGoodsSubFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTiktokShopOverviewFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorTopicFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.SubscribeTopicOverviewFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.HomeGoodsLibraryAllFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.TikTokGoodsLibrarySubFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.TiktokGoodsLibFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.TiktokLibraryFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.zhikuan.FindPictureFragment;
import com.talravel.aidata.mvp.aidata.record.view.fragment.IncludeInfoFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchBrandFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchGoodsFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchHostFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchLiveFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchShopFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchVideoFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchBrandFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchPictureFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchPublishFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchTopicFragment;
import com.talravel.aidata.mvp.aidata.selection.view.fragment.choosetemplate.ChooseTemplateFragment;
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.TaoBaoLeaderBoardRootFragment;
import com.talravel.aidata.mvp.aidata.top.view.fragment.TopGoodsDetailFragmentV2;
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortAllActivity;
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.WorkTabAllFragment;
import com.talravel.aidata.mvp.goodidea.sample.view.fragment.SampleDetailFragment;
import com.talravel.aidata.mvp.goodidea.search.view.fragment.InspirationSearchPicFragment;
import com.talravel.aidata.mvp.goodidea.search.view.fragment.InspirationSearchSampleFragment;
import com.talravel.aidata.mvp.goodidea.search.view.fragment.InspirationSingleSearchFragment;
import com.talravel.aidata.mvp.goodidea.search.view.fragment.SearchInspirationFragment;
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubGalleryAnalyzeFragment;
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubGoodsListFragment;
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubLiveAnalyzeFragment;
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubOverviewFragment;
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TiktokBrandSubHostAnalyzeListFragment;
import com.talravel.aidata.mvp.tiktok.gallery.view.fragment.TikTokGallerySubFragment;
import com.talravel.aidata.mvp.tiktok.gallery.view.fragment.TiktokGalleryFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailAutherSubFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailSubFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TiktokGoodsSimilarFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.live.TikTokGoodsDetailLiveFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.video.TiktokGoodsDetailVideoFragment;
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostDetailFansFragment;
import com.talravel.aidata.mvp.tiktok.mine.view.fragment.BindDetailSubFragment;
import com.talravel.aidata.mvp.tiktok.mine.view.fragment.InsBindDetailImportErrorFragment;
import com.talravel.aidata.mvp.tiktok.mine.view.fragment.InsBindDetailImportSuccessFragment;
import com.talravel.aidata.mvp.tiktok.mine.view.fragment.XhsBindDetailImportErrorFragment;
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailGoodsSubFragment;
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailHostSubFragment;
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailLiveFragment;
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailMainFragment;
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailVideoFragment;
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerInsGoodsFragment;
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerNoteAnalyzeFragment;
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerPostsFragment;
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerPostsSearchFragment;
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerRecommendMonitorFragment;
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultTaobaoNewImageFragment;
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultTiktokFragment;
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.BloggerLibListFragment;
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.PictureSimiarPicFragment;
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration.InspirationPictureDetailFragment;
import com.talravel.aidata.base.base_list.fragment.ZhiKuanBloggerListFragment;
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPaletteListFragment;
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPicListFragment;
import com.talravel.aidata.base.base_list.fragment.ZhiKuanTopicListFragment;
import com.talravel.aidata.mvp.aidata.about.view.AboutZhiYiFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainSiteFragment;
import com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.host.TiktokHostLibFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostCoopBrandSubFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostCoopShopSubFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostRealTimeGoodsFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostRealTimeLiveFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTiktokShopCoopHostSubFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTiktokShopCoopLiveFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTiktokShopCoopVideoFragment;
import com.talravel.aidata.mvp.aidata.scan.view.fragment.ScanFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.taobao.SearchShopGoodsFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.total.TotalSearchFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.total.TotalSearchItemSubFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.total.TotalSearchMainBodySubFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchPinterestPaletteFragment;
import com.talravel.aidata.mvp.aidata.selection.view.fragment.category.TaoBaoCategoryFragment;
import com.talravel.aidata.mvp.aidata.selection.view.fragment.category.TikTokCategoryFragment;
import com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product.TaoBaoNewProductFragment;
import com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product.TikTokNewProductFragment;
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.TikTokLeaderBoardRootFragment;
import com.talravel.aidata.mvp.aidata.top.view.fragment.TopBrandsDetailFragmentV2;
import com.talravel.aidata.mvp.aidata.top.view.fragment.TopShopDetailFragmentV2;
import com.talravel.aidata.mvp.aidata.top.view.fragment.TopWordsDetailFragmentV2;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.GoodsTiktokDetailVideoFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TiktokGoodsSellSubFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.host.TiktokGoodsDetailHostAnalysisFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.host.TiktokGoodsDetailHostFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.host.TiktokGoodsDetailHostListFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.live.TiktokGoodsDetailLiveAnalysisFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.live.TiktokGoodsDetailLiveListFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.video.TiktokGoodsDetailVideoAnalysisFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.video.TiktokGoodsDetailVideoListFragment;
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostCooperateBrandFragment;
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostCooperateShopFragment;
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostGoodsAnalysisFragment;
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostGoodsListFragment;
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostLiveAnalysisFragment;
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostLiveListFragment;
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostVideoAnalysisFragment;
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostVideoListFragment;
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokCooperationFragment;
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostGoodsFragment;
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostLiveFragment;
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostSellGoodsFragment;
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostSellGoodsLiveFragment;
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostSellGoodsShopFragment;
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostSellGoodsVideoFragment;
import com.talravel.aidata.mvp.tiktok.host.view.fragment.TikTokHostVideoFragment;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopBrandFragmentV2;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopGoodsFragmentV2;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopHostFragmentV2;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopLiveFragmentV2;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopShopFragmentV2;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopTopicFragmentV2;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopVideoFragmentV2;
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerPinterestBoardFragment;
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.BrandMainTotalFragment;
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraAllResultFragment;
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraSearchFragment;
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationDetailListFragment;
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.MoreInspirationFragment;
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.SubInspirationListFragment;
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.PaletteLibFragment;
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration.InspirationPictureDetailInfoFragment;
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration.InspirationPictureDetailStyleDuplicationFragment;
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration.InspirationPictureDetailTotalFragment;
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopPictureFragment1;
import com.talravel.aidata.mvp.zxh.base.fragment.subscribe.ZxhSubscribeDialogFragment;
import com.talravel.aidata.mvp.zxh.brand.view.fragment.ZxhBrandDetailOverviewFragment;
import com.talravel.aidata.mvp.zxh.brand.view.fragment.ZxhBrandListFragment;
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsListFragment;
import com.talravel.aidata.mvp.zxh.host.view.fragment.HostLibTitleContainerFragment;
import com.talravel.aidata.mvp.zxh.host.view.fragment.ZxhHostListFragment;
import com.talravel.aidata.mvp.zxh.host.view.fragment.detail.ZxhHostDetailOverviewFragment;
import com.talravel.aidata.mvp.zxh.note.view.fragment.NoteListFragment;
import com.talravel.aidata.mvp.zxh.note.view.fragment.ZxhNoteDetailCommentAnalyzeFragment;
import com.talravel.aidata.mvp.zxh.note.view.fragment.ZxhNoteDetailOverViewFragment;
import com.talravel.aidata.mvp.zxh.note.view.fragment.note_lib.NoteLibTitleContainerFragment;
import com.talravel.aidata.mvp.zxh.note.view.fragment.note_lib.RealTimeNoteTitleContainerFragment;
import com.talravel.aidata.mvp.zxh.shop.view.fragment.ZxhShopListFragment;
import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.base.BasePatternListFragment;
import com.talravel.aidata.base.PatternThemeListFragment;
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsSellDetailFragment;
import com.talravel.aidata.mvp.aidata.goods.view.fragment.TaoBaoGoodsDetailFragment;
import com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric.FabricAttrInfoFragment;
import com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric.FabricDetailFragment;
import com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric.FabricListFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainStyleFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeTikTokGoodsListFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TaoBaoGoodsBatchOpListFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TikTokGoodsListFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TikTokVideoListFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.recommend.MonitorDynamicFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.recommend.QuickAccessFragment;
import com.talravel.aidata.mvp.aidata.lib.view.fragment.zk.site.ZkBaseSiteListFragment;
import com.talravel.aidata.mvp.aidata.lib.view.fragment.zk.site.ZkSiteLibFilterFragment;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMySiteFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTikTokShopCoopVideoListFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorSiteFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.TaobaoFabricGoodsListFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.TaobaoGoodsLibraryNewImageFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.TikTokGoodsLibListFragment;
import com.talravel.aidata.mvp.aidata.report.view.fragment.ReportDetailBatchListFragment;
import com.talravel.aidata.mvp.aidata.top.view.fragment.TaoBaoLeaderBoardGoodsListFragment;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.batch.TikTokTopGoodsListFragment;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.batch.TikTokTopVideoListFragment;
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.BaseCompilationAlbumListFragment;
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.BrandPackFragment;
import com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.PatternDetailFragment;
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsDetailOverViewFragment;
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsDetailPropertyAnalyzeFragment;
import com.talravel.aidata.mvp.zxh.live.view.base.ZxhLiveListFragment;
import com.talravel.aidata.mvp.zxh.live.view.fragment.detail.ZxhLiveDetailAnalyseFragment;
import com.talravel.aidata.mvp.zxh.live.view.fragment.detail.ZxhLiveDetailOverviewFragment;
import com.talravel.aidata.mvp.zxh.shop.view.fragment.detail.ZxhShopDetailOverviewFragment;
import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.view.fragment.HomeMineFragment_MembersInjector;
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhBrandListPresenter;
import com.talravel.aidata.mvp.zxh.host.presenter.ZxhHostListPresenter;
import com.talravel.aidata.mvp.zxh.note.presenter.NoteListPresenter;
import com.talravel.aidata.base.presenter.ProxyBloggerListPresenter;
import com.talravel.aidata.base.presenter.ProxyPaletteListPresenter;
import com.talravel.aidata.base.presenter.ProxyPicListPresenter;
import com.talravel.aidata.base.presenter.ProxyTopicListPresenter;
import com.talravel.aidata.di.module.FragmentModule;
import com.talravel.aidata.mvp.aidata.goods.presenter.ProxyFabricListPresenter;
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyHomeTaoBaoGoodsBeanPresenter;
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyHomeTikTokGoodsBeanPresenter;
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyTikTokVideoBeanPresenter;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainPatternFragment;
import com.talravel.aidata.mvp.aidata.lib.presenter.ProxySiteListPresenter;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.HomeMonitoringFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostCoopBrandFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostCoopShopFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.TaobaoGoodsLibraryFabricFragment;
import com.talravel.aidata.mvp.aidata.report.presenter.ReportDetailBatchListPresenter;
import com.talravel.aidata.mvp.aidata.top.presenter.TaoLeaderBoardGoodsListPresenter;
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubHostAnalyzeFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailAutherFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailSimilarStyleFragment;
import com.talravel.aidata.mvp.tiktok.top.presenter.TikTokTopGoodsPresenterV2;
import com.talravel.aidata.mvp.tiktok.top.presenter.TikTokTopVideoPresenterV2;
import com.talravel.aidata.mvp.zhikuan.findblogger.present.BaseCompilationAblumListPresenter;
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.HotBrandFragment;
import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhProxyGoodsListPresenter;
import com.talravel.aidata.mvp.zxh.live.presenter.ZxhLiveListPresenter;
import com.talravel.aidata.mvp.zxh.shop.presenter.ZxhShopListPresenter;

/**
 * Holds no presenter instances, only the Activity provider and the ApiComponent, so one component
 * can inject any number of fragments and each gets its own presenter; a fragment type missing from
 * this class has no inject overload and will not compile against FragmentComponent.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * Set once in initialize to a DoubleCheck wrapper, so the module factory behind it runs at
     * most once; every later getActivity call returns that first Activity, even across many
     * fragment injections.
     */
    private Provider<Activity> provideActivityProvider;

    /**
     * Copied from the Builder in initialize and read by nearly every presenter getter to obtain
     * the Retrofit helper; build() refuses to create the component while it is null, so no getter
     * can hit a null reference here.
     */
    private ApiComponent apiComponent;

    /**
     * Feeds injectZkSearchPinterestPaletteFragment, so the palette search screen is driven by this
     * Pinterest board presenter. getRetrofitHelper is called again on each use, and a null result
     * throws NullPointerException with the message below before any presenter is constructed.
     */
    private SearchPinterestBoardPresenter getSearchPinterestBoardPresenter() {
        return new SearchPinterestBoardPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used only by injectAboutZhiYiFragment; the presenter type is written with its full package
     * name instead of an import, and each call constructs a new instance bound to whatever
     * getRetrofitHelper returns at that moment.
     */
    private com.talravel.aidata.mvp.aidata.about.presenter.AboutZhiyiPresenter getAboutZhiyiPresenter() {
        return new com.talravel.aidata.mvp.aidata.about.presenter.AboutZhiyiPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Consumed by injectBindDetailSubFragment; because the getter runs per injection, re-injecting
     * the same fragment replaces its presenter rather than reusing the earlier one.
     */
    private com.talravel.aidata.mvp.tiktok.mine.presenter.BindDetailSubPresenter getBindDetailSubPresenter() {
        return new com.talravel.aidata.mvp.tiktok.mine.presenter.BindDetailSubPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the presenter for BloggerInsGoodsFragment; a null Retrofit helper stops injection
     * with NullPointerException, leaving the fragment's presenter field unset.
     */
    private com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerInsGoodsPresenter getBloggerInsGoodsPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerInsGoodsPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies BloggerLibListFragment; the type ends in Present rather than Presenter, so searches
     * for this class must use that spelling.
     */
    private com.talravel.aidata.mvp.zhikuan.findblogger.present.BloggerLibListPresent getBloggerLibListPresent() {
        return new com.talravel.aidata.mvp.zhikuan.findblogger.present.BloggerLibListPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies BloggerNoteAnalyzeFragment with a new presenter on each injection.
     */
    private com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerNoteAnalyzePresenter getBloggerNoteAnalyzePresenter() {
        return new com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerNoteAnalyzePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies BloggerPinterestBoardFragment; the search-side palette fragment uses the separate
     * SearchPinterestBoardPresenter from getSearchPinterestBoardPresenter, not this one.
     */
    private com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerPinterestBoardPresenter getBloggerPinterestBoardPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerPinterestBoardPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Named BloggerPostPresenter in the singular, yet it is the presenter
     * injectBloggerPostsFragment installs for BloggerPostsFragment.
     */
    private com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerPostPresenter getBloggerPostPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerPostPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectBloggerPostsSearchFragment; the posts list and the posts search get different
     * presenter types.
     */
    private com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerPostsSearchPresenter getBloggerPostsSearchPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerPostsSearchPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies BloggerRecommendMonitorFragment with a new presenter per injection.
     */
    private com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerRecommendMonitorPresenter getBloggerRecommendMonitorPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerRecommendMonitorPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies BloggerShowCaseListFragment; like the other getters it keeps no reference to the
     * presenter it returns, so the fragment becomes its sole owner here.
     */
    private com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerShowCaseListPresent getBloggerShowCaseListPresent() {
        return new com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerShowCaseListPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectCameraSearchFragment; injectCameraFragment constructs the same CameraPresenter
     * type inline instead of calling this getter, so a change to how CameraPresenter is built has
     * to be made in both places.
     */
    private com.talravel.aidata.mvp.zhikuan.camera.present.CameraPresenter getCameraPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.camera.present.CameraPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies CameraResultPicFragment.
     */
    private com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultPicPresent getCameraResultPicPresent() {
        return new com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultPicPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies CameraResultTaobaoNewImageFragment; CameraResultTaobaoFragment uses the separate
     * CameraResultTaobaoPresenter below.
     */
    private com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultTaobaoNewImagePresenter getCameraResultTaobaoNewImagePresenter() {
        return new com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultTaobaoNewImagePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies CameraResultTaobaoFragment.
     */
    private com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultTaobaoPresenter getCameraResultTaobaoPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultTaobaoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies CameraResultTiktokFragment.
     */
    private com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultTiktokPresenter getCameraResultTiktokPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultTiktokPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies DesignDetailListFragment; DesignDetailFragment instead gets a DesignDetailPresent
     * built inline in injectDesignDetailFragment.
     */
    private com.talravel.aidata.mvp.zhikuan.design.present.DesignDetailListPresent getDesignDetailListPresent() {
        return new com.talravel.aidata.mvp.zhikuan.design.present.DesignDetailListPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies DetailGoodsFragment.
     */
    private com.talravel.aidata.mvp.aidata.shop.presenter.DetailGoodsPresenter getDetailGoodsPresenter() {
        return new com.talravel.aidata.mvp.aidata.shop.presenter.DetailGoodsPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies DetailHotFragment.
     */
    private com.talravel.aidata.mvp.aidata.shop.presenter.DetailHotPresenter getDetailHotPresenter() {
        return new com.talravel.aidata.mvp.aidata.shop.presenter.DetailHotPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called from two helpers: injectDetailMainFragment and injectShopDetailRecommendShopFragment,
     * so the recommend-shop screen runs on the same presenter type as the main detail screen,
     * though each fragment still gets its own instance.
     */
    private com.talravel.aidata.mvp.aidata.shop.presenter.DetailMainPresenter getDetailMainPresenter() {
        return new com.talravel.aidata.mvp.aidata.shop.presenter.DetailMainPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies DetailNewFragment.
     */
    private com.talravel.aidata.mvp.aidata.shop.presenter.DetailNewPresenter getDetailNewPresenter() {
        return new com.talravel.aidata.mvp.aidata.shop.presenter.DetailNewPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies DetailPresellFragment.
     */
    private com.talravel.aidata.mvp.aidata.shop.presenter.DetailPresellPresenter getDetailPresellPresenter() {
        return new com.talravel.aidata.mvp.aidata.shop.presenter.DetailPresellPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies EBrandDetailFragment.
     */
    private com.talravel.aidata.mvp.aidata.brand.presenter.EBrandDetailPresenter getEBrandDetailPresenter() {
        return new com.talravel.aidata.mvp.aidata.brand.presenter.EBrandDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies FashionTopicDetailFragment; TopicDetailFragment gets a different type,
     * TopicDetailPresent, built inline.
     */
    private com.talravel.aidata.mvp.zhikuan.topic.present.FashionTopicDetailPresent getFashionTopicDetailPresent() {
        return new com.talravel.aidata.mvp.zhikuan.topic.present.FashionTopicDetailPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by injectFindPictureBrandDetailFragment and injectBrandPublishPictureDetailFragment;
     * injectBrandMainPublishPictureDetailFragment builds the same class inline, so three fragment
     * types end up on this presenter type.
     */
    private com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureBrandDetailPresent getFindPictureBrandDetailPresent() {
        return new com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureBrandDetailPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies FindPictureBrandSimpleListFragment.
     */
    private com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureBrandSimpleListPresent getFindPictureBrandSimpleListPresent() {
        return new com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureBrandSimpleListPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by injectFindPictureDetailFragment, injectBrandMainInsPictureDetailFragment and
     * injectBrandInsPictureDetailFragment, and constructed inline again in
     * injectBrandMainInsPictureDetailFragment2; each of these screens gets a separate instance of
     * the same type.
     */
    private com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureDetailPresent getFindPictureDetailPresent() {
        return new com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureDetailPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called only from injectHomeMainMarketFragment; FindPictureMarketDetailFragment gets the same
     * class constructed inline in injectFindPictureMarketDetailFragment.
     */
    private com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureMarketDetailPresenter getFindPictureMarketDetailPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureMarketDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies the piclib FindPictureFragment; the findpicture-package FindPictureFragment gets
     * the same presenter type built inline in injectFindPictureFragment2 and stored through the Zk
     * injector.
     */
    private com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPicturePresent getFindPicturePresent() {
        return new com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPicturePresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies FindShopDetailFragment.
     */
    private com.talravel.aidata.mvp.aidata.findshop.presenter.FindShopDetailPresenter getFindShopDetailPresenter() {
        return new com.talravel.aidata.mvp.aidata.findshop.presenter.FindShopDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by injectFindShopPackageFragment and injectFindShopPackageDetailFragment, so the
     * package list and package detail screens use one presenter type with separate instances.
     */
    private com.talravel.aidata.mvp.aidata.findshop.presenter.FindShopPackagePresenter getFindShopPackagePresenter() {
        return new com.talravel.aidata.mvp.aidata.findshop.presenter.FindShopPackagePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies FindShopFragment; FindShopDetailFragment and the package fragments use their own
     * presenter types.
     */
    private com.talravel.aidata.mvp.aidata.findshop.presenter.FindShopPresenter getFindShopPresenter() {
        return new com.talravel.aidata.mvp.aidata.findshop.presenter.FindShopPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies ChooseHelperFindCategoryFragment even though the presenter is named for a find
     * page; ChooseHelperCollectAllFragment uses its own ChooseHelperCollectAllPresenter.
     */
    private com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperFindPagePresenter getChooseHelperFindPagePresenter() {
        return new com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperFindPagePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies GoodsDetailTiktokMainFragment.
     */
    private com.talravel.aidata.mvp.aidata.goods.presenter.GoodsDetailTiktokMainPresenter getGoodsDetailTiktokMainPresenter() {
        return new com.talravel.aidata.mvp.aidata.goods.presenter.GoodsDetailTiktokMainPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectMonitorMyTaobaoGoodsFragment, injectMonitorTaobaoGoodsAllFragment and
     * injectMonitorTaobaoGoodsAllFragment2, covering the mine-package goods list and both
     * MonitorTaobaoGoodsAllFragment classes.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.GoodsMonitorPresenter getGoodsMonitorPresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.GoodsMonitorPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by injectGoodsSimilarPicFragment and injectPictureSimiarPicFragment;
     * injectPictureSimiarPicFragment2 builds this same class inline, so three similar-picture
     * screens share one presenter type.
     */
    private com.talravel.aidata.mvp.aidata.goods.presenter.GoodsSimilarPicPresenter getGoodsSimilarPicPresenter() {
        return new com.talravel.aidata.mvp.aidata.goods.presenter.GoodsSimilarPicPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies GoodsSimilarFragment; the picture-based variant uses GoodsSimilarPicPresenter
     * instead.
     */
    private com.talravel.aidata.mvp.aidata.goods.presenter.GoodsSimilarPresenter getGoodsSimilarPresenter() {
        return new com.talravel.aidata.mvp.aidata.goods.presenter.GoodsSimilarPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies GroupManageBloggerFragment.
     */
    private com.talravel.aidata.mvp.aidata.group.presenter.GroupManageBloggerPresenter getGroupManageBloggerPresenter() {
        return new com.talravel.aidata.mvp.aidata.group.presenter.GroupManageBloggerPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies GroupManageTbFragment.
     */
    private com.talravel.aidata.mvp.aidata.group.presenter.GroupManageTbPresenter getGroupManageTbPresenter() {
        return new com.talravel.aidata.mvp.aidata.group.presenter.GroupManageTbPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies GroupManageTiktokFragment.
     */
    private com.talravel.aidata.mvp.aidata.group.presenter.GroupManageTiktokPresenter getGroupManageTiktokPresenter() {
        return new com.talravel.aidata.mvp.aidata.group.presenter.GroupManageTiktokPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * This is the lib-package HomeGoodsLibraryDetailPresenter, used for the piclib
     * HomeGoodsLibraryDetailFragment; the home-package fragment of the same simple name gets the
     * home-package presenter in the second injectHomeGoodsLibraryDetailFragment overload.
     */
    private com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryDetailPresenter getHomeGoodsLibraryDetailPresenter() {
        return new com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The lib-package HomeGoodsLibraryPresenter, used by injectTaobaoGoodsLibraryFragment; the
     * home-package library fragments construct the home-package class of the same simple name
     * inline.
     */
    private com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryPresenter getHomeGoodsLibraryPresenter() {
        return new com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies ChooseTemplateFragment with the home-package template presenter.
     */
    private com.talravel.aidata.mvp.aidata.home.presenter.HomeMainChooseTemplatePresenter getHomeMainChooseTemplatePresenter() {
        return new com.talravel.aidata.mvp.aidata.home.presenter.HomeMainChooseTemplatePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies HomeMainFragment.
     */
    private com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPresenter getHomeMainPresenter() {
        return new com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies HomeMainSelectedFragment.
     */
    private com.talravel.aidata.mvp.aidata.home.presenter.HomeMainSelectedPresenter getHomeMainSelectedPresenter() {
        return new com.talravel.aidata.mvp.aidata.home.presenter.HomeMainSelectedPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies HomeMainTaobaoFragment.
     */
    private com.talravel.aidata.mvp.aidata.home.presenter.HomeMainTaobaoPresenter getHomeMainTaobaoPresenter() {
        return new com.talravel.aidata.mvp.aidata.home.presenter.HomeMainTaobaoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies HomeMainTiktokFragment.
     */
    private com.talravel.aidata.mvp.aidata.home.presenter.HomeMainTiktokPresenter getHomeMainTiktokPresenter() {
        return new com.talravel.aidata.mvp.aidata.home.presenter.HomeMainTiktokPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies HomeMainTrendFragment.
     */
    private com.talravel.aidata.mvp.aidata.home.presenter.HomeMainTrendPresenter getHomeMainTrendPresenter() {
        return new com.talravel.aidata.mvp.aidata.home.presenter.HomeMainTrendPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectHomeMineFragment, which sets this presenter first and then the upload style
     * manager, so a null manager fails injection after the presenter is already stored.
     */
    private com.talravel.aidata.mvp.aidata.home.presenter.HomeMinePresenter getHomeMinePresenter() {
        return new com.talravel.aidata.mvp.aidata.home.presenter.HomeMinePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by injectTiktokLibraryFragment and injectTiktokGoodsLibFragment, giving both Tiktok
     * library fragments this presenter type.
     */
    private com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokGoodsLibraryPresenter getHomeTiktokGoodsLibraryPresenter() {
        return new com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokGoodsLibraryPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokGoodsLibrarySubFragment.
     */
    private com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter getHomeTiktokLibraryDetailPresenter() {
        return new com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies HostCooperateBrandFragment; the monitor-side brand cooperation fragment uses
     * MonitorTiktokHostCoopBrandPresenter instead.
     */
    private com.talravel.aidata.mvp.tiktok.host.presenter.HostCoopBrandPresenter getHostCoopBrandPresenter() {
        return new com.talravel.aidata.mvp.tiktok.host.presenter.HostCoopBrandPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies HostCooperateShopFragment.
     */
    private com.talravel.aidata.mvp.tiktok.host.presenter.HostCoopShopPresenter getHostCoopShopPresenter() {
        return new com.talravel.aidata.mvp.tiktok.host.presenter.HostCoopShopPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies HostDetailFansFragment.
     */
    private com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailFansPresenter getHostDetailFansPresenter() {
        return new com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailFansPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies HostGoodsListFragment.
     */
    private com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailGoodsSubPresenter getHostDetailGoodsSubPresenter() {
        return new com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailGoodsSubPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by injectHostLiveListFragment; HostDetailLiveInfoFragment gets the same class built
     * inline in injectHostDetailLiveInfoFragment, so the live list and live info screens run on
     * one presenter type.
     */
    private com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailLiveInfoPresenter getHostDetailLiveInfoPresenter() {
        return new com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailLiveInfoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies HostVideoListFragment.
     */
    private com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailVideoPresenter getHostDetailVideoPresenter() {
        return new com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailVideoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies HostGoodsAnalysisFragment; the class is named HostGoodAnalyzePresenter, singular
     * Good.
     */
    private com.talravel.aidata.mvp.tiktok.host.presenter.HostGoodAnalyzePresenter getHostGoodAnalyzePresenter() {
        return new com.talravel.aidata.mvp.tiktok.host.presenter.HostGoodAnalyzePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies HostLiveAnalysisFragment.
     */
    private com.talravel.aidata.mvp.tiktok.host.presenter.HostLiveAnalyzePresenter getHostLiveAnalyzePresenter() {
        return new com.talravel.aidata.mvp.tiktok.host.presenter.HostLiveAnalyzePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies HostVideoAnalysisFragment.
     */
    private com.talravel.aidata.mvp.tiktok.host.presenter.HostVideoAnalyzePresenter getHostVideoAnalyzePresenter() {
        return new com.talravel.aidata.mvp.tiktok.host.presenter.HostVideoAnalyzePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies HotBrandDetailFragment; HotBrandFragment's inject overload is empty and never calls
     * this.
     */
    private com.talravel.aidata.mvp.zhikuan.findbrand.present.HotBrandDetailPresent getHotBrandDetailPresent() {
        return new com.talravel.aidata.mvp.zhikuan.findbrand.present.HotBrandDetailPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies IncludeInfoFragment.
     */
    private com.talravel.aidata.mvp.aidata.record.presenter.IncludeInfoPresenter getIncludeInfoPresenter() {
        return new com.talravel.aidata.mvp.aidata.record.presenter.IncludeInfoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies IndexBrandAllFragment.
     */
    private com.talravel.aidata.mvp.zhikuan.findbrand.present.IndexBrandAllPresenter getIndexBrandAllPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.findbrand.present.IndexBrandAllPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies InsBindDetailImportErrorFragment; the Xhs import-error fragment has its own
     * presenter type below.
     */
    private com.talravel.aidata.mvp.tiktok.mine.presenter.InsBindDetailImportErrorPresenter getInsBindDetailImportErrorPresenter() {
        return new com.talravel.aidata.mvp.tiktok.mine.presenter.InsBindDetailImportErrorPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies InsBindDetailImportSuccessFragment.
     */
    private com.talravel.aidata.mvp.tiktok.mine.presenter.InsBindDetailImportSuccessPresenter getInsBindDetailImportSuccessPresenter() {
        return new com.talravel.aidata.mvp.tiktok.mine.presenter.InsBindDetailImportSuccessPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called only from injectHomeMainInsFragment; InsTrendListFragment gets the same class
     * constructed inline in injectInsTrendListFragment.
     */
    private com.talravel.aidata.mvp.zhikuan.trend.present.InsTrendListPresent getInsTrendListPresent() {
        return new com.talravel.aidata.mvp.zhikuan.trend.present.InsTrendListPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies InspirationDetailListFragment.
     */
    private com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationDetailListPresenter getInspirationDetailListPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationDetailListPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies InspirationPictureDetailInfoFragment.
     */
    private com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailInfoPresenter getInspirationPictureDetailInfoPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailInfoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies the inspiration-package InspirationPictureDetailFragment; the picture.view
     * InspirationPictureDetailFragment gets a PictureDetailPresenter instead in
     * injectInspirationPictureDetailFragment2.
     */
    private com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailPresenter getInspirationPictureDetailPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies InspirationPictureDetailStyleDuplicationFragment.
     */
    private com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailStyleDuplicationPresenter getInspirationPictureDetailStyleDuplicationPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailStyleDuplicationPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies InspirationPictureDetailTotalFragment.
     */
    private com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailTotalPresenter getInspirationPictureDetailTotalPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailTotalPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies InspirationSearchSampleFragment.
     */
    private com.talravel.aidata.mvp.goodidea.search.presenter.InspirationSearchSamplePresenter getInspirationSearchSamplePresenter() {
        return new com.talravel.aidata.mvp.goodidea.search.presenter.InspirationSearchSamplePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by injectInspirationSingleSearchFragment and injectInspirationSearchPicFragment, so
     * picture search runs on the single-search presenter type.
     */
    private com.talravel.aidata.mvp.goodidea.search.presenter.InspirationSingleSearchPresenter getInspirationSingleSearchPresenter() {
        return new com.talravel.aidata.mvp.goodidea.search.presenter.InspirationSingleSearchPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies ListSearchFragment.
     */
    private com.talravel.aidata.mvp.aidata.list_search.presenter.ListSearchPresenter getListSearchPresenter() {
        return new com.talravel.aidata.mvp.aidata.list_search.presenter.ListSearchPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The mine-package MonitorShopPresenter, used by injectMonitorMyTaobaoShopFragment; the Taobao
     * shop overview screen uses the shop-package ShopMonitorPresenter instead.
     */
    private com.talravel.aidata.mvp.aidata.mine.presenter.MonitorShopPresenter getMonitorShopPresenter() {
        return new com.talravel.aidata.mvp.aidata.mine.presenter.MonitorShopPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies MonitorTaobaoGoodsFragment.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTaobaoGoodsPresenter getMonitorTaobaoGoodsPresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTaobaoGoodsPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies MonitorTiktokGoodsFragment.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokGoodsPresenter getMonitorTiktokGoodsPresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokGoodsPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies MonitorTiktokHostCoopBrandSubFragment; the inject overload for
     * MonitorTiktokHostCoopBrandFragment is empty and never reaches this getter.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokHostCoopBrandPresenter getMonitorTiktokHostCoopBrandPresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokHostCoopBrandPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies MonitorTiktokHostCoopShopSubFragment; MonitorTiktokHostCoopShopFragment's inject
     * overload is empty.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokHostCoopShopPresenter getMonitorTiktokHostCoopShopPresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokHostCoopShopPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies MonitorTiktokHostOverviewFragment.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokHostOverviewPresenter getMonitorTiktokHostOverviewPresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokHostOverviewPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by injectMonitorMyTiktokHostFragment and injectMonitorTiktokHostFragment, so the
     * mine-package and monitor-package host screens share this presenter type.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokHostPresenter getMonitorTiktokHostPresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokHostPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by injectMonitorTiktokLiveFragment and injectMonitorTiktokLiveFragment2, one for each
     * MonitorTiktokLiveFragment class.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokLivePresenter getMonitorTiktokLivePresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokLivePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies MonitorTiktokHostRealTimeGoodsFragment.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokRealTimeGoodsPresenter getMonitorTiktokRealTimeGoodsPresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokRealTimeGoodsPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies MonitorTiktokHostRealTimeLiveFragment.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokRealTimeLivePresenter getMonitorTiktokRealTimeLivePresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokRealTimeLivePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies MonitorTiktokShopCoopHostSubFragment.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopCoopHostPresenter getMonitorTiktokShopCoopHostPresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopCoopHostPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies MonitorTiktokShopCoopLiveFragment.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopCoopLivePresenter getMonitorTiktokShopCoopLivePresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopCoopLivePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies MonitorTiktokShopCoopVideoFragment; the video list variant
     * MonitorTikTokShopCoopVideoListFragment gets a no-argument ProxyTikTokVideoBeanPresenter
     * instead.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopCoopVideoPresenter getMonitorTiktokShopCoopVideoPresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopCoopVideoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies MonitorTiktokShopGoodsSubFragment.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopGoodsPresenter getMonitorTiktokShopGoodsPresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopGoodsPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used for the tiktok.shop MonitorTiktokShopOverviewFragment; the monitor-package class of the
     * same simple name gets MonitorTiktokShopPresenter in
     * injectMonitorTiktokShopOverviewFragment2.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopOverviewPresenter getMonitorTiktokShopOverviewPresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopOverviewPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by injectMonitorMyTiktokShopFragment and injectMonitorTiktokShopOverviewFragment2.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopPresenter getMonitorTiktokShopPresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies MonitorTiktokVideoSubFragment.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokVideoPresenter getMonitorTiktokVideoPresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokVideoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by injectMonitorTopicFragment and injectMonitorTopicFragment2, one for each
     * MonitorTopicFragment class.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTopicPresenter getMonitorTopicPresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTopicPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies MoreInspirationFragment.
     */
    private com.talravel.aidata.mvp.zhikuan.inspiration.present.MoreInspirationPresenter getMoreInspirationPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.inspiration.present.MoreInspirationPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies HomeGoodsLibraryAllFragment, although the presenter is named for hot-tag goods.
     */
    private com.talravel.aidata.mvp.aidata.lib.presenter.OptHotTagGoodsPresenter getOptHotTagGoodsPresenter() {
        return new com.talravel.aidata.mvp.aidata.lib.presenter.OptHotTagGoodsPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies PaletteLibFragment.
     */
    private com.talravel.aidata.mvp.zhikuan.palette.present.PaletteLibPresenter getPaletteLibPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.palette.present.PaletteLibPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by injectPictureDetailFragment; injectInspirationPictureDetailFragment2 and
     * injectPictureDetailFragment2 construct the same class inline, so three picture detail
     * screens share this presenter type.
     */
    private com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter getPictureDetailPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies RadarGoodsListFragment.
     */
    private com.talravel.aidata.mvp.aidata.radar.present.RadarGoodsListPresent getRadarGoodsListPresent() {
        return new com.talravel.aidata.mvp.aidata.radar.present.RadarGoodsListPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The most reused getter: injectReportListFragment, injectReportListFragment2,
     * injectReportFragment, injectFindReportFragment and injectHomeFindReportFragment all call it,
     * so a change to ReportListPresenter's constructor affects five screens.
     */
    private com.talravel.aidata.mvp.aidata.report.presenter.ReportListPresenter getReportListPresenter() {
        return new com.talravel.aidata.mvp.aidata.report.presenter.ReportListPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies SampleDetailFragment.
     */
    private com.talravel.aidata.mvp.goodidea.sample.presenter.SampleDetailPresenter getSampleDetailPresenter() {
        return new com.talravel.aidata.mvp.goodidea.sample.presenter.SampleDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies ScanFragment.
     */
    private com.talravel.aidata.mvp.aidata.scan.presenter.ScanPresenter getScanPresenter() {
        return new com.talravel.aidata.mvp.aidata.scan.presenter.ScanPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by injectZkSearchBrandFragment; injectSearchBrandFragment builds the same class
     * inline and stores it through the Zk injector.
     */
    private com.talravel.aidata.mvp.zhikuan.search.presenter.SearchBrandPresent getSearchBrandPresent() {
        return new com.talravel.aidata.mvp.zhikuan.search.presenter.SearchBrandPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectSearchGoodsFragment, injectSearchShopGoodsFragment and
     * injectSearchGoodsFragment2, so goods search inside a shop runs on the general goods search
     * presenter type.
     */
    private com.talravel.aidata.mvp.aidata.search.presenter.SearchGoodsPresenter getSearchGoodsPresenter() {
        return new com.talravel.aidata.mvp.aidata.search.presenter.SearchGoodsPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies SearchInspirationFragment.
     */
    private com.talravel.aidata.mvp.goodidea.search.presenter.SearchInspirationPresenter getSearchInspirationPresenter() {
        return new com.talravel.aidata.mvp.goodidea.search.presenter.SearchInspirationPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by injectZkSearchPictureFragment; injectSearchPictureFragment builds the same class
     * inline.
     */
    private com.talravel.aidata.mvp.zhikuan.search.presenter.SearchPicturePresenter getSearchPicturePresenter() {
        return new com.talravel.aidata.mvp.zhikuan.search.presenter.SearchPicturePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by injectZkSearchPublishFragment; injectSearchPublishFragment builds the same class
     * inline through the Zk injector.
     */
    private com.talravel.aidata.mvp.zhikuan.search.presenter.SearchPublishPresent getSearchPublishPresent() {
        return new com.talravel.aidata.mvp.zhikuan.search.presenter.SearchPublishPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies SearchShopFragment; SearchShopGoodsFragment uses SearchGoodsPresenter instead.
     */
    private com.talravel.aidata.mvp.aidata.search.presenter.SearchShopPresenter getSearchShopPresenter() {
        return new com.talravel.aidata.mvp.aidata.search.presenter.SearchShopPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by injectZkSearchTopicFragment; injectSearchTopicFragment builds the same class
     * inline.
     */
    private com.talravel.aidata.mvp.zhikuan.search.presenter.SearchTopicPresent getSearchTopicPresent() {
        return new com.talravel.aidata.mvp.zhikuan.search.presenter.SearchTopicPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * From the package spelled persenter; supplies TiktokShopDetailGoodsSubFragment.
     */
    private com.talravel.aidata.mvp.tiktok.shop.persenter.ShopDetailGoodsSubPresenter getShopDetailGoodsSubPresenter() {
        return new com.talravel.aidata.mvp.tiktok.shop.persenter.ShopDetailGoodsSubPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by injectTiktokShopDetailHostSubFragment and
     * injectTiktokBrandSubHostAnalyzeListFragment, so the brand host analysis list runs on the
     * shop host presenter type.
     */
    private com.talravel.aidata.mvp.tiktok.shop.persenter.ShopDetailHostSubPresenter getShopDetailHostSubPresenter() {
        return new com.talravel.aidata.mvp.tiktok.shop.persenter.ShopDetailHostSubPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokShopDetailMainFragment.
     */
    private com.talravel.aidata.mvp.tiktok.shop.persenter.ShopDetailMainPresenter getShopDetailMainPresenter() {
        return new com.talravel.aidata.mvp.tiktok.shop.persenter.ShopDetailMainPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The shop-package ShopMonitorPresenter, used by injectMonitorTaobaoShopOverviewFragment;
     * distinct from the mine-package MonitorShopPresenter.
     */
    private com.talravel.aidata.mvp.aidata.shop.presenter.ShopMonitorPresenter getShopMonitorPresenter() {
        return new com.talravel.aidata.mvp.aidata.shop.presenter.ShopMonitorPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies SubInspirationListFragment.
     */
    private com.talravel.aidata.mvp.zhikuan.inspiration.present.SubInspirationListPresenter getSubInspirationListPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.inspiration.present.SubInspirationListPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The monitor-package SubscribeInsPresenter, used by injectSubscribeBloggerFragment and
     * injectSubscribeBloggerFragment3; the subscribe-package SubscribeInsFragment gets a different
     * SubscribeInsPresenter class inline.
     */
    private com.talravel.aidata.mvp.aidata.monitor.presenter.SubscribeInsPresenter getSubscribeInsPresenter() {
        return new com.talravel.aidata.mvp.aidata.monitor.presenter.SubscribeInsPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by injectSubscribeMyBloggerFragment and injectMonitorMySiteFragment, so the my-site
     * monitor screen runs on the my-blogger subscription presenter type.
     */
    private com.talravel.aidata.mvp.aidata.mine.presenter.SubscribeMyBloggerPresenter getSubscribeMyBloggerPresenter() {
        return new com.talravel.aidata.mvp.aidata.mine.presenter.SubscribeMyBloggerPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by injectSubscribeBrandFragment, injectSubscribeMyBrandFragment and
     * injectSubscribeBrandFragment3, so both SubscribeBrandFragment classes reached through these
     * helpers use the my-brand presenter type.
     */
    private com.talravel.aidata.mvp.aidata.mine.presenter.SubscribeMyBrandPresent getSubscribeMyBrandPresent() {
        return new com.talravel.aidata.mvp.aidata.mine.presenter.SubscribeMyBrandPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by injectSubscribeMyTopicFragment, injectSubscribeTopicOverviewFragment and
     * injectSubscribeTopicOverviewFragment2.
     */
    private com.talravel.aidata.mvp.aidata.mine.presenter.SubscribeMyTopicPresent getSubscribeMyTopicPresent() {
        return new com.talravel.aidata.mvp.aidata.mine.presenter.SubscribeMyTopicPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by injectTaoBaoCategoryFragment and injectTikTokCategoryFragment, so both category
     * screens use this one presenter type, spelled TabBao.
     */
    private com.talravel.aidata.mvp.aidata.selection.presenter.TabBaoCategoryPresenter getTabBaoCategoryPresenter() {
        return new com.talravel.aidata.mvp.aidata.selection.presenter.TabBaoCategoryPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TaoBaoLeaderBoardRootFragment.
     */
    private com.talravel.aidata.mvp.aidata.selection.presenter.TaoBaoLeaderBoardRootPresenter getTaoBaoLeaderBoardRootPresenter() {
        return new com.talravel.aidata.mvp.aidata.selection.presenter.TaoBaoLeaderBoardRootPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TaoBaoNewProductFragment; the Tiktok new product screen has its own presenter type.
     */
    private com.talravel.aidata.mvp.aidata.selection.presenter.TaoBaoNewProductPresenter getTaoBaoNewProductPresenter() {
        return new com.talravel.aidata.mvp.aidata.selection.presenter.TaoBaoNewProductPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokBrandSubGalleryAnalyzeFragment.
     */
    private com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandSubGalleryAnalyzePresenter getTikTokBrandSubGalleryAnalyzePresenter() {
        return new com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandSubGalleryAnalyzePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokBrandSubGoodsListFragment.
     */
    private com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandSubGoodsPresenter getTikTokBrandSubGoodsPresenter() {
        return new com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandSubGoodsPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokBrandSubLiveAnalyzeFragment.
     */
    private com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandSubLiveAnalyzePresenter getTikTokBrandSubLiveAnalyzePresenter() {
        return new com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandSubLiveAnalyzePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokBrandSubOverviewFragment.
     */
    private com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandSubOverviewPresenter getTikTokBrandSubOverviewPresenter() {
        return new com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandSubOverviewPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokGalleryFragment.
     */
    private com.talravel.aidata.mvp.tiktok.gallery.presenter.TikTokGalleryPresenter getTikTokGalleryPresenter() {
        return new com.talravel.aidata.mvp.tiktok.gallery.presenter.TikTokGalleryPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokCooperationFragment.
     */
    private com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostCoopPresenter getTikTokHostCoopPresenter() {
        return new com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostCoopPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokHostGoodsFragment.
     */
    private com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostGoodsPresenter getTikTokHostGoodsPresenter() {
        return new com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostGoodsPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokHostLiveFragment.
     */
    private com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostLivePresenter getTikTokHostLivePresenter() {
        return new com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostLivePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokHostSellGoodsLiveFragment.
     */
    private com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostSellGoodsLivePresenter getTikTokHostSellGoodsLivePresenter() {
        return new com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostSellGoodsLivePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokHostSellGoodsFragment.
     */
    private com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostSellGoodsPresenter getTikTokHostSellGoodsPresenter() {
        return new com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostSellGoodsPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokHostSellGoodsShopFragment.
     */
    private com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostSellGoodsShopPresenter getTikTokHostSellGoodsShopPresenter() {
        return new com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostSellGoodsShopPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokHostSellGoodsVideoFragment.
     */
    private com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostSellGoodsVideoPresenter getTikTokHostSellGoodsVideoPresenter() {
        return new com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostSellGoodsVideoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokHostVideoFragment.
     */
    private com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostVideoPresenter getTikTokHostVideoPresenter() {
        return new com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostVideoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokLeaderBoardRootFragment.
     */
    private com.talravel.aidata.mvp.tiktok.top.presenter.TikTokLeaderBoardRootPresenter getTikTokLeaderBoardRootPresenter() {
        return new com.talravel.aidata.mvp.tiktok.top.presenter.TikTokLeaderBoardRootPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokNewProductFragment.
     */
    private com.talravel.aidata.mvp.aidata.selection.presenter.TikTokNewProductPresenter getTikTokNewProductPresenter() {
        return new com.talravel.aidata.mvp.aidata.selection.presenter.TikTokNewProductPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokGallerySubFragment.
     */
    private com.talravel.aidata.mvp.tiktok.gallery.presenter.TiktokGallerySubPresenter getTiktokGallerySubPresenter() {
        return new com.talravel.aidata.mvp.tiktok.gallery.presenter.TiktokGallerySubPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokGoodsDetailAutherSubFragment; TikTokGoodsDetailAutherFragment's inject
     * overload is empty.
     */
    private com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailAutherPresenter getTiktokGoodsDetailAutherPresenter() {
        return new com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailAutherPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokGoodsDetailHostAnalysisFragment.
     */
    private com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailHostAnalysisPresenter getTiktokGoodsDetailHostAnalysisPresenter() {
        return new com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailHostAnalysisPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokGoodsDetailHostListFragment.
     */
    private com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailHostListPresenter getTiktokGoodsDetailHostListPresenter() {
        return new com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailHostListPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokGoodsDetailHostFragment.
     */
    private com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailHostPresenter getTiktokGoodsDetailHostPresenter() {
        return new com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailHostPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokGoodsDetailLiveFragment.
     */
    private com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailLivePresenter getTiktokGoodsDetailLivePresenter() {
        return new com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailLivePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TikTokGoodsDetailSubFragment.
     */
    private com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailSubPresenter getTiktokGoodsDetailSubPresenter() {
        return new com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailSubPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokGoodsDetailVideoAnalysisFragment.
     */
    private com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailVideoAnalysisPresenter getTiktokGoodsDetailVideoAnalysisPresenter() {
        return new com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailVideoAnalysisPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokGoodsDetailVideoListFragment.
     */
    private com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailVideoListPresenter getTiktokGoodsDetailVideoListPresenter() {
        return new com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailVideoListPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokGoodsDetailVideoFragment; GoodsTiktokDetailVideoFragment uses the separate
     * GoodsTiktokDetailVideoPresenter.
     */
    private com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailVideoPresenter getTiktokGoodsDetailVideoPresenter() {
        return new com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailVideoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokGoodsDetailLiveAnalysisFragment.
     */
    private com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsLiveAnalysisPresenter getTiktokGoodsLiveAnalysisPresenter() {
        return new com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsLiveAnalysisPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokGoodsDetailLiveListFragment.
     */
    private com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsLiveListPresenter getTiktokGoodsLiveListPresenter() {
        return new com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsLiveListPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokGoodsSellSubFragment.
     */
    private com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsSellSubPresenter getTiktokGoodsSellSubPresenter() {
        return new com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsSellSubPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokGoodsSimilarFragment; TikTokGoodsDetailSimilarStyleFragment's inject overload
     * is empty.
     */
    private com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsSimilarPresenter getTiktokGoodsSimilarPresenter() {
        return new com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsSimilarPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokSearchBrandFragment.
     */
    private com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchBrandPresenter getTiktokSearchBrandPresenter() {
        return new com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchBrandPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokSearchGoodsFragment.
     */
    private com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchGoodsPresenter getTiktokSearchGoodsPresenter() {
        return new com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchGoodsPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by injectTiktokSearchHostFragment and injectTiktokHostLibFragment, so the host
     * library screen runs on the host search presenter type.
     */
    private com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchHostPresenter getTiktokSearchHostPresenter() {
        return new com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchHostPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokSearchLiveFragment.
     */
    private com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchLivePresenter getTiktokSearchLivePresenter() {
        return new com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchLivePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokSearchShopFragment.
     */
    private com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchShopPresenter getTiktokSearchShopPresenter() {
        return new com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchShopPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokSearchVideoFragment.
     */
    private com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchVideoPresenter getTiktokSearchVideoPresenter() {
        return new com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchVideoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokShopDetailLiveFragment.
     */
    private com.talravel.aidata.mvp.tiktok.shop.persenter.TiktokShopDetailLivePresenter getTiktokShopDetailLivePresenter() {
        return new com.talravel.aidata.mvp.tiktok.shop.persenter.TiktokShopDetailLivePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TiktokShopDetailVideoFragment.
     */
    private com.talravel.aidata.mvp.tiktok.shop.persenter.TiktokShopDetailVideoPresenter getTiktokShopDetailVideoPresenter() {
        return new com.talravel.aidata.mvp.tiktok.shop.persenter.TiktokShopDetailVideoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectTiktokTopBrandFragmentV2; the older TiktokTopBrandFragment gets the same class
     * inline in injectTiktokTopBrandFragment.
     */
    private com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopBrandPresenter getTiktokTopBrandPresenter() {
        return new com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopBrandPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectTiktokTopGoodsFragmentV2; the batch TikTokTopGoodsListFragment uses the
     * no-argument TikTokTopGoodsPresenterV2 instead.
     */
    private com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopGoodsPresenter getTiktokTopGoodsPresenter() {
        return new com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopGoodsPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectTiktokTopHostFragmentV2; the same class is built inline for
     * TiktokTopHostFragment.
     */
    private com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopHostPresenter getTiktokTopHostPresenter() {
        return new com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopHostPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectTiktokTopLiveFragmentV2; also built inline for TiktokTopLiveFragment.
     */
    private com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopLivePresenter getTiktokTopLivePresenter() {
        return new com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopLivePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectTiktokTopShopFragmentV2; also built inline for TiktokTopShopFragment.
     */
    private com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopShopPresenter getTiktokTopShopPresenter() {
        return new com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopShopPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectTiktokTopTopicFragmentV2; also built inline for TiktokTopTopicFragment.
     */
    private com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopTopicPresenter getTiktokTopTopicPresenter() {
        return new com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopTopicPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectTiktokTopVideoFragmentV2; the batch video list uses the no-argument
     * TikTokTopVideoPresenterV2.
     */
    private com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopVideoPresenter getTiktokTopVideoPresenter() {
        return new com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopVideoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectTopBrandsDetailFragmentV2; TopBrandsDetailFragment gets the same class inline.
     */
    private com.talravel.aidata.mvp.aidata.top.presenter.TopBrandDetailPresenter getTopBrandDetailPresenter() {
        return new com.talravel.aidata.mvp.aidata.top.presenter.TopBrandDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectTopGoodsDetailFragmentV2; TopGoodsDetailFragment gets the same class inline.
     */
    private com.talravel.aidata.mvp.aidata.top.presenter.TopGoodsDetailPresenter getTopGoodsDetailPresenter() {
        return new com.talravel.aidata.mvp.aidata.top.presenter.TopGoodsDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TopListDesignFragment; TopListFragment and TopListDetailFragment use their own
     * presenter types.
     */
    private com.talravel.aidata.mvp.zhikuan.toplist.present.TopListDesignPresent getTopListDesignPresent() {
        return new com.talravel.aidata.mvp.zhikuan.toplist.present.TopListDesignPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectTopShopDetailFragmentV2; TopShopDetailFragment gets the same class inline.
     */
    private com.talravel.aidata.mvp.aidata.top.presenter.TopShopDetailPresenter getTopShopDetailPresenter() {
        return new com.talravel.aidata.mvp.aidata.top.presenter.TopShopDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectTopWordsDetailFragmentV2; TopWordsDetailFragment gets the same class inline.
     */
    private com.talravel.aidata.mvp.aidata.top.presenter.TopWordsPresenter getTopWordsPresenter() {
        return new com.talravel.aidata.mvp.aidata.top.presenter.TopWordsPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TotalSearchItemSubFragment.
     */
    private com.talravel.aidata.mvp.aidata.search.presenter.TotalSearchItemSubPresenter getTotalSearchItemSubPresenter() {
        return new com.talravel.aidata.mvp.aidata.search.presenter.TotalSearchItemSubPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TotalSearchMainBodySubFragment.
     */
    private com.talravel.aidata.mvp.aidata.search.presenter.TotalSearchMainBodySubPresenter getTotalSearchMainBodySubPresenter() {
        return new com.talravel.aidata.mvp.aidata.search.presenter.TotalSearchMainBodySubPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TotalSearchFragment; its two sub-fragments each get their own presenter type.
     */
    private com.talravel.aidata.mvp.aidata.search.presenter.TotalSearchPresenter getTotalSearchPresenter() {
        return new com.talravel.aidata.mvp.aidata.search.presenter.TotalSearchPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectWorkTabAllFragment; ZkInspirationAllFragment gets the same class constructed
     * inline.
     */
    private com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabAllPresenter getWorkTabAllPresenter() {
        return new com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabAllPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectWorkTabInspirationFragment; ZkInpirationFragment gets the same class inline
     * through the Zk injector.
     */
    private com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabInspirationPresenter getWorkTabInspirationPresenter() {
        return new com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabInspirationPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies WorkTabFragment.
     */
    private com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabPresenter getWorkTabPresenter() {
        return new com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds injectWorkTabSmartSortAllActivity, the one activity in this component;
     * ZkSmartSortAllFragment and ZkSmartSortFragment build the same class inline.
     */
    private com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabSmartSortPresenter getWorkTabSmartSortPresenter() {
        return new com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabSmartSortPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies XhsBindDetailImportErrorFragment.
     */
    private com.talravel.aidata.mvp.tiktok.mine.presenter.XhsBindDetailImportErrorPresenter getXhsBindDetailImportErrorPresenter() {
        return new com.talravel.aidata.mvp.tiktok.mine.presenter.XhsBindDetailImportErrorPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectZkTopPictureFragment1; ZkTopPictureFragment gets the same class built inline.
     */
    private com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopDetailPresenter getZkTopDetailPresenter() {
        return new com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies ZxhBrandDetailOverviewFragment; ZxhBrandListFragment uses a no-argument
     * ZxhBrandListPresenter that never reads the ApiComponent.
     */
    private ZxhBrandDetailOverViewPresenter getZxhBrandDetailOverViewPresenter() {
        return new ZxhBrandDetailOverViewPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies ZxhSubscribeDialogFragment, a dialog fragment that still goes through the
     * BaseInjectFragment injector.
     */
    private ZxhSubscribePresenter getZxhSubscribePresenter() {
        return new ZxhSubscribePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies ZxhNoteDetailOverViewFragment.
     */
    private ZxhNoteDetailOverViewInfoPresenter getZxhNoteDetailOverViewInfoPresenter() {
        return new ZxhNoteDetailOverViewInfoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies ZxhHostDetailOverviewFragment; ZxhHostListFragment instead gets a no-argument
     * ZxhHostListPresenter.
     */
    private ZxhHostDetailOverviewPresenter getZxhHostDetailOverviewPresenter() {
        return new ZxhHostDetailOverviewPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies ZxhNoteDetailCommentAnalyzeFragment.
     */
    private ZxhNoteDetailCommentAnalyzePresenter getZxhNoteDetailCommentAnalyzePresenter() {
        return new ZxhNoteDetailCommentAnalyzePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies GoodsTiktokDetailVideoFragment.
     */
    private GoodsTiktokDetailVideoPresenter getGoodsTiktokDetailVideoPresenter() {
        return new GoodsTiktokDetailVideoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by three title container fragments, NoteLibTitleContainerFragment,
     * RealTimeNoteTitleContainerFragment and HostLibTitleContainerFragment, each with its own
     * instance.
     */
    private LibChannelPresenter getLibChannelPresenter() {
        return new LibChannelPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies BrandMainTotalFragment.
     */
    private BrandMainTotalPresenter getBrandMainTotalPresenter() {
        return new BrandMainTotalPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies HomeMainSiteFragment, though the presenter is named for the site filter.
     */
    private HomeMainSiteFilterPresenter getHomeMainSiteFilterPresenter() {
        return new HomeMainSiteFilterPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies CameraAllResultFragment.
     */
    private CameraAllResultPresent getCameraAllResultPresent() {
        return new CameraAllResultPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies ZxhGoodsDetailOverViewFragment.
     */
    private ZxhGoodsDetailOverViewPresenter getZxhGoodsDetailOverViewPresenter() {
        return new ZxhGoodsDetailOverViewPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies ZxhGoodsDetailPropertyAnalyzeFragment.
     */
    private ZxhGoodsDetailPropertyAnalyzePresenter getZxhGoodsDetailPropertyAnalyzePresenter() {
        return new ZxhGoodsDetailPropertyAnalyzePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies ZxhLiveDetailOverviewFragment.
     */
    private ZxhLiveDetailOverviewPresenter getZxhLiveDetailOverviewPresenter() {
        return new ZxhLiveDetailOverviewPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies ZxhLiveDetailAnalyseFragment.
     */
    private ZxhLiveDetailAnalysePresenter getZxhLiveDetailAnalysePresenter() {
        return new ZxhLiveDetailAnalysePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies ZxhShopDetailOverviewFragment; ZxhShopListFragment uses a no-argument list
     * presenter.
     */
    private ZxhShopDetailOverviewPresenter getZxhShopDetailOverviewPresenter() {
        return new ZxhShopDetailOverviewPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies MonitorSiteFragment; MonitorMySiteFragment uses SubscribeMyBloggerPresenter
     * instead.
     */
    private MonitorSitePresenter getMonitorSitePresenter() {
        return new MonitorSitePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies ZkSiteLibFilterFragment; ZkBaseSiteListFragment gets a no-argument
     * ProxySiteListPresenter.
     */
    private ZkSiteLibFilterPresenter getZkSiteLibFilterPresenter() {
        return new ZkSiteLibFilterPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies BrandPackFragment.
     */
    private BrandPackPresenter getBrandPackPresenter() {
        return new BrandPackPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies HomeMainStyleFragment.
     */
    private HomeMainStylePresenter getHomeMainStylePresenter() {
        return new HomeMainStylePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies GoodsSellDetailFragment.
     */
    private GoodsSellDetailPresenter getGoodsSellDetailPresenter() {
        return new GoodsSellDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TaobaoGoodsLibraryNewImageFragment; TaobaoGoodsLibraryFabricFragment's inject
     * overload is empty.
     */
    private TaobaoNewImageGalleryPresenter getTaobaoNewImageGalleryPresenter() {
        return new TaobaoNewImageGalleryPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies TaoBaoGoodsDetailFragment.
     */
    private GoodsDetailPresenter getGoodsDetailPresenter() {
        return new GoodsDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies FabricDetailFragment; FabricListFragment uses a no-argument
     * ProxyFabricListPresenter.
     */
    private FabricDetailPresenter getFabricDetailPresenter() {
        return new FabricDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies FabricAttrInfoFragment.
     */
    private FabricAttrInfoPresenter getFabricAttrInfoPresenter() {
        return new FabricAttrInfoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies QuickAccessFragment.
     */
    private QuickAccessPresenter getQuickAccessPresenter() {
        return new QuickAccessPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies MonitorDynamicFragment.
     */
    private MonitorDynamicPresenter getMonitorDynamicPresenter() {
        return new MonitorDynamicPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Unlike the other Proxy list presenters in this class, which are built with no arguments,
     * this one takes the Retrofit helper, so BasePatternListFragment injection fails with
     * NullPointerException if getRetrofitHelper returns null.
     */
    private ProxyPatternListPresenter getProxyPatternListPresenter() {
        return new ProxyPatternListPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies PatternThemeListFragment and, like getProxyPatternListPresenter, requires a
     * non-null Retrofit helper.
     */
    private ProxyPatternThemeListPresenter getProxyPatternThemeListPresenter() {
        return new ProxyPatternThemeListPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies PatternDetailFragment; HomeMainPatternFragment's inject overload is empty and never
     * uses it.
     */
    private PatternDetailPresenter getPatternDetailPresenter() {
        return new PatternDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Private so the only way in is Builder.build, which has already checked that both
     * dependencies are present.
     */
    private DaggerFragmentComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a fresh Builder each time, so settings from an earlier build never leak into the
     * next one.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Reads both fields straight from the Builder; build guarantees neither is null, which is why
     * no check happens here.
     */
    private void initialize(final Builder builder) {
        // Wrapping in DoubleCheck makes the factory lazy and single-shot: nothing is computed
        // until the first getActivity call, and that result is reused from then on.
        this.provideActivityProvider =
                DoubleCheck.provider(
                        FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
        // Keeps a reference, not a copy, so the getters below always ask this same ApiComponent
        // for the Retrofit helper.
        this.apiComponent = builder.apiComponent;
    }

    /**
     * Exposes the Activity bound by FragmentModule; repeated calls return the cached value from
     * the DoubleCheck provider.
     */
    @Override
    public Activity getActivity() {
        return provideActivityProvider.get();
    }

    /**
     * Overloads are chosen by the static type at the call site, so a fragment passed as a
     * supertype reaches that supertype's overload, or fails to compile if none exists.
     */
    @Override
    public void inject(DetailMainFragment fragment) {
        injectDetailMainFragment(fragment);
    }

    @Override
    public void inject(DetailHotFragment fragment) {
        injectDetailHotFragment(fragment);
    }

    @Override
    public void inject(DetailNewFragment fragment) {
        injectDetailNewFragment(fragment);
    }

    @Override
    public void inject(DetailPresellFragment fragment) {
        injectDetailPresellFragment(fragment);
    }

    @Override
    public void inject(DetailGoodsFragment fragment) {
        injectDetailGoodsFragment(fragment);
    }

    /**
     * Delegates to a helper that installs DetailMainPresenter, not a recommend-shop presenter.
     */
    @Override
    public void inject(ShopDetailRecommendShopFragment fragment) {
        injectShopDetailRecommendShopFragment(fragment);
    }

    @Override
    public void inject(SearchGoodsFragment fragment) {
        injectSearchGoodsFragment(fragment);
    }

    @Override
    public void inject(SearchShopFragment fragment) {
        injectSearchShopFragment(fragment);
    }

    @Override
    public void inject(PictureDetailFragment fragment) {
        injectPictureDetailFragment(fragment);
    }

    @Override
    public void inject(BloggerShowCaseListFragment fragment) {
        injectBloggerShowCaseListFragment(fragment);
    }

    @Override
    public void inject(DesignDetailListFragment fragment) {
        injectDesignDetailListFragment(fragment);
    }

    @Override
    public void inject(FindPictureDetailFragment fragment) {
        injectFindPictureDetailFragment(fragment);
    }

    /**
     * This imported SubscribeBloggerFragment is the monitor.view.fragment.zhikuan class; two other
     * classes of the same simple name have their own overloads further down.
     */
    @Override
    public void inject(SubscribeBloggerFragment fragment) {
        injectSubscribeBloggerFragment(fragment);
    }

    @Override
    public void inject(SubscribeMyBloggerFragment fragment) {
        injectSubscribeMyBloggerFragment(fragment);
    }

    @Override
    public void inject(RadarGoodsListFragment fragment) {
        injectRadarGoodsListFragment(fragment);
    }

    @Override
    public void inject(FindPictureBrandDetailFragment fragment) {
        injectFindPictureBrandDetailFragment(fragment);
    }

    @Override
    public void inject(IndexBrandAllFragment fragment) {
        injectIndexBrandAllFragment(fragment);
    }

    /**
     * The zhikuan-monitor SubscribeBrandFragment; its helper installs the my-brand presenter.
     */
    @Override
    public void inject(SubscribeBrandFragment fragment) {
        injectSubscribeBrandFragment(fragment);
    }

    @Override
    public void inject(SubscribeMyBrandFragment fragment) {
        injectSubscribeMyBrandFragment(fragment);
    }

    @Override
    public void inject(CameraResultPicFragment fragment) {
        injectCameraResultPicFragment(fragment);
    }

    @Override
    public void inject(BrandMainInsPictureDetailFragment fragment) {
        injectBrandMainInsPictureDetailFragment(fragment);
    }

    @Override
    public void inject(SubscribeMyTopicFragment fragment) {
        injectSubscribeMyTopicFragment(fragment);
    }

    @Override
    public void inject(TopListDesignFragment fragment) {
        injectTopListDesignFragment(fragment);
    }

    @Override
    public void inject(HotBrandDetailFragment fragment) {
        injectHotBrandDetailFragment(fragment);
    }

    @Override
    public void inject(FashionTopicDetailFragment fragment) {
        injectFashionTopicDetailFragment(fragment);
    }

    @Override
    public void inject(FindPictureBrandSimpleListFragment fragment) {
        injectFindPictureBrandSimpleListFragment(fragment);
    }

    @Override
    public void inject(TaobaoGoodsLibraryFragment fragment) {
        injectTaobaoGoodsLibraryFragment(fragment);
    }

    @Override
    public void inject(HomeGoodsLibraryDetailFragment fragment) {
        injectHomeGoodsLibraryDetailFragment(fragment);
    }

    @Override
    public void inject(MonitorTaobaoGoodsFragment fragment) {
        injectMonitorTaobaoGoodsFragment(fragment);
    }

    @Override
    public void inject(GoodsSimilarFragment fragment) {
        injectGoodsSimilarFragment(fragment);
    }

    @Override
    public void inject(GoodsSimilarPicFragment fragment) {
        injectGoodsSimilarPicFragment(fragment);
    }

    @Override
    public void inject(WorkTabFragment fragment) {
        injectWorkTabFragment(fragment);
    }

    @Override
    public void inject(FindShopDetailFragment fragment) {
        injectFindShopDetailFragment(fragment);
    }

    @Override
    public void inject(FindShopPackageFragment fragment) {
        injectFindShopPackageFragment(fragment);
    }

    @Override
    public void inject(FindShopPackageDetailFragment fragment) {
        injectFindShopPackageDetailFragment(fragment);
    }

    @Override
    public void inject(EBrandDetailFragment fragment) {
        injectEBrandDetailFragment(fragment);
    }

    @Override
    public void inject(WorkTabInspirationFragment fragment) {
        injectWorkTabInspirationFragment(fragment);
    }

    @Override
    public void inject(ReportListFragment fragment) {
        injectReportListFragment(fragment);
    }

    /**
     * The helper for this fragment injects two members, not one.
     */
    @Override
    public void inject(HomeMineFragment fragment) {
        injectHomeMineFragment(fragment);
    }

    /**
     * The only inject overload that builds its presenter inline without a private helper; a null
     * Retrofit helper throws before injectMPresenter runs, leaving the fragment unset.
     */
    @Override
    public void inject(MineFragment fragment) {
        BaseInjectFragment_MembersInjector.injectMPresenter(fragment, new MineFragmentPresenter(
                Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method")));
    }

    @Override
    public void inject(BrandPublishPictureDetailFragment fragment) {
        injectBrandPublishPictureDetailFragment(fragment);
    }

    @Override
    public void inject(BrandInsPictureDetailFragment fragment) {
        injectBrandInsPictureDetailFragment(fragment);
    }

    @Override
    public void inject(CameraResultTaobaoFragment fragment) {
        injectCameraResultTaobaoFragment(fragment);
    }

    @Override
    public void inject(CameraResultTaobaoNewImageFragment fragment) {
        injectCameraResultTaobaoNewImageFragment(fragment);
    }

    @Override
    public void inject(WorkTabAllFragment fragment) {
        injectWorkTabAllFragment(fragment);
    }

    /**
     * An activity, not a fragment, injected through this fragment component; its helper uses the
     * activity members injector.
     */
    @Override
    public void inject(WorkTabSmartSortAllActivity activity) {
        injectWorkTabSmartSortAllActivity(activity);
    }

    @Override
    public void inject(InspirationPictureDetailFragment fragment) {
        injectInspirationPictureDetailFragment(fragment);
    }

    @Override
    public void inject(PictureSimiarPicFragment fragment) {
        injectPictureSimiarPicFragment(fragment);
    }

    @Override
    public void inject(ZkSearchBrandFragment fragment) {
        injectZkSearchBrandFragment(fragment);
    }

    @Override
    public void inject(ZkSearchPictureFragment fragment) {
        injectZkSearchPictureFragment(fragment);
    }

    @Override
    public void inject(ZkSearchPublishFragment fragment) {
        injectZkSearchPublishFragment(fragment);
    }

    @Override
    public void inject(ZkSearchTopicFragment fragment) {
        injectZkSearchTopicFragment(fragment);
    }

    @Override
    public void inject(MonitorTiktokHostOverviewFragment fragment) {
        injectMonitorTiktokHostOverviewFragment(fragment);
    }

    @Override
    public void inject(MonitorTiktokGoodsFragment fragment) {
        injectMonitorTiktokGoodsFragment(fragment);
    }

    @Override
    public void inject(MonitorTiktokLiveFragment fragment) {
        injectMonitorTiktokLiveFragment(fragment);
    }

    @Override
    public void inject(MonitorTiktokVideoSubFragment fragment) {
        injectMonitorTiktokVideoSubFragment(fragment);
    }

    @Override
    public void inject(TikTokGoodsDetailSubFragment fragment) {
        injectTikTokGoodsDetailSubFragment(fragment);
    }

    @Override
    public void inject(TikTokGoodsDetailLiveFragment fragment) {
        injectTikTokGoodsDetailLiveFragment(fragment);
    }

    @Override
    public void inject(TiktokSearchGoodsFragment fragment) {
        injectTiktokSearchGoodsFragment(fragment);
    }

    @Override
    public void inject(TiktokSearchHostFragment fragment) {
        injectTiktokSearchHostFragment(fragment);
    }

    @Override
    public void inject(TiktokSearchLiveFragment fragment) {
        injectTiktokSearchLiveFragment(fragment);
    }

    @Override
    public void inject(TikTokGoodsDetailAutherSubFragment fragment) {
        injectTikTokGoodsDetailAutherSubFragment(fragment);
    }

    @Override
    public void inject(TiktokGoodsSimilarFragment fragment) {
        injectTiktokGoodsSimilarFragment(fragment);
    }

    @Override
    public void inject(HostDetailFansFragment fragment) {
        injectHostDetailFansFragment(fragment);
    }

    @Override
    public void inject(TiktokSearchShopFragment fragment) {
        injectTiktokSearchShopFragment(fragment);
    }

    @Override
    public void inject(TiktokGoodsDetailVideoFragment fragment) {
        injectTiktokGoodsDetailVideoFragment(fragment);
    }

    @Override
    public void inject(TiktokShopDetailMainFragment fragment) {
        injectTiktokShopDetailMainFragment(fragment);
    }

    @Override
    public void inject(TiktokShopDetailGoodsSubFragment fragment) {
        injectTiktokShopDetailGoodsSubFragment(fragment);
    }

    @Override
    public void inject(TiktokShopDetailLiveFragment fragment) {
        injectTiktokShopDetailLiveFragment(fragment);
    }

    @Override
    public void inject(TiktokShopDetailHostSubFragment fragment) {
        injectTiktokShopDetailHostSubFragment(fragment);
    }

    @Override
    public void inject(GoodsDetailTiktokMainFragment fragment) {
        injectGoodsDetailTiktokMainFragment(fragment);
    }

    @Override
    public void inject(TiktokSearchVideoFragment fragment) {
        injectTiktokSearchVideoFragment(fragment);
    }

    @Override
    public void inject(TiktokShopDetailVideoFragment fragment) {
        injectTiktokShopDetailVideoFragment(fragment);
    }

    @Override
    public void inject(MonitorTiktokShopGoodsSubFragment fragment) {
        injectMonitorTiktokShopGoodsSubFragment(fragment);
    }

    @Override
    public void inject(MonitorTiktokShopOverviewFragment fragment) {
        injectMonitorTiktokShopOverviewFragment(fragment);
    }

    @Override
    public void inject(SampleDetailFragment fragment) {
        injectSampleDetailFragment(fragment);
    }

    @Override
    public void inject(InspirationSingleSearchFragment fragment) {
        injectInspirationSingleSearchFragment(fragment);
    }

    @Override
    public void inject(InspirationSearchPicFragment fragment) {
        injectInspirationSearchPicFragment(fragment);
    }

    @Override
    public void inject(SearchInspirationFragment fragment) {
        injectSearchInspirationFragment(fragment);
    }

    @Override
    public void inject(InspirationSearchSampleFragment fragment) {
        injectInspirationSearchSampleFragment(fragment);
    }

    @Override
    public void inject(HomeMainFragment fragment) {
        injectHomeMainFragment(fragment);
    }

    @Override
    public void inject(HomeMainTaobaoFragment fragment) {
        injectHomeMainTaobaoFragment(fragment);
    }

    @Override
    public void inject(HomeMainTiktokFragment fragment) {
        injectHomeMainTiktokFragment(fragment);
    }

    @Override
    public void inject(HomeMainInsFragment fragment) {
        injectHomeMainInsFragment(fragment);
    }

    @Override
    public void inject(HomeMainMarketFragment fragment) {
        injectHomeMainMarketFragment(fragment);
    }

    @Override
    public void inject(MonitorMyTiktokShopFragment fragment) {
        injectMonitorMyTiktokShopFragment(fragment);
    }

    @Override
    public void inject(MonitorMyTiktokHostFragment fragment) {
        injectMonitorMyTiktokHostFragment(fragment);
    }

    @Override
    public void inject(SubscribeTopicOverviewFragment fragment) {
        injectSubscribeTopicOverviewFragment(fragment);
    }

    @Override
    public void inject(MonitorMyTaobaoShopFragment fragment) {
        injectMonitorMyTaobaoShopFragment(fragment);
    }

    @Override
    public void inject(MonitorMyTaobaoGoodsFragment fragment) {
        injectMonitorMyTaobaoGoodsFragment(fragment);
    }

    @Override
    public void inject(MonitorTaobaoShopOverviewFragment fragment) {
        injectMonitorTaobaoShopOverviewFragment(fragment);
    }

    @Override
    public void inject(MonitorTaobaoGoodsAllFragment fragment) {
        injectMonitorTaobaoGoodsAllFragment(fragment);
    }

    @Override
    public void inject(MonitorTopicFragment fragment) {
        injectMonitorTopicFragment(fragment);
    }

    @Override
    public void inject(TikTokGoodsLibrarySubFragment fragment) {
        injectTikTokGoodsLibrarySubFragment(fragment);
    }

    @Override
    public void inject(HomeGoodsLibraryAllFragment fragment) {
        injectHomeGoodsLibraryAllFragment(fragment);
    }

    @Override
    public void inject(GroupManageBloggerFragment fragment) {
        injectGroupManageBloggerFragment(fragment);
    }

    @Override
    public void inject(GroupManageTbFragment fragment) {
        injectGroupManageTbFragment(fragment);
    }

    @Override
    public void inject(TikTokGallerySubFragment fragment) {
        injectTikTokGallerySubFragment(fragment);
    }

    @Override
    public void inject(TiktokSearchBrandFragment fragment) {
        injectTiktokSearchBrandFragment(fragment);
    }

    @Override
    public void inject(TikTokBrandSubOverviewFragment fragment) {
        injectTikTokBrandSubOverviewFragment(fragment);
    }

    @Override
    public void inject(TikTokBrandSubGalleryAnalyzeFragment fragment) {
        injectTikTokBrandSubGalleryAnalyzeFragment(fragment);
    }

    @Override
    public void inject(TikTokBrandSubLiveAnalyzeFragment fragment) {
        injectTikTokBrandSubLiveAnalyzeFragment(fragment);
    }

    @Override
    public void inject(TikTokBrandSubGoodsListFragment fragment) {
        injectTikTokBrandSubGoodsListFragment(fragment);
    }

    @Override
    public void inject(TiktokBrandSubHostAnalyzeListFragment fragment) {
        injectTiktokBrandSubHostAnalyzeListFragment(fragment);
    }

    @Override
    public void inject(BloggerPostsFragment fragment) {
        injectBloggerPostsFragment(fragment);
    }

    @Override
    public void inject(BloggerRecommendMonitorFragment fragment) {
        injectBloggerRecommendMonitorFragment(fragment);
    }

    @Override
    public void inject(BloggerPostsSearchFragment fragment) {
        injectBloggerPostsSearchFragment(fragment);
    }

    @Override
    public void inject(BloggerNoteAnalyzeFragment fragment) {
        injectBloggerNoteAnalyzeFragment(fragment);
    }

    @Override
    public void inject(TiktokLibraryFragment fragment) {
        injectTiktokLibraryFragment(fragment);
    }

    @Override
    public void inject(TiktokGalleryFragment fragment) {
        injectTiktokGalleryFragment(fragment);
    }

    @Override
    public void inject(FindPictureFragment fragment) {
        injectFindPictureFragment(fragment);
    }

    @Override
    public void inject(FindShopFragment fragment) {
        injectFindShopFragment(fragment);
    }

    /**
     * Written with the full package name because this fragment type is not imported.
     */
    @Override
    public void inject(com.talravel.aidata.mvp.aidata.choosehelper.view.fragment.ChooseHelperFindCategoryFragment fragment) {
        injectChooseHelperFindCategoryFragment(fragment);
    }

    @Override
    public void inject(CameraResultTiktokFragment fragment) {
        injectCameraResultTiktokFragment(fragment);
    }

    @Override
    public void inject(GroupManageTiktokFragment fragment) {
        injectGroupManageTiktokFragment(fragment);
    }

    @Override
    public void inject(InsBindDetailImportSuccessFragment fragment) {
        injectInsBindDetailImportSuccessFragment(fragment);
    }

    @Override
    public void inject(InsBindDetailImportErrorFragment fragment) {
        injectInsBindDetailImportErrorFragment(fragment);
    }

    @Override
    public void inject(BindDetailSubFragment fragment) {
        injectBindDetailSubFragment(fragment);
    }

    @Override
    public void inject(XhsBindDetailImportErrorFragment fragment) {
        injectXhsBindDetailImportErrorFragment(fragment);
    }

    @Override
    public void inject(BloggerInsGoodsFragment fragment) {
        injectBloggerInsGoodsFragment(fragment);
    }

    @Override
    public void inject(BloggerLibListFragment fragment) {
        injectBloggerLibListFragment(fragment);
    }

    @Override
    public void inject(IncludeInfoFragment fragment) {
        injectIncludeInfoFragment(fragment);
    }

    @Override
    public void inject(TiktokGoodsLibFragment fragment) {
        injectTiktokGoodsLibFragment(fragment);
    }

    @Override
    public void inject(ChooseTemplateFragment fragment) {
        injectChooseTemplateFragment(fragment);
    }

    @Override
    public void inject(TopGoodsDetailFragmentV2 fragment) {
        injectTopGoodsDetailFragmentV2(fragment);
    }

    @Override
    public void inject(TaoBaoLeaderBoardRootFragment fragment) {
        injectTaoBaoLeaderBoardRootFragment(fragment);
    }

    @Override
    public void inject(ListSearchFragment fragment) {
        injectListSearchFragment(fragment);
    }

    @Override
    public void inject(HomeMainSelectedFragment fragment) {
        injectHomeMainSelectedFragment(fragment);
    }

    @Override
    public void inject(HomeMainTrendFragment fragment) {
        injectHomeMainTrendFragment(fragment);
    }

    @Override
    public void inject(TopShopDetailFragmentV2 fragment) {
        injectTopShopDetailFragmentV2(fragment);
    }

    @Override
    public void inject(TopBrandsDetailFragmentV2 fragment) {
        injectTopBrandsDetailFragmentV2(fragment);
    }

    @Override
    public void inject(TopWordsDetailFragmentV2 fragment) {
        injectTopWordsDetailFragmentV2(fragment);
    }

    @Override
    public void inject(TaoBaoNewProductFragment fragment) {
        injectTaoBaoNewProductFragment(fragment);
    }

    @Override
    public void inject(TikTokLeaderBoardRootFragment fragment) {
        injectTikTokLeaderBoardRootFragment(fragment);
    }

    @Override
    public void inject(TiktokTopGoodsFragmentV2 fragment) {
        injectTiktokTopGoodsFragmentV2(fragment);
    }

    @Override
    public void inject(TiktokTopHostFragmentV2 fragment) {
        injectTiktokTopHostFragmentV2(fragment);
    }

    @Override
    public void inject(TiktokTopShopFragmentV2 fragment) {
        injectTiktokTopShopFragmentV2(fragment);
    }

    @Override
    public void inject(TiktokTopBrandFragmentV2 fragment) {
        injectTiktokTopBrandFragmentV2(fragment);
    }

    @Override
    public void inject(TiktokTopLiveFragmentV2 fragment) {
        injectTiktokTopLiveFragmentV2(fragment);
    }

    @Override
    public void inject(TiktokTopTopicFragmentV2 fragment) {
        injectTiktokTopTopicFragmentV2(fragment);
    }

    @Override
    public void inject(TiktokTopVideoFragmentV2 fragment) {
        injectTiktokTopVideoFragmentV2(fragment);
    }

    @Override
    public void inject(ZkTopPictureFragment1 fragment) {
        injectZkTopPictureFragment1(fragment);
    }

    @Override
    public void inject(TaoBaoCategoryFragment fragment) {
        injectTaoBaoCategoryFragment(fragment);
    }

    @Override
    public void inject(TikTokCategoryFragment fragment) {
        injectTikTokCategoryFragment(fragment);
    }

    @Override
    public void inject(TikTokNewProductFragment fragment) {
        injectTikTokNewProductFragment(fragment);
    }

    @Override
    public void inject(SubInspirationListFragment fragment) {
        injectSubInspirationListFragment(fragment);
    }

    @Override
    public void inject(MoreInspirationFragment fragment) {
        injectMoreInspirationFragment(fragment);
    }

    @Override
    public void inject(InspirationDetailListFragment fragment) {
        injectInspirationDetailListFragment(fragment);
    }

    @Override
    public void inject(InspirationPictureDetailStyleDuplicationFragment fragment) {
        injectInspirationPictureDetailStyleDuplicationFragment(fragment);
    }

    @Override
    public void inject(InspirationPictureDetailTotalFragment fragment) {
        injectInspirationPictureDetailTotalFragment(fragment);
    }

    @Override
    public void inject(InspirationPictureDetailInfoFragment fragment) {
        injectInspirationPictureDetailInfoFragment(fragment);
    }

    @Override
    public void inject(TotalSearchFragment fragment) {
        injectTotalSearchFragment(fragment);
    }

    @Override
    public void inject(TotalSearchItemSubFragment fragment) {
        injectTotalSearchItemSubFragment(fragment);
    }

    @Override
    public void inject(TotalSearchMainBodySubFragment fragment) {
        injectTotalSearchMainBodySubFragment(fragment);
    }

    @Override
    public void inject(SearchShopGoodsFragment fragment) {
        injectSearchShopGoodsFragment(fragment);
    }

    @Override
    public void inject(CameraSearchFragment fragment) {
        injectCameraSearchFragment(fragment);
    }

    @Override
    public void inject(ScanFragment fragment) {
        injectScanFragment(fragment);
    }

    @Override
    public void inject(TiktokHostLibFragment fragment) {
        injectTiktokHostLibFragment(fragment);
    }

    @Override
    public void inject(TiktokGoodsDetailHostFragment fragment) {
        injectTiktokGoodsDetailHostFragment(fragment);
    }

    @Override
    public void inject(HostGoodsListFragment fragment) {
        injectHostGoodsListFragment(fragment);
    }

    @Override
    public void inject(HostLiveListFragment fragment) {
        injectHostLiveListFragment(fragment);
    }

    @Override
    public void inject(HostVideoListFragment fragment) {
        injectHostVideoListFragment(fragment);
    }

    @Override
    public void inject(TikTokHostGoodsFragment fragment) {
        injectTikTokHostGoodsFragment(fragment);
    }

    @Override
    public void inject(HostGoodsAnalysisFragment fragment) {
        injectHostGoodsAnalysisFragment(fragment);
    }

    @Override
    public void inject(TikTokHostLiveFragment fragment) {
        injectTikTokHostLiveFragment(fragment);
    }

    @Override
    public void inject(HostLiveAnalysisFragment fragment) {
        injectHostLiveAnalysisFragment(fragment);
    }

    @Override
    public void inject(TikTokHostVideoFragment fragment) {
        injectTikTokHostVideoFragment(fragment);
    }

    @Override
    public void inject(HostVideoAnalysisFragment fragment) {
        injectHostVideoAnalysisFragment(fragment);
    }

    @Override
    public void inject(TikTokCooperationFragment fragment) {
        injectTikTokCooperationFragment(fragment);
    }

    @Override
    public void inject(HostCooperateShopFragment fragment) {
        injectHostCooperateShopFragment(fragment);
    }

    @Override
    public void inject(HostCooperateBrandFragment fragment) {
        injectHostCooperateBrandFragment(fragment);
    }

    @Override
    public void inject(TikTokHostSellGoodsLiveFragment fragment) {
        injectTikTokHostSellGoodsLiveFragment(fragment);
    }

    @Override
    public void inject(TikTokHostSellGoodsVideoFragment fragment) {
        injectTikTokHostSellGoodsVideoFragment(fragment);
    }

    @Override
    public void inject(TikTokHostSellGoodsFragment fragment) {
        injectTikTokHostSellGoodsFragment(fragment);
    }

    @Override
    public void inject(TikTokHostSellGoodsShopFragment fragment) {
        injectTikTokHostSellGoodsShopFragment(fragment);
    }

    @Override
    public void inject(TiktokGoodsSellSubFragment fragment) {
        injectTiktokGoodsSellSubFragment(fragment);
    }

    @Override
    public void inject(TiktokGoodsDetailLiveListFragment fragment) {
        injectTiktokGoodsDetailLiveListFragment(fragment);
    }

    @Override
    public void inject(TiktokGoodsDetailLiveAnalysisFragment fragment) {
        injectTiktokGoodsDetailLiveAnalysisFragment(fragment);
    }

    @Override
    public void inject(TiktokGoodsDetailHostListFragment fragment) {
        injectTiktokGoodsDetailHostListFragment(fragment);
    }

    @Override
    public void inject(TiktokGoodsDetailVideoListFragment fragment) {
        injectTiktokGoodsDetailVideoListFragment(fragment);
    }

    @Override
    public void inject(TiktokGoodsDetailVideoAnalysisFragment fragment) {
        injectTiktokGoodsDetailVideoAnalysisFragment(fragment);
    }

    @Override
    public void inject(TiktokGoodsDetailHostAnalysisFragment fragment) {
        injectTiktokGoodsDetailHostAnalysisFragment(fragment);
    }

    @Override
    public void inject(AboutZhiYiFragment fragment) {
        injectAboutZhiYiFragment(fragment);
    }

    @Override
    public void inject(MonitorTiktokHostRealTimeGoodsFragment fragment) {
        injectMonitorTiktokHostRealTimeGoodsFragment(fragment);
    }

    @Override
    public void inject(MonitorTiktokHostRealTimeLiveFragment fragment) {
        injectMonitorTiktokHostRealTimeLiveFragment(fragment);
    }

    @Override
    public void inject(MonitorTiktokHostCoopShopSubFragment fragment) {
        injectMonitorTiktokHostCoopShopSubFragment(fragment);
    }

    @Override
    public void inject(MonitorTiktokHostCoopBrandSubFragment fragment) {
        injectMonitorTiktokHostCoopBrandSubFragment(fragment);
    }

    @Override
    public void inject(MonitorTiktokShopCoopHostSubFragment fragment) {
        injectMonitorTiktokShopCoopHostSubFragment(fragment);
    }

    @Override
    public void inject(MonitorTiktokShopCoopVideoFragment fragment) {
        injectMonitorTiktokShopCoopVideoFragment(fragment);
    }

    @Override
    public void inject(MonitorTiktokShopCoopLiveFragment fragment) {
        injectMonitorTiktokShopCoopLiveFragment(fragment);
    }

    @Override
    public void inject(PaletteLibFragment fragment) {
        injectPaletteLibFragment(fragment);
    }

    @Override
    public void inject(BloggerPinterestBoardFragment fragment) {
        injectBloggerPinterestBoardFragment(fragment);
    }

    @Override
    public void inject(ZkSearchPinterestPaletteFragment fragment) {
        injectZkSearchPinterestPaletteFragment(fragment);
    }

    @Override
    public void inject(NoteListFragment fragment) {
        injectNoteListFragment(fragment);
    }

    @Override
    public void inject(ZxhHostListFragment fragment) {
        injectZxhHostListFragment(fragment);
    }

    @Override
    public void inject(ZxhBrandDetailOverviewFragment fragment) {
        injectZxhBrandDetailOverviewFragment(fragment);
    }

    @Override
    public void inject(ZxhSubscribeDialogFragment fragment) {
        injectZxhSubscribeDialogFragment(fragment);
    }

    @Override
    public void inject(ZxhBrandListFragment fragment) {
        injectZxhBrandListFragment(fragment);
    }

    @Override
    public void inject(ZxhNoteDetailOverViewFragment fragment) {
        injectZxhNoteDetailOverViewFragment(fragment);
    }

    @Override
    public void inject(ZxhHostDetailOverviewFragment fragment) {
        injectZxhHostDetailOverviewFragment(fragment);
    }

    @Override
    public void inject(ZxhNoteDetailCommentAnalyzeFragment fragment) {
        injectZxhNoteDetailCommentAnalyzeFragment(fragment);
    }

    @Override
    public void inject(GoodsTiktokDetailVideoFragment fragment) {
        injectGoodsTiktokDetailVideoFragment(fragment);
    }

    @Override
    public void inject(NoteLibTitleContainerFragment fragment) {
        injectNoteLibTitleContainerFragment(fragment);
    }

    @Override
    public void inject(RealTimeNoteTitleContainerFragment fragment) {
        injectRealTimeNoteTitleContainerFragment(fragment);
    }

    @Override
    public void inject(HostLibTitleContainerFragment fragment) {
        injectHostLibTitleContainerFragment(fragment);
    }

    @Override
    public void inject(BrandMainTotalFragment fragment) {
        injectBrandMainTotalFragment(fragment);
    }

    @Override
    public void inject(ZhiKuanPicListFragment fragment) {
        injectZhiKuanPicListFragment(fragment);
    }

    @Override
    public void inject(HomeMainSiteFragment fragment) {
        injectHomeMainSiteFragment(fragment);
    }

    @Override
    public void inject(ZhiKuanTopicListFragment fragment) {
        injectZhiKuanTopicListFragment(fragment);
    }

    @Override
    public void inject(ZhiKuanBloggerListFragment fragment) {
        injectZhiKuanBloggerListFragment(fragment);
    }

    @Override
    public void inject(ZhiKuanPaletteListFragment fragment) {
        injectZhiKuanPaletteListFragment(fragment);
    }

    @Override
    public void inject(CameraAllResultFragment fragment) {
        injectCameraAllResultFragment(fragment);
    }

    @Override
    public void inject(ZxhGoodsListFragment fragment) {
        injectZxhGoodsListFragment(fragment);
    }

    @Override
    public void inject(ZxhShopListFragment fragment) {
        injectZxhShopListFragment(fragment);
    }

    @Override
    public void inject(ZxhGoodsDetailOverViewFragment fragment) {
        injectZxhGoodsDetailOverViewFragment(fragment);
    }

    @Override
    public void inject(ZxhLiveListFragment fragment) {
        injectZxhLiveListFragment(fragment);
    }

    @Override
    public void inject(ZxhGoodsDetailPropertyAnalyzeFragment fragment) {
        injectZxhGoodsDetailPropertyAnalyzeFragment(fragment);
    }

    @Override
    public void inject(ZxhLiveDetailOverviewFragment fragment) {
        injectZxhLiveDetailOverviewFragment(fragment);
    }

    @Override
    public void inject(ZxhLiveDetailAnalyseFragment fragment) {
        injectZxhLiveDetailAnalyseFragment(fragment);
    }

    @Override
    public void inject(ZxhShopDetailOverviewFragment fragment) {
        injectZxhShopDetailOverviewFragment(fragment);
    }

    @Override
    public void inject(MonitorMySiteFragment fragment) {
        injectMonitorMySiteFragment(fragment);
    }

    @Override
    public void inject(MonitorSiteFragment fragment) {
        injectMonitorSiteFragment(fragment);
    }

    @Override
    public void inject(ZkBaseSiteListFragment fragment) {
        injectZkBaseSiteListFragment(fragment);
    }

    @Override
    public void inject(ZkSiteLibFilterFragment fragment) {
        injectZkSiteLibFilterFragment(fragment);
    }

    @Override
    public void inject(BrandPackFragment fragment) {
        injectBrandPackFragment(fragment);
    }

    @Override
    public void inject(HomeMainStyleFragment fragment) {
        injectHomeMainStyleFragment(fragment);
    }

    @Override
    public void inject(ReportDetailBatchListFragment fragment) {
        injectReportDetailBatchListFragment(fragment);
    }

    @Override
    public void inject(HomeTikTokGoodsListFragment fragment) {
        injectHomeTikTokGoodsListFragment(fragment);
    }

    @Override
    public void inject(TikTokGoodsLibListFragment fragment) {
        injectTikTokGoodsLibListFragment(fragment);
    }

    @Override
    public void inject(TikTokTopGoodsListFragment fragment) {
        injectTikTokTopGoodsListFragment(fragment);
    }

    @Override
    public void inject(TikTokTopVideoListFragment fragment) {
        injectTikTokTopVideoListFragment(fragment);
    }

    @Override
    public void inject(TaoBaoGoodsBatchOpListFragment fragment) {
        injectTaoBaoGoodsBatchOpListFragment(fragment);
    }

    @Override
    public void inject(TikTokVideoListFragment fragment) {
        injectTikTokVideoListFragment(fragment);
    }

    @Override
    public void inject(TikTokGoodsListFragment fragment) {
        injectTikTokGoodsListFragment(fragment);
    }

    @Override
    public void inject(TaoBaoLeaderBoardGoodsListFragment fragment) {
        injectTaoBaoLeaderBoardGoodsListFragment(fragment);
    }

    @Override
    public void inject(MonitorTikTokShopCoopVideoListFragment fragment) {
        injectMonitorTikTokShopCoopVideoListFragment(fragment);
    }

    @Override
    public void inject(GoodsSellDetailFragment fragment) {
        injectGoodsSellDetailFragment(fragment);
    }

    @Override
    public void inject(TaobaoGoodsLibraryNewImageFragment fragment) {
        injectTaobaoGoodsLibraryNewImageFragment(fragment);
    }

    @Override
    public void inject(TaobaoFabricGoodsListFragment fragment) {
        injectTaobaoFabricGoodsListFragment(fragment);
    }

    @Override
    public void inject(TaoBaoGoodsDetailFragment fragment) {
        injectTaoBaoGoodsDetailFragment(fragment);
    }

    @Override
    public void inject(FabricListFragment fragment) {
        injectFabricListFragment(fragment);
    }

    @Override
    public void inject(FabricDetailFragment fragment) {
        injectFabricDetailFragment(fragment);
    }

    @Override
    public void inject(FabricAttrInfoFragment fragment) {
        injectFabricAttrInfoFragment(fragment);
    }

    @Override
    public void inject(QuickAccessFragment fragment) {
        injectQuickAccessFragment(fragment);
    }

    @Override
    public void inject(MonitorDynamicFragment fragment) {
        injectMonitorDynamicFragment(fragment);
    }

    @Override
    public void inject(BasePatternListFragment fragment) {
        injectBasePatternListFragment(fragment);
    }

    @Override
    public void inject(PatternThemeListFragment fragment) {
        injectPatternThemeListFragment(fragment);
    }

    @Override
    public void inject(PatternDetailFragment fragment) {
        injectPatternDetailFragment(fragment);
    }

    @Override
    public void inject(BaseCompilationAlbumListFragment fragment) {
        injectBaseCompilationAlbumListFragment(fragment);
    }

    /**
     * Each helper returns the instance it received, though its inject overload discards the
     * result; the return only allows chaining.
     */
    private DetailMainFragment injectDetailMainFragment(DetailMainFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getDetailMainPresenter());
        return instance;
    }

    private DetailHotFragment injectDetailHotFragment(DetailHotFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getDetailHotPresenter());
        return instance;
    }

    private DetailNewFragment injectDetailNewFragment(DetailNewFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getDetailNewPresenter());
        return instance;
    }

    private DetailPresellFragment injectDetailPresellFragment(DetailPresellFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getDetailPresellPresenter());
        return instance;
    }

    private DetailGoodsFragment injectDetailGoodsFragment(DetailGoodsFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getDetailGoodsPresenter());
        return instance;
    }

    /**
     * Reuses getDetailMainPresenter, so this fragment's presenter has the same type as
     * DetailMainFragment's.
     */
    private ShopDetailRecommendShopFragment injectShopDetailRecommendShopFragment(ShopDetailRecommendShopFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getDetailMainPresenter());
        return instance;
    }

    private SearchGoodsFragment injectSearchGoodsFragment(SearchGoodsFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSearchGoodsPresenter());
        return instance;
    }

    private SearchShopFragment injectSearchShopFragment(SearchShopFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSearchShopPresenter());
        return instance;
    }

    private PictureDetailFragment injectPictureDetailFragment(PictureDetailFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getPictureDetailPresenter());
        return instance;
    }

    private BloggerShowCaseListFragment injectBloggerShowCaseListFragment(BloggerShowCaseListFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getBloggerShowCaseListPresent());
        return instance;
    }

    private DesignDetailListFragment injectDesignDetailListFragment(DesignDetailListFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getDesignDetailListPresent());
        return instance;
    }

    private FindPictureDetailFragment injectFindPictureDetailFragment(FindPictureDetailFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindPictureDetailPresent());
        return instance;
    }

    /**
     * Installs SubscribeInsPresenter on the blogger subscription fragment.
     */
    private SubscribeBloggerFragment injectSubscribeBloggerFragment(SubscribeBloggerFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSubscribeInsPresenter());
        return instance;
    }

    private SubscribeMyBloggerFragment injectSubscribeMyBloggerFragment(SubscribeMyBloggerFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSubscribeMyBloggerPresenter());
        return instance;
    }

    private RadarGoodsListFragment injectRadarGoodsListFragment(RadarGoodsListFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getRadarGoodsListPresent());
        return instance;
    }

    private FindPictureBrandDetailFragment injectFindPictureBrandDetailFragment(FindPictureBrandDetailFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindPictureBrandDetailPresent());
        return instance;
    }

    private IndexBrandAllFragment injectIndexBrandAllFragment(IndexBrandAllFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getIndexBrandAllPresenter());
        return instance;
    }

    /**
     * Installs the my-brand presenter on the general brand subscription fragment, matching
     * injectSubscribeMyBrandFragment below.
     */
    private SubscribeBrandFragment injectSubscribeBrandFragment(SubscribeBrandFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSubscribeMyBrandPresent());
        return instance;
    }

    private SubscribeMyBrandFragment injectSubscribeMyBrandFragment(SubscribeMyBrandFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSubscribeMyBrandPresent());
        return instance;
    }

    private CameraResultPicFragment injectCameraResultPicFragment(CameraResultPicFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getCameraResultPicPresent());
        return instance;
    }

    private BrandMainInsPictureDetailFragment injectBrandMainInsPictureDetailFragment(BrandMainInsPictureDetailFragment instance) {
        // Installs FindPictureDetailPresent rather than a brand-specific presenter.
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindPictureDetailPresent());
        return instance;
    }

    private SubscribeMyTopicFragment injectSubscribeMyTopicFragment(SubscribeMyTopicFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSubscribeMyTopicPresent());
        return instance;
    }

    private TopListDesignFragment injectTopListDesignFragment(TopListDesignFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTopListDesignPresent());
        return instance;
    }

    private HotBrandDetailFragment injectHotBrandDetailFragment(HotBrandDetailFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHotBrandDetailPresent());
        return instance;
    }

    private FashionTopicDetailFragment injectFashionTopicDetailFragment(FashionTopicDetailFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFashionTopicDetailPresent());
        return instance;
    }

    private FindPictureBrandSimpleListFragment injectFindPictureBrandSimpleListFragment(FindPictureBrandSimpleListFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindPictureBrandSimpleListPresent());
        return instance;
    }

    private TaobaoGoodsLibraryFragment injectTaobaoGoodsLibraryFragment(TaobaoGoodsLibraryFragment instance) {
        // Installs the lib-package HomeGoodsLibraryPresenter on the Taobao library fragment.
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeGoodsLibraryPresenter());
        return instance;
    }

    private HomeGoodsLibraryDetailFragment injectHomeGoodsLibraryDetailFragment(HomeGoodsLibraryDetailFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeGoodsLibraryDetailPresenter());
        return instance;
    }

    private MonitorTaobaoGoodsFragment injectMonitorTaobaoGoodsFragment(MonitorTaobaoGoodsFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTaobaoGoodsPresenter());
        return instance;
    }

    private GoodsSimilarFragment injectGoodsSimilarFragment(GoodsSimilarFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getGoodsSimilarPresenter());
        return instance;
    }

    private GoodsSimilarPicFragment injectGoodsSimilarPicFragment(GoodsSimilarPicFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getGoodsSimilarPicPresenter());
        return instance;
    }

    private WorkTabFragment injectWorkTabFragment(WorkTabFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getWorkTabPresenter());
        return instance;
    }

    private FindShopDetailFragment injectFindShopDetailFragment(FindShopDetailFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindShopDetailPresenter());
        return instance;
    }

    private FindShopPackageFragment injectFindShopPackageFragment(FindShopPackageFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindShopPackagePresenter());
        return instance;
    }

    private FindShopPackageDetailFragment injectFindShopPackageDetailFragment(FindShopPackageDetailFragment instance) {
        // Installs the same presenter type as FindShopPackageFragment on the detail screen.
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindShopPackagePresenter());
        return instance;
    }

    private EBrandDetailFragment injectEBrandDetailFragment(EBrandDetailFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getEBrandDetailPresenter());
        return instance;
    }

  private WorkTabInspirationFragment injectWorkTabInspirationFragment(WorkTabInspirationFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getWorkTabInspirationPresenter());

    return instance;
  }

  private ReportListFragment injectReportListFragment(ReportListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getReportListPresenter());

    return instance;
  }

  /**
   * Injects two members in order: the presenter first, then the upload style manager.
   */
  private HomeMineFragment injectHomeMineFragment(HomeMineFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeMinePresenter());
    // Fails with NullPointerException if getUploadStyleManager returns null; by then the presenter
    // is already set, so the fragment is left half injected.
    HomeMineFragment_MembersInjector.injectMUploadStyleManager(instance, Preconditions.checkNotNull(apiComponent.getUploadStyleManager(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  private BrandPublishPictureDetailFragment injectBrandPublishPictureDetailFragment(BrandPublishPictureDetailFragment instance) {
    // Installs the brand detail picture presenter on the publish picture screen.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindPictureBrandDetailPresent());

    return instance;
  }

  private BrandInsPictureDetailFragment injectBrandInsPictureDetailFragment(BrandInsPictureDetailFragment instance) {
    // Installs FindPictureDetailPresent, the same type as the find picture detail screen.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindPictureDetailPresent());

    return instance;
  }

  private CameraResultTaobaoFragment injectCameraResultTaobaoFragment(CameraResultTaobaoFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getCameraResultTaobaoPresenter());

    return instance;
  }

  private CameraResultTaobaoNewImageFragment injectCameraResultTaobaoNewImageFragment(CameraResultTaobaoNewImageFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getCameraResultTaobaoNewImagePresenter());

    return instance;
  }

  private WorkTabAllFragment injectWorkTabAllFragment(WorkTabAllFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getWorkTabAllPresenter());

    return instance;
  }

  /**
   * Uses BaseInjectActivity_MembersInjector because the target is an activity; the fragment
   * injector would not match this type.
   */
  private WorkTabSmartSortAllActivity injectWorkTabSmartSortAllActivity(WorkTabSmartSortAllActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, getWorkTabSmartSortPresenter());

    return instance;
  }

  private InspirationPictureDetailFragment injectInspirationPictureDetailFragment(InspirationPictureDetailFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getInspirationPictureDetailPresenter());

    return instance;
  }

  private PictureSimiarPicFragment injectPictureSimiarPicFragment(PictureSimiarPicFragment instance) {
    // Reuses the goods similar picture presenter for the picture similar screen.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getGoodsSimilarPicPresenter());

    return instance;
  }

  private ZkSearchBrandFragment injectZkSearchBrandFragment(ZkSearchBrandFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSearchBrandPresent());

    return instance;
  }

  private ZkSearchPictureFragment injectZkSearchPictureFragment(ZkSearchPictureFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSearchPicturePresenter());

    return instance;
  }

  private ZkSearchPublishFragment injectZkSearchPublishFragment(ZkSearchPublishFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSearchPublishPresent());

    return instance;
  }

  private ZkSearchTopicFragment injectZkSearchTopicFragment(ZkSearchTopicFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSearchTopicPresent());

    return instance;
  }

  private MonitorTiktokHostOverviewFragment injectMonitorTiktokHostOverviewFragment(MonitorTiktokHostOverviewFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokHostOverviewPresenter());

    return instance;
  }

  private MonitorTiktokGoodsFragment injectMonitorTiktokGoodsFragment(MonitorTiktokGoodsFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokGoodsPresenter());

    return instance;
  }

  private MonitorTiktokLiveFragment injectMonitorTiktokLiveFragment(MonitorTiktokLiveFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokLivePresenter());

    return instance;
  }

  private MonitorTiktokVideoSubFragment injectMonitorTiktokVideoSubFragment(MonitorTiktokVideoSubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokVideoPresenter());

    return instance;
  }

  private TikTokGoodsDetailSubFragment injectTikTokGoodsDetailSubFragment(TikTokGoodsDetailSubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokGoodsDetailSubPresenter());

    return instance;
  }

  private TikTokGoodsDetailLiveFragment injectTikTokGoodsDetailLiveFragment(TikTokGoodsDetailLiveFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokGoodsDetailLivePresenter());

    return instance;
  }

  private TiktokSearchGoodsFragment injectTiktokSearchGoodsFragment(TiktokSearchGoodsFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokSearchGoodsPresenter());

    return instance;
  }

  private TiktokSearchHostFragment injectTiktokSearchHostFragment(TiktokSearchHostFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokSearchHostPresenter());

    return instance;
  }

  private TiktokSearchLiveFragment injectTiktokSearchLiveFragment(TiktokSearchLiveFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokSearchLivePresenter());

    return instance;
  }

  private TikTokGoodsDetailAutherSubFragment injectTikTokGoodsDetailAutherSubFragment(TikTokGoodsDetailAutherSubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokGoodsDetailAutherPresenter());

    return instance;
  }

  private TiktokGoodsSimilarFragment injectTiktokGoodsSimilarFragment(TiktokGoodsSimilarFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokGoodsSimilarPresenter());

    return instance;
  }

  private HostDetailFansFragment injectHostDetailFansFragment(HostDetailFansFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHostDetailFansPresenter());

    return instance;
  }

  private TiktokSearchShopFragment injectTiktokSearchShopFragment(TiktokSearchShopFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokSearchShopPresenter());

    return instance;
  }

  private TiktokGoodsDetailVideoFragment injectTiktokGoodsDetailVideoFragment(TiktokGoodsDetailVideoFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokGoodsDetailVideoPresenter());

    return instance;
  }

  private TiktokShopDetailMainFragment injectTiktokShopDetailMainFragment(TiktokShopDetailMainFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getShopDetailMainPresenter());

    return instance;
  }

  private TiktokShopDetailGoodsSubFragment injectTiktokShopDetailGoodsSubFragment(TiktokShopDetailGoodsSubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getShopDetailGoodsSubPresenter());

    return instance;
  }

  private TiktokShopDetailLiveFragment injectTiktokShopDetailLiveFragment(TiktokShopDetailLiveFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokShopDetailLivePresenter());

    return instance;
  }

  private TiktokShopDetailHostSubFragment injectTiktokShopDetailHostSubFragment(TiktokShopDetailHostSubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getShopDetailHostSubPresenter());

    return instance;
  }

  private GoodsDetailTiktokMainFragment injectGoodsDetailTiktokMainFragment(GoodsDetailTiktokMainFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getGoodsDetailTiktokMainPresenter());

    return instance;
  }

  private TiktokSearchVideoFragment injectTiktokSearchVideoFragment(TiktokSearchVideoFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokSearchVideoPresenter());

    return instance;
  }

  private TiktokShopDetailVideoFragment injectTiktokShopDetailVideoFragment(TiktokShopDetailVideoFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokShopDetailVideoPresenter());

    return instance;
  }

  private MonitorTiktokShopGoodsSubFragment injectMonitorTiktokShopGoodsSubFragment(MonitorTiktokShopGoodsSubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokShopGoodsPresenter());

    return instance;
  }

  private MonitorTiktokShopOverviewFragment injectMonitorTiktokShopOverviewFragment(MonitorTiktokShopOverviewFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokShopOverviewPresenter());

    return instance;
  }

  private SampleDetailFragment injectSampleDetailFragment(SampleDetailFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSampleDetailPresenter());

    return instance;
  }

  private InspirationSingleSearchFragment injectInspirationSingleSearchFragment(InspirationSingleSearchFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getInspirationSingleSearchPresenter());

    return instance;
  }

  private InspirationSearchPicFragment injectInspirationSearchPicFragment(InspirationSearchPicFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getInspirationSingleSearchPresenter());

    return instance;
  }

  private SearchInspirationFragment injectSearchInspirationFragment(SearchInspirationFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSearchInspirationPresenter());

    return instance;
  }

  private InspirationSearchSampleFragment injectInspirationSearchSampleFragment(InspirationSearchSampleFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getInspirationSearchSamplePresenter());

    return instance;
  }

  private HomeMainFragment injectHomeMainFragment(HomeMainFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeMainPresenter());

    return instance;
  }

  private HomeMainTaobaoFragment injectHomeMainTaobaoFragment(HomeMainTaobaoFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeMainTaobaoPresenter());

    return instance;
  }

  private HomeMainTiktokFragment injectHomeMainTiktokFragment(HomeMainTiktokFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeMainTiktokPresenter());

    return instance;
  }

  private HomeMainInsFragment injectHomeMainInsFragment(HomeMainInsFragment instance) {
    // The Ins home tab gets the trend list presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getInsTrendListPresent());

    return instance;
  }

  private HomeMainMarketFragment injectHomeMainMarketFragment(HomeMainMarketFragment instance) {
    // The market home tab gets the find picture market detail presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindPictureMarketDetailPresenter());

    return instance;
  }

  private MonitorMyTiktokShopFragment injectMonitorMyTiktokShopFragment(MonitorMyTiktokShopFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokShopPresenter());

    return instance;
  }

  private MonitorMyTiktokHostFragment injectMonitorMyTiktokHostFragment(MonitorMyTiktokHostFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokHostPresenter());

    return instance;
  }

  private SubscribeTopicOverviewFragment injectSubscribeTopicOverviewFragment(SubscribeTopicOverviewFragment instance) {
    // Installs the my-topic presenter on the topic overview screen.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSubscribeMyTopicPresent());

    return instance;
  }

  private MonitorMyTaobaoShopFragment injectMonitorMyTaobaoShopFragment(MonitorMyTaobaoShopFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorShopPresenter());

    return instance;
  }

  private MonitorMyTaobaoGoodsFragment injectMonitorMyTaobaoGoodsFragment(MonitorMyTaobaoGoodsFragment instance) {
    // Installs GoodsMonitorPresenter, which also serves both MonitorTaobaoGoodsAllFragment
    // classes.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getGoodsMonitorPresenter());

    return instance;
  }

  private MonitorTaobaoShopOverviewFragment injectMonitorTaobaoShopOverviewFragment(MonitorTaobaoShopOverviewFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getShopMonitorPresenter());

    return instance;
  }

  private MonitorTaobaoGoodsAllFragment injectMonitorTaobaoGoodsAllFragment(MonitorTaobaoGoodsAllFragment instance) {
    // Same presenter type as injectMonitorMyTaobaoGoodsFragment.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getGoodsMonitorPresenter());

    return instance;
  }

  private MonitorTopicFragment injectMonitorTopicFragment(MonitorTopicFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTopicPresenter());
    return instance;
  }

  private TikTokGoodsLibrarySubFragment injectTikTokGoodsLibrarySubFragment(TikTokGoodsLibrarySubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeTiktokLibraryDetailPresenter());
    return instance;
  }

  private HomeGoodsLibraryAllFragment injectHomeGoodsLibraryAllFragment(HomeGoodsLibraryAllFragment instance) {
    // Installs OptHotTagGoodsPresenter on the all-goods library tab.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getOptHotTagGoodsPresenter());
    return instance;
  }

  private GroupManageBloggerFragment injectGroupManageBloggerFragment(GroupManageBloggerFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getGroupManageBloggerPresenter());
    return instance;
  }

  private GroupManageTbFragment injectGroupManageTbFragment(GroupManageTbFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getGroupManageTbPresenter());
    return instance;
  }

  private TikTokGallerySubFragment injectTikTokGallerySubFragment(TikTokGallerySubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokGallerySubPresenter());
    return instance;
  }

  private TiktokSearchBrandFragment injectTiktokSearchBrandFragment(TiktokSearchBrandFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokSearchBrandPresenter());
    return instance;
  }

  private TikTokBrandSubOverviewFragment injectTikTokBrandSubOverviewFragment(TikTokBrandSubOverviewFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTikTokBrandSubOverviewPresenter());
    return instance;
  }

  private TikTokBrandSubGalleryAnalyzeFragment injectTikTokBrandSubGalleryAnalyzeFragment(TikTokBrandSubGalleryAnalyzeFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTikTokBrandSubGalleryAnalyzePresenter());
    return instance;
  }

  private TikTokBrandSubLiveAnalyzeFragment injectTikTokBrandSubLiveAnalyzeFragment(TikTokBrandSubLiveAnalyzeFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTikTokBrandSubLiveAnalyzePresenter());
    return instance;
  }

  private TikTokBrandSubGoodsListFragment injectTikTokBrandSubGoodsListFragment(TikTokBrandSubGoodsListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTikTokBrandSubGoodsPresenter());
    return instance;
  }

  private TiktokBrandSubHostAnalyzeListFragment injectTiktokBrandSubHostAnalyzeListFragment(TiktokBrandSubHostAnalyzeListFragment instance) {
    // Reuses the shop detail host presenter for brand host analysis.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getShopDetailHostSubPresenter());
    return instance;
  }

  private BloggerPostsFragment injectBloggerPostsFragment(BloggerPostsFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getBloggerPostPresenter());
    return instance;
  }

  private BloggerRecommendMonitorFragment injectBloggerRecommendMonitorFragment(BloggerRecommendMonitorFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getBloggerRecommendMonitorPresenter());
    return instance;
  }

  private BloggerPostsSearchFragment injectBloggerPostsSearchFragment(BloggerPostsSearchFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getBloggerPostsSearchPresenter());
    return instance;
  }

  private BloggerNoteAnalyzeFragment injectBloggerNoteAnalyzeFragment(BloggerNoteAnalyzeFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getBloggerNoteAnalyzePresenter());
    return instance;
  }

  private TiktokLibraryFragment injectTiktokLibraryFragment(TiktokLibraryFragment instance) {
    // Shares its presenter type with injectTiktokGoodsLibFragment.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeTiktokGoodsLibraryPresenter());
    return instance;
  }

  private TiktokGalleryFragment injectTiktokGalleryFragment(TiktokGalleryFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTikTokGalleryPresenter());
    return instance;
  }

  private FindPictureFragment injectFindPictureFragment(FindPictureFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindPicturePresent());
    return instance;
  }

  private FindShopFragment injectFindShopFragment(FindShopFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindShopPresenter());
    return instance;
  }

  /**
   * The parameter type is fully qualified because ChooseHelperFindCategoryFragment is not
   * imported.
   */
  private com.talravel.aidata.mvp.aidata.choosehelper.view.fragment.ChooseHelperFindCategoryFragment injectChooseHelperFindCategoryFragment(
      com.talravel.aidata.mvp.aidata.choosehelper.view.fragment.ChooseHelperFindCategoryFragment instance) {
    // Installs the find page presenter on the find category screen.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getChooseHelperFindPagePresenter());
    return instance;
  }

  private CameraResultTiktokFragment injectCameraResultTiktokFragment(CameraResultTiktokFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getCameraResultTiktokPresenter());
    return instance;
  }

  private GroupManageTiktokFragment injectGroupManageTiktokFragment(GroupManageTiktokFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getGroupManageTiktokPresenter());
    return instance;
  }

  private InsBindDetailImportSuccessFragment injectInsBindDetailImportSuccessFragment(InsBindDetailImportSuccessFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getInsBindDetailImportSuccessPresenter());
    return instance;
  }

  private InsBindDetailImportErrorFragment injectInsBindDetailImportErrorFragment(InsBindDetailImportErrorFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getInsBindDetailImportErrorPresenter());
    return instance;
  }

  private BindDetailSubFragment injectBindDetailSubFragment(BindDetailSubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getBindDetailSubPresenter());
    return instance;
  }

  private XhsBindDetailImportErrorFragment injectXhsBindDetailImportErrorFragment(XhsBindDetailImportErrorFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getXhsBindDetailImportErrorPresenter());
    return instance;
  }

  private BloggerInsGoodsFragment injectBloggerInsGoodsFragment(BloggerInsGoodsFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getBloggerInsGoodsPresenter());
    return instance;
  }

  private BloggerLibListFragment injectBloggerLibListFragment(BloggerLibListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getBloggerLibListPresent());
    return instance;
  }

  private IncludeInfoFragment injectIncludeInfoFragment(IncludeInfoFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getIncludeInfoPresenter());
    return instance;
  }

  private TiktokGoodsLibFragment injectTiktokGoodsLibFragment(TiktokGoodsLibFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeTiktokGoodsLibraryPresenter());
    return instance;
  }

  private ChooseTemplateFragment injectChooseTemplateFragment(ChooseTemplateFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeMainChooseTemplatePresenter());
    return instance;
  }

  private TopGoodsDetailFragmentV2 injectTopGoodsDetailFragmentV2(TopGoodsDetailFragmentV2 instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTopGoodsDetailPresenter());
    return instance;
  }

  private TaoBaoLeaderBoardRootFragment injectTaoBaoLeaderBoardRootFragment(TaoBaoLeaderBoardRootFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTaoBaoLeaderBoardRootPresenter());
    return instance;
  }

  private ListSearchFragment injectListSearchFragment(ListSearchFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getListSearchPresenter());
    return instance;
  }

  private HomeMainSelectedFragment injectHomeMainSelectedFragment(HomeMainSelectedFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeMainSelectedPresenter());
    return instance;
  }

  private HomeMainTrendFragment injectHomeMainTrendFragment(HomeMainTrendFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeMainTrendPresenter());
    return instance;
  }

  private TopShopDetailFragmentV2 injectTopShopDetailFragmentV2(TopShopDetailFragmentV2 instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTopShopDetailPresenter());
    return instance;
  }

  private TopBrandsDetailFragmentV2 injectTopBrandsDetailFragmentV2(TopBrandsDetailFragmentV2 instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTopBrandDetailPresenter());
    return instance;
  }

  private TopWordsDetailFragmentV2 injectTopWordsDetailFragmentV2(TopWordsDetailFragmentV2 instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTopWordsPresenter());
    return instance;
  }

  private TaoBaoNewProductFragment injectTaoBaoNewProductFragment(TaoBaoNewProductFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTaoBaoNewProductPresenter());
    return instance;
  }

  private TikTokLeaderBoardRootFragment injectTikTokLeaderBoardRootFragment(TikTokLeaderBoardRootFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTikTokLeaderBoardRootPresenter());
    return instance;
  }

  private TiktokTopGoodsFragmentV2 injectTiktokTopGoodsFragmentV2(TiktokTopGoodsFragmentV2 instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokTopGoodsPresenter());
    return instance;
  }

  private TiktokTopHostFragmentV2 injectTiktokTopHostFragmentV2(TiktokTopHostFragmentV2 instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokTopHostPresenter());
    return instance;
  }

  private TiktokTopShopFragmentV2 injectTiktokTopShopFragmentV2(TiktokTopShopFragmentV2 instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokTopShopPresenter());
    return instance;
  }

  private TiktokTopBrandFragmentV2 injectTiktokTopBrandFragmentV2(TiktokTopBrandFragmentV2 instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokTopBrandPresenter());
    return instance;
  }

  private TiktokTopLiveFragmentV2 injectTiktokTopLiveFragmentV2(TiktokTopLiveFragmentV2 instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokTopLivePresenter());
    return instance;
  }

  private TiktokTopTopicFragmentV2 injectTiktokTopTopicFragmentV2(TiktokTopTopicFragmentV2 instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokTopTopicPresenter());
    return instance;
  }

  private TiktokTopVideoFragmentV2 injectTiktokTopVideoFragmentV2(TiktokTopVideoFragmentV2 instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokTopVideoPresenter());
    return instance;
  }

  private ZkTopPictureFragment1 injectZkTopPictureFragment1(ZkTopPictureFragment1 instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getZkTopDetailPresenter());
    return instance;
  }

  private TaoBaoCategoryFragment injectTaoBaoCategoryFragment(TaoBaoCategoryFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTabBaoCategoryPresenter());
    return instance;
  }

  private TikTokCategoryFragment injectTikTokCategoryFragment(TikTokCategoryFragment instance) {
    // The Tiktok category screen gets the Taobao-named category presenter, the same type as
    // TaoBaoCategoryFragment.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTabBaoCategoryPresenter());
    return instance;
  }

  private TikTokNewProductFragment injectTikTokNewProductFragment(TikTokNewProductFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTikTokNewProductPresenter());
    return instance;
  }

  private SubInspirationListFragment injectSubInspirationListFragment(SubInspirationListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSubInspirationListPresenter());
    return instance;
  }

  private MoreInspirationFragment injectMoreInspirationFragment(MoreInspirationFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMoreInspirationPresenter());
    return instance;
  }

  private InspirationDetailListFragment injectInspirationDetailListFragment(InspirationDetailListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getInspirationDetailListPresenter());
    return instance;
  }

  private InspirationPictureDetailStyleDuplicationFragment injectInspirationPictureDetailStyleDuplicationFragment(InspirationPictureDetailStyleDuplicationFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getInspirationPictureDetailStyleDuplicationPresenter());
    return instance;
  }

  private InspirationPictureDetailTotalFragment injectInspirationPictureDetailTotalFragment(InspirationPictureDetailTotalFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getInspirationPictureDetailTotalPresenter());
    return instance;
  }

  private InspirationPictureDetailInfoFragment injectInspirationPictureDetailInfoFragment(InspirationPictureDetailInfoFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getInspirationPictureDetailInfoPresenter());
    return instance;
  }

  private TotalSearchFragment injectTotalSearchFragment(TotalSearchFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTotalSearchPresenter());
    return instance;
  }

  private TotalSearchItemSubFragment injectTotalSearchItemSubFragment(TotalSearchItemSubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTotalSearchItemSubPresenter());
    return instance;
  }

  private TotalSearchMainBodySubFragment injectTotalSearchMainBodySubFragment(TotalSearchMainBodySubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTotalSearchMainBodySubPresenter());
    return instance;
  }

  private SearchShopGoodsFragment injectSearchShopGoodsFragment(SearchShopGoodsFragment instance) {
    // Goods search within a shop runs on SearchGoodsPresenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSearchGoodsPresenter());
    return instance;
  }

  private CameraSearchFragment injectCameraSearchFragment(CameraSearchFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getCameraPresenter());
    return instance;
  }

  private ScanFragment injectScanFragment(ScanFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getScanPresenter());
    return instance;
  }

  private TiktokHostLibFragment injectTiktokHostLibFragment(TiktokHostLibFragment instance) {
    // The host library screen runs on the host search presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokSearchHostPresenter());
    return instance;
  }

  private TiktokGoodsDetailHostFragment injectTiktokGoodsDetailHostFragment(TiktokGoodsDetailHostFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokGoodsDetailHostPresenter());
    return instance;
  }

  private HostGoodsListFragment injectHostGoodsListFragment(HostGoodsListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHostDetailGoodsSubPresenter());
    return instance;
  }

  private HostLiveListFragment injectHostLiveListFragment(HostLiveListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHostDetailLiveInfoPresenter());
    return instance;
  }

  private HostVideoListFragment injectHostVideoListFragment(HostVideoListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHostDetailVideoPresenter());
    return instance;
  }

  private TikTokHostGoodsFragment injectTikTokHostGoodsFragment(TikTokHostGoodsFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTikTokHostGoodsPresenter());
    return instance;
  }

  private HostGoodsAnalysisFragment injectHostGoodsAnalysisFragment(HostGoodsAnalysisFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHostGoodAnalyzePresenter());
    return instance;
  }

  private TikTokHostLiveFragment injectTikTokHostLiveFragment(TikTokHostLiveFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTikTokHostLivePresenter());
    return instance;
  }

  private HostLiveAnalysisFragment injectHostLiveAnalysisFragment(HostLiveAnalysisFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHostLiveAnalyzePresenter());
    return instance;
  }

  private TikTokHostVideoFragment injectTikTokHostVideoFragment(TikTokHostVideoFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTikTokHostVideoPresenter());
    return instance;
  }

  private HostVideoAnalysisFragment injectHostVideoAnalysisFragment(HostVideoAnalysisFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHostVideoAnalyzePresenter());
    return instance;
  }

  private TikTokCooperationFragment injectTikTokCooperationFragment(TikTokCooperationFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTikTokHostCoopPresenter());
    return instance;
  }

  private HostCooperateShopFragment injectHostCooperateShopFragment(HostCooperateShopFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHostCoopShopPresenter());
    return instance;
  }

  private HostCooperateBrandFragment injectHostCooperateBrandFragment(HostCooperateBrandFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHostCoopBrandPresenter());
    return instance;
  }

  private TikTokHostSellGoodsLiveFragment injectTikTokHostSellGoodsLiveFragment(TikTokHostSellGoodsLiveFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTikTokHostSellGoodsLivePresenter());
    return instance;
  }

  private TikTokHostSellGoodsVideoFragment injectTikTokHostSellGoodsVideoFragment(TikTokHostSellGoodsVideoFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTikTokHostSellGoodsVideoPresenter());
    return instance;
  }

  private TikTokHostSellGoodsFragment injectTikTokHostSellGoodsFragment(TikTokHostSellGoodsFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTikTokHostSellGoodsPresenter());
    return instance;
  }

  private TikTokHostSellGoodsShopFragment injectTikTokHostSellGoodsShopFragment(TikTokHostSellGoodsShopFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTikTokHostSellGoodsShopPresenter());
    return instance;
  }

  private TiktokGoodsSellSubFragment injectTiktokGoodsSellSubFragment(TiktokGoodsSellSubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokGoodsSellSubPresenter());
    return instance;
  }

  private TiktokGoodsDetailLiveListFragment injectTiktokGoodsDetailLiveListFragment(TiktokGoodsDetailLiveListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokGoodsLiveListPresenter());
    return instance;
  }

  private TiktokGoodsDetailLiveAnalysisFragment injectTiktokGoodsDetailLiveAnalysisFragment(TiktokGoodsDetailLiveAnalysisFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokGoodsLiveAnalysisPresenter());
    return instance;
  }

  private TiktokGoodsDetailHostListFragment injectTiktokGoodsDetailHostListFragment(TiktokGoodsDetailHostListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokGoodsDetailHostListPresenter());
    return instance;
  }

  private TiktokGoodsDetailVideoListFragment injectTiktokGoodsDetailVideoListFragment(TiktokGoodsDetailVideoListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokGoodsDetailVideoListPresenter());
    return instance;
  }

  private TiktokGoodsDetailVideoAnalysisFragment injectTiktokGoodsDetailVideoAnalysisFragment(TiktokGoodsDetailVideoAnalysisFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokGoodsDetailVideoAnalysisPresenter());
    return instance;
  }

  private TiktokGoodsDetailHostAnalysisFragment injectTiktokGoodsDetailHostAnalysisFragment(TiktokGoodsDetailHostAnalysisFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTiktokGoodsDetailHostAnalysisPresenter());
    return instance;
  }

  private AboutZhiYiFragment injectAboutZhiYiFragment(AboutZhiYiFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getAboutZhiyiPresenter());
    return instance;
  }

  private MonitorTiktokHostRealTimeGoodsFragment injectMonitorTiktokHostRealTimeGoodsFragment(MonitorTiktokHostRealTimeGoodsFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokRealTimeGoodsPresenter());
    return instance;
  }

  private MonitorTiktokHostRealTimeLiveFragment injectMonitorTiktokHostRealTimeLiveFragment(MonitorTiktokHostRealTimeLiveFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokRealTimeLivePresenter());
    return instance;
  }

  private MonitorTiktokHostCoopShopSubFragment injectMonitorTiktokHostCoopShopSubFragment(MonitorTiktokHostCoopShopSubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokHostCoopShopPresenter());
    return instance;
  }

  private MonitorTiktokHostCoopBrandSubFragment injectMonitorTiktokHostCoopBrandSubFragment(MonitorTiktokHostCoopBrandSubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokHostCoopBrandPresenter());
    return instance;
  }

  private MonitorTiktokShopCoopHostSubFragment injectMonitorTiktokShopCoopHostSubFragment(MonitorTiktokShopCoopHostSubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokShopCoopHostPresenter());
    return instance;
  }

  private MonitorTiktokShopCoopVideoFragment injectMonitorTiktokShopCoopVideoFragment(MonitorTiktokShopCoopVideoFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokShopCoopVideoPresenter());
    return instance;
  }

  private MonitorTiktokShopCoopLiveFragment injectMonitorTiktokShopCoopLiveFragment(MonitorTiktokShopCoopLiveFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokShopCoopLivePresenter());
    return instance;
  }

  private PaletteLibFragment injectPaletteLibFragment(PaletteLibFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getPaletteLibPresenter());
    return instance;
  }

  private BloggerPinterestBoardFragment injectBloggerPinterestBoardFragment(BloggerPinterestBoardFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getBloggerPinterestBoardPresenter());
    return instance;
  }

  private ZkSearchPinterestPaletteFragment injectZkSearchPinterestPaletteFragment(ZkSearchPinterestPaletteFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSearchPinterestBoardPresenter());
    return instance;
  }

  private NoteListFragment injectNoteListFragment(NoteListFragment instance) {
    // NoteListPresenter is built with no arguments, so this injection never reads apiComponent and
    // cannot fail on a null Retrofit helper.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new NoteListPresenter());
    return instance;
  }

  private ZxhHostListFragment injectZxhHostListFragment(ZxhHostListFragment instance) {
    // No-argument presenter; apiComponent is not read.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ZxhHostListPresenter());
    return instance;
  }

  private ZxhBrandDetailOverviewFragment injectZxhBrandDetailOverviewFragment(ZxhBrandDetailOverviewFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getZxhBrandDetailOverViewPresenter());
    return instance;
  }

  private ZxhSubscribeDialogFragment injectZxhSubscribeDialogFragment(ZxhSubscribeDialogFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getZxhSubscribePresenter());
    return instance;
  }

  private ZxhBrandListFragment injectZxhBrandListFragment(ZxhBrandListFragment instance) {
    // No-argument presenter, unlike ZxhBrandDetailOverviewFragment's, which needs the Retrofit
    // helper.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ZxhBrandListPresenter());
    return instance;
  }

  private ZxhNoteDetailOverViewFragment injectZxhNoteDetailOverViewFragment(ZxhNoteDetailOverViewFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getZxhNoteDetailOverViewInfoPresenter());
    return instance;
  }

  private ZxhHostDetailOverviewFragment injectZxhHostDetailOverviewFragment(ZxhHostDetailOverviewFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getZxhHostDetailOverviewPresenter());
    return instance;
  }

  private ZxhNoteDetailCommentAnalyzeFragment injectZxhNoteDetailCommentAnalyzeFragment(ZxhNoteDetailCommentAnalyzeFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getZxhNoteDetailCommentAnalyzePresenter());
    return instance;
  }

  private GoodsTiktokDetailVideoFragment injectGoodsTiktokDetailVideoFragment(GoodsTiktokDetailVideoFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getGoodsTiktokDetailVideoPresenter());
    return instance;
  }

  private NoteLibTitleContainerFragment injectNoteLibTitleContainerFragment(NoteLibTitleContainerFragment instance) {
    // The three title container helpers use the same presenter type.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getLibChannelPresenter());
    return instance;
  }

  private RealTimeNoteTitleContainerFragment injectRealTimeNoteTitleContainerFragment(RealTimeNoteTitleContainerFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getLibChannelPresenter());
    return instance;
  }

  private HostLibTitleContainerFragment injectHostLibTitleContainerFragment(HostLibTitleContainerFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getLibChannelPresenter());
    return instance;
  }

  private BrandMainTotalFragment injectBrandMainTotalFragment(BrandMainTotalFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getBrandMainTotalPresenter());
    return instance;
  }

  private ZhiKuanPicListFragment injectZhiKuanPicListFragment(ZhiKuanPicListFragment instance) {
    // ProxyPicListPresenter takes no arguments, so this injection needs nothing from apiComponent.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyPicListPresenter());
    return instance;
  }

  private HomeMainSiteFragment injectHomeMainSiteFragment(HomeMainSiteFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeMainSiteFilterPresenter());
    return instance;
  }

  private ZhiKuanTopicListFragment injectZhiKuanTopicListFragment(ZhiKuanTopicListFragment instance) {
    // No-argument proxy presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyTopicListPresenter());
    return instance;
  }

  private ZhiKuanBloggerListFragment injectZhiKuanBloggerListFragment(ZhiKuanBloggerListFragment instance) {
    // No-argument proxy presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyBloggerListPresenter());
    return instance;
  }

  private ZhiKuanPaletteListFragment injectZhiKuanPaletteListFragment(ZhiKuanPaletteListFragment instance) {
    // No-argument proxy presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyPaletteListPresenter());
    return instance;
  }

  private CameraAllResultFragment injectCameraAllResultFragment(CameraAllResultFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getCameraAllResultPresent());
    return instance;
  }

  private ZxhGoodsListFragment injectZxhGoodsListFragment(ZxhGoodsListFragment instance) {
    // No-argument proxy presenter for the Zxh goods list.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ZxhProxyGoodsListPresenter());
    return instance;
  }

  private ZxhShopListFragment injectZxhShopListFragment(ZxhShopListFragment instance) {
    // No-argument presenter for the Zxh shop list.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ZxhShopListPresenter());
    return instance;
  }

  private ZxhGoodsDetailOverViewFragment injectZxhGoodsDetailOverViewFragment(ZxhGoodsDetailOverViewFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getZxhGoodsDetailOverViewPresenter());
    return instance;
  }

  private ZxhLiveListFragment injectZxhLiveListFragment(ZxhLiveListFragment instance) {
    // No-argument presenter for the Zxh live list.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ZxhLiveListPresenter());
    return instance;
  }

  private ZxhGoodsDetailPropertyAnalyzeFragment injectZxhGoodsDetailPropertyAnalyzeFragment(ZxhGoodsDetailPropertyAnalyzeFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getZxhGoodsDetailPropertyAnalyzePresenter());
    return instance;
  }

  private ZxhLiveDetailOverviewFragment injectZxhLiveDetailOverviewFragment(ZxhLiveDetailOverviewFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getZxhLiveDetailOverviewPresenter());
    return instance;
  }

  private ZxhLiveDetailAnalyseFragment injectZxhLiveDetailAnalyseFragment(ZxhLiveDetailAnalyseFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getZxhLiveDetailAnalysePresenter());
    return instance;
  }

  private ZxhShopDetailOverviewFragment injectZxhShopDetailOverviewFragment(ZxhShopDetailOverviewFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getZxhShopDetailOverviewPresenter());
    return instance;
  }

  private MonitorMySiteFragment injectMonitorMySiteFragment(MonitorMySiteFragment instance) {
    // The my-site monitor reuses SubscribeMyBloggerPresenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSubscribeMyBloggerPresenter());
    return instance;
  }

  private MonitorSiteFragment injectMonitorSiteFragment(MonitorSiteFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorSitePresenter());
    return instance;
  }

  private ZkBaseSiteListFragment injectZkBaseSiteListFragment(ZkBaseSiteListFragment instance) {
    // No-argument ProxySiteListPresenter; only the site filter fragment needs the Retrofit helper.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxySiteListPresenter());
    return instance;
  }

  private ZkSiteLibFilterFragment injectZkSiteLibFilterFragment(ZkSiteLibFilterFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getZkSiteLibFilterPresenter());
    return instance;
  }

  private BrandPackFragment injectBrandPackFragment(BrandPackFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getBrandPackPresenter());
    return instance;
  }

  private HomeMainStyleFragment injectHomeMainStyleFragment(HomeMainStyleFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeMainStylePresenter());
    return instance;
  }

  private ReportDetailBatchListFragment injectReportDetailBatchListFragment(ReportDetailBatchListFragment instance) {
    // No-argument presenter; the activity-package ReportDetailBatchListFragment gets the same
    // class in injectReportDetailBatchListFragment2.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ReportDetailBatchListPresenter());
    return instance;
  }

  private HomeTikTokGoodsListFragment injectHomeTikTokGoodsListFragment(HomeTikTokGoodsListFragment instance) {
    // Three helpers share the no-argument ProxyHomeTikTokGoodsBeanPresenter type: this one,
    // TikTokGoodsLibListFragment's and TikTokGoodsListFragment's.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyHomeTikTokGoodsBeanPresenter());
    return instance;
  }

  private TikTokGoodsLibListFragment injectTikTokGoodsLibListFragment(TikTokGoodsLibListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyHomeTikTokGoodsBeanPresenter());
    return instance;
  }

  private TikTokTopGoodsListFragment injectTikTokTopGoodsListFragment(TikTokTopGoodsListFragment instance) {
    // The batch top goods list uses the no-argument V2 presenter, not getTiktokTopGoodsPresenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new TikTokTopGoodsPresenterV2());
    return instance;
  }

  private TikTokTopVideoListFragment injectTikTokTopVideoListFragment(TikTokTopVideoListFragment instance) {
    // No-argument V2 presenter for the batch top video list.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new TikTokTopVideoPresenterV2());
    return instance;
  }

  private TaoBaoGoodsBatchOpListFragment injectTaoBaoGoodsBatchOpListFragment(TaoBaoGoodsBatchOpListFragment instance) {
    // Shared no-argument type with injectTaobaoFabricGoodsListFragment.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyHomeTaoBaoGoodsBeanPresenter());
    return instance;
  }

  private TikTokVideoListFragment injectTikTokVideoListFragment(TikTokVideoListFragment instance) {
    // Shared no-argument type with injectMonitorTikTokShopCoopVideoListFragment.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyTikTokVideoBeanPresenter());
    return instance;
  }

  private TikTokGoodsListFragment injectTikTokGoodsListFragment(TikTokGoodsListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyHomeTikTokGoodsBeanPresenter());
    return instance;
  }

  private TaoBaoLeaderBoardGoodsListFragment injectTaoBaoLeaderBoardGoodsListFragment(TaoBaoLeaderBoardGoodsListFragment instance) {
    // No-argument presenter for the Taobao leader board goods list.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new TaoLeaderBoardGoodsListPresenter());
    return instance;
  }

  private MonitorTikTokShopCoopVideoListFragment injectMonitorTikTokShopCoopVideoListFragment(MonitorTikTokShopCoopVideoListFragment instance) {
    // The monitor coop video list uses the generic video bean presenter, not
    // MonitorTiktokShopCoopVideoPresenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyTikTokVideoBeanPresenter());
    return instance;
  }

  private GoodsSellDetailFragment injectGoodsSellDetailFragment(GoodsSellDetailFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getGoodsSellDetailPresenter());
    return instance;
  }

  private TaobaoGoodsLibraryNewImageFragment injectTaobaoGoodsLibraryNewImageFragment(TaobaoGoodsLibraryNewImageFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTaobaoNewImageGalleryPresenter());
    return instance;
  }

  private TaobaoFabricGoodsListFragment injectTaobaoFabricGoodsListFragment(TaobaoFabricGoodsListFragment instance) {
    // The fabric goods list uses the Taobao goods bean proxy presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyHomeTaoBaoGoodsBeanPresenter());
    return instance;
  }

  private TaoBaoGoodsDetailFragment injectTaoBaoGoodsDetailFragment(TaoBaoGoodsDetailFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getGoodsDetailPresenter());
    return instance;
  }

  private FabricListFragment injectFabricListFragment(FabricListFragment instance) {
    // No-argument presenter; FabricDetailFragment and FabricAttrInfoFragment use Retrofit-backed
    // getters.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyFabricListPresenter());
    return instance;
  }

  private FabricDetailFragment injectFabricDetailFragment(FabricDetailFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFabricDetailPresenter());
    return instance;
  }

  private FabricAttrInfoFragment injectFabricAttrInfoFragment(FabricAttrInfoFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFabricAttrInfoPresenter());
    return instance;
  }

  private QuickAccessFragment injectQuickAccessFragment(QuickAccessFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getQuickAccessPresenter());
    return instance;
  }

  private MonitorDynamicFragment injectMonitorDynamicFragment(MonitorDynamicFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorDynamicPresenter());
    return instance;
  }

  private BasePatternListFragment injectBasePatternListFragment(BasePatternListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getProxyPatternListPresenter());
    return instance;
  }

  private PatternThemeListFragment injectPatternThemeListFragment(PatternThemeListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getProxyPatternThemeListPresenter());
    return instance;
  }

  private PatternDetailFragment injectPatternDetailFragment(PatternDetailFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getPatternDetailPresenter());
    return instance;
  }

  private BaseCompilationAlbumListFragment injectBaseCompilationAlbumListFragment(BaseCompilationAlbumListFragment instance) {
    // No-argument presenter; the type name is spelled Ablum.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new BaseCompilationAblumListPresenter());
    return instance;
  }

  /**
   * Empty body: calling this leaves every field of the fragment untouched, so any presenter it
   * needs has to come from somewhere else.
   */
  @Override
  public void inject(HomeMainPatternFragment fragment) {
  }

  /**
   * Empty; injects nothing.
   */
  @Override
  public void inject(HomeMonitoringFragment fragment) {
  }

  /**
   * Empty, though the matching sub-fragment gets MonitorTiktokHostCoopBrandPresenter.
   */
  @Override
  public void inject(MonitorTiktokHostCoopBrandFragment fragment) {
  }

  /**
   * Empty, though the matching sub-fragment gets MonitorTiktokHostCoopShopPresenter.
   */
  @Override
  public void inject(MonitorTiktokHostCoopShopFragment fragment) {
  }

  /**
   * Empty; injects nothing.
   */
  @Override
  public void inject(TaobaoGoodsLibraryFabricFragment fragment) {
  }

  /**
   * Empty, while TiktokBrandSubHostAnalyzeListFragment is injected.
   */
  @Override
  public void inject(TikTokBrandSubHostAnalyzeFragment fragment) {
  }

  /**
   * Empty, while the Auther sub-fragment is injected.
   */
  @Override
  public void inject(TikTokGoodsDetailAutherFragment fragment) {
  }

  /**
   * Empty; injects nothing.
   */
  @Override
  public void inject(TikTokGoodsDetailSimilarStyleFragment fragment) {
  }

  /**
   * Empty, while HotBrandDetailFragment is injected.
   */
  @Override
  public void inject(HotBrandFragment fragment) {
  }

  /**
   * Collects the two required inputs; both setters return this so calls chain, for example
   * builder().fragmentModule(m).apiComponent(a).build().
   */
  public static final class Builder {
    /**
     * Stays null until fragmentModule is called; build refuses to proceed while it is null.
     */
    private FragmentModule fragmentModule;

    /**
     * Stays null until apiComponent is called; build refuses to proceed while it is null.
     */
    private ApiComponent apiComponent;

    /**
     * Private, so a Builder can only come from DaggerFragmentComponent.builder().
     */
    private Builder() {
    }

    /**
     * Validates in a fixed order, module first, so when both are missing the error names
     * FragmentModule; the Builder is not reset, so calling build again yields a second component
     * sharing the same inputs.
     */
    public FragmentComponent build() {
      // A missing module would leave the Activity factory without its source, so it is rejected
      // here instead of failing later inside getActivity.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      // Every Retrofit-backed getter dereferences apiComponent, so a missing one is rejected here
      // rather than surfacing as a NullPointerException during injection.
      if (apiComponent == null) {
        throw new IllegalStateException(ApiComponent.class.getCanonicalName() + " must be set");
      }
      // Hands the Builder itself to the constructor, which reads both fields in initialize.
      return new DaggerFragmentComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build's IllegalStateException can only
     * mean the setter was never called.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Same null rule as fragmentModule: a null argument throws immediately and the field keeps its
     * previous value.
     */
    public Builder apiComponent(ApiComponent apiComponent) {
      this.apiComponent = Preconditions.checkNotNull(apiComponent);
      return this;
    }
  }

  /**
   * Fully qualified because a different FindPictureFragment and other clashing simple names are
   * imported; this overload targets the zhikuan camera package.
   */
  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraFragment fragment) {
    injectCameraFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraFragment injectCameraFragment(com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraFragment instance) {
    // Stores through BaseZkInjectFragment_MembersInjector, not BaseInjectFragment_MembersInjector,
    // the injector this component pairs with this fragment; CameraPresenter is built inline
    // instead of via getCameraPresenter, with the same null check.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.camera.present.CameraPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraHistoryFragment fragment) {
    injectCameraHistoryFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraHistoryFragment injectCameraHistoryFragment(com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraHistoryFragment instance) {
    // CameraHistoryPresent has no getter in this class, so it is built inline, also through the Zk
    // injector.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.camera.present.CameraHistoryPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultFragment fragment) {
    injectCameraResultFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultFragment injectCameraResultFragment(com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultFragment instance) {
    // Back to BaseInjectFragment_MembersInjector for this camera fragment, unlike CameraFragment
    // and CameraHistoryFragment.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultGoodsFragment fragment) {
    injectCameraResultGoodsFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultGoodsFragment injectCameraResultGoodsFragment(com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultGoodsFragment instance) {
    // Built inline; no getter exists for CameraResultGoodsPresenter.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultGoodsPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * The 2 suffix on the helper avoids a clash with injectFindPictureFragment, which takes the
   * piclib FindPictureFragment; both install FindPicturePresent.
   */
  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureFragment fragment) {
    injectFindPictureFragment2(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureFragment injectFindPictureFragment2(com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureFragment instance) {
    // Same presenter class as getFindPicturePresent, but this fragment uses the Zk injector.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPicturePresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureMarketDetailFragment fragment) {
    injectFindPictureMarketDetailFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureMarketDetailFragment injectFindPictureMarketDetailFragment(com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureMarketDetailFragment instance) {
    // Same class as getFindPictureMarketDetailPresenter, built inline.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureMarketDetailPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationBatchFragment fragment) {
    injectInspirationBatchFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationBatchFragment injectInspirationBatchFragment(com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationBatchFragment instance) {
    // InspirationBatchPresenter has no getter here.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationBatchPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationDetailFragment fragment) {
    injectInspirationDetailFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationDetailFragment injectInspirationDetailFragment(com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationDetailFragment instance) {
    // The detail fragment gets InspirationDetailPicturePresent, not
    // InspirationDetailListPresenter.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationDetailPicturePresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationEditFragment fragment) {
    injectInspirationEditFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationEditFragment injectInspirationEditFragment(com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationEditFragment instance) {
    // Stored through the Zk injector.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationEditPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * This is the picture.view InspirationPictureDetailFragment; the helper suffix 2 separates it
   * from the inspiration-package class of the same name.
   */
  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.picture.view.InspirationPictureDetailFragment fragment) {
    injectInspirationPictureDetailFragment2(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.picture.view.InspirationPictureDetailFragment injectInspirationPictureDetailFragment2(com.talravel.aidata.mvp.zhikuan.picture.view.InspirationPictureDetailFragment instance) {
    // Installs PictureDetailPresenter, unlike the inspiration-package class, which gets
    // InspirationPictureDetailPresenter.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.picture.view.PictureDetailFragment fragment) {
    injectPictureDetailFragment2(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.picture.view.PictureDetailFragment injectPictureDetailFragment2(com.talravel.aidata.mvp.zhikuan.picture.view.PictureDetailFragment instance) {
    // Same PictureDetailPresenter class as getPictureDetailPresenter, stored through the Zk
    // injector.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.picture.view.PreviewPictureFragment fragment) {
    injectPreviewPictureFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.picture.view.PreviewPictureFragment injectPreviewPictureFragment(com.talravel.aidata.mvp.zhikuan.picture.view.PreviewPictureFragment instance) {
    // PreviewPicturePresenter has no getter in this class.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.picture.presenter.PreviewPicturePresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.picture.view.PictureSimiarPicFragment fragment) {
    injectPictureSimiarPicFragment2(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.picture.view.PictureSimiarPicFragment injectPictureSimiarPicFragment2(com.talravel.aidata.mvp.zhikuan.picture.view.PictureSimiarPicFragment instance) {
    // Same class as getGoodsSimilarPicPresenter, built inline.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.goods.presenter.GoodsSimilarPicPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerDetailFragment fragment) {
    injectBloggerDetailFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerDetailFragment injectBloggerDetailFragment(com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerDetailFragment instance) {
    // BloggerDetailPresent has no getter; the Zk injector stores it.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerDetailPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.brand.view.BrandMainDetailFragment fragment) {
    injectBrandMainDetailFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.brand.view.BrandMainDetailFragment injectBrandMainDetailFragment(com.talravel.aidata.mvp.zhikuan.brand.view.BrandMainDetailFragment instance) {
    // Stored through the Zk injector.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.brand.present.BrandMainDetailPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.brand.view.BrandMainPublishPictureDetailFragment fragment) {
    injectBrandMainPublishPictureDetailFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.brand.view.BrandMainPublishPictureDetailFragment injectBrandMainPublishPictureDetailFragment(com.talravel.aidata.mvp.zhikuan.brand.view.BrandMainPublishPictureDetailFragment instance) {
    // The brand main publish picture screen gets the find picture brand detail presenter, matching
    // BrandPublishPictureDetailFragment.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureBrandDetailPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.design.view.fragment.DesignDetailFragment fragment) {
    injectDesignDetailFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.design.view.fragment.DesignDetailFragment injectDesignDetailFragment(com.talravel.aidata.mvp.zhikuan.design.view.fragment.DesignDetailFragment instance) {
    // DesignDetailPresent, distinct from the DesignDetailListPresent used by the list screen.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.design.present.DesignDetailPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.search.view.SearchBloggerFragment fragment) {
    injectSearchBloggerFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.search.view.SearchBloggerFragment injectSearchBloggerFragment(com.talravel.aidata.mvp.zhikuan.search.view.SearchBloggerFragment instance) {
    // SearchBloggerPresenter is also built inline for ZkSearchBloggerFragment, there through the
    // BaseInject injector.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.search.presenter.SearchBloggerPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.search.view.SearchBrandFragment fragment) {
    injectSearchBrandFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.search.view.SearchBrandFragment injectSearchBrandFragment(com.talravel.aidata.mvp.zhikuan.search.view.SearchBrandFragment instance) {
    // Same class as getSearchBrandPresent, via the Zk injector.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.search.presenter.SearchBrandPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.search.view.SearchPublishFragment fragment) {
    injectSearchPublishFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.search.view.SearchPublishFragment injectSearchPublishFragment(com.talravel.aidata.mvp.zhikuan.search.view.SearchPublishFragment instance) {
    // Same class as getSearchPublishPresent, via the Zk injector.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.search.presenter.SearchPublishPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.search.view.SearchTopicFragment fragment) {
    injectSearchTopicFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.search.view.SearchTopicFragment injectSearchTopicFragment(com.talravel.aidata.mvp.zhikuan.search.view.SearchTopicFragment instance) {
    // Same class as getSearchTopicPresent, via the Zk injector.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.search.presenter.SearchTopicPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.toplist.view.TopListFragment fragment) {
    injectTopListFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.toplist.view.TopListFragment injectTopListFragment(com.talravel.aidata.mvp.zhikuan.toplist.view.TopListFragment instance) {
    // Stored through the Zk injector.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.toplist.present.TopListPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerDetailListFragment fragment) {
    injectBloggerDetailListFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerDetailListFragment injectBloggerDetailListFragment(com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerDetailListFragment instance) {
    // Unlike BloggerDetailFragment, this list fragment uses the BaseInject injector.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerDetailListPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.brand.view.BrandDetailFragment fragment) {
    injectBrandDetailFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.brand.view.BrandDetailFragment injectBrandDetailFragment(com.talravel.aidata.mvp.zhikuan.brand.view.BrandDetailFragment instance) {
    // BrandDetailPresent, built inline.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.brand.present.BrandDetailPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Helper suffix 2 separates this brand.view class from the brand.view.fragment
   * BrandMainInsPictureDetailFragment; both get FindPictureDetailPresent.
   */
  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.brand.view.BrandMainInsPictureDetailFragment fragment) {
    injectBrandMainInsPictureDetailFragment2(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.brand.view.BrandMainInsPictureDetailFragment injectBrandMainInsPictureDetailFragment2(com.talravel.aidata.mvp.zhikuan.brand.view.BrandMainInsPictureDetailFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureDetailPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailFragment fragment) {
    injectPublishDetailFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailFragment injectPublishDetailFragment(com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailFragment instance) {
    // PublishDetailPresent has no getter in this class.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.publish.present.PublishDetailPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.search.view.SearchPictureFragment fragment) {
    injectSearchPictureFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.search.view.SearchPictureFragment injectSearchPictureFragment(com.talravel.aidata.mvp.zhikuan.search.view.SearchPictureFragment instance) {
    // Same class as getSearchPicturePresenter, but through the BaseInject injector, unlike the
    // other zhikuan search fragments.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.search.presenter.SearchPicturePresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopBloggerFragment1 fragment) {
    injectZkTopBloggerFragment1(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopBloggerFragment1 injectZkTopBloggerFragment1(com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopBloggerFragment1 instance) {
    // The numbered and unnumbered blogger top fragments both get ZkTopBloggerPresenter.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopBloggerPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopBrandFragment1 fragment) {
    injectZkTopBrandFragment1(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopBrandFragment1 injectZkTopBrandFragment1(com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopBrandFragment1 instance) {
    // Shared type with ZkTopBrandFragment.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopBrandPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopHotWordsFragment1 fragment) {
    injectZkTopHotWordsFragment1(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopHotWordsFragment1 injectZkTopHotWordsFragment1(com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopHotWordsFragment1 instance) {
    // Shared type with ZkTopHotWordsFragment.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopHotWordsPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.top.view.fragment.InsTopFragment fragment) {
    injectInsTopFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.top.view.fragment.InsTopFragment injectInsTopFragment(com.talravel.aidata.mvp.zhikuan.top.view.fragment.InsTopFragment instance) {
    // InsTopFragment and XhsTopFragment both get ZkTopPresenter.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.top.view.fragment.XhsTopFragment fragment) {
    injectXhsTopFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.top.view.fragment.XhsTopFragment injectXhsTopFragment(com.talravel.aidata.mvp.zhikuan.top.view.fragment.XhsTopFragment instance) {
    // Same ZkTopPresenter type as InsTopFragment.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopBloggerFragment fragment) {
    injectZkTopBloggerFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopBloggerFragment injectZkTopBloggerFragment(com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopBloggerFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopBloggerPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopBrandFragment fragment) {
    injectZkTopBrandFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopBrandFragment injectZkTopBrandFragment(com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopBrandFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopBrandPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopHotWordsFragment fragment) {
    injectZkTopHotWordsFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopHotWordsFragment injectZkTopHotWordsFragment(com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopHotWordsFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopHotWordsPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopPictureFragment fragment) {
    injectZkTopPictureFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopPictureFragment injectZkTopPictureFragment(com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopPictureFragment instance) {
    // Same class as getZkTopDetailPresenter.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopDetailPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopFragment fragment) {
    injectTiktokTopFragment(fragment);
  }

  private com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopFragment injectTiktokTopFragment(com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopFragment instance) {
    // TiktokTopPresenter has no getter; the V2 root fragments use other types.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopBrandFragment fragment) {
    injectTiktokTopBrandFragment(fragment);
  }

  private com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopBrandFragment injectTiktokTopBrandFragment(com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopBrandFragment instance) {
    // Same class as getTiktokTopBrandPresenter, built inline for the pre-V2 fragment.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopBrandPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopHostFragment fragment) {
    injectTiktokTopHostFragment(fragment);
  }

  private com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopHostFragment injectTiktokTopHostFragment(com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopHostFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopHostPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopLiveFragment fragment) {
    injectTiktokTopLiveFragment(fragment);
  }

  private com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopLiveFragment injectTiktokTopLiveFragment(com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopLiveFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopLivePresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopShopFragment fragment) {
    injectTiktokTopShopFragment(fragment);
  }

  private com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopShopFragment injectTiktokTopShopFragment(com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopShopFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopShopPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopTopicFragment fragment) {
    injectTiktokTopTopicFragment(fragment);
  }

  private com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopTopicFragment injectTiktokTopTopicFragment(com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopTopicFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopTopicPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopVideoFragment fragment) {
    injectTiktokTopVideoFragment(fragment);
  }

  private com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopVideoFragment injectTiktokTopVideoFragment(com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopVideoFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopVideoPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.top.view.fragment.TaobaoTopFragment fragment) {
    injectTaobaoTopFragment(fragment);
  }

  private com.talravel.aidata.mvp.aidata.top.view.fragment.TaobaoTopFragment injectTaobaoTopFragment(com.talravel.aidata.mvp.aidata.top.view.fragment.TaobaoTopFragment instance) {
    // TopPresenter is used only here.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.top.presenter.TopPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.top.view.fragment.TopBrandsDetailFragment fragment) {
    injectTopBrandsDetailFragment(fragment);
  }

  private com.talravel.aidata.mvp.aidata.top.view.fragment.TopBrandsDetailFragment injectTopBrandsDetailFragment(com.talravel.aidata.mvp.aidata.top.view.fragment.TopBrandsDetailFragment instance) {
    // Same class as getTopBrandDetailPresenter.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.top.presenter.TopBrandDetailPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.top.view.fragment.TopGoodsDetailFragment fragment) {
    injectTopGoodsDetailFragment(fragment);
  }

  private com.talravel.aidata.mvp.aidata.top.view.fragment.TopGoodsDetailFragment injectTopGoodsDetailFragment(com.talravel.aidata.mvp.aidata.top.view.fragment.TopGoodsDetailFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.top.presenter.TopGoodsDetailPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.top.view.fragment.TopShopDetailFragment fragment) {
    injectTopShopDetailFragment(fragment);
  }

  private com.talravel.aidata.mvp.aidata.top.view.fragment.TopShopDetailFragment injectTopShopDetailFragment(com.talravel.aidata.mvp.aidata.top.view.fragment.TopShopDetailFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.top.presenter.TopShopDetailPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.top.view.fragment.TopWordsDetailFragment fragment) {
    injectTopWordsDetailFragment(fragment);
  }

  private com.talravel.aidata.mvp.aidata.top.view.fragment.TopWordsDetailFragment injectTopWordsDetailFragment(com.talravel.aidata.mvp.aidata.top.view.fragment.TopWordsDetailFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.top.presenter.TopWordsPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.topic.view.fragment.TopicDetailFragment fragment) {
    injectTopicDetailFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.topic.view.fragment.TopicDetailFragment injectTopicDetailFragment(com.talravel.aidata.mvp.zhikuan.topic.view.fragment.TopicDetailFragment instance) {
    // TopicDetailPresent, distinct from FashionTopicDetailPresent.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.topic.present.TopicDetailPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.toplist.view.TopListDetailFragment fragment) {
    injectTopListDetailFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.toplist.view.TopListDetailFragment injectTopListDetailFragment(com.talravel.aidata.mvp.zhikuan.toplist.view.TopListDetailFragment instance) {
    // TopListDetailPresent, built inline.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.toplist.present.TopListDetailPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.FindBloggerListDetailFragment fragment) {
    injectFindBloggerListDetailFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.FindBloggerListDetailFragment injectFindBloggerListDetailFragment(com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.FindBloggerListDetailFragment instance) {
    // Stored through the Zk injector.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.findblogger.present.FindBloggerListDetailPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.FindBloggerListFragment fragment) {
    injectFindBloggerListFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.FindBloggerListFragment injectFindBloggerListFragment(com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.FindBloggerListFragment instance) {
    // Stored through the Zk injector.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.findblogger.present.FindBloggerListPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.HotBloggerListDetailFragment fragment) {
    injectHotBloggerListDetailFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.HotBloggerListDetailFragment injectHotBloggerListDetailFragment(com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.HotBloggerListDetailFragment instance) {
    // Stored through the Zk injector.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.findblogger.present.HotBloggerListDetailPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.mine.view.fragment.InspirationListFragment fragment) {
    injectInspirationListFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.mine.view.fragment.InspirationListFragment injectInspirationListFragment(com.talravel.aidata.mvp.zhikuan.mine.view.fragment.InspirationListFragment instance) {
    // Stored through the Zk injector.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.mine.present.InspirationListPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkInpirationFragment fragment) {
    injectZkInpirationFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkInpirationFragment injectZkInpirationFragment(com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkInpirationFragment instance) {
    // The zhikuan inspiration fragment reuses the worktab inspiration presenter class.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabInspirationPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkInspirationAllFragment fragment) {
    injectZkInspirationAllFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkInspirationAllFragment injectZkInspirationAllFragment(com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkInspirationAllFragment instance) {
    // Same class as getWorkTabAllPresenter, through the BaseInject injector.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabAllPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkInspirationSubFragment fragment) {
    injectZkInspirationSubFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkInspirationSubFragment injectZkInspirationSubFragment(com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkInspirationSubFragment instance) {
    // WorkTabInspirationSubPresenter has no getter here.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabInspirationSubPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkSmartSortAllFragment fragment) {
    injectZkSmartSortAllFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkSmartSortAllFragment injectZkSmartSortAllFragment(com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkSmartSortAllFragment instance) {
    // ZkSmartSortAllFragment and ZkSmartSortFragment both get the class the smart sort activity
    // uses.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabSmartSortPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkSmartSortFragment fragment) {
    injectZkSmartSortFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkSmartSortFragment injectZkSmartSortFragment(com.talravel.aidata.mvp.zhikuan.mine.view.fragment.ZkSmartSortFragment instance) {
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabSmartSortPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * The third SubscribeBloggerFragment class, from the zhikuan subscribe package; its presenter
   * comes from that package too.
   */
  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeBloggerFragment fragment) {
    injectSubscribeBloggerFragment2(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeBloggerFragment injectSubscribeBloggerFragment2(com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeBloggerFragment instance) {
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.subscribe.presenter.SubscribeBloggerPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeBrandFragment fragment) {
    injectSubscribeBrandFragment2(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeBrandFragment injectSubscribeBrandFragment2(com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeBrandFragment instance) {
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.subscribe.presenter.SubscribeBrandPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeInsFragment fragment) {
    injectSubscribeInsFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeInsFragment injectSubscribeInsFragment(com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeInsFragment instance) {
    // This SubscribeInsPresenter is the zhikuan.subscribe class, not the monitor-package one
    // returned by getSubscribeInsPresenter.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.subscribe.presenter.SubscribeInsPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeMyBrandFragment fragment) {
    injectSubscribeMyBrandFragment2(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeMyBrandFragment injectSubscribeMyBrandFragment2(com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeMyBrandFragment instance) {
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.subscribe.presenter.SubscribeMyBrandPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeMyTopicFragment fragment) {
    injectSubscribeMyTopicFragment2(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeMyTopicFragment injectSubscribeMyTopicFragment2(com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeMyTopicFragment instance) {
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.subscribe.presenter.SubscribeMyTopicPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeTopicFragment fragment) {
    injectSubscribeTopicFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeTopicFragment injectSubscribeTopicFragment(com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeTopicFragment instance) {
    // A zhikuan subscribe fragment using the monitor-package SubscribeTopicPresent.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.monitor.presenter.SubscribeTopicPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeUpdatePictureFragment fragment) {
    injectSubscribeUpdatePictureFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeUpdatePictureFragment injectSubscribeUpdatePictureFragment(com.talravel.aidata.mvp.zhikuan.subscribe.view.SubscribeUpdatePictureFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.subscribe.presenter.SubscribeUpdatePicturePresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.trend.view.fragment.BloggerTrendListFragment fragment) {
    injectBloggerTrendListFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.trend.view.fragment.BloggerTrendListFragment injectBloggerTrendListFragment(com.talravel.aidata.mvp.zhikuan.trend.view.fragment.BloggerTrendListFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.trend.present.BloggerTrendListPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.trend.view.fragment.BrandTrendListFragment fragment) {
    injectBrandTrendListFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.trend.view.fragment.BrandTrendListFragment injectBrandTrendListFragment(com.talravel.aidata.mvp.zhikuan.trend.view.fragment.BrandTrendListFragment instance) {
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.trend.present.BrandTrendListPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.trend.view.fragment.BrandTrendSimpleListFragment fragment) {
    injectBrandTrendSimpleListFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.trend.view.fragment.BrandTrendSimpleListFragment injectBrandTrendSimpleListFragment(com.talravel.aidata.mvp.zhikuan.trend.view.fragment.BrandTrendSimpleListFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.trend.present.BrandTrendSimpleListPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.trend.view.fragment.InsTrendListFragment fragment) {
    injectInsTrendListFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.trend.view.fragment.InsTrendListFragment injectInsTrendListFragment(com.talravel.aidata.mvp.zhikuan.trend.view.fragment.InsTrendListFragment instance) {
    // Same class as getInsTrendListPresent.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.trend.present.InsTrendListPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.trend.view.fragment.MarketTrendListFragment fragment) {
    injectMarketTrendListFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.trend.view.fragment.MarketTrendListFragment injectMarketTrendListFragment(com.talravel.aidata.mvp.zhikuan.trend.view.fragment.MarketTrendListFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.trend.present.MarketTrendListPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.trend.view.fragment.PublishedTrendListFragment fragment) {
    injectPublishedTrendListFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.trend.view.fragment.PublishedTrendListFragment injectPublishedTrendListFragment(com.talravel.aidata.mvp.zhikuan.trend.view.fragment.PublishedTrendListFragment instance) {
    // The published trend list gets PublishTrendPresent via the Zk injector.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.trend.present.PublishTrendPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.trend.view.fragment.RetailTrendListFragment fragment) {
    injectRetailTrendListFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.trend.view.fragment.RetailTrendListFragment injectRetailTrendListFragment(com.talravel.aidata.mvp.zhikuan.trend.view.fragment.RetailTrendListFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.trend.present.RetailTrendListPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.trend.view.fragment.TrendFragment fragment) {
    injectTrendFragment(fragment);
  }

  private com.talravel.aidata.mvp.zhikuan.trend.view.fragment.TrendFragment injectTrendFragment(com.talravel.aidata.mvp.zhikuan.trend.view.fragment.TrendFragment instance) {
    // Stored through the Zk injector.
    com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.trend.present.TrendPresent(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.report.view.activity.ReportDetailBatchListFragment fragment) {
    injectReportDetailBatchListFragment2(fragment);
  }

  private com.talravel.aidata.mvp.aidata.report.view.activity.ReportDetailBatchListFragment injectReportDetailBatchListFragment2(com.talravel.aidata.mvp.aidata.report.view.activity.ReportDetailBatchListFragment instance) {
    // No-argument presenter, same class as injectReportDetailBatchListFragment's; apiComponent is
    // not read.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.report.presenter.ReportDetailBatchListPresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.report.view.activity.ReportFragment fragment) {
    injectReportFragment(fragment);
  }

  private com.talravel.aidata.mvp.aidata.report.view.activity.ReportFragment injectReportFragment(com.talravel.aidata.mvp.aidata.report.view.activity.ReportFragment instance) {
    // ReportFragment shares getReportListPresenter with four other report screens.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, getReportListPresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.report.view.fragment.FindInspirationFragment fragment) {
    injectFindInspirationFragment(fragment);
  }

  private com.talravel.aidata.mvp.aidata.report.view.fragment.FindInspirationFragment injectFindInspirationFragment(com.talravel.aidata.mvp.aidata.report.view.fragment.FindInspirationFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.report.presenter.FindInspirationPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.report.view.fragment.FindReportFragment fragment) {
    injectFindReportFragment(fragment);
  }

  private com.talravel.aidata.mvp.aidata.report.view.fragment.FindReportFragment injectFindReportFragment(com.talravel.aidata.mvp.aidata.report.view.fragment.FindReportFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, getReportListPresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.report.view.fragment.HomeFindReportFragment fragment) {
    injectHomeFindReportFragment(fragment);
  }

  private com.talravel.aidata.mvp.aidata.report.view.fragment.HomeFindReportFragment injectHomeFindReportFragment(com.talravel.aidata.mvp.aidata.report.view.fragment.HomeFindReportFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, getReportListPresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.report.view.fragment.ReportListFragment fragment) {
    injectReportListFragment2(fragment);
  }

  private com.talravel.aidata.mvp.aidata.report.view.fragment.ReportListFragment injectReportListFragment2(com.talravel.aidata.mvp.aidata.report.view.fragment.ReportListFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, getReportListPresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTaobaoGoodsAllFragment fragment) {
    injectMonitorTaobaoGoodsAllFragment2(fragment);
  }

  private com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTaobaoGoodsAllFragment injectMonitorTaobaoGoodsAllFragment2(com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTaobaoGoodsAllFragment instance) {
    // The monitor-package MonitorTaobaoGoodsAllFragment also gets GoodsMonitorPresenter.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, getGoodsMonitorPresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTiktokHostFragment fragment) {
    injectMonitorTiktokHostFragment(fragment);
  }

  private com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTiktokHostFragment injectMonitorTiktokHostFragment(com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTiktokHostFragment instance) {
    // Same presenter type as MonitorMyTiktokHostFragment.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokHostPresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTiktokLiveFragment fragment) {
    injectMonitorTiktokLiveFragment2(fragment);
  }

  private com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTiktokLiveFragment injectMonitorTiktokLiveFragment2(com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTiktokLiveFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokLivePresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTiktokShopOverviewFragment fragment) {
    injectMonitorTiktokShopOverviewFragment2(fragment);
  }

  private com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTiktokShopOverviewFragment injectMonitorTiktokShopOverviewFragment2(com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTiktokShopOverviewFragment instance) {
    // This overview fragment gets MonitorTiktokShopPresenter, not
    // MonitorTiktokShopOverviewPresenter.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokShopPresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTopicFragment fragment) {
    injectMonitorTopicFragment2(fragment);
  }

  private com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTopicFragment injectMonitorTopicFragment2(com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTopicFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTopicPresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.monitor.view.fragment.SubscribeBloggerFragment fragment) {
    injectSubscribeBloggerFragment3(fragment);
  }

  private com.talravel.aidata.mvp.aidata.monitor.view.fragment.SubscribeBloggerFragment injectSubscribeBloggerFragment3(com.talravel.aidata.mvp.aidata.monitor.view.fragment.SubscribeBloggerFragment instance) {
    // The monitor-package SubscribeBloggerFragment, third of its name, shares
    // SubscribeInsPresenter with the zhikuan-monitor one.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSubscribeInsPresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.monitor.view.fragment.SubscribeBrandFragment fragment) {
    injectSubscribeBrandFragment3(fragment);
  }

  private com.talravel.aidata.mvp.aidata.monitor.view.fragment.SubscribeBrandFragment injectSubscribeBrandFragment3(com.talravel.aidata.mvp.aidata.monitor.view.fragment.SubscribeBrandFragment instance) {
    // Same my-brand presenter as the other SubscribeBrandFragment reached through the imported
    // type.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSubscribeMyBrandPresent());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.monitor.view.fragment.SubscribeTopicOverviewFragment fragment) {
    injectSubscribeTopicOverviewFragment2(fragment);
  }

  private com.talravel.aidata.mvp.aidata.monitor.view.fragment.SubscribeTopicOverviewFragment injectSubscribeTopicOverviewFragment2(com.talravel.aidata.mvp.aidata.monitor.view.fragment.SubscribeTopicOverviewFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSubscribeMyTopicPresent());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.search.view.fragment.SearchGoodsFragment fragment) {
    injectSearchGoodsFragment2(fragment);
  }

  private com.talravel.aidata.mvp.aidata.search.view.fragment.SearchGoodsFragment injectSearchGoodsFragment2(com.talravel.aidata.mvp.aidata.search.view.fragment.SearchGoodsFragment instance) {
    // The second SearchGoodsFragment class also gets SearchGoodsPresenter.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSearchGoodsPresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchBloggerFragment fragment) {
    injectZkSearchBloggerFragment(fragment);
  }

  private com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchBloggerFragment injectZkSearchBloggerFragment(com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchBloggerFragment instance) {
    // Same SearchBloggerPresenter class as injectSearchBloggerFragment, through the BaseInject
    // injector.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.search.presenter.SearchBloggerPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.IndustryPreSaleDetailFragment fragment) {
    injectIndustryPreSaleDetailFragment(fragment);
  }

  private com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.IndustryPreSaleDetailFragment injectIndustryPreSaleDetailFragment(com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.IndustryPreSaleDetailFragment instance) {
    // IndustryPreSaleDetailPresenter has no getter here.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.industrypresale.presenter.IndustryPreSaleDetailPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.choosehelper.view.fragment.ChooseHelperCollectAllFragment fragment) {
    injectChooseHelperCollectAllFragment(fragment);
  }

  private com.talravel.aidata.mvp.aidata.choosehelper.view.fragment.ChooseHelperCollectAllFragment injectChooseHelperCollectAllFragment(com.talravel.aidata.mvp.aidata.choosehelper.view.fragment.ChooseHelperCollectAllFragment instance) {
    // ChooseHelperCollectAllPresenter, distinct from the find page presenter.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperCollectAllPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.worktab.view.fragment.WorkTabOptFragment fragment) {
    injectWorkTabOptFragment(fragment);
  }

  private com.talravel.aidata.mvp.aidata.worktab.view.fragment.WorkTabOptFragment injectWorkTabOptFragment(com.talravel.aidata.mvp.aidata.worktab.view.fragment.WorkTabOptFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabOptPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.tiktok.host.view.fragment.HostDetailLiveInfoFragment fragment) {
    injectHostDetailLiveInfoFragment(fragment);
  }

  private com.talravel.aidata.mvp.tiktok.host.view.fragment.HostDetailLiveInfoFragment injectHostDetailLiveInfoFragment(com.talravel.aidata.mvp.tiktok.host.view.fragment.HostDetailLiveInfoFragment instance) {
    // Same HostDetailLiveInfoPresenter class as getHostDetailLiveInfoPresenter, built inline.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailLiveInfoPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.home.view.fragment.HomeGoodsLibraryFragment fragment) {
    injectHomeGoodsLibraryFragment(fragment);
  }

  private com.talravel.aidata.mvp.aidata.home.view.fragment.HomeGoodsLibraryFragment injectHomeGoodsLibraryFragment(com.talravel.aidata.mvp.aidata.home.view.fragment.HomeGoodsLibraryFragment instance) {
    // The home-package HomeGoodsLibraryPresenter, not the lib-package class from
    // getHomeGoodsLibraryPresenter; the sub-fragment below gets the same home-package type.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.home.presenter.HomeGoodsLibraryPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.home.view.fragment.HomeGoodsLibrarySubFragment fragment) {
    injectHomeGoodsLibrarySubFragment(fragment);
  }

  private com.talravel.aidata.mvp.aidata.home.view.fragment.HomeGoodsLibrarySubFragment injectHomeGoodsLibrarySubFragment(com.talravel.aidata.mvp.aidata.home.view.fragment.HomeGoodsLibrarySubFragment instance) {
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.home.presenter.HomeGoodsLibraryPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * The home-package HomeGoodsLibraryDetailFragment; Java picks this overload of
   * injectHomeGoodsLibraryDetailFragment by parameter type, not the piclib one.
   */
  @Override
  public void inject(com.talravel.aidata.mvp.aidata.home.view.fragment.HomeGoodsLibraryDetailFragment fragment) {
    injectHomeGoodsLibraryDetailFragment(fragment);
  }

  private com.talravel.aidata.mvp.aidata.home.view.fragment.HomeGoodsLibraryDetailFragment injectHomeGoodsLibraryDetailFragment(com.talravel.aidata.mvp.aidata.home.view.fragment.HomeGoodsLibraryDetailFragment instance) {
    // The home-package HomeGoodsLibraryDetailPresenter, distinct from the lib-package class used
    // by the piclib detail fragment.
    com.talravel.aidata.base.BaseInjectFragment_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.home.presenter.HomeGoodsLibraryDetailPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }
}
