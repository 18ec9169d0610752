/*
 * Holds the result of a version check, with every field defaulting to null.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class VersionCheckBean(
    val comment: String? = null,
    val downUrl: String? = null,
    val forceUpdate: Int? = null,
    val isUpdate: Boolean? = null,
    val version: String? = null
)
