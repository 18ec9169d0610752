/*
 * Builds four filter entries for a TikTok shop co-op video list: statistics time, publish time,
 * creator industry and a yes/no goods flag. Both time entries default to "近30天". onChildItemClick
 * sends the "自定义" option of either time entry to one shared date-picker flow. The picked range is
 * written into the custom child of whichever entry was clicked, so the two time filters keep
 * separate custom ranges. The host dialog is then told to refresh that entry.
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

class MonitorTiktokShopCoopVideoFilterRegister(val activity: FragmentActivity) :
    BaseFilterItemRegister() {
    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * Entries are appended in this order. The two time keys must match the strings in
     * onChildItemClick's branch.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_ITEM_DATA_TIME", "统计时间", defaultSelectName = "近30天"))//数据统计时间
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_ITEM_PUBLISH_TIME", "发布时间", defaultSelectName = "近30天"))//发布时间
        list.add(FilterEntity<Int>(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_item_tiktok_industry", "达人行业", isRecord = true))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_IS_ITEM_VIDEO", "是否带货"))
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Both time keys share this branch. `entity` is the clicked one, so the picker is seeded
        // from, and writes back to, only that entry.
        when (entity.itemType_2) {
            "TikTok_ITEM_DATA_TIME",
            "TikTok_ITEM_PUBLISH_TIME" -> {
                // Preset options such as "近30天" return true here without opening the picker.
                if (selectChildItemName != "自定义") return true
                entity?.let {
                    // The picker starts from the entry's currently selected DateBean. With no
                    // selection, both dates are passed as empty strings. A selected item of
                    // another type makes the cast throw.
                    val selectItem: DateBean? =
                        entity.childItems.getSelectItem().firstOrNull()?.item as DateBean?
                    val customChildItem =
                        entity.childItems.firstOrNull { it.isCustomItem } as FilterChildItem<DateBean>?
                    DatePickerManager.getInstance(activity).datePick(
                        selectItem?.startDate ?: "",
                        selectItem?.endDate ?: "",
                        object : DatePickerManager.OnDatePickCallback {
                            // Sets the new range on the custom child, or skips it when there is
                            // none. It then selects "自定义" by name and notifies the host so the
                            // dialog shows the new range.
                            override fun onGetDate(startDate: String, endDate: String) {
                                val dateBean = DateBean(startDate, endDate)
                                customChildItem?.item = dateBean
                                entity.updateSelectByNameCollection(listOf("自定义"))
                                host.notifyEntityDataChanged(entity)
                            }

                            // Cancel changes nothing.
                            override fun onCancel() {}
                        },
                        mapOf("isTiktok" to true)
                    )
                }
                // False is returned as soon as the picker opens. The real update happens later in
                // onGetDate.
                return false
            }
        }
        return true
    }
}
