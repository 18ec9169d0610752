/*
 * Declares the filter items for this screen and handles clicks inside them. injectFilterItem
 * appends four three-column choice items, whose options come from TikTokDataFetcher, then three
 * switch items between padding entries. The itemType_2 strings used here are the same keys that
 * TikTokDataFetcher and TikTokParamsConvert switch on, so renaming one means renaming it in all
 * three. onChildItemClick intercepts only the custom date option.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.tiktok

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.zhikuan.camera.view.manager.CameraBaseFilterItemRegister
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.PaddingFilterEntity
import com.talravel.filter_ease.core.model.SwitchFilterEntity

class TikTokFilterItemRegister(activity: FragmentActivity) : CameraBaseFilterItemRegister(activity) {
    /**
     * 注入筛选条件item
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Entities are appended in the order of these calls, so reordering the calls changes their
        // position in the list; gender comes before monitoring state here.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "item_image_search_mode", "搜索模式"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "item_image_search_include_time", "收录时间"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "item_image_search_gender", "性别"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "item_image_search_monitor_state", "监控状态"
            )
        )
        list.add(PaddingFilterEntity(12))
        // Switch items get no options from the fetcher, and TikTokParamsConvert reads their
        // selected value as a Boolean.
        list.add(
            SwitchFilterEntity(
                "item_image_search_merge_same_result",
                "合并相同结果", layoutType = FilterLayoutType.TITLE_SWITCH
            )
        )
        list.add(
            SwitchFilterEntity(
                "item_image_search_only_old_pic",
                "只看老图", layoutType = FilterLayoutType.TITLE_SWITCH
            )
        )
        list.add(
            SwitchFilterEntity(
                "item_image_search_only_main_pic",
                "只看主款式图片", layoutType = FilterLayoutType.TITLE_SWITCH
            )
        )
        list.add(PaddingFilterEntity(50))
    }

    /**
     * 某一筛选条件下子item的点击监听
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        when (entity.itemType_2) {
            "item_image_search_include_time" -> {
                // Choosing 自定义 under include time calls pickDate and returns false. Every other
                // item or option returns true.
                if (selectChildItemName == "自定义") {
                    pickDate(host, entity, selectChildItemName)
                    return false
                }
            }
        }
        return true
    }


}
