/*
 * Holds four nullable strings, lat, lng, name and shortname, with data-class equality and copy.
 */
package com.talravel.aidata.mvp.tiktok.host.model

data class ExtraInfo(
    val lat: String?,
    val lng: String?,
    val name: String?,
    val shortname: String?
)
