/*
 * Converts filter selections into request parameters and converts saved parameters back into
 * selection names. The forward methods write plain values straight into resultMap and collect
 * display data in a nested HashMap stored under "QUICK_ACCESS_MAP_FLAG". Each one reads that
 * nested map, or creates it if absent or not a HashMap, adds entries and stores it back, so
 * several calls on one resultMap build up a single nested map. The reverse methods read a
 * parameter map and fill a caller-supplied list or map, keyed by first-level item name, with the
 * names that should appear selected.
 */
package com.talravel.aidata.widget.filter.base

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterQuickAccessTimeBean

/**
 * 描述：筛选参数转换辅助类
 */
object FilterParamsConvertHelper {

    /**
     * 设置日期类型参数
     * @param selectChildItem 选中的子项列表
     * @param resultMap 结果Map
     * @param key 参数key
     */
    fun setDateType(
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>,
        key: String
    ) {
        // A blank key returns at once, so no nested map is created for this call.
        if (key.isBlank()) {
            return
        }

        // daysStatus stays null unless the first selection's DateBean label matches one of the
        // five preset labels below; null stands for any other or custom range.
        var daysStatus: String? = null
        var btnName = ""
        var startDate = ""
        var endDate = ""

        (selectChildItem.getOrNull(0)?.item as? DateBean)?.let {
            // Only the first selected item is read; if it is not a DateBean, the label and dates
            // stay empty and daysStatus stays null.
            btnName = it.desc
            startDate = it.startDate
            endDate = it.endDate

            /**
             * 快捷访问接口的天数参数:
             * 1为近1天
             * 3为近三天
             * 7为近七天
             * 15为近十五天
             * 30为近三十天
             */
            daysStatus = when (it.desc) {
                "昨日" -> "1"
                "近3天" -> "3"
                "近7天" -> "7"
                "近15天" -> "15"
                "近30天" -> "30"
                else -> null
            }
        }

        val quickAccessParamMap =
            (resultMap["QUICK_ACCESS_MAP_FLAG"] as? HashMap<String, Any?>) ?: hashMapOf()

        // Only preset ranges store a day count under the original key; for example, the label
        // "近7天" stores "7" under key.
        if (daysStatus != null) {
            quickAccessParamMap[key] = daysStatus
        }

        // The label is cleared for the custom choice and for every preset, so only other labels
        // reach the time bean.
        if (btnName == "自定义" || daysStatus != null) {
            btnName = ""
        }

        // Arguments are positional: day count, label, end date, then start date.
        val item = FilterQuickAccessTimeBean(
            daysStatus,
            btnName,
            endDate,
            startDate,
        )

        // This key table is repeated in reverseDateBeanConvert, and both copies must stay in step
        // for the time bean to be found again.
        val key2 = when (key) {
            "zy_rank_time" -> "zy_rank_time_v2"
            "zy_first_on_sale_time" -> "zy_first_on_sale_time_v2"
            "zy_statistics_time" -> "zy_statistics_time_v2"
            "zy_live_time" -> "zk_live_time_v2"
            "zy_on_sale_time" -> "zy_on_sale_time_v2"
            "zk_update_time" -> "zk_update_time_v2"
            "zy_include_time" -> "zy_include_time_v2"
            "zy_post_time" -> "zy_post_time_v2"
            else -> null
        }

        // A key outside the table gets no time bean, although a preset day count was still written
        // under the original key.
        if (key2 != null) {
            quickAccessParamMap[key2] = item
        }

        // Written back even when nothing was added, so the nested map exists after any call with a
        // non-blank key.
        resultMap["QUICK_ACCESS_MAP_FLAG"] = quickAccessParamMap
    }

    /**
     * 设置分组参数
     * @param selectChildItem 选中的子项列表
     * @param resultMap 结果Map
     * @param key 参数key
     */
    fun setGroupBeanParam(
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>,
        key: String
    ) {
        // The group is taken from the first selected child of the first selection; if either is
        // missing or is not a TeamGroupBean, neither map changes.
        val parent = selectChildItem.getOrNull(0) ?: return
        val groupItems = parent.selectChildItem
        val teamGroupItem = (groupItems.getOrNull(0)?.item as? TeamGroupBean) ?: return

        // A null groupId becomes an empty string, so key is always set once a TeamGroupBean is
        // found.
        val groupId = teamGroupItem.groupId ?: ""
        resultMap[key] = groupId

        val quickAccessParamMap =
            (resultMap["QUICK_ACCESS_MAP_FLAG"] as? HashMap<String, Any?>) ?: hashMapOf()

        quickAccessParamMap["zy_group_name"] = teamGroupItem.groupName ?: ""
        // The team flag is only ever added, never removed, so a flag set by an earlier call on the
        // same nested map remains.
        if (parent.itemName == "团队监控") {
            quickAccessParamMap["zy_is_team_group"] = "1"
        }

        resultMap["QUICK_ACCESS_MAP_FLAG"] = quickAccessParamMap
    }

    /**
     * 设置价格范围参数
     * @param selectChildItem 选中的子项列表
     * @param resultMap 结果Map
     * @param minKey 最小价格的key
     * @param maxKey 最大价格的key
     */
    fun setPriceBeanParam(
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>,
        minKey: String,
        maxKey: String
    ) {
        val parent = selectChildItem.getOrNull(0) ?: return
        val priceBean = (parent.item as? PriceBean) ?: return

        // These bounds go straight into resultMap and not the nested map; a null bound removes its
        // key so a value from an earlier conversion does not remain.
        if (priceBean.minPrice == null) {
            resultMap.remove(minKey)
        } else {
            resultMap[minKey] = priceBean.minPrice ?: ""
        }

        if (priceBean.maxPrice == null) {
            resultMap.remove(maxKey)
        } else {
            resultMap[maxKey] = priceBean.maxPrice ?: ""
        }
    }

    /**
     * 替换两级参数的第一个名称
     * @param selectChildItem 选中的子项列表
     * @param resultMap 结果Map
     * @param paramsKey 参数key
     */
    fun replaceTwoLevelParamsFirstName(
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>,
        paramsKey: String
    ) {
        val quickAccessParamMap =
            (resultMap["QUICK_ACCESS_MAP_FLAG"] as? HashMap<String, Any?>) ?: hashMapOf()
        val firstName = selectChildItem.getOrNull(0)?.itemName ?: ""

        // The empty name and "不限" leave the nested map unwritten; otherwise only the first group's
        // name is stored, because the loop breaks after one pass.
        if (firstName != "" && firstName != "不限") {
            for (itemGroup in selectChildItem) {
                quickAccessParamMap[paramsKey] = itemGroup.itemName
                break
            }
            resultMap["QUICK_ACCESS_MAP_FLAG"] = quickAccessParamMap
        }
    }

    /**
     * 替换单级参数的第一个名称
     * @param selectChildItem 选中的子项列表
     * @param resultMap 结果Map
     * @param paramsKey 参数key
     */
    fun replaceOneParamsFirstName(
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>,
        paramsKey: String
    ) {
        val quickAccessParamMap =
            (resultMap["QUICK_ACCESS_MAP_FLAG"] as? HashMap<String, Any?>) ?: hashMapOf()
        val firstName = selectChildItem.getOrNull(0)?.itemName ?: ""

        // Same rule as the two-level version: only the first item's name is stored, and nothing is
        // written for an empty name or "不限".
        if (firstName != "" && firstName != "不限") {
            for (item in selectChildItem) {
                quickAccessParamMap[paramsKey] = item.itemName
                break
            }
            resultMap["QUICK_ACCESS_MAP_FLAG"] = quickAccessParamMap
        }
    }

    /**
     * 替换两级分类参数（多选）
     * @param selectChildItem 选中的子项列表
     * @param resultMap 结果Map
     * @param paramsKey 参数key
     */
    fun replaceTwoLevelParamsCategoryMulti(
        selectChildItem: List<FilterChildItemGroup<CategoryBean, CategoryBean.Second>>,
        resultMap: MutableMap<String, Any>,
        paramsKey: String
    ) {
        val quickAccessParamMap =
            (resultMap["QUICK_ACCESS_MAP_FLAG"] as? HashMap<String, Any?>) ?: hashMapOf()
        val firstName = selectChildItem.getOrNull(0)?.itemName ?: ""

        if (firstName != "" && firstName != "不限") {
            // Builds first-level category id to child id list; for example, a group with id "10"
            // and child ids "11" and "12" gives {"10": ["11", "12"]}.
            val subMap = hashMapOf<String, List<String>>()

            // Reads each group's children rather than its selectChildItem; groups with no item or
            // first id are skipped, a repeated first id overwrites the earlier entry, a child with
            // a null id contributes "", and null children give an empty list.
            selectChildItem.forEach { item ->
                item.item?.first?.id?.let { firstId ->
                    subMap[firstId] = item.children?.map {
                        it.item?.id ?: ""
                    } ?: arrayListOf()
                }
            }

            quickAccessParamMap[paramsKey] = subMap
            resultMap["QUICK_ACCESS_MAP_FLAG"] = quickAccessParamMap
        }
    }

    /**
     * 替换两级参数的第二级列表
     * @param selectChildItem 选中的子项列表
     * @param resultMap 结果Map
     * @param paramsKey 参数key
     */
    fun replaceTwoLevelParamsSecondList(
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>,
        paramsKey: String
    ) {
        val quickAccessParamMap =
            (resultMap["QUICK_ACCESS_MAP_FLAG"] as? HashMap<String, Any?>) ?: hashMapOf()
        val firstName = selectChildItem.getOrNull(0)?.itemName ?: ""

        if (firstName != "" && firstName != "不限") {
            val children = mutableListOf<String>()

            // Only the first group is read; its selected children that checkIsUnLimit rejects are
            // dropped.
            for (itemGroup in selectChildItem) {
                itemGroup.selectChildItem.map { it }.forEach { item ->
                    if (!item.checkIsUnLimit()) {
                        children.add(item.itemName)
                    }
                }
                break
            }

            // Stored as a one-entry map, for example {"服饰": ["上衣", "裤子"]}; an empty result leaves
            // paramsKey untouched, but the nested map is still written back.
            if (children.isNotEmpty()) {
                quickAccessParamMap[paramsKey] = mapOf(firstName to children)
            }

            resultMap["QUICK_ACCESS_MAP_FLAG"] = quickAccessParamMap
        }
    }

    /**
     * 替换两级参数的第二级名称列表
     * @param selectChildItem 选中的子项列表
     * @param resultMap 结果Map
     * @param paramsKey 参数key
     */
    fun replaceTwoLevelParamsSecondNameList(
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>,
        paramsKey: String
    ) {
        val quickAccessParamMap =
            (resultMap["QUICK_ACCESS_MAP_FLAG"] as? HashMap<String, Any?>) ?: hashMapOf()
        val firstName = selectChildItem.getOrNull(0)?.itemName ?: ""

        if (firstName != "" && firstName != "不限") {
            val children = mutableListOf<String>()

            for (itemGroup in selectChildItem) {
                itemGroup.selectChildItem.map { it }.forEach { item ->
                    if (item.item is CategoryBean.Second && !item.checkIsUnLimit()) {
                        children.add((item.item as? CategoryBean.Second)?.name ?: return@forEach)
                    }
                }
                break
            }

            if (children.isNotEmpty()) {
                quickAccessParamMap[paramsKey] = children
            }

            resultMap["QUICK_ACCESS_MAP_FLAG"] = quickAccessParamMap
        }
    }

    /**
     * 替换两级参数
     * @param selectChildItem 选中的子项列表
     * @param resultMap 结果Map
     * @param paramsKey 参数key
     */
    fun replaceTwoLevelParams(
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>,
        paramsKey: String
    ) {
        val quickAccessParamMap =
            (resultMap["QUICK_ACCESS_MAP_FLAG"] as? HashMap<String, Any?>) ?: hashMapOf()
        // LinkedHashMap keeps group order; a repeated group name overwrites the earlier entry.
        // There is no "不限" guard here, and an empty selection stores an empty map.
        val paramList = selectChildItem.associateTo(LinkedHashMap()) { itemGroup ->
            replaceTwoLevelParamsInternal(itemGroup)
        }

        quickAccessParamMap[paramsKey] = paramList
        resultMap["QUICK_ACCESS_MAP_FLAG"] = quickAccessParamMap
    }

    /**
     * 处理两级参数的内部逻辑
     */
    fun replaceTwoLevelParamsInternal(first: FilterChildItemGroup<*, *>): Pair<String, List<String>> {
        // A selected unlimited child expands to every non-unlimited child of the group, so
        // children [不限, A, B] with [不限] selected give (name, [A, B]). Explicit children are added
        // only if absent, but the expansion appends without that check.
        val tempList = mutableListOf<String>()

        first.selectChildItem.forEach { child ->
            if (child.checkIsUnLimit()) {
                first.children?.filter { !it.checkIsUnLimit() }?.map { it.itemName }?.let {
                    tempList.addAll(it)
                }
            } else {
                if (!tempList.contains(child.itemName)) {
                    tempList.add(child.itemName)
                }
            }
        }

        return Pair(first.itemName, tempList)
    }

    /**
     * 添加额外参数
     * @param resultMap 结果Map
     * @param paramsKey 参数key
     * @param value 参数值
     */
    fun addExtraParams(
        resultMap: MutableMap<String, Any>,
        paramsKey: String,
        value: Any
    ) {
        // Overwrites any value already under paramsKey in the nested map.
        val quickAccessParamMap =
            (resultMap["QUICK_ACCESS_MAP_FLAG"] as? HashMap<String, Any?>) ?: hashMapOf()
        quickAccessParamMap[paramsKey] = value
        resultMap["QUICK_ACCESS_MAP_FLAG"] = quickAccessParamMap
    }


    /**
     * With isList true, every selected name is stored as a list, and an empty selection stores an
     * empty list; with isList false, each pass overwrites, so only the last name remains and an
     * empty selection stores nothing. No "不限" filtering is done.
     */
    fun replaceOneLevelParamsListName(
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>,
        paramsKey: String,
        isList : Boolean = true
    ) {
        val quickAccessParamMap =
            (resultMap["QUICK_ACCESS_MAP_FLAG"] as? HashMap<String, Any?>) ?: hashMapOf()
        if (isList) {
            val names = mutableListOf<String>()
            selectChildItem.forEach { item ->
                names.add(item.itemName)
            }
            quickAccessParamMap[paramsKey] = names
        } else {
            selectChildItem.forEach { item ->
                quickAccessParamMap[paramsKey] = item.itemName
            }
        }
        resultMap["QUICK_ACCESS_MAP_FLAG"] = quickAccessParamMap
    }


    /**
     * 将选中的分类转换为Map
     */
    fun convertSelectCategoryToMap(selectChildItems: List<FilterChildItemGroup<*, *>>): Map<String, List<String>> {
        // Group name maps to its selected child names; a repeated group name keeps the last group.
        return selectChildItems.associate { group ->
            group.itemName to group.selectChildItem.map { it.itemName }
        }
    }

    /**
     * 反转解析分类Map
     */
    fun reverseSelectCategoryMap(
        paramsMap: Map<String, Any?>,
        key: String,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        // Values are copied into mutable lists; putAll replaces any existing entry with the same
        // first-level name. A missing value, or one that is not a Map, leaves resultList
        // unchanged.
        val map = (paramsMap[key] as? Map<String, List<String>>) ?: return
        resultList.putAll(map.mapValues { it.value.toMutableList() })
    }

    /**
     * 处理两级列表
     */
    fun processTwoLevelList(
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        singleChoice: Boolean = true
    ): List<String> {
        val resultList = mutableListOf<String>()

        // Single choice reads only the first group; otherwise every group is processed in order.
        if (singleChoice) {
            val child = selectChildItem.getOrNull(0)
            child?.let {
                processTwoLevelListInternal(child, resultList)
            }
        } else {
            for (itemGroup in selectChildItem) {
                processTwoLevelListInternal(itemGroup, resultList)
            }
        }
        // toSet keeps the first occurrence order, so duplicates across groups collapse: [A, B, A]
        // becomes [A, B].
        return resultList.toSet().toMutableList()
    }

    /**
     * 内部方法：处理两级列表的内部逻辑
     */
    private fun processTwoLevelListInternal(
        itemGroup: FilterChildItemGroup<*, *>?,
        resultList: MutableList<String>
    ) {
        if (itemGroup == null) {
            return
        }
        // A group counts as unlimited only when its first selected child's name is unlimited; with
        // no selection flag is null, the else branch runs and nothing is added.
        val flag = itemGroup.selectChildItem.getOrNull(0)?.itemName?.checkIsUnLimit()
        val itemNames = if (flag == true) {
            itemGroup.children?.filter { !it.itemName.checkIsUnLimit() }?.map { it.itemName }
                ?: emptyList()
        } else {
            itemGroup.selectChildItem.map { it.itemName }
        }
        resultList.addAll(itemNames)
    }

    /**
     * 反转解析列表到多级转换
     */
    fun reverseListToMultiLevelConvert(
        map: Map<String, Any?>,
        key: String,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        // Requires a list whose first element is a String; an empty or missing list returns
        // without changes.
        val convertList =
            (map[key] as? List<String>)?.takeIf { it.getOrNull(0) is String } ?: return
        // With two or more names, a first-level item gets an empty list when at least two of its
        // children are named; names spread one per group map nothing. With one name, the group
        // holding it gets that name, for example ["上衣"] gives {"服饰": ["上衣"]}.
        entity.childItems.forEach { child ->
            if (convertList.size > 1) {
                //判断一级的孩子里面是否至少存在两个参数ParamsKey是否至少存在两个
                if ((child.children?.count { convertList.contains(it.itemName) } ?: 0) > 1) {
                    resultList[child.itemName] = arrayListOf()
                }
            } else {
                //如果只有一个那么查看这个一级集合是否包含，包含就处理掉
                child.children?.forEach {
                    if (convertList.contains(it.itemName)) {
                        resultList[child.itemName] = convertList.toMutableList()
                    }
                }
            }
        }
    }

    /**
     * 反转解析两级列表到多级转换
     */
    fun reverseTwoLevelListToMultiLevelConvert(
        map: Map<String, Any?>,
        key: String,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        val convertList =
            (map[key] as? List<String>)?.takeIf { it.getOrNull(0) is String } ?: return
        entity.childItems.forEach { child ->
            //所有非不限的子项都被选中，或一级名称本身被选中时，整组选中
            val num = (child.children?.count { convertList.contains(it.itemName) } ?: 0)
            val num2 = (child.children?.count { !it.checkIsUnLimit() } ?: 0)
            if (num == num2 || convertList.contains(child.itemName)) {
                resultList[child.itemName] = arrayListOf()
            } else {
                //否则只保留被选中的子项
                val childList = child.children?.filter { convertList.contains(it.itemName) }
                    ?.map { it.itemName }
                if (childList?.isNotEmpty() == true) {
                    resultList[child.itemName] = childList.toMutableList()
                }
            }
        }
    }

    /**
     * 反转解析列表到多级转换多选
     */
    fun reverseListToMultiLevelConvertMultiSelectVersion(
        map: Map<String, Any?>,
        key: String,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        val convertList =
            (map[key] as? List<String>)?.takeIf { it.getOrNull(0) is String } ?: return
        val tempList = convertList.toMutableList()
        // Returns without changes unless childItems can be cast to a list of groups.
        val childItems = (entity.childItems as? List<FilterChildItemGroup<*, *>>) ?: return
        // Groups are keyed by name, so a repeated group name keeps only the last group's children.
        val listMap = childItems.associate {
            it.itemName to (it.children?.map { it.itemName } ?: emptyList())
        }
        for ((itemName, children) in listMap) {
            // Each name is assigned to the first group, in iteration order, that contains it, and
            // is then removed from tempList. For example, [A, C] with X children [A, B] and Y
            // children [C] gives {X: [A], Y: [C]}. The loop stops once every name is used.
            val intersectList = children.intersect(tempList.toSet())
            if (intersectList.isNotEmpty()) {
                resultList[itemName] = intersectList.toMutableList()
            }
            tempList.removeAll(intersectList)
            if (tempList.isEmpty()) {
                break
            }
        }
    }

    /**
     * 反转解析日期选择
     */
    fun reverseDateBeanConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>,
        minKey: String,
        maxKey: String,
        key: String = ""
    ) {
        // The activity name comes from the time bean saved under the v2 key, using the same table
        // as setDateType; if there is no key, bean or name, matching uses the dates alone.
        var activityName = ""
        if (key != "") {
            val activityKey = when (key) {
                "zy_rank_time" -> "zy_rank_time_v2"
                "zy_first_on_sale_time" -> "zy_first_on_sale_time_v2"
                "zy_statistics_time" -> "zy_statistics_time_v2"
                "zy_live_time" -> "zk_live_time_v2"
                "zy_on_sale_time" -> "zy_on_sale_time_v2"
                "zk_update_time" -> "zk_update_time_v2"
                "zy_include_time" -> "zy_include_time_v2"
                "zy_post_time" -> "zy_post_time_v2"
                else -> null
            }
            if (activityKey != null) {
                activityName = (paramsMap[activityKey] as? FilterQuickAccessTimeBean)?.douyin_activity_name ?: ""
            }
        }
        val dateChildList = entity.childItems
        val startDate = paramsMap[minKey]
        val endDate = paramsMap[maxKey]

        // Start and end must both equal the stored values. With an activity name, an item whose
        // itemName also matches is preferred, and the first date-only match is the fallback.
        val selectItem = if (activityName == "") {
            dateChildList.firstOrNull { item -> (item.item as? DateBean)?.let { it.startDate == startDate && it.endDate == endDate } == true }
        } else {
            dateChildList.firstOrNull { item -> (item.item as? DateBean)?.let { it.startDate == startDate && it.endDate == endDate && activityName == item.itemName } == true }
                ?: dateChildList.firstOrNull { item ->
                (item.item as? DateBean)?.let { it.startDate == startDate && it.endDate == endDate } == true
            }
        }
        // With no match but both dates present, the custom item's name is added, or "" if there is
        // none; if either date is missing, nothing is added.
        if (selectItem != null) {
            resultList.add(selectItem.itemName ?: "")
        } else if (startDate != null && endDate != null) {
            resultList.add(entity.customChildItem?.itemName ?: "")
        }
    }
}
