/*
 * Carries one nullable authorization flag, null when omitted.
 */
package com.talravel.aidata.mvp.aidata.shop.model

data class ShopAuthorityBean(
    val authorized: Boolean? = null //是否授权
)
