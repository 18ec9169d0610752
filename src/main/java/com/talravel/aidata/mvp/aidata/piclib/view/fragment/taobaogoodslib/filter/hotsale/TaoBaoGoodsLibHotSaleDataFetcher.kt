/*
 * Supplies the option lists for the hot-sale goods library's filter items by switching on the
 * affected item's itemType_2 and handing the built list to mView. Every path, including unmatched
 * item types, then calls the base fetcher and returns its Disposable.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.hotsale

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryPresenter
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class TaoBaoGoodsLibHotSaleDataFetcher : TaoBaoBaseDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>,
    ): Disposable? {
        // Only these four item types get a local list; any other type skips straight to the base
        // fetcher. If mView is null, the list is built but never delivered.
        when (affectedItem.itemType_2) {
            "item_taobao_goods_lib_type" -> {
                // Each title from the shared presenter list serves as both the child's name and
                // its value.
                val list = HomeGoodsLibraryPresenter.mHotTitleList.map { FilterChildItem(it, it) }
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
            }
            "item_taobao_first_publish_time" -> {
                // Each generated date entry's desc becomes the visible name and the entry itself
                // the value; the entry whose desc equals 自定义 is flagged isCustom.
                val list = DateParseHelper.dateGenerate(
                    28, addCustomAtLast = true
                ).map { FilterChildItem(it.desc, it, isCustom = it.desc == "自定义") }
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
            }
            "item_taobao_is_white_bg" -> {
                val list = listOf("不限", "是", "否").map { FilterChildItem(it, it) }
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
            }
            "item_taobao_statistic_time" -> {
                // Same 28 and mapping as first publish time, but the two flags are passed by
                // position rather than by name.
                val list = DateParseHelper.dateGenerate(
                    28, false, true
                ).map { FilterChildItem(it.desc, it, isCustom = it.desc == "自定义") }
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
            }
        }
        return super.getData(updateItems, affectedItem)
    }

}
