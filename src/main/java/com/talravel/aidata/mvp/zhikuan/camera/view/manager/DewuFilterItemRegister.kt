/*
 * Builds this camera search's filter panel. injectFilterItem appends a fixed sequence of entries
 * to the caller's list: three-column choice groups first, then a padding entry and four switches.
 * The collection-time group takes its labels from dateModel.getDateList(). onChildItemClick
 * catches a '自定义' pick on that group and hands it to the inherited pickDate.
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

class DewuFilterItemRegister(
    activity: FragmentActivity,
    dateModel: CameraDateModel,
) : CameraBaseFilterItemRegister(activity, dateModel) {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "item_image_search_mode",
                "搜索模式", listOf("不限", "搜同款", "搜相似").map { FilterChildItem(it, null) },
            )
        )

        // Labels are each date entry's desc, so the choices follow whatever contents and order
        // getDateList returns.
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "item_include_time",
                "收录时间", dateModel.getDateList().map { FilterChildItem(it.desc, null) },
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "item_gender",
                "性别", listOf("不限", "男士", "女士", "男童", "女童", "儿童").map { FilterChildItem(it, null) },
            )
        )

        // The padding entry separates the column groups from the switch rows that follow.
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
        // The key must match the string given to the collection-time entry above. The custom path
        // fires only when one of the getDateList descs equals '自定义'.
        if (entity.itemType_2 == "item_include_time" && selectChildItemName == "自定义") {
            pickDate(host, entity, selectChildItemName)
            // False is returned only on the custom-date path; every other click, on any entry,
            // returns true.
            return false
        }
        return true
    }
}
