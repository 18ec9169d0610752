/*
 * Holds a module's cached filter items and the pages that share them, and propagates a value
 * change from one page to the others. Subclasses supply the item table through three abstract
 * builders that the init block calls during construction, before any subclass property
 * initializers run. A page writes through batchUpdateFilterItemValue or updateFilterItemValue, and
 * every other registered page is then told to invalidate that item. Reads come back through
 * getSyncFilterItemValues. The cache is cleared when the last page unregisters, unless
 * lifecycleWithApp is set.
 */
package com.talravel.aidata.utils.sync.model

import com.talravel.aidata.common.utils.KhLog

abstract class BaseSyncModule(
    var moduleId: String,
    val lifecycleWithApp: Boolean = false
) {

    private val TAG = this.javaClass.simpleName
    /**
     * One SyncFilterItem per table id; values outlive any single page and are cleared only by the
     * reset paths.
     */
    private val mCachedSyncFilterItemList = mutableListOf<SyncFilterItem>()

    private val mSyncPageList = mutableListOf<SyncPage>()

    init {
        buildSyncFilterItemTable(mCachedSyncFilterItemList)
    }

    private fun buildSyncFilterItemTable(filterItemList: MutableList<SyncFilterItem>) {
        val oneParamsFilterOptions = mutableMapOf<String, String>()
        buildOneParamsSyncFilterItemTable(oneParamsFilterOptions)
        // Each single-param id gets one empty slot; for example, "a" mapped to "k" yields item "a"
        // with slot "k" whose value is null.
        for ((id, key) in oneParamsFilterOptions) {
            filterItemList.add(SyncFilterItem(id, listOf(SyncFilterItemValue(key))))
        }

        val multiParamsFilterOptions = mutableMapOf<String, List<String>>()
        buildMultiParamsSyncFilterItemTable(multiParamsFilterOptions)
        for ((id, list) in multiParamsFilterOptions) {
            filterItemList.add(SyncFilterItem(id, list.map { SyncFilterItemValue(it) }))
        }

        val alternativeIdsMap = mutableMapOf<String, List<String>>()
        addAlternativeIds(alternativeIdsMap)
        // Alternative ids are attached after both tables are built, so they apply to items from
        // either builder; map ids with no matching item are ignored.
        for (filterItem in filterItemList) {
            alternativeIdsMap[filterItem.id]?.let { alternativeIds ->
                if (alternativeIds.isNotEmpty()) {
                    filterItem.setAlternativeIds(alternativeIds)
                }
            }
        }
    }

    abstract fun addAlternativeIds(alternativeIdMap: MutableMap<String, List<String>>)
    abstract fun buildMultiParamsSyncFilterItemTable(multiFilterOptions: MutableMap<String, List<String>>)
    abstract fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>)

    fun registerPage(page: SyncPage) {
        if (!mSyncPageList.contains(page)) {
            mSyncPageList.add(page)
            // A page that joins while cached data exists is told to invalidate all items, so it
            // can pull the current values.
            if (hasSynchronizedData()) {
                page.invalidateAllFilterItemValues()
            }
        }
    }

    fun unRegisterPage(page: SyncPage) {
        mSyncPageList.remove(page)
        if (mSyncPageList.isEmpty() && !lifecycleWithApp) {
            resetCacheData()
        }
    }

    private fun hasSynchronizedData(): Boolean {
        return mCachedSyncFilterItemList.any { it.hasSynchronizedData() }
    }

    private fun resetCacheData() {
        mCachedSyncFilterItemList.forEach { it.resetValue() }
    }

    fun batchUpdateFilterItemValue(
        pageId: String,
        values: Map<String, List<SyncFilterItemValue>>,
        resetDataWhenNoValuesDeclare: Boolean = true
    ) {
        // Resetting first clears every item the page is authorized for, so ids left out of values
        // end up null and the other pages still get notified.
        if (resetDataWhenNoValuesDeclare) {
            resetAllFilterItemValue(pageId)
        }
        values.forEach { (filterId, context) ->
            updateFilterItemValue(pageId, filterId, context)
        }
    }

    private fun resetAllFilterItemValue(pageId: String) {
        val page = getPage(pageId) ?: return
        mCachedSyncFilterItemList.filter { page.hasAuth(it.id) }.forEach { filterItem ->
            filterItem.resetValue()
            notifyPageFilterItemValueChanged(pageId, filterItem.id)
        }
    }

    fun updateFilterItemValue(
        pageId: String,
        filterId: String,
        values: List<SyncFilterItemValue>
    ) {
        val page = getPage(pageId) ?: return
        if (!page.hasAuth(filterId)) {
            KhLog.e("$TAG " + "当前Page未注册该pageId ${pageId}")
            return
        }
        // Matches on the primary id or any alternative id, and the first match wins; the
        // notification carries filterId as passed, not the item's own id.
        mCachedSyncFilterItemList.firstOrNull { it.id == filterId || it.getAlternativeIds().contains(filterId) }
            ?.let {
                it.updateValue(values)
                notifyPageFilterItemValueChanged(pageId,  filterId)
            }
    }

    private fun notifyPageFilterItemValueChanged(pageId: String, filterItemId: String) {
        mSyncPageList.forEach {
            // Skips the page that made the change; return@forEach acts as continue.
            if (it.pageId == pageId) return@forEach
            it.invalidateFilterItemValue(filterItemId)
        }
    }

    fun getPage(pageId: String): SyncPage? {
        return mSyncPageList.firstOrNull { it.pageId == pageId }
    }

    /**
     * Cached filter items synced with the page; empty unless the page's data was updated
     */
    fun getSyncFilterItemValues(pageId: String): List<SyncFilterItem> {
        val page = getPage(pageId) ?: return emptyList()
        if (!page.isDataUpdated()) {
            return emptyList()
        }
        // Page ids are checked against both the item id and its alternative ids, so a page that
        // lists only an alternative id still receives the item.
        return mCachedSyncFilterItemList.filter { filterItem ->
            page.syncFilterItemIdList.contains(filterItem.id)
                    || page.syncFilterItemIdList.intersect(filterItem.getAlternativeIds().toSet())
                .isNotEmpty()
        }
    }

    /**
     * Cached filter items synced with the page, regardless of whether its data was updated
     */
    fun forceGetSyncFilterItemValues(pageId: String): List<SyncFilterItem> {
        val page = getPage(pageId) ?: return emptyList()
        return mCachedSyncFilterItemList.filter { filterItem ->
            page.syncFilterItemIdList.contains(filterItem.id)
                    || page.syncFilterItemIdList.intersect(filterItem.getAlternativeIds().toSet())
                .isNotEmpty()
        }
    }

}
