/*
 * Builds the filter entries for a TikTok shop hot-item list: statistics time, inclusion time, an
 * inline category selector, shipping origin and a hot-list flag. Only the statistics time entry
 * has a default, "近30天". createFilterItemHelpers supplies one DouyinCategoryInlineFilterHelper per
 * host dialog for the inline selector entry. onChildItemClick sends the "自定义" option of either
 * time entry to a date picker. It writes the picked range into that entry's custom child and then
 * refreshes it through the host.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.register

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryInlineFilterHelper
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SelectorFilterEntity

class MonitorTiktokShopHotFilterItemRegister(val activity: FragmentActivity) :
    BaseFilterItemRegister() {
    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * A new helper list is built for each host passed in, holding just the category helper.
     */
    override fun createFilterItemHelpers(host: BaseFilterDialogFragment<*, *, *>) = listOf(
        DouyinCategoryInlineFilterHelper(host)
    )

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_ITEM_DATA_TIME", "统计时间", defaultSelectName = "近30天"))//数据统计时间
        // This time entry has no defaultSelectName, unlike the statistics time entry above it.
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_include_time", "收录时间"))//收录时间
        // Unlike the other entries, this one is a SelectorFilterEntity. Its layout type is set
        // after construction to TITLE_INLINE_SELECTOR.
        list.add(
            SelectorFilterEntity<Any>(
                "TikTok_item_tiktok_industry_category",
                "品类"
            ).apply {
                layoutType = FilterLayoutType.TITLE_INLINE_SELECTOR
                // The data state is set to FINISH here, before the entry is added to the list.
                dataState = FilterEntity.DataState.FINISH
            }
        )
        list.add(FilterEntity<Int>(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_FROM_AREA", "发货地", isRecord = true))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_IS_IN_DY_TOP_LIST", "抖in爆款榜"))
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Only the two time keys are handled. Clicks on the category, origin or hot-list entries
        // fall through and return true.
        when (entity.itemType_2) {
            "TikTok_ITEM_DATA_TIME", "TikTok_include_time" -> {
                // Non-custom time options return true immediately.
                if (selectChildItemName != "自定义") return true
                entity?.let {
                    // Seeds the picker from the clicked entry's selected DateBean, using empty
                    // strings when none is selected. The customChildItem cast assumes the custom
                    // child holds a DateBean.
                    val selectItem: DateBean? =
                        entity.childItems.getSelectItem().firstOrNull()?.item as DateBean?
                    val customChildItem =
                        entity.childItems.firstOrNull { it.isCustomItem } as FilterChildItem<DateBean>?
                    DatePickerManager.getInstance(activity).datePick(
                        selectItem?.startDate ?: "",
                        selectItem?.endDate ?: "",
                        object : DatePickerManager.OnDatePickCallback {
                            // The range goes into the clicked entry's custom child, or nowhere if
                            // it has none. "自定义" is then re-selected so the entry reflects the
                            // custom range, and notifyEntityDataChanged redraws it.
                            override fun onGetDate(startDate: String, endDate: String) {
                                val dateBean = DateBean(startDate, endDate)
                                customChildItem?.item = dateBean
                                entity.updateSelectByNameCollection(listOf("自定义"))
                                host.notifyEntityDataChanged(entity)
                            }

                            override fun onCancel() {}
                        },
                        mapOf("isTiktok" to true)
                    )
                }
                // Returns false once the picker is shown. Cancelling the picker leaves the entry
                // unchanged.
                return false
            }
        }
        return true
    }
}
