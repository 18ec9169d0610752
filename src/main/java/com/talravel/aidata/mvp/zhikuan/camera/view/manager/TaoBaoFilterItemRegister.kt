/*
 * Builds the ordered filter entries for one search-filter dialog and handles clicks on their
 * options. injectFilterItem appends eight three-column option groups, then a padding entry, six
 * on/off switch rows and a final padding entry to the list it is given. onChildItemClick later
 * receives an entity and the clicked child name. Only the 自定义 choice in the item_upload_time group
 * is diverted to the inherited pickDate.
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

/**
 * The activity and dateModel are passed straight to CameraBaseFilterItemRegister and are not kept
 * as properties of this class.
 */
class TaoBaoFilterItemRegister(
    activity: FragmentActivity,
    dateModel: CameraDateModel,
) : CameraBaseFilterItemRegister(activity, dateModel) {
    /**
     * Entries are only appended and the list is never cleared, so calling this twice on one list
     * duplicates every entry. Each label is wrapped as FilterChildItem(label, null). Groups that
     * omit defaultSelectName use FilterEntity's default value for it.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_image_search_mode",
                groupName = "搜索模式",
                childItems = listOf("不限", "搜同款", "搜相似").map { FilterChildItem(it, null) }
            )
        )
        // dateModel resolves to the inherited property, because the constructor parameter is not
        // declared val. The labels are the desc of each getDateList() entry, read once when this
        // method runs. An empty date list gives a group with no options.
        list.add(
            FilterEntity<Any>(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_upload_time",
                groupName = "上架时间",
                childItems = dateModel.getDateList().map { FilterChildItem(it.desc, null) }
            )
        )
        // The default is given as label text: 女士, the third of six labels. The string must be
        // edited together with the labels if either one changes.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_gender",
                groupName = "性别",
                childItems = listOf("不限", "男士", "女士", "男童", "女童", "儿童").map { FilterChildItem(it, null) },
                defaultSelectName = "女士"
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_goods_state",
                groupName = "商品状态",
                childItems = listOf("不限", "在售", "已下架", "预售").map { FilterChildItem(it, null) },
                defaultSelectName = "不限"
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_platform",
                groupName = "市场类型",
                childItems = listOf("不限", "淘宝", "天猫").map { FilterChildItem(it, null) },
                defaultSelectName = "不限",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_monitor_state",
                groupName = "监控状态",
                childItems = listOf("不限", "已监控", "未监控").map { FilterChildItem(it, null) },
                defaultSelectName = "不限",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_has_match",
                groupName = "包含搭配",
                childItems = listOf("不限", "包含", "不包含").map { FilterChildItem(it, null) },
                defaultSelectName = "不限",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_has_video",
                groupName = "包含视频",
                childItems = listOf("不限", "包含", "不包含").map { FilterChildItem(it, null) },
                defaultSelectName = "不限",
            )
        )
        // This padding entry separates the three-column groups above from the switch rows below,
        // which are built without childItems.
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
                itemType = "item_merge_same_shop",
                groupName = "合并相同店铺",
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
        list.add(
            FilterEntity<Any>(
                layoutType = FilterLayoutType.TITLE_SWITCH,
                itemType = "item_only_old_pic",
                groupName = "只看老图",
            )
        )
        list.add(
            FilterEntity<Any>(
                layoutType = FilterLayoutType.TITLE_SWITCH,
                itemType = "item_only_suit",
                groupName = "只看套装",
            )
        )
        // The closing padding entry is the last item appended.
        list.add(PaddingFilterEntity(50))
    }

    /**
     * Returns false only for 自定义 in the upload-time group, after passing host, entity and name to
     * pickDate. Every other click returns true.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String,
    ): Boolean {
        // This case string equals the itemType of the upload-time entity above. Renaming one
        // without the other stops pickDate from being reached.
        when (entity.itemType_2) {
            "item_upload_time" -> {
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
