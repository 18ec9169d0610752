/*
 * Wires presenters, and for five activity types an UploadStyleManager, into activity instances,
 * using an ActivityModule and an ApiComponent supplied through Builder. Builder.build refuses to
 * run until both inputs are set; initialize then wraps the module's activity factory in a
 * DoubleCheck and keeps the ApiComponent for later lookups. Each public inject overload is picked
 * at compile time by the activity's static type and usually forwards to a private injectX helper.
 * That helper asks a private getX method for a brand-new presenter built around
 * apiComponent.getRetrofitHelper() and passes it to
 * BaseInjectActivity_MembersInjector.injectMPresenter. Apart from the Activity, nothing is cached,
 * so every inject call builds fresh presenters and queries the ApiComponent again at that moment.
 */
package com.talravel.aidata.di.component;

import android.app.Activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.base.selector.BaseSiteSelectorListPresenter;
import com.talravel.aidata.base.selector.SiteSelectorListActivity;
import com.talravel.aidata.di.module.ActivityModule;
import com.talravel.aidata.di.module.ActivityModule_ProvideActivityFactory;
import com.talravel.aidata.mvp.aidata.about.presenter.AboutZhiyiPresenter;
import com.talravel.aidata.mvp.aidata.brand.presenter.BrandDetailPresenter;
import com.talravel.aidata.mvp.aidata.brand.presenter.BrandLibraryPresenter;
import com.talravel.aidata.mvp.aidata.brand.view.activity.BrandLibraryActivity;
import com.talravel.aidata.mvp.aidata.brand.view.activity.EBrandDetailActivity;
import com.talravel.aidata.mvp.aidata.browse.present.BrowseModelPresent;
import com.talravel.aidata.mvp.aidata.browse.view.activity.BrowseModeActivity;
import com.talravel.aidata.mvp.aidata.choose_template.presenter.CreateChooseTemplatePresenter;
import com.talravel.aidata.mvp.aidata.choose_template.presenter.ManagerChooseTemplatePresenter;
import com.talravel.aidata.mvp.aidata.choose_template.view.activity.CreateChooseTemplateActivity;
import com.talravel.aidata.mvp.aidata.choose_template.view.activity.ManagerChooseTemplateActivity;
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsMonitorHistoryPresenter;
import com.talravel.aidata.mvp.aidata.goods.presenter.TaoBaoGoodsDetailPresenter;
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsDetailPresenter;
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsMonitorHistoryActivity;
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity;
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity;
import com.talravel.aidata.mvp.aidata.group.view.activity.GroupManageActivity;
import com.talravel.aidata.mvp.aidata.group.view.activity.GroupSortActivity;
import com.talravel.aidata.mvp.aidata.group.presenter.GroupSortPresenter;
import com.talravel.aidata.mvp.aidata.home.presenter.ContractZxbPresenter;
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter;
import com.talravel.aidata.mvp.aidata.home.view.activity.ContractZxbActivity;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.login.presenter.LoginPresenter;
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginFirstActivity;
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginMainActivity;
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.InvalidAccountActivity;
import com.talravel.aidata.mvp.aidata.mine.presenter.AccountPresenter;
import com.talravel.aidata.mvp.aidata.mine.presenter.AccountSecurityPresenter;
import com.talravel.aidata.mvp.aidata.mine.presenter.BindPhonePresenter;
import com.talravel.aidata.mvp.aidata.mine.presenter.EditTeamNamePresenter;
import com.talravel.aidata.mvp.aidata.mine.presenter.EditUserInfoPresenter;
import com.talravel.aidata.mvp.aidata.mine.presenter.GoodsViewHistoryPresenter;
import com.talravel.aidata.mvp.aidata.mine.presenter.SettingPresenter;
import com.talravel.aidata.mvp.aidata.mine.presenter.UnbindPhonePresenter;
import com.talravel.aidata.mvp.aidata.mine.presenter.UserProfilePresenter;
import com.talravel.aidata.mvp.aidata.mine.view.activity.AccountSecurityActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.EditTeamNameActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.HistoryActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.MineTeamActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.setting.SettingActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo.AccountActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo.BindPhoneActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo.EditUserInfoActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo.UnbindPhoneActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo.UserProfileActivity;
import com.talravel.aidata.mvp.aidata.piclib.presenter.TaoBaoBrandListPresenter;
import com.talravel.aidata.mvp.aidata.piclib.presenter.TaobaoNewImageGalleryDetailPresenter;
import com.talravel.aidata.mvp.aidata.piclib.view.activity.TaoBaoBrandListActivity;
import com.talravel.aidata.mvp.aidata.piclib.view.activity.TaobaoNewImageGalleryDetailActivity;
import com.talravel.aidata.mvp.aidata.radar.present.NewsRadarPresent;
import com.talravel.aidata.mvp.aidata.radar.present.RadarShopPresent;
import com.talravel.aidata.mvp.aidata.radar.view.activity.NewsRadarActivity;
import com.talravel.aidata.mvp.aidata.radar.view.activity.RadarShopActivity;
import com.talravel.aidata.mvp.aidata.report.presenter.PdfViewerPresenter;
import com.talravel.aidata.mvp.aidata.report.presenter.ReportDetailListPresenter;
import com.talravel.aidata.mvp.aidata.report.presenter.ReportPicOrientationChangePresenter;
import com.talravel.aidata.mvp.aidata.report.presenter.ReportPicViewerPresenter;
import com.talravel.aidata.mvp.aidata.report.view.activity.PdfViewerActivity;
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportDetailListActivity;
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportPicOrientationChangeActivity;
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportPicViewerActivity;
import com.talravel.aidata.mvp.aidata.scan.presenter.ScanLoginPresenter;
import com.talravel.aidata.mvp.aidata.scan.view.activity.ScanLoginActivity;
import com.talravel.aidata.mvp.aidata.search.presenter.SearchPresenter;
import com.talravel.aidata.mvp.aidata.search.presenter.TaobaoSearchPresenter;
import com.talravel.aidata.mvp.aidata.search.view.TaobaoSearchActivity;
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity;
import com.talravel.aidata.mvp.aidata.shop.presenter.CategoryGoodsListPresenter;
import com.talravel.aidata.mvp.aidata.shop.presenter.FabricShopDetailPresenter;
import com.talravel.aidata.mvp.aidata.shop.presenter.RecordShopPresenter;
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopDetailPresenter;
import com.talravel.aidata.mvp.aidata.shop.view.activity.CategoryGoodsListActivity;
import com.talravel.aidata.mvp.aidata.shop.view.activity.FabricShopDetailActivity;
import com.talravel.aidata.mvp.aidata.shop.view.activity.RecordShopActivity;
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity;
import com.talravel.aidata.mvp.aidata.splash.presenter.AuthCheckErrorPresenter;
import com.talravel.aidata.mvp.aidata.splash.presenter.SplashPresenter;
import com.talravel.aidata.mvp.aidata.splash.view.AuthCheckErrorActivity;
import com.talravel.aidata.mvp.aidata.splash.view.SplashActivity;
import com.talravel.aidata.mvp.aidata.team.presenter.DepartmentManagePresenter;
import com.talravel.aidata.mvp.aidata.team.presenter.GiveResourcePresenter;
import com.talravel.aidata.mvp.aidata.team.presenter.InviteMemberPresenter;
import com.talravel.aidata.mvp.aidata.team.presenter.MineTeamPresenter;
import com.talravel.aidata.mvp.aidata.team.presenter.TeamManagePresenter;
import com.talravel.aidata.mvp.aidata.team.view.activity.CheckNewMemberActivity;
import com.talravel.aidata.mvp.aidata.team.view.activity.DepartmentManageActivity;
import com.talravel.aidata.mvp.aidata.team.view.activity.GiveResourceActivity;
import com.talravel.aidata.mvp.aidata.team.view.activity.InviteMemberActivity;
import com.talravel.aidata.mvp.aidata.team.view.activity.TeamManageActivity;
import com.talravel.aidata.mvp.aidata.trend.presenter.HomeTrendPresenter;
import com.talravel.aidata.mvp.aidata.trend.view.activity.TrendActivity;
import com.talravel.aidata.mvp.aidata.trial.presenter.OpenTrialPresenter;
import com.talravel.aidata.mvp.aidata.trial.presenter.TrialCheckStatePresenter;
import com.talravel.aidata.mvp.aidata.trial.presenter.TrialFinishOrExpiredPresenter;
import com.talravel.aidata.mvp.aidata.trial.view.activity.OpenTrialActivity;
import com.talravel.aidata.mvp.aidata.trial.view.activity.TrialCheckStateActivity;
import com.talravel.aidata.mvp.aidata.trial.view.activity.TrialFinishOrExpiredActivity;
import com.talravel.aidata.mvp.aidata.worktab.presenter.StyleDuplicateCheckPresenter;
import com.talravel.aidata.mvp.aidata.worktab.presenter.StyleTransmitListPresenter;
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabSmartSortPresenter;
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabSmartSortResultPresenter;
import com.talravel.aidata.mvp.aidata.worktab.view.activity.StyleDuplicateCheckingActivity;
import com.talravel.aidata.mvp.aidata.worktab.view.activity.StyleTransmitListActivity;
import com.talravel.aidata.mvp.aidata.worktab.view.activity.StyleTransmitListActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortAllActivity;
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortResultActivity;
import com.talravel.aidata.mvp.goodidea.inspiration.presenter.AddIntoInspirationPresenter;
import com.talravel.aidata.mvp.goodidea.inspiration.presenter.EditInspirationPicPresenter;
import com.talravel.aidata.mvp.goodidea.inspiration.presenter.InspirationMemberAuthManagePresenter;
import com.talravel.aidata.mvp.goodidea.inspiration.presenter.UploadInspirationPresenter;
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity;
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.EditInspirationPicActivity;
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.EditInspirationPicActivity_MembersInjector;
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.InspirationEditActivity;
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.InspirationMemberAuthManageActivity;
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.UploadInspirationActivity;
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.UploadInspirationActivity_MembersInjector;
import com.talravel.aidata.mvp.goodidea.sample.presenter.UploadClothesPresenter;
import com.talravel.aidata.mvp.goodidea.sample.presenter.UploadSamplePresenterV2;
import com.talravel.aidata.mvp.goodidea.sample.view.activity.ManageSampleActivity;
import com.talravel.aidata.mvp.goodidea.sample.view.activity.UploadSampleActivity;
import com.talravel.aidata.mvp.goodidea.search.presenter.InspirationSearchPresenter;
import com.talravel.aidata.mvp.goodidea.search.view.activity.InspirationSearchActivity;
import com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandDetailPresenter;
import com.talravel.aidata.mvp.tiktok.brand.view.activity.TikTokBrandDetailActivity;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailPresenter;
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity;
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailPresenterV2;
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity;
import com.talravel.aidata.mvp.tiktok.live.presenter.TikTokBringGoodsPresenter;
import com.talravel.aidata.mvp.tiktok.live.presenter.TikTokLiveLuckyBagAnalyzePresenter;
import com.talravel.aidata.mvp.tiktok.live.presenter.TikTokWarmUpGalleryPresenter;
import com.talravel.aidata.mvp.tiktok.live.presenter.TiktokLiveDetailPresenter;
import com.talravel.aidata.mvp.tiktok.live.view.activity.TikTokBringGoodsActivity;
import com.talravel.aidata.mvp.tiktok.live.view.activity.TikTokLiveLuckyBagAnalyzeActivity;
import com.talravel.aidata.mvp.tiktok.live.view.activity.TikTokWarmUpGalleryListActivity;
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity;
import com.talravel.aidata.mvp.tiktok.mine.presenter.AccountBindPresenter;
import com.talravel.aidata.mvp.tiktok.mine.presenter.BindDetailBatchMonitorPresenter;
import com.talravel.aidata.mvp.tiktok.mine.presenter.BindingHostPresenter;
import com.talravel.aidata.mvp.tiktok.mine.presenter.InsBindDetailPresenter;
import com.talravel.aidata.mvp.tiktok.mine.presenter.MineAccountBindPresenter;
import com.talravel.aidata.mvp.tiktok.mine.presenter.MineTiktokHostPresenter;
import com.talravel.aidata.mvp.tiktok.mine.presenter.XhsBindDetailPresenter;
import com.talravel.aidata.mvp.tiktok.mine.view.activity.AccountBindActivity;
import com.talravel.aidata.mvp.tiktok.mine.view.activity.BindDetailBatchMonitorActivity;
import com.talravel.aidata.mvp.tiktok.mine.view.activity.BindingHostActivity;
import com.talravel.aidata.mvp.tiktok.mine.view.activity.InsBindDetailActivity;
import com.talravel.aidata.mvp.tiktok.mine.view.activity.MineAccountBindActivity;
import com.talravel.aidata.mvp.tiktok.mine.view.activity.MineTiktokHostActivity;
import com.talravel.aidata.mvp.tiktok.mine.view.activity.XhsBindDetailActivity;
import com.talravel.aidata.mvp.tiktok.record.presenter.RecordHostPresenter;
import com.talravel.aidata.mvp.tiktok.record.view.activity.RecordHostActivity;
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity;
import com.talravel.aidata.mvp.tiktok.shop.persenter.TiktokShopDetailPresenter;
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity;
import com.talravel.aidata.mvp.tiktok.video.presenter.VideoDetailPresenter;
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity;
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerDetailPresent;
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity;
import com.talravel.aidata.mvp.zhikuan.brand.present.BrandDetailPresent;
import com.talravel.aidata.mvp.zhikuan.brand.present.BrandMainDetailPresent;
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandDetailActivity;
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity;
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraHistoryPresent;
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity;
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraHistoryActivity;
import com.talravel.aidata.mvp.zhikuan.design.present.DesignDetailPresent;
import com.talravel.aidata.mvp.zhikuan.design.view.activity.DesignDetailActivity;
import com.talravel.aidata.mvp.zhikuan.fashion_shoots.presenter.FashionShootsDetailPresenter;
import com.talravel.aidata.mvp.zhikuan.fashion_shoots.view.FashionShootsDetailActivity;
import com.talravel.aidata.mvp.zhikuan.findbrand.present.IndexBrandAllPresenter;
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.IndexBrandAllActivity;
import com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationDetailPresent;
import com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationEditPresent;
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity;
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.palette.present.PaletteDetailPresenter;
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.PaletteDetailActivity;
import com.talravel.aidata.mvp.zhikuan.pattern.presenter.PatternLibPresenter;
import com.talravel.aidata.mvp.zhikuan.pattern.view.activity.PatternLibActivity;
import com.talravel.aidata.mvp.zhikuan.picture.presenter.AnnotationDetailPresenter;
import com.talravel.aidata.mvp.zhikuan.picture.presenter.AnnotationListPresenter;
import com.talravel.aidata.mvp.zhikuan.picture.presenter.CommentListPresenter;
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPagePresenter;
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PreviewPicturePresenter;
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.AnnotationDetailActivity;
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.AnnotationListActivity;
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.CommentListActivity;
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity;
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PreviewPictureActivity;
import com.talravel.aidata.mvp.zhikuan.publish.present.PublishDetailPresent;
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailActivity;
import com.talravel.aidata.mvp.zhikuan.site.present.ZkSiteDetailPresenter;
import com.talravel.aidata.mvp.zhikuan.site.view.activity.ZkSiteDetailActivity;
import com.talravel.aidata.mvp.zhikuan.topic.present.TopicDetailPresent;
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.TopicDetailActivity;
import com.talravel.aidata.mvp.zhikuan.toplist.present.TopListPresent;
import com.talravel.aidata.mvp.zhikuan.toplist.view.activity.TopListActivity;
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhBrandDetailPresenter;
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhBrandSelectorPresenter;
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhGoodsDetailPresenter;
import com.talravel.aidata.mvp.zxh.brand.view.activity.ZxhBrandDetailActivity;
import com.talravel.aidata.mvp.zxh.brand.view.activity.ZxhBrandSelectorActivity;
import com.talravel.aidata.mvp.zxh.goods.view.activity.ZxhGoodsDetailActivity;
import com.talravel.aidata.mvp.zxh.home.presenter.ZxhHomePresenter;
import com.talravel.aidata.mvp.zxh.home.view.ZxhHomeActivity;
import com.talravel.aidata.mvp.zxh.host.presenter.ZxhHostDetailPresenter;
import com.talravel.aidata.mvp.zxh.host.view.activity.ZxhHostDetailActivity;
import com.talravel.aidata.mvp.zxh.live.presenter.ZxhLiveDetailPresenter;
import com.talravel.aidata.mvp.zxh.live.view.activity.ZxhLiveDetailActivity;
import com.talravel.aidata.mvp.zxh.note.presenter.ZxhNoteDetailPresenter;
import com.talravel.aidata.mvp.zxh.note.view.activity.ZxhNoteDetailActivity;
import com.talravel.aidata.mvp.zxh.search.presenter.ZxhSearchPresenter;
import com.talravel.aidata.mvp.zxh.search.view.ZxhSearchActivity;
import com.talravel.aidata.mvp.zxh.shop.presenter.ZxhShopDetailPresenter;
import com.talravel.aidata.mvp.zxh.shop.view.activity.ZxhShopDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The only instance state is the memoized activity provider and the ApiComponent. The constructor
 * is private and reached only through Builder.build, so both fields are set once in initialize
 * before any public method can run, and neither is reassigned afterwards.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Holds the DoubleCheck wrapper built in initialize, so the Activity it yields is computed
     * once per component and then reused by every later get().
     */
    private Provider<Activity> provideActivityProvider;
    /**
     * Supplies the RetrofitHelper for every presenter and the UploadStyleManager for five helpers.
     * It is queried at each injection rather than once at build, so a null from it shows up as a
     * NullPointerException inside an inject call, not when the component is built.
     */
    private ApiComponent apiComponent;

    /**
     * Callable only from Builder.build, which has already thrown for a missing module or
     * component, so initialize never reads a null field from builder.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns an empty Builder; both activityModule(...) and apiComponent(...) must be called on
     * it before build(), or build throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs exactly once, from the constructor; it does no lookups on the ApiComponent, it only
     * stores references for later inject calls.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck.provider caches the first result using double-checked locking. If
        // getActivity() is called three times, the module's provide method runs once and the same
        // Activity comes back all three times. A factory without the wrapper would go back to the
        // module on each call.
        provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
        // Only the reference is stored here. Because nothing is asked of the ApiComponent yet,
        // build succeeds even if its getters would later return null.
        this.apiComponent = builder.apiComponent;
    }

    @Override
    public Activity getActivity() {
        // Returns the same instance for the whole life of this component, because of the
        // DoubleCheck wrapper set up in initialize.
        return provideActivityProvider.get();
    }

    /**
     * Its only caller is injectSplashActivity. Each call constructs a new SplashPresenter. If
     * getRetrofitHelper returns null, checkNotNull throws a NullPointerException carrying the
     * given message before the constructor is entered.
     */
    private SplashPresenter getSplashPresenter() {
        return new SplashPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(SplashActivity activity) {
        // The helper returns the activity, but that value is discarded here; the call is made only
        // for what it sets on the activity.
        injectSplashActivity(activity);
    }

    /**
     * Used by injectLoginMainActivity alone. The LoginFirstActivity and InvalidAccountActivity
     * overloads below do not call it.
     */
    private LoginPresenter getLoginPresenter() {
        return new LoginPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(LoginMainActivity activity) {
        // Delegates to injectLoginMainActivity, which sets the presenter and nothing else.
        injectLoginMainActivity(activity);
    }

    @Override
    public void inject(LoginFirstActivity activity) {
    }

    @Override
    public void inject(InvalidAccountActivity activity) {
    }

    /**
     * Its only caller is injectHomeActivity, which afterwards also hands the activity an
     * UploadStyleManager taken from the ApiComponent.
     */
    private HomePresenter getHomePresenter() {
        return new HomePresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(HomeActivity activity) {
        // Goes through injectHomeActivity, one of five helpers here that set a second member
        // besides the presenter.
        injectHomeActivity(activity);
    }

    /**
     * Shared by two different AccountActivity classes: the userinfo one through
     * injectAccountActivity and the mine.view.activity one through injectAccountActivity2. Each
     * call still builds a separate presenter, so the two screens never share an instance.
     */
    private AccountPresenter getAccountPresenter() {
        return new AccountPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(AccountActivity activity) {
        // Resolves to the imported userinfo.AccountActivity. The overload taking
        // mine.view.activity.AccountActivity further down is a distinct method chosen by the
        // parameter's declared type.
        injectAccountActivity(activity);
    }

    /**
     * Called by both injectUnbindPhoneActivity and injectUnbindPhoneActivity2, which serve two
     * UnbindPhoneActivity classes from different packages.
     */
    private UnbindPhonePresenter getUnbindPhonePresenter() {
        return new UnbindPhonePresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(UnbindPhoneActivity activity) {
        // Handles the userinfo UnbindPhoneActivity; the mine.view.activity class of the same
        // simple name has its own overload.
        injectUnbindPhoneActivity(activity);
    }

    /**
     * Serves the userinfo BindPhoneActivity and, through injectBindPhoneActivity2, the
     * mine.view.activity BindPhoneActivity. Each call returns a new presenter.
     */
    private BindPhonePresenter getBindPhonePresenter() {
        return new BindPhonePresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(BindPhoneActivity activity) {
        // Handles the imported userinfo.BindPhoneActivity; the fully qualified overload below
        // handles the other class.
        injectBindPhoneActivity(activity);
    }

    /**
     * Feeds both injectUserProfileActivity and injectUserProfileActivity2. Changing its
     * constructor arguments therefore affects both UserProfileActivity classes.
     */
    private UserProfilePresenter getUserProfilePresenter() {
        return new UserProfilePresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(UserProfileActivity activity) {
        // Handles the userinfo UserProfileActivity only.
        injectUserProfileActivity(activity);
    }

    /**
     * Its only caller is injectShopDetailActivity. FabricShopDetailActivity and
     * TiktokShopDetailActivity have their own presenter getters.
     */
    private ShopDetailPresenter getShopDetailPresenter() {
        return new ShopDetailPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ShopDetailActivity activity) {
        // Sets only the presenter; ShopDetailActivity receives no UploadStyleManager.
        injectShopDetailActivity(activity);
    }

    /**
     * Its only caller is injectCategoryGoodsListActivity, so a new presenter exists per inject
     * call on that screen.
     */
    private CategoryGoodsListPresenter getCategoryGoodsListPresenter() {
        return new CategoryGoodsListPresenter(
                Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(CategoryGoodsListActivity activity) {
        // Delegates to injectCategoryGoodsListActivity and discards the returned activity.
        injectCategoryGoodsListActivity(activity);
    }

    /**
     * The matching getInviteMemberPresenter is declared further down; declaration order has no
     * effect on calls inside a Java class.
     */
    @Override
    public void inject(InviteMemberActivity activity) {
        injectInviteMemberActivity(activity);
    }

    /**
     * Used only by injectTaoBaoGoodsDetailActivity. GoodsDetailActivity and
     * TiktokGoodsDetailActivity each get a different presenter type.
     */
    private TaoBaoGoodsDetailPresenter getTaoBaoGoodsDetailPresenter() {
        return new TaoBaoGoodsDetailPresenter(
                Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(TaoBaoGoodsDetailActivity activity) {
        // Delegates to injectTaoBaoGoodsDetailActivity.
        injectTaoBaoGoodsDetailActivity(activity);
    }

    /**
     * The only getter here whose result goes straight from a public inject method to
     * injectMPresenter, without a private injectX helper in between.
     */
    private GroupSortPresenter getGroupSortPresenter() {
        return new GroupSortPresenter(
                Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(GroupSortActivity activity) {
        // Has the same effect as the helper pattern used elsewhere; the helpers' returned activity
        // is ignored by their callers anyway.
        BaseInjectActivity_MembersInjector.injectMPresenter(activity, getGroupSortPresenter());
    }

    /**
     * Only injectGoodsDetailActivity calls this; each call constructs a fresh
     * GoodsDetailPresenter.
     */
    private GoodsDetailPresenter getGoodsDetailPresenter() {
        return new GoodsDetailPresenter(
                Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(GoodsDetailActivity activity) {
        // Delegates to injectGoodsDetailActivity.
        injectGoodsDetailActivity(activity);
    }

    /**
     * Feeds injectInviteMemberActivity, which is reached from the inject(InviteMemberActivity)
     * override declared above.
     */
    private InviteMemberPresenter getInviteMemberPresenter() {
        return new InviteMemberPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only SearchActivity uses this. TypeSearchActivity, TaobaoSearchActivity and
     * InspirationSearchActivity get other presenter types.
     */
    private SearchPresenter getSearchPresenter() {
        return new SearchPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(SearchActivity activity) {
        // Delegates to injectSearchActivity, which sets the presenter only.
        injectSearchActivity(activity);
    }

    /**
     * Shared by the setting.SettingActivity helper and injectSettingActivity2 for
     * mine.view.activity.SettingActivity. A new presenter is built each time.
     */
    private SettingPresenter getSettingPresenter() {
        return new SettingPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(SettingActivity activity) {
        // Handles the imported setting.SettingActivity; the other SettingActivity class has a
        // separate overload below.
        injectSettingActivity(activity);
    }

    /**
     * Serves both EditUserInfoActivity classes, the userinfo one and the mine.view.activity one
     * through injectEditUserInfoActivity2.
     */
    private EditUserInfoPresenter getEditUserInfoPresenter() {
        return new EditUserInfoPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(EditUserInfoActivity activity) {
        // Handles the userinfo EditUserInfoActivity.
        injectEditUserInfoActivity(activity);
    }

    /**
     * Goes to two differently named activities: HistoryActivity through injectHistoryActivity and
     * mine.view.activity.GoodsViewHistoryActivity through injectGoodsViewHistoryActivity.
     */
    private GoodsViewHistoryPresenter getGoodsViewHistoryPresenter() {
        return new GoodsViewHistoryPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(HistoryActivity activity) {
        // HistoryActivity receives a GoodsViewHistoryPresenter, not a presenter named after
        // itself.
        injectHistoryActivity(activity);
    }

    /**
     * Builds the goodidea AddIntoInspirationPresenter for the goodidea AddIntoInspirationActivity.
     * The zhikuan AddIntoInspirationActivity gets a zhikuan presenter, built inline in
     * injectAddIntoInspirationActivity2.
     */
    private AddIntoInspirationPresenter getAddIntoInspirationPresenter() {
        return new AddIntoInspirationPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(AddIntoInspirationActivity activity) {
        // Parameter is the imported goodidea type; the zhikuan class with the same simple name is
        // handled by the fully qualified overload near the end.
        injectAddIntoInspirationActivity(activity);
    }

    /**
     * Its only caller is injectNewsRadarActivity.
     */
    private NewsRadarPresent getNewsRadarPresent() {
        return new NewsRadarPresent(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(NewsRadarActivity activity) {
        // Delegates to injectNewsRadarActivity.
        injectNewsRadarActivity(activity);
    }

    /**
     * Its only caller is injectRadarShopActivity; it is not shared with RecordShopActivity or
     * ShopDetailActivity.
     */
    private RadarShopPresent getRadarShopPresent() {
        return new RadarShopPresent(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(RadarShopActivity activity) {
        // Delegates to injectRadarShopActivity.
        injectRadarShopActivity(activity);
    }

    /**
     * Consumed by injectBrowseModeActivity; note that the presenter is named BrowseModel while the
     * activity is named BrowseMode.
     */
    private BrowseModelPresent getBrowseModelPresent() {
        return new BrowseModelPresent(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(BrowseModeActivity activity) {
        // Delegates to injectBrowseModeActivity.
        injectBrowseModeActivity(activity);
    }

    /**
     * Its only caller is injectAuthCheckErrorActivity.
     */
    private AuthCheckErrorPresenter getAuthCheckErrorPresenter() {
        return new AuthCheckErrorPresenter(
                Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(AuthCheckErrorActivity activity) {
        // Delegates to injectAuthCheckErrorActivity.
        injectAuthCheckErrorActivity(activity);
    }

    /**
     * Builds the aidata.brand BrandDetailPresenter, used only by EBrandDetailActivity. The zhikuan
     * BrandDetailActivity receives a BrandDetailPresent instead.
     */
    private BrandDetailPresenter getBrandDetailPresenter() {
        return new BrandDetailPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(EBrandDetailActivity activity) {
        // EBrandDetailActivity is paired with BrandDetailPresenter through
        // injectEBrandDetailActivity.
        injectEBrandDetailActivity(activity);
    }

    /**
     * Its only caller is injectBrandLibraryActivity.
     */
    private BrandLibraryPresenter getBrandLibraryPresenter() {
        return new BrandLibraryPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(BrandLibraryActivity activity) {
        // Delegates to injectBrandLibraryActivity.
        injectBrandLibraryActivity(activity);
    }

    /**
     * Builds the goodidea UploadInspirationPresenter. The worktab UploadInspirationActivity
     * instead gets a worktab presenter constructed inline in its own overload.
     */
    private UploadInspirationPresenter getUploadInspirationPresenter() {
        return new UploadInspirationPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(UploadInspirationActivity activity) {
        // Delegates to injectUploadInspirationActivity, which sets both the presenter and an
        // UploadStyleManager.
        injectUploadInspirationActivity(activity);
    }

    /**
     * No getter is used: the presenter is constructed inline. It is the zhikuan
     * InspirationEditPresent, the same type getInspirationEditPresent returns for
     * InspirationEditActivity, so both screens use that presenter type but separate objects.
     */
    @Override
    public void inject(com.talravel.aidata.mvp.aidata.worktab.view.activity.AiInspirationEditActivity activity) {
        // Sets the presenter only; this activity receives no UploadStyleManager.
        BaseInjectActivity_MembersInjector.injectMPresenter(activity,
                new com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationEditPresent(
                        Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                                "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * A separate overload from inject(UploadInspirationActivity) above. Its parameter is worktab's
     * UploadInspirationActivity, so overload resolution keeps the two apart even though they share
     * a simple name.
     */
    @Override
    public void inject(com.talravel.aidata.mvp.aidata.worktab.view.activity.UploadInspirationActivity activity) {
        // Builds the worktab UploadInspirationPresenter and sets no style manager, whereas the
        // goodidea UploadInspirationActivity gets both.
        BaseInjectActivity_MembersInjector.injectMPresenter(activity,
                new com.talravel.aidata.mvp.aidata.worktab.presenter.UploadInspirationPresenter(
                        Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                                "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Used only for WorkTabSmartSortResultActivity; WorkTabSmartSortAllActivity gets a
     * WorkTabSmartSortPresenter instead.
     */
    private WorkTabSmartSortResultPresenter getWorkTabSmartSortResultPresenter() {
        return new WorkTabSmartSortResultPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(WorkTabSmartSortResultActivity activity) {
        // Delegates to injectWorkTabSmartSortResultActivity.
        injectWorkTabSmartSortResultActivity(activity);
    }

    /**
     * Its only caller is injectRecordShopActivity.
     */
    private RecordShopPresenter getRecordShopPresenter() {
        return new RecordShopPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(RecordShopActivity activity) {
        // Delegates to injectRecordShopActivity.
        injectRecordShopActivity(activity);
    }

    /**
     * Serves InspirationEditActivity; the same presenter class is also built inline for
     * AiInspirationEditActivity, so changing its constructor means changing both places.
     */
    private InspirationEditPresent getInspirationEditPresent() {
        return new InspirationEditPresent(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(InspirationEditActivity activity) {
        // Delegates to injectInspirationEditActivity.
        injectInspirationEditActivity(activity);
    }

    /**
     * Its only caller is injectPdfViewerActivity.
     */
    private PdfViewerPresenter getPdfViewerPresenter() {
        return new PdfViewerPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PdfViewerActivity activity) {
        // Delegates to injectPdfViewerActivity.
        injectPdfViewerActivity(activity);
    }

    /**
     * Its only caller is injectGoodsMonitorHistoryActivity.
     */
    private GoodsMonitorHistoryPresenter getGoodsMonitorHistoryPresenter() {
        return new GoodsMonitorHistoryPresenter(
                Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }
    @Override
    public void inject(GoodsMonitorHistoryActivity activity) {
        // Delegates to injectGoodsMonitorHistoryActivity.
        injectGoodsMonitorHistoryActivity(activity);
    }

    /**
     * This getter and those through getMineAccountBindPresenter are declared ahead of the inject
     * overrides that use them; each has exactly one helper caller unless noted.
     */
    private TiktokGoodsDetailPresenter getTiktokGoodsDetailPresenter() {
        return new TiktokGoodsDetailPresenter(
                Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectTiktokLiveDetailActivity; ZxhLiveDetailActivity has its own presenter type.
     */
    private TiktokLiveDetailPresenter getTiktokLiveDetailPresenter() {
        return new TiktokLiveDetailPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Goes to TikTokHostDetailActivity through injectTikTokHostDetailActivity. The V2 class is the
     * host presenter wired here; ZxhHostDetailActivity uses a different one.
     */
    private HostDetailPresenterV2 getHostDetailPresenterV2() {
        return new HostDetailPresenterV2(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectRecordHostActivity.
     */
    private RecordHostPresenter getRecordHostPresenter() {
        return new RecordHostPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectBindingHostActivity.
     */
    private BindingHostPresenter getBindingHostPresenter() {
        return new BindingHostPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectDepartmentManageActivity.
     */
    private DepartmentManagePresenter getDepartmentManagePresenter() {
        return new DepartmentManagePresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectTiktokShopDetailActivity; the tiktok shop package's presenter is a different
     * type from the aidata ShopDetailPresenter.
     */
    private TiktokShopDetailPresenter getTiktokShopDetailPresenter() {
        return new TiktokShopDetailPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectMineTiktokHostActivity.
     */
    private MineTiktokHostPresenter getMineTiktokHostPresenter() {
        return new MineTiktokHostPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectVideoDetailActivity.
     */
    private VideoDetailPresenter getVideoDetailPresenter() {
        return new VideoDetailPresenter(
                Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Goes to ManageSampleActivity, not to an upload screen; UploadSampleActivity uses
     * UploadSamplePresenterV2.
     */
    private UploadClothesPresenter getUploadClothesPresenter() {
        return new UploadClothesPresenter(
                Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectInspirationMemberAuthManageActivity.
     */
    private InspirationMemberAuthManagePresenter getInspirationMemberAuthManagePresenter() {
        return new InspirationMemberAuthManagePresenter(
                Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectInspirationSearchActivity.
     */
    private InspirationSearchPresenter getInspirationSearchPresenter() {
        return new InspirationSearchPresenter(
                Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectBloggerDetailActivity.
     */
    private BloggerDetailPresent getBloggerDetailPresent() {
        return new BloggerDetailPresent(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The zhikuan BrandDetailPresent, used by BrandDetailActivity. It is distinct from the aidata
     * BrandDetailPresenter that EBrandDetailActivity receives.
     */
    private BrandDetailPresent getBrandDetailPresent() {
        return new BrandDetailPresent(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectBrandMainDetailActivity.
     */
    private BrandMainDetailPresent getBrandMainDetailPresent() {
        return new BrandMainDetailPresent(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by CameraHistoryActivity. The CameraActivity overload sets nothing, and
     * CameraActivityOld gets a CameraPresenter built inline.
     */
    private CameraHistoryPresent getCameraHistoryPresent() {
        return new CameraHistoryPresent(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectDesignDetailActivity.
     */
    private DesignDetailPresent getDesignDetailPresent() {
        return new DesignDetailPresent(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by injectIndexBrandAllActivity and injectAiIndexBrandAllActivity, so
     * IndexBrandAllActivity and AiIndexBrandAllActivity get the same presenter type, each time as
     * a new object.
     */
    private IndexBrandAllPresenter getIndexBrandAllPresenter() {
        return new IndexBrandAllPresenter(
                Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectInspirationDetailActivity, which also sets an UploadStyleManager.
     */
    private InspirationDetailPresent getInspirationDetailPresent() {
        return new InspirationDetailPresent(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectPublishDetailActivity.
     */
    private PublishDetailPresent getPublishDetailPresent() {
        return new PublishDetailPresent(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectPreviewPictureActivity.
     */
    private PreviewPicturePresenter getPreviewPicturePresenter() {
        return new PreviewPicturePresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectTopicDetailActivity.
     */
    private TopicDetailPresent getTopicDetailPresent() {
        return new TopicDetailPresent(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectTopListActivity.
     */
    private TopListPresent getTopListPresent() {
        return new TopListPresent(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Goes to TrendActivity through injectTrendActivity, even though HomeActivity uses a separate
     * HomePresenter.
     */
    private HomeTrendPresenter getHomeTrendPresenter() {
        return new HomeTrendPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectPictureDetailPageActivity.
     */
    private PictureDetailPagePresenter getPictureDetailPagePresenter() {
        return new PictureDetailPagePresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectTeamManageActivity.
     */
    private TeamManagePresenter getTeamManagePresenter() {
        return new TeamManagePresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the team.presenter MineTeamPresenter. It is used by CheckNewMemberActivity and by
     * team.view.activity.MineTeamActivity through injectMineTeamActivity2.
     */
    private MineTeamPresenter getMineTeamPresenter() {
        return new MineTeamPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectGiveResourceActivity.
     */
    private GiveResourcePresenter getGiveResourcePresenter() {
        return new GiveResourcePresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectTikTokLiveLuckyBagAnalyzeActivity.
     */
    private TikTokLiveLuckyBagAnalyzePresenter getTikTokLiveLuckyBagAnalyzePresenter() {
        return new TikTokLiveLuckyBagAnalyzePresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Consumed by TikTokWarmUpGalleryListActivity; the activity name carries List and the
     * presenter's does not.
     */
    private TikTokWarmUpGalleryPresenter getTikTokWarmUpGalleryPresenter() {
        return new TikTokWarmUpGalleryPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectTikTokBringGoodsActivity.
     */
    private TikTokBringGoodsPresenter getTikTokBringGoodsPresenter() {
        return new TikTokBringGoodsPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectTikTokBrandDetailActivity.
     */
    private TikTokBrandDetailPresenter getTikTokBrandDetailPresenter() {
        return new TikTokBrandDetailPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The mine.presenter MineTeamPresenter, a different class from the imported team.presenter
     * one; the 2 suffix keeps the method name distinct. Its only caller is injectMineTeamActivity,
     * for the imported mine.view.activity.MineTeamActivity.
     */
    private com.talravel.aidata.mvp.aidata.mine.presenter.MineTeamPresenter getMineTeamPresenter2() {
        return new com.talravel.aidata.mvp.aidata.mine.presenter.MineTeamPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectEditTeamNameActivity.
     */
    private EditTeamNamePresenter getEditTeamNamePresenter() {
        return new EditTeamNamePresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectStyleTransmitListActivity, which also sets an UploadStyleManager.
     */
    private StyleTransmitListPresenter getStyleTransmitListPresenter() {
        return new StyleTransmitListPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Goes to WorkTabSmartSortAllActivity; the result screen uses WorkTabSmartSortResultPresenter.
     */
    private WorkTabSmartSortPresenter getWorkTabSmartSortPresenter() {
        return new WorkTabSmartSortPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectAccountBindActivity; MineAccountBindActivity has its own presenter.
     */
    private AccountBindPresenter getAccountBindPresenter() {
        return new AccountBindPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectInsBindDetailActivity.
     */
    private InsBindDetailPresenter getInsBindDetailPresenter() {
        return new InsBindDetailPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectBindDetailBatchMonitorActivity.
     */
    private BindDetailBatchMonitorPresenter getBindDetailBatchMonitorPresenter() {
        return new BindDetailBatchMonitorPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectXhsBindDetailActivity.
     */
    private XhsBindDetailPresenter getXhsBindDetailPresenter() {
        return new XhsBindDetailPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectMineAccountBindActivity.
     */
    private MineAccountBindPresenter getMineAccountBindPresenter() {
        return new MineAccountBindPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(TiktokGoodsDetailActivity activity) {
        // Delegates to injectTiktokGoodsDetailActivity.
        injectTiktokGoodsDetailActivity(activity);
    }

    @Override
    public void inject(TiktokLiveDetailActivity activity) {
        // Delegates to injectTiktokLiveDetailActivity.
        injectTiktokLiveDetailActivity(activity);
    }

    @Override
    public void inject(TikTokHostDetailActivity activity) {
        // Delegates to injectTikTokHostDetailActivity, which supplies the V2 host presenter.
        injectTikTokHostDetailActivity(activity);
    }

    @Override
    public void inject(RecordHostActivity activity) {
        // Delegates to injectRecordHostActivity.
        injectRecordHostActivity(activity);
    }

    @Override
    public void inject(BindingHostActivity activity) {
        // Delegates to injectBindingHostActivity.
        injectBindingHostActivity(activity);
    }

    @Override
    public void inject(DepartmentManageActivity activity) {
        // Delegates to injectDepartmentManageActivity.
        injectDepartmentManageActivity(activity);
    }

    @Override
    public void inject(TiktokShopDetailActivity activity) {
        // Delegates to injectTiktokShopDetailActivity.
        injectTiktokShopDetailActivity(activity);
    }

    @Override
    public void inject(MineTiktokHostActivity activity) {
        // Delegates to injectMineTiktokHostActivity.
        injectMineTiktokHostActivity(activity);
    }

    @Override
    public void inject(VideoDetailActivity activity) {
        // Delegates to injectVideoDetailActivity.
        injectVideoDetailActivity(activity);
    }

    @Override
    public void inject(ManageSampleActivity activity) {
        // Delegates to injectManageSampleActivity, which uses UploadClothesPresenter.
        injectManageSampleActivity(activity);
    }

    @Override
    public void inject(InspirationMemberAuthManageActivity activity) {
        // Delegates to injectInspirationMemberAuthManageActivity.
        injectInspirationMemberAuthManageActivity(activity);
    }

    @Override
    public void inject(InspirationSearchActivity activity) {
        // Delegates to injectInspirationSearchActivity.
        injectInspirationSearchActivity(activity);
    }

    @Override
    public void inject(BloggerDetailActivity activity) {
        // Delegates to injectBloggerDetailActivity.
        injectBloggerDetailActivity(activity);
    }

    @Override
    public void inject(BrandDetailActivity activity) {
        // Parameter is the zhikuan BrandDetailActivity; this routes to BrandDetailPresent, not to
        // the aidata BrandDetailPresenter.
        injectBrandDetailActivity(activity);
    }

    @Override
    public void inject(BrandMainDetailActivity activity) {
        // Delegates to injectBrandMainDetailActivity.
        injectBrandMainDetailActivity(activity);
    }

    @Override
    public void inject(PublishDetailActivity activity) {
        // Delegates to injectPublishDetailActivity.
        injectPublishDetailActivity(activity);
    }

    @Override
    public void inject(CameraHistoryActivity activity) {
        // Delegates to injectCameraHistoryActivity.
        injectCameraHistoryActivity(activity);
    }

    @Override
    public void inject(DesignDetailActivity activity) {
        // Delegates to injectDesignDetailActivity.
        injectDesignDetailActivity(activity);
    }

    @Override
    public void inject(IndexBrandAllActivity activity) {
        // Delegates to injectIndexBrandAllActivity, which uses the same presenter getter as
        // AiIndexBrandAllActivity.
        injectIndexBrandAllActivity(activity);
    }

    @Override
    public void inject(InspirationDetailActivity activity) {
        // Delegates to injectInspirationDetailActivity, which sets the presenter and then an
        // UploadStyleManager.
        injectInspirationDetailActivity(activity);
    }

    @Override
    public void inject(PreviewPictureActivity activity) {
        // Delegates to injectPreviewPictureActivity.
        injectPreviewPictureActivity(activity);
    }

    @Override
    public void inject(TopicDetailActivity activity) {
        // Delegates to injectTopicDetailActivity.
        injectTopicDetailActivity(activity);
    }

    @Override
    public void inject(TopListActivity activity) {
        // Delegates to injectTopListActivity.
        injectTopListActivity(activity);
    }

    @Override
    public void inject(TrendActivity activity) {
        // Delegates to injectTrendActivity.
        injectTrendActivity(activity);
    }

    @Override
    public void inject(PictureDetailPageActivity activity) {
        // Delegates to injectPictureDetailPageActivity.
        injectPictureDetailPageActivity(activity);
    }

    @Override
    public void inject(TeamManageActivity activity) {
        // Delegates to injectTeamManageActivity.
        injectTeamManageActivity(activity);
    }

    @Override
    public void inject(CheckNewMemberActivity activity) {
        // Delegates to injectCheckNewMemberActivity, which takes the team.presenter
        // MineTeamPresenter.
        injectCheckNewMemberActivity(activity);
    }

    @Override
    public void inject(GiveResourceActivity activity) {
        // Delegates to injectGiveResourceActivity.
        injectGiveResourceActivity(activity);
    }

    @Override
    public void inject(TikTokLiveLuckyBagAnalyzeActivity activity) {
        // Delegates to injectTikTokLiveLuckyBagAnalyzeActivity.
        injectTikTokLiveLuckyBagAnalyzeActivity(activity);
    }

    @Override
    public void inject(TikTokWarmUpGalleryListActivity activity) {
        // Delegates to injectTikTokWarmUpGalleryListActivity.
        injectTikTokWarmUpGalleryListActivity(activity);
    }

    @Override
    public void inject(TikTokBringGoodsActivity activity) {
        // Delegates to injectTikTokBringGoodsActivity.
        injectTikTokBringGoodsActivity(activity);
    }

    @Override
    public void inject(TikTokBrandDetailActivity activity) {
        // Delegates to injectTikTokBrandDetailActivity.
        injectTikTokBrandDetailActivity(activity);
    }

    @Override
    public void inject(MineTeamActivity activity) {
        // Parameter is the imported mine.view.activity.MineTeamActivity, which gets the
        // mine.presenter MineTeamPresenter; the team.view.activity class is handled by a fully
        // qualified overload below.
        injectMineTeamActivity(activity);
    }

    @Override
    public void inject(EditTeamNameActivity activity) {
        // Delegates to injectEditTeamNameActivity.
        injectEditTeamNameActivity(activity);
    }

    @Override
    public void inject(StyleTransmitListActivity activity) {
        // Delegates to injectStyleTransmitListActivity, one of the five helpers that also set an
        // UploadStyleManager.
        injectStyleTransmitListActivity(activity);
    }

    @Override
    public void inject(WorkTabSmartSortAllActivity activity) {
        // Delegates to injectWorkTabSmartSortAllActivity.
        injectWorkTabSmartSortAllActivity(activity);
    }

    @Override
    public void inject(AccountBindActivity activity) {
        // Delegates to injectAccountBindActivity.
        injectAccountBindActivity(activity);
    }

    @Override
    public void inject(InsBindDetailActivity activity) {
        // Delegates to injectInsBindDetailActivity.
        injectInsBindDetailActivity(activity);
    }

    @Override
    public void inject(BindDetailBatchMonitorActivity activity) {
        // Delegates to injectBindDetailBatchMonitorActivity.
        injectBindDetailBatchMonitorActivity(activity);
    }

    @Override
    public void inject(XhsBindDetailActivity activity) {
        // Delegates to injectXhsBindDetailActivity.
        injectXhsBindDetailActivity(activity);
    }

    @Override
    public void inject(MineAccountBindActivity activity) {
        // Delegates to injectMineAccountBindActivity.
        injectMineAccountBindActivity(activity);
    }

    /**
     * Its only caller is injectOpenTrialActivity.
     */
    private OpenTrialPresenter getOpenTrialPresenter() {
        return new OpenTrialPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectTrialFinishOrExpiredActivity.
     */
    private TrialFinishOrExpiredPresenter getTrialFinishOrExpiredPresenter() {
        return new TrialFinishOrExpiredPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectCreateChooseTemplateActivity.
     */
    private CreateChooseTemplatePresenter getCreateChooseTemplatePresenter() {
        return new CreateChooseTemplatePresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectManagerChooseTemplateActivity.
     */
    private ManagerChooseTemplatePresenter getManagerChooseTemplatePresenter() {
        return new ManagerChooseTemplatePresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectTrialCheckStateActivity.
     */
    private TrialCheckStatePresenter getTrialCheckStatePresenter() {
        return new TrialCheckStatePresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectReportDetailListActivity; ReportActivity gets a ReportListPresenter
     * built inline.
     */
    private ReportDetailListPresenter getReportDetailListPresenter() {
        return new ReportDetailListPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Goes to StyleDuplicateCheckingActivity; the presenter name lacks the -ing.
     */
    private StyleDuplicateCheckPresenter getStyleDuplicateCheckPresenter() {
        return new StyleDuplicateCheckPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by UploadSampleActivity; the V2 class is the one wired here.
     */
    private UploadSamplePresenterV2 getUploadSamplePresenterV2() {
        return new UploadSamplePresenterV2(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectEditInspirationPicActivity, which also sets an UploadStyleManager.
     */
    private EditInspirationPicPresenter getEditInspirationPicPresenter() {
        return new EditInspirationPicPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectAnnotationListActivity.
     */
    private AnnotationListPresenter getAnnotationListPresenter() {
        return new AnnotationListPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectAnnotationDetailActivity.
     */
    private AnnotationDetailPresenter getAnnotationDetailPresenter() {
        return new AnnotationDetailPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectTaobaoSearchActivity; TikTokSearchActivity receives no presenter
     * from this component.
     */
    private TaobaoSearchPresenter getTaobaoSearchPresenter() {
        return new TaobaoSearchPresenter(
                Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectReportPicViewerActivity.
     */
    private ReportPicViewerPresenter getReportPicViewerPresenter() {
        return new ReportPicViewerPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectAccountSecurityActivity.
     */
    private AccountSecurityPresenter getAccountSecurityPresenter() {
        return new AccountSecurityPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectScanLoginActivity.
     */
    private ScanLoginPresenter getScanLoginPresenter() {
        return new ScanLoginPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectReportPicOrientationChangeActivity.
     */
    private ReportPicOrientationChangePresenter getReportPicOrientationChangePresenter() {
        return new ReportPicOrientationChangePresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Goes to ContractUsActivity through injectContractUsActivity, so that screen's presenter type
     * is AboutZhiyiPresenter.
     */
    private AboutZhiyiPresenter getAboutZhiyiPresenter() {
        return new AboutZhiyiPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(OpenTrialActivity activity) {
        // Delegates to injectOpenTrialActivity.
        injectOpenTrialActivity(activity);
    }

    @Override
    public void inject(TrialFinishOrExpiredActivity activity) {
        // Delegates to injectTrialFinishOrExpiredActivity.
        injectTrialFinishOrExpiredActivity(activity);
    }

    @Override
    public void inject(CreateChooseTemplateActivity activity) {
        // Delegates to injectCreateChooseTemplateActivity.
        injectCreateChooseTemplateActivity(activity);
    }

    @Override
    public void inject(ManagerChooseTemplateActivity activity) {
        // Delegates to injectManagerChooseTemplateActivity.
        injectManagerChooseTemplateActivity(activity);
    }

    @Override
    public void inject(TrialCheckStateActivity activity) {
        // Delegates to injectTrialCheckStateActivity.
        injectTrialCheckStateActivity(activity);
    }

    @Override
    public void inject(ReportDetailListActivity activity) {
        // Delegates to injectReportDetailListActivity.
        injectReportDetailListActivity(activity);
    }

    @Override
    public void inject(StyleDuplicateCheckingActivity activity) {
        // Delegates to injectStyleDuplicateCheckingActivity.
        injectStyleDuplicateCheckingActivity(activity);
    }

    @Override
    public void inject(UploadSampleActivity activity) {
        // Delegates to injectUploadSampleActivity, which uses UploadSamplePresenterV2.
        injectUploadSampleActivity(activity);
    }

    @Override
    public void inject(EditInspirationPicActivity activity) {
        // Delegates to injectEditInspirationPicActivity.
        injectEditInspirationPicActivity(activity);
    }

    @Override
    public void inject(AnnotationListActivity activity) {
        // Delegates to injectAnnotationListActivity.
        injectAnnotationListActivity(activity);
    }

    @Override
    public void inject(AnnotationDetailActivity activity) {
        // Delegates to injectAnnotationDetailActivity.
        injectAnnotationDetailActivity(activity);
    }

    @Override
    public void inject(TaobaoSearchActivity activity) {
        // Delegates to injectTaobaoSearchActivity.
        injectTaobaoSearchActivity(activity);
    }

    @Override
    public void inject(TikTokSearchActivity activity) {

    }

    @Override
    public void inject(ReportPicViewerActivity activity) {
        // Delegates to injectReportPicViewerActivity.
        injectReportPicViewerActivity(activity);
    }

    @Override
    public void inject(AccountSecurityActivity activity) {
        // Delegates to injectAccountSecurityActivity.
        injectAccountSecurityActivity(activity);
    }

    @Override
    public void inject(CameraActivity activity) {

    }

    @Override
    public void inject(ScanLoginActivity activity) {
        // Delegates to injectScanLoginActivity.
        injectScanLoginActivity(activity);
    }

    @Override
    public void inject(ReportPicOrientationChangeActivity activity) {
        // Delegates to injectReportPicOrientationChangeActivity.
        injectReportPicOrientationChangeActivity(activity);
    }

    @Override
    public void inject(ContractUsActivity activity) {
        // Delegates to injectContractUsActivity, which uses AboutZhiyiPresenter.
        injectContractUsActivity(activity);
    }

    @Override
    public void inject(GroupManageActivity activity) {

    }

    /**
     * Its only caller is injectPaletteDetailActivity; the activity is imported from the palette
     * view.fragment package.
     */
    private PaletteDetailPresenter getPaletteDetailPresenter() {
        return new PaletteDetailPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectTaoBaoBrandListActivity.
     */
    private TaoBaoBrandListPresenter getTaoBaoBrandListPresenter() {
        return new TaoBaoBrandListPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectTaobaoNewImageGalleryDetailActivity.
     */
    private TaobaoNewImageGalleryDetailPresenter getTaobaoNewImageGalleryDetailPresenter() {
        return new TaobaoNewImageGalleryDetailPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectFashionShootsDetailActivity.
     */
    private FashionShootsDetailPresenter getFashionShootsDetailPresenter() {
        return new FashionShootsDetailPresenter(
                Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectZxhHomeActivity; it is separate from the aidata HomePresenter.
     */
    private ZxhHomePresenter getZxhHomePresenter() {
        return new ZxhHomePresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectZxhSearchActivity.
     */
    private ZxhSearchPresenter getZxhSearchPresenter() {
        return new ZxhSearchPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectZxhBrandDetailActivity.
     */
    private ZxhBrandDetailPresenter getZxhBrandDetailPresenter() {
        return new ZxhBrandDetailPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectZxhNoteDetailActivity.
     */
    private ZxhNoteDetailPresenter getZxhNoteDetailPresenter() {
        return new ZxhNoteDetailPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectZxhHostDetailActivity.
     */
    private ZxhHostDetailPresenter getZxhHostDetailPresenter() {
        return new ZxhHostDetailPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectZxhBrandSelectorActivity.
     */
    private ZxhBrandSelectorPresenter getZxhBrandSelectorPresenter() {
        return new ZxhBrandSelectorPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Imported from the zxh brand presenter package but given to ZxhGoodsDetailActivity, which
     * lives in the zxh goods package.
     */
    private ZxhGoodsDetailPresenter getZxhGoodsDetailPresenter() {
        return new ZxhGoodsDetailPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectZxhLiveDetailActivity.
     */
    private ZxhLiveDetailPresenter getZxhLiveDetailPresenter() {
        return new ZxhLiveDetailPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectZxhShopDetailActivity.
     */
    private ZxhShopDetailPresenter getZxhShopDetailPresenter() {
        return new ZxhShopDetailPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the base BaseSiteSelectorListPresenter for SiteSelectorListActivity, which is
     * imported from the base selector package.
     */
    private BaseSiteSelectorListPresenter getBaseSiteSelectorListPresenter() {
        return new BaseSiteSelectorListPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectZkSiteDetailActivity.
     */
    private ZkSiteDetailPresenter getZkSiteDetailPresenter() {
        return new ZkSiteDetailPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectContractZxbActivity; ContractUsActivity uses a different presenter.
     */
    private ContractZxbPresenter getContractZxbPresenter() {
        return new ContractZxbPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectFabricShopDetailActivity.
     */
    private FabricShopDetailPresenter getFabricShopDetailPresenter() {
        return new FabricShopDetailPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectCommentListActivity.
     */
    private CommentListPresenter getCommentListPresenter() {
        return new CommentListPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Its only caller is injectPatternLibActivity.
     */
    private PatternLibPresenter getPatternLibPresenter() {
        return new PatternLibPresenter(Preconditions.checkNotNull(apiComponent.getRetrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PaletteDetailActivity activity) {
        // Delegates to injectPaletteDetailActivity.
        injectPaletteDetailActivity(activity);
    }

    @Override
    public void inject(TaoBaoBrandListActivity activity) {
        // Delegates to injectTaoBaoBrandListActivity.
        injectTaoBaoBrandListActivity(activity);
    }

    @Override
    public void inject(TaobaoNewImageGalleryDetailActivity activity) {
        // Delegates to injectTaobaoNewImageGalleryDetailActivity.
        injectTaobaoNewImageGalleryDetailActivity(activity);
    }

    @Override
    public void inject(FashionShootsDetailActivity activity) {
        // Delegates to injectFashionShootsDetailActivity.
        injectFashionShootsDetailActivity(activity);
    }

    @Override
    public void inject(ZxhHomeActivity activity) {
        // Delegates to injectZxhHomeActivity.
        injectZxhHomeActivity(activity);
    }

    @Override
    public void inject(ZxhSearchActivity activity) {
        // Delegates to injectZxhSearchActivity.
        injectZxhSearchActivity(activity);
    }

    @Override
    public void inject(ZxhBrandDetailActivity activity) {
        // Delegates to injectZxhBrandDetailActivity.
        injectZxhBrandDetailActivity(activity);
    }

    @Override
    public void inject(ZxhNoteDetailActivity activity) {
        // Delegates to injectZxhNoteDetailActivity.
        injectZxhNoteDetailActivity(activity);
    }

    @Override
    public void inject(ZxhHostDetailActivity activity) {
        // Delegates to injectZxhHostDetailActivity.
        injectZxhHostDetailActivity(activity);
    }

    @Override
    public void inject(ZxhBrandSelectorActivity activity) {
        // Delegates to injectZxhBrandSelectorActivity.
        injectZxhBrandSelectorActivity(activity);
    }

    @Override
    public void inject(ZxhGoodsDetailActivity activity) {
        // Delegates to injectZxhGoodsDetailActivity.
        injectZxhGoodsDetailActivity(activity);
    }

    @Override
    public void inject(ZxhLiveDetailActivity activity) {
        // Delegates to injectZxhLiveDetailActivity.
        injectZxhLiveDetailActivity(activity);
    }

    @Override
    public void inject(ZxhShopDetailActivity activity) {
        // Delegates to injectZxhShopDetailActivity.
        injectZxhShopDetailActivity(activity);
    }

    @Override
    public void inject(SiteSelectorListActivity activity) {
        // Delegates to injectSiteSelectorListActivity.
        injectSiteSelectorListActivity(activity);
    }

    @Override
    public void inject(ZkSiteDetailActivity activity) {
        // Delegates to injectZkSiteDetailActivity.
        injectZkSiteDetailActivity(activity);
    }

    @Override
    public void inject(ContractZxbActivity activity) {
        // Delegates to injectContractZxbActivity.
        injectContractZxbActivity(activity);
    }

    @Override
    public void inject(FabricShopDetailActivity activity) {
        // Delegates to injectFabricShopDetailActivity.
        injectFabricShopDetailActivity(activity);
    }

    @Override
    public void inject(CommentListActivity activity) {
        // Delegates to injectCommentListActivity.
        injectCommentListActivity(activity);
    }

    @Override
    public void inject(PatternLibActivity activity) {
        // Delegates to injectPatternLibActivity.
        injectPatternLibActivity(activity);
    }

    /**
     * Every private injectX helper follows this shape: it obtains a fresh presenter, hands it to
     * injectMPresenter, and returns the same instance it was given. No caller in this class uses
     * the returned value.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        // getSplashPresenter runs first, so a null RetrofitHelper throws before injectMPresenter
        // is reached and the activity is left untouched.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getSplashPresenter());
        return instance;
    }

    private LoginMainActivity injectLoginMainActivity(LoginMainActivity instance) {
        // LoginMainActivity receives only the presenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
        return instance;
    }

    /**
     * One of five helpers that set two members, here a HomePresenter and then an
     * UploadStyleManager.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
        // The presenter goes in before the manager. If getUploadStyleManager then returns null,
        // the NullPointerException is thrown after injectMPresenter has already been called.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
        // getUploadStyleManager is queried on each injection and checked for null with the same
        // message used for the RetrofitHelper.
        HomeActivity_MembersInjector.injectMUploadStyleManager(instance, Preconditions.checkNotNull(
                apiComponent.getUploadStyleManager(), "Cannot return null from a non-@Nullable component method"));
        // The returned activity is the argument itself; inject(HomeActivity) discards it.
        return instance;
    }

    private AccountActivity injectAccountActivity(AccountActivity instance) {
        // Sets a new AccountPresenter. injectAccountActivity2 calls the same getter for the other
        // AccountActivity class.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getAccountPresenter());
        return instance;
    }

    private UnbindPhoneActivity injectUnbindPhoneActivity(UnbindPhoneActivity instance) {
        // Same getter as injectUnbindPhoneActivity2, but a separate presenter object per call.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getUnbindPhonePresenter());
        return instance;
    }

    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
        // Same getter as injectBindPhoneActivity2.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getBindPhonePresenter());
        return instance;
    }

    private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
        // Same getter as injectUserProfileActivity2.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getUserProfilePresenter());
        return instance;
    }

    private ShopDetailActivity injectShopDetailActivity(ShopDetailActivity instance) {
        // Sets only the presenter; no other member of ShopDetailActivity is filled here.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getShopDetailPresenter());
        return instance;
    }

    private CategoryGoodsListActivity injectCategoryGoodsListActivity(
            CategoryGoodsListActivity instance) {
        // A new CategoryGoodsListPresenter is built for each inject call, so re-injecting the same
        // activity yields a second presenter object.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getCategoryGoodsListPresenter());
        return instance;
    }

    private TaoBaoGoodsDetailActivity injectTaoBaoGoodsDetailActivity(
            TaoBaoGoodsDetailActivity instance) {
        // Sets only the TaoBaoGoodsDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getTaoBaoGoodsDetailPresenter());
        return instance;
    }

    private GoodsDetailActivity injectGoodsDetailActivity(GoodsDetailActivity instance) {
        // Sets only the GoodsDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getGoodsDetailPresenter());
        return instance;
    }

    private InviteMemberActivity injectInviteMemberActivity(InviteMemberActivity instance) {
        // Draws on getInviteMemberPresenter, declared between GoodsDetail and Search above.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getInviteMemberPresenter());
        return instance;
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
        // Sets only the SearchPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getSearchPresenter());
        return instance;
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
        // Same getter as injectSettingActivity2.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getSettingPresenter());
        return instance;
    }

    private EditUserInfoActivity injectEditUserInfoActivity(EditUserInfoActivity instance) {
        // Same getter as injectEditUserInfoActivity2.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getEditUserInfoPresenter());
        return instance;
    }

    private HistoryActivity injectHistoryActivity(HistoryActivity instance) {
        // HistoryActivity gets the GoodsViewHistoryPresenter, the same type that
        // GoodsViewHistoryActivity receives.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getGoodsViewHistoryPresenter());
        return instance;

    }

    private AddIntoInspirationActivity injectAddIntoInspirationActivity(
            AddIntoInspirationActivity instance) {
        // Uses the goodidea presenter; the zhikuan AddIntoInspirationActivity takes a different
        // path, through injectAddIntoInspirationActivity2.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getAddIntoInspirationPresenter());
        return instance;
    }

    private NewsRadarActivity injectNewsRadarActivity(NewsRadarActivity instance) {
        // Sets only the NewsRadarPresent.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getNewsRadarPresent());
        return instance;
    }

    private RadarShopActivity injectRadarShopActivity(RadarShopActivity instance) {
        // Sets only the RadarShopPresent.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getRadarShopPresent());
        return instance;
    }

    private BrowseModeActivity injectBrowseModeActivity(BrowseModeActivity instance) {
        // Sets only the BrowseModelPresent.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getBrowseModelPresent());
        return instance;
    }

    private AuthCheckErrorActivity injectAuthCheckErrorActivity(AuthCheckErrorActivity instance) {
        // Sets only the AuthCheckErrorPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getAuthCheckErrorPresenter());
        return instance;
    }

    private EBrandDetailActivity injectEBrandDetailActivity(EBrandDetailActivity instance) {
        // EBrandDetailActivity receives the aidata BrandDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getBrandDetailPresenter());
        return instance;
    }

    private BrandLibraryActivity injectBrandLibraryActivity(BrandLibraryActivity instance) {
        // Sets only the BrandLibraryPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getBrandLibraryPresenter());
        return instance;
    }

    /**
     * Sets two members, in this order: the goodidea presenter, then an UploadStyleManager taken
     * from the ApiComponent.
     */
    private UploadInspirationActivity injectUploadInspirationActivity(UploadInspirationActivity instance) {
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getUploadInspirationPresenter());
        // Runs after the presenter is set; a null from getUploadStyleManager throws here, with the
        // presenter already passed to injectMPresenter.
        UploadInspirationActivity_MembersInjector.injectMUploadStyleManager(instance, Preconditions.checkNotNull(
                apiComponent.getUploadStyleManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private WorkTabSmartSortResultActivity injectWorkTabSmartSortResultActivity(WorkTabSmartSortResultActivity instance) {
        // Sets only the WorkTabSmartSortResultPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getWorkTabSmartSortResultPresenter());
        return instance;
    }

    private RecordShopActivity injectRecordShopActivity(RecordShopActivity instance) {
        // Sets only the RecordShopPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getRecordShopPresenter());
        return instance;
    }

    private InspirationEditActivity injectInspirationEditActivity(InspirationEditActivity instance) {
        // Uses the same presenter class that inject(AiInspirationEditActivity) builds inline.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getInspirationEditPresent());
        return instance;
    }

    private PdfViewerActivity injectPdfViewerActivity(PdfViewerActivity instance) {
        // Sets only the PdfViewerPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getPdfViewerPresenter());
        return instance;
    }

    private GoodsMonitorHistoryActivity injectGoodsMonitorHistoryActivity(GoodsMonitorHistoryActivity instance){
        // Sets only the GoodsMonitorHistoryPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getGoodsMonitorHistoryPresenter());
        return instance;
    }

    private TiktokGoodsDetailActivity injectTiktokGoodsDetailActivity(TiktokGoodsDetailActivity instance){
        // Sets only the TiktokGoodsDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getTiktokGoodsDetailPresenter());
        return instance;
    }

    private TiktokLiveDetailActivity injectTiktokLiveDetailActivity(TiktokLiveDetailActivity instance){
        // Sets only the TiktokLiveDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getTiktokLiveDetailPresenter());
        return instance;
    }

    private TikTokHostDetailActivity injectTikTokHostDetailActivity(TikTokHostDetailActivity instance){
        // Passes HostDetailPresenterV2, the one host presenter that TikTokHostDetailActivity gets
        // here.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getHostDetailPresenterV2());
        return instance;
    }

    private RecordHostActivity injectRecordHostActivity(RecordHostActivity instance){
        // Sets only the RecordHostPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getRecordHostPresenter());
        return instance;
    }

    private BindingHostActivity injectBindingHostActivity(BindingHostActivity instance){
        // Sets only the BindingHostPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getBindingHostPresenter());
        return instance;
    }

    private DepartmentManageActivity injectDepartmentManageActivity(DepartmentManageActivity instance){
        // Sets only the DepartmentManagePresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getDepartmentManagePresenter());
        return instance;
    }

    private TiktokShopDetailActivity injectTiktokShopDetailActivity(TiktokShopDetailActivity instance){
        // Sets only the TiktokShopDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getTiktokShopDetailPresenter());
        return instance;
    }

    private MineTiktokHostActivity injectMineTiktokHostActivity(MineTiktokHostActivity instance){
        // Sets only the MineTiktokHostPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getMineTiktokHostPresenter());
        return instance;
    }

    private VideoDetailActivity injectVideoDetailActivity(VideoDetailActivity instance) {
        // Sets only the VideoDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getVideoDetailPresenter());
        return instance;
    }

    private ManageSampleActivity injectManageSampleActivity(ManageSampleActivity instance) {
        // ManageSampleActivity is paired with UploadClothesPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getUploadClothesPresenter());
        return instance;
    }

    private InspirationMemberAuthManageActivity injectInspirationMemberAuthManageActivity(InspirationMemberAuthManageActivity instance) {
        // Sets only the InspirationMemberAuthManagePresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getInspirationMemberAuthManagePresenter());
        return instance;
    }

    private InspirationSearchActivity injectInspirationSearchActivity(InspirationSearchActivity instance) {
        // Sets only the InspirationSearchPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getInspirationSearchPresenter());
        return instance;
    }

    private BloggerDetailActivity injectBloggerDetailActivity(BloggerDetailActivity instance) {
        // Sets only the BloggerDetailPresent.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getBloggerDetailPresent());
        return instance;
    }

    private BrandDetailActivity injectBrandDetailActivity(BrandDetailActivity instance) {
        // The zhikuan BrandDetailActivity gets BrandDetailPresent; no second member is set despite
        // the blank line that follows.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getBrandDetailPresent());

        return instance;
    }

    private BrandMainDetailActivity injectBrandMainDetailActivity(BrandMainDetailActivity instance) {
        // Sets only the BrandMainDetailPresent.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getBrandMainDetailPresent());
        return instance;
    }

    private PublishDetailActivity injectPublishDetailActivity(PublishDetailActivity instance) {
        // Sets only the PublishDetailPresent.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getPublishDetailPresent());
        return instance;
    }

    private CameraHistoryActivity injectCameraHistoryActivity(CameraHistoryActivity instance) {
        // Sets only the CameraHistoryPresent.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getCameraHistoryPresent());
        return instance;
    }

    private DesignDetailActivity injectDesignDetailActivity(DesignDetailActivity instance) {
        // Sets only the DesignDetailPresent.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getDesignDetailPresent());
        return instance;
    }

    private IndexBrandAllActivity injectIndexBrandAllActivity(IndexBrandAllActivity instance) {
        // Same getter as injectAiIndexBrandAllActivity.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getIndexBrandAllPresenter());
        return instance;
    }

    /**
     * One of the five two-member helpers: it sets the presenter first, then the
     * UploadStyleManager.
     */
    private InspirationDetailActivity injectInspirationDetailActivity(InspirationDetailActivity instance) {
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getInspirationDetailPresent());
        // Goes through InspirationDetailActivity's own members injector rather than the base one,
        // because the manager member is declared for this activity type.
        InspirationDetailActivity_MembersInjector.injectMUploadStyleManager(instance, Preconditions.checkNotNull(
                apiComponent.getUploadStyleManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private PreviewPictureActivity injectPreviewPictureActivity(PreviewPictureActivity instance) {
        // Sets only the PreviewPicturePresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getPreviewPicturePresenter());
        return instance;
    }

    private TopicDetailActivity injectTopicDetailActivity(TopicDetailActivity instance) {
        // Sets only the TopicDetailPresent.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getTopicDetailPresent());
        return instance;
    }

    private TopListActivity injectTopListActivity(TopListActivity instance) {
        // Sets only the TopListPresent.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getTopListPresent());
        return instance;
    }

    private TrendActivity injectTrendActivity(TrendActivity instance) {
        // TrendActivity gets HomeTrendPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getHomeTrendPresenter());
        return instance;
    }

    private PictureDetailPageActivity injectPictureDetailPageActivity(PictureDetailPageActivity instance) {
        // Sets only the PictureDetailPagePresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getPictureDetailPagePresenter());
        return instance;
    }

    private TeamManageActivity injectTeamManageActivity(TeamManageActivity instance) {
        // Sets only the TeamManagePresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getTeamManagePresenter());
        return instance;
    }

    private CheckNewMemberActivity injectCheckNewMemberActivity(CheckNewMemberActivity instance) {
        // CheckNewMemberActivity gets the team.presenter MineTeamPresenter, the same getter
        // injectMineTeamActivity2 uses.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getMineTeamPresenter());
        return instance;
    }

    private GiveResourceActivity injectGiveResourceActivity(GiveResourceActivity instance) {
        // Sets only the GiveResourcePresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getGiveResourcePresenter());
        return instance;
    }

    private TikTokLiveLuckyBagAnalyzeActivity injectTikTokLiveLuckyBagAnalyzeActivity(TikTokLiveLuckyBagAnalyzeActivity instance) {
        // Sets only the TikTokLiveLuckyBagAnalyzePresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getTikTokLiveLuckyBagAnalyzePresenter());
        return instance;
    }

    private TikTokWarmUpGalleryListActivity injectTikTokWarmUpGalleryListActivity(TikTokWarmUpGalleryListActivity instance) {
        // Sets only the TikTokWarmUpGalleryPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getTikTokWarmUpGalleryPresenter());
        return instance;
    }

    private TikTokBringGoodsActivity injectTikTokBringGoodsActivity(TikTokBringGoodsActivity instance) {
        // Sets only the TikTokBringGoodsPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getTikTokBringGoodsPresenter());
        return instance;
    }

    private TikTokBrandDetailActivity injectTikTokBrandDetailActivity(TikTokBrandDetailActivity instance) {
        // Sets only the TikTokBrandDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getTikTokBrandDetailPresenter());
        return instance;
    }

    private MineTeamActivity injectMineTeamActivity(MineTeamActivity instance) {
        // The mine.view.activity MineTeamActivity gets the mine.presenter MineTeamPresenter from
        // getMineTeamPresenter2, not the team one.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getMineTeamPresenter2());
        return instance;
    }

    private EditTeamNameActivity injectEditTeamNameActivity(EditTeamNameActivity instance) {
        // Sets only the EditTeamNamePresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getEditTeamNamePresenter());
        return instance;
    }

    /**
     * Sets the presenter first, then the UploadStyleManager, like the other four two-member
     * helpers.
     */
    private StyleTransmitListActivity injectStyleTransmitListActivity(StyleTransmitListActivity instance) {
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getStyleTransmitListPresenter());
        // Uses StyleTransmitListActivity's own members injector for the manager; a null manager
        // throws after the presenter is already set.
        StyleTransmitListActivity_MembersInjector.injectMUploadStyleManager(instance, Preconditions.checkNotNull(
                apiComponent.getUploadStyleManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private WorkTabSmartSortAllActivity injectWorkTabSmartSortAllActivity(WorkTabSmartSortAllActivity instance){
        // WorkTabSmartSortAllActivity gets WorkTabSmartSortPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getWorkTabSmartSortPresenter());
        return instance;
    }

    private AccountBindActivity injectAccountBindActivity(AccountBindActivity instance){
        // Sets only the AccountBindPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getAccountBindPresenter());
        return instance;
    }

    private InsBindDetailActivity injectInsBindDetailActivity(InsBindDetailActivity instance){
        // Sets only the InsBindDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getInsBindDetailPresenter());
        return instance;
    }

    private BindDetailBatchMonitorActivity injectBindDetailBatchMonitorActivity(BindDetailBatchMonitorActivity instance){
        // Sets only the BindDetailBatchMonitorPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getBindDetailBatchMonitorPresenter());
        return instance;
    }

    private XhsBindDetailActivity injectXhsBindDetailActivity(XhsBindDetailActivity instance) {
        // Sets only the XhsBindDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getXhsBindDetailPresenter());
        return instance;
    }

    private MineAccountBindActivity injectMineAccountBindActivity(MineAccountBindActivity instance) {
        // Sets only the MineAccountBindPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getMineAccountBindPresenter());
        return instance;
    }

    private OpenTrialActivity injectOpenTrialActivity(OpenTrialActivity instance){
        // Sets only the OpenTrialPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getOpenTrialPresenter());
        return instance;
    }

    private TrialFinishOrExpiredActivity injectTrialFinishOrExpiredActivity(TrialFinishOrExpiredActivity instance){
        // Sets only the TrialFinishOrExpiredPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getTrialFinishOrExpiredPresenter());
        return instance;
    }

    private CreateChooseTemplateActivity injectCreateChooseTemplateActivity(CreateChooseTemplateActivity instance){
        // Sets only the CreateChooseTemplatePresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getCreateChooseTemplatePresenter());
        return instance;
    }

    private ManagerChooseTemplateActivity injectManagerChooseTemplateActivity(ManagerChooseTemplateActivity instance){
        // Sets only the ManagerChooseTemplatePresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getManagerChooseTemplatePresenter());
        return instance;
    }

    private TrialCheckStateActivity injectTrialCheckStateActivity(TrialCheckStateActivity instance){
        // Sets only the TrialCheckStatePresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getTrialCheckStatePresenter());
        return instance;
    }

    private ReportDetailListActivity injectReportDetailListActivity(ReportDetailListActivity instance){
        // Sets only the ReportDetailListPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getReportDetailListPresenter());
        return instance;
    }

    private StyleDuplicateCheckingActivity injectStyleDuplicateCheckingActivity(StyleDuplicateCheckingActivity instance) {
        // StyleDuplicateCheckingActivity gets StyleDuplicateCheckPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getStyleDuplicateCheckPresenter());
        return instance;
    }

    private UploadSampleActivity injectUploadSampleActivity(UploadSampleActivity instance) {
        // UploadSampleActivity gets UploadSamplePresenterV2.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getUploadSamplePresenterV2());
        return instance;
    }

    /**
     * The last of the five two-member helpers: it sets the presenter, then the UploadStyleManager.
     */
    private EditInspirationPicActivity injectEditInspirationPicActivity(EditInspirationPicActivity instance) {
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getEditInspirationPicPresenter());
        // Uses EditInspirationPicActivity's own members injector and the same null check and
        // message as the other manager lookups.
        EditInspirationPicActivity_MembersInjector.injectMUploadStyleManager(instance, Preconditions.checkNotNull(
                apiComponent.getUploadStyleManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private AnnotationListActivity injectAnnotationListActivity(AnnotationListActivity instance) {
        // Sets only the AnnotationListPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getAnnotationListPresenter());
        return instance;
    }

    private AnnotationDetailActivity injectAnnotationDetailActivity(AnnotationDetailActivity instance) {
        // Sets only the AnnotationDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getAnnotationDetailPresenter());
        return instance;
    }

    private TaobaoSearchActivity injectTaobaoSearchActivity(TaobaoSearchActivity instance) {
        // Sets only the TaobaoSearchPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getTaobaoSearchPresenter());
        return instance;
    }

    private ReportPicViewerActivity injectReportPicViewerActivity(ReportPicViewerActivity instance) {
        // Sets only the ReportPicViewerPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getReportPicViewerPresenter());
        return instance;
    }

    private AccountSecurityActivity injectAccountSecurityActivity(AccountSecurityActivity instance) {
        // Sets only the AccountSecurityPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getAccountSecurityPresenter());
        return instance;
    }

    private ScanLoginActivity injectScanLoginActivity(ScanLoginActivity instance) {
        // Sets only the ScanLoginPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getScanLoginPresenter());
        return instance;
    }

    private ReportPicOrientationChangeActivity injectReportPicOrientationChangeActivity(ReportPicOrientationChangeActivity instance) {
        // Sets only the ReportPicOrientationChangePresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getReportPicOrientationChangePresenter());
        return instance;
    }

    private ContractUsActivity injectContractUsActivity(ContractUsActivity instance) {
        // ContractUsActivity is paired with AboutZhiyiPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getAboutZhiyiPresenter());
        return instance;
    }

    private PaletteDetailActivity injectPaletteDetailActivity(PaletteDetailActivity instance) {
        // Sets only the PaletteDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getPaletteDetailPresenter());
        return instance;
    }

    private TaoBaoBrandListActivity injectTaoBaoBrandListActivity(TaoBaoBrandListActivity instance) {
        // Sets only the TaoBaoBrandListPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getTaoBaoBrandListPresenter());
        return instance;
    }

    private TaobaoNewImageGalleryDetailActivity injectTaobaoNewImageGalleryDetailActivity(
            TaobaoNewImageGalleryDetailActivity instance) {
        // Sets only the TaobaoNewImageGalleryDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getTaobaoNewImageGalleryDetailPresenter());
        return instance;
    }

    private FashionShootsDetailActivity injectFashionShootsDetailActivity(FashionShootsDetailActivity instance) {
        // Sets only the FashionShootsDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getFashionShootsDetailPresenter());
        return instance;
    }

    private ZxhHomeActivity injectZxhHomeActivity(ZxhHomeActivity instance) {
        // Sets only the ZxhHomePresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getZxhHomePresenter());
        return instance;
    }

    private ZxhSearchActivity injectZxhSearchActivity(ZxhSearchActivity instance) {
        // Sets only the ZxhSearchPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getZxhSearchPresenter());
        return instance;
    }

    private ZxhBrandDetailActivity injectZxhBrandDetailActivity(ZxhBrandDetailActivity instance) {
        // Sets only the ZxhBrandDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getZxhBrandDetailPresenter());
        return instance;
    }

    private ZxhNoteDetailActivity injectZxhNoteDetailActivity(ZxhNoteDetailActivity instance) {
        // Sets only the ZxhNoteDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getZxhNoteDetailPresenter());
        return instance;
    }

    private ZxhHostDetailActivity injectZxhHostDetailActivity(ZxhHostDetailActivity instance) {
        // Sets only the ZxhHostDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getZxhHostDetailPresenter());
        return instance;
    }

    private ZxhBrandSelectorActivity injectZxhBrandSelectorActivity(ZxhBrandSelectorActivity instance) {
        // Sets only the ZxhBrandSelectorPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getZxhBrandSelectorPresenter());
        return instance;
    }

    private ZxhGoodsDetailActivity injectZxhGoodsDetailActivity(ZxhGoodsDetailActivity instance) {
        // ZxhGoodsDetailActivity gets the presenter that is imported from the zxh brand package.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getZxhGoodsDetailPresenter());
        return instance;
    }

    private ZxhLiveDetailActivity injectZxhLiveDetailActivity(ZxhLiveDetailActivity instance) {
        // Sets only the ZxhLiveDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getZxhLiveDetailPresenter());
        return instance;
    }

    private ZxhShopDetailActivity injectZxhShopDetailActivity(ZxhShopDetailActivity instance) {
        // Sets only the ZxhShopDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getZxhShopDetailPresenter());
        return instance;
    }

    private SiteSelectorListActivity injectSiteSelectorListActivity(SiteSelectorListActivity instance) {
        // SiteSelectorListActivity gets BaseSiteSelectorListPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getBaseSiteSelectorListPresenter());
        return instance;
    }

    private ZkSiteDetailActivity injectZkSiteDetailActivity(ZkSiteDetailActivity instance) {
        // Sets only the ZkSiteDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getZkSiteDetailPresenter());
        return instance;
    }

    private ContractZxbActivity injectContractZxbActivity(ContractZxbActivity instance) {
        // Sets only the ContractZxbPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getContractZxbPresenter());
        return instance;
    }

    private FabricShopDetailActivity injectFabricShopDetailActivity(FabricShopDetailActivity instance) {
        // Sets only the FabricShopDetailPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getFabricShopDetailPresenter());
        return instance;
    }

    private CommentListActivity injectCommentListActivity(CommentListActivity instance) {
        // Sets only the CommentListPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getCommentListPresenter());
        return instance;
    }

    private PatternLibActivity injectPatternLibActivity(PatternLibActivity instance) {
        // Sets only the PatternLibPresenter.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, getPatternLibPresenter());
        return instance;
    }

    /**
     * Collects the ActivityModule and the ApiComponent. Because its constructor is private,
     * DaggerActivityComponent.builder() is the only way to obtain one.
     */
    public static final class Builder {
        /**
         * Must be set through activityModule(...) before build; initialize passes it to the
         * activity factory.
         */
        private ActivityModule activityModule;

        /**
         * Must be set through apiComponent(...) before build; it becomes the component's source of
         * RetrofitHelper and UploadStyleManager.
         */
        private ApiComponent apiComponent;

        private Builder() {
        }

        /**
         * Returns the interface type. Each call constructs a new component with its own
         * DoubleCheck, so two components built from one Builder each run the module's activity
         * provider once for themselves.
         */
        public ActivityComponent build() {
            // Checked here, not in initialize, so the failure names what is missing. A missing
            // module gives "com.talravel.aidata.di.module.ActivityModule must be set" as an
            // IllegalStateException, instead of a NullPointerException at the first getActivity().
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            // Checked after the module, so when neither input was set the exception names
            // ActivityModule.
            if (apiComponent == null) {
                throw new IllegalStateException(ApiComponent.class.getCanonicalName() + " must be set");
            }
            // Passes the builder itself; the new component copies both fields in initialize and
            // keeps no reference to the Builder.
            return new DaggerActivityComponent(this);
        }

        /**
         * Returns this so calls can be chained, as in
         * builder().activityModule(m).apiComponent(c).build().
         */
        public Builder activityModule(ActivityModule activityModule) {
            // A null argument throws NullPointerException here at once, so build's
            // IllegalStateException covers only a setter that was never called. Calling this
            // setter twice keeps the later module.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Same chaining and same rule as activityModule: a null throws at once, and a later call
         * replaces an earlier value.
         */
        public Builder apiComponent(ApiComponent apiComponent) {
            // Rejects null at once; the value is not otherwise inspected until an inject call asks
            // it for a helper or manager.
            this.apiComponent = Preconditions.checkNotNull(apiComponent);
            return this;
        }
    }

  /**
   * Handles CameraActivityOld. The plain CameraActivity overload has an empty body, so only this
   * variant receives a presenter.
   */
  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivityOld activity) {
    injectCameraActivityOld(activity);
  }

  /**
   * Builds a CameraPresenter inline, with no getter of its own; a null RetrofitHelper throws
   * before injectMPresenter runs.
   */
  private com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivityOld injectCameraActivityOld(com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivityOld instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.camera.present.CameraPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity activity) {
    // Handles the zhikuan AddIntoInspirationActivity; the goodidea class with the same simple name
    // uses inject(AddIntoInspirationActivity) above.
    injectAddIntoInspirationActivity2(activity);
  }

  /**
   * Builds the zhikuan AddIntoInspirationPresenter inline, so this screen never receives the
   * goodidea presenter that getAddIntoInspirationPresenter returns.
   */
  private com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity injectAddIntoInspirationActivity2(com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.zhikuan.inspiration.present.AddIntoInspirationPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.mine.view.activity.AccountActivity activity) {
    // Parameter is mine.view.activity.AccountActivity, a different class from the imported
    // userinfo one.
    injectAccountActivity2(activity);
  }

  /**
   * Reuses getAccountPresenter, so both AccountActivity classes receive the same presenter type,
   * each call building a new object.
   */
  private com.talravel.aidata.mvp.aidata.mine.view.activity.AccountActivity injectAccountActivity2(com.talravel.aidata.mvp.aidata.mine.view.activity.AccountActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, getAccountPresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.mine.view.activity.BindPhoneActivity activity) {
    // Handles mine.view.activity.BindPhoneActivity.
    injectBindPhoneActivity2(activity);
  }

  /**
   * Reuses getBindPhonePresenter, the same getter as the userinfo BindPhoneActivity.
   */
  private com.talravel.aidata.mvp.aidata.mine.view.activity.BindPhoneActivity injectBindPhoneActivity2(com.talravel.aidata.mvp.aidata.mine.view.activity.BindPhoneActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, getBindPhonePresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.mine.view.activity.EditUserInfoActivity activity) {
    // Handles mine.view.activity.EditUserInfoActivity.
    injectEditUserInfoActivity2(activity);
  }

  /**
   * Reuses getEditUserInfoPresenter.
   */
  private com.talravel.aidata.mvp.aidata.mine.view.activity.EditUserInfoActivity injectEditUserInfoActivity2(com.talravel.aidata.mvp.aidata.mine.view.activity.EditUserInfoActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, getEditUserInfoPresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.mine.view.activity.GoodsViewHistoryActivity activity) {
    // Handles mine.view.activity.GoodsViewHistoryActivity.
    injectGoodsViewHistoryActivity(activity);
  }

  /**
   * Reuses getGoodsViewHistoryPresenter, the same getter HistoryActivity uses.
   */
  private com.talravel.aidata.mvp.aidata.mine.view.activity.GoodsViewHistoryActivity injectGoodsViewHistoryActivity(com.talravel.aidata.mvp.aidata.mine.view.activity.GoodsViewHistoryActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, getGoodsViewHistoryPresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.mine.view.activity.SettingActivity activity) {
    // Handles mine.view.activity.SettingActivity, not the imported setting.SettingActivity.
    injectSettingActivity2(activity);
  }

  /**
   * Reuses getSettingPresenter.
   */
  private com.talravel.aidata.mvp.aidata.mine.view.activity.SettingActivity injectSettingActivity2(com.talravel.aidata.mvp.aidata.mine.view.activity.SettingActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, getSettingPresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.mine.view.activity.UnbindPhoneActivity activity) {
    // Handles mine.view.activity.UnbindPhoneActivity.
    injectUnbindPhoneActivity2(activity);
  }

  /**
   * Reuses getUnbindPhonePresenter.
   */
  private com.talravel.aidata.mvp.aidata.mine.view.activity.UnbindPhoneActivity injectUnbindPhoneActivity2(com.talravel.aidata.mvp.aidata.mine.view.activity.UnbindPhoneActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, getUnbindPhonePresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.mine.view.activity.UserProfileActivity activity) {
    // Handles mine.view.activity.UserProfileActivity.
    injectUserProfileActivity2(activity);
  }

  /**
   * Reuses getUserProfilePresenter.
   */
  private com.talravel.aidata.mvp.aidata.mine.view.activity.UserProfileActivity injectUserProfileActivity2(com.talravel.aidata.mvp.aidata.mine.view.activity.UserProfileActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, getUserProfilePresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.team.view.activity.MineTeamActivity activity) {
    // Handles team.view.activity.MineTeamActivity, whereas the imported MineTeamActivity comes
    // from mine.view.activity.
    injectMineTeamActivity2(activity);
  }

  /**
   * Uses getMineTeamPresenter, the team.presenter type, where the mine.view.activity
   * MineTeamActivity gets getMineTeamPresenter2. Swapping the two getters would hand each activity
   * the other package's presenter class.
   */
  private com.talravel.aidata.mvp.aidata.team.view.activity.MineTeamActivity injectMineTeamActivity2(com.talravel.aidata.mvp.aidata.team.view.activity.MineTeamActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, getMineTeamPresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.group.view.activity.EditGroupActivity activity) {
    // Handles EditGroupActivity; GroupManageActivity's overload has an empty body, and
    // GroupSortActivity uses GroupSortPresenter.
    injectEditGroupActivity(activity);
  }

  /**
   * Builds an EditGroupPresenter inline around the checked RetrofitHelper; no other method shares
   * it.
   */
  private com.talravel.aidata.mvp.aidata.group.view.activity.EditGroupActivity injectEditGroupActivity(com.talravel.aidata.mvp.aidata.group.view.activity.EditGroupActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.group.presenter.EditGroupPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.report.view.activity.ReportActivity activity) {
    // Handles ReportActivity, which uses a presenter separate from ReportDetailListActivity's.
    injectReportActivity(activity);
  }

  /**
   * Builds a ReportListPresenter inline; a null RetrofitHelper throws before the activity is
   * touched.
   */
  private com.talravel.aidata.mvp.aidata.report.view.activity.ReportActivity injectReportActivity(com.talravel.aidata.mvp.aidata.report.view.activity.ReportActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.report.presenter.ReportListPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.brand.view.activity.AiIndexBrandAllActivity activity) {
    // Handles AiIndexBrandAllActivity from the aidata brand package.
    injectAiIndexBrandAllActivity(activity);
  }

  /**
   * Reuses getIndexBrandAllPresenter from the zhikuan findbrand package, the same presenter type
   * that IndexBrandAllActivity receives.
   */
  private com.talravel.aidata.mvp.aidata.brand.view.activity.AiIndexBrandAllActivity injectAiIndexBrandAllActivity(com.talravel.aidata.mvp.aidata.brand.view.activity.AiIndexBrandAllActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, getIndexBrandAllPresenter());
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.findshop.view.activity.FindShopActivity activity) {
    // Handles FindShopActivity.
    injectFindShopActivity(activity);
  }

  /**
   * Builds a FindShopPresenter inline; it is not reached through any getter.
   */
  private com.talravel.aidata.mvp.aidata.findshop.view.activity.FindShopActivity injectFindShopActivity(com.talravel.aidata.mvp.aidata.findshop.view.activity.FindShopActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.findshop.presenter.FindShopPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.opt.view.activity.OptHotTagGoodsActivity activity) {
    // Handles OptHotTagGoodsActivity.
    injectOptHotTagGoodsActivity(activity);
  }

  /**
   * Builds an OptHotTagGoodsPresenter inline, with each call creating a new one.
   */
  private com.talravel.aidata.mvp.aidata.opt.view.activity.OptHotTagGoodsActivity injectOptHotTagGoodsActivity(com.talravel.aidata.mvp.aidata.opt.view.activity.OptHotTagGoodsActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.opt.presenter.OptHotTagGoodsPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.opt.view.activity.ModelGoodsActivity activity) {
    // Handles ModelGoodsActivity.
    injectModelGoodsActivity(activity);
  }

  /**
   * Builds a ModelGoodsPresenter inline.
   */
  private com.talravel.aidata.mvp.aidata.opt.view.activity.ModelGoodsActivity injectModelGoodsActivity(com.talravel.aidata.mvp.aidata.opt.view.activity.ModelGoodsActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.opt.presenter.ModelGoodsPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.opt.view.activity.NewCategoryModelActivity activity) {
    // Handles NewCategoryModelActivity.
    injectNewCategoryModelActivity(activity);
  }

  /**
   * Builds a NewCategoryModelPresenter inline.
   */
  private com.talravel.aidata.mvp.aidata.opt.view.activity.NewCategoryModelActivity injectNewCategoryModelActivity(com.talravel.aidata.mvp.aidata.opt.view.activity.NewCategoryModelActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.opt.presenter.NewCategoryModelPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  @Override
  public void inject(com.talravel.aidata.mvp.aidata.search.view.activity.TypeSearchActivity activity) {
    // Handles TypeSearchActivity, which gets a presenter type distinct from SearchActivity's.
    injectTypeSearchActivity(activity);
  }

  /**
   * Builds a TypeSearchPresenter inline around the checked RetrofitHelper, like the other inline
   * builders in this last group.
   */
  private com.talravel.aidata.mvp.aidata.search.view.activity.TypeSearchActivity injectTypeSearchActivity(com.talravel.aidata.mvp.aidata.search.view.activity.TypeSearchActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, new com.talravel.aidata.mvp.aidata.search.presenter.TypeSearchPresenter(
        Preconditions.checkNotNull(
            apiComponent.getRetrofitHelper(),
            "Cannot return null from a non-@Nullable component method")));
    return instance;
  }
}
