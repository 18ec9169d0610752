/*
 * Builds the title shown for a filter's current selection. Selector entities render their single
 * childItem. Other entities whose last child holds a DateBean render the selected child matching
 * selectValue; in the two-level expand-list layout, a selected custom leaf renders its range. A
 * range shows one date when start equals end, otherwise start and end joined by 至, and anything
 * unmatched returns selectValue.
 */
package com.talravel.filter_ease.core.support.data_convert

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SelectorFilterEntity

open class DefaultDataDisplayConvert : IDataDisplayConvert {

    override fun convertSelectValueToDisplayName(
        entity: FilterEntity<*>,
        selectValue: String
    ): String {
        if (entity is SelectorFilterEntity<*>) {
            // With no child item or an empty selection, the default select name is shown whatever
            // selectValue is.
            return if (entity.childItem == null || entity.selectChildItem.isEmpty()) {
                entity.defaultSelectName
            } else {
                if (entity.childItem is String) {
                    return (entity.childItem as String).let {
                        // A blank string, such as whitespace only, falls back to the default
                        // select name.
                        it.ifBlank { entity.defaultSelectName }
                    }
                } else if (entity.childItem is DateBean) {
                    return (entity.childItem as DateBean)
                        .let {
                            if (it.hasNoData()) {
                                entity.defaultSelectName
                            } else if (it.desc != "自定义") {
                                if (it.startDate == it.endDate) {
                                    it.startDate
                                } else {
                                    it.startDate + "至" + it.endDate
                                }
                            } else {
                                it.desc
                            }
                        }
                } else {
                    selectValue
                }
            }
        } else {
            //日期类型
            if (entity.childItems.lastOrNull()?.item is DateBean) {
                // Only a selected child whose itemName equals selectValue counts; if none matches,
                // selectValue is returned unchanged.
                val selectChild = entity.selectChildItem.find { it.itemName == selectValue }
                return selectChild?.item.let dateTypeLet@{
                    if (selectChild == null) {
                        return@dateTypeLet selectValue
                    }
                    if (it !is DateBean || it.hasNoData()) {
                        entity.defaultSelectName
                    } else {
                        // Unlike the selector branch, a non-blank, non-custom desc is shown; a
                        // custom or blank desc shows the date range.
                        if (it.desc != "自定义" && it.desc.isNotBlank()) {
                            it.desc
                        } else if (it.startDate == it.endDate) {
                            it.startDate
                        } else {
                            it.startDate + "至" + it.endDate
                        }
                    }
                }
            }
            //TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST 布局下, 选中的自定义日期叶子节点显示日期区间
            if (entity.hasMultiLevel() && entity.layoutType == FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST) {
                // Reached only when the last child is not a DateBean, because the date branch
                // above always returns; only a custom leaf holding a DateBean changes the result.
                val leafNodeSelectChildItem = entity.getLeafNodeSelectChildItem()
                if (leafNodeSelectChildItem != null) {
                    val leafNodeItem = leafNodeSelectChildItem.item
                    val dateBean = if (leafNodeItem is DateBean) leafNodeItem else null
                    if (leafNodeSelectChildItem.isCustomItem && dateBean != null) {
                        return if (dateBean.startDate == dateBean.endDate) {
                            dateBean.startDate
                        } else {
                            dateBean.startDate + "至" + dateBean.endDate
                        }
                    }
                }
            }
        }
        return selectValue
    }

}
