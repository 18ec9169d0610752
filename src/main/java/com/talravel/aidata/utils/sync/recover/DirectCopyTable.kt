/*
 * Ordered registry of direct-copy entries that is queried by parameter name or by filter id, and
 * each lookup returns the first matching entry.
 */
package com.talravel.aidata.utils.sync.recover

class DirectCopyTable {
    private val mDirectCopyTable = mutableListOf<DirectCopyItem>()
    /**
     * Flattened parameter names of all entries, filled on the first lookup while empty and never
     * rebuilt, so entries must be added before any query.
     */
    private val mAllParamsList = mutableListOf<String>()

    fun add(item: DirectCopyItem) {
        mDirectCopyTable.add(item)
    }

    private fun getAllParamsList(): List<String> {
        if (mAllParamsList.isEmpty()) {
            val list = mutableListOf<String>()
            mDirectCopyTable.forEach {
                list.addAll(it.paramsNameList)
            }
            mAllParamsList.addAll(list)
        }
        return mAllParamsList
    }

    fun containParams(name: String): Boolean {
        return getAllParamsList().contains(name)
    }

    fun containsAll(nameList: List<String>): Boolean {
        return getAllParamsList().containsAll(nameList)
    }

    fun getFilterIdByParamName(paramsName: String): String? {
        val contains = getAllParamsList().contains(paramsName)
        return if (contains.not()) {
            null
        } else {
            mDirectCopyTable.find {
                it.paramsNameList.contains(paramsName)
            }
                    ?.filterId
        }
    }

    fun getParams(filterId: String): List<String> {
        return mDirectCopyTable.find {
            it.filterId == filterId
        }
                ?.paramsNameList ?: emptyList()
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    fun getCopyList(): List<DirectCopyItem> {
        return mDirectCopyTable
    }

    /**
     * Builds a new list on each call, and ids repeat if entries share one.
     */
    fun getFilterIdList(): List<String> {
        return mDirectCopyTable.map {
            it.filterId
        }
    }
}
