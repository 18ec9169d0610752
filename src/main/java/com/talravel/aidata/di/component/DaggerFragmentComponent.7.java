package com.talravel.aidata.di.component;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.about.view.AboutZhiYiFragment;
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
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerPinterestBoardFragment;
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraSearchFragment;
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.PaletteLibFragment;
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration.InspirationPictureDetailInfoFragment;
import com.talravel.aidata.mvp.zxh.base.fragment.subscribe.ZxhSubscribeDialogFragment;
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhBrandListPresenter;
import com.talravel.aidata.mvp.zxh.brand.view.fragment.ZxhBrandDetailOverviewFragment;
import com.talravel.aidata.mvp.zxh.brand.view.fragment.ZxhBrandListFragment;
import com.talravel.aidata.mvp.zxh.host.presenter.ZxhHostListPresenter;
import com.talravel.aidata.mvp.zxh.host.view.fragment.ZxhHostListFragment;
import com.talravel.aidata.mvp.zxh.host.view.fragment.detail.ZxhHostDetailOverviewFragment;
import com.talravel.aidata.mvp.zxh.note.presenter.NoteListPresenter;
import com.talravel.aidata.mvp.zxh.note.view.fragment.NoteListFragment;
import com.talravel.aidata.mvp.zxh.note.view.fragment.ZxhNoteDetailCommentAnalyzeFragment;
import com.talravel.aidata.mvp.zxh.note.view.fragment.ZxhNoteDetailOverViewFragment;
import com.talravel.aidata.mvp.zxh.note.view.fragment.note_lib.NoteLibTitleContainerFragment;
import com.talravel.aidata.mvp.zxh.note.view.fragment.note_lib.RealTimeNoteTitleContainerFragment;

/**
 * Each method here fills the mPresenter field that BaseInjectFragment declares and hands back the
 * same fragment, so a caller can use the result directly. The component only sets that one member,
 * so the fragment must not read mPresenter before one of these methods has run on it.
 */
public final class DaggerFragmentComponent implements FragmentComponent {

  /**
   * Sets the presenter on the given instance and returns it. The argument is the object that gets
   * changed, not a copy, so any presenter already in mPresenter is replaced.
   */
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
    // The getter's name does not follow the fragment's name here. What counts is that the object
    // returned has the type SearchShopGoodsFragment takes for mPresenter.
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
    // TiktokHostLibFragment is given the presenter from getTiktokSearchHostPresenter. Renaming
    // either side needs this line kept in step.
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
    // TikTokCooperationFragment takes its presenter from getTikTokHostCoopPresenter. The shop and
    // brand cooperation fragments below each have their own getter.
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
    // The sell-goods parent fragment and its live, video and shop fragments each get a separate
    // getter. The parent's presenter is not passed down to them by this method.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTikTokHostSellGoodsPresenter());
    return instance;
  }

  private TikTokHostSellGoodsShopFragment injectTikTokHostSellGoodsShopFragment(TikTokHostSellGoodsShopFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTikTokHostSellGoodsShopPresenter());
    return instance;
  }

  private TiktokGoodsSellSubFragment injectTiktokGoodsSellSubFragment(TiktokGoodsSellSubFragment instance) {
    // TiktokGoodsSellSubFragment is paired with getTiktokGoodsSellSubPresenter. It is kept apart
    // from the host sell-goods presenters above.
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
    // The monitor fragments for real-time goods and live take presenters named for Tiktok in
    // general, not for the host. Match them by this call, not by the package name.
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
    // This is the shop-side cooperation fragment for hosts. Its presenter comes from a different
    // getter than the host-side cooperation fragments above.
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
    // The getter name speaks of a board while the fragment speaks of a palette. The pairing is
    // defined by this line, not by the names.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getSearchPinterestBoardPresenter());
    return instance;
  }

  private NoteListFragment injectNoteListFragment(NoteListFragment instance) {
    // The presenter is built here with new rather than through a getter, so every call gives this
    // fragment its own fresh NoteListPresenter. Injecting the same fragment twice swaps in a
    // second, separate presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new NoteListPresenter());
    return instance;
  }

  private ZxhHostListFragment injectZxhHostListFragment(ZxhHostListFragment instance) {
    // Like the note list, a new ZxhHostListPresenter is made on each injection instead of coming
    // from a getter. Nothing created here is shared with another fragment.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, new ZxhHostListPresenter());
    return instance;
  }

  private ZxhBrandDetailOverviewFragment injectZxhBrandDetailOverviewFragment(ZxhBrandDetailOverviewFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getZxhBrandDetailOverViewPresenter());
    return instance;
  }

  private ZxhSubscribeDialogFragment injectZxhSubscribeDialogFragment(ZxhSubscribeDialogFragment instance) {
    // ZxhSubscribeDialogFragment goes through the same BaseInjectFragment injector as the plain
    // fragments. Its class must therefore expose the same mPresenter member.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getZxhSubscribePresenter());
    return instance;
  }

  private ZxhBrandListFragment injectZxhBrandListFragment(ZxhBrandListFragment instance) {
    // ZxhBrandListPresenter is also made with new on every call. Moving it to a getter would
    // change whether two injections see the same object only if that getter keeps one.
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
    // GoodsTiktokDetailVideoFragment uses its own getter. It is separate from the presenter of
    // TiktokGoodsDetailVideoListFragment, even though both show Tiktok goods detail videos.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getGoodsTiktokDetailVideoPresenter());
    return instance;
  }

  private NoteLibTitleContainerFragment injectNoteLibTitleContainerFragment(NoteLibTitleContainerFragment instance) {
    // NoteLibTitleContainerFragment and RealTimeNoteTitleContainerFragment both call
    // getLibChannelPresenter. Any change to that getter's return type or setup reaches both
    // fragments at once.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getLibChannelPresenter());
    return instance;
  }

  private RealTimeNoteTitleContainerFragment injectRealTimeNoteTitleContainerFragment(RealTimeNoteTitleContainerFragment instance) {
    // This uses the same getter as the note library container. Its presenter type must therefore
    // suit both fragments' mPresenter fields.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getLibChannelPresenter());
    return instance;
  }
}
