/*
 * Supplies the choice lists for the blogger filter panel, depending on which filter item is being
 * loaded. Gender, publish time and note type lists are built locally and pushed to mView through
 * onGetFilterItemDataSuccess. Category is handed to getCategoryList. Any other item type goes to
 * the base fetcher.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class MonitorBloggerDataFetcher : ZkBaseDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // For the three locally built lists, the elvis return runs when the view call yields null,
        // including when mView is null. Otherwise control falls out of the when to the same base
        // call at the end, so those items still reach super.getData.
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_gender" -> {
                // 性别
                val list = getCategoryFirstList("性别", true)
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    list
                ) ?: return super.getData(updateItems, affectedItem)
            }
            "ZhiKuan_item_category" -> {
                // Only the category branch returns without calling super.getData.
                return getCategoryList(updateItems, affectedItem)
            }
            "ZhiKuan_item_publish_time" -> {
                // The id must be stored as an Int to match. A Long or String 37 fails the cast and
                // gets the full date list.
                val date = if ((mRequestParams["platformId"] as? Int) == 37) {
                    // 平台 37 只保留近30天、自定义和不限
                    DateParseHelper.dateGenerate(28, addUnLimitAtFirst = true).filter {
                        // Filtering keeps dateGenerate's order, so 不限 stays first when present.
                        it.desc == "近30天" || it.desc == "自定义" || it.desc == "不限"
                    }
                } else {
                    DateParseHelper.dateGenerate(28, addUnLimitAtFirst = true)
                }

                val dateList = date.map {
                    FilterChildItem(
                        itemName = it.desc,
                        item = it,
                        isCustom = it.desc == "自定义"
                    )
                }
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    dateList
                ) ?: return super.getData(updateItems, affectedItem)
            }
            "ZhiKuan_item_note_type" -> {
                // These labels must match the strings MonitorBloggerParamsConvert maps to noteType
                // codes. 不限 has no code and sends no noteType.
                val list = mutableListOf(
                    "不限",
                    "图文笔记",
                    "视频笔记"
                )

                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    list.map {
                        FilterChildItem(
                            itemName = it,
                            item = it
                        )
                    }
                ) ?: return super.getData(updateItems, affectedItem)
            }
        }
        return super.getData(updateItems, affectedItem)
    }

}
