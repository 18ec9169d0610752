/*
 * Declares the single conversion from a raw permission string to a typed value.
 */
package com.talravel.aidata.utils.permission.convert

/**
 * Describe: 用户权限参数转换器
 *
 */
interface IUserPermissionParamsConvert<T> {
    fun convert(value: String): T
}
