/*
 * Base for camera filter registers that open the shared date picker from a filter dialog and store
 * the chosen range in the entity's custom child item; subclasses can override the two parameter
 * getters that are passed to the picker.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.manager

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.camera.model.CameraDateModel
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

abstract class CameraBaseFilterItemRegister(val activity: FragmentActivity) : BaseFilterItemRegister() {
    /** The date presets the page offers, for registers built with them. */
    lateinit var dateModel: CameraDateModel

    /**
     * Only this constructor sets dateModel; a register made with the primary constructor alone
     * throws on reading it.
     */
    constructor(activity: FragmentActivity, dateModel: CameraDateModel) : this(activity) {
        this.dateModel = dateModel
    }

    private
    var mDatePickManager = DatePickerManager.getInstance(activity)

    protected fun pickDate(host: BaseFilterDialogFragment<*, *, *>, entity: FilterEntity<*>, selectChildItemName: String) {
        if (entity == null) return
        val checkedItem = entity.getSelectChildItem().firstOrNull()?.item as DateBean?
        val customItem = entity.childItems.firstOrNull { it.isCustomItem } as? FilterChildItem<DateBean>
        // With no current selection, both bounds are passed as empty strings.
        val startDate = checkedItem?.startDate ?: ""
        val endDate = checkedItem?.endDate ?: ""

        mDatePickManager.datePick(startDate, endDate, object : DatePickerManager.OnDatePickCallback {
            override fun onGetDate(startDate: String, endDate: String) {
                // Stores the range on the custom item, selects the item named 自定义 and refreshes
                // the dialog; without a custom item, only the last two steps run.
                customItem?.item = DateBean(startDate, endDate)
                entity.updateSelectByName("自定义")
                host.notifyEntityDataChanged(entity)
            }

            override fun onCancel() {

            }
        }, getDateConfigParams(), getDateOtherParams())
    }

    open fun getDateOtherParams(): Map<String, Any> {
        return emptyMap()
    }

    open fun getDateConfigParams(): Map<String, Boolean> {
        return mapOf(Pair("isZk", true))
    }
}
