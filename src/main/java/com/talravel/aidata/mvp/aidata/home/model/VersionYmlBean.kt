/*
 * Holds mutable version details whose defaults are empty, zero or false, unlike VersionCheckBean's
 * null defaults.
 */
package com.talravel.aidata.mvp.aidata.home.model

class VersionYmlBean(
    var files: String? = "",
    var versionCode: Int? = 0,
    var notice: String? = "",
    var forceUpdate: Int? = 0,
    var version: String? = "",
    var isDebugTestFile: Boolean? = false
)
