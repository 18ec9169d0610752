/*
 * Builds an AssociateRuleValue for a filter entity from the item types its affected rule names.
 * Types found in the attached origin list are read from those entities' current selections; the
 * rest are rebuilt by reverse-converting the stored request params. attachOriginList must run
 * first: without it the inner pass returns at once, no conversion runs and extra values are
 * skipped, though the outer hooks still get empty results. Subclasses fill the value through the
 * abstract hooks, which are called in order: inner, outer, then extra values.
 */
package com.talravel.filter_ease.core.record

import com.talravel.filter_ease.core.base.impl.IParamsConvert
import com.talravel.filter_ease.core.model.AssociateRuleValue
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

/**
 *
 * <b> 筛选项数据缓存的帮助类抽象 </b>
 *
 *
 *
 * 用于更方便的帮助关联规则处理.
 *
 *
 */
abstract class BaseAssociatedRecordHelper :IAssociatedRecord{
    /**
     * Protected so subclass hooks can read the converter and request params set by
     * attachOriginList.
     */
    protected var mParamsConvert: IParamsConvert? = null
    protected var mRequestParams: Map<String, Any>? = null
    private var mOriginList: List<FilterEntity<*>>? = null

    /**
     * Each call replaces all three stored references; no copies are taken.
     */
    fun attachOriginList(originList: List<FilterEntity<*>>,
                         paramsConvert: IParamsConvert,
                         requestParams: Map<String, Any>) {
        mOriginList = originList
        mParamsConvert = paramsConvert
        mRequestParams = requestParams
    }


    /**
     * 是否已经是前面的顶级菜单了
     */
    @Deprecated("暂时作废")
    open fun isRecommendByFirstLevel(itemType: String): Boolean {
        return false
    }


    /**
     * 获取在关联规则之外的其它的额外值
     * @return 需要额外获取的参数名列表
     */
    open fun shouldGetExtraValue(itemType: String): List<String> {
        // Default asks for no extra params, so onProcessOtherExtraValue is never reached unless a
        // subclass overrides this.
        return emptyList()
    }

    /**
     * Visits only cached entities whose itemType_2 is in the list. A single-level entity passes
     * the name of its first selected child that is not the unlimited choice, or an empty string. A
     * multi-level entity passes that first child's name and its own selected children's names;
     * both are null when no such child exists.
     */
    private fun obtainInnerAssociateRuleValue(itemTypeList: List<String>, ruleValue: AssociateRuleValue) {
        val caches = mOriginList ?: return
        val itemTypeHits = caches.filter {
            return@filter itemTypeList.contains(it.itemType_2)
        }
        if (itemTypeHits.isNullOrEmpty()) return

        for (cache in itemTypeHits) {
            if (!cache.hasMultiLevel()) {
                val childItemName = cache.selectChildItem.filter {
                    !it.checkIsUnLimit()
                }.map {
                    return@map it.itemName
                }.firstOrNull() ?: ""

                onProcessSingleLevelInnerRule(cache, childItemName, ruleValue)
            } else {

                val selectSubTypeName = cache.selectChildItem.firstOrNull {
                    !it.checkIsUnLimit()
                }

                // Sorted ascending so the hook sees the same list whatever order was selected,
                // e.g. b, a gives a, b.
                val selectSubChildItems = selectSubTypeName?.selectChildItem?.map {
                    it.itemName
                }?.sortedWith { o1, o2 ->
                    compareValues(o1, o2)
                }

                onProcessMultiLevelInnerRule(
                    cache,
                    selectSubTypeName?.itemName,
                    selectSubChildItems,
                    ruleValue
                )
            }
        }
    }

    /**
     * The subclass decides per item type whether the request params are read back as a multi-level
     * map or a flat list. Missing params act as an empty map; with no converter set, the hook
     * still runs with an empty map or list.
     */
    private fun obtainOuterAssociateRuleValue(itemTypeList: List<String>, ruleValue: AssociateRuleValue) {
        if (itemTypeList.isEmpty()) return

        val params = mRequestParams ?: emptyMap<String, Any>()

        for (itemType in itemTypeList) {
            if (isTriggerByMultiLevelOuterFilterEntity(itemType)) {
                val resultMap = linkedMapOf<String, MutableList<String>>()
                mParamsConvert?.reverseMultiLevelConvert(
                    itemType,
                    params,
                    resultMap
                )
                onProcessMultiLevelOuterRule(
                    itemType,
                    resultMap,
                    ruleValue
                )

            } else {
                val resultList = arrayListOf<String>()
                mParamsConvert?.reverseConvert(
                    itemType,
                    params,
                    resultList
                )
                onProcessSingleLevelOuterRule(
                    itemType,
                    resultList,
                    ruleValue
                )
            }
        }
    }

    /**
     * Example: rule types A, B, C with origin types B, D sends B to the inner pass and A, C to the
     * outer pass. Returns null when the filled value reports isNull(), otherwise the value itself.
     */
    fun obtainAssociateRuleValue(entity: FilterEntity<*>): AssociateRuleValue? {
        val associateRuleValue = AssociateRuleValue()

        // 关联规则
        val itemTypeList = entity.affectedRule.itemTypeList
        val filterEntityList = mOriginList?.map {
            it.itemType_2
        } ?: emptyList()

        //第一个部分：关联项中一些是自定义筛选项(本项)里的,但是它们处于不同的级别：可能在第一级，可能在第二级菜单
        val filterItemTypes = filterEntityList.intersect(itemTypeList).toList()
        obtainInnerAssociateRuleValue(filterItemTypes, associateRuleValue)

        //第二个部分：关联项中一些项处于不在缓存中的组件中，可能还处于其它的栈里
        obtainOuterAssociateRuleValue(
            itemTypeList.subtract(filterItemTypes).toList(),
            associateRuleValue
        )

        processOtherExtraValue(entity.itemType_2, associateRuleValue)

        return if (associateRuleValue.isNull()) null else associateRuleValue
    }

    /**
     * Each extra param name is handed to the hook once per occurrence, and only when request
     * params are present and non-empty.
     */
    private fun processOtherExtraValue(itemType: String, associateRuleValue: AssociateRuleValue) {
        val paramsNames = shouldGetExtraValue(itemType)
        if (paramsNames.isNotEmpty()) {
            val requestParams = mRequestParams
            if (!requestParams.isNullOrEmpty()) {
                for (item in paramsNames) {
                    onProcessOtherExtraValue(
                        item,
                        requestParams,
                        associateRuleValue
                    )
                }
            }
        }
    }

    /**
     * 对于内部筛选项中的关联规则查找
     * @param entity    关联的内部筛选项
     */
    abstract fun onProcessSingleLevelInnerRule(
        entity: FilterEntity<*>,
        selectName: String,
        ruleValue: AssociateRuleValue
    )

    /**
     * 对于内部筛选项中的多级项的关联规则查找
     * @param entity     关联的内部筛选项
     */
    abstract fun onProcessMultiLevelInnerRule(
        entity: FilterEntity<*>,
        first: String?,
        second: List<String>?,
        ruleValue: AssociateRuleValue
    )


    /**
     * 判断是否是多级筛选项的itemType
     * @param itemType  筛选项的参数名
     * @return 是否为多级筛选项
     */
    abstract fun isTriggerByMultiLevelOuterFilterEntity(itemType: String): Boolean

    /**
     * 对于外部筛选项中的多级项的关联规则查找
     * @param outItemType 此项的itemType
     * @param resultMap   外部筛选项
     */
    abstract fun onProcessMultiLevelOuterRule(
        outItemType: String,
        resultMap: Map<String, List<String>>,
        ruleValue: AssociateRuleValue
    )

    /**
     * 对于外部筛选项中的关联规则查找
     * @param outItemType 此项的itemType
     * @param resultList  此项的筛选项列表
     */
    abstract fun onProcessSingleLevelOuterRule(
        outItemType: String,
        resultList: List<String>,
        ruleValue: AssociateRuleValue
    )

    abstract fun onProcessOtherExtraValue(
        paramsName: String,
        requestParams: Map<String, Any>,
        ruleValue: AssociateRuleValue
    )


}
