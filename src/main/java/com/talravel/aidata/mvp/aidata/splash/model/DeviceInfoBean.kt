/*
 * Holds device attributes, each a nullable string, so any of them may be absent.
 */
package com.talravel.aidata.mvp.aidata.splash.model

data class DeviceInfoBean(
    val android_id: String?,
    val device_brand: String?,
    val device_platform: String?,
    val device_type: String?,
    val dpi: String?,
    val os_api: String?,
    val os_version: String?,
    val resolution: String?
)
