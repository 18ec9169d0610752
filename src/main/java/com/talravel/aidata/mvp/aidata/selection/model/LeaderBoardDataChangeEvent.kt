/*
 * Event carrying a string payload, tagged with one of the two type constants below.
 */
package com.talravel.aidata.mvp.aidata.selection.model

class LeaderBoardDataChangeEvent(
        val data:String,
        val type: String,

    ) {
    companion object{
        const val TYPE_ENTRANCE_TYPE = "type_entrance_type"
        const val TYPE_SHOP_TYPE ="TYPE_SHOP_TYPE"
    }
}
