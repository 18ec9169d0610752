/*
 * Rule deciding, from the selected names of another filter item, whether this item's opStrategy
 * applies. isMatch tests each entry of values against the single-level names and a first-to-second
 * level map, ORs the results and can invert them. Each entry is the any marker, a multi-level
 * count rule parsed on every check, or a plain name.
 */
package com.talravel.filter_ease.core.model

import com.talravel.filter_ease.core.support.ext.checkIsUnLimit

/**
 * 筛选项之间的关联规则：本筛选项受 [itemType] 筛选项（或外部参数）的选中值影响
 *
 * @param itemType 关联的筛选项类型，不在当前筛选器中时从外部参数反向转换出选中值
 * @param values 满足规则的选中值；null 表示不限制取值（关联项变化即满足）；
 * "any" 表示选中了任意非不限的值；"一级@~@[二级,...]:数量" 表示多级选中规则，
 * 一级为空时匹配任意一级，二级列表为空时统计所有二级，数量后带 "+" 表示大于等于
 * @param isReverse 是否取反：为 true 时选中值不满足 [values] 才算满足规则
 * @param opStrategy 满足 / 不满足规则时的操作策略
 * @param isInnerFilterRule 是否是当前筛选器内部筛选项的规则，解析规则时会重新计算
 */
open class AssociateRule(
    val itemType: String = "",
    val values: List<String>? = null,
    val isReverse: Boolean = false,
    val opStrategy: FilterOpStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
    var isInnerFilterRule: Boolean = false
) : Rule {

    companion object {
        /**
         * 任意非不限的选中值
         */
        const val VALUE_ANY = "any"

        /**
         * 多级规则中一级与二级的分隔
         */
        const val MULTI_LEVEL_SPLIT = "@~@"

        /**
         * 不受任何筛选项影响，始终展示
         */
        val ALWAYS_SHOW = AssociateRule("", null, false, FilterOpStrategy.FILTER_NONE)

        /**
         * 把 "一级@~@[二级1,二级2]:数量[+]" 解析成 [MultiLevelRule]，格式不对时返回 null
         */
        fun parseMultiLevelRule(value: String): MultiLevelRule? {
            // Splits at the first separator; the text before it is the first level and may be
            // empty.
            val index = value.indexOf(MULTI_LEVEL_SPLIT)
            if (index == -1) return null
            val firstLevel = value.substring(0, index)
            val rest = value.substring(index + MULTI_LEVEL_SPLIT.length)
            val start = rest.indexOf('[')
            val end = rest.indexOf(']')
            // A bracket pair must follow the separator; a missing or reversed pair rejects the
            // value.
            if (start == -1 || end < start) return null
            val secondList = rest.substring(start + 1, end)
                .split(",")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
            // Example: "A@~@[x, y]:2+" gives first level A, second list [x, y] and count text
            // "2+", read below as at least 2.
            var numText = rest.substring(end + 1).trim().removePrefix(":").trim()
            var compareOp = MultiLevelRule.CompareOp.EQ
            // A trailing + means at least and a leading > means more than; with neither the count
            // must be equal, and a missing or non-integer count rejects the whole value.
            if (numText.endsWith("+")) {
                compareOp = MultiLevelRule.CompareOp.GTE
                numText = numText.removeSuffix("+")
            } else if (numText.startsWith(">")) {
                compareOp = MultiLevelRule.CompareOp.GT
                numText = numText.removePrefix(">")
            }
            val num = numText.toIntOrNull() ?: return null
            return MultiLevelRule(firstLevel, secondList, num, compareOp)
        }
    }

    /**
     * 规则涉及的全部筛选项类型
     */
    open val itemTypeList: List<String>
        get() = if (itemType.isBlank()) emptyList() else listOf(itemType)

    /**
     * 是否是多级选中规则
     */
    fun isMultiLevelRule(): Boolean {
        // Null values count as not multi-level.
        return values?.any { it.contains(MULTI_LEVEL_SPLIT) } == true
    }

    /**
     * 根据关联筛选项的选中值判断规则是否满足
     * @param selectNames 单层的选中值（多层时为选中的一级名称）
     * @param selectLevelMap 多层的选中值：一级名称 to 选中的二级名称
     */
    open fun isMatch(selectNames: List<String>, selectLevelMap: Map<String, List<String>>): Boolean {
        val ruleValues = values
        // Null values match any selection; an empty list matches nothing, since any over it is
        // false, or everything once reversed.
        val match = if (ruleValues == null) {
            true
        } else {
            ruleValues.any { matchValue(it, selectNames, selectLevelMap) }
        }
        return if (isReverse) !match else match
    }

    private fun matchValue(
        value: String,
        selectNames: List<String>,
        selectLevelMap: Map<String, List<String>>
    ): Boolean {
        // Any non-blank, non-unlimited name at either level satisfies the marker.
        if (value == VALUE_ANY) {
            return selectNames.any { it.isNotBlank() && !it.checkIsUnLimit() }
                    || selectLevelMap.keys.any { it.isNotBlank() && !it.checkIsUnLimit() }
        }
        // Parsed on each call; a value with a separator that fails to parse falls through to the
        // plain name check at the end.
        val multiLevelRule = parseMultiLevelRule(value)
        if (multiLevelRule != null) {
            // A blank first level checks every selected non-unlimited first level, and the rule
            // holds if any one of them meets the count.
            val firstNames = if (multiLevelRule.firstLevel.isBlank()) {
                selectLevelMap.keys.filter { !it.checkIsUnLimit() }
            } else {
                selectLevelMap.keys.filter { it == multiLevelRule.firstLevel }
            }
            return firstNames.any { first ->
                val seconds = selectLevelMap[first].orEmpty().filter { !it.checkIsUnLimit() }
                // An empty bracket list counts all non-unlimited second-level names; e.g.
                // "@~@[]:2" with {A: [p, q]} counts 2 and matches.
                val count = if (multiLevelRule.secondLeveList.isEmpty()) {
                    seconds.size
                } else {
                    seconds.count { it in multiLevelRule.secondLeveList }
                }
                when (multiLevelRule.compareOp) {
                    MultiLevelRule.CompareOp.GT -> count > multiLevelRule.secondLevelNeedNum
                    MultiLevelRule.CompareOp.GTE -> count >= multiLevelRule.secondLevelNeedNum
                    MultiLevelRule.CompareOp.EQ -> count == multiLevelRule.secondLevelNeedNum
                }
            }
        }
        // A plain value matches a selected single-level name or a selected first-level key.
        return value in selectNames || selectLevelMap.containsKey(value)
    }

    override fun toString(): String {
        return "AssociateRule(itemType='$itemType', values=$values, isReverse=$isReverse, opStrategy=$opStrategy)"
    }
}
