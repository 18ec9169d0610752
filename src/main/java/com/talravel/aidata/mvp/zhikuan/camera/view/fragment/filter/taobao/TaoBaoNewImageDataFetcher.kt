/*
 * Fills in the option lists for the three choice groups of this filter tab. Each call switches on
 * the affected item's type, builds the options in memory and hands them straight to the view. It
 * therefore returns null rather than a Disposable. Other types, including the switch rows, get no
 * callback.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.taobao

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class TaoBaoNewImageDataFetcher : BaseDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "item_taobao_is_white_bg" -> {
                // Each label is both name and value, so the params converter receives these exact
                // strings.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "是", "否").map { FilterChildItem(it, it) }
                )
            }

            "item_image_search_gender" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "男士", "女士", "男童", "女童", "儿童").map { FilterChildItem(it, it) }
                )
            }

            "item_image_search_include_time" -> {
                val items = DateParseHelper
                    .dateGenerate(28, addCustomAtLast = true)
                    .map { FilterChildItem(it.desc, it, false, it.desc == "自定义") }
                mView?.onGetFilterItemDataSuccess(affectedItem, items)
            }
        }
        return null
    }
}
