/*
 * Declares the three filter groups of the live-host dialog: live time, industry and
 * "TikTok_IS_LIVE_ITEM". It also handles a click on the live-time group's "自定义" option by opening
 * a date picker. The item type strings are the keys that the data fetcher and the params converter
 * switch on, so a rename must be made in all three. A picked range is written into the custom
 * child before the entity is reselected and the host is notified.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.live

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

class MonitorTiktokHostLiveFilterItemRegister(
    val activity: FragmentActivity
) : BaseFilterItemRegister() {

    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * "不限" as the default for the last group matches the first of the fetcher's offline options.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_ITEM_LIVE_TIME",
                groupName = "开播时间",
                defaultSelectName = "昨日"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_item_tiktok_industry",
                groupName = "达人行业",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_LIVE_ITEM",
                groupName = "是否带货",
                defaultSelectName = "不限"
            )
        )
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        when (entity.itemType_2) {
            "TikTok_ITEM_LIVE_TIME" -> {
                if (selectChildItemName == "自定义") {
                    // The currently selected DateBean seeds the picker. With no selection, both
                    // dates fall back to empty strings.
                    val selectChildItem = entity?.childItems?.getSelectItem()?.firstOrNull()?.item as DateBean?
                    val customItem = entity?.childItems?.find { it.isCustomItem } as FilterChildItem<DateBean>?
                    DatePickerManager.getInstance(activity)
                        .datePick(selectChildItem?.startDate ?: "",
                            selectChildItem?.endDate ?: "",
                            object : DatePickerManager.OnDatePickCallback {
                                override fun onGetDate(startDate: String, endDate: String) {
                                    // The custom child takes the new range first, so the reselect
                                    // and redraw below show the picked dates.
                                    customItem?.item = DateBean(startDate, endDate)
                                    entity.updateSelectByNameCollection(listOf("自定义"))
                                    // Without this notify, the dialog would keep showing the old
                                    // selection.
                                    host.notifyEntityDataChanged(entity)
                                }

                                // Cancelling changes nothing, so the earlier selection stays.
                                override fun onCancel() {

                                }

                            },
                            mapOf("isTiktok" to true)
                        )
                    // Returns false only for the custom option after the picker is launched. Every
                    // other click returns true.
                    return false
                }
                return true
            }
        }

        return true
    }
}
