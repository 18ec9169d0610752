/*
 * Keeps BaseFilterItemParamsConvert instances both in insertion order and indexed by their filter
 * item type. add writes to both structures and removeByFilterItemType clears both. batchOperate
 * walks the ordered list, while the two lookups read only the index.
 */
package com.talravel.filter_ease.core.model

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert

/**
 * desc   : 用来管理BaseFilterItemParamsConvert
 */
class FilterItemParamsConvertList {
    private val mFilterItemParamsConvertList = mutableListOf<BaseFilterItemParamsConvert>()
    private val mDataTable = mutableMapOf<String, BaseFilterItemParamsConvert>()

    /**
     * A duplicate item type overwrites the index entry but leaves both converters in the list, so
     * batchOperate still visits both.
     */
    fun add(paramsConvert: BaseFilterItemParamsConvert) {
        mFilterItemParamsConvertList.add(paramsConvert)
        mDataTable[paramsConvert.getFilterItemType()] = paramsConvert
    }


    fun removeByFilterItemType(itemType: String) {
        // Only a converter still present in the index is removed from the list, so an unknown type
        // changes nothing.
        mDataTable.remove(itemType)?.run {
            mFilterItemParamsConvertList.remove(this)
        }
    }

    fun batchOperate(func: (BaseFilterItemParamsConvert) -> Unit) {
        mFilterItemParamsConvertList.forEach {
            func(it)
        }
    }

    fun getFilterItemParamsConvertByItemType(itemType: String): BaseFilterItemParamsConvert? {
        return mDataTable[itemType]
    }

    operator fun get(itemType: String) = mDataTable[itemType]

    fun isEmpty() = mFilterItemParamsConvertList.isEmpty()
}
