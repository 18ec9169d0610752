/*
 * Returns the device's last cached location without requesting a new fix. At least one of the fine
 * or coarse permissions must be granted, otherwise it returns null. Among the enabled providers,
 * GPS is tried before network, and the first non-null fix is returned. The result is also null
 * when the location service is missing or no provider has a cached fix.
 */
package com.talravel.aidata.utils

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class LocationHelper(val context: Context) {
    /**
     * The nullable cast lets a missing service produce a null manager, so getLocation then returns
     * null.
     */
    private val locationManager: LocationManager? = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    fun getLocation(): Location? {
        // 检查权限
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            // Holding only one of the two permissions is enough to continue.
            return null
        }

        // 获取可用的位置提供者
        val providers = locationManager?.getProviders(true)

        // 按优先级选择位置提供者
        val priorityProviders = mutableListOf<String>()

        // getProviders(true) lists only enabled providers, and adding GPS first gives it priority.
        if (providers?.contains(LocationManager.GPS_PROVIDER) == true) {
            priorityProviders += LocationManager.GPS_PROVIDER
            Log.v("TAG", "定位方式GPS")
        }

        if (providers?.contains(LocationManager.NETWORK_PROVIDER) == true) {
            priorityProviders += LocationManager.NETWORK_PROVIDER
            Log.v("TAG", "定位方式Network")
        }

        // 尝试获取最后已知位置
        val lastKnownLocation = priorityProviders.firstNotNullOfOrNull {
            // For example, if GPS has no cached fix but network does, the network fix is returned;
            // other providers are never queried.
            locationManager?.getLastKnownLocation(it)
        }

        return lastKnownLocation
    }
}
