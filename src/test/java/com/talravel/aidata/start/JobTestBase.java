package com.talravel.aidata.start;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talravel.aidata.R;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.stubserver.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What the job tests share: the backend stand-in (started before the app, the app's setting pointed at it),
 * a clean install per test, the licensed log-in from the launcher, and the look-ups a user makes on a
 * screen (a text seen, the request the stand-in received).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
public abstract class JobTestBase {

    /** Every product id the app's gates ask for: each platform's (DLAuthCodeMapInitializer), all sites, the radar. */
    public static final String[] ALL_PRODUCTS = {"101", "102", "103", "104", "105", "106", "107", "109", "110", "111",
        "112", "113", "114", "115", "116", "117", "118", "122", "100000001", "7"};

    protected static StubServer server;

    protected AppHost host;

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

    @Before
    public void cleanInstall() {
        server.reset();
        host = new AppHost(System.out);
    }

    @After
    public void leaveApp() {
        host.close();
    }

    /** From the launcher to Home as a team holding these product ids (all of them when none is given). */
    protected HomeActivity logIn(String phone, String... productIds) {
        server.seedLicensedTeam(phone, productIds.length == 0 ? ALL_PRODUCTS : productIds);
        return host.logIn(server, phone);
    }

    /** The seen text view under the root (a screen's decor, a dialog's) whose text is this, or null. */
    public static TextView seenText(View root, String text) {
        for (TextView tv : textViews(root, new ArrayList<>())) {
            if (tv.getText() != null && text.contentEquals(tv.getText()) && AppHost.seen(tv)) {
                return tv;
            }
        }
        return null;
    }

    /** Waits until a text view with this text is seen on the top screen's windows; returns it. */
    protected TextView awaitText(String text) {
        TextView[] found = new TextView[1];
        host.await("\"" + text + "\" seen", () -> {
            for (View window : host.topWindows()) {
                found[0] = seenText(window, text);
                if (found[0] != null) {
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits until the stand-in has received a request whose path ends so; returns the latest. */
    protected StubServer.RecordedRequest awaitRequest(String pathEnd) {
        StubServer.RecordedRequest[] found = new StubServer.RecordedRequest[1];
        host.await("a request to " + pathEnd, () -> {
            for (StubServer.RecordedRequest r : server.requests()) {
                if (r.path.endsWith(pathEnd)) {
                    found[0] = r;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Lets the clock run for a second with the top screen drawn on each frame, as a display does: a
     * pager's slide to the page picked moves on only when it is drawn.
     */
    protected void drawFrames() {
        View decor = host.top().getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            host.advance(Duration.ofMillis(50));
            decor.draw(canvas);
        }
        host.idle();
    }

    /** The list row (the RecyclerView's child) that holds this view: what a user touches. */
    protected static View row(View view) {
        View v = view;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Logs in (all product ids unless given) and closes Home's first-run guides as a user does: a key
     * press closes the tab-strip and search guides (HomeActivity.onKeyDown), a touch the monitor tip and then
     * 推荐's quick-entry tip.
     */
    protected HomeActivity home(String phone, String... productIds) {
        return closeGuides(logIn(phone, productIds));
    }

    /** Closes the first-run guides Home shows, as {@link #home} does. */
    protected HomeActivity closeGuides(HomeActivity home) {
        for (int round = 0; round < 12; round++) { // the monitor tip takes a touch only 3 s after it shows
            host.advance(java.time.Duration.ofMillis(700));
            ArrayList<View> tip = new ArrayList<>(); // 推荐's quick-entry tip, on a layer that takes the first touch
            home.getWindow().getDecorView().findViewsWithText(tip, "自定义模式", View.FIND_VIEWS_WITH_TEXT);
            if (shown(home, R.id.mClScrollBarGuide) || shown(home, R.id.mGuide)) {
                home.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                home.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
                host.idle();
            } else if (shown(home, R.id.mClMonitorTips)) {
                if (shown(home, R.id.mViewGuide)) { // its layer closes it but lets the touch through: one on the top edge
                    touchAt(home, home.getWindow().getDecorView().getWidth() / 2f, 10);
                }
            } else if (!tip.isEmpty() && tip.get(0).isShown()) {
                touch(home, tip.get(0));
            } else {
                break;
            }
        }
        host.settle(500, 5000);
        return home;
    }

    private static boolean shown(android.app.Activity activity, int id) {
        View v = activity.findViewById(id);
        return v != null && v.isShown();
    }

    /** A finger's press and release on the middle of the view. */
    protected void touch(android.app.Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touchAt(activity, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    private void touchAt(android.app.Activity activity, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        View decor = activity.getWindow().getDecorView();
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        host.idle();
    }

    /** The data-source page now shown in Home's pager. */
    protected static View page(HomeActivity home) {
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.mVp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Taps Home's data-source tab with this title as a user does: a header that scrolling collapsed is pulled back
     * down and the strip swiped to the tab first (the shown strip's: other tabs' screens keep strips too).
     */
    protected void tapHomeTab(HomeActivity home, String title) {
        drawFrames(); // a slide still under way ends first
        ArrayList<View> labels = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(labels, title, View.FIND_VIEWS_WITH_TEXT);
        for (View label : labels) {
            if (label.getId() == R.id.mTvTabTitle && label.isShown() && title.contentEquals(((TextView) label).getText())) {
                View tab = (View) label.getParent();
                pullHeaderDown(tab);
                for (View v = tab; v.getParent() instanceof View; v = (View) v.getParent()) {
                    if (v.getId() == R.id.mStl) {
                        v.scrollTo(Math.max(0, tab.getLeft() - 100), 0);
                    }
                }
                host.idle();
                host.tap(tab);
                drawFrames(); // the page slides in
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** A swipe down that brings back the collapsed header (AppBarLayout) holding this view. */
    protected static void pullHeaderDown(View inside) {
        for (View v = inside; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v instanceof com.google.android.material.appbar.AppBarLayout) {
                ((com.google.android.material.appbar.AppBarLayout) v).setExpanded(true, false);
            }
        }
    }

    /** What a user sees now, as target/shots/NAME.png. */
    protected void shot(String name) throws java.io.IOException {
        host.screenshot(new java.io.File("target/shots/" + name + ".png"));
    }

    /** Taps the quick-entry icon with this label on Home's shown page (its row swiped to it when needed). */
    protected void tapQuickEntry(HomeActivity home, String label) {
        host.await("the quick entries", () -> page(home).findViewById(R.id.mRvQuickEntry) != null
            && ((RecyclerView) page(home).findViewById(R.id.mRvQuickEntry)).getChildCount() > 0);
        RecyclerView entries = page(home).findViewById(R.id.mRvQuickEntry);
        for (int swipe : new int[] {entries.getWidth(), -entries.getWidth()}) {
            if (entryLabel(entries, label) == null) {
                entries.scrollBy(swipe, 0);
                host.idle();
            }
        }
        host.tap(row(entryLabel(entries, label)));
    }

    private static TextView entryLabel(RecyclerView entries, String label) {
        ArrayList<View> found = new ArrayList<>();
        entries.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (label.contentEquals(((TextView) v).getText()) && AppHost.seen(v)) {
                return (TextView) v;
            }
        }
        return null;
    }

    /** The views with this id under root that a user sees, in drawing order. */
    protected static List<View> seenViews(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id && AppHost.seen(root)) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(seenViews(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** A user's press on a view as touch events, down and up at its middle (the tap calls performClick instead). */
    protected void press(View view) {
        assertSeen("the pressed view", view);
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        host.advance(Duration.ofMillis(100));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x, y, 0));
        host.advance(Duration.ofMillis(500));
    }

    protected static void assertSeen(String what, View view) {
        assertTrue(what + " is not seen: " + AppHost.unseen(view), AppHost.seen(view));
    }

    /** The filter panel just opened: the topmost window with a 确定 (tvRight). */
    protected View filterPanel() {
        View[] panel = new View[1];
        host.await("the filter", () -> (panel[0] = host.topWindows().stream().filter(w -> !seenViews(w, R.id.tvRight).isEmpty())
                .reduce((first, last) -> last).orElse(null)) != null);
        return panel[0];
    }

    /**
     * In the filter panel just opened (筛选 tapped), the option with this text tapped (the panel swiped down to it), then
     * 确定: waits for the list's request (its path ending so) carrying what is given in its body or query.
     */
    protected StubServer.RecordedRequest pickInFilter(String option, String pathEnd, String carried) {
        View filter = filterPanel();
        ViewGroup items = (ViewGroup) seenViews(filter, R.id.mRvList).get(0);
        host.await(option + " swiped to", () -> {
            if (seenText(items, option) == null) {
                items.scrollBy(0, items.getHeight() / 3); // a user's swipe down the panel
            }
            return seenText(items, option) != null;
        });
        View tap = seenText(items, option);
        while (!tap.hasOnClickListeners()) {
            tap = (View) tap.getParent();
        }
        host.tap(tap);
        int before = server.requests().size();
        host.tap(seenViews(filter, R.id.tvRight).get(0));
        // (other lists on the screen may ask the same path first, e.g. 抖音's hourly goods)
        StubServer.RecordedRequest[] next = new StubServer.RecordedRequest[1];
        host.await("the list asked again (" + pathEnd + ") with " + option + " (" + carried + ")", () -> (next[0] = server.requests()
            .subList(before, server.requests().size()).stream()
            .filter(r -> r.path.endsWith(pathEnd) && (r.body + r.query).contains(carried)).findFirst().orElse(null)) != null);
        return next[0];
    }

    /**
     * The shown list's 筛选 (its mViewChoose) → the option → 确定 (pickInFilter): the list's next request to the path
     * asks its first page with the pick (the text it sends for it).
     */
    protected void filterPick(android.app.Activity screen, String option, String path, String pick) {
        host.tap(seenViews(screen.getWindow().getDecorView(), R.id.mViewChoose).stream().findFirst().orElse(null));
        StubServer.RecordedRequest next = pickInFilter(option, path, pick);
        String sent = next.body + " " + next.query;
        assertTrue(option + " → " + path + ", not its first page: " + sent,
                java.util.regex.Pattern.compile("\"pageNo\":\"?1\\b|pageNo=1\\b").matcher(sent).find());
    }

    private static List<TextView> textViews(View v, List<TextView> out) {
        if (v instanceof TextView) {
            out.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                textViews(g.getChildAt(i), out);
            }
        }
        return out;
    }
}
