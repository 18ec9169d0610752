/*
 * Holds a process-wide Application reference for static lookups and tells whether a given
 * Application runs in the main process.
 */
package com.talravel.aidata.utils.cardbanner;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AppGlobals {

    public static Application sApplication;

    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 获取全局Application Context
     *
     */
    public static Application getApplication() {
        return sApplication;
    }

    /**
     * 检查是否是主进程
     *
     */
    public static boolean isMainProcess(Application application) {
        // Returns true when the names match or when either name is empty, so a process name that
        // cannot be read counts as the main process.
        String processName = AppUtil.getProcessName(application);
        String packageName = application.getPackageName();
        if (TextUtils.isEmpty(processName) || TextUtils.isEmpty(packageName) || TextUtils.equals(processName, packageName)) {
            return true;
        }
        return false;
    }

}
