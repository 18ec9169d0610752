/*
 * Holds one pack record whose fields are all nullable and default to null, so a partially filled
 * record can still be built. The only derived value is a display label that compares the pack's
 * creation time with its update time.
 */
package com.talravel.aidata.mvp.aidata.home.model

import com.talravel.aidata.utils.DateUtils

data class PackBean(
    val accountInfoList: List<Any>? = null,
    val bloggerAccountList: List<Any>? = null,
    val bloggerList: List<Any>? = null,
    val bloggerNum: String? = null,
    val bloggerUrlList: List<Any>? = null,
    val coverImgUrl: String?=null,
    val createdAt: String? = null,
    val creatorName: String? = null,
    val homeStatus: String? = null,
    val id: String? = null,
    val industries: List<String>? = null,
    val packName: String? = null,
    val packType: String? = null,
    val packWeight: String? = null,
    val recentUpdatedFlag: String? = null,
    val selectedStatus: String? = null,
    val status: String? = null,
    val updatedAt: String? = null,
    val visitNum: String? = null
) {
    /**
     * Both dates are parsed with the same YMDHMS_BREAK pattern, and a null date is passed in as an
     * empty string. If creation is not earlier than the update, the launch text is shown.
     * Otherwise the update date goes through formatToYMD and is wrapped as 于…更新.
     */
    val updateText: String
        get() = if (DateUtils.getTimestamp(createdAt ?: "", DateUtils.YMDHMS_BREAK) >= DateUtils.getTimestamp(updatedAt ?: "", DateUtils.YMDHMS_BREAK)) "上线啦～" else "于" + DateUtils.formatToYMD(DateUtils.getTimestamp(updatedAt ?: "", DateUtils.YMDHMS_BREAK)) + "更新"
}
