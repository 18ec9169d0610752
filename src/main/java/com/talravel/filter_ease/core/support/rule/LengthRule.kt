/*
 * Works out the maximum number of characters a filter entity's numeric input may take.
 * getInputType sorts the entity into a class from its layout type, itemType_2 and groupName, and
 * getMaxInputNumSize turns that class into a fixed length. Only TITLE_INPUT_NUM_WITH_3_COLUMN
 * entities can get a class other than OTHER.
 */
package com.talravel.filter_ease.core.support.rule

import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.Rule

/**
 * 长度规则
 */
object LengthRule : Rule {

    /**
     * 根据不同类型获取输入内容的最大长度
     */
    fun getMaxInputNumSize(entity: FilterEntity<*>): Int {
        // Example: an itemType_2 of "Price_Interval" lowercases to "price_interval", becomes PRICE
        // and yields 5, while an entity of any other layout yields 8.
        val inputType = getInputType(entity)
        return when (inputType) {
            InputType.AMOUNT -> 10  //销售额
            InputType.FANS,         //粉丝数
            InputType.OTHER -> 8    //其它
            InputType.PRICE,        //价格
            InputType.VOLUME -> 5   //销量
         }
    }

    /**
     * 获取输入类型
     */
    private fun getInputType(entity:FilterEntity<*>):InputType{
        return when(entity.layoutType){
            FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN -> {
                // itemType_2 must not be null for this layout, or the !! throws. Lowercasing makes
                // the itemType_2 checks case-insensitive, but groupName is matched as it is.
                val itemType2 = entity.itemType_2!!.lowercase()
                when{
                    // Order matters: keys without "interval", and interval keys containing
                    // "ratio", stop as OTHER before the price, volume, fans and amount checks, so
                    // groupName is only looked at for interval keys without "ratio".
                    !itemType2.contains("interval") -> InputType.OTHER
                    itemType2.contains("ratio") -> InputType.OTHER
                    itemType2.contains("price") || entity.groupName.contains("价格") -> InputType.PRICE
                    itemType2.contains("volume") || itemType2.contains("reserve") || entity.groupName.contains("销量") -> InputType.VOLUME
                    itemType2.contains("fans") || entity.groupName.contains("粉丝") -> InputType.FANS
                    itemType2.contains("amount") || entity.groupName.contains("销售额") -> InputType.AMOUNT
                    else -> InputType.OTHER
                }
            }
            else -> InputType.OTHER
        }
    }

    enum class InputType {
        PRICE, VOLUME, FANS, OTHER, AMOUNT
    }
}
