/*
 * Contributes the filter rows for this panel and handles taps on them. injectFilterItem appends a
 * three-column statistics-time group defaulting to 近30天, a switch row, and an industry group
 * marked isRecord. onChildItemClick lets taps through unchanged except 自定义 in the time group. That
 * case opens the date picker seeded with the current range, writes the picked range into the
 * custom child, then reselects 自定义 and pushes the entity back to the host dialog.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.coopshop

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
import com.talravel.filter_ease.core.model.SwitchFilterEntity

/**
 * 监控达人---"合作店铺" - 过滤项注册
 */
class MonitorTiktokHostCoopShopRegister(val activity: FragmentActivity) :
    BaseFilterItemRegister() {

    /**
     * Created on first access only, bound to the activity given to the constructor.
     */
    private val mAvoidResultManager :AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * The three groups are appended to the caller's list in this order, after any entries already
     * there.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_ITEM_DATA_TIME",
                groupName = "统计时间",
                defaultSelectName = "近30天"
            )
        )

        list.add(
            SwitchFilterEntity(
                itemType = "TikTok_ONLY_MONITOR_SHOP",
                groupName = "仅看监控店铺"
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_item_tiktok_industry",
                groupName = "达人行业",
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
        // Only the statistics-time group gets special handling; taps on any other entity fall
        // through to the final return true.
        if (entity.itemType_2 == "TikTok_ITEM_DATA_TIME") {
            //自定义时间需弹出日期选择
            if (selectChildItemName != "自定义") {
                return true
            } else {
                // Null when nothing is selected yet, in which case the picker opens with empty
                // start and end strings.
                val selectedDateBean = entity.childItems.getSelectItem().firstOrNull()?.item as DateBean?

                val selectedCustomItem =
                    entity.childItems.firstOrNull { it.isCustomItem } as FilterChildItem<DateBean>?

                DatePickerManager.getInstance(activity)
                    .datePick(selectedDateBean?.startDate ?: "",
                        selectedDateBean?.endDate ?: "",
                        callback = object : DatePickerManager.OnDatePickCallback {
                            override fun onGetDate(startDate: String, endDate: String) {

                                val dateBean = DateBean(startDate = startDate, endDate = endDate)

                                // With no custom child the range is not stored, but the selection
                                // below still moves to 自定义.
                                selectedCustomItem?.item = dateBean

                                // The selection changes only here, after a date is picked;
                                // cancelling leaves the previous selection untouched.
                                entity.updateSelectByNameCollection(listOf("自定义"))

                                host.notifyEntityDataChanged(entity)

                            }

                            override fun onCancel() {}

                        }, map = mapOf("isTiktok" to true)
                    )
            }
            // False is returned right after opening the picker, before any date has been chosen.
            return false
        }
        return true
    }
}
