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
import com.talravel.aidata.mvp.aidata.lib.presenter.ZkSiteLibFilterPresenter;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.SubscribeMyBloggerFragment;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.SubscribeMyBrandFragment;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.SubscribeMyTopicFragment;
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorSitePresenter;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao.MonitorTaobaoGoodsFragment;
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

/**
 * Dagger component for fragment screens. It holds one memoized Activity provider and one
 * ApiComponent reference; presenters are built on demand from that reference. Both fields are
 * assigned only in initialize, and no getter here checks them for null, so every method relies on
 * initialize having run with a fully populated Builder.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * Wrapped in DoubleCheck, so the module's Activity provision runs at most once per component,
     * even when first requested from several threads at once. Every later get returns that same
     * instance. Without the wrapper the module would be called on each request and could hand out
     * different objects.
     */
    private Provider<Activity> provideActivityProvider;

    /**
     * Source of the RetrofitHelper passed to every presenter getter below. This component only
     * borrows it; how long the helper lives is up to the ApiComponent.
     */
    private ApiComponent apiComponent;

    /**
     * Each getter like this one builds a new presenter on every call; nothing is cached or scoped,
     * so two fragments never share presenter state. If apiComponent hands back a null
     * RetrofitHelper, checkNotNull throws NullPointerException with the given message here, at
     * construction, rather than later inside the presenter. A null apiComponent fails earlier,
     * with a plain NullPointerException, before that check runs.
     */
    private SearchPinterestBoardPresenter getSearchPinterestBoardPresenter() {
        return new SearchPinterestBoardPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ZxhBrandDetailOverViewPresenter getZxhBrandDetailOverViewPresenter() {
        return new ZxhBrandDetailOverViewPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ZxhSubscribePresenter getZxhSubscribePresenter() {
        return new ZxhSubscribePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ZxhNoteDetailOverViewInfoPresenter getZxhNoteDetailOverViewInfoPresenter() {
        return new ZxhNoteDetailOverViewInfoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ZxhHostDetailOverviewPresenter getZxhHostDetailOverviewPresenter() {
        return new ZxhHostDetailOverviewPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ZxhNoteDetailCommentAnalyzePresenter getZxhNoteDetailCommentAnalyzePresenter() {
        return new ZxhNoteDetailCommentAnalyzePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private GoodsTiktokDetailVideoPresenter getGoodsTiktokDetailVideoPresenter() {
        return new GoodsTiktokDetailVideoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private LibChannelPresenter getLibChannelPresenter() {
        return new LibChannelPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private BrandMainTotalPresenter getBrandMainTotalPresenter() {
        return new BrandMainTotalPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private HomeMainSiteFilterPresenter getHomeMainSiteFilterPresenter() {
        return new HomeMainSiteFilterPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private CameraAllResultPresent getCameraAllResultPresent() {
        return new CameraAllResultPresent(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ZxhGoodsDetailOverViewPresenter getZxhGoodsDetailOverViewPresenter() {
        return new ZxhGoodsDetailOverViewPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ZxhGoodsDetailPropertyAnalyzePresenter getZxhGoodsDetailPropertyAnalyzePresenter() {
        return new ZxhGoodsDetailPropertyAnalyzePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ZxhLiveDetailOverviewPresenter getZxhLiveDetailOverviewPresenter() {
        return new ZxhLiveDetailOverviewPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ZxhLiveDetailAnalysePresenter getZxhLiveDetailAnalysePresenter() {
        return new ZxhLiveDetailAnalysePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ZxhShopDetailOverviewPresenter getZxhShopDetailOverviewPresenter() {
        return new ZxhShopDetailOverviewPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private MonitorSitePresenter getMonitorSitePresenter() {
        return new MonitorSitePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ZkSiteLibFilterPresenter getZkSiteLibFilterPresenter() {
        return new ZkSiteLibFilterPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private BrandPackPresenter getBrandPackPresenter() {
        return new BrandPackPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private HomeMainStylePresenter getHomeMainStylePresenter() {
        return new HomeMainStylePresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private GoodsSellDetailPresenter getGoodsSellDetailPresenter() {
        return new GoodsSellDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private TaobaoNewImageGalleryPresenter getTaobaoNewImageGalleryPresenter() {
        return new TaobaoNewImageGalleryPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private GoodsDetailPresenter getGoodsDetailPresenter() {
        return new GoodsDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private FabricDetailPresenter getFabricDetailPresenter() {
        return new FabricDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private FabricAttrInfoPresenter getFabricAttrInfoPresenter() {
        return new FabricAttrInfoPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private QuickAccessPresenter getQuickAccessPresenter() {
        return new QuickAccessPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private MonitorDynamicPresenter getMonitorDynamicPresenter() {
        return new MonitorDynamicPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ProxyPatternListPresenter getProxyPatternListPresenter() {
        return new ProxyPatternListPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ProxyPatternThemeListPresenter getProxyPatternThemeListPresenter() {
        return new ProxyPatternThemeListPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private PatternDetailPresenter getPatternDetailPresenter() {
        return new PatternDetailPresenter(
                Preconditions.checkNotNull(
                        apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Runs once, during construction. The factory only captures builder.fragmentModule; the module
     * method is not called until the first Activity request, so the Activity is resolved lazily.
     * Both values are copied out of the builder, so changing the builder afterwards has no effect
     * on this component.
     */
    private void initialize(final Builder builder) {
        this.provideActivityProvider =
                DoubleCheck.provider(
                        FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
        // Stored as a reference. Presenters get whatever RetrofitHelper this ApiComponent returns
        // at the moment each presenter is built, not a value fixed at initialization.
        this.apiComponent = builder.apiComponent;
    }

    @Override
    public Activity getActivity() {
        // The first call triggers the module's provide method; later calls return the cached
        // instance whatever that Activity's lifecycle state is by then. Keep the result no longer
        // than this component.
        return provideActivityProvider.get();
    }

    /**
     * Every inject overload forwards the fragment unchanged to its matching injectX helper. Java
     * picks the overload from the argument's declared type at compile time, not its runtime class.
     * A fragment held in a variable of a supertype therefore does not reach its specific overload;
     * declare or cast it to the concrete fragment class first.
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

    @Override
    public void inject(HomeMineFragment fragment) {
        injectHomeMineFragment(fragment);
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
}
