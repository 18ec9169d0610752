/*
 * Supplies the option lists for the three choice rows of the runway and pre-sale image search.
 * When the panel asks for one item's data, getData matches the item's itemType_2 key and pushes a
 * fixed list of child items to mView at once, on the calling thread.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.runway

import com.talravel.aidata.mvp.zhikuan.camera.view.manager.CameraPlatformHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

/**
 * 秀场及预售筛选项数据
 * */
class RunwayAndPreSaleDataFetcher : ZkBaseDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>,
    ): Disposable? {
        // Any other key, such as a switch row, sends nothing, and a null mView also means nothing
        // is delivered.
        when (affectedItem.itemType_2) {
            // 搜索模式
            "item_image_search_mode" -> {
                // Each label is both the shown text and the item value, so the params convert
                // later matches the chosen string, e.g. 搜同款 becomes searchType "2".
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "搜同款", "搜相似").map { FilterChildItem(it, it) }
                )
            }

            // 性别
            "item_image_search_gender" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "男士", "女士", "男童", "女童", "儿童").map { i ->
                        FilterChildItem(i, i)
                    }
                )
            }

            // 平台，排除平台 7 和 6
            "item_image_search_platform" -> {
                // Children carry the whole Platform object as their item, so the params convert
                // can read its name.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    CameraPlatformHelper.getPlatformList(-1003).filter { i ->
                        i.platformId !in listOf(7, 6)
                    }.map { i -> FilterChildItem(i.name, i) }
                )
            }
        }
        // No background work is started, so there is no Disposable to return.
        return null
    }
}
