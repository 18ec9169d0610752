/*
 * Walks one run of the app from launch to Home and checks what is drawn at each step, asking
 * AppHost.seen about each view and writing a PNG per step through shot. It seeds a licensed team
 * on the server, skips the guide, confirms the two login dialogs, signs in with the SMS code the
 * server recorded, clears Home's first-run guides and then opens every bottom tab. firstList and
 * name only support the checks: one finds the list on 首页, the other labels failure messages.
 */
package com.talravel.aidata.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.guide.view.activity.GuidePagesActivity;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginMainActivity;
import com.talravel.aidata.mvp.aidata.login.view.dialog.AuthTipsDialog;
import com.talravel.aidata.mvp.aidata.login.view.dialog.PrivacyPolicyDialog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start's path as a user sees it (each view checked with AppHost.seen, each screen drawn to
 * target/screens/*.png): the guide with its page, texts and dots in a row, the login with its fields,
 * agreement line and buttons, and Home with its bottom tab bar and each tab's first screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensSeenTest extends JobTestBase {

    @Test
    public void theStartsScreensAreLaidOutAndLabelled() throws IOException {
        // This phone number must match the one typed at login, since the SMS code is later read
        // back from the server for it.
        server.seedLicensedTeam("13600136000", ALL_PRODUCTS);
        host.start(host.launcherIntent());
        host.advance(Duration.ofSeconds(3));
        GuidePagesActivity guide = host.awaitTop(GuidePagesActivity.class);
        shot("guide");
        assertSeen("the guide's page", guide.findViewById(R.id.mGpv));
        assertNotNull("the guide's first page shows no title", seenText(guide.findViewById(R.id.mGpv), "首页"));
        View dot1 = guide.findViewById(R.id.rb1);
        View dot2 = guide.findViewById(R.id.rb2);
        assertSeen("the guide's first dot", dot1);
        assertSeen("the guide's second dot", dot2);
        // Equal tops and a growing left mean the dots sit side by side: tops 900 and 900 with
        // lefts 480 and 520 pass, while stacked dots with equal lefts fail.
        assertTrue("the guide's dots are not in a row", dot1.getTop() == dot2.getTop() && dot1.getLeft() < dot2.getLeft());
        host.tap(guide.findViewById(R.id.mTvSkip));

        LoginMainActivity login = host.awaitTop(LoginMainActivity.class);
        host.awaitDialog(PrivacyPolicyDialog.class);
        shot("privacy");
        // The auth tips dialog is awaited only after the privacy dialog is confirmed, so these two
        // taps follow the order in which the dialogs come up.
        host.tap(host.awaitDialog(PrivacyPolicyDialog.class).findViewById(R.id.mTvConfirm));
        host.tap(host.awaitDialog(AuthTipsDialog.class).findViewById(R.id.mTvComfirm));
        host.settle(500, AppHost.WAIT_MILLIS);
        shot("login");
        // Each failure message names the field through name(), so a missing view is reported by
        // its resource name.
        for (int id : new int[] {R.id.etPhone, R.id.etCode, R.id.tvGetCode, R.id.tvEnter, R.id.tvTipsClick, R.id.mTvSelfClick}) {
            assertSeen(name(id) + " on the login screen", login.findViewById(id));
        }
        assertTrue("the login button has no word", ((TextView) login.findViewById(R.id.tvEnter)).length() > 0);

        host.tap(login.findViewById(R.id.mViewSelected));
        host.type(login.findViewById(R.id.etPhone), "13600136000");
        host.tap(login.findViewById(R.id.tvGetCode));
        // The code exists only once the server has recorded the SMS request, so typing it before
        // this wait would type null.
        host.await("an SMS code", () -> server.lastSmsCode("13600136000") != null);
        host.type(login.findViewById(R.id.etCode), server.lastSmsCode("13600136000"));
        host.tap(login.findViewById(R.id.tvEnter));
        HomeActivity home = host.awaitTop(HomeActivity.class);
        host.settle(1000, AppHost.WAIT_MILLIS);
        // a new user's guides over Home: the tab-strip guide takes a touch once its first 600 ms are over, then the
        // search guide's 确认
        View barGuide = home.findViewById(R.id.mClScrollBarGuide);
        host.await("the tab-strip guide", () -> AppHost.seen(barGuide));
        shot("home-guide");
        host.advance(java.time.Duration.ofMillis(600));
        touch(home, barGuide);
        host.await("the search guide's 确认", () -> AppHost.seen(home.findViewById(R.id.tvConfirm)));
        host.tap(home.findViewById(R.id.tvConfirm));
        host.settle(500, AppHost.WAIT_MILLIS);
        // The three arrays are parallel: index i pairs a tab's label, its bar view id and the tag
        // its fragment is found under, e.g. i = 2 gives 监控, mViewMonitor and "monitor".
        String[] tabs = {"首页", "选品", "监控", "美念", "我的"};
        int[] views = {R.id.mViewMain, R.id.mViewSelection, R.id.mViewMonitor, R.id.mViewGoodIdea, R.id.mRbMine};
        String[] tags = {"home_main", "home_selection", "monitor", "home_good_idea", "home_mine"};
        shot("home");
        View bar = home.findViewById(R.id.rg_menu);
        for (int i = 0; i < tabs.length; i++) {
            // On failure the message includes AppHost.unseen for that tab's bar view, to show why
            // the label was not found.
            assertNotNull("Home's tab bar has no " + tabs[i] + ": " + AppHost.unseen(bar.findViewById(views[i])),
                    seenText(bar, tabs[i]));
        }
        // Tabs are visited from last to first, so the loop ends on 首页, whose list is checked
        // below.
        for (int i = tabs.length - 1; i >= 0; i--) {
            host.tap(home.findViewById(R.id.rg_menu).findViewById(views[i]));
            host.settle(1000, AppHost.WAIT_MILLIS);
            shot("home-" + tags[i]);
            if (home.findViewById(R.id.mGuide).isShown()) { // a new user's search guide over 首页: its 确认 closes it
                host.tap(home.findViewById(R.id.tvConfirm));
            }
            Fragment tab = home.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertNotNull("no fragment for " + tabs[i], tab);
            assertSeen("the " + tabs[i] + " tab", tab.getView());
        }
        // firstList returns null when the fragment's view holds no seen list, which the next
        // assertion reports.
        RecyclerView rows = firstList(home.getSupportFragmentManager().findFragmentByTag("home_main").getView());
        assertNotNull("首页 shows no list", rows);
        // The wait passes once any one row is seen; a nonzero child count alone would also pass
        // for rows that are not yet seen.
        host.await("首页's records laid out", () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (AppHost.seen(rows.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Searches depth-first with children in index order and returns the first RecyclerView that is
     * seen. A hidden list is skipped but its children are still searched, and null means none was
     * found.
     */
    private static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView && AppHost.seen(v)) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = firstList(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @Override
    protected void shot(String name) throws IOException { // this class's screens go to target/screens
        host.screenshot(new File("target/screens/" + name + ".png"));
    }

    private String name(int id) {
        // Turns an id into its resource entry name, e.g. R.id.etPhone into "etPhone", for the
        // login screen's failure messages.
        return host.application().getResources().getResourceEntryName(id);
    }
}
