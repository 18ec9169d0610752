/*
 * Pairs an optional id with a required, non-null title for a goods status.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class GoodsStatusBean (
    val id : String?,
    val title : String
)
