/*
 * Declares the five filter items of the pre-sale radar goods dialog and handles clicks on the
 * sale-date item. injectFilterItem appends the entities in display order. Their itemType strings
 * are the keys that the data fetcher and the params converter switch on. The sale-date entry is a
 * SelectorFilterEntity holding a DateBean. That value comes from a date picker opened in
 * onChildItemClick, not from preset options. After each pick the dialog is told to refresh the
 * entity.
 */
package com.talravel.aidata.mvp.aidata.radar.view.fragment.filter.goods.preSale

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SelectorFilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean

/**
 * 预售小雷达商品筛选
 */
class RadarGoodsPreSaleItemRegister(val activity: FragmentActivity) :
    BaseFilterItemRegister() {

    /**
     * Appends to the given list without clearing it. Of these items, only the competing-shop
     * grouping sets isRecord and a UI option.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // 竞店分组
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "item_taobao_competing_shop_grouping",
                groupName = "竞店分组",
                isRecord = true,
                uiOption = UIOptionBean(isNeedRenameSameTitle = true)
            )
        )

        // 品类
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "item_taobao_industry_taobao_category",
                groupName = "品类",
            )
        )

        // 价格
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_price",
                groupName = "价格",
            )
        )

        // 开售时间
        list.add(
            SelectorFilterEntity<DateBean>(
                "item_taobao_pre_sale_date",
                "开售时间",
            )
        )

        // 收藏区间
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
        when (entity.itemType_2) {
            "item_taobao_pre_sale_date" -> {
                // Because of type erasure, the cast only checks for SelectorFilterEntity, not for
                // DateBean. Any other entity makes the method return false.
                val item = entity as? SelectorFilterEntity<DateBean> ?: return false
                // The current DateBean seeds the picker. With no earlier pick, both bounds are
                // passed as "".
                val selectedItem = item.childItem
                // The extra map passes "isPreSell" = true to the picker.
                DatePickerManager.getInstance(activity).datePick(
                    selectedItem?.startDate ?: "", selectedItem?.endDate ?: "",
                    object : DatePickerManager.OnDatePickCallback {
                        override fun onGetDate(startDate: String, endDate: String) {
                            // Replaces the whole selection with a new DateBean. The params
                            // converter later reads it as startSaleDate and endSaleDate.
                            item.childItem = DateBean(startDate, endDate)
                            // Without this call the dialog would keep showing the old date range.
                            host.notifyEntityDataChanged(entity)
                        }

                        // Cancelling leaves the previous childItem unchanged.
                        override fun onCancel() {
                        }

                    },
                    map = mapOf(
                        "isPreSell" to true
                    )
                )
                // The chosen date is stored through the callback above, not through this return
                // value.
                return false
            }
        }
        // All other items fall back to the base click handling.
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }
}
