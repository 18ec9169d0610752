/*
 * Chooses a filter grouper for an item type from the module that FilterItemType.Module reports for
 * it. TAOBAO, ZHIKUAN and ZXH each get their own grouper object, and any other result, null
 * included, yields null.
 */
package com.talravel.aidata.widget.filter.business.group

import com.talravel.aidata.widget.filter.model.FilterItemType
import com.talravel.filter_ease.config.group.impl.BaseFilterEntityGroupFactory
import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper

object FilterEntityGroupFactory : BaseFilterEntityGroupFactory {
    override fun getFilterEntityGrouper(itemType: String): BaseFilterEntityGrouper? {
        return when(FilterItemType.Module.getModuleByFilterItemType(itemType)) {
            FilterItemType.Module.TAOBAO -> TaoBaoFilterEntityGrouper
            FilterItemType.Module.ZHIKUAN -> ZkFilterEntityGrouper
            FilterItemType.Module.ZXH -> ZXHFilterEntityGrouper
            else -> null
        }
    }
}
