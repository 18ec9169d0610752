/*
 * Builds and parses item ids. An unlimited id is a fixed prefix plus the parent id, and a unique
 * id is a random UUID, a separator, then the real id, so it can be traced back.
 */
package com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.strategy

import java.util.UUID

/**
 * 给Selector中的每一项添加比较合理的unique Id
 */

object SelectorItemIdGenerator {
    private const val PRE_FIX_UNLIMIT_ID = "unlimit_id_"
    private const val REAL_ID_SPLIT = "@@\\u001F@@"

    /**
     * 生成一个partId不限
     */
    fun generateUnLimitId(parentId: String): String {
        return PRE_FIX_UNLIMIT_ID + parentId
    }

    /**
     * 判断一个id是否为partId不限
     */
    fun isUnLimitId(id: String): Boolean {
        return id.startsWith(PRE_FIX_UNLIMIT_ID)
    }

    /**
     * 生成一个唯一的id
     */
    fun generateUniqueId(realId: String): String {
        return UUID.randomUUID().toString() + REAL_ID_SPLIT + realId
    }

    /**
     * 获取真实id
     */
    fun parseRealId(uniqueId: String): String {
        if (!uniqueId.contains(REAL_ID_SPLIT)) {
            return uniqueId
        }
        // Keeps the text after the last separator; for example, uuid + separator + "42" gives
        // "42". Ids without the separator pass through unchanged.
        return uniqueId.split(REAL_ID_SPLIT).lastOrNull() ?: ""
    }

    /**
     * 获取真实id列表
     */
    fun parseRealIds(uniqueIds: List<String>): List<String> {
        return uniqueIds.map { parseRealId(it) }
    }
}
