/*
 * Supplies the post-type filter item's options directly, without a request, and hands every other
 * item type to the inherited loader.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter

import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

/**
 * Pinterest data fetcher that supplies fixed options for ZhiKuan_item_post_type.
 */
class ZkSearchPinterestDataFetcher : ZkSearchDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        if (affectedItem.itemType_2 == "ZhiKuan_item_post_type") {
            val result = ArrayList<String>().apply {
                add("不限")
                add("图文帖子")
                add("视频帖子")
            }
            // The three labels are passed as both FilterChildItem arguments and delivered at once;
            // if mView is null they are dropped, and null is returned because no subscription was
            // started.
            mView?.onGetFilterItemDataSuccess(affectedItem, result.map { FilterChildItem(it, it) })
            return null
        }
        return super.getData(updateItems, affectedItem)
    }
}
