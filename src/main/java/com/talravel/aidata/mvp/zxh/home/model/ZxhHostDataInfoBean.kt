/*
 * Holds a title and a number string, flagged as percent or amount.
 */
package com.talravel.aidata.mvp.zxh.home.model

data class ZxhHostDataInfoBean(
    val title: String,
    val number: String,
    val isPercent: Boolean = false,
    val isAmount: Boolean = false
)
