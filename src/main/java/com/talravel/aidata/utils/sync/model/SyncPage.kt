/*
 * Tracks, for each filter item id given at construction, whether its value changed since the last
 * sync: the invalidate calls set flags, isDataUpdated reports whether any flag is set, and
 * syncFinish clears them all.
 */
package com.talravel.aidata.utils.sync.model

data class SyncPage(val pageId: String, val syncFilterItemIdList: List<String>) {

    /**
     * Every listed id starts false, and duplicate ids collapse into one entry.
     */
    private val mInvalidateValueMap = mutableMapOf<String, Boolean>()
        .apply {
            syncFilterItemIdList.forEach {
                this[it] = false
            }
        }

    fun invalidateAllFilterItemValues() {
        mInvalidateValueMap.forEach {
            mInvalidateValueMap[it.key] = true
        }
    }

    fun invalidateFilterItemValue(filterId: String) {
        if (hasAuth(filterId).not()) {
            return
        }

        // An id missing from the original list is added here as a new entry.
        mInvalidateValueMap[filterId] = true
    }

    fun isDataUpdated(): Boolean {
        return mInvalidateValueMap.any { it.value }
    }

    fun syncFinish() {
        mInvalidateValueMap.forEach {
            mInvalidateValueMap[it.key] = false
        }
    }

    fun hasAuth(filterId: String): Boolean {
        return true
    }
}
