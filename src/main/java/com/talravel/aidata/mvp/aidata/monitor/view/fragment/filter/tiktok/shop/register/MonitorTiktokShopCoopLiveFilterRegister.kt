/*
 * Builds the filter entries for a TikTok shop co-op live list and reacts to clicks on their
 * options. injectFilterItem adds a start-time entry that defaults to "近30天" and a shop-industry
 * entry. onChildItemClick acts only on the "自定义" option of the time entry. It opens a date picker
 * seeded with the current range. When a range is picked, it stores that range on the entry's
 * custom child, selects that child and asks the host dialog to refresh the entry.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.register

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

class MonitorTiktokShopCoopLiveFilterRegister(val activity: FragmentActivity) :
    BaseFilterItemRegister() {
    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * The "TikTok_ITEM_LIVE_TIME" key must match the branch in onChildItemClick, or its custom
     * option never opens the picker.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_ITEM_LIVE_TIME", "开播时间", defaultSelectName = "近30天"))
        list.add(
            FilterEntity<Int>(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_item_tiktok_industry_category_bean",
                "店铺行业",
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
        // Returns true for any other entity and for any time option except "自定义". Only the custom
        // path returns false, and it does so right after opening the picker, before any dates are
        // chosen.
        when (entity.itemType_2) {
            "TikTok_ITEM_LIVE_TIME" -> {
                if (selectChildItemName != "自定义") return true
                entity?.let {
                    // With nothing selected, both picker dates start as empty strings. The
                    // selected item must be a DateBean or null, or the cast throws.
                    val selectItem: DateBean? =
                        entity.childItems.getSelectItem().firstOrNull()?.item as DateBean?
                    val customChildItem =
                        entity.childItems.firstOrNull { it.isCustomItem } as FilterChildItem<DateBean>?
                    DatePickerManager.getInstance(activity).datePick(
                        selectItem?.startDate ?: "",
                        selectItem?.endDate ?: "",
                        object : DatePickerManager.OnDatePickCallback {
                            // Runs later from the picker. If the entry has no custom child, the
                            // range is dropped, but "自定义" is still selected and the host is still
                            // notified.
                            override fun onGetDate(startDate: String, endDate: String) {
                                val dateBean = DateBean(startDate, endDate)
                                customChildItem?.item = dateBean
                                entity.updateSelectByNameCollection(listOf("自定义"))
                                host.notifyEntityDataChanged(entity)
                            }

                            // Cancelling keeps the previous selection and range.
                            override fun onCancel() {}
                        },
                        mapOf("isTiktok" to true)
                    )
                }
                return false
            }
        }
        return true
    }
}
