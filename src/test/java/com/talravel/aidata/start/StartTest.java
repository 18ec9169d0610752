package com.talravel.aidata.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.guide.view.activity.GuidePagesActivity;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.mvp.aidata.home.view.fragment.HomeMineFragment;
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainFragment;
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginMainActivity;
import com.talravel.aidata.mvp.aidata.login.view.dialog.AuthTipsDialog;
import com.talravel.aidata.mvp.aidata.login.view.dialog.PrivacyPolicyDialog;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.HomeMonitoringFragment;
import com.talravel.aidata.mvp.aidata.selection.view.fragment.HomeSelectionFragment;
import com.talravel.aidata.mvp.aidata.splash.view.SplashActivity;
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.WorkTabFragment;

import java.time.Duration;

import org.junit.Test;

/**
 * The app's start, driven as a user would under the host (AppHost) with the backend stand-in: from a
 * clean install the launcher leads to the privacy consent and then the login screen; an account that the
 * test itself seeds as a licensed team logs in by phone and SMS code and reaches Home with its five tabs.
 */
public class StartTest extends JobTestBase {

    private static final String PHONE = "13800138000";

    @Test
    public void cleanInstallShowsPrivacyConsentThenLogin() {
        LoginMainActivity login = openLoginAndConsent();

        for (int id : new int[] {R.id.etPhone, R.id.etCode, R.id.tvGetCode, R.id.tvEnter}) {
            assertTrue(name(id) + " is not seen on the login screen", AppHost.seen(login.findViewById(id)));
        }
        assertFalse("login is possible without phone and code", login.findViewById(R.id.tvEnter).isEnabled());
    }

    @Test
    public void licensedTeamLogsInBySmsCodeAndReachesHomeWithFiveTabs() {
        server.seedLicensedTeam(PHONE, "101", "102", "103");
        LoginMainActivity login = openLoginAndConsent();
        // the version check started by the consent comes back first
        host.settle(500, AppHost.WAIT_MILLIS);

        tap(login.findViewById(R.id.mViewSelected)); // agree to the user agreement and privacy policy
        type(login.findViewById(R.id.etPhone), PHONE);
        tap(login.findViewById(R.id.tvGetCode));
        host.await("an SMS code sent to " + PHONE, () -> server.lastSmsCode(PHONE) != null);
        type(login.findViewById(R.id.etCode), server.lastSmsCode(PHONE));
        tap(login.findViewById(R.id.tvEnter));

        HomeActivity home = host.awaitTop(HomeActivity.class);
        host.settle(1000, AppHost.WAIT_MILLIS);
        closeGuides(home);
        assertTrue("the home tab is not selected", ((RadioButton) home.findViewById(R.id.mRbMain)).isChecked());
        assertTab(home, "home_main", HomeMainFragment.class);

        tap(home.findViewById(R.id.mViewSelection));
        assertTab(home, "home_selection", HomeSelectionFragment.class);
        tap(home.findViewById(R.id.mViewMonitor));
        assertTab(home, "monitor", HomeMonitoringFragment.class);
        tap(home.findViewById(R.id.mViewGoodIdea));
        assertTab(home, "home_good_idea", WorkTabFragment.class);
        tap(home.findViewById(R.id.rg_menu).findViewById(R.id.mRbMine)); // the work tab's page has an mRbMine too
        assertTab(home, "home_mine", HomeMineFragment.class);
        tap(home.findViewById(R.id.mViewMain));
        assertTab(home, "home_main", HomeMainFragment.class);
    }

    /**
     * Launcher to login on a clean install: the splash holds 2 s, the first run shows the guide pages
     * (skipped), the login screen asks for the privacy consent (agreed) and then the permission notes
     * (confirmed).
     */
    private LoginMainActivity openLoginAndConsent() {
        host.start(host.launcherIntent());
        assertTrue("the launcher is not the splash: " + host.top(), host.top() instanceof SplashActivity);

        host.advance(Duration.ofSeconds(3));
        GuidePagesActivity guide = host.awaitTop(GuidePagesActivity.class);
        tap(guide.findViewById(R.id.mTvSkip));

        LoginMainActivity login = host.awaitTop(LoginMainActivity.class);
        Dialog privacy = host.awaitDialog(PrivacyPolicyDialog.class);
        tap(privacy.findViewById(R.id.mTvConfirm));
        Dialog tips = host.awaitDialog(AuthTipsDialog.class);
        tap(tips.findViewById(R.id.mTvComfirm));
        assertFalse("the privacy consent is still shown", privacy.isShowing());
        assertFalse("the permission notes are still shown", tips.isShowing());
        assertEquals(login, host.top());
        return login;
    }

    private void assertTab(FragmentActivity home, String tag, Class<? extends Fragment> type) {
        host.settle(500, AppHost.WAIT_MILLIS);
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no fragment for the tab " + tag, fragment);
        assertTrue("the tab " + tag + " shows " + fragment.getClass().getName(), type.isInstance(fragment));
        assertTrue("the tab " + tag + " is not shown", fragment.isVisible());
    }

    private void tap(View view) {
        host.tap(view);
    }

    private void type(View view, String text) {
        host.type(view, text);
    }

    private String name(int id) {
        try {
            return host.application().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "view 0x" + Integer.toHexString(id);
        }
    }
}
