/*
 * Builds the rows of another TikTok shop filter dialog and handles clicks inside them. It has two
 * date rows, a category row shown as an inline selector, and two choice rows.
 * createFilterItemHelpers supplies a DouyinCategoryInlineFilterHelper bound to the dialog host.
 * onChildItemClick matches the itemType keys set in injectFilterItem. The 自定义 child of either date
 * row, TikTok_ITEM_DATA_TIME or TikTok_include_time, opens a date picker, and the picker's
 * callback stores the range in that row's custom child, selects it and notifies the host.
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

class MonitorTiktokShopNewFilterItemRegister(val activity: FragmentActivity) :
    BaseFilterItemRegister() {

    private val mAvoidResultManager by lazy { AvoidResultManager(activity) }

    /**
     * Creates a new helper list on each call, so the helper is bound to the host passed in rather
     * than shared between dialogs.
     */
    override fun createFilterItemHelpers(host: BaseFilterDialogFragment<*, *, *>): List<DouyinCategoryInlineFilterHelper> {
        return listOf(
            DouyinCategoryInlineFilterHelper(host)
        )
    }

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_ITEM_DATA_TIME",
                "统计时间", null, "近30天"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_include_time",
                "上新时间", null, "近30天"
            )
        )
        // Unlike the other rows, which pass their layout type to the constructor, this
        // SelectorFilterEntity gets layoutType and dataState set as properties after construction.
        list += SelectorFilterEntity(
            "TikTok_item_tiktok_industry_category",
            "品类"
        ).apply {
            layoutType = FilterLayoutType.TITLE_INLINE_SELECTOR
            dataState = FilterEntity.DataState.FINISH
        }
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_FROM_AREA",
                "发货地", isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_IN_DY_TOP_LIST",
                "抖in爆款榜"
            )
        )
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Both date rows share one branch; the range is written into whichever entity was clicked,
        // so each row keeps its own custom range.
        return when (entity.itemType) {
            "TikTok_ITEM_DATA_TIME", "TikTok_include_time" -> {
                when (selectChildItemName) {
                    "自定义" -> {
                        entity ?: return false
                        // The selected child's DateBean prefills the picker; with nothing selected
                        // both dates go in as empty strings, and a non-DateBean item makes the
                        // cast throw.
                        val item =
                            entity.childItems.getSelectItem().firstOrNull()?.item as DateBean?
                        val customBean = entity.childItems.firstOrNull {
                            it.isCustomItem
                        } as FilterChildItem<DateBean>?
                        DatePickerManager.getInstance(activity).datePick(
                            item?.startDate ?: "",
                            item?.endDate ?: "",
                            object : DatePickerManager.OnDatePickCallback {
                                override fun onGetDate(startDate: String, endDate: String) {
                                    val toBean = DateBean(startDate, endDate)
                                    customBean?.item = toBean
                                    // Selecting by name after assigning the bean, then notifying
                                    // the host, keeps the redraw consistent with the stored range.
                                    entity.updateSelectByNameCollection(listOf("自定义"))
                                    host.notifyEntityDataChanged(entity)
                                }

                                // A cancelled pick keeps whatever range and selection the row
                                // already had.
                                override fun onCancel() {
                                }
                            }, mapOf("isTiktok" to true),
                        )
                        // False tells the caller the click was not completed here; the real
                        // selection happens only if the picker calls onGetDate.
                        return false
                    }

                    else -> true
                }
            }

            else -> true
        }
    }
}
