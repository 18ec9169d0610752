/*
 * Carries a user's profile as nullable fields, plus a companion accessor for the phone region that
 * is read from SpUserInfoUtils storage rather than from any instance's region field.
 */
package com.talravel.aidata.mvp.aidata.home.model

import com.talravel.aidata.common.utils.SpUserInfoUtils

data class UserInfoBean(
    val alias: String?,
    val androidAlias: String?,
    val avatar: String?,
    val city: String?,
    val comment: String?,
    val companyName: String?,
    val contactPhone: String?,
    val defaultTeamId: Int?,
    val deviceLimit: Int?,
    val email: String?,
    val intro: String?,
    val name: String?,
    val password: String?,
    val phone: String?,
    val profession: String?,
    val region: String?,
    val sex: Int?,
    val userId: Int?,
    val userType: Int?,
    val wechatAppOpenId: String?,
    val wechatInfoId: String?
) {
    companion object {
        // Reads the stored region on every access, falling back to "+86"
        val phoneRegion: String
            get() {
                // As a local delegated val, the stored value under the key "region" is read when
                // region is referenced on the next line.
                val region: String by SpUserInfoUtils("region", "+86")
                return region
            }
    }
}
