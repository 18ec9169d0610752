/*
 * Supplies child options for note filter rows. The category row is delegated to getCategoryList,
 * note type gets a fixed three-option list, and publish time gets generated date ranges with a
 * custom entry at the end. Fixed lists go to mView only when one is attached.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.xhs

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class XhsNoteDataFetcher : ZkBaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Only the category branch returns early; the fixed-list branches fall through, so
        // super.getData still runs and its result is returned.
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_category" -> {
                return getCategoryList(updateItems, affectedItem)
            }

            "ZhiKuan_item_note_type" -> {
                val list = arrayListOf("不限", "图文笔记", "视频笔记").map {
                    FilterChildItem(it, it)
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
            }

            "ZhiKuan_item_publish_time" -> {
                val list = DateParseHelper.dateGenerate(28, addCustomAtLast = true).map {
                    // The entry whose desc is the custom label is flagged isCustom, and the
                    // register later finds that child by this flag to store a picked range.
                    FilterChildItem(it.desc, it, isCustom = it.desc == "自定义")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
            }
        }
        return super.getData(updateItems, affectedItem)
    }
}
