/*
 * Declares which filter items the TikTok host video panel shows and handles clicks on the custom
 * date entry. injectFilterItem appends five entities, and their itemType strings must match the
 * ones MonitorTiktokHostVideoNewDataFetcher switches on so that each item gets its options. A
 * click on "自定义" in either time item opens a date picker. The picked range is then written into
 * the custom child, which is selected by name before the host is told to refresh the entity.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.video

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

class MonitorTiktokHostVideoNewFilterItemRegister(val activity: FragmentActivity) :
    BaseFilterItemRegister() {
    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * Entities are appended in display order, and the two time items start with "昨日" selected by
     * name.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_ITEM_DATA_TIME",
                groupName = "统计时间", defaultSelectName = "昨日"
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_ITEM_PUBLISH_TIME",
                groupName = "发布时间", defaultSelectName = "昨日"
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
        // This item is tied by its rule to the industry item and its "不限" value, using the
        // visibility and data refresh strategy.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_ITEM_INDUSTRY_STYLE",
                groupName = "带货风格",
                isRecord = true,
                affectedRule = AssociateRule(
                    "TikTok_item_tiktok_industry",
                    listOf("不限"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_IS_VIDEO_ITEM",
                groupName = "是否带货"
            )
        )
    }

    /**
     * Returns false only when "自定义" is clicked in a time item and the picker is opened; every
     * other click returns true.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        if (entity.itemType_2 == "TikTok_ITEM_PUBLISH_TIME" || entity.itemType_2 == "TikTok_ITEM_DATA_TIME") {
            if ("自定义" == selectChildItemName) {
                if (entity == null) return false
                // The currently selected child's range, if any, sets the picker's starting dates,
                // with empty strings when there is no selection.
                val selectEntity = entity!!.childItems.getSelectItem().firstOrNull()?.item as DateBean?
                val customItem = entity!!.childItems.find {
                    it.isCustomItem
                } as? FilterChildItem<DateBean>
                DatePickerManager.getInstance(activity).datePick(
                    selectEntity?.startDate ?: "",
                    selectEntity?.endDate ?: "",
                    object : DatePickerManager.OnDatePickCallback {
                        override fun onGetDate(startDate: String, endDate: String) {
                            // A new DateBean replaces the custom child's item, so the selected
                            // range comes from the picker rather than the preset.
                            customItem?.item = DateBean(
                                startDate = startDate, endDate = endDate
                            )
                            // Selection happens before notifying the host, so the refresh already
                            // shows the custom entry as chosen.
                            entity.updateSelectByNameCollection(listOf("自定义"))
                            host.notifyEntityDataChanged(entity)
                        }

                        // Cancelling leaves the item and the selection unchanged.
                        override fun onCancel() {

                        }
                    },
                    map = mapOf("isTiktok" to true)
                )
                return false

            }
        }
        return true
    }
}
