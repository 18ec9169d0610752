/*
 * Adds a custom date-range picker to filter items. When the "自定义" child of a date-type item is
 * clicked, the click is intercepted and a DatePickerManager dialog opens, seeded with the
 * currently selected start and end dates. On confirm, the picked range is stored in the custom
 * child, that child is selected by name and the host dialog is asked to redraw the entity.
 * Subclasses decide which item types count as dates and may supply extra picker parameters.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.filter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

abstract class BaseDateItemRegister(val activity: FragmentActivity, extraParams: Map<String, String> = mapOf()) : ZkBaseItemRegister(extraParams) {


    protected var mDatePickManager: DatePickerManager

    init {
        // The picker manager is fetched once, when the register is built, from the activity passed
        // in.
        mDatePickManager = DatePickerManager.getInstance(activity)
    }

    protected open fun pickDate(
        host: BaseFilterDialogFragment<*, *, *>,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ) {
        entity ?: return

        // Date items are expected to carry DateBean payloads. When nothing is selected, bean is
        // null and the picker opens with empty start and end strings.
        entity as FilterEntity<DateBean>
        val bean = entity.selectChildItem.firstOrNull()?.item

        // Only the child flagged isCustomItem receives the picked range. If there is no such
        // child, the range is dropped but the selection still moves to "自定义".
        val customBean = entity.childItems.firstOrNull { it.isCustomItem }


        mDatePickManager.datePick(
            bean?.startDate ?: "",
            bean?.endDate ?: "",
            object : DatePickerManager.OnDatePickCallback {
                override fun onGetDate(startDate: String, endDate: String) {
                    val newBean = DateBean(startDate, endDate)
                    customBean?.item = newBean
                    // Selection is matched by display name, so this string must equal the custom
                    // child's title.
                    entity.updateSelectByName("自定义")
                    host.notifyEntityDataChanged(entity)
                }

                // Cancelling leaves both the selection and the custom child's dates unchanged.
                override fun onCancel() {

                }
            }, initDatePickParams(), initOtherDatePickParams()
        )
    }

    protected open fun initOtherDatePickParams(): Map<String, Any> {
        return mapOf()
    }

    protected open fun initDatePickParams(): Map<String, Boolean> {
        return mutableMapOf()
    }


    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Only the custom child of a date item opens the picker and returns false. Every other
        // click returns true.
        if (isDateItemType(entity.itemType_2) && selectChildItemName == "自定义") {
            pickDate(host, entity, selectChildItemName)
            return false
        }

        return true
    }

    /**
     * The default is false, so the base class opens no picker until a subclass overrides this.
     */
    open fun isDateItemType(itemType: String): Boolean {
        return false
    }
}
