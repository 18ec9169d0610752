/*
 * Registers the statistics-time and influencer-industry filter groups and handles clicks on the
 * statistics-time group's custom option. That click opens a date picker instead of selecting the
 * option at once. The pick callback stores the range on the custom child, selects it by name and
 * asks the host dialog to redraw that entity. The selection therefore happens asynchronously,
 * after the click handler has already returned.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.coopbrand

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class MonitorTiktokHostCoopBrandRegister(val activity: FragmentActivity) : BaseFilterItemRegister() {
    private val mAvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                groupName = "统计时间",
                itemType = "TikTok_ITEM_DATA_TIME",
                defaultSelectName = "近30天",
            )
        )

        //达人行业
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                groupName = "达人行业",
                itemType = "TikTok_item_tiktok_industry",
                isRecord = true
            )
        )

    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Only the statistics-time group is intercepted; every other group's click returns true.
        if (entity.itemType_2 == "TikTok_ITEM_DATA_TIME") {
            when (selectChildItemName) {
                "自定义" -> {
                    // The current selection seeds the picker. With nothing selected, or no item on
                    // the selected child, empty strings are passed for both dates.
                    val selectItem =
                        entity?.childItems?.getSelectItem()?.firstOrNull()?.item as DateBean?
                    val currentCustom =
                        entity?.childItems?.firstOrNull { it.isCustomItem } as FilterChildItem<DateBean>?
                    DatePickerManager.getInstance(activity).datePick(
                        selectItem?.startDate ?: "",
                        selectItem?.endDate ?: "",
                        object : DatePickerManager.OnDatePickCallback {
                            override fun onGetDate(startDate: String, endDate: String) {
                                val dateBean = DateBean(startDate, endDate)
                                // The custom child's item is replaced before it is selected and
                                // redrawn, so the refreshed view shows the new range. If no child
                                // is flagged custom, the selection and redraw still run, but no
                                // range is stored.
                                currentCustom?.apply {
                                    item = dateBean
                                }
                                entity.updateSelectByNameCollection(listOf("自定义"))
                                host.notifyEntityDataChanged(entity)
                            }

                            // Cancelling leaves the previous selection untouched.
                            override fun onCancel() {

                            }
                        }, mapOf("isTiktok" to true)
                    )
                    // Returns false only for the custom option, whose selection is applied later
                    // in onGetDate.
                    return false
                }

                else -> {
                    return true
                }
            }
        }
        return true
    }

}
