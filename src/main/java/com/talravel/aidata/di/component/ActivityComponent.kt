/*
 * Declares the activity-level Dagger component that fills the @Inject members of each activity
 * listed below. Dagger generates an implementation whose builder must be handed an ApiComponent
 * instance. Bindings then come from ActivityModule plus the two provision methods of ApiComponent,
 * so RetrofitHelper and UploadStyleManager reach activities only through that parent. An
 * activity's injected fields stay unset until the inject overload for its exact class is called on
 * a built instance. Any type an injected activity asks for that neither ActivityModule nor
 * ApiComponent can supply fails the build at compile time, not at runtime.
 */
package com.talravel.aidata.di.component

import android.app.Activity

import com.talravel.aidata.base.selector.SiteSelectorListActivity
import com.talravel.aidata.di.module.ActivityModule
import com.talravel.aidata.di.scope.ActivityScope
import com.talravel.aidata.mvp.aidata.brand.view.activity.BrandLibraryActivity
import com.talravel.aidata.mvp.aidata.brand.view.activity.EBrandDetailActivity
import com.talravel.aidata.mvp.aidata.browse.view.activity.BrowseModeActivity
import com.talravel.aidata.mvp.aidata.choose_template.view.activity.CreateChooseTemplateActivity
import com.talravel.aidata.mvp.aidata.choose_template.view.activity.ManagerChooseTemplateActivity
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsMonitorHistoryActivity
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.group.view.activity.GroupManageActivity
import com.talravel.aidata.mvp.aidata.group.view.activity.GroupSortActivity
import com.talravel.aidata.mvp.aidata.home.view.activity.ContractZxbActivity
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginFirstActivity
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginMainActivity
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.InvalidAccountActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.AccountSecurityActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.EditTeamNameActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.HistoryActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.MineTeamActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.setting.SettingActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo.AccountActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo.BindPhoneActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo.EditUserInfoActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo.UnbindPhoneActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo.UserProfileActivity
import com.talravel.aidata.mvp.aidata.piclib.view.activity.TaoBaoBrandListActivity
import com.talravel.aidata.mvp.aidata.piclib.view.activity.TaobaoNewImageGalleryDetailActivity
import com.talravel.aidata.mvp.aidata.radar.view.activity.NewsRadarActivity
import com.talravel.aidata.mvp.aidata.radar.view.activity.RadarShopActivity
import com.talravel.aidata.mvp.aidata.report.view.activity.PdfViewerActivity
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportDetailListActivity
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportPicOrientationChangeActivity
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportPicViewerActivity
import com.talravel.aidata.mvp.aidata.scan.view.activity.ScanLoginActivity
import com.talravel.aidata.mvp.aidata.search.view.TaobaoSearchActivity
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.shop.view.activity.CategoryGoodsListActivity
import com.talravel.aidata.mvp.aidata.shop.view.activity.FabricShopDetailActivity
import com.talravel.aidata.mvp.aidata.shop.view.activity.RecordShopActivity
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.aidata.splash.view.AuthCheckErrorActivity
import com.talravel.aidata.mvp.aidata.splash.view.SplashActivity
import com.talravel.aidata.mvp.aidata.team.view.activity.CheckNewMemberActivity
import com.talravel.aidata.mvp.aidata.team.view.activity.DepartmentManageActivity
import com.talravel.aidata.mvp.aidata.team.view.activity.GiveResourceActivity
import com.talravel.aidata.mvp.aidata.team.view.activity.InviteMemberActivity
import com.talravel.aidata.mvp.aidata.team.view.activity.TeamManageActivity
import com.talravel.aidata.mvp.aidata.trend.view.activity.TrendActivity
import com.talravel.aidata.mvp.aidata.trial.view.activity.OpenTrialActivity
import com.talravel.aidata.mvp.aidata.trial.view.activity.TrialCheckStateActivity
import com.talravel.aidata.mvp.aidata.trial.view.activity.TrialFinishOrExpiredActivity
import com.talravel.aidata.mvp.aidata.worktab.view.activity.StyleDuplicateCheckingActivity
import com.talravel.aidata.mvp.aidata.worktab.view.activity.StyleTransmitListActivity
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortAllActivity
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortResultActivity
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.EditInspirationPicActivity
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.InspirationEditActivity
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.InspirationMemberAuthManageActivity
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.UploadInspirationActivity
import com.talravel.aidata.mvp.goodidea.sample.view.activity.ManageSampleActivity
import com.talravel.aidata.mvp.goodidea.sample.view.activity.UploadSampleActivity
import com.talravel.aidata.mvp.goodidea.search.view.activity.InspirationSearchActivity
import com.talravel.aidata.mvp.tiktok.brand.view.activity.TikTokBrandDetailActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.live.view.activity.TikTokBringGoodsActivity
import com.talravel.aidata.mvp.tiktok.live.view.activity.TikTokLiveLuckyBagAnalyzeActivity
import com.talravel.aidata.mvp.tiktok.live.view.activity.TikTokWarmUpGalleryListActivity
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.AccountBindActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.BindDetailBatchMonitorActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.BindingHostActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.InsBindDetailActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.MineAccountBindActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.MineTiktokHostActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.XhsBindDetailActivity
import com.talravel.aidata.mvp.tiktok.record.view.activity.RecordHostActivity
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraHistoryActivity
import com.talravel.aidata.mvp.zhikuan.design.view.activity.DesignDetailActivity
import com.talravel.aidata.mvp.zhikuan.fashion_shoots.view.FashionShootsDetailActivity
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.IndexBrandAllActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.PaletteDetailActivity
import com.talravel.aidata.mvp.zhikuan.pattern.view.activity.PatternLibActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.AnnotationDetailActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.AnnotationListActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.CommentListActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PreviewPictureActivity
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailActivity
import com.talravel.aidata.mvp.zhikuan.site.view.activity.ZkSiteDetailActivity
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.TopicDetailActivity
import com.talravel.aidata.mvp.zhikuan.toplist.view.activity.TopListActivity
import com.talravel.aidata.mvp.zxh.brand.view.activity.ZxhBrandDetailActivity
import com.talravel.aidata.mvp.zxh.brand.view.activity.ZxhBrandSelectorActivity
import com.talravel.aidata.mvp.zxh.goods.view.activity.ZxhGoodsDetailActivity
import com.talravel.aidata.mvp.zxh.home.view.ZxhHomeActivity
import com.talravel.aidata.mvp.zxh.host.view.activity.ZxhHostDetailActivity
import com.talravel.aidata.mvp.zxh.live.view.activity.ZxhLiveDetailActivity
import com.talravel.aidata.mvp.zxh.note.view.activity.ZxhNoteDetailActivity
import com.talravel.aidata.mvp.zxh.search.view.ZxhSearchActivity
import com.talravel.aidata.mvp.zxh.shop.view.activity.ZxhShopDetailActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [ApiComponent::class], modules = [ActivityModule::class])
interface ActivityComponent {

    /**
     * Provision method. Because ApiComponent exposes no Activity, the Activity binding must come
     * from ActivityModule. Code holding only the component reaches the current Activity through
     * this call.
     */
    fun getActivity(): Activity
    fun inject(activity: SiteSelectorListActivity)
    fun inject(activity: BrandLibraryActivity)
    fun inject(activity: EBrandDetailActivity)
    fun inject(activity: BrowseModeActivity)
    fun inject(activity: CreateChooseTemplateActivity)
    fun inject(activity: ManagerChooseTemplateActivity)
    fun inject(activity: GoodsMonitorHistoryActivity)
    fun inject(activity: TaoBaoGoodsDetailActivity)
    fun inject(activity: GoodsDetailActivity)
    fun inject(activity: GroupManageActivity)
    fun inject(activity: GroupSortActivity)
    fun inject(activity: ContractZxbActivity)
    fun inject(activity: HomeActivity)
    fun inject(activity: LoginFirstActivity)
    fun inject(activity: LoginMainActivity)
    fun inject(activity: InvalidAccountActivity)
    fun inject(activity: AccountSecurityActivity)
    fun inject(activity: ContractUsActivity)
    fun inject(activity: EditTeamNameActivity)
    fun inject(activity: HistoryActivity)
    /**
     * MineTeamActivity here is the one imported from mine.view.activity. The team.view.activity
     * class with the same simple name has its own overload further down, so each activity must
     * call inject with its own exact type.
     */
    fun inject(activity: MineTeamActivity)
    /**
     * SettingActivity resolves through the import to the mine.view.activity.setting package. A
     * separate mine.view.activity.SettingActivity is declared near the end with its full name, and
     * the two overloads are unrelated.
     */
    fun inject(activity: SettingActivity)
    /**
     * AccountActivity and the next four userinfo activities resolve through the imports to
     * mine.view.activity.userinfo. Classes with identical simple names in mine.view.activity
     * appear later with full package paths. Changing an import here would silently rebind these
     * overloads to the other classes.
     */
    fun inject(activity: AccountActivity)
    fun inject(activity: BindPhoneActivity)
    fun inject(activity: EditUserInfoActivity)
    fun inject(activity: UnbindPhoneActivity)
    fun inject(activity: UserProfileActivity)
    fun inject(activity: TaoBaoBrandListActivity)
    fun inject(activity: TaobaoNewImageGalleryDetailActivity)
    fun inject(activity: NewsRadarActivity)
    fun inject(activity: RadarShopActivity)
    fun inject(activity: PdfViewerActivity)
    fun inject(activity: ReportDetailListActivity)
    fun inject(activity: ReportPicOrientationChangeActivity)
    fun inject(activity: ReportPicViewerActivity)
    fun inject(activity: ScanLoginActivity)
    fun inject(activity: TaobaoSearchActivity)
    fun inject(activity: SearchActivity)
    fun inject(activity: CategoryGoodsListActivity)
    fun inject(activity: FabricShopDetailActivity)
    fun inject(activity: RecordShopActivity)
    fun inject(activity: ShopDetailActivity)
    fun inject(activity: AuthCheckErrorActivity)
    fun inject(activity: SplashActivity)
    fun inject(activity: CheckNewMemberActivity)
    fun inject(activity: DepartmentManageActivity)
    fun inject(activity: GiveResourceActivity)
    fun inject(activity: InviteMemberActivity)
    fun inject(activity: TeamManageActivity)
    fun inject(activity: TrendActivity)
    fun inject(activity: OpenTrialActivity)
    fun inject(activity: TrialCheckStateActivity)
    fun inject(activity: TrialFinishOrExpiredActivity)
    fun inject(activity: StyleDuplicateCheckingActivity)
    fun inject(activity: StyleTransmitListActivity)
    fun inject(activity: WorkTabSmartSortAllActivity)
    fun inject(activity: WorkTabSmartSortResultActivity)
    /**
     * AddIntoInspirationActivity is the goodidea.inspiration class from the imports. The
     * zhikuan.inspiration class of the same name has a separate, fully qualified overload near the
     * end.
     */
    fun inject(activity: AddIntoInspirationActivity)
    fun inject(activity: EditInspirationPicActivity)
    fun inject(activity: InspirationEditActivity)
    fun inject(activity: InspirationMemberAuthManageActivity)
    /**
     * Resolves to goodidea.inspiration.UploadInspirationActivity through the import. The same
     * simple name in the worktab package is written out in full just below, so that both types can
     * have an overload.
     */
    fun inject(activity: UploadInspirationActivity)

    /**
     * Fully qualified because a class with this simple name is already imported from
     * goodidea.inspiration. As distinct parameter types, the two declarations are legal overloads
     * rather than a conflict.
     */
    fun inject(activity: com.talravel.aidata.mvp.aidata.worktab.view.activity.UploadInspirationActivity)

    /**
     * Written with its full path and no import. The resolved class is the same as it would be
     * through an import, and members injection works identically.
     */
    fun inject(activity: com.talravel.aidata.mvp.aidata.worktab.view.activity.AiInspirationEditActivity)
    fun inject(activity: ManageSampleActivity)
    fun inject(activity: UploadSampleActivity)
    fun inject(activity: InspirationSearchActivity)
    fun inject(activity: TikTokBrandDetailActivity)
    fun inject(activity: TiktokGoodsDetailActivity)
    /**
     * The parameter name differs from its neighbours. Dagger and Kotlin overload resolution depend
     * only on the parameter type, so the name has no effect on which activities this method
     * serves.
     */
    fun inject(activityTikTok: TikTokHostDetailActivity)
    fun inject(activity: TikTokBringGoodsActivity)
    fun inject(activity: TikTokLiveLuckyBagAnalyzeActivity)
    fun inject(activity: TikTokWarmUpGalleryListActivity)
    fun inject(activity: TiktokLiveDetailActivity)
    fun inject(activity: AccountBindActivity)
    fun inject(activity: BindDetailBatchMonitorActivity)
    fun inject(activity: BindingHostActivity)
    fun inject(activity: InsBindDetailActivity)
    fun inject(activity: MineAccountBindActivity)
    fun inject(activity: MineTiktokHostActivity)
    fun inject(activity: XhsBindDetailActivity)
    fun inject(activity: RecordHostActivity)
    fun inject(activity: TikTokSearchActivity)
    fun inject(activity: TiktokShopDetailActivity)
    fun inject(activity: VideoDetailActivity)
    fun inject(activity: BloggerDetailActivity)
    fun inject(activity: BrandDetailActivity)
    fun inject(activity: BrandMainDetailActivity)
    fun inject(activity: CameraActivity)
    fun inject(activity: CameraHistoryActivity)
    fun inject(activity: DesignDetailActivity)
    fun inject(activity: FashionShootsDetailActivity)
    fun inject(activity: IndexBrandAllActivity)
    fun inject(activity: InspirationDetailActivity)
    fun inject(activity: PaletteDetailActivity)
    fun inject(activity: PatternLibActivity)
    fun inject(activity: AnnotationDetailActivity)
    fun inject(activity: AnnotationListActivity)
    fun inject(activity: CommentListActivity)
    fun inject(activity: PictureDetailPageActivity)
    fun inject(activity: PreviewPictureActivity)
    fun inject(activity: PublishDetailActivity)
    fun inject(activity: ZkSiteDetailActivity)
    fun inject(activity: TopicDetailActivity)
    fun inject(activity: TopListActivity)
    fun inject(activity: ZxhBrandDetailActivity)
    fun inject(activity: ZxhBrandSelectorActivity)
    fun inject(activity: ZxhGoodsDetailActivity)
    fun inject(activity: ZxhHomeActivity)
    fun inject(activity: ZxhHostDetailActivity)
    fun inject(activity: ZxhLiveDetailActivity)
    fun inject(activity: ZxhNoteDetailActivity)
    fun inject(activity: ZxhSearchActivity)
    fun inject(activity: ZxhShopDetailActivity)
    /**
     * From here down, parameter types are written with full package paths. Several share a simple
     * name with an imported class above: AddIntoInspirationActivity, AccountActivity,
     * BindPhoneActivity, EditUserInfoActivity, SettingActivity, UnbindPhoneActivity,
     * UserProfileActivity and MineTeamActivity. The full path is what keeps each overload bound to
     * the intended class.
     */
    fun inject(activity: com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivityOld)
    fun inject(activity: com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity)
    /**
     * This class lives in mine.view.activity, not in mine.view.activity.userinfo like the earlier
     * AccountActivity overload. An activity calling inject(this) gets the overload matching its
     * own declaring package. Swapping these paths would leave one of the two classes with no
     * injection.
     */
    fun inject(activity: com.talravel.aidata.mvp.aidata.mine.view.activity.AccountActivity)
    fun inject(activity: com.talravel.aidata.mvp.aidata.mine.view.activity.BindPhoneActivity)
    fun inject(activity: com.talravel.aidata.mvp.aidata.mine.view.activity.EditUserInfoActivity)
    fun inject(activity: com.talravel.aidata.mvp.aidata.mine.view.activity.GoodsViewHistoryActivity)
    fun inject(activity: com.talravel.aidata.mvp.aidata.mine.view.activity.SettingActivity)
    fun inject(activity: com.talravel.aidata.mvp.aidata.mine.view.activity.UnbindPhoneActivity)
    fun inject(activity: com.talravel.aidata.mvp.aidata.mine.view.activity.UserProfileActivity)
    /**
     * team.view.activity.MineTeamActivity, distinct from the mine.view.activity MineTeamActivity
     * injected earlier. Both overloads must stay, or the dropped class's call to inject stops
     * compiling.
     */
    fun inject(activity: com.talravel.aidata.mvp.aidata.team.view.activity.MineTeamActivity)
    /**
     * EditGroupActivity shares a package with the imported GroupManageActivity and
     * GroupSortActivity. It is simply written in full here and has no naming clash.
     */
    fun inject(activity: com.talravel.aidata.mvp.aidata.group.view.activity.EditGroupActivity)
    fun inject(activity: com.talravel.aidata.mvp.aidata.report.view.activity.ReportActivity)
    fun inject(activity: com.talravel.aidata.mvp.aidata.brand.view.activity.AiIndexBrandAllActivity)
    fun inject(activity: com.talravel.aidata.mvp.aidata.findshop.view.activity.FindShopActivity)
    fun inject(activity: com.talravel.aidata.mvp.aidata.opt.view.activity.OptHotTagGoodsActivity)
    fun inject(activity: com.talravel.aidata.mvp.aidata.opt.view.activity.ModelGoodsActivity)
    fun inject(activity: com.talravel.aidata.mvp.aidata.opt.view.activity.NewCategoryModelActivity)
    fun inject(activity: com.talravel.aidata.mvp.aidata.search.view.activity.TypeSearchActivity)
}
