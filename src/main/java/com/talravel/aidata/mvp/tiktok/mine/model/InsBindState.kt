/*
 * Holds one blogger's profile and bind state as a Serializable value, with fan and follow counts
 * kept as nullable strings.
 */
package com.talravel.aidata.mvp.tiktok.mine.model

import java.io.Serializable

/**
 * Only status can change after creation.
 */
data class InsBindState(
    val autoSubscribe: Int,
    val blogNum: String?,
    val bloggerId: String?,
    val bloggerUrl: String?,
    val domain: String?,
    val fansNum: String?,
    val followNum: String?,
    val fullName: String?,
    val gender: String?,
    val headImg: String?,
    val introduction: String?,
    val nickName: String?,
    val followStatus: Int,
    var status: Int,
    val updatedAt: String?
) : Serializable
