/*
 * Converts date filter selections between stored JSON values, item names and display text, using
 * dateModel to match a start and end date to a preset description. Each override first asks the
 * subclass's isDateChooseItem; entities that aren't date items fall through to DefaultDataConvert
 * unchanged.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.manager.data_covert

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.camera.model.CameraDateModel
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.support.data_convert.DefaultDataConvert

abstract class CameraBaseDataConvert(
    val dateModel: CameraDateModel
) : DefaultDataConvert() {

    override fun convertSelectValueToDisplayName(
        entity: FilterEntity<*>,
        selectValue: String
    ): String {
        if (isDateChooseItem(entity)) {
            val dateBean = DateBean.parseJson(selectValue)
            // An unparseable value or a blank start or end date counts as no date filter.
            if (dateBean == null || dateBean.startDate.isBlank() || dateBean.endDate.isBlank()) {
                return "不限"
            } else {
                val cameraDateModel = dateModel.getDate(dateBean.startDate, dateBean.endDate)
                return when {
                    cameraDateModel != null && cameraDateModel.desc != "自定义" -> cameraDateModel.desc
                    // Reached for unmatched or "自定义" ranges: equal dates show as one date,
                    // otherwise the two dates are joined by 至.
                    dateBean.startDate == dateBean.endDate -> dateBean.startDate
                    else -> "${dateBean.startDate}至${dateBean.endDate}"
                }
            }
        }
        return super.convertSelectValueToDisplayName(entity, selectValue)
    }

    override fun convertItemNameToSelectValue(
        entity: FilterEntity<*>,
        itemName: String
    ): String {
        if (isDateChooseItem(entity)) {
            val dateBean = dateModel.getDateByDesc(itemName)
            // The "不限" item and any name the model doesn't recognise both store an empty value.
            return if (dateBean?.desc != "不限") dateBean?.toJson() ?: "" else ""
        }
        return super.convertItemNameToSelectValue(entity, itemName)
    }

    override fun convertSelectValueToItemName(
        entity: FilterEntity<*>,
        selectValue: String
    ): String {
        if (isDateChooseItem(entity)) {
            val dateBean = DateBean.parseJson(selectValue)
            // A range the model doesn't resolve, including one from an unparseable value, reads as
            // "不限".
            return dateModel.getDate(dateBean?.startDate ?: "", dateBean?.endDate ?: "")?.desc
                ?: "不限"
        }
        return super.convertSelectValueToItemName(entity, selectValue)
    }

    /**
     * 判断是否是日期选择项
     */
    abstract fun isDateChooseItem(entity: FilterEntity<*>): Boolean

}
