package com.talravel.aidata.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.mvp.aidata.home.view.dialog.NoticeDialog;
import com.talravel.aidata.mvp.aidata.home.view.dialog.UpdateVersionDialog;
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity;
import com.talravel.aidata.mvp.aidata.report.model.BannerDataBean;
import com.talravel.aidata.mvp.aidata.trend.view.activity.TrendActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.AccountSecurityActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.EditTeamNameActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.MineTeamActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.setting.SettingActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo.AccountActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo.BindPhoneActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo.EditNickNameActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo.UnbindPhoneActivity;
import com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo.UserProfileActivity;
import com.talravel.aidata.mvp.aidata.record.view.activity.IncludeInformationActivity;
import com.talravel.aidata.mvp.aidata.record.view.dialog.IncludeSubmitSuccessDialog;
import com.talravel.aidata.mvp.aidata.record.view.dialog.ItemCheckDialog;
import com.talravel.aidata.mvp.aidata.scan.view.activity.ScanLoginActivity;
import com.talravel.aidata.mvp.aidata.scan.view.fragment.ScanFragment;
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity;
import com.talravel.aidata.mvp.aidata.team.view.activity.TeamManageActivity;
import com.talravel.aidata.mvp.aidata.team.view.dialog.BanMemberConfirmDialog;
import com.talravel.aidata.mvp.aidata.team.view.dialog.BanMemberSucDialog;
import com.talravel.aidata.mvp.aidata.team.view.dialog.ManageMemberDialog;
import com.talravel.aidata.mvp.aidata.team.view.dialog.RemoveMemberTipsDialog;
import com.talravel.aidata.mvp.aidata.team.view.dialog.SetRoleDialog;
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity;
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity;
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity;
import com.youth.banner.Banner;

import java.net.URLDecoder;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Profile, phone, team, members, QR login, Home housekeeping, links. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamJobsTest extends JobTestBase {

    /** Home → 我的. */
    private HomeActivity openMine(String phone, String... productIds) {
        HomeActivity home = home(phone, productIds);
        host.tap(home.findViewById(R.id.rg_menu).findViewById(R.id.mRbMine));
        host.settle(500, AppHost.WAIT_MILLIS);
        return home;
    }

    /** Waits until the stand-in has received a request to this path whose body or (decoded) query holds the text. */
    private void awaitRequest(String pathEnd, String inBody) {
        host.await("a request to " + pathEnd + " with " + inBody, () -> server.requests().stream()
            .anyMatch(r -> r.path.endsWith(pathEnd) && (r.body != null && r.body.contains(inBody)
                || r.query != null && URLDecoder.decode(r.query).contains(inBody))));
    }

    /** 我的 → profile header → 个人资料 → 昵称: a blank nickname is refused, a new one is saved and shown back on 我的. */
    @Test
    public void editNickname() {
        HomeActivity home = openMine("13910000009");
        host.tap(home.findViewById(R.id.mClMineInfo));
        UserProfileActivity profile = host.awaitTop(UserProfileActivity.class);
        awaitText("用户0009");
        host.tap(profile.findViewById(R.id.cl_name));
        EditNickNameActivity edit = host.awaitTop(EditNickNameActivity.class);
        host.tap(edit.findViewById(R.id.viewCloseClickBg));
        host.tap(edit.findViewById(R.id.titleBarTvRightText));
        host.await("the blank name refused", () -> "昵称不能为空".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(edit, host.top());

        host.type(edit.findViewById(R.id.etName), "林小满");
        host.tap(edit.findViewById(R.id.titleBarTvRightText));
        awaitRequest("/sso-api/user/edit-info", "林小满");
        host.awaitTop(UserProfileActivity.class);
        assertSeen("the new nickname on 个人资料", awaitText("林小满"));
        awaitRequest("/sso-api/user/get-info");
        host.settle(500, AppHost.WAIT_MILLIS);
        host.tap(host.top().findViewById(R.id.titleBarIvBack));
        host.awaitTop(HomeActivity.class);
        assertEquals(R.id.mTvName, awaitText("林小满").getId());
    }

    /** 我的 → 我的团队 lists the team's purchased services; the pencil renames the team and the new name shows. */
    @Test
    public void renameTeam() throws Exception {
        HomeActivity home = openMine("13910000011", "101", "102");
        host.tap(home.findViewById(R.id.mLlMineTeam));
        MineTeamActivity team = host.awaitTop(MineTeamActivity.class);
        awaitText("淘系");
        awaitText("抖音");
        host.tap(team.findViewById(R.id.ivEditTeamName));
        EditTeamNameActivity edit = host.awaitTop(EditTeamNameActivity.class);
        host.type(edit.findViewById(R.id.etName), "春季买手组");
        host.tap(edit.findViewById(R.id.titleBarTvRightText));
        assertTrue(URLDecoder.decode(awaitRequest("/sso-api/team/rename").query, "UTF-8").contains("teamName=春季买手组"));
        host.awaitTop(MineTeamActivity.class);
        assertEquals(R.id.mTvTeamName, awaitText("春季买手组").getId());
    }

    /**
     * 我的 → 团队管理 lists the members; a member's role is set, another is banned and then removed; a member's
     * resources are handed over; new members are reviewed; departments are listed and one added; 添加成员 shows the
     * invite link.
     */
    @Test
    public void manageMembers() throws Exception {
        server.seedTeamMember("13910000012", "周一鸣", "3");
        String wu = server.seedTeamMember("13910000012", "吴可", "3");
        server.seedApplicant("13910000012", "孙悦", null);
        String zheng = server.seedApplicant("13910000012", "郑言", "周一鸣");
        HomeActivity home = openMine("13910000012");
        host.tap(home.findViewById(R.id.mLlMyTeam));
        TeamManageActivity manage = host.awaitTop(TeamManageActivity.class);
        awaitText("用户0012(我自己)");
        awaitText("(3/10)");

        host.tap(row(awaitText("周一鸣")).findViewById(R.id.mIconManage));
        host.tap(host.awaitDialog(ManageMemberDialog.class).findViewById(R.id.mTvSetRole));
        host.awaitDialog(SetRoleDialog.class);
        host.tap(row(awaitText("管理员")));
        awaitRequest("/team/edit-member-role", "\"memberType\":\"2\"");
        // the list shows the new role once the stand-in's answer is back
        host.await("周一鸣 shown as 管理员", () -> "管理员".contentEquals(
                ((TextView) row(awaitText("周一鸣")).findViewById(R.id.mTvUserType)).getText()));

        host.tap(row(awaitText("吴可")).findViewById(R.id.mIconManage));
        host.tap(host.awaitDialog(ManageMemberDialog.class).findViewById(R.id.mTvBan));
        host.tap(host.awaitDialog(BanMemberConfirmDialog.class).findViewById(R.id.mTvBan));
        awaitRequest("/team/update-user-freeze-status", "\"freezeStatus\":\"3\"");
        host.tap(host.awaitDialog(BanMemberSucDialog.class).findViewById(R.id.mTvCancel));
        assertSeen("the ban on the row", row(awaitText("吴可")).findViewById(R.id.mTvStatusType));

        host.tap(row(awaitText("吴可")).findViewById(R.id.mIconManage));
        host.tap(host.awaitDialog(ManageMemberDialog.class).findViewById(R.id.mTvRemoveMember));
        host.tap(host.awaitDialog(RemoveMemberTipsDialog.class).findViewById(R.id.mTvRemove));
        assertTrue(awaitRequest("/team/remove-member").query.contains("userId=" + wu));
        host.await("吴可 gone from the list", () -> seenText(manage.getWindow().getDecorView(), "吴可") == null);
        awaitText("周一鸣");

        // 周一鸣's resources handed over to me
        host.tap(row(awaitText("周一鸣")).findViewById(R.id.mIconManage));
        host.tap(host.awaitDialog(ManageMemberDialog.class).findViewById(R.id.mTvGiveAuth));
        host.awaitTop(com.talravel.aidata.mvp.aidata.team.view.activity.GiveResourceActivity.class);
        awaitText("12 家店铺 · 30 件商品");
        host.tap(row(awaitText("该用户采集的灵感")).findViewById(R.id.mViewChoose));
        Dialog choose = host.awaitDialog(com.talravel.aidata.mvp.aidata.team.view.dialog.ChooseMemberToGiveResourceDialog.class);
        host.tap(row(awaitText("用户0012")));
        host.tap(choose.findViewById(R.id.mTvSure));
        host.tap(host.awaitDialog(BanMemberConfirmDialog.class).findViewById(R.id.mTvBan));
        awaitRequest("/team/transfer/transfer-user-res", "\"resType\":\"3\"");
        host.await("the row shows who took it", () -> "用户0012".contentEquals(
                ((TextView) row(awaitText("该用户采集的灵感")).findViewById(R.id.mTvTargetMember)).getText()));
        host.top().onBackPressed();
        host.awaitTop(TeamManageActivity.class);

        // new-member review: 郑言 is accepted
        host.tap(manage.findViewById(R.id.mIconCheckMember));
        host.awaitTop(com.talravel.aidata.mvp.aidata.team.view.activity.CheckNewMemberActivity.class);
        awaitText("孙悦");
        host.tap(row(awaitText("郑言")).findViewById(R.id.mTvAccept));
        assertTrue(awaitRequest("/team/review-member").query.contains("userId=" + zheng));
        host.await("郑言 shown as accepted", () -> seenText(row(awaitText("郑言")), "已同意") != null);
        host.top().onBackPressed();
        host.awaitTop(TeamManageActivity.class);

        // departments: the stand-in's listed, a new one saved (a blank name is refused)
        host.tap(manage.findViewById(R.id.mIconMenu));
        host.tap(row(awaitText("部门管理")));
        host.awaitTop(com.talravel.aidata.mvp.aidata.team.view.activity.DepartmentManageActivity.class);
        awaitText("示例标题1(120)");
        awaitText("示例标题2(240)");
        host.tap(host.top().findViewById(R.id.mIvAdd));
        Dialog department = host.awaitDialog(com.talravel.aidata.mvp.aidata.team.view.dialog.EditDepartmentDialog.class);
        host.type(department.findViewById(R.id.mEtDepartment), "");
        assertFalse("创建 stays off for a blank name", department.findViewById(R.id.mTvCreate).isEnabled());
        host.type(department.findViewById(R.id.mEtDepartment), "设计部");
        host.tap(department.findViewById(R.id.mTvCreate));
        awaitRequest("/department/save", "设计部");
        awaitText("设计部");
        // 设计部 renamed; 示例标题1's delete cancelled (nothing sent), then confirmed
        host.tap(row(awaitText("设计部")).findViewById(R.id.mTvEdit));
        Dialog rename = host.awaitDialog(com.talravel.aidata.mvp.aidata.team.view.dialog.EditDepartmentDialog.class);
        host.type(rename.findViewById(R.id.mEtDepartment), "产品部");
        host.tap(rename.findViewById(R.id.mTvCreate));
        awaitRequest("/department/update-name", "产品部");
        awaitText("产品部");
        host.tap(row(awaitText("示例标题1(120)")).findViewById(R.id.mTvDelete));
        host.tap(host.awaitDialog(com.talravel.aidata.mvp.aidata.team.view.dialog.DepartmentDeleteConfirmDialog.class).findViewById(R.id.mTvCancel));
        host.settle(300, AppHost.WAIT_MILLIS);
        assertTrue("a cancelled delete sent nothing", server.requests().stream().noneMatch(r -> r.path.endsWith("/department/delete")));
        host.tap(row(awaitText("示例标题1(120)")).findViewById(R.id.mTvDelete));
        host.tap(host.awaitDialog(com.talravel.aidata.mvp.aidata.team.view.dialog.DepartmentDeleteConfirmDialog.class).findViewById(R.id.mTvDelete));
        assertTrue(awaitRequest("/department/delete").query.contains("departmentId=100001"));
        host.await("示例标题1 gone", () -> seenText(host.top().getWindow().getDecorView(), "示例标题1(120)") == null);
        awaitText("示例标题2(240)");
        host.top().onBackPressed();
        host.awaitTop(TeamManageActivity.class);

        // 添加成员 opens the invite page with the team's link
        host.tap(manage.findViewById(R.id.mIconMenu));
        host.tap(row(awaitText("添加成员")));
        host.awaitTop(com.talravel.aidata.mvp.aidata.team.view.activity.InviteMemberActivity.class);
        awaitRequest("/team/generate-invite-url");
        host.await("the invite link shown", () -> String.valueOf(((TextView) host.top().findViewById(R.id.tvInviteLink))
                .getText()).startsWith("https://picapp.example/invite?teamId="));
        assertSeen("the invite link", host.top().findViewById(R.id.tvInviteLink));
    }

    /** The team itself: a super admin can't quit; 移交团队 hands the team to a member (transfer-super-admin), then 退出团队 by an SMS code (quit-team) logs out. */
    @Test
    public void transferTeamAndQuit() throws Exception {
        String phone = "13910000112";
        String zhou = server.seedTeamMember(phone, "周一鸣", "3");
        host.tap(openMine(phone).findViewById(R.id.mLlMyTeam));
        TeamManageActivity manage = host.awaitTop(TeamManageActivity.class);
        host.tap(manage.findViewById(R.id.mIconMenu));
        host.tap(row(awaitText("退出团队")));
        Dialog tips = host.awaitDialog(com.talravel.aidata.mvp.aidata.team.view.dialog.SuperManagerExitTipsDialog.class);
        assertSeen("why a super admin can't quit", seenText(tips.getWindow().getDecorView(), "无法退出团队"));
        host.tap(tips.findViewById(R.id.mTvComfirm));

        host.tap(manage.findViewById(R.id.mIconMenu));
        host.tap(row(awaitText("移交团队")));
        Dialog choose = host.awaitDialog(com.talravel.aidata.mvp.aidata.team.view.dialog.ChooseMemberToGiveResourceDialog.class);
        host.tap(row(seenText(choose.getWindow().getDecorView(), "周一鸣")));
        host.tap(choose.findViewById(R.id.mTvSure));
        host.tap(host.awaitDialog(BanMemberConfirmDialog.class).findViewById(R.id.mTvBan));
        awaitRequest("/team/transfer-super-admin", "\"newSuperAdminId\":\"" + zhou + "\"");
        HomeActivity home = host.awaitTop(HomeActivity.class);

        // now an admin: 退出团队 asks, then takes the SMS code
        host.tap(home.findViewById(R.id.rg_menu).findViewById(R.id.mRbMine));
        host.tap(home.findViewById(R.id.mLlMyTeam));
        manage = host.awaitTop(TeamManageActivity.class);
        host.await("周一鸣 shown as 超级管理员", () -> seenText(row(awaitText("周一鸣")), "超级管理员") != null);
        host.tap(manage.findViewById(R.id.mIconMenu));
        host.tap(row(awaitText("退出团队")));
        host.tap(host.awaitDialog(com.talravel.aidata.mvp.aidata.team.view.dialog.ExitTeamConfirmDialog.class).findViewById(R.id.mTvExit));
        Dialog code = host.awaitDialog(com.talravel.aidata.mvp.aidata.team.view.dialog.ExitTeamCodeConfirmDialog.class);
        host.tap(code.findViewById(R.id.mTvGetCode));
        host.await("a quit code sent", () -> server.lastSmsCode("quit", phone) != null);
        host.type(code.findViewById(R.id.mEtCode), server.lastSmsCode("quit", phone));
        host.tap(code.findViewById(R.id.mTvConfirm));
        awaitRequest("/team/quit-team", "\"code\"");
        // logged out: LoginFirstActivity hands on to the login page
        host.awaitTop(com.talravel.aidata.mvp.aidata.login.view.activity.LoginMainActivity.class);
    }

    /** Entering Home offers the stand-in's newer version, then shows its recent notice (marked read), and sends the install stats once. */
    @Test
    public void homeStartUpNews() {
        server.seedHomeNews("13910000014", "2.9.0");
        logIn("13910000014");
        Dialog update = host.awaitDialog(UpdateVersionDialog.class);
        assertSeen("the new version's notes", seenText(update.getWindow().getDecorView(), "新版本 2.9.0：修复已知问题，提升稳定性"));
        host.tap(update.findViewById(R.id.tvConfirm));
        Dialog notice = host.awaitDialog(NoticeDialog.class);
        assertSeen("the notice's title", seenText(notice.getWindow().getDecorView(), "示例标题1"));
        assertSeen("the notice's brief", seenText(notice.getWindow().getDecorView(), "示例文本1"));
        host.tap(notice.findViewById(R.id.tvConfirm));
        assertTrue(awaitRequest("/sys-msg/click").query.contains("100001"));
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("/api/collect/device/1.0")).count());
    }

    /** Home "+" → 收录链接: a blank link can't be sent; a pasted shop link sends unknown-shop-url-add and the result shows; an INS link shows the blogger it names. */
    @Test
    public void includeShopLink() throws Exception {
        HomeActivity home = home("13910000017");
        host.tap(home.findViewById(R.id.mIconMeinianAdd));
        host.tap(row(awaitText("收录链接")));
        IncludeInformationActivity include = host.awaitTop(IncludeInformationActivity.class);
        View page = awaitText("如何获取在售商品淘口令?").getRootView();
        View link = null;
        for (View v : page.getTouchables()) {
            if (v.getId() == R.id.mEtLink && AppHost.seen(v)) {
                link = v;
            }
        }
        View form = (View) link.getParent();
        host.type(link, "   ");
        assertTrue("a blank link can be sent", !form.findViewById(R.id.mTvConfirm).isEnabled());
        host.type(link, "https://item.taobao.com/item.htm?id=100001");
        host.tap(form.findViewById(R.id.mTvConfirm));
        assertTrue(URLDecoder.decode(awaitRequest("/mobile/unknown-shop-url-add").query, "UTF-8")
            .contains("https://item.taobao.com/item.htm?id=100001"));
        Dialog done = host.awaitDialog(IncludeSubmitSuccessDialog.class);
        assertSeen("the result", seenText(done.getWindow().getDecorView(), "感谢你的提交，我们将于2024-05-01呈现该店铺数据"));

        // an INS link naming the second blogger: its application shows, not the first's
        done.dismiss();
        host.tap(awaitText("收录INS博主"));
        drawFrames();
        awaitText("如何获取INS账号/主页链接?");
        for (View v : page.getTouchables()) {
            if (v.getId() == R.id.mEtLink && AppHost.seen(v)) {
                link = v;
            }
        }
        host.type(link, "https://www.instagram.com/100002/");
        host.tap(((View) link.getParent()).findViewById(R.id.mTvConfirm));
        awaitRequest("/search/accurate-matching", "instagram.com/100002");
        Dialog tip = host.awaitDialog(com.talravel.aidata.mvp.aidata.record.view.dialog.IncludeTipDialog.class);
        // the second's date, not the first's (2024-05-01)
        assertSeen("the named blogger's application", seenText(tip.getWindow().getDecorView(),
            "该博主已在2024-05-02 10:00:00提交收录申请，我们将会尽快为你更新博主数据，请耐心等待"));
    }

    /** A team gains INS while Home stays open; a link re-reads its rights, and Home's "+" → 收录链接 opens the INS page. */
    @Test
    public void includeLinkAfterTeamGainsIns() throws Exception {
        String phone = "13910000117";
        HomeActivity home = home(phone, "105"); // 秀场 only: "+" lists no link entries
        host.tap(home.findViewById(R.id.mIconMeinianAdd));
        View upload = row(awaitText("上传款式"));
        assertTrue("link entries listed", seenText(upload.getRootView(), "收录链接") == null);
        host.tap(upload.getRootView().findViewById(R.id.mCl));
        host.await("the menu closed", () -> !upload.isShown());
        server.seedLicensedTeam(phone, "105", "103"); // the team now holds INS too
        openLink("https://picapp.example/openapp?type=inspiration&id=100001");
        host.awaitTop(InspirationDetailActivity.class).onBackPressed();
        assertEquals(home, host.awaitTop(HomeActivity.class));
        host.tap(home.findViewById(R.id.mIconMeinianAdd));
        awaitText("账号绑定");
        host.tap(row(awaitText("收录链接")));
        host.awaitTop(IncludeInformationActivity.class);
        awaitText("如何获取INS账号/主页链接?");
    }

    /** 设置 → 账号 → unbind the old phone by its SMS code → bind a new one by its code; the new number shows. 账号安全 lists the devices. */
    @Test
    public void changePhone() throws Exception {
        String phone = "13910000010";
        String newPhone = "13910000110";
        HomeActivity home = openMine(phone);
        host.tap(home.findViewById(R.id.mLlSetting));
        host.tap(host.awaitTop(SettingActivity.class).findViewById(R.id.mClSetting));
        AccountActivity account = host.awaitTop(AccountActivity.class);
        awaitText("+86 " + phone);
        host.tap(account.findViewById(R.id.cl_phone));
        UnbindPhoneActivity unbind = host.awaitTop(UnbindPhoneActivity.class);
        host.await("an unbind code sent", () -> server.lastSmsCode("unbind", phone) != null);
        host.type(unbind.findViewById(R.id.et_code), "12");
        assertTrue("a short code can be sent", !unbind.findViewById(R.id.tv_next).isEnabled());
        host.type(unbind.findViewById(R.id.et_code), server.lastSmsCode("unbind", phone));
        host.tap(unbind.findViewById(R.id.tv_next));
        BindPhoneActivity bind = host.awaitTop(BindPhoneActivity.class);
        host.type(bind.findViewById(R.id.et_phone), newPhone);
        host.tap(bind.findViewById(R.id.tv_get_code));
        host.await("a bind code sent", () -> server.lastSmsCode("bind", newPhone) != null);
        host.type(bind.findViewById(R.id.et_code), server.lastSmsCode("bind", newPhone));
        host.tap(bind.findViewById(R.id.tv_enter));
        host.awaitTop(AccountActivity.class);
        awaitText("+86 " + newPhone);
        host.tap(host.top().findViewById(R.id.titleBarIvBack));
        host.tap(host.awaitTop(SettingActivity.class).findViewById(R.id.titleBarIvBack));
        host.tap(host.awaitTop(HomeActivity.class).findViewById(R.id.mLlAccountSecure));
        host.awaitTop(AccountSecurityActivity.class);
        awaitText("当前在线");
        awaitText("授权登录历史");
    }

    /** 我的 → 扫一扫 opens the scan page; a QR picture seen by the camera opens ScanLoginActivity, whose confirm sends confirm-login. */
    @Test
    public void scanQrLogin() throws Exception {
        HomeActivity home = openMine("13910000013");
        shadowOf(host.application()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        host.tap(home.findViewById(R.id.mLlScan));
        CameraActivity camera = host.awaitTop(CameraActivity.class);
        awaitText("将电脑端的二维码放入框内");
        ScanFragment scan = null;
        for (Fragment f : camera.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScanFragment) {
                scan = (ScanFragment) f;
            }
        }
        // the surface comes up as on a device; the camera's preview then shows the QR picture
        SurfaceView surface = scan.requireView().findViewById(R.id.surfaceView);
        for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(surface.getHolder());
        }
        Camera device = ReflectionHelpers.getField(ReflectionHelpers.getField(scan, "mCaptureHelper"), "mCamera");
        Camera.Size size = device.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        BitMatrix qr = new QRCodeWriter().encode("aidata-web-login:7f3a91", BarcodeFormat.QR_CODE, 240, 240);
        int left = (size.width - 240) / 2;
        int top = (size.height - 240) / 2;
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                if (qr.get(x, y)) {
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        shadowOf(device).invokePreviewCallback(frame);
        ScanLoginActivity login = host.awaitTop(ScanLoginActivity.class);
        awaitRequest("/sso-auth/qr-code/read", "aidata-web-login:7f3a91");
        awaitText("用户0013");
        host.tap(login.findViewById(R.id.mTvLogin));
        awaitRequest("/sso-auth/qr-code/confirm-login", "aidata-web-login:7f3a91");
        host.await("the login confirmed", () -> "登录成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** 推荐's link banners, then links started at the splash of a logged-in install, open their pages with the stand-in's records. */
    @Test
    public void deepLinks() throws Exception {
        HomeActivity home = home("13910000015");
        // 推荐's banners (the stand-in's link banners) go through the same dispatcher, each page's gate checked
        tapBanner(home, "page=taobaoTrend");
        host.awaitTop(TrendActivity.class).onBackPressed();
        host.awaitTop(HomeActivity.class);
        tapBanner(home, "page=lib&subPage=douyinHost");
        host.awaitTop(LibManageActivity.class);
        awaitText("示例用户1");
        host.top().onBackPressed();
        host.awaitTop(HomeActivity.class);
        // a page behind the xhs whitelist (no team holds it) is refused
        tapBanner(home, "subPage=xhs");
        host.await("the refusal", () -> "账号未开通此功能，请联系售后开通".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(home, host.top());

        openLink("https://picapp.example/openapp?type=inspiration&id=100001");
        host.awaitTop(InspirationDetailActivity.class);
        assertEquals(R.id.mTvInspirationName, awaitText("示例名称1").getId());
        openLink("https://picapp.example/openapp?page=taobaoShopDetail&id=100001");
        host.awaitTop(ShopDetailActivity.class);
        awaitText("示例店铺1");
        awaitText("行业：示例行业1");
        openLink("https://picapp.example/openapp?page=dyHostDetail&id=100001");
        host.awaitTop(TikTokHostDetailActivity.class);
        awaitText("示例用户1");
        awaitText("抖音号：100001");
    }

    /** Taps 推荐's banner whose link holds this text, once the turning banner shows it in front. */
    private void tapBanner(HomeActivity home, String link) {
        Banner<?, ?> banner = page(home).findViewById(R.id.mBanner);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        host.await("the banner " + link + " in front", () -> banner.getRealCount() > 0
            && banner.getViewPager2().getScrollState() == ViewPager2.SCROLL_STATE_IDLE
            && ((BannerDataBean) banner.getAdapter().getRealData(banner.getCurrentItem())).getContent().contains(link)
            && pages.findViewHolderForAdapterPosition(banner.getCurrentItem()) != null); // its page laid out
        host.tap(pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView);
    }

    /** A link as Android hands it to the app: ACTION_VIEW with the URI, resolved to the splash. */
    private void openLink(String uri) {
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        host.advance(Duration.ofSeconds(3));
    }

    /** A link copied while the app is behind 设置, and the user back on Home. */
    private void copyBehindSettings(HomeActivity home, String link) {
        host.tap(home.findViewById(R.id.mLlSetting));
        host.awaitTop(SettingActivity.class);
        ((ClipboardManager) host.application().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", link));
        host.tap(host.top().findViewById(R.id.titleBarIvBack));
        host.awaitTop(HomeActivity.class);
    }

    /** A goods link, a shop link and INS links (a known and an unknown account), copied while the app is behind 设置: Home resuming shows the record the link names (未收录 for an unknown one) and clears the clipboard. */
    @Test
    public void clipboardLinks() throws Exception {
        HomeActivity home = openMine("13910000016");
        copyBehindSettings(home, "好物推荐 https://item.taobao.com/item.htm?id=100002 快来看");
        awaitRequest("/search/accurate-matching", "https://item.taobao.com/item.htm");
        Dialog goods = host.awaitDialog(ItemCheckDialog.class);
        host.settle(500, AppHost.WAIT_MILLIS);
        // the goods the link names, not the stand-in's first
        assertSeen("the goods' title", seenText(goods.getWindow().getDecorView(), "示例标题2"));
        assertSeen("the goods' shop", seenText(goods.getWindow().getDecorView(), "示例店铺2"));
        org.junit.Assert.assertNull(seenText(goods.getWindow().getDecorView(), "示例标题1"));
        ClipboardManager clipboard = (ClipboardManager) host.application().getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence left = clipboard.getPrimaryClip() == null ? null : clipboard.getPrimaryClip().getItemAt(0).getText();
        assertTrue("the clipboard is not cleared: " + left, left == null || left.length() == 0);

        // a shop link: the stand-in's shop in AnalysisBodyInfoDialogFragment
        goods.dismiss();
        copyBehindSettings(home, "https://shop100003.taobao.com/");
        awaitRequest("/search/accurate-matching", "shop100003");
        awaitText("示例店铺3");
        awaitText("淘系店铺");
        // 立即查看 opens the shop
        host.tap(awaitText("立即查看"));
        host.awaitTop(com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity.class);

        // an INS link naming the third blogger: its nickname is asked for and that blogger shows, not the first
        host.top().onBackPressed();
        host.awaitTop(HomeActivity.class);
        copyBehindSettings(home, "https://www.instagram.com/100003/");
        awaitRequest("/blogger/get-blogger-info-by-nickname", "bloggerId=示例昵称3");
        awaitText("示例昵称3");
        assertTrue("the first blogger shown", host.topWindows().stream().allMatch(w -> seenText(w, "示例昵称1") == null));
        shot("clipboard-ins");

        // an INS link naming an account no record holds: its handle is asked for and shows 未收录, not the first blogger
        ((androidx.fragment.app.DialogFragment) home.getSupportFragmentManager()
            .findFragmentByTag("ZkAlreadyIncludedDialogFragment")).dismiss();
        copyBehindSettings(home, "https://www.instagram.com/nobody.shop/");
        awaitRequest("/blogger/get-blogger-info-by-nickname", "bloggerId=nobody.shop");
        awaitText("nobody.shop");
        awaitText("未收录");
        awaitText("提交收录并监控");
        assertTrue("the first blogger shown", host.topWindows().stream().allMatch(w -> seenText(w, "示例昵称1") == null));
        shot("ins-unknown");
        // 提交收录并监控 submits the handle: the dialog closes and says so; the same handle submitted again is already being included
        host.tap(awaitText("提交收录并监控"));
        awaitRequest("/blogger/subscribe-blogger-and-include", "nickName=nobody.shop");
        host.await("the submission answered", () -> "已提交收录，我们将于24小时内完成收录并通知您".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        host.await("the dialog closed", () -> host.topWindows().stream().allMatch(w -> seenText(w, "提交收录并监控") == null));
        copyBehindSettings(home, "https://www.instagram.com/nobody.shop/");
        host.tap(awaitText("提交收录并监控"));
        host.await("already being included", () -> "该博主已在收录中，请耐心等待".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
