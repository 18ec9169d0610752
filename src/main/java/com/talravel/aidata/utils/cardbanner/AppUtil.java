/*
 * Finds the name of the running process by trying three sources in turn. The first is the platform
 * call on Android P and later. The second is the activity manager's list of running processes,
 * matched by pid. The last is the process command line under /proc.
 */
package com.talravel.aidata.utils.cardbanner;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;

public class AppUtil {

    /**
     * The name of the process this code runs in, or null when it cannot be found.
     */
    public static String getProcessName(Application application) {
        // From API 28 the static platform call answers directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        int pid = Process.myPid();
        if (application != null) {
            ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                // The entry whose pid equals this process's pid gives the name.
                List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
                if (processes != null) {
                    for (ActivityManager.RunningAppProcessInfo info : processes) {
                        if (info.pid == pid) {
                            return info.processName;
                        }
                    }
                }
            }
        }
        // Falls back to the kernel's record of the process command line.
        BufferedReader reader = null;
        try {
            // cmdline holds NUL-separated arguments with no newline, so readLine returns them all.
            // trim removes the trailing NULs, since they are below the space character.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/cmdline")));
            String line = reader.readLine();
            return line == null ? null : line.trim();
        } catch (Exception e) {
            // Any read error yields null.
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
