/*
 * Product authorization entry; isDeprecated defaults to 0 when omitted, while isValid is required.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class UserAuthBean(
    var isValid: Int,
    var isDeprecated: Int? = 0,
    val productCode: String,
    val productName: String
)
