/*
 * Base filter-item register that, for the pre-sale time filter entity, handles a tap on its "自定义"
 * option by opening a date picker. onChildItemClick checks the entity type and child name, and on
 * a match calls pickDate. pickDate seeds the picker with the dates of the current selection. When
 * the user confirms, it stores the chosen range in the custom child, selects it and asks the
 * dialog to refresh.
 */
package com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.filter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

abstract class BaseIndustrySaleItemRegister(val activity: FragmentActivity) :
    BaseFilterItemRegister() {
    private var mDatePickManager: DatePickerManager =
        DatePickerManager.getInstance(activity = activity)

    //一些公有的动作 抽取在这里面
    protected fun pickDate(
        host: BaseFilterDialogFragment<*, *, *>,
        entity: FilterEntity<*>,
        selectChildItemName: String,
    ) {
        entity ?: return
        // With no current selection, the picker opens with empty start and end strings.
        val selectItem = entity.selectChildItem.firstOrNull()?.item as DateBean?
        //首先确定自定义那一项，选择之后存进去
        val customItem =
            entity.childItems.firstOrNull { (it as FilterChildItem<*>).isCustomItem } as FilterChildItem<DateBean>?
        mDatePickManager.datePick(
            selectItem?.startDate ?: "",
            selectItem?.endDate ?: "",
            object : DatePickerManager.OnDatePickCallback {
                // The custom child must hold the new range before it is selected by name and the
                // host is notified. If no child is flagged as custom, the range is dropped, but
                // the selection still moves.
                override fun onGetDate(startDate: String, endDate: String) {
                    val date = DateBean(startDate, endDate)
                    customItem?.item = date
                    entity.updateSelectByName("自定义")
                    host.notifyEntityDataChanged(entity)
                }

                override fun onCancel() = Unit
            })
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String,
    ): Boolean {
        if (entity.itemType_2 == "item_taobao_pre_head_time" && selectChildItemName == "自定义") {
            pickDate(host, entity, selectChildItemName)
            // This returns false for the custom pre-sale time tap and true for every other tap;
            // how the flag is used is up to the base register.
            return false
        }
        return true
    }
}
