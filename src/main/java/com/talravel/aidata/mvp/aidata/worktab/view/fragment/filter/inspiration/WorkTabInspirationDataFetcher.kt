/*
 * Answers only the collaboration-type item, sending a fixed three-option list straight to mView on
 * the calling thread. Returns null because no request or subscription is started; other item types
 * receive nothing.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.inspiration

import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class WorkTabInspirationDataFetcher : BaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>,
    ): Disposable? {
        when (affectedItem.itemType_2) {
            "Meinian_COOP_TYPE" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "我拥有的", "我协作的").map {
                    FilterChildItem(it, it)
                })
            }

            else -> {

            }
        }
        return null
    }
}
