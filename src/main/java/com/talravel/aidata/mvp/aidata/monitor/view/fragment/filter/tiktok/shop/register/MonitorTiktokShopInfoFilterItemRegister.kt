/*
 * Builds the rows of a TikTok shop filter dialog and handles clicks inside them. injectFilterItem
 * appends six FilterEntity rows in display order. Each row is keyed by an itemType string, and
 * onChildItemClick switches on those same strings, so a key renamed in one place stops matching in
 * the other. Only the 自定义 child of the TikTok_ITEM_DATA_TIME row gets special handling. It opens a
 * date picker, and the picker's callback writes the chosen range into the row's custom child,
 * selects that child and refreshes the dialog through the host.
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

/**
 * The activity is needed to obtain the DatePickerManager instance when a custom date range is
 * requested.
 */
class MonitorTiktokShopInfoFilterItemRegister(val activity: FragmentActivity) :
    BaseFilterItemRegister() {

    private val mAvoidResultManager by lazy { AvoidResultManager(activity) }

    /**
     * Rows appear in the order they are added here; the itemType strings passed below are the keys
     * onChildItemClick matches.
     */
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
                "TikTok_item_tiktok_industry_category_bean",
                "主营行业"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_price",
                "客单价"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_COOP_HOST_NUM",
                "合作达人数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_COOP_NUM",
                "合作总数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_COOP_TYPE",
                "带货方式"
            )
        )
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Returns true for every click except the 自定义 child of the statistics-time row, which
        // returns false because its selection is applied later, inside the picker callback, not at
        // click time.
        return when (entity.itemType) {
            "TikTok_ITEM_DATA_TIME" -> {
                when (selectChildItemName) {
                    "自定义" -> {
                        entity ?: return false
                        // Prefills the picker with the currently selected child's range; with no
                        // selection both dates are passed as empty strings. The cast throws if the
                        // selected child's item is not a DateBean.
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
                                    // The bean is stored before the selection is changed and the
                                    // host is notified last, so the redraw sees both the new range
                                    // and the custom child as selected.
                                    entity.updateSelectByNameCollection(listOf("自定义"))
                                    host.notifyEntityDataChanged(entity)
                                }

                                // Cancelling leaves the previous selection and the custom child's
                                // range unchanged.
                                override fun onCancel() {
                                }
                            }, mapOf("isTiktok" to true),
                        )
                        return false
                    }

                    else -> true
                }
            }

            else -> true
        }
    }
}
