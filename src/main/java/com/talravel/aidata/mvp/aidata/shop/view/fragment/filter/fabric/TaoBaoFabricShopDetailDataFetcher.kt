/*
 * Supplies the child options for each fabric filter item, chosen by item type. Price gets two
 * fixed options. Season, pattern, purpose and functionality get flat lists read from
 * FabricFilterDataSource by label name. Craft and composition get two-level groups. Results are
 * pushed at once to mView through onGetFilterItemDataSuccess, so no Disposable is ever returned.
 * When mView is null nothing is delivered, and unknown item types are ignored.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.fabric

import com.talravel.aidata.mvp.aidata.shop.presenter.FabricFilterDataSource
import com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.SelectorItem
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

class TaoBaoFabricShopDetailDataFetcher : BaseDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when(affectedItem.itemType_2) {
            "fabric_item_interval_price" -> {
                // The list order sets the display order: "不限" comes first, then "自定义".
                val list = mutableListOf<InputNumberBean>().apply {
                    add(InputNumberBean("不限"))
                    add(InputNumberBean("自定义"))
                }
                mView ?: return null
                // The fourth argument is true only for the custom entry: "不限" gives false and
                // "自定义" gives true.
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    list.map { FilterChildItem(it.title, it, false, it.title == "自定义") })
            }
            "fabric_item_season" -> {
                mView ?: return null
                // Entries with a null name get an empty-string title rather than being skipped.
                val itemData = FabricFilterDataSource.getFilterDataByLabelName("季节").map { FilterChildItem(it.name?:"",it) }
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    itemData.toMutableList()
                )
            }
            "fabric_item_pattern" -> {
                mView ?: return null
                val itemData = FabricFilterDataSource.getFilterDataByLabelName("图案").map { FilterChildItem(it.name?:"",it) }
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    itemData.toMutableList()
                )
            }
            "fabric_item_purpose" -> {
                mView ?: return null
                val itemData = FabricFilterDataSource.getFilterDataByLabelName("用途").map { FilterChildItem(it.name?:"",it) }
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    itemData.toMutableList()
                )
            }
            "fabric_item_craft" -> {
                mView ?: return null
                // Each top-level entry becomes a group, and its children become child items. A
                // null children list leaves that group with no children.
                val itemData = FabricFilterDataSource.getFilterDataByLabelName("工艺", true).map { FilterChildItemGroup(it.name?:"", it,children = it.children?.map { FilterChildItem(it.name?:"",it) }?.toMutableList()) }
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    itemData.toMutableList()
                )
            }
            "fabric_item_functionality" -> {
                mView ?: return null
                val itemData = FabricFilterDataSource.getFilterDataByLabelName("功能性").map { FilterChildItem(it.name?:"",it) }
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    itemData.toMutableList()
                )
            }
            "fabric_item_composition" -> {
                mView ?: return null
                // Composition is built the same way as craft, as groups of children, to match its
                // two-level layout.
                val itemData = FabricFilterDataSource.getFilterDataByLabelName("成分").map { FilterChildItemGroup(it.name?:"", it,children = it.children?.map { FilterChildItem(it.name?:"",it) }?.toMutableList()) }
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    itemData.toMutableList()
                )
            }
        }


        // Every branch delivers its data synchronously, so there is nothing to dispose and null is
        // returned.
        return null
    }


}
