package com.talravel.aidata.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.guide.view.activity.GuidePagesActivity;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginMainActivity;
import com.talravel.aidata.mvp.aidata.login.view.dialog.AuthTipsDialog;
import com.talravel.aidata.mvp.aidata.login.view.dialog.PrivacyPolicyDialog;
import com.talravel.aidata.mvp.goodidea.sample.view.activity.ManageSampleActivity;
import com.talravel.aidata.stubserver.StubServer;
import com.talravel.filter_ease.core.base.FilterDialogFragment;

import java.time.Duration;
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
 * The sample library's filter (ManageSampleActivity, registered by ManageSampleItemRegister) opens from
 * the screen's own button, lists its items, and the value picked there goes out in the next sample
 * request: "原创" as sample source is sent as source "1" (ManageSampleParamsConvert).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
public class FilterDialogTest {

    private static final String PHONE = "13800138002";
    private static final long WAIT_MILLIS = 20000;
    private static final String SAMPLE_LIST = "/zhikuan/v2-0/mn/sample/query-sample-info";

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
    public void pickedSampleSourceGoesOutInTheNextSampleRequest() {
        server.reset();
        server.seedLicensedTeam(PHONE, "101", "102", "103");
        host = new AppHost(System.out);
        logIn();
        // as the work tab opens it: no extras
        host.start(new Intent(host.application(), ManageSampleActivity.class));
        ManageSampleActivity screen = awaitTop(ManageSampleActivity.class);
        host.settle(500, WAIT_MILLIS);

        tap(screen.findViewById(R.id.mViewChoose));
        await("the filter dialog", () -> filter(screen) != null && filter(screen).getView() != null);
        View dialog = filter(screen).getView();
        host.settle(500, WAIT_MILLIS);
        for (String item : new String[] {"样衣来源", "样衣类型"}) {
            assertNotNull("the filter does not list " + item, findText(dialog, item, false));
        }

        int before = server.requests().size();
        tapText(dialog, "原创");
        tap(dialog.findViewById(R.id.tvRight));
        await("a sample request with source 1", () -> {
            List<StubServer.RecordedRequest> all = server.requests();
            return all.subList(before, all.size()).stream()
                    .anyMatch(r -> r.path.endsWith(SAMPLE_LIST) && r.body.contains("\"source\":\"1\""));
        });
    }

    private static Fragment filter(ManageSampleActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FilterDialogFragment) {
                return f;
            }
        }
        return null;
    }

    /** A user's tap on a shown text: the click lands on the nearest view that handles clicks. */
    private void tapText(View root, String text) {
        View v = findText(root, text, true);
        assertNotNull("no \"" + text + "\" on the filter", v);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("\"" + text + "\" cannot be tapped", v);
        tap(v);
    }

    private static View findText(View view, String text, boolean exact) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            String s = String.valueOf(((TextView) view).getText());
            if (exact ? s.equals(text) : s.contains(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
