package com.talravel.aidata.di.component;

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

/**
 * Implements every inject overload that FragmentComponent declares. The class is final and
 * concrete, so each interface method needs a body here. Adding a fragment type to the interface
 * without a matching override here fails to compile. Removing one fails the same way. The order of
 * the overloads carries no meaning; each one only forwards to the helper named after its fragment
 * type.
 */
public final class DaggerFragmentComponent implements FragmentComponent {

    /**
     * Java picks among these overloads at compile time from the argument's declared type, not its
     * runtime class. A caller must pass a value typed as the concrete fragment, for example
     * `inject(this)` inside that fragment. A reference held as a broader fragment type does not
     * match any overload here and will not compile. If two listed fragment types are related by
     * inheritance, the most specific overload that applies wins.
     */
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

    /**
     * Every overload has the same shape: one fragment type in, one forwarding call, no return
     * value. Keep the pairing one to one, so that each type reaches only the helper carrying its
     * own name. A copied line that forwards to a neighbouring helper would still compile whenever
     * the argument types happen to line up.
     */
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

    /**
     * This type goes through the same entry point as the plain list and detail fragments.
     * Injection is keyed only on the parameter type, not on how the fragment is shown.
     */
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

    /**
     * Suppose a subclass of this type is passed while typed as itself and has no overload of its
     * own. Java then resolves the call here and treats the fragment as this type. A subclass that
     * needs anything beyond what this type receives needs its own overload, declared in
     * FragmentComponent and mirrored here.
     */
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
}
