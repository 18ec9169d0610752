/*
 * Holds one shop's fields; only groupFlag has a default, false, and it is the only field that can
 * be changed after construction.
 */
package com.talravel.aidata.mvp.aidata.group.model

import androidx.annotation.Keep

@Keep
data class GroupShopBean(
    var groupFlag:Boolean? =false,
    val hint: String?,
    val itemAmount: Any?,
    val logoUrl: String?,
    val openTime: Any?,
    val sellerName: String?,
    val shopCollect: Any?,
    val shopId: String?,
    val shopLogo: String?,
    val shopName: String?,
    val shopUrl: String?,
    val wangwangId: String?
)
