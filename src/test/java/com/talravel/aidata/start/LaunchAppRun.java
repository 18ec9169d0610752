package com.talravel.aidata.start;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Robolectric run behind LaunchApp (which invokes it through JUnitCore; the name keeps surefire from
 * taking it for a test). The app is the manifest's Application; the arguments come from LaunchApp's
 * system property.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppHost.QUALIFIERS)
public class LaunchAppRun {

    /** Quiet time after which the app counts as idle, and the most one phase may wait for it. */
    private static final long QUIET_MILLIS = 2000;
    private static final long MAX_MILLIS = 30000;

    @Test
    public void launch() throws Exception {
        LaunchApp.Launch launch = LaunchApp.fromProperty();
        AppHost host = new AppHost(System.out);
        Intent intent = launch.component == null ? host.launcherIntent() : new Intent();
        if (launch.component != null) {
            intent.setComponent(component(host.application(), launch.component));
        }
        if (launch.action != null) {
            intent.setAction(launch.action);
        }
        if (launch.data != null) {
            intent.setData(Uri.parse(launch.data));
        }
        for (LaunchApp.Extra e : launch.extras) {
            switch (e.type) {
                case "--ei":
                    intent.putExtra(e.key, Integer.parseInt(e.value));
                    break;
                case "--el":
                    intent.putExtra(e.key, Long.parseLong(e.value));
                    break;
                case "--ez":
                    intent.putExtra(e.key, Boolean.parseBoolean(e.value));
                    break;
                default:
                    intent.putExtra(e.key, e.value);
                    break;
            }
        }

        Throwable crash = null;
        try {
            host.start(intent);
            host.settle(QUIET_MILLIS, MAX_MILLIS);
            // the splash holds for 2 s before it moves on
            host.advance(Duration.ofSeconds(3));
            host.settle(QUIET_MILLIS, MAX_MILLIS);
        } catch (Throwable t) {
            crash = t;
            System.out.println("the app crashed: " + t);
        }

        host.printScreen(System.out);
        File png = new File(launch.output);
        host.screenshot(png);
        System.out.println("screenshot: " + png.getAbsolutePath());
        if (crash != null) {
            throw new AssertionError("the app crashed", crash);
        }
    }

    /** An `am start -n` component: package/.Class, package/Class, Class, or .Class in the app's package. */
    private static ComponentName component(Application app, String name) {
        if (name.contains("/")) {
            ComponentName c = ComponentName.unflattenFromString(name);
            if (c == null) {
                throw new IllegalArgumentException("bad component: " + name);
            }
            return c;
        }
        String cls = name.startsWith(".") ? app.getPackageName() + name : name;
        return new ComponentName(app.getPackageName(), cls);
    }
}
