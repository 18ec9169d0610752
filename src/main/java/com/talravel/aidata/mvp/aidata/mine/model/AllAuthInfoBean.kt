/*
 * Holds one authorization record; as a data class, its equality, hashing and copy cover all eleven
 * properties.
 */
package com.talravel.aidata.mvp.aidata.mine.model

data class AllAuthInfoBean(
        var effect: Int? = null,
        var productId: String,
        val productName: String? = null,
        var serviceEndTime: String,
        val serviceStartTime: String,
        val signStatus: String,
        val skuId: Int? = null,
        val skuName: String? = null,//sku名称
        var unauthorizedTip: String? = null,//未授权提示信息
        var name: String? = null,
        var industries: String? = null
)
