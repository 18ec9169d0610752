/*
 * Registers design filter items and handles clicks on the publish-time item. Picking the custom
 * option opens a date picker seeded with the current range. On confirm, the chosen range is
 * written into the custom child, that child is reselected and the host redraws the entity.
 * Separately, setHideType turns a design-aspect label into one item type that isShow then
 * suppresses, so it must be called before items are shown.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

open class BaseDesignItemRegister(val activity: FragmentActivity) : ZkBaseItemRegister() {

    /**
     * The item type isShow suppresses, set only through setHideType.
     */
    private var mHideDesignItemType = ""

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                // For publish time, any child other than the custom one returns true at once and
                // bypasses the parent handler. The custom case opens the picker and then still
                // reaches the parent call; the picker answers later through its callback.
                when (selectChildItemName) {
                    "自定义" -> {
                        if (entity != null) {
                            // The currently selected range seeds the picker. With no selection,
                            // both ends are passed as empty strings.
                            val selectedDateBean =
                                getSelectItem(entity.childItems).firstOrNull()?.item as DateBean?
                            val customItem =
                                entity.childItems.firstOrNull { it.isCustomItem } as FilterChildItem<DateBean>?

                            DatePickerManager.getInstance(activity).datePick(
                                selectedDateBean?.startDate ?: "",
                                selectedDateBean?.endDate ?: "",
                                object : DatePickerManager.OnDatePickCallback {
                                    override fun onGetDate(startDate: String, endDate: String) {
                                        val newDateBean = DateBean(startDate, endDate)
                                        // Replacing the custom child's item is what lets the
                                        // params convert read the new range from the selected
                                        // child.
                                        customItem?.item = newDateBean

                                        //刷新自定义按钮选中状态
                                        entity.updateSelectByNameCollection(listOf("自定义"), false)

                                        host.notifyEntityDataChanged(entity)
                                    }

                                    // Cancelling leaves the entity and its selection untouched.
                                    override fun onCancel() {

                                    }
                                },
                                getDateConfigParams()
                            )
                        }
                    }

                    else -> return true
                }
            }
        }
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }

    /**
     * Extra config for the date picker; subclasses override it to pass different flags.
     */
    open fun getDateConfigParams(): Map<String, Boolean> {
        return mapOf("isZk" to  true)
    }

    fun setHideType(hideDesignType: String) {
        // For example, "色系" and "颜色" both hide the color item. Any unlisted label clears the
        // hidden type.
        mHideDesignItemType = when (hideDesignType) {
            "图案" -> "ZhiKuan_design_considerations_pattern"
            "色彩", "色系", "颜色" -> "ZhiKuan_design_considerations_color"

            "风格" -> "ZhiKuan_design_considerations_color_style"
            "面料" -> "ZhiKuan_design_considerations_lining"
            "工艺" -> "ZhiKuan_design_considerations_technology"
            else -> ""
        }
    }

    /**
     * The hidden type is rejected before the parent is asked, so it stays hidden whatever the
     * parent decides.
     */
    override fun isShow(itemType: String): Boolean {
        if (itemType == mHideDesignItemType) {
            return false
        }
        return super.isShow(itemType)
    }
}
