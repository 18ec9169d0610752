/*
 * Holds an item with a Double percentage; count and extraInfo are typed Any?, so readers must
 * check their type before use.
 */
package com.talravel.aidata.mvp.tiktok.host.model

data class FansInterestBean(
    val count: Any?,
    val extraInfo: Any?,
    val item: String?,
    val percentage: Double?
)
