package com.talravel.aidata.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import com.talravel.aidata.R;
import com.talravel.aidata.common.utils.SpUserInfoUtils;
import com.talravel.aidata.common.utils.SpUtils;
import com.talravel.aidata.mvp.aidata.guide.view.activity.GuidePagesActivity;
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity;
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginMainActivity;
import com.talravel.aidata.mvp.aidata.login.view.dialog.AuthTipsDialog;
import com.talravel.aidata.mvp.aidata.login.view.dialog.PrivacyPolicyDialog;
import com.talravel.aidata.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadow.api.Shadow;

/**
 * The app's host under Robolectric, for LaunchApp and the start test (not a test itself): it starts
 * activities as the system would, runs the main looper, follows each activity the app starts, takes
 * finished activities down, and prints and draws the screen. Everything runs on the test's main thread;
 * network answers arrive from background threads as main-looper messages, so settling polls the looper.
 */
public final class AppHost {

    /** Screen of the runs: a phone at the app's design height (ScreenAdapterUtils adapts to 812). */
    public static final String QUALIFIERS = "w375dp-h812dp-xhdpi";

    /** The back stack, bottom first. */
    private final List<Entry> stack = new ArrayList<>();
    private final PrintStream log;

    public AppHost(PrintStream log) {
        this.log = log;
        // A clean install: the app keeps its preference files in statics that outlive one test's app.
        SpUtils.Companion.clearPreference();
        SpUserInfoUtils.clearPreference();
    }

    public Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher intent of the manifest, as the home screen sends it. */
    public Intent launcherIntent() {
        Application app = application();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return intent;
    }

    /** Starts an activity from outside the app (as `am start` or the launcher), then runs the looper until idle. */
    public void start(Intent intent) {
        if (intent.getFlags() == 0) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        launch(intent);
        idle();
    }

    /** The resumed activity on top, or null when none is left. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /** Takes down the activities left on the stack, top first, as leaving the app does: a later test's events reach none of them. */
    public void close() {
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).destroy();
        }
    }

    /** Runs the main looper's due tasks, starting each activity the app started and taking down finished ones, until nothing is left to do now. */
    public void idle() {
        while (step()) {
            // again
        }
    }

    /** Advances the clock (delays, timers, animations) by this much, running what falls due on the way, then idles. */
    public void advance(Duration duration) {
        ShadowLooper.shadowMainLooper().idleFor(duration);
        idle();
    }

    /**
     * Idles until nothing (main-looper task, activity start or finish) has happened for quietMillis,
     * the app's clock moving on with the wall clock,
     * at most maxMillis: background work such as network calls lands as main-looper tasks meanwhile.
     */
    public void settle(long quietMillis, long maxMillis) {
        settleUntil(null, quietMillis, maxMillis);
    }

    /**
     * Idles, waiting for background work, until the condition holds (true) or maxMillis pass (false).
     * With a null condition it stops after quietMillis without anything happening and returns true.
     */
    public boolean settleUntil(BooleanSupplier condition, long quietMillis, long maxMillis) {
        long deadline = System.currentTimeMillis() + maxMillis;
        long lastWork = System.currentTimeMillis();
        while (true) {
            boolean worked = false;
            while (step()) {
                worked = true;
            }
            long now = System.currentTimeMillis();
            if (worked) {
                lastWork = now;
            }
            if (condition != null && condition.getAsBoolean()) {
                return true;
            }
            if (condition == null && now - lastWork >= quietMillis) {
                return true;
            }
            if (now >= deadline) {
                return condition == null;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            // the app's clock goes on as the wall clock does: what it posted with a delay falls due
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(20));
        }
    }

    /** How long a test waits for what the app does next (a screen, a dialog, an answer of the stand-in). */
    public static final long WAIT_MILLIS = 20000;

    /**
     * From the launcher to Home as a user logs in (the login test walks this path with its checks): the
     * splash, the guide pages skipped, the privacy consent and the permission notes agreed, then the
     * phone and the SMS code that the stand-in server sent.
     */
    public HomeActivity logIn(StubServer server, String phone) {
        start(launcherIntent());
        advance(Duration.ofSeconds(3));
        tap(awaitTop(GuidePagesActivity.class).findViewById(R.id.mTvSkip));
        LoginMainActivity login = awaitTop(LoginMainActivity.class);
        tap(awaitDialog(PrivacyPolicyDialog.class).findViewById(R.id.mTvConfirm));
        tap(awaitDialog(AuthTipsDialog.class).findViewById(R.id.mTvComfirm));
        settle(500, WAIT_MILLIS);
        tap(login.findViewById(R.id.mViewSelected));
        type(login.findViewById(R.id.etPhone), phone);
        tap(login.findViewById(R.id.tvGetCode));
        await("an SMS code sent to " + phone, () -> server.lastSmsCode(phone) != null);
        type(login.findViewById(R.id.etCode), server.lastSmsCode(phone));
        tap(login.findViewById(R.id.tvEnter));
        HomeActivity home = awaitTop(HomeActivity.class);
        settle(1000, WAIT_MILLIS);
        return home;
    }

    /**
     * A user's tap on a view that is seen (as {@link #seen(View)} says) and enabled; a view in a scroll
     * view is scrolled to first, as a user would. Then what it started runs.
     */
    public void tap(View view) {
        if (view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
            // the view's own area in its content coordinates: a single-line text (a tab's title) is scrolled far
            // within itself, and (0, 0) there sent a tab strip back to its start, away from the tab
            int x = view.getScrollX(), y = view.getScrollY();
            view.requestRectangleOnScreen(new Rect(x, y, x + view.getWidth(), y + view.getHeight()), true);
            idle();
        }
        String why = unseen(view);
        if (why == null && !view.isEnabled()) {
            why = "it is disabled";
        }
        if (why != null) {
            throw new AssertionError("not on screen to tap: " + describe(view) + ": " + why);
        }
        view.performClick();
        idle();
    }

    /** Types into a text field that is seen, as a user would after tapping it. */
    public void type(View field, String text) {
        if (!(field instanceof EditText) || !seen(field)) {
            throw new AssertionError("not a text field on screen: " + describe(field) + ": " + unseen(field));
        }
        field.requestFocus();
        ((EditText) field).setText(text);
        idle();
    }

    /**
     * Whether a user sees the view: it is shown, has a width and a height, its middle lies inside its
     * window and the display, and no other view is drawn over its middle.
     */
    public static boolean seen(View view) {
        return unseen(view) == null;
    }

    /** Why a user doesn't see the view, or null when they do. */
    public static String unseen(View view) {
        if (view == null) {
            return "there is no such view";
        }
        if (!view.isShown()) {
            return "it is hidden";
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return "it has no size (" + view.getWidth() + "x" + view.getHeight() + ")";
        }
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int cx = at[0] + view.getWidth() / 2;
        int cy = at[1] + view.getHeight() / 2;
        DisplayMetrics display = view.getResources().getDisplayMetrics();
        if (cx < 0 || cy < 0 || cx >= root.getWidth() || cy >= root.getHeight()
                || cx >= display.widthPixels || cy >= display.heightPixels) {
            return "its middle " + cx + "," + cy + " lies outside the window";
        }
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible) || !visible.contains(cx, cy)) {
            return "its middle is clipped away";
        }
        View over = drawnOver(root, view, cx, cy, new boolean[1]);
        if (over != null) {
            return describe(over) + " is drawn over its middle";
        }
        return null;
    }

    /**
     * The last view drawn after the target (the target reached: passed[0]) that covers the point and
     * paints something there, and is neither the target's ancestor nor inside it.
     */
    private static View drawnOver(View v, View target, int x, int y, boolean[] passed) {
        if (v == target) {
            passed[0] = true;
            return null;
        }
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        View found = null;
        boolean ancestor = v instanceof ViewGroup && isAncestor((ViewGroup) v, target);
        // a view group that takes touches (a guide's layer) covers even where it paints nothing: a finger there reaches it
        if (passed[0] && !ancestor && (drawsSomething(v) || v instanceof ViewGroup && (v.isClickable() || v.isLongClickable()))
                && covers(v, x, y)) {
            found = v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                View inner = drawnOver(child, target, x, y, passed);
                if (inner != null) {
                    found = inner;
                }
            }
        }
        return found;
    }

    /** Whether the view itself paints anything: a background, a text, a picture, or a view that draws its own content. */
    private static boolean drawsSomething(View v) {
        if (v.getBackground() != null) {
            return true;
        }
        if (v instanceof ViewGroup || v.getClass() == View.class) {
            return false;
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            for (android.graphics.drawable.Drawable d : tv.getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
            return tv.getText() != null && tv.getText().length() > 0;
        }
        if (v instanceof android.widget.ImageView) {
            return ((android.widget.ImageView) v).getDrawable() != null;
        }
        // another view paints only where its class draws its own content
        for (Class<?> c = v.getClass(); c != View.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Method m : c.getDeclaredMethods()) {
                if ((m.getName().equals("onDraw") || m.getName().equals("draw")) && m.getParameterCount() == 1
                        && m.getParameterTypes()[0] == Canvas.class) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isAncestor(ViewGroup group, View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == group) {
                return true;
            }
        }
        return false;
    }

    private static boolean covers(View v, int x, int y) {
        if (v.getWidth() <= 0 || v.getHeight() <= 0 || v.getAlpha() == 0f) {
            return false;
        }
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r)) {
            return false;
        }
        return r.contains(x, y); // in the window's coordinates, as getLocationInWindow
    }

    private static String describe(View view) {
        if (view == null) {
            return "null";
        }
        String id = idName(view);
        return view.getClass().getSimpleName() + (id == null ? "" : " #" + id);
    }

    /** Waits until an activity of this type is on top. */
    public <T extends Activity> T awaitTop(Class<T> type) {
        await(type.getSimpleName() + " on top", () -> type.isInstance(top()));
        return type.cast(top());
    }

    /** Waits until the latest dialog is of this type and showing. */
    public Dialog awaitDialog(Class<? extends Dialog> type) {
        await(type.getSimpleName() + " shown", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return type.isInstance(d) && d.isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the condition as settleUntil does; fails, printing the screen, when it doesn't come. */
    public void await(String what, BooleanSupplier condition) {
        if (!settleUntil(condition, 0, WAIT_MILLIS)) {
            printScreen(log);
            throw new AssertionError("waited for " + what + "; on screen: " + top());
        }
    }

    /** One round: due main-looper tasks, then started and finished activities. True if anything happened. */
    private boolean step() {
        boolean worked = false;
        ShadowLooper main = ShadowLooper.shadowMainLooper();
        if (!main.isIdle()) {
            main.idle();
            worked = true;
        }
        Intent next;
        while ((next = shadowOf(application()).getNextStartedActivity()) != null) {
            launch(next);
            worked = true;
        }
        if (reapFinished()) {
            worked = true;
        }
        return worked;
    }

    /** Lifecycle state of an activity on the stack, as the host drove it. */
    private enum State { CREATED, STARTED, RESUMED, STOPPED }

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        State state;
        /** The intent that started it, for a result its starter waits for. */
        Intent intent;

        Entry(ActivityController<? extends Activity> controller) {
            this.controller = controller;
        }

        Activity activity() {
            return controller.get();
        }

        void pause() {
            if (state == State.RESUMED) {
                controller.pause();
                state = State.STARTED;
            }
        }

        void stop() {
            pause();
            if (state == State.STARTED) {
                controller.stop();
                state = State.STOPPED;
            }
        }

        void destroy() {
            stop();
            controller.destroy();
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        Class<? extends Activity> type = resolve(intent);
        if (type == null) {
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Entry e : stack) {
                e.activity().finish();
            }
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        log.println("host: start " + type.getName() + describeExtras(intent));
        Entry e = new Entry(Robolectric.buildActivity((Class<Activity>) type, intent));
        e.intent = intent;
        stack.add(e);
        e.controller.create();
        e.state = State.CREATED;
        if (!e.activity().isFinishing()) {
            e.controller.start().postCreate(null);
            e.state = State.STARTED;
        }
        if (!e.activity().isFinishing()) {
            e.controller.resume().visible().topActivityResumed(true);
            e.state = State.RESUMED;
        }
        if (below != null && !below.activity().isFinishing()) {
            below.stop();
        }
    }

    /** Takes finished activities down in the order the system would; resumes the one that comes back on top. */
    private boolean reapFinished() {
        boolean worked = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.activity().isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            log.println("host: finish " + e.activity().getClass().getName());
            e.pause();
            if (wasTop && !stack.isEmpty()) {
                // the one beneath comes back on top: it was stopped when this one started
                Entry back = stack.get(stack.size() - 1);
                deliverResult(e, back);
                if (back.state == State.STOPPED && !back.activity().isFinishing()) {
                    back.controller.restart().resume().topActivityResumed(true);
                    back.state = State.RESUMED;
                }
            }
            e.destroy();
            worked = true;
        }
        return worked;
    }

    /** Hands the finished activity's result to the one beneath when that one started it for a result (a request code). */
    private static void deliverResult(Entry finished, Entry caller) {
        int requestCode;
        try {
            Object instrumentation = Shadow.extract(ReflectionHelpers.callInstanceMethod(
                RuntimeEnvironment.getActivityThread(), "getInstrumentation"));
            Object target = ReflectionHelpers.callInstanceMethod(instrumentation, "getTargetAndRequestCodeForIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, finished.intent));
            requestCode = ReflectionHelpers.getField(target, "requestCode");
        } catch (RuntimeException notStartedHere) {
            return;
        }
        if (requestCode >= 0 && !caller.activity().isFinishing()) {
            org.robolectric.shadows.ShadowActivity done = shadowOf(finished.activity());
            shadowOf(caller.activity()).receiveResult(finished.intent, done.getResultCode(), done.getResultIntent());
        }
    }

    /** The activity class an intent names or resolves to inside the app, or null (reported) when there is none. */
    @SuppressWarnings("unchecked")
    private Class<? extends Activity> resolve(Intent intent) {
        ComponentName component = intent.getComponent();
        String name;
        if (component != null) {
            if (!application().getPackageName().equals(component.getPackageName())) {
                log.println("host: not followed (another app's activity): " + intent);
                return null;
            }
            name = component.getClassName();
        } else {
            ResolveInfo info = application().getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null
                    || !application().getPackageName().equals(info.activityInfo.packageName)) {
                log.println("host: not followed (no activity of the app handles it): " + intent);
                return null;
            }
            name = info.activityInfo.name;
        }
        try {
            Class<?> type = Class.forName(name, false, AppHost.class.getClassLoader());
            if (!Activity.class.isAssignableFrom(type)) {
                log.println("host: not an activity: " + name);
                return null;
            }
            return (Class<? extends Activity>) type;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("activity class not in the build: " + name, e);
        }
    }

    private static String describeExtras(Intent intent) {
        StringBuilder sb = new StringBuilder();
        if (intent.getData() != null) {
            sb.append(" data=").append(intent.getData());
        }
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                sb.append(' ').append(key).append('=').append(intent.getExtras().get(key));
            }
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ the screen

    /**
     * The windows of the top screen, bottom first: all visible windows but those of the activities below
     * the top one, in the window manager's order (by window type: the activity, then its dialogs, then
     * panels and popups; among equals, as added).
     */
    public List<View> topWindows() {
        Set<Object> below = new HashSet<>();
        for (int i = 0; i < stack.size() - 1; i++) {
            Activity a = stack.get(i).activity();
            below.add(a.getWindow().getAttributes().token);
            below.add(a.getWindow().getDecorView().getWindowToken());
        }
        below.remove(null);
        List<View> out = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            ViewGroup.LayoutParams lp = window.getLayoutParams();
            if (window.getVisibility() == View.VISIBLE && lp instanceof WindowManager.LayoutParams
                    && !below.contains(((WindowManager.LayoutParams) lp).token)) {
                out.add(window);
            }
        }
        out.sort(Comparator.comparingInt(w -> ((WindowManager.LayoutParams) w.getLayoutParams()).type));
        return out;
    }

    /** Prints the top screen: each window's visible views with their ids and texts, indented by depth. */
    public void printScreen(PrintStream out) {
        Activity top = top();
        out.println("screen: " + (top == null ? "(no activity)" : top.getClass().getName()));
        for (View window : topWindows()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            out.println("window (" + kind(lp.type) + ") " + lp.getTitle() + " " + window.getWidth() + "x" + window.getHeight());
            printView(out, window, 1);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            out.println("toast \"" + oneLine(toast) + "\"");
        }
    }

    private static String kind(int type) {
        if (type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
            return "activity";
        }
        if (type == WindowManager.LayoutParams.TYPE_APPLICATION) {
            return "dialog";
        }
        if (type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
            return "popup";
        }
        return "type " + type;
    }

    private static void printView(PrintStream out, View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        String simple = view.getClass().getSimpleName();
        line.append(simple.isEmpty() ? view.getClass().getName() : simple);
        String id = idName(view);
        if (id != null) {
            line.append(" #").append(id);
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (tv.getText() != null && tv.getText().length() > 0) {
                line.append(" \"").append(oneLine(tv.getText())).append('"');
            } else if (tv.getHint() != null && tv.getHint().length() > 0) {
                line.append(" hint \"").append(oneLine(tv.getHint())).append('"');
            }
        }
        if (view instanceof CompoundButton && ((CompoundButton) view).isChecked()) {
            line.append(" [checked]");
        }
        if (!view.isEnabled()) {
            line.append(" [disabled]");
        }
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printView(out, group.getChildAt(i), depth + 1);
            }
        }
    }

    /** The id's resource entry name (with "android:" for the framework's), or null for none or a generated one. */
    private static String idName(View view) {
        int id = view.getId();
        if (id == View.NO_ID || (id >>> 24) == 0) {
            return null;
        }
        try {
            Resources res = view.getResources();
            String pkg = res.getResourcePackageName(id);
            String entry = res.getResourceEntryName(id);
            return "android".equals(pkg) ? "android:" + entry : entry;
        } catch (Resources.NotFoundException e) {
            return "0x" + Integer.toHexString(id);
        }
    }

    private static String oneLine(CharSequence text) {
        return text.toString().replace("\n", "\\n");
    }

    /**
     * Writes a PNG of the screen as the display shows it: the top screen's windows, each placed by its
     * gravity and over the dim it asks for, drawn by Robolectric's native graphics (the run needs
     * {@code @GraphicsMode(NATIVE)}). Where no window covers the display it stays black.
     */
    public Bitmap screenshot(File file) throws IOException {
        DisplayMetrics display = application().getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        Rect screen = new Rect(0, 0, display.widthPixels, display.heightPixels);
        Rect frame = new Rect();
        for (View window : topWindows()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            }
            // placed as the window manager places it: by its gravity and offsets on the display
            int gravity = lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity;
            Gravity.apply(gravity, window.getWidth(), window.getHeight(), screen, lp.x, lp.y, frame,
                    window.getLayoutDirection());
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                throw new IOException("PNG encoding failed");
            }
        }
        return bitmap;
    }
}
