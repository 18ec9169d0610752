package com.talravel.aidata.di.component;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.FindShopFragment;
import com.talravel.aidata.mvp.aidata.group.view.fragment.GroupManageBloggerFragment;
import com.talravel.aidata.mvp.aidata.group.view.fragment.GroupManageTbFragment;
import com.talravel.aidata.mvp.aidata.group.view.fragment.GroupManageTiktokFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainSelectedFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainTrendFragment;
import com.talravel.aidata.mvp.aidata.list_search.view.fragment.ListSearchFragment;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorTopicFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.HomeGoodsLibraryAllFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.TikTokGoodsLibrarySubFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.TiktokGoodsLibFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.TiktokLibraryFragment;
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.zhikuan.FindPictureFragment;
import com.talravel.aidata.mvp.aidata.record.view.fragment.IncludeInfoFragment;
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchBrandFragment;
import com.talravel.aidata.mvp.aidata.selection.view.fragment.category.TaoBaoCategoryFragment;
import com.talravel.aidata.mvp.aidata.selection.view.fragment.category.TikTokCategoryFragment;
import com.talravel.aidata.mvp.aidata.selection.view.fragment.choosetemplate.ChooseTemplateFragment;
import com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product.TaoBaoNewProductFragment;
import com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product.TikTokNewProductFragment;
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.TaoBaoLeaderBoardRootFragment;
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.TikTokLeaderBoardRootFragment;
import com.talravel.aidata.mvp.aidata.top.view.fragment.TopBrandsDetailFragmentV2;
import com.talravel.aidata.mvp.aidata.top.view.fragment.TopGoodsDetailFragmentV2;
import com.talravel.aidata.mvp.aidata.top.view.fragment.TopShopDetailFragmentV2;
import com.talravel.aidata.mvp.aidata.top.view.fragment.TopWordsDetailFragmentV2;
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubGalleryAnalyzeFragment;
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubGoodsListFragment;
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubLiveAnalyzeFragment;
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubOverviewFragment;
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TiktokBrandSubHostAnalyzeListFragment;
import com.talravel.aidata.mvp.tiktok.gallery.view.fragment.TikTokGallerySubFragment;
import com.talravel.aidata.mvp.tiktok.gallery.view.fragment.TiktokGalleryFragment;
import com.talravel.aidata.mvp.tiktok.mine.view.fragment.BindDetailSubFragment;
import com.talravel.aidata.mvp.tiktok.mine.view.fragment.InsBindDetailImportErrorFragment;
import com.talravel.aidata.mvp.tiktok.mine.view.fragment.InsBindDetailImportSuccessFragment;
import com.talravel.aidata.mvp.tiktok.mine.view.fragment.XhsBindDetailImportErrorFragment;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopBrandFragmentV2;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopGoodsFragmentV2;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopHostFragmentV2;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopLiveFragmentV2;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopShopFragmentV2;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopTopicFragmentV2;
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopVideoFragmentV2;
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerInsGoodsFragment;
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerNoteAnalyzeFragment;
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerPostsFragment;
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerPostsSearchFragment;
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerRecommendMonitorFragment;
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultTiktokFragment;
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.BloggerLibListFragment;
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationDetailListFragment;
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.MoreInspirationFragment;
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.SubInspirationListFragment;
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration.InspirationPictureDetailStyleDuplicationFragment;
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration.InspirationPictureDetailTotalFragment;
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopPictureFragment1;

/**
 * Wires a presenter into each fragment listed here. Every private injectX method follows one
 * pattern: fetch a presenter from a getter on this component, pass it with the fragment to
 * BaseInjectFragment_MembersInjector.injectMPresenter, and return the same fragment. Presenter
 * fields are the only members set here, so any other dependency a fragment needs must reach it
 * some other way. A new fragment type must be one that injectMPresenter accepts and must be paired
 * with a getter returning a matching presenter.
 */
public final class DaggerFragmentComponent implements FragmentComponent {

  /**
   * Returns the instance it was given, not a copy, so a caller can inject and keep using the same
   * reference in one expression. The presenter getter runs on every call. Whether each fragment
   * gets its own presenter or shares one depends on that getter, not on this method.
   */
  private MonitorTopicFragment injectMonitorTopicFragment(MonitorTopicFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getMonitorTopicPresenter());
    return instance;
  }

  /**
   * Uses getHomeTiktokLibraryDetailPresenter. TiktokLibraryFragment and TiktokGoodsLibFragment use
   * getHomeTiktokGoodsLibraryPresenter instead, so keep the two getters apart when editing the
   * TikTok library screens.
   */
  private TikTokGoodsLibrarySubFragment injectTikTokGoodsLibrarySubFragment(TikTokGoodsLibrarySubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeTiktokLibraryDetailPresenter());
    return instance;
  }

  /**
   * The presenter comes from getOptHotTagGoodsPresenter, not a getter named after this fragment.
   * Changing what that getter returns also changes what this fragment receives.
   */
  private HomeGoodsLibraryAllFragment injectHomeGoodsLibraryAllFragment(HomeGoodsLibraryAllFragment instance) {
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

  /**
   * Takes its presenter from getShopDetailHostSubPresenter, so the host-analysis list under a
   * TikTok brand is tied to that getter. A change to its return type must still fit this fragment.
   */
  private TiktokBrandSubHostAnalyzeListFragment injectTiktokBrandSubHostAnalyzeListFragment(TiktokBrandSubHostAnalyzeListFragment instance) {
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

  /**
   * Shares getHomeTiktokGoodsLibraryPresenter with TiktokGoodsLibFragment. Both fragments must
   * accept that getter's return type, so changing it affects both screens.
   */
  private TiktokLibraryFragment injectTiktokLibraryFragment(TiktokLibraryFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeTiktokGoodsLibraryPresenter());
    return instance;
  }

  private TiktokGalleryFragment injectTiktokGalleryFragment(TiktokGalleryFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTikTokGalleryPresenter());
    return instance;
  }

  /**
   * The getter is getFindPicturePresent, spelled as it stands. A rename must update this call as
   * well.
   */
  private FindPictureFragment injectFindPictureFragment(FindPictureFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindPicturePresent());
    return instance;
  }

  private FindShopFragment injectFindShopFragment(FindShopFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getFindShopPresenter());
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

  /**
   * The getter is getBloggerLibListPresent, spelled as it stands, like the picture-finding getter
   * above.
   */
  private BloggerLibListFragment injectBloggerLibListFragment(BloggerLibListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getBloggerLibListPresent());
    return instance;
  }

  private IncludeInfoFragment injectIncludeInfoFragment(IncludeInfoFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getIncludeInfoPresenter());
    return instance;
  }

  /**
   * Shares getHomeTiktokGoodsLibraryPresenter with TiktokLibraryFragment. Keep the two fragments
   * compatible with the same presenter type, or give this one its own getter.
   */
  private TiktokGoodsLibFragment injectTiktokGoodsLibFragment(TiktokGoodsLibFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getHomeTiktokGoodsLibraryPresenter());
    return instance;
  }

  /**
   * Paired with getHomeMainChooseTemplatePresenter. Any change to that getter also reaches this
   * template-choosing fragment.
   */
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

  /**
   * Uses getTopWordsPresenter, whose name does not follow the Detail pattern of the other
   * Top*DetailFragmentV2 methods. Search by the getter name, not by the fragment name.
   */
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

  /**
   * Paired with getZkTopDetailPresenter. The fragment name ends in 1, and that suffix has no
   * matching getter name to search for.
   */
  private ZkTopPictureFragment1 injectZkTopPictureFragment1(ZkTopPictureFragment1 instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getZkTopDetailPresenter());
    return instance;
  }

  /**
   * getTabBaoCategoryPresenter, spelled as it stands, also serves TikTokCategoryFragment. Its
   * return type must fit both category fragments.
   */
  private TaoBaoCategoryFragment injectTaoBaoCategoryFragment(TaoBaoCategoryFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTabBaoCategoryPresenter());
    return instance;
  }

  /**
   * Reuses getTabBaoCategoryPresenter, the same getter as TaoBaoCategoryFragment, not a
   * TikTok-specific one. Replacing or retyping that getter changes what both category screens
   * receive.
   */
  private TikTokCategoryFragment injectTikTokCategoryFragment(TikTokCategoryFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getTabBaoCategoryPresenter());
    return instance;
  }

  /**
   * Unlike the category pair above, the new-product fragments each have their own getter:
   * getTikTokNewProductPresenter here and getTaoBaoNewProductPresenter for the TaoBao one.
   */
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

  /**
   * The presenter getter name matches the fragment name with Presenter in place of Fragment. Keep
   * that pairing when adding inspiration detail tabs, so each method can be found from either
   * side.
   */
  private InspirationPictureDetailStyleDuplicationFragment injectInspirationPictureDetailStyleDuplicationFragment(InspirationPictureDetailStyleDuplicationFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getInspirationPictureDetailStyleDuplicationPresenter());
    return instance;
  }

  private InspirationPictureDetailTotalFragment injectInspirationPictureDetailTotalFragment(InspirationPictureDetailTotalFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, getInspirationPictureDetailTotalPresenter());
    return instance;
  }
}
