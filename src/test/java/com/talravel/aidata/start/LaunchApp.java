package com.talravel.aidata.start;

import com.talravel.aidata.stubserver.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app as its host would, under Robolectric, from a plain main (the repo's `start` script runs
 * it through exec:java): it starts the backend stand-in on 127.0.0.1 and points the app's setting at it,
 * boots the app, launches the launcher activity (or the one named, with extras, as `am start` takes them),
 * runs the main looper until idle, prints the screen's views and writes a PNG of it.
 *
 * <pre>
 * usage: LaunchApp [-n component] [-a action] [-d data-uri]
 *                  [--es key text] [--ei key int] [--el key long] [--ez key true|false] [-o out.png]
 *   component: package/.Class, package/full.Class, full.Class or .Class (relative to the app's package)
 * </pre>
 */
public final class LaunchApp {

    /** The system property that carries the arguments into the Robolectric run (a sandbox of its own). */
    static final String ARGS_PROPERTY = "launchapp.args";
    private static final String SEPARATOR = "\u001f";
    /** The app's setting for its server (network/HttpUrl.SERVER_PROPERTY). */
    static final String SERVER_PROPERTY = "aidata.server";

    static final String USAGE = "usage: start [-n component] [-a action] [-d data-uri] [--es key text] [--ei key int]"
            + " [--el key long] [--ez key true|false] [-o out.png]";

    /** One extra of the launch intent. */
    static final class Extra {
        final String type;
        final String key;
        final String value;

        Extra(String type, String key, String value) {
            this.type = type;
            this.key = key;
            this.value = value;
        }
    }

    /** The parsed command line. */
    static final class Launch {
        String component;
        String action;
        String data;
        String output = "target/screen.png";
        final List<Extra> extras = new ArrayList<>();
    }

    private LaunchApp() {
    }

    public static void main(String[] args) throws Exception {
        try {
            parse(args);
        } catch (IllegalArgumentException e) {
            System.err.println(e.getMessage());
            System.err.println(USAGE);
            System.exit(2);
        }
        StubServer server = new StubServer().start(0);
        System.setProperty(SERVER_PROPERTY, server.baseUrl());
        System.out.println("backend stand-in: " + server.baseUrl());
        System.setProperty(ARGS_PROPERTY, String.join(SEPARATOR, args));

        Result result = JUnitCore.runClasses(LaunchAppRun.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        server.stop();
        // Robolectric keeps a non-daemon "SDK n Main Thread" alive; exec:java would wait for it forever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The arguments main passed on (inside the Robolectric run). */
    static Launch fromProperty() {
        String joined = System.getProperty(ARGS_PROPERTY, "");
        return parse(joined.isEmpty() ? new String[0] : joined.split(SEPARATOR, -1));
    }

    static Launch parse(String[] args) {
        Launch launch = new Launch();
        List<String> a = Arrays.asList(args);
        for (int i = 0; i < a.size(); i++) {
            String opt = a.get(i);
            switch (opt) {
                case "-n":
                    launch.component = value(a, ++i, opt);
                    break;
                case "-a":
                    launch.action = value(a, ++i, opt);
                    break;
                case "-d":
                    launch.data = value(a, ++i, opt);
                    break;
                case "-o":
                    launch.output = value(a, ++i, opt);
                    break;
                case "--es":
                case "--ei":
                case "--el":
                case "--ez": {
                    String key = value(a, ++i, opt);
                    String v = value(a, ++i, opt);
                    check(opt, key, v);
                    launch.extras.add(new Extra(opt, key, v));
                    break;
                }
                default:
                    throw new IllegalArgumentException("unknown argument: " + opt);
            }
        }
        return launch;
    }

    private static String value(List<String> args, int i, String opt) {
        if (i >= args.size()) {
            throw new IllegalArgumentException(opt + " needs a value");
        }
        return args.get(i);
    }

    private static void check(String opt, String key, String v) {
        try {
            switch (opt) {
                case "--ei":
                    Integer.parseInt(v);
                    break;
                case "--el":
                    Long.parseLong(v);
                    break;
                case "--ez":
                    if (!v.equalsIgnoreCase("true") && !v.equalsIgnoreCase("false")) {
                        throw new NumberFormatException();
                    }
                    break;
                default:
                    break;
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(opt + " " + key + ": not a valid value: " + v);
        }
    }
}
