/*
 * Converts between a list of local sync filter items and a flat request parameter map, in both
 * directions. Parameters listed in a direct-copy table, which the subclass fills, are copied by
 * key, and everything else goes to the subclass's abstract converters. recover builds a result map
 * that holds a nested choose map under ApiConstants.CHOOSE_PARAMS. It also keeps a side map of
 * extra keys, which is merged into the choose map at the end. reverse groups copyable parameters
 * by their owning filter id and hands the rest to onConvertTargetParamsToLocalParams.
 */
package com.talravel.aidata.utils.sync.recover

import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue

abstract class BaseSyncRecover : ISyncRecover {

    /**
     * Filled once during init, and every copy and reverse lookup reads it.
     */
    private val mDirectCopyTable = DirectCopyTable()

    /**
     * During recover, values with these keys go to the recover_extra_params side map instead of
     * straight into the choose map.
     */
    private val mRecoverExtraParamsKeyTable = mutableListOf<String>()

    /**
     * The subclass hook runs while the base constructor is executing, before any subclass property
     * initializers run.
     */
    init {
        //build DirectCopyTable
        buildChooseDirectionCopyTable(mDirectCopyTable)

        //build extras params table
        with(mRecoverExtraParamsKeyTable) {
            add("zy_root_category_name")
            add("zy_category_name_list")
            add("zy_taobao_new_tag")
            add("zy_taobao_hot_tag")
            add("zy_pre_sale_type")
            add("zy_category_info")
            add("zy_root_category_all_list")
            add("zy_color")
            add("zy_style_list")
            add("zy_texture_info")
            add("zy_material_info")
            add("zy_auxiliary_info")
            add("zy_technology_info")
            add("zy_collar_info")
            add("zy_contour")
            add("zy_sleeve_length")
            add("zy_sleeve_type")
            add("zy_is_team_group")
            add("zy_on_sale_time")
            add("zy_first_on_sale_time")
            add("zy_post_time")
            add("zy_include_time")
            add("zy_statistics_time")
            add("zy_rank_time")
            add("zy_on_sale_time_v2")
            add("zy_first_on_sale_time_v2")
            add("zy_post_time_v2")
            add("zy_include_time_v2")
            add("zy_statistics_time_v2")
            add("zy_rank_time_v2")
        }
    }

    /**
     * build DirectCopyTable
     * for build Choose path
     *
     * @param table: filter direct copy item collection
     */
    abstract fun buildChooseDirectionCopyTable(table: DirectCopyTable)

    /**
     * convert not direct copy filter item collection to target params
     *
     * @param list: not direct copy filter item collection
     * @param resultParams: target params as return
     */
    abstract fun onConvertOuterLocalFilterParamsToTargetParams(list: List<SyncFilterItem>, resultParams: MutableMap<String, Any?>)

    /**
     * convert local params to target params
     *
     * @param data: not direct copy filter item collection
     * @param resultParams: choose params as return
     */
    abstract fun onConvertLocalChooseParamsToTargetParams(data: List<SyncFilterItem>, resultParams: MutableMap<String, Any?>)

    /**
     * The order matters: direct copy runs first so the remaining items are known, then both
     * subclass converters run, then the choose map is attached and the extras are merged, so
     * extras written by either converter are included.
     */
    override fun recover(data: List<SyncFilterItem>): Map<String, Any?> {
        val resultParams = mutableMapOf<String, Any?>()

        val chooseParam = mutableMapOf<String, Any?>()
        val copySyncFilterItemList = recoverChooseCopyParams(data, chooseParam, resultParams)

        // subtract yields a set, so duplicate items in data reach the converters once, in
        // first-seen order; an item matched by the copy table is left out even if only some of its
        // values were copied.
        val outerSyncFilterItemList = data.subtract(copySyncFilterItemList).toList()
        //convert outer(not direct copy) to target params
        onConvertOuterLocalFilterParamsToTargetParams(outerSyncFilterItemList, resultParams)

        onConvertLocalChooseParamsToTargetParams(outerSyncFilterItemList, chooseParam)
        resultParams[ApiConstants.CHOOSE_PARAMS] = chooseParam

        //add extras params
        (resultParams["recover_extra_params"] as? Map<String, Any?>)?.let {
            // The side map also stays in resultParams under recover_extra_params.
            chooseParam.putAll(it.toNotNullValueMap())
        }

        return resultParams
    }

    /**
     * @return recovered filter item collection list
     */
    private fun recoverChooseCopyParams(data: List<SyncFilterItem>, chooseParams: MutableMap<String, Any?>, resultParams: MutableMap<String, Any?>): List<SyncFilterItem> {
        // Example: a table entry ("price", "min_price", "max_price") and an item whose id or
        // alternative id is "price" holding min_price=10 give chooseParams["min_price"]=10.
        val copyFilterItemList = mutableListOf<SyncFilterItem>()
        mDirectCopyTable.getCopyList().forEach { copyItem ->
            val key = copyItem.filterId
            // Only the first matching item is taken for each table entry; an item that matches two
            // entries is added twice and rewrites the same keys.
            data.find { filter ->
                filter.id == key || filter.getAlternativeIds().contains(key)
            }?.let {
                copyFilterItemList.add(it)
            }
        }

        copyFilterItemList.forEach { filterItem ->
            filterItem.getValues().forEach { filterItemValue ->
                if (hasParamsInCopyTable(filterItemValue, filterItem)) {
                    // Extra keys are stored even when their value is null, while other keys are
                    // copied only when non-null.
                    if (mRecoverExtraParamsKeyTable.contains(filterItemValue.key)) {
                        getRecoverExtraParams(resultParams)[filterItemValue.key] = filterItemValue.value
                    } else {
                        filterItemValue.value?.let {
                            chooseParams[filterItemValue.key] = it
                        }
                    }
                }
            }
        }

        return copyFilterItemList
    }

    /**
     * Finds which table entry governs the item: its own id if listed, otherwise the first of its
     * alternative ids that is listed, otherwise none, which gives false. It then checks that the
     * value's key is one of that entry's parameter names.
     */
    private fun hasParamsInCopyTable(filterItemValue: SyncFilterItemValue, syncFilterItem: SyncFilterItem): Boolean {
        val hasKeyInCopyTable = mDirectCopyTable.getFilterIdList().contains(syncFilterItem.id)
        val curFilterIdInTable = if (hasKeyInCopyTable) {
            syncFilterItem.id
        } else {
            val list = syncFilterItem.getAlternativeIds().intersect(mDirectCopyTable.getFilterIdList())
            if (list.isNotEmpty()) {
                list.first()
            } else {
                ""
            }
        }
        return if (curFilterIdInTable.isBlank()) {
            false
        } else {
            mDirectCopyTable.getParams(curFilterIdInTable)
                    .contains(filterItemValue.key)
        }
    }

    /**
     * Example: with the price entry above, {min_price: 10, sort: 1} yields {price:
     * [min_price=10]}, and {sort: 1} is passed to the subclass.
     */
    override fun reverse(params: Map<String, Any?>): Map<String, List<SyncFilterItemValue>> {
        val reverseSyncFilterParams = mutableMapOf<String, MutableList<SyncFilterItemValue>>()

        val copyReversedParamsKeyList = reverseCopyParams(params, reverseSyncFilterParams)

        // Null-valued keys and keys the table does not list fall through to the subclass converter
        // along with every other entry that was not copied.
        val outerParamsKeyList = mutableMapOf<String, Any?>()
        //find no direct copy
        params.entries.forEach { e ->
            if (copyReversedParamsKeyList.containsKey(e.key).not()) {
                outerParamsKeyList[e.key] = e.value
            }
        }

        onConvertTargetParamsToLocalParams(outerParamsKeyList, reverseSyncFilterParams)
        return reverseSyncFilterParams
    }

    private fun reverseCopyParams(params: Map<String, Any?>, resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>): Map<String, Any?> {
        val reversedKeyList = mutableMapOf<String, Any?>()
        // A parameter listed under several entries is grouped under the first entry that lists it.
        params.forEach { e ->
            //check exists
            if (e.value == null || mDirectCopyTable.containParams(e.key).not()) {
                return@forEach
            }

            //direct copy
            val originFilterId = mDirectCopyTable.getFilterIdByParamName(e.key) ?: return@forEach
            val item = SyncFilterItemValue(e.key, e.value)
            resultMap.getOrPut(originFilterId, { mutableListOf() })
                    .run {
                        add(item)
                    }
            //put
            reversedKeyList[e.key] = e.value
        }
        return reversedKeyList
    }

    /**
     * convert target response param to local params
     *
     * @param params: target param which extract by reverse function
     * @param resultMap: local params as return
     */
    abstract fun onConvertTargetParamsToLocalParams(params: Map<String, Any?>, resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>)

    /**
     * Creates the side map on first use and stores it in resultParams, so later writes land there
     * and recover can merge them into the choose map.
     */
    fun getRecoverExtraParams(resultParams: MutableMap<String, Any?>): MutableMap<String, Any?> {
        return resultParams["recover_extra_params"] as? MutableMap<String, Any?>
                ?:
                mutableMapOf<String, Any?>()
                        .also {
                            resultParams["recover_extra_params"] = it
                        }
    }
}
