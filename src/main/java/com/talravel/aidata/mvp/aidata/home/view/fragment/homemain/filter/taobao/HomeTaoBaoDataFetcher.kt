/*
 * Supplies the option lists for the home Taobao filter panel, chosen by the itemType_2 of the
 * affected filter. The two date filters get generated date ranges, the category filter gets the
 * subcategories of the current root category, and the white-background filter gets three fixed
 * choices. Each list is pushed to the view as FilterChildItem entries. Every path still calls the
 * base fetcher's getData and returns its Disposable, so the base handling also runs after any
 * local result.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.taobao

import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class HomeTaoBaoDataFetcher : TaoBaoBaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        KhLog.e("itemType ${affectedItem.itemType_2}")
        when (affectedItem.itemType_2) {
            "item_taobao_first_publish_time" -> {
                // second parameter keeps its default value
                val data = DateParseHelper.dateGenerate(28, addCustomAtLast = true)
                val children =
                    data.map {
                        FilterChildItem(
                            itemName = it.desc,
                            item = it,
                            isCustom = it.desc == "自定义"
                        )
                    }
                mView?.onGetFilterItemDataSuccess(affectedItem, children)
            }

            "item_taobao_statistic_time" -> {
                val data = DateParseHelper.dateGenerate(28, false, true)
                val children =
                    data.map {
                        FilterChildItem(
                            itemName = it.desc,
                            item = it,
                            isCustom = it.desc == "自定义"
                        )
                    }
                mView?.onGetFilterItemDataSuccess(affectedItem, children)
            }

            "item_taobao_item_category" -> {
                // A missing rootCategoryId becomes an empty string. When no cached category
                // matches it, nothing is sent to the view for this filter.
                val rootCategoryId = mRequestParams["rootCategoryId"]?.toString() ?: ""
                CategoryUtils.mTaobaoCategory.find {
                    it.first?.id == rootCategoryId
                }?.let { bean ->
                    val child = bean.second?.map {
                        FilterChildItem(itemName = it.name ?: "", item = it)
                    }

                    // A matched root whose child list is null still reports an empty list.
                    mView?.onGetFilterItemDataSuccess(affectedItem, child ?: emptyList())
                }
            }

            "item_taobao_is_white_bg" -> {
                // Each text serves as both the display name and the item value.
                val isWhiteBg = mutableListOf(
                    "不限",
                    "是",
                    "否"
                ).map {
                    FilterChildItem(
                        itemName = it,
                        item = it
                    )
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, isWhiteBg)
            }

            else -> {
                return super.getData(updateItems, affectedItem)
            }
        }
        // Handled types fall through to here, so the base fetcher runs for them as well.
        return super.getData(updateItems, affectedItem)
    }
}
