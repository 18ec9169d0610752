package com.talravel.aidata.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.guide.view.activity.GuidePagesActivity;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginMainActivity;
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.InvalidAccountActivity;
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.PrivacyPolicyWebActivity;
import com.talravel.aidata.mvp.aidata.login.view.dialog.AuthTipsDialog;
import com.talravel.aidata.mvp.aidata.login.view.dialog.CallPhoneDialog;
import com.talravel.aidata.mvp.aidata.login.view.dialog.PrivacyPolicyAutoAgreeDialog;
import com.talravel.aidata.mvp.aidata.login.view.dialog.PrivacyPolicyDialog;
import com.talravel.aidata.mvp.aidata.login.view.dialog.PrivacyPolicyTitleDialog;
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.setting.SettingActivity;
import com.talravel.aidata.mvp.aidata.mine.view.dialog.CacheDialog;
import com.talravel.aidata.mvp.aidata.mine.view.dialog.DebugSettingDialog;
import com.talravel.aidata.mvp.aidata.mine.view.dialog.LogoutDialog;
import com.talravel.aidata.mvp.aidata.splash.view.AuthCheckErrorActivity;
import com.talravel.aidata.mvp.aidata.team.view.dialog.ExitTeamCodeConfirmDialog;
import com.talravel.aidata.mvp.aidata.team.view.dialog.ExitTeamConfirmDialog;
import com.talravel.aidata.mvp.aidata.team.view.dialog.SuperManagerExitTipsDialog;
import com.talravel.aidata.mvp.aidata.trial.view.activity.OpenTrialActivity;
import com.talravel.aidata.mvp.aidata.trial.view.activity.PaidVersionIntroActivity;
import com.talravel.aidata.mvp.aidata.trial.view.activity.PaidVersionIntroDetailActivity;
import com.talravel.aidata.mvp.aidata.trial.view.activity.TrialCheckStateActivity;
import com.talravel.aidata.mvp.aidata.trial.view.activity.TrialFinishOrExpiredActivity;
import com.talravel.aidata.mvp.aidata.trial.view.dialog.AddressSelectDialog;
import com.talravel.aidata.mvp.tiktok.mine.view.dialog.TitleMessageDialog;
import com.talravel.aidata.stubserver.StubServer;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the session, the login, the invalid account, the trial, the expired team,
 * the product pages, the contact page and the settings, each run from the launcher by a user's taps.
 * Native graphics, as the app draws on a device: the form fields measure the text of their star.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest extends JobTestBase {

    /** 我的 → 设置: version check, cache, recommendation switch, privacy policy, log out, leave the team. */
    @Test
    public void settingsCheckVersionClearCacheSwitchRecommendLogOutAndLeaveTeam() {
        String phone = "13900000008";
        HomeActivity home = home(phone, "101");
        SettingActivity settings = openSettings(home);

        int checks = count("/dataline-boot/android/version/new-info");
        host.tap(settings.findViewById(R.id.clVersion));
        host.await("the version check answered", () -> count("/dataline-boot/android/version/new-info") > checks);

        host.tap(settings.findViewById(R.id.clCache));
        host.tap(host.awaitDialog(CacheDialog.class).findViewById(R.id.tvConfirm));
        host.settle(300, AppHost.WAIT_MILLIS);
        assertEquals("0K", ((TextView) settings.findViewById(R.id.tvCache)).getText().toString());

        assertEquals("打开", ((TextView) settings.findViewById(R.id.mTvCloseRecommendStatus)).getText().toString());
        host.tap(settings.findViewById(R.id.mClCloseRecommend));
        Dialog choice = host.awaitDialog(DebugSettingDialog.class);
        host.tap(row(seenText(choice.getWindow().getDecorView(), "关闭")));
        assertFalse(choice.isShowing());
        host.tap(settings.findViewById(R.id.titleBarIvBack));
        settings = openSettings(host.awaitTop(HomeActivity.class));
        assertEquals("关闭", ((TextView) settings.findViewById(R.id.mTvCloseRecommendStatus)).getText().toString());

        host.tap(settings.findViewById(R.id.mClPrivacyPolicy));
        host.awaitTop(PrivacyPolicyWebActivity.class).onBackPressed();
        host.awaitTop(SettingActivity.class);

        // the super admin may not leave the team
        host.tap(settings.findViewById(R.id.mClExitTeam));
        host.tap(host.awaitDialog(SuperManagerExitTipsDialog.class).findViewById(R.id.mTvComfirm));

        host.tap(settings.findViewById(R.id.clLogout));
        host.tap(host.awaitDialog(LogoutDialog.class).findViewById(R.id.tvConfirm));
        LoginMainActivity login = host.awaitTop(LoginMainActivity.class);

        // an ordinary member logs in again and leaves the team with the SMS code
        server.seedTeam(phone, team("1"), teamInfo("3"), 100);
        home = logInAgain(login, phone);
        settings = openSettings(home);
        host.tap(settings.findViewById(R.id.mClExitTeam));
        host.tap(host.awaitDialog(ExitTeamConfirmDialog.class).findViewById(R.id.mTvExit));
        Dialog code = host.awaitDialog(ExitTeamCodeConfirmDialog.class);
        host.tap(code.findViewById(R.id.mTvGetCode));
        host.await("a quit code sent", () -> server.lastSmsCode("quit", phone) != null);
        host.type(code.findViewById(R.id.mEtCode), server.lastSmsCode("quit", phone));
        host.tap(code.findViewById(R.id.mTvConfirm));
        StubServer.RecordedRequest quit = awaitRequest("/sso-auth/team/quit-team");
        assertTrue(quit.body, quit.body.contains("\"code\""));
        host.awaitTop(LoginMainActivity.class);
    }

    /** 我的 → 联系我们 shows the stand-in's contact banner (its first record: the QR code and the WeChat name). */
    @Test
    public void contactUsShowsTheContactBanner() {
        HomeActivity home = home("13900000007", "101");
        openMine(home);
        host.tap(home.findViewById(R.id.mLlContractUs));
        ContractUsActivity contact = host.awaitTop(ContractUsActivity.class);
        StubServer.RecordedRequest banner = awaitRequest("/operation/common/position/list-task");
        assertTrue(banner.query, banner.query.contains("107"));
        assertSeen("the WeChat name of the banner", awaitText("示例名称1"));
        assertSeen("the QR code", contact.findViewById(R.id.ivWechatQR));
        assertSeen("the phone number", contact.findViewById(R.id.tvPhoneNumber));
    }

    /** A trial team: 我的 → 升级正式版 → the paid version's functions, one of them → its detail page. */
    @Test
    public void trialTeamOpensPaidVersionIntroAndAFunctionsDetail() {
        String phone = "13900000006";
        server.seedLicensedTeam(phone, "4", Arrays.asList("101"));
        LoginMainActivity login = openLogin();
        // before any log-in, the bottom logo's About dialog: it stays up and shows the contact code list-task gives it
        press(login.findViewById(R.id.mBottomView));
        awaitRequest("/operation/common/position/list-task");
        host.await("the About dialog's contact code", () -> host.topWindows().stream()
                .<View>map(w -> w.findViewById(R.id.mIvContractUs)).anyMatch(v -> v != null && v.isShown()));
        // a long press on the code asks for the storage; allowed in the system prompt, the code is saved to the album
        java.io.ByteArrayOutputStream album = new java.io.ByteArrayOutputStream(); // the album's next picture
        org.robolectric.Shadows.shadowOf(login.getContentResolver()).setNextDatabaseIdForInserts(0);
        org.robolectric.Shadows.shadowOf(login.getContentResolver()).registerOutputStream(
                android.net.Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), album);
        View qr = host.topWindows().stream().<View>map(w -> w.findViewById(R.id.mIvContractUs))
                .filter(v -> v != null && v.isShown()).findFirst().get();
        qr.performLongClick();
        host.idle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(login).getLastRequestedPermission();
        assertEquals(Arrays.asList(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        org.robolectric.Shadows.shadowOf(host.application()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        host.await("the code saved", () -> "二维码已保存到相册".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue("nothing written to the album", album.size() > 0);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed(); // closed by the back key
        host.idle();
        submitLogin(login, phone);
        // the trial team's first login shows that its trial was granted
        host.awaitTop(TrialCheckStateActivity.class);
        host.tap(awaitText("开始使用"));
        HomeActivity home = host.awaitTop(HomeActivity.class);
        host.settle(1000, AppHost.WAIT_MILLIS);
        closeGuides(home);
        openMine(home);
        host.tap(home.findViewById(R.id.mTvUpdateFormal));
        host.awaitTop(PaidVersionIntroActivity.class);
        awaitText("星图");
        TextView douyin = awaitText("抖衣");
        press(row(douyin));
        PaidVersionIntroDetailActivity detail = host.awaitTop(PaidVersionIntroDetailActivity.class);
        assertEquals("抖衣", ((TextView) detail.findViewById(R.id.mTvName)).getText().toString());
        host.settle(500, AppHost.WAIT_MILLIS);
        assertTrue("no advantages listed", ((RecyclerView) detail.findViewById(R.id.mRvList)).getAdapter().getItemCount() > 1);
    }

    /** A team whose service ended (signStatus "3"): the expired page; a member quits the team and is back at the login. */
    @Test
    public void expiredTeamShowsExpiredPageAndMemberQuitsTeam() {
        String phone = "13900000005";
        server.seedTeam(phone, team("3"), teamInfo("3"), 100);
        submitLogin(openLogin(), phone);
        TrialFinishOrExpiredActivity expired = host.awaitTop(TrialFinishOrExpiredActivity.class);
        awaitText("您所在的团队已到期");
        awaitRequest("/app-dataline/mobile/data-line/team/get-team-info");
        TextView quit = awaitText("退出该团队");

        // cancelled: nothing is sent, the page stays
        host.tap(quit);
        host.tap(host.awaitDialog(TitleMessageDialog.class).findViewById(R.id.mTvCancel));
        assertEquals(0, count("/quit-team-derectly"));
        assertEquals(expired, host.top());

        host.tap(quit);
        host.tap(host.awaitDialog(TitleMessageDialog.class).findViewById(R.id.tvConfirm));
        assertEquals("POST", awaitRequest("/app-dataline/mobile/data-line/team/quit-team-derectly").method);
        host.awaitTop(LoginMainActivity.class);
    }

    /** A team without a mobile-data product: the invalid-account page, its call button shows the sales number, closing it returns to the login. */
    @Test
    public void teamWithoutMobileProductSeesInvalidAccountAndCallsSales() {
        String phone = "13900000003";
        server.seedLicensedTeam(phone, "7");
        submitLogin(openLogin(), phone);
        InvalidAccountActivity invalid = host.awaitTop(InvalidAccountActivity.class);
        awaitText("账号暂未开通");
        host.tap(invalid.findViewById(R.id.tv_button_call));
        Dialog call = host.awaitDialog(CallPhoneDialog.class);
        assertSeen("the sales number", awaitText(CallPhoneDialog.SERVICE_PHONE));
        host.tap(call.findViewById(R.id.tv_dialog_close));
        assertFalse(call.isShowing());
        invalid.onBackPressed();
        host.awaitTop(LoginMainActivity.class);
    }

    /** An account without a team applies for a trial (address picked in the dialog) and follows the review: refused, then granted. */
    @Test
    public void accountWithoutTeamAppliesForTrialAndSeesItGranted() throws Exception {
        String phone = "13900000004";
        submitLogin(openLogin(), phone);
        OpenTrialActivity form = host.awaitTop(OpenTrialActivity.class);
        host.settle(300, AppHost.WAIT_MILLIS);

        // sent empty: the form names what is missing and nothing is sent
        host.tap(form.findViewById(R.id.mTvConfirm));
        assertEquals("想看的数据必填，请确认已填写", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count("/sso-api/mobile-trial/apply-trial"));

        host.type(form.findViewById(R.id.mEtUserName), "张三");
        host.type(form.findViewById(R.id.mEtCompanyName), "测试服饰有限公司");
        host.tap(form.findViewById(R.id.mEtCompanyProvinceCity));
        Dialog address = host.awaitDialog(AddressSelectDialog.class);
        View places = address.findViewById(R.id.mRvAddress);
        host.tap(row(seenText(places, "北京")));
        host.tap(row(seenText(places, "北京")));
        host.tap(row(seenText(places, "朝阳区")));
        assertFalse(address.isShowing());
        assertEquals("北京朝阳区", ((TextView) form.findViewById(R.id.mEtCompanyProvinceCity)).getText().toString());
        host.type(form.findViewById(R.id.mEtCompanyLocation), "望京街1号");
        host.tap(row(awaitText("服装电商")));
        host.tap(row(awaitText("淘系")));
        // 想看的数据: all ten options show, the last row's too (街拍, 图案), once the page is swiped up to its end
        form.findViewById(R.id.mSv).scrollBy(0, 2000);
        host.idle();
        host.tap(row(awaitText("街拍")));
        host.tap(row(awaitText("图案")));
        shot("form");
        host.tap(form.findViewById(R.id.mTvConfirm));
        String body = awaitRequest("/sso-api/mobile-trial/apply-trial").body;
        for (String part : new String[] {"张三", "测试服饰有限公司", "北京", "朝阳区", "望京街1号", "服装电商", "101", "110", "122"}) {
            assertTrue(part + " not sent: " + body, body.contains(part));
        }

        // under review, and again at the next login
        host.awaitTop(TrialCheckStateActivity.class);
        awaitText("申请已提交");
        host.tap(host.top().findViewById(R.id.mLeftView)); // 退出登录
        host.tap(host.awaitDialog(TitleMessageDialog.class).findViewById(R.id.tvConfirm));
        submitLogin(host.awaitTop(LoginMainActivity.class), phone);
        TrialCheckStateActivity checking = host.awaitTop(TrialCheckStateActivity.class);
        awaitText("申请已提交");
        host.tap(checking.findViewById(R.id.mFlEnterHomePage));
        host.await("the review answered", () -> "您已提交申请，请耐心等待审核".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(checking, host.top());

        // refused: the page says so, over its two tabs (知衣SaaS, 关于知衣)
        server.setTrialStatus(phone, 2);
        host.tap(checking.findViewById(R.id.mFlEnterHomePage));
        host.await("the trial refused", () -> host.top() != checking && host.top() instanceof TrialCheckStateActivity);
        awaitText("申请未通过");
        awaitText("很抱歉，你的试用申请未通过审核，如有疑问请联系客服");
        host.tap(awaitText("关于知衣"));
        host.tap(awaitText("知衣SaaS"));
        shot("refused");

        // granted later: the stand-in gives the account its trial team, shown at the next login
        server.setTrialStatus(phone, 1);
        server.seedLicensedTeam(phone, "4", Arrays.asList("101"));
        host.tap(host.top().findViewById(R.id.mLeftView)); // 退出登录
        host.tap(host.awaitDialog(TitleMessageDialog.class).findViewById(R.id.tvConfirm));
        submitLogin(host.awaitTop(LoginMainActivity.class), phone);
        host.awaitTop(TrialCheckStateActivity.class);
        host.tap(awaitText("开始使用"));
        host.awaitTop(HomeActivity.class);
    }

    /** A second start of a logged-in install goes splash → Home without the login; with the stand-in down the check fails and its retry reaches Home once the stand-in answers. */
    @Test
    public void secondStartRestoresTheSessionAndRetriesWhenTheServerIsDown() throws Exception {
        String phone = "13900000001";
        logIn(phone, "101").finish();
        host.idle();

        int before = server.requests().size();
        host.start(host.launcherIntent());
        host.advance(Duration.ofSeconds(3));
        host.awaitTop(HomeActivity.class);
        String paths = "";
        for (StubServer.RecordedRequest r : server.requests().subList(before, server.requests().size())) {
            paths += r.path + "\n";
        }
        for (String call : new String[] {"/sso-auth/auth/refresh-token\n", "/sso-api/team/user-exist-team\n", "/sso-api/team/auth-info\n"}) {
            assertTrue(call + " not asked: " + paths, paths.contains(call));
        }
        assertFalse("the login was asked again", paths.contains("/sso-auth/auth/mobile-phone-code-login"));
        host.top().finish();
        host.idle();

        int port = server.port();
        server.stop();
        try {
            host.start(host.launcherIntent());
            host.advance(Duration.ofSeconds(3));
            AuthCheckErrorActivity error = host.awaitTop(AuthCheckErrorActivity.class);
            awaitText("网络异常，请检查网络后重试");
            server.start(port);
            host.tap(error.findViewById(R.id.mTvRetry));
            host.awaitTop(HomeActivity.class);
        } finally {
            try {
                server.start(port); // for the tests after this one, if it failed while the stand-in was down
            } catch (IllegalStateException alreadyStarted) {
                // restarted above
            }
        }
    }

    /** The login's variants: refusing the privacy consent shows the reminder, which leads back to it; 登录 with the agreement unticked asks for it and, agreed, logs in. */
    @Test
    public void refusedConsentIsAskedAgainAndUntickedAgreementIsAskedAtLogin() {
        String phone = "13900000002";
        server.seedLicensedTeam(phone, "101");
        host.start(host.launcherIntent());
        host.advance(Duration.ofSeconds(3));
        host.tap(host.awaitTop(GuidePagesActivity.class).findViewById(R.id.mTvSkip));
        LoginMainActivity login = host.awaitTop(LoginMainActivity.class);

        host.tap(host.awaitDialog(PrivacyPolicyDialog.class).findViewById(R.id.mTvCancel));
        Dialog reminder = host.awaitDialog(PrivacyPolicyTitleDialog.class);
        awaitText("温馨提示");
        host.tap(reminder.findViewById(R.id.mTvConfirm)); // 查看隐私政策: the consent again
        host.tap(host.awaitDialog(PrivacyPolicyDialog.class).findViewById(R.id.mTvConfirm));
        host.tap(host.awaitDialog(AuthTipsDialog.class).findViewById(R.id.mTvComfirm));
        host.settle(500, AppHost.WAIT_MILLIS);

        host.type(login.findViewById(R.id.etPhone), phone);
        host.tap(login.findViewById(R.id.tvGetCode));
        host.await("an SMS code sent to " + phone, () -> server.lastSmsCode(phone) != null);
        host.type(login.findViewById(R.id.etCode), server.lastSmsCode(phone));
        // 登录 while the agreement is unticked: the tap lands on the view laid over the button
        host.tap(login.findViewById(R.id.mViewTipsClick));
        Dialog agree = host.awaitDialog(PrivacyPolicyAutoAgreeDialog.class);
        assertEquals(0, count("/sso-auth/auth/mobile-phone-code-login"));
        host.tap(agree.findViewById(R.id.mTvConfirm));
        awaitRequest("/sso-auth/auth/mobile-phone-code-login");
        host.awaitTop(HomeActivity.class);
    }

    // ------------------------------------------------------------------ the steps the jobs share

    /** auth-info of a team holding product 101 for a long time; signStatus "3" = its service ended. */
    private static String team(String signStatus) {
        return "{\"teamId\":\"601\",\"signStatus\":\"" + signStatus + "\",\"teamType\":\"1\","
                + "\"serviceEndTime\":\"2099-01-01 00:00:00\",\"permList\":[],\"itemList\":[{\"id\":\"101\","
                + "\"name\":\"产品101\",\"effect\":\"1\",\"productId\":\"101\"}]}";
    }

    /** get-team-info of that team with the account as this member type (1 super admin, 2 admin, 3 member). */
    private static String teamInfo(String memberType) {
        return "{\"teamId\":\"601\",\"teamName\":\"测试团队601\",\"teamType\":\"1\",\"memberType\":\"" + memberType
                + "\",\"memberCount\":2,\"memberUpperLimit\":\"10\",\"serviceStartTime\":\"2026-01-01 00:00:00\","
                + "\"serviceEndTime\":\"2099-01-01 00:00:00\"}";
    }

    private SettingActivity openSettings(HomeActivity home) {
        openMine(home);
        host.tap(home.findViewById(R.id.mLlSetting));
        SettingActivity settings = host.awaitTop(SettingActivity.class);
        host.settle(300, AppHost.WAIT_MILLIS);
        return settings;
    }

    private void openMine(HomeActivity home) {
        host.tap(home.findViewById(R.id.rg_menu).findViewById(R.id.mRbMine));
        host.settle(300, AppHost.WAIT_MILLIS);
    }

    /** From the launcher of a clean install to the login screen: the splash, the guide skipped, the consent given. */
    private LoginMainActivity openLogin() {
        host.start(host.launcherIntent());
        host.advance(Duration.ofSeconds(3));
        host.tap(host.awaitTop(GuidePagesActivity.class).findViewById(R.id.mTvSkip));
        LoginMainActivity login = host.awaitTop(LoginMainActivity.class);
        host.tap(host.awaitDialog(PrivacyPolicyDialog.class).findViewById(R.id.mTvConfirm));
        host.tap(host.awaitDialog(AuthTipsDialog.class).findViewById(R.id.mTvComfirm));
        host.settle(500, AppHost.WAIT_MILLIS);
        return login;
    }

    /** On the login screen: the agreement ticked, the phone and the SMS code the stand-in sent, 登录. */
    private void submitLogin(LoginMainActivity login, String phone) {
        host.tap(login.findViewById(R.id.mViewSelected));
        host.type(login.findViewById(R.id.etPhone), phone);
        host.tap(login.findViewById(R.id.tvGetCode));
        host.await("an SMS code sent to " + phone, () -> server.lastSmsCode(phone) != null);
        host.type(login.findViewById(R.id.etCode), server.lastSmsCode(phone));
        host.tap(login.findViewById(R.id.tvEnter));
    }

    private HomeActivity logInAgain(LoginMainActivity login, String phone) {
        submitLogin(login, phone);
        HomeActivity home = host.awaitTop(HomeActivity.class);
        host.settle(1000, AppHost.WAIT_MILLIS);
        return home;
    }

    private int count(String pathEnd) {
        int n = 0;
        for (StubServer.RecordedRequest r : server.requests()) {
            if (r.path.endsWith(pathEnd)) {
                n++;
            }
        }
        return n;
    }
}
