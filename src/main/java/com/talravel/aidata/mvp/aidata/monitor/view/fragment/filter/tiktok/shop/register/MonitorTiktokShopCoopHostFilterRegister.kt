/*
 * Builds the item list for the shop filter dialog: a three-column statistics-date item with a
 * default selection, an industry item flagged isRecord, and a switch item. onChildItemClick
 * intercepts only the custom option of the date item. It opens a date picker seeded with the
 * current selection, then stores the picked range in the custom child and re-selects it. Finally
 * it asks the dialog host to redraw that entity.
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
import com.talravel.filter_ease.core.model.SwitchFilterEntity

class MonitorTiktokShopCoopHostFilterRegister(
    val activity: FragmentActivity

    ) : BaseFilterItemRegister() {


    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {


        // defaultSelectName is the child name that starts selected. It must match one of this
        // item's child names.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_ITEM_DATA_TIME",
                "统计时间",
                defaultSelectName = "近30天"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_item_tiktok_industry_category_bean",
                "店铺行业",
                isRecord = true
            )
        )

        list.add(
            SwitchFilterEntity(
                "TikTok_IS_MONITOR_STREAMER",
                "仅看监控达人",
                layoutType = FilterLayoutType.TITLE_SWITCH
            )
        )
    }

    /**
     * Returns false only after the custom date option has opened the picker. Every other click,
     * including other date options, returns true.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {

        when (entity.itemType_2) {
            "TikTok_ITEM_DATA_TIME" -> {
                when (selectChildItemName) {


                    "自定义" -> {
                        entity ?: return false
                        // The first selected child's DateBean seeds the picker. With no selection,
                        // empty strings are passed.
                        val selectDateBean =
                            entity.childItems.getSelectItem().firstOrNull()?.item as DateBean?
                        val customItem = entity.childItems.find { it.isCustomItem }
                            ?.let { it as FilterChildItem<DateBean> }

                        DatePickerManager.getInstance(activity)
                            .datePick(
                                selectDateBean?.startDate ?: "",
                                selectDateBean?.endDate ?: "",
                                object : DatePickerManager.OnDatePickCallback {
                                    // Setting the item, re-selecting the custom option by name and
                                    // then notifying the host must happen in that order, so the
                                    // redraw shows the new range. If no custom child exists,
                                    // customItem is null and only the selection and refresh
                                    // happen.
                                    override fun onGetDate(startDate: String, endDate: String) {

                                        customItem?.item = DateBean(startDate, endDate)
                                        entity.updateSelectByNameCollection(listOf("自定义"))
                                        host.notifyEntityDataChanged(entity)
                                    }

                                    // Cancelling leaves the entity and its selection unchanged.
                                    override fun onCancel() {
                                    }

                                },
                                mapOf("isTiktok" to true)
                            )

                        return false
                    }
                }
            }
        }
        return true
    }
}
