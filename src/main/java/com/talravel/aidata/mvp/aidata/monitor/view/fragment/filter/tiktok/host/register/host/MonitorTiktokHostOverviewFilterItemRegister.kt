/*
 * Adds five filter items to the dialog's list and overrides clicks on the statistics-time item.
 * Choosing "自定义" opens a date picker instead of selecting right away. When the picker returns a
 * range, the custom child item gets a new DateBean, the selection moves to "自定义", and the dialog
 * host is told to redraw that entity. The style item is tied to the industry item through an
 * AssociateRule keyed by the industry item's type string.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.host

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

class MonitorTiktokHostOverviewFilterItemRegister(val activity: FragmentActivity) : BaseFilterItemRegister() {

    private val mAvoidResultManager by lazy { AvoidResultManager(activity) }

    /**
     * Items are added in display order. The keys passed here are the same strings the params
     * converter switches on, so renaming one breaks both sides.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_ITEM_DATA_TIME", "统计时间", defaultSelectName = "近30天"))
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_item_tiktok_industry",
                "行业",
                isRecord = true
            )
        )
        // Links this item to the industry item by its key, with "不限" as the watched value and a
        // strategy that changes this item's visibility and refreshes its data.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_ITEM_INDUSTRY_STYLE",
                "带货风格",
                affectedRule = AssociateRule(
                    "TikTok_item_tiktok_industry",
                    listOf("不限"),
                    false,
                    FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_HOST_TYPE", "达人类型"))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_SALE_TYPE", "带货方式"))
    }

    /**
     * Returns false only when "自定义" is tapped on the date item, since that selection is applied
     * later from the picker callback. Every other click returns true.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        if (entity.itemType_2 == "TikTok_ITEM_DATA_TIME") {
            //点了自定义
            if (selectChildItemName == "自定义") {
                //记录之前的数值
                val select = entity.childItems.getSelectItem().firstOrNull()?.item as DateBean?
                //自定义选项
                val customItem = entity.childItems.firstOrNull { it.isCustomItem } as FilterChildItem<DateBean>?

                //调起日期组件
                DatePickerManager.getInstance(activity)
                    .datePick(
                        startDate = select?.startDate ?: "",
                        endDate = select?.endDate ?: "", object : DatePickerManager.OnDatePickCallback {
                            // The order matters: the new range is stored before the selection is
                            // switched, and the host is notified last so the redraw sees both.
                            override fun onGetDate(startDate: String, endDate: String) {
                                val newDate = DateBean(startDate, endDate)
                                customItem?.item = newDate
                                val resultList = mutableListOf<String>()
                                resultList.add("自定义")
                                entity.updateSelectByNameCollection(resultList)
                                //通知页面数据改变
                                host.notifyEntityDataChanged(entity)
                            }

                            // A cancelled pick changes nothing, so the earlier selection stays.
                            override fun onCancel() {
                            }
                        }, mapOf("isTiktok" to true)
                    )

                return false
            } else {
                return true
            }
        }

        return true
    }
}
