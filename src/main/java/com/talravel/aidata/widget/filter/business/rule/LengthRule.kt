/*
 * Works out how many digits a numeric range input may take for a filter entity. getInputType sorts
 * the entity into an InputType using its layout type, its lowercased itemType_2 and its group
 * name. getMaxInputNumSize then turns that type into a digit limit. The object keeps no state, so
 * the two can be called in any order.
 */
package com.talravel.aidata.widget.filter.business.rule

import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.Rule
import java.util.Locale

object LengthRule : Rule{
    enum class InputType {
        PRICE,
        VOLUME,
        FANS,
        OTHER,
        AMOUNT,
    }

    /**
     * Only the three-column numeric input layout is examined, and for it itemType_2 must be
     * non-null because of the !! assertion; every other layout falls to OTHER.
     */
    private fun getInputType(filterEntity: FilterEntity<*>):InputType =
        when (filterEntity.layoutType) {
            FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN -> {
                filterEntity.itemType_2!!.run {
                    val type = this.lowercase(Locale.ROOT)
                    if (type.contains("interval")) {
                        // The branches are tried top to bottom and the first match wins, so
                        // "zhikuan_item_interval_like_fans_ratio" becomes OTHER through "ratio"
                        // before the "fans" test is reached, and a key can also be claimed early
                        // by an earlier group-name keyword.
                        if (type.contains("ratio")) {
                            InputType.OTHER
                        } else if (type.contains("price") ||
                            filterEntity.groupName.contains("价格")
                        ) {
                            InputType.PRICE
                        } else if (type.contains("volume") || type.contains("reserve") ||
                            filterEntity.groupName.contains("销量")
                        ) {
                            InputType.VOLUME
                        } else if (type.contains("fans") ||
                            filterEntity.groupName.contains("粉丝")
                        ) {
                            InputType.FANS
                        } else if (type.contains("amount") ||
                            filterEntity.groupName.contains("销售额")
                        ) {
                            InputType.AMOUNT
                        } else {
                            InputType.OTHER
                        }
                    } else {
                        InputType.OTHER
                    }
                }
            }
            else -> InputType.OTHER
        }

    /**
     * For example "item_taobao_interval_reserve" contains "interval" and "reserve", so unless its
     * group name matches the price keyword it is VOLUME and gets 5 digits.
     */
    fun getMaxInputNumSize(entity: FilterEntity<*>): Int =
        when (getInputType(entity)) {
            InputType.FANS,InputType.OTHER -> 8
            InputType.PRICE, InputType.VOLUME -> 5
            InputType.AMOUNT-> 10
        }
}
