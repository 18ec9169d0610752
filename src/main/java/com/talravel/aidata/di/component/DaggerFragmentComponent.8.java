package com.talravel.aidata.di.component;
import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.base.BasePatternListFragment;
import com.talravel.aidata.base.PatternThemeListFragment;
import com.talravel.aidata.base.base_list.fragment.ZhiKuanBloggerListFragment;
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPaletteListFragment;
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPicListFragment;
import com.talravel.aidata.base.base_list.fragment.ZhiKuanTopicListFragment;
import com.talravel.aidata.base.presenter.ProxyBloggerListPresenter;
import com.talravel.aidata.base.presenter.ProxyPaletteListPresenter;
import com.talravel.aidata.base.presenter.ProxyPicListPresenter;
import com.talravel.aidata.base.presenter.ProxyTopicListPresenter;
import com.talravel.aidata.di.module.FragmentModule;
import com.talravel.aidata.mvp.aidata.goods.presenter.ProxyFabricListPresenter;
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsSellDetailFragment;
import com.talravel.aidata.mvp.aidata.goods.view.fragment.TaoBaoGoodsDetailFragment;
import com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric.FabricAttrInfoFragment;
import com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric.FabricDetailFragment;
import com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric.FabricListFragment;
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyHomeTaoBaoGoodsBeanPresenter;
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyHomeTikTokGoodsBeanPresenter;
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyTikTokVideoBeanPresenter;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainPatternFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainSiteFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainStyleFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeTikTokGoodsListFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TaoBaoGoodsBatchOpListFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TikTokGoodsListFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TikTokVideoListFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.recommend.MonitorDynamicFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.recommend.QuickAccessFragment;
import com.talravel.aidata.mvp.aidata.lib.presenter.ProxySiteListPresenter;
import com.talravel.aidata.mvp.aidata.lib.view.fragment.zk.site.ZkBaseSiteListFragment;
import com.talravel.aidata.mvp.aidata.lib.view.fragment.zk.site.ZkSiteLibFilterFragment;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMySiteFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.HomeMonitoringFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostCoopBrandFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostCoopShopFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTikTokShopCoopVideoListFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorSiteFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.TaobaoFabricGoodsListFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.TaobaoGoodsLibraryFabricFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.TaobaoGoodsLibraryNewImageFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.TikTokGoodsLibListFragment;
import com.talravel.aidata.mvp.aidata.report.presenter.ReportDetailBatchListPresenter;
import com.talravel.aidata.mvp.aidata.report.view.fragment.ReportDetailBatchListFragment;
import com.talravel.aidata.mvp.aidata.top.presenter.TaoLeaderBoardGoodsListPresenter;
import com.talravel.aidata.mvp.aidata.top.view.fragment.TaoBaoLeaderBoardGoodsListFragment;
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubHostAnalyzeFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailAutherFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailSimilarStyleFragment;
import com.talravel.aidata.mvp.tiktok.top.presenter.TikTokTopGoodsPresenterV2;
import com.talravel.aidata.mvp.tiktok.top.presenter.TikTokTopVideoPresenterV2;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.batch.TikTokTopGoodsListFragment;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.batch.TikTokTopVideoListFragment;
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.BrandMainTotalFragment;
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraAllResultFragment;
import com.talravel.aidata.mvp.zhikuan.findblogger.present.BaseCompilationAblumListPresenter;
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.BaseCompilationAlbumListFragment;
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.BrandPackFragment;
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.HotBrandFragment;
import com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.PatternDetailFragment;
import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhProxyGoodsListPresenter;
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsDetailOverViewFragment;
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsDetailPropertyAnalyzeFragment;
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsListFragment;
import com.talravel.aidata.mvp.zxh.host.view.fragment.HostLibTitleContainerFragment;
import com.talravel.aidata.mvp.zxh.live.presenter.ZxhLiveListPresenter;
import com.talravel.aidata.mvp.zxh.live.view.base.ZxhLiveListFragment;
import com.talravel.aidata.mvp.zxh.live.view.fragment.detail.ZxhLiveDetailAnalyseFragment;
import com.talravel.aidata.mvp.zxh.live.view.fragment.detail.ZxhLiveDetailOverviewFragment;
import com.talravel.aidata.mvp.zxh.shop.presenter.ZxhShopListPresenter;
import com.talravel.aidata.mvp.zxh.shop.view.fragment.ZxhShopListFragment;
import com.talravel.aidata.mvp.zxh.shop.view.fragment.detail.ZxhShopDetailOverviewFragment;
import dagger.internal.Preconditions;

/**
 * 采用Dagger2注解的注入器Fragment
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * This is the upstream component this one depends on. Builder.build() refuses to create a
   * component when it has not been supplied.
   */
  private ApiComponent apiComponent;

  /**
   * Every injectX method follows the same shape. It sets the fragment's mPresenter through
   * BaseInjectFragment_MembersInjector, then returns the same fragment so the call can be used as
   * an expression. Any presenter the fragment already held is replaced.
   */
  private HostLibTitleContainerFragment injectHostLibTitleContainerFragment(HostLibTitleContainerFragment instance) {
    // When a presenter comes from a getX() helper, that helper decides how it is built. The cases
    // that use plain new take no constructor arguments, so they need nothing from the module or
    // the ApiComponent.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getLibChannelPresenter());
    return instance;
  }

  private BrandMainTotalFragment injectBrandMainTotalFragment(BrandMainTotalFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getBrandMainTotalPresenter());
    return instance;
  }

  /**
   * A new ProxyPicListPresenter is constructed on every call, so two ZhiKuanPicListFragment
   * instances never share one presenter.
   */
  private ZhiKuanPicListFragment injectZhiKuanPicListFragment(ZhiKuanPicListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyPicListPresenter());
    return instance;
  }

  private HomeMainSiteFragment injectHomeMainSiteFragment(HomeMainSiteFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeMainSiteFilterPresenter());
    return instance;
  }

  /**
   * Each topic list fragment receives its own new ProxyTopicListPresenter.
   */
  private ZhiKuanTopicListFragment injectZhiKuanTopicListFragment(ZhiKuanTopicListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyTopicListPresenter());
    return instance;
  }

  /**
   * Each blogger list fragment receives its own new ProxyBloggerListPresenter.
   */
  private ZhiKuanBloggerListFragment injectZhiKuanBloggerListFragment(ZhiKuanBloggerListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyBloggerListPresenter());
    return instance;
  }

  /**
   * Each palette list fragment receives its own new ProxyPaletteListPresenter.
   */
  private ZhiKuanPaletteListFragment injectZhiKuanPaletteListFragment(ZhiKuanPaletteListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyPaletteListPresenter());
    return instance;
  }

  private CameraAllResultFragment injectCameraAllResultFragment(CameraAllResultFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getCameraAllResultPresent());
    return instance;
  }

  /**
   * Each ZxhGoodsListFragment gets its own ZxhProxyGoodsListPresenter.
   */
  private ZxhGoodsListFragment injectZxhGoodsListFragment(ZxhGoodsListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ZxhProxyGoodsListPresenter());
    return instance;
  }

  /**
   * A new ZxhShopListPresenter is created per fragment instance.
   */
  private ZxhShopListFragment injectZxhShopListFragment(ZxhShopListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ZxhShopListPresenter());
    return instance;
  }

  private ZxhGoodsDetailOverViewFragment injectZxhGoodsDetailOverViewFragment(ZxhGoodsDetailOverViewFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getZxhGoodsDetailOverViewPresenter());
    return instance;
  }

  /**
   * A new ZxhLiveListPresenter is created per fragment instance.
   */
  private ZxhLiveListFragment injectZxhLiveListFragment(ZxhLiveListFragment instance) {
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

  /**
   * MonitorMySiteFragment is given the presenter from getSubscribeMyBloggerPresenter, not a
   * site-specific one.
   */
  private MonitorMySiteFragment injectMonitorMySiteFragment(MonitorMySiteFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSubscribeMyBloggerPresenter());
    return instance;
  }

  private MonitorSiteFragment injectMonitorSiteFragment(MonitorSiteFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorSitePresenter());
    return instance;
  }

  /**
   * A fresh ProxySiteListPresenter is created per call. ZkSiteLibFilterFragment takes its
   * presenter from a helper instead.
   */
  private ZkBaseSiteListFragment injectZkBaseSiteListFragment(ZkBaseSiteListFragment instance) {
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

  /**
   * A new ReportDetailBatchListPresenter is created each time this fragment is injected.
   */
  private ReportDetailBatchListFragment injectReportDetailBatchListFragment(ReportDetailBatchListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ReportDetailBatchListPresenter());
    return instance;
  }

  /**
   * ProxyHomeTikTokGoodsBeanPresenter also backs TikTokGoodsLibListFragment and
   * TikTokGoodsListFragment. Each call still creates its own instance, but changing this
   * presenter's constructor or behaviour affects all three fragments.
   */
  private HomeTikTokGoodsListFragment injectHomeTikTokGoodsListFragment(HomeTikTokGoodsListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyHomeTikTokGoodsBeanPresenter());
    return instance;
  }

  /**
   * Same presenter type as HomeTikTokGoodsListFragment and TikTokGoodsListFragment, with a
   * separate instance per fragment.
   */
  private TikTokGoodsLibListFragment injectTikTokGoodsLibListFragment(TikTokGoodsLibListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyHomeTikTokGoodsBeanPresenter());
    return instance;
  }

  /**
   * The V2 goods presenter is created per call, so each TikTokTopGoodsListFragment keeps
   * independent state.
   */
  private TikTokTopGoodsListFragment injectTikTokTopGoodsListFragment(TikTokTopGoodsListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new TikTokTopGoodsPresenterV2());
    return instance;
  }

  /**
   * The V2 video presenter is likewise new on each call.
   */
  private TikTokTopVideoListFragment injectTikTokTopVideoListFragment(TikTokTopVideoListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new TikTokTopVideoPresenterV2());
    return instance;
  }

  /**
   * ProxyHomeTaoBaoGoodsBeanPresenter is shared by type with TaobaoFabricGoodsListFragment. Each
   * fragment gets its own object, but both depend on the same presenter class.
   */
  private TaoBaoGoodsBatchOpListFragment injectTaoBaoGoodsBatchOpListFragment(TaoBaoGoodsBatchOpListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyHomeTaoBaoGoodsBeanPresenter());
    return instance;
  }

  /**
   * ProxyTikTokVideoBeanPresenter also serves MonitorTikTokShopCoopVideoListFragment. Both
   * fragments depend on the same presenter class, with a fresh object per call.
   */
  private TikTokVideoListFragment injectTikTokVideoListFragment(TikTokVideoListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyTikTokVideoBeanPresenter());
    return instance;
  }

  /**
   * This is the third fragment built on ProxyHomeTikTokGoodsBeanPresenter, again with a new
   * instance per call.
   */
  private TikTokGoodsListFragment injectTikTokGoodsListFragment(TikTokGoodsListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyHomeTikTokGoodsBeanPresenter());
    return instance;
  }

  /**
   * A new TaoLeaderBoardGoodsListPresenter is created per fragment instance.
   */
  private TaoBaoLeaderBoardGoodsListFragment injectTaoBaoLeaderBoardGoodsListFragment(TaoBaoLeaderBoardGoodsListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new TaoLeaderBoardGoodsListPresenter());
    return instance;
  }

  /**
   * Reuses the video presenter type from TikTokVideoListFragment, with its own new instance.
   */
  private MonitorTikTokShopCoopVideoListFragment injectMonitorTikTokShopCoopVideoListFragment(MonitorTikTokShopCoopVideoListFragment instance) {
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

  /**
   * Same presenter type as TaoBaoGoodsBatchOpListFragment, with a new instance created here.
   */
  private TaobaoFabricGoodsListFragment injectTaobaoFabricGoodsListFragment(TaobaoFabricGoodsListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ProxyHomeTaoBaoGoodsBeanPresenter());
    return instance;
  }

  private TaoBaoGoodsDetailFragment injectTaoBaoGoodsDetailFragment(TaoBaoGoodsDetailFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getGoodsDetailPresenter());
    return instance;
  }

  /**
   * A new ProxyFabricListPresenter is created per call. FabricDetailFragment and
   * FabricAttrInfoFragment get theirs from helper methods instead.
   */
  private FabricListFragment injectFabricListFragment(FabricListFragment instance) {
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

  /**
   * BasePatternListFragment and PatternThemeListFragment each use their own proxy presenter
   * helper, so the two cannot be swapped.
   */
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

  /**
   * A new BaseCompilationAblumListPresenter is created per call. The class name is kept exactly as
   * declared.
   */
  private BaseCompilationAlbumListFragment injectBaseCompilationAlbumListFragment(BaseCompilationAlbumListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new BaseCompilationAblumListPresenter());
    return instance;
  }

  @Override
  public void inject(HomeMainPatternFragment fragment) {
  }

  @Override
  public void inject(HomeMonitoringFragment fragment) {
  }

  @Override
  public void inject(MonitorTiktokHostCoopBrandFragment fragment) {
  }

  @Override
  public void inject(MonitorTiktokHostCoopShopFragment fragment) {
  }

  @Override
  public void inject(TaobaoGoodsLibraryFabricFragment fragment) {
  }

  @Override
  public void inject(TikTokBrandSubHostAnalyzeFragment fragment) {
  }

  @Override
  public void inject(TikTokGoodsDetailAutherFragment fragment) {
  }

  @Override
  public void inject(TikTokGoodsDetailSimilarStyleFragment fragment) {
  }

  @Override
  public void inject(HotBrandFragment fragment) {
  }

  /**
   * Collects the two dependencies this component needs before it can be created. Each build() call
   * creates a new component from this same builder, so calling it twice gives two components that
   * read the same module and ApiComponent.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApiComponent apiComponent;

    /**
     * The constructor is private, so only this class can create a Builder.
     */
    private Builder() {
    }

    /**
     * Both dependencies are required. If either is missing, build() throws IllegalStateException
     * naming that type's canonical name, so no half-configured component is ever returned. If a
     * setter is called more than once, the last value wins.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (apiComponent == null) {
        throw new IllegalStateException(ApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // checkNotNull throws NullPointerException at once on a null argument. A null module is
      // therefore reported where it was passed in, and never reaches the "must be set" check in
      // build().
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder apiComponent(ApiComponent apiComponent) {
      // Same rule as fragmentModule: a null ApiComponent is rejected here, not later in build().
      this.apiComponent = Preconditions.checkNotNull(apiComponent);
      return this;
    }
  }
}
