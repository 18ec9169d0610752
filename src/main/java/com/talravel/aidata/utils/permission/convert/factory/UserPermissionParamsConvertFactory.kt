/*
 * Turns a convert type and an untyped default into a converter instance, checking the default's
 * runtime type first.
 */
package com.talravel.aidata.utils.permission.convert.factory

import com.talravel.aidata.utils.permission.convert.IUserPermissionParamsConvert
import com.talravel.aidata.utils.permission.convert.UserPermissionParamsAlternativeBooleanConvert
import com.talravel.aidata.utils.permission.convert.UserPermissionParamsIntConvert
import com.talravel.aidata.utils.permission.convert.UserPermissionParamsStringConvert

@Suppress("UNCHECKED_CAST")
object UserPermissionParamsConvertFactory {

    fun obtainParamsConvert(
        type: PermissionParamsConvertType,
        defaultValue: Any?
    ): IUserPermissionParamsConvert<*> {
        return when (type) {
            PermissionParamsConvertType.IntConvert -> {
                checkDefaultValueType(defaultValue, Int::class.javaObjectType)
                // A null default becomes 0. A non-null default has already passed the Int cast
                // check, so for example 100 gives a converter whose fallback is 100.
                UserPermissionParamsIntConvert(defaultValue as? Int ?: 0)
            }
            PermissionParamsConvertType.StringConvert -> {
                checkDefaultValueType(defaultValue, String::class.java)
                UserPermissionParamsStringConvert(defaultValue as? String ?: "")
            }
            PermissionParamsConvertType.AlternativeBooleanConvert -> {
                // Returns one shared stateless object whatever default was passed, and its
                // fallback is always 0.
                UserPermissionParamsAlternativeBooleanConvert
            }
            else -> {
                throw IllegalArgumentException("不支持的参数转换器")
            }
        }
    }

    private fun checkDefaultValueType(defaultValue: Any?, clazz: Class<*>) {
        defaultValue ?: return
        // Throws ClassCastException when the default has the wrong type, for example the String
        // "500" under IntConvert. A null default returns early and skips the check.
        clazz.cast(defaultValue)
    }
}
