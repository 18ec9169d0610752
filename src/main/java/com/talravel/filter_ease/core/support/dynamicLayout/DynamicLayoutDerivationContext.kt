/*
 * Maps an entity to the derivation object for its dynamic layout, or to null when neither its
 * layoutType nor its saved dynamicLayout is one of the two dynamic types.
 */
package com.talravel.filter_ease.core.support.dynamicLayout

import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

object DynamicLayoutDerivationContext {


    /**
     * 选择使用哪个布局推断上下文
     */
    fun obtainLayoutDerivation(entity: FilterEntity<*>): BaseDynamicLayoutDerivation? {
        return when {
            // Checking dynamicLayout keeps an entity routed here after its layoutType has been
            // replaced by a concrete one.
            entity.layoutType == FilterLayoutType.TITLE_WITH_3_COLUMN_LEVEL_DYNAMIC ||
                    entity.dynamicLayout == FilterLayoutType.TITLE_WITH_3_COLUMN_LEVEL_DYNAMIC
            -> TitleWith3ColumnLevelDynamicDerivation

            entity.layoutType == FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC ||
                    entity.dynamicLayout == FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC
            -> TitleMultiWith3ColumnLevelDynamicDerivation

            else -> null
        }
    }
}
