/*
 * Four nullable strings; isSuccess is a String, not a Boolean.
 */
package com.talravel.aidata.mvp.tiktok.mine.model

data class InsBindResultBean(
    val cancelBindDate: String?,
    val code: String?,
    val desc: String?,
    val isSuccess: String?
)
