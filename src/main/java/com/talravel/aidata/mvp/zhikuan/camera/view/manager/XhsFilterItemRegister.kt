/*
 * Builds the filter list for one search-filter dialog and handles option clicks. injectFilterItem
 * appends five three-column groups, a padding entry, four switch rows and a closing padding entry,
 * in that order. onChildItemClick diverts only the 自定义 choice of the item_publish_time group to
 * pickDate, which this class inherits along with dateModel.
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

class XhsFilterItemRegister(
    activity: FragmentActivity,
    dateModel: CameraDateModel,
) : CameraBaseFilterItemRegister(activity, dateModel) {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_image_search_mode",
                groupName = "搜索模式",
                childItems = listOf("不限", "搜同款", "搜相似").map { FilterChildItem(it, null) }
            )
        )
        // dateModel is the inherited property, since the constructor parameter is not declared
        // val. The labels are each getDateList() entry's desc, read once per call. An empty list
        // yields a group with no options.
        list.add(
            FilterEntity<Any>(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_publish_time",
                groupName = "发布时间",
                childItems = dateModel.getDateList().map { FilterChildItem(it.desc, null) }
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_gender",
                groupName = "性别",
                childItems = listOf("不限", "男士", "女士", "男童", "女童", "儿童").map { FilterChildItem(it, null) },
                defaultSelectName = "女士"
            )
        )
        // This group and item_notes_type pass no defaultSelectName, so they take FilterEntity's
        // default, unlike the gender group.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_subscribe_status",
                groupName = "监控状态",
                childItems = listOf("不限", "已监控", "未监控").map { FilterChildItem(it, null) },
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_notes_type",
                groupName = "笔记类型",
                childItems = listOf("不限", "图文笔记", "视频笔记").map { FilterChildItem(it, null) },
            )
        )
        // This padding entry separates the option groups above from the switch rows below.
        list.add(PaddingFilterEntity(12))
        list.add(
            FilterEntity<Any>(
                layoutType = FilterLayoutType.TITLE_SWITCH,
                itemType = "item_merge_same_result",
                groupName = "合并相同结果",
            )
        )
        list.add(
            FilterEntity<Any>(
                layoutType = FilterLayoutType.TITLE_SWITCH,
                itemType = "item_merge_same_posts",
                groupName = "合并相同帖子",
            )
        )
        list.add(
            FilterEntity<Any>(
                layoutType = FilterLayoutType.TITLE_SWITCH,
                itemType = "item_only_brand",
                groupName = "只看品牌",
            )
        )
        list.add(
            FilterEntity<Any>(
                layoutType = FilterLayoutType.TITLE_SWITCH,
                itemType = "item_only_main_pic",
                groupName = "只看主款式",
            )
        )

        // The closing padding entry is always appended last.
        list.add(PaddingFilterEntity(50))
    }

    /**
     * Returns false only for 自定义 in the publish-time group, after handing host, entity and name to
     * pickDate. Every other click returns true.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String,
    ): Boolean {
        // This case string matches the itemType given to the publish-time entity, so the two must
        // be renamed together.
        when (entity.itemType_2) {
            "item_publish_time" -> {
                if (selectChildItemName == "自定义") {
                    /**
                     * 点击了自定义, 弹出日期选择器让用户手动选择时间
                     */
                    pickDate(host, entity, selectChildItemName)
                    return false
                }
            }
        }
        return true
    }
}
