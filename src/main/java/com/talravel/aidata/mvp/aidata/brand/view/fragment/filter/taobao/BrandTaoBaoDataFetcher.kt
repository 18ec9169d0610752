/*
 * Supplies option lists for a Taobao brand filter: date presets, grouped industry categories, and
 * the three white-background choices are built locally and pushed straight to mView. Every call,
 * whichever branch matched, then delegates to TaoBaoBaseDataFetcher.getData and returns its
 * Disposable.
 */
package com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.taobao

import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class BrandTaoBaoDataFetcher : TaoBaoBaseDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        KhLog.e("getData==>" + affectedItem.itemType_2)
        when (affectedItem.itemType_2) {
            "item_taobao_publish_time" -> {
                val dateItems = DateParseHelper.dateGenerate(28, addCustomAtLast = true)
                    .map { FilterChildItem(it.desc, it, isCustom = it.desc == "自定义") }
                mView?.onGetFilterItemDataSuccess(affectedItem, dateItems)
            }

            "item_taobao_industry_taobao_category" -> {
                val allCategory: MutableList<FilterChildItemGroup<*, *>> =
                    CategoryUtils.mTaobaoCategory.map { industry ->
                        FilterChildItemGroup(industry.industryName ?: "", industry.first, children = industry.second?.map { category ->
                            val isAll = category.id.isNullOrBlank()
                            FilterChildItem<Any>(if (isAll) "不限" else category.name ?: "", if (isAll) null else category)
                        })
                    }.toMutableList()
                // The "不限" group is inserted at index 0 with a null payload and no children, ahead
                // of every industry.
                allCategory.add(0, FilterChildItemGroup<Any?, Any?>("不限", null))
                mView?.onGetFilterItemDataSuccess(affectedItem, allCategory)
            }

            "item_taobao_is_white_bg" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem, listOf("不限", "是", "否").map { FilterChildItem(it, it) }
                )
            }
        }
        // This runs even after a branch above has already delivered items.
        return super.getData(updateItems, affectedItem)
    }
}
