/*
 * Holds a token refresh result: the token, its expiry and the user; every field may be null.
 */
package com.talravel.aidata.mvp.aidata.splash.model

data class RefreshTokenBean(
    val expire: Int?,
    val retUser: RetUser?,
    val token: String?
) {
    data class RetUser(
        val avatar: String?,
        val name: String?,
        val phone: String?
    )
}
