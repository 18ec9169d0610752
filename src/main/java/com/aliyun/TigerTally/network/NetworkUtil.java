/*
 * Reports whether the device seems to have a usable network connection, and checks strings for
 * null or empty. Missing permission and a missing connectivity service are both treated as
 * "available", and otherwise the platform query used depends on the API level.
 */
package com.aliyun.TigerTally.network;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

public class NetworkUtil {
    @SuppressWarnings("all")
    public static boolean isNetworkAvailable(Activity context) {
        int status =
                context.getPackageManager().checkPermission(
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        context.getPackageName());
        // Without ACCESS_NETWORK_STATE the connectivity queries below cannot be used, so the
        // method logs and answers true, letting callers go ahead rather than block.
        if (status != PackageManager.PERMISSION_GRANTED) {
            Log.e("TigerTally-Java", "no access_network_state permission");
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == cm) {
            Log.e("TigerTally-Java", "get connectivity manager failed");
            return true;
        }
        // From API 23 on, only the active network is examined, and either the INTERNET or the
        // VALIDATED capability counts as available. A null capabilities object, for example when
        // there is no active network, falls through to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            if (capabilities != null) {
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // This branch covers API 22 only (above 21, below 23) and returns true on the first
            // connected network found.
            Network[] networks = cm.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo netInfo = cm.getNetworkInfo(network);
                if (netInfo != null && netInfo.isConnected()) return true;
            }
        } else {
            // At API 21 and below, the older NetworkInfo list is scanned the same way.
            NetworkInfo[] netInfos = cm.getAllNetworkInfo();
            for (NetworkInfo netInfo : netInfos) {
                if (netInfo != null && netInfo.isConnected()) return true;
            }
        }
        return false;
    }

    /**
     * A null value gives false and "" gives false, but "  " gives true because the value is not
     * trimmed.
     */
    public static boolean isNotEmpty(String str) {
        if (str == null) {
            return false;
        }
        return !str.isEmpty();
    }
}
