/*
 * Row model for the address picker's multi-type list: getItemType hands back mItemType as given
 * (TYPE_HEAD or TYPE_ITEM), while dataType holds one of the province, city or area constants.
 */
package com.talravel.aidata.widget.address_picker.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class AddressItem(
    private val mItemType: Int,
    var firstChar: String,
    var content: String,
    var dataType: Int,
    val nextGrade: Any? = null,
    var isSelect: Boolean = false
) : MultiItemEntity {

    override fun getItemType(): Int = mItemType

    companion object {
        const val TYPE_HEAD = 1
        const val TYPE_ITEM = 2

        const val DATA_TYPE_PROVINCE = 18
        const val DATA_TYPE_CITY = 19
        const val DATA_TYPE_AREA = 20
    }

}
