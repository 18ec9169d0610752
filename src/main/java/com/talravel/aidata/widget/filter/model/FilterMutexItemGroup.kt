package com.talravel.aidata.widget.filter.model

/**
 * 筛选条件关联组
 */
class FilterMutexItemGroup (

    /**
     * 子筛选项 FilterEntity 映射
     *
     * key: FilterEntity.selectName
     * value： FilterEntity
     */
    val childItemMap: Map<String, FilterEntity<*>>,

    /**
     * 关联的筛选项类型
     */
    val associatedItemType: String
)
