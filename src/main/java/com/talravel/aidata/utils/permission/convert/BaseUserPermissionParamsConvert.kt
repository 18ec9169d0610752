/*
 * Wraps a subclass's onConvert so that any Exception it throws is printed and replaced by the
 * default given at construction.
 */
package com.talravel.aidata.utils.permission.convert

abstract class BaseUserPermissionParamsConvert<T>(private val defaultValue: T) :
    IUserPermissionParamsConvert<T> {
    override fun convert(value: String): T {
        return try {
            onConvert(value)
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        }
    }

    abstract fun onConvert(sourceValue: String): T
}
