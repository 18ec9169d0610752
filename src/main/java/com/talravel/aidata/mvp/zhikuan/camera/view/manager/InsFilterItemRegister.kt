/*
 * Builds this camera search's filter panel, appending entries to the caller's list in a fixed
 * order: five three-column choice groups, a padding entry and four switches. Unlike the other
 * camera register shown here, it adds a monitor-status group and a blogger-area group built from
 * the areaList passed in. The publish-time group uses the descs from dateModel.getDateList().
 * onChildItemClick sends a '自定义' pick on that group to the inherited pickDate.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.manager

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zhikuan.camera.model.CameraDateModel
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.aidata.widget.filter.model.FilterChildItem
import com.talravel.aidata.widget.filter.model.FilterEntity
import com.talravel.aidata.widget.filter.model.FilterLayoutType
import com.talravel.aidata.widget.filter.model.PaddingFilterEntity

class InsFilterItemRegister(
    activity: FragmentActivity,
    dateModel: CameraDateModel,
    private val areaList: List<String>
) : CameraBaseFilterItemRegister(activity, dateModel) {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "item_image_search_mode",
                "搜索模式", listOf("不限", "搜同款", "搜相似").map { FilterChildItem(it, null) },
            )
        )

        // Date labels come straight from the getDateList descs, kept in their order.
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "item_publish_time",
                "发布时间", dateModel.getDateList().map { FilterChildItem(it.desc, null) },
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "item_gender",
                "性别", listOf("不限", "男士", "女士", "男童", "女童", "儿童").map { FilterChildItem(it, null) },
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "item_subscribe_status",
                "监控状态", listOf("不限", "已监控", "未监控").map { FilterChildItem(it, null) },
            )
        )

        // The area group uses the expandable three-column layout, unlike the fixed groups above
        // it.
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_WITH_3_COLUMN_EXPAND, "item_blogger_area",
                "博主地区", areaList.map { FilterChildItem<Any>(it, null) }.toMutableList().apply {
                    // Inserting at index 0 makes '不限' lead: areaList [A, B] becomes [不限, A, B]. An
                    // empty areaList leaves only 不限, and duplicates are kept.
                    add(0, FilterChildItem("不限", null))
                },
            )
        )

        list.add(PaddingFilterEntity(12))
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_SWITCH, "item_merge_same_result",
                "合并相同结果",
            )
        )
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_SWITCH, "item_merge_same_posts",
                "合并相同帖子",
            )
        )
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_SWITCH, "item_only_suit",
                "只看套装",
            )
        )
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_SWITCH, "item_only_main_pic",
                "只看主款式",
            )
        )


    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Compares against the publish-time key used above, so renaming either string alone
        // disables the custom-date path.
        if (entity.itemType_2 == "item_publish_time" && selectChildItemName == "自定义") {
            pickDate(host, entity, selectChildItemName)
            // Only this path returns false; every other click returns true.
            return false
        }
        return true
    }
}
