/*
 * Returns the string unchanged. Since onConvert cannot throw, the default is never used.
 */
package com.talravel.aidata.utils.permission.convert

class UserPermissionParamsStringConvert(defaultValue: String) :
    BaseUserPermissionParamsConvert<String>(defaultValue) {
    override fun onConvert(sourceValue: String): String {
        return sourceValue
    }
}
