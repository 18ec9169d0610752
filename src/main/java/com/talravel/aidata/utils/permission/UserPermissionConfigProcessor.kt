/*
 * Turns a user's team permissions into per-key settings. The permissions are grouped by
 * orderConfigurationKey. Each entry of the lazily loaded UserPermissionConfigTable list then picks
 * a matching permission, converts its value and hands the value to SpUserInfoUtils under the
 * entry's localKey. Every configured entry is handled on each call, and an entry gets its default
 * value when nothing matches.
 */
package com.talravel.aidata.utils.permission

import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.login.model.UserTeamInfo
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.permission.config.UserPermissionConfigTable
import com.talravel.aidata.utils.permission.entity.UserPermissionConfig

object UserPermissionConfigProcessor {

    private val mUserPermissionConfigList by lazy {
        UserPermissionConfigTable.getPermissionConfigList()
    }

    fun recordPermissionConfig(permissionList: List<UserTeamInfo.Perm>) {
        val permissionGroup = mutableMapOf<String, MutableList<UserTeamInfo.Perm>>()
        for (item in permissionList) {
            val key = item.orderConfigurationKey
            permissionGroup.getOrPut(key) {
                mutableListOf()
            }.add(item)
        }
        for (item in mUserPermissionConfigList) {
            recordPermissionConfigInternal(permissionGroup, item)
        }
    }

    private fun recordPermissionConfigInternal(
        permissionGroupMap: Map<String, MutableList<UserTeamInfo.Perm>>,
        config: UserPermissionConfig,
    ) {
        // A candidate must pass AppUtils.checkIsMobileData on its productId, with null read as "".
        // It must also equal config.productId when that is set.
        val resultList = permissionGroupMap[config.key]
        var result = resultList?.find {
            val productId = it.productId ?: ""
            AppUtils.checkIsMobileData(productId)
                    && if (config.productId.isNotBlank()) {
                config.productId == it.productId
            } else {
                true
            }
        }
        // 未指定产品时退回到该分组的第一项
        if (result == null && config.productId.isBlank()) {
            result = permissionGroupMap[config.key]?.firstOrNull()
        }
        var value = config.defaultValue
        // If conversion throws or returns null, value keeps config.defaultValue, and a missing
        // result is converted from "".
        try {
            value =
                config.paramsConvert.convert(result?.orderConfigurationValue ?: "") ?: value
        } catch (e: Exception) {

        }
        KhLog.d("process key=${result?.orderConfigurationKey} localKey=${config.localKey} defaultValue=${config.defaultValue} value=$value")
        // The property is delegated to SpUserInfoUtils for config.localKey with
        // config.defaultValue as its default, so the assignment below goes through that delegate.
        var spValue by SpUserInfoUtils(config.localKey, config.defaultValue)
        spValue = value
    }
}
