/*
 * Supplies option data for the XHS-platform design filter bar: category items are fetched through
 * getCategoryList, note-type items are a fixed local list, and every other item type goes to the
 * base fetcher.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.xhs

import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.BaseDesignDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

/**
 * 款式版本小红书筛选栏数据请求类
 **/
class DesignXhsDataFetcher : BaseDesignDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>,
    ): Disposable? {
        // Category returns getCategoryList's Disposable without reaching the base fetcher. Note
        // type pushes three fixed options to mView, each using the same string as both child
        // arguments, and then still falls through to super.getData. All other types go straight to
        // super.getData.
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_category" -> {
                return getCategoryList(updateItems, affectedItem)
            }

            "ZhiKuan_item_note_type" -> {
                mView?.apply {
                    onGetFilterItemDataSuccess(affectedItem,
                        listOf(
                            "不限",
                            "图文笔记",
                            "视频笔记"
                        ).map { FilterChildItem(it, it) })
                }

            }
        }
        return super.getData(updateItems, affectedItem)
    }
}
