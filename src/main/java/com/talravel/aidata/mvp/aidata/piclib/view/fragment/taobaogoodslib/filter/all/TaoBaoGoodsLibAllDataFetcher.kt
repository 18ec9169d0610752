/*
 * Builds the option lists for two Taobao filter items locally and reports them to the view. For
 * every item it then hands the call to the base fetcher and returns that fetcher's Disposable.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.all

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class TaoBaoGoodsLibAllDataFetcher : TaoBaoBaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Items are matched on itemType_2, and any other type is handled only by the base fetcher.
        when (affectedItem.itemType_2) {
            "item_taobao_publish_time" -> {
                DateParseHelper.dateGenerate(28, false, true).map {
                    // Each date option is labelled by its desc, and only the option whose desc is
                    // "自定义" has the last flag set.
                    FilterChildItem(it.desc, it, false, it.desc == "自定义")
                }.apply { mView?.onGetFilterItemDataSuccess(affectedItem, this) }
            }
            "item_taobao_is_white_bg" -> {
                // Three fixed choices whose label and value are the same string.
                listOf("不限", "是", "否").map {
                    FilterChildItem(it, it)
                }.apply { mView?.onGetFilterItemDataSuccess(affectedItem, this) }
            }
        }
        // Runs even for the two types handled above.
        return super.getData(updateItems, affectedItem)
    }
}
