/*
 * Builds the filter items for a search dialog with a fixed platformId of "38" and handles the
 * custom publish-time choice. injectFilterItem adds only a gender-linked category entity, placed
 * before the base register's items. Tapping the custom publish-time option routes to pickDate.
 * pickDate opens the date picker seeded with the current range. On confirm, it stores the new
 * range in the custom child, selects that child and refreshes the entity in the dialog.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.register

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class ZkSearchDewuFilterItemRegister(
    val activity: FragmentActivity
):ZkBaseItemRegister(
    mapOf("platformId" to "38")
){
    private var mDatePickManager: DatePickerManager =
        DatePickerManager.getInstance(activity)

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Category is linked to the gender item with FILTER_VISIBLE_AND_REFRESH_DATA.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                groupName = "品类（多选）",
                itemType = "ZhiKuan_item_category",
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA),
                isRecord = true
            )
        )
        // The base items follow the category entity.
        super.injectFilterItem(list)
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        //发布时间点击自定义
        if (entity.itemType_2 == "ZhiKuan_item_publish_time" && selectChildItemName == "自定义"){
            pickDate(host,entity, selectChildItemName)
            // False is returned only for the custom publish-time option. The selection is applied
            // in onGetDate after the user confirms.
            return false
        }
        return true
    }

    /**
     * 发布时间选择自定义 - 时间选择器
     * @param host DialogFragment
     * @param entity FilterEntity
     * @param selectChildItemName String
     */
    protected fun pickDate(
        host: BaseFilterDialogFragment<*, *, *>,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ) {
        if (entity == null) return

        // When nothing is selected yet, empty strings seed the picker.
        val selectItem = entity.selectChildItem.firstOrNull()?.item as DateBean?
        val customItem = entity.childItems.find { it.isCustomItem } as FilterChildItem<DateBean>?
        mDatePickManager.datePick(
            selectItem?.startDate ?:"",
            selectItem?.endDate?:"",
            object : DatePickerManager.OnDatePickCallback {
                override fun onGetDate(startDate: String, endDate: String) {
                    val result  = DateBean(startDate, endDate)
                    customItem?.item = result

                    // This is set before notifyEntityDataChanged so the refresh shows both the new
                    // range and the selection.
                    entity.updateSelectByName("自定义")

                    host.notifyEntityDataChanged(entity)
                }

                // Cancelling leaves the entity as it was.
                override fun onCancel() {
                }
            },
            mapOf("isZk" to true, "isContainToday" to true)
        )
    }
}
