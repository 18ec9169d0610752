/*
 * Supplies the option list for each three-column filter row, matched on the affected entity's
 * itemType_2 and delivered through mView?.onGetFilterItemDataSuccess. Every list is built
 * synchronously. Apart from publish time, each option uses the same string as label and payload,
 * and XhsParamsConvert later reads that string back. An itemType_2 with no branch, or a null
 * mView, produces no callback.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.xhs

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class XhsDataFetcher : ZkBaseDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "item_image_search_mode" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "搜同款", "搜相似").map {
                    FilterChildItem(it, it)
                })
            }
            "item_image_search_publish_time" -> {
                // Date presets come from DateParseHelper with the two entries labelled 近7天 and
                // 近15天 removed. Each preset object becomes the payload, and only the 自定义 entry is
                // marked isCustom.
                mView?.onGetFilterItemDataSuccess(affectedItem, DateParseHelper.dateGenerate(28, false, true).filter { it.desc != "近7天" && it.desc != "近15天" }.map {
                    FilterChildItem(it.desc, it, isCustom = it.desc == "自定义",)
                })
            }
            "item_image_search_gender" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "男士", "女士","男童", "女童", "儿童").map {
                    FilterChildItem(it, it)
                })
            }
            "item_image_search_subscribe_status"  -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "已监控", "未监控").map {
                    FilterChildItem(it, it)
                })
            }
            "item_image_search_notes_type"  -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "图文笔记", "视频笔记").map {
                    FilterChildItem(it, it)
                })
            }

        }
        // Null in every case, since no asynchronous work is started that would need disposing.
        return null
    }
}
