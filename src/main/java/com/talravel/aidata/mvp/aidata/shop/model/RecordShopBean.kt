/*
 * Holds one recorded shop entry with its dates, follow flag and status.
 */
package com.talravel.aidata.mvp.aidata.shop.model

import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel

/**
 * Every field is mutable and has a default, so it builds with no arguments.
 */
data class RecordShopBean(
        var displayDate: String? = null,
        var recordDate: String? = null,
        var followFlag: Boolean? = false, //是否已经关注
        var shopInfo: FindShopModel? = null,
        var status: Int? = 0
)
