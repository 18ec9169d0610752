/*
 * Parses the string with toInt. Text such as "6.0" or "" fails and yields the default.
 */
package com.talravel.aidata.utils.permission.convert

class UserPermissionParamsIntConvert(defaultValue: Int) :
    BaseUserPermissionParamsConvert<Int>(defaultValue) {
    override fun onConvert(sourceValue: String): Int {
        return sourceValue.toInt()
    }
}
