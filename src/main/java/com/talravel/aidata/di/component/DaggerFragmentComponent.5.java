package com.talravel.aidata.di.component;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.brand.view.fragment.BrandInsPictureDetailFragment;
import com.talravel.aidata.mvp.aidata.brand.view.fragment.BrandPublishPictureDetailFragment;
import com.talravel.aidata.mvp.aidata.goods.view.fragment.tiktok.GoodsDetailTiktokMainFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.HomeMineFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.HomeMineFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainInsFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainMarketFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainTaobaoFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainTiktokFragment;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMyTaobaoGoodsFragment;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMyTaobaoShopFragment;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMyTiktokHostFragment;
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMyTiktokShopFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao.MonitorTaobaoGoodsAllFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao.MonitorTaobaoShopOverviewFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokGoodsFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokHostOverviewFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokLiveFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host.MonitorTiktokVideoSubFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTiktokShopGoodsSubFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTiktokShopOverviewFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.SubscribeTopicOverviewFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.report.ReportListFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchGoodsFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchHostFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchLiveFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchShopFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchVideoFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchBrandFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchPictureFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchPublishFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.ZkSearchTopicFragment;
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortAllActivity;
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.WorkTabAllFragment;
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.WorkTabInspirationFragment;
import com.talravel.aidata.mvp.goodidea.sample.view.fragment.SampleDetailFragment;
import com.talravel.aidata.mvp.goodidea.search.view.fragment.InspirationSearchPicFragment;
import com.talravel.aidata.mvp.goodidea.search.view.fragment.InspirationSearchSampleFragment;
import com.talravel.aidata.mvp.goodidea.search.view.fragment.InspirationSingleSearchFragment;
import com.talravel.aidata.mvp.goodidea.search.view.fragment.SearchInspirationFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailAutherSubFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailSubFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TiktokGoodsSimilarFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.live.TikTokGoodsDetailLiveFragment;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.video.TiktokGoodsDetailVideoFragment;
import com.talravel.aidata.mvp.tiktok.host.view.fragment.HostDetailFansFragment;
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailGoodsSubFragment;
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailHostSubFragment;
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailLiveFragment;
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailMainFragment;
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailVideoFragment;
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultTaobaoFragment;
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultTaobaoNewImageFragment;
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.PictureSimiarPicFragment;
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration.InspirationPictureDetailFragment;
import dagger.internal.Preconditions;

/**
 * Fills the injected members of each screen on demand. Every inject method writes mPresenter
 * through a base-class members injector and returns the same instance it was given, so a caller
 * can inject and use it in one expression. No method here creates the screen; the caller keeps
 * owning it and its lifecycle.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Only injectHomeMineFragment reads this field in the code shown. It has to be set before that
   * method runs. While it is null, the call on it throws a NullPointerException after the
   * presenter has already been assigned.
   */
  private ApiComponent apiComponent;

  private WorkTabInspirationFragment injectWorkTabInspirationFragment(WorkTabInspirationFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getWorkTabInspirationPresenter());

    return instance;
  }

  private ReportListFragment injectReportListFragment(ReportListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getReportListPresenter());

    return instance;
  }

  /**
   * This is the only screen here that gets a second member. The presenter is written first and the
   * upload style manager second. A failure in the second step leaves a fragment that has a
   * presenter but no manager.
   */
  private HomeMineFragment injectHomeMineFragment(HomeMineFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeMinePresenter());
    // The manager is treated as non-null. checkNotNull throws a NullPointerException with this
    // message instead of letting a null value reach the fragment field.
    HomeMineFragment_MembersInjector.injectMUploadStyleManager(instance, Preconditions.checkNotNull(apiComponent.getUploadStyleManager(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * The brand publish screen is wired to the find-picture brand detail presenter. The brand Ins
   * screen below uses the plain find-picture detail getter. They are separate getters, so changing
   * one mapping leaves the other screen unchanged.
   */
  private BrandPublishPictureDetailFragment injectBrandPublishPictureDetailFragment(BrandPublishPictureDetailFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindPictureBrandDetailPresent());

    return instance;
  }

  private BrandInsPictureDetailFragment injectBrandInsPictureDetailFragment(BrandInsPictureDetailFragment instance) {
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
   * This target is an activity, not a fragment. It goes through BaseInjectActivity_MembersInjector
   * rather than the fragment base injector used everywhere else in this component.
   */
  private WorkTabSmartSortAllActivity injectWorkTabSmartSortAllActivity(WorkTabSmartSortAllActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, getWorkTabSmartSortPresenter());

    return instance;
  }

  private InspirationPictureDetailFragment injectInspirationPictureDetailFragment(InspirationPictureDetailFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getInspirationPictureDetailPresenter());

    return instance;
  }

  /**
   * The fragment name and the getter name differ here. This screen is served by
   * getGoodsSimilarPicPresenter, so trace it by the getter rather than by the fragment name.
   */
  private PictureSimiarPicFragment injectPictureSimiarPicFragment(PictureSimiarPicFragment instance) {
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

  /**
   * Main, goods and host sub-screens of the shop detail use the getShopDetail... getters without a
   * Tiktok prefix. The live and video tabs below use Tiktok-prefixed getters.
   */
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

  /**
   * This shares getInspirationSingleSearchPresenter with InspirationSingleSearchFragment above.
   * Both screens depend on the same presenter type, so a change to that presenter reaches both.
   */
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

  /**
   * The Ins tab of the home page is wired to the Ins trend list presenter. No home-specific getter
   * exists for this tab.
   */
  private HomeMainInsFragment injectHomeMainInsFragment(HomeMainInsFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getInsTrendListPresent());

    return instance;
  }

  /**
   * The market tab uses the find-picture market detail getter, not a HomeMain-named one like its
   * sibling tabs.
   */
  private HomeMainMarketFragment injectHomeMainMarketFragment(HomeMainMarketFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindPictureMarketDetailPresenter());

    return instance;
  }

  /**
   * The "my" TikTok shop and host screens use getMonitorTiktokShopPresenter and
   * getMonitorTiktokHostPresenter. The overview screens earlier use the separate
   * ...OverviewPresenter getters.
   */
  private MonitorMyTiktokShopFragment injectMonitorMyTiktokShopFragment(MonitorMyTiktokShopFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokShopPresenter());

    return instance;
  }

  private MonitorMyTiktokHostFragment injectMonitorMyTiktokHostFragment(MonitorMyTiktokHostFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTiktokHostPresenter());

    return instance;
  }

  /**
   * The topic overview screen is wired to the subscribe-my-topic presenter.
   */
  private SubscribeTopicOverviewFragment injectSubscribeTopicOverviewFragment(SubscribeTopicOverviewFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSubscribeMyTopicPresent());

    return instance;
  }

  /**
   * getMonitorShopPresenter here and getShopMonitorPresenter used by
   * MonitorTaobaoShopOverviewFragment are two different getters despite the similar names. Keep
   * them apart when editing either screen.
   */
  private MonitorMyTaobaoShopFragment injectMonitorMyTaobaoShopFragment(MonitorMyTaobaoShopFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorShopPresenter());

    return instance;
  }

  /**
   * This shares getGoodsMonitorPresenter with MonitorTaobaoGoodsAllFragment below.
   */
  private MonitorMyTaobaoGoodsFragment injectMonitorMyTaobaoGoodsFragment(MonitorMyTaobaoGoodsFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getGoodsMonitorPresenter());

    return instance;
  }

  private MonitorTaobaoShopOverviewFragment injectMonitorTaobaoShopOverviewFragment(MonitorTaobaoShopOverviewFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getShopMonitorPresenter());

    return instance;
  }

  /**
   * This uses the same getter as MonitorMyTaobaoGoodsFragment, so a change to that presenter
   * affects both screens.
   */
  private MonitorTaobaoGoodsAllFragment injectMonitorTaobaoGoodsAllFragment(MonitorTaobaoGoodsAllFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getGoodsMonitorPresenter());

    return instance;
  }

}
