/*
 * Maps a permission string to 0 or 1. For example, "", " " and "0" give 0, while "false" gives 1.
 */
package com.talravel.aidata.utils.permission.convert

/**
 * Describe: 值为空白或"0"时表示false(0)，其余值表示true(1)
 *
 */
object UserPermissionParamsAlternativeBooleanConvert :
    BaseUserPermissionParamsConvert<Int>(0) {
    override fun onConvert(sourceValue: String): Int {
        return if (sourceValue.isBlank() || sourceValue == "0") 0 else 1
    }
}
