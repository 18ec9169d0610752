package com.talravel.aidata.di.component;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.base.BasePatternListFragment;
import com.talravel.aidata.base.PatternThemeListFragment;
import com.talravel.aidata.mvp.aidata.brand.view.fragment.EBrandDetailFragment;
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.FindShopDetailFragment;
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.FindShopPackageDetailFragment;
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.FindShopPackageFragment;
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsSellDetailFragment;
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsSimilarFragment;
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsSimilarPicFragment;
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
import com.talravel.aidata.mvp.aidata.mine.view.fragment.SubscribeMyBloggerFragment;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.SubscribeMyBrandFragment;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.SubscribeMyTopicFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao.MonitorTaobaoGoodsFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTikTokShopCoopVideoListFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorSiteFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.SubscribeBloggerFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.SubscribeBrandFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.HomeGoodsLibraryDetailFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.TaobaoFabricGoodsListFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.TaobaoGoodsLibraryFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.TaobaoGoodsLibraryNewImageFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.TikTokGoodsLibListFragment;
import com.talravel.aidata.mvp.aidata.radar.view.fragment.RadarGoodsListFragment;
import com.talravel.aidata.mvp.aidata.report.view.fragment.ReportDetailBatchListFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.taobao.SearchGoodsFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.taobao.SearchShopFragment;
import com.talravel.aidata.mvp.aidata.shop.view.fragment.DetailGoodsFragment;
import com.talravel.aidata.mvp.aidata.shop.view.fragment.DetailHotFragment;
import com.talravel.aidata.mvp.aidata.shop.view.fragment.DetailMainFragment;
import com.talravel.aidata.mvp.aidata.shop.view.fragment.DetailNewFragment;
import com.talravel.aidata.mvp.aidata.shop.view.fragment.DetailPresellFragment;
import com.talravel.aidata.mvp.aidata.shop.view.fragment.ShopDetailRecommendShopFragment;
import com.talravel.aidata.mvp.aidata.top.view.fragment.TaoBaoLeaderBoardGoodsListFragment;
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.WorkTabFragment;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.batch.TikTokTopGoodsListFragment;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.batch.TikTokTopVideoListFragment;
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerShowCaseListFragment;
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.BrandMainInsPictureDetailFragment;
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultPicFragment;
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.DesignDetailListFragment;
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.BaseCompilationAlbumListFragment;
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.BrandPackFragment;
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.HotBrandDetailFragment;
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.IndexBrandAllFragment;
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandDetailFragment;
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandSimpleListFragment;
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureDetailFragment;
import com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.PatternDetailFragment;
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.PictureDetailFragment;
import com.talravel.aidata.mvp.zhikuan.topic.view.fragment.FashionTopicDetailFragment;
import com.talravel.aidata.mvp.zhikuan.toplist.view.TopListDesignFragment;
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsDetailOverViewFragment;
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsDetailPropertyAnalyzeFragment;
import com.talravel.aidata.mvp.zxh.live.view.base.ZxhLiveListFragment;
import com.talravel.aidata.mvp.zxh.live.view.fragment.detail.ZxhLiveDetailAnalyseFragment;
import com.talravel.aidata.mvp.zxh.live.view.fragment.detail.ZxhLiveDetailOverviewFragment;
import com.talravel.aidata.mvp.zxh.shop.view.fragment.detail.ZxhShopDetailOverviewFragment;

/*
 * Fragment inject overloads that forward to per-fragment injectors, plus private helpers
 * that hand a presenter from the component to each fragment's members injector.
 */
public final class DaggerFragmentComponent implements FragmentComponent {

    /**
     * Each inject overload only forwards to its private helper and discards the helper's return
     * value. The fragment is filled in place, so the caller's own reference carries the presenter
     * once the call returns.
     */
    @Override
    public void inject(ZxhGoodsDetailOverViewFragment fragment) {
        injectZxhGoodsDetailOverViewFragment(fragment);
    }

    /**
     * Java picks among these overloads by the argument's declared type at compile time, not its
     * runtime class. A fragment held through a supertype reference gets that supertype's
     * injection, if one is declared.
     */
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

    /**
     * This overload runs for any argument whose declared type is BasePatternListFragment, whatever
     * its runtime class. It only sets up what this overload's helper sets up.
     */
    @Override
    public void inject(BasePatternListFragment fragment) {
        injectBasePatternListFragment(fragment);
    }

    /**
     * A PatternThemeListFragment passed with this exact declared type comes here rather than to
     * the BasePatternListFragment overload above. Moving a call site to a wider reference type
     * changes which helper runs.
     */
    @Override
    public void inject(PatternThemeListFragment fragment) {
        injectPatternThemeListFragment(fragment);
    }

    @Override
    public void inject(PatternDetailFragment fragment) {
        injectPatternDetailFragment(fragment);
    }

    /**
     * The same compile-time overload choice applies here. Callers must pass the fragment with the
     * declared type whose presenter they expect.
     */
    @Override
    public void inject(BaseCompilationAlbumListFragment fragment) {
        injectBaseCompilationAlbumListFragment(fragment);
    }

    /**
     * Every helper below follows one pattern: call the presenter getter once, then hand the result
     * to BaseInjectFragment's members injector, which sets mPresenter. No other member of the
     * fragment is set here. The instance is returned unchanged so the call can be chained.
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
     * This fragment takes its presenter from getDetailMainPresenter, the getter DetailMainFragment
     * also uses. Changing what that getter builds changes both fragments, and this fragment must
     * work with that presenter's type.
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

    /**
     * The getter here ends in "Present" rather than "Presenter". Several getters below do the
     * same, so searches for a getter should cover both spellings.
     */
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
     * SubscribeBloggerFragment is fed by getSubscribeInsPresenter. No other helper here calls that
     * getter, so a change to it affects this fragment alone among those shown.
     */
    private SubscribeBloggerFragment injectSubscribeBloggerFragment(SubscribeBloggerFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSubscribeInsPresenter());
        return instance;
    }

    /**
     * SubscribeMyBloggerFragment has its own getter, unlike the two brand subscription fragments
     * below, which share one.
     */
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
     * SubscribeBrandFragment and SubscribeMyBrandFragment both take getSubscribeMyBrandPresent. A
     * change to that presenter's construction or type applies to both screens at once.
     */
    private SubscribeBrandFragment injectSubscribeBrandFragment(SubscribeBrandFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSubscribeMyBrandPresent());
        return instance;
    }

    /**
     * This is the second user of getSubscribeMyBrandPresent, together with SubscribeBrandFragment
     * above. Give this fragment its own getter if its needs diverge from that one.
     */
    private SubscribeMyBrandFragment injectSubscribeMyBrandFragment(SubscribeMyBrandFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSubscribeMyBrandPresent());
        return instance;
    }

    private CameraResultPicFragment injectCameraResultPicFragment(CameraResultPicFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getCameraResultPicPresent());
        return instance;
    }

    /**
     * BrandMainInsPictureDetailFragment reuses getFindPictureDetailPresent, the same getter as
     * FindPictureDetailFragment. Both fragments depend on that one presenter's type and
     * construction.
     */
    private BrandMainInsPictureDetailFragment injectBrandMainInsPictureDetailFragment(BrandMainInsPictureDetailFragment instance) {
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

    /**
     * TaobaoGoodsLibraryFragment is fed by getHomeGoodsLibraryPresenter.
     * HomeGoodsLibraryDetailFragment, just below, uses a separate detail getter, so the two
     * screens do not share a presenter type through this component.
     */
    private TaobaoGoodsLibraryFragment injectTaobaoGoodsLibraryFragment(TaobaoGoodsLibraryFragment instance) {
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

    /**
     * WorkTabFragment gets its presenter from getWorkTabPresenter alone. No other helper here
     * depends on that getter.
     */
    private WorkTabFragment injectWorkTabFragment(WorkTabFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getWorkTabPresenter());
        return instance;
    }

    private FindShopDetailFragment injectFindShopDetailFragment(FindShopDetailFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindShopDetailPresenter());
        return instance;
    }

    /**
     * FindShopPackageFragment and FindShopPackageDetailFragment both call
     * getFindShopPackagePresenter. Altering that getter affects both the package list and its
     * detail screen.
     */
    private FindShopPackageFragment injectFindShopPackageFragment(FindShopPackageFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindShopPackagePresenter());
        return instance;
    }

    /**
     * This is the second user of getFindShopPackagePresenter, after FindShopPackageFragment.
     * FindShopDetailFragment above is fed by its own getter instead.
     */
    private FindShopPackageDetailFragment injectFindShopPackageDetailFragment(FindShopPackageDetailFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindShopPackagePresenter());
        return instance;
    }

    /**
     * EBrandDetailFragment is fed only by getEBrandDetailPresenter. No other helper here shares
     * that getter.
     */
    private EBrandDetailFragment injectEBrandDetailFragment(EBrandDetailFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, getEBrandDetailPresenter());
        return instance;
    }

}
