/*
 * Supplies option data for the Taobao new-product filter. For the item_taobao_property item, which
 * the matching register declares, it loads properties limited to the "风格" key through getProperty.
 * Every other item falls back to the parent fetcher's getData.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product.filter.taobao

import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.new_pro.TaoBaoGoodsLibNewDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class TaoBaoNewProductFetcher: TaoBaoGoodsLibNewDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        return if(affectedItem.itemType_2 == "item_taobao_property"){
            getProperty(updateItems, affectedItem, listOf("风格"))
        }else{
            super.getData(updateItems, affectedItem)
        }
    }
}
