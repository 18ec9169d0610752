/*
 * Builds the filter panel for the inspiration detail list and handles one special click inside it.
 * injectFilterItem appends entities in a fixed sequence: source, industry, category, collect date,
 * comment-only, collect user, a child-inspiration switch, then eight design filters. Several
 * entities carry an AssociateRule naming another key, so their visibility or data refresh follows
 * that key's selection. onChildItemClick passes through every click except the "自定义" child of
 * "Meinian_COLLECT_DATE". That child opens a date picker and writes the chosen range back into the
 * entity. The key strings here must match those mapped in InspirationDetailListParamsConvert.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.filter.inspiration

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.SwitchFilterEntity

/**
 * activity is the context handed to DatePickerManager when the custom date range is picked.
 */
class InspirationDetailListFilterItemRegister(val activity: FragmentActivity) : BaseFilterItemRegister() {

    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * Mutates the given list in place, appending after whatever it already holds; nothing is
     * removed or returned.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Only this entity sets defaultSelectName and isRecord; it starts expanded with "全部款式" as
        // its default name.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "Meinian_PLATFORM_SOURCE",
                "款式来源",
                isExpand = true,
                defaultSelectName = "全部款式",
                isRecord = true,
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "Meinian_GENDER",
                "行业",
            )
        )
        // Category visibility is driven by the selection in "Meinian_GENDER" through
        // FILTER_VISIBLE, so renaming the industry key means changing it here and in getCommonRule
        // too.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "Meinian_CATEGORY",
                "品类",
                affectedRule = AssociateRule(
                    "Meinian_GENDER",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "Meinian_COLLECT_DATE",
                "采集时间",
            )
        )

        // This key is sent as commentFlag by InspirationDetailListParamsConvert.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_2_COLUMN,
                "Meinian_item_only_comment_pic",
                "仅展示评论款式",
            )
        )
        // Multi-select user filter; its rule points at "Meinian_item_IS_NEED_FRESH_DATA" with
        // FILTER_ONLY_DATA_REFRESH rather than a visibility rule.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "Meinian_INSPIRATION_COLLECT_USER",
                "采集用户",
                affectedRule = AssociateRule(
                    "Meinian_item_IS_NEED_FRESH_DATA",
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                )
            )
        )

        // A SwitchFilterEntity rather than a plain FilterEntity, drawn with TITLE_CHECK; its key
        // is sent as childrenFlag.
        list.add(
            SwitchFilterEntity(
                "Meinian_IS_SHOW_CHILD_INSPIRATION_PIC",
                "显示已加入子灵感集款式",
                layoutType = FilterLayoutType.TITLE_CHECK
            )
        )


        // 展开的八个筛选项
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_4_COLUMN_COLOR,
                "ZhiKuan_design_considerations_color",
                "色彩",
                affectedRule = getCommonRule(),
            )
        )

        // Color, added just above, is the only one of the eight design filters without isExpand =
        // true; this one and the six after it start expanded, and all eight share getCommonRule().
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "ZhiKuan_design_considerations_color_style",
                "风格",
                affectedRule = getCommonRule(),
                isExpand = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_design_considerations_pattern",
                "图案",
                affectedRule = getCommonRule(),
                isExpand = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_design_considerations_lining",
                "面料",
                affectedRule = getCommonRule(),
                isExpand = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_design_considerations_ingredients",
                "辅料",
                affectedRule = getCommonRule(),
                isExpand = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_design_considerations_technology",
                "工艺",
                affectedRule = getCommonRule(),
                isExpand = true
            )
        )
        // Silhouette uses the single-level three-column layout, unlike the two-level pattern,
        // fabric and collar filters, and its key is upper-case, which the params convert must
        // match exactly.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE",
                "廓形",
                affectedRule = getCommonRule(),
                isExpand = true
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_design_considerations_collar_type",
                "领型",
                affectedRule = getCommonRule(),
                isExpand = true
            )
        )


    }

    /**
     * Returns false only for the "自定义" child of the collect-date entity; any other key or child
     * returns true. The false is returned as soon as the picker is shown, before a date is chosen,
     * so the range update happens later inside the callback.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Dispatches on itemType_2, the key string each entity was created with in
        // injectFilterItem.
        when (entity.itemType_2) {
            "Meinian_COLLECT_DATE" -> {
                return when (selectChildItemName) {
                    "自定义" -> {
                        entity ?: return false
                        // Prefills the picker from the first currently selected child, read as a
                        // DateBean; with nothing selected, the null-safe calls below pass empty
                        // bounds.
                        val selectedItems =
                            entity
                                .childItems
                                .getSelectItem()
                                .firstOrNull()
                                ?.item as DateBean?
                        val customFilterBean = entity.childItems.firstOrNull {
                            it.isCustomItem
                        } as FilterChildItem<DateBean>?
                        DatePickerManager.getInstance(activity).datePick(
                            selectedItems?.startDate ?: "",
                            selectedItems?.endDate ?: "",
                            object : DatePickerManager.OnDatePickCallback{
                                // For a picked start and end, one DateBean is built, stored on the
                                // custom child, that child is selected by its name, and only then
                                // is the host told to refresh this entity, so the refresh sees
                                // both the new range and the new selection.
                                override fun onGetDate(startDate: String, endDate: String) {
                                    val newDateRange = DateBean(
                                        startDate,
                                        endDate
                                    )
                                    customFilterBean?.item = newDateRange
                                    entity.updateSelectByNameCollection(
                                        listOf("自定义")
                                    )
                                    host.notifyEntityDataChanged(entity)
                                }

                                // Cancelling leaves the entity untouched, so the previous
                                // selection stays in place.
                                override fun onCancel() {

                                }

                            }
                        )
                        // false here versus true below is the only thing the caller sees differ
                        // for this click.
                        false
                    }
                    else -> {
                        true
                    }
                }
            }
            else -> {
                return true
            }
        }
    }

    /**
     * Builds a new rule on each call for the eight design filters, tying them to "Meinian_GENDER"
     * with the value list ["鞋靴"] and FILTER_VISIBLE, so their visibility depends on that value in
     * the industry filter.
     */
    private fun getCommonRule(): AssociateRule {
        return AssociateRule(
            "Meinian_GENDER",
            listOf("鞋靴"),
            false,
            FilterOpStrategy.FILTER_VISIBLE,
            false
        )
    }


}
