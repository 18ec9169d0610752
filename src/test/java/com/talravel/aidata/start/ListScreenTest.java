package com.talravel.aidata.start;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.guide.view.activity.GuidePagesActivity;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginMainActivity;
import com.talravel.aidata.mvp.aidata.login.view.dialog.AuthTipsDialog;
import com.talravel.aidata.mvp.aidata.login.view.dialog.PrivacyPolicyDialog;
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportActivity;
import com.talravel.aidata.stubserver.StubServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The industry report list (ReportActivity, opened from Home's main tab) shows the reports the
 * stand-in answers: after a licensed login its list holds rows titled as the records of
 * stubs/server/data/entities/ReportModel.json.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
public class ListScreenTest {

    private static final String PHONE = "13800138003";
    private static final long WAIT_MILLIS = 20000;
    /** The titles of the stand-in's report records (ReportModel.json). */
    private static final List<String> TITLES = Arrays.asList("示例标题1", "示例标题2", "示例标题3");

    private static StubServer server;

    private AppHost host;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start(0);
        System.setProperty(LaunchApp.SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(LaunchApp.SERVER_PROPERTY);
    }

    @Test
    public void reportListShowsTheStandInsReports() {
        server.reset();
        server.seedLicensedTeam(PHONE, "101", "102", "103");
        host = new AppHost(System.out);
        logIn();
        // as Home's main tab opens it: no extras
        host.start(new Intent(host.application(), ReportActivity.class));
        ReportActivity screen = awaitTop(ReportActivity.class);
        RecyclerView list = screen.findViewById(R.id.mRvList);

        await("more than one report of the stand-in in the list", () -> reportRows(list) > 1);
        assertTrue("the report list is not shown", list.isShown());
    }

    /** The rows on screen whose title is one of the stand-in's. */
    private static int reportRows(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.mTvReportName);
            if (name != null && name.isShown() && TITLES.contains(String.valueOf(name.getText()))) {
                n++;
            }
        }
        return n;
    }

    /** From the launcher to Home, as StartTest logs in: consent, guide skipped, phone and SMS code. */
    private void logIn() {
        host.start(host.launcherIntent());
        host.advance(Duration.ofSeconds(3));
        tap(awaitTop(GuidePagesActivity.class).findViewById(R.id.mTvSkip));
        LoginMainActivity login = awaitTop(LoginMainActivity.class);
        tap(awaitDialog(PrivacyPolicyDialog.class).findViewById(R.id.mTvConfirm));
        tap(awaitDialog(AuthTipsDialog.class).findViewById(R.id.mTvComfirm));
        host.settle(500, WAIT_MILLIS);
        tap(login.findViewById(R.id.mViewSelected));
        ((EditText) login.findViewById(R.id.etPhone)).setText(PHONE);
        tap(login.findViewById(R.id.tvGetCode));
        await("an SMS code", () -> server.lastSmsCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.etCode)).setText(server.lastSmsCode(PHONE));
        tap(login.findViewById(R.id.tvEnter));
        awaitTop(HomeActivity.class);
        host.settle(1000, WAIT_MILLIS);
    }

    private void tap(View view) {
        assertTrue("not on screen: " + view, view != null && view.isShown() && view.isEnabled());
        view.performClick();
        host.idle();
    }

    private <T extends Activity> T awaitTop(Class<T> type) {
        await(type.getSimpleName() + " on top", () -> type.isInstance(host.top()));
        return type.cast(host.top());
    }

    private Dialog awaitDialog(Class<? extends Dialog> type) {
        await(type.getSimpleName() + " shown", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return type.isInstance(d) && d.isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    private void await(String what, BooleanSupplier condition) {
        if (!host.settleUntil(condition, 0, WAIT_MILLIS)) {
            host.printScreen(System.out);
            fail("waited for " + what + "; on screen: " + host.top());
        }
    }
}
