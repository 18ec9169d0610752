/*
 * Builds the pre-sale shop filter list: category, price range, a sale-start date selector and a
 * favorites range. It also handles clicks on the date item by opening a date picker. A picked
 * range is written back into the clicked entity, and the host dialog is told to refresh it. Clicks
 * on any other item type go to the base class. The activity passed to the constructor is used only
 * to get the date picker.
 */
package com.talravel.aidata.mvp.aidata.radar.view.fragment.filter.shop.presale

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SelectorFilterEntity

class RadarShopPreSaleItemRegister(val activity: FragmentActivity) : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "item_taobao_industry_taobao_category",
                groupName = "品类",
            )
        )

        //淘宝价格区间
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_price",
                groupName = "价格",
            )
        )

        // This selector entity takes no layoutType argument, and its childItem holds the DateBean
        // that onChildItemClick reads and replaces.
        list.add(
            SelectorFilterEntity(
                itemType = "item_taobao_pre_sale_date",
                groupName = "开售时间",
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_collect",
                groupName = "收藏区间",
            )
        )
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Matches on itemType_2 rather than itemType, so only entities whose itemType_2 equals the
        // date key reach the picker branch.
        when (entity.itemType_2) {
            "item_taobao_pre_sale_date" -> {
                // Generic types are erased, so the cast checks only the SelectorFilterEntity
                // class. If the entity is some other class, the click is reported as unhandled.
                val selectEntity = entity as? SelectorFilterEntity<DateBean> ?: return false
                val getDate = selectEntity.childItem
                // The previous range is passed back to the picker, or "" for both ends when
                // nothing is picked yet; the map flags the picker as pre-sale.
                DatePickerManager.getInstance(activity).datePick(
                    getDate?.startDate ?: "", getDate?.endDate ?: "",
                    object : DatePickerManager.OnDatePickCallback {
                        override fun onGetDate(startDate: String, endDate: String) {
                            selectEntity.childItem = DateBean(startDate, endDate)
                            // Replacing childItem alone does not redraw the item; the host must be
                            // notified so the new range shows.
                            host.notifyEntityDataChanged(entity)
                        }

                        // Cancelling leaves the earlier selection in childItem unchanged.
                        override fun onCancel() {
                        }


                    }, mapOf("isPreSell" to true)
                )
            }
            else -> return super.onChildItemClick(host, view, entity, selectChildItemName)
        }
        // The date branch returns false right after launching the picker, because the picked range
        // is applied only later, in the callback.
        return false
    }


}
