/*
 * Supplies fixed option lists for the image-search filter groups. getData switches on the affected
 * item's itemType_2, builds FilterChildItem lists and passes them straight to the view through
 * onGetFilterItemDataSuccess, on the calling thread and without any request. It always returns
 * null because it creates no Disposable, so callers get nothing to cancel. Keys with no branch,
 * such as the switch items, get no callback, and nothing is delivered when getMView() is null.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.taobao

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class TaoBaoDataFetcher : BaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable?{
        when (affectedItem.itemType_2) {
            "item_image_search_mode" -> {
                // For plain text options, itemName and item are the same string, so item carries
                // the label itself.
                getMView()?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "搜同款", "搜相似").map {
                        FilterChildItem(itemName = it, item = it)
                    }
                )
            }
            "item_image_search_upload_time" -> {
              // Options come from DateParseHelper.dateGenerate with a custom entry appended last.
              // Each item holds the whole generated object, not just its desc. isCustom is true
              // only where desc equals 自定义, the same label the filter registers send to pickDate.
              val items =   DateParseHelper.dateGenerate(28, addCustomAtLast = true).map {
                    FilterChildItem(itemName = it.desc, item = it, isCustom = it.desc == "自定义")
                }
                getMView()?.onGetFilterItemDataSuccess(affectedItem, items)
            }
            "item_image_search_gender" -> {
                getMView()?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "男士", "女士", "男童", "女童", "儿童").map {
                        FilterChildItem(itemName = it, item = it)
                    }
                )
            }
            "item_image_search_goods_state" -> {
                getMView()?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "在售", "已下架", "预售").map {
                        FilterChildItem(itemName = it, item = it)
                    }
                )
            }
            "item_image_search_platform" -> {
                getMView()?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "淘宝", "天猫").map {
                        FilterChildItem(itemName = it, item = it)
                    }
                )
            }
            "item_image_search_monitor_state" -> {
                getMView()?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "已监控", "未监控").map {
                        FilterChildItem(itemName = it, item = it)
                    }
                )
            }
            "item_image_search_has_match" -> {
                // has_match and has_video show the same 不限/包含/不包含 options, and the list is built
                // anew on each call.
                getMView()?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "包含", "不包含").map {
                        FilterChildItem(itemName = it, item = it)
                    }
                )
            }
            "item_image_search_has_video" -> {
                getMView()?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "包含", "不包含").map {
                        FilterChildItem(itemName = it, item = it)
                    }
                )
            }
        }
        return null
    }
}
