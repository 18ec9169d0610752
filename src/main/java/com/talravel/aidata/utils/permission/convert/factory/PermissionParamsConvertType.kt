/*
 * Names the three converter kinds the factory can build for a config entry.
 */
package com.talravel.aidata.utils.permission.convert.factory

enum class PermissionParamsConvertType {
    IntConvert,
    StringConvert,
    AlternativeBooleanConvert
}
