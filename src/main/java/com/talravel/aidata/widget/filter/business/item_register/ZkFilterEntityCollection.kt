/*
 * Defines the "只看套装" switch filter. Its visibility is tied to the gender filter item through an
 * AssociateRule.
 */
package com.talravel.aidata.widget.filter.business.item_register

import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.SwitchFilterEntity

object ZkFilterEntityCollection {

    val onlySuitFilterEntity: SwitchFilterEntity
        @JvmName("onlySuitFilterEntity")
        get() = getOnlySuitFilterEntity()

    fun getOnlySuitFilterEntity(): SwitchFilterEntity {
        // The rule matches only these five gender values.
        return SwitchFilterEntity(
            itemType = "zhikuan_item_image_search_only_suit",
            groupName = "只看套装",
            affectedRule = AssociateRule(
                itemType = "ZhiKuan_item_gender",
                values = listOf("女装", "男装", "童装", "男童", "女童"),
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            layoutType = FilterLayoutType.TITLE_CHECK
        )
    }
}
