/*
 * Declares the filter panel contents by appending entities to the supplied list: five three-column
 * option rows, a 12 padding entry, four switch rows, then a 50 padding entry. XhsDataFetcher uses
 * these itemType strings to fill the option rows, and XhsParamsConvert uses them to map selections
 * to request parameters, so renaming one means renaming it in all three files. onChildItemClick
 * intercepts only the custom publish-time option and hands it to pickDate.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.xhs

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.zhikuan.camera.view.manager.CameraBaseFilterItemRegister
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.PaddingFilterEntity
import com.talravel.filter_ease.core.model.SwitchFilterEntity

class XhsFilterItemRegister(activity: FragmentActivity) : CameraBaseFilterItemRegister(activity) {

    /**
     * Appends without clearing, so any entries already in the list stay ahead of these.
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
                "item_image_search_notes_type",
                "笔记类型"
            )
        )

        list.add(PaddingFilterEntity(12))
        // Switch rows get no option list from XhsDataFetcher, which has no branch for them;
        // XhsParamsConvert.convert reads their Boolean payload.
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
                "item_image_search_only_brand",
                "只看品牌",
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
        list.add(PaddingFilterEntity(50))
    }

    /**
     * Returns false only when the publish-time row's 自定义 option is chosen, after passing the click
     * to pickDate. Any other click on any row returns true.
     */
    override fun onChildItemClick(host: BaseFilterDialogFragment<*, *, *>, view: View?, entity: FilterEntity<*>, selectChildItemName: String): Boolean {
        if(entity.itemType_2 == "item_image_search_publish_time" && selectChildItemName == "自定义") {
            //自定义日历
            pickDate(host, entity, selectChildItemName)
            return false
        }

        return true
    }
    /**
     * A fixed map in which both date flags are true on every call.
     */
    override fun getDateConfigParams(): Map<String, Boolean> {
        return mapOf("isZk" to true, "isContainToday" to true)
    }
}
