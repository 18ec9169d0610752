package com.talravel.filter_ease.core.support.sort

/**
 * 过滤器排序规则
 * @param itemType itemType
 * @param alternativeItemTypeList 备选itemType
 */
data class FilterEntitySortRule(val itemType:String,
                                val alternativeItemTypeList:List<String> = emptyList())
