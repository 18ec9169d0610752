/*
 * Models one filter entry whose options are either a flat list or parent groups holding
 * second-level children, and keeps their selection state, a recommended quick-pick list and a
 * classification of the rule that affects it. Every selection change goes through
 * updateSelectByNameCollection, which first clears all states, then applies the given names, then
 * falls back to defaults: the unlimited entry, an "A-B" default name, or the first child.
 * refreshChildItem swaps in new data through the childItems setter, which marks the data finished
 * and clean, and then re-applies the default selection. Recommendations are built in
 * mRecommendList: a set* call clears and fills it, and an appendDefault* call extends it.
 * parseRule turns affectedRule into entityRuleType. A top-level factory builds the Any-typed
 * entry.
 */
package com.talravel.filter_ease.core.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.common.utils.template.resetSelectState
import com.talravel.aidata.common.utils.template.singleSelect
import com.talravel.filter_ease.core.support.ext.checkIsUnLimit
import com.talravel.filter_ease.core.support.ext.getParentItemByChildItemName

/**
 * 筛选条目数据模型，支持单层和多层（一级-二级）选项
 */
open class FilterEntity<T : Any>(
    var layoutType: FilterLayoutType,
    // MultiItemEntity.getItemType() returns the view type, so this getter gets another JVM name
    @get:JvmName("getFilterItemType")
    val itemType: String, var groupName: String,
    childItems: List<FilterChildItem<T>>? = emptyList(),
    /**
     * 默认选中childItems的名称
     */
    var defaultSelectName: String = "不限",
    isExpand: Boolean = false, var displayName: String = defaultSelectName,
    var affectedRule: AssociateRule = AssociateRule.ALWAYS_SHOW,
    /**
     * 是否需要记录当前选中值
     */
    var isRecord: Boolean = false, var uiOption: UIOptionBean = UIOptionBean(),
    var pendingRequest: Boolean = false,
    var affectByList: List<String>? = null,
    /**
     * 没有选中的时候，true：默认选第一个，false：选中defaultSelectName对应的条目
     */
    var defaultSelectFirstWhenNoSelect: Boolean = false,
    var canSelectFirstLevel: Boolean = false,
    var filterGroupName: String = "",
    //强制推荐使用
    var forceRecommend: Boolean = false,
) : MultiItemEntity {

    companion object {
        const val SIGNER_RENAME_SAME_NAME = "&#&#*+-()））（）"
        const val RECORD_COUNT = 15
        const val NOT_RECORD_ITEM_MAX_NUM = 18
        /**
         * Threshold shared by the recommendation code: records are used only when there are more
         * than 9 children, the flat expand-more entry appears only above 9, and a lone two-level
         * group needs at least 9 children for one.
         */
        const val NOT_RECORD_ITEM_MIN_NUM = 9
        /**
         * updateSelectByName treats this name as the custom entry and resolves it to a real option
         * or parent first.
         */
        const val TYPE_CHILD_ITEM_PLACEHOLDER = "自定义"

    }

    var id: Int = 0

    /**
     * 筛选项类型（即 [itemType]），参数转换、记录和排序都用它做 key
     */
    val itemType_2: String
        get() = itemType

    /**
     * 选中的条目，见 [getSelectChildItem]
     */
    val selectChildItem: List<FilterChildItem<T>>
        /**
         * Without the JvmName, this getter would get the same JVM signature as the
         * getSelectChildItem() function and fail to compile; the same holds for the count getter
         * below.
         */
        @JvmName("selectChildItemList")
        get() = getSelectChildItem()

    /**
     * 选中条目的数量，见 [getSelectChildItemNum]
     */
    val selectChildItemNum: Int
        @JvmName("selectChildItemCount")
        get() = getSelectChildItemNum()

    /**
     * 自定义条目，见 [getCustomChildItem]
     */
    val customChildItem: FilterChildItem<T>?
        @JvmName("customChildItemOrNull")
        get() = getCustomChildItem()

    //是否受内部筛选规则影响而发生变化了 true：改变了，false：没有改变
    var isDependentInternalRuleChanged: Boolean = false

    /**
     * 外部参数是否改变
     */
    var isOuterParamsChanged: Boolean = false

    //填充列表数据时的动态布局
    internal var dynamicLayout: FilterLayoutType = FilterLayoutType.NULL


    //缓存二级是否支持不限
    private var isSecondLevelSupportUnLimit: Boolean? = null

    /**
     * Filled in a fixed order. setRecommendList or setRecommendMultiLevelList clear it first, and
     * appendDefaultList or appendDefaultMultiLevelList only add to it, so calling an append twice
     * duplicates entries. In multi-level mode each entry is a cloned group carrying one child.
     */
    val mRecommendList = mutableListOf<FilterChildItem<T>>()

    /**
     * 处理顺序，默认给较大的数
     */
    var processOrder = Int.MAX_VALUE
    /**
     * Written only by parseRule; it stays AFFECT_BY_NO_RULE until parseRule runs.
     */
    var entityRuleType: EntityRuleType = EntityRuleType.AFFECT_BY_NO_RULE

    /**
     * 数据请求状态
     */
    var dataState: DataState = DataState.INITER

    /**
     * The childItems setter moves the state to FINISH, and isDataPrepared requires FINISH.
     */
    enum class DataState(desc: String) {
        INITER("初始状态，未设置数据"),
        REQUESTING("请求数据中"),
        FINISH("数据请求完成")
    }

    /**
     * parseRule collapses the set of collected kinds into one value; when both outer and inner
     * kinds are present, the result is AFFECT_BY_MIX_RULE.
     */
    enum class EntityRuleType(desc: String) {
        AFFECT_BY_NO_RULE("不受任何规则影响"),
        AFFECT_ONLY_BY_OUTER_RULE("只受外部规则影响"),
        AFFECT_ONLY_BY_INNER_RULE("只受内部规则影响"),
        AFFECT_BY_MIX_RULE("同时受外部和内部规则影响"),
    }

    /**
     * 数据是否已失效
     */
    var isDataDirty: Boolean = false

    /**
     * 是否使用动态布局
     */
    internal var isDynamicLayout: Boolean = false

    /**
     * A null constructor argument becomes an empty list. The initializer writes the backing field
     * directly, so items given to the constructor leave dataState at INITER and isDataPrepared
     * false until the property is assigned again.
     */
    open var childItems: List<FilterChildItem<T>> = childItems ?: emptyList()
        set(value) {
            field = value
            // The cached second-level flag is derived from this list, so it must be dropped
            // whenever the list is replaced.
            isSecondLevelSupportUnLimit = null
            dataState = DataState.FINISH
            isDataDirty = false
        }
    /**
     * Like childItems, the initializer bypasses the setter, so a forceExpand layout built with
     * isExpand=false reads false until the property is assigned.
     */
    open var isExpand: Boolean = isExpand
        set(value) {
            //强制展开的布局始终展开
            if (layoutType.forceExpand) {
                field = true
            } else {
                field = value
            }
        }

    /**
     * The adapter view type is the enum ordinal, so reordering the FilterLayoutType constants
     * changes the view types.
     */
    override fun getItemType(): Int {
        return layoutType.ordinal
    }


    /**
     * 返回选中的条目
     */
    open fun getSelectChildItem(): List<FilterChildItem<T>> {
        // In multi-level mode the result is the parent groups that have any selected child, not
        // the children themselves.
        val list = if (!hasMultiLevel()) {
            //单层
            childItems.getSelectItem()
        } else {
            //多层
            childItems.filter { it.selectChildItem.isNotEmpty() }
        }
        return list
    }

    fun getLeafNodeSelectChildItem(): FilterChildItem<*>? {
        // Returns the first selected child of the first selected parent, or null when nothing is
        // selected.
        return getSelectChildItem().firstOrNull()?.selectChildItem?.firstOrNull()
    }

    /**
     * In multi-level mode this sums the selected children of the selected parents. Example:
     * unlimited→[unlimited] plus A→[a1, a2] gives 2, because the first pair is skipped.
     */
    open fun getSelectChildItemNum(): Int {
        if (!hasMultiLevel()) {
            //单层
            return childItems.getSelectItem().size
        } else {
            //多层，不统计只选中了不限子项的一级不限
            return childItems.filter {
                if (it.selectChildItem.isNotEmpty()) {
                    // Skips an unlimited parent whose only selected child is also unlimited, so
                    // the pure "no limit" choice counts as zero.
                    if (it.checkIsUnLimit() && it.selectChildItem.size == 1) {
                        it.selectChildItem.firstOrNull()?.checkIsUnLimit() != true
                    } else {
                        true
                    }
                } else {
                    false
                }
            }.sumOf { it.selectChildItem.size }
        }
    }

    fun resetChildItemSelectState() {
        // Children are cleared group by group; items that are not groups get only the top-level
        // reset below.
        if (hasMultiLevel()) {
            childItems.forEach {
                if (it is FilterChildItemGroup<*, *>) {
                    it.children?.resetSelectState()
                }
            }
        }
        childItems.resetSelectState()
    }

    /**
     * 将选中列表恢复默认值，通常是全部
     * 清空childItems中item的选中状态
     */
    open fun reset(resetExpandState: Boolean = true) {
        // Multi-level reset passes isReset=true, so an "A-B" defaultSelectName is applied even
        // when the first level has an unlimited entry.
        if (!hasMultiLevel()) {
            //单层
            updateSelectByName(defaultSelectName)
        } else {
            //多层
            updateSelectByNameCollection(null, true)
        }

        // Runs only when the custom item already holds data. An InputNumberBean is kept but its
        // bounds are cleared; any other item type is dropped to null.
        if (hasCustomChildItem()) {
            getCustomChildItem()?.item?.let {
                if (it is InputNumberBean) {
                    it.minNumber = null
                    it.maxNumber = null
                } else {
                    getCustomChildItem()?.item = null
                }
            }
        }
        if (resetExpandState) {
            isExpand = false
        }
    }

    fun updateSelectByName(name: String) {
        var fixName = name
        if (name == FilterEntity.TYPE_CHILD_ITEM_PLACEHOLDER) {
            // Flat date list: if a non-custom option has the same start and end dates as the
            // custom date, that option is selected by its desc; otherwise the placeholder name
            // itself is selected.
            if (!hasMultiLevel() && childItems.firstOrNull()?.item is DateBean) {
                //自定义日期和已有日期选项相同时，选中已有选项
                val dateBean = getCustomChildItem()?.item as? DateBean
                val item =
                    childItems.firstOrNull { (it.item as? DateBean)?.startDate == dateBean?.startDate && (it.item as? DateBean)?.endDate == dateBean?.endDate && !it.isCustomItem }
                if (item != null) {
                    fixName = (item.item as DateBean).desc
                }
                updateSelectByNameCollection(listOf(fixName))
                return
            }
            // Multi-level: the parent that owns the placeholder child is found and the selection
            // becomes {parent:[name]}. If no parent matches, the map is empty and the defaults
            // apply.
            if (hasMultiLevel()) {
                val parentItem =
                    getParentItemByChildItemName(childItems, name)
                val selectMap = mutableMapOf<String, List<String>>()
                if (parentItem != null) {
                    selectMap[parentItem.itemName] = listOf(name)
                }
                updateSelectByNameCollection(selectMap)
                return
            }
        }
        // In multi-level mode a List is not a Map, so the cast yields an empty map and only the
        // default selection is applied.
        updateSelectByNameCollection(listOf(name))
    }


    /**
     * 根据条目名称更新选中状态，单层传入list，多层传入map（一级名称 to 二级名称列表）
     */
    open fun updateSelectByNameCollection(newValue: Any?, isReset: Boolean = false) {
        //校验参数类型
        if (newValue != null && newValue !is List<*> && newValue !is Map<*, *>) {
            // Only a null, a List or a Map is accepted; anything else throws before any state is
            // touched.
            throw IllegalArgumentException("传入的值必须是list或者map")
        }
        // All states are cleared first, so each call replaces the selection rather than adding to
        // it.
        resetChildItemSelectState()
        if (hasMultiLevel()) {
            val firstUnLimitItem = childItems.firstOrNull { it.checkIsUnLimit() }
            //一级不限下只有一个不限子项时，默认值改为不限-不限
            if (firstUnLimitItem is FilterChildItemGroup<*, *>
                && firstUnLimitItem.children?.size == 1
                && firstUnLimitItem.children?.firstOrNull()?.checkIsUnLimit() == true
                && defaultSelectName.checkIsUnLimit()
            ) {
                // This overwrites defaultSelectName permanently, so later resets target the
                // unlimited child inside the unlimited group.
                defaultSelectName = "不限-不限"
            }

            // The cast is unchecked: key and value types are not verified, and a non-Map gives an
            // empty map.
            var newSelectedItemMap =
                newValue as? Map<String, List<String>> ?: emptyMap()
            // A default such as "A-B" splits into ["A", "B"] and becomes {A:[B]}, but only when no
            // names were passed and the first level has no unlimited entry (or this is a reset);
            // blank halves are ignored.
            val pair = defaultSelectName.split("-")
            if (
                newSelectedItemMap.isEmpty()
                && !defaultSelectName.checkIsUnLimit()
                && pair.size == 2
                && (isReset || !isFirstLevelSupportUnLimit())
            ) {
                //没有传入选中值时，按 一级-二级 格式的默认值选中
                val firstName = pair[0]
                val secondName = pair[1]
                if (firstName.isNotBlank() && secondName.isNotBlank()) {
                    newSelectedItemMap = mapOf(
                        firstName
                                to
                                listOf(secondName)
                    )
                }
            }
            val name = newSelectedItemMap.keys.firstOrNull()
            // Only the first key is inspected. If the map is empty or that key counts as
            // unlimited, the unlimited group's unlimited child is selected, or the group itself
            // when it has no such child. The method then returns; without an unlimited group,
            // execution continues below.
            if (newSelectedItemMap.isEmpty() || (name != null && name.checkIsUnLimit())) {
                if (name != null && name.checkIsUnLimit()
                    && newSelectedItemMap[name]?.firstOrNull()?.checkIsUnLimit() == true
                ) {
                    //传入的是不限-不限，选中一级不限下的不限子项
                    val unLimitChild =
                        (childItems.firstOrNull { it.checkIsUnLimit() } as? FilterChildItemGroup<T, Any?>)
                            ?.children
                            ?.firstOrNull { it.checkIsUnLimit() }
                    if (unLimitChild != null) {
                        unLimitChild.isSelected = true
                        return
                    }
                } else {
                    //没有有效的二级选中值，默认选中不限
                    val unLimitGroup = childItems.firstOrNull { it.checkIsUnLimit() } as? FilterChildItemGroup<T, Any?>
                    unLimitGroup?.children
                        ?.firstOrNull { it.checkIsUnLimit() }
                        ?.let {
                            it.isSelected = true
                            return
                        }
                    if (unLimitGroup != null) {
                        unLimitGroup.isSelected = true
                        return
                    }
                }
            }

            // Cleared as soon as any named parent is processed, so the fallback below runs only
            // when no key matched a parent.
            var defaultSelectFlag = true

            newSelectedItemMap.keys.toList().apply {
                // Parents are visited in childItems order. Child names that do not exist simply
                // leave that group unselected.
                childItems.filter { this.contains(it.itemName) }
                    .forEach { parentItem ->
                        val childItemNames = newSelectedItemMap[parentItem.itemName] ?: emptyList()
                        (parentItem as? FilterChildItemGroup<T, Any?>)?.children?.forEach {
                            it.isSelected = childItemNames.contains(it.itemName)
                            defaultSelectFlag = false
                        }
                        //二级没有选中时，默认选中第一个
                        if (parentItem.selectChildItem.isEmpty()
                            && ((this@FilterEntity.defaultSelectFirstWhenNoSelect) || ((parentItem as? FilterChildItemGroup<T, Any?>)?.isSupportUnLimit == true))
                        ) {
                            (parentItem as? FilterChildItemGroup<T, Any?>)?.children?.let {
                                it.singleSelect(0)
                            }
                            defaultSelectFlag = false
                        }
                    }
            }

            //走默认逻辑
            if (defaultSelectFlag) {
                // Selects index 0 of the top level, which is not necessarily the unlimited entry.
                if (isFirstLevelSupportUnLimit()) {
                    childItems.singleSelect(0)
                } else {
                    (childItems.firstOrNull() as? FilterChildItemGroup<T, Any?>)?.let {
                        // Parsed as (isSupportUnLimit && !canSelectFirstLevel) ||
                        // defaultSelectFirstWhenNoSelect.
                        if (it.isSupportUnLimit && !canSelectFirstLevel || defaultSelectFirstWhenNoSelect) {
                            it.children?.singleSelect(0)
                        }
                    }
                }
            }
        } else {
            // Flat mode selects by name membership; unknown names are ignored and duplicate names
            // have no extra effect.
            val nameList = newValue as? List<String> ?: emptyList<String>()
            childItems.forEach {
                it.isSelected = nameList.contains(it.itemName)
            }
            //没有选中的取默认选项的数据
            if (getSelectChildItem().isEmpty()) {
                (childItems.find { it.itemName == defaultSelectName }
                    ?: if (defaultSelectFirstWhenNoSelect) childItems.firstOrNull() else {
                        // If nothing is selected, the item named defaultSelectName is used, else
                        // the first item when the flag is set, else nothing.
                        null
                    })?.apply { this.isSelected = true } ?: return
            }
        }
    }

    open fun refreshChildItem(list: List<FilterChildItem<T>>) {
        // Assigning through the setter marks the data FINISH, clears isDataDirty and drops the
        // cached flag before the selection is reset.
        this.childItems = list
        if (!hasMultiLevel()) {
            updateSelectByName(defaultSelectName)
        } else {
            if (layoutType == FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL) {
                val list = this.childItems
                    .filter { it is FilterChildItemGroup<*, *> && it.isSupportUnLimit }
                // This stays true afterwards, which disables the isSupportUnLimit branch of the
                // default fallback in updateSelectByNameCollection.
                canSelectFirstLevel = true
            }
            // Passes isReset=false, so an "A-B" default applies only when the first level lacks an
            // unlimited entry.
            updateSelectByNameCollection(null)
        }
    }

    open fun setRecommendList(recordList: List<String>) {
        mRecommendList.clear()
        // Records are used only with more than 9 children. Matches are added in record order,
        // unknown names are skipped, and a name repeated in recordList is added twice.
        if (childItems.size > NOT_RECORD_ITEM_MIN_NUM && recordList.isNotEmpty()) {
            recordList.forEach { name ->
                childItems.find { it.itemName == name }?.let {
                    mRecommendList.add(it)
                }
            }
        }
    }

    /**
     * Example: with 12 children and remainInflateNum 5 and isAddDefaultList true, the list becomes
     * the unlimited item, the first 5 other children, and an expand-more entry (12 > 9), if the
     * layout supports one.
     */
    fun appendDefaultList(remainInflateNum: Int, isAddDefaultList: Boolean) {
        //检查是否含有全部选项即不限，自动添加到推荐首位
        this.childItems.find { it.checkIsUnLimit() }?.let {
            // The unlimited item always goes to the front, ahead of any recorded items.
            mRecommendList.add(0, it)
        }
        var appendExpandMore = false
        if (isAddDefaultList) {
            appendExpandMore = childItems.size > NOT_RECORD_ITEM_MIN_NUM
            mRecommendList.addAll(
                childItems.filter { !it.checkIsUnLimit() }
                    .take(remainInflateNum)
            )
        } else {
            // Children already recommended by name are excluded, and expand-more is always
            // requested in this branch.
            val recordNameList = mRecommendList.map { it.itemName }
            mRecommendList.addAll(
                childItems.filter {
                    !recordNameList.contains(it.itemName) && !it.checkIsUnLimit()
                }.take(remainInflateNum)
            )
            appendExpandMore = true
        }
        if (appendExpandMore && layoutType.isSupportExpandMore) {
            //添加展开更多按钮
            mRecommendList.add(
                FilterChildItem(
                    this@FilterEntity.uiOption.expandMoreText,
                    null,
                    isExpandMore = true
                )
            )
        }

    }

    fun setRecommendMultiLevelList(recordList: List<FilterRecordInfo>) {
        //根据记录恢复二级推荐列表
        mRecommendList.clear()
        // Each record becomes a cloneObj copy of its parent whose children are only the recorded
        // child; a record that does not match both levels is skipped.
        recordList.forEach { info ->
            val parent =
                childItems.find { child -> child.itemName == info.levelFirstValue } as? FilterChildItemGroup<T, Any?>
            parent?.let {
                val find = parent.children?.find { child -> child.itemName == info.levelSecondValue }
                find?.let {
                    val newParent = parent.cloneObj()
                    newParent.children = listOf(it)
                    mRecommendList.add(newParent)
                }
            }
        }
    }
    fun getCustomChildItem(): FilterChildItem<T>? {
        return childItems.find { it.isCustomItem }
    }

    fun hasCustomChildItem(): Boolean {
        return childItems.find { it.isCustomItem } != null
    }

    fun appendDefaultMultiLevelList(remainInflateNum: Int, levelFirst: String) {
        // Second-level names already recommended are collected so that the same child is not added
        // twice.
        val levelSecondValue =
            mRecommendList.map { (it as? FilterChildItemGroup<T, Any?>)?.children?.firstOrNull()?.itemName }
        var parent =
            childItems.find { child -> (child.itemName == levelFirst) && levelFirst.isNotBlank() }
        // Without a matching nonblank levelFirst, the first parent that does not count as
        // unlimited is used.
        if (parent == null) {
            parent = childItems.find { child -> !child.checkIsUnLimit() }
        }
        //取第二级数据
        (parent as? FilterChildItemGroup<T, Any?>)?.let { group ->
            mRecommendList.addAll(
                group.children?.filter { !levelSecondValue.contains(it.itemName) && !it.checkIsUnLimit() }
                    ?.map { parentChildItem ->
                        val newParent = group.cloneObj()
                        newParent.children = listOf(parentChildItem)
                        newParent
                    }?.take(remainInflateNum)
                    ?: emptyList()
            )
        }
        //仅有一个一级选项的二级展开列表，子项达到9个才出现展开更多按钮

        var appendExpandMore = true
        // For this layout with at most one parent, expand-more appears only when that parent has
        // at least 9 children.
        if (layoutType == FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST && childItems.size <= 1) {
            val size = (childItems.firstOrNull() as? FilterChildItemGroup<T, Any?>)?.children?.size ?: 0
            appendExpandMore = size >= FilterEntity.NOT_RECORD_ITEM_MIN_NUM
        }
        if (appendExpandMore) {
            val firstItem = childItems.firstOrNull { child -> !child.checkIsUnLimit() }
            if (firstItem != null) {
                // The expand-more entry is a copy of the first non-unlimited parent holding a copy
                // of its first non-unlimited child, renamed to expandMoreText. If there is no such
                // child, the parent copy is added unchanged.
                val newP = firstItem.cloneObj() as FilterChildItemGroup<T, Any?>
                val newChild =
                    (firstItem as FilterChildItemGroup<T, Any?>).children?.firstOrNull { child -> !child.checkIsUnLimit() }
                        ?.cloneObj()
                newChild?.itemName = uiOption.expandMoreText
                newChild?.isExpandMore = true
                if (newChild != null) {
                    newP.groupName = newChild.itemName
                    newP.children = listOf(newChild)
                }
                mRecommendList.add(newP)
            }
        }
        //走默认逻辑添加一个列表默认的不限选项到推荐第一个位置
        val unLimitItem =
            childItems.find { it.checkIsUnLimit() } as? FilterChildItemGroup<T, Any?>? ?: return
        // A group with a single child that supports unlimited is inserted as it is; otherwise a
        // copy is inserted whose only child is the original unlimited group.
        if (unLimitItem.children?.size == 1 && unLimitItem.isSupportUnLimit) {
            mRecommendList.add(0, unLimitItem)
        } else {
            mRecommendList.add(0, unLimitItem.cloneObj().also {
                it.children = listOf(unLimitItem)
            })
        }
    }

    fun resetRecommendList() {
        mRecommendList.clear()
    }

    fun isAssociateBy(itemType: String): Boolean {
        return itemType in affectedRule.itemTypeList

    }

    /**
     * True when no rule is an inner filter rule; a group with an empty rule list also gives true,
     * since 0 == 0.
     */
    fun isOnlyAffectByExternalRule(): Boolean {
        val rules = when (affectedRule) {
            is AssociateRuleGroup -> {
                (affectedRule as AssociateRuleGroup).rules
            }

            else -> {
                listOf(affectedRule)
            }
        }
        return rules.filter { !it.isInnerFilterRule }.size == rules.size
    }

    fun hasNoData(): Boolean = childItems.isEmpty()

    fun isDataPrepared(): Boolean {
        // Ready only after childItems has been assigned through its setter and nothing has marked
        // the data dirty since.
        return !isDataDirty && dataState == DataState.FINISH
    }

    fun isFirstLevelSupportUnLimit(): Boolean {
        return childItems.any { it.checkIsUnLimit() }
    }

    /**
     * 判断多层筛选的二级是否有不限
     */
    fun isSecondLevelSupportUnLimit(): Boolean {
        if (!hasMultiLevel()) {
            return false
        }
        // Computed once per list. Changing the children in place without reassigning childItems
        // keeps the old answer.
        if (this.isSecondLevelSupportUnLimit == null) {
            this.isSecondLevelSupportUnLimit =
                childItems.any { it is FilterChildItemGroup<*, *> && it.isSupportUnLimit }
        }
        return this.isSecondLevelSupportUnLimit!!
    }

    /**
     * 是否有多层筛选
     */
    fun hasMultiLevel(): Boolean {
        // True when the first item has children or the layout is multi-level; an empty list with a
        // flat layout is treated as flat.
        return (childItems.firstOrNull()?.hasChild() == true || layoutType.isMultiLevelLayout)
    }

    override fun toString(): String {
        return "FilterEntity(itemType='$itemType')"
    }

    fun isMixAffectByRule() = affectedRule is AssociateRuleGroup

    fun parseRule(allInnerItemTypeList: List<String>) {
        // ALWAYS_SHOW is compared first and skips parsing; any other rule collects kinds into a
        // set, so their order does not matter.
        if (affectedRule == AssociateRule.ALWAYS_SHOW) {
            entityRuleType = EntityRuleType.AFFECT_BY_NO_RULE
        } else {
            val entityRuleTypeList = mutableSetOf<EntityRuleType>()

            AssociateRuleParser.parseRuleRecursion(
                affectedRule,
                allInnerItemTypeList,
                entityRuleTypeList
            )
            entityRuleType = when {
                entityRuleTypeList.contains(EntityRuleType.AFFECT_ONLY_BY_OUTER_RULE) && entityRuleTypeList.contains(
                    EntityRuleType.AFFECT_ONLY_BY_INNER_RULE
                ) -> {
                    EntityRuleType.AFFECT_BY_MIX_RULE
                }

                entityRuleTypeList.contains(EntityRuleType.AFFECT_ONLY_BY_INNER_RULE) -> {
                    EntityRuleType.AFFECT_ONLY_BY_INNER_RULE
                }

                entityRuleTypeList.contains(EntityRuleType.AFFECT_ONLY_BY_OUTER_RULE) -> {
                    EntityRuleType.AFFECT_ONLY_BY_OUTER_RULE
                }

                else -> {
                    EntityRuleType.AFFECT_BY_NO_RULE
                }
            }
        }
    }

    fun reSortChildItemAccordingToRecommendList() {
        // Only flat lists with useOldExpand are reordered: recommended items first, then the
        // remaining children in their original order (matched by equality), with expand-more
        // entries removed. Assigning the list also resets the data flags.
        if (!hasMultiLevel() && uiOption.useOldExpand) {
            val originList = childItems.subtract(mRecommendList).toMutableList()
            val newList = mutableListOf<FilterChildItem<T>>()
            newList.addAll(mRecommendList)
            newList.addAll(originList)
            newList.removeAll { it.isExpandMore }
            this.childItems = newList
        }
    }

    fun autoSelectUnLimitWhenNoSelect() {
        if (hasMultiLevel()) {
            if (getSelectChildItem().isEmpty()) {
                // Marks the unlimited parent itself, not its unlimited child.
                childItems.firstOrNull { it.checkIsUnLimit() }?.let {
                    it.isSelected = true
                }
            }
        }
    }

    fun getParentItemPosition(childItem: FilterChildItem<*>): Int {
        var position = -1
        if (hasMultiLevel()) {
            // indexOf matches by equality; if several parents contain the child, the last index
            // wins, and -1 means none was found or the list is flat.
            childItems.forEachIndexed { index, filterChildItem ->
                (filterChildItem as? FilterChildItemGroup<T, Any?>)?.let {
                    if ((it.children?.indexOf(childItem) ?: -1) != -1) {
                        position = index
                    }
                }
            }
        }
        return position
    }

    fun updateMultiLevelUnLimitSelectState() {
        if (!hasMultiLevel()) {
            return
        }
        // The unlimited child of the unlimited parent stays selected only while no non-unlimited
        // parent has a selection. Example: selecting a child under parent A turns it off; clearing
        // A turns it back on.
        val hasParentItemSelectItemSelected = getSelectChildItem().any { !it.checkIsUnLimit() }

        var defaultSelectUnLimit =
            (childItems.firstOrNull { it.checkIsUnLimit() } as? FilterChildItemGroup<T, Any?>)
                ?.children?.firstOrNull { it.checkIsUnLimit() }

        defaultSelectUnLimit?.isSelected = !hasParentItemSelectItemSelected
    }
}

/**
 * 不指定数据类型时创建筛选条目（数据类型为 Any），参数同 [FilterEntity] 的构造函数；
 * 条目数据在请求完成后通过 [FilterEntity.refreshChildItem] 填充
 */
fun FilterEntity(
    layoutType: FilterLayoutType,
    itemType: String,
    groupName: String,
    childItems: List<FilterChildItem<Any>>? = emptyList(),
    defaultSelectName: String = "不限",
    isExpand: Boolean = false,
    displayName: String = defaultSelectName,
    affectedRule: AssociateRule = AssociateRule.ALWAYS_SHOW,
    isRecord: Boolean = false,
    uiOption: UIOptionBean = UIOptionBean(),
    pendingRequest: Boolean = false,
    affectByList: List<String>? = null,
    defaultSelectFirstWhenNoSelect: Boolean = false,
    canSelectFirstLevel: Boolean = false,
    filterGroupName: String = "",
    forceRecommend: Boolean = false,
): FilterEntity<Any> {
    // Arguments are passed by position, so their order must match the constructor exactly.
    return FilterEntity<Any>(
        layoutType, itemType, groupName, childItems, defaultSelectName, isExpand, displayName,
        affectedRule, isRecord, uiOption, pendingRequest, affectByList, defaultSelectFirstWhenNoSelect,
        canSelectFirstLevel, filterGroupName, forceRecommend
    )
}
