/*
 * Builds the filter rows for another blogger panel and handles the date choice on one of them.
 * Construction passes platformId "37" to the base register as an extra parameter. injectFilterItem
 * adds gender, category and season rows linked by AssociateRule, plus publish-time and note-type
 * rows, before the base rows. onChildItemClick intercepts only the publish-time row: picking its
 * "自定义" child opens a date picker. The chosen range is stored on the custom child, that child is
 * selected, and the host dialog is told to refresh the entity.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.register

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

/**
 * extraParams is handed to the base constructor as a fixed map. Every instance carries the same
 * platformId.
 */
class MonitorBloggerXhsFilterItemRegister(
    val activity: FragmentActivity
) : ZkBaseItemRegister(
    extraParams = mapOf(
        "platformId" to "37"
    )
) {

    private val mAvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * Rows are appended in order to the caller's list. The base class's rows go last.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "ZhiKuan_item_gender", "行业",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "ZhiKuan_item_season", "季度",
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    values = listOf("any"),
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true
            )
        )

        // Unlike the first three rows, the publish-time and note-type rows leave isRecord at its
        // default.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_publish_time", "发布时间"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_note_type", "笔记类型"
            )
        )

        super.injectFilterItem(list)
    }

    /**
     * Handles a tap on a child of the entity. The row key decides whether the tap is handled here
     * or passed to the base register.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Only the publish-time row is handled here. Every other row goes to the base
        // implementation at the end.
        if (entity.itemType_2 == "ZhiKuan_item_publish_time") {
            // Any child other than "自定义" returns true at once, with no picker and no change made
            // here.
            if (selectChildItemName != "自定义") {
                return true
            }
            // The current selection's DateBean seeds the picker's start and end. If nothing is
            // selected, or the item is not a DateBean, both bounds fall back to empty.
            val selectItem =
                entity.childItems.getSelectItem().firstOrNull()?.item as DateBean?
            val customItem = entity.childItems.firstOrNull {
                it.isCustomItem
            } as FilterChildItem<DateBean>?
            DatePickerManager.getInstance(activity)
                .datePick(
                    selectItem?.startDate ?: "", selectItem?.endDate ?: "",
                    object : DatePickerManager.OnDatePickCallback {
                        // Runs after the user confirms a range. It wraps both strings into a new
                        // DateBean.
                        override fun onGetDate(startDate: String, endDate: String) {
                            val date = DateBean(
                                startDate = startDate,
                                endDate = endDate
                            )
                            customItem?.item = date
                            // Selects the child by its name "自定义", so the custom child with the
                            // new date becomes the entity's selection.
                            entity.updateSelectByNameCollection(listOf("自定义"))
                            // Tells the host dialog that this entity's data changed, so it can
                            // reflect the new range.
                            host.notifyEntityDataChanged(entity)
                        }

                        // Cancelling leaves the custom child's date and the selection unchanged.
                        override fun onCancel() {

                        }

                    },
                    mapOf(
                        "isZk" to true,
                        "isContainToday" to true
                    )
                )
            // Returns false once the picker has been started. The selection itself changes later,
            // in onGetDate.
            return false
        }

        // Rows other than publish time keep the base register's click behaviour.
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }
}
