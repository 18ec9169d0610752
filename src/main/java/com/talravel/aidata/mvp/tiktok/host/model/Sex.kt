/*
 * Holds one sex entry: label, count as text and percentage, all nullable.
 */
package com.talravel.aidata.mvp.tiktok.host.model

data class Sex(
    val count: String?,
    val extraInfo: Any?,
    val item: String?,
    val percentage: Double?
)
