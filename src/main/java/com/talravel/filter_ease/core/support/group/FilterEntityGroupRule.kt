package com.talravel.filter_ease.core.support.group

/**
 * Describes one grouping rule: the item types it covers, its default group name, and optional
 * replacement names keyed by a parameter name and value pair.
 */
data class FilterEntityGroupRule(
    val filterGroupName: String,
    val itemTypes: List<String>,

    /**
     * 当有公共筛选组名且你需要替代公共组名时，传入此参数
     */

    val filterAlternativeGroupNames: Map<Key, String> = emptyMap()
) {
    data class Key(val paramsName: String, val paramsValue: String) {
        companion object {
            val PLATFORM_ID = "platformId"
        }

        fun isMatch(paramsName: String, paramsValue: String): Boolean {
            return this.paramsName == paramsName && this.paramsValue == paramsValue
        }
    }
}
