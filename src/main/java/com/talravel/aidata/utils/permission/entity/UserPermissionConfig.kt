/*
 * Describes one permission entry and lazily builds its converter from convertType and defaultValue
 * on the first read of paramsConvert.
 */
package com.talravel.aidata.utils.permission.entity

import com.talravel.aidata.utils.permission.convert.IUserPermissionParamsConvert
import com.talravel.aidata.utils.permission.convert.factory.PermissionParamsConvertType
import com.talravel.aidata.utils.permission.convert.factory.UserPermissionParamsConvertFactory

/**
 * Describe: 用户权限配置
 *
 *
 * @property productId 权限服务器返回时用来校验权限时的productId
 * @property defaultValue 默认的权限参数值,根据paramsConvert提供的转换方式使用defaultValue,
 * 如果参数为空则使用null
 */
data class UserPermissionConfig(
    val key: String,
    val localKey: String,
    val convertType: PermissionParamsConvertType,
    val defaultValue: Any? = null,
    val productId: String = ""
) {
    /**
     * Built on first read, so a mismatched default throws only then, not at construction. As a
     * body property it is left out of equals, hashCode and toString.
     */
    private val mParamsConvert: IUserPermissionParamsConvert<*> by lazy {
        UserPermissionParamsConvertFactory.obtainParamsConvert(convertType, defaultValue)
    }

    val paramsConvert: IUserPermissionParamsConvert<*>
        get() = mParamsConvert
}
