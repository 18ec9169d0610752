package com.talravel.aidata.di.component;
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
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao.MonitorTaobaoShopOverviewFragment;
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

/**
 * Implements every inject overload declared in FragmentComponent, one per target type. Each
 * overload only hands the instance to its own private helper, which fills that instance's
 * injectable members. The class is final, so no subclass can replace these overrides. Injected
 * fields stay unset until inject returns, so a target must not read them before making its call.
 */
public final class DaggerFragmentComponent implements FragmentComponent {

    /**
     * Java picks the overload from the argument's declared type at compile time, not from its
     * runtime class. If a fragment is held in a variable of a base type that has no overload here,
     * the call will not compile. If it is typed as a listed supertype, it gets only that
     * supertype's members filled, and members declared on the subclass are left unset.
     */
    @Override
    public void inject(CameraResultTaobaoNewImageFragment fragment) {
        injectCameraResultTaobaoNewImageFragment(fragment);
    }

    @Override
    public void inject(WorkTabAllFragment fragment) {
        injectWorkTabAllFragment(fragment);
    }

    /**
     * This is the only target in this component that is an activity rather than a fragment. It is
     * injected the same way as the others: one call to one helper, with no other setup done in
     * this method. Because it overloads inject, it can only be matched by an argument whose
     * declared type is this activity class.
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

    /**
     * Every ZkSearch overload below is a separate method, so a fragment instance must go through
     * the overload for its own type. Sharing a call site between these fragments only works if the
     * variable's declared type matches the fragment being injected.
     */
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

    /**
     * TikTokGoodsLibrarySubFragment and the library fragments further down each have their own
     * overload. Calling inject on one instance fills only that instance. Sibling or child
     * fragments in the same screen each need their own call.
     */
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

    @Override
    public void inject(CameraResultTiktokFragment fragment) {
        injectCameraResultTiktokFragment(fragment);
    }

    @Override
    public void inject(GroupManageTiktokFragment fragment) {
        injectGroupManageTiktokFragment(fragment);
    }

    /**
     * The bind-detail fragments below also have one overload each. A fragment added to that group
     * has no shared fallback here. Without its own declared overload, calling inject with it does
     * not compile.
     */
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
}
