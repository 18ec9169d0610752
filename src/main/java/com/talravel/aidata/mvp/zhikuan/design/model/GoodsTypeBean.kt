/*
 * Holds an optional goods type string, which is null when not given.
 */
package com.talravel.aidata.mvp.zhikuan.design.model

data class GoodsTypeBean(
    val type: String? = null
)
