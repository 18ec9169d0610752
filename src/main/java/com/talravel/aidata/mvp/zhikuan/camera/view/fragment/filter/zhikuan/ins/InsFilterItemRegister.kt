/*
 * Declares which rows the Ins image-search filter panel shows and handles clicks on them.
 * injectFilterItem appends five three-column option rows, a spacer and four switch rows. Their
 * itemType_2 keys are the same keys that InsDataFetcher fills and InsParamsConvert maps to request
 * fields, so all three files must stay in step. onChildItemClick sends the custom publish-time
 * entry to the base class's date picker, and getDateConfigParams supplies flags to the base class.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.ins

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.manager.CameraBaseFilterItemRegister
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.PaddingFilterEntity
import com.talravel.filter_ease.core.model.SwitchFilterEntity

class InsFilterItemRegister(activity: FragmentActivity) :
        CameraBaseFilterItemRegister(activity) {
    /**
     * Rows are added in display order; the list is only appended to, never cleared here.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
                FilterEntity(
                        FilterLayoutType.TITLE_WITH_3_COLUMN,
                        "item_image_search_mode",
                        "搜索模式"
                )
        )
        list.add(
                FilterEntity(
                        FilterLayoutType.TITLE_WITH_3_COLUMN,
                        "item_image_search_publish_time",
                        "发布时间"
                )
        )
        list.add(
                FilterEntity(
                        FilterLayoutType.TITLE_WITH_3_COLUMN,
                        "item_image_search_gender",
                        "性别"
                )
        )
        list.add(
                FilterEntity(
                        FilterLayoutType.TITLE_WITH_3_COLUMN,
                        "item_image_search_subscribe_status",
                        "监控状态"
                )
        )

        list.add(
                FilterEntity(
                        FilterLayoutType.TITLE_WITH_3_COLUMN,
                        "item_image_search_blogger_area",
                        "博主地区"
                )

        )
        // Spacer between the option rows and the switches; it has no itemType_2 key, so
        // InsParamsConvert and InsDataFetcher never see it.
        list.add(PaddingFilterEntity(12))


        // Switch rows have no branch in InsDataFetcher; InsParamsConvert reads their selected item
        // as a Boolean.
        list.add(
                SwitchFilterEntity(
                        "item_image_search_merge_same_result",
                        "合并相同结果",
                        layoutType = FilterLayoutType.TITLE_SWITCH
                )
        )
        list.add(
                SwitchFilterEntity(
                        "item_image_search_merge_same_posts",
                        "合并相同帖子",
                        layoutType = FilterLayoutType.TITLE_SWITCH
                )
        )
        list.add(
                SwitchFilterEntity(
                        "item_image_search_only_suit",
                        "只看套装",
                        layoutType = FilterLayoutType.TITLE_SWITCH
                )
        )
        list.add(
                SwitchFilterEntity(
                        "item_image_search_only_main_pic",
                        "只看主款式",
                        layoutType = FilterLayoutType.TITLE_SWITCH
                )
        )
    }

    /**
     * Returns false only when the custom publish-time entry was clicked and the date picker was
     * opened; every other click returns true.
     */
    override fun onChildItemClick(
            host: BaseFilterDialogFragment<*, *, *>,
            view: View?,
            entity: FilterEntity<*>,
            selectChildItemName: String
    ): Boolean {
        when (entity.itemType_2) {
            "item_image_search_publish_time" -> {
                // This must match exactly the desc that InsDataFetcher flags as isCustom.
                if (selectChildItemName == "自定义") {
                    pickDate(host, entity, selectChildItemName)
                    return false
                }

            }
        }
        return true
    }

    /**
     * Both flags are true; the keys are read by the base class, not by this file.
     */
    override fun getDateConfigParams(): Map<String, Boolean> {
        return mapOf("isZk" to true,
                "isContainToday" to true)
    }
}
