/*
 * Declares three operations a page implements: building an optional BaseSyncRecover, restoring
 * sync params, and receiving a params map.
 */
package com.talravel.aidata.utils.sync.contract

import com.talravel.aidata.utils.sync.recover.BaseSyncRecover

interface IPageSyncRecover {
    fun createPageSyncRecover(): BaseSyncRecover?
    fun recoverSyncParams()
    fun syncParams(params: Map<String, Any?>)
}
