/*
 * Builds the live industry category selector entity and converts a category id, or saved params,
 * into a SavedSelection. valueForId has DouyinLiveCategoryCodec fill request params for the id
 * against the roots. savedValue then keeps only the codec's request keys that hold usable values.
 * restore runs savedValue on stored params and writes the result into the entity.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity.filter

import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.SelectorFilterEntity

internal object DouyinLiveCategorySelectorState {

    /**
     * The entity starts in FINISH, so it is treated as loaded with nothing selected.
     */
    fun create(): SelectorFilterEntity<Any> = SelectorFilterEntity<Any>(
        "TikTok_item_tiktok_live_industry_category",
        "商品类目"
    ).apply { dataState = FilterEntity.DataState.FINISH }

    /**
     * Roots default to the shared store, so results depend on what the store holds when this is
     * called.
     */
    fun valueForId(
        id: String?,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots,
    ): Any? =
        linkedMapOf<String, Any?>().also { params ->
            DouyinLiveCategoryCodec.applySelection(params, id, roots)
        }.let { params -> savedValue(params) }

    // Keeps only request keys with a non-blank, non-empty value.
    fun savedValue(params: Map<String, Any?>): DouyinLiveCategoryCodec.SavedSelection? =
        DouyinLiveCategoryCodec.requestKeys.mapNotNull { key ->
            val value = params[key]
            // For {a: "  ", b: [1]} with both as request keys, only b survives; keys outside
            // requestKeys are always dropped.
            val usable = when (value) {
                null -> false
                is String -> value.isNotBlank()
                is Collection<*> -> value.isNotEmpty()
                is Map<*, *> -> value.isNotEmpty()
                else -> true
            }
            // When no key survives the result is null, which clears the entity's selection.
            value.takeIf { usable }?.let { key to it }
        }.toMap().takeIf { it.isNotEmpty() }?.let(DouyinLiveCategoryCodec::SavedSelection)

    fun restore(
        params: Map<String, Any?>,
        entity: FilterEntity<*>,
    ): Any? =
        savedValue(params).also { restored ->
            (entity as? SelectorFilterEntity<Any>)?.let { category ->
                category.childItem = restored
                // If the cast fails the entity is left untouched, but the restored value is still
                // returned.
                category.dataState = FilterEntity.DataState.FINISH
            }
        }

}
