/*
 * Four nullable strings; lat and lng stay text, not parsed numbers.
 */
package com.talravel.aidata.mvp.tiktok.live.model

data class ExtraInfo(
    val lat: String?,
    val lng: String?,
    val name: String?,
    val shortname: String?
)
