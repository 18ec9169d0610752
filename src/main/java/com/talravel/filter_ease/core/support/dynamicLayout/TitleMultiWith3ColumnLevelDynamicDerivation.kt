/*
 * Resolves the multi-title three-column dynamic layout from the data's depth: a first child that
 * has children gives the two-level variant, otherwise the plain one.
 */
package com.talravel.filter_ease.core.support.dynamicLayout

import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

/**
 * 具体动态布局类型实现
 */
object TitleMultiWith3ColumnLevelDynamicDerivation : BaseDynamicLayoutDerivation() {
    override fun onLayoutDerivation(entity: FilterEntity<*>) {
        // Only the first child is inspected; an empty childItems list gives
        // TITLE_MULTI_WITH_3_COLUMN.
        val firstItem = entity.childItems.firstOrNull()
        if (firstItem != null && firstItem.hasChild()) {
            //三级级联
            entity.layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL
        } else {
            //两级级联
            entity.layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN
        }
    }

    /**
     * Lists both possible results, so derivation can run again after layoutType was replaced.
     */
    override val supportLayoutTypeList: List<FilterLayoutType>
        get() = listOf(
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL
        )

    override val dynamicLayoutType: FilterLayoutType
        get() = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC
}
