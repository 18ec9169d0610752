/*
 * Wraps another IParamsConvert and routes every conversion by item type. If the registered
 * converter list has an entry for the type, that converter handles the call; otherwise the wrapped
 * target does. The target's onRegisterFilterItemParamsConvert fills the list once, on the first
 * call to initConfig or buildFilterItemTypeParamsMap. The type-to-keys map always belongs to the
 * target, so building lets the target fill it first. Each registered converter then adds only the
 * types that are still missing.
 */
package com.talravel.filter_ease.core.mapper.params_covert

import com.talravel.filter_ease.core.base.impl.CommonParamsConvert
import com.talravel.filter_ease.core.base.impl.IParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class ProxyParamsConvert constructor(val target: IParamsConvert) : CommonParamsConvert() {
    /**
     * Guards the one-time registration. The flag is set even when the target registers nothing, so
     * registration is never retried.
     */
    private var isFilterItemParamsCovertListPrepared: Boolean = false
    private val mFilterItemParamsConvertList: FilterItemParamsConvertList = FilterItemParamsConvertList()

    /**
     * Adds nothing here, because the keys come from the target and from registered converters
     * during buildFilterItemTypeParamsMap.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
    }

    override fun initConfig() {
        // The converter list is prepared before the target's own initConfig runs.
        initFilterItemParamsCovertList()
        target.initConfig()
    }

    private fun initFilterItemParamsCovertList() {
        if (isFilterItemParamsCovertListPrepared) {
            return
        }
        // Registration fills only an empty list, so converters are never registered into it twice.
        if (mFilterItemParamsConvertList.isEmpty()) {
            target.onRegisterFilterItemParamsConvert(mFilterItemParamsConvertList)
        }
        isFilterItemParamsCovertListPrepared = true
    }

    override fun buildFilterItemTypeParamsMap() {
        initFilterItemParamsCovertList()
        // The target builds first, so its keys for a type take precedence over those of a
        // registered converter.
        target.buildFilterItemTypeParamsMap()
        mFilterItemParamsConvertList.batchOperate {
            // A converter injects its keys only when its type is absent from the target's map.
            if (!getFilterItemTypeParamsMap().containKey(it.getFilterItemType())) {
                it.onInjectFilterValueMap(getFilterItemTypeParamsMap())
            }
        }
    }

    /**
     * Every read and write of the type-to-keys map goes through the target, so the proxy keeps no
     * copy of its own.
     */
    override fun getFilterItemTypeParamsMap(): FilterItemTypeParamsMap {
        return target.getFilterItemTypeParamsMap()
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // The lookup uses entity.itemType_2, and null means no converter is registered for that
        // type. Before initConfig or buildFilterItemTypeParamsMap has run, the list is empty, so
        // every call falls through to the target.
        val convert: BaseFilterItemParamsConvert? =
            mFilterItemParamsConvertList.get(itemType = entity.itemType_2)
        // Types without a registered converter go to the target with the same arguments and the
        // same result map.
        if (convert == null) target.convert(entity, selectChildItem, resultMap)
        else convert.convert(entity, selectChildItem, resultMap)
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        val convert: BaseFilterItemParamsConvert? =
            mFilterItemParamsConvertList.get(itemType = entity.itemType_2)
        if (convert == null) target.convertMultiLevel(entity, selectChildItem, resultMap)
        else convert.convertMultiLevel(entity, selectChildItem, resultMap)
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, *>,
        resultList: MutableList<String>
    ) {
        // This overload looks up the converter by the itemType argument rather than by an entity.
        val convert: BaseFilterItemParamsConvert? = mFilterItemParamsConvertList.get(itemType = itemType)
        if (convert == null) target.reverseConvert(itemType, paramsMap, resultList)
        else convert.reverseConvert(itemType, paramsMap, resultList)
    }

    override fun reverseConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        val convert: BaseFilterItemParamsConvert? =
            mFilterItemParamsConvertList.get(itemType = entity.itemType_2)
        if (convert == null) target.reverseConvert(paramsMap, entity, resultList)
        else convert.reverseConvert(paramsMap, entity, resultList)
    }

    override fun reverseMultiLevelConvert(
        itemType: String,
        paramsMap: Map<String, *>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        val convert: BaseFilterItemParamsConvert? = mFilterItemParamsConvertList.get(itemType = itemType)
        if (convert == null) target.reverseMultiLevelConvert(itemType, paramsMap, resultList)
        else convert.reverseMultiLevelConvert(itemType, paramsMap, resultList)
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        val convert: BaseFilterItemParamsConvert? =
            mFilterItemParamsConvertList.get(itemType = entity.itemType_2)
        if (convert == null) target.reverseMultiLevelConvert(paramsMap, entity, resultList)
        else convert.reverseMultiLevelConvert(paramsMap, entity, resultList)
    }

    /**
     * Returns the chosen side's placeholder value, null included, without further processing.
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>): Any? {
        val convert: BaseFilterItemParamsConvert? =
            mFilterItemParamsConvertList.get(itemType = entity.itemType_2)
        return if (convert == null) target.reversePlaceHolderConvert(paramsMap, entity)
        else convert.reversePlaceHolderConvert(paramsMap, entity)
    }
}
