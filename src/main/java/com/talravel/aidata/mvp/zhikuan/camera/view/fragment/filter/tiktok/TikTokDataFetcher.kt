/*
 * Supplies the child options for the four choice-type filter items, picked by itemType_2, and
 * hands each list to the view through onGetFilterItemDataSuccess. Text options use the same string
 * as both label and value. The include-time options carry DateBean values, which
 * TikTokParamsConvert later reads for startTime and endTime.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.tiktok

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class TikTokDataFetcher : BaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Item types not matched here, such as the switches, get no options, and the view is not
        // called for them.
        when (affectedItem.itemType_2) {
            //搜索模式
            "item_image_search_mode" -> {
                val childItemList =
                    listOf("不限", "搜同款", "搜相似").map { FilterChildItem(it, it) }
                mView?.onGetFilterItemDataSuccess(affectedItem, childItemList)
            }
            //收录时间
            "item_image_search_include_time" -> {
                val list: List<DateBean> = DateParseHelper.dateGenerate(28, addCustomAtLast = true)
                // Each DateBean's desc becomes the label. Only the entry whose desc equals 自定义 is
                // marked custom, and the register's click handler intercepts that entry to call
                // pickDate.
                val childItemList =
                    list.map { FilterChildItem(it.desc, it, isCustom = (it.desc == "自定义")) }
                mView?.onGetFilterItemDataSuccess(affectedItem, childItemList)
            }
            //监控状态
            "item_image_search_monitor_state" -> {
                val childItemList = listOf("不限", "已监控", "未监控").map { FilterChildItem(it, it) }
                mView?.onGetFilterItemDataSuccess(affectedItem, childItemList)
            }
            //性别
            "item_image_search_gender" -> {
                val childItemList =
                    listOf("不限", "男士", "女士", "男童", "女童", "儿童").map {
                        FilterChildItem(
                            it, it

                        )
                    }
                mView?.onGetFilterItemDataSuccess(affectedItem, childItemList)
            }
        }
        // Returns null in every case: each branch builds its list synchronously, so there is no
        // subscription to hand back.
        return null
    }
}
