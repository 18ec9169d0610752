/*
 * Supplies the filter entries for an inspiration picture search dialog and handles taps on their
 * child options. injectFilterItem appends each entry with a layout type, an item type key and a
 * title. Many entries carry an AssociateRule that points at the "Meinian_GENDER" entry with the
 * FILTER_VISIBLE strategy. onChildItemClick steps in only for the "自定义" option of the collect-date
 * entry. It opens a date picker seeded with the current range. When a range is picked, it stores
 * the range on the custom child, selects that child by name and asks the host dialog to refresh
 * the entry.
 */
package com.talravel.aidata.mvp.goodidea.search.view.fragment.filter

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
import com.talravel.filter_ease.core.model.UIOptionBean

//灵感筛选项
class InspirationSearchPicFilterItemRegister(val activity: FragmentActivity) : BaseFilterItemRegister(){

    private val mAvoidResultManager by lazy { AvoidResultManager(activity) }

    /**
     * Entries are added in this fixed order; isRecord is set on the category entry and on every
     * rule-bound entry from the style entry onward.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "Meinian_GENDER", "行业"))
        // This rule names the "Meinian_GENDER" item type with values set to null, unlike the
        // shared rule from getCommonRule, which lists a value.
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL, "Meinian_CATEGORY", "品类", affectedRule = AssociateRule(itemType = "Meinian_GENDER", values = null, false, opStrategy = FilterOpStrategy.FILTER_VISIBLE), isRecord = true))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "Meinian_MARK_STATUS", "审核状态"))
        list.add(FilterEntity(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN, "Meinian_COLLECT_USER", "采集用户"))
        list.add(FilterEntity(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL, "Meinian_INSPIRATION", "灵感集", uiOption = UIOptionBean(isNeedRenameSameTitle = true)))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "Meinian_COLLECT_DATE", "采集时间"))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_2_COLUMN, "Meinian_item_only_comment_pic", "仅展示评论款式"))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "Meinian_STYLE_TYPE", "款式类型"))
        list.add(FilterEntity(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN, "Meinian_STYLE_TAGS", "标签"))
        // The eight entries from here to the end share getCommonRule, so each gets a new rule
        // object keyed to "Meinian_GENDER" with the value "鞋靴".
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_4_COLUMN_COLOR, "ZhiKuan_design_considerations_color", "色彩", affectedRule = getCommonRule()))
        list.add(FilterEntity(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN, "ZhiKuan_design_considerations_color_style", "风格", affectedRule = getCommonRule(), isRecord = true))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL, "ZhiKuan_design_considerations_pattern", "图案", affectedRule = getCommonRule(), isRecord = true))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL, "ZhiKuan_design_considerations_lining", "面料", affectedRule = getCommonRule(), isRecord = true))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL, "ZhiKuan_design_considerations_ingredients", "辅料", affectedRule = getCommonRule(), isRecord = true))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL, "ZhiKuan_design_considerations_technology", "工艺", affectedRule = getCommonRule(), isRecord = true))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE", "廓形", affectedRule = getCommonRule(), isRecord = true))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL, "ZhiKuan_design_considerations_collar_type", "领型", affectedRule = getCommonRule(), isRecord = true))
    }

    /**
     * Returns false only for the "自定义" child of "Meinian_COLLECT_DATE"; every other entry or child
     * name returns true at once.
     */
    override fun onChildItemClick(host: BaseFilterDialogFragment<*, *, *>, view: View?, entity: FilterEntity<*>, selectChildItemName: String): Boolean {
        when (entity.itemType_2) {
            "Meinian_COLLECT_DATE" -> {
                when (selectChildItemName) {
                    "自定义" -> {
                        // The cast expects the selected child's item to be a DateBean, or null
                        // when nothing is selected.
                        val selectItem = entity?.childItems?.getSelectItem()?.firstOrNull()?.item as DateBean?
                        val customItem:FilterChildItem<DateBean>? = entity?.childItems?.firstOrNull { it.isCustomItem } ?.let { it as FilterChildItem<DateBean> }
                        // The picker opens on the selected range, or on empty strings when there
                        // is no selection. This method returns before the user chooses, so the
                        // change arrives later through the callback.
                        DatePickerManager.getInstance(activity)
                            .datePick(
                                startDate = selectItem?.startDate ?: "",
                                endDate = selectItem?.endDate ?: "",
                                callback = object : DatePickerManager.OnDatePickCallback {
                                    // Order matters: the range is stored on the custom child
                                    // first, then that child is selected, then the host redraws.
                                    // If no child has isCustomItem set, the range is not stored,
                                    // but the selection and refresh still run.
                                    override fun onGetDate(startDate: String, endDate: String) {
                                        val dateData = DateBean(startDate = startDate, endDate = endDate)
                                        customItem?.item = dateData
                                        entity.updateSelectByNameCollection(listOf("自定义"))
                                        host.notifyEntityDataChanged(entity)
                                    }

                                    // Cancelling changes nothing, so the previous selection and
                                    // range stay in place.
                                    override fun onCancel() {}
                                }
                            )
                        return false
                    }
                    else -> return true
                }
            }
            else -> return true
        }
    }

    /**
     * Builds a FILTER_VISIBLE rule on "Meinian_GENDER" with values ["鞋靴"] and two false flags. The
     * meaning of those flags is defined by AssociateRule.
     */
    private fun getCommonRule(): AssociateRule {
        return AssociateRule(itemType = "Meinian_GENDER", values = listOf("鞋靴"), false, opStrategy = FilterOpStrategy.FILTER_VISIBLE, false)
    }


}
