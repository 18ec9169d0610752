/*
 * Holds a date with its fans count and increment, all nullable Strings.
 */
package com.talravel.aidata.mvp.zxh.host.model

data class ZxhHostFansDataTrendBean(
        val date: String?,
        val fansNum: String?,
        val fansNumIncrement: String?
)
