/*
 * Applies the same depth rule to the single-title three-column dynamic layout: a first child with
 * children yields TITLE_WITH_3_COLUMN_TWO_LEVEL, otherwise TITLE_WITH_3_COLUMN.
 */
package com.talravel.filter_ease.core.support.dynamicLayout

import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

object TitleWith3ColumnLevelDynamicDerivation : BaseDynamicLayoutDerivation() {
    override fun onLayoutDerivation(entity: FilterEntity<*>) {
        // Only the first child decides; no children at all yields TITLE_WITH_3_COLUMN.
        val firstItem = entity.childItems.firstOrNull()

        if (firstItem != null && firstItem.hasChild()) {
            //三级级联
            entity.layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL
        } else {
            //两级级联
            entity.layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN
        }
    }

    /**
     * Lists exactly the two outputs, so later calls pass the eligibility check.
     */
    override val supportLayoutTypeList: List<FilterLayoutType>
        get() = listOf(
            FilterLayoutType.TITLE_WITH_3_COLUMN,
            FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL
        )

    override val dynamicLayoutType: FilterLayoutType
        get() = FilterLayoutType.TITLE_WITH_3_COLUMN_LEVEL_DYNAMIC
}
