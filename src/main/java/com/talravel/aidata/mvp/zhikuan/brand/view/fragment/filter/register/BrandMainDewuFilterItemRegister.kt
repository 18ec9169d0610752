/*
 * Builds the same four-entry filter panel as the other brand list registers and adds a custom date
 * range to the publish-time item. A tap on that item's custom option is intercepted to open a date
 * picker, obtained through the activity and prefilled with the current selection. The picked range
 * is written into the custom child item, which is then selected, and the dialog is notified so the
 * new range shows without further input.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class BrandMainDewuFilterItemRegister(val activity: FragmentActivity): ZkBaseItemRegister() {
    /**
     * Fetched once at construction through the activity given to the constructor.
     */
    private var mDatePickManager: DatePickerManager = DatePickerManager.getInstance(activity)
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                affectedRule = AssociateRule(itemType = "ZhiKuan_item_gender", isReverse = false, opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA),
                isRecord = true))
        list.add(ZkFilterEntityCollection.getOnlySuitFilterEntity())//仅适穿
        list.add(FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_season",
                "季度",
                affectedRule = AssociateRule("ZhiKuan_item_gender", isReverse = false, opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH),
                isRecord = true))
        list.add(FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_fashion_style",
                "款式风格",
                affectedRule = getCommonRule(),
                isRecord = true))
        super.injectFilterItem(list)
    }

    override fun isShow(itemType: String): Boolean {
        return itemType != "ZhiKuan_design_considerations_color_style"
    }

    /**
     * Returns false only when the custom option of the publish-time item is tapped, after the
     * picker has been started; every other click returns true.
     */
    override fun onChildItemClick(host: BaseFilterDialogFragment<*, *, *>, view: View?, entity: FilterEntity<*>, selectChildItemName: String): Boolean {
        when(entity.itemType_2){
            "ZhiKuan_item_publish_time" -> {
                if (selectChildItemName == "自定义") {
                    //自定义
                    pickDate(host, entity, selectChildItemName)
                    return false
                }
            }
        }
        return true
    }
    protected fun pickDate(host: BaseFilterDialogFragment<*, *, *>, entity: FilterEntity<*>, selectChildItemName: String) {
        if (entity == null) {
            return
        }
        // The first selected child's value seeds the picker; with no selection or a null value,
        // both dates start as empty strings.
        val dateBean = entity.selectChildItem.firstOrNull()?.item as DateBean?
        //found custom item
        val customChildItem: FilterChildItem<DateBean>? = entity.childItems.firstOrNull { it.isCustomItem } as FilterChildItem<DateBean>?
        mDatePickManager.datePick(dateBean?.startDate ?: "", dateBean?.endDate
                ?: "", object : DatePickerManager.OnDatePickCallback {
            override fun onGetDate(startDate: String, endDate: String) {
                val dateBean = DateBean(startDate, endDate)
                // The range is stored before the select and notify steps so the refreshed dialog
                // shows the new dates; if there is no custom child, the item is still selected by
                // name with no dates stored.
                customChildItem?.item = dateBean
                //select custom item
                entity.updateSelectByName("自定义")
                host.notifyEntityDataChanged(entity)
            }

            // Cancelling leaves the item and its selection untouched.
            override fun onCancel() {
            }
        }, mapOf(
                "isZk" to true,
        ))
    }
}
